// Stand-in for the video SDK's download listener IPolyvDownloaderSpeedListener (the SDK is not available).
package com.easefun.polyvsdk.download.listener;

public interface IPolyvDownloaderSpeedListener {
    void onSpeed(int speed);
}
