// Stand-in for the video SDK's PPT bean (the SDK is not available): only passed through; the stand-in has no PPT.
package com.easefun.polyvsdk.po.ppt;

public class PolyvPptInfo {
}
