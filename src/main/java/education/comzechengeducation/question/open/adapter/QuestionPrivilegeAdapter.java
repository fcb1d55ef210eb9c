/*
 * Shows a fixed list of privilege rows built from three parallel arrays: icon resources, titles
 * and descriptions. The row count comes from titles alone, so contexts and icons must be at least
 * as long as titles. An optional text color resource overrides both text colors in every row. An
 * optional listener receives the tapped row's position.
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
import education.comzechengeducation.util.DeviceUtil;

public class QuestionPrivilegeAdapter extends RecyclerView.Adapter<QuestionPrivilegeAdapter.QuestionPrivilegeHolder> {
    private Context context;
    private String[] titles;
    private String[] contexts;
    private int[] icons;
    /**
     * A color resource id, not a color value. Zero means the colors from the layout are kept.
     */
    private int textColor;
    private PrivilegeItemClickListener itemClickListener;
    public QuestionPrivilegeAdapter(Context context, String[] titles, String[] contexts, int[] icons, int textColor) {
        this.context = context;
        this.titles = titles;
        this.contexts = contexts;
        this.icons = icons;
        this.textColor = textColor;
    }

    @Override
    public int getItemCount() {
        // Only titles decides the count. A shorter icons or contexts array would throw an index
        // error during binding.
        return titles.length;
    }

    @NonNull
    @Override
    public QuestionPrivilegeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_privilege,parent,false);
        return new QuestionPrivilegeHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionPrivilegeHolder holder, final int position) {
        holder.mIvcon.setImageResource(icons[position]);
        holder.mTvTitle.setText(titles[position]);
        holder.mTvContext.setText(contexts[position]);
        // textColor is the same for every row, so a recycled holder never keeps a color from
        // another row.
        if (textColor != 0) {
            holder.mTvTitle.setTextColor(context.getResources().getColor(textColor));
            holder.mTvContext.setTextColor(context.getResources().getColor(textColor));
        }
        // Adds extra inner spacing at the list's two ends. With three rows, row 0 gets 14dp left
        // and 6dp right, row 1 gets 6dp on both sides, and row 2 gets 6dp left and 14dp right. A
        // single row gets 14dp on both sides.
        holder.mTvContext.setPadding(position == 0 ? DeviceUtil.dpToPxRoundedApp(14.0F) : DeviceUtil.dpToPxRoundedApp(6.0F), 0,
                position == titles.length - 1 ? DeviceUtil.dpToPxRoundedApp(14.0F) : DeviceUtil.dpToPxRoundedApp(6.0F), 0);
        // A new listener is attached on every bind and captures this bind's position. Rebinding a
        // recycled holder replaces the old listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until setItemClickListener has been called.
                if (itemClickListener != null){
                    itemClickListener.onItemViewClick(position);
                }
            }
        });
    }

    class QuestionPrivilegeHolder  extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon) ImageView mIvcon;
        @BindView(R.id.tv_title) TextView mTvTitle;
        @BindView(R.id.tv_context) TextView mTvContext;
        QuestionPrivilegeHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface PrivilegeItemClickListener{
        void onItemViewClick(int position);
    }
    public void setItemClickListener(PrivilegeItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;

    }
}
