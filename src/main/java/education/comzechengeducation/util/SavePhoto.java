/*
 * Saves bitmaps to the system gallery or to cache files, and builds app storage paths.
 * downloadToGallery fetches the image on a new background thread with HttpURLConnection, then
 * posts back to the main looper to insert it into MediaStore and show a toast. Gallery saves
 * report their outcome by toast and by a boolean, while file saves return the file or null.
 */
package education.comzechengeducation.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import education.comzechengeducation.BaseApplication;

/**
 * 图片保存: 存相册、存文件、下载网络图片到相册
 */
public class SavePhoto {

    /**
     * 存入系统相册，成功后提示message
     */
    public static boolean saveToGallery(Bitmap bitmap, String message) {
        // A null bitmap returns false without showing any toast.
        if (bitmap == null) {
            return false;
        }
        // The current millis serves as the title and the description is null. insertImage returns
        // null when the insert fails.
        String uri = MediaStore.Images.Media.insertImage(BaseApplication.getAppInstance().getContentResolver(),
                bitmap, String.valueOf(System.currentTimeMillis()), null);
        if (uri == null) {
            ToastUtil.showToast("保存失败");
            return false;
        }
        ToastUtil.showToast(message);
        return true;
    }

    public static boolean saveBitmap(Bitmap bitmap, String message) {
        return saveToGallery(bitmap, message);
    }

    /**
     * 下载网络图片后存入相册，下载在子线程，保存与提示回到主线程
     */
    public static void downloadToGallery(final String url, final String message) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The download runs on this worker thread because network I/O on the main thread
                // throws NetworkOnMainThreadException.
                final Bitmap bitmap = download(url);
                // A main-looper Handler hands the result back, so the toasts and the gallery
                // insert run on the main thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap == null) {
                            ToastUtil.showToast("图片下载失败");
                        } else {
                            saveToGallery(bitmap, message);
                        }
                    }
                });
            }
        }).start();
    }

    private static Bitmap download(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Each timeout is 10 seconds, which bounds how long a stalled server can hold this
            // thread.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            InputStream is = connection.getInputStream();
            // decodeStream returns null for data that is not an image, and the caller reports that
            // as a download failure.
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            is.close();
            return bitmap;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                // Disconnecting in finally frees the connection on success and failure alike.
                connection.disconnect();
            }
        }
    }

    /**
     * 存成缓存目录下的jpg文件(上传用)，失败时为null
     */
    public static File saveBitmapToFile(Bitmap bitmap) {
        // Files are named by millisecond, so two saves in the same millisecond write to the same
        // file.
        File file = new File(BaseApplication.getAppInstance().getCacheDir(), System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // Quality 100 keeps full detail at the cost of a larger file to upload.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 应用的图片目录下名为dirName的文件夹，路径以分隔符结尾
     */
    public static String getDcimDirPath(String dirName) {
        // mkdirs creates any missing parent folders and does nothing when the folder already
        // exists.
        File dir = new File(BaseApplication.getAppInstance().getExternalFilesDir(Environment.DIRECTORY_DCIM), dirName);
        dir.mkdirs();
        // The trailing separator lets callers append a file name directly: dirName "qr" yields a
        // path ending in "qr/".
        return dir.getPath() + File.separator;
    }

    /**
     * 应用文件目录下名为name的路径(调用方在其后拼扩展名)
     */
    public static String getSavePath(String name) {
        // Unlike getDcimDirPath, this creates no folder and adds no trailing separator.
        return new File(BaseApplication.getAppInstance().getExternalFilesDir(null), name).getPath();
    }
}
