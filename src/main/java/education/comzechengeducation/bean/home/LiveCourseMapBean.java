/*
 * Wraps one LiveCourseBean page in the liveCourseMap field. The field stays null until
 * setLiveCourseMap is called, and the getter and setter do nothing else.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;

public class LiveCourseMapBean implements Serializable {
    private static final long serialVersionUID = 3042741929045499057L;
    private LiveCourseBean liveCourseMap;

    public LiveCourseBean getLiveCourseMap() {
        return liveCourseMap;
    }

    public void setLiveCourseMap(LiveCourseBean liveCourseMap) {
        this.liveCourseMap = liveCourseMap;
    }
}
