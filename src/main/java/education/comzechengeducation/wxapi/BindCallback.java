/*
 * Listener for the device-token upload; it overrides nothing, so every response is handled as
 * ApiRequestListener handles it.
 */
package education.comzechengeducation.wxapi;

import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.bean.GetTokenBean;

class BindCallback extends ApiRequestListener<GetTokenBean> {

    private final TokenCallback tokenCallback;

    BindCallback(TokenCallback tokenCallback) {
        this.tokenCallback = tokenCallback;
    }
}
