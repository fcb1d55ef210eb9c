/*
 * Carries a WeChat authorization response and the activity that received it. Running the task
 * sends the auth code, along with WYOneClickLoginActivity's static phone number and access token,
 * to the WeChat login request, and TokenCallback handles the reply.
 */
package education.comzechengeducation.wxapi;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.login.WYOneClickLoginActivity;

class TokenFetchTask implements Runnable {
    final SendAuth.Resp authResp;
    final WXEntryActivity activity;

    TokenFetchTask(WXEntryActivity activity, SendAuth.Resp resp) {
        this.activity = activity;
        this.authResp = resp;
    }

    @Override
    public void run() {
        ApiRequest.weChatLogin(authResp.code, WYOneClickLoginActivity.mobileNumber, WYOneClickLoginActivity.accessToken, new TokenCallback(this));
    }
}
