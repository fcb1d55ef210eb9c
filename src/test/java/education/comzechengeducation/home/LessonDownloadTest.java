package education.comzechengeducation.home;

import static education.comzechengeducation.TestApp.settle;
import static education.comzechengeducation.TestApp.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.easefun.polyvsdk.PolyvApplication;
import com.easefun.polyvsdk.bean.PolyvDownloadInfo;
import com.easefun.polyvsdk.database.PolyvDownloadSQLiteHelper;

import net.nashlegend.anypref.AnyPref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

import education.comzechengeducation.R;
import education.comzechengeducation.TestApp;
import education.comzechengeducation.bean.AnyPrefConfig;

/** Downloading the lessons of a bought course for offline viewing. */
@RunWith(RobolectricTestRunner.class)
public class LessonDownloadTest {

    @Before
    public void setUp() {
        String phone = Home.login();
        TestApp.server().grantAccess(phone, 1, 1);
        // The test device is on mobile data; the user allowed downloads there in the settings.
        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mVideoWifiDownload, true).apply();
        // The main screen sets the user's download folder when the app starts.
        PolyvApplication.initDownloadDir(String.valueOf(TestApp.server().userId(phone)), RuntimeEnvironment.getApplication());
    }

    @Test
    public void pickALessonAndDownloadFromTheClassroom() {
        ClassRoomActivity room = TestApp.classroom();
        TestApp.touch(room.findViewById(R.id.tv_room_download));
        CourseDownloadActivity a = TestApp.follow(room, CourseDownloadActivity.class);
        waitText(a, "第一章 骨骼");
        TestApp.touch(a.getWindow().getDecorView(), "1.1 骨的构造");
        // The picked lesson shows its mark.
        assertTrue(((View) TestApp.withText(a.getWindow().getDecorView(), "1.1 骨的构造").getParent().getParent()).findViewById(R.id.iv_live_status).isSelected());
        TestApp.touch(a.getWindow().getDecorView(), "下载");
        PolyvDownloadSQLiteHelper db = PolyvDownloadSQLiteHelper.getInstance(RuntimeEnvironment.getApplication());
        TestApp.waitFor(() -> {
            List<PolyvDownloadInfo> rows = db.getAll();
            return !rows.isEmpty() && rows.stream().allMatch(r -> r.getTotal() > 0 && r.getPercent() == r.getTotal());
        });
        settle(300);
        // Only the picked lesson; its title carries its place in the download list: the first lesson is 1.
        assertEquals("1.1 骨的构造,1", db.getAll().stream().map(PolyvDownloadInfo::getTitle).collect(Collectors.joining(";")));
        TestApp.touch(a.findViewById(R.id.iv_title_left));
        assertTrue(a.isFinishing());
    }
}
