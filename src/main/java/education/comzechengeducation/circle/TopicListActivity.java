/*
 * Shows the official topics as a paged list with pull-to-refresh and load-more, and tapping a row
 * opens TopicDetailActivity for that topic. The page counter is the only paging state: onRefresh
 * resets it to 1, onLoadMore advances it, and loadTopics requests whatever it holds, passing the
 * result and the shared topicList to RefreshLoadMoreLayout.addPage. The adapter reads topicList
 * directly, so the list contents decide what the RecyclerView shows.
 */
package education.comzechengeducation.circle;

import android.app.Activity;
import android.content.Intent;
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

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.circle.TopicDataList;
import education.comzechengeducation.bean.circle.TrendsCircleBean;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.DigitalUtlis;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;
import education.comzechengeducation.widget.TitleView;

import java.util.ArrayList;

/**
 * 全部话题：官方话题列表，点击进入话题详情
 */
public class TopicListActivity extends BaseActivity implements RefreshLoadMoreLayout.CallBack {

    private RefreshLoadMoreLayout mRefreshLoadMoreLayout;
    private TopicAdapter adapter;
    private ArrayList<TopicDataList> topicList = new ArrayList<>();
    /**
     * Page number for the next request, starting at 1. It is changed before a request is sent and
     * rolled back when a load-more fails.
     */
    private int page = 1;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, TopicListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_list);
        TitleView titleView = findViewById(R.id.titleView);
        titleView.setTitle("全部话题");
        mRefreshLoadMoreLayout = findViewById(R.id.mRefreshLoadMoreLayout);
        // The Config is given this activity, which implements RefreshLoadMoreLayout.CallBack
        // through onRefresh and onLoadMore.
        mRefreshLoadMoreLayout.init(new RefreshLoadMoreLayout.Config(this).canRefresh(true).canLoadMore(true));
        RecyclerView recyclerView = findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TopicAdapter();
        recyclerView.setAdapter(adapter);
        // The first load requests page 1.
        loadTopics();
    }

    private void loadTopics() {
        ApiRequest.getOfficialTopics(page, new ResponseCallback<TrendsCircleBean>() {
            @Override
            public void onResponse(TrendsCircleBean response) {
                // Records and total come from the nested page data of the response. The page
                // number, the shared list and the adapter are passed along, so addPage works on
                // the same state the adapter reads.
                mRefreshLoadMoreLayout.addPage(page, topicList, response.getPageAppCommunityTopicData().getRecords(),
                        response.getPageAppCommunityTopicData().getTotal(), adapter);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page. Example: page 3 fails, page drops back to 2, and the next load-more
                // requests 3 again. Page 1 stays at 1. Both indicators are stopped because a
                // failure could come from either gesture.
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
        // Reset before the request, so a refresh always restarts from the first page.
        page = 1;
        loadTopics();
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request; onErrorResponse rolls it back if the request fails.
        page++;
        loadTopics();
    }

    @Override
    public void onPause() {
        super.onPause();
        // On every pause, the screen's title and level label are passed to
        // BuriedPointUtil.savePreviousPage.
        BuriedPointUtil.savePreviousPage("全部话题", "", "三级页");
    }

    class TopicAdapter extends RecyclerView.Adapter<TopicHolder> {

        @NonNull
        @Override
        public TopicHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topic_list, parent, false);
            return new TopicHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull TopicHolder holder, int position) {
            // topic is final, so the click listener captures this row's item at bind time. The
            // listener is reset on every bind, so a recycled row opens the topic it now shows.
            final TopicDataList topic = topicList.get(position);
            GlideUtils.loadRoundedUrl(topic.getCoverUrl(), holder.mIvTopicPic, 8);
            holder.mTvTopicName.setText(topic.getName());
            // Shows views, then discussions, each formatted by DigitalUtlis.formatCountPlus with
            // "0" as its second argument.
            holder.mTvTopicCount.setText(DigitalUtlis.formatCountPlus(topic.getPageView(), "0") + "浏览｜"
                    + DigitalUtlis.formatCountPlus(topic.getComments(), "0") + "讨论");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TopicDetailActivity.start(TopicListActivity.this, topic.getTopicId());
                }
            });
        }

        @Override
        public int getItemCount() {
            return topicList.size();
        }
    }

    /**
     * Looks up the three views once per holder so that binding does not search the row each time.
     */
    class TopicHolder extends RecyclerView.ViewHolder {
        ImageView mIvTopicPic;
        TextView mTvTopicName;
        TextView mTvTopicCount;

        TopicHolder(@NonNull View itemView) {
            super(itemView);
            mIvTopicPic = itemView.findViewById(R.id.iv_topic_pic);
            mTvTopicName = itemView.findViewById(R.id.tv_topic_name);
            mTvTopicCount = itemView.findViewById(R.id.tv_topic_count);
        }
    }
}
