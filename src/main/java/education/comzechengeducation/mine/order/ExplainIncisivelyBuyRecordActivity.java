/*
 * Shows one list of purchase records fetched from one of two endpoints, chosen by the integer
 * "type" extra that start() puts in the intent. onCreate sets up the RecyclerView and adapter
 * before calling loadRecords, so the callback always finds both the adapter and the empty-state
 * view assigned. The callback replaces the shared tradeList as a whole, and RecordAdapter reads
 * that same list for its row count and contents. The empty-state view tracks whether that list is
 * empty after a success and after a failure. onPause reports a page name derived from the same
 * type test.
 */
package education.comzechengeducation.mine.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.order.ExplainIncisivelyBuyRecordBean;
import education.comzechengeducation.bean.order.TradeListBean;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.DateUtil;
import education.comzechengeducation.widget.TitleView;

import java.util.ArrayList;

/**
 * 购买记录："type" 0 为考点精讲的购买记录，1 为畅学会员的购买记录
 */
public class ExplainIncisivelyBuyRecordActivity extends BaseActivity {

    /**
     * Empty-state view, visible exactly when tradeList holds no records after a load attempt.
     */
    private View mClNotContent;
    private RecordAdapter adapter;
    /**
     * Owned by the activity and read directly by RecordAdapter, so every change to it must be
     * followed by a notify call before the next layout pass.
     */
    private ArrayList<TradeListBean> tradeList = new ArrayList<>();

    /**
     * Only 1 selects member records; any other value, including 0, takes the exam-point branch in
     * loadRecords.
     */
    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, ExplainIncisivelyBuyRecordActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explain_incisively_buy_record);
        TitleView titleView = findViewById(R.id.titleView);
        titleView.setTitle("购买记录");
        mClNotContent = findViewById(R.id.cl_not_content);
        RecyclerView recyclerView = findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecordAdapter();
        recyclerView.setAdapter(adapter);
        // Must run after the adapter is set, because the callback calls
        // adapter.notifyDataSetChanged().
        loadRecords();
    }

    private void loadRecords() {
        ResponseCallback<ExplainIncisivelyBuyRecordBean> callback = new ResponseCallback<ExplainIncisivelyBuyRecordBean>() {
            @Override
            public void onResponse(ExplainIncisivelyBuyRecordBean response) {
                // Clearing before addAll makes a repeated load replace the rows instead of
                // appending duplicates.
                tradeList.clear();
                tradeList.addAll(response.getTradeList());
                adapter.notifyDataSetChanged();
                mClNotContent.setVisibility(tradeList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the list is left as it was, so a first-load error shows the empty
                // view while previously loaded rows stay visible.
                mClNotContent.setVisibility(tradeList.isEmpty() ? View.VISIBLE : View.GONE);
                Toast.makeText(ExplainIncisivelyBuyRecordActivity.this, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        };
        // The extra defaults to 0 when absent, so a missing type loads exam-point records.
        if (getIntent().getIntExtra("type", 0) == 1) {
            ApiRequest.getVipTradeList(callback);
        } else {
            ApiRequest.getExamPointTradeList(callback);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the same type test as loadRecords, so the analytics label always matches the list
        // that was shown.
        BuriedPointUtil.savePreviousPage(getIntent().getIntExtra("type", 0) == 1 ? "畅学会员购买记录" : "考点精讲购买记录", "", "三级页");
    }

    class RecordAdapter extends RecyclerView.Adapter<RecordHolder> {

        @NonNull
        @Override
        public RecordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buy_record, parent, false);
            return new RecordHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecordHolder holder, int position) {
            // Position indexes tradeList directly; getItemCount keeps positions within its size.
            TradeListBean trade = tradeList.get(position);
            holder.mTvTradeMessage.setText(trade.getTradeMessage());
            holder.mTvTradeMoney.setText("¥" + trade.getTradeMoney());
            holder.mTvTradeNo.setText("订单号：" + trade.getTradeNo());
            // Pay time is shown to the second, while the validity range below is shown to the day
            // only.
            holder.mTvPayTime.setText("支付时间：" + DateUtil.formatTime(trade.getPayTime(), "yyyy-MM-dd HH:mm:ss"));
            // Builds one line from two timestamps in the form "有效期：start 至 end", each formatted as
            // yyyy-MM-dd.
            holder.mTvValidTime.setText("有效期：" + DateUtil.formatTime(trade.getItemStartTime(), "yyyy-MM-dd")
                    + " 至 " + DateUtil.formatTime(trade.getItemExpiredTime(), "yyyy-MM-dd"));
        }

        @Override
        public int getItemCount() {
            return tradeList.size();
        }
    }

    /**
     * Looks up the five text views once per inflated row, so binding only sets text.
     */
    class RecordHolder extends RecyclerView.ViewHolder {
        TextView mTvTradeMessage;
        TextView mTvTradeMoney;
        TextView mTvTradeNo;
        TextView mTvPayTime;
        TextView mTvValidTime;

        RecordHolder(@NonNull View itemView) {
            super(itemView);
            mTvTradeMessage = itemView.findViewById(R.id.tv_trade_message);
            mTvTradeMoney = itemView.findViewById(R.id.tv_trade_money);
            mTvTradeNo = itemView.findViewById(R.id.tv_trade_no);
            mTvPayTime = itemView.findViewById(R.id.tv_pay_time);
            mTvValidTime = itemView.findViewById(R.id.tv_valid_time);
        }
    }
}
