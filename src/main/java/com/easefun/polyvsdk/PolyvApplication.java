/*
 * Points the video SDK's download directory at a folder for each user, and keeps the application
 * context in a static field for other code.
 */
package com.easefun.polyvsdk;

import android.content.Context;

import java.io.File;

/**
 * 视频 SDK 的应用级设置：每个用户一个下载目录
 */
public class PolyvApplication {
    public static Context mApplication;

    /**
     * 下载目录为 应用外部文件目录(没有则内部目录)/torlevo_download/用户id，未登录用 "guest"
     */
    public static void initDownloadDir(String userId, Context context) {
        // The application context is stored rather than the caller's context, so the static field
        // does not keep an activity alive. The SDK client is set up with it before the directory
        // is chosen.
        mApplication = context.getApplicationContext();
        PolyvSDKClient.getInstance().initSetting(mApplication);
        File base = mApplication.getExternalFilesDir(null);
        if (base == null) {
            base = mApplication.getFilesDir();
        }
        // Example: userId "42" gives base/torlevo_download/42, while null or "" gives
        // base/torlevo_download/guest.
        File dir = new File(new File(base, "torlevo_download"), userId == null || userId.isEmpty() ? "guest" : userId);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        PolyvSDKClient.getInstance().setDownloadDir(dir);
    }
}
