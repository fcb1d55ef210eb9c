/*
 * Detects the soft keyboard opening and closing by listening to global layout passes of the
 * activity's content view. On each pass it measures how much of the root view lies below the
 * visible window frame, and more than a quarter of the root height counts as the keyboard. Only
 * changes of state reach the listener, which is set after creation.
 */
package com.easefun.polyvsdk.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 软键盘弹出、收起监听：内容区可见高度减少超过屏幕高度的 1/4 视为键盘弹出
 */
public class KeyboardStateObserver {
    private final View contentView;
    private OnKeyboardVisibilityListener listener;
    private boolean keyboardShowing;

    public interface OnKeyboardVisibilityListener {
        void onKeyboardShow(int keyboardHeight);

        void onKeyboardHide(int keyboardHeight);
    }

    public static KeyboardStateObserver getKeyboardStateObserver(Activity activity) {
        return new KeyboardStateObserver(activity);
    }

    private KeyboardStateObserver(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        // The first child of android.R.id.content is the activity's own layout; the content frame
        // itself is used when no layout has been set yet.
        contentView = content.getChildCount() > 0 ? content.getChildAt(0) : content;
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                checkKeyboard();
            }
        });
    }

    public void setKeyboardVisibilityListener(OnKeyboardVisibilityListener listener) {
        this.listener = listener;
    }

    private void checkKeyboard() {
        Rect visible = new Rect();
        contentView.getWindowVisibleDisplayFrame(visible);
        int screenHeight = contentView.getRootView().getHeight();
        int keyboardHeight = screenHeight - visible.bottom;
        // Example: a 2000 px root whose visible frame ends at 1200 gives 800, which is above 500,
        // so the keyboard counts as shown.
        boolean showing = keyboardHeight > screenHeight / 4;
        // Passes that leave the state unchanged are dropped, so the listener gets alternating
        // calls, starting with show because the flag begins false.
        if (showing == keyboardShowing) {
            return;
        }
        keyboardShowing = showing;
        if (listener != null) {
            if (showing) {
                listener.onKeyboardShow(keyboardHeight);
            } else {
                listener.onKeyboardHide(keyboardHeight);
            }
        }
    }
}
