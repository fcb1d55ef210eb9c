// Stand-in for the video SDK's downloader (the SDK is not available): fetches <api.host>vod/file/<vid> into <download folder>/<vid>_<bitrate>.mp4 and reports progress, speed and the end.
package com.easefun.polyvsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.easefun.polyvsdk.download.listener.IPLVDownloaderTokenRequestListener;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener2;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderSpeedListener;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderStartListener2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Listeners are called on the main thread. Only video files (file type 0) are offered; a stopped
 * download starts again from the beginning.
 */
public class PolyvDownloader {
    private static final String TAG = "PolyvDownloader";
    private final String vid;
    private final int bitrate;
    private final int fileType;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private IPolyvDownloaderProgressListener2 progressListener;
    private IPolyvDownloaderSpeedListener speedListener;
    private IPolyvDownloaderStartListener2 startListener;
    private IPLVDownloaderTokenRequestListener tokenRequestListener;
    // Bumped on every run and stop, so a stopped worker neither reports nor finishes the file.
    private volatile int runSerial;

    PolyvDownloader(String vid, int bitrate, int fileType) {
        this.vid = vid;
        this.bitrate = bitrate;
        this.fileType = fileType;
    }

    public void setPolyvDownloadProressListener2(IPolyvDownloaderProgressListener2 listener) {
        progressListener = listener;
    }

    public void setPolyvDownloadSpeedListener(IPolyvDownloaderSpeedListener listener) {
        speedListener = listener;
    }

    public void setPolyvDownloadStartListener2(IPolyvDownloaderStartListener2 listener) {
        startListener = listener;
    }

    public void setDownloaderTokenRequestListener(IPLVDownloaderTokenRequestListener listener) {
        tokenRequestListener = listener;
    }

    /** Queues the download; it runs when no other download is running. */
    public void start(Context context) {
        PolyvDownloaderManager.enqueue(this);
    }

    public void stop() {
        runSerial++;
        PolyvDownloaderManager.remove(this);
    }

    public boolean isDownloading() {
        return PolyvDownloaderManager.isRunning(this);
    }

    /** Stops and deletes the downloaded (or partly downloaded) file. */
    public void deleteVideo() {
        stop();
        File file = videoFile();
        if (file != null) {
            file.delete();
            new File(file.getPath() + ".part").delete();
        }
    }

    private File videoFile() {
        File dir = PolyvSDKClient.getInstance().getDownloadDir();
        return dir == null ? null : new File(dir, vid + "_" + bitrate + ".mp4");
    }

    void run() {
        final int serial = ++runSerial;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    download(serial);
                } finally {
                    if (serial == runSerial) {
                        PolyvDownloaderManager.remove(PolyvDownloader.this);
                    }
                }
            }
        }, "PolyvDownloader-" + vid).start();
    }

    private void download(final int serial) {
        post(serial, new Runnable() {
            @Override
            public void run() {
                if (startListener != null) {
                    startListener.onStart();
                }
            }
        });
        String host = PolyvSDKClient.getInstance().getServiceHost();
        if (host == null || fileType != 0) {
            fail(serial, PolyvDownloaderErrorReason.ErrorType.SERVICE_NOT_AVAILABLE, "no video service for this file");
            return;
        }
        File file = videoFile();
        if (file == null) {
            fail(serial, PolyvDownloaderErrorReason.ErrorType.DOWNLOAD_DIR_NOT_SET, "download folder not set");
            return;
        }
        file.getParentFile().mkdirs();
        String token = "";
        IPLVDownloaderTokenRequestListener tokenListener = tokenRequestListener;
        if (tokenListener != null) {
            token = tokenListener.onRequestToken(vid, 1);
            if (token == null || token.isEmpty()) {
                fail(serial, PolyvDownloaderErrorReason.ErrorType.GET_TOKEN_FAILURE, "no token");
                return;
            }
        }
        if (serial != runSerial) {
            return;
        }
        String json = PolyvSDKUtil.fetchVideoJson(vid);
        if (json == null) {
            fail(serial, PolyvDownloaderErrorReason.ErrorType.LOAD_VIDEO_INFO_FAILURE, "no video info");
            return;
        }
        File part = new File(file.getPath() + ".part");
        try {
            // The info is kept beside the file for playing it offline.
            PolyvSDKUtil.saveVideoJson(vid, json);
            HttpURLConnection connection = (HttpURLConnection) new URL(host + "vod/file/" + URLEncoder.encode(vid, "UTF-8")
                    + "?bitrate=" + bitrate + "&token=" + URLEncoder.encode(token, "UTF-8")).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try {
                if (connection.getResponseCode() != 200) {
                    fail(serial, PolyvDownloaderErrorReason.ErrorType.NETWORK_ERROR, "HTTP " + connection.getResponseCode());
                    return;
                }
                final long total = connection.getContentLengthLong();
                long current = 0;
                long lastReport = SystemClock.uptimeMillis();
                long lastSpeed = lastReport;
                long speedBytes = 0;
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        if (serial != runSerial) {
                            return;
                        }
                        out.write(buffer, 0, n);
                        current += n;
                        speedBytes += n;
                        long now = SystemClock.uptimeMillis();
                        if (now - lastReport >= 200) {
                            lastReport = now;
                            progress(serial, current, total);
                        }
                        if (now - lastSpeed >= 1000) {
                            final int speed = (int) (speedBytes * 1000 / (now - lastSpeed));
                            lastSpeed = now;
                            speedBytes = 0;
                            post(serial, new Runnable() {
                                @Override
                                public void run() {
                                    if (speedListener != null) {
                                        speedListener.onSpeed(speed);
                                    }
                                }
                            });
                        }
                    }
                }
                if (serial != runSerial) {
                    return;
                }
                if (total >= 0 && current != total) {
                    fail(serial, PolyvDownloaderErrorReason.ErrorType.NETWORK_ERROR, "incomplete: " + current + " of " + total);
                    return;
                }
                if (!part.renameTo(file)) {
                    fail(serial, PolyvDownloaderErrorReason.ErrorType.WRITE_FILE_ERROR, "cannot rename " + part);
                    return;
                }
                progress(serial, current, current);
                post(serial, new Runnable() {
                    @Override
                    public void run() {
                        if (progressListener != null) {
                            progressListener.onDownloadSuccess(bitrate);
                        }
                    }
                });
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            fail(serial, PolyvDownloaderErrorReason.ErrorType.NETWORK_ERROR, e.toString());
        }
    }

    private void progress(int serial, final long current, final long total) {
        post(serial, new Runnable() {
            @Override
            public void run() {
                if (progressListener != null) {
                    progressListener.onDownload(current, total);
                }
            }
        });
    }

    private void fail(int serial, PolyvDownloaderErrorReason.ErrorType type, String cause) {
        Log.w(TAG, vid + " download failed: " + type + ", " + cause);
        final PolyvDownloaderErrorReason reason = new PolyvDownloaderErrorReason(type);
        post(serial, new Runnable() {
            @Override
            public void run() {
                if (progressListener != null) {
                    progressListener.onDownloadFail(reason);
                }
            }
        });
    }

    private void post(final int serial, final Runnable runnable) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (serial == runSerial) {
                    runnable.run();
                }
            }
        });
    }
}
