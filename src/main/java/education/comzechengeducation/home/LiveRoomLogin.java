/*
 * Logs the app into the live-streaming SDK with credentials that arrive encrypted and, on success,
 * opens the cloud class room for the channel. loginAndEnter first stores its arguments in static
 * fields, closes any floating player and replaces the login manager. It then decrypts the values
 * with RSAUtil and starts an asynchronous login whose callbacks read the stored activity. The
 * private helpers build the viewer's id code, display name and avatar URL from saved preferences.
 */
package education.comzechengeducation.home;

import android.app.Activity;
import android.text.TextUtils;

import com.easefun.polyv.livecloudclass.modules.chatroom.utils.ToastUtil;
import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfigFiller;
import com.easefun.polyv.livecommon.module.config.PLVLiveScene;
import com.easefun.polyv.livecommon.module.modules.player.floating.PLVFloatingPlayerManager;
import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult;
import com.plv.foundationsdk.log.PLVCommonLog;
import com.plv.livescenes.config.PLVLiveChannelType;
import com.plv.livescenes.feature.login.IPLVSceneLoginManager;
import com.plv.livescenes.feature.login.PLVLiveLoginResult;
import com.plv.livescenes.feature.login.PLVSceneLoginManager;

import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.SystemCourseDetailBean;
import education.comzechengeducation.util.RSAUtil;

import net.nashlegend.anypref.AnyPref;

public class LiveRoomLogin {

    /**
     * Overwritten by every call, so the callbacks of an earlier login that finish later show their
     * toasts on the activity from the latest call.
     */
    private static Activity activity;
    public static String channelId;
    public static String courseTitle;
    public static String courseCover;
    public static String liveTitle;
    public static String liveNotice;
    public static IPLVSceneLoginManager loginManager;
    public static SystemCourseDetailBean courseDetail;

    private static final String TAG = "PLVLoginActivity";
    public static void loginAndEnter(Activity activity, String encryptedAppKey, String encryptedAppId,
                                     String appId, String encryptedAppSecret,
                                     String channelId, String courseTitle, String couserCover,
                                     String liveTitle, String liveNotice,int sourceType) {
        LiveRoomLogin.activity = activity;
        LiveRoomLogin.channelId = channelId;
        LiveRoomLogin.courseTitle = courseTitle;
        LiveRoomLogin.courseCover = couserCover;
        LiveRoomLogin.liveTitle = liveTitle;
        LiveRoomLogin.liveNotice = liveNotice;


        loginManager = new PLVSceneLoginManager();
        PLVFloatingPlayerManager.getInstance().close();

        // A failure in any of the three decryptions lands in the catch, so no login is tried and
        // only a stack trace is printed.
        try {
            String username = RSAUtil.decrypt(encryptedAppId);
            String password = RSAUtil.decrypt(encryptedAppSecret);
            String appKey = RSAUtil.decrypt(encryptedAppKey);

            loginManager.loginLiveNew( password, username, appKey, appId,
                    new IPLVSceneLoginManager.OnLoginListener<PLVLiveLoginResult>() {
                        @Override
                        public void onLoginSuccess(PLVLiveLoginResult result) {
                            // The decrypted key and credentials are recorded for the channel
                            // config only after the login succeeds.
                            PLVLiveChannelConfigFiller.setupAccount(appKey, password, username);
                            PLVLiveChannelType channelTypeNew = result.getChannelTypeNew();
                            //判断频道类型
                            if (PLVLiveScene.isCloudClassSceneSupportType(channelTypeNew)) {//直播间类型为三分屏、纯视频频道类型：进入云课堂场景
                                PLVLaunchResult result1 = PLVLCCloudClassActivity.launchLive(LiveRoomLogin.activity, appId, channelTypeNew,
                                        getUserIdCode(), getLoginUsername(), getUserAvatarUrl(), liveNotice,sourceType);
                                // A failed launch is reported only by a toast of its error
                                // message.
                                if (!result1.isSuccess()) {
                                    ToastUtil.show(LiveRoomLogin.activity, result1.getErrorMessage());
                                }
                            } else {
                                ToastUtil.show(LiveRoomLogin.activity, "云课堂场景仅支持三分屏和纯视频频道类型");
                            }
                        }

                        @Override
                        public void onLoginFailed(String errorMsg, Throwable error) {
                            ToastUtil.show(LiveRoomLogin.activity, errorMsg);
                            PLVCommonLog.e(TAG, "loginLive onLoginFailed:" + error.getMessage());
                        }
                    });
        } catch (java.lang.Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends a fixed query suffix, with 96 for width and height, to the saved icon URL; with no
     * saved icon the result is the suffix alone.
     */
    private static String getUserAvatarUrl() {
        return AnyPref.getPrefs(AnyPrefConfig.sampleclean)
                .getString(AnyPrefConfig.mUserIcon, "") + "?imageView2/1/w/96/h/96";
    }

    /**
     * Copies the saved user id and puts ^ after every third character unless it is the last one:
     * 1234567 gives 123^456^7, 123456 gives 123^456, and an empty id gives an empty string.
     */
    private static String getUserIdCode() {
        String mUserId = AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mUserId, "");
        StringBuilder idCodeBuilder = new StringBuilder();
        for (int i = 1; i <= mUserId.length(); ++i) {
            if (0 == i % 3 && i != mUserId.length()) {
                idCodeBuilder.append(mUserId.charAt(i - 1) + "^");
            } else {
                idCodeBuilder.append(mUserId.charAt(i - 1));
            }
        }
        return idCodeBuilder.toString();
    }

    /**
     * Prefers the saved real name and falls back to the saved username when the real name is
     * empty, then adds an underscore and the id code; username abc with id 1234 gives abc_123^4.
     */
    private static String getLoginUsername() {
        return (TextUtils.isEmpty(AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mReallyName, ""))
                ? AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mUsername, "") :
                AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mReallyName, ""))
                + "_" + getUserIdCode();
    }
}
