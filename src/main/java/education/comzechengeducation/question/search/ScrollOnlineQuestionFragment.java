/*
 * Shows a paged list of question search results inside a scroll view with pull-to-refresh and
 * load-more. onViewCreated reads the two arguments set by newInstance and sets up the dialog,
 * refresh layout and adapter, then requests page 1 through loadDataIfReady. Refresh, the load-more
 * callback and a scroll listener near the bottom each change page and call it again.
 * loadDataIfReady picks one of two requests by QuestionSearchActivity.sourceType, appends rows to
 * the shared records list, and toggles the end footer, the empty panel and the load-more flag. The
 * adapter draws records and, on a tap, either opens AskQuestionActivity at a computed index or
 * shows a purchase dialog.
 */
package education.comzechengeducation.question.search;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.android.volley.VolleyError;

import education.comzechengeducation.BaseFragment;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.question.GatherList;
import education.comzechengeducation.bean.question.QuestionGatherBean;
import education.comzechengeducation.bean.question.QuestionSearchListBean;
import education.comzechengeducation.bean.question.Records;
import education.comzechengeducation.event.EventHomeScroll;
import education.comzechengeducation.question.open.OpenQuestionActivity;
import education.comzechengeducation.question.question.AskQuestionActivity;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.widget.dialog.CentreDialog;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;
import education.comzechengeducation.widget.loadrecyclerview.RlmScrollView;

import java.util.ArrayList;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.EventBus;

public class ScrollOnlineQuestionFragment extends BaseFragment implements RefreshLoadMoreLayout.CallBack {
    @BindView(R.id.mRefreshLoadMoreLayout)
    RefreshLoadMoreLayout mRefreshLoadMoreLayout;
    @BindView(R.id.mScrollView)
    RlmScrollView mScrollView;
    @BindView(R.id.mConstraintLayout)
    ConstraintLayout mConstraintLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_search_not)
    RelativeLayout mRlSearchNot;
    @BindView(R.id.ll_search_yes)
    LinearLayout mLlSearchYes;
    //类型
    public static String typeKey = "type";
    /**
     * Filled from the typeKey argument and passed to both requests and to AskQuestionActivity;
     * when it is empty, the click handler counts same-power rows instead of using the list
     * position.
     */
    private String keyword = "";
    /**
     * Shared by the requests and the adapter: responses append to it, refresh clears it, and
     * getItemCount returns its size.
     */
    private ArrayList<Records> records = new ArrayList<>();
    /**
     * 1-based number of the page being requested; it is raised before a load and lowered again on
     * error while above 1.
     */
    private int page = 1;
    private ScrollQuestionAdapter adapter;
    private String customizeId;
    /**
     * Written only in the sourceType 4 response handler, where it becomes the page just answered;
     * the scroll listener advances only when page equals it, so scrolling does not start a second
     * request before the first reply.
     */
    private int lastPage = 0;
    /**
     * Purchase prompt for locked questions, built once per view and reused by every row click.
     */
    private CentreDialog dialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_scroll_online_question, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            // Both values are read back as Strings; a null type given to newInstance replaces the
            // empty-string default.
            keyword = (String) getArguments().get(typeKey);
            customizeId = (String) getArguments().get("customizeId");
        }
        dialog = new CentreDialog(activity);
        //不可通过返回键取消
        dialog.setCancelable(false);
        //点击外部不会消失
        dialog.setCanceledOnTouchOutside(false);

        // Both gestures are enabled, and this fragment receives them as onRefresh and onLoadMore.
        mRefreshLoadMoreLayout.init(new RefreshLoadMoreLayout.Config(this)
                .canRefresh(true)
                .canLoadMore(true));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new ScrollQuestionAdapter(activity);
        mRecyclerView.setAdapter(adapter);
        //禁用嵌套滚动，由外层ScrollView负责滚动
        mRecyclerView.setNestedScrollingEnabled(false);
        // First request, for page 1, using the arguments just read.
        loadDataIfReady();

        mScrollView.addOnScrollListener(new RlmScrollView.OnScrollListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Every scroll change is posted on the EventBus as an EventHomeScroll before the
                // paging check.
                EventBus.getDefault().post(new EventHomeScroll(scrollView, x, y, oldx, oldy));
                // The footer is GONE only after a page of exactly 10 rows, so scroll paging stops
                // once a short page has made it VISIBLE.
                if (mConstraintLayout.getVisibility() == View.GONE) {
                    //加载更多
                    //上拉与页面底部只有500dp时，加载下一页（上一页已返回时）
                    if (scrollView.getChildAt(0).getHeight() - DeviceUtil.dpToPxRoundedApp(500.0F) <= y + scrollView.getHeight()) {
                        if (page == lastPage) {
                            page += 1;
                            loadDataIfReady();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Clearing and notifying before the request empties the screen at once, so page 1 results
        // are not appended after old rows.
        records.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        loadDataIfReady();
    }

    @Override
    public void onLoadMore() {
        // Unlike the scroll path, this does not wait for lastPage; on failure the error handlers
        // step page back.
        page += 1;
        loadDataIfReady();
    }

    /**
     * Left empty; every request in this fragment goes through loadDataIfReady.
     */
    @Override
    protected void loadData() {

    }


    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_right)
        ImageView mIvRight;
        @BindView(R.id.iv_select)
        ImageView mIvSelect;
        @BindView(R.id.tv_question_title)
        TextView mTvQuestionTitle;
        @BindView(R.id.tv_question_catalog)
        TextView mTvQuestionCatalog;
        @BindView(R.id.tv_question_tag)
        TextView mTvQuestionTag;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private void loadDataIfReady() {
        // sourceType 4 uses the user-questions request and maps its GatherList rows; any other
        // value uses the question-list request, whose rows are already Records.
        if (QuestionSearchActivity.sourceType == 4) {
            ApiRequest.getUserAllQuestionsByKeyword(page, QuestionSearchResultFragment.keyword, 5, keyword, 10, new ResponseCallback<QuestionGatherBean>() {
                @Override
                public void onResponse(QuestionGatherBean response) {
                    // Recorded before the null check, so even a null reply lets scroll paging
                    // continue.
                    lastPage = page;
                    mRefreshLoadMoreLayout.stopRefresh();
                    mRefreshLoadMoreLayout.stopLoadMore();
                    if (response == null) return;
                    // Each GatherList becomes a Records carrying id, question house id, title,
                    // power and source.
                    for (int i = 0; i < response.getQuestionMenuList().getRecords().size(); i++) {
                        GatherList gatherList = response.getQuestionMenuList().getRecords().get(i);
                        Records record = new Records(gatherList.getId(), gatherList.getQuestionHouseId(), gatherList.getQuestionTitle(), gatherList.getQuestionPower(), gatherList.getSource());
                        records.add(record);
                    }

                    // Any count other than 10 is treated as the last page: the footer shows and
                    // load-more is turned off. For example, 7 rows on page 3 ends paging, while
                    // exactly 10 hides the footer and allows another page.
                    if (response.getQuestionMenuList().getRecords().size() != 10) {
                        mRefreshLoadMoreLayout.stopRefresh(true, true);
                        mConstraintLayout.setVisibility(View.VISIBLE);
                        mRefreshLoadMoreLayout.setCanLoadMore(false);

                    } else {
                        mConstraintLayout.setVisibility(View.GONE);
                        mRefreshLoadMoreLayout.setCanLoadMore(true);
                    }

                    //判断搜索结果是否为空
                    if (records.isEmpty()) {
                        //搜索结果为空
                        mRlSearchNot.setVisibility(View.VISIBLE);
                        mLlSearchYes.setVisibility(View.GONE);
                    } else {
                        // records holds every page since the last refresh, so the empty panel
                        // appears only when nothing at all has been loaded.
                        mLlSearchYes.setVisibility(View.VISIBLE);
                        mRlSearchNot.setVisibility(View.GONE);
                    }

                    // The whole list is redrawn because the appended positions are not tracked.
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    // Steps back the page that failed so the next load-more requests it again;
                    // page 1 stays at 1.
                    if (page > 1) page -= 1;
                    mRefreshLoadMoreLayout.stopRefresh();
                    mRefreshLoadMoreLayout.stopLoadMore();
                }
            });
        } else {
            // This branch reads the response without a null check and, on error, also shows the
            // message as a toast.
            ApiRequest.getQuestionList(page, customizeId, keyword, QuestionSearchResultFragment.keyword, new ResponseCallback<QuestionSearchListBean>() {
                @Override
                public void onResponse(QuestionSearchListBean response) {
                    // Rows are appended directly; the 10-row check below follows the same rules as
                    // the sourceType 4 branch.
                    records.addAll(response.getTotalQuestionDataList().getRecords());
                    mRefreshLoadMoreLayout.stopRefresh();
                    mRefreshLoadMoreLayout.stopLoadMore();
                    if (response.getTotalQuestionDataList().getRecords().size() != 10) {
                        mRefreshLoadMoreLayout.stopRefresh(true, true);
                        mConstraintLayout.setVisibility(View.VISIBLE);
                        mRefreshLoadMoreLayout.setCanLoadMore(false);

                    } else {
                        mConstraintLayout.setVisibility(View.GONE);
                        mRefreshLoadMoreLayout.setCanLoadMore(true);
                    }

                    //判断搜索结果是否为空
                    if (records.isEmpty()) {
                        //搜索结果为空
                        mRlSearchNot.setVisibility(View.VISIBLE);
                        mLlSearchYes.setVisibility(View.GONE);
                    } else {
                        mLlSearchYes.setVisibility(View.VISIBLE);
                        mRlSearchNot.setVisibility(View.GONE);
                    }

                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    ToastUtil.showToast(error.getMessage());
                    // Same rollback as the other branch, keeping page at least 1.
                    if (page > 1) page -= 1;
                    mRefreshLoadMoreLayout.stopRefresh();
                    mRefreshLoadMoreLayout.stopLoadMore();
                }
            });
        }
    }

    class ScrollQuestionAdapter extends RecyclerView.Adapter<MyHolder> {

        //context上下文
        private Context context;

        ScrollQuestionAdapter(Context context) {
            this.context = context;
        }

        //onBindViewHolder方法作用为将我们要展现的数据与对应位置的ViewHolder相绑定
        @Override
        public void onBindViewHolder(@NonNull final MyHolder holder, final int position) {
            // The arrow, selection mark and tag are hidden for every row; only title and source
            // are shown.
            holder.mIvRight.setVisibility(View.GONE);
            holder.mIvSelect.setVisibility(View.GONE);
            holder.mTvQuestionTag.setVisibility(View.GONE);
            // The title is passed through highlightKeyword with the search fragment's static
            // keyword.
            holder.mTvQuestionTitle.setText(QuestionSearchResultFragment.highlightKeyword(records.get(position).getQuestionTitle(), QuestionSearchResultFragment.keyword));
            holder.mTvQuestionCatalog.setText("来源：" + records.get(position).getSource());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Answering opens directly when the stored purchase flag is true or sourceType
                    // is 4; otherwise the question's power value decides.
                    if (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsQuestionBuy, false) || QuestionSearchActivity.sourceType == 4) {
                        //已购买题库或来源类型为4，从点击的位置开始答题
                        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mQuestionAnswerPattern, "BEITI").apply();
                        // The answer type is stored as 10 for sourceType 4 and as 0 otherwise,
                        // before the activity starts.
                        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putInt(AnyPrefConfig.mQuestionAnswerType, QuestionSearchActivity.sourceType == 4 ? 10 : 0).apply();
                        // The start index is the tapped row's adapter position.
                        AskQuestionActivity.startCustomized(activity, "搜索结果", customizeId, mRecyclerView.getChildAdapterPosition(v), keyword, QuestionSearchResultFragment.keyword);

                    } else {
                        //未购买题库
                        if (records.get(position).getQuestionPower() != 0) {
                            //计算该题在同类题目中的位置
                            int num = 0;
                            // With an empty keyword, the index counts earlier rows with the same
                            // power value. For example, powers [1,2,1,1] and a tap on position 3
                            // give num 2. With a keyword, the row's adapter position is used.
                            if (TextUtils.isEmpty(keyword)) {
                                for (int i = 0; i < position; i++) {
                                    if (records.get(i).getQuestionPower() == records.get(position).getQuestionPower()) {
                                        num += 1;
                                    }
                                }
                            } else {
                                num = mRecyclerView.getChildAdapterPosition(v);
                            }
                            AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mQuestionAnswerPattern, "BEITI").apply();
                            AskQuestionActivity.startCustomized(activity, "搜索结果", customizeId, num, keyword, QuestionSearchResultFragment.keyword);

                        } else {
                            //未付费分类，提示开通
                            dialog.show();
                            //设置标题和按钮文本
                            dialog.setData("我再想想", "立即开通", "未购买基础题库", "购买基础题库会员，解锁更多题库功能");
                            // A new listener replaces the previous one on each tap; confirm opens
                            // OpenQuestionActivity.
                            dialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
                                @Override
                                public void onConfirmClick() {
                                    //去开通
                                    OpenQuestionActivity.start(activity);
                                }

                                @Override
                                public void onCancelClick() {
                                    
                                }
                            });


                        }
                    }

                }
            });

        }

        //getItemCount方法返回的是列表项的总列数
        @Override
        public int getItemCount() {
            // The count follows records, so each append or clear has to be followed by a notify
            // call.
            return records.size();
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
            // Rows inflate item_question_list without attaching them to the parent, and MyHolder
            // binds their five views.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_question_list, viewGroup, false);
            MyHolder holderRecyclerViewHolder = new MyHolder(view);
            return holderRecyclerViewHolder;
        }
    }

    /**
     * Stores type under typeKey and customizeId under its literal key, the two values
     * onViewCreated reads back.
     */
    public static ScrollOnlineQuestionFragment newInstance(String type, String customizeId) {
        ScrollOnlineQuestionFragment fragment = new ScrollOnlineQuestionFragment();
        Bundle args = new Bundle();
        args.putString(typeKey, type);
        args.putString("customizeId", customizeId);
        fragment.setArguments(args);
        return fragment;
    }

}
