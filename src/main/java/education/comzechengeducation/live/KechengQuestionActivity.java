/*
 * Provides one editing screen whose behaviour is chosen by the title string passed in EXTRA_TITLE.
 * "提问" posts a course question, "回答详情" posts an answer to the question given by EXTRA_NOTE_ID,
 * "添加笔记" creates a note and "修改笔记" updates one. onCreate fills the title, content and image from
 * intent extras or from draft strings in the sampleclean_temp AnyPref store, and keeps them as
 * original* values that handleExit compares against. Submitting goes through submitContent, which
 * uploads a picked image first, replaces imageUrl with the returned URL and then calls the mode's
 * save method. Leaving with input opens centreDialog, whose buttons discard or keep the draft
 * before finishing; with EXTRA_RETURN_CODE 1000 a titleless note's text is handed back to the
 * caller instead of being sent.
 */
package education.comzechengeducation.live;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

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
import education.comzechengeducation.question.question.AskQuestionActivity;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.KeyboardUtil;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.util.KeyboardHeightHelper;
import education.comzechengeducation.view.GlideEngine;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.dialog.BottomActionDialog;
import education.comzechengeducation.widget.dialog.CentreDialog;

import java.util.ArrayList;

import net.nashlegend.anypref.AnyPref;

/**
 * All mode logic compares mTitleView's title with four exact strings, so the title given to start
 * must match one of them; for any other title submitContent dispatches to no save method and
 * handleExit neither finishes nor shows a dialog.
 */
public class KechengQuestionActivity extends BaseActivity {

    /**
     * Intent extra keys written by the start overloads and read in onCreate and the save methods;
     * EXTRA_TITLE alone selects the mode.
     */
    public static String EXTRA_TITLE = "title";
    /**
     * Used both as an extra and as the request code in the third start overload; the value 1000
     * hides the title and makes the note text return to the caller as a result.
     */
    public static String EXTRA_RETURN_CODE = "ReturnCode";
    public static String EXTRA_QUESTION_TITLE = "questionTitlt";
    public static String EXTRA_QUESTION_CONTENT = "questionContent";
    public static String EXTRA_QUESTION_IMG = "questionImg";
    /**
     * Read as the question id in answer mode, where it also tags the answer draft through
     * mKechengId, and as the note id in edit mode; it is 0 when the extra is absent.
     */
    public static String EXTRA_NOTE_ID = "noteId";

    public static final long ONE_SECOND_MS = 1000;

    //记录图片路径
    private String imageUrl;

    /**
     * Created in onCreate after the fields are filled; handleExit shows it, its cancel handler
     * discards the mode's draft and its confirm handler saves the draft or submits.
     */
    private CentreDialog centreDialog;
    /**
     * Offers two actions: action 1 runs takePhoto and action 2 runs pickImageFromAlbum, both of
     * which replace imageUrl with the chosen file's real path.
     */
    private BottomActionDialog bottomActionDialog;

    @BindView(R.id.et_question_title)
    EditText mEtQuestionTitle;
    @BindView(R.id.iv_question_icon)
    ImageView mIvQuestionIcon;
    @BindView(R.id.et_question_content)
    EditText mEtQuestionContent;
    @BindView(R.id.mConstraintLayout)
    ConstraintLayout mConstraintLayout;
    @BindView(R.id.ll_layout)
    LinearLayout mLiLayout;
    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.mView)
    View mView;

    /**
     * Values the screen opened with, set per mode in onCreate and copied into the fields;
     * handleExit compares the current input with them to decide whether leaving loses anything.
     */
    private String originalTitle;
    private String originalContent;
    private String originalImageUrl;

    private long timestamp;

    @OnClick({R.id.iv_add_pictures, R.id.iv_pick_up_the_soft_keyboard})
    public void onclick(View view) {
        // Both buttons hide the soft keyboard; the add-picture button then shows
        // bottomActionDialog labelled with the camera and album actions in the order
        // onAction1Click and onAction2Click handle them.
        switch (view.getId()) {
            case R.id.iv_add_pictures:
                KeyboardUtil.hideKeyboard(this);
                bottomActionDialog.show();
                bottomActionDialog.setData("拍照", "选择图片");
                break;
            case R.id.iv_pick_up_the_soft_keyboard:
                KeyboardUtil.hideKeyboard(this);
                break;
        }
    }

    /**
     * Gallery limited to images; only the first selected item is used, its real path replacing
     * imageUrl and being previewed in mIvQuestionIcon. Cancelling leaves imageUrl as it was, and
     * the path stays local until submitContent uploads it.
     */
    private void pickImageFromAlbum() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (!result.isEmpty()){
                            imageUrl = result.get(0).getRealPath();
                            GlideUtils.loadUrl(imageUrl,mIvQuestionIcon);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    @OnTextChanged(R.id.et_question_content)
    public void OnContentTextChanged(CharSequence text) {
        // The right title action is tinted color5B91FF while content has text and color666666 when
        // empty; this is visual only, since the action still calls submitContent and each save
        // method checks emptiness itself.
        if(text.length()>0){
            mTitleView.setRightColor(getResources().getColor(R.color.color5B91FF));
        }else{
            mTitleView.setRightColor(getResources().getColor(R.color.color666666));
        }
    }

    @OnTextChanged(R.id.et_question_title)
    public void OnTitleTextChanged(CharSequence text) {

        // The title uses a bold sans-serif face while it has text and the normal face when empty.
        if(text.length()>0){
            mEtQuestionTitle.setTypeface(Typeface.SANS_SERIF,Typeface.BOLD);
        }else{
            mEtQuestionTitle.setTypeface(Typeface.SANS_SERIF,Typeface.NORMAL);
        }
    }

    //发帖提问
    private void publishQuestion(){
        // Title and content must both be non-empty; each check shows its own toast and returns
        // before any request is made.
        if(TextUtils.isEmpty(mEtQuestionTitle.getText().toString())){
            ToastUtil.showToast("请输入问题标题");
            return;
        }
        if(TextUtils.isEmpty(mEtQuestionContent.getText().toString())){
            ToastUtil.showToast("请输入问题内容");
            return;
        }
        showLoading("正在发布...");

        //计算图片控件的宽高比
        float height = mIvQuestionIcon.getHeight() == 0 ? 0 :(float) mIvQuestionIcon.getWidth() / (float) mIvQuestionIcon.getHeight();
        // The ratio sent is the image view's laid-out width over its height, e.g. 300 by 200 px
        // gives 1.5; a height of 0 sends 0 rather than dividing by zero. The first argument is
        // fixed at 0, and imageUrl is whatever submitContent left there, the uploaded URL when an
        // image was picked.
        ApiRequest.insertCourseQuestion(0, imageUrl, mEtQuestionContent.getText().toString(), mEtQuestionTitle.getText().toString(),height, new ApiRequestListener<BuyOrderBran>() {
            @Override
            public void onSuccess(@NonNull BuyOrderBran buyOrderBran) {
                super.onSuccess(buyOrderBran);
                // On success the three question draft keys are blanked, so the next "提问" screen
                // opens empty, and the screen finishes.
                AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putString(AnyPrefConfig.mKechengTitle, "").apply();
                AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putString(AnyPrefConfig.mKechengContent, "").apply();
                AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putString(AnyPrefConfig.mKechengUrl, "").apply();
                ActivityManagerUtil.getInstance().finishCurrentActivity();
                ToastUtil.showToast("发布成功");
            }
        });
    }

    //提交回答
    private void submitAnswer(){
        // The title checked here is the unfocusable question title filled from
        // EXTRA_QUESTION_TITLE, so an answer opened without that extra cannot be submitted.
        if(TextUtils.isEmpty(mEtQuestionTitle.getText().toString())){
            ToastUtil.showToast("请输入问题标题");
            return;
        }
        if(TextUtils.isEmpty(mEtQuestionContent.getText().toString())){
            ToastUtil.showToast("请输入问题内容");
            return;
        }
        showLoading("正在提交...");
        //计算图片控件的宽高比
        double height = mIvQuestionIcon.getHeight() == 0 ? 0 :(double) mIvQuestionIcon.getWidth() / (double) mIvQuestionIcon.getHeight();

        // Same width-over-height ratio as publishQuestion but as a double; the question is
        // identified by EXTRA_NOTE_ID, 0 when absent.
        ApiRequest.insertQuestionAnswer(getIntent().getIntExtra(EXTRA_NOTE_ID, 0),imageUrl, mEtQuestionContent.getText().toString(),height, new ApiRequestListener<BuyOrderBran>() {
            @Override
            public void onSuccess(@NonNull BuyOrderBran buyOrderBran) {
                super.onSuccess(buyOrderBran);
                // Only the answer content and image keys are blanked; mKechengId keeps the
                // question id it was last tagged with.
                AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putString(AnyPrefConfig.mKechengAnswerContent, "").apply();
                AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putString(AnyPrefConfig.mKechengAnswerUrl, "").apply();
                ActivityManagerUtil.getInstance().finishCurrentActivity();
                ToastUtil.showToast("感谢您的回答");
            }
        });
    }

    //保存笔记
    private void saveNewNote(){

        // The title field is GONE only when onCreate saw return code 1000; in that case nothing
        // goes to the server. The content is returned to the caller as the "questionText" extra
        // with RESULT_OK, reaching its onActivityResult under request code 1000, and the method
        // returns either way so the titled path below never runs.
        if (mEtQuestionTitle.getVisibility() == View.GONE &&
                mTitleView.getTitle().contains("笔记")){
            //隐藏标题，选择文本的情况
            if (TextUtils.isEmpty(mEtQuestionContent.getText().toString())){
                ToastUtil.showToast("请输入笔记内容");
                return;
            }

            if (getIntent().getIntExtra(EXTRA_RETURN_CODE, 0) == 1000) {
                Intent intent = new Intent(KechengQuestionActivity.this, AskQuestionActivity.class);
                intent.putExtra("questionText", mEtQuestionContent.getText().toString());
                KechengQuestionActivity.this.setResult(Activity.RESULT_OK, intent);
                ActivityManagerUtil.getInstance().finishCurrentActivity();
            }
            return;
        }

        // Titled notes need both a title and content before the loading indicator and request.
        if(TextUtils.isEmpty(mEtQuestionTitle.getText().toString())){
            ToastUtil.showToast("请输入笔记标题");
            return;
        }
        if(TextUtils.isEmpty(mEtQuestionContent.getText().toString())){
            ToastUtil.showToast("请输入笔记内容");
            return;
        }
        showLoading("正在提交...");

        // Same width-over-height ratio as the other save paths, sent with a fixed leading 0.
        float heght = mIvQuestionIcon.getHeight() == 0 ? 0 : (float) mIvQuestionIcon.getWidth() / (float) mIvQuestionIcon.getHeight();
        ApiRequest.insertNote(0, imageUrl, mEtQuestionContent.getText().toString(),mEtQuestionTitle.getText().toString(), heght, new ApiRequestListener<BuyOrderBran>() {
            @Override
            public void onSuccess(@NonNull BuyOrderBran buyOrderBran) {
                super.onSuccess(buyOrderBran);
                // On success the new-note draft keys are blanked so the next "添加笔记" screen opens
                // empty.
                AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putString(AnyPrefConfig.mKechengNoteTitle, "").apply();
                AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putString(AnyPrefConfig.mKechengNoteContent, "").apply();
                AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putString(AnyPrefConfig.mKechengNoteUrl, "").apply();
                ToastUtil.showToast("笔记保存成功");
                ActivityManagerUtil.getInstance().finishCurrentActivity();
            }
        });
    }

    //提交内容
    private void submitContent() {
        // Single entry point for the title-bar action and for the dialog's confirm when a mode
        // submits. Any non-empty imageUrl, including one preset from a draft or from
        // EXTRA_QUESTION_IMG, is passed to uploadImage before dispatch; with no image the mode's
        // save method runs at once.
        Log.d("时间", "正在发布");
        // 判断有没有图片上传，如果没有图片，则直接发送请求，不需要上传图片
        if (!TextUtils.isEmpty(imageUrl)) {
            showLoading("正在提交...");
            ApiRequest.uploadImage(imageUrl, new ApiRequestListener<UploadImg>() {
                @Override
                public void onSuccess(@NonNull UploadImg uploadImg) {
                    super.onSuccess(uploadImg);
                    // From here imageUrl holds the returned URL instead of the local path, so a
                    // later draft save or exit check sees that URL.
                    imageUrl = uploadImg.getImgUrl();
                    // Dispatch is by exact title match and is repeated in the else branch below; a
                    // new mode has to be added to both lists.
                    if (mTitleView.getTitle().equals("提问")) {
                        publishQuestion();
                    } else if(mTitleView.getTitle().equals("回答详情")){
                        submitAnswer();
                    } else if (mTitleView.getTitle().equals("添加笔记")){
                        saveNewNote();
                    } else if (mTitleView.getTitle().equals("修改笔记")){
                        saveEditedNote();
                    }
                }
            });
        } else {
            if (mTitleView.getTitle().equals("提问")) {
                publishQuestion();
            } else if(mTitleView.getTitle().equals("回答详情")){
                submitAnswer();
            } else if (mTitleView.getTitle().equals("添加笔记")){
                saveNewNote();
            } else if (mTitleView.getTitle().equals("修改笔记")){
                saveEditedNote();
            }
        }
    }

    // 处理返回键
    @Override
    public void onBackPressed() {
        // super is never called, so a back press leaves only through handleExit, which finishes
        // directly or via centreDialog.
        handleExit();
    }

    // 处理退出逻辑
    private void handleExit() {
        // Question mode asks before leaving whenever title, content or image is non-empty,
        // comparing against empty rather than against the loaded draft, so backing out of an
        // untouched restored draft still shows the dialog.
        if(mTitleView.getTitle().equals("提问")){

            AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).getString(AnyPrefConfig.mKechengTitle, "");
            AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).getString(AnyPrefConfig.mKechengContent, "");
            AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).getString(AnyPrefConfig.mKechengUrl, "");

            if(TextUtils.isEmpty(mEtQuestionTitle.getText().toString())&&
                    TextUtils.isEmpty(mEtQuestionContent.getText().toString())&&
                    TextUtils.isEmpty(imageUrl)){
                ActivityManagerUtil.getInstance().finishCurrentActivity();
            }else{
                centreDialog.show();
                centreDialog.setColor(R.color.colorFF5040,R.color.color333333,0,0);
                centreDialog.setData("继续退出","保存草稿","您的提问尚未发布","退出将丢失");
            }
        }else if(mTitleView.getTitle().equals("回答详情")){

            // Answer mode ignores the read-only question title and asks only when content or image
            // is non-empty.
            if(TextUtils.isEmpty(mEtQuestionContent.getText().toString())&&
                    TextUtils.isEmpty(imageUrl)){
                ActivityManagerUtil.getInstance().finishCurrentActivity();
            }else{
                centreDialog.show();
                centreDialog.setColor(R.color.colorFF5040,R.color.color333333,0,0);
                centreDialog.setData("继续退出","保存草稿","您的回答尚未提交","退出将丢失");
            }
        } else if (mTitleView.getTitle().equals("添加笔记")){
            // With the title visible, a completely empty form finishes without asking. With the
            // title hidden by return code 1000, the form counts as unchanged only when the content
            // still equals the text passed in EXTRA_QUESTION_CONTENT.
            if (mEtQuestionTitle.getVisibility() == View.VISIBLE && (TextUtils.isEmpty(mEtQuestionTitle.getText().toString())&&
                    TextUtils.isEmpty(mEtQuestionContent.getText().toString())&&
                    TextUtils.isEmpty(imageUrl))){
                ActivityManagerUtil.getInstance().finishCurrentActivity();
                return;
            }
            if (mEtQuestionTitle.getVisibility() == View.GONE && mEtQuestionContent.getText().toString().equals(originalContent)){
                ActivityManagerUtil.getInstance().finishCurrentActivity();
                return;
            }
            centreDialog.show();
            // The hidden-title case keeps the dialog's default colours and shorter labels; its
            // confirm handler runs submitContent, which hands the edited text back to the caller.
            if (mEtQuestionTitle.getVisibility() != View.GONE){
                centreDialog.setColor(R.color.colorFF5040, R.color.color333333, 0, 0);
            }
            centreDialog.setData(mEtQuestionTitle.getVisibility() == View.GONE ? "退出" : "继续退出", mEtQuestionTitle.getVisibility() == View.GONE ? "保存" : "保存草稿", "您的笔记尚未保存","退出将丢失");
        } else if (mTitleView.getTitle().equals("修改笔记")){
            // Edit mode compares all three fields with the values passed in; originalImageUrl is
            // never null here because onCreate turns a missing image extra into "". Any change,
            // including picking a new picture, shows the dialog.
            if (originalTitle.equals(mEtQuestionTitle.getText().toString()) &&
                    originalContent.equals(mEtQuestionContent.getText().toString()) &&
                    originalImageUrl.equals(imageUrl)){
                ActivityManagerUtil.getInstance().finishCurrentActivity();
            }else{
                centreDialog.show();
                centreDialog.setColor(R.color.colorFF5040,R.color.color333333,0,0);
                centreDialog.setData("继续退出","保存修改","您修改的笔记尚未保存","退出将取消本次修改");
            }
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The title must be set from EXTRA_TITLE before anything else, because every mode branch
        // below and later reads mTitleView.getTitle(); the dialogs are built after the fields are
        // filled.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kecheng_question);
        ButterKnife.bind(this);
        mTitleView.setTitle(getIntent().getStringExtra(EXTRA_TITLE));


        // Question mode restores the single question draft; imageUrl mirrors originalImageUrl so a
        // draft image left untouched is still uploaded on submit.
        if (mTitleView.getTitle().equals("提问")) {
            mEtQuestionTitle.setBackgroundColor(getResources().getColor(R.color.white));
            mEtQuestionTitle.setHint("请输入问题标题");
            mEtQuestionContent.setHint("请尽量清晰完整的描述问题，以便大家给予专业的回答");
            mTitleView.setRightText("发布");


            originalTitle = AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).getString(AnyPrefConfig.mKechengTitle, "");
            originalContent = AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).getString(AnyPrefConfig.mKechengContent, "");
            originalImageUrl = AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).getString(AnyPrefConfig.mKechengUrl, "");

            imageUrl = AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).getString(AnyPrefConfig.mKechengUrl, "");


        } else if (mTitleView.getTitle().equals("回答详情")) {
            mEtQuestionTitle.setBackgroundColor(getResources().getColor(R.color.colorF5F7FA));
            // Unfocusable so the question title taken from the intent cannot be edited; only the
            // answer content and image belong to the user.
            mEtQuestionTitle.setFocusable(false);
            mEtQuestionContent.setHint("点击添加您的回答");
            mTitleView.setRightText("提交");

            // The question title comes from the intent. The answer's own content and image come
            // from the mKechengAnswer* keys, a single draft slot tagged in mKechengId with the
            // question it was written for; another question's answer starts empty.
            originalTitle = getIntent().getStringExtra(EXTRA_QUESTION_TITLE);
            // For example, a draft saved for question 7 loads only when EXTRA_NOTE_ID is 7; when
            // both the extra and the stored id are 0 the slot also loads.
            if (getIntent().getIntExtra(EXTRA_NOTE_ID, 0) == AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).getInt(AnyPrefConfig.mKechengId, 0)) {
                originalContent = AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).getString(AnyPrefConfig.mKechengAnswerContent, "");
                originalImageUrl = AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).getString(AnyPrefConfig.mKechengAnswerUrl, "");

                imageUrl = AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).getString(AnyPrefConfig.mKechengAnswerUrl, "");
            } else {
                // Chained assignment sets all three to "", so the exit check and submitContent see
                // empty values rather than null.
                originalContent = originalImageUrl = imageUrl = "";
            }
        } else if (mTitleView.getTitle().equals("添加笔记")) {
            mEtQuestionTitle.setBackgroundColor(getResources().getColor(R.color.white));
            mEtQuestionTitle.setHint("无标题笔记");
            mEtQuestionContent.setHint("请输入您的笔记内容");
            mTitleView.setRightText("保存");

            // Return code 1000 seeds only the content, from EXTRA_QUESTION_CONTENT; title and
            // image stay null, so the title field shows empty and no image is loaded. Otherwise
            // the new-note draft is restored.
            if (getIntent().getIntExtra(EXTRA_RETURN_CODE, 0) == 1000) {
                originalContent = getIntent().getStringExtra(EXTRA_QUESTION_CONTENT);
            } else {
                originalTitle = AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).getString(AnyPrefConfig.mKechengNoteTitle, "");
                originalContent = AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).getString(AnyPrefConfig.mKechengNoteContent, "");
                originalImageUrl = AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).getString(AnyPrefConfig.mKechengNoteUrl, "");

                imageUrl = AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).getString(AnyPrefConfig.mKechengNoteUrl, "");
            }



        } else if (mTitleView.getTitle().equals("修改笔记")) {

            // Edit mode takes every value from the intent and reads no draft; a missing image
            // extra becomes "" for both originalImageUrl and imageUrl.
            originalTitle = getIntent().getStringExtra(EXTRA_QUESTION_TITLE);
            originalContent = getIntent().getStringExtra(EXTRA_QUESTION_CONTENT);
            originalImageUrl = getIntent().getStringExtra(EXTRA_QUESTION_IMG) == null ? "" : getIntent().getStringExtra(EXTRA_QUESTION_IMG);

            imageUrl = (getIntent().getStringExtra(EXTRA_QUESTION_IMG) == null) ? "" : getIntent().getStringExtra(EXTRA_QUESTION_IMG);


            mEtQuestionTitle.setBackgroundColor(getResources().getColor(R.color.white));
            mTitleView.setRightText("保存");
        }

        // ButterKnife binds the OnTextChanged handlers as text watchers, so filling the fields
        // here already sets the title font and the right-action colour to match the loaded text.
        mEtQuestionTitle.setText(originalTitle);
        mEtQuestionContent.setText(originalContent);
        // The preview is loaded only for a non-empty value, which may be a local path from a draft
        // or a URL from the intent.
        if(!TextUtils.isEmpty(originalImageUrl)){
            GlideUtils.loadUrl(originalImageUrl, mIvQuestionIcon);
        }

        //选择文本时要移除标题和标题下面的分割
        if (getIntent().getIntExtra(EXTRA_RETURN_CODE, 0) == 1000) {
            // The GONE title set here is what saveNewNote, saveEditedNote and handleExit test to
            // recognise the return-code-1000 case; mView and mConstraintLayout are hidden with it.
            mEtQuestionTitle.setVisibility(View.GONE);
            mView.setVisibility(View.GONE);
            mConstraintLayout.setVisibility(View.GONE);
        }





        centreDialog = new CentreDialog(this);
        centreDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
            @Override
            public void onCancelClick() {
                // Discard path: blanks the current mode's draft keys and finishes. Edit mode and
                // return-code-1000 notes keep no draft, so for them this only finishes.
                if (mTitleView.getTitle().equals("提问")){
                    AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putString(AnyPrefConfig.mKechengTitle, "").apply();
                    AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putString(AnyPrefConfig.mKechengContent, "").apply();
                    AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putString(AnyPrefConfig.mKechengUrl, "").apply();
                }else if (mTitleView.getTitle().equals("回答详情")){
                    AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putString(AnyPrefConfig.mKechengAnswerContent, "").apply();
                    AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putString(AnyPrefConfig.mKechengAnswerUrl, "").apply();
                } else if (mTitleView.getTitle().equals("添加笔记")){
                    // 选择文本过来的不处理草稿
                    if (getIntent().getIntExtra(EXTRA_RETURN_CODE, 0) != 1000){
                        AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putString(AnyPrefConfig.mKechengNoteTitle, "").apply();
                        AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putString(AnyPrefConfig.mKechengNoteContent, "").apply();
                        AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putString(AnyPrefConfig.mKechengNoteUrl, "").apply();
                    }
                }

                ActivityManagerUtil.getInstance().finishCurrentActivity();
            }

            @Override
            public void onConfirmClick() {
                //保存草稿
                if(mTitleView.getTitle().equals("提问")){
                    AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putString(AnyPrefConfig.mKechengTitle, mEtQuestionTitle.getText().toString()).apply();
                    AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putString(AnyPrefConfig.mKechengContent, mEtQuestionContent.getText().toString()).apply();
                    AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putString(AnyPrefConfig.mKechengUrl, imageUrl).apply();
                    ActivityManagerUtil.getInstance().finishCurrentActivity();
                }else if(mTitleView.getTitle().equals("回答详情")){
                    // Tags the answer draft with this question's id so onCreate restores it only
                    // for the same question; saving an answer to another question overwrites the
                    // single slot.
                    AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putInt(AnyPrefConfig.mKechengId, getIntent().getIntExtra(EXTRA_NOTE_ID, 0)).apply();
                    AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putString(AnyPrefConfig.mKechengAnswerContent, mEtQuestionContent.getText().toString()).apply();
                    AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putString(AnyPrefConfig.mKechengAnswerUrl, imageUrl).apply();
                    ActivityManagerUtil.getInstance().finishCurrentActivity();
                } else if (mTitleView.getTitle().equals("添加笔记")){
                    // 如果是添加默认笔记，则保存草稿
                    if (getIntent().getIntExtra(EXTRA_RETURN_CODE, 0) != 1000){
                        AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putString(AnyPrefConfig.mKechengNoteTitle, mEtQuestionTitle.getText().toString()).apply();
                        AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putString(AnyPrefConfig.mKechengNoteContent, mEtQuestionContent.getText().toString()).apply();
                        AnyPref.getPrefs(AnyPrefConfig.sampleclean_temp).putString(AnyPrefConfig.mKechengNoteUrl, imageUrl).apply();
                        ActivityManagerUtil.getInstance().finishCurrentActivity();
                    } else {
                        // Return-code-1000 notes keep no draft, so confirming sends the text back
                        // through submitContent and saveNewNote.
                        submitContent();
                    }
                } else {
                    // Edit mode keeps no draft, so confirming saves the edit to the server through
                    // submitContent.
                    submitContent();
                }
            }
        });

        bottomActionDialog = new BottomActionDialog(this);
        bottomActionDialog.setOnActionClickListener(new BottomActionDialog.OnActionClickListener() {
            @Override
            public void onAction1Click() {
                takePhoto();
            }

            @Override
            public void onAction2Click() {
                pickImageFromAlbum();
            }

            @Override
            public void onCancelClick() {

            }
        });
        // The right title action submits whatever the content colour currently shows.
        mTitleView.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitContent();
            }
        });

        // Bottom padding of mLiLayout equals the reported keyboard height while the keyboard is
        // shown and goes back to 0 when it hides.
        KeyboardHeightHelper.setListener(this, new KeyboardHeightHelper.KeyboardHeightListener() {
            @Override
            public void onKeyboardHide(int keyboardHeight) {
                mLiLayout.setPadding(0, 0, 0, 0);
            }

            @Override
            public void onKeyboardShow(final int keyboardHeight) {
                // The padding is applied 100 ms later through a Handler bound to the looper of the
                // thread delivering the callback, while the hide case resets it immediately.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mLiLayout.setPadding(0, 0, 0, keyboardHeight);
                    }
                }, 100);

            }
        });
    }

    //拍照
    private void takePhoto() {
        // Camera capture with the same result handling as pickImageFromAlbum: the first result's
        // real path replaces imageUrl and is previewed, and cancelling leaves it unchanged.
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        //拍摄
                        if (!result.isEmpty()){
                            imageUrl = result.get(0).getRealPath();
                            GlideUtils.loadUrl(imageUrl,mIvQuestionIcon);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    //修改保存笔记
    private void saveEditedNote() {
        // Same titleless handling as saveNewNote: with the title GONE the content goes back to the
        // caller and nothing is sent.
        if (mEtQuestionTitle.getVisibility() == View.GONE &&
                mTitleView.getTitle().contains("笔记")){
            //隐藏标题，选择文本的情况
            if (TextUtils.isEmpty(mEtQuestionContent.getText().toString())){
                ToastUtil.showToast("请输入笔记内容");
                return;
            }

            if (getIntent().getIntExtra(EXTRA_RETURN_CODE, 0) == 1000) {
                Intent intent = new Intent(KechengQuestionActivity.this, AskQuestionActivity.class);
                intent.putExtra("questionText", mEtQuestionContent.getText().toString());
                KechengQuestionActivity.this.setResult(Activity.RESULT_OK, intent);
                ActivityManagerUtil.getInstance().finishCurrentActivity();
            }
            return;
        }

        if(TextUtils.isEmpty(mEtQuestionTitle.getText().toString())){
            ToastUtil.showToast("请输入笔记标题");
            return;
        }
        if(TextUtils.isEmpty(mEtQuestionContent.getText().toString())){
            ToastUtil.showToast("请输入笔记内容");
            return;
        }
        showLoading("正在提交...");

        float aspectRatio = mIvQuestionIcon.getHeight() == 0 ? 0 : (float) mIvQuestionIcon.getWidth() / (float) mIvQuestionIcon.getHeight();
        // Sends the note id from EXTRA_NOTE_ID with a fixed leading 0 and the same
        // width-over-height ratio; unlike the other save paths no draft keys are cleared, since
        // edit mode keeps none.
        ApiRequest.updateNote(0, getIntent().getIntExtra(EXTRA_NOTE_ID, 0), imageUrl, mEtQuestionContent.getText().toString(), mEtQuestionTitle.getText().toString(),
                aspectRatio, new ApiRequestListener<AnswerBean>() {
                    @Override
                    public void onSuccess(@NonNull AnswerBean answerBean) {
                        super.onSuccess(answerBean);
                        ToastUtil.showToast("笔记保存成功");
                        ActivityManagerUtil.getInstance().finishCurrentActivity();
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each pause records the current title plus "页" as the previous page through
        // BuriedPointUtil.
        BuriedPointUtil.savePreviousPage(mTitleView.getTitle() + "页", "", "三级页");
    }

    /**
     * Title only; suits modes that read nothing else from the intent, such as "提问" or "添加笔记"
     * without a return code.
     */
    public static void start(Activity context, String title){
        Intent intent = new Intent(context, KechengQuestionActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        context.startActivity(intent);
    }

    /**
     * Answer mode needs questionTitle for the read-only title and noteId as both the question id
     * and the draft tag.
     */
    public static void start(Activity context, String title, String questionTitle, int noteId){
        Intent intent = new Intent(context, KechengQuestionActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_QUESTION_TITLE, questionTitle);
        intent.putExtra(EXTRA_NOTE_ID, noteId);
        context.startActivity(intent);
    }

    /**
     * Starts for a result with returnCode as the request code; passing 1000 puts the screen in
     * titleless mode, where saving returns "questionText" with RESULT_OK.
     */
    public static void start(Activity context, String title, String questionTitle,String content,int returnCode){
        Intent intent = new Intent(context, KechengQuestionActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_QUESTION_TITLE, questionTitle);
        intent.putExtra(EXTRA_QUESTION_CONTENT, content);
        intent.putExtra(EXTRA_RETURN_CODE, returnCode);
        context.startActivityForResult(intent,returnCode);
    }

    /**
     * Edit mode carries the note's current title, content, image url and id; a null url is treated
     * in onCreate as no image.
     */
    public static void start(Activity context, String title, String questionTitle,String content,String url,int noteId){
        Intent intent = new Intent(context, KechengQuestionActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_QUESTION_TITLE, questionTitle);
        intent.putExtra(EXTRA_QUESTION_CONTENT, content);
        intent.putExtra(EXTRA_QUESTION_IMG, url);
        intent.putExtra(EXTRA_NOTE_ID, noteId);
        context.startActivity(intent);
    }
}
