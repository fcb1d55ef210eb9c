/*
 * Reads files as Base64 and shrinks images before upload. compressImage first reads only the image
 * bounds and picks a power-of-two sample size for a cheap decode. It then scales exactly so the
 * long side is at most 1080 and writes a quality-80 JPEG into the cache directory. Failures fall
 * back to an empty string or the original path instead of throwing.
 */
package education.comzechengeducation.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import education.comzechengeducation.BaseApplication;

/**
 * 图片压缩与Base64
 */
public class BitmapUtil {

    private static final int MAX_SIDE = 1080;

    /**
     * 文件内容转Base64(不换行)，读取失败时为""
     */
    public static String fileToBase64(String path) {
        File file = new File(path);
        // The buffer is sized from the file length at this moment. For a missing file the stream
        // open below throws, and the catch returns "".
        byte[] bytes = new byte[(int) file.length()];
        try (FileInputStream fis = new FileInputStream(file)) {
            int read = 0;
            while (read < bytes.length) {
                int len = fis.read(bytes, read, bytes.length - read);
                // read returns -1 at end of stream. If the file shrank in the meantime, only the
                // bytes actually read are encoded.
                if (len < 0) {
                    break;
                }
                read += len;
            }
            return Base64.encodeToString(bytes, 0, read, Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 长边压到1080以内、质量80的jpg，存到缓存目录，返回新路径；失败时返回原路径
     */
    public static String compressImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample while halving again still leaves the long side at least 1080. For
        // 4000x3000: 4000/2=2000 is at least 1080, so sample becomes 2; 4000/4=1000 is below 1080,
        // so the loop stops and the image decodes at about 2000x1500.
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // Continuing the example, a long side of 2000 gives scale 0.54 and a 1080x810 result.
        // Math.max keeps each side at least 1 pixel.
        if (longSide > MAX_SIDE) {
            float scale = (float) MAX_SIDE / longSide;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            // createScaledBitmap may return the same instance, and that instance must not be
            // recycled while it is still used.
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        // The millisecond timestamp names the file, so each call writes a new cache file rather
        // than reusing one.
        File file = new File(BaseApplication.getAppInstance().getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            return file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return path;
        }
    }
}
