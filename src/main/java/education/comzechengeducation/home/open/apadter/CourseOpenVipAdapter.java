/*
 * Shows purchase options as fixed-size cards in a RecyclerView and keeps one card marked selected.
 * setData replaces the list and redraws it. onBindViewHolder sizes each card, fills in its name,
 * price, recommend text and badge, and marks it selected when its position equals the static
 * CourseOpenVipActivity.selectedPosition. A click moves the selected state from the previous card
 * to the tapped one and reports the position to the registered listener; this adapter writes
 * selectedPosition only to set its first default.
 */
package education.comzechengeducation.home.open.apadter;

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
import education.comzechengeducation.home.open.CourseOpenVipActivity;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.PriceUtil;

import java.util.ArrayList;

public class CourseOpenVipAdapter extends RecyclerView.Adapter<CourseOpenVipAdapter.QuestionPrivilegeHolder> {
    /**
     * Starts empty so getItemCount returns 0 before setData runs.
     */
    private ArrayList<BuyConfigList> configList=new ArrayList<>();
    private Context context;
    private OnItemViewClickListener itemClickListener;
    /**
     * The item view currently drawn as selected, recorded while binding the selected position; a
     * click clears it before selecting another card.
     */
    private View selectedView;

    public CourseOpenVipAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return configList.size();
    }

    @Override
    @NonNull
    public QuestionPrivilegeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_open_vip_order, parent, false);
        return new QuestionPrivilegeHolder(view);
    }

    public void setData(ArrayList<BuyConfigList> configData){
        // Keeps the caller's list itself rather than a copy, then redraws every item.
        this.configList=configData;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final QuestionPrivilegeHolder holder, final int position) {
        // The first item gets 14dp left padding and the last gets 14dp right padding; every other
        // side gets 4dp, and a single item gets 14dp on both sides. For three items the horizontal
        // paddings sum to 14+4+4+4+4+14 = 44dp, the amount subtracted below.
        holder.itemView.setPadding(
                DeviceUtil.dpToPxRoundedApp(position==0?14.0F:4.0F),0,
                DeviceUtil.dpToPxRoundedApp(position==configList.size()-1?14.0F:4.0F),0);

        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.mLinearLayout.getLayoutParams();
        // Three cards share the short screen side minus that 44dp. Example: a 1080px short side
        // with 44dp as 132px gives (1080-132)/3 = 316px wide, then 316*140/110 = 402px tall after
        // integer division.
        params.width = (DeviceUtil.getScreenShortSide()-DeviceUtil.dpToPxRoundedApp(44.0F))/3;
        params.height=params.width * 140/110;
        holder.mLinearLayout.setLayoutParams(params);

        holder.mTvQuestionTitle.setText(configList.get(position).getName());

        PriceUtil.setSmallPrice20(holder.mTvQuestionPrice,configList.get(position).getBuyMoney());

        holder.mTvQuestionOriginalPrice.setText(configList.get(position).getRecommendString());

        if(configList.get(position).getRecommend()==null || TextUtils.isEmpty(configList.get(position).getRecommend())){
            holder.mTvRecommend.setVisibility(View.GONE);
        }else {
            holder.mTvRecommend.setText(configList.get(position).getRecommend());
            holder.mTvRecommend.setVisibility(View.VISIBLE);
        }


        // A value of -1 means no choice yet, so the first bind defaults the selection to the last
        // option.
        if(CourseOpenVipActivity.selectedPosition==-1){
            CourseOpenVipActivity.selectedPosition=configList.size()-1;
        }
        if( position == CourseOpenVipActivity.selectedPosition){
            holder.itemView.setSelected(true);
            // Remembered so a later click can clear this card's selected state without rebinding.
            selectedView=holder.itemView;
        }else {
            holder.itemView.setSelected(false);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the card that is already selected does nothing and does not notify the
                // listener.
                if(holder.itemView.isSelected()){
                    return;
                }
                holder.itemView.setSelected(true);
                selectedView.setSelected(false);
                selectedView=holder.itemView;
                if(itemClickListener!=null){
                    // Reports the position captured when this holder was bound.
                    itemClickListener.onItemViewClick(position);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemViewClickListener listener) {
        itemClickListener = listener;
    }

    public interface OnItemViewClickListener{
        void onItemViewClick(int i);
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor through the matching
     * ViewBinding class.
     */
    class QuestionPrivilegeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mLinearLayout)
        LinearLayout mLinearLayout;

        @BindView(R.id.tv_question_title)
        TextView mTvQuestionTitle;
        @BindView(R.id.tv_question_price)
        TextView mTvQuestionPrice;
        @BindView(R.id.tv_question_original_price)
        TextView mTvQuestionOriginalPrice;
        @BindView(R.id.tv_recommend)
        TextView mTvRecommend;

        QuestionPrivilegeHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
