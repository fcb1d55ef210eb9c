// Stand-in for the video SDK's play error codes (the SDK is not available): the failures the stand-in player can have.
package com.easefun.polyvsdk.video;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PolyvPlayErrorReason {
    /** The video info could not be fetched (no service or no such video). */
    public static final int LOAD_VIDEO_INFO_FAILURE = 1;
    /** The play token request gave no token. */
    public static final int GET_TOKEN_FAILURE = 2;
    /** Local play was asked for but the downloaded file is missing. */
    public static final int LOCAL_VIDEO_NOT_FOUND = 3;

    @IntDef({LOAD_VIDEO_INFO_FAILURE, GET_TOKEN_FAILURE, LOCAL_VIDEO_NOT_FOUND})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PlayErrorReason {
    }
}
