// Stand-in for the video SDK's player listener IPolyvOnChangeModeListener (the SDK is not available).
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnChangeModeListener {
    void onChangeMode(String changedMode);
}
