/*
 * Shows a paged list of notices with pull-to-refresh and load-more, and opens the screen each
 * notice points to when a row is tapped. Each page fetched by loadNotices is appended to the
 * shared messageItems list, which the inner adapter reads directly. Refresh clears the list and
 * resets page to 1, load-more increments page, and a failed request steps page back. Tapping a row
 * parses its messageData JSON into a map, whose keys choose the target screen, then marks the
 * notice read both locally and on the server.
 */
package education.comzechengeducation.mine.notice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.download.CheckOutBean;
import education.comzechengeducation.bean.mine.AddressListBean;
import education.comzechengeducation.bean.mine.MessageItemList;
import education.comzechengeducation.bean.mine.NoticeListBen;
import education.comzechengeducation.bean.question.LastAnswerBean;
import education.comzechengeducation.circle.ArticleActivity;
import education.comzechengeducation.home.ClassRoomActivity;
import education.comzechengeducation.home.CourseDetailActivity;
import education.comzechengeducation.home.SystemClassActivity;
import education.comzechengeducation.login.LoginActivity;
import education.comzechengeducation.mine.set.MyFeedBackDetailActivity;
import education.comzechengeducation.question.open.OpenQuestionActivity;
import education.comzechengeducation.question.question.AskQuestionActivity;
import education.comzechengeducation.study.sign.SignActivity;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.DateUtil;
import education.comzechengeducation.web.WebActivity;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;

import java.util.ArrayList;
import java.util.HashMap;

import net.nashlegend.anypref.AnyPref;

/**
 * 消息通知列表
 */
public class NoticeActivity extends BaseActivity implements RefreshLoadMoreLayout.CallBack {

    /**
     * A single Gson instance, shared by all rows, parses each notice's messageData in
     * onBindViewHolder.
     */
    private static Gson gson = new Gson();

    @BindView(R.id.mRefreshLoadMoreLayout)
    RefreshLoadMoreLayout mRefreshLoadMoreLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * 1-based page number for the next request. onRefresh resets it to 1, onLoadMore increments it
     * first, and onErrorResponse rolls it back.
     */
    private int page = 1;
    private NoticeAdapter adapter;
    @BindView(R.id.titleView)
    TitleView mTitltView;
    @BindView(R.id.cl_not_content)
    ConstraintLayout mClNotContent;

    /**
     * Backing list for the adapter; getItemCount and every bind read it directly. Pages are
     * appended in arrival order, so it must only be changed on the main thread, followed by a
     * notify call.
     */
    private ArrayList<MessageItemList> messageItems = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        ButterKnife.bind(this);
        // Turns on both the pull-to-refresh and load-more gestures, which call back into onRefresh
        // and onLoadMore on this activity.
        mRefreshLoadMoreLayout.init(new RefreshLoadMoreLayout.Config(this).canRefresh(true).canLoadMore(true));
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        adapter = new NoticeAdapter(this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        mTitltView.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // id 为 0 时全部标为已读
                ApiRequest.messageStatus(0, new ApiRequestListener<AddressListBean>() {
                    @Override
                    public void onSuccess(@NonNull AddressListBean addressListBean) {
                        super.onSuccess(addressListBean);
                        // Status 2 is treated as read, and onBindViewHolder shows the marker only
                        // for status 1. So updating the loaded items and redrawing hides every
                        // marker without refetching. Items from pages not yet loaded are not
                        // touched here.
                        for (int i = 0; i < messageItems.size(); i++) {
                            messageItems.get(i).setStatus(2);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
        // Fetches the first page on screen creation; page is still 1 at this point.
        loadNotices();
    }

    private void loadNotices() {
        // The type list string is sent unchanged with every request, so every page uses the same
        // filter.
        ApiRequest.getMessages(page, "1,2,3,4,5,6,7,8,9", new ResponseCallback<NoticeListBen>() {
            @Override
            public void onResponse(NoticeListBen noticeListBen) {
                // Appends rather than replaces. onRefresh empties the list beforehand, so page 1
                // after a refresh starts from nothing.
                messageItems.addAll(noticeListBen.getMessageItemList());
                mRefreshLoadMoreLayout.stopRefresh();
                mRefreshLoadMoreLayout.stopLoadMore();
                // An empty page is reported to the layout through the two-flag stopRefresh
                // overload, after the plain stop calls above.
                if (noticeListBen.getMessageItemList().isEmpty()) {
                    mRefreshLoadMoreLayout.stopRefresh(true, true);
                }
                // The empty-state view depends on the whole list, not the last page. For example,
                // if page 3 returns nothing but pages 1 and 2 held rows, the list stays visible.
                if (messageItems.isEmpty()) {
                    mClNotContent.setVisibility(View.VISIBLE);
                } else {
                    mClNotContent.setVisibility(View.GONE);
                }

                adapter.notifyDataSetChanged();
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // Undoes the increment from onLoadMore, so the next load-more asks for the same
                // page again. For example, a failed page 3 leaves page at 2, and the next
                // onLoadMore requests 3 again. Page 1 is never lowered below 1.
                if (page > 1) {
                    page--;
                }
                mRefreshLoadMoreLayout.stopRefresh();
                mRefreshLoadMoreLayout.stopLoadMore();
            }
        });
    }

    @Override
    public void onRefresh() {
        // The adapter is notified right after clearing, so the RecyclerView does not keep
        // positions that no longer exist while the new page loads.
        messageItems.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        loadNotices();
    }

    @Override
    public void onLoadMore() {
        // Increments before the request; onErrorResponse relies on this to restore the previous
        // value.
        page++;
        loadNotices();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Records this list page as the previous page whenever the user leaves it.
        BuriedPointUtil.savePreviousPage("我的消息","","列表页");
    }


    /**
     * Reads messageItems from the outer activity instead of holding its own copy, so any change to
     * that list must be followed by a notify call.
     */
    class NoticeAdapter extends RecyclerView.Adapter<MyHolder> {
        private Context context;

        NoticeAdapter(Context context) {
            this.context = context;
        }


        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates with attachToRoot false, so the RecyclerView adds the row itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice, parent, false);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, int position) {
            holder.mTvNoticeTitle.setText(messageItems.get(position).getMessageTitle());
            holder.mTvNoticeTime.setText(DateUtil.formatTime(messageItems.get(position).getCreateTime(),"yyyy-MM-dd HH:mm:ss"));
            holder.mTvNoticeContent.setText(messageItems.get(position).getMessageText());
            // Only status 1 shows the marker view; any other value hides it, since rows are
            // recycled and the visibility must be set both ways.
            if (messageItems.get(position).getStatus()==1){
                holder.mView.setVisibility(View.VISIBLE);
            }else {
                holder.mView.setVisibility(View.GONE);
            }
            // The row's JSON is parsed into an untyped map. The click branches below cast values
            // to String and parse ids with Integer.valueOf, so they expect ids as JSON strings
            // such as "15".
            HashMap data =  gson.fromJson(messageItems.get(position).getMessageData(), HashMap.class);
            // The listener captures position at bind time and indexes messageItems with it when
            // clicked.
            holder.mConstraintLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The marker view is hidden and the item's status is set to read.
                    holder.mView.setVisibility(View.GONE);
                    messageItems.get(position).setStatus(2);
                    // Keys are checked in a fixed order: goodsType 1, 2 and 3 first, then
                    // questionId, sign, articleId and feedbackId, with the web page as the
                    // fallback. For example, {"goodsType":"2","goodsId":"15"} opens
                    // SystemClassActivity with trainId 15, even if an articleId key is also
                    // present.
                    if (data.containsKey("goodsType") && data.get("goodsType").equals("1")) {
                        // Asks the server whether the user may access this course before choosing
                        // a screen. Users with access go to ClassRoomActivity, and the rest go to
                        // CourseDetailActivity. No screen opens until the response arrives.
                        ApiRequest.checkoutGoodsAccess(Integer.valueOf((String) data.get("goodsId")), 1, new ApiRequestListener<CheckOutBean>() {
                            @Override
                            public void onSuccess(@NonNull CheckOutBean checkOutBean) {
                                super.onSuccess(checkOutBean);
                                if (checkOutBean.isHasAccess()) {
                                    Intent intent = new Intent(NoticeActivity.this, ClassRoomActivity.class);
                                    intent.putExtra("courseId", Integer.valueOf((String) data.get("goodsId")));
                                    // noteId is optional; it is added only when the key exists and
                                    // its value is non-empty.
                                    if (data.containsKey("noteId")) {
                                        String noteId = (String) data.get("noteId");
                                        if (!TextUtils.isEmpty(noteId))
                                            intent.putExtra("noteId", Integer.valueOf(noteId));
                                    }
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(NoticeActivity.this, CourseDetailActivity.class);
                                    intent.putExtra("courseId", Integer.valueOf((String) data.get("goodsId")));
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }
                            }
                        });
                    } else if (data.containsKey("goodsType") && data.get("goodsType").equals("2")) {
                        Intent intent = new Intent(NoticeActivity.this, SystemClassActivity.class);
                        intent.putExtra("trainId", Integer.valueOf((String) data.get("goodsId")));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else if (data.containsKey("goodsType") && data.get("goodsType").equals("3")) {
                        Intent intent = new Intent(NoticeActivity.this, OpenQuestionActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else if (data.containsKey("questionId")) {
                        // Fetches where the user last stopped in this question set. The
                        // preferences written below must be stored before AskQuestionActivity
                        // starts.
                        ApiRequest.getQuestionLocation((String) data.get("questionId"), new ResponseCallback<LastAnswerBean>() {
                            @Override
                            public void onResponse(LastAnswerBean lastAnswerBean) {
                                // examId 0 counts as not an exam, both for this flag and for the
                                // houseId chosen below.
                                AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mQuestionExam, lastAnswerBean.getBreakpointData().getExamId() == 0 ? false : true).apply();
                                AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mQuestionAnswerPattern, "DATI").apply();
                                AnyPref.getPrefs(AnyPrefConfig.sampleclean).putInt(AnyPrefConfig.mQuestionAnswerType, 1).apply();
                                AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mAutomaticPlayLayout, lastAnswerBean.getBreakpointData().getSpecialButton() == 1 ? true : false).apply();
                                Intent intent = new Intent(NoticeActivity.this, AskQuestionActivity.class);
                                intent.putExtra("title", lastAnswerBean.getBreakpointData().getHouseName());
                                // lastNum is turned into a 0-based index: lastNum 5 gives index 4,
                                // and 0 stays 0, so the index never goes negative.
                                intent.putExtra("index", lastAnswerBean.getBreakpointData().getLastNum() == 0 ? 0 : lastAnswerBean.getBreakpointData().getLastNum() - 1);
                                intent.putExtra("showType", lastAnswerBean.getBreakpointData().getShowType());
                                // Uses examId when it is non-zero, otherwise houseId. For example,
                                // examId 0 with houseId 42 sends 42.
                                intent.putExtra("houseId", lastAnswerBean.getBreakpointData().getExamId() == 0 ? lastAnswerBean.getBreakpointData().getHouseId() : lastAnswerBean.getBreakpointData().getExamId());
                                // Same off-by-one rule as index: answerCount 3 gives 2, and 0
                                // stays 0.
                                intent.putExtra("answercount", lastAnswerBean.getBreakpointData().getAnswerCount() == 0 ? 0 : lastAnswerBean.getBreakpointData().getAnswerCount() - 1);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }

                            // On error nothing opens; the row is still marked read below.
                            @Override
                            public void onErrorResponse(VolleyError error) {

                            }
                        });
                    } else if (data.containsKey("sign")) {
                        // Without a login flag, the user goes to LoginActivity instead. The return
                        // also skips the server read update at the end of this listener.
                        if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false)) {
                            Intent intent = new Intent(NoticeActivity.this,LoginActivity.class);
                            NoticeActivity.this.startActivity(intent);
                            return;
                        }
                        Intent intent = new Intent(NoticeActivity.this, SignActivity.class);
                        startActivity(intent);
                    } else if (data.containsKey("articleId")) {
                        Intent intent = new Intent(NoticeActivity.this, ArticleActivity.class);
                        intent.putExtra("articleId", Integer.valueOf((String) data.get("articleId")));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }else if(data.containsKey("feedbackId")){
                        Intent intent = new Intent(NoticeActivity.this, MyFeedBackDetailActivity.class);
                        intent.putExtra("id", Integer.valueOf((String) data.get("feedbackId")));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        // Fallback for any map matching none of the keys above. If there is no url
                        // key, the extra is null; the notice title is passed as the page title.
                        Intent intent = new Intent(NoticeActivity.this, WebActivity.class);
                        intent.putExtra("url", (String) data.get("url"));
                        intent.putExtra("title", messageItems.get(position).getMessageTitle());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                    // Reports this notice's id as read after the navigation has started. It runs
                    // in every branch except the login redirect, and its result is not used.
                    ApiRequest.messageStatus(messageItems.get(position).getId(), new ApiRequestListener<AddressListBean>() {
                        @Override
                        public void onSuccess(@NonNull AddressListBean addressListBean) {
                            super.onSuccess(addressListBean);
                        }
                    });
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count comes from the shared list, so it is only correct when every change to
            // messageItems is followed by a notify call.
            return messageItems.size();
        }
    }

    /**
     * Holds one row's views. The marker mView and the clickable mConstraintLayout are updated
     * directly by the row's click handler.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_notice_title)
        TextView mTvNoticeTitle;
        @BindView(R.id.tv_notice_time)
        TextView mTvNoticeTime;
        @BindView(R.id.tv_notice_content)
        TextView mTvNoticeContent;
        @BindView(R.id.mView)
        View mView;
        @BindView(R.id.mConstraintLayout)
        ConstraintLayout mConstraintLayout;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields from the row view. The row layout must contain all five
            // ids.
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Entry point for other screens; starts this list with no extras.
     */
    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, NoticeActivity.class));
    }
}
