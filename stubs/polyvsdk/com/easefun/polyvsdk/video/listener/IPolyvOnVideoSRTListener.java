// Stand-in for the video SDK's player listener IPolyvOnVideoSRTListener (the SDK is not available).
package com.easefun.polyvsdk.video.listener;

import com.easefun.polyvsdk.srt.PolyvSRTItemVO;
import java.util.List;

public interface IPolyvOnVideoSRTListener {
    void onVideoSRT(List<PolyvSRTItemVO> subTitleItems);
}
