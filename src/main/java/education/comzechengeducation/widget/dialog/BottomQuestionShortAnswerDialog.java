/*
 * Shows a bottom sheet where a short written answer is typed together with pictures, and hands the
 * text and both picture lists to the listener on save, on picking and on preview. onCreateView
 * builds the view, sizes the picture row and follows the keyboard. The host calls setData,
 * setAddResult, setPreviewResult or setBackPressed when the dialog opens or comes back from
 * picking or previewing, and each sets isBounce and asks for the keyboard again. The two picture
 * lists are shared by the dialog and its adapter, which lists URL pictures first. setSave
 * recomputes the save button's alpha after each change, and onclick reads that alpha to decide
 * whether a save goes through.
 */
package education.comzechengeducation.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.easefun.polyvsdk.util.KeyboardStateObserver;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.luck.picture.lib.entity.LocalMedia;

import education.comzechengeducation.R;
import education.comzechengeducation.bean.question.QuestionTitleMediaUrlList;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.KeyboardUtil;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.util.StringUtil;

import java.util.ArrayList;

public class BottomQuestionShortAnswerDialog extends BottomBaseDialog {

    /**
     * Set to true by the four return paths and cleared by the next onKeyboardShow. While it is
     * true, a keyboard hide keeps the bottom padding, so the sheet stays raised until the keyboard
     * is shown again.
     */
    private boolean isBounce = false;

    @BindView(R.id.edit_content)
    EditText mEditContent;
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.recycler_select_picturn)
    RecyclerView mRecyclerSelectPicturn;

    private Context mContext;
    /**
     * May be null; then selecting, previewing and saving do nothing.
     */
    private setOnQuestionShortAnswerClickListener listener;

    public interface setOnQuestionShortAnswerClickListener {
        void onQuestionSavePicTureClick(ArrayList<QuestionTitleMediaUrlList> questionAnswerMediaUrlList, ArrayList<LocalMedia> localMedia, String content);

        void onQuestionSelectPicTureClick(ArrayList<QuestionTitleMediaUrlList> questionAnswerMediaUrlList, ArrayList<LocalMedia> localMedia);

        void onQuestionPreviewPicTureClick(ArrayList<QuestionTitleMediaUrlList> questionAnswerMediaUrlList, ArrayList<LocalMedia> localMedia, int position);
    }

    public void setOnQuestionShortAnswerClickListener(setOnQuestionShortAnswerClickListener listener) {
        this.listener = listener;
    }

    private MySelectPicturnAdapter selectPicturnAdapter;

    /**
     * URL pictures take the first adapter positions and localMedia follows them. The same list
     * objects are passed to the listener, so a listener that changes them also changes what this
     * dialog shows.
     */
    private ArrayList<QuestionTitleMediaUrlList> questionAnswerMediaUrlList = new ArrayList<>();
    private ArrayList<LocalMedia> localMedia = new ArrayList<>();

    public BottomQuestionShortAnswerDialog(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.dialog_bottom_question_short_answer, null);
        //点击空白不消失
        getWindow().setDimAmount(0.8f);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        ButterKnife.bind(this, inflate);
        // Read once here so that restoreEditHeight can put this layout height back after the
        // delete handler has grown the input.
        editContentHeight = mEditContent.getLayoutParams().height;


        //一行三列
        recyclerHeight = (DeviceUtil.getScreenShortSide() - DeviceUtil.dpToPxRoundedApp(45.0f)) / 3 + DeviceUtil.dpToPxRoundedApp(28.0f);
        // The cast requires mContext to be an Activity. On show, the bottom padding is the
        // keyboard height minus the status bar height and the navigation bar difference; for
        // example, a 900 keyboard, a 60 status bar and a difference of 0 give 840.
        KeyboardStateObserver.getKeyboardStateObserver((Activity) mContext).setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {
            @Override
            public void onKeyboardShow(int height) {
                int isNavigationBar = StatusBarUtils.getNavigationBarHeightDiff(mContext);
                int statusBarHeight = StatusBarUtils.getStatusBarHeight() + isNavigationBar;
                mLinearLayout.setPadding(0, 0, 0, height - statusBarHeight);
                isBounce = false;
            }

            @Override
            public void onKeyboardHide(int height) {
                // While isBounce is true, a hide leaves the padding in place.
                if (!isBounce) {
                    mLinearLayout.setPadding(0, 0, 0, 0);
                }
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        mRecyclerSelectPicturn.setLayoutManager(manager);
        selectPicturnAdapter = new MySelectPicturnAdapter(mContext);
        mRecyclerSelectPicturn.setAdapter(selectPicturnAdapter);


        // The row's height is fixed to recyclerHeight. This cast requires the row's parent to be a
        // LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRecyclerSelectPicturn.getLayoutParams();
        layoutParams.height = recyclerHeight;
        mRecyclerSelectPicturn.setLayoutParams(layoutParams);
        return inflate;
    }

    /**
     * Height of the picture row: a third of the screen's short side after 45dp is taken off, plus
     * 28dp. At 1080px and 3px per dp this is (1080 - 135) / 3 + 84 = 399. The delete handler adds
     * this height to the input when the row hides.
     */
    private int recyclerHeight;

    /**
     * The input's layout height from the layout file. It is put back when the picture row shows.
     */
    private int editContentHeight;


    @OnClick({R.id.tv_cancel, R.id.tv_save, R.id.iv_select_picture})
    public void onclick(View view) {
        switch (view.getId()) {
            //取消了，就只能从空白内容开始
            case R.id.tv_cancel:
                mEditContent.setText("");
                dismiss();
                break;
            case R.id.iv_select_picture:
                if (listener != null) {
                    listener.onQuestionSelectPicTureClick(questionAnswerMediaUrlList, localMedia);
                }
                break;
            case R.id.tv_save:
                // setSave greys the button to 0.4, so a tap on the greyed button returns here
                // without saving.
                if (mTvSave.getAlpha() != 1) {
                    return;
                }
                // The text is cleared and the dialog dismissed only when a listener is set; with
                // no listener, save has no effect.
                if (listener != null) {
                    listener.onQuestionSavePicTureClick(questionAnswerMediaUrlList, localMedia, mEditContent.getText().toString());
                    mEditContent.setText("");
                    dismiss();
                }
                break;
        }
    }

    /**
     * 设置数组
     *
     * @param questionUrlListUrl  原有的的数据
     * @param questionUrlListPath 原有的数据
     * @param answer              输入的数据
     */
    public void setData(ArrayList<QuestionTitleMediaUrlList> questionUrlListUrl, ArrayList<LocalMedia> questionUrlListPath, String answer) {
        // Copies into new lists, so later removals here leave the caller's lists unchanged,
        // although the elements themselves are shared.
        isBounce = true;
        questionAnswerMediaUrlList = new ArrayList<>();
        questionAnswerMediaUrlList.addAll(questionUrlListUrl);

        localMedia = new ArrayList<>();
        localMedia.addAll(questionUrlListPath);

        // After 300 ms the answer is written only if it differs from the current text, and the
        // caret moves to its end. An answer that StringUtil.isNullOrEmpty accepts clears the field
        // instead.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!StringUtil.isNullOrEmpty(answer)) {
                    if (!mEditContent.getText().toString().equals(answer)) {
                        mEditContent.setText(answer);
                    }
                    mEditContent.setSelection(answer.length());
                } else {
                    mEditContent.setText("");
                }
            }
        }, 300);

        // The row hides only when both lists are empty. When it shows, the input goes back to its
        // layout height.
        if (questionAnswerMediaUrlList.isEmpty() && localMedia.isEmpty()) {
            mRecyclerSelectPicturn.setVisibility(View.GONE);
        } else {
            mRecyclerSelectPicturn.setVisibility(View.VISIBLE);
            restoreEditHeight();
        }
        selectPicturnAdapter.notifyDataSetChanged();
        // The keyboard is requested after 100 ms here and after 200 ms on the other return paths.
        showKeyBoard(100);
        setSave();
    }

    /**
     * 选择图片后返回，替换本地图片
     *
     * @param selectPicture
     */
    public void setAddResult(ArrayList<LocalMedia> selectPicture) {
        isBounce = true;
        localMedia.clear();
        localMedia.addAll(selectPicture);
        if (questionAnswerMediaUrlList.isEmpty() && localMedia.isEmpty()) {
            mRecyclerSelectPicturn.setVisibility(View.GONE);
        } else {
            mRecyclerSelectPicturn.setVisibility(View.VISIBLE);
            restoreEditHeight();
        }
        selectPicturnAdapter.notifyDataSetChanged();
        showKeyBoard(200);
        setSave();
    }

    private void restoreEditHeight() {
        ViewGroup.LayoutParams params = mEditContent.getLayoutParams();
        // setLayoutParams is called only on a real change, because it requests a new layout.
        if (params.height != editContentHeight) {
            params.height = editContentHeight;
            mEditContent.setLayoutParams(params);
        }
    }

    private void showKeyBoard(int mills) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtil.showKeyboardForEditText((Activity) mContext, mEditContent);
            }
        }, mills);
    }

    /**
     * 预览后返回，对照预览的list修改
     */
    public void setPreviewResult(ArrayList<LocalMedia> localMedia) {
        isBounce = true;
        // The row is hidden when the preview list is empty; this method never makes it visible
        // again.
        if (localMedia.isEmpty()) {
            mRecyclerSelectPicturn.setVisibility(View.GONE);
        }
        // Keeps only the local pictures still present in the preview's list. The loop walks
        // backwards so that removing by index does not skip the next item.
        for (int i = this.localMedia.size() - 1; i >= 0; i--) {
            if (!localMedia.contains(this.localMedia.get(i))) {
                this.localMedia.remove(i);
            }
        }
        // Keeps a URL picture only if some preview item's path equals its URL, so the preview list
        // carries remote pictures as paths. For example, URLs [a, b] with preview paths [b] leave
        // [b].
        for (int i = this.questionAnswerMediaUrlList.size() - 1; i >= 0; i--) {
            boolean confirm = false;
            for (int j = 0; j < localMedia.size(); j++) {
                if (this.questionAnswerMediaUrlList.get(i).getUrl().equals(localMedia.get(j).getPath())) {
                    confirm = true;
                }
            }
            if (!confirm) {
                this.questionAnswerMediaUrlList.remove(i);
            }
        }
        selectPicturnAdapter.notifyDataSetChanged();
        showKeyBoard(200);
        setSave();
    }

    /**
     * 返回时重新弹出键盘
     */
    public void setBackPressed() {
        isBounce = true;
        showKeyBoard(200);
    }

    class MySelectPicturnAdapter extends RecyclerView.Adapter<MySelectPicturnHolder> {

        private Context mContent;

        MySelectPicturnAdapter(Context mContent) {
            this.mContent = mContent;
        }

        @Override
        public int getItemCount() {
            // Stores the picture count in select as a side effect, and onBindViewHolder reads it;
            // RecyclerView calls this method before binding. Below three pictures, one extra cell
            // is the add button: 2 pictures give 3 cells, and 3 pictures give 3 cells with no add
            // cell.
            select = localMedia.size() + questionAnswerMediaUrlList.size();

            return select < 3 ? select + 1 : select;
        }

        //最多只能让老师选择三张图片
        private int select;

        @Override
        public void onBindViewHolder(@NonNull MySelectPicturnHolder myHolder, int position) {
            // Each image is a square whose side is a third of the short side minus 45dp, which is
            // recyclerHeight without the 28dp.
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(myHolder.mImageView.getLayoutParams());
            layoutParams.height = (DeviceUtil.getScreenShortSide() - DeviceUtil.dpToPxRoundedApp(45.0f)) / 3;
            layoutParams.width = (DeviceUtil.getScreenShortSide() - DeviceUtil.dpToPxRoundedApp(45.0f)) / 3;
            myHolder.mImageView.setLayoutParams(layoutParams);

            if (select < 3) {
                if (position < select) {
                    myHolder.mRelativeLayout.setVisibility(View.GONE);
                    // Positions below the URL list's size show remote pictures. The rest index
                    // localMedia after that size is subtracted; for example, with 1 URL and 2
                    // local pictures, position 2 shows localMedia.get(1).
                    if (position < questionAnswerMediaUrlList.size()) {
                        GlideUtils.loadUrl(questionAnswerMediaUrlList.get(position).getUrl(), myHolder.mImageView);
                    } else {
                        GlideUtils.loadUrl(localMedia.get(position - questionAnswerMediaUrlList.size()).getPath(), myHolder.mImageView);
                    }
                } else {
                    // 最后一格为添加图片按钮
                    myHolder.mRelativeLayout.setVisibility(View.VISIBLE);
                    // The add cell does the same as the select-picture button.
                    myHolder.mRelativeLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onQuestionSelectPicTureClick(questionAnswerMediaUrlList, localMedia);
                            }
                        }
                    });
                }
            } else {
                myHolder.mRelativeLayout.setVisibility(View.GONE);
                if (position < questionAnswerMediaUrlList.size()) {
                    GlideUtils.loadUrl(questionAnswerMediaUrlList.get(position).getUrl(), myHolder.mImageView);
                } else {
                    GlideUtils.loadUrl(localMedia.get(position - questionAnswerMediaUrlList.size()).getPath(), myHolder.mImageView);
                }
            }

            // Removes the picture at this cell's position, using the same URL-first mapping.
            myHolder.mIvSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position < questionAnswerMediaUrlList.size()) {
                        questionAnswerMediaUrlList.remove(position);
                    } else {
                        localMedia.remove(position - questionAnswerMediaUrlList.size());
                    }
                    if (questionAnswerMediaUrlList.isEmpty() && localMedia.isEmpty()) {
                        mRecyclerSelectPicturn.setVisibility(View.GONE);
                    } else {
                        mRecyclerSelectPicturn.setVisibility(View.VISIBLE);
                    }
                    // 图片区域隐藏后，输入框占用其高度
                    if (mRecyclerSelectPicturn.getVisibility() == View.GONE) {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mEditContent.getLayoutParams();
                        // Grows the input from its measured height, for example 300 + 399 = 699.
                        // restoreEditHeight undoes this when the row shows again.
                        layoutParams.height = mEditContent.getHeight() + recyclerHeight;
                        mEditContent.setLayoutParams(layoutParams);
                    }
                    // setSave runs after the visibility change because it reads the row's
                    // visibility.
                    setSave();
                    notifyDataSetChanged();
                }
            });

            myHolder.mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // position counts across both lists, URL pictures first.
                        listener.onQuestionPreviewPicTureClick(questionAnswerMediaUrlList, localMedia, position);
                    }
                }
            });
        }

        @Override
        @NonNull
        public MySelectPicturnHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates with the parent but does not attach, so the parent's layout params apply
            // and RecyclerView adds the view itself.
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_picture, parent, false);
            return new MySelectPicturnHolder(inflate);
        }
    }

    class MySelectPicturnHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mRelativeLayout)
        RelativeLayout mRelativeLayout;
        @BindView(R.id.mImageView)
        ImageView mImageView;
        @BindView(R.id.iv_select)
        ImageView mIvSelect;

        MySelectPicturnHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the three fields through the holder's binding class.
            ButterKnife.bind(this, itemView);
        }
    }

    // 更新字数并刷新保存按钮状态
    @OnTextChanged(R.id.edit_content)
    public void OnTextContentChanged(CharSequence s) {
        // Runs on every text change, so the save state and the counter (for example "12/1000")
        // follow typing.
        setSave();
        mTvCount.setText(s.length() + "/1000");
    }

    private void setSave() {
        //输入框只有空白字符且没有图片时，保存按钮置灰，否则可点击
        String replace = mEditContent.getText().toString().replace(" ", "").replace("\n", "");
        // Alpha is 0.4 only when the text is non-empty, made up only of spaces and newlines, and
        // the picture row is GONE; for example, "  \n" with no pictures. Tabs and other whitespace
        // count as content.
        if (mEditContent.getText().toString().length() == 0 || replace.length() != 0 || mRecyclerSelectPicturn.getVisibility() != View.GONE) {
            mTvSave.setAlpha(1.0f);
        } else {
            mTvSave.setAlpha(0.4f);
        }
    }

}
