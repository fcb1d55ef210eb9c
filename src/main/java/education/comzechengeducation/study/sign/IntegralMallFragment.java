/*
 * Shows the points-mall goods for one goods code as a two-column grid that loads further pages as
 * the user scrolls. onViewCreated binds the views, registers with EventBus, reads the code from
 * the arguments, sets up the grid and requests page 1. loadDataIfReady sends the request, and its
 * callback replaces or extends goodsList, which GoodsAdapter draws. page, pageStart and total are
 * shared between the scroll listener, pull-to-refresh and the response handlers to decide when the
 * next page may be requested.
 */
package education.comzechengeducation.study.sign;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.easefun.polyvsdk.util.PolyvScreenUtils;

import education.comzechengeducation.BaseFragment;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.mine.IntegralGoodsList;
import education.comzechengeducation.bean.mine.goodsBean;
import education.comzechengeducation.event.TabEvent;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntegralMallFragment extends BaseFragment implements RefreshLoadMoreLayout.CallBack {

    @BindView(R.id.mRefreshLoadMoreLayout)
    RefreshLoadMoreLayout mRefreshLoadMoreLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.cl_not_content)
    ConstraintLayout mClNotContent;

    /**
     * Goods code from newInstance, sent with every list request.
     */
    private String goodsCode;
    private GoodsAdapter adapter;
    private ArrayList<IntegralGoodsList.GoodsList> goodsList = new ArrayList<>();
    /**
     * page is the page being requested and pageStart the last page that loaded successfully; while
     * the two differ the scroll listener asks for nothing more. total is the server's item count
     * and stays 0 until the first response.
     */
    private int page = 1;
    private int pageStart = 0;
    private int total = 0;
    /**
     * Requests the current page for goodsCode. On success page 1 replaces the list, later pages
     * are appended, and the empty view shows only when no goods are held at all.
     */
    private void  loadDataIfReady() {
        ApiRequest.getGoodsList(page, goodsCode, new ResponseCallback<goodsBean>() {
            @Override
            public void onResponse(goodsBean data) {
                mRefreshLoadMoreLayout.stopRefresh();
                total = data.getIntegralGoodsList().getTotal();
                // Marking this page as loaded lets the scroll listener ask for the next one.
                pageStart = page;
                if (page == 1) {
                    goodsList.clear();
                }

                goodsList.addAll(data.getIntegralGoodsList().getRecords());

                adapter.notifyDataSetChanged();
                mClNotContent.setVisibility(goodsList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the list stays as it was and page steps back to the last loaded one,
                // so scrolling asks for the failed page again.
                if (page > pageStart && pageStart > 0) {
                    page = pageStart;
                }
                mRefreshLoadMoreLayout.stopRefresh();
            }
        });
    }

    /**
     * Puts the goods code in the arguments under "code", where onViewCreated reads it back, so it
     * is kept when the fragment is re-created.
     */
    public static IntegralMallFragment newInstance(String code) {
        IntegralMallFragment mFragment = new IntegralMallFragment();
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("code", code);
        mFragment.setArguments(mBundle);
        return mFragment;
    }

    /**
     * Passes the event's tab value to the refresh layout, but only while the activity is in
     * portrait.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventRefreshLoadMoreLayoutScrollView(TabEvent bean) {
        if (PolyvScreenUtils.isPortrait(activity)) {

            mRefreshLoadMoreLayout.setType(bean.tab);
        }

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_integral_mall, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // These isRegistered checks and those in onViewCreated keep register and unregister paired
        // when the view is destroyed and built again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        if (getArguments() != null) {
            goodsCode = (String) getArguments().get("code");
        }

        // Pull-to-refresh is on but the layout's own load-more is off; further pages come from the
        // scroll listener below.
        mRefreshLoadMoreLayout.init(new RefreshLoadMoreLayout.Config(this)
                .canRefresh(true).canLoadMore(false));

        GridLayoutManager manager = new GridLayoutManager(activity, 2);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setNestedScrollingEnabled(false);

        adapter = new GoodsAdapter(activity);
        mRecyclerView.setAdapter(adapter);

        showLoading();
        loadDataIfReady();

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast holds because GridLayoutManager extends LinearLayoutManager.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                //最后一条可见的item position
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                int itemCount = layoutManager.getItemCount();
                // Asks for the next page when the last visible item is within 15 of the end, items
                // remain and no request is pending. Example: total 40, 20 loaded, page = pageStart
                // = 1; showing position 5 of 20 gives 5 >= 5, so page becomes 2 and a request goes
                // out, and until it succeeds 2 differs from pageStart 1, so further scrolling
                // sends no duplicate.
                if (lastVisibleItemPosition >= itemCount - 15 && goodsList.size() < total && total != 0
                        && page == pageStart) {
                    page = page + 1;
                    loadDataIfReady();
                }
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes the response clear the list before adding the new records.
        page = 1;
        loadDataIfReady();
    }

    @Override
    public void onLoadMore() {
        page++;
        loadDataIfReady();
    }

    class GoodsAdapter extends RecyclerView.Adapter<MyHolder> {
        private Context context;

        GoodsAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_integral_mall, parent, false);
            return new MyHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, int position) {
            ConstraintLayout.LayoutParams imgParams = (ConstraintLayout.LayoutParams) holder.mIvMallImg.getLayoutParams();
            // Square cover filling one of two columns with three 14dp gaps: on a 1080px short side
            // at 3x density, 14dp is 42px, so (1080 − 126) / 2 = 477px.
            imgParams.width = (DeviceUtil.getScreenShortSide() - DeviceUtil.dpToPxRoundedApp(14f) * 3) / 2;
            imgParams.height = (DeviceUtil.getScreenShortSide() - DeviceUtil.dpToPxRoundedApp(14f) * 3) / 2;
            holder.mIvMallImg.setLayoutParams(imgParams);
            // The strike-through is OR'ed into the existing paint flags, so the original price
            // shows crossed out on recycled holders too.
            holder.mTvOriginalMoney.getPaint().setFlags(holder.mTvOriginalMoney.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.mTvMallTitle.setText(goodsList.get(position).getTitle());
            holder.mTvMallIntegral.setText(goodsList.get(position).getIntegral());
            holder.mTvOriginalMoney.setText("原价" + goodsList.get(position).getDiscount() + "元");
            // Only the first URL of the comma-separated image list is used as the cover.
            String url = goodsList.get(position).getIngUrls().split(",")[0];
            GlideUtils.loadTopRoundedUrl(url, holder.mIvMallImg, 4);
            // Even positions form the left column and odd ones the right; each cell gets 14dp on
            // its outer edge and 6dp on its inner one, leaving 12dp between columns.
            if (position % 2 == 0) {
                holder.itemView.setPadding(DeviceUtil.dpToPxRoundedApp(14f), DeviceUtil.dpToPxRoundedApp(6f), DeviceUtil.dpToPxRoundedApp(6f), DeviceUtil.dpToPxRoundedApp(6f));
            } else {
                holder.itemView.setPadding(DeviceUtil.dpToPxRoundedApp(6f), DeviceUtil.dpToPxRoundedApp(6f), DeviceUtil.dpToPxRoundedApp(14f), DeviceUtil.dpToPxRoundedApp(6f));
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntegralMallDetailActivity.start(activity, goodsList.get(position).getId());
                }
            });
        }

        @Override
        public int getItemCount() {
            return goodsList.size();
        }
    }

    /**
     * Holds one grid cell's views, filled by binding against the item layout in the constructor.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_mall_img)
        ImageView mIvMallImg;
        @BindView(R.id.tv_mall_title)
        TextView mTvMallTitle;
        @BindView(R.id.tv_mall_integral)
        TextView mTvMallIntegral;
        @BindView(R.id.tv_original_money)
        TextView mTvOriginalMoney;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
