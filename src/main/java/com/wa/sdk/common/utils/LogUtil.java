package com.wa.sdk.common.utils;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * SDK log. d, i and w print only in debug mode; e always prints.
 */
public final class LogUtil {

    private static boolean mDebugMode = false;

    private LogUtil() {}

    public static void setDebugMode(boolean debugMode) {
        mDebugMode = debugMode;
    }

    public static void d(String tag, String msg) {
        if (mDebugMode) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (mDebugMode) {
            Log.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (mDebugMode) {
            Log.w(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static String getStackTrace(Throwable throwable) {
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
