// Stand-in for Alibaba HTTPDNS's network-change watcher (com.alibaba.sdk.android.httpdns.net), under its short name: there is no HTTPDNS here, so listeners are kept but never called and hosts resolve through normal DNS.
package com.alibaba.sdk.android.httpdns.net;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class c_2 {

    /** Told when the network changes, with the new network's name. */
    public interface b_2 {
        void f(String network);
    }

    private static final c_2 INSTANCE = new c_2();

    private final List<b_2> mListeners = new CopyOnWriteArrayList<>();

    public static c_2 a() {
        return INSTANCE;
    }

    public void a(b_2 listener) {
        mListeners.add(listener);
    }
}
