/*
 * Base for the WeChat callback screen that adds the same no-network overlay, shared static loading
 * dialog and activity-stack bookkeeping as the welcome base, plus page analytics. Here an
 * EventUpdate shows the overlay straight away, without pinging, and the overlay's own text view
 * handles reconnecting. Tapping it posts a ZoomEvent and, unless the top screen is MainActivity,
 * reopens that screen from its intent. onResume marks a page start and opens a BuriedPointUtil
 * session. It first closes and uploads the previous session when this screen's tabIndex differs
 * from the last one recorded.
 */
package education.comzechengeducation;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.umeng.message.PushAgent;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import education.comzechengeducation.event.EventUpdate;
import education.comzechengeducation.event.ZoomEvent;
import education.comzechengeducation.main.MainActivity;
import education.comzechengeducation.study.download.DownloadManageActivity;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.util.PolyvNetworkUtils;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class WXBaseActivity extends WXCallbackActivity {
    /**
     * Shared by every screen of this class: showLoading does nothing while another screen's dialog
     * is still set.
     */
    public static LoadingDialog loadingDialog;
    public static int retryCount;
    public static long startTime;
    public static boolean isFlagged;
    private boolean eventPending;
    /**
     * Lets onDestroy dismiss the static dialog only if this instance created it.
     */
    private LoadingDialog ownLoadingDialog;
    Handler handler = new Handler();
    /**
     * Analytics tab id, zero until setTabIndex is called; onResume compares it with
     * BuriedPointUtil.count.
     */
    private int tabIndex;
    Runnable networkCheckTask = new Runnable() {
        @Override
        public void run() {
            if (PolyvNetworkUtils.isConnected(BaseApplication.getAppInstance())) {
                Activity activity = ActivityManagerUtil.getInstance().getTopActivity();
                ActivityManagerUtil.getInstance().finishTopActivity();
                startActivity(activity.getIntent());
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    private void showNoNetworkView() {
        final View noNetworkView = LayoutInflater.from(ActivityManagerUtil.getInstance().getTopActivity()).inflate(R.layout.no_network, null, false);
        TitleView titleView = noNetworkView.findViewById(R.id.titleView);
        titleView.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right title button opens the download manager from the top screen, stops
                // reconnect polling and removes the overlay; unlike the text-view tap, it leaves
                // eventPending set until the next onResume.
                DownloadManageActivity.launch(ActivityManagerUtil.getInstance().getTopActivity());
                handler.removeCallbacks(networkCheckTask);
                ((ViewGroup) noNetworkView.getParent()).removeView(noNetworkView);
            }
        });
        ImageView mImageView = noNetworkView.findViewById(R.id.mImageView);
        TextView mTextView = noNetworkView.findViewById(R.id.mTextView);
        TextView mTextView1 = noNetworkView.findViewById(R.id.mTextView1);
        // With a connection the server-side image and text are shown, otherwise the no-network
        // ones; the text is chosen once and is not updated if connectivity later changes.
        if (PolyvNetworkUtils.isConnected(BaseApplication.getAppInstance())) {
            GlideUtils.loadResource(R.mipmap.server_upgrade, mImageView);
            mTextView.setText("当前服务器升级中");
        } else {
            GlideUtils.loadResource(R.mipmap.no_network, mImageView);
            mTextView.setText("无法连接到网络");
        }
        // The retry tap is ignored while still offline, so the overlay stays until the network
        // returns.
        mTextView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PolyvNetworkUtils.isConnected(BaseApplication.getAppInstance())) {
                    //没网络
                    return;
                }
                // Clearing eventPending before reopening lets the next EventUpdate show a fresh
                // overlay.
                EventBus.getDefault().post(new ZoomEvent(1));
                eventPending = false;
                Activity activity = ActivityManagerUtil.getInstance().getTopActivity();
                // Removed from the content view so a later overlay does not stack on it.
                ((ViewGroup) noNetworkView.getParent()).removeView(noNetworkView);
                //重连时是首页业务不需要刷新Activity
                if (activity.getClass().toString().equals(MainActivity.class.toString())) {
                    return;
                }
                // Finishes the current top screen, then starts a new copy from its intent so it
                // reloads its data.
                ActivityManagerUtil.getInstance().finishTopActivity();
                startActivity(activity.getIntent());

            }
        });
        addContentView(noNetworkView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // A null listener still makes the full-screen overlay clickable, so taps stop at it and do
        // not reach the views beneath.
        noNetworkView.setOnClickListener(null);
    }

    public static void dismissLoading() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block nulls the field even when dismiss throws, so a failed dismiss
            // cannot block every later showLoading.
            loadingDialog = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventUpdate(EventUpdate zoomEvent) {
        // Only the instance whose class matches the top activity reacts, and eventPending blocks
        // repeat overlays until onResume or a successful retry.
        if (!eventPending && ActivityManagerUtil.getInstance().getTopActivity().getClass().toString().equals(this.getClass().toString())) {
            eventPending = true;
            showNoNetworkView();
        }
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            ownLoadingDialog = loadingDialog;
            loadingDialog.show();
        }
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        // Reapplying a default configuration on every call keeps text from scaling with the system
        // font-size setting.
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    @Override
    public void onBackPressed() {
        // Back closes whichever activity tops ActivityManagerUtil's stack, which may not be this
        // one, instead of the default finish.
        ActivityManagerUtil.getInstance().finishTopActivity();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Runs on each creation before the activity is pushed onto the stack.
        PushAgent.getInstance(this).onAppStart();
        StatusBarUtils.applyStatusBarMode(this, true);
        StatusBarUtils.setStatusBarLightMode(this);
        ActivityManagerUtil.getInstance().push(this);
    }

    @Override
    public void onDestroy() {
        if (loadingDialog != null && loadingDialog == ownLoadingDialog) {
            dismissLoading();
        }
        ownLoadingDialog = null;
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ActivityManagerUtil.getInstance().remove(this);
        handler.removeCallbacks(networkCheckTask);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        BuriedPointUtil.markPageStart();
        eventPending = false;
        // For example, returning from a screen that set count to 0 to one with tabIndex 2 ends and
        // uploads the tab-0 session, sets count to 2, and then starts a new session; with equal
        // values only a new session is started.
        if (tabIndex != BuriedPointUtil.count) {
            BuriedPointUtil.endSessionAndUpload();
            BuriedPointUtil.count = getTabIndex();
        }
        BuriedPointUtil.startSession();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public int getTabIndex() {
        // Defaults to 0, so screens that never call setTabIndex share one analytics tab.
        return tabIndex;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public void showLoading(String content) {
        // Same as the no-argument form but with custom text; it is skipped entirely if any dialog
        // is already showing, even one with other text.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, content);
            ownLoadingDialog = loadingDialog;
            loadingDialog.show();
        }
    }

}
