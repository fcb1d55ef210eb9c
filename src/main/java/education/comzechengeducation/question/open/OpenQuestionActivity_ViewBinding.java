/*
 * Finds the open-question screen's views under a root view, stores each one into a field of the
 * activity, and sends clicks from three of them to the activity's single onclick method. Both
 * constructors end in the two-argument one, which does all of the lookups and wiring. The three
 * clickable views are also kept in this object so that unbind can remove their listeners. unbind
 * then clears every field it filled, and it can run only once per binding.
 */
package education.comzechengeducation.question.open;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.loadrecyclerview.RlmScrollView;

public class OpenQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind and then becomes null, so it also records whether the
   * bindings have been cleared.
   */
  private OpenQuestionActivity target;

  /**
   * Kept only so unbind can detach this view's listener. The same view is also stored in
   * target.mIvSelect.
   */
  private View viewSelect;

  private View viewKefu;

  private View viewQuestionAgreement;

  @UiThread
  public OpenQuestionActivity_ViewBinding(OpenQuestionActivity target) {
    // Searches from the window's decor view, so the content view must already be set. Otherwise
    // the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenQuestionActivity_ViewBinding(final OpenQuestionActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type. The quoted
    // text names the field in that error message.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", RlmScrollView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.mRecyclerViewPrivilege = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewPrivilege, "field 'mRecyclerViewPrivilege'", RecyclerView.class);
    target.mRecyclerViewVip = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewVip, "field 'mRecyclerViewVip'", RecyclerView.class);
    target.mRecyclerViewProblem = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewProblem, "field 'mRecyclerViewProblem'", RecyclerView.class);
    target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mIvUserIcon'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvQuestionTime = Utils.findRequiredViewAsType(source, R.id.tv_question_time, "field 'mTvQuestionTime'", TextView.class);
    target.mTextView1 = Utils.findRequiredViewAsType(source, R.id.mTextView1, "field 'mTextView1'", TextView.class);
    target.mTextView3 = Utils.findRequiredViewAsType(source, R.id.mTextView3, "field 'mTextView3'", TextView.class);
    target.mTextView2 = Utils.findRequiredViewAsType(source, R.id.mTextView2, "field 'mTextView2'", TextView.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    // Finds the view without a type first so that the same view can serve as a typed field and as
    // a click source. castView then checks the type separately.
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'mIvSelect' and method 'onclick'");
    target.mIvSelect = Utils.castView(view, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
    viewSelect = view;
    // All three listeners call the same onclick, so the activity must tell the clicks apart by the
    // id of v. The debouncing base class drops rapid repeat taps before they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // This view and the agreement view below are needed only for clicks, so the activity gets no
    // field for them.
    view = Utils.findRequiredView(source, R.id.tv_kefu, "method 'onclick'");
    viewKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_question_agreement, "method 'onclick'");
    viewQuestionAgreement = view;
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
    OpenQuestionActivity target = this.target;
    // A second call reaches this line with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.mTitleView = null;
    target.mRecyclerViewPrivilege = null;
    target.mRecyclerViewVip = null;
    target.mRecyclerViewProblem = null;
    target.mIvUserIcon = null;
    target.mTvUserName = null;
    target.mTvQuestionTime = null;
    target.mTextView1 = null;
    target.mTextView3 = null;
    target.mTextView2 = null;
    target.mTvSubmit = null;
    target.mIvSelect = null;

    // Removes the anonymous listeners, which reference the activity, so the views no longer point
    // back to it after unbinding.
    viewSelect.setOnClickListener(null);
    viewSelect = null;
    viewKefu.setOnClickListener(null);
    viewKefu = null;
    viewQuestionAgreement.setOnClickListener(null);
    viewQuestionAgreement = null;
  }
}
