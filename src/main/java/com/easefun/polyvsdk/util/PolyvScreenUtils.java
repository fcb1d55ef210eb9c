/*
 * Static helpers for the player screen: orientation queries and requests, status and navigation
 * bar visibility, dp conversion, and the small-screen player size. The size lives in static fields
 * shared by every caller. setWightAndHeight fixes it, setHeight16_9 clears the fixed size, and
 * generateHeight16_9 computes and caches the height that getHeight16_9 returns afterwards.
 */
package com.easefun.polyvsdk.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

/**
 * 屏幕方向、状态栏和播放器小屏尺寸
 */
public class PolyvScreenUtils {
    // The small-screen player size: 16:9 of the screen width unless setWightAndHeight gave one.
    private static int height16_9;
    /**
     * fixedWidth and fixedHeight stay 0 until setWightAndHeight runs, and 0 means no fixed size.
     */
    private static int fixedWidth;
    private static int fixedHeight;

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static void setPortrait(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public static void setLandscape(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * 预设 16比9尺寸：忘掉 setWightAndHeight 给的尺寸
     */
    public static void setHeight16_9() {
        // height16_9 keeps its old value, so getHeight16_9 still returns the fixed height until
        // generateHeight16_9 runs again.
        fixedWidth = 0;
        fixedHeight = 0;
    }

    /**
     * 固定小屏播放器的宽高
     */
    public static void setWightAndHeight(Activity activity, int width, int height) {
        fixedWidth = width;
        fixedHeight = height;
        // height16_9 is updated at once, so getHeight16_9 reflects the fixed height even before
        // any generateHeight16_9 call.
        height16_9 = height;
    }

    public static int generateHeight16_9(Activity activity) {
        return generateHeight16_9(activity, 0);
    }

    /**
     * 按屏幕短边减去 reduce 像素生成 16比9 的高度，例如 1080 宽、reduce 0 得 607
     */
    public static int generateHeight16_9(Activity activity, int reduce) {
        // A positive fixed height always wins over the computed one; a fixed width alone has no
        // effect here.
        if (fixedHeight > 0) {
            height16_9 = fixedHeight;
        } else {
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            // The shorter side gives the same height in portrait and landscape. For example, 1920
            // by 1080 with reduce 40 gives 1040 * 9 / 16 = 585.
            int width = Math.min(metrics.widthPixels, metrics.heightPixels) - reduce;
            height16_9 = width * 9 / 16;
        }
        return height16_9;
    }

    public static int getHeight16_9() {
        return height16_9;
    }

    /** 0 means the full width. */
    public static int getWidth16_9() {
        return fixedWidth;
    }

    /**
     * 显示状态栏和导航栏
     */
    public static void setDecorVisible(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // SYSTEM_UI_FLAG_VISIBLE is zero, so this clears every system UI flag, including the
        // layout flags that setDecorVisible1 sets.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    /**
     * 显示状态栏和导航栏，内容仍延伸到透明状态栏下
     */
    public static void setDecorVisible1(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * 全屏时隐藏状态栏，否则显示
     */
    public static void reSetStatusBar(Activity activity, boolean fullScreen) {
        if (fullScreen) {
            hideStatusBar(activity);
        } else {
            // Only the fullscreen window flag is cleared, so a navigation bar hidden by
            // hideNavigationBar stays hidden.
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public static void hideStatusBar(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void hideNavigationBar(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        // The flags are ORed into the current ones, so earlier layout flags survive.
        // IMMERSIVE_STICKY lets a swipe show the bars briefly without clearing the hide flag.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public static int dip2px(Context context, int dpValue) {
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 is 27.5 + 0.5 = 28.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5F);
    }
}
