/*
 * Runs download tasks on a thread pool. dispatch accepts only tasks that are pending or resumable,
 * and marks them downloading. It then sends an intent carrying the task's file info under the
 * request's action, and queues the task for execution. Tasks in any other state are logged and
 * never run.
 */
package com.mibeto.download.executor;

import android.content.Intent;

import com.mibeto.download.DownloadStatus;
import com.mibeto.download.utils.LogUtils;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import static com.mibeto.download.DownloadConstant.EXTRA_DOWNLOAD_INFO;

/**
 * 下载任务的线程池
 */
public class DownloadExecutor extends ThreadPoolExecutor {

    public static final String TAG = "DownloadExecutor";

    public DownloadExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
    }

    public void dispatch(DownloadTask downloadTask) {
        int downloadStatus = downloadTask.getStatus();
        // For example, a task already downloading or completed falls to the else branch, so it is
        // not started twice.
        if (downloadStatus == DownloadStatus.STATUS_PENDING
                || downloadStatus == DownloadStatus.STATUS_RESUMABLE) {
            // 启动时文件需要及时更改状态
            downloadTask.setStatus(DownloadStatus.STATUS_DOWNLOADING);
            Intent intent = new Intent();
            intent.setAction(downloadTask.getRequest().getAction());
            intent.putExtra(EXTRA_DOWNLOAD_INFO, downloadTask.getFileInfo());
            downloadTask.sendIntent(intent);
            // The intent is sent before the task is queued, so listeners hear of the start before
            // a worker thread runs the task.
            this.execute(downloadTask);
        } else {
            LogUtils.e(TAG, "文件状态不正确, 不进行下载 FileInfo=" + downloadTask.getFileInfo());
        }
    }
}
