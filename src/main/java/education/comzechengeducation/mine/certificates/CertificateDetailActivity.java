/*
 * Shows one course-completion certificate and lets the user rate the course, save the certificate
 * to the gallery or share it. onCreate binds the views, starts watching the keyboard and calls
 * loadCertificate, which fills the certificate from the server response for the "courseId" extra.
 * The certificate area mConstraintLayout is turned into a bitmap in three places: save with
 * permission already held, save after a permission result, and share. The alpha of mTvSubmit is
 * shared state: OnTextContentChanged sets it, and onclick reads it to decide whether submitting is
 * allowed.
 */
package education.comzechengeducation.mine.certificates;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.VolleyError;
import com.easefun.polyvsdk.util.KeyboardStateObserver;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.wildma.idcardcamera.utils.PermissionUtils;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.home.PeixunbanEvaluateBean;
import education.comzechengeducation.bean.mine.MyCertificateBean;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.DateUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.SavePhoto;
import education.comzechengeducation.util.ShareUtil;
import education.comzechengeducation.util.TipPermissionsUtil;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.widget.dialog.BottomAlbumShareDialog;

/**
 * 我的证书详情
 */
public class CertificateDetailActivity extends BaseActivity {

    @BindView(R.id.mScrollView)
    ScrollView mScrollView;
    @BindView(R.id.mConstraintLayout)
    ConstraintLayout mConstraintLayout;
    @BindView(R.id.tv_course_name)
    TextView mTvCourseName;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.iv_qr)
    ImageView mIvQr;
    @BindView(R.id.iv_teacher_sign_name)
    ImageView mIvTeacherSignName;
    @BindView(R.id.tv_issued_time)
    TextView mTvIssuedTime;
    @BindView(R.id.tv_certificate_num)
    TextView mTvCertificateNum;
    @BindView(R.id.tv_sort)
    TextView mTvSort;
    @BindView(R.id.mLinearLayout2)
    LinearLayout mLinearLayout2;
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.mRelativeLayout)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.tv_conetnt_count)
    TextView mTvConetntCount;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.mTextView2)
    TextView mTextView2;
    @BindView(R.id.animation_view)
    LottieAnimationView mAnimationView;
    @BindView(R.id.mRelativeLayout1)
    RelativeLayout mRelativeLayout1;
    @BindView(R.id.iv_certificate_list_yes_frame)
    ImageView mIvCertificateListYesFrame;
    @BindView(R.id.iv_course_completion_certificate)
    ImageView mIvCourseCompletionCertificate;
    @BindView(R.id.iv_shoukewang)
    ImageView mIvShoukewang;
    /**
     * Keyboard height from the last onKeyboardHide, starting at 0; onKeyboardShow subtracts it
     * from the new height to size the bottom padding.
     */
    private int keyboardHeight = 0;

    /**
     * 加载数据
     */
    private void loadCertificate() {
        // The course id comes from the "courseId" extra, falling back to 0 when launch was not
        // used; a failed request leaves the layout's default content.
        ApiRequest.getCertificateDetails(getIntent().getIntExtra("courseId", 0), new ResponseCallback<MyCertificateBean>() {
            @Override
            public void onResponse(MyCertificateBean data) {
                // The exam suffix is appended to the course name, and onPause later reads this
                // same text back.
                mTvCourseName.setText(data.getCertificateOfCourseCompletion().getCourseName()
                        + "结课考试");

                mTvUserName.setText(data.getCertificateOfCourseCompletion().getUserName());
                GlideUtils.loadUrl(data.getQrUrl(), mIvQr);
                GlideUtils.loadUrl(data.getCertificateOfCourseCompletion().getSignUrl(), mIvTeacherSignName);

                mTvIssuedTime.setText("签发日期：" + DateUtil.formatTime(data.getCertificateOfCourseCompletion().getIssueDate(),"yyyy/MM/dd"));
                mTvCertificateNum.setText("证书编号：" + data.getCertificateOfCourseCompletion().getCertificateNumber());
                mTvSort.setText(String.valueOf(data.getCertificateOfCourseCompletion().getSort()));
                /**
                 * 是否评价
                 */
                mLinearLayout.setVisibility(data.isEvaluation() ? View.GONE : View.VISIBLE);
                mRelativeLayout1.setVisibility(View.GONE);
                /**
                 * 是否结业
                 */
                mAnimationView.setVisibility(data.getCertificateOfCourseCompletion().isStatus() ? View.GONE : View.VISIBLE);
                // Without certificate set data, the three images below keep whatever the layout
                // shows; the fields above are already filled.
                if (data.getEndCourseExamCertificateSetData() == null) {
                    return;
                }
                // R.mipmap.certificate_list_yes is passed to loadPlaceholderUrl for the frame
                // image.
                GlideUtils.loadPlaceholderUrl(data.getEndCourseExamCertificateSetData().getBackgroundUrl(), mIvCertificateListYesFrame, R.mipmap.certificate_list_yes);
                GlideUtils.loadUrl(data.getEndCourseExamCertificateSetData().getCertificateTitleUrl(), mIvCourseCompletionCertificate);
                GlideUtils.loadUrl(data.getEndCourseExamCertificateSetData().getVetMarkUrl(), mIvShoukewang);
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
    }

    /**
     * Runs on every edit through the TextWatcher and keeps three things in step with the text: the
     * counter, the 300-character limit and the submit button's alpha.
     */
    @OnTextChanged(R.id.et_content)
    public void OnTextContentChanged(CharSequence character) {
        mTvConetntCount.setText(character.length() + "/300");

        // For example, pasting text that makes 305 characters shows "305/300" and this toast
        // before the text is cut below.
        if (character.length() > 300) {
            ToastUtil.showToast("评价内容限制300字");
        }
        //限定文本控制在300字符以内
        if (mEtContent.getText().toString().length() > 300) {
            // The cursor is capped at 300 first because after truncation the text has only 300
            // characters, and a larger selection index would be out of range.
            int currentSelection = mEtContent.getSelectionStart() > 300 ? 300 : mEtContent.getSelectionStart();

            String str = mEtContent.getText().toString();
            //截取新字符串
            String newStr = str.substring(0, 300);

            // setText fires this handler again with the 300-character text, so the counter is
            // rewritten to "300/300" and the inner call skips truncation.
            mEtContent.setText(newStr);

            mEtContent.setSelection(currentSelection);


        }
        // Alpha 1 marks the button as enabled; onclick rejects submit whenever the alpha is
        // anything but exactly 1f, which only empty text causes.
        mTvSubmit.setAlpha(character.length() > 0 ? (float) 1 : (float) 0.4);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to the share SDK so share callbacks started from rl_share can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cerlificate_detail);
        ButterKnife.bind(this);
        // The observer listens on this activity's window; the two callbacks pad mLinearLayout2 so
        // the input stays above the keyboard.
        KeyboardStateObserver.getKeyboardStateObserver(this) //要监听键盘的窗口
                .setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {
                    @Override
                    public void onKeyboardShow(int height) {
                        //height为键盘高度
                        mLinearLayout2.setPadding(0, 0, 0, height - keyboardHeight);
                        //输入框聚焦显示，先显示键盘，再滑动到底部
                        mScrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                mScrollView.smoothScrollTo(0, height + DeviceUtil.dpToPxRoundedApp(200));
                            }
                        });
                    }

                    @Override
                    public void onKeyboardHide(int height) {
                        //height为键盘高度
                        mLinearLayout2.setPadding(0, 0, 0, 0);
                        keyboardHeight = height;
                    }
                });
        // Loading starts only after ButterKnife.bind, because the response callback writes into
        // the bound views.
        loadCertificate();


        mAnimationView.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // A fraction of exactly 1 means the last frame has played, so the view is hidden
                // instead of staying on its final frame.
                if (animation.getAnimatedFraction() == 1) {
                    mAnimationView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Records the page under the course name currently shown, which is the layout's own text
        // if the response has not arrived yet.
        BuriedPointUtil.savePreviousPage("结课证书-" + mTvCourseName.getText().toString(), "", "证书详情页");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        TipPermissionsUtil.dismissPermissionTip();
        // An empty permissions array, as when the request is interrupted, leaves this true and
        // saves the image.
        boolean isAllGranted = true;
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                // A denial with no rationale to show means the user chose not to be asked again;
                // the method stops at the first such permission without saving.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                        permissions[i])) {
                    //用户选择了禁止不再询问
                    Toast.makeText(this, "请手动打开该应用需要的权限", Toast.LENGTH_SHORT).show();
                    return;
                }
                isAllGranted = false;
            }
        }
        if (isAllGranted) {
            //说明已经得到权限了
            Bitmap bitmap2 = Bitmap.createBitmap(mConstraintLayout.getWidth(), mConstraintLayout.getHeight() - DeviceUtil.dpToPxRoundedApp(27), Bitmap.Config.ARGB_8888);
            Canvas canvas2 = new Canvas(bitmap2);
            mConstraintLayout.draw(canvas2);
            SavePhoto.saveToGallery(bitmap2, "保存成功");
        } else {
            //说明权限没有拿到
            ToastUtil.showToast("没有存储权限");
        }
    }

    @OnClick({R.id.tv_submit, R.id.rl_save, R.id.rl_share})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                // Enforces the alpha rule set in OnTextContentChanged, so empty text is never
                // sent.
                if (mTvSubmit.getAlpha() != 1f) {
                    return;
                }
                // The content is sent with the same courseId extra used for loading and a fixed 1
                // as the third argument.
                ApiRequest.insertGoodsEvaluate(mEtContent.getText().toString(), getIntent().getIntExtra("courseId", 0), 1,
                        new ApiRequestListener<PeixunbanEvaluateBean>() {
                            @Override
                            public void onSuccess(@NonNull PeixunbanEvaluateBean response) {
                                super.onSuccess(response);
                                ToastUtil.showToast("评价成功");
                                // On success the heading changes and the input is hidden and made
                                // unfocusable, so it cannot be submitted again from this screen.
                                mTextView2.setText("我的评价");
                                mRelativeLayout.setVisibility(View.GONE);
                                mEtContent.setFocusable(false);

                            }

                            @Override
                            public void onError() {
                                super.onError();
                            }
                        });
                break;
            case R.id.rl_save:
                //申请权限
                if (PermissionUtils.checkPermissionFirst(this, 1001, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})) {
                    //说明已经得到权限了
                    Bitmap bitmap2 = Bitmap.createBitmap(mConstraintLayout.getWidth(), mConstraintLayout.getHeight() - DeviceUtil.dpToPxRoundedApp(27), Bitmap.Config.ARGB_8888);
                    Canvas canvas2 = new Canvas(bitmap2);
                    mConstraintLayout.draw(canvas2);
                    SavePhoto.saveToGallery(bitmap2, "保存成功");
                } else {
                    TipPermissionsUtil.showPermissionTip(this, "存储权限使用说明", "用于分享、拍照、图片保存等场景");
                }
                break;
            case R.id.rl_share:
                //这是分享的代码
                BottomAlbumShareDialog bottomAlbumShareDialog = new BottomAlbumShareDialog(this);
                bottomAlbumShareDialog.show();
                bottomAlbumShareDialog.OnShareClickListener(new BottomAlbumShareDialog.OnShareClickListener() {
                    @Override
                    public void onShareClick(SHARE_MEDIA platform) {

                        // A new snapshot is drawn on every platform tap, so it reflects the
                        // current view state, and the same bitmap also serves as the thumbnail.
                        Bitmap bitmap2 = Bitmap.createBitmap(mConstraintLayout.getWidth(), mConstraintLayout.getHeight() - DeviceUtil.dpToPxRoundedApp(27), Bitmap.Config.ARGB_8888);
                        Canvas canvas2 = new Canvas(bitmap2);
                        mConstraintLayout.draw(canvas2);
                        UMImage umImage = new UMImage(CertificateDetailActivity.this, bitmap2);
                        umImage.setThumb(new UMImage(CertificateDetailActivity.this, bitmap2));
                        new ShareAction(CertificateDetailActivity.this).setPlatform(platform).withMedia(umImage).setCallback(ShareUtil.shareListener).share();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Entry point for other screens; the courseId put here is what loadCertificate and the submit
     * request read.
     */
    public static void launch(Activity activity, String jsonUrl, int courseId) {
        Intent intent = new Intent(activity, CertificateDetailActivity.class);
        intent.putExtra("jsonUrl", jsonUrl);
        intent.putExtra("courseId", courseId);
        activity.startActivity(intent);
    }

}
