// Stand-in for the video SDK's local-file checks (the SDK is not available): looks for <vid>_<bitrate>.mp4/.mp3 in the download folder.
package com.easefun.polyvsdk.video;

import com.easefun.polyvsdk.PolyvSDKClient;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PolyvVideoUtil {

    public static class LocalVideo {
        private final List<File> files;

        LocalVideo(List<File> files) {
            this.files = files;
        }

        public boolean hasLocalVideo() {
            return !files.isEmpty();
        }
    }

    public static LocalVideo validateLocalVideo(String vid) {
        return new LocalVideo(find(vid, 0, ".mp4"));
    }

    public static LocalVideo validateLocalVideo(String vid, int bitrate) {
        return new LocalVideo(find(vid, bitrate, ".mp4"));
    }

    /** The audio file for the bit rate, or null. */
    public static File validateMP3Audio(String vid, int bitrate) {
        List<File> files = find(vid, bitrate, ".mp3");
        return files.isEmpty() ? null : files.get(0);
    }

    /** The audio files of every bit rate. */
    public static List<File> validateMP3Audio(String vid) {
        return find(vid, 0, ".mp3");
    }

    /** bitrate 0 matches every bit rate. */
    private static List<File> find(String vid, int bitrate, String suffix) {
        List<File> found = new ArrayList<>();
        File dir = PolyvSDKClient.getInstance().getDownloadDir();
        File[] files = dir == null || vid == null ? null : dir.listFiles();
        if (files == null) {
            return found;
        }
        for (File file : files) {
            String name = file.getName();
            if (!file.isFile() || file.length() == 0 || !name.startsWith(vid + "_") || !name.endsWith(suffix)) {
                continue;
            }
            String rate = name.substring(vid.length() + 1, name.length() - suffix.length());
            if (bitrate == 0 ? rate.matches("\\d+") : rate.equals(String.valueOf(bitrate))) {
                found.add(file);
            }
        }
        return found;
    }
}
