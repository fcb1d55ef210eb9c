/*
 * Lists the tasks of one chapter as flat rows. Each row is labelled, coloured and enabled from its
 * task type, status, open flag and attempt value by the same rules as the task rows in MyAdapter.
 * The row whose task id equals the constructor's taskId gets a highlight title colour. Taps are
 * reported by position to the listener set with setOnChildClickListener.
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
import com.easefun.polyvsdk.bean.TaskDataList;

import java.util.ArrayList;

public class MyItemAdapter extends RecyclerView.Adapter<MyItemAdapter.MyItemHolder> {
    private Context mContext;
    private int taskId;
    /**
     * The constructor replaces this with the caller's list itself, not a copy.
     */
    private ArrayList<TaskDataList> taskDataList = new ArrayList<>();
    private setOnChildClickListener listener;

    public MyItemAdapter(Context mContext, ArrayList<TaskDataList> taskDataList, int taskId) {
        this.mContext = mContext;
        this.taskId = taskId;
        this.taskDataList = taskDataList;
    }

    @Override
    public int getItemCount() {
        return taskDataList.size();
    }

    public void setOnChildClickListener(setOnChildClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull MyItemHolder holder, final int position) {
        holder.mTvTitle.setText(taskDataList.get(position).getTaskName());
        //taskType   1 直播, 2 点播 3 文档 4 待录制
        // status 0 未开始, 1 直播中,2 已结束(回放中)
        int type = taskDataList.get(position).getTaskType();
        int status = taskDataList.get(position).getStatus();
        boolean open = taskDataList.get(position).isOpen();
        if (type == 1) {
            if (status == 0) {
                holder.mTvStatus.setText("直播");
            } else if (status == 1) {
                holder.mTvStatus.setText("正在直播");
            } else if (status == 2) {
                holder.mTvStatus.setText("直播结束");
            } else {
                if (taskDataList.get(position).getAttempt() == 1) {
                    holder.mTvStatus.setText("试学");
                } else {
                    holder.mTvStatus.setText("回放");
                }
            }
        } else if (type == 2) {
            if (taskDataList.get(position).getAttempt() == 1) {
                holder.mTvStatus.setText("试学");
            } else {
                holder.mTvStatus.setText("回放");
            }
        } else if (type == 3) {
            holder.mTvStatus.setText("资料");
        } else {
            holder.mTvStatus.setText("待录制");
        }

        // Every row sets its colours and background here: grey for the two greyed cases, the
        // layout's white on blue otherwise, so a recycled holder keeps no earlier styling.
        holder.itemView.setEnabled(true);
        if (type == 4) {
            holder.mTvTitle.setTextColor(Color.parseColor("#999999"));
            holder.mTvStatus.setBackgroundResource(R.drawable.bg_grey_p);
            holder.mTvStatus.setTextColor(Color.parseColor("#999999"));
        } else if (type == 1 && status == 0 && !open) {
            holder.mTvTitle.setTextColor(Color.parseColor("#999999"));
            holder.mTvStatus.setBackgroundResource(R.drawable.bg_grey_p);
            holder.mTvStatus.setTextColor(Color.parseColor("#999999"));
            holder.itemView.setEnabled(false);
        } else {
            holder.mTvTitle.setTextColor(Color.parseColor("#ffffff"));
            holder.mTvStatus.setBackgroundResource(R.drawable.bg_blue_p);
            holder.mTvStatus.setTextColor(Color.parseColor("#ffffff"));
        }

        // Applied after the colour block, so the current task's title takes the highlight colour
        // even when its row was greyed.
        if (taskId == taskDataList.get(position).getTaskId()) {
            holder.mTvTitle.setTextColor(mContext.getResources().getColor(R.color.color5B91FF));
        }
        // Reports the position captured when this row was bound; nothing happens if no listener is
        // set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onChildClick(position);
                }
            }
        });

    }

    @NonNull
    @Override
    public MyItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_child_play, parent, false);
        return new MyItemHolder(view);
    }


    /**
     * Holds the title and status label of one task row, inflated from the same item_child_play
     * layout MyAdapter uses for task rows.
     */
    public class MyItemHolder extends RecyclerView.ViewHolder {
        private TextView mTvTitle;
        private TextView mTvStatus;

        MyItemHolder(View view) {
            super(view);
            mTvTitle = view.findViewById(R.id.tv_title);
            mTvStatus = view.findViewById(R.id.tv_status);
        }
    }

    /**
     * Receives the position within this chapter's task list.
     */
    public interface setOnChildClickListener {
        void onChildClick(int position);
    }

}
