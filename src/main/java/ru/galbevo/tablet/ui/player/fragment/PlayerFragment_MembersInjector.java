/*
 * Fills PlayerFragment's playerInteractor field. injectMembers asks the provider for a value on
 * each call and hands it to the static setter, which can also be called directly with a ready
 * instance.
 */
package ru.galbevo.tablet.ui.player.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerFragment_MembersInjector implements MembersInjector<PlayerFragment> {
  private final Provider<PlayerInteractor> playerInteractorProvider;

  public PlayerFragment_MembersInjector(Provider<PlayerInteractor> playerInteractorProvider) {
    this.playerInteractorProvider = playerInteractorProvider;
  }

  public static MembersInjector<PlayerFragment> create(
      Provider<PlayerInteractor> playerInteractorProvider) {
    return new PlayerFragment_MembersInjector(playerInteractorProvider);
  }

  @Override
  public void injectMembers(PlayerFragment instance) {
    // Provider.get runs once per injection; whether the same interactor comes back depends on the
    // provider's binding.
    injectPlayerInteractor(instance, playerInteractorProvider.get());
  }

  public static void injectPlayerInteractor(PlayerFragment instance,
      PlayerInteractor playerInteractor) {
    // Writes the field directly, so the field must be visible within this package.
    instance.playerInteractor = playerInteractor;
  }
}
