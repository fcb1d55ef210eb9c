// Stand-in for the video SDK's player listener IPolyvOnVideoStatusListener (the SDK is not available).
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnVideoStatusListener {
    void onStatus(int status);
}
