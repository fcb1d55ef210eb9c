/*
 * Shared Volley error listener that turns a failed request into feedback for the user. When the
 * error carries an HTTP response, it reads the body. Statuses above 500 only post an EventUpdate,
 * and HTML pages show their title as a toast. A 401 leads to the login flow or a toast, and other
 * error messages become toasts or an unregistered-account dialog. Errors without a response post
 * EventUpdate, except the empty-data error raised by DecryptingGsonRequest, which is ignored.
 */
package education.comzechengeducation.api.volley;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.potterhsu.Pinger;

import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.BaseBean;
import education.comzechengeducation.bean.MetaBean;
import education.comzechengeducation.event.EventUpdate;
import education.comzechengeducation.event.ScoreEvent;
import education.comzechengeducation.login.LoginActivity;
import education.comzechengeducation.login.RefreshToken;
import education.comzechengeducation.main.MainActivity;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.StringUtil;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.widget.dialog.CentreDialog;

import java.io.UnsupportedEncodingException;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe:  通用ErrorHandle
 */

public class ErrorHandler<T> implements Response.ErrorListener {

    private static Gson gson = new Gson();
    private Context context;
    private CentreDialog centreDialog;
    private CentreDialog unregisteredDialog;
    Pinger pinger = new Pinger();

    public ErrorHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        NetworkResponse networkResponse = error.networkResponse;
        if (networkResponse != null) {
            // The test is strictly greater than 500, so a 500 itself is parsed like any other
            // error body.
            if (networkResponse.statusCode > 500) {
                EventBus.getDefault().post(new EventUpdate());
                return;
            }
            String json = null;
            try {
                json = new String(error.networkResponse.data,
                        HttpHeaderParser.parseCharset(error.networkResponse.headers));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // An unsupported charset leaves json null, and the error is dropped without any
            // feedback.
            if (json == null) {
                return;
            }

            Log.d("请求", json);
            // 返回的是HTML页面时，显示其标题
            if (json.contains("html") && json.contains("<title>")) {
                // Shows the text between the first title tags; for example, <title>Bad
                // Gateway</title> shows Bad Gateway.
                ToastUtil.showToast(json.split("<title>")[1].split("</title>")[0]);
                return;
            }
            try {

                BaseBean baseBean = gson.fromJson(json, BaseBean.class);

                MetaBean metaBean = gson.fromJson(baseBean.getMeta(), MetaBean.class);


                if (networkResponse.statusCode == 401) {

                    // A non-empty stored login token sends any 401 to the login flow. Without a
                    // token, only a friendlyMsg of Unauthorized does; other 401s show the error
                    // message instead.
                    if (!TextUtils.isEmpty(AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mIsLoginToken, ""))){
                        RefreshToken.redirectToLogin();
                    }else {
                        if (metaBean.getFriendlyMsg().equals("Unauthorized")) {
                            RefreshToken.redirectToLogin();
                        } else {
                            ToastUtil.showToast(metaBean.getErrorMessages());
                        }
                    }

                } else {

                    if (metaBean.getErrorMessages() != null && !TextUtils.isEmpty(metaBean.getErrorMessages())) {
                        if (metaBean.getErrorMessages().equals("用户不存在") ||
                                metaBean.getErrorMessages().equals("账户不存在")) {

                            // A new dialog is built on the topmost activity each time, replacing
                            // the previous reference.
                            unregisteredDialog = new CentreDialog(
                                    ActivityManagerUtil.getInstance().getTopActivity()
                            );
                            unregisteredDialog.show();
                            unregisteredDialog.setData("返回",
                                    "验证码登录",
                                    "该手机号尚未注册示例平台账号",
                                    "请选择其他登录方式");
                            unregisteredDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
                                @Override
                                public void onConfirmClick() {

                                    // Confirming posts ScoreEvent(1) and asks ActivityManagerUtil
                                    // to finish activities except MainActivity and LoginActivity.
                                    EventBus.getDefault().post(new ScoreEvent(1));
                                    ActivityManagerUtil.getInstance().finishAllExceptPair(MainActivity.class, LoginActivity.class);

                                }

                                @Override
                                public void onCancelClick() {

                                }
                            });
                        } else {

                            if (!StringUtil.isNullOrEmpty(metaBean.getErrorMessages())) {

                                ToastUtil.showToast(metaBean.getErrorMessages());
                            } else {
                                ToastUtil.showToast("监测到网络波动");
                            }
                        }

                    }
                }
            }catch (Exception e){
                // Body parse failures, such as a non-JSON body or a missing meta, are only logged,
                // and the user sees nothing.
                e.printStackTrace();
            }
        }else {
            // Errors built from a message alone carry no response and land here. The empty-data
            // message from DecryptingGsonRequest produces no action; every other message posts
            // EventUpdate.
            if (error.getMessage()!= null && error.getMessage().equals("返回数据为空")){



            }else {
                EventBus.getDefault().post(new EventUpdate());
            }
        }
    }

}
