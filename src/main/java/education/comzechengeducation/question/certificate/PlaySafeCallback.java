/*
 * Bridges an asynchronous Volley request to a waiting thread. onResponse stores the play-safe
 * value in result[0] and onErrorResponse stores nothing, but both count down the latch, so a
 * caller blocked on it resumes either way. After an error, result[0] keeps whatever the caller put
 * there.
 */
package education.comzechengeducation.question.certificate;

import com.android.volley.VolleyError;

import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.home.PolyvPlayInfoBean;

import java.util.concurrent.CountDownLatch;

class PlaySafeCallback implements ResponseCallback<PolyvPlayInfoBean> {
    final CertificateAskQuestionActivity.PlayInfoFetcher tokenListener;
    /**
     * A one-element array shared with the caller lets the callback hand the value back by
     * reference.
     */
    final String[] result;
    final CountDownLatch latch;


    PlaySafeCallback(CertificateAskQuestionActivity.PlayInfoFetcher tokenListener, String[] result,
                     CountDownLatch latch) {
        this.tokenListener = tokenListener;
        this.result = result;
        this.latch = latch;
    }

    @Override
    public void onResponse(PolyvPlayInfoBean polyvPlayInfoBean) {
        result[0] = polyvPlayInfoBean.getPlaySafe();
        latch.countDown();
    }


    @Override
    public void onErrorResponse(VolleyError volleyError) {
        latch.countDown();
    }
}
