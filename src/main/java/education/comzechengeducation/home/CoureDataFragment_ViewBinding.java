/*
 * Finds nine views of CoureDataFragment by id and assigns them to its fields, and sends taps on
 * the four data rows to its onclick method through debounced listeners. The four clickable views
 * are also kept here, so that unbind can detach their listeners after it nulls the fragment's
 * fields. Calling unbind a second time throws, because the first call clears target.
 */
package education.comzechengeducation.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

/**
 * 绑定 view 对象
 */

public class CoureDataFragment_ViewBinding implements Unbinder {
    private CoureDataFragment target;

    /**
     * These are kept only so that unbind can remove the click listeners it set.
     */
    private View clSeeDataView;
    private View clQqDataView;
    private View clWechatDataView;
    private View clOfficialDataView;

    @UiThread
    public CoureDataFragment_ViewBinding(CoureDataFragment target, View source) {
        this.target = target;

        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
        target.mLlNotBuy = Utils.findRequiredViewAsType(source, R.id.ll_not_buy, "field 'mLlNotBuy'", LinearLayout.class);
        target.mLinearLayout1 = Utils.findRequiredViewAsType(source, R.id.mLinearLayout1, "field 'mLinearLayout1'", LinearLayout.class);
        // One local is reused for the four rows. Each row is found, cast to ConstraintLayout,
        // remembered and given a listener, in that order.
        View view;
        // findRequiredView throws if the id is absent, and castView throws if the view is not a
        // ConstraintLayout. Either way the message names the field and method.
        view = Utils.findRequiredView(source, R.id.cl_see_data, "field 'mClSeeData' and method 'onclick'");
        target.mClSeeData = Utils.castView(view, R.id.cl_see_data, "field 'mClSeeData'", ConstraintLayout.class);
        clSeeDataView = view;
        // The debouncing listener drops further taps on bound views until a reset posted to the
        // main thread has run, so a quick double tap opens a dialog only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_qq_data, "field 'mClQqData' and method 'onclick'");
        target.mClQqData = Utils.castView(view, R.id.cl_qq_data, "field 'mClQqData'", ConstraintLayout.class);
        clQqDataView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_wechat_data, "field 'mClWechatData' and method 'onclick'");
        target.mClWechatData = Utils.castView(view, R.id.cl_wechat_data, "field 'mClWechatData'", ConstraintLayout.class);
        clWechatDataView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_official_data, "field 'mClOfficialData' and method 'onclick'");
        target.mClOfficialData = Utils.castView(view, R.id.cl_official_data, "field 'mClOfficialData'", ConstraintLayout.class);
        clOfficialDataView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.mTvDataCount = Utils.findRequiredViewAsType(source, R.id.tv_data_count, "field 'mTvDataCount'", TextView.class);
        target.mIvNew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'mIvNew'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CoureDataFragment target = this.target;
        // The first unbind nulls target, so a repeated call is rejected here before anything is
        // touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLinearLayout = null;
        target.mLlNotBuy = null;
        target.mLinearLayout1 = null;
        target.mClSeeData = null;
        target.mClQqData = null;
        target.mClWechatData = null;
        target.mClOfficialData = null;
        target.mTvDataCount = null;
        target.mIvNew = null;

        // Removing the listeners drops the references that the anonymous listeners hold to the
        // fragment through target.
        clSeeDataView.setOnClickListener(null);
        clSeeDataView = null;
        clQqDataView.setOnClickListener(null);
        clQqDataView = null;
        clWechatDataView.setOnClickListener(null);
        clWechatDataView = null;
        clOfficialDataView.setOnClickListener(null);
        clOfficialDataView = null;
    }
}
