/*
 * Checks the path from the Me tab's order row to a shipped course order's detail screen and its
 * logistics row. The server is prepared directly before any screen loads: an order is created for
 * the login token, access is granted and the order is shipped with a tracking number. The detail
 * screen must then show the auto-confirm countdown and open WebActivity with that number.
 */
package education.comzechengeducation.mine;

import static education.comzechengeducation.TestApp.follow;
import static education.comzechengeducation.TestApp.login;
import static education.comzechengeducation.TestApp.server;
import static education.comzechengeducation.TestApp.texts;
import static education.comzechengeducation.TestApp.touch;
import static education.comzechengeducation.TestApp.waitFor;
import static education.comzechengeducation.mine.Me.mineTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import education.comzechengeducation.R;
import education.comzechengeducation.TestApp;
import education.comzechengeducation.main.MainActivity;
import education.comzechengeducation.mine.order.CourseOrderDetailActivity;
import education.comzechengeducation.mine.order.MyOrderActivity;
import education.comzechengeducation.web.WebActivity;

/** Tracking a shipment: a shipped order's logistics row opens the tracking page with its number. */
@RunWith(RobolectricTestRunner.class)
public class ShipmentTest {

    @Test
    public void shippedOrderOpensTheTrackingPageWithItsNumber() {
        String phone = "13700011919";
        String token = login(phone);
        MainActivity main = mineTab();
        // The order is created before the order list is opened, so the list fetches it already
        // shipped.
        int order = TestApp.order(token, 1, 0);
        server().grantAccess(phone, 1, 1);
        // Shipping just before the screens load starts the confirm countdown from now.
        server().ship(order, "SF1234567890");

        touch(main.findViewById(R.id.cl_my_order));
        MyOrderActivity orders = follow(main, MyOrderActivity.class);
        View root = orders.getWindow().getDecorView();
        // The list loads asynchronously, and 已发货 shows only once the shipped state has arrived.
        waitFor(() -> texts(root).contains("已发货"));
        touch(root, "动物解剖学精讲");
        CourseOrderDetailActivity detail = follow(orders, CourseOrderDetailActivity.class);
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("已发货"));
        // shipped just now: a week to go before it is confirmed by itself
        assertTrue(texts(detail.getWindow().getDecorView()).contains("6天23小时后将自动确认收货"));
        touch(detail.findViewById(R.id.mLinearLayout1));
        Intent page = shadowOf(detail).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("物流查询", page.getStringExtra("title"));
        // Only the suffix is checked, so the host and the other query parameters may change
        // freely.
        assertTrue(page.getStringExtra("url").endsWith("&nu=SF1234567890"));
    }
}
