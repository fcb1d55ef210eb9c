/*
 * Installs a token requester on a PolyvDownloader. Whenever the SDK asks for a token, it fetches
 * the play-safe token for the given videoId on a new thread. The SDK's calling thread blocks until
 * PlayInfoResponseListener counts the latch down. The token travels back through a one-element
 * array shared with that listener.
 */
package education.comzechengeducation.study.download;

import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.download.listener.IPLVDownloaderTokenRequestListener;

import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.bean.AnyPrefConfig;

import java.util.concurrent.CountDownLatch;

import net.nashlegend.anypref.AnyPref;

import org.jetbrains.annotations.NotNull;

public class DownloadToken {
    public static void attachTokenRequester(PolyvDownloader downloader, final String videoId){
        downloader.setDownloaderTokenRequestListener(new IPLVDownloaderTokenRequestListener() {
            /**
             * 在新线程中请求play-safe token，并阻塞直到请求结束
             */
            @Override
            public String onRequestToken(@NotNull String vid, int requestNum) {
                // This holder is shared with the response listener and stays null if the request
                // fails.
                final String[] result = new String[1];
                final CountDownLatch latch = new CountDownLatch(1);
                // The request uses the videoId captured at attach time rather than the vid
                // argument. It pairs it with the user id from preferences.
                new Thread(() -> ApiRequest.getPlaySafeInfo(String.valueOf(videoId), AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mUserId,""), new PlayInfoResponseListener(this,result,latch)),"t1").start();
                try {
                    latch.await();
                } catch (InterruptedException e) {
                    // Restores the interrupt flag. result[0] may still be null here because the
                    // wait ended before the response.
                    Thread.currentThread().interrupt();
                    e.printStackTrace();
                }
                return result[0];
            }
        });
    }
}
