/*
 * Carries a deletion flag, an integer lastNum, a list of question ids and a subject id. All are
 * set once by the constructor, and there are no accessors.
 */
package education.comzechengeducation.bean.question;

import java.io.Serializable;
import java.util.ArrayList;

public class WrongPointsBean implements Serializable {
    private static final long serialVersionUID = -8763683655663234908L;
    private boolean isDelete;
    private int lastNum;
    private ArrayList<String> questionIds;
    private int subjectId;

    public WrongPointsBean(boolean isDelete, int lastNum, ArrayList<String> questionIds, int subjectId) {
        this.isDelete = isDelete;
        this.lastNum = lastNum;
        // Keeps the caller's list itself, so later changes to that list show in this object.
        this.questionIds = questionIds;
        this.subjectId = subjectId;
    }
}
