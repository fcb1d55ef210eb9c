/*
 * Carries a selected course chapter together with its index and a flag; the constructor stores all
 * three exactly as given, with no null or range check.
 */
package education.comzechengeducation.event;

import education.comzechengeducation.bean.home.CourseChapterBean;

public class ChapterSelectEvent {
    public CourseChapterBean chapter;
    public int index;
    public boolean flag;

    public ChapterSelectEvent(CourseChapterBean chapter, int index, boolean flag) {
        this.chapter = chapter;
        this.index = index;
        this.flag = flag;
    }
}
