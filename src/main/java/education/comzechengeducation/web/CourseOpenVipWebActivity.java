/*
 * Shows a WebView that is shared through BaseApplication.payWebView and turns JSON messages that
 * the page sends with JavaScript prompt() into native actions. onCreate removes the shared WebView
 * from its old parent, adds it to contentLayout and installs a WebChromeClient. Its onJsPrompt
 * parses each message into a MedicalScienceBean and branches on the type: it opens course screens,
 * shares, starts payment, logs out, saves an image and more. payOrder gets a signed order from the
 * server and passes it to the Alipay or WeChat SDK. A delivered PayResultEvent, a back press and
 * the return from the real-name screen each call back into the page's JavaScript. The fields
 * medicalBean and imageUrl carry data from the latest prompt to later dialog clicks and permission
 * callbacks.
 */
package education.comzechengeducation.web;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.wildma.idcardcamera.utils.PermissionUtils;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.R;
import education.comzechengeducation.alipay.AlipayUtil;
import education.comzechengeducation.alipay.PayResultEvent;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.mine.MedicalScienceBean;
import education.comzechengeducation.bean.order.OrderDetailBean;
import education.comzechengeducation.bean.order.TackOrderBean;
import education.comzechengeducation.event.EventClose;
import education.comzechengeducation.home.AllCourseActivity;
import education.comzechengeducation.home.CourseDetailActivity;
import education.comzechengeducation.home.SystemClassActivity;
import education.comzechengeducation.login.LoginActivity;
import education.comzechengeducation.real.RealActivity;
import education.comzechengeducation.util.ActivityHelper;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.BottomBar;
import education.comzechengeducation.util.SavePhoto;
import education.comzechengeducation.util.ShareUtil;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.util.TipPermissionsUtil;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.dialog.BottomAlbumShareDialog;
import education.comzechengeducation.widget.dialog.CentreDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseOpenVipWebActivity extends BaseActivity {
    /**
     * After onCreate this is the same object as BaseApplication.payWebView. The activity borrows
     * it and never creates or destroys it.
     */
    private WebView webView;
    private LinearLayout contentLayout;
    /**
     * Created once in onCreate and shown again for each "event-share" message.
     */
    private BottomAlbumShareDialog shareDialog;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            webView.evaluateJavascript("window.getData()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {

                }
            });
        } else {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Back is handed to the page's window.routerBack(); super is called only when that call is
        // missing or fails. Otherwise the activity only closes when the page answers with an
        // "event-back" message.
        webView.evaluateJavascript("(function(){try{window.routerBack();return true;}catch(e){return false;}})()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                // evaluateJavascript returns the script result as JSON, so a successful
                // routerBack() gives the string "true". A null, "false" or any other value falls
                // back to the normal back handling.
                if (!"true".equals(value)) {
                    CourseOpenVipWebActivity.super.onBackPressed();
                }
            }
        });
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_open_web);
        StatusBarUtils.setFullScreenStatusBar(this);
        ActivityHelper.attach(this);
        contentLayout = findViewById(R.id.mLinearLayout);
        TitleView titleView = findViewById(R.id.titleView);
        // The title bar stays hidden even though onJsPrompt keeps calling setTitle on it.
        titleView.setVisibility(View.GONE);
        // A View that still has a parent cannot be added elsewhere, so the WebView must be
        // detached before addView. removeAllViews clears every child of the old parent, not only
        // the WebView.
        if (BaseApplication.payWebView.getParent() != null) {
            ViewGroup parent = (ViewGroup) BaseApplication.payWebView.getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
        }
        webView = BaseApplication.payWebView;

        contentLayout.addView(webView);
        // The dialog is built before the chrome client is installed so the share branch can use
        // it.
        shareDialog = new BottomAlbumShareDialog(this);
        BottomBar.setup(this);
        // This client stays installed on the shared WebView until the activity is destroyed. It
        // replaces whatever client was set before.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                return true;
            }

            // The page calls prompt() with a JSON string. Every prompt is confirmed and returns
            // true whatever its type, so WebView never shows its own prompt dialog.
            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                // -----------H5传过来的参数在message里，进行路由判断-----------
                titleView.setTitle(webView.getTitle());
                try {
                    // Malformed JSON leaves medicalBean null. No branch then matches, but the
                    // prompt is still confirmed below.
                    medicalBean = ApiRequestListener.mGson.fromJson(message, MedicalScienceBean.class);
                } catch (RuntimeException e) {
                    medicalBean = null;
                }
                // The type is compared exactly and case-sensitively, and a type that no branch
                // knows does nothing. The null checks are repeated in every branch.
                if (medicalBean != null && medicalBean.getType() != null && medicalBean.getType().equals("app-pay-course")) {
                    // Only goodsType 1, 2 and 11 open a screen; any other value is ignored. For
                    // example, {"type":"app-pay-course","goodsType":2,...} opens
                    // SystemClassActivity with goodsId.
                    if (medicalBean.getGoodsType() == 1) {
                        CourseDetailActivity.start(CourseOpenVipWebActivity.this, medicalBean.getGoodsId());
                    } else if (medicalBean.getGoodsType() == 2) {
                        SystemClassActivity.start(CourseOpenVipWebActivity.this, medicalBean.getGoodsId());
                    } else if (medicalBean.getGoodsType() == 11) {
                        OfflineWebActivity.start(CourseOpenVipWebActivity.this, 0, medicalBean.getGoodsId());
                    }
                } else if (medicalBean != null && medicalBean.getType() != null && medicalBean.getType().equals("app-pay-more-course")) {
                    AllCourseActivity.startWithVipFilter(CourseOpenVipWebActivity.this, medicalBean.getFindClassLabelCode(),
                            medicalBean.getSubject(), medicalBean.getVideoVipFrancoCourseBoolParamName(),
                            medicalBean.getVideoVipFrancoCheckBoxParamName());
                } else if (medicalBean != null && medicalBean.getType() != null && medicalBean.getType().equals("event-share")) {
                    // When the check passes, the dialog opens at once. Otherwise a tip is shown
                    // and a request is made with code 1002. onRequestPermissionsResult only runs a
                    // follow-up action for 1001, so the dialog does not open after a grant.
                    if (PermissionUtils.checkPermissionFirst(CourseOpenVipWebActivity.this, 1002, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})) {
                        shareDialog.show();
                    } else {
                        TipPermissionsUtil.showPermissionTip(CourseOpenVipWebActivity.this, "存储权限使用说明", "用于分享、拍照、图片保存等场景");
                    }
                } else if (medicalBean != null && medicalBean.getType() != null && medicalBean.getType().equals("event-back")) {
                    // Sets RESULT_OK with an empty intent so that callers who used launchForResult
                    // see success. The activity is then finished through ActivityManagerUtil.
                    Intent intent = new Intent();
                    CourseOpenVipWebActivity.this.setResult(RESULT_OK, intent);
                    ActivityManagerUtil.getInstance().finishActivity(CourseOpenVipWebActivity.this);
                } else if (medicalBean != null && medicalBean.getType() != null && medicalBean.getType().equals("app-pay-submit")) {
                    // Only the exact string "aliPay" takes the Alipay path. Any other payType
                    // value goes to WeChat.
                    payOrder(medicalBean.getTradeId(), medicalBean.getPayType().equals("aliPay"));
                } else if (medicalBean != null && medicalBean.getType() != null && medicalBean.getType().equals("offline-login")) {
                    // The payment page is reloaded with an empty access_token before the logout
                    // screen opens.
                    webView.loadUrl("https://www.courses.example/" + ("h5/app-pay.html?is_mobile=1&access_token="));
                    LoginActivity.logoutAndOpen(CourseOpenVipWebActivity.this);
                } else if (medicalBean != null && medicalBean.getType() != null && medicalBean.getType().equals("event-navbar-color")) {
                    // Only the exact color "white" passes true; any other color passes false.
                    BottomBar.setWhite(CourseOpenVipWebActivity.this, medicalBean.getColor().equals("white"));
                } else if (medicalBean != null && medicalBean.getType() != null && medicalBean.getType().equals("event-service")) {
                    // The link opens only if some app can handle it. This avoids
                    // ActivityNotFoundException when nothing resolves the intent.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://work.weixin.qq.com/ca/YOUR_CONTACT_ID"));
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                } else if (medicalBean != null && medicalBean.getType() != null && medicalBean.getType().equals("event-real-name-auth")) {
                    // Code 1000 matches the check in onActivityResult.
                    RealActivity.startForResult(CourseOpenVipWebActivity.this, 1000);
                } else if (medicalBean != null && medicalBean.getType() != null && medicalBean.getType().equals("event-long-press")) {
                    // Kept in a field because the confirm click and the permission callback run
                    // later. A second long-press before confirming replaces the URL.
                    imageUrl = medicalBean.getUrl();
                    CentreDialog dialog = new CentreDialog(CourseOpenVipWebActivity.this);
                    dialog.show();
                    dialog.setData("取消", "保存", "是否保存二维码？", "");
                    dialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
                        @Override
                        public void onConfirmClick() {
                            // Request code 1001 lets onRequestPermissionsResult download imageUrl
                            // after the user grants access.
                            if (PermissionUtils.checkPermissionFirst(CourseOpenVipWebActivity.this, 1001, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})) {
                                SavePhoto.downloadToGallery(imageUrl, "图片已保存～");
                            } else {
                                TipPermissionsUtil.showPermissionTip(CourseOpenVipWebActivity.this, "存储权限使用说明", "用于分享、拍照、图片保存等场景");
                            }
                        }

                        @Override
                        public void onCancelClick() {

                        }
                    });
                } else if (medicalBean != null && medicalBean.getType() != null && medicalBean.getType().equals("event-init-complete")) {
                    // The 500 ms timer at the end of onCreate posts the same event.
                    EventBus.getDefault().post(new EventClose());
                }
                result.confirm();
                return true;
            }
        });
        // Every share sends the same fixed page link, title and app icon, whatever the page is
        // showing.
        shareDialog.OnShareClickListener(new BottomAlbumShareDialog.OnShareClickListener() {
            @Override
            public void onShareClick(SHARE_MEDIA share_media) {
                new ShareAction(CourseOpenVipWebActivity.this)
                        .setPlatform(share_media)
                        .withMedia(new UMWeb("https://www0.courses.example/h5/app-pay.html", "畅学会员", "系统培养临床思维 开启职业晋升道路", new UMImage(CourseOpenVipWebActivity.this, R.mipmap.icon)))
                        .setCallback(ShareUtil.shareListener)
                        .share();
            }
        });
        // EventClose is posted 500 ms after onCreate whatever state the page is in, so subscribers
        // get it even if the page never sends "event-init-complete".
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new EventClose());
            }
        }, 500);
    }

    /**
     * The latest parsed prompt, which the chrome client overwrites on each message.
     */
    private MedicalScienceBean medicalBean;
    private String imageUrl;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A newer instance that took the shared WebView keeps its own client.
        if (webView.getParent() == contentLayout) {
            webView.setWebChromeClient(null);
        }
        // This detaches the shared WebView so the next instance can add it. The WebView is not
        // destroyed because other screens use the same object.
        contentLayout.removeAllViews();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPayResult(PayResultEvent event) {
        if (event.code == 1) {
            webView.evaluateJavascript("window.getData(1)", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {

                }
            });

        } else {
            ToastUtil.showToast("支付失败");
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Dismisses the tip that was shown before the system permission request.
        TipPermissionsUtil.dismissPermissionTip();
        boolean isPermissionSucceed = true;
        // Example: results [GRANTED, DENIED] where the denied permission still allows a rationale
        // give isPermissionSucceed false and the "no storage" toast. With empty arrays the loop
        // does not run, and the success path is taken.
        for (int i = 0; i < permissions.length; i++) {
            // A denial with no rationale to show ends handling at once, so later entries are
            // not checked.
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                //已经禁止提示了
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    Toast.makeText(this, "请手动打开该应用需要的权限", Toast.LENGTH_SHORT).show();
                    return;
                }
                isPermissionSucceed = false;
            }
        }
        if (isPermissionSucceed) {
            // Only the save-image request (1001) acts on a grant. For other codes a grant does
            // nothing further.
            if (requestCode == 1001) {
                SavePhoto.downloadToGallery(imageUrl, "图片已保存～");
            }
        } else {
            ToastUtil.showToast("没有存储权限");
        }
    }

    /**
     * orderId is the tradeId sent by the page. Each branch asks the server for an order for the
     * chosen channel and gives the response to that channel's SDK.
     */
    private void payOrder(int orderId, boolean isAli) {
        if (isAli) {
            ApiRequest.getAlipayOrder(orderId, new ResponseCallback<TackOrderBean>() {
                @Override
                public void onResponse(TackOrderBean orderBean) {
                    //调起支付宝支付
                    AlipayUtil.pay(CourseOpenVipWebActivity.this, orderBean.getBody());
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });
        } else {
            ApiRequest.getWxPayOrder(orderId, new ResponseCallback<TackOrderBean>() {
                @Override
                public void onResponse(TackOrderBean orderBean) {
                    //调起微信支付
                    IWXAPI api = WXAPIFactory.createWXAPI(CourseOpenVipWebActivity.this, orderBean.getAppid());
                    // The app is registered with the appid from the server response, not a fixed
                    // one.
                    api.registerApp(orderBean.getAppid());
                    boolean isPaySupported = api.isWXAppInstalled();
                    // When WeChat is missing, the server order is cancelled and the user is told.
                    // The cancel result is not awaited.
                    if (!isPaySupported) {
                        ApiRequest.cancelOrder(orderId, new ResponseCallback<OrderDetailBean>() {
                            @Override
                            public void onResponse(OrderDetailBean response) {
                            }

                            @Override
                            public void onErrorResponse(VolleyError error) {
                            }
                        });
                        ToastUtil.showToast("未检测到微信，请先安装微信");
                        return;
                    }
                    PayReq payReq = new PayReq();
                    payReq.appId = orderBean.getAppid();
                    payReq.partnerId = orderBean.getPartnerid();
                    payReq.prepayId = orderBean.getPrepayid();
                    // packageValue is a fixed constant. Every other field is copied unchanged from
                    // the server response.
                    payReq.packageValue = "Sign=WXPay";
                    payReq.nonceStr = orderBean.getNoncestr();
                    payReq.timeStamp = orderBean.getTimestamp();
                    payReq.sign = orderBean.getSign();
                    // sendReq returns at once, and its result is not read here.
                    api.sendReq(payReq);
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });
        }
    }

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, CourseOpenVipWebActivity.class));
    }

    /**
     * Unlike launch, this lets the caller receive the RESULT_OK that the "event-back" message
     * sets.
     */
    public static void launchForResult(Activity activity, int request) {
        activity.startActivityForResult(new Intent(activity, CourseOpenVipWebActivity.class), request);
    }
}
