package education.comzechengeducation.study;

import static education.comzechengeducation.study.Study.open;
import static education.comzechengeducation.study.Study.see;
import static education.comzechengeducation.study.Study.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ldf.calendar.view.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import education.comzechengeducation.R;
import education.comzechengeducation.TestApp;
import education.comzechengeducation.study.course.TodayCourseActivity;
import education.comzechengeducation.study.guide.TestGuideActivity;
import education.comzechengeducation.study.guide.TestGuideListActivity;
import education.comzechengeducation.study.guide.TestGuideListDetailActivity;
import education.comzechengeducation.study.kecheng.BuyKechengActivity;

/** Jobs 109 (course timetable: the classes of the day tapped), 116 (purchased courses list) and 115 (exam guide articles): screens no tab opens. */
@RunWith(RobolectricTestRunner.class)
public class CourseTablesTest {

    @Before
    public void setUp() {
        TestApp.server();
    }

    @Test
    public void timetableShowsTheChosenDaysClasses() {
        Study.login("13800000109");
        TestApp.server().grantAccess("13800000109", 1, 1);
        TestApp.server().grantAccess("13800000109", 1, 3);
        TodayCourseActivity table = open(TodayCourseActivity.class, TodayCourseActivity::start);
        View root = table.getWindow().getDecorView();
        see(root, "2.1 直播答疑");
        assertFalse(shows(root, "1.3 直播串讲"));

        tapDay(root, LocalDate.now().plusDays(3));
        see(root, "1.3 直播串讲");
        assertFalse(shows(root, "2.1 直播答疑"));
    }

    /** Touches the day's cell on the calendar page of today's month (weeks start on Monday). The month is
     *  one drawn view, so a bare mark is laid over the cell and touched: the touch goes through it to the calendar. */
    private static void tapDay(View root, LocalDate day) {
        Calendar page = findMonth(root, LocalDate.now());
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        LocalDate firstCell = first.minusDays(first.getDayOfWeek().getValue() - 1);
        int index = (int) ChronoUnit.DAYS.between(firstCell, day);
        int[] at = new int[2];
        page.getLocationInWindow(at);
        FrameLayout.LayoutParams cell = new FrameLayout.LayoutParams(page.getWidth() / 7, page.getCellHeight());
        cell.leftMargin = at[0] + index % 7 * cell.width;
        cell.topMargin = at[1] + index / 7 * cell.height;
        View mark = new View(root.getContext());
        ((ViewGroup) root).addView(mark, cell);
        TestApp.touch(mark);
        ((ViewGroup) root).removeView(mark);
    }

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
        TestApp.touch(TestApp.withText(root, "报名指南"));
        TestGuideListActivity list = TestApp.follow(guide, TestGuideListActivity.class);
        see(list.getWindow().getDecorView(), "报名流程详解");

        // The article opens; its star reaches the server.
        TestApp.touch(TestApp.withText(list.getWindow().getDecorView(), "报名流程详解"));
        TestGuideListDetailActivity detail = TestApp.follow(list, TestGuideListDetailActivity.class);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.webview).getVisibility());
        TestApp.touch(detail.findViewById(R.id.iv_star));
        TestApp.waitFor(() -> detail.findViewById(R.id.iv_star).isSelected());
        assertTrue(TestApp.server().dump("guideStars").contains("\"guideId\":1"));
    }
}
