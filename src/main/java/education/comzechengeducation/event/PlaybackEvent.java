/*
 * Carries playing and muted states and a float rate, all set together by one constructor.
 */
package education.comzechengeducation.event;

public class PlaybackEvent {
    public boolean playing;
    public boolean muted;
    public float rate;

    public PlaybackEvent(boolean playing, boolean muted, float rate) {
        this.playing = playing;
        this.muted = muted;
        this.rate = rate;
    }
}
