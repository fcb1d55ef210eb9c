// Stand-in for the video SDK's player listener IPolyvOnTeaserCountDownListener (the SDK is not available).
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnTeaserCountDownListener {
    void onEnd();
}
