/*
 * Checks the medal wall reached from the Me tab. After a sign-in, no medal is held, so the wear
 * dialog offers nothing and submitting gives a toast asking for a choice. Once medal M01 is
 * received through the API, a reopened wall counts one of four, lets it be picked and worn, and
 * the server's users table records it as the medal worn.
 */
package education.comzechengeducation.study;

import static education.comzechengeducation.TestApp.screen;
import static education.comzechengeducation.TestApp.waitFor;
import static education.comzechengeducation.study.Study.entry;
import static education.comzechengeducation.TestApp.waitText;
import static education.comzechengeducation.study.Study.shows;
import static education.comzechengeducation.TestApp.touch;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import education.comzechengeducation.R;
import education.comzechengeducation.TestApp;
import education.comzechengeducation.main.MainActivity;
import education.comzechengeducation.study.sign.MedalActivity;

/** The medal wall shows what was got, and only a received medal can be worn. */
@RunWith(RobolectricTestRunner.class)
public class MedalTest {

    @Before
    public void setUp() {
        TestApp.server();
    }

    @Test
    public void wearAReceivedMedal() {
        String token = TestApp.login("13800000124");
        TestApp.call(token, "POST", "sign/today-sign", "{}");
        MainActivity main = Study.tab(R.id.ltMine);
        waitText(main.getWindow().getDecorView(), "获得0枚勋章");
        MedalActivity medals = entry(main, R.id.cl_xunzhang, MedalActivity.class);
        waitText(medals.getWindow().getDecorView(), "已获得0/4枚勋章");
        touch(medals.findViewById(R.id.tv_wear));
        // With no medal received, the wear dialog has nothing to pick.
        assertFalse(shows(screen(medals), "初来乍到"));
        touch(screen(medals).findViewById(R.id.tv_submit));
        assertTrue("请选择要佩戴的勋章".equals(TestApp.toast()));

        // Once received, the medal is offered and worn.
        TestApp.call(token, "GET", "integral/receive-medal-and-Reword/M01", null);
        // A new MedalActivity is opened rather than the first one reused, so the count is read
        // again after the medal is received.
        MedalActivity again = entry(main, R.id.cl_xunzhang, MedalActivity.class);
        waitText(again.getWindow().getDecorView(), "已获得1/4枚勋章");
        touch(again.findViewById(R.id.tv_wear));
        touch(screen(again), "初来乍到");
        touch(screen(again).findViewById(R.id.tv_submit));
        // The success toast follows the server's reply, so it is awaited rather than read at once.
        waitFor(() -> "佩戴成功".equals(TestApp.toast()));
        assertTrue(TestApp.server().dump("users").contains("\"medalCode\":\"M01\""));
    }
}
