/*
 * Course-rating dialog that combines a star rating with a text review. onCreateView binds the
 * views and installs a rating listener, which records each value in mRating and shows a matching
 * grade line. onclick handles cancel and confirm. Confirm rejects text longer than 200 characters,
 * then dismisses, stores a preference flag and passes the rating and text to the registered
 * listener.
 */
package education.comzechengeducation.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.base.BaseDialog;
import com.willy.ratingbar.BaseRatingBar;
import com.willy.ratingbar.ScaleRatingBar;

import education.comzechengeducation.R;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.util.ToastUtil;

import net.nashlegend.anypref.AnyPref;

public class KechengPinglunDialog extends BaseDialog<KechengPinglunDialog> {

    @BindView(R.id.tv_pinglun_grade)
    TextView mTvPinglun;
    @BindView(R.id.et_pinglun_content)
    TextView mTvPinglunContent;
    @BindView(R.id.simpleRatingBar)
    ScaleRatingBar ratingBar;

    /**
     * The listener is optional; if it is null, confirm still dismisses and stores the flag.
     */
    private KechengPinglunDialog.setOnKechengPinglunClickListener listener;

    /**
     * It starts at 5, so confirming without touching the stars reports a rating of 5.
     */
    private float mRating = 5.0f;

    public KechengPinglunDialog(Context context) {
        super(context);
    }


    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.dialog_kecheng_pinglun, null);
        ButterKnife.bind(this, inflate);
        getWindow().setDimAmount(0.8f);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // This stops a tap on the current rating from clearing it back to zero.
        ratingBar.setClearRatingEnabled(false);
        ratingBar.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {

                mRating = rating;
                // These are exact float comparisons, so any other value takes the last branch; for
                // example, 4.5 fails all four tests and gets the top-grade text, just as 5 does.
                if (rating == 1.0f) {
                    mTvPinglun.setText("差评，我对课程不满意");
                } else if (rating == 2.0f) {
                    mTvPinglun.setText("有点糟，课程有点差强人意");
                } else if (rating == 3.0f) {
                    mTvPinglun.setText("中评，课程很一般");
                } else if (rating == 4.0f) {
                    mTvPinglun.setText("优秀，课程不错");
                } else {
                    mTvPinglun.setText("太棒了，课程值得推荐");
                }
            }
        });


        return inflate;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                // The limit counts characters: 200 passes, while 201 shows the toast and leaves
                // the dialog open with the flag unset.
                if (mTvPinglunContent.getText().length()>200){
                    ToastUtil.showToast("评价请在200字以内");
                    return;
                }
                dismiss();
                //存储一下  不再评论
                AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mIsKechengPinglun,true).apply();
                // The flag is already stored by this point, so it is set whether or not a listener
                // exists.
                if (listener != null) {
                    listener.onPinglunOkClick(mRating, mTvPinglunContent.getText().toString());
                }
                break;
        }

    }

    /**
     * This replaces any earlier listener; passing null drops it.
     */
    public void setOnKechengPinglunClickListener(KechengPinglunDialog.setOnKechengPinglunClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void setUiBeforShow() {

    }

    public interface setOnKechengPinglunClickListener {
        void onPinglunOkClick(float rating, String content);
    }


}
