/*
 * Adapter for one outer group's inner level. Each inner type is a group row, and its children are
 * outline entries taken from getChildrenlist. An entry row shows its name, info and level, with
 * the level's background colour chosen by the level text. Tapping an entry opens an
 * ExaminationPopup with the same three values. The list of types is shared with the outer model,
 * so entries loaded later appear after notifyDataSetChanged.
 */
package education.comzechengeducation.question.examination;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import education.comzechengeducation.R;
import education.comzechengeducation.bean.question.QuestionOutlineTypes;

import java.util.List;

public class OutlineTypeAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * The same list as the outer group's getQuestionOutlineTypes. When the activity calls
     * setChildrenlist on these objects, the change is visible here.
     */
    private List<QuestionOutlineTypes> types;
    /**
     * Holds only the most recently opened popup. Each tap replaces it.
     */
    private ExaminationPopup popup;

    public OutlineTypeAdapter(Context context, List<QuestionOutlineTypes> types) {
        this.context = context;
        this.types = types;
    }

    @Override
    public int getGroupCount() {
        return types.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Counts the entries loaded so far. An inner group stays empty until the activity's
        // request stores its records.
        return types.get(groupPosition).getChildrenlist().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return types.get(groupPosition).getName();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return types.get(groupPosition).getChildrenlist().get(childPosition).getName();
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

    @Override
    public View getGroupView(final int groupPosition, boolean expand, View convertView, ViewGroup viewGroup) {
        TypeGroupViewHolder vh;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_examination_group, null);
            vh = new TypeGroupViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (TypeGroupViewHolder) convertView.getTag();
        }

        vh.titleView.setText(types.get(groupPosition).getName());
        if (!expand) {
            vh.iconView.setImageResource(R.mipmap.put_it_away);
            vh.containerLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            vh.iconView.setImageResource(R.mipmap.open);
            vh.containerLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup viewGroup) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_examination_child, null);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        holder.titleView.setText(types.get(groupPosition).getChildrenlist().get(childPosition).getName());
        holder.contentView.setText(types.get(groupPosition).getChildrenlist().get(childPosition).getInfo());
        holder.requireView.setText(types.get(groupPosition).getChildrenlist().get(childPosition).getLevelName());
        // The background is chosen by substring, and the first matching branch wins. A level name
        // that contains "掌" gets color5B91FF even if it also contains "熟". Any name that contains
        // neither gets colorFF5040.
        if (types.get(groupPosition).getChildrenlist().get(childPosition).getLevelName().contains("掌")) {
            holder.requireView.setBackgroundResource(R.color.color5B91FF);
        } else if (types.get(groupPosition).getChildrenlist().get(childPosition).getLevelName().contains("熟")) {
            holder.requireView.setBackgroundResource(R.color.colorFFD408);
        } else {
            holder.requireView.setBackgroundResource(R.color.colorFF5040);
        }
        // Hides the divider under the last entry only. For example, with 3 entries, index 2 hides
        // it while 0 and 1 show it. Both branches are needed because a recycled row may carry the
        // other state.
        if (childPosition == types.get(groupPosition).getChildrenlist().size() - 1) {
            holder.dividerView.setVisibility(View.GONE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }

        // The listener is set again on every bind, so a recycled row opens the popup for its
        // current positions and not for the ones it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The values are read again from types at tap time rather than taken from the text
                // views.
                final String title = types.get(groupPosition).getChildrenlist().get(childPosition).getName();
                final String content = types.get(groupPosition).getChildrenlist().get(childPosition).getInfo();
                final String require = types.get(groupPosition).getChildrenlist().get(childPosition).getLevelName();
                popup = new ExaminationPopup(context, title, content, require);
                popup.show();
            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    static class TypeGroupViewHolder {
        private ImageView iconView;
        private TextView titleView;
        private LinearLayout containerLayout;

        /**
         * Looks up the group row's views once, so recycled rows can skip findViewById. This needs
         * item_examination_group to contain views with the ids text, icon and mLinearLayout.
         */
        public TypeGroupViewHolder(View convertView) {
            titleView = convertView.findViewById(R.id.text);
            iconView = convertView.findViewById(R.id.icon);
            containerLayout = convertView.findViewById(R.id.mLinearLayout);
        }
    }

    static class ChildViewHolder {
        private TextView titleView, contentView, requireView;
        private View dividerView;

        /**
         * Caches the entry row's views. The level text view uses the id iv_require, and mView is
         * the divider that is hidden under the last entry.
         */
        public ChildViewHolder(View view) {
            titleView = view.findViewById(R.id.tv_titleView);
            contentView = view.findViewById(R.id.tv_context);
            requireView = view.findViewById(R.id.iv_require);
            dividerView = view.findViewById(R.id.mView);
        }
    }
}
