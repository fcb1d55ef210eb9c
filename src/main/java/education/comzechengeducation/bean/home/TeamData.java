/*
 * Plain Serializable record of five values: two int counts, for courses and students, and three
 * Strings, for icon, name and remarks. Each value has a getter and a setter that store it
 * unchanged, with no checks.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;

public class TeamData implements Serializable{

    private static final long serialVersionUID = 3029536168883480229L;
    /**
     * The counts default to 0 and the Strings to null until a setter runs, and negative counts are
     * not rejected.
     */
    private int courseCount;
    private String icon;
    private String name;
    private String remarks;
    private int studentCount;

    public int getCourseCount() {
        return courseCount;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getStudentCount() {
        return studentCount;
    }

    public void setCourseCount(int courseCount) {
        this.courseCount = courseCount;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStudentCount(int studentCount) {
        this.studentCount = studentCount;
    }
}
