/*
 * Carries a single int volume, stored exactly as passed.
 */
package education.comzechengeducation.event;

public class VolumeEvent {
    public int volume;

    public VolumeEvent(int volume) {
        this.volume = volume;
    }
}
