// Stand-in for the video SDK's player listener IPolyvOnAdvertisementOutListener2 (the SDK is not available).
package com.easefun.polyvsdk.video.listener;

import com.easefun.polyvsdk.vo.PolyvADMatterVO;

public interface IPolyvOnAdvertisementOutListener2 {
    void onOut(PolyvADMatterVO adMatter);
}
