package com.mibeto.download;

/**
 * 需要发送的 Action Extra Data
 */
@SuppressWarnings("WeakerAccess")
public class DownloadConstant {

    /**
     * Intent extra key; DownloadExecutor.dispatch stores the task's FileInfo under it.
     */
    public static final String EXTRA_DOWNLOAD_INFO = "mibeto_download_extra";

}
