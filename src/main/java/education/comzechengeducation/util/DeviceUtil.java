/*
 * Screen and device helpers: dp, px and sp conversions from the application context's
 * DisplayMetrics, screen long and short sides, build strings, status bar height and navigation bar
 * detection. The methods ending in App, and the no-argument density and side getters, pass
 * BaseApplication.getAppInstance() to the Context versions. The status bar and real-height lookups
 * use reflection and return 0 when it fails.
 */
package education.comzechengeducation.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import education.comzechengeducation.BaseApplication;

/**
 * 手机信息  适配相关
 */
public class DeviceUtil {
    private static final String TAG = "DeviceUtils";
    private static final String NAV_BAR_RESOURCE_NAME = "navigationBarBackground";


    /**
     * Convert device independent pixels into pixels.
     *
     * @param dp The device independent pixels.
     * @return The pixels
     */
    public static float dpToPx(Context context, float dp) {
        // Uses the application context's resources rather than those of the context passed in.
        Resources resources = context.getApplicationContext().getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Unrounded: 10 dp at density 2.75 gives 27.5.
        return dp * metrics.density;
    }

    public static int dpToPxRounded(Context context, float dp) {
        Resources resources = context.getApplicationContext().getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Adding 0.5 before the int cast rounds half up for positive values: 10 dp at density 2.75
        // gives 27.5, then 28.
        return (int) ((dp * metrics.density) + 0.5f);
    }

    /**
     * dp转换为px
     */
    public static float dpToPxApp(float dp) {
        return dpToPx(BaseApplication.getAppInstance(), dp);
    }

    public static int dpToPxRoundedApp(float dp) {
        return dpToPxRounded(BaseApplication.getAppInstance(), dp);
    }

    /**
     * px转换成dp
     */
    public static int pxToDpApp(float px) {
        return pxToDp(BaseApplication.getAppInstance(), px);
    }

    /**
     * Convert pixels into device independent pixels.
     *
     * @param px The pixels
     * @return The device independent pixels
     */
    public static int pxToDp(Context context, float px) {
        Resources resources = context.getApplicationContext().getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Example: 100 px at density 3 gives 33.33 + 0.5, truncated to 33.
        return (int) ((px / metrics.density) + 0.5f);
    }

    /**
     * sp转换成px
     */
    public static float spToPx(float spValue) {
        final float fFontScale = BaseApplication.getAppInstance().getResources()
                .getDisplayMetrics().scaledDensity;
        // Returns a float, so the added 0.5 stays in the result: 14 sp at scaledDensity 3.0 gives
        // 42.5.
        return (spValue * fFontScale + 0.5f);
    }

    public static float getDensityDpi(Context context) {
        Resources resources = context.getApplicationContext().getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return metrics.densityDpi;
    }

    public static float getDefaultDensity() {
        return getDensity(BaseApplication.getAppInstance());
    }


    /**
     * Returns the density of this device's screen.
     */
    public static float getDisplayDensity(Context ctx) {
        return getDensity(ctx);
    }

    /**
     * Retrieves the density of this device's screen.
     */
    public static float getDensity(Context ctx) {
        Resources resources = ctx.getApplicationContext().getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return metrics.density;
    }

    public static float getScreenDensityDpi() {
        return getDensityDpi(BaseApplication.getAppInstance());
    }

    /**
     * 获取手机屏幕高度
     */
    public static int getScreenHeight(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        // Reports the Display's height through the older getHeight call. getRealScreenHeight asks
        // for the real metrics instead.
        return display.getHeight();
    }

    /**
     * 获取手机屏幕的真实高度
     */
    public static int getRealScreenHeight(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        Class c;
        try {
            // Calls Display.getRealMetrics by reflection and returns 0 if the lookup or the call
            // fails.
            c = Class.forName("android.view.Display");
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, dm);
            return dm.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


    public static int getShortSidePixels(Context context) {
        Resources resources = context.getApplicationContext().getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // A square screen counts as portrait, so width is returned. getLongSidePixels does the
        // same.
        if (metrics.widthPixels > metrics.heightPixels) {
            //横屏 高为短边
            return metrics.heightPixels;
        } else {
            //竖屏  宽为短边
            return metrics.widthPixels;
        }
    }

    public static int getLongSidePixels(Context context) {
        Resources resources = context.getApplicationContext().getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        if (metrics.widthPixels > metrics.heightPixels) {
            //横屏 宽为长边
            return metrics.widthPixels;
        } else {
            //竖屏  高为长边
            return metrics.heightPixels;
        }
    }

    public static int getScreenLongSide() {
        return getLongSidePixels(BaseApplication.getAppInstance());
    }

    public static int getScreenShortSide() {
        return getShortSidePixels(BaseApplication.getAppInstance());
    }


    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * 通过反射取得状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        Class<?> c;
        Object obj;
        Field field;
        int x;
        int statusBarHeight = 0;
        try {
            // Reads the status_bar_height dimension id from the internal resource class and
            // converts it to pixels. Any failure leaves the result at 0.
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }


    /**
     * 判断是否显示底部导航栏
     */
    public static boolean hasNavigationBar(Activity activity) {
        //获取根DecorView
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        // Returns true on the first direct child of the decor view whose id's resource entry name
        // is navigationBarBackground. Children without an id are skipped.
        if (decorView != null) {
            int size = decorView.getChildCount();
            for (int i = 0; i < size; i++) {
                View child = decorView.getChildAt(i);
                String packageName = decorView.getChildAt(i).getContext().getPackageName();
                int id = child.getId();
                try {
                    if (id != View.NO_ID && NAV_BAR_RESOURCE_NAME.equals(activity.getResources().getResourceEntryName(id))) {
                        return true;
                    }
                } catch (Resources.NotFoundException e) {
                    // The id has no resource entry, so this child is not the navigation bar.
                }
            }
        }
        return false;
    }
}
