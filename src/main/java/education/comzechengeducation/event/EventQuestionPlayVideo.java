package education.comzechengeducation.event;

/**
 * The no-argument constructor leaves videoUrl null and autoPlay false, so receivers must handle
 * both.
 */
public class EventQuestionPlayVideo {
    public String videoUrl;
    public boolean autoPlay;
    /**
     * Same as videoUrl and autoPlay (dragging is allowed in teaser mode).
     */
    public String vid;
    public boolean seekEnabled;

    public EventQuestionPlayVideo(String videoUrl, boolean autoPlay) {
        this.videoUrl = videoUrl;
        this.autoPlay = autoPlay;
        this.vid = videoUrl;
        this.seekEnabled = autoPlay;
    }

    public EventQuestionPlayVideo() {
    }
}
