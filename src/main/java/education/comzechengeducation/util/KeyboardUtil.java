/*
 * Wraps InputMethodManager calls that show, hide or toggle the soft keyboard, plus switches of a
 * window's soft-input mode between resize and pan. Keyboard state is inferred only from whether
 * the decor view has a window token. That is true whenever the window is attached, so callers that
 * check the state then go on to request hiding. Most methods that take an activity first check it
 * for null or isActivityAlive. getKeyboardState, toggleKeyboard and showKeyboard require a
 * non-null activity.
 */
package education.comzechengeducation.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import education.comzechengeducation.BaseApplication;

public class KeyboardUtil {

    private static final String TAG = KeyboardUtil.class.getName();

    public static final String KEYBOARD_SHOW = "keyboard_show";
    public static final String KEYBOARD_HIDE = "keyboard_hide";

    /**
     * Determine whether the keyboard is (probably) on screen
     *
     * @param activity current activity
     * @return KEYBOARD_SHOW if the decor view is attached to a window, KEYBOARD_HIDE otherwise
     */
    public static String getKeyboardState(Activity activity) {
        // peekDecorView returns null instead of creating the decor view when it does not exist
        // yet, so this check never forces the window to build its views.
        View rootView = activity.getWindow().peekDecorView();
        if ((rootView != null) && (rootView.getWindowToken() != null)) {
            return KeyboardUtil.KEYBOARD_SHOW;
        } else {
            return KeyboardUtil.KEYBOARD_HIDE;
        }
    }

    /**
     * hide the keyboard if it is showing
     *
     * @param activity current activity
     * @return whether the input method is still active after hiding, false if there was nothing to hide
     */
    public static boolean hideKeyboard(Activity activity) {
        if (activity == null) {
            return false;
        }
        View rootView = activity.getWindow().peekDecorView();
        if ((rootView != null) && (rootView.getWindowToken() != null)) {
            // The token comes from the decor view rather than a focused child, so hiding works
            // even when nothing has focus.
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
            return imm.isActive();
        }
        return false;
    }

    public static void hideKeyboardIfShown(Activity activity) {
        // The hide call below takes its token from the focused view, so without focus there is no
        // token to hide from.
        if (activity == null || activity.getCurrentFocus() == null) {
            return;
        }
        // Given how getKeyboardState decides, this passes whenever the decor view is attached to a
        // window.
        if (!KEYBOARD_HIDE.equals(KeyboardUtil.getKeyboardState(activity))) {
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                // HIDE_NOT_ALWAYS leaves a keyboard that was opened with SHOW_FORCED on screen.
                inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing();
    }

    public static void toggleKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flips the current state: hides the keyboard if it is shown, shows it if it is hidden.
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static void showKeyboard(View view, Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT marks the request as not explicitly made by the user, so the system may
        // decline it. view should already have focus.
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboardForView(Activity activity, View editText) {
        // Obtained from the application context rather than the activity. The alive check below
        // still skips hiding for a finishing activity.
        InputMethodManager ipm = (InputMethodManager) BaseApplication.getAppInstance().getSystemService(Activity.INPUT_METHOD_SERVICE);
        // A null window token means the view is not attached to a window, so there is nothing to
        // hide from.
        if (ipm == null || editText == null || editText.getWindowToken() == null || !isActivityAlive(activity)) {
            return;
        }
        ipm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static void setSoftInputAdjustResize(Activity activity, Dialog dialog){
        if (!isActivityAlive(activity)) {
            return;
        }
        try {
            Window window;
            // A given dialog takes precedence, so its window gets the mode instead of the
            // activity's window.
            if (dialog != null){
                window = dialog.getWindow();
            }else {
                window = activity.getWindow();
            }
            if (window != null) {
                WindowManager.LayoutParams lp = window.getAttributes();
                if (lp != null) {
                    // softInputMode packs adjust and state flags together, so this equality only
                    // holds when no state flag is set. setSoftInputMode then replaces the whole
                    // value. Example: ADJUST_RESIZE | STATE_HIDDEN is not equal here and becomes
                    // plain ADJUST_RESIZE.
                    if (lp.softInputMode == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE) {
                        return;
                    }
                }
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void showKeyboardForEditText(Activity activity, EditText editText) {
        InputMethodManager ipm = (InputMethodManager) BaseApplication.getAppInstance().getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (!isActivityAlive(activity) || ipm == null || editText == null){
            return;
        }
        try {
            // The input method serves the focused view, so focus is requested before asking it to
            // show.
            if (!editText.hasFocus()) {
                editText.requestFocus();
            }
            ipm.showSoftInput(editText, 0);
        } catch (Exception e) {
            Log.w(TAG, e);
        }
    }

    /**
     * Mirrors setSoftInputAdjustResize for ADJUST_PAN, including the whole-value replacement that
     * drops any state flags.
     */
    public static void setSoftInputAdjustPan(Activity activity, Dialog dialog) {
        if (!isActivityAlive(activity)){
            return;
        }
        try {
            Window window;
            if (dialog != null){
                window = dialog.getWindow();
            }else {
                window = activity.getWindow();
            }
            if (window != null) {
                WindowManager.LayoutParams lp = window.getAttributes();
                if (lp != null) {
                    if (lp.softInputMode == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN) {
                        return;
                    }
                }
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
