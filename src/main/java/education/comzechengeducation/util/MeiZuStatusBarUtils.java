/*
 * Calls a vendor-added Activity method, setStatusBarDarkIcon(boolean), through reflection. The
 * method is looked up once when the class loads and stays null where it does not exist, in which
 * case the setter returns false without trying.
 */
package education.comzechengeducation.util;

import android.app.Activity;
import android.os.Build;

import java.lang.reflect.Method;

public class MeiZuStatusBarUtils {
    private static Method setDarkIconMethod;

    static {
        try {
            setDarkIconMethod = Activity.class.getMethod("setStatusBarDarkIcon", boolean.class);
        } catch (Exception e) {
            // Ignore
        }
    }

    public static boolean setStatusBarDarkIcon(Activity activity, boolean dark) {
        if (null != setDarkIconMethod) {
            try {
                setDarkIconMethod.invoke(activity, dark);
                return true;
            } catch (Exception e) {

                return false;
            }
        }

        return false;
    }

    public static boolean isMeizu() {
        // An exact, case-sensitive comparison with Build.MANUFACTURER.
        return Build.MANUFACTURER.equals("Meizu");
    }
}
