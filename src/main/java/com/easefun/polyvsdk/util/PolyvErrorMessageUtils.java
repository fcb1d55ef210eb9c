/*
 * Turns downloader error types and player error codes into user-facing Chinese messages, and each
 * message ends with the numeric code in parentheses.
 */
package com.easefun.polyvsdk.util;

import com.easefun.polyvsdk.PolyvDownloaderErrorReason;
import com.easefun.polyvsdk.video.PolyvPlayErrorReason;

/**
 * 下载和播放错误的提示文字
 */
public class PolyvErrorMessageUtils {

    public static String getDownloaderErrorMessage(PolyvDownloaderErrorReason.ErrorType errorType, int fileType) {
        // Any fileType other than 0 is worded as audio.
        String file = fileType == 0 ? "视频" : "音频";
        String message;
        // errorType must be non-null, because switching on a null enum throws
        // NullPointerException.
        switch (errorType) {
            case SERVICE_NOT_AVAILABLE:
                message = "暂不支持下载该" + file;
                break;
            case DOWNLOAD_DIR_NOT_SET:
                message = "下载目录未设置，请重新登录后再试";
                break;
            case GET_TOKEN_FAILURE:
                message = "获取下载授权失败";
                break;
            case LOAD_VIDEO_INFO_FAILURE:
                message = "获取" + file + "信息失败";
                break;
            case WRITE_FILE_ERROR:
                message = file + "文件保存失败，请检查存储空间";
                break;
            case NETWORK_ERROR:
            // NETWORK_ERROR and any type not listed above share the network message.
            default:
                message = "网络异常，" + file + "下载失败";
                break;
        }
        return message + "(错误码:" + errorType.getCode() + ")";
    }

    public static String getPlayErrorMessage(int playErrorReason) {
        switch (playErrorReason) {
            case PolyvPlayErrorReason.GET_TOKEN_FAILURE:
                return "获取播放授权失败，请重试(错误码:" + playErrorReason + ")";
            case PolyvPlayErrorReason.LOCAL_VIDEO_NOT_FOUND:
                return "本地视频文件不存在，请重新下载(错误码:" + playErrorReason + ")";
            case PolyvPlayErrorReason.LOAD_VIDEO_INFO_FAILURE:
            // LOAD_VIDEO_INFO_FAILURE and every unknown code fall through to the load-failure
            // text, so any code still gets a readable message.
            default:
                return "视频加载失败，请检查网络后重试(错误码:" + playErrorReason + ")";
        }
    }
}
