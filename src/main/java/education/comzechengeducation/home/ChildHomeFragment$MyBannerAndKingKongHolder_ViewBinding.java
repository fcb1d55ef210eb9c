/*
 * Binds fourteen views of the home list's banner-and-entries header onto
 * ChildHomeFragment.MyBannerAndKingKongHolder: a FlyBanner, several RecyclerViews (one of them a
 * GestureRecyclerView), the LinearLayout and RelativeLayout containers around them, and the
 * TextViews beside them. The constructor fills every field from the source view. Unbind sets each
 * field back to null so the holder no longer references those views. Unbind works once per binding
 * and throws on any later call.
 */
package education.comzechengeducation.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.FlyBanner;
import education.comzechengeducation.widget.GestureRecyclerView;

public class ChildHomeFragment$MyBannerAndKingKongHolder_ViewBinding implements Unbinder {
  /**
   * Bound holder, kept until unbind clears it. Unbind reads this field to tell a first call from a
   * repeat.
   */
  private ChildHomeFragment.MyBannerAndKingKongHolder target;

  /**
   * Each lookup uses ButterKnife's Utils.findRequiredViewAsType, which throws
   * IllegalStateException naming the quoted field when the ID is absent under source or the view
   * has another type. A layout missing any of these IDs therefore fails here rather than later
   * with a null field.
   */
  @UiThread
  public ChildHomeFragment$MyBannerAndKingKongHolder_ViewBinding(
      ChildHomeFragment.MyBannerAndKingKongHolder target, View source) {
    this.target = target;

    target.mFlyBanner = Utils.findRequiredViewAsType(source, R.id.mFlyBanner, "field 'mFlyBanner'", FlyBanner.class);
    target.mRecyclerFun = Utils.findRequiredViewAsType(source, R.id.recycler_fun, "field 'mRecyclerFun'", RecyclerView.class);
    target.mRecyclerZhiShou = Utils.findRequiredViewAsType(source, R.id.recycler_zhishou, "field 'mRecyclerZhiShou'", RecyclerView.class);
    target.mMoreZhiShou = Utils.findRequiredViewAsType(source, R.id.more_zhishou, "field 'mMoreZhiShou'", RelativeLayout.class);
    target.mLinearZhiShou = Utils.findRequiredViewAsType(source, R.id.linear_zhishou1, "field 'mLinearZhiShou'", LinearLayout.class);
    target.mLinearLiveTrailer = Utils.findRequiredViewAsType(source, R.id.linear_live_trailer, "field 'mLinearLiveTrailer'", LinearLayout.class);
    target.mTextLiveTrailerMore = Utils.findRequiredViewAsType(source, R.id.text_live_trailer_more, "field 'mTextLiveTrailerMore'", TextView.class);
    target.mRecyclerLiveTrailer = Utils.findRequiredViewAsType(source, R.id.recycler_live_trailer, "field 'mRecyclerLiveTrailer'", RecyclerView.class);
    // The holder's field must accept a GestureRecyclerView here. If the layout's widget type
    // changes without changing this class argument, the lookup fails at bind time.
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
    ChildHomeFragment.MyBannerAndKingKongHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlyBanner = null;
    target.mRecyclerFun = null;
    target.mRecyclerZhiShou = null;
    target.mMoreZhiShou = null;
    target.mLinearZhiShou = null;
    target.mLinearLiveTrailer = null;
    target.mTextLiveTrailerMore = null;
    target.mRecyclerLiveTrailer = null;
    target.mRecyclerGoodCourse = null;
    target.mLinearGoodCourse = null;
    target.mTextGoodCourseMore = null;
    target.mRecyclerAlbum = null;
    target.mLinearAlbum = null;
    target.mTextAlbumMore = null;
  }
}
