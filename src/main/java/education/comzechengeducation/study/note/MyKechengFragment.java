/*
 * Shows the user's course notes as a paged list inside a scroll view, with filter tabs built from
 * server data, an edit mode for selecting and deleting notes, and per-note actions such as like,
 * edit, delete and opening the course at the note's position. loadNotes fills mCourseNoteList:
 * page 1 replaces it, scrolling near the bottom asks for the next page, and each filter, sort or
 * delete resets mPageNum to 1 and reloads. QuestionListAdapter reads that list, the static
 * isEditMode flag and the paging fields directly. loadDataIfReady re-derives the select-all,
 * delete and edit controls after each change. Edit mode is toggled through an EventBus
 * QuantityEvent.
 */
package education.comzechengeducation.study.note;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.VolleyError;
import com.easefun.polyvsdk.bean.CourseNoteList;
import com.easefun.polyvsdk.util.PolyvTimeUtils;

import education.comzechengeducation.BaseFragment;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.download.CheckOutBean;
import education.comzechengeducation.bean.home.SaveHasMap;
import education.comzechengeducation.bean.order.BuyOrderBran;
import education.comzechengeducation.bean.order.OrderDetailBean;
import education.comzechengeducation.bean.question.QuestionConditionBean;
import education.comzechengeducation.bean.question.QuestionConditionListBean;
import education.comzechengeducation.bean.study.MyCourseNoteBean;
import education.comzechengeducation.event.QuantityEvent;
import education.comzechengeducation.home.ClassRoomActivity;
import education.comzechengeducation.home.CourseDetailActivity;
import education.comzechengeducation.home.CreateCourseNoteActivity;
import education.comzechengeducation.home.SeePictureActivity;
import education.comzechengeducation.home.course.GeneralFilterPopupWindow;
import education.comzechengeducation.util.DateUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.view.MyFootviewHolder;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.dialog.BottomStudyCourseNoteDialog;
import education.comzechengeducation.widget.dialog.CentreDialog;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;
import education.comzechengeducation.widget.loadrecyclerview.RlmScrollView;
import education.comzechengeducation.widget.viewpagerindicator.NewTabPageIndicator;

import java.util.ArrayList;
import java.util.HashMap;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyKechengFragment extends BaseFragment implements RefreshLoadMoreLayout.CallBack {

    /**
     * Shared by every instance of this class. The adapter reads it on each bind to show or hide
     * the row checkboxes, EventMyNote flips it, and onDestroyView resets it to false.
     */
    public static boolean isEditMode;
    /**
     * Set to true when mCourseNoteList holds at least one note and to false when it is empty, by
     * loadDataIfReady and EventMyNote.
     */
    public static boolean hasCourseNotes;
    @BindView(R.id.mRefreshLoadMoreLayout)
    RefreshLoadMoreLayout mRefreshLoadMoreLayout;
    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.mScrollView)
    RlmScrollView mScrollView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_select_page_all)
    TextView mTvSelectPageAll;
    @BindView(R.id.tv_remove)
    TextView mTvRemove;
    @BindView(R.id.ll_remove)
    LinearLayout mLlRemove;
    @BindView(R.id.cl_not_content)
    ConstraintLayout mClNotContent;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    private QuestionListAdapter mQuestionListAdapter;
    /**
     * Each of these popups is created on the first open of its tab and reused on every later open.
     */
    private GeneralFilterPopupWindow mFilterWindowDefault;
    private GeneralFilterPopupWindow mFilterWindowAll;
    private GeneralFilterPopupWindow mFilterWindowMore;
    private LinearLayoutManager mLayoutManager;
    private TextView mTvEdit;
    /**
     * The page currently wanted from the server, starting at 1. The scroll listener raises it by
     * one, and every reload path sets it back to 1.
     */
    private int mPageNum = 1;
    /**
     * Package-private so the adapter and its listeners can index straight into it. Adapter
     * positions equal the indexes here, and the footer sits at position size().
     */
    ArrayList<CourseNoteList> mCourseNoteList = new ArrayList<>();
    /**
     * The page count from the latest response. Paging and the footer text both compare mPageNum
     * against it.
     */
    private int mTotalPages;
    /**
     * The last page whose response was applied. The scroll listener asks for more only while this
     * equals mPageNum, so it never starts a second next-page request before the first one is
     * answered.
     */
    private int mLoadedPage = 0;
    private ArrayList<QuestionConditionListBean> mConditionList = new ArrayList<>();
    /**
     * The sort fragment, in the form "&key=value". applySortOption sets it and every list request
     * sends it. Empty means no sort has been chosen.
     */
    private String mQueryString = "";
    /**
     * The conditions submitted from the "全部" popup. Each submit replaces the whole map, and every
     * list request sends it.
     */
    private HashMap<String, String> mSelectValueMap = new HashMap<>();
    /**
     * Works like mSelectValueMap but for the "更多" popup, which applyFilterSelection handles as id
     * 2.
     */
    private HashMap<String, String> mMoreSelectMap = new HashMap<>();
    private ArrayList<SaveHasMap> mSavedSelections = new ArrayList<>();
    private int mTotalCount;
    private NewTabPageIndicator mIndicator;
    /**
     * Mirrors getUserVisibleHint. loadDataIfReady changes the activity's edit button only while
     * this is true.
     */
    private boolean mUserVisible;
    private Fragment mFragment;
    /**
     * The noun appended to the title text of the delete dialogs.
     */
    private String mNoteLabel = "笔记";

    /**
     * Recomputes the edit-bar controls from the selection flags in mCourseNoteList. Select-all
     * shows as selected when every loaded note is selected. The delete label carries the count,
     * for example "删除(3)" for three notes. Delete is dimmed to 0.4 alpha when none are selected.
     * With an empty list both counts are zero, so select-all shows as selected. Call this after
     * any change to the list or to a note's selection.
     */
    private void loadDataIfReady() {
        int mReadyCount = 0;
        for (int i = 0; i < mCourseNoteList.size(); i++) {
            if (mCourseNoteList.get(i).isSelect()) {
                mReadyCount++;
            }
        }
        mTvSelectPageAll.setSelected(mReadyCount == mCourseNoteList.size());
        mTvSelectPageAll.setText(mTvSelectPageAll.isSelected() ? "取消全选" : "全选");
        if (mReadyCount == 0) {
            mTvRemove.setText("删除");
        } else {
            mTvRemove.setText("删除(" + mReadyCount + ")");
        }
        // The activity's edit button is reset and dimmed, or made fully opaque, only while this
        // fragment is the visible one. hasCourseNotes is updated in either case.
        if (mCourseNoteList.isEmpty()) {
            if (mUserVisible) {
                mTvEdit.setText("编辑");
                mTvEdit.setAlpha(0.4f);
            }
            hasCourseNotes = false;
        } else {
            if (mUserVisible) {
                mTvEdit.setAlpha(1);
            }
            hasCourseNotes = true;
        }
        // The tv_remove handler ignores taps unless alpha is exactly 1, so this alpha also works
        // as the enabled flag for delete.
        mTvRemove.setAlpha(mReadyCount == 0 ? 0.4F : 1);
        // updateCountText reads the on-screen positions of child views. Rows added by
        // notifyDataSetChanged are laid out only on a later frame, so the call is posted with a
        // 200 ms delay.
        if (mPageNum == 1) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateCountText(0, 0);
                }
            }, 200);
        } else {
            // On later pages the counter is refreshed only when its first number, the part before
            // "/", is a multiple of 10. For example, "20/35" refreshes and "23/35" does not. An
            // empty counter is skipped before parsing.
            if (!TextUtils.isEmpty(mTvCount.getText().toString())) {
                int mClassCount = Integer.valueOf(mTvCount.getText().toString().split("/")[0]);
                if (mClassCount % 10 == 0) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            updateCountText(0, 0);
                        }
                    }, 200);
                }
            }
        }

    }

    /**
     * Requests mPageNum using the current sort string and both filter maps. Page 1 replaces the
     * list and later pages append to it. A failure stops the refresh and load-more indicators
     * and gives a failed next page back.
     */
    private void loadNotes() {
        // Captured so that both callbacks can tell whether mPageNum has moved on since this
        // request was sent.
        final int requestedPage = mPageNum;
        ApiRequest.getMyCourseNotes(mPageNum, mQueryString, mSelectValueMap, mMoreSelectMap, new ResponseCallback<MyCourseNoteBean>() {
            @Override
            public void onResponse(MyCourseNoteBean response) {
                // A response for a page other than the one now wanted (a later page still in
                // flight when mPageNum was reset to 1) is dropped.
                if (requestedPage != mPageNum)
                    return;
                // This is the only place mLoadedPage advances. A failed next page steps mPageNum
                // back, so a later scroll requests it again.
                mLoadedPage = mPageNum;
                // The total note count and the page count from this response drive the counter
                // text, the footer, and whether scrolling asks for more.
                mTotalCount = response.getPageMyCourseNoteVo().getTotal();
                mTotalPages = response.getPageMyCourseNoteVo().getPages();
                if (mPageNum == 1) {
                    mCourseNoteList.clear();
                }
                mCourseNoteList.addAll(response.getPageMyCourseNoteVo().getRecords());
                // A full notify also rebinds the footer, whose text depends on whether mTotalPages
                // is at most mPageNum.
                mQuestionListAdapter.notifyDataSetChanged();
                // The host activity's tab indicator is refreshed along with the list.
                mIndicator.notifyDataSetChanged();
                // The empty-state panel shows only when no notes remain after this page is
                // applied.
                if (mCourseNoteList.isEmpty()) {
                    mClNotContent.setVisibility(View.VISIBLE);
                } else {
                    mClNotContent.setVisibility(View.GONE);
                }
                // Runs after the list is updated, so that select-all, delete and the counter
                // reflect the new contents.
                loadDataIfReady();
                mRefreshLoadMoreLayout.stopRefresh(true);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                mRefreshLoadMoreLayout.stopRefresh();
                mRefreshLoadMoreLayout.stopLoadMore();
                // Only a failure of the page still wanted is stepped back, and page 1 never is.
                // Example: page 3 fails while mPageNum is 3 and mLoadedPage is 2. mPageNum becomes
                // 2, which equals mLoadedPage, so the next scroll near the bottom requests page 3
                // again.
                if (requestedPage == mPageNum && requestedPage > 1) {
                    mPageNum = requestedPage - 1;
                }
            }
        });
    }

    /**
     * Fetches the filter conditions for the course-note screen and builds one tab per condition in
     * mLinearLayout, each wired to the popup its label selects. A failed request builds no tabs. A
     * response with an empty outer list returns before anything changes.
     */
    private void loadFilterConditions() {
        ApiRequest.getQuestionModeData("课程笔记", new ResponseCallback<QuestionConditionBean>() {
            @Override
            public void onResponse(QuestionConditionBean response) {
                if (response.getQueryParamDataList().isEmpty()) {
                    return;
                }
                // Only the conditions of the first outer entry are used.
                mConditionList.clear();
                mConditionList.addAll(response.getQueryParamDataList().get(0).getQueryParamDataList());
                for (int i = 0; i < mConditionList.size(); i++) {
                    RelativeLayout mRelativeLayout = new RelativeLayout(activity);
                    // Each tab gets an equal share of the screen's short side. For example, 1080
                    // px over 3 conditions gives 360 px per tab.
                    LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(DeviceUtil.getScreenShortSide() / mConditionList.size(), LinearLayout.LayoutParams.MATCH_PARENT);
                    mRelativeLayout.setGravity(Gravity.CENTER);
                    TextView mTvCondition = new TextView(activity);
                    mTvCondition.setText(mConditionList.get(i).getContent());
                    mTvCondition.setMaxLines(1);
                    mTvCondition.setMaxEms(7);
                    mTvCondition.setEllipsize(TextUtils.TruncateAt.END);
                    // A condition marked as default starts in the highlight colour with the
                    // selected arrow. All other conditions start in the plain colour.
                    if (mConditionList.get(i).isDefault()) {
                        mTvCondition.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_down_select_sel), null);
                        mTvCondition.setTextColor(getResources().getColor(R.color.color4070FF));
                    } else {
                        mTvCondition.setTextColor(getResources().getColor(R.color.color3D414D));
                        mTvCondition.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_down_select_nor), null);
                    }
                    mTvCondition.setCompoundDrawablePadding(DeviceUtil.dpToPxRoundedApp(2));
                    mRelativeLayout.addView(mTvCondition);
                    // A 1 dp by 16 dp divider goes before every tab except the first, so n tabs
                    // get n - 1 dividers.
                    if (i != 0) {
                        View mView = new View(activity);
                        mView.setBackgroundResource(R.color.coloreeeeee);
                        RelativeLayout.LayoutParams mLayoutParams1 = new RelativeLayout.LayoutParams(DeviceUtil.dpToPxRoundedApp(1), DeviceUtil.dpToPxRoundedApp(16));
                        mLinearLayout.addView(mView, mLayoutParams1);
                    }
                    mLinearLayout.addView(mRelativeLayout, mLayoutParams);
                    // Copied into a final local so the listener keeps this tab's index.
                    // mTvCondition is likewise captured separately for each tab.
                    final int finalI = i;
                    mRelativeLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Dispatch goes by the tab's text. "默认" or the default flag opens the
                            // sort popup, while "全部" and "更多" open their filter popups. Any other
                            // text does nothing. The default check runs first, so a default-marked
                            // tab never reaches the other two branches.
                            if (mConditionList.get(finalI).getContent().contains("默认") || mConditionList.get(finalI).isDefault()) {
                                showDefaultFilter(v, mTvCondition, finalI);
                            } else if (mConditionList.get(finalI).getContent().contains("全部")) {
                                showAllFilter(v, mTvCondition, finalI);
                            } else if (mConditionList.get(finalI).getContent().contains("更多")) {
                                showMoreFilter(v, mTvCondition, finalI);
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
     * Handles edit-mode toggles that EventBus delivers on the main thread. Only quantity 0 does
     * anything.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMyNote(QuantityEvent event) {
        switch (event.quantity) {
            case 0:
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                // Entering or leaving edit mode clears every selection. Each row's checkbox is
                // then shown or hidden to match the new mode.
                isEditMode = !isEditMode;
                mTvEdit.setText(isEditMode ? "取消" : "编辑");
                for (int i = 0; i < mCourseNoteList.size(); i++) {
                    mCourseNoteList.get(i).setSelect(false);
                    // Every index must have a laid-out row view at this point, because the result
                    // is cast and used without a null check. The list sits inside mScrollView with
                    // nested scrolling turned off.
                    LinearLayout linearLayout = (LinearLayout) linearLayoutManager.findViewByPosition(i);
                    ImageView mIvCollect = linearLayout.findViewById(R.id.iv_select);
                    mIvCollect.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
                    mIvCollect.setSelected(false);
                }
                loadDataIfReady();
                mLlRemove.setOnClickListener(null);
                // The label just set decides the direction. "编辑" means edit mode was left, so the
                // bar plays the exit animation and is hidden. Otherwise it plays the enter
                // animation and is shown.
                Animation mAnimation = AnimationUtils.loadAnimation(activity, mTvEdit.getText().equals("编辑") ? R.anim.dialog_exit_anim : R.anim.dialog_enter_anim);
                mAnimation.setStartTime(300);
                mAnimation.setDuration(300);
                mLlRemove.setAnimation(mAnimation);
                mAnimation.start();
                mLlRemove.setVisibility(mTvEdit.getText().equals("编辑") ? View.GONE : View.VISIBLE);
                // An empty list forces the button back to "编辑" and dims it. isEditMode itself
                // keeps the value just toggled.
                if (mCourseNoteList.isEmpty()) {
                    mTvEdit.setText("编辑");
                    mTvEdit.setAlpha(0.4f);
                    hasCourseNotes = false;
                } else {
                    mTvEdit.setAlpha(1);
                    hasCourseNotes = true;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Request code 1000 is the one a row's edit action passes to
     * CreateCourseNoteActivity.startForEdit. An OK result with a non-negative position puts the
     * returned note in place of the old one at that index.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1000:
                if (resultCode == ClassRoomActivity.RESULT_OK && data.getIntExtra("position", -1) >= 0) {
                    CourseNoteList cnl = (CourseNoteList) data.getSerializableExtra("courseNoteList");
                    mCourseNoteList.set(data.getIntExtra("position", -1), cnl);
                    mQuestionListAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_question_list, container, false);
    }

    /**
     * isEditMode is static, so it is reset here. Otherwise a new view of this fragment would bind
     * its rows with the checkboxes showing. Unregistering matches the registration in
     * onViewCreated.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isEditMode = false;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Only ends the load-more indicator after one second. Further pages are requested by the
     * scroll listener in onViewCreated, and load-more is switched off in the config set there.
     */
    @Override
    public void onLoadMore() {
        mRefreshLoadMoreLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshLoadMoreLayout.stopLoadMore(true);
            }
        }, 1000);
    }

    /**
     * A refresh starts over at page 1, which loadNotes treats as a full replace of the list.
     */
    @Override
    public void onRefresh() {
        mPageNum = 1;
        loadNotes();
    }

    @Override
    protected void loadData() {

    }

    /**
     * Wires the view in a fixed order. ButterKnife binds first, because every later step uses the
     * bound fields. Then come EventBus, the list setup and the scroll listener. Finally the filter
     * tabs and page 1 are requested.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mFragment = this;
        // Both mIndicator and mTvEdit come from the host activity's layout, not from this
        // fragment's. The activity must therefore contain R.id.indicator and R.id.tv_edit.
        mIndicator = activity.findViewById(R.id.indicator);
        mTitleView.setVisibility(View.GONE);
        mTvContent.setText("您暂无任何课程笔记");

        // Refresh and load-more are both disabled in this layout config. Paging is done by the
        // scroll listener below instead.
        mRefreshLoadMoreLayout.init(new RefreshLoadMoreLayout.Config(this)
                .canRefresh(false)
                .canLoadMore(false));
        mLayoutManager = new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mQuestionListAdapter = new QuestionListAdapter(activity);
        mRecyclerView.setAdapter(mQuestionListAdapter);
        // Nested scrolling is turned off so the RecyclerView moves with mScrollView as one block
        // of content. Change animations are turned off so that full-list notifies redraw rows
        // without a cross-fade.
        mRecyclerView.setNestedScrollingEnabled(false);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mTvEdit = activity.findViewById(R.id.tv_edit);
        // Drives both paging and the position counter from mScrollView's scroll offset y.
        mScrollView.addOnScrollListener(new RlmScrollView.OnScrollListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int y, int oldX, int oldY) {
                // Paging stops once the requested page reaches the server's page count.
                if (mPageNum < mTotalPages) {
                    // The trigger fires once 500 dp or less of content remains below the viewport.
                    // Example at 3x density: 500 dp is 1500 px, so with content 6000 px tall and a
                    // viewport of 2000 px it fires at y >= 2500.
                    View view = scrollView.getChildAt(0);
                    //判断滑动到了底部
                    if (view.getHeight() - DeviceUtil.dpToPxRoundedApp(500) <= scrollView.getHeight() + y) {
                        // mPageNum runs one ahead of mLoadedPage while a request is in flight.
                        // Further scroll events are ignored until that request is answered.
                        if (mPageNum == mLoadedPage) {
                            mPageNum++;
                            loadNotes();
                        }
                    }
                }
                // Negative offsets skip the counter update.
                if (y < 0) return;
                updateCountText(y, oldY);
            }
        });
        loadFilterConditions();
        loadNotes();
    }

    /**
     * Handles the edit bar's delete and select-all buttons, which ButterKnife binds.
     */
    @OnClick({R.id.tv_remove, R.id.tv_select_page_all})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_remove:
                // An alpha below 1 means nothing is selected, as set by loadDataIfReady and by the
                // select-all branch.
                if (mTvRemove.getAlpha() != 1f)
                    return;
                CentreDialog dialog = new CentreDialog(activity);
                dialog.show();
                dialog.setData("移除", "取消", "确定移除选中" + mNoteLabel, "移除后将无法恢复，请慎重操作");
                dialog.setColor(R.color.colorFF5040, R.color.color333333, 0, 0);
                dialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
                    @Override
                    public void onCancelClick() {
                        // The deletion runs from the dialog's onCancelClick callback, and
                        // onConfirmClick does nothing. Selected ids are joined with commas in list
                        // order, so notes 12 and 15 give "12,15". With nothing selected the string
                        // stays empty.
                        String deleteIds = "";
                        for (int i = 0; i < mCourseNoteList.size(); i++) {
                            if (mCourseNoteList.get(i).isSelect()) {
                                if (TextUtils.isEmpty(deleteIds)) {
                                    deleteIds = mCourseNoteList.get(i).getId() + "";
                                } else {
                                    deleteIds = deleteIds + "," + mCourseNoteList.get(i).getId();
                                }
                            }
                        }
                        deleteNotes(deleteIds);
                    }

                    @Override
                    public void onConfirmClick() {

                    }
                });
                break;
            case R.id.tv_select_page_all:
                // Flips the control, then copies the new state onto every loaded note and its
                // checkbox. Like EventMyNote, this needs a laid-out row view for each index.
                mTvSelectPageAll.setSelected(!mTvSelectPageAll.isSelected());
                mTvSelectPageAll.setText(mTvSelectPageAll.isSelected() ? "取消全选" : "全选");
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                for (int i = 0; i < mCourseNoteList.size(); i++) {
                    LinearLayout linearLayout = (LinearLayout) linearLayoutManager.findViewByPosition(i);
                    ImageView mIvCollect = linearLayout.findViewById(R.id.iv_select);
                    mCourseNoteList.get(i).setSelect(mTvSelectPageAll.isSelected());
                    mIvCollect.setSelected(mTvSelectPageAll.isSelected());
                }
                // With select-all on, the count is the whole loaded list, for example "删除(20)" for
                // 20 loaded notes. Notes on pages not yet loaded are not counted.
                mTvRemove.setText(mTvSelectPageAll.isSelected() ? "删除(" + mCourseNoteList.size() + ")" : "删除");
                mTvRemove.setAlpha(!mTvSelectPageAll.isSelected() || mCourseNoteList.size() == 0 ? 0.4F : 1);
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mUserVisible = getUserVisibleHint();
    }

    /**
     * Adapter over mCourseNoteList plus one trailing footer row. Row state comes from the note
     * bean and from fragment fields. Each row's listeners capture its position p.
     */
    public class QuestionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context mContext;
        /**
         * While this is empty, rows show mLlMyNote and hide mConstraintLayout. A non-empty keyword
         * swaps the two.
         */
        String mSearchKeyword = "";

        public QuestionListAdapter(Context context) {
            mContext = context;
        }

        /**
         * View type 0 is the footer at position size(), and type 1 is a note. An empty list still
         * has one row, the footer.
         */
        @Override
        public int getItemViewType(int position) {
            return mCourseNoteList.size() == position ? 0 : 1;
        }

        @Override
        public int getItemCount() {
            return mCourseNoteList.size() + 1;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView;
            RecyclerView.ViewHolder mViewHolder;
            if (viewType == 1) {
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_note_list, parent, false);
                mViewHolder = new QuestionListHolder(itemView);
            } else {
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footview, parent, false);
                mViewHolder = new MyFootviewHolder(itemView);
            }
            return mViewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int p) {
            if (!(holder instanceof QuestionListHolder)) {
                MyFootviewHolder myFootviewHolder = (MyFootviewHolder) holder;
                // Once mPageNum has reached mTotalPages, the footer's loading area is hidden and
                // the end text "暂无更多内容" is shown. Before that, the area shows and the text is
                // empty.
                myFootviewHolder.mLinearLayout.setVisibility(mPageNum >= mTotalPages ? View.GONE : View.VISIBLE);
                myFootviewHolder.mTvButtom.setText(mPageNum >= mTotalPages ? "暂无更多内容" : "");
                myFootviewHolder.itemView.setBackgroundResource(R.color.black00);
                myFootviewHolder.mConstraintLayout.setPadding(0, DeviceUtil.dpToPxRoundedApp(24), 0, DeviceUtil.dpToPxRoundedApp(48));
                return;
            }
            final QuestionListHolder holder1 = (QuestionListHolder) holder;
            long time;
            // The displayed time is the last modification time when it is positive, and the
            // creation time otherwise.
            if (mCourseNoteList.get(p).getLastModifyTime() > 0)
                time = mCourseNoteList.get(p).getLastModifyTime();
            else
                time = mCourseNoteList.get(p).getCreateTime();
            // Times on the current calendar day show only hours and minutes, while other days also
            // show the date. For example, a note edited today at 09:30 shows "09:30".
            String mString = DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd");
            boolean isOneDay = mString.equals(DateUtil.formatTime(time, "yyyy-MM-dd"));
            String mformat = isOneDay ? "HH:mm" : "yyyy-MM-dd HH:mm";
            // Checkbox state comes from the bean, so recycled rows show the right selection.
            holder1.mIvSelect.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
            holder1.mIvSelect.setSelected(mCourseNoteList.get(p).isSelect());
            holder1.mLlMyNote.setVisibility(TextUtils.isEmpty(mSearchKeyword) ? View.VISIBLE : View.GONE);
            holder1.mLlNoteStatesInfo.setVisibility(mCourseNoteList.get(p).isType() ? View.VISIBLE : View.GONE);
            holder1.mTvNoteTime.setText("创建于 " + DateUtil.formatTime(time, mformat));
            // In edit mode this button toggles the row's selection. Otherwise it opens a bottom
            // sheet whose first action edits the note and whose second asks to delete it.
            holder1.mIvMyNoteMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isEditMode) {
                        // The new selection is the inverse of the checkbox as currently shown. It
                        // is written to both the bean and the checkbox, and then the edit-bar
                        // controls are recomputed.
                        mCourseNoteList.get(p).setSelect(!holder1.mIvSelect.isSelected());
                        holder1.mIvSelect.setSelected(mCourseNoteList.get(p).isSelect());
                        loadDataIfReady();
                    } else {
                        BottomStudyCourseNoteDialog centreDialog = new BottomStudyCourseNoteDialog(activity);
                        centreDialog.show();
                        centreDialog.setOnActionClickListener(new BottomStudyCourseNoteDialog.OnActionClickListener() {
                            @Override
                            public void onAction1Click() {
                                // The edit screen opens for a result with request code 1000, which
                                // onActivityResult uses to put the changed note back at index p.
                                CreateCourseNoteActivity.startForEdit(mFragment, mCourseNoteList.get(p), p, 1000);
                            }

                            @Override
                            public void onAction2Click() {
                                CentreDialog dialog = new CentreDialog(activity);
                                dialog.show();
                                dialog.setData("移除", "取消", "确定移除选中" + mNoteLabel, "移除后将无法恢复，请慎重操作");
                                dialog.setColor(R.color.colorFF5040, R.color.color333333, 0, 0);
                                dialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
                                    @Override
                                    public void onCancelClick() {
                                        // Deletes only this note, by its id, and reloads from page
                                        // 1 on success. As with the edit-bar delete, the request
                                        // runs from onCancelClick.
                                        ApiRequest.deleteCourseNotes(String.valueOf(mCourseNoteList.get(p).getId()), new ApiRequestListener<OrderDetailBean>() {
                                            @Override
                                            public void onSuccess(@NonNull OrderDetailBean result) {
                                                super.onSuccess(result);
                                                ToastUtil.showToast("删除成功");
                                                mPageNum = 1;
                                                loadNotes();
                                            }
                                        });
                                    }

                                    @Override
                                    public void onConfirmClick() {

                                    }
                                });
                            }

                            @Override
                            public void onCancelClick() {

                            }
                        });
                    }
                }
            });
            holder1.mConstraintLayout.setVisibility(TextUtils.isEmpty(mSearchKeyword) ? View.GONE : View.VISIBLE);
            GlideUtils.loadRoundedUrl(mCourseNoteList.get(p).getIcon(), holder1.mIvUserIcon, 100);
            holder1.mTvUserName.setTextColor(getResources().getColor(mCourseNoteList.get(p).isVideoVip() ? R.color.colorD98836 : R.color.color333333));
            holder1.mTvUserName.setText(mCourseNoteList.get(p).getName());
            holder1.mIvCourseVipAngleMark.setVisibility(mCourseNoteList.get(p).isVideoVip() ? View.VISIBLE : View.GONE);
            // The medal image is hidden when the bean has no medal icon URL.
            holder1.mIvMedalIcon.setVisibility(TextUtils.isEmpty(mCourseNoteList.get(p).getMedalIcon()) ? View.GONE : View.VISIBLE);
            GlideUtils.loadUrl(mCourseNoteList.get(p).getMedalIcon(), holder1.mIvMedalIcon);
            // Edited notes prefix the time with "编辑于 ". Other notes get a single space instead.
            String reEdit = mCourseNoteList.get(p).getLastModifyTime() > 0 ? "编辑于 " : " ";
            holder1.mTvUserTime.setText(reEdit + DateUtil.formatTime(time, mformat));
            holder1.mTvTopping.setVisibility(mCourseNoteList.get(p).isTopping() ? View.VISIBLE : View.GONE);
            // The author's more icon shows only when the note's userId, as a string, equals the
            // user id stored in preferences. With no stored id, the comparison uses an empty
            // string.
            holder1.mIvNoteMore.setVisibility(String.valueOf(mCourseNoteList.get(p).getUserId()).equals(AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mUserId, "")) ? View.VISIBLE : View.GONE);
            holder1.mIvMyNoteMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isEditMode) {
                        mCourseNoteList.get(p).setSelect(!holder1.mIvSelect.isSelected());
                        holder1.mIvSelect.setSelected(mCourseNoteList.get(p).isSelect());
                        loadDataIfReady();
                    } else {
                        BottomStudyCourseNoteDialog centreDialog = new BottomStudyCourseNoteDialog(activity);
                        centreDialog.show();
                        centreDialog.setOnActionClickListener(new BottomStudyCourseNoteDialog.OnActionClickListener() {
                            @Override
                            public void onAction1Click() {
                                CreateCourseNoteActivity.startForEdit(mFragment, mCourseNoteList.get(p), p, 1000);
                            }

                            @Override
                            public void onAction2Click() {
                                CentreDialog dialog = new CentreDialog(activity);
                                dialog.show();
                                dialog.setData("移除", "取消", "确定移除选中" + mNoteLabel, "移除后将无法恢复，请慎重操作");
                                dialog.setColor(R.color.colorFF5040, R.color.color333333, 0, 0);
                                dialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
                                    @Override
                                    public void onCancelClick() {
                                        ApiRequest.deleteCourseNotes(String.valueOf(mCourseNoteList.get(p).getId()), new ApiRequestListener<OrderDetailBean>() {
                                            @Override
                                            public void onSuccess(@NonNull OrderDetailBean result) {
                                                super.onSuccess(result);
                                                ToastUtil.showToast("删除成功");
                                                mPageNum = 1;
                                                loadNotes();
                                            }
                                        });
                                    }

                                    @Override
                                    public void onConfirmClick() {

                                    }
                                });
                            }

                            @Override
                            public void onCancelClick() {

                            }
                        });
                    }
                }
            });
            holder1.mTvNoteTitle.setVisibility(TextUtils.isEmpty(mCourseNoteList.get(p).getTitle()) ? View.GONE : View.VISIBLE);
            holder1.mTvNoteTitle.setText(mCourseNoteList.get(p).getTitle());
            holder1.mTvNoteContent.setVisibility(TextUtils.isEmpty(mCourseNoteList.get(p).getInfo()) ? View.GONE : View.VISIBLE);
            holder1.mTvNoteContent.setText(mCourseNoteList.get(p).getInfo());
            // Sizes the picture box from the bean's size value before the image loads. Above 1/3
            // and below 1 gives a height of 240 dp with the width wrapping. Exactly 1 gives 240 by
            // 240 dp. Between 1 and 3 gives a width of 240 dp with the height wrapping. Below 1/3
            // and above 3 use a box a third as wide or a third as tall, cropped to fit.
            String imgUrl = mCourseNoteList.get(p).getImg();
            float size = mCourseNoteList.get(p).getSize();
            // 获取布局参数
            ViewGroup.LayoutParams params = holder1.mIvNotePicture.getLayoutParams();
            // 设置 ImageView 的宽高比锁定
            holder1.mIvNotePicture.setAdjustViewBounds(true);
            if (imgUrl != null && !TextUtils.isEmpty(imgUrl)) {
                if (size * 3 > 1 && size < 1) {
                    params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    params.height = DeviceUtil.dpToPxRoundedApp(240);
                    holder1.mIvNotePicture.setScaleType(ImageView.ScaleType.FIT_XY);
                } else if (size == 1) {
                    params.width = DeviceUtil.dpToPxRoundedApp(240);
                    params.height = DeviceUtil.dpToPxRoundedApp(240);
                    holder1.mIvNotePicture.setScaleType(ImageView.ScaleType.FIT_XY);
                } else if (size > 1 && size < 3) {
                    params.width = DeviceUtil.dpToPxRoundedApp(240);
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    holder1.mIvNotePicture.setScaleType(ImageView.ScaleType.FIT_XY);
                } else if (size * 3 < 1) {
                    // Example: if 240 dp is 720 px, this box is 240 px wide and 720 px tall.
                    params.width = DeviceUtil.dpToPxRoundedApp(240) / 3;
                    params.height = DeviceUtil.dpToPxRoundedApp(240);
                    holder1.mIvNotePicture.setScaleType(ImageView.ScaleType.CENTER_CROP);
                } else if (size > 3) {
                    params.width = DeviceUtil.dpToPxRoundedApp(240);
                    params.height = DeviceUtil.dpToPxRoundedApp(240) / 3;
                    holder1.mIvNotePicture.setScaleType(ImageView.ScaleType.CENTER_CROP);
                } else {
                    // Values that match no range, such as exactly 3 or exactly 1/3, get a
                    // zero-size box, as do notes without an image URL. In those cases the picture
                    // takes no space.
                    params.width = DeviceUtil.dpToPxRoundedApp(0);
                    params.height = DeviceUtil.dpToPxRoundedApp(0);
                }
            } else {
                params.width = DeviceUtil.dpToPxRoundedApp(0);
                params.height = DeviceUtil.dpToPxRoundedApp(0);
            }
            // The params are set back explicitly because the layout params object was changed in
            // place.
            holder1.mIvNotePicture.setLayoutParams(params);

            GlideUtils.loadUrl(mCourseNoteList.get(p).getImg(), holder1.mIvNotePicture);
            // Both label chips are drawn in their selected state. The label string only decides
            // which chips appear.
            holder1.mLlImportantInfo.setSelected(true);
            holder1.mLlDoubtInfo.setSelected(true);
            // The label string is scanned for characters. A "0" anywhere shows mLlDoubtInfo, a "1"
            // shows mLlImportantInfo, and mLlLabel shows if either appears. So "0,1" shows both
            // chips and "2" shows neither.
            if (mCourseNoteList.get(p).getLabel() != null) {
                holder1.mLlLabel.setVisibility(mCourseNoteList.get(p).getLabel().contains("0") || mCourseNoteList.get(p).getLabel().contains("1") ? View.VISIBLE : View.GONE);
                holder1.mLlDoubtInfo.setVisibility(mCourseNoteList.get(p).getLabel().contains("0") ? View.VISIBLE : View.GONE);
                holder1.mLlImportantInfo.setVisibility(mCourseNoteList.get(p).getLabel().contains("1") ? View.VISIBLE : View.GONE);
            } else {
                holder1.mLlLabel.setVisibility(View.GONE);
            }
            // mLinearLayout1 is hidden only when no label shows and isType is false. This reads
            // mLlLabel's visibility, so it must come after the label block.
            holder1.mLinearLayout1.setVisibility(holder1.mLlLabel.getVisibility() == View.GONE && !mCourseNoteList.get(p).isType() ? View.GONE : View.VISIBLE);
            holder1.mLlUserFabulous.setVisibility(mCourseNoteList.get(p).isType() ? View.VISIBLE : View.GONE);
            // The selected state mirrors isLike, and LikeClickListener checks it to refuse a
            // second like.
            holder1.mLlUserFabulous.setSelected(mCourseNoteList.get(p).isLike());
            holder1.mTvUserFabulousCount.setText(String.valueOf(mCourseNoteList.get(p).getLikeCount()));
            holder1.mTvUserFabulousCount.setVisibility(mCourseNoteList.get(p).getLikeCount() > 0 ? View.VISIBLE : View.GONE);
            holder1.mTvQuestionFrom.setVisibility(TextUtils.isEmpty(mCourseNoteList.get(p).getSource()) ? View.GONE : View.VISIBLE);
            holder1.mTvQuestionFrom.setText("来自：" + mCourseNoteList.get(p).getSource());
            holder1.mTvCourseName.setText(mCourseNoteList.get(p).getTaskName());
            holder1.mTvCourseName.setVisibility(TextUtils.isEmpty(mCourseNoteList.get(p).getTaskName()) ? View.GONE : View.VISIBLE);
            holder1.mLlPlay.setVisibility(mCourseNoteList.get(p).isShowNode() ? View.VISIBLE : View.GONE);
            holder1.mTvCoursePlayTime.setText(PolyvTimeUtils.setTimeStyle(mCourseNoteList.get(p).getNode()));
            // The 4 dp gap under the course name appears only when the source line is also
            // visible.
            holder1.mTvCourseName.setPadding(0, 0, 0, holder1.mTvCourseName.getVisibility() == View.VISIBLE && holder1.mTvQuestionFrom.getVisibility() == View.VISIBLE ? DeviceUtil.dpToPxRoundedApp(4) : 0);
            // The play/task bar shows when any of the source, the course name or the play position
            // is visible.
            holder1.mLlPlayTask.setVisibility(holder1.mTvQuestionFrom.getVisibility() == View.VISIBLE || holder1.mTvCourseName.getVisibility() == View.VISIBLE || holder1.mLlPlay.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
            // A new listener is created on every bind and carries this holder and position p.
            holder1.mLlUserFabulous.setOnClickListener(new LikeClickListener(holder1, p));
            holder1.mLlPlayTask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isEditMode) {
                        mCourseNoteList.get(p).setSelect(!holder1.mIvSelect.isSelected());
                        holder1.mIvSelect.setSelected(mCourseNoteList.get(p).isSelect());
                        loadDataIfReady();
                    } else {
                        // The checks run in order. An isEffective of 0 shows the expired toast,
                        // then a status of 0 shows the removed toast. Only after both pass is
                        // access checked on the server.
                        if (mCourseNoteList.get(p).getIsEffective() == 0) {
                            ToastUtil.showToast("课程已过期");
                        } else {
                            if (mCourseNoteList.get(p).getStatus() == 0) {
                                ToastUtil.showToast("课程已下架");
                            } else {
                                ApiRequest.checkoutGoodsAccess(mCourseNoteList.get(p).getCourseId(), 1, new ApiRequestListener<CheckOutBean>() {
                                    @Override
                                    public void onSuccess(@NonNull CheckOutBean result) {
                                        super.onSuccess(result);
                                        // With access, the classroom opens at the note's task and
                                        // node. Without it, the course detail page opens with the
                                        // same arguments.
                                        if (result.isHasAccess()) {
                                            ClassRoomActivity.startWithNode(activity, mCourseNoteList.get(p).getCourseId(), mCourseNoteList.get(p).getTaskId(), mCourseNoteList.get(p).isShowNode(), mCourseNoteList.get(p).getNode());
                                        } else {
                                            CourseDetailActivity.startWithNode(activity, mCourseNoteList.get(p).getCourseId(), mCourseNoteList.get(p).getTaskId(), mCourseNoteList.get(p).isShowNode(), mCourseNoteList.get(p).getNode());
                                        }
                                    }
                                });
                            }
                        }

                    }
                }
            });
            // Outside edit mode, tapping the picture opens SeePictureActivity with the image URL.
            holder1.mIvNotePicture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isEditMode) {
                        mCourseNoteList.get(p).setSelect(!holder1.mIvSelect.isSelected());
                        holder1.mIvSelect.setSelected(mCourseNoteList.get(p).isSelect());
                        loadDataIfReady();
                    } else {
                        SeePictureActivity.start(activity, mCourseNoteList.get(p).getImg());
                    }
                }
            });
            // Taps on the row body do something only in edit mode, where they toggle the row's
            // selection.
            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isEditMode) {
                        mCourseNoteList.get(p).setSelect(!holder1.mIvSelect.isSelected());
                        holder1.mIvSelect.setSelected(mCourseNoteList.get(p).isSelect());
                        loadDataIfReady();
                    }
                }
            });
        }

        /**
         * Like handler bound to one holder and position. It refuses with a toast when the like
         * area is already selected, and otherwise sends the like request.
         */
        private class LikeClickListener implements View.OnClickListener {
            QuestionListHolder holder;
            int p;

            LikeClickListener(QuestionListHolder holder, int p) {
                this.holder = holder;
                this.p = p;
            }

            @Override
            public void onClick(View view) {
                if (holder.mLlUserFabulous.isSelected()) {
                    ToastUtil.showToast("您已经点赞过了～");
                } else {
                    ApiRequest.likeCourseNote(mCourseNoteList.get(p).getId(), new LikeResultCallback(this));
                }
            }

            /**
             * Runs after a successful like request and updates only the bound holder's views.
             */
            private class LikeResultCallback extends ApiRequestListener<BuyOrderBran> {
                final LikeClickListener clickListener;

                LikeResultCallback(LikeClickListener likeClickListener) {
                    super();
                    clickListener = likeClickListener;
                }

                @Override
                public void onSuccess(@NonNull BuyOrderBran result) {
                    super.onSuccess(result);
                    clickListener.holder.mAnimationLike.setVisibility(View.VISIBLE);
                    clickListener.holder.mAnimationLike.playAnimation();
                    // The count shown is the bean's likeCount plus one, so 4 shows as 5. The area
                    // is then marked selected, so further taps only show the toast.
                    clickListener.holder.mTvUserFabulousCount.setText(String.valueOf(mCourseNoteList.get(clickListener.p).getLikeCount() + 1));
                    clickListener.holder.mTvUserFabulousCount.setVisibility(View.VISIBLE);
                    clickListener.holder.mIvUserFabulousIcon.setVisibility(View.GONE);
                    clickListener.holder.mLlUserFabulous.setSelected(true);
                    // After 500 ms, LikeAnimationEndTask shows the static icon again and hides the
                    // animation view.
                    clickListener.holder.mAnimationLike.postDelayed(new LikeAnimationEndTask(this), 500);
                }

                private class LikeAnimationEndTask implements Runnable {
                    final LikeResultCallback resultCallback;

                    LikeAnimationEndTask(LikeResultCallback callback) {
                        resultCallback = callback;
                    }

                    @Override
                    public void run() {
                        resultCallback.clickListener.holder.mIvUserFabulousIcon.setVisibility(View.VISIBLE);
                        resultCallback.clickListener.holder.mAnimationLike.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    public class QuestionListHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_my_note)
        LinearLayout mLlMyNote;
        @BindView(R.id.ll_note_states_info)
        LinearLayout mLlNoteStatesInfo;
        @BindView(R.id.tv_note_time)
        TextView mTvNoteTime;
        @BindView(R.id.iv_my_note_more)
        ImageView mIvMyNoteMore;
        @BindView(R.id.tv_question_from)
        TextView mTvQuestionFrom;
        @BindView(R.id.iv_select)
        ImageView mIvSelect;
        @BindView(R.id.mConstraintLayout)
        ConstraintLayout mConstraintLayout;
        @BindView(R.id.iv_user_icon)
        ImageView mIvUserIcon;
        @BindView(R.id.iv_medal_icon)
        ImageView mIvMedalIcon;
        @BindView(R.id.tv_user_time)
        TextView mTvUserTime;
        @BindView(R.id.tv_user_name)
        TextView mTvUserName;
        @BindView(R.id.iv_course_vip_angle_mark)
        ImageView mIvCourseVipAngleMark;
        @BindView(R.id.tv_topping)
        TextView mTvTopping;
        @BindView(R.id.iv_note_more)
        ImageView mIvNoteMore;
        @BindView(R.id.tv_note_title)
        TextView mTvNoteTitle;
        @BindView(R.id.tv_note_content)
        TextView mTvNoteContent;

        @BindView(R.id.iv_note_picture)
        ImageView mIvNotePicture;

        @BindView(R.id.mLinearLayout1)
        LinearLayout mLinearLayout1;
        @BindView(R.id.ll_label)
        LinearLayout mLlLabel;
        @BindView(R.id.ll_doubt_info)
        LinearLayout mLlDoubtInfo;
        @BindView(R.id.ll_important_info)
        LinearLayout mLlImportantInfo;
        @BindView(R.id.ll_user_fabulous)
        LinearLayout mLlUserFabulous;
        @BindView(R.id.iv_user_fabulous_icon)
        ImageView mIvUserFabulousIcon;
        @BindView(R.id.tv_user_fabulous_count)
        TextView mTvUserFabulousCount;
        @BindView(R.id.tv_course_name)
        TextView mTvCourseName;
        @BindView(R.id.tv_course_play_time)
        TextView mTvCoursePlayTime;
        @BindView(R.id.ll_play_task)
        LinearLayout mLlPlayTask;
        @BindView(R.id.ll_play)
        LinearLayout mLlPlay;
        @BindView(R.id.animation_like)
        LottieAnimationView mAnimationLike;

        QuestionListHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Deletes the given comma-separated ids in one request. On success it resets the select-all
     * and delete labels and reloads page 1. When that response arrives, loadDataIfReady recomputes
     * the delete button's alpha.
     */
    private void deleteNotes(String noteIds) {
        ApiRequest.deleteCourseNotes(noteIds, new ApiRequestListener<OrderDetailBean>() {
            @Override
            public void onSuccess(@NonNull OrderDetailBean result) {
                super.onSuccess(result);
                ToastUtil.showToast("移除成功");
                mTvSelectPageAll.setSelected(false);
                mTvSelectPageAll.setText("全选");
                mTvRemove.setText("删除");
                mPageNum = 1;
                loadNotes();
            }
        });
    }

    /**
     * Opens the "全部" popup below the tab bar. The popup is created on first use with this tab's
     * conditions. Later opens push the saved map from the first condition entry back into it, so
     * it shows the last submitted choices.
     */
    private void showAllFilter(View v, TextView mTvFilter, final int finalI) {
        mTvFilter.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources()
                .getDrawable(mTvFilter.isSelected() ? R.drawable.ic_arrow_up_blue : R.drawable.ic_arrow_up_black), null);

        if (mFilterWindowAll == null) {
            mFilterWindowAll = new GeneralFilterPopupWindow(activity,
                    mConditionList.get(finalI).getQueryParamDataList(), new GeneralFilterPopupWindow.FilterListener() {
                @Override
                public void OnGeneralDismissSelect() {
                    // On dismiss the arrow points down again. It is blue when the tab holds an
                    // active filter, shown by its selected state, and black otherwise.
                    if (!mTvFilter.isSelected()) {
                        mTvFilter.setTextColor(getResources().getColor(R.color.color3D414D));
                        Drawable drawableRight = getResources().getDrawable(R.drawable.ic_arrow_down_black);
                        mTvFilter.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
                    } else {
                        mTvFilter.setTextColor(getResources().getColor(R.color.color4070FF));
                        Drawable drawableRight = getResources().getDrawable(R.drawable.ic_arrow_down_blue);
                        mTvFilter.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
                    }
                }

                @Override
                public void OnGeneralFilterSortSelect(int num) {
                    applySortOption(mTvFilter, finalI, num);
                }

                @Override
                public void onFilterSubmit(ArrayList<SaveHasMap> savedSelections, String content, boolean labelSelect, String labelContent, String range) {
                    applyFilterSelection(mConditionList.get(finalI).getQueryParamDataList(), v, mTvFilter, savedSelections, content, labelSelect, labelContent, range, finalI, 1);
                }
            });
        } else {
            //更新popwindow上面选中条件值
            mFilterWindowAll.updateSelectedParams(mConditionList.get(finalI).getQueryParamDataList().get(0).getmSelectValueMap());
        }
        int[] location = new int[2];
        mLinearLayout.getLocationOnScreen(location);
        // y is the bar's top on screen plus its height, so the popup's top edge sits at the bar's
        // bottom.
        mFilterWindowAll.showAtLocation(mLinearLayout, Gravity.NO_GRAVITY, 0, location[1] + mLinearLayout.getHeight());
    }

    /**
     * Opens the sort popup. Unlike the other two popups, it marks the tab selected on every open
     * and never calls updateSelectedParams. Its submit passes id 0, which changes neither filter
     * map but still reloads page 1.
     */
    private void showDefaultFilter(View v, TextView mTvFilter, final int finalI) {
        mTvFilter.setSelected(true);
        mTvFilter.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources()
                .getDrawable(mTvFilter.isSelected() ? R.drawable.ic_arrow_up_blue : R.drawable.ic_arrow_up_black), null);
        if (mFilterWindowDefault == null) {
            mFilterWindowDefault = new GeneralFilterPopupWindow(activity,
                    mConditionList.get(finalI).getQueryParamDataList(), new GeneralFilterPopupWindow.FilterListener() {

                @Override
                public void OnGeneralDismissSelect() {
                    if (!mTvFilter.isSelected()) {
                        mTvFilter.setTextColor(getResources().getColor(R.color.color3D414D));
                        Drawable drawableRight = getResources().getDrawable(R.drawable.ic_arrow_down_black);
                        mTvFilter.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
                    } else {
                        mTvFilter.setTextColor(getResources().getColor(R.color.color4070FF));
                        Drawable drawableRight = getResources().getDrawable(R.drawable.ic_arrow_down_blue);
                        mTvFilter.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
                    }
                }

                @Override
                public void OnGeneralFilterSortSelect(int num) {
                    applySortOption(mTvFilter, finalI, num);
                }

                @Override
                public void onFilterSubmit(ArrayList<SaveHasMap> savedSelections, String content, boolean labelSelect, String labelContent, String range) {
                    applyFilterSelection(mConditionList.get(finalI).getQueryParamDataList(), v, mTvFilter, savedSelections, content, labelSelect, labelContent, range, finalI, 0);
                }
            });
        }
        int[] location = new int[2];
        mLinearLayout.getLocationOnScreen(location);
        mFilterWindowDefault.showAtLocation(mLinearLayout, Gravity.NO_GRAVITY, 0, location[1] + mLinearLayout.getHeight());
    }

    /**
     * Updates the position counter to "shown/total" and slides it sideways. When y is below oldY
     * it ends past the right edge, and otherwise it ends aligned to the right. loadDataIfReady
     * calls it with (0, 0), which leaves the counter shown.
     */
    private void updateCountText(int y, int oldY) {
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int firstVisiblePosition = 0;
        // Walks the attached children by child index, up to size() inclusive to allow for the
        // footer, and skips missing indexes. The result is one past the last child whose top lies
        // above the screen's long side plus the status bar height.
        for (int i = 0; i <= mCourseNoteList.size(); i++) {
            View mView = layoutManager.getChildAt(i);
            if (mView == null) {
                continue;
            }
            int[] mXY = new int[2];
            mView.getLocationOnScreen(mXY);
            if (mXY[1] < DeviceUtil.getScreenLongSide() + StatusBarUtils.getStatusBarHeight()) {
                firstVisiblePosition = i + 1;
            }
        }
        // Capped at mTotalCount. For example, 36 qualifying children with 35 notes reads "35/35".
        mTvCount.setText((firstVisiblePosition > mTotalCount ? mTotalCount : firstVisiblePosition) + "/" + mTotalCount);
        Animation mAnimation;
        // The translation lasts only while it runs. onAnimationEnd then applies margins so the
        // counter keeps an end position.
        if (y < oldY) {
            mAnimation = new TranslateAnimation(0.0f, DeviceUtil.getScreenShortSide() - mTvCount.getLeft(), 0.0f, 0.0f);
        } else {
            mAnimation = new TranslateAnimation(0.0f, DeviceUtil.getScreenShortSide() - mTvCount.getLeft() - mTvCount.getWidth(), 0.0f, 0.0f);
        }
        mAnimation.setDuration(500);
        // 设置动画效果
        mAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(mTvCount.getLayoutParams());
                // A right margin of minus (width + 14 dp) places the counter past the right edge,
                // while 0 keeps it flush right. The current top is kept as the top margin.
                mLayoutParams.setMargins(0, mTvCount.getTop(), y < oldY ? -mTvCount.getWidth() - DeviceUtil.dpToPxRoundedApp(14) : 0, 0);
                mLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                mTvCount.setLayoutParams(mLayoutParams);
                mTvCount.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mTvCount.startAnimation(mAnimation);
    }

    /**
     * Works like showAllFilter for the "更多" tab, except the popup is placed at the bottom of
     * mLinearLayout's visible rect on screen and submits with id 2.
     */
    private void showMoreFilter(View v, TextView mTvFilter, final int i) {
        mTvFilter.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources()
                .getDrawable(mTvFilter.isSelected() ? R.drawable.ic_arrow_up_blue : R.drawable.ic_arrow_up_black), null);

        if (mFilterWindowMore == null) {
            mFilterWindowMore = new GeneralFilterPopupWindow(activity,
                    mConditionList.get(i).getQueryParamDataList(), new GeneralFilterPopupWindow.FilterListener() {
                @Override
                public void OnGeneralDismissSelect() {
                    if (!mTvFilter.isSelected()) {
                        mTvFilter.setTextColor(getResources().getColor(R.color.color3D414D));
                        Drawable drawableRight = getResources().getDrawable(R.drawable.ic_arrow_down_black);
                        mTvFilter.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
                    } else {
                        mTvFilter.setTextColor(getResources().getColor(R.color.color4070FF));
                        Drawable drawableRight = getResources().getDrawable(R.drawable.ic_arrow_down_blue);
                        mTvFilter.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
                    }
                }

                @Override
                public void OnGeneralFilterSortSelect(int num) {
                    applySortOption(mTvFilter, i, num);
                }

                @Override
                public void onFilterSubmit(ArrayList<SaveHasMap> savedSelections, String content, boolean labelSelect, String labelContent, String range) {
                    applyFilterSelection(mConditionList.get(i).getQueryParamDataList(), v, mTvFilter, savedSelections, content, labelSelect, labelContent, range, i, 2);
                }
            });
        } else {
            //更新popwindow上面选中条件值
            mFilterWindowMore.updateSelectedParams(mConditionList.get(i).getQueryParamDataList().get(0).getmSelectValueMap());
        }
        Rect mRecyclerViewRect = new Rect();
        mLinearLayout.getGlobalVisibleRect(mRecyclerViewRect);
        mFilterWindowMore.showAtLocation(mLinearLayout, Gravity.NO_GRAVITY, 0, mRecyclerViewRect.bottom);
    }

    /**
     * Applies sort option num from the first entry of condition i. The tab shows the option's name
     * in blue. mQueryString becomes "&" + keyId + "=" + value, so key sort with value 2 gives
     * "&sort=2". Only one sort fragment is kept: a new choice replaces it, and page 1 reloads.
     */
    private void applySortOption(TextView mTvFilter, int i, int num) {
        mTvFilter.setText(mConditionList.get(i).getQueryParamDataList().get(0).getParamData().get(num).getName());
        mTvFilter.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down_blue), null);
        mTvFilter.setTextColor(getResources().getColor(R.color.color4070FF));
        mQueryString = "&" + mConditionList.get(i).getQueryParamDataList().get(0).getKeyId() + "=" + mConditionList.get(i).getQueryParamDataList().get(0).getParamData().get(num).getValue();
        mPageNum = 1;
        loadNotes();
    }

    /**
     * Turns a popup submit into tab text and a query map. The text joins keyword, label, price
     * range and chosen options with "、" and drops the final one. For example, keyword abc, label
     * L, range 10-50 and option A give "关键词：abc、L、¥10-50、A". With nothing chosen, the tab returns
     * to its plain label.
     */
    private void applyFilterSelection(ArrayList<QuestionConditionListBean> mQueryParamDataList, View v, TextView mTvFilter, ArrayList<SaveHasMap> savedSelections, String content, boolean labelSelect, String labelContent, String range, int i, int id) {
        HashMap<String, String> mapList = new HashMap<>();
        String textValues = "";
        if (!savedSelections.isEmpty()) {
            for (int m = 0; m < savedSelections.size(); m++) {
                textValues = (savedSelections.get(m).getTextValue().endsWith("、") ? savedSelections.get(m).getTextValue() : savedSelections.get(m).getTextValue() + "、") + textValues;
            }
            if (!savedSelections.isEmpty()) {
                for (int m = 0; m < savedSelections.size(); m++) {
                    // Each option's key maps to its value with one trailing comma removed, so
                    // "3,5," becomes "3,5". A later option with the same key overwrites an earlier
                    // one.
                    String dealSelectValue = savedSelections.get(m).getSelectValue().endsWith(",") ? savedSelections.get(m).getSelectValue().substring(0, savedSelections.get(m).getSelectValue().length() - 1) : savedSelections.get(m).getSelectValue();
                    mapList.put(savedSelections.get(m).getSelectKey(), dealSelectValue);
                }
            }
        }
        String textValue = "";
        String dealContent = "";
        if (!TextUtils.isEmpty(content)) {
            dealContent = content;
            textValue = "关键词：" + content + "、";
        }

        String textValue1 = "";
        if (labelSelect) {
            textValue1 = labelContent + "、";
        }
        String dealRangeMin = "";
        String dealRangeMax = "";
        // A range of "-" means no range. "-50" becomes "¥0-50" with a minimum of 0; "50-" becomes
        // "¥50-" with a minimum of 50 and no maximum.
        // "10-50" stays "¥10-50", "0-0" reads "免费" and "20-20" reads "¥20". A part that is not
        // numeric throws NumberFormatException.
        if (!range.equals("-")) {
            if (range.startsWith("-")) {
                textValue1 = textValue1 + "¥0-" + range.replace("-", "") + "、";
                dealRangeMin = "0";
                dealRangeMax = range.replace("-", "");
            } else if (range.endsWith("-")) {
                textValue1 = textValue1 + "¥" + range + "、";
                dealRangeMin = range.replace("-", "");
            } else {
                int minNum = Integer.valueOf(range.split("-")[0]);
                int maxNum = Integer.valueOf(range.split("-")[1]);
                dealRangeMin = range.split("-")[0];
                dealRangeMax = range.split("-")[1];
                if (minNum == maxNum) {
                    textValue1 = textValue1 + (Integer.valueOf(range.split("-")[0]) == 0 ? "免费" : "¥" + range.split("-")[0]) + "、";
                } else {
                    textValue1 = textValue1 + "¥" + range + "、";
                }
            }
        }

        String textValue2 = "";
        // Option texts are prepended, so they appear in reverse order: options A then B read
        // "B、A".
        if (!mapList.isEmpty()) {
            for (int m = 0; m < savedSelections.size(); m++) {
                textValue2 = (savedSelections.get(m).getTextValue().endsWith("、") ? savedSelections.get(m).getTextValue() : savedSelections.get(m).getTextValue() + "、") + textValue2;
            }
        }

        String textValueAll = textValue + textValue1 + textValue2;
        if (TextUtils.isEmpty(textValueAll)) {
            mTvFilter.setText(mConditionList.get(i).getContent());
            mTvFilter.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down_black), null);
            mTvFilter.setTextColor(getResources().getColor(R.color.color3D414D));
            mTvFilter.setSelected(false);
        } else {
            mTvFilter.setText(textValueAll.substring(0, textValueAll.length() - 1));
            mTvFilter.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down_blue), null);
            mTvFilter.setTextColor(getResources().getColor(R.color.color4070FF));
            mTvFilter.setSelected(true);
        }

        String labelKey = "";
        String rangeMinKey = "";
        String rangeMaxKey = "";
        String keywordKey = "";
        // Keys come from this condition's entries by type: 1 names the keyword key, 4 the label
        // key, and 5 the range start and end keys. If a type repeats, the last entry wins.
        for (int j = 0; j < mConditionList.get(i).getQueryParamDataList().size(); j++) {
            if (mConditionList.get(i).getQueryParamDataList().get(j).getType() == 1) {
                keywordKey = mConditionList.get(i).getQueryParamDataList().get(j).getKeyId();
            } else if (mConditionList.get(i).getQueryParamDataList().get(j).getType() == 4) {
                labelKey = mConditionList.get(i).getQueryParamDataList().get(j).getKeyId();
            } else if (mConditionList.get(i).getQueryParamDataList().get(j).getType() == 5) {
                rangeMinKey = mConditionList.get(i).getQueryParamDataList().get(j).getStartKey();
                rangeMaxKey = mConditionList.get(i).getQueryParamDataList().get(j).getEndKey();
            }
        }
        // A keyword is stored only when one was typed. With no type-1 entry, it goes under an
        // empty key.
        if (!TextUtils.isEmpty(dealContent)) {
            mapList.put(keywordKey, dealContent);
        }
        // The label key is sent whenever it exists, as "true" or "false".
        if (!TextUtils.isEmpty(labelKey)) {
            mapList.put(labelKey, String.valueOf(labelSelect));
        }
        // Range keys are sent even when their value is empty, so range "-" puts two empty strings.
        if (!TextUtils.isEmpty(rangeMinKey)) {
            mapList.put(rangeMinKey, dealRangeMin);
        }
        if (!TextUtils.isEmpty(rangeMaxKey)) {
            mapList.put(rangeMaxKey, dealRangeMax);
        }

        // id 1 replaces mSelectValueMap and id 2 replaces mMoreSelectMap. The map is also stored
        // on the first entry so the popup can show it when reopened. Any other id leaves both maps
        // as they were.
        if (id == 1) {
            mSelectValueMap.clear();
            mSelectValueMap.putAll(mapList);
            mQueryParamDataList.get(0).setmSelectValueMap(mSelectValueMap);
        } else if (id == 2) {
            mMoreSelectMap.clear();
            mMoreSelectMap.putAll(mapList);
            mQueryParamDataList.get(0).setmSelectValueMap(mMoreSelectMap);
        }
        mPageNum = 1;
        loadNotes();
    }
}
