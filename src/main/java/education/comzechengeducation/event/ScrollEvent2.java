/*
 * Carries one scroll step of a MyCustomNestedScrollView, its new and old offsets, the view and a
 * type, together with an alpha value chosen by the sender. The constructor stores each argument
 * unchanged.
 */
package education.comzechengeducation.event;

import education.comzechengeducation.widget.MyCustomNestedScrollView;

/**
 * A scroll of the course detail page, with the title bar alpha.
 */
public class ScrollEvent2 {
    public int type;
    public int scrollX;
    public int scrollY;
    public int oldScrollX;
    public int oldScrollY;
    public int alpha;
    public MyCustomNestedScrollView scrollView;

    public ScrollEvent2(int type, int scrollX, int scrollY, int oldScrollX, int oldScrollY, int alpha, MyCustomNestedScrollView scrollView) {
        this.type = type;
        this.scrollX = scrollX;
        this.scrollY = scrollY;
        this.oldScrollX = oldScrollX;
        this.oldScrollY = oldScrollY;
        this.alpha = alpha;
        this.scrollView = scrollView;
    }
}
