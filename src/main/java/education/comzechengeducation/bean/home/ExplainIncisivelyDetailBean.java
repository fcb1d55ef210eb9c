/*
 * Holds the detail of one item as plain data: ids and names at two parent levels, counts, rating
 * fields, text for display and sharing, a video id, an access flag and a list of point data. Every
 * accessor reads or writes one field directly, and no value is derived, validated or kept in step
 * with another.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 精讲精练 -接口
 *
 */
public class ExplainIncisivelyDetailBean implements Serializable {
    /**
     * Fixed id for Java serialization; keep it unchanged while old serialized forms must still
     * load.
     */
    private static final long serialVersionUID = -5332253942852705685L;

    /**
     * answerCount, lastQuestionNum and totalCount are separate ints; nothing here checks that one
     * stays within another, and an unset one reads as 0.
     */
    private int answerCount;
    private boolean attempt;//是否有尝试
    private String career;//等级说明
    /**
     * A bare int with no range check, so any value, including negatives, is kept as given.
     */
    private int conditions;//星级
    private String content;//内容
    /**
     * firstParentId pairs with firstExamPointName, and secondParentId with secondExamPointName, by
     * name only; the class stores the ids and names separately and never looks one up from the
     * other.
     */
    private int firstParentId;
    private int id;
    private int lastQuestionNum;
    /**
     * Held as an int, not a boolean, so it can carry more than two states; the class gives no
     * meaning to its values.
     */
    private int newNode;
    private int secondParentId;
    private int totalCount;
    private String firstExamPointName;
    private String icon;//图标
    private String name;//标题
    private String remark;//评语
    private String secondExamPointName;
    /**
     * shareTitle and shareUrl start null and are not checked, so one may be set without the other.
     */
    private String shareTitle;
    private String shareUrl;
    private String teacherName;//老师名字
    private String vid;//视屏id
    /**
     * Starts false, so a detail never given this value reads as having no access.
     */
    private boolean hasAccess;//是否有权限
    /**
     * Starts empty and is returned live; its element type is PointDataBean, the same as pointData
     * in ExplainIncisivelyBean.
     */
    private ArrayList<PointDataBean> threeMenuList = new ArrayList<>();//知识点

    public int getAnswerCount() {
        return answerCount;
    }

    public String getCareer() {
        return career;
    }

    public int getConditions() {
        return conditions;
    }

    public String getContent() {
        return content;
    }

    public String getFirstExamPointName() {
        return firstExamPointName;
    }

    public int getFirstParentId() {
        return firstParentId;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public int getLastQuestionNum() {
        return lastQuestionNum;
    }

    public String getName() {
        return name;
    }

    public int getNewNode() {
        return newNode;
    }

    public String getRemark() {
        return remark;
    }

    public String getSecondExamPointName() {
        return secondExamPointName;
    }

    public int getSecondParentId() {
        return secondParentId;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public ArrayList<PointDataBean> getThreeMenuList() {
        return threeMenuList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public String getVid() {
        return vid;
    }

    public boolean isAttempt() {
        return attempt;
    }

    public boolean isHasAccess() {
        return hasAccess;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    public void setAttempt(boolean attempt) {
        this.attempt = attempt;
    }

    public void setCareer(String career) {
        this.career = career;
    }

    public void setConditions(int conditions) {
        this.conditions = conditions;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFirstExamPointName(String firstExamPointName) {
        this.firstExamPointName = firstExamPointName;
    }

    public void setFirstParentId(int firstParentId) {
        this.firstParentId = firstParentId;
    }

    public void setHasAccess(boolean hasAccess) {
        this.hasAccess = hasAccess;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastQuestionNum(int lastQuestionNum) {
        this.lastQuestionNum = lastQuestionNum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewNode(int newNode) {
        this.newNode = newNode;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSecondExamPointName(String secondExamPointName) {
        this.secondExamPointName = secondExamPointName;
    }

    public void setSecondParentId(int secondParentId) {
        this.secondParentId = secondParentId;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setThreeMenuList(ArrayList<PointDataBean> threeMenuList) {
        this.threeMenuList = threeMenuList;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

}
