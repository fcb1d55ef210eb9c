/*
 * Shows a list of topics, each as a rounded cover image, a name and a comment count, and opens the
 * topic's detail screen when a row is tapped. The adapter stores the list reference it was given,
 * so getItemCount follows later changes to that list once the caller notifies the adapter.
 */
package education.comzechengeducation.circle;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import education.comzechengeducation.R;
import education.comzechengeducation.bean.circle.TopicDataList;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.DigitalUtlis;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.widget.RoundImageView;

import java.util.ArrayList;

public class MyFirstScrollTrendsAdapter extends RecyclerView.Adapter<MyFirstScrollTrendsAdapter.MyHolder> {
    private Context context;
    private ArrayList<TopicDataList> topics;

    /**
     * context must be an Activity, because the click handler casts it to one.
     */
    MyFirstScrollTrendsAdapter(Context context, ArrayList<TopicDataList> topics) {
        this.topics = topics;
        this.context = context;

    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.iv_cover)
        RoundImageView mIvCover;

        @BindView(R.id.tv_title)
        TextView mTvTitle;

        @BindView(R.id.tv_count)
        TextView mTvCount;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        // The corner radius is set again on each bind: 4 dp converted to pixels for the device.
        holder.mIvCover.setRectAdius(DeviceUtil.dpToPxRoundedApp(4.0f));
        GlideUtils.loadUrl(topics.get(position).getCoverUrl(), holder.mIvCover);
        holder.mTvTitle.setText(topics.get(position).getName());
        // 讨论 (discussion) is appended after the comment count that formatCountPlus produces.
        holder.mTvCount.setText(DigitalUtlis.formatCountPlus(topics.get(position).getComments(), "0") + "讨论");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time to pick which topic id to open.
                TopicDetailActivity.start((Activity) context, topics.get(position).getTopicId());
            }
        });

    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_super_topic_title, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }
}
