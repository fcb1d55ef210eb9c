// Stand-in for the live SDK's request runner (the SDK is not available): runs a retrofit call off the main thread and answers on the main thread.
package com.plv.foundationsdk.net;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PLVResponseExcutor {

    /**
     * A 2xx body goes to onSuccess, unless it is a JSON object whose "code" is not 200, which goes
     * to onFailure; an HTTP error or a failed call goes to onError. onFinish comes last.
     */
    public static void excuteResponseBodyData(Call<ResponseBody> call, final PLVrResponseCallback<String> callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String body = null;
                Throwable error = null;
                if (!response.isSuccessful()) {
                    error = new IOException("HTTP " + response.code());
                } else {
                    try {
                        body = response.body() == null ? "" : response.body().string();
                    } catch (IOException e) {
                        error = e;
                    }
                }
                deliver(handler, callback, body, error);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                deliver(handler, callback, null, t);
            }
        });
    }

    private static void deliver(Handler handler, final PLVrResponseCallback<String> callback, final String body, final Throwable error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    callback.onError(error);
                } else {
                    int code = 200;
                    String message = null;
                    try {
                        JSONObject json = new JSONObject(body);
                        code = json.optInt("code", 200);
                        message = json.optString("message", null);
                    } catch (JSONException e) {
                        // not a JSON object: passed on as it is
                    }
                    if (code == 200) {
                        callback.onSuccess(body);
                    } else {
                        callback.onFailure(new PLVResponseBean<>(code, message, body));
                    }
                }
                callback.onFinish();
            }
        });
    }
}
