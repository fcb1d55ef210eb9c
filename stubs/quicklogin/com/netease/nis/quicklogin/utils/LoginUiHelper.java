// Stand-in for NetEase one-click login (com.netease.nis.quicklogin): holds the click callback of the app's own views on the login page.
package com.netease.nis.quicklogin.utils;

import android.content.Context;
import android.view.View;

public class LoginUiHelper {

    public interface CustomViewListener {
        void onClick(Context context, View view);
    }
}
