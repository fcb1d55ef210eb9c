/*
 * Wires an album row holder to its views: the constructor looks up four child views by id in the
 * row and stores them in the holder. unbind clears them again. A second call to unbind throws,
 * because the target reference is dropped on the first call.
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

public class AlbumListActivity$MyHolder_ViewBinding implements Unbinder {
  private AlbumListActivity.MyHolder target;

  @UiThread
  public AlbumListActivity$MyHolder_ViewBinding(AlbumListActivity.MyHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name when the id is missing or the view
    // has the wrong type, so a layout change surfaces here rather than as a later null.
    target.mIvAlbum = Utils.findRequiredViewAsType(source, R.id.iv_album, "field 'mIvAlbum'", RoundImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvAllCount = Utils.findRequiredViewAsType(source, R.id.tv_all_count, "field 'mTvAllCount'", TextView.class);
    target.mTvStudyCount = Utils.findRequiredViewAsType(source, R.id.tv_study_count, "field 'mTvStudyCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumListActivity.MyHolder target = this.target;
    // target is nulled on the first call, which makes any second unbind an error instead of a
    // silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAlbum = null;
    target.mTvTitle = null;
    target.mTvAllCount = null;
    target.mTvStudyCount = null;
  }
}
