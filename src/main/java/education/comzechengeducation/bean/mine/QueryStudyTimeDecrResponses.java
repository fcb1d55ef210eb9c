/*
 * Holds one study-progress entry whose four values, including time and timePercent, are all kept
 * as strings, with plain getters and setters and Java serialization. No parsing happens here, so a
 * timePercent of 25 reaches callers as the text "25", and any arithmetic needs a conversion on
 * their side.
 */
package education.comzechengeducation.bean.mine;

import java.io.Serializable;

/**
 *QueryStudyTimeDecrResponses 学习进度对象
 */
public class QueryStudyTimeDecrResponses implements Serializable {

    /**
     * otherTimeDateChange : 比前一天长
     * time : 1045
     * timePercent : 25
     * type : 1
     */


    private static final long serialVersionUID = -7733578740447922734L;
    private String otherTimeDateChange;
    private String time;
    private String timePercent;
    private String type;

    public String getOtherTimeDateChange() {
        return otherTimeDateChange;
    }

    public String getTime() {
        return time;
    }

    public String getTimePercent() {
        return timePercent;
    }

    public String getType() {
        return type;
    }

    public void setOtherTimeDateChange(String otherTimeDateChange) {
        this.otherTimeDateChange = otherTimeDateChange;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimePercent(String timePercent) {
        this.timePercent = timePercent;
    }

    public void setType(String type) {
        this.type = type;
    }
}
