/*
 * Holds a list of StudyProjectList course and goods-type pairs, supplied through the constructor,
 * which is the only way to build an instance.
 */
package education.comzechengeducation.bean.study;

import java.io.Serializable;
import java.util.ArrayList;

public class StudyProjectBean implements Serializable {
    private static final long serialVersionUID = 6543420615593763870L;

    private ArrayList<StudyProjectList> studyProjectList;

    /**
     * Stores the given list reference directly. Passing null leaves the getter returning null,
     * because no empty default exists.
     */
    public StudyProjectBean(ArrayList<StudyProjectList> studyProjectList) {
        this.studyProjectList = studyProjectList;
    }

    public ArrayList<StudyProjectList> getStudyProjectList() {
        return studyProjectList;
    }

    public void setStudyProjectList(ArrayList<StudyProjectList> studyProjectList) {
        this.studyProjectList = studyProjectList;
    }
}
