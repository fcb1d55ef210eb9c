/*
 * Receives the reply to a play-info request and passes its playSafe value back through a shared
 * one-slot array. It counts down a shared latch on success and on error alike, so a thread waiting
 * on that latch can resume and then read slot 0.
 */
package education.comzechengeducation.circle;

import com.android.volley.VolleyError;
import com.easefun.polyvsdk.vo.listener.IPLVVideoTokenRequestListener;

import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.home.PolyvPlayInfoBean;

import java.util.concurrent.CountDownLatch;

class PlayInfoListener implements ResponseCallback<PolyvPlayInfoBean> {
    /**
     * Shared with the waiting caller; only index 0 is ever written.
     */
    final String[] results;
    final CountDownLatch latch;
    final IPLVVideoTokenRequestListener outer;

    PlayInfoListener(IPLVVideoTokenRequestListener outer, String[] results, CountDownLatch latch) {
        this.outer = outer;
        this.results = results;
        this.latch = latch;
    }

    @Override
    public void onResponse(PolyvPlayInfoBean bean) {
        results[0] = bean.getPlaySafe();
        latch.countDown();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // On error results[0] stays null, and the latch is released so the waiter returns.
        latch.countDown();
    }
}
