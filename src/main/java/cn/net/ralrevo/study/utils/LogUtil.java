/*
 * Thin wrappers that send info, debug and warning messages to the Android log under one fixed tag.
 */
package cn.net.ralrevo.study.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "Study";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
    }
}
