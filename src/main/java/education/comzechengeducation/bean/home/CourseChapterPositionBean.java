/*
 * Pairs a group index with a child index, fixed at construction since there are no setters; new
 * CourseChapterPositionBean(2, 5) returns 2 from getGroupPosition and 5 from getChildPosition.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;

public class CourseChapterPositionBean implements Serializable {
    private static final long serialVersionUID = 2559588251783180699L;
    private int groupPosition;

    public CourseChapterPositionBean(int groupPosition, int childPosition) {
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    public int getChildPosition() {
        return childPosition;
    }

    public int getGroupPosition() {
        return groupPosition;
    }

    private int childPosition;
}
