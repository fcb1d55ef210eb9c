/*
 * Wires `CourseDataFragment` to its layout for ButterKnife. The constructor looks up each required
 * view by id, casts it into the fragment's fields, and routes clicks on the five entry views to
 * `target.onclick` through debouncing listeners. `unbind` reverses this by nulling the fields and
 * detaching those listeners, and a second call throws.
 */
package education.comzechengeducation.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class CourseDataFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by `unbind`, which is how a repeated `unbind` is detected.
   */
  private CourseDataFragment target;

  /**
   * The clicked views are kept here so `unbind` can remove their listeners after the fragment's
   * fields are cleared.
   */
  private View viewHomeWork;

  private View viewSeeData;

  private View viewQqData;

  private View viewWechatData;

  private View viewOfficialData;

  @UiThread
  public CourseDataFragment_ViewBinding(final CourseDataFragment target, View source) {
    this.target = target;

    // These are required lookups: a missing id or wrong view type makes binding fail, and the
    // message names the field.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mLlNotBuy = Utils.findRequiredViewAsType(source, R.id.ll_not_buy, "field 'mLlNotBuy'", LinearLayout.class);
    target.mLinearLayout1 = Utils.findRequiredViewAsType(source, R.id.mLinearLayout1, "field 'mLinearLayout1'", LinearLayout.class);
    // A single temporary reference is reused for each clickable view in turn.
    View view;
    view = Utils.findRequiredView(source, R.id.constraint_home_work, "field 'mConstraintHomeWork' and method 'onclick'");
    target.mConstraintHomeWork = Utils.castView(view, R.id.constraint_home_work, "field 'mConstraintHomeWork'", ConstraintLayout.class);
    viewHomeWork = view;
    // `DebouncingOnClickListener` drops rapid repeat taps before calling `onclick`, so a double
    // tap does not open a dialog or activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_see_data, "field 'mClSeeData' and method 'onclick'");
    target.mClSeeData = Utils.castView(view, R.id.cl_see_data, "field 'mClSeeData'", ConstraintLayout.class);
    viewSeeData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_qq_data, "field 'mClQqData' and method 'onclick'");
    target.mClQqData = Utils.castView(view, R.id.cl_qq_data, "field 'mClQqData'", ConstraintLayout.class);
    viewQqData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_wechat_data, "field 'mClWechatData' and method 'onclick'");
    target.mClWechatData = Utils.castView(view, R.id.cl_wechat_data, "field 'mClWechatData'", ConstraintLayout.class);
    viewWechatData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_official_data, "field 'mClOfficialData' and method 'onclick'");
    target.mClOfficialData = Utils.castView(view, R.id.cl_official_data, "field 'mClOfficialData'", ConstraintLayout.class);
    viewOfficialData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // Plain fields with no click handler are bound the same way as the four views above.
    target.mTvDataCount = Utils.findRequiredViewAsType(source, R.id.tv_data_count, "field 'mTvDataCount'", TextView.class);
    target.mIvNew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'mIvNew'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDataFragment target = this.target;
    // Guards against a second call, which would otherwise hit the null click views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.mLinearLayout = null;
    target.mLlNotBuy = null;
    target.mLinearLayout1 = null;
    target.mConstraintHomeWork = null;
    target.mClSeeData = null;
    target.mClQqData = null;
    target.mClWechatData = null;
    target.mClOfficialData = null;
    target.mTvDataCount = null;
    target.mIvNew = null;

    // Removes each listener so the views no longer call into the fragment once it is unbound.
    viewHomeWork.setOnClickListener(null);
    viewHomeWork = null;
    viewSeeData.setOnClickListener(null);
    viewSeeData = null;
    viewQqData.setOnClickListener(null);
    viewQqData = null;
    viewWechatData.setOnClickListener(null);
    viewWechatData = null;
    viewOfficialData.setOnClickListener(null);
    viewOfficialData = null;
  }
}
