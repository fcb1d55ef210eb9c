/*
 * Robolectric tests of KechengQuestionActivity in two roles: a note editor opened from a question
 * page, and a course question's answer screen that keeps drafts. The first test seeds a note
 * through the server API, walks from the main screen's question tab through chapters to the
 * question page, and opens the editor from the note menu. It then checks that an empty note is
 * refused and hands the saved text back to the page by hand. The second test checks that a draft
 * is kept per question id.
 */
package education.comzechengeducation.live;

import static education.comzechengeducation.TestApp.launch;
import static education.comzechengeducation.TestApp.screen;
import static education.comzechengeducation.TestApp.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import net.nashlegend.anypref.AnyPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;
import education.comzechengeducation.R;
import education.comzechengeducation.TestApp;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.main.MainActivity;
import education.comzechengeducation.question.chapter.ChapterActivity;
import education.comzechengeducation.question.chapter.ChapterDetailActivity;
import education.comzechengeducation.question.question.AskQuestionActivity;

/** A question's note edited from the question page: its note menu's "修改" opens the editor
 *  (KechengQuestionActivity.start(.., "添加笔记", "", note, 1000)), which hands the text back to the page that saves it. */
@RunWith(RobolectricTestRunner.class)
public class QuestionNoteTest {

    /**
     * Runs before each test, so screens opened by earlier tests are not left under the ones driven
     * here.
     */
    @org.junit.Before
    public void openTaps() {
        education.comzechengeducation.login.LoginTest.freshStart();
    }

    @Test
    public void theNoteIsCheckedThenHandedBackToTheQuestion() throws Exception {
        ApiServer server = TestApp.server();
        String phone = "13700000880";
        String token = TestApp.login(phone);
        // The server grant and the local purchase flag are both set before any screen launches, so
        // the chapter questions open without a purchase step.
        server.grantAccess(phone, 3);
        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mIsQuestionBuy, true).apply();
        // An earlier note on the first question, as the page's own note button saves it.
        TestApp.call(token, "PUT", "mobile-question-operation/update-user-question-note", "{\"houseId\":1,\"questionId\":\"1001\",\"answerNote\":\"骨干内是骨髓腔\",\"questionType\":\"1\"}");

        // The question page as the question tab's 章节练习 leads to it.
        MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        TestApp.touch(main.findViewById(R.id.ltQuestion));
        TestApp.waitFor(() -> TestApp.withText(screen(main), "章节练习") != null);
        TestApp.touch(screen(main), "章节练习");
        Activity chapters = TestApp.follow(main, ChapterActivity.class);
        TestApp.waitFor(() -> TestApp.withText(screen(chapters), "基础兽医学") != null);
        TestApp.touch(screen(chapters), "基础兽医学");
        Activity detail = TestApp.follow(chapters, ChapterDetailActivity.class);
        TestApp.waitFor(() -> TestApp.withText(screen(detail), "第一章 动物解剖学") != null);
        TestApp.touch(screen(detail), "第一章 动物解剖学");
        AskQuestionActivity page = TestApp.follow(detail, AskQuestionActivity.class);
        // the note stands with the analysis, shown once the question is answered
        TestApp.waitFor(() -> TestApp.withText(screen(page), "骨髓腔") != null);
        // Touching this text answers the question, which reveals the analysis; only after that can
        // the stored note be found in the window.
        TestApp.touch(screen(page), "骨髓腔");
        TestApp.waitFor(() -> TestApp.withText(page.getWindow().getDecorView(), "骨干内是骨髓腔") != null);
        TestApp.touch(page.findViewById(R.id.iv_note_more));
        TestApp.touch(screen(page), "修改");
        // Robolectric records an activity started for a result instead of running it, so the
        // editor is launched by hand with that same intent, and its extras put the old note into
        // the field.
        Intent open = shadowOf(page).getNextStartedActivityForResult().intent;
        KechengQuestionActivity editor = launch(KechengQuestionActivity.class, open);
        EditText content = editor.findViewById(R.id.et_question_content);
        assertEquals("骨干内是骨髓腔", content.getText().toString());

        // An empty note shows a toast and does not finish the editor.
        content.setText("");
        TestApp.touch(screen(editor), "保存");
        assertEquals("请输入笔记内容", toast());

        content.setText("犬瘟热潜伏期3-6天");
        TestApp.touch(screen(editor), "保存");
        // A successful save sets RESULT_OK and finishes the editor without contacting the server
        // itself.
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertTrue(editor.isFinishing());
        // Results are not delivered automatically, so the editor's code and intent are passed to
        // the page, which then saves the note to the server and shows it.
        shadowOf(page).receiveResult(open, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        TestApp.waitFor(() -> server.dump("qnotes").contains("犬瘟热潜伏期3-6天"));
        TestApp.waitFor(() -> TestApp.withText(page.getWindow().getDecorView(), "犬瘟热潜伏期3-6天") != null);
    }

    @Test
    public void anAnswerDraftStaysWithItsQuestion() {
        TestApp.login("13700000881");
        KechengQuestionActivity first = launch(KechengQuestionActivity.class, answering(11));
        ((EditText) first.findViewById(R.id.et_question_content)).setText("骨由骨膜、骨质和骨髓构成");
        // Back with unsaved text asks whether to keep it, and 保存草稿 stores the draft under this
        // question.
        first.onBackPressed();
        TestApp.touch(screen(first), "保存草稿");
        // Another question's answer starts empty; the first question's draft comes back.
        assertEquals("", ((EditText) launch(KechengQuestionActivity.class, answering(12)).findViewById(R.id.et_question_content)).getText().toString());
        // Reopening question 11 after question 12 shows that the draft follows the id, not the
        // last screen.
        assertEquals("骨由骨膜、骨质和骨髓构成", ((EditText) launch(KechengQuestionActivity.class, answering(11)).findViewById(R.id.et_question_content)).getText().toString());
    }

    /** The answer screen of a course question, as KechengQuestionActivity.start(.., "回答详情", title, id) opens it. */
    private static Intent answering(int questionId) {
        // The question id rides in EXTRA_NOTE_ID, so two calls with different ids reach different
        // drafts.
        return new Intent(RuntimeEnvironment.getApplication(), KechengQuestionActivity.class).putExtra(KechengQuestionActivity.EXTRA_TITLE, "回答详情")
                .putExtra(KechengQuestionActivity.EXTRA_QUESTION_TITLE, "骨的构造").putExtra(KechengQuestionActivity.EXTRA_NOTE_ID, questionId);
    }
}
