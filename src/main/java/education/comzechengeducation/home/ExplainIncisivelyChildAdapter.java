/*
 * Shows one row per PointDataBean. Each row gets a name, two tags that are shown or hidden
 * independently, a three-way level label with matching colour and background, a progress text, and
 * a divider on every row except the last. Tapping a row calls
 * ExplainIncisivelyDetailActivity.start4 with that point's vid and id, after casting the stored
 * Context to Activity, so the adapter must be built with an Activity context. The ViewHolder's
 * annotated fields are filled by ButterKnife when the holder is created.
 */
package education.comzechengeducation.home;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import education.comzechengeducation.R;
import education.comzechengeducation.bean.home.PointDataBean;
import education.comzechengeducation.util.DeviceUtil;

import java.util.ArrayList;

public class ExplainIncisivelyChildAdapter extends RecyclerView.Adapter<ExplainIncisivelyChildAdapter.ViewHolder> {

    private Context context;
    /**
     * The caller's list is stored by reference, not copied, so changes to it show only after the
     * adapter is notified.
     */
    private ArrayList<PointDataBean> pointDataList;

    public ExplainIncisivelyChildAdapter(Context context, ArrayList<PointDataBean> pointDataList) {

        this.context = context;
        this.pointDataList = pointDataList;
    }

    @Override
    public int getItemCount() {
        return pointDataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ExplainIncisivelyChildAdapter.ViewHolder holder, final int position) {

        // Copies the row's current layout params, which keeps its width and height, and then sets
        // the margins. The first row gets no top margin, every other row gets 14dp on top, and all
        // rows get 14dp below; for example, position 0 gets top 0 and position 3 gets top 14dp.
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(holder.mRelativeLayout.getLayoutParams());
        params.setMargins(0, position == 0 ? 0 : DeviceUtil.dpToPxRoundedApp(14), 0, DeviceUtil.dpToPxRoundedApp(14));
        holder.mRelativeLayout.setLayoutParams(params);

        // Sets left padding to 14dp and the other sides to 0 on every bind, so a recycled row ends
        // up with the same padding as a new one.
        holder.mRelativeLayout1.setPadding(DeviceUtil.dpToPxRoundedApp(14), 0, 0, 0);

        holder.mTvTitle.setText(pointDataList.get(position).getName());
        holder.mTvAttempt.setVisibility(pointDataList.get(position).isAttempt() ? View.VISIBLE : View.GONE);
        holder.mTvLastRecord.setVisibility(pointDataList.get(position).isStudy() ? View.VISIBLE : View.GONE);

        // getConditions picks one of three labels: 1 gives the first, 2 the second, and any other
        // value (0, 3 or a negative) the third. The colour and background on the next two lines
        // use the same 1/2/other mapping, so all three must be changed together.
        holder.mTvConditions.setText(pointDataList.get(position).getConditions() == 1 ? "掌握" : pointDataList.get(position).getConditions() == 2 ? "熟悉" : "了解");
        holder.mTvConditions.setTextColor(context.getResources().getColor(pointDataList.get(position).getConditions() == 1 ? R.color.colorFF3C1A : pointDataList.get(position).getConditions() == 2 ? R.color.colorFF6300 : R.color.color333333));
        holder.mTvConditions.setBackgroundResource(pointDataList.get(position).getConditions() == 1 ? R.drawable.bg_master : pointDataList.get(position).getConditions() == 2 ? R.drawable.bg_familiar_with : R.drawable.bg_gray);

        // The progress text is hidden when the point's vid is null or empty and shown otherwise.
        holder.mTvProgress.setVisibility(pointDataList.get(position).getVid() == null || TextUtils.isEmpty(pointDataList.get(position).getVid()) ? View.GONE : View.VISIBLE);
        // A degree of 0 shows the fixed not-started text. Any other degree is appended to the
        // fixed prefix with a percent sign, so degree 40 shows the prefix followed by "40%".
        holder.mTvProgress.setText(pointDataList.get(position).getDegree() == 0 ? "暂未开始学习" : "学习进度" + pointDataList.get(position).getDegree() + "%");

        // Only the last row hides its divider; with 5 points, that is position 4.
        holder.mView.setVisibility(position == pointDataList.size() - 1 ? View.GONE : View.VISIBLE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the adapter's context to be an Activity; any other Context
                // throws ClassCastException when the row is tapped.
                ExplainIncisivelyDetailActivity.start4((Activity) context, pointDataList.get(position).getVid(), pointDataList.get(position).getId());
            }
        });
    }

    @NonNull
    @Override
    public ExplainIncisivelyChildAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated against the parent so the layout params resolve, but not attached, because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_explain_incisively_child, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mRelativeLayout1)
        RelativeLayout mRelativeLayout1;
        @BindView(R.id.mRelativeLayout)
        RelativeLayout mRelativeLayout;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_progress)
        TextView mTvProgress;
        @BindView(R.id.tv_attempt)
        TextView mTvAttempt;
        @BindView(R.id.tv_last_record)
        TextView mTvLastRecord;
        @BindView(R.id.tv_conditions)
        TextView mTvConditions;
        @BindView(R.id.mView)
        View mView;

        ViewHolder(View itemView) {

            super(itemView);
            // Fills the annotated fields above. This must happen in the constructor, before
            // onBindViewHolder reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
