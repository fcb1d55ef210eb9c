/*
 * Builds the look and behaviour of the SDK's one-tap phone-number login page. getUiConfig creates
 * custom views in code and places them by dp margins. It then hands them, together with texts,
 * colours, privacy links and callbacks, to a UnifyUiConfig.Builder. Two static fields carry state
 * between those callbacks: isCheckBox tracks the privacy agreement, and mLoginActivity holds the
 * page once it resumes. The tiles, the other-number button and the close button start pages or
 * dialogs on mLoginActivity. The WeChat tile and the disagree callback share the same agreement
 * dialog before they change the SDK's privacy state.
 */
package education.comzechengeducation.bean;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.ActivityLifecycleCallbacks;
import com.netease.nis.quicklogin.listener.ClickEventListener;
import com.netease.nis.quicklogin.listener.LoginListener;
import com.netease.nis.quicklogin.utils.LoginUiHelper;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.R;
import education.comzechengeducation.login.LoginActivity;
import education.comzechengeducation.login.WYOneClickLoginActivity;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.StringUtil;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.widget.dialog.CentreDialog;

public class QuickLoginUiConfig {
    /**
     * Shared by every page built from this class. The click listener updates it from SDK events,
     * both agreement dialogs set it true, and the WeChat tile reads it to decide whether to ask
     * first.
     */
    private static boolean isCheckBox = false;
    /**
     * Assigned in onResume of the SDK page and cleared in its onDestroy, so it stays null until that page first resumes.
     * Every dialog and page start below uses it.
     */
    public static Activity mLoginActivity;

    /**
     * Resets the shared flag and reads the operator type for the given context, so it has to be
     * called again for each page that is configured. It returns the built config and keeps no
     * reference to it.
     */
    public static UnifyUiConfig getUiConfig(Context context) {
        // 默认未勾选
        isCheckBox = false;
        // The reset above matches setPrivacyState(false) further down, so the flag and the SDK
        // start out agreeing.
        int operatorType = WYOneClickLoginActivity.quickLogin.getOperatorType(context);
        // Codes 1, 2 and 3 each pick their own bracketed agreement title, and any other value
        // leaves odm empty. When odm is empty, both dialogs drop the extra clause and the
        // agreement page gets an empty title.
        String odm = operatorType == 1 ? "《天翼账号服务协议与隐私政策》"
                : operatorType == 2 ? "《中国移动认证服务协议》" : operatorType == 3 ? "《中国联通认证服务协议》" : "";


        // Close button: a 24dp square pinned 24dp below the top and 16dp from the right edge. Its
        // click handler is attached where it is registered as "close_btn".
        ImageView mTitleLayout = new ImageView(context);
        mTitleLayout.setImageResource(R.mipmap.back_close);
        mTitleLayout.setScaleType(ImageView.ScaleType.FIT_XY);
        mTitleLayout.setBackgroundColor(Color.TRANSPARENT);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DeviceUtil.dpToPxRoundedApp(24), DeviceUtil.dpToPxRoundedApp(24));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.topMargin = DeviceUtil.dpToPxRoundedApp(24);
        layoutParams.rightMargin = DeviceUtil.dpToPxRoundedApp(16);
        mTitleLayout.setLayoutParams(layoutParams);

        // The three heading texts are centred and stacked only by top margin, at 120, 162 and
        // 212dp. Moving one means adjusting the others to keep the gaps.
        TextView mTextView = new TextView(context);
        mTextView.setText("欢迎使用知行学堂");
        mTextView.setTextSize(24);
        mTextView.setTypeface(null, Typeface.BOLD);
        mTextView.setTextColor(context.getResources().getColor(R.color.color242833));
        layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.topMargin = DeviceUtil.dpToPxRoundedApp(120);
        mTextView.setLayoutParams(layoutParams);

        TextView mTextView1 = new TextView(context);
        mTextView1.setText("您掌上的兽医学习平台");
        mTextView1.setTextSize(14);
        mTextView1.setTextColor(context.getResources().getColor(R.color.color6C7180));
        layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.topMargin = DeviceUtil.dpToPxRoundedApp(162);
        mTextView1.setLayoutParams(layoutParams);

        TextView textView4 = new TextView(context);
        textView4.setText("本机号码");
        textView4.setTextSize(14);
        textView4.setTypeface(null, Typeface.BOLD);
        textView4.setTextColor(context.getResources().getColor(R.color.color242833));
        layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.topMargin = DeviceUtil.dpToPxRoundedApp(212);
        textView4.setLayoutParams(layoutParams);

        TextView messageCodeTV = new TextView(context);
        messageCodeTV.setText("其他手机号/账号登录");
        messageCodeTV.setTextColor(context.getResources().getColor(R.color.color242833));
        messageCodeTV.setTextSize(16);
        messageCodeTV.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        messageCodeTV.setGravity(Gravity.CENTER);
        messageCodeTV.setBackgroundResource(R.drawable.bg_gray_8);
        // The width is the screen's short side minus 32dp, which leaves 16dp on each side once
        // centred. For example, a 1080px short side at 3x density gives 1080 - 96 = 984px. Using
        // the short side keeps the width the same in either orientation.
        layoutParams = new RelativeLayout.LayoutParams(DeviceUtil.getScreenShortSide() - DeviceUtil.dpToPxRoundedApp(32), DeviceUtil.dpToPxRoundedApp(48));
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.topMargin = DeviceUtil.dpToPxRoundedApp(411);
        messageCodeTV.setLayoutParams(layoutParams);


        // Bottom block: a vertical column with the hint above one row of three tiles. It is pinned
        // to the bottom centre, 46dp up, by the params set after the loop.
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        TextView tvHint = new TextView(context);
        tvHint.setText("其他登录方式");
        tvHint.setTextColor(context.getResources().getColor(R.color.color6C7180));
        tvHint.setTextSize(14);
        tvHint.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLayout.addView(tvHint);

        // Keeps LinearLayout's default horizontal orientation, so the three tiles sit side by
        // side.
        LinearLayout rootLayout = new LinearLayout(context);
        // The index decides everything per tile: 0 gives the WeChat icon and label, 1 the
        // code-login ones, and 2 the password ones. The same index picks the click path below, so
        // the icon, label and click choices must stay in step.
        for (int i = 0; i < 3; i++) {
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);

            RelativeLayout relativeLayout = new RelativeLayout(context);
            relativeLayout.setBackgroundResource(R.drawable.bg_white_8);
            // Each tile is a 40dp square with a rounded white background, 16dp of space above it
            // and the 24dp icon centred inside.
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(DeviceUtil.dpToPxRoundedApp(40), DeviceUtil.dpToPxRoundedApp(40));
            layoutParams1.topMargin = DeviceUtil.dpToPxRoundedApp(16);
            relativeLayout.setLayoutParams(layoutParams1);

            ImageView imageView = new ImageView(context);
            imageView.setImageResource(i == 0 ? R.mipmap.login_wechat : i == 1 ? R.mipmap.login_sms : R.mipmap.login_pass);
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(DeviceUtil.dpToPxRoundedApp(24), DeviceUtil.dpToPxRoundedApp(24));
            layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
            imageView.setLayoutParams(layoutParams2);
            relativeLayout.addView(imageView);

            layout.setGravity(Gravity.CENTER_HORIZONTAL);
            TextView textView = new TextView(context);
            textView.setText(i == 0 ? "微信登录" : i == 1 ? "验证码登录" : "密码登录");
            textView.setTextColor(context.getResources().getColor(R.color.color989EB2));
            textView.setTextSize(12);
            layoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams2.topMargin = DeviceUtil.dpToPxRoundedApp(8);
            textView.setLayoutParams(layoutParams2);

            layout.addView(relativeLayout);
            layout.addView(textView);

            // 13dp of side padding on each tile puts 26dp between neighbouring tiles.
            layout.setPadding(DeviceUtil.dpToPxRoundedApp(13), 0, DeviceUtil.dpToPxRoundedApp(13), 0);

            // Copied into a final local so the anonymous listener sees this pass's index.
            final int position = i;
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Index 0 goes to WeChat, but only after the user agrees. Indexes 1 and 2 open
                    // LoginActivity with login type 1 or 2 and skip the agreement check.
                    if (position == 0) {
                        // 微信登录
                        if (!isCheckBox) {
                            // Not agreed yet, so a dialog lists the two app agreements, plus the
                            // operator one when odm is set. Confirming sets the flag, passes it to
                            // the SDK and continues to WeChat. Cancelling changes nothing.
                            CentreDialog dialog = new CentreDialog(mLoginActivity);
                            dialog.show();
                            dialog.setData("我再想想", "同意", "请阅读并同意以下条款",
                                    "《用户服务协议》和《隐私政策》" + (StringUtil.isNullOrEmpty(odm) ? "" : "以及" + odm));
                            dialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
                                @Override
                                public void onConfirmClick() {
                                    isCheckBox = true;
                                    // Keeps the SDK's privacy state in step with isCheckBox, so
                                    // the one-tap button does not ask again.
                                    WYOneClickLoginActivity.quickLogin.setPrivacyState(isCheckBox);
                                    gotoWechat();
                                }

                                @Override
                                public void onCancelClick() {
                                }
                            });
                        } else {
                            // Already agreed, so the app goes straight to WeChat.
                            gotoWechat();
                        }

                    } else {
                        // 跳转验证码/密码登录页面
                        LoginActivity.startWithLoginType(mLoginActivity, position == 1 ? 1 : 2);
                    }
                }
            });

            rootLayout.addView(layout);
        }

        layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.bottomMargin = DeviceUtil.dpToPxRoundedApp(46);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.addView(rootLayout);

        // The top offsets here (number 238, slogan 281, login button 347, privacy text 430) sit
        // between the custom views' dp margins: the heading at 120–212 and the other-number button
        // at 411. Moving any element means rechecking the whole vertical order. The logo is hidden
        // and sized 0. The login button width mirrors the other-number button: for a 360dp short
        // side it is 360 - 32 = 328dp. The agreement page title is odm without its first and last
        // characters (the brackets), and empty when odm is empty.
        return new UnifyUiConfig.Builder()
                .setStatusBarDarkColor(true)
                .setStatusBarColor(android.R.color.transparent)
                .setNavigationTitle("")
                .setNavigationTitleColor(android.R.color.transparent)
                .setHideNavigation(false)
                .setNavigationBackIconWidth(0)
                .setNavigationBackIconHeight(0)
                .setLogoIconName("roundicon")
                .setLogoWidth(0)
                .setLogoHeight(0)
                .setLogoXOffset(0)
                .setLogoTopYOffset(50)
                .setHideLogo(true)
                .setMaskNumberColor(context.getResources().getColor(R.color.color242833))
                .setMaskNumberSize(35)
                .setMaskNumberTypeface(Typeface.createFromAsset(BaseApplication.getInstance().getAssets(), "fonts/D-DINExp-Bold.otf"))
                .setMaskNumberXOffset(0)
                .setMaskNumberTopYOffset(238)
                .setMaskNumberBottomYOffset(0)
                .setSloganSize(14)
                .setSloganColor(context.getResources().getColor(R.color.color6C7180))
                .setSloganXOffset(0)
                .setSloganTopYOffset(281)
                .setSloganBottomYOffset(0)
                .setLoginBtnText("本机号码一键登录")
                .setLoginBtnTextColor(Color.WHITE)
                .setLoginBtnBackgroundRes("btn_shape_login_onepass")
                .setLoginBtnBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_blue_8))
                .setLoginBtnWidth(DeviceUtil.pxToDpApp(DeviceUtil.getScreenShortSide()) - 32)
                .setLoginBtnHeight(48)
                .setLoginBtnTextSize(16)
                .setLoginBtnXOffset(0)
                .setLoginBtnTopYOffset(347)
                .setLoginBtnBottomYOffset(0)
                .setLoadingVisible(false)
                .setPrivacyTextStart("我已阅读并同意知行学堂")
                .setProtocolText("《用户服务协议》")
                .setProtocolLink("https://www.app-site.example/service-aggrement.html")
                .setProtocol2Text("《隐私政策》")
                .setProtocol2Link("https://www.app-site.example/privacy-aggrement.html")
                .setPrivacyTextEnd("")
                .setPrivacyTextColor(context.getResources().getColor(R.color.color989EB2))
                .setPrivacyProtocolColor(context.getResources().getColor(R.color.color4070FF))
                .setHidePrivacyCheckBox(false)//是否显示隐私协议选择框
                .setCheckBoxGravity(Gravity.TOP)//设置选择框的位置，相对于隐私条款第一行
                .setPrivacyTextMarginLeft(4)
                .setPrivacyMarginLeft(-24)
                .setPrivacyMarginRight(16)
                .setPrivacyState(false)
                .setPrivacySize(12)
                .setPrivacyTopYOffset(430)
                .setPrivacyTextGravityCenter(false)
                .setPrivacyCheckBoxWidth(16)
                .setPrivacyCheckBoxHeight(16)
                .setCheckedImageName("login_coure_select_sel")
                .setUnCheckedImageName("login_coure_select_nor")
                .setProtocolPageNavTitle(odm.isEmpty() ? "" : odm.substring(1, odm.length() - 1))
                .setProtocolPageNavTitleColor(context.getResources().getColor(R.color.color242833))
                .setProtocolPageNavColor(context.getResources().getColor(R.color.white))
                .setProtocolPageNavBackIcon("top_btn_return_back")
                .setProtocolPageNavBackIconWidth(22)
                .setProtocolPageNavBackIconHeight(22)
                .setBackgroundImage("bg_one_click_login")
                .addCustomView(textView4, "textView4", 0, null)
                .addCustomView(mTextView1, "mTextView", 0, null)
                .addCustomView(messageCodeTV, "mTextView1", 0, new LoginUiHelper.CustomViewListener() {
                    // Tapping the other-number button opens LoginActivity with type 1, the same
                    // path as the code-login tile.
                    @Override
                    public void onClick(Context context, View view) {
                        //通过消息验证码方式登录,方式一
                        LoginActivity.startWithLoginType(mLoginActivity, 1);
                    }
                })
                .addCustomView(linearLayout, "linearLayout", 0, null)
                .setClickEventListener(new ClickEventListener() {
                    @Override
                    public void onClick(int code, int result) {
                        // Only for event codes 2 and 4 does the flag change: it becomes true for
                        // any non-zero result and false for zero. Other codes leave it alone. The
                        // WeChat tile relies on this flag.
                        if (code == 2 || code == 4) {
                            isCheckBox = result != 0;
                        }
                    }
                })
                .addCustomView(mTitleLayout, "close_btn", 0, new LoginUiHelper.CustomViewListener() {
                    @Override
                    public void onClick(Context context, View view) {
                        // Resets LoginActivity.loginType to 0 before quitActivity closes the page.
                        LoginActivity.loginType = 0;
                        WYOneClickLoginActivity.quickLogin.quitActivity();
                    }
                })
                .addCustomView(mTextView, "textView3", 0, null)
                .setActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
                    @Override
                    public void onCreate(Activity mLoginActivity) {
                        Log.e("1111111", "onCreate");
                    }

                    @Override
                    public void onStart(Activity mLoginActivity) {
                        Log.e("1111111", "onStart");
                    }

                    @Override
                    public void onResume(Activity mLoginActivity) {
                        // Stored on every resume, so dialogs and page starts use the page
                        // currently in front.
                        QuickLoginUiConfig.mLoginActivity = mLoginActivity;
                        Log.e("1111111", "onResume");

                        // After storing the page, asks ActivityManagerUtil to finish
                        // WYOneClickLoginActivity.
                        ActivityManagerUtil.getInstance().finishActivity(WYOneClickLoginActivity.class);
                    }

                    @Override
                    public void onPause(Activity mLoginActivity) {
                        Log.e("1111111", "onPause");
                    }

                    @Override
                    public void onStop(Activity mLoginActivity) {
                        Log.e("1111111", "onStop");
                    }

                    @Override
                    public void onDestroy(Activity mLoginActivity) {
                        // Marks WYOneClickLoginActivity as no longer showing, whichever page
                        // instance is being destroyed.
                        WYOneClickLoginActivity.isShowing = false;
                        // Cleared only while the field still points to this page. If a newer page
                        // has already resumed, it keeps its reference.
                        if (QuickLoginUiConfig.mLoginActivity == mLoginActivity) {
                            QuickLoginUiConfig.mLoginActivity = null;
                        }
                        Log.e("1111111", "onDestroy");
                    }
                })
                .setLoginListener(new LoginListener() {
                    @Override
                    public boolean onDisagreePrivacy(TextView tvPrivacy, Button btnLogin) {
                        // Shows the same agreement dialog as the WeChat tile. Here, confirming
                        // only records agreement in isCheckBox and the SDK and starts nothing, so
                        // logging in needs another tap.
                        CentreDialog dialog = new CentreDialog(mLoginActivity);
                        dialog.show();
                        dialog.setData("我再想想", "同意", "请阅读并同意以下条款",
                                "《用户服务协议》和《隐私政策》" + (StringUtil.isNullOrEmpty(odm) ? "" : "以及" + odm));
                        dialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
                            @Override
                            public void onConfirmClick() {
                                isCheckBox = true;
                                WYOneClickLoginActivity.quickLogin.setPrivacyState(isCheckBox);
                            }

                            @Override
                            public void onCancelClick() {
                            }
                        });
                        // Returned right after the dialog appears and before the user answers, so
                        // the value does not depend on the choice.
                        return true;
                    }
                })
                .setStatusBarDarkColor(false)
                .build(context);
    }

    /**
     * Reached only from the WeChat tile, so it relies on mLoginActivity having been set by
     * onResume. It records the pending page with BuriedPointUtil before anything else.
     */
    private static void gotoWechat() {
        BuriedPointUtil.setPendingPage("", "登陆页面-微信登陆口");
        IWXAPI api = WXAPIFactory.createWXAPI(mLoginActivity, "YOUR_WECHAT_APP_ID");
        // Without WeChat installed, only a toast is shown and no request goes out. Otherwise the
        // app is registered first, then a SendAuth request asks for the snsapi_userinfo scope with
        // state "app".
        if (!api.isWXAppInstalled()) {
            ToastUtil.showToast("未检测到微信，请先安装微信");
        } else {
            api.registerApp("YOUR_WECHAT_APP_ID");
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "app";
            api.sendReq(req);
        }
    }
}
