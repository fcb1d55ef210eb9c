// Stand-in for the live SDK's copy of a size helper (the SDK is not available): dp to px with the system display density.
package com.plv.thirdpart.blankj.utilcode.util;

import android.content.res.Resources;

public class SizeUtils {
    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5F);
    }
}
