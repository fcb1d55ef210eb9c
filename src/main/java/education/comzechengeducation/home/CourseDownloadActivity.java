/*
 * Shows a course's chapters as an expandable list of video tasks that the user can select and
 * download through the Polyv downloader, with per-row status and progress. onCreate builds the
 * outer ChapterAdapter, then loadChapters fills the shared chapters list from the network; each
 * chapter row builds a DownloadTaskAdapter over a new list holding that chapter's own task
 * objects, so select flags set in a row are seen by the loops over chapters. A task with no record
 * in the Polyv download database is a checkbox; the select-all row and download button read and
 * write those flags, and downloadVideo inserts a record and starts the downloader. Once a record
 * exists, tapping the row pauses, resumes or offers deletion, and progress listeners write back to
 * the database.
 */
package education.comzechengeducation.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.Formatter;
import android.util.Log;
import android.util.SparseIntArray;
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
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderErrorReason;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.bean.ChapterTaskList;
import com.easefun.polyvsdk.bean.PolyvDownloadInfo;
import com.easefun.polyvsdk.bean.TaskDataList;
import com.easefun.polyvsdk.database.PolyvDownloadSQLiteHelper;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener2;
import com.easefun.polyvsdk.vo.PolyvVideoVO;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.SystemCourseDetailBean;
import education.comzechengeducation.bean.home.CourseChapterBean;
import education.comzechengeducation.event.EventDownload;
import education.comzechengeducation.mine.set.MineSetActivity;
import education.comzechengeducation.study.download.DownloadToken;
import education.comzechengeducation.study.download.VideoInfoLoadTask;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.DateUtil;
import education.comzechengeducation.util.PolyvNetworkUtils;
import education.comzechengeducation.util.SDCardUtils;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.widget.CircleProgressView1;
import education.comzechengeducation.widget.dialog.CentreDialog;

import java.util.ArrayList;
import java.util.List;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.EventBus;

public class CourseDownloadActivity extends BaseActivity {
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_available_space)
    TextView TvAvailableSpace;


    @BindView(R.id.tv_download)
    TextView mTvDownload;
    /**
     * Looked up with each task's file URL, which downloadVideo also passes on as the video id, so
     * a non-null result means the task already has a download record.
     */
    PolyvDownloadSQLiteHelper dbHelper;
    private SystemCourseDetailBean courseDetail;
    /**
     * Replaced as a whole by loadChapters and empty until that request answers. The outer
     * adapter's count and every selection loop read it.
     */
    ArrayList<ChapterTaskList> chapters = new ArrayList<>();
    /**
     * Snapshot of all stored download records taken in onCreate; DeleteConfirmListener removes a
     * deleted record from it.
     */
    List<PolyvDownloadInfo> downloadInfos = new ArrayList<>();

    private ChapterAdapter chapterAdapter;
    /**
     * One dialog shared by the Wi-Fi prompts of the row click and downloadVideo; each use sets a
     * new button listener on it.
     */
    CentreDialog dialog;
    /**
     * Falls back to 0 when the extra is missing; it is sent both to the chapter request and into
     * each new download record.
     */
    private int courseId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_download);
        ButterKnife.bind(this);
        setPageCode(2);
        dialog = new CentreDialog(this);
        // The extra keys here match the ones start() writes.
        courseDetail = (SystemCourseDetailBean) getIntent().getSerializableExtra("courseDetailBean");
        courseId = getIntent().getIntExtra("courseId", 0);
        dbHelper = PolyvDownloadSQLiteHelper.getInstance(CourseDownloadActivity.this);
        downloadInfos.clear();
        downloadInfos.addAll(PolyvDownloadSQLiteHelper.getInstance(CourseDownloadActivity.this).getAll());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        chapterAdapter = new ChapterAdapter(this);
        mRecyclerView.setAdapter(chapterAdapter);
        // The request is asynchronous, so the adapter first binds with zero rows and is refreshed
        // in the response callback.
        loadChapters();
        // Free external storage shown at open; the row progress callbacks rewrite this text as
        // files grow.
        TvAvailableSpace.setText("可用空间为 " + Formatter.formatFileSize(BaseApplication.getAppInstance(), SDCardUtils.getExternalAvailableSize()));

    }

    @Override
    protected void onPause() {
        super.onPause();
        BuriedPointUtil.savePreviousPage("课程下载列表页", "", "列表页");
    }

    @OnClick({R.id.mLinearLayout, R.id.tv_download})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.mLinearLayout:
                // Select-all toggles itself, then pushes its new state to every task that has no
                // download record; tasks with a record keep their flag.
                mLinearLayout.setSelected(!mLinearLayout.isSelected());
                boolean bu = false;
                for (int i = 0; i < chapters.size(); i++) {
                    for (int j = 0; j < chapters.get(i).getTaskDataList().size(); j++) {
                        if (PolyvDownloadSQLiteHelper.getInstance(CourseDownloadActivity.this).getPolyvDownloadInfo(chapters.get(i).getTaskDataList().get(j).getTaskFileUrl()) == null) {
                            chapters.get(i).getTaskDataList().get(j).setSelect(mLinearLayout.isSelected());
                        }
                        // bu ends true if any task in any chapter is selected after the toggle,
                        // whether or not this click changed it.
                        if (chapters.get(i).getTaskDataList().get(j).isSelect() && !bu) {
                            bu = true;
                        }
                    }
                }
                // Alpha doubles as the enabled state: exactly 1 lets the download button act, 0.6
                // blocks it.
                mTvDownload.setAlpha(bu ? 1 : 0.6f);
                chapterAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_download:
                // Compared with 1.0f exactly, so only the value set by select-all or a row toggle
                // enables the button.
                if (mTvDownload.getAlpha() != 1.0f) {
                    return;
                }
                // The Handler belongs to the main thread here, so the queuing loop runs on a later
                // pass of the main looper, after the click returns.
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    //使用Runnable对象
                    @Override
                    public void run() {
                        for (int i = 0; i < chapters.size(); i++) {
                            for (int j = 0; j < chapters.get(i).getTaskDataList().size(); j++) {
                                PolyvDownloadInfo downloadInfo = PolyvDownloadSQLiteHelper.getInstance(BaseApplication.getAppInstance()).getPolyvDownloadInfo(chapters.get(i).getTaskDataList().get(j).getTaskFileUrl());
                                // The record is looked up again so a task that gained a record
                                // after being selected is not queued twice; downloadVideo also
                                // clears each queued task's flag.
                                if (chapters.get(i).getTaskDataList().get(j).isSelect() && downloadInfo == null) {
                                    downloadVideo(chapters.get(i).getTaskDataList().get(j).getTaskFileUrl(), chapters.get(i).getTaskDataList().get(j).getTaskName(), true, i, j);
                                }
                            }
                        }
                        // Disabled again after queuing, until a new selection sets alpha back to
                        // 1.
                        mTvDownload.setAlpha(0.6f);
                    }
                };
                handler.post(runnable);
                break;
        }
    }


    /**
     * Chapter row: a title, an expand arrow and a nested list of that chapter's tasks.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mRecyclerViewC)
        RecyclerView mRecyclerViewC;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.iv_right)
        ImageView mIvRight;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    class ChapterAdapter extends RecyclerView.Adapter<MyHolder> {
        private Context context;
        private DownloadTaskAdapter taskAdapter;
        /**
         * Expanded or collapsed state kept per adapter position, since holders are recycled;
         * positions never stored fall back to mDefaultVisibility.
         */
        private SparseIntArray mVisibility = new SparseIntArray();
        private int mDefaultVisibility = View.GONE;

        ChapterAdapter(Context context) {
            this.context = context;
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, int position) {
            // Each bind builds a new layout manager and task adapter for the nested list; the
            // taskAdapter field only keeps the one built last.
            LinearLayoutManager layoutManager = new LinearLayoutManager(CourseDownloadActivity.this);
            holder.mRecyclerViewC.setLayoutManager(layoutManager);
            taskAdapter = new DownloadTaskAdapter(CourseDownloadActivity.this, chapters.get(position).getTaskDataList());
            holder.mRecyclerViewC.setAdapter(taskAdapter);
            holder.mTvTitle.setText(chapters.get(position).getChapterName());
            int visibility = mVisibility.get(position, mDefaultVisibility);
            holder.mRecyclerViewC.setVisibility(visibility);
            // The arrow image follows the stored visibility, so a recycled holder shows the right
            // arrow for its new position.
            holder.mIvRight.setImageResource(visibility == View.VISIBLE ? R.mipmap.set_btn_enter : R.mipmap.set_btn_push);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.mRecyclerViewC.setVisibility(holder.mRecyclerViewC.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    // The click listener captures the bound position, and storing the new
                    // visibility under it lets a later rebind of that position restore it.
                    mVisibility.put(position, holder.mRecyclerViewC.getVisibility());
                    if (holder.mRecyclerViewC.getVisibility() == View.VISIBLE) {
                        holder.mIvRight.setImageResource(R.mipmap.set_btn_enter);
                    } else {
                        holder.mIvRight.setImageResource(R.mipmap.set_btn_push);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return chapters.size() == 0 ? 0 : chapters.size();
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View viewDest = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_chapter_group, parent, false);
            MyHolder holder = new MyHolder(viewDest);
            // The default comes from the inflated layout, so the nested list's initial visibility
            // in the item layout decides whether unseen chapters start expanded.
            mDefaultVisibility = holder.mRecyclerViewC.getVisibility();
            return holder;
        }
    }

    /**
     * Task rows of one chapter. Each row is either a selection checkbox or a download control,
     * depending on whether the database holds a record for the task's file URL.
     */
    class DownloadTaskAdapter extends RecyclerView.Adapter<MyHolderC> {
        private Context context;
        /**
         * A new list, but its elements are the chapter's own task objects, so setSelect here
         * changes what the chapters loops read.
         */
        ArrayList<TaskDataList> tasks = new ArrayList<>();

        DownloadTaskAdapter(Context context, ArrayList<TaskDataList> tasks) {
            this.tasks.clear();
            this.context = context;
            this.context = context;
            this.tasks.addAll(tasks);
        }

        @Override
        public int getItemCount() {
            return tasks.size() == 0 ? 0 : tasks.size();
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolderC holder, int position) {
            // A null result means the task has not been added for download; the row then only
            // shows its select state.
            PolyvDownloadInfo downloadInfo = PolyvDownloadSQLiteHelper.getInstance(CourseDownloadActivity.this).getPolyvDownloadInfo(tasks.get(position).getTaskFileUrl());
            // The tag marks which task this holder shows now; the progress listeners compare
            // against it before painting, because a recycled holder may show a different task.
            holder.itemView.setTag(tasks.get(position).getTaskFileUrl());
            // 填充界面
            holder.mTvChapterTitle.setText(tasks.get(position).getTaskName());
            holder.mTvChapterTime.setText(tasks.get(position).getShowTime() + " | " + Formatter.formatFileSize(BaseApplication.getAppInstance(), tasks.get(position).getFileSize()));
            holder.mIvLiveStatus.setSelected(tasks.get(position).isSelect());
            // Status is chosen in order: downloading, then complete (percent equals total and
            // total is non-zero), then waiting in queue, then paused.
            if (downloadInfo != null) {
                PolyvDownloader polyvDownloader = PolyvDownloaderManager.getPolyvDownloader(downloadInfo.getVid(),
                        downloadInfo.getBitrate(), downloadInfo.getFileType());
                DownloadToken.attachTokenRequester(polyvDownloader, downloadInfo.getVid());
                if (polyvDownloader.isDownloading()) {//判断该视频是否在下载中
                    holder.mCircleProgressView.setVisibility(View.VISIBLE);
                    // Percent of stored percent over stored total, e.g. 30 and 120 give 25; a
                    // total of 0 shows 0.
                    holder.mCircleProgressView.setProgress(downloadInfo.getTotal() != 0 ? (int) (downloadInfo.getPercent() * 100 / downloadInfo.getTotal()) : 0, null);
                    holder.mIvLiveStatus.setImageResource(R.mipmap.live_video_load_icon_blue);
                    holder.mTvChapterTime.setText(tasks.get(position).getShowTime() + " | " + Formatter.formatFileSize(BaseApplication.getAppInstance(), tasks.get(position).getFileSize()) + " | 正在下载...");
                } else if (downloadInfo.getPercent() == downloadInfo.getTotal() && downloadInfo.getTotal() != 0) {
                    holder.mCircleProgressView.setVisibility(View.GONE);
                    holder.mIvLiveStatus.setImageResource(R.mipmap.polyv_btn_download_delect);
                    holder.mTvChapterTime.setText(tasks.get(position).getShowTime() + " | " + Formatter.formatFileSize(BaseApplication.getAppInstance(), tasks.get(position).getFileSize()) + " | 下载完成");
                } else {
                    if (PolyvDownloaderManager.isWaitingDownload(downloadInfo.getVid(), downloadInfo.getBitrate(), downloadInfo.getFileType())) {
                        //判断该视频是否在等待下载
                        holder.mIvLiveStatus.setImageResource(R.mipmap.live_video_load_icon_blue);
                        holder.mCircleProgressView.setVisibility(View.VISIBLE);
                        holder.mTvChapterTime.setText(tasks.get(position).getShowTime() + " | " + Formatter.formatFileSize(BaseApplication.getAppInstance(), tasks.get(position).getFileSize()) + " | 等待下载");
                    } else {
                        holder.mIvLiveStatus.setImageResource(R.mipmap.live_video_dwon_icon_blue);
                        holder.mCircleProgressView.setVisibility(View.GONE);
                        holder.mTvChapterTime.setText(tasks.get(position).getShowTime() + " | " + Formatter.formatFileSize(BaseApplication.getAppInstance(), tasks.get(position).getFileSize()) + " | 暂停下载");
                    }
                    // A record whose stored file size is 0 and that is neither downloading nor
                    // complete is started as soon as the row binds.
                    if (downloadInfo.getFilesize() == 0) {
                        polyvDownloader.start(CourseDownloadActivity.this);
                    }
                }
                // A new listener is registered on every bind. It captures this holder and
                // position, and only paints the row while it still shows this task.
                polyvDownloader.setPolyvDownloadProressListener2(new IPolyvDownloaderProgressListener2() {
                    // Holds the last second argument of onDownload, so onDownloadSuccess can write
                    // it as both stored values.
                    private long total;

                    @Override
                    public void onDownload(final long total, final long downloaded) {
                        this.total = downloaded;
                        // With the Wi-Fi-only setting in force and no Wi-Fi, every download is
                        // stopped and all rows rebind to show their new state.
                        if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mVideoWifiDownload, false) && !PolyvNetworkUtils.isWifi(BaseApplication.getAppInstance())) {
                            PolyvDownloaderManager.stopAll();
                            notifyDataSetChanged();
                        }
                        // 下载进度回调
                        downloadInfo.setPercent(total);
                        downloadInfo.setTotal(downloaded);
                        dbHelper.update(downloadInfo, total, downloaded);
                        if (!tasks.get(position).getTaskFileUrl().equals(holder.itemView.getTag())) {
                            return;
                        }
                        holder.mCircleProgressView.setVisibility(View.VISIBLE);
                        holder.mIvLiveStatus.setImageResource(R.mipmap.live_video_load_icon_blue);
                        // Integer percentage of the first argument over the second. For example,
                        // 30 and 120 give 25. A second value of 0 shows 0.
                        holder.mCircleProgressView.setProgress(downloaded != 0 ? (int) (total * 100 / downloaded) : 0, null);
                        holder.mTvChapterTime.setText(tasks.get(position).getShowTime() + " | " + Formatter.formatFileSize(BaseApplication.getAppInstance(), tasks.get(position).getFileSize()) + " | 正在下载...");
                        TvAvailableSpace.setText("可用空间为 " + Formatter.formatFileSize(BaseApplication.getAppInstance(), SDCardUtils.getExternalAvailableSize()));
                    }

                    @Override
                    public void onDownloadSuccess(int index) {
                        // A zero is raised to 1 so that percent equals total and total is
                        // non-zero, which the bind chain reads as complete; 0 and 0 would read as
                        // paused or waiting.
                        if (total == 0) {
                            total = 1;
                        }
                        // 下载完成回调
                        downloadInfo.setPercent(total);
                        downloadInfo.setTotal(total);
                        dbHelper.update(downloadInfo, total, total);
                        // After saving, the row is painted only if it still shows this task.
                        if (!tasks.get(position).getTaskFileUrl().equals(holder.itemView.getTag())) {
                            return;
                        }
                        holder.mCircleProgressView.setVisibility(View.GONE);
                        holder.mIvLiveStatus.setImageResource(R.mipmap.polyv_btn_download_delect);
                        holder.mTvChapterTime.setText(tasks.get(position).getShowTime() + " | " + Formatter.formatFileSize(BaseApplication.getAppInstance(), tasks.get(position).getFileSize()) + " | 下载完成");
                        TvAvailableSpace.setText("可用空间为 " + Formatter.formatFileSize(BaseApplication.getAppInstance(), SDCardUtils.getExternalAvailableSize()));
                    }

                    @Override
                    public void onDownloadFail(@NonNull PolyvDownloaderErrorReason reason) {
                        // 下载失败回调
                        if (!tasks.get(position).getTaskFileUrl().equals(holder.itemView.getTag())) {
                            return;
                        }
                        holder.mIvLiveStatus.setImageResource(R.mipmap.live_video_dwon_icon_blue);
                        holder.mCircleProgressView.setVisibility(View.GONE);
                        // The status text ends with the failure code taken from reason.
                        holder.mTvChapterTime.setText(tasks.get(position).getShowTime() + " | " + Formatter.formatFileSize(BaseApplication.getAppInstance(), tasks.get(position).getFileSize()) + " | " + "下载错误" + reason.getType().getCode());
                        TvAvailableSpace.setText("可用空间为 " + Formatter.formatFileSize(BaseApplication.getAppInstance(), SDCardUtils.getExternalAvailableSize()));
                    }

                });
            }

            // Set on every bind with this bind's record, which may be null, so a click acts on the
            // state found at the last bind.
            holder.itemView.setOnClickListener(new TaskClickListener(downloadInfo, holder, position));
        }

        /**
         * Captures the record, holder and position of one bind; the click reads download state
         * from that record snapshot.
         */
        class TaskClickListener implements View.OnClickListener {
            final PolyvDownloadInfo info;
            final MyHolderC holder;
            final int position;

            TaskClickListener(PolyvDownloadInfo info, MyHolderC holder, int position) {
                this.info = info;
                this.holder = holder;
                this.position = position;
            }

            @Override
            public void onClick(View view) {
                if (info != null) {
                    if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mVideoWifiDownload, false)
                            && !PolyvNetworkUtils.isWifi(BaseApplication.getAppInstance())&&!(info.getPercent()==info.getTotal()&&info.getTotal()!=0)) {
                        dialog.show();
                        dialog.setData("取消", "去设置", "当前设置仅在WiFi网络下载 ", "如仍需下载请至【设置】开启");
                        dialog.setOnButtonClickListener(new SettingDialogListener());
                        return;
                    }
                    PolyvDownloader polyvDownloader = PolyvDownloaderManager.getPolyvDownloader(info.getVid(), info.getBitrate(), info.getFileType());
                    DownloadToken.attachTokenRequester(polyvDownloader, info.getVid());
                    // The click branches mirror the bind chain: running pauses, complete asks for
                    // deletion, waiting pauses, anything else is queued.
                    if (polyvDownloader.isDownloading()) {
                        polyvDownloader.stop();//暂停
                        holder.mIvLiveStatus.setImageResource(R.mipmap.live_video_dwon_icon_blue);
                        holder.mCircleProgressView.setVisibility(View.GONE);
                        holder.mTvChapterTime.setText(tasks.get(position).getShowTime() + " | " + Formatter.formatFileSize(BaseApplication.getAppInstance(), tasks.get(position).getFileSize()) + " | 暂停下载");
                    } else if (info.getPercent() == info.getTotal() && info.getTotal() != 0) {
                        //删除文件
                        CentreDialog dialog = new CentreDialog(CourseDownloadActivity.this);
                        dialog.show();
                        dialog.setData("取消", "确定", "确认删除所选的视频", "");
                        dialog.setOnButtonClickListener(new DeleteConfirmListener());
                    } else {
                        if (PolyvDownloaderManager.isWaitingDownload(info.getVid(), info.getBitrate(), info.getFileType())) {
                            //判断该视频是否在等待下载
                            polyvDownloader.stop();   //暂停
                            holder.mIvLiveStatus.setImageResource(R.mipmap.live_video_dwon_icon_blue);
                            holder.mCircleProgressView.setVisibility(View.GONE);
                            holder.mTvChapterTime.setText(tasks.get(position).getShowTime() + " | " + Formatter.formatFileSize(BaseApplication.getAppInstance(), tasks.get(position).getFileSize()) + " | 暂停下载");
                        } else {//添加至下载队列
                            polyvDownloader.start(CourseDownloadActivity.this);
                            holder.mIvLiveStatus.setImageResource(R.mipmap.live_video_load_icon_blue);
                            holder.mCircleProgressView.setVisibility(View.VISIBLE);
                            holder.mTvChapterTime.setText(tasks.get(position).getShowTime() + " | " + Formatter.formatFileSize(BaseApplication.getAppInstance(), tasks.get(position).getFileSize()) + " | 等待下载");

                        }
                    }

                } else {
                    // The new flag is the opposite of the icon's selected state and is written to
                    // the shared task object, so the loops below see it.
                    tasks.get(position).setSelect(!holder.mIvLiveStatus.isSelected());
                    holder.mIvLiveStatus.setSelected(tasks.get(position).isSelect());
                    boolean isEnableDownload = false;
                    boolean isAll = true;
                    // isAll stays true only while every record-less task is selected, e.g. two
                    // record-less tasks with one selected give false. isEnableDownload is true if
                    // any task is selected.
                    for (int i = 0; i < chapters.size(); i++) {
                        for (int j = 0; j < chapters.get(i).getTaskDataList().size(); j++) {
                            PolyvDownloadInfo downloadInfo = PolyvDownloadSQLiteHelper.getInstance(CourseDownloadActivity.this).getPolyvDownloadInfo(chapters.get(i).getTaskDataList().get(j).getTaskFileUrl());
                            if (chapters.get(i).getTaskDataList().get(j).isSelect() == false && downloadInfo == null) {
                                isAll = false;
                            }
                            if (chapters.get(i).getTaskDataList().get(j).isSelect() && !isEnableDownload) {
                                isEnableDownload = true;
                            }
                        }
                    }
                    mTvDownload.setAlpha(isEnableDownload ? 1 : 0.6f);
                    // Keeps the select-all row in step with the individual checkboxes.
                    mLinearLayout.setSelected(isAll);
                }
            }

            class SettingDialogListener implements CentreDialog.OnButtonClickListener {

                SettingDialogListener() {
                }

                @Override
                public void onConfirmClick() {
                    // Opens the settings screen where the Wi-Fi-only option lives.
                    MineSetActivity.start(CourseDownloadActivity.this);
                }

                @Override
                public void onCancelClick() {
                }
            }

            class DeleteConfirmListener implements CentreDialog.OnButtonClickListener {

                @Override
                public void onConfirmClick() {
                    // clearPolyvDownload returns the downloader so its file can be deleted; the
                    // database record is then removed, so the next bind finds null and the row
                    // becomes a checkbox again.
                    PolyvDownloader downloader = PolyvDownloaderManager.clearPolyvDownload(info.getVid(), info.getBitrate(), info.getFileType());
                    downloader.deleteVideo();
                    dbHelper.delete(info);
                    downloadInfos.remove(info);
                    // The deleted task is now record-less and unselected, so not every task is
                    // selected.
                    mLinearLayout.setSelected(false);
                    // The row is rebound and its views are also set directly in the lines that
                    // follow.
                    notifyItemChanged(position);
                    holder.mTvChapterTime.setText(tasks.get(position).getShowTime() + " | " + Formatter.formatFileSize(BaseApplication.getAppInstance(), tasks.get(position).getFileSize()));
                    holder.mIvLiveStatus.setImageResource(R.drawable.bg_course_select_download);
                    holder.mCircleProgressView.setVisibility(View.GONE);
                }

                @Override
                public void onCancelClick() {

                }
            }
        }

        @NonNull
        @Override
        public MyHolderC onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View viewDest = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_chapter_download_child, parent, false);
            return new MyHolderC(viewDest);
        }
    }

    /**
     * 网络请求 课程章节
     */
    private void loadChapters() {
        ApiRequest.getDownloadList(courseId, new ResponseCallback<CourseChapterBean>() {
            @Override
            public void onResponse(CourseChapterBean response) {
                // The response replaces the whole list before every chapter row is rebound.
                chapters.clear();
                chapters.addAll(response.getChapterTaskList());
                chapterAdapter.notifyDataSetChanged();
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the list keeps whatever it held, empty on first load.
                ToastUtil.showToast("网络异常，请稍后重试");
            }
        });
    }

    /**
     * Task row: title, time and size line, status icon and circular progress.
     */
    class MyHolderC extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView mTvChapterTitle;
        @BindView(R.id.tv_time)
        TextView mTvChapterTime;
        @BindView(R.id.iv_live_status)
        ImageView mIvLiveStatus;
        @BindView(R.id.mCircleProgressView)
        CircleProgressView1 mCircleProgressView;

        MyHolderC(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * 下载不同章节
     */
    public static void start(Activity activity, SystemCourseDetailBean courseDetail, int courseId) {
        // Packs the course detail and id under the keys onCreate reads.
        Intent intent = new Intent(activity, CourseDownloadActivity.class);
        intent.putExtra("courseDetailBean", courseDetail);
        intent.putExtra("courseId", courseId);
        activity.startActivity(intent);
    }

    /**
     * 下载指定的视频
     */

    private void downloadVideo(String vid, String name, boolean show, int chapterIndex, int taskIndex) {
        // With the Wi-Fi-only setting in force and no Wi-Fi, the dialog is shown and nothing is
        // queued; the task's select flag is left set.
        if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mVideoWifiDownload, false) && !PolyvNetworkUtils.isWifi(BaseApplication.getAppInstance())) {
            dialog.show();
            dialog.setData("取消", "去设置", "当前设置仅在WiFi网络下载 ", "如仍需下载请至【设置】开启");
            dialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
                @Override
                public void onConfirmClick() {
                    MineSetActivity.start(CourseDownloadActivity.this);
                }

                @Override
                public void onCancelClick() {

                }
            });
            return;
        }
        // The flags are cleared before the asynchronous video lookup, so a second pass over
        // chapters does not queue this task again.
        mLinearLayout.setSelected(false);
        chapters.get(chapterIndex).getTaskDataList().get(taskIndex).setSelect(false);
        // Loads the video's details by vid off the click path; a null video ends the attempt,
        // leaving the task unselected.
        VideoInfoLoadTask task = new VideoInfoLoadTask(new VideoInfoLoadTask.VideoInfoCallback() {
            @Override
            public void onVideoLoaded(PolyvVideoVO video) {
                if (video == null) {
                    return;
                }

                // The title argument joins the task name and its download sort with a comma. The
                // literal 3 given here is also the bitrate passed to getPolyvDownloader below.
                final PolyvDownloadInfo info = new PolyvDownloadInfo(video.getVid(), video.getDuration(), video.getFileSizeMatchVideoType(3, 0), 3, name + "," + chapters.get(chapterIndex).getTaskDataList().get(taskIndex).getDownloadSort(), courseDetail.getCourseName(), video.getFirstImage(), 1, 0, courseDetail.getCourseImg(), courseId, 0, DateUtil.formatTime(courseDetail.getExpiredTime(), "yyyy-MM-dd"));
                info.setFilesize(video.getFileSize().get(0));
                info.setKechengtitle(courseDetail.getCourseName());
                // isAdd prevents a second record for the same video; insert comes before start so
                // the rebind at the end finds the record and shows the row as a download.
                if (dbHelper != null && !dbHelper.isAdd(info)) {

                    dbHelper.insert(info);
                    PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(video.getVid(), 3, info.getFileType());
                    DownloadToken.attachTokenRequester(downloader, video.getVid());
                    downloader.start(BaseApplication.getAppInstance());
                    // This listener keeps progress in the in-memory record only and writes the
                    // database on success, then posts EventDownload.
                    downloader.setPolyvDownloadProressListener2(new IPolyvDownloaderProgressListener2() {
                        private long total;

                        @Override
                        public void onDownload(final long total, final long downloaded) {
                            this.total = downloaded;
                            Log.d("下载管理任务", info.getTitle() + "---------------" + total + "----------" + downloaded);
                            if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mVideoWifiDownload, false) && !PolyvNetworkUtils.isWifi(BaseApplication.getAppInstance())) {
                                PolyvDownloaderManager.stopAll();
                            }
                            info.setPercent(total);
                            info.setTotal(downloaded);
                        }

                        @Override
                        public void onDownloadSuccess(int quality) {
                            Log.d("下载管理完成", info.getTitle());
                            // A zero is raised to 1 for the same reason as in the row listener:
                            // percent equal to a non-zero total marks the record complete.
                            if (total == 0) {
                                total = 1;
                            }
                            info.setPercent(total);
                            info.setTotal(total);
                            dbHelper.update(info, total, total);
                            EventBus.getDefault().post(new EventDownload());
                        }

                        @Override
                        public void onDownloadFail(@NonNull PolyvDownloaderErrorReason reason) {
                            Log.d("下载管理错误", info.getTitle());
                        }
                    });
                    // Rebinds every row so the newly recorded task shows its download state.
                    chapterAdapter.notifyDataSetChanged();
                } else if (show) {
                    ToastUtil.showToast("下载任务已经增加到队列");
                }
            }
        });

        // The task file URL is passed as the vid for the lookup.
        task.execute(vid);
    }


}
