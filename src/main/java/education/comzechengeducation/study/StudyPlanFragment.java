/*
 * Shows one tab of purchased courses as a list with a trailing footer row, and lets the user pick
 * courses in a manage mode and remove them from the study plan. newInstance puts the tab position,
 * course list and manage flag into arguments, which onViewCreated reads once before building the
 * adapter. Event bus messages then drive the shared state: StudyCourseListEvent replaces
 * courseList for the matching tab, and PlaybackEvent either switches manage mode or deletes the
 * selected rows and sends them to the server. The adapter reads courseList, visibility and the
 * activity's manage layout on every bind, so each change to them is followed by a full refresh.
 */
package education.comzechengeducation.study;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import education.comzechengeducation.BaseFragment;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.bean.question.HomeWorkBean;
import education.comzechengeducation.bean.study.BuyCourseList;
import education.comzechengeducation.bean.study.StudyProjectBean;
import education.comzechengeducation.bean.study.StudyProjectList;
import education.comzechengeducation.event.StudyCourseListEvent;
import education.comzechengeducation.event.PlaybackEvent;
import education.comzechengeducation.home.ClassRoomActivity;
import education.comzechengeducation.home.SystemClassActivity;
import education.comzechengeducation.question.mating.HomeWorkActivity;
import education.comzechengeducation.util.DateUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.StringUtil;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.view.MyFootviewHolder;
import education.comzechengeducation.web.OfflineWebActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudyPlanFragment extends BaseFragment {

    /**
     * Empty-state block, shown whenever courseList is empty; onViewCreated also resizes it and
     * sets its icon and text.
     */
    @BindView(R.id.cl_not_content)
    ConstraintLayout mClNotContent;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.iv_not_quiz_icon)
    ImageView mIvNotQuizIcon;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    private StudyPlanAdapter adapter;
    private LinearLayout manageLayout;
    /**
     * Backing list for the adapter; it is replaced by the arguments or by events, and rows are
     * removed from it in place during a delete.
     */
    private ArrayList<BuyCourseList> courseList = new ArrayList<>();
    /**
     * Tab index from the arguments; only StudyCourseListEvent messages whose courseCount equals it
     * replace this tab's list.
     */
    private int position;

    private CoordinatorLayout coordinatorLayout;
    /**
     * Applies a new course list only in the tab whose position equals event.courseCount, and takes
     * the manage flag from event.purchased at the same time. For example, the tab at position 1
     * ignores an event with courseCount 0 and falls through to the checks below.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventPlanRefreshData(StudyCourseListEvent event) {
        if (position == event.courseCount) {
            if (adapter != null && event.buyCourseList != null) {
                courseList = event.buyCourseList;
                visibility = event.purchased;
                adapter.notifyDataSetChanged();

                // An empty list also yields no footer, since getItemCount returns 0, so the empty
                // block and the background colour are the only content left.
                mClNotContent.setVisibility(courseList.isEmpty() ? View.VISIBLE : View.GONE);
                if (courseList.isEmpty()) {
                    mRecyclerView.setBackgroundResource(R.color.color4050FF);
                }
                return;
            }
        }

        // Events that carry a list for some other tab stop here without a refresh; only an event
        // with neither list refreshes every tab.
        if (event.studyProjectList != null || event.buyCourseList != null) {
            return;
        }
        adapter.notifyDataSetChanged();
    }

    /*联动-删除*/
    private boolean visibility;
    /**
     * Handles the shared manage controls. A muted event deletes the selected courses, but only in
     * the tab the user is looking at, so other tabs keep their rows; any other event sets manage
     * mode from its playing flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventStudyManage(PlaybackEvent t) {
        if (t.muted) {
            if (userVisible) {
                ArrayList<StudyProjectList> projectList = new ArrayList<>();
                // Walks from the end so removing index i does not shift the indices still to be
                // visited; with selected rows at 1 and 3 of five, 3 is removed first and index 1
                // still points at the same course.
                for (int i = courseList.size() - 1; i >= 0; i--) {
                    if (courseList.get(i).isSelect()) {
                        // Each removed course is sent as its course id and goods type.
                        projectList.add(new StudyProjectList(courseList.get(i).getCourseId(), courseList.get(i).getGoodsType()));
                        // Rows leave the local list before the request is made. The adapter is
                        // refreshed right after the removals.
                        courseList.remove(i);
                    }
                }
                adapter.notifyDataSetChanged();
                // One request carries every removed course; on success the list is refreshed again
                // and a StudyCourseListEvent built from the removed projects is posted on the
                // default bus.
                ApiRequest.batchInsertStudyProject(new StudyProjectBean(projectList), new ApiRequestListener<HomeWorkBean>() {
                    @Override
                    public void onSuccess(@NonNull HomeWorkBean homeWorkBean) {
                        super.onSuccess(homeWorkBean);
                        adapter.notifyDataSetChanged();
                        EventBus.getDefault().post(new StudyCourseListEvent(projectList));

                    }
                });
            }
        } else {
            // Leaving manage mode clears every selection, so rows come back unselected the next
            // time it is entered.
            visibility = t.playing;
            if (!visibility) {
                for (int i = 0; i < courseList.size(); i++) {
                    courseList.get(i).setSelect(false);
                }
            }
            if (visibility) {
                // Entering manage mode stops any scroll in progress before the delayed refresh
                // below.
                mRecyclerView.stopScroll();
            }

            /*等待偏移量稳定后再刷新列表*/
            int currentOffset = StudyFragment.appBarOffset;
            // The refresh waits for StudyFragment.appBarOffset to settle: after 20 ms
            // scrollToPosition compares the offset with the value read here and keeps polling
            // until two reads match.
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollToPosition(currentOffset);

                }
            }, 20);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the list layout without attaching it to the container; the views are bound
        // later in onViewCreated.
        return inflater.inflate(R.layout.fragment_recyclerview_not_update,container,false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters only when registered, matching the guarded register in onViewCreated, so a
        // rebuilt view can register again without EventBus rejecting a duplicate registration.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void loadData() {

    }


    /**
     * Makes the arguments apply once per instance: when the view is rebuilt, courseList, position
     * and visibility keep the values that events gave them instead of reverting to the originals.
     */
    private boolean argsLoaded = false;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The parent is cast to StudyFragment, so any other parent type throws; coordinatorLayout
        // stays null when there is no parent or the parent has no view yet.
        StudyFragment homeFragment = (StudyFragment) StudyPlanFragment.this.getParentFragment();
        if (homeFragment != null) {
            View fragmentView = homeFragment.getView();
            if (fragmentView != null) {
                coordinatorLayout = fragmentView.findViewById(R.id.coordinator);
            }
        }

        /*空状态*/
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mClNotContent.getLayoutParams();
        // The cast above requires the empty block's parent to be a LinearLayout; the block wraps
        // its content and sits 48 dp below the top.
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.topMargin = DeviceUtil.dpToPxRoundedApp(48);
        mClNotContent.setLayoutParams(layoutParams);

        mIvNotQuizIcon.setImageResource(R.mipmap.new_content_nor);
        mTvContent.setText("您暂无任何已购课程");


        if (!argsLoaded) {
            // Keys and types must match newInstance: position is unboxed from an int and
            // isVisibility from a boolean, so a fragment created without those arguments fails
            // here.
            position = (int) getArguments().get("position");
            visibility = (boolean) getArguments().get("isVisibility");
            courseList = (ArrayList<BuyCourseList>) getArguments().get("buyCourseLists");
            argsLoaded = true;
        }
        // The activity's manage layout is read at every bind, and its selected state decides
        // whether the select icon shows on each row.
        manageLayout = (LinearLayout) activity.findViewById(R.id.linear_manage);
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        adapter = new StudyPlanAdapter(activity);
        mRecyclerView.setAdapter(adapter);
        // 16 dp of side padding on the list; rows get their own vertical padding in
        // onBindViewHolder.
        mRecyclerView.setPadding(DeviceUtil.dpToPxRoundedApp(16), 0, DeviceUtil.dpToPxRoundedApp(16), 0);

        mClNotContent.setVisibility(courseList.isEmpty() ? View.VISIBLE : View.GONE);
    }


    /**
     * 如果这个Fragment是ViewPager的子Fragment，那么在ViewPager中切换Fragment时，系统会自动触发这个方法
     */
    private boolean userVisible;
    /**
     * Runs when the pager shows or hides this tab. userVisible gates deletions in
     * EventStudyManage. When the tab turns visible in manage mode, a PlaybackEvent is posted with
     * alpha 1.0 if any course here is selected and 0.4 if none is, so the shared button reflects
     * this tab's own selection.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = getUserVisibleHint();
        if (userVisible && visibility) {
            float alpha = 0.4f;//默认
            //根据当前选中的个数，决定按钮的透明度
            for (int i = 0; i < courseList.size(); i++) {
                if (courseList.get(i).isSelect()) {
                    alpha = 1.0f;
                }
            }
            EventBus.getDefault().post(new PlaybackEvent(visibility, false, alpha));
        }
    }



    /**
     * Builds the fragment with its arguments; the three keys must match the ones read in
     * onViewCreated, and the list is stored as a Serializable.
     */
    public static StudyPlanFragment newInstance(int position, ArrayList<BuyCourseList> buyCourseList, boolean visibility) {
        StudyPlanFragment fragment = new StudyPlanFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position); // key， value
        bundle.putSerializable("buyCourseLists", buyCourseList);
        bundle.putBoolean("isVisibility", visibility);
        fragment.setArguments(bundle);

        return fragment;
    }

    /*偏移量仍在变化时继续等待，稳定后刷新列表*/
    public void scrollToPosition(int oldOffset) {
        // Polls the header offset every 20 ms until it stops changing, then refreshes the adapter
        // once; nothing is scrolled. For example, with oldOffset -120 and a current reading of -80
        // it reposts with -80, and if the next reading is still -80 it refreshes.
        int currentOffset = StudyFragment.appBarOffset;
        if (currentOffset != oldOffset) {
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollToPosition(currentOffset);
                }
            }, 20);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Row holder for one course; ButterKnife fills all its fields from the inflated
     * item_study_plan view, and every one is required.
     */
    class MyStudyPlanHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_select)
        ImageView mIvSelect;
        @BindView(R.id.image_course_cover)
        ImageView mImageCourseCover;
        @BindView(R.id.text_course_name)
        TextView mTextCourseName;
        @BindView(R.id.text_course_time)
        TextView mTextCourseTime;
        @BindView(R.id.text_source)
        TextView mTextSource;
        @BindView(R.id.text_course_pro)
        TextView mTextCoursePro;
        @BindView(R.id.mProgressBar)
        ProgressBar mProgressBar;
        @BindView(R.id.text_homework)
        TextView mTextHomework;
        @BindView(R.id.relative_homework)
        RelativeLayout mRelativeHomework;
        @BindView(R.id.text_submit)
        TextView mTextSubmit;
        @BindView(R.id.relative_submit)
        RelativeLayout mRelativeSubmit;
        @BindView(R.id.mLinearLayout1)
        LinearLayout mLinearLayout1;
        @BindView(R.id.linear_pro)
        LinearLayout mLinearPro;
        @BindView(R.id.mLinearLayout)
        LinearLayout mLinearLayout;
        @BindView(R.id.tv_course_vip)
        TextView mTvCourseVip;

        MyStudyPlanHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Adapter over the fragment's courseList, which it reads directly on each call rather than
     * holding its own copy, so replacing or editing the list only needs a refresh.
     */
    class StudyPlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context context;

        StudyPlanAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemCount() {
            // One footer row follows the courses, but an empty list shows no rows at all; three
            // courses give four rows with the footer at position 3.
            return courseList.isEmpty() ? 0 : courseList.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // Type 0 is the footer at position size and type 1 is a course row; onCreateViewHolder
            // depends on these two values.
            return courseList.size() == position ? 0 : 1;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof MyStudyPlanHolder) {
                MyStudyPlanHolder planHolder = (MyStudyPlanHolder) holder;
                planHolder.itemView.setPadding(0, DeviceUtil.dpToPxRoundedApp(4), 0, DeviceUtil.dpToPxRoundedApp(8));
                // The select icon shows only while the activity's manage layout is selected.
                planHolder.mIvSelect.setVisibility(manageLayout.isSelected() ? View.VISIBLE : View.GONE);


                Log.e("当前显示", courseList.get(position).getCourseName() + "+++++++++++++++" + visibility);
                GlideUtils.loadRoundedUrl(courseList.get(position).getImgUrl(), planHolder.mImageCourseCover, 8);
                planHolder.mTextCourseName.setText(courseList.get(position).getCourseName());
                String timeText = "";
                // Offline courses (parent type 3) show start date and address; otherwise an end
                // time of 0 leaves the line blank, and any other end time shows the expiry date
                // and time.
                if (courseList.get(position).getParentTypeId() == 3) {//线下课
                    timeText = "开课时间：" + DateUtil.formatTime(courseList.get(position).getStartTime(), "yyyy-MM-dd") + " | " + courseList.get(position).getTeachingAddress();
                } else if (courseList.get(position).getEndTime() == 0) {//无截止时间
                    timeText = "";
                } else {
                    timeText = "有效期至：" + DateUtil.formatTime(courseList.get(position).getEndTime(), "yyyy-MM-dd HH:mm");
                }
                planHolder.mTextCourseTime.setText(timeText);
                // Type 3 hides the subject and the progress block, and is the only type that shows
                // the cover image.
                planHolder.mTextSource.setVisibility(courseList.get(position).getType() == 3 ? View.GONE : View.VISIBLE);
                planHolder.mTextSource.setText(courseList.get(position).getSubject());
                planHolder.mLinearPro.setVisibility(courseList.get(position).getType() == 3 || courseList.get(position).getParentTypeId() == 3 ? View.GONE : View.VISIBLE);
                planHolder.mImageCourseCover.setVisibility(courseList.get(position).getType() == 3 ? View.VISIBLE : View.GONE);
                planHolder.mTextCoursePro.setText("已完成" + courseList.get(position).getTotalTaskPercentage() + "%");
                planHolder.mProgressBar.setProgress(courseList.get(position).getTotalTaskPercentage());
                // The homework row is shown only when homework is enabled, the course status is
                // not 0 and the course is not expired.
                planHolder.mRelativeHomework.setVisibility(courseList.get(position).getShowHomework() == 0 || courseList.get(position).getStatus() == 0 || !courseList.get(position).isUnOverdueCourse() ? View.GONE : View.VISIBLE);
                // The label takes the first case that holds: status 0, expired, offline, no
                // progress yet, otherwise in progress. A valid online course at 0% reads 开始学习.
                planHolder.mTextSubmit.setText(courseList.get(position).getStatus() == 0 ? "已下架" :
                        (!courseList.get(position).isUnOverdueCourse() ? "已过期" :
                                (courseList.get(position).getParentTypeId() == 3 ? "查看详情" : (courseList.get(position).getTotalTaskPercentage() == 0 ? "开始学习" : "进入学习"))));
                // Unavailable courses get alpha 0.4; handleItemClick treats any alpha other than 1
                // as unavailable and shows a toast instead of opening the course.
                planHolder.mTextSubmit.setAlpha(courseList.get(position).getStatus() == 0 ||
                        !courseList.get(position).isUnOverdueCourse() ? 0.4f : 1);
                // The submit row is visible only for courses with status 0 or past expiry.
                planHolder.mRelativeSubmit.setVisibility(courseList.get(position).getStatus() == 0 || !courseList.get(position).isUnOverdueCourse() ? View.VISIBLE : View.GONE);


                // Tag text: offline first; paid or type 3 courses show a membership label for
                // videoVipType 1 or 2 and an empty tag otherwise; other courses get the free
                // label. The next line hides an empty tag.
                planHolder.mTvCourseVip.setText(courseList.get(position).getParentTypeId() == 3 ? "线下课" : (courseList.get(position).isCharge() || courseList.get(position).getType() == 3 ? (courseList.get(position).getVideoVipType() == 1 ? "畅学会员折扣" : (courseList.get(position).getVideoVipType() == 2 ? "畅学会员免费" : "")) : "免费课程"));
                planHolder.mTvCourseVip.setVisibility(StringUtil.isNullOrEmpty(planHolder.mTvCourseVip.getText().toString()) ? View.GONE : View.VISIBLE);
                planHolder.mTvCourseVip.setBackgroundResource(courseList.get(position).getParentTypeId() == 3 ? R.drawable.bg_home_offline : (courseList.get(position).isCharge() ? R.drawable.bg_home_recommend : R.drawable.bg_home_free));
                planHolder.mTvCourseVip.setTextColor(getResources().getColor(courseList.get(position).getParentTypeId() == 3 ?
                        R.color.color3D414D : (courseList.get(position).isCharge() ? R.color.color4D320C : R.color.colorFF7040)));
                // Right padding on the name keeps it clear of the tag: 96 dp for membership tags,
                // 60 for the free tag, 42 for the offline tag, 0 when the tag is empty.
                planHolder.mTextCourseName.setPadding(0, 0, DeviceUtil.dpToPxRoundedApp(planHolder.mTvCourseVip.getText().toString().startsWith("畅学会员") ? 96 : (planHolder.mTvCourseVip.getText().toString().equals("免费课程") ? 60 : (planHolder.mTvCourseVip.getText().toString().equals("线下课") ? 42 : 0))), 0);
                planHolder.itemView.setSelected(courseList.get(position).isSelect());


                ConstraintLayout.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) planHolder.mLinearLayout1.getLayoutParams();
                // Depends on the visibilities set above, so it must stay after them: 16 dp when
                // the course is type 3 or both action rows are hidden, 32 dp otherwise.
                layoutParams.topMargin = DeviceUtil.dpToPxRoundedApp((courseList.get(position).getType() == 3 || (planHolder.mRelativeHomework.getVisibility() == View.GONE && planHolder.mRelativeSubmit.getVisibility() == View.GONE) ? 16 : 32));
                planHolder.mLinearLayout1.setLayoutParams(layoutParams);
                // Whole-row taps pass the submit label, whose alpha tells whether the course may
                // open; the homework row passes true to open homework instead.
                planHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        handleItemClick(planHolder.mTextSubmit,position,false);
                    }
                });

                planHolder.mRelativeHomework.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handleItemClick(planHolder.mTextHomework,position,true);
                    }
                });
            } else {
                // Any other holder is the footer created for view type 0.
                MyFootviewHolder lookStudyHolder = (MyFootviewHolder) holder;
                lookStudyHolder.mTvButtom.setText("暂无更多内容");
                lookStudyHolder.mTvButtom.setTextColor(getResources().getColor(R.color.colorCAD0E0));
                lookStudyHolder.itemView.setBackgroundResource(R.color.black00);
                lookStudyHolder.mConstraintLayout.setPadding(0, DeviceUtil.dpToPxRoundedApp(24), 0, DeviceUtil.dpToPxRoundedApp(48));
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            // Type 1 inflates a course row; any other type inflates the footer.
            if (viewType == 1) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_study_plan, parent, false);
                holder = new MyStudyPlanHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footview, parent, false);
                holder = new MyFootviewHolder(view);
            }
            return holder;
        }


        // heroNotice 为 true 时进入作业，否则进入课程
        private void handleItemClick(TextView resultSubmit, int position, boolean heroNotice) {

                // In manage mode a tap sets the course's selection to the inverse of the passed
                // view's selected state instead of navigating, then posts the shared button alpha
                // (1.0 when anything is selected, 0.4 when nothing is) and rebinds every row.
                if (visibility) {
                    courseList.get(position).setSelect(!resultSubmit.isSelected());

                    float alpha = 0.4f;//默认
                    //根据当前选中的个数，决定按钮的透明度
                    for (int i = 0; i < courseList.size(); i++) {
                        if (courseList.get(i).isSelect()) {
                            alpha = 1.0f;
                        }
                    }
                    EventBus.getDefault().post(new PlaybackEvent(visibility, false, alpha));
                    notifyDataSetChanged();
                } else {//进入课堂学习
                    // Alpha 1 marks an available course, as set in onBindViewHolder.
                    if (resultSubmit.getAlpha() == 1) {
                        if(heroNotice){
                            HomeWorkActivity.launch(activity,courseList.get(position).getCourseId());
                            return;
                        }

                        // Offline courses open the web page; otherwise goods type 1 opens the
                        // classroom and any other goods type the system course screen.
                        if (courseList.get(position).getParentTypeId() == 3) {//线下课
                            OfflineWebActivity.start(activity, 0, courseList.get(position).getCourseId());
                        } else {
                            if (courseList.get(position).getGoodsType() == 1) {
                                ClassRoomActivity.start(activity, courseList.get(position).getCourseId());
                            } else {
                                SystemClassActivity.start(activity, courseList.get(position).getCourseId());
                            }
                        }
                    } else {//已下架，或者已过期
                        // The toast joins a course prefix with the label text, for example 课程已过期
                        // for an expired course.
                        ToastUtil.showToast("课程" + resultSubmit.getText().toString());
                    }
                }

        }
    }

}
