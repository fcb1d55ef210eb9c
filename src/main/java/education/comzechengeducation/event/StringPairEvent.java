/*
 * Carries a key and a value string, both stored as given, nulls included.
 */
package education.comzechengeducation.event;

public class StringPairEvent {
    public String key;
    public String value;

    public StringPairEvent(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
