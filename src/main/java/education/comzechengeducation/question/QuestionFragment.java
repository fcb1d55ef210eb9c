/*
 * Drives the question-bank home screen: it binds its views, fetches the user's question-bank data
 * from the server and fills banners, counts, membership text, ad pop-ups, a floating ad and a
 * countdown from it. Each call to onRefresh sends one request, and the response is stored in
 * lastAnswer and mirrored into purchase flags in preferences. The click handler later reads both
 * lastAnswer and those flags to decide where to go. Refreshes are triggered when the fragment
 * resumes or is shown again, and the visible flag keeps pop-ups from appearing while the fragment
 * is hidden.
 */
package education.comzechengeducation.question;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.VolleyError;

import education.comzechengeducation.BaseFragment;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.question.LastAnswerBean;
import education.comzechengeducation.event.IndexEvent;
import education.comzechengeducation.login.LoginActivity;
import education.comzechengeducation.main.MainActivity;
import education.comzechengeducation.question.adapter.QuestionFunAdapter;
import education.comzechengeducation.question.adapter.QuestionSprintAdapter;
import education.comzechengeducation.question.adapter.QuestionTopAdapter;
import education.comzechengeducation.question.chapter.ChapterActivity;
import education.comzechengeducation.question.gather.MyTestQuestionListActivity;
import education.comzechengeducation.question.gather.MyWrongQuestionsActivity;
import education.comzechengeducation.question.gather.QuestionListActivity;
import education.comzechengeducation.question.open.OpenQuestionActivity;
import education.comzechengeducation.question.search.QuestionSearchActivity;
import education.comzechengeducation.util.BottomBar;
import education.comzechengeducation.util.DateUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.util.WebStartUtil;
import education.comzechengeducation.widget.CountDownView;
import education.comzechengeducation.widget.FlyBanner;
import education.comzechengeducation.widget.ListItemDecoration;
import education.comzechengeducation.widget.dialog.BottomQuestionGoOnDialog;
import education.comzechengeducation.widget.dialog.CentreDialog;
import education.comzechengeducation.widget.dialog.NoTitleCentreJsonDialog;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;
import education.comzechengeducation.widget.loadrecyclerview.RlmScrollView;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.EventBus;

/**
 * 题库界面
 */
public class QuestionFragment extends BaseFragment implements RefreshLoadMoreLayout.CallBack {

    /**
     * Views below are injected by ButterKnife.bind in onViewCreated, so they are unset until that
     * call has run.
     */
    @BindView(R.id.mRefreshLoadMoreLayout)
    RefreshLoadMoreLayout mRefreshLoadMoreLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRecyclerViewTop)
    RecyclerView mRecyclerViewTop;
    @BindView(R.id.mRecyclerViewSprint)
    RecyclerView mRecyclerViewSprint;
    @BindView(R.id.tv_query_key_word)
    TextView mTvQueryKeyWord;
    @BindView(R.id.btn_open_question)
    Button mBtnOpenQuestion;
    @BindView(R.id.tv_question_wrong)
    TextView mTvQuestionWrong;
    @BindView(R.id.tv_question_note)
    TextView mTvQuestionNote;
    @BindView(R.id.tv_question_collect)
    TextView mTvQuestionCollect;
    @BindView(R.id.mFlyBanner)
    FlyBanner mFlyBanner;
    @BindView(R.id.mScrollView)
    RlmScrollView mScrollView;
    @BindView(R.id.mRelativeLayout1)
    RelativeLayout mRelativeLayout1;
    @BindView(R.id.mLinearLayout1)
    LinearLayout mLinearLayout1;
    @BindView(R.id.tv_question_title)
    TextView mTvQuestionTitle;
    @BindView(R.id.tv_question_time)
    TextView mTvQuestionTime;
    @BindView(R.id.mCountDownView)
    CountDownView mCountDownView;
    @BindView(R.id.mRelativeLayout)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.rl_animation)
    RelativeLayout mRlAnimation;
    @BindView(R.id.animation_view)
    LottieAnimationView mAnimationView;
    @BindView(R.id.rl_go_on)
    RelativeLayout mRlGoOn;
    @BindView(R.id.tv_day)
    TextView mTvDay;
    @BindView(R.id.mLlQuestionTip)
    LinearLayout mLlQuestionTip;
    @BindView(R.id.mTextView1)
    TextView mTextView1;
    @BindView(R.id.mTextView2)
    TextView mTextView2;

    /**
     * Adapters are kept as fields because every successful response pushes new data into them from
     * loadDataIfReady.
     */
    private QuestionTopAdapter topAdapter;
    private QuestionSprintAdapter sprintAdapter;
    /**
     * Cleared when the fragment is hidden and set again when it is shown. onResume and the pop-up
     * check read it, so nothing refreshes or pops up behind another tab.
     */
    private boolean visible = true;
    private boolean refreshEnabled = true;
    /**
     * Latest successful response. The banner, floating ad, continue-answering and search clicks
     * all read from it, so they act on whatever the most recent refresh returned.
     */
    private LastAnswerBean lastAnswer; // 最后答题信息
    /**
     * One dialog, reused by every membership-gated click; its buttons are wired once in
     * onViewCreated.
     */
    private CentreDialog centreDialog;
    /**
     * Holds only the most recently created pop-up, so onHiddenChanged can dismiss that one when
     * the fragment is hidden.
     */
    private NoTitleCentreJsonDialog popDialog; // 每次刷新可能会有不同的弹窗

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_question, container, false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When hidden, the pop-up is closed so it doesn't stay over another tab. When shown again,
        // onRefresh runs before visible is set back to true. Because the pop-up check reads
        // visible when the response arrives, not when the request is sent, the order matters.
        if (hidden) {
            visible = false;
            if (popDialog != null)
                popDialog.dismiss();
        } else {
            onRefresh();
            visible = true;
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onRefresh() {
        // Both pull-to-refresh and the lifecycle callbacks funnel into this single request; no
        // paging state is kept.
        loadDataIfReady();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the mQuestionKaoshi flag in preferences each time the fragment resumes, before
        // any refresh.
        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mQuestionKaoshi, false).apply();

        // Skips the request while the fragment is hidden; onHiddenChanged refreshes once it
        // becomes visible.
        if (visible) {
            onRefresh();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Pushes content below the status bar by padding the top by its height.
        mRelativeLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);// 顶部留出状态栏高度

        // Both refresh and load-more gestures are turned off, so data only reloads through
        // onResume and onHiddenChanged.
        mRefreshLoadMoreLayout.init(new RefreshLoadMoreLayout.Config(this)
                .canRefresh(false)
                .canLoadMore(false));

        // 设置banner高度--1200:506
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mFlyBanner.getLayoutParams();
        // Banner width is the short screen side minus 24dp, and the height keeps a 1200:506 ratio.
        // Multiplying before the integer divide keeps precision; e.g. short side 1080px and 24dp =
        // 72px gives 1008 * 506 / 1200 = 425px.
        layoutParams.height = (DeviceUtil.getScreenShortSide() - DeviceUtil.dpToPxRoundedApp(24)) * 506 / 1200;
        mFlyBanner.setLayoutParams(layoutParams);
        mFlyBanner.setOnItemClickListener(new FlyBanner.OnItemClickListener() {

            @Override
            public void onItemClick(int position) {
                // 题库首页banner跳转
                if (position >= lastAnswer.getImgList().size()) return;
                int forwardType = lastAnswer.getImgList().get(position).getForwardType();
                int goodsId = lastAnswer.getImgList().get(position).getGoodsId();
                String title = lastAnswer.getImgList().get(position).getTitle();
                String url = lastAnswer.getImgList().get(position).getUrl();
                // The two trailing strings name the page and spot the jump came from; the floating
                // ad and pop-up pass their own labels.
                WebStartUtil.openJumpTarget(activity, forwardType, goodsId, title, url, lastAnswer.getImgList().get(position).getGoodsData(), "题库", "题库banner");
            }
        });

        // Function entries are laid out in a four-column grid.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 4);
        mRecyclerView.setLayoutManager(layoutManager);
        QuestionFunAdapter questionFunAdapter = new QuestionFunAdapter(activity);
        mRecyclerView.setAdapter(questionFunAdapter);
        // Nested scrolling is off on each list so they scroll together with the outer
        // RlmScrollView instead of on their own.
        mRecyclerView.setNestedScrollingEnabled(false);


        LinearLayoutManager topLayoutManager = new LinearLayoutManager(activity);
        topLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewTop.setLayoutManager(topLayoutManager);
        topAdapter = new QuestionTopAdapter(activity);
        mRecyclerViewTop.setAdapter(topAdapter);
        topAdapter.setOnItemClickListener(new QuestionTopAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // 0/2 易错试题, 1/3 热点试题
                MyTestQuestionListActivity.start(activity, MyTestQuestionListActivity.tabTitles[position % 2]);
            }
        });
        mRecyclerViewTop.setNestedScrollingEnabled(false);

        LinearLayoutManager sprintLayoutManager = new LinearLayoutManager(activity);
        mRecyclerViewSprint.setLayoutManager(sprintLayoutManager);
        sprintAdapter = new QuestionSprintAdapter(activity);
        mRecyclerViewSprint.setAdapter(sprintAdapter);
        // Adds a 1-pixel divider in colorEBEFF4 between sprint rows.
        mRecyclerViewSprint.addItemDecoration(new ListItemDecoration(0, 1, R.color.colorEBEFF4));
        mRecyclerViewSprint.setNestedScrollingEnabled(false);

        mScrollView.addOnScrollListener(new RlmScrollView.OnScrollListener() {

            @Override
            public void onScrollChanged(ScrollView scrollView, int l, int scrollY, int oldL, int oldScrollY) {
                // Each scroll change starts a new slide animation on the question tip; direction
                // comes from comparing the new and old Y.
                animateQuestionTip(scrollY, oldScrollY);
            }
        });

        centreDialog = new CentreDialog(activity);
        centreDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {

            @Override
            public void onCancelClick() {
                // Cancelling re-hides the system navigation bar if the device has one, since
                // showing the dialog may have revealed it.
                if (BottomBar.hasNavigationBar(activity))
                    BottomBar.hideNavigationBar(activity);
            }

            @Override
            public void onConfirmClick() {
                // Confirming goes to the membership purchase screen, the same target as the
                // open-question button.
                OpenQuestionActivity.start(activity);
            }
        });
    }

    @OnClick({R.id.btn_open_question, R.id.my_collection, R.id.my_note,
            R.id.my_wrong_questions, R.id.rl_animation, R.id.rl_go_on, R.id.rl_question_search, R.id.free_animation_view, R.id.iv_question_problem})
    public void onclick(View view) {
        // Every click in this handler, free ones included, first requires login; a logged-out user
        // is sent to login and nothing else runs.
        if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false)) {
            LoginActivity.logoutAndOpen(activity);
            return;
        }
        switch (view.getId()) {
            case R.id.btn_open_question:
                OpenQuestionActivity.start(activity);
                break;
            case R.id.my_collection: // 点击我的收藏
                // Gate: the feature opens only if either the question bank or the customised bank
                // is bought. These flags are written by loadDataIfReady from the last response and
                // default to false, so before any successful load the upgrade dialog is shown.
                if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsQuestionBuy, false)
                        && !AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsCustomizedQuestionBuy, false)) {
                    centreDialog.show();
                    // The arguments fill the cancel label, the confirm label, the title and the
                    // body, in that order.
                    centreDialog.setData("取消", "开通会员", "您当前为体验用户", "暂时无法使用此功能，开通题库会员，解锁2w+题目及全部会员特权功能");
                    centreDialog.setIcon(R.mipmap.dialog_enroll);

                } else {
                    // -1 is passed as the second argument for both the collection and note lists.
                    QuestionListActivity.start(activity, "我的收藏", -1);
                }
                break;
            case R.id.my_note: // 点击我的笔记
                if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsQuestionBuy, false)
                        && !AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsCustomizedQuestionBuy, false)) {
                    centreDialog.show();
                    centreDialog.setData("取消", "开通会员", "您当前为体验用户", "暂时无法使用此功能，开通题库会员，解锁2w+题目及全部会员特权功能");
                    centreDialog.setIcon(R.mipmap.dialog_enroll);

                } else {
                    QuestionListActivity.start(activity, "我的笔记", -1);
                }
                break;
            case R.id.my_wrong_questions: // 点击我的错题
                if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsQuestionBuy, false)
                        && !AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsCustomizedQuestionBuy, false)) {
                    centreDialog.show();
                    centreDialog.setData("取消", "开通会员", "您当前为体验用户", "暂时无法使用此功能，开通题库会员，解锁2w+题目及全部会员特权功能");
                    centreDialog.setIcon(R.mipmap.dialog_enroll);
                } else {
                    MyWrongQuestionsActivity.start(activity);// 进入错题库
                }
                break;
            case R.id.rl_animation: // 点击底部右下角悬浮广告
                // Nothing happens until a response carrying a floating-ad entry has been stored.
                if (lastAnswer != null && lastAnswer.getFloatWindow() != null) {
                    // 题库悬浮广告动画点击跳转
                    int forwardType = lastAnswer.getFloatWindow().getForwardType();
                    int goodsId = lastAnswer.getFloatWindow().getGoodsId();
                    String title = lastAnswer.getFloatWindow().getTitle();
                    String url = lastAnswer.getFloatWindow().getUrl();
                    WebStartUtil.openJumpTarget(activity, forwardType, goodsId, title, url, lastAnswer.getFloatWindow().getGoodsData(), "", "题库悬浮广告");
                }
                break;
            case R.id.rl_go_on:  // 点击继续答题
                // Mirrors the visibility rule in loadDataIfReady, so the dialog only opens when
                // there is a last question to resume.
                if (lastAnswer != null && lastAnswer.getLastAnswerData() != null
                        && lastAnswer.getLastAnswerData().getQuestionTitle() != null) {
                    BottomQuestionGoOnDialog bottomQuestionGoOnDialog = new BottomQuestionGoOnDialog(activity);
                    bottomQuestionGoOnDialog.show();
                    bottomQuestionGoOnDialog.setData(lastAnswer.getLastAnswerData());
                    // IndexEvent(1) is posted when the resume dialog opens and IndexEvent(0) when
                    // it is dismissed, so listeners always see the pair.
                    EventBus.getDefault().post(new IndexEvent(1));
                    bottomQuestionGoOnDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            EventBus.getDefault().post(new IndexEvent(0));
                        }
                    });
                }
                break;
            case R.id.rl_question_search: // 点击搜索框-- 进入搜题界面
                if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsQuestionBuy, false)
                        && !AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsCustomizedQuestionBuy, false)) {
                    centreDialog.show();
                    centreDialog.setData("取消", "开通会员", "您当前为体验用户", "暂时无法使用此功能，开通题库会员，解锁2w+题目及全部会员特权功能");
                    centreDialog.setIcon(R.mipmap.dialog_enroll);
                } else {
                    // Membership alone is not enough here: without a stored keyword from a
                    // response, the tap does nothing.
                    if (lastAnswer != null && lastAnswer.getQueryKeyWord() != null) {
                        QuestionSearchActivity.start(activity, 2, lastAnswer.getQueryKeyWord());
                    }
                }
                break;
            case R.id.free_animation_view:
                // The free-bank entry skips the membership gate and opens the chapter screen with
                // type 4.
                ChapterActivity.launch(activity, 4);
                break;
            case R.id.iv_question_problem:
                //题库刷新规则
                CentreDialog centreDialog1 = new CentreDialog(activity);
                centreDialog1.show();
                centreDialog1.setData("我知道了", "", "使用须知", "免费题库会在每周一0时刷新400道题目，届时免费题库内的答题记录将被重置，如需更好的学习体验建议开通题库会员后使用正式题库做题");
                break;
        }
    }

    /**
     * 加载题库首页数据。
     */
    private void loadDataIfReady() {
        ApiRequest.getUserQuestionHouse(new ResponseCallback<LastAnswerBean>() {

            @Override
            public void onResponse(final LastAnswerBean response) {
                // Refresh is stopped on both success and error so the refresh indicator never
                // stays spinning.
                mRefreshLoadMoreLayout.stopRefresh();
                // A null response returns early, keeping the previous lastAnswer and views and
                // leaving mRelativeLayout1 as it was.
                if (response == null) return;

                // 延迟隐藏
                mRelativeLayout1.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // On success mRelativeLayout1 is hidden 500 ms later; the error path hides
                        // it at once.
                        mRelativeLayout1.setVisibility(View.GONE);
                    }
                }, 500);

                // 最后答题信息
                lastAnswer = response;

                mTvQueryKeyWord.setText(response.getQueryKeyWord());
                mTvQuestionWrong.setText("共有" + response.getQuestionWrongCount() + "题");
                mTvQuestionNote.setText("共有" + response.getQuestionNoteCount() + "题");
                mTvQuestionCollect.setText("共有" + response.getQuestionStarCount() + "题");
                // hasAccess switches the button, title and expiry line between member and
                // trial-user wording; the expiry time is formatted as a date only.
                mBtnOpenQuestion.setText(response.isHasAccess() ? "立即续费" : "开通会员");
                mTvQuestionTitle.setText(response.isHasAccess() ? "您当前为题库会员" : "您当前为体验用户");
                mTvQuestionTime.setText(response.isHasAccess()
                        ? "有效期至：" + DateUtil.formatTime(response.getExpiredTime(), "yyyy-MM-dd")
                        : "开通题库会员，解锁2w+题目及会员功能");

                // 保存是否购买了题库
                AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mIsQuestionBuy, response.isHasAccess()).apply();
                // 保存是否购买了定制题库
                AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mIsCustomizedQuestionBuy, response.isCustomizePower()).apply();

                // The top cards receive the whole response, while the sprint list gets only the
                // customised bank list; if that list is empty, its section is hidden.
                topAdapter.setData(lastAnswer);
                sprintAdapter.setItems(response.getCustomizeHouseList());
                mLinearLayout1.setVisibility(response.getCustomizeHouseList().isEmpty() ? View.GONE : View.VISIBLE);

                // An empty image list leaves the banner showing its previous images instead of
                // clearing it.
                if (!response.getImgList().isEmpty()) {
                    mFlyBanner.setImagesUrl(response.getImgList(), true);
                }

                // 弹窗json数据
                if (response.getPopWindow() != null && response.getPopWindow().getPicUrl() != null) {
                    // The pop-up is shown only once its interval has passed since it was last
                    // shown, with times in ms. For example, a stored time of 1,000,000 and an
                    // interval of 3,600,000 allow it once now is past 4,600,000. The stored time
                    // defaults to 0, so the first eligible response shows it.
                    if ((AnyPref.getPrefs(AnyPrefConfig.sample).getLong(AnyPrefConfig.mQuestionJsonTime, 0L) + response.getPopWindow().getPopIntervalTime()) < System.currentTimeMillis()) {
                        // The pop-up also needs tab index 2 to be current and the fragment
                        // visible. The timestamp is written only when the pop-up is actually
                        // shown, so a skipped pop-up is retried on the next refresh.
                        if (MainActivity.currentTab == 2 && visible) {
                            // 存储现在时间，用来判断多久展示一次弹窗--单位：ms
                            AnyPref.getPrefs(AnyPrefConfig.sample).putLong(AnyPrefConfig.mQuestionJsonTime, System.currentTimeMillis()).apply();

                            // Each shown pop-up replaces the popDialog reference, and only that
                            // latest dialog is dismissed on hide.
                            popDialog = new NoTitleCentreJsonDialog(activity, response.getPopWindow());
                            popDialog.show();
                            popDialog.setOnButtonClickListener(new NoTitleCentreJsonDialog.OnButtonClickListener() {

                                @Override
                                public void onJsonClick() {
                                    // 题库首页弹窗广告跳转
                                    int forwardType = response.getPopWindow().getForwardType();
                                    int goodsId = response.getPopWindow().getGoodsId();
                                    String title = response.getPopWindow().getTitle();
                                    String url = response.getPopWindow().getUrl();
                                    WebStartUtil.openJumpTarget(activity, forwardType, goodsId, title, url, response.getPopWindow().getGoodsData(), "", "题库弹窗广告");
                                }
                            });

                        }
                    }
                }

                // 题库悬浮广告
                if (response.getFloatWindow() == null || TextUtils.isEmpty(response.getFloatWindow().getPicUrl())) {
                    // INVISIBLE rather than GONE keeps the ad's space in the layout when there is
                    // no image.
                    mRlAnimation.setVisibility(View.INVISIBLE);
                } else {
                    mRlAnimation.setVisibility(View.VISIBLE);
                    mAnimationView.setAnimationFromUrl(response.getFloatWindow().getPicUrl());
                    // A cyclePlay of 0 plays the animation once; any other value sets -1, Lottie's
                    // infinite repeat.
                    mAnimationView.setRepeatCount(response.getFloatWindow().getCyclePlay() == 0 ? 0 : -1);
                    mAnimationView.playAnimation();
                }

                // 继续答题按钮是否显示
                if (response.getLastAnswerData() == null || response.getLastAnswerData().getQuestionTitle() == null
                        || TextUtils.isEmpty(response.getLastAnswerData().getQuestionTitle())) {
                    // The continue-answering button appears only when the last answer has a
                    // non-empty question title.
                    mRlGoOn.setVisibility(View.GONE);
                } else {

                    mRlGoOn.setVisibility(View.VISIBLE);
                }

                //判断刷新按钮样式
                mTextView2.setText((AnyPref.getPrefs(AnyPrefConfig.sample).getString(AnyPrefConfig.francoRefreshTime, "").equals(response.getFrancoRefreshTime()) || TextUtils.isEmpty(AnyPref.getPrefs(AnyPrefConfig.sample).getString(AnyPrefConfig.francoRefreshTime, "")) ? "随心做" : "已刷新"));
                mTextView1.setText((AnyPref.getPrefs(AnyPrefConfig.sample).getString(AnyPrefConfig.francoRefreshTime, "").equals(response.getFrancoRefreshTime()) || TextUtils.isEmpty(AnyPref.getPrefs(AnyPrefConfig.sample).getString(AnyPrefConfig.francoRefreshTime, "")) ? "免费题库" : "本周免费题库"));

                // The remaining time is divided by 1000 before being passed as the stop time. For
                // example, 90,061,500 becomes 90,061, and any part below 1000 is dropped.
                mCountDownView.setStopTime(response.getSurplusTime() / 1000);
                mCountDownView.setTextViewBgColor("#5B91FF");
                mCountDownView.setTextViewMargin(DeviceUtil.dpToPxRoundedApp(2), 0, DeviceUtil.dpToPxRoundedApp(2), 0);
                mCountDownView.setfixed_w(true);
                mCountDownView.setDuration(true);
                mCountDownView.setQuestion(true);
                // The listener is replaced on every refresh. When the countdown reports a negative
                // day count, the label clamps to 0 days and the timer restarts at 604800 - 1 =
                // 604,799, one second short of 7 * 24 * 3600.
                mCountDownView.setOnDayClickListener(new CountDownView.setOnDayClickListener() {

                    @Override
                    public void onDayClick(long days) {
                        mTvDay.setText("距下次刷新还有 " + (days < 0 ? 0 : days) + "天 ");
                        mTvDay.setVisibility(View.VISIBLE);
                        mCountDownView.setVisibility(View.VISIBLE);
                        if (days < 0) {
                            //刷新完则重置倒计时
                            mCountDownView.setStopTime(604800 - 1);
                        }
                    }
                });
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                mRefreshLoadMoreLayout.stopRefresh();
                // On failure the views keep their last values and only mRelativeLayout1 is hidden.
                mRelativeLayout1.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 滚动时平移题库提示浮窗
     */
    private void animateQuestionTip(final int scrollY, int oldScrollY) {
        Animation animation;
        // Scrolling down slides the tip's left edge to the short side minus 20dp; scrolling up or
        // staying put slides it to the short side minus 64dp. For example, with short side 1080,
        // density 3 and left 888, the shift is 132px down and 0px up.
        if (scrollY > oldScrollY) {
            animation = new TranslateAnimation(
                    0, DeviceUtil.getScreenShortSide() - mLlQuestionTip.getLeft() - DeviceUtil.dpToPxRoundedApp(20), 0,
                    0);
        } else {
            animation = new TranslateAnimation(
                    0, DeviceUtil.getScreenShortSide() - mLlQuestionTip.getLeft() - DeviceUtil.dpToPxRoundedApp(64), 0,
                    0);
        }
        Log.e("当前浮窗位置", mLlQuestionTip.getLeft() + "+++++++++++");
        // Every scroll event starts a new 250 ms slide, replacing any slide still running on the
        // tip.
        animation.setDuration(250); // 设置动画播放时间
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //向上滚动 隐藏一部分
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mLlQuestionTip.getLayoutParams());
                // The 44dp negative right margin equals the 64dp - 20dp gap between the two slide
                // targets, so the laid-out position picks up where the downward slide ended.
                // Scrolling up restores a 0 margin, and the bottom margin stays at 30dp either
                // way.
                params.setMargins(0, 0, scrollY > oldScrollY ? -DeviceUtil.dpToPxRoundedApp(44) : 0, DeviceUtil.dpToPxRoundedApp(30));     //设置左上右下边距
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);                      //贴到父元素RelativeLayout的右方
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);                     //贴到父元素RelativeLayout的底部
                mLlQuestionTip.setLayoutParams(params);

                // The animation is cleared after the new layout is applied; otherwise its
                // translation would add to the new margins and shift the tip twice.
                mLlQuestionTip.clearAnimation();
            }
        });
        mLlQuestionTip.startAnimation(animation);
    }
}
