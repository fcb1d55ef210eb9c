/*
 * Drives the app under Robolectric through course checkout, the my-orders list, order detail and
 * address picking, and checks both what the screens show and what the test server recorded. Each
 * test logs in its own phone number and seeds orders, addresses or access through TestApp helpers
 * or direct API calls. It then walks from activity to activity by touching views and following the
 * intent each touch started. Results of the address and coupon pickers are handed back with
 * receiveResult, because Robolectric does not deliver them itself. Tests that simulate a failing
 * backend point the api.host system property elsewhere and restore the server's base URL in
 * finally, so later tests reach the test server again.
 */
package education.comzechengeducation.mine;

import static education.comzechengeducation.TestApp.follow;
import static education.comzechengeducation.TestApp.login;
import static education.comzechengeducation.TestApp.screen;
import static education.comzechengeducation.TestApp.server;
import static education.comzechengeducation.TestApp.texts;
import static education.comzechengeducation.TestApp.waitFor;
import static education.comzechengeducation.TestApp.waitText;
import static education.comzechengeducation.mine.Me.addAddress;
import static education.comzechengeducation.mine.Me.mineTab;
import static education.comzechengeducation.mine.Me.text;
import static education.comzechengeducation.TestApp.waitToast;
import static education.comzechengeducation.mine.Me.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import net.nashlegend.anypref.AnyPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import education.comzechengeducation.R;
import education.comzechengeducation.TestApp;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.home.AllCourseActivity;
import education.comzechengeducation.home.CourseDetailActivity;
import education.comzechengeducation.home.Home;
import education.comzechengeducation.main.MainActivity;
import education.comzechengeducation.mine.information.AddressListActivity;
import education.comzechengeducation.mine.order.CoureConfirmOrderActivity;
import education.comzechengeducation.mine.order.CourseConfirmOrderActivity;
import education.comzechengeducation.mine.order.CourseOrderDetailActivity;
import education.comzechengeducation.mine.order.MyOrderActivity;
import education.comzechengeducation.mine.order.QuestionOrderFragment;
import education.comzechengeducation.study.sign.CouponActivity;

/** Buying a course (51) with a coupon (120), my orders (118). Nothing gets paid here. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    /** The trades of this user ("uid") or id, oldest first. */
    private static List<JsonObject> trades(String key, int value) {
        // Each call parses the server's whole "trades" dump afresh and keeps the dump's own order.
        // An element without the key makes get return null, and the comparison then throws.
        JsonArray all = JsonParser.parseString(server().dump("trades")).getAsJsonArray();
        List<JsonObject> found = new ArrayList<>();
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).getAsJsonObject().get(key).getAsInt() == value) {
                found.add(all.get(i).getAsJsonObject());
            }
        }
        return found;
    }

    /** The user's latest trade, or the trade of this id. */
    private static JsonObject trade(String key, int value) {
        List<JsonObject> found = trades(key, value);
        // An empty match makes the index -1 and get throws, so callers only ask for trades they
        // have just created. Looked up by id, the single match is the one returned.
        return found.get(found.size() - 1);
    }

    @Test
    public void checkoutWithAnAddressAndACouponLeavesTheOrderUnpaid() {
        String phone = "13400000051";
        login(phone);
        // The flag is written before any page opens, so pages that read it when they start see it
        // set.
        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mIsReal, true).apply();
        // course 3 mails its books: its page (home feed's 全部课程, then its card) has 立即报名 open the checkout with no
        // address yet, so no price and no submitting
        AllCourseActivity all = Home.fromFeed("全部课程", AllCourseActivity.class);
        waitText(all, "兽医法规入门"); // the list is in before the finger swipes it (on an empty one, a pull-up turns the subject)
        TestApp.touch(Home.swipeTo(all, "兽医微生物学"));
        // follow is only called once a start has been recorded; otherwise there would be no intent
        // to build the course page from.
        waitFor(() -> shadowOf(all).peekNextStartedActivity() != null);
        CourseDetailActivity course = follow(all, CourseDetailActivity.class);
        waitFor(() -> texts(screen(course)).contains("立即报名"));
        TestApp.touch(screen(course), "立即报名");
        waitFor(() -> shadowOf(course).peekNextStartedActivity() != null);
        CourseConfirmOrderActivity confirm = follow(course, CourseConfirmOrderActivity.class);
        assertEquals(1, confirm.getIntent().getIntExtra("type", 0)); // a single course is ordered as a course
        waitFor(() -> "兽医微生物学".equals(text(confirm, R.id.tv_course_name)));
        // Waiting until the address row is shown makes sure the checkout has loaded before its
        // placeholder text is read.
        waitFor(() -> confirm.findViewById(R.id.mConstraintLayout).isShown());
        assertEquals("点击添加收货信息", text(confirm, R.id.tv_address_detail));
        TestApp.touch(confirm.findViewById(R.id.tv_submit));
        // With no address, the submit touch must not open the pay dialog. The check passes if no
        // dialog was ever created or the latest one is hidden.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        TestApp.touch(confirm.findViewById(R.id.mConstraintLayout));
        // The request intent is kept so it can be handed back later, together with the list's
        // result.
        Intent pick = shadowOf(confirm).getNextStartedActivityForResult().intent;
        AddressListActivity list = follow(confirm, AddressListActivity.class);
        addAddress(list, "张三", "13811112222", new String[] {"广东省", "广州市", "天河区"}, "中山大道1号");
        TestApp.drag(list.findViewById(R.id.mRefreshLoadMoreLayout), .5f, .2f, .5f, .8f); // pulled down, the list reloads
        waitFor(() -> texts(list.getWindow().getDecorView()).contains("张三"));
        TestApp.touch(screen(list), "张三");
        // Robolectric does not route the list's setResult back to the checkout. The result code
        // and intent are delivered by hand, against the captured request.
        shadowOf(confirm).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        // Region parts and street are joined with single spaces, both here and in the trade the
        // server stores below.
        assertEquals("广东省 广州市 天河区 中山大道1号", text(confirm, R.id.tv_address_detail));
        assertEquals("张三", text(confirm, R.id.tv_adderss_name));

        TestApp.touch(confirm.findViewById(R.id.rl_discount_coupons));
        CouponActivity coupons = follow(confirm, CouponActivity.class);
        // The coupon list gets time to load before a row is picked by its text.
        TestApp.settle(300);
        TestApp.touch(coupons.findViewById(R.id.mRecyclerView), "新人立减券");
        TestApp.touch(screen(coupons), "确定");
        // The coupon page was opened by the touch above, so its request is read here, as the next
        // activity started for a result.
        shadowOf(confirm).receiveResult(shadowOf(confirm).getNextStartedActivityForResult().intent,
                shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        assertEquals("[新人立减券", text(confirm, R.id.tv_course_discount_coupons1));
        // Only "279" is checked, so currency sign and format are left free. The message shows the
        // actual price text when the check fails.
        assertTrue(text(confirm, R.id.tv_all_price), text(confirm, R.id.tv_all_price).contains("279"));

        // Submitting opens the pay dialog. The payment option is chosen in it, and then the
        // dialog's own submit is pressed, found under screen.
        TestApp.touch(confirm.findViewById(R.id.tv_submit));
        TestApp.touch(screen(confirm), "支付宝支付");
        TestApp.touch(screen(confirm).findViewById(R.id.tv_submit));
        // 提交订单 again at once and 确认支付 touched within a second: let go, no second order (the dialog stays, one trade)
        TestApp.tap(confirm.findViewById(R.id.tv_submit));
        TestApp.tap(screen(confirm).findViewById(R.id.tv_submit));
        // After the repeated presses the pay dialog is still showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Waiting for the failure toast lets the order request finish before the server's trades
        // are counted.
        waitToast("支付失败");
        // A single trade for this user proves the quick repeated presses made no second order.
        assertEquals(1, trades("uid", server().userId(phone)).size());
        JsonObject trade = trade("uid", server().userId(phone));
        assertEquals("3", trade.get("goodsId").getAsString());
        // Status 1 is the unpaid state this test expects.
        assertEquals(1, trade.get("status").getAsInt());
        assertEquals("广东省 广州市 天河区 中山大道1号", trade.get("customerAddress").getAsString());
        assertEquals("13811112222", trade.get("customerPhone").getAsString());
        // A failed payment leaves the checkout open, so the user can try again.
        assertFalse(confirm.isFinishing());
    }

    @Test
    public void myOrdersConfirmAShippedOnePayNeedsWeChatAndTheDetailCancels() {
        String token = login("13400000118");
        // Two orders are seeded. The one the server then ships is the one whose receipt is
        // confirmed below; the other stays unpaid.
        int unpaid = TestApp.order(token, 1, 2);
        int shipped = TestApp.order(token, 3, 0);
        server().ship(shipped, "SF0000000118");
        // a month of the question bank, ordered and then paid through the server's hook: nothing to mail, so done
        TestApp.call(token, "POST", "course-question-trade/take-order", "{\"goodsId\":\"1\",\"goodsType\":\"3\",\"priceType\":\"1\",\"tradeType\":\"1\"}");
        server().grantAccess("13400000118", 3);
        // myOrders returns once a row shows the confirm-receipt button, that is, once the shipped
        // order has loaded.
        MyOrderActivity orders = myOrders(mineTab(), "确认收货");
        // The same label is touched twice: first on the row, then again to confirm.
        TestApp.touch(screen(orders), "确认收货");
        TestApp.touch(screen(orders), "确认收货");
        waitToast("确认收货成功");
        // Right after the success toast, the shipped trade reads status 5 on the server.
        assertEquals(5, trade("id", shipped).get("status").getAsInt());
        waitFor(() -> texts(orders.getWindow().getDecorView()).contains("查看详情"));

        // The course order is listed, and the empty-list text is absent.
        assertTrue(texts(orders.getWindow().getDecorView()).contains("动物解剖学精讲"));
        assertFalse(texts(orders.getWindow().getDecorView()).contains("您暂无任何课程订单"));
        TestApp.touch(screen(orders), "立即支付");
        TestApp.touch(screen(orders), "微信支付");
        TestApp.settle(1100); // the pay button ignores a second tap within a second
        TestApp.touch(screen(orders).findViewById(R.id.tv_submit));
        // Robolectric has no WeChat app, so the app refuses and shows this toast.
        waitToast("未检测到微信，请先安装微信");
        // The unpaid trade is still status 1, because no payment was made.
        assertEquals(1, trade("id", unpaid).get("status").getAsInt());

        TestApp.touch(orders.getWindow().getDecorView(), "动物解剖学精讲");
        CourseOrderDetailActivity detail = follow(orders, CourseOrderDetailActivity.class);
        // The cancel button appearing shows the detail has loaded.
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("取消订单"));
        // 199 less the 50 of 解剖学专享券, and no member discount for one who is no member
        waitFor(() -> "[解剖学专享券".equals(text(detail, R.id.tv_course_discount_coupons1)));
        // The member discount row is hidden for a user who is not a member.
        assertFalse(detail.findViewById(R.id.tv_course_vip_discount).isShown());
        assertTrue(text(detail, R.id.tv_all_price), text(detail, R.id.tv_all_price).contains("149"));
        // The first touch is on the page and the second confirms in the dialog that opens, which
        // carries the same label.
        TestApp.touch(detail.getWindow().getDecorView(), "取消订单");
        TestApp.touch(screen(detail), "取消订单");
        waitToast("订单已取消");
        assertTrue(detail.isFinishing());
        // Cancelling closes the detail and moves the trade to status 3.
        assertEquals(3, trade("id", unpaid).get("status").getAsInt());

        // the paid month of the question bank reads done on its tab
        TestApp.touch(screen(orders), "题库订单");
        // The question-bank fragment is looked up by type among the activity's fragments. get
        // throws if the tab has not created it yet.
        View questions = orders.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof QuestionOrderFragment).findFirst().get().getView();
        waitText(questions, "基础月度会员");
        // On failure, the message lists every text the tab shows.
        assertTrue(texts(questions).toString(), texts(questions).contains("交易完成"));
    }

    @Test
    public void changingTheAddressOfAnUnpaidOrderMarksOnlyItsOwnAddress() {
        String token = login("13400000119");
        // Two addresses are stored in this order, so the order's address is the second one, not
        // the first.
        TestApp.call(token, "POST", "system-user-address/insert", "{\"name\":\"李四\",\"telephone\":\"13900001111\",\"region\":\"北京市 北京市 朝阳区\",\"address\":\"建国路8号\"}");
        TestApp.call(token, "POST", "system-user-address/insert", "{\"name\":\"张三\",\"telephone\":\"13811112222\",\"region\":\"广东省 广州市 天河区\",\"address\":\"中山大道1号\"}");
        // taken at checkout with 张三's address picked, the second of the two
        TestApp.call(token, "POST", "course-question-trade/take-order", "{\"customerAddress\":\"广东省 广州市 天河区 中山大道1号\",\"customerName\":\"张三\",\"customerPhone\":\"13811112222\","
                + "\"discountId\":\"\",\"goodsId\":\"1\",\"goodsType\":\"1\",\"priceType\":\"1\",\"tradeType\":\"1\"}");
        // The pay-now button only shows once the unpaid order is listed.
        MyOrderActivity orders = myOrders(mineTab(), "立即支付");
        TestApp.touch(orders.getWindow().getDecorView(), "动物解剖学精讲");
        CourseOrderDetailActivity detail = follow(orders, CourseOrderDetailActivity.class);
        // The modify-address row is shown only after the order detail has loaded, so it is safe to
        // touch it next.
        waitFor(() -> detail.findViewById(R.id.tv_modify_address).isShown());
        TestApp.touch(detail.findViewById(R.id.cl_modify_address));
        AddressListActivity list = follow(detail, AddressListActivity.class);
        waitFor(() -> texts(list.getWindow().getDecorView()).containsAll(List.of("张三", "李四")));
        // The rows' check marks are given time to be bound after their texts appear.
        TestApp.settle(100);
        // one check mark, on 张三's row
        ViewGroup rows = list.findViewById(R.id.mRecyclerView);
        List<String> marked = new ArrayList<>();
        // Only rows laid out as children of the list are visited, which covers both addresses
        // here.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (rows.getChildAt(i).findViewById(R.id.iv_select).getVisibility() == View.VISIBLE) {
                marked.add(((TextView) rows.getChildAt(i).findViewById(R.id.tv_adderss_name)).getText().toString());
            }
        }
        // Exactly one row is marked, and it is the address stored on the order, not the first
        // address inserted.
        assertEquals(List.of("张三"), marked);
    }

    @Test
    public void aPaymentSucceedingBeforeTheCourseDetailLoadedClosesTheDetail() {
        // The order is created before the host is redirected, so it reaches the test server.
        int order = TestApp.order(login("13400000128"), 1, 0);
        // Every request the app makes from here on goes to this host. The comment below treats it
        // as no network.
        System.setProperty("api.host", "http://127.0.0.1:9/");
        try {
            // the order's detail as its row opens it, with no network: nothing of the course loads
            CourseOrderDetailActivity detail = TestApp.launch(CourseOrderDetailActivity.class, new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                    CourseOrderDetailActivity.class).putExtra("orderNo", order).putExtra("orderType", 1).putExtra("isCourse", true));
            // The failed loads are given time to run before the payment result arrives.
            TestApp.settle(300);
            // the payment's success (the test's own call)
            org.greenrobot.eventbus.EventBus.getDefault().post(new education.comzechengeducation.alipay.PayResultEvent(1));
            waitToast("支付成功");
            // The detail closes on success even though its course never loaded.
            assertTrue(detail.isFinishing());
        } finally {
            // The test server's host is restored even if an assertion failed.
            System.setProperty("api.host", server().baseUrl());
        }
    }

    @Test
    public void aCheckoutWhoseCourseDetailFailedNeitherSubmitsNorTakesTheCouponPick() {
        login("13400000152");
        System.setProperty("api.host", "http://127.0.0.1:9/");
        try {
            // the checkout of course 3 (mailed) as its course page opens it, with no network: the course does not load
            CoureConfirmOrderActivity confirm = TestApp.launch(CoureConfirmOrderActivity.class, new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                    CoureConfirmOrderActivity.class).putExtra("tradeId", 3).putExtra("type", 1).putExtra("isMail", true));
            waitToast("订单信息加载失败，请稍后重试");
            // the page under the "server down" cover, once its × is touched
            TestApp.touch(confirm.findViewById(R.id.titleView).findViewById(R.id.iv_title_right));
            TestApp.touch(confirm.findViewById(R.id.tv_submit));
            // With no course loaded, submit must not open the pay dialog.
            assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            // the coupon picker, left with 确定 and nothing picked
            TestApp.touch(confirm.findViewById(R.id.rl_discount_coupons));
            CouponActivity coupons = follow(confirm, CouponActivity.class);
            TestApp.touch(screen(coupons), "确定");
            // The picker's result is delivered by hand, and the checkout must survive an empty
            // pick.
            shadowOf(confirm).receiveResult(shadowOf(confirm).getNextStartedActivityForResult().intent,
                    shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
            assertFalse(confirm.isFinishing());
        } finally {
            System.setProperty("api.host", server().baseUrl());
        }
    }

    @Test
    public void anAddressPickedWhileTheCourseDetailFailedLeavesTheOrderAsItIs() throws IOException {
        String token = login("13400000156");
        TestApp.call(token, "POST", "system-user-address/insert", "{\"name\":\"李四\",\"telephone\":\"13900001111\",\"region\":\"北京市 北京市 朝阳区\",\"address\":\"建国路8号\"}");
        // The order takes its address from TestApp.order. That address is what the last checks
        // expect to remain.
        int order = TestApp.order(token, 1, 0);
        // The relay is given a path and a supplier answering false. Per the comment below, the
        // order still loads through it while the course details do not.
        HttpServer relay = TestApp.relay("course-query/query-multi-goods-details", () -> false);
        // The relay's port is read from its bound address, and the app is pointed at it.
        System.setProperty("api.host", "http://127.0.0.1:" + relay.getAddress().getPort() + "/");
        try {
            // the unpaid order's detail as its row opens it: the order loads, its course does not
            CourseOrderDetailActivity detail = TestApp.launch(CourseOrderDetailActivity.class, new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                    CourseOrderDetailActivity.class).putExtra("orderNo", order).putExtra("orderType", 1).putExtra("isCourse", true));
            // The null check guards the lambda, because findViewById returns null until the page
            // is inflated.
            waitFor(() -> detail.findViewById(R.id.mTextView1) != null && detail.findViewById(R.id.tv_modify_address).isShown());
            // the page under the "server down" cover, once its × is touched
            TestApp.touch(((View) detail.findViewById(R.id.mTextView1).getParent()).findViewById(R.id.iv_title_right));
            TestApp.touch(detail.findViewById(R.id.cl_modify_address));
            // The request intent is captured so the list's result can be handed back to the
            // detail.
            Intent pick = shadowOf(detail).getNextStartedActivityForResult().intent;
            AddressListActivity list = follow(detail, AddressListActivity.class);
            waitFor(() -> texts(list.getWindow().getDecorView()).contains("李四"));
            TestApp.touch(screen(list), "李四");
            shadowOf(detail).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
            // without the course the pick is not applied: the order keeps its address, on screen and on the server
            assertEquals("中山大道1号", text(detail, R.id.tv_address_detail));
            // Any stray update request gets time to reach the server before its record is read.
            TestApp.settle(300);
            assertEquals("中山大道1号", trade("id", order).get("customerAddress").getAsString());
            assertFalse(detail.isFinishing());
        } finally {
            System.setProperty("api.host", server().baseUrl());
            // The relay is stopped at once, after the host has been restored.
            relay.stop(0);
        }
    }

    /** 我的订单 touched on the Me tab, until a row shows this button. */
    private static MyOrderActivity myOrders(MainActivity main, String button) {
        // A row showing the given button marks that the list has loaded orders, not just its empty
        // frame.
        touch(main, R.id.cl_my_order);
        MyOrderActivity orders = follow(main, MyOrderActivity.class);
        waitFor(() -> texts(orders.getWindow().getDecorView()).contains(button));
        return orders;
    }
}
