/*
 * Fills a PlayerSettingsFragment's playerInteractor field through Dagger's MembersInjector
 * contract. The Provider is kept from construction, and each injectMembers call asks it for an
 * instance and hands that instance to the static setter.
 */
package ru.galbevo.tablet.ui.player.fragment.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.galbevo.tablet.ui.player.fragment.PlayerInteractor;

public final class PlayerSettingsFragment_MembersInjector implements MembersInjector<PlayerSettingsFragment> {
  private final Provider<PlayerInteractor> playerInteractorProvider;

  public PlayerSettingsFragment_MembersInjector(Provider<PlayerInteractor> playerInteractorProvider) {
    this.playerInteractorProvider = playerInteractorProvider;
  }

  public static MembersInjector<PlayerSettingsFragment> create(
      Provider<PlayerInteractor> playerInteractorProvider) {
    return new PlayerSettingsFragment_MembersInjector(playerInteractorProvider);
  }

  @Override
  public void injectMembers(PlayerSettingsFragment instance) {
    injectPlayerInteractor(instance, playerInteractorProvider.get());
  }

  /**
   * Writes the field directly, so the field cannot be private. It can also be called on its own
   * when an interactor is already at hand.
   */
  public static void injectPlayerInteractor(PlayerSettingsFragment instance,
      PlayerInteractor playerInteractor) {
    instance.playerInteractor = playerInteractor;
  }
}
