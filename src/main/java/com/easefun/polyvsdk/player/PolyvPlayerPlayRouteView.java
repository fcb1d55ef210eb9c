/*
 * Builds a dimmed overlay with a title and one clickable item per route, numbered from 1 up to
 * ROUTE_COUNT, and hidden at start. Tapping an item hides the overlay and then reports that route
 * number to the optional change-route listener. Tapping elsewhere on the overlay only hides it.
 * show() only makes the overlay visible and does not read its video view argument.
 */
package com.easefun.polyvsdk.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easefun.polyvsdk.video.PolyvVideoView;

/**
 * 线路选择
 */
public class PolyvPlayerPlayRouteView extends LinearLayout {
    /** 线路数 */
    private static final int ROUTE_COUNT = 2;
    TextView mTvTitle;
    LinearLayout mRoutes;
    private IChangeRouteListener changeRouteListener;

    public interface IChangeRouteListener {
        /** 线路从 1 开始 */
        void onChange(int route);
    }

    public PolyvPlayerPlayRouteView(Context context) {
        this(context, null);
    }

    public PolyvPlayerPlayRouteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolyvPlayerPlayRouteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xE6000000);
        mTvTitle = new TextView(context);
        mTvTitle.setText("请选择线路");
        mTvTitle.setTextColor(Color.WHITE);
        addView(mTvTitle);
        mRoutes = new LinearLayout(context);
        mRoutes.setGravity(Gravity.CENTER);
        addView(mRoutes);
        // The loop starts at 1 and includes ROUTE_COUNT, which gives items labelled 1 and 2 to
        // match the listener's 1-based numbering.
        for (int i = 1; i <= ROUTE_COUNT; i++) {
            // The loop counter is copied into a final local so that each anonymous listener
            // captures its own route number.
            final int route = i;
            TextView item = new TextView(context);
            item.setText("线路" + route);
            item.setTextColor(0xFF5B91FF);
            item.setPadding(24, 24, 24, 24);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    hide();
                    if (changeRouteListener != null) {
                        changeRouteListener.onChange(route);
                    }
                }
            });
            mRoutes.addView(item);
        }
        // The route items handle their own clicks. This listener catches taps on the rest of the
        // overlay, including the title text, which has no click handler.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        setVisibility(View.GONE);
    }

    public void setChangeRouteListener(IChangeRouteListener listener) {
        changeRouteListener = listener;
    }

    public void show(PolyvVideoView videoView) {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}
