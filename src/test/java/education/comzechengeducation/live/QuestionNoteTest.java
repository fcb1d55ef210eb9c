package education.comzechengeducation.live;

import static education.comzechengeducation.TestApp.click;
import static education.comzechengeducation.TestApp.launch;
import static education.comzechengeducation.TestApp.screen;
import static education.comzechengeducation.TestApp.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import net.nashlegend.anypref.AnyPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import apiserver.ApiServer;
import education.comzechengeducation.R;
import education.comzechengeducation.TestApp;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.question.chapter.ChapterDetailActivity;
import education.comzechengeducation.question.question.AskQuestionActivity;

/** A question's note edited from the question page: its note menu's "修改" opens the editor
 *  (KechengQuestionActivity.start(.., "添加笔记", "", note, 1000)), which hands the text back to the page that saves it. */
@RunWith(RobolectricTestRunner.class)
public class QuestionNoteTest {

    @org.junit.Before
    public void openTaps() {
        education.comzechengeducation.login.LoginJobsTest.freshStart();
    }

    @Test
    public void theNoteIsCheckedThenHandedBackToTheQuestion() throws Exception {
        ApiServer server = education.comzechengeducation.login.LoginJobsTest.server();
        String phone = "13700000880";
        String token = server.login(phone);
        server.setIdentity(phone, 1);
        server.grantAccess(phone, 3);
        AnyPref.a(AnyPrefConfig.sample).b(AnyPrefConfig.identity, 1).d();
        AnyPref.a(AnyPrefConfig.sampleclean).b(AnyPrefConfig.mIsLogin, true).d();
        AnyPref.a(AnyPrefConfig.sampleclean).b(AnyPrefConfig.mIsLoginToken, token).d();
        AnyPref.a(AnyPrefConfig.sampleclean).b(AnyPrefConfig.mUserId, String.valueOf(server.userId(phone))).d();
        AnyPref.a(AnyPrefConfig.sampleclean).b(AnyPrefConfig.mIsQuestionBuy, true).d();
        // An earlier note on the first question, as the page's own note button saves it.
        put(server, token, "mobile-question-operation/update-user-question-note", "{\"houseId\":1,\"questionId\":\"1001\",\"answerNote\":\"骨干内是骨髓腔\",\"questionType\":\"1\"}");

        // The question page as the chapter list opens it.
        Activity chapters = launch(ChapterDetailActivity.class, new Intent().putExtra("classId", "1").putExtra("modeId", "1").putExtra("className", "基础兽医学"));
        TestApp.waitFor(() -> TestApp.withText(screen(chapters), "第一章 动物解剖学") != null);
        tap(TestApp.withText(screen(chapters), "第一章 动物解剖学"));
        AskQuestionActivity page = TestApp.follow(chapters, AskQuestionActivity.class);
        // the note stands with the analysis, shown once the question is answered
        TestApp.waitFor(() -> TestApp.withText(screen(page), "骨髓腔") != null);
        TestApp.touch(TestApp.withText(screen(page), "骨髓腔"));
        TestApp.waitFor(() -> TestApp.withText(page.getWindow().getDecorView(), "骨干内是骨髓腔") != null);
        tap(page.findViewById(R.id.iv_note_more));
        tap(TestApp.withText(screen(page), "修改"));
        Intent open = shadowOf(page).getNextStartedActivityForResult().intent;
        KechengQuestionActivity editor = launch(KechengQuestionActivity.class, open);
        EditText content = editor.findViewById(R.id.et_question_content);
        assertEquals("骨干内是骨髓腔", content.getText().toString());

        content.setText("");
        click(screen(editor), "保存");
        assertEquals("请输入笔记内容", String.join("", texts(ShadowToast.getLatestToast().getView())));

        content.setText("犬瘟热潜伏期3-6天");
        click(screen(editor), "保存");
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertTrue(editor.isFinishing());
        shadowOf(page).receiveResult(open, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        TestApp.waitFor(() -> server.dump("qnotes").contains("犬瘟热潜伏期3-6天"));
        TestApp.waitFor(() -> TestApp.withText(page.getWindow().getDecorView(), "犬瘟热潜伏期3-6天") != null);
    }

    /** Clicks the view or, for a list row, its nearest clicked-on ancestor. */
    private static void tap(View view) {
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A call to the stand-in server as the app makes it for this user. */
    private static void put(ApiServer server, String token, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", "Bearer " + token);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"retCode\":200"));
    }
}
