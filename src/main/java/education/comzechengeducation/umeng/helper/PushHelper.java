/*
 * Sets up Umeng push and turns notification taps into screen navigation. preInit passes the app
 * key and message secret ahead of initPush. initPush runs full SDK init, installs the message and
 * click handlers, starts asynchronous device registration and then registers the vendor channels.
 * Custom messages are click-tracked on the main thread, and builder_id 1 notifications get a
 * custom RemoteViews layout. A tapped notification's extra map is checked key by key in a fixed
 * order, and the first match picks the activity to start.
 */
package education.comzechengeducation.umeng.helper;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;

import com.android.volley.VolleyError;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;

import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.download.CheckOutBean;
import education.comzechengeducation.bean.question.LastAnswerBean;
import education.comzechengeducation.circle.ArticleActivity;
import education.comzechengeducation.circle.TrendsDetailActivity;
import education.comzechengeducation.home.ClassRoomActivity;
import education.comzechengeducation.home.CourseDetailActivity;
import education.comzechengeducation.home.SystemClassActivity;
import education.comzechengeducation.login.LoginActivity;
import education.comzechengeducation.mine.set.MyFeedBackDetailActivity;
import education.comzechengeducation.question.open.OpenQuestionActivity;
import education.comzechengeducation.question.question.AskQuestionActivity;
import education.comzechengeducation.study.sign.SignActivity;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.web.WebActivity;

import net.nashlegend.anypref.AnyPref;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.mezu.MeizuRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

public class PushHelper {
    private static final String logTag = "PushHelper";

    /**
     * Both calls take the same umengAppKey and umengChannel that initPush later passes to
     * UMConfigure.init, so the pre-init and the full init describe the same app.
     */
    public static void preInit(Context context) {
        // 配置 App Key 和 App Secret（UMENG_MESSAGE_SECRET，非 APP_SECRET）
        PushAgent.setup(context, PushConstants.umengAppKey, PushConstants.umengMessageSecret);
        // 初始化组件化基础库, 所有与umeng有关的都必须调用以下初始化函数。
        UMConfigure.preInit(context, PushConstants.umengAppKey, PushConstants.umengChannel);
    }

    /**
     * Bound to the main looper in setupHandlers. It stays null until that method has run, and
     * dealWithCustomMessage relies on it being set.
     */
    private static Handler mainHandler;

    /**
     * Called from initPush before registration starts, so the display, message and click handlers
     * are installed on the shared PushAgent before any device token exists.
     */
    private static void setupHandlers(Context context) {
        PushAgent pushAgent = PushAgent.getInstance(context);

        mainHandler = new Handler(Looper.getMainLooper());
        // 消息处理：透传消息和自定义消息
        pushAgent.setDisplayNotificationNumber(0);
        // Receives both pass-through custom messages and normal notifications. getNotification
        // decides how a notification looks when it is displayed.
        pushAgent.setMessageHandler(new UmengMessageHandler() {

            /**
             * 自定义消息的回调方法
             */
            @Override
            public void dealWithCustomMessage(final Context context, final UMessage msg) {
                // Click tracking is posted to the main thread. It uses the application instance
                // rather than the callback's context.
                mainHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        //自定义消息的点击统计
                        UTrack.getInstance(BaseApplication.getAppInstance()).trackMsgClick(msg);
                    }
                });
            }

            /**
             * 收到通知时的回调方法
             */
            @Override
            public void dealWithNotificationMessage(Context context, UMessage uMessage) {
                // The superclass does the default handling of the notification; this override only
                // adds a log of the raw payload afterwards.
                super.dealWithNotificationMessage(context, uMessage);
                Log.i(logTag, "notification receiver:" + uMessage.getRaw().toString());
            }

            @Override
            public Notification getNotification(Context context, UMessage msg) {
                // builder_id comes from the message. Only 1 selects the custom notification_view
                // layout, and every other value falls to the SDK's default notification.
                switch (msg.builder_id) {
                    case 1:
                        Notification.Builder builder = new Notification.Builder(context);
                        RemoteViews myNotificationView = new RemoteViews(context.getPackageName(), R.layout.notification_view);
                        myNotificationView.setTextViewText(R.id.notification_title, msg.title);
                        myNotificationView.setTextViewText(R.id.notification_text, msg.text);
                        // getLargeIcon and getSmallIconId are inherited from UmengMessageHandler.
                        // The same small icon id is set in the custom view and on the builder,
                        // which needs a small icon for the status bar.
                        myNotificationView.setImageViewBitmap(R.id.notification_large_icon, getLargeIcon(context, msg));
                        myNotificationView.setImageViewResource(R.id.notification_small_icon, getSmallIconId(context, msg));
                        builder.setContent(myNotificationView)
                                .setSmallIcon(getSmallIconId(context, msg))
                                .setTicker(msg.ticker)
                                .setAutoCancel(true);

                        return builder.getNotification();
                    default:
                        //默认为0，若填写的builder_id并不存在，也使用默认。
                        return super.getNotification(context, msg);
                }
            }
        });

        // 通知点击处理
        pushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void launchApp(Context context, UMessage msg) {
                // The superclass launches the app first. The branches below then open a specific
                // screen chosen from msg.extra.
                super.launchApp(context, msg);
                /**
                 * 参数
                 * questionId 题目 （AskQuestionActivity）
                 * sign 签到（SignActivity）
                 * articleId 文章 （ArticleActivity）
                 * goodsType =1 课 （ClassRoomActivity）
                 * goodsType =2 班 （SystemClassActivity）
                 * goodsType =3 题库 （OpenQuestionActivity）
                 * noteId 笔记 并且课程有权限
                 * url是WebActivity
                 */
                if (msg.extra == null) {
                    // With no extras there is nothing to route on, so only the page check-in is
                    // reported and no extra screen opens.
                    BuriedPointUtil.reportPageCheckIn("推送-msg.extra==null");
                } else if (msg.extra.get("goodsType") != null && msg.extra.get("goodsType").equals("1")) {
                    // goodsType 1 is a course. Access is checked asynchronously before choosing a
                    // screen. goodsId must be present and numeric, because Integer.valueOf throws
                    // NumberFormatException on null or non-digit text.
                    ApiRequest.checkoutGoodsAccess(Integer.valueOf(msg.extra.get("goodsId")),1, new ApiRequestListener<CheckOutBean>() {
                        @Override
                        public void onSuccess(@NonNull CheckOutBean bean) {
                            super.onSuccess(bean);
                            // The class-reminder report is only sent when there is no noteId. A
                            // message carrying noteId is reported as a note-like reminder, but
                            // only if access is granted.
                            if (msg.extra.get("noteId") == null)
                                BuriedPointUtil.reportPageCheckIn("推送-上课提醒");
                            // With access, ClassRoomActivity opens with courseId and optionally
                            // noteId. Without access, CourseDetailActivity opens with courseId
                            // only.
                            if (bean.isHasAccess()) {//有权限
                                Intent intent = new Intent(context, ClassRoomActivity.class);
                                if (msg.extra.get("noteId") != null) {//有笔记ID
                                    BuriedPointUtil.reportPageCheckIn("推送-笔记被点赞提醒");
                                    intent.putExtra("noteId", Integer.valueOf(msg.extra.get("noteId")));
                                }
                                intent.putExtra("courseId", Integer.valueOf(msg.extra.get("goodsId")));
                                // NEW_TASK is added because the callback's context need not be an
                                // Activity, and starting an activity from a non-Activity context
                                // requires this flag.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            } else {//无权限
                                Intent intent = new Intent(context, CourseDetailActivity.class);
                                intent.putExtra("courseId", Integer.valueOf(msg.extra.get("goodsId")));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);

                            }
                        }
                    });

                } else if (msg.extra.get("goodsType") != null && msg.extra.get("goodsType").equals("2")) {//去班级
                    // goodsType 2 is a class. It opens directly with goodsId as trainId and makes
                    // no access check.
                    BuriedPointUtil.reportPageCheckIn("推送-上课提醒");
                    Intent intent = new Intent(context, SystemClassActivity.class);
                    intent.putExtra("trainId", Integer.valueOf(msg.extra.get("goodsId")));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else if (msg.extra.get("goodsType") != null && msg.extra.get("goodsType").equals("3")) {
                    // goodsType 3 opens the question bank with no extras.
                    BuriedPointUtil.reportPageCheckIn("推送-题库会员过期提醒");
                    Intent intent = new Intent(context, OpenQuestionActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else if (msg.extra.get("questionId") != null) {
                    // Fetches the saved answering breakpoint for this question. It writes the
                    // answer-mode prefs that AskQuestionActivity reads and then opens it at that
                    // position.
                    ApiRequest.getQuestionLocation(msg.extra.get("questionId"), new ResponseCallback<LastAnswerBean>() {
                        @Override
                        public void onResponse(LastAnswerBean response) {
                            // 刷题直接跳到AskQuestionActivity
                            AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mQuestionExam, response.getBreakpointData().getExamId() != 0).apply();
                            // The mode is fixed to answering ("DATI") with answer type 1, whatever
                            // the breakpoint holds.
                            AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mQuestionAnswerPattern, "DATI").apply();
                            AnyPref.getPrefs(AnyPrefConfig.sampleclean).putInt(AnyPrefConfig.mQuestionAnswerType, 1).apply();
                            // The auto-play layout is on only when specialButton equals 1.
                            AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mAutomaticPlayLayout, response.getBreakpointData().getSpecialButton() == 1).apply();
                            Intent intent = new Intent(context, AskQuestionActivity.class);
                            intent.putExtra("title", response.getBreakpointData().getHouseName());
                            // lastNum is converted to a zero-based index and clamped at 0: lastNum
                            // 5 gives index 4, and lastNum 0 gives 0.
                            intent.putExtra("index", response.getBreakpointData().getLastNum() == 0 ? 0 : response.getBreakpointData().getLastNum() - 1);
                            intent.putExtra("showType", response.getBreakpointData().getShowType());
                            // A non-zero examId wins over houseId. For example, examId 12 passes
                            // 12, while examId 0 with houseId 7 passes 7. The same examId test set
                            // mQuestionExam above.
                            intent.putExtra("houseId", response.getBreakpointData().getExamId() == 0 ? response.getBreakpointData().getHouseId() : response.getBreakpointData().getExamId());
                            // Same shift as index: answerCount 3 becomes 2, and 0 stays 0.
                            intent.putExtra("answercount", response.getBreakpointData().getAnswerCount() == 0 ? 0 : response.getBreakpointData().getAnswerCount() - 1);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }

                        // Failures are ignored, so on a network error the user stays wherever
                        // launchApp left them.
                        @Override
                        public void onErrorResponse(VolleyError error) {
                        }
                    });
                } else if (msg.extra.get("sign") != null) {
                    // Signing in requires login. When mIsLogin is false, LoginActivity opens and
                    // the method returns before SignActivity.
                    if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false)) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        return;
                    }
                    BuriedPointUtil.reportPageCheckIn("推送-签到提醒");
                    Intent intent = new Intent(context, SignActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else if (msg.extra.get("articleId") != null) {
                    // articleId must be numeric; it is parsed to an int before being passed on.
                    Intent intent = new Intent(context, ArticleActivity.class);
                    intent.putExtra("articleId", Integer.valueOf(msg.extra.get("articleId")));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else if (msg.extra.get("feedbackId") != null) {
                    Intent intent = new Intent(context, MyFeedBackDetailActivity.class);
                    // The feedback id is passed under the key "id", not "feedbackId".
                    intent.putExtra("id", Integer.valueOf(msg.extra.get("feedbackId")));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else if (msg.extra.get("dynamicId") != null) {
                    // dynamicId is parsed to an int and passed under the same key.
                    Intent intent = new Intent(context, TrendsDetailActivity.class);
                    intent.putExtra("dynamicId", Integer.valueOf(msg.extra.get("dynamicId")));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    // Any extras that matched none of the keys above end here. url and urlTitle
                    // are passed as-is and may be null if the message lacks them.
                    BuriedPointUtil.reportPageCheckIn("推送-签到提醒");
                    Intent intent = new Intent(context, WebActivity.class);
                    intent.putExtra("title", msg.extra.get("urlTitle"));
                    intent.putExtra("url", msg.extra.get("url"));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }

            // The superclass handles the dismissal; the payload is only logged afterwards.
            @Override
            public void dismissNotification(Context context, UMessage msg) {
                super.dismissNotification(context, msg);
                Log.i(logTag, "click dismissNotification: " + msg.getRaw().toString());
            }

            @Override
            public void openActivity(Context context, UMessage msg) {
                // The superclass opens the activity named in the message; logging follows.
                super.openActivity(context, msg);
                Log.i(logTag, "click openActivity: " + msg.getRaw().toString());
            }
        });
    }

    /**
     * Each vendor SDK registers its own channel with the credentials from PushConstants. Huawei
     * and vivo read their configuration elsewhere and take only a context.
     */
    private static void registerVendorChannels(Context context) {
        // 注册小米推送
        MiPushRegistar.register(context, PushConstants.xiaomiAppId, PushConstants.xiaomiAppKey);
        // 注册华为推送
        HuaWeiRegister.register((Application) context.getApplicationContext());
        // 注册魅族推送
        MeizuRegister.register(context, PushConstants.meizuAppId, PushConstants.meizuAppKey);
        // 注册OPPO推送
        OppoRegister.register(context, PushConstants.oppoAppKey, PushConstants.oppoAppSecret);
        // 注册VIVO推送
        VivoRegister.register(context);
    }

    public static void initPush(Context context) {
        // Full initialization with phone device type and the message secret. It uses the same key
        // and channel as preInit.
        UMConfigure.init(context, PushConstants.umengAppKey, PushConstants.umengChannel, UMConfigure.DEVICE_TYPE_PHONE, PushConstants.umengMessageSecret);
        PushAgent mPushAgent = PushAgent.getInstance(context);

        // Tells the SDK which package holds the app's R resources. It needs this to find layouts
        // and ids such as those used in getNotification.
        mPushAgent.setResourcePackageName(R.class.getPackage().getName());

        // Handlers must be set before register so that callbacks arriving once the device is
        // registered are routed through them.
        setupHandlers(context);

        // Registration is asynchronous. The device token is kept for login to upload.
        mPushAgent.register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
                Log.i(logTag, "deviceToken --> " + deviceToken);
                // The static field stays unset until this asynchronous callback runs, so code
                // reading it right after initPush may still find no token.
                BaseApplication.deviceToken = deviceToken;
            }

            @Override
            public void onFailure(String errCode, String errDesc) {
                // Failure is only logged. There is no retry, and deviceToken keeps whatever it
                // held before.
                Log.e(logTag, "register failure：--> code:" + errCode + ",desc:" + errDesc);
            }
        });

        // Vendor channels are registered last, after Umeng registration has been started.
        registerVendorChannels(context);
    }
}
