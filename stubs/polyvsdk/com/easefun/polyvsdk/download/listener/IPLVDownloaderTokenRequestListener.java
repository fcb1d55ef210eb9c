// Stand-in for the video SDK's download listener IPLVDownloaderTokenRequestListener (the SDK is not available).
package com.easefun.polyvsdk.download.listener;

public interface IPLVDownloaderTokenRequestListener {
    String onRequestToken(String vid, int requestNum);
}
