/*
 * Backs the profile screen: it exposes the user profile, the favorite and history lists, the open
 * dialog and one-shot navigation events. The favorite and history lists derive from the profile
 * flow and are empty for guests without calling their use cases. showDialog sends an analytics
 * screen event, then puts the matching dialog state into one shared flow, loading its data on the
 * IO dispatcher where a use case is needed. The device, autoplay, password, profile-edit and
 * logout actions update or clear that same flow. A shared counter lets closeDialog cancel the
 * effect of the slower SomeWrong and ProfileEdit loads.
 */
package ru.galbevo.tablet.ui.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import ru.galbevo.tablet.R
import ru.galbevo.tablet.domain.model.user.UserModel
import ru.galbevo.tablet.domain.profile.ChangeProfileInfoUseCase
import ru.galbevo.tablet.domain.profile.GetAutoplayTrailersUseCase
import ru.galbevo.tablet.domain.profile.GetListDevicesUseCase
import ru.galbevo.tablet.domain.profile.GetScreenOrientationUseCase
import ru.galbevo.tablet.domain.profile.GetTransferKeyUseCase
import ru.galbevo.tablet.domain.profile.GetUserInfoUseCase
import ru.galbevo.tablet.domain.profile.RemoveDeviceUseCase
import ru.galbevo.tablet.domain.profile.SetAutoplayTrailersUseCase
import ru.galbevo.tablet.domain.profile.model.DeviceModelUI
import ru.galbevo.tablet.domain.serial.GetFavoriteSerialListUseCase
import ru.galbevo.tablet.domain.serial.GetUserPlaylistUseCase
import ru.galbevo.tablet.domain.serial.model.SerialModelUI
import ru.galbevo.tablet.domain.state.LiveEvent
import ru.galbevo.tablet.domain.usecase.tech_info.GetTechInformationUseCase
import ru.galbevo.tablet.domain.usecase.tech_info.GoogleAnalyticUseCase
import ru.galbevo.tablet.domain.usecase.tech_info.MeasuringNetSpeedUseCase
import ru.galbevo.tablet.domain.usecase.user.ChangePasswordUseCase
import ru.galbevo.tablet.domain.usecase.user.GetUserDataUseCase
import ru.galbevo.tablet.domain.usecase.user.SetGuestUserUseCase
import ru.galbevo.tablet.ui.profile.components.PasswordErrorType
import ru.galbevo.tablet.ui.profile.components.UserEditInfo

/**
 * Hilt builds this with every use case injected; no use case is created here.
 */
@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getListDevicesUseCase: GetListDevicesUseCase,
    private val removeDeviceUseCase: RemoveDeviceUseCase,
    private val getFavoriteSerialListUseCase: GetFavoriteSerialListUseCase,
    private val getUserPlaylistUseCase: GetUserPlaylistUseCase,
    private val getTransferKeyUseCase: GetTransferKeyUseCase,
    private val getUserDataUseCase: GetUserDataUseCase,
    private val measuringNetSpeedUseCase: MeasuringNetSpeedUseCase,
    private val getTechInformationUseCase: GetTechInformationUseCase,
    private val getScreenOrientationUseCase: GetScreenOrientationUseCase,
    private val changeProfileInfoUseCase: ChangeProfileInfoUseCase,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val changePasswordUseCase: ChangePasswordUseCase,
    private val setGuestUserUseCase: SetGuestUserUseCase,
    private val setAutoplayTrailersUseCase: SetAutoplayTrailersUseCase,
    private val getAutoplayTrailersUseCase: GetAutoplayTrailersUseCase,
    private val googleAnalyticUseCase: GoogleAnalyticUseCase,
) : ViewModel() {

    /**
     * Bumped by closeDialog and by each slow dialog load. A load emits its result only if the
     * value is still the one it took at start, so a stale result is dropped.
     */
    private val dialogLoadId = AtomicInteger()
    /**
     * Holds the single dialog currently shown, Empty meaning none. Being a StateFlow, tryEmit
     * never fails here, and a value equal to the current one is not delivered again to collectors.
     */
    private val _uiDialogState = MutableStateFlow<ProfileDialogUiShow>(ProfileDialogUiShow.Empty)
    val uiDialogState = _uiDialogState.asStateFlow()

    private val _uiState = MutableStateFlow<ProfileUiState>(ProfileUiState.Success)
    val uiState = _uiState.asStateFlow()

    /**
     * Carries a serial id to open; set only through LiveData.value, so writers must be on the main
     * thread.
     */
    private val _navigateToSerial = MutableLiveData<LiveEvent<Int>>()
    val navigateToSerial: LiveData<LiveEvent<Int>> = _navigateToSerial

    /**
     * Starts with a wrapped Empty target, so a new LiveData observer first receives that before
     * any click. Each click wraps its target in a fresh LiveEvent.
     */
    private val _navigateToUrl = MutableStateFlow<LiveEvent<GoToState>>(LiveEvent(GoToState.Empty))
    val navigateToUrl = _navigateToUrl.asLiveData()

    /**
     * Cold flow: every collector triggers its own isLandscape call and gets exactly one value, so
     * a later rotation is not reported to an existing collector.
     */
    val menuColumns: Flow<Boolean> = flow {
        emit(getScreenOrientationUseCase.isLandscape())
    }

    val profile: StateFlow<UserModel> = getUserDataUseCase()
    /**
     * Re-runs on every profile emission and for every collector; for a guest it emits an empty
     * list without calling the use case, otherwise it passes 0 and 20 to the use case.
     */
    val favoriteSerialList: Flow<List<SerialModelUI>> = profile.map {
        if (!it.isGuest) {
            getFavoriteSerialListUseCase(0, 20)
        }
        else {
            emptyList()
        }
    }
    /**
     * Same guest rule as the favorites list; the playlist use case takes no arguments.
     */
    val historySerialList: Flow<List<SerialModelUI>> = profile.map {
        if (!it.isGuest) {
            getUserPlaylistUseCase()
        }
        else {
            emptyList()
        }
    }

    /**
     * The increment must come before the Empty emit so a SomeWrong or ProfileEdit load finishing
     * afterwards sees a changed id and drops its result. Transfer, Devices and AutoPlaying loads
     * do not check the id, so their results can still appear after this call.
     */
    fun closeDialog() {
        dialogLoadId.incrementAndGet()
        _uiDialogState.tryEmit(ProfileDialogUiShow.Empty)
    }

    /**
     * Each branch runs in its own coroutine and sends the analytics event before emitting.
     * Branches that call a data use case run on IO; the About, Logout, Contact and ChangePassword
     * branches stay on the scope's default dispatcher.
     */
    fun showDialog(type: TypeProfileDialog) {
        when (type) {
            is TypeProfileDialog.TransferDialog -> {
                viewModelScope.launch(Dispatchers.IO) {
                    googleAnalyticUseCase.sendScreen(R.string.analytics_screen_profile_transfer)
                    _uiDialogState.emit(ProfileDialogUiShow.Transfer(getTransferKeyUseCase()))
                }
            }
            is TypeProfileDialog.DevicesDialog -> {
                viewModelScope.launch(Dispatchers.IO) {
                    googleAnalyticUseCase.sendScreen(R.string.analytics_screen_profile_auth_devices)
                    _uiDialogState.emit(
                        ProfileDialogUiShow.Devices(
                            getListDevicesUseCase(
                                4
                            )
                        )
                    )
                }
            }
            is TypeProfileDialog.AutoPlayingDialog -> {
                viewModelScope.launch(Dispatchers.IO) {
                    googleAnalyticUseCase.sendScreen(R.string.analytics_screen_profile_auto_trailer)
                    _uiDialogState.emit(
                        ProfileDialogUiShow.AutoPlaying(
                            getAutoplayTrailersUseCase()
                        )
                    )
                }
            }
            is TypeProfileDialog.AboutDialog -> {
                viewModelScope.launch {
                    googleAnalyticUseCase.sendScreen(R.string.analytics_screen_profile_about)
                    _uiDialogState.emit(ProfileDialogUiShow.About)
                }
            }
            is TypeProfileDialog.LogoutDialog -> {
                viewModelScope.launch {
                    googleAnalyticUseCase.sendScreen(R.string.analytics_screen_profile_logout)
                    _uiDialogState.tryEmit(ProfileDialogUiShow.Logout)
                }
            }
            is TypeProfileDialog.SomeWrongDialog -> {
                viewModelScope.launch(Dispatchers.IO) {
                    // The id is taken before Loading is emitted, so the dialog shows Loading at
                    // once while tech info and then the speed test run one after the other.
                    val loadId = dialogLoadId.incrementAndGet()
                    googleAnalyticUseCase.sendScreen(R.string.analytics_screen_profile_something_wrong)
                    _uiDialogState.emit(
                        ProfileDialogUiShow.SomeWrong(
                            SomeWrongState.Loading
                        )
                    )
                    val info = getTechInformationUseCase()
                    val speedTest = measuringNetSpeedUseCase()
                    // False here means closeDialog or another load ran during the tech-info or
                    // speed measurement, so the Loading state is not replaced with results.
                    if (loadId == dialogLoadId.get()) {
                        _uiDialogState.emit(
                            ProfileDialogUiShow.SomeWrong(
                                SomeWrongState.Success(
                                    WrongInfo(
                                        techInfo = info,
                                        minSpeed = speedTest.minSpeed,
                                        speedResult = speedTest.speedResult
                                    )
                                )
                            )
                        )
                    }
                }
            }
            is TypeProfileDialog.ContactDialog -> {
                viewModelScope.launch {
                    googleAnalyticUseCase.sendScreen(R.string.analytics_screen_profile_contacts)
                    _uiDialogState.tryEmit(ProfileDialogUiShow.Contact)
                }
            }
            is TypeProfileDialog.ChangePasswordDialog -> {
                viewModelScope.launch {
                    googleAnalyticUseCase.sendScreen(R.string.analytics_screen_profile_change_password)
                    _uiDialogState.tryEmit(ProfileDialogUiShow.ChangePassword(PasswordErrorType.NoErrors))
                }
            }
            is TypeProfileDialog.ProfileEditDialog ->
                viewModelScope.launch(Dispatchers.IO) {
                    // No Loading state is emitted here, so whatever dialog was shown stays until
                    // the user info arrives; the check discards it if closeDialog or another
                    // guarded load ran meanwhile.
                    val loadId = dialogLoadId.incrementAndGet()
                    googleAnalyticUseCase.sendScreen(R.string.analytics_screen_profile_edit)
                    val info = getUserInfoUseCase()
                    if (loadId == dialogLoadId.get())
                        _uiDialogState.emit(ProfileDialogUiShow.ProfileEdit(info))
                }
        }
    }

    /**
     * Removes the device, emits the refreshed list of devices, then either closes the dialog when
     * the removed device is this one or reopens the Devices dialog, which sends the analytics
     * event and fetches the list again.
     */
    fun onDeviceDisabling(device: DeviceModelUI) {
        viewModelScope.launch(Dispatchers.IO) {
            removeDeviceUseCase(device)
            _uiDialogState.emit(
                ProfileDialogUiShow.Devices(
                    getListDevicesUseCase(
                        4
                    )
                )
            )
            // For the current device the refreshed list is emitted and then replaced by Empty
            // straight away.
            if (device.isCurrent) closeDialog()
            else showDialog(TypeProfileDialog.DevicesDialog)
        }
    }

    /**
     * Reads the stored flag and writes its inverse, then emits that inverse without reading it
     * back; for example stored true becomes false and the dialog shows AutoPlaying(false).
     */
    fun switchAutoPlayingTrailers() {
        viewModelScope.launch(Dispatchers.IO) {
            val status = getAutoplayTrailersUseCase()
            setAutoplayTrailersUseCase(!status)
            _uiDialogState.emit(
                ProfileDialogUiShow.AutoPlaying(
                    !status
                )
            )
        }
    }

    /**
     * closeDialog runs right away on the caller's thread, not after the save, so the dialog closes
     * whether or not the save succeeds.
     */
    fun onSaveUserInfo(userInfo: UserEditInfo) {
        viewModelScope.launch(Dispatchers.IO) {
            changeProfileInfoUseCase(userInfo)
        }
        closeDialog()
    }

    /**
     * Puts the password dialog back to NoErrors, replacing any earlier error shown.
     */
    fun resetPassError() {
        _uiDialogState.tryEmit(
            ProfileDialogUiShow.ChangePassword(
                PasswordErrorType.NoErrors
            )
        )
    }

    /**
     * Mismatch is checked before any use case call: new "abc" with confirm "abd" emits DontMatch
     * and returns. Otherwise a false result from the use case shows InvalidOldPassword and a true
     * one closes the dialog from the IO thread.
     */
    fun setNewPass(oldPass: String, newPass: String, confirmPass: String) {
        viewModelScope.launch(Dispatchers.IO) {
            if (newPass != confirmPass) {
                _uiDialogState.emit(
                    ProfileDialogUiShow.ChangePassword(
                        PasswordErrorType.DontMatch
                    )
                )
                return@launch
            }
            val result = changePasswordUseCase(oldPass, newPass)
            if (!result)
                _uiDialogState.emit(
                    ProfileDialogUiShow.ChangePassword(
                        PasswordErrorType.InvalidOldPassword
                    )
                )
            else
                closeDialog()
        }
    }

    /**
     * The dialog is closed before the device request starts; the device removed is the first entry
     * returned when 1 is passed to the list use case.
     */
    fun logout() {
        closeDialog()
        viewModelScope.launch(Dispatchers.IO) {
            removeDeviceUseCase(getListDevicesUseCase(1).first())
        }
    }

    /**
     * Uses LiveData.value directly, so it must be called on the main thread.
     */
    fun onClickSerial(serial: SerialModelUI) {
        _navigateToSerial.value = LiveEvent(serial.id)
    }

    /**
     * Analytics is sent through sendAuth with the licence screen id and the URL before the
     * navigation event is emitted.
     */
    fun onClickUrl(url: String) {
        viewModelScope.launch {
            googleAnalyticUseCase.sendAuth(R.string.analytics_screen_profile_licence, url)
            _navigateToUrl.emit(LiveEvent(GoToState.Url(url)))
        }
    }

    /**
     * No coroutine is needed: tryEmit on a StateFlow always succeeds.
     */
    fun onClickMap() {
        _navigateToUrl.tryEmit(LiveEvent(GoToState.Map))
    }

    fun onClickMail(mail: String) {
        _navigateToUrl.tryEmit(LiveEvent(GoToState.Mail(mail)))
    }

    /**
     * Reports the main profile screen view, separate from the per-dialog screen events sent by
     * showDialog.
     */
    fun onScreenView() {
        viewModelScope.launch {
            googleAnalyticUseCase.sendScreen(R.string.analytics_screen_title_profile)
        }
    }
}
