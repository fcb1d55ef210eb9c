package education.comzechengeducation.event;

/**
 * New enrolment count of a goods after signing up.
 */
public class EnrollStatusEvent {
    public int goodsId;
    public int goodsType;
    public int studyCount;

    public EnrollStatusEvent(int goodsId, int goodsType, int studyCount) {
        this.goodsId = goodsId;
        this.goodsType = goodsType;
        this.studyCount = studyCount;
    }
}
