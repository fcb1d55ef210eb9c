package education.comzechengeducation.event;

/**
 * The login state has changed.
 */
public class LoginEvent {
}
