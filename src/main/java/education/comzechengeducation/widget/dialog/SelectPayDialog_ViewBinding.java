/*
 * Connects SelectPayDialog's annotated fields to views found by id inside a root view, and routes
 * clicks on the close icon, the submit button and the mail row to the dialog's onclick. Each
 * lookup uses ButterKnife's required-view helpers, which fail when an id is missing or has the
 * wrong type. The click handlers are DebouncingOnClickListener instances, so ButterKnife's
 * debounce applies on top of the dialog's own fast-click check. unbind reverses all of this and
 * can run only once.
 */
package education.comzechengeducation.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class SelectPayDialog_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value afterwards marks the binding as cleared.
     */
    private SelectPayDialog target;

    /**
     * The clickable views are kept so that unbind can detach their listeners.
     */
    private View llMailView;
    private View ivCloseView;
    private View tvSubmitView;

    @UiThread
    public SelectPayDialog_ViewBinding(SelectPayDialog target) {
        // Searches the whole window decor view, so the dialog's window must already hold its
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectPayDialog_ViewBinding(final SelectPayDialog target, View view) {
        this.target = target;

        target.mTvPayPrice = Utils.findRequiredViewAsType(view, R.id.tv_pay_price, "field 'mTvPayPrice'", TextView.class);
        target.mTvCourseName = Utils.findRequiredViewAsType(view, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
        target.mTvOrderTime = Utils.findRequiredViewAsType(view, R.id.tv_order_time, "field 'mTvOrderTime'", TextView.class);
        target.mRgPay = Utils.findRequiredViewAsType(view, R.id.rg_pay, "field 'mRgPay'", RadioGroup.class);
        target.mLinearLayout1 = Utils.findRequiredViewAsType(view, R.id.mLinearLayout1, "field 'mLinearLayout1'", LinearLayout.class);
        // ll_mail is both a bound field and a click target, so it is looked up once and then cast.
        View view1 = Utils.findRequiredView(view, R.id.ll_mail, "field 'mLlMail' and method 'onclick'");
        target.mLlMail = Utils.castView(view1, R.id.ll_mail, "field 'mLlMail'", LinearLayout.class);
        llMailView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.mTvAddressDetail = Utils.findRequiredViewAsType(view, R.id.tv_address_detail, "field 'mTvAddressDetail'", TextView.class);
        target.mTvAddressName = Utils.findRequiredViewAsType(view, R.id.tv_address_name, "field 'mTvAddressName'", TextView.class);
        target.mTvAddressPhone = Utils.findRequiredViewAsType(view, R.id.tv_address_phone, "field 'mTvAddressPhone'", TextView.class);
        target.mTvNotAddress = Utils.findRequiredViewAsType(view, R.id.tv_not_address, "field 'mTvNotAddress'", TextView.class);
        target.mConstraintLayout = Utils.findRequiredViewAsType(view, R.id.mConstraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
        target.mTvMailPrice = Utils.findRequiredViewAsType(view, R.id.tv_mail_price, "field 'mTvMailPrice'", TextView.class);
        // iv_close has no field; it is kept only so its listener can be set and later cleared.
        View view2 = Utils.findRequiredView(view, R.id.iv_close, "method 'onclick'");
        ivCloseView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.tv_submit, "method 'onclick'");
        tvSubmitView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectPayDialog target = this.target;
        // A second call to unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields makes any later view access in the dialog fail rather than touch
        // detached views.
        target.mTvPayPrice = null;
        target.mTvCourseName = null;
        target.mTvOrderTime = null;
        target.mRgPay = null;
        target.mLinearLayout1 = null;
        target.mLlMail = null;
        target.mTvAddressDetail = null;
        target.mTvAddressName = null;
        target.mTvAddressPhone = null;
        target.mTvNotAddress = null;
        target.mConstraintLayout = null;
        target.mTvMailPrice = null;

        // The listeners are removed so these views no longer call back into the dialog.
        llMailView.setOnClickListener(null);
        llMailView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
