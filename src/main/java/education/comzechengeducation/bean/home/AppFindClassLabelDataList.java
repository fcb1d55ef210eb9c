/*
 * Describes one label group used to find courses: its code and name, two picture URLs with their
 * loaded Drawables, and parent and person type ids. It also records whether it is the current
 * group, along with an ordered label list, query conditions and a map of selected values. Only the
 * Drawable fields are left out of serialization. A deserialized instance therefore keeps its URLs
 * and selections, but its Drawables are null until set again.
 */
package education.comzechengeducation.bean.home;

import android.graphics.drawable.Drawable;

import education.comzechengeducation.bean.question.QuestionConditionListBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class AppFindClassLabelDataList implements Serializable {
    private static final long serialVersionUID = -6087840914142694310L;

    /**
     * Set through setSelect and read through isSelect; the initializer gives the same false that a
     * boolean has by default.
     */
    private boolean isSelect = false;//是否是当前人群分类
    private ArrayList<FindClassOrderList> findClassOrderList = new ArrayList<>();//APP发现课标签排序列表
    /**
     * Like the other two collections, this starts empty, so a fresh instance has no conditions,
     * orders or selections rather than null.
     */
    private ArrayList<QuestionConditionListBean> queryParamDataList = new ArrayList<>();
    /**
     * A HashMap, so each key holds one selected value and a second put with the same key replaces
     * the first. getmSelectValueMap returns this map itself, so callers change selections in
     * place.
     */
    private HashMap<String, String> mSelectValueMap = new HashMap<>();//选中值

    private int findClassLabelCode;//找课标签名称编码
    private String findClassLabelName;//找课标签名称编码对应的名称
    private String normalPicUrl;//普通状态图片地址
    private String clickPicUrl;//点击状态图片地址
    /**
     * Both type ids are strings, so comparing them needs equals rather than ==.
     */
    private String parentTypeId;//年级（人群）的父id  最左侧的tab的id
    private String personTypeId;//人群（年级）的id
    /**
     * android.graphics.drawable.Drawable does not implement Serializable, so both Drawable fields
     * are transient and left out when an instance is serialized.
     */
    private transient Drawable normalPicDrawable;
    private transient Drawable clickPicDrawable;

    public Drawable getClickPicDrawable() {
        return clickPicDrawable;
    }

    public String getClickPicUrl() {
        return clickPicUrl;
    }

    public int getFindClassLabelCode() {
        return findClassLabelCode;
    }

    public String getFindClassLabelName() {
        return findClassLabelName;
    }

    public ArrayList<FindClassOrderList> getFindClassOrderList() {
        return findClassOrderList;
    }

    public Drawable getNormalPicDrawable() {
        return normalPicDrawable;
    }

    public String getNormalPicUrl() {
        return normalPicUrl;
    }

    public String getParentTypeId() {
        return parentTypeId;
    }

    public String getPersonTypeId() {
        return personTypeId;
    }

    public ArrayList<QuestionConditionListBean> getQueryParamDataList() {
        return queryParamDataList;
    }

    public HashMap<String, String> getmSelectValueMap() {
        return mSelectValueMap;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Accepts any Drawable, including null. The value is lost when the instance is serialized and
     * read back, so it has to be set again afterwards.
     */
    public void setClickPicDrawable(Drawable clickPicDrawable) {
        this.clickPicDrawable = clickPicDrawable;
    }

    public void setClickPicUrl(String clickPicUrl) {
        this.clickPicUrl = clickPicUrl;
    }

    public void setFindClassLabelCode(int findClassLabelCode) {
        this.findClassLabelCode = findClassLabelCode;
    }

    public void setFindClassLabelName(String findClassLabelName) {
        this.findClassLabelName = findClassLabelName;
    }

    public void setFindClassOrderList(ArrayList<FindClassOrderList> findClassOrderList) {
        this.findClassOrderList = findClassOrderList;
    }

    public void setNormalPicDrawable(Drawable normalPicDrawable) {
        this.normalPicDrawable = normalPicDrawable;
    }

    public void setNormalPicUrl(String normalPicUrl) {
        this.normalPicUrl = normalPicUrl;
    }

    public void setParentTypeId(String parentTypeId) {
        this.parentTypeId = parentTypeId;
    }

    public void setPersonTypeId(String personTypeId) {
        this.personTypeId = personTypeId;
    }

    public void setQueryParamDataList(ArrayList<QuestionConditionListBean> queryParamDataList) {
        this.queryParamDataList = queryParamDataList;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setmSelectValueMap(HashMap<String, String> mSelectValueMap) {
        this.mSelectValueMap = mSelectValueMap;
    }
}
