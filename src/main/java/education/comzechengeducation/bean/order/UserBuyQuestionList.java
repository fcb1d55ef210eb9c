/*
 * Holds one question-purchase entry: a name, a time, a powerType code and an id. All four are set
 * together through the single constructor and can be changed later through setters.
 */
package education.comzechengeducation.bean.order;

import java.io.Serializable;

public class UserBuyQuestionList implements Serializable {
    private static final long serialVersionUID = -7392584890268417130L;
    /**
     * buyTypeName : 期末1卷
     * buyTypeTime : 1588824900000
     * powerType : 1
     */

    private String buyTypeName;
    private long buyTypeTime;
    /**
     * An int with no values defined in this class; it is separate from id, whose meanings are
     * listed below.
     */
    private int powerType;

    // id = 1 登录拥有答疑权限
    // id = 2 按照次数购买
    // id = 3 按照试卷购买
    private int id;

    /**
     * Declaring this constructor means the class has no no-arg constructor, so every instance
     * needs all four values up front.
     */
    public UserBuyQuestionList(String buyTypeName, long buyTypeTime, int powerType, int id) {
        this.buyTypeName = buyTypeName;
        this.buyTypeTime = buyTypeTime;
        this.powerType = powerType;
        this.id = id;
    }

    public String getBuyTypeName() {
        return buyTypeName;
    }

    public long getBuyTypeTime() {
        return buyTypeTime;
    }

    public int getId() {
        return id;
    }

    public int getPowerType() {
        return powerType;
    }

    public void setBuyTypeName(String buyTypeName) {
        this.buyTypeName = buyTypeName;
    }

    public void setBuyTypeTime(long buyTypeTime) {
        this.buyTypeTime = buyTypeTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPowerType(int powerType) {
        this.powerType = powerType;
    }
}
