/*
 * Adapts KeyboardHeightHelper's listener to the OnSoftKeyboardChangeListener interface, passing
 * show and hide heights through unchanged. The show, hide and threshold rules all come from
 * KeyboardHeightHelper.
 */
package education.comzechengeducation.util;

import android.app.Activity;

/**
 * 软键盘弹出、收起监听
 */
public class SoftKeyboardUtil {

    public interface OnSoftKeyboardChangeListener {
        void keyboardShow(int softKeyboardHeight);

        void keyboardHide(int softKeyboardHeight);
    }

    public static void setListener(Activity activity, final OnSoftKeyboardChangeListener listener) {
        // Each call adds another layout listener to the activity, so calling this twice delivers
        // every change twice.
        KeyboardHeightHelper.setListener(activity, new KeyboardHeightHelper.KeyboardHeightListener() {
            @Override
            public void onKeyboardShow(int height) {
                listener.keyboardShow(height);
            }

            @Override
            public void onKeyboardHide(int height) {
                listener.keyboardHide(height);
            }
        });
    }
}
