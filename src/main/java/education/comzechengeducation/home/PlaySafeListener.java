/*
 * Receives the play-info response for ExplainIncisivelyVideoFragment.PlaySafeTask. It stores
 * getPlaySafe in slot 0 of the shared holder array, then releases the latch so that the waiting
 * thread can pick the value up.
 */
package education.comzechengeducation.home;

import com.android.volley.VolleyError;

import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.home.PolyvPlayInfoBean;

import java.util.concurrent.CountDownLatch;

class PlaySafeListener implements ResponseCallback<PolyvPlayInfoBean> {
  final ExplainIncisivelyVideoFragment.PlaySafeTask owner;
  final String[] playSafeHolder;
  final CountDownLatch latch;

  PlaySafeListener(ExplainIncisivelyVideoFragment.PlaySafeTask owner, String[] playSafeHolder, CountDownLatch latch) {
    this.owner = owner;
    this.playSafeHolder = playSafeHolder;
    this.latch = latch;
  }

  @Override
  public void onResponse(PolyvPlayInfoBean polyvPlayInfoBean) {
    // The value goes in before countDown, so a thread returning from await on this latch reads it
    // rather than the empty slot.
    this.playSafeHolder[0] = polyvPlayInfoBean.getPlaySafe();
    this.latch.countDown();
  }

  @Override
  public void onErrorResponse(VolleyError volleyError) {
  }
}
