/*
 * Runs the question search screen: a search field above a container that shows either a default
 * fragment or a results fragment. onCreate adds the default fragment. A valid IME search action or
 * a MessageEvent calls performSearch, which swaps in a fresh results fragment and saves the
 * keyword to a history list chosen by sourceType. Clearing the field brings the default fragment
 * back. sourceType comes from the start intent's position extra and is static, so the most
 * recently created instance sets it for all.
 */
package education.comzechengeducation.question.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.event.MessageEvent;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.InputFilters;
import education.comzechengeducation.util.KeyboardUtil;
import education.comzechengeducation.util.SearchHistoryHelper;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.util.StringUtil;
import education.comzechengeducation.util.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuestionSearchActivity extends BaseActivity implements TextView.OnEditorActionListener {
    @BindView(R.id.et_search)
    EditText mEtSearch;
    private QuestionSearchDefaultFragment defaultFragment;
    private QuestionSearchResultFragment resultFragment;
    private boolean searching;
    @BindView(R.id.iv_question_close)
    ImageView mIvQuestionClose;
    @BindView(R.id.tv_question_close)
    TextView mTvQuestionClose;
    public static int sourceType;
    //搜索页面用到的常量
    public static String EXTRA_POSITION = "position";
    public static String EXTRA_TITLE = "title";

    /**
     * onCreate reads both extras back: position becomes sourceType, and title becomes the search
     * field's hint.
     */
    public static void start(Activity activity, int position, String title) {
        Intent intent = new Intent(activity, QuestionSearchActivity.class);
        intent.putExtra(EXTRA_POSITION, position);
        intent.putExtra(EXTRA_TITLE, title);
        activity.startActivity(intent);
    }

    /**
     * 切换默认页与搜索结果页
     */
    private void showNetworkStatus(boolean show) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The old results fragment is removed on both paths, so each search starts from a new
        // QuestionSearchResultFragment instead of reusing one.
        if (resultFragment != null) {
            ft.remove(resultFragment);
        }
        if (show) {
            if (defaultFragment != null) {
                ft.remove(defaultFragment);
            }
            resultFragment = new QuestionSearchResultFragment();
            ft.add(R.id.container, resultFragment);
            mTvQuestionClose.setVisibility(View.GONE);
            mIvQuestionClose.setVisibility(View.VISIBLE);
        } else {
            // Re-adds the same defaultFragment. Callers must make sure it is not already added, as
            // OnTextSearchChanged checks, because the fragment manager rejects adding an added
            // fragment.
            ft.add(R.id.container, defaultFragment);
            mTvQuestionClose.setVisibility(View.VISIBLE);
            mIvQuestionClose.setVisibility(View.GONE);
        }
        // commitAllowingStateLoss lets the swap run even after state is saved, but the change may
        // be lost if the activity is later restored.
        ft.commitAllowingStateLoss();
    }

    @OnTextChanged(R.id.et_search)
    public void OnTextSearchChanged(CharSequence text) {
        // Relies on defaultFragment already being assigned in onCreate. Only an emptied field
        // returns to the default page; non-empty edits leave the current page as it is.
        if (text.length() == 0 && !defaultFragment.isAdded()) {
            showNetworkStatus(false);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_search);
        ButterKnife.bind(this);
        // Defaults to 0 when the extra is absent, and 0 selects the course history key in
        // performSearch.
        sourceType = getIntent().getIntExtra(EXTRA_POSITION, 0);
        // Pads the top bar by the status bar height so its content starts below the status bar.
        findViewById(R.id.ll_question_top).setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);
        KeyboardUtil.showKeyboardForEditText(this, mEtSearch);
        defaultFragment = new QuestionSearchDefaultFragment();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, defaultFragment)
                .commitAllowingStateLoss();
        mIvQuestionClose.setVisibility(View.GONE);
        mEtSearch.setOnEditorActionListener(this);
        mEtSearch.setFilters(InputFilters.filters);
        mEtSearch.setHint(getIntent().getStringExtra(EXTRA_TITLE));
        mIvQuestionClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManagerUtil.getInstance().finishTopActivity();
            }
        });
        mTvQuestionClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManagerUtil.getInstance().finishTopActivity();
            }
        });
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The second check catches input made only of spaces: for example, "   " becomes ""
            // once the spaces are removed.
            if (TextUtils.isEmpty(mEtSearch.getText().toString()) || TextUtils.isEmpty(mEtSearch.getText().toString().replace(" ", ""))) {
                ToastUtil.showToast("请输入搜索关键字");
            } else if (mEtSearch.getText().toString().length() > 10) {
                ToastUtil.showToast("搜索关键字不能超过10个字符哦");
            } else {
                performSearch();
            }
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
    }

    /*
     * 搜索
     * */
    private void performSearch() {
        searching = true;
        KeyboardUtil.hideKeyboardIfShown(this);

        // The results fragment is swapped in before the keyword is saved; the field text is
        // unchanged by the swap.
        showNetworkStatus(true);
        // 保存搜索记录
        String keyword = mEtSearch.getText().toString();
        // sourceType 2 saves to the question history, 4 to the error-question history, and any
        // other value to the course history.
        SearchHistoryHelper.addHistory(keyword,
                QuestionSearchActivity.sourceType == 2 ? SearchHistoryHelper.questionHistoryKey :
                        QuestionSearchActivity.sourceType == 4 ? SearchHistoryHelper.errorQuestionKey : SearchHistoryHelper.courseHistoryKey);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSearch(MessageEvent event) {
        // setText fires OnTextSearchChanged, which brings back the default page if the new text is
        // empty.
        mEtSearch.setText(event.message);
        // If the field is empty after setText, a toast is shown and no search runs.
        if (StringUtil.isNullOrEmpty(mEtSearch.getText().toString())) {
            ToastUtil.showToast("搜索不能包含表情");
            return;
        }
        KeyboardUtil.hideKeyboardIfShown(this);
        mEtSearch.clearFocus();
        performSearch();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only sourceType 2 gets the first page label; every other value, 4 and 0 included, is
        // recorded under the second.
        BuriedPointUtil.savePreviousPage(QuestionSearchActivity.sourceType == 2 ? "题库搜索页" : "我的错题搜索页", "", "功能页");
    }
}
