/*
 * Stand-in for the share SDK's entry point, which no registry serves: a plain object that the app
 * can get; it shares nothing.
 */
package com.umeng.socialize;

import android.content.Context;

public class UMShareAPI {
    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }
}
