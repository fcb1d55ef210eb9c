/*
 * Wires SendTrendsActivity to its layout: twelve views are looked up into the activity's fields,
 * clicks on five views go to the activity's onclick, and content edits go to OnTextContentChanged.
 * unbind undoes all of it. Every lookup is required and throws on a missing id, so the layout must
 * be in place before the constructor runs. Each view that carries a listener is also kept in a
 * private field, so unbind can still detach it after the activity's own fields have been nulled.
 */
package education.comzechengeducation.circle;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

/**
 * Binds the fields, the five click targets and the content text watcher of SendTrendsActivity,
 * and detaches them again on unbind.
 */
public class SendTrendsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, so the check there turns a second unbind into an
   * IllegalStateException instead of a silent repeat.
   */
  private SendTrendsActivity target;

  /**
   * Views that hold a listener are kept apart from the activity's fields. Three of the click
   * targets never get an activity field, and unbind reaches them only through these copies.
   */
  private View tvSaveView;

  private View etContentView;
  /**
   * Stored because removeTextChangedListener needs the exact watcher object that was added.
   */
  private TextWatcher etContentTextWatcher;

  private View tvTitleLeftView;

  private View ivSelectPicturnView;

  private View linearAddTopic1View;

  private View linearAddTopicFieldView;

  @UiThread
  public SendTrendsActivity_ViewBinding(SendTrendsActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendTrendsActivity_ViewBinding(final SendTrendsActivity target, View source) {
    this.target = target;

    View view;
    target.linearContent = Utils.findRequiredViewAsType(source, R.id.linear_content, "field 'linearContent'", LinearLayout.class);
    target.mConstraintTitle = Utils.findRequiredViewAsType(source, R.id.constraint_title, "field 'mConstraintTitle'", ConstraintLayout.class);
    // One required lookup serves both the mTvSave field and the click listener, so a missing
    // tv_save id fails with a message that names both.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onclick'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    tvSaveView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the main thread
    // re-enables clicks, which helps stop a quick double tap on save from reaching onclick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mRecyclerSelectPicturn = Utils.findRequiredViewAsType(source, R.id.recycler_select_picturn, "field 'mRecyclerSelectPicturn'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.et_content, "field 'mEtContent' and method 'OnTextContentChanged'");
    target.mEtContent = Utils.castView(view, R.id.et_content, "field 'mEtContent'", EditText.class);
    etContentView = view;
    // Only onTextChanged forwards; it also fires for text set from code.
    etContentTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.OnTextContentChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etContentTextWatcher);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mRelativeTopic = Utils.findRequiredViewAsType(source, R.id.relative_topic, "field 'mRelativeTopic'", RecyclerView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mLinearAddTopic = Utils.findRequiredViewAsType(source, R.id.linear_add_topic, "field 'mLinearAddTopic'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", ScrollView.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
    // The last three click targets have no activity field. All five listeners pass the clicked
    // view to the same onclick, which is how that method can tell them apart.
    view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onclick'");
    tvTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select_picturn, "method 'onclick'");
    ivSelectPicturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_add_topic1, "method 'onclick'");
    linearAddTopic1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_add_topic_field, "method 'onclick'");
    linearAddTopicFieldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SendTrendsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout, so the activity must
    // not use them after unbind.
    target.linearContent = null;
    target.mConstraintTitle = null;
    target.mTvSave = null;
    target.mRecyclerSelectPicturn = null;
    target.mEtContent = null;
    target.mTvCount = null;
    target.mRelativeTopic = null;
    target.mLinearLayout = null;
    target.mLinearAddTopic = null;
    target.mRecyclerView = null;
    target.mScrollView = null;
    target.mRelativeLayout = null;

    // Detached through the private copy, because the activity's mTvSave was already nulled above.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    ((TextView) etContentView).removeTextChangedListener(etContentTextWatcher);
    etContentTextWatcher = null;
    etContentView = null;
    tvTitleLeftView.setOnClickListener(null);
    tvTitleLeftView = null;
    ivSelectPicturnView.setOnClickListener(null);
    ivSelectPicturnView = null;
    linearAddTopic1View.setOnClickListener(null);
    linearAddTopic1View = null;
    linearAddTopicFieldView.setOnClickListener(null);
    linearAddTopicFieldView = null;
  }
}
