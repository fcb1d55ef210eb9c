/*
 * Tracks the active network type through the connectivity broadcast and tells one listener when
 * the type changes. The constructor registers the receiver on the application context, and it
 * stays registered until destroy, which also drops the listener. The allowMobile flag is only
 * stored and read back here.
 */
package com.easefun.polyvsdk.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;

/**
 * 网络类型监听：网络类型变化时回调，并记住是否允许使用移动网络播放
 */
public class PolyvNetworkDetection {
    private final Context context;
    /**
     * Holds a ConnectivityManager type constant, or -1 while disconnected, as returned by
     * PolyvNetworkUtils.getNetworkType.
     */
    private int networkType;
    private boolean allowMobile;
    private IOnNetworkChangedListener onNetworkChangedListener;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int type = PolyvNetworkUtils.getNetworkType(PolyvNetworkDetection.this.context);
            // Broadcasts that leave the type unchanged are ignored, for example a move from one
            // Wi-Fi network to another.
            if (type != networkType) {
                networkType = type;
                if (onNetworkChangedListener != null) {
                    onNetworkChangedListener.onChanged(type);
                }
            }
        }
    };
    private boolean registered;

    public interface IOnNetworkChangedListener {
        void onChanged(int networkType);
    }

    public PolyvNetworkDetection(Context context) {
        this.context = context.getApplicationContext();
        // The type is read before registering, so a broadcast that arrives with the same type does
        // not reach the listener.
        networkType = PolyvNetworkUtils.getNetworkType(this.context);
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // From TIRAMISU on, the overload that takes an export flag is used; older releases use the
        // two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            this.context.registerReceiver(receiver, filter);
        }
        registered = true;
    }

    public void setOnNetworkChangedListener(IOnNetworkChangedListener listener) {
        onNetworkChangedListener = listener;
    }

    public void allowMobile(boolean allow) {
        allowMobile = allow;
    }

    public boolean isAllowMobile() {
        return allowMobile;
    }

    public boolean isMobileType() {
        return networkType == ConnectivityManager.TYPE_MOBILE;
    }

    public boolean isWifiType() {
        return networkType == ConnectivityManager.TYPE_WIFI;
    }

    public void destroy() {
        onNetworkChangedListener = null;
        // The flag lets destroy run more than once without unregistering twice, which would throw
        // IllegalArgumentException.
        if (registered) {
            registered = false;
            context.unregisterReceiver(receiver);
        }
    }
}
