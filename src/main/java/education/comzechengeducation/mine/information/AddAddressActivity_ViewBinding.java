/*
 * Connects AddAddressActivity's views and handlers to its layout and later detaches them. The
 * constructor finds each required view by id, casts it into the activity's field, and attaches
 * listeners that pass clicks to onclick and text changes to the matching OnText…Changed method.
 * Every view that gets a listener, and each watcher, is kept in its own field here. unbind clears
 * the activity's fields, removes those same listeners, and works only once. The lookups are
 * required, so the layout must already be set when the constructor runs.
 */
package education.comzechengeducation.mine.information;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null; a null value marks the binding as already cleared.
   */
  private AddAddressActivity target;

  /**
   * Each watched view is kept together with its watcher so unbind can remove exactly the listener
   * added here.
   */
  private View viewAddressName;

  private TextWatcher viewAddressNameTextWatcher;

  private View viewAddressPhone;

  private TextWatcher viewAddressPhoneTextWatcher;

  private View viewAddressRegion;

  private TextWatcher viewAddressRegionTextWatcher;

  private View viewAddressDetail;

  private TextWatcher viewAddressDetailTextWatcher;

  private View viewAddressSwitch;

  private View viewAddressDelete;

  private View viewSave;

  private View viewTitleLeft;

  private View viewSelectAddress;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
    // This view is both a field and a click source, so it is found once and then cast separately.
    view = Utils.findRequiredView(source, R.id.iv_address_switch, "field 'mIvAddressSwitch' and method 'onclick'");
    target.mIvAddressSwitch = Utils.castView(view, R.id.iv_address_switch, "field 'mIvAddressSwitch'", ImageView.class);
    viewAddressSwitch = view;
    // Each click listener passes the view itself to onclick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_address_name, "field 'mTvAddressName' and method 'OnTextNameChanged'");
    target.mTvAddressName = Utils.castView(view, R.id.tv_address_name, "field 'mTvAddressName'", EditText.class);
    viewAddressName = view;
    // Only onTextChanged forwards; the before and after callbacks are ignored. It passes the
    // current text, which the phone handler uses for its length cap.
    viewAddressNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.OnTextNameChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewAddressNameTextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_address_phone, "field 'mTvAddressPhone' and method 'OnTextPhoneChanged'");
    target.mTvAddressPhone = Utils.castView(view, R.id.tv_address_phone, "field 'mTvAddressPhone'", EditText.class);
    viewAddressPhone = view;
    viewAddressPhoneTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.OnTextPhoneChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewAddressPhoneTextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_address_region, "field 'mTvAddressRegion' and method 'OnTextRegionChanged'");
    target.mTvAddressRegion = Utils.castView(view, R.id.tv_address_region, "field 'mTvAddressRegion'", EditText.class);
    viewAddressRegion = view;
    viewAddressRegionTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.OnTextRegionChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewAddressRegionTextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_address_detail, "field 'mTvAddressDetail' and method 'OnTextDetailChanged'");
    target.mTvAddressDetail = Utils.castView(view, R.id.tv_address_detail, "field 'mTvAddressDetail'", EditText.class);
    viewAddressDetail = view;
    viewAddressDetailTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.OnTextDetailChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewAddressDetailTextWatcher);
    view = Utils.findRequiredView(source, R.id.cl_address_delect, "field 'mClAddressDelect' and method 'onclick'");
    target.mClAddressDelect = Utils.castView(view, R.id.cl_address_delect, "field 'mClAddressDelect'", ConstraintLayout.class);
    viewAddressDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onclick'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // The back arrow and the region tap area have no field in the activity; they are stored here
    // only so unbind can detach them.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onclick'");
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_select_address, "method 'onclick'");
    viewSelectAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  /**
   * Call only once; a second call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated call fails before it touches any views.
    this.target = null;

    // Nulls the activity's view fields, so any activity code that runs after unbind finds them
    // null.
    target.mConstraintLayout = null;
    target.mIvAddressSwitch = null;
    target.mTvTitle = null;
    target.mTvAddressName = null;
    target.mTvAddressPhone = null;
    target.mTvAddressRegion = null;
    target.mTvAddressDetail = null;
    target.mClAddressDelect = null;
    target.mTvSave = null;

    // Removes every listener added in the constructor so the views no longer refer back to the
    // activity.
    viewAddressSwitch.setOnClickListener(null);
    viewAddressSwitch = null;
    ((TextView) viewAddressName).removeTextChangedListener(viewAddressNameTextWatcher);
    viewAddressNameTextWatcher = null;
    viewAddressName = null;
    ((TextView) viewAddressPhone).removeTextChangedListener(viewAddressPhoneTextWatcher);
    viewAddressPhoneTextWatcher = null;
    viewAddressPhone = null;
    ((TextView) viewAddressRegion).removeTextChangedListener(viewAddressRegionTextWatcher);
    viewAddressRegionTextWatcher = null;
    viewAddressRegion = null;
    ((TextView) viewAddressDetail).removeTextChangedListener(viewAddressDetailTextWatcher);
    viewAddressDetailTextWatcher = null;
    viewAddressDetail = null;
    viewAddressDelete.setOnClickListener(null);
    viewAddressDelete = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewSelectAddress.setOnClickListener(null);
    viewSelectAddress = null;
  }
}
