/*
 * Plays course lessons in a fragment and reports how long each one was watched. Lessons arrive as
 * PlayVideoEvent posts on EventBus. EventPlayVid uses the event's type to show a cover, enter a
 * live room, or prepare a recorded video. A cover tap, auto play, retry or Wi‑Fi return then goes
 * through loadChatThenPlay, which asks the chat‑back service about chat replay before it calls
 * startPlayback. setupPlayer, run from onViewCreated, binds the views in findIdAndNew and then
 * attaches the player, gesture, network and dialog listeners in a fixed order. Watch progress is
 * uploaded by loadDataIfReady on pause, completion, lesson switch and view destruction, using
 * playStartTime, watchDuration and watchStartTime, which those paths share.
 */
package education.comzechengeducation.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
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

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.easefun.polyv.livecloudclass.modules.pagemenu.PLVLCLivePageMenuLayout;
import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfigFiller;
import com.easefun.polyv.livecommon.module.data.PLVLiveRoomDataManager;
import com.easefun.polyv.livecommon.module.data.IPLVLiveRoomDataManager;
import com.easefun.polyv.livecommon.module.modules.chapter.di.PLVPlaybackChapterModule;
import com.easefun.polyv.livecommon.module.modules.commodity.di.PLVCommodityModule;
import com.easefun.polyv.livecommon.module.modules.player.playback.di.PLVPlaybackCacheModule;
import com.easefun.polyv.livecommon.module.modules.player.playback.model.datasource.database.config.PLVPlaybackCacheConfig;
import com.easefun.polyv.livecommon.module.utils.SavePhoto;
import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.bean.EventCourseBuy;
import com.easefun.polyvsdk.bean.EventIerformClick;
import com.easefun.polyvsdk.bean.GetByVidBean;
import com.easefun.polyvsdk.bean.PolyvDownloadInfo;
import com.easefun.polyvsdk.cast.PolyvScreencastManager;
import com.easefun.polyvsdk.cast.widget.PolyvScreencastSearchLayout;
import com.easefun.polyvsdk.cast.widget.PolyvScreencastStatusLayout;
import com.easefun.polyvsdk.database.PolyvDownloadSQLiteHelper;
import com.easefun.polyvsdk.ijk.IjkVideoView;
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
import com.easefun.polyvsdk.server.manager.PLVChatBackManager;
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
import com.easefun.polyvsdk.video.listener.IPolyvOnSeekStartListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnTeaserCountDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnTeaserOutListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoSRTListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoSRTPreparedListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoStatusListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoTimeoutListener;
import com.easefun.polyvsdk.view.PolyvLoadingLayout;
import com.easefun.polyvsdk.view.PolyvNetworkPoorIndicateLayout;
import com.easefun.polyvsdk.view.PolyvTouchSpeedLayout;
import com.easefun.polyvsdk.vo.PolyvADMatterVO;
import com.easefun.polyvsdk.vo.PolyvVideoVO;
import com.easefun.polyvsdk.vo.listener.IPLVVideoTokenRequestListener;
import com.google.gson.Gson;
import com.plv.foundationsdk.component.di.PLVDependManager;
import com.plv.foundationsdk.net.PLVResponseBean;
import com.plv.foundationsdk.net.PLVResponseExcutor;
import com.plv.foundationsdk.net.PLVrResponseCallback;
import com.plv.foundationsdk.sign.PLVSignCreator;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.wildma.idcardcamera.utils.PermissionUtils;

import education.comzechengeducation.service.PolyvBackgroundPlayService;
import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.BaseFragment;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.SystemCourseDetailBean;
import education.comzechengeducation.bean.home.CourseKownledgeBean;
import education.comzechengeducation.bean.home.CourseNoteBean;
import education.comzechengeducation.bean.home.UploadImg;
import education.comzechengeducation.bean.mine.AddressListBean;
import education.comzechengeducation.bean.mine.SignBean;
import education.comzechengeducation.bean.order.BuyOrderBran;
import education.comzechengeducation.bean.question.HomeWorkBean;
import education.comzechengeducation.bean.study.StudyProjectBean;
import education.comzechengeducation.bean.study.StudyProjectList;
import education.comzechengeducation.event.EventCourseDetailPay;
import education.comzechengeducation.event.EventRefreshNote;
import education.comzechengeducation.event.EventToSmallScreen;
import education.comzechengeducation.event.PlayVideoEvent;
import education.comzechengeducation.event.CourseDetailEvent;
import education.comzechengeducation.login.LoginActivity;
import education.comzechengeducation.mine.order.CourseOrderDetailActivity;
import education.comzechengeducation.real.RealActivity;
import education.comzechengeducation.study.download.DownloadToken;
import education.comzechengeducation.study.download.VideoInfoLoadTask;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.AppUtil;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.DateUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.FileUtils;
import education.comzechengeducation.util.PolyvNetworkUtils;
import education.comzechengeducation.util.ShareUtil;
import education.comzechengeducation.util.StringUtil;
import education.comzechengeducation.util.TipPermissionsUtil;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.view.StrokeTextView;
import education.comzechengeducation.widget.dialog.BottomSmallRoutineShareDialog;
import education.comzechengeducation.widget.dialog.CentreDialog;
import education.comzechengeducation.widget.dialog.CourseNoteDialog;
import education.comzechengeducation.widget.dialog.EnrollStateDialog;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import jp.wasabeef.glide.transformations.BlurTransformation;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * courseId and index are read back from the arguments with (int) casts of Object, and isMore with
 * a Boolean cast. A bundle that lacks those keys makes setup, onResume, onStop and the event
 * handlers throw, so instances should come from newInstance.
 */
public class VideoPlayFragment extends BaseFragment {

    private static final String TAG = "VideoPlayFragment";
    /**
     * This field is static, so all instances share it. It is not assigned in this class, and
     * whatever value it holds is sent as the course type when onCreateNote saves a note.
     */
    public static int courseType;
    public static int sCourseId;
    public static PolyvBackgroundPlayService.BackgroundPlayBinder playBinder;
    public static ServiceConnection serviceConnection;
    private View coverMask;
    private RelativeLayout chatPlaybackLayout;
    private ConstraintLayout chatPlaybackContainer;
    private RelativeLayout videoCoverLayout;
    private LinearLayout contentLayout;
    private RelativeLayout videoPlayLayout;
    private TextView contentText;
    private LinearLayout livePlayLayout;
    private PolyvViceScreenLayout viceScreenLayout;
    private TextView videoSizeText;
    private PolyvPPTView pptView;
    private TextView videoNameText;
    private PolyvPPTDirLayout pptDirLayoutPort;
    private TextView playTimeText;
    private PolyvPPTDirLayout pptDirLayoutLand;
    private ImageView playIcon;
    private PolyvPPTErrorLayout pptErrorLayoutLand;
    private ConstraintLayout guideLayout;
    private TextView tipText;
    /**
     * Holds the pending Runnable that clears the tip text. It is kept so that onTipClick can
     * remove an earlier tip's timer before it posts a new one.
     */
    private Runnable hideTipTask;
    private ConstraintLayout guideStep1;
    private ConstraintLayout guideStep2;
    private ConstraintLayout guideStep3;
    /**
     * Holds the lesson event last accepted by EventPlayVid and stays null until then. Handlers
     * such as EventRefreshNote, onCreateNote and the retry listener read its taskId or vid
     * directly, so they rely on a lesson having been selected first.
     */
    private PlayVideoEvent currentVideo;
    private ImageView titleLeftIcon;
    /**
     * Holds the vid of a recorded lesson, set only in EventPlayVid's final branch.
     * fileSizeRunnable reads it, and so does the cover click's download lookup.
     */
    private String videoId;
    /**
     * Records the wall‑clock start of the current viewing, formatted as yyyy-MM-dd HH:mm:ss,
     * whenever a vid is handed to the player. loadDataIfReady sends nothing while it is null or
     * empty.
     */
    private String watchStartTime;
    /**
     * Holds the definition level passed to the video view. setupPlayer starts it at
     * PolyvBitRate.ziDong, and startPlayback overwrites it with its argument.
     */
    private int bitRate;
    /**
     * Holds the seconds elapsed since playStartTime. It is recomputed just before each progress
     * upload, so the value sent is the length of the latest stretch of watching.
     */
    private int watchDuration;
    private int orderId;
    private int orderType;
    /**
     * Millisecond timestamp that watchDuration is measured from. It is reset in setupPlayer, on
     * every onPlay, and right before each upload in loadDataIfReady.
     */
    private long playStartTime;
    /**
     * True when the download database holds a finished copy of the vid, meaning percent equals
     * total and total is non‑zero. Such a copy skips the mobile‑data prompt.
     */
    private boolean downloaded;
    /**
     * Selects the priority mode in startPlayback: 0 gives "video" and 1 gives "audio". setupPlayer
     * sets it to 0, and it is also passed to the media controller's network setup.
     */
    private int priorityMode;
    /**
     * Created in setupNetworkDetection during setupPlayer. Its allow‑mobile flag decides whether
     * the mobile‑data prompt blocks playback in the cover click, startPlayback and the
     * network‑change listener.
     */
    private PolyvNetworkDetection networkDetection;
    private RelativeLayout flowPlayLayout;
    private TextView flowPlayButton;
    private TextView cancelFlowPlayButton;
    /**
     * Kept in a field so that the cover click and startPlayback can re‑attach this same "play on
     * mobile data" handler to flowPlayButton before they show the prompt.
     */
    private View.OnClickListener flowPlayClickListener;
    private PolyvScreencastManager polyvScreencastManager;
    private PolyvScreencastStatusLayout screencastStatusLayout;
    /**
     * Stores the playback speed in effect when a long press began, so that releasing the press can
     * put it back.
     */
    private float longPressSpeed;
    private PolyvScreencastSearchLayout screencastSearchLayout;
    private PLVLCLivePageMenuLayout pageMenuLayout;
    private PolyvScreencastSearchLayout screencastSearchLayoutLand;
    private View rootView;
    private CentreDialog orderDialog;
    private EnrollStateDialog enrollStateDialog;
    private PolyvDownloadSQLiteHelper downloadSQLiteHelper;
    /**
     * Filled from CourseDetailEvent. EventPlayVid ignores lessons until it is set, and sharing,
     * downloads, notes, cover images and the real‑name dialog all read from it.
     */
    private SystemCourseDetailBean courseDetail;
    /**
     * Set in onAttach only when the host activity implements PlayerCallback, and cleared in
     * onDetach. The enroll‑state dialog checks it for null before forwarding a code.
     */
    private PlayerCallback playerCallback;
    /**
     * Records whether the chat‑back service reported chat replay as "Y" for the current vid.
     * onPrepared reads it to decide whether to start the chat playback manager.
     */
    private boolean chatPlaybackEnabled;
    private String chatFileId;
    private String chatSessionId;
    private String chatChannelId;
    /**
     * A new manager is built on every loadChatThenPlay call and handed to pageMenuLayout.init, so
     * the chat panel never keeps a previous lesson's room data.
     */
    private IPLVLiveRoomDataManager liveRoomDataManager;
    private ImageView titleRightIcon;
    private com.easefun.polyv.livecommon.module.modules.player.chapter.PLVPlaybackChapterData chapterModule;
    private ImageView videoCoverImage;
    private ImageView blurBackgroundImage;
    private RelativeLayout viewLayout = null;
    private PolyvVideoView videoView = null;
    private PLVMarqueeView marqueeView = null;
    PolyvPlayerMediaController mediaController = null;
    private PolyvNetworkPoorIndicateLayout networkPoorIndicateLayout = null;
    private StrokeTextView srtTextView = null;
    /**
     * Starts as true so captions show by default. onCaptions and onVideoSRT both read it, so
     * turning captions off also hides later subtitle callbacks.
     */
    private boolean srtOpened = true;
    private PolyvAuxiliaryVideoView auxiliaryVideoView = null;
    private ProgressBar auxiliaryLoadingProgress = null;
    private PolyvPlayerAuxiliaryView auxiliaryView = null;
    private TextView advertCountDown = null;
    private PolyvPlayerPreviewView firstStartView = null;
    private PolyvPlayerLightView lightView = null;
    private PolyvPlayerVolumeView volumeView = null;
    private PolyvPlayerProgressView progressView = null;
    private PolyvTouchSpeedLayout touchSpeedLayout = null;
    private PolyvPlayerAudioCoverView audioCoverView = null;
    private PolyvPlayerAudioCoverView sourceAudioCover = null;
    private PolyvLoadingLayout loadingLayout = null;
    private PolyvPlayerPlayErrorView playErrorView = null;
    private PolyvPlayerPlayRouteView playRouteView = null;
    /**
     * Holds the target position in ms during a horizontal swipe, with 0 meaning no swipe is in
     * progress. A left swipe that passes the start parks it at -1, so the next event does not
     * mistake it for a fresh start and re‑read the current position.
     */
    private int fastForwardPos = 0;
    /**
     * Captured in onStop. onResume restarts the video only when this is true or the teaser was
     * running, and the index 0 instance clears it when it releases the player.
     */
    private boolean wasPlaying = false;
    /**
     * Loaded from the mIsBackgroundPlay preference and updated by onBackClick. When true, onStop
     * does not pass the stop to the player and onResume does not resume it.
     */
    private boolean backgroundPlay = false;
    private boolean liveEntered = false;
    /**
     * Holds a pending seek target in seconds, with -1 meaning none. EventIerformClick sets it, and
     * onPlay applies it once and clears it, so a seek asked for before playback begins still lands
     * when playback starts.
     */
    private int seekNode = -1;
    /**
     * Carries the controller's screenshot state across a pause. onPause saves it and onResume
     * restores it.
     */
    private boolean screenshotState = false;
    /**
     * Set by the auxiliary (teaser) player's callbacks and stays true until the teaser completes.
     * onResume uses it to decide whether to resume the video.
     */
    private boolean teaserPlaying = false;
    /**
     * Set from the lesson event. When true and the controller's split is selected, the caption
     * width in landscape is reduced by 260 dp and the chat panel is shown beside the video.
     */
    private boolean chatPlayback = false;

    /**
     * Started on a new thread by EventPlayVid for a recorded lesson. It loads the video info for
     * videoId and passes the source file size to fileSizeHandler, because videoSizeText may only
     * be changed on the thread that owns it.
     */
    Runnable fileSizeRunnable = new Runnable() {
        @Override
        public void run() {
            PolyvVideoVO polyvVideoVO = null;
            try {
                if (!StringUtil.isNullOrEmpty(videoId))
                    polyvVideoVO = PolyvSDKUtil.loadVideoJSON2Video(videoId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Message message = new Message();
            Bundle bundle = new Bundle();
            // The size travels as a long under "value". When the vid is empty or the JSON fails to
            // parse, 0 is sent and formatted as it is.
            bundle.putLong("value", polyvVideoVO == null ? 0 : polyvVideoVO.getSourceFileSize());
            message.setData(bundle);
            fileSizeHandler.sendMessage(message);
        }
    };
    /**
     * Built with the no‑argument Handler constructor, so messages are delivered on the looper of
     * the thread that constructs the fragment.
     */
    Handler fileSizeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            // Fills the mobile‑data prompt with the estimated traffic for playing this video,
            // formatted by FileUtils.formatFileSize.
            videoSizeText.setText("正在使用非wifi网络，播放预计消耗" + FileUtils.formatFileSize(bundle.getLong("value")) + "流量");
        }
    };

    /**
     * Codes 3 and 4 map to landscape and portrait. getPlayMode returns null for any other code,
     * and setupPlayer replaces that null with portrait.
     */
    public enum PlayMode {
        /**
         * 横屏播放
         **/
        landScape(3),
        /**
         * 竖屏播放
         **/
        portrait(4);

        private final int code;

        PlayMode(int code) {
            this.code = code;
        }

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

        public int getCode() {
            return code;
        }
    }

    /**
     * Nothing is loaded here; lesson data reaches this fragment through the EventBus subscribers
     * below.
     */
    @Override
    protected void loadData() {
    }

    /**
     * Implemented by the host activity. It receives the code picked in the enroll‑state dialog, or
     * an empty string when that dialog's start button is pressed.
     */
    public interface PlayerCallback {
        void onCodeSelected(String code);
    }

    /**
     * The older course detail screen's callback: "1" reloads, a path saves that image and an empty
     * code opens the classroom.
     */
    public interface VideoPlayListener {
        void onChapterSelected(String saveCode);
    }

    /**
     * Fetches the play token of the current lesson for the player.
     */
    class PlaySafeTask implements IPLVVideoTokenRequestListener {
        /**
         * Blocks the calling thread until the latch is counted down, then returns whatever
         * token[0] holds at that moment. The listener that is given the array and the latch must
         * fill the slot before it counts down; an interrupt ends the wait early and returns the
         * slot as it stands, possibly null.
         */
        @Override
        public String onRequestToken(PolyvVideoVO video, String url, String ts, String sign) {
            // A one‑element array lets the lambda and the listener write the result back into this
            // method's frame, since a plain local captured by a lambda must be effectively final.
            final String[] token = {null};
            // A count of 1 means a single countDown releases the waiting call.
            CountDownLatch countDownLatch = new CountDownLatch(1);
            // the token request runs on a worker thread while this call blocks until it answers
            new Thread(
                    () -> ApiRequest.getPolyvPlayerInfo(
                            String.valueOf(currentVideo.taskId),
                            new PlaySafeLatchListener(this, token, countDownLatch)
                    ),
                    "t1"
            ).start();
            try {
                // await has no timeout, so this call returns only once the latch opens or the
                // thread is interrupted.
                countDownLatch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return token[0];
        }
    }

    /**
     * Packs courseId, index, isMore and the teacher name into the argument bundle. index decides
     * which lesson events this instance answers, since EventPlayVid drops events whose index
     * differs. Together with ClassRoomActivity.isShowing, index 0 also makes the instance release
     * its player on stop and resume.
     */
    public static VideoPlayFragment newInstance(Activity activity, int courseId, boolean isMore, int index, String teacherName) {
        VideoPlayFragment videoPlayFragment = new VideoPlayFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("courseId", courseId);
        bundle.putInt("index", index);
        bundle.putBoolean("isMore", isMore);
        bundle.putString("tearcherName", teacherName);
        videoPlayFragment.setArguments(bundle);
        return videoPlayFragment;
    }

    /**
     * Bolds the text from the first space up to, but not including, the second space. For "Jump to
     * 03:20 now", start is 4 and end is 7, so " to" is bold. With fewer than two spaces the text
     * comes back unstyled.
     */
    public SpannableString boldSegment(String text) {
        SpannableString spannableString = new SpannableString(text);
        int start = text.indexOf(" ");
        int end = text.indexOf(" ", start + 1);
        if (start != -1 && end != -1)
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;

    }

    /**
     * Prepares chat replay for vid and then starts it. The method rebuilds the page menu with a
     * fresh room data manager and sends a signed getByVid request for the channel. onError,
     * onFailure and onSuccess each store the outcome, call setupChatPlayback and then
     * startPlayback, so playback begins only after the request answers.
     */
    private void loadChatThenPlay(String vid, boolean play) {
        // An empty vid returns before any request, so nothing is loaded or played.
        if (StringUtil.isNullOrEmpty(vid)) {
            return;
        }
        chatChannelId = StringUtil.isNullOrEmpty(chatChannelId) ? "YOUR_CHANNEL_ID" : chatChannelId;
        if (StringUtil.isNullOrEmpty(chatChannelId)) {
            startPlayback(vid, bitRate, play, downloaded);
            return;
        }
        // The previous menu layout is destroyed before the same view is looked up and initialised
        // again with the new manager.
        if (pageMenuLayout != null) pageMenuLayout.destroy();
        contentLayout.setVisibility(View.VISIBLE);
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("channelId", chatChannelId);
        // The same timestamp value goes into the signed parameters and into the getByVid call, so
        // both carry one value.
        long timestamp = System.currentTimeMillis();
        requestParams.put("timestamp", "" + timestamp);
        requestParams.put("vid", vid);
        contentText.setText("当前课程暂无任何聊天记录");
        // A new channel config and data manager are created per call; pageMenuLayout.init must run
        // before setupChatPlayback uses the layout in the callbacks.
        liveRoomDataManager = new PLVLiveRoomDataManager(PLVLiveChannelConfigFiller.generateNewChannelConfig());
        pageMenuLayout = rootView.findViewById(R.id.plvlc_live_page_menu_layout1);
        pageMenuLayout.init(liveRoomDataManager);
        // Signs the channel, timestamp and vid parameters. Only the first element of the returned
        // array is sent, as the signature argument of getByVid.
        String[] encryptKeyValues = PLVSignCreator.createSignWithSignatureNonceEncrypt("torlevo_vod_api_innor", requestParams);
        PLVResponseExcutor.excuteResponseBodyData(
                PLVChatBackManager.getPlvChatBackApi().getByVid(vid, chatChannelId, timestamp, PLVSignCreator.getSignatureMethod(), encryptKeyValues[0]),
                new PLVrResponseCallback<String>() {
                    // When the request errors or the service answers a failure, chat is turned
                    // off but the video still plays.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        //不能观看对应录制回放的情况
                        chatPlaybackEnabled = false;
                        contentText.setText("当前课程暂无任何聊天记录");
                        setupChatPlayback();
                        startPlayback(vid, bitRate, play, downloaded);
                    }

                    @Override
                    public void onFailure(PLVResponseBean<String> responseBean) {
                        super.onFailure(responseBean);
                        chatPlaybackEnabled = false;
                        contentText.setText("当前课程暂无任何聊天记录");
                        setupChatPlayback();
                        startPlayback(vid, bitRate, play, downloaded);
                    }

                    @Override
                    public void onSuccess(String result) {
                        // The response's data object supplies the session id, the chat‑replay flag
                        // and the file id. onPrepared later passes these to the chat playback
                        // manager.
                        GetByVidBean bean = new Gson().fromJson(result, GetByVidBean.class);
                        chatSessionId = bean.getData().getChannelSessionId();
                        // Chat replay is enabled only when the flag is exactly "Y". Any other
                        // value, including null, leaves it off.
                        chatPlaybackEnabled = "Y".equals(bean.getData().getChatPlaybackEnabled());
                        contentText.setText(chatPlaybackEnabled ? "此刻暂时没人发言" : "当前课程暂无任何聊天记录");
                        chatFileId = bean.getData().getFileId();
                        setupChatPlayback();
                        startPlayback(vid, bitRate, play, downloaded);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Registers the playback cache, chapter and commodity modules in this fragment's dependency
     * store before inflating. initPlaybackCache and initChapterModule fetch from that store later,
     * in onViewCreated.
     */
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        registerModules();
        return inflater.inflate(R.layout.fragment_polyv_player, container, false);
    }

    /**
     * Only a host that implements PlayerCallback is kept. Any other host leaves playerCallback
     * null, and the enroll dialog then forwards nothing.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PlayerCallback) {
            this.playerCallback = (PlayerCallback) context;
        }
    }

    /**
     * Re‑lays out captions and the chat panel on rotation. Captions get size 20 in landscape and
     * 14 otherwise, and the chat panel shows only in landscape when chat replay is on and split is
     * selected.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        srtTextView.setTextSize(PolyvScreenUtils.isLandscape(rootView.getContext()) ? 20.0F : 14.0F);
        srtTextView.updateMaxWidth(PolyvScreenUtils.isLandscape(rootView.getContext()), chatPlayback && mediaController.getSplitSelected());
        chatPlaybackLayout.setVisibility(chatPlayback && mediaController.getSplitSelected() && PolyvScreenUtils.isLandscape(rootView.getContext()) ? View.VISIBLE : View.GONE);
        ViewGroup.LayoutParams layoutParams = srtTextView.getLayoutParams();
        // The caption width is the screen's long side minus dpToPxRoundedApp(260) when chat replay
        // is shown beside it. If that call returns 780 on a 2400 px long side, the captions get
        // 1620 px; in portrait the short side is used instead.
        int i = DeviceUtil.getScreenLongSide() - DeviceUtil.dpToPxRoundedApp(chatPlayback && mediaController.getSplitSelected() ? 260.0F : 0.0F);
        layoutParams.width = mediaController.isLand() ? i : DeviceUtil.getScreenShortSide();
        srtTextView.updateMaxWidth(PolyvScreenUtils.isLandscape(rootView.getContext()), chatPlayback && mediaController.getSplitSelected());
        // Portrait always hides the guide. In landscape, the first visit shows it with whatever
        // steps the layout starts with, and the controller is brought up 400 ms later.
        if (PolyvScreenUtils.isPortrait(rootView.getContext())) {
            guideLayout.setVisibility(View.GONE);
        } else {
            if (!AnyPref.getPrefs(AnyPrefConfig.sample).getBoolean(AnyPrefConfig.mKechengNoteGuideLand, false)) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mediaController.show(-1);
                    }
                }, 400);
                guideLayout.setVisibility(View.VISIBLE);
            } else if (chatPlayback && !AnyPref.getPrefs(AnyPrefConfig.sample).getBoolean(AnyPrefConfig.mKechengChatPlaybackGuideLand, false)) {
                // When the note guide has already been seen but chat replay is new, the guide
                // opens straight at step 3. Closing that step saves the chat‑guide flag.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mediaController.show(-1);
                    }
                }, 400);
                guideLayout.setVisibility(View.VISIBLE);
                guideStep1.setVisibility(View.GONE);
                guideStep2.setVisibility(View.GONE);
                guideStep3.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Uploads the last progress before the player is destroyed, because loadDataIfReady reads the
     * position and duration from videoView. It then tears down the player's views and unregisters
     * from EventBus, which onViewCreated registered.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d("当前播放器关闭", "1");
        // watchDuration here is the value onPause computed just before, since the fragment pauses
        // before its view is destroyed.
        loadDataIfReady();
        videoView.destroy();
        auxiliaryView.hide();
        firstStartView.hide();
        audioCoverView.hide();
        mediaController.disable();
        screencastSearchLayout.destroy();
        screencastSearchLayoutLand.destroy();
        networkDetection.destroy();
        networkPoorIndicateLayout.destroy();
        // Stays null until the post in addViceScreenLayout has run, so it is checked before
        // destroying.
        if (viceScreenLayout != null) {
            viceScreenLayout.destroy();
        }
        // The EventBus check avoids unregistering a subscriber that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.playerCallback = null;
    }

    /**
     * Saves the screenshot state for onResume and shows the play layout again when mobile data is
     * blocked. It also measures watchDuration for the upload in onDestroyView or the next pause.
     */
    @Override
    public void onPause() {
        super.onPause();
        screenshotState = mediaController.getScreenshotState();
        if (networkDetection.isMobileType() && !networkDetection.isAllowMobile()) {
            videoPlayLayout.setVisibility(View.VISIBLE);
        }
        watchDuration = (int) ((System.currentTimeMillis() - playStartTime) / 1000);
        // With background play on, BaseActivity.backgroundPlaying records whether the video is
        // still running as the screen leaves the foreground. onCompletion reads it to end the
        // session, and onResume clears it.
        if (backgroundPlay) {
            BaseActivity.backgroundPlaying = videoView.isPlaying();
        }
    }

    /**
     * Resumes the video only when background play is off and the video or its teaser was running
     * at onStop; with background play on, the player was never told to stop. A pause‑advert
     * overlay is hidden on the way back.
     */
    @Override
    public void onResume() {
        super.onResume();

        liveEntered = false;
        if (!backgroundPlay && (wasPlaying || teaserPlaying)) {
            videoView.onActivityResume();
            videoCoverLayout.setVisibility(View.GONE);
            if (auxiliaryView.isPauseAdvert())
                auxiliaryView.hide();
        }
        mediaController.resume();
        mediaController.showScreenshot(screenshotState);
        BaseActivity.backgroundPlaying = false;
        // While ClassRoomActivity.isShowing is set, the index 0 instance releases its player and
        // puts the cover back. Clearing wasPlaying keeps a later resume from restarting it.
        if ((int) this.getArguments().get("index") == 0 && ClassRoomActivity.isShowing && videoView != null) {
            videoCoverLayout.setVisibility(View.VISIBLE);
            wasPlaying = false;
            videoView.release();
        }
    }

    /**
     * wasPlaying is read before onActivityStop so that it reflects playback at the moment of
     * stopping. The index 0 release below mirrors the one in onResume.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (videoView != null) {
            wasPlaying = videoView.isPlaying();
        }
        // With background play on, the stop is not passed to the player.
        if (!backgroundPlay)
            videoView.onActivityStop();
        if ((int) this.getArguments().get("index") == 0 && ClassRoomActivity.isShowing && videoView != null) {
            videoCoverLayout.setVisibility(View.VISIBLE);
            wasPlaying = false;
            videoView.release();
        }
    }

    /**
     * Registers for lesson events before setupPlayer, so an event posted during setup is not
     * missed. onDestroyView unregisters.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        rootView = view;
        setupPlayer();
    }

    /**
     * Uploads one progress record for the current lesson: position and duration in whole seconds,
     * plus watchDuration and watchStartTime. Nothing is sent without a player, a course id, a
     * lesson with a taskId, a start time, or a watchDuration from 1 to 100000 s.
     */
    private void loadDataIfReady() {
        if (videoView != null && (int) this.getArguments().get("courseId") != 0 && currentVideo != null && currentVideo.taskId != 0) {
            // Within 2 s of the end, the full duration counts as the position, so a lesson watched
            // to its last moments is recorded as finished. For example, at 598500 ms of 600000 ms,
            // newNode is 600.
            int position = videoView.getCurrentPosition() + 2000 >= videoView.getDuration() ? videoView.getDuration() : videoView.getCurrentPosition();
            int newNode = position / 1000;
            // A position or duration under 1 s yields 0 after integer division, and then nothing
            // is sent.
            if (newNode <= 0 || videoView.getDuration() / 1000 <= 0 || watchDuration <= 0 || watchDuration > 100000 || watchStartTime == null) {
                return;
            }
            if (TextUtils.isEmpty(watchStartTime)) {
                return;
            }
            // playStartTime is reset before the request, so the next watchDuration counts only
            // time after this upload.
            playStartTime = System.currentTimeMillis();
            ApiRequest.insertCourseRecord(
                    (int) this.getArguments().get("courseId"),
                    newNode,
                    currentVideo.taskId,
                    videoView.getDuration() / 1000,
                    watchDuration,
                    watchStartTime,
                    new ApiRequestListener<AddressListBean>() {
                        @Override
                        public void onSuccess(@NonNull AddressListBean addressListBean) {
                            super.onSuccess(addressListBean);
                            String message = "courseId:" + getArguments().get("courseId")
                                    + "+++newNode:" + position / 1000
                                    + "+++taskId:" + currentVideo.taskId
                                    + "+++totalDuration:" + videoView.getDuration() / 1000
                                    + "+++duration:" + watchDuration
                                    + "+++watchTime:" + watchStartTime;
                            Log.d("及时更新", "播放页面数据提交成功" + message);
                        }
                    }
            );
        }
    }

    /**
     * Binds the player views from the inflated layout and links them: the landscape PPT directory
     * gets its error layout, the vice screen is scheduled, and the video view receives its
     * controller, auxiliary view and buffering indicator. It also builds the marquee text and
     * makes taps on the chat area toggle the controller.
     */
    private void findIdAndNew() {
        tipText = rootView.findViewById(R.id.tv_tip);
        playIcon = rootView.findViewById(R.id.iv_play1);
        videoCoverLayout = rootView.findViewById(R.id.rl_video_cover);
        videoPlayLayout = rootView.findViewById(R.id.rl_video_play);
        videoCoverImage = rootView.findViewById(R.id.iv_video_cover);
        blurBackgroundImage = rootView.findViewById(R.id.mImageView);
        coverMask = rootView.findViewById(R.id.mView);
        viewLayout = rootView.findViewById(R.id.view_layout);
        videoView = rootView.findViewById(R.id.polyv_video_view);
        chatPlaybackContainer = rootView.findViewById(R.id.cl_center_chat_playback1);
        chatPlaybackLayout = rootView.findViewById(R.id.rl_center_chat_playback);
        contentLayout = rootView.findViewById(R.id.linerar_content);
        contentText = rootView.findViewById(R.id.tv_content);
        marqueeView = rootView.findViewById(R.id.polyv_marquee_view);
        mediaController = rootView.findViewById(R.id.polyv_player_media_controller);
        networkPoorIndicateLayout = rootView.findViewById(R.id.polyv_network_poor_indicate_layout);
        srtTextView = rootView.findViewById(R.id.srt);
        auxiliaryVideoView = rootView.findViewById(R.id.polyv_auxiliary_video_view);
        auxiliaryLoadingProgress = rootView.findViewById(R.id.auxiliary_loading_progress);
        auxiliaryView = rootView.findViewById(R.id.polyv_player_auxiliary_view);
        advertCountDown = rootView.findViewById(R.id.count_down);
        firstStartView = rootView.findViewById(R.id.polyv_player_first_start_view);
        lightView = rootView.findViewById(R.id.polyv_player_light_view);
        volumeView = rootView.findViewById(R.id.polyv_player_volume_view);
        progressView = rootView.findViewById(R.id.polyv_player_progress_view);
        touchSpeedLayout = rootView.findViewById(R.id.polyv_player_touch_speed_layout);
        loadingLayout = rootView.findViewById(R.id.loading_layout);
        audioCoverView = rootView.findViewById(R.id.polyv_cover_view);
        sourceAudioCover = rootView.findViewById(R.id.polyv_source_audio_cover);
        screencastSearchLayout = rootView.findViewById(R.id.fl_screencast_search);
        screencastSearchLayoutLand = rootView.findViewById(R.id.fl_screencast_search_land);
        screencastStatusLayout = rootView.findViewById(R.id.fl_screencast_status);
        playErrorView = rootView.findViewById(R.id.polyv_player_play_error_view);
        playRouteView = rootView.findViewById(R.id.polyv_player_play_route_view);
        flowPlayLayout = rootView.findViewById(R.id.flow_play_layout);
        videoSizeText = rootView.findViewById(R.id.tv_video_size);
        videoNameText = rootView.findViewById(R.id.tv_video_name);
        playTimeText = rootView.findViewById(R.id.tv_play_time);
        livePlayLayout = rootView.findViewById(R.id.ll_live_play);
        flowPlayButton = rootView.findViewById(R.id.flow_play_button);
        cancelFlowPlayButton = rootView.findViewById(R.id.cancel_flow_play_button);
        pptDirLayoutPort = rootView.findViewById(R.id.ppt_dir_layout_port);
        pptDirLayoutLand = rootView.findViewById(R.id.ppt_dir_layout_land);
        pptErrorLayoutLand = rootView.findViewById(R.id.ppt_error_layout_land);
        // The error layout must be bound here, before setupPptErrorListeners attaches the regain
        // listener to it.
        pptDirLayoutLand.bindLandPptErrorLayout(pptErrorLayoutLand);
        guideLayout = rootView.findViewById(R.id.mConstraintLayout);
        guideStep1 = rootView.findViewById(R.id.mConstraintLayout1);
        guideStep2 = rootView.findViewById(R.id.mConstraintLayout2);
        guideStep3 = rootView.findViewById(R.id.mConstraintLayout3);
        setupPptErrorListeners();
        // addViceScreenLayout posts its work, so viceScreenLayout and pptView stay null until the
        // view has been laid out.
        addViceScreenLayout(videoView);
        mediaController.initConfig(viewLayout);
        mediaController.setAudioCoverView(audioCoverView);
        // The full‑screen width leaves 260 dp for the chat panel, the same amount subtracted from
        // the caption width elsewhere.
        mediaController.setFullScreenWH(DeviceUtil.getScreenLongSide() - DeviceUtil.dpToPxRoundedApp(260.0F), DeviceUtil.getScreenShortSide());
        auxiliaryVideoView.setPlayerBufferingIndicator(auxiliaryLoadingProgress);
        auxiliaryView.setPolyvVideoView(videoView);
        videoView.setMediaController(mediaController);
        videoView.setAuxiliaryVideoView(auxiliaryVideoView);
        videoView.setPlayerBufferingIndicator(loadingLayout);
        loadingLayout.bindVideoView(videoView);
        loadingLayout.setPlayBotton(mediaController.getPlayBotton());
        // The marquee shows the real name, or the username when the real name is empty, joined to
        // the user id with "_". A name "A" and an id "42" give "A_42".
        String displayName = AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mReallyName, "");
        if (TextUtils.isEmpty(displayName)) {
            displayName = AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mUsername, "");
        }
        String userName = displayName + "_" + AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mUserId, "");
        PLVMarqueeModel model = new PLVMarqueeModel();
        model.setUserName(userName)
                .setFontAlpha(150)
                .setFontSize(18)
                .setFontColor(getResources().getColor(R.color.white))
                .setFilter(false)
                .setFilterAlpha(255)
                .setFilterColor(getResources().getColor(R.color.color666666))
                .setFilterBlurX(1)
                .setFilterBlurY(1)
                .setFilterStrength(2)
                .setSetting(1)
                .setInterval(1)
                .setTweenTime(1)
                .setLifeTime(2)
                .setSpeed(200)
                .setAlwaysShowWhenRun(false)
                .setHiddenWhenPause(true);
        marqueeView.setPLVMarqueeModel(model);
        // Taps on the chat overlay toggle the controller, showing it for 5000 ms when hidden. The
        // content layout below does the same.
        chatPlaybackContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaController.getShow() == View.GONE) {
                    mediaController.show(5000);
                } else {
                    mediaController.hide();
                }
            }
        });
        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaController.getShow() == View.GONE) {
                    mediaController.show(5000);
                } else {
                    mediaController.hide();
                }
            }
        });
    }

    /**
     * Turns on the player features and attaches the listeners for controller buttons, analytics,
     * playback, gestures, the mobile‑data buttons, drag‑seek and bitrate fallback. It must run
     * after findIdAndNew, because the listeners use the views bound there.
     */
    private void initView() {
        videoView.setOpenAd(true);
        videoView.setOpenTeaser(true);
        videoView.setOpenTeaserWhenLocalPlay(true);
        videoView.setOpenQuestion(true);
        videoView.setOpenSRT(true);
        videoView.setOpenPreload(true, 2);
        videoView.setOpenMarquee(true);
        videoView.setAutoContinue(true);
        videoView.setNeedGestureDetector(true);
        videoView.setSeekType(1);
        videoView.setAudioSeekType(0);
        videoView.setLoadTimeoutSecond(false, 60);
        videoView.setBufferTimeoutSecond(false, 30);
        // This cast, like the other (Activity) casts of rootView.getContext() in this class,
        // requires the view's context to be an Activity.
        videoView.disableScreenCAP((Activity) rootView.getContext(), true);
        mediaController.setMore((Boolean) this.getArguments().get("isMore"));
        mediaController.OnmediaControlClicklistener(new PolyvPlayerMediaController.OnmediaControlClicklistener() {
            // srtOpened is also read by onVideoSRT, so switching captions off keeps later subtitle
            // callbacks hidden as well.
            @Override
            public void onCaptions(boolean opened) {
                srtOpened = opened;
                srtTextView.setVisibility(opened ? View.VISIBLE : View.GONE);
            }

            // Saves the background‑play choice and reads it back into backgroundPlay, which
            // onPause, onResume and onStop consult.
            @Override
            public void onBackClick(boolean isPlayBackground) {
                AnyPref.getPrefs(AnyPrefConfig.sample).putBoolean(AnyPrefConfig.mIsBackgroundPlay, isPlayBackground).apply();
                backgroundPlay = AnyPref.getPrefs(AnyPrefConfig.sample).getBoolean(AnyPrefConfig.mIsBackgroundPlay, false);
            }

            @Override
            public void onFinishClick() {
                ActivityManagerUtil.getInstance().finishTopActivity();
            }

            // When storage permission is granted, a fresh screenshot from videoView is saved to
            // the gallery with a confirmation text. Otherwise a tip explains why the permission is
            // needed; request code 1000 goes to the permission check.
            @Override
            public void onSaveBitmip(Bitmap bitmap) {
                if (!PermissionUtils.checkPermissionFirst(activity, 1000, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})) {
                    TipPermissionsUtil.showPermissionTip(activity, "存储权限使用说明", "用于分享、拍照、图片保存等场景");
                } else {
                    Bitmap bitmap1 = videoView.screenshot();
                    SavePhoto.saveBitmap(videoView.getContext(), bitmap1, "截图已保存到系统相册");
                }
            }

            // which selects the action: 6 opens the share sheet, 7 opens the course menu dialog, 1
            // to 5 share a web link to a fixed platform, and any other value falls back to the
            // same target as 1. Storage permission is checked first, and nothing happens without
            // it.
            @Override
            public void onShareClick(int which) {
                if (!PermissionUtils.checkPermissionFirst(rootView.getContext(), 1002, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})) {
                    TipPermissionsUtil.showPermissionTip(activity, "存储权限使用说明", "用于分享、拍照、图片保存等场景");
                    return;
                }
                if (which == 6) {
                    showShareDialog();
                } else if (which == 7) {
                    // The menu's three buttons map as follows: onDelectClick opens the course
                    // detail screen and closes this one, onPlanClick handles the study plan, and
                    // onModifyClick opens the share sheet.
                    CourseNoteDialog courseNoteDialog = new CourseNoteDialog(rootView.getContext(), DeviceUtil.dpToPxRoundedApp(14.0F), DeviceUtil.dpToPxRoundedApp(45.0F));
                    courseNoteDialog.show();
                    courseNoteDialog.setData(
                            "分享",
                            courseDetail.isStudyProject() ? "移出学习计划" : "加入学习计划",
                            "课程介绍",
                            R.mipmap.course_share,
                            courseDetail.isStudyProject() ? R.drawable.ic_remove_study_plan : R.drawable.ic_add_study_plan,
                            R.mipmap.course_introduction);
                    courseNoteDialog.setOnButtonClickListener(new CourseNoteDialog.OnButtonClickListener() {
                        @Override
                        public void onDelectClick() {
                            CourseDetailActivity.start((Activity) rootView.getContext(), (Integer) getArguments().get("courseId"));
                            ActivityManagerUtil.getInstance().finishTopActivity();
                        }

                        @Override
                        public void onPlanClick() {
                            if (courseDetail.isStudyProject()) {
                                ArrayList<StudyProjectList> studyProjectLists = new ArrayList<>();
                                studyProjectLists.add(new StudyProjectList((Integer) getArguments().get("courseId"), 1));
                                ApiRequest.batchInsertStudyProject(
                                        new StudyProjectBean(studyProjectLists),
                                        new ApiRequestListener<HomeWorkBean>() {
                                            @Override
                                            public void onSuccess(@NonNull HomeWorkBean homeWorkBean) {
                                                super.onSuccess(homeWorkBean);
                                                courseDetail.setStudyProject(false);
                                                ToastUtil.showToast("移除学习计划成功");
                                            }
                                        }
                                );
                            } else {
                                ApiRequest.deleteStudyProject(
                                        (Integer) getArguments().get("courseId"),
                                        new ApiRequestListener<SignBean>() {
                                            @Override
                                            public void onSuccess(@NonNull SignBean signBean) {
                                                super.onSuccess(signBean);
                                                courseDetail.setStudyProject(true);
                                                ToastUtil.showToast("添加学习计划成功");
                                            }
                                        }
                                );
                            }
                        }

                        @Override
                        public void onModifyClick() {
                            showShareDialog();
                        }
                    });
                } else {
                    // The package to check and the app name in the toast are chosen by the same
                    // cases: 1 and 2 share one app, 3 and 4 share another, and 5 has its own. For
                    // example, which 4 checks the same package as 3 but shares with
                    // SHARE_MEDIA.QZONE.
                    String shareAppName;
                    String appPackage;
                    if (which == 1 || which == 2)
                        appPackage = "com.tencent.mm";
                    else if (which == 3 || which == 4)
                        appPackage = "com.tencent.mobileqq";
                    else if (which == 5)
                        appPackage = "com.sina.weibo";
                    else
                        appPackage = "com.tencent.mm";

                    if (which == 1 || which == 2)
                        shareAppName = "微信";
                    else if (which == 3 || which == 4)
                        shareAppName = "QQ";
                    else if (which == 5)
                        shareAppName = "微博";
                    else
                        shareAppName = "微信";

                    // Sharing needs the target app installed. If it is missing, the toast names
                    // that app and asks for it to be installed.
                    if (AppUtil.isPackageInstalled(appPackage)) {
                        ShareAction shareAction = new ShareAction((Activity) rootView.getContext());
                        SHARE_MEDIA medias;
                        if (which == 1)
                            medias = SHARE_MEDIA.WEIXIN;
                        else if (which == 2)
                            medias = SHARE_MEDIA.WEIXIN_CIRCLE;
                        else if (which == 3)
                            medias = SHARE_MEDIA.QQ;
                        else if (which == 4)
                            medias = SHARE_MEDIA.QZONE;
                        else if (which == 5)
                            medias = SHARE_MEDIA.SINA;
                        else
                            medias = SHARE_MEDIA.WEIXIN;
                        // The shared card carries the course share URL, the course name, a fixed
                        // description and the app icon. Results go to ShareUtil.shareListener.
                        shareAction.setPlatform(medias).withMedia(new UMWeb(
                                courseDetail.getShareUrl(),
                                courseDetail.getCourseName(),
                                "我在示例平台学习，这节课不错推荐给你~",
                                new UMImage(rootView.getContext(), R.mipmap.icon)
                        )).setCallback(ShareUtil.shareListener).share();
                    } else {
                        ToastUtil.showToast("未检测到" + shareAppName + "，请先安装" + shareAppName);
                    }
                }
            }

            // Shares the course as a mini program through SHARE_MEDIA.WEIXIN, using the passed
            // picture as its thumbnail. The path carries the course id and type 1; course 57 gives
            // pages/index/ThePage?id=57&type=1.
            @Override
            public void onShareSmallRoutineClick(Bitmap picture) {
                UMImage image = new UMImage(rootView.getContext(), picture);
                UMMin umMin = new UMMin(courseDetail.getShareUrl());
                Config.setMini();
                umMin.setThumb(image);
                umMin.setTitle(courseDetail.getCourseName());
                umMin.setDescription("我在示例平台学习，这节课不错推荐给你~");
                umMin.setPath("pages/index/ThePage?id=" + getArguments().get("courseId") + "&type=1");
                umMin.setUserName("YOUR_MINI_PROGRAM_ID");
                new ShareAction((Activity) rootView.getContext())
                        .withMedia(umMin)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(ShareUtil.shareListener)
                        .share();
            }

            // An empty or null tip hides the tip view at once. Otherwise the text, with its bold
            // segment, shows for 5000 ms.
            @Override
            public void onTipClick(String data) {
                if (TextUtils.isEmpty(data)) {
                    tipText.setVisibility(View.GONE);
                } else {
                    tipText.setVisibility(View.VISIBLE);
                    tipText.setText(boldSegment(data));
                    // The tip clears itself after 5000 ms; a new tip cancels the earlier tip's timer.
                    tipText.removeCallbacks(hideTipTask);
                    tipText.postDelayed(hideTipTask = new Runnable() {
                        @Override
                        public void run() {
                            if (tipText == null) return;
                            tipText.setText("");
                            tipText.setVisibility(View.GONE);
                        }
                    }, 5000);
                }
            }

            @Override
            public void onSmallScreenClick() {
            }

            // The chat panel shows only in landscape with split open. The caption width then
            // follows the same rule as in onConfigurationChanged, using the controller's
            // getSplitSelected.
            @Override
            public void onSplitClick(boolean isOpen) {
                chatPlaybackLayout.setVisibility(
                        PolyvScreenUtils.isLandscape(activity) && isOpen ? View.VISIBLE : View.GONE
                );
                ViewGroup.LayoutParams layoutParams = srtTextView.getLayoutParams();
                int i = DeviceUtil.getScreenLongSide() - DeviceUtil.dpToPxRoundedApp(chatPlayback && mediaController.getSplitSelected() ? 260.0F : 0.0F);
                layoutParams.width = mediaController.isLand() ? i : DeviceUtil.getScreenShortSide();
                srtTextView.updateMaxWidth(PolyvScreenUtils.isLandscape(rootView.getContext()), chatPlayback && mediaController.getSplitSelected());
            }

            // Uploads the frame first, then saves the note with the image URL the upload returned.
            // The width‑to‑height ratio is taken before the upload; 1920x1080 gives about 1.78. On
            // success, EventRefreshNote is posted and the notes for the current lesson are
            // reloaded.
            @Override
            public void onCreateNote(String des, Bitmap img, String title, String time, String tag) {
                float r = (float) img.getWidth() / img.getHeight();
                ApiRequest.uploadBitmap(img, new ApiRequestListener<UploadImg>() {
                    @Override
                    public void onSuccess(@NonNull UploadImg uploadImg) {
                        super.onSuccess(uploadImg);
                        ApiRequest.insertCourseNote(
                                courseType,
                                (int) getArguments().get("courseId"),
                                currentVideo.taskId,
                                "",
                                title,
                                uploadImg.getImgUrl(),
                                des,
                                tag,
                                r,
                                time,
                                true,
                                new ApiRequestListener<BuyOrderBran>() {
                                    @Override
                                    public void onSuccess(@NonNull BuyOrderBran buyOrderBran) {
                                        super.onSuccess(buyOrderBran);
                                        ToastUtil.showToast("已保存至笔记本");
                                        EventBus.getDefault().post(new EventRefreshNote());
                                        loadNoteAndKnowledge(currentVideo.taskId);
                                    }
                                }
                        );
                    }
                });
            }

            // Downloads are refused off Wi‑Fi unless the mVideoWifiDownload preference is true; a
            // toast points to the setting.
            @Override
            public void continueDown(PolyvDownloadInfo info) {
                if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mVideoWifiDownload, false) && !PolyvNetworkUtils.isWifiConnected(BaseApplication.getAppInstance())) {
                    ToastUtil.showToast("当前设置仅允许WiFi网络环境下载，如仍需下载请至【个人中心-设置】更改设置");
                    return;
                }
                mediaController.continueDown(info);
            }

            // Applies the same Wi‑Fi rule. It then loads the video info for currentVideo.vid,
            // builds a download record, and starts a downloader only when the record is not
            // already in the database.
            @Override
            public void onDownLoadClick(ImageView imageView) {
                if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mVideoWifiDownload, false) && !PolyvNetworkUtils.isWifiConnected(BaseApplication.getAppInstance())) {
                    ToastUtil.showToast("当前设置仅允许WiFi网络环境下载，如仍需下载请至【个人中心-设置】更改设置");
                    return;
                }
                VideoInfoLoadTask videoInfoLoadTask = new VideoInfoLoadTask(new VideoInfoLoadTask.VideoInfoCallback() {
                    @Override
                    public void onVideoLoaded(PolyvVideoVO polyvVideoVO) {
                        // A failed info load ends here without a record or a toast.
                        if (polyvVideoVO == null) {
                            return;
                        }
                        // The record uses level 3 for the file size, the record and the
                        // downloader. Its title joins the task name and chapter name with a comma,
                        // and the course expiry is formatted as yyyy-MM-dd.
                        PolyvDownloadInfo downloadInfo = new PolyvDownloadInfo(
                                polyvVideoVO.getVid(),
                                polyvVideoVO.getDuration(),
                                polyvVideoVO.getFileSizeMatchVideoType(3, 0),
                                3,
                                currentVideo.taskName + "," + currentVideo.chapterName,
                                courseDetail.getCourseName(),
                                polyvVideoVO.getFirstImage(),
                                1, 0,
                                courseDetail.getCourseImg(),
                                (int) getArguments().get("courseId"),
                                0,
                                DateUtil.formatTime(courseDetail.getExpiredTime(), "yyyy-MM-dd")
                        );
                        // The file size from the constructor is replaced by the first entry of
                        // getFileSize().
                        downloadInfo.setFilesize(polyvVideoVO.getFileSize().get(0));
                        downloadInfo.setKechengtitle(courseDetail.getCourseName());
                        // Duplicate records skip the insert, the downloader start and the
                        // controller refresh, so clicking again on a listed video starts nothing.
                        if (downloadSQLiteHelper != null && !downloadSQLiteHelper.isAdd(downloadInfo)) {
                            downloadSQLiteHelper.insert(downloadInfo);
                            PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(
                                    polyvVideoVO.getVid(), 3, downloadInfo.getFileType());
                            // The token requester is attached before start() is called on the
                            // downloader.
                            DownloadToken.attachTokenRequester(downloader, polyvVideoVO.getVid());
                            downloader.start(rootView.getContext());
                            mediaController.setDownLoad((Activity) rootView.getContext(), currentVideo.vid, currentVideo.taskName, AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsKechengBuy, false), AnyPref.getPrefs(AnyPrefConfig.sample).getBoolean(AnyPrefConfig.mIsBackgroundPlay, false), AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mVideoWifiDownload, false));
                        }
                    }
                });
                videoInfoLoadTask.execute(currentVideo.vid);
            }
        });
        // Records where a full‑screen note or knowledge view was opened from. data 1 logs the
        // full‑screen page, with the classroom as the previous page when index is 1 and course
        // detail otherwise; any other value logs the sub‑page with the classroom.
        mediaController.setEportBurialPoint(new PolyvPlayerMediaController.onEportBurialPoint() {
            @Override
            public void onNote(int data) {
                if (data == 1) {
                    if ((int) getArguments().get("index") == 1) {
                        BuriedPointUtil.savePreviousPage("视频全屏页", "", "教室页");
                    } else {
                        BuriedPointUtil.savePreviousPage("视频全屏页", "", "课程详情页");
                    }
                } else {
                    BuriedPointUtil.savePreviousPage("视频全屏页-笔记本", "", "教室页");
                }
            }

            @Override
            public void onKnowledge(int data) {
                if (data == 1) {
                    if ((int) getArguments().get("index") == 1) {
                        BuriedPointUtil.savePreviousPage("视频全屏页", "", "教室页");
                    } else {
                        BuriedPointUtil.savePreviousPage("视频全屏页", "", "课程详情页");
                    }
                } else {
                    BuriedPointUtil.savePreviousPage("视频全屏页-知识清单", "", "教室页");
                }
            }
        });
        ((PolyvVideoViewListenerEvent) videoView).setOnPreparedListener(new IPolyvOnPreparedListener2() {
            // mp3 sources show only a cover. After the buffering UI is reset and the progress
            // maximum is set from the duration, chat replay starts with the session, channel and
            // file ids that loadChatThenPlay stored before it called startPlayback.
            @Override
            public void onPrepared() {
                //当前视频为mp3时只显示封面
                if (videoView.getVideo() != null && videoView.getVideo().isMp3Source()) {
                    sourceAudioCover.onlyShowCover(videoView);
                } else {
                    sourceAudioCover.hide();
                }
                loadingLayout.setVisibility(View.GONE);
                if (networkPoorIndicateLayout != null)
                    networkPoorIndicateLayout.reset();
                mediaController.preparedView();
                progressView.setViewMaxValue(videoView.getDuration());
                if (marqueeView != null)
                    marqueeView.start();
                // pageMenuLayout is initialised whenever chatPlaybackEnabled is true, since only
                // the success path of loadChatThenPlay sets the flag, and it does so after init.
                if (chatPlaybackEnabled) {
                    pageMenuLayout.getChatPlaybackManager().start(chatSessionId, chatChannelId, chatFileId);
                }
            }
        });
        ((PolyvVideoViewListenerEvent) videoView).setOnInfoListener(new IPolyvOnInfoListener2() {
            // 701 and 702 are the standard media info codes for the start and end of buffering.
            // They toggle the speed overlay's buffering status and feed the poor‑network
            // indicator.
            @Override
            public boolean onInfo(int what, int extra) {
                switch (what) {
                    case 701: {
                        touchSpeedLayout.updateStatus(true);
                        networkPoorIndicateLayout.notifyBufferingStart();
                        break;
                    }
                    case 702: {
                        touchSpeedLayout.updateStatus(false);
                        networkPoorIndicateLayout.notifyBufferingEnd();
                        break;
                    }
                }
                return true;
            }
        });
        videoView.setOnPlayPauseListener(new IPolyvOnPlayPauseListener() {
            // Restarts playStartTime so watchDuration measures from this play. A pending seekNode
            // is applied once, in seconds: 95 seeks to 95000 ms.
            @Override
            public void onPlay() {
                audioCoverView.startAnimation();
                playStartTime = System.currentTimeMillis();
                mediaController.updatePictureInPictureActions(R.drawable.polyv_btn_pause_port, "start", 2, 2);
                if (seekNode >= 0) {
                    videoView.seekTo(seekNode * 1000);
                    seekNode = -1;
                }
            }

            // Uploads progress, then removes tasks of types 3 and 4 from the static chapter list
            // before handing it to the controller. The inner loop runs backwards so that a removal
            // does not shift an unvisited item into the current index.
            @Override
            public void onPause() {
                audioCoverView.stopAnimation();
                watchDuration = (int) ((System.currentTimeMillis() - playStartTime) / 1000);
                loadDataIfReady();
                mediaController.updatePictureInPictureActions(R.drawable.polyv_btn_play_port, "pause", 1, 1);
                // The removal changes CourseChapterFragment.chapterList itself, which is a static
                // list shared with that class.
                for (int i = 0; i < CourseChapterFragment.chapterList.size(); i++) {
                    for (int n = CourseChapterFragment.chapterList.get(i).getTaskDataList().size() - 1; n >= 0; n--) {
                        if (CourseChapterFragment.chapterList.get(i).getTaskDataList().get(n).getTaskType() == 3
                                || CourseChapterFragment.chapterList.get(i).getTaskDataList().get(n).getTaskType() == 4
                        ) {
                            CourseChapterFragment.chapterList.get(i).getTaskDataList().remove(n);
                        }
                    }

                }
                mediaController.setPlayData(CourseChapterFragment.chapterList, currentVideo == null ? 0 : currentVideo.taskId, AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsKechengBuy, false));
            }

            // Uploads progress like onPause. If the video was left playing in the background, it
            // clears that flag and ends and uploads the analytics session.
            @Override
            public void onCompletion() {
                audioCoverView.stopAnimation();
                watchDuration = (int) ((System.currentTimeMillis() - playStartTime) / 1000);
                loadDataIfReady();
                mediaController.updatePictureInPictureActions(R.drawable.polyv_btn_play_port, "pause", 1, 1);
                if (BaseActivity.backgroundPlaying) {
                    BaseActivity.backgroundPlaying = false;
                    BuriedPointUtil.endSessionAndUpload();
                }
            }
        });
        // The guide advances on each tap, from step 1 to step 2. At step 2 it closes and saves the
        // note flag, unless chat replay is on, in which case it moves to step 3. Closing at step 3
        // saves both flags, so neither guide appears again.
        guideLayout.setOnClickListener(view -> {
            if (guideStep3.getVisibility() == View.VISIBLE) {
                guideLayout.setVisibility(View.GONE);
                mediaController.show(5000);
                AnyPref.getPrefs("sample").putBoolean(AnyPrefConfig.mKechengNoteGuideLand, true).apply();
                AnyPref.getPrefs("sample").putBoolean(AnyPrefConfig.mKechengChatPlaybackGuideLand, true).apply();
            } else if (guideStep2.getVisibility() == View.VISIBLE) {
                if (!chatPlayback) {
                    guideLayout.setVisibility(View.GONE);
                    mediaController.show(5000);
                    AnyPref.getPrefs("sample").putBoolean(AnyPrefConfig.mKechengNoteGuideLand, true).apply();
                } else {
                    guideStep1.setVisibility(View.GONE);
                    guideStep2.setVisibility(View.GONE);
                    guideStep3.setVisibility(View.VISIBLE);
                }
            } else {
                guideStep1.setVisibility(View.GONE);
                guideStep2.setVisibility(View.VISIBLE);
                guideStep3.setVisibility(View.GONE);
            }
        });
        // The player fetches its play token through PlaySafeTask, which blocks until the request
        // for the current lesson answers.
        videoView.setVideoTokenRequestListener(new PlaySafeTask());
        videoView.setOnChangeModeListener(new IPolyvOnChangeModeListener() {
            @Override
            public void onChangeMode(String defaultMode) {
                audioCoverView.changeModeFitCover(videoView, defaultMode);
            }
        });
        videoView.setOnVideoTimeoutListener(new IPolyvOnVideoTimeoutListener() {
            @Override
            public void onBufferTimeout(int what, int extra) {
                Toast.makeText(rootView.getContext(), "视频加载速度缓慢，请切换到低清晰度的视频或调整网络", Toast.LENGTH_LONG).show();
            }
        });
        videoView.setOnVideoStatusListener(new IPolyvOnVideoStatusListener() {
            @Override
            public void onStatus(int status) {
                // Statuses below 60 show the title icons and drop the cover; 60 and above hide the
                // icons.
                if (status < 60) {
                    titleLeftIcon.setVisibility(View.VISIBLE);
                    titleRightIcon.setVisibility(View.VISIBLE);
                    videoCoverLayout.setVisibility(View.GONE);

                } else {
                    titleLeftIcon.setVisibility(View.GONE);
                    titleRightIcon.setVisibility(View.GONE);
                }
            }
        });
        videoView.setOnVideoPlayErrorListener(new IPolyvOnVideoPlayErrorListener2() {
            // The error view is shown with the reason code. Its retry and route buttons are wired
            // in setupErrorViewListeners.
            @Override
            public boolean onVideoPlayError(@PolyvPlayErrorReason.PlayErrorReason int playError) {
                playErrorView.show(playError, videoView);
                return true;
            }
        });
        videoView.setOnAdvertisementOutListener(new IPolyvOnAdvertisementOutListener2() {
            @Override
            public void onOut(@NonNull PolyvADMatterVO polyvADMatterVO) {
                auxiliaryView.show(polyvADMatterVO);
            }
        });
        // The countdown shows the seconds left on the advert. onEnd hides the countdown and the
        // advert overlay.
        videoView.setOnAdvertisementCountDownListener(new IPolyvOnAdvertisementCountDownListener() {
            @Override
            public void onCountDown(int time) {
                advertCountDown.setText("广告也精彩：" + time + "秒");
                advertCountDown.setVisibility(View.VISIBLE);
            }

            @Override
            public void onEnd() {
                advertCountDown.setVisibility(View.GONE);
                auxiliaryView.hide();
            }
        });
        videoView.setOnAdvertisementEventListener(new IPolyvOnAdvertisementEventListener2() {
            @Override
            public void onShow(PolyvADMatterVO polyvADMatterVO) {
                Log.i(TAG, "开始播放视频广告");
            }

            @Override
            public void onClick(PolyvADMatterVO polyvADMatterVO) {
                // Only an address that parses as a URL is opened in a view intent. A malformed
                // address is logged and the click ends there.
                if (!TextUtils.isEmpty(polyvADMatterVO.getAddrUrl())) {
                    try {
                        new URL(polyvADMatterVO.getAddrUrl());
                    } catch (MalformedURLException e) {
                        Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
                        return;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(polyvADMatterVO.getAddrUrl()));
                    startActivity(intent);
                }
            }
        });
        videoView.setOnPPTStatusListener(new IPolyvOnPPTStatusListener() {
            // When PPT is disabled, the status is forced to false and the info to null before
            // being passed on, so every PPT layout gets the cleared state.
            @Override
            public void onPPTCallback(String vid, boolean isPPTStatus, PolyvPptInfo pptInfo) {
                if (!videoView.isPPTEnabled()) {
                    isPPTStatus = false;
                    pptInfo = null;
                }
                if (viceScreenLayout != null) {
                    viceScreenLayout.acceptPPTCallback(vid, isPPTStatus, pptInfo);
                }
                pptDirLayoutPort.acceptPPTCallback(videoView, vid, isPPTStatus, pptInfo);
                pptDirLayoutLand.acceptPPTCallback(videoView, vid, isPPTStatus, pptInfo);
                pptErrorLayoutLand.acceptPPTCallback(videoView, vid, isPPTStatus, pptInfo);
            }
        });
        videoView.setOnTeaserOutListener(new IPolyvOnTeaserOutListener() {
            @Override
            public void onOut(@NonNull String tip) {
                auxiliaryView.show(tip);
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
            // Only bottom‑centre subtitles are shown, and the last matching item wins. A null list
            // or no match leaves the caption empty but visible while captions are on.
            @Override
            public void onVideoSRT(@Nullable List<PolyvSRTItemVO> polyvSrtItemVOList) {
                if (srtOpened) {
                    srtTextView.setText("");
                    if (polyvSrtItemVOList != null) {
                        for (PolyvSRTItemVO polyvSrtItemVO : polyvSrtItemVOList) {
                            if (polyvSrtItemVO.isBottomCenterSubTitle()) {
                                srtTextView.setText(polyvSrtItemVO.getSubTitle());
                            }
                        }
                    }
                    srtTextView.setVisibility(View.VISIBLE);
                } else
                    srtTextView.setVisibility(View.GONE);
            }
        });
        // Each event raises brightness by 5, capped at 100, so 98 becomes 100. It is ignored while
        // the controller is locked, and the light view shows the new level.
        videoView.setOnGestureLeftUpListener(new IPolyvOnGestureLeftUpListener() {
            @Override
            public void callback(boolean isLongPress, boolean isEnd) {
                Log.d(TAG, String.format("LeftUp %b %b brightness %d", isLongPress, isEnd, videoView.getBrightness((Activity) rootView.getContext())));
                if (mediaController.isLocked())
                    return;
                int value = videoView.getBrightness((Activity) rootView.getContext()) + 5;
                if (value > 100)
                    value = 100;
                videoView.setBrightness((Activity) rootView.getContext(), value);
                lightView.setViewLightValue(value, isEnd);
            }
        });
        // Each event lowers brightness by 5, floored at 0, so 3 becomes 0. It is ignored while the
        // controller is locked.
        videoView.setOnGestureLeftDownListener(new IPolyvOnGestureLeftDownListener() {
            @Override
            public void callback(boolean isLongPress, boolean isEnd) {
                Log.d(TAG, String.format("LeftDown %b %b brightness %d", isLongPress, isEnd, videoView.getBrightness((Activity) rootView.getContext())));
                if (mediaController.isLocked())
                    return;
                int value = videoView.getBrightness((Activity) rootView.getContext()) - 5;
                if (value < 0)
                    value = 0;
                videoView.setBrightness((Activity) rootView.getContext(), value);
                lightView.setViewLightValue(value, isEnd);
            }
        });
        // Each event raises the volume by 10, capped at 100, so 95 becomes 100. It is ignored
        // while the controller is locked.
        videoView.setOnGestureRightUpListener(new IPolyvOnGestureRightUpListener() {
            @Override
            public void callback(boolean isLongPress, boolean isEnd) {
                Log.d(TAG, String.format("RightUp %b %b volume %d", isLongPress, isEnd, videoView.getVolume()));
                if (mediaController.isLocked())
                    return;
                int value = videoView.getVolume() + 10;
                if (value > 100)
                    value = 100;
                videoView.setVolume(value);
                volumeView.setViewVolumeValue(value, isEnd);
            }
        });
        // Each event lowers the volume by 10, floored at 0, so 4 becomes 0. It is ignored while
        // the controller is locked.
        videoView.setOnGestureRightDownListener(new IPolyvOnGestureRightDownListener() {
            @Override
            public void callback(boolean isLongPress, boolean isEnd) {
                Log.d(TAG, String.format("RightDown %b %b volume %d", isLongPress, isEnd, videoView.getVolume()));
                if (mediaController.isLocked())
                    return;
                int value = videoView.getVolume() - 10;
                if (value < 0)
                    value = 0;
                videoView.setVolume(value);
                volumeView.setViewVolumeValue(value, isEnd);
            }
        });
        // timeChange is in seconds and is subtracted as milliseconds. Starting at 30000 ms, three
        // events of 5 give 15000 ms. Each event updates the progress overlay.
        videoView.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
            @Override
            public void callback(boolean isLongPress, int timeChange, boolean isEnd) {
                Log.d(TAG, String.format("SwipeLeft %b %b", isLongPress, isEnd));
                if (mediaController.isLocked())
                    return;
                mediaController.hideTickTips();
                //手势滑动时就先把初始位置记录下来，用于后续滑动时位置更新的基准
                if (fastForwardPos == 0 && videoView != null) {
                    fastForwardPos = videoView.getCurrentPosition();
                }
                // At the end of the swipe, a parked -1 becomes 0. The seek happens only if
                // canDragSeek allows it, and a completed video restarts. fastForwardPos then
                // returns to 0 to mark that no swipe is in progress.
                if (isEnd) {
                    if (fastForwardPos < 0) {
                        fastForwardPos = 0;
                    }
                    if (mediaController.canDragSeek(fastForwardPos)) {
                        videoView.seekTo(fastForwardPos);
                        if (videoView.isCompletedState()) {
                            videoView.start();
                        }
                    }
                    fastForwardPos = 0;
                } else {
                    // Any result at or below 0 is parked at -1 rather than 0, which keeps the next
                    // event from re‑reading the current position.
                    fastForwardPos -= 1000 * timeChange;
                    if (fastForwardPos <= 0) {
                        fastForwardPos = -1;
                    }
                }
                progressView.setViewProgressValue(fastForwardPos, videoView.getDuration(), isEnd, false);
            }
        });
        // Moves forward by timeChange seconds per event and is clamped to the duration. With a
        // duration of 600000 ms, starting at 590000 and moving 15 s gives 600000.
        videoView.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
            @Override
            public void callback(boolean isLongPress, int timeChange, boolean isEnd) {
                Log.d(TAG, String.format("SwipeRight %b %b", isLongPress, isEnd));
                if (mediaController.isLocked())
                    return;
                mediaController.hideTickTips();
                //手势滑动时就先把初始位置记录下来，用于后续滑动时位置更新的基准
                if (fastForwardPos == 0) {
                    fastForwardPos = videoView.getCurrentPosition();
                }
                if (isEnd) {
                    if (fastForwardPos > videoView.getDuration())
                        fastForwardPos = videoView.getDuration();
                    // A completed video is sought and restarted only when the target is before the
                    // end, so swiping to the very end does not replay the last frame.
                    if (mediaController.canDragSeek(fastForwardPos)) {
                        if (!videoView.isCompletedState()) {
                            videoView.seekTo(fastForwardPos);
                        } else if (videoView.isCompletedState() && fastForwardPos != videoView.getDuration()) {
                            videoView.seekTo(fastForwardPos);
                            videoView.start();
                        }
                    }
                    fastForwardPos = 0;
                } else {
                    fastForwardPos += 1000 * timeChange;
                    if (fastForwardPos > videoView.getDuration())
                        fastForwardPos = videoView.getDuration();
                }
                progressView.setViewProgressValue(fastForwardPos, videoView.getDuration(), isEnd, true);
            }
        });
        // A single tap toggles the controller, but only while the player is in a playback state or
        // has completed with an exception.
        videoView.setOnGestureClickListener(new IPolyvOnGestureClickListener() {
            @Override
            public void callback(boolean isLongPress, boolean isEnd) {
                if ((videoView.isInPlaybackState() || videoView.isExceptionCompleted()) && mediaController != null) {
                    if (mediaController.isShowing()) {
                        mediaController.hide();
                    } else {
                        mediaController.show();
                    }
                }
            }
        });
        // A double tap toggles play and pause under the same state rule, unless the controller is
        // locked.
        videoView.setOnGestureDoubleClickListener(new IPolyvOnGestureDoubleClickListener() {
            @Override
            public void callback() {
                if ((videoView.isInPlaybackState() || videoView.isExceptionCompleted()) && mediaController != null) {
                    if (!mediaController.isLocked()) {
                        mediaController.playOrPause();
                    }
                }
            }
        });
        // Holding speeds playback to 2x when it is slower, playing and unlocked. Release restores
        // the earlier speed and passes it to the speed control in tenths, so 1.5 becomes 15.
        videoView.setOnGestureLongTouchListener(new IPolyvOnGestureLongTouchListener() {
            @Override
            public void callback(boolean isLongPress, boolean isTouching, boolean isEnd) {
                if (isTouching) {
                    longPressSpeed = videoView.getSpeed();
                    if (longPressSpeed < 2F && videoView.isPlaying() && !mediaController.isLocked()) {
                        videoView.setSpeed(2F);
                        touchSpeedLayout.show();
                    }
                } else {
                    videoView.setSpeed(longPressSpeed);
                    mediaController.initSpeedView((int) (longPressSpeed * 10));
                    touchSpeedLayout.hide();
                }
            }
        });
        // Allows mobile data on networkDetection, swaps the prompt and cover for the play layout,
        // and loads the current vid through loadChatThenPlay.
        flowPlayButton.setOnClickListener(flowPlayClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                networkDetection.allowMobile(true);
                flowPlayLayout.setVisibility(View.GONE);
                videoCoverLayout.setVisibility(View.GONE);
                videoPlayLayout.setVisibility(View.VISIBLE);
                loadChatThenPlay(currentVideo.vid, true);
            }
        });
        // Dismissing the prompt just restarts the video that is already loaded.
        cancelFlowPlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flowPlayLayout.setVisibility(View.GONE);
                videoView.start();
            }
        });
        mediaController.setOnDragSeekListener(new PolyvPlayerMediaController.OnDragSeekListener() {
            @Override
            public void onDragSeekSuccess(int positionBefore, int positionAfter) {
                PolyvCommonLog.d(TAG, "drag seek success, position before seek = " + positionBefore + ", position after seek = " + positionAfter);
            }

            // Strategy 2 allows dragging only to positions already played, and strategy 1 bans
            // dragging entirely. Each shows its own toast; other values pass silently.
            @Override
            public void onDragSeekBan(int dragSeekStrategy) {
                if (dragSeekStrategy == 2) {
                    PolyvCommonLog.d(TAG, "drag seek ban because dragSeekStrategy is set to DRAG_SEEK_PLAYED");
                    Toast.makeText(rootView.getContext(), "只能拖拽到已播放过的进度", Toast.LENGTH_SHORT).show();
                } else if (dragSeekStrategy == 1) {
                    PolyvCommonLog.d(TAG, "drag seek ban because dragSeekStrategy is set to DRAG_SEEK_BAN");
                    Toast.makeText(rootView.getContext(), "已设置禁止拖拽进度", Toast.LENGTH_SHORT).show();
                }
            }
        });
        networkPoorIndicateLayout.setOnViewActionListener(new PolyvNetworkPoorIndicateLayout.OnViewActionListener() {
            // The poor‑network indicator asks for one level below the current bitrate, or -1 when
            // there is no player. The change itself goes straight to the video view.
            @Override
            public int getLowerBitrate() {
                if (videoView == null) {
                    return -1;
                } else {
                    return videoView.getBitRate() - 1;
                }
            }

            @Override
            public boolean changeBitrate(int newBitrate) {
                return videoView.changeBitRate(newBitrate);
            }
        });
    }

    /**
     * After a purchase event, the title icons are shown and a default EventCourseDetailPay is
     * posted, which this fragment's own subscriber also receives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventCourseBuy(EventCourseBuy event) {
        titleLeftIcon.setVisibility(View.VISIBLE);
        titleRightIcon.setVisibility(View.VISIBLE);
        EventBus.getDefault().post(new EventCourseDetailPay());
    }

    /**
     * An event with play set starts the video. Any other event pauses it if it is running, which
     * is how the paywall posts elsewhere in this class stop playback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventCourseDetailPay(EventCourseDetailPay event) {
        if (event.play && videoView != null) {
            videoView.start();
            return;
        }
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
    }

    /**
     * The course detail arrives separately from the lessons. EventPlayVid returns early until this
     * has run at least once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventCourseInfo(CourseDetailEvent event) {
        courseDetail = event.courseDetail;
    }

    /**
     * node is in seconds and is stored as seekNode for the next onPlay. When the event targets the
     * current lesson with node 0 or more, playback starts and seeks at once: node 0 goes to 500 ms
     * rather than 0, and node 42 to 42000 ms.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventIerformClick(EventIerformClick o) {
        int time = o.node;
        seekNode = time;
        if (currentVideo != null && o.taskId == currentVideo.taskId && time >= 0) {
            videoView.start();
            videoView.seekTo(seekNode == 0 ? 500 : seekNode * 1000);
        }
    }

    /**
     * Handles each lesson selection in a posted Runnable on the main thread. After the guards
     * below, it uploads the old lesson's progress, switches currentVideo, resets the player UI,
     * and branches by type: 5 waits for content, 0 is a live class not yet started, 1 is live, 2
     * has ended, and any other type is a recorded video.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventPlayVid(PlayVideoEvent event) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // Lessons that arrive before CourseDetailEvent are dropped rather than queued.
                if (courseDetail == null) {
                    return;
                }
                // Each instance answers only the events posted for its own index.
                if (event.index != (int) getArguments().get("index")) {
                    return;
                }
                // Re‑selecting the lesson that is already playing does nothing.
                if (currentVideo != null && currentVideo.taskId == event.taskId
                        && videoView != null && videoView.isPlaying()) {
                    return;
                }
                // For types 3 and above, re‑selecting the current lesson is ignored while it
                // auto‑plays or was playing at the last stop.
                if (currentVideo != null && (currentVideo.autoPlay || wasPlaying)
                        && currentVideo.taskId == event.taskId && event.type >= 3) {
                    return;
                }
                // Progress is uploaded before currentVideo is replaced, because loadDataIfReady
                // reads the old lesson's taskId.
                watchDuration = (int) ((System.currentTimeMillis() - playStartTime) / 1000);
                loadDataIfReady();
                currentVideo = event;
                chatChannelId = event.channelId;
                playErrorView.setVisibility(View.GONE);
                flowPlayLayout.setVisibility(View.GONE);
                videoView.release();
                srtTextView.setVisibility(View.GONE);
                playTimeText.setVisibility(event.type == 0 ? View.VISIBLE : View.GONE);
                // The title gets a prefix by type: type 0 is marked as upcoming, type 1 as live,
                // and a lesson with continueStudy as a replay to continue. Any other lesson gets
                // no prefix.
                videoNameText.setText((event.type == 0 ? "近期开课："
                        : event.type == 1 ? "[直播]" : event.continueStudy ? "继续学习：[回放]" : "")
                        + event.taskName);
                // This reads as type 2 OR (type neither 0 nor 1 AND not continueStudy), which
                // hides the name for ended lessons and for plain recorded lessons.
                videoNameText.setVisibility(event.type == 2 || event.type != 0 && event.type != 1 && !event.continueStudy
                        ? View.GONE : View.VISIBLE);
                // The dark mask over the cover is dropped only for ended lessons.
                coverMask.setVisibility(event.type == 2 ? View.GONE : View.VISIBLE);
                // Notes and the knowledge list are fetched only for a logged‑in user.
                if (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false)) {
                    loadNoteAndKnowledge(event.taskId);
                }
                Glide.with(BaseApplication.getAppInstance()).load(courseDetail.getCourseImg())
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation())).into(blurBackgroundImage);
                mediaController.setImage(BaseApplication.getAppInstance(), courseDetail.getCourseImg());
                // With auto play, each branch runs the same gate: no login opens the login screen,
                // enrollClosed shows an expiry toast, and a non‑free lesson with no purchase and
                // no freeEnrollOnly posts EventCourseDetailPay. Only past all three does the
                // branch's own action run.
                if (event.type == 5) {
                    videoCoverLayout.setVisibility(View.VISIBLE);
                    Glide.with(BaseApplication.getAppInstance()).load(courseDetail.getCourseImg())
                            .apply(RequestOptions.bitmapTransform(new BlurTransformation())).into(videoCoverImage);
                    livePlayLayout.setVisibility(View.GONE);
                    // Type 5 has no media. Past the gate, auto play only tells the user to wait
                    // for the course update.
                    if (event.autoPlay) {
                        if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false)) {
                            LoginActivity.logoutAndOpen((Activity) rootView.getContext());
                        } else if (CourseDetailActivity.enrollClosed) {
                            ToastUtil.showToast("课程已过期");
                        } else if (currentVideo.free != 1
                                && !AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsKechengBuy, false)
                                && !CourseDetailActivity.freeEnrollOnly) {
                            EventBus.getDefault().post(new EventCourseDetailPay());
                        } else {
                            ToastUtil.showToast("请等待课程更新");
                        }
                        playIcon.setVisibility(View.VISIBLE);
                        playTimeText.setText(event.playTime);
                        playTimeText.setVisibility(View.GONE);
                        videoNameText.setVisibility(View.VISIBLE);
                        videoNameText.setText(event.taskName);
                    } else {
                        if (CourseDetailActivity.chapterOpened) {
                            ToastUtil.showToast("请等待课程更新");
                        }
                        playIcon.setVisibility(View.VISIBLE);
                        playTimeText.setText(event.playTime);
                    }
                } else if (event.type == 0) {
                    // Type 0 shows the course cover and the scheduled time. Its auto play, past
                    // the gate, only toasts that the live has not started.
                    videoCoverLayout.setVisibility(View.VISIBLE);
                    Glide.with(BaseApplication.getAppInstance()).load(courseDetail.getCourseImg())
                            .apply(RequestOptions.bitmapTransform(new BlurTransformation())).into(videoCoverImage);
                    livePlayLayout.setVisibility(View.GONE);
                    if (event.autoPlay) {
                        if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false)) {
                            LoginActivity.logoutAndOpen((Activity) rootView.getContext());
                        } else if (CourseDetailActivity.enrollClosed) {
                            ToastUtil.showToast("课程已过期");
                        } else if (currentVideo.free != 1
                                && !AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsKechengBuy, false)
                                && !CourseDetailActivity.freeEnrollOnly) {
                            EventBus.getDefault().post(new EventCourseDetailPay());
                        } else if (!playTimeText.getText().toString().equals("直播还未开始")) {
                            // The toast is skipped when the play‑time text already reads "直播还未开始",
                            // before the new play time replaces it.
                            ToastUtil.showToast("直播还未开始哦~");
                        }
                        playIcon.setVisibility(View.VISIBLE);
                        playTimeText.setText(event.playTime);
                        videoNameText.setVisibility(View.VISIBLE);
                        videoNameText.setText(event.taskName);
                    } else {
                        if (CourseDetailActivity.chapterOpened) {
                            ToastUtil.showToast("直播还未开始哦~");
                        }
                        playIcon.setVisibility(View.VISIBLE);
                        playTimeText.setText(event.playTime);
                    }
                } else if (event.type == 1) {
                    // Type 1 shows the live layout. With auto play and the gate passed, it shows
                    // the real‑name dialog, enters the live room and records a fixed entry for the
                    // lesson.
                    livePlayLayout.setVisibility(View.VISIBLE);
                    playIcon.setVisibility(View.VISIBLE);
                    videoCoverLayout.setVisibility(View.VISIBLE);
                    titleLeftIcon.setVisibility(View.VISIBLE);
                    titleRightIcon.setVisibility(View.VISIBLE);
                    Glide.with(BaseApplication.getAppInstance()).load(courseDetail.getCourseImg())
                            .apply(RequestOptions.bitmapTransform(new BlurTransformation())).into(videoCoverImage);
                    if (event.autoPlay) {
                        if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false)) {
                            LoginActivity.logoutAndOpen((Activity) rootView.getContext());
                        } else if (CourseDetailActivity.enrollClosed) {
                            ToastUtil.showToast("课程已过期");
                        } else if (currentVideo.free != 1
                                && !AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsKechengBuy, false)
                                && !CourseDetailActivity.freeEnrollOnly) {
                            EventBus.getDefault().post(new EventCourseDetailPay());
                            // autoPlay is cleared on the lesson event itself, so later checks of
                            // currentVideo.autoPlay see it as off.
                            currentVideo.autoPlay = false;
                        } else {
                            showRealNameDialog();
                            LiveRoomLogin.loginAndEnter(
                                    (Activity) rootView.getContext(),
                                    event.liveUserId,
                                    event.liveAppId,
                                    event.channelId,
                                    event.liveAppSecret,
                                    event.viewerId,
                                    event.viewerName,
                                    event.taskName,
                                    event.liveDescription,
                                    courseDetail.getCourseImg(),
                                    (Integer) getArguments().get("courseId")
                            );
                            liveEntered = true;
                            // The record sent on entering the live room uses fixed values and an
                            // empty start time, not a measured watch time.
                            ApiRequest.insertCourseRecord(
                                    (int) getArguments().get("courseId"),
                                    1,
                                    currentVideo.taskId,
                                    1,
                                    1L,
                                    "",
                                    new ApiRequestListener<AddressListBean>() {
                                        @Override
                                        public void onSuccess(@NonNull AddressListBean addressListBean) {
                                            super.onSuccess(addressListBean);
                                        }
                                    }
                            );
                        }
                    }
                } else if (event.type == 2) {
                    // Type 2 shows the end‑of‑play image without a play icon. An auto play of a
                    // paid lesson that has not been bought asks for payment and stops here.
                    livePlayLayout.setVisibility(View.GONE);
                    playIcon.setVisibility(View.GONE);
                    videoCoverLayout.setVisibility(View.VISIBLE);
                    Glide.with(BaseApplication.getAppInstance()).load(R.mipmap.polyv_end_play).into(videoCoverImage);
                    if (event.autoPlay && currentVideo.free != 1
                            && !AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsKechengBuy, false)
                            && !CourseDetailActivity.freeEnrollOnly) {
                        EventBus.getDefault().post(new EventCourseDetailPay());
                        return;
                    }
                    if (CourseDetailActivity.enrollClosed) {
                        ToastUtil.showToast("课程已过期");
                    }
                } else {
                    // Mobile playback is allowed up front only when the mVideoWifiPlay preference
                    // is true; otherwise the first play on mobile data hits the prompt.
                    networkDetection.allowMobile(AnyPref.getPrefs(AnyPrefConfig.sample).getBoolean(AnyPrefConfig.mVideoWifiPlay, false));
                    videoId = event.vid;
                    // chatPlayback drives the controller's split button and the 260 dp caption
                    // reduction, the same width rule used in onConfigurationChanged.
                    chatPlayback = event.chatPlayback;
                    mediaController.setChatPlayback(chatPlayback);
                    chatPlaybackLayout.setVisibility(chatPlayback && mediaController.getSplitSelected()
                            && PolyvScreenUtils.isLandscape(rootView.getContext()) ? View.VISIBLE : View.GONE);
                    ViewGroup.LayoutParams layoutParams = srtTextView.getLayoutParams();
                    int i = DeviceUtil.getScreenLongSide() - DeviceUtil.dpToPxRoundedApp(chatPlayback && mediaController.getSplitSelected() ? 260.0F : 0.0F);
                    layoutParams.width = mediaController.isLand() ? i : DeviceUtil.getScreenShortSide();
                    srtTextView.updateMaxWidth(PolyvScreenUtils.isLandscape(rootView.getContext()), chatPlayback && mediaController.getSplitSelected());
                    mediaController.setPlayData(CourseChapterFragment.chapterList, currentVideo.taskId,
                            AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsKechengBuy, false));
                    Glide.with(BaseApplication.getAppInstance()).load(courseDetail.getCourseImg())
                            .apply(RequestOptions.bitmapTransform(new BlurTransformation())).into(videoCoverImage);
                    // The file size for the mobile‑data prompt is fetched in the background as
                    // soon as the vid is known.
                    if (!TextUtils.isEmpty(videoId)) {
                        new Thread(fileSizeRunnable).start();
                    }
                    livePlayLayout.setVisibility(View.GONE);
                    videoCoverLayout.setVisibility(View.VISIBLE);
                    // Auto play runs the gate. For a paid lesson that has not been bought, it
                    // clears autoPlay so a repeat selection passes the early return above, and
                    // returns before the download state is set.
                    if (event.autoPlay) {
                        if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false)) {
                            LoginActivity.logoutAndOpen((Activity) rootView.getContext());
                        } else if (CourseDetailActivity.enrollClosed) {
                            ToastUtil.showToast("课程已过期");
                        } else {
                            if (currentVideo.free != 1
                                    && !AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsKechengBuy, false)
                                    && !CourseDetailActivity.freeEnrollOnly) {
                                EventBus.getDefault().post(new EventCourseDetailPay());
                                playIcon.setVisibility(View.VISIBLE);
                                currentVideo.autoPlay = false;
                                return;
                            }
                            // The cover tap shows the real-name dialog and loads the video. A tap
                            // that stopped at the mobile-data prompt loads nothing, so the video is
                            // loaded here, and the prompt stops it over its cover.
                            videoCoverLayout.performClick();
                            if (flowPlayLayout.getVisibility() == View.VISIBLE) loadChatThenPlay(videoId, true);
                        }
                    }
                    // The controller's download button gets the vid, title and the purchase,
                    // background‑play and Wi‑Fi‑download preferences.
                    mediaController.setDownLoad((Activity) rootView.getContext(), videoId, event.taskName,
                            AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsKechengBuy, false),
                            AnyPref.getPrefs(AnyPrefConfig.sample).getBoolean(AnyPrefConfig.mIsBackgroundPlay, false),
                            AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mVideoWifiDownload, false));
                    playIcon.setVisibility(View.VISIBLE);
                    // The cover and title icons stay visible when the course has expired or the
                    // lesson is not auto‑playing, and are hidden when auto play has started it.
                    videoCoverLayout.setVisibility(CourseDetailActivity.enrollClosed || !event.autoPlay ? View.VISIBLE : View.GONE);
                    titleLeftIcon.setVisibility(CourseDetailActivity.enrollClosed || !event.autoPlay ? View.VISIBLE : View.GONE);
                    titleRightIcon.setVisibility(CourseDetailActivity.enrollClosed || !event.autoPlay ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    /**
     * Reloads notes for the current lesson, so it relies on currentVideo having been set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventRefreshNote(EventRefreshNote event) {
        loadNoteAndKnowledge(currentVideo.taskId);
    }

    /**
     * Lets other screens shrink the player out of full screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventToSmallScreen(EventToSmallScreen event) {
        mediaController.changeToSmallScreen();
    }

    /**
     * Opens the share sheet with the course image. A platform tap shares the course link card, and
     * the mini‑program option shares as in onShareSmallRoutineClick.
     */
    private void showShareDialog() {
        BottomSmallRoutineShareDialog dialog = new BottomSmallRoutineShareDialog(activity);
        dialog.show();
        dialog.setImage(courseDetail.getCourseImg());
        dialog.OnShareClickListener(new BottomSmallRoutineShareDialog.OnShareClickListener() {
            @Override
            public void onShareClick(SHARE_MEDIA media) {
                // The sheet supplies the platform, so this path needs no install check and no
                // permission check.
                new ShareAction(activity).setPlatform(media)
                        .withMedia(new UMWeb(courseDetail.getShareUrl(),
                                courseDetail.getCourseName(),
                                "我在示例平台学习，这节课不错推荐给你~",
                                new UMImage(activity, R.mipmap.icon))).setCallback(ShareUtil.shareListener).share();
            }

            @Override
            public void onShareSmallRoutineClick(Bitmap bitmap) {
                // Here setMini is called after the thumbnail is set rather than first; the path
                // uses the same course id and type 1 form.
                UMImage image = new UMImage(activity, bitmap);
                UMMin umMin = new UMMin(courseDetail.getShareUrl());
                umMin.setThumb(image);
                Config.setMini();
                umMin.setTitle(courseDetail.getCourseName());
                umMin.setDescription("我在示例平台学习，这节课不错推荐给你~");
                umMin.setPath("pages/index/ThePage?id=" + (int) getArguments().get("courseId") + "&type=1");
                umMin.setUserName("YOUR_MINI_PROGRAM_ID");
                new ShareAction(activity).withMedia(umMin).setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(ShareUtil.shareListener).share();
            }
        });
    }

    /**
     * Builds the user mask for the playback cache by inserting "^" after each third character
     * except at the very end. "1234567" gives "123^456^7", "123456" gives "123^456", and an empty
     * id gives an empty mask.
     */
    private static String formatUserIdMask() {
        String userIdMask = AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mUserId, "");
        int splitAnchor = 3;
        StringBuilder formatUserIdMaskSb = new StringBuilder();
        // Positions are counted from 1, so i % 3 == 0 marks characters 3, 6, 9 and so on.
        for (int i = 1; i <= userIdMask.length(); i++) {
            if (i % splitAnchor == 0 && i != userIdMask.length()) {
                formatUserIdMaskSb.append(userIdMask.charAt(i - 1) + "^");
            } else {
                formatUserIdMaskSb.append(userIdMask.charAt(i - 1));
            }
        }
        return formatUserIdMaskSb.toString();
    }

    /**
     * Runs once per view from onViewCreated. Views are bound before listeners, and network
     * detection is created after initView; that order works because initView's listeners read
     * networkDetection only on later events.
     */
    private void setupPlayer() {
        playStartTime = System.currentTimeMillis();
        downloadSQLiteHelper = PolyvDownloadSQLiteHelper.getInstance(rootView.getContext());
        backgroundPlay = AnyPref.getPrefs(AnyPrefConfig.sample).getBoolean(AnyPrefConfig.mIsBackgroundPlay, false);
        if (activity != null) {
            // The title icons belong to the host activity's layout, not this fragment's. They are
            // looked up only when activity is set.
            titleLeftIcon = activity.findViewById(R.id.iv_title_left1);
            titleRightIcon = activity.findViewById(R.id.iv_title_right1);
        }
        findIdAndNew();
        initView();
        setupErrorViewListeners();
        setupPlayRouteListener();
        setupScreencast();
        initPlaybackCache();
        initChapterModule();
        // Both calls fix the player height to a 16:9 box.
        PolyvScreenUtils.setHeight16_9();//固定高
        PolyvScreenUtils.generateHeight16_9((Activity) rootView.getContext());//固定高
        // The mode is fixed to portrait here, so the switch below always takes the small‑screen
        // branch.
        int playMode = PlayMode.portrait.getCode();
        PlayMode playModeType = PlayMode.getPlayMode(playMode);
        playModeType = playModeType == null ? PlayMode.portrait : playModeType;
        // Starts at the automatic definition level, with no local file, and with video priority
        // (mode 0).
        bitRate = PolyvBitRate.ziDong.getNum();//清晰度
        downloaded = false;                           //是否播放本地缓存视频
        priorityMode = 0;
        switch (playModeType) {
            case landScape: {
                mediaController.changeToFullScreen();
                break;
            }
            case portrait: {
                mediaController.changeToSmallScreen();
                break;
            }
        }
        // Selects the controller's UI variant 1.
        mediaController.setType(1);//设置不同的播放器UI
        //网络状态监听
        setupNetworkDetection(priorityMode);
        // Seeks are reported to the poor‑network indicator so it can account for the rebuffering
        // they cause.
        videoView.setOnSeekStartListener(new IPolyvOnSeekStartListener() {

            @Override
            public void onSeekStart(long seek) {

                if (networkPoorIndicateLayout != null) {
                    networkPoorIndicateLayout.notifySeek();
                }
            }
        });
        // A cover tap runs the play gate: login, then expiry, then purchase. After the gate, types
        // 5 and 0 toast, type 1 enters the live room and records entry, type 2 does nothing, and
        // other types check for a finished download and the mobile‑data rule before loading the
        // vid with chat.
        videoCoverLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before any lesson is selected are ignored.
                if (currentVideo == null) return;
                if (marqueeView != null) {
                    marqueeView.stop();
                }
                if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false)) {
                    LoginActivity.logoutAndOpen((Activity) rootView.getContext());
                } else if (CourseDetailActivity.enrollClosed) {
                    ToastUtil.showToast("课程已过期");
                } else if (!(currentVideo.free == 1) && !(AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsKechengBuy, false))
                        && !CourseDetailActivity.freeEnrollOnly) {
                    EventBus.getDefault().post(new EventCourseDetailPay());
                } else {
                    if (currentVideo.type == 5) {
                        ToastUtil.showToast("请等待课程更新");
                    } else if (currentVideo.type == 0) {
                        ToastUtil.showToast("直播还未开始哦~");
                    } else if (currentVideo.type == 1) {
                        LiveRoomLogin.loginAndEnter(
                                (Activity) rootView.getContext(),
                                currentVideo.liveUserId,
                                currentVideo.liveAppId,
                                currentVideo.channelId,
                                currentVideo.liveAppSecret,
                                currentVideo.viewerId,
                                currentVideo.viewerName,
                                currentVideo.taskName,
                                currentVideo.liveDescription,
                                courseDetail.getCourseImg(),
                                (Integer) getArguments().get("courseId")
                        );
                        liveEntered = true;
                        ApiRequest.insertCourseRecord(
                                (int) getArguments().get("courseId"),
                                1,
                                currentVideo.taskId,
                                1,
                                1L,
                                "",
                                new ApiRequestListener<AddressListBean>() {
                                    @Override
                                    public void onSuccess(@NonNull AddressListBean addressListBean) {
                                        super.onSuccess(addressListBean);
                                    }
                                }
                        );
                        // The last highlighted chapter marker is hidden once the live room opens.
                        if (CourseChapterFragment.lastChapterView != null) {
                            CourseChapterFragment.lastChapterView.setVisibility(View.INVISIBLE);
                        }
                    } else if (currentVideo.type != 2) {
                        // The real‑name dialog does not stop the tap; playback setup continues
                        // behind it.
                        showRealNameDialog();
                        PolyvDownloadInfo lastDownloadInfo = PolyvDownloadSQLiteHelper.getInstance(rootView.getContext()).getPolyvDownloadInfo(videoId);
                        // A finished download lets playback skip the mobile‑data prompt below.
                        downloaded = lastDownloadInfo != null && lastDownloadInfo.getPercent() == lastDownloadInfo.getTotal() && lastDownloadInfo.getTotal() != 0;
                        // On mobile data without permission and without a local copy, the prompt
                        // is shown and the tap ends there. With priorityMode 0, the cover is also
                        // kept visible.
                        if (networkDetection.isMobileType() && !networkDetection.isAllowMobile()) {
                            if (priorityMode == 0) {
                                if (!downloaded) {
                                    flowPlayButton.setOnClickListener(flowPlayClickListener);
                                    flowPlayLayout.setVisibility(View.VISIBLE);
                                    cancelFlowPlayButton.setVisibility(View.GONE);
                                    videoCoverLayout.setVisibility(View.VISIBLE);
                                    videoPlayLayout.setVisibility(View.GONE);
                                    return;
                                }
                            } else {
                                if (!downloaded) {
                                    flowPlayButton.setOnClickListener(flowPlayClickListener);
                                    flowPlayLayout.setVisibility(View.VISIBLE);
                                    cancelFlowPlayButton.setVisibility(View.GONE);
                                    videoPlayLayout.setVisibility(View.GONE);
                                    cancelFlowPlayButton.setVisibility(View.GONE);
                                    return;
                                }
                            }
                        }
                        // Hides the cover and title icons and the preview view before loading, so
                        // the player's own UI takes over.
                        videoCoverLayout.setVisibility(View.GONE);
                        titleLeftIcon.setVisibility(View.GONE);
                        titleRightIcon.setVisibility(View.GONE);
                        firstStartView.hide();
                        if (CourseChapterFragment.lastChapterView != null) {
                            CourseChapterFragment.lastChapterView.setVisibility(View.INVISIBLE);
                        }
                        if (currentVideo.vid == null) {
                            ToastUtil.showToast("视频源获取失败，请联系客服吧~");
                            return;
                        }
                        loadChatThenPlay(currentVideo.vid, true);
                        watchStartTime = DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                    }
                }
            }
        });
        // The order dialog's confirm opens the order detail with orderId and orderType; cancel
        // does nothing.
        orderDialog = new CentreDialog(rootView.getContext());
        orderDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
            @Override
            public void onCancelClick() {
            }

            @Override
            public void onConfirmClick() {
                CourseOrderDetailActivity.start((Activity) rootView.getContext(), orderId, orderType, true);
            }
        });
        // The enroll dialog forwards the chosen code, or an empty string for its start button, to
        // the host through playerCallback.
        enrollStateDialog = new EnrollStateDialog(rootView.getContext());
        enrollStateDialog.setOnSaveCodeClickListener(new EnrollStateDialog.setOnSaveCodeClickListener() {
            @Override
            public void onStartStartClick() {
                if (playerCallback != null) {
                    playerCallback.onCodeSelected("");
                }
            }

            @Override
            public void onSaveCodeItemClick(String code) {
                if (playerCallback != null) {
                    playerCallback.onCodeSelected(code);
                }
            }
        });
        // The callback is tied to the view lifecycle, so it goes away with the view. While the
        // view exists, a back press in landscape shrinks the player to small screen and is
        // consumed here; in portrait it goes on to the activity's own back handling.
        activity.getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (PolyvScreenUtils.isLandscape(activity)) {
                    mediaController.changeToSmallScreen();
                } else {
                    // The callback disables itself before calling activity.onBackPressed so the
                    // dispatcher does not route the same press back here. It re‑enables itself
                    // after.
                    setEnabled(false);
                    activity.onBackPressed();
                    setEnabled(true);
                }
            }
        });
        // teaserPlaying goes true on the teaser's play and pause and false only on completion.
        // onResume uses it to resume playback after a teaser.
        auxiliaryVideoView.setOnPlayPauseListener(new IjkVideoView.OnPlayPauseListener() {
            @Override
            public void onPlay() {
                teaserPlaying = true;
                Log.d("当前片头播放", "onPlay");
            }

            @Override
            public void onPause() {
                teaserPlaying = true;
                Log.d("当前片头播放", "onPause");
            }

            @Override
            public void onCompletion() {
                teaserPlaying = false;
                Log.d("当前片头播放", "onCompletion");
            }
        });
    }

    /**
     * Gives the page menu the course title and channel from LiveRoomLogin's static fields, plus
     * the content layout. It requires pageMenuLayout to have been initialised by loadChatThenPlay.
     */
    private void setupChatPlayback() {
        pageMenuLayout.setChannelParams(LiveRoomLogin.courseTitle, LiveRoomLogin.channelId, contentLayout);
        pageMenuLayout.setChatPlaybackEnabled(chatPlaybackEnabled);
        setupChatPlaybackListener();
    }

    private void setupErrorViewListeners() {
        // Retry reloads the current vid through loadChatThenPlay, so chat settings are fetched
        // again as well.
        playErrorView.setRetryPlayListener(new PolyvPlayerPlayErrorView.IRetryPlayListener() {
            @Override
            public void onRetry() {
                loadChatThenPlay(currentVideo.vid, true);
            }
        });
        playErrorView.setShowRouteViewListener(new PolyvPlayerPlayErrorView.IShowRouteViewListener() {
            @Override
            public void onShow() {
                playRouteView.show(videoView);
            }
        });
    }

    /**
     * Configures the shared playback cache with the app, the masked user id from formatUserIdMask,
     * and the default cache directory for the activity.
     */
    private void initPlaybackCache() {
        PLVDependManager.getInstance().get(PLVPlaybackCacheConfig.class)
                .setApplication(BaseApplication.getAppInstance())
                .setUserMask(formatUserIdMask())
                .setCacheDir(new File(PLVPlaybackCacheConfig.getDefaultCacheDirPath(activity)));
    }

    /**
     * Fetched from the store that registerModules filled in onCreateView.
     */
    private void initChapterModule() {
        chapterModule = PLVDependManager.getInstance().get(com.easefun.polyv.livecommon.module.modules.player.chapter.PLVPlaybackChapterData.class);
    }

    private void setupPlayRouteListener() {
        // A route change hides the error view first, then switches the video view to the chosen
        // line.
        playRouteView.setChangeRouteListener(new PolyvPlayerPlayRouteView.IChangeRouteListener() {
            @Override
            public void onChange(int routeIndex) {
                playErrorView.hide();
                videoView.changeRoute(routeIndex);
            }
        });
    }

    private void setupScreencast() {
        // The portrait and landscape search layouts share one status layout and one screencast
        // manager, so casting state stays the same across orientations.
        screencastStatusLayout.setScreencastSearchLayout(screencastSearchLayout);
        screencastStatusLayout.setLandScreencastSearchLayout(screencastSearchLayoutLand);
        screencastStatusLayout.setVideoView(videoView);
        screencastStatusLayout.setMediaController(mediaController);
        polyvScreencastManager = PolyvScreencastManager.getInstance(null);
        screencastSearchLayout.setScreencastStatusLayout(screencastStatusLayout);
        screencastSearchLayout.setScreencastManager(polyvScreencastManager);
        screencastSearchLayoutLand.setScreencastStatusLayout(screencastStatusLayout);
        screencastSearchLayoutLand.setScreencastManager(polyvScreencastManager);
    }

    private void registerModules() {
        // switchStore(this) scopes these modules to this fragment before they are added.
        PLVDependManager.getInstance().switchStore(this)
                .addModule(PLVPlaybackCacheModule.instance)
                .addModule(PLVPlaybackChapterModule.instance)
                .addModule(PLVCommodityModule.instance);
    }

    private void showRealNameDialog() {
        // The dialog shows only when the user is not yet verified and the lesson needs a real
        // name. It does not block the caller.
        if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsReal, false) && currentVideo.needRealName) {
            CentreDialog centreDialog = new CentreDialog(activity);
            centreDialog.show();
            centreDialog.setData(
                    "我再想想",
                    "立即认证",
                    "您的账号暂未实名认证",
                    "只有在账号实名认证后，才可购买本课程"
            );
            centreDialog.setIcon(R.mipmap.dialog_enroll);
            centreDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
                @Override
                public void onCancelClick() {

                }

                @Override
                public void onConfirmClick() {
                    // With a training name, verification uses the training id and type 2;
                    // otherwise it uses the course id and type 1. Request code 1000 comes back to
                    // the activity.
                    RealActivity.startForTradeResult(
                            activity,
                            TextUtils.isEmpty(courseDetail.getTrainName()) ? (int) getArguments().get("courseId") : courseDetail.getTrainId(),
                            TextUtils.isEmpty(courseDetail.getTrainName()) ? 1 : 2,
                            courseDetail.isMail(),
                            1000
                    );
                }
            });
        }
    }

    private void setupPptErrorListeners() {
        // A regained PPT is passed as available to the vice screen and to the three directory and
        // error layouts. A failure passes null info to pptView, and progress is forwarded to it.
        PolyvPPTErrorLayout.OnPPTRegainSuccessListener regainListener = new PolyvPPTErrorLayout.OnPPTRegainSuccessListener() {

            @Override
            public void onSuccess(String vid, PolyvPptInfo pptInfo) {
                if (viceScreenLayout != null) {
                    viceScreenLayout.acceptPPTCallback(vid, true, pptInfo);
                }
                pptDirLayoutPort.acceptPPTCallback(videoView, vid, true, pptInfo);
                pptDirLayoutLand.acceptPPTCallback(videoView, vid, true, pptInfo);
                pptErrorLayoutLand.acceptPPTCallback(videoView, vid, true, pptInfo);
            }

            @Override
            public void onFail(String vid, String desc, int errorCode) {
                if (pptView != null)
                    pptView.acceptPPTCallback(videoView, vid, true, null);
            }

            @Override
            public void onProgress(int fileSize) {
                if (pptView != null)
                    pptView.acceptProgress(fileSize);
            }
        };

        // The same listener serves the landscape error layout and the one inside the portrait
        // directory.
        pptErrorLayoutLand.setOnPPTRegainSuccessListener(regainListener);
        pptDirLayoutPort.getPptErrorLayout().setOnPPTRegainSuccessListener(regainListener);
    }

    private void setupChatPlaybackListener() {
        // Menu taps toggle the controller like the chat overlay does. The chat replay reads the
        // video position through getVideoCurrentPosition to stay in step.
        pageMenuLayout.setOnViewActionListener(new PLVLCLivePageMenuLayout.OnViewActionListener() {
            @Override
            public void onMenuClick() {
                if (mediaController.getShow() == View.GONE) {
                    mediaController.show(5000);
                } else {
                    mediaController.hide();
                }
            }

            @Override
            public void onChatPlaybackEnabledChanged(boolean isChatMode) {
            }

            @Override
            public void onStateChanged(int state) {
            }

            @Override
            public int getVideoCurrentPosition() {
                return videoView.getCurrentPosition();
            }
        });
    }

    @SuppressLint("NewApi")
    private void adjustLayoutHeight() {
        // Switches the view layout to MATCH_PARENT only while its height equals the fixed 16:9
        // height.
        if (viewLayout.getHeight() == PolyvScreenUtils.getHeight16_9()) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewLayout.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            viewLayout.setLayoutParams(layoutParams);
        }
    }

    private void showSwitchDialog(final String vid, final int bitRate, final boolean play, final boolean downloaded) {
        // Shown when a new vid is requested while casting. Continue closes the cast status and
        // runs loadChatThenPlay again, which now passes the cast check in startPlayback.
        new AlertDialog.Builder(rootView.getContext())
                .setTitle("提示")
                .setMessage("切换视频后会退出当前的投屏，是否继续")
                .setPositiveButton("继续", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        screencastStatusLayout.hide(true);
                        loadChatThenPlay(vid, play);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }

    private void loadNoteAndKnowledge(int taskId) {
        // Loads the first page of up to 1000 notes for the task and its knowledge directory. Each
        // reply is dropped if the user has switched lessons since the request.
        ApiRequest.getCourseNotes((int) getArguments().get("courseId"), 1, "", taskId, "", 1000,
                new ResponseCallback<CourseNoteBean>() {
                    @Override
                    public void onResponse(CourseNoteBean bean) {
                        // The first page of up to 1000 notes is loaded for this task. Errors are
                        // ignored and keep the old list, as is a reply for a lesson left since.
                        if (currentVideo.taskId != taskId) return;
                        mediaController.setNoteData(bean.getCourseNoteDataPage().getRecords(), courseDetail.getCourseImg());
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
        ApiRequest.getKnowledgeDirectory(taskId, new ResponseCallback<CourseKownledgeBean>() {
            @Override
            public void onResponse(CourseKownledgeBean bean) {
                if (currentVideo.taskId != taskId) return;
                // A null knowledge reply clears the controller's list with an empty one.
                ArrayList list = new ArrayList<>();
                mediaController.setKnowledgeData(bean != null ? bean.getOneLevel() : list);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
    }

    /**
     * Re‑checks the layout height on every global layout pass through adjustLayoutHeight.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            adjustLayoutHeight();
        }
    };

    /**
     * Loads vid into the player. It stops at the mobile‑data prompt or the cast‑switch dialog when
     * those apply; otherwise it clears every overlay and either sets the vid at once (play true)
     * or shows the preview, whose start button loads it with the user id.
     */
    public void startPlayback(final String vid, final int bitRate, final boolean play, final boolean downloaded) {
        this.bitRate = bitRate;                                   //清晰度
        this.downloaded = downloaded;                    //是否播放本地缓存视频
        if (TextUtils.isEmpty(vid)) {                              //如果视频号为空，直接退出
            return;
        }
        if (marqueeView != null) {
            marqueeView.stop();
        }
        // The download record for vid is looked up again on each call, so a download finished
        // since selection counts.
        PolyvDownloadInfo lastDownloadInfo = PolyvDownloadSQLiteHelper.getInstance(rootView.getContext()).getPolyvDownloadInfo(vid);
        this.downloaded = lastDownloadInfo != null && lastDownloadInfo.getPercent() == lastDownloadInfo.getTotal() && lastDownloadInfo.getTotal() != 0;
        // The mobile‑data rule here matches the cover click, so callers that bypass the cover
        // still stop at the prompt.
        if (networkDetection.isMobileType() && !networkDetection.isAllowMobile()) {
            if (priorityMode == 0) {
                if (!downloaded) {
                    flowPlayButton.setOnClickListener(flowPlayClickListener);
                    flowPlayLayout.setVisibility(View.VISIBLE);
                    cancelFlowPlayButton.setVisibility(View.GONE);
                    videoCoverLayout.setVisibility(View.VISIBLE);
                    videoPlayLayout.setVisibility(View.GONE);
                    return;
                }
            } else {
                if (!downloaded) {
                    flowPlayButton.setOnClickListener(flowPlayClickListener);
                    flowPlayLayout.setVisibility(View.VISIBLE);
                    cancelFlowPlayButton.setVisibility(View.GONE);
                    videoPlayLayout.setVisibility(View.GONE);
                    cancelFlowPlayButton.setVisibility(View.GONE);
                    return;
                }
            }
        }
        // While casting, switching video asks first, and showSwitchDialog comes back through
        // loadChatThenPlay.
        if (screencastStatusLayout != null && screencastStatusLayout.getVisibility() == View.VISIBLE)
            showSwitchDialog(vid, bitRate, play, downloaded);
        else {
            if (viceScreenLayout != null)
                viceScreenLayout.hide();
            pptDirLayoutPort.setVisibility(View.GONE);
            pptErrorLayoutLand.setVisibility(View.GONE);
            pptDirLayoutLand.setVisibility(View.GONE);
            // The player is released before its overlays are reset, so no callback from the old
            // vid redraws them.
            videoView.release();
            mediaController.hide();
            mediaController.resetView();
            if (auxiliaryVideoView != null) {
                auxiliaryVideoView.hide();
            }
            auxiliaryLoadingProgress.setVisibility(View.GONE);
            auxiliaryView.hide();
            advertCountDown.setVisibility(View.GONE);
            firstStartView.hide();
            progressView.resetMaxValue();
            sourceAudioCover.hide();
            // Priority mode must be set before setVid below, because the audio cover check at the
            // end reads it back.
            if (priorityMode == 0) {
                videoView.setPriorityMode("video");
            } else if (1 == priorityMode) {
                videoView.setPriorityMode("audio");
            }
            // play true loads at once and stamps watchStartTime. play false leaves the vid in the
            // preview until its start button is pressed.
            if (play) {
                // Requires currentVideo to be set; its vid, not the argument, decides the failure
                // toast.
                if (currentVideo.vid == null) {
                    ToastUtil.showToast("视频源获取失败，请联系客服吧~");
                    return;
                }
                videoView.setVid(vid, bitRate, downloaded);
                watchStartTime = DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
            } else {
                // The preview's start button opens login for a logged‑out user and keeps the
                // preview showing. Otherwise it loads the vid with the user id and stamps the
                // start time.
                firstStartView.setCallback(new PolyvPlayerPreviewView.Callback() {
                    @Override
                    public void onClickStart() {
                        if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false)) {
                            firstStartView.show(vid);
                            LoginActivity.logoutAndOpen((Activity) rootView.getContext());
                        } else {
                            if (currentVideo.vid == null) {
                                ToastUtil.showToast("视频源获取失败，请联系客服吧~");
                                return;
                            }
                            videoView.setVidWithStudentId(vid, bitRate, downloaded, AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mUserId, ""));
                            watchStartTime = DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                        }
                    }
                });
                firstStartView.show(vid);
            }
            // In video priority the audio cover is hidden; in audio mode it is left as the player
            // sets it.
            if ("video".equals(videoView.getPriorityMode())) {
                audioCoverView.hide();
            }
        }
    }

    private void addViceScreenLayout(final PolyvVideoView polyvVideoView) {
        // Deferred with post so that polyvVideoView.getBottom() is read after layout instead of
        // before any layout has run.
        polyvVideoView.post(new Runnable() {
            @Override
            public void run() {
                // The vice screen is added to the activity window below the video. It hosts the
                // PPT view and is bound to the video view.
                viceScreenLayout = PolyvViceScreenLayout.addViceLayoutInWindow((Activity) rootView.getContext(), polyvVideoView.getBottom());
                mediaController.setPPTLayout(viceScreenLayout, pptDirLayoutLand);
                pptView = new PolyvPPTView(rootView.getContext());
                viceScreenLayout.addView(pptView);
                viceScreenLayout.bindView(polyvVideoView, pptView);
            }
        });
    }

    private void setupNetworkDetection(int priorityMode) {
        // Created here and shared with the media controller together with the prompt's views and
        // the priority mode.
        networkDetection = new PolyvNetworkDetection(rootView.getContext());
        mediaController.setPolyvNetworkDetetion(networkDetection, flowPlayLayout, flowPlayButton, cancelFlowPlayButton, priorityMode);
        networkDetection.setOnNetworkChangedListener(new PolyvNetworkDetection.IOnNetworkChangedListener() {
            @Override
            public void onChanged(int networkType) {
                // Local playback ignores network changes.
                if (videoView.isLocalPlay()) return;
                // Switching to mobile data without permission pauses a playing video and brings up
                // the prompt over the cover. A video that is not playing is left alone.
                if (networkDetection.isMobileType()) {
                    if (!networkDetection.isAllowMobile()) {
                        if (videoView.isPlaying()) {
                            videoView.pause(true);
                            flowPlayLayout.setVisibility(View.VISIBLE);
                            videoCoverLayout.setVisibility(View.VISIBLE);
                            videoPlayLayout.setVisibility(View.GONE);
                            cancelFlowPlayButton.setVisibility(View.GONE);
                        }
                    }
                } else if (networkDetection.isWifiType()) {
                    // Back on Wi‑Fi with the prompt showing, the prompt is removed. The video
                    // resumes if it was loaded, and otherwise the current vid is loaded through
                    // loadChatThenPlay.
                    if (flowPlayLayout.getVisibility() == View.VISIBLE) {
                        flowPlayLayout.setVisibility(View.GONE);
                        videoCoverLayout.setVisibility(View.GONE);
                        videoPlayLayout.setVisibility(View.VISIBLE);
                        if (videoView.isInPlaybackState()) {
                            videoView.start();
                        } else {
                            loadChatThenPlay(currentVideo.vid, true);
                        }
                    }
                }
            }
        });
    }
}
