/*
 * Opens the Meiqia customer-service chat screen, identifying the user from login data saved in the
 * sampleclean preferences when any is present.
 */
package education.comzechengeducation.login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.meiqia.meiqiasdk.util.MQIntentBuilder;

import education.comzechengeducation.bean.AnyPrefConfig;

import java.util.HashMap;

import net.nashlegend.anypref.AnyPref;

/**
 * Stateless helper; each call rereads the preferences, so the identity it sends reflects the
 * latest saved login.
 */
public class MQLogin {

    public static void openCustomerService(Activity activity) {
        // The name is the real name, or the username when the real name is empty, followed by "_"
        // and the user id; for example, an empty real name, username N and id 7 give N_7.
        String customServiceCurrentName = (TextUtils.isEmpty(AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mReallyName, "")) ? AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mUsername, "") : AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mReallyName, "")) + "_" + AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mUserId, "");
        // Only "_" means that name and id were both empty, so the chat opens without client info;
        // an id with no name, such as _7, still takes the identified branch.
        if (customServiceCurrentName.equals("_")) {
            activity.startActivity(new MQIntentBuilder(activity).build());
        } else {
            HashMap<String, String> clientInfo = new HashMap<>();
            clientInfo.put("name", customServiceCurrentName);
            clientInfo.put("avatar", AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mUserIcon, ""));
            // The same string serves as both display name and customized id, so one saved user
            // maps to one id across sessions.
            Intent intent = new MQIntentBuilder(activity).setClientInfo(clientInfo)
                    .setCustomizedId(customServiceCurrentName)
                    .build();
            Log.e("name", customServiceCurrentName);
            activity.startActivity(intent);
        }
    }

}
