// Stand-in for the video SDK's player listener IPolyvOnGestureLongTouchListener (the SDK is not available).
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureLongTouchListener {
    void callback(boolean start, boolean touching, boolean end);
}
