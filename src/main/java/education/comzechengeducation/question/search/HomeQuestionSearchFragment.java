/*
 * Shows a horizontal row of question-search mode tabs and, below it, one
 * ScrollOnlineQuestionFragment per mode, with only the selected mode's fragment visible.
 * onViewCreated fetches the mode list, fills queryModeList and builds one child fragment per index
 * into fragmentMap, then refreshes the adapter. Binding the row at selectedIndex calls
 * switchFragment, which hides the previous child and adds or shows the new one in
 * fl_video_kecheng_question. A tab click only changes selectedIndex and rebinds, so the switch
 * itself happens through that bind. The adapter and these methods share queryModeList, fragmentMap
 * and selectedIndex, which must stay index-aligned.
 */
package education.comzechengeducation.question.search;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;

import education.comzechengeducation.BaseFragment;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.question.QueryModeIdDataList;
import education.comzechengeducation.bean.question.QuestionSearchModeListBean;
import education.comzechengeducation.util.DeviceUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeQuestionSearchFragment extends BaseFragment {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private SearchTypeAdapter searchTypeAdapter;
    private ArrayList<QueryModeIdDataList> queryModeList = new ArrayList<>();
    /**
     * Keyed by tab index and filled only in the mode-list response, so there is one key for every
     * index of queryModeList.
     */
    private HashMap<Integer, ScrollOnlineQuestionFragment> fragmentMap = new HashMap<>();
    //选中的position
    private int selectedIndex = 0;
    //当前的fragment
    private ScrollOnlineQuestionFragment currentFragment;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_question_search, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);
        searchTypeAdapter = new SearchTypeAdapter(activity);
        mRecyclerView.setAdapter(searchTypeAdapter);
        ApiRequest.getQuestionModeList(new ResponseCallback<QuestionSearchModeListBean>() {
            @Override
            public void onResponse(QuestionSearchModeListBean response) {
                // Clearing first keeps a repeated response from appending duplicate tabs, and put
                // overwrites fragmentMap entries at the same indices.
                queryModeList.clear();
                queryModeList.addAll(response.getQueryModeIdDataList());
                for (int i = 0; i < queryModeList.size(); i++) {
                    fragmentMap.put(i, ScrollOnlineQuestionFragment.newInstance(queryModeList.get(i).getModeId(), queryModeList.get(i).getCustomizeId()));
                }
                if (!queryModeList.isEmpty()) {
                    // Gives switchFragment a non-null fragment to hide on the first bind of the
                    // selected tab; with an empty list it stays null.
                    currentFragment = ScrollOnlineQuestionFragment.newInstance(queryModeList.get(0).getModeId(), queryModeList.get(0).getCustomizeId());
                }
                // The rebind runs onBindViewHolder, and the bind at selectedIndex (0 at first)
                // performs the initial fragment switch.
                searchTypeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
    }

    @Override
    protected void loadData() {

    }

    class SearchTypeAdapter extends RecyclerView.Adapter<MyHolder> {

        private Context context;

        SearchTypeAdapter(Context context) {
            this.context = context;
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, int position) {
            // The cast requires the item's LinearLayout to sit directly inside a RelativeLayout in
            // item_search_video, or it fails at bind time.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.mLinearLayout.getLayoutParams();
            //数量不超过4个时平分宽度，否则按名称长度计算宽度
            if (queryModeList.size() <= 4) {
                // Example: if getShortSidePixels returns 1080, each of up to four tabs is 270 px
                // wide.
                params.width = DeviceUtil.getShortSidePixels(activity) / 4;
            } else {
                if (queryModeList.get(position).getModeName().length() <= 4) {
                    params.width = DeviceUtil.getShortSidePixels(activity) / 4 - DeviceUtil.dpToPxRoundedApp(7);
                } else {
                    // Example with more than four tabs, a 1080 short side, and dpToPxRoundedApp
                    // giving 21 for 7 and 33 for 11: a six-character name gets 270 - 21 + 2 * 33 =
                    // 315 px, and a three-character name gets 249 px.
                    params.width = DeviceUtil.getShortSidePixels(activity) / 4 - DeviceUtil.dpToPxRoundedApp(7) + (queryModeList.get(position).getModeName().length() - 4) * DeviceUtil.dpToPxRoundedApp(11f);
                }
            }
            holder.mLinearLayout.setLayoutParams(params);
            // With a single tab, position 0 matches this first branch, so the last-item padding is
            // never applied to it.
            if (position == 0) {
                //第一个左范围大一些
                holder.mLinearLayout.setPadding(DeviceUtil.dpToPxRoundedApp(14), DeviceUtil.dpToPxRoundedApp(12), DeviceUtil.dpToPxRoundedApp(7), DeviceUtil.dpToPxRoundedApp(12));
            } else if (position + 1 == queryModeList.size()) {
                //最后一个右范围大一些
                holder.mLinearLayout.setPadding(DeviceUtil.dpToPxRoundedApp(7), DeviceUtil.dpToPxRoundedApp(12), DeviceUtil.dpToPxRoundedApp(14), DeviceUtil.dpToPxRoundedApp(12));
            } else {
                //中间的范围一样
                holder.mLinearLayout.setPadding(DeviceUtil.dpToPxRoundedApp(7), DeviceUtil.dpToPxRoundedApp(12), DeviceUtil.dpToPxRoundedApp(7), DeviceUtil.dpToPxRoundedApp(12));

            }
            holder.mTvSearchType.setText(queryModeList.get(position).getModeName());
            // The selected state is set on every bind because recycled holders may still carry
            // another tab's state.
            if (position == selectedIndex) {
                holder.mTvSearchType.setSelected(true);
            } else {
                holder.mTvSearchType.setSelected(false);
            }
            // Every rebind of the selected row repeats this call, and switchFragment does nothing
            // when the target is already current.
            if (holder.mTvSearchType.isSelected()) {
                switchFragment(currentFragment, fragmentMap.get(position));
                currentFragment = fragmentMap.get(position);
            }
            holder.mTvSearchType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured at bind time; notifyDataSetChanged rebinds all rows, so
                    // each listener is replaced with the current position.
                    selectedIndex = position;
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return queryModeList.size();
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_video, parent, false);
            return new MyHolder(view);
        }
    }

    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_search_type)
        TextView mTvSearchType;
        @BindView(R.id.mLinearLayout)
        LinearLayout mLinearLayout;

        MyHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //模式tab 切换课程tab对应的视图（ScrollOnlineQuestionFragment）
    public void switchFragment(ScrollOnlineQuestionFragment from, ScrollOnlineQuestionFragment to) {
        // to must be non-null. currentFragment is updated before the transaction, so a repeated
        // call with the same target does nothing.
        if (currentFragment != to) {
            currentFragment = to;
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            // A fragment not yet attached to the child manager is added on its first selection,
            // and later selections only show it, so each mode's fragment is created once and kept
            // while hidden.
            if (!to.isAdded()) {
                transaction.hide(from).add(R.id.fl_video_kecheng_question, to).commit();
            } else {
                transaction.hide(from).show(to).commit();
            }
        }
    }
}
