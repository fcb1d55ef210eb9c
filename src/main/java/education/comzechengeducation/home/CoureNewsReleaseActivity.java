/*
 * Provides one form screen that handles four publishing modes and one return mode. The mode is
 * chosen by the "pageTitle" extra: a question ("提问"), an answer ("回答"), a note edit ("修改笔记"), and
 * any other title is treated as a new note. A non-zero "ReturnCode" switches to return mode, where
 * only the content is edited and handed back to the caller. onCreate fills the fields either from
 * drafts saved in AnyPref or from intent extras. Saving validates the input, uploads a local
 * picture or measures a remote one, then submitContent calls the endpoint for the mode, posts a
 * NewsReleaseEvent and clears the draft. Leaving goes through confirmExit, which offers to keep a
 * draft, discard it or save.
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

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.home.UploadImg;
import education.comzechengeducation.bean.order.BuyOrderBran;
import education.comzechengeducation.bean.question.AnswerBean;
import education.comzechengeducation.event.NewsReleaseEvent;
import education.comzechengeducation.question.question.AskQuestionActivity;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.BitmapUtil;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.SoftKeyboardUtil;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.widget.dialog.BottomActionDialog;
import education.comzechengeducation.widget.dialog.CentreDialog;

import java.util.List;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.EventBus;

/**
 * The mode is decided again and again by comparing the mTvTitle text, set once from "pageTitle",
 * against exact literals. A title that matches none of them behaves as a new note everywhere.
 */
public class CoureNewsReleaseActivity extends BaseActivity {

    @BindView(R.id.mConstraintLayout)
    ConstraintLayout mConstraintLayout;
    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.iv_add_pictures)
    ImageView mIvAddPictures;
    /**
     * Spacer whose height is set to the soft keyboard height while the keyboard shows, so the form
     * stays above the keyboard.
     */
    @BindView(R.id.mView)
    View mView;
    /**
     * Picture area. Tapping it behaves like the add-picture buttons, and it is hidden in return
     * mode.
     */
    @BindView(R.id.mRelativeLayout)
    RelativeLayout mRelativeLayout;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Width divided by height of the attached picture, computed only at save time and sent with
     * the submission. It is 0 when there is no picture. For example, a 1080x720 image gives 1.5.
     */
    private float imageRatio;//图片宽高比
    /**
     * imageUrl is empty when there is no picture, a local file path after picking (no "http"), or
     * a remote URL once uploaded or passed in. originalImageUrl keeps the value loaded in onCreate
     * so the note-edit exit can detect a changed picture.
     */
    private String title, content, imageUrl, originalImageUrl;
    /**
     * Action 1 opens the camera and action 2 the album; the listeners are wired in onCreate.
     */
    private BottomActionDialog bottomActionDialog;
    private CentreDialog centreDialog;

    /**
     * Both text hooks only restyle the save button. They fire on typing and also on the setText
     * calls in onCreate.
     */
    @OnTextChanged(R.id.et_title)
    public void OnTextTitleChanged(CharSequence title) {
        updateSaveButton();
    }

    @OnTextChanged(R.id.et_content)
    public void OnTextContentChanged(CharSequence content) {
        updateSaveButton();
    }

    /**
     * Back is routed through confirmExit so unsaved text prompts a dialog instead of being dropped
     * silently.
     */
    @Override
    public void onBackPressed() {
        confirmExit();
    }

    /**
     * Shared click handler. confirmExit also calls it directly with mTvSave so that "save changes"
     * runs the same validation and submit path.
     */
    @OnClick({R.id.add_pic, R.id.tv_save, R.id.tv_title_left, R.id.iv_add_pictures, R.id.mRelativeLayout})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                // Checks run in order: over-long title, missing title, missing content. length()
                // counts UTF-16 units, so 51 characters already fails.
                if (mEtTitle.getText().toString().length() > 50) {
                    ToastUtil.showToast(mTvTitle.getText().toString().contains("笔记") ? "笔记标题不能超过50个字" : "提问标题不能超过50个字");
                } else if (TextUtils.isEmpty(mEtTitle.getText().toString()) && !mTvTitle.getText().toString().contains("笔记")) {
                    ToastUtil.showToast(mTvTitle.getText().toString().contains("笔记") ? "请输入笔记标题" : "请输入问题标题");
                } else if (TextUtils.isEmpty(mEtContent.getText().toString()) && !mTvTitle.getText().toString().contains("提问")) {
                    ToastUtil.showToast(mTvTitle.getText().toString().contains("笔记") ? "请输入笔记内容" : "请输入问题内容");
                } else {
                    // Disabled so repeated taps cannot start parallel uploads or submissions.
                    // Every failure callback below turns it back on.
                    mTvSave.setEnabled(false);
                    // A missing "ReturnCode" reads as 0, which is the normal publish mode used by
                    // every starter except startForReturn.
                    if (getIntent().getIntExtra("ReturnCode", 0) == 0) {
                        // A non-empty value without "http" is taken to be a local path from the
                        // picker, so it must be uploaded before submitting.
                        if (!TextUtils.isEmpty(imageUrl) && !imageUrl.contains("http")) {
                            //上传图片
                            String path = BitmapUtil.compressImage(imageUrl);

                            // inJustDecodeBounds reads only the image size without allocating
                            // pixels. The ratio is taken from the compressed file that is
                            // uploaded; for example, 3000x4000 gives 0.75.
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(path, options);
                            imageRatio = (float) options.outWidth / (float) options.outHeight;
                            ApiRequest.uploadImage(path, new ApiRequestListener<UploadImg>() {
                                @Override
                                public void onSuccess(@NonNull UploadImg data) {
                                    super.onSuccess(data);
                                    // The local path is replaced by the server URL before
                                    // submitting. If the submission then fails, the next save sees
                                    // an "http" value and takes the Glide branch instead of
                                    // uploading again.
                                    imageUrl = data.getImgUrl();
                                    submitContent();
                                }

                                @Override
                                public void onError() {
                                    super.onError();
                                    mTvSave.setEnabled(true);
                                }
                            });
                        } else {
                            // No picture: the ratio is reset to 0 so a value from an earlier
                            // attempt is not sent.
                            if (TextUtils.isEmpty(imageUrl)) {
                                imageRatio = 0;
                                submitContent();
                            } else {
                                // A remote picture, either already uploaded or passed in for
                                // editing, is loaded as a bitmap only to measure its ratio. A
                                // failed load re-enables the button and submits nothing.
                                Glide.with(this).asBitmap().load(imageUrl).into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        imageRatio = (float) resource.getWidth() / resource.getHeight();
                                        submitContent();
                                    }

                                    @Override
                                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                        mTvSave.setEnabled(true);
                                    }
                                });
                            }
                        }
                    } else {
                        // Return mode makes no network call. The content goes back to the caller
                        // under "questionText" with RESULT_OK, and the screen closes.
                        Intent intent = new Intent(this, AskQuestionActivity.class);
                        intent.putExtra("questionText", mEtContent.getText().toString());
                        CoureNewsReleaseActivity.this.setResult(Activity.RESULT_OK, intent);
                        ActivityManagerUtil.getInstance().finishActivity();
                    }
                }
                break;
            case R.id.tv_title_left:
                confirmExit();
                break;
            // With no picture these open the camera/album chooser. With a picture they open a
            // preview for request 1000, whose OK result removes the picture in onActivityResult.
            case R.id.mRelativeLayout:
            case R.id.iv_add_pictures:
            case R.id.add_pic:
                if (TextUtils.isEmpty(imageUrl)) {
                    bottomActionDialog.show();
                    bottomActionDialog.setData("拍照", "选择图片");
                } else {
                    SeePictureActivity.startWithUrlForResult(CoureNewsReleaseActivity.this, imageUrl, 1000);
                }
                break;
        }
    }

    /**
     * Camera and album both use request code 188, so onActivityResult handles them the same way.
     */
    private void openCamera() {
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .forResultActivity(188);
    }

    private void openAlbum() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(1)
                .forResult(188);
    }

    /**
     * Decides whether leaving needs confirmation. Each mode has its own draft keys, so drafts from
     * different modes never overwrite each other.
     */
    private void confirmExit() {
        if (getIntent().getIntExtra("ReturnCode", 0) == 0) {
            // Question mode closes at once only when title, content and picture are all empty.
            // Otherwise the dialog either wipes or stores the mKechengTitle/Content/Url draft.
            if (mTvTitle.getText().toString().equals("提问")) {
                if (TextUtils.isEmpty(imageUrl) && TextUtils.isEmpty(mEtTitle.getText().toString()) && TextUtils.isEmpty(mEtContent.getText().toString())) {
                    ActivityManagerUtil.getInstance().finishActivity();
                } else {
                    centreDialog.show();
                    centreDialog.setData("继续退出", "保存草稿", "您的提问尚未发布，退出将丢失", "");
                    centreDialog.setColor(R.color.colorFF5040, R.color.color333333, 0, 0);
                    centreDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
                        @Override
                        public void onCancelClick() {
                            // Drafts are cleared by writing "" rather than removing keys. onCreate
                            // reads with "" as the default, so both give an empty form.
                            AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putString(AnyPrefConfig.mKechengTitle, "").apply();
                            AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putString(AnyPrefConfig.mKechengContent, "").apply();
                            AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putString(AnyPrefConfig.mKechengUrl, "").apply();
                            ActivityManagerUtil.getInstance().finishActivity();
                        }

                        @Override
                        public void onConfirmClick() {
                            AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putString(AnyPrefConfig.mKechengTitle, mEtTitle.getText().toString()).apply();
                            AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putString(AnyPrefConfig.mKechengContent, mEtContent.getText().toString()).apply();
                            // A local path is stored as is. On the next visit it still lacks
                            // "http", so saving will upload it then.
                            AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putString(AnyPrefConfig.mKechengUrl, imageUrl).apply();
                            ActivityManagerUtil.getInstance().finishActivity();
                        }
                    });
                }
            } else if (mTvTitle.getText().toString().equals("回答")) {
                // In answer mode the title is fixed by the question, so only content and picture
                // count as unsaved input.
                if (TextUtils.isEmpty(imageUrl) && TextUtils.isEmpty(mEtContent.getText().toString())) {
                    ActivityManagerUtil.getInstance().finishActivity();
                } else {
                    centreDialog.show();
                    centreDialog.setData("继续退出", "保存草稿", "您的回答尚未提交，退出将丢失", "");
                    centreDialog.setColor(R.color.colorFF5040, R.color.color333333, 0, 0);
                    centreDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
                        @Override
                        public void onCancelClick() {
                            // Only one answer draft exists at a time, tagged with its question id
                            // in mKechengId. onCreate restores it only for the same id.
                            AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putInt(AnyPrefConfig.mKechengId, 0).apply();
                            AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putString(AnyPrefConfig.mKechengAnswerContent, "").apply();
                            AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putString(AnyPrefConfig.mKechengAnswerUrl, "").apply();
                            ActivityManagerUtil.getInstance().finishActivity();
                        }

                        @Override
                        public void onConfirmClick() {
                            AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putInt(AnyPrefConfig.mKechengId, getIntent().getIntExtra("id", 0)).apply();
                            AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putString(AnyPrefConfig.mKechengAnswerContent, mEtContent.getText().toString()).apply();
                            AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putString(AnyPrefConfig.mKechengAnswerUrl, imageUrl).apply();
                            ActivityManagerUtil.getInstance().finishActivity();
                        }
                    });
                }
            } else if (mTvTitle.getText().toString().equals("修改笔记")) {
                // Note editing compares against the original title and content extras and
                // originalImageUrl; if nothing changed, it closes without asking.
                if (getIntent().getStringExtra("title").equals(mEtTitle.getText().toString()) && getIntent().getStringExtra("content").equals(mEtContent.getText().toString()) && originalImageUrl.equals(imageUrl)) {
                    ActivityManagerUtil.getInstance().finishActivity();
                } else {
                    centreDialog.show();
                    centreDialog.setData("继续退出", "保存修改", "您修改的笔记尚未保存，退出将取消本次修改", "");
                    centreDialog.setColor(R.color.colorFF5040, R.color.color333333, 0, 0);
                    centreDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
                        @Override
                        public void onCancelClick() {
                            ActivityManagerUtil.getInstance().finishActivity();
                        }

                        @Override
                        public void onConfirmClick() {
                            // Saving from the dialog reruns the full save path, including
                            // validation toasts and the asynchronous submit.
                            onclick(mTvSave);
                        }
                    });
                }
            } else {
                // A new note uses its own mKechengNote* draft keys, separate from the question
                // keys.
                if (TextUtils.isEmpty(imageUrl) && TextUtils.isEmpty(mEtTitle.getText().toString()) && TextUtils.isEmpty(mEtContent.getText().toString())) {
                    ActivityManagerUtil.getInstance().finishActivity();
                } else {
                    centreDialog.show();
                    centreDialog.setData("继续退出", "保存草稿", "您的笔记尚未保存，退出将丢失", "");
                    centreDialog.setColor(R.color.colorFF5040, R.color.color333333, 0, 0);
                    centreDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
                        @Override
                        public void onCancelClick() {
                            AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putString(AnyPrefConfig.mKechengNoteTitle, "").apply();
                            AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putString(AnyPrefConfig.mKechengNoteContent, "").apply();
                            AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putString(AnyPrefConfig.mKechengNoteUrl, "").apply();
                            ActivityManagerUtil.getInstance().finishActivity();
                        }

                        @Override
                        public void onConfirmClick() {
                            AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putString(AnyPrefConfig.mKechengNoteTitle, mEtTitle.getText().toString()).apply();
                            AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putString(AnyPrefConfig.mKechengNoteContent, mEtContent.getText().toString()).apply();
                            AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putString(AnyPrefConfig.mKechengNoteUrl, imageUrl).apply();
                            ActivityManagerUtil.getInstance().finishActivity();
                        }
                    });
                }
            }
        } else {
            // Because && binds tighter than ||, this closes silently when the content is empty on
            // an "添加" page, or when the content equals the "content" extra it started with.
            if (TextUtils.isEmpty(mEtContent.getText().toString()) && mTvTitle.getText().toString().contains("添加")||mEtContent.getText().toString().equals(getIntent().getStringExtra("content"))) {
                    ActivityManagerUtil.getInstance().finishActivity();
                } else {
                    centreDialog.show();
                    // The message suffix is added only when the page title lacks "添加".
                    centreDialog.setData("继续退出", "保存", "您的笔记尚未保存，退出将丢失" + (mTvTitle.getText().toString().contains("添加") ? "" : "本次修改"), "");
                    centreDialog.setColor(R.color.colorFF5040, R.color.color333333, 0, 0);
                    centreDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
                        @Override
                        public void onCancelClick() {
                                ActivityManagerUtil.getInstance().finishActivity();
                        }

                        @Override
                        public void onConfirmClick() {
                                // Confirming hands back the current content exactly as the save
                                // button does in return mode.
                                Intent intent = new Intent(CoureNewsReleaseActivity.this, AskQuestionActivity.class);
                                intent.putExtra("questionText", mEtContent.getText().toString());
                                CoureNewsReleaseActivity.this.setResult(Activity.RESULT_OK, intent);
                                ActivityManagerUtil.getInstance().finishActivity();
                        }
                    });
                }
        }
    }

    /**
     * Only RESULT_OK is acted on; a cancelled preview or picker leaves the picture state
     * unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    // An OK result from the preview means the picture was removed, so the path is
                    // cleared and the thumbnail hidden.
                    case 1000:
                        imageUrl = "";
                        mIvAddPictures.setVisibility(View.GONE);
                        break;
                    // Only the first selected item is used. The album is limited to one, and the
                    // camera yields one. Its real path becomes the local imageUrl that is later
                    // uploaded.
                    case 188:
                        if (data != null) {
                            List<LocalMedia> selectedList = PictureSelector.obtainSelectorList(data);
                            if (selectedList.size() > 0) {
                                LocalMedia media = selectedList.get(0);
                                imageUrl = media.getRealPath();
                                GlideUtils.loadUrl(imageUrl, mIvAddPictures);
                                mIvAddPictures.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Views must be bound before anything touches them. centreDialog is created before the mode
     * branches, while bottomActionDialog is created afterwards but before any click can need it.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coure_news_release);
        ButterKnife.bind(this);
        // Top padding equal to the status bar height keeps the layout below the status bar.
        mConstraintLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);
        mTvTitle.setText(getIntent().getStringExtra("pageTitle"));
        centreDialog = new CentreDialog(this);
        // The mode branches here mirror those in confirmExit and submitContent, and each one loads
        // the same draft keys those methods write and clear.
        if (getIntent().getIntExtra("ReturnCode", 0) == 0) {
            if (mTvTitle.getText().toString().equals("提问")) {
                mEtTitle.setHint("请输入提问的标题");
                mEtContent.setHint("请尽量清晰完整的描述问题，以便大家给予准确的回答");
                mTvSave.setText("发布");
                //读取保存的内容
                title = AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).getString(AnyPrefConfig.mKechengTitle, "");
                content = AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).getString(AnyPrefConfig.mKechengContent, "");
                imageUrl = AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).getString(AnyPrefConfig.mKechengUrl, "");
                // Snapshot of the loaded picture for change detection when leaving.
                originalImageUrl = imageUrl;
            } else if (mTvTitle.getText().toString().equals("回答")) {
                // The answer page shows the question title read-only: it is tinted and not
                // focusable, so it cannot be edited.
                mEtTitle.setBackgroundColor(getResources().getColor(R.color.colorF5F7FA));
                mEtTitle.setFocusable(false);
                mEtTitle.setHint("");
                mEtContent.setHint("点击添加您的回答");
                mTvSave.setText("提交");
                //读取保存的内容
                title = getIntent().getStringExtra("title");
                // The answer draft is restored only when its stored id equals this question's
                // "id". With neither set, 0 equals 0 and the empty default draft values are read.
                if (getIntent().getIntExtra("id", 0) == AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).getInt(AnyPrefConfig.mKechengId, 0)) {
                    content = AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).getString(AnyPrefConfig.mKechengAnswerContent, "");
                    imageUrl = AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).getString(AnyPrefConfig.mKechengAnswerUrl, "");
                    originalImageUrl = imageUrl;
                } else {
                    content = "";
                    imageUrl = "";
                    originalImageUrl = imageUrl;
                }
            } else if (mTvTitle.getText().toString().equals("修改笔记")) {
                mEtTitle.setHint("请输入笔记的标题");
                mEtContent.setHint("请输入您的笔记内容");
                mTvSave.setText("保存");
                //读取传入的笔记内容
                title = getIntent().getStringExtra("title");
                // Note editing takes its starting values from the extras supplied by
                // startEditWithUrl, not from drafts.
                content = getIntent().getStringExtra("content");
                imageUrl = getIntent().getStringExtra("url");
                originalImageUrl = imageUrl;
            } else {
                mEtTitle.setHint("请输入笔记的标题");
                mEtContent.setHint("请输入您的笔记内容");
                mTvSave.setText("保存");
                //读取保存的内容
                title = AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).getString(AnyPrefConfig.mKechengNoteTitle, "");
                content = AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).getString(AnyPrefConfig.mKechengNoteContent, "");
                imageUrl = AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).getString(AnyPrefConfig.mKechengNoteUrl, "");
                originalImageUrl = imageUrl;
            }
            // setText triggers the text hooks, so the save button alpha matches the loaded draft
            // straight away.
            mEtTitle.setText(title);
            mEtContent.setText(content);
        } else {
            // Return mode hides the title and picture area and only pre-fills content when the
            // "content" extra is non-empty.
            mEtContent.setHint("请输入您的笔记内容");
            if(!TextUtils.isEmpty(getIntent().getStringExtra("content"))){
                mEtContent.setText(getIntent().getStringExtra("content"));
                //问题请求预览,设置正文内容
            }
            mEtTitle.setVisibility(View.GONE);
            mRelativeLayout.setVisibility(View.GONE);
        }
        // In return mode imageUrl is never assigned and stays null. TextUtils.isEmpty treats null
        // as empty, so the thumbnail stays hidden.
        if (!TextUtils.isEmpty(imageUrl)) {
            GlideUtils.loadUrl(imageUrl, mIvAddPictures);
            mIvAddPictures.setVisibility(View.VISIBLE);
        } else {
            mIvAddPictures.setVisibility(View.GONE);
        }
        bottomActionDialog = new BottomActionDialog(this);
        bottomActionDialog.setOnActionClickListener(new BottomActionDialog.OnActionClickListener() {
            @Override
            public void onAction1Click() {
                openCamera();
            }

            @Override
            public void onAction2Click() {
                openAlbum();
            }
        });


        // The spacer tracks the keyboard: it shows at the keyboard's height and is removed when
        // the keyboard hides.
        SoftKeyboardUtil.setListener(this, new SoftKeyboardUtil.OnSoftKeyboardChangeListener() {
            @Override
            public void keyboardHide(int softKeyboardHeight) {
                mView.setVisibility(View.GONE);
            }

            @Override
            public void keyboardShow(int softKeyboardHeight) {
                mView.setVisibility(View.VISIBLE);
                // This cast requires mView to sit inside a LinearLayout in the layout.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mView.getLayoutParams();
                params.height = softKeyboardHeight;
                mView.setLayoutParams(params);
            }
        });
    }

    /*
     * 根据输入内容更新保存按钮的透明度
     * */
    private void updateSaveButton() {
        // Only the opacity changes: note pages look ready when content exists, other pages when
        // the title exists. 0.6 marks "not ready" but the button stays clickable, and the real
        // checks are in onclick.
        if (mTvTitle.getText().toString().contains("笔记")) {
            if (mEtContent.getText().toString().length() > 0) {
                mTvSave.setAlpha(1.0F);
            } else {
                mTvSave.setAlpha(0.6F);
            }
        } else {
            if (mEtTitle.getText().toString().length() > 0) {
                mTvSave.setAlpha(1.0F);
            } else {
                mTvSave.setAlpha(0.6F);
            }
        }
    }

    /*
     * 提交所有内容
     * */
    private void submitContent() {
        // The endpoint is chosen by exact title. Success posts NewsReleaseEvent with 1 for a
        // question, 2 for an answer and 3 for both note cases, closes the screen and clears that
        // mode's draft.
        if (mTvTitle.getText().toString().equals("提问")){
            // courseId comes from startForCourse and reads as 0 when absent.
            ApiRequest.insertCourseQuestion(getIntent().getIntExtra("courseId", 0), imageUrl, mEtContent.getText().toString(),
                    mEtTitle.getText().toString(), imageRatio, new ApiRequestListener<BuyOrderBran>() {
                        @Override
                        public void onSuccess(@NonNull BuyOrderBran data) {
                            super.onSuccess(data);
                            EventBus.getDefault().post(new NewsReleaseEvent(1));
                            ActivityManagerUtil.getInstance().finishActivity();
                            // Drafts are cleared only after a successful publish, so a failed
                            // request keeps any saved draft.
                            AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putString(AnyPrefConfig.mKechengTitle, "").apply();
                            AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putString(AnyPrefConfig.mKechengContent, "").apply();
                            AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putString(AnyPrefConfig.mKechengUrl, "").apply();
                            ToastUtil.showToast("发布成功");
                        }

                        @Override
                        public void onError() {
                            super.onError();
                            mTvSave.setEnabled(true);
                        }
                    });
        }else if (mTvTitle.getText().toString().equals("回答")){
            // In answer mode "id" is the question being answered. The same id also tags the answer
            // draft.
            ApiRequest.insertQuestionAnswer(getIntent().getIntExtra("id", 0), imageUrl,
                    mEtContent.getText().toString(), imageRatio, new ApiRequestListener<BuyOrderBran>() {
                        @Override
                        public void onSuccess(@NonNull BuyOrderBran data) {
                            super.onSuccess(data);
                            EventBus.getDefault().post(new NewsReleaseEvent(2));
                            ActivityManagerUtil.getInstance().finishActivity();
                            AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putInt(AnyPrefConfig.mKechengId, 0).apply();
                            AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putString(AnyPrefConfig.mKechengAnswerContent, "").apply();
                            AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putString(AnyPrefConfig.mKechengAnswerUrl, "").apply();
                            ToastUtil.showToast("感谢您的回答");
                        }

                        @Override
                        public void onError() {
                            super.onError();
                            mTvSave.setEnabled(true);
                        }
                    });
        }else if (mTvTitle.getText().toString().equals("修改笔记")){
                // An edit sends the note's "id" and "courseId" and clears no draft, because this
                // mode never stores one.
                ApiRequest.updateNote(getIntent().getIntExtra("id", 0),
                        getIntent().getIntExtra("courseId", 0), imageUrl, mEtContent.getText().toString(),
                        mEtTitle.getText().toString(),
                        imageRatio, new ApiRequestListener<AnswerBean>() {
                            @Override
                            public void onError() {
                                super.onError();
                                mTvSave.setEnabled(true);
                            }

                            @Override
                            public void onSuccess(@NonNull AnswerBean data) {
                                super.onSuccess(data);
                                EventBus.getDefault().post(new NewsReleaseEvent(3));
                                ActivityManagerUtil.getInstance().finishActivity();
                                ToastUtil.showToast("笔记修改成功");
                            }
                        });
        } else {
            ApiRequest.insertNote(getIntent().getIntExtra("courseId", 0), imageUrl,
                    mEtContent.getText().toString(), mEtTitle.getText().toString(),
                    imageRatio, new ApiRequestListener<BuyOrderBran>() {
                        @Override
                        public void onSuccess(@NonNull BuyOrderBran data) {
                            super.onSuccess(data);
                            EventBus.getDefault().post(new NewsReleaseEvent(3));
                            ActivityManagerUtil.getInstance().finishActivity();
                            AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putString(AnyPrefConfig.mKechengNoteTitle, "").apply();
                            AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putString(AnyPrefConfig.mKechengNoteContent, "").apply();
                            AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putString(AnyPrefConfig.mKechengNoteUrl, "").apply();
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

    /**
     * Records the page for analytics when leaving, naming it by the shown title plus "页".
     */
    @Override
    protected void onPause() {
        super.onPause();
        BuriedPointUtil.savePreviousPage(mTvTitle.getText().toString() + "页", "", "三级页");
    }

    /**
     * ReturnCode is both the mode switch and the request code. It must be non-zero for return
     * mode, and the caller receives the text as "questionText".
     */
    public static void startForReturn(Activity activity, String model, String content, int ReturnCode) {
        Intent intent = new Intent(activity, CoureNewsReleaseActivity.class);
        intent.putExtra("pageTitle", model);
        intent.putExtra("content", content);
        intent.putExtra("ReturnCode", ReturnCode);
        activity.startActivityForResult(intent, ReturnCode);
    }

    /**
     * Starts a question or new-note page for a course. With no ReturnCode extra, the page opens in
     * publish mode.
     */
    public static void startForCourse(Activity activity, String model, int courseId) {
        Intent intent = new Intent(activity, CoureNewsReleaseActivity.class);
        intent.putExtra("pageTitle", model);
        intent.putExtra("courseId", courseId);
        activity.startActivity(intent);
    }

    /**
     * Supplies the title and id that answer mode reads: the title shown read-only and the id used
     * for draft matching and submission.
     */
    public static void startEdit(Activity activity, String pageTitle, String title, int id, int courseId) {
        Intent intent = new Intent(activity, CoureNewsReleaseActivity.class);
        intent.putExtra("pageTitle", pageTitle);
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        intent.putExtra("courseId", courseId);
        activity.startActivity(intent);
    }

    /**
     * Supplies every extra note editing reads. The url becomes both the shown picture and
     * originalImageUrl.
     */
    public static void startEditWithUrl(Activity activity, String pageTitle, String title, String content, String url, int id, int courseId) {
        Intent intent = new Intent(activity, CoureNewsReleaseActivity.class);
        intent.putExtra("pageTitle", pageTitle);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        intent.putExtra("url", url);
        intent.putExtra("id", id);
        intent.putExtra("courseId", courseId);
        activity.startActivity(intent);
    }
}
