// Stand-in for the video SDK's log helper (the SDK is not available): writes to the Android log.
package com.easefun.polyvsdk.log;

import android.util.Log;

public class PolyvCommonLog {
    private static final String TAG = "PolyvCommonLog";

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void exception(Throwable e) {
        Log.e(TAG, Log.getStackTraceString(e));
    }
}
