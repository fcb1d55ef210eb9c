// Stand-in for the live room module's chat-replay page menu (the module is not available): an empty view; chat replay is not available.
package com.easefun.polyv.livecloudclass.modules.pagemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.plv.livescenes.playback.chat.IPLVChatPlaybackManager;
import com.plv.livescenes.playback.chat.PLVChatPlaybackManager;

public class b_2 extends FrameLayout {
    private com.easefun.polyv.livecommon.module.data.a_2 liveRoomDataManager;
    private IPLVChatPlaybackManager chatPlaybackManager = new PLVChatPlaybackManager();
    private boolean chatPlaybackEnabled;
    private String courseTitle;
    private String channelId;
    private LinearLayout textLayout;
    private a_2 onViewActionListener;

    /** What the page menu tells its host. */
    public interface a_2 {
        /** A tap on the menu: show or hide the player controls. */
        void b();

        /** Chat replay turned on or off. */
        void b(boolean enabled);

        void a(int state);

        int getVideoCurrentPosition();
    }

    public b_2(Context context) {
        super(context);
    }

    public b_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public b_2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void a(com.easefun.polyv.livecommon.module.data.a_2 liveRoomDataManager) {
        this.liveRoomDataManager = liveRoomDataManager;
    }

    public void a(String courseTitle, String channelId, LinearLayout textLayout) {
        this.courseTitle = courseTitle;
        this.channelId = channelId;
        this.textLayout = textLayout;
    }

    public void setChatPlaybackEnabled(boolean enabled) {
        chatPlaybackEnabled = enabled;
        if (onViewActionListener != null) {
            onViewActionListener.b(enabled);
        }
    }

    public void setOnViewActionListener(a_2 listener) {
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
