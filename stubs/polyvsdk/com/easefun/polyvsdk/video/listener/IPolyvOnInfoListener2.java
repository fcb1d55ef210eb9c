// Stand-in for the video SDK's player listener IPolyvOnInfoListener2 (the SDK is not available).
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnInfoListener2 {
    boolean onInfo(int what, int extra);
}
