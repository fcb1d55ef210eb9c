/*
 * A bottom sheet that shows a plain list of service label names, one text row per
 * GoodsLabelJoinList. It uses the same flow as the other list dialogs here. setData stores the
 * caller's list by reference, onCreateView builds the adapter through ListDialogUtil, and
 * setUiBeforShow refreshes it so that a list set before the view was built appears. Rows have no
 * click action.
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
import education.comzechengeducation.bean.home.GoodsLabelJoinList;

import java.util.ArrayList;

/**
 * 配套服务：列出课程/系统班附带的服务标签
 */
public class SupportingServicesDialog extends BottomBaseDialog<SupportingServicesDialog> {
    private ArrayList<GoodsLabelJoinList> mData = new ArrayList<>();
    private MyAdapter adapter;

    public SupportingServicesDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        // No heightScale call is made here, so the height comes from the dialog base and the
        // layout.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_supporting_services, null);
        adapter = new MyAdapter();
        ListDialogUtil.setUpList(this, mContext, inflate, R.id.iv_close, adapter);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        adapter.notifyDataSetChanged();
    }

    public void setData(ArrayList<GoodsLabelJoinList> data) {
        // Stores the caller's list itself. It must not be null, because getItemCount reads its
        // size.
        mData = data;
        // adapter is null until onCreateView. Until then only the stored list changes.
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
            return new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_supporting_services, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, int position) {
            // Only the label's name is shown. Each row is one TextView found by id mTextView.
            holder.mTextView.setText(mData.get(position).getName());
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }
    }
}
