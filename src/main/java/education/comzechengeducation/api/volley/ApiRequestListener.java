/*
 * Turns Volley responses and errors into typed callbacks for a caller that subclasses this
 * listener with a concrete type argument. The constructor reads that type argument once.
 * handleResponse unwraps the reply envelope (meta plus data, decrypting data when meta says so)
 * and converts data with Gson into that type before calling onSuccess. handleError first calls the
 * two-argument onError, then reads the error body's meta and shows a toast, a dialog or a redirect
 * to login, chosen by status code, URL and message, calling the no-argument onError on most paths.
 * Replies from the photo-verification host use a separate envelope with code, data and result
 * fields.
 */
package education.comzechengeducation.api.volley;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.potterhsu.Pinger;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.BaseBean;
import education.comzechengeducation.bean.MetaBean;
import education.comzechengeducation.bean.mine.ZJZBaseBean;
import education.comzechengeducation.event.EventUpdate;
import education.comzechengeducation.event.ScoreEvent;
import education.comzechengeducation.login.LoginActivity;
import education.comzechengeducation.login.RefreshToken;
import education.comzechengeducation.main.MainActivity;
import education.comzechengeducation.mine.certificates.MyCameraActivity;
import education.comzechengeducation.question.mating.HomeWorkDetailActivity;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.AesUtils;
import education.comzechengeducation.util.StringUtil;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.widget.dialog.CentreDialog;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.EventBus;

public abstract class ApiRequestListener<T> {

    /**
     * Shared by every listener instance; Gson is thread-safe, so one instance can decode all
     * responses.
     */
    public static Gson mGson = new Gson();
    /**
     * The class that data is decoded into, fixed once in the constructor.
     */
    private final Class mTypeClass;
    protected ApiRequestListener() {
        // This only resolves T when the concrete subclass names it directly, as an anonymous new
        // ApiRequestListener<UserBean>(){} does, giving UserBean.class. If T is itself generic,
        // such as List<Foo>, the argument is a ParameterizedType and the cast to Class throws.
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            mTypeClass = (Class) ((ParameterizedType) type).getActualTypeArguments()[0];
        } else {
            // A subclass that extends the raw type gets String as its target type.
            mTypeClass = String.class;
        }
    }
    /**
     * Kept in a field so the unregistered-account dialog stays referenced; each such error
     * replaces it with a new dialog.
     */
    private CentreDialog mLogindialog;

    /**
     * handleResponse passes null here when the body or the envelope's data is missing.
     */
    public void onSuccess(@NonNull T t) {
    }

    /**
     * Called for business failures after any toast or dialog is shown; several branches of
     * handleError return without reaching it.
     */
    public void onError() {
    }

    /**
     * Called first for every failed request.
     */
    public void onError(@NonNull BaseRequest<T> request, Exception e) {
    }

    Pinger pinger=new Pinger();
    /**
     * 错误码请查看 com.android.volley.VolleyError
     *
     * @param volleyError
     */
    protected final void handleError(VolleyError volleyError, String url) {
        // Runs before the body is inspected, so it also fires for timeouts and connection
        // failures, where networkResponse is null.
        onError(new BaseRequest<T>(url), volleyError);
        String json;
        if (volleyError.networkResponse != null) {
            // Only statuses above 500 skip parsing: a 502 just posts EventUpdate, while a 500 or a
            // 404 is parsed as an envelope below.
            if (volleyError.networkResponse.statusCode > 500) {    // Server Error
                EventBus.getDefault().post(new EventUpdate());
            } else {
                try {
                    // Without a default argument, Volley's parseCharset falls back to ISO-8859-1
                    // when Content-Type names no charset.
                    json = new String(volleyError.networkResponse.data, HttpHeaderParser.parseCharset(volleyError.networkResponse.headers));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    json = null;
                }
                if (json == null) {
                    return;
                }
                // An HTML error page is reduced to its title text, e.g. a body containing
                // <title>Bad Gateway</title> toasts "Bad Gateway".
                if (json.contains("html") && json.contains("<title>")){
                    ToastUtil.showToast(json.split("<title>")[1].split("</title>")[0]);
                    return;
                }
                try {
                    // A malformed body or a missing meta throws here and is swallowed by the final
                    // catch, so neither the toast nor onError() happens.
                    BaseBean bean = mGson.fromJson(json, BaseBean.class);
                    MetaBean meta = mGson.fromJson(bean.getMeta(), MetaBean.class);
                    // No error message means nothing to show, and onError() is skipped as well.
                    if (StringUtil.isNullOrEmpty(meta.getErrorMessages())) {
                        return;
                    }
                    if (volleyError.networkResponse.statusCode == 401) {//token需要刷新
                        // With a stored login token, any 401 that carries an error message
                        // redirects to login, whatever the message says.
                        if (!TextUtils.isEmpty(AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mIsLoginToken,""))){
                            RefreshToken.redirectToLogin();
                        }else {
                            // Without a stored token, only the "Unauthorized" friendly message
                            // redirects; otherwise the error message picks between the
                            // registration dialog and a toast.
                            if (meta.getFriendlyMsg().equals("Unauthorized")){
                                RefreshToken.redirectToLogin();
                            }else {
                                if (meta.getErrorMessages().equals("用户不存在")||meta.getErrorMessages().equals("账户不存在")){
                                    // The dialog is attached to the current top activity;
                                    // confirming posts ScoreEvent(1) and closes every activity
                                    // except MainActivity and LoginActivity.
                                    mLogindialog = new CentreDialog(ActivityManagerUtil.getInstance().getTopActivity());
                                    mLogindialog.show();
                                    mLogindialog.setData("返回", "验证码登录", "该手机号尚未注册示例课堂账号", "请选择其他登录方式");
                                    mLogindialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
                                        @Override
                                        public void onConfirmClick() {
                                           EventBus.getDefault().post(new ScoreEvent(1));
                                            ActivityManagerUtil.getInstance().finishAllExceptPair(MainActivity.class,LoginActivity.class);
                                        }

                                        @Override
                                        public void onCancelClick() {

                                        }
                                    });
                                }else {
                                    ToastUtil.showToast(meta.getErrorMessages());
                                }
                                // None of the 401 paths call onError(); only this inner branch
                                // dismisses the shared loading indicator.
                                BaseActivity.dismissLoading();
                            }
                        }
                    } else if (url.contains("course-question-trade/take-order") || url.contains("course-question-trade/take-multi-goods-order")) {
                        // For the two order URLs, only this address message reaches onError();
                        // every other order error is toasted without it.
                        if (meta.getErrorMessages().equals("抱歉，您所选择的邮寄地址暂不支持实物商品在线兑换，请联系客服解决")){
                            onError();
                            return;
                        }else {
                            ToastUtil.showToast(meta.getErrorMessages());
                        }
                    }else {
                        // The deadline dialog cannot be dismissed by back or outside touch; its
                        // cancel button closes every HomeWorkDetailActivity. onError() below still
                        // runs immediately, before the user answers.
                        if (meta.getErrorMessages().equals("配套作业已截止")){
                            CentreDialog mDialog=new CentreDialog(ActivityManagerUtil.getInstance().getTopActivity());
                            mDialog.setCancelable(false);
                            mDialog.setCanceledOnTouchOutside(false);
                            mDialog.show();
                            mDialog.setCancelTypa(Typeface.defaultFromStyle(Typeface.BOLD));
                            mDialog.setData("确认","","超过截止时间，作业已为您自动提交","");
                            mDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
                                @Override
                                public void onConfirmClick() {
                                }
                                @Override
                                public void onCancelClick() {
                                    ActivityManagerUtil.getInstance().finishAllOfClass(HomeWorkDetailActivity.class);
                                }
                            });
                        }else {
                            ToastUtil.showToast(meta.getErrorMessages());
                        }
                        onError();
                    }
                } catch (Exception e) {
                    // Keeps any parsing or null failure from escaping the Volley error callback.
                    e.printStackTrace();
                }
            }
        } else {
            // No response at all, as with a timeout, is treated like a server error and only posts
            // EventUpdate.
            EventBus.getDefault().post(new EventUpdate());

        }
    }

    /**
     * MyVolley's success listener calls this with the reply's JSON text and the URL as the caller
     * gave it; the URL picks the envelope format.
     */
    protected final void handleResponse(@NonNull String response,@NonNull String url) {
        if (response == null) {
            onSuccess(null);
            return;
        }
        // Photo-verification replies are read with ZJZBaseBean, which has code, data and result in
        // place of meta.
        if (!TextUtils.isEmpty(url)&& url.contains("https://apicall.id-photo-verify.com")){
            ZJZBaseBean bean = mGson.fromJson(response, ZJZBaseBean.class);
            if (bean.getData()!=null){
                // A non-null data field wins over result and is decoded straight into the target
                // type.
                onSuccess((T) mGson.fromJson(bean.getData().toString(), mTypeClass));
            }else {
                if (bean.getCode()==200){
                    if (bean.getResult() instanceof JsonObject){
                        JsonObject obj=(JsonObject)bean.getResult();
                        Log.d("API",bean.getResult().toString());
                        if (mTypeClass.getSimpleName().equals(BaseBean.class.getSimpleName())) {
                            onSuccess((T) bean);
                        } else {
                            onSuccess((T) mGson.fromJson(bean.getResult().toString(), mTypeClass));
                        }

                    }else if (bean.getResult() instanceof JsonArray) {
                        Log.d("API",bean.getResult().toString());
                        List<T> objs = new ArrayList<>();
                        for (JsonElement arr : (JsonArray) bean.getResult()) {
                            T obj = (T) mGson.fromJson(arr, mTypeClass);
                            objs.add(obj);
                        }
                    }else {
                        // A result that is neither an object nor an array, like a non-200 code
                        // below, counts as a failed face detection. The flag makes the toast
                        // appear once per camera request and then resets it.
                        if (MyCameraActivity.requestInProgress){
                            MyCameraActivity.requestInProgress=false;
                            ToastUtil.showToast("未检测到人脸或检测到多张人脸");
                        }
                    }
                }else {
                    if (MyCameraActivity.requestInProgress){
                        MyCameraActivity.requestInProgress=false;
                        ToastUtil.showToast("未检测到人脸或检测到多张人脸");
                    }
                }
            }
        }else {
            // Regular envelope: meta carries retCode, the encryption flag and messages, while data
            // carries the payload.
            BaseBean bean = mGson.fromJson(response, BaseBean.class);
            // Gson returns null for an empty body instead of throwing.
            if (bean == null) {
                onSuccess(null);
            } else {
                // Log.d calls meta.toString(), so a reply without meta throws from here rather
                // than reaching onSuccess.
                MetaBean meta = mGson.fromJson(bean.getMeta(), MetaBean.class);
                Log.d("API_MATE",meta.toString());
                // Success is decided by retCode inside meta, not by the HTTP status.
                if (meta.getRetCode() == 200) {
                    // Stays empty when data is null; Gson decodes "" to null, so onSuccess then
                    // receives null.
                    String josn = "";
                    if (meta.isEncrypt()) {
                        try {
                            if (bean.getData() != null) {
                                // The text form of data is decrypted; if decryption throws,
                                // onError() runs and onSuccess is skipped.
                                josn = AesUtils.decrypt(bean.getData().toString());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            onError();
                            return;
                        }
                    } else {
                        if (bean.getData() != null) {
                            josn = bean.getData().toString();
                        }
                    }
                    Log.d("API", bean.getData() != null ? bean.getData().toString() : "");
                    // A caller asking for BaseBean gets the whole envelope, meta included, and
                    // data is neither decoded nor swapped for the decrypted text.
                    if (mTypeClass.getSimpleName().equals(BaseBean.class.getSimpleName())) {
                        onSuccess((T) bean);
                    } else {
                        onSuccess((T) mGson.fromJson(josn, mTypeClass));
                    }
                } else {
                    // Any non-200 retCode toasts the server's message.
                    ToastUtil.showToast(meta.getErrorMessages());
                    // As in handleError, order errors reach onError only for the address message.
                    if (!url.contains("course-question-trade/take-order") && !url.contains("course-question-trade/take-multi-goods-order")) {
                        onError();
                    }
                }
            }
        }
    }

}
