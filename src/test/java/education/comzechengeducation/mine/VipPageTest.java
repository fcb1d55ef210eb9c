/*
 * Checks the VIP pay page, which reuses one WebView held in BaseApplication.payWebView. The tests
 * act as the page's script: prompt calls the chrome client's onJsPrompt with JSON commands, and
 * trade reads the VIP trade back from the server dump. The tests check that a failed aliPay
 * payment leaves the trade at status 1, that a missing WeChat app moves it to 3, and that a plain
 * text prompt does not stop later commands.
 */
package education.comzechengeducation.mine;

import static education.comzechengeducation.TestApp.follow;
import static education.comzechengeducation.TestApp.login;
import static education.comzechengeducation.TestApp.server;
import static education.comzechengeducation.TestApp.waitFor;
import static education.comzechengeducation.mine.Me.mineTab;
import static education.comzechengeducation.TestApp.waitToast;
import static education.comzechengeducation.mine.Me.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.JsPromptResult;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;

import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.R;
import education.comzechengeducation.TestApp;
import education.comzechengeducation.main.MainActivity;
import education.comzechengeducation.web.CourseOpenVipWebActivity;

/** The video VIP page: the Me tab's VIP card opens the shared H5 pay page; paying stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class VipPageTest {

    @Test
    public void vipCardOpensThePayPageAndPayingLeavesTheOrderUnpaid() {
        String token = login("13700006969");
        MainActivity main = mineTab();
        touch(main, R.id.mRelativeLayout2);
        CourseOpenVipWebActivity vip = follow(main, CourseOpenVipWebActivity.class);
        WebView web = BaseApplication.payWebView;
        // assertSame checks identity: the page's layout holds the shared payWebView itself as its
        // first child.
        assertSame(web, ((LinearLayout) vip.findViewById(R.id.mLinearLayout)).getChildAt(0));
        // The pay page url carries the access token returned by login.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("h5/app-pay.html?is_mobile=1&access_token=" + token));

        // the page takes the VIP order (goods type 9), then asks the app to pay it
        String order = TestApp.call(token, "POST", "course-question-trade/take-order",
                "{\"goodsId\":\"1\",\"goodsType\":\"9\",\"priceType\":\"1\",\"tradeType\":\"1\"}");
        int tradeId = JsonParser.parseString(order).getAsJsonObject().getAsJsonObject("data").get("tradeId").getAsInt();
        prompt(web, "{\"type\":\"app-pay-submit\",\"tradeId\":" + tradeId + ",\"payType\":\"aliPay\"}");
        waitToast("支付失败");
        // The failed aliPay payment leaves the trade at status 1.
        assertEquals(1, trade().get("status").getAsInt());
        prompt(web, "{\"type\":\"app-pay-submit\",\"tradeId\":" + tradeId + ",\"payType\":\"wxPay\"}");
        waitToast("未检测到微信，请先安装微信");
        // The status change arrives asynchronously after the toast, so the test waits for it.
        waitFor(() -> trade().get("status").getAsInt() == 3);
    }

    /**
     * Returns the first trade whose goodsType is 9, or null when there is none. Callers call get
     * on the result directly.
     */
    private static JsonObject trade() {
        for (JsonElement t : JsonParser.parseString(server().dump("trades")).getAsJsonArray()) {
            if (t.getAsJsonObject().get("goodsType").getAsInt() == 9) {
                return t.getAsJsonObject();
            }
        }
        return null;
    }

    /** The page's prompt() call, answered by a do-nothing receiver (a hidden interface, made by reflection). */
    private static void prompt(WebView web, String message) {
        try {
            // JsResult's ResultReceiver is not public. Its class is loaded by name, and a Proxy
            // whose every method returns null fills in for it, so JsPromptResult can be built
            // through ReflectionHelpers.
            Class<?> receiver = Class.forName("android.webkit.JsResult$ResultReceiver");
            Object none = Proxy.newProxyInstance(receiver.getClassLoader(), new Class<?>[]{receiver}, (proxy, method, args) -> null);
            JsPromptResult result = ReflectionHelpers.callConstructor(JsPromptResult.class, ReflectionHelpers.ClassParameter.from(receiver, none));
            // Passes the last loaded url as the prompt's origin and an empty default value.
            shadowOf(web).getWebChromeClient().onJsPrompt(web, shadowOf(web).getLastLoadedUrl(), message, "", result);
        } catch (ClassNotFoundException e) {
            // A missing receiver class turns into a test failure instead of a checked exception.
            throw new AssertionError(e);
        }
    }

    @Test
    public void aPromptThatIsNotJsonLeavesThePageWorking() {
        login("13700006970");
        MainActivity main = mineTab();
        touch(main, R.id.mRelativeLayout2);
        CourseOpenVipWebActivity vip = follow(main, CourseOpenVipWebActivity.class);
        // a plain prompt() from the page is no command, and the next command still works
        prompt(BaseApplication.payWebView, "请输入手机号");
        prompt(BaseApplication.payWebView, "{\"type\":\"event-back\"}");
        assertTrue(vip.isFinishing());
    }
}
