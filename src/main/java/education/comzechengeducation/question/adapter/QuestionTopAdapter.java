/*
 * Shows exactly two horizontal cards, each holding a vertical nested list built from one
 * LastAnswerBean. Position 0 lists the user's wrong-question data and position 1 the star-question
 * data, each under its own title. setData swaps the bean and redraws both cards; before it is
 * called, the cards get a title and size but no inner list. Clicks reach ItemClickListener as a
 * code from 0 to 3, so one callback can tell card taps from see-all taps.
 */
package education.comzechengeducation.question.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import education.comzechengeducation.R;
import education.comzechengeducation.bean.question.LastAnswerBean;
import education.comzechengeducation.util.DeviceUtil;

public class QuestionTopAdapter extends RecyclerView.Adapter<QuestionTopAdapter.QuestionTopHolder> {

    /**
     * Null until setData; onBindViewHolder checks it before building the inner lists.
     */
    private LastAnswerBean lastAnswer;
    Context context;
    ItemClickListener itemClickListener;
    public QuestionTopAdapter(Context context){
        this.context = context;
    }
    public void setData(LastAnswerBean lastAnswer){
        this.lastAnswer = lastAnswer;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public QuestionTopHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        QuestionTopHolder holder = new QuestionTopHolder(LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.item_question_top,viewGroup,false));
        return holder;
    }

    /**
     * Card width is four fifths of the short screen side, using integer division: for 1080 pixels,
     * 1080 / 5 = 216, times 4 = 864. Card 0 gets 14 dp on the left and 7 dp on the right, and card
     * 1 the reverse, so the gap between the cards is also 14 dp.
     */
    @Override
    public void onBindViewHolder(@NonNull QuestionTopHolder myHolder, int position) {

        LinearLayout.LayoutParams  params = (LinearLayout.LayoutParams) myHolder.mLinearLayout.getLayoutParams();
        params.width = DeviceUtil.getShortSidePixels(context) / 5  * 4;
        params.setMargins(position == 0 ? DeviceUtil.dpToPxRoundedApp(14.0F) : DeviceUtil.dpToPxRoundedApp(7.0F),0,position == 0 ?DeviceUtil.dpToPxRoundedApp(7.0F) : DeviceUtil.dpToPxRoundedApp(14.0F),0);
        myHolder.mLinearLayout.setLayoutParams(params);
        if (lastAnswer != null) {
            // A new layout manager and adapter are made on each bind because the inner list
            // depends on position and lastAnswer. Nested scrolling is off so the inner list does
            // not take part in its parents' scrolling.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            myHolder.mRecyclerView.setLayoutManager(linearLayoutManager);
            myHolder.mRecyclerView.setAdapter(new QuestionItemTopAdapter(context, position == 0 ? "易错试题" : "热点试题",
                    position == 0 ? lastAnswer.getUserWrongQuestionHouseDataList() : lastAnswer.getUserStarQuestionHouseDataList()));
            myHolder.mRecyclerView.setNestedScrollingEnabled(false);
        }
        myHolder.mTvTitle.setText(position == 0 ? "易错试题" : "热点试题");
        // A card tap reports 0 or 1, matching its position; nothing is reported until
        // setOnItemClickListener is called.
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position == 0 ? 0 : 1);
                }
            }
        });

        myHolder.mTvSeeAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // Reads the holder's position at click time and adds 2, so card 0 reports 2
                    // and card 1 reports 3, apart from the card-tap codes.
                    itemClickListener.onItemClick(myHolder.getAdapterPosition() + 2);
                }
            }
        });


    }
    public void setOnItemClickListener(ItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // Two regardless of lastAnswer, so both cards show even before setData.
        return 2;
    }


    class QuestionTopHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.mLinearLayout)
        LinearLayout mLinearLayout;
        @BindView(R.id.mRecyclerView)
        RecyclerView mRecyclerView;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_see_all)
        TextView mTvSeeAll;

        QuestionTopHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface ItemClickListener{
        public void onItemClick(int position);
    }

}
