/*
 * Carries a single int score, stored exactly as passed.
 */
package education.comzechengeducation.event;

public class ScoreEvent {
    public int score;

    public ScoreEvent(int score) {
        this.score = score;
    }
}
