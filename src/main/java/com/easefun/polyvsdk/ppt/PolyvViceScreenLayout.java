/*
 * A small overlay window that hosts a PolyvPPTView. addViceLayoutInWindow creates the window and
 * attaches it to the activity's content frame at the top right. bindView supplies the video view
 * and courseware view used by acceptPPTCallback, which forwards the state and shows the window
 * only when the video has courseware. destroy() detaches the window, removes its children and
 * drops both references. After that, acceptPPTCallback only changes the window's own visibility
 * until bindView is called again.
 */
package com.easefun.polyvsdk.ppt;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.easefun.polyvsdk.po.ppt.PolyvPptInfo;
import com.easefun.polyvsdk.video.PolyvVideoView;

/**
 * 副屏：放在窗口右侧、视频下方的小窗，显示课件
 */
public class PolyvViceScreenLayout extends FrameLayout {
    private PolyvVideoView videoView;
    private PolyvPPTView pptView;

    public PolyvViceScreenLayout(Context context) {
        this(context, null);
    }

    public PolyvViceScreenLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolyvViceScreenLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(View.GONE);
    }

    /**
     * 加到 activity 的内容区，顶边为 top，宽为屏宽的 1/3、比例 16:9
     */
    public static PolyvViceScreenLayout addViceLayoutInWindow(Activity activity, int top) {
        PolyvViceScreenLayout layout = new PolyvViceScreenLayout(activity);
        // Example: on a screen 1080 pixels wide, the width is 360 and the height is 360*9/16 =
        // 202, because integer division drops the .5.
        int width = activity.getResources().getDisplayMetrics().widthPixels / 3;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, width * 9 / 16, Gravity.END | Gravity.TOP);
        params.topMargin = top;
        // android.R.id.content is the activity's content FrameLayout, so the gravity and top
        // margin in these FrameLayout params take effect.
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(layout, params);
        return layout;
    }

    public void bindView(PolyvVideoView videoView, PolyvPPTView pptView) {
        this.videoView = videoView;
        this.pptView = pptView;
    }

    /**
     * This overload places the courseware view so that it fills the window. bindView only stores
     * references, so both calls are needed for the courseware to appear here.
     */
    public void addView(PolyvPPTView pptView) {
        super.addView(pptView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void acceptPPTCallback(String vid, boolean hasPPT, PolyvPptInfo pptInfo) {
        // Without bindView the forward is skipped, but the window's visibility still follows
        // hasPPT.
        if (pptView != null) {
            pptView.acceptPPTCallback(videoView, vid, hasPPT, pptInfo);
        }
        setVisibility(hasPPT ? View.VISIBLE : View.GONE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    public void destroy() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        // The window is detached first and then emptied. This releases the hosted courseware view
        // so it can be added to another parent.
        removeAllViews();
        videoView = null;
        pptView = null;
    }
}
