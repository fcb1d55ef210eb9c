/*
 * Shows one subject's courses as tiles, each with a rounded image, a name and a learner count, and
 * opens the course detail when a tile is tapped. It keeps the list it is given and reads from it
 * on every bind. CatalogFragment creates one of these each time it binds a subject row.
 */
package education.comzechengeducation.home;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import education.comzechengeducation.R;
import education.comzechengeducation.bean.home.CourseDataList;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.GlideUtils;

import java.util.ArrayList;

public class CatlogItemAdapter extends RecyclerView.Adapter<CatlogItemAdapter.ViewHolder> {


    private Context context;
    /**
     * The list is stored as given and must not be null, since getItemCount reads its size.
     */
    private ArrayList<CourseDataList> courses;

    public CatlogItemAdapter(Context context, ArrayList<CourseDataList> courses) {
        this.context = context;
        this.courses = courses;
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The cast requires the icon's parent to be a ConstraintLayout.
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.mIvSubjectIcon.getLayoutParams();

        // Integer maths with the multiply done first. For example, with a 1080 px short side and
        // 42 dp taken as 126 px: 185 × 954 = 176490, divided by 300 gives 588, divided by 2 gives
        // 294 px.
        layoutParams.height = 185 * (DeviceUtil.getScreenShortSide() - DeviceUtil.dpToPxRoundedApp(42)) /300/2 ;
        holder.mIvSubjectIcon.setLayoutParams(layoutParams);
        GlideUtils.loadRoundedUrl(courses.get(position).getCourseImg(), holder.mIvSubjectIcon, 5);
        holder.mTvKechengName.setText(courses.get(position).getCourseName());
        holder.mTvStudtCount.setText("已有" + courses.get(position).getCourseUserCount() + "人学习");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // context must be an Activity, or this cast throws when a tile is tapped.
                CourseDetailActivity.start((Activity) context, courses.get(position).getCourseId());
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_catlog_info, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_subject_icon)
        ImageView mIvSubjectIcon;
        @BindView(R.id.tv_kecheng_name)
        TextView mTvKechengName;
        @BindView(R.id.tv_study_count)
        TextView mTvStudtCount;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the three annotated fields from itemView, so they are ready before the first
            // bind.
            ButterKnife.bind(this, itemView);
        }
    }
}
