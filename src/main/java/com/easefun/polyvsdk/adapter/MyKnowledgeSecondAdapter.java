/*
 * Shows the second-level entries under one first-level index, with the selected entry in a
 * highlight colour and distinct backgrounds on it and on the rows just above and below.
 * setNotifyData swaps in a new list and index, finds or defaults the selection and refreshes.
 * Binding the selected row reports (index, position) to the listener.
 */
package com.easefun.polyvsdk.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.easefun.polyvsdk.R;
import com.easefun.polyvsdk.bean.TwoLevel;

import java.util.ArrayList;

public class MyKnowledgeSecondAdapter extends RecyclerView.Adapter<MyKnowledgeSecondAdapter.MyHolder> {
    private setOnItemClickListener listener;
    private ArrayList<TwoLevel> twoLevel = new ArrayList<>();
    private int oldPosition;
    /**
     * The first-level index sent back with every selection report.
     */
    private int index;
    private Context mContext;

    public MyKnowledgeSecondAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        // A non-empty list gets one extra trailing row with empty text that cannot be selected; an
        // empty list shows no rows.
        return twoLevel.size() == 0 ? twoLevel.size() : twoLevel.size() + 1;
    }

    public void setNotifyData(ArrayList<TwoLevel> twoLevel, int index) {
        this.twoLevel = twoLevel;
        this.index = index;
        boolean hasFirstItem = false;
        // The last selected entry found wins; if none is selected and the list is not empty, entry
        // 0 is marked selected in the caller's list.
        for (int i = 0; i < twoLevel.size(); i++) {
            if (twoLevel.get(i).isSelect()) {
                oldPosition = i;
                hasFirstItem = true;
            }
        }
        if (!hasFirstItem && !twoLevel.isEmpty()) {
            twoLevel.get(0).setSelect(true);
            oldPosition = 0;
        }

        notifyDataSetChanged();
    }


    public void setOnItemClickListener(setOnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        holder.mTvTitle.setText(twoLevel.size() == position ? "" : twoLevel.get(position).getTwoLevelDirectory());
        if (twoLevel.size() != position)
            holder.mTvTitle.setTextColor(Color.parseColor(twoLevel.get(position).isSelect() ? "#5B91FF" : "#FFFFFF"));
        if (twoLevel.size() != position && twoLevel.get(position).isSelect()) {
            // Not null-checked, so the listener must be set before setNotifyData fills the list;
            // it fires again on each rebind of the selected row.
            listener.onItemClick(index, position);
            oldPosition = position;
        }
        /*---------设置背景------*/
        if (oldPosition == position) {
            holder.itemView.setBackgroundColor(Color.parseColor("#1A1B1C"));
        } else if (oldPosition - 1 == position) {
            holder.itemView.setBackgroundResource(R.drawable.bg_back_bottom_right_8);
        } else if (oldPosition + 1 == position) {
            holder.itemView.setBackgroundResource(R.drawable.bg_back_top_right_8);
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#12151A"));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the selected row or on the trailing row change nothing.
                if (position != oldPosition && twoLevel.size() != position) {
                    twoLevel.get(position).setSelect(true);
                    twoLevel.get(oldPosition).setSelect(false);
                    oldPosition = position;
                    notifyDataSetChanged();
                }
            }
        });
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_knowledge_second, parent, false);
        return new MyHolder(view);
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        private TextView mTvTitle;

        MyHolder(View view) {
            super(view);

            mTvTitle = view.findViewById(R.id.tv_title);
        }
    }

    public interface setOnItemClickListener {
        void onItemClick(int index, int position);
    }

}
