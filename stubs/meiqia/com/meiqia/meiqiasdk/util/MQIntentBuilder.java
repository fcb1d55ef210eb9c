// Stand-in for the Meiqia chat SDK's intent builder (com.meiqia.meiqiasdk.util): the intent opens a screen saying the chat is not available.
package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.content.Intent;

import com.meiqia.meiqiasdk.activity.MQConversationActivity;

import java.util.HashMap;

public class MQIntentBuilder {

    private final Context mContext;
    private HashMap<String, String> mClientInfo;
    private String mCustomizedId;

    public MQIntentBuilder(Context context) {
        mContext = context;
    }

    /** The user's name and avatar, shown to the agent. */
    public MQIntentBuilder setClientInfo(HashMap<String, String> clientInfo) {
        mClientInfo = clientInfo;
        return this;
    }

    /** The app's own id for the user. */
    public MQIntentBuilder setCustomizedId(String customizedId) {
        mCustomizedId = customizedId;
        return this;
    }

    public Intent build() {
        Intent intent = new Intent(mContext, MQConversationActivity.class);
        if (mClientInfo != null) {
            intent.putExtra(MQConversationActivity.EXTRA_CLIENT_INFO, mClientInfo);
        }
        if (mCustomizedId != null) {
            intent.putExtra(MQConversationActivity.EXTRA_CUSTOMIZED_ID, mCustomizedId);
        }
        return intent;
    }
}
