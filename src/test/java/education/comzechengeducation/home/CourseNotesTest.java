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

    @Test
    public void aLikedNoteStaysLikedWhenTheNextPageComes() {
        // Another learner's 21 public notes: the newest is first, the oldest on the second page.
        String other = TestApp.server().login("13900009999");
        for (int i = 1; i <= 21; i++) {
            TestApp.call(other, "POST", "course-note/v2/insert?courseId=1&taskId=102&type=true&info=" + java.net.URLEncoder.encode("公开笔记" + i, java.nio.charset.StandardCharsets.UTF_8), null);
        }
        ClassRoomActivity a = TestApp.classroom();
        TestApp.touch(TestApp.screen(a), "笔记");
        TestApp.touch(TestApp.screen(a), "知道了");
        TestApp.touch(TestApp.screen(a), "公开笔记");
        waitText(a, "公开笔记21");
        android.view.View like = likeOf(a, "公开笔记21");
        TestApp.touch(like);
        TestApp.waitFor(like::isSelected);
        // Scrolled to the end of the short list under the player, the second page comes and the
        // list is bound anew: the note is still liked.
        android.view.View list = like;
        while (!(list instanceof androidx.core.widget.NestedScrollView)) {
            list = (android.view.View) list.getParent();
        }
        for (int i = 0; i < 40 && TestApp.withText(list, "公开笔记1") == null; i++) {
            Home.swipe(list, -300);
            TestApp.settle(200);
        }
        waitText(list, "公开笔记1");
        TestApp.touch(likeOf(a, "公开笔记21"));
        TestApp.waitToast("您已经点赞过了～");
    }

    /** The like button of the note row showing this text. */
    private static android.view.View likeOf(ClassRoomActivity a, String note) {
        android.view.View row = TestApp.withText(TestApp.screen(a), note);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (android.view.View) row.getParent();
        }
        return row.findViewById(R.id.ll_user_fabulous);
    }
}
