/*
 * Base screen that shows a full-screen overlay when an EventUpdate arrives while the network is
 * down or the API host does not answer a ping, and tracks one loading dialog shared by every
 * screen through a static field. onCreate registers with EventBus and pushes the activity onto
 * ActivityManagerUtil's stack, and onDestroy undoes both and stops the reconnect polling. When
 * there is no network, the overlay starts a one-second poll that, once connected, finishes the top
 * activity and relaunches its intent. onResume clears eventPending so a later event can show the
 * overlay again. getResources resets the configuration on every call.
 */
package education.comzechengeducation;

import android.app.Activity;
import android.content.res.Configuration;
import android.net.Uri;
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

import com.potterhsu.Pinger;
import com.umeng.message.UmengNotifyClickActivity;

import education.comzechengeducation.api.volley.MyVolley;
import education.comzechengeducation.event.EventUpdate;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.util.PolyvNetworkUtils;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseWelcomeActivity extends UmengNotifyClickActivity {
    /**
     * Static, so at most one loading dialog exists across all screens; showLoading does nothing
     * while any screen's dialog is still set.
     */
    public static LoadingDialog loadingDialog;
    public static long startTime;
    /**
     * Lets one EventUpdate show the overlay per resume; onResume and closing the overlay clear it.
     */
    private boolean eventPending;
    /**
     * Records the dialog this instance created, so onDestroy dismisses the shared dialog only when
     * this screen owns it, not one opened by another screen.
     */
    private LoadingDialog ownLoadingDialog;
    Handler handler = new Handler();
    Pinger pinger = new Pinger();

    Runnable networkCheckTask = new Runnable() {
        @Override
        public void run() {
            // Polls once a second until connected, then reopens the top screen from its own intent
            // so it reloads with the network back.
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
        // Inflates with the top activity's inflater; EventUpdate only gets here when the top
        // activity has this same class.
        final View noNetworkView = LayoutInflater.from(ActivityManagerUtil.getInstance().getTopActivity()).inflate(R.layout.no_network, null, false);
        TitleView titleView = noNetworkView.findViewById(R.id.titleView);
        titleView.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right title button stops the poll and removes the overlay, and clearing
                // eventPending lets the next EventUpdate show it again before any onResume.
                handler.removeCallbacks(networkCheckTask);
                ((ViewGroup) noNetworkView.getParent()).removeView(noNetworkView);
                eventPending = false;
            }
        });
        ImageView mImageView = noNetworkView.findViewById(R.id.mImageView);
        TextView mTextView = noNetworkView.findViewById(R.id.mTextView);
        // Connected here means the ping in EventUpdate failed, so the server-side image and text
        // are shown; with no connection the no-network image and text are shown and the reconnect
        // poll starts.
        if (PolyvNetworkUtils.isConnected(BaseApplication.getAppInstance())) {
            GlideUtils.loadResource(R.mipmap.server_upgrade, mImageView);
            mTextView.setText("当前服务器升级中");
        } else {
            GlideUtils.loadResource(R.mipmap.no_network, mImageView);
            mTextView.setText("无法连接到网络");
            handler.postDelayed(networkCheckTask, 1000);
        }

        addContentView(noNetworkView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // A null listener still makes the full-screen overlay clickable, so taps stop at it
        // instead of reaching the views beneath.
        noNetworkView.setOnClickListener(null);
    }

    public static void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventUpdate(EventUpdate zoomEvent) {
        // Reacts only if no overlay is pending for this instance and the top activity has this
        // exact class, so one event shows one overlay.
        if (!eventPending && ActivityManagerUtil.getInstance().getTopActivity().getClass().toString().equals(this.getClass().toString())) {
            eventPending = true;
            if (PolyvNetworkUtils.isConnected(BaseApplication.getAppInstance())) {
                //先ping一下域名，如果连接失败说明服务器挂了
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        boolean result;
                        try {
                            // A single ping to the host part of the API URL runs on a worker
                            // thread because it blocks; if it succeeds, eventPending stays set
                            // until onResume.
                            result = pinger.ping(Uri.parse(MyVolley.apiHost()).getHost(), 1);
                            if (!result) {
                                runOnUiThread(() -> showNoNetworkView());
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            } else {
                //断网
                showNoNetworkView();
            }
        }
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Reapplies a default configuration on every call, so text is not scaled by the system
        // font-size setting.
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check avoids EventBus rejecting a second registration of the same
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        StatusBarUtils.applyStatusBarMode(this, true);
        StatusBarUtils.setStatusBarLightMode(this);
        ActivityManagerUtil.getInstance().push(this);
    }

    @Override
    public void onDestroy() {
        // Clears ownLoadingDialog so this instance keeps no reference to the dialog after it is
        // destroyed.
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
    public void onResume() {
        super.onResume();
        // Re-arms EventUpdate each time the screen returns to the foreground.
        eventPending = false;
    }


    public void showLoading(String content) {
        // Content-text variant of showLoading below; both claim ownership of the dialog they
        // create.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, content);
            ownLoadingDialog = loadingDialog;
            loadingDialog.show();
        }
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            ownLoadingDialog = loadingDialog;
            loadingDialog.show();
        }
    }
}
