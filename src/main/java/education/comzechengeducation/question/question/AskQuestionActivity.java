/*
 * Runs a paged question-answering screen with an embedded analysis-video player. Every question
 * gets a placeholder in the shared static records list, and pages of ten are then filled in and
 * shown through a ViewPager of AskQuestionFragment pages. The answer type stored under
 * AnyPrefConfig.mQuestionAnswerType picks the ApiRequest endpoints that load questions, build the
 * question card and submit answers. Answers wait in the static pendingAnswers list and leave in
 * batches: a uiHandler timer posts EventQuestionBatchSubmit every batchInterval seconds once the
 * configuration reply arrives, onStop posts one more, and some answer types flush the rest on
 * back. Many fields are public static, so their values outlive an instance and other classes can
 * read them; setupPager and onDestroy reset the ones this class owns. checkAccess must reach
 * setupPager before the bottom buttons, the card dialog and paging work, because setupPager
 * creates the adapter, the dialogs and the pager listeners.
 */
package education.comzechengeducation.question.question;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Chronometer;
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
import com.easefun.polyvsdk.util.PolyvNetworkUtils;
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

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.api.volley.BaseRequest;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.GetTokenBean;
import education.comzechengeducation.bean.download.CheckOutBean;
import education.comzechengeducation.bean.order.BuyOrderBran;
import education.comzechengeducation.bean.question.AnswerBean;
import education.comzechengeducation.bean.question.AskQuestionBean;
import education.comzechengeducation.bean.question.AskRecords;
import education.comzechengeducation.bean.question.ConfigurationBean;
import education.comzechengeducation.bean.question.NoteBean;
import education.comzechengeducation.bean.question.QuestionAnswerListBean;
import education.comzechengeducation.bean.question.QuestionCardBean;
import education.comzechengeducation.bean.question.QuestionCardList;
import education.comzechengeducation.event.EventBackGroundColor;
import education.comzechengeducation.event.EventPattern;
import education.comzechengeducation.event.EventQuestionBatchSubmit;
import education.comzechengeducation.event.EventQuestionNote;
import education.comzechengeducation.event.EventQuestionPlayVideo;
import education.comzechengeducation.home.CourseNewsReleaseActivity;
import education.comzechengeducation.login.LoginActivity;
import education.comzechengeducation.question.analog.NotDoneCardActivity;
import education.comzechengeducation.question.analog.SubmitVolumeActivity;
import education.comzechengeducation.question.chapter.SeeReadActivity;
import education.comzechengeducation.question.open.OpenQuestionActivity;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.BottomBar;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.FileUtils;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.util.StringUtil;
import education.comzechengeducation.util.TipPermissionsUtil;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.view.StrokeTextView;
import education.comzechengeducation.widget.CustomRelativeLayout;
import education.comzechengeducation.widget.NoScrollViewPager;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.dialog.BottomQuestionCardDialog;
import education.comzechengeducation.widget.dialog.BottomQuestionMoreDialog;
import education.comzechengeducation.widget.dialog.CentreDialog;
import education.comzechengeducation.widget.loadrecyclerview.RlmScrollView;

import java.math.BigDecimal;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class AskQuestionActivity extends BaseActivity {

    /**
     * Request code for the note editor opened by the note button; onActivityResult passes the
     * returned text to saveNote, which stores it on the current record.
     */
    public static final int REQUEST_CODE_NOTE = 1000;
    /**
     * Request code whose result carries a 1-based EXTRA_INDEX; onActivityResult turns it into a
     * pager item and caps it for trial users.
     */
    public static final int REQUEST_CODE_CARD = 1001;
    /**
     * Intent extra keys written by the static start methods at the end of the class and read in
     * onCreate, checkAccess, setupPager and loadQuestionPage. They are plain mutable statics, so
     * writer and reader always see the same value.
     */
    public static String EXTRA_TITLE = "title";
    public static String EXTRA_INDEX = "index";
    public static String EXTRA_HOUSE_ID = "houseId";
    public static String EXTRA_MODE_ID = "modeId";
    public static String EXTRA_QUESTION_TITLE = "questionTitle";
    public static String EXTRA_TEXT_SORT = "textSort";
    public static String EXTRA_TEXT_MORE = "textMore";
    public static String EXTRA_TEXT_SUBJECT = "textSubject";
    public static String EXTRA_ANSWER_COUNT = "answercount";
    public static String EXTRA_CLASS_IDS = "classIds";
    public static String EXTRA_QUESTION_TYPE_ONE = "questionTypeOne";
    public static String EXTRA_QUESTION_TYPE_TWO = "questionTypeTwo";
    public static String EXTRA_QUESTION_TYPE_THREE = "questionTypeThree";
    public static String EXTRA_QUESTION_TYPE_FOUR = "questionTypeFour";
    public static String EXTRA_RANDOM_TYPE = "randomType";
    /**
     * Total number of questions reported by the most recent page reply; handleQuestions sets it
     * and pads records to this size. While it is zero, onPageSelected updates the counters but
     * loads no further pages.
     */
    public static int totalCount;
    /**
     * Answered-question count taken from EXTRA_ANSWER_COUNT and zeroed on redo. It drives the
     * progress text and bar, and the submit button compares it with records.size() to decide
     * whether to warn about unanswered questions.
     */
    public static int answeredCount;
    /**
     * One entry per question, in pager order. Entries not loaded yet are empty AskRecords whose
     * question title is null, and the paging code tests for exactly that. setupPager clears the
     * list, so a new instance never starts from an older screen's records.
     */
    public static ArrayList<AskRecords> records = new ArrayList<>();
    /**
     * Mode reported by checkoutAccess. For trial users it sets the question cap used throughout: 3
     * when it is 5 or 8, 15 otherwise.
     */
    public static int modeId;
    /**
     * Views bound by ButterKnife.bind in onCreate; each is null until that call.
     */
    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.tv_all_mun)
    TextView mTvAllMun;
    @BindView(R.id.tv_present_mun)
    TextView mTvPresentMun;
    @BindView(R.id.tv_question_pro)
    TextView mTvQuestionPro;
    @BindView(R.id.mProgressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.mViewPager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.mImageView1)
    ImageView mImageView1;
    @BindView(R.id.tv_collect)
    TextView mTvCollect;
    @BindView(R.id.rl_bottom_collect)
    RelativeLayout mRlBottomCollect;
    @BindView(R.id.mImageView2)
    ImageView mImageView2;
    @BindView(R.id.tv_note)
    TextView mTvNote;
    @BindView(R.id.rl_bottom_note)
    RelativeLayout mRlBottomNote;
    @BindView(R.id.mImageView3)
    ImageView mImageView3;
    @BindView(R.id.tv_review)
    TextView mTvReview;
    @BindView(R.id.rl_bottom_review)
    RelativeLayout mRlBottomReview;
    @BindView(R.id.mImageView4)
    ImageView mImageView4;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.rl_bottom_more)
    RelativeLayout mRlBottomMore;
    @BindView(R.id.mImageView5)
    ImageView mImageView5;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.rl_bottom_submit)
    RelativeLayout mRlBottomSubmit;
    @BindView(R.id.mImageView6)
    ImageView mImageView6;
    @BindView(R.id.tv_video)
    TextView mTvVideo;
    @BindView(R.id.rl_bottom_video)
    RelativeLayout mRlBottomVideo;
    @BindView(R.id.mImageView7)
    ImageView mImageView7;
    @BindView(R.id.tv_redo)
    TextView mTvRedo;
    @BindView(R.id.rl_bottom_redo)
    RelativeLayout mRlBottomRedo;
    @BindView(R.id.ll_bottom_fun)
    LinearLayout mLlBottomFun;
    @BindView(R.id.ll_top_fun)
    LinearLayout mLlTopFun;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    /**-----------------------------视频播放-----------------------------------**/
    public static RelativeLayout videoContainer;
    /**
     * Video height used in landscape, set in onCreate to the screen's short side.
     * onConfigurationChanged switches between it and the portrait height.
     */
    public static int landscapeHeight;
    /**
     * 全部文件大小
     */
    private TextView videoSizeText;
    /**
     * 流量播放布局
     */
    private RelativeLayout flowPlayLayout;
    /**
     * 流量播放按钮
     */
    private TextView flowPlayButton;
    /**
     * 流量播放按钮的点击事件
     */
    private View.OnClickListener retryClickListener;
    /**
     * 网络监测
     */
    private PolyvNetworkDetection networkDetection;
    /**
     * 是否是下载的视频
     */
    private boolean downloaded;
    /**
     * 播放器优先模式
     */
    private int priorityMode;
    /**
     * 取消流量播放视频
     */
    private TextView cancelFlowPlayButton;
    /**
     * Session timer shown as mm:ss. Submits parse its text by splitting at the colon, so "02:15"
     * becomes 2*60+15 = 135 seconds. onPause resets its base and onResume starts it again.
     */
    @BindView(R.id.chronometer_time)
    Chronometer ChronometerTime;
    /**
     * 码率
     */
    private int bitrate;
    /**
     * 是否夜间模式
     */
    private boolean nightTheme;
    /**
     * 视频类型
     */
    public static int showType;
    /**
     * 当前页
     */
    private int currentPage = 1;
    /**
     * Questions per server page. Page numbers are 1-based, and handleQuestions stores page p's
     * i-th item at pageSize*(p-1)+i.
     */
    private int pageSize = 10;
    /**
     * 视频加速长按前的值
     */
    private float savedSpeed;
    /**
     * 当前题目页的滚动视图
     */
    private RlmScrollView scrollView;
    /**
     * 底部更多弹框
     */
    private BottomQuestionMoreDialog moreDialog;
    /**
     * 答题卡弹框
     */
    private BottomQuestionCardDialog cardDialog;
    /**
     * Created once in setupPager and reused when a redo runs setupPager again. Its refresh
     * rebuilds every page, because getItemPosition returns POSITION_NONE.
     */
    private QuestionPagerAdapter pagerAdapter;
    /**
     * 开启题库弹窗
     */
    private CentreDialog vipDialog;
    /**
     * 提交弹窗
     */
    private CentreDialog submitDialog;
    /**
     * 跳转页面标题
     */
    private String pageTitle;
    /**
     * Seconds sent with a study submit. onResume sets it to 0, and each submit refills it from the
     * session chronometer just before the request.
     */
    int elapsedSeconds;
    /**
     * 总学习时长
     */
    public static long studyDuration;
    public static long lastPauseTime;
    /**
     * 答题用时
     */
    private String timeText;
    /**
     * Its visibility decides whether handleQuestions starts the answer-time chronometer. onCreate
     * hides it in every branch except the one taken when the mQuestionKaoshi preference is set.
     */
    @BindView(R.id.rl_bottom_time)
    RelativeLayout mRlBottomTime;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    /**
     * Answer-time chronometer. Its text goes to SubmitVolumeActivity with the records and to
     * NotDoneCardActivity as timeText.
     */
    @BindView(R.id.bottom_question_time)
    Chronometer mBottomQuestionTime;
    @BindView(R.id.mView)
    View mView;
    @BindView(R.id.mRelativeLayout)
    RelativeLayout mRelativeLayout;
    /**
     * True when every question is open. False caps the pager at 15 questions, or 3 when modeId is
     * 5 or 8, and shows vipDialog beyond the cap. As a static it keeps the previous screen's value
     * until checkAccess sets it.
     */
    public static boolean hasAccess = false;
    /**
     * Set to true when checkAccess starts, when a card flush begins and on redo. It is set back to
     * false when a non-preload page load completes, when a flushed card arrives, when isDate
     * records are shown and in onDestroy.
     */
    public static boolean loading = false;
    @BindView(R.id.view_eye)
    ImageView EyeView;
    @BindView(R.id.cl_not_content)
    ConstraintLayout mClNotContent;
    /**
     * -1 means no limit. For answer type 2, any other value switches batching off and makes exit
     * report the first countLimit records through updateWrongPoints.
     */
    public static int countLimit = -1;
    /**
     * Question ids sent with updateWrongPoints when a limited type-2 session ends.
     */
    public static ArrayList<String> questionIds = new ArrayList<>();
    /**
     * Answers not yet sent. Batch handlers send a copy and empty it, study submits for types 5 to
     * 7 send the list itself, and onDestroy clears it.
     */
    public static ArrayList<QuestionAnswerListBean> pendingAnswers = new ArrayList<>();
    /**
     * Seconds between batch submits, multiplied by 1000 for postDelayed, so the default of 60
     * gives 60000 ms. The configuration reply overwrites it, and because it is static the new
     * value also applies to later instances.
     */
    public static int batchInterval = 60;
    /**
     * Batch size from the configuration reply; this class only stores it.
     */
    public static int batchSize = 30;

    /**
     * Reapplies the question theme on the main thread whenever an EventBackGroundColor event is
     * posted, so the title, bottom bar and progress colours change while the screen is open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBackGroundColor(EventBackGroundColor eventBackGroundColor) {
        applyTheme();
    }

    /**
     * Each answer is in only one batch request at a time. The list is copied and emptied before
     * the request, so answers added while it is in flight go into the next batch; a request that
     * fails puts its answers back in front of them, unless onDestroy has cleared the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventQuestionBatchSubmit(EventQuestionBatchSubmit event) {
        // The answer type is read again on every event, so the branch below follows the current
        // preference value.
        int answerType = AnyPref.getPrefs(AnyPrefConfig.sampleclean).getInt(AnyPrefConfig.mQuestionAnswerType, 0);

        // Types 5, 6 and 7 never batch. Their answers go out in a single submitStudyBatch call
        // from submitPendingAnswers or the exit dialog.
        if (answerType == 5 || answerType == 6 || answerType == 7) {
            return;
        }

        // A limited type-2 session reports through updateWrongPoints on exit instead, so timed
        // batches are skipped.
        if (answerType == 2 && countLimit != -1) {
            return;
        }

        // With nothing queued no request is made. The runnable that posted this event has already
        // rescheduled itself, so the timer keeps ticking.
        if (pendingAnswers.isEmpty()) return;

        ArrayList<QuestionAnswerListBean> copy = new ArrayList<>();
        copy.addAll(pendingAnswers);
        pendingAnswers.clear();

        // The four branches differ only in the endpoint: type 8 uses batchSubmitSpecial, 11
        // batchSubmitFree, 12 batchSubmitExamAnswers, and any other type batchSubmitAnswers.
        if (answerType == 8) {
            ApiRequest.batchSubmitSpecial(copy, new ApiRequestListener<AnswerBean>() {
                @Override
                public void onError(@NonNull BaseRequest<AnswerBean> request, Exception e) {
                    super.onError(request, e);
                    // Inserting at index 0 keeps the failed answers ahead of any added while the
                    // request was in flight, so the next batch sends them in answer order.
                    if (!isDestroyed()) pendingAnswers.addAll(0, copy);
                }

                @Override
                public void onSuccess(@NonNull AnswerBean answerBean) {
                    super.onSuccess(answerBean);
                    // A success pushes the next tick a full batchInterval away from now, instead
                    // of keeping the runnable's earlier schedule.
                    restartBatchSubmit();
                }
            });
        } else if (answerType == 11) {
            ApiRequest.batchSubmitFree(copy, new ApiRequestListener<AnswerBean>() {
                @Override
                public void onError(@NonNull BaseRequest<AnswerBean> request, Exception e) {
                    super.onError(request, e);
                    if (!isDestroyed()) pendingAnswers.addAll(0, copy);
                }

                @Override
                public void onSuccess(@NonNull AnswerBean answerBean) {
                    super.onSuccess(answerBean);
                    restartBatchSubmit();
                }
            });
        } else if (answerType == 12) {
            ApiRequest.batchSubmitExamAnswers(copy, new ApiRequestListener<AnswerBean>() {
                @Override
                public void onError(@NonNull BaseRequest<AnswerBean> request, Exception e) {
                    super.onError(request, e);
                    if (!isDestroyed()) pendingAnswers.addAll(0, copy);
                }

                @Override
                public void onSuccess(@NonNull AnswerBean answerBean) {
                    super.onSuccess(answerBean);
                    restartBatchSubmit();
                }
            });
        } else {
            ApiRequest.batchSubmitAnswers(copy, new ApiRequestListener<AnswerBean>() {
                @Override
                public void onError(@NonNull BaseRequest<AnswerBean> request, Exception e) {
                    super.onError(request, e);
                    if (!isDestroyed()) pendingAnswers.addAll(0, copy);
                }

                @Override
                public void onSuccess(@NonNull AnswerBean answerBean) {
                    super.onSuccess(answerBean);
                    restartBatchSubmit();
                }
            });
        }
    }

    /**
     * Plays or clears the analysis video for a page. An empty URL only releases the player;
     * otherwise any error overlay is hidden and the video starts from the beginning at the current
     * bitrate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventQuestionPlayVideo(EventQuestionPlayVideo eventQuestionPlayVideo) {
        if (StringUtil.isNullOrEmpty(eventQuestionPlayVideo.videoUrl)) {
            videoView.release();
            return;
        }
        if (playErrorView != null) {
            playErrorView.hide();
        }
        // autoPlay becomes isTeaserMode. That flag enables swipe seeking, decides whether
        // landscape counts as full-screen play, and hides the marquee when the player is set up.
        isTeaserMode = eventQuestionPlayVideo.autoPlay;
        playVideo(eventQuestionPlayVideo.videoUrl, bitrate, true, false);
    }

    /**
     * Looks at every touch before the views do. It reads the current page's scroll view to tell a
     * horizontal swipe from a vertical scroll, then always passes the event on unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The scroll view is looked up again on each event, because the current fragment changes
        // as the pager moves.
        if (pagerAdapter != null && pagerAdapter.currentFragment != null) {
            scrollView = pagerAdapter.currentFragment.getView().findViewById(R.id.mScrollView);
            switch (event.getAction()) {
                // On touch down the navigation bar is hidden again, and the starting x and scroll
                // offset are saved for the matching up event.
                case MotionEvent.ACTION_DOWN:
                    if (BottomBar.hasBottomBar(this)) {
                        BottomBar.hideBottomBar(this);
                    }

                    touchStartX = (int) event.getRawX();
                    touchStartScrollY = scrollView.getScrollY();
                    break;
                case MotionEvent.ACTION_UP:
                    // With only one record the pager cannot move. So a touch that ends without
                    // scrolling gets a toast by direction: ending to the right of its start says
                    // it is the first question, ending to the left says it is the last. Equal x
                    // shows nothing.
                    if (scrollView.getScrollY() == touchStartScrollY && records.size() == 1) {
                        if (touchStartX < (int) event.getRawX()) {
                            ToastUtil.showToast("已经是第一题了！");
                        } else if (touchStartX > (int) event.getRawX()) {
                            ToastUtil.showToast("已经是最后一题了！");
                        }
                    }
                    break;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Touch start coordinates and scroll offset written on ACTION_DOWN in dispatchTouchEvent and
     * compared on ACTION_UP.
     */
    int touchStartY = 0;
    int touchStartX = 0;
    int touchStartScrollY = 0;
    /**
     * Pager item when a drag begins; on idle it tells a real page change apart from a drag that
     * snapped back.
     */
    int lastPage = -1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_NOTE) {
            // The note text arrives in the "questionText" extra.
            if (resultCode == RESULT_OK) {
                Log.d("笔记", data.getStringExtra("questionText"));
                saveNote(data.getStringExtra("questionText"));
            }
            // On returning from the note editor the navigation bar is hidden again, whatever the
            // result.
            if (BottomBar.hasBottomBar(this)) {
                BottomBar.hideBottomBar(this);
            }
        } else if (requestCode == REQUEST_CODE_CARD) {
            // EXTRA_INDEX is 1-based, so 1 is subtracted. A trial user whose pick is at or past
            // item 15 lands on item 14, or on item 2 when modeId is 5 or 8; e.g. index 20 with
            // modeId 1 gives item 14. Nothing moves while the adapter is empty.
            if (resultCode == RESULT_OK && pagerAdapter.getCount() > 0) {
                mViewPager.setCurrentItem(!hasAccess && data.getIntExtra(EXTRA_INDEX, 0) - 1 >= 15
                        ? (modeId != 5 && modeId != 8 ? 14 : 2) : data.getIntExtra(EXTRA_INDEX, 0) - 1, false);
            }
            if (BottomBar.hasBottomBar(this)) {
                BottomBar.hideBottomBar(this);
            }
        }
    }

    /**
     * Saves note text for the current record through updateQuestionNote. Only success changes
     * anything. The note button is marked, the server's note text and end date are copied into the
     * record, and EventQuestionNote carries them with the pager item to the page.
     */
    private void saveNote(String noteText) {
        ApiRequest.updateQuestionNote(records.get(currentIndex).getQuestionHouseId(), records.get(currentIndex).getId(), noteText, records.get(currentIndex).getQuestionType(), new ApiRequestListener<NoteBean>() {
            @Override
            public void onSuccess(@NonNull NoteBean noteBean) {
                super.onSuccess(noteBean);
                Log.d("笔记提交", "保存成功");
                ToastUtil.showToast("保存成功");

                mRlBottomNote.setSelected(true);
                // Selected buttons use the blue colour, with the 80% variant in the night theme.
                // Unselected ones use white80 at night and 333333 otherwise. The same choice
                // recurs wherever the note or collect buttons are recoloured.
                mTvNote.setTextColor(getResources().getColor(mRlBottomNote.isSelected() ? nightTheme ? R.color.color5B91FF_80 : R.color.color5B91FF : nightTheme ? R.color.white80 : R.color.color333333));
                records.get(currentIndex).setAnswerNote(noteBean.getQuestionNote().getAnswerNote());
                records.get(currentIndex).setNoteEndDate(noteBean.getQuestionNote().getNoteEndDate());
                EventBus.getDefault().post(new EventQuestionNote(mViewPager.getCurrentItem(), noteBean.getQuestionNote().getAnswerNote(), noteBean.getQuestionNote().getNoteEndDate()));
            }
        });

    }


    /**
     * Back press in landscape only leaves full screen. In portrait the answer type decides between
     * closing at once, flushing answers first, or asking in a dialog.
     */
    @Override
    public void onBackPressed() {
        // Restores portrait and the system bars; the screen stays open.
        if (isLandscape) {
            PolyvScreenUtils.setPortrait(this);
            PolyvScreenUtils.setDecorVisible(this);
        } else {
            // An empty wrong-question practice closes every instance straight away, with no
            // dialog.
            if (mTitleView.getTitle().equals("错题练习") && records.isEmpty()) {
                ActivityManagerUtil.getInstance().finishAllOfClass(AskQuestionActivity.class);
                return;
            }
            int answerType = AnyPref.getPrefs(AnyPrefConfig.sampleclean).getInt(AnyPrefConfig.mQuestionAnswerType, 0);
            // Types 1, 8, 11 and 12 close without a dialog, but pending answers are flushed first.
            // After success the close waits one second through finishAfterDelay; after an error it
            // closes at once. Both paths remove the batch timer. A network error reaches only
            // onError(request, e): its answers go back for the batch that onStop sends.
            if (answerType == 1 || answerType == 8 || answerType == 11 || answerType == 12) {
                // Nothing queued: every instance of this activity closes at once.
                if (pendingAnswers.isEmpty()) {
                    ActivityManagerUtil.getInstance().finishAllOfClass(AskQuestionActivity.class);
                } else {
                    showLoading("提交答案中...");
                    ArrayList<QuestionAnswerListBean> copy = new ArrayList<>();
                    copy.addAll(pendingAnswers);
                    pendingAnswers.clear();

                    if (answerType == 8) {
                        ApiRequest.batchSubmitSpecial(copy, new ApiRequestListener<AnswerBean>() {
                            @Override
                            public void onError() {
                                super.onError();
                                uiHandler.removeCallbacks(batchSubmitRunnable);
                                ActivityManagerUtil.getInstance().finishAllOfClass(AskQuestionActivity.class);
                            }

                            @Override
                            public void onError(@NonNull BaseRequest<AnswerBean> request, Exception e) {
                                super.onError(request, e);
                                if (((VolleyError) e).networkResponse != null || isDestroyed()) return;
                                pendingAnswers.addAll(0, copy);
                                // Calls the no-argument onError, so timer removal and closing are
                                // written once per listener.
                                onError();
                            }

                            @Override
                            public void onSuccess(@NonNull AnswerBean answerBean) {
                                super.onSuccess(answerBean);
                                uiHandler.removeCallbacks(batchSubmitRunnable);
                                finishAfterDelay();
                            }
                        });
                    } else if (answerType == 11) {
                        ApiRequest.batchSubmitFree(copy, new ApiRequestListener<AnswerBean>() {
                            @Override
                            public void onError() {
                                super.onError();
                                uiHandler.removeCallbacks(batchSubmitRunnable);
                                ActivityManagerUtil.getInstance().finishAllOfClass(AskQuestionActivity.class);
                            }

                            @Override
                            public void onError(@NonNull BaseRequest<AnswerBean> request, Exception e) {
                                super.onError(request, e);
                                if (((VolleyError) e).networkResponse != null || isDestroyed()) return;
                                pendingAnswers.addAll(0, copy);
                                onError();
                            }

                            @Override
                            public void onSuccess(@NonNull AnswerBean answerBean) {
                                super.onSuccess(answerBean);
                                uiHandler.removeCallbacks(batchSubmitRunnable);
                                finishAfterDelay();
                            }
                        });
                    } else if (answerType == 12) {
                        ApiRequest.batchSubmitExamAnswers(copy, new ApiRequestListener<AnswerBean>() {
                            @Override
                            public void onError() {
                                super.onError();
                                uiHandler.removeCallbacks(batchSubmitRunnable);
                                ActivityManagerUtil.getInstance().finishAllOfClass(AskQuestionActivity.class);
                            }

                            @Override
                            public void onError(@NonNull BaseRequest<AnswerBean> request, Exception e) {
                                super.onError(request, e);
                                if (((VolleyError) e).networkResponse != null || isDestroyed()) return;
                                pendingAnswers.addAll(0, copy);
                                onError();
                            }

                            @Override
                            public void onSuccess(@NonNull AnswerBean answerBean) {
                                super.onSuccess(answerBean);
                                uiHandler.removeCallbacks(batchSubmitRunnable);
                                finishAfterDelay();
                            }
                        });
                    } else {
                        ApiRequest.batchSubmitAnswers(copy, new ApiRequestListener<AnswerBean>() {
                            @Override
                            public void onError() {
                                super.onError();
                                uiHandler.removeCallbacks(batchSubmitRunnable);
                                ActivityManagerUtil.getInstance().finishAllOfClass(AskQuestionActivity.class);
                            }

                            @Override
                            public void onError(@NonNull BaseRequest<AnswerBean> request, Exception e) {
                                super.onError(request, e);
                                if (((VolleyError) e).networkResponse != null || isDestroyed()) return;
                                pendingAnswers.addAll(0, copy);
                                onError();
                            }

                            @Override
                            public void onSuccess(@NonNull AnswerBean answerBean) {
                                super.onSuccess(answerBean);
                                uiHandler.removeCallbacks(batchSubmitRunnable);
                                finishAfterDelay();
                            }
                        });
                    }
                }
            } else {
                // Every other answer type confirms first. Cancel keeps the screen and confirm runs
                // the type-specific exit below.
                CentreDialog centreDialog = new CentreDialog(this);
                centreDialog.show();
                // Message: for titles other than the six personal lists, the "errors, favourites
                // and notes are kept" line appears only when records exist and the exam flag is
                // off; otherwise it is empty. For the six list titles the message says only
                // favourites and notes are kept.
                centreDialog.setData("取消", "继续退出", "退出后将不保留您的答题记录", !mTitleView.getTitle().contains("我的收藏") && !mTitleView.getTitle().contains("我的笔记") && !mTitleView.getTitle().contains("易错试题") && !mTitleView.getTitle().contains("热点试题") && !mTitleView.getTitle().contains("搜索结果") && !mTitleView.getTitle().contains("查看错题") ? !records.isEmpty() && !AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mQuestionKaoshi, false) ? "但您的错题、收藏、笔记仍然保留" : "" : "但您的收藏、笔记仍然保留");
                centreDialog.setColor(R.color.color333333, R.color.color333333, 0, 0);
                centreDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
                    @Override
                    public void onConfirmClick() {
                        // Type 5 parses the chronometer and sends every pending answer with study
                        // type "3". The screen closes only when that request succeeds.
                        if (answerType == 5) {
                            if (ChronometerTime != null) {
                                elapsedSeconds = Integer.parseInt(ChronometerTime.getText().toString().split(":")[0]) * 60 + Integer.parseInt(ChronometerTime.getText().toString().split(":")[1]);
                            }

                            ApiRequest.submitStudyBatch(elapsedSeconds, "3", pendingAnswers, pendingAnswers.size(), new ApiRequestListener<BuyOrderBran>() {
                                @Override
                                public void onSuccess(@NonNull BuyOrderBran buyOrderBran) {
                                    super.onSuccess(buyOrderBran);
                                    ActivityManagerUtil.getInstance().finishAllOfClass(AskQuestionActivity.class);
                                }
                            });
                        } else if (answerType == 2 && countLimit != -1) {
                            // Counts the questions still wrong among the first countLimit records.
                            // When isAnswerWrong is set, each correct answer lowers countLimit by
                            // one and unanswered records are skipped; e.g. a limit of 10 with 7
                            // correct answers sends 3.
                            int count = countLimit;
                            if (AnyPref.getPrefs(AnyPrefConfig.sample).getBoolean(AnyPrefConfig.isAnswerWrong, false)) {
                                for (int i = 0; i < countLimit; i++) {
                                    if (records.get(i).getUserAnswer() == null) {
                                        continue;
                                    }
                                    if (records.get(i).getUserAnswer().equals(records.get(i).getAnswer())) {
                                        count--;
                                    }
                                }
                            }

                            // Reports the count with questionIds and the house id. The screen
                            // closes only after the server replies with success.
                            ApiRequest.updateWrongPoints(count, questionIds, getIntent().getIntExtra(EXTRA_HOUSE_ID, 0), new ApiRequestListener<BuyOrderBran>() {
                                @Override
                                public void onSuccess(@NonNull BuyOrderBran buyOrderBran) {
                                    super.onSuccess(buyOrderBran);
                                    ActivityManagerUtil.getInstance().finishAllOfClass(AskQuestionActivity.class);
                                }
                            });
                        } else {
                            // The "查看错题" review closes just the top activity. Other titles close
                            // every instance of this class.
                            if (mTitleView.getTitle().contains("查看错题")) {
                                ActivityManagerUtil.getInstance().finishTopActivity();
                            } else {
                                ActivityManagerUtil.getInstance().finishAllOfClass(AskQuestionActivity.class);
                            }
                        }
                    }

                    @Override
                    public void onCancelClick() {
                    }
                });
            }
        }
    }


    /**
     * Posts the batch event and reschedules itself, so it fires every batchInterval seconds until
     * removed. It is first posted from the configuration reply in onCreate, removed in onStop and
     * onDestroy, and moved by restartBatchSubmit.
     */
    Runnable batchSubmitRunnable = new Runnable() {
        @Override
        public void run() {
            EventBus.getDefault().post(new EventQuestionBatchSubmit());
            uiHandler.postDelayed(this, batchInterval * 1000);
        }
    };

    /**
     * Moves the next batch a full interval after the last successful submit. A reply that comes
     * after onDestroy posts nothing, so no timer outlives the screen.
     */
    private void restartBatchSubmit() {
        if (isDestroyed()) return;
        // Removing first leaves a single scheduled copy; otherwise the success path and the
        // runnable's own repost would each keep one.
        uiHandler.removeCallbacks(batchSubmitRunnable);
        uiHandler.postDelayed(batchSubmitRunnable, batchInterval * 1000);
    }

    /**
     * Every two minutes, while a network connection exists, refreshes the mIsQuestionBuy
     * preference from checkoutGoodsAccess. It reschedules itself whether or not it is online.
     * setupPager starts it for answer types other than 1 and 2, and onStop removes it.
     */
    Runnable checkOutRunnable = new Runnable() {
        @Override
        public void run() {
            if (PolyvNetworkUtils.isConnected(BaseApplication.getAppInstance())) {
                ApiRequest.checkoutGoodsAccess(0, 3, new ApiRequestListener<CheckOutBean>() {
                    @Override
                    public void onSuccess(@NonNull CheckOutBean checkOutBean) {
                        super.onSuccess(checkOutBean);
                        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mIsQuestionBuy, checkOutBean.isHasAccess()).apply();
                    }
                });
            }
            checkOutHandler.postDelayed(this, 2 * 60 * 1000);
        }
    };
    /**
     * Separate from uiHandler, so removing callbacks here cancels only the access refresh.
     */
    Handler checkOutHandler = new Handler();


    /**
     * Reacts to rotation. It resizes the subtitles, updates the landscape and full-screen flags,
     * shows the one-time gesture guide, hides the function bars in landscape and resizes the video
     * view.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Subtitles use text size 20 in landscape and 14 in portrait, with the maximum width
        // updated to match.
        subtitleView.setTextSize(PolyvScreenUtils.isLandscape(this) ? 20 : 14);
        subtitleView.updateMaxWidth(PolyvScreenUtils.isLandscape(this), false);
        isLandscape = PolyvScreenUtils.isLandscape(this);
        // Full-screen play means landscape outside teaser mode. The player's onCompletion uses it
        // to move on to the next question.
        isFullScreenPlay = !isTeaserMode && isLandscape;

        // Answer type 12 leaves the guide alone. Otherwise the guide shows on the first
        // full-screen landscape rotation, and firstGuidance is saved right away so it appears only
        // once.
        if (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getInt(AnyPrefConfig.mQuestionAnswerType, 0) != 12) {
            if (PolyvScreenUtils.isLandscape(this)) {
                boolean hasShowedGuidance = AnyPref.getPrefs(AnyPrefConfig.sample).getBoolean(AnyPrefConfig.firstGuidance, false);
                guidanceLayout.setVisibility(isFullScreenPlay && !hasShowedGuidance ? View.VISIBLE : View.GONE);
                if (guidanceLayout.getVisibility() == View.VISIBLE) {
                    AnyPref.getPrefs(AnyPrefConfig.sample).putBoolean(AnyPrefConfig.firstGuidance, true).apply();
                }
            } else {
                guidanceLayout.setVisibility(View.GONE);
            }
        }

        // Both function bars hide in landscape. The bottom bar also stays hidden on the "查看答案"
        // title, matching onCreate.
        mLlBottomFun.setVisibility(isLandscape || mTitleView.getTitle().equals("查看答案") ? View.GONE : View.VISIBLE);
        mLlTopFun.setVisibility(isLandscape ? View.GONE : View.VISIBLE);
        // An open question card is dismissed on rotation. The card handlers also refuse to open
        // one in landscape.
        if (cardDialog != null) {
            cardDialog.dismiss();
        }

        // Landscape uses landscapeHeight. Portrait uses the 16:9 height prepared in
        // initVideoPlayer plus 28 dp, matching the offset passed to generateHeight16_9.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
        if (isLandscape) {
            layoutParams.height = landscapeHeight;
        } else {
            layoutParams.height = PolyvScreenUtils.getHeight16_9() + DeviceUtil.dpToPxRoundedApp(28.0F);
        }
        videoView.setLayoutParams(layoutParams);
    }


    /**
     * Binds the views, reads the answer type and launch extras, sets the bottom buttons and their
     * visibility, then starts checkAccess and the configuration request. The batch timer starts
     * only when the configuration reply arrives.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_question);
        ButterKnife.bind(this);
        EventBus.getDefault().post(new EventPattern());
        // Stored statically, so onConfigurationChanged can size the video without measuring again.
        landscapeHeight = DeviceUtil.getScreenShortSide();
        int answerType = AnyPref.getPrefs(AnyPrefConfig.sampleclean).getInt(AnyPrefConfig.mQuestionAnswerType, 0);
        // Answer types 8 and 9 report page code 2; all others report 1.
        setPageCode(answerType == 8 || answerType == 9 ? 2 : 1);

        // The answer-time chronometer uses a bundled font from the app's assets.
        mBottomQuestionTime.setTypeface(Typeface.createFromAsset(BaseApplication.getAppInstance().getAssets(), "fonts/D-DINExp-Bold.otf"));

        // showType 2 shows the bottom video button and lets horizontal swipes on the video pass
        // through to the pager.
        showType = getIntent().getIntExtra("showType", 0);

        applyTheme();

        applyTextSize();
        needReload = false;
        mTitleView.setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        pageTitle = getIntent().getStringExtra(EXTRA_TITLE);
        // The video button appears only for showType 2, and the redo button only for answer type
        // 12.
        mRlBottomVideo.setVisibility(showType == 2 ? View.VISIBLE : View.GONE);
        mRlBottomRedo.setVisibility(answerType == 12 ? View.VISIBLE : View.GONE);
        mLlBottomFun.setVisibility(mTitleView.getTitle().equals("查看答案") ? View.GONE : View.VISIBLE);
        // The exam flag hides collect, note and review. Titles naming a personal or search list
        // hide submit, time and review. Any other title hides only submit and time.
        if (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mQuestionKaoshi, false)) {
            mRlBottomCollect.setVisibility(View.GONE);
            mRlBottomNote.setVisibility(View.GONE);
            mRlBottomReview.setVisibility(View.GONE);
        } else if (mTitleView.getTitle().contains("收藏") || mTitleView.getTitle().contains("笔记") || mTitleView.getTitle().contains("错题") || mTitleView.getTitle().contains("热点") || mTitleView.getTitle().contains("易错") || mTitleView.getTitle().contains("搜索结果")) {
            mRlBottomSubmit.setVisibility(View.GONE);
            mRlBottomTime.setVisibility(View.GONE);
            mRlBottomReview.setVisibility(View.GONE);
        } else {
            mRlBottomSubmit.setVisibility(View.GONE);
            mRlBottomTime.setVisibility(View.GONE);
        }

        // checkAccess also builds the video player. The pager itself appears once access is known,
        // either at once or after the server replies.
        checkAccess();

        // The batch timer is first posted only from this reply, so no periodic batches run when
        // the configuration request fails, nor when the reply comes after onDestroy.
        ApiRequest.getGeneralConfiguration(new ResponseCallback<ConfigurationBean>() {
            @Override
            public void onResponse(ConfigurationBean response) {
                // Both values are static, so this reply overrides the defaults of 60 and 30 for
                // the rest of the process.
                batchInterval = response.getDictDetailsMap().getAnswerBatchInterval();
                batchSize = response.getDictDetailsMap().getAnswerBatchsize();
                if (!isDestroyed()) uiHandler.postDelayed(batchSubmitRunnable, batchInterval * 1000);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
    }

    /**
     * Decides access and then builds the pager. A house id of 0 or less, or answer type 2, 8, 9,
     * 11, 12 or 13, opens everything at once. Other types ask checkoutAccess with 2 when the exam
     * flag is set and 1 otherwise; the reply sets hasAccess and modeId and calls setupPager. On an
     * error reply, setupPager is not called.
     */
    private void checkAccess() {

        loading = true;
        int answerType = AnyPref.getPrefs(AnyPrefConfig.sampleclean).getInt(AnyPrefConfig.mQuestionAnswerType, 0);
        if (getIntent().getIntExtra(EXTRA_HOUSE_ID, 0) <= 0 ||
                answerType == 2 || answerType == 8 || answerType == 9 || answerType == 11 || answerType == 12 || answerType == 13) {
            hasAccess = true;
            setupPager();
        } else {
            ApiRequest.checkoutAccess(getIntent().getIntExtra(EXTRA_HOUSE_ID, 0), AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mQuestionExam, false) ? 2 : 1, new ResponseCallback<CheckOutBean>() {
                @Override
                public void onResponse(CheckOutBean response) {
                    hasAccess = response.isHasAccess();
                    modeId = response.getModeId();
                    setupPager();
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    error.toString();
                }
            });
        }
        // The player is built right after the request is queued, not after the reply. A redo runs
        // this method again, which inflates a fresh set of player views.
        initVideoPlayer();
    }

    /**
     * Updates access in two steps. First hasAccess takes the cached purchase preference and the
     * adapter refreshes when that changes it. Then checkoutAccess is asked again, and its reply is
     * stored in mIsQuestionBuy and in hasAccess and modeId.
     */
    private void refreshAccess() {
        int answerType = AnyPref.getPrefs(AnyPrefConfig.sampleclean).getInt(AnyPrefConfig.mQuestionAnswerType, 0);
        if (getIntent().getIntExtra(EXTRA_HOUSE_ID, 0) <= 0 || answerType == 2 || answerType == 8 || answerType == 9 || answerType == 11 || answerType == 12) {
            hasAccess = true;
        } else {
            if (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mQuestionExam, false)) {
                if (hasAccess != AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mQuestionExam, false)) {
                    hasAccess = AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsCustomizedQuestionBuy, false);
                    if (pagerAdapter != null)
                        pagerAdapter.notifyDataSetChanged();
                }
            } else {
                if (hasAccess != AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsQuestionBuy, false)) {
                    hasAccess = AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsQuestionBuy, false);
                    if (pagerAdapter != null)
                        pagerAdapter.notifyDataSetChanged();
                }
            }

            ApiRequest.checkoutAccess(getIntent().getIntExtra(EXTRA_HOUSE_ID, 0), AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mQuestionExam, false) ? 2 : 1, new ResponseCallback<CheckOutBean>() {
                @Override
                public void onResponse(CheckOutBean response) {
                    AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mIsQuestionBuy, response.isHasAccess()).apply();
                    hasAccess = response.isHasAccess();
                    modeId = response.getModeId();

                    if (response.isHasAccess() != hasAccess) {
                        if (pagerAdapter != null)
                            pagerAdapter.refresh();
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });
        }
    }

    public static boolean isFullScreenPlay = false;

    /**
     * On pause, clears the fragment back stack, records this page for analytics, adds the time
     * since the page started to the study total and resets the session chronometer.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // POP_BACK_STACK_INCLUSIVE with a null name pops every entry.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

        BuriedPointUtil.savePreviousPage("题目详情页-" + mTitleView.getTitle(), "", "三级页");


        // Time since BuriedPointUtil.pageStartTime counts toward studyDuration except on the
        // "查看错题" review; e.g. a page started 90000 ms earlier adds 90000.
        if (!mTitleView.getTitle().contains("查看错题")) {
            studyDuration += System.currentTimeMillis() - BuriedPointUtil.pageStartTime;
        }
        // Rebasing to now makes the mm:ss count start again from zero when onResume starts it.
        ChronometerTime.setBase(SystemClock.elapsedRealtime());
    }

    /**
     * Sends whatever a non-batching session owes before the screen moves on. The "查看错题" review
     * sends nothing, and answer types handled by the batch timer are left to it.
     */
    private void submitPendingAnswers() {
        if (mTitleView.getTitle().equals("查看错题")) return;
        int answerType = AnyPref.getPrefs(AnyPrefConfig.sampleclean).getInt(AnyPrefConfig.mQuestionAnswerType, 0);
        // Types 5 to 7 send the chronometer seconds with every pending answer in one
        // submitStudyBatch: study type "3" for type 5, "1" for 6 and 7. The list is not emptied
        // here.
        if (answerType == 5 || answerType == 6 || answerType == 7) {
            if (ChronometerTime != null) {
                elapsedSeconds = Integer.parseInt(ChronometerTime.getText().toString().split(":")[0]) * 60 + Integer.parseInt(ChronometerTime.getText().toString().split(":")[1]);
            }

            ApiRequest.submitStudyBatch(elapsedSeconds, answerType == 5 ? "3" : "1", pendingAnswers, pendingAnswers.size(), new ApiRequestListener<BuyOrderBran>() {
                @Override
                public void onSuccess(@NonNull BuyOrderBran buyOrderBran) {
                    super.onSuccess(buyOrderBran);

                }
            });
            return;
        }
        // A limited type-2 session sends its wrong count, worked out as in the exit dialog, and
        // closes every instance once the server succeeds.
        if (answerType == 2 && countLimit != -1) {

            int count = countLimit;
            if (AnyPref.getPrefs(AnyPrefConfig.sample).getBoolean(AnyPrefConfig.isAnswerWrong, false)) {
                for (int i = 0; i < countLimit; i++) {
                    if (records.get(i).getUserAnswer() == null) {
                        continue;
                    }
                    if (records.get(i).getUserAnswer().equals(records.get(i).getAnswer())) {
                        count--;
                    }
                }
            }

            ApiRequest.updateWrongPoints(count, questionIds, getIntent().getIntExtra(EXTRA_HOUSE_ID, 0), new ApiRequestListener<BuyOrderBran>() {
                @Override
                public void onSuccess(@NonNull BuyOrderBran buyOrderBran) {
                    super.onSuccess(buyOrderBran);
                    ActivityManagerUtil.getInstance().finishAllOfClass(AskQuestionActivity.class);
                }
            });
        }
    }

    /**
     * Hides the navigation bar, rebuilds the player if onDestroy dropped it, zeroes
     * elapsedSeconds, restarts the session chronometer and hides the cover. While a teaser or
     * advert is running, the main video view is resumed and a paused advert overlay is hidden.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (BottomBar.hasBottomBar(this)) {
            BottomBar.hideBottomBar(this);
        }
        // fragmentView is static and onDestroy sets it to null, so null means the player views
        // must be created again.
        if (fragmentView == null) {
            initVideoPlayer();
        }
        elapsedSeconds = 0;
        if (needReload) {
            refreshAccess();
            needReload = true;
        }
        ChronometerTime.start();

        // isCoverHidden starts false and is only read here, so the cover is hidden on resume.
        if (!isCoverHidden) {
            coverLayout.setVisibility(View.GONE);
        }
        // isAuxiliaryPlaying is true from the auxiliary player's first play or pause until its
        // completion.
        if (isAuxiliaryPlaying) {
            videoView.onActivityResume();
            coverLayout.setVisibility(View.GONE);
            if (auxiliaryView.isPauseAdvert()) {
                auxiliaryView.hide();
            }
            coverLayout.setVisibility(View.GONE);
        }
    }


    /**
     * On stop: sends pending answers, resets the player's lock and speed preferences, stops the
     * access refresh and pauses the player. The player's stop result is kept in playingOnStop.
     */
    @Override
    protected void onStop() {
        super.onStop();
        // Cancels the timed tick and posts the event at once, so answers given since the last
        // batch go out now instead of at the next tick.
        uiHandler.removeCallbacks(batchSubmitRunnable);
        EventBus.getDefault().post(new EventQuestionBatchSubmit());

        // Lock off and speed 1.0 are saved, so the next player that initVideoPlayer sets up starts
        // unlocked at normal speed.
        AnyPref.getPrefs(AnyPrefConfig.sample).putBoolean(AnyPrefConfig.isQuestionLock, false).apply();
        AnyPref.getPrefs(AnyPrefConfig.sample).putFloat(AnyPrefConfig.questionSpeed, 1.0F).apply();
        checkOutHandler.removeCallbacks(checkOutRunnable);
        playingOnStop = videoView.onActivityStop();
        if (mediaController != null) {
            mediaController.setPalyButtonStop();
        }
    }

    /**
     * Resets the static flags this class owns, empties the answer queue, stops the batch timer and
     * tears down every player part that exists.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        loading = false;
        isLandscape = false;
        isFullScreenPlay = false;
        // Clearing here keeps late onError callbacks from refilling the queue, since they check
        // isDestroyed before putting answers back.
        pendingAnswers.clear();
        // A successful batch restarts the timer even after onStop removed it, so it goes here.
        uiHandler.removeCallbacks(batchSubmitRunnable);
        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mAutomaticPlayLayout, false).apply();
        // studyDuration adds up over stacked instances. It returns to 0 only when
        // ActivityManagerUtil reports no instance of this class.
        if (!ActivityManagerUtil.hasActivity(AskQuestionActivity.class)) {
            studyDuration = 0;
        }
        // videoContainer is static and may hold player views, so they are detached before the
        // player is destroyed.
        if (videoContainer != null) videoContainer.removeAllViews();
        if (videoView != null) videoView.destroy();
        if (auxiliaryView != null) auxiliaryView.hide();
        if (previewView != null) previewView.hide();
        if (coverView != null) coverView.hide();
        if (mediaController != null) mediaController.disable();
        if (poorNetworkLayout != null) poorNetworkLayout.destroy();
        if (networkDetection != null) networkDetection.destroy();
        if (fragmentView != null) fragmentView = null;
    }

    /**
     * Handles the bottom buttons. Nothing happens unless currentIndex points into records, which
     * also keeps every records.get(currentIndex) below in range.
     */
    @OnClick({R.id.rl_bottom_collect, R.id.rl_bottom_note, R.id.rl_bottom_review, R.id.rl_bottom_more, R.id.rl_bottom_submit, R.id.rl_bottom_video, R.id.rl_bottom_redo})
    public void onclick(View view) {

        if (!records.isEmpty() && records.size() > currentIndex) {
            // Collect and note are open when the exam flag is set and mIsCustomizedQuestionBuy is
            // true, or on "我的错题", "我的收藏" and "我的笔记" titles. Any other title falls back to
            // mIsQuestionBuy.
            boolean questionBuy = AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mQuestionExam, false) ? AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsCustomizedQuestionBuy, false) :
                    mTitleView.getTitle().contains("我的错题") || mTitleView.getTitle().contains("我的收藏") || mTitleView.getTitle().contains("我的笔记") ?
                            true : AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsQuestionBuy, false);
            switch (view.getId()) {
                case R.id.rl_bottom_collect:
                    if (questionBuy) {
                        toggleCollect();
                    } else {
                        // vipDialog exists only after setupPager. Before that, locked buttons do
                        // nothing.
                        if (vipDialog == null) return;
                        vipDialog.show();
                        vipDialog.setData("取消", "开通会员", "您当前为体验用户", "开通题库会员，解锁2w+题目及全部会员特权功能");
                        vipDialog.setIcon(R.mipmap.dialog_enroll);
                        vipDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
                            @Override
                            public void onConfirmClick() {
                                OpenQuestionActivity.start(AskQuestionActivity.this);
                            }

                            @Override
                            public void onCancelClick() {
                                if (BottomBar.hasBottomBar(AskQuestionActivity.this)) {
                                    BottomBar.hideBottomBar(AskQuestionActivity.this);
                                }
                            }
                        });
                    }
                    break;
                case R.id.rl_bottom_note:
                    if (questionBuy) {
                        // An empty note opens the editor as "添加笔记" (add note), otherwise as "修改笔记"
                        // (edit note), with the current text. The result returns through
                        // REQUEST_CODE_NOTE.
                        if (TextUtils.isEmpty(records.get(currentIndex).getAnswerNote())) {
                            CourseNewsReleaseActivity.startForResult(this, "添加笔记", records.get(currentIndex).getAnswerNote(), REQUEST_CODE_NOTE);
                        } else {
                            CourseNewsReleaseActivity.startForResult(this, "修改笔记", records.get(currentIndex).getAnswerNote(), REQUEST_CODE_NOTE);
                        }
                    } else {
                        if (vipDialog == null) return;
                        vipDialog.show();
                        vipDialog.setData("取消", "开通会员", "您当前为体验用户", "开通题库会员，解锁2w+题目及全部会员特权功能");
                        vipDialog.setIcon(R.mipmap.dialog_enroll);
                        vipDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
                            @Override
                            public void onConfirmClick() {
                                OpenQuestionActivity.start(AskQuestionActivity.this);
                            }

                            @Override
                            public void onCancelClick() {
                                if (BottomBar.hasBottomBar(AskQuestionActivity.this)) {
                                    BottomBar.hideBottomBar(AskQuestionActivity.this);
                                }
                            }
                        });
                    }
                    break;
                case R.id.rl_bottom_review:

                    // Sends any owed study answers first, then opens SeeReadActivity only when at
                    // least one record is marked for review. Otherwise a toast asks the user to
                    // answer a question first.
                    submitPendingAnswers();
                    boolean hasMark = false;
                    int index = 0;
                    while (index < records.size()) {
                        if (records.get(index).isReview()) {
                            hasMark = true;
                        }
                        index++;
                    }
                    if (hasMark) {
                        SeeReadActivity.start(this);
                    } else {
                        ToastUtil.showToast("您需要至少做一题，才能进行批阅操作哦");
                    }
                    break;
                case R.id.rl_bottom_more:
                    if (moreDialog == null) return;
                    moreDialog.show();
                    break;
                case R.id.rl_bottom_submit:
                    // Unanswered questions remain when answeredCount is not records.size(). The
                    // dialog's first button, handled by onCancelClick, submits anyway; the second
                    // opens the unanswered-question card.
                    if (answeredCount != records.size()) {
                        submitDialog = new CentreDialog(this);
                        submitDialog.show();
                        submitDialog.setData("继续交卷", "查看未答试题", "检测到您还有未答试题\n是否继续交卷", "");
                        submitDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
                            @Override
                            public void onConfirmClick() {
                                timeText = mBottomQuestionTime.getText().toString();
                                NotDoneCardActivity.start(AskQuestionActivity.this, pageTitle, timeText);
                            }

                            @Override
                            public void onCancelClick() {
                                submitPendingAnswers();
                                SubmitVolumeActivity.start(AskQuestionActivity.this, records.get(currentIndex).getQuestionHouseId(), mTitleView.getTitle(), mBottomQuestionTime.getText().toString(), records);
                                // The submit screen receives the records, title and elapsed time.
                                // This screen then closes itself as the top activity.
                                ActivityManagerUtil.getInstance().finishTopActivity();
                            }
                        });
                    } else {
                        submitPendingAnswers();
                        SubmitVolumeActivity.start(AskQuestionActivity.this, records.get(currentIndex).getQuestionHouseId(), mTitleView.getTitle(), mBottomQuestionTime.getText().toString(), records);
                        ActivityManagerUtil.getInstance().finishTopActivity();
                    }
                    break;
                case R.id.rl_bottom_video:
                    // Switches the player to full screen and tells the current page through an
                    // EventPattern with code 4.
                    mediaController.changeToFullScreen();
                    isFullScreenPlay = true;
                    EventBus.getDefault().post(new EventPattern(mViewPager.getCurrentItem(), 4));
                    break;
                case R.id.rl_bottom_redo:
                    // Redo: once the server has reset the exam point, one second later isRedoing
                    // makes setupPager start from question 0 with no answers, and checkAccess
                    // rebuilds the pager and the player.
                    showLoading("请稍后");
                    loading = true;
                    ApiRequest.againAnswerExamPoint(getIntent().getIntExtra(EXTRA_HOUSE_ID, 0), new ApiRequestListener<AnswerBean>() {

                        @Override
                        public void onSuccess(@NonNull AnswerBean answerBean) {
                            super.onSuccess(answerBean);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    isRedoing = true;
                                    checkAccess();
                                }
                            }, 1000);
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Inflates the video layout with no parent, finds every player part in it and connects the
     * controller to the video, auxiliary and loading views. It then configures the scrolling name
     * marquee. The inflated root is kept in static fragmentView.
     */
    private void initVideoViews() {
        fragmentView = View.inflate(this, R.layout.fragment_question_video, null);
        guidanceLayout = fragmentView.findViewById(R.id.mFirstGuidance);
        knowButton = fragmentView.findViewById(R.id.tv_i_know);
        tipText = fragmentView.findViewById(R.id.tv_tip);
        coverLayout = fragmentView.findViewById(R.id.rl_video_cover);
        playLayout = fragmentView.findViewById(R.id.rl_video_play);
        videoHostLayout = (CustomRelativeLayout) fragmentView.findViewById(R.id.view_layout);
        videoView = fragmentView.findViewById(R.id.polyv_video_view);
        marqueeView = fragmentView.findViewById(R.id.polyv_marquee_view);
        mediaController = fragmentView.findViewById(R.id.polyv_player_media_controller);
        poorNetworkLayout = fragmentView.findViewById(R.id.polyv_network_poor_indicate_layout);
        subtitleView = fragmentView.findViewById(R.id.srt);
        auxiliaryVideoView = fragmentView.findViewById(R.id.polyv_auxiliary_video_view);
        auxiliaryView = fragmentView.findViewById(R.id.polyv_player_auxiliary_view);
        countDownText = fragmentView.findViewById(R.id.count_down);
        previewView = fragmentView.findViewById(R.id.polyv_player_first_start_view);
        lightView = fragmentView.findViewById(R.id.polyv_player_light_view);
        volumeView = fragmentView.findViewById(R.id.polyv_player_volume_view);
        progressView = fragmentView.findViewById(R.id.polyv_player_progress_view);
        touchSpeedLayout = fragmentView.findViewById(R.id.polyv_player_touch_speed_layout);
        loadingLayout = fragmentView.findViewById(R.id.loading_layout);
        coverView = fragmentView.findViewById(R.id.polyv_cover_view);
        sourceAudioCoverView = fragmentView.findViewById(R.id.polyv_source_audio_cover);
        playErrorView = fragmentView.findViewById(R.id.polyv_player_play_error_view);
        playRouteView = fragmentView.findViewById(R.id.polyv_player_play_route_view);
        flowPlayLayout = fragmentView.findViewById(R.id.flow_play_layout);
        videoSizeText = fragmentView.findViewById(R.id.tv_video_size);
        flowPlayButton = fragmentView.findViewById(R.id.flow_play_button);
        cancelFlowPlayButton = fragmentView.findViewById(R.id.cancel_flow_play_button);
        // initConfig receives the host layout before the controller is attached to the video view.
        mediaController.setControllerTop(View.GONE);
        mediaController.initConfig(videoHostLayout);
        mediaController.setAudioCoverView(coverView);
        mediaController.setPlayType();
        auxiliaryView.setPolyvVideoView(videoView);
        videoView.setMediaController(mediaController);
        videoView.setAuxiliaryVideoView(auxiliaryVideoView);
        videoView.setPlayerBufferingIndicator(loadingLayout);
        loadingLayout.bindVideoView(videoView);
        loadingLayout.setPlayBotton(mediaController.getPlayBotton());
        // The marquee shows the real name, or the username when the real name is empty, then "_"
        // and the user id; e.g. an empty real name, username "u1" and id "42" give "u1_42".
        String nickName = (TextUtils.isEmpty(AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mReallyName, "")) ? AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mUsername, "") : AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mReallyName, "")) + "_" + AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mUserId, "");
        PLVMarqueeModel marqueeModel = new PLVMarqueeModel()
                .setUserName(nickName)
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
        marqueeView.setPLVMarqueeModel(marqueeModel);
    }

    /**
     * The player's token request listener; PlayInfoListener keeps the instance that asked.
     */
    abstract static class AskQuestionPlayLoader implements IPLVVideoTokenRequestListener {
    }

    /**
     * Root of the inflated video layout. onDestroy sets it to null and onResume rebuilds the
     * player when it is null.
     */
    public static View fragmentView;
    private RelativeLayout videoHostLayout = null;
    private RelativeLayout coverLayout;
    private RelativeLayout playLayout;
    private PolyvVideoView videoView = null;
    private PLVMarqueeView marqueeView = null;
    /**
     * Static so other classes can reach the current controller. Each initVideoViews call replaces
     * it.
     */
    public static PolyvPlayerMediaController mediaController = null;
    private StrokeTextView subtitleView = null;

    private RelativeLayout guidanceLayout;
    private TextView knowButton;
    private TextView tipText;
    /**
     * Pending task that clears the speed tip; kept so a newer tip can cancel it.
     */
    private Runnable hideTipTask;
    /**
     * Mirrors the controller's caption switch; the subtitle listener shows text only while it is
     * true.
     */
    private boolean subtitleEnabled = true;
    private PolyvNetworkPoorIndicateLayout poorNetworkLayout = null;
    private PolyvAuxiliaryVideoView auxiliaryVideoView = null;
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

    /**
     * Target of a swipe seek in milliseconds. 0 means no seek is pending, so the next swipe step
     * starts from the current position. A left swipe stores -1 when it reaches the start so the
     * value is not read as unset, and clamps it to 0 on release.
     */
    private int seekPosition = 0;

    private boolean playingOnStop = false;

    /**
     * Starts false and is never set in this class; onResume reads it.
     */
    private boolean isCoverHidden = false;
    private boolean isLandscape = false;

    /**
     * Set by the auxiliary player's play and pause callbacks and cleared on its completion.
     */
    private boolean isAuxiliaryPlaying = false;

    /**
     * Set from EventQuestionPlayVideo.autoPlay. True enables swipe seeking, excludes full-screen
     * play and hides the marquee when the player is set up.
     */
    private boolean isTeaserMode = false;

    /**
     * Set when a drag reaches the settling state. An idle state without settling means a drag that
     * did not fling, which triggers the first or last question toast.
     */
    private boolean isScrolling = false;


    /**
     * Created with the object on the main thread. It carries the batch timer; onStop and onDestroy
     * remove it, and restartBatchSubmit moves it.
     */
    private Handler uiHandler = new Handler();

    /**
     * Configures the video view and attaches every player callback: controller clicks,
     * preparation, buffering, play and pause, token requests, timeouts, errors, adverts, teasers,
     * subtitles, gestures, the mobile-data overlay, seek bans and bitrate drops.
     */
    private void setVideoListeners() {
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
        videoView.setLoadTimeoutSecond(false, 60);
        videoView.setBufferTimeoutSecond(false, 30);
        videoView.disableScreenCAP(this, false);

        // Of the controller callbacks only finish, screenshot, captions and tips do anything; the
        // others are empty.
        mediaController.OnmediaControlClicklistener(new PolyvPlayerMediaController.OnmediaControlClicklistener() {

            @Override
            public void onBackClick(boolean isLand) {

            }

            @Override
            public void continueDown(PolyvDownloadInfo info) {

            }

            @Override
            public void onFinishClick() {
                ActivityManagerUtil.getInstance().finishTopActivity();
            }

            @Override
            public void onSaveBitmip(Bitmap bitmap) {
                // A screenshot is saved to the gallery only when both storage permissions are
                // already granted. Otherwise an explanation of the storage permission is shown.
                if (PermissionUtils.checkPermissionFirst(AskQuestionActivity.this, 1000, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"})) {
                    Bitmap bitmap1 = videoView.screenshot();
                    SavePhoto.saveBitmap(videoView.getContext(), bitmap1, "截图已保存到系统相册");
                } else {
                    TipPermissionsUtil.showPermissionTip(AskQuestionActivity.this, "存储权限使用说明", "用于分享、拍照、图片保存等场景");
                }
            }

            @Override
            public void onDownLoadClick(ImageView downloadImage) {

            }

            @Override
            public void onShareSmallRoutineClick(Bitmap bitm) {

            }

            @Override
            public void onShareClick(int flag) {

            }

            @Override
            public void onSplitClick(boolean isSplit) {

            }

            @Override
            public void onCreateNote(String recordTime, Bitmap bitmap, String imagePath, String title, String noteId) {

            }

            @Override
            public void onCaptions(boolean isCaptionsVisible) {
                subtitleEnabled = isCaptionsVisible;
                subtitleView.setVisibility(isCaptionsVisible ? View.VISIBLE : View.GONE);

            }

            // Any tip saves the current speed first, so a speed change shown as a tip survives
            // into the next player set up in this process.
            @Override
            public void onTipClick(String tip) {
                if (videoView != null) {
                    AnyPref.getPrefs(AnyPrefConfig.sample).putFloat(AnyPrefConfig.questionSpeed, videoView.getSpeed()).apply();
                }
                // An empty tip hides the tip view at once.
                if (TextUtils.isEmpty(tip)) {
                    tipText.setVisibility(View.GONE);
                } else {
                    tipText.setVisibility(View.VISIBLE);
                    tipText.setText(buildHighlightedText(tip));
                    // A shown tip clears itself after 5 seconds, and a new tip cancels the earlier
                    // tip's timer; the null check covers a view that is already gone.
                    tipText.removeCallbacks(hideTipTask);
                    tipText.postDelayed(hideTipTask = new Runnable() {
                        @Override
                        public void run() {
                            if (tipText == null) {
                                return;
                            }
                            tipText.setText("");
                            tipText.setVisibility(View.GONE);
                        }
                    }, 5000);
                }
            }

            @Override
            public void onSmallScreenClick() {

            }
        });
        // Saves the lock state, so the next initVideoPlayer restores it. onStop resets it to
        // unlocked.
        mediaController.onLockClicklistener(new PolyvPlayerMediaController.onLockClicklistener() {

            @Override
            public void onLockClick(boolean isLand) {
                AnyPref.getPrefs(AnyPrefConfig.sample).putBoolean(AnyPrefConfig.isQuestionLock, isLand).apply();
            }
        });

        ((PolyvVideoViewListenerEvent) videoView).setOnPreparedListener(new IPolyvOnPreparedListener2() {
            // When playback is ready: MP3 sources show the audio cover, and the loading and
            // poor-network indicators are reset. The controller and progress view get the
            // duration, and the marquee starts.
            @Override
            public void onPrepared() {
                if (videoView.getVideo() != null && videoView.getVideo().isMp3Source()) {
                    sourceAudioCoverView.onlyShowCover(videoView);
                } else {
                    sourceAudioCoverView.hide();
                }
                loadingLayout.setVisibility(View.GONE);
                if (poorNetworkLayout != null) {
                    poorNetworkLayout.reset();
                }
                mediaController.preparedView();
                progressView.setViewMaxValue(videoView.getDuration());
                if (marqueeView != null) {
                    marqueeView.start();
                }
            }
        });
        ((PolyvVideoViewListenerEvent) videoView).setOnInfoListener(new IPolyvOnInfoListener2() {
            // Only the buffering start and end codes are handled: they switch the speed overlay's
            // status and the poor-network indicator. Every code is reported as consumed by
            // returning true.
            @Override
            public boolean onInfo(int what, int extra) {
                switch (what) {
                    // buffering start
                    case 701:
                        touchSpeedLayout.updateStatus(true);
                        poorNetworkLayout.notifyBufferingStart();
                        break;
                    // buffering end
                    case 702:
                        touchSpeedLayout.updateStatus(false);
                        poorNetworkLayout.notifyBufferingEnd();
                        break;
                }
                return true;
            }
        });

        // Keeps the audio cover animation and the picture-in-picture action in step with play and
        // pause.
        videoView.setOnPlayPauseListener(new IPolyvOnPlayPauseListener() {
            @Override
            public void onPause() {
                coverView.stopAnimation();
                mediaController.updatePictureInPictureActions(R.drawable.polyv_btn_play_port, "pause", 1, 1);
            }

            @Override
            public void onPlay() {
                coverView.startAnimation();
                mediaController.updatePictureInPictureActions(R.drawable.polyv_btn_pause_port, "start", 2, 2);
            }

            @Override
            public void onCompletion() {
                coverView.stopAnimation();
                mediaController.updatePictureInPictureActions(R.drawable.polyv_btn_play_port, "pause", 1, 1);

                // In landscape full-screen play, a finished video moves the pager to the next
                // question.
                if (PolyvScreenUtils.isLandscape(AskQuestionActivity.this) && isFullScreenPlay) {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                }
            }
        });
        // The SDK asks for a playback token. The request is sent on a separate thread, and the
        // calling thread waits on the latch until PlayInfoListener fills the token and counts
        // down.
        videoView.setVideoTokenRequestListener(new AskQuestionPlayLoader() {
            @Override
            public String onRequestToken(PolyvVideoVO video, String nonce, String videoId, String ts) {
                final String[] token = {null};
                CountDownLatch latch = new CountDownLatch(1);
                // the token request runs on a worker thread; the callback fills token[0] and releases the latch
                Thread t1 = new Thread(() -> ApiRequest.getPlaySafeInfo(AskQuestionActivity.this.videoId, nonce, new PlayInfoListener(this, token, latch)), "t1");
                t1.start();
                try {
                    // If the wait is interrupted, whatever token[0] holds is returned, possibly
                    // null.
                    latch.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return token[0];
            }
        });
        videoView.setOnChangeModeListener(new IPolyvOnChangeModeListener() {
            @Override
            public void onChangeMode(String videoMode) {
                coverView.changeModeFitCover(videoView, videoMode);
            }
        });

        // A buffer timeout only shows a long toast that suggests a lower definition or a better
        // network.
        videoView.setOnVideoTimeoutListener(new IPolyvOnVideoTimeoutListener() {
            @Override
            public void onBufferTimeout(int bufferTime, int bufferCount) {
                Toast.makeText(AskQuestionActivity.this, "视频加载速度缓慢，请切换到低清晰度的视频或调整网络", Toast.LENGTH_LONG).show();
            }
        });

        videoView.setOnVideoStatusListener(new IPolyvOnVideoStatusListener() {
            @Override
            public void onStatus(int code) {
                // Any status code below 60 hides the cover layout.
                if (code < 60) {
                    coverLayout.setVisibility(View.GONE);
                }
            }
        });

        // Shows the error view for every play error and reports the error as handled.
        videoView.setOnVideoPlayErrorListener(new IPolyvOnVideoPlayErrorListener2() {
            @Override
            public boolean onVideoPlayError(@PolyvPlayErrorReason.PlayErrorReason int errorCode) {
                playErrorView.show(errorCode, videoView);
                return true;
            }
        });

        videoView.setOnAdvertisementOutListener(new IPolyvOnAdvertisementOutListener2() {
            @Override
            public void onOut(@NonNull PolyvADMatterVO videoAd) {
                auxiliaryView.show(videoAd);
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
            public void onShow(PolyvADMatterVO videoAd) {

            }

            @Override
            public void onClick(PolyvADMatterVO videoAd) {
                // An advert address opens through ACTION_VIEW only when java.net.URL accepts it;
                // malformed addresses are ignored without a message.
                if (!TextUtils.isEmpty(videoAd.getAddrUrl())) {
                    try {
                        new URL(videoAd.getAddrUrl());
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(videoAd.getAddrUrl()));
                        startActivity(intent);
                    } catch (MalformedURLException e) {
                    }
                }
            }
        });

        // Teasers use the auxiliary view, which hides when their countdown ends.
        videoView.setOnTeaserOutListener(new IPolyvOnTeaserOutListener() {
            @Override
            public void onOut(@NonNull String teaserId) {
                auxiliaryView.show(teaserId);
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
            public void onVideoSRT(@Nullable List<PolyvSRTItemVO> data) {
                // Only bottom-centre subtitle items are shown, and when several arrive the last
                // one wins. Null data leaves the text empty while the view stays visible.
                if (subtitleEnabled) {
                    subtitleView.setText("");
                    if (data != null) {
                        for (PolyvSRTItemVO polyvSRTItemVO : data) {
                            if (polyvSRTItemVO.isBottomCenterSubTitle()) {
                                subtitleView.setText(polyvSRTItemVO.getSubTitle());
                            }
                        }
                    }
                    subtitleView.setVisibility(View.VISIBLE);
                } else {
                    subtitleView.setVisibility(View.GONE);
                }
            }
        });

        // Left side, swipe up: brightness rises by 5 up to 100 in landscape; e.g. 97 becomes 100.
        // In portrait the parent may take the gesture, so the pager can scroll. A locked
        // controller ignores it.
        videoView.setOnGestureLeftUpListener(new IPolyvOnGestureLeftUpListener() {
            @Override
            public void callback(boolean down, boolean update) {
                if (!PolyvScreenUtils.isLandscape(AskQuestionActivity.this)) {
                    videoHostLayout.getParent().requestDisallowInterceptTouchEvent(false);
                    return;
                }
                if (mediaController.isLocked()) {
                    return;
                }
                int curLight = videoView.getBrightness(AskQuestionActivity.this) + 5;
                if (curLight > 100) {
                    curLight = 100;
                }

                videoView.setBrightness(AskQuestionActivity.this, curLight);
                lightView.setViewLightValue(curLight, update);
            }
        });

        // Left side, swipe down: brightness falls by 5, not below 0.
        videoView.setOnGestureLeftDownListener(new IPolyvOnGestureLeftDownListener() {
            @Override
            public void callback(boolean down, boolean update) {
                if (!PolyvScreenUtils.isLandscape(AskQuestionActivity.this)) {
                    videoHostLayout.getParent().requestDisallowInterceptTouchEvent(false);
                    return;
                }
                if (mediaController.isLocked()) {
                    return;
                }
                int curLight = videoView.getBrightness(AskQuestionActivity.this) - 5;
                if (curLight < 0) {
                    curLight = 0;
                }

                videoView.setBrightness(AskQuestionActivity.this, curLight);
                lightView.setViewLightValue(curLight, update);
            }
        });

        // Right side, swipe up: volume rises by 10 up to 100; e.g. 95 becomes 100.
        videoView.setOnGestureRightUpListener(new IPolyvOnGestureRightUpListener() {
            @Override
            public void callback(boolean down, boolean update) {
                if (!PolyvScreenUtils.isLandscape(AskQuestionActivity.this)) {
                    videoHostLayout.getParent().requestDisallowInterceptTouchEvent(false);
                    return;
                }
                if (mediaController.isLocked()) {
                    return;
                }
                int curVolume = videoView.getVolume() + 10;
                if (curVolume > 100) {
                    curVolume = 100;
                }

                videoView.setVolume(curVolume);
                volumeView.setViewVolumeValue(curVolume, update);
            }
        });

        // Right side, swipe down: volume falls by 10, not below 0.
        videoView.setOnGestureRightDownListener(new IPolyvOnGestureRightDownListener() {
            @Override
            public void callback(boolean down, boolean update) {
                if (!PolyvScreenUtils.isLandscape(AskQuestionActivity.this)) {
                    videoHostLayout.getParent().requestDisallowInterceptTouchEvent(false);
                    return;
                }
                if (mediaController.isLocked()) {
                    return;
                }
                int curVolume = videoView.getVolume() - 10;
                if (curVolume < 0) {
                    curVolume = 0;
                }

                videoView.setVolume(curVolume);
                volumeView.setViewVolumeValue(curVolume, update);
            }
        });

        // Horizontal swipe back. Outside teaser mode, no seek happens: with showType 2 and an
        // unlocked controller the parent may take the swipe and change questions, otherwise the
        // parent is blocked from intercepting.
        videoView.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
            @Override
            public void callback(boolean down, int dstep, boolean update) {
                if (!PolyvScreenUtils.isLandscape(AskQuestionActivity.this)) {
                    videoHostLayout.getParent().requestDisallowInterceptTouchEvent(false);
                    return;
                }

                if (!isTeaserMode) {
                    if (showType == 2 && !mediaController.isLocked()) {
                        videoHostLayout.getParent().requestDisallowInterceptTouchEvent(false);
                        return;
                    }
                    videoHostLayout.getParent().requestDisallowInterceptTouchEvent(true);
                    return;
                }

                if (mediaController.isLocked()) {
                    return;
                }

                mediaController.hideTickTips();
                // Each step moves back dstep seconds. E.g. from 30000 ms three steps of 5 reach
                // 15000. From 2000 ms a step of 5 gives -3000, stored as -1, and 0 on release.
                // Release seeks only if the controller allows it and restarts a finished video.
                if (seekPosition == 0 && videoView != null) {
                    seekPosition = videoView.getCurrentPosition();
                }
                if (update) {
                    if (seekPosition < 0) {
                        seekPosition = 0;
                    }
                    if (mediaController.canDragSeek(seekPosition)) {
                        videoView.seekTo(seekPosition);
                        if (videoView.isCompletedState()) {
                            videoView.start();
                        }
                    }
                    seekPosition = 0;
                } else {
                    seekPosition -= dstep * 1000;
                    if (seekPosition <= 0) {
                        seekPosition = -1;
                    }
                }
                progressView.setViewProgressValue(seekPosition, videoView.getDuration(), update, false);
            }
        });
        // Horizontal swipe forward, gated like the backward swipe. Each step adds dstep seconds,
        // never past the duration.
        videoView.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
            @Override
            public void callback(boolean down, int dstep, boolean update) {
                if (!PolyvScreenUtils.isLandscape(AskQuestionActivity.this)) {
                    videoHostLayout.getParent().requestDisallowInterceptTouchEvent(false);
                    return;
                }

                if (!isTeaserMode) {
                    if (showType == 2 && !mediaController.isLocked()) {
                        videoHostLayout.getParent().requestDisallowInterceptTouchEvent(false);
                        return;
                    }
                    videoHostLayout.getParent().requestDisallowInterceptTouchEvent(true);
                    return;
                }

                if (mediaController.isLocked()) {
                    return;
                }

                mediaController.hideTickTips();
                if (seekPosition == 0) {
                    seekPosition = videoView.getCurrentPosition();
                }
                if (update) {
                    if (seekPosition > videoView.getDuration()) {
                        seekPosition = videoView.getDuration();
                    }
                    if (mediaController.canDragSeek(seekPosition)) {
                        // A finished video is sought and restarted only when the target is short
                        // of the end; a target at the end does nothing.
                        if (!videoView.isCompletedState()) {
                            videoView.seekTo(seekPosition);
                        } else {
                            if (videoView.isCompletedState() && seekPosition != videoView.getDuration()) {
                                videoView.seekTo(seekPosition);
                                videoView.start();
                            }
                        }
                    }
                    seekPosition = 0;
                } else {
                    seekPosition += dstep * 1000;
                    if (seekPosition > videoView.getDuration()) {
                        seekPosition = videoView.getDuration();
                    }
                }
                progressView.setViewProgressValue(seekPosition, videoView.getDuration(), update, true);
            }
        });

        // A single tap toggles the controller, but only during playback or after an abnormal
        // completion.
        videoView.setOnGestureClickListener(new IPolyvOnGestureClickListener() {
            @Override
            public void callback(boolean lastStatus, boolean currentStatus) {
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

        // A double tap plays or pauses under the same conditions, unless the controller is locked.
        videoView.setOnGestureDoubleClickListener(new IPolyvOnGestureDoubleClickListener() {
            @Override
            public void callback() {
                if (videoView.isInPlaybackState() || videoView.isExceptionCompleted()) {
                    if (mediaController != null && !mediaController.isLocked()) {
                        mediaController.playOrPause();
                    }
                }
            }
        });

        videoView.setOnGestureLongTouchListener(new IPolyvOnGestureLongTouchListener() {
            @Override
            public void callback(boolean longTouch, boolean down, boolean update) {
                // A long press saves the current speed and plays at 2x when the video is playing
                // below 2x and the controller is unlocked. Release restores the saved speed and
                // passes it to the controller in tenths, e.g. 1.5 becomes 15.
                if (down) {
                    savedSpeed = videoView.getSpeed();
                    if (savedSpeed < 2 && videoView.isPlaying() && !mediaController.isLocked()) {
                        videoView.setSpeed(2);
                        touchSpeedLayout.show();
                    }
                } else {
                    videoView.setSpeed(savedSpeed);
                    mediaController.initSpeedView((int) (savedSpeed * 10));
                    touchSpeedLayout.hide();
                }
            }
        });

        // Kept in retryClickListener so playVideo can reattach it. The tap allows mobile data for
        // this detector and restarts the current video from the beginning.
        flowPlayButton.setOnClickListener(retryClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                networkDetection.allowMobile(true);
                flowPlayLayout.setVisibility(View.GONE);
                coverLayout.setVisibility(View.GONE);
                playVideo(videoId, bitrate, true, downloaded);

            }
        });
        // Cancel hides the data-use overlay and resumes the video already loaded.
        cancelFlowPlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flowPlayLayout.setVisibility(View.GONE);
                videoView.start();
            }
        });
        // Seek ban type 2 shows "only already played progress can be reached", type 1 shows
        // "dragging is disabled", and any other type shows nothing.
        mediaController.setOnDragSeekListener(new PolyvPlayerMediaController.OnDragSeekListener() {
            @Override
            public void onDragSeekBan(int type) {
                if (type == 2) {
                    Toast.makeText(AskQuestionActivity.this, "只能拖拽到已播放过的进度", Toast.LENGTH_SHORT).show();
                } else if (type == 1) {
                    Toast.makeText(AskQuestionActivity.this, "已设置禁止拖拽进度", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onDragSeekSuccess(int frompPs, int toPos) {

            }
        });
        poorNetworkLayout.setOnViewActionListener(new PolyvNetworkPoorIndicateLayout.OnViewActionListener() {
            @Override
            public boolean changeBitrate(int position) {
                return videoView.changeBitRate(position);
            }

            // Requests one bitrate step below the current one, or -1 when no video view exists.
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
     * Retry replays the current video id from the start at the stored bitrate and download flag;
     * the route button opens the route chooser for this video view.
     */
    private void setVideoErrorListeners() {
        playErrorView.setRetryPlayListener(new PolyvPlayerPlayErrorView.IRetryPlayListener() {
            @Override
            public void onRetry() {
                playVideo(videoId, bitrate, true, downloaded);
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
     * Picking a route hides the error view and switches the video view to that route.
     */
    private void setRouteListener() {
        playRouteView.setChangeRouteListener(new PolyvPlayerPlayRouteView.IChangeRouteListener() {
            @Override
            public void onChange(int route) {
                playErrorView.hide();
                videoView.changeRoute(route);
            }
        });
    }

    /**
     * Builds the player in order: views, listeners, error and route handlers, orientation mode,
     * network detection, then the saved preferences. Listeners need the views in place, and
     * playVideo needs networkDetection, so the order cannot change.
     */
    private void initVideoPlayer() {
        // The 16:9 height is prepared with the same 28 dp offset that onConfigurationChanged adds
        // to the portrait height.
        PolyvScreenUtils.generateHeight16_9(this, DeviceUtil.dpToPxRoundedApp(28.0F));
        initVideoViews();
        setVideoListeners();
        setVideoErrorListeners();
        setRouteListener();
        // The video id comes from the record under the current pager item, or stays as it was when
        // there are no records yet.
        if (!records.isEmpty()) {
            videoId = records.get(mViewPager.getCurrentItem()).getVideoAnalysisChannelId();
        }
        // Codes 3 and 4 map back to landScape and portrait; the fallback covers any other code.
        PlayMode playMode = PlayMode.getPlayMode((isLandscape ? PlayMode.landScape : PlayMode.portrait).getCode());
        if (playMode == null) {
            playMode = isLandscape ? PlayMode.landScape : PlayMode.portrait;
        }
        // Each rebuild starts at the bitrate of PolyvBitRate.ziDong, with no download, in video
        // priority mode.
        bitrate = PolyvBitRate.ziDong.getNum();
        downloaded = false;
        priorityMode = 0;
        switch (playMode) {
            case landScape:
                mediaController.changeToFullScreen();
                break;
            case portrait:
                mediaController.changeToSmallScreen();
                break;
        }
        initNetworkDetection(priorityMode);

        // The file size is loaded on a worker thread only when a video id is known;
        // fileSizeHandler writes it into the data-use message.
        if (!TextUtils.isEmpty(videoId)) {
            new Thread(loadFileSizeRunnable).start();
        }
        // Mobile playback is allowed up front only when the mVideoWifiPlay preference is set;
        // otherwise playVideo shows the data-use overlay on mobile data.
        networkDetection.allowMobile(AnyPref.getPrefs(AnyPrefConfig.sample).getBoolean(AnyPrefConfig.mVideoWifiPlay, false));
        // Lock and speed come from the preferences that onStop resets and the lock and tip
        // callbacks write.
        mediaController.setLock(AnyPref.getPrefs(AnyPrefConfig.sample).getBoolean(AnyPrefConfig.isQuestionLock, false));
        mediaController.setSpeed(AnyPref.getPrefs(AnyPrefConfig.sample).getFloat(AnyPrefConfig.questionSpeed, 1.0F), isTeaserMode);
        // Dismissing the guide by its button or by tapping anywhere on it saves firstGuidance, so
        // it never shows again.
        knowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                guidanceLayout.setVisibility(View.GONE);
                AnyPref.getPrefs(AnyPrefConfig.sample).putBoolean(AnyPrefConfig.firstGuidance, true).apply();
            }
        });
        guidanceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                guidanceLayout.setVisibility(View.GONE);
                AnyPref.getPrefs(AnyPrefConfig.sample).putBoolean(AnyPrefConfig.firstGuidance, true).apply();
            }
        });
        marqueeView.setVisibility(isTeaserMode ? View.GONE : View.VISIBLE);
        auxiliaryVideoView.setOnPlayPauseListener(new IjkVideoView.OnPlayPauseListener() {
            @Override
            public void onPause() {
                isAuxiliaryPlaying = true;
                Log.d("当前片头播放", "onPause");
            }

            @Override
            public void onPlay() {
                isAuxiliaryPlaying = true;
                Log.d("当前片头播放", "onPlay");
            }

            @Override
            public void onCompletion() {
                isAuxiliaryPlaying = false;
                Log.d("当前片头播放", "onCompletion");
            }
        });
    }

    /**
     * Runs off the main thread. It loads the video's JSON, sends the source file size (0 when
     * loading fails), and the handler builds the data-use text from it.
     */
    private Runnable loadFileSizeRunnable = new Runnable() {
        @Override
        public void run() {
            PolyvVideoVO video = null;
            try {
                video = PolyvSDKUtil.loadVideoJSON2Video(videoId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Message message = new Message();
            Bundle bundle = new Bundle();
            bundle.putLong("value", video == null ? 0 : video.getSourceFileSize());
            message.setData(bundle);
            fileSizeHandler.sendMessage(message);
        }
    };


    /**
     * Created on the main thread with the object, so handleMessage can safely update
     * videoSizeText.
     */
    @SuppressLint("HandlerLeak")
    private Handler fileSizeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            long length = bundle.getLong("value");
            videoSizeText.setText("正在使用非wifi网络，播放预计消耗" + FileUtils.formatFileSize(length) + "流量");
        }
    };
    private String videoId;

    @SuppressLint("NewApi")
    private void adjustVideoHeight() {
        // When the host layout is exactly the 16:9 height, it switches to MATCH_PARENT.
        if (videoHostLayout.getHeight() == PolyvScreenUtils.getHeight16_9()) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) videoHostLayout.getLayoutParams();
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            videoHostLayout.setLayoutParams(lp);
        }
    }

    ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            adjustVideoHeight();
        }
    };


    /**
     * Closes every instance of this activity one second later, after a successful flush on back.
     */
    public void finishAfterDelay() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ActivityManagerUtil.getInstance().finishAllOfClass(AskQuestionActivity.class);
            }
        }, 1000);
    }

    /**
     * Builds the paging state: start index, progress counters, records, dialogs, the card button,
     * the adapter and the pager listener. It then shows the records it already holds or loads the
     * first page, and starts the access refresh for some types.
     */
    private void setupPager() {
        // A trial start index is capped at the limit minus one; e.g. index 20 with modeId 1 gives
        // 14, and index 2 with modeId 5 stays 2.
        currentIndex = hasAccess ? getIntent().getIntExtra(EXTRA_INDEX, 0) : getIntent().getIntExtra(EXTRA_INDEX, 0) < (modeId == 5 || modeId == 8 ? 3 : 15) ? getIntent().getIntExtra(EXTRA_INDEX, 0) : (modeId == 5 || modeId == 8 ? 3 : 15) - 1;
        answeredCount = getIntent().getIntExtra(EXTRA_ANSWER_COUNT, 0);
        // A redo starts from the first question with nothing answered, and the flag is consumed
        // here.
        if (isRedoing) {
            answeredCount = 0;
            currentIndex = 0;
            isRedoing = false;
        }

        // Indexes 0 to 9 give page 1, others give index/10 rounded up: 10 gives 1, 25 gives 3.
        // handleQuestions then loads neighbouring pages when the current question's neighbours are
        // still empty.
        currentPage = currentIndex / pageSize == 0 ? 1 : currentIndex % pageSize == 0 ? (currentIndex / pageSize) : (currentIndex / pageSize) + 1;
        records.clear();
        // isDate means the records already exist in SeeReadActivity.wrongRecords for the "查看错题"
        // title, or in SubmitVolumeActivity.askRecords otherwise, so they are copied and nothing
        // is loaded.
        if (getIntent().getBooleanExtra("isDate", false)) {
            records.addAll(mTitleView.getTitle().equals("查看错题") ? SeeReadActivity.wrongRecords : SubmitVolumeActivity.askRecords);
        }
        if (BottomBar.hasBottomBar(this)) {
            BottomBar.hideBottomBar(this);
        }
        mTitleView.setBack(true);

        // The membership dialog can only be closed by its buttons, not by back or an outside tap.
        vipDialog = new CentreDialog(this);
        vipDialog.setCancelable(false);
        vipDialog.setCanceledOnTouchOutside(false);
        moreDialog = new BottomQuestionMoreDialog(this, getIntent().getStringExtra(EXTRA_TITLE));
        // The title's right button opens the question card. Types 1, 8, 11 and 12 fetch the card
        // from the server; any other type builds it from the local records.
        mTitleView.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                cardDialog = new BottomQuestionCardDialog(AskQuestionActivity.this);
                cardDialog.setOnQuestionCardClickListener(new BottomQuestionCardDialog.setOnQuestionCardClickListener() {
                    @Override
                    public void onQuestionCardItemClick(int position) {
                        // A pick is handled 200 ms after the tap.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // A trial user picking past the cap (item 2 for modeId 5 or 8,
                                // otherwise 14) gets the membership dialog and stays where they
                                // are.
                                if (!hasAccess && position > (modeId == 5 || modeId == 8 ? 3 - 1 : 15 - 1)) {
                                    if (vipDialog == null) return;
                                    vipDialog.show();
                                    vipDialog.setData("取消", "开通会员", "您当前为体验用户", "开通题库会员，解锁2w+题目及全部会员特权功能");
                                    vipDialog.setIcon(R.mipmap.dialog_enroll);
                                    vipDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
                                        @Override
                                        public void onConfirmClick() {
                                            OpenQuestionActivity.start(AskQuestionActivity.this);
                                        }

                                        @Override
                                        public void onCancelClick() {
                                            if (BottomBar.hasBottomBar(AskQuestionActivity.this)) {
                                                BottomBar.hideBottomBar(AskQuestionActivity.this);
                                            }
                                        }
                                    });
                                } else {
                                    releaseVideo();
                                    currentIndex = position;
                                    // Exam and "查看错题" screens hold every record, so the pager
                                    // jumps directly. Otherwise the page holding the pick is
                                    // worked out and loaded, and handleQuestions moves the pager.
                                    if (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mQuestionKaoshi, false) || mTitleView.getTitle().equals("查看错题")) {
                                        if (pagerAdapter.getCount() > 0) {
                                            mViewPager.setCurrentItem(currentIndex, false);
                                        }
                                    } else {
                                        // E.g. position 23 gives 23/10 + 1 = 3.
                                        currentPage = currentIndex % pageSize == 0 ? currentIndex / pageSize : (currentIndex / pageSize) + 1;
                                        loadQuestionPage(false);
                                    }
                                }
                            }
                        }, 200);
                    }
                });
                int answerType = AnyPref.getPrefs(AnyPrefConfig.sampleclean).getInt(AnyPrefConfig.mQuestionAnswerType, 0);
                // Pending answers are sent first, and the card is requested one second after that
                // succeeds. Here the list itself is sent and is emptied only on success.
                if (answerType == 1 || answerType == 8 || answerType == 11 || answerType == 12) {
                    if (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getInt(AnyPrefConfig.mQuestionAnswerType, 0) == 8) {
                        if (pendingAnswers.isEmpty()) {
                            ApiRequest.getQuestionCard(getIntent().getIntExtra(EXTRA_HOUSE_ID, 0), new ResponseCallback<QuestionCardBean>() {
                                @Override
                                public void onResponse(QuestionCardBean response) {
                                    // The card opens only in portrait and only while the dialog
                                    // still exists.
                                    if (cardDialog != null && !isLandscape) {
                                        cardDialog.setData(currentIndex, response.getQuestionCardList(), pageTitle);
                                        cardDialog.show();
                                    }
                                }

                                @Override
                                public void onErrorResponse(VolleyError error) {
                                }
                            });
                        } else {
                            showLoading("正在努力加载");
                            loading = true;
                            ApiRequest.batchSubmitSpecial(pendingAnswers, new ApiRequestListener<AnswerBean>() {
                                @Override
                                public void onSuccess(@NonNull AnswerBean answerBean) {
                                    super.onSuccess(answerBean);
                                    pendingAnswers.clear();
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            ApiRequest.getQuestionCard(getIntent().getIntExtra(EXTRA_HOUSE_ID, 0), new ResponseCallback<QuestionCardBean>() {
                                                @Override
                                                public void onResponse(QuestionCardBean response) {
                                                    loading = false;
                                                    if (cardDialog != null && !isLandscape) {
                                                        cardDialog.setData(currentIndex, response.getQuestionCardList(), pageTitle);
                                                        cardDialog.show();
                                                    }
                                                }

                                                @Override
                                                public void onErrorResponse(VolleyError error) {
                                                }
                                            });
                                        }
                                    }, 1000);
                                }
                            });
                        }
                    } else if (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getInt(AnyPrefConfig.mQuestionAnswerType, 0) == 11) {
                        if (pendingAnswers.isEmpty()) {
                            ApiRequest.getFrancoCard(getIntent().getIntExtra(EXTRA_HOUSE_ID, 0), new ResponseCallback<QuestionCardBean>() {
                                @Override
                                public void onResponse(QuestionCardBean response) {
                                    if (cardDialog != null && !isLandscape) {
                                        cardDialog.setData(currentIndex, response.getQuestionCardList(), pageTitle);
                                        cardDialog.show();
                                    }
                                }

                                @Override
                                public void onErrorResponse(VolleyError error) {
                                }
                            });
                        } else {
                            showLoading("正在努力加载");
                            loading = true;
                            ApiRequest.batchSubmitFree(pendingAnswers, new ApiRequestListener<AnswerBean>() {
                                @Override
                                public void onSuccess(@NonNull AnswerBean answerBean) {
                                    super.onSuccess(answerBean);
                                    pendingAnswers.clear();
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            ApiRequest.getFrancoCard(getIntent().getIntExtra(EXTRA_HOUSE_ID, 0), new ResponseCallback<QuestionCardBean>() {
                                                @Override
                                                public void onResponse(QuestionCardBean response) {
                                                    loading = false;
                                                    if (cardDialog != null && !isLandscape) {
                                                        cardDialog.setData(currentIndex, response.getQuestionCardList(), pageTitle);
                                                        cardDialog.show();
                                                    }
                                                }

                                                @Override
                                                public void onErrorResponse(VolleyError error) {
                                                }
                                            });
                                        }
                                    }, 1000);
                                }
                            });
                        }
                    } else if (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getInt(AnyPrefConfig.mQuestionAnswerType, 0) == 12) {
                        if (pendingAnswers.isEmpty()) {
                            ApiRequest.getExamPointQuestionCard(getIntent().getIntExtra(EXTRA_HOUSE_ID, 0), new ResponseCallback<QuestionCardBean>() {
                                @Override
                                public void onResponse(QuestionCardBean response) {
                                    if (cardDialog != null && !isLandscape) {
                                        cardDialog.setData(currentIndex, response.getQuestionCardList(), pageTitle);
                                        cardDialog.show();
                                    }
                                }

                                @Override
                                public void onErrorResponse(VolleyError error) {
                                }
                            });
                        } else {
                            showLoading("正在努力加载");
                            loading = true;
                            ApiRequest.batchSubmitExamAnswers(pendingAnswers, new ApiRequestListener<AnswerBean>() {
                                @Override
                                public void onSuccess(@NonNull AnswerBean answerBean) {
                                    super.onSuccess(answerBean);
                                    pendingAnswers.clear();
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            ApiRequest.getExamPointQuestionCard(getIntent().getIntExtra(EXTRA_HOUSE_ID, 0), new ResponseCallback<QuestionCardBean>() {
                                                @Override
                                                public void onResponse(QuestionCardBean response) {
                                                    loading = false;
                                                    if (cardDialog != null && !isLandscape) {
                                                        cardDialog.setData(currentIndex, response.getQuestionCardList(), pageTitle);
                                                        cardDialog.show();
                                                    }
                                                }

                                                @Override
                                                public void onErrorResponse(VolleyError error) {
                                                }
                                            });
                                        }
                                    }, 1000);
                                }
                            });
                        }
                    } else {
                        if (pendingAnswers.isEmpty()) {
                            ApiRequest.getQuestionCardByMode(getIntent().getIntExtra(EXTRA_HOUSE_ID, 0), new ResponseCallback<QuestionCardBean>() {
                                @Override
                                public void onResponse(QuestionCardBean response) {
                                    if (cardDialog != null && !isLandscape) {
                                        cardDialog.setData(currentIndex, response.getQuestionCardList(), pageTitle);
                                        cardDialog.show();
                                    }
                                }

                                @Override
                                public void onErrorResponse(VolleyError error) {
                                }
                            });
                        } else {
                            showLoading("正在努力加载");
                            loading = true;
                            ApiRequest.batchSubmitAnswers(pendingAnswers, new ApiRequestListener<AnswerBean>() {
                                @Override
                                public void onSuccess(@NonNull AnswerBean answerBean) {
                                    super.onSuccess(answerBean);
                                    pendingAnswers.clear();
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            ApiRequest.getQuestionCardByMode(getIntent().getIntExtra(EXTRA_HOUSE_ID, 0), new ResponseCallback<QuestionCardBean>() {
                                                @Override
                                                public void onResponse(QuestionCardBean response) {
                                                    loading = false;
                                                    if (cardDialog != null && !isLandscape) {
                                                        cardDialog.setData(currentIndex, response.getQuestionCardList(), pageTitle);
                                                        cardDialog.show();
                                                    }
                                                }

                                                @Override
                                                public void onErrorResponse(VolleyError error) {
                                                }
                                            });
                                        }
                                    }, 1000);
                                }
                            });
                        }
                    }
                } else {
                    // Local card states: 1 when the user's answer equals the correct one, -1 for a
                    // different non-empty answer, 0 for an empty or missing answer.
                    ArrayList<QuestionCardList> list = new ArrayList<>();
                    for (int i = 0; i < records.size(); i++) {
                        QuestionCardList questionCardList = new QuestionCardList();
                        int questionCardType;
                        if (records.get(i).getUserAnswer() != null) {
                            if (records.get(i).getUserAnswer().equals(records.get(i).getAnswer())) {
                                questionCardType = 1;
                            } else {
                                questionCardType = TextUtils.isEmpty(records.get(i).getUserAnswer()) ? 0 : -1;
                            }
                        } else {
                            questionCardType = 0;
                        }
                        questionCardList.setQuestionCardType(questionCardType);
                        list.add(questionCardList);
                    }
                    if (cardDialog == null || isLandscape) return;
                    cardDialog.setData(currentIndex, list, pageTitle);
                    cardDialog.show();
                }
            }
        });
        // The adapter is created only once. A redo run keeps it and refreshes its pages.
        if (pagerAdapter == null) {
            pagerAdapter = new QuestionPagerAdapter(getSupportFragmentManager());
            mViewPager.setAdapter(pagerAdapter);
        } else {
            pagerAdapter.notifyDataSetChanged();
        }
        mViewPager.setScroll(true);
        // Keeps the bottom buttons, page counters, paging loads, video release, edge toasts and
        // trial dialog in step with the pager.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Fires on every scroll callback. The page gets an EventPattern with code 3, its
                // position, its video channel id and the user's answer; the landscape flag is
                // passed only when the record has a video.
                String videoChannelId = records.get(position).getVideoAnalysisChannelId();
                EventBus.getDefault().post(new EventPattern(position, 3, TextUtils.isEmpty(videoChannelId) ? false : isLandscape, videoChannelId, records.get(position).getUserAnswer()));
                if (TextUtils.isEmpty(records.get(position).getAnswerNote())) {
                    mRlBottomNote.setSelected(false);
                } else {

                    mRlBottomNote.setSelected(true);
                }
                // The note and collect buttons follow the record under the scroll position.
                mTvNote.setTextColor(getResources().getColor(mRlBottomNote.isSelected() ? nightTheme ? R.color.color5B91FF_80 : R.color.color5B91FF : nightTheme ? R.color.white80 : R.color.color333333));
                mRlBottomCollect.setSelected(records.get(position).isStar());
                mTvCollect.setText(mRlBottomCollect.isSelected() ? "已收藏" : "收藏");
                mTvCollect.setTextColor(getResources().getColor(mRlBottomCollect.isSelected() ? nightTheme ? R.color.color5B91FF_80 : R.color.color5B91FF : nightTheme ? R.color.white80 : R.color.color333333));
            }

            @Override
            public void onPageSelected(int position) {
                // The selected page first gets an EventPattern with code 2.
                EventBus.getDefault().post(new EventPattern(position, 2));

                // Landing on a page without a video while in landscape restores portrait, clears
                // full screen, sets the status bar for the theme and rebuilds the pages.
                if (TextUtils.isEmpty(records.get(position).getVideoAnalysisChannelId()) && isLandscape) {

                    PolyvScreenUtils.setPortrait(AskQuestionActivity.this);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    } else {
                        View decorView = getWindow().getDecorView();
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    }

                    if (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mQuestionTheme, "").equals("Night")) {
                        StatusBarUtils.setFullScreenStatusBar(AskQuestionActivity.this);
                    } else {
                        StatusBarUtils.setStatusBarLightMode(AskQuestionActivity.this);
                    }
                    pagerAdapter.refresh();
                }
                currentIndex = position;
                // On page 1 with index 5 or more and the record five back still empty, currentPage
                // becomes the page of index-5 rounded up; e.g. index 17 gives 12/10 rounded up,
                // page 2.
                if (currentIndex >= 5 && currentPage == 1 && records.get(currentIndex - 5).getQuestionTitle() == null) {
                    currentPage = (currentIndex - 5) % pageSize == 0 ? (currentIndex - 5) / pageSize : ((currentIndex - 5) / pageSize) + 1;
                }
                mTvPresentMun.setText("第" + (currentIndex + 1) + "题");
                mTvAllMun.setText(records.size() + "题");
                // Without a known total there is nothing to preload.
                if (totalCount == 0) return;
                if (currentIndex >= 5 || currentPage == 1) {
                    // near the end only load when the current page is still the one being shown
                    if (totalCount - 6 < currentIndex && (currentIndex % pageSize == 0 ? (currentIndex / pageSize) : (currentIndex / pageSize) + 1) != currentPage) {
                        return;
                    }
                    // Forward preload: while pages remain and the record five ahead (clamped to
                    // the last) is a placeholder, the page is set to (index+6)/10 rounded up and
                    // filled without moving. E.g. index 5 of 30 with record 10 empty loads page 2,
                    // which holds items 10 to 19.
                    if (currentPage < (totalCount % pageSize == 0 ? totalCount / pageSize : totalCount / pageSize + 1) && records.get(currentIndex + 5 >= records.size() ? records.size() - 1 : currentIndex + 5).getQuestionTitle() == null) {
                        currentPage = (currentIndex + 6) % pageSize == 0 ? (currentIndex + 6) / pageSize : ((currentIndex + 6) / pageSize) + 1;
                        Log.d("滑动", "下一个页面" + currentPage);
                        loadQuestionPage(true);
                    }
                    // Backward preload: when the record five back is still empty, the page
                    // (index-5)/10 rounded up is loaded; e.g. index 27 gives page 3, which holds
                    // items 20 to 29.
                    if (currentPage > 1 && records.get(currentIndex - 5).getQuestionTitle() == null) {
                        currentPage = (currentIndex - 5) % pageSize == 0 ? (currentIndex - 5) / pageSize : ((currentIndex - 5) / pageSize) + 1;
                        Log.d("滑动", "上一个页面" + currentPage);
                        loadQuestionPage(true);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // A drag stores the starting item and clears isScrolling; a settle marks the drag
                // as a fling.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    lastPage = mViewPager.getCurrentItem();
                    isScrolling = false;
                }
                if (state == ViewPager.SCROLL_STATE_SETTLING) {
                    isScrolling = true;
                }
                // When the pager has really moved to another page, the old video is released.
                if (state == ViewPager.SCROLL_STATE_IDLE && records.size() > 1 && lastPage != mViewPager.getCurrentItem() && videoView != null) {
                    videoView.release();
                }
                // A drag that settled without a fling at either end gets a toast: "已经是最后一题了！"
                // (last question) or "已经是第一题了！" (first question).
                if (state == ViewPager.SCROLL_STATE_IDLE && !isScrolling) {
                    if (mViewPager.getCurrentItem() == records.size() - 1) {
                        ToastUtil.showToast("已经是最后一题了！");
                    } else if (mViewPager.getCurrentItem() == 0) {
                        ToastUtil.showToast("已经是第一题了！");
                    }
                }
                // A trial user who stays on or beyond the last free item (2 for modeId 5 or 8,
                // otherwise 14) gets the membership dialog, unless the mQuestionAnswerAnimation
                // preference is set.
                if (lastPage == mViewPager.getCurrentItem() && state == ViewPager.SCROLL_STATE_IDLE && !hasAccess && mViewPager.getCurrentItem() >= (modeId == 5 || modeId == 8 ? 3 - 1 : 15 - 1) && !AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mQuestionAnswerAnimation, false)) {
                    if (vipDialog == null) return;
                    vipDialog.show();
                    vipDialog.setData("取消", "开通会员", "您当前为体验用户", "开通题库会员，解锁2w+题目及全部会员特权功能");
                    vipDialog.setIcon(R.mipmap.dialog_enroll);
                    vipDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
                        @Override
                        public void onConfirmClick() {
                            OpenQuestionActivity.start(AskQuestionActivity.this);
                        }

                        @Override
                        public void onCancelClick() {
                            if (BottomBar.hasBottomBar(AskQuestionActivity.this)) {
                                BottomBar.hideBottomBar(AskQuestionActivity.this);
                            }
                        }
                    });
                }
            }
        });
        // Records copied from another screen are shown at once without loading a page.
        if (getIntent().getBooleanExtra("isDate", false)) {
            mTvPresentMun.setText("第" + (currentIndex + 1) + "题");
            // The wrong-question review always shows 100% and progress 1000.
            if (mTitleView.getTitle().equals("查看错题")) {
                mTvQuestionPro.setText("当前进度 100%，共");
                mProgressBar.setProgress(1000);
            } else {

                // Percent rounds half up and the bar gets answeredCount*1000/size; e.g. 3 of 8
                // gives 37.5, shown as 38%, and progress 375.
                mTvQuestionPro.setText(new StringBuilder().append("当前进度").append(answeredCount == 0 ? "0" : new BigDecimal((float) (answeredCount * 100) / records.size()).setScale(0, BigDecimal.ROUND_HALF_UP)).append("%，共").toString());
                mProgressBar.setProgress(answeredCount == 0 ? 0 : answeredCount * 1000 / records.size());
            }
            mTvAllMun.setText(records.size() + "题");
            if (pagerAdapter.getCount() > 0) {
                mViewPager.setCurrentItem(currentIndex, false);
            }
            loading = false;
        } else {
            loadQuestionPage(false);
        }

        // Types 1 and 2 never start the two-minute access refresh.
        if (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getInt(AnyPrefConfig.mQuestionAnswerType, 0) != 1 && AnyPref.getPrefs(AnyPrefConfig.sampleclean).getInt(AnyPrefConfig.mQuestionAnswerType, 0) != 2) {
            checkOutHandler.postDelayed(checkOutRunnable, 2 * 60 * 1000);
        }
    }

    /**
     * Asks the server for the opposite of the collect button's state. On success the record's star
     * and the button flip together, and a toast confirms. On failure the button keeps its old
     * state.
     */
    private void toggleCollect() {

        ApiRequest.updateQuestionStar(!mRlBottomCollect.isSelected(), records.get(currentIndex).getQuestionHouseId(), records.get(currentIndex).getId(), records.get(currentIndex).getQuestionType(), new ApiRequestListener<GetTokenBean>() {
            @Override
            public void onSuccess(@NonNull GetTokenBean getTokenBean) {
                super.onSuccess(getTokenBean);
                records.get(currentIndex).setStar(!mRlBottomCollect.isSelected());
                mRlBottomCollect.setSelected(records.get(currentIndex).isStar());
                ToastUtil.showToast(mRlBottomCollect.isSelected() ? "题目收藏成功" : "取消题目收藏");
                mTvCollect.setText(mRlBottomCollect.isSelected() ? "已收藏" : "收藏");
                mTvCollect.setTextColor(getResources().getColor(mRlBottomCollect.isSelected() ? nightTheme ? R.color.color5B91FF_80 : R.color.color5B91FF : nightTheme ? R.color.white80 : R.color.color333333));
            }
        });
    }

    /**
     * Stops the video and hides or resets every overlay before the pager jumps to a card pick, so
     * no sound or overlay is left over from the previous question.
     */
    private void releaseVideo() {

        if (videoView != null) {
            videoView.release();
        }

        if (auxiliaryView != null) {
            auxiliaryView.hide();
        }
        if (previewView != null) {
            previewView.hide();
        }
        if (coverView != null) {
            coverView.hide();
        }
        if (mediaController != null) {
            mediaController.release();
        }
        if (poorNetworkLayout != null) {
            poorNetworkLayout.reset();
        }
    }

    /**
     * 加载当前页的题目，preload 为 true 时只补全列表，不跳转
     */
    private void loadQuestionPage(boolean preload) {
        EventBus.getDefault().post(new EventPattern());
        // Each answer type has its own endpoint. Every branch shares one callback that passes the
        // preload flag on, and error replies are ignored.
        int answerType = AnyPref.getPrefs(AnyPrefConfig.sampleclean).getInt(AnyPrefConfig.mQuestionAnswerType, 0);
        boolean exam = AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mQuestionExam, false);
        ResponseCallback<AskQuestionBean> callback = new ResponseCallback<AskQuestionBean>() {
            @Override
            public void onResponse(AskQuestionBean response) {
                handleQuestions(response, preload);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        };
        if (answerType == 0) {
            ApiRequest.getQuestionDetailsList(currentPage, getIntent().getStringExtra("customizeId"), getIntent().getStringExtra(EXTRA_MODE_ID), getIntent().getStringExtra(EXTRA_QUESTION_TITLE), getIntent().getBooleanExtra("fullText", false), callback);
        } else if (answerType == 1) {
            // Type 1 loads from the customized exam endpoint when the exam flag is set, and from
            // the question house otherwise.
            if (!exam) {
                ApiRequest.getQuestionHouseDetails(currentPage, getIntent().getIntExtra(EXTRA_HOUSE_ID, 0), callback);
            } else {
                ApiRequest.getCustomizeExamDetails(currentPage, getIntent().getIntExtra(EXTRA_HOUSE_ID, 0), callback);
            }
        } else if (answerType == 2) {
            // Wrong-question practice asks for pages of 10.
            ApiRequest.getWrongSubjectDetails(currentPage, getIntent().getIntExtra(EXTRA_HOUSE_ID, 0), 10, callback);
        } else if (answerType == 3) {
            // Favourites titles use list type 1, notes titles use 3, any other uses 2.
            int listType = mTitleView.getTitle().contains("收藏") ? 1 : mTitleView.getTitle().contains("笔记") ? 3 : 2;
            ApiRequest.getQuestionDetailsByType(currentPage, getIntent().getIntExtra(EXTRA_HOUSE_ID, 0), getIntent().getStringExtra(EXTRA_TEXT_SORT), (HashMap) getIntent().getSerializableExtra(EXTRA_TEXT_SUBJECT), (HashMap) getIntent().getSerializableExtra(EXTRA_TEXT_MORE), listType, callback);
        } else if (answerType == 4) {
            // Favourites use 4, notes 6, hot questions 7, and any other title 8.
            int listType;
            if (mTitleView.getTitle().contains("收藏")) {
                listType = 4;
            } else if (mTitleView.getTitle().contains("笔记")) {
                listType = 6;
            } else if (mTitleView.getTitle().contains("热点")) {
                listType = 7;
            } else {
                listType = 8;
            }
            ApiRequest.getUserAllQuestionDetailsPage(currentPage, getIntent().getStringExtra(EXTRA_TEXT_SORT), (HashMap) getIntent().getSerializableExtra(EXTRA_TEXT_SUBJECT), (HashMap) getIntent().getSerializableExtra(EXTRA_TEXT_MORE), listType, callback);
        } else if (answerType == 5) {
            // Type 5 is paged; types 6 and 7 load one random set from the launch extras without a
            // page number.
            ApiRequest.getRandomPracticeList(currentPage, callback);
        } else if (answerType == 6) {
            ApiRequest.getRandomQuestionByType(getIntent().getStringExtra(EXTRA_CLASS_IDS), getIntent().getStringExtra(EXTRA_QUESTION_TYPE_ONE), getIntent().getStringExtra(EXTRA_QUESTION_TYPE_TWO), getIntent().getStringExtra(EXTRA_QUESTION_TYPE_THREE), getIntent().getStringExtra(EXTRA_QUESTION_TYPE_FOUR), callback);
        } else if (answerType == 7) {
            ApiRequest.getSystemRandomQuestions(getIntent().getIntExtra(EXTRA_RANDOM_TYPE, 0), callback);
        } else if (answerType == 8) {
            ApiRequest.getSpecialQuestionHouseDetails(currentPage, getIntent().getIntExtra(EXTRA_HOUSE_ID, 0), callback);
        } else if (answerType == 9) {
            int listType = mTitleView.getTitle().contains("收藏") ? 1 : mTitleView.getTitle().contains("笔记") ? 3 : 2;
            ApiRequest.getSpecialQuestionDetailsByType(currentPage, getIntent().getIntExtra(EXTRA_HOUSE_ID, 0), getIntent().getStringExtra(EXTRA_TEXT_SORT), (HashMap) getIntent().getSerializableExtra(EXTRA_TEXT_SUBJECT), (HashMap) getIntent().getSerializableExtra(EXTRA_TEXT_MORE), listType, callback);
        } else if (answerType == 10) {
            ApiRequest.getUserAllQuestionDetails(currentPage, getIntent().getStringExtra(EXTRA_QUESTION_TITLE), 5, getIntent().getStringExtra(EXTRA_MODE_ID), callback);
        } else if (answerType == 11) {
            ApiRequest.getFrancoDetails(currentPage, getIntent().getIntExtra(EXTRA_HOUSE_ID, 0), callback);
        } else if (answerType == 12) {
            ApiRequest.getExamPointQuestionDetails(currentPage, getIntent().getIntExtra(EXTRA_HOUSE_ID, 0), callback);
        }
    }

    /**
     * Merges one page reply into records. Placeholders are created on the first reply and filled
     * by page position, with filled records never overwritten. Unless preloading, it keeps loading
     * until the current question's neighbours are filled, then updates the counters and moves the
     * pager.
     */
    private void handleQuestions(AskQuestionBean questionBean, boolean preload) {
        // A total of 0 shows the empty-content layout and removes the card label.
        if ((totalCount = questionBean.getQuestionList().getTotal()) == 0) {
            mTitleView.setRightText("");
            mClNotContent.setVisibility(View.VISIBLE);
            return;
        }
        mClNotContent.setVisibility(View.GONE);
        mTitleView.setRightText("题卡");
        // An empty page ends loading and closes the loading dialog.
        if (questionBean.getQuestionList().getRecords().isEmpty()) {
            loading = false;
            BaseActivity.dismissLoading();
            return;
        }
        if (records.isEmpty()) {
            // placeholders for every question, filled page by page
            for (int i = 0; i < totalCount; i++) {
                records.add(new AskRecords());
            }
            // The answer timer starts once, on the first reply, and only when its row is visible.
            if (mRlBottomTime.getVisibility() == View.VISIBLE) {
                mBottomQuestionTime.setBase(SystemClock.elapsedRealtime());
                mBottomQuestionTime.start();
            }
        }
        // Only the iteration where page equals currentPage - 1 does any work. Page p's item i goes
        // to 10*p + i, or to i when the page carries all questions; e.g. page 3 with ten items
        // fills 20 to 29.
        for (int page = 0; page < totalCount / pageSize + 1; page++) {
            if (currentPage - 1 == page) {
                for (int i = 0; i < questionBean.getQuestionList().getRecords().size(); i++) {
                    int position = questionBean.getQuestionList().getRecords().size() == totalCount ? i : pageSize * page + i;
                    if (records.get(position).getQuestionTitle() == null) {
                        records.remove(position);
                        records.add(position, questionBean.getQuestionList().getRecords().get(i));
                    }
                }
                pagerAdapter.refresh();
            }
        }
        // Preloads only fill records; the pager and counters stay where they are.
        if (preload) {
            return;
        }
        if (currentIndex >= records.size()) {
            currentIndex = records.size() - 1;
        }
        // When the next question is still a placeholder and there are more than 10 questions, the
        // next page loads and returns here; otherwise the same is done for the previous question.
        // E.g. index 10 on page 1 with record 11 empty loads page 2, which holds items 10 to 19.
        if (currentIndex + 1 != totalCount && records.size() > currentIndex && records.get(currentIndex + 1).getQuestionTitle() == null && totalCount > 10) {
            currentPage++;
            loadQuestionPage(false);
        } else if (currentIndex + 1 != totalCount && currentIndex != 0 && records.get(currentIndex - 1).getQuestionTitle() == null && totalCount > 10) {
            currentPage--;
            loadQuestionPage(false);
        } else {
            pagerAdapter.refresh();
            mTvPresentMun.setText("第" + (currentIndex + 1) + "题");
            // Progress uses totalCount here; e.g. 5 of 40 answered shows 13% (12.5 rounded half
            // up) and progress 125.
            mTvQuestionPro.setText(new StringBuilder().append("当前进度").append(answeredCount == 0 ? "0" : new BigDecimal((float) (answeredCount * 100) / totalCount).setScale(0, BigDecimal.ROUND_HALF_UP)).append("%，共").toString());
            mProgressBar.setProgress(answeredCount * 1000 / totalCount);
            mTvAllMun.setText(records.size() + "题");
            if (pagerAdapter.getCount() > 0) {
                mViewPager.setCurrentItem(currentIndex, false);
            }
            loading = false;
            BaseActivity.dismissLoading();
        }
        if (TextUtils.isEmpty(records.get(currentIndex).getAnswerNote())) {
            mRlBottomNote.setSelected(false);
        } else {
            mRlBottomNote.setSelected(true);
        }
        mTvNote.setTextColor(getResources().getColor(mRlBottomNote.isSelected() ? nightTheme ? R.color.color5B91FF_80 : R.color.color5B91FF : nightTheme ? R.color.white80 : R.color.color333333));
        mRlBottomCollect.setSelected(records.get(currentIndex).isStar());
        mTvCollect.setText(mRlBottomCollect.isSelected() ? "已收藏" : "收藏");
        mTvCollect.setTextColor(getResources().getColor(mRlBottomCollect.isSelected() ? nightTheme ? R.color.color5B91FF_80 : R.color.color5B91FF : nightTheme ? R.color.white80 : R.color.color333333));
    }

    /**
     * Player orientation coded as 3 for landscape and 4 for portrait; getPlayMode returns null for
     * any other code.
     */
    public enum PlayMode {
        landScape(3), portrait(4);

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
     * Creates the network detector and hands it to the controller with the data-use overlay views.
     * Local playback ignores network changes. Moving to mobile data without permission pauses a
     * playing video behind the overlay. Back on Wi-Fi, a visible overlay is hidden and the video
     * resumes, or restarts when it is not in a playback state.
     */
    private void initNetworkDetection(int priority) {
        networkDetection = new PolyvNetworkDetection(this);
        mediaController.setPolyvNetworkDetetion(networkDetection, flowPlayLayout, flowPlayButton, cancelFlowPlayButton, priority);
        networkDetection.setOnNetworkChangedListener(new PolyvNetworkDetection.IOnNetworkChangedListener() {
            @Override
            public void onChanged(int type) {
                if (videoView.isLocalPlay()) {
                    return;
                }
                if (networkDetection.isMobileType()) {
                    if (!networkDetection.isAllowMobile()) {

                        if (videoView.isPlaying()) {
                            videoView.pause(true);
                            flowPlayLayout.setVisibility(View.VISIBLE);
                            coverLayout.setVisibility(View.VISIBLE);
                            playLayout.setVisibility(View.GONE);
                            cancelFlowPlayButton.setVisibility(View.GONE);
                        }
                    }
                } else if (networkDetection.isWifiType()) {
                    if (flowPlayLayout.getVisibility() == View.VISIBLE) {
                        flowPlayLayout.setVisibility(View.GONE);
                        coverLayout.setVisibility(View.GONE);
                        playLayout.setVisibility(View.VISIBLE);
                        if (videoView.isInPlaybackState()) {
                            videoView.start();
                        } else {
                            playVideo(videoId, bitrate, true, downloaded);
                        }
                    }
                }
            }
        });
    }


    /**
     * Starts or queues a video. The id, bitrate and download flag are stored before anything else,
     * so the retry, data-use and Wi-Fi paths can replay it. An empty id stops there.
     */
    public void playVideo(String videoId, final int bitrate, boolean fromStart, final boolean fromDownloadFile) {

        this.videoId = videoId;
        this.bitrate = bitrate;
        this.downloaded = fromDownloadFile;
        if (TextUtils.isEmpty(videoId)) {
            return;
        }

        if (marqueeView != null) {
            marqueeView.stop();
        }
        subtitleView.setVisibility(View.GONE);

        PolyvDownloadInfo downloadInfo = PolyvDownloadSQLiteHelper.getInstance(this).getPolyvDownloadInfo(videoId);
        // The download counts as complete only when the percent equals the total and the total is
        // non-zero; e.g. 100 of 100 is true, 0 of 0 is false.
        downloaded = downloadInfo != null && downloadInfo.getPercent() == downloadInfo.getTotal() && downloadInfo.getTotal() != 0;

        // On mobile data without permission, a non-download request only shows the overlay and
        // waits for its button. Priority mode 0 also shows the cover.
        if (networkDetection.isMobileType() && !networkDetection.isAllowMobile()) {
            if (priorityMode == 0) {
                if (!fromDownloadFile) {
                    flowPlayButton.setOnClickListener(retryClickListener);
                    flowPlayLayout.setVisibility(View.VISIBLE);
                    cancelFlowPlayButton.setVisibility(View.GONE);
                    coverLayout.setVisibility(View.VISIBLE);
                    playLayout.setVisibility(View.GONE);
                    return;
                }
            } else {
                if (!fromDownloadFile) {
                    flowPlayButton.setOnClickListener(retryClickListener);
                    flowPlayLayout.setVisibility(View.VISIBLE);
                    cancelFlowPlayButton.setVisibility(View.GONE);
                    playLayout.setVisibility(View.GONE);
                    cancelFlowPlayButton.setVisibility(View.GONE);

                    return;
                }
            }
        }

        // The previous video, controller state, adverts, preview, progress maximum and audio cover
        // are cleared before the new one loads.
        videoView.release();
        mediaController.hide();
        mediaController.resetView();

        if (auxiliaryVideoView != null) {
            auxiliaryVideoView.hide();
        }
        auxiliaryView.hide();
        countDownText.setVisibility(View.GONE);
        previewView.hide();
        progressView.resetMaxValue();
        sourceAudioCoverView.hide();

        if (priorityMode == 0) {
            videoView.setPriorityMode("video");
        } else if (1 == priorityMode) {
            videoView.setPriorityMode("audio");
        }

        // fromStart loads immediately. Otherwise the preview waits for a tap, which requires a
        // login and then loads with the stored user id.
        if (fromStart) {
            videoView.setVid(videoId, bitrate, fromDownloadFile);
        } else {

            previewView.setCallback(new PolyvPlayerPreviewView.Callback() {
                @Override
                public void onClickStart() {
                    if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false)) {
                        previewView.show(videoId);
                        LoginActivity.logoutAndOpen(AskQuestionActivity.this);
                        return;
                    }
                    videoView.setVidWithStudentId(videoId, bitrate, fromDownloadFile, AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mUserId, ""));
                }
            });
            previewView.show(videoId);
        }

        // In video priority mode the audio cover is hidden.
        if ("video".equals(videoView.getPriorityMode())) {
            coverView.hide();
        }
    }


    /**
     * Each start method sets the extras that loadQuestionPage reads for its answer type, plus
     * isDate false, so pages load from the network.
     */
    public static void startWithJumpHome(Activity from, String title, int index, int houseId, int count) {
        Intent intent = new Intent(from, AskQuestionActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_INDEX, index);
        intent.putExtra(EXTRA_HOUSE_ID, houseId);
        intent.putExtra(EXTRA_ANSWER_COUNT, count);
        intent.putExtra("isDate", false);
        from.startActivity(intent);
    }


    /**
     * Same as startWithJumpHome but adds showType; 2 shows the video button and lets video swipes
     * change questions.
     */
    public static void startWithShowType(Activity from, int type, String title, int index, int houseId, int count) {
        Intent intent = new Intent(from, AskQuestionActivity.class);
        intent.putExtra("showType", type);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_INDEX, index);
        intent.putExtra(EXTRA_HOUSE_ID, houseId);
        intent.putExtra(EXTRA_ANSWER_COUNT, count);
        intent.putExtra("isDate", false);
        from.startActivity(intent);
    }


    /**
     * Random sessions send only the random type; loadQuestionPage passes it to
     * getSystemRandomQuestions.
     */
    public static void startRandom(Activity from, String title, int randomType) {
        Intent intent = new Intent(from, AskQuestionActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_RANDOM_TYPE, randomType);
        intent.putExtra("isDate", false);
        from.startActivity(intent);
    }


    /**
     * Customized lists pass a mode and question title as strings, which getQuestionDetailsList
     * receives together with customizeId.
     */
    public static void startCustomized(Activity from, String title, String customizeId, int index, String modeId, String questionTitle) {
        Intent intent = new Intent(from, AskQuestionActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_MODE_ID, modeId);
        intent.putExtra("customizeId", customizeId);
        intent.putExtra(EXTRA_INDEX, index);
        intent.putExtra("isDate", false);
        intent.putExtra(EXTRA_QUESTION_TITLE, questionTitle);
        from.startActivity(intent);
    }


    /**
     * Same as startCustomized plus the fullText flag read by getQuestionDetailsList.
     */
    public static void startFullText(Activity from, String title, String customizeId, int index, String modeId, String questionTitle, boolean fullText) {
        Intent intent = new Intent(from, AskQuestionActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_MODE_ID, modeId);
        intent.putExtra("customizeId", customizeId);
        intent.putExtra(EXTRA_INDEX, index);
        intent.putExtra("isDate", false);
        intent.putExtra("fullText", fullText);
        intent.putExtra(EXTRA_QUESTION_TITLE, questionTitle);
        from.startActivity(intent);
    }


    /**
     * isDate true makes setupPager copy its records from SeeReadActivity.wrongRecords or
     * SubmitVolumeActivity.askRecords, chosen by the title, instead of loading pages.
     */
    public static void startFromRecords(Activity from, String title, int index, ArrayList<AskRecords> records) {
        Intent intent = new Intent(from, AskQuestionActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_INDEX, index);
        intent.putExtra("isDate", true);
        from.startActivity(intent);
    }


    /**
     * Filtered lists send sort and subject maps that loadQuestionPage passes on as HashMaps for
     * types 3, 4 and 9.
     */
    public static void startWithFilter(Activity from, String title, int index, int houseId, String textSort, HashMap<String, String> textSubject, HashMap<String, String> textMore) {
        Intent intent = new Intent(from, AskQuestionActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_INDEX, index);
        intent.putExtra(EXTRA_HOUSE_ID, houseId);
        intent.putExtra(EXTRA_TEXT_SORT, textSort);
        intent.putExtra(EXTRA_TEXT_SUBJECT, textSubject);
        intent.putExtra(EXTRA_TEXT_MORE, textMore);
        intent.putExtra("isDate", false);
        from.startActivity(intent);
    }


    /**
     * Type-based random practice sends class ids and four question types for
     * getRandomQuestionByType.
     */
    public static void startWithTypes(Activity from, String title, int index, String classIds, String questionTypeOne, String questionTypeTwo, String questionTypeThree, String questionTypeFour) {
        Intent intent = new Intent(from, AskQuestionActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_INDEX, index);
        intent.putExtra(EXTRA_CLASS_IDS, classIds);
        intent.putExtra(EXTRA_QUESTION_TYPE_ONE, questionTypeOne);
        intent.putExtra(EXTRA_QUESTION_TYPE_TWO, questionTypeTwo);
        intent.putExtra(EXTRA_QUESTION_TYPE_THREE, questionTypeThree);
        intent.putExtra(EXTRA_QUESTION_TYPE_FOUR, questionTypeFour);
        intent.putExtra("isDate", false);
        from.startActivity(intent);
    }

    /**
     * Set by the redo button's delayed task and consumed by the next setupPager.
     */
    private boolean isRedoing = false;
    /**
     * onCreate sets it to false and only onResume reads it.
     */
    private boolean needReload = false;

    /**
     * Index of the question on screen. It is static, so saveNote, toggleCollect, the card dialog
     * and other classes share it.
     */
    public static int currentIndex;

    /**
     * Applies one of three looks from the mQuestionTheme preference: "Night", "Eye", or any other
     * value as the default. The eye overlay is tinted only in the eye theme and transparent
     * otherwise, and nightTheme is stored last for the button colour choices.
     */
    private void applyTheme() {
        if (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mQuestionTheme, "").equals("Night")) {
            StatusBarUtils.setFullScreenStatusBar(this);
            mTitleView.setLeftIcon(R.mipmap.top_btn_return_white);
            mTitleView.setBackgroundResource(R.color.color12151A);
            mTitleView.setTitleColor(getResources().getColor(R.color.white80));
            mTitleView.setRightColor(getResources().getColor(R.color.white80));
            mTvContent.setTextColor(getResources().getColor(R.color.white80));
            mTvCollect.setTextColor(getResources().getColor(R.color.white80));
            mTvNote.setTextColor(getResources().getColor(R.color.white80));
            mTvSubmit.setTextColor(getResources().getColor(R.color.white80));
            mTvTime.setTextColor(getResources().getColor(R.color.white80));
            mTvReview.setTextColor(getResources().getColor(R.color.white80));
            mTvVideo.setTextColor(getResources().getColor(R.color.white80));
            mTvMore.setTextColor(getResources().getColor(R.color.white80));
            mTvRedo.setTextColor(getResources().getColor(R.color.white80));
            mBottomQuestionTime.setTextColor(getResources().getColor(R.color.white80));
            mTvAllMun.setTextColor(getResources().getColor(R.color.white40));
            mTvPresentMun.setTextColor(getResources().getColor(R.color.white40));
            mTvQuestionPro.setTextColor(getResources().getColor(R.color.white40));
            mView.setBackgroundResource(R.color.color232933);
            mRelativeLayout.setBackgroundResource(R.color.color12151A);
            mImageView1.setImageResource(R.drawable.bg_question_bottom_collect);
            mImageView2.setImageResource(R.drawable.bg_question_bottom_note_night);
            mImageView3.setImageResource(R.mipmap.bottom_question_review_night_nor);
            mImageView4.setImageResource(R.mipmap.bottom_question_more_night_nor);
            mImageView5.setImageResource(R.mipmap.bottom_question_submit_night_nor);
            mImageView6.setImageResource(R.mipmap.bottom_question_video_night_nor);
            mImageView7.setImageResource(R.mipmap.bottom_question_redo_night_nor);
            mProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.bg_progress_night));
            EyeView.setBackgroundResource(android.R.color.transparent);
        } else if (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mQuestionTheme, "").equals("Eye")) {
            StatusBarUtils.setStatusBarLightMode(this);
            // The eye overlay uses getEyeColor(30).
            EyeView.setBackgroundColor(getEyeColor(30));
            mTitleView.setLeftIcon(R.mipmap.top_btn_return_back);
            mTitleView.setBackgroundResource(R.color.white);
            mTitleView.setTitleColor(getResources().getColor(R.color.color333333));
            mTitleView.setRightColor(getResources().getColor(R.color.color333333));
            mTvContent.setTextColor(getResources().getColor(R.color.color333333));
            mTvCollect.setTextColor(getResources().getColor(R.color.color333333));
            mTvNote.setTextColor(getResources().getColor(R.color.color333333));
            mTvSubmit.setTextColor(getResources().getColor(R.color.color333333));
            mTvTime.setTextColor(getResources().getColor(R.color.color333333));
            mTvReview.setTextColor(getResources().getColor(R.color.color333333));
            mTvVideo.setTextColor(getResources().getColor(R.color.color333333));
            mTvMore.setTextColor(getResources().getColor(R.color.color333333));
            mTvRedo.setTextColor(getResources().getColor(R.color.color333333));
            mBottomQuestionTime.setTextColor(getResources().getColor(R.color.color333333));
            mTvAllMun.setTextColor(getResources().getColor(R.color.color9BA0A5));
            mTvPresentMun.setTextColor(getResources().getColor(R.color.color9BA0A5));
            mTvQuestionPro.setTextColor(getResources().getColor(R.color.color9BA0A5));
            mView.setBackgroundResource(R.color.colorEBEFF4);
            mRelativeLayout.setBackgroundResource(R.color.white);
            mImageView1.setImageResource(R.drawable.bg_btn_collect);
            mImageView2.setImageResource(R.drawable.bg_question_bottom_note);
            mImageView3.setImageResource(R.mipmap.bottom_question_review_nor);
            mImageView4.setImageResource(R.mipmap.bottom_question_more_nor);
            mImageView5.setImageResource(R.mipmap.bottom_question_submit_nor);
            mImageView6.setImageResource(R.mipmap.bottom_question_video_nor);
            mImageView7.setImageResource(R.mipmap.bottom_question_redo_nor);
            mProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.bg_progress));
        } else {
            StatusBarUtils.setStatusBarLightMode(this);
            EyeView.setBackgroundResource(android.R.color.transparent);
            mTitleView.setLeftIcon(R.mipmap.top_btn_return_back);
            mTitleView.setBackgroundResource(R.color.white);
            mTitleView.setTitleColor(getResources().getColor(R.color.color333333));
            mTitleView.setRightColor(getResources().getColor(R.color.color333333));
            mTvContent.setTextColor(getResources().getColor(R.color.color333333));
            mTvCollect.setTextColor(getResources().getColor(R.color.color333333));
            mTvNote.setTextColor(getResources().getColor(R.color.color333333));
            mTvSubmit.setTextColor(getResources().getColor(R.color.color333333));
            mTvTime.setTextColor(getResources().getColor(R.color.color333333));
            mTvReview.setTextColor(getResources().getColor(R.color.color333333));
            mTvVideo.setTextColor(getResources().getColor(R.color.color333333));
            mTvMore.setTextColor(getResources().getColor(R.color.color333333));
            mTvRedo.setTextColor(getResources().getColor(R.color.color333333));
            mBottomQuestionTime.setTextColor(getResources().getColor(R.color.color333333));
            mTvAllMun.setTextColor(getResources().getColor(R.color.color9BA0A5));
            mTvPresentMun.setTextColor(getResources().getColor(R.color.color9BA0A5));
            mTvQuestionPro.setTextColor(getResources().getColor(R.color.color9BA0A5));
            mView.setBackgroundResource(R.color.colorEBEFF4);
            mRelativeLayout.setBackgroundResource(R.color.white);
            mImageView1.setImageResource(R.drawable.bg_btn_collect);
            mImageView2.setImageResource(R.drawable.bg_question_bottom_note);
            mImageView3.setImageResource(R.mipmap.bottom_question_review_nor);
            mImageView4.setImageResource(R.mipmap.bottom_question_more_nor);
            mImageView5.setImageResource(R.mipmap.bottom_question_submit_nor);
            mImageView6.setImageResource(R.mipmap.bottom_question_video_nor);
            mImageView7.setImageResource(R.mipmap.bottom_question_redo_nor);
            mProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.bg_progress));
        }
        nightTheme = AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mQuestionTheme, "").equals("Night");
    }

    /**
     * Maps the mQuestionTextSize preference to a text-size style: "Middle", "Big", and any other
     * value Small.
     */
    private void applyTextSize() {
        if (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mQuestionTextSize, "").equals("Middle")) {
            setTheme(R.style.Default_TextSize_Middle);
        } else if (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mQuestionTextSize, "").equals("Big")) {
            setTheme(R.style.Default_TextSize_Big);
        } else {
            setTheme(R.style.Default_TextSize_Small);
        }
    }

    /**
     * Bolds the text from the first space up to the second; e.g. "Speed 1.5x now" gets bold "
     * 1.5x", the span from 5 up to 10. Text with no space is returned plain.
     */
    public SpannableString buildHighlightedText(String text) {
        SpannableString spannableString = new SpannableString(text);
        int firstPos = text.indexOf(" ");
        int secondPos = text.indexOf(" ", firstPos + 1);
        if (firstPos != -1) {
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), firstPos, secondPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Clamps the percent to 10 to 80, then scales alpha up and red, green and blue down. E.g. 30
     * gives progress 0.375 and ARGB(67, 128, 116, 37).
     */
    public int getEyeColor(int percent) {
        if (percent < 10) {
            percent = 10;
        } else if (percent > 80) {
            percent = 80;
        }
        float progress = percent / 80.0F;
        return Color.argb((int) (progress * 180.0F), (int) (200.0F - 190.0F * progress), (int) (180.0F - 170.0F * progress), (int) (60.0F - progress * 60.0F));
    }

    /**
     * Shows one AskQuestionFragment per record, cut to the trial cap when access is missing. It
     * tracks the page on screen and discards saved page state.
     */
    class QuestionPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Set in setPrimaryItem; dispatchTouchEvent reads its view to find the page's scroll view.
         */
        public Fragment currentFragment;
        private AskQuestionFragment lastCreatedFragment;

        QuestionPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        /**
         * Rebuilds every page, because getItemPosition returns POSITION_NONE.
         */
        public void refresh() {
            notifyDataSetChanged();
        }

        /**
         * E.g. a trial user with 40 records sees 15 pages, or 3 when modeId is 5 or 8. With only 2
         * records, 2 pages are shown either way.
         */
        @Override
        public int getCount() {
            // trial users only see a limited number of questions
            if (!hasAccess && records.size() >= (modeId != 5 && modeId != 8 ? 15 : 3)) {
                return modeId != 5 && modeId != 8 ? 15 : 3;
            }
            return records.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Each page is built from the record at its position; placeholders give pages with no
            // question title.
            return lastCreatedFragment = AskQuestionFragment.newInstance(records.get(position), position);
        }

        /**
         * Clears the saved fragment states under "states", so pages are rebuilt from records
         * instead of restored from a saved bundle.
         */
        @Override
        @Nullable
        public Parcelable saveState() {
            Bundle bundle = (Bundle) super.saveState();
            if (bundle != null) {
                bundle.putParcelableArray("states", null);
            }
            return bundle;
        }

        /**
         * Remembers the page now on screen before the superclass updates it.
         */
        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            currentFragment = (Fragment) object;
            super.setPrimaryItem(container, position, object);
        }

        /**
         * POSITION_NONE makes every notifyDataSetChanged recreate all pages, so new records and
         * access changes appear at once.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
