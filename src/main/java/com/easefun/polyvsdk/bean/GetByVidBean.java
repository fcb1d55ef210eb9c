/*
 * Holds a lookup reply by vid: a status code and status text, plus a nested Data with channel,
 * session and file ids and the chat-playback flag. There are no setters, so the values come from
 * whatever fills the fields when the reply is parsed.
 */
package com.easefun.polyvsdk.bean;

/**
 * 按 vid 查询的回放聊天信息
 */
public class GetByVidBean {
    private int code;
    private String status;
    private Data data;

    public int getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    /**
     * Nested payload; getData returns null when it was never filled.
     */
    public static class Data {
        private String channelId;
        private String channelSessionId;
        private String fileId;
        private String chatPlaybackEnabled;

        public String getChannelId() {
            return channelId;
        }

        public String getChannelSessionId() {
            return channelSessionId;
        }

        public String getFileId() {
            return fileId;
        }

        /**
         * "Y" 为有回放聊天
         */
        public String getChatPlaybackEnabled() {
            return chatPlaybackEnabled;
        }
    }
}
