/*
 * Shows a refreshable, pageable list of the user's purchased courses. onCreate binds the views,
 * sets up the refresh layout and the adapter, and starts the first load. onRefresh and onLoadMore
 * change the page counter and request again. Results come back through LoadCoursesCallback and are
 * held in the shared courses list. BuyCourseAdapter reads that list to draw each row and picks the
 * label, the date line and the price for each course from its type, status and time fields.
 */
package education.comzechengeducation.study.kecheng;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.bean.study.BuyCourseList;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.PriceUtil;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;

import java.util.ArrayList;

public class BuyKechengActivity extends BaseActivity implements RefreshLoadMoreLayout.CallBack {

    @BindView(R.id.mRefreshLoadMoreLayout)
    RefreshLoadMoreLayout mRefreshLoadMoreLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.titleView)
    TitleView mTitltView;
    @BindView(R.id.cl_not_content)
    ConstraintLayout mClNotContent;

    /**
     * Page counter, reset to 1 on refresh and raised by one on each load-more.
     */
    private int pageNum = 1;

    /**
     * Backing list for the adapter. getItemCount and onBindViewHolder read it directly, so whoever
     * changes it must also notify the adapter.
     */
    ArrayList<BuyCourseList> courses = new ArrayList<>();
    BuyCourseAdapter adapter;
    /**
     * Reference time in milliseconds. The adapter compares the course's sign-up and early-bird
     * times against it.
     */
    long now;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_kecheng);
        StatusBarUtils.setFullScreenStatusBar(this);
        // The fields used below are null until bind runs, so it must come before any view access.
        ButterKnife.bind(this);
        mRefreshLoadMoreLayout.init(new RefreshLoadMoreLayout.Config(this).canRefresh(true).canLoadMore(true));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BuyCourseAdapter(this);
        mRecyclerView.setAdapter(adapter);
        mTitltView.setBackgroundResource(R.drawable.bg_btn_submit_not_short);
        loadCourses();
    }

    @Override
    public void onRefresh() {
        // The list is emptied and the adapter notified before page 1 is requested again. Otherwise
        // the next results would be appended to stale rows.
        courses.clear();
        adapter.notifyDataSetChanged();
        pageNum = 1;
        loadCourses();
    }

    @Override
    public void onLoadMore() {
        pageNum++;
        loadCourses();
    }

    @Override
    protected void onPause() {
        super.onPause();
        BuriedPointUtil.savePreviousPage("已购课程列表页", "", "列表页");
    }

    private void loadCourses() {
        // This activity is handed to the callback, which handles the response.
        ApiRequest.getMyStudyProjects(new LoadCoursesCallback(this));
    }


    class BuyCourseAdapter extends RecyclerView.Adapter<MyHolder> {
        private Context context;

        BuyCourseAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return courses.size();
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_buy_kecheng, viewGroup, false);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(holder.itemView.getLayoutParams());
            // Items get 14dp on the outer edges and 7dp between neighbours, so adjacent cards end
            // up 14dp apart. For three rows: row 0 has top 14 and bottom 7, row 1 has 7 and 7, and
            // row 2 has 7 and 14.
            layoutParams.setMargins(DeviceUtil.dpToPxRoundedApp(14), position == 0 ? DeviceUtil.dpToPxRoundedApp(14) : DeviceUtil.dpToPxRoundedApp(7),
                    DeviceUtil.dpToPxRoundedApp(14), courses.size() - 1 == position ? DeviceUtil.dpToPxRoundedApp(14) : DeviceUtil.dpToPxRoundedApp(7));
            holder.itemView.setLayoutParams(layoutParams);

            GlideUtils.loadRoundedUrl(courses.get(position).getImgUrl(), holder.mIvLeftCoverIcon, 4);
            holder.mTvBuyKechengTitle.setText(courses.get(position).getName());
            // Type 3 rows show start time, address and teacher. Any other type shows only the
            // expiry date and hides the other two lines.
            if (courses.get(position).getParentTypeId() == 3) {
                holder.mTvCoureAddress.setVisibility(View.VISIBLE);
                holder.mTvCoureTeacher.setVisibility(View.VISIBLE);
                holder.mTvBuyKechengTime.setText("开课时间：" + courses.get(position).getStartTime());
                holder.mTvCoureAddress.setText("授课地点：" + courses.get(position).getTeachingAddress());
                holder.mTvCoureTeacher.setText("授课老师：" + courses.get(position).getTeacherNames());
            } else {
                holder.mTvBuyKechengTime.setText("有效期至：" + courses.get(position).getEndTime());
                holder.mTvCoureAddress.setVisibility(View.GONE);
                holder.mTvCoureTeacher.setVisibility(View.GONE);
            }
            float buyPrice;
            long early_endtime = courses.get(position).getEarlyEndTime();//早鸟价结束时间
            long early_starttime = courses.get(position).getEarlyStartTime();//早鸟价开始时间
            long endtime = courses.get(position).getBuyEndTime();//报名的结束时间
            // The end sale price is used only when it is positive; otherwise the cash price is
            // used.
            float price = courses.get(position).getEndSalePrice() > 0 ? courses.get(position).getEndSalePrice() : courses.get(position).getPriceCash();
            // Default price before the early-bird check: the sale price once sign-up has ended,
            // otherwise the cash price.
            buyPrice = endtime < now ? price : courses.get(position).getPriceCash();
            float low = courses.get(position).getEarlyCash();//早鸟费用
            // not yet closed, and either within 5 days of the sign-up deadline or inside the early-bird window
            boolean hasLow = !(endtime < now && endtime != 0) && ((endtime - now < 5 * 24 * 3600 * 1000 && endtime != 0) || (early_endtime > now && early_starttime < now));
            if (hasLow) {
                // Example: an end time 2 days after now gives a difference of 172,800,000, which
                // is under the window, so the sale price shows. An end time 10 days away with now
                // inside the early window falls through to the early-bird cost.
                if (endtime - now < 5 * 24 * 3600 * 1000 && endtime != 0) {//显示价格
                    buyPrice = price;
                } else {
                    buyPrice = low;
                }
            }
            // The last argument is true only for a positive price, so a zero price passes false.
            PriceUtil.setPriceTextWithStatus(holder.mTvBuyKechengMoney, buyPrice, false, buyPrice > 0);
            // Status 0 gives the delisted label and status 1 gives an action label that depends on
            // the type. Any other status value shows the expired label.
            holder.mBtnSubmit.setText(courses.get(position).getStatus() == 0 ? "已下架" : (courses.get(position).getStatus() == 1 ? (courses.get(position).getParentTypeId() == 3 ? "查看详情" : "进入学习") : "已过期"));
            // Only status 1 is drawn at full opacity. Every other status is dimmed to 0.4.
            holder.mBtnSubmit.setAlpha(courses.get(position).getStatus() == 1 ? 1 : 0.4f);
            holder.mBtnSubmit.setOnClickListener(new CourseClickListener(this,holder,position));
        }

    }

    /**
     * Holds the views of one course row. The ButterKnife call in its constructor fills the
     * annotated fields through the generated binding class.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_left_cover_icon)
        ImageView mIvLeftCoverIcon;
        @BindView(R.id.tv_buy_kecheng_title)
        TextView mTvBuyKechengTitle;
        @BindView(R.id.tv_buy_kecheng_time)
        TextView mTvBuyKechengTime;
        @BindView(R.id.tv_buy_kecheng_money)
        TextView mTvBuyKechengMoney;
        @BindView(R.id.tv_coure_address)
        TextView mTvCoureAddress;
        @BindView(R.id.tv_coure_teacher)
        TextView mTvCoureTeacher;
        @BindView(R.id.btn_submit)
        TextView mBtnSubmit;

        MyHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static void launch(Activity activity) {
        // Plain start with no extras; the list is loaded from the API after onCreate.
        activity.startActivity(new Intent(activity, BuyKechengActivity.class));
    }
}
