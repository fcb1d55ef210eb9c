/*
 * Bottom-anchored dialog about the free question bank. onCreateView inflates and binds the layout,
 * then reads a stored purchase flag to choose a variant. One variant hides the submit button and
 * shows a shorter message. The other variant offers the submit button and shows a two-line
 * message. Clicks arrive in onclick, which either opens the question-purchase screen or just
 * closes the dialog.
 */
package education.comzechengeducation.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.base.BottomBaseDialog;

import education.comzechengeducation.R;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.question.open.OpenQuestionActivity;

import net.nashlegend.anypref.AnyPref;

public class FreeQuestionDialog extends BottomBaseDialog<FreeQuestionDialog> {
    @BindView(R.id.tv_pushmessage)
    TextView mTvPushmessage;
    @BindView(R.id.tv_save_code)
    TextView mTvSaveCode;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;

    public FreeQuestionDialog(Context context) {
        super(context);
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public View onCreateView() {
        // The layout is inflated with a null parent; the base dialog places the returned view
        // itself.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_free_question, null);
        // Binding must come before the branch below, because that branch uses all three bound
        // fields.
        ButterKnife.bind(this,inflate);
        getWindow().setDimAmount(0.8f);

        // The flag defaults to false when it is absent, so a preference that was never set gives
        // the variant with the submit button.
        if (AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsQuestionBuy,false)){
            mTvSubmit.setVisibility(View.GONE);
            mTvPushmessage.setText("本期免费题库题量：400题");
            // With submit hidden, save-code is the only button left, so it takes the blue
            // background and white text.
            mTvSaveCode.setBackgroundResource(R.drawable.bg_blue);
            mTvSaveCode.setTextColor(mContext.getResources().getColor(R.color.white));
        }else {
            mTvSubmit.setVisibility(View.VISIBLE);
            mTvPushmessage.setText("本期免费题库题量：400题\n不想等刷新？开通题库会员立即解锁所有题库");
            mTvSaveCode.setBackgroundResource(R.drawable.bg_white);
            mTvSaveCode.setTextColor(mContext.getResources().getColor(R.color.color333333));

        }


        return inflate;
    }

    @OnClick({R.id.tv_submit, R.id.tv_save_code})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // This cast needs the dialog to have been built with an Activity context; any
                // other Context throws ClassCastException here.
                OpenQuestionActivity.start((Activity) mContext);
                dismiss();
                break;
            case R.id.tv_save_code:
                // The save-code button only closes the dialog, whichever variant is shown.
                dismiss();
                break;
        }
    }
}
