/*
 * Shows a list section in which each row has a rounded cover image, plus an "all" link that
 * switches the activity's ViewPager to page index 3. Views are bound and the EventBus subscription
 * is made in onViewCreated, and the subscription is dropped in onDestroyView. A CountEvent with
 * count 0 empties mNewsList and hides the whole section.
 */
package education.comzechengeducation.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import education.comzechengeducation.BaseFragment;
import education.comzechengeducation.R;
import education.comzechengeducation.bean.home.searchData.NewsTopList;
import education.comzechengeducation.event.CountEvent;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.widget.ListItemDecoration;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * titile : 热门资讯
 */
public class YiXunFragment extends BaseFragment {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRelativeLayout)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.tv_all_sort)
    TextView mTvAllSort;
    private NewsAdapter mAdapter;
    private ArrayList<NewsTopList> mNewsList = new ArrayList<>();

    @Override
    protected void loadData() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_yixun, container, false);
    }

    /**
     * Unregistering here keeps EventSearchData from running against views that are no longer
     * bound.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Registration comes after binding because EventSearchData changes mRelativeLayout.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The pager belongs to the hosting activity and is captured by the click listener below.
        // Index 3 is the page that the "all" link opens.
        ViewPager viewPager = activity.findViewById(R.id.viewpager);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new NewsAdapter(activity);
        mRecyclerView.setAdapter(mAdapter);
        // The list moves with its parent instead of scrolling on its own.
        mRecyclerView.setNestedScrollingEnabled(false); // 设置不可滑动
        mRecyclerView.addItemDecoration(new ListItemDecoration(0, 1, R.color.colorEFF1F5));
        mTvAllSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(3);
            }
        });
    }

    /**
     * count 为0时 清空列表并隐藏列表区域
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventSearchData(CountEvent event) {
        // Only a count of 0 has an effect: the list is emptied, the section is hidden and the
        // adapter is refreshed. Other counts are ignored.
        if (event.count == 0) {
            mNewsList.clear();
            if (mNewsList.isEmpty()) {
                mRelativeLayout.setVisibility(View.GONE);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    // 热门资讯 adapter
    class NewsAdapter extends RecyclerView.Adapter<MyHolder> {

        private Context mContext;

        public NewsAdapter(Context context) {
            mContext = context;
        }

        @Override
        public void onBindViewHolder(@NonNull final MyHolder holder, final int position) {
            GlideUtils.loadRoundedUrl("", holder.mRightCoverIcon, 5);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toast reports the 0-based position captured at bind time, so the first
                    // row says 第0个.
                    ToastUtil.showToast("当前点击了第" + position + "个");
                }
            });
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_yixun, parent, false);
            return new MyHolder(view);
        }

        @Override
        public int getItemCount() {
            return 10;
        }
    }

    // 热门资讯 holder
    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.right_cover_icon)
        ImageView mRightCoverIcon;

        /**
         * ButterKnife.bind fills mRightCoverIcon through YiXunFragment$MyHolder_ViewBinding and
         * throws if item_home_yixun lacks that image view.
         */
        MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
