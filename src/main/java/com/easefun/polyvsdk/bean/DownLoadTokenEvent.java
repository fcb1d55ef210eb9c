/*
 * Pairs a PolyvDownloader with a video id in two public fields set by the constructor.
 */
package com.easefun.polyvsdk.bean;

import com.easefun.polyvsdk.PolyvDownloader;

public class DownLoadTokenEvent {

    public PolyvDownloader downloader;
    public String vid;

    public DownLoadTokenEvent(PolyvDownloader downloader, String vid) {
        this.downloader = downloader;
        this.vid = vid;
    }
}
