/*
 * Shows a course's chapters as a two-level list: an outer RecyclerView of chapters inside a
 * NestedScrollView, where each chapter row holds an inner RecyclerView of its tasks. The data
 * lives in the static chapterList and arrives through a ChapterSelectEvent on EventBus, which also
 * decides which task starts selected. EventIerformClick events and taps on task rows then move the
 * selection. Binding a selected task row posts a PlayVideoEvent, so every refresh of the lists can
 * restart playback. Indices written during binding (the selected and last-marked task) let the
 * click listener clear the previous selection.
 */
package education.comzechengeducation.home;

import android.animation.Animator;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.easefun.polyvsdk.bean.ChapterTaskList;
import com.easefun.polyvsdk.bean.EventCourseBuy;
import com.easefun.polyvsdk.bean.EventIerformClick;
import com.easefun.polyvsdk.bean.TaskDataList;

import education.comzechengeducation.BaseFragment;
import education.comzechengeducation.R;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.event.ChapterSelectEvent;
import education.comzechengeducation.event.PlayVideoEvent;
import education.comzechengeducation.login.LoginActivity;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.ToastUtil;

import java.util.ArrayList;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//课程目录 详情分类
public class CourseChapterFragment extends BaseFragment {
    /**
     * Passed as the second argument of every PlayVideoEvent. It is true after a click or an
     * EventIerformClick, and false (or the prior-selection flag) when a new chapter list is
     * loaded.
     */
    boolean selected = false;
    /**
     * Created in onViewCreated. Both event handlers and the task click listener refresh the outer
     * list through it.
     */
    ChapterGroupAdapter groupAdapter;
    /**
     * Scrolled by the runnables the two adapters post, so that the target chapter and task come
     * into view.
     */
    @BindView(R.id.mNestedScrollView)
    NestedScrollView mNestedScrollView;
    /**
     * The outer chapter list. Nested scrolling is turned off, so the scroll view moves it as a
     * whole.
     */
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private int pendingIndex;
    private boolean pendingFlag;
    /**
     * Set by onPause and onResume. EventIerformClick ignores events while it is true.
     */
    private boolean paused;

    /**
     * Starts as the "taskId" argument. Each chapter load overwrites it with the task selected in
     * the old list, if there is one. A non-zero value means that task is reselected in the new
     * list.
     */
    private int selectedTaskId = 0; //选择的视频
    /**
     * Read from the "index" argument and forwarded unchanged as the last argument of every
     * PlayVideoEvent.
     */
    private int index;

    /**
     * Static, so shared by every instance. It holds the end-marker view of the most recently bound
     * task whose isLast is true, and the click listener hides it.
     */
    public static View lastChapterView;//最后一节标记的TextView

    /**
     * Shared by all instances and both adapters. It is filled only by EventCourseChapter and is
     * cleared when a view is destroyed while no CourseDetailActivity remains.
     */
    public static ArrayList<ChapterTaskList> chapterList = new ArrayList<>();
    /**
     * Copied from the chapter event. Only the PlayVideoEvent for a live (status 1) task carries
     * them.
     */
    private String polyvUserId, liveAppSecret, liveAppId; //保利威 用户信息
    /**
     * Chapter of the restored or requested task. Both adapters scroll toward it while
     * CourseDetailActivity.chapterOpened is true. It defaults to 0.
     */
    private int targetChapterIndex;//需要定位到的章节的index
    /**
     * Copied from event.flag on each chapter load and forwarded in every PlayVideoEvent.
     */
    private boolean isAppoint = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only inflates the layout. View binding, bus registration and adapter setup happen in
        // onViewCreated.
        View rootView = inflater.inflate(R.layout.fragment_course_chapter, container, false);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unregistering here pairs with the registration in onViewCreated, so events stop reaching
        // a fragment whose views are gone.
        if (EventBus.getDefault().isRegistered(this)) {//去注册EventBus
            EventBus.getDefault().unregister(this);
        }

        // The static list is kept while a CourseDetailActivity still exists, so other instances
        // shown there keep their data.
        if (!ActivityManagerUtil.hasActivity(CourseDetailActivity.class))
            chapterList.clear();
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before the adapter is attached to mRecyclerView, and before any
        // event handler touches groupAdapter or the scroll view.
        ButterKnife.bind(this, view);
        // Subscribers run on the main thread (ThreadMode.MAIN), so the handlers can touch views
        // directly.
        if (!EventBus.getDefault().isRegistered(this)) {//去注册EventBus
            EventBus.getDefault().register(this);
        }
        //保存传过来的课程id
        Bundle mBundle = getArguments();
        // Requires the arguments that newInstance stores with putInt. A fragment created without
        // them has a null bundle here, and a missing key fails the int unboxing.
        selectedTaskId = (int) mBundle.get("taskId");
        index = (int) mBundle.get("index");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The scroll view does the scrolling, and the scroll distances computed in the adapters
        // are applied to it rather than to this list.
        mRecyclerView.setNestedScrollingEnabled(false);//禁止RecyclerView嵌套滚动
        groupAdapter = new ChapterGroupAdapter(activity);
        mRecyclerView.setAdapter(groupAdapter);


    }

    /**
     * 空实现，不加载数据
     */
    @Override
    protected void loadData() {
    }

    /**
     * Stores index, taskId and isAppoint as arguments. EventCourseChapter reads isAppoint back so
     * that a restored selection gets selected = false.
     */
    public static CourseChapterFragment newInstance(int index, int taskId, boolean isAppoint) {
        CourseChapterFragment mChildClassList = new CourseChapterFragment();
        Bundle mBundle = new Bundle();
        mBundle.putInt("index", index);
        mBundle.putInt("taskId", taskId);
        mBundle.putBoolean("isAppoint", isAppoint);
        mChildClassList.setArguments(mBundle);
        return mChildClassList;
    }

    /**
     * Two modes. A null chapter only reselects, within the current list, the task whose id equals
     * event.index. Otherwise the list is replaced, and the selection is chosen in this order: the
     * task selected before (or the taskId argument), then event.index, then the first task of the
     * first non-empty chapter. The final notify rebinds the rows, and the selected row posts a
     * PlayVideoEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventCourseChapter(ChapterSelectEvent event) {
        // In this mode every task whose id equals event.index is selected, every other task is
        // cleared, and selected becomes true.
        if (event.chapter == null) {
            //直接定位到taskid命中的子视图
            for (int i = 0; i < chapterList.size(); i++) {
                for (int j = 0; j < chapterList.get(i).getTaskDataList().size(); j++) {
                    if (chapterList.get(i).getTaskDataList().get(j).getTaskId() == event.index) {
                        chapterList.get(i).getTaskDataList().get(j).setSelect(true);
                        selected = true;
                    } else {
                        chapterList.get(i).getTaskDataList().get(j).setSelect(false);
                    }
                }
            }
            groupAdapter.notifyDataSetChanged();
            return;
        }

        // 清除已选中子项的位置
        selectedChildPosition = -1;

        // Stays true only if no task in the old list was selected. Example: on the first load with
        // taskId argument 42 and an empty list, flag stays true, so task 42 is reselected with
        // selected = true unless the isAppoint argument is set.
        boolean flag = true;
        // Kept for the live-task PlayVideoEvent built while binding.
        polyvUserId = event.chapter.getTorlevoUserId();
        liveAppSecret = event.chapter.getLiveAppSecret();
        liveAppId = event.chapter.getLiveAppId();
        isAppoint = event.flag;

        //得到已经被选中的子视图id
        for (int i = 0; i < chapterList.size(); i++) {
            for (int j = 0; j < chapterList.get(i).getTaskDataList().size(); j++) {
                if (chapterList.get(i).getTaskDataList().get(j).isSelect()) {
                    // If several old tasks are selected, the last one found wins.
                    selectedTaskId = chapterList.get(i).getTaskDataList().get(j).getTaskId();
                    flag = false;
                }
            }
        }
        // The old selection has to be read before this point, because the new list replaces the
        // old objects.
        chapterList.clear();
        chapterList.addAll(event.chapter.getChapterTaskList());
        //有选择哪一节的情况
        if (selectedTaskId != 0) {
            //重新选中之前选中的taskId
            for (int i = 0; i < chapterList.size(); i++) {
                for (int j = 0; j < chapterList.get(i).getTaskDataList().size(); j++) {
                    if (chapterList.get(i).getTaskDataList().get(j).getTaskId() == selectedTaskId) {
                        chapterList.get(i).getTaskDataList().get(j).setSelect(true);
                        // When selectedTaskId is not found in the new list, nothing is selected
                        // and targetChapterIndex keeps its previous value.
                        selected = flag;
                        targetChapterIndex = i;
                        // The "isAppoint" argument from newInstance, not the event flag, forces
                        // selected to false here.
                        if (getArguments().getBoolean("isAppoint"))
                            selected = false;
                        // Records the row of the selected task within its chapter.
                        chapterList.get(i).setPositionChild(j);
                    } else {
                        chapterList.get(i).getTaskDataList().get(j).setSelect(false);
                    }
                }
            }
        } else if (event.index != 0) {
            //直接定位到taskid命中的子视图
            for (int i = 0; i < chapterList.size(); i++) {
                for (int j = 0; j < chapterList.get(i).getTaskDataList().size(); j++) {
                    // event.index is compared with task ids, so here it carries a task id, not a
                    // position.
                    if (chapterList.get(i).getTaskDataList().get(j).getTaskId() == event.index) {
                        chapterList.get(i).getTaskDataList().get(j).setSelect(true);
                        selected = false;
                        targetChapterIndex = i;
                        chapterList.get(i).setPositionChild(j);
                    } else {
                        chapterList.get(i).getTaskDataList().get(j).setSelect(false);
                    }
                }
            }
        } else {
            //选择的第一个子视图
            boolean flag1 = false;
            for (int i = 0; i < chapterList.size(); i++) {
                for (int j = 0; j < chapterList.get(i).getTaskDataList().size(); j++) {
                    // Only the first task overall is selected. A chapter with no tasks runs no
                    // inner loop. Example: chapters [[], [a, b]] select a and clear b.
                    if (!flag1) {
                        chapterList.get(i).getTaskDataList().get(j).setSelect(true);
                        selected = false;
                        flag1 = true;
                    } else {
                        chapterList.get(i).getTaskDataList().get(j).setSelect(false);
                    }
                }
            }
        }
        // Rebinding the rows posts a PlayVideoEvent for the task that is now selected.
        groupAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventIerformClick(EventIerformClick event) {
        // While paused, clicks change neither the selection nor the list.
        if (paused) {
            return;
        }
        //根据点击的chapterId和taskId显示选择情况，如果chapterId==0,则只要taskid满足都显示选择状态
        // A status 0 task is never selected: the method returns before any task is cleared.
        for (int i = 0; i < chapterList.size(); i++) {
            // A chapterId of 0 matches every chapter.
            if (event.chapterId != 0 && event.chapterId != chapterList.get(i).getChapterId())
                continue;
            for (TaskDataList task : chapterList.get(i).getTaskDataList()) {
                if (event.taskId == task.getTaskId() && task.getStatus() == 0)
                    return;
            }
        }
        // With chapterId 0, every task whose id matches is selected in any chapter. Example:
        // taskId 7 present in chapters 0 and 2 selects both. Otherwise only the matching chapter's
        // task is selected, and all tasks of the other chapters are cleared.
        for (int i = 0; i < chapterList.size(); i++) {
            if (event.chapterId == 0) {
                for (int j = 0; j < chapterList.get(i).getTaskDataList().size(); j++) {
                    if (event.taskId == chapterList.get(i).getTaskDataList().get(j).getTaskId()) {
                        chapterList.get(i).getTaskDataList().get(j).setSelect(true);
                        selected = true;
                        groupAdapter.notifyDataSetChanged();
                    } else {
                        chapterList.get(i).getTaskDataList().get(j).setSelect(false);
                    }
                }
            } else {
                if (event.chapterId == chapterList.get(i).getChapterId()) {
                    for (int j = 0; j < chapterList.get(i).getTaskDataList().size(); j++) {
                        if (event.taskId == chapterList.get(i).getTaskDataList().get(j).getTaskId()) {
                            chapterList.get(i).getTaskDataList().get(j).setSelect(true);
                            selected = true;
                            groupAdapter.notifyDataSetChanged();
                        } else {
                            chapterList.get(i).getTaskDataList().get(j).setSelect(false);
                        }
                    }
                } else {
                    for (int j = 0; j < chapterList.get(i).getTaskDataList().size(); j++) {
                        chapterList.get(i).getTaskDataList().get(j).setSelect(false);
                    }
                }
            }

        }
        groupAdapter.notifyDataSetChanged();
    }

    //一级分类
    class ChapterGroupAdapter extends RecyclerView.Adapter<MyHolder> {
        private Context context;
        /**
         * Holds only the inner adapter created by the most recent bind, since each bind replaces
         * it.
         */
        private ChapterTaskAdapter adapter;//二级分类适配器
        /**
         * Grows by each bound chapter row's height once that row's posted runnable runs, and is
         * not reset here. It gives the scroll distance to the target chapter.
         */
        private int scrollOffset;

        ChapterGroupAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemCount() {
            // Reads the static list directly, so changes to chapterList show up after a notify.
            return chapterList.size();
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_course_chapter_group, viewGroup, false);
            return new MyHolder(mView);
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, int position) {
            // Each bind builds a fresh layout manager and inner adapter. The inner adapter copies
            // the list references but shares the task objects, so setSelect calls on them are seen
            // by every adapter.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            holder.mRecyclerViewC.setLayoutManager(linearLayoutManager);
            adapter = new ChapterTaskAdapter(activity, chapterList, chapterList.get(position).getTaskDataList(), position);
            holder.mRecyclerViewC.setAdapter(adapter);

            //一级布局的内容
            holder.mTvTitle.setText(chapterList.get(position).getChapterName());
            // Posting defers the height reads until after layout. For the target row the scroll is
            // relative: it adds the offset of the rows already counted, the title height and
            // DeviceUtil's value for 24. Example: offset 600 and title 40 give 640 plus that
            // value.
            if (CourseDetailActivity.chapterOpened) {
                holder.itemView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (targetChapterIndex == position) {
                            getFragment().mNestedScrollView.scrollBy(0, scrollOffset + holder.mTvTitle.getHeight() + DeviceUtil.dpToPxRoundedApp(24.0F));
                        }
                        // Added after the check, so the target row's own height is not part of its
                        // scroll distance.
                        scrollOffset += holder.itemView.getHeight();

                    }
                });
            }
            //设置二级视图显示与隐藏
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The open or closed state lives only in the views, because onBindViewHolder
                    // sets neither the visibility nor the icon.
                    holder.mRecyclerViewC.setVisibility(holder.mRecyclerViewC.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    if (holder.mRecyclerViewC.getVisibility() == View.VISIBLE) {
                        holder.mIvRight.setImageResource(R.mipmap.set_btn_enter);
                    } else {
                        holder.mIvRight.setImageResource(R.mipmap.set_btn_push);
                    }
                }
            });
        }

        /**
         * Lets the anonymous runnable reach the fragment's scroll view.
         */
        final CourseChapterFragment getFragment() {
            return CourseChapterFragment.this;
        }
    }

    //二级分类
    class ChapterTaskAdapter extends RecyclerView.Adapter<MyHolderC> {

        /**
         * This chapter's tasks. The row count is fixed when the adapter is built, but the objects
         * are the ones in chapterList.
         */
        ArrayList<TaskDataList> tasks = new ArrayList<>();
        /**
         * All chapters, so a click can clear a selection that sits in another chapter.
         */
        ArrayList<ChapterTaskList> chapters = new ArrayList<>();
        private Context context;
        /**
         * The last view handed to playAnimation. The next click hides it.
         */
        View animatingView;
        /**
         * This chapter's position in the outer list. It is written into the fragment's selected
         * and last-marker indices.
         */
        int groupIndex = 0;
        /**
         * Sum of the heights of task rows whose posted runnable has run. The selected row scrolls
         * by this sum.
         */
        private int scrollOffset;

        ChapterTaskAdapter(Context context, ArrayList<ChapterTaskList> chapterList, ArrayList<TaskDataList> list, int position) {
            tasks.clear();
            chapters.clear();
            this.context = context;
            groupIndex = position;
            tasks.addAll(list);
            chapters.addAll(chapterList);
        }

        @Override
        public int getItemCount() {
            return tasks.size();
        }

        @NonNull
        @Override
        public MyHolderC onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_course_chapter_child, viewGroup, false);
            return new MyHolderC(mView);
        }

        /**
         * Label, colours and icon depend on taskType and status. A selected row records its
         * position and posts a PlayVideoEvent, so every rebind of a selected row posts one again.
         */
        @Override
        public void onBindViewHolder(@NonNull MyHolderC holder, int position) {
            // 课程最后一节后面添加到此结束
            holder.mTvChapterTitle.setText(tasks.get(position).getTaskName());
            // Empty for taskType 4, "正在直播" for status 1, and the show time otherwise.
            holder.mTvChapterTime.setText(tasks.get(position).getTaskType() == 4 ? "" : tasks.get(position).getStatus() == 1 ? "正在直播" : tasks.get(position).getShowTime());
            // Rows with attempt 1 show the free label.
            holder.mTvChapterGratis.setVisibility(tasks.get(position).getAttempt() == 1 ? View.VISIBLE : View.GONE);
            holder.mTvChapterLast.setVisibility(tasks.get(position).isLast() ? View.VISIBLE : View.GONE);
            // If several bound tasks are last, the most recently bound one is recorded.
            if (tasks.get(position).isLast()) {
                lastChildPosition = position;
                lastChapterGroupIndex = groupIndex;
                lastChapterView = holder.mTvChapterLast;
            }

            // 课程状态
            holder.mIvLiveStatus.setVisibility(tasks.get(position).getStatus() == 1 ? View.GONE : View.VISIBLE);
            holder.mAnimationView.setVisibility(tasks.get(position).getStatus() == 1 ? View.VISIBLE : View.GONE);

            // This branch passes 5 as the status argument. Unlike the other branches, it leaves
            // selectedChildPosition and selectedGroupIndex unchanged.
            if (tasks.get(position).getTaskType() == 4) {//录播
                holder.mIvLiveStatus.setImageResource(R.drawable.ic_recording);
                holder.mTvChapterTitle.setText("[待录制]" + tasks.get(position).getTaskName());
                holder.mTvChapterTitle.setTextColor(getResources().getColor(R.color.color9BA0A5));
                if (tasks.get(position).isSelect()) {
                    PlayVideoEvent courseId = new PlayVideoEvent(tasks.get(position).getTaskFileUrl(),
                            selected, 5,
                            tasks.get(position).getAttempt(),
                            tasks.get(position).getTaskId(),
                            tasks.get(position).getTaskName(),
                            tasks.get(position).getShowTime(),
                            tasks.get(position).isLast(), isAppoint,
                            tasks.get(position).getChannelId(),
                            tasks.get(position).getTeacherName(),
                            tasks.get(position).getTeacherIcon(),
                            tasks.get(position).getDownloadSort(),
                            tasks.get(position).isChatReplyStatus(), index);//通知播放课程
                    EventBus.getDefault().post(courseId);
                }
            } else {
                // A status 0 row is always grey, even when selected, and its event carries status
                // 0.
                if (tasks.get(position).getStatus() == 0) {//直播未开启
                    holder.mIvLiveStatus.setImageResource(R.mipmap.course_live_gray);
                    holder.mTvChapterTitle.setText("[直播]" + tasks.get(position).getTaskName());
                    holder.mTvChapterTitle.setTextColor(getResources().getColor(R.color.color9BA0A5));
                    if (tasks.get(position).isSelect()) {
                        selectedChildPosition = position;
                        selectedGroupIndex = groupIndex;
                        PlayVideoEvent courseId = new PlayVideoEvent(tasks.get(position).getTaskFileUrl(),
                                selected, tasks.get(position).getStatus(),
                                tasks.get(position).getAttempt(),
                                tasks.get(position).getTaskId(),
                                tasks.get(position).getTaskName(),
                                tasks.get(position).getShowTime(),
                                tasks.get(position).isLast(), isAppoint,
                                tasks.get(position).getChannelId(),
                                tasks.get(position).getTeacherName(),
                                tasks.get(position).getTeacherIcon(),
                                tasks.get(position).getDownloadSort(),
                                tasks.get(position).isChatReplyStatus(), index);//通知播放课程
                        EventBus.getDefault().post(courseId);
                    }
                } else if (tasks.get(position).getStatus() == 1) {//直播中
                    // Both states play an animation from the assets named here: the blue one when
                    // selected, the black one otherwise.
                    holder.mTvChapterTitle.setText("[直播]" + tasks.get(position).getTaskName());
                    if (tasks.get(position).isSelect()) {
                        holder.mTvChapterTitle.setTextColor(getResources().getColor(R.color.color5B91FF));

                        holder.mAnimationView.setAnimation("live_video_blue_lottie.json");
                        holder.mAnimationView.playAnimation();

                        selectedChildPosition = position;
                        selectedGroupIndex = groupIndex;
                        // This constructor takes the three stored account values and the share URL
                        // in place of the download sort and the chat-reply flag.
                        EventBus.getDefault().post(new PlayVideoEvent(tasks.get(position).getTaskFileUrl(),
                                selected, tasks.get(position).getStatus(),
                                tasks.get(position).getAttempt(),
                                tasks.get(position).getTaskId(),
                                tasks.get(position).getTaskName(),
                                tasks.get(position).getShowTime(),
                                tasks.get(position).isLast(), isAppoint,
                                polyvUserId, liveAppSecret, liveAppId,
                                tasks.get(position).getChannelId(),
                                tasks.get(position).getTeacherName(),
                                tasks.get(position).getTeacherIcon(),
                                tasks.get(position).getShareUrl(),
                                index));//通知播放课程
                    } else {
                        holder.mTvChapterTitle.setTextColor(getResources().getColor(R.color.color333333));

                        holder.mAnimationView.setAnimation("live_video_black_lottie.json");
                        holder.mAnimationView.playAnimation();
                    }

                } else if (tasks.get(position).getStatus() == 2) {
                    // Status 2 uses the live icons, blue when selected and black otherwise.
                    holder.mTvChapterTitle.setText("[直播]" + tasks.get(position).getTaskName());
                    if (tasks.get(position).isSelect()) {
                        selectedChildPosition = position;
                        selectedGroupIndex = groupIndex;
                        holder.mTvChapterTitle.setTextColor(getResources().getColor(R.color.color5B91FF));
                        holder.mIvLiveStatus.setImageResource(R.mipmap.course_live_blue);
                        PlayVideoEvent courseId = new PlayVideoEvent(tasks.get(position).getTaskFileUrl(),
                                selected, tasks.get(position).getStatus(),
                                tasks.get(position).getAttempt(),
                                tasks.get(position).getTaskId(),
                                tasks.get(position).getTaskName(),
                                tasks.get(position).getShowTime(),
                                tasks.get(position).isLast(),
                                isAppoint,
                                tasks.get(position).getChannelId(),
                                tasks.get(position).getTeacherName(),
                                tasks.get(position).getTeacherIcon(),
                                tasks.get(position).getDownloadSort(),
                                tasks.get(position).isChatReplyStatus(), index);//通知播放课程
                        EventBus.getDefault().post(courseId);
                    } else {
                        holder.mTvChapterTitle.setTextColor(getResources().getColor(R.color.color333333));
                        holder.mIvLiveStatus.setImageResource(R.mipmap.course_live_black);
                    }
                } else {
                    // Any other status is labelled and drawn as a replay.
                    holder.mTvChapterTitle.setText("[回放]" + tasks.get(position).getTaskName());
                    if (tasks.get(position).isSelect()) {
                        holder.mTvChapterTitle.setTextColor(getResources().getColor(R.color.color5B91FF));
                        holder.mIvLiveStatus.setImageResource(R.mipmap.course_return_play_blue);

                        selectedChildPosition = position;
                        selectedGroupIndex = groupIndex;

                        EventBus.getDefault().post(new PlayVideoEvent(tasks.get(position).getTaskFileUrl(),
                                selected, tasks.get(position).getStatus(),
                                tasks.get(position).getAttempt(),
                                tasks.get(position).getTaskId(),
                                tasks.get(position).getTaskName(),
                                tasks.get(position).getShowTime(),
                                tasks.get(position).isLast(),
                                isAppoint,
                                tasks.get(position).getChannelId(),
                                tasks.get(position).getTeacherName(),
                                tasks.get(position).getTeacherIcon(),
                                tasks.get(position).getDownloadSort(),
                                tasks.get(position).isChatReplyStatus(), index));//通知播放课程
                    } else {
                        holder.mTvChapterTitle.setTextColor(getResources().getColor(R.color.color333333));
                        holder.mIvLiveStatus.setImageResource(R.mipmap.course_return_play_black);
                    }
                }
            }

            //一级列表要滚动，二级列表也要滚动
            if (groupIndex == targetChapterIndex && CourseDetailActivity.chapterOpened) {
                // Only rows of the target chapter run this, and only while chapterOpened is true.
                // Example: rows 100 px high with the third one selected scroll by 200, on top of
                // the outer adapter's scroll. chapterOpened is then set to false, so later binds
                // no longer scroll.
                holder.itemView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (tasks.get(position).isSelect()) {
                            getFragment().mNestedScrollView.scrollBy(0, scrollOffset);
                            CourseDetailActivity.chapterOpened = false;
                        }
                        scrollOffset += holder.itemView.getHeight();
                    }
                });
            }

            // The listener captures this bind's position. A new listener replaces it on each
            // rebind.
            holder.itemView.setOnClickListener(new TaskClickListener(this, position, holder));
        }

        /**
         * Shows the view and plays it at 1.5 times speed, then hides it when the animation ends.
         */
        final void playAnimation(LottieAnimationView animationView) {
            animatingView = animationView;
            animationView.setVisibility(View.VISIBLE);
            animationView.setSpeed(1.5f);
            animationView.playAnimation();
            // Clearing the old listeners first keeps repeated calls on a recycled view from
            // stacking end handlers.
            animationView.removeAllAnimatorListeners();
            animationView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    animationView.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }

        final CourseChapterFragment getFragment() {
            return CourseChapterFragment.this;
        }
    }

    //ChapterTaskAdapter中ItemView的点击事件
    class TaskClickListener implements View.OnClickListener {
        /**
         * Fixed at bind time, so position indexes adapter.tasks as it stood then.
         */
        final ChapterTaskAdapter adapter;
        final int position;
        final MyHolderC holder;

        TaskClickListener(ChapterTaskAdapter adapter, int position, MyHolderC holder) {
            this.adapter = adapter;
            this.position = position;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // Any animation started by an earlier click is stopped and hidden before this one is
            // handled.
            if (adapter.animatingView != null) {
                adapter.animatingView.clearAnimation();
                adapter.animatingView.setVisibility(View.GONE);
            }
            // The login flag is read from the stored preferences, and the click only opens login
            // when it is false or missing.
            if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false)) {//未登录或是登录失效去登录
                LoginActivity.logoutAndOpen(adapter.getFragment().activity);
                return;
            }

            // A taskType 4 row never changes the selection. It shows a wait message if the task is
            // free, the course is bought or freeEnrollOnly is set, and otherwise posts
            // EventCourseBuy.
            if (adapter.tasks.get(position).getTaskType() == 4) {//录播
                holder.mAnimationView1.post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.playAnimation(holder.mAnimationView1);
                    }
                });
                if (adapter.tasks.get(position).getAttempt() == 1 || AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsKechengBuy, false) || CourseDetailActivity.freeEnrollOnly) {
                    ToastUtil.showToast("请等待课程更新");
                } else {
                    EventBus.getDefault().post(new EventCourseBuy());
                }
                return;
            }

            // A status 0 row also never changes the selection. enrollClosed is checked before the
            // purchase test.
            if (adapter.tasks.get(position).getStatus() == 0) {//直播未开启
                holder.mAnimationView1.post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.playAnimation(holder.mAnimationView1);
                    }
                });
                // An expired course gives its message and skips the buy check.
                if (CourseDetailActivity.enrollClosed) {
                    ToastUtil.showToast("课程已过期");
                    return;
                }
                if (adapter.tasks.get(position).getAttempt() == 1 || AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsKechengBuy, false) || CourseDetailActivity.freeEnrollOnly) {
                    ToastUtil.showToast("直播还未开始哦~");//直播未开启
                } else {
                    EventBus.getDefault().post(new EventCourseBuy());
                }
                return;
            }

            // Uses the indices written by the last bind of an isLast task, both 0 by default. The
            // end marker goes once another playable task is chosen.
            if (adapter.chapters.get(adapter.getFragment().lastChapterGroupIndex).getTaskDataList().get(adapter.getFragment().lastChildPosition).isLast()) {
                adapter.chapters.get(adapter.getFragment().lastChapterGroupIndex).getTaskDataList().get(adapter.getFragment().lastChildPosition).setLast(false);
                lastChapterView.setVisibility(View.GONE);
            }

            // The value -1, set on each chapter load, means there is no earlier selection to
            // clear.
            if (adapter.getFragment().selectedChildPosition >= 0) {
                adapter.chapters.get(adapter.getFragment().selectedGroupIndex).getTaskDataList().get(adapter.getFragment().selectedChildPosition).setSelect(false);
            }
            adapter.tasks.get(position).setSelect(true);
            adapter.getFragment().selected = true;

            // The rebind posts a PlayVideoEvent for the newly selected task.
            adapter.notifyDataSetChanged();
            //此处通知一级分类也要刷新，解决跨级刷新
            if (adapter.getFragment().selectedGroupIndex != adapter.groupIndex) {
                // At this point selectedGroupIndex still holds the chapter of the previous
                // selection, because the rebind that updates it runs on the next layout pass.
                // Refreshing that chapter row redraws its old row as unselected.
                adapter.getFragment().groupAdapter.notifyItemChanged(adapter.getFragment().selectedGroupIndex);
            }
        }
    }

    /**
     * The task row and chapter of the current selection, written while binding. They default to 0.
     */
    int selectedChildPosition;
    /**
     * Task row of the end marker, paired with lastChapterGroupIndex.
     */
    int lastChildPosition;
    int lastChapterGroupIndex;//记录带结束标记的位置，播放其他课程时隐藏该标记
    int selectedGroupIndex;

    //二级列表的ViewHolder
    class MyHolderC extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_chapter_title)
        TextView mTvChapterTitle;
        @BindView(R.id.tv_chapter_time)
        TextView mTvChapterTime;
        @BindView(R.id.tv_chapter_gratis)
        TextView mTvChapterGratis;
        @BindView(R.id.tv_chapter_last)
        TextView mTvChapterLast;
        @BindView(R.id.iv_live_status)
        ImageView mIvLiveStatus;
        @BindView(R.id.animation_view)
        LottieAnimationView mAnimationView;
        @BindView(R.id.animation_view1)
        LottieAnimationView mAnimationView1;

        /**
         * ButterKnife.bind fills the annotated fields through the generated binding class, and it
         * throws if a required view is missing.
         */
        MyHolderC(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //一级列表的ViewHolder
    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.iv_right)
        ImageView mIvRight;
        @BindView(R.id.mRecyclerViewC)
        RecyclerView mRecyclerViewC;

        /**
         * Binds the title, arrow icon and inner task list of a chapter row.
         */
        MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
