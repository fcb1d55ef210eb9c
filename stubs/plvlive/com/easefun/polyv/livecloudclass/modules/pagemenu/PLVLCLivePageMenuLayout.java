// Stand-in for the live room module's chat-replay page menu (the module is not available): an empty view; chat replay is not available.
package com.easefun.polyv.livecloudclass.modules.pagemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.easefun.polyv.livecommon.module.data.IPLVLiveRoomDataManager;
import com.plv.livescenes.playback.chat.IPLVChatPlaybackManager;
import com.plv.livescenes.playback.chat.PLVChatPlaybackManager;

public class PLVLCLivePageMenuLayout extends FrameLayout {
    private IPLVLiveRoomDataManager liveRoomDataManager;
    private IPLVChatPlaybackManager chatPlaybackManager = new PLVChatPlaybackManager();
    private boolean chatPlaybackEnabled;
    private String courseTitle;
    private String channelId;
    private LinearLayout textLayout;
    private OnViewActionListener onViewActionListener;

    /** What the page menu tells its host. */
    public interface OnViewActionListener {
        /** A tap on the menu: show or hide the player controls. */
        void onMenuClick();

        /** Chat replay turned on or off. */
        void onChatPlaybackEnabledChanged(boolean enabled);

        void onStateChanged(int state);

        int getVideoCurrentPosition();
    }

    public PLVLCLivePageMenuLayout(Context context) {
        super(context);
    }

    public PLVLCLivePageMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PLVLCLivePageMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init(IPLVLiveRoomDataManager liveRoomDataManager) {
        this.liveRoomDataManager = liveRoomDataManager;
    }

    public void setChannelParams(String courseTitle, String channelId, LinearLayout textLayout) {
        this.courseTitle = courseTitle;
        this.channelId = channelId;
        this.textLayout = textLayout;
    }

    public void setChatPlaybackEnabled(boolean enabled) {
        chatPlaybackEnabled = enabled;
        if (onViewActionListener != null) {
            onViewActionListener.onChatPlaybackEnabledChanged(enabled);
        }
    }

    public void setOnViewActionListener(OnViewActionListener listener) {
        onViewActionListener = listener;
    }

    public IPLVChatPlaybackManager getChatPlaybackManager() {
        return chatPlaybackManager;
    }

    public void destroy() {
        chatPlaybackManager.destroy();
        onViewActionListener = null;
        liveRoomDataManager = null;
    }
}
