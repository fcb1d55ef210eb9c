// Stand-in for the video SDK's download error (the SDK is not available): the failures the stand-in downloader can have.
package com.easefun.polyvsdk;

public class PolyvDownloaderErrorReason {

    public enum ErrorType {
        /** No video service is set (system property "api.host"). */
        SERVICE_NOT_AVAILABLE(1),
        /** The download folder is not set. */
        DOWNLOAD_DIR_NOT_SET(2),
        /** The token request gave no token. */
        GET_TOKEN_FAILURE(3),
        /** The video info could not be fetched. */
        LOAD_VIDEO_INFO_FAILURE(4),
        /** The file request or the connection failed. */
        NETWORK_ERROR(5),
        /** The file could not be written. */
        WRITE_FILE_ERROR(6);

        private final int code;

        ErrorType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    private final ErrorType type;

    public PolyvDownloaderErrorReason(ErrorType type) {
        this.type = type;
    }

    public ErrorType getType() {
        return type;
    }
}
