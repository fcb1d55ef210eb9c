/*
 * Shows one feedback entry, chosen by the integer "id" extra, with a paged list of the replies to
 * it, and lets the user post another reply. Every load goes through loadFeedbackDetail, which
 * reads the shared page counter. That method is called from onCreate, onRefresh, onLoadMore and
 * after a successful reply. Each response rewrites the header views, stores the service name,
 * nickname and icon, and hands that page of replies to RefreshLoadMoreLayout.addPage together with
 * replyList. ReplyAdapter reads replyList and the stored names when rows are bound, so the names
 * and the list come from the same response.
 */
package education.comzechengeducation.mine.set;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.mine.AddressListBean;
import education.comzechengeducation.bean.mine.FeedbackQueryIndexBean;
import education.comzechengeducation.bean.mine.FeedbackVoList;
import education.comzechengeducation.home.SeePictureActivity;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.widget.dialog.BottomFeedbackReplyDialog;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;
import education.comzechengeducation.widget.TitleView;

import java.util.ArrayList;

import net.nashlegend.anypref.AnyPref;

/**
 * 反馈详情：反馈内容和双方的回复，可继续回复。由"id"(反馈id)打开，推送和通知也按此打开
 */
public class MyFeedBackDetailActivity extends BaseActivity implements RefreshLoadMoreLayout.CallBack {

    private RefreshLoadMoreLayout mRefreshLoadMoreLayout;
    private TextView mTvContent;
    private TextView mTvTime;
    private TextView mTvStatus;
    private ImageView mIvPicture;
    private ReplyAdapter adapter;
    /**
     * Owned by this activity and filled only through addPage; ReplyAdapter reads it directly by
     * position and size.
     */
    private ArrayList<FeedbackVoList> replyList = new ArrayList<>();
    /**
     * 客服名称和用户昵称、头像，随详情返回
     */
    private String serviceName = "";
    /**
     * Overwritten by every response, so the row labels follow the latest load rather than the
     * first.
     */
    private String userName = "";
    private String userIcon = "";
    /**
     * The 1-based reply page last asked for. onLoadMore raises it before the request, onRefresh
     * resets it to 1, and a failed request steps it back.
     */
    private int page = 1;

    /**
     * The detail reads this extra with a default of 0, both when loading and when posting a reply,
     * so an intent without it uses id 0 in both places.
     */
    public static void start(Activity activity, int id) {
        Intent intent = new Intent(activity, MyFeedBackDetailActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_feedback_detail);
        TitleView titleView = findViewById(R.id.titleView);
        titleView.setTitle("反馈详情");
        mRefreshLoadMoreLayout = findViewById(R.id.mRefreshLoadMoreLayout);
        mTvContent = findViewById(R.id.tv_content);
        mTvTime = findViewById(R.id.tv_time);
        mTvStatus = findViewById(R.id.tv_status);
        mIvPicture = findViewById(R.id.iv_picture);
        RecyclerView recyclerView = findViewById(R.id.mRecyclerView);
        // This activity is passed to the Config and implements RefreshLoadMoreLayout.CallBack, so
        // the layout's pull and load-more gestures arrive at onRefresh and onLoadMore below.
        mRefreshLoadMoreLayout.init(new RefreshLoadMoreLayout.Config(this).canRefresh(true).canLoadMore(true));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off so the reply list does not scroll on its own inside its
        // parent.
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new ReplyAdapter();
        recyclerView.setAdapter(adapter);
        findViewById(R.id.tv_reply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReplyDialog();
            }
        });
        // The first load runs with page still at its initial 1.
        loadFeedbackDetail();
    }

    private void loadFeedbackDetail() {
        // The same id goes with every page, and the header is redrawn on each response, including
        // load-more pages.
        ApiRequest.getFeedbackDetail(getIntent().getIntExtra("id", 0), page, new ResponseCallback<FeedbackQueryIndexBean>() {
            @Override
            public void onResponse(FeedbackQueryIndexBean response) {
                // TextUtils.isEmpty covers both null and "", so a missing name shows "客服" on the
                // other side's rows.
                serviceName = TextUtils.isEmpty(response.getName()) ? "客服" : response.getName();
                userName = response.getNickName();
                userIcon = response.getUserIcon();
                final FeedbackVoList feedback = response.getFeedBackVo();
                mTvContent.setText(feedback.getContent());
                mTvTime.setText(feedback.getTime());
                // The status is derived only from the reply count: a count of 0 gives "待回复", and a
                // count of 3 gives "已回复".
                mTvStatus.setText(feedback.getReplyCount() > 0 ? "已回复" : "待回复");
                mIvPicture.setVisibility(TextUtils.isEmpty(feedback.getImgUrl()) ? View.GONE : View.VISIBLE);
                GlideUtils.loadRoundedUrl(feedback.getImgUrl(), mIvPicture, 4);
                // The listener captures this response's feedback, so a tap opens the picture URL
                // from the latest load.
                mIvPicture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SeePictureActivity.start(MyFeedBackDetailActivity.this, feedback.getImgUrl());
                    }
                });
                // page is read when the response arrives, not when the request was sent, so
                // addPage gets the counter's value at that moment.
                mRefreshLoadMoreLayout.addPage(page, replyList, response.getFeedbackReplyVoPage().getRecords(),
                        response.getFeedbackReplyVoPage().getTotal(), adapter);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // This undoes the increment from onLoadMore so a retry asks for the same page. For
                // example, a load-more moves 2 to 3, fails, and page returns to 2; page 1 is never
                // lowered.
                if (page > 1) {
                    page--;
                }
                // Both indicators are stopped because the error path cannot tell whether a refresh
                // or a load-more started the request.
                mRefreshLoadMoreLayout.stopRefresh();
                mRefreshLoadMoreLayout.stopLoadMore();
            }
        });
    }

    private void showReplyDialog() {
        BottomFeedbackReplyDialog replyDialog = new BottomFeedbackReplyDialog(this);
        replyDialog.show();
        replyDialog.setOnSubmitClickListener(new BottomFeedbackReplyDialog.OnSubmitClickListener() {
            @Override
            public void onSubmitClick(String imgUrl, String systemMsg, float picSize) {
                // The text, image URL, feedback id and picture size go to the server. On success,
                // onRefresh reloads page 1, so the new reply and the updated status appear.
                ApiRequest.insertFeedbackReply(systemMsg, imgUrl, getIntent().getIntExtra("id", 0), picSize, new ApiRequestListener<AddressListBean>() {
                    @Override
                    public void onSuccess(@NonNull AddressListBean result) {
                        super.onSuccess(result);
                        ToastUtil.showToast("回复成功");
                        onRefresh();
                    }
                });
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadFeedbackDetail();
    }

    @Override
    public void onLoadMore() {
        // The counter is raised before the request; onErrorResponse lowers it again if the request
        // fails.
        page++;
        loadFeedbackDetail();
    }

    @Override
    public void onPause() {
        super.onPause();
        // When this screen is left, it is recorded under its name and level for BuriedPointUtil.
        BuriedPointUtil.savePreviousPage("反馈详情", "", "三级页");
    }

    /**
     * Builds one row per entry in replyList, labelled with the user's own details or with the
     * service name.
     */
    class ReplyAdapter extends RecyclerView.Adapter<ReplyHolder> {

        @NonNull
        @Override
        public ReplyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback_reply, parent, false);
            return new ReplyHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ReplyHolder holder, int position) {
            final FeedbackVoList reply = replyList.get(position);
            // 自己的追问显示昵称和头像，其余为客服的回复
            boolean isMine = String.valueOf(reply.getUid()).equals(AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mUserId, ""));
            holder.mTvUserName.setText(isMine ? userName : serviceName);
            // Only the user's own rows are given an avatar URL; other rows pass "".
            GlideUtils.loadRoundedUrl(isMine ? userIcon : "", holder.mIvUserIcon, 100);
            holder.mTvContent.setText(reply.getContent());
            holder.mTvTime.setText(reply.getTime());
            holder.mIvPicture.setVisibility(TextUtils.isEmpty(reply.getImgUrl()) ? View.GONE : View.VISIBLE);
            GlideUtils.loadRoundedUrl(reply.getImgUrl(), holder.mIvPicture, 4);
            // The listener is rebound on every bind and captures this row's reply, so a recycled
            // holder opens the right picture.
            holder.mIvPicture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SeePictureActivity.start(MyFeedBackDetailActivity.this, reply.getImgUrl());
                }
            });
        }

        @Override
        public int getItemCount() {
            return replyList.size();
        }
    }

    /**
     * Caches the row views of item_feedback_reply so binding does not look them up again.
     */
    class ReplyHolder extends RecyclerView.ViewHolder {
        ImageView mIvUserIcon;
        TextView mTvUserName;
        TextView mTvContent;
        TextView mTvTime;
        ImageView mIvPicture;

        ReplyHolder(@NonNull View itemView) {
            super(itemView);
            mIvUserIcon = itemView.findViewById(R.id.iv_user_icon);
            mTvUserName = itemView.findViewById(R.id.tv_user_name);
            mTvContent = itemView.findViewById(R.id.tv_content);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mIvPicture = itemView.findViewById(R.id.iv_picture);
        }
    }
}
