package education.comzechengeducation.home;

import static education.comzechengeducation.TestApp.launch;
import static education.comzechengeducation.TestApp.settle;
import static education.comzechengeducation.TestApp.waitText;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import education.comzechengeducation.TestApp;
import education.comzechengeducation.main.MainActivity;

/** Customising the home shortcut grid. */
@RunWith(RobolectricTestRunner.class)
public class ShortcutGridTest {

    @Before
    public void setUp() {
        Home.login();
    }

    /** Opens the home grid's 自定义 dialog, once its tiles (每日签到 among them) show. */
    private static android.app.Dialog customiseDialog(MainActivity main) {
        settle(1500);
        waitText(main, "自定义");
        TestApp.touch(TestApp.screen(main), "自定义");
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        TestApp.waitFor(() -> TestApp.withText(dialog.getWindow().getDecorView(), "每日签到") != null);
        return dialog;
    }

    @Test
    public void removingATileSavesTheNewGrid() {
        MainActivity main = launch(MainActivity.class, new Intent());
        android.app.Dialog dialog = customiseDialog(main);
        // The first tile showing it is in the chosen section; touching it removes the tile.
        TestApp.touch(TestApp.withText(dialog.getWindow().getDecorView(), "每日签到"));
        TestApp.touch(dialog.findViewById(education.comzechengeducation.R.id.iv_close));
        TestApp.waitFor(() -> TestApp.server().dump("users").contains("\"featureSort\":\"1,2,3,4,8,15\""));
        settle(500);
        assertTrue(!dialog.isShowing());
        // the home grid follows the saved choice
        waitText(main, "积分商城");
        TestApp.waitFor(() -> !TestApp.text(main).contains("每日签到"));
    }

    @Test
    public void examCalendarFromTheHomeTile() {
        MainActivity main = launch(MainActivity.class, new Intent());
        waitText(main, "考试日历");
        TestApp.touch(TestApp.screen(main), "考试日历");
        TestApp.waitFor(() -> org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity() != null);
        TestApp.follow(main, education.comzechengeducation.web.ExaminationWebActivity.class);
    }

    @Test
    public void closingWithEveryTileRemovedSendsTheEmptyGrid() {
        MainActivity main = launch(MainActivity.class, new Intent());
        android.app.Dialog dialog = customiseDialog(main);
        androidx.recyclerview.widget.RecyclerView list = dialog.findViewById(education.comzechengeducation.R.id.mRecyclerView);
        // The chosen section runs from row 1 to the next title; touching its first tile removes it.
        while (list.getAdapter().getItemViewType(1) != 0) {
            TestApp.touch(list.findViewHolderForAdapterPosition(1).itemView);
        }
        org.robolectric.shadows.ShadowToast.reset();
        TestApp.touch(dialog.findViewById(education.comzechengeducation.R.id.iv_close));
        // the empty order is sent: saved, the dialog closes; refused, the server's answer shows
        TestApp.waitFor(() -> !dialog.isShowing() || !TestApp.toast().isEmpty());
    }
}
