package education.comzechengeducation.login;

import android.app.Activity;

import com.android.volley.VolleyError;

import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.home.MedalInfoBean;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.widget.dialog.SeeMedalDialog;

import net.nashlegend.anypref.AnyPref;

/**
 * Describe: token 失效（HTTP 401）时清除登录信息并打开登录页；查看用户勋章
 */
public class RefreshToken {

    public static void redirectToLogin() {
        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mIsLoginToken, "").apply();
        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mRefresh_token, "").apply();
        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mIsLogin, false).apply();
        LoginActivity.logoutAndOpen(ActivityManagerUtil.getInstance().getTopActivity());
    }

    /**
     * 弹窗显示该用户佩戴的勋章
     */
    public static void showMedal(final Activity activity, int userId) {
        ApiRequest.getOtherMedalInfo(userId, new ResponseCallback<MedalInfoBean>() {
            @Override
            public void onResponse(MedalInfoBean response) {
                if (response == null || activity.isFinishing()) {
                    return;
                }
                SeeMedalDialog dialog = new SeeMedalDialog(activity);
                dialog.show();
                dialog.setData(response);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
    }
}
