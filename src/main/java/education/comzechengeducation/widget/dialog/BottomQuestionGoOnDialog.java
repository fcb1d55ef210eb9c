/*
 * A bottom-sheet dialog that shows the user's last question (title, source and subject) and offers
 * to continue answering it. onCreateView inflates the layout, binds the views through ButterKnife,
 * removes the background dim and fills the title with a starting text. setData has to run after
 * onCreateView, because it writes to the bound views. It also stores the LastAnswerData that the
 * continue button reads. Tapping continue saves answer-mode settings in shared preferences and
 * then opens AskQuestionActivity at the saved position.
 */
package education.comzechengeducation.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import education.comzechengeducation.R;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.question.LastAnswerData;
import education.comzechengeducation.question.question.AskQuestionActivity;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.TextUtil;

import net.nashlegend.anypref.AnyPref;

public class BottomQuestionGoOnDialog extends com.flyco.dialog.widget.base.BottomBaseDialog<BottomQuestionGoOnDialog> {

    @BindView(R.id.tv_question_title)
    TextView mTvQuestionTitle;
    @BindView(R.id.tv_question_from)
    TextView mTvQuestionFrom;
    @BindView(R.id.tv_question_examination)
    TextView mTvQuestionExamination;

    /**
     * Stays null until setData is called. While it is null, the continue button does nothing.
     */
    private LastAnswerData mLastAnswerData;

    public BottomQuestionGoOnDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.dialog_bottom_question_go_on, null);
        ButterKnife.bind(this, inflate);
        // A dim amount of 0 leaves the screen behind the sheet undimmed.
        this.getWindow().setDimAmount(0.0f);

        // The width passed is the screen's short side minus 28dp. The title is shortened in the
        // middle to fit two lines at that width.
        mTvQuestionTitle.setText(TextUtil.ellipsizeMiddleTwoLines(mTvQuestionTitle, "也给大家做个参考。一起跟随小编过来看看吧", DeviceUtil.getScreenShortSide() - DeviceUtil.dpToPxRoundedApp(28f)));
        return inflate;
    }

    /**
     * Left empty, because all setup happens in onCreateView and setData.
     */
    @Override
    public void setUiBeforShow() {

    }

    /**
     * lastAnswerData must be non-null and the views must already be bound, or the calls below
     * throw.
     */
    public void setData(LastAnswerData lastAnswerData) {
        mLastAnswerData = lastAnswerData;
        mTvQuestionTitle.setText(TextUtil.ellipsizeMiddleTwoLines(mTvQuestionTitle, lastAnswerData.getQuestionTitle(), DeviceUtil.getScreenShortSide() - DeviceUtil.dpToPxRoundedApp(28f)));
        mTvQuestionFrom.setText("来自：" + lastAnswerData.getContent());
        mTvQuestionExamination.setText("考点：" + lastAnswerData.getSubject());
    }

    @OnClick({R.id.mView, R.id.tv_question_go_on})
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.mView:
                // The mView tap only closes the dialog and saves nothing.
                dismiss();
                break;
            case R.id.tv_question_go_on:
                if (mLastAnswerData != null) {
                    dismiss();
                    AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mQuestionAnswerPattern, "DATI").apply();   //将答题模式储存为答题
                    AnyPref.getPrefs(AnyPrefConfig.sampleclean).putInt(AnyPrefConfig.mQuestionAnswerType, 1).apply();
                    // A non-zero examId marks the session as an exam. The same test below decides
                    // which id is passed to the activity.
                    AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mQuestionExam, mLastAnswerData.getExamId() != 0).apply();
                    AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mAutomaticPlayLayout, mLastAnswerData.getSpecialButton() == 1).apply();
                    // mContext is cast to Activity, so the dialog must be built with an Activity
                    // context. For example, lastNum 5 gives index 4, lastNum 0 stays 0, examId 0
                    // sends houseId instead, and answerCount 3 gives 2.
                    AskQuestionActivity.startWithShowType((Activity) mContext, mLastAnswerData.getShowType(), mLastAnswerData.getHouseName(), mLastAnswerData.getLastNum() == 0 ? 0 : mLastAnswerData.getLastNum() - 1, mLastAnswerData.getExamId() == 0 ? mLastAnswerData.getHouseId() : mLastAnswerData.getExamId(), mLastAnswerData.getAnswerCount() - 1);
                }
                break;
        }
    }

}
