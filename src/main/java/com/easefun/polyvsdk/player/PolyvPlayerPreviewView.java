/*
 * Shows a cover image with a centered play button before playback. show(vid) makes the view
 * visible, clears the old cover and starts a worker thread that loads the metadata for that vid.
 * If the metadata has a first image, the thread posts back to the main thread, which loads the
 * image with Glide only if the view still shows the same vid. hide() clears vid, so any load still
 * pending from an earlier show() is dropped. Tapping play hides the cover and then calls the
 * optional callback.
 */
package com.easefun.polyvsdk.player;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.vo.PolyvVideoVO;

import org.json.JSONException;

/**
 * 播放前的封面：视频首图和开始按钮
 */
public class PolyvPlayerPreviewView extends FrameLayout {
    ImageView mIvCover;
    ImageView mIvStart;
    private Callback callback;
    /**
     * Holds the vid most recently passed to show(), or null after hide(). The posted loader
     * compares against it to discard results that arrive late.
     */
    private String vid;

    public interface Callback {
        void onClickStart();
    }

    public PolyvPlayerPreviewView(Context context) {
        this(context, null);
    }

    public PolyvPlayerPreviewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolyvPlayerPreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        mIvCover = new ImageView(context);
        mIvCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mIvCover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIvStart = new ImageView(context);
        mIvStart.setImageResource(android.R.drawable.ic_media_play);
        addView(mIvStart, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mIvStart.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
                if (callback != null) {
                    callback.onClickStart();
                }
            }
        });
        setVisibility(View.GONE);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * 显示 vid 的封面，首图在后台取
     */
    public void show(final String vid) {
        this.vid = vid;
        setVisibility(View.VISIBLE);
        // Clearing the drawable first stops the previous video's cover from showing while the new
        // one loads.
        mIvCover.setImageDrawable(null);
        // The handler is tied to the main looper, so the view checks and the Glide call run on the
        // UI thread. The metadata request itself runs on the worker thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                PolyvVideoVO video;
                try {
                    // A JSON parse failure is treated like a missing video: nothing is loaded and
                    // the cover stays blank.
                    video = PolyvSDKUtil.loadVideoJSON2Video(vid);
                } catch (JSONException e) {
                    video = null;
                }
                // With no metadata, or with an empty first-image URL, the thread ends and the
                // cover stays blank.
                if (video == null || video.getFirstImage().isEmpty()) {
                    return;
                }
                final String image = video.getFirstImage();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Example: show("a") is followed by show("b") before a's metadata returns.
                        // a's runnable sees that the field is now "b" and skips the load, so only
                        // b's image is shown. After hide() the field is null, "a".equals(null) is
                        // false, and the load is also skipped.
                        if (vid.equals(PolyvPlayerPreviewView.this.vid) && getVisibility() == View.VISIBLE) {
                            // Passing the application context ties the Glide request to the app's
                            // lifetime rather than to an activity.
                            Glide.with(getContext().getApplicationContext()).load(image).into(mIvCover);
                        }
                    }
                });
            }
        }, "PolyvPlayerPreviewView").start();
    }

    public void hide() {
        vid = null;
        setVisibility(View.GONE);
    }
}
