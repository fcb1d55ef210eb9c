/*
 * Pairs a VideoVipCourseDataPage with a list of CourseTypeList entries. The page starts null and
 * the list starts empty.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;
import java.util.ArrayList;

public class CourseTypeListBean implements Serializable {

    /**
     * Serialization id; changing it stops earlier instances from deserializing.
     */
    private static final long serialVersionUID = 6974116792869018548L;
    private VideoVipCourseDataPage videoVipCourseDataPage;
    private ArrayList<CourseTypeList> courseTypeList = new ArrayList<>();

    /**
     * Returns the live list, so adding to it changes this bean directly.
     */
    public ArrayList<CourseTypeList> getCourseTypeList() {
        return courseTypeList;
    }

    public VideoVipCourseDataPage getVideoVipCourseDataPage() {
        return videoVipCourseDataPage;
    }

    public void setCourseTypeList(ArrayList<CourseTypeList> courseTypeList) {
        this.courseTypeList = courseTypeList;
    }

    public void setVideoVipCourseDataPage(VideoVipCourseDataPage videoVipCourseDataPage) {
        this.videoVipCourseDataPage = videoVipCourseDataPage;
    }

}
