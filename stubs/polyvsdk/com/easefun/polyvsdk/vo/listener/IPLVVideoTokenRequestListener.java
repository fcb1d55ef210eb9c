// Stand-in for the video SDK's play-token callback (the SDK is not available).
package com.easefun.polyvsdk.vo.listener;

import com.easefun.polyvsdk.vo.PolyvVideoVO;

public interface IPLVVideoTokenRequestListener {
    String onRequestToken(PolyvVideoVO video, String url, String ts, String sign);
}
