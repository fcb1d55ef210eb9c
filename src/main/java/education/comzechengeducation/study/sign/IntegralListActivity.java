/*
 * Shows the user's points history as a paged list grouped into month sections. onCreate sets up
 * the refresh/load-more layout and the adapter, then loadIntegralList fetches the page held in
 * pageNumber. onRefresh resets that page to 1, onLoadMore advances it, and the error callback
 * steps it back. Each response replaces records with that page, toggles the message and
 * empty-state views, and passes the rows to IntegralAdapter. The adapter merges them into its
 * month map and rebuilds a flat list of header and row Items, which onBindViewHolder formats and
 * spaces by position.
 */
package education.comzechengeducation.study.sign;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.mine.IntegralList;
import education.comzechengeducation.bean.mine.IntegralListBean;
import education.comzechengeducation.login.MQLogin;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.DateUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class IntegralListActivity extends BaseActivity implements RefreshLoadMoreLayout.CallBack {

    /**
     * 1-based page to request next; only onRefresh, onLoadMore and the error rollback change it.
     */
    private int pageNumber = 1;
    /**
     * Holds only the rows of the latest successful response, because each response clears it
     * first; onBindViewHolder reads its size to choose the last item's bottom margin.
     */
    private ArrayList<IntegralList> records = new ArrayList<>();
    private IntegralAdapter adapter;
    @BindView(R.id.mRefreshLoadMoreLayout)
    RefreshLoadMoreLayout mRefreshLoadMoreLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.tv_msg)
    TextView mTvMsg;
    @BindView(R.id.cl_not_content)
    ConstraintLayout mClNotContent;

    /**
     * Starts the screen with no extras; everything it shows comes from the first request made in
     * onCreate.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, IntegralListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_list);
        ButterKnife.bind(this);

        mRefreshLoadMoreLayout.init(new RefreshLoadMoreLayout.Config(this).canRefresh(true).canLoadMore(true));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setNestedScrollingEnabled(false);

        // The adapter is attached before the first load, so the response callback always has a
        // list to fill.
        adapter = new IntegralAdapter(this);
        mRecyclerView.setAdapter(adapter);
        loadIntegralList();
        mTitleView.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MQLogin.openCustomerService(IntegralListActivity.this);
            }
        });
    }

    @Override
    public void onLoadMore() {
        // The counter moves before the request; if the request fails, onErrorResponse steps it
        // back so the next load-more asks for the same page again.
        pageNumber++;
        loadIntegralList();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Records this screen under its page labels each time it leaves the foreground.
        BuriedPointUtil.savePreviousPage("积分明细", "", "列表页");
    }

    @Override
    public void onRefresh() {
        // The adapter merges every page it receives, so it is emptied when page 1 arrives,
        // or page-1 rows would appear twice.
        pageNumber = 1;
        loadIntegralList();
    }

    private void loadIntegralList() {
        // The callback compares against the page this call asked for, not pageNumber, which a
        // later refresh or load-more may change before the response arrives.
        final int requestedPage = pageNumber;
        ApiRequest.getIntegralDetails(pageNumber, new ResponseCallback<IntegralListBean>() {
            @Override
            public void onResponse(IntegralListBean bean) {
                // The message bar is visible only when the response carries a non-empty message.
                if (TextUtils.isEmpty(bean.getMessage())) {
                    mTvMsg.setVisibility(View.GONE);
                } else {
                    mTvMsg.setVisibility(View.VISIBLE);
                }
                // records is replaced, not extended, so it mirrors just this page.
                records.clear();
                records.addAll(bean.getIntegralDetailedList().getRecords());
                // The empty-state view follows the server's total, not this page's size, so an
                // empty later page does not bring it back while earlier rows exist.
                if (bean.getIntegralDetailedList().getTotal() == 0) {
                    mClNotContent.setVisibility(View.VISIBLE);
                } else {
                    mClNotContent.setVisibility(View.GONE);
                }
                mTvMsg.setText(bean.getMessage());
                if (requestedPage == 1) {
                    adapter.clear();
                }
                adapter.addRecords(bean.getIntegralDetailedList().getRecords());
                adapter.notifyDataSetChanged();
                // Both spinners are stopped because the response may answer either a refresh or a
                // load-more.
                mRefreshLoadMoreLayout.stopRefresh();
                mRefreshLoadMoreLayout.stopLoadMore();
                //未加载到后面的数据
                if (bean.getIntegralDetailedList().getRecords().size() != 20) {
                    // 20 is the full-page mark: a page of 13 rows, or 0, takes this branch, while
                    // exactly 20 skips it, so a last page of exactly 20 is only detected by the
                    // empty page after it.
                    mRefreshLoadMoreLayout.stopRefresh(true, true);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                mRefreshLoadMoreLayout.stopRefresh();
                mRefreshLoadMoreLayout.stopLoadMore();
                // Undoes the increment from onLoadMore; the guard keeps a failed first load or
                // refresh at page 1.
                if (pageNumber > 1) {
                    pageNumber--;
                }
            }
        });
    }

    /**
     * Keeps every record received since the last clear in sectionMap, keyed by month label, and
     * flattens it into items as one header Item followed by that month's record Items.
     */
    class IntegralAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * TreeMap keeps the labels in String order; the year-month labels are zero-padded, so that
         * order is also chronological.
         */
        private TreeMap<String, ArrayList<education.comzechengeducation.bean.mine.IntegralList>> sectionMap = new TreeMap<>();
        private ArrayList<Item> items = new ArrayList<>();
        private Context context;

        IntegralAdapter(Context context) {
            this.context = context;
        }

        public void addRecords(ArrayList<IntegralList> ints) {
            for (education.comzechengeducation.bean.mine.IntegralList integralList : ints) {
                String s;
                // Rows from the current calendar month go under a fixed current-month label
                // instead of their own year-month label.
                if (DateUtil.formatTime(integralList.getOperTime(), "yyyy年MM月").equals(DateUtil.formatTime(System.currentTimeMillis(), "yyyy年MM月"))) {
                    s = "本月";
                } else {
                    s = DateUtil.formatTime(integralList.getOperTime(), "yyyy年MM月");
                }
                DateUtil.formatTime(System.currentTimeMillis(), "yyyy年");
                // An existing month group is appended to, so a month split across two pages still
                // gets one header.
                if (sectionMap.containsKey(s)) {
                    sectionMap.get(s).add(integralList);
                } else {
                    ArrayList<education.comzechengeducation.bean.mine.IntegralList> list = new ArrayList<>();
                    list.add(integralList);
                    sectionMap.put(s, list);
                }
            }
            // items is rebuilt from the whole map on each call. Example: page 1 with 20 rows of
            // one month gives 1 header + 20 rows = 21 items; page 2 adding 5 rows of that month
            // and 3 of an earlier one gives 1 + 25 + 1 + 3 = 30.
            items.clear();
            // Descending order puts later months first; the current-month label starts with a
            // character that compares above any digit, so it heads the list.
            for (Map.Entry<String, ArrayList<IntegralList>> entry : sectionMap.descendingMap().entrySet()) {
                // The header shows getTotalEntry and getTotalOut of the group's first record only;
                // the totals on the other records are not read.
                items.add(new Item(Item.SECTION, entry.getKey(), entry.getValue().get(0).getTotalEntry(), entry.getValue().get(0).getTotalOut()));
                for (education.comzechengeducation.bean.mine.IntegralList integralList : entry.getValue()) {
                    items.add(new Item(Item.ITEM, integralList));
                }
            }
            notifyDataSetChanged();
        }

        /**
         * Empties both structures without notifying the view; the addRecords call that follows
         * does the notify.
         */
        public void clear() {
            items.clear();
            sectionMap.clear();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // SECTION for headers and ITEM for rows; onCreateViewHolder uses this to pick the
            // layout.
            return items.get(position).getType();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Fresh params copied from the current ones are set on every bind, because a recycled
            // view keeps the margins of its previous position.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(holder.itemView.getLayoutParams());
            if (position == 0) {
                // The first item gets 14dp left, top and right margins and no bottom margin.
                layoutParams.setMargins(DeviceUtil.dpToPxRoundedApp(14.0F), DeviceUtil.dpToPxRoundedApp(14.0F), DeviceUtil.dpToPxRoundedApp(14.0F), 0);
            } else if (position == items.size() - 1 && (records.size() % 20 != 0 || records.isEmpty())) {
                // The last item gets a 114dp bottom margin only when records, the latest page, is
                // empty or not a multiple of 20: after a 7-row page it applies, after a 20-row
                // page it does not.
                layoutParams.setMargins(DeviceUtil.dpToPxRoundedApp(14.0F), 0, DeviceUtil.dpToPxRoundedApp(14.0F), DeviceUtil.dpToPxRoundedApp(114.0F));
            } else {
                layoutParams.setMargins(DeviceUtil.dpToPxRoundedApp(14.0F), 0, DeviceUtil.dpToPxRoundedApp(14.0F), 0);
            }
            holder.itemView.setLayoutParams(layoutParams);
            // Headers and rows share the margin rules but differ in text and padding; in rows,
            // detailType 1 shows '+' in colorD89331 and any other value shows '-' in color333333.
            if (holder instanceof MyTitleHolder) {
                // The current year's text is stripped from the group label, so a header from this
                // year shows only the month, while one from another year keeps its year.
                String s = DateUtil.formatTime(System.currentTimeMillis(), "yyyy年");
                ((MyTitleHolder) holder).mTvTitle.setText(items.get(position).getGroupName().replace(s, "") + "获得");
                ((MyTitleHolder) holder).mTvGetIntegral.setText(items.get(position).getGetIntegra() + "积分");
                ((MyTitleHolder) holder).mTvConsuI_integral.setText("，消费了" + items.get(position).getConsumeIntegral() + "积分");
                // Header padding is 14dp on top at the very top of the list and 6dp elsewhere,
                // with 6dp at the bottom in both cases.
                if (position == 0) {
                    holder.itemView.setPadding(DeviceUtil.dpToPxRoundedApp(14.0F), DeviceUtil.dpToPxRoundedApp(14.0F), DeviceUtil.dpToPxRoundedApp(14.0F), DeviceUtil.dpToPxRoundedApp(6.0F));
                } else {
                    holder.itemView.setPadding(DeviceUtil.dpToPxRoundedApp(14.0F), DeviceUtil.dpToPxRoundedApp(6.0F), DeviceUtil.dpToPxRoundedApp(14.0F), DeviceUtil.dpToPxRoundedApp(6.0F));
                }
            } else {
                ((MyItemHolder) holder).mTvName.setText(items.get(position).getMessage());
                ((MyItemHolder) holder).mTvTime.setText(DateUtil.formatTime(items.get(position).getOperTime(), "yyyy-MM-dd HH:mm:ss"));
                ((MyItemHolder) holder).mTvIntegral.setText((items.get(position).getDetailType() == 1 ? "+" : "-") + items.get(position).getPoints());
                ((MyItemHolder) holder).mTvIntegral.setTextColor(getResources().getColor(items.get(position).getDetailType() == 1 ? R.color.colorD89331 : R.color.color333333));
                // Row padding is 14dp on top for the first position, 14dp at the bottom for the
                // last, and 8dp otherwise.
                if (position == 0) {
                    holder.itemView.setPadding(DeviceUtil.dpToPxRoundedApp(14.0F), DeviceUtil.dpToPxRoundedApp(14.0F), DeviceUtil.dpToPxRoundedApp(14.0F), DeviceUtil.dpToPxRoundedApp(8.0F));
                } else if (position == items.size() - 1) {
                    holder.itemView.setPadding(DeviceUtil.dpToPxRoundedApp(14.0F), DeviceUtil.dpToPxRoundedApp(8.0F), DeviceUtil.dpToPxRoundedApp(14.0F), DeviceUtil.dpToPxRoundedApp(14.0F));
                } else {
                    holder.itemView.setPadding(DeviceUtil.dpToPxRoundedApp(14.0F), DeviceUtil.dpToPxRoundedApp(8.0F), DeviceUtil.dpToPxRoundedApp(14.0F), DeviceUtil.dpToPxRoundedApp(8.0F));
                }
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            // Only SECTION selects the header layout; every other view type inflates the row
            // layout.
            if (viewType == Item.SECTION) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_integral_title, parent, false);
                holder = new MyTitleHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_integral_item, parent, false);
                holder = new MyItemHolder(view);
            }
            return holder;
        }
    }

    class MyTitleHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_get_integral)
        TextView mTvGetIntegral;
        @BindView(R.id.tv_consume_integral)
        TextView mTvConsuI_integral;

        MyTitleHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class MyItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_integral)
        TextView mTvIntegral;

        MyItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * One entry of the flattened list: headers carry groupName and the two month totals, rows pass
     * their record to the IntegralList constructor and are read through its getters, and type
     * tells the two apart.
     */
    public class Item extends IntegralList {

        public static final int SECTION = 1;
        public static final int ITEM = 0;

        private String groupName;
        private int getIntegra;
        private int consumeIntegral;
        public int type;

        public Item(int type, String groupName, int getIntegra, int consumeIntegral) {
            super(null);
            this.type = type;
            this.groupName = groupName;
            this.getIntegra = getIntegra;
            this.consumeIntegral = consumeIntegral;
        }

        public Item(int type, IntegralList integralList) {
            super(integralList);
            this.type = type;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public int getGetIntegra() {
            return getIntegra;
        }

        public void setGetIntegra(int getIntegra) {
            this.getIntegra = getIntegra;
        }

        public int getConsumeIntegral() {
            return consumeIntegral;
        }

        public void setConsumeIntegral(int consumeIntegral) {
            this.consumeIntegral = consumeIntegral;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

}
