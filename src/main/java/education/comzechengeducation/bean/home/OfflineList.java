/*
 * Describes one offline item: two auxiliary text strings, a days string, an id, a maximum height,
 * a float topic colour, a list of SubList entries and a list of CourseTeacherList teachers. Each
 * accessor reads or replaces one field, with no conversion or validation.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;
import java.util.ArrayList;

public class OfflineList implements Serializable {
    private static final long serialVersionUID = -3284995087459485760L;
    private String auxTextOne;
    private String auxTextTwo;
    /**
     * days is held as a String, not a number, so any arithmetic on it needs parsing by the caller.
     */
    private String days;
    private int id;
    private int maxHeight;
    /**
     * topicColor is stored as a float and never converted to a colour here. What the number means
     * is decided by the code that reads it.
     */
    private float topicColor;
    /**
     * Both lists start empty and non-null, and their setters store the passed list reference
     * rather than copying it.
     */
    private ArrayList<SubList> subList = new ArrayList<>();
    private ArrayList<CourseTeacherList> teacherList = new ArrayList<>();

    public String getAuxTextOne() {
        return auxTextOne;
    }

    public String getAuxTextTwo() {
        return auxTextTwo;
    }

    public String getDays() {
        return days;
    }

    public int getId() {
        return id;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public ArrayList<SubList> getSubList() {
        return subList;
    }

    public ArrayList<CourseTeacherList> getTeacherList() {
        return teacherList;
    }

    public float getTopicColor() {
        return topicColor;
    }

    public void setAuxTextOne(String auxTextOne) {
        this.auxTextOne = auxTextOne;
    }

    public void setAuxTextTwo(String auxTextTwo) {
        this.auxTextTwo = auxTextTwo;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public void setSubList(ArrayList<SubList> subList) {
        this.subList = subList;
    }

    public void setTeacherList(ArrayList<CourseTeacherList> teacherList) {
        this.teacherList = teacherList;
    }

    public void setTopicColor(float topicColor) {
        this.topicColor = topicColor;
    }
}
