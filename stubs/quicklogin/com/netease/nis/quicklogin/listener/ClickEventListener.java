// Stand-in for NetEase one-click login (com.netease.nis.quicklogin): clicks on the SDK's login page.
package com.netease.nis.quicklogin.listener;

public interface ClickEventListener {

    void onClick(int code, int result);
}
