/*
 * One scenario runs under Robolectric through settings, account and the password page twice: first
 * a password is set, then it is changed. It then logs out and logs in again with the new password.
 * The settings activity stays open underneath, so its account row can be touched again without
 * going back through the Me tab. Checks read screen texts, toasts and the AnyPref login flag and
 * token.
 */
package education.comzechengeducation.mine;

import static education.comzechengeducation.TestApp.follow;
import static education.comzechengeducation.TestApp.login;
import static education.comzechengeducation.TestApp.screen;
import static education.comzechengeducation.TestApp.settle;
import static education.comzechengeducation.TestApp.waitFor;
import static education.comzechengeducation.mine.Me.mineTab;
import static education.comzechengeducation.mine.Me.text;
import static education.comzechengeducation.TestApp.waitToast;
import static education.comzechengeducation.mine.Me.touch;
import static education.comzechengeducation.TestApp.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import net.nashlegend.anypref.AnyPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import education.comzechengeducation.R;
import education.comzechengeducation.TestApp;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.login.LoginActivity;
import education.comzechengeducation.main.MainActivity;
import education.comzechengeducation.mine.information.ModifyUserPassActivity;
import education.comzechengeducation.mine.set.AccountNumberActivity;
import education.comzechengeducation.mine.set.MineSetActivity;

/** Setting a first password, then changing it: the confirmation must match, the old one is checked; logged out, the new one logs in. */
@RunWith(RobolectricTestRunner.class)
public class PasswordChangeTest {

    @Test
    public void setAFirstPasswordThenChangeItAndLogInWithTheNewOne() {
        login("13700001515");
        MainActivity main = mineTab();
        touch(main, R.id.cl_mine_set);
        MineSetActivity set = follow(main, MineSetActivity.class);
        touch(set, R.id.cl_account_number);
        AccountNumberActivity account = follow(set, AccountNumberActivity.class);
        // The phone is shown with its middle four digits replaced by asterisks.
        assertEquals("137****1515", text(account, R.id.tv_user_phone));
        assertEquals("设置密码", text(account, R.id.tv_pass_state));
        touch(account, R.id.cl_user_pass);
        ModifyUserPassActivity pass = follow(account, ModifyUserPassActivity.class);
        assertEquals("设置新密码", text(pass, R.id.mTextView));
        // With no password yet, the old-password row is hidden.
        assertFalse(pass.findViewById(R.id.ll_old_pass).isShown());
        type(pass, R.id.et_user_new_pass, "old12345");
        // The confirmation differs from the new password in its last digits, so submit is refused.
        type(pass, R.id.et_user_again_pass, "old12399");
        touch(pass, R.id.btn_submit);
        waitToast("两次新密码输入不一致，请重新输入");
        // Only the confirmation is retyped; the new-password field keeps its value.
        type(pass, R.id.et_user_again_pass, "old12345");
        touch(pass, R.id.btn_submit);
        waitToast("密码设置成功");

        // the account screen shown again now offers to change it
        touch(set, R.id.cl_account_number);
        account = follow(set, AccountNumberActivity.class);
        assertEquals("修改密码", text(account, R.id.tv_pass_state));
        touch(account, R.id.cl_user_pass);
        pass = follow(account, ModifyUserPassActivity.class);
        assertEquals("修改密码", text(pass, R.id.mTextView));
        // A wrong old password is given with a matching new pair, so only the old-password check
        // can fail.
        type(pass, R.id.et_user_all_pass, "wrong123");
        type(pass, R.id.et_user_new_pass, "new12345");
        type(pass, R.id.et_user_again_pass, "new12345");
        touch(pass, R.id.btn_submit);
        waitToast("原密码错误");
        // More than a second passes before the retry, as it also does before the login press
        // below.
        settle(1100);
        // Only the old password is corrected; both new fields keep their values.
        type(pass, R.id.et_user_all_pass, "old12345");
        touch(pass, R.id.btn_submit);
        waitToast("修改成功");

        // logging out clears the login and the Me tab asks to log in
        TestApp.touch(screen(set), "退出登录");
        TestApp.touch(screen(set), "确认退出");
        waitFor(() -> !AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false));
        // Logging out empties the stored token as well as the login flag.
        assertEquals("", AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mIsLoginToken, ""));
        settle(300);
        // The main activity underneath now shows its logged-out view.
        assertTrue(main.findViewById(R.id.cl_not_login).isShown());

        // the new password logs in on the password login screen
        TestApp.touch(screen(main), "密码登录");
        LoginActivity log = follow(main, LoginActivity.class);
        type(log, R.id.login_phone, "13700001515");
        type(log, R.id.login_password, "new12345");
        settle(1100);
        TestApp.touch(screen(log), "登录");
        // The agreement dialog must be accepted before the login request is made.
        TestApp.touch(screen(log), "同意");
        // A non-empty token proves the new password logged in.
        waitFor(() -> !AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mIsLoginToken, "").isEmpty());
    }
}
