package education.comzechengeducation.mine;

import static education.comzechengeducation.TestApp.follow;
import static education.comzechengeducation.TestApp.launch;
import static education.comzechengeducation.TestApp.screen;
import static education.comzechengeducation.TestApp.texts;
import static education.comzechengeducation.TestApp.waitFor;
import static education.comzechengeducation.mine.Me.click;
import static education.comzechengeducation.mine.Me.clickOwn;
import static education.comzechengeducation.mine.Me.login;
import static education.comzechengeducation.mine.Me.mineTab;
import static education.comzechengeducation.mine.Me.server;
import static education.comzechengeducation.mine.Me.text;
import static education.comzechengeducation.mine.Me.toast;
import static education.comzechengeducation.mine.Me.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import education.comzechengeducation.R;
import education.comzechengeducation.TestApp;
import education.comzechengeducation.main.MainActivity;
import education.comzechengeducation.mine.information.AddAddressActivity;
import education.comzechengeducation.mine.information.AddressListActivity;
import education.comzechengeducation.mine.order.CourseConfirmOrderActivity;
import education.comzechengeducation.mine.order.CourseOrderDetailActivity;
import education.comzechengeducation.mine.order.MyOrderActivity;
import education.comzechengeducation.study.sign.CouponActivity;
import education.comzechengeducation.study.sign.ExchangeActivationCodeActivity;
import education.comzechengeducation.widget.dialog.SeeMedalDialog;

/** Buying a course (51), my orders (118), coupons (120) and redeem codes (121). Nothing gets paid here. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    /** The checkout as the course page's "立即购买" opens it, e.g. for course 1 (动物解剖学精讲, 199). */
    private static CourseConfirmOrderActivity checkout(Activity from, String courseId, String name) {
        CourseConfirmOrderActivity.start(from, courseId, 1, false, 1000);
        CourseConfirmOrderActivity confirm = follow(from, CourseConfirmOrderActivity.class);
        waitFor(() -> name.equals(text(confirm, R.id.tv_course_name)));
        return confirm;
    }

    private static CourseConfirmOrderActivity checkout(Activity from) {
        return checkout(from, "1", "动物解剖学精讲");
    }

    /** An unpaid order of course 1, placed through the checkout. */
    private static MainActivity unpaidOrder(String phone) {
        login(phone);
        MainActivity main = mineTab();
        CourseConfirmOrderActivity confirm = checkout(main);
        click(confirm, R.id.tv_submit);
        tap(screen(confirm), R.id.tv_submit);
        toast("支付失败");
        return main;
    }

    private static JsonObject trade(String phone) {
        int uid = server().userId(phone);
        JsonArray all = JsonParser.parseString(server().dump("trades")).getAsJsonArray();
        JsonObject last = null;
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).getAsJsonObject().get("uid").getAsInt() == uid) {
                last = all.get(i).getAsJsonObject();
            }
        }
        return last;
    }

    @Test
    public void checkoutWithAnAddressAndACouponLeavesTheOrderUnpaid() {
        String phone = "13400000051";
        login(phone);
        // course 3 mails its books: no address yet, so no price and no submitting
        CourseConfirmOrderActivity confirm = checkout(mineTab(), "3", "兽医微生物学");
        waitFor(() -> confirm.findViewById(R.id.mConstraintLayout).isShown());
        assertEquals("点击添加收货信息", text(confirm, R.id.tv_address_detail));
        TestApp.touch(confirm.findViewById(R.id.tv_submit));
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        TestApp.touch(confirm.findViewById(R.id.mConstraintLayout));
        Intent pick = shadowOf(confirm).getNextStartedActivityForResult().intent;
        AddressListActivity list = follow(confirm, AddressListActivity.class);
        click(list, R.id.tv_add_address);
        AddAddressActivity add = follow(list, AddAddressActivity.class);
        type(add, R.id.tv_address_name, "张三");
        type(add, R.id.tv_address_phone, "13811112222");
        type(add, R.id.tv_address_region, "广东省 广州市 天河区");
        type(add, R.id.tv_address_detail, "中山大道1号");
        click(add, R.id.tv_save);
        toast("添加成功");
        list.onRefresh(); // back on the list, its onResume reloads it
        waitFor(() -> texts(list.getWindow().getDecorView()).contains("张三"));
        list.onBackPressed();
        shadowOf(confirm).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("广东省 广州市 天河区 中山大道1号", text(confirm, R.id.tv_address_detail));
        assertEquals("张三", text(confirm, R.id.tv_adderss_name));

        TestApp.touch(confirm.findViewById(R.id.rl_discount_coupons));
        CouponActivity coupons = follow(confirm, CouponActivity.class);
        RecyclerView rows = coupons.findViewById(R.id.mRecyclerView);
        TestApp.settle(300);
        assertTrue(texts(rows).contains("新人立减券"));
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (texts(row).contains("新人立减券")) {
                row.performClick();
            }
        }
        clickOwn(coupons, R.id.btn_submit);
        shadowOf(confirm).receiveResult(shadowOf(confirm).getNextStartedActivityForResult().intent,
                shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        assertEquals("[新人立减券", text(confirm, R.id.tv_course_discount_coupons1));
        assertTrue(text(confirm, R.id.tv_all_price), text(confirm, R.id.tv_all_price).contains("279"));

        TestApp.touch(confirm.findViewById(R.id.tv_submit));
        TestApp.touch(TestApp.withText(screen(confirm), "支付宝支付"));
        TestApp.touch(screen(confirm).findViewById(R.id.tv_submit));
        toast("支付失败");
        JsonObject trade = trade(phone);
        assertEquals("3", trade.get("goodsId").getAsString());
        assertEquals(1, trade.get("status").getAsInt());
        assertEquals("广东省 广州市 天河区 中山大道1号", trade.get("customerAddress").getAsString());
        assertEquals("13811112222", trade.get("customerPhone").getAsString());
        assertFalse(confirm.isFinishing());
    }

    @Test
    public void myOrdersListsTheUnpaidOrderAndPayingNeedsWeChat() {
        String phone = "13400000118";
        MainActivity main = unpaidOrder(phone);

        MyOrderActivity orders = myOrders(main, "立即支付");
        assertTrue(texts(orders.getWindow().getDecorView()).contains("动物解剖学精讲"));
        assertFalse(texts(orders.getWindow().getDecorView()).contains("您暂无任何课程订单"));
        Me.touch(orders, "立即支付");
        Me.touch(orders, "微信支付");
        TestApp.settle(1100); // the pay button ignores a second tap within a second
        tap(screen(orders), R.id.tv_submit);
        toast("未检测到微信，请先安装微信");
        assertEquals(1, trade(phone).get("status").getAsInt());
    }

    @Test
    public void redeemACodeOnceFromTheCardsPage() {
        login("13400000121");
        server().issueRedeemCode("ANAT01COURS1", "动物解剖学精讲", 1, 1);
        MainActivity main = mineTab();
        click(main, R.id.cl_kaquan);
        CouponActivity cards = follow(main, CouponActivity.class);
        waitFor(() -> texts(cards.getWindow().getDecorView()).contains("新人立减券"));
        TestApp.click(cards.getWindow().getDecorView(), "兑换码激活");
        ExchangeActivationCodeActivity redeem = follow(cards, ExchangeActivationCodeActivity.class);

        type(redeem, R.id.tv_activation_code, "ANAT-01CO-URS");
        assertFalse(redeem.findViewById(R.id.btn_submit).isEnabled());
        type(redeem, R.id.tv_activation_code, "ANAT-01CO-URS1");
        click(redeem, R.id.btn_submit);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SeeMedalDialog);
        assertTrue(server().dump("activations").contains("ANAT01COURS1"));

        ShadowDialog.getLatestDialog().dismiss();
        click(redeem, R.id.btn_submit);
        waitFor(() -> "兑换码已被使用".equals(text(redeem, R.id.tv_error)));
    }

    @Test
    public void cancelAnUnpaidOrderFromItsDetail() {
        String phone = "13400001118";
        MainActivity main = unpaidOrder(phone);
        MyOrderActivity orders = myOrders(main, "立即支付");
        TestApp.touch(TestApp.withText(orders.getWindow().getDecorView(), "动物解剖学精讲"));
        CourseOrderDetailActivity detail = follow(orders, CourseOrderDetailActivity.class);
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("取消订单"));
        TestApp.touch(TestApp.withText(detail.getWindow().getDecorView(), "取消订单"));
        TestApp.touch(TestApp.withText(screen(detail), "取消订单"));
        toast("订单已取消");
        assertTrue(detail.isFinishing());
        assertEquals(3, trade(phone).get("status").getAsInt());
    }

    @Test
    public void confirmReceiptOfAShippedOrderInTheList() {
        String phone = "13400002118";
        MainActivity main = unpaidOrder(phone);
        server().ship(trade(phone).get("id").getAsInt(), "SF0000000118");
        MyOrderActivity orders = myOrders(main, "确认收货");
        Me.touch(orders, "确认收货");
        Me.touch(orders, "确认收货");
        toast("确认收货成功");
        assertEquals(5, trade(phone).get("status").getAsInt());
        waitFor(() -> texts(orders.getWindow().getDecorView()).contains("查看详情"));
    }

    /** 我的订单 touched on the Me tab, until a row shows this button. */
    private static MyOrderActivity myOrders(MainActivity main, String button) {
        Me.touch(main, R.id.cl_my_order);
        MyOrderActivity orders = follow(main, MyOrderActivity.class);
        waitFor(() -> texts(orders.getWindow().getDecorView()).contains(button));
        return orders;
    }

    private static void tap(View root, int id) {
        Me.clickable();
        TestApp.touch(root.findViewById(id));
    }
}
