package education.comzechengeducation.home;

import static education.comzechengeducation.TestApp.launch;
import static education.comzechengeducation.TestApp.settle;
import static education.comzechengeducation.home.Home.click;
import static education.comzechengeducation.home.Home.waitText;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import education.comzechengeducation.TestApp;
import education.comzechengeducation.main.MainActivity;

/** Customising the home shortcut grid (job 29). */
@RunWith(RobolectricTestRunner.class)
public class ShortcutGridTest {

    @Before
    public void setUp() {
        TestApp.server();
        Home.login();
    }

    @Test
    public void job29_removingATileSavesTheNewGrid() {
        MainActivity main = launch(MainActivity.class, new Intent());
        settle(1500);
        waitText(main, "自定义");
        click(main, "自定义");
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        TestApp.waitFor(() -> Home.find(dialog.getWindow().getDecorView(), "每日签到") != null);
        // The first row showing it is in the chosen section; tapping it removes the tile.
        android.view.View row = Home.find(dialog.getWindow().getDecorView(), "每日签到");
        while (!row.hasOnClickListeners()) {
            row = (android.view.View) row.getParent();
        }
        Home.tap(row);
        Home.tap(dialog.findViewById(education.comzechengeducation.R.id.iv_close));
        TestApp.waitFor(() -> TestApp.server().dump("users").contains("\"featureSort\":\"1,3,8,15\""));
        settle(500);
        assertTrue(!dialog.isShowing());
    }
}
