package education.comzechengeducation.question;

import static education.comzechengeducation.TestApp.touch;
import static education.comzechengeducation.TestApp.screen;
import static education.comzechengeducation.TestApp.follow;
import static education.comzechengeducation.question.QuestionUser.openQuestionTab;
import static education.comzechengeducation.TestApp.text;
import static education.comzechengeducation.TestApp.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import net.nashlegend.anypref.AnyPref;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import education.comzechengeducation.R;
import education.comzechengeducation.TestApp;
import education.comzechengeducation.api.volley.MyVolley;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.home.ClassRoomActivity;
import education.comzechengeducation.main.MainActivity;
import education.comzechengeducation.question.customized.CustomizedListActivity;
import education.comzechengeducation.question.open.OpenQuestionActivity;
import education.comzechengeducation.question.question.AskQuestionActivity;
import education.comzechengeducation.question.search.QuestionSearchActivity;
import education.comzechengeducation.question.starch.StarchDetailActivity;
import education.comzechengeducation.question.starch.StarchListActivity;
import education.comzechengeducation.web.WebActivity;

/** Search, customised packs, cheat sheets, membership (stays unpaid), lists, access polling. */
@RunWith(RobolectricTestRunner.class)
public class PacksAndMembershipTest {

    @After
    public void close() {
        TestApp.closeAll();
    }

    @Test
    public void memberSearchFindsQuestionsPerModeAndSaysWhenNone() {
        QuestionUser user = new QuestionUser();
        MainActivity main = openQuestionTab();
        touch(main.findViewById(R.id.rl_question_search));
        // Search is for members only.
        assertTrue(text(main), text(main).contains("暂时无法使用此功能，开通题库会员，解锁2w+题目及全部会员特权功能"));
        touch(screen(main), "取消");
        user.member();
        touch(main.findViewById(R.id.rl_question_search));
        QuestionSearchActivity search = follow(main, QuestionSearchActivity.class);
        waitText(search, "解剖学");
        search(search, "骨");
        waitText(search, "家畜长骨的骨干内部是");
        touch(screen(search), "历年真题");
        waitText(search, "来源：2023年 上午卷");
        assertTrue(text(search), text(search).contains("下列属于扁骨的有"));
        search(search, "狂犬");
        // None found: the results block gives way to the "nothing found" one.
        TestApp.waitFor(() -> search.findViewById(R.id.ll_search_yes) != null
                && search.findViewById(R.id.ll_search_yes).getVisibility() == android.view.View.GONE);
        assertEquals(android.view.View.VISIBLE, search.findViewById(R.id.rl_search_not).getVisibility());
        assertFalse(text(search), text(search).contains("来源："));
    }

    /** A search typed before the hot words have come: the results show, and the late hot words are let go. */
    @Test
    public void searchBeforeTheHotWordsComeShowsItsResults() {
        QuestionUser user = new QuestionUser().member();
        MainActivity main = openQuestionTab();
        QuestionSearchActivity search;
        // The stand-in server answers nothing while it is held, so the hot words are still on their way.
        synchronized (user.server) {
            touch(main.findViewById(R.id.rl_question_search));
            search = follow(main, QuestionSearchActivity.class);
            search(search, "骨");
        }
        waitText(search, "家畜长骨的骨干内部是");
        // and the hot words' late reply is handled too
        TestApp.settle(300);
    }

    /** Types the words and presses the keyboard's search key. */
    private static void search(QuestionSearchActivity search, String words) {
        android.widget.EditText box = search.findViewById(R.id.et_search);
        box.setText(words);
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void lockedPackOffersThePurchasePage() throws Exception {
        new QuestionUser();
        MainActivity main = openQuestionTab();
        waitText(main, "立即解锁");
        touch(screen(main), "通关特训营");
        WebActivity page = follow(main, WebActivity.class);
        // the purchase page holds the buy link the page's web view catches: it opens the payment sheet
        android.webkit.WebView web = page.findViewById(R.id.webview);
        String html = new String(new java.net.URL(shadowOf(web).getLastLoadedUrl()).openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        java.util.regex.Matcher link = java.util.regex.Pattern.compile("href=\"([^\"]*buy-custom-question[^\"]*)\"").matcher(html);
        assertTrue(html, link.find());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link.group(1));
        waitText(page, "¥99");
    }

    @Test
    public void openPackListsItsClasses() {
        QuestionUser user = new QuestionUser();
        user.server.grantAccess(user.phone, 5, 1);
        MainActivity main = openQuestionTab();
        waitText(main, "进入答题");
        // the pack runs its 180 days (seed) from the grant
        waitText(main, "有效期至 " + new java.text.SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis() + 180 * 86400000L));
        touch(screen(main), "通关特训营");
        CustomizedListActivity pack = follow(main, CustomizedListActivity.class);
        waitText(pack, "基础兽医学");
        touch(screen(pack), "第一章 动物解剖学");
        AskQuestionActivity ask = follow(pack, AskQuestionActivity.class);
        waitText(ask, "家畜长骨的骨干内部是");
        assertTrue(text(ask), text(ask).contains("第一章 动物解剖学") && text(ask).contains("3题"));
    }

    /** Opens the 必背小抄 pack from the question tab, then its first chapter's sheet, once it counts its points. */
    private static StarchDetailActivity firstChapterCheatSheet(MainActivity main) {
        waitText(main, "进入学习");
        touch(screen(main), "必背小抄");
        StarchListActivity sheets = follow(main, StarchListActivity.class);
        waitText(sheets, "第一章 动物解剖学");
        touch(screen(sheets), "第一章 动物解剖学");
        StarchDetailActivity sheet = follow(sheets, StarchDetailActivity.class);
        waitText(sheet, "已记住0/2考点");
        return sheet;
    }

    @Test
    public void cheatSheetPackListsItsHouses() {
        QuestionUser user = new QuestionUser();
        user.server.grantAccess(user.phone, 5, 2);
        StarchDetailActivity sheet = firstChapterCheatSheet(openQuestionTab());
        // The first point's page, then "记住" marks it remembered.
        android.webkit.WebView page = sheet.findViewById(R.id.webview);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("长骨、短骨、扁骨、不规则骨"));
        touch(sheet.findViewById(R.id.tv_keep_in_mind_that));
        waitText(sheet, "已记住1/2考点");
        assertTrue(user.mine("noteRecords").get(0).contains("\"notesId\":1"));
        // Read aloud: the sheet's mark slides under the play mode chosen.
        TestApp.touch(sheet.findViewById(R.id.tv_ai_read));
        TestApp.settle(500);
        touch(screen(sheet), "单篇循环");
        TestApp.settle(500);
        View single = screen(sheet).findViewById(R.id.tv_single_play);
        assertEquals((int) single.getX(), ((android.view.ViewGroup.MarginLayoutParams) screen(sheet).findViewById(R.id.playback_mode).getLayoutParams()).leftMargin);
        assertEquals(1, (int) AnyPref.getPrefs(AnyPrefConfig.sample).getInt(AnyPrefConfig.mPlayMode, 0));
        // read aloud in the saved voice (the default one)
        List<Object> asked = new CopyOnWriteArrayList<>();
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> {
            asked.add(source);
            return new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo();
        });
        touch(screen(sheet), "2.关节的构造");
        assertEquals(1, asked.size());
    }

    @Test
    public void membershipPaymentEndsUnpaidAndTheUserStaysATrialUser() {
        QuestionUser user = new QuestionUser();
        MainActivity main = openQuestionTab();
        TestApp.touch(main.findViewById(R.id.btn_open_question));
        OpenQuestionActivity open = follow(main, OpenQuestionActivity.class);
        waitText(open, "你当前未开通题库会员");
        waitText(open, "月度会员");
        // Each plan shows its original price; only the recommended one wears the badge.
        waitText(open, "原价399元");
        assertEquals(text(open), 1, java.util.Collections.frequency(TestApp.texts(screen(open)), "推荐"));
        // The recommended plan's name reads whole: its badge sits on the card's corner, clear of it.
        android.graphics.Rect name = new android.graphics.Rect(), badge = new android.graphics.Rect();
        assertTrue(TestApp.onScreen(TestApp.withText(screen(open), "基础年度会员")).getGlobalVisibleRect(name) && TestApp.withText(screen(open), "推荐").getGlobalVisibleRect(badge));
        assertFalse(name + " under the badge " + badge, android.graphics.Rect.intersects(name, badge));
        TestApp.touch(open.findViewById(R.id.tv_submit));
        touch(screen(open), "同意并支付");
        TestApp.waitFor(() -> screen(open).findViewById(R.id.tv_pay_price) != null);
        // The pay button lets one tap through a second.
        TestApp.settle(1100);
        TestApp.touch(screen(open).findViewById(R.id.tv_submit));
        TestApp.waitToast("支付失败");
        assertEquals(user.mine("trades").toString(), 1, user.mine("trades").size());
        assertTrue(user.mine("trades").get(0).contains("\"status\":1"));
        assertFalse(AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsQuestionBuy, false));
        // granted, the order of the monthly plan is paid: the membership runs its 30 days from then
        user.server.grantAccess(user.phone, 3);
        waitText(openQuestionTab(), "有效期至：" + new java.text.SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis() + 30 * 86400000L));
    }

    @Test
    public void classroomClosesAtTheFirstAccessCheckAfterTheCourseEnded() throws Exception {
        QuestionUser user = new QuestionUser();
        user.server.grantAccess(user.phone, 1, 1);
        List<String> checks = new CopyOnWriteArrayList<>();
        java.lang.reflect.Field f = MyVolley.class.getDeclaredField("requestQueue");
        f.setAccessible(true);
        ((RequestQueue) f.get(null)).addRequestFinishedListener((Request<Object> r) -> {
            if (r.getUrl().contains("course-question-trade/checkout-access")) checks.add(r.getUrl());
        });
        ClassRoomActivity room = TestApp.classroom();
        // the course's certificate animation comes in a fetch of its own
        TestApp.waitFor(() -> ((com.airbnb.lottie.LottieAnimationView) room.findViewById(R.id.animation_view)).getComposition() != null);
        // The check on opening still finds the course bought; the one two minutes later does not.
        TestApp.waitFor(() -> !checks.isEmpty());
        assertFalse(room.isFinishing());
        user.server.revokeAccess(user.phone, 1, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        TestApp.waitToast("已过课程有效期");
        assertTrue(room.isFinishing());
    }

    @Test
    public void cheatSheetExpandSwitchTurnsOnAndOffAgain() {
        QuestionUser user = new QuestionUser();
        user.server.grantAccess(user.phone, 5, 2);
        StarchDetailActivity sheet = firstChapterCheatSheet(openQuestionTab());
        // "全部展开" at the right of the bar: a tap turns it on, a second tap off again
        education.comzechengeducation.view.SlideSwitch expand = sheet.findViewById(R.id.mSlideSwitch);
        touch(expand);
        TestApp.waitFor(expand::isOpen);
        assertEquals(1, (int) AnyPref.getPrefs(AnyPrefConfig.sample).getInt(AnyPrefConfig.uncoilingType, 0));
        touch(expand);
        TestApp.waitFor(() -> !expand.isOpen());
        assertEquals(0, (int) AnyPref.getPrefs(AnyPrefConfig.sample).getInt(AnyPrefConfig.uncoilingType, 0));
    }
}
