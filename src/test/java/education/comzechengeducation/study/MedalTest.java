package education.comzechengeducation.study;

import static education.comzechengeducation.TestApp.screen;
import static education.comzechengeducation.TestApp.waitFor;
import static education.comzechengeducation.study.Study.open;
import static education.comzechengeducation.study.Study.see;
import static education.comzechengeducation.study.Study.shows;
import static education.comzechengeducation.study.Study.touchText;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import education.comzechengeducation.R;
import education.comzechengeducation.TestApp;
import education.comzechengeducation.study.sign.MedalActivity;

/** Job 124: the medal wall shows what was got, and only a received medal can be worn. */
@RunWith(RobolectricTestRunner.class)
public class MedalTest {

    @Before
    public void setUp() {
        TestApp.server();
    }

    @Test
    public void wearAReceivedMedal() {
        String token = Study.login("13800000124");
        Study.api(token, "POST", "sign/today-sign", "{}");
        Study.api(token, "GET", "integral/receive-medal-and-Reword/M01", null);
        MedalActivity medals = open(MedalActivity.class, MedalActivity::start);
        View root = medals.getWindow().getDecorView();
        see(root, "已获得1/4枚勋章");

        TestApp.touch(medals.findViewById(R.id.tv_wear));
        touchText(screen(medals), "初来乍到");
        TestApp.touch(screen(medals).findViewById(R.id.tv_submit));
        waitFor(() -> "佩戴成功".equals(Study.toast()));
        assertTrue(TestApp.server().dump("users").contains("\"medalCode\":\"M01\""));
    }

    @Test
    public void onlyReceivedMedalsAreOffered() {
        String token = Study.login("13800000224");
        Study.api(token, "POST", "sign/today-sign", "{}");
        MedalActivity medals = open(MedalActivity.class, MedalActivity::start);
        see(medals.getWindow().getDecorView(), "已获得0/4枚勋章");
        TestApp.touch(medals.findViewById(R.id.tv_wear));
        assertFalse(shows(screen(medals), "初来乍到"));
        TestApp.touch(screen(medals).findViewById(R.id.tv_submit));
        assertTrue("请选择要佩戴的勋章".equals(Study.toast()));
    }
}
