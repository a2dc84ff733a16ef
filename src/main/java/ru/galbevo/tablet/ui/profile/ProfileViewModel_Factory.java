/*
 * Creates ProfileViewModel objects through Dagger's Factory contract. Seventeen Providers are
 * fixed when the factory is built, either by the constructor or by create. Each get call asks
 * every Provider for a value in declaration order and passes the values to newInstance, which
 * calls the view model's constructor. Whether a Provider hands back a new object or a shared one
 * is decided by its binding, not here. newInstance is static, so a caller that already holds every
 * dependency can build the view model without any Providers.
 */
package ru.galbevo.tablet.ui.profile;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.galbevo.tablet.domain.profile.ChangeProfileInfoUseCase;
import ru.galbevo.tablet.domain.profile.GetAutoplayTrailersUseCase;
import ru.galbevo.tablet.domain.profile.GetListDevicesUseCase;
import ru.galbevo.tablet.domain.profile.GetScreenOrientationUseCase;
import ru.galbevo.tablet.domain.profile.GetTransferKeyUseCase;
import ru.galbevo.tablet.domain.profile.GetUserInfoUseCase;
import ru.galbevo.tablet.domain.profile.RemoveDeviceUseCase;
import ru.galbevo.tablet.domain.profile.SetAutoplayTrailersUseCase;
import ru.galbevo.tablet.domain.serial.GetFavoriteSerialListUseCase;
import ru.galbevo.tablet.domain.serial.GetUserPlaylistUseCase;
import ru.galbevo.tablet.domain.usecase.tech_info.GetTechInformationUseCase;
import ru.galbevo.tablet.domain.usecase.tech_info.GoogleAnalyticUseCase;
import ru.galbevo.tablet.domain.usecase.tech_info.MeasuringNetSpeedUseCase;
import ru.galbevo.tablet.domain.usecase.user.ChangePasswordUseCase;
import ru.galbevo.tablet.domain.usecase.user.GetUserDataUseCase;
import ru.galbevo.tablet.domain.usecase.user.SetGuestUserUseCase;

/**
 * Holds no state besides its final Providers. One factory can therefore serve any number of get
 * calls, and it keeps no reference to the view models it returns.
 */
public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  /**
   * Every parameter list here keeps this field order, and the call inside newInstance must match
   * ProfileViewModel's constructor position by position. The SavedStateHandle always comes first.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Device listing and device removal fill the second and third slots of the view model's
   * constructor.
   */
  private final Provider<GetListDevicesUseCase> getListDevicesUseCaseProvider;

  private final Provider<RemoveDeviceUseCase> removeDeviceUseCaseProvider;

  private final Provider<GetFavoriteSerialListUseCase> getFavoriteSerialListUseCaseProvider;

  private final Provider<GetUserPlaylistUseCase> getUserPlaylistUseCaseProvider;

  private final Provider<GetTransferKeyUseCase> getTransferKeyUseCaseProvider;

  /**
   * get resolves this Provider seventh, after the transfer key Provider and before the net speed
   * Provider. Any work a Provider does when asked runs in that sequence.
   */
  private final Provider<GetUserDataUseCase> getUserDataUseCaseProvider;

  private final Provider<MeasuringNetSpeedUseCase> measuringNetSpeedUseCaseProvider;

  private final Provider<GetTechInformationUseCase> getTechInformationUseCaseProvider;

  private final Provider<GetScreenOrientationUseCase> getScreenOrientationUseCaseProvider;

  private final Provider<ChangeProfileInfoUseCase> changeProfileInfoUseCaseProvider;

  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  private final Provider<ChangePasswordUseCase> changePasswordUseCaseProvider;

  private final Provider<SetGuestUserUseCase> setGuestUserUseCaseProvider;

  private final Provider<SetAutoplayTrailersUseCase> setAutoplayTrailersUseCaseProvider;

  private final Provider<GetAutoplayTrailersUseCase> getAutoplayTrailersUseCaseProvider;

  /**
   * This Provider is last in every list. Adding a dependency to ProfileViewModel means adding a
   * matching field, constructor parameter and assignment, create parameter, get call and
   * newInstance argument, all at the same position.
   */
  private final Provider<GoogleAnalyticUseCase> googleAnalyticUseCaseProvider;

  /**
   * Only stores the Providers and resolves none of them, so building the factory creates no use
   * case. A null Provider is kept as it is and throws NullPointerException only when get reaches
   * it.
   */
  public ProfileViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetListDevicesUseCase> getListDevicesUseCaseProvider,
      Provider<RemoveDeviceUseCase> removeDeviceUseCaseProvider,
      Provider<GetFavoriteSerialListUseCase> getFavoriteSerialListUseCaseProvider,
      Provider<GetUserPlaylistUseCase> getUserPlaylistUseCaseProvider,
      Provider<GetTransferKeyUseCase> getTransferKeyUseCaseProvider,
      Provider<GetUserDataUseCase> getUserDataUseCaseProvider,
      Provider<MeasuringNetSpeedUseCase> measuringNetSpeedUseCaseProvider,
      Provider<GetTechInformationUseCase> getTechInformationUseCaseProvider,
      Provider<GetScreenOrientationUseCase> getScreenOrientationUseCaseProvider,
      Provider<ChangeProfileInfoUseCase> changeProfileInfoUseCaseProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<ChangePasswordUseCase> changePasswordUseCaseProvider,
      Provider<SetGuestUserUseCase> setGuestUserUseCaseProvider,
      Provider<SetAutoplayTrailersUseCase> setAutoplayTrailersUseCaseProvider,
      Provider<GetAutoplayTrailersUseCase> getAutoplayTrailersUseCaseProvider,
      Provider<GoogleAnalyticUseCase> googleAnalyticUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getListDevicesUseCaseProvider = getListDevicesUseCaseProvider;
    this.removeDeviceUseCaseProvider = removeDeviceUseCaseProvider;
    this.getFavoriteSerialListUseCaseProvider = getFavoriteSerialListUseCaseProvider;
    this.getUserPlaylistUseCaseProvider = getUserPlaylistUseCaseProvider;
    this.getTransferKeyUseCaseProvider = getTransferKeyUseCaseProvider;
    this.getUserDataUseCaseProvider = getUserDataUseCaseProvider;
    this.measuringNetSpeedUseCaseProvider = measuringNetSpeedUseCaseProvider;
    this.getTechInformationUseCaseProvider = getTechInformationUseCaseProvider;
    this.getScreenOrientationUseCaseProvider = getScreenOrientationUseCaseProvider;
    this.changeProfileInfoUseCaseProvider = changeProfileInfoUseCaseProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.changePasswordUseCaseProvider = changePasswordUseCaseProvider;
    this.setGuestUserUseCaseProvider = setGuestUserUseCaseProvider;
    this.setAutoplayTrailersUseCaseProvider = setAutoplayTrailersUseCaseProvider;
    this.getAutoplayTrailersUseCaseProvider = getAutoplayTrailersUseCaseProvider;
    // Every field is assigned here and never set again, which the final modifiers enforce.
    this.googleAnalyticUseCaseProvider = googleAnalyticUseCaseProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Java evaluates these arguments left to right, so the Providers are asked in field order. If
    // one throws, the Providers after it are never called and no view model is built. Two calls
    // return two distinct objects, because newInstance always uses new.
    return newInstance(savedStateHandleProvider.get(), getListDevicesUseCaseProvider.get(), removeDeviceUseCaseProvider.get(), getFavoriteSerialListUseCaseProvider.get(), getUserPlaylistUseCaseProvider.get(), getTransferKeyUseCaseProvider.get(), getUserDataUseCaseProvider.get(), measuringNetSpeedUseCaseProvider.get(), getTechInformationUseCaseProvider.get(), getScreenOrientationUseCaseProvider.get(), changeProfileInfoUseCaseProvider.get(), getUserInfoUseCaseProvider.get(), changePasswordUseCaseProvider.get(), setGuestUserUseCaseProvider.get(), setAutoplayTrailersUseCaseProvider.get(), getAutoplayTrailersUseCaseProvider.get(), googleAnalyticUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor that returns the concrete factory type. Each call makes a
   * separate factory, and the arguments are passed through in the same order.
   */
  public static ProfileViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetListDevicesUseCase> getListDevicesUseCaseProvider,
      Provider<RemoveDeviceUseCase> removeDeviceUseCaseProvider,
      Provider<GetFavoriteSerialListUseCase> getFavoriteSerialListUseCaseProvider,
      Provider<GetUserPlaylistUseCase> getUserPlaylistUseCaseProvider,
      Provider<GetTransferKeyUseCase> getTransferKeyUseCaseProvider,
      Provider<GetUserDataUseCase> getUserDataUseCaseProvider,
      Provider<MeasuringNetSpeedUseCase> measuringNetSpeedUseCaseProvider,
      Provider<GetTechInformationUseCase> getTechInformationUseCaseProvider,
      Provider<GetScreenOrientationUseCase> getScreenOrientationUseCaseProvider,
      Provider<ChangeProfileInfoUseCase> changeProfileInfoUseCaseProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<ChangePasswordUseCase> changePasswordUseCaseProvider,
      Provider<SetGuestUserUseCase> setGuestUserUseCaseProvider,
      Provider<SetAutoplayTrailersUseCase> setAutoplayTrailersUseCaseProvider,
      Provider<GetAutoplayTrailersUseCase> getAutoplayTrailersUseCaseProvider,
      Provider<GoogleAnalyticUseCase> googleAnalyticUseCaseProvider) {
    return new ProfileViewModel_Factory(savedStateHandleProvider, getListDevicesUseCaseProvider, removeDeviceUseCaseProvider, getFavoriteSerialListUseCaseProvider, getUserPlaylistUseCaseProvider, getTransferKeyUseCaseProvider, getUserDataUseCaseProvider, measuringNetSpeedUseCaseProvider, getTechInformationUseCaseProvider, getScreenOrientationUseCaseProvider, changeProfileInfoUseCaseProvider, getUserInfoUseCaseProvider, changePasswordUseCaseProvider, setGuestUserUseCaseProvider, setAutoplayTrailersUseCaseProvider, getAutoplayTrailersUseCaseProvider, googleAnalyticUseCaseProvider);
  }

  /**
   * Takes ready instances in the same seventeen-slot order and passes them straight to the view
   * model's constructor without using any Providers, so no injection graph is needed to call it.
   */
  public static ProfileViewModel newInstance(SavedStateHandle savedStateHandle,
      GetListDevicesUseCase getListDevicesUseCase, RemoveDeviceUseCase removeDeviceUseCase,
      GetFavoriteSerialListUseCase getFavoriteSerialListUseCase,
      GetUserPlaylistUseCase getUserPlaylistUseCase, GetTransferKeyUseCase getTransferKeyUseCase,
      GetUserDataUseCase getUserDataUseCase, MeasuringNetSpeedUseCase measuringNetSpeedUseCase,
      GetTechInformationUseCase getTechInformationUseCase,
      GetScreenOrientationUseCase getScreenOrientationUseCase,
      ChangeProfileInfoUseCase changeProfileInfoUseCase, GetUserInfoUseCase getUserInfoUseCase,
      ChangePasswordUseCase changePasswordUseCase, SetGuestUserUseCase setGuestUserUseCase,
      SetAutoplayTrailersUseCase setAutoplayTrailersUseCase,
      GetAutoplayTrailersUseCase getAutoplayTrailersUseCase,
      GoogleAnalyticUseCase googleAnalyticUseCase) {
    return new ProfileViewModel(savedStateHandle, getListDevicesUseCase, removeDeviceUseCase, getFavoriteSerialListUseCase, getUserPlaylistUseCase, getTransferKeyUseCase, getUserDataUseCase, measuringNetSpeedUseCase, getTechInformationUseCase, getScreenOrientationUseCase, changeProfileInfoUseCase, getUserInfoUseCase, changePasswordUseCase, setGuestUserUseCase, setAutoplayTrailersUseCase, getAutoplayTrailersUseCase, googleAnalyticUseCase);
  }
}
