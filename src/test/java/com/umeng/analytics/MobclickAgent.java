// Test-only stand-in for UMeng analytics' MobclickAgent: the served AAR's class has no stack map frames, which the test JVM's verifier rejects; events are dropped.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
    }
}
