/*
 * Lays out numbered question cards colored by each card's type, and reports taps by position to an
 * optional listener. The list passed to the constructor is kept as given, so its size and contents
 * drive every count and bind.
 */
package education.comzechengeducation.question.analog;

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
import education.comzechengeducation.bean.question.QuestionCardDetailList;

import java.util.ArrayList;

public class MyItemAdapter extends RecyclerView.Adapter<MyItemAdapter.MyItemHolder> {
    private Context context;
    private ArrayList<QuestionCardDetailList> items;
    private OnItemClickListener listener;


    public MyItemAdapter(Context context, ArrayList<QuestionCardDetailList> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyItemHolder viewHolder, final int position) {
        // Type -1 gets the FF3C1A colors, type 1 gets the 5B91FF colors, and any other type gets a
        // grey background with dark text; for example, type 0 falls to the last branch.
        if (items.get(position).getQuestionCardType() == -1){
            viewHolder.mTvQuestionCard.setBackgroundResource(R.color.colorFF3C1A_10);
            viewHolder.mTvQuestionCard.setTextColor(context.getResources().getColor(R.color.colorFF3C1A));
        }else if(items.get(position).getQuestionCardType() == 1){
            viewHolder.mTvQuestionCard.setBackgroundResource(R.color.color5b91ff_10);
            viewHolder.mTvQuestionCard.setTextColor(context.getResources().getColor(R.color.color5B91FF));
        }else{
            viewHolder.mTvQuestionCard.setBackgroundResource(R.color.colorF5F7FA);
            viewHolder.mTvQuestionCard.setTextColor(context.getResources().getColor(R.color.color333333));
        }

        // Converts the row number to text, because setText with an int would treat it as a
        // resource id.
        viewHolder.mTvQuestionCard.setText(String.valueOf(items.get(position).getRownum()));

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored until setOnItemClickListener has been given a non-null
                // listener.
                if(listener == null){
                    return;
                }
                // Passes the position captured when this row was bound.
                listener.onItemClick(position);
            }

        });
    }

    @NonNull
    @Override
    public MyItemHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_question_card, viewGroup, false);
        return new MyItemHolder(view);
    }

    class MyItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_question_card)
        TextView mTvQuestionCard;

        MyItemHolder(@NonNull View itemView) {

            super(itemView);

            ButterKnife.bind(this, itemView);

        }
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    /**
     * Callback for card taps; the position indexes into the adapter's list.
     */
    public interface OnItemClickListener{
        void onItemClick(int position);
    }
}
