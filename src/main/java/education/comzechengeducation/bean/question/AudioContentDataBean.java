/*
 * Describes one audio clip: a name, a URL, a length and an int voice value, each stored and
 * returned unchanged by its accessors.
 */
package education.comzechengeducation.bean.question;

import java.io.Serializable;

public class AudioContentDataBean implements Serializable {
    private static final long serialVersionUID = -6623653966328024718L;

    /**
     * A bare int: the class names no unit for it and does not check it against the audio at
     * audioUrl.
     */
    private int audioLength;
    private String audioUrl;
    private String name;
    private int voice;

    public int getAudioLength() {
        return audioLength;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getName() {
        return name;
    }

    public int getVoice() {
        return voice;
    }

    public void setAudioLength(int audioLength) {
        this.audioLength = audioLength;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVoice(int voice) {
        this.voice = voice;
    }
}
