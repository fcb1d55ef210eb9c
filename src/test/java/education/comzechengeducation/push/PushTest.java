/*
 * Checks that the notification click handler set by registerPush opens an article. A message whose
 * extra holds articleId "3" must start ArticleActivity with the int extra 3. The app is reset and
 * the test server started before the handler is registered.
 */
package education.comzechengeducation.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.circle.ArticleActivity;

/** Push: a tapped notification opens its target through the handler registering for push sets (a push body through
 *  the main screen: MainTest; the device token at login: IdentityAndLabelsTest). */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void aTappedNotificationOpensItsTargetThroughTheRegisteredHandler() {
        education.comzechengeducation.login.LoginTest.freshStart();
        // Called only for its effect; the returned server is not used.
        education.comzechengeducation.TestApp.server();
        BaseApplication.getAppInstance().registerPush();
        UMessage msg = new UMessage();
        msg.extra = java.util.Collections.singletonMap("articleId", "3");
        // launchApp is called directly, as a tapped notification would call it.
        PushAgent.getInstance(RuntimeEnvironment.getApplication()).getNotificationClickHandler().launchApp(RuntimeEnvironment.getApplication(), msg);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ArticleActivity.class.getName(), next.getComponent().getClassName());
        // The extra is sent as the string "3" but read as an int, so the handler converts it. The
        // default of 0 would mean the extra was missing.
        assertEquals(3, next.getIntExtra("articleId", 0));
    }
}
