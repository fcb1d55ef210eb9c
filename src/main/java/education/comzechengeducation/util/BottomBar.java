/*
 * Controls an activity's system navigation bar. It reports whether the bar shows through
 * DeviceUtil, hides or restores it by toggling immersive system UI flags on the decor view, and
 * sets its color with matching button contrast. Most methods are aliases of hasBottomBar,
 * hideBottomBar or setup, so behavior changes belong in those.
 */
package education.comzechengeducation.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

/**
 * 底部导航栏: 是否显示、隐藏/显示、颜色
 */
public class BottomBar {

    /**
     * Hide plus sticky immersive lets a swipe from the edge bring the bar back temporarily. The
     * layout flag keeps content laid out as if the bar were hidden, so it does not resize when the
     * bar toggles.
     */
    private static final int HIDE_FLAGS = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;

    /**
     * 页面当前是否显示着导航栏
     */
    public static boolean hasBottomBar(Activity activity) {
        return DeviceUtil.hasNavigationBar(activity);
    }

    public static boolean isNavigationBarShow(Activity activity) {
        return hasBottomBar(activity);
    }

    public static boolean hasNavigationBar(Context context) {
        // Any Context that is not an Activity is reported as having no navigation bar.
        return context instanceof Activity && hasBottomBar((Activity) context);
    }

    public static boolean isNavigationBarShown(Context context) {
        return hasNavigationBar(context);
    }

    public static boolean isShowing(Context context) {
        return hasNavigationBar(context);
    }

    /**
     * 隐藏导航栏(沉浸式，从底部上滑时临时出现)
     */
    public static void hideBottomBar(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        // ORing into the current flags keeps any other system UI flags already set on the decor
        // view.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | HIDE_FLAGS);
    }

    public static void hideNavigationBar(Activity activity) {
        hideBottomBar(activity);
    }

    public static void hide(Activity activity) {
        hideBottomBar(activity);
    }

    public static void show(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        // Clears only the three hide bits and leaves every other flag as it was.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~HIDE_FLAGS);
    }

    /**
     * 导航栏白底深色按钮，或黑底浅色按钮
     */
    public static void setWhite(Activity activity, boolean white) {
        activity.getWindow().setNavigationBarColor(white ? Color.WHITE : Color.BLACK);
        // The color is set on every version, but below API 26 the button contrast flag is left
        // untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            View decorView = activity.getWindow().getDecorView();
            int flags = decorView.getSystemUiVisibility();
            // The light flag gives dark buttons that contrast with the white bar. It is cleared
            // when the bar is black.
            flags = white ? flags | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            decorView.setSystemUiVisibility(flags);
        }
    }

    /**
     * 网页页面打开时导航栏默认白色
     */
    public static void setup(Activity activity) {
        // setup, apply and attach all end here, and all three pick the white style.
        setWhite(activity, true);
    }

    public static void apply(Activity activity) {
        setup(activity);
    }

    public static void attach(Activity activity) {
        setup(activity);
    }
}
