/*
 * Shows one album: a blurred cover header, its title, description, collect toggle and counters,
 * and a paged list of its articles, all filled from a detail request keyed by the secondLabelId
 * intent extra. loadAlbumDetail requests the current page. Its response stores the detail,
 * refreshes the header, and replaces or extends the article list. The scroll listener asks for the
 * next page when the list end comes near, and page and loadedPage together allow only one page
 * request at a time. EventBus events change read and comment counts in place, and the title bar's
 * share button opens a share dialog once storage permission is available.
 */
package education.comzechengeducation.circle;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.wildma.idcardcamera.utils.PermissionUtils;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.study.AlbumDetailBean;
import education.comzechengeducation.bean.study.ArticleFabulousBean;
import education.comzechengeducation.bean.study.CircleArticleRecords;
import education.comzechengeducation.event.StatusEvent;
import education.comzechengeducation.event.TextInfoEvent;
import education.comzechengeducation.login.LoginActivity;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.ShareUtil;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.util.TipPermissionsUtil;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.widget.ListItemDecoration;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.dialog.BottomAlbumShareDialog;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.BlurTransformation;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SeeAlbumActivity extends BaseActivity implements RefreshLoadMoreLayout.CallBack {
    @BindView(R.id.mConstraintLayout1)
    ConstraintLayout mConstraintLayout1;
    @BindView(R.id.mRefreshLoadMoreLayout)
    RefreshLoadMoreLayout mRefreshLoadMoreLayout;
    @BindView(R.id.mScrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_ablum_title)
    TextView mTvAblumTitle;
    @BindView(R.id.tv_collect)
    TextView mTvCollect;
    @BindView(R.id.tv_ablum_content_datail)
    TextView mTvAblumContentDetail;
    @BindView(R.id.tv_ablum_detail)
    TextView mTvAblumDetail;
    @BindView(R.id.titleView)
    TitleView mTitleView;

    private BottomAlbumShareDialog shareDialog;
    private ArticleAdapter adapter;
    /**
     * Article-count text from the last response, kept so EventArticleCount can rebuild the summary
     * line around a new read-count text.
     */
    private String articleCountText;
    /**
     * Last received album detail; null until a response arrives, and sharing refuses to run while
     * it is null.
     */
    private AlbumDetailBean albumDetail;
    /**
     * page is the page requested most recently and loadedPage the last one whose response arrived;
     * they differ while a request is pending, which blocks further scroll-triggered loads.
     */
    private int page = 1;
    private int loadedPage = 0;
    /**
     * Total article count reported by the server; it stays 0 until a response with a list arrives,
     * and while it is 0 scroll paging does not run.
     */
    private int totalCount = 0;
    /**
     * Backing list for ArticleAdapter, which reads it directly; page 1 replaces its contents and
     * later pages append to it.
     */
    private ArrayList<CircleArticleRecords> articles = new ArrayList<>();

    /**
     * Applies count changes posted for an article. Every entry whose articleId equals
     * messageEvent.type takes title as its read count and content as its comment count, and an
     * empty string keeps the old value. A non-empty url replaces the right half of the album
     * summary line. Runs on the main thread because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventArticleCount(TextInfoEvent messageEvent) {
        for (int i = 0; i < articles.size(); i++) {
            if (articles.get(i).getArticleId() == messageEvent.type) {
                if (!TextUtils.isEmpty(messageEvent.title)) {
                    articles.get(i).setReadCount(messageEvent.title);
                }
                if (!TextUtils.isEmpty(messageEvent.content)) {
                    articles.get(i).setCommentCount(messageEvent.content);
                }
                // Redraws only the changed row instead of the whole list.
                adapter.notifyItemChanged(i);
            }
        }
        if (!TextUtils.isEmpty(messageEvent.url)) {
            mTvAblumDetail.setText(articleCountText + "  |  " + messageEvent.url);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the UMeng share API so callbacks from the external platform apps
        // used for sharing are delivered.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Closes through ActivityManagerUtil instead of the default back handling.
        ActivityManagerUtil.getInstance().finishActivity(SeeAlbumActivity.class);
    }

    /**
     * Marked for API 23 because View.setOnScrollChangeListener, used below, exists only from that
     * level.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_album);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarTransparent(this, View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        shareDialog = new BottomAlbumShareDialog(this);
        // Refresh is off and load-more is on. The next-page loading itself is driven by the scroll
        // listener below, since the list sits inside a NestedScrollView with its own nested
        // scrolling disabled.
        mRefreshLoadMoreLayout.init(new RefreshLoadMoreLayout.Config(this)
                .canRefresh(false)
                .canLoadMore(true)
        );
        mRefreshLoadMoreLayout.setBackgroundResource(R.color.white);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new ArticleAdapter(this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addItemDecoration(new ListItemDecoration(0, 1, R.color.colorEFF1F5));
        mTitleView.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If checkPermissionFirst returns true, the dialog opens at once. Otherwise a
                // storage-use tip is shown, and onRequestPermissionsResult opens the dialog later
                // under the same request code 1002.
                if (PermissionUtils.checkPermissionFirst(SeeAlbumActivity.this, 1002, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})) {
                    shareDialog.show();
                } else {
                    TipPermissionsUtil.showPermissionTip(SeeAlbumActivity.this, "存储权限使用说明", "用于分享、拍照、图片保存等场景");
                }
            }
        });

        loadAlbumDetail();
        mScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Below 255 px of scroll the header image still shows behind the bar, so white
                // icons and a transparent status bar are used. From 255 on, dark icons and a light
                // status bar match the opaque white bar.
                if (scrollY < 255) {
                    mTitleView.setLeftIcon(R.mipmap.top_btn_return_white);
                    mTitleView.setRightIcon(R.mipmap.album_share);
                    StatusBarUtils.setStatusBarTransparent(SeeAlbumActivity.this, View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                } else {
                    mTitleView.setLeftIcon(R.mipmap.top_btn_return_back);
                    mTitleView.setRightIcon(R.mipmap.share_black);
                    StatusBarUtils.setStatusBarLightMode(SeeAlbumActivity.this);
                }
                // Bar alpha follows the scroll distance and is capped at 255: scrollY 100 gives
                // white at alpha 100, while scrollY 400 gives fully opaque white.
                mTitleView.setBackgroundColor(Color.argb(scrollY >= 255 ? 255 : scrollY, 255, 255, 255));

                // The RecyclerView does not scroll by itself, so nearness to the end is checked
                // here on the outer scroll. With 30 items, any position of 15 or later counts as
                // near the end.
                LinearLayoutManager manager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                if (manager.findLastVisibleItemPosition() >= manager.getItemCount() - 15) {
                    // A next page is requested only while fewer articles are held than the total,
                    // and only once the last request has answered (page == loadedPage). page is
                    // raised before the call so that the request fetches the following page.
                    if (articles.size() < totalCount && totalCount != 0) {
                        if (page == loadedPage) {
                            page++;
                            loadAlbumDetail();
                        }
                    }
                }
            }
        });

        shareDialog.OnShareClickListener(new BottomAlbumShareDialog.OnShareClickListener() {
            @Override
            public void onShareClick(SHARE_MEDIA platform) {
                if (albumDetail == null) {
                    ToastUtil.showToast("分享失败");
                } else {
                    new ShareAction(SeeAlbumActivity.this)
                            .setPlatform(platform)
                            .withMedia(new UMWeb(
                                    albumDetail.getShareUrl(),
                                    albumDetail.getSecondLabelName(),
                                    albumDetail.getAlbumDescribe(),
                                    new UMImage(SeeAlbumActivity.this, albumDetail.getSecondLabelPicUrl()))
                            )
                            .setCallback(ShareUtil.shareListener)
                            .share();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Records this page, with the album title, as the previous page for the tracking utility.
        BuriedPointUtil.savePreviousPage("专辑详情页" + mTitleView.getTitle(), "", "三级页");
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the response clear the list before adding records.
        page = 1;
        loadAlbumDetail();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        TipPermissionsUtil.dismissPermissionTip();
        // A denied permission that can still be asked again only marks the result as not all
        // granted. A denied permission for which no rationale may be shown ends the check with a
        // toast.
        boolean isAllGranted = true;
        // 判断是否所有的权限都已经授予了
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                // 判断是否勾选禁止后不再询问
                boolean showRequestPermission = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                if (showRequestPermission) {
                    isAllGranted = false;
                } else {
                    Toast.makeText(this, "请手动打开该应用需要的权限", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
        if (isAllGranted){
            // 如果所有的权限都授予了, 则执行对应的操作
            if (requestCode == 1002) {
                shareDialog.show();
            }
        }
    }

    @OnClick({R.id.tv_collect})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.tv_collect:
                // Collecting needs a logged-in user; otherwise the login flow opens and no request
                // is sent.
                if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false)) {
                    LoginActivity.logoutAndOpen(this);
                    return;
                }
                // Sends the album's secondLabelId with 1 when the button is selected and 0
                // otherwise; loadAlbumDetail selects the button when the album is not starred.
                ApiRequest.toggleArticleStar(getIntent().getIntExtra("secondLabelId", 0), mTvCollect.isSelected() ? 1 : 0, 0, new ResponseCallback<ArticleFabulousBean>() {
                    @Override
                    public void onResponse(ArticleFabulousBean obj) {
                        // On success, a StatusEvent(1) is posted for other subscribers and the
                        // selected flag is flipped. The label and toast are then chosen from the
                        // new flag. A failure leaves the button unchanged.
                        EventBus.getDefault().post(new StatusEvent(1));
                        mTvCollect.setSelected(!mTvCollect.isSelected());
                        mTvCollect.setText(!mTvCollect.isSelected() ? "取消收藏" : "收藏专辑");
                        ToastUtil.showToast(mTvCollect.isSelected() ? "您已取消收藏" : "收藏成功");
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
                break;
        }
    }

    /**
     * Requests page `page` of the album. Each response first sets loadedPage to the current page,
     * so even a null answer unblocks the scroll trigger and stops the refresh and load-more
     * indicators.
     */
    private void loadAlbumDetail() {
        ApiRequest.getAlbumDetailData(page, getIntent().getIntExtra("secondLabelId", 0), new ResponseCallback<AlbumDetailBean>() {
            @Override
            public void onResponse(AlbumDetailBean obj) {
                loadedPage = page;
                mRefreshLoadMoreLayout.stopRefresh();
                mRefreshLoadMoreLayout.stopLoadMore();
                if (obj == null) {
                    return;
                }
                // Header fields are refreshed on every page's response, not only the first.
                albumDetail = obj;
                Glide.with(SeeAlbumActivity.this).load(obj.getSecondLabelPicUrl())
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 8)))
                        .into(mIvBack);
                mTvAblumTitle.setText(obj.getSecondLabelName());
                mTvAblumContentDetail.setText(obj.getAlbumDescribe());
                articleCountText = obj.getArticleCountComment();
                // The button is selected when the album is not starred, and its text reads as a
                // cancel action when the album is starred.
                mTvCollect.setSelected(!obj.isStar());
                mTvCollect.setText(obj.isStar() ? "取消收藏" : "收藏专辑");
                mTvAblumDetail.setText(articleCountText + "  |  " + obj.getArticleReadCountComment());
                // Page 1 replaces the list, so a reload does not duplicate records.
                if (page == 1) {
                    articles.clear();
                }
                if (obj.getLearningCircleArticleDataList() != null) {
                    totalCount = obj.getLearningCircleArticleDataList().getTotal();
                    articles.addAll(obj.getLearningCircleArticleDataList().getRecords());
                }
                // Paging stops once total <= page * 30. For total 45, load-more stays on after
                // page 1 (45 > 30) and turns off after page 2 (45 <= 60), at which point
                // mConstraintLayout1 becomes visible.
                if (obj.getLearningCircleArticleDataList() == null || obj.getLearningCircleArticleDataList().getTotal() <= page * 30) {
                    mRefreshLoadMoreLayout.setCanLoadMore(false);
                    mConstraintLayout1.setVisibility(View.VISIBLE);
                } else {
                    mRefreshLoadMoreLayout.setCanLoadMore(true);
                    mConstraintLayout1.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // Steps back to the last arrived page so scrolling can request the next one again.
                if (loadedPage > 0) {
                    page = loadedPage;
                }
            }
        });
    }

    /**
     * Opens the album screen. secondLabelId is the only extra, and every request reads it with 0
     * as the fallback.
     */
    public static void start(Activity activity, int secondLabelId) {
        Intent intent = new Intent(activity, SeeAlbumActivity.class);
        intent.putExtra("secondLabelId", secondLabelId);
        activity.startActivity(intent);
    }

    /**
     * Adapter over the activity's articles list. It keeps no copy, so any change to articles must
     * be followed by a notify call.
     */
    class ArticleAdapter extends RecyclerView.Adapter<SeeAlbumActivity.MyHolder> {
        private Context context;

        ArticleAdapter(Context context) {
            super();
            this.context = context;
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, int position) {
            // The 14 dp vertical padding is converted to pixels on each bind.
            holder.itemView.setPadding(0, DeviceUtil.dpToPxRoundedApp(14.0F), 0, DeviceUtil.dpToPxRoundedApp(14.0F));
            GlideUtils.loadRoundedUrl(articles.get(position).getPicUrl(), holder.mRightCoverIcon, 5);
            holder.mTvTitle.setText(articles.get(position).getTitle());
            holder.mTvSecondLabelName.setText(articles.get(position).getSecondLabelName());
            holder.mTvReadCount.setText(articles.get(position).getReadCount());
            holder.mTvCommentCount.setText(articles.get(position).getCommentCount());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An ArticleActivity that is already open is finished before a new one is
                    // opened for the tapped article.
                    if (ActivityManagerUtil.isActivityExist(ArticleActivity.class)) {
                        ActivityManagerUtil.getInstance().finishActivity(ArticleActivity.class);
                    }
                    ArticleActivity.open(SeeAlbumActivity.this, articles.get(position).getArticleId());
                }
            });
        }

        @Override
        public int getItemCount() {
            return articles.size();
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_yixun, viewGroup, false);
            return new MyHolder(view);
        }
    }

    /**
     * Row holder for the item_home_yixun layout; its view fields are filled by ButterKnife in the
     * constructor.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.right_cover_icon)
        ImageView mRightCoverIcon;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_second_label_name)
        TextView mTvSecondLabelName;
        @BindView(R.id.tv_read_count)
        TextView mTvReadCount;
        @BindView(R.id.tv_comment_count)
        TextView mTvCommentCount;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
