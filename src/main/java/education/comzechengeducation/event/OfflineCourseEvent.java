package education.comzechengeducation.event;

/**
 * The number of offline courses on the home page.
 */
public class OfflineCourseEvent {
    public int count;

    public OfflineCourseEvent(int count) {
        this.count = count;
    }
}
