// Stand-in for the live module's SDK settings (the module is not available): its API host is the app's (system property "api.host").
package com.easefun.polyv.livecommon.module.config;

public class PLVLiveSDKConfig {
    public static String apiHost = System.getProperty("api.host", "");
}
