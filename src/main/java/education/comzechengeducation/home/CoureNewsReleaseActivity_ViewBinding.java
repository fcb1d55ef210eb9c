/*
 * Binds a screen with title and content text fields, a save control and picture controls into
 * CoureNewsReleaseActivity. Five views send their clicks to onclick. The two EditText fields send
 * every text change to OnTextTitleChanged or OnTextContentChanged. Both the click views and the
 * text watcher instances are kept in fields so unbind can detach exactly what was attached; it
 * then nulls the activity's fields and cannot run again.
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

public class CoureNewsReleaseActivity_ViewBinding implements Unbinder {
  private CoureNewsReleaseActivity target;

  private View viewRelativeLayout;

  private View viewTvSave;

  private View viewIvAddPictures;

  private View viewEtTitle;

  /**
   * removeTextChangedListener needs the same instance that was added, so the watcher is stored
   * rather than recreated in unbind.
   */
  private TextWatcher viewEtTitleTextWatcher;

  private View viewEtContent;

  private TextWatcher viewEtContentTextWatcher;

  private View viewAddPic;

  private View viewTvTitleLeft;

  @UiThread
  public CoureNewsReleaseActivity_ViewBinding(CoureNewsReleaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoureNewsReleaseActivity_ViewBinding(final CoureNewsReleaseActivity target, View source) {
    this.target = target;

    View view;
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
    // Clicks on mRelativeLayout, tv_save and iv_add_pictures all reach the same onclick, so the
    // activity must branch on the clicked view.
    view = Utils.findRequiredView(source, R.id.mRelativeLayout, "field 'mRelativeLayout' and method 'onclick'");
    target.mRelativeLayout = Utils.castView(view, R.id.mRelativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
    viewRelativeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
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
    // A view that is missing or is not an EditText makes this lookup throw, naming both the field
    // and OnTextTitleChanged.
    view = Utils.findRequiredView(source, R.id.et_title, "field 'mEtTitle' and method 'OnTextTitleChanged'");
    target.mEtTitle = Utils.castView(view, R.id.et_title, "field 'mEtTitle'", EditText.class);
    viewEtTitle = view;
    // Only onTextChanged forwards anything. It passes the whole current text and drops start,
    // before and count. For example, typing "c" after "ab" calls OnTextTitleChanged with "abc".
    // The view is then cast to TextView to register the watcher, which an EditText satisfies.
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
    // Works the same way as the title watcher, but for the content field and OnTextContentChanged.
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
    // add_pic and tv_title_left get listeners only and fill no activity field.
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
    CoureNewsReleaseActivity target = this.target;
    // Thrown on a second unbind, since target was nulled by the first.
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

    // Listeners are removed because they capture target and would otherwise keep a reference from
    // each view to the activity.
    viewRelativeLayout.setOnClickListener(null);
    viewRelativeLayout = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewIvAddPictures.setOnClickListener(null);
    viewIvAddPictures = null;
    ((TextView) viewEtTitle).removeTextChangedListener(viewEtTitleTextWatcher);
    // The watcher is cleared only after removeTextChangedListener has used it. Clearing it first
    // would leave it attached and still calling into the activity.
    viewEtTitleTextWatcher = null;
    viewEtTitle = null;
    ((TextView) viewEtContent).removeTextChangedListener(viewEtContentTextWatcher);
    viewEtContentTextWatcher = null;
    viewEtContent = null;
    // These two views have only a listener to undo, since no activity field was set for them.
    viewAddPic.setOnClickListener(null);
    viewAddPic = null;
    viewTvTitleLeft.setOnClickListener(null);
    viewTvTitleLeft = null;
  }
}
