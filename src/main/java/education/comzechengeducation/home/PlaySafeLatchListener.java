/*
 * Receives the play-info response for VideoPlayFragment.PlaySafeTask. It passes the playsafe
 * string back through a shared one-element array, then counts down the latch so that a thread
 * waiting on it can read the value.
 */
package education.comzechengeducation.home;

import com.android.volley.VolleyError;

import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.home.PolyvPlayInfoBean;

import java.util.concurrent.CountDownLatch;

class PlaySafeLatchListener implements ResponseCallback<PolyvPlayInfoBean> {
  final VideoPlayFragment.PlaySafeTask owner;
  final String[] playSafeHolder;
  final CountDownLatch latch;

  PlaySafeLatchListener(VideoPlayFragment.PlaySafeTask owner, String[] playSafeHolder, CountDownLatch latch) {
    this.owner = owner;
    this.playSafeHolder = playSafeHolder;
    this.latch = latch;
  }

  @Override
  public void onResponse(PolyvPlayInfoBean polyvPlayInfoBean) {
    // Slot 0 is written before countDown, so the waiting side sees the value once its await
    // returns.
    this.playSafeHolder[0] = polyvPlayInfoBean.getPlaysafe();
    this.latch.countDown();
  }

  @Override
  public void onErrorResponse(VolleyError volleyError) {
  }
}
