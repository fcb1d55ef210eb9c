// Stand-in for the video SDK's video info loader (the SDK is not available): GET <api.host>vod/video-json/<vid>, else the copy saved beside a download.
package com.easefun.polyvsdk;

import com.easefun.polyvsdk.vo.PolyvVideoVO;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class PolyvSDKUtil {

    /**
     * Blocking: call it off the main thread. Gives null when the info can be had neither from the
     * service nor from a saved copy.
     */
    public static PolyvVideoVO loadVideoJSON2Video(String vid) throws JSONException {
        if (vid == null || vid.isEmpty()) {
            return null;
        }
        String json = fetchVideoJson(vid);
        if (json == null) {
            json = readSavedVideoJson(vid);
        }
        return json == null ? null : new PolyvVideoVO(new JSONObject(json));
    }

    public static String getExceptionFullMessage(Exception e, int maxLines) {
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        String message = writer.toString();
        if (maxLines <= 0) {
            return message;
        }
        String[] lines = message.split("\n");
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < lines.length && i < maxLines; i++) {
            builder.append(lines[i]).append('\n');
        }
        return builder.toString();
    }

    static String fetchVideoJson(String vid) {
        String host = PolyvSDKClient.getInstance().getServiceHost();
        if (host == null) {
            return null;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(host + "vod/video-json/"
                    + URLEncoder.encode(vid, "UTF-8")).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try {
                if (connection.getResponseCode() != 200) {
                    return null;
                }
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                    return new String(out.toByteArray(), StandardCharsets.UTF_8);
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            return null;
        }
    }

    static File savedVideoJsonFile(String vid) {
        File dir = PolyvSDKClient.getInstance().getDownloadDir();
        return dir == null ? null : new File(dir, vid + ".json");
    }

    static void saveVideoJson(String vid, String json) throws IOException {
        File file = savedVideoJsonFile(vid);
        if (file == null) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
    }

    static String readSavedVideoJson(String vid) {
        File file = savedVideoJsonFile(vid);
        if (file == null || !file.isFile()) {
            return null;
        }
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
