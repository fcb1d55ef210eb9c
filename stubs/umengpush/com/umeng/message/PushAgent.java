// Stand-in for UMeng Push (com.umeng.message): there is no push service, so register() answers onFailure and no message ever arrives.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.api.UPushRegisterCallback;

public class PushAgent {

    private static PushAgent sInstance;
    private static String sAppKey;
    private static String sMessageSecret;

    private int mDisplayNotificationNumber;
    private String mResourcePackageName;
    private UmengMessageHandler mMessageHandler;
    private UmengNotificationClickHandler mNotificationClickHandler;

    private PushAgent() {
    }

    public static void setup(Context context, String appKey, String messageSecret) {
        sAppKey = appKey;
        sMessageSecret = messageSecret;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent();
        }
        return sInstance;
    }

    public void onAppStart() {
    }

    public void setDisplayNotificationNumber(int number) {
        mDisplayNotificationNumber = number;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        mMessageHandler = handler;
    }

    public UmengMessageHandler getMessageHandler() {
        return mMessageHandler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        mNotificationClickHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return mNotificationClickHandler;
    }

    public void setResourcePackageName(String packageName) {
        mResourcePackageName = packageName;
    }

    /** Answers on the main thread that push is not available; no device token is issued. */
    public void register(final UPushRegisterCallback callback) {
        // Unlike UMeng Push, which registers with its service and answers onSuccess with a device
        // token, this stub always posts onFailure.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure("-1", "push is not available");
            }
        });
    }
}
