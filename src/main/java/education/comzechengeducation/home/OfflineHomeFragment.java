/*
 * Shows the offline-course tab of the home screen: a filter bar built from server conditions above
 * a paged list of course cards, with pull-to-refresh. onViewCreated sets up the list,
 * scroll-driven paging and the EventBus subscription, then loadFilters fetches the conditions,
 * rebuilds the bar and calls loadCourses. The list, subject and more popups write their choices
 * into the shared fields extraQuery, selectedParams and filterQuery, set pageIndex to 1 and
 * reload. loadCourses sends those three with the page number and updates courseList, loadedPage
 * and the server clock offset. SkillCourseAdapter draws each course, choosing the shown price,
 * struck-through original price, seat text and countdown by comparing course times with the
 * server-adjusted clock.
 */
package education.comzechengeducation.home;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.android.volley.VolleyError;

import education.comzechengeducation.BaseFragment;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseListener;
import education.comzechengeducation.bean.home.KechengHomeBean;
import education.comzechengeducation.bean.home.SaveHasMap;
import education.comzechengeducation.bean.home.searchData.kecheng.SkillTrainList;
import education.comzechengeducation.bean.question.QuestionConditionBean;
import education.comzechengeducation.bean.question.QuestionConditionListBean;
import education.comzechengeducation.event.GoodsCountEvent;
import education.comzechengeducation.event.ScrollEvent;
import education.comzechengeducation.home.course.ListAdapter;
import education.comzechengeducation.home.course.ListPopupWindow;
import education.comzechengeducation.home.course.ShaixuanMorePopupWindow;
import education.comzechengeducation.home.course.ShaixuanSubjectPopupWindow;
import education.comzechengeducation.main.MainActivity;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.DateUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.PriceUtil;
import education.comzechengeducation.widget.CountDownView;
import education.comzechengeducation.widget.ListItemDecoration;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;
import education.comzechengeducation.widget.loadrecyclerview.RlmScrollView;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页-线下课
 */
public class OfflineHomeFragment extends BaseFragment implements RefreshLoadMoreLayout.CallBack {

    @BindView(R.id.mScrollView)
    RlmScrollView mScrollView;
    /**
     * End-of-list footer. Its visibility is also one of the three conditions that gate scroll
     * paging.
     */
    @BindView(R.id.mConstraintLayout)
    ConstraintLayout mConstraintLayout;
    /**
     * Filter bar. loadFilters rebuilds its children, and all three popups open just below it.
     */
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    /**
     * Empty-state view, shown when courseList has no items after a response.
     */
    @BindView(R.id.cl_not_content)
    ConstraintLayout mClNotContent;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLoadMoreLayout)
    RefreshLoadMoreLayout mRefreshLoadMoreLayout;

    /**
     * One entry per filter bar slot. The slot index is the position that the click handlers and
     * popups read back from this list.
     */
    private ArrayList<QuestionConditionListBean> queryConditions = new ArrayList<>();
    /**
     * Key-value pairs from the subject popup, sent to the course request as a map.
     */
    private HashMap<String, String> selectedParams = new HashMap<>();
    /**
     * Last confirmed subject selection. Its keys are removed from selectedParams before a new
     * selection is applied.
     */
    private ArrayList<SaveHasMap> selectedItems = new ArrayList<>();
    /**
     * Courses from every loaded page, in order. A page-1 response clears it first.
     */
    private ArrayList<SkillTrainList> courseList = new ArrayList<>();
    /**
     * The three popups are created on first click and set to null by loadFilters, so the next
     * click builds them from fresh conditions.
     */
    private ListPopupWindow listPopup;
    private ShaixuanSubjectPopupWindow subjectPopup;
    private ShaixuanMorePopupWindow morePopup;
    /**
     * Set from the response's current time in loadCourses and added to System.currentTimeMillis in
     * onBindViewHolder, so row times are compared against the server clock.
     */
    private long serverTime;
    private SkillCourseAdapter courseAdapter;
    private String keyword = "";
    /**
     * "&key=value" pairs built by the more popup. queryToMap turns it into a map when each request
     * is sent.
     */
    private String filterQuery = "";
    /**
     * Single "&key=value" from the list popup, sent to the request as a string.
     */
    private String extraQuery = "";
    /**
     * 1-based page to request next.
     */
    private int pageIndex = 1;
    /**
     * Time the tab last became visible. It stays 0 until then, which keeps the hide branch from
     * recording a page that was never shown.
     */
    private long visibleStartTime;
    /**
     * Last page that answered successfully. It starts at 0, so the scroll trigger cannot fire
     * before page 1 arrives.
     */
    private int loadedPage = 0;

    /**
     * The code is stored in the arguments bundle under "code", so it comes back when the system
     * re-creates the fragment.
     */
    public static OfflineHomeFragment newInstance(String code) {
        OfflineHomeFragment fragment = new OfflineHomeFragment();
        Bundle b = new Bundle();
        b.putSerializable("code", code);
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * 商品数量变化时刷新对应课程
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventOfflineData(GoodsCountEvent event) {
        // Called on the main thread through EventBus. A course matches only when both goodsId and
        // goodsType are equal, and each match updates its count and redraws the whole list.
        for (int i = 0; i < courseList.size(); i++) {
            if (event.goodsId == courseList.get(i).getGoodsId() && event.goodsType == courseList.get(i).getGoodsType()) {
                courseList.get(i).setCount(event.count);
                courseAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_offline_home, container, false);
    }

    /**
     * Registration happens in onViewCreated and is removed only here. The isRegistered check skips
     * unregister for an instance that never registered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // onViewCreated can run again for the same instance when its view is re-created, and
        // EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The layout's own load-more is turned off because the scroll listener below requests
        // further pages.
        mRefreshLoadMoreLayout.init(new RefreshLoadMoreLayout.Config(this).canRefresh(true).canLoadMore(false));
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(layoutManager);
        courseAdapter = new SkillCourseAdapter(getActivity());
        mRecyclerView.setAdapter(courseAdapter);
        // Nested scrolling is turned off because the list sits inside mScrollView, whose scroll
        // positions drive paging.
        mRecyclerView.setNestedScrollingEnabled(false);

        mRecyclerView.addItemDecoration(new ListItemDecoration(0, 1, R.color.colorEFF1F5));
        mScrollView.addOnScrollListener(new RlmScrollView.OnScrollListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Every scroll change is passed on as a ScrollEvent to other subscribers before
                // the paging check.
                EventBus.getDefault().post(new ScrollEvent(scrollView, x, y, oldx, oldy));
                // 分页加载
                {
                    // Next-page trigger. All three must hold: the end footer is gone, the content
                    // bottom is within 500dp of the viewport bottom, and the last request has
                    // answered (loadedPage == pageIndex). The last check stops repeated scroll
                    // events from sending duplicate requests. A failed next page sets pageIndex
                    // back to loadedPage, so scrolling asks for it again.
                    if (mConstraintLayout.getVisibility() == View.GONE &&
                            scrollView.getChildAt(0).getHeight() - DeviceUtil.dpToPxRoundedApp(500) <= (y + scrollView.getHeight()) &&
                            pageIndex == loadedPage) {
                        // With content 3000px high, a viewport of 800px and 500dp coming to
                        // 1500px, the check passes once y reaches 700. Incrementing pageIndex here
                        // puts it ahead of loadedPage, which holds the trigger shut until the
                        // response or error brings them level.
                        pageIndex++;
                        loadCourses();
                    }
                }
            }
        });
        // Starts the first load. Courses follow from either callback of the filter request.
        loadFilters();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            // 页面显示
            visibleStartTime = System.currentTimeMillis();
            BuriedPointUtil.markPageStart();
        } else {
            // 页面隐藏
            if (visibleStartTime > 0 && MainActivity.currentTab == 0) {
                BuriedPointUtil.savePreviousPage("发现【线下课】", "", "二级页");
                NewHomeFragment.discoverTitle = "发现【线下课】";
            }
        }
    }

    private void loadFilters() {
        ApiRequest.getQuestionModeData("线下课", new ResponseListener<QuestionConditionBean>() {
            @Override
            public void onResponse(QuestionConditionBean response) {
                // Clears the query state and the popups so the rebuilt bar starts with no earlier
                // list or more choice. Clearing the popups means each one is built again from the
                // new conditions.
                extraQuery = "";
                selectedParams.clear();
                filterQuery = "";
                listPopup = null;
                subjectPopup = null;
                morePopup = null;
                mLinearLayout.removeAllViews();
                queryConditions.clear();
                // Only the nested list of the first top-level group becomes the bar. An empty
                // top-level list makes get(0) throw here.
                queryConditions.addAll(response.getQueryParamDataList().get(0).getQueryParamDataList());
                for (int i = 0; i < queryConditions.size(); i++) {
                    RelativeLayout re = new RelativeLayout(activity);
                    // Slots share the screen's short side equally by integer division. For
                    // example, 1080px and 3 conditions give 360px per slot.
                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(DeviceUtil.getScreenShortSide() / queryConditions.size(), ViewGroup.LayoutParams.MATCH_PARENT);
                    re.setGravity(Gravity.CENTER);
                    TextView label = new TextView(activity);
                    label.setText(queryConditions.get(i).getContent());
                    label.setMaxLines(1);
                    // Labels stay on one line of at most 7 ems and are cut with an ellipsis at the
                    // end.
                    label.setMaxEms(7);
                    label.setEllipsize(TextUtils.TruncateAt.END);
                    // A condition flagged as default starts in the selected colour and arrow; the
                    // others start with the normal ones.
                    if (queryConditions.get(i).isDefault()) {
                        label.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_down_select_sel), null);
                        label.setTextColor(getResources().getColor(R.color.color5B91FF));
                    } else {
                        label.setTextColor(getResources().getColor(R.color.color333333));
                        label.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_down_select_nor), null);
                    }
                    label.setCompoundDrawablePadding(DeviceUtil.dpToPxRoundedApp(2));
                    re.addView(label);
                    // A 1dp by 16dp divider goes before every slot except the first, so n slots
                    // get n-1 dividers.
                    if (i != 0) {
                        View view = new View(activity);
                        view.setBackgroundResource(R.color.coloreeeeee);
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DeviceUtil.dpToPxRoundedApp(1), DeviceUtil.dpToPxRoundedApp(16));
                        mLinearLayout.addView(view, params);
                    }

                    mLinearLayout.addView(re, param);
                    // The index is copied into a local so the click listener keeps this slot's
                    // position along with its label.
                    int position = i;
                    re.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The popup is chosen by the slot's text, checked in this order: "类型"
                            // opens the subject popup, then "默认" or the default flag opens the
                            // list popup, then "更多" opens the more popup. A slot matching none of
                            // them does nothing.
                            if (queryConditions.get(position).getContent().contains("类型")) {
                                showSubjectPopup(v, label, position);
                            } else if (queryConditions.get(position).getContent().contains("默认") || queryConditions.get(position).isDefault()) {
                                showListPopup(v, label, position);
                            } else if (queryConditions.get(position).getContent().contains("更多")) {
                                showMorePopup(v, label, position);
                            }
                        }
                    });
                }
                // Courses load only after the filter bar is built. If the filter request fails,
                // courses load with the current filters.
                loadCourses();
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // If the filter request fails, the bar is left as it was and courses still load
                // with the current query state.
                loadCourses();
            }
        });
    }

    private void showSubjectPopup(View v, TextView label, int position) {
        // Marks the slot as pressed until the popup is dismissed.
        v.setSelected(true);
        // Built once per filter load. On later opens it receives selectedParams so it can show the
        // earlier choice.
        if (subjectPopup == null) {
            subjectPopup = new ShaixuanSubjectPopupWindow(activity, queryConditions.get(position).getQueryParamDataList(), new ShaixuanSubjectPopupWindow.OnFilterConfirmListener() {
                @Override
                public void onConfirm(ArrayList<SaveHasMap> list) {
                    // Removes the previous selection's keys first, so values dropped from the
                    // selection are no longer sent.
                    for (int u = 0; u < selectedItems.size(); u++) {
                        selectedParams.remove(selectedItems.get(u).getSelectKey());
                    }
                    selectedItems = list;
                    String na = "";
                    // Each value is put in front of the text built so far and ends with one "、"
                    // (values already ending in it get no extra), so the order is reversed. For
                    // example, A then B gives "B、A、", and the last character is cut below to show
                    // "B、A".
                    for (int i = 0; i < list.size(); i++) {
                        na = (list.get(i).getTextValue().endsWith("、") ? list.get(i).getTextValue() : list.get(i).getTextValue() + "、") + na;
                    }
                    // An empty selection restores the condition's own title and the normal colour
                    // and arrow.
                    if (TextUtils.isEmpty(na)) {
                        label.setText(queryConditions.get(position).getContent());
                        label.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_down_select_nor), null);
                        label.setTextColor(activity.getResources().getColor(R.color.color333333));
                    } else {
                        label.setText(na.substring(0, na.length() - 1));
                        label.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_down_select_sel), null);
                        label.setTextColor(activity.getResources().getColor(R.color.color5B91FF));
                    }
                    // Selected keys are put into selectedParams, so a repeated key overwrites its
                    // earlier value. Keys of the previous selection are removed first.
                    if (!selectedItems.isEmpty()) {
                        for (int u = 0; u < selectedItems.size(); u++) {
                            selectedParams.put(selectedItems.get(u).getSelectKey(), selectedItems.get(u).getSelectValue());
                        }
                    }
                    // A new selection restarts paging from page 1, which replaces the list.
                    pageIndex = 1;
                    loadCourses();
                }
            });
        } else {
            subjectPopup.setSelectedValues(selectedParams);
        }

        int[] location = new int[2];
        mLinearLayout.getLocationOnScreen(location);
        // Shown at x 0, with y at the bar's screen top plus its height, so it opens just under the
        // bar.
        subjectPopup.showAtLocation(mLinearLayout, Gravity.NO_GRAVITY, 0, location[1] + mLinearLayout.getHeight());
        // On dismiss the confirmed selection is written into selectedParams again and the slot's
        // pressed state is cleared.
        subjectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (!selectedItems.isEmpty()) {
                    for (int u = 0; u < selectedItems.size(); u++) {
                        selectedParams.put(selectedItems.get(u).getSelectKey(), selectedItems.get(u).getSelectValue());
                    }
                }
                if (!selectedItems.isEmpty()) {
                    for (int u = 0; u < selectedItems.size(); u++) {
                        selectedParams.put(selectedItems.get(u).getSelectKey(), selectedItems.get(u).getSelectValue());
                    }
                }
                v.setSelected(false);
            }
        });
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadFilters();
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Filters kept as "&key=value&key2=value2" go to the request as a parameter map.
     */
    private static HashMap<String, String> queryToMap(String query) {
        // The leading "&" leaves an empty first piece, which has no "=" and is skipped. The key is
        // the text before the first "=", and the rest is URL-decoded. For example, "&a=x%20y&b="
        // gives a → "x y" and b → "". A repeated key keeps its last value.
        HashMap<String, String> map = new HashMap<>();
        for (String pair : query.split("&")) {
            if (pair.contains("=")) {
                map.put(pair.substring(0, pair.indexOf("=")), Uri.decode(pair.substring(pair.indexOf("=") + 1)));
            }
        }
        return map;
    }

    private void loadCourses() {
        // Page size is 10, matching the 10-record checks below that decide whether more pages
        // follow.
        ApiRequest.getOfflineCourses(pageIndex, keyword, extraQuery, selectedParams, queryToMap(filterQuery), 10, new ResponseListener<KechengHomeBean>() {
            @Override
            public void onResponse(KechengHomeBean response) {
                // Setting loadedPage to pageIndex reopens the scroll trigger for the next page.
                loadedPage = pageIndex;
                serverTime = -DateUtil.elapsedSince(response.getCurrentTime());
                // Page 1 replaces the list and later pages are appended to it.
                if (pageIndex == 1) {
                    courseList.clear();
                }
                mRefreshLoadMoreLayout.stopRefresh();
                mRefreshLoadMoreLayout.stopLoadMore();
                courseList.addAll(response.getSkillCourseList().getRecords());
                if (response.getSkillCourseList().getRecords().size() % 10 != 0) {
                    mRefreshLoadMoreLayout.stopRefresh(true, true);
                }
                // Empty state shows when no courses have been loaded at all, not when a later page
                // returns nothing.
                if (courseList.isEmpty()) {
                    mClNotContent.setVisibility(View.VISIBLE);
                } else {
                    mClNotContent.setVisibility(View.GONE);
                }
                // Any page with other than 10 records ends paging. The end footer shows only when
                // the empty-state view is not visible. For example, 7 records show the footer,
                // while 0 records on an empty list show the empty state without the footer.
                if (response.getSkillCourseList().getRecords().size() != 10) {
                    mRefreshLoadMoreLayout.stopRefresh(true, true);
                    mConstraintLayout.setVisibility(mClNotContent.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
                    mRefreshLoadMoreLayout.setCanLoadMore(false);
                } else {
                    mConstraintLayout.setVisibility(View.GONE);
                    mRefreshLoadMoreLayout.setCanLoadMore(true);
                }
                courseAdapter.notifyDataSetChanged();
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                mRefreshLoadMoreLayout.stopRefresh();
                mRefreshLoadMoreLayout.stopLoadMore();
                // A failed later page sets pageIndex back to the last loaded page. For example, a
                // failing page 3 after page 2 sets pageIndex to 2, so scrolling asks for page 3
                // again. A failing page 1 leaves both counters as they were.
                if (pageIndex > 1) {
                    pageIndex = loadedPage;
                }
            }
        });
    }

    private void showListPopup(View v, TextView label, int position) {
        v.setSelected(true);
        // Built once per filter load with the label's text at that time. The chosen index p
        // selects from the paramData of the first param group.
        if (listPopup == null) {
            listPopup = new ListPopupWindow(activity, label.getText().toString(), queryConditions.get(position).getQueryParamDataList(), new ListAdapter.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int p) {
                    label.setText(queryConditions.get(position).getQueryParamDataList().get(0).getParamData().get(p).getName());
                    label.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_down_select_sel), null);
                    label.setTextColor(activity.getResources().getColor(R.color.color5B91FF));
                    // extraQuery is replaced rather than added to, so only one list choice is
                    // sent. For example, keyId K and value V give "&K=V".
                    extraQuery = "&" + queryConditions.get(position).getQueryParamDataList().get(0).getKeyId() + "=" + queryConditions.get(position).getQueryParamDataList().get(0).getParamData().get(p).getValue();
                    pageIndex = 1;
                    loadCourses();
                }
            });
        }
        int[] location = new int[2];
        this.mLinearLayout.getLocationOnScreen(location);
        // Opens just under the filter bar at x 0, like the subject popup.
        listPopup.showAtLocation(this.mLinearLayout, Gravity.NO_GRAVITY, 0, location[1] + this.mLinearLayout.getHeight());
        listPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                v.setSelected(false);
            }
        });
    }

    private void showMorePopup(View v, TextView label, int position) {
        v.setSelected(true);
        // Built once per filter load. Later opens call restoreSelections so the popup shows its
        // earlier state.
        if (morePopup == null) {
            morePopup = new ShaixuanMorePopupWindow(activity, queryConditions.get(position).getQueryParamDataList(), new ShaixuanMorePopupWindow.OnFilterConfirmListener() {
                @Override
                public void onConfirm(String k, boolean spec, String d, String p) {
                    // k is the keyword, spec the switch whose display text is d, and p the price
                    // range. Each shown piece ends in "、" and the last one is cut off, so k
                    // "java", spec on with text X and p "-200" show as "关键词：java、X、¥0-200".
                    String value = "";
                    if (!TextUtils.isEmpty(k)) {
                        value = "关键词：" + k + "、";
                    } else {
                        // A null or empty keyword becomes "".
                        k = "";
                    }

                    if (spec) {
                        value += d + "、";
                    }
                    String start = "";
                    String end = "";
                    // p is a price range "start-end", and "-" alone means no price filter. With
                    // only a maximum ("-200") the range becomes 0 to 200, shown as "¥0-200"; with
                    // only a minimum ("200-") start is 200 and end stays empty, shown as "¥200-".
                    // Equal ends give "免费" for 0 or "¥50" for 50-50; otherwise
                    // "¥100-300" is shown as given. A non-numeric end makes Integer.valueOf throw
                    // NumberFormatException.
                    if (!p.equals("-")) {
                        if (p.startsWith("-")) {
                            value += "¥0" + "-" + p.replace("-", "") + "、";
                            start = "0";
                            end = p.replace("-", "");
                        } else if (p.endsWith("-")) {
                            value += "¥" + p + "、";
                            start = p.replace("-", "");
                        } else {
                            int first = Integer.valueOf(p.split("-")[0]);
                            int seconf = Integer.valueOf(p.split("-")[1]);
                            start = p.split("-")[0];
                            end = p.split("-")[1];
                            if (first == seconf) {
                                value += (Integer.valueOf(p.split("-")[0]) == 0 ? ("免费") : ("¥" + p.split("-")[0])) + "、";
                            } else {
                                value += ("¥" + p) + "、";
                            }
                        }
                    }
                    if (TextUtils.isEmpty(value)) {
                        label.setText(queryConditions.get(position).getContent());
                        label.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_down_select_nor), null);
                        label.setTextColor(activity.getResources().getColor(R.color.color333333));
                    } else {
                        label.setText(value.substring(0, value.length() - 1));
                        label.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_down_select_sel), null);
                        label.setTextColor(activity.getResources().getColor(R.color.color5B91FF));
                    }
                    String keywordKey = "";
                    String keywordSpec = "";
                    String startKey = "";
                    String endKey = "";
                    // Keys come from this condition's param list by type: type 1 gives the keyword
                    // key, type 4 the spec key, and type 5 the start and end keys. A later entry
                    // of the same type overrides an earlier one.
                    for (int i = 0; i < queryConditions.get(position).getQueryParamDataList().size(); i++) {
                        if (queryConditions.get(position).getQueryParamDataList().get(i).getType() == 1) {
                            keywordKey = queryConditions.get(position).getQueryParamDataList().get(i).getKeyId();
                        } else if (queryConditions.get(position).getQueryParamDataList().get(i).getType() == 4) {
                            keywordSpec = queryConditions.get(position).getQueryParamDataList().get(i).getKeyId();
                        } else if (queryConditions.get(position).getQueryParamDataList().get(i).getType() == 5) {
                            startKey = queryConditions.get(position).getQueryParamDataList().get(i).getStartKey();
                            endKey = queryConditions.get(position).getQueryParamDataList().get(i).getEndKey();
                        }
                    }

                    // The keyword pair is added only for a non-empty k and is URL-encoded. The
                    // spec pair is sent as true or false whenever its key exists, and the start
                    // and end pairs whenever their keys exist, even with empty values. For
                    // example, no keyword, spec off and p "-" give "&S=false&A=&B=".
                    filterQuery = (TextUtils.isEmpty(k) ? "" : ("&" + keywordKey + "=" + Uri.encode(k))) + (TextUtils.isEmpty(keywordSpec) ? "" : ("&" + keywordSpec + "=" + spec)) + (TextUtils.isEmpty(startKey) ? "" : ("&" + startKey + "=" + start)) + (TextUtils.isEmpty(endKey) ? "" : ("&" + endKey + "=" + end));
                    // Applying these filters restarts the list from page 1.
                    pageIndex = 1;
                    loadCourses();
                }
            });
        } else {
            morePopup.restoreSelections();
        }
        Rect f = new Rect();
        mLinearLayout.getGlobalVisibleRect(f);
        // Placed at the bottom of the bar's visible rectangle, where the other popups use its
        // screen position plus its height.
        morePopup.showAtLocation(mLinearLayout, Gravity.NO_GRAVITY, 0, f.bottom);
        morePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                v.setSelected(false);
            }
        });
    }

    // 课程列表
    class SkillCourseAdapter extends RecyclerView.Adapter<MyHolder> {
        /**
         * Used for each row's inner teacher list. Rows read courseList and serverTime from the
         * fragment when they are bound, so the adapter keeps no copy of the data.
         */
        private Context context;

        SkillCourseAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_skill, viewGroup, false);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, int position) {
            // Device time shifted by the server offset. Every time comparison in this row uses t.
            long t = System.currentTimeMillis() + serverTime;
            // Each bind creates a new horizontal layout manager and teacher adapter for the row's
            // inner list.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            holder.mRecyclerView.setLayoutManager(layoutManager);
            holder.mRecyclerView.setAdapter(new MyTeamAdapter(context, courseList.get(position).getTeacherList(), true));
            holder.mRecyclerView.setNestedScrollingEnabled(false);
            // The inner list is frozen so it neither scrolls nor relays itself inside the row.
            holder.mRecyclerView.setLayoutFrozen(true);
            // Falls back to courseName when name is empty.
            holder.mTvTitle.setText(TextUtils.isEmpty(courseList.get(position).getName()) ? courseList.get(position).getCourseName() : courseList.get(position).getName());
            holder.mTvTime.setText(courseList.get(position).getShowTime());
            holder.mTvClassify.setText(courseList.get(position).getSource());
            // The classify tag is hidden when the course has no source text.
            holder.mTvClassify.setVisibility(TextUtils.isEmpty(holder.mTvClassify.getText().toString()) ? View.GONE : View.VISIBLE);
            long earlyEndTime = courseList.get(position).getEarlyEndTime();
            long earlyStartTime = courseList.get(position).getEarlyStartTime();
            long buyEndTime = courseList.get(position).getBuyEndTime();
            float price;
            // The sale price is the end sale price when it is positive, else priceCash.
            if (courseList.get(position).getEndSalePrice() > 0) {
                price = courseList.get(position).getEndSalePrice();
            } else {
                price = courseList.get(position).getPriceCash();
            }
            float current;
            // Once buying has ended the sale price is shown; before that the cash price is shown.
            if (buyEndTime < t) {
                current = price;
            } else {
                current = courseList.get(position).getPriceCash();
            }
            float canSeeEarlyCash = courseList.get(position).getEarlyCash();
            boolean isMemberRead;
            // True only strictly inside the early window, with both ends excluded.
            isMemberRead = (earlyEndTime > t) && (earlyStartTime < t);
            // 判断当前价格和原价
            boolean viewCountDown = !((buyEndTime < t && buyEndTime != 0) || buyEndTime - t >= (5 * 24 * 60 * 60 * 1000) || buyEndTime == 0);
            if (viewCountDown) {
                holder.mTvOriginalPrice.setVisibility(courseList.get(position).getEndSalePrice() > 0 && ((courseList.get(position).isCharge())) ? View.VISIBLE : View.GONE);
            } else {
                holder.mTvOriginalPrice.setVisibility(isMemberRead ? View.VISIBLE : View.GONE);
                if (courseList.get(position).getParentTypeId() == 3 && buyEndTime < t)
                    holder.mTvOriginalPrice.setVisibility(View.GONE);
            }
            // When the original price is visible, the early cash is shown if buyEndTime is 0 or at
            // least 5 days ahead; otherwise, including a past time, the sale price is shown.
            if (holder.mTvOriginalPrice.getVisibility() == View.VISIBLE) {
                if (!((buyEndTime - t < (5 * 24 * 60 * 60 * 1000)) && buyEndTime != 0)) {
                    current = canSeeEarlyCash;
                } else {
                    current = price;
                }
            }
            // Positive prices use size 22 and zero or lower use 19.
            holder.mTvMoney.setTextSize(current > 0 ? 22 : 19);
            PriceUtil.setPriceTextWithStatus(holder.mTvMoney, current, false, current > 0);
            holder.mTvOriginalPrice.setText(PriceUtil.formatDinPriceTrimmed(holder.mTvOriginalPrice, courseList.get(position).getPriceCash()));
            // OR-ing keeps the existing paint flags while adding strike-through.
            holder.mTvOriginalPrice.getPaint().setFlags(holder.mTvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // 人数
            holder.mTvNumber.setText(courseList.get(position).getParentTypeId() == 3 ? (courseList.get(position).getCount() <= 0 || courseList.get(position).getBuyEndTime() < t ? "已报满" : "还剩" + courseList.get(position).getCount() + "席位") : "已有" + courseList.get(position).getCount() + "人报名");
            // 报名倒计时
            holder.mCountDownView.setStopTime(courseList.get(position).getBuyEndTime(), t);
            // mTvNumber was just set. For parentTypeId 3 it reads "已报满" when count is 0 or lower
            // or buying has closed, else "还剩N席位". Other types read "已有N人报名". The countdown
            // listener then works by day value: 0 to 4 hides that text, shows mLinearLayout1 and
            // shows the end sale price for charged courses with a positive one, else priceCash. -2
            // sets the text to "已报满".
            holder.mCountDownView.setOnDayClickListener(new CountDownView.setOnDayClickListener() {
                @Override
                public void onDayClick(long day) {
                    holder.mTvNumber.setVisibility(day < 5 && day >= 0 ? View.GONE : View.VISIBLE);
                    holder.mLinearLayout1.setVisibility(day < 5 && day >= 0 ? View.VISIBLE : View.GONE);
                    if (holder.mLinearLayout1.getVisibility() == View.VISIBLE) {
                        boolean viewO = courseList.get(position).getEndSalePrice() > 0;
                        holder.mTvOriginalPrice.setVisibility(courseList.get(position).isCharge() && viewO ? View.VISIBLE : View.GONE);
                        float c;
                        if (holder.mTvOriginalPrice.getVisibility() == View.VISIBLE) {
                            c = courseList.get(position).getEndSalePrice();
                        } else {
                            c = courseList.get(position).getPriceCash();
                        }
                        PriceUtil.setPriceTextWithStatus(holder.mTvMoney, c, false, courseList.get(position).isCharge());
                    }
                    if (day == -2) {
                        holder.mTvNumber.setText("已报满");
                    }
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Goods type 1 with parentTypeId 3 opens SystemClassActivity with the parent
                    // type, and other type-1 goods open the course detail. Every other goods type
                    // opens SystemClassActivity by id.
                    if (courseList.get(position).getGoodsType() == 1) {
                        if (courseList.get(position).getParentTypeId() == 3) {
                            SystemClassActivity.startWithParentType(activity, courseList.get(position).getGoodsId(), courseList.get(position).getParentTypeId());
                        } else {
                            CoureDetailActivity.startCourse(activity, courseList.get(position).getGoodsId());
                        }
                    } else {
                        SystemClassActivity.start(activity, courseList.get(position).getGoodsId());
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return courseList.size();
        }
    }

    /**
     * Row views for one course card. The fields are filled by
     * OfflineHomeFragment$MyHolder_ViewBinding when ButterKnife.bind runs in the constructor.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mConstraintLayout)
        ConstraintLayout mConstraintLayout;
        @BindView(R.id.mRecyclerView)
        RecyclerView mRecyclerView;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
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
        @BindView(R.id.mLinearLayout1)
        LinearLayout mLinearLayout1;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            // Binding in the constructor means the fields are set before onBindViewHolder reads
            // them.
            ButterKnife.bind(this, itemView);
        }
    }

}
