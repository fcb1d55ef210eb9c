/*
 * Takes one play-info response and returns its playSafe value through a shared one-element array.
 * The latch is counted down on success and on error, so a waiting thread can go on either way.
 */
package education.comzechengeducation.question.question;

import com.android.volley.VolleyError;

import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.home.PolyvPlayInfoBean;

import java.util.concurrent.CountDownLatch;

class PlayInfoListener implements ResponseCallback<PolyvPlayInfoBean> {
    final String[] urls;
    final CountDownLatch latch;
    final AskQuestionActivity.AskQuestionPlayLoader playLoader;

    PlayInfoListener(AskQuestionActivity.AskQuestionPlayLoader playLoader, String[] urls,CountDownLatch latch) {
        this.playLoader = playLoader;
        this.urls = urls;
        this.latch = latch;
    }

    @Override
    public void onResponse(PolyvPlayInfoBean response) {
        // The value is written before countDown, so a waiter released by the latch reads it.
        urls[0] = response.getPlaySafe();
        latch.countDown();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // On error, urls[0] keeps its earlier value.
        latch.countDown();
    }
}
