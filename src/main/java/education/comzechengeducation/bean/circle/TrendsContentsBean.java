/*
 * Holds a topic id with a start and an end count, set together by the only constructor and
 * changeable later through setters.
 */
package education.comzechengeducation.bean.circle;

import java.io.Serializable;

public class TrendsContentsBean implements Serializable {
    private static final long serialVersionUID = -952079300310009868L;

    private int startCount;
    private int endCount;
    private int topicId;

    /**
     * Parameters come in the order topicId, startCount, endCount, unlike the field order; new
     * TrendsContentsBean(7, 0, 20) gives topicId 7, startCount 0 and endCount 20, and nothing
     * checks startCount <= endCount.
     */
    public TrendsContentsBean(int topicId, int startCount, int endCount) {
        this.topicId = topicId;
        this.startCount = startCount;
        this.endCount = endCount;
    }

    public int getEndCount() {
        return endCount;
    }

    public int getStartCount() {
        return startCount;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setEndCount(int endCount) {
        this.endCount = endCount;
    }

    public void setStartCount(int startCount) {
        this.startCount = startCount;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }
}
