/*
 * Feeds an ExpandableListView with chapters as groups and each chapter's task list as children,
 * using the list and current task id passed to the constructor. Group rows are reused through a
 * Holder stored in the view tag. Child rows are inflated anew on every call and labelled from the
 * task's attempt flag, type and status. Ids are plain positions, so hasStableIds reports false.
 */
package com.easefun.polyvsdk.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.easefun.polyvsdk.R;
import com.easefun.polyvsdk.bean.ChapterTaskList;
import com.easefun.polyvsdk.bean.TaskDataList;

import java.util.ArrayList;

public class LiveChapterListViewAdapter extends BaseExpandableListAdapter {

    /**
     * The constructor replaces this initial list with its argument, so passing null makes
     * getGroupCount throw a NullPointerException.
     */
    private ArrayList<ChapterTaskList> chapterTaskLists = new ArrayList<>();
    private Context mContext;
    private LayoutInflater inflater;
    private int last;
    /**
     * Any child whose task id equals this value gets the accent title color in getChildView.
     */
    private int mTaskId;


    /**
     * The list is kept by reference, not copied, so later changes to it show up once the adapter
     * is notified.
     */
    public LiveChapterListViewAdapter(Context context, ArrayList<ChapterTaskList> list, int taskId) {
        mContext = context;
        chapterTaskLists = list;
        mTaskId = taskId;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public int getGroupCount() {
        return chapterTaskLists.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (chapterTaskLists != null) {
            return chapterTaskLists.get(groupPosition).getTaskDataList().size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return chapterTaskLists.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return chapterTaskLists.get(groupPosition).getTaskDataList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions and change when the list is reordered, which is why hasStableIds
        // returns false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups, e.g. the first child of every group has id 0.
        return childPosition;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpand, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            // With a null parent, the layout params from the root of the layout file are not
            // applied.
            convertView = inflater.inflate(R.layout.item_group_play, null);
            holder = new Holder();
            holder.mTvTitle = convertView.findViewById(R.id.tv_title);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.mTvTitle.setText(chapterTaskLists.get(groupPosition).getChapterName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Every call inflates a fresh row and ignores convertView, so the ViewHolder tag set below
        // is never read back.
        convertView = inflater.inflate(R.layout.item_child_play, null);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.mTvTitle = convertView.findViewById(R.id.tv_title);
        viewHolder.mTvStatus = convertView.findViewById(R.id.tv_status);
        convertView.setTag(viewHolder);

        viewHolder.mTvTitle.setText(chapterTaskLists.get(groupPosition).getTaskDataList().get(childPosition).getTaskName());

        int type = chapterTaskLists.get(groupPosition).getTaskDataList().get(childPosition).getTaskType();
        int status = chapterTaskLists.get(groupPosition).getTaskDataList().get(childPosition).getStatus();
        boolean isOpen = chapterTaskLists.get(groupPosition).getTaskDataList().get(childPosition).isOpen();
        // An attempt flag of 1 takes precedence: the row shows "试学" whatever its type or status.
        if (chapterTaskLists.get(groupPosition).getTaskDataList().get(childPosition).getAttempt() == 1) {
            viewHolder.mTvStatus.setText("试学");
        } else {
            if (type == 1) {
                // For type 1, status 0, 1 and 2 pick the first three labels, and any other status,
                // e.g. 3, falls through to "回放".
                viewHolder.mTvStatus.setText(status == 0 ? "直播" : status == 1 ? "正在直播" : status == 2 ? "直播结束" : "回放");
            } else if (type == 2) {
                viewHolder.mTvStatus.setText("回放");
            } else if (type == 3) {
                viewHolder.mTvStatus.setText("资料");
            } else {
                // Any type other than 1, 2 or 3, including 0, gets this label.
                viewHolder.mTvStatus.setText("待录制");
            }
        }

        // Only type 1 rows with status 0 that are not open are greyed out and disabled. This test
        // uses type and status alone, so it also applies to rows that show the attempt label.
        if (type == 1 && status == 0 && !isOpen) {
            viewHolder.mTvTitle.setTextColor(Color.parseColor("#999999"));
            viewHolder.mTvStatus.setBackgroundResource(R.drawable.bg_grey_p);
            viewHolder.mTvStatus.setTextColor(Color.parseColor("#999999"));
            convertView.setEnabled(false);
        }
        // This runs after the greying step, so the current task's title takes the accent color
        // even on a disabled row, while its status text stays grey.
        if(mTaskId == chapterTaskLists.get(groupPosition).getTaskDataList().get(childPosition).getTaskId()){
            viewHolder.mTvTitle.setTextColor(mContext.getResources().getColor(R.color.color5B91FF));
        }
        Log.d("播放列表", "5");
        return convertView;
    }

    /**
     * Caches the title lookup for group rows and is stored as the row's tag.
     */
    private class Holder {
        TextView mTvTitle;
    }

    private class ViewHolder {
        TextView mTvTitle;
        TextView mTvStatus;
    }

}
