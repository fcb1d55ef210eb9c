/*
 * Handles the play-safe info response for DownloadToken. It stores the token in the shared array
 * slot and counts the latch down so the blocked token request can return.
 */
package education.comzechengeducation.study.download;

import com.android.volley.VolleyError;

import com.easefun.polyvsdk.download.listener.IPLVDownloaderTokenRequestListener;

import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.home.PolyvPlayInfoBean;

import java.util.concurrent.CountDownLatch;

class PlayInfoResponseListener implements ResponseCallback<PolyvPlayInfoBean> {
    final IPLVDownloaderTokenRequestListener tokenListener;
    final String[] result;
    final CountDownLatch latch;

    PlayInfoResponseListener(IPLVDownloaderTokenRequestListener tokenListener,String[] str, CountDownLatch latch) {
        this.tokenListener = tokenListener;
        this.result = str;
        this.latch = latch;
    }

    @Override
    public void onResponse(PolyvPlayInfoBean polyvPlayInfoBean) {
        // The write happens before countDown, so the thread waiting in await sees the token once
        // it resumes.
        result[0] = polyvPlayInfoBean.getPlaySafe();
        latch.countDown();
    }

    @Override
    public void onErrorResponse(VolleyError e) {
        // release the waiting token request, which then returns no token
        latch.countDown();
    }
}
