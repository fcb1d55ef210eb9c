package education.comzechengeducation.question;

import static education.comzechengeducation.TestApp.screen;
import static education.comzechengeducation.question.QuestionUser.clickId;
import static education.comzechengeducation.question.QuestionUser.clickRow;
import static education.comzechengeducation.question.QuestionUser.follow;
import static education.comzechengeducation.question.QuestionUser.launch;
import static education.comzechengeducation.question.QuestionUser.openQuestionTab;
import static education.comzechengeducation.question.QuestionUser.text;
import static education.comzechengeducation.question.QuestionUser.waitText;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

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
import education.comzechengeducation.main.MainActivity;
import education.comzechengeducation.question.customized.CustomizedListActivity;
import education.comzechengeducation.question.gather.MyTestQuestionListActivity;
import education.comzechengeducation.question.open.OpenQuestionActivity;
import education.comzechengeducation.question.question.AskQuestionActivity;
import education.comzechengeducation.question.search.QuestionSearchActivity;
import education.comzechengeducation.question.starch.StarchDetailActivity;
import education.comzechengeducation.question.starch.StarchListActivity;
import education.comzechengeducation.web.WebActivity;

/** Jobs 89, 90, 92, 93, 95, 134: search, customised packs, cheat sheets, membership (stays unpaid), lists, access polling. */
@RunWith(RobolectricTestRunner.class)
public class PacksAndMembershipTest {

    @After
    public void close() {
        QuestionUser.closeAll();
    }

    @Test
    public void memberSearchOpensWithHotWords() {
        new QuestionUser().member();
        MainActivity main = openQuestionTab();
        clickId(main, R.id.rl_question_search);
        QuestionSearchActivity search = follow(main, QuestionSearchActivity.class);
        waitText(search, "解剖学");
    }

    @Test
    public void trialUserSearchIsLocked() {
        new QuestionUser();
        MainActivity main = openQuestionTab();
        clickId(main, R.id.rl_question_search);
        assertTrue(text(main), text(main).contains("暂时无法使用此功能，开通题库会员，解锁2w+题目及全部会员特权功能"));
    }

    @Test
    public void lockedPackOffersThePurchasePage() {
        new QuestionUser();
        MainActivity main = openQuestionTab();
        waitText(main, "立即解锁");
        clickRow(main, "通关特训营");
        follow(main, WebActivity.class);
    }

    @Test
    public void openPackListsItsClasses() {
        QuestionUser user = new QuestionUser();
        user.server.grantAccess(user.phone, 5, 1);
        MainActivity main = openQuestionTab();
        waitText(main, "进入答题");
        clickRow(main, "通关特训营");
        CustomizedListActivity pack = follow(main, CustomizedListActivity.class);
        waitText(pack, "基础兽医学");
        clickRow(pack, "第一章 动物解剖学");
        AskQuestionActivity ask = follow(pack, AskQuestionActivity.class);
        waitText(ask, "家畜长骨的骨干内部是");
        assertTrue(text(ask), text(ask).contains("第一章 动物解剖学") && text(ask).contains("3题"));
    }

    @Test
    public void cheatSheetPackListsItsHouses() {
        QuestionUser user = new QuestionUser();
        user.server.grantAccess(user.phone, 5, 2);
        MainActivity main = openQuestionTab();
        waitText(main, "进入学习");
        clickRow(main, "必背小抄");
        StarchListActivity sheets = follow(main, StarchListActivity.class);
        waitText(sheets, "第一章 动物解剖学");
        clickRow(sheets, "第一章 动物解剖学");
        StarchDetailActivity sheet = follow(sheets, StarchDetailActivity.class);
        waitText(sheet, "已记住0/2考点");
        // The first point's page, then "记住" marks it remembered.
        android.webkit.WebView page = sheet.findViewById(R.id.webview);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("长骨、短骨、扁骨、不规则骨"));
        clickId(sheet, R.id.tv_keep_in_mind_that);
        waitText(sheet, "已记住1/2考点");
        assertTrue(user.mine("noteRecords").get(0).contains("\"notesId\":1"));
    }

    @Test
    public void membershipPageReachesThePayChoiceButStaysUnpaid() {
        QuestionUser user = new QuestionUser();
        MainActivity main = openQuestionTab();
        clickId(main, R.id.btn_open_question);
        OpenQuestionActivity open = follow(main, OpenQuestionActivity.class);
        waitText(open, "你当前未开通题库会员");
        waitText(open, "月度会员");
        TestApp.settle(1100);
        clickId(open, R.id.tv_submit);
        TestApp.click(screen(open), "同意并支付");
        TestApp.waitFor(() -> text(open).contains("¥"));
        TestApp.settle(300);
        assertFalse(AnyPref.a(AnyPrefConfig.sampleclean).a(AnyPrefConfig.mIsQuestionBuy, false));
        assertTrue(user.mine("trades").toString(), user.mine("trades").stream().noneMatch(t -> t.contains("payTime")));
    }

    @Test
    public void easyWrongListShowsTheMostMissedQuestion() {
        QuestionUser other = new QuestionUser();
        other.answered(2, "1005", "A");
        new QuestionUser().member();
        MyTestQuestionListActivity list = launch(MyTestQuestionListActivity.class, new Intent().putExtra("title", "易错试题"));
        waitText(list, "反刍动物的瘤胃属于");
    }

    @Test
    public void answeringScreenChecksAccessEveryTwoMinutes() throws Exception {
        new QuestionUser().member();
        MainActivity main = openQuestionTab();
        clickRow(main, "随机练习");
        AskQuestionActivity ask = follow(main, AskQuestionActivity.class);
        waitText(ask, "家畜长骨的骨干内部是");
        java.lang.reflect.Field f = MyVolley.class.getDeclaredField("requestQueue");
        f.setAccessible(true);
        List<String> urls = new CopyOnWriteArrayList<>();
        ((RequestQueue) f.get(null)).addRequestFinishedListener((Request<Object> r) -> urls.add(r.getUrl()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        TestApp.waitFor(() -> urls.stream().anyMatch(u -> u.contains("course-question-trade/checkout-access")));
    }
}
