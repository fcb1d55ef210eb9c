/*
 * Shows account and security settings: the masked phone number, whether a password is set or
 * changed, the WeChat binding state, and an entry to account deletion. onResume refreshes all
 * three labels from MineFragment.userInfo, a stored preference and a server request, so they are
 * current after returning from the editing screens. The WeChat row opens a dialog whose action
 * queries the state again. A WeChat authorisation code, delivered as a TitleIndexEvent on the main
 * thread, triggers a conflict check and then binding, with a confirmation step when that WeChat
 * account already belongs to another account.
 */
package education.comzechengeducation.mine.set;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.VolleyError;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.GetTokenBean;
import education.comzechengeducation.bean.mine.WeChatBingBean;
import education.comzechengeducation.event.TitleIndexEvent;
import education.comzechengeducation.mine.MineFragment;
import education.comzechengeducation.mine.information.ModifyUserPassActivity;
import education.comzechengeducation.mine.information.ModifyUserPhoneActivity;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.web.DeleteAccountWebActivity;
import education.comzechengeducation.widget.dialog.BottomWeChatDialog;
import education.comzechengeducation.widget.dialog.CentreDialog;
import education.comzechengeducation.widget.TitleView;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心-设置-账号与安全：手机号、密码、微信绑定、注销账号
 */
public class AccountNumberActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Shows the account with its middle digits hidden when it is an 11-character number.
     */
    private TextView mTvUserPhone;
    private TextView mTvPassState;
    /**
     * Holds "已绑定", "未绑定" or empty text; empty means the last query failed, and onClick checks for
     * it.
     */
    private TextView mTvWechatState;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, AccountNumberActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_number);
        TitleView titleView = findViewById(R.id.titleView);
        titleView.setTitle("账号与安全");
        mTvUserPhone = findViewById(R.id.tv_user_phone);
        mTvPassState = findViewById(R.id.tv_pass_state);
        mTvWechatState = findViewById(R.id.tv_wechat_state);
        findViewById(R.id.cl_user_phone).setOnClickListener(this);
        findViewById(R.id.cl_user_pass).setOnClickListener(this);
        findViewById(R.id.cl_wechat).setOnClickListener(this);
        findViewById(R.id.cl_delete_account).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A missing userInfo or system user yields an empty string rather than a crash.
        String account = MineFragment.userInfo == null || MineFragment.userInfo.getSystemUser() == null ? ""
                : MineFragment.userInfo.getSystemUser().getAccount();
        // 中间四位隐藏，如 138****5678
        mTvUserPhone.setText(account != null && account.length() == 11 ? account.substring(0, 3) + "****" + account.substring(7) : account);
        // 未设置过密码时先设置密码
        mTvPassState.setText(AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsInitPassWord, false) ? "设置密码" : "修改密码");
        // Queried on every resume, so the label reflects binding changes made in other screens.
        loadWeChatBindInfo();
    }

    private void loadWeChatBindInfo() {
        ApiRequest.getWeChatBindInfo(new ResponseCallback<WeChatBingBean>() {
            @Override
            public void onResponse(WeChatBingBean bean) {
                mTvWechatState.setText(bean.isBind() ? "已绑定" : "未绑定");
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // Clearing the text marks the state as unknown, so the next tap on the WeChat row
                // retries the query instead of opening the dialog.
                mTvWechatState.setText("");
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cl_user_phone:
                // 先验证当前手机号
                ModifyUserPhoneActivity.start(this, 1);
                break;
            case R.id.cl_user_pass:
                ModifyUserPassActivity.launch(this);
                break;
            case R.id.cl_wechat:
                if (TextUtils.isEmpty(mTvWechatState.getText())) {
                    loadWeChatBindInfo();
                    break;
                }
                BottomWeChatDialog weChatDialog = new BottomWeChatDialog(this);
                weChatDialog.show();
                // The dialog receives the current label text, so it works from the state shown on
                // screen.
                weChatDialog.setData(mTvWechatState.getText().toString());
                weChatDialog.setOnWechatClickListener(new BottomWeChatDialog.OnActionClickListener() {
                    @Override
                    public void onWechatClick() {
                        // The dialog's action triggers a fresh query so the label updates.
                        loadWeChatBindInfo();
                    }
                });
                break;
            case R.id.cl_delete_account:
                DeleteAccountWebActivity.start(this);
                break;
        }
    }

    /**
     * 已登录时微信授权返回的code，用来绑定当前账号
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventWeChatCode(TitleIndexEvent event) {
        // The authorisation code arrives in the event's title field and is sent to the server for
        // a conflict check.
        ApiRequest.checkWeChatConflict(event.title, new ApiRequestListener<GetTokenBean>() {
            @Override
            public void onSuccess(@NonNull final GetTokenBean bean) {
                super.onSuccess(bean);
                // Both branches end in bindWeChat; a conflict only adds a confirmation, and
                // cancelling it leaves the binding unchanged.
                if (bean.isWhether()) {
                    // 该微信已绑定其他账号，确认后解除原绑定再绑定当前账号
                    CentreDialog dialog = new CentreDialog(AccountNumberActivity.this);
                    dialog.show();
                    dialog.setData("取消", "继续绑定", "该微信已绑定其他账号",
                            TextUtils.isEmpty(bean.getWeChatBindPhone()) ? "继续绑定将解除原账号的微信绑定" : "已绑定账号：" + bean.getWeChatBindPhone() + "，继续绑定将解除原账号的微信绑定");
                    dialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
                        @Override
                        public void onConfirmClick() {
                            // Binds using the same response bean, so the conflict id from the
                            // check is passed along.
                            bindWeChat(bean);
                        }

                        @Override
                        public void onCancelClick() {

                        }
                    });
                } else {
                    bindWeChat(bean);
                }
            }
        });
    }

    private void bindWeChat(GetTokenBean bean) {
        // A missing conflict id is sent as an empty string, which is always the case when the
        // check reported no conflict.
        ApiRequest.bindWeChat(bean.getUnionid(), bean.getConflictId() == null ? "" : bean.getConflictId(), new ApiRequestListener<WeChatBingBean>() {
            @Override
            public void onSuccess(@NonNull WeChatBingBean result) {
                super.onSuccess(result);
                ToastUtil.showToast("绑定成功");
                // Querying again after success turns the label to the new state.
                loadWeChatBindInfo();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Records this screen as a third-level page each time it is left.
        BuriedPointUtil.savePreviousPage("账号与安全", "", "三级页");
    }
}
