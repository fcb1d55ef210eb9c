package education.comzechengeducation.event;

/**
 * New counts of a goods, matched by goodsId and goodsType.
 */
public class GoodsCountEvent {
    public int goodsId;
    public int goodsType;
    public int count;
    public int studyCount;
}
