/*
 * Robolectric tests that drive a post's page against the local ApiServer and check both the screen
 * and the server's dumped tables (comments, replies, likes, follows, pstars, reports, posts). Each
 * test logs in its own phone number before opening anything, so rows it adds can be found by that
 * account's uid. openPost reaches the page through the circle tab and waits until the post's data
 * has loaded. send types into whichever dialog was shown last, so it must follow the touch that
 * opens a comment box. Like checks wait on the static StudyCircleFun.likeInProgress flag rather
 * than on the server.
 */
package education.comzechengeducation.circle;

import static education.comzechengeducation.TestApp.follow;
import static education.comzechengeducation.TestApp.screen;
import static education.comzechengeducation.TestApp.text;
import static education.comzechengeducation.TestApp.texts;
import static education.comzechengeducation.TestApp.waitFor;
import static education.comzechengeducation.TestApp.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;

import apiserver.ApiServer;
import education.comzechengeducation.R;
import education.comzechengeducation.TestApp;

/** A post's page: reading it with its comments (97), commenting (98), liking and collecting (99), deleting (101), reporting (102). */
@RunWith(RobolectricTestRunner.class)
public class TrendsTest {

    /**
     * POST1 is the post the server knows as id 1: the calls below use dynamicId=1, and its report
     * is expected with typeId 1.
     */
    private static final String POST1 = "置顶#备考打卡 今天讲完了长骨的结构，大家记得复习。";
    private static final String POST2 = "#病例讨论 一只两岁的犬呕吐三天，大家怎么看？";

    private ApiServer server;

    @Before
    public void setUp() {
        // A server is fetched per test; uid-based checks stay apart because each test logs in a
        // different number.
        server = TestApp.server();
    }

    /** The post's page as a finger opens it: the circle tab, then the post's row in the plaza, scrolled to as a user does. */
    private static TrendsDetailActivity openPost(String content) {
        // The content text both finds the plaza row and is passed to touch, which scrolls to it as
        // a user would.
        StudyCircleFragment circle = CircleFeedTest.openCircleTab();
        TestApp.touch(CircleFeedTest.plazaRow(circle, content), content);
        TrendsDetailActivity page = follow(circle.getActivity(), TrendsDetailActivity.class);
        // Callers read the page's views at once, so the post's data must be loaded first; settle
        // then lets the views fill from it.
        waitFor(() -> page.trendsData != null);
        TestApp.settle(300);
        return page;
    }

    /** Types into the bottom comment box that is showing and taps its send button. */
    private static void send(String text) {
        // The box is found as the latest dialog, so calling send before a box is open would type
        // into some other dialog.
        Dialog box = ShadowDialog.getLatestDialog();
        ((EditText) box.findViewById(R.id.et_content)).setText(text);
        TestApp.touch(box.findViewById(R.id.tv_submit));
    }

    @Test
    public void readsAPostWithItsComments() throws Exception {
        // the post's writer answers under it and a reader likes it, beforehand
        TestApp.login("13800000097");
        // The string server.login returns is handed to TestApp.call, so the comment and reply are
        // made as that account, and the like as 10000000002.
        String writer = server.login("10000000001");
        // These are posted before the page opens, so the page's first load already includes them.
        TestApp.call(writer, "POST", "app-community/publish-comment", "dynamicId=1&content=" + URLEncoder.encode("不客气", "UTF-8"));
        TestApp.call(server.login("10000000002"), "POST", "community-likes/insert", "type=1&typeId=1");
        TestApp.call(writer, "POST", "app-community/publish-comment-reply", "dynamicId=1&commentId=1&content=" + URLEncoder.encode("记得复习", "UTF-8"));
        TrendsDetailActivity page = openPost(POST1);
        waitFor(() -> text(page).contains("谢谢老师！") && text(page).contains("不客气"));
        assertTrue(text(page), text(page).contains("今天讲完了长骨的结构"));
        assertTrue(text(page), text(page).contains("王教授"));
        // the writer's own comment is marked as the author's, a reader's is not; each says where its writer is
        assertTrue(row(page, "不客气").findViewById(R.id.tv_author).isShown());
        assertFalse(row(page, "谢谢老师！").findViewById(R.id.tv_author).isShown());
        assertTrue(text(page), text(page).contains("来自江苏"));
        // One avatar is expected for the single like posted above.
        assertEquals(1, page.loopAvatar.getChildCount());
        assertTrue(text(page), text(page).contains("动态详情"));

        // a comment's replies open on their own page, the writer's reply marked as the author's
        TestApp.touch(page.getWindow().getDecorView(), "共有1条回复 >");
        TrendsCommentDetailActivity replies = follow(page, TrendsCommentDetailActivity.class);
        waitFor(() -> texts(replies.getWindow().getDecorView()).contains("回复@小兽医:记得复习"));
        assertTrue(texts(replies.getWindow().getDecorView()).toString(), texts(replies.getWindow().getDecorView()).contains("回复：小兽医"));
        // The comment at the head of this page is not the writer's, so its author mark stays
        // hidden.
        assertFalse(replies.mTvAuthor.isShown());
        assertTrue(((View) TestApp.withText(replies.getWindow().getDecorView(), "回复@小兽医:记得复习").getParent()).findViewById(R.id.tv_author).isShown());
    }

    /** On a comment's replies page the like count stands beside the heart: tapping the count likes the comment too. */
    @Test
    public void tappingTheLikeCountOnARepliesPageLikesTheComment() throws Exception {
        TestApp.login("13800000114");
        // The uid as text, used to find this account's row in the dumped likes JSON.
        String me = String.valueOf(server.userId("13800000114"));
        TestApp.call(server.login("10000000001"), "POST", "app-community/publish-comment-reply", "dynamicId=1&commentId=1&content=" + URLEncoder.encode("记得复习", "UTF-8"));
        TrendsDetailActivity page = openPost(POST1);
        TestApp.touch(page.getWindow().getDecorView(), "共有1条回复 >");
        TrendsCommentDetailActivity replies = follow(page, TrendsCommentDetailActivity.class);
        waitFor(() -> texts(replies.getWindow().getDecorView()).contains("回复@小兽医:记得复习"));

        // The count text is tapped, not the heart; waiting for likeInProgress to clear means the
        // request has finished before the selected state is read.
        TestApp.touch(replies.mTvFabulous);
        waitFor(() -> !StudyCircleFun.likeInProgress);
        assertTrue(replies.mRelativeFabulous.isSelected());
        // type 2 with typeId 1 is a like on comment 1, unlike the post like above, which was type
        // 1.
        assertTrue(server.dump("likes"), server.dump("likes").contains("\"uid\":" + me + ",\"type\":2,\"typeId\":1"));
    }

    private static View row(TrendsDetailActivity page, String text) {
        // A comment row is the parent of its text view, so its tv_author and iv_more are looked up
        // from there.
        return (View) TestApp.withText(page.getWindow().getDecorView(), text).getParent();
    }

    @Test
    public void commentsAndRepliesButNotWhenEmpty() {
        TestApp.login("13800000098");
        TrendsDetailActivity page = openPost(POST2);
        // The dump's length serves as a count: any new comment would lengthen it, with no JSON
        // parsing needed.
        int before = server.dump("comments").length();

        TestApp.touch(page.findViewById(R.id.relative_comment));
        // Blank text keeps the send button dimmed, and a dimmed button ignores taps.
        send("   ");
        assertEquals(0.4f, ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).getAlpha(), 0f);
        assertEquals(before, server.dump("comments").length());
        // The blank text was not sent, so the box stays open.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        send("先禁食观察一天");
        waitFor(() -> "评论成功".equals(toast()));
        waitFor(() -> text(page).contains("先禁食观察一天"));
        assertTrue(server.dump("comments").contains("先禁食观察一天"));

        View row = TestApp.withText(page.getWindow().getDecorView(), "先禁食观察一天");
        // Tapping a comment's row opens a reply box, so the next send posts a reply rather than a
        // comment.
        TestApp.touch((View) row.getParent());
        send("补充：注意补液");
        waitFor(() -> "回复成功".equals(toast()));
        assertTrue(server.dump("replies").contains("补充：注意补液"));
    }

    @Test
    public void followOnAPostFollowsItsAuthorInsteadOfOpeningIt() throws Exception {
        TestApp.login("13800000113");
        String me = String.valueOf(server.userId("13800000113"));
        // A plaza row's 关注 (its author, user 1).
        StudyCircleFragment circle = CircleFeedTest.openCircleTab();
        // Page 0 of the circle tab is the plaza.
        View plaza = CircleFeedTest.page(circle, 0);
        waitFor(() -> texts(plaza).toString().contains("今天讲完了长骨的结构"));
        TestApp.touch(plaza, "关注");
        // The trailing comma keeps targetId 1 from matching 10, 11 and so on.
        waitFor(() -> server.dump("follows").contains("\"uid\":" + me + ",\"targetId\":1,"));
        // No activity was started, so 关注 on the row followed the author without opening the post.
        assertEquals(null, org.robolectric.Shadows.shadowOf(circle.getActivity()).getNextStartedActivity());
        // The post page's 关注 (user 2).
        TrendsDetailActivity page = openPost(POST2);
        TestApp.touch(page.mTvFollow);
        waitFor(() -> "已关注".equals(page.mTvFollow.getText().toString()));
        assertTrue(server.dump("follows"), server.dump("follows").contains("\"uid\":" + me + ",\"targetId\":2,"));
    }

    @Test
    public void likeAndCollectToggle() {
        TestApp.login("13800000099");
        String me = String.valueOf(server.userId("13800000099"));
        TrendsDetailActivity page = openPost(POST2);
        View like = page.mRelativeFabulous;

        TestApp.touch(like);
        waitFor(() -> !StudyCircleFun.likeInProgress);
        assertTrue(like.isSelected());
        // POST2 starts with no likes, so one like shows "1".
        assertEquals("1", page.mTvFabulous.getText().toString());
        assertTrue(server.dump("likes").contains("\"uid\":" + me));

        TestApp.touch(like);
        waitFor(() -> !StudyCircleFun.likeInProgress);
        assertFalse(like.isSelected());
        // The second tap unlikes, so this account's row leaves the likes table.
        assertFalse(server.dump("likes").contains("\"uid\":" + me));

        View collect = page.findViewById(R.id.relative_bottom_collect);
        // Collecting has no in-progress flag, so the test waits on the pstars table instead.
        TestApp.touch(collect);
        waitFor(() -> server.dump("pstars").contains("\"uid\":" + me));
        assertTrue(collect.isSelected());
        TestApp.touch(collect);
        waitFor(() -> !server.dump("pstars").contains("\"uid\":" + me));
        assertFalse(collect.isSelected());
    }

    @Test
    public void deletesMyCommentThenMyPost() throws Exception {
        // The post is made by the account that then logs in, so the page offers its owner's delete
        // options.
        CircleFeedTest.postAs("13800000101", "这条动态马上删除");
        TestApp.login("13800000101");
        TrendsDetailActivity page = openPost("这条动态马上删除");
        TestApp.touch(page.findViewById(R.id.relative_comment));
        send("写错了，删掉");
        // on the page, beneath the box while it sends
        TestApp.waitText(page.getWindow().getDecorView(), "写错了，删掉");

        View row = (View) TestApp.withText(page.getWindow().getDecorView(), "写错了，删掉").getParent();
        TestApp.touch(row.findViewById(R.id.iv_more));
        TestApp.touch(screen(page), "删除本条评论");
        TestApp.touch(screen(page), "删除");
        // The comment has to leave both the page and the server's table.
        waitFor(() -> !text(page).contains("写错了，删掉") && !server.dump("comments").contains("写错了，删掉"));

        // The post page closes itself after the delete; the main screen it was opened from stays beneath.
        TestApp.touch(page.findViewById(R.id.iv_more));
        TestApp.touch(screen(page), "删除本条动态");
        TestApp.touch(screen(page), "删除");
        // Deleting the post finishes the page, and the toast is read only after that.
        waitFor(() -> page.isFinishing());
        assertEquals("删除成功", toast());
        assertFalse(server.dump("posts").contains("这条动态马上删除"));
    }

    @Test
    public void reportsAPostOnlyWithAReason() throws Exception {
        TestApp.login("13800000103");
        TrendsDetailActivity page = openPost(POST1);
        TestApp.touch(page.findViewById(R.id.iv_more));
        TestApp.touch(screen(page), "举报");
        ReportActivity report = follow(page, ReportActivity.class);
        assertTrue(texts(report.getWindow().getDecorView()).contains("举报"));

        // Without a reason the submit button stays dimmed and sends nothing.
        TestApp.touch(report.findViewById(R.id.tv_submit));
        // Any alpha below 1 counts as dimmed here; the comment box test checks the exact 0.4.
        assertTrue(report.findViewById(R.id.tv_submit).getAlpha() < 1f);
        assertFalse(server.dump("reports").contains("广告骚扰"));

        TestApp.touch(report.getWindow().getDecorView(), "广告骚扰");
        TestApp.touch(report.findViewById(R.id.tv_submit));
        waitFor(() -> "您的举报已提交成功～".equals(toast()));
        // type 1 with typeId 1 is a report on post 1, and it carries the chosen reason.
        assertTrue(server.dump("reports"), server.dump("reports").contains("\"type\":1,\"typeId\":1,\"reason\":\"广告骚扰\""));
    }
}
