package education.comzechengeducation.home;

import static education.comzechengeducation.TestApp.screen;
import static education.comzechengeducation.TestApp.settle;
import static education.comzechengeducation.TestApp.touch;
import static education.comzechengeducation.TestApp.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import education.comzechengeducation.R;
import education.comzechengeducation.TestApp;
import education.comzechengeducation.home.course.LiveCourseTypeActivity;
import education.comzechengeducation.home.course.OfflineTypeActivity;
import education.comzechengeducation.home.search.AllSearchActivity;
import education.comzechengeducation.main.MainActivity;
import education.comzechengeducation.mine.order.CourseConfirmOrderActivity;
import education.comzechengeducation.web.OfflineWebActivity;
import education.comzechengeducation.widget.dialog.SelectSubjectDialog;

/** Finding courses: all courses by subject, search, live schedule, offline
 *  courses, daily audio albums, a training class and its subjects. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

    private String phone;

    @Before
    public void setUp() {
        phone = Home.login();
    }

    @Test
    public void allCoursesByKeywordAndSubject() {
        // From the home tab's 全部课程 shortcut: every course, narrowed by the sheet's keyword.
        AllCourseActivity a = Home.fromFeed("全部课程", AllCourseActivity.class);
        waitText(a, "动物解剖学精讲");
        TestApp.touch(screen(a), "筛选");
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof education.comzechengeducation.widget.dialog.BottomAllCourseDialog
                && ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        android.widget.EditText keyword = sheet.findViewById(R.id.et_search);
        TestApp.touch(keyword);
        keyword.setText("线下");
        touch(screen(a), "确定");
        waitText(a, "犬猫临床技能线下班");
        TestApp.waitFor(() -> !TestApp.text(a).contains("动物解剖学精讲"));
        // 重置 drops the keyword; a subject lists only its own courses.
        TestApp.touch(screen(a), "已筛选");
        touch(screen(a), "重置");
        touch(screen(a), "确定");
        TestApp.waitFor(() -> !sheet.isShowing());
        waitText(a, "动物解剖学精讲");
        touch(screen(a), "宠物临床");
        waitText(a, "犬猫临床技能线下班");
        assertFalse(TestApp.text(a).contains("动物解剖学精讲"));
        // the offline class's card opens its offline page
        touch(screen(a), "犬猫临床技能线下班");
        TestApp.follow(a, OfflineWebActivity.class);
    }

    @Test
    public void allCoursesWithoutTheirSubjectsStayOpenToPullsAndTheFilter() {
        Activity main = TestApp.launch(MainActivity.class, new Intent());
        TestApp.waitText(main, "考点精讲");
        touch(Home.swipeTo(main, "全部课程"));
        TestApp.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        // the page opens while the network is down: its subject list fails
        System.setProperty("api.host", "http://127.0.0.1:9/");
        AllCourseActivity a;
        try {
            a = TestApp.follow(main, AllCourseActivity.class);
            TestApp.waitFor(() -> TestApp.withText(a.getWindow().getDecorView(), "重新加载") != null);
        } finally {
            System.setProperty("api.host", TestApp.server().baseUrl());
        }
        // the no-network page is closed; the empty page is pulled down and up, and its filter touched
        View overlay = (View) TestApp.withText(a.getWindow().getDecorView(), "重新加载").getParent();
        TestApp.touch(overlay.findViewById(R.id.iv_title_right));
        View list = a.findViewById(R.id.mRefreshLoadMoreLayout);
        TestApp.drag(list, .5f, .2f, .5f, .8f);
        settle(500);
        TestApp.drag(list, .5f, .8f, .5f, .2f);
        settle(500);
        assertEquals(0, list.getScrollY());
        touch(screen(a), "筛选");
        settle(500);
        assertFalse(ShadowDialog.getLatestDialog() instanceof education.comzechengeducation.widget.dialog.BottomAllCourseDialog);
        assertFalse(a.isFinishing());
    }

    /** Types the words in the search box and touches 搜索. */
    private static void search(AllSearchActivity a, String text) {
        android.widget.EditText box = a.findViewById(R.id.et_search);
        touch(box);
        box.setText("");
        box.setText(text);
        touch(a.findViewById(R.id.tv_all_search));
    }

    @Test
    public void searchFindsSeveralKindsAndRemembersTheQuery() {
        // from the home tab's search box
        MainActivity main = TestApp.launch(MainActivity.class, new Intent());
        settle(1500);
        TestApp.touch(main.findViewById(R.id.ll_home_search));
        AllSearchActivity a = TestApp.follow(main, AllSearchActivity.class);
        waitText(a, "解剖学");
        search(a, "不存在的课");
        waitText(a, "暂无");
        assertFalse(TestApp.text(a).contains("动物解剖学精讲"));
        search(a, "解剖");
        waitText(a, "动物解剖学精讲");
        for (String kind : new String[]{"全部", "课程", "专题", "直播", "题库", "医药百科"}) {
            waitText(a, kind);
        }
        // 全部 keeps its rows after 医药百科 and back (the pager rebuilds the page)
        androidx.viewpager.widget.ViewPager pager = a.findViewById(R.id.viewpager);
        java.util.function.IntSupplier rows = () -> ((androidx.recyclerview.widget.RecyclerView) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter())
                .getItem(0).getView().findViewById(R.id.mRecyclerView)).getAdapter().getItemCount();
        int shown = rows.getAsInt();
        TestApp.touch(TestApp.screen(a), "医药百科");
        settle(500);
        TestApp.touch(TestApp.screen(a), "全部");
        settle(500);
        assertEquals(shown, rows.getAsInt());

        touch(a.findViewById(R.id.iv_question_close));
        TestApp.touch(main.findViewById(R.id.ll_home_search));
        AllSearchActivity again = TestApp.follow(main, AllSearchActivity.class);
        TestApp.waitFor(() -> TestApp.withText(screen(again), "解剖") != null);
    }

    @Test
    public void liveScheduleOpensTheLessonsCourse() {
        // from the home feed's live row
        MainActivity main = TestApp.launch(MainActivity.class, new Intent());
        settle(1500);
        waitText(main, "考点精讲");
        TestApp.touch(Home.swipeTo(main, "近期共有3节直播课，查看全部"));
        LiveCourseTypeActivity a = TestApp.follow(main, LiveCourseTypeActivity.class);
        waitText(a, "2.1 直播答疑");
        waitText(a, "19:30-20:30");
        touch(screen(a), "2.1 直播答疑");
        TestApp.waitFor(() -> org.robolectric.Shadows.shadowOf(a).peekNextStartedActivity() != null);
        Intent next = Home.next(a);
        assertEquals(CourseDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("courseId", 0));
    }

    @Test
    public void offlineCourses() {
        // from the 技能提升 page's offline row
        MainActivity main = TestApp.launch(MainActivity.class, new Intent());
        waitText(main, "动物解剖学精讲");
        touch(screen(main), "技能提升");
        View skills = Home.page(main, 2);
        TestApp.rest(skills);
        touch((View) Home.swipeTo(skills, "技能提升线下课").getParent(), "查看全部");
        OfflineTypeActivity a = TestApp.follow(main, OfflineTypeActivity.class);
        waitText(a, "北京市海淀区");
        // The card's days and words as the school wrote them: "5" "天面授实操".
        assertEquals("5", ((TextView) a.findViewById(R.id.text_day)).getText().toString());
        waitText(a, "第一期");
        // The subject filter: no offline course of 执业兽医, then the 宠物临床 one back (its tabs come in a reply of their own).
        waitText(a, "全部分类");
        filter(a, "全部分类", "执业兽医");
        TestApp.waitFor(() -> a.findViewById(R.id.cl_not_content).getVisibility() == View.VISIBLE);
        assertFalse(TestApp.text(a).contains("第一期"));
        filter(a, "执业兽医", "宠物临床");
        waitText(a, "第一期");
        touch(a.findViewById(R.id.text_detail));
        OfflineWebActivity page = TestApp.follow(a, OfflineWebActivity.class);
        String url = shadowOf(Home.viewOf(page.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
        assertTrue(url, url.contains("offline-classes.html") && url.contains("subId=51"));
    }

    /** Opens the filter popup of the tab and submits the choice. */
    private static void filter(OfflineTypeActivity a, String tab, String choice) {
        touch(screen(a), tab);
        View popup = shadowOf(a.getApplication()).getLatestPopupWindow().getContentView();
        touch(popup, choice);
        touch(popup.findViewById(R.id.tv_submit));
    }

    @Test
    public void dailyAudioAlbumOpensItsLessons() {
        HomeAlbumActivity a = Home.fromFeed("每日一音", HomeAlbumActivity.class);
        waitText(a, "每日一音：解剖速记");
        touch(screen(a), "每日一音：解剖速记");
        HomeAlbumDetailActivity detail = TestApp.follow(a, HomeAlbumDetailActivity.class);
        waitText(detail, "共5课时");
    }

    @Test
    public void twoSubjectsOfAClassAreOrderedWithTheClassDiscount() {
        // The user keeps a delivery address (the second subject mails its books).
        assertTrue(TestApp.call(Home.token, "POST", "system-user-address/insert", "{\"name\":\"张三\",\"telephone\":\"13811112222\",\"region\":\"广东省 广州市 天河区\",\"address\":\"中山大道1号\"}").contains("\"retCode\":200"));
        SystemClassActivity a = Home.fromFeed("2025执业兽医全科班", SystemClassActivity.class);
        waitText(a, "2025执业兽医全科班");
        waitText(a, "基础科目｜动物解剖学精讲");
        waitText(a, "预防科目｜兽医微生物学");
        TestApp.touch(screen(a), "立即报名");
        // The subject picker: the whole class first; closed and opened again it lists each subject once.
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SelectSubjectDialog);
        TestApp.touch(screen(a), "关闭");
        TestApp.touch(screen(a), "立即报名");
        View picker = TestApp.screen(a);
        assertTrue(TestApp.texts(picker).containsAll(List.of("2025执业兽医全科班", "全科报名", "兽医微生物学")));
        assertEquals(1, java.util.Collections.frequency(TestApp.texts(picker), "动物解剖学精讲"));
        TestApp.touch(picker, "动物解剖学精讲");
        TestApp.touch(picker, "兽医微生物学");
        waitText(a, "报两科立减100.0元");
        assertTrue(TestApp.withText(picker, "动物解剖学精讲").isSelected());
        assertTrue(TestApp.texts(picker).toString(), TestApp.texts(picker).toString().contains("398"));
        TestApp.touch(picker, "确定");
        TestApp.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);

        // The checkout: both subjects, the saved address, the class discount taken off.
        CourseConfirmOrderActivity order = TestApp.follow(a, CourseConfirmOrderActivity.class);
        waitText(order, "中山大道1号");
        waitText(order, "[两科优惠]");
        waitText(order, "李老师,王教授");
        TestApp.waitFor(() -> ((TextView) order.findViewById(R.id.tv_bottom_all_price)).getText().toString().contains("398"));
        TestApp.touch(order.findViewById(R.id.tv_submit));
        // The pay sheet drops a tap within a second of the picker's 确定 (FastClickUtils), as a user's pace would not.
        TestApp.settle(1000);
        TestApp.touch(screen(order), "确认支付");
        TestApp.waitFor(() -> TestApp.server().dump("trades").contains("\"uid\":" + TestApp.server().userId(phone) + ","));
        String trade = TestApp.server().dump("trades");
        assertTrue(trade, trade.contains("\"price\":398.0") && trade.contains("\"status\":1,") && trade.contains("中山大道1号"));
    }
}
