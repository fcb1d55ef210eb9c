/*
 * Finds the title, detail and cover views of an album search row by id, type-checks each, and
 * writes them into a MyNewHomeAlbumHolder; unbind clears them and may run only once.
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

public class AlbumSearchFragment$MyNewHomeAlbumHolder_ViewBinding implements Unbinder {
  private AlbumSearchFragment.MyNewHomeAlbumHolder holder;

  @UiThread
  public AlbumSearchFragment$MyNewHomeAlbumHolder_ViewBinding(
      AlbumSearchFragment.MyNewHomeAlbumHolder holder, View source) {
    this.holder = holder;

    // Throws at bind time if the row layout lacks one of these ids or holds a different widget
    // class there.
    holder.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    holder.mTextDetail = Utils.findRequiredViewAsType(source, R.id.text_detail, "field 'mTextDetail'", TextView.class);
    holder.mImageCover = Utils.findRequiredViewAsType(source, R.id.image_cover, "field 'mImageCover'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.holder first means a repeated unbind throws "Bindings already cleared." rather
    // than running twice.
    AlbumSearchFragment.MyNewHomeAlbumHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mTextTitle = null;
    holder.mTextDetail = null;
    holder.mImageCover = null;
  }
}
