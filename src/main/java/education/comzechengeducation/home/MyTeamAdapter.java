/*
 * Shows teacher avatars in a RecyclerView. getItemCount caps the number of items, and
 * onBindViewHolder decides for each item whether its name shows and whether the last slot becomes
 * a "more" image. The cap is maxVisible when collapsed is true and 3 otherwise. Because binding
 * reads teachers by position, no bound position ever goes past that capped count.
 */
package education.comzechengeducation.home;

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
import education.comzechengeducation.bean.home.CourseTeacherList;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.GlideUtils;

import java.util.ArrayList;

public class MyTeamAdapter extends RecyclerView.Adapter<MyTeamAdapter.MyTeamHolder> {

    /**
     * Starts as an empty list, so a null argument leaves the adapter with zero items instead of
     * failing.
     */
    private ArrayList<CourseTeacherList> teachers = new ArrayList<>();
    private Context context;
    private boolean collapsed;//true：最多显示maxVisible位；false：最多显示三位且不显示名称
    /**
     * Stays 0 when the three-argument constructor is used.
     */
    private int maxVisible;//可显示最大数量

    public MyTeamAdapter(Context context, ArrayList<CourseTeacherList> teachers, boolean collapsed) {
        this.context = context;
        if (teachers != null) {
            this.teachers = teachers;
        }
        this.collapsed = collapsed;
    }

    public MyTeamAdapter(Context context, ArrayList<CourseTeacherList> teachers, boolean collapsed, int maxVisible) {
        this.context = context;
        this.maxVisible = maxVisible;
        if (teachers != null) {
            this.teachers = teachers;
        }
        this.collapsed = collapsed;
    }

    @Override
    public void onBindViewHolder(@NonNull MyTeamHolder holder, int position) {
        //教师数量超过阈值时隐藏名称（最大数量为3时阈值为2，否则为3），否则显示名称
        if (teachers.size() > 3 && (maxVisible != 3)) {
            // For example, maxVisible 3 with 3 teachers takes the second branch and hides names,
            // while maxVisible 5 with 3 teachers reaches the else branch and shows them.
            holder.mTvTeacherName.setVisibility(View.GONE);
        } else if (teachers.size() > 2 && (maxVisible == 3)) {
            holder.mTvTeacherName.setVisibility(View.GONE);
        } else {
            holder.mTvTeacherName.setVisibility(View.VISIBLE);
        }
        // When collapsed is false, names are hidden no matter what the count checks above decided.
        if (!collapsed) {
            holder.mTvTeacherName.setVisibility(View.GONE);
        }
        //设置item的padding值
        int padding = position == 0 ? 0 : DeviceUtil.dpToPxRoundedApp(6);
        // Only the first item drops its start padding. That leaves the row flush at the start with
        // 12dp between avatars.
        holder.itemView.setPadding(padding, 0, DeviceUtil.dpToPxRoundedApp(6), 0);

        //如果是最后一个可显示位置并且list数量超过可显示最大数量，则显示更多图片
        if (position == maxVisible - 1 && teachers.size() > maxVisible && maxVisible != 0) {
            // For example, collapsed with maxVisible 4 and 6 teachers puts the more_teacher image
            // at position 3 instead of the fourth avatar. When collapsed is false the count is at
            // most 3, so with maxVisible 5 position 4 is never bound and the image never appears.
            holder.mIvTeacherIcon.setImageResource(R.mipmap.more_teacher);
            //否则正常显示
        } else {
            GlideUtils.loadRoundedUrl(teachers.get(position).getIcon(),holder.mIvTeacherIcon,100);
        }
        teachers.get(position).getNickname();

        holder.mTvTeacherName.setText(teachers.get(position).getNickname());

    }

    @Override
    public int getItemCount() {

        int count = 0;

        // For example, collapsed with maxVisible 4 and 6 teachers gives 4, and not collapsed with
        // 6 teachers gives 3. After the three-argument constructor maxVisible is 0, so collapsed
        // true gives 0 for every list.
        if (teachers.size() > (collapsed ? maxVisible : 3)) {
            count = collapsed ? maxVisible : 3;
        } else {
            count = teachers.size();
        }

        return count;
    }

    @NonNull
    @Override
    public MyTeamHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_team, parent, false);
        return new MyTeamHolder(view);
    }

    /**
     * Non-static inner holder whose two views are filled by ButterKnife.bind in its constructor.
     */
    public class MyTeamHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_teacher_icon)
        ImageView mIvTeacherIcon;
        @BindView(R.id.tv_teacher_name)
        TextView mTvTeacherName;

        MyTeamHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
