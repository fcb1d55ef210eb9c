package education.comzechengeducation.circle;

import static education.comzechengeducation.TestApp.text;
import static education.comzechengeducation.TestApp.texts;
import static education.comzechengeducation.TestApp.waitFor;
import static education.comzechengeducation.TestApp.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import apiserver.ApiServer;
import education.comzechengeducation.R;
import education.comzechengeducation.TestApp;

/** More of the circle: a user's homepage and following (103), a topic (104), circle notices (105), albums and articles (106), sharing a post (107). */
@RunWith(RobolectricTestRunner.class)
public class CircleMoreTest {

    private ApiServer server;

    @Before
    public void setUp() {
        server = TestApp.server();
    }

    /** The avatar on 宠物医生张's post in the plaza opens the user's homepage. */
    private static PersonalHomepageActivity homepageFromThePlaza() {
        StudyCircleFragment circle = CircleFeedTest.openCircleTab();
        TestApp.touch(CircleFeedTest.plazaRow(circle, "#执兽经验 真题至少刷三遍。").findViewById(R.id.iv_user_head));
        PersonalHomepageActivity page = TestApp.follow(circle.getActivity(), PersonalHomepageActivity.class);
        // the name also shows on the user's posts, which come in their own reply: wait for the user's reply too
        waitFor(() -> text(page).contains("宠物医生张") && text(page).contains("IP属地"));
        return page;
    }

    @Test
    public void homepageShowsTheUserAndFollowsAndUnfollows() throws Exception {
        TestApp.login("13800000103");
        String followed = "\"uid\":" + server.userId("13800000103") + ",\"targetId\":3,";
        PersonalHomepageActivity page = homepageFromThePlaza();
        TextView follow = page.findViewById(R.id.tv_follow);
        assertEquals("关注", follow.getText().toString());
        assertTrue(text(page), text(page).contains("IP属地：广东"));

        TestApp.touch(follow);
        waitFor(() -> "已关注".equals(follow.getText().toString()));
        assertTrue(server.dump("follows"), server.dump("follows").contains(followed));

        TestApp.touch(follow);
        Dialog confirm = ShadowDialog.getLatestDialog();
        TestApp.touch(confirm.getWindow().getDecorView(), "取消关注");
        waitFor(() -> "关注".equals(follow.getText().toString()));
        assertFalse(server.dump("follows"), server.dump("follows").contains(followed));
        TestApp.touch(page.findViewById(R.id.iv_return));
        assertTrue(page.isFinishing());
    }

    /** The connection drops for one tap on 关注: after the user closes the "server" notice and taps again, the user is followed. */
    @Test
    public void aFollowThatFailsFollowsOnTheNextTap() throws Exception {
        TestApp.login("13800000116");
        String followed = "\"uid\":" + server.userId("13800000116") + ",\"targetId\":3,";
        PersonalHomepageActivity page = homepageFromThePlaza();
        TextView follow = page.findViewById(R.id.tv_follow);

        System.setProperty("api.host", "http://127.0.0.1:9/");
        TestApp.touch(follow);
        waitFor(() -> TestApp.withText(page.getWindow().getDecorView(), "当前服务器升级中") != null);
        TestApp.server();
        TestApp.touch(((android.view.View) TestApp.withText(page.getWindow().getDecorView(), "当前服务器升级中").getParent()).findViewById(R.id.iv_title_right));
        assertEquals("关注", follow.getText().toString());
        assertFalse(server.dump("follows"), server.dump("follows").contains(followed));

        TestApp.touch(follow);
        waitFor(() -> "已关注".equals(follow.getText().toString()));
        assertTrue(server.dump("follows"), server.dump("follows").contains(followed));
    }

    @Test
    public void fansListFollowsBackAFan() throws Exception {
        TestApp.login("13800000113");
        int me = server.userId("13800000113");
        TestApp.call(server.login("10000000002"), "POST", "community-attention/insert", "beAttentionId=" + me);
        // my own avatar on the circle tab
        StudyCircleFragment circle = CircleFeedTest.openCircleTab();
        TestApp.touch(circle.mIvUserHead);
        PersonalHomepageActivity page = TestApp.follow(circle.getActivity(), PersonalHomepageActivity.class);
        waitFor(() -> "1".equals(((TextView) page.findViewById(R.id.tv_fans_count)).getText().toString()));
        TestApp.touch(page.findViewById(R.id.linear_fans));
        FollowListActivity fans = TestApp.follow(page, FollowListActivity.class);
        waitFor(() -> text(fans).contains("回粉"));
        TestApp.touch(fans.getWindow().getDecorView(), "回粉");
        waitFor(() -> text(fans).contains("互相关注"));
        TestApp.touch(fans.findViewById(R.id.iv_title_left));
        assertTrue(fans.isFinishing());
        assertTrue(server.dump("follows"), server.dump("follows").contains("\"uid\":" + me + ",\"targetId\":2,"));
    }

    @Test
    public void topicShowsItsHeaderAndOnlyItsPostsAndTakesPart() {
        TestApp.login("13800000104");
        // the topic's row on the circle tab
        StudyCircleFragment circle = CircleFeedTest.openCircleTab();
        waitFor(() -> TestApp.withText(circle.getView(), "#备考打卡") != null); // the topics come in a reply of their own
        TestApp.touch(circle.getView(), "#备考打卡");
        TopicDetailActivity page = TestApp.follow(circle.getActivity(), TopicDetailActivity.class);
        // The header and the posts come in two replies: wait for both.
        waitFor(() -> text(page).contains("今天讲完了长骨的结构") && text(page).contains("每天打卡，一起上岸"));
        assertTrue(text(page), text(page).contains("#备考打卡"));
        assertTrue(text(page), text(page).contains("1浏览｜1讨论"));
        assertFalse(text(page), text(page).contains("真题至少刷三遍"));

        // 参与话题: the new post starts with the topic and is listed under it
        TestApp.touch(page.getWindow().getDecorView(), "参与话题");
        SendTrendsActivity send = TestApp.follow(page, SendTrendsActivity.class);
        android.widget.EditText content = send.findViewById(R.id.et_content);
        content.append("今天打卡第一天");
        TestApp.settle(600);
        android.view.View topicRow = TestApp.withText(circle.getView(), "#备考打卡");
        TestApp.touch(send.findViewById(R.id.tv_save));
        waitFor(() -> "发布成功".equals(toast()));
        // the plaza reloads after the post and binds its topic row anew: a touch waits for that reply
        waitFor(() -> TestApp.withText(circle.getView(), "#备考打卡") != topicRow);
        // back to the circle tab and into the topic again
        TestApp.touch(page.findViewById(R.id.iv_title_left));
        TestApp.touch(circle.getView(), "#备考打卡");
        TopicDetailActivity again = TestApp.follow(circle.getActivity(), TopicDetailActivity.class);
        waitFor(() -> text(again).contains("今天讲完了长骨的结构") && text(again).contains("浏览｜"));
        assertTrue(text(again), text(again).contains("2浏览｜2讨论"));
        // the new post stands below the pinned one: a finger drags the list up to it
        TestApp.drag(again.findViewById(R.id.mRecyclerView), .5f, .9f, .5f, .1f);
        waitFor(() -> text(again).contains("今天打卡第一天"));
    }

    @Test
    public void noticesListLikesAndOpenNewFollowers() throws Exception {
        TestApp.login("13800000105");
        int post = CircleFeedTest.postAs("13800000105", "今天背完了药理");
        String reader = server.login("10000000002");
        TestApp.call(reader, "POST", "community-likes/insert", "type=1&typeId=" + post);
        TestApp.call(reader, "POST", "community-attention/insert", "beAttentionId=" + server.userId("13800000105"));
        TestApp.call(reader, "POST", "app-community/publish-comment", "dynamicId=" + post + "&content=" + java.net.URLEncoder.encode("加油", "UTF-8"));
        // the bell on the circle tab
        StudyCircleFragment circle = CircleFeedTest.openCircleTab();
        TestApp.touch(circle.getView().findViewById(R.id.trends_notice));
        CircleNoticeActivity notices = TestApp.follow(circle.getActivity(), CircleNoticeActivity.class);
        waitFor(() -> text(notices).contains("赞了你的动态"));
        assertTrue(text(notices), text(notices).contains("小兽医"));
        assertEquals("1", ((TextView) notices.findViewById(R.id.tv_comment_count)).getText().toString());
        assertEquals("1", ((TextView) notices.findViewById(R.id.tv_add_follow_count)).getText().toString());

        TestApp.touch(notices.findViewById(R.id.constraint_comment));
        CircleNoticeDetailActivity comments = TestApp.follow(notices, CircleNoticeDetailActivity.class);
        waitFor(() -> text(comments).contains("回复了你的动态 :加油"));

        TestApp.touch(notices.findViewById(R.id.constraint_add_follow));
        CircleNoticeDetailActivity followers = TestApp.follow(notices, CircleNoticeDetailActivity.class);
        waitFor(() -> text(followers).contains("小兽医"));
        assertTrue(text(followers), text(followers).contains("新增关注") && text(followers).contains("回粉"));
    }

    @Test
    public void albumListsItsArticlesAndOpensOne() throws Exception {
        TestApp.login("13800000106");
        TestApp.call(server.login("10000000002"), "POST", "learning-circle/insert-article-comment", "articleId=1&commentContent=" + java.net.URLEncoder.encode("讲得清楚", "UTF-8"));
        // The circle tab's first album entry opens that label's album list.
        StudyCircleFragment circle = CircleFeedTest.openCircleTab();
        waitFor(() -> texts(circle.getView()).contains("备考专辑"));
        TestApp.touch(circle.getView().findViewById(R.id.constraint_albums1));
        AlbumListActivity list = TestApp.follow(circle.getActivity(), AlbumListActivity.class);
        waitFor(() -> text(list).contains("解剖学速记"));
        assertTrue(text(list), text(list).contains("2篇文章") && text(list).contains("200次阅读") && text(list).contains("暂无更多内容"));
        assertFalse(text(list), text(list).contains("正在加载..."));

        TestApp.touch(list.getWindow().getDecorView(), "解剖学速记");
        SeeAlbumActivity album = TestApp.follow(list, SeeAlbumActivity.class);
        waitFor(() -> text(album).contains("关节类型速记"));
        assertFalse(text(album), text(album).contains("动物防疫法要点"));
        TestApp.touch(album.findViewById(R.id.tv_collect));
        waitFor(() -> "收藏成功".equals(toast()));
        assertEquals("取消收藏", ((TextView) album.findViewById(R.id.tv_collect)).getText().toString());

        TestApp.touch(album.getWindow().getDecorView(), "一文看懂长骨结构");
        ArticleActivity article = TestApp.follow(album, ArticleActivity.class);
        waitFor(() -> text(article).contains("一文看懂长骨结构") && text(article).contains("讲得清楚"));
        assertTrue(text(article), text(article).contains("王教授") && text(article).contains("多在性成熟前后闭合，各骨不同。"));
        android.view.View row = (android.view.View) TestApp.withText(article.getWindow().getDecorView(), "讲得清楚").getParent();
        String time = ((TextView) row.findViewById(R.id.tv_release_time)).getText().toString();
        assertTrue(time, time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
        TestApp.touch(article.findViewById(R.id.ll_collect));
        waitFor(() -> "已收藏".equals(((TextView) article.findViewById(R.id.tv_collect)).getText().toString()));
        // the comment box under the article
        TestApp.touch(article.findViewById(R.id.mLinearLayout));
        Dialog box = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) box.findViewById(R.id.et_content)).setText("收藏了");
        TestApp.touch(box.findViewById(R.id.tv_submit));
        waitFor(() -> "评论成功".equals(toast()));
        waitFor(() -> text(article).contains("收藏了"));
    }

    /** The circle tab's first album, once it lists its article 一文看懂长骨结构 (whose page never finishes loading here). */
    private static SeeAlbumActivity albumFromTheCircle() {
        StudyCircleFragment circle = CircleFeedTest.openCircleTab();
        waitFor(() -> texts(circle.getView()).contains("备考专辑"));
        TestApp.touch(circle.getView().findViewById(R.id.constraint_albums1));
        AlbumListActivity list = TestApp.follow(circle.getActivity(), AlbumListActivity.class);
        waitFor(() -> text(list).contains("解剖学速记"));
        TestApp.touch(list.getWindow().getDecorView(), "解剖学速记");
        SeeAlbumActivity album = TestApp.follow(list, SeeAlbumActivity.class);
        waitFor(() -> text(album).contains("一文看懂长骨结构"));
        return album;
    }

    /** Back on the article's title bar; the system stops and destroys it. */
    private static void back(ArticleActivity article) {
        TestApp.touch(article.findViewById(R.id.iv_title_left));
        assertTrue(article.isFinishing());
        TestApp.stop(article);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(article);
    }

    /** Back from an article whose page is still loading: its 8 s check leaves the album the user went back to. */
    @Test
    public void backFromAnArticleStillLoadingKeepsTheAlbum() {
        TestApp.login("13800000126");
        SeeAlbumActivity album = albumFromTheCircle();
        TestApp.touch(album.getWindow().getDecorView(), "一文看懂长骨结构");
        ArticleActivity article = TestApp.follow(album, ArticleActivity.class);
        waitFor(() -> text(article).contains("王教授"));
        assertTrue(article.findViewById(R.id.mLinearLayout2).isShown());
        back(article);
        // past the article's 8 s loading check
        long end = android.os.SystemClock.uptimeMillis() + 9000;
        waitFor(() -> android.os.SystemClock.uptimeMillis() > end);
        assertFalse(album.isFinishing());
    }

    /** Back from an article the server is slow to send, before its request gives up: the album stays. */
    @Test
    public void backBeforeAnArticleFailsToLoadKeepsTheAlbum() {
        TestApp.login("13800000226");
        SeeAlbumActivity album = albumFromTheCircle();
        // the server answers nothing while the test holds it, so the article's request times out
        synchronized (server) {
            TestApp.touch(album.getWindow().getDecorView(), "一文看懂长骨结构");
            back(TestApp.follow(album, ArticleActivity.class));
            waitFor(() -> TestApp.withText(album.getWindow().getDecorView(), "当前服务器升级中") != null);
        }
        assertFalse(album.isFinishing());
    }

    /** No share app here: first the app's own "install WeChat" branch, then the share service's answer. */
    @Test
    public void sharingAPostNeedsWeChatAndReportsTheShareFailing() {
        TestApp.login("13800000107");
        StudyCircleFragment circle = CircleFeedTest.openCircleTab();
        TestApp.touch(CircleFeedTest.plazaRow(circle, "置顶#备考打卡 今天讲完了长骨的结构，大家记得复习。").findViewById(R.id.relative_share));
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        TestApp.touch(share.findViewById(R.id.rl_wechat));
        assertEquals("未检测到微信，请先安装微信", toast());
        assertTrue(share.isShowing());

        android.content.pm.PackageInfo weChat = new android.content.pm.PackageInfo();
        weChat.packageName = "com.tencent.mm";
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        TestApp.touch(share.findViewById(R.id.rl_wechat));
        waitFor(() -> "分享取消".equals(toast()));
        assertFalse(share.isShowing());
    }
}
