package education.comzechengeducation.event;

/**
 * Carries one payment flag. The no-argument constructor leaves paid false.
 */
public class EventCourseDetailPay {
    public boolean paid;
    /**
     * Same as paid: the player may start.
     */
    public boolean play;

    public EventCourseDetailPay() {

    }

    public EventCourseDetailPay(boolean paid) {
        this.paid = paid;
        this.play = paid;
    }
}
