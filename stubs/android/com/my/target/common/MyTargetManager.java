// Stand-in for the myTarget SDK settings (com.my.target.common), not the library.
package com.my.target.common;

/** The process-wide SDK settings the app sets before loading ads; the stand-in needs none of them. */
public final class MyTargetManager {

    private MyTargetManager() {
    }

    public static void setDebugMode(boolean debugMode) {
    }

    public static void setSdkConfig(MyTargetConfig sdkConfig) {
    }
}
