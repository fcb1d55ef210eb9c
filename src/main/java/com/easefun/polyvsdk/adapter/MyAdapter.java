/*
 * Shows a mixed list of ChapterTaskList entries. An entry whose getmTaskDataList() is null becomes
 * a group row with its own nested list, and any other entry becomes a single task row.
 * getItemViewType picks the row kind and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder then either wires a new MyItemAdapter into the group's nested list, or labels,
 * colours and enables the task row from its type, status, open flag and attempt value. The
 * constructor's taskId goes to every nested adapter and marks the current task, and taps on task
 * rows go to the setOnGroupClickListener listener.
 */
package com.easefun.polyvsdk.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.easefun.polyvsdk.R;
import com.easefun.polyvsdk.bean.ChapterTaskList;

import java.util.ArrayList;

public class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced on each group-row bind, so it refers only to the nested adapter of the group bound
     * most recently.
     */
    private MyItemAdapter adapter;
    private Context mContext;
    private int taskId;
    /**
     * The constructor replaces this with the caller's list itself, so later changes to that list
     * show only after the adapter is notified.
     */
    private ArrayList<ChapterTaskList> chapterTaskLists = new ArrayList<>();
    private setOnGroupClickListener listener;

    public MyAdapter(Context mContext, ArrayList<ChapterTaskList> chapterTaskLists, int taskId) {
        this.mContext = mContext;
        this.taskId = taskId;
        this.chapterTaskLists = chapterTaskLists;
    }

    @Override
    public int getItemCount() {
        return chapterTaskLists.size();
    }

    @Override
    public int getItemViewType(int position) {
        // View type 0 means a group row (no getmTaskDataList()) and 1 a task row;
        // onCreateViewHolder treats 0 as group and anything else as task.
        return chapterTaskLists.get(position).getmTaskDataList() == null ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyHolder) {
            MyHolder groupHolder = (MyHolder) holder;
            //设置子布局的内容
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            groupHolder.mRecyclerView.setLayoutManager(manager);
            // A new layout manager and MyItemAdapter are built on every bind, so a recycled group
            // holder never keeps the previous group's tasks; the nested list gets the group's
            // getTaskDataList() and the same taskId.
            adapter = new MyItemAdapter(mContext, chapterTaskLists.get(position).getTaskDataList(), taskId);//数据加载
            groupHolder.mRecyclerView.setAdapter(adapter);
            groupHolder.mRecyclerView.setNestedScrollingEnabled(false);
            groupHolder.mTvTitle.setText(chapterTaskLists.get(position).getChapterName());

        } else {
            // getmTaskDataList() is read here without a null check; this branch runs only for view
            // type 1, where getItemViewType already found it non-null.
            MyItemHolder itemHolder = (MyItemHolder) holder;
            /*------- 设置内容区域 --------*/
            itemHolder.mTvTitle.setText(chapterTaskLists.get(position).getmTaskDataList().getTaskName());
            //taskType   1 直播, 2 点播 3 文档 4 待录制
            // status 0 未开始, 1 直播中,2 已结束(回放中)
            int type = chapterTaskLists.get(position).getmTaskDataList().getTaskType();
            int status = chapterTaskLists.get(position).getmTaskDataList().getStatus();
            boolean open = chapterTaskLists.get(position).getmTaskDataList().isOpen();
            // Label example: type 1 with status 2 shows the ended label, type 1 with a status
            // outside 0 to 2 and type 2 both choose between the trial and replay labels by
            // getAttempt() == 1, and every type other than 1, 2 or 3 gets the to-be-recorded
            // label.
            if (type == 1) {
                if (status == 0) {
                    itemHolder.mTvStatus.setText("直播");
                } else if (status == 1) {
                    itemHolder.mTvStatus.setText("正在直播");
                } else if (status == 2) {
                    itemHolder.mTvStatus.setText("直播结束");
                } else {
                    if (chapterTaskLists.get(position).getAttempt() == 1) {
                        itemHolder.mTvStatus.setText("试学");
                    } else {
                        itemHolder.mTvStatus.setText("回放");
                    }
                }
            } else if (type == 2) {
                if (chapterTaskLists.get(position).getAttempt() == 1) {
                    itemHolder.mTvStatus.setText("试学");
                } else {
                    itemHolder.mTvStatus.setText("回放");
                }
            } else if (type == 3) {
                itemHolder.mTvStatus.setText("资料");
            } else {
                itemHolder.mTvStatus.setText("待录制");
            }

            /*-------设置显示颜色 --------*/
            if (type == 4) {
                itemHolder.mTvTitle.setTextColor(Color.parseColor("#999999"));
                itemHolder.mTvStatus.setBackgroundResource(R.drawable.bg_grey_p);
                itemHolder.mTvStatus.setTextColor(Color.parseColor("#999999"));
                itemHolder.itemView.setEnabled(true);
            } else if (type == 1 && status == 0 && !open) {
                itemHolder.mTvTitle.setTextColor(Color.parseColor("#999999"));
                itemHolder.mTvStatus.setBackgroundResource(R.drawable.bg_grey_p);
                itemHolder.mTvStatus.setTextColor(Color.parseColor("#999999"));
                itemHolder.itemView.setEnabled(false);
            } else {
                itemHolder.mTvTitle.setTextColor(Color.parseColor("#ffffff"));
                itemHolder.mTvStatus.setBackgroundResource(R.drawable.bg_blue_p);
                itemHolder.mTvStatus.setTextColor(Color.parseColor("#ffffff"));
                itemHolder.itemView.setEnabled(true);
            }

            /*-------子列表数据中包含了播放的taskid，就要显示其他样式,表示当前正在播放的视频 --------*/
            if (taskId == chapterTaskLists.get(position).getmTaskDataList().getTaskId()) {
                itemHolder.mTvTitle.setTextColor(mContext.getResources().getColor(R.color.color5B91FF));
            }
            // Reports the entry's getGroudPos() and getChildPos() with the adapter position
            // captured when this row was bound; with no listener set the tap does nothing.
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onGroupClick(chapterTaskLists.get(position).getGroudPos(), chapterTaskLists.get(position).getChildPos(), position);
                    }

                }
            });
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_play, parent, false);
            holder = new MyHolder(view);

        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_child_play, parent, false);
            holder = new MyItemHolder(view);
        }
        return holder;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        private RecyclerView mRecyclerView;
        private TextView mTvTitle;

        MyHolder(View view) {
            super(view);
            mTvTitle = view.findViewById(R.id.tv_title);
            mRecyclerView = view.findViewById(R.id.mRecyclerView);
        }
    }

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
     * 点击事件，根据position的不同，获取我们指定的item的数据，进行操作数据即可
     */
    public void setOnGroupClickListener(setOnGroupClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the group position, child position and flat adapter position of a tapped task row.
     */
    public interface setOnGroupClickListener {
        void onGroupClick(int groudPos, int childPos, int position);
    }
}
