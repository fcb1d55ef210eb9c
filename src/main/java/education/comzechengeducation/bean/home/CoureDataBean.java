/*
 * Carries a flag, three ServiceData references and a chapter task list as one serializable object,
 * with a plain getter and setter for each. The accessors do no checking, and the ServiceData
 * fields stay null until set.
 */
package education.comzechengeducation.bean.home;

import com.easefun.polyvsdk.bean.ChapterTaskList;

import java.io.Serializable;
import java.util.ArrayList;

public class CoureDataBean implements Serializable {

    private static final long serialVersionUID = 8387961891610637261L;
    private boolean isNew;
    private ServiceData weChatData;
    private ServiceData qqData;
    private ServiceData officialData;
    /**
     * The list starts empty, so the getter returns null only after the setter is given null. The
     * setter keeps the caller's list by reference, and its elements are serialized with the bean.
     */
    private ArrayList<ChapterTaskList> chapterTaskList = new ArrayList<>();

    public ArrayList<ChapterTaskList> getChapterTaskList() {
        return chapterTaskList;
    }

    public ServiceData getOfficialData() {
        return officialData;
    }

    public ServiceData getQqData() {
        return qqData;
    }

    public ServiceData getWeChatData() {
        return weChatData;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setChapterTaskList(ArrayList<ChapterTaskList> chapterTaskList) {
        this.chapterTaskList = chapterTaskList;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public void setOfficialData(ServiceData officialData) {
        this.officialData = officialData;
    }

    public void setQqData(ServiceData qqData) {
        this.qqData = qqData;
    }

    public void setWeChatData(ServiceData weChatData) {
        this.weChatData = weChatData;
    }
}
