/*
 * Base activity that ties each page to shared services through its lifecycle. onCreate registers
 * with EventBus, applies the status bar style and pushes the activity onto ActivityManagerUtil's
 * stack. onDestroy unregisters, removes the activity from the stack and closes the loading dialog
 * only if this activity opened it. onResume uploads the study-time session when the page code
 * differs from the last one, then starts a new session. An EventUpdate that reaches the top
 * activity adds a full-screen overlay, and its retry button restarts the page once the device is
 * online.
 */
package education.comzechengeducation;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import education.comzechengeducation.event.EventUpdate;
import education.comzechengeducation.event.ZoomEvent;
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

/**
 * Base of the app's screens: one static loading dialog, the no-network / server-down overlay on
 * EventUpdate, EventBus registration, the activity stack, and the study-time session per page code.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Shared by every activity, so only one loading dialog exists at a time; the activity that
     * created it records it in ownLoadingDialog.
     */
    public static LoadingDialog loadingDialog;
    /**
     * Whether the course video was playing when it went to the background.
     */
    public static boolean backgroundPlaying;
    /**
     * Set by the video screens in onPause when the player was playing, read back in onResume.
     */
    protected boolean needResumeTimeReceiver;
    /**
     * True while this activity has an overlay pending or shown, so repeated EventUpdate events add
     * only one. onResume and both overlay buttons clear it.
     */
    private boolean eventPending;
    private LoadingDialog ownLoadingDialog;
    /**
     * 1 刷题页，2 视频页，0 其他；上报学习时长时作为类型
     */
    private int pageCode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so an activity that is already
        // registered is left alone.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initBaseView();
        ActivityManagerUtil.getInstance().push(this);
    }

    @Override
    protected void onDestroy() {
        // Only a dialog this activity created is closed, so finishing one page does not close a
        // dialog that another page is showing.
        if (loadingDialog != null && loadingDialog == ownLoadingDialog) {
            dismissLoading();
        }
        ownLoadingDialog = null;
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ActivityManagerUtil.getInstance().remove(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        BuriedPointUtil.markPageStart();
        eventPending = false;
        // The session is uploaded when the page code changes, then a new one starts.
        if (pageCode != BuriedPointUtil.count) {
            // Example: going from the video page (2) to an ordinary page (0) finds count 2,
            // uploads that session and stores 0. A later resume of another page with code 0 skips
            // the upload.
            BuriedPointUtil.endSessionAndUpload();
            BuriedPointUtil.count = pageCode;
        }
        // A session starts on every resume, whether or not the page code changed.
        BuriedPointUtil.startSession();
    }

    /**
     * Must be called before onResume for that resume to use it.
     */
    public void setPageCode(int pageCode) {
        this.pageCode = pageCode;
    }

    protected void init() {
        // Repeats the status bar setup that onCreate already did.
        initBaseView();
    }

    /**
     * 透明状态栏，深色文字
     */
    protected void initBaseView() {
        StatusBarUtils.applyStatusBarMode(this, true);
        StatusBarUtils.setStatusBarLightMode(this);
    }

    /**
     * 1 透明状态栏深色文字，2 透明状态栏浅色文字，其他为白色状态栏深色文字
     */
    public void setStatusBarMode(int mode) {
        if (mode == 1) {
            StatusBarUtils.setStatusBarLightMode(this);
        } else if (mode == 2) {
            StatusBarUtils.setFullScreenStatusBar(this);
        } else {
            // setSystemUiVisibility replaces the whole flag set, so fullscreen or layout flags set
            // by the other modes are dropped here.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.WHITE);
            StatusBarUtils.applyStatusBarMode(this, true);
        }
    }

    public void showLoading() {
        // If any activity already shows the shared dialog, this does nothing, and this activity
        // does not become its owner.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            ownLoadingDialog = loadingDialog;
            loadingDialog.show();
        }
    }

    public void showLoading(String content) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, content);
            ownLoadingDialog = loadingDialog;
            loadingDialog.show();
        }
    }

    public static void dismissLoading() {
        // dismiss can throw, for example when the dialog's window is gone. The finally block
        // clears the field regardless, so the next showLoading creates a fresh dialog.
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            loadingDialog = null;
        }
    }

    /**
     * The question page has reported its measured height, so the loading kept up while measuring
     * can go.
     */
    public static void notifyHeightReported() {
        dismissLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventUpdate(EventUpdate event) {
        // Only the activity on top shows the overlay.
        Activity top = ActivityManagerUtil.getInstance().getTopActivity();
        // The match is by class, so two open instances of the same activity class both pass while
        // either one is on top.
        if (!eventPending && top != null && top.getClass().toString().equals(this.getClass().toString())) {
            eventPending = true;
            showNoNetworkView();
        }
    }

    private void showNoNetworkView() {
        final View noNetworkView = LayoutInflater.from(this).inflate(R.layout.no_network, null, false);
        TitleView titleView = noNetworkView.findViewById(R.id.titleView);
        // Closing from the title bar only removes the overlay, which lets a later EventUpdate show
        // a new one.
        titleView.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ViewGroup) noNetworkView.getParent()).removeView(noNetworkView);
                eventPending = false;
            }
        });
        ImageView mImageView = noNetworkView.findViewById(R.id.mImageView);
        TextView mTextView = noNetworkView.findViewById(R.id.mTextView);
        TextView mTextView1 = noNetworkView.findViewById(R.id.mTextView1);
        // The picture and text are chosen once, when the overlay is built. Online shows the
        // server-upgrade message and offline shows the no-network one.
        if (PolyvNetworkUtils.isConnected(BaseApplication.getAppInstance())) {
            GlideUtils.loadResource(R.mipmap.server_upgrade, mImageView);
            mTextView.setText("当前服务器升级中");
        } else {
            GlideUtils.loadResource(R.mipmap.no_network, mImageView);
            mTextView.setText("无法连接到网络");
        }
        mTextView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the device is still offline, the retry button does nothing and the overlay
                // stays.
                if (!PolyvNetworkUtils.isConnected(BaseApplication.getAppInstance())) {
                    return;
                }
                // ZoomEvent(1) goes to every registered subscriber before the overlay is removed.
                EventBus.getDefault().post(new ZoomEvent(1));
                eventPending = false;
                ((ViewGroup) noNetworkView.getParent()).removeView(noNetworkView);
                //重连时是首页业务不需要刷新Activity
                if (getClass().getSimpleName().equals("MainActivity")) {
                    // The check uses the simple class name, and MainActivity keeps its current
                    // state.
                    return;
                }
                // 其他页面重新打开以刷新数据
                finish();
                // The replacement starts with the same intent and extras; finish has already been
                // called, so this instance goes away afterwards.
                startActivity(getIntent());
            }
        });
        // addContentView lays the overlay over the existing layout at full size, so it covers the
        // page until it is removed.
        addContentView(noNetworkView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // 拦截点击，不传给下面的页面
        noNetworkView.setOnClickListener(null);
    }
}
