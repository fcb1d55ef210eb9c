package education.comzechengeducation.home;

import static education.comzechengeducation.TestApp.launch;
import static education.comzechengeducation.TestApp.settle;
import static education.comzechengeducation.TestApp.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import education.comzechengeducation.TestApp;
import education.comzechengeducation.main.MainActivity;

/** The home tab's pages: the feed of the first label, a category page, and where
 *  the feed's banners lead. */
@RunWith(RobolectricTestRunner.class)
public class HomePagesTest {

    @Before
    public void setUp() {
        Home.login();
    }

    private static MainActivity main() {
        MainActivity main = launch(MainActivity.class, new Intent());
        settle(1500);
        return main;
    }

    private static Intent started(MainActivity main) {
        TestApp.waitFor(() -> org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity() != null);
        return Home.next(main);
    }

    @Test
    public void feedShowsShortcutsLivesCoursesAlbumsAndOfflineClasses() {
        MainActivity main = main();
        android.view.View feed = Home.page(main, 0);
        TestApp.rest(feed);
        // the feed scrolls under the top bar as a finger swipes it
        for (String text : new String[]{"考点精讲", "2025执业兽医全科班", "近期共有3节直播课，查看全部", "2.1 直播答疑", "公开课：犬猫常见病", "每日一音：解剖速记", "动物解剖学精讲"}) {
            Home.swipeTo(feed, text);
        }
    }

    @Test
    public void feedPulledDownWithoutNetworkStopsRefreshing() {
        // the feed opens at its top, as in a new process (the offset is static, and an earlier case swipes it)
        ChildHomeFragment.scrollY = 0;
        MainActivity main = main();
        android.view.View feed = Home.page(main, 0);
        TestApp.rest(feed);
        android.view.View list = feed.findViewById(education.comzechengeducation.R.id.mRefreshLoadMoreLayout);
        // the feed is pulled down while the network is down
        System.setProperty("api.host", "http://127.0.0.1:9/");
        try {
            TestApp.drag(list, .5f, .2f, .5f, .8f);
            TestApp.waitFor(() -> TestApp.withText(main.getWindow().getDecorView(), "重新加载") != null);
        } finally {
            System.setProperty("api.host", TestApp.server().baseUrl());
        }
        settle(500);
        assertEquals(0, list.getScrollY());
    }

    @Test
    public void feedPagesOnOnceANextPageHasFailed() {
        MainActivity main = main();
        android.view.View feed = Home.page(main, 0);
        TestApp.rest(feed);
        androidx.recyclerview.widget.RecyclerView list = feed.findViewById(education.comzechengeducation.R.id.mRecyclerView);
        int rows = list.getAdapter().getItemCount();
        // the feed is swiped to its end while the network is down: its next page fails
        System.setProperty("api.host", "http://127.0.0.1:9/");
        try {
            TestApp.waitFor(() -> { Home.swipe(feed, -feed.getHeight() / 3f); return TestApp.withText(main.getWindow().getDecorView(), "重新加载") != null; });
        } finally {
            System.setProperty("api.host", TestApp.server().baseUrl());
        }
        android.view.View overlay = (android.view.View) TestApp.withText(main.getWindow().getDecorView(), "重新加载").getParent();
        TestApp.touch(overlay.findViewById(education.comzechengeducation.R.id.iv_title_right));
        // swiped on with the network back, it brings that page
        TestApp.waitFor(() -> { Home.swipe(feed, -feed.getHeight() / 3f); return list.getAdapter().getItemCount() > rows; });
    }

    @Test
    public void feedPulledDownWhileItsNextPageIsOnTheWayShowsOnlyTheReloadedFeed() throws Exception {
        ChildHomeFragment.scrollY = 0;
        MainActivity main = main();
        android.view.View feed = Home.page(main, 0);
        TestApp.rest(feed);
        androidx.recyclerview.widget.RecyclerView list = feed.findViewById(education.comzechengeducation.R.id.mRecyclerView);
        int rows = list.getAdapter().getItemCount();
        // the next page is asked of a server that holds that answer until the test lets it go
        java.util.concurrent.CountDownLatch asked = new java.util.concurrent.CountDownLatch(1), answer = new java.util.concurrent.CountDownLatch(1);
        com.sun.net.httpserver.HttpServer held = TestApp.relay("/index/more", () -> {
            asked.countDown();
            return answer.await(30, java.util.concurrent.TimeUnit.SECONDS);
        });
        try {
            System.setProperty("api.host", "http://127.0.0.1:" + held.getAddress().getPort() + "/");
            try {
                TestApp.waitFor(() -> { Home.swipe(feed, -feed.getHeight() / 3f); return asked.getCount() == 0; });
            } finally {
                System.setProperty("api.host", TestApp.server().baseUrl());
            }
            // back at its top the feed is pulled down, and its reload comes before that page
            TestApp.waitFor(() -> { Home.swipe(feed, feed.getHeight() / 3f); return !list.canScrollVertically(-1); });
            android.view.View pull = feed.findViewById(education.comzechengeducation.R.id.mRefreshLoadMoreLayout);
            TestApp.drag(pull, .5f, .2f, .5f, .8f);
            TestApp.waitFor(() -> pull.getScrollY() == 0);
            answer.countDown();
            settle(1000);
            assertEquals(rows, list.getAdapter().getItemCount());
        } finally {
            answer.countDown();
            held.stop(0);
        }
        // swiped on, the feed brings its next page
        TestApp.waitFor(() -> { Home.swipe(feed, -feed.getHeight() / 3f); return list.getAdapter().getItemCount() > rows; });
    }

    @Test
    public void coursesPageLeftBeforeItsCourseTypesComeStaysClosed() {
        main();
        org.robolectric.android.controller.ActivityController<education.comzechengeducation.home.open.CourseOpenVipActivity> c;
        // the server holds its replies (it answers under its own lock) while the page opens over the
        // home screen, shows its first tab's page, and is left
        synchronized (TestApp.server()) {
            c = org.robolectric.Robolectric.buildActivity(education.comzechengeducation.home.open.CourseOpenVipActivity.class, new Intent()).setup();
            TestApp.rest(c.get().getWindow().getDecorView());
            c.get().finish();
            c.pause().stop().destroy();
        }
        settle(1000);
    }

    @Test
    public void categoryPageShowsOnlyItsLabelsCourses() {
        MainActivity main = main();
        waitText(main, "动物解剖学精讲");
        TestApp.touch(TestApp.screen(main), "技能提升");
        settle(500);
        android.view.View page = Home.page(main, 2);
        TestApp.rest(page);
        Home.swipeTo(page, "技能提升线下课");
        Home.swipeTo(page, "北京市海淀区");
        assertFalse(TestApp.texts(page).toString().contains("动物解剖学精讲"));
        TestApp.touch(Home.swipeTo(page, "兽医法规入门"));
        assertEquals(CourseDetailActivity.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void bannersOpenTheirTargets() {
        MainActivity main = main();
        waitText(main, "考点精讲");
        androidx.viewpager.widget.ViewPager pager = Home.viewOf(Home.viewOf(main.getWindow().getDecorView(),
                education.comzechengeducation.widget.FlyBanner.class), androidx.viewpager.widget.ViewPager.class);
        TestApp.waitFor(() -> pager.getChildCount() == 2);
        // The pages in the order the banner adds them: the first banner, then the one beside it.
        // The banner turns every 4 s: touch the first one just after it has come round again.
        TestApp.waitFor(() -> pager.getCurrentItem() == 1);
        TestApp.waitFor(() -> pager.getCurrentItem() == 0);
        TestApp.touch(pager.getChildAt(0));
        Intent web = started(main);
        assertEquals(education.comzechengeducation.web.WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(TestApp.server().baseUrl() + "h5/banner-1.html", web.getStringExtra("url"));
        // the banner turns to the next one by itself
        TestApp.waitFor(() -> pager.getCurrentItem() == 1);
        TestApp.touch(pager.getChildAt(1));
        Intent course = started(main);
        assertEquals(CourseDetailActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(1, course.getIntExtra("courseId", 0));
    }
}
