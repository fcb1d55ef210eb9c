// Stand-in for the video SDK's video info bean (the SDK is not available): filled from the video info the stand-in server gives.
package com.easefun.polyvsdk.vo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class PolyvVideoVO {
    private final String vid;
    private final String duration;
    private final String firstImage;
    private final List<Long> fileSize = new ArrayList<>();
    private final long sourceFileSize;
    private final boolean mp3Source;

    public PolyvVideoVO(JSONObject json) throws JSONException {
        vid = json.getString("vid");
        duration = json.optString("duration", "0");
        firstImage = json.optString("firstImage", "");
        JSONArray sizes = json.optJSONArray("fileSize");
        if (sizes != null) {
            for (int i = 0; i < sizes.length(); i++) {
                fileSize.add(sizes.getLong(i));
            }
        }
        sourceFileSize = json.optLong("sourceFileSize", 0);
        mp3Source = json.optBoolean("mp3Source", false);
    }

    public String getVid() {
        return vid;
    }

    /** Seconds, as a decimal string such as "125.7". */
    public String getDuration() {
        return duration;
    }

    public String getFirstImage() {
        return firstImage;
    }

    /** One size per bit rate, lowest bit rate first. */
    public List<Long> getFileSize() {
        return fileSize;
    }

    /**
     * Size of the file the downloader fetches for a bit rate (1 = lowest; 0 or out of range = the
     * highest) and file type (0 = video). The stand-in offers no audio files, so other types give 0.
     */
    public long getFileSizeMatchVideoType(int bitrate, int fileType) {
        if (fileType != 0 || fileSize.isEmpty()) {
            return 0;
        }
        int index = bitrate >= 1 && bitrate <= fileSize.size() ? bitrate - 1 : fileSize.size() - 1;
        return fileSize.get(index);
    }

    public long getSourceFileSize() {
        return sourceFileSize;
    }

    public boolean isMp3Source() {
        return mp3Source;
    }

    /** The duration in milliseconds; a malformed duration gives 0. */
    public int getDurationMillis() {
        try {
            return (int) Math.round(Double.parseDouble(duration) * 1000);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
