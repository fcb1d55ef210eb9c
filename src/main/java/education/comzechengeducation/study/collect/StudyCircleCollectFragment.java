/*
 * Shows the user's collected study-circle albums and articles as a paged list, with
 * pull-to-refresh, paging driven by scrolling, filter tabs built from server data, and an edit
 * mode for batch removal. loadFilterTabs builds one tab per server condition. A tab opens a
 * GeneralFilterPopupWindow, whose callbacks feed applyParamFilter or applyFilterResult. Those
 * methods rewrite mQueryParams or the two filter maps, reset mPage to 1 and call loadCollectList.
 * Each list response replaces or extends mCollectList, which CollectListAdapter renders with a
 * trailing footer row. Edit mode arrives through an EventBus event and is kept in the static
 * editMode flag, which the adapter reads on every bind.
 */
package education.comzechengeducation.study.collect;

import android.content.Context;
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
import education.comzechengeducation.bean.question.ParamData;
import education.comzechengeducation.bean.question.QuestionConditionBean;
import education.comzechengeducation.bean.question.QuestionConditionListBean;
import education.comzechengeducation.bean.study.MyAlbumCollectList;
import education.comzechengeducation.bean.study.MyCourseCollectBean;
import education.comzechengeducation.circle.ArticleActivity;
import education.comzechengeducation.circle.SeeAlbumActivity;
import education.comzechengeducation.event.ItemEvent;
import education.comzechengeducation.event.StatusEvent;
import education.comzechengeducation.home.course.GeneralFilterPopupWindow;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.view.MyFootviewHolder;
import education.comzechengeducation.widget.RoundImageView;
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
 * Implements the refresh callback only. Load-more is switched off in the layout config, and
 * further pages are requested by the scroll listener set up in onViewCreated.
 */
public class StudyCircleCollectFragment extends BaseFragment implements RefreshLoadMoreLayout.CallBack {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.mRefreshLoadMoreLayout)
    RefreshLoadMoreLayout mRefreshLoadMoreLayout;
    @BindView(R.id.tv_remove)
    TextView mTvAllDelect;
    @BindView(R.id.ll_bottom_fun)
    LinearLayout mLlBottomFun;
    @BindView(R.id.tv_select_page_all)
    TextView mTvAllSelect;

    @BindView(R.id.mScrollView)
    RlmScrollView mScrollView;

    @BindView(R.id.cl_not_content)
    ConstraintLayout mClNotContent;

    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    /**
     * Each popup is created on the first tap of its tab and then reused, so its listener keeps the
     * label and tab index from that first call.
     */
    private GeneralFilterPopupWindow mDefaultFilterPopup, mAllFilterPopup, mMoreFilterPopup;

    /**
     * Condition list taken from the first group of the filter response; an index into it equals
     * the tab's position in mLinearLayout.
     */
    private ArrayList<QuestionConditionListBean> mFilterConditions = new ArrayList<>();

    /**
     * All items loaded so far across pages. Each item's select flag holds its edit-mode selection.
     */
    private ArrayList<MyAlbumCollectList> mCollectList = new ArrayList<>();
    private CollectListAdapter mAdapter;
    /**
     * Page of the latest request. Every assignment to mPage is followed by a loadCollectList call,
     * so mPage is also the page of the newest request in flight.
     */
    private int mPage = 1;
    /**
     * Page of the last response applied. The scroll listener only pages forward while this equals
     * mPage. Example: once page 1 has loaded, both are 1; scrolling near the bottom sets mPage to
     * 2 and requests it, and further scrolls do nothing until that response sets mLoadedPage to 2.
     */
    private int mLoadedPage = 0;
    /**
     * Counts loadCollectList calls. A response is applied only if no newer request was started.
     */
    private int mRequestSeq = 0;

    /**
     * One "&key=value" fragment from the last sort choice. applyParamFilter replaces it rather
     * than adding to it.
     */
    private String mQueryParams = "";
    /**
     * Filter values for the "全部" popup (typeValue 1) and, next line, the "更多" popup (typeValue 2).
     * Both are sent with every list request, and applyFilterResult clears and refills them in
     * place.
     */
    private HashMap<String, String> mFilterParamsFirst = new HashMap<>();
    private HashMap<String, String> mFilterParamsSecond = new HashMap<>();
    private ArrayList<SaveHasMap> mSavedfilters = new ArrayList<>();
    /**
     * Server-reported total. The footer compares it with the loaded count to decide whether more
     * content remains.
     */
    private int mTotal;
    private NewTabPageIndicator mIndicator;
    TextView mTvEdit;
    /**
     * Static, so the value is shared by every instance of this fragment. Set after each list
     * response and read outside this class.
     */
    public static boolean hasContent = true;
    /**
     * Static edit-mode flag read by the adapter on every bind. It is reset in onDestroyView and
     * whenever a response leaves the list empty.
     */
    public static boolean editMode;
    /**
     * The first response leaves the edit button's alpha alone. Later responses dim it to 0.4 when
     * the list is empty and restore it to 1 otherwise.
     */
    private boolean mFirstLoad = true;

    /**
     * Counts selected items and updates the bottom bar to match. Example: 3 of 5 selected gives
     * "删除(3)" at full alpha and "全选"; 5 of 5 gives "取消全选". With an empty list, 0 equals the size,
     * so the label reads "取消全选".
     */
    private void setBottomNum() {
        int selectNum = 0;

        for (int i = 0; i < mCollectList.size(); i++) {
            if (mCollectList.get(i).isSelect()) {
                selectNum++;
            }
        }

        // Alpha 0.4 doubles as the delete button's disabled state: onclick ignores tv_remove taps
        // unless alpha is exactly 1.
        mTvAllDelect.setAlpha(selectNum == 0 ? 0.4f : 1);
        mTvAllDelect.setText(selectNum == 0 ? "删除" : "删除(" + selectNum + ")");
        mTvAllSelect.setText(selectNum == mCollectList.size() ? "取消全选" : "全选");
        // Rebinds every row so the select icons match the flags just counted.
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventCollectData(StatusEvent event) {
        if (event.status == 1) {
            mScrollView.smoothScrollTo(0, 0);
            onRefresh();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMyCollect(ItemEvent event) {
        if (event.item != 1) {
            return;
        }

        editMode = !editMode;
        mTvEdit.setText(editMode ? "取消" : "编辑");

        // The label was just set from editMode, so this test is true exactly when entering edit
        // mode. Each edit session therefore starts with nothing selected. Leaving edit mode keeps
        // the flags but hides the select icons.
        if ((mTvEdit.getText()).toString().equals("取消")) {
            for (int i = 0; i < mCollectList.size(); i++) {
                mCollectList.get(i).setSelect(false);
            }
        }

        if (editMode) {
            mLlBottomFun.setOnClickListener(null);
            // The animation is attached before the visibility change so it plays while the bar
            // appears; the exit branch below mirrors this when hiding it.
            Animation anim = AnimationUtils.loadAnimation(activity, R.anim.dialog_enter_anim);
            anim.setStartTime(300);
            anim.setDuration(300);
            mLlBottomFun.setAnimation(anim);
            anim.start();
            mLlBottomFun.setVisibility(View.VISIBLE);
        } else {
            Animation anim = AnimationUtils.loadAnimation(activity, R.anim.dialog_exit_anim);
            anim.setStartTime(300);
            anim.setDuration(300);
            mLlBottomFun.setAnimation(anim);
            anim.start();
            mLlBottomFun.setVisibility(View.GONE);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mRefreshLoadMoreLayout.init(new RefreshLoadMoreLayout.Config(this).canRefresh(true).canLoadMore(false));
        LinearLayoutManager mGrid = new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(mGrid);
        mAdapter = new CollectListAdapter(activity);
        mRecyclerView.setAdapter(mAdapter);
        // With nested scrolling off, the list moves with the enclosing RlmScrollView, whose scroll
        // position drives paging below.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setPadding(
                DeviceUtil.dpToPxRoundedApp(16), 0, DeviceUtil.dpToPxRoundedApp(16), 0
        );
        // The indicator and, further down, the edit button belong to the host activity's layout,
        // not this fragment's. Both are used by the response callbacks and event handlers.
        mIndicator = activity.findViewById(R.id.indicator);
        loadFilterTabs();
        loadCollectList();
        mTvEdit = (TextView) getActivity().findViewById(R.id.tv_edit);
        // Runs only while the empty-state view is hidden. It triggers once the viewport bottom
        // comes within 500dp of the content bottom. Example: content 3000px, viewport 1000px and
        // 500dp = 1500px means 1500 <= y + 1000, so any y >= 500 requests the next page.
        mScrollView.addOnScrollListener(new RlmScrollView.OnScrollListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
                if (mClNotContent.getVisibility() == View.GONE) {
                    int height = scrollView.getChildAt(0).getHeight();
                    if (height - DeviceUtil.dpToPxRoundedApp(500) <= y + scrollView.getHeight()) {
                        if (mPage == mLoadedPage) {
                            mPage++;
                            loadCollectList();
                        }
                    }
                }
            }
        });

    }

    @Override
    public void onRefresh() {
        mPage = 1;
        loadCollectList();
    }

    @Override
    public void onLoadMore() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_study_circle_collect, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        editMode = false;
    }


    @Override
    protected void loadData() {

    }

    /**
     * Sends the page and all current filters, then applies the result only if no newer call has
     * started. Example: a refresh takes seq 5, then a filter change takes seq 6; when seq 5's
     * response arrives, mRequestSeq is 6 and it is dropped. An error only stops the refresh
     * spinner. mLoadedPage keeps its old value, so the scroll listener requests nothing more until
     * mPage is reset.
     */
    private void loadCollectList() {
        final int seq = ++mRequestSeq;

        ApiRequest.getAlbumArticleStarList(mPage, mQueryParams, mFilterParamsFirst, mFilterParamsSecond, new ResponseCallback<MyCourseCollectBean>() {
            @Override
            public void onResponse(MyCourseCollectBean myCourseCollectBean) {
                if (seq != mRequestSeq) {
                    return;
                }

                mRefreshLoadMoreLayout.stopRefresh();
                // mPage can only have changed together with a newer request, which the seq check
                // has already ruled out, so mPage here is the page this response answers.
                mLoadedPage = mPage;
                // Page 1 replaces the list; any later page appends to it.
                if (mPage == 1) {
                    mCollectList.clear();
                }
                mTotal = myCourseCollectBean.getUerAlbumArticleStarList().getTotal();
                mCollectList.addAll(myCourseCollectBean.getUerAlbumArticleStarList().getRecords());
                mIndicator.notifyDataSetChanged();
                mAdapter.notifyDataSetChanged();
                // Recounts selections against the new list, since items may have been removed or
                // added.
                setBottomNum();

                // An empty result shows the empty-state view and forces edit mode off with the
                // "编辑" label. It also hides paging, because the scroll listener checks that view's
                // visibility.
                if (mCollectList.isEmpty()) {
                    mClNotContent.setVisibility(View.VISIBLE);
                    if (!mFirstLoad) {
                        mTvEdit.setAlpha(0.4f);
                    }
                    editMode = false;
                    mTvEdit.setText("编辑");
                    hasContent = false;
                } else {
                    if (!mFirstLoad) {
                        mTvEdit.setAlpha(1f);
                    }
                    mClNotContent.setVisibility(View.GONE);
                    hasContent = true;
                }
                mFirstLoad = false;
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                mRefreshLoadMoreLayout.stopRefresh();
            }
        });
    }

    @OnClick({R.id.tv_remove, R.id.tv_select_page_all})
    public void onclick(View view) {

        switch (view.getId()) {
            case R.id.tv_select_page_all:
                // The label is flipped first and then read back. "取消全选" now means every item gets
                // selected, and "全选" means every item is cleared.
                mTvAllSelect.setText(mTvAllSelect.getText().equals("全选") ? "取消全选" : "全选");
                for (int i = 0; i < mCollectList.size(); i++) {
                    mCollectList.get(i).setSelect(mTvAllSelect.getText().equals("全选") ? false : true);
                }

                setBottomNum();
                break;

            case R.id.tv_remove:

                // Alpha below 1 means setBottomNum counted no selection.
                if (mTvAllDelect.getAlpha() != 1) {
                    return;
                }

                // Builds a comma-separated id list with a trailing comma. Example: selected star
                // ids 11 and 12 give "11,12,".
                String articleIds = "";
                for (int i = 0; i < mCollectList.size(); i++) {
                    if (mCollectList.get(i).isSelect()) {
                        articleIds += mCollectList.get(i).getStarId() + ",";
                    }
                }

                if (TextUtils.isEmpty(articleIds)) {
                    return;
                }

                CentreDialog centreDialog = new CentreDialog(activity);
                centreDialog.show();
                centreDialog.setData("取消", "移除", "确定移除选中文章或专辑",
                        "移除后将无法恢复，请谨慎操作");
                centreDialog.setColor(R.color.color333333, R.color.colorFF5040, 0, 0);
                // Final copy so the anonymous listener below can capture the string.
                final String starIds = articleIds;
                centreDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
                    @Override
                    public void onConfirmClick() {
                        // On success, shows a toast and reloads from page 1. The response clears
                        // the list, so removed items disappear and the selection count is
                        // recomputed.
                        ApiRequest.batchDeleteArticleStar(starIds, new ApiRequestListener<OrderDetailBean>() {
                            @Override
                            public void onSuccess(@NonNull OrderDetailBean orderDetailBean) {
                                super.onSuccess(orderDetailBean);
                                ToastUtil.showToast("移除成功");
                                mPage = 1;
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

    private void loadFilterTabs() {
        // Takes the first group of the returned conditions and builds one tab per entry, each as
        // wide as the screen's short side divided by the tab count. The isAdded check matters
        // because getResources on a detached fragment throws. The division happens only inside the
        // loop, so an empty group builds no tabs and never divides by zero.
        ApiRequest.getQuestionModeData("学习圈", new ResponseCallback<QuestionConditionBean>() {
            @Override
            public void onResponse(QuestionConditionBean questionConditionBean) {
                if (!isAdded()) return;
                if (questionConditionBean.getQueryParamDataList().isEmpty()) {
                    return;
                }

                mFilterConditions.clear();
                mFilterConditions.addAll(questionConditionBean.getQueryParamDataList().get(0).getQueryParamDataList());

                for (int i = 0; i < mFilterConditions.size(); i++) {
                    final int position = i;
                    RelativeLayout relativeLayout = new RelativeLayout(activity);
                    LinearLayout.LayoutParams rlParams = new LinearLayout.LayoutParams(
                            DeviceUtil.getScreenShortSide() / mFilterConditions.size(),
                            LinearLayout.LayoutParams.MATCH_PARENT);
                    relativeLayout.setGravity(Gravity.CENTER);

                    final TextView label = new TextView(activity);
                    label.setText(mFilterConditions.get(i).getContent());
                    label.setMaxLines(1);
                    label.setMaxEms(7);
                    label.setEllipsize(TextUtils.TruncateAt.END);

                    // The condition the server flags as default starts highlighted in blue with
                    // the selected arrow.
                    if (mFilterConditions.get(i).isDefault()) {
                        label.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                getResources().getDrawable(R.drawable.icon_down_select_sel), null);
                        label.setTextColor(getResources().getColor(R.color.color4070FF));
                    } else {
                        label.setTextColor(getResources().getColor(R.color.color3D414D));
                        label.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                getResources().getDrawable(R.drawable.icon_down_select_nor), null);
                    }

                    label.setCompoundDrawablePadding(DeviceUtil.dpToPxRoundedApp(2));
                    relativeLayout.addView(label);

                    /*垂线*/
                    if (position != 0) {
                        // A 1dp by 16dp divider goes before every tab except the first.
                        View view2 = new View(activity);
                        view2.setBackgroundResource(R.color.coloreeeeee);
                        RelativeLayout.LayoutParams params2 =
                                new RelativeLayout.LayoutParams(DeviceUtil.dpToPxRoundedApp(1), DeviceUtil.dpToPxRoundedApp(16));
                        mLinearLayout.addView(view2, params2);
                    }
                    mLinearLayout.addView(relativeLayout, rlParams);
                    relativeLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The default check comes first, so a default-flagged tab opens the
                            // default popup even if its text contains "全部" or "更多". Tabs whose
                            // text matches none of the three do nothing.
                            if (mFilterConditions.get(position).getContent().contains("默认") ||
                                    mFilterConditions.get(position).isDefault()) {
                                showDefaultFilter(view, label, position);
                            } else if (mFilterConditions.get(position).getContent().contains("全部")) {
                                showAllFilter(view, label, position);
                            } else if (mFilterConditions.get(position).getContent().contains("更多")) {
                                showMoreFilter(view, label, position);
                            }
                        }
                    });
                }
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
    }

    /**
     * The label is marked selected before the arrow is chosen, so this popup always opens with the
     * blue up arrow. The popup is placed just below the tab bar at its on-screen y plus its
     * height. Its submit path passes typeValue 0, which applyFilterResult stores in neither filter
     * map, so it only relabels the tab and reloads.
     */
    private void showDefaultFilter(View v, TextView textView, int index) {
        textView.setSelected(true);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                getResources().getDrawable(textView.isSelected() ? R.drawable.ic_arrow_up_blue : R.drawable.ic_arrow_up_black), null);
        if (mDefaultFilterPopup == null) { //默认的
            mDefaultFilterPopup = new GeneralFilterPopupWindow(activity,
                    mFilterConditions.get(index).getQueryParamDataList(),
                    new GeneralFilterPopupWindow.FilterListener() {
                        @Override
                        public void OnGeneralFilterSortSelect(int sortIndext) {
                            applyParamFilter(textView, index, sortIndext);
                        }

                        @Override
                        public void onFilterSubmit(ArrayList<SaveHasMap> mSaveHashMap, String keyword, boolean biaozhuHaschange,
                                                   String biaozhuContent, String languageBean) {
                            applyFilterResult(mFilterConditions.get(index).getQueryParamDataList(), textView, mSaveHashMap,
                                    keyword, biaozhuHaschange, biaozhuContent, languageBean, index, 0);
                        }

                        @Override
                        public void OnGeneralDismissSelect() {
                            if (!textView.isSelected()) {
                                textView.setTextColor(getResources().getColor(R.color.color3D414D));
                                textView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                        getResources().getDrawable(R.drawable.ic_arrow_down_black), null);
                            } else {
                                textView.setTextColor(getResources().getColor(R.color.color4070FF));
                                textView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                        getResources().getDrawable(R.drawable.ic_arrow_down_blue), null);
                            }
                        }
                    });
        }

        int[] location = new int[2];
        mLinearLayout.getLocationOnScreen(location);
        mDefaultFilterPopup.showAtLocation(mLinearLayout, Gravity.NO_GRAVITY, 0,
                location[1] + mLinearLayout.getHeight());
    }

    /**
     * Unlike the default tab, the arrow here follows the label's current selected state. On later
     * opens, the map saved on the first parameter group is pushed back into the popup so that it
     * shows the last applied choices. Submits use typeValue 1.
     */
    private void showAllFilter(View v, TextView textView, int index) {
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                getResources().getDrawable(textView.isSelected() ? R.drawable.ic_arrow_up_blue : R.drawable.ic_arrow_up_black), null);
        if (mAllFilterPopup == null) {
            mAllFilterPopup = new GeneralFilterPopupWindow(activity,
                    mFilterConditions.get(index).getQueryParamDataList(),
                    new GeneralFilterPopupWindow.FilterListener() {
                        @Override
                        public void OnGeneralFilterSortSelect(int sortIndex) {
                            applyParamFilter(textView, index, sortIndex);
                        }

                        @Override
                        public void onFilterSubmit(ArrayList<SaveHasMap> mSaveHashMap, String keyword, boolean biaozhuHaschange,
                                                   String biaozhuContent, String languageBean) {
                            applyFilterResult(mFilterConditions.get(index).getQueryParamDataList(), textView, mSaveHashMap,
                                    keyword, biaozhuHaschange, biaozhuContent, languageBean, index, 1);
                        }

                        @Override
                        public void OnGeneralDismissSelect() {
                            if (!textView.isSelected()) {
                                textView.setTextColor(getResources().getColor(R.color.color3D414D));
                                textView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                        getResources().getDrawable(R.drawable.ic_arrow_down_black), null);
                            } else {
                                textView.setTextColor(getResources().getColor(R.color.color4070FF));
                                textView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                        getResources().getDrawable(R.drawable.ic_arrow_down_blue), null);
                            }
                        }
                    });
        } else { //更新上次选中参数
            mAllFilterPopup.updateSelectedParams(mFilterConditions.get(index).getQueryParamDataList().get(0).getmSelectValueMap());
        }

        int[] location = new int[2];
        mLinearLayout.getLocationOnScreen(location);
        mAllFilterPopup.showAtLocation(mLinearLayout, Gravity.NO_GRAVITY, 0,
                location[1] + mLinearLayout.getHeight());
    }

    /**
     * Same flow as showAllFilter with typeValue 2. The popup is anchored to the bottom of the tab
     * bar's visible rectangle instead of its on-screen location plus height.
     */
    private void showMoreFilter(View v, TextView textView, int index) {
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                getResources().getDrawable(textView.isSelected() ? R.drawable.ic_arrow_up_blue : R.drawable.ic_arrow_up_black), null);
        if (mMoreFilterPopup == null) {
            mMoreFilterPopup = new GeneralFilterPopupWindow(activity,
                    mFilterConditions.get(index).getQueryParamDataList(),
                    new GeneralFilterPopupWindow.FilterListener() {
                        @Override
                        public void OnGeneralFilterSortSelect(int sortIndext) {
                            applyParamFilter(textView, index, sortIndext);
                        }

                        @Override
                        public void onFilterSubmit(ArrayList<SaveHasMap> mSaveHashMap, String keyword, boolean biaozhuHaschange,
                                                   String biaozhuContent, String languageBean) {
                            applyFilterResult(mFilterConditions.get(index).getQueryParamDataList(), textView, mSaveHashMap,
                                    keyword, biaozhuHaschange, biaozhuContent, languageBean, index, 2);
                        }

                        @Override
                        public void OnGeneralDismissSelect() {
                            if (!textView.isSelected()) {
                                textView.setTextColor(getResources().getColor(R.color.color3D414D));
                                textView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                        getResources().getDrawable(R.drawable.ic_arrow_down_black), null);
                            } else {
                                textView.setTextColor(getResources().getColor(R.color.color4070FF));
                                textView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                        getResources().getDrawable(R.drawable.ic_arrow_down_blue), null);
                            }
                        }
                    });
        } else { //更新上次选中参数
            mMoreFilterPopup.updateSelectedParams(mFilterConditions.get(index).getQueryParamDataList().get(0).getmSelectValueMap());
        }

        Rect outRect = new Rect();
        mLinearLayout.getGlobalVisibleRect(outRect);
        mMoreFilterPopup.showAtLocation(mLinearLayout, Gravity.NO_GRAVITY, 0, outRect.bottom);
    }

    /**
     * Applies a sort choice from the first parameter group of the tab. The label shows the
     * option's name, and mQueryParams becomes a single pair. Example: keyId "order" and value "2"
     * give "&order=2", replacing any earlier pair.
     */
    private void applyParamFilter(TextView textView, int conditionsIndex, int parameIndex) {
        textView.setText(mFilterConditions.get(conditionsIndex).getQueryParamDataList().get(0).
                getParamData().get(parameIndex).getName());
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                getResources().getDrawable(R.drawable.ic_arrow_down_blue), null);
        textView.setTextColor(getResources().getColor(R.color.color4070FF));
        mQueryParams = "&" + (mFilterConditions.get(conditionsIndex).getQueryParamDataList().get(0).getKeyId())
                + "=" + mFilterConditions.get(conditionsIndex).getQueryParamDataList().get(0).
                getParamData().get(parameIndex).getValue();

        mPage = 1;
        loadCollectList();
    }

    /**
     * Turns a popup submission into a display label and a request map, then reloads page 1.
     * Example: keyword "abc", flag checked with content "X", range "20-80" and no saved filters
     * give the text "关键词：abc、X、¥20-80、". The tab then shows "关键词：abc、X、¥20-80".
     */
    private void applyFilterResult(ArrayList<QuestionConditionListBean> mQueryParamDataList, TextView textView, ArrayList<SaveHasMap> mSavedFilters,
                                   String keyword, boolean bugChecked, String bugContent, String moneyRange, int parentIndex, int typeValue) {
        HashMap<String, String> mSelectValueMap = new HashMap<>();
        String textContent = "";
        //接口界面需要拼接的参数
        if (!mSavedFilters.isEmpty()) {
            String mSelectValue = "";
            for (int i = 0; i < mSavedFilters.size(); i++) {
                mSelectValue = (mSavedFilters.get(i).getTextValue().endsWith("、") ? mSavedFilters.get(i).getTextValue() : mSavedFilters.get(i).getTextValue() + "、") + mSelectValue;
            }

            if (!mSavedFilters.isEmpty()) {
                for (int i = 0; i < mSavedFilters.size(); i++) {
                    // Strips one trailing comma, so "a,b," is stored as "a,b". Entries with the
                    // same select key overwrite earlier ones.
                    String selectValue = mSavedFilters.get(i).getSelectValue().endsWith(",") ? mSavedFilters.get(i).getSelectValue().substring(0, mSavedFilters.get(i).getSelectValue().length() - 1) : mSavedFilters.get(i).getSelectValue();
                    mSelectValueMap.put(mSavedFilters.get(i).getSelectKey(), selectValue);
                }
            }
        }

        String stringContent = "", paramFormat = "", paramFormatEnd = "", key = "";
        // The keyword is shown with the "关键词：" prefix and stored later under the key of the tab's
        // type-1 group.
        if (!TextUtils.isEmpty(keyword)) { //关键字
            key = keyword;
            textContent = textContent + "关键词：" + keyword + "、";
        }
        // The flag's text is shown only when it is checked, but its value is stored later either
        // way.
        if (bugChecked) {
            textContent = textContent + bugContent + "、";
        }
        // "-" means no range. An open start counts from 0: "-50" gives 0 to 50. An open end is a
        // minimum only: "50-" gives "¥50-", start 50 and an empty end.
        // "20-80" shows "¥20-80". Equal ends show "免费" for "0-0" and "¥30" for "30-30".
        // Non-numeric bounds throw NumberFormatException.
        if (!moneyRange.equals("-")) { //价格
            if (moneyRange.startsWith("-")) {
                stringContent = "0-" + moneyRange.replace("-", "");
                textContent = textContent + "¥" + stringContent + "、";
                paramFormat = "0";
                paramFormatEnd = moneyRange.replace("-", "");
            } else if (moneyRange.endsWith("-")) {
                stringContent = moneyRange;
                textContent = textContent + "¥" + stringContent + "、";
                paramFormat = moneyRange.replace("-", "");
            } else {
                int start = Integer.valueOf(moneyRange.split("-")[0]);
                int end = Integer.valueOf(moneyRange.split("-")[1]);
                stringContent = moneyRange;
                paramFormat = moneyRange.split("-")[0];
                paramFormatEnd = moneyRange.split("-")[1];
                if (start == end) {
                    textContent = textContent + (Integer.valueOf(moneyRange.split("-")[0]) == 0 ?
                            "免费" : "¥" + moneyRange.split("-")[0]) + "、";
                } else {
                    textContent = textContent + "¥" + stringContent + "、";
                }
            }
        }

        if (!mSelectValueMap.isEmpty()) {
            String mSelectValue = "";
            // Each saved text is prepended, so the order is reversed. Example: saved texts A and B
            // give "B、A、" appended after the keyword and price parts.
            for (int i = 0; i < mSavedFilters.size(); i++) {
                mSelectValue = (mSavedFilters.get(i).getTextValue().endsWith("、") ? mSavedFilters.get(i).getTextValue() : mSavedFilters.get(i).getTextValue() + "、") + mSelectValue;
            }
            textContent = textContent + mSelectValue;
        }

        // Nothing chosen resets the tab to its own title in black and unselected. Otherwise the
        // trailing "、" is dropped from the label.
        if (TextUtils.isEmpty(textContent)) {
            textView.setText(mFilterConditions.get(parentIndex).getContent());
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    getResources().getDrawable(R.drawable.ic_arrow_down_black), null);
            textView.setTextColor(getResources().getColor(R.color.color3D414D));
            textView.setSelected(false);
        } else {
            textView.setText(textContent.substring(0, textContent.length() - 1));
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    getResources().getDrawable(R.drawable.ic_arrow_down_blue), null);
            textView.setTextColor(getResources().getColor(R.color.color4070FF));
            textView.setSelected(true);
        }

        String bugKeyId = "", startMoneyId = "", endMoneyId = "", keyMoneyId = "";

        // Maps group types to request keys: 1 gives the keyword key, 4 the flag key, and 5 the
        // start and end price keys. If two groups share a type, the later one wins.
        for (int i = 0; i < mFilterConditions.get(parentIndex).getQueryParamDataList().size(); i++) {
            if (mFilterConditions.get(parentIndex).getQueryParamDataList().get(i).getType() == 1) {
                keyMoneyId = mFilterConditions.get(parentIndex).getQueryParamDataList().get(i).getKeyId();
            } else if (mFilterConditions.get(parentIndex).getQueryParamDataList().get(i).getType() == 4) {
                bugKeyId = mFilterConditions.get(parentIndex).getQueryParamDataList().get(i).getKeyId();
            } else if (mFilterConditions.get(parentIndex).getQueryParamDataList().get(i).getType() == 5) {
                startMoneyId = mFilterConditions.get(parentIndex).getQueryParamDataList().get(i).getStartKey();
                endMoneyId = mFilterConditions.get(parentIndex).getQueryParamDataList().get(i).getEndKey();
            }
        }

        if (!TextUtils.isEmpty(key)) { //关键字
            mSelectValueMap.put(keyMoneyId, key);
        }

        // The flag is stored as "true" or "false" whenever the tab has a type-4 group, even when
        // unchecked. The price bounds below are stored whenever type-5 keys exist, possibly as
        // empty strings.
        if (!TextUtils.isEmpty(bugKeyId)) {
            mSelectValueMap.put(bugKeyId, String.valueOf(bugChecked));
        }

        if (!TextUtils.isEmpty(startMoneyId)) {
            mSelectValueMap.put(startMoneyId, paramFormat);
        }

        if (!TextUtils.isEmpty(endMoneyId)) {
            mSelectValueMap.put(endMoneyId, paramFormatEnd);
        }

        // The target map is cleared before refilling, so choices removed in the popup do not
        // linger in later requests. The same map is set on the first parameter group so the next
        // open of that popup can restore it.
        if (typeValue == 1) {
            mFilterParamsFirst.clear();
            mFilterParamsFirst.putAll(mSelectValueMap);
            mQueryParamDataList.get(0).setmSelectValueMap(mFilterParamsFirst);
        } else if (typeValue == 2) {
            mFilterParamsSecond.clear();
            mFilterParamsSecond.putAll(mSelectValueMap);
            mQueryParamDataList.get(0).setmSelectValueMap(mFilterParamsSecond);
        }

        mPage = 1;
        loadCollectList();
    }

    /**
     * Reads mCollectList directly and adds one footer row after the items, so the count is always
     * at least 1. Footer positions get view type 3; items use their own type.
     */
    class CollectListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context mContext;

        CollectListAdapter(Context mContext) {
            this.mContext = mContext;
        }

        @Override
        public int getItemCount() {
            return mCollectList.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            return mCollectList.size() == position ? 3 : mCollectList.get(position).getType();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            // Holders are recycled, so the 16dp top padding is set on position 0 and cleared
            // everywhere else on every bind.
            viewHolder.itemView.setPadding(0, DeviceUtil.dpToPxRoundedApp(position == 0 ? 16 : 0), 0, 0);
            if (viewHolder instanceof MyHolderZ) {
                MyHolderZ mMyHolder = ((MyHolderZ) viewHolder);

                mMyHolder.mIvAlbum.setRectAdius(DeviceUtil.dpToPxRoundedApp(4));
                GlideUtils.loadUrl(mCollectList.get(position).getImgUrl(), mMyHolder.mIvAlbum);
                mMyHolder.mTvTitle.setText(mCollectList.get(position).getAlbumArticleName());
                mMyHolder.mTvAllCount.setText("共" + mCollectList.get(position).getArticleCount() + "篇文章");
                mMyHolder.mTvStudyCount.setText("已有" + mCollectList.get(position).getReadCountDesc() + "人学习");
                mMyHolder.mIvSelect.setSelected(mCollectList.get(position).isSelect());
                mMyHolder.mIvSelect.setVisibility(editMode ? View.VISIBLE : View.GONE);

                // In edit mode a tap toggles the item's selection and updates the bottom bar;
                // otherwise it opens the album. The listener uses the position passed to this
                // bind.
                mMyHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (editMode) {
                            mCollectList.get(position).setSelect(!mCollectList.get(position).isSelect());
                            setBottomNum();
                            return;
                        }
                        SeeAlbumActivity.start(activity, mCollectList.get(position).getAlbumArticleId());
                    }
                });

            } else if (viewHolder instanceof MyHolderW) {
                MyHolderW mMyHolder = ((MyHolderW) viewHolder);

                // The cover is fixed at 108dp wide with a 4:3 ratio. Example: at 3x density, 324px
                // wide gives 243px high.
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mMyHolder.mRightCoverIcon.getLayoutParams();
                params.width = DeviceUtil.dpToPxRoundedApp(108);
                params.height = params.width * 3 / 4;

                mMyHolder.mRightCoverIcon.setLayoutParams(params);

                GlideUtils.loadRoundedUrl(mCollectList.get(position).getImgUrl(), mMyHolder.mRightCoverIcon, 5);
                mMyHolder.mTvTitle.setText(mCollectList.get(position).getAlbumArticleName());
                mMyHolder.mTvSecondLabelName.setText(mCollectList.get(position).getLabelName());
                mMyHolder.mTvReadCount.setText(mCollectList.get(position).getReadCountDesc() + "阅读");
                mMyHolder.mTvCommentCount.setText(mCollectList.get(position).getCommentCountDesc() + "评论");
                mMyHolder.mIvSelect.setSelected(mCollectList.get(position).isSelect());
                mMyHolder.mIvSelect.setVisibility(editMode ? View.VISIBLE : View.GONE);

                // Same tap rule as album rows, but outside edit mode it opens the article.
                mMyHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (editMode) {
                            mCollectList.get(position).setSelect(!mCollectList.get(position).isSelect());
                            setBottomNum();
                            return;
                        }
                        ArticleActivity.open(activity, mCollectList.get(position).getAlbumArticleId());
                    }
                });

            } else {
                // While fewer items are loaded than the server total, the loading row shows and
                // the text is empty. When the counts match, the row hides and the text reads
                // "暂无更多内容". Example: total 25 with 20 loaded keeps the loading row visible.
                MyFootviewHolder footHolder = ((MyFootviewHolder) viewHolder);
                footHolder.mLinearLayout.setVisibility(mTotal != mCollectList.size() ? View.VISIBLE : View.GONE);
                footHolder.mTvButtom.setText(mTotal == mCollectList.size() ? "暂无更多内容" : "");
                footHolder.itemView.setBackgroundResource(R.color.black00);
                /*设置距离顶部加大*/
                footHolder.mConstraintLayout.setPadding(0, DeviceUtil.dpToPxRoundedApp(24), 0, DeviceUtil.dpToPxRoundedApp(48));
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder myViewHolder;
            // Type 0 inflates an album row and type 1 an article row. Every other type, including
            // the footer's 3, gets the footer layout.
            if (viewType == 0) {
                View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album_collect_list, parent, false);
                myViewHolder = new StudyCircleCollectFragment.MyHolderZ(mView);
            } else if (viewType == 1) {
                View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_collect_yixun, parent, false);
                myViewHolder = new StudyCircleCollectFragment.MyHolderW(mView);
            } else {
                View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footview, parent, false);
                myViewHolder = new MyFootviewHolder(mView);
            }

            return myViewHolder;
        }

    }

    /**
     * Article row. ButterKnife.bind fills its fields through the matching generated _ViewBinding
     * class.
     */
    class MyHolderW extends RecyclerView.ViewHolder {
        @BindView(R.id.right_cover_icon)
        RoundImageView mRightCoverIcon;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_second_label_name)
        TextView mTvSecondLabelName;
        @BindView(R.id.tv_read_count)
        TextView mTvReadCount;
        @BindView(R.id.tv_comment_count)
        TextView mTvCommentCount;
        @BindView(R.id.iv_select)
        ImageView mIvSelect;

        MyHolderW(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Album row, filled the same way through its own generated _ViewBinding class.
     */
    class MyHolderZ extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_album)
        RoundImageView mIvAlbum;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_all_count)
        TextView mTvAllCount;
        @BindView(R.id.tv_study_count)
        TextView mTvStudyCount;
        @BindView(R.id.iv_select)
        ImageView mIvSelect;

        MyHolderZ(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
