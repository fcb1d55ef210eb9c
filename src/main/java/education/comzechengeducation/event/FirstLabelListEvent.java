/*
 * Carries a list of FirstLabelDataList entries exposed through a getter; the list is stored by
 * reference, so changes made by the sender or a receiver are seen by both.
 */
package education.comzechengeducation.event;

import education.comzechengeducation.bean.study.FirstLabelDataList;

import java.util.ArrayList;

public class FirstLabelListEvent {

    ArrayList<FirstLabelDataList> labelList;

    public FirstLabelListEvent(ArrayList<FirstLabelDataList> labelList) {
        this.labelList = labelList;
    }

    public ArrayList<FirstLabelDataList> getLabelList() {
        return labelList;
    }
}
