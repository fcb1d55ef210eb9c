/*
 * Robolectric tests of the question-bank home: what a trial user sees, including the weekly
 * refresh countdown and the membership prompt on a locked entry, and the 易错试题 card, which counts
 * mistakes made by other users.
 */
package education.comzechengeducation.question;

import static education.comzechengeducation.TestApp.touch;
import static education.comzechengeducation.TestApp.screen;
import static education.comzechengeducation.question.QuestionUser.openQuestionTab;
import static education.comzechengeducation.TestApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import education.comzechengeducation.R;
import education.comzechengeducation.TestApp;
import education.comzechengeducation.main.MainActivity;
import education.comzechengeducation.question.gather.MyTestQuestionListActivity;

/** The question-bank home; the membership gates on its entries; its 易错试题 card. */
@RunWith(RobolectricTestRunner.class)
public class QuestionHomeTest {

    @After
    public void close() {
        TestApp.closeAll();
    }

    @Test
    public void trialUserSeesTrialHeaderAndLockedEntries() {
        new QuestionUser();
        MainActivity main = openQuestionTab();
        String shown = text(main);
        assertTrue(shown, shown.contains("您当前为体验用户"));
        assertTrue(shown, shown.contains("开通会员"));
        // the free bank refreshes at the start of next Monday: its days and hours left count down
        long left = java.time.LocalDate.now().with(java.time.temporal.TemporalAdjusters.next(java.time.DayOfWeek.MONDAY))
                .atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli() - System.currentTimeMillis();
        String days = "距下次刷新还有 " + left / 86400000 + "天 ";
        TestApp.waitText(main, days);
        // The countdown view is found as a sibling of the day label; its first child shows the
        // hours.
        ViewGroup clock = ((View) TestApp.withText(screen(main), days).getParent()).findViewById(R.id.mCountDownView);
        // The remainder after whole days, divided into hours and zero-padded: 14 hours shows as
        // "14".
        assertEquals(String.format("%02d", left % 86400000 / 3600000), ((TextView) clock.getChildAt(0)).getText().toString());
        touch(main.findViewById(R.id.my_wrong_questions));
        assertTrue(text(main), text(main).contains("暂时无法使用此功能，开通题库会员，解锁2w+题目及全部会员特权功能"));
    }

    @Test
    public void easyWrongCardOpensTheMostMissedQuestions() {
        // A different user answers 1005 in house 2 with A, so the card's data comes from others'
        // answers.
        new QuestionUser().answered(2, "1005", "A");
        new QuestionUser().member();
        MainActivity main = openQuestionTab();
        MyTestQuestionListActivity list = QuestionUser.openEntry(main, "易错试题", MyTestQuestionListActivity.class);
        TestApp.waitText(list, "反刍动物的瘤胃属于");
        TestApp.waitText(list, "共1人做错");
        // A true visible rectangle means the 热点试题 heading is actually on screen.
        assertTrue(text(list), TestApp.withText(screen(list), "热点试题").getGlobalVisibleRect(new Rect()));
    }
}
