/*
 * Shows the user's activation records as a paged list with pull-to-refresh and load-more. onResume
 * and onRefresh both clear the shared records list, reset page to 1 and call loadExchangeRecords,
 * while onLoadMore advances page first. Each response appends its page to records, and the adapter
 * renders directly from that list. A generation counter, bumped for every page-1 request, lets
 * callbacks from a superseded load be dropped. An empty result shows the no-content panel in place
 * of the list, and the title bar's right icon opens customer service.
 */
package education.comzechengeducation.study.sign;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.mine.ExchangeRecordsBean;
import education.comzechengeducation.bean.mine.goodsBean;
import education.comzechengeducation.login.MQLogin;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.DateUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;

import java.util.ArrayList;

public class ExchangeListActivity extends BaseActivity implements RefreshLoadMoreLayout.CallBack {
  private ExchangeRecordAdapter adapter;
  
  @BindView(R.id.cl_not_content)
  ConstraintLayout mClNotContent;
  
  @BindView(R.id.mRecyclerView)
  RecyclerView mRecyclerView;
  
  @BindView(R.id.mRefreshLoadMoreLayout)
  RefreshLoadMoreLayout mRefreshLoadMoreLayout;
  
  @BindView(R.id.titleView)
  TitleView mTitleView;
  
  @BindView(R.id.tv_content)
  TextView mTvContent;
  
  /**
   * Page number of the most recent request, starting at 1, which onErrorResponse walks back after
   * a failed load-more.
   */
  private int page = 1;
  
  /**
   * Counts page-1 loads. Each callback captures the value current when its request was sent, and
   * ignores itself if a newer page-1 load has started since.
   */
  private int requestGeneration;
  
  /**
   * Backing list shared with the adapter, so any change must be followed by notifyDataSetChanged
   * or the RecyclerView indexes stale positions.
   */
  private ArrayList<ExchangeRecordsBean> records = new ArrayList<>();
  
  private void loadExchangeRecords() {
    // Only a fresh first page starts a new generation, so load-more pages keep the generation of
    // the list they extend. For example, onResume sends generation 1 and a quick pull-to-refresh
    // sends generation 2. A late generation-1 reply is then dropped instead of appending duplicate
    // rows.
    if (this.page == 1)
      this.requestGeneration++; 
    final int generation = this.requestGeneration;
    ApiRequest.getUserActivateList(this.page, new ResponseCallback<goodsBean>() {
          public void onResponse(goodsBean bean) {
            if (generation != requestGeneration)
              return; 
            // Appended rather than replaced, because the list was cleared before page 1 and later
            // pages extend it.
            records.addAll(bean.getExchangeCodeList().getRecords());
            // Checked after appending, so the empty panel shows only when the accumulated list is
            // empty, not merely this page.
            if (records.isEmpty()) {
              mClNotContent.setVisibility(View.VISIBLE);
              mTvContent.setText("您暂无任何激活记录");
            } else {
              mClNotContent.setVisibility(View.GONE);
            } 
            adapter.notifyDataSetChanged();
            // Both indicators are stopped, since the same callback serves refresh and load-more.
            mRefreshLoadMoreLayout.stopRefresh();
            mRefreshLoadMoreLayout.stopLoadMore();
            // A page shorter than 20 records means there is nothing more to load.
            if (bean.getExchangeCodeList().getRecords().size() != 20)
              mRefreshLoadMoreLayout.stopRefresh(true, true); 
          }
          
          public void onErrorResponse(VolleyError error) {
            if (generation != requestGeneration)
              return; 
            // Undoes the increment from onLoadMore so the next load-more asks for the same page
            // again. For example, a failed page 3 leaves page at 2, and the next attempt requests
            // page 3. Page 1 is never lowered.
            if (page > 1)
              page--; 
            mRefreshLoadMoreLayout.stopRefresh();
            mRefreshLoadMoreLayout.stopLoadMore();
          }
        });
  }
  
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_title_recyclerview);
    // Binding must follow setContentView, because the views are looked up in the inflated layout,
    // and must precede any use of the fields.
    ButterKnife.bind(this);
    this.mTitleView.setTitle("激活记录");
    this.mTitleView.setRightIcon(R.mipmap.mine_kf);
    this.mTitleView.setOnRightClickListener(new View.OnClickListener() {
          public void onClick(View view) {
            MQLogin.openCustomerService(ExchangeListActivity.this);
          }
        });
    this.mRefreshLoadMoreLayout.init(new RefreshLoadMoreLayout.Config(this).canRefresh(true).canLoadMore(true));
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    this.mRecyclerView.setLayoutManager(linearLayoutManager);
    // The adapter must exist before the first load, which onResume triggers after onCreate.
    this.adapter = new ExchangeRecordAdapter(this);
    this.mRecyclerView.setAdapter(this.adapter);
    this.mRecyclerView.setNestedScrollingEnabled(false);
  }
  
  public void onLoadMore() {
    // Incremented before the request, and onErrorResponse reverses this if the request fails.
    this.page++;
    loadExchangeRecords();
  }
  
  protected void onPause() {
    super.onPause();
    BuriedPointUtil.savePreviousPage("激活记录", "", "列表页");
  }
  
  public void onRefresh() {
    // Clearing and notifying before the request keeps old rows from mixing with the reloaded first
    // page.
    this.records.clear();
    this.adapter.notifyDataSetChanged();
    this.page = 1;
    loadExchangeRecords();
  }
  
  public void onResume() {
    super.onResume();
    // Reloads from page 1 every time the screen comes to the foreground, including its first
    // display.
    this.records.clear();
    this.adapter.notifyDataSetChanged();
    this.page = 1;
    loadExchangeRecords();
  }
  
  public static void start(Activity activity) {
    activity.startActivity(new Intent(activity, ExchangeListActivity.class));
  }
  
  /**
   * Reads records from the enclosing activity on each call, so it keeps no list of its own.
   */
  class ExchangeRecordAdapter extends RecyclerView.Adapter<MyHolder> {
    private Context context;
    
    ExchangeRecordAdapter(Context context) {
      this.context = context;
    }
    
    public int getItemCount() {
      return ExchangeListActivity.this.records.size();
    }
    
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
      // Padding depends on position. Both sides always get 14dp. The top is 14dp for the first row
      // and 3dp otherwise, and the bottom is 30dp for the last row and 3dp otherwise. A single-row
      // list gets 14dp at the top and 30dp at the bottom.
      int top;
      boolean isLast = false;
      if (position == 0) {
        top = DeviceUtil.dpToPxRoundedApp(14.0F);
      } else {
        top = DeviceUtil.dpToPxRoundedApp(3.0F);
      } 
      View itemView = holder.itemView;
      int horizontal = DeviceUtil.dpToPxRoundedApp(14.0F);
      if (position == ExchangeListActivity.this.records.size() - 1)
        isLast = true; 
      int bottom;
      if (isLast) {
        bottom = DeviceUtil.dpToPxRoundedApp(30.0F);
      } else {
        bottom = DeviceUtil.dpToPxRoundedApp(3.0F);
      } 
      // Set on every bind, because recycled views keep the padding from their previous position.
      itemView.setPadding(horizontal, top, horizontal, bottom);
      holder.mTvGoodsContent.setText(ExchangeListActivity.this.records.get(position).getGoodsContent());
      // The activation time is a boxed long, formatted as year-month-day hour:minute.
      holder.mTvActivateTime.setText(DateUtil.formatTime(ExchangeListActivity.this.records.get(position).getActivateTime().longValue(), "yyyy-MM-dd HH:mm"));
    }
    
    @NonNull
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
      // attachToRoot is false because the RecyclerView attaches the row itself, while passing
      // parent still applies the item layout's layout params.
      View view = layoutInflater.inflate(R.layout.item_exchange, parent, false);
      return new MyHolder(view);
    }
  }
  
  /**
   * An inner class tied to the activity, whose two fields are filled through ButterKnife.bind in
   * its constructor.
   */
  class MyHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_activate_time)
    TextView mTvActivateTime;
    
    @BindView(R.id.tv_goods_content)
    TextView mTvGoodsContent;
    
    MyHolder(@NonNull View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }
}
