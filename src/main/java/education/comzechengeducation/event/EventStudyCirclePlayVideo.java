/*
 * Carries a video URL and an autoplay flag; the empty constructor leaves the URL null and autoplay
 * false.
 */
package education.comzechengeducation.event;

public class EventStudyCirclePlayVideo {
    public String videoUrl;
    public boolean autoPlay;

    public EventStudyCirclePlayVideo(String videoUrl, boolean autoPlay) {
        this.videoUrl = videoUrl;
        this.autoPlay = autoPlay;
    }

    public EventStudyCirclePlayVideo() {
    }
}
