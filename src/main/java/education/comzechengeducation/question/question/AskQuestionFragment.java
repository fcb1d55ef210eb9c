/*
 * Shows one exam question taken from an AskRecords: the stem and picture, an option list, the
 * correct and user answers, a correctness rate, the error-prone answer, a note, a plain or
 * rich-text analysis, and optional stem and analysis videos. newInstance packs the record and page
 * index into the arguments that onViewCreated reads back, so onViewCreated must run before any
 * event handler or the adapter touches mRecords. What is drawn depends on preferences read on each
 * pass (theme, text size, answer pattern DATI, BEITI or KAOSHI) and on static state in
 * AskQuestionActivity: counts, pending answers, the shared video container and the full-screen
 * flag. Option taps in the inner adapter record the answer, update the activity's progress views
 * and may queue answers for batch submission or move the ViewPager on. EventBus events carry
 * theme, pattern, note and video changes to each page.
 */
package education.comzechengeducation.question.question;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.util.PolyvScreenUtils;
import com.easefun.polyvsdk.vo.PolyvVideoVO;

import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.BaseFragment;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.mine.MedicalScienceBean;
import education.comzechengeducation.bean.question.AnswerBean;
import education.comzechengeducation.bean.question.AskRecords;
import education.comzechengeducation.bean.question.QuestionAnswerListBean;
import education.comzechengeducation.event.EventBackGroundColor;
import education.comzechengeducation.event.EventPattern;
import education.comzechengeducation.event.EventQuestionBatchSubmit;
import education.comzechengeducation.event.EventQuestionNote;
import education.comzechengeducation.event.EventQuestionPlayVideo;
import education.comzechengeducation.live.KechengQuestionActivity;
import education.comzechengeducation.question.open.OpenQuestionActivity;
import education.comzechengeducation.study.guide.TestGuideListDetailActivity;
import education.comzechengeducation.util.BeeAndVibrateManager;
import education.comzechengeducation.util.BottomBar;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.FileUtils;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.util.StringUtil;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.dialog.CentreDialog;
import education.comzechengeducation.widget.dialog.CourseNoteDialog;
import education.comzechengeducation.widget.dialog.ViewLargePhonoDialog;
import education.comzechengeducation.widget.loadrecyclerview.RlmScrollView;

import java.math.BigDecimal;

import jp.wasabeef.glide.transformations.BlurTransformation;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * 答题Fragment
 */
public class AskQuestionFragment extends BaseFragment {
    @BindView(R.id.tv_question_title)
    TextView mTvQuestionTitle;
    @BindView(R.id.iv_question_pic)
    ImageView mIvQuestionPic;
    @BindView(R.id.mConstraintLayout)
    ConstraintLayout mConstraintLayout;
    @BindView(R.id.tv_question_answer)
    TextView mTvQuestionAnswer;

    @BindView(R.id.tv_question_user_answer)
    TextView mTvQuestionUserAnswer;

    @BindView(R.id.tv_question_rate)
    TextView mTvQuestionRate;
    @BindView(R.id.tv_question_error_prone)
    TextView mTvQuestionErrorProne;
    @BindView(R.id.tv_error_feedback)
    TextView mTvErrorFeedback;
    @BindView(R.id.tv_question_examinationPoint)
    TextView mTvQuestionExaminationPoint;
    @BindView(R.id.tv_question_analysis)
    TextView mTvQuestionAnalysis;
    @BindView(R.id.tv_question_analysis1)
    TextView mTvQuestionAnalysis1;
    @BindView(R.id.tv_question_subject)
    TextView mTvQuestionSubject;
    @BindView(R.id.webview)
    WebView mWebHtml;
    @BindView(R.id.ll_note)
    LinearLayout mLlNote;
    @BindView(R.id.tv_question_note)
    TextView mTvQuestionNote;
    @BindView(R.id.tv_note_time)
    TextView mTvNoteTime;
    @BindView(R.id.iv_note_more)
    ImageView mIvNoteMore;
    @BindView(R.id.relative_analysis_cover)
    RelativeLayout mRelativeAnalysisCover;
    @BindView(R.id.relative_analysis_video)
    RelativeLayout mRelativeAnalysisVideo;
    @BindView(R.id.relative_question_cover)
    RelativeLayout mRelativeQuestionCover;
    @BindView(R.id.relative_question_video)
    RelativeLayout mRelativeQuestionVideo;
    @BindView(R.id.iv_analysis_pic)
    ImageView mIvAnalysisPic;
    @BindView(R.id.linear_question_video_layout)
    LinearLayout mLinearQustionVideoLayout;
    @BindView(R.id.linear_analysis_video_layout)
    LinearLayout mLinearAnalysisVideoLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * mView to mView15 are only recoloured or shown and hidden by applyTheme, according to the
     * night or day theme.
     */
    @BindView(R.id.mView)
    View mView;
    @BindView(R.id.mView1)
    View mView1;
    @BindView(R.id.mView2)
    View mView2;
    @BindView(R.id.mView3)
    View mView3;
    @BindView(R.id.mView4)
    View mView4;
    @BindView(R.id.mView5)
    View mView5;
    @BindView(R.id.mView6)
    View mView6;
    @BindView(R.id.mView7)
    View mView7;
    @BindView(R.id.mView8)
    View mView8;
    @BindView(R.id.mView9)
    View mView9;
    @BindView(R.id.mView10)
    View mView10;
    @BindView(R.id.mView11)
    View mView11;
    @BindView(R.id.mView12)
    View mView12;
    @BindView(R.id.mView13)
    View mView13;
    @BindView(R.id.mView14)
    View mView14;
    @BindView(R.id.mView15)
    View mView15;
    /**
     * updateLayoutVisibility decides whether this block is shown, from the full-screen flag, the
     * answer pattern and whether the user has answered.
     */
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.mLinearLayout1)
    LinearLayout mLinearLayout1;
    @BindView(R.id.mLinearLayout2)
    LinearLayout mLinearLayout2;
    @BindView(R.id.mRelativeLayout1)
    RelativeLayout mRelativeLayout1;
    @BindView(R.id.mTextView1)
    TextView mTextView1;
    @BindView(R.id.mTextView2)
    TextView mTextView2;
    @BindView(R.id.mTextView3)
    TextView mTextView3;
    @BindView(R.id.mTextView4)
    TextView mTextView4;
    @BindView(R.id.mTextView5)
    TextView mTextView5;
    @BindView(R.id.mTextView6)
    TextView mTextView6;
    @BindView(R.id.mTextView7)
    TextView mTextView7;
    @BindView(R.id.mTextView8)
    TextView mTextView8;
    @BindView(R.id.mTextView9)
    TextView mTextView9;
    @BindView(R.id.mScrollView)
    RlmScrollView mScrollView;

    /**
     * The scroll offset saved when the landscape layout is entered. setLandscapeLayout scrolls
     * back to it 100 ms after the portrait layout is restored, and only when it is not 0.
     */
    private int scrollPosition = 0;
    @BindView(R.id.mLiQuestionLayout)
    LinearLayout mLiQuestionLayout;
    @BindView(R.id.linear_analysis_all)
    LinearLayout mLinearAnalysisAll;
    private int eventType;

    /**
     * Argument keys that newInstance writes and onViewCreated reads; both sides must use the same
     * keys.
     */
    public static String indexKey = "index";
    public static String askRecordKey = "askRecord";

    /**
     * The question record. It is changed in place by option taps, by note events and by note
     * deletion (user answer, history answer, note, review and answered flags), so later redraws
     * show those changes.
     */
    private AskRecords mRecords;
    private OptionAdapter optionAdapter;
    /**
     * viewPager, progressText and progressBar are looked up in the host activity's layout, so
     * every page writes to the same progress views and moves the same pager.
     */
    private ViewPager viewPager;
    private TextView progressText;
    private ProgressBar progressBar;
    /**
     * Read once in onViewCreated. Values 1, 8, 11 and 12 send taps through recordHistoryAnswer and
     * the pending batch; 5, 6, 7 and 2 get extra bookkeeping in the adapter.
     */
    private int answerType;
    /**
     * This page's position in the pager. Events carrying an index are applied only when it
     * matches, and mIndex + 1 is the page an auto-advance moves to.
     */
    private int mIndex;
    /**
     * The last message parsed from a WebView prompt in the rich-text analysis.
     */
    private MedicalScienceBean medicalScience;
    /**
     * The enlarged-picture dialog, reused by option-picture taps and by image taps inside the
     * rich-text analysis.
     */
    private ViewLargePhonoDialog videoDialog;
    @BindView(R.id.mLlAnalysisVideoTop)
    LinearLayout mLlAnalysisVideoTop;
    @BindView(R.id.mLlAnswerLayout)
    LinearLayout mLlAnswerLayout;
    @BindView(R.id.mLlAnalysisLayout)
    LinearLayout mLlAnalysisLayout;
    @BindView(R.id.constraint_analysis)
    ConstraintLayout mConstraintAnalysis;
    @BindView(R.id.linear_analysis)
    LinearLayout mLinearAnalysis;
    @BindView(R.id.iv_first_image)
    ImageView mIvFirstImage;
    @BindView(R.id.iv_first_image_stem)
    ImageView mIvFirstImageStem;
    //是否正在看题干视频
    private boolean isAnalysisVideo;

    /**
     * Used only to repost videoVisibilityTask until the views are bound.
     */
    private Handler handler = new Handler();

    /**
     * Runs on a background thread started at the end of onViewCreated. For each non-empty channel
     * id it loads the video info through the Polyv SDK and takes its first-frame image; a JSON
     * failure leaves that image as an empty string. Both results go to imageHandler, which does
     * the view work on its own looper.
     */
    Runnable videoLoader = new Runnable() {
        @Override
        public void run() {
            try {
                PolyvVideoVO polyvVideoVO = null;
                PolyvVideoVO polyvVideoVO1 = null;
                // The analysis channel feeds the "image" key and mIvFirstImage; the stem channel
                // below feeds "image_stem" and mIvFirstImageStem.
                if (mRecords.getVideoAnalysisChannelId() != null && !TextUtils.isEmpty(mRecords.getVideoAnalysisChannelId())) {
                    try {
                        polyvVideoVO = PolyvSDKUtil.loadVideoJSON2Video(mRecords.getVideoAnalysisChannelId());
                    } catch (JSONException exception) {
                        exception.printStackTrace();
                    }
                }

                if (mRecords.getVideoQuestionChannelId() != null && !TextUtils.isEmpty(mRecords.getVideoQuestionChannelId())) {
                    try {
                        polyvVideoVO1 = PolyvSDKUtil.loadVideoJSON2Video(mRecords.getVideoQuestionChannelId());
                    } catch (JSONException exception) {
                        exception.printStackTrace();
                    }
                }

                // Both URLs travel in one message, so one handler pass updates both cover images
                // together.
                Message message = new Message();
                Bundle bundle = new Bundle();
                bundle.putString("image",polyvVideoVO == null ? "" : polyvVideoVO.getFirstImage());
                bundle.putString("image_stem",polyvVideoVO1 == null ? "" : polyvVideoVO1.getFirstImage());
                message.setData(bundle);
                imageHandler.sendMessage(message);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Created when the fragment is constructed, on that thread's looper. It loads each cover URL
     * blurred with BlurTransformation, through the application-wide Glide context rather than the
     * fragment's.
     */
    Handler imageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            Bundle data = msg.getData();
            Glide.with(BaseApplication.getAppInstance()).load(data.getString("image")).apply(RequestOptions.bitmapTransform(new BlurTransformation())).into(mIvFirstImage);
            Glide.with(BaseApplication.getAppInstance()).load(data.getString("image_stem")).apply(RequestOptions.bitmapTransform(new BlurTransformation())).into(mIvFirstImageStem);

        }
    };


    /**
     * Re-applies theme and text size, then redraws the user answer, because the answer pattern may
     * have changed too. In BEITI the history answer is shown first, then the current answer, then
     * "--"; in other patterns only the current answer or "--".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBackGroundColor(EventBackGroundColor event) {
        applyTheme();
//        监听用户切换模式，答案做变化
        if (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mQuestionAnswerPattern, "").equals("BEITI")) {
            mTvQuestionUserAnswer.setText(StringUtil.isNullOrEmpty(mRecords.getHistoryAnswer()) ? StringUtil.isNullOrEmpty(mRecords.getUserAnswer()) ? "--" : mRecords.getUserAnswer() : mRecords.getHistoryAnswer());
        } else {
            mTvQuestionUserAnswer.setText(StringUtil.isNullOrEmpty(mRecords.getUserAnswer()) ? "--" : mRecords.getUserAnswer());
        }
    }

    //    笔记刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventRefreshQuestionNote(EventQuestionNote event) {
        // Note events are posted for one question; the index check keeps other pages from taking
        // the note. The block is made visible here because it may have been hidden when the note
        // was empty.
        if (mIndex == event.index) {
            mRecords.setAnswerNote(event.note);
            mRecords.setNoteEndDate(event.noteEndDate);
            mLlNote.setVisibility(View.VISIBLE);
            mTvQuestionNote.setText(mRecords.getAnswerNote());
            mTvNoteTime.setText("创建于" + mRecords.getNoteEndDate());
        }

    }

    /**
     * Back in portrait, the light status bar is set again after a 50 ms delay. The body layout is
     * then switched to match the new orientation at once.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (!PolyvScreenUtils.isLandscape(activity)) new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                StatusBarUtils.setStatusBarLightMode(activity);
            }
        }, 50);
        setLandscapeLayout(PolyvScreenUtils.isLandscape(activity));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only inflates the layout; view binding, argument reading and event registration all
        // happen in onViewCreated.
        return inflater.inflate(R.layout.fragment_ask_question, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onViewCreated. The isRegistered guards on both sides
        // matter because EventBus rejects registering the same subscriber twice.
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this))
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    //事件总线监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPattern(EventPattern event) {
        // event.index picks the action. 2 resets the video covers and answer-block visibility; 3
        // switches the landscape layout using event.enabled; 4 starts this page's analysis video
        // when event.type equals mIndex; 1 and any other value detach the shared player from both
        // containers and show the covers again.
        switch (event.index) {
            case 2:
                if (mRelativeAnalysisCover != null)
                    mRelativeAnalysisCover.setVisibility(AskQuestionActivity.isFullScreenPlay ? View.INVISIBLE : View.VISIBLE);
                if (mRelativeQuestionCover != null)
                    mRelativeQuestionCover.setVisibility(AskQuestionActivity.isFullScreenPlay ? View.INVISIBLE : View.VISIBLE);
                updateLayoutVisibility();
                break;
            case 3:
                eventType = event.index;
                setLandscapeLayout(event.enabled);
                break;
            case 4:
                if (mIndex == event.type) {
                    // No analysis video means a toast and an early return, so the layout is not
                    // switched to landscape.
                    if (mRecords.getVideoAnalysisChannelId() == null || TextUtils.isEmpty(mRecords.getVideoAnalysisChannelId())) {
                        ToastUtil.showToast("这个题目没有视频哦");
                        return;
                    } else {
                        //播放视频
                        isAnalysisVideo = false;
                        setLandscapeLayout(true);
                        updateLayoutVisibility();
                        // A visible analysis cover means the player is not in this page's analysis
                        // container, so the click listener from onViewCreated is fired to move it
                        // here and start it. The listener exists because the channel id was
                        // checked as non-empty just above.
                        if (mRelativeAnalysisCover.getVisibility() == View.VISIBLE) {
                            mLinearAnalysisVideoLayout.performClick();
                        }

                    }
                }
                break;
            case 1:
            default:
                // Removing every child detaches the shared player view that a video tap added to
                // this container. Unless full-screen play is on, the covers are then shown so the
                // container does not appear empty.
                if (mRelativeQuestionVideo != null) {
                    mRelativeQuestionVideo.removeAllViews();
                }
                if (mRelativeAnalysisVideo != null) {
                    mRelativeAnalysisVideo.removeAllViews();
                }
                if (mRelativeAnalysisCover != null)
                    mRelativeAnalysisCover.setVisibility(AskQuestionActivity.isFullScreenPlay ? View.INVISIBLE : View.VISIBLE);
                if (mRelativeQuestionCover != null)
                    mRelativeQuestionCover.setVisibility(AskQuestionActivity.isFullScreenPlay ? View.INVISIBLE : View.VISIBLE);
                break;
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before any use of the bound fields below.
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            // newInstance always puts both keys. The index is stored as an int and unboxed through
            // the cast.
            mRecords = (AskRecords) getArguments().get(askRecordKey);
            mIndex = (int) getArguments().get(indexKey);
        }

        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this))
            org.greenrobot.eventbus.EventBus.getDefault().register(this);

        viewPager = activity.findViewById(R.id.mViewPager);
        progressText = activity.findViewById(R.id.tv_question_pro);
        progressBar = activity.findViewById(R.id.mProgressBar);
        // Read once, so a later change to this preference does not reach a page that already
        // exists.
        answerType = AnyPref.getPrefs(AnyPrefConfig.sampleclean).getInt(AnyPrefConfig.mQuestionAnswerType, 0);
        GlideUtils.loadUrlFitToView(mRecords.getImageUrl(), mIvQuestionPic);
        // The picture container is hidden when the record has no image URL.
        mConstraintLayout.setVisibility(TextUtils.isEmpty(mRecords.getImageUrl()) ? View.GONE : View.VISIBLE);
        mTvQuestionExaminationPoint.setText(mRecords.getExaminationPoint());
        // applyTheme also sets the title, the analysis and the answer-block visibility, so it
        // needs mRecords set. It runs before the adapter exists, so its notifyDataSetChanged is
        // skipped on this first call.
        applyTheme();
        // Both blurred covers start at a 16:9 height from PolyvScreenUtils with a 28 dp argument.
        // setLandscapeLayout later replaces these heights when the orientation changes.
        RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) mIvFirstImage.getLayoutParams();
        relativeParams.height = PolyvScreenUtils.generateHeight16_9(activity, DeviceUtil.dpToPxRoundedApp(28));
        mIvFirstImage.setLayoutParams(relativeParams);

        RelativeLayout.LayoutParams relativeParamsStem = (RelativeLayout.LayoutParams) mIvFirstImageStem.getLayoutParams();
        relativeParamsStem.height = PolyvScreenUtils.generateHeight16_9(activity, DeviceUtil.dpToPxRoundedApp(28));
        mIvFirstImageStem.setLayoutParams(relativeParamsStem);
        // The note text is set even when empty; an empty note hides the whole note block a few
        // lines below.
        mTvQuestionNote.setText(mRecords.getAnswerNote());
//        笔记的时间
        mTvNoteTime.setText("创建于" + mRecords.getNoteEndDate());
        mTvQuestionSubject.setText(mRecords.getSubject());
        mTvQuestionAnswer.setText(mRecords.getAnswer());

        if (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mQuestionAnswerPattern, "").equals("BEITI")) {
            mTvQuestionUserAnswer.setText(TextUtils.isEmpty(mRecords.getHistoryAnswer()) ? TextUtils.isEmpty(mRecords.getUserAnswer()) ? "--" : mRecords.getUserAnswer() : mRecords.getHistoryAnswer());
        } else {
            mTvQuestionUserAnswer.setText(TextUtils.isEmpty(mRecords.getUserAnswer()) ? "--" : mRecords.getUserAnswer());
        }
        // A right count of 0 gives "0%" without dividing. Otherwise right * 100.0 / total is
        // rounded half-up to one decimal, for example 3 right of 7 gives 42.857… and then "42.9%".
        mTvQuestionRate.setText(mRecords.getRightCount() == 0 ? "0%" : roundToOneDecimal(mRecords.getRightCount() * 100.0 / mRecords.getTotalCount()) + "%");
        // When the record has no error-prone answer, "无" is shown.
        mTvQuestionErrorProne.setText(TextUtils.isEmpty(mRecords.getFallibilityAnswer()) ? "无" : mRecords.getFallibilityAnswer());
        // The note block is hidden here and when the note is deleted. EventRefreshQuestionNote shows it again.
        if (TextUtils.isEmpty(mRecords.getAnswerNote())) mLlNote.setVisibility(View.GONE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        optionAdapter = new OptionAdapter(activity);
        mRecyclerView.setAdapter(optionAdapter);

        // With nested scrolling off, the option list does not scroll on its own and the enclosing
        // RlmScrollView scrolls it with the rest of the page.
        mRecyclerView.setNestedScrollingEnabled(false);


        updateLayoutVisibility();
        //根据是否有视频来判断是否显示视频布局
        mLinearQustionVideoLayout.setVisibility(StringUtil.isNullOrEmpty(mRecords.getVideoQuestionChannelId()) ? View.GONE : View.VISIBLE);

        // The tap listener is attached only when the stem video layout is visible at this point,
        // that is, when a stem channel id exists.
        if (mLinearQustionVideoLayout.getVisibility() == View.VISIBLE)
            mLinearQustionVideoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The stem video takes the player, so its cover hides while the analysis cover
                    // shows. isAnalysisVideo becomes true here, and setLandscapeLayout reads that
                    // as "the stem video is playing".
                    isAnalysisVideo = true;
                    mRelativeQuestionCover.setVisibility(View.INVISIBLE);
                    mRelativeAnalysisCover.setVisibility(View.VISIBLE);
                    // A View can have only one parent, so the shared player view must leave its
                    // previous container before addView. The new container is then stored so other
                    // pages and later taps can find and clear it.
                    if (AskQuestionActivity.videoContainer != null)
                        AskQuestionActivity.videoContainer.removeAllViews();

                    mRelativeQuestionVideo.addView(AskQuestionActivity.fragmentView);
                    AskQuestionActivity.videoContainer = mRelativeQuestionVideo;
                    // The true flag marks a stem video; the analysis listener below posts false
                    // with its own channel id.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new EventQuestionPlayVideo(mRecords.getVideoQuestionChannelId(), true));
                }
            });


        mLinearAnalysisVideoLayout.setVisibility(StringUtil.isNullOrEmpty(mRecords.getVideoAnalysisChannelId()) ? View.GONE : View.VISIBLE);

        if (mLinearAnalysisVideoLayout.getVisibility() == View.VISIBLE)
            mLinearAnalysisVideoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The mirror of the stem listener: the analysis video takes the shared player,
                    // so its own cover hides and the stem cover shows again.
                    isAnalysisVideo = false;
                    mRelativeQuestionCover.setVisibility(View.VISIBLE);
                    mRelativeAnalysisCover.setVisibility(View.INVISIBLE);
                    if (AskQuestionActivity.videoContainer != null)
                        AskQuestionActivity.videoContainer.removeAllViews();

                    mRelativeAnalysisVideo.addView(AskQuestionActivity.fragmentView);
                    AskQuestionActivity.videoContainer = mRelativeAnalysisVideo;
                    org.greenrobot.eventbus.EventBus.getDefault().post(new EventQuestionPlayVideo(mRecords.getVideoAnalysisChannelId(), false));
                }
            });
//只要两个其中有一个视频，就开始加载
        if (mLinearQustionVideoLayout.getVisibility() == View.VISIBLE || mLinearAnalysisVideoLayout.getVisibility() == View.VISIBLE)
            new Thread(videoLoader).start();


    }

    @OnClick({R.id.tv_error_feedback, R.id.iv_note_more, R.id.iv_question_pic, R.id.iv_analysis_pic})
    public void onclick(View v) {
        // Routes the four tappable views bound by @OnClick: error feedback, the note menu and the
        // two enlargeable pictures.
        switch (v.getId()) {
            case R.id.tv_error_feedback:
                ErrorFeedbackActivity.start(activity, mRecords);
                break;
            case R.id.iv_question_pic:
            case R.id.iv_analysis_pic:
                // A new dialog is made for each tap and shown before setData gets the stem or
                // analysis image URL, according to which view was tapped.
                videoDialog = new ViewLargePhonoDialog(activity);
                videoDialog.show();
                if (v.getId() == R.id.iv_question_pic) videoDialog.setData(mRecords.getImageUrl());
                else videoDialog.setData(mRecords.getAnalysisImgUrl());
                break;
            case R.id.iv_note_more:
                // The note menu opens 14 dp from the left, at the icon's screen y minus the status
                // bar height minus 80 dp. For example, an icon at y = 900 px with a 60 px status
                // bar and 80 dp = 240 px places it at y = 600.
                final int[] location = new int[2];
                mIvNoteMore.getLocationOnScreen(location);
                final CourseNoteDialog dialog = new CourseNoteDialog(activity, DeviceUtil.dpToPxRoundedApp(14), location[1] - StatusBarUtils.getStatusBarHeight() - DeviceUtil.dpToPxRoundedApp(80));
                dialog.show();
                // The dialog takes the current theme only after show().
                dialog.isNight(AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mQuestionTheme, "").equals("Night"));
                dialog.setOnButtonClickListener(new CourseNoteDialog.OnButtonClickListener() {
                    @Override
                    public void onModifyClick() {
                        // Opens the note editor with the current note text and request code 1000.
                        KechengQuestionActivity.start(activity, "添加笔记", "", mRecords.getAnswerNote(), 1000);
                    }

                    @Override
                    public void onDelectClick() {
                        final CentreDialog dialog1 = new CentreDialog(activity);
                        dialog1.show();
                        dialog1.setData("取消", "确认", "确认删除所选的笔记", "");
                        dialog1.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
                            @Override
                            public void onCancelClick() {

                            }

                            @Override
                            public void onConfirmClick() {
                                // Deletes with this question's id and the code 6. On success the
                                // note is cleared in the record and the note block is hidden, so a
                                // redraw does not show it again.
                                ApiRequest.deleteQuestionData(
                                        mRecords.getId(),
                                        6,
                                        new ApiRequestListener<AnswerBean>() {
                                            @Override
                                            public void onSuccess(@NonNull AnswerBean response) {
                                                super.onSuccess(response);
                                                mRecords.setAnswerNote(null);
                                                mLlNote.setVisibility(View.GONE);
                                                ToastUtil.showToast("移除成功");
                                            }
                                        }
                                );

                            }
                        });
                    }

                    @Override
                    public void onPlanClick() {
                    }
                });
                break;
        }

    }


    //判断当前的fragment 是否对用户可见
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!getUserVisibleHint()) {
            if (mRelativeQuestionVideo != null) {
                mRelativeQuestionVideo.removeAllViews();
            }
            if (mRelativeAnalysisVideo != null) {
                mRelativeAnalysisVideo.removeAllViews();
            }
            if (mRelativeAnalysisCover != null)
                mRelativeAnalysisCover.setVisibility(AskQuestionActivity.isFullScreenPlay ? View.INVISIBLE : View.VISIBLE);
            if (mRelativeQuestionCover != null)
                mRelativeQuestionCover.setVisibility(AskQuestionActivity.isFullScreenPlay ? View.INVISIBLE : View.VISIBLE);
        } else {

            if (AskQuestionActivity.isFullScreenPlay) {
                if (mLinearAnalysisVideoLayout != null) {
                    if (mLinearAnalysisVideoLayout.getVisibility() == View.GONE) {
                        PolyvScreenUtils.setPortrait(activity);
                        PolyvScreenUtils.setDecorVisible(activity);
                    } else mLinearAnalysisVideoLayout.performClick();
                } else handler.postDelayed(videoVisibilityTask, 100);
            }
        }

    }

    /**
     * Repeats the visible-page decision from setUserVisibleHint and reposts itself every 100 ms
     * until ButterKnife has bound mLinearAnalysisVideoLayout. It stops after one decision.
     */
    Runnable videoVisibilityTask = new Runnable() {
        @Override
        public void run() {
            if (mLinearAnalysisVideoLayout != null) {
                if (mLinearAnalysisVideoLayout.getVisibility() == View.GONE) {
                    PolyvScreenUtils.setPortrait(activity);
                    PolyvScreenUtils.setDecorVisible(activity);
                } else {
                    mLinearAnalysisVideoLayout.performClick();
                }
            } else {
                //视图尚未绑定，100 毫秒后重试
                handler.postDelayed(this, 100);
            }
        }
    };

    //最后一题提示；体验用户超出免费题数时提示开通会员
    private void loadDataIfReady() {
        // mIndex is zero-based, so with totalCount = 20 the toast appears from index 19, the
        // twentieth question.
        if (mIndex + 1 >= AskQuestionActivity.totalCount) {
            ToastUtil.showToast("已经是最后一题了");
        }
        if (!AskQuestionActivity.hasAccess) {
            // Without access, the member prompt appears from index 2 when modeId is 5 or 8 and
            // from index 14 otherwise. For example, modeId 1 shows it on index 14, the fifteenth
            // question, and on every later one.
            if (mIndex >= ((AskQuestionActivity.modeId == 5 || AskQuestionActivity.modeId == 8) ? 2 : 14)){
                final CentreDialog dialog = new CentreDialog(activity);
                // The prompt ignores the back key and taps outside it, so only its two buttons
                // respond.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                dialog.setData("取消", "开通会员", "您当前为体验用户", "开通题库会员，解锁2w+题目及全部会员特权功能");
                dialog.setIcon(R.mipmap.dialog_enroll);
                dialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
                    @Override
                    public void onCancelClick() {
                        if (BottomBar.hasBottomBar(activity))
                            BottomBar.hideBottomBar(activity);
                    }

                    @Override
                    public void onConfirmClick() {
                        OpenQuestionActivity.start(activity);
                    }
                });
            }
        }

    }


    /**
     * Sets whether mLinearLayout is shown. It is always shown during full-screen play. In DATI it
     * is shown only once the user has answered. In KAOSHI it is always hidden. In any other
     * pattern, including BEITI and an unset one, it is shown.
     */
    private void updateLayoutVisibility() {

        if (AskQuestionActivity.isFullScreenPlay) {
            mLinearLayout.setVisibility(View.VISIBLE);
        } else {

            if (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mQuestionAnswerPattern, "").equals("DATI")) {
                //做题和考试用户选择后才显示  其他的都默认显示
                if (StringUtil.isNullOrEmpty(mRecords.getUserAnswer())) {
                    mLinearLayout.setVisibility(View.GONE);
//        关闭解析视频播放
                    if (mRelativeAnalysisVideo != null && mRelativeAnalysisVideo == AskQuestionActivity.videoContainer) {
                        mRelativeAnalysisVideo.removeAllViews();
                        org.greenrobot.eventbus.EventBus.getDefault().post(new EventQuestionPlayVideo());
                        //判断是不是存在视频
                        mRelativeAnalysisCover.setVisibility(StringUtil.isNullOrEmpty(mRecords.getVideoAnalysisChannelId()) ? View.GONE : View.VISIBLE);
                    }

                } else {
                    mLinearLayout.setVisibility(View.VISIBLE);
                }
            } else if (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mQuestionAnswerPattern, "").equals("KAOSHI")) {
                //做题和考试用户选择后才显示  其他的都默认显示
                mLinearLayout.setVisibility(View.GONE);
//        关闭解析视频播放
                if (mRelativeAnalysisVideo != null && mRelativeAnalysisVideo == AskQuestionActivity.videoContainer) {
                    mRelativeAnalysisVideo.removeAllViews();
                    org.greenrobot.eventbus.EventBus.getDefault().post(new EventQuestionPlayVideo());

                    //判断是不是存在视频
                    mRelativeAnalysisCover.setVisibility(StringUtil.isNullOrEmpty(mRecords.getVideoAnalysisChannelId()) ? View.GONE : View.VISIBLE);
                }
            } else {
                mLinearLayout.setVisibility(View.VISIBLE);
            }

        }


    }

    //切换横竖屏进行视图切换
    private void setLandscapeLayout(boolean enabled) {

        // The scroll offset is saved on entering landscape when it is non-zero or the stem video
        // is playing. Leaving landscape never overwrites it.
        if (enabled && (mScrollView.getScrollY() != 0 || isAnalysisVideo))
            scrollPosition = mScrollView.getScrollY();
        // In landscape every block except the video areas is hidden, so the playing video can take
        // the screen.
        mLiQuestionLayout.setVisibility(enabled ? View.GONE : View.VISIBLE);

        mLinearLayout2.setVisibility(enabled ? View.GONE : View.VISIBLE);

        mLlAnswerLayout.setVisibility(enabled ? View.GONE : View.VISIBLE);

        mLlAnalysisLayout.setVisibility(enabled ? View.GONE : View.VISIBLE);

        mLlAnalysisVideoTop.setVisibility(enabled ? View.GONE : View.VISIBLE);

        // While the stem video plays in landscape, the analysis video area is hidden too, leaving
        // only the stem video.
        mConstraintAnalysis.setVisibility(isAnalysisVideo && enabled ? View.GONE : View.VISIBLE);

        // Only the layout of the video that is not playing is changed: it is hidden in landscape
        // and, in portrait, shown only when its channel id exists. The layout of the video that is
        // playing keeps its visibility.
        if (!isAnalysisVideo) {
            mLinearQustionVideoLayout.setVisibility(!enabled && mRecords.getVideoQuestionChannelId() != null && !TextUtils.isEmpty(mRecords.getVideoQuestionChannelId()) ? View.VISIBLE : View.GONE);
        } else mLinearAnalysisVideoLayout.setVisibility(!enabled && mRecords.getVideoAnalysisChannelId() != null && !TextUtils.isEmpty(mRecords.getVideoAnalysisChannelId()) ? View.VISIBLE : View.GONE);

        // Portrait uses 14 dp padding on the left, top and right; landscape drops the padding so
        // the video reaches the edges.
        mLinearQustionVideoLayout.setPadding(enabled ? 0 : DeviceUtil.dpToPxRoundedApp(14), enabled ? 0 : DeviceUtil.dpToPxRoundedApp(14), enabled ? 0 : DeviceUtil.dpToPxRoundedApp(14), 0);

        LinearLayout.LayoutParams questionNoteLayoutParams2 = (LinearLayout.LayoutParams) mLinearQustionVideoLayout.getLayoutParams();
        // In landscape the video height is the activity's landscapeHeight; in portrait it is the
        // 16:9 height plus 28 dp. The two covers below get the same heights so they stay matched
        // to the video areas.
        questionNoteLayoutParams2.height = enabled ? AskQuestionActivity.landscapeHeight : PolyvScreenUtils.getHeight16_9() + DeviceUtil.dpToPxRoundedApp(28);
        mLinearQustionVideoLayout.setLayoutParams(questionNoteLayoutParams2);

        mConstraintAnalysis.setPadding(enabled ? 0 : DeviceUtil.dpToPxRoundedApp(14), enabled ? 0 : DeviceUtil.dpToPxRoundedApp(8), enabled ? 0 : DeviceUtil.dpToPxRoundedApp(14), enabled ? 0 : DeviceUtil.dpToPxRoundedApp(14));

        LinearLayout.LayoutParams questionNoteLayoutParams1 = (LinearLayout.LayoutParams) mConstraintAnalysis.getLayoutParams();
        questionNoteLayoutParams1.height = enabled ? AskQuestionActivity.landscapeHeight : PolyvScreenUtils.getHeight16_9() + DeviceUtil.dpToPxRoundedApp(28);
        mConstraintAnalysis.setLayoutParams(questionNoteLayoutParams1);

        // Scrolling back is deferred 100 ms, so it runs after the blocks just made visible again
        // have been laid out.
        if (!enabled && scrollPosition != 0)
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mScrollView.scrollTo(0, scrollPosition);
                }
            }, 100);

        RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) mIvFirstImage.getLayoutParams();
        relativeParams.height = enabled ? AskQuestionActivity.landscapeHeight : PolyvScreenUtils.getHeight16_9() + DeviceUtil.dpToPxRoundedApp(28);
        mIvFirstImage.setLayoutParams(relativeParams);

        RelativeLayout.LayoutParams relativeParamsStem = (RelativeLayout.LayoutParams) mIvFirstImageStem.getLayoutParams();
        relativeParamsStem.height = enabled ? AskQuestionActivity.landscapeHeight : PolyvScreenUtils.getHeight16_9() + DeviceUtil.dpToPxRoundedApp(28);
        mIvFirstImageStem.setLayoutParams(relativeParamsStem);
    }

    /**
     * The record goes in as Serializable and the index as an int, under the keys that
     * onViewCreated reads.
     */
    public static AskQuestionFragment newInstance(AskRecords mRecords, int index) {
        AskQuestionFragment mAskQuestionFragment = new AskQuestionFragment();
        Bundle mBundle = new Bundle();
        mBundle.putSerializable(askRecordKey, mRecords);
        mBundle.putInt(indexKey, index);
        mAskQuestionFragment.setArguments(mBundle);
        return mAskQuestionFragment;
    }

    /**
     * new BigDecimal(double) keeps the exact binary value, which is then rounded half-up to one
     * place. For example 12.25 is exact in binary and becomes 12.3.
     */
    private double roundToOneDecimal(double value) {
        BigDecimal decimal = new BigDecimal(value);
        return decimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Colours the first prefix.length() characters of content, so prefix must be the start of
     * content and no longer than it. The colour argument is a resource id, resolved through the
     * activity's resources.
     */
    public SpannableString colorPrefix(String content, String prefix, int color) {
        SpannableString colorContent = new SpannableString(content);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(activity.getResources().getColor(color));
        colorContent.setSpan(foregroundColorSpan, 0, prefix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return colorContent;
    }

    /**
     * Runs at creation and on every theme event, so each branch sets every colour, size and
     * visibility it touches rather than relying on earlier values. It then refreshes the options
     * and the answer block and reloads the analysis.
     */
    private void applyTheme() {
        if (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mQuestionTheme, "").equals("Night")) {
            //夜间模式
            mTvQuestionTitle.setTextColor(getResources().getColor(R.color.white80));
            mView5.setBackgroundResource(R.color.black40);
            mView11.setBackgroundResource(R.color.black40);
            mView13.setVisibility(View.VISIBLE);
            mView15.setVisibility(View.VISIBLE);
            mView.setBackgroundResource(R.color.color5B91FF_80);
            mView1.setBackgroundResource(R.color.color5B91FF_80);
            mView2.setBackgroundResource(R.color.color5B91FF_80);
            mView3.setBackgroundResource(R.color.color5B91FF_80);
            mView4.setBackgroundResource(R.color.color5B91FF_80);
            mView6.setBackgroundResource(R.color.color090B0D);
            mView7.setBackgroundResource(R.color.color090B0D);
            mView8.setBackgroundResource(R.color.color090B0D);
            mView9.setBackgroundResource(R.color.color090B0D);
            mView10.setBackgroundResource(R.color.color090B0D);
            mView12.setBackgroundResource(R.color.color090B0D);
            mView14.setBackgroundResource(R.color.color090B0D);
            mIvNoteMore.setImageResource(R.mipmap.course_play_more_night);

            mTvQuestionAnswer.setTextColor(getResources().getColor(R.color.color5B91FF_80));
            mTvQuestionUserAnswer.setTextColor(getResources().getColor(R.color.colorFF5040_80));
            mTvQuestionRate.setTextColor(getResources().getColor(R.color.white80));
            mTvQuestionErrorProne.setTextColor(getResources().getColor(R.color.white80));

            mTextView1.setTextColor(getResources().getColor(R.color.white80));
            mTextView2.setTextColor(getResources().getColor(R.color.white80));
            mTextView3.setTextColor(getResources().getColor(R.color.white80));
            mTextView4.setTextColor(getResources().getColor(R.color.white80));
            mTextView5.setTextColor(getResources().getColor(R.color.white80));
            mTextView6.setTextColor(getResources().getColor(R.color.white80));
            mTextView7.setTextColor(getResources().getColor(R.color.white80));
            mTextView8.setTextColor(getResources().getColor(R.color.white80));
            mTextView9.setTextColor(getResources().getColor(R.color.white80));

            mTvErrorFeedback.setBackgroundResource(R.drawable.bg_error_feed_back_night);
            mTvErrorFeedback.setTextColor(getResources().getColor(R.color.white80));

            mTvQuestionExaminationPoint.setTextColor(getResources().getColor(R.color.white80));
            mTvQuestionAnalysis.setTextColor(getResources().getColor(R.color.white80));
            mTvQuestionAnalysis1.setTextColor(getResources().getColor(R.color.white80));
            mTvQuestionSubject.setTextColor(getResources().getColor(R.color.white80));
            mTvQuestionNote.setTextColor(getResources().getColor(R.color.white80));
            mTvNoteTime.setTextColor(getResources().getColor(R.color.white40));
            // The title is the optional "[type题型]" prefix followed by the title text, and only the
            // prefix gets the accent colour. For example, type "A1" colours the first six
            // characters, "[A1题型]".
            String questionType = StringUtil.isNullOrEmpty(mRecords.getQuestionType()) ? "" : "[" + mRecords.getQuestionType() + "题型]";
            mTvQuestionTitle.setText(colorPrefix(questionType + (StringUtil.isNullOrEmpty(mRecords.getQuestionTitle()) ? "" : mRecords.getQuestionTitle()), questionType, R.color.white80));


        } else {
            //日间模式
            mTvQuestionTitle.setTextColor(getResources().getColor(R.color.color333333));
            mIvNoteMore.setImageResource(R.mipmap.course_play_more);
            mView5.setBackgroundResource(R.color.black00);
            mView11.setBackgroundResource(R.color.black00);
            mView13.setVisibility(View.GONE);
            mView15.setVisibility(View.GONE);
            mView.setBackgroundResource(R.color.color5B91FF);
            mView1.setBackgroundResource(R.color.color5B91FF);
            mView2.setBackgroundResource(R.color.color5B91FF);
            mView3.setBackgroundResource(R.color.color5B91FF);
            mView4.setBackgroundResource(R.color.color5B91FF);
            mView6.setBackgroundResource(R.color.colorF5F7FA);
            mView7.setBackgroundResource(R.color.colorF5F7FA);
            mView8.setBackgroundResource(R.color.colorF5F7FA);
            mView9.setBackgroundResource(R.color.colorF5F7FA);
            mView10.setBackgroundResource(R.color.colorF5F7FA);
            mView12.setBackgroundResource(R.color.colorF5F7FA);
            mView14.setBackgroundResource(R.color.colorF5F7FA);

            mTvQuestionAnswer.setTextColor(getResources().getColor(R.color.color5B91FF));
            mTvQuestionUserAnswer.setTextColor(getResources().getColor(R.color.colorFF5040));
            mTvQuestionRate.setTextColor(getResources().getColor(R.color.color333333));
            mTvQuestionErrorProne.setTextColor(getResources().getColor(R.color.color333333));

            mTextView1.setTextColor(getResources().getColor(R.color.color333333));
            mTextView2.setTextColor(getResources().getColor(R.color.color333333));
            mTextView3.setTextColor(getResources().getColor(R.color.color333333));
            mTextView4.setTextColor(getResources().getColor(R.color.color333333));
            mTextView5.setTextColor(getResources().getColor(R.color.color333333));
            mTextView6.setTextColor(getResources().getColor(R.color.color333333));
            mTextView7.setTextColor(getResources().getColor(R.color.color333333));
            mTextView8.setTextColor(getResources().getColor(R.color.color333333));
            mTextView9.setTextColor(getResources().getColor(R.color.color333333));
            mTvErrorFeedback.setBackgroundResource(R.drawable.bg_gray);
            mTvErrorFeedback.setTextColor(getResources().getColor(R.color.color333333));

            mTvQuestionExaminationPoint.setTextColor(getResources().getColor(R.color.color333333));
            mTvQuestionAnalysis.setTextColor(getResources().getColor(R.color.color333333));
            mTvQuestionAnalysis1.setTextColor(getResources().getColor(R.color.color333333));
            mTvQuestionSubject.setTextColor(getResources().getColor(R.color.color333333));
            mTvQuestionNote.setTextColor(getResources().getColor(R.color.color333333));
            mTvNoteTime.setTextColor(getResources().getColor(R.color.color9BA0A5));

            String questionType = StringUtil.isNullOrEmpty(mRecords.getQuestionType()) ? "" : "[" + mRecords.getQuestionType() + "题型]";
            mTvQuestionTitle.setText(colorPrefix(questionType + (StringUtil.isNullOrEmpty(mRecords.getQuestionTitle()) ? "" : mRecords.getQuestionTitle()), questionType, R.color.color5B91FF));

        }


        //规定字号
        if (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mQuestionTextSize, "").equals("Middle")) {
            mTvQuestionTitle.setTextSize(18);
            mTvQuestionExaminationPoint.setTextSize(18);
            mTvQuestionAnalysis.setTextSize(18);
            mTvQuestionAnalysis1.setTextSize(18);
            mTvQuestionSubject.setTextSize(18);
            mTvQuestionNote.setTextSize(18);
        } else if (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mQuestionTextSize, "").equals("Big")) {
            mTvQuestionTitle.setTextSize(20);
            mTvQuestionExaminationPoint.setTextSize(20);
            mTvQuestionAnalysis.setTextSize(20);
            mTvQuestionAnalysis1.setTextSize(20);
            mTvQuestionSubject.setTextSize(20);
            mTvQuestionNote.setTextSize(20);

        } else {
            mTvQuestionTitle.setTextSize(16);
            mTvQuestionExaminationPoint.setTextSize(16);
            mTvQuestionAnalysis.setTextSize(16);
            mTvQuestionAnalysis1.setTextSize(16);
            mTvQuestionSubject.setTextSize(16);
            mTvQuestionNote.setTextSize(16);
        }

        // Null on the first call from onViewCreated, because the adapter is created after
        // applyTheme there; later theme changes redraw the option rows.
        if (optionAdapter != null) optionAdapter.notifyDataSetChanged();
        updateLayoutVisibility();


        // An empty rich-text analysis selects the plain-text views and hides the WebView;
        // otherwise it is the other way round.
        if (StringUtil.isNullOrEmpty(mRecords.getAnalysisRichText())) {//解析
            //直接显示文本
            mWebHtml.setVisibility(View.GONE);
            mLinearAnalysis.setVisibility(View.VISIBLE);
            mTvQuestionAnalysis.setText(mRecords.getAnalysis());

            // The extra block (analysis picture and extra text) is hidden only when both are
            // empty. Otherwise the picture is hidden on its own when only its URL is empty.
            if (StringUtil.isNullOrEmpty(mRecords.getAnalysisImgUrl()) && StringUtil.isNullOrEmpty(mRecords.getAnalysisAuxiliary())) {
                mLinearLayout1.setVisibility(View.GONE);
            } else {
                mIvAnalysisPic.setVisibility(TextUtils.isEmpty(mRecords.getAnalysisImgUrl()) ? View.GONE : View.VISIBLE);
                GlideUtils.loadUrl(mRecords.getAnalysisImgUrl(), mIvAnalysisPic);
                mTvQuestionAnalysis1.setText(mRecords.getAnalysisAuxiliary());
                mLinearLayout1.setVisibility(View.VISIBLE);
            }

            // The whole analysis area is hidden only when the text, the picture URL and the extra
            // text are all empty.
            mLinearAnalysisAll.setVisibility(StringUtil.isNullOrEmpty(mRecords.getAnalysis()) && StringUtil.isNullOrEmpty(mRecords.getAnalysisImgUrl()) && StringUtil.isNullOrEmpty(mRecords.getAnalysisAuxiliary()) ? View.GONE : View.VISIBLE);
        } else {
            //显示富文本
            mWebHtml.setVisibility(View.VISIBLE);
            mLinearAnalysis.setVisibility(View.GONE);


            mWebHtml.setBackgroundColor(Color.TRANSPARENT);
            WebSettings webSettings = mWebHtml.getSettings();
            webSettings.setJavaScriptEnabled(true); // 支持js

            webSettings.setUseWideViewPort(true); // 将图片调整到适合webview的大小
            webSettings.setDatabaseEnabled(true); // 开启 database storage API 功能

            webSettings.setDomStorageEnabled(true); // 开启 Dom storage API 功能
            webSettings.setSupportZoom(true);  //支持缩放
            webSettings.setBuiltInZoomControls(true); // 设置内置的缩放控件。
            webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件

            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);

            webSettings.setLoadWithOverviewMode(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);


            final String userAgent = mWebHtml.getSettings().getUserAgentString();
            mWebHtml.getSettings().setUserAgentString(userAgent + " Zcapp");

            // The page gets a fixed base URL whose query is isDark=true in the night theme and
            // empty otherwise, so scripts in the page can read the theme from the location.
            String baseUrl = "http://www.baidu.com?" + (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mQuestionTheme, "").equals("Night") ? "isDark=true" : "");

            // The shared header HTML goes in front of the analysis. Each full-width space is
            // replaced by two &nbsp; entities, so indentation survives HTML's collapsing of
            // whitespace.
            mWebHtml.loadDataWithBaseURL(baseUrl, TestGuideListDetailActivity.headerHtml + mRecords.getAnalysisRichText().replace("　", "&nbsp;&nbsp;"), "text/html", "utf-8", null);

            mWebHtml.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);

                    // 页面加载完毕后注入js
                    mWebHtml.loadUrl("javascript:" + FileUtils.getImageClickJs(activity));
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }
            });
            mWebHtml.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                    // Page scripts send JSON through prompt(). A "clickImage" message with a
                    // non-empty url opens the enlarged-picture dialog; any other message is
                    // ignored.
                    medicalScience = ApiRequestListener.mGson.fromJson(message, MedicalScienceBean.class);
                    if (medicalScience != null && !StringUtil.isNullOrEmpty(medicalScience.getType())) {
                        if (medicalScience.getType().equals("clickImage") && !StringUtil.isNullOrEmpty(medicalScience.getUrl())) {

                            videoDialog = new ViewLargePhonoDialog(activity);
                            videoDialog.show();
                            videoDialog.setData(medicalScience.getUrl());
                        }
                    }
                    // Every prompt is confirmed and handled here by returning true, so the WebView
                    // never shows its own prompt dialog.
                    result.confirm();
                    return true;
                }
            });

        }


    }

    /**
     * Draws one row for each entry in the record's option list and handles answering when a row is
     * tapped. Every bind re-reads the theme, text-size and pattern preferences, so
     * notifyDataSetChanged is enough to apply a change.
     */
    class OptionAdapter extends RecyclerView.Adapter<MyHolder> {
        private Context mContext;

        OptionAdapter(Context mContext) {
            this.mContext = mContext;
        }


        @Override
        public int getItemCount() {
            return mRecords.getQuestionAnswerList().size();
        }

        @Override
        public void onBindViewHolder(@NonNull final MyHolder holder, final int position) {

            // The label is the option letter plus "."; later code strips every "." from this text
            // to compare it with answers. For example "B." becomes "B".
            holder.mTvQuestionOption.setText(mRecords.getQuestionAnswerList().get(position).getOptionItem() + ".");
//自己动态的去处理高度，不然就不居中显示了。

            holder.mTvQuestionOptionContent.setVisibility(StringUtil.isNullOrEmpty(mRecords.getQuestionAnswerList().get(position).getOptionDetail()) ? View.GONE : View.VISIBLE);
            // The image gets a 12 dp top gap only when detail text sits above it, so an image-only
            // option starts at the top of the row.
            holder.mIvQuestionOptionPic.setPadding(0, holder.mTvQuestionOptionContent.getVisibility() == View.GONE ? 0 : DeviceUtil.dpToPxRoundedApp(12), 0, 0);
            holder.mTvQuestionOptionContent.setText(mRecords.getQuestionAnswerList().get(position).getOptionDetail());
            if (StringUtil.isNullOrEmpty(mRecords.getQuestionAnswerList().get(position).getAnswerImg())) {
                holder.mIvQuestionOptionPic.setVisibility(View.GONE);
            } else {
                holder.mIvQuestionOptionPic.setVisibility(View.VISIBLE);
                GlideUtils.loadUrlOriginal(mRecords.getQuestionAnswerList().get(position).getAnswerImg(), holder.mIvQuestionOptionPic);
            }

            // Holders are reused, so the tick is hidden and the background reset on every bind
            // before the pattern rules below mark this row.
            holder.mIvSelect.setVisibility(View.GONE);

            if (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mQuestionTheme, "").equals("Night")) {
                //夜间模式
                holder.mTvQuestionOption.setTextColor(activity.getResources().getColor(R.color.white80));
                holder.mTvQuestionOptionContent.setTextColor(activity.getResources().getColor(R.color.white80));
                holder.mConstraintLayout.setBackgroundResource(R.drawable.bg_not_selected_option_night);
                holder.mIvSelect.setBackgroundResource(R.drawable.is_select_option_night);
                holder.mView.setVisibility(View.VISIBLE);

            } else {
                //日间模式
                holder.mTvQuestionOption.setTextColor(activity.getResources().getColor(R.color.color333333));
                holder.mTvQuestionOptionContent.setTextColor(activity.getResources().getColor(R.color.color333333));
                holder.mConstraintLayout.setBackgroundResource(R.drawable.bg_not_selected_option);
                holder.mIvSelect.setBackgroundResource(R.drawable.is_select_option);
                holder.mView.setVisibility(View.GONE);

            }
//规定字号
            if (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mQuestionTextSize, "").equals("Middle")) {
                holder.mTvQuestionOption.setTextSize(20);
                holder.mTvQuestionOptionContent.setTextSize(18);
            } else if (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mQuestionTextSize, "").equals("Big")) {
                holder.mTvQuestionOption.setTextSize(22);
                holder.mTvQuestionOptionContent.setTextSize(20);
            } else {
                holder.mTvQuestionOption.setTextSize(18);
                holder.mTvQuestionOptionContent.setTextSize(16);
            }
//根据答题模式处理当前条目的状态
            if (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mQuestionAnswerPattern, "").equals("KAOSHI")) {
                //考试
                //用户选中的答案
                if (!TextUtils.isEmpty(mRecords.getUserAnswer()) && mRecords.getUserAnswer().equals(holder.mTvQuestionOption.getText().toString().replace(".", ""))) {
                    holder.mIvSelect.setVisibility(View.VISIBLE);
                    holder.mConstraintLayout.setBackgroundResource(R.drawable.bg_selected_option_right);
                    holder.mConstraintLayout.setSelected(true);
                    holder.mIvSelect.setVisibility(View.GONE);
                }

            } else if (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mQuestionAnswerPattern, "").equals("BEITI")) {
                //背题
                TitleView titleView = activity.findViewById(R.id.titleView);
                if (!TextUtils.isEmpty(mRecords.getUserAnswer()) && mRecords.getUserAnswer().equals(holder.mTvQuestionOption.getText().toString().replace(".", "")) && titleView.getTitle().equals("查看答案")) {
                    holder.mIvSelect.setVisibility(View.VISIBLE);
                    holder.mConstraintLayout.setBackgroundResource(R.drawable.bg_selected_option_error);
                    holder.mConstraintLayout.setSelected(false);
                }
                if (mRecords.getAnswer().equals(holder.mTvQuestionOption.getText().toString().replace(".", ""))) {
                    holder.mIvSelect.setVisibility(View.VISIBLE);
                    holder.mConstraintLayout.setBackgroundResource(R.drawable.bg_selected_option_right);
                    holder.mConstraintLayout.setSelected(true);

                }
            } else {
                //做题 判断选中的题卡是哪个
                if (!TextUtils.isEmpty(mRecords.getUserAnswer()) && mRecords.getUserAnswer().equals(holder.mTvQuestionOption.getText().toString().replace(".", ""))) {
                    holder.mIvSelect.setVisibility(View.VISIBLE);
                    holder.mConstraintLayout.setBackgroundResource(R.drawable.bg_selected_option_error);
                    holder.mConstraintLayout.setSelected(false);
                    holder.mIvSelect.setSelected(false);

                }
                if (!TextUtils.isEmpty(mRecords.getUserAnswer()) && mRecords.getAnswer().equals(holder.mTvQuestionOption.getText().toString().replace(".", ""))) {
                    holder.mIvSelect.setVisibility(View.VISIBLE);
                    holder.mConstraintLayout.setBackgroundResource(R.drawable.bg_selected_option_right);
                    holder.mConstraintLayout.setSelected(true);
                    holder.mIvSelect.setSelected(true);

                }

            }

            holder.mConstraintLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored in BEITI. Every tap in another pattern marks the record as
                    // reviewed.
                    if (activity == null) return;
                    //背题模式下不可作答
                    if (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mQuestionAnswerPattern, "").equals("BEITI"))
                        return;

                    mRecords.setReview(true);
                    //首次作答时累加已答题数
                    if (mRecords.getUserAnswer() == null || TextUtils.isEmpty(mRecords.getUserAnswer())) {

                        if (!mRecords.isAskQuestion())
                            AskQuestionActivity.answeredCount++;
                        mRecords.setAskQuestion(true);
                    }
                    Log.d("个数", AskQuestionActivity.answeredCount + "");


                    // For these answer types each tap is queued. The first pending entry gets 0 ms
                    // and resets lastPauseTime; later entries get the milliseconds since that
                    // reset. For example taps at 10000, 13500 and 20000 ms give 0, 3500 and 10000.
                    if (answerType == 1 || answerType == 8 || answerType == 11 || answerType == 12) {
                        recordHistoryAnswer(holder);
                        if (AskQuestionActivity.pendingAnswers.isEmpty())
                            AskQuestionActivity.lastPauseTime = System.currentTimeMillis();

                        AskQuestionActivity.pendingAnswers.add(new QuestionAnswerListBean(mRecords.getAnswer(), mRecords.getQuestionHouseId(), mRecords.getExamPointId(), mRecords.getId(), AskQuestionActivity.pendingAnswers.isEmpty() ? 0 : (int) (System.currentTimeMillis() - AskQuestionActivity.lastPauseTime), holder.mTvQuestionOption.getText().toString().replace(".", "")));
                        //攒够一批答案后批量提交
                        if (AskQuestionActivity.pendingAnswers.size() >= AskQuestionActivity.batchSize)
                            org.greenrobot.eventbus.EventBus.getDefault().post(new EventQuestionBatchSubmit());
                    } else {

                        if (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mQuestionAnswerAcoustics, false) && !AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mQuestionAnswerPattern, "").equals("KAOSHI")) {
                            if (holder.mTvQuestionOption.getText().toString().replace(".", "").equals(mRecords.getAnswer())) {
                                BeeAndVibrateManager.playRight(activity);
                            } else {
                                BeeAndVibrateManager.playWrong(activity);
                            }
                        }
                        // The other answer types store only the current answer, not the history
                        // answer, before updating the display.
                        mRecords.setUserAnswer(holder.mTvQuestionOption.getText().toString().replace(".", ""));
                        mTvQuestionUserAnswer.setText(TextUtils.isEmpty(mRecords.getUserAnswer()) ? "--" : mRecords.getUserAnswer());
                        // The percentage is answered * 100 / total, rounded half-up to a whole
                        // number; the bar gets answered * 1000 / total with integer division. For
                        // example 3 of 8 shows 38% and sets the bar to 375.
                        progressText.setText("当前进度" + new BigDecimal((float) (AskQuestionActivity.answeredCount * 100) / AskQuestionActivity.totalCount).setScale(0, BigDecimal.ROUND_HALF_UP) + "%，共");
                        progressBar.setProgress(AskQuestionActivity.answeredCount * 1000 / AskQuestionActivity.totalCount);
                        updateLayoutVisibility();
                        OptionAdapter.this.notifyDataSetChanged();
                        // DATI with the animation preference on moves to the next page only after
                        // a correct answer; KAOSHI always moves on. Both wait 100 ms and run the
                        // last-question and access checks first.
                        if (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mQuestionAnswerPattern, "").equals("DATI") && AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mQuestionAnswerAnimation, false)) {
                            if (mRecords.getAnswer().equals(mRecords.getUserAnswer())) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadDataIfReady();
                                        viewPager.setCurrentItem(mIndex + 1, true);
                                    }
                                }, 100);
                            }
                        } else if (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mQuestionAnswerPattern, "").equals("KAOSHI")) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadDataIfReady();
                                    viewPager.setCurrentItem(mIndex + 1, true);
                                }
                            }, 100);
                        }

                        // For types 5, 6 and 7 earlier pending entries for this question id are
                        // removed before the new one is added, and countLimit becomes the current
                        // page number, counted from 1.
                        if (answerType == 5 || answerType == 6 || answerType == 7) {
                            //同一题只保留最后一次作答
                            for (int i = 0; i < AskQuestionActivity.pendingAnswers.size(); i++) {

                                if (AskQuestionActivity.pendingAnswers.get(i).getQuestionId().equals(mRecords.getId())) {
                                    AskQuestionActivity.pendingAnswers.remove(i);
                                }
                            }
                            if (AskQuestionActivity.pendingAnswers.isEmpty())
                                AskQuestionActivity.lastPauseTime = System.currentTimeMillis();

                            AskQuestionActivity.pendingAnswers.add(new QuestionAnswerListBean(mRecords.getAnswer(), mRecords.getQuestionHouseId(), mRecords.getExamPointId(), mRecords.getId(), AskQuestionActivity.pendingAnswers.isEmpty() ? 0 : (int) (System.currentTimeMillis() - AskQuestionActivity.lastPauseTime), holder.mTvQuestionOption.getText().toString().replace(".", "")));

                            AskQuestionActivity.countLimit = viewPager.getCurrentItem() + 1;

                        } else if (answerType == 2) {
                            // For type 2 the question id is added to questionIds only when
                            // isAnswerWrong, from the other preferences file, is on and the choice
                            // is correct.
                            if (AnyPref.getPrefs(AnyPrefConfig.sample).getBoolean(AnyPrefConfig.isAnswerWrong, false) && holder.mTvQuestionOption.getText().toString().replace(".", "").equals(mRecords.getAnswer())) {
                                //答对的题目记录下来
                                AskQuestionActivity.questionIds.add(mRecords.getId());
                            }
                            AskQuestionActivity.countLimit = viewPager.getCurrentItem() + 1;
                        }

                    }


                }
            });

        }


        //记录当条答案
        private void recordHistoryAnswer(MyHolder holder) {

            if (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mQuestionAnswerAcoustics, false) && !AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mQuestionAnswerPattern, "").equals("KAOSHI")) {
                if (holder.mTvQuestionOption.getText().toString().replace(".", "").equals(mRecords.getAnswer())) {
                    BeeAndVibrateManager.playRight(activity);
                } else {
                    BeeAndVibrateManager.playWrong(activity);
                }
            }

            //如果之前答过该题，替换
            mRecords.setHistoryAnswer(holder.mTvQuestionOption.getText().toString().replace(".", ""));
            mRecords.setUserAnswer(holder.mTvQuestionOption.getText().toString().replace(".", ""));

            // The activity's progress views are looked up again here. They are the same views the
            // fragment fields point to.
            TextView progressText = activity.findViewById(R.id.tv_question_pro);
            ProgressBar progressBar = activity.findViewById(R.id.mProgressBar);


            mTvQuestionUserAnswer.setText(TextUtils.isEmpty(mRecords.getUserAnswer()) ? "--" : mRecords.getUserAnswer());
            // The same rounding as the tap handler. For example 1 of 3 gives 33.33… and shows 33%.
            BigDecimal number = new BigDecimal((float) (AskQuestionActivity.answeredCount * 100) / AskQuestionActivity.totalCount).setScale(0, BigDecimal.ROUND_HALF_UP);
            Log.e("当前答题数", "总题数" + AskQuestionActivity.totalCount + "当前答题数" + AskQuestionActivity.answeredCount + "比例" + AskQuestionActivity.answeredCount * 100 / AskQuestionActivity.totalCount + "显示比例" + mIndex);


            progressText.setText("当前进度" + number + "%，共");
            progressBar.setProgress(AskQuestionActivity.answeredCount * 1000 / AskQuestionActivity.totalCount);


            updateLayoutVisibility();
            this.notifyDataSetChanged();

            if (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mQuestionAnswerPattern, "").equals("DATI") && AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mQuestionAnswerAnimation, false)) {
                if (mRecords.getAnswer().equals(mRecords.getUserAnswer())) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            viewPager.setCurrentItem(mIndex + 1, true);
                            loadDataIfReady();
                        }
                    }, 100);
                }
            } else if (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mQuestionAnswerPattern, "").equals("KAOSHI")) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        viewPager.setCurrentItem(mIndex + 1, true);
                        loadDataIfReady();
                    }
                }, 100);
            }

        }




        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each row is inflated from item_ask_question without attaching it; RecyclerView
            // attaches it.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ask_question, parent, false);
            return new MyHolder(view);
        }


    }

    /**
     * One option row. ButterKnife.bind fills its fields through the generated binding class, so
     * the field names and ids here must match that class.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_question_option)
        TextView mTvQuestionOption;
        @BindView(R.id.tv_question_option_content)
        TextView mTvQuestionOptionContent;
        @BindView(R.id.iv_question_option_pic)
        ImageView mIvQuestionOptionPic;
        @BindView(R.id.mView)
        View mView;
        @BindView(R.id.mConstraintLayout)
        ConstraintLayout mConstraintLayout;
        @BindView(R.id.iv_select)
        ImageView mIvSelect;


        MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
