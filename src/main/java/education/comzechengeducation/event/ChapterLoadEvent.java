package education.comzechengeducation.event;

import education.comzechengeducation.bean.home.CourseChapterBean;

/**
 * The loaded chapters of a course, the task to select, and whether the course is charged.
 */
public class ChapterLoadEvent {
    public CourseChapterBean courseChapter;
    public int taskId;
    public boolean fromEvent;

    public ChapterLoadEvent(CourseChapterBean courseChapter, int taskId, boolean fromEvent) {
        this.courseChapter = courseChapter;
        this.taskId = taskId;
        this.fromEvent = fromEvent;
    }
}
