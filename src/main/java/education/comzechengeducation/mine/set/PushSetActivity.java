/*
 * Shows three server-backed push switches plus one switch that lives only on screen, and keeps
 * them in step with the system notification permission. The three boolean flags hold the request:
 * a click or a permission change fills them, savePushSettings posts them, and a switch's selected
 * state changes only when the server's reply differs from it. onResume reads the permission and
 * either loads the server values or forces all three off and saves. Once any of the three switches
 * or tv_all has been clicked, pushTipMessage is non-null and onResume stops doing this. Both the
 * dialog's confirm button and tv_all open system notification settings with request code 1000, and
 * onActivityResult handles the return.
 */
package education.comzechengeducation.mine.set;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.VolleyError;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.mine.MainSetBean;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.widget.dialog.CentreDialog;

/**
 * 推送设置
 */
public class PushSetActivity extends BaseActivity {


    @BindView(R.id.tv_all)
    TextView mTvAll;
    /**
     * Whether notifications were enabled when tv_all was clicked. onActivityResult reads it to
     * tell a fresh grant from a return with permission already on, then resets it to false.
     */
    private boolean notificationsWereEnabled;
    @BindView(R.id.iv_push_sine)
    ImageView mIvPushSine;
    @BindView(R.id.iv_push_fabulous)
    ImageView mIvPushFabulous;
    @BindView(R.id.iv_push_comment)
    ImageView mIvPushComment;
    @BindView(R.id.iv_push_directional)
    ImageView mIvPushDirectional;
    @BindView(R.id.animation_sine)
    LottieAnimationView mAnimationSine;
    @BindView(R.id.animation_fabulous)
    LottieAnimationView mAnimationFabulous;
    @BindView(R.id.animation_comment)
    LottieAnimationView mAnimationComment;
    @BindView(R.id.animation_directional)
    LottieAnimationView mAnimationDirectional;
    /**
     * Null until the first click on one of the three switches or tv_all, and any non-null value
     * makes onResume return early. An empty string marks the tv_all path, which opens settings at
     * once. A non-empty value is the tip text that centreDialog shows when permission is off.
     */
    private String pushTipMessage;
    /*1$ 签到提醒  2$ 评论点赞  3$ 评论回复*/
    private boolean signPushEnabled;
    /**
     * These flags are what savePushSettings sends. They can run ahead of the switches' selected
     * state, which only changes from a server reply, load or save.
     */
    private boolean commentLikePushEnabled;
    private boolean commentReplyPushEnabled;

    /**
     * Created once in onCreate and shown by onclick with the current pushTipMessage when a switch
     * is tapped while permission is off.
     */
    private CentreDialog centreDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_set);
        ButterKnife.bind(this);
        centreDialog = new CentreDialog(this);
        // Cancel only shows a toast and sends nothing, so the flags the click computed are never
        // saved and the switches stay as they were.
        centreDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
            @Override
            public void onCancelClick() {
                ToastUtil.showToast("开启失败，需要打开示例学堂APP通知权限噢～");
            }

            @Override
            public void onConfirmClick() {
                Intent intent = new Intent();
                // Picks the settings screen by API level. 26+ opens the app's notification page
                // with the standard package extra, and 21–25 use the same action with app_package
                // and app_uid extras. 19 opens the app details page, and 15–18 and 20 reach the
                // last branch, which opens app details in a new task.
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= Build.VERSION_CODES.O) {//8.0+
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                } else if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra("app_package", getPackageName());
                    intent.putExtra("app_uid", getApplicationInfo().uid);
                } else if (sdkInt == Build.VERSION_CODES.KITKAT) {
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                } else if (sdkInt >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                }
                // onActivityResult acts only on this request code.
                startActivityForResult(intent, 1000);
            }
        });
    }

    // 从服务器读取推送开关状态
    private void loadPushSettings() {
        // On success both the switches and the three flags take the server values, so a later save
        // starts from them.
        ApiRequest.getSignPush(new ResponseCallback<MainSetBean>() {
            @Override
            public void onResponse(MainSetBean data) {
                mIvPushSine.setSelected(data.getPush().isSignPush());
                mIvPushFabulous.setSelected(data.getPush().isCommentLikePush());
                mIvPushComment.setSelected(data.getPush().isCommentReplyPush());
                signPushEnabled = mIvPushSine.isSelected();
                commentLikePushEnabled = mIvPushFabulous.isSelected();
                commentReplyPushEnabled = mIvPushComment.isSelected();
                setSwitchesEnabled(true);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // After a failed load mIvPushSine.isEnabled() is false, which makes
                // onActivityResult load again rather than save.
                setSwitchesEnabled(false);
            }
        });
    }

    /**
     * Covers only the three server-backed switches and their animations. The directional switch
     * stays clickable because it sends nothing.
     */
    private void setSwitchesEnabled(boolean enabled) {
        mIvPushSine.setEnabled(enabled);
        mAnimationSine.setEnabled(enabled);
        mIvPushFabulous.setEnabled(enabled);
        mAnimationFabulous.setEnabled(enabled);
        mIvPushComment.setEnabled(enabled);
        mAnimationComment.setEnabled(enabled);
    }

    private void savePushSettings() {
        // Sends the flags, not what the switches show. On success each switch whose selected state
        // differs from the reply is hidden behind its animation view, which plays the clip for the
        // reply's value, and then takes that value. Example: sine off, fabulous on, comment off;
        // tapping sine sends true/true/false, and if the server answers the same, only sine
        // animates, to on.
        ApiRequest.updatePushSettings(signPushEnabled, commentLikePushEnabled, commentReplyPushEnabled, new ApiRequestListener<MainSetBean>() {
            @Override
            public void onSuccess(@NonNull MainSetBean bean) {
                super.onSuccess(bean);
                String log = mIvPushSine.isSelected() + "-----" + mIvPushFabulous.isSelected() + "-----" + mIvPushComment.isSelected() + "-----";
                if (mIvPushSine.isSelected() != bean.getPush().isSignPush()) {
                    mAnimationSine.setVisibility(View.VISIBLE);
                    mIvPushSine.setVisibility(View.INVISIBLE);
                    mAnimationSine.setAnimation(bean.getPush().isSignPush() ? "on_mine_set.json" : "off_mine_set.json");
                    mAnimationSine.playAnimation();
                    mIvPushSine.setSelected(bean.getPush().isSignPush());
                }
                if (mIvPushFabulous.isSelected() != bean.getPush().isCommentLikePush()) {
                    mAnimationFabulous.setVisibility(View.VISIBLE);
                    mIvPushFabulous.setVisibility(View.INVISIBLE);
                    mAnimationFabulous.setAnimation(bean.getPush().isCommentLikePush() ? "on_mine_set.json" : "off_mine_set.json");
                    mAnimationFabulous.playAnimation();
                    mIvPushFabulous.setSelected(bean.getPush().isCommentLikePush());
                }
                if (mIvPushComment.isSelected() != bean.getPush().isCommentReplyPush()) {
                    mAnimationComment.setVisibility(View.VISIBLE);
                    mIvPushComment.setVisibility(View.INVISIBLE);
                    mAnimationComment.setAnimation(bean.getPush().isCommentReplyPush() ? "on_mine_set.json" : "off_mine_set.json");
                    mAnimationComment.playAnimation();
                    mIvPushComment.setSelected(bean.getPush().isCommentReplyPush());
                }
                // Re-enables switches that a failed load had disabled.
                setSwitchesEnabled(true);
            }

            @Override
            public void onError() {
                // Nothing on screen changes on error: the switches keep their old state and the
                // flags keep the unsent values.
                super.onError();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            // The permission is read again because the user may have changed it in system
            // settings.
            boolean nowWereEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
            mTvAll.setText(nowWereEnabled ? "去关闭" : "去开启");
            // Permission still off, so all flags go false. Only the tv_all path (empty
            // pushTipMessage) saves them, while the dialog path sends nothing; the failure toast
            // shows on both.
            if (!nowWereEnabled) {
                signPushEnabled = false;
                commentLikePushEnabled = false;
                commentReplyPushEnabled = false;
                if (TextUtils.isEmpty(pushTipMessage)) {
                    savePushSettings();
                }
                ToastUtil.showToast("开启失败，需要打开示例学堂APP通知权限噢～");
            } else {
                // Granted after a tv_all trip that began with permission off, so all three flags
                // become true before saving. Example: permission off, tap tv_all, enable it,
                // return, and true/true/true is saved.
                if (TextUtils.isEmpty(pushTipMessage) && !notificationsWereEnabled) {
                    signPushEnabled = true;
                    commentLikePushEnabled = true;
                    commentReplyPushEnabled = true;
                }
                // After a failed load the flags are not the server's, so they are read again
                // rather than saved.
                if (mIvPushSine.isEnabled() || !notificationsWereEnabled) {
                    savePushSettings();
                } else {
                    loadPushSettings();
                }
            }
            // The dialog path never sets this, so after the reset it counts as starting from off
            // and always saves once permission is on.
            notificationsWereEnabled = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        BuriedPointUtil.savePreviousPage("个人中心-" + "推送管理页", "", "三级页");
    }

    @Override
    public void onResume() {
        super.onResume();

        // After the first switch or tv_all click, this return keeps onResume from overwriting the
        // switches, and returns from settings are left to onActivityResult.
        if (pushTipMessage != null) {
            return;
        }
        boolean areNotificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        // Permission off: the icons are made visible again because savePushSettings may have
        // hidden them behind their animations. The switches are cleared, the directional one is
        // selected, and all-false is saved.
        if (!areNotificationsEnabled) {
            mIvPushSine.setVisibility(View.VISIBLE);
            mIvPushFabulous.setVisibility(View.VISIBLE);
            mIvPushComment.setVisibility(View.VISIBLE);
            mIvPushSine.setSelected(false);
            mIvPushFabulous.setSelected(false);
            mIvPushComment.setSelected(false);
            mIvPushDirectional.setSelected(true);
            signPushEnabled = false;
            commentLikePushEnabled = false;
            commentReplyPushEnabled = false;
            savePushSettings();
        } else {
            loadPushSettings();
        }
        // The label offers the opposite of the current permission state.
        mTvAll.setText(areNotificationsEnabled ? "去关闭" : "去开启");
    }

    @OnClick({R.id.iv_push_sine, R.id.animation_sine,
            R.id.iv_push_fabulous, R.id.animation_fabulous,
            R.id.iv_push_comment, R.id.animation_comment, R.id.animation_directional,
            R.id.iv_push_directional, R.id.tv_all})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_push_directional:
            case R.id.animation_directional:
                // The directional switch toggles on screen with its animation and returns before
                // pushTipMessage is set or anything is sent.
                mAnimationDirectional.setVisibility(View.VISIBLE);
                mIvPushDirectional.setVisibility(View.INVISIBLE);
                mAnimationDirectional.setAnimation(mIvPushDirectional.isSelected() ? "off_mine_set.json" : "on_mine_set.json");
                mAnimationDirectional.playAnimation();
                mIvPushDirectional.setSelected(!mIvPushDirectional.isSelected());
                return;
            case R.id.animation_sine:
            case R.id.iv_push_sine:
                // Each switch case copies the other two switches' selected state and inverts only
                // its own, so exactly one change is requested.
                signPushEnabled = !mIvPushSine.isSelected();
                commentLikePushEnabled = mIvPushFabulous.isSelected();
                commentReplyPushEnabled = mIvPushComment.isSelected();
                pushTipMessage = "您的推送尚未开启\n不能及时接收签到提醒噢";
                break;
            case R.id.animation_fabulous:
            case R.id.iv_push_fabulous:
                signPushEnabled = mIvPushSine.isSelected();
                commentLikePushEnabled = !mIvPushFabulous.isSelected();
                commentReplyPushEnabled = mIvPushComment.isSelected();
                pushTipMessage = "您的推送尚未开启\n不能及时接收学习圈留言获赞噢";
                break;
            case R.id.animation_comment:
            case R.id.iv_push_comment:
                signPushEnabled = mIvPushSine.isSelected();
                commentLikePushEnabled = mIvPushFabulous.isSelected();
                commentReplyPushEnabled = !mIvPushComment.isSelected();
                pushTipMessage = "您的推送尚未开启\n不能及时接收学习圈留言获得回复";
                break;
            case R.id.tv_all:
                // The permission is captured before leaving for settings so that onActivityResult
                // can compare it with the later state.
                notificationsWereEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
                pushTipMessage = "";
                break;
            default:
                break;
        }
        if (TextUtils.isEmpty(pushTipMessage)) {
            // Same API-level choice as the dialog's confirm button.
            Intent intent = new Intent();
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= Build.VERSION_CODES.O) {//8.0+
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
            } else if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra("app_package", getPackageName());
                intent.putExtra("app_uid", getApplicationInfo().uid);
            } else if (sdkInt == Build.VERSION_CODES.KITKAT) {
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + getPackageName()));
            } else if (sdkInt >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
            }
            startActivityForResult(intent, 1000);
        } else {
            // With permission off nothing is sent yet; the dialog then either opens settings or
            // shows a toast. With permission on the change is saved at once.
            if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                centreDialog.show();
                centreDialog.setData("我知道了", "开启通知", pushTipMessage, "");
            } else {
                savePushSettings();
            }
        }

    }

    /**
     * Needs no extras, because onResume builds all state from the permission check and the server.
     */
    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, PushSetActivity.class));
    }


}
