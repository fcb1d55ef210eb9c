/*
 * Decides when to suggest a lower bitrate during playback and shows that suggestion as a tappable
 * strip. The player reports events through notifyBufferingStart, notifyBufferingEnd and
 * notifySeek. Timers on a main-thread Handler turn those events into showTip, which needs the
 * listener to offer a bitrate of at least 1 and hides the strip again after AUTO_HIDE_MS. reset
 * clears the history, and destroy drops pending timers and the listener.
 */
package com.easefun.polyvsdk.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 网络不佳提示：缓冲超过 3 秒，或 10 秒内缓冲两次(拖动进度引起的不算)，提示切换到更低清晰度
 */
public class PolyvNetworkPoorIndicateLayout extends LinearLayout {
    static final long LONG_BUFFERING_MS = 3000;
    static final long REPEAT_WINDOW_MS = 10000;
    private static final long AUTO_HIDE_MS = 5000;

    TextView mTvTip;
    TextView mTvChange;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnViewActionListener onViewActionListener;
    private boolean seeking;
    private long seekTime;
    /**
     * Uptime of the last counted buffering start; 0 means there has been none yet.
     */
    private long lastBufferingStart;
    private final Runnable longBuffering = new Runnable() {
        @Override
        public void run() {
            showTip();
        }
    };
    private final Runnable autoHide = new Runnable() {
        @Override
        public void run() {
            setVisibility(View.GONE);
        }
    };

    public interface OnViewActionListener {
        boolean changeBitrate(int bitrate);

        /** 没有更低的清晰度时小于 1 */
        int getLowerBitrate();
    }

    public PolyvNetworkPoorIndicateLayout(Context context) {
        this(context, null);
    }

    public PolyvNetworkPoorIndicateLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolyvNetworkPoorIndicateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0x99000000);
        mTvTip = new TextView(context);
        mTvTip.setText("您的网络不佳，");
        mTvTip.setTextColor(Color.WHITE);
        addView(mTvTip);
        mTvChange = new TextView(context);
        mTvChange.setText("切换到低清晰度");
        mTvChange.setTextColor(0xFF5B91FF);
        addView(mTvChange);
        mTvChange.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(View.GONE);
                if (onViewActionListener != null) {
                    int lower = onViewActionListener.getLowerBitrate();
                    // The strip is already hidden at this point, and nothing more happens when no
                    // lower bitrate exists.
                    if (lower >= 1) {
                        onViewActionListener.changeBitrate(lower);
                    }
                }
            }
        });
        setVisibility(View.GONE);
    }

    public void setOnViewActionListener(OnViewActionListener listener) {
        onViewActionListener = listener;
    }

    public void notifyBufferingStart() {
        // A start within LONG_BUFFERING_MS of a seek is ignored and not recorded. For example,
        // with a seek at 0, buffering at 2000 ms is skipped and buffering at 4000 ms counts.
        if (seeking && SystemClock.uptimeMillis() - seekTime <= LONG_BUFFERING_MS) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        // Example: buffering at 0 and again at 6000 ms falls inside the 10000 ms window, so the
        // tip shows at once. A lone buffering instead waits 3000 ms, and notifyBufferingEnd can
        // cancel it.
        if (lastBufferingStart != 0 && now - lastBufferingStart <= REPEAT_WINDOW_MS) {
            showTip();
        } else {
            handler.removeCallbacks(longBuffering);
            handler.postDelayed(longBuffering, LONG_BUFFERING_MS);
        }
        // The start is recorded even when the tip shows, so a third buffering soon after triggers
        // it again.
        lastBufferingStart = now;
    }

    public void notifyBufferingEnd() {
        seeking = false;
        // Only the pending long-buffering tip is cancelled; a tip already shown stays until its
        // auto-hide.
        handler.removeCallbacks(longBuffering);
    }

    /**
     * 拖动进度后的那次缓冲不算
     */
    public void notifySeek() {
        seeking = true;
        seekTime = SystemClock.uptimeMillis();
    }

    public void reset() {
        seeking = false;
        lastBufferingStart = 0;
        handler.removeCallbacks(longBuffering);
        handler.removeCallbacks(autoHide);
        setVisibility(View.GONE);
    }

    public void destroy() {
        // Both runnables are removed, but the view's current visibility is left as it is.
        handler.removeCallbacksAndMessages(null);
        onViewActionListener = null;
    }

    private void showTip() {
        handler.removeCallbacks(longBuffering);
        // With no listener or no lower bitrate the tip is suppressed, but the pending
        // long-buffering check has still been cancelled.
        if (onViewActionListener == null || onViewActionListener.getLowerBitrate() < 1) {
            return;
        }
        setVisibility(View.VISIBLE);
        handler.removeCallbacks(autoHide);
        // Posting again restarts the 5 second hide timer each time the tip is shown.
        handler.postDelayed(autoHide, AUTO_HIDE_MS);
    }
}
