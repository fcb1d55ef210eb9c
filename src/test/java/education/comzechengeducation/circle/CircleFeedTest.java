/*
 * Opens the circle tab the way a user does, by launching MainActivity and tapping its tab, then
 * finds the StudyCircleFragment among the activity's fragments. It reaches a feed page through the
 * "position" argument of the tab's child fragments. The helpers are static and package-visible so
 * other circle tests can reuse them. The one test follows user 3 on the server first, then checks
 * that the plaza lists every post while the following page lists only the followed user's posts.
 */
package education.comzechengeducation.circle;

import static education.comzechengeducation.TestApp.launch;
import static education.comzechengeducation.TestApp.texts;
import static education.comzechengeducation.TestApp.waitFor;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import education.comzechengeducation.R;
import education.comzechengeducation.TestApp;
import education.comzechengeducation.main.MainActivity;

/** The circle tab: the plaza and following feeds (96). */
@RunWith(RobolectricTestRunner.class)
public class CircleFeedTest {

    /** The circle tab as a finger opens it on the main screen. */
    static StudyCircleFragment openCircleTab() {
        MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        TestApp.touch(main.findViewById(R.id.ltStudyCircle));
        // The settle gives the fragment transaction started by the tap time to commit before the
        // fragments are searched.
        TestApp.settle(300);
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof StudyCircleFragment) {
                return (StudyCircleFragment) f;
            }
        }
        throw new AssertionError("no circle tab");
    }

    @Test
    public void plazaShowsEveryonesPostsAndFollowingOnlyThoseFollowed() throws Exception {
        // The follow is made on the server before the screen opens, so the following feed has user
        // 3's posts when it first loads.
        TestApp.call(TestApp.login("13800000096"), "POST", "community-attention/insert", "beAttentionId=3");
        StudyCircleFragment circle = openCircleTab();
        View plaza = page(circle, 0);
        waitFor(() -> texts(plaza).toString().contains("今天讲完了长骨的结构"));
        // the later post lies further down the list
        plazaRow(circle, "#执兽经验 真题至少刷三遍。");

        TestApp.touch(circle.mIndicator, "关注");
        View following = page(circle, 1);
        waitFor(() -> texts(following).toString().contains("真题至少刷三遍"));
        // The plaza-only post must be absent from the following page.
        assertFalse(texts(following).toString(), texts(following).toString().contains("今天讲完了长骨的结构"));
    }

    /** The plaza row showing this post, scrolled to as a user scrolls the list. */
    static View plazaRow(StudyCircleFragment circle, String content) {
        View plaza = page(circle, 0);
        RecyclerView list = plaza.findViewById(R.id.mRecyclerView);
        // Each pass that doesn't find the text drags the list up by a fifth of its height (from
        // 60% to 40%) and tries again.
        waitFor(() -> {
            if (TestApp.withText(plaza, content) != null) {
                return true;
            }
            TestApp.drag(list, .5f, .6f, .5f, .4f);
            return false;
        });
        View row = TestApp.withText(plaza, content);
        // Climbs from the matched text view to the list's direct child, which is the row itself.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** A post of the phone's user, made on the server beforehand; returns its id. */
    static int postAs(String phone, String content) throws Exception {
        String reply = TestApp.call(TestApp.server().login(phone), "POST", "app-community/publish-dynamic", "content=" + java.net.URLEncoder.encode(content, "UTF-8"));
        // The regex keeps the digits after "dynamicId":, so a reply containing "dynamicId":42
        // gives 42. Without a match the reply is left unchanged and parseInt throws.
        return Integer.parseInt(reply.replaceAll("(?s).*\"dynamicId\":(\\d+).*", "$1"));
    }

    /** The feed page of the given position (0 plaza, 1 following). */
    static View page(StudyCircleFragment circle, int position) {
        // The settle lets the pager create its child fragments before they are searched.
        TestApp.settle(200);
        for (androidx.fragment.app.Fragment f : circle.getChildFragmentManager().getFragments()) {
            // Fragments without arguments are skipped.
            if (f.getArguments() != null && f.getArguments().getInt("position") == position) {
                return f.getView();
            }
        }
        throw new AssertionError("no feed page " + position);
    }
}
