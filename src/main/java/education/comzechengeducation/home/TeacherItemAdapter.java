/*
 * Adapts a list of teachers into item_home_team rows, loading each teacher's icon as a rounded
 * image and setting the nickname beside it. The adapter keeps the caller's list itself rather than
 * a copy, so changes the caller makes to that list appear only after this adapter is notified.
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

import education.comzechengeducation.R;
import education.comzechengeducation.bean.home.TrainTeacherList;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.GlideUtils;

import java.util.ArrayList;

/**
 * Teacher avatars with their names, in a row of an exam-point card.
 */
public class TeacherItemAdapter extends RecyclerView.Adapter<TeacherItemAdapter.TeacherHolder> {
    private Context context;
    /**
     * Starts empty so that getItemCount returns 0 when the constructor is given null.
     */
    private ArrayList<TrainTeacherList> teachers = new ArrayList<>();

    public TeacherItemAdapter(Context context, ArrayList<TrainTeacherList> teachers) {
        this.context = context;
        // A null list keeps the empty default.
        if (teachers != null) {
            this.teachers = teachers;
        }
    }

    @Override
    public int getItemCount() {
        return teachers.size();
    }

    @NonNull
    @Override
    public TeacherHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_team, parent, false);
        return new TeacherHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TeacherHolder holder, int position) {
        // The first item has no left padding and every item has 6dp on its right. Neighbouring
        // avatars therefore sit 6 + 6 = 12dp apart, and the row starts flush with its parent.
        holder.itemView.setPadding(position == 0 ? 0 : DeviceUtil.dpToPxRoundedApp(6), 0, DeviceUtil.dpToPxRoundedApp(6), 0);
        GlideUtils.loadRoundedUrl(teachers.get(position).getIcon(), holder.mIvTeacherIcon, 100);
        holder.mTvTeacherName.setText(teachers.get(position).getNickname());
    }

    public class TeacherHolder extends RecyclerView.ViewHolder {
        ImageView mIvTeacherIcon;
        TextView mTvTeacherName;

        TeacherHolder(@NonNull View itemView) {
            super(itemView);
            mIvTeacherIcon = itemView.findViewById(R.id.iv_teacher_icon);
            mTvTeacherName = itemView.findViewById(R.id.tv_teacher_name);
        }
    }
}
