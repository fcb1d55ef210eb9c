// Stand-in for NetEase one-click login (com.netease.nis.quicklogin): the look of the SDK's login page; it keeps what is set, by setter name.
package com.netease.nis.quicklogin.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.netease.nis.quicklogin.listener.ActivityLifecycleCallbacks;
import com.netease.nis.quicklogin.listener.ClickEventListener;
import com.netease.nis.quicklogin.listener.LoginListener;
import com.netease.nis.quicklogin.utils.LoginUiHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps each setter's value in a map under the setter's name, copied and made unmodifiable at
 * build, alongside the custom views and three listeners. The SDK's class lays out its login page
 * from these settings, but this stub only stores them and draws nothing. Builder calls made after
 * build do not change a config that is already built.
 */
public class UnifyUiConfig {

    private final Map<String, Object> mValues;
    private final List<CustomViewHolder> mCustomViews;
    private final ClickEventListener mClickEventListener;
    private final ActivityLifecycleCallbacks mActivityLifecycleCallbacks;
    private final LoginListener mLoginListener;

    private UnifyUiConfig(Builder builder) {
        mValues = Collections.unmodifiableMap(new HashMap<>(builder.mValues));
        mCustomViews = Collections.unmodifiableList(new ArrayList<>(builder.mCustomViews));
        mClickEventListener = builder.mClickEventListener;
        mActivityLifecycleCallbacks = builder.mActivityLifecycleCallbacks;
        mLoginListener = builder.mLoginListener;
    }

    /** The value set with set&lt;Name&gt;, under the name with a lower-case first letter, e.g. "loginBtnText". */
    public Object get(String name) {
        return mValues.get(name);
    }

    public List<CustomViewHolder> getCustomViews() {
        return mCustomViews;
    }

    public ClickEventListener getClickEventListener() {
        return mClickEventListener;
    }

    public ActivityLifecycleCallbacks getActivityLifecycleCallbacks() {
        return mActivityLifecycleCallbacks;
    }

    public LoginListener getLoginListener() {
        return mLoginListener;
    }

    /** A view the app adds to the login page. */
    public static class CustomViewHolder {
        public final View view;
        public final String id;
        public final int position;
        public final LoginUiHelper.CustomViewListener listener;

        CustomViewHolder(View view, String id, int position, LoginUiHelper.CustomViewListener listener) {
            this.view = view;
            this.id = id;
            this.position = position;
            this.listener = listener;
        }
    }

    public static class Builder {

        private final Map<String, Object> mValues = new HashMap<>();
        private final List<CustomViewHolder> mCustomViews = new ArrayList<>();
        private ClickEventListener mClickEventListener;
        private ActivityLifecycleCallbacks mActivityLifecycleCallbacks;
        private LoginListener mLoginListener;

        private Builder put(String name, Object value) {
            mValues.put(name, value);
            return this;
        }

        public Builder setBackgroundImage(String value) {
            return put("backgroundImage", value);
        }

        public Builder setCheckBoxGravity(int value) {
            return put("checkBoxGravity", value);
        }

        public Builder setCheckedImageName(String value) {
            return put("checkedImageName", value);
        }

        public Builder setHideLogo(boolean value) {
            return put("hideLogo", value);
        }

        public Builder setHideNavigation(boolean value) {
            return put("hideNavigation", value);
        }

        public Builder setHidePrivacyCheckBox(boolean value) {
            return put("hidePrivacyCheckBox", value);
        }

        public Builder setLoadingVisible(boolean value) {
            return put("loadingVisible", value);
        }

        public Builder setLoginBtnBackgroundDrawable(Drawable value) {
            return put("loginBtnBackgroundDrawable", value);
        }

        public Builder setLoginBtnBackgroundRes(String value) {
            return put("loginBtnBackgroundRes", value);
        }

        public Builder setLoginBtnBottomYOffset(int value) {
            return put("loginBtnBottomYOffset", value);
        }

        public Builder setLoginBtnHeight(int value) {
            return put("loginBtnHeight", value);
        }

        public Builder setLoginBtnText(String value) {
            return put("loginBtnText", value);
        }

        public Builder setLoginBtnTextColor(int value) {
            return put("loginBtnTextColor", value);
        }

        public Builder setLoginBtnTextSize(int value) {
            return put("loginBtnTextSize", value);
        }

        public Builder setLoginBtnTopYOffset(int value) {
            return put("loginBtnTopYOffset", value);
        }

        public Builder setLoginBtnWidth(int value) {
            return put("loginBtnWidth", value);
        }

        public Builder setLoginBtnXOffset(int value) {
            return put("loginBtnXOffset", value);
        }

        public Builder setLogoHeight(int value) {
            return put("logoHeight", value);
        }

        public Builder setLogoIconName(String value) {
            return put("logoIconName", value);
        }

        public Builder setLogoTopYOffset(int value) {
            return put("logoTopYOffset", value);
        }

        public Builder setLogoWidth(int value) {
            return put("logoWidth", value);
        }

        public Builder setLogoXOffset(int value) {
            return put("logoXOffset", value);
        }

        public Builder setMaskNumberBottomYOffset(int value) {
            return put("maskNumberBottomYOffset", value);
        }

        public Builder setMaskNumberColor(int value) {
            return put("maskNumberColor", value);
        }

        public Builder setMaskNumberSize(int value) {
            return put("maskNumberSize", value);
        }

        public Builder setMaskNumberTopYOffset(int value) {
            return put("maskNumberTopYOffset", value);
        }

        public Builder setMaskNumberTypeface(Typeface value) {
            return put("maskNumberTypeface", value);
        }

        public Builder setMaskNumberXOffset(int value) {
            return put("maskNumberXOffset", value);
        }

        public Builder setNavigationBackIconHeight(int value) {
            return put("navigationBackIconHeight", value);
        }

        public Builder setNavigationBackIconWidth(int value) {
            return put("navigationBackIconWidth", value);
        }

        public Builder setNavigationTitle(String value) {
            return put("navigationTitle", value);
        }

        public Builder setNavigationTitleColor(int value) {
            return put("navigationTitleColor", value);
        }

        public Builder setPrivacyCheckBoxHeight(int value) {
            return put("privacyCheckBoxHeight", value);
        }

        public Builder setPrivacyCheckBoxWidth(int value) {
            return put("privacyCheckBoxWidth", value);
        }

        public Builder setPrivacyMarginLeft(int value) {
            return put("privacyMarginLeft", value);
        }

        public Builder setPrivacyMarginRight(int value) {
            return put("privacyMarginRight", value);
        }

        public Builder setPrivacyProtocolColor(int value) {
            return put("privacyProtocolColor", value);
        }

        public Builder setPrivacySize(int value) {
            return put("privacySize", value);
        }

        public Builder setPrivacyState(boolean value) {
            return put("privacyState", value);
        }

        public Builder setPrivacyTextColor(int value) {
            return put("privacyTextColor", value);
        }

        public Builder setPrivacyTextEnd(String value) {
            return put("privacyTextEnd", value);
        }

        public Builder setPrivacyTextGravityCenter(boolean value) {
            return put("privacyTextGravityCenter", value);
        }

        public Builder setPrivacyTextMarginLeft(int value) {
            return put("privacyTextMarginLeft", value);
        }

        public Builder setPrivacyTextStart(String value) {
            return put("privacyTextStart", value);
        }

        public Builder setPrivacyTopYOffset(int value) {
            return put("privacyTopYOffset", value);
        }

        public Builder setProtocol2Link(String value) {
            return put("protocol2Link", value);
        }

        public Builder setProtocol2Text(String value) {
            return put("protocol2Text", value);
        }

        public Builder setProtocolLink(String value) {
            return put("protocolLink", value);
        }

        public Builder setProtocolPageNavBackIcon(String value) {
            return put("protocolPageNavBackIcon", value);
        }

        public Builder setProtocolPageNavBackIconHeight(int value) {
            return put("protocolPageNavBackIconHeight", value);
        }

        public Builder setProtocolPageNavBackIconWidth(int value) {
            return put("protocolPageNavBackIconWidth", value);
        }

        public Builder setProtocolPageNavColor(int value) {
            return put("protocolPageNavColor", value);
        }

        public Builder setProtocolPageNavTitle(String value) {
            return put("protocolPageNavTitle", value);
        }

        public Builder setProtocolPageNavTitleColor(int value) {
            return put("protocolPageNavTitleColor", value);
        }

        public Builder setProtocolText(String value) {
            return put("protocolText", value);
        }

        public Builder setSloganBottomYOffset(int value) {
            return put("sloganBottomYOffset", value);
        }

        public Builder setSloganColor(int value) {
            return put("sloganColor", value);
        }

        public Builder setSloganSize(int value) {
            return put("sloganSize", value);
        }

        public Builder setSloganTopYOffset(int value) {
            return put("sloganTopYOffset", value);
        }

        public Builder setSloganXOffset(int value) {
            return put("sloganXOffset", value);
        }

        public Builder setStatusBarColor(int value) {
            return put("statusBarColor", value);
        }

        public Builder setStatusBarDarkColor(boolean value) {
            return put("statusBarDarkColor", value);
        }

        public Builder setUnCheckedImageName(String value) {
            return put("unCheckedImageName", value);
        }

        public Builder addCustomView(View view, String id, int position, LoginUiHelper.CustomViewListener listener) {
            mCustomViews.add(new CustomViewHolder(view, id, position, listener));
            return this;
        }

        public Builder setClickEventListener(ClickEventListener listener) {
            mClickEventListener = listener;
            return this;
        }

        public Builder setActivityLifecycleCallbacks(ActivityLifecycleCallbacks callbacks) {
            mActivityLifecycleCallbacks = callbacks;
            return this;
        }

        public Builder setLoginListener(LoginListener listener) {
            mLoginListener = listener;
            return this;
        }

        public UnifyUiConfig build(Context context) {
            return new UnifyUiConfig(this);
        }
    }
}
