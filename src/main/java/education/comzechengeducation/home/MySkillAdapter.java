/*
 * Shows a list of skill training courses, one row each, with a title, time, source tag, price, a
 * seat or sign-up count, a countdown to the buy deadline and a horizontal teacher strip.
 * onBindViewHolder takes "now" as the device clock plus the shared KechengTypeFragment.currentTime
 * offset. From that it picks the price, and whether a struck-through list price shows, using the
 * early window, a five-day tail before buyEndTime and the end sale price. CountDownView then
 * reports remaining days to a listener, which can override the visibility and price set at bind
 * time. Tapping a row opens one of two detail screens, chosen by goods type.
 */
package education.comzechengeducation.home;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import education.comzechengeducation.R;
import education.comzechengeducation.bean.home.searchData.kecheng.SkillTrainList;
import education.comzechengeducation.home.course.KechengTypeFragment;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.PriceUtil;
import education.comzechengeducation.widget.CountDownView;

import java.util.ArrayList;

public class MySkillAdapter extends RecyclerView.Adapter<MySkillAdapter.MyHolder> {
    private Context context;
    /**
     * Held as passed in; getItemCount and every bind read it directly.
     */
    private ArrayList<SkillTrainList> skills;
    private String label;

    public MySkillAdapter(Context context, ArrayList<SkillTrainList> skills, String label) {
        this.context = context;
        this.skills = skills;
        this.label = label;
    }


    @Override
    public int getItemCount() {
        return skills.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        // Every time comparison in this bind, and the countdown's start, use this one shifted
        // value.
        long currentTime = System.currentTimeMillis() + KechengTypeFragment.currentTime;

        // Rows get 14dp at the outer edge of the list and 7dp elsewhere, so inner gaps total 14dp.
        // A single-item list matches position 0 first and gets 14 top and 7 bottom.
        if (position == 0) {
            holder.itemView.setPadding(0, DeviceUtil.dpToPxRoundedApp(14), 0, DeviceUtil.dpToPxRoundedApp(7));
        } else {
            if (position == skills.size() - 1) {
                holder.itemView.setPadding(0, DeviceUtil.dpToPxRoundedApp(7), 0, DeviceUtil.dpToPxRoundedApp(14));
            } else {
                holder.itemView.setPadding(0, DeviceUtil.dpToPxRoundedApp(7), 0, DeviceUtil.dpToPxRoundedApp(7));
            }
        }

        // A fresh manager and teacher adapter are set on every bind because holders are reused
        // across positions; nested scrolling is off and layout frozen so the strip does not scroll
        // on its own.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.mRecyclerView.setLayoutManager(manager);
        holder.mRecyclerView.setAdapter(new MyTeamAdapter(context, skills.get(position).getTeacherList(), true));
        holder.mRecyclerView.setNestedScrollingEnabled(false);
        holder.mRecyclerView.setLayoutFrozen(true);
        // Falls back to the course name when name is null or empty.
        String name = TextUtils.isEmpty(skills.get(position).getName()) ? skills.get(position).getCourseName() : skills.get(position).getName();
        holder.mTvTitle.setText(name);
        holder.mTvTime.setText(skills.get(position).getShowTime());
        holder.mTvClassify.setText(skills.get(position).getSource());
        // An empty source hides the tag as INVISIBLE, so it keeps its space, and zeroes its
        // padding; otherwise padding is 4,2,4,2 in raw pixels.
        holder.mTvClassify.setVisibility(TextUtils.isEmpty(holder.mTvClassify.getText().toString()) ? View.INVISIBLE : View.VISIBLE);
        holder.mTvClassify.setPadding(TextUtils.isEmpty(holder.mTvClassify.getText().toString()) ? 0 : 4,
                TextUtils.isEmpty(holder.mTvClassify.getText().toString()) ? 0 : 2,
                TextUtils.isEmpty(holder.mTvClassify.getText().toString()) ? 0 : 4,
                TextUtils.isEmpty(holder.mTvClassify.getText().toString()) ? 0 : 2
        );


        long earlyEndTime = skills.get(position).getEarlyEndTime();
        long earlyStartTime = skills.get(position).getEarlyStartTime();
        long buyEndTime = skills.get(position).getBuyEndTime();

        // End sale price when positive, else the cash price.
        float priceMoney = skills.get(position).getEndSalePrice() > 0 ? skills.get(position).getEndSalePrice() : skills.get(position).getPriceCash();

        float salePrice;
        // A buyEndTime of 0 also counts as passed here, since 0 is below now; so with no deadline
        // and an end price of 99, salePrice is 99.
        if (buyEndTime < currentTime) {
            salePrice = priceMoney;
        } else {
            salePrice = skills.get(position).getPriceCash();
        }

        // isTail holds only for a nonzero deadline not yet passed and under 432000000 ms away. So
        // buyEndTime = now + 3 days gives true, while now + 6 days, 0, or a past time give false.
        float earlyCash = skills.get(position).getEarlyCash();


        //是否正在早鸟阶段
        boolean isZaoniao = earlyEndTime > currentTime && earlyStartTime < currentTime;

        //判断是否使用尾单价（距截止不足5天，432000000毫秒）
        boolean isTail = !((buyEndTime < currentTime && buyEndTime != 0)
                || buyEndTime - currentTime >= 432000000L
                || buyEndTime == 0);

        // In the tail window, the struck-through list price shows only for a positive end price
        // and isCharge() true. Otherwise it shows only during the early window, and type 3 hides
        // it once buying has ended.
        if (isTail) {
            holder.mTvOriginalPrice.setVisibility(skills.get(position).getEndSalePrice() > 0 &&
                    skills.get(position).isCharge() ? View.VISIBLE : View.GONE);
        } else {
            holder.mTvOriginalPrice.setVisibility(isZaoniao ?
                    View.VISIBLE : View.GONE);
            if (skills.get(position).getParentTypeId() == 3 && (buyEndTime < currentTime)) {
                holder.mTvOriginalPrice.setVisibility(View.GONE);
            }
        }


        // A visible list price with the deadline 5+ days off or unset shows earlyCash. Visible
        // inside the tail keeps the end-or-cash price, and hidden uses salePrice. Example: early
        // window, deadline in 10 days, earlyCash 199, priceCash 299 shows 199 with 299 struck
        // through.
        if (holder.mTvOriginalPrice.getVisibility() == View.VISIBLE) {
            if (buyEndTime - currentTime >= 432000000L || buyEndTime == 0) {
                priceMoney = earlyCash;
            }
        } else {
            priceMoney = salePrice;
        }

        // Here the status flag is priceMoney > 0, while the countdown callback passes isCharge()
        // instead.
        holder.mTvMoney.setTextSize(priceMoney > 0 ? 22 : 19);
        PriceUtil.setPriceTextWithStatus(holder.mTvMoney, priceMoney, false, priceMoney > 0);
        // The list-price text is always set from the cash price, even while hidden, so the
        // callback can reveal it without resetting text.
        holder.mTvOriginalPrice.setText(PriceUtil.formatDinPriceTrimmed(holder.mTvOriginalPrice, skills.get(position).getPriceCash()));
        // OR keeps the other paint flags; the strike flag is only ever added, so reused holders
        // keep it too.
        holder.mTvOriginalPrice.getPaint().setFlags(holder.mTvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


        // Type 3 shows remaining seats only while count is positive and buyEndTime >= now, else
        // the full text (also when buyEndTime is 0); other types show the sign-up count.
        holder.mTvNumber.setText(skills.get(position).getParentTypeId() == 3
                ? skills.get(position).getCount() > 0 && skills.get(position).getBuyEndTime() >= currentTime ? "还剩" + skills.get(position).getCount() + "席位" : "已报满"
                : "已有" + skills.get(position).getCount() + "人报名");

        holder.mCountDownView.setStopTime(skills.get(position).getBuyEndTime(), currentTime);
        // Setting a new listener on each bind replaces the one from the holder's previous
        // position, so callbacks use this position and holder.
        holder.mCountDownView.setOnDayClickListener(new CountDownView.setOnDayClickListener() {
            @Override
            public void onDayClick(long day) {
                //小于5天隐藏报名人数
                holder.mTvNumber.setVisibility(day < 5 && day >= 0 ? View.GONE : View.VISIBLE);
                //小于5大与0显示尾单价
                holder.mLinearLayout1.setVisibility(day < 5 && day >= 0 ? View.VISIBLE : View.GONE);

                // Inside the 0–4 day band the price is recomputed: the end sale price when charged
                // and positive, else cash. This overrides the bind-time choice, including
                // earlyCash.
                if (holder.mLinearLayout1.getVisibility() == View.VISIBLE) {
                    boolean hasEndPrice = skills.get(position).getEndSalePrice() > 0;
                    holder.mTvOriginalPrice.setVisibility(skills.get(position).isCharge() && hasEndPrice ? View.VISIBLE : View.GONE);
                    float priceMoney = holder.mTvOriginalPrice.getVisibility() == View.VISIBLE ? skills.get(position).getEndSalePrice() : skills.get(position).getPriceCash();
                    PriceUtil.setPriceTextWithStatus(holder.mTvMoney, priceMoney, false, skills.get(position).isCharge());

                }
                // A day value of -2 forces the full text, whatever the goods type.
                if (day == -2) {
                    holder.mTvNumber.setText("已报满");
                }
            }
        });


        // goods type 2 opens SystemClassActivity, others CoureDetailActivity; the cast requires
        // the adapter's context to be an Activity.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (skills.get(position).getGoodsType() == 2) {
                    SystemClassActivity.start((Activity) context, skills.get(position).getGoodsId());
                } else {
                    CoureDetailActivity.startCourse((Activity) context, skills.get(position).getGoodsId());
                }
            }
        });


    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed so
        // layout params from the XML apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_skill, parent, false);
        return new MyHolder(view);
    }

    /**
     * Fields stay null until ButterKnife.bind in the constructor fills them through the matching
     * binding class, so they are set before any onBindViewHolder.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mConstraintLayout)
        ConstraintLayout mConstraintLayout;
        @BindView(R.id.mRecyclerView)
        RecyclerView mRecyclerView;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_classify)
        TextView mTvClassify;
        @BindView(R.id.tv_money)
        TextView mTvMoney;
        @BindView(R.id.tv_original_price)
        TextView mTvOriginalPrice;
        @BindView(R.id.tv_number)
        TextView mTvNumber;
        @BindView(R.id.mCountDownView)
        CountDownView mCountDownView;
        @BindView(R.id.mLinearLayout1)
        LinearLayout mLinearLayout1;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }


}
