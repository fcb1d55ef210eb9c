/*
 * Fills the title, detail and cover fields of LiveSearchFragment.MyNewHomeAlbumHolder from a row
 * view and nulls them on unbind. The constructor throws if any id is missing or has the wrong view
 * class.
 */
package education.comzechengeducation.home.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class LiveSearchFragment$MyNewHomeAlbumHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value makes any later unbind throw.
   */
  private LiveSearchFragment.MyNewHomeAlbumHolder target;

  @UiThread
  public LiveSearchFragment$MyNewHomeAlbumHolder_ViewBinding(LiveSearchFragment.MyNewHomeAlbumHolder target,
      View source) {
    this.target = target;

    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mTextDetail = Utils.findRequiredViewAsType(source, R.id.text_detail, "field 'mTextDetail'", TextView.class);
    target.mImageCover = Utils.findRequiredViewAsType(source, R.id.image_cover, "field 'mImageCover'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveSearchFragment.MyNewHomeAlbumHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so a second unbind hits the check above.
    this.target = null;

    target.mTextTitle = null;
    target.mTextDetail = null;
    target.mImageCover = null;
  }
}
