/*
 * Shows the outcome of real-name verification from the boolean stored under AnyPrefConfig.mIsReal
 * in the AnyPrefConfig.sampleclean preferences. It shows either a failure screen that offers to
 * upload again or a success screen. On success, RealActivity.fromPurchase decides whether the
 * continue-purchase button or the back link is visible. Clicks close this screen through
 * ActivityManagerUtil, and some paths also finish RealActivity.
 */
package education.comzechengeducation.real;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.util.ActivityManagerUtil;

import net.nashlegend.anypref.AnyPref;

public class RealResultActivity extends BaseActivity {

    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.iv_real_result_icon)
    ImageView mIvRealResultIcon;
    @BindView(R.id.iv_real_result_title)
    TextView mIvRealResultTitle;
    @BindView(R.id.iv_real_result_content)
    TextView mIvRealResultContent;
    @BindView(R.id.tv_back)
    TextView mTvBack;

    public static void start(Activity activity){
        Intent intent = new Intent(activity, RealResultActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_result);
        ButterKnife.bind(this);
        mBtnSubmit.setSelected(true);
        // A missing preference reads as false, so the failure screen is the default.
        if(!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsReal, false)){
            mIvRealResultIcon.setImageResource(R.mipmap.real_fail);
            mIvRealResultTitle.setText("您未通过实名验证");
            mIvRealResultTitle.setTextColor(getResources().getColor(R.color.colorFF5040));
            mIvRealResultContent.setText("请检查您上传的证件是否真实、清晰");
            mBtnSubmit.setText("重新上传");
            mTvBack.setText("暂不验证，先随便看看");
            // The failure branch leaves the button unselected. Both branches set the selected
            // state explicitly after the initial setSelected(true).
            mBtnSubmit.setSelected(false);
        }else{
            mIvRealResultIcon.setImageResource(R.mipmap.real_success);
            mIvRealResultTitle.setText("您已通过实名验证");
            mIvRealResultTitle.setTextColor(getResources().getColor(R.color.color5B91FF));
            mIvRealResultContent.setText("一寸光阴一寸金，请尽快开启您的学习之旅");
            mBtnSubmit.setText("继续购买");
            mTvBack.setText("返回个人中心");
            // Only one of the two actions is visible on success: the button when fromPurchase is
            // set, and the back link otherwise.
            if(RealActivity.fromPurchase){
                mBtnSubmit.setVisibility(View.VISIBLE);
                mTvBack.setVisibility(View.GONE);
            }else{
                mBtnSubmit.setVisibility(View.GONE);
                mTvBack.setVisibility(View.VISIBLE);
            }
            mBtnSubmit.setSelected(true);
        }

    }

    @OnClick({R.id.btn_submit, R.id.tv_back})
    public void oncloik(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // The action is chosen by the button's label. Only the label set in the success
                // branch also finishes RealActivity, so changing that text in onCreate without
                // changing it here changes what the click does.
                if (mBtnSubmit.getText().toString().equals("继续购买")) {
                    ActivityManagerUtil.getInstance().finishActivity(RealActivity.class);
                    ActivityManagerUtil.getInstance().finishCurrentActivity();
                } else {
                    // On the failure screen only this screen is closed, and RealActivity is left
                    // open.
                    ActivityManagerUtil.getInstance().finishCurrentActivity();
                }
                break;
            case R.id.tv_back:
                // The back link always finishes RealActivity as well as this screen.
                ActivityManagerUtil.getInstance().finishActivity(RealActivity.class);
                ActivityManagerUtil.getInstance().finishCurrentActivity();
                break;
        }
    }
}
