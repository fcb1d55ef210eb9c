// Stand-in for the live module's PLVPlaybackCacheModule (the module is not available): a module marker for the dependency store.
package com.easefun.polyv.livecommon.module.modules.player.playback.di;

public class PLVPlaybackCacheModule {
    public static final PLVPlaybackCacheModule instance = new PLVPlaybackCacheModule();
}
