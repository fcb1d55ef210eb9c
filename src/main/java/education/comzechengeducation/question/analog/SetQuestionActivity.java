/*
 * Screen for setting up a random mock exam: it fetches the categories with their question totals
 * per type, lets the user toggle categories in a two-column grid, takes a count for each of four
 * question types, and then launches the exam. Each bind pass of the adapter adds up the totals of
 * the selected categories into a1Count, a2Count, a3Count and b1Count. When the last row is bound,
 * it writes those sums into the four labels and runs countsValid again. The text handlers check
 * the typed counts against those sums, and submission uses the server's default count for any
 * empty field.
 */
package education.comzechengeducation.question.analog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.android.volley.VolleyError;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.question.QuestionSetBean;
import education.comzechengeducation.bean.question.QuestionTypeCountList;
import education.comzechengeducation.question.question.AskQuestionActivity;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.ToastUtil;

import java.util.ArrayList;

import net.nashlegend.anypref.AnyPref;

/**
 * 模拟考试抽题设置
 */
public class SetQuestionActivity extends BaseActivity {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.et_a1)
    EditText mEtA1;
    @BindView(R.id.et_b1)
    EditText mEtB1;
    @BindView(R.id.et_a2)
    EditText mEtA2;
    @BindView(R.id.et_a3)
    EditText mEtA3;

    @BindView(R.id.tv_a1)
    TextView mTvA1;
    @BindView(R.id.tv_b1)
    TextView mTvB1;
    @BindView(R.id.tv_a2)
    TextView mTvA2;
    @BindView(R.id.tv_a3)
    TextView mTvA3;
    private QuestionAdapter adapter;

    /**
     * The adapter reads this same list; row clicks flip each item's select flag in place, and
     * onclick reads those flags to build the class ids.
     */
    private ArrayList<QuestionTypeCountList> questionTypes = new ArrayList<>();

    /**
     * The server's default count per type, kept as text; it stays null until loadQuestionSets
     * succeeds, and onclick relies on that null.
     */
    private String defaultCount;

    /**
     * The category total caps the input only when it is below 100, since otherwise the fixed cap
     * of 100 is the tighter limit. Example: with a total of 30, typing 45 fails the total check;
     * with a total of 150, typing 120 fails the 100 check. An empty field skips every check, so
     * its color and the button state stay as they were.
     */
    @OnTextChanged(value = R.id.et_a1, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void OnTextChangedA1(CharSequence s) {
        if (!TextUtils.isEmpty(mEtA1.getText().toString())) {
            if (a1Count < 100) {
                if (Long.valueOf(mEtA1.getText().toString()) > a1Count) {
                    ToastUtil.showToast("设置的题量不可大于当前题型总数");
                    mEtA1.setTextColor(getResources().getColor(R.color.colorFF5040));
                    mBtnSubmit.setEnabled(false);
                    return;
                }
            }
            if (Long.valueOf(mEtA1.getText().toString()) > 100) {
                ToastUtil.showToast("设置的题量不可大于100");
                mEtA1.setTextColor(getResources().getColor(R.color.colorFF5040));
                mBtnSubmit.setEnabled(false);
            } else {
                mEtA1.setTextColor(getResources().getColor(R.color.color333333));
                // This field is in range, but the button still depends on the other three, so
                // countsValid checks all of them again.
                mBtnSubmit.setEnabled(countsValid());
            }
        }
    }

    /**
     * Same rule as for A1, with the 100 cap tested first; a value is rejected in the same cases,
     * and only the toast differs when both limits are exceeded.
     */
    @OnTextChanged(value = R.id.et_b1, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void OnTextChangedB1(CharSequence s) {
        if (!TextUtils.isEmpty(mEtB1.getText().toString())) {
            if (Long.valueOf(mEtB1.getText().toString()) > 100) {
                ToastUtil.showToast("设置的题量不可大于100");
                mEtB1.setTextColor(getResources().getColor(R.color.colorFF5040));
                mBtnSubmit.setEnabled(false);
            } else {
                if (b1Count < 100) {
                    if (Long.valueOf(mEtB1.getText().toString()) > b1Count) {
                        ToastUtil.showToast("设置的题量不可大于当前题型总数");
                        mEtB1.setTextColor(getResources().getColor(R.color.colorFF5040));
                        mBtnSubmit.setEnabled(false);
                        return;
                    }
                }
                mEtB1.setTextColor(getResources().getColor(R.color.color333333));
                mBtnSubmit.setEnabled(countsValid());
            }
        }
    }

    /**
     * Same rule as OnTextChangedB1, applied to the A2 field against a2Count.
     */
    @OnTextChanged(value = R.id.et_a2, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void OnTextChangedA2(CharSequence s) {
        if (!TextUtils.isEmpty(mEtA2.getText().toString())) {
            if (Long.valueOf(mEtA2.getText().toString()) > 100) {
                ToastUtil.showToast("设置的题量不可大于100");
                mEtA2.setTextColor(getResources().getColor(R.color.colorFF5040));
                mBtnSubmit.setEnabled(false);
            } else {
                if (a2Count < 100) {
                    if (Long.valueOf(mEtA2.getText().toString()) > a2Count) {
                        ToastUtil.showToast("设置的题量不可大于当前题型总数");
                        mEtA2.setTextColor(getResources().getColor(R.color.colorFF5040));
                        mBtnSubmit.setEnabled(false);
                        return;
                    }
                }
                mEtA2.setTextColor(getResources().getColor(R.color.color333333));
                mBtnSubmit.setEnabled(countsValid());
            }
        }
    }

    /**
     * Same rule as OnTextChangedB1, applied to the A3 field against a3Count.
     */
    @OnTextChanged(value = R.id.et_a3, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void OnTextChangedA3(CharSequence s) {
        if (!TextUtils.isEmpty(mEtA3.getText().toString())) {
            if (Long.valueOf(mEtA3.getText().toString()) > 100) {
                ToastUtil.showToast("设置的题量不可大于100");
                mEtA3.setTextColor(getResources().getColor(R.color.colorFF5040));
                mBtnSubmit.setEnabled(false);
            } else {
                if (a3Count < 100) {
                    if (Long.valueOf(mEtA3.getText().toString()) > a3Count) {
                        ToastUtil.showToast("设置的题量不可大于当前题型总数");
                        mEtA3.setTextColor(getResources().getColor(R.color.colorFF5040));
                        mBtnSubmit.setEnabled(false);
                        return;
                    }
                }
                mEtA3.setTextColor(getResources().getColor(R.color.color333333));
                mBtnSubmit.setEnabled(countsValid());
            }
        }
    }

    /**
     * The non-short-circuit & makes every field get recolored even after one fails; with && the
     * later fields could keep a stale color.
     */
    private boolean countsValid() {
        return refreshCount(mEtA1, a1Count) & refreshCount(mEtB1, b1Count) & refreshCount(mEtA2, a2Count) & refreshCount(mEtA3, a3Count);
    }

    /**
     * An empty field counts as valid because onclick fills it with the default. Otherwise the
     * number must be at most 100 and, when the total is under 100, also at most the total.
     * Example: total 30 with text 40 gives false and red; total 250 with text 80 gives true.
     */
    private boolean refreshCount(EditText editText, int total) {
        String text = editText.getText().toString();
        boolean valid = TextUtils.isEmpty(text) || (Long.valueOf(text) <= 100 && (total >= 100 || Long.valueOf(text) <= total));
        editText.setTextColor(getResources().getColor(valid ? R.color.color333333 : R.color.colorFF5040));
        return valid;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_question);
        // This must run before any bound field is used below.
        ButterKnife.bind(this);
        mBtnSubmit.setSelected(true);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new QuestionAdapter(this);
        mRecyclerView.setAdapter(adapter);
        // Turns off nested scrolling for the grid, so it does not scroll in step with its parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        // The labels and totals stay empty until this request returns and the adapter binds its
        // rows again.
        loadQuestionSets();
    }

    /**
     * Selected ids 3 and 5 produce "3,5,"; the trailing comma is cut off before launch.
     */
    @OnClick(R.id.btn_submit)
    public void onclick() {
        String classId = "";
        for (int i = 0; i < questionTypes.size(); i++) {
            if (questionTypes.get(i).isSelect()) {
                classId += questionTypes.get(i).getClassId() + ",";
            }
        }
        //A1,A2,A3/A4,B1
        if (defaultCount == null && (TextUtils.isEmpty(mEtA1.getText().toString()) || TextUtils.isEmpty(mEtA2.getText().toString())
                || TextUtils.isEmpty(mEtA3.getText().toString()) || TextUtils.isEmpty(mEtB1.getText().toString()))) {
            // Reached when the default never arrived and at least one field is empty, so there is
            // nothing to fall back on.
            ToastUtil.showToast("题目数据未加载，请稍后重试");
            return;
        }
        // Empty fields take defaultCount: with a default of "20", an empty A1 and an A2 of "10"
        // give x1 = 20 and x2 = 10.
        int x1 = Integer.valueOf(TextUtils.isEmpty(mEtA1.getText().toString()) ? defaultCount : mEtA1.getText().toString());
        int x2 = Integer.valueOf(TextUtils.isEmpty(mEtA2.getText().toString()) ? defaultCount : mEtA2.getText().toString());
        int x3 = Integer.valueOf(TextUtils.isEmpty(mEtA3.getText().toString()) ? defaultCount : mEtA3.getText().toString());
        int x4 = Integer.valueOf(TextUtils.isEmpty(mEtB1.getText().toString()) ? defaultCount : mEtB1.getText().toString());
        // These toasts only warn; the launch condition below repeats the same checks.
        if (TextUtils.isEmpty(classId)) {
            ToastUtil.showToast("必须选择至少一个抽题范围");
        }
        if (x1 > 100) {
            ToastUtil.showToast("A1题型最大值100");
        }
        if (x2 > 100) {
            ToastUtil.showToast("A2题型最大值100");
        }
        if (x3 > 100) {
            ToastUtil.showToast("A3/A4题型最大值100");
        }
        if (x4 > 100) {
            ToastUtil.showToast("B1题型最大值100");
        }
        // All four counts at zero stops here, whether they were typed or came from the default.
        if (x1 == 0 && x2 == 0 && x3 == 0 & x4 == 0) {
            ToastUtil.showToast("抽题量不能为0");
            return;
        }
        // The exam starts only with at least one class selected and every count at most 100. The
        // class list and all four counts are passed as text.
        if (!TextUtils.isEmpty(classId) && x1 <= 100 && x2 <= 100 && x3 <= 100 && x4 <= 100) {
            AnyPref.getPrefs(AnyPrefConfig.sampleclean).putInt(AnyPrefConfig.mQuestionAnswerType, 6).apply(); // 随机模考
            ActivityManagerUtil.getInstance().finishTopActivity();
            AskQuestionActivity.startWithTypes(SetQuestionActivity.this, "随机模考", 0, classId.substring(0, classId.length() - 1), String.valueOf(x1), String.valueOf(x2), String.valueOf(x3), String.valueOf(x4));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Records this page under the given name and level each time the screen pauses.
        BuriedPointUtil.savePreviousPage("抽题设置", "", "三级页");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stores the answer pattern KAOSHI in the shared preferences store each time the screen
        // comes back to the front.
        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mQuestionAnswerPattern, "KAOSHI").apply();
    }

    /**
     * On success it sets the field hints and replaces the category list, then asks the grid to
     * redraw. On error nothing changes, so defaultCount stays null.
     */
    private void loadQuestionSets() {
        ApiRequest.getRandomQuestionSet(new ResponseCallback<QuestionSetBean>() {
            @Override
            public void onResponse(QuestionSetBean response) {
                defaultCount = response.getInitCount();
                mEtA1.setHint("输入题量，默认为" + defaultCount);
                mEtA2.setHint("输入题量，默认为" + defaultCount);
                mEtA3.setHint("输入题量，默认为" + defaultCount);
                mEtB1.setHint("输入题量，默认为" + defaultCount);
                // The list is cleared and refilled rather than replaced, because the adapter reads
                // this same list object.
                questionTypes.clear();
                questionTypes.addAll(response.getQuestionTypeCountList());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    /**
     * Besides filling the rows, its bind pass updates the outer activity's totals, labels and
     * submit button.
     */
    class QuestionAdapter extends RecyclerView.Adapter<MyHolder> {
        private Context context;
        private String[] categoryNames = new String[]{"基础科目", "预防科目", "临床科目", "综合应用科目"};
        private int selectedIndex = -1;

        QuestionAdapter(Context context) {
            this.context = context;
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
            holder.mTvTitle.setText(questionTypes.get(position).getClassName());
            holder.itemView.setSelected(questionTypes.get(position).isSelect());
            holder.mImageView.setVisibility(questionTypes.get(position).isSelect() ? View.VISIBLE : View.GONE);
            // Only selected rows add to the running totals; nothing here resets them, so that
            // happens only in the click handler.
            if (questionTypes.get(position).isSelect()) {
                a1Count = a1Count + questionTypes.get(position).getOneCount();
                a2Count = a2Count + questionTypes.get(position).getTwoCount();
                a3Count = a3Count + questionTypes.get(position).getThreeCount();
                b1Count = b1Count + questionTypes.get(position).getFourCount();
            }

            // The last position ends the pass, so the totals are complete here and can be written
            // to the labels.
            if (position + 1 == questionTypes.size()) {
                mTvA1.setText("A1题型（共" + a1Count + "题）");
                mTvB1.setText("B1题型（共" + b1Count + "题）");
                mTvA2.setText("A2题型（共" + a2Count + "题）");
                mTvA3.setText("A3/A4题型（共" + a3Count + "题）");
                mBtnSubmit.setEnabled(countsValid());
            }

            // Flipping the flag, zeroing all four totals and binding every row again rebuilds the
            // sums from the selected rows only. Example: two selected rows with A1 counts 40 and
            // 25 give a1Count 65; deselecting the second rebuilds it to 40.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    questionTypes.get(position).setSelect(!questionTypes.get(position).isSelect());
                    a1Count = 0;
                    a2Count = 0;
                    a3Count = 0;
                    b1Count = 0;
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return questionTypes.size();
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Inflated against the parent for layout params but not attached, since RecyclerView
            // attaches the view itself.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_set_question, viewGroup, false);
            return new MyHolder(view);
        }
    }

    /**
     * Totals per question type over the selected categories; the bind pass builds them, and the
     * text handlers and countsValid read them.
     */
    private int a1Count;
    private int b1Count;
    private int a2Count;
    private int a3Count;

    /**
     * ButterKnife.bind fills mTvTitle and mImageView from the row view through
     * SetQuestionActivity$MyHolder_ViewBinding.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.mImageView)
        ImageView mImageView;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Opens this screen from the given activity without any extras.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SetQuestionActivity.class);
        activity.startActivity(intent);
    }

}
