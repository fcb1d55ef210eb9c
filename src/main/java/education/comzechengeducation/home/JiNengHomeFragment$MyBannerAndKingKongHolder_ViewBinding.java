/*
 * Binds the banner-and-entry holder of JiNengHomeFragment to its layout. The constructor looks up
 * seven views under source and stores each in the holder: the FlyBanner, two lists for good
 * courses and albums, their containers and their "more" texts. unbind reverses this. A binding is
 * single-use: after unbind the target reference is gone, and any further unbind throws.
 */
package education.comzechengeducation.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.FlyBanner;
import education.comzechengeducation.widget.GestureRecyclerView;

public class JiNengHomeFragment$MyBannerAndKingKongHolder_ViewBinding implements Unbinder {
  private JiNengHomeFragment.MyBannerAndKingKongHolder target;

  @UiThread
  public JiNengHomeFragment$MyBannerAndKingKongHolder_ViewBinding(
      JiNengHomeFragment.MyBannerAndKingKongHolder target, View source) {
    this.target = target;

    target.mFlyBanner = Utils.findRequiredViewAsType(source, R.id.mFlyBanner, "field 'mFlyBanner'", FlyBanner.class);
    // The good-course list is looked up as GestureRecyclerView, so the layout must hold that class
    // or a subclass under this id. The album list below only needs to be a RecyclerView.
    target.mRecyclerGoodCourse = Utils.findRequiredViewAsType(source, R.id.recycler_good_course, "field 'mRecyclerGoodCourse'", GestureRecyclerView.class);
    target.mLinearGoodCourse = Utils.findRequiredViewAsType(source, R.id.linear_good_course, "field 'mLinearGoodCourse'", LinearLayout.class);
    target.mTextGoodCourseMore = Utils.findRequiredViewAsType(source, R.id.text_good_course_more, "field 'mTextGoodCourseMore'", TextView.class);
    target.mRecyclerAlbum = Utils.findRequiredViewAsType(source, R.id.recycler_album, "field 'mRecyclerAlbum'", RecyclerView.class);
    target.mLinearAlbum = Utils.findRequiredViewAsType(source, R.id.linear_album, "field 'mLinearAlbum'", LinearLayout.class);
    target.mTextAlbumMore = Utils.findRequiredViewAsType(source, R.id.text_album_more, "field 'mTextAlbumMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiNengHomeFragment.MyBannerAndKingKongHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so the binding stops referencing the holder; the local
    // copy is what the following lines null out.
    this.target = null;

    target.mFlyBanner = null;
    target.mRecyclerGoodCourse = null;
    target.mLinearGoodCourse = null;
    target.mTextGoodCourseMore = null;
    target.mRecyclerAlbum = null;
    target.mLinearAlbum = null;
    target.mTextAlbumMore = null;
  }
}
