/*
 * Shows a list of groups, each row holding its own nested list of points that is expanded or
 * collapsed by the group's select flag. Binding a row fits the title into the width left after its
 * tags, picks the arrow icon, and attaches a fresh ExplainIncisivelyChildAdapter over the group's
 * point list. Tapping a row flips the flag in the ExplainIncisivelyBean and rebinds every row. The
 * expanded state therefore lives in the beans, not in the views, and survives recycling.
 */
package education.comzechengeducation.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import education.comzechengeducation.R;
import education.comzechengeducation.bean.home.ExplainIncisivelyBean;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.TextUtil;

import java.util.ArrayList;

public class ExplainIncisivelyGroupAdapter extends RecyclerView.Adapter<ExplainIncisivelyGroupAdapter.ViewHolder> {

    private Context context;
    private ArrayList<ExplainIncisivelyBean> groups;
    /**
     * Refers only to the child adapter of the most recently bound row; each row's RecyclerView
     * keeps its own adapter.
     */
    private ExplainIncisivelyChildAdapter childAdapter;

    public ExplainIncisivelyGroupAdapter(Context context, ArrayList<ExplainIncisivelyBean> groups) {

        this.context = context;
        this.groups = groups;
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // Width reserved for the tags: 99dp when both flags are set, 33dp for attempt only, 61dp
        // for study only, and 0 for neither.
        int width = groups.get(position).isAttempt() && groups.get(position).isStudy() ? DeviceUtil.dpToPxRoundedApp(99) : groups.get(position).isAttempt() ? DeviceUtil.dpToPxRoundedApp(33) : groups.get(position).isStudy() ? DeviceUtil.dpToPxRoundedApp(61) : 0 ;

        // The title may use the screen's short side minus the tag width minus 77dp. With both tags
        // set, for example, it gets the short side less 176dp, and the text is shortened in the
        // middle to fit within two lines.
        holder.mTvTitle.setText(TextUtil.ellipsizeMiddleTwoLines(holder.mTvTitle, groups.get(position).getName(), DeviceUtil.getScreenShortSide() - width - DeviceUtil.dpToPxRoundedApp(77)));
        // The icon and the nested list visibility both follow isSelect, so they always agree.
        holder.mIvIcon.setImageResource(groups.get(position).isSelect() ? R.mipmap.explain_incisively_enter : R.mipmap.explain_incisively_push);
        holder.mRecyclerView.setVisibility(groups.get(position).isSelect() ? View.VISIBLE : View.GONE);

        holder.mTvAttempt.setVisibility(groups.get(position).isAttempt() ? View.VISIBLE : View.GONE);
        holder.mTvLastRecord.setVisibility(groups.get(position).isStudy() ? View.VISIBLE : View.GONE);

        // Only the last group hides its divider.
        holder.mView.setVisibility(position != groups.size() - 1 ? View.VISIBLE : View.GONE);

        // A new manager and child adapter are created on each bind, so a holder recycled from
        // another position shows this group's points, not the old ones.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        holder.mRecyclerView.setLayoutManager(linearLayoutManager);

        childAdapter = new ExplainIncisivelyChildAdapter(context, groups.get(position).getPointData());
        holder.mRecyclerView.setAdapter(childAdapter);
        // Turns off nested scrolling so the inner list does not scroll on its own inside the outer
        // one.
        holder.mRecyclerView.setNestedScrollingEnabled(false);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag of the group at the position captured at bind time.
                // notifyDataSetChanged then rebinds every row, which rebuilds every child adapter.
                groups.get(position).setSelect(!groups.get(position).isSelect());
                notifyDataSetChanged();
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated against the parent for its layout params, but not attached, because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_explain_incisively_group, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        ImageView mIvIcon;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_attempt)
        TextView mTvAttempt;
        @BindView(R.id.tv_last_record)
        TextView mTvLastRecord;
        @BindView(R.id.mRecyclerView)
        RecyclerView mRecyclerView;
        @BindView(R.id.mLinearLayout1)
        LinearLayout mLinearLayout1;
        @BindView(R.id.mView)
        View mView;

        ViewHolder(View itemView) {

            super(itemView);
            // Fills the annotated fields; this must run before onBindViewHolder reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
