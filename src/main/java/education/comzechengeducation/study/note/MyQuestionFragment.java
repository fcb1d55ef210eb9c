/*
 * Shows the user's saved question-bank notes as a paged list inside a scroll view, with filter
 * tabs built from conditions the server sends, an edit mode for selecting and removing notes, and
 * a floating "position/total" counter. All loading goes through loadQuestions, which reads
 * pageIndex plus the three filter fields filterQuery, typeFilterParams and otherFilterParams.
 * Filter changes, removals, resume and refresh all reset pageIndex to 1 before calling it. Each
 * response fills gatherList, and the adapter, the bottom selection bar and the counter all read
 * that list. A QuantityEvent over EventBus toggles edit mode, which is held in a static flag that
 * the adapter checks on every bind.
 */
package education.comzechengeducation.study.note;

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
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.home.SaveHasMap;
import education.comzechengeducation.bean.question.AnswerBean;
import education.comzechengeducation.bean.question.GatherList;
import education.comzechengeducation.bean.question.QuestionConditionBean;
import education.comzechengeducation.bean.question.QuestionConditionListBean;
import education.comzechengeducation.bean.question.QuestionGatherBean;
import education.comzechengeducation.event.QuantityEvent;
import education.comzechengeducation.home.course.GeneralFilterPopupWindow;
import education.comzechengeducation.question.question.AskQuestionActivity;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.util.TextUtil;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.view.MyFootviewHolder;
import education.comzechengeducation.widget.TitleView;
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

/**
 * Takes the refresh and load-more callbacks, but both gestures are turned off in onViewCreated,
 * and the next page is requested by the scroll listener instead.
 */
public class MyQuestionFragment extends BaseFragment implements RefreshLoadMoreLayout.CallBack {//题库笔记
    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.cl_not_content)
    ConstraintLayout mClNotContent;
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.tv_select_page_all)
    TextView mTvSelectPageAll;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_remove)
    TextView mTvRemove;
    @BindView(R.id.ll_remove)
    LinearLayout mLlRemove;
    @BindView(R.id.mRefreshLoadMoreLayout)
    RefreshLoadMoreLayout mRefreshLoadMoreLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;//主列表RecyclerView
    @BindView(R.id.mScrollView)
    RlmScrollView mScrollView;
    private QuestionListAdapter questionAdapter;
    /**
     * Page requested most recently, 1-based. It runs one ahead of loadedPage while a next-page
     * request is in flight.
     */
    private int pageIndex = 1;
    /**
     * Both are taken from the last response that was applied. They bound paging and the total
     * shown in the counter label.
     */
    private int totalPages, totalCount;
    private LinearLayoutManager layoutManager;
    /**
     * Static, so every instance shares them. onDestroyView clears editMode so a new view starts
     * out of edit mode.
     */
    public static boolean hasItems, editMode;
    /**
     * Lives in the host activity's layout, not this fragment's, and is looked up once in
     * onViewCreated.
     */
    private TextView editButton;//编辑按钮
    private ArrayList<GatherList> gatherList = new ArrayList<>();
    /**
     * Page whose response was last applied. The scroll listener asks for the next page only when
     * this equals pageIndex, so scrolling does not stack next-page requests.
     */
    private int loadedPage = 0;
    /**
     * Filter tab definitions from loadFilterConditions. Tab click handlers and the filter methods
     * index into it by tab position.
     */
    private ArrayList<QuestionConditionListBean> conditionList = new ArrayList<>();
    private HashMap<String, String> otherFilterParams = new HashMap<>();//“更多”弹窗的筛选参数
    /**
     * Single-choice filter sent with each request as "&key=value". It is set by applyParamFilter
     * and stays until another option replaces it.
     */
    private String filterQuery = "";
    private HashMap<String, String> typeFilterParams = new HashMap<>();//“全部”弹窗的筛选参数
    private ArrayList<SaveHasMap> chooseList = new ArrayList<>();
    private GeneralFilterPopupWindow defaultFilterPopup;//默认弹窗
    private GeneralFilterPopupWindow allFilterPopup;//全部弹窗
    private GeneralFilterPopupWindow moreFilterPopup;//更多弹窗
    private NewTabPageIndicator tabIndicator;
    /**
     * Mirrors getUserVisibleHint. loadDataIfReady changes the activity's edit button only while
     * this is true.
     */
    private boolean isUserVisible;
    /**
     * Inserted into the removal dialog text and into each row's remove label.
     */
    private String noteTypeName = "笔记";

    /**
     * Handles the bottom bar: the remove button, which acts only at full opacity, and the
     * select-all toggle.
     */
    @OnClick({R.id.tv_select_page_all, R.id.tv_remove})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_remove:
                // Alpha serves as the enabled flag. loadDataIfReady and the select-all branch
                // below set it to 1 only when at least one row is selected, and to 0.4 otherwise.
                if (mTvRemove.getAlpha() != 1)
                    return;
                CentreDialog deleteDialog = new CentreDialog(activity);
                deleteDialog.show();
                deleteDialog.setData("移除", "取消", "确定移除选中题库" + noteTypeName, "移除后将无法恢复，请慎重操作");
                deleteDialog.setColor(R.color.colorFF5040, R.color.color333333, 0, 0);
                deleteDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
                    @Override
                    public void onConfirmClick() {
                    }

                    @Override
                    public void onCancelClick() {
                        // Joins the ids of the selected rows with commas for a single removal
                        // request. For example, selected rows with ids "3" and "7" give "3,7".
                        String ids = "";
                        for (int j = 0; j < gatherList.size(); j++) {
                            if (gatherList.get(j).isSelect()) {
                                if (TextUtils.isEmpty(ids))
                                    ids = gatherList.get(j).getId();
                                else
                                    ids = ids + "," + gatherList.get(j).getId();
                            }
                        }
                        removeByIds(ids);
                    }
                });
                break;
            case R.id.tv_select_page_all:
                // Flips the toggle and copies its new state onto every row. The toggle reads
                // unselected after a partial pick, so pressing it then selects all rows.
                mTvSelectPageAll.setSelected(!mTvSelectPageAll.isSelected());
                mTvSelectPageAll.setText(mTvSelectPageAll.isSelected() ? "取消全选" : "全选");
                for (int i = 0; i < gatherList.size(); i++) {
                    gatherList.get(i).setSelect(mTvSelectPageAll.isSelected());
                    questionAdapter.notifyDataSetChanged();
                }
                // Every row now has the toggle's state, so the count is the whole list size. With
                // an empty list the remove button stays dimmed even when the toggle is on.
                mTvRemove.setText(mTvSelectPageAll.isSelected() ? "删除(" + gatherList.size() + ")" : "删除");
                mTvRemove.setAlpha(!mTvSelectPageAll.isSelected() || gatherList.size() == 0 ? 0.4f : 1);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates a shared list layout. onViewCreated hides its title bar and replaces its
        // empty-state text.
        return inflater.inflate(R.layout.activity_question_list,container,false);
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, keeping whatever filters are set, so returning to
        // this screen shows current data.
        pageIndex = 1;
        loadQuestions();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before any of the @BindView fields are used below.
        ButterKnife.bind(this, view);
        // Guarded because EventBus rejects a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putInt(AnyPrefConfig.mQuestionAnswerType, 4).apply();
        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mQuestionAnswerPattern, "DATI").apply();
        // tabIndicator and editButton are found in the activity's view tree rather than in this
        // fragment's view.
        tabIndicator = (NewTabPageIndicator) activity.findViewById(R.id.indicator);
        mTitleView.setVisibility(View.GONE);
        mTvContent.setText("您暂无任何题库笔记");
        // Pull-to-refresh and load-more are both disabled here, so new pages come only from the
        // scroll listener below.
        mRefreshLoadMoreLayout.init(new RefreshLoadMoreLayout.Config(this).canRefresh(false).canLoadMore(false));
        layoutManager = new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(layoutManager);
        questionAdapter = new QuestionListAdapter(activity);
        mRecyclerView.setAdapter(questionAdapter);
        // The list sits inside mScrollView, which does the scrolling and reports the offsets used
        // for paging and the counter.
        mRecyclerView.setNestedScrollingEnabled(false);
        editButton = (TextView) activity.findViewById(R.id.tv_edit);
        mScrollView.addOnScrollListener(new RlmScrollView.OnScrollListener() {
            @Override
            public void onScrollChanged(ScrollView sv, int l, int t, int oldl, int oldt) {
                // The load condition is content height minus 500dp at or below viewport height
                // plus offset. For example, content 4000px, 500dp as 1500px, viewport 1800px and t
                // 700 give 2500 <= 2500, so the next page loads if pages remain and the current
                // page has arrived.
                int height = sv.getChildAt(0).getHeight();
                //接近底部且上一页已加载完成时加载下一页
                if (pageIndex < totalPages && height - DeviceUtil.dpToPxRoundedApp(500) <= sv.getHeight() + t && pageIndex == loadedPage) {
                    // pageIndex moves ahead of loadedPage here, so further scroll events do
                    // nothing until this page's response sets loadedPage.
                    pageIndex++;
                    loadQuestions();
                }
                // Negative offsets skip the counter update.
                if (t < 0)
                    return;
                updateCountAndAnimate(t, oldt);
            }
        });
        // The filter tabs are fetched once per view. The list itself is first loaded by onResume.
        loadFilterConditions();
    }

    /**
     * Only quantity 1 is acted on, and it flips edit mode. Any other value returns at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMyNote(QuantityEvent event) {
        //1 表示切换编辑状态
        if (event.quantity != 1)
            return;
        editMode = !editMode;
        editButton.setText(editMode ? "取消" : "编辑");
        // Leaving edit mode clears every selection, so picks do not carry over into the next edit
        // session.
        if (editButton.getText().toString().equals("编辑")) {
            for (int i = 0; i < gatherList.size(); i++) {
                gatherList.get(i).setSelect(false);
            }
        }
        // Refreshes the bottom bar counts, then rebinds the rows so their select icons appear or
        // disappear.
        loadDataIfReady();
        questionAdapter.notifyDataSetChanged();
        mLlRemove.setOnClickListener(null);
        // The label just set decides the direction. "编辑" means edit mode was left, so the bar
        // plays the exit animation and is hidden; otherwise it plays the enter animation and is
        // shown.
        Animation anim = AnimationUtils.loadAnimation(activity, editButton.getText().equals("编辑") ? R.anim.dialog_exit_anim : R.anim.dialog_enter_anim);
        anim.setStartTime(300);
        anim.setDuration(300);
        mLlRemove.setAnimation(anim);
        anim.start();
        mLlRemove.setVisibility(editButton.getText().equals("编辑") ? View.GONE : View.VISIBLE);
        if (gatherList.isEmpty()) {
            editButton.setText("编辑");
            editButton.setAlpha(0.4f);
            hasItems = false;
        } else {
            editButton.setAlpha(1f);
            // hasItems records whether the list has rows, kept in the shared static flag.
            hasItems = true;
        }
    }

    @Override
    public void onDestroyView() {
        // Undoes the onViewCreated registration and resets the static editMode, so a later view
        // starts outside edit mode.
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        editMode = false;
    }

    private void loadDataIfReady() {
        // Recomputes the bottom bar and the edit button from the selections in gatherList, then
        // schedules a counter refresh. It runs after each load, each selection change and each
        // edit-mode flip.
        int selectItem = 0;
        for (int i = 0; i < gatherList.size(); i++) {
            if (gatherList.get(i).isSelect())
                selectItem++;
        }
        // The select-all toggle reads selected only when every row is selected. For example, 3 of
        // 3 shows "取消全选", while 2 of 3 shows "全选".
        mTvSelectPageAll.setSelected(selectItem == gatherList.size());
        mTvSelectPageAll.setText(mTvSelectPageAll.isSelected() ? "取消全选" : "全选");
        if (selectItem == 0)
            mTvRemove.setText("删除");
        else
            mTvRemove.setText("删除(" + selectItem + ")");
        // onclick checks this alpha before it allows a removal.
        mTvRemove.setAlpha(selectItem == 0 ? 0.4f : 1f);
        if (gatherList.isEmpty()) {
            if (isUserVisible){
                editButton.setText("编辑");
                editButton.setAlpha(0.4f);
            }
            hasItems = false;
        } else {
            if (isUserVisible)
                editButton.setAlpha(1f);
            hasItems = true;
        }

        // After page 1 the counter is refreshed 200ms later through updateCountAndAnimate(0, 0),
        // which reads the screen positions of the list children.
        if (pageIndex == 1) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateCountAndAnimate(0, 0);
                }
            }, 200);
        } else {
            if (!TextUtils.isEmpty(mTvCount.getText().toString())) {
                // On later pages the counter is refreshed only when its shown position is a
                // multiple of 10. For example, "20/35" parses 20 and refreshes, while "17/35" does
                // not.
                int itemPerPage = Integer.valueOf(mTvCount.getText().toString().split("/")[0]);
                if (itemPerPage % 10 == 0) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            updateCountAndAnimate(0, 0);
                        }
                    }, 200);
                }
            }
        }
    }

    private void loadQuestions() {
        // Captured so a response for a page that is no longer current is dropped, such as page 3
        // arriving after a filter reset pageIndex to 1.
        final int requestedPage = pageIndex;
        ApiRequest.getUserAllQuestions(pageIndex, filterQuery, typeFilterParams, otherFilterParams, 6, 10, new ResponseCallback<QuestionGatherBean>() {
            @Override
            public void onResponse(QuestionGatherBean response) {
                if (requestedPage != pageIndex)
                    return;
                // Marks this page as arrived, which lets the scroll listener ask for the next one.
                loadedPage = pageIndex;
                totalCount = response.getQuestionMenuList().getTotal();
                totalPages = response.getQuestionMenuList().getPages();
                // Page 1 replaces the list and later pages append to it. Every reset to page 1
                // therefore drops the old rows once its response arrives.
                if (pageIndex == 1)
                    gatherList.clear();
                gatherList.addAll(response.getQuestionMenuList().getRecords());
                questionAdapter.notifyDataSetChanged();
                tabIndicator.notifyDataSetChanged();
                // The empty-state panel shows only when the list has no rows after this response.
                if (gatherList.isEmpty())
                    mClNotContent.setVisibility(View.VISIBLE);
                else
                    mClNotContent.setVisibility(View.GONE);
                // Must come after gatherList is updated, because it derives the counts and the
                // selection state from the list.
                loadDataIfReady();
                mRefreshLoadMoreLayout.stopRefresh(true);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // loadedPage is left unchanged here. A failed next page steps pageIndex back, so a
                // later scroll can request it again.
                mRefreshLoadMoreLayout.stopRefresh();
                mRefreshLoadMoreLayout.stopLoadMore();
                if (requestedPage == pageIndex && requestedPage > 1) {
                    pageIndex = requestedPage - 1;
                }
            }
        });
    }

    private void removeByIds(String ids) {
        // On success the selection bar is reset and the list reloads from page 1, and that
        // response replaces the old rows.
        ApiRequest.deleteQuestionData(ids, 6, new ApiRequestListener<AnswerBean>() {
            @Override
            public void onSuccess(@NonNull AnswerBean bean) {
                super.onSuccess(bean);
                ToastUtil.showToast("移除成功");
                mTvSelectPageAll.setSelected(false);
                mTvSelectPageAll.setText("全选");
                mTvRemove.setText("删除");
                pageIndex = 1;
                loadQuestions();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Same reload as onResume: back to page 1 with the current filters.
        pageIndex = 1;
        loadQuestions();
    }

    @Override
    public void onLoadMore() {
        // Only ends the load-more animation after one second. Nothing is fetched here.
        mRefreshLoadMoreLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshLoadMoreLayout.stopLoadMore(true);
            }
        }, 1000);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Cached for loadDataIfReady, which leaves the activity's edit button alone while this
        // fragment is not visible.
        this.isUserVisible = getUserVisibleHint();
    }

    /**
     * Adapter over gatherList with one footer row added at the end. Binds read the fragment's
     * editMode, pageIndex and totalPages directly.
     */
    public class QuestionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context context;

        public QuestionListAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemViewType(int position) {
            // The footer sits at position gatherList.size(), for example position 5 in a 5-row
            // list. Type 0 is the footer and type 1 is a note row.
            return gatherList.size() == position ? 0 : 1;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            RecyclerView.ViewHolder holder;
            if (viewType == 1) {
                View viewFirst = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_question_recyclerview, viewGroup, false);
                holder = new QuestionListHolder(viewFirst);
            } else {
                View viewLast = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_footview, viewGroup, false);
                holder = new MyFootviewHolder(viewLast);
            }
            return holder;
        }

        @Override

        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder myViewHolder, int position) {
            if (myViewHolder instanceof QuestionListHolder) {
                QuestionListHolder questionHolder = (QuestionListHolder) myViewHolder;
                // Gives 14dp above the first row and 7dp above the others. The last note row has
                // no bottom padding, so the footer follows it directly.
                questionHolder.itemView.setPadding(DeviceUtil.dpToPxRoundedApp(14), position == 0 ? DeviceUtil.dpToPxRoundedApp(14) : DeviceUtil.dpToPxRoundedApp(7)
                        , DeviceUtil.dpToPxRoundedApp(14), position == gatherList.size() - 1 ? 0 : DeviceUtil.dpToPxRoundedApp(7));
                questionHolder.mIvSelect.setVisibility(editMode ? View.VISIBLE : View.GONE);
                questionHolder.mIvSelect.setSelected(gatherList.get(position).isSelect());
                // Falls back to the note text when a row has no question title.
                String questionTitle = TextUtils.isEmpty(gatherList.get(position).getQuestionTitle()) ? gatherList.get(position).getAnswerNote() : gatherList.get(position).getQuestionTitle();
                // The ellipsis width is the screen's short side less 98dp in edit mode, where the
                // select icon is visible, or less 66dp otherwise.
                questionHolder.mTvQuestionTitle.setText(TextUtil.ellipsizeTwoLines(questionHolder.mTvQuestionTitle, questionTitle, DeviceUtil.getScreenShortSide() - DeviceUtil.dpToPxRoundedApp(editMode ? 98f : 66f)));
                questionHolder.mTvQuestionFrom.setText("来源：" + gatherList.get(position).getSource());
                questionHolder.mTvQuestionAnswer.setText("");
                for (int n = 0; n < gatherList.get(position).getQuestionAnswerList().size(); n++) {
                    // The answer text is the detail of the option whose optionItem equals
                    // getAnswer(). If none match, the text stays empty on this bind.
                    if (gatherList.get(position).getAnswer().equals(gatherList.get(position).getQuestionAnswerList().get(n).getOptionItem()))
                        questionHolder.mTvQuestionAnswer.setText(gatherList.get(position).getQuestionAnswerList().get(n).getOptionDetail());
                }
                questionHolder.mTvRemove.setText("移除"+noteTypeName);
                // Rows with an empty note hide the note block.
                questionHolder.mConstraintLayout2.setVisibility(TextUtils.isEmpty(gatherList.get(position).getAnswerNote()) ? View.GONE : View.VISIBLE);
                questionHolder.mTvQuestionNote.setText(gatherList.get(position).getAnswerNote());
                // Expansion is kept in the item view's selected flag rather than in gatherList.
                // The arrow and the detail panel follow that flag, and the panel stays hidden in
                // edit mode.
                questionHolder.mIvRight.setImageResource(questionHolder.itemView.isSelected() ? R.drawable.ic_arrow_up_black : R.drawable.ic_arrow_down_black);
                questionHolder.mLinearLayout.setVisibility(!editMode && questionHolder.itemView.isSelected() ? View.VISIBLE : View.GONE);
                // In edit mode a tap toggles the row's selection and refreshes the bottom bar.
                // Otherwise it expands or collapses the row.
                questionHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (editMode) {
                            gatherList.get(position).setSelect(!questionHolder.mIvSelect.isSelected());
                            questionHolder.mIvSelect.setSelected(gatherList.get(position).isSelect());
                            loadDataIfReady();
                        } else {
                            questionHolder.itemView.setSelected(!questionHolder.itemView.isSelected());
                            questionHolder.mIvRight.setImageResource(questionHolder.itemView.isSelected() ? R.drawable.ic_arrow_up_black : R.drawable.ic_arrow_down_black);
                            questionHolder.mLinearLayout.setVisibility(questionHolder.itemView.isSelected() ? View.VISIBLE : View.GONE);
                        }
                    }
                });
                // In edit mode the remove label toggles selection like the row does. Otherwise it
                // offers to remove only this row's id.
                questionHolder.mTvRemove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (editMode) {
                            gatherList.get(position).setSelect(!questionHolder.mIvSelect.isSelected());
                            questionHolder.mIvSelect.setSelected(gatherList.get(position).isSelect());
                            loadDataIfReady();
                        } else {
                            CentreDialog deleteDialog = new CentreDialog(context);
                            deleteDialog.show();
                            deleteDialog.setData("移除", "取消", "确定移除选中题库" + noteTypeName, "移除后将无法恢复，请慎重操作");
                            deleteDialog.setColor(R.color.colorFF5040, R.color.color333333, 0, 0);
                            deleteDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
                                @Override
                                public void onConfirmClick() {
                                }

                                @Override
                                public void onCancelClick() {
                                    removeByIds(gatherList.get(position).getId());
                                }
                            });
                        }
                    }
                });
                // Outside edit mode, opens the question screen at this row's position with the
                // current three filter values.
                questionHolder.mTvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (editMode) {
                            gatherList.get(position).setSelect(!questionHolder.mIvSelect.isSelected());
                            questionHolder.mIvSelect.setSelected(gatherList.get(position).isSelect());
                            loadDataIfReady();
                        } else
                            AskQuestionActivity.startWithFilter(activity, "我的笔记", position, -1, filterQuery, typeFilterParams, otherFilterParams);
                    }
                });
                questionHolder.mLinearLayout.setOnClickListener(null);
            } else {
                MyFootviewHolder holder = (MyFootviewHolder) myViewHolder;
                // The footer shows its loading row while pages remain. It shows the end text once
                // pageIndex reaches totalPages.
                holder.mLinearLayout.setVisibility(pageIndex < totalPages ? View.VISIBLE : View.GONE);
                holder.mTvButtom.setText(pageIndex >= totalPages ? "暂无更多内容" : "");
                holder.itemView.setBackgroundResource(R.color.black00);
                holder.mConstraintLayout.setPadding(0, DeviceUtil.dpToPxRoundedApp(24), 0, DeviceUtil.dpToPxRoundedApp(48));
            }

        }

        @Override
        public int getItemCount() {
            // Always one more than the number of rows, so even an empty list renders the footer.
            return gatherList.size() + 1;
        }
    }

    /**
     * Row holder whose fields are filled by MyQuestionFragment$QuestionListHolder_ViewBinding
     * through ButterKnife when it is constructed.
     */
    public class QuestionListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mLinearLayout)
        LinearLayout mLinearLayout;
        @BindView(R.id.iv_select)
        ImageView mIvSelect;
        @BindView(R.id.iv_right)
        ImageView mIvRight;
        @BindView(R.id.tv_question_title)
        TextView mTvQuestionTitle;
        @BindView(R.id.mConstraintLayout2)
        ConstraintLayout mConstraintLayout2;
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

    private void loadFilterConditions() {
        // Builds the filter strip from the first condition group the server returns, with one tab
        // per condition, each wired to a popup. An empty response returns before any tab is added,
        // and errors are ignored.
        ApiRequest.getQuestionModeData("我的笔记", new ResponseCallback<QuestionConditionBean>() {
            @Override
            public void onResponse(QuestionConditionBean bean) {
                if (bean.getQueryParamDataList().isEmpty())
                    return;
                conditionList.clear();
                conditionList.addAll(bean.getQueryParamDataList().get(0).getQueryParamDataList());
                for (int i = 0; i < conditionList.size(); i++) {
                    RelativeLayout relativeLayout = new RelativeLayout(activity);
                    // Tabs split the screen's short side evenly, for example 1080px over 3
                    // conditions gives 360px each. The dividers come on top of that width.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DeviceUtil.getScreenShortSide() / conditionList.size(), ViewGroup.LayoutParams.MATCH_PARENT);
                    relativeLayout.setGravity(Gravity.CENTER);
                    TextView textView = new TextView(activity);
                    textView.setText(conditionList.get(i).getContent());
                    textView.setMaxLines(1);
                    textView.setMaxEms(7);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    // Default conditions start in blue with the selected drop-down icon. All
                    // others start in grey.
                    if (conditionList.get(i).isDefault()) {
                        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_down_select_sel), null);//设置drawableRight图片
                        textView.setTextColor(getResources().getColor(R.color.color4070FF));
                    } else {
                        textView.setTextColor(getResources().getColor(R.color.color3D414D));
                        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_down_select_nor), null);//设置drawableRight图片
                    }
                    textView.setCompoundDrawablePadding(DeviceUtil.dpToPxRoundedApp(2));
                    relativeLayout.addView(textView);
                    // A 1dp by 16dp divider goes before every tab except the first.
                    if (i != 0) {
                        View view = new View(activity);
                        view.setBackgroundResource(R.color.coloreeeeee);
                        RelativeLayout.LayoutParams paramsLine = new RelativeLayout.LayoutParams(DeviceUtil.dpToPxRoundedApp(1), DeviceUtil.dpToPxRoundedApp(16));
                        mLinearLayout.addView(view, paramsLine);
                    }
                    mLinearLayout.addView(relativeLayout, params);
                    final int position = i;
                    relativeLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Dispatch goes by the condition's text, with the default check first,
                            // so a default condition opens the default popup whatever its text
                            // says. A tab that matches none of the three does nothing.
                            if (conditionList.get(position).getContent().contains("默认")|| conditionList.get(position).isDefault()) {
                                showDefaultFilter(view, textView, position);
                            }
                            else if (conditionList.get(position).getContent().contains("全部")) {
                                showAllFilter(view, textView, position);
                            } else if (conditionList.get(position).getContent().contains("更多"))
                                showMoreFilter(view, textView, position);

                        }
                    });

                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
    }

    /*筛选全部*/
    private void showAllFilter(View v, TextView textView, int position) {
        // Points the tab arrow up while the popup is open, in blue if the tab already has an
        // active filter.
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(textView.isSelected() ? R.drawable.ic_arrow_up_blue : R.drawable.ic_arrow_up_black), null);
        // The popup is built once from this condition's parameters and then reused. On reuse it
        // gets the selections applyFilterResult saved on the first parameter entry.
        if (allFilterPopup == null)
            allFilterPopup = new GeneralFilterPopupWindow(activity, conditionList.get(position).getQueryParamDataList(), new GeneralFilterPopupWindow.FilterListener() {
                @Override
                public void OnGeneralDismissSelect() {
                    // On dismiss the arrow points down again: blue with blue text if a filter is
                    // applied, black with grey text otherwise.
                    if (!textView.isSelected()) {
                        textView.setTextColor(getResources().getColor(R.color.color3D414D));
                        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down_black), null);
                    } else {
                        textView.setTextColor(getResources().getColor(R.color.color4070FF));
                        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down_blue), null);
                    }
                }

                @Override
                public void OnGeneralFilterSortSelect(int index) {//点击参数
                    applyParamFilter(textView, position, index);
                }

                @Override
                public void onFilterSubmit(ArrayList<SaveHasMap> selectedMap, String keyword, boolean bugChecked, String bugContent, String priceContent) {
                    applyFilterResult(conditionList.get(position).getQueryParamDataList(), textView, selectedMap, keyword, bugChecked, bugContent, priceContent, position, 1);
                }
            });
        else
            allFilterPopup.updateSelectedParams(conditionList.get(position).getQueryParamDataList().get(0).getmSelectValueMap());
        int location[] = new int[2];
        mLinearLayout.getLocationOnScreen(location);
        // Shown just under the tab strip, at the strip's top on screen plus its height.
        allFilterPopup.showAtLocation(mLinearLayout, 0, 0, location[1] + mLinearLayout.getHeight());
    }

    private void showMoreFilter(View v, TextView textView, int position) {
        // Same flow as showAllFilter, but a submit stores its map in otherFilterParams (mapState
        // 2). The popup is placed at the bottom edge of the strip's visible rectangle.
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(textView.isSelected() ? R.drawable.ic_arrow_up_blue : R.drawable.ic_arrow_up_black), null);
        if (moreFilterPopup == null)
            moreFilterPopup = new GeneralFilterPopupWindow(activity, conditionList.get(position).getQueryParamDataList(), new GeneralFilterPopupWindow.FilterListener() {
                @Override
                public void OnGeneralDismissSelect() {
                    if (!textView.isSelected()) {
                        textView.setTextColor(getResources().getColor(R.color.color3D414D));
                        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down_black), null);
                    } else {
                        textView.setTextColor(getResources().getColor(R.color.color4070FF));
                        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down_blue), null);
                    }
                }

                @Override
                public void OnGeneralFilterSortSelect(int index) {
                    applyParamFilter(textView, position, index);
                }

                @Override
                public void onFilterSubmit(ArrayList<SaveHasMap> selectedMap, String keyword, boolean bugChecked, String bugContent, String priceContent) {
                    applyFilterResult(conditionList.get(position).getQueryParamDataList(), textView, selectedMap, keyword, bugChecked, bugContent, priceContent, position, 2);
                }
            });
        else
            moreFilterPopup.updateSelectedParams(conditionList.get(position).getQueryParamDataList().get(0).getmSelectValueMap());
        Rect rect = new Rect();
        mLinearLayout.getGlobalVisibleRect(rect);
        moreFilterPopup.showAtLocation(mLinearLayout, 0, 0, rect.bottom);
    }

    /*默认筛选*/
    private void showDefaultFilter(View v, TextView textView, int position) {
        // Marks the tab selected before the arrow is chosen, so this tab always shows the blue
        // arrow. A submit here passes mapState 0, which changes the label and reloads but stores
        // no parameter map.
        textView.setSelected(true);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(textView.isSelected() ? R.drawable.ic_arrow_up_blue : R.drawable.ic_arrow_up_black), null);
        if (defaultFilterPopup == null)
            defaultFilterPopup = new GeneralFilterPopupWindow(activity, conditionList.get(position).getQueryParamDataList(), new GeneralFilterPopupWindow.FilterListener() {
                @Override
                public void OnGeneralDismissSelect() {
                    if (!textView.isSelected()) {
                        textView.setTextColor(getResources().getColor(R.color.color3D414D));
                        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down_black), null);
                    } else {
                        textView.setTextColor(getResources().getColor(R.color.color4070FF));
                        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down_blue), null);
                    }
                }

                @Override
                public void OnGeneralFilterSortSelect(int index) {//点击参数
                    applyParamFilter(textView, position, index);
                }

                @Override
                public void onFilterSubmit(ArrayList<SaveHasMap> selectedMap, String keyword, boolean bugChecked, String bugContent, String priceContent) {
                    applyFilterResult(conditionList.get(position).getQueryParamDataList(), textView, selectedMap, keyword, bugChecked, bugContent, priceContent, position, 0);
                }
            });
        int location[] = new int[2];
        mLinearLayout.getLocationOnScreen(location);
        defaultFilterPopup.showAtLocation(mLinearLayout, 0, 0, location[1] + mLinearLayout.getHeight());
    }

    private void applyParamFilter(TextView textView, int bigPosition, int smallPosition) {
        // Applies one option from the first parameter group of tab bigPosition. The tab shows the
        // option's name, and filterQuery becomes "&" + key + "=" + value, so key "k" and value "v"
        // give "&k=v", replacing any earlier choice. The list then reloads from page 1.
        textView.setText(conditionList.get(bigPosition).getQueryParamDataList().get(0).getParamData().get(smallPosition).getName());
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down_blue), null);
        textView.setTextColor(getResources().getColor(R.color.color4070FF));
        filterQuery = "&" + conditionList.get(bigPosition).getQueryParamDataList().get(0).getKeyId() + "=" + conditionList.get(bigPosition).getQueryParamDataList().get(0).getParamData().get(smallPosition).getValue();
        pageIndex = 1;
        loadQuestions();
    }

    private void applyFilterResult(ArrayList<QuestionConditionListBean> queryParamDataList, TextView textView, ArrayList<SaveHasMap> selectedMap,
                                   String keyword, boolean bugChecked, String bugContent, String priceContent, int position, int mapState) {
        String textViewName = "";
        HashMap<String, String> hashMap = new HashMap<>();
        if (!selectedMap.isEmpty()) {
            String addQuery = "";
            for (int i = 0; i < selectedMap.size(); i++) {
                addQuery = (selectedMap.get(i).getTextValue().endsWith("、") ? selectedMap.get(i).getTextValue() : selectedMap.get(i).getTextValue() + "、") + addQuery;
            }
            if (!selectedMap.isEmpty()) {
                for (int i = 0; i < selectedMap.size(); i++) {//抛出来的多选参数用逗号分割
                    // Multi-select values can end in a comma, which is removed. For example,
                    // "1,2," becomes "1,2".
                    String selectValue = selectedMap.get(i).getSelectValue().endsWith(",") ? selectedMap.get(i).getSelectValue().substring(0, selectedMap.get(i).getSelectValue().length() - 1) : selectedMap.get(i).getSelectValue();
                    hashMap.put(selectedMap.get(i).getSelectKey(), selectValue);
                }
            }
        }

        String startPrice = "", endPrice = "";
        if (!TextUtils.isEmpty(keyword)) {
            // Every label part ends in "、" while it is being built. Only the final one is trimmed,
            // below.
            textViewName = "关键词：" + keyword + "、";
        }
        if (bugChecked) {
            textViewName = textViewName + bugContent + "、";
        }
        // "-" means no price. "0-0" shows 免费, "20-20" shows ¥20 and "10-50" shows ¥10-50. "-50"
        // becomes start 0, end 50; "50-" becomes start 50 and an empty end.
        if (!priceContent.equals("-")) {
            if (!priceContent.startsWith("-") && !priceContent.endsWith("-")) {
                if (Integer.valueOf(priceContent.split("-")[0]).intValue() == Integer.valueOf(priceContent.split("-")[1]).intValue()) {
                    if (Integer.valueOf(priceContent.split("-")[0]) == 0)
                        textViewName = textViewName + "免费、";
                    else
                        textViewName = textViewName + "¥" + priceContent.split("-")[0] + "、";
                } else
                    textViewName = textViewName + "¥" + priceContent + "、";
                startPrice = priceContent.split("-")[0];
                endPrice = priceContent.split("-")[1];
            } else if (priceContent.startsWith("-")) {
                textViewName = textViewName + "¥0-" + priceContent.replace("-", "") + "、";
                startPrice = "0";
                endPrice = priceContent.replace("-", "");
            } else {
                textViewName = textViewName + "¥" + priceContent + "、";
                startPrice = priceContent.replace("-", "");
            }
        }
        if (!hashMap.isEmpty()) {
            String addQuery = "";
            for (int i = 0; i < selectedMap.size(); i++) {
                // Each option's text is prepended, so options A then B read "B、A、". A text that
                // already ends in "、" does not get another.
                addQuery = (selectedMap.get(i).getTextValue().endsWith("、") ? selectedMap.get(i).getTextValue() : selectedMap.get(i).getTextValue() + "、") + addQuery;
            }
            textViewName = textViewName + addQuery;
        }
        // With no filter at all, the tab gets back its own name in grey and is marked unselected,
        // which the popup dismiss handlers read.
        if (TextUtils.isEmpty(textViewName)) {
            textView.setText(conditionList.get(position).getContent());
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down_black), null);
            textView.setTextColor(getResources().getColor(R.color.color3D414D));
            textView.setSelected(false);
        } else {
            // Drops the trailing "、", so "关键词：x、免费、" is shown as "关键词：x、免费".
            textView.setText(textViewName.substring(0, textViewName.length() - 1));
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down_blue), null);
            textView.setTextColor(getResources().getColor(R.color.color4070FF));
            textView.setSelected(true);
        }
        String bugIds = "", startPrices = "", endPrices = "", Keywordid = "";
        // Request keys come from this condition's parameter types: 1 is the keyword, 4 is the
        // checkbox flag, and 5 gives the price start and end keys. A later entry of the same type
        // overwrites an earlier one.
        for (int m = 0; m < conditionList.get(position).getQueryParamDataList().size(); m++) {
            if (conditionList.get(position).getQueryParamDataList().get(m).getType() == 1) {
                Keywordid = conditionList.get(position).getQueryParamDataList().get(m).getKeyId();
            } else if (conditionList.get(position).getQueryParamDataList().get(m).getType() == 4) {
                bugIds = conditionList.get(position).getQueryParamDataList().get(m).getKeyId();
            } else if (conditionList.get(position).getQueryParamDataList().get(m).getType() == 5) {
                startPrices = conditionList.get(position).getQueryParamDataList().get(m).getStartKey();
                endPrices = conditionList.get(position).getQueryParamDataList().get(m).getEndKey();
            }
        }
        if (!TextUtils.isEmpty(keyword))
            hashMap.put(Keywordid, keyword);
        if (!TextUtils.isEmpty(bugIds))
            hashMap.put(bugIds, String.valueOf(bugChecked));
        // The keyword is added only when it is non-empty. The flag and price entries are added
        // whenever their key exists, so a submission without a price sends empty start and end
        // values.
        if (!TextUtils.isEmpty(startPrices))
            hashMap.put(startPrices, startPrice);
        if (!TextUtils.isEmpty(endPrices))
            hashMap.put(endPrices, endPrice);
        // The result is copied into the tab's field and also saved on the first parameter entry,
        // which updateSelectedParams hands back to the popup when it reopens.
        if (mapState == 1) {
            typeFilterParams.clear();
            typeFilterParams.putAll(hashMap);
            queryParamDataList.get(0).setmSelectValueMap(typeFilterParams);
        } else if (mapState == 2) {
            otherFilterParams.clear();
            otherFilterParams.putAll(hashMap);
            queryParamDataList.get(0).setmSelectValueMap(otherFilterParams);
        }
        pageIndex = 1;
        loadQuestions();
    }

    /*更新“当前位置/总数”并移动数量标签*/
    private void updateCountAndAnimate(int t, int oldt) {
        // Sets the counter to the number of list children that start above the screen bottom, then
        // slides it. It moves off past the right edge when the scroll went up (t < oldt) and back
        // into view otherwise.
        RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
        int top = 0;
        if (manager instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) manager;
            for (int i = 0; i <= gatherList.size(); i++) {
                View itemView = layoutManager.getChildAt(i);
                if (itemView != null) {
                    int[] l = new int[2];
                    // 获取该子视图在屏幕上的位置
                    itemView.getLocationOnScreen(l);
                    // Child i counts when its top is above the screen's long side plus the status
                    // bar. top keeps the last such index plus one, so children 0 to 4 qualifying
                    // gives 5.
                    if (l[1] < DeviceUtil.getScreenLongSide() + StatusBarUtils.getStatusBarHeight()) {
                        top = i + 1;
                    }
                }
            }
            // The footer is a child too, so it can push top one past the rows. With 35 notes all
            // on screen, 36 is clamped to "35/35".
            mTvCount.setText((top > totalCount ? totalCount : top) + "/" + totalCount);
        }
        Animation animation;
        // Loads call this with 0 and 0, which takes the else branch and brings the counter into
        // view.
        if (t < oldt)
            animation = new TranslateAnimation(0, DeviceUtil.getScreenShortSide() - mTvCount.getLeft(), 0, 0);
        else
            animation = new TranslateAnimation(0, DeviceUtil.getScreenShortSide() - mTvCount.getLeft() - mTvCount.getWidth(), 0, 0);
        animation.setDuration(500);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // When the slide ends, the position is fixed in layout params. After an upward
                // scroll a negative right margin of the counter's width plus 14dp keeps it off
                // screen; otherwise a zero margin holds it at the right edge. Clearing the
                // animation then drops the temporary translation.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mTvCount.getLayoutParams());
                params.setMargins(0, mTvCount.getTop(), t < oldt ? -mTvCount.getWidth() - DeviceUtil.dpToPxRoundedApp(14) : 0, 0);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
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
