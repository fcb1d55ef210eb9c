/*
 * Serializable holder for one phase: id, name, subject, display time and teaching address.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;

/**
 * One phase of an offline course.
 */
public class SubList implements Serializable {
    private static final long serialVersionUID = -546227824228577161L;

    /**
     * An int, so it reads 0 until set.
     */
    private int id;
    private String name;
    private String subject;
    /**
     * Display text, not a parsed date.
     */
    private String showTime;
    private String teachingAddress;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getShowTime() {
        return showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public String getTeachingAddress() {
        return teachingAddress;
    }

    public void setTeachingAddress(String teachingAddress) {
        this.teachingAddress = teachingAddress;
    }
}
