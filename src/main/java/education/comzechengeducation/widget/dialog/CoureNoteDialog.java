/*
 * A small popup menu with two actions, modify and delete, placed near the top-right of the screen
 * by offsets passed to the constructor. ButterKnife binds its views in onCreateView, so isNight
 * and setData work only after that has run. Tapping an action calls the registered listener and
 * closes the dialog, while tapping the outer layout just closes it. isNight swaps the background,
 * divider, text colours and icons between day and night resources.
 */
package education.comzechengeducation.widget.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.base.BaseDialog;

import education.comzechengeducation.R;

public class CoureNoteDialog extends BaseDialog<CoureNoteDialog> {
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.mRelativeLayout)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.tv_modify)
    TextView mTvModify;
    @BindView(R.id.tv_delect)
    TextView mTvDelect;
    @BindView(R.id.mView)
    View mView;
    /**
     * When null, taps on modify or delete do nothing and the dialog stays open.
     */
    public OnButtonClickListener listener;
    /**
     * Used as the right margin, in pixels, of the menu layout.
     */
    private int mWidtn;
    /**
     * Used as the top margin, in pixels, of the menu layout.
     */
    private int mHeight;

    /**
     * The bound views are null until onCreateView has run, so calling this before the dialog is
     * created throws a NullPointerException.
     */
    public void isNight(boolean isNight) {
        if (isNight) {
            mLinearLayout.setBackgroundResource(R.drawable.bg_error_feed_back_night);
            mView.setBackgroundResource(R.color.color3A414D);
            mTvModify.setTextColor(mContext.getResources().getColor(R.color.white80));
            Drawable modifyTopDrawable = mContext.getResources().getDrawable(R.mipmap.coure_modify_night);
            // The icon goes to the left of the text; the other three positions are cleared.
            mTvModify.setCompoundDrawablesWithIntrinsicBounds(modifyTopDrawable,null,null,null);
            mTvDelect.setTextColor(mContext.getResources().getColor(R.color.white80));
            Drawable delectTopDrawable= mContext.getResources().getDrawable(R.mipmap.coure_delect_night);
            mTvDelect.setCompoundDrawablesWithIntrinsicBounds(delectTopDrawable,null,null,null);

        } else {
            mLinearLayout.setBackgroundResource(R.drawable.bg_white);
            mView.setBackgroundResource(R.color.colorEBEFF4);
            mTvModify.setTextColor(mContext.getResources().getColor(R.color.color333333));
            Drawable modifyTopDrawable = mContext.getResources().getDrawable(R.mipmap.coure_modify);
            mTvModify.setCompoundDrawablesWithIntrinsicBounds(modifyTopDrawable,null,null,null);
            mTvDelect.setTextColor(mContext.getResources().getColor(R.color.color333333));
            Drawable delectTopDrawable= mContext.getResources().getDrawable(R.mipmap.coure_delect);
            mTvDelect.setCompoundDrawablesWithIntrinsicBounds(delectTopDrawable,null,null,null);
        }
    }


    /**
     * Click wiring is done by CoureNoteDialog_ViewBinding, which routes all three views to this
     * method.
     */
    @OnClick({R.id.tv_modify, R.id.tv_delect,R.id.mRelativeLayout})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_modify:
                if (listener != null) {
                    // The listener runs before dismiss, so the dialog is still showing while it
                    // executes.
                    listener.onModifyClick();
                    dismiss();
                }
                break;
            case R.id.tv_delect:
                if (listener != null) {
                    listener.onDelectClick();
                    dismiss();
                }
                break;
            // Closes without notifying the listener.
            case R.id.mRelativeLayout:
                dismiss();
                break;
        }
    }

    public CoureNoteDialog(Context context,int width,int height) {
        super(context,true);
        // Both offsets are only stored here and applied later in setUiBeforShow, once the views
        // exist.
        this.mWidtn=width;
        this.mHeight=height;
    }

    @Override
    public View onCreateView() {
        View inflate_view = LayoutInflater.from(mContext).inflate(R.layout.dialog_coure_note, null);
        ButterKnife.bind(this, inflate_view);
        // Half-dims the screen behind the dialog and pins the window to the top.
        getWindow().setDimAmount(0.5f);
        getWindow().setGravity(Gravity.TOP);
        return inflate_view;

    }



    @Override
    public void setUiBeforShow() {
        // Copies the layout's current size into RelativeLayout params, which assumes its parent is
        // a RelativeLayout.
        RelativeLayout.LayoutParams homeParams = new RelativeLayout.LayoutParams(mLinearLayout.getLayoutParams());
        // Example: width 30 and height 200 put the menu 200 px below the top and 30 px from the
        // right edge, because the parent gravity below aligns it right.
        homeParams.setMargins(0,  mHeight,mWidtn,0);
        mLinearLayout.setLayoutParams(homeParams);
        mRelativeLayout.setGravity(Gravity.RIGHT);
    }
    /**
     * 添加监听
     */
    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    public void setData(String strModify, String strDelect, int colorModify, int colorDelect) {
        mTvModify.setText(strModify);
        // The int is used as a drawable resource id shown on the left; a 0 for the other sides
        // means no drawable there.
        mTvModify.setCompoundDrawablesWithIntrinsicBounds(colorModify,0,0,0);
        mTvDelect.setText(strDelect);
        mTvDelect.setCompoundDrawablesWithIntrinsicBounds(colorDelect,0,0,0);
    }

    /**
     * Implemented by the caller to react to the two actions; each callback is followed by dismiss.
     */
    public interface OnButtonClickListener {
        void onModifyClick();
        void onDelectClick();
    }

}
