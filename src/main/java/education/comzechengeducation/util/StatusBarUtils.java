/*
 * Sizes and styles the system bars. It reads status and navigation bar heights from platform
 * dimension resources, and compares real and app-usable display metrics to detect navigation bars
 * and tall aspect ratios. It also switches an activity's status bar between transparent and
 * translucent styles according to the API level. setStatusBarTransparent and
 * setStatusBarTranslucent each set decor view flags, then color the bar, then call
 * applyStatusBarMode, which adds vendor icon-color handling through XiaoMiStatusBarUtils and
 * MeiZuStatusBarUtils on API 21 and later. isNotchScreen computes its answer once per process and
 * caches it in two static flags.
 */
package education.comzechengeducation.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import education.comzechengeducation.BaseApplication;

import java.lang.reflect.Method;

public class StatusBarUtils {
    /**
     * Platform dimension resource name that getStatusBarHeight looks up in the android package.
     */
    private static final String statusBarHeightResName = "status_bar_height";
    /**
     * Set by the first isNotchScreen call, so every later call returns notchDetected without
     * measuring again, whatever context or orientation it is given.
     */
    private static volatile boolean notchChecked = false;
    private static volatile boolean notchDetected = false;

    /**
     * Resolves the platform navigation_bar_height dimension through the application's resources,
     * so BaseApplication's instance must already exist; hasNavigationBar is the separate check for
     * whether a bar is present.
     */
    public static int getNavigationBarHeight() {
        Resources resources = BaseApplication.getAppInstance().getResources();
        int redId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        int height = resources.getDimensionPixelSize(redId);
        return height;
    }

    /**
     * Uses the system Resources, so no context is needed; getDimensionByName turns a missing
     * resource into 0.
     */
    public static int getStatusBarHeight() {
        return getDimensionByName(Resources.getSystem(), statusBarHeightResName);
    }

    public static boolean isKitKatOrLater() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * LAYOUT_STABLE plus LAYOUT_FULLSCREEN lets content draw beneath the status bar, which
     * setStatusBarTransparent then makes transparent.
     */
    public static void setFullScreenStatusBar(Activity activity) {
        setStatusBarTransparent(activity, View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * A screen counts as notched when its longer real side is at least 1.97 times its shorter
     * side: 1080 x 2340 gives 2.17 and returns true, while 1080 x 1920 gives 1.78 and returns
     * false.
     */
    public static boolean isNotchScreen(Context context) {
        if (notchChecked) {
            return notchDetected;
        }

        // The flag is marked as checked before measuring, so the below-API-21 case and a null
        // WindowManager both get false cached permanently.
        notchChecked = true;
        notchDetected = false;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return notchDetected;
        }

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();
            Point point = new Point();
            display.getRealSize(point);
            float a;
            float b;
            // Putting the shorter side in a keeps the ratio the same in portrait and landscape.
            if (point.x < point.y) {
                a = point.x;
                b = point.y;
            } else {
                a = point.y;
                b = point.x;
            }

            if (b / a >= 1.97f) {
                notchDetected = true;
            }
        }
        return notchDetected;
    }

    /**
     * 使状态栏透明
     */
    public static void setStatusBarTransparent(Activity activity, int decorViewFlag) {
        if (isKitKatOrLater()) {
            // On API 19 and 20 the window has no setStatusBarColor, so transparency comes from
            // FLAG_TRANSLUCENT_STATUS instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                //设置Flag标识符
                activity.getWindow().getDecorView().setSystemUiVisibility(decorViewFlag);
                //设置状态栏颜色为透明
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                //设置Flag标识符
                activity.getWindow().getDecorView().setSystemUiVisibility(decorViewFlag);
                activity.getWindow().setStatusBarColor(Color.TRANSPARENT);

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //设置Flag标识符
                activity.getWindow().getDecorView().setSystemUiVisibility(decorViewFlag);
                activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
            // false asks the vendor helpers for light icons, following setDarkStatusBarIcon's
            // convention that true means dark icons.
            applyStatusBarMode(activity, false);
        }
    }

    /**
     * 设置StatusBar的颜色和字体颜色
     */
    public static void setStatusBarLightMode(Activity activity) {
        // LIGHT_STATUS_BAR exists only from API 23, so older versions get only the layout flags
        // and rely on the vendor icon call in setStatusBarTranslucent.
        int decorViewFlag = 0;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            decorViewFlag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            decorViewFlag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        // 4.4 及以上才支持透明状态栏
        setStatusBarTranslucent(activity, decorViewFlag);
    }

    /**
     * 获取屏幕高度
     *
     * @return
     */
    public static int getScreenHeight(Context context) {
        // Height from the resources' display metrics, which can exclude system decoration;
        // getNavigationBarHeightDiff subtracts it from the real height.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenHeight = dm.heightPixels;
        return screenHeight;
    }

    public static int getWindowHeight(Activity activity) {
        int heightDp = 0;
        DisplayMetrics displayMetrics2 = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics2);
        // heightPixels is divided by density and rounded, so 1920 px at density 3.0 returns
        // 640.
        heightDp = (int) (displayMetrics2.heightPixels / displayMetrics2.density + 0.5f);
        return heightDp;
    }

    /**
     * 获取屏幕真实宽度
     *
     * @param context
     * @return
     */
    public static int getRealScreenWidth(Context context) {
        // getRealMetrics is invoked by reflection; any failure is printed and leaves the result at
        // 0, and getRealScreenHeight does the same.
        final WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        final Display defaultDisplay = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        int screenWidth = 0;
        try {
            Class c = Class.forName("android.view.Display");
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(defaultDisplay, dm);
            screenWidth = dm.widthPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return screenWidth;
    }

    /**
     * 获取屏幕真实高度
     *
     * @param context
     * @return
     */
    public static int getRealScreenHeight(Context context) {
        final WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        final Display defaultDisplay = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        int screenHeight = 0;
        try {
            Class c = Class.forName("android.view.Display");
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(defaultDisplay, dm);
            screenHeight = dm.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return screenHeight;
    }

    /**
     * 获取导航栏高度
     *
     * @return
     */
    public static int getNavigationBarHeightDiff(Context context) {
        // Real height minus usable height: a real height of 2340 px with 2214 px usable gives 126
        // px.
        return getRealScreenHeight(context) - getScreenHeight(context);
    }

    private static int getDimensionByName(Resources resources, String name) {
        int id = resources.getIdentifier(name, "dimen", "android");
        // getIdentifier returns 0 when no such resource exists, so the guard turns a missing name
        // into a height of 0 instead of a lookup exception.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * 设置statusbar高度
     * @param view
     * @param setTransform 是否透明
     */
    public static void setViewHeightToStatusBar(View view, boolean setTransform){
        // A view that has no layout parameters yet is left untouched, since the height is written
        // into those parameters.
        if(view == null || view.getLayoutParams() == null){
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = getStatusBarHeight();
        view.setLayoutParams(params);
        if(setTransform){
            view.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * 检测是否存在虚拟按键栏
     *
     * @param activity
     * @return
     */
    public static boolean hasNavigationBar(Activity activity) {
        // 真实尺寸大于可用尺寸时说明存在导航栏
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics realMetrics = new DisplayMetrics();
        // Below API 19 realMetrics stays all zeros, so both differences are negative and the
        // method returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            display.getRealMetrics(realMetrics);
        }
        int realHeight = realMetrics.heightPixels;
        int realWidth = realMetrics.widthPixels;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        int displayHeight = displayMetrics.heightPixels;
        // A real width larger than the usable width also counts, so a bar that reduces the width
        // rather than the height is detected as well.
        return realWidth - displayMetrics.widthPixels > 0 || realHeight - displayHeight > 0;
    }

    /**
     * 设置沉浸式效果
     * @param activity
     * @param decorViewFlag
     */
    public static void setStatusBarTranslucent(Activity activity, int decorViewFlag) {
        // 4.4 及以上才支持透明状态栏
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {

                //设置Flag标识符
                activity.getWindow().getDecorView().setSystemUiVisibility(decorViewFlag);
                //设置状态栏颜色为透明
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                //设置Flag标识符
                activity.getWindow().getDecorView().setSystemUiVisibility(decorViewFlag);
                // On API 21 and 22 the bar gets a fixed color parsed from the hex string instead
                // of being fully transparent, unlike setStatusBarTransparent.
                activity.getWindow().setStatusBarColor(Color.parseColor("#4D000000"));

            }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                //设置Flag标识符
                activity.getWindow().getDecorView().setSystemUiVisibility(decorViewFlag);
                activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            }

            // true asks the vendor helpers for dark icons, which pairs with the LIGHT_STATUS_BAR
            // flag that setStatusBarLightMode sets on API 23 and later.
            applyStatusBarMode(activity, true);
        }
    }

    /**
     * Runs only on API 21 and later; the two vendor checks are independent ifs, so a device
     * matching both would get both calls.
     */
    @SuppressLint("NewApi")
    public static void applyStatusBarMode(Activity activity, boolean darkMode){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if(XiaoMiStatusBarUtils.isXiaomi()){
                boolean result = false;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // On API 23 and later the window is flagged to draw its own system bar
                    // backgrounds before the vendor flag is applied.
                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                }
                result = XiaoMiStatusBarUtils.setDarkStatusBarIcon(activity.getWindow(), darkMode);
                if(result){
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        // The bar is forced transparent only after a successful vendor call and
                        // below API 23, and this replaces the color setStatusBarTranslucent sets
                        // on API 21 and 22.
                        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
                    }
                }
            }
            if(MeiZuStatusBarUtils.isMeizu()){
                boolean result = MeiZuStatusBarUtils.setStatusBarDarkIcon(activity, darkMode);
                if(result){
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
                    }
                }
            }
        }
    }

}
