/*
 * Runs the home search screen: a default fragment fills the container until a search runs, and
 * then a new result fragment replaces it. Every search runs through performSearch, whether from
 * the search button, the keyboard's search action or a MessageEvent received on the main thread.
 * The public static searchInfo comes from the launch intent and supplies the hint. When the field
 * is blank, searchInfo is searched instead. Clearing the field while results show puts the same
 * default fragment instance back.
 */
package education.comzechengeducation.home.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.bean.home.AdBean;
import education.comzechengeducation.event.EventClose;
import education.comzechengeducation.event.MessageEvent;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.InputFilters;
import education.comzechengeducation.util.KeyboardUtil;
import education.comzechengeducation.util.SearchHistoryHelper;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.util.StringUtil;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.util.WebStartUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页搜索页面
 */
public class AllSearchActivity extends BaseActivity implements TextView.OnEditorActionListener {

    @BindView(R.id.ll_question_top)
    LinearLayout mLlQuestionTop;
    @BindView(R.id.tv_all_search)
    TextView mTvAllSearch;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    private AllSearchDefaultFragment defaultFragment;
    private AllSearchResultFragment resultFragment;
    public static AdBean searchInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_search);
        ButterKnife.bind(this);
        searchInfo = null;
        // The static field outlives each instance, so it is overwritten on every creation;
        // getSerializableExtra yields null when the intent carries no "searchInfoList" extra.
        searchInfo = (AdBean) getIntent().getSerializableExtra("searchInfoList");
        // Top padding equal to the status bar height keeps the header row below the status bar.
        mLlQuestionTop.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);

        defaultFragment = new AllSearchDefaultFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.container, defaultFragment);
        // commitAllowingStateLoss does not throw if state was already saved, at the cost of
        // possibly losing this transaction.
        fragmentTransaction.commitAllowingStateLoss();

        mEtSearch.setOnEditorActionListener(this);
        mEtSearch.setFilters(InputFilters.filters);
        if (searchInfo != null)
            mEtSearch.setHint(searchInfo.getSearchText());
    }

    /**
     * postId is the AdBean stored under "searchInfoList", the key onCreate reads back.
     */
    public static void start(Activity mContext, AdBean postId) {
        Intent intent = new Intent(mContext, AllSearchActivity.class);
        intent.putExtra("searchInfoList", postId);
        mContext.startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BuriedPointUtil.savePreviousPage("首页搜索页", "", "功能页");
    }


    @OnClick({R.id.iv_question_close, R.id.tv_all_search})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_question_close:
                ActivityManagerUtil.getInstance().finishTopActivity();
                break;
            case R.id.tv_all_search:
                performSearch();
                break;
        }

    }

    @OnTextChanged(R.id.et_search)
    public void OnTextSearchChanged(CharSequence text) {
        // Default fragment not added means showNetworkStatus(true) removed it, so results are
        // showing. Only then does an emptied field restore the default page, which avoids adding
        // the fragment twice. setText in onEventSearch also triggers this.
        if (text.length() == 0 && !defaultFragment.isAdded()) {
            showNetworkStatus(false);
        }
    }

    /**
     * 切换搜索结果页与默认页
     */
    private void showNetworkStatus(boolean isNetwork) {
        // With true, removes both fragments, adds a fresh result fragment and hides the search
        // button. With false, removes any result fragment and re-adds the kept defaultFragment, so
        // the caller must ensure it is not already added.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (null != resultFragment)
            fragmentTransaction.remove(resultFragment);
        if (isNetwork) {
            if (null != defaultFragment)
                fragmentTransaction.remove(defaultFragment);
            resultFragment = new AllSearchResultFragment();
            fragmentTransaction.add(R.id.container, resultFragment);
            mTvAllSearch.setVisibility(View.GONE);
        } else {
            fragmentTransaction.add(R.id.container, defaultFragment);
            mTvAllSearch.setVisibility(View.VISIBLE);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void performSearch() {
        // Blank means empty or only spaces. Only ' ' is stripped, so "   " becomes "" and counts
        // as blank, but a tab does not.
        if (TextUtils.isEmpty(mEtSearch.getText().toString()) || TextUtils.isEmpty(mEtSearch.getText().toString().replace(" ", ""))) {
            if (searchInfo == null) {
                ToastUtil.showToast("搜索内容不能为空");
            } else {
                // Forward type 0 posts the text as a MessageEvent, the event onEventSearch
                // handles. That fills the field and calls back here with non-blank text. Other
                // types open a jump target and never reach the result fragment.
                if (searchInfo.getForwardType() == 0) {
                    SearchHistoryHelper.saveHistory(new AdBean(searchInfo.getSearchText()), SearchHistoryHelper.SEARCH_ALL_ENUM);
                    EventBus.getDefault().post(new MessageEvent(searchInfo.getSearchText()));
                } else {
                    SearchHistoryHelper.saveHistory(searchInfo, SearchHistoryHelper.SEARCH_ALL_ENUM);
                    WebStartUtil.openJumpTarget(this, searchInfo.getForwardType(), searchInfo.getGoodsId(), searchInfo.getSearchText(), searchInfo.getUrl(), searchInfo.getGoodsData(), "全文搜索", "空状态");
                }
            }
        } else if (mEtSearch.getText().toString().length() > 10) {
            // Reached for non-blank text over 10 chars; "hello world" has length 11, space
            // included, and is rejected.
            ToastUtil.showToast("搜索关键字不能超过10个字符哦");
        } else {
            // Valid input: posts EventClose(true), hides the keyboard, swaps in a new result
            // fragment, then records the raw typed text in history.
            EventBus.getDefault().post(new EventClose(true));
            KeyboardUtil.hideKeyboard(this);
            showNetworkStatus(true);
            SearchHistoryHelper.saveHistory(new AdBean(mEtSearch.getText().toString()), SearchHistoryHelper.SEARCH_ALL_ENUM);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is consumed; returning false lets other actions get default
        // handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            performSearch();
            return true;
        }
        return false;
    }


    /**
     * 收到搜索事件后填入关键字并搜索
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSearch(MessageEvent event) {
        mEtSearch.setText(event.message);

        // setText passes the message through the InputFilters set in onCreate, so a message
        // filtered down to nothing leaves the field empty and stops here.
        if (StringUtil.isNullOrEmpty(mEtSearch.getText().toString())) {
            ToastUtil.showToast("搜索不能包含表情");
            return;
        }
        KeyboardUtil.hideKeyboard(this);
        mEtSearch.clearFocus();

        performSearch();
    }

}
