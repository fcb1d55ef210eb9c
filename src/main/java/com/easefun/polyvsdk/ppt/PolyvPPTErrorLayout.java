/*
 * Shows a black panel with a failure message and a reload button. The panel is visible only when a
 * video has courseware whose content was not obtained. acceptPPTCallback records the vid and sets
 * the visibility. Tapping reload calls regain(), which reports a failure for the recorded vid to
 * the optional listener, using REGAIN_FAIL as the code. This class never calls the listener's
 * success or progress methods.
 */
package com.easefun.polyvsdk.ppt;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easefun.polyvsdk.po.ppt.PolyvPptInfo;
import com.easefun.polyvsdk.video.PolyvVideoView;

/**
 * 课件加载失败：提示和重新获取
 */
public class PolyvPPTErrorLayout extends LinearLayout {
    /** 重新获取课件失败 */
    static final int REGAIN_FAIL = 1;
    TextView mTvMessage;
    TextView mTvRegain;
    private OnPPTRegainSuccessListener onPPTRegainSuccessListener;
    /**
     * Holds the vid from the latest acceptPPTCallback, or null before the first call. It is passed
     * along in the onFail report.
     */
    private String vid;

    public interface OnPPTRegainSuccessListener {
        void onSuccess(String vid, PolyvPptInfo pptInfo);

        void onFail(String vid, String desc, int errorCode);

        void onProgress(int progress);
    }

    public PolyvPPTErrorLayout(Context context) {
        this(context, null);
    }

    public PolyvPPTErrorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolyvPPTErrorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.BLACK);
        mTvMessage = new TextView(context);
        mTvMessage.setText("课件加载失败");
        mTvMessage.setTextColor(Color.WHITE);
        addView(mTvMessage);
        mTvRegain = new TextView(context);
        mTvRegain.setText("重新加载");
        mTvRegain.setTextColor(0xFF5B91FF);
        mTvRegain.setPadding(24, 24, 24, 24);
        addView(mTvRegain);
        mTvRegain.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel stays visible after a tap, because regain() does not change
                // visibility.
                regain();
            }
        });
        setVisibility(View.GONE);
    }

    public void setOnPPTRegainSuccessListener(OnPPTRegainSuccessListener listener) {
        onPPTRegainSuccessListener = listener;
    }

    /**
     * 有课件但没取到课件内容时显示
     */
    public void acceptPPTCallback(PolyvVideoView videoView, String vid, boolean hasPPT, PolyvPptInfo pptInfo) {
        this.vid = vid;
        // Outcomes: hasPPT true with a null pptInfo shows the panel, hasPPT true with a pptInfo
        // hides it, and hasPPT false hides it whatever pptInfo is.
        setVisibility(hasPPT && pptInfo == null ? View.VISIBLE : View.GONE);
    }

    /**
     * 课件内容只随视频一起给出，这里取不到，告诉监听者失败
     */
    private void regain() {
        // With no listener set, a tap on reload has no effect.
        if (onPPTRegainSuccessListener != null) {
            onPPTRegainSuccessListener.onFail(vid, "课件暂不可用", REGAIN_FAIL);
        }
    }
}
