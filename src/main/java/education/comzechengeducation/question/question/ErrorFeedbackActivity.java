/*
 * Collects an error report about one answered question and sends it to the server. start passes an
 * AskRecords in the intent, and onCreate reads it, copies its answers and fills two lists. The
 * first is a three-column grid of fixed error types, where taps toggle entries in the comma-joined
 * selectedErrorTypes and set the submit button's alpha. The second is a single-choice list of
 * answer options that stores the tapped letter in selectedOption. The text box is capped at 500
 * characters with a live counter, and submit finishes the screen on success.
 */
package education.comzechengeducation.question.question;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.easefun.polyvsdk.util.KeyboardStateObserver;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.bean.GetTokenBean;
import education.comzechengeducation.bean.question.AskRecords;
import education.comzechengeducation.bean.question.QuestionAnswerList;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.ToastUtil;

import java.util.ArrayList;

public class ErrorFeedbackActivity extends BaseActivity {

    @BindView(R.id.mRecyclerView1)
    RecyclerView mRecyclerView1;
    @BindView(R.id.mRecyclerView2)
    RecyclerView mRecyclerView2;
    @BindView(R.id.mScrollView)
    ScrollView mScrollView;
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;

    /**
     * A copy of the record's answers; OptionAdapter takes its item count and each option's detail
     * text from here.
     */
    private ArrayList<QuestionAnswerList> questionAnswers = new ArrayList<>();

    /**
     * Labels of the six error-type tiles, in grid order; each label is the exact text added to
     * selectedErrorTypes.
     */
    private String[] errorTypes = {"答案有误","有错别字","重复试题","解析错误","图片无法显示","其它错误"};

    private AskRecords askRecords;

    /**
     * Every selected type followed by a comma, in tap order, e.g. "有错别字,重复试题,"; empty means
     * nothing is selected and blocks submit.
     */
    private String selectedErrorTypes = "";
    /**
     * Label of the picked option, such as "B.", dot included; it stays empty if no option was
     * tapped and is sent as is.
     */
    private String selectedOption = "";

    // Height reported when the keyboard was last hidden, subtracted from the shown height
    private int keyboardHideHeight = 0;

    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.mTextView1)
    TextView mTextView1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_feedback);
        ButterKnife.bind(this);
        mBtnSubmit.setSelected(true);

        // The key must match the one start uses; without the extra this is null and the addAll
        // below throws.
        askRecords = (AskRecords) getIntent().getSerializableExtra("askRecord");

        questionAnswers.clear();
        questionAnswers.addAll(askRecords.getQuestionAnswerList());

        GridLayoutManager layoutMananger = new GridLayoutManager(this, 3);
        mRecyclerView1.setLayoutManager(layoutMananger);
        mRecyclerView1.setAdapter(new ErrorTypeAdapter(this));
        // Nested scrolling is off on both lists, so the outer ScrollView does all the scrolling.
        mRecyclerView1.setNestedScrollingEnabled(false);

        LinearLayoutManager layoutMananger1 = new LinearLayoutManager(this);
        mRecyclerView2.setLayoutManager(layoutMananger1);
        mRecyclerView2.setAdapter(new OptionAdapter(this));
        mRecyclerView2.setNestedScrollingEnabled(false);

        KeyboardStateObserver.getKeyboardStateObserver(this).setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {
            @Override
            public void onKeyboardShow(int height) {
                // Pads the bottom by the shown height minus the last hidden height (e.g. 900 − 100
                // = 800), so the content can scroll above the keyboard.
                mLinearLayout.setPadding(0,0,0,height - keyboardHideHeight);
                // Waits 100 ms and then queues on the ScrollView, so the scroll runs after the new
                // padding has been laid out.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mScrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                // The target, text-box height plus 1000 dp in pixels, lies past
                                // the end; ScrollView clamps it to its maximum, so this scrolls to
                                // the bottom.
                                mScrollView.smoothScrollTo(0, mEtContent.getHeight() + DeviceUtil.dpToPxRoundedApp(1000f));
                            }
                        });
                    }
                },100);
            }

            @Override
            public void onKeyboardHide(int height) {
                // Kept for the next show event; the extra padding is then removed.
                keyboardHideHeight = height;
                mLinearLayout.setPadding(0,0,0,0);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Records this page's name and level as the previous page each time the screen is paused.
        BuriedPointUtil.savePreviousPage("错误反馈页","","三级页");
    }

    @OnClick(R.id.btn_submit)
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // A tap goes on only at full opacity. The tiles set 0.4 whenever no type is
                // selected, and submitFeedback checks the selection again.
                if(mBtnSubmit.getAlpha() != 1f){
                    return;
                }
                submitFeedback();
                break;
        }
    }

    /**
     * 提交反馈
     */
    private void submitFeedback(){
        // Rejects the request with a toast when no error type is chosen.
        if(TextUtils.isEmpty(selectedErrorTypes)){
            ToastUtil.showToast("请选择错误类型");
            return;
        }
        // Sends the typed text (may be empty), the option label (empty if none), the record id and
        // the joined types with their trailing comma.
        ApiRequest.insertWrongQuestion(mEtContent.getText().toString(), selectedOption, askRecords.getId(),
                selectedErrorTypes, new ApiRequestListener<GetTokenBean>() {
                    @Override
                    public void onSuccess(@NonNull GetTokenBean bean) {
                        super.onSuccess(bean);
                        ToastUtil.showToast("反馈成功，待审核完成后将处理结果发送至您的消息中心");
                        ActivityManagerUtil.getInstance().finishCurrentActivity();
                    }
                });
    }

    /**
     * 监听输入文字
     * @param charSequence 值
     */
    @OnTextChanged(R.id.et_content)
    public void OnTextTitleChanged(CharSequence charSequence){
        // Warns whenever the incoming text is over 500 characters.
        if(charSequence.length() > 500){
            ToastUtil.showToast("内容限制500字");
        }
        // Example: pasting up to 510 characters with the cursor at 510 keeps the first 500 and
        // sets the cursor to 500; a cursor at 120 stays at 120.
        if (mEtContent.getText().toString().length() > 500) {
            int editStart = mEtContent.getSelectionStart() > 500 ? 500 : mEtContent.getSelectionStart();
            // setText fires this listener again with the 500-character text, which passes both
            // checks and only updates the counter.
            mEtContent.setText(mEtContent.getText().toString().substring(0, 500));
            mEtContent.setSelection(editStart);
        }
        // The counter shows the current length, from 0 to 500.
        mTextView1.setText(String.valueOf(mEtContent.getText().length()));
    }

    /**
     * Grid adapter over errorTypes. A tile's selected state is the only record of whether it is
     * checked, and toggling it edits selectedErrorTypes.
     */
    class ErrorTypeAdapter extends RecyclerView.Adapter<MyTypeHolder>{

        private Context context;
        private int selectedPosition = -1;

        ErrorTypeAdapter(Context context){
            this.context = context;
        }

        @Override
        public void onBindViewHolder(@NonNull MyTypeHolder holder, int position) {
            holder.mTvTitle.setText(errorTypes[position]);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The code toggles first and then branches on the new state: selecting appends
                    // "label," and deselecting removes that text.
                    holder.itemView.setSelected(!holder.itemView.isSelected());
                    if(holder.itemView.isSelected()) {
                        selectedErrorTypes += holder.mTvTitle.getText().toString() + ",";
                    } else {
                        // replace removes every match; e.g. "有错别字,重复试题," minus "有错别字," leaves
                        // "重复试题,".
                        selectedErrorTypes = selectedErrorTypes.replace(holder.mTvTitle.getText().toString() + ",", "");
                    }
                    // Dims the button to 0.4 once the string is empty and restores full opacity
                    // otherwise; onclick checks this value.
                    mBtnSubmit.setAlpha(TextUtils.isEmpty(selectedErrorTypes) ? 0.4f : 1);
                    holder.mImageView.setVisibility(holder.itemView.isSelected() ? View.VISIBLE : View.GONE);
                    Log.d("选中", selectedErrorTypes);
                }
            });
        }

        @Override
        public int getItemCount() {
            return errorTypes.length;
        }

        @NonNull
        @Override
        public MyTypeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_set_question, parent, false);
            return new MyTypeHolder(view);
        }
    }

    /**
     * Holder for one tile; ButterKnife fills mTvTitle and mImageView from the row view.
     */
    class MyTypeHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.mImageView)
        ImageView mImageView;

        MyTypeHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Single-choice list over questionAnswers; the chosen row is tracked both as a view
     * (selectedView) and as a position (selectedPosition).
     */
    class OptionAdapter extends RecyclerView.Adapter<MyHolder>{

        private Context context;
        private View selectedView;
        private int selectedPosition = -1;

        OptionAdapter(Context context){
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return questionAnswers.size();
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_error_feedback, parent, false);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, int position) {
            // Positions 0 to 4 get the labels A. to E.; this switch sets no label for any other
            // position.
            switch (position){
                case 0:
                    holder.mTvQuestionOption.setText("A.");
                    break;
                case 1:
                    holder.mTvQuestionOption.setText("B.");
                    break;
                case 2:
                    holder.mTvQuestionOption.setText("C.");
                    break;
                case 3:
                    holder.mTvQuestionOption.setText("D.");
                    break;
                case 4:
                    holder.mTvQuestionOption.setText("E.");
                    break;
            }

            holder.mTvQuestionOptionContent.setText(questionAnswers.get(position).getOptionDetail());
            // Each rebind applies the highlight from selectedPosition, so a recycled row does not
            // keep another row's highlight.
            holder.mConstraintLayout.setSelected(position == selectedPosition);

            holder.mConstraintLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Highlights this row and, if a different view was chosen before, clears that
                    // view's highlight.
                    holder.mConstraintLayout.setSelected(true);
                    if(selectedView == null){
                        selectedView = holder.mConstraintLayout;
                    } else if(selectedView != holder.mConstraintLayout){
                        selectedView.setSelected(false);
                        selectedView = holder.mConstraintLayout;
                    }
                    selectedOption = holder.mTvQuestionOption.getText().toString();
                    // getAdapterPosition gives the row's current position, not the one captured at
                    // bind time. notifyDataSetChanged then rebinds every row, and the
                    // selectedPosition check leaves one row highlighted.
                    selectedPosition = holder.getAdapterPosition();
                    notifyDataSetChanged();
                }
            });
        }
    }

    class MyHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_question_option)
        TextView mTvQuestionOption;
        @BindView(R.id.tv_question_option_content)
        TextView mTvQuestionOptionContent;
        @BindView(R.id.mConstraintLayout)
        ConstraintLayout mConstraintLayout;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The record goes under "askRecord", the key onCreate reads back with getSerializableExtra.
     */
    public static void start(Activity activity, AskRecords askRecords){
        Intent intent = new Intent(activity, ErrorFeedbackActivity.class);
        intent.putExtra("askRecord", askRecords);
        activity.startActivity(intent);
    }

}
