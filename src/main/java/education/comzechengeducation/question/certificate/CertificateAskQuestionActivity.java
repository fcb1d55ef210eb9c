/*
 * Runs a timed certificate test, or a read-only review of a finished one, with one question per
 * pager page and one video player for the question's explanation video. Questions live in the
 * static questionList. It is filled from the server by questionHouseId, or copied from
 * CertificateTestResultActivity.askRecords when the title is "查看答题"; the pager adapter and the
 * fragments it builds read that list. The bottom button takes each question through submit and
 * next, ending in a batch upload of answerList. The countdown timer triggers the same upload when
 * time runs out, and both success paths open the result screen. The player tree is inflated into
 * static fields and wired in initPlayer, then restarted through playVideo whenever an
 * EventQuestionPlayVideo arrives over EventBus.
 */
package education.comzechengeducation.question.certificate;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.easefun.polyv.livecommon.module.utils.SavePhoto;
import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.bean.PolyvDownloadInfo;
import com.easefun.polyvsdk.database.PolyvDownloadSQLiteHelper;
import com.easefun.polyvsdk.ijk.IjkVideoView;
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
import com.easefun.polyvsdk.srt.PolyvSRTItemVO;
import com.easefun.polyvsdk.util.PolyvNetworkDetection;
import com.easefun.polyvsdk.util.PolyvScreenUtils;
import com.easefun.polyvsdk.util.PolyvTimeUtils;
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

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.question.AnswerBean;
import education.comzechengeducation.bean.question.AskQuestionBean;
import education.comzechengeducation.bean.question.AskRecords;
import education.comzechengeducation.bean.question.QuestionAnswerListBean;
import education.comzechengeducation.bean.question.QuestionCardList;
import education.comzechengeducation.event.EventCertificateSubmit;
import education.comzechengeducation.event.EventPattern;
import education.comzechengeducation.event.EventQuestionPlayVideo;
import education.comzechengeducation.event.ProgressEvent;
import education.comzechengeducation.login.LoginActivity;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.BottomBar;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.FileUtils;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.util.StringUtil;
import education.comzechengeducation.util.TipPermissionsUtil;
import education.comzechengeducation.view.StrokeTextView;
import education.comzechengeducation.widget.CustomRelativeLayout;
import education.comzechengeducation.widget.FastClickUtils;
import education.comzechengeducation.widget.NoScrollViewPager;
import education.comzechengeducation.widget.dialog.BottomQuestionCardDialog;
import education.comzechengeducation.widget.dialog.CentreDialog;

import java.math.BigDecimal;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class CertificateAskQuestionActivity extends BaseActivity {

  /**
   * Short side of the screen, read once in onCreate. onConfigurationChanged uses it as the video
   * height in landscape, where the short side is the screen's height.
   */
  public static int screenWidth;
  /**
   * Static list of the questions on screen. The adapter counts pages and builds fragments from it,
   * and each entry's user answer drives the button alpha, the answer card and recordAnswer.
   * Because it is static it outlives the activity, so onCreate empties it first, and loadQuestions
   * replaces the reference rather than filling it.
   */
  public static ArrayList<AskRecords> questionList = new ArrayList<>();
  @BindView(R.id.mConstraintLayout)
  ConstraintLayout mConstraintLayout;
  @BindView(R.id.tv_submit)
  TextView mTvSubmit;
  @BindView(R.id.mView)
  View mView;
  @BindView(R.id.tv_title)
  TextView mTvTitle;
  @BindView(R.id.tv_title_right)
  TextView mTvTitleRight;
  @BindView(R.id.mProgressBar)
  ProgressBar mProgressBar;
  @BindView(R.id.mViewPager)
  NoScrollViewPager mViewPager;
  @BindView(R.id.tv_all_mun)
  TextView mTvAllMun;
  @BindView(R.id.tv_question_pro)
  TextView mTvQuestionPro;
  @BindView(R.id.tv_present_mun)
  TextView mTvPresentMun;
  @BindView(R.id.ll_top_fun)
  LinearLayout mLlTopFun;
  private QuestionPagerAdapter pagerAdapter;
  /**
   * Answers gathered by recordAnswer, one entry per press of "提交", and sent together by
   * batchAddCertificateAnswers on manual submit or at time-up.
   */
  private ArrayList<QuestionAnswerListBean> answerList = new ArrayList<>();

  /**
   * Milliseconds spent so far: the limit minus the time left, updated on every tick and set to the
   * full limit in onFinish. The result screen receives it divided by 1000.
   */
  private long usedTime;
  private CountDownTimer countDownTimer;
  private CentreDialog exitDialog;
  private boolean isLandscape = false;
  private RelativeLayout viewLayout = null;
  private PolyvVideoView videoView = null;
  private PLVMarqueeView marqueeView = null;
  private StrokeTextView srtView = null;
  private boolean showSubtitle = true;
  private PolyvNetworkPoorIndicateLayout networkPoorIndicateLayout = null;
  private PolyvAuxiliaryVideoView auxiliaryVideoView = null;
  private PolyvPlayerAuxiliaryView auxiliaryView = null;
  private TextView advertCountDown = null;
  private PolyvPlayerPreviewView firstStartView = null;
  private PolyvPlayerLightView lightView = null;
  private PolyvPlayerVolumeView volumeView = null;
  private PolyvPlayerProgressView progressView = null;
  private PolyvTouchSpeedLayout touchSpeedLayout = null;
  private PolyvPlayerAudioCoverView audioCoverView = null;
  private PolyvPlayerAudioCoverView sourceAudioCoverView = null;
  private PolyvLoadingLayout loadingLayout = null;
  private PolyvPlayerPlayErrorView playErrorView = null;
  private PolyvPlayerPlayRouteView playRouteView = null;
  /**
   * Vid of the explanation video. initPlayer sets it from the current question, and every
   * playVideo call overwrites it, even with an empty vid. The retry, flow-play and network
   * handlers replay it.
   */
  private String currentVid;
  /**
   * Target position in ms built up during a horizontal swipe. 0 means no swipe is under way, so
   * the swipe-left handler stores a target at or below the start as -1 and clamps it back to 0 on
   * release.
   */
  private int fastForwardPos = 0;
  /**
   * Holds whatever videoView.onActivityStop returned in onStop.
   */
  private boolean isPlay = false;
  /**
   * While false, onResume hides the video cover layout every time the activity resumes.
   */
  private boolean keepVideoCover = false;
  private int bitrate;
  private boolean isLocalVideo;
  /**
   * Playback kind that playVideo checks: 0 prefers the video stream and 1 the audio stream.
   * initPlayer sets it to 0 and passes it to the network detection setup.
   */
  private int playType;
  private TextView tvTip;
  private Runnable hideTipTask;
  private PolyvNetworkDetection networkDetection;
  private RelativeLayout flowPlayLayout;
  private TextView flowPlayButton;
  private TextView cancelFlowPlayButton;
  private View.OnClickListener flowPlayClickListener;
  /**
   * Set true by the auxiliary player's play and pause callbacks and false on its completion.
   * onResume resumes the main view and drops a pause advert only while it is true.
   */
  private boolean isTeaserPlaying = false;
  /**
   * Copied from each EventQuestionPlayVideo. When false, horizontal swipes give the touch back to
   * the parent instead of seeking, and turning to landscape switches on autoPlayNext. initPlayer
   * also hides the marquee only while it is true.
   */
  private boolean seekEnabled = false;
  private RelativeLayout videoCoverLayout;
  private RelativeLayout videoPlayLayout;
  /**
   * Static so the controller can be reached without an activity instance. Gesture, lock and speed
   * logic here all read it, and onDestroy disables it.
   */
  public static PolyvPlayerMediaController mediaController = null;
  /**
   * Speed in effect when a long press began, kept so the release can restore it.
   */
  private float speedBeforeLongTouch;
  /**
   * Page that was current when the last drag began. It stays -1 until the first drag.
   */
  int dragStartItem = -1;


  private RelativeLayout firstGuidanceLayout;
  private TextView tvVideoSize;
  private TextView tvIKnow;


  /**
   * Runs on a background thread started by initPlayer. It loads the video JSON for currentVid and
   * reports the source file size; when the JSON fails to parse, video stays null and 0 is sent.
   */
  Runnable videoSizeRunnable = new Runnable() {
    @Override
    public void run() {
      PolyvVideoVO video = null;
      try {
        video = PolyvSDKUtil.loadVideoJSON2Video(
            currentVid);
      } catch (JSONException e) {
        e.printStackTrace();
      }
      // The size reaches the UI through videoSizeHandler, because Android views must be updated on
      // the main thread and this code runs on a worker.
      Message msg = new Message();
      Bundle b = new Bundle();
      long size1 = video == null ? 0 : video.getSourceFileSize();
      b.putLong("value", size1);
      msg.setData(b);
      videoSizeHandler.sendMessage(msg);
    }
  };

  /**
   * Built while the activity is constructed on the main thread, so handleMessage runs there. It
   * reads the "value" long and shows it as the mobile data this video is expected to use.
   */
  Handler videoSizeHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      Bundle bundle = msg.getData();
      long size = bundle.getLong("value");
      tvVideoSize.setText("正在使用非wifi网络，播放预计消耗"
          + FileUtils.formatFileSize(size)
          + "流量");
    }
  };

  /**
   * Calls adjustVideoHeight after each layout pass of whatever view tree it is added to.
   */
  ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
    @Override
    public void onGlobalLayout() {
      adjustVideoHeight();
    }
  };

  /**
   * Starts a question's explanation video. It hides any error screen, takes the event's seek
   * permission, and plays the vid at once with the last bitrate, marked as a non-mp3 source.
   * seekEnabled must be set before playVideo, because the swipe handlers read it while the video
   * plays.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void EventQuestionPlayVideo(EventQuestionPlayVideo event) {
    if (playErrorView != null) {
      playErrorView.hide();
    }
    seekEnabled = event.seekEnabled;
    playVideo(event.vid, bitrate, true, false);
  }

  /**
   * Handles back in three cases, checked in order. Full screen only returns to portrait and keeps
   * the activity. Review mode closes at once. A running test opens a confirmation dialog, and only
   * its confirm button closes the screen, dropping the answers held here.
   */
  @Override
  public void onBackPressed() {
    if (isLandscape) { // 若视频正在全屏，即先退出全屏
      PolyvScreenUtils.setPortrait(this);
      PolyvScreenUtils.setDecorVisible(this);
      return;
    } else if (mTvTitle.getText().toString().equals("查看答题")) {
      ActivityManagerUtil.getInstance().finishCurrentActivity();
    } else {
      exitDialog.show();
      exitDialog.setData("继续测试", "确认退出",
          "退出将取消本次测试并清除所\n有答题记录",
          "");
      exitDialog.setColor(R.color.color333333, R.color.color333333, 0, 0);
      exitDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
        @Override
        public void onConfirmClick() {
          ActivityManagerUtil.getInstance().finishCurrentActivity();
        }

        @Override
        public void onCancelClick() {
        }
      });
    }
  }

  /**
   * Static flag read by the completion listener: when true, the end of a video advances the pager
   * one page. onDestroy resets it because it outlives the activity.
   */
  public static boolean autoPlayNext = false;

  /**
   * Rotation is handled here without recreating the activity, so it re-derives the landscape state
   * and lays the screen out again on every change.
   */
  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);

    isLandscape = PolyvScreenUtils.isLandscape(this);
    // Example: with seekEnabled false, turning to landscape gives true. Portrait always gives
    // false, so a video ending in portrait never moves the pager.
    autoPlayNext = !seekEnabled && isLandscape;

    if (PolyvScreenUtils.isLandscape(this)) {
      boolean firstGuidance = AnyPref.getPrefs(AnyPrefConfig.sample).getBoolean(AnyPrefConfig.firstGuidance, false);
      // The guide shows at most once. It appears only while autoPlayNext is on and the
      // firstGuidance preference is still false, and showing it writes the flag at once, so later
      // rotations skip it even if the user never tapped it.
      if (!autoPlayNext || firstGuidance) {//第一次引导
        firstGuidanceLayout.setVisibility(View.GONE);
      } else {
        firstGuidanceLayout.setVisibility(View.VISIBLE);
      }
      if (firstGuidanceLayout.getVisibility() == View.VISIBLE) {
        AnyPref.getPrefs(AnyPrefConfig.sample).putBoolean(AnyPrefConfig.firstGuidance, true)
            .apply();//第一次引导设置标识
      }
    } else {
      firstGuidanceLayout.setVisibility(View.GONE);
    }

    // Landscape hides the top bar, the submit button and the divider. In review mode the button
    // and divider stay hidden in both orientations.
    mLlTopFun.setVisibility(isLandscape ? View.GONE : View.VISIBLE);
    mTvSubmit.setVisibility(
        (mTvTitle.getText().equals("查看答题") || isLandscape) ? View.GONE : View.VISIBLE);
    mView.setVisibility((mTvTitle.getText().equals("查看答题") || isLandscape) ? View.GONE : View.VISIBLE);
    // Portrait height is the 16:9 height produced by generateHeight16_9 in initPlayer plus 24 dp.
    // Landscape uses screenWidth, the short side, which becomes the screen's height when rotated.
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
    layoutParams.height =
        isLandscape ? screenWidth : PolyvScreenUtils.getHeight16_9() + DeviceUtil.dpToPxRoundedApp(24);
    videoView.setLayoutParams(layoutParams);
  }


  /**
   * Builds the screen in a fixed order: reset the static list, fill it for review or request it,
   * create the adapter, set up and maybe start the timer, attach the page listener, then build the
   * player.
   */
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_certificate_ask_question);
    ButterKnife.bind(this);
    // The static list may still hold the previous session's questions, so it is emptied before
    // either mode fills it.
    questionList.clear();
    EventBus.getDefault().post(new EventPattern());
    exitDialog = new CentreDialog(this);
    mConstraintLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);
    setPageCode(2);
    mTvTitle.setText(getIntent().getStringExtra("title"));
    // 全屏时的视频高度
    screenWidth = DeviceUtil.getScreenShortSide();

    mTvPresentMun.setText("第1题");
    mProgressBar.setProgress(0);
    // Review mode copies the finished records and counts the questions with a non-empty user
    // answer, to fill the progress readouts.
    if (mTvTitle.getText().equals("查看答题")) {
      questionList.addAll(CertificateTestResultActivity.askRecords);
      int m = 0;
      for (int i = 0; i < questionList.size(); i++) {
        if (!StringUtil.isNullOrEmpty(questionList.get(i).getUserAnswer())) {
          m++;
        }
      }

      // The bar works in thousandths. With 3 of 8 answered, 3*1000/8 gives 375, and the label
      // computes 300/8 = 37.5, rounded half up to 38%. An empty list shows 0 and skips the
      // division.
      mProgressBar.setProgress(questionList.isEmpty() ? 0 : m * 1000 / questionList.size());   //设置进度条
      mTvQuestionPro.setText(
          "当前进度" + (questionList.isEmpty() ? "0" : new BigDecimal((float) (m * 100) / questionList.size()).setScale(0,
              BigDecimal.ROUND_HALF_UP))
              + "%，共");   //设置进度条
      mTvTitleRight.setText("题卡");
      mTvSubmit.setVisibility(View.GONE);
      mView.setVisibility(View.GONE);
      mTvAllMun.setText(questionList.size() + "题");
      mTvTitleRight.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    } else {
      mTvQuestionPro.setText("当前进度0%，共");
      loadQuestions();
    }
    // The adapter's getCount reads the static list on every call. A server list that arrives later
    // therefore shows up once notifyDataSetChanged runs.
    pagerAdapter = new QuestionPagerAdapter(getSupportFragmentManager());
    mViewPager.setAdapter(pagerAdapter);
    mViewPager.setScroll(false, !mTvTitle.getText().equals("查看答题"));
    if (!mTvTitle.getText().equals("查看答题")) {
      // Shows the full time limit before the first tick. The minute extra defaults to 0.
      mTvTitleRight.setText(
          PolyvTimeUtils.setTimeStyle(getIntent().getIntExtra("minute", 0) * 60 * 1000));
    }
    // Counts minute*60*1000 ms in 1 s ticks, so 30 minutes gives 1,800,000 ms. It is built in
    // review mode too but started only in a running test.
    countDownTimer = new CountDownTimer(getIntent().getIntExtra("minute", 0) * 60 * 1000, 1000) {
      @Override
      @SuppressLint("SimpleDateFormat")
      public void onTick(long millisUntilFinished) {
        mTvTitleRight.setText(PolyvTimeUtils.setTimeStyle(millisUntilFinished));
        // Example: after one minute of a 30-minute limit, 1,800,000 - 1,740,000 gives 60,000 ms
        // used.
        usedTime = (getIntent().getIntExtra("minute", 0) * 60 * 1000) - millisUntilFinished;//执行所用时间
      }

      @Override
      public void onFinish() {
        // Time is up. usedTime becomes the whole limit, an open exit dialog is dismissed, and a
        // dialog that cannot be cancelled is posted, whose only button submits.
        mTvTitleRight.setText("00:00");
        usedTime = (getIntent().getIntExtra("minute", 0) * 60 * 1000);//执行所用时间
        cancel();
        exitDialog.dismiss();
        // The new Handler is bound to the looper of the thread running onFinish, and the dialog is
        // built in a later message on that queue, after onFinish has returned.
        new Handler().post(new Runnable() {
          @Override
          public void run() {
            CentreDialog p = new CentreDialog(CertificateAskQuestionActivity.this);
            p.setCancelable(false);
            p.setCanceledOnTouchOutside(false);
            p.show();
            p.setData("", "查看得分", "测试时间结束", "");
            p.setColor(R.color.color333333, R.color.color5B91FF, 8, 0);
            p.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
              @Override
              public void onConfirmClick() {
                // If the page still reads "提交" while an answer is chosen, that answer was never
                // recorded, so it is added before the upload.
                if (mTvSubmit.getText().toString().equals("提交")
                    && !StringUtil.isNullOrEmpty(questionList.get(mViewPager.getCurrentItem()).getUserAnswer())) {
                  recordAnswer();
                }
                // Uploads answerList for this questionHouseId. On success the result screen gets
                // the score, seconds used, a summary such as "共8题，答对6题，通过测试", the certificate
                // status, the ids and the time limit.
                ApiRequest.batchAddCertificateAnswers(answerList,
                    getIntent().getIntExtra("questionHouseId", 0),
                    new ApiRequestListener<AnswerBean>() {
                      @Override
                      public void onSuccess(@NonNull AnswerBean response) {
                        super.onSuccess(response);
                        CertificateTestResultActivity.start(CertificateAskQuestionActivity.this,
                            response.getScore(), (int) usedTime / 1000,
                            "共" + questionList.size() + "题，答对" + response.getRightQuestionCount() + "题，"
                                + ((response.isStatus() ? "通过测试" : "测试未通过")),
                            response.isReceiveCertificateStatus(),
                            response.getQuestionHouseId(),
                            getIntent().getIntExtra("minute", 0), response.getCourseId());
                      }
                    });
              }

              @Override
              public void onCancelClick() {
              }
            });
          }
        });
      }
    };
    if (!mTvTitle.getText().equals("查看答题")) {
      countDownTimer.start();
    }
    mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Broadcasts scroll progress with mode 3. The landscape flag is true only when a vid is
        // set, so a page scrolled with no video reports portrait. It also sends the current vid
        // and that page's user answer.
        EventBus.getDefault().post(new EventPattern(position, 3,
            TextUtils.isEmpty(currentVid) ? false : isLandscape, currentVid, questionList.get(position).getUserAnswer()));
      }

      @Override
      public void onPageSelected(int position) {
        // Mode 2 announces the selected page. The counter is 1-based, so position 0 reads "第1题".
        EventBus.getDefault().post(new EventPattern(position, 2));
        mTvPresentMun.setText("第" + (position + 1) + "题");
      }

      @Override
      public void onPageScrollStateChanged(int state) {
        // Remembers the page where a drag started. Once the pager reports a state while on a
        // different page, the current video is released so it does not keep playing behind the new
        // question.
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
          dragStartItem = mViewPager.getCurrentItem();
        }
        if (dragStartItem != mViewPager.getCurrentItem() && videoView != null) {
          videoView.release();
        }
      }
    });
    // Builds and wires the player last, since it reads the current page's vid. In a running test
    // the list is still empty here, so currentVid stays unset until an event supplies one.
    initPlayer();
  }


  /**
   * Tears down state that outlives this instance. autoPlayNext is reset, and videoRootView is
   * nulled, which is the test onResume uses to decide whether to rebuild the player. The timer is
   * cancelled so onFinish cannot fire after the screen is gone.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    autoPlayNext = false;
    countDownTimer.cancel();
    if (videoView != null) {
      videoView.destroy();
    }
    if (auxiliaryView != null) {
      auxiliaryView.hide();
    }
    if (firstStartView != null) {
      firstStartView.hide();
    }
    if (audioCoverView != null) {
      audioCoverView.hide();
    }
    if (mediaController != null) {
      mediaController.disable();
    }
    if (networkPoorIndicateLayout != null) {
      networkPoorIndicateLayout.destroy();
    }
    if (networkDetection != null) {
      networkDetection.destroy();
    }
    if (videoContainer != null) {
      videoContainer.removeAllViews();
    }
    if (videoRootView != null) {
      videoRootView = null;
    }
  }

  /**
   * Sets the button to full alpha only when the current page has a user answer and either the
   * correct answer has at most one character or the user answer has at least three. Example: for a
   * two-letter answer, a user answer of length 2 stays dimmed at 0.4.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventCertificateSubmit(EventCertificateSubmit event) {
    mTvSubmit.setAlpha(!StringUtil.isNullOrEmpty(
        questionList.get(mViewPager.getCurrentItem()).getUserAnswer()) && (questionList.get(mViewPager.getCurrentItem()).getAnswer().length() <= 1 || questionList.get(mViewPager.getCurrentItem()).getUserAnswer().length() >= 3)
        ? 1.0f : 0.4f);
  }

  /**
   * Pops every back-stack entry, the first one included, whenever the activity pauses.
   */
  @Override
  protected void onPause() {
    super.onPause();
    if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
      getSupportFragmentManager().popBackStack(null,
          FragmentManager.POP_BACK_STACK_INCLUSIVE); //弹出所有的
    }
  }

  /**
   * 生命周期管理
   */
  @Override
  public void onResume() {
    super.onResume();
    if (BottomBar.isNavigationBarShow(this)) {
      BottomBar.hideBottomBar(this);
    }
    if (videoRootView == null) {
      initPlayer();
    }
    if (!keepVideoCover) {
      videoCoverLayout.setVisibility(View.GONE);
    }
    if (isTeaserPlaying) {
      videoView.onActivityResume();
      videoCoverLayout.setVisibility(View.GONE);
      if (auxiliaryView.isPauseAdvert()) {
        auxiliaryView.hide();
      }
      videoCoverLayout.setVisibility(View.GONE);
    }
  }

  @Override
  protected void onStop() {
    super.onStop();
    // The stop call reports whether the video was playing, and the controller's button is switched
    // to its stopped look.
    isPlay = videoView.onActivityStop();
    if (mediaController != null) {
      mediaController.setPalyButtonStop();
    }
  }


  /**
   * Handles the back arrow, the title-right view and the bottom button. The button uses its own
   * text and alpha as state.
   */
  @OnClick({R.id.iv_title_left, R.id.tv_title_right, R.id.tv_submit})
  public void onclick(View view) {
    switch (view.getId()) {
      case R.id.iv_title_left:
        onBackPressed();
        break;
      case R.id.tv_title_right:
        // The answer card opens only when the title-right view reads "题卡", which is review mode.
        // During a test the same view shows the countdown and taps do nothing.
        if (mTvTitleRight.getText().toString().equals("题卡")) {
          ArrayList<QuestionCardList> questionCardList = new ArrayList<>();
          BottomQuestionCardDialog p = new BottomQuestionCardDialog(this);
          for (int i = 0; i < questionList.size(); i++) {
            int b;
            // Each card entry gets b: 0 when the user or correct answer is empty, 1 when right, -1
            // when wrong.
            if (StringUtil.isNullOrEmpty(questionList.get(i).getUserAnswer()) || StringUtil.isNullOrEmpty(
                questionList.get(i).getAnswer())) {
              b = 0;
            } else {
              // A single-character answer counts as right when the user answer contains that
              // character anywhere.
              if (questionList.get(i).getAnswer().length() == 1) {
                b = questionList.get(i).getUserAnswer().contains(questionList.get(i).getAnswer()) ? 1 : -1;
              } else {
                // For multi-character answers, the user answer must be exactly one character
                // longer, and every character before its last must appear in the correct answer.
                // Example: a correct answer of length 2 and a user answer of length 3 whose first
                // two characters are both in it gives 1. Any other length, or any character
                // outside the answer, gives -1.
                if (questionList.get(i).getAnswer().length()
                    == (questionList.get(i).getUserAnswer().length() - 1)) {
                  b = 1;
                  for (int n = 0; n < questionList.get(i).getUserAnswer().length() - 1; n++) {
                    if (!questionList.get(i).getAnswer()
                        .contains(questionList.get(i).getUserAnswer().substring(n, n + 1))) {
                      b = -1;
                    }
                  }
                } else {
                  b = -1;
                }
              }
            }
            // The second value of every entry is the current page index, the same for each one.
            questionCardList.add(new QuestionCardList(b, mViewPager.getCurrentItem()));
          }
          p.setData(mViewPager.getCurrentItem(), questionCardList,
              mTvTitle.getText().toString());
          p.show();
          p.setOnQuestionCardClickListener(
              new BottomQuestionCardDialog.setOnQuestionCardClickListener() {
                @Override
                public void onQuestionCardItemClick(int position) {
                  mViewPager.setCurrentItem(position);
                }
              });
        }
        break;
      case R.id.tv_submit:
        // Acts only at full alpha and moves through three labels. "提交" records the answer and
        // becomes "下一题", or "提交试卷" on the last question. "下一题" turns the page, resets the label
        // and dims the button. "提交试卷" uploads.
        if (mTvSubmit.getText().toString().equals("提交") && mTvSubmit.getAlpha() == 1) {
          mTvSubmit
              .setText(mViewPager.getCurrentItem() + 1 == questionList.size() ? "提交试卷" : "下一题");
          recordAnswer();
          // ProgressEvent carries the index of the question just answered.
          EventBus.getDefault().post(new ProgressEvent(mViewPager.getCurrentItem()));
        } else if (mTvSubmit.getText().toString().equals("下一题") && mTvSubmit.getAlpha() == 1) {
          mTvSubmit.setText("提交");
          mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
          // Dimmed to 0.4 so presses are ignored until onEventCertificateSubmit sees an answer on
          // the new page and restores 1.0.
          mTvSubmit.setAlpha((float) 0.4);
        } else if (mTvSubmit.getText().toString().equals("提交试卷") && mTvSubmit.getAlpha() == 1) {
          // Goes on to upload only when isFastClick returns true; otherwise the press is dropped.
          if (!FastClickUtils.isFastClick()) {
            return;
          }
          showLoading("正在提交...");
          // Stopping the timer first keeps onFinish from starting a second upload while this one
          // runs.
          countDownTimer.cancel();
          ApiRequest.batchAddCertificateAnswers(answerList,
              getIntent().getIntExtra("questionHouseId", 0),
              new ApiRequestListener<AnswerBean>() {
                @Override
                public void onError() {
                  super.onError();
                }

                @Override
                public void onSuccess(@NonNull AnswerBean response) {
                  super.onSuccess(response);
                  // Opens the same result screen as the time-up path, with the seconds taken from
                  // usedTime / 1000.
                  CertificateTestResultActivity.start(CertificateAskQuestionActivity.this,
                      response.getScore(), (int) usedTime / 1000,
                      "共" + questionList.size() + "题，答对" + response.getRightQuestionCount() + "题，"
                          + ((response.isStatus() ? "通过测试" : "测试未通过")),
                      response.isReceiveCertificateStatus(),
                      response.getQuestionHouseId(),
                      getIntent().getIntExtra("minute", 0), response.getCourseId());
                }
              });
        }
        break;
      default:
        break;
    }
  }


  /**
   * The player's token request listener; PlaySafeCallback keeps the instance that asked.
   */
  abstract static class PlayInfoFetcher implements IPLVVideoTokenRequestListener {
  }

  /**
   * Root of the inflated player layout, kept in a static field. It is non-null from initViews
   * until onDestroy, and onResume treats null as a player that needs building.
   */
  public static View videoRootView;
  public static RelativeLayout videoContainer;

  private void initViews() {
    // Inflates the player layout with no parent and finds every player part inside it. The calls
    // after this link the controller, video view, auxiliary view and loading layout so that they
    // drive one video view.
    videoRootView = View.inflate(this, R.layout.fragment_question_video, null);
    firstGuidanceLayout = videoRootView.findViewById(R.id.mFirstGuidance);
    tvIKnow = videoRootView.findViewById(R.id.tv_i_know);
    tvTip = videoRootView.findViewById(R.id.tv_tip);
    videoCoverLayout = videoRootView.findViewById(R.id.rl_video_cover);
    videoPlayLayout = videoRootView.findViewById(R.id.rl_video_play);
    viewLayout = (CustomRelativeLayout) videoRootView.findViewById(R.id.view_layout);
    videoView = videoRootView.findViewById(R.id.polyv_video_view);
    marqueeView = videoRootView.findViewById(R.id.polyv_marquee_view);
    mediaController = videoRootView.findViewById(R.id.polyv_player_media_controller);
    networkPoorIndicateLayout = videoRootView.findViewById(R.id.polyv_network_poor_indicate_layout);
    srtView = videoRootView.findViewById(R.id.srt);
    auxiliaryVideoView = videoRootView.findViewById(R.id.polyv_auxiliary_video_view);
    auxiliaryView = videoRootView.findViewById(R.id.polyv_player_auxiliary_view);
    advertCountDown = videoRootView.findViewById(R.id.count_down);
    firstStartView = videoRootView.findViewById(R.id.polyv_player_first_start_view);
    lightView = videoRootView.findViewById(R.id.polyv_player_light_view);
    volumeView = videoRootView.findViewById(R.id.polyv_player_volume_view);
    progressView = videoRootView.findViewById(R.id.polyv_player_progress_view);
    touchSpeedLayout = videoRootView.findViewById(R.id.polyv_player_touch_speed_layout);
    loadingLayout = videoRootView.findViewById(R.id.loading_layout);
    audioCoverView = videoRootView.findViewById(R.id.polyv_cover_view);
    sourceAudioCoverView = videoRootView.findViewById(R.id.polyv_source_audio_cover);
    playErrorView = videoRootView.findViewById(R.id.polyv_player_play_error_view);
    playRouteView = videoRootView.findViewById(R.id.polyv_player_play_route_view);
    flowPlayLayout = videoRootView.findViewById(R.id.flow_play_layout);
    tvVideoSize = videoRootView.findViewById(R.id.tv_video_size);
    flowPlayButton = videoRootView.findViewById(R.id.flow_play_button);
    cancelFlowPlayButton = videoRootView.findViewById(R.id.cancel_flow_play_button);

    // 设置播放器控制条
    mediaController.setControllerTop(View.GONE);
    mediaController.initConfig(viewLayout);
    // 设置音频界面
    mediaController.setAudioCoverView(audioCoverView);
    // 设置播放类型，音频或视频
    mediaController.setPlayType();
    // 设置辅助播放器，用于视频广告
    auxiliaryView.setPolyvVideoView(videoView);
    // 设置视频播放器的控制栏
    videoView.setMediaController(mediaController);
    // 设置视频播放器辅助播放器，用于视频广告
    videoView.setAuxiliaryVideoView(auxiliaryVideoView);
    // 设置视频播放器缓冲界面
    videoView.setPlayerBufferingIndicator(loadingLayout);
    loadingLayout.bindVideoView(videoView);
    // 为加载界面绑定播放按钮
    loadingLayout.setPlayBotton(mediaController.getPlayBotton());
    // 播放器的水印
    String watermarkText = (TextUtils.isEmpty(AnyPref.getPrefs(AnyPrefConfig.sampleclean)
        .getString(AnyPrefConfig.mReallyName, "")) ?
        AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mUsername, "")
        : AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(
            AnyPrefConfig.mReallyName, ""))
        + "_"
        + AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mUserId,
        "");
    PLVMarqueeModel marqueeModel = new PLVMarqueeModel();
    marqueeModel
        .setUserName(watermarkText) // 设置用户昵称
        .setFontAlpha(150) // 设置字体透明度 255为不透明
        .setFontSize(18) // 设置字体大小
        .setFontColor(getResources().getColor(R.color.white)) // 设置字体颜色
        .setFilter(false) // 是否设置边框
        .setFilterAlpha(255) // 设置边框透明度 当setFilter为true时生效
        .setFilterColor(getResources().getColor(R.color.color666666)) // 设置边框颜色 当setFilter为true时生效
        .setFilterBlurX(1) // 字体阴影的水平模糊的程度
        .setFilterBlurY(1) // 字体阴影的垂直模糊的程度
        .setFilterStrength(2) // 字体阴影的模糊强度 当setFilter为true时生效
        .setSetting(1) // 选择跑马灯运行的方式
        .setInterval(1) // 设置消息之间的间隔时间 秒
        .setTweenTime(1) // 设置过渡时间 即字体消失需要的时间 秒
        .setLifeTime(2) // 设置屏幕上的存在时间 秒
        .setSpeed(200) // 滚动速度 当setSetting为1时生效
        .setAlwaysShowWhenRun(false) // 当跑马灯在播放时，是否一直显示
        .setHiddenWhenPause(true); // 当播放器暂停时，是否隐藏跑马灯
    // The marquee starts in onPrepared and stops at the start of each playVideo.
    marqueeView.setPLVMarqueeModel(marqueeModel);
  }


  /**
   * Requests this questionHouseId's questions. Success swaps them into the pager and the total
   * count; failure closes the screen.
   */
  private void loadQuestions() {
    EventBus.getDefault().post(new EventPattern());
    ApiRequest
        .getEndCourseExamQuestions(getIntent().getIntExtra("questionHouseId", 0),
            new ResponseCallback<AskQuestionBean>() {
              @Override
              public void onResponse(AskQuestionBean response) {
                // The static list is replaced, not filled. The adapter reads questionList on every
                // call, so notifyDataSetChanged sees the new list. On error the screen is closed.
                questionList = response.getEndCourseExamQuestionList();
                pagerAdapter.notifyDataSetChanged();
                mTvAllMun.setText(questionList.size() + "题");
              }

              @Override
              public void onErrorResponse(VolleyError error) {
                ActivityManagerUtil.getInstance().finishCurrentActivity();
              }
            });
  }


  /**
   * Pager adapter over the static questionList. It builds a new fragment for each position when
   * the pager asks for one.
   */
  class QuestionPagerAdapter extends FragmentStatePagerAdapter {


    private CertificateAskQuestionFragment currentFragment;
    public Fragment primaryFragment;

    QuestionPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public int getCount() {
      return questionList.size();
    }

    @Override
    public Fragment getItem(int position) {
      // currentFragment ends up holding the fragment built last, which may be a neighbour page.
      // primaryFragment tracks the page the pager treats as current.
      currentFragment = CertificateAskQuestionFragment
          .newInstance(questionList.get(position),
              position);
      return currentFragment;
    }

    @Override
    @Nullable
    public Parcelable saveState() {
      // Clears the saved fragment states so restored pages are built again from questionList
      // instead of from old state.
      Bundle bundle = (Bundle) super.saveState();
      if (bundle != null) {
        bundle.putParcelableArray("states", null); // Never maintain any states from the base class,
        // just null it out
      }
      return bundle;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position,
        @NonNull Object object) {
      primaryFragment = (Fragment) object;
      super.setPrimaryItem(container, position, object);
    }

    @Override
    public int getItemPosition(Object object) {
      // POSITION_NONE makes each notifyDataSetChanged drop and rebuild every page, so pages made
      // before loadQuestions swaps the list show the new entries.
      return POSITION_NONE;
    }
  }


  /**
   * 设置播放失败的监听事件
   */
  private void setPlayErrorListeners() {
    // 设置重试播放的监听器
    playErrorView.setRetryPlayListener(
        new PolyvPlayerPlayErrorView.IRetryPlayListener() {
          @Override
          public void onRetry() {
            // Retry replays the stored vid with the stored bitrate and local flag, starting at
            // once.
            playVideo(currentVid, bitrate, true, isLocalVideo);
          }
        });
    // 设置显示线路列表的监听器
    playErrorView.setShowRouteViewListener(
        new PolyvPlayerPlayErrorView.IShowRouteViewListener() {
          @Override
          public void onShow() {
            playRouteView.show(videoView);
          }
        });
  }

  /**
   * 设置切线路的监听器
   */
  private void setRouteListener() {
    playRouteView.setChangeRouteListener(
        new PolyvPlayerPlayRouteView.IChangeRouteListener() {
          @Override
          public void onChange(int route) {
            // Hides the error screen first, then restarts the same video on the chosen route.
            playErrorView.hide();
            videoView.changeRoute(route);
          }
        });
  }

  /**
   * 设置播放器的监听事件
   */

  private void setVideoListeners() {
    // 设置允许打开广告
    videoView.setOpenAd(true);
    // 设置允许打开暖场
    videoView.setOpenTeaser(true);
    // 设置OpenTeaser对非VID和频道播放有效
    videoView.setOpenTeaserWhenLocalPlay(true);
    // 设置允许打开答题暂停
    videoView.setOpenQuestion(true);
    // 设置允许打开字幕显示
    videoView.setOpenSRT(true);
    // 设置允许打开预加载，同时设置预加载最大缓存视频个数为2
    videoView.setOpenPreload(true, 2);
    // 设置允许打开跑马灯
    videoView.setOpenMarquee(true);
    // 设置支持视频暂停后自动继续播放
    videoView.setAutoContinue(true);
    // 设置是否需要手势操作页面
    videoView.setNeedGestureDetector(true);
    // 设置seek操作类型
    videoView.setSeekType(1);
    // 设置加载超时时间
    videoView.setLoadTimeoutSecond(false, 60);
    // 设置缓冲时间
    videoView.setBufferTimeoutSecond(false, 30);
    // 设置是否禁止外部进行截图、录制操作
    videoView.disableScreenCAP(this, false);

    // 控制栏的点击事件
    mediaController.OnmediaControlClicklistener(
        new PolyvPlayerMediaController.OnmediaControlClicklistener() {

          @Override
          public void onTipClick(String tip) {
            // 存入播放速度
            if (videoView != null) {
              // Every tip also saves the player's speed, so the speed that initPlayer restores
              // follows the last change made through the controller.
              AnyPref.getPrefs(AnyPrefConfig.sample)
                  .putFloat(AnyPrefConfig.questionSpeed, videoView.getSpeed()).apply();
            }
            //设置弹出框
            if (TextUtils.isEmpty(tip)) {
              tvTip.setVisibility(View.GONE);
            } else {
              tvTip.setVisibility(View.VISIBLE);
              tvTip.setText(highlightTipKeyword(tip));
              // The tip clears itself after 5000 ms; a new tip cancels the earlier tip's timer.
              tvTip.removeCallbacks(hideTipTask);
              // The task is kept in hideTipTask so the next tip can remove it before posting its
              // own.
              tvTip.postDelayed(hideTipTask = new Runnable() {
                @Override
                public void run() {
                  if (tvTip == null) {
                    return;
                  }
                  tvTip.setText("");
                  tvTip.setVisibility(View.GONE);
                }
              }, 5000);
            }
          }

          @Override
          public void onCaptions(boolean isShow) {
            // showSubtitle is read by the subtitle listener, which hides the view on every update
            // while it is false.
            showSubtitle = isShow;
            srtView.setVisibility(isShow ? View.VISIBLE : View.GONE);
          }

          @Override
          public void onSplitClick(boolean isMp3) {

          }

          @Override
          public void onDownLoadClick(ImageView imageView) {
          }

          @Override
          public void onShareClick(int currentPosition) {
          }

          @Override
          public void onShareSmallRoutineClick(Bitmap bitmap) {

          }

          @Override
          public void onSaveBitmip(Bitmap bitmap) {
            // Checks both storage permissions with request code 1000. When granted, a screenshot
            // goes to the gallery; otherwise an explanation of the permission is shown.
            if (PermissionUtils
                .checkPermissionFirst(CertificateAskQuestionActivity.this, 1000, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE})) {
              Bitmap bitmap1 = videoView.screenshot();
              SavePhoto.saveBitmap(videoView.getContext(),
                  bitmap1, "截图已保存到系统相册");
            } else {
              TipPermissionsUtil
                  .showPermissionTip(CertificateAskQuestionActivity.this,
                      "存储权限使用说明",
                      "用于分享、拍照、图片保存等场景");
            }

          }

          @Override
          public void onCreateNote(String note, Bitmap bitmap, String videoId, String videoPoolId,
              String ccVid) {

          }

          @Override
          public void onBackClick(boolean isOriginal) {

          }

          @Override
          public void onFinishClick() {
            // Closing from the controller finishes the screen directly, without the exit
            // confirmation that back shows.
            ActivityManagerUtil.getInstance().finishCurrentActivity();
          }

          @Override
          public void onSmallScreenClick() {

          }

          @Override
          public void continueDown(PolyvDownloadInfo info) {

          }
        });

    mediaController.onLockClicklistener(new PolyvPlayerMediaController.onLockClicklistener() {
      @Override
      public void onLockClick(boolean isLock) {
        // The lock state is saved here and restored through setLock in initPlayer.
        AnyPref.getPrefs(AnyPrefConfig.sample).putBoolean(AnyPrefConfig.isQuestionLock, isLock).apply();
      }
    });

    // 设置播放准备监听器
    ((PolyvVideoViewListenerEvent) videoView).setOnPreparedListener(new IPolyvOnPreparedListener2() {

      @Override
      public void onPrepared() {
        // Once prepared, an mp3 source gets the audio cover, and the loading view and network hint
        // are reset. The controller and progress view then take the new duration before the
        // marquee starts.
        if (videoView.getVideo() != null && videoView.getVideo().isMp3Source()) {
          // 播放器请求到为音频源时，需要显示音频播放界面
          sourceAudioCoverView.onlyShowCover(videoView);
        } else {
          // 否则隐藏音频播放界面
          sourceAudioCoverView.hide();
        }
        // 隐藏加载界面
        loadingLayout.setVisibility(View.GONE);
        // 当网络辅助层存在的情况下
        if (networkPoorIndicateLayout != null) {
          // 重置网络辅助层的状态
          networkPoorIndicateLayout.reset();
        }
        // 准备完成后，需要更新播放器控制界面
        mediaController.preparedView();
        // 设置视频时长到进度视图
        progressView.setViewMaxValue(videoView.getDuration());

        if (marqueeView != null) {
          marqueeView.start();
        }
      }
    });

    // 设置状态信息监听器，用于显示卡顿和网速
    ((PolyvVideoViewListenerEvent) videoView).setOnInfoListener(new IPolyvOnInfoListener2() {
      @Override
      public boolean onInfo(int what, int extra) {
        // 701 and 702 are the platform's buffering-start and buffering-end info codes. Other codes
        // are ignored, and returning true reports every code as handled.
        switch (what) {
          case 701:
            // 当开始缓冲时，显示顶部缓冲进度条
            touchSpeedLayout.updateStatus(true);
            networkPoorIndicateLayout.notifyBufferingStart();
            break;
          case 702:
            // 当缓存完成后，隐藏顶部缓冲进度条
            touchSpeedLayout.updateStatus(false);
            networkPoorIndicateLayout.notifyBufferingEnd();
            break;
        }
        return true;
      }
    });

    // 设置播放/暂停视频播放按钮的监听器
    videoView.setOnPlayPauseListener(new IPolyvOnPlayPauseListener() {
      @Override
      public void onCompletion() {
        audioCoverView.stopAnimation();
        mediaController.updatePictureInPictureActions(R.drawable.polyv_btn_play_port, "pause", 1, 1);
        // When a video ends in landscape with autoPlayNext on, the pager moves one page forward.
        if (PolyvScreenUtils.isLandscape(CertificateAskQuestionActivity.this)
            && autoPlayNext) {
          mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
        }

      }

      @Override
      public void onPlay() {
        audioCoverView.startAnimation();
        mediaController.updatePictureInPictureActions(R.drawable.polyv_btn_pause_port,
            "start", 2, 2);
      }

      @Override
      public void onPause() {
        audioCoverView.stopAnimation();
        mediaController.updatePictureInPictureActions(R.drawable.polyv_btn_play_port, "pause", 1, 1);
      }
    });

    // 添加获取动态API接口需要参数的监听器
    videoView.setVideoTokenRequestListener(new PlayInfoFetcher() {
      @Override
      public String onRequestToken(PolyvVideoVO video, String vid, String videoPoolId,
          String bitrate) {
        // Blocks the calling thread until the latch is opened. The request runs on thread "t1",
        // and PlaySafeCallback receives this fetcher, the one-slot array and the latch. The method
        // returns whatever sits in signToken[0] at that point, null if nothing was stored; an
        // interrupt ends the wait early.
        final String[] signToken = new String[]{null};
        final CountDownLatch latch = new CountDownLatch(1);
        new Thread(
            () -> ApiRequest.getPlaySafeInfo(currentVid, vid,
                new PlaySafeCallback(this, signToken, latch)), "t1")
            .start();
        try {
          latch.await();
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
        return signToken[0];
      }
    });

    // 切换视频和音频模式的监听器
    videoView.setOnChangeModeListener(new IPolyvOnChangeModeListener() {
      @Override
      public void onChangeMode(String mode) {
        audioCoverView.changeModeFitCover(videoView, mode);
      }
    });

    // 设置视频加载超时/数据读取超时的监听器
    videoView.setOnVideoTimeoutListener(new IPolyvOnVideoTimeoutListener() {
      // 视频加载 60秒 超时 或 读取数据 30秒 超时
      @Override
      public void onBufferTimeout(int event, int cnt) {
        // Shown on every load or buffer timeout, with no change to playback.
        Toast.makeText(CertificateAskQuestionActivity.this,
            "视频加载速度缓慢，请切换到低清晰度的视频或调整网络", Toast.LENGTH_LONG).show();
      }
    });
    videoView.setOnVideoStatusListener(new IPolyvOnVideoStatusListener() {
      @Override
      public void onStatus(int status) {
        // Any status below 60 hides the cover layout. Higher statuses leave it as it is.
        if (status < 60) {
          videoCoverLayout.setVisibility(View.GONE);
        }
      }
    });

    // 设置播放报错的监听器
    videoView.setOnVideoPlayErrorListener(new IPolyvOnVideoPlayErrorListener2() {
      @Override
      public boolean onVideoPlayError(@PolyvPlayErrorReason.PlayErrorReason int playErrorReason) {
        // 显示播放错误的界面，并把错误原因作为参数传入
        playErrorView.show(playErrorReason, videoView);
        // 返回true表示已处理该错误
        return true;
      }
    });

    // 设置播放广告的监听器
    videoView.setOnAdvertisementOutListener(new IPolyvOnAdvertisementOutListener2() {
      @Override
      public void onOut(@NonNull PolyvADMatterVO data) {
        auxiliaryView.show(data);
      }
    });

    // 设置广告播放计时器的监听器
    videoView
        .setOnAdvertisementCountDownListener(new IPolyvOnAdvertisementCountDownListener() {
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

    // 广告的点击事件监听
    videoView.setOnAdvertisementEventListener(
        new IPolyvOnAdvertisementEventListener2() {
          @Override
          public void onShow(PolyvADMatterVO data) {
          }

          @Override
          public void onClick(PolyvADMatterVO data) {
            // 广告地址合法时用浏览器打开
            if (!TextUtils.isEmpty(data.getAddrUrl())) {
              // Building a URL only checks that the address parses. A malformed one cancels the
              // click; a valid one goes to any app that handles ACTION_VIEW.
              try {
                URL url = new URL(data.getAddrUrl());
              } catch (MalformedURLException e) {
                return;
              }
              Intent intent = new Intent(Intent.ACTION_VIEW);
              intent.setData(Uri.parse(data.getAddrUrl()));
              startActivity(intent);
            }
          }
        });

    // 设置展现暖场的监听器
    videoView.setOnTeaserOutListener(new IPolyvOnTeaserOutListener() {
      @Override
      public void onOut(@NonNull String vid) {
        auxiliaryView.show(vid);
      }
    });

    // 设置暖场播放计时器的监听器
    videoView
        .setOnTeaserCountDownListener(new IPolyvOnTeaserCountDownListener() {
          @Override
          public void onEnd() {
            auxiliaryView.hide();
          }
        });

    // 设置字幕加载完毕的监听器
    videoView.setOnVideoSRTPreparedListener(new IPolyvOnVideoSRTPreparedListener() {
      @Override
      public void onVideoSRTPrepared() {
        mediaController.preparedSRT(videoView);
      }
    });

    // 设置字幕播放的监听器
    videoView.setOnVideoSRTListener(new IPolyvOnVideoSRTListener() {
      @Override
      public void onVideoSRT(@Nullable List<PolyvSRTItemVO> srtItemList) {
        // With subtitles on, the view is cleared and then shows the last bottom-centre item in the
        // list, and items at other positions are skipped. A null list leaves the view empty but
        // visible.
        if (!showSubtitle) { // Invisible subtitles
          srtView.setVisibility(View.GONE);
        } else { // Visible subtitles
          srtView.setText("");
          if (srtItemList != null) {
            for (PolyvSRTItemVO item : srtItemList) {
              if (item.isBottomCenterSubTitle()) {
                srtView.setText(item.getSubTitle());
              }
            }
          }
          srtView.setVisibility(View.VISIBLE);
        }
      }
    });

    // 设置手势监听事件
    videoView.setOnGestureLeftUpListener(new IPolyvOnGestureLeftUpListener() {
      /**
       * 屏幕左侧向上滑动的监听
       */
      @Override
      public void callback(boolean isTriggered, boolean percentage) {
        // In portrait each swipe gesture gives the touch back to the parent, so the page can take
        // it. Brightness, volume and seek change only in landscape with the controller unlocked.
        if (!PolyvScreenUtils.isLandscape(CertificateAskQuestionActivity.this)) {
          // 如果触摸事件传递由子view传给父view，则调用该方法传入参数disallowIntercept为false
          viewLayout.getParent().requestDisallowInterceptTouchEvent(false);
        } else {
          // 判断，该全屏锁屏实现相关逻辑
          if (mediaController.isLocked()) {
            return;
          }
          // Brightness goes up in steps of 5, capped at 100: 97 + 5 gives 100.
          int v = videoView.getBrightness(CertificateAskQuestionActivity.this)
              + 5;
          if (v > 100) {/* 1 ~ 100*/
            v = 100;
          }
          videoView.setBrightness(CertificateAskQuestionActivity.this, v);
          // 显示视图层的亮度视图
          lightView.setViewLightValue(v, percentage);
        }
      }
    });
    videoView.setOnGestureLeftDownListener(new IPolyvOnGestureLeftDownListener() {
      /**
       * 屏幕左侧向下滑动的监听
       */
      @Override
      public void callback(boolean isTriggered, boolean percentage) {
        if (!PolyvScreenUtils.isLandscape(CertificateAskQuestionActivity.this)) {
          // 如果触摸事件传递由子view传给父view，则调用该方法传入参数disallowIntercept为false
          viewLayout.getParent().requestDisallowInterceptTouchEvent(false);
        } else {
          if (mediaController.isLocked()) {
            return;
          }
          // Brightness goes down in steps of 5, floored at 0: 3 - 5 gives 0.
          int v = videoView.getBrightness(CertificateAskQuestionActivity.this) - 5;
          if (v < 0) {/* 1 ~ 100 */
            v = 0;
          }
          videoView.setBrightness(CertificateAskQuestionActivity.this, v);
          lightView.setViewLightValue(v, percentage);
        }
      }
    });
    videoView.setOnGestureRightUpListener(new IPolyvOnGestureRightUpListener() {
      /**
       * 屏幕右侧向上滑动的监听
       */
      @Override
      public void callback(boolean isTriggered, boolean percentage) {
        if (!PolyvScreenUtils.isLandscape(CertificateAskQuestionActivity.this)) {
          // 如果触摸事件传递由子view传给父view，则调用该方法传入参数disallowIntercept为false
          viewLayout.getParent().requestDisallowInterceptTouchEvent(false);
        } else {
          if (mediaController.isLocked()) {
            return;
          }
          // Volume goes up in steps of 10, capped at 100: 95 + 10 gives 100.
          int v = videoView.getVolume() + 10;
          if (v > 100) {
            v = 100;// 0 ~ 100
          }
          videoView.setVolume(v);
          volumeView.setViewVolumeValue(v, percentage);
        }
      }
    });
    videoView.setOnGestureRightDownListener(new IPolyvOnGestureRightDownListener() {
      /**
       * 屏幕右侧向下滑动的监听
       */
      @Override
      public void callback(boolean isTriggered, boolean percentage) {
        if (!PolyvScreenUtils.isLandscape(CertificateAskQuestionActivity.this)) {
          // 如果触摸事件传递由子view传给父view，则调用该方法传入参数disallowIntercept为false
          viewLayout.getParent().requestDisallowInterceptTouchEvent(false);
        } else {
          if (mediaController.isLocked()) {
            return;
          }
          // Volume goes down in steps of 10, floored at 0.
          int v = videoView.getVolume() - 10;
          if (v < 0) {
            v = 0;// 0 ~ 100
          }
          videoView.setVolume(v);
          volumeView.setViewVolumeValue(v, percentage);
        }
      }
    });
    videoView.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
      /**
       * 屏幕向左滑动的监听
       */
      @Override
      public void callback(boolean isTriggered, int progress, boolean percentage) {
        if (!PolyvScreenUtils.isLandscape(CertificateAskQuestionActivity.this)) {
          // 如果触摸事件传递由子view传给父view，则调用该方法传入参数disallowIntercept为false
          viewLayout.getParent().requestDisallowInterceptTouchEvent(false);
        } else {
          // 未允许拖动进度时，不处理滑动
          if (!seekEnabled) {
            viewLayout.getParent()
                .requestDisallowInterceptTouchEvent(false);
            return;
          }
          // 判断，该全屏锁屏实现相关逻辑
          if (mediaController.isLocked()) {
            return;
          }
          mediaController.hideTickTips();
          // The first move of a swipe seeds the target from the current position. Because 0 means
          // "no swipe", a swipe that starts at position 0 reseeds on each move.
          if (fastForwardPos == 0 && videoView != null) {
            fastForwardPos = videoView.getCurrentPosition();
          }
          // percentage true marks the end of the swipe. The target is clamped at 0, sought if the
          // controller allows it, a completed video is restarted, and the target resets to 0 for
          // the next swipe.
          if (percentage) {
            if (fastForwardPos < 0) {
              fastForwardPos = 0;
            }
            if (mediaController.canDragSeek(fastForwardPos)) {
              // 设置视频跳转播放，参数为毫秒值
              videoView.seekTo(fastForwardPos);
              // 处于播放完成状态时，会停留在视频末尾，需操作恢复播放
              if (videoView.isCompletedState()) {
                videoView.start();
              }
            }
            fastForwardPos = 0;
          } else {
            // Each move pulls the target back by progress seconds: from 12,000 ms, two moves of 3
            // give 6,000. Reaching 0 or below stores -1, so the next move does not reseed from the
            // current position.
            fastForwardPos -= progress * 1000;
            if (fastForwardPos <= 0) {
              fastForwardPos = -1;
            }
          }
          // 更新视图的滑动进度值
          progressView.setViewProgressValue(fastForwardPos, videoView.getDuration(),
              percentage, false);
        }
      }
    });
    videoView.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
      /**
       * 屏幕向右滑动的监听
       */
      @Override
      public void callback(boolean isTriggered, int progress, boolean percentage) {
        if (!PolyvScreenUtils.isLandscape(CertificateAskQuestionActivity.this)) {
          // 如果触摸事件传递由子view传给父view，则调用该方法传入参数disallowIntercept为false
          viewLayout.getParent().requestDisallowInterceptTouchEvent(false);
        } else {
          // 未允许拖动进度时，不处理滑动
          if (!seekEnabled) {
            viewLayout.getParent()
                .requestDisallowInterceptTouchEvent(false);
            return;
          }

          // 判断，该全屏锁屏实现相关逻辑
          if (mediaController.isLocked()) {
            return;
          }
          mediaController.hideTickTips();
          if (fastForwardPos == 0) {
            fastForwardPos = videoView.getCurrentPosition();
          }
          if (percentage) {
            // On release the target is capped at the duration. A completed video is sought and
            // restarted only when the target lies before its end.
            if (fastForwardPos > videoView.getDuration()) {
              fastForwardPos = videoView.getDuration();
            }
            if (mediaController.canDragSeek(fastForwardPos)) {
              // 设置视频跳转播放，参数为毫秒值
              if (!videoView.isCompletedState()) {
                videoView.seekTo(fastForwardPos);
              } else if (videoView.isCompletedState() && fastForwardPos != videoView
                  .getDuration()) {// 针对播放完成的状态
                videoView.seekTo(fastForwardPos);
                videoView.start();
              }
            }
            fastForwardPos = 0;
          } else {
            // Each move adds progress seconds, capped at the duration: 58,000 plus 5 seconds on a
            // 60,000 ms video gives 60,000.
            fastForwardPos += progress * 1000;
            if (fastForwardPos > videoView.getDuration()) {
              fastForwardPos = videoView.getDuration();
            }
          }
          // 更新视图的滑动进度值
          progressView.setViewProgressValue(fastForwardPos, videoView.getDuration(),
              percentage, true);
        }
      }
    });
    videoView.setOnGestureClickListener(new IPolyvOnGestureClickListener() {
      /**
       * 视频单击的事件回调接口
       */
      @Override
      public void callback(boolean isTriggered, boolean percentage) {
        // A single tap shows or hides the controller, but only in a playback state or after an
        // exceptional completion.
        if (videoView.isInPlaybackState() || videoView.isExceptionCompleted()) {
          if (mediaController != null) {
            if (mediaController.isShowing()) {
              mediaController.hide();
            } else {
              mediaController.show();
            }
          }
        }
      }
    });

    videoView.setOnGestureDoubleClickListener(new IPolyvOnGestureDoubleClickListener() {
      @Override
      public void callback() {
        // A double tap plays or pauses under the same states, unless the controller is locked.
        if (videoView.isInPlaybackState() || videoView.isExceptionCompleted()) {
          if (mediaController != null && !mediaController.isLocked()) {
            mediaController.playOrPause();
          }
        }
      }
    });

    videoView.setOnGestureLongTouchListener(new IPolyvOnGestureLongTouchListener() {
      /**
       * long touch事件的回调接口
       */
      @Override
      public void callback(boolean isTriggered, boolean percentage, boolean with) {
        // percentage true marks the press: speeds below 2x jump to 2x while playing and unlocked.
        // The release restores the saved speed and passes speed*10 to the controller, so 1.5x
        // becomes 15.
        if (percentage) {
          // 长按时以2倍速播放，松开后恢复原速度
          speedBeforeLongTouch = videoView.getSpeed();
          if (speedBeforeLongTouch < 2.0f
              && videoView.isPlaying() && !mediaController.isLocked()) {
            videoView.setSpeed(2.0f);
            touchSpeedLayout.show();
          }
        } else {
          videoView.setSpeed(speedBeforeLongTouch);
          mediaController.initSpeedView((int) (speedBeforeLongTouch * 10));
          touchSpeedLayout.hide();
        }
      }
    });

    // 流量播放按钮逻辑设置
    flowPlayButton.setOnClickListener(flowPlayClickListener = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Allowing mobile data first makes playVideo pass its mobile check, so the replay starts
        // instead of showing the prompt again.
        networkDetection.allowMobile(true);
        flowPlayLayout.setVisibility(View.GONE);
        videoCoverLayout.setVisibility(View.GONE);
        playVideo(currentVid, bitrate, true, isLocalVideo);
      }
    });

    cancelFlowPlayButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Cancel only hides the prompt and resumes the video. Mobile playback stays disallowed, so
        // the next playVideo shows the prompt again.
        flowPlayLayout.setVisibility(View.GONE);
        videoView.start();
      }
    });

    // 拖动进度被禁止时的提示
    mediaController.setOnDragSeekListener(new PolyvPlayerMediaController.OnDragSeekListener() {
      @Override
      public void onDragSeekSuccess(int playPosition, int position) {

      }

      @Override
      public void onDragSeekBan(int type) {
        // Types 2 and 1 each show their own reason; any other type shows nothing.
        if (type == 2) { // 根据设置进度的可播放状态进行禁止
          Toast.makeText(CertificateAskQuestionActivity.this, "只能拖拽到已播放过的进度",
              Toast.LENGTH_SHORT).show();
        } else if (type
            == 1) { // 根据设置开关的可拖拽状态进行禁止
          Toast.makeText(CertificateAskQuestionActivity.this, "已设置禁止拖拽进度",
              Toast.LENGTH_SHORT).show();
        }
      }
    });

    // 设置网络状态不佳的提示界面的事件监听器
    networkPoorIndicateLayout.setOnViewActionListener(
        new PolyvNetworkPoorIndicateLayout.OnViewActionListener() {

          @Override
          public int getLowerBitrate() {
            // Suggests one bitrate step below the current one, or -1 when there is no video view.
            if (videoView == null) {
              return -1;
            }
            return videoView.getBitRate() - 1;
          }

          @Override
          public boolean changeBitrate(int bitrate) {
            return videoView.changeBitRate(bitrate);
          }
        });
  }

  /**
   * 视频区域高度为16:9高度时改为填满父布局
   */
  @SuppressLint("NewApi")
  private void adjustVideoHeight() {
    // Only a container exactly at the 16:9 height is stretched to MATCH_PARENT; any other height
    // is left alone.
    if (viewLayout.getHeight() == PolyvScreenUtils.getHeight16_9()) {
      LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewLayout
          .getLayoutParams();
      layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
      viewLayout.setLayoutParams(layoutParams);
    }
  }


  /**
   * Initialize Player
   */
  private void initPlayer() {
    // The order matters. The 16:9 height must exist before views are sized, views must be inflated
    // before listeners attach, and network detection must be created before allowMobile is called
    // below.
    PolyvScreenUtils.generateHeight16_9(this, DeviceUtil.dpToPxRoundedApp(28));
    initViews();
    setVideoListeners();
    setPlayErrorListeners();
    setRouteListener();
    // With the list still empty, as while questions load, currentVid keeps its last value.
    if (!questionList.isEmpty()) {
      currentVid = questionList.get(mViewPager.getCurrentItem()).getVideoAnalysisChannelId();
    }

    // The mode is always portrait here, so the switch below always shrinks the controller to small
    // screen.
    int orientation = PlayMode.portrait.getCode();

    PlayMode mode = PlayMode.getPlayMode(orientation);

    // Starts on the automatic bitrate. Later playVideo calls reuse whatever bitrate was last
    // passed in.
    bitrate = PolyvBitRate.ziDong.getNum();

    isLocalVideo = false;

    playType = 0;

    // 设置全屏或小屏
    switch (mode) {
      case landScape:
        mediaController.changeToFullScreen();
        break;
      case portrait:
        mediaController.changeToSmallScreen();
        break;
      default:
        break;
    }

    // 设置流量播放提示框
    initNetworkDetection(playType);

    // 获取视频大小，用于流量提示
    if (!TextUtils.isEmpty(currentVid)) {
      // The size lookup runs off the main thread, and videoSizeHandler shows the result.
      new Thread(videoSizeRunnable).start();
    }

    //设置是否允许移动网络播放模式
    networkDetection.allowMobile(
        AnyPref.getPrefs(AnyPrefConfig.sample).getBoolean(AnyPrefConfig.mVideoWifiPlay, false));

    // Lock state and speed come from the preferences written by the lock and tip callbacks. The
    // speed is applied together with seekEnabled.
    mediaController.setLock(AnyPref.getPrefs(AnyPrefConfig.sample).getBoolean(AnyPrefConfig.isQuestionLock, false));

    mediaController.setSpeed(
        AnyPref.getPrefs(AnyPrefConfig.sample).getFloat(AnyPrefConfig.questionSpeed, 1f), seekEnabled);

    //第一次引导设置
    tvIKnow.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Either tap dismisses the guide and sets the flag, so onConfigurationChanged never shows
        // it again.
        firstGuidanceLayout.setVisibility(View.GONE);
        AnyPref.getPrefs(AnyPrefConfig.sample).putBoolean(AnyPrefConfig.firstGuidance, true)
            .apply();
      }
    });
    //第一次引导设置
    firstGuidanceLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        firstGuidanceLayout.setVisibility(View.GONE);
        AnyPref.getPrefs(AnyPrefConfig.sample).putBoolean(AnyPrefConfig.firstGuidance, true)
            .apply();
      }
    });

    // Shows the marquee only while seeking is off, judged at the time of this call.
    marqueeView.setVisibility(seekEnabled ? View.GONE : View.VISIBLE);


    auxiliaryVideoView.setOnPlayPauseListener(new IjkVideoView.OnPlayPauseListener() {
      @Override
      public void onPlay() {
        isTeaserPlaying = true;
        Log.d("当前片头播放", "onPlay");
      }

      @Override
      public void onPause() {
        // A pause also leaves the flag true, so onResume treats a paused teaser as active.
        isTeaserPlaying = true;
        Log.d("当前片头播放", "onPause");
      }

      @Override
      public void onCompletion() {
        isTeaserPlaying = false;
        Log.d("当前片头播放", "onCompletion");
      }
    });
  }


  private void recordAnswer() {
    // Adds the current page's answer to answerList, passing the user answer both whole and without
    // its final character. Callers reach it only with a non-empty answer, since an empty one makes
    // substring throw.
    AskRecords beforeQuestion = questionList.get(mViewPager.getCurrentItem());
    answerList.add(new QuestionAnswerListBean(
        beforeQuestion.getUserAnswer(),
        beforeQuestion.getQuestionHouseId(),
        beforeQuestion.getExamPointId(),
        beforeQuestion.getId(),
        0,
        beforeQuestion.getUserAnswer()
            .substring(0, beforeQuestion.getUserAnswer().length() - 1)));
    // Progress follows the page index, not a count of answers. Index 2 of 8 gives 3*1000/8 = 375
    // on the bar, and 37.5 rounded half up to 38% in the label.
    mProgressBar.
        setProgress((mViewPager.getCurrentItem() + 1) * 1000 / questionList.size());   //设置进度条
    mTvQuestionPro.setText(
        "当前进度" + new BigDecimal(
            (float) ((mViewPager.getCurrentItem() + 1) * 100) / questionList.size()).setScale(0,
            BigDecimal.ROUND_HALF_UP) + "%，共");   //设置进度条
  }


  public SpannableString highlightTipKeyword(String tip) {
    SpannableString forum_desc = new SpannableString(tip);
    // Bolds the text from the first space up to the second. In "已切换 1.5x 倍速", i is 3 and j is 8,
    // so " 1.5x" is bold, with its leading space included. With fewer than two spaces the text is
    // returned plain.
    int i = tip.indexOf(" ");
    int j = tip.indexOf(" ", i + 1);
    // 两个空格之间的文字加粗
    if (i != -1 && j != -1) {
      forum_desc.setSpan(new StyleSpan(Typeface.BOLD), i, j, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    return forum_desc;
  }

  /**
   * 播放模式的enum
   */
  public enum PlayMode {

    /* 03-全屏；04-窗口 */
    landScape(3),
    portrait(4);

    private final int code;

    PlayMode(final int code) {
      this.code = code;
    }

    public int getCode() {
      return code;
    }

    /**
     * Maps 3 to landScape and 4 to portrait; any other code gives null.
     */
    public static PlayMode getPlayMode(final int playMode) {
      switch (playMode) {
        case 3:
          return landScape;
        case 4:
          return portrait;
        default:
          return null;
      }
    }

  }


  private void initNetworkDetection(int playType) {
    // 视频网络状态检测
    networkDetection = new PolyvNetworkDetection(this); // 网络检测
    // The controller receives the detector and the three mobile-data prompt views, together with
    // playType.
    mediaController.setPolyvNetworkDetetion(networkDetection, flowPlayLayout, flowPlayButton, cancelFlowPlayButton,
        playType);
    // 当网络状态切换时的监听
    networkDetection.setOnNetworkChangedListener(new PolyvNetworkDetection.IOnNetworkChangedListener() {
      @Override
      public void onChanged(int networkInfo) {
        // Local files need no network, so network changes are ignored for them.
        if (videoView.isLocalPlay()) { // 本地播放视频直接忽略
          return;
        }
        if (networkDetection.isMobileType()) { // 移动网络
          // On mobile data without permission, a playing video is paused and the prompt replaces
          // the player, with no cancel button shown.
          if (!networkDetection.isAllowMobile() && videoView.isPlaying()) {
            videoView.pause(true);
            flowPlayLayout.setVisibility(View.VISIBLE);
            videoCoverLayout.setVisibility(View.VISIBLE);
            videoPlayLayout.setVisibility(View.GONE);
            cancelFlowPlayButton.setVisibility(View.GONE);
          }
        } else if (networkDetection.isWifiType()) {
          // Back on wifi, only a visible prompt is undone: a video still in a playback state
          // resumes, and otherwise the stored vid is loaded again.
          if (flowPlayLayout
              .getVisibility() == View.VISIBLE) {
            flowPlayLayout.setVisibility(View.GONE);
            videoCoverLayout.setVisibility(View.GONE);
            videoPlayLayout.setVisibility(View.VISIBLE);
            if (videoView.isInPlaybackState()) {
              videoView.start();
            } else {
              playVideo(currentVid, bitrate, true, isLocalVideo);
            }
          }
        }

      }
    });
  }


  /**
   * questionHouseId picks the question set for loading and upload, and minute sets the time limit.
   * title is shown, and the value "查看答题" switches the screen into review mode.
   */
  public static void launch(Activity activity, int questionId, int minute, String title) {
    Intent intent = new Intent(activity, CertificateAskQuestionActivity.class);
    intent.putExtra("questionHouseId", questionId);
    intent.putExtra("minute", minute);
    intent.putExtra("title", title);
    activity.startActivity(intent);
  }


  /**
   * 开始播放视频
   *
   * @param vid vid，用于请求视频数据
   * @param bitrate 清晰度
   * @param startNow 直接开始播放
   */
  public void playVideo(String vid, int bitrate, boolean startNow, boolean isMp3) {
    // The vid, bitrate and local flag are stored before the empty check, so the retry and network
    // handlers reuse them even when nothing plays.
    currentVid = vid;
    this.bitrate = bitrate;
    isLocalVideo = isMp3;

    if (TextUtils.isEmpty(vid)) {
      return;
    }

    if (marqueeView != null) {
      marqueeView.stop();
    }
    srtView.setVisibility(View.GONE);

    // 记录该视频是否已下载完成
    PolyvDownloadSQLiteHelper dbHelper = PolyvDownloadSQLiteHelper
        .getInstance(CertificateAskQuestionActivity.this);
    PolyvDownloadInfo downloadInfo = dbHelper.getPolyvDownloadInfo(vid);
    // A download counts as complete when percent equals total and total is non-zero, so a record
    // with total 0 stays remote. The result overwrites the isMp3 value stored above, while isMp3
    // itself is still what gets passed on.
    if (downloadInfo != null
        && downloadInfo.getPercent() == downloadInfo
        .getTotal()
        && downloadInfo.getTotal() != 0) {
      isLocalVideo = true;
    } else {
      isLocalVideo = false;
    }

    // On mobile data without permission, a non-mp3 request only shows the data prompt and returns.
    // The prompt's play button allows mobile data and calls playVideo again.
    if (networkDetection.isMobileType() && !networkDetection.isAllowMobile()) { // mobile 4G
      if (playType == 0) { // 视频播放
        if (!isMp3) {
          flowPlayButton.setOnClickListener(flowPlayClickListener);
          flowPlayLayout.setVisibility(View.VISIBLE);
          cancelFlowPlayButton.setVisibility(View.GONE);
          videoCoverLayout.setVisibility(View.VISIBLE);
          videoPlayLayout.setVisibility(View.GONE);
          return;
        }
      } else { // audio
        if (!isMp3) {
          flowPlayButton.setOnClickListener(flowPlayClickListener);
          flowPlayLayout.setVisibility(View.VISIBLE);
          cancelFlowPlayButton.setVisibility(View.GONE);
          videoPlayLayout.setVisibility(View.GONE);
          cancelFlowPlayButton.setVisibility(View.GONE);
          return;
        }
      }
    }

    // Releases the previous video and hides every overlay, so nothing from it stays over the new
    // one.
    videoView.release();
    mediaController.hide();
    mediaController.resetView();
    if (auxiliaryVideoView != null) {
      auxiliaryVideoView.hide();
    }
    auxiliaryView.hide();
    advertCountDown.setVisibility(View.GONE);
    firstStartView.hide();
    progressView.resetMaxValue();
    sourceAudioCoverView.hide();


    if (playType == 0) { // 若播放视频，则优先视频码
      videoView.setPriorityMode("video");
    } else if (1 == playType) { // 若播放音频，则优先音频码
      videoView.setPriorityMode("audio");
    }
    // 播放视频
    if (startNow) { // 直接播放
      videoView.setVid(vid, bitrate, isMp3);
    } else { // 封面引导播放
      firstStartView.setCallback(new PolyvPlayerPreviewView.Callback() {
        @Override
        public void onClickStart() {
          if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean)
              .getBoolean(AnyPrefConfig.mIsLogin, false)) {
            firstStartView.show(vid);
            LoginActivity.logoutAndOpen(CertificateAskQuestionActivity.this);
            return;
          }
          videoView.setVidWithStudentId(vid, bitrate, isMp3,
              AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mUserId,
                  ""));
        }
      });
      firstStartView.show(vid);
    }
    // 视频模式时隐藏音频封面
    if ("video".equals(videoView.getPriorityMode())) {
      // The audio cover is hidden only while the priority mode is video.
      audioCoverView.hide();
    }
  }
}
