/*
 * A bottom sheet that lists question houses and starts answering one when it is tapped. The caller
 * hands over the list through setData, before or after the view exists. onCreateView builds the
 * adapter, and setUiBeforShow refreshes it so that data set earlier appears. Tapping a house that
 * has questions closes the sheet, stores the answering mode in preferences and opens
 * AskQuestionActivity at the house's resume position.
 */
package education.comzechengeducation.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.dialog.widget.base.BottomBaseDialog;

import education.comzechengeducation.R;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.question.QuestionHouseList;
import education.comzechengeducation.question.question.AskQuestionActivity;

import java.util.ArrayList;

import net.nashlegend.anypref.AnyPref;

/**
 * 课程专项练习：列出本课程的题库，点击进入答题（答题类型8）
 */
public class SpecialExercisesDialog extends BottomBaseDialog<SpecialExercisesDialog> {
    /**
     * Starts empty so getItemCount is 0 before setData. setData replaces this reference rather
     * than copying into it.
     */
    private ArrayList<QuestionHouseList> mData = new ArrayList<>();
    private MyAdapter adapter;

    public SpecialExercisesDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        // Sets the sheet height to 0.6 of the screen height.
        heightScale(0.6f);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_special_exercises, null);
        adapter = new MyAdapter();
        ListDialogUtil.setUpList(this, mContext, inflate, R.id.iv_close, adapter);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // Relies on onCreateView having built adapter first, and picks up a list passed to setData
        // before the view existed.
        adapter.notifyDataSetChanged();
    }

    /**
     * The list is kept by reference, so the caller's later changes show on the next notify.
     */
    public void setData(ArrayList<QuestionHouseList> data) {
        mData = data;
        // adapter is null until onCreateView, so a call before that only stores the list.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView mTvTitle;
        TextView mTvMunber;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            mTvMunber = (TextView) itemView.findViewById(R.id.tv_munber);
        }
    }

    class MyAdapter extends RecyclerView.Adapter<MyHolder> {
        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_special_exercises, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
            // house is final so the click listener keeps the item bound at this position.
            final QuestionHouseList house = mData.get(position);
            holder.mTvTitle.setText(house.getHouseName());
            // Example: answerCount 3 and totalCount 20 give 已做3题/共20题, while answerCount 0 gives
            // 暂无作答记录,共20题.
            holder.mTvMunber.setText((house.getAnswerCount() == 0 ? "暂无作答记录," : "已做" + house.getAnswerCount() + "题/")
                    + "共" + house.getTotalCount() + "题");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A house with no questions opens nothing.
                    if (house.getTotalCount() == 0) {
                        return;
                    }
                    dismiss();
                    // The three preference writes run before the activity starts, so the pattern,
                    // type 8 and the non-exam flag are already set in memory when it starts; apply
                    // does the disk write later.
                    AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mQuestionAnswerPattern, "DATI").apply();
                    AnyPref.getPrefs(AnyPrefConfig.sampleclean).putInt(AnyPrefConfig.mQuestionAnswerType, 8).apply();
                    AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mQuestionExam, false).apply();
                    // mContext must be an Activity for this cast. lastNum is shifted down by one,
                    // so 5 gives 4, and 0 stays 0 instead of becoming -1.
                    AskQuestionActivity.startWithJumpHome((Activity) mContext, house.getHouseName(),
                            house.getLastNum() == 0 ? 0 : house.getLastNum() - 1, house.getHouseId(), house.getAnswerCount());
                }
            });
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }
    }
}
