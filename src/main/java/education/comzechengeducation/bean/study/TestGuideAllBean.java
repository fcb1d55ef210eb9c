/*
 * Carries two collections for a test guide: a list of guide types and a list of guide titles. Both
 * start empty, so the getters never yield null unless a setter is passed null. No link between the
 * two lists is kept here.
 */
package education.comzechengeducation.bean.study;

import java.io.Serializable;
import java.util.ArrayList;

public class TestGuideAllBean implements Serializable {
    private static final long serialVersionUID = -8217646590818149436L;

    private ArrayList<GuideTypeList> guideTypeList = new ArrayList<>();
    private ArrayList<GuideTitleList> guideTitleList = new ArrayList<>();

    public ArrayList<GuideTitleList> getGuideTitleList() {
        return guideTitleList;
    }

    public ArrayList<GuideTypeList> getGuideTypeList() {
        return guideTypeList;
    }

    public void setGuideTitleList(ArrayList<GuideTitleList> guideTitleList) {
        this.guideTitleList = guideTitleList;
    }

    public void setGuideTypeList(ArrayList<GuideTypeList> guideTypeList) {
        this.guideTypeList = guideTypeList;
    }
}
