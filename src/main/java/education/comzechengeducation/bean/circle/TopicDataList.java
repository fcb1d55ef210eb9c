/*
 * Holds a single topic entry of the kind carried in paged topic lists. It has the same fields as
 * AppCommunityTopicData except dynamicIdStr, following the JSON sample below, and passes values
 * through plain accessors unchanged.
 */
package education.comzechengeducation.bean.circle;

import java.io.Serializable;

/**
 * Neither this class nor AppCommunityTopicData extends the other, so copying a topic between the
 * two must be done field by field.
 */
public class TopicDataList implements Serializable {
    /*
    * {
            "comments": 0,
            "coverUrl": "string",
            "name": "string",
            "pageView": 0,
            "remark": "string",
            "topicId": 0,
            "type": 0
          }
    *
    * */
    private static final long serialVersionUID = -6580248069209900465L;

    private int comments;
    private String coverUrl;
    private String name;
    private int pageView;
    private String remark;
    private int topicId;
    /**
     * type is a raw int; nothing in this class restricts which values it may hold.
     */
    private int type;

    public int getComments() {
        return comments;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getName() {
        return name;
    }

    public int getPageView() {
        return pageView;
    }

    public String getRemark() {
        return remark;
    }

    public int getTopicId() {
        return topicId;
    }

    public int getType() {
        return type;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPageView(int pageView) {
        this.pageView = pageView;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
