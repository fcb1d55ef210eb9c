package education.comzechengeducation.event;

/**
 * Pauses (true) or resumes (false) the videos of a topic page.
 */
public class EventTopicPause {
    public boolean pause;

    public EventTopicPause(boolean pause) {
        this.pause = pause;
    }
}
