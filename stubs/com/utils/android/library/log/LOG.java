// Stand-in for the utility library's logger, which no registry serves: it writes to android.util.Log.
package com.utils.android.library.log;

import android.util.Log;

public class LOG {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
