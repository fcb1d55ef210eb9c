/*
 * Builds a black error panel in code, hidden until show() is called. The panel has a centered
 * message line and a row with a retry button and a change-route button. show() fills the message
 * from the error code and hides the route button for local playback. The retry button hides the
 * panel itself before calling the retry listener. The route button leaves the panel visible and
 * only calls the route listener. Both listeners are optional and are read at click time, so they
 * may be set at any point after construction.
 */
package com.easefun.polyvsdk.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easefun.polyvsdk.util.PolyvErrorMessageUtils;
import com.easefun.polyvsdk.video.PolyvPlayErrorReason;
import com.easefun.polyvsdk.video.PolyvVideoView;

/**
 * 播放出错：提示文字、重试、切换线路
 */
public class PolyvPlayerPlayErrorView extends LinearLayout {
    TextView mTvMessage;
    TextView mTvRetry;
    TextView mTvChangeRoute;
    private IRetryPlayListener retryPlayListener;
    private IShowRouteViewListener showRouteViewListener;

    public interface IRetryPlayListener {
        void onRetry();
    }

    public interface IShowRouteViewListener {
        void onShow();
    }

    public PolyvPlayerPlayErrorView(Context context) {
        this(context, null);
    }

    public PolyvPlayerPlayErrorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolyvPlayerPlayErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.BLACK);
        mTvMessage = new TextView(context);
        mTvMessage.setTextColor(Color.WHITE);
        mTvMessage.setGravity(Gravity.CENTER);
        addView(mTvMessage);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.CENTER);
        mTvRetry = new TextView(context);
        mTvRetry.setText("重试");
        mTvRetry.setTextColor(0xFF5B91FF);
        mTvRetry.setPadding(24, 24, 24, 24);
        mTvChangeRoute = new TextView(context);
        mTvChangeRoute.setText("切换线路");
        mTvChangeRoute.setTextColor(0xFF5B91FF);
        mTvChangeRoute.setPadding(24, 24, 24, 24);
        buttons.addView(mTvRetry);
        buttons.addView(mTvChangeRoute);
        addView(buttons);
        // Hiding runs before onRetry, so a listener that calls show() again for a fresh failure
        // leaves the panel visible.
        mTvRetry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
                if (retryPlayListener != null) {
                    retryPlayListener.onRetry();
                }
            }
        });
        // The panel stays visible here. Hiding it is left to the listener or to a later hide()
        // call.
        mTvChangeRoute.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showRouteViewListener != null) {
                    showRouteViewListener.onShow();
                }
            }
        });
        // The panel starts GONE, so it takes no layout space until an error is shown.
        setVisibility(View.GONE);
    }

    public void setRetryPlayListener(IRetryPlayListener listener) {
        retryPlayListener = listener;
    }

    public void setShowRouteViewListener(IShowRouteViewListener listener) {
        showRouteViewListener = listener;
    }

    /**
     * 本地视频出错时不能换线路
     */
    public void show(@PolyvPlayErrorReason.PlayErrorReason int errorCode, PolyvVideoView videoView) {
        mTvMessage.setText(PolyvErrorMessageUtils.getPlayErrorMessage(errorCode));
        // A null videoView counts as non-local, so show(code, null) leaves the route button
        // VISIBLE.
        mTvChangeRoute.setVisibility(videoView != null && videoView.isLocalPlay() ? View.GONE : View.VISIBLE);
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}
