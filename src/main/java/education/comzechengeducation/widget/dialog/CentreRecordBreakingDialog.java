/*
 * Centered dialog that marks a new personal best, showing either a higher score or a shorter
 * answer time over a Lottie animation. onCreateView inflates and binds the views and rounds the
 * image corners. setData then fills the result texts and arranges for the animation view to
 * disappear when its animation finishes. The single button only dismisses the dialog.
 */
package education.comzechengeducation.widget.dialog;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.flyco.dialog.widget.base.BaseDialog;

import education.comzechengeducation.R;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.widget.RoundImageView;

/**
 * 居中的弹框
 */
public class CentreRecordBreakingDialog extends BaseDialog<CentreRecordBreakingDialog> {

    @BindView(R.id.tv_record_breaking_results)
    TextView tvRecordBreakingResults;
    @BindView(R.id.tv_record_breaking_unit)
    TextView tvRecordBreakingUnit;
    @BindView(R.id.tv_record_breaking_detail)
    TextView tvRecordBreakingDetail;
    @BindView(R.id.image)
    RoundImageView mImageView;
    @BindView(R.id.animation_view)
    LottieAnimationView mAnimationView;

    public CentreRecordBreakingDialog(Context context) {
        super(context);
    }

    /**
     * tv_submit is the only bound click target, and it just closes the dialog.
     */
    @OnClick({R.id.tv_submit})
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                dismiss();
                break;
        }
    }

    @Override
    public View onCreateView() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_centre_record_breaking, null);
        ButterKnife.bind(this, inflate);
        getWindow().setDimAmount(0.8f);
        // Sets a 12 dp corner radius, converted to pixels, on the RoundImageView.
        mImageView.setRectAdius(DeviceUtil.dpToPxRoundedApp(12.0f));

        return inflate;
    }

    @Override
    public void setUiBeforShow() {
    }


    /**
     * 设置数据
     *
     * @param score 新分数
     */
    public void setData(int score,String time) {
      // A score of 0 means the record is a time: time is shown with the seconds unit and a
      // shortened-time caption. Any other score is shown in points with a score-raised caption.
      // For example, setData(0, "35") shows 35 秒, and setData(92, "35") shows 92 分 and ignores the
      // time.
      if (score==0){
          tvRecordBreakingResults.setText(time);
          tvRecordBreakingUnit.setText("秒");
          tvRecordBreakingDetail.setText("作答时间缩短");
      }else{
          tvRecordBreakingResults.setText(String.valueOf(score));
          tvRecordBreakingUnit.setText("分");
          tvRecordBreakingDetail.setText("得分提升");
      }
        // The listener checks the fraction on each frame and hides the animation view once it
        // reaches 1. Every call to setData adds another listener.
        mAnimationView.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float animatedFraction = valueAnimator.getAnimatedFraction();
                if (animatedFraction == 1) {
                    mAnimationView.setVisibility(View.GONE);
                }
            }
        });
    }

}
