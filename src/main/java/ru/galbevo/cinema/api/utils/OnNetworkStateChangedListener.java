/*
 * Adapter with empty network callbacks, so subclasses override only the enabled or disabled event
 * they need.
 */
package ru.galbevo.cinema.api.utils;

import ru.galbevo.smart.api.utils.onNetworkStateChangedObservable;

public abstract class OnNetworkStateChangedListener implements onNetworkStateChangedObservable {
    @Override
    public void onNetworkDisabled() {
    }

    @Override
    public void onNetworkEnabled() {

    }
}
