package education.comzechengeducation.circle;

import static education.comzechengeducation.TestApp.launch;
import static education.comzechengeducation.TestApp.texts;
import static education.comzechengeducation.TestApp.waitFor;
import static education.comzechengeducation.circle.CircleTesting.login;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import net.nashlegend.anypref.AnyPref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import androidx.appcompat.app.AppCompatActivity;
import org.robolectric.RuntimeEnvironment;

import education.comzechengeducation.R;
import education.comzechengeducation.TestApp;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.main.MainActivity;

/** The circle tab: the plaza and following feeds (96). */
@RunWith(RobolectricTestRunner.class)
public class CircleFeedTest {

    @Before
    public void setUp() {
        TestApp.server();
        AnyPref.a(AnyPrefConfig.sample).b(AnyPrefConfig.isFirstIn, true).d();
        AnyPref.a(AnyPrefConfig.sample).b(AnyPrefConfig.isPrivacy, true).d();
    }

    /** The circle tab's fragment, shown on its own (MainActivity's tab switch runs the analytics jar, which fails bytecode verification here). */
    static StudyCircleFragment openCircleTab() throws Exception {
        // The topic rows scroll forever by re-posting to the main looper at once, which a paused test
        // looper never drains; their fixed-distance mode (as start(int) sets) scrolls a little and stops.
        java.lang.reflect.Field regular = education.comzechengeducation.widget.AutomRecyclerView.class.getDeclaredField("isAtRegularTime");
        regular.setAccessible(true);
        regular.setBoolean(null, true);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        education.comzechengeducation.util.ActivityManagerUtil.getInstance().push(host);
        StudyCircleFragment circle = new StudyCircleFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, circle).commitNow();
        TestApp.settle(300);
        return circle;
    }

    @Test
    public void plazaShowsEveryonesPostsAndFollowingOnlyThoseFollowed() throws Exception {
        login("13800000096");
        CircleTesting.callAs("13800000096", "community-attention/insert", "beAttentionId=3");
        StudyCircleFragment circle = openCircleTab();
        View plaza = page(circle, 0);
        waitFor(() -> texts(plaza).toString().contains("今天讲完了长骨的结构"));
        // the later post lies further down the list
        ((androidx.recyclerview.widget.RecyclerView) plaza.findViewById(R.id.mRecyclerView)).scrollBy(0, 470);
        waitFor(() -> texts(plaza).toString().contains("真题至少刷三遍"));

        circle.mViewPager.setCurrentItem(1);
        View following = page(circle, 1);
        waitFor(() -> texts(following).toString().contains("真题至少刷三遍"));
        assertFalse(texts(following).toString(), texts(following).toString().contains("今天讲完了长骨的结构"));
    }

    /** The feed page of the given position (0 plaza, 1 following). */
    static View page(StudyCircleFragment circle, int position) {
        TestApp.settle(200);
        for (androidx.fragment.app.Fragment f : circle.getChildFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("position") == position) {
                return f.getView();
            }
        }
        throw new AssertionError("no feed page " + position);
    }
}
