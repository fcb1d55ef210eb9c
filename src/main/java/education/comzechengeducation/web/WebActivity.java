/*
 * Hosts an H5 page in a WebView and adds native behavior around it: a title bar, a landscape
 * full-screen mode for one title, image picking for file inputs, and a purchase flow for a
 * question bank. Intercepting a buy URL in shouldOverrideUrlLoading checks login, then asks the
 * server about a conflicting unpaid order, then shows the pay dialog. The dialog's confirm stores
 * the payment method and contact details in fields that submitOrder and startPayment read later. A
 * PayResultEvent delivered on the main thread opens the success dialog. The static start methods
 * pack the intent extras that onCreate and the later callbacks read back.
 */
package education.comzechengeducation.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.google.gson.JsonSyntaxException;
import com.easefun.polyvsdk.util.PolyvScreenUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.alipay.AlipayUtil;
import education.comzechengeducation.alipay.PayResultEvent;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.mine.MedicalScienceBean;
import education.comzechengeducation.bean.order.OrderDetailBean;
import education.comzechengeducation.bean.order.OrderTradeId;
import education.comzechengeducation.bean.order.TackOrderBean;
import education.comzechengeducation.event.EventClose;
import education.comzechengeducation.login.LoginActivity;
import education.comzechengeducation.mine.order.CourseOrderDetailActivity;
import education.comzechengeducation.question.customized.CustomizedListActivity;
import education.comzechengeducation.question.starch.StarchListActivity;
import education.comzechengeducation.util.ActivityHelper;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.StringUtil;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.view.GlideEngine;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.dialog.BottomActionDialog;
import education.comzechengeducation.widget.dialog.CentreDialog;
import education.comzechengeducation.widget.dialog.EnrollStateDialog;
import education.comzechengeducation.widget.dialog.SelectPayDialog;

import java.util.ArrayList;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用原生做包装器的h5Activity
 */
public class WebActivity extends BaseActivity {

    /**
     * Taken from the layout in onCreate, used by back handling, and detached and destroyed in
     * onDestroy.
     */
    private WebView  webView;
    /**
     * Set once in onCreate to the title extra, or to an empty string when StringUtil.isNullOrEmpty
     * flags it. It is matched against fixed titles to choose page behavior and serves as the
     * fallback product name.
     */
    private String pageTitle;
    /**
     * Together with the next two fields, filled only by the pay dialog's confirm callback and sent
     * by submitOrder; they hold whatever the dialog last reported.
     */
    private String contactName;
    private String contactPhone;
    private String deliveryAddress;
    /**
     * Intent extra "type", 0 when absent; the value 3 changes the success dialog mode and which
     * list opens after payment.
     */
    private int pageType;
    /**
     * Chosen in the pay dialog; startPayment reads it to pick the Alipay or the WeChat request.
     */
    private boolean useAlipay;
    /**
     * A single dialog per activity, reused across buy attempts; onActivityResult pushes an edited
     * address into it.
     */
    private SelectPayDialog payDialog;
    /**
     * Replaced by onShowFileChooser on each chooser request; each cancel and result path below
     * answers it with one Uri or with null.
     */
    ValueCallback<Uri[]> filePathCallback;
    private static int DEFAULT_REQUEST_CODE =1000;

    /**
     * Reads the extras, configures the title bar and WebView, installs both clients, and only then
     * loads the url extra, so both clients are in place for the first load.
     */
    @SuppressLint({"SetJavaScriptEnabled", "SourceLockedOrientationActivity"})
    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ActivityHelper.setup(this);

        pageTitle = StringUtil.isNullOrEmpty(getIntent().getStringExtra("title")) ? "" : getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        // Defaults to 0 when the caller used start(), which puts no type extra.
        pageType = getIntent().getIntExtra("type",0);
        payDialog = new SelectPayDialog(this);
        TitleView titleView = (TitleView) findViewById(R.id.titleView);
        titleView.setTitle(pageTitle);
        webView = (WebView) findViewById(R.id.webview);
        // An exact match on this title hides the title bar, forces landscape, and hides the status
        // and navigation bars through PolyvScreenUtils. Both views get the same fixed background
        // color.
        if (pageTitle.equals("上机演练")){
            titleView.setVisibility(View.GONE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            PolyvScreenUtils.hideStatusBar(this);
            PolyvScreenUtils.hideNavigationBar(this);

            webView.setBackgroundColor(getResources().getColor(R.color.color2d6dae));
            titleView.setBackgroundColor(getResources().getColor(R.color.color2d6dae));
        }
        //设置软件支持js
        WebSettings settings = webView.getSettings();
        // Required because the page sends messages back through prompt() calls, which onJsPrompt
        // parses.
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        //访问数据库
        settings.setDatabaseEnabled(true);
        // 开启DOM storage API功能
        settings.setDomStorageEnabled(true);
        //设置是否支持缩放,默认true
        settings.setSupportZoom(true);
        //使用内置缩放机制,不显示屏幕缩放控件
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        //设置是否打开文本自适应屏幕
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        //加载完毕页面是全屏还是根据屏幕缩放比例调整全屏
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Appends " Zcapp" after the WebView's default user agent, keeping the default value in
        // front, so the page sees the combined string.
        String userAgent = webView.getSettings().getUserAgentString();
        webView.getSettings().setUserAgentString(userAgent + " Zcapp");

        webView.setWebViewClient(new WebViewClient(){
            @Override public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Posted after every finished page load; what reacts to it is decided by the
                // EventBus subscribers.
                EventBus.getDefault().post(new EventClose());
            }

            // Returning true stops the WebView from loading the URL; only the last branch hands
            // the URL back to the default behavior.
            @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //物流查询，没单号时关闭页面
                if (pageTitle.equals("物流查询") && !url.contains("&nu=")){
                    // The number check is a plain substring test, so "&nu=" anywhere in the URL
                    // counts as present even with an empty value after it.
                    ActivityManagerUtil.getInstance().finishTopActivity();
                    return true;
                }else if (url.contains("buy-custom-question/?id=")){ //拦截购买定制题库
                    // Acts only when splitting on "=" gives exactly two parts. For example
                    // ".../buy-custom-question/?id=12" splits into two, while "?id=12&from=x"
                    // gives three and is consumed with no action. Both cases return true, so the
                    // WebView never navigates to a buy URL.
                    if (url.split("=").length == 2){
                        // Login state is read from the AnyPref store; a logged-out user goes to
                        // LoginActivity.logoutAndOpen and no order check is made.
                        boolean  isLogin = AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false);
                        if (!isLogin) {
                            LoginActivity.logoutAndOpen(WebActivity.this);
                        }else {
                            //检查订单有无冲突
                            ApiRequest.checkoutMultiGoods(String.valueOf(getIntent().getIntExtra("id",0)),"5",
                                    new ApiRequestListener<OrderTradeId>() {
                                        // The conflict check sends the intent "id" extra (0 when
                                        // absent), not the id found in the intercepted URL. A
                                        // repeated trade type of 1 means an unpaid order already
                                        // exists.
                                        @Override public void onSuccess(@NonNull OrderTradeId orderTradeId) {
                                            super.onSuccess(orderTradeId);
                                            //当前型号订单有冲突，提示跳转到订单详情
                                            if (orderTradeId.getRepeatedTradeType() == 1){
                                                // The dialog is shown before setData fills it.
                                                // Confirm opens the detail of the existing order by
                                                // its repeated id, and cancel does nothing, so the
                                                // user stays on the page.
                                                CentreDialog dialog = new CentreDialog(WebActivity.this);
                                                dialog.show();
                                                dialog.setData("","查看","您有待支付的订单，请前往查看", "");
                                                dialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
                                                    @Override public void onConfirmClick() {
                                                        //跳转待支付订单详情
                                                        CourseOrderDetailActivity.start(WebActivity.this,orderTradeId.getRepeatedId(),1,false);
                                                    }

                                                    @Override public void onCancelClick() {
                                                    }
                                                });
                                            }else {
                                                // 支付款选择窗口
                                                payDialog.show();
                                                // The product name falls back to the page title when
                                                // there is no "name" extra. start() puts none, while
                                                // startWithPriceAndMail copies the title into it.
                                                payDialog.setData(getIntent().getStringExtra("buyMoney"),
                                                    getIntent().getStringExtra("mailPrice"),
                                                    getIntent().getStringExtra("name") == null ?
                                                        pageTitle :
                                                        getIntent().getStringExtra("name"),
                                                    getIntent().getBooleanExtra("isMail",false));
                                                payDialog.setOnButtonClickListener(
                                                    new SelectPayDialog.OnButtonClickListener() {
                                                        @Override
                                                        public void onConfirmClick(
                                                            boolean isUseAlipay,String name, String phone, String address) {
                                                            // Stored in fields before submitOrder runs because
                                                            // submitOrder, including its retries after a cancel,
                                                            // reads them from the fields rather than from
                                                            // parameters.
                                                            useAlipay = isUseAlipay;
                                                            contactName = name;
                                                            contactPhone = phone;
                                                            deliveryAddress = address;
                                                            submitOrder();
                                                        }
                                                    });
                                            }
                                        }
                                    });
                        }
                    }
                    return true;
                }else {
                    // Any URL that is neither the logistics case nor a buy URL follows the default
                    // WebViewClient handling.
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
        });

        webView.setWebChromeClient(new WebChromeClient(){
            // prompt() calls work as a message channel: the message is parsed as JSON into
            // MedicalScienceBean, and its type field chooses an action. The title bar is refreshed
            // from the page title on every prompt.
            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                titleView.setTitle(webView.getTitle());
                MedicalScienceBean bean;
                try {
                    // Malformed JSON leaves bean null; the prompt is still confirmed below.
                    bean = ApiRequestListener.mGson.fromJson(message, MedicalScienceBean.class);
                } catch (JsonSyntaxException e) {
                    bean = null;
                }
                // Only two type values act. "updateWechatMobile" finishes the top activity, and
                // "back" runs the same logic as the back key. Any other value, or a null type,
                // only confirms.
                if (bean != null && bean.getType() != null && bean.getType()
                    .equals("updateWechatMobile")) {  //重新绑定微信手机,注销此页
                    ActivityManagerUtil.getInstance().finishTopActivity();
                }else if (bean != null && bean.getType() != null && bean.getType()
                        .equals("back")) {  //回退
                    onBackPressed();
                }
                // Returning true after confirm tells the WebView the prompt was handled here, so
                // it shows no default prompt dialog.
                result.confirm();
                return true;
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // The WebView expects this callback to be answered once per chooser request, which
                // the picker flows below do.
                WebActivity.this.filePathCallback = filePathCallback;
                showImageSourceDialog();
                return true;
            }
        });
        webView.loadUrl(url);
    }

    /**
     * Offers the camera or the gallery. Cancel answers the stored callback with null, so the
     * page's file input receives no files.
     */
    private void showImageSourceDialog() {
        BottomActionDialog dialog = new BottomActionDialog(this);
        dialog.show();
        dialog.setData("拍照","选择图片");
        dialog.setOnActionClickListener(new BottomActionDialog.OnActionClickListener() {
            @Override public void onAction1Click() {
                openCamera();
            }

            @Override public void onAction2Click() {
                openGallery();
            }

            @Override public void onCancelClick() {
                filePathCallback.onReceiveValue(null);
            }
        });
    }

    /**
     * Captures one image with PictureSelector and hands its path to the page. An empty result list
     * and a cancel both answer null.
     */
    private void openCamera(){
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override public void onResult(ArrayList<LocalMedia> images) {
                        if (!images.isEmpty()){
                            // Only the first entry is used, and the string from getPath() is
                            // parsed into a Uri as it stands.
                            filePathCallback.onReceiveValue(new Uri[]{Uri.parse(images.get(0).getPath())});
                        }else {
                            filePathCallback.onReceiveValue(null);
                        }
                    }

                    @Override
                    public void onCancel() {
                        filePathCallback.onReceiveValue(null);
                    }
                });
    }

    /**
     * Same flow as openCamera but picks from the gallery, with GlideEngine set as the picker's
     * image engine.
     */
    private void openGallery(){
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.create())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override public void onResult(ArrayList<LocalMedia> images) {
                        if (!images.isEmpty()){
                            filePathCallback.onReceiveValue(new Uri[]{Uri.parse(images.get(0).getPath())});
                        }else {
                            filePathCallback.onReceiveValue(null);
                        }
                    }

                    @Override
                    public void onCancel() {
                        filePathCallback.onReceiveValue(null);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the address-editing request. Region and detail are joined with one space, e.g.
        // "Region" and "Street 5" become "Region Street 5".
        if (requestCode == 1001 && resultCode == RESULT_OK){
            //修改后的地址
            int id = data.getIntExtra("id", 0);
            String dress = data.getStringExtra("addressregion")
                + " " +
                data.getStringExtra("addressdetail");
            String name = data.getStringExtra("addressname");
            String addressphone = data.getStringExtra("addressphone");
            // Replaces the delivery id, address, name and phone held by the one pay dialog created
            // in onCreate, so an open purchase flow shows the edit.
            payDialog.setAddress(id,dress, name, addressphone);
        }
    }

    /**
     * 设置返回键操作
     */
    @Override
    public void onBackPressed() {
        // Steps back through WebView history first. Only when there is none does it finish the top
        // activity through ActivityManagerUtil. A "back" prompt message also lands here.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            ActivityManagerUtil.getInstance().finishTopActivity();
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Clears the cache and history, then detaches the WebView from its parent before
        // destroy(), so the view tree no longer holds it.
        webView.clearCache(true);
        webView.clearHistory();
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.destroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPayResult(PayResultEvent event) {
        // A resultCode of 1 counts as success; any other code only shows the failure toast.
        if (event.resultCode == 1){
            // The Handler is created on the main thread, where this subscriber runs, so the dialog
            // is shown after the current event dispatch returns.
            new Handler().post(new Runnable() {
                @Override public void run() {
                    EnrollStateDialog stateDialog = new EnrollStateDialog(WebActivity.this);
                    stateDialog.show();
                    // Uses mode 9 when pageType is 3 and 6 otherwise; for example, a start with
                    // type 3 gets 9.
                    stateDialog.setData(null,pageType == 3 ? 9 : 6);
                    stateDialog.setText("您已成功解锁" + pageTitle);
                    // Both buttons finish every WebActivity instance. The start button first opens
                    // StarchListActivity for pageType 3, or otherwise CustomizedListActivity with
                    // the product name, passing the intent "id" extra either way.
                    stateDialog.setOnSaveCodeClickListener(new EnrollStateDialog.setOnSaveCodeClickListener(){
                        @Override public void onSaveCodeItemClick(String code) {
                            //退出所有本界面
                            ActivityManagerUtil.getInstance().finishAllOfClass(WebActivity.class);
                        }

                        @Override public void onStartStartClick() {
                            if (pageType == 3){
                                StarchListActivity.start(WebActivity.this,getIntent().getIntExtra("id",0));
                            }else {
                                CustomizedListActivity.start(WebActivity.this,getIntent().getIntExtra("id",0),
                                    getIntent().getStringExtra("name") == null ?
                                        pageTitle :
                                        getIntent().getStringExtra("name"));
                            }
                            //退出所有本界面
                            ActivityManagerUtil.getInstance().finishAllOfClass(WebActivity.class);
                        }
                    });
                }
            });
        }else {
            ToastUtil.showToast("支付失败");
        }
    }

    /**
     * 有商品id时记录关键转化页埋点
     */
    @Override protected void onPause() {
        super.onPause();
        // Skipped when there is no "id" extra, as after start(). The page label is the fixed
        // prefix joined with the "name" extra.
        if (getIntent().getIntExtra("id",0) != 0)
            BuriedPointUtil.savePreviousPage("开通"+getIntent().getStringExtra("name"),"","关键转化页");
    }

    /**
     * Submits the order with the stored contact fields and the intent product id. A trade id other
     * than -1 starts payment. With -1, a repeated type of 1 shows the unpaid-order dialog, and any
     * other repeated type cancels that order and, if the cancel succeeds, calls submitOrder again.
     */
    private void submitOrder(){
        ApiRequest.submitOrder(deliveryAddress,contactName,contactPhone,
                0,
                String.valueOf(getIntent().getIntExtra("id",0)),
                5,
                "1", new ApiRequestListener<OrderTradeId>() {
                    @Override public void onSuccess(@NonNull OrderTradeId orderTradeId) {
                        // Payment is started before the purchase is reported, so the report goes
                        // out without waiting for the asynchronous payment request.
                        super.onSuccess(orderTradeId);
                        //返回订单id
                        if (orderTradeId.getTradeId() != -1){
                            //发起支付
                            startPayment(orderTradeId.getTradeId());
                            //埋点 - 发起支付
                            BuriedPointUtil.reportPurchase(String.valueOf(orderTradeId.getTradeId()),getIntent().getStringExtra("name") == null ? pageTitle : getIntent().getStringExtra("name"),getIntent().getStringExtra("buyMoney"),"定制题库");
                        }else {
                            //判断是否下单失败
                            if (orderTradeId.getRepeatedTradeType() == 1){
                                //不能提交订单，用户尚有未完成订单
                                CentreDialog dialog = new CentreDialog(WebActivity.this);
                                dialog.show();
                                dialog.setData("","查看","您有待支付的订单，请前往查看", "");
                                dialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
                                    @Override public void onConfirmClick() {
                                        //跳转待支付订单详情
                                        CourseOrderDetailActivity.start(WebActivity.this,orderTradeId.getRepeatedId(),1,false);
                                    }

                                    @Override public void onCancelClick() {
                                    }
                                });
                            }else {
                                //取消重复的订单
                                ApiRequest.cancelOrder(orderTradeId.getRepeatedId(),
                                        new ResponseCallback<OrderDetailBean>() {
                                            // The retry runs only after a successful cancel, and
                                            // the empty error handler stops the flow. Each retry
                                            // reads the same fields, so conflicts repeat
                                            // cancel-then-submit until the server returns a trade
                                            // id or type 1.
                                            @Override public void onResponse(OrderDetailBean response) {
                                                //重新提交
                                                submitOrder();
                                            }

                                            @Override public void onErrorResponse(VolleyError error) {
                                            }
                                        });
                            }
                        }
                    }
                });
    }

    /**
     * Fetches a payment order for the trade id from the server and passes it to the chosen SDK;
     * useAlipay must already have been set by the pay dialog.
     */
    private void startPayment(int orderId){
        if (useAlipay){
            ApiRequest.getAlipayOrder(orderId,
                    new ResponseCallback<TackOrderBean>() {
                        @Override public void onResponse(final TackOrderBean originModel) {
                            // The response body goes straight to AlipayUtil.pay along with this
                            // activity.
                            AlipayUtil.pay(WebActivity.this,originModel.getBody());
                        }

                        @Override public void onErrorResponse(VolleyError error) {
                        }
                    });
        }else {
            //支付
            ApiRequest.getWxPayOrder(orderId,
                    new ResponseCallback<TackOrderBean>() {
                        @Override public void onResponse(final TackOrderBean originModel) {
                            //向微信发起支付请求
                            IWXAPI wxapi = WXAPIFactory.createWXAPI(WebActivity.this,
                                    originModel.getAppid());
                            // The app is registered under the appid from the server response
                            // before the install check and before the request is sent.
                            wxapi.registerApp(originModel.getAppid());
                            if (!wxapi.isWXAppInstalled()){
                                // Without WeChat installed, the order just created is cancelled
                                // with both callbacks empty, and a toast asks the user to install
                                // WeChat.
                                ApiRequest.cancelOrder(orderId, new ResponseCallback<OrderDetailBean>() {
                                    @Override public void onResponse(OrderDetailBean response) {

                                    }

                                    @Override  public void onErrorResponse(VolleyError error) {

                                    }
                                });
                                ToastUtil.showToast("未检测到微信，请先安装微信");
                            }else {
                                PayReq request = new PayReq();
                                request.appId = originModel.getAppid();
                                request.partnerId = originModel.getPartnerid();
                                request.prepayId= originModel.getPrepayid();
                                // packageValue is a fixed constant; every other PayReq field,
                                // including the signature, is copied from the server response.
                                request.packageValue = "Sign=WXPay";
                                request.nonceStr= originModel.getNoncestr();
                                request.timeStamp= originModel.getTimestamp();
                                request.sign= originModel.getSign();
                                wxapi.sendReq(request);
                            }
                        }

                        @Override public void onErrorResponse(VolleyError error) {
                        }
                    });
        }
    }

    /**
     * Opens a plain page with only title and url set. pageType and the product id stay 0, onPause
     * records nothing, and a purchase would send id 0.
     */
    public static void start(Context context,String title,String url){
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("url",url);
        context.startActivity(intent);
    }

    /**
     * Puts the same extras as startWithNamedPrice, reusing the title as the product name.
     */
    public static void startWithPriceAndMail(Context context,String title,String url,
        String buyMoney,int id,int type,boolean hasEms,String mailPrice){
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("name",title);
        intent.putExtra("url",url);
        intent.putExtra("buyMoney",buyMoney);
        intent.putExtra("id",id);
        intent.putExtra("type",type);
        intent.putExtra("isMail",hasEms);
        intent.putExtra("mailPrice",mailPrice);
        context.startActivity(intent);
    }

    /**
     * @param title 页面标题
     * @param name 商品名称
     * @param buyMoney 支付价格
     * @param id 商品id
     * @param type 类型
     * @param hasEms 是否邮寄
     */
    public static void startWithNamedPrice(Context context,String title,String name,String url,
                                  String buyMoney,int id,int type,boolean hasEms,String mailPrice){
        // Sets every extra this class reads: id and type drive the order and success flows, while
        // buyMoney, mailPrice and isMail go to the pay dialog.
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("name",name);
        intent.putExtra("url",url);
        intent.putExtra("buyMoney",buyMoney);
        intent.putExtra("id",id);
        intent.putExtra("type",type);
        intent.putExtra("isMail",hasEms);
        intent.putExtra("mailPrice",mailPrice);
        context.startActivity(intent);
    }
}
