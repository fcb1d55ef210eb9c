package education.comzechengeducation.study;

import static education.comzechengeducation.TestApp.screen;
import static education.comzechengeducation.TestApp.waitFor;
import static education.comzechengeducation.TestApp.waitText;
import static education.comzechengeducation.study.Study.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import education.comzechengeducation.R;
import education.comzechengeducation.TestApp;
import education.comzechengeducation.main.MainActivity;
import education.comzechengeducation.study.sign.CouponActivity;
import education.comzechengeducation.study.sign.ExchangeActivationCodeActivity;
import education.comzechengeducation.study.sign.ExchangeListActivity;

/** The user's own coupons and cards (one an order took is used up); a redeem code activated from there, once;
 *  the course it opened is on 我的学习. */
@RunWith(RobolectricTestRunner.class)
public class CouponsAndCodesTest {

    @Before
    public void setUp() {
        TestApp.server();
    }

    @Test
    public void couponsListAndRedeemCode() {
        String token = TestApp.login("13800000120");
        TestApp.server().issueRedeemCode("VET2025QB7DY", "动物解剖学精讲", 1, 1);
        // an order of course 1 (left unpaid) takes that course's own coupon, as its checkout sends it
        TestApp.order(token, 1, 2);
        MainActivity main = Study.tab(R.id.ltMine);
        waitText(main.getWindow().getDecorView(), "张待使用");
        assertEquals("2", ((TextView) main.findViewById(R.id.text_kaquan_count)).getText().toString());
        TestApp.touch(main.findViewById(R.id.cl_kaquan));
        CouponActivity coupons = TestApp.follow(main, CouponActivity.class);
        View root = coupons.getWindow().getDecorView();
        waitText(root, "新人立减券");
        assertTrue(shows(root, "题库会员券"));
        assertFalse(shows(root, "解剖学专享券"));
        assertTrue(shows(root, "有效期：2099-12-31到期"));

        TestApp.touch(root, "兑换码激活");
        ExchangeActivationCodeActivity code = TestApp.follow(coupons, ExchangeActivationCodeActivity.class);
        TestApp.type(code, R.id.tv_activation_code, "VET2-025Q-B7D");
        assertFalse(code.findViewById(R.id.btn_submit).isEnabled());
        TestApp.type(code, R.id.tv_activation_code, "VET2-025Q-B7DY");
        TestApp.touch(code.findViewById(R.id.btn_submit));
        waitFor(() -> Study.shows(screen(code), "兑换码激活成功"));
        TestApp.touch(screen(code).findViewById(R.id.iv_close));
        assertFalse(shows(screen(code), "兑换码激活成功"));
        // the code once more: refused as used
        TestApp.touch(code.findViewById(R.id.btn_submit));
        waitFor(() -> "兑换码已被使用".equals(((TextView) code.findViewById(R.id.tv_error)).getText().toString()));

        TestApp.touch(code.getWindow().getDecorView(), "激活记录");
        ExchangeListActivity list = TestApp.follow(code, ExchangeListActivity.class);
        waitText(list.getWindow().getDecorView(), "动物解剖学精讲");
        // the redeemed course is the user's on 我的学习
        TestApp.touch(main.findViewById(R.id.ltStudy));
        waitText(main.findViewById(R.id.content), "动物解剖学精讲");
    }

    @Test
    public void couponsResumedTwiceBeforeTheReplyListEachOnce() {
        TestApp.login("13800000320");
        ActivityController<CouponActivity> c;
        // the server holds its replies (it answers under its own lock) while the screen opens and
        // is back again before the first list has arrived
        synchronized (TestApp.server()) {
            c = Robolectric.buildActivity(CouponActivity.class, new Intent()).setup();
            c.pause().resume();
        }
        RecyclerView list = c.get().findViewById(R.id.mRecyclerView);
        waitText(c.get().getWindow().getDecorView(), "新人立减券");
        TestApp.settle(1000);
        assertEquals(3, list.getAdapter().getItemCount());
        c.pause().stop().destroy();
    }
}
