/*
 * Routes log messages to Android's Log at debug, error, info, verbose and warning levels, doing
 * nothing while isDebug is false. Each public method checks that flag, then builds a tag naming
 * the calling class, method and line before handing the message and any throwable to Log.
 */
package ru.galbevo.tablet.utils;

import android.text.TextUtils;
import android.util.Log;

//该类为日志管文理类
public class Loger {
    /**
     * Public and mutable, so any code can turn logging on or off at runtime; when false every
     * method returns before the stack walk, so disabled logging costs only the flag check.
     */
    public static boolean isDebug = true;
    private static final String customTagPrefix = "[AntTest]";

    private Loger() {
    }

    private static String generateTag() {
        // Index 0 is generateTag and index 1 is the Loger method that called it, so index 2 is the
        // caller; this holds only while generateTag is called straight from a public method here.
        StackTraceElement caller = new Throwable().getStackTrace()[2];
        String callingClass = caller.getClassName();
        callingClass = callingClass.substring(callingClass.lastIndexOf(".") + 1);
        String tag = "%s.%s(L:%d)";
        tag = String.format(tag, callingClass, caller.getMethodName(), caller.getLineNumber());
        return TextUtils.isEmpty(customTagPrefix)? tag : customTagPrefix + ":" + tag;
    }

    public static void d(String content) {
        if (!isDebug) return;
        String tag = generateTag();

        Log.d(tag, content);
    }

    public static void d(String content, Throwable tr) {
        if (!isDebug) return;
        String tag = generateTag();
        Log.d(tag, content, tr);
    }

    public static void e(String content) {
        if (!isDebug) return;
        String tag = generateTag();

        Log.e(tag, content);
    }

    public static void e(String content, Throwable tr) {
        if (!isDebug) return;
        String tag = generateTag();
        Log.e(tag, content, tr);
    }

    public static void i(String content) {
        if (!isDebug) return;
        String tag = generateTag();
        Log.i(tag, content);
    }

    public static void i(String content, Throwable tr) {
        if (!isDebug) return;
        String tag = generateTag();
        Log.i(tag, content, tr);
    }


    public static void v(String content) {
        if (!isDebug) return;
        String tag = generateTag();
        Log.v(tag, content);
    }

    public static void v(String content, Throwable tr) {
        if (!isDebug) return;
        String tag = generateTag();
        Log.v(tag, content, tr);
    }


    public static void w(String content) {
        if (!isDebug) return;
        String tag = generateTag();
        Log.w(tag, content);
    }

    public static void w(Throwable tr) {
        if (!isDebug) return;
        String tag = generateTag();
        Log.w(tag, tr);
    }

    public static void w(String content, Throwable tr) {
        if (!isDebug) return;
        String tag = generateTag();
        Log.w(tag, content, tr);
    }


}
