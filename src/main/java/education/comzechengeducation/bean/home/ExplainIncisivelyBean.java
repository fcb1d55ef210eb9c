/*
 * Holds one node of a menu tree: an id, a name, three flags and its point data, with child nodes
 * of the same type in twoMenus.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 精讲精练 -接口
 *
 */
public class ExplainIncisivelyBean implements Serializable {
    private static final long serialVersionUID = -2970516973161950627L;

    private int id;
    private boolean attempt;//是否有尝试
    private String name;//标题
    /**
     * A mutable flag stored per node; nothing here clears it on sibling nodes, so keeping only one
     * node selected depends on the caller.
     */
    private boolean select;//是否选中
    private boolean study;//是否学习
    private ArrayList<PointDataBean> pointData = new ArrayList<>();//知识点
    /**
     * Children are the same type, so the tree nests to any depth; each new node's list starts
     * empty, which ends a recursive walk at the leaves.
     */
    private ArrayList<ExplainIncisivelyBean> twoMenus = new ArrayList<>();//二级目录


    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<PointDataBean> getPointData() {
        return pointData;
    }

    public ArrayList<ExplainIncisivelyBean> getTwoMenus() {
        return twoMenus;
    }

    public boolean isAttempt() {
        return attempt;
    }

    public boolean isSelect() {
        return select;
    }

    public boolean isStudy() {
        return study;
    }

    public void setAttempt(boolean attempt) {
        this.attempt = attempt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPointData(ArrayList<PointDataBean> pointData) {
        this.pointData = pointData;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setStudy(boolean study) {
        this.study = study;
    }

    public void setTwoMenus(ArrayList<ExplainIncisivelyBean> twoMenus) {
        this.twoMenus = twoMenus;
    }

}
