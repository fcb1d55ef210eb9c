/*
 * Keeps one process-wide stack of open activities: pages push themselves when created and remove
 * themselves when destroyed. The finish methods read that stack to close the top page, every page
 * of a class, all pages but some classes, or everything above a class. The last pushed activity is
 * the top. Finishing through here also takes the page out of the stack. Several methods are other
 * names that forward to one of these.
 */
package education.comzechengeducation.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Stack;

/**
 * Activity栈管理: 每个页面创建时入栈(push)，销毁时出栈(remove)
 */
public class ActivityManagerUtil {

    /**
     * Created on the first getInstance call.
     */
    private static ActivityManagerUtil instance;
    private final Stack<Activity> activityStack = new Stack<>();

    public static ActivityManagerUtil getInstance() {
        if (instance == null) {
            instance = new ActivityManagerUtil();
        }
        return instance;
    }

    public void push(Activity activity) {
        // Removing first keeps each activity in the stack only once, and moves a re-pushed one to
        // the top.
        activityStack.remove(activity);
        activityStack.add(activity);
    }

    public void remove(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 栈顶的页面，栈为空时为null
     */
    public Activity getTopActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            // An activity that is already finishing is only dropped from the stack, not finished
            // again.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 关闭栈顶页面
     */
    public void finishTopActivity() {
        finishActivity(getTopActivity());
    }

    public void finishActivity() {
        finishTopActivity();
    }

    public void finishCurrentActivity() {
        finishTopActivity();
    }

    public void popActivity() {
        finishTopActivity();
    }

    public void handleBackPressed() {
        finishTopActivity();
    }

    /**
     * 只有传入的页面在栈顶时才关闭它
     */
    public void finishIfOnTop(Activity activity) {
        if (getTopActivity() == activity) {
            finishActivity(activity);
        }
    }

    /**
     * 关闭该类的所有页面
     */
    public void finishAllOfClass(Class<?> cls) {
        // The loop runs over a copy because finishActivity removes entries from the stack during
        // the loop.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    public void finishActivity(Class<?> cls) {
        finishAllOfClass(cls);
    }

    public void finishActivityClass(Class<?> cls) {
        finishAllOfClass(cls);
    }

    /**
     * 除传入的这些类以外，关闭所有页面
     */
    public void finishAllExcept(Class<?>... classes) {
        List<Class<?>> kept = Arrays.asList(classes);
        // Classes are matched exactly, so a subclass of a kept class is still finished.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!kept.contains(activity.getClass())) {
                finishActivity(activity);
            }
        }
    }

    public void finishAllExceptPair(Class<?> first, Class<?> second) {
        finishAllExcept(first, second);
    }

    public void finishAllExceptEight(Class<?> c1, Class<?> c2, Class<?> c3, Class<?> c4, Class<?> c5, Class<?> c6, Class<?> c7, Class<?> c8) {
        finishAllExcept(c1, c2, c3, c4, c5, c6, c7, c8);
    }

    public void finishAllActivities() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            finishActivity(activity);
        }
        activityStack.clear();
    }

    public void finishAll() {
        finishAllActivities();
    }

    public void finishActivities() {
        finishAllActivities();
    }

    /**
     * 回到栈中最上面的该类页面，关闭它上面的所有页面；栈中没有该类时不做处理
     */
    public void backToActivity(Class<?> cls) {
        // Without this check, the loop below would finish every page, since no top would ever
        // match.
        if (!hasActivity(cls)) {
            return;
        }
        // For example, with a stack of Main, List, Detail and List asked for, Detail is finished
        // and removed; List is then on top and the loop stops.
        while (!activityStack.isEmpty() && !getTopActivity().getClass().equals(cls)) {
            finishTopActivity();
        }
    }

    public void popToActivity(Class<?> cls) {
        backToActivity(cls);
    }

    /**
     * 栈中是否有该类的页面
     */
    public static boolean hasActivity(Class<?> cls) {
        // Static, so it reads the single instance and creates it if needed.
        for (Activity activity : getInstance().activityStack) {
            if (activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isActivityExist(Class<?> cls) {
        return hasActivity(cls);
    }

    public static boolean isActivityInStack(Class<?> cls) {
        return hasActivity(cls);
    }
}
