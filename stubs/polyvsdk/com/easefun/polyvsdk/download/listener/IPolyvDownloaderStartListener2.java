// Stand-in for the video SDK's download listener IPolyvDownloaderStartListener2 (the SDK is not available).
package com.easefun.polyvsdk.download.listener;

public interface IPolyvDownloaderStartListener2 {
    void onStart();
}
