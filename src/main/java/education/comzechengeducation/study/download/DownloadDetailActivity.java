/*
 * Shows the fully downloaded videos of one course, chosen by the course id in the launch Intent,
 * in a sliding list, and lets the user play, multi-select and delete them. The shared state is
 * downloadInfos. getCompletedDownloads refills it from the Polyv download database on create, on
 * each resume or pull-to-refresh, and on each EventDownload. The inner adapter, the edit-mode
 * toggle and the click handlers all read and change it. A deletion removes the video file through
 * PolyvDownloaderManager, the database row through dbHelper and the list entry, then rebinds the
 * rows. Tapping the course header asks the server whether access is still valid, and either opens
 * the classroom or marks the cache invalid.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.bean.PolyvDownloadInfo;
import com.easefun.polyvsdk.database.PolyvDownloadSQLiteHelper;
import com.easefun.polyvsdk.util.PolyvNetworkUtils;
import com.easefun.polyvsdk.util.PolyvTimeUtils;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.bean.download.CheckOutBean;
import education.comzechengeducation.event.EventDownload;
import education.comzechengeducation.event.EventPlay;
import education.comzechengeducation.home.ClassRoomActivity;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.DateUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.SDCardUtils;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.widget.SlideRecyclerView;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.dialog.CentreDialog;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the refresh callbacks so that a pull-to-refresh reloads the list. Load-more is
 * switched off in onCreate, and its callback is empty.
 */
public class DownloadDetailActivity extends BaseActivity implements RefreshLoadMoreLayout.CallBack {
    /**
     * Intent extra keys written by start and read back in onCreate. The course id is also read
     * from the Intent again inside the click handlers.
     */
    public static String EXTRA_TITLE_NAME = "titleName";
    public static String EXTRA_KECHENG_ID = "kechengid";
    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.tv_file_size)
    TextView mTvFileSize;
    @BindView(R.id.tv_all)
    TextView mTvAll;
    @BindView(R.id.tv_delect)
    TextView mTvDelect;
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.mRecyclerView)
    SlideRecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLoadMoreLayout)
    RefreshLoadMoreLayout mRefreshLoadMoreLayout;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    public static String EXTRA_POLYV_DOWNLOAD_INFO = "polyvdownloadinfo";
    private DownloadDetailAdapter adapter;
    /**
     * Edit mode shows the bottom select/delete bar and each row's select icon. The adapter reads
     * this flag on every bind.
     */
    private boolean isEditMode = false;
    /**
     * Completed downloads of this course, in sortedKeys order when every entry has a key. Its
     * indices are the adapter positions.
     */
    private ArrayList<PolyvDownloadInfo> downloadInfos = new ArrayList<>();
    /**
     * Course id from the launch Intent, or 0 if the extra is absent. getCompletedDownloads keeps
     * only entries whose getKechengid equals it.
     */
    private int kechengId;
    private PolyvDownloadSQLiteHelper dbHelper;
    /**
     * Runs on the main thread for each EventDownload. It rebuilds the list from the database and
     * rewrites the storage and expiry labels.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventDownload(EventDownload event){
        downloadInfos.clear();
        downloadInfos.addAll(getCompletedDownloads(PolyvDownloadSQLiteHelper.getInstance(DownloadDetailActivity.this).getAll()));
        adapter.notifyDataSetChanged();
        // The cached amount comes from the static DownloadManageActivity.totalBytes, not from a
        // sum over this list. The free space comes from SDCardUtils.
        mTvFileSize.setText("已缓存"
                + Formatter.formatFileSize(BaseApplication.getAppInstance(), DownloadManageActivity.totalBytes)
                + "，手机剩余空间" + Formatter.formatFileSize(BaseApplication.getAppInstance(), SDCardUtils.getExternalAvailableSize()));
        // This guard is needed because the expiry text is read from entry 0. With an empty list,
        // the label keeps whatever state it had before.
        if (downloadInfos.isEmpty())
            return;
        // a is the time in milliseconds until the first entry's end date, reduced to whole 365-day
        // years. An end date about 100 years ahead gives 100 and hides the notice; one a month
        // ahead gives 0 and shows it. Only the first entry's date speaks for the whole course.
        long a = DateUtil.parseDate(downloadInfos.get(0).getEndTime(),"yyyy-MM-dd")-System.currentTimeMillis();
        long years = (a/1000/60/60/24)/365;
        mTvEndTime.setVisibility(years>50?View.GONE:View.VISIBLE);
        mTvEndTime.setText(downloadInfos.get(0).getEndTime()+"到期 课程到期后本地下载视频将无法查看");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_detail);
        StatusBarUtils.setStatusBarLightMode(this);
        ButterKnife.bind(this);

        setPageCode(2);
        // setSlide is a static switch on SlideRecyclerView. It starts off here and then follows
        // isEditMode on each toggle.
        SlideRecyclerView.setSlide(false);
        kechengId = getIntent().getIntExtra(EXTRA_KECHENG_ID, 0);

        dbHelper = PolyvDownloadSQLiteHelper.getInstance(DownloadDetailActivity.this);
        // Fills the list before the adapter exists. onResume fills it again through onRefresh.
        downloadInfos.addAll(getCompletedDownloads(PolyvDownloadSQLiteHelper.getInstance(DownloadDetailActivity.this).getAll()));
        mTitleView.setTitle(getIntent().getStringExtra(EXTRA_TITLE_NAME));
        // Pull-to-refresh only; the layout never asks for more pages.
        mRefreshLoadMoreLayout.init(new RefreshLoadMoreLayout.Config(this).canRefresh(true).canLoadMore(false));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        adapter = new DownloadDetailAdapter(this);
        mRecyclerView.setAdapter(adapter);
        mTitleView.setRightTextTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // The title's right button toggles edit mode. Entering it animates the bottom bar in and
        // hides the size label; leaving it reverses both. Either way the delete button stays
        // disabled until a row is selected again.
        mTitleView.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isEditMode = !isEditMode;
                mTvDelect.setEnabled(false);
                if (isEditMode) {
                    mTitleView.setRightText("取消");
                    mLinearLayout.setOnClickListener(null);
                    Animation animation = AnimationUtils.loadAnimation(DownloadDetailActivity.this, R.anim.dialog_enter_anim);
                    animation.setStartTime(300);
                    animation.setDuration(300);
                    mLinearLayout.setAnimation(animation);
                    animation.start();
                    mLinearLayout.setVisibility(View.VISIBLE);
                    mTvFileSize.setVisibility(View.GONE);
                } else {
                    mTitleView.setRightText("编辑");
                    Animation animation = AnimationUtils.loadAnimation(DownloadDetailActivity.this, R.anim.dialog_exit_anim);
                    animation.setStartTime(300);
                    animation.setDuration(300);
                    mLinearLayout.setAnimation(animation);
                    animation.start();
                    mLinearLayout.setVisibility(View.GONE);
                    mTvFileSize.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                }
                SlideRecyclerView.setSlide(isEditMode);
                // Rebinding every row makes each one show or hide its select icon for the new
                // mode.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Records this screen's labels as the previous page whenever the user leaves it.
        BuriedPointUtil.savePreviousPage("下载管理","","下载页");
    }

    @Override
    public void onRefresh() {
        downloadInfos.clear();
        downloadInfos.addAll(getCompletedDownloads(PolyvDownloadSQLiteHelper.getInstance(DownloadDetailActivity.this).getAll()));
        adapter.notifyDataSetChanged();
        mRefreshLoadMoreLayout.stopRefresh();
        mRefreshLoadMoreLayout.stopLoadMore();
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().post(new EventPlay());
        mTvFileSize.setText("已缓存"
                + Formatter.formatFileSize(BaseApplication.getAppInstance(), DownloadManageActivity.totalBytes)
                + "，手机剩余空间" + Formatter.formatFileSize(BaseApplication.getAppInstance(), SDCardUtils.getExternalAvailableSize()));
        // Reloads the list every time the screen comes to the front.
        onRefresh();
    }

    @OnClick({R.id.tv_all, R.id.tv_delect, R.id.mConstraintLayout})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.tv_all:
                // text starts as select-all and switches to cancel-select-all if any row is
                // unselected. That choice decides the action. If one of three rows is unselected,
                // all three become selected and the delete button reads 删除(3). If all three are
                // already selected, all are cleared and the button reads 删除. mTvAll then shows the
                // label for the opposite action.
                String text = "全选";
                for (int i = 0; i < downloadInfos.size(); i++) {
                    if (!downloadInfos.get(i).isSelect())
                        text = "取消全选";
                }
                mTvAll.setText(text);
                for (int i = 0; i < downloadInfos.size(); i++) {
                    if (text.equals("全选"))
                        downloadInfos.get(i).setSelect(false);
                    else
                        downloadInfos.get(i).setSelect(true);
                }
                if (text.equals("全选")) {
                    mTvDelect.setText("删除");
                } else {
                    mTvDelect.setText("删除(" + downloadInfos.size() + ")");
                }
                // The enabled state follows the label text, so the button works only while it
                // shows a count.
                if (mTvDelect.getText().toString().equals("删除")) {
                    mTvDelect.setEnabled(false);
                } else {
                    mTvDelect.setEnabled(true);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_delect:
                // The dialog's listener is wired below; removal of the selected rows is done in
                // its onCancelClick callback.
                CentreDialog centreDialog = new CentreDialog(this);
                centreDialog.show();
                centreDialog.setData("确定", "取消", "确定删除所选的视频", "");
                centreDialog.setColor(R.color.colorFF5040, R.color.color333333, 0, 0);
                centreDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
                    @Override
                    public void onConfirmClick() {

                    }

                    @Override
                    public void onCancelClick() {
                        // Walks from the end so that remove(i) does not shift rows not yet
                        // visited. Each selected row loses its video file, then its database row,
                        // then its list entry, in that order.
                        for (int i = downloadInfos.size() - 1; i >= 0; i--) {
                            if (downloadInfos.get(i).isSelect()) {
                                PolyvDownloadInfo deleteInfo = downloadInfos.get(i);
                                PolyvDownloaderManager.clearPolyvDownload(deleteInfo.getVid(), deleteInfo.getBitrate(), deleteInfo.getFileType()).deleteVideo();
                                dbHelper.delete(deleteInfo);
                                downloadInfos.remove(i);
                            }
                        }
                        mTvDelect.setText("删除");
                        mTvDelect.setEnabled(false);
                        // When no rows are left, the screen closes through
                        // ActivityManagerUtil.finishTopActivity.
                        if (downloadInfos.size() == 0)
                            ActivityManagerUtil.getInstance().finishTopActivity();
                        adapter.notifyDataSetChanged();
                        Log.d("删除", "删除成功");
                    }
                });
                break;
            case R.id.mConstraintLayout:
                //设置网络状态提示
                if (PolyvNetworkUtils.isConnected(BaseApplication.getAppInstance())) {
                    ApiRequest.checkoutGoodsAccess(getIntent().getIntExtra(EXTRA_KECHENG_ID, 0), 1, new ApiRequestListener<CheckOutBean>() {
                        @Override
                        public void onSuccess(@NonNull CheckOutBean result) {
                            super.onSuccess(result);
                            for (int i = 0; i < downloadInfos.size(); i++) {
                                // Every entry's stored end date is overwritten with the server's
                                // expiry time, formatted as yyyy-MM-dd. This happens before the
                                // access decision, so the dates update even when access has
                                // lapsed.
                                dbHelper.updateEndTime(downloadInfos.get(i), DateUtil.formatTime(result.getExpiredTime(), "yyyy-MM-dd"));
                            }
                            // With access, the classroom opens for this course. Without it, every
                            // entry is flagged through upisInvalid with 1. A dialog then offers
                            // deletion, and it cannot be dismissed with back or an outside touch.
                            if (result.isHasAccess()) {
                                ClassRoomActivity.start(DownloadDetailActivity.this, getIntent().getIntExtra(EXTRA_KECHENG_ID, 0));
                            } else {
                                for (int i = 0; i < downloadInfos.size(); i++) {
                                    dbHelper.upisInvalid(downloadInfos.get(i), 1);
                                }
                                CentreDialog centreDialog = new CentreDialog(DownloadDetailActivity.this);
                                centreDialog.setCancelable(false);
                                centreDialog.setCanceledOnTouchOutside(false);
                                centreDialog.show();
                                centreDialog.setData("", "确认删除", "该课程已失效，请删除本地缓存", "");
                                centreDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
                                    @Override
                                    public void onConfirmClick() {
                                        // Deletes each cached video file and its database row,
                                        // walking from the end. downloadInfos itself is not
                                        // changed here.
                                        for (int i = downloadInfos.size() - 1; i >= 0; i--) {
                                            PolyvDownloaderManager.clearPolyvDownload(downloadInfos.get(i).getVid(), downloadInfos.get(i).getBitrate(), downloadInfos.get(i).getFileType()).deleteVideo();
                                            dbHelper.delete(downloadInfos.get(i));
                                        }
                                    }

                                    @Override
                                    public void onCancelClick() {
                                    }
                                });
                            }
                        }
                    });
                } else {
                    ToastUtil.showToast("当前无网络连接,请在设置中打开网络");
                }
                break;
        }
    }

    /**
     * Adapter over the activity's downloadInfos, isEditMode and dbHelper. Any change to those
     * shows up only after notifyDataSetChanged.
     */
    class DownloadDetailAdapter extends RecyclerView.Adapter<MyHolder> {
        private Context context;

        DownloadDetailAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return downloadInfos.size();
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_download_manage, parent, false);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
            // Forces each row's content width to the screen's short side, as reported by
            // DeviceUtil.
            ViewGroup.LayoutParams lp = holder.mLinearLayout2.getLayoutParams();
            lp.width = DeviceUtil.getScreenShortSide();
            holder.mLinearLayout2.setLayoutParams(lp);
            if (isEditMode) {
                holder.mIvSelect.setVisibility(View.VISIBLE);
                // The icon's selected state mirrors the entry's isSelect flag, which the
                // select-all and row-tap handlers change.
                holder.mIvSelect.setSelected(downloadInfos.get(position).isSelect());
            } else {
                holder.mIvSelect.setVisibility(View.GONE);
            }
            GlideUtils.loadRoundedUrl(downloadInfos.get(position).getFirstImage(), holder.mIvLeftCoverPic, 4);
            holder.mTvTitle.setText(downloadInfos.get(position).getTitle());
            // The size label formats getPercent as a byte count.
            holder.mTvFileSize.setText(Formatter.formatFileSize(context, downloadInfos.get(position).getPercent()));
            holder.mProgressBar.setVisibility(View.GONE);
            // The int cast applies before the multiply, so a duration of "125.7" seconds gives 125
            // and then 125000 ms. curr comes from getStatus and is treated as milliseconds
            // watched. A value of 0 shows not watched. A value of 124500 leaves 500 < 1000 and
            // shows finished. A value of 60000 shows the remaining 65000 ms through generateTime.
            int duration = (int) Double.parseDouble(downloadInfos.get(position).getDuration()) * 1000;
            int curr = downloadInfos.get(position).getStatus();
            holder.mTvContent.setText(downloadInfos.get(position).getStatus() == 0 ? "尚未观看" : duration - curr < 1000 ? "已看完" : "剩余" + PolyvTimeUtils.generateTime(duration - curr));
            if (downloadInfos.get(position).getNewdown() == 1){
                holder.mIvNew.setVisibility(View.VISIBLE);
            }else {
                holder.mIvNew.setVisibility(View.GONE);
            }
            // Per-row delete: removes the entry at the position captured at bind time, then
            // deletes its file and database row. Rebinding every row afterwards recaptures the
            // shifted positions.
            holder.mTvDelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PolyvDownloadInfo deleteInfo = downloadInfos.remove(position);
                    PolyvDownloaderManager.clearPolyvDownload(deleteInfo.getVid(), deleteInfo.getBitrate(), deleteInfo.getFileType()).deleteVideo();
                    dbHelper.delete(deleteInfo);
                    adapter.notifyDataSetChanged();
                }
            });
            // In edit mode, a tap toggles the row's selection and recounts. a counts the selected
            // rows, and text falls back to select-all if any row is unselected. For example, two
            // of three selected gives 删除(2) and 全选. Outside edit mode, the tap opens
            // LocalVideoActivity with the entry and the course id, then calls dbHelper.update with
            // 0.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isEditMode) {
                        downloadInfos.get(position).setSelect(!downloadInfos.get(position).isSelect());
                        String text = "取消全选";
                        int a = 0;
                        for (int i = 0; i < downloadInfos.size(); i++) {
                            if (!downloadInfos.get(i).isSelect()) {
                                text = "全选";
                            } else {
                                a++;
                            }
                        }
                        mTvAll.setText(text);
                        mTvDelect.setText(a == 0 ? "删除" : "删除(" + a + ")");
                        if (mTvDelect.getText().toString().equals("删除")) {
                            mTvDelect.setEnabled(false);
                        } else {
                            mTvDelect.setEnabled(true);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        LocalVideoActivity.start(DownloadDetailActivity.this, downloadInfos.get(position),getIntent().getIntExtra(EXTRA_KECHENG_ID, 0));
                        dbHelper.update(downloadInfos.get(position),0);
                    }
                }
            });
        }
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_left_cover_icon)
        ImageView mIvLeftCoverPic;
        @BindView(R.id.iv_select)
        ImageView mIvSelect;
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

        MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Launch helper: name becomes the title, and kechengid selects which course's downloads are
     * listed.
     */
    public static void start(Activity activity, String name,int kechengid) {
        Intent intent = new Intent(activity, DownloadDetailActivity.class);
        intent.putExtra(EXTRA_TITLE_NAME, name);
        intent.putExtra(EXTRA_KECHENG_ID, kechengid);
        activity.startActivity(intent);
    }


    /**
     * Keeps the records of this course that are at 100% progress and sorts them by sortedKeys. A
     * null input returns null.
     */
    private List<PolyvDownloadInfo> getCompletedDownloads(List<PolyvDownloadInfo> downloadInfos) {
        if (downloadInfos == null)
            return null;
        boolean canSort = true;
        List<PolyvDownloadInfo> downloadedList = new ArrayList<>();
        for (PolyvDownloadInfo downloadInfo : downloadInfos) {
            long percent = downloadInfo.getPercent();
            long total = downloadInfo.getTotal();
            // Progress is computed as integer percent. percent 999 of total 1000 gives 99, so that
            // entry is excluded. A total of 0 counts as 0 instead of dividing by zero. percent *
            // 100 is computed in long.
            int progress = total == 0 ? 0 : (int) (percent * 100 / total);
            if (progress == 100&&kechengId==downloadInfo.getKechengid()) {// 已下载完成
                // A single entry without sortedKeys turns off sorting for the whole list. This
                // keeps compareTo from being called on null, and the list then stays in database
                // order.
                if (downloadInfo.getSortedKeys() == null)
                    canSort = false;
                downloadedList.add(downloadInfo);
            }
        }
        if (canSort) {
            Collections.sort(downloadedList, new Comparator<PolyvDownloadInfo>() {
                @Override
                public int compare(PolyvDownloadInfo downloadInfo1, PolyvDownloadInfo downloadInfo2)
                {
                    return downloadInfo1.getSortedKeys().compareTo(downloadInfo2.getSortedKeys());
                }
            });
        }
        return downloadedList;
    }
}
