/*
 * Carries a time split into hours, minutes and seconds plus a playing flag; each part is stored as
 * passed, with no normalising of out-of-range values.
 */
package education.comzechengeducation.event;

public class TimeStampEvent {
    public int hours;
    public int minutes;
    public int seconds;
    public boolean playing;

    public TimeStampEvent(int hours, int minutes, int seconds, boolean playing) {
        this.hours = hours;
        this.minutes = minutes;
        this.seconds = seconds;
        this.playing = playing;
    }
}
