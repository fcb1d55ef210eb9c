/*
 * Downloads an installer file from a given URL on a background thread, shows its progress in a
 * dialog the user cannot cancel, and installs the file when the download completes.
 * checkUpdateInfo stores this instance in the static sCurrent, builds the dialog and starts
 * download. The worker thread reports each change of whole percent, completion or failure as an
 * in-package broadcast carrying a FileInfo. The static updateTextview turns such a FileInfo into
 * dialog changes on sCurrent. A failure sets mInterrupted, and continueDownLoadApk then restarts
 * with a Range request that appends to the partly written file.
 */
package education.comzechengeducation.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.mibeto.download.DownloadConstant;
import com.mibeto.download.DownloadStatus;
import com.mibeto.download.FileInfo;

import education.comzechengeducation.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 版本更新: 从服务端给的地址下载新版本安装包，进度以广播发给首页(首页再调用updateTextview刷新进度)，
 * 断网中断后连网可续传，下载完成后安装
 */
public class UpdateManager {

    /**
     * 首页注册的下载进度广播(MainActivity.DOWNLOAD_HELPER_ACTION)
     */
    private static final String DOWNLOAD_ACTION = "download_helper_first_action";

    /**
     * Evaluated once, when the class loads, through the application instance. The worker thread,
     * sendProgress and the resume length all use this same directory and saveFileName, so a
     * resumed download continues the same file.
     */
    public static String savePath = BaseApplication.getAppInstance().getExternalFilesDir("apk").getPath();
    public static String saveFileName = "update.apk";

    /**
     * The static entry points updateTextview and continueDownLoadApk act on this instance. Each
     * call to checkUpdateInfo replaces it, so only the most recent manager receives progress or
     * can be resumed.
     */
    private static UpdateManager sCurrent;

    private final Activity mActivity;
    private String mDownloadUrl;
    /**
     * The worker thread writes this and continueDownLoadApk reads it, possibly from another
     * thread; volatile makes the write visible there. It is true only between a failed attempt and
     * the next call to download.
     */
    private volatile boolean mInterrupted;
    private Dialog mDialog;
    private ProgressBar mProgressBar;
    private TextView mTvProgress;

    public UpdateManager(Activity activity) {
        mActivity = activity;
    }

    /**
     * 开始下载安装包并显示下载进度
     */
    public void checkUpdateInfo(String downloadUrl) {
        // This must be set before the thread starts, or an early broadcast would reach
        // updateTextview while sCurrent is still null and be dropped.
        sCurrent = this;
        mDownloadUrl = downloadUrl;
        showDownloadDialog();
        // A first attempt always starts from byte 0 and overwrites any file left from an earlier
        // run.
        download(false);
    }

    private void showDownloadDialog() {
        mDialog = new Dialog(mActivity);
        // Not cancellable, so the dialog stays open until updateTextview dismisses it on
        // completion. A failure only changes its text.
        mDialog.setCancelable(false);
        LinearLayout layout = new LinearLayout(mActivity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = (int) (24 * mActivity.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        mTvProgress = new TextView(mActivity);
        mTvProgress.setText("正在下载 0%");
        mProgressBar = new ProgressBar(mActivity, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        layout.addView(mTvProgress);
        layout.addView(mProgressBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mDialog.setContentView(layout);
        mDialog.show();
    }

    /**
     * 在子线程下载；resume为true时从已下载的长度续传
     */
    private void download(final boolean resume) {
        // Cleared synchronously, before the thread exists, so a second continueDownLoadApk that
        // arrives quickly finds false and does not start a parallel download of the same file.
        mInterrupted = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = new File(savePath, saveFileName);
                // On resume the bytes already on disk become the start offset. For example, a
                // 300000-byte partial file gives downloaded = 300000. A missing file, or a first
                // attempt, gives 0.
                long downloaded = resume && file.exists() ? file.length() : 0;
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(mDownloadUrl).openConnection();
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(15000);
                    if (downloaded > 0) {
                        // Asks the server for the rest of the file, for example "bytes=300000-",
                        // which a server that supports ranges answers with 206 and only the
                        // missing bytes.
                        connection.setRequestProperty("Range", "bytes=" + downloaded + "-");
                    }
                    int code = connection.getResponseCode();
                    // Only 200 (whole file) and 206 (remaining part) are accepted. Any other
                    // status goes to the catch block as a failure, which can later be resumed.
                    if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                        throw new IOException("HTTP " + code);
                    }
                    // 服务端不支持续传时从头下载
                    if (code == HttpURLConnection.HTTP_OK) {
                        downloaded = 0;
                    }
                    // getContentLength is the length of this response only, so the already-stored
                    // offset is added back. For example, 300000 on disk plus a 700000-byte 206
                    // body gives total = 1000000. An unknown length (-1) makes total nonpositive
                    // on a fresh download, and the percent then stays 0.
                    long total = downloaded + connection.getContentLength();
                    try (InputStream is = connection.getInputStream();
                         FileOutputStream fos = new FileOutputStream(file, downloaded > 0)) {
                        byte[] buffer = new byte[8192];
                        int len;
                        // Starting at -1 makes the first chunk always broadcast. After that a
                        // broadcast goes out only when the whole percent changes, at most about
                        // 101 per download instead of one per 8 KB read.
                        int lastPercent = -1;
                        while ((len = is.read(buffer)) != -1) {
                            fos.write(buffer, 0, len);
                            downloaded += len;
                            // Computed in long, so large files do not overflow. For example,
                            // 512000 of 1024000 bytes gives 51200000 / 1024000 = 50.
                            int percent = total > 0 ? (int) (downloaded * 100 / total) : 0;
                            if (percent != lastPercent) {
                                lastPercent = percent;
                                sendProgress(DownloadStatus.STATUS_DOWNLOADING, downloaded, total);
                            }
                        }
                    }
                    // Sent only after the try-with-resources has closed the stream, so the file is
                    // fully flushed before the installer is started from it. Location and size are
                    // equal to mark the end.
                    sendProgress(DownloadStatus.STATUS_COMPLETED, downloaded, downloaded);
                } catch (IOException e) {
                    e.printStackTrace();
                    mInterrupted = true;
                    // The size is reported as 0 here, and updateTextview does not use size for
                    // this status. The bytes already written stay on disk for a later resume.
                    sendProgress(DownloadStatus.STATUS_FAILED, downloaded, 0);
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }

    /**
     * Packs one progress step into a FileInfo and broadcasts it. It runs on the worker thread, so
     * the UI change happens wherever the receiver of DOWNLOAD_ACTION handles it. The file path is
     * rebuilt from savePath and saveFileName each time, which is the same file the worker writes.
     */
    private void sendProgress(int status, long location, long size) {
        FileInfo info = new FileInfo();
        info.setId(saveFileName);
        info.setDownloadUrl(mDownloadUrl);
        info.setFilePath(new File(savePath, saveFileName).getPath());
        info.setDownloadStatus(status);
        info.setDownloadLocation(location);
        info.setSize(size);
        Intent intent = new Intent(DOWNLOAD_ACTION);
        // Restricting the intent to this package keeps the broadcast inside the app.
        intent.setPackage(mActivity.getPackageName());
        intent.putExtra(DownloadConstant.EXTRA_DOWNLOAD_INFO, info);
        mActivity.sendBroadcast(intent);
    }

    /**
     * 按下载进度刷新下载框；下载完成后关闭并安装
     */
    public static void updateTextview(FileInfo info) {
        // Read once into a local variable so that the checks and the updates below act on the same
        // instance, even if sCurrent is replaced meanwhile.
        UpdateManager manager = sCurrent;
        if (manager == null || info == null || manager.mDialog == null) {
            return;
        }
        switch (info.getDownloadStatus()) {
            case DownloadStatus.STATUS_DOWNLOADING:
                // Recomputes the percent from the FileInfo rather than trusting the sender's
                // rounding. A nonpositive size, such as an unknown length, shows 0%.
                int percent = info.getSize() > 0 ? (int) (info.getDownloadLocation() * 100 / info.getSize()) : 0;
                manager.mProgressBar.setProgress(percent);
                manager.mTvProgress.setText("正在下载 " + percent + "%");
                break;
            case DownloadStatus.STATUS_COMPLETED:
                manager.mDialog.dismiss();
                installApk(manager.mActivity, new File(info.getFilePath()));
                break;
            case DownloadStatus.STATUS_FAILED:
                // The dialog stays open with this text. Nothing restarts the download here; that
                // happens only through continueDownLoadApk.
                manager.mTvProgress.setText("下载中断，连接网络后继续下载");
                break;
            default:
                break;
        }
    }

    /**
     * 网络恢复时，续传被中断的下载
     */
    public static void continueDownLoadApk() {
        // Does nothing unless the last attempt failed, so a network event during a running or
        // finished download does not start another one.
        if (sCurrent != null && sCurrent.mInterrupted) {
            sCurrent.download(true);
        }
    }

    /**
     * 安装安装包；Android 8.0起未允许安装未知应用时先打开设置(返回时requestCode为1000，由页面再次调用安装)
     */
    public static void installApk(Activity activity, File file) {
        // On Android 8.0 and later, without the unknown-sources permission, this returns after
        // opening settings and installs nothing. Installing again is left to the caller once the
        // activity gets the result for request code 1000.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !activity.getPackageManager().canRequestPackageInstalls()) {
            Intent settings = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + activity.getPackageName()));
            activity.startActivityForResult(settings, 1000);
            return;
        }
        // The authority must match a FileProvider declared for this package. Otherwise
        // getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // FLAG_GRANT_READ_URI_PERMISSION lets the installer read the content URI, which it could
        // not open otherwise.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }
}
