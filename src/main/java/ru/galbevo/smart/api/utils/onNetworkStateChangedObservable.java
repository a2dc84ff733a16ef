/*
 * Declares two no-argument callbacks for the network becoming enabled or disabled.
 */
package ru.galbevo.smart.api.utils;

public interface onNetworkStateChangedObservable {
    public void onNetworkEnabled();

    public void onNetworkDisabled();
}
