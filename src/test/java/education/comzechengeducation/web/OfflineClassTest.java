package education.comzechengeducation.web;

import static education.comzechengeducation.TestApp.launch;
import static education.comzechengeducation.TestApp.settle;
import static education.comzechengeducation.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;

import education.comzechengeducation.R;
import education.comzechengeducation.TestApp;
import education.comzechengeducation.home.JiNengHomeFragment;
import education.comzechengeducation.main.MainActivity;
import education.comzechengeducation.mine.order.CourseConfirmOrderActivity;

/** The offline class page: its H5 asks to sign up through the prompt bridge; the seat check decides. */
@RunWith(RobolectricTestRunner.class)
public class OfflineClassTest {

    @org.junit.Before
    public void openTaps() {
        education.comzechengeducation.login.LoginTest.freshStart();
    }

    private static final String PAGE = "https://www.online-courses.example/h5/offline-classes.html";

    /** The page's prompt answer (its receiver is a hidden interface, so a do-nothing one is made by reflection). */
    private static JsPromptResult promptResult() {
        try {
            Class<?> receiver = Class.forName("android.webkit.JsResult$ResultReceiver");
            Object none = Proxy.newProxyInstance(receiver.getClassLoader(), new Class<?>[]{receiver}, (proxy, method, args) -> null);
            return ReflectionHelpers.callConstructor(JsPromptResult.class, ReflectionHelpers.ClassParameter.from(receiver, none));
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The home tab's page of the 技能提升 channel (its third). */
    private static View skills(MainActivity main) {
        for (Fragment home : main.getSupportFragmentManager().getFragments()) {
            for (Fragment page : home.getChildFragmentManager().getFragments()) {
                if (page instanceof JiNengHomeFragment && page.getArguments().getInt("position") == 2 && page.getView() != null) {
                    return page.getView();
                }
            }
        }
        return null;
    }

    @Test
    public void signingUpChecksTheSeatsThenOpensTheOrder() {
        String token = TestApp.login("13800000036");
        // the offline class on the home tab's 技能提升 page, scrolled to (down to the section after it) as a user does
        MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // the home comes to rest (its labels and first page's feed in) before the label is touched
        waitFor(() -> TestApp.withText(main.getWindow().getDecorView(), "2025执业兽医全科班") != null);
        TestApp.touch(main.getWindow().getDecorView(), "技能提升");
        // the page slides in as the screen draws it
        waitFor(() -> skills(main) != null);
        TestApp.rest(skills(main));
        RecyclerView list = skills(main).findViewById(R.id.mRecyclerView);
        waitFor(() -> {
            if (TestApp.withText(list, "技能提升精品课") != null) {
                return true;
            }
            TestApp.drag(list, .5f, .6f, .5f, .4f);
            return false;
        });
        TestApp.touch(list, "查看详情");
        OfflineWebActivity page = TestApp.follow(main, OfflineWebActivity.class);
        WebView web = page.findViewById(R.id.webview);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("subId=51") && shadowOf(web).getLastLoadedUrl().contains("access_token=" + token));

        // a prompt from another site is not a command
        shadowOf(web).getWebChromeClient().onJsPrompt(web, "https://elsewhere.example/x.html", "{\"type\":\"offline-submit\",\"id\":5}", "", promptResult());
        settle(500);
        assertNull(shadowOf(page).getNextStartedActivity());

        shadowOf(web).getWebChromeClient().onJsPrompt(web, PAGE, "{\"type\":\"offline-submit\",\"id\":5}", "", promptResult());
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent order = shadowOf(page).getNextStartedActivity();
        assertEquals(CourseConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        // an offline course's checkout asks for the sign-up name and phone
        CourseConfirmOrderActivity confirm = launch(CourseConfirmOrderActivity.class, order);
        waitFor(() -> confirm.findViewById(R.id.mLlCourseInformation3).getVisibility() == android.view.View.VISIBLE);
        // taught in the class's period 第一期
        assertEquals("2027-01-15 - 2027-01-19", ((android.widget.TextView) confirm.findViewById(R.id.tv_teaching_time)).getText().toString());
    }
}
