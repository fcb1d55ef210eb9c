// Stand-in for the video SDK's screen-cast service (the SDK is not available): casting is not available, so it finds no devices.
package com.easefun.polyvsdk.cast;

import android.content.Context;

public class PolyvScreencastManager {
    private static PolyvScreencastManager instance;

    public static synchronized PolyvScreencastManager getInstance(Context context) {
        if (instance == null) {
            instance = new PolyvScreencastManager();
        }
        return instance;
    }

    public boolean isAvailable() {
        return false;
    }
}
