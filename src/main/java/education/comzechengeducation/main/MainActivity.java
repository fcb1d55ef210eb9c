/*
 * Runs the app's main screen: six tab views in a bottom bar swap six fragments inside the content
 * frame. onCreate registers receivers, times the launch cover and picks the first tab. It then
 * starts a silent version check and routes any push payload ("boby" extra) or share link
 * ("extInfo" extra) to a detail activity. EventBus handlers let other screens switch tabs, toggle
 * a blur layer and show the study-management bar. The static fields currentTab, versionInfo,
 * updateManager and updateDialog link the tab code, the update dialog's buttons, the permission
 * result and the activity result.
 */
package education.comzechengeducation.main;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.easefun.polyvsdk.PolyvApplication;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.bean.DownLoadTokenEvent;
import com.easefun.polyvsdk.util.PolyvScreenUtils;
import com.umeng.message.entity.UMessage;
import com.mibeto.download.FileInfo;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.api.volley.MyVolley;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.download.CheckOutBean;
import education.comzechengeducation.bean.home.KechengHomeBean;
import education.comzechengeducation.bean.mine.VersionBean;
import education.comzechengeducation.bean.question.LastAnswerBean;
import education.comzechengeducation.circle.ArticleActivity;
import education.comzechengeducation.circle.SeeAlbumActivity;
import education.comzechengeducation.circle.StudyCircleFragment;
import education.comzechengeducation.circle.TrendsDetailActivity;
import education.comzechengeducation.event.EventClose;
import education.comzechengeducation.event.EventHomeDialog;
import education.comzechengeducation.event.IndexEvent;
import education.comzechengeducation.event.VolumeEvent;
import education.comzechengeducation.event.ZoomEvent;
import education.comzechengeducation.event.PlaybackEvent;
import education.comzechengeducation.home.ChildHomeFragment;
import education.comzechengeducation.home.ClassRoomActivity;
import education.comzechengeducation.home.CourseDetailActivity;
import education.comzechengeducation.home.ExplainIncisivelyActivity;
import education.comzechengeducation.home.ExplainIncisivelyDetailActivity;
import education.comzechengeducation.home.NewHomeFragment;
import education.comzechengeducation.home.SystemClassActivity;
import education.comzechengeducation.login.LoginActivity;
import education.comzechengeducation.login.WYOneClickLoginActivity;
import education.comzechengeducation.mine.MineFragment;
import education.comzechengeducation.mine.set.MyFeedBackDetailActivity;
import education.comzechengeducation.question.QuestionFragment;
import education.comzechengeducation.question.open.OpenQuestionActivity;
import education.comzechengeducation.question.question.AskQuestionActivity;
import education.comzechengeducation.shopping.ShoppingFragment;
import education.comzechengeducation.study.StudyFragment;
import education.comzechengeducation.study.download.DownloadToken;
import education.comzechengeducation.study.sign.SignActivity;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.AppUtil;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.DateUtil;
import education.comzechengeducation.util.NetworkBroadcastReceiver;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.util.TipPermissionsUtil;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.web.ExaminationWebActivity;
import education.comzechengeducation.web.WebActivity;
import education.comzechengeducation.widget.BlurringView;
import education.comzechengeducation.widget.LottieTabView;
import education.comzechengeducation.widget.UpdateManager;
import education.comzechengeducation.widget.dialog.CentreUpdateDialog;

import java.io.File;
import java.math.BigDecimal;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity{

    @BindView(R.id.ltHome)
    LottieTabView ltHome;
    @BindView(R.id.ltQuestion)
    LottieTabView ltQuestion;
    @BindView(R.id.ltStudyCircle)
    LottieTabView ltStudyCircle;
    @BindView(R.id.ltStudy)
    LottieTabView ltStudy;
    @BindView(R.id.ltShopping)
    LottieTabView ltShopping;
    @BindView(R.id.ltMine)
    LottieTabView ltMine;
    private Vibrator vibrator;

    /**
     * Indexed by tab number: 0 home, 1 shopping, 2 question bank, 3 study circle, 4 study, 5 mine.
     * switchTab, onPause and onClick all use these indices. Each instance is created with the
     * activity and is added to the content frame only when its tab is first shown.
     */
    private Fragment[] fragments = {new NewHomeFragment(), new ShoppingFragment(), new QuestionFragment(), new StudyCircleFragment(),
            new StudyFragment(), new MineFragment()};
    /**
     * Static, so its value survives from one activity instance to the next in the same process,
     * and onCreate reads it before the first switchTab. It starts at 0, the home fragment, and
     * only switchTab changes it.
     */
    public static int currentTab;
    /**
     * Set true at every onCreate. Only the delayed runnable that posts EventClose sets it false
     * again, at least 2000 ms later.
     */
    public static boolean splashActive = true;

    /**
     * Holds the latest getAppVersion response. The update dialog's buttons, the 103 permission
     * result and the mandatory checks all read it; the dialog is shown only from that response or
     * after it, so the field is filled by then.
     */
    public static VersionBean versionInfo;
    public static boolean firstRunFlag = true;
    /**
     * Registered in onCreate and unregistered in onDestroy, both only when the privacy flag is
     * set. Its listener resumes an interrupted APK download when the network comes back.
     */
    protected NetworkBroadcastReceiver networkReceiver = new NetworkBroadcastReceiver();
    @BindView(R.id.content)
    FrameLayout mContent;
    @BindView(R.id.linear_study_manage)
    LinearLayout mLinearStudyManage;
    @BindView(R.id.text_remove)
    TextView mTextRemove;
    @BindView(R.id.linear_bottom_fun)
    LinearLayout mLinearBottomFun;

    /**
     * Looked up by id in onCreate rather than bound; EventQuestionVague points it at blurredView
     * to draw the blur.
     */
    BlurringView blurringView;
    View blurredView;

    /**
     * Created when the user accepts the upgrade and storage permission is held, either straight
     * from the dialog or from the 103 permission result.
     */
    public static UpdateManager updateManager;
    /**
     * Recreated on every checkAppUpdate call. onActivityResult shows it again when the user comes
     * back from the app settings screen opened with request code 2.
     */
    public static CentreUpdateDialog updateDialog;

    /**
     * Stays true for 2000 ms after the first back press; a second press inside that window closes
     * all activities.
     */
    private boolean exitPending = false;//退出程序状态标识

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DownLoadTokenEvent(DownLoadTokenEvent event) {
        // Passes the event's downloader and vid to DownloadToken.attachTokenRequester on the main
        // thread.
        DownloadToken.attachTokenRequester(event.downloader, event.vid);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventHomeIndex(VolumeEvent event) {
        // Lets other screens select a tab by posting a VolumeEvent. The volume value uses its own
        // numbering, not the fragment indices: 0 home, 1 question, 2 study circle, 3 study, 4
        // mine. Shopping has no value, and any other value does nothing. performClick goes through
        // onClick, so the login check, the vibration and the same-tab skip all apply.
        int index = event.volume;
        if(index==0){
            ltHome.performClick();
            ltHome.getDrawableImg();
        }else if(index==1){
            ltQuestion.performClick();
            ltQuestion.getDrawableImg();
        }else if(index==2){
            ltStudyCircle.performClick();
            ltStudyCircle.getDrawableImg();
        }else if(index==3){
            ltStudy.performClick();
            ltStudy.getDrawableImg();
        }else if(index==4){
            ltMine.performClick();
            ltMine.getDrawableImg();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventLogin(ZoomEvent event) {
        // Reloads the shared pay web view with whatever token is now stored and points the
        // download directory at the current user id. These repeat the pay-page load from onCreate
        // and the directory setup from onResume.
        BaseApplication.getPayWebView().loadUrl("https://www.app-host.example/h5/app-pay.html?is_mobile=1&" + "access_token=" + AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mIsLoginToken, ""));
        PolyvApplication.initDownloadDir(AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mUserId, ""), BaseApplication.getAppInstance());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventQuestionVague(IndexEvent indexEvent) {
        int index = indexEvent.index;
        // Index 1 shows the blur layer over blurredView and invalidates it so the blur is redrawn
        // at once; any other index hides the layer.
        if(index==1){
            blurringView.setVisibility(View.VISIBLE);
            blurringView.setBlurredView(blurredView);
            blurringView.invalidate();
        }else{
            blurringView.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventStudyManage(PlaybackEvent playbackEvent) {
        // Shows the study-management bar while the event's playing flag is set and fades the
        // remove text to the event's rate. In the code here, onClick1 and onBackPressed change the
        // bar only by posting these events.
        mLinearStudyManage.setVisibility(playbackEvent.playing ? View.VISIBLE : View.GONE);
        mTextRemove.setAlpha(playbackEvent.rate);
    }

    private static boolean isLocalVersionOlder(Context c, String newVersion){
        // Every non-digit is stripped, dots included, so split finds a single piece and both
        // versions compare as whole numbers. Example: remote V2.3.1 becomes 231 and local 2.3.0
        // becomes 230; 230 < 231, so the method returns true. A version with no digits leaves an
        // empty string, and new BigDecimal throws NumberFormatException; checkAppUpdate's try
        // catches it.
        String[] handleVersion = newVersion.replaceAll("[^0-9]", "").split("\\.");
        BigDecimal bigDecimalNew = new BigDecimal(AppUtil.getVersionName().replaceAll("[^\\d.]+","").replaceAll("[^0-9]", ""));
        int intvalueNew = bigDecimalNew.intValue();
        BigDecimal bigDecimal = new BigDecimal(handleVersion[0]);
        int intvalue = bigDecimal.intValue();
        return intvalueNew < intvalue;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1000 returns from the unknown-sources settings screen and installs the
        // saved APK. Code 2 returns from the app details settings opened after storage permission
        // was refused, and shows the update dialog again. Code 9999 is accepted and ignored.
        switch (requestCode) {
            case 9999:
                break;
            case 1000:
                Log.e("appInstall---", "将用户引导至安装未知应用界面，允许安装未知应用后，回到当前activity继续安装应用");
                try {
                    // The APK is read from UpdateManager.savePath and saveFileName. Any exception
                    // from the install is caught and printed, and the user stays on this screen.
                    UpdateManager.installApk(MainActivity.this, new File(UpdateManager.savePath, UpdateManager.saveFileName));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                updateDialog.show();
                break;
        }
    }

    public void selectQuestionTab() {
        // Only the home tab view is cleared before the question tab is marked. The full-screen
        // status bar is used here, as in the item==1 start in onCreate.
        ltHome.unSelected();
        StatusBarUtils.setFullScreenStatusBar(this);
        switchTab(2);
        ltQuestion.selected();
    }

    @Override
    public void onBackPressed() {
        // Back is handled in this order. A landscape screen goes back to portrait. An open home
        // screenshot popup swallows the press. A visible study-management bar is closed by posting
        // a PlaybackEvent. Only after these does the double-press exit apply.
        if (PolyvScreenUtils.isLandscape(this)) {
            PolyvScreenUtils.setPortrait(this);
            return;
        }
        if (ChildHomeFragment.screenshotPopup!=null) {
            return;
        }

        if ( mLinearStudyManage.getVisibility()==View.VISIBLE) {
            // Posting the event, rather than hiding the bar here, routes the close through
            // EventStudyManage, which sets the bar's visibility.
            EventBus.getDefault().post(new PlaybackEvent(false, false,0.4f));
            return;
        }

        if (!exitPending) {
            exitPending = true;
            ToastUtil.showToast("再按一次退出程序");
            // The Handler is created on the main thread, so the reset runs there 2000 ms later. A
            // press after that starts the exit cycle again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitPending = false;
                }
            }, 2000);
        } else {
            // Finishes every activity that ActivityManagerUtil tracks, not just this one.
            ActivityManagerUtil.getInstance().finishAllActivities();
        }
    }

    @OnClick({R.id.ltHome, R.id.ltQuestion, R.id.ltShopping, R.id.ltStudyCircle, R.id.ltStudy, R.id.ltMine})
    public void onClick(View view) {
        // A logged-out tap on the study tab opens login instead, and the tab state stays as it
        // was. Any other tap vibrates for 15 ms and maps the view to a fragment index; an unknown
        // id maps to 6.
        if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false) && view.getId() == R.id.ltStudy) {
            LoginActivity.logoutAndOpen(this);
        } else {
            vibrator.vibrate(15);
            //先判断是否与上次页面相同，第一不重复页面赋值和跳转
            int index = view.getId() == R.id.ltHome ? 0 : view.getId() == R.id.ltQuestion ? 2 : view.getId() == R.id.ltShopping ? 1 :
                    view.getId() == R.id.ltStudyCircle ? 3 : view.getId() == R.id.ltStudy ? 4 : view.getId() == R.id.ltMine ? 5 : 6;

            // A tap on the tab already shown stops here, so its views are not cleared and marked
            // again. Example: currentTab 2 and a tap on ltQuestion gives index 2 and returns.
            if (currentTab == index) return;

            if (ltHome.isSelected()) {
            }

            // All six views are cleared before the switch marks the chosen one, so one tab shows
            // as selected afterward.
            ltHome.unSelected();
            ltQuestion.unSelected();
            ltShopping.unSelected();
            ltStudyCircle.unSelected();
            ltStudy.unSelected();
            ltMine.unSelected();

            switch (view.getId()) {
                case R.id.ltHome:
                    StatusBarUtils.setStatusBarLightMode(this);
                    switchTab(0);
                    ltHome.selected();
                    break;
                case R.id.ltQuestion:
                    StatusBarUtils.setStatusBarLightMode(this);
                    switchTab(2);
                    ltQuestion.selected();
                    break;
                case R.id.ltShopping:
                    // Shopping is the only tab in this switch that uses the full-screen status
                    // bar; the other five use light mode.
                    StatusBarUtils.setFullScreenStatusBar(this);
                    switchTab(1);
                    ltShopping.selected();
                    break;
                case R.id.ltStudy:
                    StatusBarUtils.setStatusBarLightMode(this);
                    switchTab(4);
                    ltStudy.selected();
                    break;
                case R.id.ltStudyCircle:
                    StatusBarUtils.setStatusBarLightMode(this);
                    switchTab(3);
                    ltStudyCircle.selected();
                    break;
                case R.id.ltMine:
                    StatusBarUtils.setStatusBarLightMode(this);
                    switchTab(5);
                    ltMine.selected();
                    break;
            }
        }
    }

    @OnClick({R.id.text_complete, R.id.text_remove})
    public void onClick1(View view) {
        // The complete button posts false flags, which makes EventStudyManage hide the bar. Remove
        // posts true flags, which keeps the bar shown. Both pass 0.4 as the rate, so the remove
        // text ends at alpha 0.4.
        switch (view.getId()) {
            case R.id.text_complete:
                EventBus.getDefault().post(new PlaybackEvent(false, false,0.4f));
                break;
            case R.id.text_remove:
                EventBus.getDefault().post(new PlaybackEvent(true, true,0.4f));
                break;
        }

    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Hides the bottom tab bar whenever the new configuration is landscape and shows it again
        // in portrait. onBackPressed's switch to portrait brings the bar back this way.
        mLinearBottomFun.setVisibility(PolyvScreenUtils.isLandscape(MainActivity.this) ? View.GONE : View.VISIBLE);
    }

    /**
     * Handles DOWNLOAD_HELPER_ACTION broadcasts: it reads the FileInfo under the extra key and
     * passes it to UpdateManager.updateTextview. It is registered in onCreate and unregistered in
     * onDestroy, so it only runs while this activity exists.
     */
    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                switch (action) {
                    case DOWNLOAD_HELPER_ACTION:
                        FileInfo info = (FileInfo) intent.getSerializableExtra("mibeto_download_extra");
                        UpdateManager.updateTextview(info);
                        break;
                }
            }
        }
    };

    /**
     * Only intents with this action get through the filter built in onCreate to downloadReceiver.
     */
    public static final String DOWNLOAD_HELPER_ACTION = "download_helper_first_action";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Clearing the saved state before super.onCreate leaves the fragment manager nothing to
        // restore, so only the fresh instances in fragments end up in the content frame.
        if (savedInstanceState != null) {

            savedInstanceState.clear();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // Preloads the shared pay web view with the stored access token; the token is empty when
        // the user is logged out.
        BaseApplication.getPayWebView().loadUrl("https://www.app-host.example/h5/app-pay.html?is_mobile=1&" + "access_token=" + AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mIsLoginToken, ""));

        splashActive = true;

        // If Volley still reports pending requests, the background thread waits 500 ms once.
        // onPostExecute then runs on the main thread and schedules the end of the launch cover
        // 2000 ms later. The cover therefore lasts about 2 s, or about 2.5 s when requests were
        // pending at start.
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                if (MyVolley.pendingRequests > 0) {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }
                return "数据加载结束";
            }

            @Override
            protected void onPostExecute(String result) {
                // 隐藏引导界面
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        splashActive = false;
                        EventBus.getDefault().post(new EventClose());
                    }
                }, 2000);
            }
        }.execute();

        // Setting even a null listener makes the view clickable, so taps on the bar are consumed
        // and do not reach the views beneath it.
        mLinearStudyManage.setOnClickListener(null);

        // The network receiver is only set up once the privacy flag is stored; onDestroy checks
        // the same flag before unregistering it.
        if (AnyPref.getPrefs(AnyPrefConfig.sample).getBoolean(AnyPrefConfig.isPrivacy, false)) {
            networkReceiver.register(this);
            networkReceiver.setOnNetworkBroadcastReceiverListener(new NetworkBroadcastReceiver.OnNetworkBroadcastReceiverListener() {
                @Override
                public void onWifiConnected() {
                    super.onWifiConnected();
                    // Wi-Fi and mobile connections both resume an interrupted APK download; a
                    // disconnect only runs the default handling.
                    UpdateManager.continueDownLoadApk();
                }

                @Override
                public void onMobileConnected() {
                    super.onMobileConnected();
                    UpdateManager.continueDownLoadApk();
                }

                @Override
                public void onDisconnected() {
                    super.onDisconnected();
                }
            });
        }
        //注册下载监听广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DOWNLOAD_HELPER_ACTION);
        // From Android 13 the receiver is registered as not exported, so broadcasts from other
        // apps cannot reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(downloadReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(downloadReceiver, intentFilter);
        }

        blurringView = findViewById(R.id.blurring_view);
        blurredView = findViewById(R.id.blurred_view);

        // The vibrator is used only by onClick, for the 15 ms tap feedback.
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);//震动

        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mIsHomePoint, true).apply();

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // An "item" extra of 1, passed through startWithItem, opens the question tab. Any other
        // value, or no extra, opens home.
        int item = getIntent().getIntExtra("item", 0);
        if (item == 1) {
            ltHome.unSelected();
            StatusBarUtils.setFullScreenStatusBar(this);
            switchTab(2);
            ltQuestion.selected();
        } else {
            // With currentTab 0, the home fragment is added and committed here, and the following
            // switchTab(0) returns at once. If currentTab kept another value from an earlier
            // instance, switchTab(0) hides that fragment and shows home.
            if (!fragments[currentTab].isAdded()) {
                transaction.add(R.id.content, fragments[currentTab]).commit();
            } else {
                transaction.show(fragments[currentTab]);
            }
            switchTab(0);
            StatusBarUtils.setStatusBarLightMode(this);

        }

        // Starts the silent check with msg false. A dialog then appears only for a newer mandatory
        // version, or for the first optional prompt of the day.
        checkAppUpdate(this, false);

        // Login state is set only from whether a token is stored, and it overwrites any earlier
        // mIsLogin value.
        if (TextUtils.isEmpty(AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mIsLoginToken, ""))) {
            AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mIsLogin, false).apply();
        } else {
            AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mIsLogin, true).apply();
        }

        // A push payload arrives as JSON in the "boby" extra, which startWithBody sets, and is
        // parsed into a UMessage whose extra map picks the target. goodsType 1, 2 and 3 are tried
        // first. Then the keys questionId, sign, articleId, feedbackId and dynamicId are checked
        // in that order. A payload with none of these opens its url in WebActivity. Ids are parsed
        // with Integer.valueOf, so each must be a plain integer string.
        if (getIntent().getStringExtra("boby") != null) {
            Log.d("测试推送11111",getIntent().getStringExtra("boby"));
            UMessage msg = ApiRequestListener.mGson.fromJson(getIntent().getStringExtra("boby"), UMessage.class);
            if(msg.extra==null){
                BuriedPointUtil.reportPageCheckIn("推送-msg.extra==null");
            }else
            //1：课程
            if (msg.extra.get("goodsType")!=null && msg.extra.get("goodsType").equals("1")) {
                // Asks the server whether the user owns the course. Owners go to the classroom,
                // with the noteId added when the push carries one; everyone else goes to the
                // course detail page.
                ApiRequest.checkoutGoodsAccess(Integer.valueOf(msg.extra.get("goodsId")), 1, new ApiRequestListener<CheckOutBean>() {
                    @Override
                    public void onSuccess(@NonNull CheckOutBean body) {
                        super.onSuccess(body);
                        if(msg.extra.get("noteId")==null){ //其他推送
                            BuriedPointUtil.reportPageCheckIn("推送-上课提醒");
                        }

                        if (body.isHasAccess()) {
                            Intent intent = new Intent(MainActivity.this, ClassRoomActivity.class);
                            intent.putExtra("courseId", Integer.valueOf(msg.extra.get("goodsId")));
                            if(msg.extra.get("noteId")!=null){
                                BuriedPointUtil.reportPageCheckIn("推送-笔记被点赞提醒");
                                intent.putExtra("noteId",Integer.valueOf(msg.extra.get("noteId")));
                            }
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            MainActivity.this.startActivity(intent);
                        } else {
                            Intent intent = new Intent(MainActivity.this, CourseDetailActivity.class);
                            intent.putExtra("courseId", Integer.valueOf(msg.extra.get("goodsId")));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            MainActivity.this.startActivity(intent);
                        }
                    }
                });
            } else if (msg.extra.get("goodsType")!=null && msg.extra.get("goodsType").equals("2")) {
                BuriedPointUtil.reportPageCheckIn("推送-上课提醒");
                // goodsType 2 passes the goodsId as the trainId for SystemClassActivity.
                Intent intent = new Intent(MainActivity.this, SystemClassActivity.class);
                intent.putExtra("trainId", Integer.valueOf(msg.extra.get("goodsId")));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.startActivity(intent);
            } else {if (msg.extra.get("goodsType")!=null && msg.extra.get("goodsType").equals("3")) {
                //题库会员过期
                BuriedPointUtil.reportPageCheckIn("推送-题库会员过期提醒");
                Intent intent = new Intent(MainActivity.this, OpenQuestionActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.startActivity(intent);
            }else{
                if (msg.extra.get("questionId")!=null) {
                    //题抽查
                    ApiRequest.getQuestionLocation(msg.extra.get("questionId"), new ResponseCallback<LastAnswerBean>() {
                        @Override
                        public void onResponse(LastAnswerBean body) {
                            AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mQuestionExam, body.getBreakpointData().getExamId() != 0).apply();
                            AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mQuestionAnswerPattern, "DATI").apply();
                            AnyPref.getPrefs(AnyPrefConfig.sampleclean).putInt(AnyPrefConfig.mQuestionAnswerType, 1).apply();
                            AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mAutomaticPlayLayout, body.getBreakpointData().getSpecialButton() == 1).apply();

                            Intent intent = new Intent(MainActivity.this, AskQuestionActivity.class);
                            intent.putExtra("title", body.getBreakpointData().getHouseName());
                            intent.putExtra("index", body.getBreakpointData().getLastNum() == 0 ? 0 : body.getBreakpointData().getLastNum() - 1);
                            intent.putExtra("showType", body.getBreakpointData().getShowType());
                            intent.putExtra("houseId", body.getBreakpointData().getExamId() == 0 ? body.getBreakpointData().getHouseId() : body.getBreakpointData().getExamId());
                            intent.putExtra("answercount", body.getBreakpointData().getAnswerCount() != 0? body.getBreakpointData().getAnswerCount()-1:0);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            MainActivity.this.startActivity(intent);
                        }

                        @Override
                        public void onErrorResponse(VolleyError error) {
                        }
                    });
                }else{
                    if (msg.extra.get("sign")!=null) {
                        //打卡提醒
                        if(!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false)){
                            // A logged-out user is sent to login, and onCreate returns here, so
                            // the share-link handling below is skipped for this launch.
                            Intent intent = new Intent(this, LoginActivity.class);
                            startActivity(intent);
                            return;
                        }
                        Intent intent = new Intent(this, SignActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        this.startActivity(intent);
                    }else{
                        if (msg.extra.get("articleId")!=null) {
                            //文章推送
                            Intent intent = new Intent(this, ArticleActivity.class);
                            intent.putExtra("articleId", Integer.valueOf(msg.extra.get("articleId")));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            this.startActivity(intent);
                        }else{
                            if (msg.extra.get("feedbackId")!=null) {
                                //反馈推送
                                Intent intent = new Intent(this, MyFeedBackDetailActivity.class);
                                intent.putExtra("id", Integer.valueOf(msg.extra.get("feedbackId")));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                this.startActivity(intent);
                            }else{
                                if (msg.extra.get("dynamicId")!=null) {
                                    //动态推送
                                    Intent intent = new Intent(this, TrendsDetailActivity.class);
                                    intent.putExtra("dynamicId", Integer.valueOf(msg.extra.get("dynamicId")));
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    this.startActivity(intent);
                                }else{
                                    //其他通知。跳转web界面
                                    Intent intent = new Intent(this, WebActivity.class);
                                    // The title and url come from the urlTitle and url keys;
                                    // either extra is null when the payload lacks that key.
                                    intent.putExtra("title", msg.extra.get("urlTitle"));
                                    intent.putExtra("url", msg.extra.get("url"));
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    this.startActivity(intent);
                                }
                            }
                        }
                    }
                }
            }
        }
        }


        // A share link in the "extInfo" extra is matched by substring, routed to the page it
        // names, and recorded as a page check-in. The id is the text between the first '=' and the
        // next one, so "course?id=42" gives 42. The id must therefore be the last value in the
        // link for Integer.valueOf to parse it.
        Log.e("extInfo", getIntent().getStringExtra("extInfo") + "++");
        if (getIntent().getStringExtra("extInfo") != null) {
            String extInfo = getIntent().getStringExtra("extInfo");
            if (extInfo.contains("course?id=")) {
                BuriedPointUtil.reportPageCheckIn("分享-课程H5");
                CourseDetailActivity.start(MainActivity.this, Integer.valueOf(extInfo.split("=")[1]));
            } else if (extInfo.contains("class?id=")) {
                BuriedPointUtil.reportPageCheckIn("分享-课程H5");
                SystemClassActivity.start(MainActivity.this, Integer.valueOf(extInfo.split("=")[1]));
            } else if (extInfo.contains("article-list?id=")) {
                BuriedPointUtil.reportPageCheckIn("分享-文章H5");
                SeeAlbumActivity.start(MainActivity.this, Integer.valueOf(extInfo.split("=")[1]));
            } else if (extInfo.contains("article?id=")) {
                BuriedPointUtil.reportPageCheckIn("分享-文章H5");
                ArticleActivity.open(this, Integer.valueOf(extInfo.split("=")[1]));
            } else if (extInfo.contains("exam-point?id=")) {
                BuriedPointUtil.reportPageCheckIn("分享-考点精讲H5");
                ExplainIncisivelyDetailActivity.start4(MainActivity.this, "", Integer.valueOf(extInfo.split("=")[1]));
            } else if (extInfo.contains("exam-calendar")) {
                // Fetches the exam time settings first and then opens the calendar page with them;
                // a failed request opens nothing.
                ApiRequest.getExamTimeSet(new ResponseCallback<KechengHomeBean>() {
                    @Override
                    public void onResponse(KechengHomeBean body) {
                        BuriedPointUtil.reportPageCheckIn("分享-考试日历H5");
                        ExaminationWebActivity.start(MainActivity.this, body.getExamTimeSet());
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
            } else if (extInfo.contains("course-page")) {
                //课程主页面
                BuriedPointUtil.reportPageCheckIn("分享-课程H5");
            } else if (extInfo.contains("question-page")) {
                //题库
                BuriedPointUtil.reportPageCheckIn("分享-题库H5");
                // Goes through onClick, so the question tab is selected as if tapped, with the
                // same vibration and same-tab skip.
                ltQuestion.performClick();
                ltQuestion.getDrawableImg();
            } else if (extInfo.contains("exam-point-list")) {
                //考点精讲
                BuriedPointUtil.reportPageCheckIn("分享-考点精讲H5");
                ExplainIncisivelyActivity.start(MainActivity.this);
            } else if (extInfo.contains("studycircle?id=")) {
                //学习圈详情
                BuriedPointUtil.reportPageCheckIn("分享-动态详情H5");
                TrendsDetailActivity.start(MainActivity.this, Integer.valueOf(extInfo.split("=")[1]));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 103 is the storage request made by the update dialog. A grant hands the download
        // URL to a new UpdateManager. A refusal shows a toast and opens this app's details
        // settings with request code 2, so coming back from there shows the update dialog again
        // through onActivityResult. Any other code goes to the default handling and dismisses the
        // permission tip.
        switch (requestCode) {
            case 103:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    updateManager = new UpdateManager(MainActivity.this);
                    updateManager.checkUpdateInfo(versionInfo.getAppVersionData().getDownloadUrl());

                } else {
                    ToastUtil.showToast("请开启您的存储权限");
                    Intent settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    settingsIntent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivityForResult(settingsIntent, 2);
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                TipPermissionsUtil.dismissPermissionTip();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes onCreate's registrations and calls PolyvDownloaderManager.stopAll. The network
        // receiver is unregistered only under the same privacy flag that allowed its registration.
        unregisterReceiver(downloadReceiver);
        PolyvDownloaderManager.stopAll();
        if (networkReceiver != null && AnyPref.getPrefs(AnyPrefConfig.sample).getBoolean(AnyPrefConfig.isPrivacy, false)) {
            networkReceiver.unregister(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (ltHome.isSelected()) {
        }
        // Records the current tab's page label as the previous page and marks a new page start,
        // the same bookkeeping switchTab does when leaving a tab. Indices outside 0 to 5 fall back
        // to the personal-center label.
        BuriedPointUtil.savePreviousPage((currentTab == 0 ? NewHomeFragment.discoverTitle : currentTab == 1 ? "商城" : currentTab == 2 ? "题库" : currentTab == 3 ? "学习圈" : currentTab == 4 ? "我的学习" : currentTab == 5 ? "个人中心" : "个人中心"), "", "一级页");
        BuriedPointUtil.markPageStart();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resets the one-click login started flag whenever this screen returns to the front.
        WYOneClickLoginActivity.started = false;

        // Points the download directory at the stored user id on every resume; the id is empty
        // when the user is logged out.
        PolyvApplication.initDownloadDir(AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mUserId, ""), BaseApplication.getAppInstance());

        // The question tab is shown only when the identity for the current login state is 1:
        // identity when logged in, notLoginIdentity when logged out. The default of 0 hides it.
        if (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false)) {
            ltQuestion.setVisibility(AnyPref.getPrefs(AnyPrefConfig.sample).getInt(AnyPrefConfig.identity, 0) == 1 ? View.VISIBLE : View.GONE);
        } else {
            ltQuestion.setVisibility(AnyPref.getPrefs(AnyPrefConfig.sample).getInt(AnyPrefConfig.notLoginIdentity, 0) == 1 ? View.VISIBLE : View.GONE);
        }

        // Applies the selected look again to whichever tab is selected. Each block clears the
        // other five, so later blocks find their own tab unselected, and the first selected tab in
        // this order keeps the selection.
        if (ltHome.isSelected()) {
            ltQuestion.unSelected();
            ltShopping.unSelected();
            ltStudyCircle.unSelected();
            ltStudy.unSelected();
            ltMine.unSelected();
            ltHome.selected();
            ltHome.getDrawableImg();
        }
        if (ltQuestion.isSelected()) {
            ltHome.unSelected();
            ltShopping.unSelected();
            ltStudyCircle.unSelected();
            ltStudy.unSelected();
            ltMine.unSelected();
            ltQuestion.selected();
            ltQuestion.getDrawableImg();
        }
        if (ltShopping.isSelected()) {
            ltHome.unSelected();
            ltQuestion.unSelected();
            ltStudyCircle.unSelected();
            ltStudy.unSelected();
            ltMine.unSelected();
            ltShopping.selected();
            ltShopping.getDrawableImg();
        }
        if (ltStudyCircle.isSelected()) {
            ltHome.unSelected();
            ltQuestion.unSelected();
            ltShopping.unSelected();
            ltStudy.unSelected();
            ltMine.unSelected();
            ltStudyCircle.selected();
            ltStudyCircle.getDrawableImg();
        }
        if (ltStudy.isSelected()) {
            ltHome.unSelected();
            ltQuestion.unSelected();
            ltShopping.unSelected();
            ltStudyCircle.unSelected();
            ltMine.unSelected();
            ltStudy.selected();
            ltStudy.getDrawableImg();
        }
        if (ltMine.isSelected()) {
            ltHome.unSelected();
            ltQuestion.unSelected();
            ltShopping.unSelected();
            ltStudyCircle.unSelected();
            ltStudy.unSelected();
            ltMine.selected();
            ltMine.getDrawableImg();
        }
    }

    public static void startWithBody(Activity context, String body) {
        // Flags the home data for a refresh, then starts this activity with the push JSON under
        // the "boby" key that onCreate reads.
        AnyPref.getPrefs(AnyPrefConfig.sample).putBoolean(AnyPrefConfig.mHomeRefreshData, true).apply();
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("boby", body);
        context.startActivity(intent);
    }

    public static void startWithItem(Activity context, int item) {
        // Flags the home data for a refresh, then starts this activity with the "item" extra that
        // onCreate reads; 1 opens the question tab.
        AnyPref.getPrefs(AnyPrefConfig.sample).putBoolean(AnyPrefConfig.mHomeRefreshData, true).apply();
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("item", item);
        context.startActivity(intent);
    }

    public void switchTab(int to) {
        // A call for the tab already shown returns before any bookkeeping or transaction.
        if (currentTab == to) {
            return;
        }

        // Leaving a tab records that tab's page label as the previous page before the fragments
        // change.
        BuriedPointUtil.savePreviousPage((currentTab == 0 ? NewHomeFragment.discoverTitle : currentTab == 1 ? "商城" : currentTab == 2 ? "题库" : currentTab == 3 ? "学习圈" : currentTab == 4 ? "我的学习" : currentTab == 5 ? "个人中心" : "个人中心"), "", "一级页");
        BuriedPointUtil.markPageStart();
        // One transaction hides the current fragment and shows the target, adding it to the
        // content frame on first use. Example: going from 0 to 2 hides NewHomeFragment and adds
        // QuestionFragment on its first visit; later visits only show it. commit only schedules
        // the transaction, so currentTab changes before the transaction actually runs.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(fragments[currentTab]);
        if (!fragments[to].isAdded()) {
            transaction.add(R.id.content, fragments[to]).show(fragments[to]);
        } else {
            transaction.show(fragments[to]);
        }
        transaction.commit();
        currentTab = to;

    }

    /**
     * 检查升级
     */
    public static void checkAppUpdate(Activity activity, boolean msg) {
        // Builds a dialog that the user cannot cancel, then asks the server for the latest
        // version. With msg true, a user-started check, any newer version shows the dialog and an
        // up-to-date app gets a toast. With msg false, the dialog shows for a newer mandatory
        // version, or for a newer optional one when the stored updateTime is not today's date. The
        // dialog's data is set right after show.
        updateDialog = new CentreUpdateDialog(activity);
        updateDialog.setCanceledOnTouchOutside(false);
        updateDialog.setCancelable(false);
        updateDialog.setOnButtonClickListener(new CentreUpdateDialog.OnButtonClickListener() {
            @Override
            public void onNotUpgradeClick() {
                // Declining a mandatory update that has a download URL sends the user to login and
                // finishes the top activity. EventHomeDialog is posted whether or not the update
                // is mandatory.
                if (versionInfo.getAppVersionData().getIsMandatory() == 1 && !TextUtils.isEmpty(versionInfo.getAppVersionData().getDownloadUrl())) {
                    ToastUtil.showToast("该版本不能使用，请更新最新版本！");
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                    ActivityManagerUtil.getInstance().finishTopActivity();
                }
                EventBus.getDefault().post(new EventHomeDialog());
            }

            @Override
            public void onUpgradeNowClick() {
                // An empty download URL makes the upgrade button do nothing. Without storage
                // permission, the request uses code 103, which MainActivity's
                // onRequestPermissionsResult turns into the same UpdateManager start.
                if (!TextUtils.isEmpty(versionInfo.getAppVersionData().getDownloadUrl())) {
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                103);
                    } else {
                        updateManager = new UpdateManager(activity);
                        updateManager.checkUpdateInfo(versionInfo.getAppVersionData().getDownloadUrl());
                    }
                }
            }
        });

        ApiRequest.getAppVersion(new ResponseCallback<VersionBean>() {
            @Override
            public void onResponse(VersionBean body) {
                // Stored before any comparison, so the dialog buttons and the permission result
                // see this response.
                versionInfo = body;
                try {
                    //版本更新对比
                    if (msg) {
                        if (isLocalVersionOlder(activity, body.getAppVersionData().getVersion())) {
                            updateDialog.show();
                            updateDialog.setData(versionInfo.getAppVersionData().getIsMandatory() == 1 ? true : false, "发现新版本V" + body.getAppVersionData().getVersion(), body.getAppVersionData().getContent());
                        } else {
                            if (msg) {
                                ToastUtil.showToast("当前版本为最新版本~");
                            }
                        }
                    } else if (versionInfo.getAppVersionData().getIsMandatory() == 1 && isLocalVersionOlder(activity, body.getAppVersionData().getVersion())) {
                        updateDialog.show();
                        updateDialog.setData(versionInfo.getAppVersionData().getIsMandatory() == 1 ? true : false, "发现新版本V" + body.getAppVersionData().getVersion(), body.getAppVersionData().getContent());
                    } else if (!AnyPref.getPrefs(AnyPrefConfig.sample).getString(AnyPrefConfig.updateTime, "").equals(DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd")) && isLocalVersionOlder(activity, body.getAppVersionData().getVersion())) {
                        updateDialog.show();
                        updateDialog.setData(versionInfo.getAppVersionData().getIsMandatory() == 1 ? true : false, "发现新版本V" + body.getAppVersionData().getVersion(), body.getAppVersionData().getContent());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // After a non-mandatory response, today's date in yyyy-MM-dd form is saved, so the
                // silent check shows an optional update at most once per calendar day. The date is
                // saved on manual checks too, and also when no dialog appeared. Mandatory
                // responses never save it, so they prompt on every silent check.
                if (versionInfo.getAppVersionData().getIsMandatory() != 1) {
                    AnyPref.getPrefs(AnyPrefConfig.sample).putString(AnyPrefConfig.updateTime, DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd")).apply();
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
    }
}
