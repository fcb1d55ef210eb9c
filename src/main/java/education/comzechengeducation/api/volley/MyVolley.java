/*
 * Builds Volley requests against the API host, signs their headers and queues them on one lazily
 * created, process-wide RequestQueue. requestWithListener and requestWithBody send a JSON body and
 * route the reply to an ApiRequestListener's handleResponse or handleError. request sends form
 * parameters through a DecryptingGsonRequest to a ResponseCallback. Each method raises
 * pendingRequests when it queues a request, and each success or error callback lowers it again,
 * posts EventClose unless MainActivity is on top, and in most cases dismisses the shared loading
 * indicator.
 */
package education.comzechengeducation.api.volley;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.JsonRequest;
import com.android.volley.toolbox.Volley;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.event.EventClose;
import education.comzechengeducation.question.question.AskQuestionActivity;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.SignUtil;
import education.comzechengeducation.util.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MyVolley {

    /**
     * Created from the application context by the first request and then reused by every request.
     */
    private static RequestQueue requestQueue;
    /**
     * Requests queued but not yet answered: raised just before each add, lowered at the start of
     * the JSON callbacks and after the caller's callback in request().
     */
    public static int pendingRequests;

    private MyVolley() {
    }

    /**
     * 用于网络请求的快捷方式
     * 按需创建 RequestQueue，并添加请求至请求队列
     */
    @Nullable
    public static <T> JsonRequest requestWithListener(int method, String url, @Nullable Map<String, String> params, ApiRequestListener<T> listener) {
        JSONObject body = null;
        // Null params send the empty object {}, so a body is always present.
        body = params == null ? new JSONObject() : new JSONObject(params);
        Log.d("API", "body==>" + body.toString());
        JsonRequest request = buildJsonRequest(method, url, body, listener);
        //一些预先操作
        if (requestQueue == null) {
            initRequestQueue(BaseApplication.getAppInstance());
        }
        ++pendingRequests;
        requestQueue.add(request);
        // A 20000 ms timeout with zero retries means a slow request fails once and is never
        // resent; the policy is set after the request has already been queued.
        RetryPolicy policy = new DefaultRetryPolicy(
                20000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        request.setRetryPolicy(policy);

        return request;
    }
    @Nullable
    public static <T> JsonRequest requestWithBody(int method, String url, @Nullable Map<String, Object> params, String body, ApiRequestListener<T> listener) {
        JSONObject jsonObject=null;
        if (params==null){
            // Without params, the raw body string is parsed; if it cannot be parsed, {} is sent
            // instead.
            jsonObject=parseJsonObject(body);
            if (jsonObject==null){
                jsonObject=new JSONObject();
            }
        }else {
            // When params are given, the body string is ignored entirely.
            jsonObject=new JSONObject(params);
        }
        Log.d("API", "body==>" + jsonObject.toString());
        JsonRequest request = buildJsonRequest(method, url, jsonObject, listener);
        //一些预先操作
        if (requestQueue == null) {
            initRequestQueue(BaseApplication.getAppInstance());
        }
        ++pendingRequests;
        requestQueue.add(request);
        RetryPolicy policy = new DefaultRetryPolicy(
                20000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        request.setRetryPolicy(policy);

        return request;
    }
    /**
     * Returns null instead of throwing when the text is not a JSON object.
     */
    public static JSONObject parseJsonObject(String jsonString){
        JSONObject jsonObject=null;
        try {
            jsonObject = new JSONObject(jsonString);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 构造 JSON 请求；证件照接口以外的地址加上服务器前缀
     */
    private static <T> JsonRequest buildJsonRequest(int method, final String url, @NonNull final JSONObject body, @Nullable final ApiRequestListener<T> listener) {

        // Photo-verification URLs are absolute and keep their own host unless the api.host system
        // property is set, in which case that value replaces their host as well. Every other URL
        // is a relative path appended to apiHost().
        JsonObjectRequest request = new JsonObjectRequest(method, url.contains("https://apicall.id-photo-verify.com")?url.replace("https://apicall.id-photo-verify.com/", System.getProperty("api.host", "https://apicall.id-photo-verify.com/")):apiHost() + url, body, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                --pendingRequests;
          // getTopActivity() must return an activity here; a null would throw before the listener
          // runs.
          if (!ActivityManagerUtil.getInstance().getTopActivity().toString().contains("MainActivity")){
              EventBus.getDefault().post(new EventClose());
          }
                // Passes the URL as the caller gave it, unprefixed, which is what handleResponse
                // and handleError compare their host and order paths against.
                if (listener != null) listener.handleResponse(response == null ? null : response.toString(),url);
                // Loading stays visible while AskQuestionActivity.loading is set and for
                // photo-verification calls; the error path below dismisses it in every case.
                if (!AskQuestionActivity.loading&&!url.contains(  "https://apicall.id-photo-verify.com")){
                    BaseActivity.dismissLoading();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                --pendingRequests;
                if (!ActivityManagerUtil.getInstance().getTopActivity().toString().contains("MainActivity")){
                    EventBus.getDefault().post(new EventClose());
                }
                if (listener != null) listener.handleError(error,url);
                BaseActivity.dismissLoading();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = null;
                try {
                    // Signs over the method, the unprefixed URL and the exact body text; a signing
                    // exception leaves the headers null.
                    headers = SignUtil.buildAuthHeaders(method, url, body.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return headers;
            }

            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                try {
                    // The charset falls back to UTF-8. An empty body yields a null JSONObject,
                    // which onResponse turns into a null string for handleResponse.
                    String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                    return Response.success(jsonString.length() > 0 ? new JSONObject(jsonString) : null, HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    // Parse failures go to the error listener as a ParseError, which has no
                    // networkResponse, so handleError just posts EventUpdate.
                    return Response.error(new ParseError(e));
                } catch (JSONException je) {
                    return Response.error(new ParseError(je));
                }
            }
        };
        return request;
    }

    public static <T> DecryptingGsonRequest<T> request(int method, String url, @Nullable Map<String, String> params, Class<T> clazz, final ResponseCallback<T> callback) {

        Log.d("api", url + (params == null ? "" : params.toString()));
        // SignUtil.appendSortedParams rewrites the URL with the params before apiHost() is
        // prefixed, while getHeaders still signs over the original url and params.
        final String signedUrl = SignUtil.appendSortedParams(url, params);
        DecryptingGsonRequest<T> request = new DecryptingGsonRequest<T>(BaseApplication.getAppInstance(), method, apiHost() + signedUrl, clazz, new Response.Listener<T>() {
            @Override
            public void onResponse(T t) {
                // Unlike the JSON path, the caller's callback runs before the counter, EventClose
                // and loading state are updated.
                callback.onResponse(t);
                --pendingRequests;
                if (!ActivityManagerUtil.getInstance().getTopActivity().toString().contains("MainActivity")){
                    EventBus.getDefault().post(new EventClose());
                }
                if (!AskQuestionActivity.loading)
                {
                    BaseActivity.dismissLoading();
                }
            }
        }, new ErrorHandler<T>(BaseApplication.getAppInstance()) {
            @Override
            public void onErrorResponse(VolleyError error) {
            --pendingRequests;
                if (!ActivityManagerUtil.getInstance().getTopActivity().toString().contains("MainActivity")){
                    EventBus.getDefault().post(new EventClose());
                }
            // A 401 from captcha generation shows only a fixed toast; neither ErrorHandler's
            // default handling nor the caller's onErrorResponse runs for it.
            if (url.contains("captcha/generateCaptcha")&&error.networkResponse!=null&&error.networkResponse.statusCode==401){
                ToastUtil.showToast("获取验证码失败");
            }else {
                super.onErrorResponse(error);
                callback.onErrorResponse(error);
            }
                BaseActivity.dismissLoading();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = null;
                try {
                    headers = SignUtil.buildSignedHeaders(method, url, params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return headers;
            }

            @Override
            protected Map<String, String> getParams() {
                // Hands the same params map to Volley, null included.
                return params;
            }
        };

        if (requestQueue == null) {
            initRequestQueue(BaseApplication.getAppInstance());
        }
        ++pendingRequests;
        requestQueue.add(request);

        return request;
    }


    /** 服务器地址，可由系统属性 api.host 指定 */
    public static String apiHost() {
        // The default ends with a slash, so callers pass paths without a leading one. The property
        // is read on every call, so changing it affects later requests.
        return System.getProperty("api.host", "https://api.app.example/");
    }

    /**
     * The request methods call this only when no queue exists, but it can also be called directly
     * to create the queue early.
     */
    public static void initRequestQueue(Context context) {
        requestQueue = Volley.newRequestQueue(context);
    }
}
