package education.comzechengeducation.circle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.circle.TrendsCircleBean;
import education.comzechengeducation.bean.circle.TrendsItemDataBean;
import education.comzechengeducation.login.LoginActivity;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.StringUtil;
import education.comzechengeducation.view.MyFootviewHolder;
import education.comzechengeducation.widget.RoundImageView;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;

import java.util.ArrayList;

import net.nashlegend.anypref.AnyPref;

public class CircleNoticeActivity extends BaseActivity implements RefreshLoadMoreLayout.CallBack {
  @BindView(R.id.cl_not_content) ConstraintLayout mClNotContent;
  @BindView(R.id.mRefreshLoadMoreLayout) RefreshLoadMoreLayout mRefreshLoadMoreLayout;
  @BindView(R.id.mRecyclerView) RecyclerView mRecyclerView;
  @BindView(R.id.tv_collect_count) TextView mTvCollectCount;
  @BindView(R.id.tv_add_follow_count) TextView mTvAddFollowCount;
  @BindView(R.id.tv_comment_count) TextView mTvCommentCount;

  private NoticeAdapter noticeAdapter;
  private ArrayList<TrendsItemDataBean> notices = new ArrayList<>();

  private int currentPage = 1;
  private int loadedPage = 0;
  private int totalCount = 0;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_circle_notice);
    ButterKnife.bind(this);
    mTvCollectCount.setTypeface(Typeface.createFromAsset(BaseApplication.getAppInstance().getAssets(), "fonts/D-DINExp.otf"));
    mTvAddFollowCount.setTypeface(Typeface.createFromAsset(BaseApplication.getAppInstance().getAssets(), "fonts/D-DINExp.otf"));
    mTvCommentCount.setTypeface(Typeface.createFromAsset(BaseApplication.getAppInstance().getAssets(), "fonts/D-DINExp.otf"));
    mRefreshLoadMoreLayout.init(new RefreshLoadMoreLayout.Config(this).canRefresh(true).canLoadMore(false));
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    mRecyclerView.setLayoutManager(layoutManager);

    noticeAdapter = new NoticeAdapter(this);
    mRecyclerView.setAdapter(noticeAdapter);
    mRecyclerView.setNestedScrollingEnabled(false);
    mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastItem = manager.findLastVisibleItemPosition();
        if (lastItem >= manager.getItemCount() - 5 && notices.size() < totalCount && totalCount != 0 && currentPage == loadedPage) {
          currentPage++;
          loadData();
        }
      }
    });
  }

  @Override public void onRefresh() {
    currentPage = 1;
    loadData();
  }

  @Override public void onLoadMore() {

  }

  @Override public void onResume() {
    super.onResume();
    loadData();
  }

  @OnClick({ R.id.constraint_collect, R.id.constraint_add_follow, R.id.constraint_comment }) public void onclick(View view) {
    switch (view.getId()) {
      case R.id.constraint_collect:
        CircleNoticeDetailActivity.start(this, "收藏");
        break;
      case R.id.constraint_add_follow:
        CircleNoticeDetailActivity.start(this,"新增关注");
        break;
      case R.id.constraint_comment:
        CircleNoticeDetailActivity.start(this, "评论");
        break;
    }
  }


  private void loadData() {
    final int requestPage = currentPage;
    ApiRequest.getLikeMessages(currentPage, new ResponseCallback<TrendsCircleBean>() {
      @Override public void onResponse(TrendsCircleBean response) {
        if (requestPage != currentPage) return;
        loadedPage = currentPage;
        totalCount = response.getAppCommunityMessageLikesDataPage().getTotal();
        mTvCollectCount.setVisibility(response.getStarUnreadMessage() > 0 ? View.VISIBLE : View.GONE);
        mTvCollectCount.setText(response.getStarUnreadMessage() > 99 ? "99+" : String.valueOf(response.getStarUnreadMessage()));
        mTvAddFollowCount.setVisibility(response.getAttentionUnreadMessage() > 0 ? View.VISIBLE : View.GONE);
        mTvAddFollowCount.setText(response.getAttentionUnreadMessage() > 99 ? "99+" : String.valueOf(response.getAttentionUnreadMessage()));
        mTvCommentCount.setVisibility(response.getCommentUnreadMessage() > 0 ? View.VISIBLE : View.GONE);
        mTvCommentCount.setText(response.getCommentUnreadMessage() > 99 ? "99+" : String.valueOf(response.getCommentUnreadMessage()));

        if (currentPage == 1) {
          notices.clear();
        }
        notices.addAll(response.getAppCommunityMessageLikesDataPage().getRecords());
        noticeAdapter.notifyDataSetChanged();
        mRefreshLoadMoreLayout.stopRefresh();
        mRefreshLoadMoreLayout.stopLoadMore();
        mClNotContent.setVisibility(notices.isEmpty() ? View.VISIBLE : View.GONE);
      }

      @Override public void onErrorResponse(VolleyError error) {
        if (requestPage == currentPage && loadedPage > 0) currentPage = loadedPage;
        mRefreshLoadMoreLayout.stopRefresh();
        mRefreshLoadMoreLayout.stopLoadMore();
      }
    });
  }

  class NoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    NoticeAdapter( Context context) {
      this.context=context;
    }

    @Override public int getItemCount() {
      return notices.size() + 1;
    }

    @Override public int getItemViewType(int position) {
      return (notices.size() == position ? 0 : 1);
    }

    @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      if(holder instanceof MyHolder){
        StudyCircleFun.bindUserAvatar(CircleNoticeActivity.this,
                ((MyHolder)holder).mIvUserHead,((MyHolder)holder).mTvUserName,notices.get(position).getAppCommunityUserData());
        StudyCircleFun.setVipBadge(((MyHolder)holder).mIvHeadStates,notices.get(position).getAppCommunityUserData());
        ((MyHolder)holder).mTvAuthor.setVisibility(notices.get(position).getAppCommunityUserData().isAuthor() ? View.VISIBLE : View.GONE);
        ((MyHolder)holder).mTvUserTime.setText(notices.get(position).getAppLikesMessageData().getShowTime());
        StudyCircleFun.bindMedalIcon(CircleNoticeActivity.this,((MyHolder)holder).mIvMedalIcon,notices.get(position).getAppCommunityUserData());
        String label = StringUtil.isNullOrEmpty(notices.get(position).getAppLikesMessageData().getImgUrls()) ? "[视频]" : "[图片]";
        ((MyHolder)holder).mTvContent.setText(StringUtil.isNullOrEmpty(notices.get(position).getAppLikesMessageData().getContent()) ? label : notices.get(position)
                .getAppLikesMessageData()
                .getContent());
        ((MyHolder)holder).mTextView.setText("赞了你的" + (notices.get(position).getAppLikesMessageData().getType() == 1 ? "动态" : "评论"));
        ((MyHolder)holder).mIvMore.setVisibility(View.GONE);
        ((MyHolder)holder).mIvTrendsPic.setVisibility(StringUtil.isNullOrEmpty(notices.get(position).getAppLikesMessageData().getImgUrls()) ? View.GONE : View.VISIBLE);
        GlideUtils.loadUrl(notices.get(position).getAppLikesMessageData().getImgUrls(), ((MyHolder)holder).mIvTrendsPic);
        ((MyHolder)holder).mIvPlay.setVisibility(notices.get(position).getAppLikesMessageData().getPictureType() == 2 && ((MyHolder)holder).mIvTrendsPic.getVisibility() == View.VISIBLE  ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            TrendsDetailActivity.start(CircleNoticeActivity.this,notices.get(position).getAppLikesMessageData().getDynamicId());
          }
        });

      } else {

        ((MyFootviewHolder) holder).mLinearLayout.setVisibility(  totalCount!= notices.size() ?
                View.VISIBLE:View.GONE);
        ((MyFootviewHolder) holder).mTvButtom.setText(totalCount== notices.size() ?
                "暂无更多内容":"");
        ((MyFootviewHolder) holder).itemView.setBackgroundResource(R.color.black00);
        ((MyFootviewHolder) holder).mConstraintLayout.setPadding(
                0, DeviceUtil.dpToPxRoundedApp(24.0F),0,DeviceUtil.dpToPxRoundedApp(48.0F));
      }
    }

    @NonNull @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      RecyclerView.ViewHolder holder;
      if (viewType == 1) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_circle_notice, parent, false);
        holder = new MyHolder(itemView);
      } else {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footview, parent, false);
        holder = new MyFootviewHolder(itemView);
      }
      return holder;
    }
  }

  class MyHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_content) TextView mTvContent;
    @BindView(R.id.iv_more) ImageView mIvMore;
    @BindView(R.id.tv_user_name) TextView mTvUserName;
    @BindView(R.id.tv_user_time) TextView mTvUserTime;
    @BindView(R.id.tv_author) TextView mTvAuthor;
    @BindView(R.id.iv_medal_icon) ImageView mIvMedalIcon;
    @BindView(R.id.iv_user_head) ImageView mIvUserHead;
    @BindView(R.id.iv_head_states) ImageView mIvHeadStates;
    @BindView(R.id.iv_play) ImageView mIvPlay;
    @BindView(R.id.iv_trends_pic) RoundImageView mIvTrendsPic;
    @BindView(R.id.mTextView) TextView mTextView;

    MyHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  public static void start(Activity activity) {
    if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin,false)) {
      LoginActivity.logoutAndOpen(activity);
    }else {
      Intent intent = new Intent(activity, CircleNoticeActivity.class);
      activity.startActivity(intent);
    }
  }
}
