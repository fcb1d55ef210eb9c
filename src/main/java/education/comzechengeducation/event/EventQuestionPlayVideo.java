package education.comzechengeducation.event;

/**
 * The no-argument constructor leaves videoUrl null and autoPlay false, so receivers must handle
 * both.
 */
public class EventQuestionPlayVideo {
    public String videoUrl;
    public boolean autoPlay;

    public EventQuestionPlayVideo(String videoUrl, boolean autoPlay) {
        this.videoUrl = videoUrl;
        this.autoPlay = autoPlay;
    }

    public EventQuestionPlayVideo() {
    }
}
