/*
 * Bundles a course's chapter task list with a homework value, a "new" flag and three contact
 * entries of the same ServiceData type, all exposed through plain accessors.
 */
package education.comzechengeducation.bean.home;

import com.easefun.polyvsdk.bean.ChapterTaskList;

import java.io.Serializable;
import java.util.ArrayList;

public class CourseDataBean implements Serializable {
    private static final long serialVersionUID = 8387961891610637261L;
    private ArrayList<ChapterTaskList> chapterTaskList = new ArrayList<>();
    /**
     * An int rather than a boolean, so callers compare it with a number; it is 0 when never set.
     */
    private int showHomework;

    private boolean isNew;

    /**
     * The three ServiceData fields share one type and stay null until their setters run.
     */
    private ServiceData  officialData;
    private ServiceData qqData;
    private ServiceData weChatData;

    public ServiceData getOfficialData() {
        return officialData;
    }

    public ServiceData getQqData() {
        return qqData;
    }

    public ServiceData getWeChatData() {
        return weChatData;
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

    public boolean isNew() {
        return isNew;
    }

    /**
     * setNew(boolean) and isNew() form bean property "new", while the field is named isNew.
     */
    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public ArrayList<ChapterTaskList> getChapterTaskList() {
        return chapterTaskList;
    }

    public int getShowHomework() {
        return showHomework;
    }

    public void setChapterTaskList(ArrayList<ChapterTaskList> chapterTaskList) {
        this.chapterTaskList = chapterTaskList;
    }

    public void setShowHomework(int showHomework) {
        this.showHomework = showHomework;
    }
}
