// Stand-in for the live SDK's response callback (the SDK is not available).
package com.plv.foundationsdk.net;

import android.util.Log;

public abstract class PLVrResponseCallback<T> {
    private static final String TAG = "PLVrResponseCallback";

    public abstract void onSuccess(T result);

    public void onFailure(PLVResponseBean<T> responseBean) {
        Log.e(TAG, "failure: " + responseBean.getCode() + " " + responseBean.getMessage());
    }

    public void onError(Throwable e) {
        Log.e(TAG, "error", e);
    }

    public abstract void onFinish();
}
