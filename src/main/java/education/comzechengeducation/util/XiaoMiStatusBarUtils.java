/*
 * Switches status-bar icon color by reflection on devices whose manufacturer string matches. The
 * static block resolves a vendor layout-params flag field and Window.setExtraFlags once. Any
 * failure there leaves them null, so setDarkStatusBarIcon returns false without touching the
 * window.
 */
package education.comzechengeducation.util;

import android.os.Build;
import android.view.Window;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class XiaoMiStatusBarUtils {
    private static Field extraFlagField;
    private static Method setExtraFlagsMethod;
    private static Class miuiWindowManagerClass;

    static {
        // Exceptions are swallowed, so class initialization does not fail on devices that lack
        // these members.
        try {
            // Get the real
            // MIUIWindowManager.LayoutParams.EXTRA_FLAG_STATUS_BAR_DARK_MODE
            // field
            miuiWindowManagerClass = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            extraFlagField = miuiWindowManagerClass.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            extraFlagField.setAccessible(true);
            // get the setExtraFlag method
            setExtraFlagsMethod = Window.class.getMethod("setExtraFlags", int.class, int.class);
        } catch (Exception e) {

        }
    }

    /**
     * 修改小米手机状态栏图标的颜色，true代表黑色字体，false代表白色字体
     *
     * @return
     */
    public static boolean setDarkStatusBarIcon(Window window, boolean darkmode) {
        if (extraFlagField == null || setExtraFlagsMethod == null || miuiWindowManagerClass == null || window == null) {
            return false;
        }
        // The static field is read with getInt, whose object argument is ignored, and
        // setExtraFlags is then called with the flag as mask and either the flag or 0 as value,
        // which sets or clears that bit.
        try {
            // get the value of EXTRA_FLAG_STATUS_BAR_DARK_MODE
            int darkModeFlag = extraFlagField.getInt(miuiWindowManagerClass);
            // call the setExtraFlags(darkModeFlag, darkModeFlag)
            // to set/clear the dark mode of the status bar icons
            setExtraFlagsMethod.invoke(window, darkmode ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception e) {
            // Reflection failures map to false; true is returned only when the invoke completed.
            return false;
        }
        return true;
    }

    /**
     * 判断是否小米手机
     *
     * @return
     */
    public static boolean isXiaomi() {
        // Exact, case-sensitive comparison of Build.MANUFACTURER with a single string.
        return Build.MANUFACTURER.equals("Xiaomi");
    }
}
