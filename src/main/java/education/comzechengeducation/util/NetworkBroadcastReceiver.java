/*
 * Turns connectivity-change broadcasts into wifi, mobile or disconnected callbacks on a listener
 * whose methods do nothing by default. Callers set the listener, register with a context and later
 * unregister with the same context. Broadcasts arriving while no listener is set are ignored.
 */
package education.comzechengeducation.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络变化广播: 连上WiFi、连上移动网络、断网时回调
 */
public class NetworkBroadcastReceiver extends BroadcastReceiver {

    private OnNetworkBroadcastReceiverListener listener;

    /**
     * A class rather than an interface, so a caller overrides only the callbacks it needs.
     */
    public static class OnNetworkBroadcastReceiverListener {
        public void onWifiConnected() {
        }

        public void onMobileConnected() {
        }

        public void onDisconnected() {
        }
    }

    public void setOnNetworkBroadcastReceiverListener(OnNetworkBroadcastReceiverListener listener) {
        this.listener = listener;
    }

    public void register(Context context) {
        context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void unregister(Context context) {
        try {
            // Throws IllegalArgumentException if this receiver is not registered with that
            // context, as on a second unregister. The catch turns that into a no-op.
            context.unregisterReceiver(this);
        } catch (IllegalArgumentException e) {
            // 未注册过
            e.printStackTrace();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener == null || !ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // No active network, or one that is not yet connected, counts as disconnected.
        if (info == null || !info.isConnected()) {
            listener.onDisconnected();
        } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            listener.onWifiConnected();
        } else {
            listener.onMobileConnected();
        }
    }
}
