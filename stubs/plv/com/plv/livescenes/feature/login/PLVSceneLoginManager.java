// Stand-in for the live SDK's login (the SDK is not available): live rooms are not available, so every login fails with that message.
package com.plv.livescenes.feature.login;

import android.os.Handler;
import android.os.Looper;

public class PLVSceneLoginManager implements IPLVSceneLoginManager {
    static final String NOT_AVAILABLE = "直播服务不可用";

    @Override
    public void loginLiveNew(String appSecret, String userId, String appKey, String channelId, final OnLoginListener<PLVLiveLoginResult> listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onLoginFailed(NOT_AVAILABLE, new UnsupportedOperationException(NOT_AVAILABLE));
            }
        });
    }
}
