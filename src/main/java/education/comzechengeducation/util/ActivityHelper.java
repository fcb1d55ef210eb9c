/*
 * Makes a page's content view shrink to the part of the window left visible, so inputs stay above
 * the soft keyboard when adjustResize does nothing. setup hooks a layout listener onto the
 * content's first child and changes that child's height whenever the visible bottom edge moves.
 * register, attach and init simply call setup.
 */
package education.comzechengeducation.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 全屏/沉浸式页面里adjustResize不生效: 键盘弹出时把内容区高度改成可见区域高度，网页输入框不被键盘挡住
 */
public class ActivityHelper {

    public static void setup(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        final View child = content.getChildAt(0);
        // Nothing is hooked when the content has no child yet, for example before setContentView.
        if (child == null) {
            return;
        }
        final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) child.getLayoutParams();
        child.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            int lastUsableHeight;

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                child.getWindowVisibleDisplayFrame(rect);
                int usableHeight = rect.bottom;
                // Layouts where the visible bottom has not moved are skipped, so the requestLayout
                // below does not keep setting off the same work.
                if (usableHeight == lastUsableHeight) {
                    return;
                }
                int fullHeight = child.getRootView().getHeight();
                // 遮挡超过1/4屏高按键盘弹出处理
                if (fullHeight - usableHeight > fullHeight / 4) {
                    // For example, with a root of 2000 px and a visible bottom of 1200, 800 is
                    // more than 500, so the child gets 1200; a bottom of 1900 leaves 100, under a
                    // quarter, so the child goes back to full height.
                    params.height = usableHeight;
                } else {
                    params.height = FrameLayout.LayoutParams.MATCH_PARENT;
                }
                child.requestLayout();
                lastUsableHeight = usableHeight;
            }
        });
    }

    public static void register(Activity activity) {
        setup(activity);
    }

    public static void attach(Activity activity) {
        setup(activity);
    }

    public static void init(Activity activity) {
        setup(activity);
    }
}
