/*
 * A bottom sheet showing a WeChat binding status, with one row that either starts binding or
 * offers to remove it. The row's displayed status text decides the path. "未绑定" sends a SendAuth
 * request through the WeChat SDK. Any other text opens a CentreDialog confirm whose callback calls
 * the unbind API. After a successful unbind the sheet closes and the registered listener is told,
 * so the caller can refresh.
 */
package education.comzechengeducation.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.mine.WeChatBingBean;
import education.comzechengeducation.util.ToastUtil;

public class BottomWeChatDialog extends BottomBaseDialog<BottomWeChatDialog> {

    @BindView(R.id.tv_bing_states)
    TextView mTvBingStates;
    /**
     * Optional; it is called only after a successful unbind and is checked for null first.
     */
    private OnActionClickListener listener;

    public BottomWeChatDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext,R.layout.dialog_bottom_wechat,null);
        getWindow().setDimAmount(0.8f);// 控制透明度(淡化的黑色)
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        ButterKnife.bind(this,inflate);
        return inflate;
    }

    /**
     * The text set here is the value the click handler later compares, so it must be exactly "未绑定"
     * for the bind path to run.
     */
    public void setData( String msg){
        mTvBingStates.setText(msg);
    }

    @Override
    public void setUiBeforShow() {}

    public interface OnActionClickListener{
        void onWechatClick();
    }

    public void setOnWechatClickListener(OnActionClickListener listener){
        this.listener = listener;
    }

    @OnClick({R.id.constraint_wechat, R.id.iv_close})
    public void onClickListener(View v){
        switch (v.getId()){
            case R.id.constraint_wechat:
                // Only an exact match with "未绑定" starts authorization, and every other status
                // leads to the unbind confirm.
                if (mTvBingStates.getText().toString().equals("未绑定")){
                    // The app is registered with the same id it was created with before the
                    // request is sent.
                    final IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
                    api.registerApp("YOUR_WECHAT_APP_ID");
                    SendAuth.Req req = new SendAuth.Req();
                    // Asks for the user-info scope. The state "app" is returned with the response,
                    // so the receiver can match it to this request.
                    req.scope = "snsapi_userinfo";
                    req.state = "app";
                    api.sendReq(req);
                }else{
                    CentreDialog centreDialog = new CentreDialog(getContext());
                    centreDialog.show();
                    centreDialog.setData("解除绑定","取消","要解除与第三方账号的绑定吗？","");
                    centreDialog.setColor(R.color.colorFF5040,R.color.color333333,0,0);
                    centreDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
                        @Override
                        public void onCancelClick() {
                            // Unbinding is sent from onCancelClick of the confirm dialog. On
                            // failure nothing is closed or shown.
                            ApiRequest.unbindWeChat(new ResponseCallback<WeChatBingBean>() {
                                @Override
                                public void onResponse(WeChatBingBean bean) {
                                    // The sheet closes only on success, and the listener then lets
                                    // the caller reload the binding status.
                                    dismiss();
                                    ToastUtil.showToast("解除绑定成功");
                                    if (listener != null) listener.onWechatClick();
                                }

                                @Override
                                public void onErrorResponse(VolleyError error) {}
                            });
                        }

                        @Override
                        public void onConfirmClick() {
                            // This callback only closes the confirm dialog and leaves the binding
                            // as it is.
                            centreDialog.dismiss();
                        }
                    });

                }
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

}
