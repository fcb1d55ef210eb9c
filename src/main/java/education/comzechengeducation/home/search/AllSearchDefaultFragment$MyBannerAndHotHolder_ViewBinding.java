/*
 * Connects a MyBannerAndHotHolder to the views of its row. The constructor looks up eight views in
 * source by id and stores each one in the matching holder field, and unbind later clears the same
 * eight fields. Binding and unbinding pair one to one: after the first unbind, a second call
 * throws.
 */
package education.comzechengeducation.home.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import education.comzechengeducation.R;

public class AllSearchDefaultFragment$MyBannerAndHotHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It becomes null once unbind has run, and that is how a repeated unbind
   * is detected.
   */
  private AllSearchDefaultFragment.MyBannerAndHotHolder target;

  @UiThread
  public AllSearchDefaultFragment$MyBannerAndHotHolder_ViewBinding(
      AllSearchDefaultFragment.MyBannerAndHotHolder target, View source) {
    this.target = target;
    // The quoted text names the field in the error raised when the id is absent from source or the
    // view has another type. A row layout that lacks any of these ids therefore fails here, at
    // construction, not later at use.
    target.mRelativePicture = Utils.findRequiredViewAsType(source, R.id.relative_picture, "field 'mRelativePicture'", RelativeLayout.class);
    target.mImagePic = Utils.findRequiredViewAsType(source, R.id.image_pic, "field 'mImagePic'", ImageView.class);
    target.mAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'mAnimationView'", LottieAnimationView.class);
    target.mLinearHot = Utils.findRequiredViewAsType(source, R.id.linear_hot, "field 'mLinearHot'", LinearLayout.class);
    target.mRecyclerHot = Utils.findRequiredViewAsType(source, R.id.mRecyclerHot, "field 'mRecyclerHot'", RecyclerView.class);
    target.mLinearHis = Utils.findRequiredViewAsType(source, R.id.linear_his, "field 'mLinearHis'", LinearLayout.class);
    target.mLinearClean = Utils.findRequiredViewAsType(source, R.id.linear_clean, "field 'mLinearClean'", LinearLayout.class);
    target.mRecyclerHis = Utils.findRequiredViewAsType(source, R.id.mRecyclerHis, "field 'mRecyclerHis'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllSearchDefaultFragment.MyBannerAndHotHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so a failure partway through still
    // leaves this binding marked as cleared.
    this.target = null;

    target.mRelativePicture = null;
    target.mImagePic = null;
    target.mAnimationView = null;
    target.mLinearHot = null;
    target.mRecyclerHot = null;
    target.mLinearHis = null;
    target.mLinearClean = null;
    target.mRecyclerHis = null;
  }
}
