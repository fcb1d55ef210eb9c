/*
 * Centered dialog listing membership rights as a numbered list from a list of VideoVipRightsList.
 * setData replaces the list and refreshes the adapter once it exists. setUiBeforShow refreshes it
 * again when shown, so data may be set before or after the view is created.
 */
package education.comzechengeducation.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.dialog.widget.base.BaseDialog;

import education.comzechengeducation.R;
import education.comzechengeducation.bean.home.VideoVipRightsList;

import java.util.ArrayList;

/**
 * 畅学会员权益说明
 */
public class DescriptionOfEquityDialog extends BaseDialog<DescriptionOfEquityDialog> {
    private ArrayList<VideoVipRightsList> mData = new ArrayList<>();
    private MyAdapter adapter;

    public DescriptionOfEquityDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        // The dialog takes 0.85 of the screen width.
        widthScale(0.85f);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_description_of_equity, null);
        adapter = new MyAdapter();
        // ListDialogUtil is given R.id.tv_submit together with the adapter. The returned list view
        // is not kept here.
        ListDialogUtil.setUpList(this, mContext, inflate, R.id.tv_submit, adapter);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        adapter.notifyDataSetChanged();
    }

    public void setData(ArrayList<VideoVipRightsList> data) {
        // The reference is replaced, not copied, so the adapter then reads the caller's list.
        mData = data;
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView mTextView;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.mTextView);
        }
    }

    class MyAdapter extends RecyclerView.Adapter<MyHolder> {
        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_description_of_equity, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, int position) {
            // Numbering is one-based with "、", for example position 0 gives "1、name".
            holder.mTextView.setText((position + 1) + "、" + mData.get(position).getName());
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }
    }
}
