// Stand-in for the video SDK's player listener IPolyvOnAdvertisementCountDownListener (the SDK is not available).
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnAdvertisementCountDownListener {
    void onCountDown(int num);
    void onEnd();
}
