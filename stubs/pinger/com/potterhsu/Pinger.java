// Stand-in for Pinger (com.potterhsu): ping() checks whether a host answers, with InetAddress.isReachable.
package com.potterhsu;

import java.io.IOException;
import java.net.InetAddress;

public class Pinger {

    private static final int TIMEOUT_MS = 3000;

    /**
     * True if the host answers one of count attempts (up to 3 s each). The check runs on its own
     * thread, since network calls are not allowed on the main thread; the caller waits for it.
     */
    public boolean ping(final String host, final int count) throws InterruptedException {
        final boolean[] reachable = new boolean[1];
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    InetAddress address = InetAddress.getByName(host);
                    for (int i = 0; i < count && !reachable[0]; i++) {
                        reachable[0] = address.isReachable(TIMEOUT_MS);
                    }
                } catch (IOException e) {
                    reachable[0] = false;
                }
            }
        }, "Pinger");
        thread.start();
        thread.join();
        return reachable[0];
    }
}
