// Stand-in for the video SDK's client settings (the SDK is not available): the app context, the download folder and the service host.
package com.easefun.polyvsdk;

import android.content.Context;

import java.io.File;

public class PolyvSDKClient {
    private static final PolyvSDKClient INSTANCE = new PolyvSDKClient();
    private static Context applicationContext;
    private File downloadDir;

    public static PolyvSDKClient getInstance() {
        return INSTANCE;
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public void initSetting(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public File getDownloadDir() {
        return downloadDir;
    }

    public void setDownloadDir(File downloadDir) {
        this.downloadDir = downloadDir;
    }

    /**
     * The stand-in's video service lives on the app's API host (system property "api.host"). Without
     * it, video info and files are not available; no fixed host is used.
     */
    public String getServiceHost() {
        String host = System.getProperty("api.host");
        if (host == null || host.isEmpty()) {
            return null;
        }
        return host.endsWith("/") ? host : host + "/";
    }
}
