/*
 * Shows a watermarked ID photo and takes payment for it by Alipay or WeChat Pay, then swaps in the
 * unwatermarked version. If the activity was opened with a trade id, the pay button goes straight
 * to startPayment. If not, it asks for storage and camera permissions first. After that,
 * downloadPhoto saves the image on a background thread, uploadPhoto registers it with
 * insertPhotoMapping, and submitOrder creates the order whose trade id startPayment pays. When a
 * successful PayResultEvent arrives, paid is set and the unwatermarked file is fetched, downloaded
 * and uploaded along the same path, and uploadPhoto then closes the photo screens instead of
 * ordering again.
 */
package education.comzechengeducation.mine.certificates;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wildma.idcardcamera.utils.PermissionUtils;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.alipay.AlipayUtil;
import education.comzechengeducation.alipay.PayResultEvent;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.mine.NotWatermarkBean;
import education.comzechengeducation.bean.mine.ZjzUploadBean;
import education.comzechengeducation.bean.order.OrderDetailBean;
import education.comzechengeducation.bean.order.OrderTradeId;
import education.comzechengeducation.bean.order.TackOrderBean;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.TipPermissionsUtil;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.widget.FastClickUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 支付页面
 */
public class PayCertificatesPhotoAvtivity extends BaseActivity {
    /**
     * Request code passed to PermissionUtils.checkPermissionFirst. onRequestPermissionsResult does not check it, so
     * every permission result on this page gets the same handling.
     */
    private final int requestCode = 18;   //请求码
    /**
     * Intent extra keys shared by the two launch methods and onCreate; only launchWithOrder writes
     * orderNumberKey and tradeIdKey.
     */
    private static String urlKey = "url";
    private static String orderNumberKey = "order_number";
    private static String tradeIdKey = "tradeId";
    private static String fileNameKey = "file_name";
    /**
     * Set only by a successful PayResultEvent; uploadPhoto reads it to decide between placing an
     * order and closing the flow.
     */
    private boolean paid=false;
    @BindView(R.id.iv_photo)
    ImageView mIvPhoto;
    @BindView(R.id.btn_pay)
    Button mBtnPay;
    @BindView(R.id.tv_order_number)
    TextView mTvOrderNumber;
    @BindView(R.id.mView)
    View mView;
    @BindView(R.id.rg_pay)
    RadioGroup mRgPay;
    /**
     * Starts as the watermarked address from the intent and is replaced by the name from
     * takeCutPic after payment; downloadPhoto reads it when its thread runs, not when it is
     * called.
     */
    private String photoUrl;
    private String fileName;
    /**
     * Zero means no order exists yet; launch never writes this extra, so getIntExtra's default of
     * 0 selects the download, upload and order path.
     */
    private int tradeId = 0;
    /**
     * Recomputed from the radio group on every pay click before any payment call reads it.
     */
    private boolean useAlipay = true;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_certificates_phone);
        ButterKnife.bind(this);
        photoUrl = getIntent().getStringExtra(urlKey);
        fileName=getIntent().getStringExtra(fileNameKey);
        tradeId = getIntent().getIntExtra(tradeIdKey, 0);
        GlideUtils.loadRoundedUrl(photoUrl, mIvPhoto, 4);
        // The order number row is shown only when launchWithOrder supplied one.
        if (getIntent().getStringExtra(orderNumberKey) != null) {
            mTvOrderNumber.setVisibility(View.VISIBLE);
            mView.setVisibility(View.VISIBLE);
            mTvOrderNumber.setText(getIntent().getStringExtra(orderNumberKey));
        }

        mBtnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is ignored whenever FastClickUtils.isFastClick returns false.
                if (!FastClickUtils.isFastClick()) {
                    return;
                }
                // Any checked id other than rb_alipay, including -1 when nothing is checked,
                // selects WeChat.
                if (mRgPay.getCheckedRadioButtonId() == R.id.rb_alipay) {
                    useAlipay = true;
                }else {
                    useAlipay = false;
                }
                // An existing order skips the download and upload and is paid directly.
                if (tradeId != 0) {
                    startPayment(tradeId);
                } else {//尚无订单：下载并上传照片后下单
                    // When the check returns false a tip is shown instead;
                    // onRequestPermissionsResult later dismisses it and starts the download if
                    // nothing was refused.
                    if (PermissionUtils.checkPermissionFirst(PayCertificatesPhotoAvtivity.this, requestCode, new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA})
                    ) {
                        downloadPhoto(tradeId);
                    } else {
                        TipPermissionsUtil.showPermissionTip(PayCertificatesPhotoAvtivity.this, "存储、拍照权限使用说明", "用于分享、拍照、图片保存等场景");
                    }
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPayResult(PayResultEvent event) {
        // Only resultCode 1 counts as success; every other value is reported as a failure and
        // leaves paid unchanged.
        if (event.resultCode == 1) {
            ToastUtil.showToast("支付成功");
            // paid must be true before the second upload finishes, or uploadPhoto would submit a
            // new order instead of closing the flow.
            paid=true;
            fetchNotWatermarkPhoto();
        } else {
            ToastUtil.showToast("支付失败");
        }
    }

    private void fetchNotWatermarkPhoto() {
        // fileName is the plain file name passed in at launch, not the watermarked address.
        ApiRequest.takeCutPic(fileName, new ApiRequestListener<NotWatermarkBean>() {
            @Override
            public void onSuccess(@NonNull NotWatermarkBean photosBean) {
                super.onSuccess(photosBean);
                // A null or empty name leaves photoUrl unchanged and starts no download, so the
                // page stays open.
                if (photosBean.getFile_name() != null && !TextUtils.isEmpty(photosBean.getFile_name())) {
                    photoUrl=photosBean.getFile_name();
                    // A name without "http" is appended to a fixed base address inside
                    // downloadPhoto.
                    downloadPhoto(tradeId);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        BuriedPointUtil.savePreviousPage("证件照-支付页", "", "支付页");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        TipPermissionsUtil.dismissPermissionTip();
        // Stays true unless some permission was denied while a rationale could still be shown; an
        // empty result array also leaves it true and starts the download.
        boolean bool = true;

        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                // A denial where no rationale can be shown returns at once with a toast and keeps
                // the page open. Example: camera denied with a rationale available sets bool to
                // false, and the page is finished.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    Toast.makeText(this, "请手动打开该应用需要的权限", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    bool = false;
                }
            }
        }
        if (bool) {
            Log.d("onRequestPermission", "onRequestPermissionsResult: 允许所有权限");
            downloadPhoto(tradeId);
        } else {
            Log.d("onRequestPermission", "onRequestPermissionsResult: 有权限不允许");
            ActivityManagerUtil.getInstance().finishCurrentActivity();
        }
    }


    /**
     * The parameter shadows the field, so callers decide which trade id is paid.
     */
    private void startPayment(int tradeId) {
        if(useAlipay){
            ApiRequest.getAlipayOrder(tradeId, new ResponseCallback<TackOrderBean>() {
                @Override
                public void onResponse(TackOrderBean tackOrderBean) {
                    // The server-built order string in the body is handed unchanged to the Alipay
                    // helper.
                    AlipayUtil.pay(PayCertificatesPhotoAvtivity.this, tackOrderBean.getBody());
                }

                @Override
                public void onErrorResponse(VolleyError volleyError) {

                }
            });
        }else{
            ApiRequest.getWxPayOrder(tradeId, new ResponseCallback<TackOrderBean>() {
                @Override
                public void onResponse(TackOrderBean tackOrderBean) {
                    // The appid from the prepay response is used both to create the API object and
                    // to register the app.
                    IWXAPI wxAPI = WXAPIFactory.createWXAPI(PayCertificatesPhotoAvtivity.this, tackOrderBean.getAppid());
                    wxAPI.registerApp(tackOrderBean.getAppid());
                    // If WeChat is missing, the server order is cancelled and the user is told to
                    // install it; no payment request is sent.
                    if (!wxAPI.isWXAppInstalled()) {
                        ApiRequest.cancelOrder(tradeId, new ResponseCallback<OrderDetailBean>() {
                            @Override
                            public void onResponse(OrderDetailBean orderDetailBean) {
                            }

                            @Override
                            public void onErrorResponse(VolleyError volleyError) {
                            }
                        });
                        ToastUtil.showToast("未检测到微信，请先安装微信");
                        return;
                    }
                    // Every field except packageValue comes from the server's prepay response;
                    // "Sign=WXPay" is the fixed package value the WeChat app-payment SDK expects.
                    PayReq request = new PayReq();
                    request.appId = tackOrderBean.getAppid();
                    request.partnerId = tackOrderBean.getPartnerid();
                    request.prepayId = tackOrderBean.getPrepayid();
                    request.packageValue = "Sign=WXPay";
                    request.nonceStr = tackOrderBean.getNoncestr();
                    request.timeStamp = tackOrderBean.getTimestamp();
                    request.sign = tackOrderBean.getSign();
                    wxAPI.sendReq(request);
                }

                @Override
                public void onErrorResponse(VolleyError volleyError) {

                }
            });
        }

    }
    private void downloadPhoto(final int tradeId) {
        // The folder is inside the app's private files directory and is created only when missing.
        final String dirPath = getFilesDir().getPath() + "/示例课堂/";
        if (!new File(dirPath).exists()) {
            new File(dirPath).mkdirs();//创建文件夹
        }
        new Thread() {
            @Override
            public void run() {
                HttpClient httpClient = new DefaultHttpClient();
                // photoUrl is used unchanged if it contains "http" anywhere; otherwise it is
                // treated as a file name on the fixed base address.
                HttpGet request = new HttpGet(photoUrl.contains("http") ? photoUrl : "https://apicall.id-photo-verify.com/api/take_pic_wm/" + photoUrl);
                try {
                    HttpResponse httpResponse = httpClient.execute(request);
                    InputStream inputStream = httpResponse.getEntity().getContent();
                    File dest = null;
                    FileOutputStream fos = null;
                    if (inputStream != null) {
                        // The name comes from the current time in milliseconds, so each download
                        // writes a new file and earlier files stay in place.
                        dest = new File(dirPath, System.currentTimeMillis() + ".jpg");
                        fos = new FileOutputStream(dest);
                        int len;
                        byte[] buffer = new byte[1024];
                        // Copies in 1024-byte chunks until read returns -1 at end of stream.
                        while ((len = inputStream.read(buffer)) != -1) {
                            fos.write(buffer, 0, len);
                        }
                    }
                    fos.flush();
                    if (fos != null) {
                        fos.close();
                    }
                    // The upload starts from this background thread once the file is fully
                    // written.
                    uploadPhoto(dest.getPath(), tradeId);
                } catch (ClientProtocolException e) {
                    e.printStackTrace();
                    BaseActivity.dismissLoading();
                } catch (IOException e) {
                    e.printStackTrace();
                    BaseActivity.dismissLoading();
                }
            }
        }.start();
    }

    private void uploadPhoto(String path, int tradeId) {
        // tradeId is 0 on the first pass before any order exists; after payment it is the trade id
        // stored by the order callback.
        ApiRequest.insertPhotoMapping(path,tradeId, new ApiRequestListener<ZjzUploadBean>() {
            @Override
            public void onSuccess(@NonNull ZjzUploadBean zjzUploadBean) {
                super.onSuccess(zjzUploadBean);
                // The paid branch is the second pass, run after payment with the unwatermarked
                // photo.
                if(paid){
                    //关闭页面
                    if(ActivityManagerUtil.isActivityExist(PreviewActivity.class)){
                        ActivityManagerUtil.getInstance().finishActivity(PreviewActivity.class);
                    }
                    if(ActivityManagerUtil.isActivityExist(MyCameraActivity.class)){
                        ActivityManagerUtil.getInstance().finishActivity(MyCameraActivity.class);
                    }
                    if(ActivityManagerUtil.isActivityExist(MyCertificatesPhotoOrderActivity.class)){
                        // If the order list is already open, this page is finished through the
                        // manager so the user lands back on it.
                        ActivityManagerUtil.getInstance().finishActivity(PayCertificatesPhotoAvtivity.class);
                    }
                    // With no order list open, a new one is started before this page finishes.
                    if(!ActivityManagerUtil.isActivityExist(MyCertificatesPhotoOrderActivity.class)){
                        MyCertificatesPhotoOrderActivity.start(PayCertificatesPhotoAvtivity.this);
                    }
                    ActivityManagerUtil.getInstance().finishCurrentActivity();
                }else{
                    //正常流程下单
                    ApiRequest.submitOrder("", fileName, "", 0, String.valueOf(zjzUploadBean.getPhotoMapping().getId()), 6,"1", new ApiRequestListener<OrderTradeId>() {
                        @Override
                        public void onSuccess(@NonNull OrderTradeId orderTradeId) {
                            super.onSuccess(orderTradeId);
                            // Storing the id makes later pay clicks call startPayment directly,
                            // and gives the post-payment upload the same trade id.
                            PayCertificatesPhotoAvtivity.this.tradeId=orderTradeId.getTradeId();
                            startPayment(orderTradeId.getTradeId());
                        }
                    });
                }

            }
        });
    }

    /**
     * Opens the page without an order: there is no tradeId extra and no order number row.
     */
    public static void launch(Activity activity, String url,String fileName) {
        Intent intent = new Intent(activity, PayCertificatesPhotoAvtivity.class);
        intent.putExtra(urlKey, url);
        intent.putExtra(fileNameKey, fileName);
        activity.startActivity(intent);
    }

    /**
     * Opens the page for an existing order, so the pay button skips the download, upload and order
     * steps.
     */
    public static void launchWithOrder(Activity activity, String url,String fileName, String orderNumber, int tradeId) {
        Intent intent = new Intent(activity, PayCertificatesPhotoAvtivity.class);
        intent.putExtra(urlKey, url);
        intent.putExtra(orderNumberKey, orderNumber);
        intent.putExtra(tradeIdKey, tradeId);
        intent.putExtra(fileNameKey, fileName);
        activity.startActivity(intent);
    }
}
