// Stand-in for SVGAPlayer (com.opensource.svgaplayer): there is no SVGA renderer, so every parse completes with onError.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private static SVGAParser sShareParser;

    private Context mContext;

    public static synchronized SVGAParser shareParser() {
        if (sShareParser == null) {
            sShareParser = new SVGAParser();
        }
        return sShareParser;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
    }

    /** Parses an animation from the assets folder; answers onError on the main thread. */
    public void decodeFromAssets(String assetName, final ParseCompletion callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onError();
            }
        });
    }
}
