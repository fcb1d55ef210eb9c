// Stand-in for the live SDK's log helper (the SDK is not available): writes to the Android log.
package com.plv.foundationsdk.log;

import android.util.Log;

public class PLVCommonLog {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
