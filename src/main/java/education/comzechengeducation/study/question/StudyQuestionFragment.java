/*
 * Shows a paged list of the user's own questions, with a row of filter tabs, an edit mode for
 * multi-select deletion, and a floating "shown/total" counter. onViewCreated binds the views,
 * registers for bus events, builds the filter tabs from the server and requests page 1. Each
 * response lands in questions, and loadDataIfReady then brings the select-all label, the delete
 * button, the host's edit button and the counter back in step with it. The scroll listener and the
 * refresh callback change pageIndex before calling loadQuestions, and the filter popups change
 * queryParams or the selection maps and then restart from page 1. The static isEditing flag is
 * toggled by a CheckedIndexEvent and read by the adapter when it binds rows.
 */
package education.comzechengeducation.study.question;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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

/**
 * Acts as the pull-to-refresh callback for mRefreshLoadMoreLayout, which is set up in
 * onViewCreated with load-more turned off, so later pages come from the scroll listener instead.
 */
public class StudyQuestionFragment extends BaseFragment implements RefreshLoadMoreLayout.CallBack {

    //是否在编辑状态
    public static boolean isEditing;
    /**
     * Set after every list update to whether any questions are loaded, and kept in a static field
     * so it outlives this instance.
     */
    public static boolean hasData;
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.tv_select_page_all)
    TextView mTvSelectPageAll;
    @BindView(R.id.tv_remove)
    TextView mTvRemove;
    @BindView(R.id.ll_remove)
    LinearLayout mLlRemove;
    @BindView(R.id.mRefreshLoadMoreLayout)
    RefreshLoadMoreLayout mRefreshLoadMoreLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mScrollView)
    RlmScrollView mScrollView;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.cl_not_content)
    ConstraintLayout mClNotContent;
    //加载的页数
    private int pageIndex = 1;
    //加载成功的页数
    private int loadedPage = 0;
    /**
     * Page count reported by the last successful response. It stays 0 until then, so no
     * scroll-triggered paging happens before the first reply.
     */
    private int totalPages;
    private int pageSize = 10;
    private QuestionAdapter questionAdapter;
    private ArrayList<MyCourseQuestionList> questions = new ArrayList<>();
    /**
     * Each popup is created the first time its tab is tapped and reused afterwards, so its
     * listener keeps the tab TextView and position it was created with.
     */
    private GeneralFilterPopupWindow subjectPopup, moreFilterPopup, sortPopup;
    private ArrayList<QuestionConditionListBean> filterConditions = new ArrayList<>();
    private HashMap<String, String> selectedValues = new HashMap<>();
    /**
     * Single "&key=value" pair from the sort-style popup, replaced rather than appended on each
     * pick.
     */
    private String queryParams = "";
    /**
     * selectedValueMap holds the submitted choices of the "all" popup (type 1), and selectedValues
     * those of the "more" popup (type 2). Both are sent with every request.
     */
    private HashMap<String, String> selectedValueMap = new HashMap<>();
    private ArrayList<SaveHasMap> selectedItems = new ArrayList<>();
    private NewTabPageIndicator tabIndicator;
    /**
     * Never assigned after initialisation in the code shown, so it stays -1.
     */
    private int currentFilterIndex = -1;
    private TextView editButton;
    private int totalCount;
    /**
     * Mirrors setUserVisibleHint. While it is false, loadDataIfReady leaves the host's edit button
     * untouched.
     */
    private boolean userVisible;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_kecheng_collect, container, false);
        return view;
    }

    /**
     * Left empty because loading starts from onViewCreated instead.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // isEditing is static, so it must be reset here or the next instance would open in edit
        // mode.
        isEditing = false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mTvContent.setText("您暂无任何问题");
        // The tab indicator and the edit button belong to the host activity's layout, not to this
        // fragment's view.
        tabIndicator = activity.findViewById(R.id.indicator);
        editButton = activity.findViewById(R.id.tv_edit);
        //刷新控件
        mRefreshLoadMoreLayout.init(new RefreshLoadMoreLayout.Config(this)
                .canRefresh(true)
                .canLoadMore(false));
        //线性布局
        LinearLayoutManager layout = new LinearLayoutManager(activity);
        // The recycler sits inside mScrollView with nested scrolling off. Scrolling and paging are
        // therefore driven by the outer scroll view's listener rather than by the recycler.
        mRecyclerView.setLayoutManager(layout);
        questionAdapter = new QuestionAdapter(activity);
        mRecyclerView.setAdapter(questionAdapter);
        mRecyclerView.setPadding(0, 0, 0, 0);
        mRecyclerView.setNestedScrollingEnabled(false);
        // A new page is requested when the bottom of the content comes within 500 dp of the
        // viewport. With 3000 px of content, a 1000 px viewport and 500 dp = 1500 px, y >= 500
        // triggers it. The pageIndex == loadedPage check lets only one request be outstanding,
        // because pageIndex runs ahead of loadedPage until the response arrives.
        mScrollView.addOnScrollListener(new RlmScrollView.OnScrollListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {

                //已经滚动到最底部
                if (pageIndex < totalPages) {
                    if (scrollView.getChildAt(0).getHeight() - DeviceUtil.dpToPxRoundedApp(500f) <= y + scrollView.getHeight()) {
                        if (pageIndex == loadedPage) {
                            pageIndex++;
                            loadQuestions();
                        }
                    }
                }
                // Negative y (overscroll) skips the counter update, although paging has already
                // been checked above.
                if (y < 0)
                    return;
                updateCountView(y, oldy);
            }
        });

        loadFilterConditions();
        loadQuestions();
    }

    /**
     * Despite its name, this recomputes all selection-dependent UI from questions. It counts the
     * selected rows, drives the select-all label, the delete label and alpha, and the host edit
     * button, and schedules a counter refresh. It is called after each list load, after an
     * edit-mode toggle and after each row tap in edit mode.
     */
    private void loadDataIfReady() {
        int count = 0;
        for (int i = 0; i < questions.size(); i++) {
            if (questions.get(i).isSelect()) {
                count++;
            }
        }
        //全选
        mTvSelectPageAll.setSelected(count == questions.size());
        mTvSelectPageAll.setText(mTvSelectPageAll.isSelected() ? "取消全选" : "全选");
        //移除
        if (count == 0) {
            mTvRemove.setText("删除");
        } else {
            mTvRemove.setText("删除" + "(" + count + ")");
        }
        // The delete handler acts only when alpha is exactly 1.0f, so this alpha also works as the
        // enabled flag.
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

        // The counter is refreshed 200 ms later, after the newly bound rows have had time to be
        // laid out, because updateCountView measures on-screen row positions.
        if (pageIndex == 1) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateCountView(0, 0);
                }
            }, 200);
        } else {
            if (!TextUtils.isEmpty(mTvCount.getText().toString())) {
                int currentCount = Integer.valueOf(mTvCount.getText().toString().split("/")[0]);
                // On later pages, the refresh happens only when the shown count is a multiple of
                // the page size of 10. For example, "10/25" gives 10 % 10 == 0.
                if (currentCount % 10 == 0) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            updateCountView(0, 0);
                        }
                    }, 200);
                }
            }
        }
    }

    private void loadQuestions() {
        // The page is captured at request time so that the callbacks can tell whether pageIndex
        // has moved on since the request was sent.
        final int requestedPage = pageIndex;
        ApiRequest.getMyCourseQuestions(pageIndex, queryParams, selectedValueMap, selectedValues,
                new ResponseCallback<StudyMyQuestionBean>() {
                    @Override
                    public void onResponse(StudyMyQuestionBean response) {
                        // A stale response, for example page 2 arriving after a refresh reset
                        // pageIndex to 1, is dropped entirely, and the refresh indicator is left
                        // running.
                        if (requestedPage != pageIndex)
                            return;
                        // Matching loadedPage to pageIndex re-enables scroll paging in the
                        // listener.
                        loadedPage = pageIndex;
                        mRefreshLoadMoreLayout.stopRefresh();
                        totalCount = response.getMyCourseQuestionList().getTotal();
                        totalPages = response.getMyCourseQuestionList().getPages();
                        // Only page 1 replaces the list, so a refresh or a new filter starts over,
                        // while later pages append.
                        if (pageIndex == 1) {
                            questions.clear();
                        }
                        tabIndicator.notifyDataSetChanged();
                        questions.addAll(response.getMyCourseQuestionList().getRecords());

                        questionAdapter.notifyDataSetChanged();
                        if (questions.isEmpty()) {
                            mClNotContent.setVisibility(View.VISIBLE);
                        } else {
                            mClNotContent.setVisibility(View.GONE);
                        }

                        loadDataIfReady();
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        mRefreshLoadMoreLayout.stopRefresh();
                        mRefreshLoadMoreLayout.stopLoadMore();
                        // A failed later page rolls pageIndex back. If page 3 fails, pageIndex
                        // returns to 2, which again equals loadedPage, so the next scroll retries
                        // page 3. A failed page 1 stays at 1.
                        if (requestedPage == pageIndex && requestedPage > 1) {
                            pageIndex = requestedPage - 1;
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Page 1 makes the response clear questions before adding the new rows.
        pageIndex = 1;
        loadQuestions();
    }

    @Override
    public void onLoadMore() {
        // This callback only fires if load-more is enabled, which onViewCreated does not do.
        pageIndex++;
        loadQuestions();
    }

    private void loadFilterConditions() {
        ApiRequest.getQuestionModeData("我的问答", new ResponseCallback<QuestionConditionBean>() {
            @Override
            public void onResponse(QuestionConditionBean response) {
                // Only the first top-level group is used. Its child conditions each become one
                // tab.
                if (response.getQueryParamDataList().isEmpty())
                    return;

                filterConditions.clear();
                filterConditions.addAll(response.getQueryParamDataList().get(0).getQueryParamDataList());
                // Each tab is an equal share of the screen's short side. For example, 3 conditions
                // on a 1080 px side give 360 px each. Tabs are appended to mLinearLayout, so a
                // repeated successful response adds a second set of tabs.
                for (int i = 0; i < filterConditions.size(); i++) {
                    RelativeLayout tabView = new RelativeLayout(activity);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((DeviceUtil.getScreenShortSide()) / filterConditions.size(),
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    tabView.setGravity(Gravity.CENTER);
                    TextView txTab = new TextView(activity);
                    txTab.setText(filterConditions.get(i).getContent());
                    txTab.setMaxLines(1);
                    txTab.setMaxEms(7);
                    txTab.setEllipsize(TextUtils.TruncateAt.END);
                    if (filterConditions.get(i).isDefault()) {
                        txTab.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_down_select_sel), null);
                        txTab.setTextColor(getResources().getColor(R.color.color5B91FF));
                    } else {
                        txTab.setTextColor(getResources().getColor(R.color.color333333));
                        txTab.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_down_select_nor), null);
                    }
                    txTab.setCompoundDrawablePadding(DeviceUtil.dpToPxRoundedApp(2f));
                    tabView.addView(txTab);
                    // A 1 x 16 dp divider goes before every tab except the first.
                    if (i != 0) {
                        View v = new View(activity);
                        v.setBackgroundResource(R.color.coloreeeeee);
                        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(DeviceUtil.dpToPxRoundedApp(1f), DeviceUtil.dpToPxRoundedApp(16f));
                        mLinearLayout.addView(v, layoutParams1);
                    }
                    mLinearLayout.addView(tabView, layoutParams);
                    final int position = i;
                    tabView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The tab is routed by its content text, in this order: default or
                            // sort, then "all", then "more". A tab matching none of them does
                            // nothing when tapped.
                            if (filterConditions.get(position).getContent().contains("默认") || filterConditions.get(position).isDefault()) {
                                showSortFilter(view, txTab, position);

                            } else if (filterConditions.get(position).getContent().contains("全部")) {
                                showSubjectFilter(view, txTab, position);
                            } else if (filterConditions.get(position).getContent().contains("更多")) {
                                showMoreFilter(view, txTab, position);
                            }
                        }
                    });
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

    }

    @OnClick({R.id.tv_select_page_all, R.id.tv_remove})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_select_page_all:
                // This toggles from the label's own state, so it works even when the state came
                // from loadDataIfReady.
                mTvSelectPageAll.setSelected(!mTvSelectPageAll.isSelected());
                mTvSelectPageAll.setText(mTvSelectPageAll.isSelected() ? "取消全选" : "全选");

                // Every loaded row, across all pages, takes the new selection state.
                for (int i = 0; i < questions.size(); i++) {
                    questions.get(i).setSelect(mTvSelectPageAll.isSelected());
                    questionAdapter.notifyDataSetChanged();
                }
                // The count shown is the full list size, because select-all marks every loaded
                // row.
                mTvRemove.setText(mTvSelectPageAll.isSelected() ? "删除" + "(" + questions.size() + ")" : "删除");
                // Alpha is 1.0 only when select-all is on with at least one row.
                mTvRemove.setAlpha(mTvSelectPageAll.isSelected() && questions.size() > 0 ? 1.0f : 0.4f);
                break;

            case R.id.tv_remove:
                // Alpha 1.0f means at least one row is selected (see loadDataIfReady and the
                // select-all branch).
                if (mTvRemove.getAlpha() != 1.0f)
                    return;
                CentreDialog dialog = new CentreDialog(activity);
                dialog.show();
                dialog.setData("移除", "取消", "确定移除选中我的提问", "移除后将无法恢复，请慎重操作");
                dialog.setColor(R.color.colorFF5040, R.color.color333333, 0, 0);
                dialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
                    @Override
                    public void onCancelClick() {
                        // Deletion runs from the listener's onCancelClick; onConfirmClick does
                        // nothing. The ids of the selected rows are joined with commas in list
                        // order, so selected ids 5 and 8 give "5,8".
                        String s = "";
                        for (int i = 0; i < questions.size(); i++) {
                            if (questions.get(i).isSelect()) {
                                if (TextUtils.isEmpty(s)) {
                                    s = String.valueOf(questions.get(i).getId());
                                } else {
                                    s = s + "," + questions.get(i).getId();
                                }
                            }
                        }
                        removeQuestions(s);

                    }

                    @Override
                    public void onConfirmClick() {
                    }
                });
        }
    }

    private void removeQuestions(String s) {
        // Only success is handled here. After it, the selection labels are reset and the list
        // reloads from page 1 with the current filters. The delete alpha is restored by
        // loadDataIfReady once page 1 arrives.
        ApiRequest.deleteCourseQuestions(s, new ApiRequestListener<OrderDetailBean>() {
            @Override
            public void onSuccess(@NonNull OrderDetailBean response) {
                super.onSuccess(response);
                ToastUtil.showToast("移除成功");
                mTvSelectPageAll.setSelected(false);
                mTvSelectPageAll.setText("全选");
                mTvRemove.setText("删除");
                // Setting page 1 makes the response replace the list instead of appending to it.
                pageIndex = 1;
                loadQuestions();
            }
        });
    }

    private void showSubjectFilter(View v, TextView descTx, int position) {
        descTx.setCompoundDrawablesWithIntrinsicBounds(null, null,
                getResources().getDrawable(descTx.isSelected() ? R.drawable.ic_arrow_up_blue : R.drawable.ic_arrow_up_black), null);
        // The popup is built once from this tab's conditions. On later opens, it is given the
        // stored selection of the tab's first condition so that it shows the last submitted
        // choices.
        if (subjectPopup == null) {
            subjectPopup = new GeneralFilterPopupWindow(activity,
                    filterConditions.get(position).getQueryParamDataList(),
                    new GeneralFilterPopupWindow.FilterListener() {
                        @Override
                        public void OnGeneralDismissSelect() {
                            if (!descTx.isSelected()) {
                                descTx.setTextColor(getResources().getColor(R.color.color3D414D));
                                descTx.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                        getResources().getDrawable(R.drawable.ic_arrow_down_black), null);
                            } else {
                                descTx.setTextColor(getResources().getColor(R.color.color4070FF));
                                descTx.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                        getResources().getDrawable(R.drawable.ic_arrow_down_blue), null);
                            }
                        }

                        @Override
                        public void OnGeneralFilterSortSelect(int selectIndex) {
                            applyFilterItem(descTx, position, selectIndex);
                        }

                        @Override
                        public void onFilterSubmit(ArrayList<SaveHasMap> selectValueList, String keyword,
                                                   boolean isVip, String txRange, String price) {
                            applyFilterSelection(filterConditions.get(position).getQueryParamDataList(),
                                    descTx, selectValueList, keyword, isVip, txRange, price, position, 1);
                        }

                    });
        } else {
            subjectPopup.updateSelectedParams(filterConditions.get(position).getQueryParamDataList().get(0).getmSelectValueMap());
        }
        // The popup is placed at the left edge, directly below the tab row. Its y is the row's top
        // on screen plus its height.
        int[] location = new int[2];
        mLinearLayout.getLocationOnScreen(location);
        subjectPopup.showAtLocation(mLinearLayout, Gravity.NO_GRAVITY, 0, location[1] +
                mLinearLayout.getHeight());

    }

    private void showSortFilter(View v, TextView descTx, int position) {
        // Unlike the other two tabs, this one is marked selected on every open, so its dismiss
        // handler always restores the blue style. Its popup is not refreshed with stored
        // selections on reopen.
        descTx.setSelected(true);
        descTx.setCompoundDrawablesWithIntrinsicBounds(null, null,
                getResources().getDrawable(descTx.isSelected() ? R.drawable.ic_arrow_up_blue : R.drawable.ic_arrow_up_black), null);
        if (sortPopup == null) {
            sortPopup = new GeneralFilterPopupWindow(activity,
                    filterConditions.get(position).getQueryParamDataList(),
                    new GeneralFilterPopupWindow.FilterListener() {
                        @Override
                        public void OnGeneralDismissSelect() {
                            if (!descTx.isSelected()) {
                                descTx.setTextColor(getResources().getColor(R.color.color3D414D));
                                descTx.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                        getResources().getDrawable(R.drawable.ic_arrow_down_black), null);
                            } else {
                                descTx.setTextColor(getResources().getColor(R.color.color4070FF));
                                descTx.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                        getResources().getDrawable(R.drawable.ic_arrow_down_blue), null);
                            }
                        }

                        @Override
                        public void OnGeneralFilterSortSelect(int selectIndex) {
                            applyFilterItem(descTx, position, selectIndex);
                        }

                        @Override
                        public void onFilterSubmit(ArrayList<SaveHasMap> selectValueList, String keyword,
                                                   boolean isVip, String txRange, String price) {
                            applyFilterSelection(filterConditions.get(position).getQueryParamDataList(),
                                    descTx, selectValueList, keyword, isVip, txRange, price, position, 0);
                        }

                    });
        }
        int[] location = new int[2];
        mLinearLayout.getLocationOnScreen(location);
        sortPopup.showAtLocation(mLinearLayout, Gravity.NO_GRAVITY, 0, location[1] +
                mLinearLayout.getHeight());

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMyQuestion(CheckedIndexEvent event) {
        // Only index 0 is handled. It toggles edit mode, clears every selection and shows or hides
        // each row's select icon directly through the layout manager, without rebinding.
        switch (event.index) {
            case 0:
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();

                // Because the flag is static, the adapter reads it when binding, so rows bound
                // later also match this mode.
                isEditing = !isEditing;
                editButton.setText(isEditing ? "取消" : "编辑");
                for (int i = 0; i < questions.size(); i++) {
                    questions.get(i).setSelect(false);
                    LinearLayout myHolder = (LinearLayout) linearLayoutManager.findViewByPosition(i);
                    ImageView imageView = myHolder.findViewById(R.id.iv_select);
                    imageView.setVisibility(isEditing ? View.VISIBLE : View.GONE);
                    imageView.setSelected(false);
                }
                loadDataIfReady();

                // The removal bar slides in when the button now reads "cancel" (entering edit
                // mode) and slides out when it reads "edit".
                mLlRemove.setOnClickListener(null);
                Animation animation = AnimationUtils.loadAnimation(activity, editButton.getText().equals("编辑") ? R.anim.dialog_exit_anim : R.anim.dialog_enter_anim);
                animation.setStartTime(300L);
                animation.setDuration(300L);
                mLlRemove.setAnimation(animation);
                animation.start();
                mLlRemove.setVisibility(editButton.getText().equals("编辑") ? View.GONE : View.VISIBLE);
                break;
        }


        // This runs after the toggle and overrides the edit button state. With an empty list, it
        // forces the "edit" label and dims the button whatever the toggle did.
        switch (event.index) {
            case 0:
                if (questions.isEmpty()) {
                    editButton.setText("编辑");
                    editButton.setAlpha(0.4f);
                } else {
                    editButton.setAlpha(1.0f);
                }
                break;
        }

    }


    class QuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context context;

        QuestionAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemCount() {
            // One extra slot holds the footer after the last question.
            return questions.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // Type 0 is the footer at the last index and type 1 is a question row;
            // onCreateViewHolder branches on the same values.
            return position == questions.size() ? 0 : 1;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof MyHolder) {
                MyHolder myHolder = (MyHolder) holder;
                // The first row gets 14 dp top padding and the rest 7 dp. The bottom padding is 0
                // only at index totalCount - 1, the server total, so it applies only once every
                // row has been loaded.
                myHolder.itemView.setPadding(DeviceUtil.dpToPxRoundedApp(14f), DeviceUtil.dpToPxRoundedApp(position == 0 ? 14f : 7f),
                        DeviceUtil.dpToPxRoundedApp(14f), DeviceUtil.dpToPxRoundedApp(totalCount - 1 == position ? 0 : 7f));
                myHolder.mTvQuestionTitle.setText(questions.get(position).getQuestionTitle());
                myHolder.mTvQuestionSource.setText("来自：" + questions.get(position).getSource());
                myHolder.mTvQuestionContent.setText(questions.get(position).getAnswerInfo());

                // With no answer, a placeholder is shown. Otherwise the label comes first:
                // answerStatus 1 gives the adopted-answer label, answerRoleId 2 the teacher label,
                // and anything else the latest-answer label.
                if (TextUtils.isEmpty(questions.get(position).getAnswerInfo())) {
                    myHolder.mTvQuestionContent.setText("该提问暂无任何回答…");
                } else {
                    String text = "";
                    if (questions.get(position).getAnswerStatus() == 1) {
                        text = "[采纳回答]";
                    } else if (questions.get(position).getAnswerRoleId() == 2) {
                        text = "[老师回答]";
                    } else {
                        text = "[最新回答]";
                    }
                    // The answerer's name is followed directly by the answer text, with no
                    // separator.
                    String s = questions.get(position).getAnswerUserName() + questions.get(position).getAnswerInfo();
                    SpannableStringBuilder builder = new SpannableStringBuilder(text);
                    // The colour span covers characters 0 to 6, which is the whole bracketed
                    // label, because each of the three labels is six characters long.
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor(text.contains("采纳回答") ? "#00B913" : (text.contains("老师回答") ? "#5B91FF" : "#9BA0A5"))), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.append(s);
                    myHolder.mTvQuestionContent.setText(builder);
                }

                // In edit mode, the icon reflects the model's select flag, so recycled views show
                // the right state.
                if (isEditing) {
                    myHolder.mIvSelect.setVisibility(View.VISIBLE);
                    myHolder.mIvSelect.setSelected(questions.get(position).isSelect());
                } else {
                    myHolder.mIvSelect.setVisibility(View.GONE);
                }
                myHolder.mTvQuestionTime.setText("提问于" + DateUtil.formatRelativeTime(questions.get(position).getQuestionTime()));
                myHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isEditing) {
                            // The new state is the inverse of what the icon shows, and is written
                            // to the model before the icon so that loadDataIfReady counts it.
                            questions.get(position).setSelect(!myHolder.mIvSelect.isSelected());
                            myHolder.mIvSelect.setSelected(questions.get(position).isSelect());
                            loadDataIfReady();
                        } else {
                            CourseQuizDetailActivity.start(activity, questions.get(position).getId());
                        }

                    }
                });
            } else {
                MyFootviewHolder myFootviewHolder = (MyFootviewHolder) holder;
                // The footer's loading area shows while more pages remain, and the end text shows
                // once pageIndex reaches totalPages.
                myFootviewHolder.mLinearLayout.setVisibility(pageIndex < totalPages ? View.VISIBLE : View.GONE);
                myFootviewHolder.mTvButtom.setText(pageIndex >= totalPages ? "暂无更多内容" : "");
                myFootviewHolder.itemView.setBackgroundResource(R.color.black00);
                myFootviewHolder.mConstraintLayout.setPadding(0, DeviceUtil.dpToPxRoundedApp(24f), 0, DeviceUtil.dpToPxRoundedApp(48f));
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            // Any type other than 1, meaning type 0, gets the footer layout.
            if (viewType == 1) {
                View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_my_question, parent, false);
                holder = new MyHolder(itemView);
            } else {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_footview, parent, false);
                holder = new MyFootviewHolder(view);
            }

            return holder;
        }
    }

    private void updateCountView(int y, int oldy) {
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        // x ends as one plus the index of the last child whose top is above the bottom of the
        // screen (the long side plus the status bar height). If children 0 to 4 qualify, x = 5.
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int x = 0;
            // The loop uses <= because the footer is also a child. getChildAt returns null past
            // the attached children, and those are skipped.
            for (int i = 0; i <= questions.size(); i++) {
                View view = linearLayoutManager.getChildAt(i);
                if (null != view) {
                    int[] position = new int[2];
                    view.getLocationOnScreen(position);
                    if (position[1] < DeviceUtil.getScreenLongSide() + StatusBarUtils.getStatusBarHeight())
                        x = i + 1;
                }
            }
            // The count is clamped to totalCount, so counting the footer never shows more than the
            // total. For example, 11 with a total of 10 shows "10/10".
            mTvCount.setText((x > totalCount ? totalCount : x) + "/" + totalCount);
            Animation animation;
            // Scrolling up (y < oldy) slides the counter by screenShortSide - left, fully past the
            // right edge. Otherwise it slides by that distance minus its width.
            if (y < oldy) {
                animation = new TranslateAnimation(0, DeviceUtil.getScreenShortSide() - mTvCount.getLeft(), 0, 0);
            } else {
                animation = new TranslateAnimation(0, DeviceUtil.getScreenShortSide() - mTvCount.getLeft() - mTvCount.getWidth(), 0, 0);
            }
            animation.setDuration(500);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mTvCount.getLayoutParams());
                    // After the slide, the view is moved with margins and the animation is
                    // cleared. A negative right margin of its width plus 14 dp keeps it off-screen
                    // after scrolling up; otherwise the margin is 0.
                    params.setMargins(0, mTvCount.getTop(), y < oldy ? (-mTvCount.getWidth() - DeviceUtil.dpToPxRoundedApp(14f)) : 0, 0);
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);// 位于父容器的右边
                    mTvCount.setLayoutParams(params);
                    mTvCount.clearAnimation();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            mTvCount.startAnimation(animation);
        }

    }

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

        /**
         * Binds the row's views through the generated binding class.
         */
        MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The value is read back from the fragment instead of using the argument directly.
        userVisible = getUserVisibleHint();
    }

    private void showMoreFilter(View v, TextView descTx, int position) {
        descTx.setCompoundDrawablesWithIntrinsicBounds(null, null,
                getResources().getDrawable(descTx.isSelected() ? R.drawable.ic_arrow_up_blue : R.drawable.ic_arrow_up_black), null);
        // This works like the "all" tab, but submissions go to applyFilterSelection as type 2.
        if (moreFilterPopup == null) {
            moreFilterPopup = new GeneralFilterPopupWindow(activity,
                    filterConditions.get(position).getQueryParamDataList(),
                    new GeneralFilterPopupWindow.FilterListener() {
                        @Override
                        public void OnGeneralDismissSelect() {
                            if (!descTx.isSelected()) {
                                descTx.setTextColor(getResources().getColor(R.color.color3D414D));
                                descTx.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                        getResources().getDrawable(R.drawable.ic_arrow_down_black), null);
                            } else {
                                descTx.setTextColor(getResources().getColor(R.color.color4070FF));
                                descTx.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                        getResources().getDrawable(R.drawable.ic_arrow_down_blue), null);
                            }
                        }

                        @Override
                        public void OnGeneralFilterSortSelect(int selectIndex) {
                            applyFilterItem(descTx, position, selectIndex);
                        }

                        @Override
                        public void onFilterSubmit(ArrayList<SaveHasMap> selectValueList, String keyword,
                                                   boolean isVip, String txRange, String price) {
                            applyFilterSelection(filterConditions.get(position).getQueryParamDataList(),
                                    descTx, selectValueList, keyword, isVip, txRange, price, position, 2);
                        }

                    });
        } else {
            moreFilterPopup.updateSelectedParams(filterConditions.get(position).getQueryParamDataList().get(0).getmSelectValueMap());
        }
        // The y position is the bottom of the tab row's visible rect, rather than its top plus its
        // height as in the other two popups.
        Rect frame = new Rect();
        mLinearLayout.getGlobalVisibleRect(frame);
        moreFilterPopup.showAtLocation(mLinearLayout, Gravity.NO_GRAVITY, 0, frame.bottom);
    }

    private void applyFilterItem(TextView descTx, int position, int selectIndex) {
        // The pick is always taken from the first condition of this tab: its name becomes the tab
        // label and its key/value becomes queryParams.
        descTx.setText(filterConditions.get(position).getQueryParamDataList().get(0).getParamData().get(selectIndex).getName());
        descTx.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down_blue), null);
        descTx.setTextColor(getResources().getColor(R.color.color5B91FF));
        // The result looks like "&k=v". It replaces any earlier sort choice and is sent alongside
        // the two selection maps.
        queryParams = "&" + filterConditions.get(position).getQueryParamDataList().get(0).getKeyId() + "="
                + filterConditions.get(position).getQueryParamDataList().get(0).getParamData().get(selectIndex).getValue();
        pageIndex = 1;
        loadQuestions();
    }

    /**
     * @param type 0:排序 1：全部目录 2：更多
     */
    private void applyFilterSelection(ArrayList<QuestionConditionListBean> selectValueList, TextView descTx, ArrayList<SaveHasMap> contentList, String keyword,
                                      boolean isVip, String txRange, String price, int position, int type) {
        // contentMap collects the final request parameters: the list choices here, then the
        // keyword, vip and price keys further down.
        HashMap<String, String> contentMap = new HashMap<>();
        if (!contentList.isEmpty()) {
            String contents = "";
            for (int i = 0; i < contentList.size(); i++) {
                contents = (contentList.get(i).getTextValue().endsWith("、") ? contentList.get(i).getTextValue() : contentList.get(i).getTextValue() + "、") + contents;
            }
            if (!contentList.isEmpty()) {
                for (int i = 0; i < contentList.size(); i++) {
                    // A trailing comma is dropped from multi-select values, so "3,7," becomes
                    // "3,7".
                    String selectValue = contentList.get(i).getSelectValue().endsWith(",") ?
                            contentList.get(i).getSelectValue().substring(0, contentList.get(i).getSelectValue().length() - 1) :
                            contentList.get(i).getSelectValue();
                    contentMap.put(contentList.get(i).getSelectKey(), selectValue);
                }
            }
        }

        // The label is a run of parts, each followed by "、": keyword, vip range, price, then the
        // list choices. The last separator is cut off at the end.
        String descContent = "";
        if (!TextUtils.isEmpty(keyword)) {
            descContent = descContent + "关键词：" + keyword + "、";
        } else {
            keyword = "";
        }

        // With isVip false, txRange is left out of the label, but the vip key is still sent below
        // as "false".
        if (isVip) {
            descContent = descContent + txRange + "、";
        }

        String min = "";
        String max = "";
        // price has the form "min-max", where either side may be blank, and "-" alone means no
        // price filter. "-100" means 0 to 100 and shows "¥0-100"; "100-" means from 100 with no
        // maximum and shows "¥100-". "50-50" shows "¥50",
        // "0-0" shows "免费" and "20-80" shows "¥20-80". When neither side is blank, both must parse
        // as integers.
        if (!price.equals("-")) {
            if (price.startsWith("-")) {
                descContent = descContent + "¥0-" + price.replace("-", "") + "、";
                max = price.replace("-", "");
                min = "0";
            } else if (price.endsWith("-")) {
                descContent = descContent + "¥" + price + "、";
                min = price.replace("-", "");
            } else {
                int start = Integer.valueOf(price.split("-")[0]);
                int end = Integer.valueOf(price.split("-")[1]);
                min = price.split("-")[0];
                max = price.split("-")[1];
                if (start == end) {
                    descContent = descContent + (Integer.valueOf(price.split("-")[0]) == 0
                            ? "免费" : "¥" + price.split("-")[0]) + "、";
                } else
                    descContent = descContent + "¥" + price + "、";
            }

        }

        // Text values are prepended in turn, so the list choices show in reverse order. For A then
        // B, the label reads "B、A、".
        if (!contentMap.isEmpty()) {
            String contents = "";
            for (int i = 0; i < contentList.size(); i++) {
                contents = (contentList.get(i).getTextValue().endsWith("、") ? contentList.get(i).getTextValue() : contentList.get(i).getTextValue() + "、") + contents;
            }
            descContent = descContent + contents;
        }


        // An empty summary puts the tab back to its condition name and its unselected style. That
        // unselected state later decides the dismiss styling.
        if (TextUtils.isEmpty(descContent)) {
            descTx.setText(filterConditions.get(position).getContent());
            descTx.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down_black), null);
            descTx.setTextColor(getResources().getColor(R.color.color333333));
            descTx.setSelected(false);
        } else {
            // The last character is dropped, which is always the trailing "、".
            descTx.setText(descContent.substring(0, descContent.length() - 1));
            descTx.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down_blue), null);
            descTx.setTextColor(getResources().getColor(R.color.color5B91FF));
            descTx.setSelected(true);
        }
        String vipKey = "";
        String minKey = "";
        String maxKey = "";
        String keywordKey = "";
        // The parameter keys are found by condition type: 1 is the keyword, 4 is vip, and 5 is the
        // price range, which uses separate start and end keys. If a type appears more than once,
        // the last one wins.
        for (int i = 0; i < filterConditions.get(position).getQueryParamDataList().size(); i++) {
            if (filterConditions.get(position).getQueryParamDataList().get(i).getType() == 1) {
                keywordKey = filterConditions.get(position).getQueryParamDataList().get(i).getKeyId();
            } else if (filterConditions.get(position).getQueryParamDataList().get(i).getType() == 4) {
                //vip价格
                vipKey = filterConditions.get(position).getQueryParamDataList().get(i).getKeyId();
            } else if (filterConditions.get(position).getQueryParamDataList().get(i).getType() == 5) {
                //自定用户输入的价格范围
                minKey = filterConditions.get(position).getQueryParamDataList().get(i).getStartKey();
                maxKey = filterConditions.get(position).getQueryParamDataList().get(i).getEndKey();
            }
        }

        // Each key is added only when this tab defines it. A missing min or max is sent as an
        // empty string when its key exists.
        if (!TextUtils.isEmpty(keyword)) {
            contentMap.put(keywordKey, keyword);
        }
        if (!TextUtils.isEmpty(vipKey)) {
            contentMap.put(vipKey, String.valueOf(isVip));
        }
        if (!TextUtils.isEmpty(minKey)) {
            contentMap.put(minKey, min);
        }
        if (!TextUtils.isEmpty(maxKey)) {
            contentMap.put(maxKey, max);
        }

        // The sort tab (type 0) stores nothing, so its contentMap is discarded. The other two
        // replace their own map and write it back to the tab's first condition, which the popup
        // reads on reopen.
        if (type == 1) {
            selectedValueMap.clear();
            selectedValueMap.putAll(contentMap);
            selectValueList.get(0).setmSelectValueMap(selectedValueMap);
        } else if (type == 2) {
            selectedValues.clear();
            selectedValues.putAll(contentMap);
            selectValueList.get(0).setmSelectValueMap(selectedValues);
        }

        // Every submission reloads from page 1, so the new filters replace the current list.
        pageIndex = 1;
        loadQuestions();
    }
}
