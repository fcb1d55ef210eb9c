/*
 * Checks the My study tab in two states. Logged in with a granted course, the tab shows today's
 * class count, the course title and its end date. Logged out, touching the tab starts the login
 * screen.
 */
package education.comzechengeducation.study;

import static education.comzechengeducation.TestApp.launch;
import static education.comzechengeducation.TestApp.texts;
import static education.comzechengeducation.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import education.comzechengeducation.R;
import education.comzechengeducation.TestApp;
import education.comzechengeducation.login.LoginActivity;
import education.comzechengeducation.main.MainActivity;

/** The My study tab shows the bought courses by subject and today's classes; logged out it asks to log in. */
@RunWith(RobolectricTestRunner.class)
public class StudyTabTest {

    @Before
    public void setUp() {
        TestApp.server();
    }

    @Test
    public void studyTabShowsBoughtCoursesAndTodaysClasses() {
        TestApp.login("13800000108");
        // Taken before the grant, so the expected end date is counted from the same day the server
        // starts the term.
        long granted = System.currentTimeMillis();
        TestApp.server().grantAccess("13800000108", 1, 1);
        MainActivity main = Study.studyTab();
        View root = main.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("今日共有1节课"));
        waitFor(() -> texts(root).contains("动物解剖学精讲"));
        // a paid course, bought: no 免费课程 tag, and its term runs its 180 days (seed) from the grant
        assertFalse(texts(root).contains("免费课程"));
        // The L keeps the product in long: 180 × 86,400,000 ms is 15,552,000,000, past the int
        // range.
        String end = "有效期至：" + new java.text.SimpleDateFormat("yyyy-MM-dd").format(granted + 180 * 86400000L);
        // startsWith allows text after the date; the failure message lists every text on the
        // screen.
        assertTrue(texts(root).toString(), texts(root).stream().anyMatch(x -> x.startsWith(end)));
    }

    @Test
    public void loggedOutStudyTabOpensLogin() {
        MainActivity main = launch(MainActivity.class, new Intent());
        TestApp.touch(main.findViewById(R.id.ltStudy));
        Intent next = shadowOf(main).getNextStartedActivity();
        // A missing next intent is compared as null, so the test fails on the assertion and not on
        // a NullPointerException.
        assertEquals(LoginActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
    }
}
