/*
 * Runs the question bank screens against the test server through QuestionUser, which prepares a
 * user and reads back stored answers with mine("answers"). Most tests open the question tab, reach
 * an AskQuestionActivity, answer by touching an option's text, then stop the activity so its
 * pending batch of answers is sent. Several tests point api.host at an unreachable port to make a
 * send fail, and restore it in finally. close shuts every open activity after each test.
 * BatchCounter counts the timer's batch events on EventBus.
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.easefun.polyvsdk.video.PolyvVideoView;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import education.comzechengeducation.R;
import education.comzechengeducation.TestApp;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.event.EventQuestionBatchSubmit;
import education.comzechengeducation.main.MainActivity;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.dialog.BottomQuestionCardDialog;
import education.comzechengeducation.question.chapter.ChapterActivity;
import education.comzechengeducation.question.chapter.ChapterDetailActivity;
import education.comzechengeducation.question.question.AskQuestionActivity;

/** Chapter practice, past papers, picture questions (picture and video) and the trial cap,
 *  syllabus, free bank, answering itself, continue, reset. */
@RunWith(RobolectricTestRunner.class)
public class ChapterPracticeTest {

    @After
    public void close() {
        // Closing every activity keeps one test's screens, timers and subscribers from acting in
        // the next test.
        TestApp.closeAll();
    }

    @Test
    public void chapterPracticeAnswersAQuestionAndStoresIt() {
        QuestionUser user = new QuestionUser();
        AskQuestionActivity ask = QuestionUser.firstChapter(openQuestionTab());
        // "答对自动跳转" in the settings sheet: a right answer moves on to the next question.
        TestApp.touch(ask.findViewById(R.id.rl_bottom_more));
        // The switch sits inside the settings dialog, and back dismisses that dialog before the
        // answer is given.
        TestApp.touch(TestApp.screen(ask).findViewById(R.id.iv_switch_automatic));
        ShadowDialog.getLatestDialog().onBackPressed();
        touch(screen(ask), "骨髓腔");
        waitText(ask, "第2题");
        waitText(ask, "属于不动关节的是");
        // The answer card (title's right icon) hands the answer in, then jumps back to question 1.
        TestApp.touch(ask.findViewById(R.id.iv_title_right));
        // Once the card dialog shows, the answer has already been handed in, so it can be read
        // from the server.
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomQuestionCardDialog && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(user.mine("answers").get(0).contains("\"right\":true"));
        touch(screen(ask), "1");
        waitText(ask, "第1题");
        // The reloaded question 1 shows the answer the server kept.
        TestApp.waitFor(() -> "A".equals(QuestionUser.pageOf(ask.findViewById(R.id.mViewPager), "家畜长骨的骨干内部是").<android.widget.TextView>findViewById(R.id.tv_question_user_answer).getText().toString()));
    }

    /** The timed batch can't reach the server: its answer waits for the next batch, sent as the screen stops. */
    @Test
    public void aFailedTimedBatchKeepsItsAnswers() {
        QuestionUser user = new QuestionUser();
        AskQuestionActivity ask = QuestionUser.firstChapter(openQuestionTab());
        touch(screen(ask), "骨髓腔");
        System.setProperty("api.host", "http://127.0.0.1:9/");
        try {
            // Advancing the main looper's clock by 60 seconds makes the timed batch fire. Its
            // failure brings up the server-upgrade message.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(60));
            TestApp.waitFor(() -> TestApp.withText(ask.getWindow().getDecorView(), "当前服务器升级中") != null);
        } finally {
            // The host is restored before stop, so the batch sent on stop reaches the server.
            System.setProperty("api.host", user.server.baseUrl());
        }
        TestApp.stop(ask);
        // Exactly one answer is stored: the failed batch kept it, and the stop sent it once.
        TestApp.waitFor(() -> user.mine("answers").size() == 1);
    }

    /** Back sends the pending answer; when it can't reach the server the page still closes and the answer goes as it stops. */
    @Test
    public void backClosesThePracticeWhenItsAnswersFailToSend() {
        QuestionUser user = new QuestionUser();
        AskQuestionActivity ask = QuestionUser.firstChapter(openQuestionTab());
        touch(screen(ask), "骨髓腔");
        System.setProperty("api.host", "http://127.0.0.1:9/");
        try {
            ask.onBackPressed();
            // Back must close the screen even though its send cannot reach the server.
            TestApp.waitFor(ask::isFinishing);
        } finally {
            System.setProperty("api.host", user.server.baseUrl());
        }
        TestApp.stop(ask);
        TestApp.waitFor(() -> user.mine("answers").size() == 1);
    }

    /** The batch sent as the screen stops goes through, then the screen closes: no timed batch goes out after it. */
    @Test
    public void noTimedBatchGoesOutOnceThePracticeIsClosed() {
        QuestionUser user = new QuestionUser();
        AskQuestionActivity ask = QuestionUser.firstChapter(openQuestionTab());
        touch(screen(ask), "骨髓腔");
        TestApp.stop(ask);
        TestApp.waitFor(() -> user.mine("answers").size() == 1);
        // Lets the stop batch finish before the screens are closed.
        TestApp.settle(300);
        TestApp.closeAll();
        // Registered only after closeAll, so any batch event in the next 180 seconds comes from a
        // timer that outlived its screen.
        BatchCounter counter = new BatchCounter();
        EventBus.getDefault().register(counter);
        try {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(180));
        } finally {
            EventBus.getDefault().unregister(counter);
        }
        assertEquals(0, counter.count);
    }

    /** Counts the batch signals of the answering screen's timer. */
    public static class BatchCounter {
        int count;

        @Subscribe
        public void onBatch(EventQuestionBatchSubmit event) {
            count++;
        }
    }

    @Test
    public void pastPapersListTheYearPapers() {
        QuestionUser user = new QuestionUser();
        ChapterActivity papers = openEntry(openQuestionTab(), "历年真题", ChapterActivity.class);
        waitText(papers, "2023年真题");
        touch(screen(papers), "2023年真题");
        ChapterDetailActivity detail = follow(papers, ChapterDetailActivity.class);
        waitText(detail, "2023年 上午卷");
        touch(screen(detail), "2023年 上午卷");
        AskQuestionActivity ask = follow(detail, AskQuestionActivity.class);
        waitText(ask, "下列属于扁骨的有");
        touch(screen(ask), "肩胛骨");
        TestApp.stop(ask);
        TestApp.waitFor(() -> !user.mine("answers").isEmpty());
        // A multiple-choice question answered with one of its two options is wrong.
        assertTrue(user.mine("answers").get(0), user.mine("answers").get(0).contains("\"houseId\":4,\"questionId\":\"1003\""));
        // Choosing only A, one of the question's two options, is stored as wrong.
        assertTrue(user.mine("answers").get(0).contains("\"userAnswer\":\"A\",\"right\":false"));
    }

    @Test
    public void continueOpensTheLastHouse() {
        QuestionUser user = new QuestionUser();
        // Answers are seeded on the server before the tab opens, so the continue card has a last
        // house to show.
        user.answered(1, "1001", "A", "1002", "B");
        MainActivity main = openQuestionTab();
        TestApp.touch(main.findViewById(R.id.rl_go_on));
        waitText(main, "来自：第一章 动物解剖学");
        touch(screen(main), "继续答题");
        AskQuestionActivity ask = follow(main, AskQuestionActivity.class);
        waitText(ask, "属于不动关节的是");
        // The answering screen is titled with the chapter named on the continue card.
        assertEquals("第一章 动物解剖学", ((TitleView) ask.findViewById(R.id.titleView)).getTitle());
    }

    @Test
    public void resetClearsTheModeAnswers() {
        QuestionUser user = new QuestionUser();
        user.answered(1, "1001", "A");
        ChapterActivity chapters = openEntry(openQuestionTab(), "章节练习", ChapterActivity.class);
        // One of the chapter's five questions counts as answered after the seeding.
        waitText(chapters, "已作答1题,共5题");
        TestApp.touch(chapters.findViewById(R.id.tv_title_right));
        touch(screen(chapters), "继续清空");
        // Confirming 继续清空 deletes the stored answers on the server, and then the count drops to 0.
        TestApp.waitFor(() -> user.mine("answers").isEmpty());
        waitText(chapters, "已作答0题,共5题");
    }

    @Test
    public void freeBankAnswersThenResets() {
        QuestionUser user = new QuestionUser();
        MainActivity main = openQuestionTab();
        TestApp.touch(main.findViewById(R.id.free_animation_view));
        ChapterActivity free = follow(main, ChapterActivity.class);
        // Trial users first see the free bank's notice.
        waitText(free, "本期免费题库题量：400题");
        // Touching tv_save_code in the notice lets the free bank's list show.
        TestApp.touch(TestApp.screen(free).findViewById(R.id.tv_save_code));
        waitText(free, "本周免费题");
        touch(screen(free), "本周免费题");
        AskQuestionActivity ask = follow(free, AskQuestionActivity.class);
        waitText(ask, "家畜长骨的骨干内部是");
        touch(screen(ask), "骨髓腔");
        TestApp.stop(ask);
        TestApp.waitFor(() -> user.mine("answers").size() == 1);
        // An answer given in the free bank is stored with kind free.
        assertTrue(user.mine("answers").get(0).contains("\"kind\":\"free\""));
        TestApp.touch(free.findViewById(R.id.tv_title_right));
        touch(screen(free), "继续清空");
        // Resetting the free bank clears its stored answer as well.
        TestApp.waitFor(() -> user.mine("answers").isEmpty());
    }

    private static int pages(AskQuestionActivity ask) {
        // Reads the adapter count instead of the pager's children, because a ViewPager keeps only
        // the pages near the current one as children.
        return ((androidx.viewpager.widget.ViewPager) ask.findViewById(R.id.mViewPager)).getAdapter().getCount();
    }

    @Test
    public void pictureQuestionsStopAtThreeForTrialUsersOnly() {
        QuestionUser user = new QuestionUser();
        ChapterDetailActivity detail = openEntry(openQuestionTab(), "图文题型", ChapterDetailActivity.class);
        waitText(detail, "图文题 第一套");
        touch(screen(detail), "图文题 第一套");
        AskQuestionActivity ask = follow(detail, AskQuestionActivity.class);
        waitText(ask, "图中箭头所指的骨是");
        // A trial user gets 3 picture questions.
        assertEquals(3, pages(ask));
        // Members get every picture question.
        TestApp.stop(ask);
        // The first screen is stopped and the user made a member before the set is opened again,
        // so the new screen loads all 5 pages.
        user.member();
        touch(screen(detail), "图文题 第一套");
        AskQuestionActivity all = follow(detail, AskQuestionActivity.class);
        waitText(all, "图中箭头所指的骨是");
        assertEquals(5, pages(all));
        assertEquals(android.view.View.VISIBLE, all.findViewById(R.id.iv_question_pic).getVisibility());
    }

    @Test
    public void syllabusListsTheSubjects() {
        new QuestionUser();
        Activity syllabus = openEntry(openQuestionTab(), "考试大纲", education.comzechengeducation.question.examination.ExaminationEdListViewActivity.class);
        android.widget.ExpandableListView list = syllabus.findViewById(R.id.mEbList);
        // The list's header row loads from the server before it can be touched.
        TestApp.waitFor(() -> TestApp.withText(list, "考试大纲") != null);
        TestApp.touch(list, "考试大纲");
        waitText(syllabus, "基础科目");
        // A subject opens its outline rows; a row opens its details.
        touch(screen(syllabus), "基础科目");
        waitText(syllabus, "动物解剖学");
        assertTrue(text(syllabus), text(syllabus).contains("骨骼、肌肉、内脏"));
        touch(screen(syllabus), "动物解剖学");
        // Touching a row opens a dialog with its details, whose texts the next check reads.
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(text(syllabus), text(syllabus).contains("动物解剖学") && text(syllabus).contains("骨骼、肌肉、内脏"));
    }

    @Test
    public void videoQuestionStopsAtThreeAndPlaysItsAnalysisVideo() {
        new QuestionUser();
        // The player may play on mobile data (the test device's network).
        AnyPref.getPrefs(AnyPrefConfig.sample).putBoolean(AnyPrefConfig.mVideoWifiPlay, true).apply();
        ChapterDetailActivity detail = openEntry(openQuestionTab(), "视频题型", ChapterDetailActivity.class);
        waitText(detail, "视频题 第一套");
        touch(screen(detail), "视频题 第一套");
        AskQuestionActivity ask = follow(detail, AskQuestionActivity.class);
        waitText(ask, "视频中犬的步态异常属于");
        // A video question set is capped at 3 pages as well.
        assertEquals(3, pages(ask));
        View page = page(ask, "视频中犬的步态异常属于");
        assertEquals(View.VISIBLE, page.findViewById(R.id.linear_question_video_layout).getVisibility());
        // Before an answer, the analysis layout is gone and the correct answer is hidden.
        assertEquals(View.GONE, page.findViewById(R.id.mLinearLayout).getVisibility());
        assertFalse(page.findViewById(R.id.tv_question_answer).isShown());
        touch(screen(ask), "跛行");
        // The answer shows the correct answer and the analysis with its video strip; a tap plays the analysis video.
        TestApp.waitFor(() -> page.findViewById(R.id.mLinearLayout).getVisibility() == View.VISIBLE);
        assertTrue(page.findViewById(R.id.tv_question_answer).isShown());
        touch(page.findViewById(R.id.linear_analysis_video_layout));
        TestApp.waitFor(() -> {
            // Returns false while the player view is absent, so the loop keeps polling until the
            // tap has created it and playback started.
            PolyvVideoView player = page.findViewById(R.id.polyv_video_view);
            return player != null && player.isPlaying();
        });
        PolyvVideoView player = page.findViewById(R.id.polyv_video_view);
        // The player holds the analysis video's vid.
        assertEquals("va3001", player.getVideo().getVid());
    }

    /** The pager page whose texts hold this text. */
    private static View page(AskQuestionActivity ask, String text) {
        // Searches only the pager's attached children, so the page must be near the current one.
        // Otherwise it throws an AssertionError naming the text.
        androidx.viewpager.widget.ViewPager pager = ask.findViewById(R.id.mViewPager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (TestApp.texts(pager.getChildAt(i)).stream().anyMatch(t -> t.contains(text))) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shows " + text);
    }
}
