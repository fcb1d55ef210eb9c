/*
 * Shows the user's collected courses as a paged list with a filter bar, an edit mode and batch
 * removal. loadCollectList fetches one page for the current page number and three filter inputs
 * (filterParams, selectedParams, searchParams), merges it into collectList, and updates the empty
 * view, the first tab title and the edit button. The three filter popups, pull-to-refresh, the
 * scroll listener, removal and EventBus events all change those inputs and call it again.
 * CourseAdapter draws collectList in two row layouts chosen by goods type; in edit mode a row tap
 * toggles its flag, and updateSelectionState counts the flags into the bottom bar buttons.
 * editMode and hasContent are static, so they are visible outside this instance; editMode is reset
 * in onDestroy and both are reset when the list comes back empty.
 */
package education.comzechengeducation.study.collect;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import education.comzechengeducation.api.volley.ResponseListener;
import education.comzechengeducation.bean.home.SaveHasMap;
import education.comzechengeducation.bean.order.OrderDetailBean;
import education.comzechengeducation.bean.question.QuestionConditionBean;
import education.comzechengeducation.bean.question.QuestionConditionListBean;
import education.comzechengeducation.bean.study.MyCouresCollectBean;
import education.comzechengeducation.bean.study.MyCourseCollectList;
import education.comzechengeducation.event.CollectEvent;
import education.comzechengeducation.event.MyCollectEvent;
import education.comzechengeducation.event.GoodsCountEvent;
import education.comzechengeducation.home.CoureDetailActivity;
import education.comzechengeducation.home.MyTeamAdapter;
import education.comzechengeducation.home.SystemClassActivity;
import education.comzechengeducation.home.course.ListAdapter;
import education.comzechengeducation.home.course.ListPopupWindow;
import education.comzechengeducation.home.course.ShaixuanMorePopupWindow;
import education.comzechengeducation.home.course.ShaixuanSubjectPopupWindow;
import education.comzechengeducation.util.DateUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.PriceUtil;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.widget.CountDownView;
import education.comzechengeducation.widget.dialog.CentreDialog;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;
import education.comzechengeducation.widget.loadrecyclerview.RlmScrollView;
import education.comzechengeducation.widget.viewpagerindicator.NewTabPageIndicator;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收藏-课程
 */

public class CoureCollectFragment extends BaseFragment implements RefreshLoadMoreLayout.CallBack {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLoadMoreLayout)
    RefreshLoadMoreLayout mRefreshLoadMoreLayout;
    //编辑
    TextView mTvEdit;
    @BindView(R.id.mScrollView)
    RlmScrollView mScrollView;
    /**
     * The filter bar. loadConditions fills it with one cell per condition, and every popup opens
     * just below it.
     */
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    //无内容
    @BindView(R.id.cl_not_content)
    ConstraintLayout mClNotContent;
    /**
     * Tab strip from the host activity, looked up in onViewCreated; it is redrawn after each list
     * load so the course count in the first title stays current.
     */
    private NewTabPageIndicator tabIndicator;
    //底部功能栏
    @BindView(R.id.ll_bottom_fun)
    LinearLayout mLlBottomFun;
    @BindView(R.id.tv_all_select)
    TextView mTvAllSelect;
    @BindView(R.id.tv_all_delect)
    TextView mTvAllDelect;
    //编辑状态
    public static boolean editMode = false;
    private CourseAdapter adapter;
    /**
     * Conditions from the first group of the conditions response. Index i matches the i-th cell of
     * the filter bar, and the popup handlers read it by that position.
     */
    private ArrayList<QuestionConditionListBean> conditionList = new ArrayList<>();
    /**
     * Rows shown by the adapter. A page-1 response replaces the list and later pages append to it.
     * Each row's select flag holds the edit-mode selection.
     */
    private ArrayList<MyCourseCollectList> collectList = new ArrayList<>();
    /**
     * page is the page last requested; lastPage is the page whose response was last applied. The
     * scroll listener asks for the next page only when the two are equal, so scrolling does not
     * start a new page while one is pending.
     */
    private int page = 1;
    private int lastPage = 0;
    /**
     * Each popup is built on first use and reused afterwards, so its callback keeps the label and
     * position captured on that first call.
     */
    private ListPopupWindow listPopupWindow;
    private ShaixuanSubjectPopupWindow subjectPopupWindow;
    private ShaixuanMorePopupWindow morePopupWindow;
    //内容不为空
    public static boolean hasContent = false;
    /**
     * Offset between server and device clock, taken from each list response. Rows compare
     * deadlines against System.currentTimeMillis() plus this value.
     */
    private long serverTime;
    @BindView(R.id.mLinearLayoutB)
    LinearLayout mLinearLayoutB;
    /**
     * Query fragments added to the list request. searchParams comes from the more-filters panel
     * and filterParams from the sort list; each is empty or starts with '&'.
     */
    private String searchParams = "";
    private String filterParams = "";
    //筛选参数
    private HashMap<String, String> selectedParams = new HashMap<>();
    /**
     * Items from the last subject-popup confirm; their key/value pairs are copied into
     * selectedParams.
     */
    private ArrayList<SaveHasMap> selectedItems = new ArrayList<>();

    //全选与删除
    @OnClick({R.id.tv_all_select, R.id.tv_all_delect})
    public void onclick(View view) {
        // Bound to the select-all and delete buttons by the annotation above.
        switch (view.getId()) {
            case R.id.tv_all_select:
                // The button text is flipped first, then every row's flag is set from the new
                // text: after switching to '取消全选' all rows are selected, and after switching back
                // all are cleared.
                mTvAllSelect.setText(mTvAllSelect.getText().equals("全选") ? "取消全选" : "全选");
                for (int i = 0; i < collectList.size(); i++) {
                    collectList.get(i).setSelect(!mTvAllSelect.getText().equals("全选"));
                }
                // Recounts, so the delete button and select-all text follow the new flags and the
                // rows redraw.
                updateSelectionState();
                break;

            case R.id.tv_all_delect:
                // Builds a comma-terminated list of the selected rows' star ids; for example, rows
                // with ids 12 and 40 give '12,40,'.
                String longID = "";
                for (int i = 0; i < collectList.size(); i++) {
                    if (collectList.get(i).isSelect()) {
                        longID += collectList.get(i).getStarId() + ",";
                    }
                }
                // With nothing selected, no dialog opens and no request is sent.
                if (TextUtils.isEmpty(longID)) {
                    return;
                }
                final CentreDialog dialog = new CentreDialog(mActivity);
                dialog.show();
                dialog.setData("取消", "移除", "确定移除选中课程", "移除后将无法恢复，请谨慎操作");
                dialog.setColor(R.color.color333333, R.color.colorFF5040, 0, 0);
                // Copied into a final local so the anonymous listener can capture it.
                final String ids = longID;
                dialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
                    @Override
                    public void onConfirmClick() {
                        // On success the list reloads from page 1, so removed rows disappear and
                        // the tab count and select counts refresh.
                        ApiRequest.batchDeleteClassCourseStar(ids, new ApiRequestListener<OrderDetailBean>() {
                            @Override
                            public void onSuccess(@NonNull OrderDetailBean orderDetailBean) {
                                super.onSuccess(orderDetailBean);
                                ToastUtil.showToast("移除成功");
                                page = 1;
                                loadCollectList();
                            }
                        });
                    }

                    @Override
                    public void onCancelClick() {

                    }
                });
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Refresh always restarts at page 1; the page-1 branch of the response keeps the select
        // flags of rows that are still present.
        page = 1;
        loadCollectList();
    }

    /**
     * Load-more is switched off in onViewCreated; the next page is requested by the scroll
     * listener there instead.
     */
    @Override
    public void onLoadMore() {

    }

    /**
     * 编辑状态切换
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMyCollect(MyCollectEvent myCollectEvent) {
        // Type 0 toggles edit mode; other types are ignored.
        switch (myCollectEvent.type) {
            case 0:
                editMode = !editMode;
                mTvEdit.setText(editMode ? "取消" : "编辑");
                // Leaving edit mode clears every selection, so no earlier choice carries into the
                // next edit session.
                if (mTvEdit.getText().toString().equals("编辑")) {
                    for (int i = 0; i < collectList.size(); i++) {
                        collectList.get(i).setSelect(false);
                    }
                }
                updateSelectionState();
                if (editMode) {
                    mLlBottomFun.setOnClickListener(null);
                    // The bottom bar animates in with the enter animation when edit mode opens and
                    // out with the exit animation when it closes, each lasting 300 ms.
                    Animation anim = AnimationUtils.loadAnimation(mActivity, R.anim.dialog_enter_anim);
                    anim.setStartTime(300);
                    anim.setDuration(300);
                    mLlBottomFun.setAnimation(anim);
                    anim.start();
                    mLlBottomFun.setVisibility(View.VISIBLE);
                } else {
                    Animation anim = AnimationUtils.loadAnimation(mActivity, R.anim.dialog_exit_anim);
                    anim.setStartTime(300);
                    anim.setDuration(300);
                    mLlBottomFun.setAnimation(anim);
                    anim.start();
                    mLlBottomFun.setVisibility(View.GONE);
                }
                // Rebinds every row so its select icon shows or hides with the new editMode.
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * 数据刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventCollectData(CollectEvent eventBus) {
        // Type 0 scrolls back to the top and reloads page 1; other types are ignored.
        switch (eventBus.type) {
            case 0:
                mScrollView.smoothScrollTo(0, 0);
                onRefresh();
                break;
        }
    }

    /**
     * 修改数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventOfflineData(GoodsCountEvent goodsEvent) {
        // Sets the study count on every row whose goods id and goods type both match the event,
        // and redraws the list for each match.
        for (int i = 0; i < collectList.size(); i++) {
            if (goodsEvent.goodsId == collectList.get(i).getGoodsId() && goodsEvent.goodsType == collectList.get(i).getGoodsType()) {
                collectList.get(i).setStudyCount(goodsEvent.studyCount);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coure_collect, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before anything below that touches the annotated views.
        ButterKnife.bind(this, view);
        // Registering only when not yet registered keeps a repeated call from registering the same
        // subscriber twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Pull-to-refresh calls onRefresh; load-more stays off because paging is driven by the
        // scroll listener below.
        mRefreshLoadMoreLayout.init(new RefreshLoadMoreLayout.Config(this)
                .canRefresh(true)
                .canLoadMore(false));
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(manager);
        adapter = new CourseAdapter(mActivity);
        mRecyclerView.setAdapter(adapter);
        // Nested scrolling is off because the list sits inside mScrollView, whose scroll position
        // drives paging.
        mRecyclerView.setNestedScrollingEnabled(false);
        // The tab strip and, below, the edit button belong to the host activity's layout, not to
        // this fragment's view.
        tabIndicator = (NewTabPageIndicator) mActivity.findViewById(R.id.indicator);
        // Starts the first page and the filter conditions; both answer through callbacks that
        // update views later.
        loadCollectList();
        loadConditions();
        mTvEdit = (TextView) getActivity().findViewById(R.id.tv_edit);
        //滑动到底部时加载下一页
        mScrollView.addOnScrollListener(new RlmScrollView.OnScrollListener() {
            @Override
            public void onScrollChanged(ScrollView view, int l, int t, int oldl, int oldt) {
                // Fires while the filled list is showing and the content bottom is within 500 dp
                // of the viewport bottom. Example: content 3000 px tall, viewport 1200 px, 500 dp
                // = 1500 px at density 3. The test is 3000 - 1500 <= t + 1200, so it holds once t
                // reaches 300.
                if (mClNotContent.getVisibility() == View.GONE && view.getChildAt(0).getHeight() - DeviceUtil.dpToPxRoundedApp(500) <= t + view.getHeight()) {
                    // When a page comes back empty, the response lowers page below lastPage (for
                    // example lastPage 3, page 2), so this check stops further requests until a
                    // page-1 load resets lastPage.
                    if (page == lastPage) {
                        page = page + 1;
                        loadCollectList();
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The static flag outlives this fragment, so it is reset here and the next instance starts
        // outside edit mode.
        editMode = false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 加载筛选数据
     */
    private void loadConditions() {
        // Asks for the filter conditions of the course-collection screen; only the first group's
        // entries become cells. An empty response leaves the bar unchanged, and errors are
        // ignored.
        ApiRequest.getQuestionModeData("课程收藏", new ResponseListener<QuestionConditionBean>() {
            @Override
            public void onResponse(QuestionConditionBean response) {
                if (response.getQueryParamDataList().isEmpty()) {
                    return;
                }
                conditionList.clear();
                conditionList.addAll(response.getQueryParamDataList().get(0).getQueryParamDataList());
                for (int i = 0; i < conditionList.size(); i++) {
                    // Each cell is a centred RelativeLayout that holds the label, so the label
                    // stays centred in its share of the width.
                    RelativeLayout layout = new RelativeLayout(mActivity);
                    // Each cell gets an equal share of the screen's short side; for example, 1080
                    // px over 3 conditions gives 360 px per cell. The dividers are added outside
                    // that share.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DeviceUtil.getScreenShortSide() / conditionList.size(), ViewGroup.LayoutParams.MATCH_PARENT);
                    layout.setGravity(Gravity.CENTER);
                    final TextView label = new TextView(mActivity);
                    label.setText(conditionList.get(i).getContent());
                    label.setMaxLines(1);
                    // Labels stay on one line, at most seven ems wide, and end in an ellipsis when
                    // longer.
                    label.setMaxEms(7);
                    label.setEllipsize(TextUtils.TruncateAt.END);
                    // The default condition starts in blue with the selected arrow; the others
                    // start grey with the normal arrow.
                    if (conditionList.get(i).isDefault()) {
                        label.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_down_select_sel), null);
                        label.setTextColor(getResources().getColor(R.color.color5B91FF));
                    } else {
                        label.setTextColor(getResources().getColor(R.color.color333333));
                        label.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_down_select_nor), null);
                    }
                    label.setCompoundDrawablePadding(DeviceUtil.dpToPxRoundedApp(2));
                    layout.addView(label);
                    // A 1 dp by 16 dp divider goes before every cell except the first.
                    if (i != 0) {
                        View view = new View(mActivity);
                        view.setBackgroundResource(R.color.coloreeeeee);
                        RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(DeviceUtil.dpToPxRoundedApp(1),
                                DeviceUtil.dpToPxRoundedApp(16));
                        mLinearLayout.addView(view, lineParams);
                    }
                    mLinearLayout.addView(layout, params);
                    // Copied to a final local so each cell's click handler keeps its own index.
                    final int position = i;
                    layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The popup is chosen by the condition: text containing '默认' or the
                            // default flag opens the sort list, '全部' opens the subject picker, and
                            // '更多' opens the more-filters panel. Any other text does nothing on
                            // click.
                            if (conditionList.get(position).getContent().contains("默认") || conditionList.get(position).isDefault()) {
                                showListPopup(v, label, position);
                            } else if (conditionList.get(position).getContent().contains("全部")) {
                                showSubjectPopup(v, label, position);
                            } else if (conditionList.get(position).getContent().contains("更多")) {
                                showMorePopup(v, label, position);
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

    /**
     * 获取收藏列表
     */
    private void loadCollectList() {
        // The page this request was made for. A response for a page that is no longer current is
        // dropped, after the refresh indicator has been stopped.
        final int requestPage = page;
        ApiRequest.getCourseStarList(page, filterParams, selectedParams, searchParams, new ResponseListener<MyCouresCollectBean>() {
            @Override
            public void onResponse(MyCouresCollectBean response) {
                mRefreshLoadMoreLayout.stopRefresh();
                // Example: page 2 is requested, then a refresh sets page to 1. When the page-2
                // response arrives, requestPage 2 != 1, so it is discarded and cannot append to
                // the new list.
                if (requestPage != page) {
                    return;
                }
                serverTime = DateUtil.getTimeDifference(response.getCurrentTime());
                // Recorded before the empty check below, so an empty page leaves page one less
                // than lastPage and the scroll listener stops asking.
                lastPage = page;
                // Before a page-1 list replaces collectList, each new row whose star id matches an
                // old row takes that row's select flag. A refresh or a removal therefore keeps the
                // selections of surviving rows.
                if (page == 1) {
                    for (int i = 0; i < response.getClassCourseStarListData().getRecords().size(); i++) {
                        for (int j = 0; j < collectList.size(); j++) {
                            if (response.getClassCourseStarListData().getRecords().get(i).getStarId()
                                    == collectList.get(j).getStarId()) {
                                response.getClassCourseStarListData().getRecords().get(i).setSelect(collectList.get(j).isSelect());
                            }
                        }
                    }
                    collectList.clear();
                }
                collectList.addAll(response.getClassCourseStarListData().getRecords());
                // An empty page steps page back; for example, requesting page 4 and getting no
                // records leaves page at 3.
                if (response.getClassCourseStarListData().getRecords().isEmpty()) {
                    page -= 1;
                }
                // Recounts after the merge; this also redraws the list.
                updateSelectionState();
                // The first tab title shows the server's total; for example, a total of 12 gives
                // '课程(12)'.
                MyCollectActivity.tabTitles[0] = "课程(" + response.getClassCourseStarListData().getTotal() + ")";
                tabIndicator.notifyDataSetChanged();
                adapter.notifyDataSetChanged();
                // An empty list shows the no-content view, dims the edit button, leaves edit mode
                // and hides the bottom bar. Otherwise the button is fully opaque and the empty
                // view is hidden.
                if (collectList.isEmpty()) {
                    mClNotContent.setVisibility(View.VISIBLE);
                    mTvEdit.setAlpha((float) 0.4);
                    editMode = false;
                    mLlBottomFun.setVisibility(View.GONE);
                    mTvEdit.setText("编辑");
                    hasContent = false;
                } else {
                    mTvEdit.setAlpha((float) 1);
                    mClNotContent.setVisibility(View.GONE);
                    hasContent = true;
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                mRefreshLoadMoreLayout.stopRefresh();
                // On failure, a later page is stepped back so the next scroll asks for the same
                // page again. For example, page 3 fails, page becomes 2 and equals lastPage 2, so
                // page 3 is requested once more. Page 1 stays as it is, and a failure for a page
                // that is no longer current changes nothing.
                if (requestPage == page && page > 1) {
                    page -= 1;
                }
            }
        });
    }

    /**
     * 全部科目筛选窗口
     */
    private void showSubjectPopup(final View view, final TextView label, final int position) {
        // Marks the clicked cell as selected while the popup is open; the dismiss listener unmarks
        // it.
        view.setSelected(true);
        if (subjectPopupWindow == null) {
            // Built once with this cell's options; later opens only hand it the current
            // selectedParams.
            subjectPopupWindow = new ShaixuanSubjectPopupWindow(mActivity, conditionList.get(position).getQueryParamDataList(), new ShaixuanSubjectPopupWindow.SubjectSelectListener() {
                @Override
                public void onSubjectsSelected(ArrayList<SaveHasMap> strings) {
                    // The confirm callback stores the chosen items, relabels the cell and rebuilds
                    // selectedParams, then reloads from page 1.
                    selectedItems = strings;
                    String selectValue = "";
                    // Builds the label by putting each value, with a trailing '、', in front of the
                    // text so far. Items A then B give 'B、A、', and the last '、' is cut off below.
                    // A value that already ends in '、' gets no second one.
                    for (int i = 0; i < strings.size(); i++) {
                        selectValue = (strings.get(i).getTextValue().endsWith("、") ?
                                strings.get(i).getTextValue() : strings.get(i).getTextValue() + "、") + selectValue;
                    }
                    // With no items, the cell shows the condition's own text in grey; otherwise it
                    // shows the joined text in blue.
                    if (TextUtils.isEmpty(selectValue)) {
                        label.setText(conditionList.get(position).getContent());
                        label.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_down_select_nor), null);
                        label.setTextColor(mActivity.getResources().getColor(R.color.color333333));
                    } else {
                        label.setText(selectValue.substring(0, selectValue.length() - 1));
                        label.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_down_select_sel), null);
                        label.setTextColor(mActivity.getResources().getColor(R.color.color5B91FF));
                    }
                    // Earlier entries are cleared, then each item is put, with a later value
                    // overwriting the same key.
                    selectedParams.clear();
                    if (!selectedItems.isEmpty()) {
                        for (int i = 0; i < selectedItems.size(); i++) {
                            selectedParams.put(selectedItems.get(i).getSelectKey(), selectedItems.get(i).getSelectValue());
                        }
                    }
                    // Any change of filter reloads from page 1 so old pages are not mixed with new
                    // results.
                    page = 1;
                    loadCollectList();
                }
            });
        } else {
            // Hands the reused popup the current key/value choices.
            subjectPopupWindow.setSelectedParams(selectedParams);
        }
        int[] location = new int[2];
        mLinearLayout.getLocationOnScreen(location);
        // Opens at the left edge, directly under the filter bar: the bar's top on screen plus its
        // height.
        subjectPopupWindow.showAtLocation(mLinearLayout, Gravity.NO_GRAVITY, 0, location[1] + mLinearLayout.getHeight());
        subjectPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // On every dismiss, the stored items are written into selectedParams again, on top
                // of whatever it already holds.
                if (!selectedItems.isEmpty()) {
                    for (int i = 0; i < selectedItems.size(); i++) {
                        selectedParams.put(selectedItems.get(i).getSelectKey(), selectedItems.get(i).getSelectValue());
                    }
                }
                view.setSelected(false);
            }
        });
    }

    /**
     * 筛选窗口
     */
    private void showListPopup(final View v, final TextView label, final int position) {
        v.setSelected(true);
        if (listPopupWindow == null) {
            // Built once; its starting text and option list come from this first call.
            listPopupWindow = new ListPopupWindow(mActivity, label.getText().toString(), conditionList.get(position).getQueryParamDataList(), new ListAdapter.ListItemSelectListener() {
                @Override
                public void onItemSelected(int index) {
                    // The chosen index is read from this condition's first parameter group, and
                    // that group also supplies the key.
                    label.setText(conditionList.get(position).getQueryParamDataList().get(0).getParamData().get(index).getName());
                    label.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_down_select_sel), null);
                    label.setTextColor(getResources().getColor(R.color.color5B91FF));
                    // filterParams becomes a single query pair, so key k and value v give '&k=v'.
                    // This replaces any earlier choice from this list.
                    filterParams = "&" + conditionList.get(position).getQueryParamDataList().get(0).getKeyId() +
                            "=" + conditionList.get(position).getQueryParamDataList().get(0).getParamData().get(index).getValue();
                    page = 1;
                    loadCollectList();
                }
            });
        }
        int[] location = new int[2];
        mLinearLayout.getLocationOnScreen(location);
        // Positioned like the subject popup, just under the filter bar.
        listPopupWindow.showAtLocation(mLinearLayout, Gravity.NO_GRAVITY, 0, location[1] + mLinearLayout.getHeight());
        listPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                v.setSelected(false);
            }
        });
    }

    /**
     * 更多筛选窗口
     */
    private void showMorePopup(final View v, final TextView label, final int position) {
        v.setSelected(true);
        if (morePopupWindow == null) {
            // Built once. The confirm callback turns the panel's keyword, free flag and price
            // range into a label and into searchParams, then reloads page 1.
            morePopupWindow = new ShaixuanMorePopupWindow(mActivity, conditionList.get(position).getQueryParamDataList(), new ShaixuanMorePopupWindow.MoreFilterListener() {
                @Override
                public void onFilterConfirmed(String keyWords, boolean isFree, String isFreeValue, String point) {
                    String selectedValue = "";
                    // A null or empty keyword becomes an empty string, so the query builder below
                    // skips it.
                    if (!TextUtils.isEmpty(keyWords)) {
                        selectedValue += "关键词："
                                + keyWords + "、";
                    } else {
                        keyWords = "";
                    }
                    // The free option adds its display text isFreeValue to the label only when it
                    // is checked.
                    if (isFree) {
                        selectedValue += isFreeValue + "、";
                    }
                    String startPrice = "";
                    String endPrice = "";
                    // Accepted forms are "-" for no price filter, "-100" (read as 0 to 100),
                    // "100-" (from 100, no maximum), and "a-b".
                    if (!point.equals("-")) {
                        // A leading dash means no minimum: '-50' shows as '¥0-50' and sends a
                        // start of 0 and an end of 50.
                        if (point.startsWith("-")) {
                            selectedValue += "¥0" + "-" + point.replace("-", "") + "、";
                            startPrice = "0";
                            endPrice = point.replace("-", "");
                        } else if (point.endsWith("-")) {
                            selectedValue += "¥" + point + "、";
                            startPrice = point.replace("-", "");
                        } else {
                            // 'a-b' sends both bounds. Equal bounds show one price: '30-30' shows
                            // as '¥30' and '0-0' as '免费'. Unequal bounds show as '¥a-b'.
                            int start = Integer.valueOf(point.split("-")[0]);
                            int end = Integer.valueOf(point.split("-")[1]);
                            startPrice = point.split("-")[0];
                            endPrice = point.split("-")[1];
                            if (start == end) {
                                selectedValue += (Integer.valueOf(point.split("-")[0]) == 0 ? "免费" : "¥" + point.split("-")[0]) + "、";
                            } else {
                                selectedValue += "¥" + point + "、";
                            }
                        }
                    }
                    // The label drops the final '、'; for example, keyword 'java' plus '50-100'
                    // shows '关键词：java、¥50-100'.
                    if (TextUtils.isEmpty(selectedValue)) {
                        label.setText(conditionList.get(position).getContent());
                        label.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_down_select_nor), null);
                        label.setTextColor(getResources().getColor(R.color.color333333));
                    } else {
                        label.setText(selectedValue.substring(0, selectedValue.length() - 1));
                        label.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_down_select_sel), null);
                        label.setTextColor(getResources().getColor(R.color.color5B91FF));
                    }
                    String keyId = "";
                    String keyId1 = "";
                    String startKey = "";
                    String endKey = "";
                    // Finds the parameter keys by item type: type 1 gives the keyword key, type 4
                    // the free key, and type 5 the start and end price keys. If several items
                    // share a type, the last one wins.
                    for (int i = 0; i < conditionList.get(position).getQueryParamDataList().size(); i++) {
                        if (conditionList.get(position).getQueryParamDataList().get(i).getType() == 1) {
                            keyId = conditionList.get(position).getQueryParamDataList().get(i).getKeyId();
                        } else if (conditionList.get(position).getQueryParamDataList().get(i).getType() == 4) {
                            keyId1 = conditionList.get(position).getQueryParamDataList().get(i).getKeyId();
                        } else if (conditionList.get(position).getQueryParamDataList().get(i).getType() == 5) {
                            startKey = conditionList.get(position).getQueryParamDataList().get(i).getStartKey();
                            endKey = conditionList.get(position).getQueryParamDataList().get(i).getEndKey();
                        }
                    }
                    try {
                        // Each pair is added only when its key, or for the keyword the keyword
                        // itself, is non-empty. The keyword is URL-encoded as UTF-8, the free flag
                        // is sent as true or false, and a missing bound is sent as an empty value,
                        // as in '&startKey=100&endKey='.
                        searchParams = (TextUtils.isEmpty(keyWords) ? "" : "&" + keyId + "=" + URLEncoder.encode(keyWords, "utf-8")) +
                                (TextUtils.isEmpty(keyId1) ? "" : "&" + keyId1 + "=" + isFree) +
                                (TextUtils.isEmpty(startKey) ? "" : "&" + startKey + "=" + startPrice) +
                                (TextUtils.isEmpty(endKey) ? "" : "&" + endKey + "=" + endPrice);
                    } catch (UnsupportedEncodingException e) {
                        // Java requires every platform to support UTF-8, so this is not expected
                        // to run; searchParams would keep its previous value.
                        e.printStackTrace();
                    }
                    page = 1;
                    loadCollectList();
                }
            });
        }
        // Opens the panel at the bottom edge of the bar's visible rectangle.
        Rect location = new Rect();
        mLinearLayout.getGlobalVisibleRect(location);
        morePopupWindow.showAtLocation(mLinearLayout, Gravity.NO_GRAVITY, 0, location.bottom);
        morePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                v.setSelected(false);
            }
        });
    }

    /**
     * 更新选择的状态
     */
    private void updateSelectionState() {
        // Counts the selected rows. For example, 3 of 10 selected gives a red '删除(3)' and '全选'; 10
        // of 10 gives '取消全选'; none gives a grey '删除'. An empty list counts 0 == size and so shows
        // '取消全选'.
        int t = 0;
        for (int i = 0; i < collectList.size(); i++) {
            if (collectList.get(i).isSelect()) {
                t++;
            }
        }
        // Also redraws every row, so callers need not notify the adapter themselves.
        adapter.notifyDataSetChanged();
        mTvAllDelect.setText(t == 0 ? "删除" : "删除" + "(" + t + ")");
        mTvAllDelect.setTextColor(getResources().getColor(t == 0 ? R.color.colorC8CDD7 : R.color.colorFF3C1A));
        mTvAllSelect.setText(t == collectList.size() ? "取消全选" : "全选");
    }

    /**
     * 适配器
     */
    class CourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Used for the inner teacher lists' layout manager and adapter.
         */
        private Context context;

        CourseAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return collectList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The view type is the row's goods type.
            return collectList.get(position).getGoodsType();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup,
                                                          int viewType) {
            RecyclerView.ViewHolder holder;
            // Type 2 uses the train layout; every other type uses the skill layout.
            if (viewType != 2) {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_skill, viewGroup, false);
                holder = new MySkillHolder(view);
            } else {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_zhishou, viewGroup, false);
                holder = new MyTrainHolder(view);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
            // Server-adjusted current time, taken once per bind and used for every deadline check
            // of this row.
            long nowTime = System.currentTimeMillis() + serverTime;
            long earlyTime = collectList.get(position).getEarlyEndTime();
            long startTime = collectList.get(position).getEarlyStartTime();
            long classTime = collectList.get(position).getBuyEndTime();
            // endSalePrice is the price for the last days before the buy deadline, earlyCash the
            // price inside the early window, and priceCash the regular price.
            float salePrice = collectList.get(position).getEndSalePrice();
            float priceCash = collectList.get(position).getPriceCash();
            float cash = collectList.get(position).getEarlyCash();
            if (holder instanceof MyTrainHolder) {
                String image = collectList.get(position).getClassCourseImg();
                // The cover is loaded with rounded corners of radius 5.
                GlideUtils.loadRoundedUrl(image, ((MyTrainHolder) holder).mIvHomeTop, 5);
                ((MyTrainHolder) holder).mTvTitle.setText(collectList.get(position).getClassCourseName());
                ((MyTrainHolder) holder).mTvSource.setVisibility(TextUtils.isEmpty(collectList.get(position).getSource()) ? View.GONE : View.VISIBLE);
                ((MyTrainHolder) holder).mTvSource.setText(collectList.get(position).getSource());
                ((MyTrainHolder) holder).mTvNumber.setText(collectList.get(position).getParentTypeId() == 3 ?
                        ((collectList.get(position).getStudyCount() <= 0 || collectList.get(position).getBuyEndTime() < nowTime) ? "已报满" : "还剩" + collectList.get(position).getStudyCount() + "席位") :
                        "已有" + collectList.get(position).getStudyCount() + "人报名");
                ((MyTrainHolder) holder).mTvOriginalPrice.setVisibility(View.GONE);
                // Example: a buy deadline 3 days away is under 432,000,000 ms (5 days), so the
                // end-sale price is used when it is above 0, else the regular price. A deadline
                // already passed also gives a gap below 5 days and lands here, while a deadline of
                // 0 skips this case.
                if ((classTime - nowTime) < 5 * 24 * 60 * 60 * 1000 && classTime != 0) {//距报名截止不足5天
                    salePrice = collectList.get(position).getEndSalePrice() > 0 ? salePrice : priceCash;
                } else if (earlyTime > nowTime && startTime < nowTime) {//提前购
                    salePrice = cash;
                } else {//原价
                    salePrice = priceCash;
                }
                ((MyTrainHolder) holder).mTvMoney.setTextSize(salePrice > 0 ? 22 : 19);
                // The text size above is 22 for a price above 0 and 19 otherwise. The early-window
                // name below is shown only when the early-price case above was chosen, because its
                // hide condition is the exact opposite of that case.
                PriceUtil.setPriceTextWithStatus(((MyTrainHolder) holder).mTvMoney, salePrice, false, collectList.get(position).isCharge());
                ((MyTrainHolder) holder).mTvEarlyName.setText(collectList.get(position).getEarlyName());
                ((MyTrainHolder) holder).mTvEarlyName.setVisibility(((classTime - nowTime) < 5 * 24 * 60 * 60 * 1000 && classTime != 0) || earlyTime <= nowTime || startTime >= nowTime ? View.GONE : View.VISIBLE);
                ((MyTrainHolder) holder).mIvSelect.setSelected(collectList.get(position).isSelect());
                ((MyTrainHolder) holder).mIvSelect.setVisibility(editMode ? View.VISIBLE : View.GONE);
                // Each bind installs a new click listener for this row's position.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // In edit mode a tap toggles the row's flag and recounts; otherwise the
                        // tap opens the course or shows why it cannot.
                        if (editMode) {
                            collectList.get(position).setSelect(!collectList.get(position).isSelect());
                            ((MyTrainHolder) holder).mIvSelect.setSelected(collectList.get(position).isSelect());
                            updateSelectionState();
                        } else {
                            // Goods type 1 with parent type 3 opens the class page whatever its
                            // status. Other rows open only with status 1 and an end time not yet
                            // passed. Status 0 shows the taken-down message, and any other status
                            // shows the expired message.
                            if (collectList.get(position).getGoodsType() == 1) {
                                if (collectList.get(position).getParentTypeId() == 3) {
                                    SystemClassActivity.startWithParentType(mActivity, collectList.get(position).getGoodsId(),collectList.get(position).getParentTypeId());
                                } else if (collectList.get(position).getStatus() == 1) {
                                    if (collectList.get(position).getEndTime() < nowTime) {
                                        ToastUtil.showToast("课程已过期");
                                    } else {
                                        CoureDetailActivity.startCourse(mActivity, collectList.get(position).getGoodsId());
                                    }
                                } else if (collectList.get(position).getStatus() == 0) {
                                    ToastUtil.showToast("课程已下架");
                                } else {
                                    ToastUtil.showToast("课程已过期");
                                }
                            } else {
                                if (collectList.get(position).getStatus() == 1) {
                                    if (collectList.get(position).getEndTime() < nowTime) {
                                        ToastUtil.showToast("课程已过期");
                                    } else {
                                        SystemClassActivity.start(mActivity, collectList.get(position).getGoodsId());
                                    }
                                } else if (collectList.get(position).getStatus() == 0) {
                                    ToastUtil.showToast("课程已下架");
                                } else {
                                    ToastUtil.showToast("课程已过期");
                                }
                            }
                        }
                    }
                });
            } else {
                ((MySkillHolder) holder).itemView.setPadding(DeviceUtil.dpToPxRoundedApp(14), 0, DeviceUtil.dpToPxRoundedApp(14), 0);
                ((MySkillHolder) holder).mTvOriginalPrice.setVisibility(View.GONE);
                // Each bind gives the inner teacher list a new horizontal layout manager and
                // adapter. The list is frozen and non-nested, so it does not scroll on its own
                // inside the row.
                LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                ((MySkillHolder) holder).mRecyclerView.setLayoutManager(manager);
                ((MySkillHolder) holder).mRecyclerView.setAdapter(new MyTeamAdapter(context, collectList.get(position).getTeacherList(), true));
                ((MySkillHolder) holder).mRecyclerView.setNestedScrollingEnabled(false);
                ((MySkillHolder) holder).mRecyclerView.setLayoutFrozen(true);
                ((MySkillHolder) holder).mTvTitle.setText(collectList.get(position).getClassCourseName());
                ((MySkillHolder) holder).mTvClassify.setText(collectList.get(position).getSource());
                ((MySkillHolder) holder).mTvTime.setText(collectList.get(position).getShowTime());
                ((MySkillHolder) holder).mTvTime.setVisibility(collectList.get(position).getShowTime() == null ||
                        TextUtils.isEmpty(collectList.get(position).getShowTime()) ? View.GONE : View.VISIBLE);
                ((MySkillHolder) holder).mTvClassify.setVisibility(TextUtils.isEmpty(((MySkillHolder) holder).mTvClassify.getText().toString()) ? View.GONE : View.VISIBLE);
                // Within 5 days of the buy deadline, the countdown shows while buying is still
                // open and the enrolment count shows once the deadline has passed.
                if ((classTime - nowTime) < 5 * 24 * 60 * 60 * 1000 && classTime != 0) {//距报名截止不足5天
                    ((MySkillHolder) holder).mLinearLayout1.setVisibility(classTime < nowTime ? View.GONE : View.VISIBLE);
                    ((MySkillHolder) holder).mTvNumber.setVisibility(classTime < nowTime ? View.VISIBLE : View.GONE);
                    // The struck-through regular price shows only for charged courses that have an
                    // end-sale price above 0.
                    if (collectList.get(position).getEndSalePrice() > 0) {
                        ((MySkillHolder) holder).mTvOriginalPrice.setVisibility(collectList.get(position).isCharge() ? View.VISIBLE : View.GONE);
                    } else {
                        // With no end-sale price, the regular price is shown and nothing is struck
                        // through.
                        salePrice = priceCash;
                        ((MySkillHolder) holder).mTvOriginalPrice.setVisibility(View.GONE);
                    }
                } else if (earlyTime > nowTime && startTime < nowTime) {//提前购
                    ((MySkillHolder) holder).mTvOriginalPrice.setVisibility(View.VISIBLE);
                    ((MySkillHolder) holder).mTvNumber.setVisibility(View.VISIBLE);
                    ((MySkillHolder) holder).mLinearLayout1.setVisibility(View.GONE);
                    // Early window: the early price, with the regular price struck through beside
                    // it, and no countdown.
                    salePrice = cash;
                } else {//原价
                    ((MySkillHolder) holder).mTvOriginalPrice.setVisibility(View.GONE);
                    ((MySkillHolder) holder).mTvNumber.setVisibility(View.VISIBLE);
                    ((MySkillHolder) holder).mLinearLayout1.setVisibility(View.GONE);
                    // Regular case: the regular price, no struck price and no countdown.
                    salePrice = priceCash;
                }
                ((MySkillHolder) holder).mTvMoney.setTextSize(salePrice > 0 ? 22 : 19);
                // The main price uses the case chosen above. The original-price view always holds
                // priceCash and gets strike-through added to its existing paint flags.
                PriceUtil.setPriceTextWithStatus(((MySkillHolder) holder).mTvMoney, salePrice, false, collectList.get(position).isCharge());
                ((MySkillHolder) holder).mTvOriginalPrice.setText(PriceUtil.formatDinPriceTrimmed(((MySkillHolder) holder).mTvOriginalPrice, collectList.get(position).getPriceCash()));
                ((MySkillHolder) holder).mTvOriginalPrice.getPaint().setFlags(((MySkillHolder) holder).mTvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                ((MySkillHolder) holder).mTvNumber.setText(collectList.get(position).getParentTypeId() == 3 ?
                        (collectList.get(position).getStudyCount() <= 0 || collectList.get(position).getBuyEndTime() < nowTime ? "已报满" : "还剩" + collectList.get(position).getStudyCount() + "席位")
                        : "已有" + collectList.get(position).getStudyCount() + "人报名");
                ((MySkillHolder) holder).mIvSelect.setSelected(collectList.get(position).isSelect());
                ((MySkillHolder) holder).mIvSelect.setVisibility(editMode ? View.VISIBLE : View.GONE);
                ((MySkillHolder) holder).mCountDownView.setStopTime(collectList.get(position).getBuyEndTime(), nowTime);
                ((MySkillHolder) holder).mCountDownView.setOnDayClickListener(new CountDownView.setOnDayClickListener() {
                    @Override
                    public void onDayClick(long millisUntilFinished) {
                        // A negative remaining time hides the countdown and shows the count. The
                        // value -2 also rewrites the count text, using getCount rather than
                        // getStudyCount.
                        if (millisUntilFinished < 0) {
                            ((MySkillHolder) holder).mLinearLayout1.setVisibility(View.GONE);
                            ((MySkillHolder) holder).mTvNumber.setVisibility(View.VISIBLE);
                            if (millisUntilFinished == -2) {
                                ((MySkillHolder) holder).mTvNumber.setText(collectList.get(position).getParentTypeId() == 3 ? "已报满" : "已有" + collectList.get(position).getCount() + "人报名");
                            }
                        }
                    }
                });
                // Edit-mode toggling works as in the train row. Outside edit mode the only
                // difference is that goods type 1 with parent type 3 first checks for status 0 and
                // shows the taken-down message.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (editMode) {
                            collectList.get(position).setSelect(!collectList.get(position).isSelect());
                            ((MySkillHolder) holder).mIvSelect.setSelected(collectList.get(position).isSelect());
                            updateSelectionState();
                        } else {
                            if (collectList.get(position).getGoodsType() == 1) {
                                if (collectList.get(position).getParentTypeId() == 3) {
                                    if (collectList.get(position).getStatus() == 0) {
                                        ToastUtil.showToast("课程已下架");
                                    } else {
                                        SystemClassActivity.startWithParentType(mActivity, collectList.get(position).getGoodsId(),collectList.get(position).getParentTypeId());
                                    }
                                } else if (collectList.get(position).getStatus() == 1) {
                                    if (collectList.get(position).getEndTime() < nowTime) {
                                        ToastUtil.showToast("课程已过期");
                                    } else {
                                        CoureDetailActivity.startCourse(mActivity, collectList.get(position).getGoodsId());
                                    }
                                } else if (collectList.get(position).getStatus() == 0) {
                                    ToastUtil.showToast("课程已下架");
                                } else {
                                    ToastUtil.showToast("课程已过期");
                                }
                            } else {
                                if (collectList.get(position).getStatus() == 1) {
                                    if (collectList.get(position).getEndTime() < nowTime) {
                                        ToastUtil.showToast("课程已过期");
                                    } else {
                                        SystemClassActivity.start(mActivity, collectList.get(position).getGoodsId());
                                    }
                                } else if (collectList.get(position).getStatus() == 0) {
                                    ToastUtil.showToast("课程已下架");
                                } else {
                                    ToastUtil.showToast("课程已过期");
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Holder for the skill row layout; ButterKnife.bind fills its fields in the constructor before
     * the adapter binds data.
     */
    class MySkillHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mConstraintLayout)
        ConstraintLayout mConstraintLayout;
        @BindView(R.id.mRecyclerView)
        RecyclerView mRecyclerView;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.mLinearLayout1)
        LinearLayout mLinearLayout1;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_classify)
        TextView mTvClassify;
        @BindView(R.id.tv_money)
        TextView mTvMoney;
        @BindView(R.id.tv_original_price)
        TextView mTvOriginalPrice;
        @BindView(R.id.tv_number)
        TextView mTvNumber;
        @BindView(R.id.mCountDownView)
        CountDownView mCountDownView;
        @BindView(R.id.iv_select)
        ImageView mIvSelect;

        MySkillHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the train row layout; ButterKnife.bind fills its fields in the constructor.
     */
    class MyTrainHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_home_top)
        ImageView mIvHomeTop;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_source)
        TextView mTvSource;
        @BindView(R.id.tv_number)
        TextView mTvNumber;
        @BindView(R.id.tv_money)
        TextView mTvMoney;
        @BindView(R.id.tv_original_price)
        TextView mTvOriginalPrice;
        @BindView(R.id.tv_early_name)
        TextView mTvEarlyName;
        @BindView(R.id.iv_select)
        ImageView mIvSelect;

        MyTrainHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
