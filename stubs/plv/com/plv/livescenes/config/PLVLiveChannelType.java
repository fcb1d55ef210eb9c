// Stand-in for the live SDK's channel types (the SDK is not available).
package com.plv.livescenes.config;

public enum PLVLiveChannelType {
    PPT,
    ALONE
}
