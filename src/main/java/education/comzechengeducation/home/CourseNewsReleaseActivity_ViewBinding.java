/*
 * Connects CourseNewsReleaseActivity to its layout through ButterKnife. It binds fields on the
 * activity and wires two kinds of callbacks. Click listeners all forward to onclick(View), and
 * text watchers on the title and content boxes forward each change to OnTextTitleChanged and
 * OnTextContentChanged. Every view that receives a callback is stored here, and each watcher
 * instance is kept too, because removeTextChangedListener must be given the same object that was
 * added. unbind clears the activity's fields, detaches every listener and watcher, and throws if
 * called a second time.
 */
package education.comzechengeducation.home;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class CourseNewsReleaseActivity_ViewBinding implements Unbinder {
  private CourseNewsReleaseActivity target;

  private View viewRelativeLayout;

  private View viewTvSave;

  private View viewIvAddPictures;

  private View viewEtTitle;

  /**
   * Kept so unbind can remove exactly this watcher; a different TextWatcher instance would not
   * match.
   */
  private TextWatcher viewEtTitleTextWatcher;

  private View viewEtContent;

  private TextWatcher viewEtContentTextWatcher;

  private View viewAddPic;

  private View viewTvTitleLeft;

  @UiThread
  public CourseNewsReleaseActivity_ViewBinding(CourseNewsReleaseActivity target) {
    // Uses the window's decor view as the lookup root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseNewsReleaseActivity_ViewBinding(final CourseNewsReleaseActivity target,
      View source) {
    this.target = target;

    View view;
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.mRelativeLayout, "field 'mRelativeLayout' and method 'onclick'");
    target.mRelativeLayout = Utils.castView(view, R.id.mRelativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
    viewRelativeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // Bound as a plain View, so no type check is made and any view with this id is accepted.
    target.mView = Utils.findRequiredView(source, R.id.mView, "field 'mView'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onclick'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_pictures, "field 'mIvAddPictures' and method 'onclick'");
    target.mIvAddPictures = Utils.castView(view, R.id.iv_add_pictures, "field 'mIvAddPictures'", ImageView.class);
    viewIvAddPictures = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // The title box gets a field and a text watcher instead of a click listener. The description
    // names OnTextTitleChanged so a missing et_title is reported with both the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.et_title, "field 'mEtTitle' and method 'OnTextTitleChanged'");
    target.mEtTitle = Utils.castView(view, R.id.et_title, "field 'mEtTitle'", EditText.class);
    viewEtTitle = view;
    // Only onTextChanged forwards, passing the whole current text s and dropping start, before and
    // count; the other two callbacks do nothing. For example, typing one character into an empty
    // title calls OnTextTitleChanged with a one-character sequence.
    viewEtTitleTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.OnTextTitleChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewEtTitleTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_content, "field 'mEtContent' and method 'OnTextContentChanged'");
    target.mEtContent = Utils.castView(view, R.id.et_content, "field 'mEtContent'", EditText.class);
    viewEtContent = view;
    // Same pattern for the content box. A TextWatcher fires on every change to the text, including
    // text set from code, so OnTextContentChanged runs for those too.
    viewEtContentTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.OnTextContentChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewEtContentTextWatcher);
    // add_pic and tv_title_left are click-only, with no field on the activity. The references
    // saved here are the only way unbind can reach them.
    view = Utils.findRequiredView(source, R.id.add_pic, "method 'onclick'");
    viewAddPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onclick'");
    viewTvTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseNewsReleaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConstraintLayout = null;
    target.mRelativeLayout = null;
    target.mView = null;
    target.mTvTitle = null;
    target.mTvSave = null;
    target.mIvAddPictures = null;
    target.mEtTitle = null;
    target.mEtContent = null;

    // Click listeners are cleared through the saved views. For the two edit boxes, the exact
    // watcher objects are removed first, and only then are the watcher and view references
    // dropped.
    viewRelativeLayout.setOnClickListener(null);
    viewRelativeLayout = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewIvAddPictures.setOnClickListener(null);
    viewIvAddPictures = null;
    ((TextView) viewEtTitle).removeTextChangedListener(viewEtTitleTextWatcher);
    // Nulled only after removal, because removeTextChangedListener needs this instance to find the
    // watcher on the view.
    viewEtTitleTextWatcher = null;
    viewEtTitle = null;
    ((TextView) viewEtContent).removeTextChangedListener(viewEtContentTextWatcher);
    viewEtContentTextWatcher = null;
    viewEtContent = null;
    viewAddPic.setOnClickListener(null);
    viewAddPic = null;
    viewTvTitleLeft.setOnClickListener(null);
    viewTvTitleLeft = null;
  }
}
