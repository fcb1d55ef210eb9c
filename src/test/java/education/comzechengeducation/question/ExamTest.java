/*
 * Robolectric tests that drive the question tab's mock exam, random paper and random practice
 * screens, then check what the test server stored for the user. Each test builds a QuestionUser,
 * some made members first, then moves from screen to screen by touching visible text or views and
 * following the activity the last screen started. Many steps wait for text or a condition rather
 * than asserting at once, because network replies fill the screens later. Assertions check the
 * widgets and also the strings in user.mine(...), searching them for JSON fragments such as
 * "\"right\":true".
 */
package education.comzechengeducation.question;

import static education.comzechengeducation.TestApp.screen;
import static education.comzechengeducation.TestApp.touch;
import static education.comzechengeducation.TestApp.follow;
import static education.comzechengeducation.question.QuestionUser.openEntry;
import static education.comzechengeducation.question.QuestionUser.openQuestionTab;
import static education.comzechengeducation.TestApp.text;
import static education.comzechengeducation.TestApp.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import net.nashlegend.anypref.AnyPref;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import education.comzechengeducation.R;
import education.comzechengeducation.TestApp;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.main.MainActivity;
import education.comzechengeducation.question.analog.AnalogActivity;
import education.comzechengeducation.question.analog.NotDoneCardActivity;
import education.comzechengeducation.question.analog.SetQuestionActivity;
import education.comzechengeducation.question.analog.SubmitVolumeActivity;
import education.comzechengeducation.question.chapter.ChapterActivity;
import education.comzechengeducation.question.chapter.ChapterDetailActivity;
import education.comzechengeducation.question.chapter.SeeResultActivity;
import education.comzechengeducation.question.question.AskQuestionActivity;

/** Mock exam hand-in, random paper and practice, score report and redo, access polling. */
@RunWith(RobolectricTestRunner.class)
public class ExamTest {

    /**
     * Runs after every test, so screens started by one test are closed before the next test opens
     * its own.
     */
    @After
    public void close() {
        TestApp.closeAll();
    }

    /**
     * Goes from the 模拟考试 entry to its first card, then the list's 模拟考试 row, then 模拟卷一, and returns
     * the answering screen once its first question shows. Each follow takes the activity that the
     * previous screen started, so these touches must stay in this order.
     */
    private static AskQuestionActivity openMockPaper(MainActivity main) {
        AnalogActivity analog = openEntry(main, "模拟考试", AnalogActivity.class);
        TestApp.touch(analog.findViewById(R.id.mConstraintLayout1));
        ChapterActivity chapters = follow(analog, ChapterActivity.class);
        // The screen's title says 模拟考试 too: wait for the row of the list.
        TestApp.waitFor(() -> TestApp.withText(chapters.findViewById(R.id.mRecyclerView), "模拟考试") != null);
        touch(screen(chapters), "模拟考试");
        ChapterDetailActivity detail = follow(chapters, ChapterDetailActivity.class);
        waitText(detail, "模拟卷一");
        touch(screen(detail), "模拟卷一");
        AskQuestionActivity ask = follow(detail, AskQuestionActivity.class);
        waitText(ask, "家畜长骨的骨干内部是");
        return ask;
    }

    /**
     * Only one of the paper's four questions is answered (the card reports 3 unanswered), so the
     * answered and right counts are both 1 and the report shows 100%.
     */
    @Test
    public void mockExamHandedInShowsTheScoreThenTheReport() {
        QuestionUser user = new QuestionUser();
        AskQuestionActivity ask = openMockPaper(openQuestionTab());
        touch(screen(ask), "骨髓腔");
        TestApp.touch(ask.findViewById(R.id.rl_bottom_submit));
        // With questions left it offers the unanswered ones first.
        waitText(ask, "检测到您还有未答试题\n是否继续交卷");
        touch(screen(ask), "查看未答试题");
        NotDoneCardActivity card = follow(ask, NotDoneCardActivity.class);
        assertTrue(text(card), text(card).contains("还有3题未作答"));
        card.onBackPressed();
        TestApp.touch(ask.findViewById(R.id.rl_bottom_submit));
        touch(screen(ask), "继续交卷");
        // The answering screen hands its last answers in when it stops.
        TestApp.stop(ask);
        // Waiting until the server holds an answer gives the hand-in time to finish before the
        // started SubmitVolumeActivity is followed.
        TestApp.waitFor(() -> !user.mine("answers").isEmpty());
        SubmitVolumeActivity submit = follow(ask, SubmitVolumeActivity.class);
        // The right count fills in after the screen opens, so it is polled; once it reads 1, the
        // answered count beside it can be read directly.
        TestApp.waitFor(() -> "1".equals(((TextView) submit.findViewById(R.id.tv_right_count)).getText().toString()));
        assertEquals("1", ((TextView) submit.findViewById(R.id.tv_answer_count)).getText().toString());
        TestApp.touch(submit.findViewById(R.id.btn_submit));
        SeeResultActivity result = follow(submit, SeeResultActivity.class);
        waitText(result, "好棒呀，您当前作答的正确率为");
        waitText(result, "100%");
        assertTrue(user.mine("answers").toString(), user.mine("answers").get(0).contains("\"right\":true"));
        // 再做一次 clears the paper's answers.
        TestApp.touch(result.findViewById(R.id.btn_submit));
        TestApp.waitFor(() -> user.mine("answers").isEmpty());
    }

    /** Opens a member's random paper settings, with only 基础兽医学 left selected and its A1 total shown. */
    private static SetQuestionActivity randomPaperOfBasicVeterinaryScience(AnalogActivity analog) {
        // The second card opens the random paper settings, but only for members; for others it
        // shows the membership prompt instead, so callers make the user a member first.
        TestApp.touch(analog.findViewById(R.id.mConstraintLayout2));
        SetQuestionActivity set = follow(analog, SetQuestionActivity.class);
        waitText(set, "基础兽医学");
        // Every range starts selected: keep only 基础兽医学.
        touch(screen(set), "预防兽医学");
        touch(screen(set), "图文题型");
        touch(screen(set), "视频题型");
        // Waiting for "共4题" makes sure the deselections have settled the A1 total, which later
        // checks rely on: 5 is over it, 4 fits.
        waitText(set, "A1题型（共4题）");
        return set;
    }

    @Test
    public void memberDrawsARandomPaper() {
        QuestionUser user = new QuestionUser();
        AnalogActivity analog = openEntry(openQuestionTab(), "模拟考试", AnalogActivity.class);
        TestApp.touch(analog.findViewById(R.id.mConstraintLayout2));
        // The random paper is for members only.
        assertTrue(text(analog), text(analog).contains("开通题库会员，解锁2w+题目及全部会员特权功能"));
        touch(screen(analog), "取消");
        // The same AnalogActivity is reused after the prompt is cancelled, so the touch inside the
        // helper now opens the settings.
        user.member();
        SetQuestionActivity set = randomPaperOfBasicVeterinaryScience(analog);
        // Two A1 questions from 基础兽医学, none of the other types.
        ((EditText) set.findViewById(R.id.et_a1)).setText("2");
        ((EditText) set.findViewById(R.id.et_a2)).setText("0");
        ((EditText) set.findViewById(R.id.et_a3)).setText("0");
        ((EditText) set.findViewById(R.id.et_b1)).setText("0");
        TestApp.touch(set.findViewById(R.id.btn_submit));
        AskQuestionActivity paper = follow(set, AskQuestionActivity.class);
        waitText(paper, "家畜长骨的骨干内部是");
        // Two A1 questions plus zero of each other type gives a paper of 2, shown as "2题".
        assertEquals("2题", ((TextView) paper.findViewById(R.id.tv_all_mun)).getText().toString());
        assertTrue(text(paper), text(paper).contains("随机模考") && text(paper).contains("属于不动关节的是"));
        assertTrue(set.isFinishing());
        // Two minutes on, the paper's access poll hears the membership has ended and keeps it.
        user.server.revokeAccess(user.phone, 3, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        TestApp.waitFor(() -> !AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsQuestionBuy, true));
    }

    @Test
    public void randomPracticeForMembersGivesQuestions() {
        QuestionUser user = new QuestionUser().member();
        MainActivity main = openQuestionTab();
        // Random practice is reached straight from the question tab, with no settings screen, once
        // the user is a member.
        touch(screen(main), "随机练习");
        AskQuestionActivity ask = follow(main, AskQuestionActivity.class);
        waitText(ask, "家畜长骨的骨干内部是");
        touch(screen(ask), "骨髓腔");
        TestApp.drag(ask.findViewById(R.id.mViewPager), .9f, .5f, .1f, .5f);
        // "第2题" confirms that the swipe reached the second page before its option is touched.
        waitText(ask, "第2题");
        touch(screen(ask), "颅骨缝");
        // Leaving asks first, then hands the practice in with its time (mobile-study/batch).
        ask.onBackPressed();
        // Back only asks first; "继续退出" is what triggers the hand-in.
        touch(screen(ask), "继续退出");
        // Both touched options are right and are tagged random; the hand-in also sends one study
        // record with its time.
        TestApp.waitFor(() -> user.mine("answers").size() == 2);
        assertTrue(user.mine("answers").toString(), user.mine("answers").stream().allMatch(a -> a.contains("\"kind\":\"random\"") && a.contains("\"right\":true")));
        assertEquals(1, user.mine("studies").size());
        TestApp.waitFor(ask::isFinishing);
    }

    @Test
    public void randomPaperStaysOffWhileOneCountIsOverItsTotal() {
        QuestionUser user = new QuestionUser().member();
        AnalogActivity analog = openEntry(openQuestionTab(), "模拟考试", AnalogActivity.class);
        SetQuestionActivity set = randomPaperOfBasicVeterinaryScience(analog);
        // Five A1 questions of four: submit goes off, and a good count in another field leaves it off.
        ((EditText) set.findViewById(R.id.et_a1)).setText("5");
        ((EditText) set.findViewById(R.id.et_a2)).setText("0");
        // A1 is over its total of 4, so the button is off even though A2 holds a valid 0.
        assertTrue(!set.findViewById(R.id.btn_submit).isEnabled());
        TestApp.touch(set.findViewById(R.id.btn_submit));
        // A touch on the disabled button starts nothing, so no next activity is queued.
        assertEquals(null, shadowOf(set).peekNextStartedActivity());
        // Back to four: submit comes on again.
        ((EditText) set.findViewById(R.id.et_a1)).setText("4");
        // Dropping A1 back to its total of 4 turns the button back on with no other change.
        assertTrue(set.findViewById(R.id.btn_submit).isEnabled());
    }
}
