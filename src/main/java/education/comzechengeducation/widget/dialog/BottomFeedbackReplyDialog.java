/*
 * Bottom sheet for writing a feedback reply with an optional picture, passing both to a listener.
 * Typing in the content box updates a character counter and the submit button's alpha, and that
 * alpha doubles as the enabled flag the submit branch checks. Tapping the picture area opens the
 * gallery, decodes the first chosen image to get its width/height ratio, uploads it, and stores
 * the returned URL in imgUrl and the ratio in mPicSize. The delete icon's dialog clears both.
 * Views are bound in onCreateView, so the text and click handlers can only run after the dialog
 * has built its view.
 */
package education.comzechengeducation.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.bean.home.UploadImg;
import education.comzechengeducation.home.SeePictureActivity;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.view.GlideEngine;

import java.util.ArrayList;

public class BottomFeedbackReplyDialog extends BottomBaseDialog<BottomFeedbackReplyDialog> {
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.iv_picture)
    ImageView mIvPicture;
    @BindView(R.id.iv_feedback_delect)
    ImageView mIvFeedbackDelect;
    @BindView(R.id.mTextView)
    TextView mTextView;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    
    /**
     * Width divided by height of the uploaded picture, or 0 when no picture is attached; it goes
     * to the listener as picSize.
     */
    private float mPicSize;
    /**
     * URL returned by the upload, or empty when no picture is attached; the submit branch passes
     * it on as is, so an empty string means no picture.
     */
    private String imgUrl = "";
    private OnSubmitClickListener listener;
    
    @OnTextChanged(R.id.et_content)
    public void OnTextTitleChanged(CharSequence q) {
        // Enabled only for 5 to 200 characters inclusive: 4 characters give 0.4, 5 and 200 give
        // 1.0, and 201 gives 0.4 again. These are the only two alpha values set here, which lets
        // the submit branch compare with == 1.0f.
        mBtnSubmit.setAlpha(q.length() < 5 || q.length() > 200 ? 0.4f : 1.0f);
        // The counter shows the raw character count, spaces included, and keeps counting past 200.
        mTextView.setText(String.valueOf(q.length()));
    }
    
    @OnClick({R.id.btn_submit, R.id.iv_feedback_delect, R.id.iv_picture, R.id.mRelativeLayout})
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // When the text is out of range or no listener is set, nothing happens and the
                // dialog stays open. Otherwise the dialog is dismissed before the listener runs.
                if (mBtnSubmit.getAlpha() == 1.0f && listener != null) {
                    dismiss();
                    listener.onSubmitClick(imgUrl, mEtContent.getText().toString(), mPicSize);
                }
                break;
            case R.id.iv_picture:
                // Needs mContext to be an Activity or the cast throws; the result for request code
                // 1000 goes to that Activity, not to this dialog.
                SeePictureActivity.startWithUrlForResult((Activity) mContext, imgUrl, 1000);
                break;
            case R.id.iv_feedback_delect:
                CentreDialog s = new CentreDialog((Activity) mContext);
                s.show();
                s.setData("确认删除", "取消", "你确定要删除这张图片？", "");
                s.setColor(R.color.colorFF5040, R.color.color333333, 0, 0);
                s.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
                    @Override
                    public void onCancelClick() {// 取消
                        // This callback hides both picture views and resets imgUrl and mPicSize,
                        // so a later submit sends an empty URL and a ratio of 0; onConfirmClick
                        // leaves the picture in place.
                        mIvFeedbackDelect.setVisibility(View.GONE);
                        mIvPicture.setVisibility(View.GONE);
                        imgUrl = "";
                        mPicSize = 0;
                    }
                    
                    @Override
                    public void onConfirmClick() {
                        
                    }
                });
                break;
            case R.id.mRelativeLayout:
                // Only the first selected item is used. Its real path is decoded by Glide to
                // measure the image, while getPath() is what gets uploaded. The upload starts only
                // inside onResourceReady, so if the bitmap never arrives there is no upload and
                // the current picture stays.
                PictureSelector.create(getContext())
                   .openGallery(SelectMimeType.ofImage())
                   .setImageEngine(GlideEngine.createGlideEngine())
                   .forResult(new OnResultCallbackListener<LocalMedia>() {// 结果回调
                       @Override
                       public void onResult(ArrayList<LocalMedia> result) {
                           if (!result.isEmpty()) {
                               final String mUrl = result.get(0).getPath();
                               Glide.with(getContext())
                                          .asBitmap()
                                          .load(result.get(0).getRealPath())
                                          .into(new SimpleTarget<Bitmap>() {
                                              
                                              @Override
                                              public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                                                  // The ratio is read from the decoded bitmap and is
                                                  // stored only together with the URL returned by the
                                                  // upload, so mPicSize always matches imgUrl.
                                                  final float picSize = (float) resource.getWidth() / (float) resource.getHeight();
                                                  ApiRequest.uploadImage(mUrl, new ApiRequestListener<UploadImg>() {
                                                      @Override
                                                      public void onSuccess(@NonNull UploadImg result) {
                                                          super.onSuccess(result);
                                                          imgUrl = result.getImgUrl();
                                                          // An empty URL from the server hides the picture and
                                                          // the delete icon and zeroes mPicSize. Otherwise the
                                                          // ratio is kept and the picture is loaded; for
                                                          // example, 1080 by 1920 gives 0.5625.
                                                          mPicSize = TextUtils.isEmpty(imgUrl) ? 0 : picSize;
                                                          mIvPicture.setVisibility(TextUtils.isEmpty(imgUrl) ? View.GONE : View.VISIBLE);
                                                          mIvFeedbackDelect.setVisibility(TextUtils.isEmpty(imgUrl) ? View.GONE : View.VISIBLE);
                                                          GlideUtils.loadUrl(imgUrl, mIvPicture);
                                                      }
                                                  });
                                              }
                                          });
                           }
                       }
                       
                       @Override
                       public void onCancel() {
                           // 取消结果
                           // Cancelling the picker keeps an attached picture with its imgUrl and
                           // mPicSize; the delete icon removes it.
                       }
                   });
                break;
            default:
                break;
        }
    }
    
    public BottomFeedbackReplyDialog(Context context) {
        super(context);
    }
    
    @Override
    public View onCreateView() {
        // Dims the window and lets the back key or an outside touch close the dialog.
        // ButterKnife.bind fills the @BindView fields and attaches the annotated handlers, so none
        // of them can run before this point.
        View v = View.inflate(mContext, R.layout.dialog_bottom_feedback_reply, null);
        getWindow().setDimAmount(0.8f);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        ButterKnife.bind(this, v);
        return v;
    }
    
    @Override
    public void setUiBeforShow() {
    
    }
    
    public void setOnSubmitClickListener(OnSubmitClickListener listener) {
        this.listener = listener;
    }
    
    public interface OnSubmitClickListener {
        
        /**
         * systemMsg carries the typed text; when no picture is attached, imgUrl is empty and
         * picSize is 0.
         */
        void onSubmitClick(String imgUrl, String systemMsg, float picSize);
    }
}
