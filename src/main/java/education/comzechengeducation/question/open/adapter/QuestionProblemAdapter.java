/*
 * Lists question entries, showing each entry's title and the first string of its list. Tapping a
 * row flips a per-position flag and then redraws every row, so the content text and the arrow icon
 * follow that flag. The list passed to the constructor is used directly and is never replaced.
 */
package education.comzechengeducation.question.open.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import education.comzechengeducation.R;
import education.comzechengeducation.bean.CustomerBean;

import android.util.SparseBooleanArray;

import java.util.ArrayList;

/**
 * Expandable question list. Whether a row is open is kept per position in the adapter and mirrored
 * in its item view's selected flag, not in items.
 */
public class QuestionProblemAdapter extends RecyclerView.Adapter<QuestionProblemAdapter.QuestionProblemHolder> {
    private ArrayList<CustomerBean> items;
    private Context context;
    /**
     * Keys that are absent read as false, so every row starts unselected with its content showing.
     */
    private SparseBooleanArray selectedPositions = new SparseBooleanArray();

    public QuestionProblemAdapter(Context context, ArrayList<CustomerBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public QuestionProblemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_open_question_problem,parent,false);
        return new QuestionProblemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final QuestionProblemHolder holder, int position) {
        holder.mTvTitle.setText(items.get(position).getTitle());
        // Each item's list needs at least one entry. Only the first one is shown.
        holder.mTvContext.setText(items.get(position).getList().get(0));
        holder.itemView.setSelected(selectedPositions.get(position));
        // A selected row hides its content and an unselected row shows it. The arrow icon below is
        // chosen from that visibility.
        holder.mTvContext.setVisibility(holder.itemView.isSelected() ? View.GONE : View.VISIBLE);
        if (holder.mTvContext.getVisibility() == View.VISIBLE){
            holder.mIvRight.setImageResource(R.mipmap.set_btn_push);
        }else {
            holder.mIvRight.setImageResource(R.mipmap.set_btn_enter);

        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the row's position at tap time rather than capturing it at bind, so the
                // toggled flag matches the row that was actually tapped.
                int pos = holder.getAdapterPosition();
                // Flips the flag. The first tap on a row stores true, and a second tap stores
                // false.
                selectedPositions.put(pos, !selectedPositions.get(pos));
                holder.itemView.setSelected(selectedPositions.get(pos));
                // Rebinding every row applies the new flag to the content visibility and the icon.
                // Setting the selected state alone would not change either one.
                notifyDataSetChanged();
            }
        });
    }

    class QuestionProblemHolder  extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title) TextView mTvTitle;
        @BindView(R.id.tv_context) TextView mTvContext;
        @BindView(R.id.iv_right) ImageView mIvRight;
        QuestionProblemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
