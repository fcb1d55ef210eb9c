/*
 * Groups outline types under one name; the list starts empty and the setter replaces it with the
 * given reference.
 */
package education.comzechengeducation.bean.question;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A group of the exam outline.
 */
public class QueryOutlineTypeDataList implements Serializable {
    private static final long serialVersionUID = 1242737206279967981L;

    private String name;
    /**
     * Initialized so a group without types reads as an empty list, not null, unless the setter is
     * passed null.
     */
    private ArrayList<QuestionOutlineTypes> questionOutlineTypes = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<QuestionOutlineTypes> getQuestionOutlineTypes() {
        return questionOutlineTypes;
    }

    public void setQuestionOutlineTypes(ArrayList<QuestionOutlineTypes> questionOutlineTypes) {
        this.questionOutlineTypes = questionOutlineTypes;
    }
}
