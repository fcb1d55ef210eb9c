/*
 * Carries a single int tab, set by the only constructor.
 */
package education.comzechengeducation.event;

public class TabEvent {
    public int tab;

    public TabEvent(int tab) {
        this.tab = tab;
    }
}
