/*
 * Shows the user's collected courses as a paged list with pull-to-refresh, scroll-driven paging, a
 * row of filter headers built from server conditions, and an edit mode for selecting and
 * batch-removing entries. loadCourses is the single fetch path. Refresh, resume, filter changes
 * and removal set pageNum to 1 before calling it, and scrolling near the bottom advances the page.
 * A response is applied only if it belongs to the newest request, and page 1 replaces courseList
 * while carrying over selection flags by star id. EventBus events toggle edit mode, reload the
 * list or patch seat counts. The inner adapter picks one of three layouts per course plus a
 * trailing footer, and every holder reads courseList, serverTime and the static editMode directly.
 */
package education.comzechengeducation.study.collect;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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

import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.BaseFragment;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.home.SaveHasMap;
import education.comzechengeducation.bean.order.OrderDetailBean;
import education.comzechengeducation.bean.question.QuestionConditionBean;
import education.comzechengeducation.bean.question.QuestionConditionListBean;
import education.comzechengeducation.bean.study.MyCourseCollectBean;
import education.comzechengeducation.bean.study.MyCourseCollectList;
import education.comzechengeducation.event.EnrollStatusEvent;
import education.comzechengeducation.event.ItemEvent;
import education.comzechengeducation.event.StatusEvent;
import education.comzechengeducation.home.CourseDetailActivity;
import education.comzechengeducation.home.MyOfflineSubphaseAdapter;
import education.comzechengeducation.home.MyTeamAdapter;
import education.comzechengeducation.home.SystemClassActivity;
import education.comzechengeducation.home.course.GeneralFilterPopupWindow;
import education.comzechengeducation.home.course.OfflineTypeActivity;
import education.comzechengeducation.util.DateUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.PriceUtil;
import education.comzechengeducation.util.StringUtil;
import education.comzechengeducation.util.TextUtil;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.view.MyFootviewHolder;
import education.comzechengeducation.widget.CountDownView;
import education.comzechengeducation.widget.GestureRecyclerView;
import education.comzechengeducation.widget.RoundRelativeLayout;
import education.comzechengeducation.widget.RoundView;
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
 * Implements RefreshLoadMoreLayout.CallBack so that pull-to-refresh reaches onRefresh. Load-more
 * is switched off in onViewCreated, so further pages come only from the scroll listener on
 * mScrollView.
 */
public class CourseCollectFragment extends BaseFragment implements RefreshLoadMoreLayout.CallBack {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mScrollView)
    RlmScrollView mScrollView;
    @BindView(R.id.mRefreshLoadMoreLayout)
    RefreshLoadMoreLayout mRefreshLoadMoreLayout;
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.mLinearLayoutB)
    LinearLayout mLinearLayoutB;
    @BindView(R.id.cl_not_content)
    ConstraintLayout mClNotContent;
    @BindView(R.id.ll_bottom_fun)
    LinearLayout mLlBottomFun;
    @BindView(R.id.tv_remove)
    TextView mTvAllDelect;
    @BindView(R.id.tv_select_page_all)
    TextView mTvAllSelect;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    /**
     * Created in onViewCreated. It reads courseList directly rather than holding a copy, so every
     * change to the list must be followed by a notify call, usually through loadDataIfReady.
     */
    private CourseListAdapter adapter;
    /**
     * Looked up in the host activity by id. It is told to redraw after every applied list
     * response.
     */
    private NewTabPageIndicator tabIndicator;
    /**
     * One popup per header kind: default, "全部" and "更多". Each is built on its first tap and
     * reused, and all three are set to null in onDestroyView.
     */
    private GeneralFilterPopupWindow filterPopupFirst, filterPopupSecond, filterPopupThird;
    // 是否是编辑模式
    public static boolean editMode = false;
    /**
     * Header definitions taken from the first entry of the condition response. Header i on screen
     * corresponds to filterConditions.get(i), and the click listeners and popups look conditions
     * up by that captured index.
     */
    private ArrayList<QuestionConditionListBean> filterConditions = new ArrayList<>();
    /**
     * Static, so one value is shared by every instance of this fragment and survives view
     * recreation. It is set after each applied response: true when courseList has entries, false
     * when it is empty.
     */
    public static boolean hasItems = false;
    /**
     * Backing list for the adapter, which shows courseList.size() + 1 rows, the last being the
     * footer. Page 1 replaces its contents and later pages append to it.
     */
    ArrayList<MyCourseCollectList> courseList = new ArrayList<>();
    /**
     * Server-reported total of collected courses. The footer compares it with courseList.size() to
     * decide whether everything has been loaded.
     */
    private int totalCount;
    /**
     * Page sent with the next request. A value of 1 means the response replaces the list. The
     * scroll listener increments it, and empty pages or failed scroll loads decrement it.
     */
    private int pageNum = 1;
    /**
     * Set to pageNum when a response is applied. The scroll listener only advances while pageNum
     * equals this value. After page 2 arrives both are 2; a scroll sets pageNum to 3 and requests
     * it, and further scrolls see 3 != 2 and do nothing until page 3's response sets this field to
     * 3.
     */
    private int lastRequestedPage = 0;
    /**
     * Counts loadCourses calls. A response is applied only if no newer request was started.
     */
    private int requestSeq = 0;
    /**
     * A single "&key=value" fragment from the sort choice in a popup. Each new choice replaces it
     * rather than appending to it.
     */
    private String filterParam = "";
    /**
     * "Now" as reported by the last applied response. All countdowns, price windows and expiry
     * checks in the adapter compare against this value instead of the device clock.
     */
    private long serverTime;
    /**
     * Filled by the "全部" popup (selectType 1). Like selectMapSecond, it is sent with every course
     * request until it is replaced.
     */
    private HashMap<String, String> selectMapFirst = new HashMap<>();
    /**
     * Filled by the "更多" popup (selectType 2) and sent with every course request alongside
     * selectMapFirst.
     */
    private HashMap<String, String> selectMapSecond = new HashMap<>();
    private ArrayList<SaveHasMap> selectedItems = new ArrayList<>();
    /**
     * Edit toggle in the host activity, found by id in onViewCreated. Its text alternates between
     * "编辑" and "取消", and it is dimmed when the list is empty.
     */
    TextView editButton;

    /**
     * Only inflates the layout. Binding, EventBus registration and adapter setup wait for
     * onViewCreated.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_collect, container, false);
        return view;
    }

    /**
     * Status 0 scrolls back to the top and reloads page 1. Any other status is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventCollectData(StatusEvent status) {
        if (status.status == 0) {
            mScrollView.smoothScrollTo(0, 0);
            onRefresh();
        }

    }

    /**
     * Left empty. Loading is started from onResume, onRefresh, the filters and the scroll listener
     * instead.
     */
    @Override
    protected void loadData() {

    }

    /**
     * Only item 0 is handled: it flips edit mode, updates the bottom bar and redraws every row so
     * each one shows or hides its checkbox.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMyCollect(ItemEvent item) {
        switch (item.item) {
            case 0:
                editMode = !editMode;
                editButton.setText(editMode ? "取消" : "编辑");
                // The label was just set from editMode, so this branch runs exactly when edit mode
                // was turned on. Every item is deselected so the mode starts with nothing chosen.
                if (editButton.getText().toString().equals("取消")) {
                    for (int i = 0; i < courseList.size(); i++) {
                        courseList.get(i).setSelect(false);
                    }
                }

                // Recomputes the remove count, button alpha and select-all label after the
                // selections were cleared, and notifies the adapter.
                loadDataIfReady();
                if (editMode) {
                    // The bar itself takes no taps; its two buttons are wired through the @OnClick
                    // method onclick.
                    mLlBottomFun.setOnClickListener(null);
                    // Entering edit mode slides the bar in with the enter animation over 300 ms
                    // before it is made visible.
                    Animation animationInfo = AnimationUtils.loadAnimation(activity, R.anim.dialog_enter_anim);
                    animationInfo.setStartTime(300);
                    animationInfo.setDuration(300);
                    mLlBottomFun.setAnimation(animationInfo);
                    animationInfo.start();
                    mLlBottomFun.setVisibility(View.VISIBLE);
                } else {
                    // Leaving edit mode plays the exit animation over 300 ms and hides the bar.
                    Animation animation = AnimationUtils.loadAnimation(activity, R.anim.dialog_exit_anim);
                    animation.setStartTime(300);
                    animation.setDuration(300);
                    mLlBottomFun.setAnimation(animation);
                    animation.start();
                    mLlBottomFun.setVisibility(View.GONE);
                }
                // Needed because each row reads the static editMode at bind time to decide whether
                // its checkbox is visible.
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Patches the study or seat count of every entry whose goodsId and goodsType both match the
     * event. No reload is made, so other fields stay as last fetched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventOfflineData(EnrollStatusEvent event) {
        for (int i = 0; i < courseList.size(); i++) {
            if (event.goodsId == courseList.get(i).getGoodsId() && event.goodsType == courseList.get(i).getGoodsType()) {
                courseList.get(i).setStudyCount(event.studyCount);
                // Notifies inside the loop, so several matching entries cause several full
                // redraws.
                adapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Runs on each view creation. Binding must come first because every later step touches bound
     * views.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The guard avoids double registration. onDestroyView unregisters, so a recreated view
        // registers again here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Pull-to-refresh only. Paging is driven by the scroll listener below instead of the
        // layout's load-more.
        mRefreshLoadMoreLayout.init(new RefreshLoadMoreLayout.Config(this)
                .canRefresh(true)
                .canLoadMore(false));
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new CourseListAdapter(activity);
        mRecyclerView.setAdapter(adapter);
        // The RecyclerView sits inside mScrollView, so the outer scroll view does the scrolling
        // and the paging check is attached to it rather than to the list.
        mRecyclerView.setNestedScrollingEnabled(false);
        // Both views come from the host activity's layout, so this fragment only works inside an
        // activity that contains the ids indicator and tv_edit.
        tabIndicator = activity.findViewById(R.id.indicator);
        editButton = getActivity().findViewById(R.id.tv_edit);
        mScrollView.addOnScrollListener(new RlmScrollView.OnScrollListener() {
            @Override
            public void onScrollChanged(ScrollView v, int l, int t, int oldl, int oldt) {
                // Fires when the empty view is hidden and the bottom of the content is within 500
                // dp of the bottom of the viewport. With a content height of 5000 px, 500 dp at 3x
                // density (1500 px) and a viewport of 1800 px, it triggers once 1800 + t >= 3500,
                // that is when t >= 1700.
                if (mClNotContent.getVisibility() == View.GONE &&
                        v.getChildAt(0).getHeight() - DeviceUtil.dpToPxRoundedApp(500) <= v.getHeight() + t) {
                    // If a scroll load fails, the error callback sets pageNum back by one, so a
                    // later scroll retries the same page.
                    if (pageNum == lastRequestedPage) {
                        pageNum++;
                        loadCourses();

                    }

                }
            }
        });

        // Filter headers are requested once per view. Course data itself is loaded by onResume.
        loadFilterConditions();
    }

    /**
     * Pull-to-refresh reloads from page 1. The response replaces courseList and keeps the
     * selection flags of items that are still present.
     */
    @Override
    public void onRefresh() {
        pageNum = 1;
        loadCourses();
    }

    /**
     * Left empty because canLoadMore(false) is set in onViewCreated.
     */
    @Override
    public void onLoadMore() {

    }

    /**
     * 加载筛选条件数据
     */
    private void loadFilterConditions() {
        // Requests the filter conditions for the collection scene. An empty response or an error
        // leaves the header row without any headers.
        ApiRequest.getQuestionModeData("课程收藏", new ResponseCallback<QuestionConditionBean>() {
            @Override
            public void onResponse(QuestionConditionBean response) {
                if (response.getQueryParamDataList().isEmpty()) {
                    return;
                }

                // Cleared before filling so that a repeated response does not duplicate the header
                // definitions.
                filterConditions.clear();
                filterConditions.addAll(response.getQueryParamDataList().get(0).getQueryParamDataList());

                for (int i = 0; i < filterConditions.size(); i++) {
                    RelativeLayout relativeLayout = new RelativeLayout(activity);
                    // Each header gets an equal share of the screen's short side. With 1080 px and
                    // 3 conditions, each header is 360 px wide.
                    final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            DeviceUtil.getScreenShortSide() / filterConditions.size(), LinearLayout.LayoutParams.MATCH_PARENT);
                    relativeLayout.setGravity(Gravity.CENTER);
                    final TextView textView = new TextView(activity);
                    textView.setText(filterConditions.get(i).getContent());
                    textView.setMaxLines(1);
                    // One line of at most 7 ems with an end ellipsis, so long summaries written by
                    // applyFilterResult are truncated rather than wrapped.
                    textView.setMaxEms(7);
                    textView.setEllipsize(TextUtils.TruncateAt.END);

                    // 设置默认状态
                    if (filterConditions.get(i).isDefault()) {
                        // A header flagged as default starts in the blue selected style with the
                        // selected arrow. All others start gray with the normal arrow.
                        textView.setCompoundDrawablesWithIntrinsicBounds(
                                null, null, getResources().getDrawable(R.drawable.icon_down_select_sel), null);
                        textView.setTextColor(getResources().getColor(R.color.color4070FF));
                    } else {
                        textView.setTextColor(getResources().getColor(R.color.color3D414D));
                        textView.setCompoundDrawablesWithIntrinsicBounds(
                                null, null, getResources().getDrawable(R.drawable.icon_down_select_nor), null);
                    }
                    textView.setCompoundDrawablePadding(DeviceUtil.dpToPxRoundedApp(2));

                    relativeLayout.addView(textView);

                    // 添加分隔线
                    if (i != 0) {
                        // A 1 x 16 dp divider is added straight to the row before every header
                        // except the first, so n headers get n - 1 dividers.
                        View view = new View(activity);
                        view.setBackgroundResource(R.color.coloreeeeee);
                        RelativeLayout.LayoutParams layoutParams_line = new RelativeLayout.LayoutParams(DeviceUtil.dpToPxRoundedApp(1), DeviceUtil.dpToPxRoundedApp(16));
                        mLinearLayout.addView(view, layoutParams_line);
                    }

                    mLinearLayout.addView(relativeLayout, layoutParams);
                    // Copied so the click listener can capture the index.
                    int finalI = i;
                    relativeLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Chooses a popup by the condition's content text or default flag, in
                            // this order: "默认" or the default flag opens the default popup, "全部"
                            // the all popup, and "更多" the more popup. A default header whose text
                            // also contains "全部" therefore opens the default popup, and any other
                            // text does nothing on tap.
                            if (filterConditions.get(finalI).getContent().contains("默认") || filterConditions.get(finalI).isDefault()) {
                                showDefaultFilterPopup(v, textView, finalI);
                            } else if (filterConditions.get(finalI).getContent().contains("全部")) {
                                showAllFilterPopup(v, textView, finalI);
                            } else if (filterConditions.get(finalI).getContent().contains("更多")) {
                                showMoreFilterPopup(v, textView, finalI);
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
     * Handles the two buttons in the bottom bar that is shown in edit mode.
     */
    @OnClick({R.id.tv_remove, R.id.tv_select_page_all})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_remove:
                // Acts only when the button is fully opaque. loadDataIfReady sets alpha 1 only
                // when at least one item is selected.
                if (mTvAllDelect.getAlpha() != 1) {
                    return;
                }
                // Builds a comma-joined list of selected star ids, each followed by a comma.
                // Selected ids 12 and 15 give "12,15,".
                String courseIds = "";
                for (int i = 0; i < courseList.size(); i++) {
                    if (courseList.get(i).isSelect()) {
                        courseIds += courseList.get(i).getStarId() + ",";
                    }
                }
                // With nothing selected, no dialog is shown.
                if (TextUtils.isEmpty(courseIds)) {
                    return;
                }
                CentreDialog centreDialog = new CentreDialog(activity);
                centreDialog.show();
                centreDialog.setData("取消", "移除", "确定移除选中课程", "移除后将无法恢复，请谨慎操作");
                centreDialog.setColor(R.color.color333333, R.color.colorFF5040, 0, 0);
                // Copied to an effectively final local so the dialog listener can capture it.
                String finalCourseIds = courseIds;
                centreDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
                    @Override
                    public void onConfirmClick() {
                        // On success, shows a toast and reloads page 1. The page-1 merge keeps the
                        // selection flags of any items still present after removal.
                        ApiRequest.batchDeleteClassCourseStar(finalCourseIds, new ApiRequestListener<OrderDetailBean>() {
                            @Override
                            public void onSuccess(@NonNull OrderDetailBean response) {
                                super.onSuccess(response);
                                ToastUtil.showToast("移除成功");
                                pageNum = 1;
                                loadCourses();
                            }
                        });
                    }

                    @Override
                    public void onCancelClick() {

                    }
                });
                break;
            case R.id.tv_select_page_all:
                // Flips the label first, then selects every item exactly when the new label is not
                // "全选". Starting from "全选", the label becomes "取消全选" and all items are selected.
                mTvAllSelect.setText(mTvAllSelect.getText().equals("全选") ? "取消全选" : "全选");
                for (int i = 0; i < courseList.size(); i++) {
                    courseList.get(i).setSelect(!mTvAllSelect.getText().equals("全选"));
                }
                // Recomputes the label from the real counts, so it ends up matching the selection
                // state. Note that with an empty list, 0 == 0 yields "取消全选".
                loadDataIfReady();
                break;
        }

    }

    /**
     * Counts selected items, redraws the list, and updates the bar. With 2 of 5 selected, remove
     * shows alpha 1 and "删除(2)" and select-all shows "全选". With 5 of 5, select-all shows "取消全选".
     * With 0 selected, remove is dimmed to 0.4 and reads "删除".
     */
    private void loadDataIfReady() {
        int size = 0;
        for (int i = 0; i < courseList.size(); i++) {
            if (courseList.get(i).isSelect()) {
                size++;
            }
        }
        adapter.notifyDataSetChanged();
        mTvAllDelect.setAlpha(size == 0 ? 0.4f : 1f);
        mTvAllDelect.setText(size == 0 ? "删除" : "删除" + "(" + size + ")");
        mTvAllSelect.setText(size == courseList.size() ? "取消全选" : "全选");
    }

    /**
     * 加载课程列表
     */
    private void loadCourses() {
        // Each call takes a new sequence number. Any response whose number is no longer current is
        // dropped, so a slow page-1 reply cannot overwrite results from a newer filter.
        final int seq = ++requestSeq;
        ApiRequest.getCourseStarList(pageNum,
                filterParam,
                selectMapFirst,
                selectMapSecond,
                new ResponseCallback<MyCourseCollectBean>() {
                    @Override
                    public void onResponse(MyCourseCollectBean response) {
                        if (seq != requestSeq) {
                            return;
                        }
                        // Ends the refresh spinner only for the current request; stale responses
                        // return before this point.
                        mRefreshLoadMoreLayout.stopRefresh();
                        serverTime = response.getCurrentTime();
                        // Records the applied page, which lets the scroll listener request the
                        // next one.
                        lastRequestedPage = pageNum;
                        totalCount = response.getClassCourseStarListData().getTotal();

                        // Before replacing the list, each new record copies the selection flag of
                        // the old entry with the same star id. This keeps choices made in edit
                        // mode across a reload or a removal.
                        if (pageNum == 1) {
                            for (int i = 0; i < response.getClassCourseStarListData().getRecords().size(); i++) {
                                for (int j = 0; j < courseList.size(); j++) {
                                    if (response.getClassCourseStarListData().getRecords().get(i).getStarId() == courseList.get(j).getStarId()) {
                                        response.getClassCourseStarListData().getRecords().get(i).setSelect(courseList.get(j).isSelect());
                                    }
                                }
                            }
                            courseList.clear();
                        }
                        // Page 1 arrives here after the clear above, so it replaces the list;
                        // later pages are appended.
                        courseList.addAll(response.getClassCourseStarListData().getRecords());
                        // An empty page steps pageNum back below lastRequestedPage. After an empty
                        // page 3, lastRequestedPage is 3 and pageNum is 2, so the scroll check
                        // fails and paging stops until a page-1 reload resets both.
                        if (response.getClassCourseStarListData().getRecords().isEmpty()) {
                            pageNum--;
                        }
                        // Also notifies the adapter and refreshes the remove count and select-all
                        // label for the new list.
                        loadDataIfReady();
                        tabIndicator.notifyDataSetChanged();
                        adapter.notifyDataSetChanged();
                        // An empty list shows the empty view, dims the edit button, forces edit
                        // mode off and resets its label. Because the scroll listener requires the
                        // empty view to be hidden, showing it also stops paging.
                        if (courseList.isEmpty()) {
                            mClNotContent.setVisibility(View.VISIBLE);
                            editButton.setAlpha(0.4f);
                            editMode = false;
                            editButton.setText("编辑");
                            hasItems = false;
                        } else {
                            editButton.setAlpha(1f);
                            mClNotContent.setVisibility(View.GONE);
                            hasItems = true;
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Any error ends the spinner, including a stale one. Only the current
                        // request's error gives back its page.
                        mRefreshLoadMoreLayout.stopRefresh();
                        // A failed scroll load gives its page back, so the next scroll retries it.
                        if (seq == requestSeq && pageNum > 1) {
                            pageNum--;
                        }
                    }
                });
    }

    /**
     * Every resume reloads page 1, so the list reflects changes made on screens opened from it.
     */
    @Override
    public void onResume() {
        super.onResume();
        pageNum = 1;
        loadCourses();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        editMode = false;
        // The popups hold the labels of this view, so a new view builds its own.
        filterPopupFirst = null;
        filterPopupSecond = null;
        filterPopupThird = null;
    }

    /**
     * 显示默认筛选弹窗
     */
    private void showDefaultFilterPopup(View v, final TextView textView, final int position) {
        // Marks the header as selected before the arrow is chosen, so this popup always opens with
        // the blue up arrow.
        textView.setSelected(true);
        Drawable drawable = getResources().getDrawable(
                textView.isSelected() ? R.drawable.ic_arrow_up_blue : R.drawable.ic_arrow_up_black);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        // The popup is created once per view with the conditions at that moment and reused afterwards.
        // Unlike the other two, it is not given the current selection again when reopened.
        if (filterPopupFirst == null) {
            filterPopupFirst = new GeneralFilterPopupWindow(
                    activity, filterConditions.get(position).getQueryParamDataList(),
                    new GeneralFilterPopupWindow.FilterListener() {
                        @Override
                        public void OnGeneralDismissSelect() {
                            // On dismiss, the arrow turns back down. The header stays blue if it
                            // is selected and turns gray otherwise.
                            if (!textView.isSelected()) {
                                textView.setTextColor(getResources().getColor(R.color.color3D414D));
                                textView.setCompoundDrawablesWithIntrinsicBounds(null,
                                        null, getResources().getDrawable(R.drawable.ic_arrow_down_black), null);
                            } else {
                                textView.setTextColor(getResources().getColor(R.color.color4070FF));
                                textView.setCompoundDrawablesWithIntrinsicBounds(null,
                                        null, getResources().getDrawable(R.drawable.ic_arrow_down_blue), null);
                            }
                        }

                        @Override
                        public void OnGeneralFilterSortSelect(int position1) {

                            // A sort pick sets filterParam and reloads page 1.
                            applyFilterSelection(textView, position, position1);
                        }

                        @Override
                        public void onFilterSubmit(ArrayList<SaveHasMap> list, String content, boolean b, String priceTitle, String priceRange) {

                            // Passes selectType 0, which matches neither stored map in
                            // applyFilterResult. Only the header label and the page-1 reload take
                            // effect.
                            applyFilterResult(filterConditions.get(position).getQueryParamDataList(),
                                    textView, list, content, b, priceTitle, priceRange, position, 0);
                        }
                    });
        }
        int[] location = new int[2];
        mLinearLayout.getLocationOnScreen(location);
        // Shown just below the header row. If the row's top is at y = 300 px on screen and it is
        // 120 px tall, the popup's top is at 420 px.
        filterPopupFirst.showAtLocation(mLinearLayout, Gravity.NO_GRAVITY, 0, location[1] + mLinearLayout.getHeight());
    }

    /**
     * 显示全部筛选弹窗
     */
    private void showAllFilterPopup(View v, final TextView textView, final int position) {
        // Unlike the default popup, the arrow follows the header's current selected state, which
        // applyFilterResult sets.
        Drawable drawable = getResources().getDrawable(
                textView.isSelected() ? R.drawable.ic_arrow_up_blue : R.drawable.ic_arrow_up_black);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);

        if (filterPopupSecond == null) {
            filterPopupSecond = new GeneralFilterPopupWindow(
                    activity, filterConditions.get(position).getQueryParamDataList(),
                    new GeneralFilterPopupWindow.FilterListener() {
                        @Override
                        public void OnGeneralDismissSelect() {
                            if (!textView.isSelected()) {
                                textView.setTextColor(getResources().getColor(R.color.color3D414D));
                                textView.setCompoundDrawablesWithIntrinsicBounds(null,
                                        null, getResources().getDrawable(R.drawable.ic_arrow_down_black), null);
                            } else {
                                textView.setTextColor(getResources().getColor(R.color.color4070FF));
                                textView.setCompoundDrawablesWithIntrinsicBounds(null,
                                        null, getResources().getDrawable(R.drawable.ic_arrow_down_blue), null);
                            }
                        }

                        @Override
                        public void OnGeneralFilterSortSelect(int position1) {
                            applyFilterSelection(textView, position, position1);
                        }

                        @Override
                        public void onFilterSubmit(ArrayList<SaveHasMap> list, String content, boolean b, String priceTitle, String priceRange) {

                            applyFilterResult(filterConditions.get(position).getQueryParamDataList(),
                                    textView, list, content, b, priceTitle, priceRange, position, 1);
                        }
                    });
        } else {
            // On reopening, the popup is given the map last stored on the condition's first
            // sub-entry, so it shows the selection that was last applied.
            filterPopupSecond.updateSelectedParams(
                    filterConditions.get(position).getQueryParamDataList().get(0).getmSelectValueMap());
        }
        int[] location = new int[2];
        mLinearLayout.getLocationOnScreen(location);
        // Positioned the same way as the default popup: the row's top on screen plus its height.
        filterPopupSecond.showAtLocation(mLinearLayout, Gravity.NO_GRAVITY, 0, location[1] + mLinearLayout.getHeight());
    }

    /**
     * 显示更多筛选弹窗
     */
    private void showMoreFilterPopup(View v, final TextView textView, final int position) {
        Drawable drawable = getResources().getDrawable(
                textView.isSelected() ? R.drawable.ic_arrow_up_blue : R.drawable.ic_arrow_up_black);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        if (filterPopupThird == null) {
            filterPopupThird = new GeneralFilterPopupWindow(
                    activity, filterConditions.get(position).getQueryParamDataList(),
                    new GeneralFilterPopupWindow.FilterListener() {
                        @Override
                        public void OnGeneralDismissSelect() {
                            if (!textView.isSelected()) {
                                textView.setTextColor(getResources().getColor(R.color.color3D414D));
                                textView.setCompoundDrawablesWithIntrinsicBounds(null,
                                        null, getResources().getDrawable(R.drawable.ic_arrow_down_black), null);
                            } else {
                                textView.setTextColor(getResources().getColor(R.color.color4070FF));
                                textView.setCompoundDrawablesWithIntrinsicBounds(null,
                                        null, getResources().getDrawable(R.drawable.ic_arrow_down_blue), null);
                            }
                        }

                        @Override
                        public void OnGeneralFilterSortSelect(int position1) {
                            applyFilterSelection(textView, position, position1);
                        }

                        @Override
                        public void onFilterSubmit(ArrayList<SaveHasMap> list, String content, boolean b, String priceTitle, String priceRange) {

                            applyFilterResult(filterConditions.get(position).getQueryParamDataList(),
                                    textView, list, content, b, priceTitle, priceRange, position, 2);
                        }
                    });
        } else {
            // Restores the last applied "更多" selection, which applyFilterResult stored on the
            // first sub-entry as selectMapSecond.
            filterPopupThird.updateSelectedParams(
                    filterConditions.get(position).getQueryParamDataList().get(0).getmSelectValueMap());
        }
        // Placed at the bottom edge of the header row's visible rectangle.
        Rect rect = new Rect();
        mLinearLayout.getGlobalVisibleRect(rect);
        filterPopupThird.showAtLocation(mLinearLayout, Gravity.NO_GRAVITY, 0, rect.bottom);
    }

    /**
     * 应用筛选选择结果
     */
    private void applyFilterSelection(TextView textView, int position, int position1) {
        // The header shows the name of the chosen option from the condition's first sub-entry and
        // switches to the blue selected style.
        textView.setText(
                filterConditions.get(position).getQueryParamDataList().get(0).getParamData().get(position1).getName());
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                getResources().getDrawable(R.drawable.ic_arrow_down_blue), null);
        textView.setTextColor(getResources().getColor(R.color.color4070FF));
        // Replaces the whole sort fragment. A keyId of "sort" with value "2" gives "&sort=2".
        filterParam = "&" + filterConditions.get(position).
                getQueryParamDataList().get(0).getKeyId() + "=" +
                filterConditions.get(position).getQueryParamDataList().get(0).getParamData().get(position1).getValue();
        // Any filter change restarts paging at page 1.
        pageNum = 1;
        loadCourses();
    }

    /**
     * 应用筛选结果
     */
    private void applyFilterResult(ArrayList<QuestionConditionListBean> queryParamDataList,
                                   TextView textView,
                                   ArrayList<SaveHasMap> list,
                                   String content,
                                   boolean b,
                                   String priceTitle,
                                   String priceRange,
                                   int position,
                                   int selectType) {
        // Builds two results: newLearAdress, the header summary whose parts are each followed by
        // "、" (the last one is cut at the end), and hasMap, the query parameters stored for the
        // popup type.
        String newLearAdress = "";
        HashMap<String, String> hasMap = new HashMap<>();
        if (!list.isEmpty()) {
            String selectedNames = "";
            for (int i = 0; i < list.size(); i++) {
                selectedNames = (list.get(i).getTextValue().endsWith("、") ?
                        list.get(i).getTextValue() : list.get(i).getTextValue() + "、") + selectedNames;
            }
            if (!list.isEmpty()) {
                // Each picked group maps its key to its value with one trailing comma removed, so
                // "3,5," becomes "3,5". If two entries share a key, the later one wins.
                for (int i = 0; i < list.size(); i++) {
                    String mStringBuilder = list.get(i).getSelectValue().endsWith(",") ?
                            list.get(i).getSelectValue().substring(0, list.get(i).getSelectValue().length() - 1) :
                            list.get(i).getSelectValue();
                    hasMap.put(list.get(i).getSelectKey(), mStringBuilder);
                }
            }
        }

        String keyword = "";
        // A non-empty keyword adds "关键词：" plus the keyword to the summary and is kept for the
        // keyword key found below.
        if (!TextUtils.isEmpty(content)) {
            keyword = content;
            newLearAdress = newLearAdress + "关键词：" + content + "、";
        }

        // When the flag is set, the summary gets priceTitle. The same flag is later sent as "true"
        // or "false" under the status key.
        if (b) {
            newLearAdress = newLearAdress + priceTitle + "、";
        }

        String priceStart = "";
        String priceEnd = "";
        // "-" means no price range. An open start is shown and sent as 0 to the given number:
        // "-200" gives "¥0-200" with start "0" and end "200". An open end is a minimum only:
        // "200-" gives "¥200-" with start "200" and an empty end.
        if (!priceRange.equals("-")) {
            if (priceRange.startsWith("-")) {
                newLearAdress = newLearAdress + "¥0-" + priceRange.replace("-", "") + "、";
                priceEnd = priceRange.replace("-", "");
                priceStart = "0";
            } else if (priceRange.endsWith("-")) {
                newLearAdress = newLearAdress + "¥" + priceRange + "、";
                priceStart = priceRange.replace("-", "");
            } else {
                // Both ends given: the two numbers are parsed only to compare them. "0-0" shows
                // "免费", "99-99" shows "¥99" and "0-99" shows "¥0-99", while the raw strings are
                // sent as start and end.
                int com1 = Integer.valueOf(priceRange.split("-")[0]);
                int com2 = Integer.valueOf(priceRange.split("-")[1]);
                priceStart = priceRange.split("-")[0];
                priceEnd = priceRange.split("-")[1];
                if (com1 == com2) {
                    newLearAdress = newLearAdress + (Integer.valueOf(priceRange.split("-")[0]) == 0
                            ? "免费" : "¥" + (priceRange.split("-")[0])) + "、";
                } else {
                    newLearAdress = newLearAdress + "¥" + priceRange + "、";
                }
            }
        }

        // Adds the picked names in reverse order because each one is prepended. A list of [A, B]
        // adds "B、A、".
        if (!hasMap.isEmpty()) {
            String name = "";
            for (int i = 0; i < list.size(); i++) {
                name = (list.get(i).getTextValue().endsWith("、") ?
                        list.get(i).getTextValue() : list.get(i).getTextValue() + "、") + name;
            }
            newLearAdress = newLearAdress + name;
        }
        // Nothing chosen: the header reverts to its original text, arrow and gray color and is
        // marked unselected. Otherwise the trailing "、" is removed. For example, keyword "java"
        // plus range "-200" shows "关键词：java、¥0-200".
        if (TextUtils.isEmpty(newLearAdress)) {
            textView.setText(filterConditions.get(position).getContent());
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    getResources().getDrawable(R.drawable.ic_arrow_down_black), null);
            textView.setTextColor(getResources().getColor(R.color.color3D414D));
            textView.setSelected(false);
        } else {
            textView.setText(newLearAdress.substring(0, newLearAdress.length() - 1));
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    getResources().getDrawable(R.drawable.ic_arrow_down_blue), null);
            textView.setTextColor(getResources().getColor(R.color.color4070FF));
            textView.setSelected(true);
        }

        String keyStatu = "";
        String keyMin = "";
        String keyMax = "";
        String keyID = "";
        // Finds parameter keys by sub-entry type: 1 is the keyword key, 4 the status key, and 5
        // the price start and end keys. If a type repeats, the last one wins, and a missing type
        // leaves its key empty.
        for (int j = 0; j < filterConditions.get(position).getQueryParamDataList().size(); j++) {
            if (filterConditions.get(position).getQueryParamDataList().get(j).getType() == 1) {
                keyID = filterConditions.get(position).getQueryParamDataList().get(j).getKeyId();
            } else if (filterConditions.get(position).getQueryParamDataList().get(j).getType() == 4) {
                keyStatu = filterConditions.get(position).getQueryParamDataList().get(j).getKeyId();
            } else if (filterConditions.get(position).getQueryParamDataList().get(j).getType() == 5) {
                keyMin = filterConditions.get(position).getQueryParamDataList().get(j).getStartKey();
                keyMax = filterConditions.get(position).getQueryParamDataList().get(j).getEndKey();
            }
        }

        if (!TextUtils.isEmpty(keyword)) {
            // Skipped when there is no keyword. If there is no type-1 entry, keyID is empty and
            // the keyword is stored under "".
            hasMap.put(keyID, keyword);
        }
        if (!TextUtils.isEmpty(keyStatu)) {
            hasMap.put(keyStatu, String.valueOf(b));
        }
        // The price keys are written whenever they exist, even as empty strings, so clearing a
        // range sends empty values rather than dropping the keys.
        if (!TextUtils.isEmpty(keyMin)) {
            hasMap.put(keyMin, priceStart);
        }
        if (!TextUtils.isEmpty(keyMax)) {
            hasMap.put(keyMax, priceEnd);
        }
        // Types 1 and 2 replace the matching stored map and attach it to the first sub-entry so
        // that updateSelectedParams can restore it on reopening. The sub-entry then holds that
        // same map object, so later clears of the field also change it.
        if (selectType == 1) {
            selectMapFirst.clear();
            selectMapFirst.putAll(hasMap);
            queryParamDataList.get(0).setmSelectValueMap(selectMapFirst);
        } else if (selectType == 2) {
            selectMapSecond.clear();
            selectMapSecond.putAll(hasMap);
            queryParamDataList.get(0).setmSelectValueMap(selectMapSecond);
        }
        // Every submit reloads from page 1 with the new maps.
        pageNum = 1;
        loadCourses();
    }

    /**
     * 课程列表适配器
     */
    class CourseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context context;
        CourseCollectFragment fragment = CourseCollectFragment.this;

        CourseListAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            if (viewType == 2) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_zhishou, parent, false);
                holder = new MyTrainHolder(view);
            } else if (viewType == 1) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_item_subject, parent, false);
                holder = new MyItemSubjectHolder(v);
            } else if (viewType == 3) {
                View viewB = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_offline, parent, false);
                holder = new MyOfflineHolder(viewB);
            } else {
                View viewC = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footview, parent, false);
                holder = new MyFootviewHolder(viewC);
            }
            return holder;
        }

        @Override
        public int getItemViewType(int position) {
            if (courseList.size() == position) {
                return 4;
            } else {
                return courseList.get(position).getParentTypeId() == 3 ? 3 : courseList.get(position).getGoodsType();
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Train layout. Both bind branches take "now" from serverTime, not the device clock.
            if (holder instanceof MyTrainHolder) {
                long nowTime = serverTime;
                long mTime = courseList.get(position).getEarlyEndTime();
                long mTimeStart = courseList.get(position).getEarlyStartTime();
                long mFullTime = courseList.get(position).getBuyEndTime();
                //是否距停售时间不足5天
                boolean fullTime = !((mFullTime < nowTime && mFullTime != 0) || (mFullTime - nowTime >= 5 * 24 * 60 * 60 * 1000) || mFullTime == 0);
                // The early window is open only when serverTime lies strictly between its start
                // and its end.
                boolean morning = (mTime > nowTime && mTimeStart < nowTime);
                MyTrainHolder myTrainHolder = (MyTrainHolder) holder;
                // Only the first row gets 16 dp of top padding; the others start flush.
                myTrainHolder.itemView.setPadding(DeviceUtil.dpToPxRoundedApp(16), DeviceUtil.dpToPxRoundedApp(position == 0
                        ? 16 : 0), DeviceUtil.dpToPxRoundedApp(16), DeviceUtil.dpToPxRoundedApp(12));
                GlideUtils.loadRoundedUrl(courseList.get(position).getImgUrl(), myTrainHolder.mIvHomeTop, 5);
                myTrainHolder.mTvTitle.setText(courseList.get(position).getName());
                int subjectCount = courseList.get(position).getSubjectCount();
                int taskCount = courseList.get(position).getTaskCount();
                myTrainHolder.mTextCourseClassHour.setText("含" + subjectCount + "门科目｜共" + taskCount + "课时");
                // Offline-type entries show remaining seats, with "已报满" at zero or below. Other
                // entries show the enrolment count.
                myTrainHolder.mTvNumber.setText(courseList.get(position).getParentTypeId() == 3
                        ? (courseList.get(position).getStudyCount() <= 0 ?
                        "已报满" : "还剩" + courseList.get(position).getStudyCount() + "席位") :
                        "已有" + courseList.get(position).getStudyCount() + "人报名");
                // In the final five days the regular price applies; otherwise the early price
                // applies during the early window, and the regular price applies outside it.
                float volume = fullTime ? courseList.get(position).getPriceCash() : (morning
                        ? courseList.get(position).getEarlyCash() :
                        courseList.get(position).getPriceCash());
                //是否是提前购
                if (!StringUtil.isNullOrEmpty(courseList.get(position).getEarlyCourseListingColor())
                        && (morning || fullTime)) {
                    myTrainHolder.mRelativeEarly.setBackgroundColor(Color.parseColor(courseList.get(position).getEarlyCourseListingColor()));
                    myTrainHolder.mViewEarly.setBackgroundColor(Color.parseColor(courseList.get(position).getEarlyCourseListingColor()));
                    GlideUtils.loadUrl(courseList.get(position).getEarlyCourseListingImg(), myTrainHolder.mIvEarlyBirdSpecial);
                    // The countdown runs in seconds to the early end during the early window,
                    // otherwise to the buy end. A 90,000 ms gap gives 90 s.
                    myTrainHolder.mCountDownView.setStopTime(((morning ? mTime : mFullTime) - nowTime) / 1000);
                    myTrainHolder.mTvCourseTypa.setText(morning ? "距活动结束仅剩" : "距停售仅剩");
                    if (!StringUtil.isNullOrEmpty(courseList.get(position).getEarlyBackgroundColor())) {
                        myTrainHolder.mCountDownView.setTextViewBgColor(courseList.get(position).getEarlyBackgroundColor());
                    }
                    myTrainHolder.mCountDownView.setTextViewMargin(DeviceUtil.dpToPxRoundedApp(2), 0, DeviceUtil.dpToPxRoundedApp(2), 0);
                    myTrainHolder.mCountDownView.setfixed_w(true);
                    myTrainHolder.mCountDownView.setDuration(true);
                    myTrainHolder.mCountDownView.setOnDayClickListener(new CountDownView.setOnDayClickListener() {
                        @Override
                        public void onDayClick(long message) {
                            // The countdown reports the remaining days through this callback, and
                            // they are shown in mTvDay.
                            myTrainHolder.mTvDay.setText(String.valueOf(message));
                        }
                    });
                }
                // 设置圆角
                myTrainHolder.roundView.setRectAdius(2f);
                // The banner is hidden for bought courses. Otherwise it shows whenever either
                // window applies, even if the banner content above was not filled.
                myTrainHolder.mRelativeEarlyLayout.setVisibility((courseList.get(position).isBought()) ? View.GONE :
                        (fullTime || morning ? View.VISIBLE : View.GONE));
                // Payable, unbought courses get the larger 22 sp price; free or bought ones get 19
                // sp.
                myTrainHolder.mTvMoney.setTextSize(volume > 0 && !courseList.get(position).isBought() ? 22 : 19);
                PriceUtil.setPriceTextWithStatus(myTrainHolder.mTvMoney, volume, courseList.get(position).isBought(),
                        volume > 0);
                myTrainHolder.mTvOfflineCourse.setVisibility(courseList.get(position).getParentTypeId() == 3 ? View.VISIBLE : View.GONE);
                // The checkbox mirrors the entry's flag and is shown only in edit mode.
                myTrainHolder.mIvSelect.setSelected(courseList.get(position).isSelect());
                myTrainHolder.mIvSelect.setVisibility(!editMode ? View.GONE : View.VISIBLE);
                // The listener captures the position from bind time. In edit mode a tap toggles
                // the selection; otherwise it opens a screen according to the course type and
                // status.
                myTrainHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (editMode) {
                            courseList.get(position).setSelect(!courseList.get(position).isSelect());
                            myTrainHolder.mIvSelect.setSelected(courseList.get(position).isSelect());
                            loadDataIfReady();
                        } else {
                            // Offline-type entries open without a status check. For the others,
                            // only status 1 with an end time not yet passed opens; status 0 shows
                            // "已下架" and any other status shows "已过期".
                            if (courseList.get(position).getParentTypeId() == 3) {
                                SystemClassActivity.startWithParentType(activity, courseList.get(position).getGoodsId(), courseList.get(position).getParentTypeId());
                            } else if (courseList.get(position).getGoodsType() == 1) {
                                if (courseList.get(position).getStatus() == 1) {
                                    if (courseList.get(position).getEndTime() < nowTime) {
                                        ToastUtil.showToast("课程已过期");
                                    } else {
                                        CourseDetailActivity.start(activity, courseList.get(position).getGoodsId());
                                    }
                                } else {
                                    if (courseList.get(position).getStatus() == 0) {
                                        ToastUtil.showToast("课程已下架");
                                    } else {
                                        ToastUtil.showToast("课程已过期");
                                    }
                                }
                            } else {
                                if (courseList.get(position).getStatus() == 1) {
                                    if (courseList.get(position).getEndTime() < nowTime) {
                                        ToastUtil.showToast("课程已过期");
                                    } else {
                                        SystemClassActivity.start(activity, courseList.get(position).getGoodsId());
                                    }
                                } else {
                                    if (courseList.get(position).getStatus() == 0) {
                                        ToastUtil.showToast("课程已下架");
                                    } else {
                                        ToastUtil.showToast("课程已过期");
                                    }

                                }
                            }
                        }
                    }
                });
            } else if (holder instanceof MyItemSubjectHolder) {
                // Subject layout. It uses the same two windows as the train layout, but with its
                // own price and banner rules.
                long nowTime = serverTime;
                long mTime = courseList.get(position).getEarlyEndTime();
                long mTimeStart = courseList.get(position).getEarlyStartTime();
                long mFullTime = courseList.get(position).getBuyEndTime();
                //是否距停售时间不足5天
                boolean fullTime = !((mFullTime < nowTime && mFullTime != 0) || (mFullTime - nowTime >= 5 * 24 * 60 * 60 * 1000) || mFullTime == 0);
                //提前购
                boolean morning = (mTime > nowTime && mTimeStart < nowTime);
                MyItemSubjectHolder myItemSubjectHolder = (MyItemSubjectHolder) holder;
                // Like the train rows, only the first row gets top padding; this layout has no
                // bottom padding.
                myItemSubjectHolder.itemView.setPadding(DeviceUtil.dpToPxRoundedApp(16), DeviceUtil.dpToPxRoundedApp(position == 0
                        ? 16 : 0), DeviceUtil.dpToPxRoundedApp(16), 0);
                myItemSubjectHolder.mTextCourseName.setText(courseList.get(position).getName());
                // 课程来源
                myItemSubjectHolder.mTextSourceSubject.setText(courseList.get(position).getSource());
                // The source line is hidden when the source is empty.
                myItemSubjectHolder.mTextSourceSubject.setVisibility(StringUtil.isNullOrEmpty(myItemSubjectHolder.mTextSourceSubject.getText().toString()) ? View.GONE : View.VISIBLE);
                myItemSubjectHolder.mTextCourseClassHour.setText("共" + courseList.get(position).getTaskCount() + "课时"
                        + (StringUtil.isNullOrEmpty(courseList.get(position).getShowTime()) ? "" : " | " + courseList.get(position).getShowTime()));
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
                mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                myItemSubjectHolder.mRecyclerView.setLayoutManager(mLayoutManager);
                // A frozen horizontal teacher strip with its own adapter is built on every bind.
                myItemSubjectHolder.mRecyclerView.setAdapter(new MyTeamAdapter(context, courseList.get(position).getTeacherList(), true, 6));
                myItemSubjectHolder.mRecyclerView.setNestedScrollingEnabled(false);
                myItemSubjectHolder.mRecyclerView.setLayoutFrozen(true);

                //价格处理
                float volume = 0;
                if (fullTime) {
                    volume = courseList.get(position).getEndSalePrice() > 0 ? courseList.get(position).getEndSalePrice()
                            : courseList.get(position).getPriceCash();
                } else if (morning) {
                    volume = courseList.get(position).getEarlyCash() > 0 ? courseList.get(position).getEarlyCash()
                            : courseList.get(position).getPriceCash();
                } else {
                    volume = courseList.get(position).getPriceCash();
                }
                //是否有原价
                myItemSubjectHolder.mTvOriginalPrice.setVisibility((courseList.get(position).isBought()
                        || !(courseList.get(position).getPriceCash() > volume)
                ) ? View.GONE : View.VISIBLE);
                myItemSubjectHolder.mTvOriginalPrice.setText(PriceUtil.formatDinPriceTrimmed(myItemSubjectHolder.mTvOriginalPrice, courseList.get(position).getPriceCash()));
                // The strike flag is OR'd in on every bind, so it stays set on reused views.
                myItemSubjectHolder.mTvOriginalPrice.getPaint().setFlags(myItemSubjectHolder.mTvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                myItemSubjectHolder.mTvMoney.setTextSize(volume > 0 && !courseList.get(position).isBought() ? 22 : 19);
                PriceUtil.setPriceTextWithStatus(myItemSubjectHolder.mTvMoney, volume, courseList.get(position).isBought(),
                        volume > 0);
                //购买人数
                myItemSubjectHolder.mTvNumber.setText(courseList.get(position).getParentTypeId() == 3
                        ? (courseList.get(position).getStudyCount() <= 0 ? "已报满" : "还剩" + courseList.get(position).getStudyCount() + "席位") :
                        "已有" + courseList.get(position).getStudyCount() + (courseList.get(position).getType() == 1 ? "人学习" : "人报名"));
                //课程标识和vip折扣
                myItemSubjectHolder.mTvCourseVip.setText(!courseList.get(position).isCharge()
                        ? "免费课程" : (courseList.get(position).getVideoVipType() == 1
                        ? "畅学会员折扣" : (courseList.get(position).getVideoVipType() == 2 ? "畅学会员免费" : "")));
                myItemSubjectHolder.mTvCourseVip.setVisibility(StringUtil.isNullOrEmpty(
                        myItemSubjectHolder.mTvCourseVip.getText().toString()) ?
                        View.GONE : View.VISIBLE);
                myItemSubjectHolder.mTvCourseVip.setBackgroundResource(courseList.get(position)
                        .isCharge() ? R.drawable.bg_home_recommend : R.drawable.bg_home_free);
                myItemSubjectHolder.mTvCourseVip.setTextColor(getResources().getColor(courseList.get(position).isCharge() ? R.color.color4D320C : R.color.colorFF7040));
                myItemSubjectHolder.mLinearVipDiscount.setVisibility(courseList.get(position).getVideoVipType() == 1
                        ? View.VISIBLE : View.GONE);
                // Member price is the effective price minus vipPrice: 199 - 50 shows 149. The row
                // is visible only when videoVipType is 1.
                myItemSubjectHolder.mTextVipDiscountPrice.setText("会员折扣价" + PriceUtil.formatDinPriceTrimmed(myItemSubjectHolder.mTextVipDiscountPrice,
                        volume - courseList.get(position).getVipPrice()));
                // 按标签设置课程名右侧padding
                myItemSubjectHolder.mTextCourseName.setPadding(0, 0,
                        DeviceUtil.dpToPxRoundedApp(
                                myItemSubjectHolder.mTvCourseVip.getText().toString()
                                        .startsWith("畅学会员") ? 96 :
                                        (myItemSubjectHolder.mTvCourseVip.getText().toString().equals("免费课程") ? 60 : 0)), 0);


                // Holders are reused, and the final-days branch below can hide this count, so it
                // is shown again on every bind.
                myItemSubjectHolder.mTvNumber.setVisibility(View.VISIBLE);
                // The day strip and its countdown listener are reset for the same reason.
                myItemSubjectHolder.mLinearLayout1.setVisibility(View.GONE);
                myItemSubjectHolder.mCountDownView1.setOnDayClickListener(null);

                myItemSubjectHolder.mIvSelect.setSelected(courseList.get(position).isSelect());
                myItemSubjectHolder.mIvSelect.setVisibility(editMode ? View.VISIBLE : View.GONE);
                // 处理提前购
                if (courseList.get(position).isBought()) {
                    myItemSubjectHolder.mRelativeEarlyLayout.setVisibility(View.GONE);
                } else if (fullTime) {
                    if (myItemSubjectHolder.mTvOriginalPrice.getVisibility() == View.GONE &&
                            courseList.get(position).isCharge() && !courseList.get(position).isBought()) {
                        myItemSubjectHolder.mRelativeEarlyLayout.setVisibility(View.GONE);
                        myItemSubjectHolder.mTvNumber.setVisibility(View.GONE);
                        myItemSubjectHolder.mCountDownView1.setStopTime(courseList.get(position).getBuyEndTime(), nowTime);
                        myItemSubjectHolder.mCountDownView1.setOnDayClickListener(new CountDownView.setOnDayClickListener() {
                            @Override
                            public void onDayClick(long message) {
                                // The day strip shows only for 0 to 4 remaining days and hides for
                                // negative or larger values.
                                myItemSubjectHolder.mLinearLayout1.setVisibility((message >= 5 || message < 0) ? View.GONE : View.VISIBLE);
                                myItemSubjectHolder.mTextDay.setText(String.valueOf(message));
                            }
                        });
                    } else {
                        myItemSubjectHolder.mRelativeEarlyLayout.setVisibility(View.VISIBLE);
                    }
                } else if (morning) {
                    myItemSubjectHolder.mRelativeEarlyLayout.setVisibility(View.VISIBLE);
                } else {
                    myItemSubjectHolder.mRelativeEarlyLayout.setVisibility(View.GONE);
                }
                // The banner's color, image and countdown are filled only when it is visible and a
                // listing color exists.
                if (myItemSubjectHolder.mRelativeEarlyLayout.getVisibility() == View.VISIBLE) {
                    if (!StringUtil.isNullOrEmpty(courseList.get(position).getEarlyCourseListingColor())) {
                        myItemSubjectHolder.mRelativeEarly.setBackgroundColor(Color.parseColor(
                                courseList.get(position).getEarlyCourseListingColor()));
                        myItemSubjectHolder.mViewEarly.setBackgroundColor(Color.parseColor(
                                courseList.get(position).getEarlyCourseListingColor()));
                        GlideUtils.loadUrl(courseList.get(position).getEarlyCourseListingImg(), myItemSubjectHolder.mIvEarlyBirdSpecial);
                        // Seconds left to the early end in the early window, otherwise to the buy
                        // end.
                        myItemSubjectHolder.mCountDownView.setStopTime(((morning ? mTime : mFullTime) - nowTime) / 1000);
                        myItemSubjectHolder.mTvCourseTypa.setText(morning ? "距活动结束仅剩" : "距停售仅剩");
                        if (!StringUtil.isNullOrEmpty(courseList.get(position).getEarlyBackgroundColor())) {
                            myItemSubjectHolder.mCountDownView.setTextViewBgColor(courseList.get(position).getEarlyBackgroundColor());
                        }
                        myItemSubjectHolder.mCountDownView.setTextViewMargin(DeviceUtil.dpToPxRoundedApp(2), 0, DeviceUtil.dpToPxRoundedApp(2), 0);
                        myItemSubjectHolder.mCountDownView.setfixed_w(true);
                        myItemSubjectHolder.mCountDownView.setDuration(true);
                        myItemSubjectHolder.mCountDownView.setOnDayClickListener(new CountDownView.setOnDayClickListener() {
                            @Override
                            public void onDayClick(long message) {
                                myItemSubjectHolder.mTvDay.setText(String.valueOf(message));
                            }
                        });
                    }
                }
                // 设置圆角
                myItemSubjectHolder.roundView.setRectAdius(2f);
                // Same flow as the train rows, except that offline-type entries with status 0 show
                // "已下架" instead of opening.
                myItemSubjectHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (editMode) {
                            courseList.get(position).setSelect(!courseList.get(position).isSelect());
                            myItemSubjectHolder.mIvSelect.setSelected(courseList.get(position).isSelect());
                            loadDataIfReady();
                        } else {
                            if (courseList.get(position).getParentTypeId() == 3) {
                                if (courseList.get(position).getStatus() == 0) {
                                    ToastUtil.showToast("课程已下架");
                                } else {
                                    SystemClassActivity.startWithParentType(activity, courseList.get(position).getGoodsId(), courseList.get(position).getParentTypeId());
                                }
                            } else if (courseList.get(position).getGoodsType() == 1) {
                                if (courseList.get(position).getStatus() == 1) {
                                    if (courseList.get(position).getEndTime() < nowTime) {
                                        ToastUtil.showToast("课程已过期");
                                    } else {
                                        CourseDetailActivity.start(activity, courseList.get(position).getGoodsId());
                                    }
                                } else {
                                    if (courseList.get(position).getStatus() == 0) {
                                        ToastUtil.showToast("课程已下架");
                                    } else {
                                        ToastUtil.showToast("课程已过期");
                                    }

                                }
                            } else {
                                if (courseList.get(position).getStatus() == 1) {
                                    if (courseList.get(position).getEndTime() < nowTime) {
                                        ToastUtil.showToast("课程已过期");
                                    } else {
                                        SystemClassActivity.start(activity, courseList.get(position).getGoodsId());
                                    }
                                } else {
                                    if (courseList.get(position).getStatus() == 0) {
                                        ToastUtil.showToast("课程已下架");
                                    } else {
                                        ToastUtil.showToast("课程已过期");
                                    }

                                }
                            }
                        }
                    }

                });
            } else if (holder instanceof MyOfflineHolder) {
                MyOfflineHolder myOfflineHolder = (MyOfflineHolder) holder;
                // Offline rows span the full width; only the first row has top padding.
                myOfflineHolder.itemView.setPadding(0, DeviceUtil.dpToPxRoundedApp(position == 0 ? 16 : 0), 0, DeviceUtil.dpToPxRoundedApp(12));
                // Used as an HSV hue. The card is tinted with saturation 0.2 and a value of 0.9
                // for hues from 45 to 190, otherwise 1. Hue 120 gives a value of 0.9.
                float mColor = courseList.get(position).getTopicColor();
                // The offline header block is hidden on every bind.
                myOfflineHolder.mRelativeOffline.setVisibility(View.GONE);
                // The first teacher's poster is shown first; CoverFadeTimer rotates through the
                // rest.
                if (!courseList.get(position).getTeacherList().isEmpty()) {
                    GlideUtils.loadUrl(courseList.get(position).getTeacherList().get(0).getPosterAuxIcon(), myOfflineHolder.mImageTeacherCover);
                }
                myOfflineHolder.mRoundRelativeLayout.setRectAdius(DeviceUtil.dpToPxApp(8));
                myOfflineHolder.mRoundRelativeLayout.setBackgroundColor(
                        Color.HSVToColor(255, new float[]{
                                mColor,
                                0.2f,
                                mColor >= 45 && mColor <= 190 ? 0.9f : 1f
                        }));
                // A 12 dp vertical gradient from fully transparent to the card color, repeated,
                // used to blend into the card.
                LinearGradient mLinearGradient = new LinearGradient(0,
                        0,
                        0,
                        DeviceUtil.dpToPxRoundedApp(12),
                        new int[]{0, Color.HSVToColor(255, new float[]{
                                mColor,
                                0.2f,
                                mColor >= 45 && mColor <= 190 ? 0.9f : 1f
                        })},
                        new float[]{0, 1},
                        Shader.TileMode.REPEAT);
                ShapeDrawable mShapeDrawable = new ShapeDrawable(new RectShape());
                mShapeDrawable.getPaint().setShader(mLinearGradient);
                myOfflineHolder.mViewGradient.setBackgroundDrawable(mShapeDrawable);
                // A reused holder may still have a timer from a previous row. It is cancelled so
                // that two timers do not rotate the same image.
                if (myOfflineHolder.countDownTimer != null) {
                    myOfflineHolder.countDownTimer.cancel();
                }
                // A timer is created on every bind but started only when there is more than one
                // teacher.
                myOfflineHolder.countDownTimer = new CoverFadeTimer(5000, 1000, position, myOfflineHolder);
                if (courseList.get(position).getTeacherList().size() > 1) {
                    myOfflineHolder.countDownTimer.start();
                }
                myOfflineHolder.mTextDay.setText(courseList.get(position).getDays());
                myOfflineHolder.mTextDay.setTextColor(Color.HSVToColor(255, new float[]{
                        mColor,
                        0.8f,
                        0.3f
                }));
                // The bold digit font is loaded from assets on each bind.
                myOfflineHolder.mTextDay.setTypeface(Typeface.createFromAsset(BaseApplication.getAppInstance().getAssets(), "fonts/D-DINExp-Bold.otf"));
                myOfflineHolder.mTextSubtitle1.setText("天" + courseList.get(position).getAuxTextOne());
                myOfflineHolder.mTextSubtitle1.setTextColor(Color.HSVToColor(255, new float[]{
                        mColor,
                        0.8f,
                        0.3f
                }));
                myOfflineHolder.mTextSubtitle2.setText(courseList.get(position).getAuxTextTwo());
                myOfflineHolder.mTextSubtitle2.setTextColor(Color.HSVToColor(255, new float[]{
                        mColor,
                        0.8f,
                        0.3f
                }));
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
                mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                myOfflineHolder.mRecyclerOffline.setLayoutManager(mLayoutManager);

                // Measures the tallest wrapped name among the sub-entries so that every cell in
                // the strip gets the same height. Wrap width is the screen's short side minus 64
                // dp for a single entry, or minus 100 dp for several.
                int maxHeight = 0;
                for (int i = 0; i < courseList.get(position).getSubList().size(); i++) {
                    int height = TextUtil.getWrappedTextHeight(activity,
                            courseList.get(position).getSubList().get(i).getName(),
                            DeviceUtil.getShortSidePixels(activity) -
                                    DeviceUtil.dpToPxRoundedApp(courseList.get(position).getSubList().size() == 1 ? 64 : 100));
                    if (maxHeight < height) {
                        maxHeight = height;
                    }
                }
                courseList.get(position).setMaxHeight(maxHeight);

                // The measured height is stored on the entry and then read back for the
                // sub-adapter.
                MyOfflineSubphaseAdapter schoolAdapter =
                        new MyOfflineSubphaseAdapter(
                                activity,
                                courseList.get(position).getSubList(),
                                mColor,
                                courseList.get(position).getMaxHeight());
                myOfflineHolder.mRecyclerOffline.setAdapter(schoolAdapter);
                myOfflineHolder.mRecyclerOffline.setNestedScrollingEnabled(false);
                myOfflineHolder.mIvSelect.setSelected(courseList.get(position).isSelect());
                myOfflineHolder.mIvSelect.setVisibility(!editMode ? View.GONE : View.VISIBLE);
                myOfflineHolder.mTextSubjectMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OfflineTypeActivity.start(activity);
                    }
                });
                // Outside edit mode a tap on an offline row does nothing; only "更多" below opens a
                // screen.
                myOfflineHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (editMode) {
                            courseList.get(position).setSelect(!courseList.get(position).isSelect());
                            myOfflineHolder.mIvSelect.setSelected(courseList.get(position).isSelect());
                            loadDataIfReady();
                        }
                    }
                });
            } else {
                // Footer row. When everything has been loaded, the loading block is hidden and the
                // end text is shown. With a total of 23 and 20 loaded, the loader stays visible
                // and the text is blank.
                MyFootviewHolder myFootviewHolder = (MyFootviewHolder) holder;
                //课程数据显示完没有时 显示
                myFootviewHolder.mLinearLayout.setVisibility(totalCount == courseList.size() ? View.GONE : View.VISIBLE);
                myFootviewHolder.mTvButtom.setText(totalCount == courseList.size() ? "暂无更多内容" : "");
                myFootviewHolder.itemView.setBackgroundResource(R.color.black00);
                myFootviewHolder.mConstraintLayout.setPadding(0, DeviceUtil.dpToPxRoundedApp(12), 0, DeviceUtil.dpToPxRoundedApp(48));
            }
        }

        @Override
        public int getItemCount() {
            // One extra row for the footer, so an empty list still has one row.
            return courseList.size() + 1;
        }

        /**
         * 多位讲师时轮换封面
         */
        class CoverFadeTimer extends CountDownTimer {
            /**
             * Rotates teacher covers every 5 seconds by restarting itself in onFinish. The index
             * wraps by the teacher count, so the first rotation shows the second teacher. It stops
             * once the fragment's view is gone, if the position is past the end of the list or the
             * item has no teachers.
             */
            private final int position;
            /**
             * The holder whose cover image is swapped. It may have been rebound by the time the
             * timer finishes.
             */
            private final MyOfflineHolder holder;
            /**
             * Starts at 0 because the bind already showed teacher 0.
             */
            private int teacherIndex = 0;

            /**
             * The adapter passes 5000 ms with a 1000 ms interval; only the end of each run
             * matters.
             */
            CoverFadeTimer(long millisInFuture, long countDownInterval, int position, MyOfflineHolder holder) {
                super(millisInFuture, countDownInterval);
                this.position = position;
                this.holder = holder;
            }

            /**
             * Left empty; ticks are not used.
             */
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (getView() == null || position >= courseList.size()) {
                    return;
                }
                int teacherCount = courseList.get(position).getTeacherList().size();
                if (teacherCount == 0) {
                    return;
                }
                // With 3 teachers, successive runs show indexes 1, 2, 0, 1 and so on.
                teacherIndex = (teacherIndex + 1) % teacherCount;
                GlideUtils.loadUrl(courseList.get(position).getTeacherList().get(teacherIndex).getPosterAuxIcon(), holder.mImageTeacherCover);
                // Starts another full run, which produces the repeating rotation.
                start();
            }
        }
    }

    /**
     * Holder for the subject layout, used for view type 1. Its fields are bound by ButterKnife in
     * the constructor.
     */
    class MyItemSubjectHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_select)
        ImageView mIvSelect;
        @BindView(R.id.text_course_name)
        TextView mTextCourseName;
        @BindView(R.id.text_course_subject)
        TextView mTextSourceSubject;
        @BindView(R.id.text_course_class_hour)
        TextView mTextCourseClassHour;
        @BindView(R.id.mRecyclerView)
        RecyclerView mRecyclerView;
        @BindView(R.id.tv_course_type)
        TextView mTvCourseTypa;
        @BindView(R.id.mCountDownView)
        CountDownView mCountDownView;
        @BindView(R.id.mCountDownView1)
        CountDownView mCountDownView1;
        @BindView(R.id.tv_money)
        TextView mTvMoney;
        @BindView(R.id.text_vip_discount_price)
        TextView mTextVipDiscountPrice;
        @BindView(R.id.linear_vip_discount)
        LinearLayout mLinearVipDiscount;
        @BindView(R.id.tv_course_vip)
        TextView mTvCourseVip;
        @BindView(R.id.relative_early)
        RoundRelativeLayout mRelativeEarly;
        @BindView(R.id.iv_early_bird_special)
        ImageView mIvEarlyBirdSpecial;
        @BindView(R.id.relative_early_layout)
        RelativeLayout mRelativeEarlyLayout;
        @BindView(R.id.tv_number)
        TextView mTvNumber;
        @BindView(R.id.view_early)
        View mViewEarly;
        @BindView(R.id.text_day)
        TextView mTextDay;
        @BindView(R.id.mLinearLayout1)
        LinearLayout mLinearLayout1;
        @BindView(R.id.tv_day)
        TextView mTvDay;
        @BindView(R.id.roundView)
        RoundView roundView;
        //原价
        @BindView(R.id.tv_original_price)
        TextView mTvOriginalPrice;

        MyItemSubjectHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the train layout, used for view type 2.
     */
    class MyTrainHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_select)
        ImageView mIvSelect;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.text_course_class_hour)
        TextView mTextCourseClassHour;
        @BindView(R.id.mCountDownView)
        CountDownView mCountDownView;
        @BindView(R.id.tv_money)
        TextView mTvMoney;
        @BindView(R.id.tv_course_type)
        TextView mTvCourseTypa;
        @BindView(R.id.relative_early)
        RoundRelativeLayout mRelativeEarly;
        @BindView(R.id.iv_early_bird_special)
        ImageView mIvEarlyBirdSpecial;
        @BindView(R.id.relative_early_layout)
        RelativeLayout mRelativeEarlyLayout;
        @BindView(R.id.tv_offline_course)
        TextView mTvOfflineCourse;
        @BindView(R.id.tv_number)
        TextView mTvNumber;
        @BindView(R.id.view_early)
        View mViewEarly;
        @BindView(R.id.iv_home_top)
        ImageView mIvHomeTop;
        @BindView(R.id.tv_day)
        TextView mTvDay;
        @BindView(R.id.roundView)
        RoundView roundView;

        MyTrainHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the offline layout, used for view type 3.
     */
    class MyOfflineHolder extends RecyclerView.ViewHolder {
        /**
         * Kept on the holder so that the next bind can cancel the previous rotation timer.
         */
        CountDownTimer countDownTimer = null;
        @BindView(R.id.image_teacher_cover)
        ImageView mImageTeacherCover;
        // 弧度处理,设计渐变色
        @BindView(R.id.mRoundRelativeLayout)
        RoundRelativeLayout mRoundRelativeLayout;
        //解决渐变色
        @BindView(R.id.view_gradient)
        View mViewGradient;
        // 阶段 顶部显示布局
        @BindView(R.id.text_day)
        TextView mTextDay;
        @BindView(R.id.relative_offline)
        RelativeLayout mRelativeOffline;
        @BindView(R.id.text_subtitle1)
        TextView mTextSubtitle1;
        @BindView(R.id.text_subtitle2)
        TextView mTextSubtitle2;
        // 科目阶段
        @BindView(R.id.recycler_offline)
        GestureRecyclerView mRecyclerOffline;
        // 全部科目 阶段
        @BindView(R.id.text_subject_more)
        TextView mTextSubjectMore;
        // 编辑页面
        @BindView(R.id.iv_select)
        ImageView mIvSelect;

        MyOfflineHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
