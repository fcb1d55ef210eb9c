// Stand-in for the video SDK's download listener IPolyvDownloaderProgressListener2 (the SDK is not available).
package com.easefun.polyvsdk.download.listener;

import com.easefun.polyvsdk.PolyvDownloaderErrorReason;

public interface IPolyvDownloaderProgressListener2 {
    void onDownload(long current, long total);
    void onDownloadSuccess(int bitrate);
    void onDownloadFail(PolyvDownloaderErrorReason errorReason);
}
