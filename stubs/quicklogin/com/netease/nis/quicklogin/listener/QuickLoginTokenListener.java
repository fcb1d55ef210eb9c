// Stand-in for NetEase one-click login (com.netease.nis.quicklogin): the answer to a one-click login.
package com.netease.nis.quicklogin.listener;

public interface QuickLoginTokenListener {

    void onGetTokenSuccess(String ydToken, String accessToken);

    void onGetTokenError(String ydToken, String msg);
}
