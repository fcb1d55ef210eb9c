package education.comzechengeducation.home;

import static education.comzechengeducation.TestApp.waitText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import education.comzechengeducation.R;
import education.comzechengeducation.TestApp;

/** Course notes in the classroom. */
@RunWith(RobolectricTestRunner.class)
public class CourseNotesTest {

    private String phone;

    @Before
    public void setUp() {
        phone = Home.login();
        TestApp.server().grantAccess(phone, 1, 1);
    }

    @Test
    public void publicNotesShowAndCanBeLiked() {
        // Another learner's public note on lesson 1.2, posted as the note screen posts it.
        TestApp.call(TestApp.server().login("13900009999"), "POST", "course-note/v2/insert?courseId=1&taskId=102&type=true&info="
                + java.net.URLEncoder.encode("骨的分类要记牢", java.nio.charset.StandardCharsets.UTF_8), null);
        ClassRoomActivity a = TestApp.classroom();
        TestApp.touch(TestApp.screen(a), "笔记");
        TestApp.touch(TestApp.screen(a), "知道了");
        TestApp.touch(TestApp.screen(a), "公开笔记");
        waitText(a, "骨的分类要记牢");
        // one header line (author, then a single time) over the note's text
        java.util.List<String> row = TestApp.texts((android.view.View) TestApp.withText(TestApp.screen(a), "骨的分类要记牢").getParent());
        org.junit.Assert.assertTrue(row.toString(), row.get(0).equals("学员9999") && row.stream().filter(t -> t.contains(":")).count() == 1);
        TestApp.touch(a.findViewById(R.id.ll_user_fabulous));
        TestApp.waitFor(() -> TestApp.server().dump("noteLikes").contains("\"uid\":" + TestApp.server().userId(phone)));
    }
}
