/*
 * Stateless marker; only its type matters to whoever receives it.
 */
package education.comzechengeducation.event;

public class EventStudyCircleTrends {
}
