/*
 * Looks up the album row's title, detail and cover views by resource ID in the given item view and
 * assigns them to the holder's fields, then clears those fields again on unbind. Binding happens
 * once in the constructor, and unbind may run only once, because a second call finds the stored
 * target already null and throws.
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

public class HomeAlbumFragment$MyNewHomeAlbumHolder_ViewBinding implements Unbinder {
  private HomeAlbumFragment.MyNewHomeAlbumHolder target;

  @UiThread
  public HomeAlbumFragment$MyNewHomeAlbumHolder_ViewBinding(HomeAlbumFragment.MyNewHomeAlbumHolder target,
      View source) {
    this.target = target;

    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mTextDetail = Utils.findRequiredViewAsType(source, R.id.text_detail, "field 'mTextDetail'", TextView.class);
    target.mImageCover = Utils.findRequiredViewAsType(source, R.id.image_cover, "field 'mImageCover'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAlbumFragment.MyNewHomeAlbumHolder target = this.target;
    // A null target means unbind has already run, so a repeated call fails with
    // IllegalStateException instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mTextDetail = null;
    target.mImageCover = null;
  }
}
