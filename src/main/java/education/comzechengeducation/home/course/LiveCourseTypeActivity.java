/*
 * Shows a paged list of upcoming and on-air lessons from getLiveCourses, each row with its
 * teacher, time, price badge and a live marker. The scroll listener and onRefresh set pageNum and
 * call loadLiveCourses. Each response is accepted only if it still belongs to the current pageNum,
 * and on acceptance loadedPage catches up. The adapter appends a footer row after the records: it
 * shows a loading view while more records remain and an end-of-list line once all are loaded. The
 * title bar's right button opens a notice that the schedule may change.
 */
package education.comzechengeducation.home.course;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.download.CheckOutBean;
import education.comzechengeducation.bean.home.LiveBroadcastListPreviewList;
import education.comzechengeducation.bean.home.LiveCourseBean;
import education.comzechengeducation.home.ClassRoomActivity;
import education.comzechengeducation.home.CourseDetailActivity;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.StringUtil;
import education.comzechengeducation.view.MyFootviewHolder;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.dialog.CentreDialog;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;

import java.util.ArrayList;

/**
 * 直播课列表：近期的直播课排期。Pull-to-refresh reloads page 1, and the scroll listener asks for the
 * next pages.
 */
public class LiveCourseTypeActivity extends BaseActivity implements RefreshLoadMoreLayout.CallBack {
    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.recycler_live_trailer)
    RecyclerView mRecyclerLiveTrailer;
    @BindView(R.id.mRefreshLoadMoreLayout)
    RefreshLoadMoreLayout mRefreshLoadMoreLayout;
    @BindView(R.id.cl_not_content)
    ConstraintLayout mClNotContent;

    /**
     * pageNum is the page last requested and loadedPage the page whose response last arrived. They
     * differ only while a request is in flight.
     */
    private int pageNum = 1;
    private int loadedPage = 1;
    /**
     * Stays 0 until the first accepted response, so the scroll listener requests nothing more
     * before that.
     */
    private int total;
    private ArrayList<LiveBroadcastListPreviewList> liveList = new ArrayList<>();
    private LiveCourseAdapter adapter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LiveCourseTypeActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_course_type);
        // Must run after setContentView so that the @BindView fields are filled before the code
        // below uses them.
        ButterKnife.bind(this);
        // Pull-to-refresh is enabled, but the layout's own load-more is turned off. Paging comes
        // from the scroll listener instead, which is why onLoadMore is empty.
        mRefreshLoadMoreLayout.init(new RefreshLoadMoreLayout.Config(this)
                .canRefresh(true)
                .canLoadMore(false));
        mLinearLayout.setVisibility(View.GONE);
        mRecyclerLiveTrailer.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LiveCourseAdapter(this);
        mRecyclerLiveTrailer.setAdapter(adapter);
        mTitleView.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CentreDialog centreDialog = new CentreDialog(LiveCourseTypeActivity.this);
                centreDialog.show();
                centreDialog.setData("", "知道了", "直播课程排课有可能发生变动\n为此给您带来不便敬请谅解", "");
                centreDialog.setColor(R.color.color333333, R.color.color333333, 8, 0);
            }
        });
        mRecyclerLiveTrailer.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Loads more when the last visible row is within three of the end, fewer records
                // than total are loaded, and no request is pending. For example, with 20 loaded
                // and a total of 45, seeing row 17 requests page 2; until that request answers,
                // pageNum differs from loadedPage and further scrolls wait.
                if (layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 3
                        && liveList.size() < total && pageNum == loadedPage) {
                    pageNum++;
                    loadLiveCourses();
                }
            }
        });
        loadLiveCourses();
    }

    private void loadLiveCourses() {
        // The page number is captured so that both callbacks can tell whether pageNum has moved on
        // while this request was running, for example after a pull-to-refresh reset it to 1.
        final int page = pageNum;
        ApiRequest.getLiveCourses(page, "", "", null, null, 0, new ResponseCallback<LiveCourseBean>() {
            @Override
            public void onResponse(LiveCourseBean response) {
                // Drops stale responses. If page 3 was requested and a refresh then set pageNum to
                // 1, page 3's answer fails this test, so its records are never appended to the
                // refreshed list.
                if (page != pageNum) {
                    return;
                }
                // Catching up here unlocks the scroll listener for the next page.
                loadedPage = pageNum;
                mRefreshLoadMoreLayout.stopRefresh();
                total = response.getTotal();
                // Page 1 replaces the list and later pages append to it.
                if (pageNum == 1) {
                    liveList.clear();
                }
                liveList.addAll(response.getRecords());
                // The no-content view shows only when the list is still empty after page 1 has
                // replaced it.
                mClNotContent.setVisibility(liveList.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // Only an error from the current request rolls the page back. For example, if page
                // 2 fails, pageNum returns to 1 and the next scroll near the end asks for page 2
                // again; an error from a stale request leaves pageNum unchanged.
                if (page == pageNum) {
                    pageNum = loadedPage;
                }
                // The refresh spinner is stopped on every error, stale or not.
                mRefreshLoadMoreLayout.stopRefresh();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        BuriedPointUtil.savePreviousPage("直播课列表页", "", "列表页");
    }

    @Override
    public void onRefresh() {
        // The old rows stay on screen until page 1 answers, because only that response clears the
        // list.
        pageNum = 1;
        loadLiveCourses();
    }

    @Override
    public void onLoadMore() {
    }

    class LiveCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context context;

        LiveCourseAdapter(Context context) {
            this.context = context;
        }

        /**
         * With 10 records there are 11 items, the last being the footer. With no records there are
         * none, so the no-content view stands alone.
         */
        @Override
        public int getItemCount() {
            // The footer follows the rows once the list has any.
            return liveList.isEmpty() ? 0 : liveList.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // The position just past the last record is the footer (type 0); every earlier
            // position is a record row (type 1).
            return position == liveList.size() ? 0 : 1;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == 1) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_live_trailer, parent, false);
                return new MyLiveTrailerHolder(view);
            }
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footview, parent, false);
            return new MyFootviewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            if (!(viewHolder instanceof MyLiveTrailerHolder)) {
                MyFootviewHolder footviewHolder = (MyFootviewHolder) viewHolder;
                // The footer shows the loading layout while fewer records than total are loaded,
                // and the end-of-list text once all have arrived. For example, 20 of 45 shows
                // loading, and 45 of 45 shows the end line.
                footviewHolder.mLinearLayout.setVisibility(liveList.size() < total ? View.VISIBLE : View.GONE);
                footviewHolder.mTvButtom.setVisibility(liveList.size() < total ? View.GONE : View.VISIBLE);
                footviewHolder.mTvButtom.setText("— 示例平台是有底线的 —");
                return;
            }
            MyLiveTrailerHolder holder = (MyLiveTrailerHolder) viewHolder;
            LiveBroadcastListPreviewList live = liveList.get(position);
            // The live marker shows only while the lesson is on air (taskStatus 1).
            holder.mLinearLive.setVisibility(live.getTaskStatus() == 1 ? View.VISIBLE : View.GONE);
            GlideUtils.loadRoundedUrl(live.getTeacherIcon(), holder.mImageTeacherCover, 100);
            holder.mTvTitle.setText(live.getName());
            holder.mTextSource.setVisibility(TextUtils.isEmpty(live.getSource()) ? View.GONE : View.VISIBLE);
            holder.mTextSource.setText(live.getSource());
            // A charged lesson whose attempt is not 1 shows the member-discount text for
            // videoVipType 1, the member-free text for 2, and nothing for any other type. Any
            // other lesson shows 免费学.
            holder.mTvCourseVip.setText(live.isCharge() && live.getAttempt() != 1 ?
                    (live.getVideoVipType() == 1 ? "畅学会员折扣" : live.getVideoVipType() == 2 ? "畅学会员免费" : "") : "免费学");
            // Hides the badge when the text above came out empty, which happens for a charged
            // lesson with any other vip type.
            holder.mTvCourseVip.setVisibility(StringUtil.isNullOrEmpty(holder.mTvCourseVip.getText().toString()) ? View.GONE : View.VISIBLE);
            // The background and text colour use the same charge and attempt test as the text, so
            // the badge style always matches its wording.
            holder.mTvCourseVip.setBackgroundResource(live.isCharge() && live.getAttempt() != 1 ?
                    R.drawable.bg_home_recommend : R.drawable.bg_home_free);
            holder.mTvCourseVip.setTextColor(live.isCharge() && live.getAttempt() != 1 ?
                    getResources().getColor(R.color.color4D320C) : getResources().getColor(R.color.colorFF7040));
            holder.mTextLiveTime.setText(live.getLiveDay() + " " + live.getLivePhrase());
            holder.mTextLiveCourseDetail.setText(live.getTeacherName() + " | " + live.getGoodName());
            holder.itemView.setPadding(DeviceUtil.dpToPxRoundedApp(16), 0, DeviceUtil.dpToPxRoundedApp(16), 0);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With access the classroom opens at this lesson, otherwise the chapter page
                    // of the course detail.
                    ApiRequest.checkoutGoodsAccess(live.getGoodsId(), 1, new ApiRequestListener<CheckOutBean>() {
                        @Override
                        public void onSuccess(@NonNull CheckOutBean checkOutBean) {
                            super.onSuccess(checkOutBean);
                            // The pending page is set just before navigating, so the screen opened
                            // next can pick it up.
                            BuriedPointUtil.setPendingPage("直播课列表页", "");
                            if (checkOutBean.isHasAccess()) {
                                ClassRoomActivity.startWithTask(LiveCourseTypeActivity.this, live.getGoodsId(), live.getTaskId());
                            } else {
                                CourseDetailActivity.startChapter(LiveCourseTypeActivity.this, live.getGoodsId(), live.getTaskId(), true, true);
                            }
                        }
                    });
                }
            });
        }
    }

    class MyLiveTrailerHolder extends RecyclerView.ViewHolder {
        ImageView mImageTeacherCover;
        LinearLayout mLinearLive;
        TextView mTvTitle;
        TextView mTextSource;
        TextView mTvCourseVip;
        TextView mTextLiveTime;
        TextView mTextLiveCourseDetail;

        MyLiveTrailerHolder(@NonNull View itemView) {
            super(itemView);
            mImageTeacherCover = itemView.findViewById(R.id.image_teacher_cover);
            mLinearLive = itemView.findViewById(R.id.linear_live);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTextSource = itemView.findViewById(R.id.text_source);
            mTvCourseVip = itemView.findViewById(R.id.tv_course_vip);
            mTextLiveTime = itemView.findViewById(R.id.text_live_time);
            mTextLiveCourseDetail = itemView.findViewById(R.id.text_live_course_detail);
        }
    }
}
