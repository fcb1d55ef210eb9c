/*
 * Lists topics as cards showing a rounded cover, the topic name and a comment count, and opens the
 * topic's detail screen on tap. It holds the caller's list by reference, so changes the caller
 * makes to that list appear once the adapter is notified.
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

public class MySecondScrollTrendsAdapter extends RecyclerView.Adapter<MySecondScrollTrendsAdapter.MyHolder> {
    private ArrayList<TopicDataList> mTopics;
    private Context mContext;

    MySecondScrollTrendsAdapter(Context context, ArrayList<TopicDataList> topics) {
        mContext = context;
        // The list is kept as given, not copied, and must not be null, because getItemCount calls
        // size() on it.
        mTopics = topics;
    }

    @Override
    public int getItemCount() {
        return mTopics.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // The corner radius is set again on every bind, so recycled holders always get the same
        // 4-dp value.
        holder.mIvCover.setRectAdius(DeviceUtil.dpToPxRoundedApp(4.0F));
        GlideUtils.loadUrl(mTopics.get(position).getCoverUrl(),holder.mIvCover);
        holder.mTvTitle.setText(mTopics.get(position).getName());
        // The comment count is formatted by DigitalUtlis.formatCountPlus with "0" as its second
        // argument, and a fixed suffix is added after it.
        holder.mTvCount.setText(DigitalUtlis.formatCountPlus(mTopics.get(position).getComments(),"0")+"讨论");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail screen with this topic's id. The context must be an Activity,
                // or the cast throws.
                TopicDetailActivity.start((Activity) mContext,mTopics.get(position).getTopicId());
            }
        });
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_super_topic_title, parent, false);
        return new MyHolder(view);
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cover)
        RoundImageView mIvCover;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_count)
        TextView mTvCount;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the three package-private fields through the generated MyHolder binding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
