/*
 * Bottom sheet for buying a course, whose close, add-address and submit views are all handled by
 * onclick. Close dismisses the dialog, add-address only shows a toast, and submit dismisses the
 * dialog and shows a toast. Views are bound in onCreateView, and the dimmed window also closes on
 * the back key or an outside touch.
 */
package education.comzechengeducation.widget.dialog;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.base.BottomBaseDialog;

import education.comzechengeducation.R;
import education.comzechengeducation.util.ToastUtil;

public class BottomKechengBuyDialog extends BottomBaseDialog<BottomKechengBuyDialog> {

    private setOnKechengBuyClickListener listener;

    @OnClick({R.id.iv_buy_kecheng_close, R.id.tv_add_address, R.id.btn_submit})
    public void onclick(View v) {
        // Each case is picked by the clicked view's id; any other id falls to default and does
        // nothing.
        switch (v.getId()) {
            case R.id.iv_buy_kecheng_close:
                dismiss();
                break;
            case R.id.tv_add_address:
                ToastUtil.showToast("跳转到地址列表");
                break;
            case R.id.btn_submit:
                //购买课程
                dismiss();
                ToastUtil.showToast("购买成功");
                break;
            default:
                break;
        }
    }

    public BottomKechengBuyDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View v = View.inflate(mContext, R.layout.dialog_bottom_kecheng_buy, null);
        getWindow().setDimAmount(0.8f);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Binding here attaches onclick to the three ids, so each must exist in the inflated
        // layout or binding throws.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void setUiBeforShow() {

    }

    public void setOnKechengBuyClickListener(setOnKechengBuyClickListener listener) {
        this.listener = listener;
    }


    public interface setOnKechengBuyClickListener {
        void onKechengBuyClick();
        void onAddressClick();
    }
}
