/*
 * Binds the activity's title, star, WebView and PDFView fields to their layout views, and routes
 * star clicks to onclick. ButterKnife.bind(this) in onCreate builds this object, and unbind clears
 * it once.
 */
package education.comzechengeducation.study.guide;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.TitleView;

public class TestGuideListDetailActivity_ViewBinding implements Unbinder {
	private TestGuideListDetailActivity target;

	private View starView;

	@UiThread
	public TestGuideListDetailActivity_ViewBinding(TestGuideListDetailActivity target) {
		// The window's decor view is the search root, so any view in the content layout can be
		// found.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public TestGuideListDetailActivity_ViewBinding(final TestGuideListDetailActivity target,
			View source) {
		this.target = target;

		View view;
		// Throws if the id is missing or the view is of the wrong type, so layout and field types
		// must match.
		target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
		view = Utils.findRequiredView(source, R.id.iv_star, "field 'mIvStar' and method 'onclick'");
		target.mIvStar = Utils.castView(view, R.id.iv_star, "field 'mIvStar'", ImageView.class);
		starView = view;
		// The debouncing listener drops clicks that follow another too closely, which limits
		// duplicate star requests.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onclick(clickedView);
			}
		});
		target.mWebHtml = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebHtml'", WebView.class);
		target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		TestGuideListDetailActivity target = this.target;
		// target is cleared on the first call, so a second unbind throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTitleView = null;
		target.mIvStar = null;
		target.mWebHtml = null;
		target.pdfView = null;

		starView.setOnClickListener(null);
		starView = null;
	}
}
