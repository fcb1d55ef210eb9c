/*
 * Screen that lists a course's chapters and their tasks. The user can select tasks with no
 * download record and queue them, and can pause, resume or delete each task's download. onCreate
 * reads the local download records and requests the chapter list. ChapterAdapter draws one
 * expandable row per chapter, with a nested list built by ChildAdapter. That adapter looks up each
 * task's download record by file URL to choose the status shown and what a tap does. The select
 * flags inside chapterTasks are shared by the select-all row, the download button and the task
 * rows. startDownload turns a task into a database record and a running downloader, and a
 * WiFi-only preference gates the starts that taps and the download button make.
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
import education.comzechengeducation.api.volley.ResponseListener;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.CoureDetailBean;
import education.comzechengeducation.bean.home.CourseChapterBean;
import education.comzechengeducation.event.EventDownload;
import education.comzechengeducation.mine.set.MineSetActivity;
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

public class CoureDownloadActivity extends BaseActivity {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    private ChapterAdapter chapterAdapter;
    /**
     * Chapters from the server, holding each task's select flag. Both adapters and the click
     * handlers index into this list, so it is only replaced on a successful load.
     */
    ArrayList<ChapterTaskList> chapterTasks = new ArrayList<>();
    @BindView(R.id.tv_available_space)
    TextView TvAvailableSpace;
    /**
     * Download database helper, also used as the write target for progress in the listeners below.
     */
    PolyvDownloadSQLiteHelper downloadHelper;
    private CoureDetailBean courseDetail;
    /**
     * Snapshot of every download record taken in onCreate; afterwards it is only touched when a
     * video is deleted.
     */
    List<PolyvDownloadInfo> downloadInfos = new ArrayList<>();
    /**
     * Shared dialog for the WiFi prompts; the delete confirmation builds its own instance.
     */
    CentreDialog dialog;
    /**
     * Defaults to 0 when the intent has no id. It is sent with the chapter request and stored in
     * every new download record.
     */
    private int courseId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coure_download);
        ButterKnife.bind(this);
        dialog = new CentreDialog(this);
        // Both extras are put by start() under these same keys.
        courseDetail = (CoureDetailBean) getIntent().getSerializableExtra("coureDetailBean");
        courseId = getIntent().getIntExtra("courseId", 0);
        downloadHelper = PolyvDownloadSQLiteHelper.getInstance(this);
        downloadInfos.clear();
        downloadInfos.addAll(PolyvDownloadSQLiteHelper.getInstance(this).getAll());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        chapterAdapter = new ChapterAdapter(this);
        mRecyclerView.setAdapter(chapterAdapter);
        // The list stays empty until the chapter request returns.
        loadChapters();
        // The free space text is refreshed again from the progress, success and failure callbacks
        // of each task row.
        TvAvailableSpace.setText("可用空间为 " + Formatter.formatFileSize(BaseApplication.getContext(), SDCardUtils.getExternalAvailableSize()));
    }

    @Override
    protected void onPause() {
        super.onPause();
        BuriedPointUtil.savePreviousPage("课程下载列表页", "", "列表页");
    }

    /**
     * On success the list is replaced and redrawn. An error shows a toast and leaves the previous
     * list in place (empty on first load).
     */
    private void loadChapters() {
        ApiRequest.getCourseChapterTasks(courseId, new ResponseListener<CourseChapterBean>() {
            @Override
            public void onResponse(CourseChapterBean response) {
                // Clearing before adding keeps a second successful load from doubling the
                // chapters.
                chapterTasks.clear();
                chapterTasks.addAll(response.getChapterTaskList());
                chapterAdapter.notifyDataSetChanged();
            }

            @Override
            public void onErrorResponse(VolleyError response) {
                ToastUtil.showToast("网络异常，请稍后重试");
            }
        });
    }

    @OnClick({R.id.tv_download, R.id.mLinearLayout})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.tv_download:
                // The Handler uses the looper of the thread handling the click, the UI thread, so
                // the loop runs after this click returns, still on that thread.
                Handler mHandler = new Handler();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // start every selected task that is not yet in the download database
                        for (int i = 0; i < chapterTasks.size(); i++) {
                            for (int j = 0; j < chapterTasks.get(i).getTaskDataList().size(); j++) {
                                // A non-null record means the task was already queued or
                                // downloaded, so it is skipped even when selected. startDownload
                                // clears each task's flag, so pressing the button again does not
                                // start it twice.
                                PolyvDownloadInfo mPolyvDownloadInfo = PolyvDownloadSQLiteHelper.getInstance(BaseApplication.getContext()).getPolyvDownloadInfo(chapterTasks.get(i).getTaskDataList().get(j).getTaskFileUrl());
                                if (chapterTasks.get(i).getTaskDataList().get(j).isSelect())
                                    if (mPolyvDownloadInfo == null)
                                        startDownload(chapterTasks.get(i).getTaskDataList().get(j).getTaskFileUrl(), chapterTasks.get(i).getTaskDataList().get(j).getTaskName(), true, i, j);
                            }
                        }
                    }
                });
                break;
            case R.id.mLinearLayout:
                // The flag is toggled first, and its new value is then copied to every task
                // without a record. For example, with three tasks of which one is downloaded, only
                // the other two change; the downloaded one keeps its flag.
                mLinearLayout.setSelected(!mLinearLayout.isSelected());
                for (int i = 0; i < chapterTasks.size(); i++) {
                    for (int j = 0; j < chapterTasks.get(i).getTaskDataList().size(); j++) {
                        PolyvDownloadInfo mPolyvDownloadInfo = PolyvDownloadSQLiteHelper.getInstance(this).getPolyvDownloadInfo(chapterTasks.get(i).getTaskDataList().get(j).getTaskFileUrl());
                        if (mPolyvDownloadInfo == null)
                            chapterTasks.get(i).getTaskDataList().get(j).setSelect(mLinearLayout.isSelected());
                    }
                }
                // A full redraw is needed because every chapter's nested list shows these flags.
                chapterAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Outer list adapter: one row per chapter, whose nested task list expands and collapses on
     * tap. Because rows are recycled, the expanded state is stored per position rather than in the
     * row views.
     */
    class ChapterAdapter extends RecyclerView.Adapter<MyHolder> {
        private Context context;
        /**
         * Holds only the child adapter from the most recent bind; each bind builds a new one.
         */
        private ChildAdapter taskAdapter;
        /**
         * Maps an adapter position to the nested list's visibility. Positions never tapped are
         * absent and fall back to mDefaultVisibility.
         */
        private SparseIntArray mVisibility = new SparseIntArray();
        /**
         * Overwritten with the layout's own initial visibility of the nested list each time a
         * holder is created.
         */
        private int mDefaultVisibility = View.GONE;

        ChapterAdapter(Context context) {
            this.context = context;
        }

        @Override
        public void onBindViewHolder(@NonNull final MyHolder holder, final int position) {
            // A new layout manager and ChildAdapter are made on every bind, so a recycled row
            // never keeps the previous chapter's tasks.
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(CoureDownloadActivity.this);
            holder.mRecyclerViewC.setLayoutManager(mLayoutManager);
            taskAdapter = new ChildAdapter(CoureDownloadActivity.this, chapterTasks.get(position).getTaskDataList());
            holder.mRecyclerViewC.setAdapter(taskAdapter);
            holder.mTvTitle.setText(chapterTasks.get(position).getChapterName());
            // Example: position 2 never tapped reads the default. After one tap it is stored as
            // VISIBLE and comes back expanded when the row is bound again.
            int visibility = mVisibility.get(position, mDefaultVisibility);
            holder.mRecyclerViewC.setVisibility(visibility);
            // The arrow image shows the expanded state; this must match the images chosen in the
            // click handler below.
            holder.mIvRight.setImageResource(visibility == View.VISIBLE ? R.mipmap.set_btn_enter : R.mipmap.set_btn_push);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.mRecyclerViewC.setVisibility(holder.mRecyclerViewC.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    // Stored under the position captured at bind, which the lookup above reads on
                    // the next bind.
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
            return chapterTasks.size();
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coure_chapter_group, parent, false);
            MyHolder holder = new MyHolder(itemView);
            // Read from a freshly inflated row, before any click has changed it, so it reflects
            // the layout's default.
            mDefaultVisibility = holder.mRecyclerViewC.getVisibility();
            return holder;
        }
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mRecyclerViewC)
        RecyclerView mRecyclerViewC;
        @BindView(R.id.iv_right)
        ImageView mIvRight;
        @BindView(R.id.tv_title)
        TextView mTvTitle;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }

    /**
     * Inner list for one chapter's tasks. It copies the list, but ArrayList.addAll copies
     * references, so the TaskDataList objects and their select flags are the same ones held in
     * chapterTasks.
     */
    class ChildAdapter extends RecyclerView.Adapter<MyHolderC> {
        ArrayList<TaskDataList> tasks = new ArrayList<>();
        private Context context;

        ChildAdapter(Context context, ArrayList<TaskDataList> tasks) {
            this.tasks.clear();
            this.context = context;
            this.tasks.addAll(tasks);
        }

        @Override
        public int getItemCount() {
            return tasks.size();
        }

        @Override
        public void onBindViewHolder(@NonNull final MyHolderC holder, final int position) {
            // Null means the task was never queued. The row then works as a selection checkbox,
            // with no downloader or listener attached.
            PolyvDownloadInfo info = PolyvDownloadSQLiteHelper.getInstance(CoureDownloadActivity.this).getPolyvDownloadInfo(tasks.get(position).getTaskFileUrl());
            // The tag records which task this holder shows now. The progress callbacks compare it
            // with their own task's URL and skip view updates once the holder has been recycled
            // for another task.
            holder.itemView.setTag(tasks.get(position).getTaskFileUrl());
            holder.mTvChapterTitle.setText(tasks.get(position).getTaskName());
            holder.mTvChapterTime.setText(tasks.get(position).getShowTime() + " | " + Formatter.formatFileSize(BaseApplication.getContext(), tasks.get(position).getFileSize()));
            holder.mIvLiveStatus.setSelected(tasks.get(position).isSelect());
            if (info != null) {
                // The downloader is found by the record's vid, bitrate and file type, the same key
                // used by the click listener and the delete.
                PolyvDownloader polyvDownloader = PolyvDownloaderManager.getPolyvDownloader(info.getVid(), info.getBitrate(), info.getFileType());
                if (polyvDownloader.isDownloading()) {
                    holder.mCircleProgressView.setVisibility(View.VISIBLE);
                    // Example: percent 30 of total 120 gives 3000 / 120 = 25. Multiplying before
                    // dividing keeps integer precision, and a total of 0 gives 0 instead of
                    // dividing by zero.
                    int progress = info.getTotal() != 0 ? (int) (info.getPercent() * 100 / info.getTotal()) : 0;
                    holder.mCircleProgressView.setProgress(progress, null);
                    holder.mIvLiveStatus.setImageResource(R.mipmap.live_video_load_icon_blue);
                    holder.mTvChapterTime.setText(tasks.get(position).getShowTime() + " | " + Formatter.formatFileSize(BaseApplication.getContext(), tasks.get(position).getFileSize()) + " | 正在下载...");
                } else if (info.getPercent() == info.getTotal() && info.getTotal() != 0) {
                    holder.mCircleProgressView.setVisibility(View.GONE);
                    holder.mIvLiveStatus.setImageResource(R.mipmap.polyv_btn_download_delect);
                    holder.mTvChapterTime.setText(tasks.get(position).getShowTime() + " | " + Formatter.formatFileSize(BaseApplication.getContext(), tasks.get(position).getFileSize()) + " | 下载完成");
                } else {
                    // Not running and not finished: a queued task shows waiting with the progress
                    // ring, anything else shows paused.
                    if (PolyvDownloaderManager.isWaitingDownload(info.getVid(), info.getBitrate(), info.getFileType())) {
                        holder.mIvLiveStatus.setImageResource(R.mipmap.live_video_load_icon_blue);
                        holder.mCircleProgressView.setVisibility(View.VISIBLE);
                        holder.mTvChapterTime.setText(tasks.get(position).getShowTime() + " | " + Formatter.formatFileSize(BaseApplication.getContext(), tasks.get(position).getFileSize()) + " | 等待下载");
                    } else {
                        holder.mIvLiveStatus.setImageResource(R.mipmap.live_video_dwon_icon_blue);
                        holder.mCircleProgressView.setVisibility(View.GONE);
                        holder.mTvChapterTime.setText(tasks.get(position).getShowTime() + " | " + Formatter.formatFileSize(BaseApplication.getContext(), tasks.get(position).getFileSize()) + " | 暂停下载");
                    }
                    // A record whose stored file size is 0 has its downloader started here, at
                    // bind time.
                    if (info.getFilesize() == 0) {
                        polyvDownloader.start(CoureDownloadActivity.this);
                    }
                }
                // Progress is written both to info and to the database, and this holder is updated
                // only while it still shows this task.
                polyvDownloader.setPolyvDownloadProressListener2(new IPolyvDownloaderProgressListener2() {
                    // Last total passed to onDownload; success falls back to it.
                    private long total;

                    @Override
                    public void onDownload(long current, long total) {
                        this.total = total;
                        // Without the WiFi-download preference and off WiFi, all downloads are
                        // stopped and the list redrawn. This progress report is still saved below.
                        if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mVideoWifiDownload, false) && !PolyvNetworkUtils.isWifiConnected(BaseApplication.getContext())) {
                            PolyvDownloaderManager.stopAll();
                            notifyDataSetChanged();
                        }
                        info.setPercent(current);
                        info.setTotal(total);
                        // Saved to the record and the database before the holder check, so
                        // progress is kept even when no row shows this task.
                        downloadHelper.update(info, current, total);
                        if (!tasks.get(position).getTaskFileUrl().equals(holder.itemView.getTag())) {
                            return;
                        }
                        holder.mCircleProgressView.setVisibility(View.VISIBLE);
                        holder.mIvLiveStatus.setImageResource(R.mipmap.live_video_load_icon_blue);
                        // Same formula as at bind: current 50 of total 200 gives 25.
                        int p = total != 0 ? (int) (current * 100 / total) : 0;
                        holder.mCircleProgressView.setProgress(p, null);
                        holder.mTvChapterTime.setText(tasks.get(position).getShowTime() + " | " + Formatter.formatFileSize(BaseApplication.getContext(), tasks.get(position).getFileSize()) + " | 正在下载...");
                        TvAvailableSpace.setText("可用空间为 " + Formatter.formatFileSize(BaseApplication.getContext(), SDCardUtils.getExternalAvailableSize()));
                    }

                    @Override
                    public void onDownloadSuccess(int totalM3U8Count) {
                        // keep percent equal to a non-zero total so the task counts as finished
                        if (total == 0) {
                            // Example: success with no earlier onDownload leaves total at 0.
                            // Setting it to 1 makes percent and total both 1, which passes the
                            // finished test used at bind and in the click handler.
                            total = 1;
                        }
                        info.setPercent(total);
                        info.setTotal(total);
                        downloadHelper.update(info, total, total);
                        if (!tasks.get(position).getTaskFileUrl().equals(holder.itemView.getTag())) {
                            return;
                        }
                        holder.mCircleProgressView.setVisibility(View.GONE);
                        holder.mIvLiveStatus.setImageResource(R.mipmap.polyv_btn_download_delect);
                        holder.mTvChapterTime.setText(tasks.get(position).getShowTime() + " | " + Formatter.formatFileSize(BaseApplication.getContext(), tasks.get(position).getFileSize()) + " | 下载完成");
                        TvAvailableSpace.setText("可用空间为 " + Formatter.formatFileSize(BaseApplication.getContext(), SDCardUtils.getExternalAvailableSize()));
                    }

                    @Override
                    public void onDownloadFail(@NonNull PolyvDownloaderErrorReason reason) {
                        // A failure changes neither the record nor the database; only the row, if
                        // it still shows this task, is updated.
                        if (!tasks.get(position).getTaskFileUrl().equals(holder.itemView.getTag())) {
                            return;
                        }
                        holder.mIvLiveStatus.setImageResource(R.mipmap.live_video_dwon_icon_blue);
                        holder.mCircleProgressView.setVisibility(View.GONE);
                        // The error type's code is appended to the status text.
                        holder.mTvChapterTime.setText(tasks.get(position).getShowTime() + " | " + Formatter.formatFileSize(BaseApplication.getContext(), tasks.get(position).getFileSize()) + " | 下载错误" + reason.getType().getCode());
                        TvAvailableSpace.setText("可用空间为 " + Formatter.formatFileSize(BaseApplication.getContext(), SDCardUtils.getExternalAvailableSize()));
                    }
                });
            }
            // Every row gets a listener, with or without a record; it keeps the record, holder and
            // position from this bind.
            holder.itemView.setOnClickListener(new TaskClickListener(info, holder, position));
        }


        @NonNull
        @Override
        public MyHolderC onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coure_chapter_download_child, parent, false);
            return new MyHolderC(itemView);
        }


        /**
         * Tap handler for one task row. With a record it pauses, resumes or offers to delete the
         * download; without one it toggles the task's selection and updates the select-all row.
         */
        private class TaskClickListener implements View.OnClickListener {

            private final PolyvDownloadInfo info;
            private final MyHolderC holder;
            private final int position;

            TaskClickListener(PolyvDownloadInfo info, MyHolderC holder, int position) {
                this.info = info;
                this.holder = holder;
                this.position = position;
            }

            @Override
            public void onClick(View v) {
                if (info != null) {
                    // The WiFi prompt appears only for unfinished tasks. A finished one, whose
                    // percent equals a non-zero total, can still be tapped off WiFi to delete it.
                    if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mVideoWifiDownload, false) && !PolyvNetworkUtils.isWifiConnected(BaseApplication.getContext()) && (info.getPercent() != info.getTotal() || info.getTotal() == 0)) {
                        dialog.show();
                        dialog.setData("取消", "去设置", "当前设置仅在WiFi网络下载 ", "如仍需下载请至【设置】开启");
                        dialog.setOnButtonClickListener(new SettingsDialogListener());
                        return;
                    }
                    PolyvDownloader polyvDownloader = PolyvDownloaderManager.getPolyvDownloader(info.getVid(), info.getBitrate(), info.getFileType());

                    // A running download is paused, and the row is set to paused without waiting
                    // for a rebind.
                    if (polyvDownloader.isDownloading()) {
                        polyvDownloader.stop();
                        holder.mIvLiveStatus.setImageResource(R.mipmap.live_video_dwon_icon_blue);
                        holder.mCircleProgressView.setVisibility(View.GONE);
                        holder.mTvChapterTime.setText(tasks.get(position).getShowTime() + " | " + Formatter.formatFileSize(BaseApplication.getContext(), tasks.get(position).getFileSize()) + " | 暂停下载");
                    } else {

                        // Uses the same finished test as the bind code; only finished tasks reach
                        // the delete prompt.
                        if (info.getPercent() == info.getTotal() && info.getTotal() != 0) {
                            CentreDialog dialog = new CentreDialog(CoureDownloadActivity.this);
                            dialog.show();
                            dialog.setData("取消", "确定", "确认删除所选的视频", "");
                            dialog.setOnButtonClickListener(new DeleteDialogListener());
                        } else if (PolyvDownloaderManager.isWaitingDownload(info.getVid(), info.getBitrate(), info.getFileType())) {
                            polyvDownloader.stop();
                            holder.mIvLiveStatus.setImageResource(R.mipmap.live_video_dwon_icon_blue);
                            holder.mCircleProgressView.setVisibility(View.GONE);
                            holder.mTvChapterTime.setText(tasks.get(position).getShowTime() + " | " + Formatter.formatFileSize(BaseApplication.getContext(), tasks.get(position).getFileSize()) + " | 暂停下载");

                        } else {
                            // Anything else is started. The row shows waiting until the progress
                            // listener set at bind updates it.
                            polyvDownloader.start(CoureDownloadActivity.this);
                            holder.mIvLiveStatus.setImageResource(R.mipmap.live_video_load_icon_blue);
                            holder.mCircleProgressView.setVisibility(View.VISIBLE);
                            holder.mTvChapterTime.setText(tasks.get(position).getShowTime() + " | " + Formatter.formatFileSize(BaseApplication.getContext(), tasks.get(position).getFileSize()) + " | 等待下载");
                        }
                    }
                } else {
                    // The new flag is the inverse of what the check mark shows, and bind sets the
                    // check mark from the same flag.
                    tasks.get(position).setSelect(!holder.mIvLiveStatus.isSelected());
                    holder.mIvLiveStatus.setSelected(tasks.get(position).isSelect());
                    // "select all" stays checked only if every task not yet downloaded is selected
                    boolean isAllSelect = true;
                    for (int i = 0; i < chapterTasks.size(); i++) {
                        for (int j = 0; j < chapterTasks.get(i).getTaskDataList().size(); j++) {
                            PolyvDownloadInfo mPolyvDownloadInfo = PolyvDownloadSQLiteHelper.getInstance(CoureDownloadActivity.this).getPolyvDownloadInfo(chapterTasks.get(i).getTaskDataList().get(j).getTaskFileUrl());
                            // Tasks that have a record are ignored, matching the select-all
                            // handler, which only changes tasks without one.
                            if (!chapterTasks.get(i).getTaskDataList().get(j).isSelect())
                                if (mPolyvDownloadInfo == null)
                                    isAllSelect = false;
                        }
                    }
                    mLinearLayout.setSelected(isAllSelect);
                }
            }

            private class DeleteDialogListener implements CentreDialog.OnButtonClickListener {

                @Override
                public void onConfirmClick() {
                    // The downloader is taken out of the manager first, then its video files and
                    // the database record are deleted, so the row turns back into a selectable
                    // task.
                    PolyvDownloader mPolyvDownloader = PolyvDownloaderManager.clearPolyvDownload(info.getVid(), info.getBitrate(), info.getFileType());
                    mPolyvDownloader.deleteVideo();
                    downloadHelper.delete(info);
                    downloadInfos.remove(info);
                    // The deleted task's select flag is false, because startDownload cleared it,
                    // so select-all can no longer be fully checked.
                    mLinearLayout.setSelected(false);
                    // The row is rebound, and the lines after it also set the unselected state
                    // directly on the holder.
                    notifyItemChanged(position);
                    holder.mTvChapterTime.setText(tasks.get(position).getShowTime() + " | " + Formatter.formatFileSize(BaseApplication.getContext(), tasks.get(position).getFileSize()));
                    holder.mIvLiveStatus.setImageResource(R.drawable.bg_coure_select_download);
                    holder.mCircleProgressView.setVisibility(View.GONE);
                }

                @Override
                public void onCancelClick() {

                }
            }

            /**
             * Confirm opens the settings screen, the page the WiFi-only prompt points to.
             */
            private class SettingsDialogListener implements CentreDialog.OnButtonClickListener {

                @Override
                public void onConfirmClick() {
                    MineSetActivity.start(CoureDownloadActivity.this);
                }

                @Override
                public void onCancelClick() {

                }
            }
        }
    }

    class MyHolderC extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_live_status)
        ImageView mIvLiveStatus;
        @BindView(R.id.tv_title)
        TextView mTvChapterTitle;
        @BindView(R.id.tv_time)
        TextView mTvChapterTime;
        @BindView(R.id.mCircleProgressView)
        CircleProgressView1 mCircleProgressView;

        MyHolderC(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }

    /**
     * The course details travel as a Serializable extra; onCreate reads both values back under the
     * same keys.
     */
    public static void start(Activity activity, CoureDetailBean courseDetail, int id) {
        Intent intent = new Intent(activity, CoureDownloadActivity.class);
        intent.putExtra("coureDetailBean", courseDetail);
        intent.putExtra("courseId", id);
        activity.startActivity(intent);
    }

    /**
     * Queues task (chapterIndex, taskIndex). After the WiFi gate it clears the task's selection and
     * fetches video info for url. If no matching record exists, it inserts one and starts
     * downloading. isCheck decides whether an already-queued toast is shown.
     */
    private void startDownload(String url, String name, boolean isCheck, int chapterIndex, int taskIndex) {
        // Off WiFi without the WiFi-download preference, this only shows the settings prompt;
        // nothing is queued and the task keeps its selection.
        if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mVideoWifiDownload, false) && !PolyvNetworkUtils.isWifiConnected(BaseApplication.getContext())) {
            dialog.show();
            dialog.setData("取消", "去设置", "当前设置仅在WiFi网络下载 ", "如仍需下载请至【设置】开启");
            dialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
                @Override
                public void onConfirmClick() {
                    MineSetActivity.start(CoureDownloadActivity.this);
                }

                @Override
                public void onCancelClick() {

                }
            });
            return;
        }
        // The flag is cleared before the asynchronous fetch. The record only appears once the
        // fetch finishes, so this is what stops a repeat press from queuing the task again.
        mLinearLayout.setSelected(false);
        chapterTasks.get(chapterIndex).getTaskDataList().get(taskIndex).setSelect(false);
        VideoInfoLoadTask getVideoTask = new VideoInfoLoadTask(new VideoInfoLoadTask.VideoInfoCallback() {

            @Override
            public void onVideoLoaded(final PolyvVideoVO videoVO) {
                // With no video info the task is left unselected and without a record.
                if (videoVO == null)
                    return;
                // The record's title joins the task name and its download sort with a comma. The
                // same 3 is passed to the file-size lookup, to the record and to
                // getPolyvDownloader below, so these must stay equal for the bind code to find the
                // downloader again.
                final PolyvDownloadInfo info = new PolyvDownloadInfo(videoVO.getVid(), videoVO.getDuration(), videoVO.getFileSizeMatchVideoType(3, 0),
                        3, name + "," + chapterTasks.get(chapterIndex).getTaskDataList().get(taskIndex).getDownloadSort(),
                        courseDetail.getCourseName(), videoVO.getFirstImage(), 1, 0, courseDetail.getCourseImg(),
                        courseId, 0, DateUtil.formatTime(courseDetail.getExpiredTime(), "yyyy-MM-dd"));
                // The first entry of the file-size list replaces the size given to the
                // constructor.
                long filesize = videoVO.getFileSize().get(0);
                info.setFilesize(filesize);
                info.setKechengtitle(courseDetail.getCourseName());
                // A record is inserted and started only if the helper does not already report it
                // as added. Otherwise the toast shows when isCheck is true, which it always is
                // from the download button.
                if (downloadHelper != null && !downloadHelper.isAdd(info)) {
                    downloadHelper.insert(info);
                    PolyvDownloader polyvDownloader = PolyvDownloaderManager.getPolyvDownloader(videoVO.getVid(), 3, info.getFileType());
                    polyvDownloader.start(BaseApplication.getContext());
                    polyvDownloader.setPolyvDownloadProressListener2(new IPolyvDownloaderProgressListener2() {
                        private long total;

                        @Override
                        public void onDownload(long current, long total) {
                            this.total = total;
                            Log.d("下载管理任务", info.getTitle() + "---------------" + current + "----------" + this.total);
                            // Unlike the row listener, this stops all downloads without redrawing
                            // the list.
                            if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mVideoWifiDownload, false) && !PolyvNetworkUtils.isWifiConnected(BaseApplication.getContext())) {
                                PolyvDownloaderManager.stopAll();
                            }
                            // Progress is kept only on the in-memory record; this listener writes
                            // to the database only on success.
                            info.setPercent(current);
                            info.setTotal(total);
                        }

                        @Override
                        public void onDownloadSuccess(int totalM3U8Count) {
                            Log.d("下载管理完成", info.getTitle());
                            if (this.total == 0) {
                                this.total = 1;
                            }
                            info.setPercent(this.total);
                            info.setTotal(this.total);
                            downloadHelper.update(info, this.total, this.total);
                            // Only success posts an EventDownload on the default EventBus; failure
                            // just logs.
                            EventBus.getDefault().post(new EventDownload());
                        }

                        @Override
                        public void onDownloadFail(@NonNull PolyvDownloaderErrorReason reason) {
                            Log.d("下载管理错误", info.getTitle());
                        }
                    });
                    // Redrawing rebinds the task's row, which now finds the new record and
                    // attaches the row's own progress listener.
                    chapterAdapter.notifyDataSetChanged();
                } else if (isCheck)
                    ToastUtil.showToast("下载任务已经增加到队列");
            }
        });
        // The callback indexes chapterTasks with chapterIndex and taskIndex at the time it runs, so
        // those indices must still be valid then.
        getVideoTask.execute(url);
    }
}
