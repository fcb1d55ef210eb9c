package education.comzechengeducation.home;

import static education.comzechengeducation.home.Home.clickId;
import static education.comzechengeducation.home.Home.open;
import static education.comzechengeducation.home.Home.waitText;
import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import education.comzechengeducation.R;
import education.comzechengeducation.TestApp;

/** Course notes in the classroom (job 57). */
@RunWith(RobolectricTestRunner.class)
public class CourseNotesTest {

    private String phone;

    @Before
    public void setUp() {
        TestApp.server();
        phone = Home.login();
        TestApp.server().grantAccess(phone, 1, 1);
    }

    /** Another learner's public note on lesson 1.2, posted as the note screen posts it. */
    private static void publicNote(String text) throws Exception {
        String token = TestApp.server().login("13900009999");
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(TestApp.server().baseUrl()
                + "course-note/v2/insert?courseId=1&taskId=102&type=true&info=" + java.net.URLEncoder.encode(text, "UTF-8")).openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("Authorization", "Bearer " + token);
        assertEquals(200, c.getResponseCode());
    }

    @Test
    public void job57_publicNotesShowAndCanBeLiked() throws Exception {
        publicNote("骨的分类要记牢");
        ClassRoomActivity a = open(ClassRoomActivity.class, "courseId", 1, "taskId", 102, "isAppoint", true);
        waitText(a, "动物解剖学精讲");
        TestApp.touch(TestApp.withText(TestApp.screen(a), "笔记"));
        TestApp.touch(TestApp.withText(TestApp.screen(a), "知道了"));
        TestApp.touch(TestApp.withText(TestApp.screen(a), "公开笔记"));
        waitText(a, "骨的分类要记牢");
        // one header line (author, then a single time) over the note's text
        java.util.List<String> row = TestApp.texts((android.view.View) Home.find(a, "骨的分类要记牢").getParent());
        org.junit.Assert.assertTrue(row.toString(), row.get(0).equals("学员9999") && row.stream().filter(t -> t.contains(":")).count() == 1);
        clickId(a, R.id.ll_user_fabulous);
        TestApp.waitFor(() -> TestApp.server().dump("noteLikes").contains("\"uid\":" + TestApp.server().userId(phone)));
    }
}
