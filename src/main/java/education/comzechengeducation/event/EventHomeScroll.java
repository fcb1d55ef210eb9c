package education.comzechengeducation.event;

import android.widget.ScrollView;

/**
 * A scroll of a home channel page; scrollView is null for list pages.
 */
public class EventHomeScroll {
    public ScrollView scrollView;
    public int scrollX;
    public int scrollY;
    public int previousScrollX;
    public int previousScrollY;

    public EventHomeScroll(ScrollView scrollView, int scrollX, int scrollY, int previousScrollX, int previousScrollY) {
        this.scrollView = scrollView;
        this.scrollX = scrollX;
        this.scrollY = scrollY;
        this.previousScrollX = previousScrollX;
        this.previousScrollY = previousScrollY;
    }
}
