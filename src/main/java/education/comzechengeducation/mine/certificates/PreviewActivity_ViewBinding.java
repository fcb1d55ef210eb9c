/*
 * Looks up the preview screen's views inside a root view, stores them in the activity's fields,
 * and sends clicks on the linear layout to the activity's onclick handler. unbind later reverses
 * all of that. The one-argument constructor uses the activity window's decor view as the root, so
 * the content view must already be set when it runs.
 */
package education.comzechengeducation.mine.certificates;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.TitleView;

public class PreviewActivity_ViewBinding implements Unbinder {
  private PreviewActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was set on.
   */
  private View viewLinearLayout;

  @UiThread
  public PreviewActivity_ViewBinding(PreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewActivity_ViewBinding(final PreviewActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mIvPreviewPhone = Utils.findRequiredViewAsType(source, R.id.iv_preview_phone, "field 'mIvPreviewPhone'", ImageView.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
    // One lookup serves both the field and the click binding; castView then checks that the view
    // is a LinearLayout before storing it.
    view = Utils.findRequiredView(source, R.id.mLinearLayout, "field 'mLinearLayout' and method 'onclick'");
    target.mLinearLayout = Utils.castView(view, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    viewLinearLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mTvBeauty = Utils.findRequiredViewAsType(source, R.id.tv_beauty, "field 'mTvBeauty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewActivity target = this.target;
    // A second unbind fails here, before it can reach viewLinearLayout after that field has been
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mRecyclerView = null;
    target.mIvPreviewPhone = null;
    target.mRelativeLayout = null;
    target.mLinearLayout = null;
    target.mTvBeauty = null;

    viewLinearLayout.setOnClickListener(null);
    viewLinearLayout = null;
  }
}
