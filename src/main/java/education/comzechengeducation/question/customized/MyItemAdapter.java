/*
 * Renders the banks of one section as cards showing an accuracy ring, answer counts and action
 * buttons, and turns taps into launches of the question or result screens. Each bind computes a
 * percentage from the bank's right and answer counts, picks a colour band from it and animates the
 * ring. A card tap and the submit button share one launch path, which writes answering preferences
 * before starting AskQuestionActivity. The result button starts SeeResultActivity instead. The
 * context must be an Activity, since every launch casts it to one.
 */
package education.comzechengeducation.question.customized;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import education.comzechengeducation.R;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.question.HouseList;
import education.comzechengeducation.question.chapter.SeeResultActivity;
import education.comzechengeducation.question.question.AskQuestionActivity;
import education.comzechengeducation.widget.CircleProgress;

import java.util.ArrayList;

import net.nashlegend.anypref.AnyPref;

public class MyItemAdapter extends RecyclerView.Adapter<MyItemAdapter.MyItemHolder> {

    private ArrayList<HouseList> houseList;
    private Context context;
    /**
     * showType is passed unchanged to both screens started below.
     */
    private int showType;

    public MyItemAdapter(Context context, int showType, ArrayList<HouseList> houseList) {
        this.context = context;
        this.houseList = houseList;
        this.showType = showType;
    }

    @Override
    public int getItemCount() {
        return houseList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final MyItemHolder holder, final int position) {
        // Holders are never reused, so the listeners and colours set below stay with the row they
        // were made for.
        holder.setIsRecyclable(false);

        // Integer percentage of right answers among those answered, truncated. For example, 7
        // right of 9 gives 700 / 9 = 77. A right count of 0 gives 0 without dividing.
        int percent = houseList.get(position).getRightCount() == 0 ? 0
                : houseList.get(position).getRightCount() * 100 / houseList.get(position).getAnswerCount();

        // There are three bands: 80 and up, 60 to 79 (where 77 lands), and below 60. Each band
        // sets a three-colour ring and a matching label colour.
        int[] colors;
        if (percent >= 80) {
            colors = new int[]{context.getResources().getColor(R.color.color71CBFF),
                    context.getResources().getColor(R.color.color5B91FF),
                    context.getResources().getColor(R.color.color71CBFF)};
            holder.circleProgressView.setLabelTextColor(context.getResources().getColor(R.color.color5B91FF));
        } else if (percent >= 60 && percent < 80) {
            colors = new int[]{context.getResources().getColor(R.color.colorFFD408),
                    context.getResources().getColor(R.color.colorFFBB08),
                    context.getResources().getColor(R.color.colorFFD408)};
            holder.circleProgressView.setLabelTextColor(context.getResources().getColor(R.color.colorFFBB08));
        } else {
            colors = new int[]{context.getResources().getColor(R.color.colorFF5040),
                    context.getResources().getColor(R.color.colorFF1B06),
                    context.getResources().getColor(R.color.colorFF5040)};
            holder.circleProgressView.setLabelTextColor(context.getResources().getColor(R.color.colorFF1B06));
        }
        // A zero percentage keeps the lowest band's ring but replaces its label colour.
        if (percent == 0) {
            holder.circleProgressView.setLabelTextColor(context.getResources().getColor(R.color.color869DC8));
        }
        // The second argument scales with the percentage, so 77 gives 1540.
        holder.circleProgressView.showAnimation(percent, percent * 20, colors);

        holder.circleProgressView.setLabelText("正确率");
        // Any answered question switches the button text to continue, and shows both the result
        // button and mView.
        holder.mBtnSubmit.setText(houseList.get(position).getAnswerCount() > 0 ? "继续作答" : "开始作答");
        holder.mBtnSeeResult.setVisibility(houseList.get(position).getAnswerCount() > 0 ? View.VISIBLE : View.GONE);
        holder.mView.setVisibility(houseList.get(position).getAnswerCount() > 0 ? View.VISIBLE : View.GONE);

        // A nonzero exam id makes the card show the exam name instead of the house name.
        holder.mTvTitle.setText(houseList.get(position).getExamId() != 0 ? houseList.get(position).getExamName() : houseList.get(position).getHouseName());
        // For example, 3 answered of 20 reads 已做3题/共20题, and none answered reads 暂无作答记录,共20题.
        holder.mTvMunber.setText((houseList.get(position).getAnswerCount() == 0 ? "暂无作答记录," : "已做" + houseList.get(position).getAnswerCount() + "题/")
                + "共" + houseList.get(position).getTotalCount() + "题");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The answer pattern is written before the empty-bank check, so tapping a bank
                // with no questions still sets it but opens nothing.
                AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mQuestionAnswerPattern, "DATI").apply();
                if (houseList.get(position).getTotalCount() == 0) {
                    return;
                }
                // Records whether this card is an exam, in line with the id choice made just
                // below.
                AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mQuestionExam, houseList.get(position).getExamId() != 0).apply();
                // The start index is lastNum minus one, so lastNum 5 opens at 4 and 0 stays 0. The
                // id is houseId when it is nonzero, otherwise examId, and the title is the text
                // the card currently shows.
                AskQuestionActivity.startWithShowType((Activity) context, showType, holder.mTvTitle.getText().toString(),
                        houseList.get(position).getLastNum() == 0 ? 0 : houseList.get(position).getLastNum() - 1,
                        houseList.get(position).getHouseId() != 0 ? houseList.get(position).getHouseId() : houseList.get(position).getExamId(),
                        houseList.get(position).getAnswerCount());
            }
        });
        holder.mBtnSubmit.setOnClickListener(new View.OnClickListener() {//继续作答
            @Override
            public void onClick(View view) {

                AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mQuestionAnswerPattern, "DATI").apply();
                if (houseList.get(position).getTotalCount() == 0) {
                    return;
                }
                // Same launch as a card tap, repeated here so the button and the card behave
                // alike.
                AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mQuestionExam, houseList.get(position).getExamId() != 0).apply();
                AskQuestionActivity.startWithShowType((Activity) context, showType, holder.mTvTitle.getText().toString(),
                        houseList.get(position).getLastNum() == 0 ? 0 : houseList.get(position).getLastNum() - 1,
                        houseList.get(position).getHouseId() != 0 ? houseList.get(position).getHouseId() : houseList.get(position).getExamId(),
                        houseList.get(position).getAnswerCount());
            }
        });
        holder.mBtnSeeResult.setOnClickListener(new View.OnClickListener() {//查看结果
            @Override
            public void onClick(View view) {
                AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mQuestionExam, houseList.get(position).getExamId() != 0).apply();
                // Unlike the launch path, the id here prefers examId and falls back to houseId,
                // and no total-count check is made.
                SeeResultActivity.startWithShowType((Activity) context, showType, houseList.get(position).getExamId() != 0 ? houseList.get(position).getExamId() : houseList.get(position).getHouseId(), holder.mTvTitle.getText().toString());
            }
        });
    }

    @NonNull
    @Override
    public MyItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View views = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_customized, parent, false);
        MyItemHolder holder = new MyItemHolder(views);
        return holder;
    }

    class MyItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cpv)
        CircleProgress circleProgressView;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_number)
        TextView mTvMunber;
        @BindView(R.id.btn_submit)
        Button mBtnSubmit;
        @BindView(R.id.btn_see_result)
        Button mBtnSeeResult;
        @BindView(R.id.mView)
        View mView;

        /**
         * ButterKnife.bind resolves to MyItemAdapter$MyItemHolder_ViewBinding, which fills the six
         * fields from itemView.
         */
        MyItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
