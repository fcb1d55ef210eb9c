/*
 * Hosts one Polyv video player as static shared state: a start call inflates the player layout
 * into static view fields, wires every player, gesture, ad, caption and network listener, and
 * applies saved preferences for mobile-data playback, lock and speed. setVideo then loads a video
 * by id, and each retry, route change or network-driven restart calls it again with the stored id,
 * bitrate and audio flag. A background task reads the video's source file size and hands it to a
 * Handler, which writes the mobile-data notice. Because every member is static, only one player
 * can be live at a time, and release must run before the next start so the old views and activity
 * are dropped.
 */
package education.comzechengeducation.circle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.easefun.polyv.livecommon.module.utils.SavePhoto;
import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.bean.PolyvDownloadInfo;
import com.easefun.polyvsdk.marquee.PLVMarqueeView;
import com.easefun.polyvsdk.player.PolyvPlayerAudioCoverView;
import com.easefun.polyvsdk.player.PolyvPlayerAuxiliaryView;
import com.easefun.polyvsdk.player.PolyvPlayerLightView;
import com.easefun.polyvsdk.player.PolyvPlayerMediaController;
import com.easefun.polyvsdk.player.PolyvPlayerPlayErrorView;
import com.easefun.polyvsdk.player.PolyvPlayerPlayRouteView;
import com.easefun.polyvsdk.player.PolyvPlayerPreviewView;
import com.easefun.polyvsdk.player.PolyvPlayerProgressView;
import com.easefun.polyvsdk.player.PolyvPlayerVolumeView;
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
import com.easefun.polyvsdk.view.PolyvNetworkPoorIndicateLayout;
import com.easefun.polyvsdk.view.PolyvTouchSpeedLayout;
import com.easefun.polyvsdk.vo.PolyvADMatterVO;
import com.easefun.polyvsdk.vo.PolyvVideoVO;
import com.easefun.polyvsdk.vo.listener.IPLVVideoTokenRequestListener;
import com.wildma.idcardcamera.utils.PermissionUtils;

import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.event.EventToSmallScreen;
import education.comzechengeducation.event.IndexRangeEvent;
import education.comzechengeducation.event.StepEvent;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.FileUtils;
import education.comzechengeducation.util.TipPermissionsUtil;
import education.comzechengeducation.view.StrokeTextView;
import education.comzechengeducation.widget.CustomRelativeLayout;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * All state is static, so the start methods, setVideo and release act on one shared player, and
 * any caller reaches it without holding an instance.
 */
public class PolyvVideoFun {

    /**
     * Set by both start methods and cleared by release. Listeners use it for toasts, brightness
     * and launching the ad link, so they expect a start call to have run.
     */
    public static Activity hostActivity;

	/**
	 * The last audio-mode flag passed to setVideo, reused when the video is reloaded after an
	 * error, a flow-play confirm or a switch back to wifi.
	 */
	private static boolean audioOnly;
	/**
	 * The last video id passed to setVideo. fileSizeTask and the token request read it, so it must
	 * be set before a reload or a token fetch.
	 */
	private static String vid;
	public static int bitRate;
	/**
	 * Mirrors the caption toggle from the media controller; the subtitle listener reads it to show
	 * or hide each caption line.
	 */
	private static boolean captionsVisible = true;
    /**
     * When true, horizontal swipes in portrait post an IndexRangeEvent instead of passing the
     * touch to the parent view.
     */
    public static boolean swipeEventEnabled;

	public static int deviceType;
    public static View rootView;
    /**
     * Choice of what setVideo sends as the player's priority mode: 0 sends "video", 1 sends
     * "audio", and any other value leaves the mode unchanged. Both start methods reset it to 0.
     */
    private static int priorityMode;

    public static int screenHeight;
    public static int screenWidth;
    /**
     * Passed unchanged into each IndexRangeEvent posted by a portrait swipe, so callers set it
     * before the user swipes.
     */
    public static int swipeIndex;

    public static RelativeLayout containerLayout;
    private static RelativeLayout viewLayout;
    public static PolyvVideoView videoView;
    private static TextView tipTextView;
    private static Runnable hideTipTask;
	public static PolyvPlayerMediaController mPolyvPlayerMediaController;
    private static PLVMarqueeView marqueeView;
    private static StrokeTextView subtitleView;
    private static PolyvNetworkPoorIndicateLayout networkPoorLayout;
    private static PolyvAuxiliaryVideoView auxiliaryVideoView;
    private static PolyvPlayerAuxiliaryView auxiliaryView;
    private static TextView adCountDownView;
    private static PolyvPlayerPreviewView previewView;
    private static PolyvPlayerLightView lightView;
    private static PolyvPlayerVolumeView volumeView;
    private static PolyvPlayerProgressView progressView;
    private static PolyvTouchSpeedLayout touchSpeedLayout;
    private static PolyvPlayerAudioCoverView audioCoverView;
    private static PolyvPlayerAudioCoverView sourceAudioCoverView;
    private static PolyvLoadingLayout loadingLayout;
    public static PolyvPlayerPlayErrorView playErrorView;
    private static PolyvPlayerPlayRouteView playRouteView;
	private static PolyvNetworkDetection networkDetection;
    private static RelativeLayout flowPlayLayout;
     private static View.OnClickListener flowPlayClickListener;
    private static RelativeLayout coverLayout;
    private static RelativeLayout playLayout;
    private static TextView videoSizeView;
    private static TextView flowPlayButton;
    private static TextView cancelFlowPlayButton;

    /* The default playback seek , use for gesture operation */
    private static int pendingSeekPosition;
    /**
     * Playback speed captured when a long press starts, restored when the press ends.
     */
    private static float savedSpeed;


	/**
	 * Builds the player at a 16:9 size derived from the width; for a width of 1080 the height is
	 * 1080 * 9 / 16 = 607, after integer division drops the .5.
	 */
	public static void startWithWidth(FragmentActivity activity, int width){
        swipeEventEnabled = false;
        deviceType = DeviceUtil.getScreenShortSide();
        hostActivity = activity;
        PolyvScreenUtils.setWightAndHeight(hostActivity, width, width * 9 / 16);


        // Views must be found before any listener is bound, because the binding methods
        // dereference the view fields at once.
        initViews();
		bindPlayerListeners();
		bindErrorViewListeners();
		bindRouteListener();
        // getPlayMode(4) always returns portrait here, so only the small-screen branch below runs.
        PlayMode playMode = PlayMode.getPlayMode(PlayMode.portrait.getCode());
        bitRate =  PolyvBitRate.ziDong.getNum();
        audioOnly = false;
        priorityMode = 0;
		switch (playMode) {
			case landScape:
				mPolyvPlayerMediaController.changeToFullScreen();
				break;
			case portrait:
                mPolyvPlayerMediaController.changeToSmallScreen();
				break;
		}
		// Creates networkDetection, which the allowMobile call below needs, so this must come
		// before the preference reads.
		initNetworkDetection(priorityMode);
		// vid still holds the id from an earlier setVideo, so the data-usage text is filled in
		// again for that video; on a first start it is empty and no task runs.
		if (!TextUtils.isEmpty(vid)){
			new Thread(fileSizeTask).start();
		}

		// The saved mobile-data permission, controller lock and playback speed default to false,
		// false and 1.0 when no preference has been stored.
		networkDetection.allowMobile(AnyPref.getPrefs(AnyPrefConfig.sample).getBoolean(AnyPrefConfig.mVideoWifiPlay, false));
		mPolyvPlayerMediaController.setLock(AnyPref.getPrefs(AnyPrefConfig.sample).getBoolean(AnyPrefConfig.isQuestionLock, false));
		mPolyvPlayerMediaController.setSpeed(AnyPref.getPrefs(AnyPrefConfig.sample).getFloat(AnyPrefConfig.questionSpeed, 1.0f), true);
	}


	/**
	 * Same setup as startWithWidth, but with an explicit size stored in screenWidth and
	 * screenHeight; isSwipeHind true disables the portrait swipe events.
	 */
	public static void startWithSize(FragmentActivity activity, int width,int height, boolean isSwipeHind){
		swipeEventEnabled = !isSwipeHind;
		deviceType = DeviceUtil.getScreenShortSide();
        screenWidth = width;
        screenHeight = height;
        hostActivity = activity;
        PolyvScreenUtils.setWightAndHeight(hostActivity, width, height);



        initViews();
        bindPlayerListeners();
        bindErrorViewListeners();
        bindRouteListener();
        PlayMode playMode = PlayMode.getPlayMode(PlayMode.portrait.getCode());
        bitRate =  PolyvBitRate.ziDong.getNum();
        audioOnly = false;
        priorityMode = 0;
		switch (playMode) {
			case landScape:
				mPolyvPlayerMediaController.changeToFullScreen();
				break;
			case portrait:
				mPolyvPlayerMediaController.changeToSmallScreen();
				break;
		}
        initNetworkDetection(priorityMode);
        if (!TextUtils.isEmpty(vid)){
			new Thread(fileSizeTask).start();
		}

		networkDetection.allowMobile(AnyPref.getPrefs(AnyPrefConfig.sample).getBoolean(AnyPrefConfig.mVideoWifiPlay, false));
		mPolyvPlayerMediaController.setLock(AnyPref.getPrefs(AnyPrefConfig.sample).getBoolean(AnyPrefConfig.isQuestionLock, false));
		mPolyvPlayerMediaController.setSpeed(AnyPref.getPrefs(AnyPrefConfig.sample).getFloat(AnyPrefConfig.questionSpeed, 1.0f), true);
	}



	/**
	 * 初始化视图
	 */
    @SuppressLint("ResourceAsColor")
	private static void initViews() {
        // The inflated root is not attached here; the caller adds rootView to its own layout.
        rootView = View.inflate(hostActivity, R.layout.fragment_question_video, null);
        rootView.setBackgroundColor(hostActivity.getResources().getColor(R.color.color5B91FF));
        tipTextView 					= rootView.findViewById(R.id.tv_tip);
        coverLayout                     = rootView.findViewById(R.id.rl_video_cover);
        playLayout                      = rootView.findViewById(R.id.rl_video_play);
		// The view is cast to CustomRelativeLayout before it is stored in the RelativeLayout
		// field.
		viewLayout 						= (CustomRelativeLayout) rootView.findViewById(R.id.view_layout);
		videoView 						= rootView.findViewById(R.id.polyv_video_view);
		marqueeView 					= rootView.findViewById(R.id.polyv_marquee_view);
		mPolyvPlayerMediaController 	= rootView.findViewById(R.id.polyv_player_media_controller);
		networkPoorLayout 				= rootView.findViewById(R.id.polyv_network_poor_indicate_layout);
		subtitleView 					= rootView.findViewById(R.id.srt);
		auxiliaryVideoView 				= rootView.findViewById(R.id.polyv_auxiliary_video_view);
		auxiliaryView 					= rootView.findViewById(R.id.polyv_player_auxiliary_view);
		adCountDownView 				= rootView.findViewById(R.id.count_down);
		previewView 					= rootView.findViewById(R.id.polyv_player_first_start_view);
		lightView 						= rootView.findViewById(R.id.polyv_player_light_view);
		volumeView 						= rootView.findViewById(R.id.polyv_player_volume_view);
		progressView 					= rootView.findViewById(R.id.polyv_player_progress_view);
		touchSpeedLayout 				= rootView.findViewById(R.id.polyv_player_touch_speed_layout);
		loadingLayout 					= rootView.findViewById(R.id.loading_layout);
		audioCoverView 					= rootView.findViewById(R.id.polyv_cover_view);
		sourceAudioCoverView 			= rootView.findViewById(R.id.polyv_source_audio_cover);
		playErrorView 					= rootView.findViewById(R.id.polyv_player_play_error_view);
		playRouteView 					= rootView.findViewById(R.id.polyv_player_play_route_view);
        flowPlayLayout                  = rootView.findViewById(R.id.flow_play_layout);
        videoSizeView                   = rootView.findViewById(R.id.tv_video_size);
        flowPlayButton                  = rootView.findViewById(R.id.flow_play_button);
        cancelFlowPlayButton            = rootView.findViewById(R.id.cancel_flow_play_button);


        // Hides the mView element of the layout, whatever it is, on every inflate.
        rootView.findViewById(R.id.mView).setVisibility(View.GONE);

        //设置顶部内边距
        mPolyvPlayerMediaController.setControllerTop(View.GONE);

        //初始化mPolyvPlayerMediaController的配置，
        mPolyvPlayerMediaController.initConfig(viewLayout);

        //设置封面view，用于音频模式时的封面
		mPolyvPlayerMediaController.setAudioCoverView(audioCoverView);
        mPolyvPlayerMediaController.setPlayType();
        mPolyvPlayerMediaController.isImmersiveBar();
        // Links the helper views to the player so that ads, buffering and the play button track
        // its state; loadingLayout gets both the video view and the controller's play button.
        auxiliaryView.setPolyvVideoView(videoView);
		videoView.setMediaController(mPolyvPlayerMediaController);
		videoView.setAuxiliaryVideoView(auxiliaryVideoView);
		videoView.setPlayerBufferingIndicator(loadingLayout);
		loadingLayout.bindVideoView(videoView);
		loadingLayout.setPlayBotton(mPolyvPlayerMediaController.getPlayBotton());
	}


    /**
	 * 注册和播放错误相关的事件
	 */
	private static void bindErrorViewListeners() {
		// Retry replays the last stored id, bitrate and audio mode and starts at once rather than
		// showing the preview again.
		playErrorView.setRetryPlayListener(new PolyvPlayerPlayErrorView.IRetryPlayListener() {
			@Override
			public void onRetry() {
				setVideo(vid, bitRate, true, audioOnly);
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
	 * 注册线路相关的事件
	 */
	private static void bindRouteListener() {
		// The error view is hidden before the route switch so it does not stay over the video that
		// is reloading.
		playRouteView.setChangeRouteListener(new PolyvPlayerPlayRouteView.IChangeRouteListener() {
			@Override
			public void onChange(int route) {
				playErrorView.hide();
				videoView.changeRoute(route);
			}
		});
	}



	/**
	 * 注册播放器的监听器
	 */
	private static void bindPlayerListeners() {

		// Turns on the SDK features this player uses (ads, teasers, questions, subtitles, preload,
		// marquee, auto-continue, gestures) before any video is set.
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
		// Passing false as the first argument to each timeout setter leaves the 60 s load and 30 s
		// buffer settings applied in whatever way the SDK handles that flag.
		videoView.setLoadTimeoutSecond(false, 60);  //加载超时
		videoView.setBufferTimeoutSecond(false, 30); //缓冲超时
		videoView.disableScreenCAP(hostActivity, false);



        // Controller button callbacks; the ones with empty bodies are accepted and ignored.
        mPolyvPlayerMediaController.OnmediaControlClicklistener(new PolyvPlayerMediaController.OnmediaControlClicklistener() {

                    @Override
                    public void onCaptions(boolean isOpen) {
                        captionsVisible = isOpen;
                        subtitleView.setVisibility(isOpen ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onBackClick(boolean isLandScape) {

                    }

                    @Override
                    public void onFinishClick() {
                        ActivityManagerUtil.getInstance().finishTopActivity();

                    }

                    @Override
                    public void onSmallScreenClick() {
                        // The host reacts to the small-screen request through EventBus rather than
                        // a direct call.
                        EventBus.getDefault().post(new EventToSmallScreen());
                    }

                    @Override
                    public void onSaveBitmip(Bitmap bitmap) {
                        //有存储权限时保存截图，否则显示权限说明
                        if (PermissionUtils.checkPermissionFirst(PolyvVideoFun.videoView.getContext(), 1000, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"})) {
                            Bitmap bitmap2 = PolyvVideoFun.videoView.screenshot();
                            SavePhoto.saveBitmap(videoView.getContext(), bitmap2, "截图已保存到系统相册");
                        } else {
                            TipPermissionsUtil.showPermissionTip(PolyvVideoFun.videoView.getContext(), "存储权限使用说明", "用于分享、拍照、图片保存等场景");
                        }

                    }

                    @Override
                    public void onDownLoadClick(ImageView mDownLoadImg) {

                    }

                    @Override
                    public void onTipClick(String tip) {
                        // The current speed is saved on every tip, including empty ones, so a
                        // later start restores it through setSpeed.
                        if (PolyvVideoFun.videoView!=null){
                            AnyPref.getPrefs(AnyPrefConfig.sample).putFloat(AnyPrefConfig.questionSpeed, PolyvVideoFun.videoView.getSpeed()).apply();
                        }
                        if (TextUtils.isEmpty(tip)) {
                            tipTextView.setVisibility(View.GONE);
                        } else {
                            tipTextView.setVisibility(View.VISIBLE);
                            // The text between the first two spaces of the tip is shown in bold;
                            // see makeBoldSegment.
                            tipTextView.setText(makeBoldSegment(tip));
                            // Each tip cancels the earlier tip's timer and posts its own 5000 ms
                            // timer, so every tip stays for the full 5 s.
                            tipTextView.removeCallbacks(hideTipTask);
                            tipTextView.postDelayed(hideTipTask = new Runnable() {
                                @Override
                                public void run() {
                                    // The delayed task can fire after release has cleared
                                    // tipTextView, so it returns early in that case.
                                    if (tipTextView == null) {
                                        return;
                                    }
                                    tipTextView.setText("");
                                    tipTextView.setVisibility(View.GONE);
                                }
                            }, 5000);
                        }
                    }

                    @Override
                    public void onSplitClick(boolean mIsSplitScreen) {

                    }

                    @Override
                    public void onCreateNote(String msg, Bitmap bitmap, String c, String u, String n) {

                    }

                    @Override
                    public void continueDown(PolyvDownloadInfo mDownloadInfo) {

                    }

                    @Override
                    public void onShareClick(int type) {

                    }

                    @Override
                    public void onShareSmallRoutineClick(Bitmap bitmap) {

                    }
                }

        );


        // The lock state is stored each time it changes, and the start methods read it back
        // through setLock.
        mPolyvPlayerMediaController.onLockClicklistener(new PolyvPlayerMediaController.onLockClicklistener() {
            @Override
            public void onLockClick(boolean lock) {
                AnyPref.getPrefs(AnyPrefConfig.sample).putBoolean(AnyPrefConfig.isQuestionLock, lock).apply();
            }
        });

		/*视频准备好的事件 */
		((PolyvVideoViewListenerEvent) videoView).setOnPreparedListener(new IPolyvOnPreparedListener2() {
			@Override
			public void onPrepared() {
				// 当音源为音频时显示封面
				if (videoView.getVideo() != null && videoView.getVideo().isMp3Source()){
					// An audio-only source gets the static cover over the player; any other source
					// hides it.
					sourceAudioCoverView.onlyShowCover(videoView);
				}else{
					sourceAudioCoverView.hide();
				}
				loadingLayout.setVisibility(View.GONE);
				if (networkPoorLayout != null){
					networkPoorLayout.reset();
				}
				mPolyvPlayerMediaController.preparedView();
				// The gesture progress bar uses the prepared duration as its maximum, so swipe
				// previews only scale correctly after this point.
				progressView.setViewMaxValue(videoView.getDuration());
				if (marqueeView != null) {
					marqueeView.start();
				}
			}
		});

		/*视频播放过程中相关的事件 除去播放错误事件 其余信息可以从此方法获取*/
		((PolyvVideoViewListenerEvent) videoView).setOnInfoListener(new IPolyvOnInfoListener2() {
			@Override
			public boolean onInfo(int what, int extra) {
				switch (what) {
					// Buffering start and end switch the long-press speed badge and feed the
					// poor-network indicator, which decides when to offer a lower bitrate.
					case 701: // 开始缓冲
						touchSpeedLayout.updateStatus(true);
						networkPoorLayout.notifyBufferingStart();
						break;
					case 702: // 缓冲结束
						touchSpeedLayout.updateStatus(false);
						networkPoorLayout.notifyBufferingEnd();
						break;
				}
				// Returns true for every info code, including the ones not handled in the switch.
				return true;
			}
		});

		/*视频播放、暂停和播放完成事件*/
		videoView.setOnPlayPauseListener(new IPolyvOnPlayPauseListener() {
			@Override
			public void onCompletion() {
				// Completion and pause both stop the cover animation and put the
				// picture-in-picture button back to its play state.
				audioCoverView.stopAnimation();
                //更新画中画的控制按钮
                mPolyvPlayerMediaController.updatePictureInPictureActions(
                        R.drawable.polyv_btn_play_port,
                        "pause", 1,
                        1);
			}

			@Override
			public void onPause() {
				audioCoverView.stopAnimation();
                //更新画中画的控制按钮
                mPolyvPlayerMediaController.updatePictureInPictureActions(
                        R.drawable.polyv_btn_play_port,
                        "pause",
                        1,
                        1);
			}

			@Override
			public void onPlay() {
                // Each playback start posts StepEvent(0) to subscribers before the cover animation
                // restarts.
                EventBus.getDefault().post(new StepEvent(0));
                audioCoverView.startAnimation();
                //更新画中画的控制按钮
                mPolyvPlayerMediaController.updatePictureInPictureActions(
                        R.drawable.polyv_btn_pause_port, "start",
                        2,
                        2);
			}
		});

		/*视频播放令牌请求，在子线程中请求并等待结果返回*/
		videoView.setVideoTokenRequestListener(new IPLVVideoTokenRequestListener() {
			@Override
			public String onRequestToken(PolyvVideoVO videoVO, String requestKey, String requestParam, String requestExtra) {
				// The token is returned through a one-slot array and a latch: the request runs on
				// its own thread, and PlayInfoListener gets both the array and the latch.
				String[] token = {null};
				CountDownLatch latch = new CountDownLatch(1);
				new Thread(() -> ApiRequest.getPlaySafeInfo(vid, requestKey, new PlayInfoListener(this, token, latch)), "t1").start();
				try {
					// await has no timeout, so the player's calling thread blocks until the latch
					// reaches zero. If it is interrupted, token[0] is returned as it stands, which
					// is null unless it was already set.
					latch.await();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				return token[0];
			}
		});

		/*播放模式切换监听，调整封面显示*/
		videoView.setOnChangeModeListener(new IPolyvOnChangeModeListener() {
			@Override
			public void onChangeMode(String changedMode) {
				audioCoverView.changeModeFitCover(videoView, changedMode);
			}
		});

		/*当视频超时播放时的事件监听*/
		videoView.setOnVideoTimeoutListener(new IPolyvOnVideoTimeoutListener() {
			@Override
			public void onBufferTimeout(int what, int extra) {
				Toast.makeText(hostActivity, "视频加载速度缓慢，请切换到低清晰度的视频或调整网络", Toast.LENGTH_LONG).show();
			}
		});

		/*当视频进入某一状态的事件监听*/
		videoView.setOnVideoStatusListener(new IPolyvOnVideoStatusListener() {
			@Override
			public void onStatus(int status) {
				// Any status value below 60 hides the pause cover; higher values leave it as it
				// is.
				if (status < 60){
					coverLayout.setVisibility(View.GONE);
				}
			}
		});

		/*视频播放失败的事件路线加强版，PolyvPlayErrorReason内的常量可以看到视频播放失败的原因。*/
		videoView.setOnVideoPlayErrorListener(new IPolyvOnVideoPlayErrorListener2(){
			@Override
			public boolean onVideoPlayError(@PolyvPlayErrorReason.PlayErrorReason int reason) {
				// Returning true marks the error as handled here; the error view shows the reason
				// and offers retry and route choice.
				playErrorView.show(reason, videoView);
				return true;
			}
		});


		/*播放片头广告的事件监听*/
		videoView.setOnAdvertisementOutListener(new IPolyvOnAdvertisementOutListener2() {
			@Override
			public void onOut(@NonNull PolyvADMatterVO polyvADMatterVO) {
				auxiliaryView.show(polyvADMatterVO);
			}
		});

		/*播放片头广告的倒计时事件监听*/
		videoView.setOnAdvertisementCountDownListener(new IPolyvOnAdvertisementCountDownListener() {
			@Override
			public void onCountDown(int time) {
				adCountDownView.setText("广告也精彩：" + time + "秒");
				adCountDownView.setVisibility(View.VISIBLE);
			}

			@Override
			public void onEnd() {
				adCountDownView.setVisibility(View.GONE);
				auxiliaryView.hide();
			}
		});

		/*片头广告点击监听*/
        videoView.setOnAdvertisementEventListener(new IPolyvOnAdvertisementEventListener2() {
            @Override
            public void onShow(PolyvADMatterVO matter) {

            }

            @Override
            public void onClick(PolyvADMatterVO matter) {
                // Constructing a URL only checks the address format; a malformed address returns
                // without launching anything, and a valid one opens in whatever app handles
                // ACTION_VIEW.
                if (!TextUtils.isEmpty(matter.getAddrUrl())) {
                    try {
                        URL url = new URL(matter.getAddrUrl());
                    } catch (MalformedURLException e) {
                        return;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(matter.getAddrUrl()));
                    hostActivity.startActivity(intent);
                }
            }
        });

		/*播放片尾广告的事件监听*/
		videoView.setOnTeaserOutListener(new IPolyvOnTeaserOutListener() {
			@Override
			public void onOut(@NonNull String imageUrl) {
				auxiliaryView.show(imageUrl);
			}
		});

		/*播放片尾广告的倒计时事件监听*/
		videoView.setOnTeaserCountDownListener(new IPolyvOnTeaserCountDownListener() {
			@Override
			public void onEnd() {
				auxiliaryView.hide();
			}
		});

		/*字幕准备监听*/
		videoView.setOnVideoSRTPreparedListener(new IPolyvOnVideoSRTPreparedListener() {
			@Override
			public void onVideoSRTPrepared() {
				mPolyvPlayerMediaController.preparedSRT(videoView);
			}
		});

		/*字幕事件监听，显示或隐藏字幕*/
		videoView.setOnVideoSRTListener(new IPolyvOnVideoSRTListener() {
			@Override
			public void onVideoSRT(@Nullable List<PolyvSRTItemVO> srtItems) {
				// Each callback clears the text first, so an empty or null list blanks the
				// caption. When several items are bottom-centre, the last one in the list wins.
				if (captionsVisible){
					subtitleView.setText("");
					if (srtItems != null){
						for (PolyvSRTItemVO itemVO: srtItems) {
							if (itemVO.isBottomCenterSubTitle()){
								subtitleView.setText(itemVO.getSubTitle());
							}
						}
					}
					subtitleView.setVisibility(View.VISIBLE);
				}else{
					subtitleView.setVisibility(View.GONE);
				}
			}
		});

		/*设置手势左上滑监听*/
		videoView.setOnGestureLeftUpListener(new IPolyvOnGestureLeftUpListener() {
			@Override
			public void callback(boolean right, boolean landscape) {
				// In portrait, vertical gestures are handed back to the parent (for example a
				// scrolling list); in landscape a locked controller swallows them.
				if (!PolyvScreenUtils.isLandscape(hostActivity)) {
					viewLayout.getParent().requestDisallowInterceptTouchEvent(false);
				} else if (mPolyvPlayerMediaController.isLocked()) {
					return;
				} else {
					// Brightness goes up 5 per callback and is capped at 100; from 98 it becomes
					// 103 and is clamped to 100.
					int currentLight = videoView.getBrightness(hostActivity) + 5;
					currentLight = currentLight > 100 ? 100 : currentLight;
					videoView.setBrightness(hostActivity, currentLight);
					lightView.setViewLightValue(currentLight, landscape);
				}
			}
		});

		/*设置手势左下滑监听*/
		videoView.setOnGestureLeftDownListener(new IPolyvOnGestureLeftDownListener() {
			@Override
			public void callback(boolean right, boolean landscape) {
				if (!PolyvScreenUtils.isLandscape(hostActivity)) {
					viewLayout.getParent().requestDisallowInterceptTouchEvent(false);
				} else if (mPolyvPlayerMediaController.isLocked()) {
					return;
				} else {
					// Brightness goes down 5 per callback and is floored at 0; from 3 it becomes
					// -2 and is clamped to 0.
					int currentLight = videoView.getBrightness(hostActivity) - 5;
					currentLight = currentLight < 0 ? 0 : currentLight;
					videoView.setBrightness(hostActivity, currentLight);
					lightView.setViewLightValue(currentLight, landscape);
				}
			}
		});


		/*设置手势右上滑监听*/
		videoView.setOnGestureRightUpListener(new IPolyvOnGestureRightUpListener() {
			@Override
			public void callback(boolean right, boolean landscape) {
				if (!PolyvScreenUtils.isLandscape(hostActivity)) {
					viewLayout.getParent().requestDisallowInterceptTouchEvent(false);
				} else if (mPolyvPlayerMediaController.isLocked()) {
					return;
				} else {
					// Volume goes up 10 per callback and is capped at 100; from 95 it becomes 105
					// and is clamped to 100.
					int currentVolume = videoView.getVolume() + 10;
					currentVolume = currentVolume > 100 ? 100 : currentVolume;
					videoView.setVolume(currentVolume);
					volumeView.setViewVolumeValue(currentVolume, landscape);
				}
			}
		});

		/*设置手势右下滑监听*/
		videoView.setOnGestureRightDownListener(new IPolyvOnGestureRightDownListener() {
			@Override
			public void callback(boolean right, boolean landscape) {
				if (!PolyvScreenUtils.isLandscape(hostActivity)) {
					viewLayout.getParent().requestDisallowInterceptTouchEvent(false);
				} else if (mPolyvPlayerMediaController.isLocked()) {
					return;
				} else {
					// Volume goes down 10 per callback and is floored at 0.
					int currentVolume = videoView.getVolume() - 10;
					currentVolume = currentVolume < 0 ? 0 : currentVolume;
					videoView.setVolume(currentVolume);
					volumeView.setViewVolumeValue(currentVolume, landscape);
				}
			}
		});

		/*设置手势左滑监听*/
		videoView.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
			@Override
			public void callback(boolean right, int offsetSecond, boolean end) {
				if (!PolyvScreenUtils.isLandscape(hostActivity)) {
                    // A portrait left swipe either asks the host to move by +1 from swipeIndex or
                    // gives the touch to the parent, depending on swipeEventEnabled.
                    if (swipeEventEnabled){
                        EventBus.getDefault().post(new IndexRangeEvent(1, swipeIndex));
                    }else{
                        viewLayout.getParent().requestDisallowInterceptTouchEvent(false);
                    }
				} else if (mPolyvPlayerMediaController.isLocked()) {
					return;
				} else {
					mPolyvPlayerMediaController.hideTickTips();
					// pendingSeekPosition is in milliseconds, and 0 means no swipe is in progress,
					// so the first callback of a gesture seeds it from the current position.
					if (pendingSeekPosition == 0 && videoView != null) {
						pendingSeekPosition = videoView.getCurrentPosition();
					}
					if (end) {
						// 手势结束事件
						pendingSeekPosition = pendingSeekPosition < 0 ? 0 : pendingSeekPosition;
						// canDragSeek applies the controller's drag rules. A seek from a completed
						// video also restarts playback, and pendingSeekPosition returns to 0 for
						// the next gesture.
						if (mPolyvPlayerMediaController.canDragSeek(pendingSeekPosition)) {
							videoView.seekTo(pendingSeekPosition);
							if (videoView.isCompletedState()) {
								videoView.start();
							}
						}
						pendingSeekPosition = 0;
					} else {
						// 滑动过程
						pendingSeekPosition -= offsetSecond * 1000;
						pendingSeekPosition = pendingSeekPosition > 0 ? pendingSeekPosition : -1;
					}
					progressView.setViewProgressValue(pendingSeekPosition, videoView.getDuration(), end, false);
				}
			}
		});

		/*设置手势右滑监听*/
		videoView.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
			@Override
			public void callback(boolean right, int offsetSecond, boolean end) {
				if (!PolyvScreenUtils.isLandscape(hostActivity)) {
                    // A portrait right swipe asks the host to move by -1 from swipeIndex when
                    // swipe events are enabled.
                    if (swipeEventEnabled){
                        EventBus.getDefault().post(new IndexRangeEvent(-1, swipeIndex));
                    }else{
                        viewLayout.getParent().requestDisallowInterceptTouchEvent(false);
                    }
				} else if (mPolyvPlayerMediaController.isLocked()) {
					return;
				} else {
					mPolyvPlayerMediaController.hideTickTips();
					// Unlike the left swipe, there is no null check on videoView before it seeds
					// the position.
					if (pendingSeekPosition == 0) {
						pendingSeekPosition = videoView.getCurrentPosition();
					}
					if (end) {
						// 手势结束事件
						pendingSeekPosition = pendingSeekPosition > videoView.getDuration() ? videoView.getDuration() : pendingSeekPosition;
						if (mPolyvPlayerMediaController.canDragSeek(pendingSeekPosition)) {
							if (!videoView.isCompletedState()) {
								videoView.seekTo(pendingSeekPosition);
							} else if (videoView.isCompletedState() && pendingSeekPosition != videoView.getDuration()) {
								// 在播放完成时 避免点播放 又播放完成的bug
								videoView.seekTo(pendingSeekPosition);
								videoView.start();
							}
						}
						pendingSeekPosition = 0;
					} else {
						// 滑动过程
						pendingSeekPosition += offsetSecond * 1000;
						pendingSeekPosition = pendingSeekPosition > videoView.getDuration() ? videoView.getDuration() : pendingSeekPosition;
					}
					progressView.setViewProgressValue(pendingSeekPosition, videoView.getDuration(), end, true);
				}
			}
		});

		/*设置手势单击监听*/
		videoView.setOnGestureClickListener(new IPolyvOnGestureClickListener() {
			@Override
			public void callback(boolean right, boolean abnormalScreen) {
				// Taps toggle the controller only while the player is in a playback state or ended
				// by an exception, so taps before the video loads do nothing.
				if (videoView.isInPlaybackState() || videoView.isExceptionCompleted()) {
					if (mPolyvPlayerMediaController != null) {
						if (mPolyvPlayerMediaController.isShowing()) {
							mPolyvPlayerMediaController.hide();
						} else {
							mPolyvPlayerMediaController.show();
						}
					}
				}
			}
		});

		/*设置手势双击监听*/
		videoView.setOnGestureDoubleClickListener(new IPolyvOnGestureDoubleClickListener() {
			@Override
			public void callback() {
				if (videoView.isInPlaybackState() || videoView.isExceptionCompleted()) {
					// A double tap plays or pauses unless the controller is locked.
					if (mPolyvPlayerMediaController != null && !mPolyvPlayerMediaController.isLocked()) {
						mPolyvPlayerMediaController.playOrPause();
					}
				}
			}
		});

		/*设置手势长按监听*/
		videoView.setOnGestureLongTouchListener(new IPolyvOnGestureLongTouchListener() {
			@Override
			public void callback(boolean rightTouch, boolean start, boolean abnormalScreen) {
				if (start) {
					// The speed is saved on every press. The 2x boost applies only when the
					// current speed is below 2.0, the video is playing and the controller is
					// unlocked.
					savedSpeed = videoView.getSpeed();
					if (savedSpeed < 2.0f && videoView.isPlaying() && !mPolyvPlayerMediaController.isLocked()) {
						videoView.setSpeed(2.0f);
						touchSpeedLayout.show();
					}
				} else {
					// Release always restores the saved speed, even when no boost was applied. The
					// speed view takes tenths, so 1.5 is passed as 15.
					videoView.setSpeed(savedSpeed);
					mPolyvPlayerMediaController.initSpeedView((int) (savedSpeed * 10));
					touchSpeedLayout.hide();
				}
			}
		});

        flowPlayButton.setOnClickListener(flowPlayClickListener = new View.OnClickListener() {
        @Override
            public void onClick(View v) {
                // Confirming mobile playback allows mobile data for this detector and reloads the
                // stored video from the start.
                networkDetection.allowMobile(true);
                flowPlayLayout.setVisibility(View.GONE);
                coverLayout.setVisibility(View.GONE);
                setVideo(vid, bitRate, true, audioOnly);
            }
        });

        cancelFlowPlayButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Cancel hides the notice and resumes the current video without changing the
                // mobile-data permission.
                flowPlayLayout.setVisibility(View.GONE);
                videoView.start();
            }
        });

		mPolyvPlayerMediaController.setOnDragSeekListener(new PolyvPlayerMediaController.OnDragSeekListener() {
			@Override
			public void onDragSeekSuccess(int lastDuration, int duration) { }

			@Override
			public void onDragSeekBan(int reason) {
				// 拖动进度条失败回调
				if (reason == 2) {
					Toast.makeText(hostActivity, "只能拖拽到已播放过的进度", Toast.LENGTH_SHORT).show();
				} else if (reason == 1){
					Toast.makeText(hostActivity, "已设置禁止拖拽进度", Toast.LENGTH_SHORT).show();
				}
			}
		});

		/*网络状况标识view的事件监听*/
		networkPoorLayout.setOnViewActionListener(new PolyvNetworkPoorIndicateLayout.OnViewActionListener() {
			@Override
			public boolean changeBitrate(int bitrate) {
				// The indicator asks for a bitrate one step below the current one, or gets -1 when
				// the player has been released.
				return videoView.changeBitRate(bitrate);
			}

			@Override
			public int getLowerBitrate() {
				if (videoView == null) {
					return -1;
				}
				return videoView.getBitRate() - 1;
			}
		});
	}



    /**
     * Bolds the text from the first space up to, but not including, the second. For "Speed 1.5x
     * set" the spaces are at 5 and 10, so " 1.5x" is bold. With fewer than two spaces the text is
     * returned unstyled.
     */
    public static SpannableString makeBoldSegment(String tip) {
        SpannableString boldSpanText = new SpannableString(tip);
        int firstSpaceIndex = tip.indexOf(" ");
        int secondSpaceIndex = tip.indexOf(" ", firstSpaceIndex + 1);
        if (firstSpaceIndex != -1 && secondSpaceIndex != -1){
            boldSpanText.setSpan(new StyleSpan(Typeface.BOLD), firstSpaceIndex, secondSpaceIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return boldSpanText;
    }

    /**
     * Stores the id, bitrate and audio mode first so that retry and network handlers can replay
     * them, even when the call returns early because no player exists.
     */
    public static void setVideo(@NonNull String videoId, int bitrate, boolean startNow, boolean audioMode) {
        vid = videoId;
        bitRate = bitrate;
        audioOnly = audioMode;
        // Each view is null-checked and the block also catches NullPointerException, so clearing
        // the old overlays never stops the load.
        try {
            if (playErrorView != null){
                playErrorView.hide();
            }
            if (marqueeView != null){
                marqueeView.stop();
            }
            if (subtitleView != null){
                subtitleView.setVisibility(View.GONE);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        if (videoView == null){
            return;
        }
        // Starts a new size lookup for the new id on every load; its result reaches videoSizeView
        // through fileSizeHandler.
        new Thread(fileSizeTask).start();
        // The previous video is released and every overlay reset before the new id is set, so no
        // ad, preview, progress or audio cover from the old video stays on screen.
        videoView.release();
        mPolyvPlayerMediaController.hide();
        mPolyvPlayerMediaController.resetView();
        if (auxiliaryVideoView != null) {
            auxiliaryVideoView.hide();
        }
        auxiliaryView.hide();
        adCountDownView.setVisibility(View.GONE);
        previewView.hide();
        progressView.resetMaxValue();
        sourceAudioCoverView.hide();
        if (priorityMode == 0) {
            videoView.setPriorityMode("video");
        }else if (1 == priorityMode){
            videoView.setPriorityMode("audio");
        }
        // startNow loads at once. Otherwise the preview is shown, and its start click loads with a
        // student id from preferences, which falls back to "1111" when none is stored.
        if (startNow){
            videoView.setVid(vid, bitRate, audioOnly);
        } else {
            previewView.setCallback(new PolyvPlayerPreviewView.Callback() {
                @Override
                public void onClickStart() {
                    //默认作点击开始处理。
                    videoView.setVidWithStudentId(vid, bitRate, audioOnly,
                            AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mUserId,"1111"));
                }
            });
            previewView.show(vid);
        }

        // In video priority mode the audio cover is hidden; otherwise it is left for the
        // controller to manage.
        if ("video".equals(videoView.getPriorityMode())){
            audioCoverView.hide();
        }
    }

    /**
     * Runs off the main thread: it parses the video JSON for vid and sends the source size to
     * fileSizeHandler, or 0 when parsing throws or yields no video.
     */
    static Runnable fileSizeTask = new Runnable() {
        public void run() {
            PolyvVideoVO video = null;

            try {
                video = PolyvSDKUtil.loadVideoJSON2Video(vid);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // 需要子线程处理的代码
            Message msg = new Message();
            // The size travels under the key "value", which fileSizeHandler reads back with the
            // same default of 0.
            Bundle b = new Bundle();// 存放数据
            b.putLong("value", video ==null ? 0 : video.getSourceFileSize());
            msg.setData(b);
            fileSizeHandler.sendMessage(msg); // 向Handler发送消息
        }
    };

    /**
     * Created with the no-argument Handler constructor, so it runs on the looper of the thread
     * that initializes this class; it turns the byte count into the mobile-data notice.
     */
    static Handler fileSizeHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            Bundle b = msg.getData();
            long fileSize = b.getLong("value",0);
            // The size task can finish after release has cleared the view, so the result is then
            // dropped.
            if (videoSizeView == null) {
                return;
            }
            videoSizeView.setText("正在使用非wifi网络，播放预计消耗" + FileUtils.formatFileSize(fileSize) + "流量");
        }
    };

    /**
	 * 初始化网络监听
	 */
	private static void initNetworkDetection(int priorityMode) {
		// The parameter shadows the priorityMode field. A new detector replaces any earlier one,
		// and the controller gets it along with the flow-play views.
		networkDetection = new PolyvNetworkDetection(hostActivity);
		mPolyvPlayerMediaController.setPolyvNetworkDetetion(networkDetection, flowPlayLayout, flowPlayButton, cancelFlowPlayButton, priorityMode);
		networkDetection.setOnNetworkChangedListener(new PolyvNetworkDetection.IOnNetworkChangedListener() {
			@Override
			public void onChanged(int networkType) {
				// Local files need no network, so network changes are ignored during local
				// playback.
				if (videoView.isLocalPlay()){
					return;
				}
                //当前为非wifi网络时，判断是否继续播放
				if (networkDetection.isMobileType()){

					// On mobile data without permission, playback is paused and the flow notice
					// and cover are shown, with the cancel button hidden so the user must confirm.
					if (!networkDetection.isAllowMobile() && videoView.isPlaying()){
						videoView.pause(true);
						flowPlayLayout.setVisibility(View.VISIBLE);
                        coverLayout.setVisibility(View.VISIBLE);
                        playLayout.setVisibility(View.GONE);
                        cancelFlowPlayButton.setVisibility(View.GONE);
					}

                    //当前为在wifi网络时，判断是否继续播放
				}else if (networkDetection.isWifiType()){
					// Back on wifi, the flow notice is cleared only if it was showing. A loaded
					// video resumes; otherwise the stored video is loaded and started.
					if (flowPlayLayout.getVisibility() == View.VISIBLE){
					    //隐藏流量提示
                        flowPlayLayout.setVisibility(View.GONE);
                        //隐藏暂停封面
                        coverLayout.setVisibility(View.GONE);
                        //显示播放控件
                        playLayout.setVisibility(View.VISIBLE);
						if (videoView.isInPlaybackState()){
						    //重新播放
							videoView.start();
						} else {
                            //第一次播放加载视频
                            setVideo(vid, bitRate, true, audioOnly);
                        }
					}
				}
			}
		});
	}

	/**
	 * 播放模式
	 */
	public enum PlayMode {
        /**
         * Each mode carries a numeric code that getPlayMode maps back to a constant.
         */
        landScape(3),
        portrait(4);

		private final int code;

        PlayMode(int code) {
            this.code = code;
        }

        public int getCode() {
			return code;
		}

		/**
		 * Returns null for any code other than 3 or 4.
		 */
		public static PlayMode getPlayMode(int mode) {
			switch (mode) {
                case 4:
                    return portrait;
                case 3:
                    return landScape;
            }
			return null;
		}
	}


    /**
     * 释放全部资源
     */
    public static void release() {
        Log.d("当前播放器关闭","1");
        if (videoView != null) {
            // The player is destroyed and the overlays, controller and detectors are shut down
            // before their fields are cleared, since each call needs the live reference.
            videoView.destroy();
        }

        auxiliaryView.hide();
        previewView.hide();
        audioCoverView.hide();

        mPolyvPlayerMediaController.disable();
        networkDetection.destroy();
        networkPoorLayout.destroy();
        playErrorView.hide();

        if (rootView != null) {
            rootView = null;
        }
        // Clearing the activity and view references lets them be collected, and the next start
        // method inflates a fresh set.
        hostActivity = null;
        networkDetection = null;
        containerLayout = null; viewLayout = null; videoView = null; tipTextView = null;
        mPolyvPlayerMediaController = null; marqueeView = null; subtitleView = null;
        networkPoorLayout = null; auxiliaryVideoView = null; auxiliaryView = null; adCountDownView = null;
        previewView = null; lightView = null; volumeView = null; progressView = null; touchSpeedLayout = null;
        audioCoverView = null; sourceAudioCoverView = null; loadingLayout = null; playErrorView = null;
        playRouteView = null; flowPlayLayout = null; coverLayout = null; playLayout = null;
        videoSizeView = null; flowPlayButton = null; cancelFlowPlayButton = null;
    }

    /**
     * Per-instance helper: when the layout is exactly the 16:9 height, it is switched to
     * MATCH_PARENT. The cast requires the layout's parent to be a LinearLayout.
     */
    @SuppressLint("NewApi")
    private void adjustLayoutHeight() {
        if (viewLayout.getHeight() == PolyvScreenUtils.getHeight16_9()) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewLayout.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            viewLayout.setLayoutParams(layoutParams);
        }
    }

    private boolean isInitialized = false;
    private boolean isPaused = false;
    // 判断布局尺寸发生变化时
    ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            adjustLayoutHeight();
        }
    };


}
