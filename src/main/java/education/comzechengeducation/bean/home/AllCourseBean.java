/*
 * Combines the data for a course listing: a timestamp, the name of the query parameter used by the
 * free-course checkbox, a list of label groups and one IndexCourseResponse with the courses. Like
 * the other beans, it only stores and returns these values.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;
import java.util.ArrayList;

public class AllCourseBean implements Serializable {
    private static final long serialVersionUID = -7836876448952132432L;

    private long currentTime;//当前时间戳
    private String freeClassCheckBoxParamName;//全部课程：设置一个字段，查询参数字段名称 查询参数值就是触发勾选时 isFree字段（isFree：是否免费 0、免费课程 1、付费课程）的取值
    /**
     * Starts empty, so loops over it need no null check until the setter passes null.
     * pageFindClassCourseDataResponse, by contrast, starts null.
     */
    private ArrayList<AppFindClassLabelDataList> appFindClassLabelDataList = new ArrayList<>();
    private IndexCourseResponse pageFindClassCourseDataResponse;

    public ArrayList<AppFindClassLabelDataList> getAppFindClassLabelDataList() {
        return appFindClassLabelDataList;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public String getFreeClassCheckBoxParamName() {
        return freeClassCheckBoxParamName;
    }

    public IndexCourseResponse getPageFindClassCourseDataResponse() {
        return pageFindClassCourseDataResponse;
    }

    public void setAppFindClassLabelDataList(ArrayList<AppFindClassLabelDataList> appFindClassLabelDataList) {
        this.appFindClassLabelDataList = appFindClassLabelDataList;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public void setFreeClassCheckBoxParamName(String freeClassCheckBoxParamName) {
        this.freeClassCheckBoxParamName = freeClassCheckBoxParamName;
    }

    public void setPageFindClassCourseDataResponse(IndexCourseResponse pageFindClassCourseDataResponse) {
        this.pageFindClassCourseDataResponse = pageFindClassCourseDataResponse;
    }
}
