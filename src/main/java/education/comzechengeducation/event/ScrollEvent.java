/*
 * Carries one scroll step of a ScrollView: the view itself, its new offsets and the offsets before
 * the step, so a receiver can compute the scroll delta.
 */
package education.comzechengeducation.event;

import android.widget.ScrollView;

/**
 * A scroll of a home page ScrollView.
 */
public class ScrollEvent {
    public ScrollView scrollView;
    public int scrollX;
    public int scrollY;
    public int oldScrollX;
    public int oldScrollY;

    public ScrollEvent(ScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        this.scrollView = scrollView;
        this.scrollX = scrollX;
        this.scrollY = scrollY;
        this.oldScrollX = oldScrollX;
        this.oldScrollY = oldScrollY;
    }
}
