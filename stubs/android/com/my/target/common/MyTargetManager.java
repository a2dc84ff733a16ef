// Stand-in for the myTarget SDK settings (com.my.target.common), not the library.
package com.my.target.common;

/** Keeps the process-wide SDK settings the app sets before loading ads. */
public final class MyTargetManager {

    private static volatile boolean debugMode;
    private static volatile MyTargetConfig sdkConfig;

    private MyTargetManager() {
    }

    public static void setDebugMode(boolean debugMode) {
        MyTargetManager.debugMode = debugMode;
    }

    public static void setSdkConfig(MyTargetConfig sdkConfig) {
        MyTargetManager.sdkConfig = sdkConfig;
    }
}
