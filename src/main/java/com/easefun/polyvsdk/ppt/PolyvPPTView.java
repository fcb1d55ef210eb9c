/*
 * Shows a white panel with a centered status text for the video's courseware, and starts hidden.
 * acceptPPTCallback stores the info, sets a loaded or failed message, and shows the panel only
 * when the video has courseware. acceptProgress only rewrites the text with a percentage and
 * leaves visibility alone.
 */
package com.easefun.polyvsdk.ppt;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.easefun.polyvsdk.po.ppt.PolyvPptInfo;
import com.easefun.polyvsdk.video.PolyvVideoView;

/**
 * 课件(PPT)画面；视频没有课件时隐藏
 */
public class PolyvPPTView extends FrameLayout {
    TextView mTvStatus;
    /**
     * Holds the latest info from acceptPPTCallback, where null means the content was not obtained.
     * This class stores it but never reads it.
     */
    private PolyvPptInfo pptInfo;

    public PolyvPPTView(Context context) {
        this(context, null);
    }

    public PolyvPPTView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolyvPPTView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.WHITE);
        mTvStatus = new TextView(context);
        mTvStatus.setTextColor(Color.GRAY);
        addView(mTvStatus, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(View.GONE);
    }

    /**
     * 有课件时显示；pptInfo 为 null 表示课件还没取到
     */
    public void acceptPPTCallback(PolyvVideoView videoView, String vid, boolean hasPPT, PolyvPptInfo pptInfo) {
        this.pptInfo = pptInfo;
        mTvStatus.setText(pptInfo == null ? "课件加载失败" : "课件");
        // Visibility follows hasPPT alone, so hasPPT true with a null pptInfo shows the panel with
        // the failure text.
        setVisibility(hasPPT ? View.VISIBLE : View.GONE);
    }

    /**
     * 课件下载进度 0~100
     */
    public void acceptProgress(int progress) {
        // Changes neither visibility nor pptInfo. A later acceptPPTCallback overwrites this text.
        mTvStatus.setText("课件加载中 " + progress + "%");
    }
}
