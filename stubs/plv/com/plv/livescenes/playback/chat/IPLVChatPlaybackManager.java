// Stand-in for the live SDK's chat-replay manager type (the SDK is not available).
package com.plv.livescenes.playback.chat;

public interface IPLVChatPlaybackManager {
    void start(String sessionId, String channelId, String fileId);

    void destroy();
}
