// Stand-in for NetEase one-click login (com.netease.nis.quicklogin): the service is not available, so every request answers with its error callback.
package com.netease.nis.quicklogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

public class QuickLogin {

    private static final String NOT_AVAILABLE = "one-click login is not available";
    private static QuickLogin sInstance;

    private Context mContext;
    private String mBusinessId;
    private UnifyUiConfig mUnifyUiConfig;
    private boolean mPrivacyState;

    private QuickLogin() {
    }

    public static synchronized QuickLogin getInstance() {
        if (sInstance == null) {
            sInstance = new QuickLogin();
        }
        return sInstance;
    }

    public void init(Context context, String businessId) {
        mContext = context;
        mBusinessId = businessId;
    }

    public void setUnifyUiConfig(UnifyUiConfig config) {
        mUnifyUiConfig = config;
    }

    public UnifyUiConfig getUnifyUiConfig() {
        return mUnifyUiConfig;
    }

    /** The SIM's carrier for one-click login (1 telecom, 2 mobile, 3 unicom); 0, unknown, as the service is not available. */
    public int getOperatorType(Context context) {
        return 0;
    }

    /** No phone number can be fetched: answers onGetMobileNumberError on the main thread. */
    public void prefetchMobileNumber(final QuickLoginPreMobileListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onGetMobileNumberError("", NOT_AVAILABLE);
            }
        });
    }

    /** No login page is shown: answers onGetTokenError on the main thread. */
    public void onePass(final QuickLoginTokenListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onGetTokenError("", NOT_AVAILABLE);
            }
        });
    }

    /** Closes the SDK's login page; none is ever open. */
    public void quitActivity() {
    }

    public void setPrivacyState(boolean checked) {
        mPrivacyState = checked;
    }

    public boolean getPrivacyState() {
        return mPrivacyState;
    }
}
