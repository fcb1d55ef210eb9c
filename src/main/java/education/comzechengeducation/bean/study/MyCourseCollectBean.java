/*
 * Serializable wrapper pairing a course star list and an album-article star list with a long
 * currentTime value. Each part is stored by reference and stays null until set, and each getter
 * returns whatever was last stored.
 */
package education.comzechengeducation.bean.study;

import java.io.Serializable;

public class MyCourseCollectBean implements Serializable {
    private static final long serialVersionUID = -5865017959255879254L;

    /**
     * Plain long copied in and out with no unit conversion; unset, it reads 0.
     */
    private long currentTime;

    private CourseStarList classCourseStarListData;
    private AlbumStarList uerAlbumArticleStarList;


    public CourseStarList getClassCourseStarListData() {
        return classCourseStarListData;
    }


    public long getCurrentTime() {
        return currentTime;
    }


    public AlbumStarList getUerAlbumArticleStarList() {
        return uerAlbumArticleStarList;
    }


    public void setClassCourseStarListData(CourseStarList classCourseStarListData) {
        this.classCourseStarListData = classCourseStarListData;
    }


    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }


    public void setUerAlbumArticleStarList(AlbumStarList uerAlbumArticleStarList) {
        this.uerAlbumArticleStarList = uerAlbumArticleStarList;
    }


}
