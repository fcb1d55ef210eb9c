/*
 * Binds JiNengHomeFragment.MyNewHomeAlbumHolder, which uses only an album RecyclerView and its
 * "more" text, to views under source, and clears both fields in unbind.
 */
package education.comzechengeducation.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class JiNengHomeFragment$MyNewHomeAlbumHolder_ViewBinding implements Unbinder {
  private JiNengHomeFragment.MyNewHomeAlbumHolder target;

  @UiThread
  public JiNengHomeFragment$MyNewHomeAlbumHolder_ViewBinding(
      JiNengHomeFragment.MyNewHomeAlbumHolder target, View source) {
    this.target = target;

    // The ids recycler_album and text_album_more are also looked up by the banner holder binding,
    // so each layout bound either way must carry them.
    target.mRecyclerAlbum = Utils.findRequiredViewAsType(source, R.id.recycler_album, "field 'mRecyclerAlbum'", RecyclerView.class);
    target.mTextAlbumMore = Utils.findRequiredViewAsType(source, R.id.text_album_more, "field 'mTextAlbumMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiNengHomeFragment.MyNewHomeAlbumHolder target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerAlbum = null;
    target.mTextAlbumMore = null;
  }
}
