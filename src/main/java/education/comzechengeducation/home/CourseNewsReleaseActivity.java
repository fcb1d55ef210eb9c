/*
 * Lets the user write a course question, an answer or a note with at most one image, or edit plain
 * text to hand back to a calling screen. The static launchers put extras on the intent. onCreate
 * picks the mode from the ReturnCode extra, then from the page-title text, and fills the fields
 * from those extras or from drafts kept in the sampleclean_temp preferences. Saving validates the
 * fields, works out the image's width-to-height ratio (uploading a local file first), then submit
 * calls the API that matches the title. Leaving goes through handleExit, which can keep or wipe
 * the per-mode drafts in the same preference keys that submit clears on success.
 */
package education.comzechengeducation.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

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
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.home.UploadImg;
import education.comzechengeducation.bean.order.BuyOrderBran;
import education.comzechengeducation.bean.question.AnswerBean;
import education.comzechengeducation.event.LengthEvent;
import education.comzechengeducation.question.question.AskQuestionActivity;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.KeyboardHeightHelper;
import education.comzechengeducation.util.KeyboardUtil;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.view.GlideEngine;
import education.comzechengeducation.widget.dialog.BottomActionDialog;
import education.comzechengeducation.widget.dialog.CentreDialog;

import java.util.ArrayList;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.EventBus;

/**
 * The page title shown in mTvTitle doubles as the mode switch. onCreate, updateSaveButtonAlpha,
 * the save checks, submit and handleExit all compare or search its text, so a caller's choice of
 * title string decides the behavior.
 */
public class CourseNewsReleaseActivity extends BaseActivity {
    @BindView(R.id.mConstraintLayout)
    ConstraintLayout mConstraintLayout;
    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.mRelativeLayout)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.iv_add_pictures)
    ImageView mIvAddPictures;
    /**
     * Empty spacer under the editor. The keyboard listener shows it at the keyboard's height and
     * hides it when the keyboard closes, so the inputs sit above the keyboard.
     */
    @BindView(R.id.mView)
    View mView;
    /**
     * Used only to fill the two edit fields in onCreate; later code reads the EditTexts directly.
     */
    private String title;//标题
    private String content;//内容
    /**
     * imageUrl holds the current image as a local file path, a remote URL, or an empty string for
     * none, and the upload callback replaces a local path with the returned URL. savedImageUrl
     * keeps the image the screen opened with and is compared only on exit in edit-note mode.
     */
    private String imageUrl, savedImageUrl;//图片地址、初始图片地址
    private BottomActionDialog bottomDialog;
    /**
     * One dialog instance is reused; each exit branch sets its text, colors and listener before
     * use.
     */
    private CentreDialog centreDialog;
    /**
     * Width divided by height, computed on save just before submit and sent with every request; it
     * is 0 when there is no image.
     */
    private float imageRatio;//图片宽高比

    /**
     * Starts the return mode. ReturnCode is both the extra and the request code, and any nonzero
     * value makes the screen edit only the content and hand it back with RESULT_OK under
     * questionText. A value of 0 would fall into the title-based modes instead.
     */
    public static void startForResult(Activity activity, String pageTitle, String content, int ReturnCode) {
        Intent intent = new Intent(activity, CourseNewsReleaseActivity.class);
        intent.putExtra("pageTitle", pageTitle);
        intent.putExtra("content", content);
        intent.putExtra("ReturnCode", ReturnCode);
        activity.startActivityForResult(intent, ReturnCode);
    }

    /**
     * Supplies only the page title and courseId; no title, id, content or url extra is set.
     */
    public static void startWithCourseId(Activity activity, String pageTitle, int courseId) {
        Intent intent = new Intent(activity, CourseNewsReleaseActivity.class);
        intent.putExtra("pageTitle", pageTitle);
        intent.putExtra("courseId", courseId);
        activity.startActivity(intent);
    }

    /**
     * Gives the title, note id and courseId, but no content or url extra.
     */
    public static void startEditNote(Activity activity, String pageTitle, String title, int noteId, int courseId) {
        Intent intent = new Intent(activity, CourseNewsReleaseActivity.class);
        intent.putExtra("pageTitle", pageTitle);
        intent.putExtra("title", title);
        intent.putExtra("id", noteId);
        intent.putExtra("courseId", courseId);
        activity.startActivity(intent);
    }

    /**
     * Supplies every extra the title-based modes read; id is the answer or note id that submit and
     * the answer draft use.
     */
    public static void startWithDetails(Activity activity, String pageTitle, String title, String content, String url, int answerId, int courseId) {
        Intent intent = new Intent(activity, CourseNewsReleaseActivity.class);
        intent.putExtra("pageTitle", pageTitle);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        intent.putExtra("url", url);
        intent.putExtra("id", answerId);
        intent.putExtra("courseId", courseId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_news_release);
        ButterKnife.bind(this);
        int questionAnswerType = AnyPref.getPrefs(AnyPrefConfig.sampleclean).getInt(AnyPrefConfig.mQuestionAnswerType, 0);
        // Page code is 1 only when the stored question-answer type is neither 8 nor 9 and a
        // nonzero ReturnCode was passed; every other launch uses 2.
        setPageCode(questionAnswerType != 8 && questionAnswerType != 9 && getIntent().getIntExtra("ReturnCode", 0) != 0 ? 1 : 2);
        // Top padding equal to the status bar height keeps the layout's content below the status
        // bar.
        mConstraintLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);
        mTvTitle.setText(getIntent().getStringExtra("pageTitle"));
        centreDialog = new CentreDialog(this);
        // ReturnCode 0 means a title-based mode. The branches below compare the exact page title,
        // and any title other than the three listed falls to the new-note branch.
        if (getIntent().getIntExtra("ReturnCode", 0) == 0) {//编辑提问/笔记
            if (mTvTitle.getText().toString().equals("提问")) {
                mEtTitle.setHint("请输入提问的标题");
                mEtContent.setHint("请尽量清晰完整的描述问题，以便大家给予准确的回答");
                mTvSave.setText("发布");
                // A question starts from the draft saved by handleExit's save-draft button, or
                // from empty strings if none was saved.
                title = AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).getString(AnyPrefConfig.mKechengTitle, "");
                content = AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).getString(AnyPrefConfig.mKechengContent, "");
                imageUrl = savedImageUrl = AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).getString(AnyPrefConfig.mKechengUrl, "");
            } else if (mTvTitle.getText().toString().equals("回答")) {
                mEtTitle.setBackgroundColor(getResources().getColor(R.color.colorF5F7FA));
                mEtTitle.setFocusable(false);
                mEtTitle.setHint("");
                mEtContent.setHint("点击添加您的回答");
                mTvSave.setText("提交");
                title = getIntent().getStringExtra("title");
                // The answer draft belongs to one question at a time: its text and image are
                // reused only when this id equals the stored id. For example, a draft kept for id
                // 42 is shown when answering 42, while opening 43 starts blank.
                if (getIntent().getIntExtra("id", 0) == AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).getInt(AnyPrefConfig.mKechengId, 0)) {
                    content = AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).getString(AnyPrefConfig.mKechengAnswerContent, "");
                    imageUrl = savedImageUrl = AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).getString(AnyPrefConfig.mKechengAnswerUrl, "");
                } else {
                    content = savedImageUrl = imageUrl = "";
                }
            } else if (mTvTitle.getText().toString().equals("修改笔记")) {
                mEtTitle.setHint("请输入笔记的标题");
                mEtContent.setHint("请输入您的笔记内容");
                mTvSave.setText("保存");
                title = getIntent().getStringExtra("title");
                content = getIntent().getStringExtra("content");
                // Edit-note starts from the extras, and savedImageUrl records the starting image
                // so handleExit can tell whether it changed.
                imageUrl = savedImageUrl = getIntent().getStringExtra("url");
            } else {
                mEtTitle.setHint("请输入笔记的标题");
                mEtContent.setHint("请输入您的笔记内容");
                mTvSave.setText("保存");
                title = AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).getString(AnyPrefConfig.mKechengNoteTitle, "");
                content = AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).getString(AnyPrefConfig.mKechengNoteContent, "");
                imageUrl = savedImageUrl = AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).getString(AnyPrefConfig.mKechengNoteUrl, "");
            }
            mEtTitle.setText(title);
            mEtContent.setText(content);
        } else {//编辑提问界面返回
            mEtContent.setHint("请输入您的笔记内容");
            if (!TextUtils.isEmpty(getIntent().getStringExtra("content")))
                mEtContent.setText(getIntent().getStringExtra("content"));
            mEtTitle.setVisibility(View.GONE);
            mRelativeLayout.setVisibility(View.GONE);
        }//如果已经添加了图片就直接显示，否则添加按钮
        // A stored or passed image is shown as a thumbnail right away; with none the thumbnail
        // stays hidden and the add area is the way to attach one.
        if (!TextUtils.isEmpty(imageUrl)) {
            GlideUtils.loadUrl(imageUrl, mIvAddPictures);
            mIvAddPictures.setVisibility(View.VISIBLE);
        } else {
            mIvAddPictures.setVisibility(View.GONE);
        }
        // The sheet's first action opens the camera and the second the gallery; cancel does
        // nothing.
        bottomDialog = new BottomActionDialog(this);
        bottomDialog.setOnActionClickListener(new BottomActionDialog.OnActionClickListener() {
            @Override
            public void onCancelClick() {

            }

            @Override
            public void onAction1Click() {
                //拍照
                takePhoto();
            }

            @Override
            public void onAction2Click() {
                //选择图片
                chooseImage();
            }
        });//设置键盘自适应不被遮盖
        KeyboardHeightHelper.setListener(this, new KeyboardHeightHelper.KeyboardHeightListener() {
            @Override
            public void onKeyboardHide(int height) {
                //键盘关闭
                mView.setVisibility(View.GONE);
            }

            @Override
            public void onKeyboardShow(int height) {
                //键盘打开
                mView.setVisibility(View.VISIBLE);
                // The cast requires mView's layout params to be LinearLayout.LayoutParams; the
                // spacer takes the reported keyboard height.
                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) mView.getLayoutParams();
                layoutParams2.height = height;
                mView.setLayoutParams(layoutParams2);
            }
        });
    }

    //选择图片
    private void chooseImage() {
        // Only the first picked item is used, and its real path replaces any current image; an
        // empty result or a cancel keeps the current image. The path stays local until save
        // uploads it.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (!result.isEmpty()) {
                            imageUrl = result.get(0).getRealPath();
                            GlideUtils.loadUrl(imageUrl, mIvAddPictures);
                            mIvAddPictures.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    //拍照
    private void takePhoto() {
        // Handled like the gallery: the first captured photo's real path becomes imageUrl and is
        // shown at once, and a cancel keeps the current image.
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (!result.isEmpty()) {
                            imageUrl = result.get(0).getRealPath();
                            GlideUtils.loadUrl(imageUrl, mIvAddPictures);
                            mIvAddPictures.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });

    }

    //编辑问题标题监听器(改变保存按钮颜色)
    @OnTextChanged(value = R.id.et_title, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void OnTextTitleChanged(CharSequence text) {
        updateSaveButtonAlpha();
    }

    //编辑问题内容监听器(改变保存按钮颜色)
    @OnTextChanged(value = R.id.et_content, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void OnTextContentChanged(CharSequence text) {
        updateSaveButtonAlpha();
    }

    /**
     * Dims the save button to 0.6 alpha when the field the mode needs is empty. Titles containing
     * 笔记 watch the content, and all others watch the title. For example, a note with empty content
     * shows 0.6, and typing one character raises it to 1. The alpha is only a hint; the click
     * checks still run.
     */
    private void updateSaveButtonAlpha() {
        if (mTvTitle.getText().toString().contains("笔记")) {
            if (mEtContent.getText().toString().length() > 0) {
                mTvSave.setAlpha(1f);
            } else {
                mTvSave.setAlpha(0.6f);
            }
        } else {
            if (mEtTitle.getText().toString().length() > 0) {
                mTvSave.setAlpha(1f);
            } else {
                mTvSave.setAlpha(0.6f);
            }
        }
    }

    @OnClick({R.id.tv_title_left, R.id.tv_save, R.id.iv_add_pictures, R.id.add_pic, R.id.mRelativeLayout,})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left://返回键(检查文字内容是否有变化，空的返回不提示，有变化弹框提示)
                handleExit();
                break;
            case R.id.tv_save://保存/发布按钮
                // Checks run in this order and stop at the first failure: a title over 50
                // characters, then an empty title outside note modes, then empty content outside
                // the question mode. A question may therefore be sent with empty content, and a
                // note with an empty title.
                if (mEtTitle.getText().toString().length() > 50) {
                    ToastUtil.showToast(mTvTitle.getText().toString().contains("笔记") ? "笔记标题不能超过50个字" : "提问标题不能超过50个字");
                    return;
                }
                if (TextUtils.isEmpty(mEtTitle.getText().toString()) && !mTvTitle.getText().toString().contains("笔记")) {
                    ToastUtil.showToast(mTvTitle.getText().toString().contains("笔记") ? "请输入笔记标题" : "请输入问题标题");
                    return;
                }
                if (TextUtils.isEmpty(mEtContent.getText().toString()) && !mTvTitle.getText().toString().contains("提问")) {
                    ToastUtil.showToast(mTvTitle.getText().toString().contains("笔记") ? "请输入笔记内容" : "请输入问题内容");
                    return;
                }
                // This blocks a second tap while the request chain runs. The button is turned back
                // on only in the failure callbacks of the upload, the image load and submit.
                mTvSave.setEnabled(false);//加防止重复点击
                // The keyboard is hidden before anything is sent or the screen closes.
                KeyboardUtil.hideKeyboardIfShown(this);
                // In return mode nothing is sent: the content goes back to the caller and the
                // screen closes.
                if (getIntent().getIntExtra("ReturnCode", 0) != 0) {//返回编辑提问界面
                    Intent intent = new Intent(CourseNewsReleaseActivity.this, AskQuestionActivity.class);
                    intent.putExtra("questionText", mEtContent.getText().toString());
                    setResult(RESULT_OK, intent);
                    ActivityManagerUtil.getInstance().finishTopActivity();
                } else {//判断图片是否为本地获取的，取出图片ratio
                    // The image value decides how the ratio is found. A non-empty value without
                    // http is treated as a local file, an empty one sends ratio 0, and anything
                    // else is loaded as a remote bitmap.
                    if (!TextUtils.isEmpty(imageUrl) && !imageUrl.contains("http")) {
                        //根据本地图片url得到宽高比例
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // inJustDecodeBounds reads only the size into options, without building a
                        // bitmap. For a 1080 by 1920 photo the ratio is 1080 / 1920 = 0.5625.
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(imageUrl, options);
                        imageRatio = (float) options.outWidth / options.outHeight;
                        //调用上传图片接口
                        ApiRequest.uploadImage(imageUrl, new ApiRequestListener<UploadImg>() {
                            @Override
                            public void onSuccess(@NonNull UploadImg data) {
                                super.onSuccess(data);
                                // submit must run after this assignment so the request carries the
                                // uploaded URL rather than the local path.
                                imageUrl = data.getImgUrl();
                                submit();
                            }

                            @Override
                            public void onError() {
                                super.onError();
                                mTvSave.setEnabled(true);
                            }
                        });
                    } else if (TextUtils.isEmpty(imageUrl)) {
                        imageRatio = 0;
                        submit();
                    } else {//如果是网络返回的图片取ratio
                        // Glide loads the bitmap only to read its width and height, and submit
                        // runs from the callback.
                        Glide.with(this)
                                .asBitmap()
                                .load(imageUrl)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        imageRatio = (float) resource.getWidth() / resource.getHeight();//获取宽高比
                                        submit();
                                    }

                                    @Override
                                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                        super.onLoadFailed(errorDrawable);
                                        mTvSave.setEnabled(true);
                                    }
                                });
                    }
                }
                break;
            // All three views share one action. With no image the camera or gallery sheet opens;
            // otherwise the image opens in SeePictureActivity with request code 1000, and an OK
            // result from it removes the image.
            case R.id.add_pic: //弹框提示添加图片
            case R.id.iv_add_pictures:
            case R.id.mRelativeLayout:
                if (TextUtils.isEmpty(imageUrl)) {
                    bottomDialog.show();
                    bottomDialog.setData("拍照", "选择图片");
                } else {
                    SeePictureActivity.startWithUrlForResult(this, imageUrl, 1000);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the current fields with imageUrl and imageRatio to the API chosen by the exact page
     * title, and the last branch creates a note. On success each branch posts a LengthEvent (1 for
     * a question, 2 for an answer, 3 for both note branches) and closes the screen. Every branch
     * except edit-note also clears the draft keys that onCreate reads, so a sent draft is not
     * offered again.
     */
    private void submit() {
        if (mTvTitle.getText().toString().equals("提问")) {
            ApiRequest.insertCourseQuestion(getIntent().getIntExtra("courseId", 0), imageUrl, mEtContent.getText().toString(), mEtTitle.getText().toString(), imageRatio, new ApiRequestListener<BuyOrderBran>() {//发布问题
                @Override
                public void onSuccess(@NonNull BuyOrderBran data) {
                    super.onSuccess(data);
                    EventBus.getDefault().post(new LengthEvent(1));
                    ActivityManagerUtil.getInstance().finishTopActivity();
                    AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putString(AnyPrefConfig.mKechengTitle, "").apply();//清空本地保存的title
                    AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putString(AnyPrefConfig.mKechengContent, "").apply();//清空本地保存的content
                    AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putString(AnyPrefConfig.mKechengUrl, "").apply();//清空本地保存的url
                    ToastUtil.showToast("发布成功");
                }

                @Override
                public void onError() {
                    super.onError();
                    mTvSave.setEnabled(true);
                }
            });
        } else if (mTvTitle.getText().toString().equals("回答")) {
            ApiRequest.insertQuestionAnswer(getIntent().getIntExtra("id", 0), imageUrl, mEtContent.getText().toString(), imageRatio, new ApiRequestListener<BuyOrderBran>() {
                @Override
                public void onSuccess(@NonNull BuyOrderBran data) {
                    super.onSuccess(data);
                    EventBus.getDefault().post(new LengthEvent(2));
                    ActivityManagerUtil.getInstance().finishTopActivity();
                    // Resetting the stored id to 0 unlinks the answer draft from its question,
                    // along with clearing its text and image.
                    AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putInt(AnyPrefConfig.mKechengId, 0).apply();//清空本地保存的id
                    AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putString(AnyPrefConfig.mKechengAnswerContent, "").apply();//清空本地保存的content
                    AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putString(AnyPrefConfig.mKechengAnswerUrl, "").apply();//清空本地保存的url
                    ToastUtil.showToast("感谢您的回答");
                }

                @Override
                public void onError() {
                    super.onError();
                    mTvSave.setEnabled(true);
                }
            });
        } else if (mTvTitle.getText().toString().equals("修改笔记")) {
            // Edit-note keeps no draft, so its success path clears no preferences; the note is
            // named by the id extra and its course by courseId.
            ApiRequest.updateNote(getIntent().getIntExtra("id", 0), getIntent().getIntExtra("courseId", 0), imageUrl, mEtContent.getText().toString(), mEtTitle.getText().toString(), imageRatio, new ApiRequestListener<AnswerBean>() {
                @Override
                public void onError() {
                    super.onError();
                    mTvSave.setEnabled(true);
                }

                @Override
                public void onSuccess(@NonNull AnswerBean data) {
                    super.onSuccess(data);
                    EventBus.getDefault().post(new LengthEvent(3));
                    ActivityManagerUtil.getInstance().finishTopActivity();
                    ToastUtil.showToast("笔记修改成功");
                }
            });
        } else {
            ApiRequest.insertNote(getIntent().getIntExtra("courseId", 0), imageUrl, mEtContent.getText().toString(), mEtTitle.getText().toString(), imageRatio, new ApiRequestListener<BuyOrderBran>() {
                @Override
                public void onSuccess(@NonNull BuyOrderBran data) {
                    super.onSuccess(data);
                    EventBus.getDefault().post(new LengthEvent(3));
                    ActivityManagerUtil.getInstance().finishTopActivity();
                    AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putString(AnyPrefConfig.mKechengNoteTitle, "").apply();//清空本地保存的title
                    AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putString(AnyPrefConfig.mKechengNoteContent, "").apply();//清空本地保存的content
                    AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putString(AnyPrefConfig.mKechengNoteUrl, "").apply();//清空本地保存的url
                    ToastUtil.showToast("笔记创建成功");
                }

                @Override
                public void onError() {
                    super.onError();
                    mTvSave.setEnabled(true);
                }
            });
        }
    }

    //查看图片页面返回时清除图片
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the image viewer counts; a cancel keeps the image. Clearing
        // imageUrl but not savedImageUrl means a removed image counts as a change when leaving
        // edit-note mode.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 1000:
                imageUrl = "";
                mIvAddPictures.setVisibility(View.GONE);
                break;
        }
    }

    //退出时要根据是编辑提问还是笔记来处理内容
    @Override
    public void onBackPressed() {
        // System back takes the same path as the title bar's back button, so the keep-or-discard
        // prompt applies to both.
        handleExit();
    }

    /**
     * Closes at once when nothing needs keeping. Otherwise it shows centreDialog with a discard
     * button and a keep button whose meaning depends on the mode. In the draft modes, discard also
     * wipes that mode's stored draft, and keep writes the current fields to it.
     */
    private void handleExit() {//退出时要根据是编辑提问还是笔记来处理内容
        KeyboardUtil.hideKeyboardIfShown(this);
        if (getIntent().getIntExtra("ReturnCode", 0) != 0) {
            // The prompt shows only when the content differs from the content extra and either the
            // content is not empty or the page title lacks 添加. For example, with a title
            // containing 添加, emptying the field closes at once, while with any other title the
            // same change prompts.
            if ((!TextUtils.isEmpty(mEtContent.getText().toString()) || !mTvTitle.getText().toString().contains("添加")) && !(mEtContent.getText().toString().equals(getIntent().getStringExtra("content")))) {
                centreDialog.show();
                centreDialog.setData("继续退出", "保存", "您的笔记尚未保存，退出将丢失" + (mTvTitle.getText().toString().contains("添加") ? "" : "本次修改"), "");
                centreDialog.setColor(R.color.colorFF5040, R.color.color333333, 0, 0);
                centreDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
                    @Override
                    public void onCancelClick() {//关闭页面
                        ActivityManagerUtil.getInstance().finishTopActivity();
                    }

                    @Override
                    public void onConfirmClick() {//保存问题内容
                        // Keeping returns the text to the caller exactly as the save button does
                        // in this mode.
                        Intent intent = new Intent(CourseNewsReleaseActivity.this, AskQuestionActivity.class);
                        intent.putExtra("questionText", mEtContent.getText().toString());
                        setResult(RESULT_OK, intent);
                        ActivityManagerUtil.getInstance().finishTopActivity();
                    }
                });
            } else
                ActivityManagerUtil.getInstance().finishTopActivity();//关闭页面
        } else if (mTvTitle.getText().toString().equals("提问")) {
            // A non-empty image, title or content counts as unsent work.
            if (!TextUtils.isEmpty(imageUrl) || !TextUtils.isEmpty(mEtTitle.getText().toString()) || !TextUtils.isEmpty(mEtContent.getText().toString())) {
                centreDialog.show();
                centreDialog.setData("继续退出", "保存草稿", "您的提问尚未发布，退出将丢失", "");
                centreDialog.setColor(R.color.colorFF5040, R.color.color333333, 0, 0);
                centreDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
                    @Override
                    public void onCancelClick() {//关闭页面
                        AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putString(AnyPrefConfig.mKechengTitle, "").apply();//清空本地保存的title
                        AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putString(AnyPrefConfig.mKechengContent, "").apply();//清空本地保存的content
                        AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putString(AnyPrefConfig.mKechengUrl, "").apply();//清空本地保存的url
                        ActivityManagerUtil.getInstance().finishTopActivity();
                    }

                    @Override
                    public void onConfirmClick() {//保存问题内容
                        AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putString(AnyPrefConfig.mKechengTitle, mEtTitle.getText().toString()).apply();//保存title到本地
                        AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putString(AnyPrefConfig.mKechengContent, mEtContent.getText().toString()).apply();//保存content到本地
                        AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putString(AnyPrefConfig.mKechengUrl, imageUrl).apply();//保存url到本地
                        ActivityManagerUtil.getInstance().finishTopActivity();
                    }
                });
            } else
                ActivityManagerUtil.getInstance().finishTopActivity();//关闭页面
        } else if (mTvTitle.getText().toString().equals("回答")) {
            // The title field is fixed in answer mode, so only the image and the content are
            // checked.
            if (!TextUtils.isEmpty(imageUrl) || !TextUtils.isEmpty(mEtContent.getText().toString())) {
                centreDialog.show();
                centreDialog.setData("继续退出", "保存草稿", "您的回答尚未提交，退出将丢失", "");
                centreDialog.setColor(R.color.colorFF5040, R.color.color333333, 0, 0);
                centreDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
                    @Override
                    public void onCancelClick() {//关闭页面
                        AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putInt(AnyPrefConfig.mKechengId, 0).apply();//清空本地保存的id
                        AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putString(AnyPrefConfig.mKechengAnswerContent, "").apply();//清空本地保存的content
                        AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putString(AnyPrefConfig.mKechengAnswerUrl, "").apply();//清空本地保存的url
                        ActivityManagerUtil.getInstance().finishTopActivity();
                    }

                    @Override
                    public void onConfirmClick() {//保存回答内容
                        // The draft records which question it belongs to, so onCreate reuses it
                        // only for the same id.
                        AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putInt(AnyPrefConfig.mKechengId, getIntent().getIntExtra("id", 0)).apply();//保存id到本地
                        AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putString(AnyPrefConfig.mKechengAnswerContent, mEtContent.getText().toString()).apply();//保存content到本地
                        AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putString(AnyPrefConfig.mKechengAnswerUrl, imageUrl).apply();//保存url到本地
                        ActivityManagerUtil.getInstance().finishTopActivity();
                    }
                });
            } else
                ActivityManagerUtil.getInstance().finishTopActivity();//关闭页面
        } else if (mTvTitle.getText().toString().equals("修改笔记")) {
            // Compares against the extras and savedImageUrl this mode started with; a missing
            // content or url extra counts as none.
            if (!getIntent().getStringExtra("title").equals(mEtTitle.getText().toString()) || !getIntent().getExtras().getString("content", "").equals(mEtContent.getText().toString()) || !TextUtils.equals(savedImageUrl, imageUrl)) {
                centreDialog.show();
                centreDialog.setData("继续退出", "保存修改", "您修改的笔记尚未保存，退出将取消本次修改", "");
                centreDialog.setColor(R.color.colorFF5040, R.color.color333333, 0, 0);
                centreDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
                    @Override
                    public void onCancelClick() {//关闭页面
                        ActivityManagerUtil.getInstance().finishTopActivity();
                    }

                    @Override
                    public void onConfirmClick() {//保存修改
                        // Keeping the edit reuses the save button's handler, so validation, the
                        // ratio step and updateNote all run, and the screen closes only after the
                        // update succeeds.
                        CourseNewsReleaseActivity.this.onclick(mTvSave);
                    }
                });
            } else
                ActivityManagerUtil.getInstance().finishTopActivity();//关闭页面
        } else {
            // Same rule as a question: a non-empty image, title or content prompts before leaving.
            if (!TextUtils.isEmpty(imageUrl) || !TextUtils.isEmpty(mEtTitle.getText().toString()) || !TextUtils.isEmpty(mEtContent.getText().toString())) {
                centreDialog.show();
                centreDialog.setData("继续退出", "保存草稿", "您的笔记尚未保存，退出将丢失", "");
                centreDialog.setColor(R.color.colorFF5040, R.color.color333333, 0, 0);
                centreDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
                    @Override
                    public void onCancelClick() {//关闭页面
                        AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putString(AnyPrefConfig.mKechengNoteTitle, "").apply();//清空本地保存的title
                        AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putString(AnyPrefConfig.mKechengNoteContent, "").apply();//清空本地保存的content
                        AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putString(AnyPrefConfig.mKechengNoteUrl, "").apply();//清空本地保存的url
                        ActivityManagerUtil.getInstance().finishTopActivity();
                    }

                    @Override
                    public void onConfirmClick() {//保存笔记内容
                        AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putString(AnyPrefConfig.mKechengNoteTitle, mEtTitle.getText().toString()).apply();//保存title到本地
                        AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putString(AnyPrefConfig.mKechengNoteContent, mEtContent.getText().toString()).apply();//保存content到本地
                        AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putString(AnyPrefConfig.mKechengNoteUrl, imageUrl).apply();//保存url到本地
                        ActivityManagerUtil.getInstance().finishTopActivity();
                    }
                });
            } else
                ActivityManagerUtil.getInstance().finishTopActivity();//关闭页面
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each time the screen is paused, it records the page name as the title plus 页, with the
        // level label 三级页.
        BuriedPointUtil.savePreviousPage(mTvTitle.getText().toString() + "页", "", "三级页");
    }
}
