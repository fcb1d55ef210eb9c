/*
 * Describes one point in a course tree: its id and name, the ids of its first- and second-level
 * parents, an optional video id, and flags for studied and attempt state, all with plain
 * accessors.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;

public class PointDataBean implements Serializable {
    private static final long serialVersionUID = -8604243496464378602L;
    /**
     * conditions and degree are plain ints with no range checks; a fresh instance holds 0 for
     * each.
     */
    private int conditions;

    private int degree;

    /**
     * Parent links are kept as ids rather than object references, so rebuilding the tree means
     * matching firstParentId and secondParentId against other points' ids.
     */
    private int firstParentId;

    private int id;

    private String name;

    private int secondParentId;

    /**
     * Both booleans default to false, so a point not yet filled in reads as neither studied nor
     * attempted.
     */
    private boolean study;

    /**
     * vid stays null when not set, so callers should check it before passing it on.
     */
    private String vid;//视频id

    private boolean attempt;


    public int getConditions() {
        return conditions;
    }

    public int getDegree() {
        return degree;
    }

    public int getFirstParentId() {
        return firstParentId;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSecondParentId() {
        return secondParentId;
    }

    public String getVid() {
        return vid;
    }

    public boolean isAttempt() {
        return attempt;
    }

    public boolean isStudy() {
        return study;
    }

    public void setAttempt(boolean attempt) {
        this.attempt = attempt;
    }

    public void setConditions(int conditions) {
        this.conditions = conditions;
    }

    public void setDegree(int degree) {
        this.degree = degree;
    }

    public void setFirstParentId(int firstParentId) {
        this.firstParentId = firstParentId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSecondParentId(int secondParentId) {
        this.secondParentId = secondParentId;
    }

    public void setStudy(boolean study) {
        this.study = study;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }
}
