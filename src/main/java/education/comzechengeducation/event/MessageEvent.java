/*
 * Carries one message string, stored as given, null included.
 */
package education.comzechengeducation.event;

public class MessageEvent {
    public String message;

    public MessageEvent(String message) {
        this.message = message;
    }
}
