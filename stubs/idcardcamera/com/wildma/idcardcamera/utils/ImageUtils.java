// Stand-in for IDCardCamera's ImageUtils (com.wildma.idcardcamera.utils): decode a camera preview frame, save a bitmap to a file.
package com.wildma.idcardcamera.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageUtils {

    /** Decodes an NV21 preview frame of the given size; null if the data is shorter than such a frame. */
    public static Bitmap getBitmapFromByte(byte[] data, int width, int height) {
        if (data == null || data.length < width * height * 3 / 2) {
            return null;
        }
        int[] argb = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int lum = 1192 * Math.max((data[y * width + x] & 0xff) - 16, 0);
                int uv = width * height + (y >> 1) * width + (x & ~1);
                int v = (data[uv] & 0xff) - 128;
                int u = (data[uv + 1] & 0xff) - 128;
                argb[y * width + x] = 0xff000000 | clamp(lum + 1634 * v) << 16 | clamp(lum - 833 * v - 400 * u) << 8 | clamp(lum + 2066 * u);
            }
        }
        return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(int value) {
        return Math.min(Math.max(value >> 10, 0), 255);
    }

    /** Writes the bitmap to the file in the given format; false if it could not be written. */
    public static boolean save(Bitmap bitmap, File file, Bitmap.CompressFormat format) {
        if (bitmap == null || bitmap.isRecycled()) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            return false;
        }
    }
}
