// Stand-in for the live SDK's login manager type (the SDK is not available).
package com.plv.livescenes.feature.login;

public interface IPLVSceneLoginManager {

    void loginLiveNew(String appSecret, String userId, String appKey, String channelId, OnLoginListener<PLVLiveLoginResult> listener);

    interface OnLoginListener<T> {
        void onLoginSuccess(T result);

        void onLoginFailed(String errorMsg, Throwable error);
    }
}
