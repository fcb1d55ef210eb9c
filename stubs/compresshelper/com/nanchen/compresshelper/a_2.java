// Stand-in for CompressHelper (com.nanchen.compresshelper) under its short name: a(Context) gives the default helper, b(File) compresses.
package com.nanchen.compresshelper;

import android.content.Context;

import java.io.File;

public class a_2 extends CompressHelper {

    private a_2(Context context, float maxWidth, float maxHeight, int quality) {
        super(context, maxWidth, maxHeight, quality);
    }

    /** 720 x 960 px at most, quality 80. */
    public static a_2 a(Context context) {
        return new b_2(context).a();
    }

    public File b(File file) {
        return compressToFile(file);
    }

    public static class b_2 {

        private final Context mContext;
        private float mMaxWidth = 720;
        private float mMaxHeight = 960;
        private int mQuality = 80;

        public b_2(Context context) {
            mContext = context;
        }

        /** Largest width, in px. */
        public b_2 b(float maxWidth) {
            mMaxWidth = maxWidth;
            return this;
        }

        /** Largest height, in px. */
        public b_2 a(float maxHeight) {
            mMaxHeight = maxHeight;
            return this;
        }

        /** JPEG quality, 0 to 100. */
        public b_2 a(int quality) {
            mQuality = quality;
            return this;
        }

        public a_2 a() {
            return new a_2(mContext, mMaxWidth, mMaxHeight, mQuality);
        }
    }
}
