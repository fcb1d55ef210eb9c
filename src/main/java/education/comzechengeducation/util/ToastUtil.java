/*
 * Reuses one static Toast, created by initToast, for most messages by swapping its text and
 * duration. showToast instead dismisses BaseActivity's loading indicator and hands off to MyToast,
 * and showCenterToast builds a new centered Toast on each call. showLongToast and showToastResId
 * need initToast to have run, and need release not to have cleared the toast since.
 */
package education.comzechengeducation.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import education.comzechengeducation.BaseActivity;

import java.lang.ref.WeakReference;

/**
 * 该方法是弹框提示
 */
public class ToastUtil {

    private static Toast toast = null;
    private static WeakReference<Context> contextRef;
    /**
     * These match Toast.LENGTH_SHORT and Toast.LENGTH_LONG, the only values showToastWithDuration
     * passes through.
     */
    public static int shortDuration = 0;
    public static int longDuration = 1;

    public static void initToast(Context context) {
        try {
            // A new context only replaces the weak reference; an existing toast is kept and merely
            // reset to short duration.
            if (contextRef == null || contextRef.get() != context) {
                contextRef = new WeakReference<Context>(context);
                if (toast == null) {
                    toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
                } else {
                    toast.setDuration(Toast.LENGTH_SHORT);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void showLongToast(String text) {
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setText(text);
        toast.show();
    }

    public static void release() {
        toast = null;
        System.gc();
    }

    /**
     * 该方法提示文字
     *
     * @param resid
     */
    public static void showToastResId(int resid) {
        try {
            toast.setText(resid);
            toast.show();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public static void showToast(String text) {
        try {
            BaseActivity.dismissLoading();
            MyToast.show2(text);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void showToastWithDuration(String text, int duration) {
        // Any value outside 0 to 1 becomes 0, so passing 3500 shows a short toast.
        if (duration < Toast.LENGTH_SHORT || duration > Toast.LENGTH_LONG) {
            duration = 0;
        }
        // Does nothing before initToast or after release.
        if (toast != null) {
            toast.setDuration(duration);
            toast.setText(text);
            toast.show();
        }
    }
    public static void showCenterToast(Context activity, String text) {
        try {
            Toast toast = Toast.makeText(activity, text, Toast.LENGTH_SHORT);
            toast.setGravity( Gravity.CENTER, 0, 0 );
            toast.show();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
