// Stand-in for the video SDK's subtitle line (the SDK is not available).
package com.easefun.polyvsdk.srt;

public class PolyvSRTItemVO {
    private final String subTitle;
    private final boolean bottomCenterSubTitle;

    public PolyvSRTItemVO(String subTitle, boolean bottomCenterSubTitle) {
        this.subTitle = subTitle;
        this.bottomCenterSubTitle = bottomCenterSubTitle;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public boolean isBottomCenterSubTitle() {
        return bottomCenterSubTitle;
    }
}
