/*
 * Receives callbacks from the WeChat app. onCreate and onNewIntent pass incoming intents to the
 * WeChat API, which calls onReq for messages opened from WeChat and onResp for results. A
 * successful authorization starts a TokenFetchTask when the stored login flag is false; otherwise
 * it posts the auth code in a TitleIndexEvent. Cancellation, denial and other errors only show a
 * toast. Activity results are forwarded to UMShareAPI.
 */
package education.comzechengeducation.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;

import education.comzechengeducation.WXBaseActivity;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.event.TitleIndexEvent;
import education.comzechengeducation.login.WelcomeActivity;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.ToastUtil;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends WXBaseActivity implements
        IWXAPIEventHandler {

    /**
     * Created in onCreate; onNewIntent relies on it already being set.
     */
    private IWXAPI wxApi;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        try {
            // The activity closes itself only when handleIntent returns true. An exception thrown
            // while handling the intent is printed and leaves the activity open.
            if (wxApi.handleIntent(getIntent(), this)) {
                ActivityManagerUtil.getInstance().finishActivity(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is not called here, so getIntent still returns the launch intent.
        wxApi.handleIntent(intent, this);
    }

    /**
     * 微信发送的请求将回调到onReq方法
     * 微信处理应用消息
     */
    @Override
    public void onReq(BaseReq baseReq) {
        // Checks both the command type and the class before the cast, so other request types are
        // ignored.
        if (baseReq.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX
                && baseReq instanceof ShowMessageFromWX.Req) {
            WXMediaMessage wxMsg = ((ShowMessageFromWX.Req) baseReq).message;
            Intent intent = new Intent(this, WelcomeActivity.class);
            // The message's ext field is passed on under the key extInfo for WelcomeActivity to
            // read.
            intent.putExtra("extInfo", wxMsg.messageExt);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.d("WXEntryActivity", "onPayFinish, errCode = " + baseResp.errCode);
        // Only authorization responses are handled; payment and other response types fall through
        // untouched.
        if (wxApi != null && baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            SendAuth.Resp resp = (SendAuth.Resp) baseResp;
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false)) {
                        // Posting to a Handler runs the login request after the current callback
                        // returns. The Handler is bound to this thread's looper, which is the main
                        // thread for activity callbacks.
                        new Handler().post(new TokenFetchTask(this, resp));
                    } else {
                        // The user is already logged in, so no login request is made; the auth
                        // code goes to whichever subscriber handles TitleIndexEvent.
                        EventBus.getDefault().post(new TitleIndexEvent(resp.code, 0));
                    }
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtil.showToast("取消微信授权登陆");
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    ToastUtil.showToast("拒绝微信授权登陆");
                    break;
                default:
                    ToastUtil.showToast("微信授权登陆失败");
                    break;
            }
        }
    }
}
