/*
 * Drives the sign-in, task reward and points mall screens end to end under Robolectric against the
 * test server, with each test logging in its own phone number. A test opens each screen by
 * touching an entry on the screen before it, or follows the one it started. It then waits for text
 * fed by the server and checks the view tree, toasts, dialogs or server dumps. Points are chained
 * across steps: the sign-in adds 5, a finished task adds 10, and the mall spends what addPoints
 * granted.
 */
package education.comzechengeducation.study;

import static education.comzechengeducation.TestApp.screen;
import static education.comzechengeducation.TestApp.settle;
import static education.comzechengeducation.TestApp.waitFor;
import static education.comzechengeducation.study.Study.entry;
import static education.comzechengeducation.TestApp.waitText;
import static education.comzechengeducation.study.Study.shows;
import static education.comzechengeducation.TestApp.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import education.comzechengeducation.R;
import education.comzechengeducation.TestApp;
import education.comzechengeducation.main.MainActivity;
import education.comzechengeducation.study.sign.ExchangeRecordsActivity;
import education.comzechengeducation.study.sign.IntegralListActivity;
import education.comzechengeducation.study.sign.IntegralMallActivity;
import education.comzechengeducation.study.sign.IntegralMallDetailActivity;
import education.comzechengeducation.study.sign.SignActivity;
import education.comzechengeducation.widget.dialog.NoTitleCentreShareDialog;

/** Daily sign-in from My study (tasks, points), the points mall from the Me tab, and the points history and redemption records. */
@RunWith(RobolectricTestRunner.class)
public class SignAndPointsTest {

    @Before
    public void setUp() {
        TestApp.server();
    }

    @Test
    public void signInEarnsPointsOnceADay() {
        TestApp.login("13800000114");
        MainActivity main = Study.studyTab();
        SignActivity sign = entry(main, R.id.iv_home_course, SignActivity.class);
        waitFor(() -> Study.shows(screen(sign), "恭喜您获得5积分"));
        View page = sign.getWindow().getDecorView();
        waitText(page, "已连续签到1天");
        // 105 is the total after the 5 points just awarded, so this account held 100 before
        // signing in.
        assertTrue(shows(page, "105"));
        assertTrue(shows(page, "已完成"));
        // the day card's background is a picture, so its share opens
        TestApp.touch(sign.findViewById(R.id.btn_submit_share));
        // Passes only once the latest dialog is the share dialog and it is showing; an earlier
        // dialog of another type fails the instanceof check.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof NoTitleCentreShareDialog && ShadowDialog.getLatestDialog().isShowing());

        // Signing again the same day: no points, no dialog, the totals stay.
        ShadowDialog.reset();
        // With the dialog record reset, any dialog found from here on must come from this second
        // visit.
        SignActivity again = entry(main, R.id.iv_home_course, SignActivity.class);
        View page2 = again.getWindow().getDecorView();
        waitText(page2, "已连续签到1天");
        // waitText returns as soon as the streak text is there; settle gives the second visit time
        // to show a dialog, if it were going to, before the check.
        settle(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null means no dialog was created since the reset; a dialog that was created must at
        // least not be showing.
        assertTrue(dialog == null || !dialog.isShowing());
        assertTrue(shows(page2, "105"));

        // the title's 积分商城, then the mall's points detail
        touch(page2, "积分商城");
        // follow picks up the mall started from the title, whose tv_detail entry then opens the
        // points history.
        IntegralListActivity history = entry(TestApp.follow(again, IntegralMallActivity.class), R.id.tv_detail, IntegralListActivity.class);
        waitText(history.getWindow().getDecorView(), "当前积分105");
        assertTrue(shows(history.getWindow().getDecorView(), "每日签到"));
    }

    /** The day card can't be fetched after the sign-in answers: a tap on share ends its loading with a notice. */
    @Test
    public void shareWithoutTheDayCardStopsLoadingAndSaysSo() {
        TestApp.login("13800000414");
        MainActivity main = Study.studyTab();
        SignActivity sign;
        // The server answers nothing while the test holds it: the sign-in reaches it, and the card asked
        // for once the sign-in has answered finds the connection down.
        synchronized (TestApp.server()) {
            sign = entry(main, R.id.iv_home_course, SignActivity.class);
            System.setProperty("api.host", "http://127.0.0.1:9/");
        }
        try {
            View page = sign.getWindow().getDecorView();
            // The upgrade notice appears once a request fails on the unreachable host; the sign-in
            // result still arrives because that request reached the server before the switch.
            waitFor(() -> TestApp.withText(page, "当前服务器升级中") != null);
            waitText(page, "已连续签到1天");
            // today's greeting first, then the notice under it
            TestApp.touch(screen(sign).findViewById(R.id.iv_close));
            // Closes the notice by the iv_title_right found under its own text's parent, so that
            // the share button beneath can be touched.
            TestApp.touch(((View) TestApp.withText(page, "当前服务器升级中").getParent()).findViewById(R.id.iv_title_right));
            TestApp.touch(sign.findViewById(R.id.btn_submit_share));
            waitFor(() -> "分享图加载失败，请稍后重试".equals(TestApp.toast()));
            // Whichever dialog is latest, it is not showing: no share dialog opened over the page.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // Restored in finally so that later tests reach the test server even when an assertion
            // above fails.
            System.setProperty("api.host", TestApp.server().baseUrl());
        }
    }

    @Test
    public void finishedTaskPointsAreReceivedOnce() {
        // The token lets the test post answers to the server directly, without going through the
        // answering screens.
        String token = TestApp.login("13800000214");
        StringBuilder answers = new StringBuilder();
        // Answers question 1001 in six houses and 1002 in five; the sign page then offers 领积分 for
        // the task these complete.
        for (int house : new int[] {1, 5, 6, 7, 8, 9}) {
            answers.append(",{\"questionId\":\"1001\",\"houseId\":").append(house).append(",\"userAnswer\":\"A\"}");
        }
        for (int house : new int[] {1, 5, 7, 8, 9}) {
            answers.append(",{\"questionId\":\"1002\",\"houseId\":").append(house).append(",\"userAnswer\":\"B\"}");
        }
        // substring(1) drops the comma before the first entry, leaving a valid JSON array.
        TestApp.call(token, "POST", "mobile-question-operation/batch", "{\"questionAnswerList\":[" + answers.substring(1) + "]}");
        SignActivity sign = entry(Study.studyTab(), R.id.iv_home_course, SignActivity.class);
        View page = sign.getWindow().getDecorView();
        waitText(page, "领积分");
        // today's sign-in greets first; closed, the task rows lie further down the page
        TestApp.touch(screen(sign).findViewById(R.id.iv_close));
        touch(page, "领积分");
        waitFor(() -> "领取成功，积分+10".equals(TestApp.toast()));
        // 115 is ten more than the 105 that the first test reads after its sign-in: the 10 of the
        // toast.
        waitFor(() -> shows(page, "115"));
        // The button leaves the page once the points are received, so the same points can't be
        // taken a second time.
        TestApp.waitFor(() -> !shows(page, "领积分"));
    }

    @Test
    public void mallRedeemsGoodsForPoints() {
        String token = TestApp.login("13800000122");
        // The points granted here are what the exchange spends; after the notebook, 100 are left.
        TestApp.server().addPoints("13800000122", 200);
        // Gives the user a default delivery address before the exchange is attempted.
        TestApp.call(token, "POST", "system-user-address/insert",
                "{\"name\":\"张三\",\"telephone\":\"13800000122\",\"region\":\"北京市\",\"address\":\"海淀路1号\",\"isDefault\":true}");
        MainActivity main = Study.tab(R.id.ltMine);
        // Waits for the Me tab's data to load before touching its points entry.
        waitText(main.getWindow().getDecorView(), "获得0枚勋章");
        IntegralMallActivity mall = entry(main, R.id.cl_jifen, IntegralMallActivity.class);
        View root = mall.getWindow().getDecorView();
        waitText(root, "执兽笔记本");
        assertTrue(shows(root, "原价29元"));
        touch(root, "执兽笔记本");
        IntegralMallDetailActivity detail = TestApp.follow(mall, IntegralMallDetailActivity.class);
        waitText(detail.getWindow().getDecorView(), "立即兑换");
        touch(detail.getWindow().getDecorView(), "立即兑换");
        touch(screen(detail), "确认兑换");
        waitFor(() -> "兑换成功".equals(TestApp.toast()));
        // The server's trades record shows the exchange, beyond the toast alone.
        assertTrue(TestApp.server().dump("trades").contains("执兽笔记本"));

        ExchangeRecordsActivity records = entry(mall, R.id.btn_exchange_records, ExchangeRecordsActivity.class);
        waitText(records.getWindow().getDecorView(), "执兽笔记本");
        IntegralListActivity history = entry(mall, R.id.tv_detail, IntegralListActivity.class);
        // With 100 left, the 4900 shortfall shown below puts the stethoscope at 5000 points.
        waitText(history.getWindow().getDecorView(), "当前积分100");

        // Too few points left for the stethoscope: its page sends the user to earn points.
        touch(root, "兽医听诊器");
        IntegralMallDetailActivity dear = TestApp.follow(mall, IntegralMallDetailActivity.class);
        waitText(dear.getWindow().getDecorView(), "去赚积分");
        assertTrue(shows(dear.getWindow().getDecorView(), "积分不足，还差4900积分"));
        touch(dear.getWindow().getDecorView(), "去赚积分");
        // The earn button starts the sign screen, where points are earned.
        assertEquals(SignActivity.class.getName(), shadowOf(dear).getNextStartedActivity().getComponent().getClassName());
        // Only the notebook was traded; the shortfall page made no trade.
        assertFalse(TestApp.server().dump("trades").contains("兽医听诊器"));
    }

    @Test
    public void secondExchangeConfirmShowsTheBalanceLeft() {
        String token = TestApp.login("13800000322");
        TestApp.server().addPoints("13800000322", 500);
        TestApp.call(token, "POST", "system-user-address/insert",
                "{\"name\":\"张三\",\"telephone\":\"13800000322\",\"region\":\"北京市\",\"address\":\"海淀路1号\",\"isDefault\":true}");
        MainActivity main = Study.tab(R.id.ltMine);
        waitText(main.getWindow().getDecorView(), "获得0枚勋章");
        IntegralMallActivity mall = entry(main, R.id.cl_jifen, IntegralMallActivity.class);
        waitText(mall.getWindow().getDecorView(), "执兽笔记本");
        touch(mall.getWindow().getDecorView(), "执兽笔记本");
        IntegralMallDetailActivity detail = TestApp.follow(mall, IntegralMallDetailActivity.class);
        View page = detail.getWindow().getDecorView();
        waitText(page, "立即兑换");
        TextView balance = detail.findViewById(R.id.tv_balance_integral);
        // The balance before the exchange, kept to tell when the reload has replaced it.
        String before = balance.getText().toString();
        touch(page, "立即兑换");
        touch(screen(detail), "确认兑换");
        waitFor(() -> "兑换成功".equals(TestApp.toast()));
        // the page reloads the balance; the next confirm states that one, not the first
        waitFor(() -> !before.equals(balance.getText().toString()));
        // Strips the 积分 suffix so that only the number has to match in the dialog text.
        String left = balance.getText().toString().replace("积分", "");
        touch(page, "立即兑换");
        // TestApp.text(detail) includes the open confirm, whose balance line must carry the
        // reloaded figure.
        assertTrue(TestApp.text(detail).contains("您当前积分余额：" + left));
    }
}
