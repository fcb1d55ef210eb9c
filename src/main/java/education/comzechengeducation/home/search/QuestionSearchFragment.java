/*
 * Shows the question hits of a keyword search as a paged list, with a horizontal row of search
 * modes above it. The mode list loads once. Tapping a mode stores its ids, resets to page 1 and
 * searches again. loadDataIfReady fetches results, and the scroll listener calls it for each next
 * page. currentPage, loadedPage and totalPages together keep at most one page request pending and
 * drop stale replies. Both adapters read the fragment's records and modeList directly. Tapping a
 * result opens it in the full-text question screen or, without access, shows a purchase dialog.
 */
package education.comzechengeducation.home.search;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import education.comzechengeducation.bean.home.searchData.AllSearchDataBean;
import education.comzechengeducation.bean.question.QueryModeIdDataList;
import education.comzechengeducation.bean.question.QuestionSearchModeListBean;
import education.comzechengeducation.bean.question.Records;
import education.comzechengeducation.question.open.OpenQuestionActivity;
import education.comzechengeducation.question.question.AskQuestionActivity;
import education.comzechengeducation.question.search.QuestionSearchActivity;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.view.MyFootviewHolder;
import education.comzechengeducation.widget.dialog.CentreDialog;

import java.util.ArrayList;

import net.nashlegend.anypref.AnyPref;

public class QuestionSearchFragment extends BaseFragment {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.recycler_module)
    RecyclerView mRecyclerModule;
    @BindView(R.id.cl_not_content)
    ConstraintLayout mClNotContent;
    @BindView(R.id.iv_not_quiz_icon)
    ImageView mIvNotQuizIcon;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    private ModeAdapter modeAdapter;
    private QuestionAdapter questionAdapter;
    /**
     * Results in display order. Page 1 replaces the list and later pages append to it.
     * QuestionAdapter adds one footer row after the list when it is not empty.
     */
    private ArrayList<Records> records = new ArrayList<>();
    /**
     * Page most recently requested. The scroll listener raises it by one, and a mode tap resets it
     * to 1.
     */
    private int currentPage = 1;
    /**
     * Page whose results were last applied. The scroll listener fetches only while this equals
     * currentPage, so a pending request blocks the next one.
     */
    private int loadedPage = 1;
    /**
     * Page count from the latest response. When currentPage reaches it, paging stops and the
     * footer switches to its end text. It is zero until the first reply.
     */
    private int totalPages;
    /**
     * Mode id sent with each search, null until a mode is tapped. It is also passed to
     * AskQuestionActivity and decides how a question's index is computed.
     */
    private String selectedModeId;
    private ArrayList<QueryModeIdDataList> modeList = new ArrayList<>();
    /**
     * Customize id of the tapped mode, passed only to AskQuestionActivity.
     */
    private String selectedCustomizeId;
    /**
     * Built once in onViewCreated and reused for every locked question. Neither the back key nor
     * an outside touch dismisses it.
     */
    private CentreDialog centreDialog;

    /**
     * Fetches currentPage for the current mode. Page 1 replaces the list and later pages append to
     * it. Responses for an older page or mode are ignored. When a later page fails, currentPage
     * steps back to loadedPage so that scrolling requests that page again.
     */
    private void loadDataIfReady() {
        // Page and mode are captured here so the callbacks can tell whether the user has since
        // scrolled further or switched mode.
        final int requestPage = currentPage;
        final String requestModeId = selectedModeId;
        // The keyword is read at call time from a static field of AllSearchResultFragment.
        ApiRequest.searchAll(currentPage, "", selectedModeId, "4", AllSearchResultFragment.searchKeyword, "30", new ResponseCallback<AllSearchDataBean>() {
            @Override
            public void onResponse(AllSearchDataBean response) {
                // Drops a stale reply. For example, a page 2 reply that arrives after a mode tap
                // reset currentPage to 1 would otherwise mix two result sets.
                if (requestPage != currentPage || !TextUtils.equals(requestModeId, selectedModeId)) {
                    return;
                }
                // The check above ensures that currentPage equals requestPage here.
                if (currentPage == 1) {
                    records.clear();
                }
                // Setting loadedPage lets the scroll listener request the next page again.
                loadedPage = currentPage;
                totalPages = response.getQuestions().getPages();
                records.addAll(response.getQuestions().getRecords());
                // The empty panel shows only if the list is still empty after this page is added.
                mClNotContent.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
                questionAdapter.notifyDataSetChanged();

            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // Only a failed later page is rolled back. For example, a failed page 3 sets
                // currentPage to 2, which matches loadedPage, so further scrolling asks for page 3
                // again. A failed page 1 changes nothing, and no message is shown.
                if (requestPage > 1 && requestPage == currentPage && TextUtils.equals(requestModeId, selectedModeId)) {
                    currentPage = requestPage - 1;
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // The first search starts at once, with selectedModeId still null, alongside the mode list
        // request.
        loadDataIfReady();
        ApiRequest.getQuestionModeList(new ResponseCallback<QuestionSearchModeListBean>() {
            @Override
            public void onResponse(QuestionSearchModeListBean response) {
                // Only the first mode's select flag is set here; selectedModeId and the results
                // are left as they are. If the request fails, the mode row stays empty.
                modeList.clear();
                modeList.addAll(response.getQueryModeIdDataList());
                if (!modeList.isEmpty()) {
                    modeList.get(0).setSelect(true);
                }
                modeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recyclerview_and_recyclerview, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before the lines below use them.
        ButterKnife.bind(this, view);
        mIvNotQuizIcon.setImageResource(R.mipmap.seek_nor);
        mTvContent.setText("暂无搜索结果\n换个关键词再试试吧");

        // The response callbacks call notifyDataSetChanged on both adapters, so the adapters must
        // exist before any reply arrives.
        centreDialog = new CentreDialog(activity);
        centreDialog.setCancelable(false);
        centreDialog.setCanceledOnTouchOutside(false);

        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        mRecyclerModule.setLayoutManager(manager);
        modeAdapter = new ModeAdapter(activity);
        mRecyclerModule.setAdapter(modeAdapter);

        LinearLayoutManager manager1 = new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(manager1);
        questionAdapter = new QuestionAdapter(activity);
        mRecyclerView.setAdapter(questionAdapter);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // RecyclerView also reports scrolls with zero deltas, for example after a layout
                // pass. These are skipped so that only real scrolling triggers paging.
                if (dx != 0 || dy != 0) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int lastItemPosition = layoutManager.findLastVisibleItemPosition();
                    // Fetches the next page when the last visible row is within ten of the end,
                    // more pages remain and no request is pending. For example, with 31 rows (30
                    // results plus the footer), row 21 visible gives 21 >= 21, so page 2 is
                    // requested.
                    if (lastItemPosition >= layoutManager.getItemCount() - 10 && currentPage != totalPages && currentPage == loadedPage) {
                        currentPage++;
                        loadDataIfReady();
                    }
                }
            }
        });
    }

    /**
     * Binds the horizontal mode row from modeList. A tap selects exactly one mode and restarts the
     * search.
     */
    class ModeAdapter extends RecyclerView.Adapter<MyModuleHolder> {
        private Context context;

        ModeAdapter(Context context) {
            this.context = context;
        }

        @Override
        public void onBindViewHolder(@NonNull MyModuleHolder holder, int position) {
            // Argument order is left, top, right, bottom. The first item gets 16dp on the left and
            // the last item 16dp on the right. All other edges get 8dp, except the top, which is
            // always 16dp.
            holder.mLinearLayout.setPadding(DeviceUtil.dpToPxRoundedApp(position == 0 ? 16.0F : 8.0F), DeviceUtil.dpToPxRoundedApp(16.0F), DeviceUtil.dpToPxRoundedApp(position + 1 == modeList.size() ? 16.0F : 8.0F), DeviceUtil.dpToPxRoundedApp(8.0F));
            holder.mTvSearchType.setText(modeList.get(position).getModeName());
            holder.itemView.setSelected(modeList.get(position).isSelect());
            holder.mTvSearchType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the mode that is already selected does nothing, so no extra reload
                    // happens.
                    if (holder.itemView.isSelected()) {
                        return;
                    }
                    selectedModeId = modeList.get(position).getModeId();
                    selectedCustomizeId = modeList.get(position).getCustomizeId();
                    // Marks only the tapped mode as selected, then rebinds the whole row so the
                    // old selection clears.
                    for (int m = 0; m < modeList.size(); m++) {
                        modeList.get(m).setSelect(m == position);
                    }
                    notifyDataSetChanged();
                    // Page 1 makes the reply replace records. loadedPage is not reset here, so
                    // unless it is already 1, scroll paging stays blocked until that reply sets
                    // it.
                    currentPage = 1;
                    loadDataIfReady();
                }
            });
        }

        @Override
        public int getItemCount() {
            return modeList.size();
        }

        @NonNull
        @Override
        public MyModuleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_mode, parent, false);
            return new MyModuleHolder(view);
        }

    }

    /**
     * Lists records followed by one footer row. View type 1 is a question and type 0 is the
     * footer.
     */
    class QuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context context;

        QuestionAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemCount() {
            // There is no footer row when the list is empty, so the empty panel stands alone.
            // Otherwise, for example, 30 records give 31 rows.
            return records.isEmpty() ? 0 : records.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // Only the position just past the last record, which is the footer, gets type 0.
            return records.size() == position ? 0 : 1;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Log.e("11111111111111111", position + "++++++++++++++++++");
            if (holder instanceof MyQuestionHolder) {
                MyQuestionHolder holder1 = (MyQuestionHolder) holder;
                holder1.itemView.setPadding(DeviceUtil.dpToPxRoundedApp(16.0F), DeviceUtil.dpToPxRoundedApp(6.0F), DeviceUtil.dpToPxRoundedApp(16.0F), DeviceUtil.dpToPxRoundedApp(6.0F));
                holder1.mTvQuestionTitle.setText(Html.fromHtml(records.get(position).getQuestionTitle(), null, null));
                holder1.mTvQuestionCatalog.setText("来源：" + records.get(position).getSource());

                holder1.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With the purchase flag set, every question opens at its adapter
                        // position. Answer type 10 is stored when
                        // QuestionSearchActivity.sourceType is 4, and 0 otherwise.
                        if (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsQuestionBuy, false)) {
                            AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mQuestionAnswerPattern, "BEITI").apply();
                            AnyPref.getPrefs(AnyPrefConfig.sampleclean).putInt(AnyPrefConfig.mQuestionAnswerType, QuestionSearchActivity.sourceType == 4 ? 10 : 0).apply();
                            AskQuestionActivity.startFullText(activity, "搜索结果", selectedCustomizeId, mRecyclerView.getChildAdapterPosition(v), selectedModeId, AllSearchResultFragment.searchKeyword, true);
                        } else {
                            // Without the flag, a question whose questionPower is nonzero still
                            // opens, and one with zero shows the purchase dialog.
                            if (records.get(position).getQuestionPower() != 0) {
                                int i = 0;
                                // With no mode selected, the index counts earlier records with the
                                // same questionPower. For example, powers [1, 0, 1, 1] at position
                                // 3 give 2. With a mode selected, the adapter position is used.
                                if (TextUtils.isEmpty(selectedModeId)) {
                                    for (int m = 0; m < position; m++) {
                                        if (records.get(m).getQuestionPower() == records.get(position).getQuestionPower()) {
                                            i++;
                                        }
                                    }
                                } else {
                                    i = mRecyclerView.getChildAdapterPosition(v);
                                }
                                AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mQuestionAnswerPattern, "BEITI").apply();
                                AskQuestionActivity.startFullText(activity, "搜索结果", selectedCustomizeId, i, selectedModeId, AllSearchResultFragment.searchKeyword, true);
                            } else {
                                // The dialog is shown before its texts are set, and the listener
                                // is replaced on every tap. Confirm opens the purchase screen;
                                // cancel runs nothing here.
                                centreDialog.show();
                                centreDialog.setData("我再想想", "立即开通", "未购买基础题库", "购买基础题库会员，解锁更多题库功能");
                                centreDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
                                    @Override
                                    public void onConfirmClick() {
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
            } else {
                MyFootviewHolder holder1 = (MyFootviewHolder) holder;
                // On the last page the loading row hides and the end text shows. Otherwise the
                // loading row shows and the text is blank.
                holder1.mLinearLayout.setVisibility(totalPages == currentPage ? View.GONE : View.VISIBLE);
                holder1.mTvButtom.setText(totalPages == currentPage ? "暂无更多搜索结果" : "");
                holder1.itemView.setBackgroundResource(R.color.black00);
                holder1.mConstraintLayout.setPadding(0, DeviceUtil.dpToPxRoundedApp(18.0F), 0, DeviceUtil.dpToPxRoundedApp(48.0F));
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            // Type 1 gets a question row, and any other type gets the footer.
            if (viewType == 1) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_question, parent, false);
                holder = new MyQuestionHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footview, parent, false);
                holder = new MyFootviewHolder(view);
            }
            return holder;
        }
    }

    /**
     * Holds one result row; ButterKnife fills its title and source text views from itemView.
     */
    class MyQuestionHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_question_title)
        TextView mTvQuestionTitle;
        @BindView(R.id.tv_question_catalog)
        TextView mTvQuestionCatalog;

        MyQuestionHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds one mode entry: its label and the container whose padding ModeAdapter sets on each
     * bind.
     */
    class MyModuleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_search_type)
        TextView mTvSearchType;
        @BindView(R.id.mLinearLayout)
        LinearLayout mLinearLayout;

        MyModuleHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
