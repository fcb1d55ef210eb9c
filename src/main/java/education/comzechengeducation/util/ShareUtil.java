/*
 * Holds one shared share-result listener. It logs the start and toasts success, failure or
 * cancellation, ignoring which platform was used and any error details.
 */
package education.comzechengeducation.util;

import android.util.Log;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享结果的公共回调
 */
public class ShareUtil {

    /**
     * A single static instance serves every share call, so it keeps no per-share state.
     */
    public static UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA shareMedia) {
            Log.d("分享", "分享开始");
        }

        @Override
        public void onResult(SHARE_MEDIA shareMedia) {
            ToastUtil.showToast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
            ToastUtil.showToast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA shareMedia) {
            ToastUtil.showToast("分享取消");
        }
    };
}
