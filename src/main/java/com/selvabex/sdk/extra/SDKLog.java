/*
 * Logs at info level under one fixed tag for the whole SDK.
 */
package com.selvabex.sdk.extra;

import android.util.Log;

public class SDKLog {
    private static final String TAG = "YFY_SDK";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
