/*
 * Exercises the app's custom widgets outside any app screen: each view is built on the application
 * context, hosted in a bare Activity and driven by simulated time. idle advances the paused main
 * looper, so timers, scroll animations and count-downs run in a few moments of test time, while
 * drag and TestApp.tapAt feed touch events. The tests record listener callbacks into lists and
 * check their order and contents, and read the shown text through TestApp.texts. FastClickUtils
 * alone is checked against real time, with Thread.sleep.
 */
package education.comzechengeducation.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import education.comzechengeducation.TestApp;
import education.comzechengeducation.caledar.calendar.BaseCalendar;
import education.comzechengeducation.caledar.calendar.Miui10Calendar;
import education.comzechengeducation.caledar.enumeration.CalendarState;
import education.comzechengeducation.caledar.enumeration.DateChangeBehavior;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;

/**
 * What the screens rest on in their custom views: pull to refresh / load more, the count-downs, the
 * study calendar, the fast-click rule (the version update download: MainTest).
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetRulesTest {

    /**
     * Runs every main-looper task that falls due within the next millis of simulated time, with no
     * real waiting.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * setup() takes the Activity through create, start and resume, and the short idle lets the
     * layout pass run, so the view has a width and height before any drag or tap.
     */
    private static Activity host(View content) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(content);
        idle(10);
        return activity;
    }

    /** A finger drag down the middle of the view from y to y + dy (fractions of its height). */
    private static void drag(View view, float y, float dy) {
        // The fractions are of the view's size, so a drag of 0.6 from 0.2 moves from 20% to 80% of
        // its height, a pull down.
        TestApp.drag(view, .5f, y, .5f, y + dy);
        // The 300 ms idle lets any release animation, such as the header springing back, finish
        // before the next check.
        idle(300);
    }

    @Test
    public void refreshLoadMoreCallsBackAndStopsWhenThereIsNoMore() {
        List<String> calls = new ArrayList<>();
        RefreshLoadMoreLayout layout = new RefreshLoadMoreLayout(RuntimeEnvironment.getApplication());
        // An empty FrameLayout is the content that the layout pulls.
        layout.addView(new FrameLayout(layout.getContext()));
        layout.init(new RefreshLoadMoreLayout.Config(new RefreshLoadMoreLayout.CallBack() {
            @Override
            public void onRefresh() {
                calls.add("refresh");
            }

            @Override
            public void onLoadMore() {
                calls.add("more");
            }
        }).canRefresh(true).canLoadMore(true));
        host(layout);

        drag(layout, 0.2f, 0.6f);
        assertEquals(List.of("refresh"), calls);
        // while refreshing, no second call
        drag(layout, 0.2f, 0.6f);
        assertEquals(1, calls.size());
        layout.stopRefresh();
        idle(300);
        // Once refreshing stops and 300 ms pass, the layout has scrolled back to 0, so its header
        // is out of sight again.
        assertEquals(0, layout.getScrollY());

        // From 80% to 20% of the height is a pull up, which asks for more.
        drag(layout, 0.8f, -0.6f);
        assertEquals(List.of("refresh", "more"), calls);
        layout.stopLoadMore();
        idle(300);

        // a short pull springs back without a call
        drag(layout, 0.2f, 0.02f);
        assertEquals(2, calls.size());

        // the last page: pulling up only says there is no more
        layout.stopRefresh(true, true);
        drag(layout, 0.8f, -0.6f);
        assertEquals(2, calls.size());
        assertTrue(TestApp.texts(layout).contains("没有更多了"));

        // a new refresh allows loading more again
        drag(layout, 0.2f, 0.6f);
        layout.stopRefresh();
        idle(300);
        drag(layout, 0.8f, -0.6f);
        assertEquals(List.of("refresh", "more", "refresh", "more"), calls);
        layout.stopLoadMore();

        // With load more switched off, a pull up adds nothing, so calls stays at four.
        layout.setCanLoadMore(false);
        drag(layout, 0.8f, -0.6f);
        assertEquals(4, calls.size());
    }

    @Test
    public void countDownViewCountsEverySecondAndReportsTheEnd() {
        List<Long> days = new ArrayList<>();
        CountDownView view = new CountDownView(RuntimeEnvironment.getApplication());
        host(view);
        view.setOnDayClickListener(days::add);
        // 3 * 86400 + 3661 seconds is 3 days, 1 h, 1 min and 1 s. Without setDuration the hour box
        // holds all 73 hours (3 * 24 + 1), and the listener gets the 3 days.
        view.setStopTime(3 * 86400 + 3661);
        idle(10);
        assertEquals(List.of("73", ":", "01", ":", "01"), TestApp.texts(view));
        assertEquals(Long.valueOf(3), days.get(days.size() - 1));
        // with the days shown apart, the hour box keeps only the hours of the last day
        view.setDuration(true);
        assertEquals("01", TestApp.texts(view).get(0));

        // Counting 2 s down: "02" at the start, "01" after 1 s, "00" once the 2 s have passed, and
        // then -1 goes to the listener as the end.
        view.setStopTime(2);
        idle(10);
        assertEquals("02", TestApp.texts(view).get(4));
        idle(1000);
        assertEquals("01", TestApp.texts(view).get(4));
        idle(1500);
        assertEquals("00", TestApp.texts(view).get(4));
        assertEquals(Long.valueOf(-1), days.get(days.size() - 1));
        int calls = days.size();
        // Three more seconds bring no callback, so the count stops at its end and does not go on.
        idle(3000);
        assertEquals(calls, days.size());

        long now = System.currentTimeMillis();
        // A stop time already behind the given now reports -2 at once, which tells it apart from a
        // count that ran out (-1).
        view.setStopTime(now - 1000, now);
        idle(10);
        assertEquals(Long.valueOf(-2), days.get(days.size() - 1));
    }

    @Test
    public void orderCountTimeShowsMinutesAndSecondsThenFinishes() {
        TextView detail = new TextView(RuntimeEnvironment.getApplication());
        TextView item = new TextView(RuntimeEnvironment.getApplication());
        boolean[] finished = new boolean[1];
        // 125 000 ms shows as 2分5秒 and 65 000 ms as 1分5秒. The flag passed as true or false picks
        // between the payment wording and the item wording.
        OrderCountTime timer = new OrderCountTime(detail.getContext(), 125_000, 1000, detail, true);
        timer.setOnOrderCountTimeClickListener(() -> finished[0] = true);
        timer.start();
        new OrderCountTime(item.getContext(), 65_000, 1000, item, false).start();
        idle(10);
        assertEquals("请在2分5秒内完成支付，超时订单将自动取消", detail.getText().toString());
        assertEquals("1分5秒后订单将失效，请尽快付款", item.getText().toString());
        // After 61 s of simulated time, 125 s - 61 s leaves 64 s, shown as 1分4秒.
        idle(61_000);
        assertEquals("请在1分4秒内完成支付，超时订单将自动取消", detail.getText().toString());
        assertFalse(finished[0]);
        // 61 s plus 65 s is 126 s, past the 125 s total, so the finish listener has fired.
        idle(65_000);
        assertTrue(finished[0]);
    }

    @Test
    public void calendarPicksADateAndMovesBetweenMonthsAndWeeks() {
        List<String> changes = new ArrayList<>();
        Miui10Calendar calendar = new Miui10Calendar(RuntimeEnvironment.getApplication());
        host(calendar);
        calendar.setOnCalendarChangedListener((BaseCalendar c, int year, int month, LocalDate date, DateChangeBehavior b) ->
                changes.add(b + " " + date));
        LocalDate today = new LocalDate();
        // The listener gets an INITIALIZE change for today as soon as it is set.
        assertEquals("INITIALIZE " + today, changes.get(0));

        // tap the month's last day in the 7 x 6 grid that starts on the Sunday before the 1st
        BaseCalendar month = (BaseCalendar) calendar.getChildAt(0);
        LocalDate last = today.dayOfMonth().withMaximumValue();
        LocalDate first = today.withDayOfMonth(1);
        // Joda numbers Monday 1 to Sunday 7, and % 7 turns Sunday into column 0. A month that
        // starts on a Wednesday (3) and has 31 days gives index 3 + 30 = 33, which is row 4,
        // column 5. The highest index, 6 + 30 = 36, still fits the 42 cells.
        int index = first.getDayOfWeek() % 7 + last.getDayOfMonth() - 1;
        float cellW = month.getWidth() / 7f;
        float cellH = month.getHeight() / 6f;
        // Taps the centre of the cell: column index % 7 and row index / 7, each offset by half a
        // cell.
        TestApp.tapAt(month, (index % 7 + 0.5f) * cellW, (index / 7 + 0.5f) * cellH);
        idle(50);
        assertEquals("CLICK " + last, changes.get(changes.size() - 1));

        // the previous month keeps the day, or its last day when it is shorter
        calendar.toLastPager();
        idle(500);
        LocalDate before = last.minusMonths(1);
        // From 31 March the previous month gives 28 February in a common year, because min(31, 28)
        // caps the day at February's length.
        assertEquals("PAGE " + before.withDayOfMonth(Math.min(last.getDayOfMonth(), before.dayOfMonth().getMaximumValue())),
                changes.get(changes.size() - 1));

        calendar.toToday();
        // toToday reports "API" with no idle in between, so its callback comes at once.
        assertEquals("API " + today, changes.get(changes.size() - 1));

        // the week view moves by a week on the same weekday
        calendar.toWeek();
        idle(50);
        assertEquals(CalendarState.WEEK, calendar.getCalendarState());
        calendar.toNextPager();
        idle(500);
        // In week view, one page forward is exactly seven days, so the weekday stays the same.
        assertEquals("PAGE " + today.plusWeeks(1), changes.get(changes.size() - 1));
        calendar.toMonth();
        assertEquals(CalendarState.MONTH, calendar.getCalendarState());
    }

    @Test
    public void fastClickLetsOneClickThroughPerInterval() throws InterruptedException {
        // The 250 ms sleep puts any earlier click, from this test or another in the same JVM, more
        // than 200 ms back, so the first check is let through.
        Thread.sleep(250);
        assertTrue(FastClickUtils.isFastClick(200));
        assertFalse(FastClickUtils.isFastClick(200));
        Thread.sleep(250);
        assertTrue(FastClickUtils.isFastClick(200));
        // The call without an argument also returns false right after a click that was let
        // through, so its default interval has not passed either.
        assertFalse(FastClickUtils.isFastClick());
    }
}
