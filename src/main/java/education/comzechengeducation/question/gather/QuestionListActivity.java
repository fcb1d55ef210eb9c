/*
 * Shows a paged list of the user's gathered questions (collected, wrong or noted), with a filter
 * bar, per-row expand and collapse, and an edit mode for removing rows one at a time or in
 * batches. onResume and onRefresh reset pageIndex to 1 and call loadQuestions. That method picks
 * an endpoint and listType from houseId, the title text and a stored answer-type preference. Each
 * response clears or extends gatherList, restores expanded rows from openedGatherList, and
 * refreshes the adapter, title count, empty view and selection bar. Scrolling mScrollView near its
 * bottom requests the next page, and requestSeq discards responses that are no longer the latest.
 * Filter popups rewrite queryParams or the two value maps, then reload from page 1.
 */
package education.comzechengeducation.question.gather;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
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

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.home.SaveHasMap;
import education.comzechengeducation.bean.question.AnswerBean;
import education.comzechengeducation.bean.question.GatherList;
import education.comzechengeducation.bean.question.QuestionConditionBean;
import education.comzechengeducation.bean.question.QuestionConditionListBean;
import education.comzechengeducation.bean.question.QuestionGatherBean;
import education.comzechengeducation.home.course.GeneralFilterPopupWindow;
import education.comzechengeducation.question.question.AskQuestionActivity;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.util.TextUtil;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.dialog.CentreDialog;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;
import education.comzechengeducation.widget.loadrecyclerview.RlmScrollView;

import java.util.ArrayList;
import java.util.HashMap;

import net.nashlegend.anypref.AnyPref;

/**
 * <p>QuestionListActivity
 * <p>描述：收藏题目，错题，笔记内容
 */
public class QuestionListActivity extends BaseActivity implements RefreshLoadMoreLayout.CallBack {


    /**
     * The views below are filled by ButterKnife.bind(this) in onCreate, so nothing may touch them
     * before that call.
     */
    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.mRefreshLoadMoreLayout)
    RefreshLoadMoreLayout mRefreshLoadMoreLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Bottom-bar remove button. Its text doubles as state: the bare label "移除" means nothing is
     * selected, and onclick ignores taps while it reads that.
     */
    @BindView(R.id.tv_remove)
    TextView mTvRemove;
    /**
     * Bottom bar holding select-all and remove. It is visible only in edit mode and hidden again
     * by updateSelectionState whenever the list is empty.
     */
    @BindView(R.id.ll_remove)
    LinearLayout mLlRemove;
    /**
     * Select-all toggle. Its selected flag is the source of truth for whether every loaded row is
     * selected.
     */
    @BindView(R.id.tv_select_page_all)
    TextView mTvSelectPageAll;
    /**
     * Filter bar. loadFilterConditions fills it with one label cell per condition, and all three
     * popups are positioned just below it.
     */
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;


    /**
     * Floating counter with text of the form "shown/total", written and slid in or out by
     * updateCountAnimation.
     */
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    /**
     * Empty-state view, shown after a load that leaves gatherList empty.
     */
    @BindView(R.id.cl_not_content)
    ConstraintLayout mClNotContent;
    /**
     * Outer scroll view that contains the RecyclerView. Nested scrolling is off, so paging is
     * driven by this view's scroll listener rather than by the RecyclerView.
     */
    @BindView(R.id.mScrollView)
    RlmScrollView mScrollView;

    /**
     * The adapter reads gatherList, editMode and gatherName straight from the activity, so any
     * change to them needs a notify call to show.
     */
    private QuestionListAdapter adapter;
    /**
     * 三级页标题
     */
    private String pageTitle;
    /**
     * 大分类id，为-1时不按大分类请求
     */
    private int houseId;
    /**
     * 根据title的类型请求：1收藏的题目，2错题，3笔记
     */
    private int listType;
    /**
     * 是否编辑状态
     */
    private boolean editMode = false;
    /**
     * 列表集合
     */
    private ArrayList<GatherList> gatherList = new ArrayList<>();

    /**
     * Snapshot of gatherList taken after each successful load. On the next response, its isOpen
     * flags are copied onto rows with an equal id, so expanded rows stay expanded across refreshes
     * and page loads.
     */
    private ArrayList<GatherList> openedGatherList = new ArrayList<>();

    /**
     * Filled with the whole outer condition list by loadFilterConditions.
     */
    private ArrayList<QuestionConditionListBean> conditionList = new ArrayList<>();
    /**
     * 当前页
     */
    private int pageIndex = 1;

    /**
     * 已加载完成的页，当前页等于已加载页时才可以触发加载下一页
     */
    private int loadedPage = 0;
    /**
     * 最近一次列表请求的序号，只处理最新请求的返回
     */
    private int requestSeq = 0;
    /**
     * Assigned to the RecyclerView in onCreate; updateCountAnimation reads the manager back from
     * the RecyclerView instead.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Each popup is created the first time it is opened and then reused. Its listener keeps the
     * label and position captured on that first opening.
     */
    private GeneralFilterPopupWindow generalFilterPopup, allFilterPopup, moreFilterPopup;
    /**
     * 大分类集合
     */
    private ArrayList<QuestionConditionListBean> filterConditions = new ArrayList<>();
    /**
     * 请求条件
     */
    private String queryParams = "";
    /**
     * 当前选中的标签
     */
    private HashMap<String, String> selectValueMap = new HashMap<>();
    /**
     * Selection submitted from the "更多" popup (type 2). Like selectValueMap, it is sent with every
     * list request until replaced.
     */
    private HashMap<String, String> moreSelectValueMap = new HashMap<>();
    private ArrayList<SaveHasMap> savedSelectList = new ArrayList<>();
    /**
     * Set once in onCreate to "错题", "收藏", "笔记" or "", and used in dialog text, the empty-state
     * text and each row's remove label.
     */
    private String gatherName;
    /**
     * Server-side total from the latest response. Paging stops once gatherList.size() equals it,
     * and it is the right half of the counter text.
     */
    private int totalCount;
    /**
     * Reset to 20 at the start of each loadQuestions call, and raised to 50 only for the "热点" and
     * "易错" titles in the non-category branch.
     */
    private int pageSize;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Reads the extras that start() puts in the intent, then builds the list UI. The first
        // load is left to onResume, which always follows onCreate.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_question_list);
        ButterKnife.bind(this);

        // A title extra is required: pageTitle.contains is called right below and in
        // loadQuestions. A missing houseId defaults to 0, which takes the by-category branch of
        // loadQuestions, not the -1 branch.
        pageTitle = getIntent().getStringExtra("title");
        houseId = getIntent().getIntExtra("houseId", 0);

        // Pull-to-refresh is on but the layout's own load-more is off. Further pages come only
        // from the scroll listener below.
        mRefreshLoadMoreLayout.init(new RefreshLoadMoreLayout.Config(this).canRefresh(true).canLoadMore(false));
        mTitleView.setTitle(pageTitle);
        // "错题" is checked first, so a title containing both "错题" and "收藏" gets gatherName "错题".
        // loadQuestions checks "收藏" first when it picks listType.
        gatherName = pageTitle.contains("错题") ? "错题" : pageTitle.contains("收藏") ? "收藏" : pageTitle.contains("笔记") ? "笔记" : "";
//--------设置类型为答题
        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mQuestionAnswerPattern, "DATI").apply();

        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new QuestionListAdapter(this);
        mRecyclerView.setAdapter(adapter);
        // With nested scrolling disabled, the RecyclerView lays out every row inside mScrollView.
        // The scroll math below therefore measures the scroll view's single child rather than the
        // RecyclerView.
        mRecyclerView.setNestedScrollingEnabled(false);

        // The right title button toggles edit mode between the labels "编辑" (not editing) and "取消"
        // (editing).
        mTitleView.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Alpha other than 1 means disabled: updateSelectionState sets 0.4 when the list
                // is empty, so taps are ignored then.
                if (mTitleView.getRightAlpha() != 1f) return;
                // Every toggle clears all selections, so entering or leaving edit mode starts with
                // nothing selected.
                for (int i = 0; i < gatherList.size(); i++) {
                    gatherList.get(i).setSelect(false);
                }
                mTitleView.setRightText(mTitleView.getRightText().equals("编辑") ? "取消" : "编辑");
                // editMode follows the label just set: it becomes true exactly when the button now
                // reads "取消".
                editMode = !mTitleView.getRightText().equals("编辑");
                adapter.notifyDataSetChanged();
                mLlRemove.setOnClickListener(null);

                //给移除按钮添加出现隐藏动画
                Animation animation = AnimationUtils.loadAnimation(QuestionListActivity.this,
                        mTitleView.getRightText().equals("编辑") ? R.anim.dialog_exit_anim : R.anim.dialog_enter_anim);
                // The exit animation plays when leaving edit mode and the enter animation when
                // entering. The visibility change on the next lines takes effect together with it.
                animation.setStartTime(300);
                animation.setDuration(300);
                mLlRemove.setAnimation(animation);
                animation.start();
                mLlRemove.setVisibility(mTitleView.getRightText().equals("编辑") ? View.GONE : View.VISIBLE);
            }
        });

        //滑动监听
        mScrollView.addOnScrollListener(new RlmScrollView.OnScrollListener() {
            // Runs for every scroll step. It first checks whether the next page should be
            // requested, then refreshes the counter.
            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int y, int oldX, int oldY) {

                //滑到接近底部时加载下一页
                if (totalCount != gatherList.size()) {
                    // Fires when the remaining content below the viewport is at most 500 dp.
                    // Example: child height 5000 px, 500 dp = 1500 px, viewport 2000 px; 5000 −
                    // 1500 = 3500 ≤ 2000 + y holds once y reaches 1500.
                    if (scrollView.getChildAt(0).getHeight() - DeviceUtil.dpToPxRoundedApp(500) <= scrollView.getHeight() + y) {
                        // pageIndex equals loadedPage only when no page request is pending, so at
                        // most one next-page request is in flight. A failed request rolls
                        // pageIndex back to loadedPage, which lets a later scroll retry.
                        if (pageIndex == loadedPage) {
                            pageIndex++;
                            loadQuestions();
                        }
                    }
                }


                // Negative offsets from an overscroll bounce skip only the counter update; the
                // page check above has already run.
                if (y < 0) {//防止滑动回弹数据有误
                    return;
                }
                updateCountAnimation(y, oldY);
            }
        });
        // Filter conditions are fetched once, using the title set on mTitleView just above, before
        // any count has been appended to it.
        loadFilterConditions();
    }

    @Override
    public void onLoadMore() {
        // Load-more is disabled in the layout config, so this callback only ends the indicator
        // after one second.
        mRefreshLoadMoreLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshLoadMoreLayout.stopLoadMore(true);
            }
        }, 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //页面埋点
        BuriedPointUtil.savePreviousPage(pageTitle + "页", "", "三级页");
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts at page 1; loadQuestions' response then clears gatherList
        // before adding the new rows.
        pageIndex = 1;
        loadQuestions();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 every time the activity returns to the foreground, which also picks up
        // removals or answers made on other screens.
        pageIndex = 1;
        loadQuestions();
    }

    @OnClick({R.id.tv_remove, R.id.tv_select_page_all})
    public void onclick(View v) {
        // Handles the bottom bar. Select-all flips every loaded row, and remove asks for
        // confirmation and then deletes all selected rows in one request.
        switch (v.getId()) {
            case R.id.tv_select_page_all:
                mTvSelectPageAll.setSelected(!mTvSelectPageAll.isSelected());
                mTvSelectPageAll.setText(mTvSelectPageAll.isSelected() ? "取消全选" : "全选");
                for (int i = 0; i < gatherList.size(); i++) {
                    gatherList.get(i).setSelect(mTvSelectPageAll.isSelected());
                    adapter.notifyDataSetChanged();
                }
                // The count shown is gatherList.size(), the rows loaded so far, not totalCount.
                mTvRemove.setText(mTvSelectPageAll.isSelected() ? "移除(" + gatherList.size() + ")" : "移除");
                break;
            case R.id.tv_remove:
                // The bare label means no row is selected, so no dialog opens.
                if (mTvRemove.getText().toString().equals("移除")) return;
                CentreDialog dialog = new CentreDialog(this);
                dialog.show();
                dialog.setData("移除" + gatherName, "我再想想", "确定移除选中" + gatherName, "移除后将无法恢复，请慎重操作");
                dialog.setColor(R.color.colorFF5040, R.color.color333333, 0, 0);
                // The deletion request is sent from onCancelClick; onConfirmClick has no action.
                dialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
                    @Override
                    public void onConfirmClick() {

                    }

                    @Override
                    public void onCancelClick() {
                        // Joins the ids of the selected rows in list order with commas; for
                        // example, rows with ids 3 and 7 selected give "3,7". The first id starts
                        // the builder, so there is no leading comma.
                        StringBuilder id = new StringBuilder();
                        for (int i = 0; i < gatherList.size(); i++) {
                            if (gatherList.get(i).isSelect()) {
                                if (TextUtils.isEmpty(id.toString())) {
                                    id = new StringBuilder(gatherList.get(i).getId());
                                } else {
                                    id.append(",").append(gatherList.get(i).getId());
                                }
                            }
                        }
                        removeGather(id.toString());
                    }
                });
                break;
        }
    }

    /**
     * 移除选中的题目
     */
    private void removeGather(String ids) {
        // Answer type 9 in the shared preferences selects the batch endpoint; any other value uses
        // deleteQuestionData. Both send the listType set by the most recent loadQuestions call.
        // Only success is handled here. It resets the select-all and remove labels and reloads
        // page 1, so rows that were removed are no longer listed.
        if (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getInt(AnyPrefConfig.mQuestionAnswerType, 0) == 9) {
            ApiRequest.batchDeleteSpecialAnswers(ids, listType, new ApiRequestListener<AnswerBean>() {
                @Override
                public void onSuccess(@NonNull AnswerBean answerBean) {
                    super.onSuccess(answerBean);
                    ToastUtil.showToast("移除成功");
                    mTvSelectPageAll.setSelected(false);
                    mTvSelectPageAll.setText("全选");
                    mTvRemove.setText("移除");
                    pageIndex = 1;
                    loadQuestions();
                }
            });
        } else {
            ApiRequest.deleteQuestionData(ids, listType, new ApiRequestListener<AnswerBean>() {
                @Override
                public void onSuccess(@NonNull AnswerBean answerBean) {
                    super.onSuccess(answerBean);
                    ToastUtil.showToast("移除成功");
                    mTvSelectPageAll.setSelected(false);
                    mTvSelectPageAll.setText("全选");
                    mTvRemove.setText("移除");
                    pageIndex = 1;
                    loadQuestions();
                }
            });
        }

    }

    /**
     * 设置选中数量
     */
    private void updateSelectionState() {
        // Recomputes the bottom bar, the counter and the title button from the current selection
        // flags. It runs after each load and after each row toggle in edit mode.
        int count = 0;
        for (int i = 0; i < gatherList.size(); i++) {
            if (gatherList.get(i).isSelect()) {
                count++;
            }
        }

        // With an empty list, 0 equals 0 and the button reads selected, but in that case the bar
        // is hidden further down.
        mTvSelectPageAll.setSelected(count == gatherList.size());
        mTvSelectPageAll.setText(mTvSelectPageAll.isSelected() ? "取消全选" : "全选");
        if (count == 0) {
            mTvRemove.setText("移除");
        } else {
            mTvRemove.setText("移除(" + count + ")");
        }

        // On page 1 the counter is refreshed after 200 ms, so the new rows are laid out before
        // updateCountAnimation reads their screen positions.
        if (pageIndex == 1) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateCountAnimation(0, 0
                    );
                }
            }, 200);
        } else {
            // On later pages the counter is refreshed only when its shown number, the part before
            // "/", is a multiple of 10. For example, "20/57" refreshes and "23/57" does not. The
            // text is either empty or "number/total" as written by updateCountAnimation, so the
            // parse succeeds.
            if (!TextUtils.isEmpty(mTvCount.getText().toString())) {
                if (Integer.valueOf(mTvCount.getText().toString().split("/")[0]) % 10 == 0) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            updateCountAnimation(0, 0
                            );
                        }
                    }, 200);
                }
            }
        }
        // An empty list leaves edit mode. The button goes back to "编辑" at 0.4 alpha, which makes
        // the click handler ignore it, and the bar is hidden.
        if (gatherList.isEmpty()) {
            mTitleView.setRightText("编辑");
            mTitleView.setRightAlpha(0.4f);
            editMode = false;
            mLlRemove.setVisibility(View.GONE);
        } else {
            mTitleView.setRightAlpha(1f);
        }
    }

    /**
     * 获取题目列表
     */
    private void loadQuestions() {
        // page and seq are captured so each callback knows which page it carries and whether it is
        // still the newest request. Example: a scroll sends page 2 with seq 5, then a refresh
        // sends page 1 with seq 6. When page 2's response arrives, 5 ≠ 6 and it is dropped.
        pageSize = 20;
        final int page = pageIndex;
        final int seq = ++requestSeq;
        // 根据大分类id获取大分类下题目
        // 区分当前页面type
        if (houseId != -1) {
            if (pageTitle.contains("收藏")) {
                listType = 1;
            } else if (pageTitle.contains("错题")) {
                listType = 2;
            } else if (pageTitle.contains("笔记")) {
                listType = 3;
            } else {
                listType = 1;
            }

//--------设置类型为答题
            AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mQuestionAnswerPattern, "DATI").apply();
            // A stored answer type of 9 selects the special gather endpoint for this category;
            // otherwise the regular one is used. The request sends the pageIndex field, which
            // still equals page at this point.
            if (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getInt(AnyPrefConfig.mQuestionAnswerType, 0) == 9) {
                ApiRequest.getSpecialQuestionGatherList(pageIndex, houseId, queryParams, selectValueMap, moreSelectValueMap, listType, pageSize, new ResponseCallback<QuestionGatherBean>() {

                    @Override
                    public void onResponse(QuestionGatherBean response) {
                        // Any response other than the newest is ignored entirely, including its
                        // total and rows.
                        if (seq != requestSeq) return;
                        // Recording loadedPage makes pageIndex equal to loadedPage again, which
                        // re-arms the scroll trigger for the next page.
                        loadedPage = page;
                        //获取总个数
                        totalCount = response.getQuestionMenuList().getTotal();

                        Log.e("当前总个数", "获取个数" + totalCount);
                        // Page 1 replaces the list and later pages append to it. This is why every
                        // reload path first sets pageIndex to 1.
                        if (page == 1) {
                            gatherList.clear();
                        }
                        gatherList.addAll(response.getQuestionMenuList().getRecords());
                        // For each row that was open in the previous snapshot, every row in the
                        // new list with an equal id is opened again. Ids are compared with equals,
                        // so getId must not return null.
                        for (int i = 0; i < openedGatherList.size(); i++) {
                            if (openedGatherList.get(i).isOpen()) {
                                for (int j = 0; j < gatherList.size(); j++) {
                                    if (gatherList.get(j).getId().equals(openedGatherList.get(i).getId())) {
                                        gatherList.get(j).setOpen(true);
                                    }
                                }
                            }
                        }

                        // The title shows the server total in parentheses, for example "错题(57)".
                        // The non-category branch still finds its keywords in this text.
                        mTitleView.setTitle(pageTitle + "(" + totalCount + ")");
                        adapter.notifyDataSetChanged();
                        if (gatherList.isEmpty()) {
                            mClNotContent.setVisibility(View.VISIBLE);
                            mTvContent.setText("您暂无任何" + gatherName);

                        } else {
                            mClNotContent.setVisibility(View.GONE);
                        }
                        // Runs after the rows are set, so the select-all state, counter and title
                        // button reflect the new list.
                        updateSelectionState();
                        mRefreshLoadMoreLayout.stopRefresh(true);

                        // The snapshot is taken after open flags are restored, ready for the next
                        // load.
                        openedGatherList.clear();
                        openedGatherList.addAll(gatherList);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failed newest request rolls pageIndex back, so a later scroll can ask
                        // for the same page again. Example: loadedPage 2 and pageIndex 3 fails, so
                        // pageIndex returns to 2.
                        if (seq != requestSeq) return;
                        pageIndex = loadedPage;
                        mRefreshLoadMoreLayout.stopRefresh(false);
                    }
                });
            } else {
                // Regular category endpoint; its callbacks do the same bookkeeping as the
                // special-list callbacks above.
                ApiRequest.getQuestionGatherList(pageIndex, houseId, queryParams, selectValueMap, moreSelectValueMap, listType, pageSize, new ResponseCallback<QuestionGatherBean>() {
                    @Override
                    public void onResponse(QuestionGatherBean response) {
                        if (seq != requestSeq) return;
                        loadedPage = page;
                        //获取总个数
                        totalCount = response.getQuestionMenuList().getTotal();

                        Log.e("当前总个数", "获取个数" + totalCount);
                        if (page == 1) {
                            gatherList.clear();
                        }
                        gatherList.addAll(response.getQuestionMenuList().getRecords());
                        for (int i = 0; i < openedGatherList.size(); i++) {
                            if (openedGatherList.get(i).isOpen()) {
                                for (int j = 0; j < gatherList.size(); j++) {
                                    if (gatherList.get(j).getId().equals(openedGatherList.get(i).getId())) {
                                        gatherList.get(j).setOpen(true);
                                    }
                                }
                            }
                        }

                        adapter.notifyDataSetChanged();
                        mTitleView.setTitle(pageTitle + "(" + totalCount + ")");
                        if (gatherList.isEmpty()) {
                            mClNotContent.setVisibility(View.VISIBLE);
                            mTvContent.setText("您暂无任何" + gatherName);

                        } else {
                            mClNotContent.setVisibility(View.GONE);
                        }
                        updateSelectionState();
                        mRefreshLoadMoreLayout.stopRefresh(true);

                        openedGatherList.clear();
                        openedGatherList.addAll(gatherList);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (seq != requestSeq) return;
                        pageIndex = loadedPage;
                        mRefreshLoadMoreLayout.stopRefresh(false);
                    }
                });
            }
        } else {
            //---不按大分类的收藏/错题/笔记/热点/易错请求
            AnyPref.getPrefs(AnyPrefConfig.sampleclean).putInt(AnyPrefConfig.mQuestionAnswerType, 4).apply();
            // For all-category lists, listType 4 to 8 comes from the title currently shown on
            // mTitleView. After the first load that title is pageTitle plus the count, so the
            // keyword checks still match. Setting the stored answer type to 4 just above also
            // makes removeGather use deleteQuestionData from then on.
            if (mTitleView.getTitle().contains("收藏")) {
                listType = 4;
            } else if (mTitleView.getTitle().contains("错题")) {
                listType = 5;
            } else if (mTitleView.getTitle().contains("笔记")) {
                listType = 6;
            } else if (mTitleView.getTitle().contains("热点")) {
                listType = 7;
                // The "热点" and "易错" lists use 50 rows per page instead of 20.
                pageSize = 50;
            } else if (mTitleView.getTitle().contains("易错")) {
                listType = 8;
                pageSize = 50;
            } else {
                // An unmatched title sends no request.
                ToastUtil.showToast("未获取type");
                return;
            }
            // This endpoint takes no houseId, but it receives the same page, filter and size
            // arguments as the category requests.
            ApiRequest.getUserAllQuestions(pageIndex, queryParams, selectValueMap, moreSelectValueMap, listType, pageSize,
                    new ResponseCallback<QuestionGatherBean>() {
                        @Override
                        public void onResponse(QuestionGatherBean response) {
                            // Same rules as the category callbacks: stale responses are dropped,
                            // page 1 replaces the list, open flags are restored and the snapshot
                            // is refreshed last.
                            if (seq != requestSeq) return;
                            loadedPage = page;
                            //获取总个数
                            totalCount = response.getQuestionMenuList().getTotal();
                            if (page == 1) {
                                gatherList.clear();
                            }
                            gatherList.addAll(response.getQuestionMenuList().getRecords());
                            for (int i = 0; i < openedGatherList.size(); i++) {
                                if (openedGatherList.get(i).isOpen()) {
                                    for (int j = 0; j < gatherList.size(); j++) {
                                        if (gatherList.get(j).getId().equals(openedGatherList.get(i).getId())) {
                                            gatherList.get(j).setOpen(true);
                                        }
                                    }
                                }
                            }
                            adapter.notifyDataSetChanged();
                            mTitleView.setTitle(pageTitle + "(" + totalCount + ")");
                            if (gatherList.isEmpty()) {
                                mClNotContent.setVisibility(View.VISIBLE);
                                mTvContent.setText("您暂无任何" + gatherName);

                            } else {
                                mClNotContent.setVisibility(View.GONE);
                            }
                            updateSelectionState();
                            mRefreshLoadMoreLayout.stopRefresh(true);

                            openedGatherList.clear();
                            openedGatherList.addAll(gatherList);
                        }

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if (seq != requestSeq) return;
                            pageIndex = loadedPage;
                            mRefreshLoadMoreLayout.stopRefresh(false);
                        }
                    });
        }
    }


    /**
     * 请求筛选条件
     */
    private void loadFilterConditions() {
        // Builds the filter bar from the first group of the condition response. An empty response
        // builds nothing, and errors are ignored, which leaves the bar empty.
        ApiRequest.getQuestionModeData(mTitleView.getTitle(), new ResponseCallback<QuestionConditionBean>() {
            @Override
            public void onResponse(QuestionConditionBean response) {

                if (response.getQueryParamDataList().isEmpty()) return;

                filterConditions.clear();
                filterConditions.addAll(response.getQueryParamDataList().get(0).getQueryParamDataList());
                for (int i = 0; i < filterConditions.size(); i++) {
                    RelativeLayout relativeLayout = new RelativeLayout(QuestionListActivity.this);
                    //------设置Liner子布局
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DeviceUtil.getScreenShortSide() / filterConditions.size(), ViewGroup.LayoutParams.MATCH_PARENT);
                    relativeLayout.setGravity(Gravity.CENTER);

                    TextView label = new TextView(QuestionListActivity.this);
                    label.setText(filterConditions.get(i).getContent());
                    label.setMaxLines(1);
                    label.setMaxEms(7);
                    label.setEllipsize(TextUtils.TruncateAt.END);

                    // Conditions flagged default start in blue with the selected down icon; the
                    // others start dark with the normal icon.
                    if (filterConditions.get(i).isDefault()) {
                        label.setCompoundDrawablesWithIntrinsicBounds(null, null, QuestionListActivity.this.getResources().getDrawable(R.drawable.icon_down_select_sel), null);
                        label.setTextColor(getResources().getColor(R.color.color4070FF));
                    } else {
                        label.setTextColor(getResources().getColor(R.color.color3D414D));
                        label.setCompoundDrawablesWithIntrinsicBounds(null, null, QuestionListActivity.this.getResources().getDrawable(R.drawable.icon_down_select_nor), null);
                    }
                    label.setCompoundDrawablePadding(DeviceUtil.dpToPxRoundedApp(2));

                    relativeLayout.addView(label);

                    if (i != 0) {
                        View line = new View(QuestionListActivity.this);

                        line.setBackgroundResource(R.color.coloreeeeee);
                        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(DeviceUtil.dpToPxRoundedApp(1), DeviceUtil.dpToPxRoundedApp(16));
                        mLinearLayout.addView(line, p);
                    }
                    mLinearLayout.addView(relativeLayout, params);

                    // The loop index is copied so that each click listener keeps its own condition
                    // position.
                    int position = i;
                    relativeLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Routing: content containing "默认" or a default flag opens the general
                            // popup. Otherwise content containing "全部" opens the all popup and
                            // "更多" opens the more popup. Any other content does nothing on click.
                            if (!filterConditions.get(position).getContent().contains("默认") && !filterConditions.get(position).isDefault()) {
                                if (filterConditions.get(position).getContent().contains("全部")) {
                                    showAllFilterPopup(view, label, position);
                                } else if (filterConditions.get(position).getContent().contains("更多")) {
                                    showMoreFilterPopup(view, label, position);
                                }
                            } else {
                                showFilterPopup(view, label, position);
                            }
                        }
                    });
                }
                // conditionList keeps the whole outer list, while filterConditions holds only the
                // first group's items.
                conditionList.clear();
                conditionList.addAll(response.getQueryParamDataList());
            }


            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }


    /**
     * 筛选弹窗
     */
    private void showFilterPopup(View view, TextView tv, int position) {
        // Marks the label selected and shows the up arrow, which is always blue here because the
        // flag was just set. The popup is built once from the conditions at the first position
        // used; later calls reuse it together with its captured label and position.
        tv.setSelected(true);
        tv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(tv.isSelected() ? R.drawable.ic_arrow_up_blue : R.drawable.ic_arrow_up_black), null);
        if (generalFilterPopup == null) {
            generalFilterPopup = new GeneralFilterPopupWindow(QuestionListActivity.this, filterConditions.get(position).getQueryParamDataList(), new GeneralFilterPopupWindow.FilterListener() {
                @Override
                public void OnGeneralDismissSelect() {
                    // On dismiss the arrow points down again, blue if the label is selected and
                    // dark otherwise.
                    if (!tv.isSelected()) {
                        tv.setTextColor(getResources().getColor(R.color.color3D414D));
                        tv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down_black), null);
                    } else {
                        tv.setTextColor(getResources().getColor(R.color.color4070FF));
                        tv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down_blue), null);
                    }
                }

                @Override
                public void OnGeneralFilterSortSelect(int selectSort) {
                    // Picking a sort option sets a single query parameter and reloads.
                    applyParamSelection(tv, position, selectSort);
                }

                @Override
                public void onFilterSubmit(ArrayList<SaveHasMap> selectList, String priceStart, boolean isMemberSelected, String memberSelectContent, String promptEntry) {
                    // Type 0 makes applyFilterSelection update only the label; neither value map
                    // is replaced.
                    applyFilterSelection(filterConditions.get(position).getQueryParamDataList(), tv,
                            selectList, priceStart, isMemberSelected, memberSelectContent, promptEntry, position, 0);

                }
            });

        }

        int[] location = new int[2];
        mLinearLayout.getLocationOnScreen(location);
        // Placed at the screen y of the filter bar's bottom edge, so the popup opens right under
        // it.
        generalFilterPopup.showAtLocation(mLinearLayout, Gravity.NO_GRAVITY, 0, location[1] + mLinearLayout.getHeight());
    }

    /**
     * 全部筛选弹窗
     */
    private void showAllFilterPopup(View view, TextView tv, int position) {
        // Unlike the general popup, the selected flag is left as is, so the up arrow's color shows
        // whether a selection is applied.
        tv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(tv.isSelected() ? R.drawable.ic_arrow_up_blue : R.drawable.ic_arrow_up_black), null);
        if (allFilterPopup == null) {
            allFilterPopup = new GeneralFilterPopupWindow(QuestionListActivity.this, filterConditions.get(position).getQueryParamDataList(), new GeneralFilterPopupWindow.FilterListener() {
                @Override
                public void OnGeneralDismissSelect() {
                    if (!tv.isSelected()) {
                        tv.setTextColor(getResources().getColor(R.color.color3D414D));
                        tv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down_black), null);
                    } else {
                        tv.setTextColor(getResources().getColor(R.color.color4070FF));
                        tv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down_blue), null);
                    }
                }

                @Override
                public void OnGeneralFilterSortSelect(int selectSort) {
                    applyParamSelection(tv, position, selectSort);
                }

                @Override
                public void onFilterSubmit(ArrayList<SaveHasMap> selectList, String priceStart, boolean isMemberSelected, String memberSelectContent, String promptEntry) {
                    // Type 1 stores the submitted values in selectValueMap.
                    applyFilterSelection(filterConditions.get(position).getQueryParamDataList(), tv,
                            selectList, priceStart, isMemberSelected, memberSelectContent, promptEntry, position, 1);
                }
            });
        } else {
            //  若弹窗已经被初始化,需重新设置选中的筛选值
            allFilterPopup.updateSelectedParams(filterConditions.get(position).getQueryParamDataList().get(0).getmSelectValueMap());
        }

        int[] location = new int[2];
        mLinearLayout.getLocationOnScreen(location);
        allFilterPopup.showAtLocation(mLinearLayout, Gravity.NO_GRAVITY, 0, location[1] + mLinearLayout.getHeight());
    }


    /**
     * 跳转页面
     *
     * @param title   采集集合type
     */
    public static void start(Activity context, String title, int houseId) {
        // onCreate reads both extras. houseId -1 selects the all-categories requests, and any
        // other value is sent as the category.
        Intent intent = new Intent(context, QuestionListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("houseId", houseId);
        context.startActivity(intent);
    }


    /**
     * Renders gatherList rows. Clicks toggle selection in edit mode and expansion otherwise, and
     * each row offers single removal and a jump to answering.
     */
    public class QuestionListAdapter extends RecyclerView.Adapter<QuestionListHolder> {

        private Context context;

        public QuestionListAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public QuestionListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_recyclerview, parent, false);
            return new QuestionListHolder(view);
        }

        @Override
        public int getItemCount() {
            // Row count is the loaded rows only, not totalCount.
            return gatherList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull QuestionListHolder holder, final int position) {
            // 14 dp on the sides, 14 dp above the first row and 7 dp between rows, with 66 dp
            // below the last row.
            holder.itemView.setPadding(DeviceUtil.dpToPxRoundedApp(14), position == 0 ? DeviceUtil.dpToPxRoundedApp(14) : DeviceUtil.dpToPxRoundedApp(7), DeviceUtil.dpToPxRoundedApp(14), position == gatherList.size() - 1 ? DeviceUtil.dpToPxRoundedApp(66) : DeviceUtil.dpToPxRoundedApp(7));
            holder.mIvSelect.setVisibility(editMode ? View.VISIBLE : View.GONE);
            holder.mIvSelect.setSelected(gatherList.get(position).isSelect());

            // The title is cut to two lines for the screen width minus 66 dp, or minus 98 dp in
            // edit mode, where the select icon also takes space.
            holder.mTvQuestionTitle.setText(
                    TextUtil.ellipsizeTwoLines(
                            holder.mTvQuestionTitle,
                            gatherList.get(position).getQuestionTitle(),
                            DeviceUtil.getScreenShortSide() -
                                    (editMode ? DeviceUtil.dpToPxRoundedApp(98)
                                            : DeviceUtil.dpToPxRoundedApp(66))));
            holder.mTvQuestionFrom.setText("来源：" + gatherList.get(position).getSource());
            // Cleared first because holders are recycled; otherwise a row with no matching option
            // would show the previous row's answer.
            holder.mTvQuestionAnswer.setText("");
            for (int i = 0; i < gatherList.get(position).getQuestionAnswerList().size(); i++) {
                // The shown answer is the option whose item equals getAnswer(), which must not be
                // null. If no option matches, the text stays empty.
                if (gatherList.get(position).getAnswer().equals(gatherList.get(position).getQuestionAnswerList().get(i).getOptionItem())) {
                    holder.mTvQuestionAnswer.setText(gatherList.get(position).getQuestionAnswerList().get(i).getOptionDetail());
                }
            }
            holder.mTvRemove.setText("移除" + gatherName);
            // The note block is hidden when the row has no note.
            holder.mConstraintLayout2.setVisibility(TextUtils.isEmpty(gatherList.get(position).getAnswerNote()) ? View.GONE : View.VISIBLE);
            holder.mTvQuestionNote.setText(gatherList.get(position).getAnswerNote());
            holder.mIvRight.setImageResource(gatherList.get(position).isOpen() ? R.mipmap.set_btn_enter : R.mipmap.set_btn_push);
            // Edit mode hides the expanded area whatever the row's open flag says.
            holder.mLinearLayout.setVisibility(editMode ? View.GONE : gatherList.get(position).isOpen() ? View.VISIBLE : View.GONE);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection is flipped from the icon's current state, and the bottom bar is
                    // then recomputed. The open toggle updates only this holder's views, with no
                    // adapter notify.
                    if (editMode) {
                        gatherList.get(position).setSelect(!holder.mIvSelect.isSelected());
                        holder.mIvSelect.setSelected(gatherList.get(position).isSelect());
                        updateSelectionState();
                    } else {
                        gatherList.get(position).setOpen(!gatherList.get(position).isOpen());
                        holder.mIvRight.setImageResource(gatherList.get(position).isOpen() ? R.mipmap.set_btn_enter : R.mipmap.set_btn_push);
                        holder.mLinearLayout.setVisibility(gatherList.get(position).isOpen() ? View.VISIBLE : View.GONE);
                    }
                }
            });

            holder.mTvRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes only this row's id, after the same dialog as batch removal; the
                    // request goes out from onCancelClick.
                    CentreDialog dialog = new CentreDialog(context);
                    dialog.show();
                    dialog.setData("移除" + gatherName, "我再想想", "确定移除选中" + gatherName, "移除后将无法恢复，请慎重操作");
                    dialog.setColor(R.color.colorFF5040, R.color.color333333, 0, 0);
                    dialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
                        @Override
                        public void onConfirmClick() {

                        }

                        @Override
                        public void onCancelClick() {
                            removeGather(gatherList.get(position).getId());
                        }
                    });

                }
            });
            holder.mTvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the row position and the current filters so the answer screen can
                    // work on the same filtered list.
                    AskQuestionActivity.startWithFilter((Activity) context, pageTitle, position, houseId, queryParams, selectValueMap, moreSelectValueMap);
                }
            });

            // Clicks on the expanded area are cleared so this holder registers no listener of its
            // own there.
            holder.mLinearLayout.setOnClickListener(null);

        }

    }

    /**
     * Fields are filled by ButterKnife.bind(this, itemView) in the constructor, which uses the
     * generated binding class for this holder.
     */
    public class QuestionListHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.mConstraintLayout2)
        ConstraintLayout mConstraintLayout2;
        @BindView(R.id.mLinearLayout)
        LinearLayout mLinearLayout;
        @BindView(R.id.iv_select)
        ImageView mIvSelect;
        @BindView(R.id.iv_right)
        ImageView mIvRight;
        @BindView(R.id.tv_question_title)
        TextView mTvQuestionTitle;
        @BindView(R.id.tv_question_from)
        TextView mTvQuestionFrom;
        @BindView(R.id.tv_question_answer)
        TextView mTvQuestionAnswer;
        @BindView(R.id.tv_question_note)
        TextView mTvQuestionNote;
        @BindView(R.id.tv_remove)
        TextView mTvRemove;
        @BindView(R.id.tv_submit)
        TextView mTvSubmit;

        QuestionListHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Sets the counter to "rows reaching the screen/total" and slides it. It is shown when
     * scrolling down and pushed off to the right when scrolling up.
     */
    private void updateCountAnimation(int y, int oldY) {
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            int firstItemPos = 0;

            // Walks the laid-out children, which with nested scrolling off are all rows.
            // firstItemPos ends as one more than the last child whose top lies above the screen
            // height plus the status bar. Example: children 0 to 7 qualify, so the text is "8/57".
            for (int i = 0; i <= gatherList.size(); i++) {

                if (layoutManager.getChildAt(i) != null) {
                    int[] locationView = new int[2];
                    layoutManager.getChildAt(i).getLocationOnScreen(locationView);

                    if (locationView[1] < DeviceUtil.getScreenLongSide() + StatusBarUtils.getStatusBarHeight()) {
                        firstItemPos = i + 1;
                    }
                }
            }
            mTvCount.setText(firstItemPos + "/" + totalCount);

        }

        Animation animation;
        // Scrolling up moves the counter past the right screen edge; otherwise it moves so its
        // right edge meets the screen edge. Calls with (0, 0) take the second path and show it.
        if (y < oldY) {
            animation = new TranslateAnimation(0
                    , DeviceUtil.getScreenShortSide() - mTvCount.getLeft()
                    , 0, 0);
        } else {
            animation = new TranslateAnimation(0
                    , DeviceUtil.getScreenShortSide() - mTvCount.getLeft() - mTvCount.getWidth()
                    , 0, 0);
        }
        animation.setDuration(500);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // After the slide, margins make the final position permanent: a negative right
                // margin of width plus 14 dp keeps it off screen, and 0 keeps it at the right
                // edge. The top margin keeps the current top.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mTvCount.getLayoutParams());
                params.setMargins(0, mTvCount.getTop(), y < oldY ? -mTvCount.getWidth() - DeviceUtil.dpToPxRoundedApp(14) : 0, 0);

                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

                mTvCount.setLayoutParams(params);
                mTvCount.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // A new call replaces any animation still running on the counter.
        mTvCount.startAnimation(animation);
    }

    /**
     * 更多筛选弹窗
     */
    private void showMoreFilterPopup(View view, TextView tv, int position) {
        // Same behavior as the all popup, but results go to moreSelectValueMap (type 2).
        tv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(tv.isSelected() ? R.drawable.ic_arrow_up_blue : R.drawable.ic_arrow_up_black), null);
        if (moreFilterPopup == null) {
            moreFilterPopup = new GeneralFilterPopupWindow(QuestionListActivity.this, filterConditions.get(position).getQueryParamDataList(), new GeneralFilterPopupWindow.FilterListener() {
                @Override
                public void OnGeneralDismissSelect() {
                    if (!tv.isSelected()) {
                        tv.setTextColor(getResources().getColor(R.color.color3D414D));
                        tv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down_black), null);
                    } else {
                        tv.setTextColor(getResources().getColor(R.color.color4070FF));
                        tv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down_blue), null);
                    }
                }

                @Override
                public void OnGeneralFilterSortSelect(int selectSort) {
                    applyParamSelection(tv, position, selectSort);
                }

                @Override
                public void onFilterSubmit(ArrayList<SaveHasMap> selectList, String priceStart, boolean isMemberSelected, String memberSelectContent, String promptEntry) {
                    applyFilterSelection(filterConditions.get(position).getQueryParamDataList(), tv,
                            selectList, priceStart, isMemberSelected, memberSelectContent, promptEntry, position, 2);
                }
            });
        } else {
            //  若弹窗已经被初始化,需重新设置选中的筛选值
            moreFilterPopup.updateSelectedParams(filterConditions.get(position).getQueryParamDataList().get(0).getmSelectValueMap());
        }

        // Positioned at the bottom of the bar's visible rectangle, not at the location-plus-height
        // used by the other popups.
        Rect outRect = new Rect();
        mLinearLayout.getGlobalVisibleRect(outRect);
        moreFilterPopup.showAtLocation(mLinearLayout, Gravity.NO_GRAVITY, 0, outRect.bottom);

    }


    /**
     * 通用/更多/全部 选中结果展示
     *
     * @param tv      主标题文字
     * @param sortPos 选中排序Id
     */
    private void applyParamSelection(TextView tv, int conditionIndex, int sortPos) {
        // The label shows the chosen option's name. queryParams is replaced, not extended, by
        // "&key=value" from the first condition item; for example, key "sort" and value "2" give
        // "&sort=2".
        tv.setText(filterConditions.get(conditionIndex).getQueryParamDataList().get(0).getParamData().get(sortPos).getName());
        //设置分类icon
        tv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down_blue), null);
        tv.setTextColor(getResources().getColor(R.color.color4070FF));
        queryParams = "&" + filterConditions.get(conditionIndex).getQueryParamDataList().get(0).getKeyId() + "=" + filterConditions.get(conditionIndex).getQueryParamDataList().get(0).getParamData().get(sortPos).getValue();
        pageIndex = 1;
        loadQuestions();
    }

    /**
     * 其他弹窗 选中结果展示
     *
     * @param itemList 原始集合
     * @param tv       主标题文字
     * @param saveList 返回的集合
     */
    private void applyFilterSelection(ArrayList<QuestionConditionListBean> itemList, TextView tv, ArrayList<SaveHasMap> saveList,
                                      String fieldKeyword, boolean fieldHasContent, String fieldContent, String fieldPrice, int position, int type) {
        // Builds both the label text and a key-to-value map from a popup submission. The label
        // lists keyword, checked content, price and then chosen items, each followed by "、".
        String selectItem = "";
        String searchKeyword = "", priceValue = "", plusValue, minusValue;

        HashMap<String, String> selectValue = new HashMap<>();

        if (!saveList.isEmpty()) {
            String value = "";
            String itemText = "";
            for (int i = 0; i < saveList.size(); i++) {
                itemText = (saveList.get(i).getTextValue().endsWith("、")
                        ? saveList.get(i).getTextValue()
                        : saveList.get(i).getTextValue() + "、") + itemText;
            }

            if (!saveList.isEmpty()) {
                for (int i = 0; i < saveList.size(); i++) {
                    // One trailing comma is stripped from each value; for example, "a,b," becomes
                    // "a,b". Entries with the same key overwrite earlier ones.
                    value = saveList.get(i).getSelectValue().endsWith(",")
                            ? saveList.get(i).getSelectValue().substring(0, saveList.get(i).getSelectValue().length() - 1) : saveList.get(i).getSelectValue();
                    selectValue.put(saveList.get(i).getSelectKey(), value);
                }
            }
        }

        //  查询关键字
        String searchKeywordTitle = "";
        if (!TextUtils.isEmpty(fieldKeyword)) {
            searchKeywordTitle = "关键词：" + fieldKeyword + "、";
            searchKeyword = fieldKeyword;
        }
        selectItem += searchKeywordTitle;

        //  勾选项
        String vipTitle = "";
        if (fieldHasContent) {
            vipTitle = fieldContent + "、";
        }

        selectItem += vipTitle;

        //  价格范围
        if (!fieldPrice.equals("-")) {
            // Price text has the form "min-max", and "-" alone means no price. Only a maximum
            // runs from 0: "-50" gives "¥0-50", with min "0" and max "50". Only a minimum, "50-",
            // gives "¥50-", with min "50" and an empty max.
            // Otherwise both ends must parse as integers: "30-30" shows "¥30", "0-0" shows "免费"
            // and "10-50" shows "¥10-50".
            if (fieldPrice.startsWith("-")) {
                priceValue = "¥0-" + fieldPrice.replace("-", "") + "、";
                minusValue = fieldPrice.replace("-", "");
                plusValue = "0";
            } else if (fieldPrice.endsWith("-")) {
                priceValue = "¥" + fieldPrice + "、";
                minusValue = "";
                plusValue = fieldPrice.replace("-", "");
            } else {
                int setPriceMinNumInt = Integer.valueOf(fieldPrice.split("-")[0]);
                int setPriceMaxNumInt = Integer.valueOf(fieldPrice.split("-")[1]);
                plusValue = fieldPrice.split("-")[0];
                minusValue = fieldPrice.split("-")[1];
                if (setPriceMinNumInt == setPriceMaxNumInt) {
                    priceValue = Integer.valueOf(fieldPrice.split("-")[0]) == 0 ? "免费" : "¥" + fieldPrice.split("-")[0];
                    priceValue += "、";
                } else {
                    priceValue = "¥" + fieldPrice + "、";
                }
            }
        } else {
            plusValue = "";
            minusValue = "";
        }

        selectItem += priceValue;

        if (!selectValue.isEmpty()) {
            String selectedText = "";
            for (int i = 0; i < saveList.size(); i++) {
                // Texts are prepended, so the last saved entry comes first; entries A then B give
                // "B、A、".
                selectedText = (saveList.get(i).getTextValue().endsWith("、") ? saveList.get(i).getTextValue() : saveList.get(i).getTextValue() + "、") + selectedText;
            }
            selectItem += selectedText;
        }

        // An empty label restores the condition's own content in dark, unselected style. Otherwise
        // the final "、" is dropped; for example, "关键词：x、¥10-50、" becomes "关键词：x、¥10-50".
        if (TextUtils.isEmpty(selectItem)) {
            tv.setText(filterConditions.get(position).getContent());
            tv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down_black), null);
            tv.setTextColor(getResources().getColor(R.color.color3D414D));
            tv.setSelected(false);
        } else {
            tv.setText(selectItem.substring(0, selectItem.length() - 1));
            tv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down_blue), null);
            tv.setTextColor(getResources().getColor(R.color.color4070FF));
            tv.setSelected(true);
        }
        //----根据条件类型取出对应的key
        String priceMinKey = "", priceMaxKey = "", searchKeywordKey = "", selectHasKey = "";
        // Request keys come from the condition items by type: 1 gives the keyword key, 4 the
        // checkbox key, and 5 the price start and end keys. For each type, the last matching item
        // wins.
        for (int i = 0; i < filterConditions.get(position).getQueryParamDataList().size(); i++) {
            if (filterConditions.get(position).getQueryParamDataList().get(i).getType() == 1) {
                searchKeywordKey = filterConditions.get(position).getQueryParamDataList().get(i).getKeyId();
            } else if (filterConditions.get(position).getQueryParamDataList().get(i).getType() == 4) {
                selectHasKey = filterConditions.get(position).getQueryParamDataList().get(i).getKeyId();
            } else if (filterConditions.get(position).getQueryParamDataList().get(i).getType() == 5) {
                priceMinKey = filterConditions.get(position).getQueryParamDataList().get(i).getStartKey();
                priceMaxKey = filterConditions.get(position).getQueryParamDataList().get(i).getEndKey();
            }
        }

        if (!TextUtils.isEmpty(searchKeyword)) {
            selectValue.put(searchKeywordKey, searchKeyword);
        }
        // The checkbox value is sent as "true" or "false" whenever a type-4 key exists. The price
        // keys are written even when their value is empty.
        if (!TextUtils.isEmpty(selectHasKey)) {
            selectValue.put(selectHasKey, String.valueOf(fieldHasContent));
        }
        if (!TextUtils.isEmpty(priceMinKey)) {
            selectValue.put(priceMinKey, plusValue);
        }
        if (!TextUtils.isEmpty(priceMaxKey)) {
            selectValue.put(priceMaxKey, minusValue);
        }


        // Type 1 and type 2 replace their map and store it on the first item so a reopened popup
        // shows it. Type 0 changes no map, so the reload below uses the earlier filters.
        if (type == 1) {
            selectValueMap.clear();
            selectValueMap.putAll(selectValue);
            itemList.get(0).setmSelectValueMap(selectValueMap);
        } else if (type == 2) {
            moreSelectValueMap.clear();
            moreSelectValueMap.putAll(selectValue);
            itemList.get(0).setmSelectValueMap(moreSelectValueMap);
        }
        // Any filter change restarts paging, and the page-1 response replaces the whole list.
        pageIndex = 1;
        loadQuestions();
    }

}
