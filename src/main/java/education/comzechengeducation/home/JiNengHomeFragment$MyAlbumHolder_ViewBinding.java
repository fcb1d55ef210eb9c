/*
 * Fills the view fields of a JiNengHomeFragment.MyAlbumHolder from its item view and clears them
 * again on unbind. The constructor looks up four child views by id and assigns them, and unbind
 * nulls the same four. Binding must happen on the UI thread before the holder reads these fields.
 */
package education.comzechengeducation.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.RoundView;

public class JiNengHomeFragment$MyAlbumHolder_ViewBinding implements Unbinder {
  private JiNengHomeFragment.MyAlbumHolder target;

  @UiThread
  public JiNengHomeFragment$MyAlbumHolder_ViewBinding(JiNengHomeFragment.MyAlbumHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is absent under source or the view has another class,
    // and the quoted text names the field in that error.
    target.mImageCover = Utils.findRequiredViewAsType(source, R.id.image_cover, "field 'mImageCover'", ImageView.class);
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'mTextName'", TextView.class);
    target.mTextCount = Utils.findRequiredViewAsType(source, R.id.text_count, "field 'mTextCount'", TextView.class);
    target.mRoundView = Utils.findRequiredViewAsType(source, R.id.mRoundView, "field 'mRoundView'", RoundView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiNengHomeFragment.MyAlbumHolder target = this.target;
    // A second unbind finds target already null and fails here, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageCover = null;
    target.mTextName = null;
    target.mTextCount = null;
    target.mRoundView = null;
  }
}
