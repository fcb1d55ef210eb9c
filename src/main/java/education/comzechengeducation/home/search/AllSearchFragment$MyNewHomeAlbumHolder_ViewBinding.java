/*
 * Binds a MyNewHomeAlbumHolder's title and detail TextViews and cover ImageView from a source
 * view, and unbind clears them. The constructor is marked for the UI thread, and each id must
 * resolve to a view of the stated type.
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

public class AllSearchFragment$MyNewHomeAlbumHolder_ViewBinding implements Unbinder {
  private AllSearchFragment.MyNewHomeAlbumHolder target;

  @UiThread
  public AllSearchFragment$MyNewHomeAlbumHolder_ViewBinding(
      AllSearchFragment.MyNewHomeAlbumHolder target, View source) {
    this.target = target;

    // A missing or mistyped view throws IllegalStateException that names the field in quotes.
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mTextDetail = Utils.findRequiredViewAsType(source, R.id.text_detail, "field 'mTextDetail'", TextView.class);
    target.mImageCover = Utils.findRequiredViewAsType(source, R.id.image_cover, "field 'mImageCover'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllSearchFragment.MyNewHomeAlbumHolder target = this.target;
    // unbind is single-use. Target is cleared next, so another call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mTextDetail = null;
    target.mImageCover = null;
  }
}
