/*
 * Shows a form for creating a course note or editing an existing one, with a title, body text, an
 * optional picture, doubt and important labels, a public or private flag and an optional timeline
 * marker. The picture is held in the static ClassRoomActivity.screenshot bitmap, which is shared
 * with other screens; this screen clears it on delete, on back press and after a successful
 * create. onCreate fills the form from a serialized note (edit mode) or from launch extras (create
 * mode), and text watchers and click handlers keep the save button's alpha up to date through
 * updateSaveState. Saving checks the lengths, uploads any held bitmap first, then calls the update
 * or insert request and returns RESULT_OK to the launching fragment.
 */
package education.comzechengeducation.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.easefun.polyvsdk.bean.CourseNoteList;
import com.easefun.polyvsdk.util.KeyboardStateObserver;
import com.easefun.polyvsdk.util.PolyvTimeUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.bean.home.UploadImg;
import education.comzechengeducation.bean.order.BuyOrderBran;
import education.comzechengeducation.question.question.AskQuestionActivity;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.SavePhoto;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.view.GlideEngine;
import education.comzechengeducation.widget.FastClickUtils;
import education.comzechengeducation.widget.dialog.CentreDialog;

import java.util.ArrayList;

public class CreateCourseNoteActivity extends BaseActivity {

    // 正在修改的笔记，新建笔记时为 null
    private CourseNoteList courseNote;
    /**
     * Keyboard height from the last onKeyboardHide callback. onKeyboardShow subtracts it from the
     * new height to set the bottom padding, so the first show (value still 0) pads by the full
     * reported height.
     */
    private int keyboardHeight = 0;

    @BindView(R.id.tv_title_left)
    TextView mTvTitleLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_save)     //保存
    TextView mTvSave;
    @BindView(R.id.iv_picture)  // 截屏
    ImageView mIvPicture;
    @BindView(R.id.iv_delect)
    ImageView mIvDelect;

    @BindView(R.id.mScrollView)
    ScrollView mScrollView;
    @BindView(R.id.mConstraintLayout)
    ConstraintLayout mConstraintLayout;
    @BindView(R.id.mLinearLayout1)
    LinearLayout mLinearLayout1;
    @BindView(R.id.et_title)    //标题
    EditText mEtTitle;
    @BindView(R.id.et_content)  //内容
    EditText mEtContent;
    @BindView(R.id.mTextView)
    TextView mTextView;
    @BindView(R.id.tv_screenshot_time)
    TextView mTvScreenshotTime;
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.ll_doubt_info)
    LinearLayout mLlDoubtInfo;
    @BindView(R.id.ll_important_info)
    LinearLayout mLlImportantInfo;
    @BindView(R.id.ll_note_states_info)
    LinearLayout mLlNoteStatesInfo;
    @BindView(R.id.tv_note_type)
    TextView mTvNoteType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resize mode shrinks the window when the keyboard opens; the keyboard listener below then
        // adds padding and scrolls so the body editor stays visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.activity_create_course_note);
        ButterKnife.bind(this);

        // Top padding equal to the status bar height keeps the header below the status bar.
        mConstraintLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);

        // The same key is written by startForEdit. A non-null note switches every later step to
        // edit mode.
        courseNote = (CourseNoteList) getIntent().getSerializableExtra("courseNoteList");
        if (courseNote != null) {
            mTvTitle.setText("修改笔记");
            // Edit mode drops any shared bitmap, so the note's image URL is shown instead.
            // submitNote then uploads only if the user picks a new picture.
            ClassRoomActivity.screenshot = null;
            //已有图片
            GlideUtils.loadUrl(courseNote.getImg(), mIvPicture);
            // The picture and its delete icon are shown only when the note has a non-empty image
            // URL.
            mIvPicture.setVisibility(courseNote.getImg() == null || TextUtils.isEmpty(courseNote.getImg()) ? View.GONE : View.VISIBLE);
            mIvDelect.setVisibility(courseNote.getImg() == null || TextUtils.isEmpty(courseNote.getImg()) ? View.GONE : View.VISIBLE);

            mEtTitle.setText(courseNote.getTitle());
            mEtContent.setText(courseNote.getInfo());
            // Labels are a comma-separated string. "0" marks doubt and "1" marks important, so "1"
            // selects only the important row and "0,1" selects both.
            String label = courseNote.getLabel() == null ? "" : courseNote.getLabel();
            mLlDoubtInfo.setSelected(label.contains("0"));
            mLlImportantInfo.setSelected(label.contains("1"));
            mLlNoteStatesInfo.setSelected(courseNote.isType());
            mTvNoteType.setText(mLlNoteStatesInfo.isSelected() ? "公开笔记" : "私密笔记");
            // The timeline row appears only when the note has a positive node. A hidden row is
            // deselected so it cannot send a marker.
            mLinearLayout.setVisibility(courseNote.getNode() <= 0 ? View.GONE : View.VISIBLE);
            if (mLinearLayout.getVisibility() == View.VISIBLE) {
                mLinearLayout.setSelected(courseNote.isShowNode());
            } else {
                mLinearLayout.setSelected(false);
            }
            // The node is formatted as it is stored, while create mode divides screenshotTime by
            // 1000 before formatting and sending it, so the node holds that divided value.
            mTvScreenshotTime.setText("标记时间轴：" + PolyvTimeUtils.setTimeStyle(courseNote.getNode()));
        } else {
            // screenshotTime is divided by 1000 with integer division, so anything under 1000 (for
            // example 999 → 0) counts as no screenshot and the shared bitmap is cleared.
            if (getIntent().getIntExtra("screenshotTime", 0) / 1000 <= 0) {
                ClassRoomActivity.screenshot = null;
            }
            mTvTitle.setText("创建笔记");
            //添加截取的图片
            mIvPicture.setVisibility(ClassRoomActivity.screenshot == null ? View.GONE : View.VISIBLE);
            mIvDelect.setVisibility(ClassRoomActivity.screenshot == null ? View.GONE : View.VISIBLE);
            mIvPicture.setImageBitmap(ClassRoomActivity.screenshot);
            // The same threshold decides whether the timeline row appears; when it does, it starts
            // selected.
            mLinearLayout.setVisibility(getIntent().getIntExtra("screenshotTime", 0) / 1000 <= 0 ? View.GONE : View.VISIBLE);
            if (mLinearLayout.getVisibility() == View.VISIBLE) {
                mLinearLayout.setSelected(true);
            } else {
                mLinearLayout.setSelected(false);
            }
            mTvScreenshotTime.setText("标记时间轴：" + PolyvTimeUtils.setTimeStyle(getIntent().getIntExtra("screenshotTime", 0) / 1000));
        }

        // 监听软键盘的显示与隐藏
        KeyboardStateObserver.getKeyboardStateObserver(CreateCourseNoteActivity.this).setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {
            @Override
            public void onKeyboardShow(int keyboardHeight) {
                // Pads the bottom by the height difference from the last hide, so the content can
                // scroll above the keyboard.
                mLinearLayout1.setPadding(0, 0, 0, keyboardHeight - CreateCourseNoteActivity.this.keyboardHeight);
                // Waits 100 ms and then posts to the ScrollView, so the scroll runs after the
                // resize and padding have been laid out.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mScrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                // The target is deliberately past the content; ScrollView clamps
                                // the scroll to its maximum, which lands at the bottom.
                                mScrollView.smoothScrollTo(0, mEtContent.getHeight() + DeviceUtil.dpToPxRoundedApp(1000.0F));
                            }
                        });
                    }
                }, 100L);
            }

            @Override
            public void onKeyboardHide(int keyboardHeight) {
                // Stored for the next onKeyboardShow subtraction.
                CreateCourseNoteActivity.this.keyboardHeight = keyboardHeight;
                mLinearLayout1.setPadding(0, 0, 0, 0);
                //调整笔记编辑器大小
                adjustEditorHeight();
                mScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        mScrollView.smoothScrollTo(0, mEtContent.getHeight() + DeviceUtil.dpToPxRoundedApp(1000.0F));
                    }
                });
            }
        });

        // Sets the initial enabled look once the fields are filled in either mode.
        updateSaveState();
        mTvTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes through ActivityManagerUtil instead of onBackPressed, so this path does
                // not clear the shared screenshot.
                ActivityManagerUtil.getInstance().finishTopActivity();
            }
        });
    }

    /**
     * 动态调整编辑框的大小
     */
    private void adjustEditorHeight() {
        // Estimates a line count: the text width at text size 12 is converted with
        // dpToPxRoundedApp and integer-divided by the screen's short side minus 28dp, then
        // multiplied by 18dp per line, plus 100dp. For example, text three usable widths long
        // gives 3 × 18dp + 100dp = 154dp, so the 300dp floor applies.
        Paint paint = new Paint();
        paint.setTextSize(12.0F);
        float widthResult = paint.measureText(mEtContent.getText().toString());
        ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) mEtContent.getLayoutParams();
        int temp = (DeviceUtil.dpToPxRoundedApp(widthResult) / (DeviceUtil.getScreenShortSide() - DeviceUtil.dpToPxRoundedApp(28.0F)) * DeviceUtil.dpToPxRoundedApp(18.0F) + DeviceUtil.dpToPxRoundedApp(100.0F));
        // 最小300高度
        param.height = temp > DeviceUtil.dpToPxRoundedApp(300.0F) ? temp : DeviceUtil.dpToPxRoundedApp(300.0F);
        mEtContent.setLayoutParams(param);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the shared loading flag that submitNote sets.
        AskQuestionActivity.loading = false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clears the shared bitmap so the next note screen does not start with this picture.
        ClassRoomActivity.screenshot = null;
    }

    /**
     * One handler for every bound click, split by view id.
     */
    @OnClick({R.id.iv_delect, R.id.iv_picture, R.id.ll_note_states_info, R.id.ll_doubt_info, R.id.mLinearLayout, R.id.mRelativeLayout, R.id.ll_important_info, R.id.tv_save})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.mRelativeLayout://添加图片
                // Opens the image gallery. The first picked file is decoded by Glide and stored in
                // the shared screenshot, so submitNote uploads it. In edit mode this replaces the
                // note's URL once the upload succeeds.
                PictureSelector.create(this)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine()).forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (!result.isEmpty()) {
                            Glide.with(CreateCourseNoteActivity.this).asBitmap().load(result.get(0).getRealPath()).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    ClassRoomActivity.screenshot = resource;
                                    mIvPicture.setVisibility(resource == null ? View.GONE : View.VISIBLE);
                                    mIvDelect.setVisibility(ClassRoomActivity.screenshot == null ? View.GONE : View.VISIBLE);
                                    mIvPicture.setImageBitmap(ClassRoomActivity.screenshot);
                                    updateSaveState();
                                }
                            });
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            // Toggles public or private. This does not change whether saving is allowed.
            case R.id.ll_note_states_info:  // 笔记状态 true 公开状态  false 私密状态
                mLlNoteStatesInfo.setSelected(!mLlNoteStatesInfo.isSelected());
                mTvNoteType.setText(mLlNoteStatesInfo.isSelected() ? "公开笔记" : "私密笔记");
                break;
            case R.id.ll_doubt_info:
                mLlDoubtInfo.setSelected(!mLlDoubtInfo.isSelected());
                updateSaveState();
                break;
            case R.id.ll_important_info:
                mLlImportantInfo.setSelected(!mLlImportantInfo.isSelected());
                updateSaveState();
                break;
            // The timeline marker toggle counts toward the save state only together with a label.
            case R.id.mLinearLayout://  是否显示时间轴标记
                mLinearLayout.setSelected(!mLinearLayout.isSelected());
                updateSaveState();
                break;
            case R.id.tv_save:  //保存
                // 是否完整
                if (mTvSave.getAlpha() != 1.0F) {
                    ToastUtil.showToast("笔记不完整，请完善您的笔记");
                    return;
                }
                submitNote();
                break;
            case R.id.iv_delect: { //  删除截图
                // The dialog removes the picture in onCancelClick; onConfirmClick does nothing.
                CentreDialog centreDialog = new CentreDialog(CreateCourseNoteActivity.this);
                centreDialog.show();
                centreDialog.setData("确认删除", "取消", "你确定要删除这张图片？", "");
                centreDialog.setColor(R.color.colorFF5040, R.color.color333333, 0, 0);
                centreDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
                    @Override
                    public void onCancelClick() {
                        ClassRoomActivity.screenshot = null;//截图
                        mIvDelect.setVisibility(View.GONE);
                        mIvPicture.setVisibility(View.GONE);
                        if (courseNote != null) {
                            // In edit mode an empty URL makes the update request send no image.
                            courseNote.setImg("");
                        }
                        updateSaveState();
                    }

                    @Override
                    public void onConfirmClick() {
                    }
                });
                break;
            }
            case R.id.iv_picture: //查看图片
                //Bitmap 图片保存
                if (courseNote != null && ClassRoomActivity.screenshot == null) {
                    SeePictureActivity.startWithUrlForResult(this, courseNote.getImg(), 1000);
                } else {
                    // A held bitmap is written to a file so the viewer gets a path.
                    // Request code 1000 is handled in onActivityResult, where RESULT_OK removes
                    // the picture.
                    String path = SavePhoto.saveBitmapToFile(ClassRoomActivity.screenshot).getPath();
                    SeePictureActivity.startWithUrlForResult(this, path, 1000);
                }
                break;
            default:
                break;
        }
    }

    private void submitNote() {
        // The limits are checked again here even though the text watchers truncate to the same
        // limits.
        if (mEtTitle.getText().toString().length() > 50) {
            ToastUtil.showToast("标题限制50字");
            return;
        }
        if (mEtContent.getText().toString().length() > 1000) {
            ToastUtil.showToast("笔记内容限制1000字");
            return;
        }
        // Returns without sending when FastClickUtils.isFastClick(500) reports false, so quick
        // repeated taps do not send duplicate requests.
        if (!FastClickUtils.isFastClick(500)) {
            return;
        }
        showLoading("正在提交...");
        // Set while the request runs and reset in onDestroy.
        AskQuestionActivity.loading = true;
        String label = "";
        // Builds the same format that onCreate parses: both selected gives "0,1", a single one
        // gives "0" or "1", and none gives an empty string.
        if (mLlDoubtInfo.isSelected() && mLlImportantInfo.isSelected()) {
            label = "0,1";
        } else if (mLlDoubtInfo.isSelected()) {
            label = "0";
        } else if (mLlImportantInfo.isSelected()) {
            label = "1";
        }
        String finalLabel = label;
        if (ClassRoomActivity.screenshot != null) {
            // The width-to-height ratio as a float, for example 1920×1080 gives about 1.78, sent
            // so the image can be sized later.
            float temp = (float) ClassRoomActivity.screenshot.getWidth() / ClassRoomActivity.screenshot.getHeight();
            ApiRequest.uploadBitmap(ClassRoomActivity.screenshot, new ApiRequestListener<UploadImg>() {
                @Override
                public void onSuccess(@NonNull UploadImg uploadImg) {
                    super.onSuccess(uploadImg);
                    // The update path reads the image and size from courseNote rather than from
                    // saveNote's parameters, so the new values must be copied in here first.
                    if (courseNote != null) {
                        courseNote.setImg(uploadImg.getImgUrl());
                        courseNote.setSize(temp);
                    }
                    saveNote(finalLabel, uploadImg.getImgUrl(), temp);
                }
            });
        } else {
            // Without a bitmap, create mode sends an empty URL and ratio 0; edit mode still sends
            // the note's stored image and size.
            saveNote(finalLabel, "", 0);
        }
    }

    private void saveNote(String label, String imgUrl, float temp) {
        if (courseNote != null) { //修改
            // Edit mode takes the ids, image, node and size from the note object; the imgUrl and
            // temp parameters are used only by the insert path.
            ApiRequest.updateCourseNote(courseNote.getId(),
                    mLinearLayout.isSelected(),
                    courseNote.getTrainId(),
                    courseNote.getCourseId(),
                    courseNote.getTaskId(),
                    mEtTitle.getText().toString(),
                    mEtContent.getText().toString(),
                    courseNote.getImg(),
                    label,
                    String.valueOf(courseNote.getNode()),
                    courseNote.getSize(),
                    String.valueOf(mLlNoteStatesInfo.isSelected()),
                    new ApiRequestListener<BuyOrderBran>() {
                        @Override
                        public void onSuccess(@NonNull BuyOrderBran buyOrderBran) {
                            super.onSuccess(buyOrderBran);
                            BaseActivity.dismissLoading();
                            if (courseNote != null) {
                                // Copies the form values into the note before returning it, so the
                                // result carries the edited state.
                                courseNote.setShowNode(mLinearLayout.isSelected());
                                courseNote.setTitle(mEtTitle.getText().toString());
                                courseNote.setInfo(mEtContent.getText().toString());
                                courseNote.setLabel(label);
                                courseNote.setType(mLlNoteStatesInfo.isSelected());
                            }
                            ToastUtil.showToast("修改成功");
                            Intent data = new Intent();
                            data.putExtra("courseNoteList", courseNote);
                            // The list position from startForEdit, or -1 when it is absent.
                            data.putExtra("position", getIntent().getIntExtra("position", -1));
                            setResult(Activity.RESULT_OK, data); // 笔记已修改ok
                            ActivityManagerUtil.getInstance().finishTopActivity();
                        }
                    });
        } else {//新增
            // Create mode takes the ids from the extras set by startFromScreenshot, each
            // defaulting to 0 when missing.
            ApiRequest.insertCourseNote(getIntent().getIntExtra("trainId", 0),
                    getIntent().getIntExtra("courseId", 0),
                    getIntent().getIntExtra("taskId", 0),
                    mEtTitle.getText().toString(),
                    mEtContent.getText().toString(),
                    imgUrl,
                    label, //笔记标签 是否可疑 0,1 如果可疑就传0
                    String.valueOf(getIntent().getIntExtra("screenshotTime", 0) / 1000),//笔记节点
                    temp, // 图片宽高比，无图片时为0
                    String.valueOf(mLlNoteStatesInfo.isSelected()), // 是否公开 true ：公开   false：私密
                    mLinearLayout.isSelected(), // 是否显示时间轴标记
                    new ApiRequestListener<BuyOrderBran>() {
                        @Override
                        public void onSuccess(@NonNull BuyOrderBran buyOrderBran) {
                            super.onSuccess(buyOrderBran);
                            BaseActivity.dismissLoading();
                            // Clears the shared bitmap once the note exists, so it does not carry
                            // over into the next note.
                            ClassRoomActivity.screenshot = null;
                            ToastUtil.showToast("创建成功");
                            Intent data = new Intent();
                            setResult(Activity.RESULT_OK, data);
                            ActivityManagerUtil.getInstance().finishTopActivity();
                        }
                    });
        }

    }

    /**
     * 更新提交按钮的可用状态。判断是否可以提交
     */
    private void updateSaveState() {
        // Saving is enabled when a picture is shown, when either text field is non-empty, or when
        // the timeline marker is selected together with at least one label. For example, a lone
        // doubt label with the marker off gives 0.6.
        float alpha = (mIvPicture.getVisibility() == View.VISIBLE
                || mEtContent.getText().length() > 0
                || mEtTitle.getText().length() > 0
                || (mLinearLayout.isSelected() && (mLlDoubtInfo.isSelected() || mLlImportantInfo.isSelected()))) ? 1.0f : 0.6f;
        mTvSave.setAlpha(alpha);
    }

    @OnTextChanged(R.id.et_content)
    public void OnTextContentChanged(CharSequence text) {
        // The counter turns red at 1000 or more characters, while the toast appears only above
        // 1000.
        mTextView.setText(String.valueOf(text.length()));
        mTextView.setTextColor(getResources().getColor(text.length() < 1000 ? R.color.color333333 : R.color.colorFF5040));
        if (text.length() > 1000) {
            ToastUtil.showToast("笔记内容限制1000字");
        }
        // Truncation calls setText, which runs this watcher again with exactly 1000 characters and
        // then skips this block. The caret is clamped so setSelection stays in range; pasting up
        // to 1005 characters with the caret at the end leaves 1000 characters and the caret at
        // 1000.
        if (mEtContent.getText().toString().length() > 1000) {
            int selectEndIndex = mEtContent.getSelectionStart();
            if (mEtContent.getSelectionStart() > 1000) {
                selectEndIndex = 1000;
            }
            mEtContent.setText(mEtContent.getText().toString().substring(0, 1000));
            mEtContent.setSelection(selectEndIndex);
        }
        // The editor height, save state and scroll position follow every text change.
        adjustEditorHeight();
        updateSaveState();
        mScrollView.post(new Runnable() {
            @Override
            public void run() {
                mScrollView.smoothScrollTo(0, mEtContent.getHeight() + DeviceUtil.dpToPxRoundedApp(1000.0F));
            }
        });
    }

    @OnTextChanged(R.id.et_title)
    public void OnTextTitleChanged(CharSequence text) {
        if (text.length() > 50) {
            ToastUtil.showToast("标题限制50字");
        }
        // Same truncation as the body editor, with a 50-character limit and the caret clamped to
        // 50.
        if (mEtTitle.getText().toString().length() > 50) {
            int selectEndIndex = mEtTitle.getSelectionStart();
            if (mEtTitle.getSelectionStart() > 50) {
                selectEndIndex = 50;
            }
            mEtTitle.setText(mEtTitle.getText().toString().substring(0, 50));
            mEtTitle.setSelection(selectEndIndex);
        }
        updateSaveState();
    }

    /**
     * Expects the caller to have put any screenshot into ClassRoomActivity.screenshot before
     * calling. A time of 0 clears it. The activity is used only as the intent context; the result
     * goes to CourseNoteFragment.currentFragment.
     */
    public static void startFromScreenshot(Activity activity, int screenshotTime, int trainId, int courseId, int taskId, int requestCode) {
        Intent intent = new Intent(activity, CreateCourseNoteActivity.class);
        intent.putExtra("screenshotTime", screenshotTime);
        intent.putExtra("trainId", trainId);
        intent.putExtra("courseId", courseId);
        intent.putExtra("taskId", taskId);
        if (screenshotTime == 0) {
            ClassRoomActivity.screenshot = null;
        }
        CourseNoteFragment.currentFragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Passes the note and its list position so the result can name which item changed.
     */
    public static void startForEdit(Fragment fragment, CourseNoteList courseNoteList, int position, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), CreateCourseNoteActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("courseNoteList", courseNoteList);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; anything else leaves the form unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Request 1000 comes from the picture viewer and removes the picture the same way the
        // delete dialog's onCancelClick callback does.
        if (requestCode == 1000) {
            ClassRoomActivity.screenshot = null;
            mIvDelect.setVisibility(View.GONE);
            mIvPicture.setVisibility(View.GONE);
            if (courseNote != null) {
                courseNote.setImg("");
            }
            updateSaveState();
        }
    }
}
