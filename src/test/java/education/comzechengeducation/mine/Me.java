package education.comzechengeducation.mine;

import static education.comzechengeducation.TestApp.follow;
import static education.comzechengeducation.TestApp.launch;
import static education.comzechengeducation.TestApp.type;
import static education.comzechengeducation.TestApp.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;


import education.comzechengeducation.R;
import education.comzechengeducation.TestApp;
import education.comzechengeducation.main.MainActivity;
import education.comzechengeducation.mine.information.AddAddressActivity;
import education.comzechengeducation.mine.information.AddressListActivity;

/** What the Me-tab tests share: the Me tab, its screens' fields and toasts, and adding an address. */
public final class Me {

    private Me() {
    }

    /** The main screen on the Me tab (tab 5), after its user summary has arrived and its 加载中... cover, which lies
     *  over the tab until then, has gone. */
    public static MainActivity mineTab() {
        MainActivity main = launch(MainActivity.class, new Intent());
        touch(main, R.id.ltMine);
        waitFor(() -> MineFragment.userInfo != null && main.findViewById(R.id.mRelativeLayout).getVisibility() == android.view.View.GONE);
        return main;
    }

    /** Touches the screen's view of this id with a finger (TestApp.touch). */
    static void touch(Activity activity, int id) {
        TestApp.touch(activity.findViewById(id));
    }

    /** 添加收货地址 touched on the address list, the form filled in and the region picked in its dialog: province, city, then area. */
    static void addAddress(AddressListActivity list, String name, String phone, String[] region, String detail) {
        touch(list, R.id.tv_add_address);
        AddAddressActivity add = follow(list, AddAddressActivity.class);
        assertEquals("添加收货地址", text(add, R.id.tv_title));
        type(add, R.id.tv_address_name, name);
        type(add, R.id.tv_address_phone, phone);
        touch(add, R.id.view_select_address);
        int[] lists = {R.id.rv_province, R.id.rv_city, R.id.rv_area};
        for (int i = 0; i < region.length; i++) {
            TestApp.touch(TestApp.screen(add).findViewById(lists[i]), region[i]);
        }
        assertEquals(String.join(" ", region), text(add, R.id.tv_address_region));
        type(add, R.id.tv_address_detail, detail);
        touch(add, R.id.tv_save);
        TestApp.waitToast("添加成功");
        waitFor(add::isFinishing);
    }

    static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }
}
