/*
 * Plays one downloaded course video through the Polyv player, taking the download record from the
 * "info" extra and the course id from the "courseId" extra. onCreate binds the views and attaches
 * the player, gesture, error, route, screencast and network listeners, binds the background-play
 * service, then starts playback through playVideo. Retry, network and mobile-data actions also go
 * through playVideo. When the user is logged in and online, loadCourseNotes matches the download
 * to a course task; the resulting courseTaskId feeds note saving and the watch-time report sent
 * from the pause and completion callbacks. The position is written to the download database on
 * pause and destroy, and onStop either shows a background-play notification or stops the player,
 * depending on the stored preference.
 */
package education.comzechengeducation.study.download;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.easefun.polyv.livecommon.module.utils.SavePhoto;
import com.easefun.polyvsdk.PolyvApplication;
import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.bean.ChapterTaskList;
import com.easefun.polyvsdk.bean.PolyvDownloadInfo;
import com.easefun.polyvsdk.cast.PolyvScreencastManager;
import com.easefun.polyvsdk.cast.widget.PolyvScreencastSearchLayout;
import com.easefun.polyvsdk.cast.widget.PolyvScreencastStatusLayout;
import com.easefun.polyvsdk.database.PolyvDownloadSQLiteHelper;
import com.easefun.polyvsdk.log.PolyvCommonLog;
import com.easefun.polyvsdk.marquee.PLVMarqueeView;
import com.easefun.polyvsdk.marquee.model.PLVMarqueeModel;
import com.easefun.polyvsdk.player.PolyvPlayerAudioCoverView;
import com.easefun.polyvsdk.player.PolyvPlayerAuxiliaryView;
import com.easefun.polyvsdk.player.PolyvPlayerLightView;
import com.easefun.polyvsdk.player.PolyvPlayerMediaController;
import com.easefun.polyvsdk.player.PolyvPlayerPlayErrorView;
import com.easefun.polyvsdk.player.PolyvPlayerPlayRouteView;
import com.easefun.polyvsdk.player.PolyvPlayerPreviewView;
import com.easefun.polyvsdk.player.PolyvPlayerProgressView;
import com.easefun.polyvsdk.player.PolyvPlayerVolumeView;
import com.easefun.polyvsdk.po.ppt.PolyvPptInfo;
import com.easefun.polyvsdk.ppt.PolyvPPTDirLayout;
import com.easefun.polyvsdk.ppt.PolyvPPTErrorLayout;
import com.easefun.polyvsdk.ppt.PolyvPPTView;
import com.easefun.polyvsdk.ppt.PolyvViceScreenLayout;
import com.easefun.polyvsdk.srt.PolyvSRTItemVO;
import com.easefun.polyvsdk.util.PolyvNetworkDetection;
import com.easefun.polyvsdk.util.PolyvNetworkUtils;
import com.easefun.polyvsdk.util.PolyvScreenUtils;
import com.easefun.polyvsdk.video.PolyvPlayErrorReason;
import com.easefun.polyvsdk.video.PolyvVideoUtil;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.PolyvVideoViewListenerEvent;
import com.easefun.polyvsdk.video.auxiliary.PolyvAuxiliaryVideoView;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementCountDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementEventListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementOutListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnChangeModeListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureDoubleClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLongTouchListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnInfoListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnPPTStatusListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnTeaserCountDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnTeaserOutListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoSRTListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoSRTPreparedListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoStatusListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoTimeoutListener;
import com.easefun.polyvsdk.view.PolyvLoadingLayout;
import com.easefun.polyvsdk.view.PolyvTouchSpeedLayout;
import com.easefun.polyvsdk.vo.PolyvADMatterVO;
import com.easefun.polyvsdk.vo.PolyvVideoVO;
import com.wildma.idcardcamera.utils.PermissionUtils;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.home.CourseChapterBean;
import education.comzechengeducation.bean.home.CourseKownledgeBean;
import education.comzechengeducation.bean.home.CourseNoteBean;
import education.comzechengeducation.bean.home.UploadImg;
import education.comzechengeducation.bean.mine.AddressListBean;
import education.comzechengeducation.bean.order.BuyOrderBran;
import education.comzechengeducation.service.PolyvBackgroundPlayService;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.DateUtil;
import education.comzechengeducation.util.FileUtils;
import education.comzechengeducation.util.TipPermissionsUtil;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.view.StrokeTextView;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import net.nashlegend.anypref.AnyPref;

import org.json.JSONException;

import static education.comzechengeducation.bean.AnyPrefConfig.mIsBackgroundPlay;
import static education.comzechengeducation.bean.AnyPrefConfig.mIsKechengBuy;
import static education.comzechengeducation.bean.AnyPrefConfig.mIsLogin;
import static education.comzechengeducation.bean.AnyPrefConfig.mReallyName;
import static education.comzechengeducation.bean.AnyPrefConfig.mUserId;
import static education.comzechengeducation.bean.AnyPrefConfig.mUsername;
import static education.comzechengeducation.bean.AnyPrefConfig.mVideoWifiDownload;
import static education.comzechengeducation.bean.AnyPrefConfig.sample;
import static education.comzechengeducation.bean.AnyPrefConfig.sampleclean;

/**
 * 本地视频详情页
 */
public class LocalVideoActivity extends BaseActivity {

    /**
     * Tag shared by every Log and PolyvCommonLog call in this class.
     */
    private static final String LOG_TAG = "VideoPlayFragment";
    private TextView tipTextView;
    /**
     * Holds the pending task that clears the tip, so that a later tip can cancel it before it
     * fires.
     */
    private Runnable hideTipTask;
    // 播放容器
    private RelativeLayout videoCoverLayout;
    private RelativeLayout videoPlayLayout;
    private ImageView coverImage;
    private RelativeLayout viewLayout = null;
    private PolyvVideoView videoView = null;
    private PLVMarqueeView marqueeView = null;
    private StrokeTextView srtTextView = null;
    // 与播放相关的控制器
    private PolyvPlayerMediaController mediaController = null;
    private PolyvAuxiliaryVideoView auxiliaryVideoView = null;
    private ProgressBar auxiliaryLoadingProgress = null;
    private PolyvPlayerAuxiliaryView auxiliaryView = null;
    private TextView countDownText = null;
    private PolyvPlayerPreviewView previewView = null;
    private PolyvPlayerLightView lightView = null;
    private PolyvPlayerVolumeView volumeView = null;
    private PolyvPlayerProgressView progressView = null;
    private PolyvTouchSpeedLayout touchSpeedLayout = null;
    private PolyvPlayerAudioCoverView coverView = null;
    private PolyvPlayerAudioCoverView sourceAudioCoverView = null;
    private PolyvLoadingLayout loadingLayout = null;
    private PolyvPlayerPlayErrorView playErrorView = null;
    private PolyvPlayerPlayRouteView playRouteView = null;
    private RelativeLayout flowPlayLayout;
    private TextView videoSizeText;
    private TextView videoNameText;
    private TextView playTimeText;
    private ImageView playStatusIcon;
    private ImageView statusIcon;
    private LinearLayout livePlayLayout;

    // 视频id和相关配置
    private boolean useSecureVid;
    /**
     * Video id being played. It is set from the download record in onCreate and overwritten by
     * each playVideo call, and the retry, mobile-data and wifi paths pass it back in.
     */
    private String vid;
    /**
     * Set to PolyvBitRate.ziDong's number in onCreate and onResume. playVideo treats 0 as "no
     * specific bitrate" and calls the bitrate-less local-file checks in that case.
     */
    private int bitRateNum;
    /**
     * 0 selects video-first playback and 1 selects audio-first. playVideo maps this to the
     * player's priority mode and uses it to decide which local files count as playable on mobile
     * data.
     */
    private int priorityMode;

    // 投屏相关
    private PolyvScreencastManager screencastManager;
    private PolyvScreencastSearchLayout screencastSearchLayout;
    private PolyvScreencastSearchLayout landScreencastSearchLayout;
    private PolyvScreencastStatusLayout screencastStatusLayout;

    // 播放ppt的绘制类
    private PolyvPPTView pptView;
    private PolyvViceScreenLayout viceScreenLayout;
    private PolyvPPTDirLayout portPptDirLayout;
    private PolyvPPTDirLayout landPptDirLayout;
    private PolyvPPTErrorLayout pptErrorLayout;
    //移动网络播放按钮
    private TextView flowPlayButton;
    //取消移动网络播放按钮
    private TextView cancelFlowPlayButton;
    // 自定义网络响应,检测是否有网络,是何网络响应
    private PolyvNetworkDetection networkDetection;
    // 移动网络播放点击事件
    private View.OnClickListener flowPlayClickListener;

    private int reportedSeconds;
    private int pendingSeconds;
    private int retryCount;

    private long playStartTime; // 点击播放时的时间
    private int watchSeconds; // 观看时长
    private String watchStartTime; // 观看开始时间
    /**
     * Stays 0 until loadCourseNotes finds a matching task. reportWatchTime sends nothing while it
     * is 0, and notes created before a match are saved with 0.
     */
    private int courseTaskId; // 当前播放的目录id

    private BroadcastReceiver networkReceiver;
    /**
     * When true, onStop skips the background-play branch and stops the player as if background
     * play were off.
     */
    private boolean skipBackgroundPlay;
    /**
     * When true, onStop still takes the background branch but posts no notification.
     */
    private boolean isServiceInUse;
    // 用于后台播放的服务
    private PolyvBackgroundPlayService.BackgroundPlayBinder playService;

    /**
     * Speed in effect when a long press began. It is restored when the press ends, whether or not
     * the press raised the speed.
     */
    private float savedSpeed;

    /**
     * Download record from the "info" extra. It supplies the vid, title, course id and cover
     * image, and it is the row whose position updatetime stores.
     */
    private PolyvDownloadInfo downloadInfo;
    private PolyvDownloadSQLiteHelper downloadDbHelper;

    /**
     * Mirrors the controller's caption switch. While it is false, the SRT listener hides the
     * subtitle view instead of filling it.
     */
    private boolean captionsEnabled = true;

    /**
     * Target position in ms during a swipe seek. 0 means no swipe is in progress, so the first
     * callback of a swipe copies the current position. A left swipe that reaches 0 stores -1, so
     * the swipe is not mistaken for a new one.
     */
    private int seekPosition = 0;

    /**
     * Result of videoView.onActivityStop in onStop. onResume calls onActivityResume only when this
     * is true.
     */
    private boolean isActivityStopped = false;
    /**
     * Background-play preference, read in onCreate and refreshed by onBackClick. It decides
     * whether onStop keeps playback going with a notification.
     */
    private boolean isBackgroundPlay = false;

    private ArrayList<ChapterTaskList> chapterTaskList = new ArrayList<ChapterTaskList>();
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Resizes subtitles on rotation, to 20 in landscape and 14 in portrait, and updates their
        // maximum width for the new orientation.
        srtTextView.setTextSize(PolyvScreenUtils.isLandscape(this) ? 20 : 14);
        srtTextView.updateMaxWidth(PolyvScreenUtils.isLandscape(this), false);
    }

    /**
     * Loads the metadata stored for vid and sends its source file size to videoSizeHandler under
     * the key "value". A JSON failure sends 0, so the warning then shows a zero size.
     */
    Runnable videoSizeRunnable = new Runnable() {
        @Override
        public void run() {
            PolyvVideoVO video = null;
            try {
                video = PolyvSDKUtil.loadVideoJSON2Video(vid);
            } catch (JSONException e) {
                video = null;
                e.printStackTrace();
            }
            Message message = new Message();//消息对象
            Bundle bundle = new Bundle();//数据包
            bundle.putLong("value", video == null ? 0 : video.getSourceFileSize());
            message.setData(bundle);
            videoSizeHandler.sendMessage(message);
        }
    };
    /**
     * Created with no Looper argument, this handler is bound to the thread that built the
     * activity. The text therefore changes on that thread, whichever thread ran videoSizeRunnable.
     */
    Handler videoSizeHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundle1 = msg.getData();//获取数据包
            videoSizeText.setText("正在使用非wifi网络，播放预计消耗" + FileUtils.formatFileSize(bundle1.getLong("value")) + "流量");
        }
    };
    /**
     * Once registered on a ViewTreeObserver, this runs adjustLayoutHeight on every layout pass.
     */
    ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            adjustLayoutHeight();
        }
    };

    /**
     * Order matters here. downloadInfo must be read before vid is taken from it. bindViews must
     * run before the listener setup, which uses the bound views. initNetworkDetection must run
     * before playVideo, which reads networkDetection.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_polyv_player1);
        ButterKnife.bind(this);
        setPageCode(2);
        downloadDbHelper = PolyvDownloadSQLiteHelper.getInstance(this);
        // Requires the "info" extra to hold a PolyvDownloadInfo, as start() puts it. The next line
        // reads its vid without a null check.
        downloadInfo = (PolyvDownloadInfo) getIntent().getSerializableExtra("info");
        isBackgroundPlay = AnyPref.getPrefs(sample).getBoolean(mIsBackgroundPlay, false);
        vid = downloadInfo.getVid();
        bindViews();
        setupPlayerListeners();
        bindErrorListeners();
        bindRouteListener();
        initScreencast();

        PolyvScreenUtils.setHeight16_9();
        PolyvScreenUtils.generateHeight16_9(this);
        // getPlayMode maps code 3 to landScape, so the page opens full screen. The null fallback
        // covers codes that getPlayMode does not know.
        PlayMode playMode = PlayMode.getPlayMode(PlayMode.landScape.getCode());
        if (null == playMode) {
            playMode = PlayMode.landScape;
        }
        // Fixed playback settings: the ziDong bitrate, the secure vid and video-first priority.
        // playVideo and every replay path reuse these fields.
        bitRateNum = PolyvBitRate.ziDong.getNum();
        useSecureVid = true;
        priorityMode = 0;
        switch (playMode) {
            case landScape:
                mediaController.changeToFullScreen();
                break;
            case portrait:
                mediaController.changeToSmallScreen();
                break;
        }
        // Also hands the mobile-data overlay and its two buttons to the controller, so bindViews
        // must already have found them.
        initNetworkDetection(priorityMode);

        //初始化后台服务
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                playService = (PolyvBackgroundPlayService.BackgroundPlayBinder) service;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        PolyvBackgroundPlayService.bindPlayService(this, serviceConnection);
        // 点击播放
        videoCoverLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (marqueeView != null) {
                    marqueeView.stop();
                }
                videoCoverLayout.setVisibility(View.GONE);
                previewView.hide();
                videoView.setVidWithViewerId(vid, bitRateNum, useSecureVid, "123");
            }
        });
        // The page opens with the error view and the cover hidden. setLocal(true) and setDownLoad
        // give the controller this download's vid and title plus the purchase, background-play and
        // wifi-download preferences.
        playErrorView.setVisibility(View.GONE);
        videoCoverLayout.setVisibility(View.GONE);
        mediaController.setLocal(true);
        mediaController.setDownLoad(this, vid, downloadInfo.getTitle(),
                AnyPref.getPrefs(sampleclean).getBoolean(mIsKechengBuy, false), AnyPref.getPrefs(sample).getBoolean(mIsBackgroundPlay, false), AnyPref.getPrefs(sampleclean).getBoolean(mVideoWifiDownload, false));
        // Notes and knowledge lists need a login and a connection. Offline, the download still
        // plays, but courseTaskId stays 0, so no watch time is reported.
        if (AnyPref.getPrefs(sampleclean).getBoolean(mIsLogin, false) && PolyvNetworkUtils.isConnected(PolyvApplication.mApplication)) {
            loadCourseNotes(downloadInfo.getKechengid());
        }
        // autoContinue is true, so playVideo loads the video at once and stamps watchStartTime
        // instead of showing the preview.
        playVideo(vid, bitRateNum, true, useSecureVid);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Read before destroy, which resets the player's position to 0.
        int position = videoView.getCurrentPosition();
        videoView.destroy();
        auxiliaryView.hide();
        previewView.hide();
        coverView.hide();
        screencastSearchLayout.destroy();
        landScreencastSearchLayout.destroy();
        networkDetection.destroy();
        if (viceScreenLayout != null) {
            viceScreenLayout.destroy();
        }
        // Removes any background-play notification that onStop posted.
        if (playService != null) {
            playService.clearNotification();
        }
        // Stores the position read before destroy against this download record.
        downloadDbHelper.updatetime(downloadInfo, position);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves the current position every time the page leaves the foreground, before onStop
        // decides whether playback continues in the background.
        downloadDbHelper.updatetime(downloadInfo, videoView.getCurrentPosition());
        BuriedPointUtil.savePreviousPage("本地视频播放页", "", "播放页");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without background play, the player is resumed only if onStop actually stopped it, and a
        // pause ad left on screen is hidden. With background play, the notification posted by
        // onStop is removed.
        if (!isBackgroundPlay) {
            if (isActivityStopped) {
                videoView.onActivityResume();
                if (auxiliaryView.isPauseAdvert()) {
                    auxiliaryView.hide();
                }
            }
        } else {
            if (playService != null) {
                playService.clearNotification();
            }
        }
        // Reapplies the orientation and playback settings from onCreate on every resume, so the
        // controller returns to full screen after the page comes back.
        PlayMode playMode = PlayMode.getPlayMode(PlayMode.landScape.getCode());
        if (null == playMode) {
            playMode = PlayMode.landScape;
        }
        bitRateNum = PolyvBitRate.ziDong.getNum();
        useSecureVid = true;
        priorityMode = 0;
        switch (playMode) {
            case landScape:
                mediaController.changeToFullScreen();
                break;
            case portrait:
                mediaController.changeToSmallScreen();
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The controller is paused before either branch below runs.
        mediaController.pause();
        // Background branch: it posts a notification only when the service is bound and not marked
        // in use, then returns without calling onActivityStop. isActivityStopped therefore keeps
        // its old value.
        if (isBackgroundPlay && !skipBackgroundPlay) {
            if (playService != null && !isServiceInUse) {
                playService.showNotification("正在后台播放视频", "点击进入播放页面", R.mipmap.icon, this);
            }
            return;
        }
        // The return value is kept so that onResume knows whether onActivityResume is needed.
        isActivityStopped = videoView.onActivityStop();
    }


    /**
     * Finds every view by id, then wires the player's parts together. The PPT window is created
     * later by a task posted from initPptLayout, so pptView and viceScreenLayout are still null
     * when this returns.
     */
    private void bindViews() {
        tipTextView = findViewById(R.id.tv_tip);
        videoCoverLayout = findViewById(R.id.rl_video_cover);
        videoPlayLayout = findViewById(R.id.rl_video_play);
        coverImage = findViewById(R.id.iv_video_cover);
        viewLayout = (RelativeLayout) findViewById(R.id.view_layout);
        videoView = findViewById(R.id.polyv_video_view);
        marqueeView = findViewById(R.id.polyv_marquee_view);
        mediaController = findViewById(R.id.polyv_player_media_controller);
        srtTextView = findViewById(R.id.srt);
        auxiliaryVideoView = findViewById(R.id.polyv_auxiliary_video_view);
        auxiliaryLoadingProgress = findViewById(R.id.auxiliary_loading_progress);
        auxiliaryView = findViewById(R.id.polyv_player_auxiliary_view);
        countDownText = findViewById(R.id.count_down);
        previewView = findViewById(R.id.polyv_player_first_start_view);
        lightView = findViewById(R.id.polyv_player_light_view);
        volumeView = findViewById(R.id.polyv_player_volume_view);
        progressView = findViewById(R.id.polyv_player_progress_view);
        touchSpeedLayout = findViewById(R.id.polyv_player_touch_speed_layout);
        loadingLayout = findViewById(R.id.loading_layout);
        coverView = findViewById(R.id.polyv_cover_view);
        sourceAudioCoverView = findViewById(R.id.polyv_source_audio_cover);
        screencastSearchLayout = findViewById(R.id.fl_screencast_search);
        landScreencastSearchLayout = findViewById(R.id.fl_screencast_search_land);
        screencastStatusLayout = findViewById(R.id.fl_screencast_status);
        playErrorView = findViewById(R.id.polyv_player_play_error_view);
        playRouteView = findViewById(R.id.polyv_player_play_route_view);
        //移动网络播放
        flowPlayLayout = findViewById(R.id.flow_play_layout);
        videoSizeText = findViewById(R.id.tv_video_size);
        videoNameText = findViewById(R.id.tv_video_name);
        playTimeText = findViewById(R.id.tv_play_time);
        livePlayLayout = findViewById(R.id.ll_live_play);
        flowPlayButton = findViewById(R.id.flow_play_button);
        cancelFlowPlayButton = findViewById(R.id.cancel_flow_play_button);
        portPptDirLayout = findViewById(R.id.ppt_dir_layout_port);
        landPptDirLayout = findViewById(R.id.ppt_dir_layout_land);
        pptErrorLayout = findViewById(R.id.ppt_error_layout_land);
        landPptDirLayout.bindLandPptErrorLayout(pptErrorLayout);

        {
            // Links the controller, loading layout, auxiliary player and ad view to videoView so
            // player events reach them. The loading layout also gets the controller's play button.
            bindPptRegainListener();
            initPptLayout(videoView);
            mediaController.initConfig(viewLayout);
            mediaController.setAudioCoverView(coverView);
            auxiliaryVideoView.setPlayerBufferingIndicator(auxiliaryLoadingProgress);
            auxiliaryView.setPolyvVideoView(videoView);
            videoView.setMediaController(mediaController);
            videoView.setAuxiliaryVideoView(auxiliaryVideoView);
            videoView.setPlayerBufferingIndicator(loadingLayout);
            loadingLayout.bindVideoView(videoView);
            loadingLayout.setPlayBotton(mediaController.getPlayBotton());

            // The marquee text is the real name, or the username when the real name is empty, then
            // "_" and the user id. For example, an empty real name, username "u1" and id "42" give
            // "u1_42".
            String hiddenUser = (TextUtils.isEmpty(AnyPref.getPrefs(sampleclean).getString(mReallyName, "")) ? AnyPref.getPrefs(sampleclean).getString(mUsername, "") : AnyPref.getPrefs(sampleclean).getString(mReallyName, "")) + "_" + AnyPref.getPrefs(sampleclean).getString(mUserId, "");
            PLVMarqueeModel model = new PLVMarqueeModel()
                    .setUserName(hiddenUser)// 跑马灯的内容
                    .setFontAlpha(150)// 透明度
                    .setFontSize(18)// 文字大小
                    .setFontColor(getResources().getColor(R.color.white))// 文字颜色
                    .setFilter(false)// 是否启用滤镜
                    .setFilterAlpha(255).setFilterColor(getResources().getColor(R.color.color666666)).setFilterBlurX(1).setFilterBlurY(1).setFilterStrength(2)// 滤镜
                    .setSetting(1)
                    .setInterval(1)// 每个跑马灯中文字的间隔时间
                    .setTweenTime(1)// 线性插入点的间隔时间
                    .setLifeTime(2)// 每个跑马灯显示在屏幕中的时间
                    .setSpeed(200).setAlwaysShowWhenRun(false).setHiddenWhenPause(true);
            // setHiddenWhenPause(true) in the model hides the marquee while the video is paused.
            marqueeView.setPLVMarqueeModel(model);
        }
    }

    /**
     * Sends one watch record: the course id from the intent, the current second, courseTaskId, the
     * total seconds, watchSeconds and watchStartTime. It sends nothing when offline, without a
     * course id, before a task has matched, or when any value fails the range check.
     */
    private void reportWatchTime() {
        if (!PolyvNetworkUtils.isConnected(PolyvApplication.mApplication)) {
            return;
        }
        if (videoView == null || getIntent().getIntExtra("courseId", 0) == 0) {
            return;
        }
        if (courseTaskId == 0) {
            return;
        }
        // Within 2000 ms of the end, the position counts as the full duration. For example, a
        // duration of 600000 and a position of 598500 give 600500 >= 600000, so 600 seconds are
        // reported.
        int playPosition = videoView.getCurrentPosition() + 2000 >= videoView.getDuration() ? videoView.getDuration() : videoView.getCurrentPosition();
        int currentSecond = playPosition / 1000; // 当前播放进度
        int duration = videoView.getDuration() / 1000; // 总播放时长
        // watchSeconds must be between 1 and 100000. If playStartTime is 0, the pause callback's
        // difference is the whole epoch time in seconds, which is far above 100000, so it is
        // dropped here.
        if (currentSecond <= 0 || duration <= 0 || watchSeconds <= 0 || watchSeconds > 100000 || watchStartTime == null || TextUtils.isEmpty(watchStartTime)) {
            return;
        }
        // Clearing playStartTime before the request means a second pause without a new onPlay
        // gives an out-of-range watchSeconds, which the check above rejects.
        playStartTime = 0;
        // The listener only calls the default onSuccess, so the response changes nothing on this
        // page.
        ApiRequest.insertCourseRecord(getIntent().getIntExtra("courseId", 0), currentSecond, courseTaskId, duration, watchSeconds, watchStartTime, new ApiRequestListener<AddressListBean>() {
            @Override
            public void onSuccess(@NonNull AddressListBean responseBean) {
                super.onSuccess(responseBean);
            }
        });

    }

    private void bindErrorListeners() {
        // Retry replays the current vid through playVideo with the stored bitrate and security
        // settings. The route button opens the route picker for videoView.
        playErrorView.setRetryPlayListener(new PolyvPlayerPlayErrorView.IRetryPlayListener() {

            @Override
            public void onRetry() {
                playVideo(vid, bitRateNum, true, useSecureVid);
            }
        });
        playErrorView.setShowRouteViewListener(new PolyvPlayerPlayErrorView.IShowRouteViewListener() {

            @Override
            public void onShow() {
                playRouteView.show(videoView);
            }
        });
    }

    private void bindRouteListener() {
        playRouteView.setChangeRouteListener(new PolyvPlayerPlayRouteView.IChangeRouteListener() {

            // Picking a route hides the error view and switches the player's route without
            // playVideo's reset of the surrounding views.
            @Override
            public void onChange(int route) {
                playErrorView.hide();
                videoView.changeRoute(route);
            }
        });
    }

    /**
     * Links the portrait and landscape search layouts and the status layout to one screencast
     * manager, the player and the controller. playVideo checks the status layout's visibility to
     * decide whether to ask before switching videos.
     */
    private void initScreencast() {
        screencastStatusLayout.setScreencastSearchLayout(screencastSearchLayout);
        screencastStatusLayout.setLandScreencastSearchLayout(landScreencastSearchLayout);
        screencastStatusLayout.setVideoView(videoView);
        screencastStatusLayout.setMediaController(mediaController);
        screencastManager = PolyvScreencastManager.getInstance(null);
        screencastSearchLayout.setScreencastStatusLayout(screencastStatusLayout);
        screencastSearchLayout.setScreencastManager(screencastManager);
        landScreencastSearchLayout.setScreencastStatusLayout(screencastStatusLayout);
        landScreencastSearchLayout.setScreencastManager(screencastManager);
    }

    /**
     * Turns on the player features and sets the timeouts, then registers every controller, player
     * and gesture callback. These callbacks share seekPosition, savedSpeed, captionsEnabled,
     * playStartTime and watchSeconds with the rest of the page.
     */
    private void setupPlayerListeners() {
        videoView.setOpenAd(true);// 开启广告
        videoView.setOpenTeaser(true);// 开启暖场
        videoView.setOpenTeaserWhenLocalPlay(true);// 本地播放时开启暖场
        videoView.setOpenQuestion(true);// 开启视频问答
        videoView.setOpenSRT(true);// 开启字幕
        videoView.setOpenPreload(true, 2);
        videoView.setOpenMarquee(true);// 开启跑马灯
        videoView.setAutoContinue(true);
        videoView.setNeedGestureDetector(true);
        videoView.setSeekType(1);
        // Timeout values are in seconds, 60 for loading and 30 for buffering. onBufferTimeout
        // below reacts to the buffering one with a toast.
        videoView.setLoadTimeoutSecond(false, 60);
        videoView.setBufferTimeoutSecond(false, 30);
        videoView.disableScreenCAP(this, true);
        mediaController.OnmediaControlClicklistener(new PolyvPlayerMediaController.OnmediaControlClicklistener() {


            @Override
            public void onBackClick(boolean isBackgroundPlay) {
                // Persists the controller's background-play choice, then reads it back into the
                // field that onStop and onResume consult.
                AnyPref.getPrefs(sample).putBoolean(mIsBackgroundPlay, isBackgroundPlay).apply();
                LocalVideoActivity.this.isBackgroundPlay = AnyPref.getPrefs(sample).getBoolean(mIsBackgroundPlay, false);
            }

            @Override
            public void onShareClick(int linkNo) {

            }

            @Override
            public void onShareSmallRoutineClick(Bitmap thumb) {

            }

            @Override
            public void onSplitClick(boolean isSplit) {

            }

            @Override
            public void onCaptions(boolean isOpen) {
                // Records the switch so the SRT listener stops or resumes filling the subtitle
                // view.
                captionsEnabled = isOpen;
                srtTextView.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onCreateNote(String vid, Bitmap bitmap, String bizTitle, String bizBody, String editorBody) {
                // Needs a login and a connection. The screenshot is uploaded first, and its image
                // URL goes into the note. On success the note lists are reloaded through
                // loadCourseNotes, which repeats the task matching.
                if (AnyPref.getPrefs(sampleclean).getBoolean(mIsLogin, false) && PolyvNetworkUtils.isConnected(PolyvApplication.mApplication)) {
                    // Aspect ratio sent with the note. For example, 1920x1080 gives about 1.78.
                    float scale = (float) bitmap.getWidth() / (float) bitmap.getHeight();
                    ApiRequest.uploadBitmap(bitmap, new ApiRequestListener<UploadImg>() {
                        @Override
                        public void onSuccess(@NonNull UploadImg upload) {
                            super.onSuccess(upload);
                            // Uses courseTaskId as it stands when the upload succeeds, so a note
                            // made before loadCourseNotes has matched is saved with task 0.
                            ApiRequest.insertCourseNote(0, downloadInfo.getKechengid(), courseTaskId, "", bizTitle, upload.getImgUrl(), vid, editorBody, scale, bizBody, true, new ApiRequestListener<BuyOrderBran>() {
                                @Override
                                public void onSuccess(@NonNull BuyOrderBran response) {
                                    super.onSuccess(response);
                                    ToastUtil.showToast("已保存至笔记本");
                                    loadCourseNotes(downloadInfo.getKechengid());
                                }
                            });
                        }
                    });
                }

            }

            @Override
            public void onSaveBitmip(Bitmap bitmap) {
                // Asks for storage permission with request code 1000. When permission is granted,
                // the bitmap passed in is replaced by a fresh screenshot of videoView before it is
                // saved. Otherwise a permission explanation is shown.
                if (PermissionUtils.checkPermissionFirst(LocalVideoActivity.this, 1000, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE})) {
                    bitmap = videoView.screenshot();
                    SavePhoto.saveBitmap(videoView.getContext(), bitmap, "截图已保存到系统相册");
                } else {
                    TipPermissionsUtil.showPermissionTip(LocalVideoActivity.this, "存储权限使用说明", "用于分享、拍照、图片保存等场景");
                }
            }

            @Override
            public void onFinishClick() {
                ActivityManagerUtil.getInstance().finishTopActivity();
            }

            @Override
            public void onTipClick(String tip) {
                // An empty tip hides the view at once. A non-empty tip is shown with its text
                // between the first two spaces in bold.
                if (TextUtils.isEmpty(tip)) {
                    tipTextView.setVisibility(View.GONE);
                } else {
                    tipTextView.setVisibility(View.VISIBLE);
                    tipTextView.setText(buildBoldSpan(tip));
                    // The tip clears itself 5000 ms after it is shown; a new tip cancels the
                    // earlier tip's timer.
                    tipTextView.removeCallbacks(hideTipTask);
                    tipTextView.postDelayed(hideTipTask = new Runnable() {
                        public void run() {
                            tipTextView.setText("");
                            tipTextView.setVisibility(View.GONE);
                        }
                    }, 5000);
                }
            }

            @Override
            public void onDownLoadClick(ImageView image) {

            }

            @Override
            public void onSmallScreenClick() {

            }

            @Override
            public void continueDown(PolyvDownloadInfo downloadInfo) {
            }
        });
        mediaController.setEportBurialPoint(new PolyvPlayerMediaController.onEportBurialPoint() {
            @Override
            public void onKnowledge(int isFinish) {
                // isFinish 1 records the plain full-screen page. Any other value records the
                // knowledge-list panel. onNote below follows the same rule for the notebook.
                if (isFinish == 1) {
                    BuriedPointUtil.savePreviousPage("本地视频全屏页", "", "全屏页");
                } else {
                    BuriedPointUtil.savePreviousPage("本地视频全屏页-知识清单", "", "全屏页");
                }
            }

            @Override
            public void onNote(int isFinish) {
                if (isFinish == 1) {
                    BuriedPointUtil.savePreviousPage("本地视频全屏页", "", "全屏页");
                } else {
                    BuriedPointUtil.savePreviousPage("本地视频全屏页-笔记本", "", "全屏页");
                }
            }
        });
        ((PolyvVideoViewListenerEvent) videoView).setOnPreparedListener(new IPolyvOnPreparedListener2() {
            @Override
            public void onPrepared() {
                // An MP3 source shows only the audio cover over the player. Otherwise the cover is
                // hidden. Either way the loading layout is hidden, and the progress gesture view
                // gets the duration as its maximum.
                if (videoView.getVideo() != null && videoView.getVideo().isMp3Source()) {
                    sourceAudioCoverView.onlyShowCover(videoView);
                } else {
                    sourceAudioCoverView.hide();
                }
                loadingLayout.setVisibility(View.GONE);
                mediaController.preparedView();
                progressView.setViewMaxValue(videoView.getDuration());
            }
        });

        ((PolyvVideoViewListenerEvent) videoView).setOnInfoListener(new IPolyvOnInfoListener2() {
            @Override
            public boolean onInfo(int what, int extra) {
                // Buffering start and end only update the status of the speed-up overlay. Other
                // info codes fall through, and every code returns true.
                switch (what) {
                    case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                        touchSpeedLayout.updateStatus(true);
                        break;
                    case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                        touchSpeedLayout.updateStatus(false);
                        break;
                }

                return true;
            }

        });
        videoView.setOnPlayPauseListener(new IPolyvOnPlayPauseListener() {

            @Override
            public void onPlay() {
                coverView.startAnimation();
                // The start of the span that onPause and onCompletion turn into watchSeconds.
                playStartTime = System.currentTimeMillis();
                mediaController.updatePictureInPictureActions(R.drawable.polyv_btn_pause_port, "start", 2, 2);

            }

            @Override
            public void onPause() {
                coverView.stopAnimation();
                // Whole seconds since the last onPlay. For example, play at 10000 ms and pause at
                // 75500 ms give 65, which reportWatchTime then sends.
                watchSeconds = (int) ((System.currentTimeMillis() - playStartTime) / 1000);


                reportWatchTime();
                mediaController.updatePictureInPictureActions(R.drawable.polyv_btn_play_port, "pause", 1, 1);
            }

            @Override
            public void onCompletion() {
                coverView.stopAnimation();
                // Completion counts the final stretch the same way as a pause and reports it.
                watchSeconds = (int) ((System.currentTimeMillis() - playStartTime) / 1000);


                reportWatchTime();
                mediaController.updatePictureInPictureActions(R.drawable.polyv_btn_play_port, "pause", 1, 1);
            }
        });
        videoView.setOnChangeModeListener(new IPolyvOnChangeModeListener() {

            @Override
            public void onChangeMode(String modeCN) {
                coverView.changeModeFitCover(videoView, modeCN);
            }
        });
        videoView.setOnVideoTimeoutListener(new IPolyvOnVideoTimeoutListener() {

            @Override
            public void onBufferTimeout(int bufferSecond, int position) {
                // Shown on every buffer timeout with advice to lower the resolution or change
                // network.
                Toast.makeText(LocalVideoActivity.this, "视频加载速度缓慢，请切换到低清晰度的视频或调整网络", Toast.LENGTH_LONG).show();
            }

        });
        videoView.setOnVideoStatusListener(new IPolyvOnVideoStatusListener() {
            // Status values below 60 hide the cover layout. Higher values hide the two status
            // icons when they exist.
            @Override
            public void onStatus(int videoStatus) {
                // This page's layout has no status icons, so bindViews leaves both fields null.
                if (videoStatus < 60) {
                    if (playStatusIcon != null && statusIcon != null) {
                        playStatusIcon.setVisibility(View.VISIBLE);
                        statusIcon.setVisibility(View.VISIBLE);
                    }
                    videoCoverLayout.setVisibility(View.GONE);
                } else if (playStatusIcon != null && statusIcon != null) {
                    playStatusIcon.setVisibility(View.GONE);
                    statusIcon.setVisibility(View.GONE);
                }
            }
        });
        videoView.setOnVideoPlayErrorListener(new IPolyvOnVideoPlayErrorListener2() {

            @Override
            public boolean onVideoPlayError(@PolyvPlayErrorReason.PlayErrorReason int playError) {
                // The error view shows the reason and offers the retry and route buttons wired in
                // bindErrorListeners.
                playErrorView.show(playError, videoView);
                return true;
            }
        });
        videoView.setOnAdvertisementOutListener(new IPolyvOnAdvertisementOutListener2() {

            @Override
            public void onOut(@NonNull PolyvADMatterVO admatter) {
                // Hands the ad material to the auxiliary view for display. The countdown listener
                // below hides the view again when the ad ends.
                auxiliaryView.show(admatter);
            }
        });
        videoView.setOnAdvertisementCountDownListener(new IPolyvOnAdvertisementCountDownListener() {

            @Override
            public void onCountDown(int time) {
                // Updates the remaining ad seconds on each tick. onEnd hides both the countdown
                // and the ad view.
                countDownText.setText("广告也精彩：" + time + "秒");
                countDownText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onEnd() {
                countDownText.setVisibility(View.GONE);
                auxiliaryView.hide();
            }
        });
        videoView.setOnAdvertisementEventListener(new IPolyvOnAdvertisementEventListener2() {

            @Override
            public void onShow(PolyvADMatterVO videoAd) {
                Log.i(LOG_TAG, "开始播放视频广告");
            }

            @Override
            public void onClick(PolyvADMatterVO videoAd) {
                // An ad link opens in an external viewer only if it parses as a URL. A malformed
                // link is logged and ignored, and an empty link does nothing.
                if (!TextUtils.isEmpty(videoAd.getAddrUrl())) {
                    // 设置了广告链接
                    try {
                        new URL(videoAd.getAddrUrl());
                    } catch (MalformedURLException e) {
                        Log.e(LOG_TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
                        return;
                    }
                    Intent mIntent = new Intent(Intent.ACTION_VIEW);
                    mIntent.setData(Uri.parse(videoAd.getAddrUrl()));
                    startActivity(mIntent);
                }
            }
        });

        videoView.setOnPPTStatusListener(new IPolyvOnPPTStatusListener() {
            @Override
            public void onPPTCallback(String pptJsonData, boolean isPptVideo, PolyvPptInfo pptInfo) {
                // When PPT is disabled on the player, every layout is told that this is not a PPT
                // video and gets no PPT info. The window layout is skipped if the posted task in
                // initPptLayout has not yet created it.
                if (!videoView.isPPTEnabled()) {
                    isPptVideo = false;
                    pptInfo = null;
                }
                if (viceScreenLayout != null) {
                    viceScreenLayout.acceptPPTCallback(pptJsonData, isPptVideo, pptInfo);
                }
                portPptDirLayout.acceptPPTCallback(videoView, pptJsonData, isPptVideo, pptInfo);
                landPptDirLayout.acceptPPTCallback(videoView, pptJsonData, isPptVideo, pptInfo);
                pptErrorLayout.acceptPPTCallback(videoView, pptJsonData, isPptVideo, pptInfo);
            }
        });

        videoView.setOnTeaserOutListener(new IPolyvOnTeaserOutListener() {
            @Override
            public void onOut(@NonNull String vid) {
                // The teaser is shown in the same auxiliary view as ads. The teaser countdown end
                // hides it.
                auxiliaryView.show(vid);
            }
        });

        videoView.setOnTeaserCountDownListener(new IPolyvOnTeaserCountDownListener() {
            @Override
            public void onEnd() {
                auxiliaryView.hide();
            }
        });

        // 字幕的监听
        videoView.setOnVideoSRTPreparedListener(new IPolyvOnVideoSRTPreparedListener() {

            @Override
            public void onVideoSRTPrepared() {
                // Gives the controller the loaded subtitle tracks, so its caption controls reflect
                // them.
                mediaController.preparedSRT(videoView);
            }
        });
        videoView.setOnVideoSRTListener(new IPolyvOnVideoSRTListener() {

            @Override
            public void onVideoSRT(@Nullable List<PolyvSRTItemVO> srtItemVOs) {
                // Clears the text on each update, then shows the bottom-center item. If several
                // bottom-center items arrive together, the last one wins. A null list leaves the
                // view visible and empty.
                if (captionsEnabled) {
                    srtTextView.setText("");
                    if (srtItemVOs != null) {
                        for (PolyvSRTItemVO itemVO : srtItemVOs) {
                            if (itemVO.isBottomCenterSubTitle()) {
                                srtTextView.setText(itemVO.getSubTitle());
                            }
                        }
                    }
                    srtTextView.setVisibility(View.VISIBLE);
                } else {
                    srtTextView.setVisibility(View.GONE);
                }
            }
        });

        // 设置播放控制手势监听 start▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶

        // 滑动后异步进行的动作：设置亮度
        videoView.setOnGestureLeftUpListener(new IPolyvOnGestureLeftUpListener() {

            @Override
            public void callback(boolean isFullScreen, boolean isBottom) {
                Log.d(LOG_TAG, String.format("LeftUp %b %b brightness %d", isFullScreen, isBottom,
                        videoView.getBrightness(LocalVideoActivity.this)));
                // Each up-swipe on the left raises brightness by 5, capped at 100. For example, 98
                // becomes 100.
                if (mediaController.isLocked()) {// 锁屏时禁止亮度变更
                    return;
                }
                int brightness = 5 + videoView.getBrightness(LocalVideoActivity.this);
                if (brightness > 100)
                    brightness = 100;
                videoView.setBrightness(LocalVideoActivity.this, brightness);
                lightView.setViewLightValue(brightness, isBottom);

            }
        });
        videoView.setOnGestureLeftDownListener(new IPolyvOnGestureLeftDownListener() {

            @Override
            public void callback(boolean isFullScreen, boolean isBottom) {
                Log.d(LOG_TAG, String.format("LeftDown %b %b brightness %d", isFullScreen, isBottom,
                        videoView.getBrightness(LocalVideoActivity.this)));
                if (mediaController.isLocked()) {// 锁屏时禁止亮度变更
                    return;
                }
                // Each down-swipe on the left lowers brightness by 5, floored at 0.
                int brightness = videoView.getBrightness(LocalVideoActivity.this) - 5;
                if (brightness < 0)
                    brightness = 0;
                videoView.setBrightness(LocalVideoActivity.this, brightness);
                lightView.setViewLightValue(brightness, isBottom);
            }
        });

        // 滑动后异步进行的动作：设置音量
        videoView.setOnGestureRightUpListener(new IPolyvOnGestureRightUpListener() {

            @Override
            public void callback(boolean isFullScreen, boolean isBottom) {
                Log.d(LOG_TAG,
                        String.format("RightUp %b %b volume %d", isFullScreen, isBottom, videoView.getVolume()));

                if (mediaController.isLocked()) {// 锁屏时禁止音量变更
                    return;
                }
                // Each up-swipe on the right raises volume by 10, capped at 100. The down-swipe
                // below lowers it by 10, floored at 0.
                int volume = 10 + videoView.getVolume();
                if (volume > 100)
                    volume = 100;
                videoView.setVolume(volume);
                volumeView.setViewVolumeValue(volume, isBottom);
            }
        });
        videoView.setOnGestureRightDownListener(new IPolyvOnGestureRightDownListener() {

            @Override
            public void callback(boolean isFullScreen, boolean isBottom) {
                Log.d(LOG_TAG,
                        String.format("RightDown %b %b volume %d", isFullScreen, isBottom, videoView.getVolume()));

                if (mediaController.isLocked()) {// 锁屏时禁止音量变更
                    return;
                }
                int volume = videoView.getVolume() - 10;
                if (volume < 0)
                    volume = 0;
                videoView.setVolume(volume);
                volumeView.setViewVolumeValue(volume, isBottom);

            }
        });

        // 滑动及滑动后异步进行的动作：设置进度
        videoView.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {

            @Override
            public void callback(boolean isFullScreen, int seconds, boolean isBottom) {
                Log.d(LOG_TAG, String.format("SwipeLeft %b %b", isFullScreen, isBottom));

                if (mediaController.isLocked()) {// 锁屏时禁止拖动进度
                    return;
                }
                // The first callback of a swipe starts from the player's position. Later callbacks
                // keep adjusting the stored target.
                if (seekPosition == 0) {
                    seekPosition = videoView.getCurrentPosition();
                }
                if (isBottom) {// 滑动结束后
                    // A swipe that ended at -1 seeks to 0. The seek happens only if the controller
                    // allows dragging to that point, and a finished video restarts from the new
                    // position.
                    if (seekPosition < 0) {
                        seekPosition = 0;
                    }
                    if (mediaController.canDragSeek(seekPosition)) {
                        videoView.seekTo(seekPosition);

                        if (videoView.isCompletedState()) {
                            videoView.start();
                        }
                    }

                    // Resetting to 0 lets the next swipe start from the real position again.
                    seekPosition = 0;
                } else {// 滑动时
                    // Moves back by the reported seconds. For example, 30000 ms and two 5-second
                    // steps give 20000 ms, which is sought on release.
                    seekPosition -= seconds * 1000;
                    if (seekPosition <= 0) {
                        // -1 instead of 0 keeps the swipe going, because 0 would make the next
                        // callback re-read the current position.
                        seekPosition = -1;
                    }
                }

                progressView.setViewProgressValue(seekPosition, videoView.getDuration(), isBottom, false);
            }
        });
        videoView.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {

            @Override
            public void callback(boolean isFullScreen, int seconds, boolean isBottom) {
                Log.d(LOG_TAG, String.format("SwipeRight %b %b", isFullScreen, isBottom));

                if (mediaController.isLocked()) {// 锁屏时禁止拖动进度
                    return;
                }
                if (seekPosition == 0) {
                    seekPosition = videoView.getCurrentPosition();
                }
                if (isBottom) {// 滑动结束后
                    // The target is capped at the duration. A finished video is restarted only
                    // when the target is short of the end, so a swipe to the very end of a
                    // finished video does nothing.
                    if (seekPosition > videoView.getDuration()) {
                        seekPosition = videoView.getDuration();
                    }
                    if (mediaController.canDragSeek(seekPosition)) {
                        if (!videoView.isCompletedState()) {
                            videoView.seekTo(seekPosition);
                        } else if (videoView.isCompletedState() && seekPosition != videoView.getDuration()) {
                            videoView.seekTo(seekPosition);
                            videoView.start();
                        }
                    }

                    seekPosition = 0;
                } else {// 滑动时
                    // Moves forward by the reported seconds and caps the target at the duration
                    // while swiping. The last argument of setViewProgressValue distinguishes
                    // forward from backward.
                    seekPosition += seconds * 1000;
                    if (seekPosition > videoView.getDuration()) {
                        seekPosition = videoView.getDuration();
                    }
                }

                progressView.setViewProgressValue(seekPosition, videoView.getDuration(), isBottom, true);
            }
        });

        // 单击手势：显示隐藏播放控制
        videoView.setOnGestureClickListener(new IPolyvOnGestureClickListener() {

            @Override
            public void callback(boolean isFullScreen, boolean isBottom) {
                // Toggles the controller only when the player is playing or ended with an
                // exception, so taps during loading do nothing.
                if ((videoView.isInPlaybackState() || videoView.isExceptionCompleted()) && mediaController != null) {
                    if (mediaController.isShowing()) {
                        mediaController.hide();
                    } else {
                        mediaController.show();
                    }
                }
            }
        });

        // 双击手势：暂停播放
        videoView.setOnGestureDoubleClickListener(new IPolyvOnGestureDoubleClickListener() {

            @Override
            public void callback() {
                // Double tap plays or pauses in the same states, but not while the controller is
                // locked.
                if ((videoView.isInPlaybackState() || videoView.isExceptionCompleted()) && mediaController != null) {
                    if (!mediaController.isLocked()) {
                        mediaController.playOrPause();
                    }
                }
            }
        });

        // 长按手势：暂时加速
        videoView.setOnGestureLongTouchListener(new IPolyvOnGestureLongTouchListener() {

            @Override
            public void callback(boolean isFullScreen, boolean isTouchStart, boolean isTouchEnd) {
                // The speed is raised to 2x only when it is below 2, the video is playing and the
                // controller is unlocked. On release the saved speed is restored in every case.
                if (isTouchStart) {
                    savedSpeed = videoView.getSpeed();
                    if (savedSpeed < 2f && videoView.isPlaying() && !mediaController.isLocked()) {// 加速条件
                        videoView.setSpeed(2f);
                        touchSpeedLayout.show();
                    }
                } else {
                    videoView.setSpeed(savedSpeed);// 恢复原来速度
                    // The controller's speed view takes tenths. For example, 1.5 becomes 15.
                    mediaController.initSpeedView((int) (savedSpeed * 10));
                    touchSpeedLayout.hide();
                }
            }
        });

        flowPlayButton.setOnClickListener(flowPlayClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Allowing mobile data first lets playVideo's mobile check pass, so this click
                // replays the vid instead of showing the overlay again.
                networkDetection.allowMobile(true);// 本次运行的时间允许使用移动网络
                flowPlayLayout.setVisibility(View.GONE);
                videoCoverLayout.setVisibility(View.GONE);
                playVideo(vid, bitRateNum, true, useSecureVid);
            }
        });
        cancelFlowPlayButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Closes the overlay and resumes the existing player without the mobile-data
                // allowance.
                flowPlayLayout.setVisibility(View.GONE);
                videoView.start();
            }
        });
        mediaController.setOnDragSeekListener(new PolyvPlayerMediaController.OnDragSeekListener() {
            @Override
            public void onDragSeekBan(int dragSeekStrategy) {
                // Strategy 2 permits seeking only within the part already played, and strategy 1
                // forbids seeking. Each gets its own toast. Other values are ignored.
                if (dragSeekStrategy == 2) {
                    PolyvCommonLog.d(LOG_TAG, "drag seek ban because dragSeekStrategy is set to DRAG_SEEK_PLAYED");
                    Toast.makeText(LocalVideoActivity.this, "只能拖拽到已播放过的进度", Toast.LENGTH_SHORT).show();
                } else if (dragSeekStrategy == 1) {
                    PolyvCommonLog.d(LOG_TAG, "drag seek ban because dragSeekStrategy is set to DRAG_SEEK_BAN");
                    Toast.makeText(LocalVideoActivity.this, "已设置禁止拖拽进度", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onDragSeekSuccess(int positionBeforeSeek, int positionAfterSeek) {
                PolyvCommonLog.d(LOG_TAG, "drag seek success, position before seek = " + positionBeforeSeek
                        + (", position after seek = " + positionAfterSeek));
            }
        });
    }

    /**
     * One listener serves both the landscape error layout and the portrait directory's error
     * layout. A failed refetch still tells pptView that this is a PPT video, with no info. A
     * successful one goes to every PPT layout, as in onPPTCallback.
     */
    private void bindPptRegainListener() {
        PolyvPPTErrorLayout.OnPPTRegainSuccessListener onPPTRegainSuccessListener = new PolyvPPTErrorLayout.OnPPTRegainSuccessListener() {
            @Override
            public void onFail(String pptJsonData, String errorMsg, int pptStatus) {//重新获取ppt信息失败回调
                if (pptView != null) {
                    pptView.acceptPPTCallback(videoView, pptJsonData, true, null);
                }
            }

            @Override
            public void onProgress(int progress) {//重新下载进度回调，progress可用于更新进度条
                if (pptView != null) {
                    pptView.acceptProgress(progress);
                }
            }

            @Override
            public void onSuccess(String jsonData, PolyvPptInfo pptInfo) {//重新获取ppt信息成功回调
                if (viceScreenLayout != null) {
                    viceScreenLayout.acceptPPTCallback(jsonData, true, pptInfo);
                }
                portPptDirLayout.acceptPPTCallback(videoView, jsonData, true, pptInfo);
                landPptDirLayout.acceptPPTCallback(videoView, jsonData, true, pptInfo);
                pptErrorLayout.acceptPPTCallback(videoView, jsonData, true, pptInfo);
            }
        };
        pptErrorLayout.setOnPPTRegainSuccessListener(onPPTRegainSuccessListener);
        portPptDirLayout.getPptErrorLayout().setOnPPTRegainSuccessListener(onPPTRegainSuccessListener);
    }

    @SuppressLint("NewApi")
    private void adjustLayoutHeight() {
        if (viewLayout.getHeight() == PolyvScreenUtils.getHeight16_9()) {
            // The cast requires viewLayout's parent to be a LinearLayout, otherwise it throws
            // ClassCastException.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewLayout.getLayoutParams();
            // The player drops the fixed 16:9 height once it measures exactly that value.
            layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
            viewLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * Creates the detector, shares it and the mobile-data overlay with the controller, and reacts
     * to network changes for online playback.
     */
    private void initNetworkDetection(int priorityMode) {
        networkDetection = new PolyvNetworkDetection(this);
        mediaController.setPolyvNetworkDetetion(networkDetection, flowPlayLayout, flowPlayButton, cancelFlowPlayButton, priorityMode);
        networkDetection.setOnNetworkChangedListener(new PolyvNetworkDetection.IOnNetworkChangedListener() {

            @Override
            public void onChanged(int networkState) {
                // Local files need no network, so changes are ignored during local play.
                if (videoView.isLocalPlay()) {
                    return;
                }
                if (networkDetection.isMobileType()) {// 切换到移动网络
                    // Moving to mobile data without permission pauses a playing video and shows
                    // the mobile-data overlay over the cover, hiding its cancel button.
                    if (!networkDetection.isAllowMobile() && videoView.isPlaying()) {
                        videoView.pause(true);
                        flowPlayLayout.setVisibility(View.VISIBLE);
                        videoCoverLayout.setVisibility(View.VISIBLE);
                        videoPlayLayout.setVisibility(View.GONE);
                        cancelFlowPlayButton.setVisibility(View.GONE);
                    }
                } else if (networkDetection.isWifiType()) {// 切换到WIFI网络
                    // Back on wifi, the overlay is cleared only if it was showing. A player that
                    // is still in a playback state resumes, and otherwise the vid is loaded again
                    // through playVideo.
                    if (flowPlayLayout.getVisibility() == View.VISIBLE) {
                        flowPlayLayout.setVisibility(View.GONE);
                        videoCoverLayout.setVisibility(View.GONE);
                        videoPlayLayout.setVisibility(View.VISIBLE);
                        if (videoView.isInPlaybackState()) {
                            videoView.start();
                        } else {
                            playVideo(vid, bitRateNum, true, useSecureVid);
                        }
                    }
                }
            }
        });
    }

    /**
     * Orientation choice with numeric codes 3 and 4. onCreate and onResume look up code 3.
     */
    public enum PlayMode {
        landScape(3), portrait(4);

        private final int code;

        PlayMode(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        /**
         * Unknown codes return null, so callers must supply a default.
         */
        public static PlayMode getPlayMode(int code) {
            switch (code) {
                case 3:
                    return landScape;
                case 4:
                    return portrait;
                default:
                    return null;
            }
        }
    }

    /**
     * 字体加粗
     */
    public SpannableString buildBoldSpan(String text) {
        // Bolds from the first space up to, but not including, the second space. For example, in
        // "Tip abc def" the spaces are at 3 and 7, so " abc" is bold. With fewer than two spaces
        // the text stays plain.
        SpannableString spannableString = new SpannableString(text);
        int bold = text.indexOf(" ");
        int bo2ld = text.indexOf(" ", bold + 1);
        if (bold != -1 && bo2ld != -1) {
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), bold, bo2ld, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    private void loadCourseNotes(int kechengId) {
        ApiRequest.getCourseChapterTasks(kechengId, new ResponseCallback<CourseChapterBean>() {
            @Override
            public void onResponse(CourseChapterBean response) {
                // A null response or a failed request leaves courseTaskId and the controller's
                // lists unchanged.
                if (response == null) {
                    return;
                }
                // A task matches only when the download title is its name followed by a comma (the
                // download screens append the download order or chapter name) and the file URL
                // equals the vid. Each match overwrites courseTaskId and fires its own note and
                // knowledge requests, so the last match wins.
                for (int i = 0; i < response.getChapterTaskList().size(); i++) {
                    for (int j = 0; j < response.getChapterTaskList().get(i).getTaskDataList().size(); j++) {
                        if (downloadInfo.getTitle().startsWith(response.getChapterTaskList().get(i).getTaskDataList().get(j).getTaskName() + ",")) {
                            if (response.getChapterTaskList().get(i).getTaskDataList().get(j).getTaskFileUrl().equals(downloadInfo.getVid())) {
                                courseTaskId = response.getChapterTaskList().get(i).getTaskDataList().get(j).getTaskId();
                                ApiRequest.getCourseNotes(kechengId, 1, "", courseTaskId, "", 1000, new ResponseCallback<CourseNoteBean>() {
                                    @Override
                                    public void onResponse(CourseNoteBean response) {
                                        // Passes the note records and the course cover image to
                                        // the controller for its notebook panel.
                                        mediaController.setNoteData(response.getCourseNoteDataPage().getRecords(), downloadInfo.getKechengImage());
                                    }

                                    @Override
                                    public void onErrorResponse(VolleyError error) {

                                    }
                                });

                                ApiRequest.getKnowledgeDirectory(courseTaskId, new ResponseCallback<CourseKownledgeBean>() {
                                    @Override
                                    public void onResponse(CourseKownledgeBean response) {
                                        // Passes the first level of the knowledge directory to the
                                        // controller for its knowledge panel.
                                        mediaController.setKnowledgeData(response.getOneLevel());
                                    }

                                    @Override
                                    public void onErrorResponse(VolleyError error) {

                                    }
                                });
                            }
                        }
                    }
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }
    /**
     * Static, so each new instance of this page overwrites it in onCreate before binding the
     * service.
     */
    public static ServiceConnection serviceConnection;

    /**
     * Asks before leaving an active screencast. Continue hides the status layout and calls
     * playVideo again with the same arguments. Cancel keeps the current video.
     */
    private void confirmSwitchVideo(final String newVid, final int newBitRate, final boolean newAutoContinue,
                                    final boolean newSecurity) {
        // 提示切换视频后会退出当前的投屏
        new AlertDialog.Builder(this).setTitle("提示").setMessage("切换视频后会退出当前的投屏，是否继续")
                .setPositiveButton("继续", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        screencastStatusLayout.hide(true);
                        playVideo(newVid, newBitRate, newAutoContinue, newSecurity);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 取消后不进行任何动作
            }
        }).show();
    }

    /**
     * Puts the download record under "info" and the course id under "courseId". A course id of 0
     * disables the watch-time report.
     */
    public static void start(Activity activity, PolyvDownloadInfo vid, int kechengId) {
        Intent intent = new Intent(activity, LocalVideoActivity.class);
        intent.putExtra("info", vid);
        intent.putExtra("courseId", kechengId);
        activity.startActivity(intent);
    }

    public void playVideo(String vid, int bitRate, boolean autoContinue, boolean useSecurity) {
        // The fields are stored before the empty check, so an empty vid still replaces the current
        // one even though nothing plays.
        this.vid = vid;
        this.bitRateNum = bitRate;
        this.useSecureVid = useSecurity;
        if (TextUtils.isEmpty(vid)) {
            return;
        }
        if (marqueeView != null) {
            marqueeView.stop();
        }
        srtTextView.setVisibility(View.GONE);

        // 当移动网络状态,如果当前选择的视频码率没有已下载的视频或mp3音频文件时,不能直接播放视频
        if (networkDetection.isMobileType() && !networkDetection.isAllowMobile()) {
            // 视频优先获取视频和mp3音频文件数据
            if (priorityMode == 0) {
                // On mobile data without permission, video-first mode requires a local video file:
                // for this bitrate, or for any bitrate when the bitrate is 0. Otherwise the
                // overlay is shown and nothing is loaded.
                if ((bitRate != 0 && !PolyvVideoUtil.validateLocalVideo(vid, bitRate).hasLocalVideo()) || (bitRate == 0 && !PolyvVideoUtil.validateLocalVideo(vid).hasLocalVideo())) {
                    flowPlayButton.setOnClickListener(flowPlayClickListener);
                    flowPlayLayout.setVisibility(View.VISIBLE);
                    cancelFlowPlayButton.setVisibility(View.GONE);
                    videoCoverLayout.setVisibility(View.VISIBLE);
                    videoPlayLayout.setVisibility(View.GONE);
                    return;
                }
            } else {
                // Audio-first mode accepts either a local MP3 or a local video before showing the
                // overlay. With bitrate 0, any MP3 in the list counts.
                if ((bitRate != 0 && PolyvVideoUtil.validateMP3Audio(vid, bitRate) == null && !PolyvVideoUtil.validateLocalVideo(vid, bitRate).hasLocalVideo())
                        || (bitRate == 0 && PolyvVideoUtil.validateMP3Audio(vid).size() == 0 && !PolyvVideoUtil.validateLocalVideo(vid).hasLocalVideo())) {
                    flowPlayButton.setOnClickListener(flowPlayClickListener);
                    flowPlayLayout.setVisibility(View.VISIBLE);
                    videoCoverLayout.setVisibility(View.VISIBLE);
                    videoPlayLayout.setVisibility(View.GONE);
                    cancelFlowPlayButton.setVisibility(View.GONE);
                    return;
                }
            }
        }


        // A visible screencast status means a cast is running. The switch waits for
        // confirmSwitchVideo instead of replacing the cast.
        if (screencastStatusLayout != null && screencastStatusLayout.getVisibility() == View.VISIBLE) { // 投屏中切换视频需要进行提示
            confirmSwitchVideo(vid, bitRate, autoContinue, useSecurity);
            return;
        }

        if (viceScreenLayout != null) {
            viceScreenLayout.hide();
        }
        portPptDirLayout.setVisibility(View.GONE);
        pptErrorLayout.setVisibility(View.GONE);
        landPptDirLayout.setVisibility(View.GONE);
        // Releases the player and resets every overlay, controller view and progress maximum so
        // nothing from the previous video stays on screen.
        videoView.release();
        mediaController.hide();
        mediaController.resetView();
        auxiliaryVideoView.hide();
        auxiliaryLoadingProgress.setVisibility(View.GONE);
        auxiliaryView.hide();
        countDownText.setVisibility(View.GONE);
        previewView.hide();
        progressView.resetMaxValue();
        sourceAudioCoverView.hide();


        // Only 0 and 1 set a mode. Any other value leaves the player's priority mode as it was.
        if (priorityMode == 0) {
            videoView.setPriorityMode("video");
        } else if (1 == priorityMode) {
            videoView.setPriorityMode("audio");
        }

        // Loads the video at once and stamps watchStartTime, which reportWatchTime requires.
        if (autoContinue) {
            videoView.setVid(vid, bitRate, useSecurity);
            watchStartTime = DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        } else {
            previewView.setCallback(new PolyvPlayerPreviewView.Callback() {

                @Override
                public void onClickStart() {
                    // The preview's start button loads the vid with the stored user id and stamps
                    // watchStartTime only at that moment.
                    videoView.setVidWithStudentId(vid, bitRate, useSecurity, AnyPref.getPrefs(sampleclean).getString(mUserId, ""));
                    watchStartTime = DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                }
            });
            previewView.show(vid);
        }

        // In video-first mode the audio cover is hidden. Audio mode keeps it for the audio
        // controls.
        if ("video".equals(videoView.getPriorityMode())) {
            coverView.hide();
        }
    }

    private void initPptLayout(final PolyvVideoView videoView) {
        // Posted so it runs after videoView is laid out and getBottom is known. Until it runs,
        // pptView and viceScreenLayout are null, which is why other methods check them.
        videoView.post(new Runnable() {
            @Override
            public void run() {
                viceScreenLayout = PolyvViceScreenLayout.addViceLayoutInWindow(LocalVideoActivity.this, videoView.getBottom());
                mediaController.setPPTLayout(viceScreenLayout, landPptDirLayout);
                pptView = new PolyvPPTView(LocalVideoActivity.this);
                viceScreenLayout.addView(pptView);
                viceScreenLayout.bindView(videoView, pptView);
            }
        });
    }

}
