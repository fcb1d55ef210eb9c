package education.comzechengeducation.question;

import static education.comzechengeducation.question.QuestionUser.follow;
import static education.comzechengeducation.question.QuestionUser.clickRow;
import static education.comzechengeducation.question.QuestionUser.openEntry;
import static education.comzechengeducation.question.QuestionUser.openQuestionTab;
import static education.comzechengeducation.question.QuestionUser.text;
import static education.comzechengeducation.question.QuestionUser.waitText;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import education.comzechengeducation.R;
import education.comzechengeducation.TestApp;
import education.comzechengeducation.main.MainActivity;
import education.comzechengeducation.question.chapter.ChapterActivity;
import education.comzechengeducation.question.chapter.ChapterDetailActivity;
import education.comzechengeducation.question.question.AskQuestionActivity;

/** Jobs 71, 72, 80, 81, 83: chapter practice and answering itself. */
@RunWith(RobolectricTestRunner.class)
public class ChapterPracticeTest {

    @After
    public void close() {
        QuestionUser.closeAll();
    }

    @Test
    public void chapterPracticeAnswersAQuestionAndStoresIt() {
        QuestionUser user = new QuestionUser();
        MainActivity main = openQuestionTab();
        ChapterActivity chapters = openEntry(main, "章节练习", ChapterActivity.class);
        waitText(chapters, "基础兽医学");
        clickRow(chapters, "基础兽医学");
        ChapterDetailActivity detail = follow(chapters, ChapterDetailActivity.class);
        waitText(detail, "第一章 动物解剖学");
        clickRow(detail, "第一章 动物解剖学");
        AskQuestionActivity ask = follow(detail, AskQuestionActivity.class);
        waitText(ask, "家畜长骨的骨干内部是");
        System.out.println(text(ask));
        clickRow(ask, "骨髓腔");
        TestApp.waitFor(() -> "A".equals(((android.widget.TextView) ask.findViewById(R.id.tv_question_user_answer)).getText().toString()));
        ask.onBackPressed();
        TestApp.waitFor(() -> !user.mine("answers").isEmpty());
        assertTrue(user.mine("answers").get(0).contains("\"right\":true"));
    }
}
