/*
 * Robolectric UI tests for the wrong-question book, favourites, notes and error reports, driven
 * through the QuestionUser and TestApp helpers. Each test creates a fresh user on the server,
 * seeds answers or favourites or membership through QuestionUser, opens the question tab and taps
 * through screens. It follows each started activity with follow() and waits for its text, because
 * the screens load their data asynchronously. Results are checked both on screen and in the
 * server's records, which are read back through mine().
 */
package education.comzechengeducation.question;

import static education.comzechengeducation.TestApp.touch;
import static education.comzechengeducation.TestApp.screen;
import static education.comzechengeducation.TestApp.follow;
import static education.comzechengeducation.question.QuestionUser.firstChapter;
import static education.comzechengeducation.question.QuestionUser.openQuestionTab;
import static education.comzechengeducation.TestApp.text;
import static education.comzechengeducation.TestApp.waitText;
import static education.comzechengeducation.TestApp.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import education.comzechengeducation.R;
import education.comzechengeducation.TestApp;
import education.comzechengeducation.home.CourseNewsReleaseActivity;
import education.comzechengeducation.main.MainActivity;
import education.comzechengeducation.question.gather.MyWrongQuestionsActivity;
import education.comzechengeducation.question.gather.QuestionListActivity;
import education.comzechengeducation.question.question.AskQuestionActivity;
import education.comzechengeducation.question.question.ErrorFeedbackActivity;
import education.comzechengeducation.question.search.QuestionSearchActivity;

/** The wrong-question book, favourites, notes, error reports; their membership gate. */
@RunWith(RobolectricTestRunner.class)
public class GatherTest {

    /**
     * JUnit runs this after every test, whether it passed or failed.
     */
    @After
    public void close() {
        TestApp.closeAll();
    }

    /** Opens 我的错题 from the question tab, once it lists 基础兽医学 (the user's wrong answer's subject). */
    private static MyWrongQuestionsActivity wrongBook(MainActivity main) {
        // Callers first make the user a member and seed a wrong answer; a trial user's tap only
        // shows the membership prompt and starts no activity.
        TestApp.touch(main.findViewById(R.id.my_wrong_questions));
        MyWrongQuestionsActivity book = follow(main, MyWrongQuestionsActivity.class);
        // Waits for the subject row because the book fills in after a server reply, and callers
        // then touch that row.
        waitText(book, "基础兽医学");
        return book;
    }

    @Test
    public void wrongAnswerLandsInTheWrongBook() {
        QuestionUser user = new QuestionUser().member();
        // House 1 is not 6, so this posts to the paid batch endpoint; answer B to question 1001 is
        // what the book then counts as wrong.
        user.answered(1, "1001", "B");
        MyWrongQuestionsActivity book = wrongBook(openQuestionTab());
        // The count reads 1, matching the single wrong answer seeded above.
        assertTrue(text(book), text(book).contains("共1题数"));
        // The book's search finds only wrong questions (下列属于扁骨的有 has 骨 too, but was never answered wrong).
        TestApp.touch(book.findViewById(R.id.iv_title_right2));
        QuestionSearchActivity search = follow(book, QuestionSearchActivity.class);
        android.widget.EditText box = search.findViewById(R.id.et_search);
        TestApp.touch(box);
        box.setText("骨");
        // Submits the query the same way the keyboard's search key does.
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitText(search, "家畜长骨的骨干内部是");
        assertFalse(text(search), text(search).contains("下列属于扁骨的有"));
        touch(screen(search), "章节练习");
        // Closing must finish the search screen so the book is on top again for the row tap below.
        TestApp.touch(search.findViewById(R.id.iv_question_close));
        assertTrue(search.isFinishing());
        touch(screen(book), "基础兽医学");
        // A tap on the subject row starts the answering screen, in contrast with the long press
        // tested further down.
        AskQuestionActivity ask = follow(book, AskQuestionActivity.class);
        waitText(ask, "家畜长骨的骨干内部是");
    }

    @Test
    public void memberCollectsFiltersAndRemovesQuestions() {
        // The user is not made a member, so the first collect tap must be refused.
        QuestionUser user = new QuestionUser();
        MainActivity main = openQuestionTab();
        AskQuestionActivity ask = firstChapter(main);
        // A trial user can't collect.
        touch(ask.findViewById(R.id.rl_bottom_collect));
        assertTrue(text(ask), text(ask).contains("开通题库会员，解锁2w+题目及全部会员特权功能"));
        // Leaves time for any stray collect request to reach the server before asserting that none
        // was stored.
        TestApp.settle(300);
        assertEquals(0, user.mine("qstars").size());
        touch(screen(ask), "取消");
        // After this there is one favourite (1006); the tap below adds the question on screen
        // (1001) as the second record, which is why index 1 is checked.
        user.member().starred("1006", 3);
        touch(ask.findViewById(R.id.rl_bottom_collect));
        TestApp.waitFor(() -> user.mine("qstars").size() == 2);
        assertTrue(user.mine("qstars").get(1).contains("\"questionId\":\"1001\""));
        // 全部科目 offers the subjects of the user's favourites; picking one lists only its questions.
        QuestionListActivity list = favouritesWithASubjectPicked(main);
        // Confirms the 预防兽医学 pick, so only the favourite from that subject (1006's question) stays
        // listed.
        TestApp.touch(QuestionUser.popup(), "确定");
        waitText(list, "我的收藏(1)");
        assertTrue(text(list), text(list).contains("革兰氏阳性菌细胞壁的主要成分是") && !text(list).contains("家畜长骨的骨干内部是"));
        // 编辑, 全选 and 移除 remove the listed favourite.
        TestApp.touch(list.findViewById(R.id.tv_title_right));
        TestApp.touch(list.findViewById(R.id.tv_select_page_all));
        TestApp.touch(list.findViewById(R.id.ll_remove).findViewById(R.id.tv_remove));
        touch(screen(list), "移除收藏");
        // Only the listed favourite was removed, so the one left on the server is 1001.
        TestApp.waitFor(() -> user.mine("qstars").size() == 1);
        assertTrue(user.mine("qstars").get(0).contains("\"questionId\":\"1001\""));
    }

    @Test
    public void subjectPickedThenLeftUnconfirmedLeavesTheNextConfirmWhole() {
        QuestionUser user = new QuestionUser().member();
        user.starred("1001", 1);
        user.starred("1006", 3);
        // A subject is picked, then the panel is closed by touching outside it without 确定.
        QuestionListActivity list = favouritesWithASubjectPicked(openQuestionTab());
        // Touching the panel's background dismisses it without confirming the pick.
        TestApp.touch(QuestionUser.popup().findViewById(R.id.background));
        TestApp.waitFor(() -> !shadowOf(list.getApplication()).getLatestPopupWindow().isShowing());
        // Opened again it shows no pick, and 确定 lists every favourite.
        touch(screen(list), "全部科目");
        // The subject row's parent carries the selected state; false here shows the unconfirmed
        // pick was dropped.
        assertFalse(((android.view.View) TestApp.withText(QuestionUser.popup(), "预防兽医学").getParent()).isSelected());
        TestApp.touch(QuestionUser.popup(), "确定");
        waitText(list, "我的收藏(2)");
        // Both favourites are listed, so the dropped pick no longer filters the list.
        assertTrue(text(list), text(list).contains("革兰氏阳性菌细胞壁的主要成分是") && text(list).contains("家畜长骨的骨干内部是"));
    }

    @Test
    public void memberWritesANoteOnAQuestion() {
        QuestionUser user = new QuestionUser().member();
        MainActivity main = openQuestionTab();
        AskQuestionActivity ask = firstChapter(main);
        touch(ask.findViewById(R.id.rl_bottom_note));
        // The note button opens the text editor screen rather than an in-place field.
        CourseNewsReleaseActivity editor = follow(ask, CourseNewsReleaseActivity.class);
        ((android.widget.EditText) editor.findViewById(R.id.et_content)).setText("骨髓腔在骨干内");
        touch(editor.findViewById(R.id.tv_save));
        // the editor's result comes back to the question, as the system hands it
        shadowOf(ask).receiveResult(editor.getIntent(), shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        // A qnotes record for this user shows the saved note reached the server.
        TestApp.waitFor(() -> user.mine("qnotes").size() == 1);
        TestApp.touch(main.findViewById(R.id.my_note));
        // The my_note entry reuses QuestionListActivity, which then shows the note count and the
        // note text.
        QuestionListActivity list = follow(main, QuestionListActivity.class);
        waitText(list, "家畜长骨的骨干内部是");
        assertTrue(text(list), text(list).contains("我的笔记(1)") && text(list).contains("骨髓腔在骨干内"));
    }

    /** Opens 我的收藏 (two favourites) and picks 预防兽医学 in its 全部科目 panel, leaving the panel open. */
    private static QuestionListActivity favouritesWithASubjectPicked(MainActivity main) {
        touch(main.findViewById(R.id.my_collection));
        QuestionListActivity list = follow(main, QuestionListActivity.class);
        // Both texts are awaited because the count and the subject filter appear only after the
        // list has loaded.
        waitText(list, "我的收藏(2)");
        waitText(list, "全部科目");
        touch(screen(list), "全部科目");
        TestApp.touch(QuestionUser.popup(), "预防兽医学");
        return list;
    }

    @Test
    public void errorReportIsSentWithItsType() {
        // A plain trial user is used, showing that error reports are not gated by membership.
        QuestionUser user = new QuestionUser();
        AskQuestionActivity ask = firstChapter(openQuestionTab());
        // 纠错 shows with the answer.
        touch(screen(ask), "关节腔");
        touch(screen(ask), "纠错");
        ErrorFeedbackActivity report = follow(ask, ErrorFeedbackActivity.class);
        touch(screen(report), "答案有误");
        ((android.widget.EditText) report.findViewById(R.id.et_content)).setText("答案应为A");
        touch(report.findViewById(R.id.btn_submit));
        waitToast("反馈成功，待审核完成后将处理结果发送至您的消息中心");
        // The stored report carries both the chosen type and the typed text.
        assertTrue(user.mine("questionReports").get(0).contains("答案有误"));
        assertTrue(user.mine("questionReports").get(0).contains("答案应为A"));
    }

    @Test
    public void longPressOnAWrongBookRowOnlyOffersRemoval() {
        QuestionUser user = new QuestionUser().member();
        user.answered(1, "1001", "B");
        MyWrongQuestionsActivity book = wrongBook(openQuestionTab());
        android.view.View root = book.getWindow().getDecorView();
        TestApp.rest(root);
        // A finger held on the row past the long-press time, then lifted.
        android.graphics.Rect r = new android.graphics.Rect();
        // The row label's on-screen rectangle gives the point where both touch events land.
        TestApp.withText(root, "基础兽医学").getGlobalVisibleRect(r);
        long t = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY(), 0));
        // Advances the main looper's clock by a second, past the platform's long-press timeout, so
        // the long-press callback runs while the finger is still down.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        // The up event's time matches the advanced clock, so it ends the same gesture.
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 1000, android.view.MotionEvent.ACTION_UP, r.exactCenterX(), r.exactCenterY(), 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The row offers 删除 and opens no answering screen.
        assertTrue(text(book), text(book).contains("删除"));
        // No activity was started, so the long press did not act as a tap.
        assertEquals(null, shadowOf(book).peekNextStartedActivity());
    }
}
