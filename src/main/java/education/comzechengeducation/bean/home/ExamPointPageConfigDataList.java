/*
 * Holds one exam-point entry as plain data: several ids, a name, two counts, a sort key and a list
 * of teachers. It stores values only and computes or checks nothing.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 考点聚焦
 *
 */
public class ExamPointPageConfigDataList implements Serializable {
    private static final long serialVersionUID = 8263467703684485901L;
    /**
     * id and examPointId are separate fields; the class never copies one into the other, so both
     * must be set when needed.
     */
    private int id;
    private int examPointId;
    private int examPointCount;//最底下数量
    /**
     * firstExamPointId and secondExamPointId are bare ints with no link enforced to examPointId;
     * an unset one reads as 0.
     */
    private int firstExamPointId;
    private int learningCount;//右上角的已学习人数
    private String name;
    private int secondExamPointId;
    /**
     * Only stored; this class does no ordering, so entries stay in whatever order they were built.
     */
    private int sort;
    /**
     * Starts empty, and the getter returns the live list; setting null replaces it, after which
     * the getter returns null.
     */
    private ArrayList<TrainTeacherList> teacherDataList = new ArrayList<>();

    public int getExamPointCount() {
        return examPointCount;
    }

    public int getExamPointId() {
        return examPointId;
    }

    public int getFirstExamPointId() {
        return firstExamPointId;
    }

    public int getId() {
        return id;
    }

    public int getLearningCount() {
        return learningCount;
    }

    public String getName() {
        return name;
    }

    public int getSecondExamPointId() {
        return secondExamPointId;
    }

    public int getSort() {
        return sort;
    }

    public ArrayList<TrainTeacherList> getTeacherDataList() {
        return teacherDataList;
    }

    public void setExamPointCount(int examPointCount) {
        this.examPointCount = examPointCount;
    }

    public void setExamPointId(int examPointId) {
        this.examPointId = examPointId;
    }

    public void setFirstExamPointId(int firstExamPointId) {
        this.firstExamPointId = firstExamPointId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLearningCount(int learningCount) {
        this.learningCount = learningCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSecondExamPointId(int secondExamPointId) {
        this.secondExamPointId = secondExamPointId;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTeacherDataList(ArrayList<TrainTeacherList> teacherDataList) {
        this.teacherDataList = teacherDataList;
    }
}
