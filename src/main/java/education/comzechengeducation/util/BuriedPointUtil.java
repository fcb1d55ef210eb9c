/*
 * Sends Umeng analytics events through MobclickAgent.onEventObject for registration, login,
 * sharing, page and course views, orders and payments. Each event map is built from arguments plus
 * the user id and membership flags read from the AnyPref "sampleclean" store. Page-related events
 * also carry a source page and location read from the "sample" store, which savePreviousPage
 * rewrites after each report; setPendingPage can decide what it writes next. Timing lives in
 * static fields: markPageStart must run before reportPageView or reportCourseView, or the duration
 * stays 0 and the event is dropped. startSession followed by endSessionAndUpload sends a study
 * duration to the server through ApiRequest.addStudyStats.
 */
package education.comzechengeducation.util;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.umeng.analytics.MobclickAgent;

import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.mine.MedalBean;

import java.util.HashMap;
import java.util.Map;

import net.nashlegend.anypref.AnyPref;

/**
 * 友盟数据上报
 */
public class BuriedPointUtil {
    /**
     * Returns 0 when no session is running, because startSession sets the field and
     * endSessionAndUpload clears it.
     */
    public static long getSessionStartTime() {
        return sessionStartTime;
    }

    public static long getPageStartTime() {
        return pageStartTime;
    }

    /**
     * Zero means no session is in progress, and startSession only writes it while it is zero.
     */
    public static long sessionStartTime; // 计时开始时间（毫秒）
    /**
     * This class never resets it. It is zero only before the first markPageStart, and then the
     * page and course view reports are skipped.
     */
    public static long pageStartTime; // 页面开始时间（毫秒）
    /**
     * savePreviousPage reads and clears both pending fields. An empty or null value makes it save
     * the current page instead.
     */
    public static String pendingPageName = "";        // 待保存的上一页名称
    public static String pendingPageLocation = "";    // 待保存的上一页位置

    /**
     * 用户注册（type:注册方式）
     */
    public static void reportRegister(String type) {
        // Unlike the share and page reports, registration has no isTrackingDisabled check. The
        // register type is stored under a key with the event's own name.
        Map<String, Object> map = new HashMap<>();
        map.put("Um_Event_RegisterSuc", type);
        map.put("Um_Key_UserID", AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mUserId, ""));
        Log.e("注册成功", "当注册类型：" + type);
        MobclickAgent.onEventObject(BaseApplication.getAppInstance(), "Um_Event_RegisterSuc", map);
    }

    /**
     * 用户分享
     */
    public static void reportShare(String sharePage) {
        // isTrackingDisabled returns the constant false, so this guard lets every call through.
        if (isTrackingDisabled()) return;
        Map<String, Object> map = new HashMap<>();
        // The user id is an empty string when nothing is stored under mUserId.
        map.put("UM_Key_UserID", AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mUserId, ""));
        map.put("UM_Key_SourcePage", sharePage);
        map.put("Um_Key_UserType", getUserType());
        Log.e("用户分享", "当前页面：" + sharePage);
        MobclickAgent.onEventObject(BaseApplication.getAppInstance(), "Um_Event_Share", map);
    }

    //开始计时
    public static void startSession() {
        // 如果已经在计时了，不重复开始
        if (sessionStartTime != 0) return;
        // Wall-clock milliseconds. A clock change while the session runs shifts the measured
        // duration.
        sessionStartTime = System.currentTimeMillis();
    }

    /**
     * 记录页面开始时间
     */
    public static void markPageStart() {
        // Each call overwrites the previous start, so the next page or course report measures from
        // here.
        pageStartTime = System.currentTimeMillis();
    }

    public static void endSessionAndUpload() {
        // Without a prior startSession there is nothing to upload.
        if (sessionStartTime == 0) return;
        long sessionEnd = System.currentTimeMillis();
        // Integer division truncates: 119,999 ms gives 119 seconds.
        long totalDurationSeconds = (sessionEnd - sessionStartTime) / 1000;
        Log.d("数据上报信息", totalDurationSeconds + "++++++++++" + (count == 0 ? 4 : count));
        // The field is cleared before the checks below, so a short, offline or logged-out session
        // is discarded and not carried into the next startSession.
        sessionStartTime = 0;
        // 短于60秒不上报
        if (totalDurationSeconds < 60) return;
        // Returns without uploading when PolyvNetworkUtils.isConnected reports no connection. The
        // measured duration is lost at that point.
        if (!PolyvNetworkUtils.isConnected(BaseApplication.getAppInstance())) return;
        // 只有已登录用户才上报
        if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false)) return;
        // Sends the seconds as a string together with count, with 0 replaced by 4. Both callbacks
        // only call the base listener, so this code does not act on the response or on a failure.
        ApiRequest.addStudyStats(String.valueOf(totalDurationSeconds), count == 0 ? 4 : count, new ApiRequestListener<MedalBean>() {
            @Override
            public void onSuccess(@NonNull MedalBean response) {
                super.onSuccess(response);
            }

            @Override
            public void onError() {
                super.onError();
            }
        });
    }

    /**
     * Read by endSessionAndUpload, which sends 4 while it is 0. Nothing in this class assigns it.
     */
    public static int count;

    /**
     * 选课浏览
     */
    public static void reportCourseView(String courseName, int courseID, String courseMoney, String tearcherName, String courseType) {

        // Example: markPageStart at 10,000 ms and a report at 10,300 ms give 300 ms, below 500, so
        // no event is sent. A zero pageStartTime leaves the duration at 0, which is also dropped.
        long currentTime = System.currentTimeMillis();
        long duration = 0;
        if (pageStartTime != 0) {
            duration = currentTime - pageStartTime;
        }
        if (duration < 500) return;
        if (isTrackingDisabled()) return;
        Map<String, Object> map = new HashMap<>();
        // The source page and location are whatever savePreviousPage stored last, and an empty
        // string before the first save.
        map.put("UM_Key_SourcePage", AnyPref.getPrefs(AnyPrefConfig.sample).getString(AnyPrefConfig.previousPageName, ""));
        map.put("UM_Key_SourceLocation", AnyPref.getPrefs(AnyPrefConfig.sample).getString(AnyPrefConfig.previousPageLocation, ""));
        map.put("UM_Key_UserID", AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mUserId, ""));
        map.put("Um_Key_UserType", getUserType());
        // Null strings are sent as the text "null", so the event map holds no null values.
        map.put("UM_Key_CourseName", courseName == null ? "null" : courseName);
        map.put("UM_Key_CourseID", courseID);
        map.put("UM_Key_CourseMoney", courseMoney == null ? "null" : courseMoney);
        map.put("UM_Key_TearcherName", tearcherName == null ? "null" : tearcherName);
        map.put("UM_Key_CourseType", courseType == null ? "null" : courseType);
        // The duration is in milliseconds. pageStartTime is not reset here, so a second report
        // without a new markPageStart measures from the same start.
        map.put("Um_Key_Duration", duration);
        MobclickAgent.onEventObject(BaseApplication.getAppInstance(), "Um_Event_CourseView", map);
    }

    /**
     * 页面浏览
     */
    public static void reportPageView(String pageName, String pageCategory) {

        long currentTime = System.currentTimeMillis();
        long duration = 0;
        if (pageStartTime != 0) {
            duration = currentTime - pageStartTime;
        }
        // 过滤停留时间低于500毫秒的记录
        if (duration < 500) return;
        if (isTrackingDisabled()) return;

        // The event uses the same source-page fields as reportCourseView. The log line reads the
        // stored previous page again rather than reusing the map values.
        Map<String, Object> map = new HashMap<>();
        map.put("UM_Key_SourcePage", AnyPref.getPrefs(AnyPrefConfig.sample).getString(AnyPrefConfig.previousPageName, ""));
        map.put("UM_Key_SourceLocation", AnyPref.getPrefs(AnyPrefConfig.sample).getString(AnyPrefConfig.previousPageLocation, ""));
        map.put("Um_Key_UserID", AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mUserId, ""));
        map.put("Um_Key_UserType", getUserType());
        map.put("Um_Key_PageName", pageName == null ? "null" : pageName);
        map.put("Um_Key_PageCategory", pageCategory == null ? "null" : pageCategory);
        map.put("Um_Key_Duration", duration);
        Log.e("页面浏览", "当前页面：" + pageName + "--------------上个页面"
                + AnyPref.getPrefs(AnyPrefConfig.sample).getString(AnyPrefConfig.previousPageName, "")
                + "------------位置：" + AnyPref.getPrefs(AnyPrefConfig.sample).getString(AnyPrefConfig.previousPageLocation, ""));
        MobclickAgent.onEventObject(BaseApplication.getAppInstance(), "Um_Event_PageView", map);
    }

    /**
     * Both purchase flags give the combined label and one flag gives its own label. Neither flag,
     * or no stored values (both default to false), gives the default ordinary-user label.
     */
    public static String getUserType() {
        String userType = "普通用户";
        if (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsQuestionBuy, false) && AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsVideoVipBuy, false)) {
            userType = "畅学会员+题库会员";
        } else if (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsQuestionBuy, false)) {
            userType = "题库会员";
        } else if (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsVideoVipBuy, false)) {
            userType = "畅学会员";
        }
        return userType;
    }

    /**
     * 用户登录
     */
    public static void reportLogin(String loginType) {
        // Login has no isTrackingDisabled check. The login type goes under the key named after the
        // registration event, but the event id sent is Um_Event_Login.
        Map<String, Object> map = new HashMap<>();
        map.put("Um_Event_RegisterSuc", loginType);
        map.put("Um_Key_UserType", getUserType());
        map.put("Um_Key_UserID", AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mUserId, ""));
        Log.e("注册成功", "当注册类型：" + loginType);
        MobclickAgent.onEventObject(BaseApplication.getAppInstance(), "Um_Event_Login", map);
    }

    /**
     * 上传支付成功信息
     */
    public static void reportPaySuccess(String orderID, String courseName, String courseID, String subjectID,
                                        String payMoney, String tearcherName, String courseType) {

        if (isTrackingDisabled()) return;
        Map<String, Object> map = new HashMap<>();
        map.put("UM_Key_UserID", AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mUserId, ""));
        map.put("UM_Key_OrderID", orderID == null ? "null" : orderID);
        // A null or non-numeric payMoney gives the price type "null". The comparison
        // is strict: "20" is 走量 and "20.01" is 正价.
        String priceType = "null";
        // Parsing happens only when payMoney is non-null, because Float.parseFloat throws
        // NullPointerException on null, which the NumberFormatException catch would not stop.
        if (payMoney != null) {
            try {
                priceType = Float.parseFloat(payMoney) > 20 ? "正价" : "走量";
            } catch (NumberFormatException ignored) {
            }
        }
        map.put("UM_Key_PriceType", priceType);
        map.put("Um_Key_UserType", getUserType());
        map.put("UM_Key_CourseName", courseName == null ? "null" : courseName);
        // courseID and subjectID are put as given and may be null, unlike the other string fields,
        // which are turned into "null".
        map.put("UM_Key_CourseID", courseID);
        map.put("UM_Key_SubjectID", subjectID);
        map.put("UM_Key_PayMoney", payMoney == null ? "null" : payMoney);
        map.put("UM_Key_TearcherName", tearcherName == null ? "null" : tearcherName);
        map.put("UM_Key_CourseType", courseType == null ? "null" : courseType);
        MobclickAgent.onEventObject(BaseApplication.getAppInstance(), "Um_Event_PaySuc", map);
    }


    /**
     * 用户下单
     */
    public static void reportPurchase(String orderID, String purchaseContent, String purchaseAmount, String purchaseType) {

        // An order event is sent whatever the amount. Null arguments become the text "null" in the
        // map but print as null in the log line.
        if (isTrackingDisabled()) return;
        Map<String, Object> map = new HashMap<>();
        map.put("UM_Key_UserID", AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mUserId, ""));
        map.put("UM_Key_OrderID", orderID == null ? "null" : orderID);
        map.put("Um_Key_UserType", getUserType());
        map.put("UM_Key_PurchaseType", purchaseType == null ? "null" : purchaseType);
        map.put("UM_Key_PurchaseContent", purchaseContent == null ? "null" : purchaseContent);
        map.put("UM_Key_PurchaseAmount", purchaseAmount == null ? "null" : purchaseAmount);
        Log.e("用户下单", "订单ID：" + orderID + "+++++购买类型" + getUserType() +
                "+++++课程名称" + purchaseContent + "+++++金额" + purchaseAmount + "+++++课程类型" + purchaseType);
        MobclickAgent.onEventObject(BaseApplication.getAppInstance(), "Um_Event_Purchase", map);
    }

    /**
     * 上报当前页并保存上一页信息
     */
    public static void savePreviousPage(String currentPageName, String currentPageLocation, String pageCategory) {
        // The report must come first so that the event still carries the earlier page as its
        // source. Saving first would make the current page its own source.
        reportPageView(currentPageName, pageCategory);  // 先上报当前页，此时 previousPage 还是上一页的值
        // Name and location are handled separately. A pending name with an empty pending location
        // saves the pending name together with the current location.
        if (TextUtils.isEmpty(pendingPageName)) {
            // 没有待保存的来源页，保存当前页
            AnyPref.getPrefs(AnyPrefConfig.sample).putString(AnyPrefConfig.previousPageName, currentPageName).apply();
        } else {
            // 保存待保存的来源页并清空
            AnyPref.getPrefs(AnyPrefConfig.sample).putString(AnyPrefConfig.previousPageName, pendingPageName).apply();
            pendingPageName = "";
        }

        // 同样处理 location
        if (TextUtils.isEmpty(pendingPageLocation)) {
            AnyPref.getPrefs(AnyPrefConfig.sample).putString(AnyPrefConfig.previousPageLocation, currentPageLocation).apply();
        } else {
            AnyPref.getPrefs(AnyPrefConfig.sample).putString(AnyPrefConfig.previousPageLocation, pendingPageLocation).apply();
            pendingPageLocation = "";
        }

    }

    /**
     * 设置待保存的来源页名称和位置
     */
    public static void setPendingPage(String fromPage, String fromLocation) {
        // Null arguments act like clearing, since TextUtils.isEmpty treats null as empty in
        // savePreviousPage.
        pendingPageName = fromPage;
        pendingPageLocation = fromLocation;
    }


    /**
     * 签到页面的特殊处理
     */
    public static void reportPageCheckIn(String pageName) {
        // There is no duration filter here. The event carries a fixed duration of 0, an empty
        // location and category, and no user type, and reuses the page-view event id. It does not
        // update the stored previous page.
        if (isTrackingDisabled()) return;
        Map<String, Object> map = new HashMap<>();
        map.put("UM_Key_SourcePage", AnyPref.getPrefs(AnyPrefConfig.sample).getString(AnyPrefConfig.previousPageName, ""));
        map.put("UM_Key_SourceLocation", "");
        map.put("Um_Key_UserID", AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mUserId, ""));
        map.put("Um_Key_PageName", pageName);
        map.put("Um_Key_PageCategory", "");
        map.put("Um_Key_Duration", 0);

        Log.e("页面签到", "当前页面：" + pageName +
                "--------------上个页面:" + AnyPref.getPrefs(AnyPrefConfig.sample).getString(AnyPrefConfig.previousPageName, ""));
        MobclickAgent.onEventObject(BaseApplication.getAppInstance(), "Um_Event_PageView", map);
    }

    /**
     * Returns a constant false, so every report that checks it proceeds.
     */
    private static boolean isTrackingDisabled() {
        return false;
    }

}
