/*
 * Shows the user's own answers as a paged, filterable list with an edit mode for deleting chosen
 * answers. onViewCreated sets up the list, builds the filter bar through loadConditions and
 * requests page 1 through loadQuestions. Later pages are requested from the scroll listener as the
 * user nears the bottom. The filter popups write query, filterMap or selectValueMap and restart
 * from page 1, and requestSeq lets only the newest request's reply change the list. Edit mode is
 * switched by a CheckedIndexEvent with index 1 and kept in the static editMode, which the adapter
 * reads while binding rows.
 */
package education.comzechengeducation.study.question;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;

import education.comzechengeducation.BaseFragment;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.home.SaveHasMap;
import education.comzechengeducation.bean.order.OrderDetailBean;
import education.comzechengeducation.bean.question.QuestionConditionBean;
import education.comzechengeducation.bean.question.QuestionConditionListBean;
import education.comzechengeducation.bean.study.MyCourseQuestionList;
import education.comzechengeducation.bean.study.StudyMyQuestionBean;
import education.comzechengeducation.event.CheckedIndexEvent;
import education.comzechengeducation.home.CourseQuizDetailActivity;
import education.comzechengeducation.home.course.GeneralFilterPopupWindow;
import education.comzechengeducation.util.DateUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.view.MyFootviewHolder;
import education.comzechengeducation.widget.dialog.CentreDialog;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;
import education.comzechengeducation.widget.loadrecyclerview.RlmScrollView;
import education.comzechengeducation.widget.viewpagerindicator.NewTabPageIndicator;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudyAnswerFragment extends BaseFragment implements RefreshLoadMoreLayout.CallBack {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.mRefreshLoadMoreLayout)
    RefreshLoadMoreLayout mRefreshLoadMoreLayout;

    @BindView(R.id.cl_not_content)
    ConstraintLayout mClNotContent;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.ll_remove)
    LinearLayout mLlRemove;
    @BindView(R.id.tv_select_page_all)
    TextView mTvSelectPageAll;
    @BindView(R.id.tv_remove)
    TextView mTvRemove;

    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;

    @BindView(R.id.mScrollView)
    RlmScrollView mScrollView;

    @BindView(R.id.tv_count)
    TextView mTvCount;

    /**
     * page is the page last requested and loadedPage the page whose reply last arrived. The scroll
     * listener asks for page + 1 only while the two are equal, so it never starts a second
     * next-page request before the first one answers.
     */
    private int page = 1, loadedPage = 0, pageSize = 10; //默认搜索页数
    /**
     * Raised by every loadQuestions call; each reply compares its own copy with it and is dropped
     * if a newer request has begun, for example a refresh started while page 3 is still loading.
     */
    private int requestSeq = 0;
    /**
     * Answers gathered across pages, cleared only when a page-1 reply arrives; the adapter shows
     * one row per entry plus a footer after them.
     */
    private ArrayList<MyCourseQuestionList> questions = new ArrayList<>();
    /**
     * Columns of the filter bar, in the order they were added; a column's position here is the
     * index handed to the popup and filter methods.
     */
    private ArrayList<QuestionConditionListBean> conditions = new ArrayList<>();
    /**
     * Request parameters from the "more" popup (mode 2 in applyFilterResult), sent with every list
     * request until that popup is submitted again.
     */
    private HashMap<String, String> selectValueMap = new HashMap<>();

    /**
     * A "&key=value" fragment set by applyFilterSelection from a sort choice and sent with every
     * later list request.
     */
    private String query = "";
    /**
     * Request parameters from the "all" popup (mode 1 in applyFilterResult).
     */
    private HashMap<String, String> filterMap = new HashMap<>();
    private HashMap<Integer, String> indexLabels = new HashMap<>();

    private ArrayList<SaveHasMap> selectedFilters = new ArrayList<>();
    private int selectedIndex = -1;

    /**
     * Each popup is built the first time its column is tapped and then reused; onDestroyView drops
     * them so a new view builds fresh ones.
     */
    private GeneralFilterPopupWindow defaultFilterPopup;
    private GeneralFilterPopupWindow allFilterPopup;
    private GeneralFilterPopupWindow moreFilterPopup;

    private AnswerAdapter answerAdapter;
    /**
     * Both come from the latest reply: totalPages limits paging and the footer text, totalCount
     * feeds the "n/total" counter and the last row's bottom padding.
     */
    private int totalCount;
    private int totalPages;
    /**
     * Static, so the value outlives this fragment's view; onDestroyView resets editMode, and
     * hasData follows whether the list was non-empty at the last loadDataIfReady.
     */
    public static boolean editMode = false;
    public static boolean hasData = false;
    /**
     * Both views belong to the host activity and are looked up by id in onViewCreated.
     */
    private NewTabPageIndicator tabIndicator;
    private TextView editButton;
    /**
     * Mirrors the visibility hint; the activity's edit button is changed from loadDataIfReady only
     * while this is true.
     */
    private boolean userVisible;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my_kecheng_collect, container, false);
        return rootView;
    }

    /**
     * Undoes the EventBus registration made in onViewCreated and resets the static edit flag,
     * because it would otherwise still be set when a new view is created.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        editMode = false;
        defaultFilterPopup = null;
        allFilterPopup = null;
        moreFilterPopup = null;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before any @BindView field is used below.
        ButterKnife.bind(this, view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mTvContent.setText("您暂无任何回答");
        // Found through the activity, so its layout must contain R.id.indicator and R.id.tv_edit.
        tabIndicator = (NewTabPageIndicator) activity.findViewById(R.id.indicator);
        editButton = (TextView) activity.findViewById(R.id.tv_edit);


        // Pull to refresh calls onRefresh, which restarts from page 1.
        mRefreshLoadMoreLayout.init(new RefreshLoadMoreLayout.Config(this)
                .canRefresh(true)
                .canLoadMore(false)
        );
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setPadding(0, 0, 0, 0);
        answerAdapter = new AnswerAdapter(activity);
        mRecyclerView.setAdapter(answerAdapter);
        // With nested scrolling off, the list takes no part in nested scrolling; the mScrollView
        // listener below drives paging and the counter.
        mRecyclerView.setNestedScrollingEnabled(false);

        mScrollView.addOnScrollListener(new RlmScrollView.OnScrollListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int l,
                                        int t, int oldl, int oldt) {
                // Pages are fetched from this scroll listener rather than the refresh layout,
                // since load-more is off. A fetch starts when the content's bottom is within 500dp
                // of the visible bottom. Example: content 3000px, view 1000px, 500dp = 1500px at
                // density 3, so it fires once t reaches 500. It stops once page reaches totalPages.
                if (page < totalPages && scrollView.getChildAt(0).getHeight() - DeviceUtil.dpToPxRoundedApp(500) <= scrollView.getHeight() + t) {
                    // Only when the previous page's reply has arrived; repeated scroll events
                    // during a request therefore cannot raise page twice and skip a page.
                    if (page == loadedPage) {
                        page++;
                        loadQuestions();
                    }
                }
                // Negative offsets, as during overscroll, leave the counter untouched.
                if (t < 0) {
                    return;
                } else {
                    animateCount(t, oldt);
                }
            }

        });


        // The filter bar and the first page are requested together; neither waits for the other.
        loadConditions();

        // Starts from page 1 even if page was advanced by an earlier view of this fragment.
        page = 1;
        loadQuestions();

    }

    /**
     * Counts how many rows begin above the bottom of the screen and shows that as "n/total" in
     * mTvCount. It then slides the counter: when the user scrolls up (t < oldt) it moves its left
     * edge to the screen's right edge and parks it off screen, and otherwise it slides so its
     * right edge meets the screen's edge and parks it visible.
     */
    private void animateCount(int t, int oldt) {
        if (mRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            int position = 0;
            // getChildAt takes an index among the currently attached child views, and missing ones
            // are skipped. position ends as one more than the last child whose top is above screen
            // height plus status bar. Example: tops 100, 600, 1100, 1600, 2100 with a 1920 screen
            // and a 60 status bar give a limit of 1980, so position is 4.
            for (int i = 0; i <= questions.size(); i++) {
                // 获取第i个位置的View
                View itemView = layoutManager.getChildAt(i);
                if (itemView == null) continue;
                int[] itemLoc = new int[2];
                // 获取View在指定位置的坐标值
                itemView.getLocationOnScreen(itemLoc);
                if (itemLoc[1] < DeviceUtil.getScreenLongSide() + StatusBarUtils.getStatusBarHeight()) {
                    position = i + 1;
                }
            }

            // Capped at the total, so 12 counted rows with a total of 10 show "10/10".
            mTvCount.setText((position > totalCount ? totalCount : position) + "/" + totalCount);
            Animation translateAnim;
            // Scrolling up slides the counter fully past the right edge; scrolling down or a call
            // with (0, 0) slides it so that it ends flush with the right edge.
            if (t < oldt) {
                translateAnim = new TranslateAnimation(0, DeviceUtil.getScreenShortSide() - mTvCount.getLeft(), 0, 0);
            } else {
                translateAnim = new TranslateAnimation(0, DeviceUtil.getScreenShortSide() - mTvCount.getLeft() - mTvCount.getWidth(), 0, 0);
            }
            translateAnim.setDuration(500);
            translateAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // A TranslateAnimation only moves the drawing, so the end position is written
                    // into the layout params; clearAnimation then removes the transform so the
                    // view is not shifted a second time.
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(mTvCount.getLayoutParams());
                    // A right margin of minus the width minus 14dp keeps the counter past the
                    // right edge, while 0 keeps it flush right.
                    lp.setMargins(0, mTvCount.getTop(), t < oldt ? -mTvCount.getWidth() - DeviceUtil.dpToPxRoundedApp(14) : 0, 0);
                    lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    mTvCount.setLayoutParams(lp);
                    mTvCount.clearAnimation();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            mTvCount.startAnimation(translateAnim);
        }
    }

    /**
     * Refreshes the edit-mode controls from the selection flags. Select-all shows as selected when
     * every loaded answer is selected. The delete label carries the count and is dimmed to 0.4
     * when none are selected. The method also sets hasData and the activity's edit button and
     * refreshes the counter.
     */
    private void loadDataIfReady() {
        //检测是否已经选中全部
        int count = 0;
        for (int i = 0; i < questions.size(); i++) {
            if (questions.get(i).isSelect()) {
                count += 1;
            }
        }
        // With no answers both count and size are 0, so select-all shows as selected.
        if (count == questions.size()) {
            mTvSelectPageAll.setSelected(true);
        } else {
            mTvSelectPageAll.setSelected(false);
        }
        mTvSelectPageAll.setText(mTvSelectPageAll.isSelected() ? "取消全选" : "全选");

        if (count == 0) {
            mTvRemove.setText("删除");
        } else {
            mTvRemove.setText("删除(" + count + ")");
        }

        // onclick allows deleting only when this alpha is exactly 1.0, so the alpha doubles as the
        // enabled state.
        mTvRemove.setAlpha(count == 0 ? 0.4f : 1.0f);

        if (questions.isEmpty()) {
            if (userVisible) {
                editButton.setText("编辑");
                editButton.setAlpha(0.4f);
            }
            hasData = false;
        } else {
            if (userVisible) {
                editButton.setAlpha(1.0f);
            }
            hasData = true;
        }

        // On page 1 the counter is refreshed after 200 ms, giving the rows from
        // notifyDataSetChanged time to be laid out before their screen positions are read.
        if (page == 1) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    animateCount(0, 0);
                }
            }, 200);
        } else {
            // On later pages it is refreshed only when the counter's first number is a multiple of
            // 10, for example "20/35" but not "17/35"; the text must then have the "n/total" form.
            if (!TextUtils.isEmpty(mTvCount.getText().toString()) && Integer.valueOf(mTvCount.getText().toString().split("/")[0]) % 10 == 0) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        animateCount(0, 0);
                    }
                }, 200);

            }
        }
    }

    private void loadQuestions() {
        // The callbacks keep this number and ignore their reply once another call has taken a
        // higher one.
        final int seq = ++requestSeq;

        ApiRequest.getMyCourseAnswers(page, query, filterMap, selectValueMap, new ResponseCallback<StudyMyQuestionBean>() {
            @Override
            public void onResponse(StudyMyQuestionBean bean) {
                if (seq != requestSeq) {
                    return;
                }
                // Marks the requested page as arrived, which lets the scroll listener ask for the
                // next one.
                loadedPage = page;
                mRefreshLoadMoreLayout.stopRefresh();
                // A page-1 reply, as after a refresh, a filter change or a delete, replaces the
                // list; other pages append to it.
                if (page == 1) {
                    questions.clear();
                }

                totalCount = bean.getMyCourseQuestionList().getTotal();
                totalPages = bean.getMyCourseQuestionList().getPages();
                tabIndicator.notifyDataSetChanged();
                questions.addAll(bean.getMyCourseQuestionList().getRecords());
                answerAdapter.notifyDataSetChanged();


                // Shows the empty panel only when no answers are loaded at all.
                if (questions.isEmpty()) {
                    mClNotContent.setVisibility(View.VISIBLE);
                } else {
                    mClNotContent.setVisibility(View.GONE);
                }

                loadDataIfReady();
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (seq != requestSeq) {
                    return;
                }
                // A failed later page rolls page back to loadedPage, so the next scroll can
                // request it again. Example: page 3 fails with loadedPage 2, page becomes 2, and
                // scrolling sets it to 3 once more; a failed page 1 stays at 1.
                if (page > 1) {
                    page = loadedPage;
                }
                mRefreshLoadMoreLayout.stopRefresh();
                mRefreshLoadMoreLayout.stopLoadMore();
            }
        });
    }


    /**
     * Fetches the filter definitions and builds one tappable column per condition in
     * mLinearLayout, using only the first entry of the reply's list. An empty reply leaves the bar
     * as it is, and a failed request is ignored.
     */
    private void loadConditions() {

        ApiRequest.getQuestionModeData("我的问答", new ResponseCallback<QuestionConditionBean>() {
            @Override
            public void onResponse(QuestionConditionBean bean) {
                if (bean.getQueryParamDataList().isEmpty()) {
                    return;
                } else {
                    conditions.clear();
                    conditions.addAll(bean.getQueryParamDataList().get(0).getQueryParamDataList());
                    for (int i = 0; i < conditions.size(); i++) {
                        RelativeLayout relativeLayout = new RelativeLayout(activity);
                        // Each column gets an equal share of the screen's short side, e.g. 1080 px
                        // over 3 conditions gives 360 px.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DeviceUtil.getScreenShortSide() / conditions.size(), ViewGroup.LayoutParams.MATCH_PARENT);
                        relativeLayout.setGravity(Gravity.CENTER);
                        final TextView label = new TextView(activity);
                        label.setText(conditions.get(i).getContent());
                        label.setMaxLines(1);
                        label.setMaxEms(7);
                        label.setEllipsize(TextUtils.TruncateAt.END);

                        if (conditions.get(i).isDefault()) {
                            label.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_down_select_sel), null);
                            label.setTextColor(getResources().getColor(R.color.color4070FF));
                        } else {
                            label.setTextColor(getResources().getColor(R.color.color3D414D));
                            label.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_down_select_nor), null);
                        }
                        label.setCompoundDrawablePadding(DeviceUtil.dpToPxRoundedApp(2));
                        relativeLayout.addView(label);
                        // A 1x16dp divider goes before every column except the first.
                        if (i != 0) {
                            View view = new View(activity);
                            view.setBackgroundResource(R.color.coloreeeeee);
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DeviceUtil.dpToPxRoundedApp(1), DeviceUtil.dpToPxRoundedApp(16));
                            mLinearLayout.addView(view, layoutParams);
                        }
                        mLinearLayout.addView(relativeLayout, params);
                        final int index = i;
                        relativeLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The popup is chosen from the column's text: "默认" or a default
                                // column opens the default popup, "全部" the "all" popup and "更多"
                                // the "more" popup; a column matching none of these does nothing.
                                if (conditions.get(index).getContent().contains("默认") || conditions.get(index).isDefault()) {
                                    showDefaultFilterPopup(v, label, index);


                                } else if (conditions.get(index).getContent().contains("全部")) {
                                    showAllFilterPopup(v, label, index);

                                } else if (conditions.get(index).getContent().contains("更多")) {
                                    showMoreFilterPopup(v, label, index);
                                }

                            }
                        });

                    }
                }
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
    }

    /**
     * Turns the arrow up, blue when the label already shows an active filter and black otherwise,
     * then shows the popup at screen y equal to the bar's top plus its height, right under the
     * bar.
     */
    private void showAllFilterPopup(View view, TextView label, int index) {
        label.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(label.isSelected() ? R.drawable.ic_arrow_up_blue : R.drawable.ic_arrow_up_black), null);
        // Built once from this column's parameters; on later opens the map saved by the last
        // submit is pushed back so the popup shows the applied values.
        if (allFilterPopup == null) {
            allFilterPopup = new GeneralFilterPopupWindow(activity, conditions.get(index).getQueryParamDataList(), new GeneralFilterPopupWindow.FilterListener() {
                @Override
                public void OnGeneralDismissSelect() {
                    if (!label.isSelected()) {
                        label.setTextColor(getResources().getColor(R.color.color3D414D));
                        label.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down_black), null);
                    } else {
                        label.setTextColor(getResources().getColor(R.color.color4070FF));
                        label.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down_blue), null);
                    }
                }

                @Override
                public void OnGeneralFilterSortSelect(int sortIndex) {
                    applyFilterSelection(label, index, sortIndex);
                }

                @Override
                public void onFilterSubmit(ArrayList<SaveHasMap> saveHasMapArrayList, String current, boolean finish, String endText, String dropText) {
                    applyFilterResult(conditions.get(index).getQueryParamDataList(), label, saveHasMapArrayList, current, finish, endText, dropText, index, 1);
                }
            });
        } else {
            allFilterPopup.updateSelectedParams(conditions.get(index).getQueryParamDataList().get(0).getmSelectValueMap());
        }
        int[] position = new int[2]; // x 与 y 坐标(X,Y)
        mLinearLayout.getLocationOnScreen(position);
        allFilterPopup.showAtLocation(mLinearLayout, Gravity.NO_GRAVITY, 0, position[1] + mLinearLayout.getHeight());
    }

    /**
     * Same flow as showAllFilterPopup, except that submits go to selectValueMap (mode 2) and the
     * popup is placed at the bottom of the bar's visible rectangle.
     */
    private void showMoreFilterPopup(View view, TextView label, int index) {
        label.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(label.isSelected() ? R.drawable.ic_arrow_up_blue : R.drawable.ic_arrow_up_black), null);
        if (moreFilterPopup == null) {
            moreFilterPopup = new GeneralFilterPopupWindow(activity, conditions.get(index).getQueryParamDataList(), new GeneralFilterPopupWindow.FilterListener() {
                @Override
                public void OnGeneralDismissSelect() {
                    if (!label.isSelected()) {
                        label.setTextColor(getResources().getColor(R.color.color3D414D));
                        label.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down_black), null);
                    } else {
                        label.setTextColor(getResources().getColor(R.color.color4070FF));
                        label.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down_blue), null);
                    }
                }

                @Override
                public void OnGeneralFilterSortSelect(int sortIndex) {
                    applyFilterSelection(label, index, sortIndex);
                }

                @Override
                public void onFilterSubmit(ArrayList<SaveHasMap> saveHasMapArrayList, String current, boolean finish, String endText, String dropText) {
                    applyFilterResult(conditions.get(index).getQueryParamDataList(), label, saveHasMapArrayList, current, finish, endText, dropText, index, 2);

                }
            });
        } else {
            moreFilterPopup.updateSelectedParams(conditions.get(index).getQueryParamDataList().get(0).getmSelectValueMap());
        }
        Rect targetRect = new Rect();
        mLinearLayout.getGlobalVisibleRect(targetRect);
        moreFilterPopup.showAtLocation(mLinearLayout, Gravity.NO_GRAVITY, 0, targetRect.bottom);
    }

    /**
     * Selects the label first, so the arrow always turns blue. The saved map is never pushed back
     * on reopen, and its submit uses mode 0, which changes only the label and reloads page 1.
     */
    private void showDefaultFilterPopup(View view, TextView label, int index) {
        label.setSelected(true);
        label.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(label.isSelected() ? R.drawable.ic_arrow_up_blue : R.drawable.ic_arrow_up_black), null);
        if (defaultFilterPopup == null) {
            defaultFilterPopup = new GeneralFilterPopupWindow(activity, conditions.get(index).getQueryParamDataList(), new GeneralFilterPopupWindow.FilterListener() {
                @Override
                public void OnGeneralDismissSelect() {
                    if (!label.isSelected()) {
                        label.setTextColor(getResources().getColor(R.color.color3D414D));
                        label.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down_black), null);
                    } else {
                        label.setTextColor(getResources().getColor(R.color.color4070FF));
                        label.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down_blue), null);
                    }
                }

                @Override
                public void OnGeneralFilterSortSelect(int sortIndex) {
                    applyFilterSelection(label, index, sortIndex);
                }

                @Override
                public void onFilterSubmit(ArrayList<SaveHasMap> saveHasMapArrayList, String current, boolean finish, String endText, String dropText) {
                    applyFilterResult(conditions.get(index).getQueryParamDataList(), label, saveHasMapArrayList, current, finish, endText, dropText, index, 0);

                }
            });
        }
        int[] position = new int[2]; // x 与 y 坐标(X,Y)
        mLinearLayout.getLocationOnScreen(position);
        defaultFilterPopup.showAtLocation(mLinearLayout, Gravity.NO_GRAVITY, 0, +position[1] + mLinearLayout.getHeight());
    }

    /**
     * Turns a popup result into the column label and request parameters, then reloads page 1. The
     * label joins its parts with "、" and drops the final one. Example: keyword "abc", finish
     * false, dropText "0-0" and one entry with text "A" give "关键词：abc、免费、A". index1 picks the map
     * that is replaced: 1 for filterMap, 2 for selectValueMap.
     */
    private void applyFilterResult(ArrayList<QuestionConditionListBean> queryParamDataList, final TextView label, ArrayList<SaveHasMap> saveHasMapArrayList, String current, boolean finish, String
            endText, String dropText, final int index, int index1) {
        String textValue = "";
        HashMap<String, String> hashMap = new HashMap<>();
        if (!saveHasMapArrayList.isEmpty()) {
            // Each entry is put in front of the text built so far, so entries A then B give
            // "B、A、".
            for (int i = 0; i < saveHasMapArrayList.size(); i++) {

                textValue = (saveHasMapArrayList.get(i).getTextValue().endsWith("、") ? saveHasMapArrayList.get(i).getTextValue() : saveHasMapArrayList.get(i).getTextValue() + "、") + textValue;
            }

            if (!saveHasMapArrayList.isEmpty()) {
                for (int i = 0; i < saveHasMapArrayList.size(); i++) {
                    // One trailing comma is dropped from each selected value, e.g. "3,5," is
                    // stored as "3,5" under that entry's key.
                    String value = saveHasMapArrayList.get(i).getSelectValue().endsWith(",") ? saveHasMapArrayList.get(i).getSelectValue().substring(0, saveHasMapArrayList.get(i).getSelectValue().length() - 1) : saveHasMapArrayList.get(i).getSelectValue();
                    hashMap.put(saveHasMapArrayList.get(i).getSelectKey(), value);
                }
            }
        }

        //拼接非集合里面的数据 关键词、是否、价格
        String zhongXinKey = "";
        String key2 = "";
        String min = "";
        String max = "";
        if (!TextUtils.isEmpty(current)) {
            zhongXinKey = current;
            key2 = "关键词：" + current + "、";
        }

        if (finish) {
            key2 += endText + "、";
        }

        // "-" alone means no price range; "a-b" sets both ends and sets min and max.
        if (!dropText.equals("-")) {
            if (!dropText.startsWith("-") && !dropText.endsWith("-")) {
                int startP = Integer.valueOf(dropText.split("-")[0]);
                int endP = Integer.valueOf(dropText.split("-")[1]);
                min = dropText.split("-")[0];
                max = dropText.split("-")[1];
                // When both ends are equal, 0 shows as "免费" and any other value as a single price,
                // e.g. "50-50" becomes "¥50".
                if (startP == endP) {
                    int same = Integer.valueOf(dropText.split("-")[0]);
                    String zhi = same == 0 ? "免费" : "¥" + dropText.split("-")[0];
                    key2 += zhi + "、";
                } else {
                    key2 += "¥" + dropText + "、";

                }
            } else if (dropText.startsWith("-")) {
                // Only a maximum is read as starting at zero: "-200" becomes "¥0-200", with min
                // "0" and max "200".
                key2 += "¥0-" + dropText.replace("-", "") + "、";
                max = dropText.replace("-", "");
                min = "0";
            } else {
                // Only a minimum: "200-" becomes "¥200-", with min "200" and an empty max.
                key2 += "¥" + dropText + "、";
                min = dropText.replace("-", "");
            }
        }


        // The entries' texts come last in the label, again in reverse order.
        if (!hashMap.isEmpty()) {
            String typeValue = "";
            for (int i = 0; i < saveHasMapArrayList.size(); i++) {
                typeValue = (saveHasMapArrayList.get(i).getTextValue().endsWith("、") ? saveHasMapArrayList.get(i).getTextValue() : saveHasMapArrayList.get(i).getTextValue() + "、") + typeValue;
            }
            key2 += typeValue;
        }


        // With nothing chosen, the label goes back to the column's own name in black with its
        // selection cleared; otherwise it turns blue and selected.
        if (TextUtils.isEmpty(key2)) {
            label.setText(conditions.get(index).getContent());
            label.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down_black), null);
            label.setTextColor(getResources().getColor(R.color.color3D414D));
            label.setSelected(false);
        } else {
            label.setText(key2.substring(0, key2.length() - 1));
            label.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down_blue), null);
            label.setTextColor(getResources().getColor(R.color.color4070FF));
            label.setSelected(true);
        }


        String key10 = "";
        String key11 = "";
        String key12 = "";
        String key13 = "";
        // Keys come from this column's parameters: type 1 gives the keyword key, type 4 the finish
        // flag key and type 5 the start and end price keys; if a type appears twice, the last one
        // wins.
        for (int i = 0; i < conditions.get(index).getQueryParamDataList().size(); i++) {
            if (conditions.get(index).getQueryParamDataList().get(i).getType() == 1) {
                key10 = conditions.get(index).getQueryParamDataList().get(i).getKeyId();
            } else if (conditions.get(index).getQueryParamDataList().get(i).getType() == 4) {
                key11 = conditions.get(index).getQueryParamDataList().get(i).getKeyId();
            } else if (conditions.get(index).getQueryParamDataList().get(i).getType() == 5) {
                key12 = conditions.get(index).getQueryParamDataList().get(i).getStartKey();
                key13 = conditions.get(index).getQueryParamDataList().get(i).getEndKey();
            }
        }

        // The keyword is stored only when one was typed, while finish and the price ends are
        // stored whenever their keys exist, even as "false" or empty strings.
        if (!TextUtils.isEmpty(zhongXinKey)) {
            hashMap.put(key10, zhongXinKey);
        }

        if (!TextUtils.isEmpty(key11)) {
            hashMap.put(key11, String.valueOf(finish));
        }

        if (!TextUtils.isEmpty(key12)) {
            hashMap.put(key12, min);
        }

        if (!TextUtils.isEmpty(key13)) {
            hashMap.put(key13, max);
        }

        // The chosen map is replaced and then stored on the column's first parameter, which is
        // where the popup is re-seeded from on its next open.
        if (index1 == 1) {
            filterMap.clear();
            filterMap.putAll(hashMap);
            queryParamDataList.get(0).setmSelectValueMap(filterMap);
        } else if (index1 == 2) {
            selectValueMap.clear();
            selectValueMap.putAll(hashMap);
            queryParamDataList.get(0).setmSelectValueMap(selectValueMap);
        }
        // Any submit restarts from the first page, so the reply replaces the list.
        page = 1;
        loadQuestions();
    }


    /**
     * Applies a sort choice: the label shows the option's name, and query becomes "&" plus the
     * first parameter's key plus "=" plus the option's value, e.g. key "sort" and value "2" give
     * "&sort=2". The new query replaces any earlier one.
     */
    private void applyFilterSelection(final TextView label, int index, int sortIndex) {
        label.setText(conditions.get(index).getQueryParamDataList().get(0).getParamData().get(sortIndex).getName());
        label.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down_blue), null);
        label.setTextColor(getResources().getColor(R.color.color4070FF));

        query = "&" + conditions.get(index).getQueryParamDataList().get(0).getKeyId() + "=" + conditions.get(index).getQueryParamDataList().get(0).getParamData().get(sortIndex).getValue();
        page = 1;
        loadQuestions();
    }

    @OnClick({R.id.tv_select_page_all, R.id.tv_remove})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.tv_remove:
                // Delete is ignored while dimmed, which is whenever no answer is selected.
                if (mTvRemove.getAlpha() != 1.0f) {
                    return;
                }
                CentreDialog decalrePaiKeSuccess = new CentreDialog(activity);
                decalrePaiKeSuccess.show();
                decalrePaiKeSuccess.setData("移除", "取消", "确定移除选中我的回答", "移除后将无法恢复，请慎重操作");
                decalrePaiKeSuccess.setColor(R.color.colorFF5040, R.color.color333333, 0, 0);
                decalrePaiKeSuccess.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
                    @Override
                    public void onCancelClick() {
                        // Removal runs from the dialog's onCancelClick callback, and
                        // onConfirmClick does nothing. The answer ids of every selected item are
                        // joined with commas, e.g. 12 and 30 give "12,30".
                        String ids = "";
                        for (int i = 0; i < questions.size(); i++) {
                            if (questions.get(i).isSelect()) {
                                if (TextUtils.isEmpty(ids)) {
                                    ids = String.valueOf(questions.get(i).getAnswerId());
                                } else {
                                    ids = ids + "," + questions.get(i).getAnswerId();
                                }
                            }
                        }
                        removeAnswers(ids);
                    }

                    @Override
                    public void onConfirmClick() {

                    }
                });

                break;

            // Flips select-all and applies it to every loaded answer. The delete count is then the
            // whole list size, and the button stays dimmed when the result is deselected or the
            // list is empty.
            case R.id.tv_select_page_all:
                mTvSelectPageAll.setSelected(!mTvSelectPageAll.isSelected());
                mTvSelectPageAll.setText(mTvSelectPageAll.isSelected() ? "取消全选" : "全选");
                for (int i = 0; i < questions.size(); i++) {
                    questions.get(i).setSelect(mTvSelectPageAll.isSelected());
                    answerAdapter.notifyDataSetChanged();
                }
                mTvRemove.setText(mTvSelectPageAll.isSelected() ? "删除(" + questions.size() + ")" : "删除");
                mTvRemove.setAlpha(!mTvSelectPageAll.isSelected() || questions.size() == 0 ? 0.4f : 1.0f);
                break;
        }
    }

    /**
     * Only success is handled here: it resets the select-all and delete labels and reloads from
     * page 1 so the removed answers disappear.
     */
    private void removeAnswers(String ids) {
        ApiRequest.deleteQuestionAnswers(ids, new ApiRequestListener<OrderDetailBean>() {
            @Override
            public void onSuccess(@NonNull OrderDetailBean bean) {
                super.onSuccess(bean);
                ToastUtil.showToast("移除成功");
                mTvSelectPageAll.setSelected(false);
                mTvSelectPageAll.setText("全选");
                mTvRemove.setText("删除");
                page = 1;
                loadQuestions();
            }
        });
    }

    /**
     * Handles only events with index 1. The first check is the one that filters, so the later
     * repeat of it never returns.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMyQuestion(CheckedIndexEvent event) {
        if (event.index != 1) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        // The button reads "取消" while editing and "编辑" otherwise; the animation and bar visibility
        // below are chosen from this text.
        editMode = !editMode;
        if (editMode) {
            editButton.setText("取消");
        } else {
            editButton.setText("编辑");
        }


        for (int i = 0; i < questions.size(); i++) {
            questions.get(i).setSelect(false);
            // Rows are looked up by adapter position through the layout manager, and the row root
            // is cast to LinearLayout. Every selection is cleared and each select icon shown or
            // hidden.
            LinearLayout linearLayout = ((LinearLayout) layoutManager.findViewByPosition(i));
            ImageView ivSelect = linearLayout.findViewById(R.id.iv_select);
            ivSelect.setVisibility(editMode ? View.VISIBLE : View.GONE);
            ivSelect.setSelected(false);
        }
        loadDataIfReady();
        mLlRemove.setOnClickListener(null);
        // The exit animation runs when leaving edit mode and the enter animation when entering it;
        // the remove bar is hidden or shown to match.
        Animation animation = AnimationUtils.loadAnimation(activity, editButton.getText().equals("编辑") ? R.anim.dialog_exit_anim : R.anim.dialog_enter_anim);
        animation.setStartTime(300);
        animation.setDuration(300);
        mLlRemove.setAnimation(animation);
        animation.start();
        mLlRemove.setVisibility(editButton.getText().equals("编辑") ? View.GONE : View.VISIBLE);
        if (event.index != 1) {
            return;
        }
        // With no answers the button is dimmed and set back to "编辑", even though editMode may have
        // just been turned on.
        if (questions.isEmpty()) {
            editButton.setText("编辑");
            editButton.setAlpha(0.4f);
        } else {
            editButton.setAlpha(1.0f);
        }
    }

    @Override
    public void onLoadMore() {
        page++;
        loadQuestions();
    }

    /**
     * Pull to refresh restarts from page 1 so the reply replaces the list.
     */
    @Override
    public void onRefresh() {
        page = 1;
        loadQuestions();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Read back from the fragment so the flag matches the hint just stored.
        userVisible = getUserVisibleHint();
    }


    /**
     * Shows one MyHolder row per loaded answer followed by one footer row.
     */
    class AnswerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context context;

        AnswerAdapter(Context context) {
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder;
            // View type 1 is an answer row and 0 the footer; getItemViewType returns 0 only at
            // position questions.size().
            if (viewType == 1) {
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_my_answer, parent, false);
                viewHolder = new MyHolder(v);
            } else {
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_footview, parent, false);
                viewHolder = new MyFootviewHolder(v);
            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

            if (holder instanceof MyHolder) {

                MyHolder item = (MyHolder) holder;
                // The first row gets 14dp of top padding and the others 7dp. The row at index
                // totalCount - 1 has no bottom padding, e.g. row 24 when totalCount is 25.
                item.itemView.setPadding(DeviceUtil.dpToPxRoundedApp(14), DeviceUtil.dpToPxRoundedApp(position == 0 ? 14 : 7), DeviceUtil.dpToPxRoundedApp(14), DeviceUtil.dpToPxRoundedApp(totalCount - 1 == position ? 0 : 7));
                item.mTvQuestionTitle.setText("提问：" + questions.get(position).getQuestionTitle());
                item.mTvQuestionSource.setText("来自：" + questions.get(position).getSource());
                item.mTvQuestionContent.setText(questions.get(position).getAnswerInfo());
                item.mTvQuestionContent.setText(questions.get(position).getAnswerInfo());
                if (editMode) {
                    item.mIvSelect.setVisibility(View.VISIBLE);
                    item.mIvSelect.setSelected(questions.get(position).isSelect());
                } else {
                    item.mIvSelect.setVisibility(View.GONE);
                }
                item.mTvQuestionTime.setText("回答于" + DateUtil.formatRelativeTime(questions.get(position).getAnswerTime()));
                // In edit mode a tap toggles that answer's selection and refreshes the controls;
                // otherwise it opens the question detail with the answer's question id.
                item.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (editMode) {
                            questions.get(position).setSelect(!item.mIvSelect.isSelected());
                            item.mIvSelect.setSelected(questions.get(position).isSelect());
                            loadDataIfReady();
                        } else {
                            CourseQuizDetailActivity.start(activity, questions.get(position).getId());
                        }
                    }
                });
            } else {
                // The footer shows its loading area while more pages remain, and the "暂无更多内容" text
                // once page reaches totalPages.
                MyFootviewHolder itemHold = (MyFootviewHolder) holder;
                ((MyFootviewHolder) holder).mLinearLayout.setVisibility(page < totalPages ? View.VISIBLE : View.GONE);
                ((MyFootviewHolder) holder).mTvButtom.setText(page >= totalPages ? "暂无更多内容" : "");
                itemHold.itemView.setBackgroundResource(R.color.black00);
                itemHold.mConstraintLayout.setPadding(0, DeviceUtil.dpToPxRoundedApp(24), 0, DeviceUtil.dpToPxRoundedApp(48));

            }
        }


        @Override
        public int getItemCount() {
            // One extra item for the footer, so even an empty list has one row.
            return questions.size() + 1;
        }


        @Override
        public int getItemViewType(int position) {
            if (questions.size() == position) {
                return 0;
            } else {
                return 1;
            }
        }
    }


    /**
     * The answer row's views, filled through ButterKnife by the generated
     * StudyAnswerFragment$MyHolder_ViewBinding.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mConstraintLayout)
        ConstraintLayout mConstraintLayout;
        @BindView(R.id.tv_question_title)
        TextView mTvQuestionTitle;
        @BindView(R.id.tv_question_source)
        TextView mTvQuestionSource;
        @BindView(R.id.tv_question_content)
        TextView mTvQuestionContent;
        @BindView(R.id.tv_question_time)
        TextView mTvQuestionTime;
        @BindView(R.id.iv_select)
        ImageView mIvSelect;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
