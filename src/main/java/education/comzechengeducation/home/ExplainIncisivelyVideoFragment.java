/*
 * Plays one video through the Polyv player SDK inside a fragment, with a marquee, subtitles, PPT
 * panes, ads, screencasting, gestures and a mobile-data prompt. newInstance stores the host
 * activity in a static field and packs the video id, exam point id and stem flag as arguments.
 * onViewCreated then finds the views, registers every player and controller listener, starts the
 * network detector and calls playVideo, which resets the player and either loads the video or
 * shows a prompt, preview or screencast dialog. The fields vid, bitRate and downloaded hold the
 * current request so that retry, route change, network recovery and the mobile-data button can
 * replay it. Watch time is uploaded on pause, completion and fragment pause, gated by lastPlayTime
 * and startTime so that each play session is sent once.
 */
package education.comzechengeducation.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.easefun.polyv.livecommon.module.utils.SavePhoto;
import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.bean.PolyvDownloadInfo;
import com.easefun.polyvsdk.cast.PolyvScreencastManager;
import com.easefun.polyvsdk.cast.widget.PolyvScreencastSearchLayout;
import com.easefun.polyvsdk.cast.widget.PolyvScreencastStatusLayout;
import com.easefun.polyvsdk.database.PolyvDownloadSQLiteHelper;
import com.easefun.polyvsdk.ijk.IjkVideoView;
import com.easefun.polyvsdk.log.PolyvCommonLog;
import com.easefun.polyvsdk.marquee.PLVMarqueeView;
import com.easefun.polyvsdk.marquee.PolyvMarqueeItem;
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
import com.easefun.polyvsdk.util.PolyvScreenUtils;
import com.easefun.polyvsdk.video.PolyvPlayErrorReason;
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
import com.easefun.polyvsdk.vo.listener.IPLVVideoTokenRequestListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.wildma.idcardcamera.utils.PermissionUtils;

import education.comzechengeducation.BaseFragment;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.api.volley.BaseRequest;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.PlaySafeInfoBean;
import education.comzechengeducation.bean.mine.AddressListBean;
import education.comzechengeducation.login.LoginActivity;
import education.comzechengeducation.question.question.AskQuestionActivity;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.DateUtil;
import education.comzechengeducation.util.FileUtils;
import education.comzechengeducation.util.ShareUtil;
import education.comzechengeducation.util.TipPermissionsUtil;
import education.comzechengeducation.view.StrokeTextView;
import education.comzechengeducation.widget.CustomRelativeLayout;
import education.comzechengeducation.widget.NoScrollViewPager;
import education.comzechengeducation.widget.dialog.BottomAlbumShareDialog;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import net.nashlegend.anypref.AnyPref;

import org.json.JSONException;

public class ExplainIncisivelyVideoFragment extends BaseFragment {

    /**
     * Log tag used by the advertisement, gesture and drag-seek logging in this class.
     */
    private static final String TAG = "VideoPlayFragment";
    /**
     * One manager from PolyvScreencastManager.getInstance, set up in initScreencast and handed to
     * both the portrait and the landscape search layout, so the two share the same screencast
     * session.
     */
    private PolyvScreencastManager screencastManager;
    private PolyvScreencastStatusLayout screencastStatusLayout;
    private PolyvScreencastSearchLayout screencastSearchLayout;
    private PolyvScreencastSearchLayout landScreencastSearchLayout;
    private RelativeLayout coverLayout;
    private RelativeLayout playLayout;
    private TextView videoSizeText;
    private TextView tipText;
    //当前视频id
    private String vid;
    //播放模式
    public enum PlayMode {
        /**
         * Codes 3 and 4 stand for landscape and portrait; getPlayMode turns a code back into a
         * constant.
         */
        landScape(3), portrait(4);
        private final int code;

        //初始化
        private PlayMode(int code) {
            this.code = code;
        }

        /**
         * Reverse lookup by code; any code other than 3 or 4 yields null, so callers need a
         * fallback, as onViewCreated does with portrait.
         */
        public static PlayMode getPlayMode(int code) {
            switch (code) {
                case 3:
                    return PlayMode.landScape;
                case 4:
                    return PlayMode.portrait;
                default:
                    return null;
            }
        }

        public int getCode() {
            return code;
        }
    }

    // 视频
    private RelativeLayout videoLayout = null;
    private PolyvVideoView videoView = null;
    private PLVMarqueeView marqueeView = null;
    private PolyvMarqueeItem marqueeItem = null;
    private StrokeTextView srtText = null;
    /**
     * Set by the controller's onCaptions callback and read on every subtitle update in the SRT
     * listener, so switching it off keeps srtText hidden until it is switched on again.
     */
    private boolean captionsEnabled = true;
    private PolyvAuxiliaryVideoView auxiliaryVideoView = null;
    private ProgressBar auxiliaryLoadingProgress = null;
    private PolyvPlayerAuxiliaryView auxiliaryView = null;
    private TextView countDownText = null;
    private PolyvPlayerPreviewView firstStartView = null;
    private PolyvPlayerLightView lightView = null;
    private PolyvPlayerVolumeView volumeView = null;
    private PolyvPlayerProgressView progressView = null;
    private PolyvTouchSpeedLayout touchSpeedLayout = null;
    /**
     * Static, so every instance shares it, and it is assigned only in newInstance; a fragment
     * built another way uses whatever activity the last newInstance call stored, or null if there
     * was none, and findIdAndNew, initView and the network detector all dereference it.
     */
    private static Activity hostActivity;
    /**
     * Filled from the isStem argument when present; when true the marquee is hidden, and it is
     * passed on to mediaController.setSpeed.
     */
    private boolean stem;
    // 控制
    private PolyvPlayerAudioCoverView coverView = null;
    /**
     * Public and static, so it points at the controller of the fragment whose findIdAndNew ran
     * last; initScreencast hands this same instance to the screencast status layout.
     */
    public static PolyvPlayerMediaController mediaController = null;
    // loading
    private PolyvLoadingLayout loadingLayout = null;
    private PolyvPlayerAudioCoverView sourceAudioCoverView = null;
    // 播放错误切换线路界面
    private PolyvPlayerPlayErrorView playErrorView = null;
    // 切换线路界面
    private PolyvPlayerPlayRouteView playRouteView = null;
    // 网络类型检测
    private PolyvNetworkDetection networkDetection;
    private RelativeLayout flowPlayLayout;
    private TextView flowPlayButton;
    private TextView cancelFlowPlayButton;
    //当前是否已下载
    private boolean downloaded;
    //码率
    private int bitRate;
    //优先模式，0 视频优先，1 音频优先
    private int priorityMode;
    private NoScrollViewPager viewPager;
    //记录seek的position
    private int seekPosition = 0;
    //点击"非WiFi网络，仍然播放"按钮时的回调处理器
    private View.OnClickListener flowPlayClickListener;
    /**
     * Speed that was in effect when a long press began; the press's release restores it, even if
     * the press never changed the speed.
     */
    private float savedSpeed;
    //activity是否被sdk stop过
    private boolean activityStopped = false;
    // 辅助播放
    private boolean auxiliaryPlaying = false;
    //当前的父组件是否被隐藏
    private boolean hidden = false;
    //初次引导
    private RelativeLayout firstGuidanceLayout;
    private TextView knowButton;
    private View rootView;
    // 副屏
    private PolyvViceScreenLayout viceScreenLayout;
    // ppt相关
    private PolyvPPTView pptView;
    private PolyvPPTDirLayout pptDirLayoutPort;
    private PolyvPPTDirLayout pptDirLayoutLand;
    private PolyvPPTErrorLayout pptErrorLayout;

    //记录上次播放时的系统时间
    private long lastPlayTime;
    /**
     * Start time of the current play, formatted as year-month-day hours:minutes:seconds when
     * playVideo loads the video; uploadWatchTime sends it and skips the upload while it is null or
     * empty, and the lastPlayTime field above is set by onPlay and cleared by each upload.
     */
    private String startTime;


    /**
     * Links the status layout with both search layouts, the player and the shared controller, and
     * gives both search layouts the same manager; it dereferences fields found in findIdAndNew, so
     * onViewCreated calls it after that method.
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
     * Builds one regain listener and registers it both on the landscape error layout and on the
     * error layout inside the portrait directory, so a PPT recovered from either place is handed
     * to the same set of PPT views.
     */
    private void setupPptListener() {
        // 恢复ppt回调监听
        PolyvPPTErrorLayout.OnPPTRegainSuccessListener pptRegainSuccessListener = new PolyvPPTErrorLayout.OnPPTRegainSuccessListener() {
            @Override
            public void onFail(String pptId, String failMsg, int failCount) {
                // pptView and viceScreenLayout are created later in the runnable that
                // setupViceScreen posts, so they can still be null when a callback arrives; the
                // checks cover that gap.
                if (ExplainIncisivelyVideoFragment.this.pptView != null)
                    pptView.acceptPPTCallback(videoView, pptId, true, null);
            }

            @Override
            public void onProgress(int progress) {
                if (ExplainIncisivelyVideoFragment.this.pptView != null)
                    pptView.acceptProgress(progress);
            }

            @Override
            public void onSuccess(String pptId, PolyvPptInfo pptInfo) {

                if (ExplainIncisivelyVideoFragment.this.viceScreenLayout != null)
                    viceScreenLayout.acceptPPTCallback(pptId, true, pptInfo);
                // The three layouts are updated without null checks because findIdAndNew assigns
                // them before it calls setupPptListener.
                pptDirLayoutPort.acceptPPTCallback(videoView, pptId, true, pptInfo);
                pptDirLayoutLand.acceptPPTCallback(videoView, pptId, true, pptInfo);
                pptErrorLayout.acceptPPTCallback(videoView, pptId, true, pptInfo);
            }
        };
        pptErrorLayout.setOnPPTRegainSuccessListener(pptRegainSuccessListener);
        pptDirLayoutPort.getPptErrorLayout().setOnPPTRegainSuccessListener(pptRegainSuccessListener);
    }

    /**
     * 修正视频布局高度
     */
    @SuppressLint("NewApi")
    private void fixVideoLayoutHeight() {
        // 若此时高度还是16:9的高度，则改为填满父布局
        if (videoLayout.getHeight() == PolyvScreenUtils.getHeight16_9()) {
            // Only a layout still exactly at the computed 16:9 height is switched to fill its
            // parent; any other height is left alone, and the cast requires the parent of
            // videoLayout to be a LinearLayout.
            LinearLayout.LayoutParams vlLP = (LinearLayout.LayoutParams) videoLayout.getLayoutParams();
            vlLP.height = LinearLayout.LayoutParams.MATCH_PARENT;
            videoLayout.setLayoutParams(vlLP);
        }
    }
    /**
     * Looks up the views from rootView, and the pager from the host activity, then wires the
     * player parts to each other and styles the marquee; rootView and hostActivity must already be
     * set, and initView relies on the fields filled here.
     */
    private void findIdAndNew() {
        firstGuidanceLayout = rootView.findViewById(R.id.mFirstGuidance);
        knowButton = rootView.findViewById(R.id.tv_i_know);
        // The pager lives in the host activity's hierarchy, not in this fragment's rootView.
        viewPager = hostActivity.findViewById(R.id.mViewPager);
        tipText = rootView.findViewById(R.id.tv_tip);
        //视频大小
        videoSizeText = rootView.findViewById(R.id.tv_video_size);
        //视频封面
        coverLayout = rootView.findViewById(R.id.rl_video_cover);
        playLayout = rootView.findViewById(R.id.rl_video_play);

        videoLayout = (CustomRelativeLayout) rootView.findViewById(R.id.view_layout);
        videoView = rootView.findViewById(R.id.polyv_video_view);
        marqueeView = rootView.findViewById(R.id.polyv_marquee_view);
        mediaController = rootView.findViewById(R.id.polyv_player_media_controller);
        srtText = rootView.findViewById(R.id.srt);
        auxiliaryVideoView = rootView.findViewById(R.id.polyv_auxiliary_video_view);
        auxiliaryLoadingProgress = rootView.findViewById(R.id.auxiliary_loading_progress);
        auxiliaryView = rootView.findViewById(R.id.polyv_player_auxiliary_view);
        countDownText = rootView.findViewById(R.id.count_down);
        firstStartView = rootView.findViewById(R.id.polyv_player_first_start_view);
        lightView = rootView.findViewById(R.id.polyv_player_light_view);
        volumeView = rootView.findViewById(R.id.polyv_player_volume_view);
        progressView = rootView.findViewById(R.id.polyv_player_progress_view);
        touchSpeedLayout = rootView.findViewById(R.id.polyv_player_touch_speed_layout);
        loadingLayout = rootView.findViewById(R.id.loading_layout);
        coverView = rootView.findViewById(R.id.polyv_cover_view);
        sourceAudioCoverView = rootView.findViewById(R.id.polyv_source_audio_cover);
        screencastSearchLayout = rootView.findViewById(R.id.fl_screencast_search);
        landScreencastSearchLayout = rootView.findViewById(R.id.fl_screencast_search_land);
        screencastStatusLayout = rootView.findViewById(R.id.fl_screencast_status);
        playErrorView = rootView.findViewById(R.id.polyv_player_play_error_view);
        playRouteView = rootView.findViewById(R.id.polyv_player_play_route_view);
        flowPlayLayout = rootView.findViewById(R.id.flow_play_layout);

        flowPlayButton = rootView.findViewById(R.id.flow_play_button);
        cancelFlowPlayButton = rootView.findViewById(R.id.cancel_flow_play_button);
        pptDirLayoutPort = rootView.findViewById(R.id.ppt_dir_layout_port);
        pptDirLayoutLand = rootView.findViewById(R.id.ppt_dir_layout_land);
        pptErrorLayout = rootView.findViewById(R.id.ppt_error_layout_land);

        // The landscape directory is bound to the landscape error layout before setupPptListener
        // runs, which registers on that error layout and on the one inside the portrait directory.
        pptDirLayoutLand.bindLandPptErrorLayout(pptErrorLayout);

        setupPptListener();
        // setupViceScreen only posts its work, so the vice screen and pptView appear after the
        // video view's next layout pass, not by the end of this method.
        setupViceScreen(videoView);

        mediaController.setControllerExplainIncisively(View.GONE);
        mediaController.initConfig(videoLayout);
        mediaController.setAudioCoverView(coverView);
        //在线播放
        mediaController.setPlayType();
        mediaController.setType(2);
        // The share button is shown only while the detail activity's static shareUrl is set;
        // onShareClick later builds the share from that same static URL, title and description.
        mediaController.setShareVisibility(ExplainIncisivelyDetailActivity.shareUrl != null ? View.VISIBLE : View.GONE);
        //设置辅助视频播放的转动圈
        auxiliaryVideoView.setPlayerBufferingIndicator(auxiliaryLoadingProgress);
        //设置辅助视频的暂停与开始视图
        auxiliaryView.setPolyvVideoView(videoView);
        //视频绑定播放器
        videoView.setMediaController(mediaController);
        //视频绑定辅助视频
        videoView.setAuxiliaryVideoView(auxiliaryVideoView);
        //自定义loading界面
        videoView.setPlayerBufferingIndicator(loadingLayout);
        //loading绑定安装的视频
        loadingLayout.bindVideoView(videoView);
        //loading绑定控制面
        loadingLayout.setPlayBotton(mediaController.getPlayBotton());


        // Prefers the stored real name and falls back to the username when it is empty; userName
        // then appends an underscore and the user id, so an empty real name, username "u1" and id
        // "42" give "u1_42", the text the marquee draws over the video.
        String studentName = TextUtils.isEmpty(AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mReallyName, "")) ? AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mUsername, "") : AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mReallyName, "");
        String userName =  studentName+"_"+AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mUserId, "");
        //跑马灯样式设定
        marqueeView.setPLVMarqueeModel(new PLVMarqueeModel().setUserName(userName)//文本内容
                .setFontAlpha(150)//透明度
                .setFontSize(18)//字体大小
                .setFontColor(getResources().getColor(R.color.white))//字体颜色
                .setFilter(false)//是否描边
                .setFilterAlpha(255)//描边透明度
                .setFilterColor(getResources().getColor(R.color.color666666))//描边颜色
                .setFilterBlurX(1)//描边X方向模糊值
                .setFilterBlurY(1)//描边Y方向模糊值
                .setFilterStrength(2)//描边阴影强度
                .setSetting(1)//跑马灯模式
                .setInterval(1)
                .setTweenTime(1)
                .setLifeTime(2)
                .setSpeed(200)
                .setAlwaysShowWhenRun(false)
                .setHiddenWhenPause(true));//暂停时是否不显示跑马灯
    }

    /**
     * Sets the player switches and registers each SDK and controller listener; every listener
     * dereferences views found in findIdAndNew, so it must run after that method, and
     * onViewCreated calls it before the first playVideo.
     */
    private void initView() {
        // 设置该项开关表示为 开启在视频暂停的时候展示广告
        videoView.setOpenAd(true);
        // 设置该项开关表示为 开启视频未播放时缩略预览图
        videoView.setOpenTeaser(true);
        // 设置本地视频也开启缩略预览图
        videoView.setOpenTeaserWhenLocalPlay(true);
        // 设置该项开关表示为 开启在视频开头和结尾的时候展示提问
        videoView.setOpenQuestion(true);
        // 设置该项开关表示为 开启在视频播放时展示字幕
        videoView.setOpenSRT(true);
        // 设置该项开关表示为 开启在播放暂停后预加载视频
        videoView.setOpenPreload(true, 2);
        // 设置该项开关表示为 开启在视频暂停的时候展示跑马灯
        videoView.setOpenMarquee(true);

        // 设置该项开关表示为 开启自动连播
        videoView.setAutoContinue(true);

        // 设置该项开关表示为 开启手势监听
        videoView.setNeedGestureDetector(true);

        // 设置拖动的类型
        videoView.setSeekType(1);

        // 设置视频加载超时时长
        videoView.setLoadTimeoutSecond(false, 60);
        // The buffer timeout set here is what reaches onBufferTimeout below, which only shows a
        // long toast.
        videoView.setBufferTimeoutSecond(false, 30);

        // 截屏黑屏
        videoView.disableScreenCAP(hostActivity, false);

        // Controller callbacks: share, tip, captions, finish, screenshot and lock are handled,
        // while the note, split, small screen, back, download, continue-download and mini-program
        // share hooks do nothing.
        mediaController.OnmediaControlClicklistener(new PolyvPlayerMediaController.OnmediaControlClicklistener() {
            @Override
            public void onShareClick(int type) {
                // 分享弹窗
                BottomAlbumShareDialog dialog = new BottomAlbumShareDialog(hostActivity);
                dialog.show();
                dialog.OnShareClickListener(new BottomAlbumShareDialog.OnShareClickListener() {
                    @Override
                    public void onShareClick(SHARE_MEDIA shareMedia) {
                        // Shares a web link built from the detail activity's static URL, title and
                        // description, with the app icon as thumbnail, on the platform picked in
                        // the dialog; the outcome goes to ShareUtil.shareListener.
                        new ShareAction(hostActivity)
                                .setPlatform(shareMedia)//传入平台
                                .withMedia(new UMWeb(ExplainIncisivelyDetailActivity.shareUrl,
                                        ExplainIncisivelyDetailActivity.shareTitle,
                                        ExplainIncisivelyDetailActivity.shareDescription,
                                        new UMImage(hostActivity, R.mipmap.icon)))
                                .setCallback(ShareUtil.shareListener)
                                .share(); //分享
                    }
                });
            }

            @Override
            public void onCreateNote(String videoPoiTime, Bitmap videoScreenshot, String content, String mediaId, String noteId) {
            }

            @Override
            public void onTipClick(String videoPoiTime) {
                // Saves the current speed under questionSpeed; onViewCreated reads this key back
                // into mediaController.setSpeed, so the next fragment starts at the saved speed.
                if (videoView != null) {
                    //保存速度
                    AnyPref.getPrefs(AnyPrefConfig.sample).putFloat(AnyPrefConfig.questionSpeed, videoView.getSpeed()).apply();
                }
                // An empty tip hides the text; otherwise the tip is shown with its second word
                // bolded by boldSecondWord and is cleared and hidden 5000 ms later by a Handler on
                // the calling thread's Looper.
                if (TextUtils.isEmpty(videoPoiTime)) {
                    tipText.setVisibility(View.GONE);
                } else {
                    tipText.setVisibility(View.VISIBLE);
                    tipText.setText(boldSecondWord(videoPoiTime));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tipText.setText("");
                            tipText.setVisibility(View.GONE);
                        }
                    }, 5000);
                }
            }

            @Override
            public void onSplitClick(boolean split) {
            }

            @Override
            public void onCaptions(boolean caption) {
                // The same flag gates the SRT listener, so the choice also applies to subtitle
                // updates that arrive later.
                captionsEnabled = caption;
                srtText.setVisibility(captionsEnabled ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onSmallScreenClick() {
            }

            @Override
            public void onBackClick(boolean isLandscape) {
            }

            @Override
            public void onDownLoadClick(ImageView downloadIcon) {
            }

            @Override
            public void continueDown(PolyvDownloadInfo info) {
            }

            @Override
            public void onShareSmallRoutineClick(Bitmap videoScreenshot) {
            }

            @Override
            public void onFinishClick() {
                //关闭当前页面
                ActivityManagerUtil.getInstance().finishCurrentActivity();
            }

            /**
             * 截图并保存到相册
             * @param bitmap
             */
            @Override
            public void onSaveBitmip(Bitmap bitmap) {
                // With request code 1000 and both storage permissions granted, a fresh screenshot
                // is taken from videoView and saved to the gallery; the bitmap passed in is not
                // used, and without permission only an explanation tip is shown.
                if (PermissionUtils.checkPermissionFirst(hostActivity, 1000, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE"})) {
                    Bitmap screenshot = videoView.screenshot();
                    SavePhoto.saveBitmap(videoView.getContext(), screenshot, "截图已保存到系统相册");
                } else {
                    TipPermissionsUtil.showPermissionTip(hostActivity, "存储权限使用说明", "用于分享、拍照、图片保存等场景");
                }


            }
        });
        // 控制栏锁屏卡触后的回调监听
        mediaController.onLockClicklistener(new PolyvPlayerMediaController.onLockClicklistener() {
            @Override
            public void onLockClick(boolean lock) {
                // The lock state is persisted under isQuestionLock, and onViewCreated restores it
                // through setLock when the fragment is created again.
                AnyPref.getPrefs(AnyPrefConfig.sample).putBoolean(AnyPrefConfig.isQuestionLock, lock).apply();
            }
        });
        // 视频播放准备的监听器
        ((PolyvVideoViewListenerEvent) videoView).setOnPreparedListener(new IPolyvOnPreparedListener2() {
            @Override
            public void onPrepared() {
                // 音频封面的逻辑
                if (videoView.getVideo() != null && videoView.getVideo().isMp3Source()) {
                    // A source the SDK marks as MP3 shows only the audio cover; any other source,
                    // or none, hides it.
                    sourceAudioCoverView.onlyShowCover(videoView);
                } else {
                    sourceAudioCoverView.hide();
                }

                loadingLayout.setVisibility(View.GONE);
                mediaController.preparedView();

                // Gives the gesture progress view the duration as its maximum, so swipe previews
                // are scaled against the real length; playVideo resets this maximum for each new
                // video.
                progressView.setViewMaxValue(videoView.getDuration());// 设置滑动手势可控制的最大进度值
            }
        });
        // 视频播放信息的监听器
        ((PolyvVideoViewListenerEvent) videoView).setOnInfoListener(new IPolyvOnInfoListener2() {
            @Override
            public boolean onInfo(int what, int extra) {
                // Only buffering start and end are handled, switching the speed layout's buffering
                // status; every other info code is ignored, yet true is returned for all of them.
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
        //视频暂停的监听器
        videoView.setOnPlayPauseListener(new IPolyvOnPlayPauseListener() {
            @Override
            public void onPlay() {
                //统计观看时间：记录播放的系统时间
                lastPlayTime = System.currentTimeMillis();
                // The lastPlayTime set just above is non-zero now, which lets the next
                // uploadWatchTime go through.
                coverView.startAnimation();
                mediaController.updatePictureInPictureActions(R.drawable.polyv_btn_pause_port, "start", 2, 2);
            }

            @Override
            public void onPause() {
                coverView.stopAnimation();
                // Each pause sends a watch record; the fragment's own onPause may call
                // uploadWatchTime too, but lastPlayTime is cleared by the first upload, so only
                // one record goes out per play.
                mediaController.updatePictureInPictureActions(R.drawable.polyv_btn_play_port, "pause", 1, 1);
                //统计观看时间：上传本次观看记录
                uploadWatchTime();

            }

            @Override
            public void onCompletion() {
                coverView.stopAnimation();
                mediaController.updatePictureInPictureActions(R.drawable.polyv_btn_play_port, "pause", 1, 1);
                //统计观看时间：上传本次观看记录
                uploadWatchTime();
            }
        });
        /**
         * 设置点播加密视频播放的监听器
         */
        videoView.setVideoTokenRequestListener(new IPLVVideoTokenRequestListener() {
            @Override
            public String onRequestToken(PolyvVideoVO video, String vid, String bitrate, String typeomixin) {
                // Turns the asynchronous API call into the synchronous return the SDK expects: a
                // one-element array carries the token out of the worker thread, and a latch with
                // count 1 blocks this callback until onSuccess or onError counts it down.
                final String[] token = {null};
                final CountDownLatch countDownLatch = new CountDownLatch(1);
                // The worker thread, named t1, sends the fragment's own vid field and the vid the
                // SDK passed in to getPlaySafeInfo.
                new Thread(() -> {
                    // 获取点播视频播放凭证
                    ApiRequest.getPlaySafeInfo(ExplainIncisivelyVideoFragment.this.vid, vid, new ApiRequestListener<PlaySafeInfoBean>() {

                        @Override
                        public void onSuccess(@NonNull PlaySafeInfoBean playSafeInfoBean) {
                            token[0] = playSafeInfoBean.getApiToken();
                            countDownLatch.countDown();
                        }

                        @Override
                        public void onError(@NonNull BaseRequest<PlaySafeInfoBean> mBaseRequest, Exception e) {
                            super.onError(mBaseRequest, e);
                            // An error counts the latch down without storing a token, so this
                            // callback returns null.
                            countDownLatch.countDown();
                        }

                    });
                }, "t1").start();
                try {
                    // Waits with no timeout; if the wait is interrupted, it returns whatever the
                    // array holds, which is null unless onSuccess has already run.
                    countDownLatch.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return token[0];
            }
        });
        videoView.setOnChangeModeListener(new IPolyvOnChangeModeListener() {
            @Override
            public void onChangeMode(String mode) {
                //切换模式时，封面适应视频宽高比
                coverView.changeModeFitCover(videoView, mode);
            }
        });

        videoView.setOnVideoTimeoutListener(new IPolyvOnVideoTimeoutListener() {
            @Override
            public void onBufferTimeout(int leftCount, int loadMaxDuration) {
                // Only a long toast is shown on buffer timeout; the player is not paused and the
                // bitrate is not changed here.
                Toast.makeText(hostActivity, "视频加载速度缓慢，请切换到低清晰度的视频或调整网络", Toast.LENGTH_LONG).show();
            }
        });
        videoView.setOnVideoStatusListener(new IPolyvOnVideoStatusListener() {
            @Override
            public void onStatus(int videoStatus) {
                // Any status code below 60 hides the cover layout; higher codes leave its
                // visibility as it was.
                if (videoStatus < 60) {
                    coverLayout.setVisibility(View.GONE);
                }
            }
        });

        videoView.setOnVideoPlayErrorListener(new IPolyvOnVideoPlayErrorListener2() {
            @Override
            public boolean onVideoPlayError(@PolyvPlayErrorReason.PlayErrorReason int playError) {
                // 显示播放错误视图
                playErrorView.show(playError, videoView);
                // Every play error reason goes to the error view, which offers retry and route
                // switching through bindPlayErrorViews and bindRouteView.
                return true;
            }
        });

        videoView.setOnAdvertisementOutListener(new IPolyvOnAdvertisementOutListener2() {
            @Override
            public void onOut(@NonNull final PolyvADMatterVO videoAdvertisement) {
                auxiliaryView.show(videoAdvertisement);
            }
        });
        videoView.setOnAdvertisementCountDownListener(new IPolyvOnAdvertisementCountDownListener() {
            @Override
            public void onCountDown(int time) {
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
            public void onShow(PolyvADMatterVO videoAdvertisement) {
                Log.i(TAG, "开始播放视频广告");
            }

            @Override
            public void onClick(PolyvADMatterVO videoAdvertisement) {
                // An empty ad URL is ignored, a non-empty one that java.net.URL rejects is logged
                // and dropped, and only a URL that parses is opened with an ACTION_VIEW intent.
                if (!TextUtils.isEmpty(videoAdvertisement.getAddrUrl())) {
                    try {
                        //校验广告链接
                        new URL(videoAdvertisement.getAddrUrl());
                    } catch (MalformedURLException e) {
                        Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
                        return;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(videoAdvertisement.getAddrUrl()));
                    startActivity(intent);
                }
            }
        });

        videoView.setOnPPTStatusListener(new IPolyvOnPPTStatusListener() {
            @Override
            public void onPPTCallback(String status, boolean isPPTPrepared, PolyvPptInfo pptInfo) {
                boolean isPrepared = isPPTPrepared;
                PolyvPptInfo pptPrepareInfo = pptInfo;
                // When PPT is disabled on the player, every PPT view receives not-prepared and
                // null info, whatever the SDK reported.
                if (!videoView.isPPTEnabled()) {
                    isPrepared = false;
                    pptPrepareInfo = null;
                }

                if (ExplainIncisivelyVideoFragment.this.viceScreenLayout != null)
                    viceScreenLayout.acceptPPTCallback(status, isPrepared, pptPrepareInfo);
                pptDirLayoutPort.acceptPPTCallback(videoView, status, isPrepared, pptPrepareInfo);
                pptDirLayoutLand.acceptPPTCallback(videoView, status, isPrepared, pptPrepareInfo);
                pptErrorLayout.acceptPPTCallback(videoView, status, isPrepared, pptPrepareInfo);
            }
        });

        videoView.setOnTeaserOutListener(new IPolyvOnTeaserOutListener() {
            @Override
            public void onOut(@NonNull String teaser) {
                auxiliaryView.show(teaser);
            }
        });

        videoView.setOnTeaserCountDownListener(new IPolyvOnTeaserCountDownListener() {
            @Override
            public void onEnd() {
                auxiliaryView.hide();
            }
        });
        videoView.setOnVideoSRTPreparedListener(new IPolyvOnVideoSRTPreparedListener() {
            @Override
            public void onVideoSRTPrepared() {
                mediaController.preparedSRT(videoView);
            }
        });
        videoView.setOnVideoSRTListener(new IPolyvOnVideoSRTListener() {
            @Override
            public void onVideoSRT(@Nullable List<PolyvSRTItemVO> srtList) {
                if (captionsEnabled) {
                    // Each update clears the text and then walks the list; every bottom-centre
                    // item overwrites the previous one, so the last one wins, and a null list
                    // leaves empty text that is still made visible.
                    srtText.setText("");

                    if (srtList != null) {
                        for (PolyvSRTItemVO polyvSRTItemVO : srtList) {
                            if (polyvSRTItemVO.isBottomCenterSubTitle()) {
                                srtText.setText(polyvSRTItemVO.getSubTitle());
                            }
                        }
                    }

                    srtText.setVisibility(View.VISIBLE);
                } else {
                    srtText.setVisibility(View.GONE);
                }
            }
        });

        videoView.setOnGestureLeftUpListener(new IPolyvOnGestureLeftUpListener() {
            @Override
            public void callback(boolean on, boolean horizontal) {
                // In portrait this gesture only lets the parent views intercept touches again;
                // brightness changes only in landscape and only when the controller is not locked.
                if (!PolyvScreenUtils.isLandscape(hostActivity)) {
                    videoLayout.getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    Log.d(TAG, String.format("LeftUp %b %b brightness %d", on, horizontal, videoView.getBrightness(hostActivity)));
                    if (mediaController.isLocked())
                        return;

                    // Brightness steps up by 5 and is capped at 100, so 97 becomes 100 rather than
                    // 102.
                    int light = videoView.getBrightness(hostActivity) + 5;
                    if (light > 100) {
                        light = 100;
                    }

                    videoView.setBrightness(hostActivity, light);
                    lightView.setViewLightValue(light, horizontal);
                }
            }
        });
        videoView.setOnGestureLeftDownListener(new IPolyvOnGestureLeftDownListener() {
            @Override
            public void callback(boolean on, boolean horizontal) {
                Log.d(TAG, String.format("LeftDown %b %b brightness %d", on, horizontal, videoView.getBrightness(hostActivity)));
                if (mediaController.isLocked())
                    return;

                // Brightness steps down by 5 and is floored at 0, so 3 becomes 0; unlike the
                // left-up gesture there is no portrait branch here.
                int light = videoView.getBrightness(hostActivity) - 5;
                if (light < 0) {
                    light = 0;
                }

                videoView.setBrightness(hostActivity, light);
                lightView.setViewLightValue(light, horizontal);
            }
        });
        videoView.setOnGestureRightUpListener(new IPolyvOnGestureRightUpListener() {
            @Override
            public void callback(boolean on, boolean horizontal) {
                Log.d(TAG, String.format("RightUp %b %b volume %d", on, horizontal, videoView.getVolume()));
                if (mediaController.isLocked())
                    return;

                // Volume steps up by 10 and is capped at 100, so 95 becomes 100.
                int volume = videoView.getVolume() + 10;
                if (volume > 100) {
                    volume = 100;
                }

                videoView.setVolume(volume);
                volumeView.setViewVolumeValue(volume, horizontal);
            }
        });
        videoView.setOnGestureRightDownListener(new IPolyvOnGestureRightDownListener() {
            @Override
            public void callback(boolean on, boolean horizontal) {
                Log.d(TAG, String.format("RightDown %b %b volume %d", on, horizontal, videoView.getVolume()));
                if (mediaController.isLocked())
                    return;

                // Volume steps down by 10 and is floored at 0, so 5 becomes 0.
                int volume = videoView.getVolume() - 10;
                if (volume < 0) {
                    volume = 0;
                }

                videoView.setVolume(volume);
                volumeView.setViewVolumeValue(volume, horizontal);
            }
        });
        videoView.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
            @Override
            public void callback(boolean on, int changePosition, boolean horizontal) {
                if (mediaController.isLocked())
                    return;

                mediaController.hideTickTips();

                // seek
                if (seekPosition == 0 && videoView != null) {
                    // A new swipe starts from the current position only while seekPosition is 0,
                    // meaning no swipe is in progress.
                    seekPosition = videoView.getCurrentPosition();
                }
                // When horizontal is true the built-up target is applied and reset to 0; when
                // false the target keeps building up. From 30000 ms, a changePosition of 5 gives
                // 25000, another of 3 gives 22000, and the final callback seeks to 22000.
                if (horizontal) {
                    if (seekPosition < 0) {
                        seekPosition = 0;
                    }
                    // If canDragSeek refuses, nothing seeks, yet seekPosition is still reset to 0
                    // just below, so the next swipe starts fresh.
                    if ((mediaController.canDragSeek(seekPosition))) {
                        videoView.seekTo(seekPosition);
                        if (videoView.isCompletedState())
                            // 如果播放完毕，则重新开始播放
                            videoView.start();
                    }
                    seekPosition = 0;
                } else {
                    // Passing the start stores -1 instead of 0: from 4000 ms, a changePosition of
                    // 5 gives -1000, which becomes -1; since -1 is not 0, the next callback keeps
                    // building up instead of re-reading the position, and the final callback
                    // clamps it to 0.
                    seekPosition -= changePosition * 1000;
                    if (seekPosition <= 0) {
                        // seek to 0
                        seekPosition = -1;
                    }
                }

                // The preview can receive -1 while a swipe sits at the start; the last argument,
                // false here and true for right swipes, is the only difference from the
                // right-swipe call.
                progressView.setViewProgressValue(seekPosition, videoView.getDuration(), horizontal, false);
            }
        });
        videoView.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
            @Override
            public void callback(boolean on, int changePosition, boolean horizontal) {
                Log.d(TAG, String.format("SwipeRight %b %b", on, horizontal));
                if (mediaController.isLocked())
                    return;

                mediaController.hideTickTips();

                // seek
                if (seekPosition == 0) {
                    seekPosition = videoView.getCurrentPosition();
                }
                if (horizontal) {
                    // The target is clamped to the duration before it is checked and applied.
                    if (seekPosition > videoView.getDuration()) {
                        seekPosition = videoView.getDuration();
                    }
                    if ((mediaController.canDragSeek(seekPosition))) {
                        // After completion, only a target short of the end seeks and restarts;
                        // with a duration of 60000 and a target of 60000, the finished video is
                        // left as it is.
                        if (!videoView.isCompletedState()) {
                            videoView.seekTo(seekPosition);
                        } else if (videoView.isCompletedState() && seekPosition != videoView.getDuration()) {
                            // 如果播放完毕，则重新开始播放
                            videoView.seekTo(seekPosition);
                            videoView.start();
                        }
                    }
                    seekPosition = 0;
                } else {
                    // Forward swipes add changePosition seconds and are clamped to the duration,
                    // so 58000 plus 5 gives 63000, which is clamped to 60000.
                    seekPosition += changePosition * 1000;
                    if (seekPosition > videoView.getDuration()) {
                        seekPosition = videoView.getDuration();
                    }
                }
                progressView.setViewProgressValue(seekPosition, videoView.getDuration(), horizontal, true);
            }
        });
        videoView.setOnGestureClickListener(new IPolyvOnGestureClickListener() {
            @Override
            public void callback(boolean horizontal, boolean lastOrNext) {
                // A tap toggles the controller only while the player is in a playback state or has
                // completed through an exception; taps at other times do nothing.
                if (videoView.isInPlaybackState() || videoView.isExceptionCompleted()) {
                    if (mediaController != null) {
                        if (mediaController.isShowing())
                            // 控制栏关闭
                            mediaController.hide();
                        else
                            // 控制栏显示
                            mediaController.show();
                    }
                }
            }
        });
        videoView.setOnGestureDoubleClickListener(new IPolyvOnGestureDoubleClickListener() {
            @Override
            public void callback() {
                // A double tap toggles play and pause under the same state check, and not while
                // the controller is locked.
                if (videoView.isInPlaybackState() || videoView.isExceptionCompleted()) {
                    if (mediaController != null && !mediaController.isLocked()) {
                        mediaController.playOrPause();
                    }
                }
            }
        });
        videoView.setOnGestureLongTouchListener(new IPolyvOnGestureLongTouchListener() {
            @Override
            public void callback(boolean on, boolean canTouch, boolean horizontal) {
                // canTouch true marks the press start, which stores the current speed and switches
                // to 2.0 only when the speed is below 2.0, the video is playing and the controller
                // is unlocked; false marks the release, which always restores the stored speed and
                // syncs the controller's speed view with it times 10, so 1.5 becomes 15.
                if (canTouch) {
                    savedSpeed = videoView.getSpeed();
                    if (savedSpeed < 2.0f && videoView.isPlaying() && !mediaController.isLocked()) {
                        videoView.setSpeed(2.0f);
                        touchSpeedLayout.show();
                    }
                } else {
                    videoView.setSpeed(savedSpeed);
                    mediaController.initSpeedView((int) (savedSpeed * 10));
                    touchSpeedLayout.hide();
                }
            }
        });

        // 点击"非WiFi网络，仍然播放"按钮后触发，用于恢复播放
        flowPlayButton.setOnClickListener(flowPlayClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Allows mobile data in the detector before replaying, so the mobile check in
                // playVideo lets the request through; the listener is kept in
                // flowPlayClickListener so that playVideo can attach it again.
                networkDetection.allowMobile(true);
                flowPlayLayout.setVisibility(View.GONE);
                coverLayout.setVisibility(View.GONE);
                // 开始播放本地视频或在线视频
                playVideo(vid, bitRate, true, downloaded);
            }
        });

        // 点击"取消播放"按钮后触发
        cancelFlowPlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flowPlayLayout.setVisibility(View.GONE);
                // Cancel hides the prompt and calls start on the current player.
                videoView.start();
            }
        });

        auxiliaryVideoView.setOnPlayPauseListener(new IjkVideoView.OnPlayPauseListener() {
            @Override
            public void onPlay() {
                // onResume reads this flag to restart the auxiliary player; onCompletion clears
                // it.
                auxiliaryPlaying = true;
                Log.d("当前片头播放", "onPlay");
            }

            @Override
            public void onPause() {
                auxiliaryPlaying = true;
                Log.d("当前片头播放", "onPause");
            }

            @Override
            public void onCompletion() {
                auxiliaryPlaying = false;
                Log.d("当前片头播放", "onCompletion");
            }
        });

        mediaController.setOnDragSeekListener(new PolyvPlayerMediaController.OnDragSeekListener() {
            @Override
            public void onDragSeekBan(int dragSeekStrategy) {
                // Strategy 1 and strategy 2 each show their own short toast; any other strategy
                // value shows nothing.
                if (dragSeekStrategy == 1) {
                    PolyvCommonLog.d(TAG, "drag seek ban because dragSeekStrategy is set to DRAG_SEEK_BAN");
                    Toast.makeText(hostActivity, "已设置禁止拖拽进度", Toast.LENGTH_SHORT).show();
                } else if (dragSeekStrategy == 2) {
                    PolyvCommonLog.d(TAG, "drag seek ban because dragSeekStrategy is set to DRAG_SEEK_PLAYED");
                    Toast.makeText(hostActivity, "只能拖拽到已播放过的进度", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onDragSeekSuccess(int seekPositionBefore, int seekPositionAfter) {
                PolyvCommonLog.d(TAG, "drag seek success, position before seek = " + seekPositionBefore + ", position after seek = " + seekPositionAfter);
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Subtitles use size 20 in landscape and 14 in portrait, and their maximum width follows
        // the orientation.
        srtText.setTextSize(PolyvScreenUtils.isLandscape(hostActivity) ? 20 : 14);
        srtText.updateMaxWidth(PolyvScreenUtils.isLandscape(hostActivity), false);
        if (PolyvScreenUtils.isLandscape(hostActivity)) {
            // 横屏
            boolean FirsGuidancePrePose = AnyPref.getPrefs(AnyPrefConfig.sample).getBoolean(AnyPrefConfig.firstGuidance, false);
            // The first-use guidance appears only in landscape, when AskQuestionActivity.showType
            // is 2 and firstGuidance is still false; portrait always hides it.
            firstGuidanceLayout.setVisibility(AskQuestionActivity.showType == 2 ? FirsGuidancePrePose ? View.GONE : View.VISIBLE : View.GONE);
            //展示过显示一次之后，就不再展示了
            if (firstGuidanceLayout.getVisibility() == View.VISIBLE) {
                // The guidance counts as seen as soon as it is shown, so the next switch to
                // landscape keeps it hidden even if it was never tapped.
                AnyPref.getPrefs(AnyPrefConfig.sample).putBoolean(AnyPrefConfig.firstGuidance, true).apply();
            }
        } else {
            firstGuidanceLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only inflates the layout; every field is looked up and wired later in onViewCreated.
        return inflater.inflate(R.layout.fragment_question_video, container, false);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        Log.e("视频页面关闭", "++++++++++++");
        // Each release is guarded because these fields stay null if onViewCreated never ran.
        if (videoView != null)
            videoView.destroy();
        if (auxiliaryView != null)
            auxiliaryView.hide();
        if (firstStartView != null)
            firstStartView.hide();
        if (coverView != null)
            coverView.hide();
        if (mediaController != null)
            mediaController.disable();
        if (screencastSearchLayout != null)
            screencastSearchLayout.destroy();
        if (landScreencastSearchLayout != null)
            landScreencastSearchLayout.destroy();

        if (networkDetection != null)
            networkDetection.destroy();

        if (viceScreenLayout != null)
            viceScreenLayout.destroy();
    }

    @Override
    public void onPause() {
        // Sends the current play's watch record when the fragment pauses; if the SDK's pause
        // callback already sent it, lastPlayTime is 0 and this call does nothing.
        super.onPause();
        //统计观看时间：上传本次观看记录
        uploadWatchTime();
    }

    @Override
    public void onResume() {
        super.onResume();
        // hidden is set to false in onViewCreated; when it is false, an auxiliary video that was
        // playing is started again and the cover is hidden.
        if (!hidden) {
            if (auxiliaryPlaying) {
                auxiliaryVideoView.start();
            }
            coverLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Keeps what onActivityStop returns in activityStopped, then sets the controller's play
        // button to its stopped look.
        activityStopped = videoView.onActivityStop();
        if (mediaController != null) {
            mediaController.setPalyButtonStop();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //当前的父组件不被隐藏
        hidden = false;
        // isStem is read only when present; newInstance always puts it, and getArguments is
        // assumed non-null here and in uploadWatchTime.
        if (getArguments().get("isStem") != null) {
            stem = (boolean) getArguments().get("isStem");
        }
        rootView = view;
        // The order matters: findIdAndNew fills the fields, initView registers the listeners on
        // them, the two bind methods need the error and route views, and initScreencast needs the
        // controller and the search layouts.
        findIdAndNew();
        initView();
        bindPlayErrorViews();
        bindRouteView();
        initScreencast();
        // vid is read only after the listeners are set, and before the size task and playVideo,
        // both of which use it.
        vid = (String) getArguments().get("vid");//当前视频id

        // 视频尺寸设置
        PolyvScreenUtils.setHeight16_9();// 预设 16比9尺寸
        // A preset 16:9 height is replaced by one generated from the host activity;
        // fixVideoLayoutHeight compares layout heights against this value.
        PolyvScreenUtils.generateHeight16_9(hostActivity);// 按实际情况生成 16比9尺寸

        VideoPlayFragment.PlayMode mode = VideoPlayFragment.PlayMode.getPlayMode(VideoPlayFragment.PlayMode.portrait.getCode());
        // Falls back to portrait if the lookup yields null, so the switch below always has a
        // constant.
        mode = null == mode ? VideoPlayFragment.PlayMode.portrait : mode;


        // Starts with automatic bitrate, no download and video priority mode (0), which playVideo
        // turns into the priority string "video".
        bitRate = PolyvBitRate.ziDong.getNum();
        downloaded = false;

        priorityMode = 0;

        switch (mode) {
            case landScape:
                mediaController.changeToFullScreen();
                break;
            case portrait:
                mediaController.changeToSmallScreen();
                break;
        }

        // 初始化网络类型监听器
        initNetworkDetection(priorityMode);
        // The size lookup runs only for a non-empty vid, on its own thread; its result reaches
        // videoSizeText through the handler.
        if (!TextUtils.isEmpty(vid)) {
            new Thread(loadVideoSizeTask).start();
        }

        // Must follow initNetworkDetection: the stored mVideoWifiPlay choice decides whether
        // mobile data is allowed before the first playVideo checks it.
        networkDetection.allowMobile(AnyPref.getPrefs(AnyPrefConfig.sample).getBoolean(AnyPrefConfig.mVideoWifiPlay, false));
        mediaController.setLock(AnyPref.getPrefs(AnyPrefConfig.sample).getBoolean(AnyPrefConfig.isQuestionLock, false));

        //赋值基础速度
        mediaController.setSpeed(AnyPref.getPrefs(AnyPrefConfig.sample).getFloat(AnyPrefConfig.questionSpeed, 1.0f), stem);

        // startNow is true, so the video is loaded at once and startTime is recorded, unless the
        // mobile-data or screencast checks in playVideo return first.
        playVideo(vid, bitRate, true, downloaded);


        //初次引导
        knowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the button and a tap anywhere on the overlay hide the guidance and store
                // firstGuidance, so it stays hidden from then on.
                firstGuidanceLayout.setVisibility(View.GONE);
                AnyPref.getPrefs(AnyPrefConfig.sample).putBoolean(AnyPrefConfig.firstGuidance, true).apply();
            }
        });
        firstGuidanceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                firstGuidanceLayout.setVisibility(View.GONE);
                AnyPref.getPrefs(AnyPrefConfig.sample).putBoolean(AnyPrefConfig.firstGuidance, true).apply();
            }
        });
        //跑马灯
        marqueeView.setVisibility(stem == true ? View.GONE : View.VISIBLE);
    }

    /**
     * Sends a watch record only when examPointId is non-zero; it is called from the SDK's pause
     * and completion callbacks and from the fragment's onPause.
     */
    private void uploadWatchTime() {
        if (videoView !=null && (Integer) getArguments().get("examPointId") != 0) {
            //最后观看时间
            int totalTime = videoView.getCurrentPosition() + 2000 >= videoView.getDuration() ? videoView.getDuration() : videoView.getCurrentPosition();
            // Within 2000 ms of the end the full duration counts: with a duration of 300000 and a
            // position of 298500, totalTime is 300000 and watchTime 300; a position of 120400
            // gives 120.
            int watchTime = totalTime / 1000;
            //视频总时长
            int videoDuration = videoView.getDuration() / 1000;
            //观看时间为0，或者 时长为0，直接返回
            if (watchTime <= 0 || videoDuration <= 0) {
                return;
            }
            //没有开始时间时，直接返回
            if (null == startTime || TextUtils.isEmpty(startTime)) {
                return;
            }
            // lastPlayTime is 0 when there has been no onPlay since the last upload, so a second
            // trigger for the same play is skipped.
            if (lastPlayTime == 0) {
                return;
            }
            // 上传观看时间
            lastPlayTime = 0;
            // lastPlayTime is cleared before the request is sent, so this play is not sent again
            // until the next onPlay, whether or not the request succeeds; the duration goes out in
            // whole seconds.
            ApiRequest.insertPointRecord((Integer) getArguments().get("examPointId"), watchTime, videoView.getDuration() / 1000, startTime, new ApiRequestListener<AddressListBean>() {
                @Override
                public void onSuccess(@NonNull AddressListBean addressBean) {
                    super.onSuccess(addressBean);
                }
            });
        }
    }

    @Override
    protected void loadData() {
    }

    //绑定错误的监听
    private void bindPlayErrorViews() {
        // Retry replays the stored vid, bitRate and downloaded values through playVideo, so all of
        // its checks run again.
        playErrorView.setRetryPlayListener(new PolyvPlayerPlayErrorView.IRetryPlayListener() {
            @Override
            public void onRetry() {
                playVideo(vid, bitRate, true, downloaded);
            }
        });
        playErrorView.setShowRouteViewListener(new PolyvPlayerPlayErrorView.IShowRouteViewListener() {
            @Override
            public void onShow() {
                // The error view can open the route picker, which bindRouteView connects to the
                // player.
                playRouteView.show(videoView);
            }
        });
    }

    //绑定线路监听
    private void bindRouteView() {
        playRouteView.setChangeRouteListener(new PolyvPlayerPlayRouteView.IChangeRouteListener() {
            @Override
            public void onChange(int route) {
                // The error view is hidden before the route is switched on the same player.
                playErrorView.hide();
                videoView.changeRoute(route);
            }
        });
    }

    /**
     * 切换到全屏，如果当前播放器没有播放，则开始播放
     */
    public void loadDataIfReady() {
        // Both steps are guarded, so calling this before the view exists does nothing instead of
        // dereferencing null fields.
        if (mediaController != null) {
            mediaController.changeToFullScreen();
        }
        if (videoView != null && !videoView.isPlaying()) {
            videoView.start();
        }
    }

    /**
     * Creates the detector, hands it to the controller along with the prompt views and the
     * priority mode, and registers a listener that reacts to network changes; it must run before
     * any playVideo, which reads networkDetection.
     */
    private void initNetworkDetection(int mode) {
        networkDetection = new PolyvNetworkDetection(hostActivity);
        mediaController.setPolyvNetworkDetetion(networkDetection, flowPlayLayout, flowPlayButton, cancelFlowPlayButton, mode);
        networkDetection.setOnNetworkChangedListener(new PolyvNetworkDetection.IOnNetworkChangedListener() {
            @Override
            public void onChanged(int type) {
                // 如果播放本地视频，则不提示非wifi流量
                if (videoView.isLocalPlay()) {
                    // A local video never triggers the mobile-data prompt.
                    return;
                }
                if (networkDetection.isMobileType()) {
                    // Only a playing online video on mobile data without permission is paused and
                    // covered with the prompt; the cancel button is hidden, so playback goes on
                    // only through the confirm button or a return to Wi-Fi.
                    if (!networkDetection.isAllowMobile() && videoView
                            .isPlaying()) {
                        // 暂停播放视频
                        videoView.pause(true);
                        // 弹出提示界面
                        flowPlayLayout.setVisibility(View.VISIBLE);
                        coverLayout.setVisibility(View.VISIBLE);
                        playLayout.setVisibility(View.GONE);
                        // 隐藏“取消播放”按钮
                        cancelFlowPlayButton.setVisibility(View.GONE);
                    }
                } else if (networkDetection.isWifiType()) {
                    // On Wi-Fi, something happens only if the prompt is visible: it is removed,
                    // and the player resumes if it is in a playback state or else replays the
                    // stored request.
                    if (flowPlayLayout.getVisibility() == View.VISIBLE) {
                        // 隐藏非流量播放提示视图
                        flowPlayLayout.setVisibility(View.GONE);
                        coverLayout.setVisibility(View.GONE);
                        playLayout.setVisibility(View.VISIBLE);
                        if (videoView.isInPlaybackState()) {
                            // 如果处于播放中，则继续播放
                            videoView.start();
                        } else {
                            // 否则重新播放
                            playVideo(vid, bitRate, true, downloaded);
                        }
                    }
                }

            }
        });

    }

    /**
     * 投屏中切换视频时，确认是否退出投屏的对话框
     */
    private void showSwitchDialog(final String vid, final int bitRate, final boolean startNow,
                                  final boolean hasLocalResource) {
        // Confirm hides the screencast status and calls playVideo again with the same arguments;
        // cancel does nothing, so the screencast goes on.
        new AlertDialog.Builder(hostActivity)
                .setTitle("提示")
                .setMessage("切换视频后会退出当前的投屏，是否继续")
                .setPositiveButton("继续", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        screencastStatusLayout.hide(true);
                        playVideo(vid, bitRate, startNow, hasLocalResource);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
    }

    /**
     * The owner type PlaySafeListener names; the player's token listener is the anonymous one above.
     */
    abstract static class PlaySafeTask implements IPLVVideoTokenRequestListener {
    }

    /**
     * Stores the activity in the static hostActivity and packs vid, examPointId and isStem;
     * onViewCreated and uploadWatchTime read these arguments back.
     */
    public static ExplainIncisivelyVideoFragment newInstance(Activity activity, String vid, int examPointId, boolean stem) {
        hostActivity = activity;
        ExplainIncisivelyVideoFragment fragment = new ExplainIncisivelyVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("vid", vid);
        bundle.putInt("examPointId", examPointId);
        bundle.putBoolean("isStem", stem);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Bolds the text from the first space up to the second one: "00:12 Topic rest" has spaces at 5
     * and 11, so the span covers 5 to 11, that is " Topic" with its leading space.
     */
    public SpannableString boldSecondWord(String input) {
        SpannableString spannableString = new SpannableString(input);
        int spaceIndex = input.indexOf(" ");
        int secondSpaceIndex = input.indexOf(" ", spaceIndex + 1);

        // With fewer than two spaces no span is added; a string without spaces gives -1 for both
        // searches and is returned unchanged.
        if (spaceIndex != -1 && secondSpaceIndex != -1) {
            StyleSpan boldSpan = new StyleSpan(android.graphics.Typeface.BOLD);
            spannableString.setSpan(boldSpan, spaceIndex, secondSpaceIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    /**
     * @param vid        视频的vid
     * @param bitrate    码率
     * @param startNow   true-立即播放
     *                   false-显示预览图，点击后播放
     * @param hasBuyVid  是否已下载
     */
    public void playVideo(String vid, int bitrate, boolean startNow, boolean hasBuyVid) {
            // The fields are set before the empty check, so retry, route change and network
            // recovery replay this request.
            this.vid = vid;
            this.bitRate = bitrate;
            this.downloaded = hasBuyVid;
            if (TextUtils.isEmpty(vid)) {
                return;
            }
            srtText.setVisibility(View.GONE);
            // downloaded is recomputed from the download database as complete only when percent
            // equals total and total is non-zero, so 100 of 100 gives true and 0 of 0 gives false;
            // the mobile-data check below uses the hasBuyVid argument.
            PolyvDownloadInfo downloadInfo = PolyvDownloadSQLiteHelper.getInstance(hostActivity).getPolyvDownloadInfo(vid);
            downloaded = downloadInfo != null && (downloadInfo.getPercent() == downloadInfo.getTotal()) && (downloadInfo.getTotal() != 0);
            // On mobile data without permission and hasBuyVid false, both priority branches show
            // the prompt and return before the player is reset; only video priority also shows the
            // cover layout.
            if (networkDetection.isMobileType() && !networkDetection.isAllowMobile()) {
                if (priorityMode == 0) {
                    // 视频优先
                    if (!hasBuyVid) {
                        // 没下载
                        flowPlayButton.setOnClickListener(flowPlayClickListener);
                        flowPlayLayout.setVisibility(View.VISIBLE);
                        // 隐藏“取消播放”按钮
                        cancelFlowPlayButton.setVisibility(View.GONE);
                        coverLayout.setVisibility(View.VISIBLE);
                        playLayout.setVisibility(View.GONE);
                        return;
                    }
                } else {
                    // 音频优先
                    if (!hasBuyVid) {
                        // 没下载
                        flowPlayButton.setOnClickListener(flowPlayClickListener);
                        flowPlayLayout.setVisibility(View.VISIBLE);
                        // 隐藏“取消播放”按钮
                        cancelFlowPlayButton.setVisibility(View.GONE);
                        playLayout.setVisibility(View.GONE);
                        // 隐藏“取消播放”按钮
                        cancelFlowPlayButton.setVisibility(View.GONE);
                        return;
                    }
                }
            }

            // 在投屏
            if (screencastStatusLayout != null && screencastStatusLayout.getVisibility() == View.VISIBLE) {
                // During a screencast nothing is reset here; the dialog decides, and if confirmed
                // it calls this method again.
                showSwitchDialog(vid, bitrate, startNow, hasBuyVid);
                return;
            }


            if (viceScreenLayout != null)
                viceScreenLayout.hide();

            // PPT panes, auxiliary views and the player are cleared before the new vid is loaded,
            // so nothing from the previous video stays on screen.
            pptDirLayoutPort.setVisibility(View.GONE);
            pptErrorLayout.setVisibility(View.GONE);
            pptDirLayoutLand.setVisibility(View.GONE);
            // 视频-重置播放器
            videoView.release();// 释放播放器
            mediaController.hide();
            mediaController.resetView();
            // 辅助播放
            if (auxiliaryVideoView != null) {
                auxiliaryVideoView.hide();
            }
            auxiliaryLoadingProgress.setVisibility(View.GONE);
            auxiliaryView.hide();
            countDownText.setVisibility(View.GONE);
            // 播放器可见视图
            firstStartView.hide();

            //重设progressview的最大值
            progressView.resetMaxValue();
            // 音频封面
            sourceAudioCoverView.hide();

            // 设置优先模式
            if (0 == priorityMode) {
                // priorityMode 0 sets the priority string "video" and 1 sets "audio"; the check at
                // the end of this method reads the string back.
                videoView.setPriorityMode("video");
            } else if (1 == priorityMode) {
                videoView.setPriorityMode("audio");
            }

            // startNow loads the video at once and records startTime; otherwise the preview view
            // is shown, and its start tap loads the video only for a logged-in user.
            if (startNow) {
                videoView.setVid(vid, bitrate, hasBuyVid);
                startTime = DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
            } else {
                firstStartView.setCallback(new PolyvPlayerPreviewView.Callback() {
                    @Override
                    public void onClickStart() {
                        //未登录时跳转登录
                        if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false)) {
                            // Without a login the preview is shown again and the login page opens;
                            // no video is loaded and startTime is left unchanged.
                            firstStartView.show(vid);
                            LoginActivity.logoutAndOpen(hostActivity);
                            return;
                        }
                        // A logged-in start passes the stored user id together with the vid, the
                        // bitrate and the hasBuyVid flag.
                        videoView.setVidWithStudentId(vid, bitrate, hasBuyVid, AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mUserId, ""));
                        startTime = DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                    }
                });
                firstStartView.show(vid);
            }
            //视频优先模式下隐藏音频封面
            if ("video".equals(videoView.getPriorityMode())) {
                // In video priority the audio cover is hidden.
                coverView.hide();
            }
    }

    /**
     * Posted to the video view so that it runs after layout, when getBottom is meaningful; the
     * vice screen is added to the window at that position with a new PPT view inside it, and both
     * fields stay null until then.
     */
    private void setupViceScreen(PolyvVideoView videoView) {
        videoView.post(new Runnable() {
            @Override
            public void run() {
                viceScreenLayout = PolyvViceScreenLayout.addViceLayoutInWindow(hostActivity, videoView.getBottom());
                mediaController.setPPTLayout(viceScreenLayout, pptDirLayoutLand);

                pptView = new PolyvPPTView(hostActivity);
                viceScreenLayout.addView(pptView);

                // 最后调用
                viceScreenLayout.bindView(videoView, pptView);

            }
        });
    }

    //获取视频的大小
    Runnable loadVideoSizeTask = () -> {
        // Runs on the thread started in onViewCreated; a JSONException or a null result is
        // reported as size 0, not as an error.
        PolyvVideoVO polyvVideoVO = null;
        try {
            polyvVideoVO = PolyvSDKUtil.loadVideoJSON2Video(this.vid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PolyvVideoVO polyvVideoVO2 = polyvVideoVO;
        // The size goes through a Message so that videoSizeText is updated on the handler's
        // thread, not on the worker thread.
        Message msg = new Message();
        Bundle bundle = new Bundle();
        bundle.putLong("value", polyvVideoVO2 == null ? 0 : polyvVideoVO2.getSourceFileSize());
        msg.setData(bundle);
        this.handler.sendMessage(msg);
    };

    /**
     * Created along with the fragment and bound to that thread's Looper; it formats the byte count
     * with FileUtils.formatFileSize and puts it into the text of the mobile-data prompt.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle b = msg.getData();
            String videoSize = FileUtils.formatFileSize(b.getLong("value"));
            videoSizeText.setText("正在使用非wifi网络，播放预计消耗" + videoSize + "流量");
        }
    };

    // 布局变化时修正视频布局高度
    ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            fixVideoLayoutHeight();
        }
    };

}
