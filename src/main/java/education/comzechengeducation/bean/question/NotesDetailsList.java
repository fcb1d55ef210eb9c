/*
 * Holds one note as a serializable record: which house it belongs to, its name and state, audit
 * data (creator, timestamps kept as strings, version), a sort key, and a body that is either text
 * or audio. Audio segments sit in a map beside the content string. Fields hold whatever a caller
 * or deserializer stores, because no method checks, converts or derives any value.
 */
package education.comzechengeducation.bean.question;

import java.io.Serializable;
import java.util.HashMap;

public class NotesDetailsList implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable while the fields stay
     * compatible; changing it makes earlier serialized data fail to load.
     */
    private static final long serialVersionUID = -7252070466031721481L;

    private int id;
    private int houseId;
    private String name;
    private int state;
    private boolean delete;
    private String creator;
    private String createTime;
    private String lastModifyTime;
    private String lastModify;
    private int version;
    private int sort;
    private int audioNotesId;
    /**
     * The accessors for this flag are isRecord() and setRecord(boolean), so bean tools see a
     * property named "record", not "isRecord".
     */
    private boolean isRecord;
    private int lastNum;
    /**
     * A single string carries either text or audio content, and nothing in this class records
     * which kind it holds.
     */
    private String content; //笔记内容,文本内容或音频内容
    /**
     * Starts as an empty map so a new instance never returns null here; only a call to
     * setAudioContentDataMap(null) can make it null.
     */
    private HashMap<Object, AudioContentDataBean> audioContentDataMap=new HashMap<>();



    public HashMap<Object, AudioContentDataBean> getAudioContentDataMap() {
        return audioContentDataMap;
    }

    /**
     * Stores the caller's map reference as given, so later changes to that map show through this
     * bean.
     */
    public void setAudioContentDataMap(HashMap<Object, AudioContentDataBean> audioContentDataMap) {
        this.audioContentDataMap = audioContentDataMap;
    }

    public int getAudioNotesId() {
        return audioNotesId;
    }

    public void setAudioNotesId(int audioNotesId) {
        this.audioNotesId = audioNotesId;
    }

    public boolean isRecord() {
        return isRecord;
    }

    public void setRecord(boolean record) {
        this.isRecord = record;
    }

    public int getLastNum() {
        return lastNum;
    }

    public void setLastNum(int lastNum) {
        this.lastNum = lastNum;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getHouseId() {
        return houseId;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLastModifyTime() {
        return lastModifyTime;
    }

    public void setLastModifyTime(String lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public String getLastModify() {
        return lastModify;
    }

    public void setLastModify(String lastModify) {
        this.lastModify = lastModify;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
