/*
 * Bottom sheet for buying a membership. It lists BuyConfigList options in a horizontal list, shows
 * a payment-method radio group and a clause whose agreement title opens a web page, and passes the
 * chosen option to an OnButtonClickListener on submit. The option list comes in through setData
 * and is read twice: once when onCreateView gives it to the adapter, and again at submit. The
 * selected index is shared through CourseOpenVipActivity.selectedPosition, which item clicks write
 * and submit reads to pick the option.
 */
package education.comzechengeducation.widget.dialog;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.base.BottomBaseDialog;

import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.R;
import education.comzechengeducation.bean.order.BuyConfigList;
import education.comzechengeducation.home.open.CourseOpenVipActivity;
import education.comzechengeducation.home.open.apadter.CourseOpenVipAdapter;
import education.comzechengeducation.web.WebActivity;
import education.comzechengeducation.widget.FastClickUtils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CourseVipPayDialog extends BottomBaseDialog<CourseVipPayDialog> {
    @BindView(R.id.mRecyclerViewVip)
    RecyclerView mRecyclerViewVip;
    @BindView(R.id.tv_course_name)
    TextView mTvCourseName;
    @BindView(R.id.tv_order_time)
    TextView mTvOrderTime;
    @BindView(R.id.tv_clause)
    TextView mTvClause;
    @BindView(R.id.rg_pay)
    RadioGroup mRgPay;
    @BindView(R.id.mLinearLayout1)
    LinearLayout mLinearLayout1;
    public OnButtonClickListener listener;
    /**
     * Holds the last payment choice and is recomputed from the radio group on every submit.
     */
    private boolean isAlipay = true;
    private CourseOpenVipAdapter adapter;
    /**
     * Starts empty, so onCreateView can give the adapter a list even when setData was never
     * called.
     */
    private ArrayList<BuyConfigList> buyConfigList =new ArrayList<>();

    public CourseVipPayDialog(Context context) {
        super(context);
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public View onCreateView() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_course_vip_pay, null);
        ButterKnife.bind(this, inflate);
        getWindow().setDimAmount(0.8f);
        // Neither the back key nor a touch outside closes the sheet; only iv_close or a submit
        // does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewVip.setLayoutManager(linearLayoutManager);
        adapter = new CourseOpenVipAdapter(mContext);
        mRecyclerViewVip.setAdapter(adapter);
        // The adapter gets whatever list the field holds at this moment. A later setData replaces
        // the field that submit reads, but not the list already given here.
        adapter.setData(buyConfigList);
        mRecyclerViewVip.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new CourseOpenVipAdapter.OnItemViewClickListener() {
            @Override
            public void onItemViewClick(int position) {
                // The selection is kept in a static field on the activity rather than in this
                // dialog, so it outlives any one dialog instance.
                CourseOpenVipActivity.selectedPosition = position;
                listener.onItemClick();
            }
        });
        //服务协议文字可点击跳转
        SpannableString span = new SpannableString("购买即视为认同《星辰会员服务协议》，为保障您的利益请仔细阅读");
        String regex = "《星辰会员服务协议》";
        Pattern pattern = Pattern.compile(regex);
        // The pattern is the literal title, and each match becomes a clickable span; the title
        // appears once in the sentence, so this yields one link.
        Matcher matcher = pattern.matcher(span);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            span.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    WebActivity.start(mContext, "星辰会员服务协议", "https://www.coursesite.example/vip-aggrement.html");
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Calling super first keeps the default link styling; the colour and underline
                    // are then overridden.
                    super.updateDrawState(ds);
                    //设置文本的颜色
                    ds.setColor(BaseApplication.getAppInstance().getResources().getColor(R.color.color5B91FF));
                    //去掉下划线
                    ds.setUnderlineText(false);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // append puts the sentence after any text the layout already gives the clause view.
        mTvClause.append(span);
        //开始响应点击事件
        mTvClause.setMovementMethod(LinkMovementMethod.getInstance());
        return inflate;
    }

    public interface OnButtonClickListener {

        void onConfirmClick(boolean alipay, int id, String buyMoney, String name);

        void onItemClick();
    }

    /**
     * Stores the reference without copying it. Call this before the sheet is shown, or the list
     * view will not display these options.
     */
    public void setData(ArrayList<BuyConfigList> buyConfigList) {
        this.buyConfigList =  buyConfigList;
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.iv_close, R.id.tv_submit})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_submit:
                // Submit goes ahead only when FastClickUtils.isFastClick() returns true; otherwise
                // the tap is ignored and the sheet stays open.
                if (!FastClickUtils.isFastClick()) {
                    return;
                }
                // Any checked id other than rb_alipay, including no selection (-1), counts as the
                // other payment method.
                if (mRgPay.getCheckedRadioButtonId() == R.id.rb_alipay) {
                    isAlipay = true;
                } else {
                    isAlipay = false;
                }
                Log.e("下单", "当前吊起下单接口");
                // The sheet is dismissed before the listener runs, so it closes whatever the
                // listener goes on to do.
                dismiss();
                if (listener != null) {
                    // The id, price and name all come from the option at the shared selected
                    // index; with selectedPosition 1, the second entry of the list is submitted.
                    listener.onConfirmClick(isAlipay, buyConfigList.get(CourseOpenVipActivity.selectedPosition).getId(), buyConfigList.get(CourseOpenVipActivity.selectedPosition).getBuyMoney(), buyConfigList.get(CourseOpenVipActivity.selectedPosition).getName());
                }
                break;
        }
    }

}
