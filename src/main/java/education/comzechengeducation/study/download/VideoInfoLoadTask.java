/*
 * Loads Polyv video info for a video id on a background thread. It hands the result to the
 * callback on the main thread, or null when loading throws.
 */
package education.comzechengeducation.study.download;

import android.os.AsyncTask;
import android.util.Log;

import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.vo.PolyvVideoVO;

public class VideoInfoLoadTask extends AsyncTask<String, Void, PolyvVideoVO> {
    private static final String TAG = "SimpleName";

    public VideoInfoLoadTask(VideoInfoCallback callback) {
        this.callback = callback;
    }

    public interface VideoInfoCallback{
        void onVideoLoaded(PolyvVideoVO video);
    }

    private final VideoInfoCallback callback;

    @Override
    protected PolyvVideoVO doInBackground(String... params) {
        try {
            // Only params[0] is read. Calling execute with no argument throws inside this try, so
            // the error is logged and the callback receives null.
            PolyvVideoVO polyvVideoVO = PolyvSDKUtil.loadVideoJSON2Video(params[0]);

            return polyvVideoVO;
        } catch (Exception e) {
            Log.e(TAG,PolyvSDKUtil.getExceptionFullMessage(e, -1));
        }
        return null;
    }

    @Override
    protected void onPostExecute(PolyvVideoVO result) {
        super.onPostExecute(result);
        // The callback is always invoked, even with null, so callers must handle a failed load.
        callback.onVideoLoaded(result);
    }
}
