// Stand-in for the video SDK's player listener IPolyvOnAdvertisementEventListener2 (the SDK is not available).
package com.easefun.polyvsdk.video.listener;

import com.easefun.polyvsdk.vo.PolyvADMatterVO;

public interface IPolyvOnAdvertisementEventListener2 {
    void onShow(PolyvADMatterVO adMatter);
    void onClick(PolyvADMatterVO adMatter);
}
