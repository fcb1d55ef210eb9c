/*
 * Puts an ArticleActivity's views into its fields and sends clicks on five of those views to its
 * onclick method, then undoes both in unbind. The constructor looks up each view by resource id
 * inside the source view and checks that it has the field's type. If an id is missing or the type
 * is wrong, the ButterKnife Utils call throws, and its message names the field from the
 * description string. Each clicked view is also kept in a private field so that unbind can remove
 * its listener. unbind works once per binding, and a second call throws IllegalStateException.
 */
package education.comzechengeducation.circle;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;
import education.comzechengeducation.widget.loadrecyclerview.RlmScrollView;

public class ArticleActivity_ViewBinding implements Unbinder {
  private ArticleActivity target;

  /**
   * These five fields hold the views that get a click listener, so unbind can take the listeners
   * off later. For ll_share, ll_comment and mLinearLayout they are the only references, because
   * the activity has no field for them.
   */
  private View viewConstraintLayout;

  private View viewCollect;

  private View viewComment;

  private View viewShare;

  private View viewLinearLayout;

  @UiThread
  public ArticleActivity_ViewBinding(ArticleActivity target) {
    // The default source is the decor view, so each id is searched in the whole window and not
    // only in the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleActivity_ViewBinding(final ArticleActivity target, View source) {
    this.target = target;

    View view;
    // Lookups run in order and each one throws as soon as its id is absent, so a failure partway
    // leaves the earlier activity fields already assigned.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.mRefreshLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLoadMoreLayout, "field 'mRefreshLoadMoreLayout'", RefreshLoadMoreLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", RlmScrollView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvArticleTitle = Utils.findRequiredViewAsType(source, R.id.tv_article_title, "field 'mTvArticleTitle'", TextView.class);
    target.mTvAuthorName = Utils.findRequiredViewAsType(source, R.id.tv_author_name, "field 'mTvAuthorName'", TextView.class);
    target.mTvReleaseTime = Utils.findRequiredViewAsType(source, R.id.tv_release_time, "field 'mTvReleaseTime'", TextView.class);
    target.mTvBrowseCount = Utils.findRequiredViewAsType(source, R.id.tv_browse_count, "field 'mTvBrowseCount'", TextView.class);
    target.mTvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mTvCommentCount'", TextView.class);
    target.mTvAlbumTitle = Utils.findRequiredViewAsType(source, R.id.tv_album_title, "field 'mTvAlbumTitle'", TextView.class);
    target.mTvAlbumDetail = Utils.findRequiredViewAsType(source, R.id.tv_album_detail, "field 'mTvAlbumDetail'", TextView.class);
    target.mWebHtml = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebHtml'", WebView.class);
    // mView is found without a type check, so any View with this id is accepted.
    target.mView = Utils.findRequiredView(source, R.id.mView, "field 'mView'");
    target.mLinearLayout1 = Utils.findRequiredViewAsType(source, R.id.mLinearLayout1, "field 'mLinearLayout1'", LinearLayout.class);
    target.mRlSearchNot = Utils.findRequiredViewAsType(source, R.id.rl_search_not, "field 'mRlSearchNot'", RelativeLayout.class);
    // One lookup serves both the field and the click handler, and the description names both so
    // that an error message says what needed the view. castView then checks its type separately.
    view = Utils.findRequiredView(source, R.id.mConstraintLayout, "field 'mConstraintLayout' and method 'onclick'");
    target.mConstraintLayout = Utils.castView(view, R.id.mConstraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
    viewConstraintLayout = view;
    // The debouncing listener ignores further clicks until the main thread has handled the click
    // already in progress, so a fast double tap calls onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All five listeners call the same onclick and pass the clicked view, so the activity must
        // tell the sources apart by that view's id.
        target.onclick(clicked);
      }
    });
    target.mLinearLayout2 = Utils.findRequiredViewAsType(source, R.id.mLinearLayout2, "field 'mLinearLayout2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_collect, "field 'mLlCollect' and method 'onclick'");
    target.mLlCollect = Utils.castView(view, R.id.ll_collect, "field 'mLlCollect'", LinearLayout.class);
    viewCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.mTvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'mTvCollect'", TextView.class);
    // The activity has no field for this view, so it is looked up only to attach the listener and
    // stored straight into the private field.
    viewLinearLayout = Utils.findRequiredView(source, R.id.mLinearLayout, "method 'onclick'");
    viewLinearLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onclick'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment, "method 'onclick'");
    viewComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is then set to null, so a second unbind hits
    // the null check and throws.
    ArticleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting these fields to null drops the activity's references to the views of the window.
    target.mTitleView = null;
    target.mRefreshLoadMoreLayout = null;
    target.mScrollView = null;
    target.mRecyclerView = null;
    target.mTvArticleTitle = null;
    target.mTvAuthorName = null;
    target.mTvReleaseTime = null;
    target.mTvBrowseCount = null;
    target.mTvCommentCount = null;
    target.mTvAlbumTitle = null;
    target.mTvAlbumDetail = null;
    target.mWebHtml = null;
    target.mView = null;
    target.mLinearLayout1 = null;
    target.mRlSearchNot = null;
    target.mConstraintLayout = null;
    target.mLinearLayout2 = null;
    target.mLlCollect = null;
    target.mTvCollect = null;

    // Each listener holds the activity through its inner-class capture, so removing the listeners
    // ends the views' reference to the activity.
    viewConstraintLayout.setOnClickListener(null);
    viewConstraintLayout = null;
    viewCollect.setOnClickListener(null);
    viewCollect = null;
    viewLinearLayout.setOnClickListener(null);
    viewLinearLayout = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewComment.setOnClickListener(null);
    viewComment = null;
  }
}
