/*
 * Holds one integral detail entry: a detail type, a message, an operation time, points, and in and
 * out totals. It can only be built by copying another instance through its single constructor.
 */
package education.comzechengeducation.bean.mine;

import java.io.Serializable;

public class IntegralList implements Serializable {
    private static final long serialVersionUID = -2867729423383577872L;
    private int detailType;
    private String message;
    private long operTime;
    private int points;
    /**
     * Stored separately from points, along with totalOut, and never recomputed. A copy keeps
     * whatever totals the source had.
     */
    private int totalEntry;
    private int totalOut;

    /**
     * Copies each of the six fields from the source. Passing null returns early and leaves every
     * field at its default (0, 0L or null). The message is copied by reference, which has no side
     * effect because String is immutable.
     */
    public IntegralList(IntegralList integralList) {
        if (integralList == null) return;
        this.detailType=integralList.detailType;
        this.message=integralList.message;
        this.points=integralList.points;
        this.operTime=integralList.operTime;
        this.totalEntry=integralList.totalEntry;
        this.totalOut=integralList.totalOut;

    }

    public int getDetailType() {
        return detailType;
    }

    public String getMessage() {
        return message;
    }

    public long getOperTime() {
        return operTime;
    }

    public int getPoints() {
        return points;
    }

    public int getTotalEntry() {
        return totalEntry;
    }

    public int getTotalOut() {
        return totalOut;
    }

    public void setDetailType(int detailType) {
        this.detailType = detailType;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOperTime(long operTime) {
        this.operTime = operTime;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setTotalEntry(int totalEntry) {
        this.totalEntry = totalEntry;
    }

    public void setTotalOut(int totalOut) {
        this.totalOut = totalOut;
    }
}
