package education.comzechengeducation.circle;

import static education.comzechengeducation.TestApp.click;
import static education.comzechengeducation.TestApp.launch;
import static education.comzechengeducation.TestApp.texts;
import static education.comzechengeducation.TestApp.waitFor;
import static education.comzechengeducation.circle.CircleTesting.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import apiserver.ApiServer;
import education.comzechengeducation.R;
import education.comzechengeducation.TestApp;

/** More of the circle: a user's homepage and following (103), a topic (104), circle notices (105), albums and articles (106), sharing an article (107). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CircleMoreJobsTest {

    private ApiServer server;

    @Before
    public void setUp() {
        server = TestApp.server();
    }

    private static String shown(Activity page) {
        return texts(page.getWindow().getDecorView()).toString();
    }

    /** Taps the list row that shows the text (the row, not the text, takes the tap). */
    private static void tapRow(Activity page, String text) {
        android.view.View view = withText(page.getWindow().getDecorView(), text);
        while (view != null && !view.hasOnClickListeners()) {
            view = (android.view.View) view.getParent();
        }
        view.performClick();
        TestApp.settle(100);
    }

    private static android.view.View withText(android.view.View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                android.view.View found = withText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void homepageShowsTheUserAndFollowsAndUnfollows() {
        String me = login("13800000103");
        String followed = "\"uid\":" + me + ",\"targetId\":3,";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalHomepageActivity.class).putExtra("userId", "3");
        PersonalHomepageActivity page = launch(PersonalHomepageActivity.class, intent);
        waitFor(() -> shown(page).contains("宠物医生张"));
        TextView follow = page.findViewById(R.id.tv_follow);
        assertEquals("关注", follow.getText().toString());

        follow.performClick();
        waitFor(() -> "已关注".equals(follow.getText().toString()));
        assertTrue(server.dump("follows"), server.dump("follows").contains(followed));

        follow.performClick();
        TestApp.settle(100);
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.getWindow().getDecorView(), "取消关注");
        waitFor(() -> "关注".equals(follow.getText().toString()));
        assertFalse(server.dump("follows"), server.dump("follows").contains(followed));
    }

    @Test
    public void topicShowsItsHeaderAndOnlyItsPosts() {
        login("13800000104");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicDetailActivity.class).putExtra("topicId", 1);
        TopicDetailActivity page = launch(TopicDetailActivity.class, intent);
        // The header and the posts come in two replies: wait for both.
        waitFor(() -> shown(page).contains("今天讲完了长骨的结构") && shown(page).contains("每天打卡，一起上岸"));
        assertTrue(shown(page), shown(page).contains("备考打卡"));
        assertFalse(shown(page), shown(page).contains("真题至少刷三遍"));
    }

    @Test
    public void noticesListLikesAndOpenNewFollowers() throws Exception {
        String me = login("13800000105");
        int post = CircleTesting.postAs("13800000105", "今天背完了药理");
        CircleTesting.callAs("10000000002", "community-likes/insert", "type=1&typeId=" + post);
        CircleTesting.callAs("10000000002", "community-attention/insert", "beAttentionId=" + me);
        CircleNoticeActivity notices = launch(CircleNoticeActivity.class, new Intent(RuntimeEnvironment.getApplication(), CircleNoticeActivity.class));
        waitFor(() -> shown(notices).contains("赞了你的动态"));
        assertTrue(shown(notices), shown(notices).contains("小兽医"));

        notices.findViewById(R.id.constraint_add_follow).performClick();
        CircleNoticeDetailActivity followers = TestApp.follow(notices, CircleNoticeDetailActivity.class);
        waitFor(() -> shown(followers).contains("小兽医"));
        assertTrue(shown(followers), shown(followers).contains("新增关注"));
    }

    @Test
    public void albumListsItsArticlesAndOpensOne() {
        login("13800000106");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeeAlbumActivity.class).putExtra("secondLabelId", 11);
        SeeAlbumActivity album = launch(SeeAlbumActivity.class, intent);
        waitFor(() -> shown(album).contains("关节类型速记"));
        assertTrue(shown(album), shown(album).contains("解剖学速记"));
        assertFalse(shown(album), shown(album).contains("动物防疫法要点"));

        tapRow(album, "一文看懂长骨结构");
        ArticleActivity article = TestApp.follow(album, ArticleActivity.class);
        waitFor(() -> shown(article).contains("一文看懂长骨结构"));
        assertTrue(shown(article), shown(article).contains("王教授"));
    }

    /** No share app here: first the app's own "install WeChat" branch, then the share service's answer. */
    @Test
    public void sharingAnArticleNeedsWeChatAndReportsTheShareFailing() {
        login("13800000107");
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleActivity.class).putExtra("articleId", 1);
        ArticleActivity article = launch(ArticleActivity.class, intent);
        waitFor(() -> shown(article).contains("一文看懂长骨结构"));

        article.findViewById(R.id.ll_share).performClick();
        TestApp.settle(100);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        share.findViewById(R.id.rl_wechat).performClick();
        TestApp.settle(100);
        assertEquals("未检测到微信，请先安装微信", CircleTesting.toast());
        assertTrue(share.isShowing());

        android.content.pm.PackageInfo weChat = new android.content.pm.PackageInfo();
        weChat.packageName = "com.tencent.mm";
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        share.findViewById(R.id.rl_wechat).performClick();
        waitFor(() -> "分享取消".equals(CircleTesting.toast()));
        assertFalse(share.isShowing());
    }
}
