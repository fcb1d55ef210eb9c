// Stand-in for CompressHelper (com.nanchen.compresshelper): scales an image file down to a JPEG in the cache folder.
package com.nanchen.compresshelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CompressHelper {

    private final File mDestinationDir;
    private final float mMaxWidth;
    private final float mMaxHeight;
    private final int mQuality;

    protected CompressHelper(Context context, float maxWidth, float maxHeight, int quality) {
        mDestinationDir = new File(context.getCacheDir(), "CompressHelper");
        mMaxWidth = maxWidth;
        mMaxHeight = maxHeight;
        mQuality = quality;
    }

    /** 720 x 960 px at most, quality 80. */
    public static CompressHelper getDefault(Context context) {
        return new Builder(context).build();
    }

    /**
     * Writes the image, turned upright and scaled to fit maxWidth x maxHeight (never enlarged), as
     * a JPEG of the set quality; returns the new file, or null when the image cannot be read or
     * written.
     */
    public File compressToFile(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int rotation = rotation(file);
        float width = rotation % 180 == 0 ? options.outWidth : options.outHeight;
        float height = rotation % 180 == 0 ? options.outHeight : options.outWidth;
        float scale = Math.min(1f, Math.min(mMaxWidth / width, mMaxHeight / height));

        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (options.inSampleSize * 2 * scale <= 1f) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        float factor = scale * options.inSampleSize;
        matrix.postScale(factor, factor);
        matrix.postRotate(rotation);
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        mDestinationDir.mkdirs();
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        File out = new File(mDestinationDir, (dot > 0 ? name.substring(0, dot) : name) + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            if (!result.compress(Bitmap.CompressFormat.JPEG, mQuality, stream)) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        return out;
    }

    private static int rotation(File file) {
        try {
            int orientation = new ExifInterface(file.getPath())
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    public static class Builder {

        private final Context mContext;
        private float mMaxWidth = 720;
        private float mMaxHeight = 960;
        private int mQuality = 80;

        public Builder(Context context) {
            mContext = context;
        }

        /** Largest width, in px. */
        public Builder setMaxWidth(float maxWidth) {
            mMaxWidth = maxWidth;
            return this;
        }

        /** Largest height, in px. */
        public Builder setMaxHeight(float maxHeight) {
            mMaxHeight = maxHeight;
            return this;
        }

        /** JPEG quality, 0 to 100. */
        public Builder setQuality(int quality) {
            mQuality = quality;
            return this;
        }

        public CompressHelper build() {
            return new CompressHelper(mContext, mMaxWidth, mMaxHeight, mQuality);
        }
    }
}
