/*
 * Lists the video downloads that are not yet finished and lets the user start, pause and delete
 * them. onCreate reads every record from the download database, keeps those whose stored progress
 * is not 100 percent, and hands the shared downloadList to DownloadAdapter. Each bound row
 * registers start, speed and progress listeners on the downloader for its vid, bitrate and file
 * type; these write progress back to the record and the database and drop the row once it
 * succeeds. The title's right button flips editMode, which shows a bottom bar with select-all and
 * delete and enables row swiping. Swipe, per-row delete and bulk delete each remove the list
 * entry, clear its downloader and delete its video, then delete its database record.
 */
package education.comzechengeducation.study.download;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderStartListener2;
import com.easefun.polyvsdk.util.PolyvErrorMessageUtils;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.R;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.mine.set.MineSetActivity;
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

import net.nashlegend.anypref.AnyPref;

public class DownloadActivity extends BaseActivity implements RefreshLoadMoreLayout.CallBack {

    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.mRecyclerView)
    SlideRecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLoadMoreLayout)
    RefreshLoadMoreLayout mRefreshLoadMoreLayout;
    @BindView(R.id.tv_file_size)
    TextView mTvFileSize;
    private PolyvDownloadSQLiteHelper downloadHelper;
    private List<PolyvDownloadInfo> downloadList = new ArrayList<>();

    private DownloadAdapter downloadAdapter;

    public static void start(Activity context) {
        Intent intent = new Intent(context, DownloadActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_manage);
        // Swiping is a static switch on SlideRecyclerView; it stays off until edit mode is turned
        // on and is reset on every edit toggle.
        SlideRecyclerView.setSlide(false);
        StatusBarUtils.setFullScreenStatusBar(this);
        ButterKnife.bind(this);
        // Kept for the swipe and bulk-delete paths, which delete database records through it.
        downloadHelper = PolyvDownloadSQLiteHelper.getInstance(this);


        mTitleView.setTitle("正在下载");
        // ButterKnife.bind must already have run, because filterUnfinished writes the cache and
        // free-space text into mTvFileSize.
        downloadList.addAll(
                filterUnfinished(PolyvDownloadSQLiteHelper.getInstance(this).getAll())
        );
        // Refresh is allowed but only stops the spinner after one second; the list is not
        // reloaded.
        mRefreshLoadMoreLayout.init(new RefreshLoadMoreLayout
                .Config(this)
                .canRefresh(true)
                .canLoadMore(false));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter constructor walks downloadList to attach token requesters, so the list has
        // to be filled first.
        downloadAdapter = new DownloadAdapter(this);
        mRecyclerView.setAdapter(downloadAdapter);
        mTitleView.setRightTextTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        mTitleView.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editMode = !editMode;
                if (editMode) {
                    mTitleView.setRightText("取消");
                    mLinearLayout.setOnClickListener(null);
                    Animation animation = AnimationUtils.loadAnimation(DownloadActivity.this, R.anim.dialog_enter_anim);
                    animation.setStartTime(300);
                    animation.setDuration(300);
                    mLinearLayout.setAnimation(animation);
                    animation.start();
                    mLinearLayout.setVisibility(View.VISIBLE);
                    mTvFileSize.setVisibility(View.GONE);
                    // Entering edit mode clears every selection, so the delete button starts as a
                    // plain, disabled 删除 and the counter starts at zero.
                    for (int i = 0; i < downloadList.size(); i++) {
                        downloadList.get(i).setSelect(false);
                    }
                    mTvAll.setText("全选");
                    mTvDelect.setText("删除");
                    mTvDelect.setEnabled(false);
                } else {
                    mTitleView.setRightText("编辑");
                    Animation animation = AnimationUtils.loadAnimation(DownloadActivity.this, R.anim.dialog_exit_anim);
                    animation.setStartTime(300);
                    animation.setDuration(300);
                    mLinearLayout.setAnimation(animation);
                    animation.start();
                    mLinearLayout.setVisibility(View.GONE);
                    mTvFileSize.setVisibility(View.VISIBLE);
                    downloadAdapter.notifyDataSetChanged();
                }
                // Row swiping is on only while in edit mode.
                SlideRecyclerView.setSlide(editMode);
                downloadAdapter.notifyDataSetChanged();
            }
        });
        mRecyclerView.setScrollFinalXListener(new SlideRecyclerView.ScrollFinalXListener() {
            @Override
            public void onScrollFinalXListener(int distanceX, int position) {
                // The swiped row's entry is removed from the list, its video deleted through the
                // downloader and its record removed from the database, then only that one row is
                // animated out.
                PolyvDownloadInfo downloadInfo = downloadList.remove(position);
                PolyvDownloaderManager.clearPolyvDownload(downloadInfo.getVid(), downloadInfo.getBitrate(), downloadInfo.getFileType()).deleteVideo();
                downloadHelper.delete(downloadInfo);
                downloadAdapter.notifyItemRemoved(position);
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Only stops the load-more indicator after 1000 ms.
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
        // Passes this page's labels to BuriedPointUtil.savePreviousPage on every pause.
        BuriedPointUtil.savePreviousPage("下载管理", "", "下载页");
    }

    @Override
    public void onRefresh() {
        mRefreshLoadMoreLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshLoadMoreLayout.stopRefresh(true);
            }
        }, 1000);
    }


    /**
     * Reads the outer downloadList and editMode directly, so any change to either needs a notify
     * call here to be shown.
     */
    class DownloadAdapter extends RecyclerView.Adapter<MyHolder> {

        private Context context;
        private PolyvDownloadSQLiteHelper dbHelper;

        DownloadAdapter(Context context) {
            this.context = context;
            dbHelper = PolyvDownloadSQLiteHelper.getInstance(context);
            // Runs once, before any row is bound, for every entry already in downloadList.
            initTokens();
        }

        /**
         * 初始化TokenRequester
         */
        private void initTokens() {
            for (int i = 0; i < downloadList.size(); i++) {
                PolyvDownloadInfo downloadInfo = downloadList.get(i);
                // Downloaders are looked up by the vid, bitrate and file type triple; the same
                // triple is used for waiting checks and for clearing.
                PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(downloadInfo.getVid(), downloadInfo.getBitrate(), downloadInfo.getFileType());
                DownloadToken.attachTokenRequester(downloader, downloadInfo.getVid());
            }
        }

        @Override
        public int getItemCount() {
            return downloadList.size();
        }


        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_download,
                    parent, false);
            return new MyHolder(root);
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
            PolyvDownloadInfo downloadInfo = downloadList.get(position);

            final String vid = downloadInfo.getVid();
            final int bitrate = downloadInfo.getBitrate();
            final long percent = downloadInfo.getPercent();
            final long total = downloadInfo.getTotal();
            String title = downloadInfo.getTitle();
            final long filesize = downloadInfo.getFilesize();
            final int fileType = downloadInfo.getFileType();
            // The downloader is fetched and its token requester attached again on every bind, so
            // entries that bind later still get one.
            final PolyvDownloader polyvDownloader = PolyvDownloaderManager.getPolyvDownloader(vid, bitrate, fileType);
            DownloadToken.attachTokenRequester(polyvDownloader, downloadInfo.getVid());
            ViewGroup.LayoutParams layoutParams = holder.mLinearLayout2.getLayoutParams();
            layoutParams.width = DeviceUtil.getScreenShortSide();
            holder.mLinearLayout2.setLayoutParams(layoutParams);
            GlideUtils.loadRoundedUrl(downloadInfo.getFirstImage(), holder.mIvLeftCoverPic, 4);
            if (editMode) {
                holder.mIvSelect.setVisibility(View.VISIBLE);
                holder.mIvSelect.setSelected(downloadList.get(position).isSelect());
            } else {
                holder.mIvSelect.setVisibility(View.GONE);
            }
            holder.mProgressBar.setVisibility(View.VISIBLE);
            int progress = 0;
            // A zero total leaves progress at 0 rather than dividing; for example percent
            // 3,000,000 of total 12,000,000 gives 25.
            if (total != 0) {
                progress = (int) (percent * 100 / total);
            }
            // Status order: complete wins, then an active download (placeholder speed until
            // onSpeed fires), then a queued one, and anything else counts as paused.
            if (progress == 100) {
                holder.mTvSpeed.setText("已下载");
                holder.mProgressBar.setVisibility(View.GONE);
            } else if (polyvDownloader.isDownloading()) {
                holder.mTvSpeed.setText("0.00B/S");
            } else if (PolyvDownloaderManager.isWaitingDownload(vid, bitrate, fileType)) {
                holder.mTvSpeed.setText("等待下载");
            } else {

                holder.mTvSpeed.setText("暂停下载");
            }
            holder.mTvTitle.setText(title);
            holder.mTvFileSize.setText(Formatter.formatFileSize(context, percent) + "/" + Formatter.formatFileSize(context, filesize));

            // A record with no known file size starts its download as soon as its row is bound,
            // and again on each rebind while the size stays 0.
            if (filesize == 0) {
                polyvDownloader.start(DownloadActivity.this);
            }

            holder.mProgressBar.setProgress(progress);
            holder.mTvDelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The live adapter position is used instead of the bound position, because
                    // earlier removals shift the list; NO_POSITION means the row is already
                    // leaving.
                    int currentPosition = holder.getAdapterPosition();
                    if (currentPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    PolyvDownloadInfo downloadInfo = downloadList.remove(currentPosition);
                    PolyvDownloaderManager.clearPolyvDownload(downloadInfo.getVid(), downloadInfo.getBitrate(), downloadInfo.getFileType()).deleteVideo();
                    dbHelper.delete(downloadInfo);
                    notifyDataSetChanged();
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (editMode) {
                        int currentPosition = holder.getAdapterPosition();
                        if (currentPosition == RecyclerView.NO_POSITION) {
                            return;
                        }
                        // Flips this row's selection, then recounts: one unselected entry is
                        // enough for the select-all label to read 全选. With three rows of which two
                        // are selected, num is 2, the button reads 删除(2) and is enabled; it is
                        // disabled only when num is 0.
                        downloadList.get(currentPosition).setSelect(!downloadList.get(currentPosition).isSelect());
                        int num = 0;
                        String selectAllText = "取消全选";
                        for (int i = 0; i < downloadList.size(); i++) {
                            if (!downloadList.get(i).isSelect()) {
                                selectAllText = "全选";
                            } else {
                                num++;
                            }
                        }
                        mTvAll.setText(selectAllText);
                        mTvDelect.setText(num == 0 ? "删除" : "删除(" + num + ")");
                        if (mTvDelect.getText().toString().equals("删除")) {
                            mTvDelect.setEnabled(false);
                        } else {
                            mTvDelect.setEnabled(true);
                        }
                        notifyDataSetChanged();
                    } else {
                        // Outside edit mode the row's click listener is swapped for a
                        // DownloadClickListener and fired at once, so this tap starts or pauses
                        // the download; the next bind puts the edit-aware listener back.
                        v.setOnClickListener(new DownloadClickListener(downloadInfo, holder.mTvSpeed));
                        v.performClick();
                    }
                }
            });
            polyvDownloader.setPolyvDownloadStartListener2(new IPolyvDownloaderStartListener2() {
                @Override
                public void onStart() {
                    holder.mTvSpeed.setText("正在下载");
                }
            });
            polyvDownloader.setPolyvDownloadSpeedListener(new IPolyvDownloaderSpeedListener() {
                @Override
                public void onSpeed(int speed) {
                    // Speed text is written only while the downloader reports it is downloading,
                    // so a paused or waiting label is not overwritten.
                    if (polyvDownloader.isDownloading()) {
                        String speedStr = Formatter.formatShortFileSize(BaseApplication.getAppInstance(), speed);
                        holder.mTvSpeed.setText(speedStr + "/S");
                    }
                }
            });

            final int index = position;
            polyvDownloader.setPolyvDownloadProressListener2(new IPolyvDownloaderProgressListener2() {
                // Last total reported by onDownload, reused by the fail and success callbacks.
                private long totalSize;

                @Override
                public void onDownload(long current, long total) {
                    totalSize = total;
                    // Unless the mVideoWifiDownload preference is true, any progress callback
                    // while off Wi-Fi stops all downloads and refreshes the list.
                    if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mVideoWifiDownload, false) && !PolyvNetworkUtils.isWifi(BaseApplication.getAppInstance())) {
                        PolyvDownloaderManager.stopAll();
                        DownloadAdapter.this.notifyDataSetChanged();
                    }

                    Log.d("下载中任务", downloadInfo.getTitle() + "++++++" + current + "----------" + totalSize);
                    // Progress goes into both the in-memory record and the database, so the next
                    // filterUnfinished on reopening sees it.
                    downloadInfo.setPercent(current);
                    downloadInfo.setTotal(totalSize);
                    dbHelper.update(downloadInfo, current, totalSize);

                    // Percent from the callback's own values, for example 512 of 2048 bytes gives
                    // 25.
                    int curpro = (int) (current * 100 / totalSize);
                    holder.mProgressBar.setProgress(curpro);
                    holder.mTvFileSize.setText(Formatter.formatFileSize(context, current) + "/" + Formatter.formatFileSize(context, totalSize));
                }

                @Override
                public void onDownloadFail(@NonNull PolyvDownloaderErrorReason error) {
                    // No error dialog is built once the activity is finishing.
                    if (DownloadActivity.this.isFinishing()) {
                        return;
                    }

                    Log.d("下载中错误", downloadInfo.getTitle() + "++++++" + totalSize + "----------" + total);
                    holder.mTvSpeed.setText("暂停下载");
                    // The task number is the bound position plus one, so the first row reads
                    // 第1个任务, followed by the SDK's message for the error type and its numeric
                    // code.
                    String typeMsg = "第" + (index + 1) + "个任务";
                    typeMsg += PolyvErrorMessageUtils.getDownloaderErrorMessage(error.getType(), downloadInfo.getFileType());
                    typeMsg += "(error code " + error.getType().getCode() + ")";

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("错误");
                    builder.setMessage(typeMsg);

                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                }

                @Override
                public void onDownloadSuccess(int dur) {
                    Log.d("下载中完成", downloadInfo.getTitle() + "++++++" + totalSize + "----------" + total);
                    // A zero total becomes 1 so that percent equals total; the stored ratio is
                    // then 1 × 100 / 1 = 100 and filterUnfinished leaves this record out next
                    // time.
                    if (totalSize == 0) {
                        totalSize = 1;
                    }
                    downloadInfo.setPercent(totalSize);
                    downloadInfo.setTotal(totalSize);
                    dbHelper.update(downloadInfo, totalSize, totalSize);
                    removeCompleted(downloadInfo);

                    holder.mTvSpeed.setText("已下载");
                    // When the last unfinished download completes, the top activity is closed
                    // through ActivityManagerUtil.
                    if (downloadList.isEmpty()) {
                        ActivityManagerUtil.getInstance().finishTopActivity();
                    }
                }
            });
        }

        /**
         * Removes by object rather than by index, so a stale bound position cannot remove the
         * wrong row.
         */
        private void removeCompleted(PolyvDownloadInfo downloadinfo) {
            Log.d("下载完成移除", downloadinfo.getKechengtitle());
            downloadList.remove(downloadinfo);
            notifyDataSetChanged();
        }
    }

    /**
     * Its fields are filled by ButterKnife.bind using DownloadActivity$MyHolder_ViewBinding, so
     * every listed view id must exist in item_download.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_left_cover_icon)
        ImageView mIvLeftCoverPic;
        @BindView(R.id.iv_select)
        ImageView mIvSelect;
        @BindView(R.id.mLinearLayout2)
        LinearLayout mLinearLayout2;
        @BindView(R.id.mProgressBar)
        ProgressBar mProgressBar;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_speed)
        TextView mTvSpeed;
        @BindView(R.id.tv_file_size)
        TextView mTvFileSize;
        @BindView(R.id.tv_delect)
        TextView mTvDelect;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Chooses start or pause from the text currently shown in the row's status view rather than
     * from the downloader's state.
     */
    private class DownloadClickListener implements View.OnClickListener {
        private PolyvDownloadInfo info;
        private TextView statusView;

        public DownloadClickListener(PolyvDownloadInfo info, TextView statusView) {
            this.info = info;
            this.statusView = statusView;
        }

        @Override
        public void onClick(View v) {
            boolean isDownLoadWifi = AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mVideoWifiDownload, false);
            // With the preference off and no Wi-Fi, only a dialog is shown; its confirm button
            // opens the settings screen, and the download is left untouched.
            if (!isDownLoadWifi && !PolyvNetworkUtils.isWifi(BaseApplication.getAppInstance())) {
                CentreDialog dialog = new CentreDialog(DownloadActivity.this);
                dialog.show();
                dialog.setData("取消", "去设置", "当前设置仅在WiFi网络下载 ", "如仍需下载请至【设置】开启");
                dialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
                    @Override
                    public void onConfirmClick() {
                        MineSetActivity.start(DownloadActivity.this);
                    }

                    @Override
                    public void onCancelClick() {

                    }
                });
                return;
            }
            // 开始/暂停下载
            String vid = info.getVid();
            int bitrate = info.getBitrate();
            int fileType = info.getFileType();
            PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(vid, bitrate, fileType);
            DownloadToken.attachTokenRequester(downloader, vid);
            // Paused or waiting rows are shown as waiting and started; the start listener later
            // replaces the text with 正在下载. Any other text, such as a speed or 正在下载, pauses the
            // download instead.
            if (statusView.getText().equals("暂停下载") || statusView.getText().equals("等待下载")) {
                statusView.setText("等待下载");
                downloader.start(DownloadActivity.this);
                // After start, a downloader that is queued rather than running keeps the waiting
                // label.
                if (!downloader.isDownloading() && PolyvDownloaderManager.isWaitingDownload(vid, bitrate, fileType)) {
                    statusView.setText("等待下载");
                }
            } else {
                statusView.setText("暂停下载");
                downloader.stop();
            }
        }
    }

    /**
     * Shared by the title toggle, onBindViewHolder and the row click handlers; false means normal
     * start/pause mode.
     */
    private boolean editMode = false;

    @OnClick({R.id.tv_all, R.id.tv_delect})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                // The select-all button shows the next action: it becomes 取消全选 if any entry is
                // unselected, and stays 全选 only when every entry was selected (or the list is
                // empty).
                String tip = "全选";
                for (int i = 0; i < downloadList.size(); i++) {
                    if (!downloadList.get(i).isSelect()) {
                        tip = "取消全选";
                    }
                }

                mTvAll.setText(tip);
                // With 全选 every entry is deselected, otherwise every entry is selected. For
                // example three rows with one selected give 取消全选, all three selected and a delete
                // label of 删除(3).
                for (int i = 0; i < downloadList.size(); i++) {
                    if (tip.equals("全选")) {
                        downloadList.get(i).setSelect(false);

                    } else {
                        downloadList.get(i).setSelect(true);
                    }
                }
                if (tip.equals("全选")) {
                    mTvDelect.setText("删除");
                } else {
                    mTvDelect.setText("删除(" + downloadList.size() + ")");
                }
                // Delete is enabled exactly when its label carries a count.
                if (mTvDelect.getText().toString().equals("删除")) {
                    mTvDelect.setEnabled(false);
                } else {
                    mTvDelect.setEnabled(true);
                }
                downloadAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_delect:
                final CentreDialog dialog = new CentreDialog(this);
                dialog.show();
                dialog.setData("确定", "取消", "确定删除所选的视频", "");
                dialog.setColor(R.color.colorFF5040, R.color.color333333, 0, 0);
                // The removal is in onCancelClick while onConfirmClick is empty; setData gives 确定
                // as the first label here and 取消 in the Wi-Fi dialog, whose onConfirmClick opens
                // settings.
                dialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
                    @Override
                    public void onCancelClick() {
                        // Walks backwards so that removing index i does not shift entries not yet
                        // visited.
                        for (int i = downloadList.size() - 1; i >= 0; i--) {
                            if (downloadList.get(i).isSelect()) {
                                PolyvDownloadInfo downloadInfo = downloadList.remove(i);
                                PolyvDownloaderManager.clearPolyvDownload(downloadInfo.getVid(), downloadInfo.getBitrate(), downloadInfo.getFileType()).deleteVideo();
                                downloadHelper.delete(downloadInfo);
                            }
                        }
                        mTvDelect.setText("删除");
                        mTvDelect.setEnabled(false);
                        // Deleting the last entry closes the top activity through
                        // ActivityManagerUtil.
                        if (downloadList.size() == 0) {
                            ActivityManagerUtil.getInstance().finishTopActivity();
                        }
                        downloadAdapter.notifyDataSetChanged();
                        Log.d("删除", "删除成功");
                    }

                    @Override
                    public void onConfirmClick() {

                    }
                });
                break;
        }
    }

    @BindView(R.id.tv_all)
    TextView mTvAll;
    @BindView(R.id.tv_delect)
    TextView mTvDelect;
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;

    /**
     * Keeps every record whose stored progress is not exactly 100 percent: 990 of 1000 gives 99
     * and is kept, 1000 of 1000 is dropped, and a zero total counts as 0 and is kept. A null input
     * returns null.
     */
    private List<PolyvDownloadInfo> filterUnfinished(List<PolyvDownloadInfo> downloadList) {
        if (downloadList == null) {
            return null;
        }
        List<PolyvDownloadInfo> unfinishedList = new ArrayList<>();
        for (PolyvDownloadInfo downloadInfo : downloadList) {
            long current = downloadInfo.getPercent();
            long totalSize = downloadInfo.getTotal();
            int progress = 0;
            if (totalSize != 0) {
                progress = (int) (current * 100 / totalSize);
            }
            if (progress != 100) {
                unfinishedList.add(downloadInfo);
            }

        }
        // Side effect: the header shows DownloadManageActivity.totalBytes as the cached size next
        // to the free external storage, both formatted for display.
        String ss = Formatter.formatFileSize(BaseApplication.getAppInstance(), DownloadManageActivity.totalBytes);
        String sos = Formatter.formatFileSize(BaseApplication.getAppInstance(), SDCardUtils.getExternalAvailableSize());
        mTvFileSize.setText("已缓存" + ss + "，手机剩余空间" + sos);
        return unfinishedList;
    }
}
