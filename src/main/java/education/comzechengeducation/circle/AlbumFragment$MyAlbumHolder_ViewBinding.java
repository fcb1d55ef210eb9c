/*
 * Binds the four views of an album row to an AlbumFragment.MyAlbumHolder and later clears them.
 * The constructor looks up each id inside the row view passed as source, checks its type and
 * stores it on the holder, failing if a view is missing or of the wrong class. Unbind drops the
 * holder reference first, so a second unbind throws instead of clearing again.
 */
package education.comzechengeducation.circle;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.RoundImageView;

public class AlbumFragment$MyAlbumHolder_ViewBinding implements Unbinder {
  private AlbumFragment.MyAlbumHolder target;

  @UiThread
  public AlbumFragment$MyAlbumHolder_ViewBinding(AlbumFragment.MyAlbumHolder target, View source) {
    this.target = target;

    target.mIvAlbum = Utils.findRequiredViewAsType(source, R.id.iv_album, "field 'mIvAlbum'", RoundImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvAllCount = Utils.findRequiredViewAsType(source, R.id.tv_all_count, "field 'mTvAllCount'", TextView.class);
    target.mTvStudyCount = Utils.findRequiredViewAsType(source, R.id.tv_study_count, "field 'mTvStudyCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumFragment.MyAlbumHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAlbum = null;
    target.mTvTitle = null;
    target.mTvAllCount = null;
    target.mTvStudyCount = null;
  }
}
