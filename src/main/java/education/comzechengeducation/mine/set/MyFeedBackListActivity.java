/*
 * Lists the user's submitted feedback page by page and opens MyFeedBackDetailActivity for the
 * entry that is tapped. Every load goes through loadFeedbackList, which reads the shared page
 * counter. onResume resets the counter to 1 and reloads, so the list is fetched again each time
 * the screen comes to the front, including the first time it is shown. Pull-to-refresh and
 * load-more from RefreshLoadMoreLayout drive later loads. Entries build up in feedbackList through
 * addPage, and the empty-state view follows whether that list is empty after each successful load.
 */
package education.comzechengeducation.mine.set;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.mine.FeedbackQueryIndexBean;
import education.comzechengeducation.bean.mine.FeedbackVoList;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;
import education.comzechengeducation.widget.TitleView;

import java.util.ArrayList;

/**
 * 我的反馈：提交过的意见反馈列表，点击进入反馈详情和回复
 */
public class MyFeedBackListActivity extends BaseActivity implements RefreshLoadMoreLayout.CallBack {

    private RefreshLoadMoreLayout mRefreshLoadMoreLayout;
    /**
     * The empty-state view; only a successful response changes its visibility.
     */
    private View mClNotContent;
    private FeedbackAdapter adapter;
    private ArrayList<FeedbackVoList> feedbackList = new ArrayList<>();
    /**
     * The 1-based page last asked for, shared by onResume, onRefresh, onLoadMore and the error
     * path.
     */
    private int page = 1;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MyFeedBackListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_feedback_list);
        TitleView titleView = findViewById(R.id.titleView);
        titleView.setTitle("我的反馈");
        mRefreshLoadMoreLayout = findViewById(R.id.mRefreshLoadMoreLayout);
        mClNotContent = findViewById(R.id.cl_not_content);
        RecyclerView recyclerView = findViewById(R.id.mRecyclerView);
        // No load starts here, because onResume always follows onCreate and starts the first one.
        mRefreshLoadMoreLayout.init(new RefreshLoadMoreLayout.Config(this).canRefresh(true).canLoadMore(true));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FeedbackAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从详情返回时回复数和状态可能已变化
        page = 1;
        loadFeedbackList();
    }

    private void loadFeedbackList() {
        ApiRequest.getMyFeedbackList(page, new ResponseCallback<FeedbackQueryIndexBean>() {
            @Override
            public void onResponse(FeedbackQueryIndexBean response) {
                // The records and total come from getFeedbackVoPage; the detail screen reads
                // getFeedbackReplyVoPage from the same bean type.
                mRefreshLoadMoreLayout.addPage(page, feedbackList, response.getFeedbackVoPage().getRecords(),
                        response.getFeedbackVoPage().getTotal(), adapter);
                // This is checked after addPage, so it reflects the merged list; a failed load
                // leaves the view as it was.
                mClNotContent.setVisibility(feedbackList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed load-more is undone so a retry asks for the same page: 3 rises to 4,
                // the request fails, and page returns to 3.
                if (page > 1) {
                    page--;
                }
                mRefreshLoadMoreLayout.stopRefresh();
                mRefreshLoadMoreLayout.stopLoadMore();
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadFeedbackList();
    }

    @Override
    public void onLoadMore() {
        // The counter is raised before the request and lowered again by onErrorResponse on
        // failure.
        page++;
        loadFeedbackList();
    }

    @Override
    public void onPause() {
        super.onPause();
        BuriedPointUtil.savePreviousPage("我的反馈", "", "三级页");
    }

    class FeedbackAdapter extends RecyclerView.Adapter<FeedbackHolder> {

        @NonNull
        @Override
        public FeedbackHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_feedback, parent, false);
            return new FeedbackHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull FeedbackHolder holder, int position) {
            final FeedbackVoList feedback = feedbackList.get(position);
            holder.mTvContent.setText(feedback.getContent());
            holder.mTvTime.setText(feedback.getTime());
            // 有回复即为已回复
            holder.mTvStatus.setText(feedback.getReplyCount() > 0 ? "已回复" : "待回复");
            // The selected state uses the same test as the status text, so the two always agree.
            holder.mTvStatus.setSelected(feedback.getReplyCount() > 0);
            holder.mIvPicture.setVisibility(TextUtils.isEmpty(feedback.getImgUrl()) ? View.GONE : View.VISIBLE);
            GlideUtils.loadRoundedUrl(feedback.getImgUrl(), holder.mIvPicture, 4);
            // The listener captures this row's feedback, so a recycled holder still opens the
            // detail for the entry it currently shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyFeedBackDetailActivity.start(MyFeedBackListActivity.this, feedback.getId());
                }
            });
        }

        @Override
        public int getItemCount() {
            return feedbackList.size();
        }
    }

    /**
     * Caches the row views of item_my_feedback.
     */
    class FeedbackHolder extends RecyclerView.ViewHolder {
        TextView mTvContent;
        TextView mTvTime;
        TextView mTvStatus;
        ImageView mIvPicture;

        FeedbackHolder(@NonNull View itemView) {
            super(itemView);
            mTvContent = itemView.findViewById(R.id.tv_content);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mTvStatus = itemView.findViewById(R.id.tv_status);
            mIvPicture = itemView.findViewById(R.id.iv_picture);
        }
    }
}
