/*
 * Adapter for the outer level of the outline. Each top-level group shows a title row with an open
 * or closed icon. It has exactly one child row, which is a whole nested expandable list backed by
 * OutlineTypeAdapter. Clicks on the nested list's groups are passed up through
 * OnChildClickListener, together with the nested adapter, so the activity can load data and
 * refresh that inner list.
 */
package education.comzechengeducation.question.examination;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import education.comzechengeducation.R;
import education.comzechengeducation.bean.question.QueryOutlineTypeDataList;

import java.util.List;

public class OutlineListAdapter extends BaseExpandableListAdapter{
    private Context context;
    /**
     * The activity's own list, which it fills in place. This adapter only reads from it.
     */
    private List<QueryOutlineTypeDataList> groups;
    private OnChildClickListener listener;


    public OutlineListAdapter(Context context, List<QueryOutlineTypeDataList> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    /**
     * Each group has one child: the nested list that holds all of the group's inner types.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    /**
     * The returned child object carries no data. getChildView reads the group's types directly
     * from groups.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return 1;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * 获取组的视图
     *
     * @param groupPosition 组位置
     * @param isExpanded    该组是展开状态还是伸缩状态
     * @param view          重用已有的视图对象
     * @param viewGroup     父视图
     */
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {

        ExamGroupViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_examination, null);
            holder = new ExamGroupViewHolder(view);
            view.setTag(holder);
        } else {
            // convertView不为空，则通过tag来映射组件,不必每次都findViewById(),优化listview
            holder = (ExamGroupViewHolder) view.getTag();
        }

        holder.titleView.setText(groups.get(groupPosition).getName());

        // Both states set the same white background. Only the icon differs between expanded and
        // collapsed.
        if (!isExpanded) {
            holder.iconView.setImageResource(R.mipmap.put_it_away);
            holder.containerLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            holder.iconView.setImageResource(R.mipmap.open);
            holder.containerLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        return view;
    }

    /**
     * 组对应的子项的视图
     *
     * @param groupPosition 组位置
     * @param childPosition 子项位置
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // convertView is not reused. Each call builds a new nested list and a new
        // OutlineTypeAdapter over the group's types. That fresh adapter is the one passed to the
        // listener, so the activity refreshes the adapter currently on screen.
        ExpandableListView mExpandableListView = createChildListView();
        mExpandableListView.setDividerHeight(0);
        final OutlineTypeAdapter childAdapter = new OutlineTypeAdapter(context, groups.get(groupPosition).getQuestionOutlineTypes());
        mExpandableListView.setAdapter(childAdapter);
        // i is the index of the inner group, and groupPosition is the outer group captured from
        // this call. Returning false lets the nested list still expand or collapse the clicked
        // group itself.
        mExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, final int i, long l) {
                if (listener != null) {
                    listener.onChildClick(groupPosition,i,childAdapter);
                }
                return false;
            }
        });

        return mExpandableListView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * 返回显示二级树状列表的组件
     */
    public ExpandableListView createChildListView() {
        // CustomExpandableListView is used so the nested list measures its full height inside the
        // single child row. A plain list would be cut short there.
        ExpandableListView expandableView = new CustomExpandableListView(context);
        //把二级树状目录组件的指示器去掉，否则会有两个重叠在一起，第二个比较难看
        expandableView.setGroupIndicator(null);
        return expandableView;
    }

    static class ExamGroupViewHolder {
        private TextView titleView;
        private ImageView iconView;
        private LinearLayout containerLayout;

        public ExamGroupViewHolder(View v) {
            titleView = (TextView) v.findViewById(R.id.text);
            iconView = (ImageView) v.findViewById(R.id.icon);
            containerLayout = (LinearLayout) v.findViewById(R.id.mLinearLayout);
        }
    }


    /**
     * Group clicks are only forwarded while a listener is set. Passing null stops forwarding.
     */
    public void setListener(OnChildClickListener l) {
        listener = l;
    }

    public interface OnChildClickListener {
        void onChildClick(int position2, int position, OutlineTypeAdapter childAdapter);
    }
}
