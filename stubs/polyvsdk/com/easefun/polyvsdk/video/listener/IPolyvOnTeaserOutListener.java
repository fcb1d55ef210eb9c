// Stand-in for the video SDK's player listener IPolyvOnTeaserOutListener (the SDK is not available).
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnTeaserOutListener {
    void onOut(String url);
}
