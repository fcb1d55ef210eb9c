/*
 * Binds the four views of an album row onto the fields of ChildHomeFragment.MyAlbumHolder, looking
 * each one up by resource ID under a given root view, and clears them again on unbind. The
 * constructor must run first. Unbind then works once: it nulls the stored holder, and a second
 * call throws.
 */
package education.comzechengeducation.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.RoundImageView;
import education.comzechengeducation.widget.RoundView;

public class ChildHomeFragment$MyAlbumHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It becomes null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private ChildHomeFragment.MyAlbumHolder target;

  @UiThread
  public ChildHomeFragment$MyAlbumHolder_ViewBinding(ChildHomeFragment.MyAlbumHolder target,
      View source) {
    this.target = target;

    target.mImageCover = Utils.findRequiredViewAsType(source, R.id.image_cover, "field 'mImageCover'", RoundImageView.class);
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'mTextName'", TextView.class);
    target.mTextCount = Utils.findRequiredViewAsType(source, R.id.text_count, "field 'mTextCount'", TextView.class);
    target.mRoundView = Utils.findRequiredViewAsType(source, R.id.mRoundView, "field 'mRoundView'", RoundView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildHomeFragment.MyAlbumHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageCover = null;
    target.mTextName = null;
    target.mTextCount = null;
    target.mRoundView = null;
  }
}
