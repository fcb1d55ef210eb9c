/*
 * Detects the soft keyboard by watching the decor view's global layout changes and comparing its
 * height with the visible display frame. Only changes are reported, and hide passes the height the
 * keyboard last had.
 */
package education.comzechengeducation.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 监听软键盘弹出、收起及其高度(根布局可见区域变化)
 */
public class KeyboardHeightHelper {

    public interface KeyboardHeightListener {
        void onKeyboardShow(int height);

        void onKeyboardHide(int height);
    }

    public static void setListener(Activity activity, final KeyboardHeightListener listener) {
        final View rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // 上次的键盘高度，0为收起
            int lastHeight = 0;

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                rootView.getWindowVisibleDisplayFrame(rect);
                // The covered height is the decor view height minus the bottom edge of the visible
                // frame.
                int height = rootView.getHeight() - rect.bottom;
                // 小于屏幕高度的1/4按导航栏等处理，不算键盘
                if (height < rootView.getHeight() / 4) {
                    // On a 2000 px decor view, a 120 px gap is under 500 and counts as 0, while an
                    // 800 px gap counts as the keyboard.
                    height = 0;
                }
                // Skips layouts that leave the height unchanged. A height change while the
                // keyboard is shown reports show again with the new height.
                if (height == lastHeight) {
                    return;
                }
                if (height > 0) {
                    listener.onKeyboardShow(height);
                } else {
                    // Passes the previous height, since the current one is 0.
                    listener.onKeyboardHide(lastHeight);
                }
                lastHeight = height;
            }
        });
    }
}
