/*
 * Connects MedicalScienceWebActivity's annotated fields to views found by id in a root view, the
 * window decor view by default. It also routes clicks on the overlay and the submit button to
 * onClickListener through debouncing listeners. unbind reverses this, nulling each bound field and
 * detaching both listeners.
 */
package education.comzechengeducation.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.TitleView;

public class MedicalScienceWebActivity_ViewBinding implements Unbinder {
	private MedicalScienceWebActivity target;

	/**
	 * Kept so unbind can detach the listeners; the submit button has no field on the activity, so
	 * this is its only reference.
	 */
	private View viewRelativeLayout;
	private View viewSubmit;

	@UiThread
	public MedicalScienceWebActivity_ViewBinding(MedicalScienceWebActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public MedicalScienceWebActivity_ViewBinding(final MedicalScienceWebActivity target, View source) {
		this.target = target;

		View view;
		target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
		target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
		target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
		target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
		// A missing id throws, and the message names both the field and the click method that
		// depend on this view.
		view = Utils.findRequiredView(source, R.id.mRelativeLayout, "field 'mRelativeLayout' and method 'onClickListener'");
		target.mRelativeLayout = Utils.castView(view, R.id.mRelativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
		viewRelativeLayout = view;
		// The debouncing listener drops repeated taps arriving together, so the purchase page is
		// not opened twice by a double tap.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickListener(v);
			}
		});
		target.mAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'mAnimationView'", LottieAnimationView.class);
		view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClickListener'");
		viewSubmit = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickListener(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		MedicalScienceWebActivity target = this.target;
		// target is cleared on the first call, so a second unbind throws instead of touching views
		// again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.titleView = null;
		target.mWebView = null;
		target.mTvContent = null;
		target.mConstraintLayout = null;
		target.mRelativeLayout = null;
		target.mAnimationView = null;

		viewRelativeLayout.setOnClickListener(null);
		viewRelativeLayout = null;
		viewSubmit.setOnClickListener(null);
		viewSubmit = null;
	}
}
