package com.mibeto.download;

/**
 * 文件下载状态
 */
public class DownloadStatus {

    /**
     * 正在下载
     */
    public static final int STATUS_DOWNLOADING = 42;

    /**
     * 下载暂停
     */
    public static final int STATUS_PAUSED = 43;

    /**
     * 下载结束
     */
    public static final int STATUS_COMPLETED = 44;

    /**
     * 等待下载
     */
    public static final int STATUS_PENDING = 45;

    /**
     * 下载失败
     */
    public static final int STATUS_FAILED = 46;

    /**
     * 断点续传
     */
    public static final int STATUS_RESUMABLE = 47;

}
