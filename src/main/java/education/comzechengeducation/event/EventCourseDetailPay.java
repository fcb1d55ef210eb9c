package education.comzechengeducation.event;

/**
 * Carries one payment flag. The no-argument constructor leaves paid false.
 */
public class EventCourseDetailPay {
    public boolean paid;

    public EventCourseDetailPay() {

    }

    public EventCourseDetailPay(boolean paid) {
        this.paid = paid;
    }
}
