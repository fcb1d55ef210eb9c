package education.comzechengeducation.study;

import static education.comzechengeducation.TestApp.waitFor;
import static education.comzechengeducation.study.Study.open;
import static education.comzechengeducation.study.Study.see;
import static education.comzechengeducation.study.Study.shows;
import static education.comzechengeducation.study.Study.tapText;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import education.comzechengeducation.TestApp;
import education.comzechengeducation.study.course.TodayCourseActivity;
import education.comzechengeducation.study.guide.TestGuideActivity;
import education.comzechengeducation.study.guide.TestGuideListActivity;
import education.comzechengeducation.study.kecheng.BuyKechengActivity;

/** Jobs 109 (course timetable), 116 (purchased courses list) and 115 (exam guide articles): screens no tab opens. */
@RunWith(StudyRunner.class)
public class CourseTablesTest {

    @Before
    public void setUp() {
        TestApp.server();
    }

    @Test
    public void timetableShowsTodaysLiveClass() {
        Study.login("13800000109");
        TestApp.server().grantAccess("13800000109", 1, 1);
        TodayCourseActivity table = open(TodayCourseActivity.class, TodayCourseActivity::start);
        see(table.getWindow().getDecorView(), "2.1 直播答疑");
    }

    @Test
    public void boughtCoursesList() {
        Study.login("13800000116");
        TestApp.server().grantAccess("13800000116", 1, 2);
        BuyKechengActivity bought = open(BuyKechengActivity.class, BuyKechengActivity::launch);
        see(bought.getWindow().getDecorView(), "兽医法规入门");
    }

    @Test
    public void guideTypesThenTitles() {
        Study.login("13800000115");
        TestGuideActivity guide = open(TestGuideActivity.class, TestGuideActivity::start);
        View root = guide.getWindow().getDecorView();
        see(root, "报名指南");
        tapText(root, "报名指南");
        TestGuideListActivity list = TestApp.follow(guide, TestGuideListActivity.class);
        see(list.getWindow().getDecorView(), "报名流程详解");
    }
}
