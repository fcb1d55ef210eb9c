package education.comzechengeducation.web;

import static education.comzechengeducation.TestApp.launch;
import static education.comzechengeducation.TestApp.screen;
import static education.comzechengeducation.TestApp.texts;
import static education.comzechengeducation.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import net.nashlegend.anypref.AnyPref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;
import education.comzechengeducation.R;
import education.comzechengeducation.TestApp;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.main.MainActivity;
import education.comzechengeducation.mine.medicalscience.MedicalScienceHomeActivity;

/** The Me tab's tools grid (exam registration pages, medical tools) and its customer-service icon. */
@RunWith(RobolectricTestRunner.class)
public class MeToolsTest {

    private ApiServer server;
    private MainActivity main;

    @Before
    public void setUp() {
        education.comzechengeducation.login.LoginJobsTest.freshStart();
        server = education.comzechengeducation.login.LoginJobsTest.server();
        server.setIdentity("13800000130", 1);
        String token = server.login("13800000130");
        AnyPref.a(AnyPrefConfig.sampleclean).b(AnyPrefConfig.mIsLoginToken, token).d();
        AnyPref.a(AnyPrefConfig.sampleclean).b(AnyPrefConfig.mUserId, String.valueOf(server.userId("13800000130"))).d();
        AnyPref.a(AnyPrefConfig.sampleclean).b(AnyPrefConfig.mUsername, "学员0130").d();
        AnyPref.a(AnyPrefConfig.sampleclean).b(AnyPrefConfig.mIsLogin, true).d();
        AnyPref.a(AnyPrefConfig.sample).b(AnyPrefConfig.identity, 1).d();
        main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        tap(main.findViewById(R.id.ltMine));
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("学员0130"));
    }

    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the tools-grid cell showing this text (the Me page's stand-in layout leaves the grid below the screen, so the
     *  cell is bound by the grid's own adapter and tapped). */
    private static void tapTool(MainActivity main, String text) {
        View mine = null;
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof education.comzechengeducation.mine.MineFragment) {
                mine = f.getView();
            }
        }
        androidx.recyclerview.widget.RecyclerView grid = mine.findViewById(R.id.mRecyclerView);
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = grid.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            androidx.recyclerview.widget.RecyclerView.ViewHolder holder = adapter.createViewHolder(grid, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            if (texts(holder.itemView).contains(text)) {
                tap(holder.itemView);
                return;
            }
        }
        throw new AssertionError("no tool " + text);
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void examRegistrationPagesOpenTheUsersLinks() {
        tapTool(main, "考试报名");
        Intent page = next(main);
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        WebActivity web = launch(WebActivity.class, page);
        assertTrue(texts(screen(web)).contains("考试报名"));
        assertEquals(server.baseUrl() + "h5/exam-registration.html", shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void medicalToolsListTheToolkitsAndCoverVipToolsForNonMembers() {
        education.comzechengeducation.TestApp.touch(education.comzechengeducation.TestApp.withText(main.getWindow().getDecorView(), "医学工具"));
        Intent home = next(main);
        assertEquals(MedicalScienceHomeActivity.class.getName(), home.getComponent().getClassName());
        MedicalScienceHomeActivity tools = launch(MedicalScienceHomeActivity.class, home);
        waitFor(() -> texts(screen(tools)).contains("显微图谱"));
        assertTrue(texts(screen(tools)).contains("药品查询"));

        // a VIP tool opened as the tools page does: non-members see the VIP cover over the page
        MedicalScienceWebActivity.start(tools, "显微图谱", server.baseUrl() + "h5/tool-2.html", 1, true);
        MedicalScienceWebActivity page = launch(MedicalScienceWebActivity.class, next(tools));
        assertEquals(View.VISIBLE, page.findViewById(R.id.mRelativeLayout).getVisibility());
        // its 立即开通 opens the membership page
        education.comzechengeducation.TestApp.touch(education.comzechengeducation.TestApp.withText(page.getWindow().getDecorView(), "立即开通"));
        assertEquals(education.comzechengeducation.web.CourseOpenVipWebActivity.class.getName(), next(page).getComponent().getClassName());
    }

    @Test
    public void customerServiceOpensTheChatWithTheUsersName() {
        tap(main.findViewById(R.id.iv_mine_kefu));
        Intent chat = next(main);
        assertEquals("com.meiqia.meiqiasdk.activity.MQConversationActivity", chat.getComponent().getClassName());
        assertEquals("学员0130_" + server.userId("13800000130"), chat.getStringExtra("customizedId"));
        Activity shown = launch(com.meiqia.meiqiasdk.activity.MQConversationActivity.class, chat);
        assertTrue(texts(screen(shown)).contains("在线客服暂不可用"));
    }
}
