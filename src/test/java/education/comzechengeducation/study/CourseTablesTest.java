/*
 * Checks screens started directly through their own start methods, the timetable and the
 * bought-courses list, and the exam-guide path from the home tile down to one article. The
 * timetable case taps calendar cells by position: findMonth walks the view tree to the page for
 * today's month, and tapDay turns a date into a cell centre, because the month is one drawn view
 * with no child per day. Lesson access is granted on the test server before a screen opens, so the
 * lists it returns hold those lessons.
 */
package education.comzechengeducation.study;

import static education.comzechengeducation.study.Study.open;
import static education.comzechengeducation.TestApp.waitText;
import static education.comzechengeducation.study.Study.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.ldf.calendar.view.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import education.comzechengeducation.R;
import education.comzechengeducation.TestApp;
import education.comzechengeducation.main.MainActivity;
import education.comzechengeducation.mine.ExamToolsActivity;
import education.comzechengeducation.study.course.TodayCourseActivity;
import education.comzechengeducation.study.guide.TestGuideActivity;
import education.comzechengeducation.study.guide.TestGuideListActivity;
import education.comzechengeducation.study.guide.TestGuideListDetailActivity;
import education.comzechengeducation.study.kecheng.BuyKechengActivity;

/** The course timetable (the classes of the day tapped) and the purchased courses list, screens no control opens,
 *  and the exam guide articles, from the home tile 考试工具. */
@RunWith(RobolectricTestRunner.class)
public class CourseTablesTest {

    @Before
    public void setUp() {
        TestApp.server();
    }

    @Test
    public void timetableShowsTheChosenDaysClasses() {
        TestApp.login("13800000109");
        TestApp.server().grantAccess("13800000109", 1, 1);
        TestApp.server().grantAccess("13800000109", 1, 3);
        // Today's classes show first; the lesson on a later day stays absent until that day is
        // tapped.
        TodayCourseActivity table = open(TodayCourseActivity.class, TodayCourseActivity::start);
        View root = table.getWindow().getDecorView();
        waitText(root, "2.1 直播答疑");
        assertFalse(shows(root, "1.3 直播串讲"));

        // The tap moves the selection to three days from now, whose classes replace today's.
        tapDay(root, LocalDate.now().plusDays(3));
        waitText(root, "1.3 直播串讲");
        assertFalse(shows(root, "2.1 直播答疑"));
    }

    /** Touches the day's cell on the calendar page of today's month (weeks start on Monday): the month is one drawn view. */
    private static void tapDay(View root, LocalDate day) {
        Calendar page = findMonth(root, LocalDate.now());
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        // index counts days from the Monday on or before the 1st, the grid's top-left cell. For
        // example, if the 1st is a Wednesday (getValue 3), the grid starts two days earlier, so
        // the 1st is index 2 and the 10th is index 11.
        int index = (int) ChronoUnit.DAYS.between(first.minusDays(first.getDayOfWeek().getValue() - 1), day);
        int[] at = new int[2];
        page.getLocationInWindow(at);
        // The column is index % 7 and the row is index / 7, and adding 0.5 aims at the cell's
        // centre. Index 11 gives column 4, row 1, so x is the page's left plus 4.5 sevenths of its
        // width, and y is its top plus 1.5 cell heights.
        float x = at[0] + (index % 7 + 0.5f) * page.getWidth() / 7, y = at[1] + (index / 7 + 0.5f) * page.getCellHeight();
        TestApp.tapAt(root, x, y);
    }

    /**
     * Depth-first search for the Calendar whose seed date has the given month and year, returning
     * null if the tree has none. Checking the seed's month keeps it from returning another month's
     * page.
     */
    private static Calendar findMonth(View view, LocalDate month) {
        if (view instanceof Calendar && ((Calendar) view).getSeedDate().getMonth() == month.getMonthValue()
                && ((Calendar) view).getSeedDate().getYear() == month.getYear()) {
            return (Calendar) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Calendar found = findMonth(((ViewGroup) view).getChildAt(i), month);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void boughtCoursesList() {
        TestApp.login("13800000116");
        TestApp.server().grantAccess("13800000116", 1, 2);
        // The granted course is expected in the list by its title.
        BuyKechengActivity bought = open(BuyKechengActivity.class, BuyKechengActivity::launch);
        waitText(bought.getWindow().getDecorView(), "兽医法规入门");
    }

    @Test
    public void guideTypesThenTitles() {
        TestApp.login("13800000115");
        // MainActivity is launched fresh, and each label is awaited before its touch, since the
        // content arrives after the screen opens.
        MainActivity main = TestApp.launch(MainActivity.class, new Intent());
        waitText(main.getWindow().getDecorView(), "考试工具");
        TestApp.touch(main.getWindow().getDecorView(), "考试工具");
        ExamToolsActivity tools = TestApp.follow(main, ExamToolsActivity.class);
        waitText(tools.getWindow().getDecorView(), "报考指南");
        TestApp.touch(tools.getWindow().getDecorView(), "报考指南");
        TestGuideActivity guide = TestApp.follow(tools, TestGuideActivity.class);
        waitText(guide.getWindow().getDecorView(), "报名指南");
        TestApp.touch(guide.getWindow().getDecorView(), "报名指南");
        TestGuideListActivity list = TestApp.follow(guide, TestGuideListActivity.class);
        waitText(list.getWindow().getDecorView(), "报名流程详解");

        // The article opens; its star reaches the server.
        TestApp.touch(list.getWindow().getDecorView(), "报名流程详解");
        TestGuideListDetailActivity detail = TestApp.follow(list, TestGuideListDetailActivity.class);
        // The article body is a WebView, and it is only checked as visible, not for its content.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.webview).getVisibility());
        TestApp.touch(detail.findViewById(R.id.iv_star));
        // The star must turn selected before the server's guideStars table is read for guide 1.
        TestApp.waitFor(() -> detail.findViewById(R.id.iv_star).isSelected());
        assertTrue(TestApp.server().dump("guideStars").contains("\"guideId\":1"));
    }
}
