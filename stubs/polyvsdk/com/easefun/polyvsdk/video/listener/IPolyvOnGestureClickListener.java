// Stand-in for the video SDK's player listener IPolyvOnGestureClickListener (the SDK is not available).
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureClickListener {
    void callback(boolean start, boolean end);
}
