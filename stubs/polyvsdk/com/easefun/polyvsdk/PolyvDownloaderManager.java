// Stand-in for the video SDK's download queue (the SDK is not available): one downloader per vid/bit rate/file type, one download at a time.
package com.easefun.polyvsdk;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PolyvDownloaderManager {
    private static Map<String, PolyvDownloader> downloaders = new HashMap<>();
    private static ArrayDeque<PolyvDownloader> waiting = new ArrayDeque<>();
    private static PolyvDownloader running;

    private static String key(String vid, int bitrate, int fileType) {
        return vid + "_" + bitrate + "_" + fileType;
    }

    public static synchronized PolyvDownloader getPolyvDownloader(String vid, int bitrate, int fileType) {
        String key = key(vid, bitrate, fileType);
        PolyvDownloader downloader = downloaders.get(key);
        if (downloader == null) {
            downloader = new PolyvDownloader(vid, bitrate, fileType);
            downloaders.put(key, downloader);
        }
        return downloader;
    }

    /** Stops the downloader and forgets it; the caller deletes its files. */
    public static synchronized PolyvDownloader clearPolyvDownload(String vid, int bitrate, int fileType) {
        PolyvDownloader downloader = downloaders.remove(key(vid, bitrate, fileType));
        if (downloader == null) {
            downloader = new PolyvDownloader(vid, bitrate, fileType);
        }
        downloader.stop();
        return downloader;
    }

    public static synchronized boolean isWaitingDownload(String vid, int bitrate, int fileType) {
        PolyvDownloader downloader = downloaders.get(key(vid, bitrate, fileType));
        return downloader != null && waiting.contains(downloader);
    }

    public static void stopAll() {
        List<PolyvDownloader> all;
        synchronized (PolyvDownloaderManager.class) {
            all = new ArrayList<>(downloaders.values());
            waiting.clear();
        }
        for (PolyvDownloader downloader : all) {
            downloader.stop();
        }
    }

    static synchronized void enqueue(PolyvDownloader downloader) {
        if (downloader == running || waiting.contains(downloader)) {
            return;
        }
        waiting.add(downloader);
        next();
    }

    static synchronized void remove(PolyvDownloader downloader) {
        waiting.remove(downloader);
        if (downloader == running) {
            running = null;
            next();
        }
    }

    static synchronized boolean isRunning(PolyvDownloader downloader) {
        return downloader == running;
    }

    private static void next() {
        if (running == null && !waiting.isEmpty()) {
            running = waiting.poll();
            running.run();
        }
    }
}
