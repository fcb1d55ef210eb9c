/*
 * Shows purchase options as cards of equal size. Exactly one card is marked selected, starting
 * with the first card the first time it is bound. A tap on an unselected card moves the selection
 * mark to that card and reports its position to the optional listener. setItems replaces the whole
 * list and redraws it.
 */
package education.comzechengeducation.question.open.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import education.comzechengeducation.R;
import education.comzechengeducation.bean.order.BuyConfigList;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.PriceUtil;

import java.util.ArrayList;

public class QuestionVipAdapter extends RecyclerView.Adapter<QuestionVipAdapter.QuestionPrivilegeHolder> {
    private VipItemClickListener itemClickListener;
    /**
     * Starts empty, so the list shows no cards until setItems is called.
     */
    private ArrayList<BuyConfigList> items = new ArrayList<>();
    private Context context;
    /**
     * The item view that currently carries the selected state. It stays null until position 0 is
     * first bound.
     */
    private View selectedView;
    public QuestionVipAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public QuestionPrivilegeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_open_question_order,parent,false);
        return new QuestionPrivilegeHolder(itemView);
    }

    /**
     * Stores the given list itself, so later changes to that list show up only after another
     * notify call.
     */
    public void setItems(ArrayList<BuyConfigList> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final QuestionPrivilegeHolder holder, final int position) {
        // The first card gets 14dp on its left and the card at position 2 gets 14dp on its right.
        // Every other edge gets 4dp, which fits a row of three cards.
        holder.itemView.setPadding(DeviceUtil.dpToPxRoundedApp(position == 0 ? 14.0F : 4.0F),
                0, DeviceUtil.dpToPxRoundedApp(position == 2 ? 14.0F : 4.0F),0);
        // The cast requires the container's parent to be a RelativeLayout. Any other parent type
        // throws ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.mLinearLayout.getLayoutParams();
        // Splits the screen's short side, minus 44dp, into three columns and keeps a 110:140
        // ratio. For example, a short side of 1080px with 44dp at 132px gives (1080-132)/3 = 316px
        // wide and 316*140/110 = 402px high, with integer division truncating.
        int itemWidth = (DeviceUtil.getScreenShortSide() - DeviceUtil.dpToPxRoundedApp(44.0F)) / 3;
        params.width = itemWidth;
        params.height = itemWidth * 140 / 110;
        holder.mLinearLayout.setLayoutParams(params);
        holder.mTvQuestionTitle.setText(items.get(position).getName());
        PriceUtil.setSmallPrice20(holder.mTvQuestionPrice,items.get(position).getBuyMoney());
        holder.mTvQuestionOriginalPrice.setText(items.get(position).getRecommendString());
        // The badge is shown only for non-empty text. Otherwise it is set to GONE, so a recycled
        // holder does not keep the previous row's badge.
        if (items.get(position).getRecommend() != null && !TextUtils.isEmpty(items.get(position).getRecommend())){
            holder.mTvRecommend.setText(items.get(position).getRecommend());
            holder.mTvRecommend.setVisibility(View.VISIBLE);
        }else {
            holder.mTvRecommend.setVisibility(View.GONE);
        }
        // Runs only while nothing is selected yet, so position 0 is marked once and never again by
        // later binds.
        if (selectedView == null && position == 0){
            holder.itemView.setSelected(true);
            selectedView = holder.itemView;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the card that is already selected does nothing and does not notify the
                // listener.
                if (holder.itemView.isSelected()) return;
                holder.itemView.setSelected(true);
                // Clears the previous card's mark so that only one card stays selected, then
                // remembers the new card.
                selectedView.setSelected(false);
                selectedView = holder.itemView;
                if (itemClickListener != null){
                    // Reports the position captured when this holder was bound.
                    itemClickListener.onItemViewClick(position);
                }
            }
        });
    }

    class QuestionPrivilegeHolder  extends RecyclerView.ViewHolder {
        @BindView(R.id.mLinearLayout) LinearLayout mLinearLayout;
        @BindView(R.id.tv_question_title) TextView mTvQuestionTitle;
        @BindView(R.id.tv_question_price) TextView mTvQuestionPrice;
        @BindView(R.id.tv_question_original_price) TextView mTvQuestionOriginalPrice;
        @BindView(R.id.tv_recommend) TextView mTvRecommend;
        QuestionPrivilegeHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    public interface VipItemClickListener{
        void onItemViewClick(int position);
    }
    /**
     * Calling this again replaces the previous listener. Passing null turns off reporting.
     */
    public void setItemClickListener(VipItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }
}
