// Stand-in for the live module's channel account (the module is not available).
package com.easefun.polyv.livecommon.module.config;

public class PLVLiveChannelConfig {
    private String appKey;
    private String appSecret;
    private String userId;

    void setAccount(String appKey, String appSecret, String userId) {
        this.appKey = appKey;
        this.appSecret = appSecret;
        this.userId = userId;
    }
}
