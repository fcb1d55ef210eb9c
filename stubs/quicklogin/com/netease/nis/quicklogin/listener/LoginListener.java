// Stand-in for NetEase one-click login (com.netease.nis.quicklogin): asked when login is tapped with the privacy box unchecked.
package com.netease.nis.quicklogin.listener;

import android.widget.Button;
import android.widget.TextView;

public interface LoginListener {

    boolean onDisagreePrivacy(TextView privacyView, Button loginButton);
}
