// Stand-in for the video SDK's player listener IPolyvOnPPTStatusListener (the SDK is not available).
package com.easefun.polyvsdk.video.listener;

import com.easefun.polyvsdk.po.ppt.PolyvPptInfo;

public interface IPolyvOnPPTStatusListener {
    void onPPTCallback(String vid, boolean hasPPT, PolyvPptInfo pptInfo);
}
