package ru.galbevo.smart.api;

import android.content.Context;

import com.octo.android.robospice.networkstate.NetworkStateChecker;

import ru.galbevo.smart.utils.NetworkUtils;

/**
 * Tells RoboSpice whether the device is online, as NetworkUtils sees it; it asks for no permission
 * check of its own.
 */
public class CachedNetworkStateChecker implements NetworkStateChecker {

    @Override
    public boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isOnline(context);
    }

    @Override
    public void checkPermissions(Context context) {
    }
}
