/*
 * Holds a title and a full-size PolyvPPTErrorLayout on a white background, and starts hidden.
 * acceptPPTCallback forwards the courseware state to the built-in error layout, which decides
 * whether its failure panel shows. Then this layout is shown only when the video has courseware. A
 * second error layout for landscape can be attached with bindLandPptErrorLayout, but
 * acceptPPTCallback passes state only to the built-in one.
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
 * 课件目录；自带一个加载失败层，横屏时可另绑一个
 */
public class PolyvPPTDirLayout extends FrameLayout {
    TextView mTvTitle;
    /**
     * Created once in the constructor and never replaced, so getPptErrorLayout() always returns
     * this same instance for callers that attach a listener.
     */
    private final PolyvPPTErrorLayout pptErrorLayout;
    /**
     * Null until bindLandPptErrorLayout is called. Within this class it is only stored.
     */
    private PolyvPPTErrorLayout landPptErrorLayout;

    public PolyvPPTDirLayout(Context context) {
        this(context, null);
    }

    public PolyvPPTDirLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolyvPPTDirLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.WHITE);
        mTvTitle = new TextView(context);
        mTvTitle.setText("课件目录");
        mTvTitle.setTextColor(Color.DKGRAY);
        addView(mTvTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        pptErrorLayout = new PolyvPPTErrorLayout(context);
        // Added after the title, so when visible it is drawn over the title and fills the whole
        // layout.
        addView(pptErrorLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setVisibility(View.GONE);
    }

    public void bindLandPptErrorLayout(PolyvPPTErrorLayout landPptErrorLayout) {
        this.landPptErrorLayout = landPptErrorLayout;
    }

    public PolyvPPTErrorLayout getPptErrorLayout() {
        return pptErrorLayout;
    }

    public void acceptPPTCallback(PolyvVideoView videoView, String vid, boolean hasPPT, PolyvPptInfo pptInfo) {
        // Example: hasPPT true with a null pptInfo shows this layout, and the failure panel covers
        // the title. hasPPT false hides both layouts.
        pptErrorLayout.acceptPPTCallback(videoView, vid, hasPPT, pptInfo);
        setVisibility(hasPPT ? View.VISIBLE : View.GONE);
    }
}
