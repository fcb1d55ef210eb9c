// Stand-in for the live module's replay cache settings (the module is not available): holds the app, the user mask and the folder.
package com.easefun.polyv.livecommon.module.modules.player.playback.model.datasource.database.config;

import android.app.Activity;
import android.app.Application;

import java.io.File;

public class PLVPlaybackCacheConfig {
    private Application application;
    private String userMask;
    private File cacheDir;

    public static String getDefaultCacheDirPath(Activity activity) {
        return new File(activity.getCacheDir(), "plv_playback_cache").getAbsolutePath();
    }

    public PLVPlaybackCacheConfig setApplication(Application application) {
        this.application = application;
        return this;
    }

    public PLVPlaybackCacheConfig setUserMask(String userMask) {
        this.userMask = userMask;
        return this;
    }

    public PLVPlaybackCacheConfig setCacheDir(File cacheDir) {
        this.cacheDir = cacheDir;
        return this;
    }
}
