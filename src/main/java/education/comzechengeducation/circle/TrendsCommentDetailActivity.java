/*
 * Shows one comment, passed in the intent, above a paged list of its replies. Logged-in users can
 * reply, like or open the more menu on the header and on each reply. onCreate fills the header
 * from trendsItem, wires listeners and requests page 1. loadComments and loadMoreIfNeeded share
 * page, loadedPage and totalCount to fetch one page at a time as the list nears its end.
 * CommentAdapter draws the replies plus a footer, and EventBus handlers reload, trim or update
 * replies when matching events arrive.
 */
package education.comzechengeducation.circle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.circle.TrendsCircleBean;
import education.comzechengeducation.bean.circle.TrendsItemDataBean;
import education.comzechengeducation.event.CommentCountEvent;
import education.comzechengeducation.event.TimeStampEvent;
import education.comzechengeducation.login.LoginActivity;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.DigitalUtlis;
import education.comzechengeducation.util.RichTextUtil;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.view.MyFootviewHolder;
import education.comzechengeducation.widget.dialog.BottomArticleDialog;
import education.comzechengeducation.widget.dialog.BottomTrendsMoreDialog;

import java.util.ArrayList;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrendsCommentDetailActivity extends BaseActivity {

    /**
     * Header views bound by ButterKnife.bind(this) in onCreate; many share their ids with the row
     * layout that MyHolder binds.
     */
    @BindView(R.id.iv_user_head)
    ImageView mIvUserHead;
    @BindView(R.id.iv_head_states)
    ImageView mIvHeadStates;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_user_time)
    TextView mTvUserTime;
    @BindView(R.id.iv_medal_icon)
    ImageView mIvMedalIcon;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_see_comment_detail)
    TextView mTvSeeCommentDetail;
    @BindView(R.id.tv_fabulous)
    TextView mTvFabulous;
    @BindView(R.id.recycler_comment)
    RecyclerView mRecyclerComment;
    @BindView(R.id.tv_author)
    TextView mTvAuthor;
    @BindView(R.id.tv_reply)
    TextView mTvReply;
    @BindView(R.id.mNestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.mTextView)
    TextView mTextView;
    @BindView(R.id.cl_not_content)
    ConstraintLayout mClNotContent;
    @BindView(R.id.relative_fabulous)
    RelativeLayout mRelativeFabulous;

    /**
     * Rows shown by CommentAdapter in loaded order. loadComments replaces them on page 1 and
     * appends on later pages, and the event handlers edit them in place.
     */
    ArrayList<TrendsItemDataBean> replies = new ArrayList<>();
    /**
     * Read from the "trendsItemDataBean" extra in onCreate and used without null checks
     * afterwards, so callers must supply it.
     */
    TrendsItemDataBean trendsItem;
    /**
     * Page most recently requested. loadMoreIfNeeded raises it, the event handler resets it to 1,
     * and a failed request lowers it back to loadedPage.
     */
    private int page = 1;
    /**
     * Last page whose response was accepted, 0 before any. When page equals it, no request is
     * outstanding.
     */
    private int loadedPage = 0;
    /**
     * Reply total from the latest response. While it is 0 loadMoreIfNeeded requests nothing, and
     * the footer compares it with replies.size().
     */
    private int totalCount = 0;


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventStudyCircleCommentCount(CommentCountEvent event) {
        // Events for other comments are ignored.
        if (trendsItem.getAppCommunityCommentData().getCommentId() == event.commentId) {
            // Type 2: an add reloads from page 1 and a removal closes this screen. Type 3: an add
            // reloads and a removal drops matching rows locally.
            if (event.type == 2) {
                if (event.isAdd) {
                    // Resetting page first makes loadComments ask for page 1, whose response
                    // clears replies before adding. Any older response still in flight is then
                    // dropped by its requestPage check.
                    page = 1;
                    loadComments();
                } else {
                    finish();
                }
            } else if (event.type == 3) {
                if (event.isAdd) {
                    page = 1;
                    loadComments();
                } else {

                    // Rows are removed locally instead of refetched. totalCount drops by one per
                    // removal so the footer's totalCount == replies.size() test stays balanced.
                    for (int i = 0; i < replies.size(); i++) {
                        if (replies.get(i).getAppCommunityCommentReplyData().getReplyId() == event.replyId) {
                            replies.remove(i);
                            totalCount--;
                        }
                    }
                    // Full refresh, since a removal shifts the positions of all later rows.
                    commentAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Only events with minutes == 3 apply. hours is matched against each row's reply id, seconds
     * becomes its like count and playing its liked flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventStudyCircleLikeCount(TimeStampEvent event) {
        if (event.minutes != 3) return;
        for (int i = 0; i < replies.size(); i++) {
            if (replies.get(i).getAppCommunityCommentReplyData().getReplyId() == event.hours) {
                replies.get(i).getAppCommunityCommentReplyData().setLikes(event.seconds);
                replies.get(i).getAppCommunityCommentReplyData().setShowLikes(event.playing);
            }
        }
        // Redraws every row even when no reply id matched.
        commentAdapter.notifyDataSetChanged();

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trends_comment_detail);
        // Must follow setContentView, since the views are looked up in that layout, and precede
        // any use of the fields. It also installs the @OnClick handler.
        ButterKnife.bind(this);
        trendsItem = (TrendsItemDataBean) getIntent().getSerializableExtra("trendsItemDataBean");
        StudyCircleFun.bindUserAvatar(this, mIvUserHead, mTvUserName, trendsItem.getAppCommunityUserData());
        StudyCircleFun.setVipBadge(mIvHeadStates, trendsItem.getAppCommunityUserData());
        // Produces "<showTime>·来自<ipInfo>" from the comment data.
        mTvUserTime.setText(trendsItem.getAppCommunityCommentData().getShowTime()
                + "·来自" + trendsItem.getAppCommunityCommentData().getIpInfo());
        mTvAuthor.setVisibility(trendsItem.getAppCommunityUserData().isAuthor() ? View.VISIBLE : View.GONE);
        // Must run after bindUserAvatar above, which fills mTvUserName. The hint reads "回复：" plus
        // that name.
        mTextView.setText("回复：" + mTvUserName.getText().toString());
        StudyCircleFun.bindMedalIcon(this, mIvMedalIcon, trendsItem.getAppCommunityUserData());

        // The more menu requires login. Its dialog gets type 2, dynamicId, the comment id, reply
        // id 0, the "trendsUserId" extra, the author's id, the shown name and the reply count plus
        // one. Reply rows pass type 3, their reply id and 1 instead.
        mIvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isLogin = AnyPref.getPrefs(AnyPrefConfig.sampleclean)
                        .getBoolean(AnyPrefConfig.mIsLogin, false);
                if (!isLogin) {
                    LoginActivity.logoutAndOpen(TrendsCommentDetailActivity.this);
                    return;
                }
                BottomTrendsMoreDialog dialog =
                        new BottomTrendsMoreDialog(TrendsCommentDetailActivity.this);
                dialog.show();
                dialog.setData(2,
                        getIntent().getIntExtra("dynamicId", 0),
                        trendsItem.getAppCommunityCommentData().getCommentId(),
                        0,
                        getIntent().getStringExtra("trendsUserId"),
                        trendsItem.getAppCommunityUserData().getUserId(),
                        mTvUserName.getText().toString(),
                        trendsItem.getAppCommunityCommentData().getReplies() + 1);
            }
        });

        // The see-detail link is hidden on this screen, in the header and in every row.
        mTvSeeCommentDetail.setVisibility(View.GONE);
        mTvContent.setText(trendsItem.getAppCommunityCommentData().getContent());

        // One dialog instance serves both the content tap and the reply-button tap. Each installs
        // its own listener, and both send a type 2 reply to the comment.
        BottomArticleDialog dialog = new BottomArticleDialog(this);
        mTvContent.setOnClickListener(new ContentClickListener(this, dialog));

        mTvReply.setOnClickListener(new ReplyClickListener(this, dialog));

        // Like state and count come from the comment data; toggleLike with type 2 updates both
        // views on tap.
        mRelativeFabulous.setSelected(trendsItem.getAppCommunityCommentData().isShowLikes());

        mTvFabulous.setText(DigitalUtlis.formatCountPlus(trendsItem.getAppCommunityCommentData().getLikes(), "点赞"));
        mRelativeFabulous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StudyCircleFun.toggleLike(mRelativeFabulous, mTvFabulous, 2,
                        null,
                        trendsItem.getAppCommunityCommentData(),
                        null, null, null, null);
            }
        });

        // loadMoreIfNeeded casts the layout manager to LinearLayoutManager, so it must stay one.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerComment.setLayoutManager(manager);

        commentAdapter = new CommentAdapter(this);

        mRecyclerComment.setAdapter(commentAdapter);
        // With nested scrolling off, the list moves with mNestedScrollView. loadComments also
        // calls loadMoreIfNeeded after each response, so paging does not rely on this list's
        // onScrolled alone.
        mRecyclerComment.setNestedScrollingEnabled(false);

        // First request: page is 1 and loadedPage 0, so its response fills replies from empty.
        loadComments();

        mRecyclerComment.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Each scroll step rechecks the gates; the page == loadedPage check keeps it from
                // stacking requests.
                loadMoreIfNeeded();
            }
        });


    }


    /**
     * Created in onCreate; the event handlers call notifyDataSetChanged on it and so rely on
     * onCreate having run.
     */
    private CommentAdapter commentAdapter;

    /**
     * Positions 0 to replies.size()-1 are replies and the last position is the footer. For
     * example, 20 replies give 21 items with the footer at position 20.
     */
    class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        // Enclosing activity, used by the click listener classes
        final TrendsCommentDetailActivity outer = TrendsCommentDetailActivity.this;

        /**
         * The activity itself, passed in onCreate; the row listeners cast it to Activity for
         * LoginActivity.logoutAndOpen.
         */
        Context context;

        CommentAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemCount() {
            // Never 0: with no replies the footer is still item 0.
            return replies.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // Type 2 marks the footer and type 1 a reply row; onCreateViewHolder inflates by this
            // value.
            return position == replies.size() ? 2 : 1;
        }


        /**
         * The listeners below capture position and read replies.get(position) when tapped. They
         * are rebuilt on every bind, so each holds its latest position.
         */
        @SuppressLint("RecyclerView")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Footer holders take the else branch, where totalCount is compared with
            // replies.size(). With 25 total and 20 loaded, mLinearLayout shows and the message is
            // empty. With 25 of 25, mLinearLayout hides and "暂无更多内容" shows; 0 replies and a total
            // of 0 also count as all loaded.
            if (holder instanceof MyHolder) {
                StudyCircleFun.bindUserAvatar(TrendsCommentDetailActivity.this, ((MyHolder) holder).mIvUserHead,
                        ((MyHolder) holder).mTvUserName,
                        replies.get(position).getAppCommunityUserData());
                StudyCircleFun.setVipBadge(((MyHolder) holder).mIvHeadStates, replies.get(position).getAppCommunityUserData());
                ((MyHolder) holder).mTvUserTime.setText(replies.get(position).getAppCommunityCommentReplyData().getShowTime()
                        + "·来自" + replies.get(position).getAppCommunityCommentReplyData().getIpInfo());
                ((MyHolder) holder).mTvAuthor.setVisibility(replies.get(position).getAppCommunityUserData().isAuthor() ? View.VISIBLE : View.GONE);
                StudyCircleFun.bindMedalIcon(TrendsCommentDetailActivity.this, ((MyHolder) holder).mIvMedalIcon, replies.get(position).getAppCommunityUserData());

                ((MyHolder) holder).mIvMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        boolean isLogin = AnyPref.getPrefs(AnyPrefConfig.sampleclean)
                                .getBoolean(AnyPrefConfig.mIsLogin, false);
                        if (!isLogin) {
                            LoginActivity.logoutAndOpen((Activity) context);
                            return;
                        }
                        // A deleted user's row gets a toast instead of the menu.
                        if (replies.get(position).getAppCommunityUserData().isDelete()) {
                            ToastUtil.showToast("该用户已注销");
                            return;
                        }

                        BottomTrendsMoreDialog dialog = new BottomTrendsMoreDialog(TrendsCommentDetailActivity.this);
                        dialog.show();
                        // Type 3 with this row's reply id and user id. The last argument is 1,
                        // where the header passes its reply count plus one.
                        dialog.setData(3,
                                getIntent().getIntExtra("dynamicId", 0),
                                trendsItem.getAppCommunityCommentData().getCommentId(),
                                replies.get(position).getAppCommunityCommentReplyData().getReplyId(),
                                getIntent().getStringExtra("trendsUserId"),
                                replies.get(position).getAppCommunityUserData().getUserId(),
                                ((MyHolder) holder).mTvUserName.getText().toString(),
                                1);
                    }
                });

                ((MyHolder) holder).mTvSeeCommentDetail.setVisibility(View.GONE);
                // Reply text goes through RichTextUtil from the reply data, while the header sets
                // plain text.
                RichTextUtil.setCommentContent(TrendsCommentDetailActivity.this,
                        ((MyHolder) holder).mTvContent, replies.get(position).getAppCommunityCommentReplyData());


                // One dialog per bind, shared by this row's content and reply listeners. Both send
                // a type 3 reply aimed at this row's reply and user.
                BottomArticleDialog dialog = new BottomArticleDialog(TrendsCommentDetailActivity.this);
                ((MyHolder) holder).mTvContent.setOnClickListener(new CommentContentClickListener(this, position, dialog, holder));

                ((MyHolder) holder).mTvReply.setOnClickListener(new CommentReplyClickListener(this, position, dialog, holder));

                ((MyHolder) holder).mRelativeFabulous.setSelected(replies.get(position).getAppCommunityCommentReplyData().isShowLikes());

                ((MyHolder) holder).mTvFabulous.setText(DigitalUtlis.formatCountPlus(replies.get(position).getAppCommunityCommentReplyData().getLikes(), "点赞"));
                ((MyHolder) holder).mRelativeFabulous.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Unlike the header, a row's like is refused when its user is deleted.
                        if (replies.get(position).getAppCommunityUserData().isDelete()) {
                            ToastUtil.showToast("该用户已注销");
                            return;
                        }
                        // Type 3 with this reply's data updates the row's like views.
                        StudyCircleFun.toggleLike(((MyHolder) holder).mRelativeFabulous, ((MyHolder) holder).mTvFabulous, 3,
                                null,
                                replies.get(position).getAppCommunityCommentReplyData(),
                                null, null, null, null);
                    }
                });
            } else {
                ((MyFootviewHolder) holder).mLinearLayout.setVisibility(totalCount == replies.size() ? View.GONE : View.VISIBLE);
                ((MyFootviewHolder) holder).mTvButtom.setText(
                        totalCount == replies.size() ? "暂无更多内容" : "");

                ((MyFootviewHolder) holder).itemView.setBackgroundResource(R.color.black00);
                ((MyFootviewHolder) holder).mConstraintLayout.setPadding(0, DeviceUtil.dpToPxRoundedApp(24.0F), 0, DeviceUtil.dpToPxRoundedApp(48.0F));
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            // Any type other than 1 gets the footer layout.
            if (viewType == 1) {
                // attachToRoot is false because RecyclerView adds the item view itself.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trends_comment, parent, false);
                holder = new MyHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footview, parent, false);
                holder = new MyFootviewHolder(view);
            }
            return holder;
        }
    }

    /**
     * Row views are found by ButterKnife.bind(this, itemView). The row listener classes cast
     * holders to this type to read mTvUserName.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_user_head)
        ImageView mIvUserHead;
        @BindView(R.id.tv_user_name)
        TextView mTvUserName;
        @BindView(R.id.iv_head_states)
        ImageView mIvHeadStates;
        @BindView(R.id.tv_author)
        TextView mTvAuthor;
        @BindView(R.id.iv_medal_icon)
        ImageView mIvMedalIcon;
        @BindView(R.id.tv_user_time)
        TextView mTvUserTime;
        @BindView(R.id.iv_more)
        ImageView mIvMore;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_see_comment_detail)
        TextView mTvSeeCommentDetail;
        @BindView(R.id.tv_reply)
        TextView mTvReply;
        @BindView(R.id.relative_fabulous)
        RelativeLayout mRelativeFabulous;
        @BindView(R.id.tv_fabulous)
        TextView mTvFabulous;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Requests the next page only when three gates pass. The last visible item must be among the
     * final five, not all replies may be loaded, and no request may be outstanding.
     */
    private void loadMoreIfNeeded() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerComment.getLayoutManager();
        int findLastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        // Example: with 21 items (20 replies plus footer), a last visible position of 15 is below
        // 16 and returns. A position of 16 or more goes on.
        if (findLastVisibleItemPosition < layoutManager.getItemCount() - 5) {
            return;
        }
        // totalCount 0 means no response has arrived yet, or there is nothing to load.
        if (replies.size() >= totalCount || totalCount == 0) {
            return;
        }
        int curPage = page;
        // page == loadedPage means the last request was answered. page is raised before
        // loadComments, which reads it. Example: loadedPage 2 and page 2 request page 3, and until
        // it answers, 3 ≠ 2 blocks further calls.
        if (curPage == loadedPage) {
            page = curPage + 1;
            loadComments();
        }
    }

    /**
     * Requests page `page` of replies for this comment. On error, page falls back to loadedPage so
     * a later scroll can request that page again. Responses for a page no longer current are ignored.
     */
    private void loadComments() {
        // Captured so the callbacks can tell whether page moved on while waiting, through an event
        // reset or a later page.
        final int requestPage = page;
        ApiRequest.getCommentReplies(page, trendsItem.getAppCommunityCommentData().getCommentId(),
                new ResponseCallback<TrendsCircleBean>() {
                    @Override
                    public void onResponse(TrendsCircleBean response) {
                        if (requestPage != page) {
                            return;
                        }
                        // page equals requestPage here, so this marks that page as accepted.
                        loadedPage = page;
                        totalCount = response.getPageAppCommunityCommentDetailUrData().getTotal();
                        // Page 1 replaces the list, which is how the event handlers' reloads
                        // refresh it.
                        if (page == 1) {
                            replies.clear();
                        }
                        replies.addAll(response.getPageAppCommunityCommentDetailUrData().getRecords());
                        // An empty result shows cl_not_content in place of the list.
                        mRecyclerComment.setVisibility(replies.isEmpty() ? View.GONE : View.VISIBLE);
                        mClNotContent.setVisibility(replies.isEmpty() ? View.VISIBLE : View.GONE);
                        commentAdapter.notifyDataSetChanged();
                        // Fetches the next page at once if the list still ends within five items
                        // of the last visible one, for example when a short page leaves the end in
                        // view.
                        loadMoreIfNeeded();
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Example: page 3 fails with loadedPage 2, so page returns to 2 and a
                        // later scroll asks for 3 again. If page 1 fails at start, page becomes 0
                        // and totalCount stays 0, so scrolling requests nothing more.
                        if (requestPage == page) {
                            page = loadedPage;
                        }
                    }
                });
    }


    /**
     * relative_comment opens the reply input; tv_fabulous passes its tap on to relative_fabulous.
     */
    @OnClick({R.id.tv_reply, R.id.tv_fabulous, R.id.relative_comment})
    public void onclick(View view) {
        // tv_reply has no case. The ReplyClickListener set on it in onCreate replaces the click
        // listener this binding installed.
        switch (view.getId()) {
            case R.id.tv_fabulous:
                // Forwards the tap so the like logic lives only in mRelativeFabulous's listener.
                mRelativeFabulous.performClick();
                break;
            case R.id.relative_comment:
                boolean isLogin = AnyPref.getPrefs(AnyPrefConfig.sampleclean)
                        .getBoolean(AnyPrefConfig.mIsLogin, false);
                if (!isLogin) {
                    LoginActivity.logoutAndOpen(this);
                    return;
                }
                // A new dialog per tap here, unlike the shared header dialog. Its listener sends
                // the same type 2 reply to the comment as ContentArticleListener.
                BottomArticleDialog dialog = new BottomArticleDialog(this);
                dialog.show();
                dialog.setData("发送", "回复：" + mTvUserName.getText().toString());
                dialog.setOnArticleClickListener(new BottomArticleDialog.OnArticleClickListener() {
                    @Override
                    public void onArticleClick(String content) {
                        StudyCircleFun.sendReply(dialog,
                                getIntent().getIntExtra("dynamicId", 0),
                                trendsItem.getAppCommunityCommentData().getCommentId(),
                                0, 2,
                                content, null);
                    }
                });
                break;
        }
    }

    /**
     * Puts the extras this screen reads, plus position. The bean is read back with
     * getSerializableExtra, so it must be Serializable.
     */
    public static void start(Activity activity, TrendsItemDataBean bean, int dynamicId, int position, String userId) {
        Intent intent = new Intent(activity, TrendsCommentDetailActivity.class);
        intent.putExtra("trendsItemDataBean", bean);
        intent.putExtra("dynamicId", dynamicId);
        intent.putExtra("position", position);
        intent.putExtra("trendsUserId", userId);
        activity.startActivity(intent);
    }


}
