/*
 * Shows a paged list of courses for the person type id given to newInstance. The id "-1" fetches a
 * recent list, and any other id fetches a list filtered by that id. onViewCreated sets up the
 * views and loads page 1. After that, scrolling near the end raises page and loads the next page,
 * and a pull to refresh sets page back to 1. Two fields, page (last page asked for) and loadedPage
 * (last page answered), keep at most one scroll-triggered request pending. The courses list is
 * shared with the adapter. Each scroll also reports the top, bottom or middle position through
 * EventBus and to the refresh layout.
 */
package education.comzechengeducation.home.open;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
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

import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.BaseFragment;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.download.CheckOutBean;
import education.comzechengeducation.bean.home.CourseTypeListBean;
import education.comzechengeducation.bean.home.VideoVipCourseData;
import education.comzechengeducation.event.SizeEvent;
import education.comzechengeducation.home.CourseDetailActivity;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the refresh callback of its own RefreshLoadMoreLayout. Load-more on that layout is
 * switched off, so later pages come only from the scroll listener.
 */
public class GoodCourseTypeFragment extends BaseFragment implements RefreshLoadMoreLayout.CallBack {
    @BindView(R.id.mRefreshLoadMoreLayout)
    RefreshLoadMoreLayout mRefreshLoadMoreLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.mLinearLayout1)
    LinearLayout mLinearLayout1;

    private CourseAdapter adapter;
    /**
     * Backs the adapter directly. An answer for page 1 replaces its contents, and answers for
     * later pages are appended.
     */
    private ArrayList<VideoVipCourseData> courses = new ArrayList<>();
    /**
     * Page most recently asked for. It can run ahead of loadedPage while a request is pending.
     */
    private int page = 1;
    /**
     * Total record count from the last successful answer. It stays 0 until then, and the scroll
     * listener loads no further pages while it is 0.
     */
    private int totalCount;
    /**
     * Equals page only when no request is pending. The scroll listener needs this equality before
     * it asks for another page.
     */
    private int loadedPage = 0;//所加载的页

    /**
     * Requests whatever page currently holds. It expects the arguments Bundle set by newInstance,
     * and it reads the id from it on every call.
     */
    private void loadDataIfReady() {
        // Captured so the callbacks can tell whether page has changed since the request. Example:
        // page 3 is pending, the user refreshes and page becomes 1, then the page 3 answer arrives
        // with requestedPage 3 != 1 and is dropped.
        final int requestedPage = page;
        if (getArguments().get("personTypeId").equals("-1")) {
            ApiRequest.getVipRecentList(page, new ResponseCallback<CourseTypeListBean>() {
                @Override
                public void onResponse(CourseTypeListBean vipCourseBean) {
                    // A response for a page other than the current one is outdated and skipped.
                    if (requestedPage != page) return;
                    // This is set before the body check, so even a null body lets scroll paging
                    // continue. An error response moves page back to loadedPage, so scrolling
                    // can ask for that page again.
                    loadedPage = page;
                    if (vipCourseBean != null && vipCourseBean.getVideoVipCourseDataPage() != null) {
                        totalCount = vipCourseBean.getVideoVipCourseDataPage().getTotal();
                        // The list is cleared only when the page 1 answer arrives, so old rows
                        // stay on screen during a refresh instead of vanishing first.
                        if (page == 1) {
                            courses.clear();
                        }
                        courses.addAll(vipCourseBean.getVideoVipCourseDataPage().getRecords());
                        adapter.notifyDataSetChanged();
                        // Shows the empty-state layout, whose text is set in onViewCreated, when
                        // no course is left after the merge.
                        mLinearLayout1.setVisibility(courses.isEmpty() ? View.VISIBLE : View.GONE);
                        mRefreshLoadMoreLayout.stopRefresh();
                        mRefreshLoadMoreLayout.stopLoadMore();
                        // A page whose size is not a multiple of 10 is treated as the end.
                        // Example: 7 records gives 7 % 10 = 7, so stopRefresh(true, true) runs. A
                        // page of 10 records gives 0 and skips that call, and so does an empty
                        // page.
                        if (vipCourseBean.getVideoVipCourseDataPage().getRecords().size() % 10 != 0)
                            mRefreshLoadMoreLayout.stopRefresh(true, true);
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    if (requestedPage != page) return;
                    // Rolls back the page number. Example: loadedPage 2, page 3 fails, page goes
                    // back to 2, which equals loadedPage again, so the next scroll near the end
                    // asks for page 3 again. A failed refresh goes back to the last loaded page,
                    // not to 1.
                    page = loadedPage;
                    mRefreshLoadMoreLayout.stopRefresh();
                    mRefreshLoadMoreLayout.stopLoadMore();
                }
            });
        } else {
            // Same handling as the branch above. The id is read back as a String because
            // newInstance stores it with putString.
            ApiRequest.getVipFrancoCourseList(page, (String) getArguments().get("personTypeId"), new ResponseCallback<CourseTypeListBean>() {
                @Override
                public void onResponse(CourseTypeListBean vipCourseBean) {
                    if (requestedPage != page) return;
                    loadedPage = page;
                    if (vipCourseBean != null && vipCourseBean.getVideoVipCourseDataPage() != null) {
                        totalCount = vipCourseBean.getVideoVipCourseDataPage().getTotal();
                        if (page == 1) {
                            courses.clear();
                        }
                        courses.addAll(vipCourseBean.getVideoVipCourseDataPage().getRecords());
                        adapter.notifyDataSetChanged();
                        mLinearLayout1.setVisibility(courses.isEmpty() ? View.VISIBLE : View.GONE);
                        mRefreshLoadMoreLayout.stopRefresh();
                        mRefreshLoadMoreLayout.stopLoadMore();
                        if (vipCourseBean.getVideoVipCourseDataPage().getRecords().size() % 10 != 0)
                            mRefreshLoadMoreLayout.stopRefresh(true, true);
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    if (requestedPage != page) return;
                    page = loadedPage;
                    mRefreshLoadMoreLayout.stopRefresh();
                    mRefreshLoadMoreLayout.stopLoadMore();
                }
            });
        }
    }

    /**
     * Stores the id in the arguments rather than a field, so it can be read back whenever a page
     * is loaded.
     */
    public static GoodCourseTypeFragment newInstance(String personTypeId) {
        GoodCourseTypeFragment fragment = new GoodCourseTypeFragment();
        Bundle args = new Bundle();
        args.putString("personTypeId", personTypeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_course_open_type, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        mRefreshLoadMoreLayout.init(new RefreshLoadMoreLayout.Config(this)
                .canRefresh(true)
                .canLoadMore(false));
        // The empty-state text depends on the same "-1" test that picks the request in
        // loadDataIfReady.
        mTvContent.setText(getArguments().get("personTypeId").equals("-1") ? "您暂无学习记录" : "您暂无课程");
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(layoutManager);
        mRefreshLoadMoreLayout.setType(2);
        adapter = new CourseAdapter(activity);
        mRecyclerView.setAdapter(adapter);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // RecyclerView also calls onScrolled with zero deltas after a layout pass. Those
                // calls are ignored here, so only real scrolls report a position or trigger
                // paging.
                if (dx == 0 && dy == 0) {
                    return;
                }
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisibleItemPosition = manager.findLastVisibleItemPosition();
                int last = lastVisibleItemPosition;
                int itemCount = manager.getItemCount();
                // The three cases post SizeEvent 0, 1 or 2 and pass the same number to setType.
                // Bottom example: range 2000, offset 1200, extent 800 gives 2000 <= 2000, so case
                // 1 is chosen.
                if (mRecyclerView.computeVerticalScrollOffset() <= 0) {  //到了顶部
                    EventBus.getDefault().post(new SizeEvent(0));
                    mRefreshLoadMoreLayout.setType(0);
                } else if (mRecyclerView.computeVerticalScrollRange() <= mRecyclerView.computeVerticalScrollOffset() + mRecyclerView.computeVerticalScrollExtent()) {  //到了底部
                    EventBus.getDefault().post(new SizeEvent(1));
                    mRefreshLoadMoreLayout.setType(1);
                } else {//有上拉下拉
                    EventBus.getDefault().post(new SizeEvent(2));
                    mRefreshLoadMoreLayout.setType(2);
                }

                // Example: itemCount 20, last visible position 15, courses 20 of totalCount 35,
                // page 2 == loadedPage 2. Since 15 >= 15, page becomes 3 and is requested. If the
                // list never fills the screen, it cannot scroll and this never fires.
                if (last >= (itemCount - 5) && courses.size() < totalCount && totalCount != 0 && page == loadedPage) { // 滑动到最后
                    page++;
                    loadDataIfReady();
                }
            }
        });
        loadDataIfReady();
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onRefresh() {
        // Moving page off loadedPage also blocks scroll paging until the page 1 answer sets
        // loadedPage to 1.
        page = 1;
        loadDataIfReady();
    }

    @Override
    public void onLoadMore() {
    }

    /**
     * Sends the same top, bottom or middle report when this fragment becomes visible, so listeners
     * get the state of the page now shown.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            // This hint can arrive before the view exists, when the bound fields are still null.
            if (mRecyclerView == null) return;
            if (mRecyclerView.computeVerticalScrollOffset() <= 0) {  //到了顶部
                EventBus.getDefault().post(new SizeEvent(0));
                mRefreshLoadMoreLayout.setType(0);
            } else if (mRecyclerView.computeVerticalScrollRange() <= mRecyclerView.computeVerticalScrollOffset() + mRecyclerView.computeVerticalScrollExtent()) {  //到了底部
                EventBus.getDefault().post(new SizeEvent(1));
                mRefreshLoadMoreLayout.setType(1);
            } else {//有上拉下拉
                EventBus.getDefault().post(new SizeEvent(2));
                mRefreshLoadMoreLayout.setType(2);
            }
        }
    }

    /**
     * Reads the fragment's courses list directly, so every change to that list must be followed by
     * a notify call.
     */
    class CourseAdapter extends RecyclerView.Adapter<MyHolder> {

        private Context context;

        CourseAdapter(Context context) {
            this.context = context;
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder myHolder, int position) {
            // The extra view shows only under the last row, and only while
            // CourseOpenVipActivity.isPower is false. The static flags are read at bind time, so a
            // change to them shows only after a rebind.
            myHolder.mView.setVisibility(!CourseOpenVipActivity.isPower && position == courses.size() - 1 ? View.VISIBLE : View.GONE);
            myHolder.mBtnSubmit.setTextColor(getResources().getColor(CourseOpenVipActivity.isVideoVip ? R.color.colorD98836 : R.color.color333333));
            myHolder.mBtnSubmit.setBackgroundResource(CourseOpenVipActivity.isVideoVip ? R.drawable.bg_pale_yellow : R.drawable.bg_gray);
            myHolder.mTvCoursePrice.setTypeface(Typeface.createFromAsset(BaseApplication.getAppInstance().getAssets(), "fonts/D-DINExp.otf"));
            // The strike-through flag is ORed into the existing paint flags, so setting it again
            // on a reused holder changes nothing.
            myHolder.mTvCoursePrice.getPaint().setFlags(myHolder.mTvCoursePrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            GlideUtils.loadRoundedUrl(courses.get(position).getImgUrl(), myHolder.mIvCourseIcon, 5);
            myHolder.mTvCourseName.setText(courses.get(position).getName());
            myHolder.mTvCourseTeacher.setText(courses.get(position).getTeacherName());
            myHolder.mTvStudyCount.setText(courses.get(position).getStudyCount() + "人已学习");
            myHolder.mTvCoursePrice.setText("¥" + courses.get(position).getPriceCash());
            // The button and the whole row run the same action. Both pick the course from the
            // row's position at click time.
            myHolder.mBtnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so a row whose position shifted after
                    // binding still opens its own course. NO_POSITION comes back while the row is
                    // being removed or relaid out, and such clicks are ignored.
                    int pos = myHolder.getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) return;
                    VideoVipCourseData course = courses.get(pos);
                    // The detail screen opens only if this access check succeeds. No failure
                    // handling is overridden here.
                    ApiRequest.checkoutGoodsAccess(course.getGoodsId(), course.getGoodsType(), new ApiRequestListener<CheckOutBean>() {
                        @Override
                        public void onSuccess(@NonNull CheckOutBean checkOutBean) {
                            super.onSuccess(checkOutBean);
                            // Any CourseDetailActivity instances are finished before a new one
                            // starts, and then the current top activity is finished too.
                            if (ActivityManagerUtil.hasActivity(CourseDetailActivity.class)) {
                                ActivityManagerUtil.getInstance().finishAllOfClass(CourseDetailActivity.class);
                                ActivityManagerUtil.getInstance().finishTopActivity();
                            }
                            CourseDetailActivity.start(activity, course.getGoodsId());
                        }
                    });
                }
            });
            myHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = myHolder.getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) return;
                    VideoVipCourseData course = courses.get(pos);
                    ApiRequest.checkoutGoodsAccess(course.getGoodsId(), course.getGoodsType(), new ApiRequestListener<CheckOutBean>() {
                        @Override
                        public void onSuccess(@NonNull CheckOutBean checkOutBean) {
                            super.onSuccess(checkOutBean);
                            if (ActivityManagerUtil.hasActivity(CourseDetailActivity.class)) {
                                ActivityManagerUtil.getInstance().finishAllOfClass(CourseDetailActivity.class);
                                ActivityManagerUtil.getInstance().finishTopActivity();
                            }
                            CourseDetailActivity.start(activity, course.getGoodsId());
                        }
                    });
                }
            });
        }

        @Override
        public int getItemCount() {
            return courses.size();
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Inflated with attachToRoot false because RecyclerView adds the row itself.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_good_course_type, viewGroup, false);
            MyHolder myHolder = new MyHolder(view);
            return myHolder;
        }
    }

    /**
     * Binds its views in the constructor through ButterKnife, so all fields are set before the
     * first onBindViewHolder.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mConstraintLayout)
        ConstraintLayout mConstraintLayout;
        @BindView(R.id.iv_course_icon)
        ImageView mIvCourseIcon;
        @BindView(R.id.tv_course_teacher)
        TextView mTvCourseTeacher;
        @BindView(R.id.tv_study_count)
        TextView mTvStudyCount;
        @BindView(R.id.tv_course_name)
        TextView mTvCourseName;
        @BindView(R.id.tv_course_price)
        TextView mTvCoursePrice;
        @BindView(R.id.btn_submit)
        TextView mBtnSubmit;
        @BindView(R.id.mView)
        View mView;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
