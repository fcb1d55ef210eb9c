/*
 * Lists the titles of the given ask records, each row marked with a rank icon chosen by its
 * position. The adapter keeps the caller's list itself, so row count and titles come from that
 * list as it stands when RecyclerView asks.
 */
package education.comzechengeducation.question.adapter;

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
import education.comzechengeducation.bean.question.AskRecords;

import java.util.ArrayList;

public class QuestionItemTopAdapter extends RecyclerView.Adapter<QuestionItemTopAdapter.QuestionItemTopHolder> {
    private Context context;
    private String type;
    private ArrayList<AskRecords> records;

    private TopItemClickListener listener;

    /**
     * records must not be null, because getItemCount calls size on it.
     */
    public QuestionItemTopAdapter(Context context, String type, ArrayList<AskRecords> records) {
        this.context = context;
        this.records = records;
        this.type = type;
    }

    @NonNull
    @Override
    public QuestionItemTopAdapter.QuestionItemTopHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_item_top, parent, false);
        return new QuestionItemTopHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionItemTopAdapter.QuestionItemTopHolder holder, int position) {
        // Positions 0 to 3 get their own icons, and every position from 4 on shares question_top5,
        // so position 7 shows the same icon as position 4.
        holder.mIvSort.setImageResource(position == 0 ? R.mipmap.question_top1 : position == 1 ? R.mipmap.question_top2 : position == 2 ? R.mipmap.question_top3 : position == 3 ? R.mipmap.question_top4 : R.mipmap.question_top5);
        holder.mTvTitle.setText(records.get(position).getQuestionTitle());
    }

    @Override
    public int getItemCount() {
        // A record added to the shared list shows up only after the adapter is notified of the
        // change.
        return records.size();
    }

    public interface TopItemClickListener {
        void onItemViewClick(int position);
    }

    public void setItemClickListener(TopItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Holder that binds its icon and title views through ButterKnife in the constructor.
     */
    class QuestionItemTopHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_sort)
        ImageView mIvSort;
        @BindView(R.id.tv_title)
        TextView mTvTitle;

        QuestionItemTopHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
