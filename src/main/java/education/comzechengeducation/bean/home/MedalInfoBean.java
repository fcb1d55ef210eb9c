/*
 * Describes one medal with its code, condition text, icon, name and comment, together with a list
 * of unclaimed medals. Each unclaimed medal is an inner UnclaimedMedals holding only a code and an
 * initial picture URL. Accessors on both classes pass values through unchanged and check nothing.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialization also covers the elements of unclaimedMedals, because UnclaimedMedals
 * implements Serializable.
 */
public class MedalInfoBean implements Serializable {
    private static final long serialVersionUID = 8587963937816559230L;
    private String code;
    private String condition;
    private String medalIcon;
    private String name;
    private String objectiveComment;
    /**
     * unclaimedMedals starts as an empty list, so getUnclaimedMedals is non-null until
     * setUnclaimedMedals is given null.
     */
    private ArrayList<UnclaimedMedals> unclaimedMedals = new ArrayList<>();

    public String getCode() {
        return code;
    }

    public String getCondition() {
        return condition;
    }

    public String getMedalIcon() {
        return medalIcon;
    }

    public String getName() {
        return name;
    }

    public String getObjectiveComment() {
        return objectiveComment;
    }

    public ArrayList<UnclaimedMedals> getUnclaimedMedals() {
        return unclaimedMedals;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setMedalIcon(String medalIcon) {
        this.medalIcon = medalIcon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setObjectiveComment(String objectiveComment) {
        this.objectiveComment = objectiveComment;
    }

    public void setUnclaimedMedals(ArrayList<UnclaimedMedals> unclaimedMedals) {
        this.unclaimedMedals = unclaimedMedals;
    }

    /**
     * UnclaimedMedals is a non-static inner class. Each instance keeps a hidden reference to an
     * enclosing MedalInfoBean, so it can only be created through an outer instance, as outer.new
     * UnclaimedMedals(). Java serialization of an element therefore also writes that outer object.
     */
    public class UnclaimedMedals implements Serializable {
        private String code;
        private String initMedalPicUrl;

        public String getCode() {
            return code;
        }

        public String getInitMedalPicUrl() {
            return initMedalPicUrl;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setInitMedalPicUrl(String initMedalPicUrl) {
            this.initMedalPicUrl = initMedalPicUrl;
        }
    }
}
