/*
 * Shows the default search page, with a block of recent search history and a block of hot search
 * words. QuestionSearchActivity.sourceType picks the history key: 2 is question history, 4 is
 * error-question history, and any other value is course history. When sourceType is 4 the hot
 * block is hidden and never requested. Otherwise one of two network requests fills hotSearchWords,
 * which showHotSearch turns into tags. Tapping a tag posts its text as a MessageEvent on the
 * default EventBus. Every view access needs the ButterKnife binding done at the start of
 * onViewCreated.
 */
package education.comzechengeducation.question.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;

import education.comzechengeducation.BaseFragment;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.question.QuestionHotSearchBean;
import education.comzechengeducation.event.MessageEvent;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.SearchHistoryHelper;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.widget.AutoFlowLayout;
import education.comzechengeducation.widget.dialog.CentreDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class QuestionSearchDefaultFragment extends BaseFragment {
    @BindView(R.id.ll_his)
    LinearLayout mLlHis;
    @BindView(R.id.ll_hot)
    LinearLayout mLlHot;
    @BindView(R.id.auto_flow_layout_his)
    AutoFlowLayout mFlowLayoutHis;
    @BindView(R.id.auto_flow_layout_hot)
    AutoFlowLayout mFlowLayoutHot;
    @BindView(R.id.cl_not_his_content)
    ConstraintLayout mClNotHisContent;
    @BindView(R.id.cl_not_hot_content)
    ConstraintLayout mClNotHotContent;
    /**
     * Built once in onViewCreated and shared by the clear-history button, which shows it, and by
     * the confirm listener, which does the clearing.
     */
    private CentreDialog confirmDialog;
    /**
     * Backs the hot tags in the same order they are added, so a tag's position is also its index
     * here; never reassigned, so it stays non-null.
     */
    private ArrayList<String> hotSearchWords = new ArrayList<>();

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_default, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        //取消还是清空的弹窗
        confirmDialog = new CentreDialog(activity);

        // Both loaders touch bound views, so they must run after ButterKnife.bind and after the
        // dialog exists.
        loadHotSearchData();
        loadDataIfReady();

        mFlowLayoutHis.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view, List<View> itemViewLists) {
                // Re-reads the stored history on each tap instead of caching it; position matches
                // because loadDataIfReady adds items[0..9] in stored order.
                String historyKey = QuestionSearchActivity.sourceType == 2 ? SearchHistoryHelper.questionHistoryKey :
                        (QuestionSearchActivity.sourceType == 4 ? SearchHistoryHelper.errorQuestionKey : SearchHistoryHelper.courseHistoryKey);
                EventBus.getDefault().post(new MessageEvent(SearchHistoryHelper.getHistoryItems(historyKey)[position]));
            }
        });

        mFlowLayoutHot.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view, List<View> itemViewLists) {
                // Position maps directly because showHotSearch adds one tag per word, in list
                // order.
                EventBus.getDefault().post(new MessageEvent(hotSearchWords.get(position)));
            }
        });

        view.findViewById(R.id.tv_clean_his).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.show();
                confirmDialog.setData("取消", "清除", "您确定要清除搜索记录吗", "");
            }
        });

        confirmDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
            @Override
            public void onConfirmClick() {
                // Uses the same key selection as loading, so only the history of the current
                // source type is cleared.
                String historyKey = QuestionSearchActivity.sourceType == 2 ? SearchHistoryHelper.questionHistoryKey :
                        (QuestionSearchActivity.sourceType == 4 ? SearchHistoryHelper.errorQuestionKey : SearchHistoryHelper.courseHistoryKey);
                SearchHistoryHelper.clearHistory(historyKey);
                // Redraws at once, so the now-empty history shows the no-content placeholder.
                loadDataIfReady();
                ToastUtil.showToast("清空成功");
            }

            @Override
            public void onCancelClick() {
            }
        });
    }

    /**
     * Left empty; this page loads everything from onViewCreated.
     */
    @Override
    protected void loadData() {
    }

    //取出保存的历史记录，有就显示，并隐藏没有数据的布局
    public void loadDataIfReady() {
        // Clearing first keeps repeated calls, such as the one after clearing history, from
        // stacking duplicate tags.
        mFlowLayoutHis.removeAllViews();
        String historyKey = QuestionSearchActivity.sourceType == 2 ? SearchHistoryHelper.questionHistoryKey :
                (QuestionSearchActivity.sourceType == 4 ? SearchHistoryHelper.errorQuestionKey : SearchHistoryHelper.courseHistoryKey);
        String[] items = SearchHistoryHelper.getHistoryItems(historyKey);
        // Both a null and an empty result count as no history and show the placeholder.
        if (items == null || items.length == 0) {
            mClNotHisContent.setVisibility(View.VISIBLE);
        } else {
            mClNotHisContent.setVisibility(View.GONE);
            // At most 10 tags are shown; for example, 14 stored items show items[0] to items[9],
            // while 3 items show all 3.
            for (int i = 0; i < (items.length < 10 ? items.length : 10); i++) {
                mFlowLayoutHis.addView(createTagView(items[i]));
            }
        }
    }

    //找到数据，成功找到就显示，并隐藏无数据的布局
    public void showHotSearch() {
        // Old tags are removed so a second reply replaces the first instead of adding to it.
        mFlowLayoutHot.removeAllViews();
        if (hotSearchWords == null || hotSearchWords.isEmpty()) {
            mClNotHotContent.setVisibility(View.VISIBLE);
            return;
        }
        // Unlike history, hot words have no cap; every word in the list becomes a tag.
        mClNotHotContent.setVisibility(View.GONE);
        for (String word : hotSearchWords) {
            mFlowLayoutHot.addView(createTagView(word));
        }
    }

    private void loadHotSearchData() {
        // The error-question source (4) has no hot words, so the whole block is hidden and no
        // request is sent.
        if (QuestionSearchActivity.sourceType == 4) {
            mLlHot.setVisibility(View.GONE);
        } else {
            if (QuestionSearchActivity.sourceType == 2) {
                ApiRequest.getQuestionHotSearchList(new ResponseCallback<QuestionHotSearchBean>() {
                    @Override
                    public void onResponse(QuestionHotSearchBean response) {
                        // A search made before the reply has removed this page; re-adding it asks
                        // again.
                        if (!isAdded()) return;
                        // Clearing before addAll makes the list hold only the latest reply, which
                        // keeps tag positions aligned with hotSearchWords.
                        hotSearchWords.clear();
                        //处理请求到的数据
                        hotSearchWords.addAll(response.getQuestionHotSearchList());
                        showHotSearch();
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
            } else {
                ApiRequest.getAllHotSearch(new ResponseCallback<QuestionHotSearchBean>() {
                    @Override
                    public void onResponse(QuestionHotSearchBean response) {
                        // Same guard as the question branch: a reply that arrives after the
                        // fragment is detached is ignored.
                        if (!isAdded()) return;
                        hotSearchWords.clear();
                        //处理请求到的数据
                        hotSearchWords.addAll(response.getAllSysHotSearchList());
                        showHotSearch();
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
            }
        }
    }

    /**
     * Each tag is a TextView wrapped in its own LinearLayout; the wrapper is what goes into the
     * flow layout.
     */
    private View createTagView(String text) {
        LinearLayout flowView = new LinearLayout(activity);
        TextView textView = new TextView(activity);
        // The TextView is added to the wrapper first so that getLayoutParams below returns the
        // LinearLayout.LayoutParams the wrapper assigned; otherwise the cast would fail or return
        // null.
        flowView.addView(textView);
        textView.setTextColor(getResources().getColor(R.color.color333333));
        textView.setBackgroundResource(R.drawable.bg_gray_2);
        textView.setTextSize(13);
        // The padding is 8dp on the left and right and 6dp on the top and bottom, converted to
        // pixels for the screen density.
        textView.setPadding(DeviceUtil.dpToPxRoundedApp(8.0F), DeviceUtil.dpToPxRoundedApp(6.0F), DeviceUtil.dpToPxRoundedApp(8.0F), DeviceUtil.dpToPxRoundedApp(6.0F));
        textView.setText(text);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
        // A 6dp margin on every side gives 12dp between neighbouring tags.
        layoutParams.setMargins(
                DeviceUtil.dpToPxRoundedApp(6.0F),
                DeviceUtil.dpToPxRoundedApp(6.0F),
                DeviceUtil.dpToPxRoundedApp(6.0F),
                DeviceUtil.dpToPxRoundedApp(6.0F));
        textView.setLayoutParams(layoutParams);
        return flowView;
    }
}
