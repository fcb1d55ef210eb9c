/*
 * Carries a single int code, set by the constructor and read directly.
 */
package education.comzechengeducation.event;

public class CodeEvent {
    public int code;

    public CodeEvent(int code) {
        this.code = code;
    }
}
