/*
 * Shows one homework question as a page and keeps the user's answer in the question object it was
 * given, in either answering or review mode. Choice questions are answered by tapping rows in
 * OptionAdapter, and short answers through a bottom dialog that also picks and previews up to
 * three pictures. Each change moves the static HomeWorkDetailActivity.userAnswerCount, which
 * drives the host activity's progress bar, percentage text and submit button. When the visible
 * page pauses, loses visibility or gets a back-press event, submitUserAnswer compares the answer
 * with its load-time snapshot and, if it changed and the homework type is not 2, uploads local
 * pictures one by one and then posts the record; on back press it also closes the homework screen.
 * Review mode shows the correct answer, score, analysis, reference answer and teacher comment, and
 * both modes switch the playing video's pager to full screen in landscape.
 */
package education.comzechengeducation.question.mating;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.easefun.polyvsdk.util.PolyvScreenUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.interfaces.OnPreviewResultListener;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;

import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.BaseFragment;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.api.volley.BaseRequest;
import education.comzechengeducation.bean.home.UploadImg;
import education.comzechengeducation.bean.mine.MedicalScienceBean;
import education.comzechengeducation.bean.question.AppHomeworkQuestionDetailDataList;
import education.comzechengeducation.bean.question.HomeWorkBean;
import education.comzechengeducation.bean.question.QuestionHomeWorkRecord;
import education.comzechengeducation.bean.question.QuestionTitleMediaUrlList;
import education.comzechengeducation.circle.PolyvVideoFun;
import education.comzechengeducation.event.EventBackPressed;
import education.comzechengeducation.event.EventToSmallScreen;
import education.comzechengeducation.event.EventVideoPause;
import education.comzechengeducation.event.IndexRangeEvent;
import education.comzechengeducation.event.StepEvent;
import education.comzechengeducation.home.SeePictureActivity;
import education.comzechengeducation.question.question.AskQuestionActivity;
import education.comzechengeducation.study.guide.TestGuideListDetailActivity;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.BottomBar;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.FileUtils;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.util.StringUtil;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.view.GlideEngine;
import education.comzechengeducation.widget.BounceBackViewPager;
import education.comzechengeducation.widget.FastClickUtils;
import education.comzechengeducation.widget.MyScrollView1;
import education.comzechengeducation.widget.dialog.BottomQuestionShortAnswerDialog;
import education.comzechengeducation.widget.dialog.CourseNoteDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Arguments come from newInstance. updateSubmitButton and submitUserAnswer unbox "type" and
 * "homeworkId" straight from the Bundle, so a fragment built any other way must carry those keys
 * too.
 */
public class HomeWorkDetailFragment extends BaseFragment {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.mView)
    View mView;

    private ViewPager questionViewPager;

    private TextView progressText;

    private LinearLayout topFunLayout;

    private ProgressBar progressBar;

    private TextView submitText;

    @BindView(R.id.mViewPager)
    BounceBackViewPager mViewPager;

    @BindView(R.id.tv_viewpager_count)
    TextView mTvViewpagerCount;

    @BindView(R.id.viewpager_analysis)
    BounceBackViewPager mViewpagerAnalysis;

    @BindView(R.id.tv_viewpager_analysis_count)
    TextView mTvViewpagerAnalysisCount;

    @BindView(R.id.viewpager_reference_answer)
    BounceBackViewPager mViewpagerReferenceAnswer;

    @BindView(R.id.tv_viewpager_reference_answer_count)
    TextView mTvViewpagerReferenceAnswerCount;

    @BindView(R.id.relative_video_and_picture)
    RelativeLayout mRelativeVideoAndPicture;

    @BindView(R.id.relative_analysis_video)
    RelativeLayout mRelativeAnalysisVideo;

    @BindView(R.id.relative_reference_answer_video)
    RelativeLayout mRelativeReferenceAnswerVideo;

    @BindView(R.id.tv_question_title)
    TextView mTvQuestionTitle;

    @BindView(R.id.tv_question_type)
    TextView mTvQuestionType;

    @BindView(R.id.tv_question_score)
    TextView mTvQuestionScore;

    @BindView(R.id.linear_short_answer)
    LinearLayout mLinearShortAnswer;

    @BindView(R.id.tv_question_answer)
    TextView mTvQuestionAnswer;

    @BindView(R.id.tv_question_user_answer)
    TextView mTvQuestionUserAnswer;

    @BindView(R.id.linear_all_analysis)
    LinearLayout mLinearAllAnalysis;

    @BindView(R.id.web_analysis)
    WebView mWebAnalysis;

    @BindView(R.id.web_teacher_comment)
    WebView mWebTeacherComment;

    @BindView(R.id.tv_score)
    TextView mTvScore;

    @BindView(R.id.tv_all_score)
    TextView mTvAllScore;

    @BindView(R.id.recycler_picturn)
    RecyclerView mRecyclerPicturn;

    @BindView(R.id.linear_select)
    LinearLayout mLinearSelect;

    @BindView(R.id.recycler_select_picturn)
    RecyclerView mRecyclerSelectPicturn;

    @BindView(R.id.tv_user_answer)
    TextView mTvUserAnswer;

    @BindView(R.id.linear_user_answer)
    LinearLayout mLinearUserAnswer;

    @BindView(R.id.edit_content)
    TextView mEditContent;

    @BindView(R.id.constraint_my_answer)
    ConstraintLayout mConstraintMyAnswer;

    @BindView(R.id.linear_teacher_comment)
    LinearLayout mLinearTeacherComment;

    @BindView(R.id.linear_analysis)
    LinearLayout mLinearAnalysis;

    @BindView(R.id.web_reference_answer)
    WebView mWebReferenceAnswer;

    @BindView(R.id.linear_reference_answer)
    LinearLayout mLinearReferenceAnswer;

    @BindView(R.id.linear_bottom)
    LinearLayout mLinearBottom;

    @BindView(R.id.relative_content)
    RelativeLayout mRelativeContent;

    @BindView(R.id.linear_bottom1)
    LinearLayout mLinearBottom1;

    @BindView(R.id.iv_more)
    ImageView mIvMore;

    @BindView(R.id.linear_analysis_land)
    LinearLayout mLinearAnalysisLand;

    @BindView(R.id.linear_reference_answer_land)
    LinearLayout mLinearReferenceAnswerLand;

    @BindView(R.id.mView4)
    View mView4;

    @BindView(R.id.mLiQuestionLayout)
    LinearLayout mLiQuestionLayout;

    @BindView(R.id.linear_answer)
    LinearLayout mLinearAnswer;

    @BindView(R.id.mNestedScrollView)
    MyScrollView1 mNestedScrollView;

    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;

    /**
     * Answer edits are written straight into this object, and ImageUploadListener reads it back
     * through the fragment once its uploads finish, so it must stay the same instance while a save
     * is running.
     */
    AppHomeworkQuestionDetailDataList questionDetail;

    private BottomQuestionShortAnswerDialog shortAnswerDialog;

    private CustomWebChromeClient webChromeClient;

    private MediaPagerAdapter pagerAdapter;

    private OptionAdapter optionAdapter;

    private SelectPictureAdapter pictureAdapter;

    private PictureSelectorStyle pictureStyle;

    /**
     * Set together with customView in onShowCustomView and used once in onHideCustomView to tell
     * the WebView that full screen has ended.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;

    private View customView;

    FrameLayout fullScreenContainer;

    /**
     * True on the review page: option taps are ignored, submitUserAnswer returns early, and the
     * score, analysis and comment sections are shown instead of the editor.
     */
    private boolean isAnalysis;

    /**
     * Copied from setUserVisibleHint, so only the page on screen saves on pause or back press and
     * reacts to video index events.
     */
    private boolean isUserVisible;

    private int index;

    private static final int DELAY_MILLIS = 3000;

    private static final int SPACING_DP_LARGE = 12;

    private static final int SPACING_DP_MEDIUM = 13;

    private static final int LIST_PADDING_DP = 30;

    /**
     * Snapshot of the answer when the page loaded, with null turned into "" so equals() works. It
     * is refreshed each time a submit request is built, so a second save with the same text sends
     * nothing. A save without new pictures that fails puts the previous snapshot back, so the next
     * save sends the answer again; new pictures keep the media check unequal, so they are sent again
     * anyway.
     */
    private String savedUserAnswer;

    /**
     * Copies of both picture lists made at load time. submitUserAnswer compares their toString
     * forms with the live lists, so a change counts only if the elements print differently.
     */
    private ArrayList<QuestionTitleMediaUrlList> savedAnswerMedia = new ArrayList<>();

    private ArrayList<LocalMedia> savedLocalMedia = new ArrayList<>();

    private int mediaTotal;

    /**
     * Scroll offset saved before a full-screen layout or a WebView full-screen video, and restored
     * after returning to portrait.
     */
    private int savedScrollY = 0;

    /**
     * 提交完成后调用：延迟 1 秒执行一次页面清理
     *
     * 说明：
     * - 关闭 AskQuestionActivity.loading 标志
     * - finish 掉当前所有 HomeWorkDetailActivity 页面
     * - 关闭当前 loading 弹窗
     */
    final void finishHomeworkDelayed() {
        // new Handler() is tied to the looper of the thread that calls this, and the cleanup runs
        // there one second later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Clears the static flag that submitUserAnswer raised before it showed the loading
                // dialog.
                AskQuestionActivity.loading = false;

                // 退出答题所在的 HomeWorkDetailActivity
                ActivityManagerUtil.getInstance().finishAllOfClass(HomeWorkDetailActivity.class);

                // 关闭 loading 弹窗
                dismissLoading();
            }
        }, 1000);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The check stops a second onViewCreated on the same instance from registering twice.
        // onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The style object is later changed by applyPictureStyle, which runs after each
        // openPictureSelector.
        pictureStyle = new PictureSelectorStyle();

        // 题目分页
        questionViewPager = activity.findViewById(R.id.mViewPager);
        // 题目进度
        progressText = activity.findViewById(R.id.tv_question_pro);
        // 进度

        progressBar = activity.findViewById(R.id.mProgressBar);
        // 提交
        submitText = activity.findViewById(R.id.tv_submit);
        // refreshAnswerViews subtracts topFunLayout's height when it sizes the editor.
        // fullScreenContainer holds a WebView video while it plays full screen.
        topFunLayout = activity.findViewById(R.id.ll_top_fun);
        fullScreenContainer = activity.findViewById(R.id.video_fullView);

        //初始化页面设置
        mRelativeVideoAndPicture.setVisibility(View.GONE);
        mRelativeAnalysisVideo.setVisibility(View.GONE);
        mRelativeReferenceAnswerVideo.setVisibility(View.GONE);

        if (getArguments() != null) {
            // These casts unbox, so they rely on newInstance having put all three keys.
            questionDetail = (AppHomeworkQuestionDetailDataList) getArguments().get("appHomeworkQuestionDetailDataList");
            index = (int) getArguments().get("index");
            isAnalysis = (boolean) getArguments().get("isAnalysis");
        }

        // The divider under the answer card is never shown on the review page. refreshAnswerViews
        // sets it again in answering mode.
        mView4.setVisibility(isAnalysis ? View.GONE : View.VISIBLE);
        savedUserAnswer = StringUtil.isNullOrEmpty((questionDetail.getUserAnswer())) ? "" : questionDetail.getUserAnswer();

        savedAnswerMedia.clear();
        if (questionDetail.getQuestionAnswerMediaUrlList()!=null) {
            savedAnswerMedia.addAll(questionDetail.getQuestionAnswerMediaUrlList());
        }

        savedLocalMedia.clear();
        if (questionDetail.getLocalMedia()!=null) {
            savedLocalMedia.addAll(questionDetail.getLocalMedia());
        }

        mediaTotal = questionDetail.getQuestionAnswerMediaUrlList().size() + questionDetail.getLocalMedia().size();

        // Counters start at page one. The listeners in initPagers update them. An empty list would
        // read "1/0", but its container is hidden just below.
        mTvViewpagerCount.setText("1/" + questionDetail.getQuestionTitleMediaUrlList().size());
        mTvViewpagerAnalysisCount.setText("1/" + questionDetail.getAnalysisVideoIdList().size());
        mTvViewpagerReferenceAnswerCount.setText("1/" + questionDetail.getAnswerVideoIdList().size());

        mRelativeVideoAndPicture.setVisibility(questionDetail.getQuestionTitleMediaUrlList().isEmpty() ? View.GONE : View.VISIBLE);

        mRelativeAnalysisVideo.setVisibility(questionDetail.getAnalysisVideoIdList().isEmpty() ? View.GONE : View.VISIBLE);

        mRelativeReferenceAnswerVideo.setVisibility(questionDetail.getAnswerVideoIdList().isEmpty() ? View.GONE : View.VISIBLE);

        mTvQuestionTitle.setText(questionDetail.getQuestionTitle());

        // Type 1 is labelled single choice and 2 multiple choice. Every other value gets the
        // short-answer label, while the layout checks below test for 3 explicitly.
        mTvQuestionType.setText(questionDetail.getQuestionType() == 1 ? "单选题" : (questionDetail.getQuestionType() == 2 ? "多选题" : "简答题"));

        mTvQuestionScore.setText(questionDetail.getQuestionScore() + "分");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        optionAdapter = new OptionAdapter(activity);
        mRecyclerView.setAdapter(optionAdapter);
        // The list sits inside the scroll view, so its own nested scrolling is off. Change
        // animations are off so notifyItemChanged after an option tap redraws the row without a
        // cross-fade.
        mRecyclerView.setNestedScrollingEnabled(false);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // Review layout: shows the correct and chosen answers, the score, and the WebView
        // sections; nothing here can be edited.
        if (isAnalysis) {
            mLinearAllAnalysis.setVisibility(View.VISIBLE);
            mLinearShortAnswer.setVisibility(View.GONE);

            mTvQuestionAnswer.setText(StringUtil.isNullOrEmpty((questionDetail.getAnswer())) ? "--" : questionDetail.getAnswer());

            if (StringUtil.isNullOrEmpty(questionDetail.getUserAnswer())) {
                mTvQuestionUserAnswer.setText("--");
            } else {
                mTvQuestionUserAnswer.setText(questionDetail.getUserAnswer());
            }

            // setupWebView hides a WebView whose content is empty. The section visibility checks
            // below read those results, so they must run after these calls.
            setupWebView(mWebReferenceAnswer,questionDetail.getAnswer());
            setupWebView(mWebAnalysis,questionDetail.getAnalysis());
            setupWebView(mWebTeacherComment,questionDetail.getComment());

            mLinearTeacherComment.setVisibility(StringUtil.isNullOrEmpty((questionDetail.getComment())) ? View.GONE : View.VISIBLE);
            // A section hides only when both its WebView and its video pager are hidden. For
            // example, empty analysis text and no analysis videos give GONE, and either one alone
            // keeps it visible.
            mLinearAnalysis.setVisibility(mWebAnalysis.getVisibility() == View.GONE && mRelativeAnalysisVideo.getVisibility() == View.GONE ? View.GONE : View.VISIBLE);
            mLinearReferenceAnswer.setVisibility(mWebReferenceAnswer.getVisibility() == View.GONE && mRelativeReferenceAnswerVideo.getVisibility() == View.GONE ? View.GONE : View.VISIBLE);

            mLinearSelect.setVisibility(questionDetail.getQuestionType() == 3 ? View.GONE : View.VISIBLE);
            mLinearAnswer.setVisibility(questionDetail.getQuestionType() == 3 ? View.GONE : View.VISIBLE);
            // For choice questions the reference-answer block is always hidden, because the
            // letters already appear in mTvQuestionAnswer. For short answers the value computed
            // above is kept.
            mLinearReferenceAnswer.setVisibility(questionDetail.getQuestionType() == 3 ? mLinearReferenceAnswer.getVisibility() : View.GONE);
            mLinearUserAnswer.setVisibility(questionDetail.getQuestionType() == 3 ? View.VISIBLE : View.GONE);

            mTvUserAnswer.setVisibility(StringUtil.isNullOrEmpty((questionDetail.getUserAnswer())) ? View.GONE : View.VISIBLE);
            mTvUserAnswer.setText(questionDetail.getUserAnswer());

            LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(activity);
            linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecyclerPicturn.setLayoutManager(linearLayoutManager1);
            pictureAdapter = new SelectPictureAdapter(activity);
            mRecyclerPicturn.setAdapter(pictureAdapter);

            mRecyclerPicturn.setVisibility(questionDetail.getQuestionAnswerMediaUrlList().isEmpty() ? View.GONE : View.VISIBLE);
            // The content block appears only when both the picture row and the answer text are
            // hidden, so it stands in for an empty short answer.
            mRelativeContent.setVisibility(mRecyclerPicturn.getVisibility() == View.GONE && mTvUserAnswer.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);

            // Both score views load the same bold font from assets, one call each.
            mTvScore.setTypeface(Typeface.createFromAsset(BaseApplication.getAppInstance().getAssets(), "fonts/D-DINExp-Bold.otf"));
            mTvAllScore.setTypeface(Typeface.createFromAsset(BaseApplication.getAppInstance().getAssets(), "fonts/D-DINExp-Bold.otf"));
            mTvScore.setText(String.valueOf(questionDetail.getUserScore()));
            mTvAllScore.setText("/" + questionDetail.getQuestionScore());
        } else {
            // Answering layout: only short-answer questions get the editor and dialog. Choice
            // questions are answered by tapping rows in OptionAdapter.
            mLinearShortAnswer.setVisibility(questionDetail.getQuestionType() == 3 ? View.VISIBLE : View.GONE);
            mLinearAllAnalysis.setVisibility(View.GONE);
            mLinearTeacherComment.setVisibility(View.GONE);
            mLinearAnalysis.setVisibility(View.GONE);
            mLinearReferenceAnswer.setVisibility(View.GONE);

            LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(activity);
            linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecyclerSelectPicturn.setLayoutManager(linearLayoutManager1);
            // The same adapter class is attached to mRecyclerPicturn in review mode. Either way it
            // reads the picture lists directly from questionDetail.
            pictureAdapter = new SelectPictureAdapter(activity);
            mRecyclerSelectPicturn.setAdapter(pictureAdapter);

            mEditContent.setText(StringUtil.isNullOrEmpty((questionDetail.getUserAnswer())) ? "" : questionDetail.getUserAnswer());
            // This call uses pictureAdapter, so the adapter must be created and attached first.
            refreshAnswerViews();

            shortAnswerDialog = new BottomQuestionShortAnswerDialog(activity);
            shortAnswerDialog.setOnQuestionShortAnswerClickListener(new BottomQuestionShortAnswerDialog.setOnQuestionShortAnswerClickListener() {

                //预览图片
                @Override
                public void onQuestionPreviewPicTureClick(ArrayList<QuestionTitleMediaUrlList> questionAnswerMediaUrlList, ArrayList<LocalMedia> localMedia, int position) {
                    // Uploaded pictures are wrapped as http LocalMedia and placed before the local
                    // ones. This matches the order SelectPictureAdapter uses, so the position
                    // given by the dialog counts across both lists in that order.
                    ArrayList<LocalMedia> selectLisst = new ArrayList<>();
                    for (int i = 0; i < questionAnswerMediaUrlList.size(); i++) {
                        selectLisst.add(LocalMedia.generateHttpAsLocalMedia(questionAnswerMediaUrlList.get(i).getUrl(), PictureMimeType.ofJPEG()));
                    }
                    selectLisst.addAll(localMedia);
                    // Preview results come back through PreviewPictureListener, which hands the
                    // possibly trimmed list back to the dialog.
                    PictureSelector.create((FragmentActivity) activity)
                            .openPreview()
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .setExternalPreviewEventListener(new PreviewPictureListener())
                            .startActivityPreview(position, false, selectLisst);
                }

                @Override
                public void onQuestionSavePicTureClick(ArrayList<QuestionTitleMediaUrlList> questionAnswerMediaUrlList, ArrayList<LocalMedia> localMedia, String answer) {
                    // Counts the question as done only when it goes from no answer (empty text and
                    // both picture lists empty) to some answer. For example, with max 10 and count
                    // 4, a first save makes 5 and shows 50%.
                    if (!StringUtil.isNullOrEmpty(answer) ||
                            !questionAnswerMediaUrlList.isEmpty() ||
                            !localMedia.isEmpty()) {
                        if (StringUtil.isNullOrEmpty(mEditContent.getText().toString()) &&
                                questionDetail.getLocalMedia().isEmpty() &&
                                questionDetail.getQuestionAnswerMediaUrlList().isEmpty()) {
                            HomeWorkDetailActivity.userAnswerCount++;
                            progressBar.setProgress(HomeWorkDetailActivity.userAnswerCount);
                            progressText.setText("完成进度" + (HomeWorkDetailActivity.userAnswerCount * 100 / progressBar.getMax()) + "%，做完" + HomeWorkDetailActivity.userAnswerCount);
                        }
                    }

                    // The reverse case: a save that empties a question that had text or pictures
                    // takes it out of the done count.
                    if (StringUtil.isNullOrEmpty(answer) &&
                            questionAnswerMediaUrlList.isEmpty() &&
                            localMedia.isEmpty()) {
                        if (!StringUtil.isNullOrEmpty(mEditContent.getText().toString()) ||
                                !questionDetail.getLocalMedia().isEmpty() ||
                                !questionDetail.getQuestionAnswerMediaUrlList().isEmpty()) {
                            HomeWorkDetailActivity.userAnswerCount--;
                            progressBar.setProgress(HomeWorkDetailActivity.userAnswerCount);
                            progressText.setText("完成进度" + (HomeWorkDetailActivity.userAnswerCount * 100 / progressBar.getMax()) + "%，做完" + HomeWorkDetailActivity.userAnswerCount);
                        }
                    }

                    // Both checks above must read the old text and lists, so these writes that
                    // replace them come last.
                    mEditContent.setText(answer);
                    questionDetail.setUserAnswer(answer);
                    questionDetail.setQuestionAnswerMediaUrlList(questionAnswerMediaUrlList);
                    questionDetail.setLocalMedia(localMedia);
                    refreshAnswerViews();
                    updateSubmitButton();
                }

                @Override
                public void onQuestionSelectPicTureClick(ArrayList<QuestionTitleMediaUrlList> questionAnswerMediaUrlList, ArrayList<LocalMedia> localMedia) {
                    openPictureSelector(questionAnswerMediaUrlList, localMedia);
                }
            });
        }

        // Initial pager size is the long screen side by the short side plus half the status bar in
        // landscape, and the screen width by 268dp in portrait. The two copies below apply the
        // same rule.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mViewPager.getLayoutParams();
        params.width = PolyvScreenUtils.isLandscape(activity) ? DeviceUtil.getScreenLongSide() : DeviceUtil.getScreenShortSide();
        params.height = PolyvScreenUtils.isLandscape(activity) ? DeviceUtil.getScreenShortSide() + StatusBarUtils.getStatusBarHeight() / 2 : DeviceUtil.dpToPxRoundedApp(268);
        mViewPager.setLayoutParams(params);

        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) mViewpagerAnalysis.getLayoutParams();
        params1.width = PolyvScreenUtils.isLandscape(activity) ? DeviceUtil.getScreenLongSide() : DeviceUtil.getScreenShortSide();
        params1.height = PolyvScreenUtils.isLandscape(activity) ? DeviceUtil.getScreenShortSide() + StatusBarUtils.getStatusBarHeight() / 2 : DeviceUtil.dpToPxRoundedApp(268);
        mViewpagerAnalysis.setLayoutParams(params1);

        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) mViewpagerReferenceAnswer.getLayoutParams();
        params2.width = PolyvScreenUtils.isLandscape(activity) ? DeviceUtil.getScreenLongSide() : DeviceUtil.getScreenShortSide();
        params2.height = PolyvScreenUtils.isLandscape(activity) ? DeviceUtil.getScreenShortSide() + StatusBarUtils.getStatusBarHeight() / 2 : DeviceUtil.dpToPxRoundedApp(268);
        mViewpagerReferenceAnswer.setLayoutParams(params2);

        initPagers();

    }

    /**
     * All three adapters use the child fragment manager, so their page fragments live under this
     * fragment and go away with it.
     */
    private void initPagers() {
        // The field is reassigned for each pager and ends on the reference-answer adapter. The
        // mediaType values 1, 2 and 3 match the cases in EventVideoPauseAndNext and
        // PolyvVideoFun.swipeIndex in applyLandscapeLayout.
        pagerAdapter = new MediaPagerAdapter(getChildFragmentManager(), questionDetail.getQuestionTitleMediaUrlList(), 1);
        mViewPager.setAdapter(pagerAdapter);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so the third page reads "3/n". The same holds for the
                // other two counters.
                mTvViewpagerCount.setText((position + 1) + "/" + questionDetail.getQuestionTitleMediaUrlList().size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        pagerAdapter = new MediaPagerAdapter(getChildFragmentManager(), questionDetail.getAnalysisVideoIdList(), 2);
        mViewpagerAnalysis.setAdapter(pagerAdapter);

        mViewpagerAnalysis.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTvViewpagerAnalysisCount.setText((position + 1) + "/" + questionDetail.getAnalysisVideoIdList().size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        pagerAdapter = new MediaPagerAdapter(getChildFragmentManager(), questionDetail.getAnswerVideoIdList(), 3);
        mViewpagerReferenceAnswer.setAdapter(pagerAdapter);

        mViewpagerReferenceAnswer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTvViewpagerReferenceAnswerCount.setText((position + 1) + "/" + questionDetail.getAnswerVideoIdList().size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    /**
     * 更新"我的答案"区域与编辑区布局。
     *
     * 行为：
     * - 根据是否有图片或文本答案决定是否显示答案卡片
     * - 未显示答案卡片时按剩余屏幕高度设置编辑区域高度
     * - 同步分隔线与 padding 状态
     */
    private void refreshAnswerViews() {
        // Lists that are null count as zero here.
        int totalMediaCount = 0;
        if (questionDetail.getQuestionAnswerMediaUrlList()!=null) {
            totalMediaCount = questionDetail.getQuestionAnswerMediaUrlList().size();
        }
        if (questionDetail.getLocalMedia()!=null) {
            totalMediaCount += questionDetail.getLocalMedia().size();
        }

        // For example, one uploaded and two local pictures give 3: the picture row and the answer
        // card both show, even with no text.
        mRecyclerSelectPicturn.setVisibility(totalMediaCount > 0 ? View.VISIBLE : View.GONE);
        pictureAdapter.notifyDataSetChanged();
        mConstraintMyAnswer.setVisibility(totalMediaCount > 0 || !StringUtil.isNullOrEmpty(questionDetail.getUserAnswer()) ? View.VISIBLE : View.GONE);

        // Posting puts the measurement after the current message, giving the visibility changes
        // above a chance to be laid out before the heights are read.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // The editor gets what is left of the long screen side. At 3x density: 2000 minus
                // a hidden card 0, minus 24dp (72), minus the question block 800, minus no media,
                // minus a 150 top bar, leaves 978.
                int height = DeviceUtil.getScreenLongSide() - mConstraintMyAnswer.getHeight() - DeviceUtil.dpToPxRoundedApp(24) - mLiQuestionLayout.getHeight() - (mRelativeVideoAndPicture.getVisibility() == View.VISIBLE ? mRelativeVideoAndPicture.getHeight() : 0) - topFunLayout.getHeight();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mEditContent.getLayoutParams();
                // -2 is WRAP_CONTENT and is used while the answer card shows. Otherwise the height
                // is at least 160dp, so 978 stays, and anything under 480px at 3x becomes 480.
                layoutParams.height = mConstraintMyAnswer.getVisibility() == View.VISIBLE ? -2 :(height > DeviceUtil.dpToPxRoundedApp(160) ? height : DeviceUtil.dpToPxRoundedApp(160));
                mEditContent.setLayoutParams(layoutParams);
            }
        });


        // With the card shown, the text line disappears if only pictures were given. Without the
        // card, the empty editor stays visible as the tap target that opens the dialog.
        if (mConstraintMyAnswer.getVisibility() == View.VISIBLE) {
            //有文字答案时才显示编辑区
            mEditContent.setVisibility(StringUtil.isNullOrEmpty(mEditContent.getText().toString()) ? View.GONE : View.VISIBLE);
        } else {
            mEditContent.setVisibility(View.VISIBLE);
        }
        // The divider follows the card, and it is never shown in review mode.
        mView4.setVisibility(isAnalysis || mConstraintMyAnswer.getVisibility() == View.GONE ? View.GONE : View.VISIBLE);
        // With no card above it, the editor gets a 14dp top padding of its own.
        mEditContent.setPadding(DeviceUtil.dpToPxRoundedApp(14), mConstraintMyAnswer.getVisibility() == View.VISIBLE ?  0 : DeviceUtil.dpToPxRoundedApp(14), DeviceUtil.dpToPxRoundedApp(14), 0);
    }

    /**
     * 全部题目做完时显示提交按钮
     */
    private void updateSubmitButton() {
        // Only homework of type 2 outside review mode controls the host submit button. It appears
        // once every question counts as done, for example count 10 of max 10, and hides again if
        // an answer is deleted. A max of 0 skips this.
        if (progressBar.getMax() != 0 && (int) getArguments().get("type") == 2 && !isAnalysis) {
            submitText.setVisibility(progressBar.getMax() == HomeWorkDetailActivity.userAnswerCount ? View.VISIBLE : View.GONE);
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    public void exitCustomFullScreen() {
        // webChromeClient is set by setupWebView only for non-empty content and holds the last
        // client created. All of them share customView, and onHideCustomView returns early when
        // nothing is showing.
        webChromeClient.onHideCustomView();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public boolean isCustomViewShowing() {
        return customView != null;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotation is handled here instead of recreating the fragment, and applyLandscapeLayout
        // reads the new orientation.
        applyLandscapeLayout(PolyvScreenUtils.isLandscape(activity));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_work_detail, container, false);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pauses any playing web video before the views are released, then drops the event
        // subscription made in onViewCreated.
        pauseWebVideos();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs a script in each WebView that pauses every video element and ignores the result. It is
     * skipped unless all three WebViews are bound.
     */
    private void pauseWebVideos() {
        if(mWebReferenceAnswer != null && mWebAnalysis != null && mWebTeacherComment != null){
            mWebReferenceAnswer.evaluateJavascript("var videos = document.getElementsByTagName('video');" +
                    "for (var i=0;i < videos.length;i++){" +
                    "videos[i].pause();}", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {}
            });
            mWebAnalysis.evaluateJavascript("var videos = document.getElementsByTagName('video');" +
                    "for (var i=0;i < videos.length;i++){" +
                    "videos[i].pause();}", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {}
            });
            mWebTeacherComment.evaluateJavascript("var videos = document.getElementsByTagName('video');" +
                    "for (var i=0;i < videos.length;i++){" +
                    "videos[i].pause();}", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {}
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // In portrait the shared player is resized to the screen width minus 28dp by 260dp, but
        // only when both stored dimensions differ from those targets.
        if (!PolyvScreenUtils.isLandscape(activity) && (PolyvVideoFun.screenWidth != DeviceUtil.getScreenShortSide() - DeviceUtil.dpToPxRoundedApp(28) && PolyvVideoFun.screenHeight != DeviceUtil.dpToPxRoundedApp(260))){
            PolyvVideoFun.startWithSize(activity, DeviceUtil.getScreenShortSide() - DeviceUtil.dpToPxRoundedApp(28), DeviceUtil.dpToPxRoundedApp(260), false);
        }

        if (shortAnswerDialog != null){
            shortAnswerDialog.setBackPressed();
        }
    }

    /**
     * 回退事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBackPressed(EventBackPressed eventBackPressed) {
        // The visible page saves and then always closes the homework screen, even when nothing
        // changed, because each path in submitUserAnswer ends in finishHomeworkDelayed.
        if (isUserVisible) {
            submitUserAnswer(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventToSmallScreen(EventToSmallScreen event) {
        applyLandscapeLayout(false);
    }
    @Override
    public void onPause() {
        super.onPause();
        // Saves without closing. Together with the save in setUserVisibleHint, this keeps an
        // answer from being lost when the user leaves the app or swipes to another question.
        if (isUserVisible) {
            submitUserAnswer(false);
        }
    }

    /**
     * 视频播放下一个/上一个
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventVideoPauseAndNext(IndexRangeEvent eventRangeEvent) {
        if (isUserVisible) {
            // When FastClickUtils.isFastClick returns false, the event is dropped and no pager
            // moves.
            if (!FastClickUtils.isFastClick()) {
                return;
            }
            // last picks the pager by the mediaType numbering used in initPagers, and first is
            // added to its current page. For example, page 2 with first -1 selects page 1;
            // ViewPager clamps results outside its range.
            switch (eventRangeEvent.last) {
                case 1:
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() + eventRangeEvent.first);
                    break;
                case 2:
                    mViewpagerAnalysis.setCurrentItem(mViewpagerAnalysis.getCurrentItem() + eventRangeEvent.first);
                    break;
                case 3:
                    mViewpagerReferenceAnswer.setCurrentItem(mViewpagerReferenceAnswer.getCurrentItem() + eventRangeEvent.first);
                    break;
            }
        }
    }

    /**
     * 停止网页中的视频
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventVideoStop(StepEvent event) {
        // Any StepEvent pauses videos in the three WebViews, whether or not this page is visible.
        pauseWebVideos();
    }

    /**
     * Turns on numbered selection in the grid and turns it off in the preview. The result is
     * stored in pictureStyle, which openPictureSelector passes to the selector.
     */
    public void applyPictureStyle() {
        SelectMainStyle selectMainStyle = new SelectMainStyle();
        selectMainStyle.setSelectNumberStyle(true);
        selectMainStyle.setPreviewSelectNumberStyle(false);
        pictureStyle.setSelectMainStyle(selectMainStyle);
    }

    /**
     * Only the pager whose video is playing, chosen by PolyvVideoFun.swipeIndex, is
     * stretched to full screen. Everything else on the page is hidden. In portrait the visibility
     * rules from onViewCreated are applied again.
     */
    private void applyLandscapeLayout(boolean isLandscape) {
        // Only the pager chosen by PolyvVideoFun.swipeIndex is resized. The scroll position is
        // taken before any view is hidden, because hiding them changes the offset.
        if (isLandscape) {
            // ★ 进入全屏前记录滚动位置
            savedScrollY = mNestedScrollView.getScrollY();
            if(BottomBar.hasBottomBar(activity)){
                BottomBar.hideBottomBar(activity);
            }
        } else {
            // Going back to portrait undoes the full-screen window setup: the translucent
            // navigation flag is cleared and light status-bar mode is applied again.
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            StatusBarUtils.applyStatusBarMode(activity, true);
            StatusBarUtils.setStatusBarLightMode(activity);
            // ★ 回到竖屏后恢复位置
            new Handler().post(new Runnable() {
                @Override public void run() {
                    // Posted so the offset is applied after the portrait layout comes back; set at
                    // once, it could be clamped against the collapsed landscape content.
                    mNestedScrollView.setScrollY(savedScrollY);
                }
            });
        }
        mLiQuestionLayout.setVisibility(isLandscape ? View.GONE : View.VISIBLE);
        // Used as both the left and right padding: 14dp in portrait and 0 in landscape, so the
        // video can reach the screen edges.
        int screenRight = isLandscape ? 0 : DeviceUtil.dpToPxRoundedApp(14);
        // Index 1 is the question media pager, 2 the analysis pager, and any other value the
        // reference-answer pager.
        if (PolyvVideoFun.swipeIndex == 1) {
            mRelativeVideoAndPicture.setPadding(screenRight, isLandscape ? 0 :DeviceUtil.dpToPxRoundedApp(8), screenRight, 0);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mViewPager.getLayoutParams();
            // Landscape uses the real screen size, including system bars, while portrait goes back
            // to the 268dp height set in onViewCreated.
            params.width = isLandscape ? StatusBarUtils.getRealScreenWidth(activity) : DeviceUtil.getScreenShortSide();
            params.height = isLandscape ? StatusBarUtils.getRealScreenHeight(activity) : DeviceUtil.dpToPxRoundedApp(268);
            mViewPager.setLayoutParams(params);
            mLinearBottom.setVisibility(isLandscape ? View.GONE : View.VISIBLE);
        } else if (PolyvVideoFun.swipeIndex == 2) {
            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) mViewpagerAnalysis.getLayoutParams();
            params1.width = isLandscape ? StatusBarUtils.getRealScreenWidth(activity) : DeviceUtil.getScreenShortSide();
            params1.height = isLandscape ? StatusBarUtils.getRealScreenHeight(activity) : DeviceUtil.dpToPxRoundedApp(268);
            mViewpagerAnalysis.setLayoutParams(params1);
            // In the analysis and reference branches the other sections are hidden in landscape
            // and, in portrait, get the visibility rules from onViewCreated again, so a section
            // with no content stays hidden after rotating back.
            mRelativeVideoAndPicture.setVisibility(questionDetail.getQuestionTitleMediaUrlList().isEmpty() ? View.GONE : (isLandscape ? View.GONE : View.VISIBLE));
            mLinearBottom1.setVisibility(isLandscape ? View.GONE : View.VISIBLE);
            mLinearTeacherComment.setVisibility(StringUtil.isNullOrEmpty((questionDetail.getComment())) ? View.GONE : (isLandscape ? View.GONE : View.VISIBLE));
            mLinearReferenceAnswer.setVisibility((mWebReferenceAnswer.getVisibility() == View.GONE && mRelativeReferenceAnswerVideo.getVisibility() == View.GONE) ? View.GONE : (isLandscape ? View.GONE : View.VISIBLE));
            mLinearAnalysisLand.setVisibility(isLandscape ? View.GONE : View.VISIBLE);

            // The 8dp top and 14dp bottom spacing exists only in portrait.
            mRelativeAnalysisVideo.setPadding(screenRight, isLandscape ? 0 : DeviceUtil.dpToPxRoundedApp(8), screenRight, 0);
            mLinearAnalysis.setPadding(0,0,0,isLandscape ? 0 : DeviceUtil.dpToPxRoundedApp(14));
        } else {
            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) mViewpagerReferenceAnswer.getLayoutParams();
            params2.width = isLandscape ? StatusBarUtils.getRealScreenWidth(activity) : DeviceUtil.getScreenShortSide();
            params2.height = isLandscape ? StatusBarUtils.getRealScreenHeight(activity) : DeviceUtil.dpToPxRoundedApp(268);
            mViewpagerReferenceAnswer.setLayoutParams(params2);
            mRelativeVideoAndPicture.setVisibility(questionDetail.getQuestionTitleMediaUrlList().isEmpty() ? View.GONE : (isLandscape ? View.GONE : View.VISIBLE));
            mLinearBottom1.setVisibility(isLandscape ? View.GONE : View.VISIBLE);
            mLinearTeacherComment.setVisibility(StringUtil.isNullOrEmpty((questionDetail.getComment())) ? View.GONE : (isLandscape ? View.GONE : View.VISIBLE));
            mLinearAnalysis.setVisibility(mWebAnalysis.getVisibility() == View.GONE && mRelativeAnalysisVideo.getVisibility() == View.GONE ? View.GONE : (isLandscape ? View.GONE : View.VISIBLE));
            mLinearReferenceAnswerLand.setVisibility(isLandscape ? View.GONE : View.VISIBLE);

            mRelativeReferenceAnswerVideo.setPadding(screenRight, isLandscape ? 0 : DeviceUtil.dpToPxRoundedApp(8), screenRight, 0);
            mLinearReferenceAnswer.setPadding(0,0,0,isLandscape ? 0 : DeviceUtil.dpToPxRoundedApp(14));
        }
        // All three page counters are hidden in landscape, whichever pager is full screen.
        mTvViewpagerCount.setVisibility(isLandscape ? View.GONE : View.VISIBLE);
        mTvViewpagerAnalysisCount.setVisibility(isLandscape ? View.GONE : View.VISIBLE);
        mTvViewpagerReferenceAnswerCount.setVisibility(isLandscape ? View.GONE : View.VISIBLE);
        mView.setVisibility(isLandscape ? View.GONE : View.VISIBLE);

    }
    @OnClick({R.id.iv_more, R.id.edit_content})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.edit_content:
                // Once an answer card is shown, editing goes through the menu behind iv_more
                // instead of a tap on the text.
                if (mConstraintMyAnswer.getVisibility() == View.VISIBLE){
                    return;
                }
                // The dialog gets the question's live lists and text, and changes come back
                // through onQuestionSavePicTureClick.
                shortAnswerDialog.show();
                shortAnswerDialog.setData(questionDetail.getQuestionAnswerMediaUrlList(), questionDetail.getLocalMedia(), questionDetail.getUserAnswer());
                break;
            case R.id.iv_more:
                // location[1] is the on-screen y of the more icon, passed to CourseNoteDialog
                // together with a 14dp value.
                int[] location = new int[2];
                mIvMore.getLocationOnScreen(location);
                CourseNoteDialog courseNoteDialog = new CourseNoteDialog(activity, DeviceUtil.dpToPxRoundedApp(14), location[1]);
                courseNoteDialog.show();
                courseNoteDialog.setData("修改答案","删除答案", R.mipmap.course_modify,R.mipmap.course_delect);
                courseNoteDialog.setOnButtonClickListener(new CourseNoteDialog.OnButtonClickListener() {

                    @Override
                    public void onPlanClick() {

                    }

                    @Override
                    public void onDelectClick() {
                        // Clears the answer in place. The snapshots were copied in onViewCreated,
                        // so the next submitUserAnswer sees a change and sends the empty answer.
                        mEditContent.setText("");
                        questionDetail.setUserAnswer("");
                        // These lists are the same objects the adapters and dialog read, so they
                        // are cleared here instead of being replaced.
                        questionDetail.getQuestionAnswerMediaUrlList().clear();
                        questionDetail.getLocalMedia().clear();
                        // The question had an answer before, since the menu opens from the answer
                        // card, so it leaves the done count. For example, count 5 of 10 becomes 4
                        // and shows 40%.
                        HomeWorkDetailActivity.userAnswerCount--;
                        progressBar.setProgress(HomeWorkDetailActivity.userAnswerCount);
                        progressText.setText("完成进度" + (HomeWorkDetailActivity.userAnswerCount * 100 / progressBar.getMax()) + "%，做完" + HomeWorkDetailActivity.userAnswerCount);
                        refreshAnswerViews();
                        updateSubmitButton();
                    }

                    @Override
                    public void onModifyClick() {
                        shortAnswerDialog.show();
                        shortAnswerDialog.setData(questionDetail.getQuestionAnswerMediaUrlList(), questionDetail.getLocalMedia(), questionDetail.getUserAnswer());
                    }
                });
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the hint value is used here, so the flag follows whatever the pager adapter
        // reports.
        isUserVisible = getUserVisibleHint();
        if (!isUserVisible) {
            // Leaving the page stops video playback through the event bus and saves the answer
            // without closing the screen.
            EventBus.getDefault().post(new EventVideoPause());
            submitUserAnswer(false);
        } else {
            // Becoming visible redraws the picture row from the current lists in questionDetail.
            if (pictureAdapter != null) {
                pictureAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 提交答案逻辑：
     *  - 解析页不提交；答案与图片均未变化时不提交
     *  - 组装答案、媒体列表、评语信息
     *  - 存在本地图片时先逐个上传，全部上传成功后统一提交记录
     *  - 提交记录成功或失败后，finishAfterSubmit 为 true 时延时关闭作业页面
     */
    private void submitUserAnswer(boolean finishAfterSubmit) {
        // Web videos are paused on every call, including in review mode, before the early return.
        pauseWebVideos();
        if (isAnalysis) return;
        // The loading flag and dialog are set up before any other check, so each path below that
        // returns with finishAfterSubmit must go through finishHomeworkDelayed to dismiss them.
        if (finishAfterSubmit) {
            AskQuestionActivity.loading = true;
            showLoadingWithText("请稍等...");
        }
        // Homework of type 2 is never saved per question here; it only closes the screen when
        // asked to.
        if ((int) getArguments().get("type") != 2) {
            if (questionDetail == null) {
                if (finishAfterSubmit) finishHomeworkDelayed();
                return;
            }
            String currentAnswer = StringUtil.isNullOrEmpty((questionDetail.getUserAnswer())) ? "" : questionDetail.getUserAnswer();//当前页面的的答案
            // The text is compared with its normalized snapshot, and the picture lists by their
            // printed form. With all three equal nothing is sent.
            if (savedUserAnswer.equals(currentAnswer) &&
                    questionDetail.getQuestionAnswerMediaUrlList().toString().equals(savedAnswerMedia.toString()) &&
                    questionDetail.getLocalMedia().toString().equals(savedLocalMedia.toString())) {
                if (finishAfterSubmit) finishHomeworkDelayed();
                return;
            }

            int homeworkId      = (int) getArguments().get("homeworkId");
            int questionHouseId = questionDetail.getQuestionHouseId();
            String questionId   = questionDetail.getId();
            // The old snapshot is kept so submitCallback can restore it if the request fails. The
            // new one is taken before the multi-choice text is rejoined below.
            String previousAnswer = savedUserAnswer;
            savedUserAnswer = StringUtil.isNullOrEmpty((questionDetail.getUserAnswer())) ? "" : questionDetail.getUserAnswer();

            //组装多选答案
            String selectAnswer;
            // Multiple choice is stored as letters and rejoined with 、 between characters. For
            // example "A、C" and "AC" both give "A、C". The stripped form is written back to
            // questionDetail.
            if (questionDetail.getQuestionType() == 2) {
                if (!StringUtil.isNullOrEmpty((questionDetail.getUserAnswer()))) {
                    questionDetail.setUserAnswer(questionDetail.getUserAnswer().replace("、", ""));
                }
                // Each character becomes one entry, and the last one gets no separator after it.
                selectAnswer = "";
                for (int i = 0; i < questionDetail.getUserAnswer().length(); i++) {
                    char word = questionDetail.getUserAnswer().charAt(i);
                    // Each character becomes its own entry, so "ACB" gives "A、C、B" in tap order;
                    // the order is not sorted.
                    selectAnswer = selectAnswer + word + (i + 1 == questionDetail.getUserAnswer().length() ? "" : "、");
                }
            } else {
                selectAnswer = questionDetail.getUserAnswer();
            }

            String teacherComment = questionDetail.getComment();
            int questionScore = questionDetail.getQuestionScore();
            //预先组装已上传的答案图片
            ArrayList<QuestionTitleMediaUrlList> answerMedia = new ArrayList<>();
            // Starts with the already uploaded picture URLs. On the upload path, each finished
            // upload appends its URL to this same list.
            answerMedia.addAll(questionDetail.getQuestionAnswerMediaUrlList());
            //创建提交记录后的回调，根据 finishAfterSubmit 决定是否销毁界面
            ApiRequestListener<HomeWorkBean> submitCallback = new ApiRequestListener<HomeWorkBean>() {
                // This callback serves only the path with no local pictures. The upload path uses
                // RecordSubmitListener instead.
                @Override public void onSuccess(@NonNull HomeWorkBean result) {
                    super.onSuccess(result);
                    if (finishAfterSubmit) finishHomeworkDelayed();
                }

                @Override public void onError(@NonNull BaseRequest<HomeWorkBean> request, Exception e) {
                    super.onError(request, e);
                    // Putting back the previous snapshot makes the next save see a change again
                    // and resend the answer.
                    savedUserAnswer = previousAnswer;
                    if (finishAfterSubmit) finishHomeworkDelayed();
                }
            };
            //无需上传本地图片，直接组装记录并提交
            if (questionDetail.getLocalMedia().isEmpty()) {
                // The record carries the question's correct answer, the current time in
                // milliseconds, the ids, the already uploaded pictures, the joined selection, the
                // comment and the full score.
                QuestionHomeWorkRecord record = new QuestionHomeWorkRecord(
                        questionDetail.getAnswer(), System.currentTimeMillis(), homeworkId, answerMedia,
                        questionHouseId, questionId, selectAnswer, teacherComment, questionScore);
                //提交作业答题记录
                ApiRequest.addNormalHomeworkAnswer(record, submitCallback);
                // Past this point there are local pictures. One upload starts per picture, and
                // they all share answerMedia, so the record is posted only by the upload that
                // completes the count.
                return;
            }

            //需要逐个上传本地图片，全部上传成功后统一提交记录
            for (int i = 0; i < questionDetail.getLocalMedia().size(); i++) {
                //上传作业答题图片
                ApiRequest.uploadImage(questionDetail.getLocalMedia().get(i).getRealPath(), new ImageUploadListener(
                        this,
                        answerMedia,
                        i,
                        homeworkId,
                        questionHouseId,
                        questionId,
                        selectAnswer,
                        teacherComment,
                        questionScore,
                        finishAfterSubmit));
            }
        } else {
            // Type 2 pages only honour the close request.
            if (finishAfterSubmit) finishHomeworkDelayed();
        }
    }

    /**
     * type and homeworkId are stored only so that updateSubmitButton and submitUserAnswer can read
     * them back. index and isAnalysis are read in onViewCreated.
     */
    public static HomeWorkDetailFragment newInstance(AppHomeworkQuestionDetailDataList appHomeworkQuestionDetailDataList, int index, int type, int homeworkId, boolean isAnalysis) {
        HomeWorkDetailFragment fragment = new HomeWorkDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("appHomeworkQuestionDetailDataList", appHomeworkQuestionDetailDataList);
        bundle.putBoolean("isAnalysis", isAnalysis);
        bundle.putInt("index", index);
        bundle.putInt("type", type);
        bundle.putInt("homeworkId", homeworkId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Rows are read straight from questionDetail on every bind, so changing the answer and calling
     * notify is enough to redraw them.
     */
    class OptionAdapter extends RecyclerView.Adapter<MyHolder> {

        private Context context;

        OptionAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemCount() {
            // One row per option in the question's answer list.
            return questionDetail.getQuestionAnswerList().size();
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_work_detail, parent, false);
            MyHolder holder = new MyHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, int position) {
            // Shows the option letter followed by a dot, for example "B.".
            holder.mTvQuestionOption.setText(questionDetail.getQuestionAnswerList().get(position).getOptionItem() + ".");
            holder.mTvQuestionOptionContent.setVisibility(StringUtil.isNullOrEmpty((questionDetail.getQuestionAnswerList().get(position).getOptionDetail())) ? View.GONE : View.VISIBLE);
            // The option picture is pushed down 12dp only when there is option text above it.
            holder.mIvQuestionOptionPic.setPadding(0,holder.mTvQuestionOptionContent.getVisibility() == View.GONE ? 0 : DeviceUtil.dpToPxRoundedApp(12),0,0);
            holder.mTvQuestionOptionContent.setText(questionDetail.getQuestionAnswerList().get(position).getOptionDetail());
            if (StringUtil.isNullOrEmpty((questionDetail.getQuestionAnswerList().get(position).getOptionMedia()))) {
                holder.mIvQuestionOptionPic.setVisibility(View.GONE);
            } else {
                holder.mIvQuestionOptionPic.setVisibility(View.VISIBLE);
                GlideUtils.loadUrlOriginal(questionDetail.getQuestionAnswerList().get(position).getOptionMedia(), holder.mIvQuestionOptionPic);
            }

            holder.mIvSelect.setVisibility(View.GONE);
            // Both checks use contains on the answer strings. For example, user answer "AC" marks
            // rows A and C, and correct answer "AB" marks rows A and B.
            boolean userSelect = !StringUtil.isNullOrEmpty((questionDetail.getUserAnswer())) && questionDetail.getUserAnswer().contains(questionDetail.getQuestionAnswerList().get(position).getOptionItem());
            boolean rightAnswer = !StringUtil.isNullOrEmpty((questionDetail.getAnswer())) && questionDetail.getAnswer().contains(questionDetail.getQuestionAnswerList().get(position).getOptionItem());
            // In review, correct options always get the right background and a selected icon,
            // wrong choices the user made get the error background, and the rest stay plain. A
            // correct option the user picked shows as correct.
            if (isAnalysis) {
                if (rightAnswer) {
                    holder.mIvSelect.setVisibility(View.VISIBLE);
                    holder.mConstraintLayout.setBackgroundResource(R.drawable.bg_selected_option_right);
                    holder.mIvSelect.setSelected(true);
                } else if (userSelect) {
                    holder.mIvSelect.setVisibility(View.VISIBLE);
                    holder.mConstraintLayout.setBackgroundResource(R.drawable.bg_selected_option_error);
                    holder.mIvSelect.setSelected(false);
                } else {
                    holder.mIvSelect.setVisibility(View.GONE);
                    holder.mConstraintLayout.setBackgroundResource(R.drawable.bg_not_selected_option);
                }
            } else {
                // While answering, chosen options use the right-style background, and the select
                // icon stays hidden.
                holder.mConstraintLayout.setBackgroundResource(userSelect ? R.drawable.bg_selected_option_right : R.drawable.bg_not_selected_option);
            }

            //添加点击事件
            holder.mConstraintLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Rows cannot be tapped in review mode, so the done count and answer do not
                    // change there.
                    if (isAnalysis) {
                        return;
                    }

                    // The first tap on an unanswered question counts it as done. The check at the
                    // end takes it back out if the tap left the answer empty.
                    if (StringUtil.isNullOrEmpty((questionDetail.getUserAnswer()))) {
                        HomeWorkDetailActivity.userAnswerCount++;
                        progressBar.setProgress(HomeWorkDetailActivity.userAnswerCount);
                        progressText.setText("完成进度" + (HomeWorkDetailActivity.userAnswerCount * 100 / progressBar.getMax()) + "%，做完" + HomeWorkDetailActivity.userAnswerCount);
                    }

                    String optionItem = questionDetail.getQuestionAnswerList().get(position).getOptionItem();
                    // Single choice: tapping the chosen option again changes nothing. Any other
                    // option replaces the answer, and all rows are redrawn so the old choice loses
                    // its highlight.
                    if (questionDetail.getQuestionType() == 1) {
                        if (!StringUtil.isNullOrEmpty((questionDetail.getUserAnswer())) && questionDetail.getUserAnswer().equals(optionItem)) {
                            return;
                        }
                        questionDetail.setUserAnswer(optionItem);
                        // A full refresh is needed here because the row that lost the selection is
                        // not the tapped one.
                        optionAdapter.notifyDataSetChanged();
                    } else {
                        // The 、 separators added by submitUserAnswer are removed first, so the
                        // contains and replace calls below work on bare letters.
                        if (!StringUtil.isNullOrEmpty((questionDetail.getUserAnswer()))) {
                            questionDetail.setUserAnswer(questionDetail.getUserAnswer().replace("、", ""));
                        }
                        // Toggles the letter. For example, "AC" and a tap on C gives "A", and a
                        // tap on B gives "ACB".
                        if (!StringUtil.isNullOrEmpty((questionDetail.getUserAnswer())) && questionDetail.getUserAnswer().contains(optionItem)) {
                            questionDetail.setUserAnswer(questionDetail.getUserAnswer().replace(optionItem, ""));
                        } else {
                            if (StringUtil.isNullOrEmpty((questionDetail.getUserAnswer()))) {
                                questionDetail.setUserAnswer(optionItem);
                            } else {
                                questionDetail.setUserAnswer(questionDetail.getUserAnswer() + optionItem);
                            }
                        }
                        // Only the tapped row changed, so only that row is redrawn.
                        optionAdapter.notifyItemChanged(position);
                    }

                    // Deselecting the last option of a multiple-choice question empties the answer
                    // and takes it out of the done count. For example, "A" and a tap on A gives an
                    // empty answer.
                    if (StringUtil.isNullOrEmpty((questionDetail.getUserAnswer()))) {
                        HomeWorkDetailActivity.userAnswerCount--;
                        progressBar.setProgress(HomeWorkDetailActivity.userAnswerCount);
                        progressText.setText("完成进度" + (HomeWorkDetailActivity.userAnswerCount * 100 / progressBar.getMax()) + "%，做完" + HomeWorkDetailActivity.userAnswerCount);
                    }
                    // Runs after every counted tap, so the host submit button follows the done
                    // count.
                    updateSubmitButton();
                }
            });
        }

    }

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

        MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Serves one of the three media lists. mediaType tells each VideoAndPictureFragment which list
     * it shows, using the numbering given in the constructor's doc.
     */
    class MediaPagerAdapter extends FragmentStatePagerAdapter {

        private ArrayList<QuestionTitleMediaUrlList> mediaList;
        int mediaType;
        private VideoAndPictureFragment lastItemFragment;
        public Fragment primaryFragment;

        /**
         * @param mediaType 1 问题视频图片 2解析视频 3答案视频
         */
        MediaPagerAdapter(FragmentManager fm, ArrayList<QuestionTitleMediaUrlList> list, int mediaType) {
            super(fm);
            this.mediaType = mediaType;
            this.mediaList = list;
        }

        @Override
        public int getCount() {
            return mediaList.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Remembers the fragment built last, which is not necessarily the one on screen.
            // primaryFragment holds the visible page.
            lastItemFragment = VideoAndPictureFragment.newInstance(mediaList, position, mediaType);
            return lastItemFragment;
        }

        @Nullable
        @Override
        public Parcelable saveState() {
            // The base adapter stores page fragment states under "states". Setting it to null
            // makes restored pages start from their arguments, not from saved state.
            Bundle state = (Bundle) super.saveState();
            if (state != null) {
                // 不保存子 Fragment 的状态
                state.putParcelableArray("states", null);
            }
            return state;
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Updated each time the pager settles, so it always points to the visible page's
            // fragment.
            primaryFragment = (Fragment) object;
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every notifyDataSetChanged rebuild all pages instead of keeping
            // the current fragments.
            return POSITION_NONE;
        }
    }

    class MySelectPicturnHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mRelativeLayout)
        RelativeLayout mRelativeLayout;

        @BindView(R.id.mImageView)
        ImageView mImageView;

        @BindView(R.id.iv_select)
        ImageView mIvSelect;

        MySelectPicturnHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Shows uploaded pictures first and then local ones, in one row. The same ordering is used for
     * the dialog preview and the picture viewer.
     */
    class SelectPictureAdapter extends RecyclerView.Adapter<MySelectPicturnHolder> {

        private Context context;
        private int itemCount;

        SelectPictureAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemCount() {
            // The count is computed on each call from both live lists, so clearing them in place
            // and calling notify empties the row.
            itemCount = questionDetail.getQuestionAnswerMediaUrlList().size() + questionDetail.getLocalMedia().size();
            return itemCount;
        }

        @NonNull
        @Override
        public MySelectPicturnHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_picture, parent, false);
            MySelectPicturnHolder holder = new MySelectPicturnHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull MySelectPicturnHolder holder, int position) {
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(holder.mImageView.getLayoutParams());
            // Three tiles across the screen width minus 45dp. For example, 1080 minus 135 at 3x
            // density is 945, giving tiles of 315 pixels square.
            layoutParams.height = (DeviceUtil.getScreenShortSide() - DeviceUtil.dpToPxRoundedApp(45)) / 3;
            layoutParams.width = (DeviceUtil.getScreenShortSide() - DeviceUtil.dpToPxRoundedApp(45)) / 3;
            holder.mImageView.setLayoutParams(layoutParams);
            // The overlay and select icon are hidden because this row only displays pictures.
            // Changes happen in the dialog.
            holder.mRelativeLayout.setVisibility(View.GONE);
            holder.mIvSelect.setVisibility(View.GONE);

            // Positions below the uploaded count read a URL, and the rest read a local file path.
            if (position < questionDetail.getQuestionAnswerMediaUrlList().size()) {
                GlideUtils.loadUrl(questionDetail.getQuestionAnswerMediaUrlList().get(position).getUrl(), holder.mImageView);
            } else {
                // For example, with 2 uploaded pictures, position 3 shows local picture 1.
                GlideUtils.loadUrl(questionDetail.getLocalMedia().get(position - questionDetail.getQuestionAnswerMediaUrlList().size()).getRealPath(), holder.mImageView);
            }

            holder.mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The list is built in the same order as the tiles, so position opens the
                    // tapped picture in the viewer.
                    ArrayList<String> mList = new ArrayList<>();
                    for (int i = 0; i < questionDetail.getQuestionAnswerMediaUrlList().size(); i++) {
                        mList.add(questionDetail.getQuestionAnswerMediaUrlList().get(i).getUrl());
                    }

                    for (int i = 0; i < questionDetail.getLocalMedia().size(); i++) {
                        mList.add(questionDetail.getLocalMedia().get(i).getRealPath());
                    }

                    // The viewer gets URLs and local paths mixed in one list.
                    SeePictureActivity.startWithUrls(activity, mList, position);
                }
            });
        }
    }

    private void openPictureSelector(ArrayList<QuestionTitleMediaUrlList> questionAnswerMediaUrlList, ArrayList<LocalMedia> localMedia) {
        // At most three pictures in total. For example, 1 uploaded picture leaves 2 local slots,
        // and the current local picks are passed as already selected within that limit. With 3
        // uploaded, only the toast appears.
        int maxNumber = 3 - questionAnswerMediaUrlList.size();
        if (maxNumber > 0) {
            PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setSelectionMode(2)
                    .setMaxSelectNum(maxNumber)
                    .setSelectorUIStyle(pictureStyle)
                    .isDisplayCamera(true)
                    .isEmptyResultReturn(true)
                    .setSelectedData(localMedia)
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onCancel() {
                            // Both outcomes go back to the dialog, which stays open while the
                            // gallery runs.
                            shortAnswerDialog.setBackPressed();
                        }

                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            // The full new selection replaces the dialog's local picks, and an
                            // empty result is returned too because empty results are allowed
                            // above.
                            shortAnswerDialog.setAddResult(result);
                        }
                    });
            // The style change is stored after the gallery is opened, so it applies from the next
            // opening onward.
            applyPictureStyle();
        } else {
            ToastUtil.showToast("你最多只能选择3张");
        }
    }

    /**
     * Each WebView gets its own instance, but all of them read and write the fragment's
     * customView, customViewCallback and savedScrollY, so only one full-screen video can be shown
     * at a time.
     */
    public class CustomWebChromeClient extends WebChromeClient {
           @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onHideCustomView() {
                // Returns when no full-screen video is shown, which makes repeated hide calls
                // harmless.
                if (customView == null) {
                    return;
                }
                // The 200ms delay gives the rotation back to portrait time to lay out before the
                // scroll offset is restored.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mNestedScrollView.setScrollY(savedScrollY);
                    }
                }, 200);
                // The order is: lock portrait, remove and forget the full-screen view, hide the
                // container, then tell the WebView it has left full screen.
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                customView.setVisibility(View.GONE);
                fullScreenContainer.removeView(customView);
                customView = null;
                fullScreenContainer.setVisibility(View.GONE);
                customViewCallback.onCustomViewHidden();
            }

            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {

                // The offset is saved before rotating, since landscape changes the scroll range.
                savedScrollY = mNestedScrollView.getScrollY();
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                // While one video is already full screen, a second request is ended at once. The
                // rotation above still happens.
                if (customView != null) {
                    callback.onCustomViewHidden();
                    return;
                }
                // The video view goes into the activity's container, and the bottom bar is hidden
                // when the device has one.
                fullScreenContainer.addView(view);
                customView = view;
                customViewCallback = callback;
                fullScreenContainer.setVisibility(View.VISIBLE);
                if(BottomBar.hasBottomBar(activity)){
                    BottomBar.hideBottomBar(activity);
                }
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message,String defaultValue, JsPromptResult result) {
                // Page scripts send JSON through prompt(). A message of type "clickImage" with a
                // non-empty url opens that picture in SeePictureActivity.
                MedicalScienceBean medicalScienceBean = ApiRequestListener.mGson.fromJson(message, MedicalScienceBean.class);
                if (medicalScienceBean != null && !StringUtil.isNullOrEmpty((medicalScienceBean.getType()))) {
                    if (medicalScienceBean.getType().equals("clickImage")) {
                        if (!StringUtil.isNullOrEmpty((medicalScienceBean.getUrl()))) {
                            SeePictureActivity.start(activity, medicalScienceBean.getUrl());
                        }
                    }
                }
                // Confirming and returning true handles every prompt here, so no prompt dialog is
                // ever shown.
                result.confirm();
                return true;
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                String message = consoleMessage.message();
                // Empty, null or "null" messages are skipped. A "play" message pauses the native
                // player, so a web video and that player don't play at the same time.
                if (!(message == null || message.equals("") || message.equals("null"))){
                    // 网页视频开始播放时发出 "play"
                    if (message.equals("play")) {
                        // 暂停正在播放的视频
                        if (PolyvVideoFun.videoView != null){
                            PolyvVideoFun.videoView.pause();
                        }
                    }
                }
                return super.onConsoleMessage(consoleMessage);
            }
        }

    private CustomWebChromeClient getWebChromeClient() {
        return new CustomWebChromeClient();
    }

    private WebViewClient getWebViewClient() {
        return new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The script from FileUtils is injected after every page load, including the first
                // load of the HTML set in setupWebView.
                view.loadUrl("javascript:" + FileUtils.getInjectedScript(activity));
            }
        };
    }

    /**
     * Empty content hides the WebView, and the section checks in onViewCreated read that
     * visibility.
     */
    private void setupWebView(WebView webView, String content) {
        if (StringUtil.isNullOrEmpty((content))) {
            webView.setVisibility(View.GONE);
        } else {
            webView.setVisibility(View.VISIBLE);
            // A transparent background lets the section's own background show behind the HTML.
            webView.setBackgroundColor(Color.TRANSPARENT);
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);//设置是否支持js脚本
            webSettings.setUseWideViewPort(true);
            webSettings.setDatabaseEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(false);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
            webSettings.setLoadWithOverviewMode(true);
            // 允许 JS 自动打开窗口
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            String ua = webView.getSettings().getUserAgentString();
            webView.getSettings().setUserAgentString(ua + " Zcapp");//增加标识
            // The content is appended to the shared header HTML, with each ideographic space
            // replaced by two non-breaking spaces. A null base URL loads it as plain data.
            webView.loadDataWithBaseURL(null, TestGuideListDetailActivity.headerHtml + content.replace("　", "&nbsp;&nbsp;"), "text/html", "utf-8", null);
            webView.setWebViewClient(getWebViewClient());
            // The field is overwritten for each WebView set up, so it ends on the last one with
            // content.
            webChromeClient = getWebChromeClient();
            webView.setWebChromeClient(webChromeClient);
        }
    }

        /**
         * Returns the preview's result to the short-answer dialog, so pictures removed in the
         * preview are dropped from its selection too.
         */
        private class PreviewPictureListener implements OnPreviewResultListener {

        @Override
        public void onPreviewResult(ArrayList<LocalMedia> list) {
            // Passes the preview's current list to the dialog.
            shortAnswerDialog.setPreviewResult(list);
        }

        @Override
        public boolean onLongPress(Context context, LocalMedia media) {
            return false;
        }
    }
    /**
     * One instance per local picture, all sharing the same answerMedia list. It is static and
     * holds the fragment explicitly, and uses it only for questionDetail and
     * finishHomeworkDelayed.
     */
    private static class ImageUploadListener extends ApiRequestListener<UploadImg> {

        private final HomeWorkDetailFragment fragment;
        private final ArrayList<QuestionTitleMediaUrlList> answerMedia;
        private final int index;
        private final int homeworkId;
        private final int questionHouseId;
        private final String questionId;
        private final String selectAnswer;
        private final String teacherComment;
        private final int questionScore;
        private final boolean finishAfterSubmit;

        ImageUploadListener(
                HomeWorkDetailFragment fragment,
                ArrayList<QuestionTitleMediaUrlList> answerMedia,
                int index,
                int homeworkId,
                int questionHouseId,
                String questionId,
                String selectAnswer,
                String teacherComment,
                int questionScore,
                boolean finishAfterSubmit) {
            this.fragment = fragment;
            this.answerMedia = answerMedia;
            this.index = index;
            this.homeworkId = homeworkId;
            this.questionHouseId = questionHouseId;
            this.questionId     = questionId;
            this.selectAnswer   = selectAnswer;
            this.teacherComment = teacherComment;
            this.questionScore  = questionScore;
            this.finishAfterSubmit = finishAfterSubmit;
        }

        @Override
        public void onSuccess(@NonNull UploadImg result) {
            // Each success appends one URL to the shared list, so URLs end up in the order the
            // uploads finish, not in selection order.
            super.onSuccess(result);

            // 将上传后的图片 URL 加入答案媒体列表
            answerMedia.add(new QuestionTitleMediaUrlList(1, result.getImgUrl()));

            // 本地图片未全部上传完成时不提交
            if (answerMedia.size() != fragment.questionDetail.getQuestionAnswerMediaUrlList().size() + fragment.questionDetail.getLocalMedia().size()) {
                // Waits until the list reaches the total count. For example, 1 uploaded and 2
                // local pictures: answerMedia starts at 1, reaches 2 after one success, and the
                // second success makes 3 and posts the record.
                return;
            }

            // 全部本地图片上传完成后，组装试题记录并提交
            QuestionHomeWorkRecord record = new QuestionHomeWorkRecord(
                    fragment.questionDetail.getAnswer(),
                    System.currentTimeMillis(),
                    homeworkId,
                    answerMedia,
                    questionHouseId,
                    questionId,
                    selectAnswer,
                    teacherComment,
                    questionScore);

            // The record is posted by the upload that completes the count, so exactly one record
            // follows a run where every upload succeeds.
            ApiRequest.addNormalHomeworkAnswer(record, new RecordSubmitListener(this));
        }

        @Override
        public void onError(@NonNull BaseRequest<UploadImg> request, Exception e) {
            super.onError(request, e);
            // A failed upload means the count is never reached, so no record is sent. With
            // finishAfterSubmit, the screen still closes.
            if (finishAfterSubmit) fragment.finishHomeworkDelayed();
        }

        /**
         * Used only on the upload path. It closes the screen after the record request on success
         * and on failure alike, when finishAfterSubmit was set.
         */
        private static class RecordSubmitListener extends ApiRequestListener<HomeWorkBean> {

            private final ImageUploadListener uploadListener;

            RecordSubmitListener(ImageUploadListener uploadListener) {
                this.uploadListener = uploadListener;
            }

            @Override
            public void onSuccess(@NonNull HomeWorkBean result) {
                super.onSuccess(result);
                if (uploadListener.finishAfterSubmit) uploadListener.fragment.finishHomeworkDelayed();
            }

            @Override
            public void onError(@NonNull BaseRequest<HomeWorkBean> request, Exception e) {
                super.onError(request, e);
                if (uploadListener.finishAfterSubmit) uploadListener.fragment.finishHomeworkDelayed();
            }
        }
    }
}
