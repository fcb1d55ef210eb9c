/*
 * Shows every local video download as a list of groups: all unfinished tasks share one group at
 * the top, and finished tasks are grouped by course title. loadDownloads rebuilds the shared
 * groups list from the download database on resume, on pull-to-refresh, on a play event and after
 * each finished download. The adapter binds rows from that list and attaches live progress and
 * speed listeners to the downloader of the shown unfinished task. The title-bar button toggles an
 * edit mode in which ItemClickListener selects rows and the bottom bar removes them; outside edit
 * mode, a row's delete button or the shared centreDialog removes a group. Every removal clears the
 * downloader, the video file and the database row of each task in the group before the group
 * leaves the list.
 */
package education.comzechengeducation.study.download;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderErrorReason;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.bean.PolyvDownloadInfo;
import com.easefun.polyvsdk.database.PolyvDownloadSQLiteHelper;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener2;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderSpeedListener;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.R;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.download.DownLoadManageListBean;
import education.comzechengeducation.event.EventDownload;
import education.comzechengeducation.event.EventPlay;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.PolyvNetworkUtils;
import education.comzechengeducation.util.SDCardUtils;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.widget.SlideRecyclerView;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.dialog.CentreDialog;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements RefreshLoadMoreLayout.CallBack for pull-to-refresh only; load-more is switched off in
 * onCreate.
 */
public class DownloadManageActivity extends BaseActivity implements RefreshLoadMoreLayout.CallBack {
    public static final String STATE_COMPLETED = "已下载";
    public static final String STATE_DOWNLOADING = "正在下载";
    public static final String STATE_WAITING = "等待下载";
    public static final String STATE_PAUSED = "暂停下载";
    /**
     * Set in onCreate to the download database helper; deletions and progress updates here and in
     * AccessCheckListener go through it.
     */
    PolyvDownloadSQLiteHelper downloadHelper;
    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.mRecyclerView)
    SlideRecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLoadMoreLayout)
    RefreshLoadMoreLayout mRefreshLoadMoreLayout;
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;//底部删除布局
    @BindView(R.id.tv_file_size)
    TextView mTvFileSize;
    /**
     * Activity-wide dialog for the expired-course prompt; its confirm handler deletes the group at
     * deletePosition.
     */
    CentreDialog centreDialog;
    @BindView(R.id.cl_not_content)
    ConstraintLayout mClNotContent;
    @BindView(R.id.tv_all)
    TextView mTvAll;
    @BindView(R.id.tv_delect)
    TextView mTvDelect;
    /**
     * When true, rows show a selection mark and taps toggle selection instead of opening a screen;
     * read by the adapter and by ItemClickListener.
     */
    boolean editMode = false;
    /**
     * Row model rebuilt by loadDownloads; ItemClickListener and AccessCheckListener also read and
     * change it through the adapter's activity field.
     */
    ArrayList<DownLoadManageListBean> groups = new ArrayList<>();
    private DownloadManageAdapter adapter;
    /**
     * Index of the group awaiting deletion from centreDialog, or -1 when none is pending; it is
     * reset to -1 after each delete.
     */
    int deletePosition=-1;


    /**
     * Runs on the main thread for each EventPlay: reloads the list from the database, then posts
     * an EventDownload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventPlay(EventPlay play) {
        List<PolyvDownloadInfo> downloadInfos = PolyvDownloadSQLiteHelper.getInstance(DownloadManageActivity.this).getAll();
        loadDownloads(downloadInfos);
        EventBus.getDefault().post(new EventDownload());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_manage);
        StatusBarUtils.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        mTitleView.setTitle("下载管理");
        // The slide flag starts false to match editMode, and the title-bar toggle keeps the two in
        // step.
        SlideRecyclerView.setSlide(false);
        downloadHelper = PolyvDownloadSQLiteHelper.getInstance(this);
        // Only pull-to-refresh is enabled; onLoadMore exists for the callback but only stops the
        // indicator.
        mRefreshLoadMoreLayout.init(new RefreshLoadMoreLayout.Config(this)
                .canRefresh(true)
                .canLoadMore(false));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        adapter = new DownloadManageAdapter(this);
        mRecyclerView.setAdapter(adapter);


        mTitleView.setRightTextTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mTitleView.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no groups the toggle does nothing, so edit mode cannot be entered on an
                // empty list.
                if (groups.isEmpty()) {
                    return;
                }
                editMode = !editMode;
                if (editMode) {
                    mTitleView.setRightText("取消");
                    mLinearLayout.setOnClickListener(null);
                    Animation animation = AnimationUtils.loadAnimation(DownloadManageActivity.this, R.anim.dialog_enter_anim);
                    animation.setStartTime(300);
                    animation.setDuration(300);
                    mLinearLayout.setAnimation(animation);
                    animation.start();
                    mLinearLayout.setVisibility(View.VISIBLE);
                    mTvFileSize.setVisibility(View.GONE);
                } else {
                    mTitleView.setRightText("编辑");

                    Animation animation = AnimationUtils.loadAnimation(DownloadManageActivity.this, R.anim.dialog_exit_anim);
                    animation.setStartTime(300);
                    animation.setDuration(300);
                    mLinearLayout.setAnimation(animation);
                    animation.start();
                    mLinearLayout.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                    mTvFileSize.setVisibility(View.VISIBLE);
                }
                SlideRecyclerView.setSlide(editMode);
                // Rebinds every row so the selection marks appear or disappear with the new mode.
                adapter.notifyDataSetChanged();
            }
        });


        centreDialog = new CentreDialog(this);
        // Back presses and outside taps cannot dismiss this dialog.
        centreDialog.setCancelable(false);
        centreDialog.setCanceledOnTouchOutside(false);

        centreDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
            @Override
            public void onConfirmClick() {
                // -1 means neither ItemClickListener nor AccessCheckListener queued a group, so
                // there is nothing to delete.
                if (deletePosition==-1){
                    return;
                }
                DownLoadManageListBean listBean = groups.get(deletePosition);
                for (int i = listBean.getPolyvdownloadinfo().size() - 1; i >= 0; i--) {
                    // For each task, the downloader is taken out of the downloader manager, its
                    // video file is deleted, and then its database row is deleted.
                    PolyvDownloader polyvDownloader = PolyvDownloaderManager.clearPolyvDownload(listBean.getPolyvdownloadinfo().get(i).getVid(),
                            listBean.getPolyvdownloadinfo().get(i).getBitrate(), listBean.getPolyvdownloadinfo().get(i).getFileType());
                    polyvDownloader.deleteVideo();
                    downloadHelper.delete(listBean.getPolyvdownloadinfo().get(i));
                }
                groups.remove(deletePosition);
                adapter.notifyDataSetChanged();
                deletePosition=-1;
                // An empty list shows the no-content layout instead.
                if (groups.isEmpty()){
                    mClNotContent.setVisibility(View.VISIBLE);
                }else {
                    mClNotContent.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    @Override
    public void onLoadMore() {
        // Load-more is disabled in the config, so this only stops the indicator after one second.
        mRefreshLoadMoreLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshLoadMoreLayout.stopLoadMore(true);
            }
        }, 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Records this page as the previous page each time the screen is left.
        BuriedPointUtil.savePreviousPage("下载管理", "", "下载页");
    }

    @Override
    public void onRefresh() {
        List<PolyvDownloadInfo> downloadInfos = PolyvDownloadSQLiteHelper.getInstance(this).getAll();

        loadDownloads(downloadInfos);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the list matches the database whenever the screen returns.
        List<PolyvDownloadInfo> downloadInfos = PolyvDownloadSQLiteHelper.getInstance(this).getAll();
        loadDownloads(downloadInfos);
    }

    /**
     * Holds the views of one group row; ButterKnife.bind in the constructor fills the fields
     * through DownloadManageActivity$MyHolder_ViewBinding.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_left_cover_icon)
        ImageView mIvLeftCoverPic;
        @BindView(R.id.iv_select)
        ImageView mIvSelect;
        @BindView(R.id.mLinearLayout1)
        LinearLayout mLinearLayout1;
        @BindView(R.id.mLinearLayout2)
        LinearLayout mLinearLayout2;
        @BindView(R.id.mProgressBar)
        ProgressBar mProgressBar;
        @BindView(R.id.iv_new)
        ImageView mIvNew;

        @BindView(R.id.tv_file_size)
        TextView mTvFileSize;

        @BindView(R.id.tv_title)
        TextView mTvTitle;

        @BindView(R.id.tv_content)
        TextView mTvContent;

        @BindView(R.id.tv_delect)
        TextView mTvDelect;

        @BindView(R.id.mView1)
        View mView1;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Binds one row per entry of groups. The unfinished group gets a progress bar and live
     * listeners; finished course groups get a lesson count and a new badge.
     */
    class DownloadManageAdapter extends RecyclerView.Adapter<MyHolder> {
        /**
         * Exposed so ItemClickListener and AccessCheckListener can reach groups, the dialog and
         * the helper through the adapter.
         */
        final DownloadManageActivity activity = DownloadManageActivity.this;

        private Context context;

        private int position;

        DownloadManageAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_download_manage, parent, false);
            return new MyHolder(v);
        }


        @Override
        public void onBindViewHolder(@NonNull final MyHolder holder, final int position) {
            ViewGroup.LayoutParams layoutParams = holder.mLinearLayout2.getLayoutParams();
            layoutParams.width = DeviceUtil.getScreenShortSide();
            holder.mLinearLayout2.setLayoutParams(layoutParams);
            if (editMode) {
                holder.mIvSelect.setVisibility(View.VISIBLE);
                // The mark shows the group's stored select flag, which ItemClickListener and the
                // select-all button toggle.
                holder.mIvSelect.setSelected(groups.get(position).isSelect());
            } else {
                holder.mIvSelect.setVisibility(View.GONE);
            }
            GlideUtils.loadRoundedUrl(groups.get(position).getKechengImage(), holder.mIvLeftCoverPic, 4);
            holder.mTvTitle.setText(groups.get(position).getName());
            // A name containing "正在下载" marks the unfinished group, because its key in
            // loadDownloads contains that text.
            if (groups.get(position).getName().contains("正在下载")) {
                holder.mView1.setVisibility(View.VISIBLE);
                holder.mLinearLayout1.setVisibility(View.VISIBLE);
                holder.mProgressBar.setVisibility(View.VISIBLE);

                int s = 0;
                // If no task is downloading, s stays 0 and the first task of the group is shown.
                boolean isfinish=true;
                if (groups.get(position).getPolyvdownloadinfo().isEmpty()) {
                    groups.remove(position);
                }
                // the first task that is currently downloading is shown for the group
                for (int i = 0; i < groups.get(position).getPolyvdownloadinfo().size(); i++) {
                    PolyvDownloadInfo downloadInfo = groups.get(position).getPolyvdownloadinfo().get(i);
                    PolyvDownloader polyvDownloader = PolyvDownloaderManager.getPolyvDownloader(downloadInfo.getVid(), downloadInfo.getBitrate(), downloadInfo.getFileType());
                    // Every downloader in the group gets DownloadToken's requester for its vid
                    // before isDownloading is read.
                    DownloadToken.attachTokenRequester(polyvDownloader, downloadInfo.getVid());
                    if (polyvDownloader.isDownloading()&&isfinish) {
                        s = i;
                        isfinish=false;
                    }
                }
                PolyvDownloadInfo downloadInfo = groups.get(position).getPolyvdownloadinfo().get(s);

                long percent = downloadInfo.getPercent();
                long total = downloadInfo.getTotal();
                // Progress is percent*100/total; for example, 30 MB of 120 MB gives 25. A zero
                // total shows 1 instead of dividing by zero.
                holder.mProgressBar.setProgress(total == 0 ? 1 : (int) (percent * 100 / total));
                // With several tasks, the row shows the shown task's title followed by the task
                // count, for example "Lesson 1等3个视频".
                holder.mTvContent.setText(groups.get(position).getPolyvdownloadinfo().size() > 1 ? downloadInfo.getTitle() + "等" + groups.get(position).getPolyvdownloadinfo().size() + "个视频" : downloadInfo.getTitle());

                PolyvDownloader polyvDownloader = PolyvDownloaderManager.getPolyvDownloader(downloadInfo.getVid(), downloadInfo.getBitrate(), downloadInfo.getFileType());
                DownloadToken.attachTokenRequester(polyvDownloader, downloadInfo.getVid());
                // Listeners are attached only to the downloader of the shown task, so the bar
                // follows that task alone.
                polyvDownloader.setPolyvDownloadProressListener2(new IPolyvDownloaderProgressListener2() {

                    // Last total reported by onDownload, kept for onDownloadSuccess.
                    private long downloadTotal;

                    @Override
                    public void onDownload(long percent, long total) {
                        downloadTotal = total;
                        Log.d("下载管理任务", downloadInfo.getTitle() + "---------------" + percent + "----------" + downloadTotal);
                        // When the stored Wi-Fi download preference is false and no network is
                        // connected, every download is stopped and the rows are rebound.
                        if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mVideoWifiDownload, false) && !PolyvNetworkUtils.isNetworkConnected(BaseApplication.getAppInstance())) {
                            PolyvDownloaderManager.stopAll();// 如果断网，则暂停
                            notifyDataSetChanged();
                        }
                        // Writes progress into the info object held in groups, so a rebind shows
                        // the current value without reading the database.
                        downloadInfo.setPercent(percent);
                        downloadInfo.setTotal(total);
                        holder.mProgressBar.setProgress(total == 0 ? 1 : (int) (percent * 100 / total));

                    }

                    @Override
                    public void onDownloadSuccess(int time) {
                        Log.d("下载管理完成", downloadInfo.getTitle());
                        // A zero total is raised to 1, so percent and total end up equal and
                        // nonzero.
                        if (downloadTotal==0){
                            downloadTotal=1;
                        }
                        // Storing percent equal to total makes loadDownloads compute progress 100,
                        // which moves the task from the unfinished group into its course group on
                        // the reload below.
                        downloadInfo.setPercent(downloadTotal);
                        downloadInfo.setTotal(downloadTotal);
                        downloadHelper.update(downloadInfo, downloadTotal, downloadTotal);

                        List<PolyvDownloadInfo> downloadInfos = PolyvDownloadSQLiteHelper.getInstance(DownloadManageActivity.this).getAll();
                        loadDownloads(downloadInfos);
                        EventBus.getDefault().post(new EventDownload());

                    }

                    @Override
                    public void onDownloadFail(@NonNull PolyvDownloaderErrorReason errorReason) {
                        Log.d("下载管理错误", downloadInfo.getTitle());
                    }
                });
                // While the downloader reports downloading, speed text replaces the size text; for
                // example, 1,200,000 bytes per second shows as about "1.2 MB/S".
                polyvDownloader.setPolyvDownloadSpeedListener(new IPolyvDownloaderSpeedListener() {
                    @Override
                    public void onSpeed(int speed) {
                        if (polyvDownloader.isDownloading())
                            holder.mTvFileSize.setText(Formatter.formatShortFileSize(BaseApplication.getAppInstance(), speed) + "/S");
                    }
                });

            } else {
                holder.mView1.setVisibility(View.GONE);
                // Finished groups show their lesson count instead of progress.
                holder.mTvContent.setText("共有" + groups.get(position).getPolyvdownloadinfo().size() + "节课程");
                holder.mLinearLayout1.setVisibility(View.GONE);
                holder.mProgressBar.setVisibility(View.GONE);
                boolean isNew=false;
                // The new badge shows when any task in the group has newdown set to 1.
                for (int i = 0; i < groups.get(position).getPolyvdownloadinfo().size(); i++) {
                    if (groups.get(position).getPolyvdownloadinfo().get(i).getNewdown()==1){
                        isNew=true;
                    }
                }
                holder.mIvNew.setVisibility(isNew?View.VISIBLE:View.GONE);
            }
            // Sum of downloaded bytes over the group's tasks; for the unfinished group, the speed
            // listener may later overwrite this text.
            long p = 0;
            for (int i = 0; i < groups.get(position).getPolyvdownloadinfo().size(); i++) {
                p = p + groups.get(position).getPolyvdownloadinfo().get(i).getPercent();

            }
            holder.mTvFileSize.setText(Formatter.formatFileSize(context, p));


            // position is the index at bind time; notifyDataSetChanged rebinds every row, so later
            // clicks use fresh indices.
            holder.mTvDelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DownLoadManageListBean listBean = groups.get(position);
                    // Each task is cleared from the manager, then its file and its database row
                    // are deleted, the same steps as in the dialog confirm handler.
                    for (int i = listBean.getPolyvdownloadinfo().size() - 1; i >= 0; i--) {
                        PolyvDownloader polyvDownloader = PolyvDownloaderManager.clearPolyvDownload(listBean.getPolyvdownloadinfo().get(i).getVid(),
                                listBean.getPolyvdownloadinfo().get(i).getBitrate(), listBean.getPolyvdownloadinfo().get(i).getFileType());
                        polyvDownloader.deleteVideo();
                        downloadHelper.delete(listBean.getPolyvdownloadinfo().get(i));
                    }
                    groups.remove(position);
                    notifyDataSetChanged();
                }
            });

            // A new ItemClickListener on each bind carries the adapter, this position and the
            // holder.
            holder.itemView.setOnClickListener(new ItemClickListener(this ,position ,holder));
        }


        @Override
        public int getItemCount() {
            return groups.size();
        }

    }

    /**
     * Needs no extras, because the list comes from the database.
     */
    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, DownloadManageActivity.class));
    }


    /**
     * Handles the bottom bar shown in edit mode: select-all and delete-selected.
     */
    @OnClick({R.id.tv_all, R.id.tv_delect})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                // If any group is unselected, the label becomes "取消全选" and all groups are
                // selected; otherwise it becomes "全选" and all are cleared. For example, with 3
                // groups and 1 unselected, all 3 become selected and the delete button reads
                // "删除(3)".
                String all = "全选";
                for (int i = 0; i < groups.size(); i++) {
                    if (!groups.get(i).isSelect()) {
                        all = "取消全选";
                    }
                }
                mTvAll.setText(all);


                for (int i = 0; i < groups.size(); i++) {
                    if (all.equals("全选")) {
                        groups.get(i).setSelect(false);
                    } else {
                        groups.get(i).setSelect(true);
                    }

                }
                if (all.equals("全选")) {
                    mTvDelect.setText("删除");
                } else {
                    mTvDelect.setText("删除" + "(" + groups.size() + ")");
                }

                // The delete button is enabled only when it shows a count, that is, when something
                // is selected.
                if (mTvDelect.getText().toString().equals("删除")) {
                    mTvDelect.setEnabled(false);
                } else {
                    mTvDelect.setEnabled(true);
                }
                adapter.notifyDataSetChanged();
                if (groups.isEmpty()){
                    mClNotContent.setVisibility(View.VISIBLE);
                }else {
                    mClNotContent.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_delect:
                // A fresh dialog local to this case, separate from the centreDialog field and its
                // deletePosition handling.
                final CentreDialog centreDialog = new CentreDialog(this);
                centreDialog.show();
                centreDialog.setData("确定", "取消", "确定删除所选的视频", "");
                centreDialog.setColor(R.color.colorFF5040, R.color.color333333, 0, 0);
                centreDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
                    @Override
                    public void onConfirmClick() {

                    }

                    // Removal of the selected groups is wired to this callback; onConfirmClick is
                    // empty.
                    @Override
                    public void onCancelClick() {
                        // Walks from the end so that groups.remove(i) does not shift indices still
                        // to be visited.
                        for (int i = groups.size() - 1; i >= 0; i--) {
                            if (groups.get(i).isSelect()) {
                                DownLoadManageListBean listBean = groups.get(i);
                                for (int j = listBean.getPolyvdownloadinfo().size() - 1; j >= 0; j--) {
                                    PolyvDownloader polyvDownloader = PolyvDownloaderManager.clearPolyvDownload(listBean.getPolyvdownloadinfo().get(j).getVid(),
                                            listBean.getPolyvdownloadinfo().get(j).getBitrate(), listBean.getPolyvdownloadinfo().get(j).getFileType());
                                    polyvDownloader.deleteVideo();
                                    downloadHelper.delete(listBean.getPolyvdownloadinfo().get(j));
                                }

                                groups.remove(i);
                            }
                        }

                        // Nothing remains selected, so the button returns to its disabled "删除"
                        // state.
                        mTvDelect.setText("删除");

                        mTvDelect.setEnabled(false);


                        // When every group is gone, the top activity is finished through
                        // ActivityManagerUtil.
                        if (groups.size() == 0) {
                            ActivityManagerUtil.getInstance().finishTopActivity();
                        }

                        adapter.notifyDataSetChanged();

                        if (groups.isEmpty()){
                            mClNotContent.setVisibility(View.VISIBLE);
                        }else {
                            mClNotContent.setVisibility(View.GONE);
                        }
                        Log.d("删除", "删除成功");
                    }
                });
                break;
            default:
                break;
        }

    }

    // unfinished downloads share one group; finished ones are grouped by course title
    private void loadDownloads(List<PolyvDownloadInfo> downloadInfos) {
        // A null list leaves the current groups untouched.
        if (downloadInfos == null) {
            return;
        }
        // totalBytes is recomputed from zero on each load as the sum of downloaded bytes over all
        // tasks.
        totalBytes = 0;
        // Keys are course titles for finished tasks plus one placeholder key shared by all
        // unfinished ones; the TreeMap orders keys as strings.
        TreeMap<String, ArrayList<PolyvDownloadInfo>> listTreeMap = new TreeMap<>();
        for (PolyvDownloadInfo polyvDownloadInfo : downloadInfos) {
            long current = polyvDownloadInfo.getPercent();
            long sum = polyvDownloadInfo.getTotal();
            totalBytes = totalBytes + current;
            String value = "视频正在下载中，请稍后…";
            int progress = 0;
            // A zero total counts as progress 0, so such a task stays unfinished. For example, 50
            // of 200 bytes gives 25 (unfinished), and 200 of 200 gives 100 (finished).
            if (sum != 0) {
                progress = (int) (current * 100 / sum);
            }
            if (progress != 100 && listTreeMap.containsKey(value)) {

                // Later unfinished tasks are inserted at the front, so that group lists them in
                // reverse database order.
                listTreeMap.get(value).add(0, polyvDownloadInfo);

            } else {
                // Finished tasks are appended to their course title's list in database order.
                if (progress == 100 && listTreeMap.containsKey(polyvDownloadInfo.getKechengtitle())) {
                    listTreeMap.get(polyvDownloadInfo.getKechengtitle()).add(polyvDownloadInfo);
                } else {
                    ArrayList<PolyvDownloadInfo> list = new ArrayList<>();
                    list.add(polyvDownloadInfo);
                    listTreeMap.put(progress == 100 ? polyvDownloadInfo.getKechengtitle() : value, list);
                }
            }
        }
        groups.clear();
        // Groups are added in descending key order, and the placeholder group is then put first
        // wherever its key sorts.
        for (Map.Entry<String, ArrayList<PolyvDownloadInfo>> next : listTreeMap.descendingMap().entrySet()) {
            if (next.getKey().equals("视频正在下载中，请稍后…")) {
                // Each group takes its image and course id from its first task.
                groups.add(0, new DownLoadManageListBean(next.getKey(), next.getValue().get(0).getKechengImage(),next.getValue().get(0).getKechengid(),next.getValue()));
            } else {
                groups.add( new DownLoadManageListBean(next.getKey(), next.getValue().get(0).getKechengImage(),next.getValue().get(0).getKechengid(),next.getValue()));
            }
        }
        adapter.notifyDataSetChanged();
        // Stops the pull-to-refresh indicator whether or not a refresh started this load.
        mRefreshLoadMoreLayout.stopRefresh(true);
        if (groups.isEmpty()){
            mClNotContent.setVisibility(View.VISIBLE);
        }else {
            mClNotContent.setVisibility(View.GONE);
        }
        // Summary line: total cached bytes, then free external storage.
        mTvFileSize.setText("已缓存" + Formatter.formatFileSize(BaseApplication.getAppInstance(), totalBytes) + "，手机剩余空间" + Formatter.formatFileSize(BaseApplication.getAppInstance(), SDCardUtils.getExternalAvailableSize()));
    }

    /**
     * Static, so the value is shared by every instance and keeps its last value until the next
     * load resets it.
     */
    public static long totalBytes;

}
