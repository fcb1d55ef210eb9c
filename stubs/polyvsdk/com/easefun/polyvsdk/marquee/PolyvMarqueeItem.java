// Stand-in for the video SDK's old marquee bean (the SDK is not available): a field type only.
package com.easefun.polyvsdk.marquee;

public class PolyvMarqueeItem {
}
