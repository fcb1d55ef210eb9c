/*
 * Carries a single int page number, stored exactly as passed.
 */
package education.comzechengeducation.event;

public class PageEvent {
    public int page;

    public PageEvent(int page) {
        this.page = page;
    }
}
