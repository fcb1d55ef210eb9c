/*
 * Walks the Me tab's settings screens for a logged-in user, each test under its own phone number.
 * The settings and account helpers reach MineSetActivity and then AccountNumberActivity by
 * touching rows and following the started activity. Results are checked in the AnyPref stores, on
 * screen, and in the server's user records, or through a direct API call made with the login
 * token. The last test points the api.host system property at a failing address while the push
 * page loads, then restores it in a finally block.
 */
package education.comzechengeducation.mine;

import static education.comzechengeducation.TestApp.follow;
import static education.comzechengeducation.TestApp.login;
import static education.comzechengeducation.TestApp.screen;
import static education.comzechengeducation.TestApp.server;
import static education.comzechengeducation.TestApp.waitFor;
import static education.comzechengeducation.mine.Me.mineTab;
import static education.comzechengeducation.mine.Me.text;
import static education.comzechengeducation.TestApp.waitToast;
import static education.comzechengeducation.mine.Me.touch;
import static education.comzechengeducation.TestApp.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import education.comzechengeducation.R;
import education.comzechengeducation.TestApp;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.event.TitleIndexEvent;
import education.comzechengeducation.main.MainActivity;
import education.comzechengeducation.mine.information.ModifyUserPhoneActivity;
import education.comzechengeducation.mine.set.AccountNumberActivity;
import education.comzechengeducation.mine.set.MineSetActivity;
import education.comzechengeducation.mine.set.PushSetActivity;
import education.comzechengeducation.widget.TitleView;

/** Settings and account: phone (16), WeChat (17), settings and cache (22), push (23); log out (14) is in PasswordChangeTest. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private static MineSetActivity settings(MainActivity main) {
        touch(main, R.id.cl_mine_set);
        return follow(main, MineSetActivity.class);
    }

    @Test
    public void settingsSwitchesAreSavedAndClearCacheEmptiesTheCache() throws Exception {
        login("13700000022");
        MainActivity main = mineTab();
        // Writes a 200 KiB (204800-byte) file into the cache directory, so the shown cache size
        // has something to drop when cleared.
        try (FileOutputStream out = new FileOutputStream(new File(main.getCacheDir(), "video.tmp"))) {
            out.write(new byte[200 * 1024]);
        }
        MineSetActivity set = settings(main);
        assertEquals("学员0022", text(set, R.id.tv_user_name));
        String before = text(set, R.id.tv_clear_cache);
        touch(set, R.id.iv_wifi_video_play);
        touch(set, R.id.iv_wifi_video_automatic_play);
        // The two switches are saved in different stores: wifi play in sample, automatic play in
        // sampleclean.
        assertTrue(AnyPref.getPrefs(AnyPrefConfig.sample).getBoolean(AnyPrefConfig.mVideoWifiPlay, false));
        assertTrue(AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mVideoWifiAutomaticPlay, false));
        touch(set, R.id.iv_wifi_video_play);
        // The default here is true, so only a stored false passes, which proves the second touch
        // saved the switch as off.
        assertFalse(AnyPref.getPrefs(AnyPrefConfig.sample).getBoolean(AnyPrefConfig.mVideoWifiPlay, true));

        touch(set, R.id.cl_clear_system_cache);
        TestApp.touch(screen(set), "清除");
        assertFalse(new File(main.getCacheDir(), "video.tmp").exists());
        // The label must change after clearing, whatever size it showed before.
        assertNotEquals(before, text(set, R.id.tv_clear_cache));
    }

    @Test
    public void pushSwitchesLoadAndSaveOnTheServer() {
        login("13700000023");
        MainActivity main = mineTab();
        MineSetActivity set = settings(main);
        touch(set, R.id.cl_push_manage);
        PushSetActivity push = follow(set, PushSetActivity.class);
        // Waits until the sign switch shows as selected, its loaded state, before touching it.
        waitFor(() -> push.findViewById(R.id.iv_push_sine).isSelected());
        touch(push, R.id.iv_push_sine);
        waitFor(() -> server().dump("users").contains("\"signPush\":false"));
        // Turning off one switch leaves another one on.
        assertTrue(push.findViewById(R.id.iv_push_fabulous).isSelected());
    }

    @Test
    public void changePhoneNumberInThreeSteps() {
        login("13700000016");
        MainActivity main = mineTab();
        AccountNumberActivity account = account(main);
        touch(account, R.id.cl_user_phone);
        ModifyUserPhoneActivity step1 = follow(account, ModifyUserPhoneActivity.class);
        assertEquals("修改手机号", ((TitleView) step1.findViewById(R.id.titleView)).getTitle());
        // The current number 13700000016 is shown with its middle four digits masked.
        assertEquals("您当前的手机号：137****0016", text(step1, R.id.et_user_phone));
        touch(step1, R.id.tv_getcode);
        waitToast("验证码已发送，请注意查收");
        type(step1, R.id.et_user_code, server().lastCaptcha("13700000016"));
        touch(step1, R.id.btn_submit);
        // Each step finishes itself and starts the next ModifyUserPhoneActivity, which follow then
        // picks up.
        waitFor(step1::isFinishing);
        ModifyUserPhoneActivity step2 = follow(step1, ModifyUserPhoneActivity.class);
        // a number another account holds is refused with the server's message
        server().login("13700001717");
        // 13700001717 now belongs to the account the server logged in just above.
        type(step2, R.id.et_user_phone, "13700001717");
        touch(step2, R.id.tv_getcode);
        waitFor(() -> server().lastCaptcha("13700001717") != null);
        type(step2, R.id.et_user_code, server().lastCaptcha("13700001717"));
        touch(step2, R.id.btn_submit);
        waitToast("该手机号已被注册");
        // another code once the minute's countdown is over
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // Advancing the main looper by 61 seconds runs the minute's countdown out, after which the
        // button reads 重发短信.
        assertEquals("重发短信", text(step2, R.id.tv_getcode));
        type(step2, R.id.et_user_phone, "13700001616");
        touch(step2, R.id.tv_getcode);
        waitFor(() -> server().lastCaptcha("13700001616") != null);
        type(step2, R.id.et_user_code, server().lastCaptcha("13700001616"));
        touch(step2, R.id.btn_submit);
        waitFor(step2::isFinishing);
        ModifyUserPhoneActivity step3 = follow(step2, ModifyUserPhoneActivity.class);
        assertTrue(step3.findViewById(R.id.mConstraintLayout).isShown());
        // The old number no longer maps to a user (-1) while the new one does, so the change moved
        // the account to the new number.
        assertEquals(-1, server().userId("13700000016"));
        assertTrue(server().userId("13700001616") > 0);
        // the new number must log in again
        touch(step3, R.id.btn_back);
        // The default is true, so only a stored false shows that the back button ended the login.
        assertFalse(AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, true));
    }

    @Test
    public void bindAndUnbindWeChat() {
        login("13700000017");
        MainActivity main = mineTab();
        AccountNumberActivity account = account(main);
        // The page's state is awaited before posting, so the event arrives after the page is
        // already showing 未绑定.
        waitFor(() -> "未绑定".equals(text(account, R.id.tv_wechat_state)));
        // WeChat's answer to the auth request comes back through WXEntryActivity as this event (no WeChat here)
        EventBus.getDefault().post(new TitleIndexEvent("wx-code-17", 0));
        waitToast("绑定成功");
        waitFor(() -> "已绑定".equals(text(account, R.id.tv_wechat_state)));

        touch(account, R.id.cl_wechat);
        TestApp.touch(screen(account).findViewById(R.id.constraint_wechat));
        // Unbinding goes through a row in the dialog and then its confirm text.
        TestApp.touch(screen(account), "解除绑定");
        waitToast("解除绑定成功");
        waitFor(() -> "未绑定".equals(text(account, R.id.tv_wechat_state)));
        // Unbinding removes the unionid from the user's server record.
        assertFalse(server().dump("users").contains("union-wx-code-17"));
    }

    private static AccountNumberActivity account(MainActivity main) {
        MineSetActivity set = settings(main);
        touch(set, R.id.cl_account_number);
        return follow(set, AccountNumberActivity.class);
    }

    @Test
    public void pushSwitchesThatCouldNotLoadDoNotOverwriteTheServer() {
        // login returns the session token, which is used at the end to read the push settings
        // straight from the server.
        String token = login("13700000123");
        MainActivity main = mineTab();
        MineSetActivity set = settings(main);
        touch(set, R.id.cl_push_manage);
        // the push page opens while the network is down
        System.setProperty("api.host", "http://127.0.0.1:1/");
        PushSetActivity push;
        try {
            push = follow(set, PushSetActivity.class);
            waitFor(() -> TestApp.withText(push.getWindow().getDecorView(), "重新加载") != null);
        } finally {
            System.setProperty("api.host", server().baseUrl());
        }
        // it comes back; the user closes the no-network page and touches a switch
        android.view.View noNetwork = (android.view.View) TestApp.withText(push.getWindow().getDecorView(), "重新加载").getParent();
        TestApp.touch(noNetwork.findViewById(R.id.iv_title_right));
        touch(push, R.id.iv_push_sine);
        TestApp.settle(1000);
        // After a switch is touched on a page whose settings never loaded, the server must still
        // hold commentLikePush as true, read back with the user's token.
        assertTrue(TestApp.call(token, "GET", "push/get", null).contains("\"commentLikePush\":true"));
    }
}
