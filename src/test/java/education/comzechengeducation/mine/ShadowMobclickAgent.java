package education.comzechengeducation.mine;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Map;

/** Analytics events go nowhere in tests (the served analytics jar does not pass the JVM's bytecode check). */
@Implements(MobclickAgent.class)
public class ShadowMobclickAgent {

    @Implementation
    protected static void onEventObject(Context context, String eventId, Map<String, Object> map) {
    }

    @Implementation
    protected static void onEvent(Context context, String eventId) {
    }
}
