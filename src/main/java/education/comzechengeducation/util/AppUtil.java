/*
 * Answers two package queries through the application's PackageManager: whether a given package is
 * installed, and this app's version name. Each turns NameNotFoundException into a fallback value
 * instead of throwing.
 */
package education.comzechengeducation.util;

import android.content.pm.PackageManager;

import education.comzechengeducation.BaseApplication;

/**
 * 应用信息
 */
public class AppUtil {

    /**
     * 手机上是否装了该包名的应用(微信、QQ、微博等)
     */
    public static boolean isPackageInstalled(String packageName) {
        try {
            // Flags 0 request no extra details, because only whether the lookup throws matters
            // here.
            BaseApplication.getAppInstance().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 当前应用的版本名，取不到时为""
     */
    public static String getVersionName() {
        try {
            String versionName = BaseApplication.getAppInstance().getPackageManager()
                    .getPackageInfo(BaseApplication.getAppInstance().getPackageName(), 0).versionName;
            // versionName can be null when the manifest omits it, so it is also normalized to the
            // empty string.
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
