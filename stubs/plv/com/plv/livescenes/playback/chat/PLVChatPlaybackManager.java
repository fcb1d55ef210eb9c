// Stand-in for the live SDK's chat replay (the SDK is not available): no chat messages are available, so nothing is loaded.
package com.plv.livescenes.playback.chat;

public class PLVChatPlaybackManager implements IPLVChatPlaybackManager {
    private String sessionId;
    private String channelId;
    private String fileId;

    @Override
    public void start(String sessionId, String channelId, String fileId) {
        this.sessionId = sessionId;
        this.channelId = channelId;
        this.fileId = fileId;
    }

    @Override
    public void destroy() {
        sessionId = null;
        channelId = null;
        fileId = null;
    }
}
