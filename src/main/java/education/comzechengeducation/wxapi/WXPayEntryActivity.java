/*
 * Receives WeChat payment results. Intents from onCreate and onNewIntent go to the WeChat API,
 * which reports the outcome to onResp. Success is posted as PayResultEvent(1) and a general error
 * as PayResultEvent(2). Cancellation, denied authorization and send failure only show a toast,
 * other codes are ignored, and onReq does nothing.
 */
package education.comzechengeducation.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import education.comzechengeducation.alipay.PayResultEvent;
import education.comzechengeducation.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = WXPayEntryActivity.class.getSimpleName();

    private IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        try {
            // Finishes only when handleIntent returns true; an exception while handling is printed
            // and leaves the activity open.
            if (wxApi.handleIntent(getIntent(), this)) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes the new intent the one getIntent returns from now on, before it is handled.
        this.setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(final BaseResp baseResp) {
        // Logged for every response type, before any filtering.
        Log.d(TAG, "onPayFinish, errCode = " + baseResp.errCode);

        // Only payment responses are acted on.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    EventBus.getDefault().post(new PayResultEvent(1));
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtil.showToast("取消支付");
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    ToastUtil.showToast("微信授权失败");
                    break;
                case BaseResp.ErrCode.ERR_SENT_FAILED:
                    ToastUtil.showToast("连接失败");
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    // A general error gets no toast here; any message for it is left to whoever
                    // subscribes to PayResultEvent.
                    EventBus.getDefault().post(new PayResultEvent(2));
                    break;
                default:
                    break;
            }
        }
    }
}
