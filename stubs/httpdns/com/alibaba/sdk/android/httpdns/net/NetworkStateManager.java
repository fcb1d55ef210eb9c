// Stand-in for Alibaba HTTPDNS's network-change watcher (com.alibaba.sdk.android.httpdns.net): there is no HTTPDNS here, so listeners are kept but never called and hosts resolve through normal DNS.
package com.alibaba.sdk.android.httpdns.net;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NetworkStateManager {

    /** Told when the network changes, with the new network's name. */
    public interface OnNetworkChange {
        void onNetworkChange(String network);
    }

    private static final NetworkStateManager INSTANCE = new NetworkStateManager();

    private final List<OnNetworkChange> mListeners = new CopyOnWriteArrayList<>();

    public static NetworkStateManager getInstance() {
        return INSTANCE;
    }

    public void addListener(OnNetworkChange listener) {
        mListeners.add(listener);
    }
}
