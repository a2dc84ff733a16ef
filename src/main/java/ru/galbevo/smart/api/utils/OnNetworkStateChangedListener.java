/*
 * Adapter with empty bodies for both network callbacks, so subclasses override only the ones they
 * need.
 */
package ru.galbevo.smart.api.utils;

public abstract class OnNetworkStateChangedListener implements onNetworkStateChangedObservable {
    @Override
    public void onNetworkEnabled() {

    }

    @Override
    public void onNetworkDisabled() {

    }
}
