/*
 * Carries a title and an index; the title-only constructor leaves the index at zero.
 */
package education.comzechengeducation.event;

public class TitleIndexEvent {
    public String title;
    public int index;

    public TitleIndexEvent(String title) {
        this.title = title;
    }

    public TitleIndexEvent(String title, int index) {
        this.title = title;
        this.index = index;
    }
}
