/*
 * Shows a full-screen, non-focusable hint popup: the caller passes the title text and pixel sizes
 * for a highlight area, a text panel and an image, and the constructor inflates the layout, binds
 * the views and applies those sizes. Tapping the close area dismisses the popup, clears
 * ChildHomeFragment.screenshotPopup, and then either saves a preference flag or sends a request to
 * the server, depending on the title. showAtLocation always places the popup at 0,0 with
 * match-parent width and height.
 */
package education.comzechengeducation.home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.question.HomeWorkBean;

import net.nashlegend.anypref.AnyPref;

public class HomeScreenshotPopupWindow extends PopupWindow {
    @BindView(R.id.text_title)
    TextView mTtextTitle;
    @BindView(R.id.mView)
    View mView;
    @BindView(R.id.mView1)
    View mView1;
    @BindView(R.id.image_screenshot)
    ImageView mImageScreenshot;
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;

    /**
     * The title prefix decides which hint is closing: the tab-bar swipe hint is remembered locally
     * through the firstSkillId flag, and any other title is reported with closeOffExam.
     */
    @OnClick({R.id.mLinearLayout1})
    public void Onclick() {
        dismiss();
        ChildHomeFragment.screenshotPopup = null;
        if (mTtextTitle.getText().toString().startsWith("您可以尝试滑动标签栏")) {
            AnyPref.getPrefs(AnyPrefConfig.sample).putBoolean(AnyPrefConfig.firstSkillId,true).apply();
        } else {
            ApiRequest.closeOffExam(new ApiRequestListener<HomeWorkBean>() {
                @Override
                public void onSuccess(@NonNull HomeWorkBean response) {
                    super.onSuccess(response);
                }
            });
        }
    }

    public HomeScreenshotPopupWindow(Context mContext, String mTitle, int mViewHeight, int mLinearLayoutHeight, int iamgeWidth) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_home_screenshot, null);
        ButterKnife.bind(this, inflate);

        // Clipping is disabled so the popup window may extend beyond the screen bounds.
        setFocusable(false); // 不能获取焦点
        setClippingEnabled(false);//去除view的边界范围
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));// 设置弹出窗体的背景
        setContentView(inflate);
        setOutsideTouchable(false);
        inflate.setFocusable(false); // 不能获取焦点
        inflate.setFocusableInTouchMode(false);
        //设置弹出shape大小
        ViewGroup.LayoutParams mViewParams = mView.getLayoutParams();
        // Heights arrive in pixels from the caller and replace the heights declared in the layout.
        mViewParams.height = mViewHeight;
        mView.setLayoutParams(mViewParams);
        //设置文字shape大小
        ViewGroup.LayoutParams mLinearParams = mLinearLayout.getLayoutParams();
        mLinearParams.height = mLinearLayoutHeight;
        mLinearLayout.setLayoutParams(mLinearParams);
        //设置按钮和text相遇的宽度
        ViewGroup.LayoutParams mImageScreenshotGroup = mImageScreenshot.getLayoutParams();
        // An image width of 0 means full width: the image uses MATCH_PARENT and mView1 is hidden;
        // any other value is applied as a pixel width and mView1 is shown.
        mImageScreenshotGroup.width = iamgeWidth == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : iamgeWidth;
        mImageScreenshot.setLayoutParams(mImageScreenshotGroup);
        //设置文字
        mView1.setVisibility(iamgeWidth == 0 ? View.GONE : View.VISIBLE);
        mTtextTitle.setText(mTitle);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The x and y arguments are ignored; the popup always fills the window from its top-left
        // corner.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        super.showAtLocation(parent, gravity, 0, 0);
    }
}
