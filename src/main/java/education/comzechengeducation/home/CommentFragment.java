/*
 * Shows the evaluations of one goods in a paged list, loading page 1 from loadData and the next
 * page whenever the list is scrolled near its end. On page 1 the user's own evaluation, when the
 * response has one, is put first, and it is filtered out of every page's records so it appears
 * once. The counters page and loadedPage guard the flow: a new page is requested only when no
 * request is in flight, responses for a page that is no longer current are dropped, and a failed
 * request rolls page back so scrolling can retry.
 */
package education.comzechengeducation.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;

import education.comzechengeducation.BaseFragment;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.home.PeixunbanEvaluateBean;
import education.comzechengeducation.bean.home.PinglunList;
import education.comzechengeducation.util.GlideUtils;

import java.util.ArrayList;

/**
 * 评价：课程（goodsType 1）或培训班（goodsType 2）的评价列表。The user's own evaluation, when there
 * is one, comes first.
 */
public class CommentFragment extends BaseFragment {
    private RecyclerView mRecyclerView;
    private View mClNotContent;
    private ArrayList<PinglunList> comments = new ArrayList<>();
    private CommentAdapter adapter;
    /**
     * page is the page last requested and loadedPage the page whose response last arrived.
     */
    private int page = 1;
    private int loadedPage = 1;
    private int total;

    /**
     * Callers must build the fragment here, since loadComments reads goodsId and goodsType from
     * the arguments; Bundle.getInt gives 0 for a missing key.
     */
    public static CommentFragment newInstance(int goodsId, int goodsType) {
        CommentFragment fragment = new CommentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("goodsId", goodsId);
        bundle.putInt("goodsType", goodsType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_comment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = view.findViewById(R.id.mRecyclerView);
        mClNotContent = view.findViewById(R.id.cl_not_content);
        // The scroll listener casts the layout manager to LinearLayoutManager, so it must stay
        // this type.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CommentAdapter();
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Loads ahead when the last visible row is within three of the end: with 20 rows,
                // position 17 triggers. Loading stops once comments reaches total, and page ==
                // loadedPage means the previous request has already answered.
                if (layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 3
                        && comments.size() < total && page == loadedPage) {
                    page++;
                    loadComments();
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // Resetting page to 1 makes any older response still pending fail the requestedPage check,
        // so it is dropped.
        page = 1;
        loadComments();
    }

    private void loadComments() {
        // Captured so the callback can tell whether it still answers the current page.
        final int requestedPage = page;
        ApiRequest.getGoodsEvaluateList(getArguments().getInt("goodsId"), getArguments().getInt("goodsType"), page, new ResponseCallback<PeixunbanEvaluateBean>() {
            @Override
            public void onResponse(PeixunbanEvaluateBean response) {
                // Example: page 3 is in flight when loadData resets page to 1; the page 3 response
                // arrives with requestedPage 3 != 1 and is ignored.
                if (requestedPage != page) {
                    return;
                }
                loadedPage = requestedPage;
                // Page 1 replaces the list rather than appending to it.
                if (requestedPage == 1) {
                    comments.clear();
                    if (response.getUserTrainEvaluate() != null) {
                        comments.add(response.getUserTrainEvaluate());
                    }
                }
                if (response.getTrainEvaluateList() != null) {
                    // total comes from the server's count and is compared with comments.size(),
                    // which also counts the user's own entry.
                    total = response.getTrainEvaluateList().getTotal();
                    for (PinglunList comment : response.getTrainEvaluateList().getRecords()) {
                        // The user's own evaluation is already on top.
                        if (response.getUserTrainEvaluate() == null || comment.getId() != response.getUserTrainEvaluate().getId()) {
                            comments.add(comment);
                        }
                    }
                }
                // Before onViewCreated has run there is no view to update. comments is still
                // filled, and the adapter created later reads from it.
                if (mRecyclerView == null) {
                    return;
                }
                mClNotContent.setVisibility(comments.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // Only the current request rolls back. Setting page to loadedPage re-enables the
                // scroll trigger, so the same page is requested again on the next scroll.
                if (requestedPage == page) {
                    page = loadedPage;
                }
            }
        });
    }

    class CommentAdapter extends RecyclerView.Adapter<CommentHolder> {

        @Override
        public int getItemCount() {
            return comments.size();
        }

        @NonNull
        @Override
        public CommentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, parent, false);
            return new CommentHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull CommentHolder holder, int position) {
            PinglunList comment = comments.get(position);
            GlideUtils.loadRoundedUrl(comment.getUserIcon(), holder.mIvUserIcon, 100);
            holder.mTvUserName.setText(comment.getUserName());
            holder.mTvTime.setText(comment.getEvaluateDate());
            // Shows one decimal with the 分 suffix; for example, a level of 4.5 shows as 4.5分.
            holder.mTvScore.setText(String.format("%.1f分", comment.getEvaluateLevel()));
            holder.mTvComment.setText(comment.getEvaluateContent());
        }
    }

    class CommentHolder extends RecyclerView.ViewHolder {
        ImageView mIvUserIcon;
        TextView mTvUserName;
        TextView mTvTime;
        TextView mTvScore;
        TextView mTvComment;

        CommentHolder(@NonNull View itemView) {
            super(itemView);
            mIvUserIcon = itemView.findViewById(R.id.iv_user_icon);
            mTvUserName = itemView.findViewById(R.id.tv_user_name);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mTvScore = itemView.findViewById(R.id.tv_score);
            mTvComment = itemView.findViewById(R.id.tv_comment);
        }
    }

    /**
     * The older course detail screen sizes its pager from the pages' heights.
     */
    public interface CommentListener {
        void onHeightReady(int position, int height);
    }
}
