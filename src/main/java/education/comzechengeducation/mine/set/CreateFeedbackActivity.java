/*
 * Collects a feedback message of 5 to 200 characters with at most one optional gallery image, then
 * submits it. The text watcher sets the submit button's alpha, and onclick reads that alpha as the
 * only check for submitting. Choosing an image stores its real path and its width-to-height ratio.
 * submit either sends the text alone or uploads the image first and sends the returned URL; on
 * success it opens MyFeedBackListActivity and finishes. The image can be cleared through the
 * dialog or when SeePictureActivity returns RESULT_OK for request 1000. A static
 * AskQuestionActivity.loading flag is raised during the upload path.
 */
package education.comzechengeducation.mine.set;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.bean.home.UploadImg;
import education.comzechengeducation.bean.mine.AddressListBean;
import education.comzechengeducation.home.SeePictureActivity;
import education.comzechengeducation.login.MQLogin;
import education.comzechengeducation.question.question.AskQuestionActivity;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.KeyboardUtil;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.view.GlideEngine;
import education.comzechengeducation.widget.dialog.CentreDialog;

import java.util.ArrayList;

/**
 * 反馈建议
 */

public class CreateFeedbackActivity extends BaseActivity {

    @BindView(R.id.iv_feedback_delect)
    ImageView mIvFeedbackDelect;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.iv_picture)
    ImageView mIvPicture;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.mTextView)
    TextView mTextView;
    /**
     * Width divided by height of the chosen image, for example 1080 / 1920 = 0.5625. It is 0 when
     * no image is attached and is sent with every submission.
     */
    private float imageRatio;//图片比例
    /**
     * An empty string means no image. submit, both clearing paths and the visibility checks all
     * test for this value.
     */
    private String imagePath = "";

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, CreateFeedbackActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_feedback);
        ButterKnife.bind(this);
        // Opens the keyboard on the content field 100 ms after creation instead of at once.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                KeyboardUtil.showKeyboardForEditText(CreateFeedbackActivity.this, mEtContent);
            }
        }, 100);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the shared flag, since the upload path sets it to true and only clears it on a
        // successful insert.
        AskQuestionActivity.loading=false;
    }

    @OnClick({R.id.tv_kefu, R.id.mRelativeLayout, R.id.btn_submit, R.id.iv_feedback_delect, R.id.iv_picture})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_picture:
                // Opens the full-size preview with request code 1000. onActivityResult clears the
                // image when that screen returns RESULT_OK.
                SeePictureActivity.startWithUrlForResult(CreateFeedbackActivity.this, imagePath, 1000);
                break;
            case R.id.iv_feedback_delect:
                final CentreDialog centreDialog = new CentreDialog(this);
                centreDialog.show();
                centreDialog.setData("确认删除", "取消", "你确定要删除这张图片？", "");
                centreDialog.setColor(R.color.colorFF5040, R.color.color333333, 0, 0);
                centreDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
                    @Override
                    public void onConfirmClick() {

                    }

                    @Override
                    public void onCancelClick() {
                        // Hides the thumbnail and delete icon and resets path and ratio, so the
                        // next submit takes the branch without an image.
                        mIvFeedbackDelect.setVisibility(View.GONE);
                        mIvPicture.setVisibility(View.GONE);
                        imagePath = "";
                        imageRatio = 0;
                    }
                });
                break;
            //客服
            case R.id.tv_kefu:
                MQLogin.openCustomerService(this);
                break;
            case R.id.mRelativeLayout:
                PictureSelector.create(this)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.getEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> files) {
                                // Only the first selected file is used. An empty result leaves any
                                // earlier image as it was.
                                if (!files.isEmpty()) {
                                    imagePath = files.get(0).getRealPath();
                                    // The bitmap is decoded from getPath only to measure the
                                    // ratio. The thumbnail itself is loaded from the real path
                                    // saved above.
                                    Glide.with(CreateFeedbackActivity.this).asBitmap()
                                            .load(files.get(0).getPath())
                                            .into(new SimpleTarget<Bitmap>() {
                                                @Override
                                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                    imageRatio = (float) resource.getWidth() / resource.getHeight();
                                                    GlideUtils.loadUrl(imagePath, mIvPicture);
                                                    // If getRealPath gave an empty path, both views stay
                                                    // hidden even though a ratio was measured.
                                                    mIvFeedbackDelect.setVisibility(TextUtils.isEmpty(imagePath) ? View.GONE : View.VISIBLE);
                                                    mIvPicture.setVisibility(TextUtils.isEmpty(imagePath) ? View.GONE : View.VISIBLE);
                                                }
                                            });
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                break;
            case R.id.btn_submit:
                // Alpha is exactly 1 only for 5 to 200 characters, as set in OnTextTitleChanged.
                // For example, 4 characters gives 0.4, so the toast appears and nothing is sent.
                if (mBtnSubmit.getAlpha() == 1) {
                    submit();
                } else {
                    ToastUtil.showToast("请至少输入5个字");
                }
                break;
        }
    }

    private void submit() {
        showLoading("正在提交...");
        // Without an image, the text goes straight to insertFeedback with an empty image URL and
        // the current ratio, normally 0.
        if (TextUtils.isEmpty(imagePath)) {
            ApiRequest.insertFeedback(mEtContent.getText().toString(), "", imageRatio
                    , new ApiRequestListener<AddressListBean>() {
                        @Override
                        public void onSuccess(@NonNull AddressListBean response) {
                            super.onSuccess(response);
                            ToastUtil.showToast("提交成功，请耐心等待我们的回复");
                            MyFeedBackListActivity.start(CreateFeedbackActivity.this);
                            ActivityManagerUtil.getInstance().finishCurrentActivity();
                        }
                    });
        } else {
            // With an image, the upload runs first, and its getImgUrl() result is passed to
            // insertFeedback in the nested callback. The two requests always run in that order.
            AskQuestionActivity.loading=true;
            ApiRequest.uploadImage(imagePath, new ApiRequestListener<UploadImg>() {
                @Override
                public void onSuccess(@NonNull UploadImg response) {
                    super.onSuccess(response);
                    ApiRequest.insertFeedback(mEtContent.getText().toString(), response.getImgUrl(), imageRatio
                            , new ApiRequestListener<AddressListBean>() {
                                @Override
                                public void onSuccess(@NonNull AddressListBean response) {
                                    super.onSuccess(response);
                                    ToastUtil.showToast("提交成功，请耐心等待我们的回复");
                                    AskQuestionActivity.loading=false;
                                    MyFeedBackListActivity.start(CreateFeedbackActivity.this);
                                    ActivityManagerUtil.getInstance().finishCurrentActivity();
                                }
                            });
                }
            });
        }
    }

    @OnTextChanged({R.id.et_content})
    public void OnTextTitleChanged(CharSequence text) {
        // The counter shows the raw length. The button is full opacity only in the 5 to 200 range,
        // so 201 characters dims it again.
        mBtnSubmit.setAlpha(text.length() >= 5 && text.length() <= 200 ? 1 : 0.4f);
        mTextView.setText(String.valueOf(text.length()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 结果回调
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Request 1000 comes from the thumbnail preview. A RESULT_OK from it clears the image
            // the same way the delete dialog does.
            case 1000:
                mIvFeedbackDelect.setVisibility(View.GONE);
                mIvPicture.setVisibility(View.GONE);
                imagePath = "";
                imageRatio = 0;
                break;
        }
    }
}
