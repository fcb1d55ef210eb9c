// Stand-in for the live module's floating player (the module is not available): there is never a floating player to close.
package com.easefun.polyv.livecommon.module.modules.player.floating;

public class PLVFloatingPlayerManager {
    private static final PLVFloatingPlayerManager INSTANCE = new PLVFloatingPlayerManager();

    public static PLVFloatingPlayerManager getInstance() {
        return INSTANCE;
    }

    /** Closes the floating player. */
    public void close() {
    }
}
