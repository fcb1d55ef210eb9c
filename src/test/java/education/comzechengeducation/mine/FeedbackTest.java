/*
 * Follows feedback and help from the Me tab. The help index loads and a help item opens its answer
 * page. A feedback that is too short is refused, and a longer one is sent and then appears in the
 * user's list as awaiting a reply. The help and create screens are both started from the same
 * FeedbackActivity, which stays open underneath.
 */
package education.comzechengeducation.mine;

import static education.comzechengeducation.TestApp.follow;
import static education.comzechengeducation.TestApp.login;
import static education.comzechengeducation.TestApp.server;
import static education.comzechengeducation.TestApp.texts;
import static education.comzechengeducation.TestApp.touch;
import static education.comzechengeducation.TestApp.waitFor;
import static education.comzechengeducation.mine.Me.mineTab;
import static education.comzechengeducation.TestApp.waitToast;
import static education.comzechengeducation.TestApp.type;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import education.comzechengeducation.R;
import education.comzechengeducation.main.MainActivity;
import education.comzechengeducation.mine.set.CreateFeedbackActivity;
import education.comzechengeducation.mine.set.FeedbackActivity;
import education.comzechengeducation.mine.set.FeedbackCommonProblemActivity;
import education.comzechengeducation.mine.set.MyFeedBackListActivity;

/** Feedback and help (127), opened from the Me tab: the help index and an answer, a too-short feedback refused, a feedback sent and listed. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void sendFeedbackAndSeeItInMyList() {
        login("13600000127");
        MainActivity main = mineTab();
        touch(main.findViewById(R.id.cl_problem));
        FeedbackActivity feedback = follow(main, FeedbackActivity.class);
        waitFor(() -> texts(feedback.getWindow().getDecorView()).contains("购买与支付"));

        // A help item opens its answer.
        touch(feedback.getWindow().getDecorView(), "购买与支付常见问题");
        FeedbackCommonProblemActivity help = follow(feedback, FeedbackCommonProblemActivity.class);
        WebView answer = help.findViewById(R.id.webview);
        // The shadow WebView records what was passed to loadDataWithBaseURL, so the answer's HTML
        // is checked as data rather than as drawn text.
        waitFor(() -> shadowOf(answer).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(answer).getLastLoadDataWithBaseURL().data.contains("确认订单后选择支付方式"));
        assertTrue(texts(help.getWindow().getDecorView()).contains("购买与支付常见问题"));

        // Back on the still-open feedback screen, its window is used again to start creating a
        // feedback.
        touch(feedback.getWindow().getDecorView(), "我要反馈");
        CreateFeedbackActivity create = follow(feedback, CreateFeedbackActivity.class);
        type(create, R.id.et_content, "视频");
        touch(create.findViewById(R.id.btn_submit));
        // Two characters fall under the five-character minimum that the toast names.
        waitToast("请至少输入5个字");
        // Nothing reached the server for the refused text.
        assertFalse(server().dump("feedback").contains("视频"));

        type(create, R.id.et_content, "视频播放时声音和画面不同步");
        touch(create.findViewById(R.id.btn_submit));
        waitToast("提交成功，请耐心等待我们的回复");
        assertTrue(server().dump("feedback").contains("视频播放时声音和画面不同步"));
        // A successful submit starts the user's feedback list from the create screen.
        MyFeedBackListActivity list = follow(create, MyFeedBackListActivity.class);
        waitFor(() -> texts(list.getWindow().getDecorView()).contains("视频播放时声音和画面不同步"));
        // The new entry is listed with the 待回复 status.
        assertTrue(texts(list.getWindow().getDecorView()).contains("待回复"));
    }
}
