/*
 * Reads connectivity from the system ConnectivityManager, and both methods treat a missing service
 * or no active network as offline.
 */
package com.easefun.polyvsdk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class PolyvNetworkUtils {

    public static boolean isConnected(Context context) {
        // A null context is answered as offline instead of throwing; getNetworkType has no such
        // check.
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * ConnectivityManager.TYPE_WIFI、TYPE_MOBILE 等，无网络为 -1
     */
    static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A network that is active but not yet connected also gives -1, and -1 matches neither
        // TYPE_WIFI nor TYPE_MOBILE.
        return info != null && info.isConnected() ? info.getType() : -1;
    }
}
