/*
 * Scrolls the view a little on each tick of a task that keeps re-posting itself to the view's
 * message queue, either without end or for a set count after which it stops and returns to the
 * first item. start() and start(int) post the task and stop() removes it, while a touch pauses
 * scrolling and a release resumes it if canRun holds. The step count and mode flag are static, so
 * every instance shares them.
 */
package education.comzechengeducation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import education.comzechengeducation.util.DeviceUtil;

import java.lang.ref.WeakReference;

public class AutomRecyclerView extends RecyclerView {
    /**
     * Delay in milliseconds before the first tick; later ticks are posted with no delay.
     */
    private static final long TIME_AUTO_POLL = 16;
    /**
     * The task holds the view weakly, so a queued tick does not keep the view alive.
     */
    AutoPollTask autoPollTask = new AutoPollTask(this);
    // 是否允许自动滚动，触摸结束后据此恢复滚动
    private boolean canRun;
    private static int remainingScroll = DeviceUtil.dpToPxRoundedApp(20);//需要滚动的距离,默认20dp
    // 是否使用规定的滚动距离
    private static boolean isAtRegularTime = false;


    public AutomRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }


    private boolean running;

    public boolean getRunning() {
        return running;
    }


    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Lets parents still intercept this gesture.
        getParent().requestDisallowInterceptTouchEvent(false);
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //手指触碰时，停止播放
                if (running)
                    stop();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                //再次调用轮播
                if (canRun) {
                    start();
                }
                break;
        }
        return super.onTouchEvent(e);
    }


    public void start(int momo) {
        // Set even when already running, so a running loop picks up the new count and switches to
        // finite mode.
        remainingScroll = momo;
        isAtRegularTime = true;
        if (running) {
            return;
        }
        canRun = true;
        running = true;
        postDelayed(autoPollTask, TIME_AUTO_POLL);
    }


    public void stop() {
        running = false;
        // Each tick schedules the next, so removing the queued one ends the loop.
        removeCallbacks(autoPollTask);
    }

    public void start() {
        // Leaves isAtRegularTime as it is, so after any start(int) this still runs in finite mode.
        if (running) {
            return;
        }
        canRun = true;
        running = true;
        postDelayed(autoPollTask, TIME_AUTO_POLL);
    }

    static class AutoPollTask implements Runnable {
        private final WeakReference<AutomRecyclerView> mReference;

        public AutoPollTask(AutomRecyclerView reference) {
            this.mReference = new WeakReference<AutomRecyclerView>(reference);
        }

        @Override
        public void run() {
            AutomRecyclerView recyclerView = mReference.get();


            if (isAtRegularTime) { //如果为true 使用规定的移动距离
                if (null != recyclerView && recyclerView.running && recyclerView.canRun) {
                    // Counts ticks, not pixels: start(3) scrolls at 3, 2, 1 and 0, four steps,
                    // then the fifth tick sees -1 and resets.
                    if (remainingScroll >= 0) { //要移动的距离不小于0 继续移动

                        remainingScroll--;
                        Log.e("当前滚动距离", remainingScroll + "++++++++++++");
                          // Each step moves 1dp horizontally and 1px vertically.
                          recyclerView.scrollBy(DeviceUtil.dpToPxRoundedApp(1f), 1); //每次滚动的很少

                        recyclerView.post(recyclerView.autoPollTask);
                    } else { //如果要滚动的距离小于0 复位
                        recyclerView.canRun = false;
                        recyclerView.stop();
                        // 回到起始位置
                        recyclerView.scrollToPosition(0);
                    }

                }

            } else { //使用无限循环

                if (null != recyclerView && recyclerView.running && recyclerView.canRun) {
                    // Endless mode moves 2px on each axis per tick until stop() or a touch.
                    recyclerView.scrollBy(2, 2);
                    recyclerView.post(recyclerView.autoPollTask);
                }
            }


        }
    }
}
