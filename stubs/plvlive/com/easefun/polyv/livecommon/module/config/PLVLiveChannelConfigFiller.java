// Stand-in for the live module's channel account holder (the module is not available).
package com.easefun.polyv.livecommon.module.config;

public class PLVLiveChannelConfigFiller {
    private static final PLVLiveChannelConfig CONFIG = new PLVLiveChannelConfig();

    public static PLVLiveChannelConfig generateNewChannelConfig() {
        return CONFIG;
    }

    public static void setupAccount(String appKey, String appSecret, String userId) {
        CONFIG.setAccount(appKey, appSecret, userId);
    }
}
