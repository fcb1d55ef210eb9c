package education.comzechengeducation.home;

import static education.comzechengeducation.TestApp.screen;
import static education.comzechengeducation.TestApp.settle;
import static education.comzechengeducation.TestApp.touch;
import static education.comzechengeducation.TestApp.waitFor;
import static education.comzechengeducation.TestApp.waitText;
import static education.comzechengeducation.TestApp.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.easefun.polyvsdk.video.PolyvVideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import education.comzechengeducation.R;
import education.comzechengeducation.TestApp;

import java.io.File;

/** The classroom of a bought course: playback, a note from the player,
 *  a question, the course Q&A, the materials tab and the study plan. */
@RunWith(RobolectricTestRunner.class)
public class ClassRoomTest {

    private String phone;

    @Before
    public void setUp() {
        phone = Home.login();
        TestApp.server().grantAccess(phone, 1, 1);
    }

    @Test
    public void classroomPlaysTheChosenLesson() {
        // The bought course's detail offers the classroom.
        CourseDetailActivity detail = Home.fromFeed("动物解剖学精讲", CourseDetailActivity.class);
        waitText(detail, "1.2 骨的连接");
        waitFor(() -> "进入教室".equals(detail.mTvSubmit.getText().toString()));
        // the term runs the course's 180 days (seed) from the grant
        assertEquals(new java.text.SimpleDateFormat("yyyy年MM月dd日").format(System.currentTimeMillis() + 180 * 86400000L) + "前有效", detail.mTvExpiryDate.getText().toString());
        touch(detail.mTvSubmit);
        ClassRoomActivity a = TestApp.follow(detail, ClassRoomActivity.class);
        // The detail's own chapter reply can fill this list first; the player takes a lesson only
        // once the classroom's replies have come (its chapter reply names the course).
        waitFor(() -> "动物解剖学精讲".equals(a.mTvCourseName.getText().toString()));
        touch(screen(a), "[回放]1.2 骨的连接");
        PolyvVideoView player = Home.waitPlaying(a);
        settle(1500);
        assertTrue(player.getCurrentPosition() > 0);
        assertTrue(player.getHeight() > 0);
    }

    @Test
    public void studyPlanRemoveAndAddBack() {
        ClassRoomActivity a = TestApp.classroom();
        settle(500);
        touch(a.findViewById(R.id.iv_title_right1));
        touch(screen(a), "移出学习计划");
        waitToast("移除学习计划成功");
        assertFalse(TestApp.server().dump("plans").contains("\"uid\":" + TestApp.server().userId(phone) + ","));
        touch(a.findViewById(R.id.iv_title_right1));
        touch(screen(a), "加入学习计划");
        waitToast("添加学习计划成功");
        assertTrue(TestApp.server().dump("plans").contains("\"uid\":" + TestApp.server().userId(phone) + ","));
    }

    @Test
    public void titleMenuWaitsForTheCourseDetail() {
        // The classroom opens while the server can't be reached; the user closes the notice and taps the menu.
        android.app.Activity main = TestApp.launch(education.comzechengeducation.main.MainActivity.class, new android.content.Intent());
        touch(main.findViewById(R.id.ltStudy));
        // the recent course's own row, not the calendar's "来自：动物解剖学精讲>..."
        waitFor(() -> TestApp.withText(main.getWindow().getDecorView(), "动物解剖学精讲") != null);
        touch(screen(main), "动物解剖学精讲");
        System.setProperty("api.host", "http://127.0.0.1:9/");
        try {
            ClassRoomActivity a = TestApp.follow(main, ClassRoomActivity.class);
            waitFor(() -> TestApp.withText(a.getWindow().getDecorView(), "当前服务器升级中") != null);
            touch(((android.view.View) TestApp.withText(a.getWindow().getDecorView(), "当前服务器升级中").getParent()).findViewById(R.id.iv_title_right));
            touch(a.findViewById(R.id.iv_title_right1));
            assertFalse(TestApp.text(a).contains("学习计划"));
        } finally {
            System.setProperty("api.host", TestApp.server().baseUrl());
        }
    }

    @Test
    public void askAQuestionAboutTheCourse() {
        ClassRoomActivity a = TestApp.classroom();
        TestApp.touch(a.findViewById(R.id.tv_room_quiz));
        CourseNewsReleaseActivity ask = TestApp.follow(a, CourseNewsReleaseActivity.class);
        TestApp.touch(ask.mEtTitle);
        ask.mEtTitle.setText("骨的连接有几种");
        TestApp.touch(ask.mEtContent);
        ask.mEtContent.setText("请老师讲一下不动关节");
        settle(300);
        TestApp.touch(ask.mTvSave);
        waitToast("发布成功");
        assertTrue(TestApp.server().dump("cquestions").contains("骨的连接有几种"));
    }

    /** Plays lesson 1.2 and opens a note from the player: the note screen holds the screenshot. */
    private static CreateCourseNoteActivity noteFromThePlayer(ClassRoomActivity a) {
        waitText(a, "1.2 骨的连接");
        touch(screen(a), "[回放]1.2 骨的连接");
        Home.waitPlaying(a);
        settle(1500);
        TestApp.touch(a.findViewById(R.id.tv_room_note));
        CreateCourseNoteActivity note = TestApp.follow(a, CreateCourseNoteActivity.class);
        assertTrue(note.findViewById(R.id.iv_picture).isShown());
        return note;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void noteFromThePlayerScreenshot() throws Exception {
        // The note keeps the lesson's screenshot.
        CreateCourseNoteActivity note = noteFromThePlayer(TestApp.classroom());
        TestApp.touch(note.mEtTitle);
        note.mEtTitle.setText("骨连接");
        TestApp.touch(note.mEtContent);
        note.mEtContent.setText("关节分为三类");
        TestApp.touch(note.mTvSave);
        waitToast("创建成功");
        String notes = TestApp.server().dump("notes");
        assertTrue(notes, notes.contains("关节分为三类") && notes.contains("img/upload-"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void editingANoteKeepsItsPictureAfterAScreenshotNoteIsLeft() {
        // The user's own note on lesson 1.2, without a picture, posted as the note screen posts it.
        TestApp.call(TestApp.server().login(phone), "POST", "course-note/v2/insert?courseId=1&taskId=102&type=false&info="
                + java.net.URLEncoder.encode("骨的分类要记牢", java.nio.charset.StandardCharsets.UTF_8), null);
        ClassRoomActivity a = TestApp.classroom();
        // A note from the player's screenshot, closed with the title button unsaved.
        CreateCourseNoteActivity draft = noteFromThePlayer(a);
        touch(draft.findViewById(R.id.tv_title_left));
        // The older note is edited and saved: it keeps having no picture.
        touch(screen(a), "笔记");
        touch(screen(a), "知道了");
        waitText(a, "骨的分类要记牢");
        touch(a.findViewById(R.id.iv_my_note_more));
        touch(screen(a), "修改");
        CreateCourseNoteActivity edit = TestApp.follow(a, CreateCourseNoteActivity.class);
        assertFalse(edit.findViewById(R.id.iv_picture).isShown());
        TestApp.touch(edit.mEtTitle);
        edit.mEtTitle.setText("骨的分类");
        settle(300);
        TestApp.touch(edit.mTvSave);
        waitToast("修改成功");
        String notes = TestApp.server().dump("notes");
        assertTrue(notes, notes.contains("骨的分类要记牢") && !notes.contains("img/upload-"));
    }

    @Test
    public void materialsTabListsTheCourseFiles() {
        ClassRoomActivity a = TestApp.classroom();
        touch(screen(a), "资料和服务");
        waitText(a, "本课程共有 1 份资料");
        touch(a.findViewById(R.id.cl_see_data));
        waitText(a, "第一章 骨骼");
        waitText(a, "[资料]1.3 骨骼课件");
        // The user allows storage when the viewer asks.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        touch(screen(a), "[资料]1.3 骨骼课件");
        PdfActicity pdf = TestApp.follow(a, PdfActicity.class);
        waitText(pdf, "1.3 骨骼课件");
        // The file is fetched for the viewer (its native renderer does not run here).
        File file = new File(pdf.getExternalFilesDir(null), "skw.pdf");
        waitFor(() -> file.length() > 0);
        waitFor(() -> TestApp.server().dump("fileDowns").contains("\"taskId\":103"));
    }

    @Test
    public void readAnswerAndAdoptACourseQuestion() {
        // Another learner of the course asks, as the app's "提问" page posts it.
        String asker = "13900000590";
        TestApp.server().grantAccess(asker, 1, 1);
        assertTrue(TestApp.call(TestApp.server().login(asker), "POST", "course-question/insert-course-question",
                "{\"courseId\":1,\"questionTitle\":\"关节囊由什么构成\",\"questionInfo\":\"想知道纤维层的作用\"}").contains("\"retCode\":200"));

        ClassRoomActivity a = TestApp.classroom();
        TestApp.touch(screen(a), "问答");
        waitText(a, "关节囊由什么构成");
        TestApp.touch(screen(a), "关节囊由什么构成");
        CourseQuizDetailActivity detail = TestApp.follow(a, CourseQuizDetailActivity.class);
        waitText(detail, "想知道纤维层的作用");
        waitText(detail, "暂无回答，快给TA第一个答案吧～");
        TestApp.touch(detail.getWindow().getDecorView(), "回答");
        CourseNewsReleaseActivity answer = TestApp.follow(detail, CourseNewsReleaseActivity.class);
        TestApp.touch(answer.mEtContent);
        answer.mEtContent.setText("纤维层和滑膜层");
        settle(300);
        TestApp.touch(answer.mTvSave);
        waitToast("感谢您的回答");
        waitText(detail, "纤维层和滑膜层");
        // A learner's answer is no teacher's, and the empty state is gone under it.
        assertFalse(TestApp.text(detail).contains("[老师回答]"));
        assertFalse(TestApp.text(detail).contains("暂无回答"));
        // The course's lecturer answers too: a teacher's answer.
        TestApp.call(TestApp.server().login("10000000001"), "POST", "course-question-answer/insert-question-answer", "{\"questionId\":" + detail.getIntent().getIntExtra("id", 0) + ",\"answerInfo\":\"纤维层是致密结缔组织\"}");

        // The asker opens the question in the classroom's Q&A and adopts the answer.
        TestApp.login(asker);
        ClassRoomActivity b = TestApp.classroom();
        touch(screen(b), "问答");
        waitText(b, "关节囊由什么构成");
        touch(screen(b), "关节囊由什么构成");
        CourseQuizDetailActivity mine = TestApp.follow(b, CourseQuizDetailActivity.class);
        waitText(mine, "采纳");
        waitText(mine, "[老师回答]");
        TestApp.touch(mine.getWindow().getDecorView(), "采纳");
        TestApp.touch(screen(mine), "采纳回答");
        waitToast("采纳成功");
        waitText(mine, "其他回答");
        assertTrue(TestApp.server().dump("canswers").contains("\"adopted\":true"));
    }

    @Test
    public void questionPictureThreeTimesAsWideAsHighShows() {
        String asker = "13900000591";
        TestApp.server().grantAccess(asker, 1, 1);
        assertTrue(TestApp.call(TestApp.server().login(asker), "POST", "course-question/insert-course-question",
                "{\"courseId\":1,\"questionTitle\":\"这张横图看得清吗\",\"questionInfo\":\"附图\",\"questionImg\":\"http://127.0.0.1:1/wide.png\",\"size\":3}").contains("\"retCode\":200"));
        ClassRoomActivity a = TestApp.classroom();
        // the course's certificate animation comes in a fetch of its own
        waitFor(() -> ((com.airbnb.lottie.LottieAnimationView) a.findViewById(R.id.animation_view)).getComposition() != null);
        touch(screen(a), "问答");
        waitText(a, "这张横图看得清吗");
        touch(screen(a), "这张横图看得清吗");
        CourseQuizDetailActivity detail = TestApp.follow(a, CourseQuizDetailActivity.class);
        waitText(detail, "附图");
        waitFor(() -> detail.mIvUserProblemIcon.getWidth() > 0 && detail.mIvUserProblemIcon.getHeight() > 0);
    }
}
