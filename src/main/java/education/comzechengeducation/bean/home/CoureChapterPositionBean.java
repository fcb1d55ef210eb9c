/*
 * Pairs a group position with a child position. Both are fixed by the constructor because there
 * are no setters, any int is accepted, and the object is serializable with its own version number.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;

public class CoureChapterPositionBean implements Serializable {

    private static final long serialVersionUID = 2559588251783180699L;
    private int groupPosition;
    private int childPosition;

    public CoureChapterPositionBean(int groupPosition, int childPosition) {
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    public int getChildPosition() {
        return childPosition;
    }

    public int getGroupPosition() {
        return groupPosition;
    }
}
