/*
 * Binds the views of the note-editing activity's layout to its fields and routes clicks and text
 * edits to its handler methods. The constructor looks up each view by id under source, writes it
 * into the matching activity field, and attaches a debounced click listener or a text watcher
 * where a handler is bound. The views that get listeners are also kept here, so unbind can detach
 * them after the activity's own fields are nulled. unbind can run only once, because it clears
 * target and a second call throws.
 */
package education.comzechengeducation.home;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class CreateCourseNoteActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and a null value here is how a
   * repeated unbind is detected.
   */
  private CreateCourseNoteActivity target;

  /**
   * This field and the other View fields below keep each view that received a listener, so unbind
   * can remove that listener without reading the activity's fields.
   */
  private View ivPictureView;

  private View ivDelectView;

  private View linearLayoutView;

  private View llDoubtInfoView;

  private View llImportantInfoView;

  private View llNoteStatesInfoView;

  private View tvSaveView;

  private View etContentView;

  /**
   * This exact watcher object must be kept, because removeTextChangedListener takes the same
   * instance that was added.
   */
  private TextWatcher etContentTextWatcher;

  private View etTitleView;

  private TextWatcher etTitleTextWatcher;

  private View relativeLayoutView;

  @UiThread
  public CreateCourseNoteActivity_ViewBinding(CreateCourseNoteActivity target) {
    // Binds against the window's decor view, so ids are searched across the whole window. It only
    // works after setContentView has put the layout in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateCourseNoteActivity_ViewBinding(final CreateCourseNoteActivity target, View source) {
    this.target = target;

    // A temporary reused for each view that needs both a typed field and a listener.
    View view;
    // Throws IllegalStateException, naming the quoted field, if the id is missing under source or
    // the view is not of the given class. A layout change therefore fails here at bind time.
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
    target.mLinearLayout1 = Utils.findRequiredViewAsType(source, R.id.mLinearLayout1, "field 'mLinearLayout1'", LinearLayout.class);
    target.mTvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'mTvTitleLeft'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The untyped view is looked up first because it is used both for the typed field and for the
    // listener, and castView then checks the type separately.
    view = Utils.findRequiredView(source, R.id.iv_picture, "field 'mIvPicture' and method 'onclick'");
    target.mIvPicture = Utils.castView(view, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
    ivPictureView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a fast double tap
    // calls target.onclick only once. The handler gets the clicked view and must tell the sources
    // apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delect, "field 'mIvDelect' and method 'onclick'");
    target.mIvDelect = Utils.castView(view, R.id.iv_delect, "field 'mIvDelect'", ImageView.class);
    ivDelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLinearLayout, "field 'mLinearLayout' and method 'onclick'");
    target.mLinearLayout = Utils.castView(view, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    linearLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mTvScreenshotTime = Utils.findRequiredViewAsType(source, R.id.tv_screenshot_time, "field 'mTvScreenshotTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_doubt_info, "field 'mLlDoubtInfo' and method 'onclick'");
    target.mLlDoubtInfo = Utils.castView(view, R.id.ll_doubt_info, "field 'mLlDoubtInfo'", LinearLayout.class);
    llDoubtInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_important_info, "field 'mLlImportantInfo' and method 'onclick'");
    target.mLlImportantInfo = Utils.castView(view, R.id.ll_important_info, "field 'mLlImportantInfo'", LinearLayout.class);
    llImportantInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_note_states_info, "field 'mLlNoteStatesInfo' and method 'onclick'");
    target.mLlNoteStatesInfo = Utils.castView(view, R.id.ll_note_states_info, "field 'mLlNoteStatesInfo'", LinearLayout.class);
    llNoteStatesInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.mTextView, "field 'mTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onclick'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_content, "field 'mEtContent' and method 'OnTextContentChanged'");
    target.mEtContent = Utils.castView(view, R.id.et_content, "field 'mEtContent'", EditText.class);
    etContentView = view;
    // Only onTextChanged forwards anything. It passes the full current text s and drops start,
    // before and count, so the handler sees every keystroke but not which part changed.
    etContentTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(etContentTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_title, "field 'mEtTitle' and method 'OnTextTitleChanged'");
    target.mEtTitle = Utils.castView(view, R.id.et_title, "field 'mEtTitle'", EditText.class);
    etTitleView = view;
    // This watcher mirrors the content watcher but reports the title field's text through
    // OnTextTitleChanged.
    etTitleTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(etTitleTextWatcher);
    target.mTvNoteType = Utils.findRequiredViewAsType(source, R.id.tv_note_type, "field 'mTvNoteType'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", ScrollView.class);
    // This view gets no activity field, only a click binding. relativeLayoutView is therefore the
    // only reference to it, which unbind needs in order to detach the listener.
    view = Utils.findRequiredView(source, R.id.mRelativeLayout, "method 'onclick'");
    relativeLayoutView = view;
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
    CreateCourseNoteActivity target = this.target;
    // Guards against a second unbind, after which the fields and listeners are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call hits the guard above even if something below throws.
    this.target = null;

    target.mConstraintLayout = null;
    target.mLinearLayout1 = null;
    target.mTvTitleLeft = null;
    target.mTvTitle = null;
    target.mIvPicture = null;
    target.mIvDelect = null;
    target.mLinearLayout = null;
    target.mTvScreenshotTime = null;
    target.mLlDoubtInfo = null;
    target.mLlImportantInfo = null;
    target.mLlNoteStatesInfo = null;
    target.mTextView = null;
    target.mTvSave = null;
    target.mEtContent = null;
    target.mEtTitle = null;
    target.mTvNoteType = null;
    target.mScrollView = null;

    // Each listener is an anonymous class that holds target. Detaching it stops a view that
    // outlives the activity from keeping the activity reachable.
    ivPictureView.setOnClickListener(null);
    ivPictureView = null;
    ivDelectView.setOnClickListener(null);
    ivDelectView = null;
    linearLayoutView.setOnClickListener(null);
    linearLayoutView = null;
    llDoubtInfoView.setOnClickListener(null);
    llDoubtInfoView = null;
    llImportantInfoView.setOnClickListener(null);
    llImportantInfoView = null;
    llNoteStatesInfoView.setOnClickListener(null);
    llNoteStatesInfoView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    ((TextView) etContentView).removeTextChangedListener(etContentTextWatcher);
    // The watcher is cleared only after it has been removed from its view, because the removal
    // needs both the view and the same watcher instance.
    etContentTextWatcher = null;
    etContentView = null;
    ((TextView) etTitleView).removeTextChangedListener(etTitleTextWatcher);
    etTitleTextWatcher = null;
    etTitleView = null;
    relativeLayoutView.setOnClickListener(null);
    relativeLayoutView = null;
  }
}
