/*
 * Tests of the Me tab: the user summary, the logged-out view, nickname editing, delivery
 * addresses, messages, study data, medals and the region picker. Each test logs in a phone number
 * of its own and opens screens from mineTab by touching views, following each started activity.
 * State is seeded or checked on the test server through its helpers and its JSON dumps. The
 * addressList, touchRow and reload helpers open the address list, open a row's editor and pull the
 * list to reload.
 */
package education.comzechengeducation.mine;

import static education.comzechengeducation.TestApp.follow;
import static education.comzechengeducation.TestApp.login;
import static education.comzechengeducation.TestApp.server;
import static education.comzechengeducation.TestApp.settle;
import static education.comzechengeducation.TestApp.texts;
import static education.comzechengeducation.TestApp.waitFor;
import static education.comzechengeducation.mine.Me.addAddress;
import static education.comzechengeducation.mine.Me.mineTab;
import static education.comzechengeducation.mine.Me.text;
import static education.comzechengeducation.TestApp.waitToast;
import static education.comzechengeducation.mine.Me.touch;
import static education.comzechengeducation.TestApp.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import education.comzechengeducation.R;
import education.comzechengeducation.TestApp;
import education.comzechengeducation.home.CourseDetailActivity;
import education.comzechengeducation.main.MainActivity;
import education.comzechengeducation.mine.data.StudyDataActivity;
import education.comzechengeducation.mine.information.AddAddressActivity;
import education.comzechengeducation.mine.information.AddressListActivity;
import education.comzechengeducation.mine.information.InformationActivity;
import education.comzechengeducation.mine.information.ModifyUserNameActivity;
import education.comzechengeducation.mine.notice.NoticeActivity;
import education.comzechengeducation.util.BuriedPointUtil;

/** Me tab: profile summary (117), edit profile (19), delivery addresses (20), messages (40), study data (125). */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void meTabShowsTheUserSummary() {
        login("13900000117");
        // The tab shows 123 after 23 points are added, so this user already held 100.
        server().addPoints("13900000117", 23);
        // granted question membership and video VIP each run their first plan's 30 days (seed) from the grant
        String end = new java.text.SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis() + 30 * 86400000L);
        server().grantAccess("13900000117", 3);
        server().grantAccess("13900000117", 9);
        MainActivity main = mineTab();
        assertEquals("学员0117", text(main, R.id.tv_user_name));
        assertEquals("123", text(main, R.id.text_jifen_count));
        assertEquals("个有效", text(main, R.id.text_jifen_content));
        assertEquals("有效期至：" + end, text(main, R.id.tv_question_content));
        assertEquals("畅学会员有效期至：" + end, text(main, R.id.text_skill_chanxue_content));
    }

    @Test
    public void loggedOutMeTabAsksToLogIn() {
        // Launched with no login, so the tab must offer to log in.
        MainActivity main = TestApp.launch(MainActivity.class, new Intent());
        touch(main, R.id.ltMine);
        settle(300);
        assertTrue(main.findViewById(R.id.cl_not_login).isShown());
        assertFalse(main.findViewById(R.id.cl_yes_login).isShown());
    }

    @Test
    public void editNicknameIsStoredAndShown() {
        login("13900000119");
        MainActivity main = mineTab();
        touch(main, R.id.cl_yes_login);
        InformationActivity info = follow(main, InformationActivity.class);
        waitFor(() -> "学员0119".equals(text(info, R.id.tv_user_name)));
        touch(info, R.id.cl_user_name);
        ModifyUserNameActivity name = follow(info, ModifyUserNameActivity.class);
        // over twelve characters is refused
        type(name, R.id.et_user_name, "一二三四五六七八九十一二三");
        touch(name, R.id.btn_submit);
        waitToast("用户昵称超过12个字符");
        assertFalse(name.isFinishing());
        type(name, R.id.et_user_name, "小明同学");
        touch(name, R.id.btn_submit);
        // The editor's result is delivered to the profile by hand, because Robolectric does not
        // route it there.
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent,
                shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());
        waitToast("修改成功");
        assertEquals("小明同学", text(info, R.id.tv_user_name));
        // The server's users dump must hold the new nickname as a JSON field.
        assertTrue(server().dump("users").contains("\"nickname\":\"小明同学\""));
    }

    @Test
    public void addEditDefaultAndDeleteAddresses() {
        String phone = "13900000120";
        login(phone);
        AddressListActivity list = addressList(mineTab());
        // The empty state shows before any address exists.
        waitFor(() -> list.findViewById(R.id.cl_not_content).isShown());

        addAddress(list, "张三", "13811112222", new String[] {"广东省", "广州市", "天河区"}, "中山大道1号");
        addAddress(list, "李四", "13833334444", new String[] {"北京市", "北京市", "朝阳区"}, "建国路2号");
        // The list shows the new addresses only after it reloads.
        reload(list);
        RecyclerView rows = list.findViewById(R.id.mRecyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        // the first address became the default
        assertTrue(texts(list.getWindow().getDecorView()).toString(), texts(list.getWindow().getDecorView()).contains("默认广东省 广州市 天河区 中山大道1号"));

        // edit the second one and make it the default
        touchRow(list, 1);
        AddAddressActivity edit = follow(list, AddAddressActivity.class);
        assertEquals("修改收货地址", text(edit, R.id.tv_title));
        // an empty field or a bad phone is not saved
        type(edit, R.id.tv_address_detail, "");
        assertFalse(edit.findViewById(R.id.tv_save).isEnabled());
        touch(edit, R.id.tv_save);
        settle(300);
        assertTrue(server().dump("addresses").contains("建国路2号"));
        type(edit, R.id.tv_address_detail, "建国路88号");
        // A number starting with 2 fails the phone check, which shows its toast as the number is
        // typed.
        type(edit, R.id.tv_address_phone, "23833334444");
        waitToast("手机号码格式错误");
        assertFalse(edit.findViewById(R.id.tv_save).isEnabled());
        type(edit, R.id.tv_address_phone, "13833334444");
        assertTrue(edit.findViewById(R.id.tv_save).isEnabled());
        // Turning the switch on makes this address the default, which then shows first with the 默认
        // prefix.
        touch(edit, R.id.iv_address_switch);
        touch(edit, R.id.tv_save);
        waitToast("修改成功");
        reload(list);
        waitFor(() -> texts(list.getWindow().getDecorView()).contains("默认北京市 北京市 朝阳区 建国路88号"));
        assertTrue(texts(list.getWindow().getDecorView()).contains("广东省 广州市 天河区 中山大道1号"));

        // delete the first one (the delete dialog's left button is "确认删除")
        touchRow(list, 0);
        AddAddressActivity del = follow(list, AddAddressActivity.class);
        // Deleting starts on the editor page and is confirmed in the dialog.
        touch(del, R.id.cl_address_delect);
        TestApp.touch(TestApp.screen(del), "确认删除");
        waitToast("删除成功");
        assertFalse(server().dump("addresses").contains("中山大道1号"));
        assertTrue(server().dump("addresses").contains("建国路88号"));
    }

    /** Opens the Me tab's profile, then its delivery addresses once the profile's data has come. */
    private static AddressListActivity addressList(MainActivity main) {
        touch(main, R.id.cl_yes_login);
        InformationActivity info = follow(main, InformationActivity.class);
        // the page's cover lies over it until the user's data has come
        waitFor(() -> info.findViewById(R.id.mRelativeLayout1).getVisibility() == View.GONE);
        touch(info, R.id.cl_user_take_address);
        return follow(info, AddressListActivity.class);
    }

    /** Touches the edit mark of the list's row at this position. */
    private static void touchRow(AddressListActivity list, int position) {
        RecyclerView rows = list.findViewById(R.id.mRecyclerView);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // position must be on screen.
        TestApp.touch(rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_modify));
    }

    /** The list pulled down by a finger: it reloads. */
    private static void reload(AddressListActivity list) {
        // The drag goes down the middle, from 20% to 80% of the height.
        TestApp.drag(list.findViewById(R.id.mRefreshLoadMoreLayout), .5f, .2f, .5f, .8f);
        settle(300);
    }

    @Test
    public void messagesListAndOpenACourseMessage() {
        login("13900000040");
        MainActivity main = mineTab();
        touch(main, R.id.cl_my_notice);
        NoticeActivity notice = follow(main, NoticeActivity.class);
        RecyclerView rows = notice.findViewById(R.id.mRecyclerView);
        // Three messages are expected; the third is the course message.
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        assertTrue(texts(notice.getWindow().getDecorView()).contains("兽医微生物学上线了。"));
        View course = rows.findViewHolderForAdapterPosition(2).itemView;
        // mView marks the row as unread; it disappears after all are marked read below.
        assertTrue(course.findViewById(R.id.mView).isShown());
        TestApp.touch(course.findViewById(R.id.mConstraintLayout));
        // Opening the message records a read for notice 3 on the server before the course page
        // starts.
        waitFor(() -> server().dump("reads").contains("\"noticeId\":3"));
        waitFor(() -> shadowOf(notice).peekNextStartedActivity() != null);
        Intent next = shadowOf(notice).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), next.getComponent().getClassName());
        // The course page is asked for course 3, the course the message names.
        assertEquals(3, next.getIntExtra("courseId", 0));
        // the welcome message opens its page
        TestApp.touch(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mConstraintLayout));
        waitFor(() -> shadowOf(notice).peekNextStartedActivity() != null);
        assertTrue(shadowOf(notice).getNextStartedActivity().getStringExtra("url").endsWith("h5/notice-welcome.html"));
        // 全部已读 (id 0) stays read when the list opens again
        TestApp.touch(notice.getWindow().getDecorView(), "全部已读");
        // Marking all as read hides the second row's unread mark.
        waitFor(() -> !rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.mView).isShown());
        TestApp.touch(notice.findViewById(R.id.iv_title_left));
        assertTrue(notice.isFinishing());
        touch(main, R.id.cl_my_notice);
        RecyclerView again = follow(main, NoticeActivity.class).findViewById(R.id.mRecyclerView);
        waitFor(() -> again.getAdapter().getItemCount() == 3);
        // The reopened list reads the read state back from the server, and the mark stays hidden.
        assertFalse(again.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.mView).isShown());
    }

    @Test
    public void studySessionShowsInStudyData() throws Exception {
        login("13900000125");
        // half an hour on a course page (page code 2)
        BuriedPointUtil.count = 2;
        // A session started 30 minutes ago uploads 1800 seconds, the value the dump is polled for.
        BuriedPointUtil.sessionStartTime = System.currentTimeMillis() - 30 * 60 * 1000L;
        BuriedPointUtil.endSessionAndUpload();
        waitFor(() -> server().dump("studies").contains("1800"));
        MainActivity main = mineTab();
        // 1800 s is 0.5 h on the Me tab.
        assertEquals("0.5小时", text(main, R.id.tv_total_study_time));
        touch(main, R.id.cl_study_date);
        StudyDataActivity data = follow(main, StudyDataActivity.class);
        waitFor(() -> texts(data.getWindow().getDecorView()).contains("30分钟 100.0%"));
        // The first fragment is the day page the checks below read.
        View page = data.getSupportFragmentManager().getFragments().get(0).getView();
        // the pie's legend names course time alone, and the duration rows give it
        assertTrue(TestApp.onScreen(page.findViewById(R.id.ll_study_play_video)).isShown());
        assertFalse(page.findViewById(R.id.ll_study_make_topic).isShown());
        TestApp.onScreen(TestApp.withText(page, "30分钟 100.0%"));
        // of the 24 hourly bars, the hour of the report stands half of a full hour's height
        RecyclerView hours = TestApp.onScreen(page.findViewById(R.id.mRecyclerViewSlot));
        int tallest = 0;
        for (int i = 0; i < hours.getChildCount(); i++) {
            tallest = Math.max(tallest, hours.getChildAt(i).findViewById(R.id.mView).getHeight());
        }
        assertEquals(24, hours.getChildCount());
        // Half an hour against a full hour gives half the list's height, with 1 px of tolerance.
        assertEquals(hours.getHeight() / 2, tallest, 1);
        // no medal got yet, so the study data lists none
        assertFalse(page.findViewById(R.id.mConstraintLayoutMedal).isShown());
        // yesterday's bar asks for yesterday: nothing studied then
        TestApp.touch(((RecyclerView) page.findViewById(R.id.mRecyclerView)).getChildAt(5));
        waitFor(() -> !page.findViewById(R.id.mConstraintLayoutDuration).isShown());
        assertEquals("0", ((TextView) page.findViewById(R.id.tv_today_time)).getText().toString());
        // the total page reads hours, and days since joining, days studied and days in a row
        TestApp.touch(data.findViewById(R.id.indicator), "总计");
        View total = data.getSupportFragmentManager().getFragments().stream()
                .filter(f -> Integer.valueOf(3).equals(f.getArguments().get("position"))).findFirst().get().getView();
        waitFor(() -> "0.5".equals(((TextView) total.findViewById(R.id.tv_today_time)).getText().toString()));
        assertEquals("小时", ((TextView) total.findViewById(R.id.mTextView1)).getText().toString());
        // The labels and values are checked in the order they appear: days since joining, days
        // studied and days in a row, each 1 day.
        assertEquals(java.util.List.of("加入示例学堂", "1", "天", "学习天数", "1", "天", "连续学习", "1", "天"), texts(total.findViewById(R.id.mRecyclerView)));
    }

    @Test
    public void aMedalToReceiveIsReceivedFromStudyData() throws Exception {
        String token = login("13900000124");
        // Signing in today through the API earns the first medal.
        TestApp.call(token, "POST", "sign/today-sign", null);
        MainActivity main = mineTab();
        // The tab counts one medal waiting to be received.
        assertEquals("1枚待领取", text(main, R.id.tv_xunzhang_content));
        touch(main, R.id.cl_study_date);
        StudyDataActivity data = follow(main, StudyDataActivity.class);
        waitFor(() -> texts(data.getWindow().getDecorView()).contains("初来乍到"));
        TestApp.touch(data.getSupportFragmentManager().getFragments().get(0).getView(), "初来乍到");
        // the reply shows the medal in its dialog
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof education.comzechengeducation.widget.dialog.MedalJsonDialog);
        // The server records medal M01 as received.
        assertTrue(server().dump("medalGot").contains("M01"));
    }

    @Test
    public void regionPickerReloadsAreasAfterTheProvinceIsChanged() {
        login("13900000121");
        AddressListActivity list = addressList(mineTab());
        touch(list, R.id.tv_add_address);
        AddAddressActivity add = follow(list, AddAddressActivity.class);
        touch(add, R.id.view_select_address);
        View picker = TestApp.screen(add);
        TestApp.touch(picker.findViewById(R.id.rv_province), "广东省");
        TestApp.touch(picker.findViewById(R.id.rv_city), "广州市");
        // back to the provinces: another province, then its first city (the row 广州市 had)
        TestApp.touch(picker.findViewById(R.id.rl_province));
        TestApp.touch(picker.findViewById(R.id.rv_province), "北京市");
        TestApp.touch(picker.findViewById(R.id.rv_city), "北京市");
        TestApp.touch(picker.findViewById(R.id.rv_area), "朝阳区");
        // The region joins province, city and area with spaces, and the earlier pick of Guangdong
        // leaves no trace.
        assertEquals("北京市 北京市 朝阳区", text(add, R.id.tv_address_region));
    }
}
