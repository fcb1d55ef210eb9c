/*
 * Shows one certificate exam question inside a pager: stem, picture, options, answer statistics,
 * note, examination point, analysis (as plain views or as rich HTML) and optional question and
 * analysis videos. newInstance packs the AskRecords and its page index into arguments;
 * onViewCreated reads them, binds views, registers on EventBus and fills the screen, and
 * loadDataIfReady reapplies colours, sizes, the title and the analysis block. The inner adapter
 * draws the options from askRecord, records taps into the user answer string, and marks right and
 * wrong options once answerSubmitted is set or the activity title is in review mode. Events from
 * the activity, filtered by questionIndex where the handler checks it, drive submission, notes,
 * rotation and playback. The one player view held statically by CertificateAskQuestionActivity is
 * moved between this fragment's two video containers.
 */
package education.comzechengeducation.question.certificate;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import education.comzechengeducation.event.EventBackGroundColor;
import education.comzechengeducation.event.EventCertificateSubmit;
import education.comzechengeducation.event.EventPattern;
import education.comzechengeducation.event.EventQuestionPlayVideo;
import education.comzechengeducation.event.ProgressEvent;
import education.comzechengeducation.event.EventQuestionNote;
import education.comzechengeducation.live.KechengQuestionActivity;
import education.comzechengeducation.question.question.ErrorFeedbackActivity;
import education.comzechengeducation.study.guide.TestGuideListDetailActivity;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.FileUtils;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.util.StringUtil;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.widget.dialog.CentreDialog;
import education.comzechengeducation.widget.dialog.CourseNoteDialog;
import education.comzechengeducation.widget.dialog.ViewLargePhonoDialog;
import education.comzechengeducation.widget.loadrecyclerview.RlmScrollView;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.wasabeef.glide.transformations.BlurTransformation;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class CertificateAskQuestionFragment extends BaseFragment {

    /**
     * Argument keys shared by newInstance and onViewCreated; both must use the same keys for the
     * record and the index to round-trip.
     */
    public static String indexKey = "index";
    public static String askRecordKey = "askRecord";

    /**
     * Created near the end of onViewCreated, after loadDataIfReady has already run once, so that
     * first call skips the refresh through its null check; later calls from EventBackGroundColor
     * do redraw the options.
     */
    private AskQuestionAdapter adapter;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.tv_question_user_answer)
    TextView mTvQuestionUserAnswer;
    @BindView(R.id.tv_question_rate)
    TextView mTvQuestionRate;
    @BindView(R.id.tv_question_error_prone)
    TextView mTvQuestionErrorProne;
    @BindView(R.id.ll_note)
    LinearLayout mLlNote;
    @BindView(R.id.tv_note_time)
    TextView mTvNoteTime;
    @BindView(R.id.tv_question_note)
    TextView mTvQuestionNote;
    @BindView(R.id.tv_question_title)
    TextView mTvQuestionTitle;
    @BindView(R.id.tv_question_subject)
    TextView mTvQuestionSubject;
    @BindView(R.id.ll_subject)
    LinearLayout mLlSubject;
    @BindView(R.id.tv_question_answer)
    TextView mTvQuestionAnswer;
    @BindView(R.id.linear_question_video_layout)
    LinearLayout mLinearQustionVideoLayout;
    @BindView(R.id.linear_analysis_video_layout)
    LinearLayout mLinearAnalysisVideoLayout;
    @BindView(R.id.ll_examinationPoint)
    LinearLayout mLlExaminationPoint;
    @BindView(R.id.tv_question_examinationPoint)
    TextView mTvQuestionExaminationPoint;
    @BindView(R.id.tv_question_analysis)
    TextView mTvQuestionAnalysis;
    @BindView(R.id.mLinearLayout1)
    LinearLayout mLinearLayout1;
    @BindView(R.id.tv_question_analysis1)
    TextView mTvQuestionAnalysis1;
    @BindView(R.id.iv_analysis_pic)
    ImageView mIvAnalysisPic;
    @BindView(R.id.mLinearLayout2)
    LinearLayout mLinearLayout2;
    @BindView(R.id.tv_error_feedback)
    TextView mTvErrorFeedback;
    @BindView(R.id.mTextView9)
    TextView mTextView9;
    @BindView(R.id.mTextView8)
    TextView mTextView8;
    @BindView(R.id.mTextView7)
    TextView mTextView7;
    @BindView(R.id.mTextView6)
    TextView mTextView6;
    @BindView(R.id.mTextView5)
    TextView mTextView5;
    @BindView(R.id.mTextView4)
    TextView mTextView4;
    @BindView(R.id.mTextView3)
    TextView mTextView3;
    @BindView(R.id.mTextView2)
    TextView mTextView2;
    @BindView(R.id.mTextView1)
    TextView mTextView1;
    @BindView(R.id.mScrollView)
    RlmScrollView mScrollView;
    @BindView(R.id.iv_question_pic)
    ImageView mIvQuestionPic;
    @BindView(R.id.mConstraintLayout)
    ConstraintLayout mConstraintLayout;
    @BindView(R.id.iv_first_image)
    ImageView mIvFirstImage;
    @BindView(R.id.mLlAnalysisVideoTop)
    LinearLayout mLlAnalysisVideoTop;
    @BindView(R.id.iv_first_image_stem)
    ImageView mIvFirstImageStem;
    @BindView(R.id.relative_question_video)
    RelativeLayout mRelativeQuestionVideo;
    @BindView(R.id.relative_question_cover)
    RelativeLayout mRelativeQuestionCover;
    @BindView(R.id.relative_analysis_cover)
    RelativeLayout mRelativeAnalysisCover;
    @BindView(R.id.relative_analysis_video)
    RelativeLayout mRelativeAnalysisVideo;
    @BindView(R.id.mRelativeLayout1)
    RelativeLayout mRelativeLayout1;
    @BindView(R.id.mLlAnalysisLayout)
    LinearLayout mLlAnalysisLayout;
    @BindView(R.id.mLlAnswerLayout)
    LinearLayout mLlAnswerLayout;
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
    @BindView(R.id.mLiQuestionLayout)
    LinearLayout mLiQuestionLayout;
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
    @BindView(R.id.mView12)
    View mView12;
    @BindView(R.id.mView14)
    View mView14;
    @BindView(R.id.iv_note_more)
    ImageView mIvNoteMore;
    @BindView(R.id.webview)
    WebView mWebHtml;
    @BindView(R.id.linear_analysis)
    LinearLayout mLinearAnalysis;
    @BindView(R.id.linear_analysis_all)
    LinearLayout mLinearAnalysisAll;
    @BindView(R.id.constraint_analysis)
    ConstraintLayout mConstraintAnalysis;


    /**
     * Views owned by the host activity and looked up in onViewCreated; the adapter reads the text
     * of submitButton and titleView to decide whether options can still be tapped and whether the
     * answers are revealed.
     */
    private TextView submitButton;
    private TextView titleView;
    /**
     * The question shown on this page; the adapter and the note handlers write the user answer and
     * the note back into it, and every renderer reads from it.
     */
    private AskRecords askRecord;
    private ViewPager viewPager;
    private TextView progressTextView;
    private ProgressBar progressBar;

    private int answerType;
    /**
     * Page index from the arguments; event handlers compare it with event.index so that a
     * broadcast acts only on the page it names.
     */
    private int questionIndex;
    /**
     * True while the stem video holds the player and false for the analysis video;
     * applyLandscapeLayout uses it to choose which video area stays visible in landscape.
     */
    private boolean isQuestionVideo = false;
    private boolean pendingFlag = false;
    /**
     * Scroll offset saved on entering landscape and scrolled back to after returning to portrait.
     */
    private int scrollPosition = 0;
    private int defaultIndex = -1;
    private ViewLargePhonoDialog largePhotoDialog;
    private MedicalScienceBean medicalScience;
    /**
     * Handler that re-posts waitForLayoutTask until the views are bound.
     */
    private Handler handler = new Handler();
    /**
     * Set by onEventCertificateUpDateAnswer once this page's answer has been submitted; it makes
     * onBindViewHolder reveal the right and wrong options.
     */
    private boolean answerSubmitted = false;

    @Override
    protected void loadData() {
    }

    /**
     * Runs on the background thread started from onViewCreated. For each non-empty channel id it
     * loads the Polyv video metadata off the main thread, then hands both first-frame image URLs
     * to imageHandler, because Glide's into() must be called on the main thread. A missing id or a
     * JSONException leaves that URL as an empty string.
     */
    Runnable loadVideoTask = new Runnable() {

        @Override
        public void run() {
            try {
                PolyvVideoVO polyvVideoVOAnalysis = null;
                PolyvVideoVO polyvVideoVO = null;
                if (askRecord.getVideoAnalysisChannelId() != null && !TextUtils.isEmpty(askRecord.getVideoAnalysisChannelId())) {
                    try {
                        polyvVideoVOAnalysis = PolyvSDKUtil.loadVideoJSON2Video(askRecord.getVideoAnalysisChannelId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                if (askRecord.getVideoQuestionChannelId() != null && !TextUtils.isEmpty(askRecord.getVideoQuestionChannelId())) {
                    try {
                        polyvVideoVO = PolyvSDKUtil.loadVideoJSON2Video(askRecord.getVideoQuestionChannelId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Both URLs travel in one message so a single handler call fills both cover
                // images.
                Message message = new Message();
                Bundle bundle = new Bundle();
                bundle.putString("image", polyvVideoVOAnalysis == null ? "" : polyvVideoVOAnalysis.getFirstImage());
                bundle.putString("image_stem", polyvVideoVO == null ? "" : polyvVideoVO.getFirstImage());
                message.setData(bundle);
                imageHandler.sendMessage(message);
            } catch (IllegalStateException ignored) {
                ignored.printStackTrace();
            }
        }
    };
    /**
     * A no-argument Handler uses the looper of the thread that creates the fragment, so
     * handleMessage runs there and may touch views. Each cover frame is blurred with
     * BlurTransformation and loaded with the application context, so the load is not tied to this
     * fragment's lifecycle.
     */
    Handler imageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            Glide.with(BaseApplication.getAppInstance()).load(bundle.getString("image")).apply(RequestOptions.bitmapTransform(new BlurTransformation())).into(mIvFirstImage);
            Glide.with(BaseApplication.getAppInstance()).load(bundle.getString("image_stem")).apply(RequestOptions.bitmapTransform(new BlurTransformation())).into(mIvFirstImageStem);

        }
    };
    /**
     * Polls every 100 ms until mLinearAnalysisVideoLayout is bound, since it stays null until
     * ButterKnife.bind runs in onViewCreated. It then restores portrait with the decor shown when
     * the question has no analysis video, or clicks the analysis video area to start it.
     * setUserVisibleHint uses it for auto-play on a page whose view is not built yet.
     */
    Runnable waitForLayoutTask = new Runnable() {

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
                handler.postDelayed(this, 100);
            }
        }
    };

    /**
     * Marks this page as submitted and redraws the options so that correct answers and wrong picks
     * get coloured; events for other indexes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCertificateUpDateAnswer(ProgressEvent event) {
        if (questionIndex != event.index) {
            return;
        }
        answerSubmitted = true;
        adapter.notifyDataSetChanged();
    }

    /**
     * Not filtered by questionIndex, so every registered page restyles itself through
     * loadDataIfReady and then refreshes its user-answer line. In BEITI pattern a stored history
     * answer wins; otherwise the user answer is shown without its trailing separator, e.g. "A、C、"
     * becomes "A、C", and an empty answer shows "--".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBackGroundColor(EventBackGroundColor event) {
        loadDataIfReady();
        if (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mQuestionAnswerPattern, "").equals("BEITI")) {
            mTvQuestionUserAnswer.setText(!TextUtils.isEmpty(askRecord.getHistoryAnswer()) ? askRecord.getHistoryAnswer() : !TextUtils.isEmpty(askRecord.getUserAnswer()) ? askRecord.getUserAnswer().substring(0, askRecord.getUserAnswer().length() - 1) : "--");
        } else {
            mTvQuestionUserAnswer.setText(!TextUtils.isEmpty(askRecord.getUserAnswer()) ? askRecord.getUserAnswer().substring(0, askRecord.getUserAnswer().length() - 1) : "--");
        }
    }

    /**
     * Applies a note saved elsewhere to this page only: the text and end date are stored in
     * askRecord, then the note block is shown with the date after its label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventRefreshQuestionNote(EventQuestionNote event) {
        if (questionIndex == event.index) {
            askRecord.setAnswerNote(event.note);
            askRecord.setNoteEndDate(event.noteEndDate);
            mLlNote.setVisibility(View.VISIBLE);
            mTvQuestionNote.setText(askRecord.getAnswerNote());
            mTvNoteTime.setText("创建于" + askRecord.getNoteEndDate());
        }
    }

    /**
     * Loads nothing: it sets fixed colours and text sizes on the static views, writes the title
     * with a coloured type prefix, redraws the options if the adapter exists, and picks either the
     * plain analysis views or the rich-text WebView. It needs bound views and a non-null
     * askRecord, so it can run only after onViewCreated has read the arguments.
     */
    private void loadDataIfReady() {
        mTvQuestionTitle.setTextColor(getResources().getColor(R.color.color333333));

        mIvNoteMore.setImageResource(R.mipmap.course_play_more);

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

        // Answer letters are stored together, so more than one character means several correct
        // options: an answer of "B" gets the single-choice prefix and one such as "AC" the
        // multiple-choice prefix.
        String s = askRecord.getAnswer().length() > 1 ? "【多选题】" : "【单选题】";
        // A null title and the literal text "null" both render as an empty stem; highlightMatches
        // then colours the prefix, which it finds by using the prefix as a regular expression.
        mTvQuestionTitle.setText(highlightMatches(s + (askRecord.getQuestionTitle() == null ? "" : (askRecord.getQuestionTitle().equals("null") ? "" : askRecord.getQuestionTitle())), s, R.color.color5B91FF));
        mTvQuestionTitle.setTextSize(18);
        mTvQuestionExaminationPoint.setTextSize(18);
        mTvQuestionAnalysis.setTextSize(18);
        mTvQuestionAnalysis1.setTextSize(18);
        mTvQuestionSubject.setTextSize(18);
        mTvQuestionNote.setTextSize(18);
        // Still null during the first call from onViewCreated, because the adapter is created
        // after it.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        mLinearLayout.setVisibility(View.GONE);
        // Without rich text, the plain analysis text, picture and auxiliary text are used, and the
        // whole analysis block is hidden only when all three are empty.
        if (StringUtil.isNullOrEmpty(askRecord.getAnalysisRichText())) {
            mWebHtml.setVisibility(View.GONE);
            mLinearAnalysis.setVisibility(View.VISIBLE);
            mTvQuestionAnalysis.setText(askRecord.getAnalysis());
            if (StringUtil.isNullOrEmpty(askRecord.getAnalysisImgUrl()) && StringUtil.isNullOrEmpty(askRecord.getAnalysisAuxiliary())) {
                mLinearLayout1.setVisibility(View.GONE);
            } else {
                mIvAnalysisPic.setVisibility(TextUtils.isEmpty(askRecord.getAnalysisImgUrl()) ? View.GONE : View.VISIBLE);
                GlideUtils.loadUrl(askRecord.getAnalysisImgUrl(), mIvAnalysisPic);
                mTvQuestionAnalysis1.setText(askRecord.getAnalysisAuxiliary());
                mLinearLayout1.setVisibility(View.VISIBLE);
            }
            mLinearAnalysisAll.setVisibility(StringUtil.isNullOrEmpty(askRecord.getAnalysis()) && StringUtil.isNullOrEmpty(askRecord.getAnalysisImgUrl()) && StringUtil.isNullOrEmpty(askRecord.getAnalysisAuxiliary()) ? View.GONE : View.VISIBLE);
        } else {
            // Rich analysis is rendered as HTML in the WebView with JavaScript, DOM storage and
            // pinch zoom enabled, while the on-screen zoom controls stay hidden.
            mWebHtml.setVisibility(View.VISIBLE);
            mLinearAnalysis.setVisibility(View.GONE);
            mWebHtml.setBackgroundColor(Color.TRANSPARENT);//设置背景色
            mWebHtml.getSettings().setJavaScriptEnabled(true);//设置使用够执行JS脚本
            mWebHtml.getSettings().setUseWideViewPort(true);//使用宽视口
            mWebHtml.getSettings().setDatabaseEnabled(true);   //启用数据库
            mWebHtml.getSettings().setDomStorageEnabled(true);  //启用DOM存储
            mWebHtml.getSettings().setSupportZoom(true);//设置支持缩放
            mWebHtml.getSettings().setBuiltInZoomControls(true);
            mWebHtml.getSettings().setDisplayZoomControls(false);
            mWebHtml.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
            mWebHtml.getSettings().setLoadWithOverviewMode(true);
            mWebHtml.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            //给ua追加 Zcapp 标识
            String ua = mWebHtml.getSettings().getUserAgentString();
            mWebHtml.getSettings().setUserAgentString(ua + " Zcapp");
            String content = askRecord.getAnalysisRichText();
            // The night theme reaches the page as a query parameter on the base URL, which scripts
            // in the page can read from its location; the day theme leaves the query empty.
            String htmlStyle = AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mQuestionTheme, "").equals("Night") ? "isDark=true" : "";
            String baseUrl = "http://www.baidu.com?" + htmlStyle;
            // The shared header HTML is put in front of the content, and each ideographic space
            // U+3000 becomes two non-breaking spaces so the indentation survives HTML whitespace
            // collapsing.
            mWebHtml.loadDataWithBaseURL(baseUrl, TestGuideListDetailActivity.headerHtml + content.replace("\u3000", "&nbsp;&nbsp;"), "text/html", "utf-8", null);
            mWebHtml.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Injects the script from FileUtils.getJsScript only once the page has
                    // finished loading, so it runs against the complete DOM.
                    mWebHtml.loadUrl("javascript:" + FileUtils.getJsScript(activity));
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }
            });
            // prompt() calls from the page act as a message channel. The message is parsed as JSON
            // into MedicalScienceBean, and a clickImage message with a non-empty URL opens the
            // large-photo dialog. Confirming and returning true tells the WebView the prompt was
            // handled, so no native prompt dialog appears.
            mWebHtml.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                    medicalScience = ApiRequestListener.mGson.fromJson(message, MedicalScienceBean.class);
                    if (medicalScience != null && !StringUtil.isNullOrEmpty(medicalScience.getType())) {
                        if (medicalScience.getType().equals("clickImage")) {
                            if (!StringUtil.isNullOrEmpty(medicalScience.getUrl())) {
                                largePhotoDialog = new ViewLargePhonoDialog(activity);
                                largePhotoDialog.show();
                                largePhotoDialog.setData(medicalScience.getUrl());
                            }
                        }
                    }
                    result.confirm();
                    return true;
                }
            });
        }
    }

    /**
     * Back in portrait, the light status bar is set again 50 ms later, after the rotation has
     * settled; both orientations then rebuild the page layout.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (!PolyvScreenUtils.isLandscape(activity)) {
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    StatusBarUtils.setStatusBarLightMode(activity);
                }
            }, 50);
        }
        applyLandscapeLayout(PolyvScreenUtils.isLandscape(activity));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_certificate_ask_question, container, false);
    }

    /**
     * Unregisters from EventBus along with the view, because the handlers touch bound views;
     * onViewCreated registers again if the view is rebuilt.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Dispatches playback and layout events from the activity. Type 2 resets both video covers by
     * the auto-play flag, type 3 applies the given orientation, type 4 opens this page's analysis
     * video in landscape, and any other type detaches the player from both containers and resets
     * the covers. Only type 4 checks questionIndex.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPattern(EventPattern event) {

        if (event.type == 2) {
            // Covers turn INVISIBLE, keeping their space, when auto-play is on, and VISIBLE when
            // it is off.
            if (mRelativeAnalysisCover != null) {
                mRelativeAnalysisCover.setVisibility(CertificateAskQuestionActivity.autoPlayNext ? View.INVISIBLE : View.VISIBLE);
            }
            if (mRelativeQuestionCover != null) {
                mRelativeQuestionCover.setVisibility(CertificateAskQuestionActivity.autoPlayNext ? View.INVISIBLE : View.VISIBLE);
            }
        } else if (event.type == 3) {
            this.applyLandscapeLayout(event.isLandscape);
        } else if (event.type == 4) {
            // Without an analysis channel id a toast is shown and nothing else changes. Otherwise
            // isQuestionVideo is cleared before applyLandscapeLayout so the analysis area is the
            // one kept, and the click that starts playback fires only while the analysis cover is
            // visible.
            if (questionIndex == event.index) {
                if (askRecord.getVideoAnalysisChannelId() == null || TextUtils.isEmpty(askRecord.getVideoAnalysisChannelId())) {
                    ToastUtil.showToast("这个题目没有视频哦");
                    return;
                }
                isQuestionVideo = false;
                applyLandscapeLayout(true);

                if (mRelativeAnalysisCover.getVisibility() == View.VISIBLE) {
                    mLinearAnalysisVideoLayout.performClick();
                }
            }
        } else {
            // Any other type stops playback on this page by removing the shared player view from
            // both containers.
            if (mRelativeQuestionVideo != null) {
                mRelativeQuestionVideo.removeAllViews();
            }
            if (mRelativeAnalysisVideo != null) {
                mRelativeAnalysisVideo.removeAllViews();
            }

            if (mRelativeAnalysisCover != null) {
                mRelativeAnalysisCover.setVisibility(CertificateAskQuestionActivity.autoPlayNext ? View.INVISIBLE : View.VISIBLE);
            }
            if (mRelativeQuestionCover != null) {
                mRelativeQuestionCover.setVisibility(CertificateAskQuestionActivity.autoPlayNext ? View.INVISIBLE : View.VISIBLE);
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Handles taps on the stem picture, the analysis picture, the note menu and error feedback;
     * each picture opens a ViewLargePhonoDialog with its own URL.
     */
    @OnClick({R.id.iv_question_pic, R.id.iv_analysis_pic, R.id.iv_note_more, R.id.tv_error_feedback})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_question_pic:
                largePhotoDialog = new ViewLargePhonoDialog(activity);
                largePhotoDialog.show();
                largePhotoDialog.setData(askRecord.getImageUrl());
                break;
            case R.id.iv_analysis_pic:
                largePhotoDialog = new ViewLargePhonoDialog(activity);
                largePhotoDialog.show();
                largePhotoDialog.setData(askRecord.getAnalysisImgUrl());
                break;
            case R.id.iv_note_more:
                // 获取笔记图标在屏幕上的位置
                final int[] location = new int[2];
                mIvNoteMore.getLocationOnScreen(location);
                // The dialog gets 14 dp and a vertical offset of the icon's screen Y minus the
                // status-bar height minus 80 dp; for an icon at y = 900 px, a 60 px status bar and
                // 80 dp = 240 px, the offset is 900 - 60 - 240 = 600 px.
                final CourseNoteDialog courseNoteDialog = new CourseNoteDialog(activity, DeviceUtil.dpToPxRoundedApp(14f), location[1] - StatusBarUtils.getStatusBarHeight() - DeviceUtil.dpToPxRoundedApp(80f));
                courseNoteDialog.show();
                courseNoteDialog.isNight(AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mQuestionTheme, "").equals("Night"));
                courseNoteDialog.setOnButtonClickListener(new CourseNoteDialog.OnButtonClickListener() {
                    @Override
                    public void onModifyClick() {
                        // Editing starts KechengQuestionActivity filled with the current note
                        // text.
                        KechengQuestionActivity.start(activity, "添加笔记", "", askRecord.getAnswerNote(), 1000);
                    }

                    @Override
                    public void onDelectClick() {
                        // Deleting asks for confirmation first, and the note is cleared from
                        // askRecord and its block hidden only inside onSuccess, after the server
                        // has accepted the request.
                        final CentreDialog centreDialog = new CentreDialog(activity);
                        centreDialog.show();
                        centreDialog.setData("取消", "确认", "确认删除所选的笔记", "");
                        centreDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
                            @Override
                            public void onConfirmClick() {
                                ApiRequest.deleteQuestionData(askRecord.getId(), 6, new ApiRequestListener<AnswerBean>() {
                                    @Override
                                    public void onSuccess(@NonNull AnswerBean response) {
                                        super.onSuccess(response);
                                        askRecord.setAnswerNote("");
                                        mTvQuestionNote.setText("");
                                        mLlNote.setVisibility(View.GONE);
                                        ToastUtil.showToast("移除成功");
                                    }

                                });
                            }

                            @Override
                            public void onCancelClick() {

                            }
                        });
                    }

                    @Override
                    public void onPlanClick() {

                    }
                });

                break;
            case R.id.tv_error_feedback:
                // The whole record is handed to the feedback screen.
                ErrorFeedbackActivity.start(activity, askRecord);
                break;
            default:
                break;

        }
    }

    /**
     * Builds the page in a fixed order. Views are bound and askRecord and questionIndex are read
     * before anything touches them, loadDataIfReady runs after the analysis fields are set, and
     * the adapter and video click handlers are set up last. The background cover loader starts
     * only if at least one video area is visible.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Arguments come from newInstance; every later step reads askRecord, so it must be
        // present.
        if (getArguments() != null) {
            askRecord = (AskRecords) getArguments().get(askRecordKey);
            questionIndex = (Integer) getArguments().get(indexKey);
        }
        // Guarded because EventBus.register throws when the subscriber is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // These views belong to the host activity's layout, so the fragment has to be attached to
        // an activity that contains them.
        viewPager = (ViewPager) activity.findViewById(R.id.mViewPager);
        progressTextView = (TextView) activity.findViewById(R.id.tv_question_pro);
        progressBar = (ProgressBar) activity.findViewById(R.id.mProgressBar);
        submitButton = (TextView) activity.findViewById(R.id.tv_submit);
        titleView = (TextView) activity.findViewById(R.id.tv_title);
        answerType = AnyPref.getPrefs(AnyPrefConfig.sampleclean).getInt(AnyPrefConfig.mQuestionAnswerType, 0);

        // The stem picture area is hidden when there is no image URL.
        GlideUtils.loadUrlFitToView(askRecord.getImageUrl(), mIvQuestionPic);
        mConstraintLayout.setVisibility(TextUtils.isEmpty(askRecord.getImageUrl()) ? View.GONE : View.VISIBLE);

        mTvQuestionExaminationPoint.setText(askRecord.getExaminationPoint());
        mLlExaminationPoint.setVisibility(StringUtil.isNullOrEmpty(askRecord.getExaminationPoint()) ? View.GONE : View.VISIBLE);

        mTvQuestionAnalysis.setText(askRecord.getAnalysis());

        if (StringUtil.isNullOrEmpty(askRecord.getAnalysisImgUrl()) && StringUtil.isNullOrEmpty(askRecord.getAnalysisAuxiliary())) {
            mLinearLayout1.setVisibility(View.GONE);
        } else {
            mIvAnalysisPic.setVisibility(TextUtils.isEmpty(askRecord.getAnalysisImgUrl()) ? View.GONE : View.VISIBLE);
            GlideUtils.loadUrl(askRecord.getAnalysisImgUrl(), mIvAnalysisPic);
            mTvQuestionAnalysis1.setText(askRecord.getAnalysisAuxiliary());
            mLinearLayout1.setVisibility(View.VISIBLE);
        }

        loadDataIfReady();

        // Both cover images get a 16:9 height from PolyvScreenUtils.generateHeight16_9 with a 28
        // dp argument; applyLandscapeLayout replaces these heights on rotation.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvFirstImage.getLayoutParams();
        layoutParams.height = PolyvScreenUtils.generateHeight16_9(activity, DeviceUtil.dpToPxRoundedApp(28));
        mIvFirstImage.setLayoutParams(layoutParams);


        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) mIvFirstImageStem.getLayoutParams();
        layoutParams1.height = PolyvScreenUtils.generateHeight16_9(activity, DeviceUtil.dpToPxRoundedApp(28));
        mIvFirstImageStem.setLayoutParams(layoutParams1);


        mTvQuestionNote.setText(askRecord.getAnswerNote());
        mTvNoteTime.setText("创建于" + askRecord.getNoteEndDate());

        mTvQuestionSubject.setText(askRecord.getSubject());
        mLlSubject.setVisibility(StringUtil.isNullOrEmpty(askRecord.getSubject()) ? View.GONE : View.VISIBLE);

        mTvQuestionAnswer.setText(askRecord.getAnswer());
        // Same display rule as EventBackGroundColor: in BEITI pattern the history answer comes
        // first, and the user answer loses its trailing separator.
        if (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mQuestionAnswerPattern, "").equals("BEITI")) {
            mTvQuestionUserAnswer.setText(!StringUtil.isNullOrEmpty(askRecord.getHistoryAnswer()) ? askRecord.getHistoryAnswer() :
                    !StringUtil.isNullOrEmpty(askRecord.getUserAnswer()) ?
                            askRecord.getUserAnswer().substring(0, askRecord.getUserAnswer().length() - 1) : "--");
        } else {
            mTvQuestionUserAnswer.setText(!StringUtil.isNullOrEmpty(askRecord.getUserAnswer())
                    ? askRecord.getUserAnswer().substring(0, askRecord.getUserAnswer().length() - 1) : "--");
        }
        // Correct rate as a percentage rounded to one decimal: 3 right out of 7 gives 300 / 7 =
        // 42.857…, rounded to 42.9 and shown as "42.9%". A right count of zero shows "0%" without
        // dividing.
        mTvQuestionRate.setText(askRecord.getRightCount() == 0 ? "0%" : roundToOneDecimal((askRecord.getRightCount() * 100.00) / (askRecord.getTotalCount())) + "%");
        mTvQuestionErrorProne.setText(TextUtils.isEmpty(askRecord.getFallibilityAnswer()) ? "无" : askRecord.getFallibilityAnswer());

        // The note block is only hidden here; EventRefreshQuestionNote shows it again when a note
        // arrives.
        if (TextUtils.isEmpty(askRecord.getAnswerNote())) {
            mLlNote.setVisibility(View.GONE);
        }
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(layoutManager2);
        // Nested scrolling is turned off so the option list moves with the outer RlmScrollView
        // instead of scrolling on its own.
        adapter = new AskQuestionAdapter(activity);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(false);

        mLinearLayout.setVisibility(View.GONE);
        mLinearQustionVideoLayout.setVisibility(StringUtil.isNullOrEmpty(askRecord.getVideoQuestionChannelId()) ? View.GONE : View.VISIBLE);
        if (mLinearQustionVideoLayout.getVisibility() == View.VISIBLE) {
            // Tapping the stem video area moves the shared player here. The stem cover is hidden
            // and the analysis cover shown, and the player is removed from whichever container
            // held it, since a view can have only one parent and addView throws otherwise. It is
            // then added to mRelativeQuestionVideo, recorded as the current container, and
            // EventQuestionPlayVideo is posted with the stem channel and true.
            mLinearQustionVideoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isQuestionVideo = true;
                    mRelativeQuestionCover.setVisibility(View.INVISIBLE);
                    mRelativeAnalysisCover.setVisibility(View.VISIBLE);
                    if (CertificateAskQuestionActivity.videoContainer != null) {
                        CertificateAskQuestionActivity.videoContainer.removeAllViews();
                    }
                    mRelativeQuestionVideo.addView(CertificateAskQuestionActivity.videoRootView);
                    CertificateAskQuestionActivity.videoContainer = mRelativeQuestionVideo;
                    EventBus.getDefault().post(new EventQuestionPlayVideo(askRecord.getVideoQuestionChannelId(), true));
                }
            });
        }
        mLinearAnalysisVideoLayout.setVisibility(StringUtil.isNullOrEmpty(askRecord.getVideoAnalysisChannelId()) ? View.GONE : View.VISIBLE);
        if (mLinearAnalysisVideoLayout.getVisibility() == View.VISIBLE) {
            // Mirror of the stem handler for the analysis video: covers are swapped the other way,
            // the player goes into mRelativeAnalysisVideo and the event carries false.
            mLinearAnalysisVideoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isQuestionVideo = false;
                    mRelativeQuestionCover.setVisibility(View.VISIBLE);
                    mRelativeAnalysisCover.setVisibility(View.INVISIBLE);
                    if (CertificateAskQuestionActivity.videoContainer != null) {
                        CertificateAskQuestionActivity.videoContainer.removeAllViews();
                    }
                    mRelativeAnalysisVideo.addView(CertificateAskQuestionActivity.videoRootView);
                    CertificateAskQuestionActivity.videoContainer = mRelativeAnalysisVideo;
                    EventBus.getDefault().post(new EventQuestionPlayVideo(askRecord.getVideoAnalysisChannelId(), false));
                }
            });
        }
        // Cover frames are fetched only when some video area is shown; the thread posts its result
        // back through imageHandler.
        if (mLinearQustionVideoLayout.getVisibility() == View.VISIBLE || mLinearAnalysisVideoLayout.getVisibility() == View.VISIBLE) {

            new Thread(loadVideoTask).start();
        }

    }

    /**
     * 处理屏幕切换 横屏、竖屏
     *
     * @param isLandscape 是否横屏
     */
    private void applyLandscapeLayout(boolean isLandscape) {
        // The scroll offset is saved on entering landscape, when the page is scrolled or the stem
        // video plays, before the other sections are hidden and the offset is lost.
        if (isLandscape && (mScrollView.getScrollY() != 0 || isQuestionVideo)) {
            scrollPosition = mScrollView.getScrollY();
        }
        mLiQuestionLayout.setVisibility(isLandscape ? View.GONE : View.VISIBLE);
        mLinearLayout2.setVisibility(isLandscape ? View.GONE : View.VISIBLE);
        mLlAnswerLayout.setVisibility(isLandscape ? View.GONE : View.VISIBLE);
        mLlAnalysisLayout.setVisibility(isLandscape ? View.GONE : View.VISIBLE);
        mLlAnalysisVideoTop.setVisibility(isLandscape ? View.GONE : View.VISIBLE);
        // In landscape only the area of the playing video stays: with the stem video the analysis
        // area is hidden, otherwise the stem area is hidden through the branch below. Each area
        // comes back in portrait only if its channel id is non-empty.
        mConstraintAnalysis.setVisibility(isQuestionVideo && isLandscape ? View.GONE : View.VISIBLE);
        if (!isQuestionVideo) {
            mLinearQustionVideoLayout.setVisibility((isLandscape || (askRecord.getVideoQuestionChannelId() == null || TextUtils.isEmpty(askRecord.getVideoQuestionChannelId()))) ? View.GONE : View.VISIBLE);
        } else {
            mLinearAnalysisVideoLayout.setVisibility((isLandscape || (askRecord.getVideoAnalysisChannelId() == null || TextUtils.isEmpty(askRecord.getVideoAnalysisChannelId()))) ? View.GONE : View.VISIBLE);
        }


        // Portrait keeps 14 dp padding and a height of the 16:9 video height plus 28 dp; landscape
        // drops the padding and takes CertificateAskQuestionActivity.screenWidth as the height.
        int pad = isLandscape ? 0 : DeviceUtil.dpToPxRoundedApp(14f);
        int height = isLandscape ? CertificateAskQuestionActivity.screenWidth : PolyvScreenUtils.getHeight16_9() + DeviceUtil.dpToPxRoundedApp(28f);
        mLinearQustionVideoLayout.setPadding(pad, pad, pad, 0);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLinearQustionVideoLayout.getLayoutParams();
        layoutParams.height = height;
        mLinearQustionVideoLayout.setLayoutParams(layoutParams);

        int pad1 = isLandscape ? 0 : DeviceUtil.dpToPxRoundedApp(14f);
        int mTop1 = isLandscape ? 0 : DeviceUtil.dpToPxRoundedApp(8.f);
        mConstraintAnalysis.setPadding(pad1, mTop1, pad1, pad1);
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) mConstraintAnalysis.getLayoutParams();
        layoutParams1.height = height;
        mConstraintAnalysis.setLayoutParams(layoutParams1);

        // Restoring the scroll waits 100 ms so the sections shown again are laid out first;
        // scrolling at once would clamp the offset to the shorter landscape content.
        if (!isLandscape && scrollPosition != 0) {
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    mScrollView.scrollTo(0, scrollPosition);

                }
            }, 100);
        }

        // The cover images follow the same height rule as the video areas.
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) mIvFirstImage.getLayoutParams();
        layoutParams2.height = isLandscape ? CertificateAskQuestionActivity.screenWidth : PolyvScreenUtils.getHeight16_9() + DeviceUtil.dpToPxRoundedApp(28f);
        mIvFirstImage.setLayoutParams(layoutParams2);


        RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) mIvFirstImageStem.getLayoutParams();
        layoutParams3.height = isLandscape ? CertificateAskQuestionActivity.screenWidth : PolyvScreenUtils.getHeight16_9() + DeviceUtil.dpToPxRoundedApp(28f);
        mIvFirstImageStem.setLayoutParams(layoutParams3);
    }

    /**
     * When the page leaves view, the player is detached from both containers and the covers are
     * reset. When it comes into view with auto-play on, the analysis video is started by a
     * simulated click, or portrait is restored if the question has none. This can be called before
     * onViewCreated, so while the layout is unbound waitForLayoutTask retries every 100 ms.
     */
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

            if (mRelativeAnalysisCover != null) {
                mRelativeAnalysisCover.setVisibility(CertificateAskQuestionActivity.autoPlayNext ? View.INVISIBLE : View.VISIBLE);
            }
            if (mRelativeQuestionCover != null) {
                mRelativeQuestionCover.setVisibility(CertificateAskQuestionActivity.autoPlayNext ? View.INVISIBLE : View.VISIBLE);
            }
        } else {
            if (CertificateAskQuestionActivity.autoPlayNext) {
                if (mLinearAnalysisVideoLayout != null) {
                    if (mLinearAnalysisVideoLayout.getVisibility() == View.GONE) {
                        PolyvScreenUtils.setPortrait(activity);
                        PolyvScreenUtils.setDecorVisible(activity);
                    } else {
                        mLinearAnalysisVideoLayout.performClick();
                    }
                } else {
                    handler.postDelayed(waitForLayoutTask, 100);
                }
            }
        }
    }

    /**
     * The record is stored as Serializable under askRecordKey and the position under indexKey,
     * which onViewCreated reads back.
     */
    public static CertificateAskQuestionFragment newInstance(AskRecords askRecord, int index) {
        CertificateAskQuestionFragment fragment = new CertificateAskQuestionFragment();
        Bundle args = new Bundle();
        args.putSerializable(askRecordKey, askRecord);
        args.putInt(indexKey, index);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Lists the options of askRecord. It reads the enclosing fragment's state (askRecord,
     * answerSubmitted and the host views) and writes the user answer back into askRecord.
     */
    class AskQuestionAdapter extends RecyclerView.Adapter<MyHolder> {

        private Context context;

        AskQuestionAdapter(Context context) {
            this.context = context;
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
            // Letters are shown with a trailing dot, which later code strips to get the letter
            // back, e.g. "B." gives "B", for contains checks on the answer strings.
            holder.mTvQuestionOption.setText(askRecord.getQuestionAnswerList().get(position).getOptionItem() + ".");
            // In review mode, where the activity title reads 查看答题, binding any option also shows
            // the answer section.
            if (titleView.getText().equals("查看答题")) {
                mLinearLayout.setVisibility(View.VISIBLE);
            }

            if (StringUtil.isNullOrEmpty(askRecord.getQuestionAnswerList().get(position).getAnswerImg())) {
                holder.mIvQuestionOptionPic.setVisibility(View.GONE);
            } else {
                holder.mIvQuestionOptionPic.setVisibility(View.VISIBLE);
                GlideUtils.loadUrlOriginal(askRecord.getQuestionAnswerList().get(position).getAnswerImg(), holder.mIvQuestionOptionPic);
            }
            // Each bind first resets the row to the unselected look, since a recycled holder keeps
            // the styling of its previous option.
            holder.mView.setVisibility(View.GONE);
            holder.mTvQuestionOptionContent.setText(askRecord.getQuestionAnswerList().get(position).getOptionDetail());
            holder.mTvQuestionOptionContent.setVisibility(StringUtil.isNullOrEmpty(askRecord.getQuestionAnswerList().get(position).getOptionDetail()) ? View.GONE : View.VISIBLE);
            // The option picture gets 12 dp of top padding only when option text sits above it.
            holder.mIvQuestionOptionPic.setPadding(0, holder.mTvQuestionOptionContent.getVisibility() == View.GONE ? 0 : DeviceUtil.dpToPxRoundedApp(12f), 0, 0);
            holder.mIvSelect.setVisibility(View.GONE);
            holder.mTvQuestionOption.setTextColor(activity.getResources().getColor(R.color.color333333));
            holder.mTvQuestionOptionContent.setTextColor(activity.getResources().getColor(R.color.color333333));
            holder.mConstraintLayout.setBackgroundResource(R.drawable.bg_not_selected_option);
            holder.mIvSelect.setBackgroundResource(R.drawable.is_select_option);
            holder.mTvQuestionOption.setTextSize(20);
            holder.mTvQuestionOptionContent.setTextSize(18);
            // While answering, an option contained in the user answer gets the selected
            // background. The check is a substring test, so option letters must be single
            // characters that never appear in the separator.
            if (!TextUtils.isEmpty(askRecord.getUserAnswer())
                    && askRecord.getUserAnswer().contains(holder.mTvQuestionOption.getText().toString().replace(".", ""))) {
                holder.mIvSelect.setVisibility(View.VISIBLE);
                holder.mConstraintLayout.setBackgroundResource(R.drawable.bg_selected_option_right);
                holder.mConstraintLayout.setSelected(true);
                holder.mIvSelect.setVisibility(View.GONE);

            }
            // After submission or in review mode, correct options get the right style with the
            // select icon selected, and options the user picked that are not in the answer get the
            // error style. For answer "AC" and user answer "A、B、": A right, B error, C right, D
            // unchanged.
            if (answerSubmitted || titleView.getText().equals("查看答题")) {
                String optionText = holder.mTvQuestionOption.getText().toString().replace(".", "");
                if (!TextUtils.isEmpty(askRecord.getAnswer())
                        && askRecord.getAnswer().contains(optionText)) {
                    holder.mIvSelect.setVisibility(View.VISIBLE);
                    holder.mConstraintLayout.setBackgroundResource(R.drawable.bg_selected_option_right);
                    holder.mConstraintLayout.setSelected(true);
                    holder.mIvSelect.setSelected(true);
                } else if (!TextUtils.isEmpty(askRecord.getUserAnswer())
                        && askRecord.getUserAnswer().contains(optionText)
                        && !askRecord.getAnswer().contains(optionText)) {
                    holder.mIvSelect.setVisibility(View.VISIBLE);
                    holder.mConstraintLayout.setBackgroundResource(R.drawable.bg_selected_option_error);
                    holder.mConstraintLayout.setSelected(false);
                    holder.mIvSelect.setSelected(false);
                }
            }

            // Taps count only while answering, i.e. the submit button does not read 下一题 and the
            // title is not the review title.
            holder.mConstraintLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!submitButton.getText().toString().equals("下一题") && !titleView.getText().equals("查看答题")) {
                        // Single choice replaces the answer with the tapped letter plus 、.
                        // Multiple choice toggles the letter: tapping C on "A、C、" gives "A、", and
                        // tapping it again gives "A、C、".
                        if (askRecord.getAnswer().length() < 2) {
                            askRecord.setUserAnswer(holder.mTvQuestionOption.getText().toString().replace(".", "") + "、");
                        } else {
                            if (!StringUtil.isNullOrEmpty(askRecord.getUserAnswer()) && askRecord.getUserAnswer().contains(holder.mTvQuestionOption.getText().toString().replace(".", ""))) {
                                askRecord.setUserAnswer(askRecord.getUserAnswer().replace(holder.mTvQuestionOption.getText().toString().replace(".", "") + "、", ""));
                            } else {
                                askRecord.setUserAnswer((StringUtil.isNullOrEmpty(askRecord.getUserAnswer()) ? "" : askRecord.getUserAnswer()) + holder.mTvQuestionOption.getText().toString().replace(".", "") + "、");
                            }
                        }
                        // The label drops the trailing 、, and an empty answer shows --; the list
                        // is then redrawn and EventCertificateSubmit is posted to report the
                        // change.
                        mTvQuestionUserAnswer.setText(StringUtil.isNullOrEmpty(askRecord.getUserAnswer()) ? "--" : askRecord.getUserAnswer().substring(0, askRecord.getUserAnswer().length() - 1));
                        mLinearLayout.setVisibility(View.GONE);
                        notifyDataSetChanged();
                        EventBus.getDefault().post(new EventCertificateSubmit());
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Row count equals the size of askRecord's option list.
            return askRecord.getQuestionAnswerList().size();
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ask_question, parent, false);
            return new MyHolder(view);
        }
    }

    /**
     * Row views of item_ask_question, bound in the constructor by ButterKnife.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mConstraintLayout)
        ConstraintLayout mConstraintLayout;
        @BindView(R.id.tv_question_option)
        TextView mTvQuestionOption;
        @BindView(R.id.tv_question_option_content)
        TextView mTvQuestionOptionContent;
        @BindView(R.id.iv_question_option_pic)
        ImageView mIvQuestionOptionPic;
        @BindView(R.id.iv_select)
        ImageView mIvSelect;
        @BindView(R.id.mView)
        View mView;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Rounds half up to one decimal. new BigDecimal(double) keeps the exact binary value, so 200 /
     * 3 = 66.666… gives 66.7, while 0.15, stored as 0.1499…, gives 0.1.
     */
    private double roundToOneDecimal(double value) {
        BigDecimal decimal = new BigDecimal(value);
        BigDecimal roundedDecimal = decimal.setScale(1, BigDecimal.ROUND_HALF_UP);
        return roundedDecimal.doubleValue();
    }

    /**
     * Colours every match of pattern in input with colour resource col, read through the
     * activity's resources. The pattern is compiled as a regular expression, so a literal prefix
     * matches as written only when it has no metacharacters. EXCLUSIVE_EXCLUSIVE spans do not grow
     * over text inserted at their edges.
     */
    public SpannableString highlightMatches(String input, String pattern, int col) {
        SpannableString spannableString = new SpannableString(input);
        Pattern compiledPattern = Pattern.compile(pattern);
        Matcher matcher = compiledPattern.matcher(spannableString);

        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(activity.getResources().getColor(col));
            spannableString.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }
}
