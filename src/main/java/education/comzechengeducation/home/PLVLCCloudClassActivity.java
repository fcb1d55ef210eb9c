// Stand-in for the live classroom, which runs on the live video engine that can't be had here: entering answers "not available".
package education.comzechengeducation.home;

import android.app.Activity;

import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult;
import com.plv.livescenes.config.PLVLiveChannelType;

import education.comzechengeducation.BaseActivity;

public class PLVLCCloudClassActivity extends BaseActivity {

    public static PLVLaunchResult launchLive(Activity activity, String channelId, PLVLiveChannelType channelType, String viewerId,
                                 String viewerName, String viewerAvatar, String notice, int sourceType) {
        return new PLVLaunchResult(false, "直播服务不可用");
    }
}
