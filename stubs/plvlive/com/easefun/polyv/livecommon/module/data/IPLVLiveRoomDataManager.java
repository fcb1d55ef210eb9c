// Stand-in for the live module's room data type (the module is not available).
package com.easefun.polyv.livecommon.module.data;

import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfig;

public interface IPLVLiveRoomDataManager {
    PLVLiveChannelConfig getConfig();
}
