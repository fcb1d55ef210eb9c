/*
 * Holds five strings used for playing one video: the video id, a viewer id, a sign and two
 * play-safe values, each with plain accessors.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;

public class PolyvPlayInfoBean implements Serializable {
    private static final long serialVersionUID = 7339335095823925109L;
    /**
     * playSafe and playsafe are two distinct fields that differ only in case, each with its own
     * getter and setter; setting one leaves the other unchanged.
     */
    private String playSafe;

    private String playsafe;

    private String sign;

    private String vid;

    private String viewerId;


    public String getPlaySafe() {
        return playSafe;
    }

    public String getPlaysafe() {
        return playsafe;
    }

    public String getSign() {
        return sign;
    }

    public String getVid() {
        return vid;
    }

    public String getViewerId() {
        return viewerId;
    }

    public void setPlaySafe(String playSafe) {
        this.playSafe = playSafe;
    }

    public void setPlaysafe(String playsafe) {
        this.playsafe = playsafe;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public void setViewerId(String viewerId) {
        this.viewerId = viewerId;
    }
}
