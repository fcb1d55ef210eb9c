/*
 * Carries a name string and an enabled flag, both stored as given.
 */
package education.comzechengeducation.event;

public class NamedFlagEvent {
    public String name;
    public boolean enabled;

    public NamedFlagEvent(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }
}
