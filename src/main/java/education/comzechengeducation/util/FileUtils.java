/*
 * Formats byte counts, returns one fixed script for web pages to inject after load, reads asset
 * files through JsonUtils, and saves network images to the gallery through SavePhoto. All six
 * script getters return the same constant whatever their name or context argument.
 */
package education.comzechengeducation.util;

import android.content.Context;

import java.text.DecimalFormat;

/**
 * 文件相关: 大小格式化、资源文件读取、网页注入脚本、图片保存
 */
public class FileUtils {

    /**
     * 网页加载完成后注入: 图片按屏幕宽度缩放
     */
    private static final String IMAGE_FIT_SCRIPT = "(function(){var imgs=document.getElementsByTagName('img');"
            + "for(var i=0;i<imgs.length;i++){imgs[i].style.maxWidth='100%';imgs[i].style.height='auto';}})()";

    /**
     * 字节数转成B、KB、MB、GB，保留两位小数
     */
    public static String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        // The thresholds are exclusive upper bounds: 1023 prints "1023B", 1024 prints "1.00KB" and
        // 1536 prints "1.50KB".
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        // Everything from 1024^3 bytes up ends in GB, so 3221225472 gives "3.00GB".
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    public static String readAssetFile(Context context, String fileName) {
        return JsonUtils.readAssetFile(context, fileName);
    }

    public static String getJavaScript(Context context) {
        return IMAGE_FIT_SCRIPT;
    }

    public static String getJsScript(Context context) {
        return getJavaScript(context);
    }

    public static String getImageClickJs(Context context) {
        return getJavaScript(context);
    }

    public static String getInjectedScript(Context context) {
        return getJavaScript(context);
    }

    public static String getWebScript(Context context) {
        return getJavaScript(context);
    }

    public static String readInjectScript(Context context) {
        return getJavaScript(context);
    }

    /**
     * 下载网络图片(如二维码)保存到相册
     */
    public static void saveImage(String url) {
        // The download and save run asynchronously, so this returns before the image is stored.
        // The message is shown only on success.
        SavePhoto.downloadToGallery(url, "图片已保存～");
    }

    public static void saveFile(String url) {
        saveImage(url);
    }
}
