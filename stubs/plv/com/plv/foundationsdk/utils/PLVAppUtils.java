// Stand-in for the live SDK's app holder (the SDK is not available): the process's Application, or null when there is none yet.
package com.plv.foundationsdk.utils;

import android.app.Application;

public class PLVAppUtils {
    public static Application getApp() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
