/*
 * Holds one grouping of wrong answers: a name, an integer subject id, an integer lastNum and a
 * count.
 */
package education.comzechengeducation.bean.question;

import java.io.Serializable;

public class WrongData implements Serializable{
    private static final long serialVersionUID = 4741676133811297009L;
    /**
     * The count is text while the other numbers are ints. Doing arithmetic on it needs parsing,
     * and Integer.parseInt throws NumberFormatException on null or non-digit text.
     */
    private String count;
    private int lastNum;
    private String name;
    private int subjectId;

    public String getCount() {
        return count;
    }

    public int getLastNum() {
        return lastNum;
    }

    public String getName() {
        return name;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setLastNum(int lastNum) {
        this.lastNum = lastNum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }
}
