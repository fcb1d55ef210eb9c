/*
 * Bottom sheet listing the notes of a study session, with the current one highlighted and
 * remembered ones marked. setData stores the list, the current index and whether the whole set or
 * only the unremembered part is shown. setUiBeforShow writes the title with the item count and
 * scrolls to the current index. Tapping a row dismisses the sheet and reports that row's position
 * in the given list.
 */
package education.comzechengeducation.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.dialog.widget.base.BottomBaseDialog;

import education.comzechengeducation.R;
import education.comzechengeducation.bean.question.NotesDetailsList;

import java.util.ArrayList;

/**
 * 考点目录：列出当前小抄，标出当前页和已记住的条目，点击跳到该页
 * Call setData before show().
 */
public class BottomStarchCardDialog extends BottomBaseDialog<BottomStarchCardDialog> {
    private TextView mTvTitle;
    private RecyclerView mRecyclerView;
    private int mIndex;
    private boolean mShowAll;
    private ArrayList<NotesDetailsList> mData = new ArrayList<>();
    private setOnQuestionCardClickListener listener;

    public BottomStarchCardDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        heightScale(0.7f);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_bottom_starch_card, null);
        mTvTitle = (TextView) inflate.findViewById(R.id.tv_title);
        // The list is set up by ListDialogUtil, which returns the RecyclerView used for scrolling
        // below. R.id.iv_close is passed to it as well.
        mRecyclerView = ListDialogUtil.setUpList(this, mContext, inflate, R.id.iv_close, new MyAdapter());
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // For example, showAll true with 12 items gives "全部小抄（12）", and false gives "未记住的小抄（12）".
        mTvTitle.setText((mShowAll ? "全部小抄" : "未记住的小抄") + "（" + mData.size() + "）");
        // Scrolls the current page into view. The index is used as is, so it must be a valid
        // position in the list.
        mRecyclerView.scrollToPosition(mIndex);
    }

    /**
     * index is the current page (zero-based) of the given list.
     */
    public void setData(int index, ArrayList<NotesDetailsList> data, boolean showAll) {
        mIndex = index;
        // Keeps the caller's list object, so changes the caller makes to it later show up at the
        // next bind.
        mData = data;
        mShowAll = showAll;
    }

    public void setOnQuestionCardClickListener(setOnQuestionCardClickListener listener) {
        this.listener = listener;
    }

    public interface setOnQuestionCardClickListener {
        void onQuestionCardItemClick(int position);
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView mTvName;
        TextView mTvState;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            mTvState = (TextView) itemView.findViewById(R.id.tv_state);
        }
    }

    class MyAdapter extends RecyclerView.Adapter<MyHolder> {
        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_starch_card, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
            // Numbering is one-based for display. For example, position 0 shows as "1.name".
            holder.mTvName.setText((position + 1) + "." + mData.get(position).getName());
            // Only the row at mIndex gets the highlight color. Every other row is set back to the
            // normal color, so recycled rows do not keep it.
            holder.mTvName.setTextColor(mContext.getResources().getColor(position == mIndex ? R.color.color5B91FF : R.color.color333333));
            holder.mTvState.setText("已记住");
            holder.mTvState.setVisibility(mData.get(position).isRecord() ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (listener != null)
                        listener.onQuestionCardItemClick(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }
    }
}
