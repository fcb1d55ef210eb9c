/*
 * Binds AllSearchActivity's views and listeners in ButterKnife's pattern. The constructor fills
 * the three view fields and wires two click listeners, both routed to onclick, plus a text watcher
 * routed to OnTextSearchChanged. unbind undoes all of it and clears the activity reference, so a
 * second call throws.
 */
package education.comzechengeducation.home.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class AllSearchActivity_ViewBinding implements Unbinder {
  private AllSearchActivity target;

  private View tvAllSearchView;

  private View etSearchView;

  private TextWatcher etSearchTextWatcher;

  private View closeView;

  @UiThread
  public AllSearchActivity_ViewBinding(AllSearchActivity target) {
    // Uses the window's decor view as root, so the layout must already be set; onCreate calls
    // ButterKnife.bind after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllSearchActivity_ViewBinding(final AllSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView variants throw when the id is absent; the quoted text names the field or
    // method in that error.
    target.mLlQuestionTop = Utils.findRequiredViewAsType(source, R.id.ll_question_top, "field 'mLlQuestionTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_all_search, "field 'mTvAllSearch' and method 'onclick'");
    target.mTvAllSearch = Utils.castView(view, R.id.tv_all_search, "field 'mTvAllSearch'", TextView.class);
    tvAllSearchView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search, "field 'mEtSearch' and method 'OnTextSearchChanged'");
    target.mEtSearch = Utils.castView(view, R.id.et_search, "field 'mEtSearch'", EditText.class);
    etSearchView = view;
    // The watcher is held in a field so unbind can remove this exact instance. Only onTextChanged
    // forwards to the activity.
    etSearchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.OnTextSearchChanged(text);
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    (( TextView) view).addTextChangedListener(etSearchTextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_question_close, "method 'onclick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllSearchActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlQuestionTop = null;
    target.mTvAllSearch = null;
    target.mEtSearch = null;

    tvAllSearchView.setOnClickListener(null);
    tvAllSearchView = null;
    (( TextView) etSearchView).removeTextChangedListener(etSearchTextWatcher);
    etSearchTextWatcher = null;
    etSearchView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
