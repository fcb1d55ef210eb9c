/*
 * Holds one topic's data as a mutable bean following the JSON sample below, with ints for the
 * counts, id and type and Strings for the rest. All fields go through plain accessors with no
 * checks.
 */
package education.comzechengeducation.bean.circle;

import java.io.Serializable;

public class AppCommunityTopicData implements Serializable {
    /*
    * {
		"comments": 0,
		"coverUrl": "string",
		"dynamicIdStr": "string",
		"name": "string",
		"pageView": 0,
		"remark": "string",
		"topicId": 0,
		"type": 0
		}
    *
    * */
    private static final long serialVersionUID = -2826446066361920543L;

    private int comments;
    private String coverUrl;
    /**
     * Carries dynamic ids as one String rather than a number or list, and nothing in this class
     * parses or splits it.
     */
    private String dynamicIdStr;
    private String name;
    private int pageView;
    private String remark;
    private int topicId;
    /**
     * type is a raw int code; no constants or range checks in this class limit its values.
     */
    private int type;

    public int getComments() {
        return comments;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getDynamicIdStr() {
        return dynamicIdStr;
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

    public void setDynamicIdStr(String dynamicIdStr) {
        this.dynamicIdStr = dynamicIdStr;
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
