/*
 * Shows a course as an accordion of chapters, with each chapter row holding its own nested list of
 * tasks. A ChapterLoadEvent replaces the chapter data and chooses the selected task, and
 * EventIerformClick or a tap on a task row moves the selection. Both adapters share the same
 * TaskDataList objects, so a flag set through one is seen by the other. Binding a selected task
 * row posts a PlayVideoEvent, so each rebind that reaches that row asks the player to start it,
 * carrying selectedFlag and fromEventFlag. After data or expansion changes, the handler polls the
 * outer layout's height every 100 ms until two reads agree, then reports it to the host's
 * ChapterHeightListener.
 */
package education.comzechengeducation.home;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.easefun.polyvsdk.bean.ChapterTaskList;
import com.easefun.polyvsdk.bean.EventCoureBuy;
import com.easefun.polyvsdk.bean.EventIerformClick;
import com.easefun.polyvsdk.bean.TaskDataList;

import education.comzechengeducation.BaseFragment;
import education.comzechengeducation.R;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.event.ChapterLoadEvent;
import education.comzechengeducation.event.PlayVideoEvent;
import education.comzechengeducation.login.LoginActivity;
import education.comzechengeducation.question.question.AskQuestionActivity;
import education.comzechengeducation.util.ToastUtil;

import java.util.ArrayList;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CoureChapterFragment extends BaseFragment {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    private ChapterAdapter chapterAdapter;
    private ArrayList<ChapterTaskList> chapters = new ArrayList<>();
    /**
     * Position of the task showing the last-studied label, with lastGroupIndex as its chapter.
     * Both are recorded while binding and used by the tap handler to clear that flag.
     */
    private int lastTaskPosition;
    /**
     * Position within its chapter of the selected task, with selectedGroupIndex as its chapter,
     * recorded when that row binds. A chapter reload sets it to -1, so a tap before the new rows
     * bind does not clear a task by an index from the old list.
     */
    private int selectedTaskPosition;
    /**
     * Static, so one label view is shared by every instance of this fragment.
     */
    public static View lastTaskView;
    private int lastGroupIndex;
    private int selectedGroupIndex;
    /**
     * Message code for the height poll; handleMessage acts only on messages carrying this code.
     */
    private int refreshWhat = -1;
    /**
     * Height seen at the previous poll. Starting at -1 means the first poll never matches a
     * measured height and always waits one more round.
     */
    private int lastHeight = -1;
    private String polyvUserId, liveAppSecret, liveAppId;
    /**
     * Starts as the "taskId" argument. A reload overwrites it with the id of any task selected
     * before the data is replaced, and a nonzero value is restored as the selection in the new
     * data.
     */
    private int selectedTaskId;
    /**
     * selectedFlag goes into every PlayVideoEvent: taps set it true, and an automatic pick of the
     * first task or of event.taskId sets it false. fromEventFlag is copied from the last
     * ChapterLoadEvent that carried data.
     */
    private boolean selectedFlag = false, fromEventFlag = false;

    /**
     * With no courseChapter, only the selection moves to event.taskId, and no height poll runs.
     * Otherwise the new list replaces the old one and one task is chosen in this order:
     * selectedTaskId if nonzero, then event.taskId, then the first task of the first non-empty
     * chapter. The final notifyDataSetChanged rebinds the rows, which posts a PlayVideoEvent for
     * the chosen task.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventCoureChapter(ChapterLoadEvent event) {
        //没有章节数据时只切换选中的task
        if (event.courseChapter == null) {
            for (int i = 0; i < chapters.size(); i++) {//大章节
                for (int j = 0; j < chapters.get(i).getTaskDataList().size(); j++) {//任务
                    if (chapters.get(i).getTaskDataList().get(j).getTaskId() == event.taskId) {
                        chapters.get(i).getTaskDataList().get(j).setSelect(true);
                        // selectedFlag turns true only when some task matches. With no match,
                        // every task is cleared and the flag keeps its old value.
                        selectedFlag = true;
                    } else {
                        chapters.get(i).getTaskDataList().get(j).setSelect(false);
                    }
                }
            }
            chapterAdapter.notifyDataSetChanged();
            return;
        }
        selectedTaskPosition = -1;
        polyvUserId = event.courseChapter.getTorlevoUserId();
        liveAppSecret = event.courseChapter.getLiveAppSecret();
        liveAppId = event.courseChapter.getLiveAppId();
        fromEventFlag = event.fromEvent;
        // flag stays true only when no task in the old data was selected; it then decides
        // selectedFlag for the restored task.
        boolean flag = true;
        //找寻当前播放视频，清空之前数据，并保存id
        for (int i = 0; i < chapters.size(); i++) {//大章节
            for (int j = 0; j < chapters.get(i).getTaskDataList().size(); j++) {//任务
                if (chapters.get(i).getTaskDataList().get(j).isSelect()) {
                    selectedTaskId = chapters.get(i).getTaskDataList().get(j).getTaskId();
                    flag = false;
                }
            }
        }
        // The old list has to be scanned before this clear, because the previous selection lives
        // only in the old task objects.
        chapters.clear();
        chapters.addAll(event.courseChapter.getChapterTaskList());
        //重新加载当前播放id
        if (selectedTaskId != 0) {
            for (int i = 0; i < chapters.size(); i++) {//大章节
                for (int j = 0; j < chapters.get(i).getTaskDataList().size(); j++) {//任务
                    if (chapters.get(i).getTaskDataList().get(j).getTaskId() == selectedTaskId) {
                        chapters.get(i).getTaskDataList().get(j).setSelect(true);
                        // Example: with no old selection and a "taskId" argument of 7, task 7 is
                        // selected with selectedFlag true. If task 7 was already selected before
                        // the reload, selectedFlag is false instead. An "isAppoint" argument of
                        // true forces false either way.
                        selectedFlag = flag;
                        //选中的状态，还需要重新播放选中视频，指定taskId进来的不需要再次播放
                        if (getArguments().getBoolean("isAppoint"))
                            selectedFlag = false;
                    } else {
                        chapters.get(i).getTaskDataList().get(j).setSelect(false);
                    }
                }
            }
        } else {
            //选中task播放
            if (event.taskId != 0) {
                // Reached only when selectedTaskId is 0. Here event.taskId picks the task and
                // selectedFlag is false.
                for (int i = 0; i < chapters.size(); i++) {//大章节
                    for (int j = 0; j < chapters.get(i).getTaskDataList().size(); j++) {//任务
                        if (chapters.get(i).getTaskDataList().get(j).getTaskId() == event.taskId) {
                            chapters.get(i).getTaskDataList().get(j).setSelect(true);
                            selectedFlag = false;
                        } else {
                            chapters.get(i).getTaskDataList().get(j).setSelect(false);
                        }
                    }
                }
            } else {
                //第一条视频
                boolean isClick = false;//表示当前视频是否选中
                // Selects the first task met in list order. Example: chapters with task lists []
                // and [A, B] select A and clear B; an empty chapter is passed over because its
                // inner loop never runs.
                for (int i = 0; i < chapters.size(); i++) {//大章节
                    for (int j = 0; j < chapters.get(i).getTaskDataList().size(); j++) {//任务
                        if (!isClick) {
                            chapters.get(i).getTaskDataList().get(j).setSelect(true);
                            isClick = true;
                            selectedFlag = false;
                        } else {
                            chapters.get(i).getTaskDataList().get(j).setSelect(false);
                        }
                    }
                }
            }
        }
        chapterAdapter.notifyDataSetChanged();
        //计算高度
        handler.sendMessageDelayed(handler.obtainMessage(refreshWhat), 100);
    }

    /**
     * Selects event.taskId inside the chapter whose id is event.chapterId and clears every other
     * task in every chapter. The rebind then posts a PlayVideoEvent for that task with
     * selectedFlag true. If no task matches, all tasks end up cleared and no row posts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventIerformClick(EventIerformClick event) {
        // A status-0 task is turned away before any task is cleared.
        for (int i = 0; i < chapters.size(); i++) {//大章节
            for (int j = 0; j < chapters.get(i).getTaskDataList().size(); j++) {//任务
                if (event.chapterId == chapters.get(i).getChapterId() && event.taskId == chapters.get(i).getTaskDataList().get(j).getTaskId()
                        && chapters.get(i).getTaskDataList().get(j).getStatus() == 0)
                    return;
            }
        }
        for (int i = 0; i < chapters.size(); i++) {//大章节
            if (event.chapterId == chapters.get(i).getChapterId()) {
                //点击视频处理
                for (int j = 0; j < chapters.get(i).getTaskDataList().size(); j++) {//任务
                    if (event.taskId == chapters.get(i).getTaskDataList().get(j).getTaskId()) {
                        chapters.get(i).getTaskDataList().get(j).setSelect(true);
                        selectedFlag = true;
                        chapterAdapter.notifyDataSetChanged();
                    } else {
                        chapters.get(i).getTaskDataList().get(j).setSelect(false);
                    }
                }
            } else {
                //取消其他task选中
                for (int j = 0; j < chapters.get(i).getTaskDataList().size(); j++) {//任务
                    chapters.get(i).getTaskDataList().get(j).setSelect(false);
                }
            }
        }
        chapterAdapter.notifyDataSetChanged();
    }

    /**
     * Polls the height of mLinearLayout until it stops changing. Example: after a post it reads
     * 800, which differs from -1, so it stores 800 and waits 100 ms. It then reads 1200, stores it
     * and waits again. When 1200 comes back, it clears AskQuestionActivity.loading and reports
     * 1200 with the "index" argument. Each sendMessageDelayed call starts its own chain, and
     * overlapping chains share lastHeight.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == refreshWhat) {
                //高度不再变化时回调，否则继续等待
                if (lastHeight == mLinearLayout.getHeight()) {
                    AskQuestionActivity.loading = false;
                    if (listener != null) {
                        listener.onHeightReady((Integer) getArguments().get("index"), mLinearLayout.getHeight());
                    }
                } else {
                    handler.sendMessageDelayed(handler.obtainMessage(refreshWhat, this), 100);
                    lastHeight = mLinearLayout.getHeight();
                }
            }
        }
    };

    /**
     * listener is set only when the host implements ChapterHeightListener. Otherwise heights are
     * still measured but never reported.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ChapterHeightListener) {
            listener = (ChapterHeightListener) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_coure_chapter, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Clearing listener makes height polls still in the queue skip the callback after detach.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The isRegistered check matters because EventBus rejects a second registration of the
        // same subscriber, which a recreated view would otherwise cause.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Seeds selectedTaskId, so the first ChapterLoadEvent restores this task when nothing is
        // selected yet.
        selectedTaskId = (int) getArguments().get("taskId");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        chapterAdapter = new ChapterAdapter(mContext);
        mRecyclerView.setAdapter(chapterAdapter);
    }

    /**
     * groupIndex becomes the "index" reported with the height, and taskId seeds the initial
     * selection. isAppoint forces selectedFlag to false when that seeded task is restored.
     */
    public static CoureChapterFragment newInstance(int groupIndex, int taskId, boolean isAppoint) {
        CoureChapterFragment fragment = new CoureChapterFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", groupIndex);
        bundle.putInt("taskId", taskId);
        bundle.putBoolean("isAppoint", isAppoint);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * One row per chapter, and each row hosts its own vertical task list.
     */
    class ChapterAdapter extends RecyclerView.Adapter<MyHolder> {
        private Context context;
        private TaskAdapter taskAdapter;

        ChapterAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coure_chapter_group, parent, false);
            MyHolder myHolder = new MyHolder(view);
            return myHolder;
        }

        /**
         * A new TaskAdapter is built on every bind, so any notify on this adapter rebuilds that
         * chapter's task rows. Binding them again reaches the selected row, which posts again. The
         * taskAdapter field keeps only the most recently built one.
         */
        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, int position) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            holder.mRecyclerViewC.setLayoutManager(linearLayoutManager);
            taskAdapter = new TaskAdapter(mContext, chapters.get(position).getTaskDataList(),position);
            holder.mRecyclerViewC.setAdapter(taskAdapter);
            holder.mTvTitle.setText(chapters.get(position).getChapterName());
            //展开手风琴view
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The expanded state lives only in the holder's view visibility, not in the
                    // data. The arrow icon follows it, and the height poll restarts because the
                    // page height changes.
                    holder.mRecyclerViewC.setVisibility(holder.mRecyclerViewC.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    if (holder.mRecyclerViewC.getVisibility() == View.VISIBLE) {
                        holder.mIvRight.setImageResource(R.mipmap.set_btn_enter);
                    } else {
                        holder.mIvRight.setImageResource(R.mipmap.set_btn_push);
                    }
                    handler.sendMessageDelayed(handler.obtainMessage(refreshWhat), 100);
                }
            });
        }

        @Override
        public int getItemCount() {
            return chapters.size();
        }
    }

    /**
     * Holds its own ArrayList of the chapter's tasks. addAll copies references, so setSelect and
     * setLast on these items change the same objects held in chapters.
     */
    class TaskAdapter extends RecyclerView.Adapter<MyHolderC> {
        private Context context;
        private ArrayList<TaskDataList> tasks = new ArrayList<>();
        /**
         * Chapter index of this list, recorded with the last and selected positions so the tap
         * handler can find those tasks in chapters.
         */
        private int groupIndex = 0;

        TaskAdapter(Context context, ArrayList<TaskDataList> tasks, int groupIndex) {
            this.tasks.clear();
            this.context = context;
            this.groupIndex = groupIndex;
            this.tasks.addAll(tasks);
        }

        @NonNull
        @Override
        public MyHolderC onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coure_chapter_child, parent, false);
            MyHolderC myHolder = new MyHolderC(view);
            return myHolder;
        }

        /**
         * Styles a task by status. Status 0 gets a gray icon and a gray title. Status 1 shows
         * fixed text in place of the time and the Lottie animation in place of the icon. Status 2
         * gets the live prefix with an icon, and any other value is shown as a replay. A selected
         * row records its position and chapter and posts PlayVideoEvent. Only status 1 sends the
         * live credentials from the last ChapterLoadEvent, along with the channel, teacher and
         * share fields; the others send getDownloadSort.
         */
        @Override
        public void onBindViewHolder(@NonNull MyHolderC holder, int position) {
            holder.mTvChapterTitle.setText(tasks.get(position).getTaskName());
            holder.mTvChapterTime.setText(tasks.get(position).getStatus() == 1 ? "正在直播" : tasks.get(position).getShowTime());
            holder.mTvChapterGratis.setVisibility(tasks.get(position).getAttempt() == 1 ? View.VISIBLE : View.GONE);
            //最后学习标签处理
            holder.mTvChapterLast.setVisibility(tasks.get(position).isLast() ? View.VISIBLE : View.GONE);
            // If several tasks are flagged last, the one bound most recently is the one the tap
            // handler later clears.
            if (tasks.get(position).isLast()) {
                lastTaskPosition = position;
                lastGroupIndex = groupIndex;
                lastTaskView = holder.mTvChapterLast;
            }
            //图标，动画处理
            holder.mIvLiveStatus.setVisibility(tasks.get(position).getStatus() == 1 ? View.GONE : View.VISIBLE);
            holder.mAnimationView.setVisibility(tasks.get(position).getStatus() == 1 ? View.VISIBLE : View.GONE);
            //直播未开始
            if (tasks.get(position).getStatus() == 0) {
                holder.mIvLiveStatus.setImageResource(R.mipmap.coure_live_gray);
                holder.mTvChapterTitle.setText("[直播]" + tasks.get(position).getTaskName());
                holder.mTvChapterTitle.setTextColor(getResources().getColor(R.color.color9BA0A5));
                //进来播放第一个或者指定的task
                if (tasks.get(position).isSelect()) {
                    selectedTaskPosition = position;
                    selectedGroupIndex = groupIndex;
                    EventBus.getDefault().post(new PlayVideoEvent(tasks.get(position).getTaskFileUrl(), selectedFlag, tasks.get(position).getStatus(), tasks.get(position).getAttempt(), tasks.get(position).getTaskId(), tasks.get(position).getTaskName(), tasks.get(position).getShowTime(),
                            tasks.get(position).isLast(), fromEventFlag, tasks.get(position).getDownloadSort()));
                }
            } else if (tasks.get(position).getStatus() == 1) {
                //正在直播
                holder.mTvChapterTitle.setText("[直播]" + tasks.get(position).getTaskName());
                if (tasks.get(position).isSelect()) {
                    holder.mTvChapterTitle.setTextColor(getResources().getColor(R.color.color5B91FF));
                    holder.mAnimationView.setAnimation("live_video_blue_lottie.json");
                    holder.mAnimationView.playAnimation();
                    selectedTaskPosition = position;
                    selectedGroupIndex = groupIndex;
                    EventBus.getDefault().post(new PlayVideoEvent(tasks.get(position).getTaskFileUrl(), selectedFlag, tasks.get(position).getStatus(), tasks.get(position).getAttempt(), tasks.get(position).getTaskId(), tasks.get(position).getTaskName(),
                            tasks.get(position).getShowTime(), tasks.get(position).isLast(), fromEventFlag, polyvUserId, liveAppSecret, liveAppId, tasks.get(position).getChannelId(), tasks.get(position).getTeacherName(), tasks.get(position).getTeacherIcon(), tasks.get(position).getShareUrl()));
                } else {
                    holder.mTvChapterTitle.setTextColor(getResources().getColor(R.color.color333333));
                    holder.mAnimationView.setAnimation("live_video_black_lottie.json");
                    holder.mAnimationView.playAnimation();
                }
            } else if (tasks.get(position).getStatus() == 2) {
                holder.mTvChapterTitle.setText("[直播]" + tasks.get(position).getTaskName());
                if (tasks.get(position).isSelect()) {
                    selectedTaskPosition = position;
                    selectedGroupIndex = groupIndex;
                    holder.mTvChapterTitle.setTextColor(getResources().getColor(R.color.color5B91FF));
                    holder.mIvLiveStatus.setImageResource(R.mipmap.coure_live_blue);
                    EventBus.getDefault().post(new PlayVideoEvent(tasks.get(position).getTaskFileUrl(), selectedFlag, tasks.get(position).getStatus(), tasks.get(position).getAttempt(), tasks.get(position).getTaskId(), tasks.get(position).getTaskName(), tasks.get(position).getShowTime(),
                            tasks.get(position).isLast(), fromEventFlag, tasks.get(position).getDownloadSort()));
                } else {
                    holder.mTvChapterTitle.setTextColor(getResources().getColor(R.color.color333333));
                    holder.mIvLiveStatus.setImageResource(R.mipmap.coure_live_black);
                }
            } else {
                //回放
                holder.mTvChapterTitle.setText("[回放]" + tasks.get(position).getTaskName());
                if (tasks.get(position).isSelect()) {
                    holder.mTvChapterTitle.setTextColor(getResources().getColor(R.color.color5B91FF));
                    holder.mIvLiveStatus.setImageResource(R.mipmap.coure_return_play_blue);
                    selectedTaskPosition = position;
                    selectedGroupIndex = groupIndex;
                    EventBus.getDefault().post(new PlayVideoEvent(tasks.get(position).getTaskFileUrl(), selectedFlag, tasks.get(position).getStatus(), tasks.get(position).getAttempt(), tasks.get(position).getTaskId(), tasks.get(position).getTaskName(), tasks.get(position).getShowTime(),
                            tasks.get(position).isLast(), fromEventFlag, tasks.get(position).getDownloadSort()));
                } else {
                    holder.mTvChapterTitle.setTextColor(getResources().getColor(R.color.color333333));
                    holder.mIvLiveStatus.setImageResource(R.mipmap.coure_return_play_black);
                }
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap needs the logged-in flag in preferences. Without it, the login screen
                    // opens and nothing else changes.
                    if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false)) {
                        LoginActivity.logoutAndOpen(activity);
                        return;
                    }
                    //点击未开始视频
                    if (tasks.get(position).getStatus() == 0) {
                        // A tap on a status-0 task never changes the selection. An expired course
                        // shows a toast. A task with getAttempt() 1, or a bought course, shows a
                        // not-started toast. Anything else posts EventCoureBuy.
                        if (CoureDetailActivity.isStopEnroll) {
                            ToastUtil.showToast("课程已过期");
                            return;
                        }
                        if (tasks.get(position).getAttempt() == 1 || AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsKechengBuy, false)) {
                            ToastUtil.showToast("直播还未开始哦~");
                        } else {
                            EventBus.getDefault().post(new EventCoureBuy());
                        }
                        return;
                    }
                    //去掉最后学习
                    if (lastGroupIndex < chapters.size() && lastTaskPosition < chapters.get(lastGroupIndex).getTaskDataList().size()
                            && chapters.get(lastGroupIndex).getTaskDataList().get(lastTaskPosition).isLast()) {
                        // The bounds checks guard against a reload that shrank chapters after the
                        // label was recorded, for example a recorded chapter 5 when only 3 remain.
                        // lastTaskView is hidden directly because changing the flag alone does not
                        // redraw that row.
                        chapters.get(lastGroupIndex).getTaskDataList().get(lastTaskPosition).setLast(false);
                        lastTaskView.setVisibility(View.GONE);
                    }
                    //清除其他视频选中
                    if (selectedTaskPosition >= 0)
                        chapters.get(selectedGroupIndex).getTaskDataList().get(selectedTaskPosition).setSelect(false);
                    // This runs before any row rebinds, so selectedGroupIndex still names the
                    // previous selection's chapter when it is compared below. The rebind then
                    // records the new chapter.
                    tasks.get(position).setSelect(true);
                    selectedFlag = true;
                    // Rebinds this chapter's tasks, which posts PlayVideoEvent for the tapped task
                    // with selectedFlag true.
                    notifyDataSetChanged();
                    //对应view刷新处理
                    if (selectedGroupIndex != groupIndex) {
                        // The previous selection lay in another chapter, whose task rows this
                        // adapter does not own. Notifying that chapter row rebuilds them, so the
                        // old highlight clears.
                        chapterAdapter.notifyItemChanged(selectedGroupIndex);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return tasks.size();
        }
    }

    /**
     * Chapter row with title, arrow icon and nested task list. ButterKnife.bind fills the fields
     * through CoureChapterFragment$MyHolder_ViewBinding.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.iv_right)
        ImageView mIvRight;
        @BindView(R.id.mRecyclerViewC)
        RecyclerView mRecyclerViewC;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Task row views, filled the same way through CoureChapterFragment$MyHolderC_ViewBinding.
     */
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

        MyHolderC(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Set in onAttach and cleared in onDetach; while it is null, heights are not reported.
     */
    private ChapterHeightListener listener;

    /**
     * position is the "index" argument given to newInstance. height is mLinearLayout's height in
     * pixels, reported once two polls 100 ms apart agree.
     */
    public interface ChapterHeightListener {
        void onHeightReady(int position, int height);
    }

    /**
     * Hosts that take the chapter page's height through this name get it from the same report.
     */
    public interface ChapterListener extends ChapterHeightListener {
    }
}
