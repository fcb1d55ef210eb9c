/*
 * Wires the purchase fragment to its layout: the constructor finds the submit button, plan list,
 * two text views and payment radio group by id, assigns them to the fragment, and routes submit
 * clicks to the fragment's onclick. unbind clears those fields and the click listener, and a
 * second call throws.
 */
package education.comzechengeducation.question.open;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class OpenQuestionBasicsFragment_ViewBinding implements Unbinder {
  private OpenQuestionBasicsFragment target;

  private View submitButtonView;

  @UiThread
  public OpenQuestionBasicsFragment_ViewBinding(OpenQuestionBasicsFragment target, View source) {
    this.target = target;

    View view;
    // The button is fetched as a plain View first so that the same reference can carry the click
    // listener and be detached again in unbind.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onclick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    submitButtonView = view;
    view.setOnClickListener(v -> target.onclick(v));
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvTopContent = Utils.findRequiredViewAsType(source, R.id.tv_top_content, "field 'mTvTopContent'", TextView.class);
    target.mTvBottomContent = Utils.findRequiredViewAsType(source, R.id.tv_bottom_content, "field 'mTvBottomContent'", TextView.class);
    target.mRgPay = Utils.findRequiredViewAsType(source, R.id.rg_pay, "field 'mRgPay'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenQuestionBasicsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnSubmit = null;
    target.mRecyclerView = null;
    target.mTvTopContent = null;
    target.mTvBottomContent = null;
    target.mRgPay = null;

    // Removing the listener stops the kept button from calling back into a fragment whose view
    // fields are already null.
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
  }
}
