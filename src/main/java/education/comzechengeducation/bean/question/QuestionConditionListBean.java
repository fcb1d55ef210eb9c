/*
 * Describes one query condition as a node in a tree. Each node carries display text (title,
 * content), a type code, a key id, start and end keys, a single value, a list of ParamData
 * options, a map for multi-select values, and a list of child conditions of this same class. Every
 * collection starts empty, so callers can walk the tree without null checks unless a setter stores
 * null.
 */
package education.comzechengeducation.bean.question;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class QuestionConditionListBean implements Serializable {
    private static final long serialVersionUID = -379333618977889640L;
    /**
     * Options for this condition, kept separate from the child condition list below.
     */
    private ArrayList<ParamData> paramData = new ArrayList<>();
    private String content;
    private boolean isDefault;
    private String title;
    private String keyId;
    private int type;
    /**
     * Start and end keys are independent strings, and nothing checks that both are set together or
     * how they compare.
     */
    private String startKey;
    private String endKey;
    private String value;
    /**
     * A String-to-String map, so selecting the same key twice keeps only the last value.
     */
    private  HashMap<String ,String> mSelectValueMap = new HashMap<>();// 多选数据
    /**
     * Holds children of the same type, so a structure of any depth can be built; deep nesting
     * means deep recursion for any code that walks it.
     */
    private ArrayList<QuestionConditionListBean> queryParamDataList=new ArrayList<>();

    /**
     * The accessor names getmSelectValueMap and setmSelectValueMap keep the m prefix, which gives
     * bean tools a property name that differs from a plain "selectValueMap".
     */
    public HashMap<String, String> getmSelectValueMap() {
        return mSelectValueMap;
    }

    public void setmSelectValueMap(HashMap<String, String> mSelectValueMap) {
        this.mSelectValueMap = mSelectValueMap;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getEndKey() {
        return endKey;
    }

    public void setEndKey(String endKey) {
        this.endKey = endKey;
    }

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public String getStartKey() {
        return startKey;
    }

    public void setStartKey(String startKey) {
        this.startKey = startKey;
    }

    public ArrayList<QuestionConditionListBean> getQueryParamDataList() {
        return queryParamDataList;
    }

    public void setQueryParamDataList(ArrayList<QuestionConditionListBean> queryParamDataList) {
        this.queryParamDataList = queryParamDataList;
    }

    public String getContent() {
        return content;
    }

    public ArrayList<ParamData> getParamData() {
        return paramData;
    }

    public String getTitle() {
        return title;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Paired with isDefault(), this forms a bean property named "default".
     */
    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setParamData(ArrayList<ParamData> paramData) {
        this.paramData = paramData;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
