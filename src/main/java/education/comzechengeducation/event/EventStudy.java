/*
 * Declares an empty class with no fields or methods.
 */
package education.comzechengeducation.event;

public class EventStudy {
}
