/*
 * Checks the util classes against fixed inputs. DateUtil, PriceUtil, DigitalUtlis and TextUtil are
 * called directly and their strings compared. ActivityManagerUtil is fed activities built with
 * Robolectric, and SearchHistoryHelper is written and read per key. BuriedPointUtil's session
 * fields are set by hand, so a backdated session can be ended and its upload counted in the
 * server's studies dump. In the stack and history tests, each step reads state left by the step
 * before it.
 */
package education.comzechengeducation.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import net.nashlegend.anypref.AnyPref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;
import java.util.Date;

import apiserver.ApiServer;
import education.comzechengeducation.TestApp;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.home.AdBean;
import education.comzechengeducation.mine.set.AboutUsActivity;
import education.comzechengeducation.mine.set.MineSetActivity;

/**
 * The util rules the screens rest on: date/time and price/count formatting, the two-line cut of long titles,
 * the activity stack the screens keep, the search history the search screens keep, and the study-time report
 * to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilRulesTest {

    /**
     * The account whose study reports are counted; the server maps it to the uid that the dump is
     * searched for.
     */
    private static final String PHONE = "13900000132";

    private ApiServer server;

    @Before
    public void setUp() {
        server = TestApp.server();
    }

    /**
     * Gives the timestamp of a moment millis before now, in the form formatRelativeTime parses.
     */
    private static String ago(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - millis));
    }

    @Test
    public void dateAndTimeFormatting() {
        // 125 s is 2 min 5 s; 6000 s gives 100:00, so minutes are not folded into hours.
        assertEquals("02:05", DateUtil.formatSeconds(125));
        assertEquals("100:00", DateUtil.formatSeconds(6000));
        // 65432 ms is 1 min 5.432 s, shown to hundredths as 01:05.43.
        assertEquals("01:05.43", DateUtil.formatDuration(65432));
        // 30 s is under a minute; 5 min 5 s counts whole minutes; 90 min counts whole hours,
        // giving 1.
        assertEquals("刚刚", DateUtil.formatRelativeTime(ago(30_000)));
        assertEquals("5分钟前", DateUtil.formatRelativeTime(ago(5 * 60_000 + 5_000)));
        assertEquals("1个小时前", DateUtil.formatRelativeTime(ago(90 * 60_000)));
        String old = ago(3 * 24 * 3600_000L);
        // Three days back is past the relative range, so the timestamp comes back as given.
        assertEquals(old, DateUtil.formatRelativeTime(old));
        assertNull(DateUtil.formatRelativeTime(""));
        // a time in another form (a date alone) comes back unchanged
        assertEquals("2020-08-31", DateUtil.formatRelativeTime("2020-08-31"));
        // parseDateTime returns a boxed value that is null when the pattern doesn't match, as the
        // slash form below shows; unboxing a null here would throw.
        long time = DateUtil.parseDateTime("2021-08-21 09:30:00");
        assertEquals("2021年8月21日", DateUtil.formatTime(time, "yyyy年M月d日"));
        assertEquals("2021-08-21 丨 星期六", DateUtil.formatDateWithWeekday(time));
        assertNull(DateUtil.parseDateTime("2021/08/21"));
        assertEquals("Mar.", DateUtil.getMonthAbbr(3));
    }

    @Test
    public void priceFormattingCutsToTwoDecimalsAndShowsStatus() {
        TextView tv = new TextView(RuntimeEnvironment.getApplication());
        // A whole number gains two decimals, while 5.678 becomes 5.67: cut, not rounded.
        PriceUtil.setLargePrice(tv, "5");
        assertEquals("5.00", tv.getText().toString());
        PriceUtil.setLargePrice(tv, "5.678");
        assertEquals("5.67", tv.getText().toString());
        // setSmallPrice12 drops .00 from whole prices but keeps two places otherwise; formatPrice
        // below gives 12.5 with only one.
        PriceUtil.setSmallPrice12(tv, 12.0f);
        assertEquals("¥12", tv.getText().toString());
        PriceUtil.setSmallPrice12(tv, 12.5f);
        assertEquals("¥12.50", tv.getText().toString());
        PriceUtil.setYuanPriceOrDash(tv, 12.0f, true);
        assertEquals("¥12.00", tv.getText().toString());
        PriceUtil.setYuanPriceOrDash(tv, 12.0f, false);
        assertEquals("-", tv.getText().toString());
        // With both flags true the enrolled label shows, with both false the free label, and with
        // only the second true the price to two places.
        PriceUtil.setPriceTextWithStatus(tv, 99f, true, true);
        assertEquals("已报名", tv.getText().toString());
        PriceUtil.setPriceTextWithStatus(tv, 99f, false, false);
        assertEquals("免费", tv.getText().toString());
        PriceUtil.setPriceTextWithStatus(tv, 99.9f, false, true);
        assertEquals("¥99.90", tv.getText().toString());
        assertEquals("¥12", PriceUtil.formatPrice(12.0f));
        assertEquals("¥12.5", PriceUtil.formatPrice(12.5f));
        assertEquals("¥9.05", PriceUtil.formatPrice(9.05f));
    }

    @Test
    public void countFormattingTruncatesToThousandsAndTenThousands() {
        assertEquals("999", DigitalUtlis.formatCount(999));
        // 1299 gives 1.2k, not 1.3k, because the count is truncated to one decimal of thousands;
        // 12345 likewise gives 1.2w in ten-thousands.
        assertEquals("1.2k", DigitalUtlis.formatCount(1299));
        assertEquals("1.2w", DigitalUtlis.formatCount(12345));
        // Zero shows the label in place of a number; 3456 becomes 3.4k with a plus.
        assertEquals("评论", DigitalUtlis.formatCountPlus(0, "评论"));
        assertEquals("3.4k+", DigitalUtlis.formatCountPlus(3456, "评论"));
        // Counts below 10000 stay whole, and 10000 switches to the w form with a plus.
        assertEquals("9999", DigitalUtlis.formatCountOrDefault(9999, "赞"));
        assertEquals("1.0w+", DigitalUtlis.formatCountOrDefault(10000, "赞"));
    }

    /**
     * Native graphics give the paint real glyph widths, which both the width below and the cut
     * depend on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void twoLineTitleEndsWithTheTextsEndHoweverManyLinesItSpans() {
        TextView tv = new TextView(RuntimeEnvironment.getApplication());
        StringBuilder title = new StringBuilder();
        // Twenty repeats of the ten-character phrase plus 骨髓腔 make 203 characters.
        for (int i = 0; i < 20; i++) {
            title.append("家畜长骨的骨干内部是");
        }
        title.append("骨髓腔");
        // about ten lines wide
        int width = (int) (tv.getPaint().measureText(title.toString()) / 10);
        String shown = TextUtil.ellipsizeTwoLines(tv, title.toString(), width);
        assertTrue(shown, shown.contains("...") && shown.endsWith("骨髓腔"));
    }

    @Test
    public void activityStackFollowsTheScreensAndClosesThemByClass() {
        // The shared stack that each built screen is added to as it is set up.
        ActivityManagerUtil stack = ActivityManagerUtil.getInstance();
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, new Intent()).setup().get();
        MineSetActivity settings = Robolectric.buildActivity(MineSetActivity.class, new Intent()).setup().get();
        AboutUsActivity about2 = Robolectric.buildActivity(AboutUsActivity.class, new Intent()).setup().get();
        // The screen built last is the top.
        assertSame(about2, stack.getTopActivity());
        assertTrue(ActivityManagerUtil.hasActivity(MineSetActivity.class));

        // only the top one is closed by finishIfOnTop
        stack.finishIfOnTop(settings);
        assertFalse(settings.isFinishing());

        // Finishes the screens above the MineSetActivity, which is left on top.
        stack.backToActivity(MineSetActivity.class);
        assertTrue(about2.isFinishing());
        assertSame(settings, stack.getTopActivity());

        // Closes every other screen, including the first about page.
        stack.finishAllExcept(MineSetActivity.class);
        assertTrue(about.isFinishing());
        assertFalse(settings.isFinishing());
        assertFalse(ActivityManagerUtil.hasActivity(AboutUsActivity.class));

        stack.finishAll();
        assertTrue(settings.isFinishing());
        assertNull(stack.getTopActivity());
    }

    @Test
    public void searchHistoryKeepsNewestFirstWithoutRepeatsPerKey() {
        String key = SearchHistoryHelper.questionHistoryKey;
        // Starts the question list empty; empty reads as null from getHistoryItems but as an empty
        // list from getHistoryBeans.
        SearchHistoryHelper.clearHistory(key);
        assertNull(SearchHistoryHelper.getHistoryItems(key));
        SearchHistoryHelper.addHistory("犬瘟热", key);
        SearchHistoryHelper.addHistory("猫瘟", key);
        // Adding 犬瘟热 again moves it to the front instead of adding a second entry, giving 犬瘟热, 猫瘟.
        SearchHistoryHelper.addAdHistory(new AdBean("犬瘟热"), key);
        assertArrayEquals(new String[]{"犬瘟热", "猫瘟"}, SearchHistoryHelper.getHistoryItems(key));
        // the course list is another list; the whole-site search shares it
        SearchHistoryHelper.clearHistory(SearchHistoryHelper.courseHistoryKey);
        // SEARCH_ALL_ENUM writes to the course key, while the question list keeps its two entries.
        SearchHistoryHelper.saveHistory(new AdBean("兽医"), SearchHistoryHelper.SEARCH_ALL_ENUM);
        assertEquals("兽医", SearchHistoryHelper.getHistoryBeans(SearchHistoryHelper.courseHistoryKey).get(0).getSearchText());
        assertEquals(2, SearchHistoryHelper.getHistoryItems(key).length);
        SearchHistoryHelper.clearHistory(key);
        assertTrue(SearchHistoryHelper.getHistoryBeans(key).isEmpty());
    }

    private void endSessionStartedAgo(long millis, int pageCode) {
        // Zeroed first so that startSession starts from a clear state; the start is then moved
        // back by millis to fake the session's length without waiting.
        BuriedPointUtil.sessionStartTime = 0;
        BuriedPointUtil.startSession();
        BuriedPointUtil.sessionStartTime -= millis;
        // count carries the page code that the report's type is made from.
        BuriedPointUtil.count = pageCode;
        BuriedPointUtil.endSessionAndUpload();
        // Gives the upload time to reach the server before the dump is read.
        TestApp.settle(600);
    }

    @Test
    public void studyTimeIsReportedForLoggedInSessionsOfAMinuteOrMore() {
        TestApp.login(PHONE);
        int uid = server.userId(PHONE);
        // the reports are made from a screen (BaseActivity.onResume), which is on top meanwhile
        Robolectric.buildActivity(AboutUsActivity.class, new Intent()).setup();
        // Reports already present are counted, so that only the ones made below are compared.
        int before = studies(uid);

        // 59 s is under a minute: nothing is sent, and the start time is cleared all the same.
        endSessionStartedAgo(59_000, 1);
        assertEquals(before, studies(uid));
        assertEquals(0, BuriedPointUtil.getSessionStartTime());

        // 61.5 s is reported as 61 whole seconds, with type 2 from page code 2.
        endSessionStartedAgo(61_500, 2);
        TestApp.waitFor(() -> studies(uid) == before + 1);
        assertTrue(server.dump("studies"), server.dump("studies").contains("\"duration\":61,\"type\":\"2\""));

        // page code 0 is sent as type 4
        endSessionStartedAgo(120_000, 0);
        TestApp.waitFor(() -> studies(uid) == before + 2);
        assertTrue(server.dump("studies"), server.dump("studies").contains("\"duration\":120,\"type\":\"4\""));

        // With the login flag off, even a five-minute session is not reported.
        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mIsLogin, false).apply();
        endSessionStartedAgo(300_000, 1);
        assertEquals(before + 2, studies(uid));
    }

    private int studies(int uid) {
        String dump = server.dump("studies");
        int n = 0;
        // The trailing comma keeps uid 12 from matching 123; each search restarts one place past
        // the last hit.
        for (int i = dump.indexOf("\"uid\":" + uid + ","); i >= 0; i = dump.indexOf("\"uid\":" + uid + ",", i + 1)) {
            n++;
        }
        return n;
    }
}
