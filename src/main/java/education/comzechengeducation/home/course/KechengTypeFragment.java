/*
 * Shows a paged course list under a row of filter headers built from the condition list in the
 * arguments; each header opens one of three popups, and confirming a popup rewrites one piece of
 * filter state and reloads page 1. The filter state sits in three fields: queryParam holds the
 * list choice as a string, selectedParams maps subject keys to values, and extraQuery holds
 * keyword, free flag and price pairs as "&k=v" text. loadData sends pageIndex, textTitle and all
 * three filters to ApiRequest.getOfflineCourses. Pull-to-refresh, load-more and a RefreshEvent of
 * type 2 all end in loadData. The fragment registers with EventBus in onViewCreated and
 * unregisters in onDestroy.
 */
package education.comzechengeducation.home.course;

import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;

import education.comzechengeducation.BaseFragment;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseListener;
import education.comzechengeducation.bean.home.KechengHomeBean;
import education.comzechengeducation.bean.home.SaveHasMap;
import education.comzechengeducation.bean.home.searchData.kecheng.SkillTrainList;
import education.comzechengeducation.bean.question.QuestionConditionListBean;
import education.comzechengeducation.event.RefreshEvent;
import education.comzechengeducation.home.MySkillAdapter;
import education.comzechengeducation.util.DateUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KechengTypeFragment extends BaseFragment implements RefreshLoadMoreLayout.CallBack {
    /**
     * Bundle keys shared by newInstance, which writes the arguments, and onViewCreated, which
     * reads them back.
     */
    private static String ARG_LIST = "list";
    private static String ARG_TEXT_TITLE = "textTitle";
    private static String ARG_TITLE = "title";
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLoadMoreLayout)
    RefreshLoadMoreLayout mRefreshLoadMoreLayout;
    private ListPopupWindow listPopupWindow;
    private ShaixuanSubjectPopupWindow subjectPopupWindow;
    private ShaixuanMorePopupWindow morePopupWindow;
    //条件筛选集合
    private ArrayList<QuestionConditionListBean> conditionList = new ArrayList<>();
    /**
     * One-based page number. Every filter confirm and every refresh resets it to 1, load-more
     * increments it, and a failed request steps it back.
     */
    private int pageIndex = 1;
    private String title;//课程类型：是否是免费,系统课程 或者 不是免费，系统课程
    private String textTitle = "";
    private String extraQuery = "";//更多筛选，比如为免费
    /**
     * A single "&key=value" pair from the list popup; each selection replaces it.
     */
    private String queryParam = "";
    private MySkillAdapter skillAdapter;
    private ArrayList<SkillTrainList> skillCourseList = new ArrayList<>();//课程列表
    /**
     * Rebuilt from selectedSubjects on each subject confirm, and passed back to the subject popup
     * so it can restore its checked items.
     */
    private HashMap<String, String> selectedParams = new HashMap<>();//参数传值
    private ArrayList<SaveHasMap> selectedSubjects = new ArrayList<>();
    @BindView(R.id.cl_not_content)
    ConstraintLayout mClNotContent;
    /**
     * Static, so every instance shares it; each successful response overwrites it with the negated
     * DateUtil.elapsedSince of the server time.
     */
    public static long currentTime;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventRefreshData(RefreshEvent event) {
        // Only type 2 reloads; events of any other type are ignored.
        if (event.type == 2) onRefresh();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_kecheng_type, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // EventBus throws if the same subscriber registers twice. The view can be recreated while
        // the fragment lives on, and onDestroy unregisters only once, so the check is needed.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        if (getArguments() != null) {
            conditionList = (ArrayList<QuestionConditionListBean>) getArguments().get(ARG_LIST);
            textTitle = (String) getArguments().get(ARG_TEXT_TITLE);
            title = (String) getArguments().get(ARG_TITLE);
        }
        // One header cell per condition, each as wide as the short screen side divided by the
        // count, e.g. 1080 px over 3 conditions gives 360 px. A divider goes in before every cell
        // except the first, so the row reads cell, line, cell, line, cell.
        for (int a = 0; a < conditionList.size(); a++) {
            RelativeLayout l = new RelativeLayout(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DeviceUtil.getScreenShortSide() / conditionList.size(), ViewGroup.LayoutParams.MATCH_PARENT);
            l.setGravity(Gravity.CENTER);
            // A final copy of the loop index, captured by the click listener together with this
            // cell's textView.
            final int position = a;
            TextView textView = new TextView(context);
            textView.setText(conditionList.get(a).getContent());
            textView.setMaxLines(1);
            textView.setMaxEms(7);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            if (conditionList.get(a).isDefault()) {
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_down_select_sel), null);
                textView.setTextColor(getResources().getColor(R.color.color5B91FF));
            } else {
                textView.setTextColor(getResources().getColor(R.color.color333333));
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_down_select_nor), null);
            }
            textView.setCompoundDrawablePadding(DeviceUtil.dpToPxRoundedApp(2f));
            l.addView(textView);
            //隔开线
            if (a != 0) {
                View viewLine = new View(context);
                viewLine.setBackgroundResource(R.color.coloreeeeee);
                RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(DeviceUtil.dpToPxRoundedApp(1f), DeviceUtil.dpToPxRoundedApp(16f));
                mLinearLayout.addView(viewLine, lineParams);
            }
            mLinearLayout.addView(l, layoutParams);
            l.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Order decides the popup: a "默认" label or an isDefault flag opens the list
                    // popup even if the label also contains "全部". A header that matches none of
                    // the three does nothing when clicked.
                    if (conditionList.get(position).getContent().contains("默认") || conditionList.get(position).isDefault()) {
                        showListPopup(v, textView, position);
                    } else if (conditionList.get(position).getContent().contains("全部")) {
                        showSubjectPopup(v, textView, position);
                    } else if (conditionList.get(position).getContent().contains("更多")) {
                        showMorePopup(v, textView, position);
                    }
                }
            });
        }
        mRefreshLoadMoreLayout.init(new RefreshLoadMoreLayout.Config(this).canRefresh(true).canLoadMore(true));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        skillAdapter = new MySkillAdapter(context, skillCourseList, title);
        mRecyclerView.setAdapter(skillAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        loadData();

    }

    /**
     * The popup is built on the first click only, so its listener keeps the textView and position
     * from that call. A selection reads only the first query-param entry, and poz indexes its
     * paramData; e.g. keyId "sort" with value "2" gives queryParam "&sort=2".
     */
    private void showListPopup(View v, final TextView textView, final int position) {
        v.setSelected(true);
        if (listPopupWindow == null) {
            listPopupWindow = new ListPopupWindow(context, textView.getText().toString(), conditionList.get(position).getQueryParamDataList(), new ListAdapter.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int poz) {
                    textView.setText(conditionList.get(position).getQueryParamDataList().get(0).getParamData().get(poz).getName());
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_down_select_sel), null);
                    textView.setTextColor(context.getResources().getColor(R.color.color5B91FF));
                    queryParam = "&" + conditionList.get(position).getQueryParamDataList().get(0).getKeyId() + "=" + conditionList.get(position).getQueryParamDataList().get(0).getParamData().get(poz).getValue();
                    //刷新页面
                    pageIndex = 1;
                    loadData();
                }
            });
        }
        // Places the popup at x 0, just under the filter row: the row's top on screen plus its
        // height.
        int locations[] = new int[2];
        mLinearLayout.getLocationOnScreen(locations);
        listPopupWindow.showAtLocation(mLinearLayout, Gravity.NO_GRAVITY, 0, locations[1] + mLinearLayout.getHeight());
        // The listener is set again on every show, so dismissing clears the selected state of the
        // cell clicked this time.
        listPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                v.setSelected(false);
            }
        });

    }

    /**
     * Built on the first open. Later opens call setSelectedValues(selectedParams) so the popup
     * shows the last confirmed subjects.
     */
    private void showSubjectPopup(View v, final TextView textView, final int position) {
        v.setSelected(true);
        if (subjectPopupWindow == null) {
            subjectPopupWindow = new ShaixuanSubjectPopupWindow(context, conditionList.get(position).getQueryParamDataList(), new ShaixuanSubjectPopupWindow.OnFilterConfirmListener() {
                @Override
                public void onConfirm(ArrayList<SaveHasMap> list) {
                    selectedSubjects = list;
                    String labelText = "";
                    // Each label is prepended and ends with "、", so [A, B] gives "B、A、", shown as
                    // "B、A" once the trailing mark is cut. An empty list restores the header's
                    // default text and colour.
                    for (int i = 0; i < list.size(); i++) {
                        labelText = (list.get(i).getTextValue().endsWith("、") ? list.get(i).getTextValue() : list.get(i).getTextValue() + "、") + labelText;
                    }
                    if (TextUtils.isEmpty(labelText)) {
                        textView.setText(conditionList.get(position).getContent());
                        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_down_select_nor), null);
                        textView.setTextColor(context.getResources().getColor(R.color.color333333));
                    } else {
                        textView.setText(labelText.substring(0, labelText.length() - 1));
                        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_down_select_sel), null);
                        textView.setTextColor(context.getResources().getColor(R.color.color5B91FF));
                    }
                    //参数传值
                    selectedParams.clear();
                    if (!selectedSubjects.isEmpty()) {
                        for (int i = 0; i < selectedSubjects.size(); i++) {
                            selectedParams.put(selectedSubjects.get(i).getSelectKey(), selectedSubjects.get(i).getSelectValue());
                        }
                    }
                    //刷新页面
                    pageIndex = 1;
                    loadData();
                }
            });
        } else subjectPopupWindow.setSelectedValues(selectedParams);
        int locations[] = new int[2];
        mLinearLayout.getLocationOnScreen(locations);
        subjectPopupWindow.showAtLocation(mLinearLayout, Gravity.NO_GRAVITY, 0, locations[1] + mLinearLayout.getHeight());
        // Dismissing puts the last confirmed subjects back into selectedParams without clearing
        // the map first.
        subjectPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (!selectedSubjects.isEmpty()) {
                    for (int i = 0; i < selectedSubjects.size(); i++) {
                        selectedParams.put(selectedSubjects.get(i).getSelectKey(), selectedSubjects.get(i).getSelectValue());
                    }
                }
                if (!selectedSubjects.isEmpty()) {
                    for (int i = 0; i < selectedSubjects.size(); i++) {
                        selectedParams.put(selectedSubjects.get(i).getSelectKey(), selectedSubjects.get(i).getSelectValue());
                    }
                }
                v.setSelected(false);
            }
        });

    }

    private void showMorePopup(View v, final TextView textView, final int position) {
        v.setSelected(true);
        if (morePopupWindow == null) {
            morePopupWindow = new ShaixuanMorePopupWindow(context, conditionList.get(position).getQueryParamDataList(), new ShaixuanMorePopupWindow.OnFilterConfirmListener() {
                @Override
                public void onConfirm(String search, boolean isFree, String price, String priceString) {
                    String labelText = "";
                    // A null or empty keyword becomes "", so the keyword part of extraQuery is
                    // skipped further down.
                    if (!TextUtils.isEmpty(search)) {
                        labelText = "关键词：" + search + "、";
                    } else search = "";
                    if (isFree) {
                        labelText += price + "、";
                    }
                    String startPrice = "";
                    String endPrice = "";
                    // "-" means no price range. "a-b" has both bounds. A leading "-" counts as
                    // 0..n, so "-80" gives start 0 and end 80. A trailing "-" is a minimum only,
                    // so "80-" gives start 80 and an empty end.
                    if (!priceString.equals("-")) {
                        if (!priceString.startsWith("-") && !priceString.endsWith("-")) {
                            // Equal bounds show one price: "0-0" shows "免费" and "50-50" shows
                            // "¥50". Unequal bounds such as "20-80" show "¥20-80". A bound that is
                            // not a number makes Integer.valueOf throw NumberFormatException.
                            if (Integer.valueOf(priceString.split("-")[0]).intValue() == Integer.valueOf(priceString.split("-")[1]).intValue()) {
                                labelText += (Integer.valueOf(priceString.split("-")[0]) == 0 ? "免费" : ("¥" + priceString.split("-")[0])) + "、";
                            } else
                                labelText += "¥" + priceString + "、";

                            startPrice = priceString.split("-")[0];
                            endPrice = priceString.split("-")[1];
                        } else if (priceString.startsWith("-")) {
                            // replace strips every "-", so "-80" becomes "80" and the label reads
                            // "¥0-80".
                            labelText += "¥0-" + priceString.replace("-", "") + "、";
                            startPrice = "0";
                            endPrice = priceString.replace("-", "");
                        } else {
                            // "80-" keeps its label "¥80-" and sets startPrice "80", leaving
                            // endPrice empty.
                            labelText += "¥" + priceString + "、";
                            startPrice = priceString.replace("-", "");
                        }
                    }

                    if (TextUtils.isEmpty(labelText)) {
                        textView.setText(conditionList.get(position).getContent());
                        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_down_select_nor), null);
                        textView.setTextColor(context.getResources().getColor(R.color.color333333));
                    } else {
                        textView.setText(labelText.substring(0, labelText.length() - 1));
                        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_down_select_sel), null);
                        textView.setTextColor(context.getResources().getColor(R.color.color5B91FF));
                    }
                    // Keys are picked by each entry's type: 1 for the keyword, 4 for the free
                    // flag, and 5 for the price start and end keys. If a type occurs more than
                    // once, the last entry wins.
                    String keyName = "";
                    String keyName2 = "";
                    String keyName3 = "";
                    String keyName4 = "";
                    for (int i = 0; i < conditionList.get(position).getQueryParamDataList().size(); i++) {
                        if (conditionList.get(position).getQueryParamDataList().get(i).getType() == 1) {
                            keyName = conditionList.get(position).getQueryParamDataList().get(i).getKeyId();
                        } else if (conditionList.get(position).getQueryParamDataList().get(i).getType() == 4) {
                            // 是否免费
                            keyName2 = conditionList.get(position).getQueryParamDataList().get(i).getKeyId();
                        } else if (conditionList.get(position).getQueryParamDataList().get(i).getType() == 5) {
                            keyName3 = conditionList.get(position).getQueryParamDataList().get(i).getStartKey();
                            keyName4 = conditionList.get(position).getQueryParamDataList().get(i).getEndKey();
                        }
                    }
                    // A pair is added only when its key was found, and the keyword also needs
                    // non-empty text. The keyword is Uri-encoded here and decoded again in
                    // queryToMap, and isFree is written as "true" or "false". Example:
                    // "&kw=java&free=false&sp=20&ep=80".
                    extraQuery = (TextUtils.isEmpty(search) ? "" : ("&" + keyName + "=" + Uri.encode(search))) +
                            (TextUtils.isEmpty(keyName2) ? "" : ("&" + keyName2 + "=" + isFree)) +
                            (TextUtils.isEmpty(keyName3) ? "" : ("&" + keyName3 + "=" + startPrice)) +
                            (TextUtils.isEmpty(keyName4) ? "" : ("&" + keyName4 + "=" + endPrice));
                    Log.d("数据", extraQuery);
                    //刷新页面
                    pageIndex = 1;
                    loadData();
                }
            });
        } else {
            // A later open restores the earlier selections instead of building a new popup.
            morePopupWindow.restoreSelections();
        }
        // This popup is placed at the bottom of the row's visible rectangle, not at its top plus
        // height as the other two are.
        Rect rect = new Rect();
        mLinearLayout.getGlobalVisibleRect(rect);
        morePopupWindow.showAtLocation(mLinearLayout, Gravity.NO_GRAVITY, 0, rect.bottom);
        morePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                v.setSelected(false);
            }
        });

    }

    @Override
    public void onRefresh() {
        // Filters are kept and only the page restarts, so loadData clears the list before adding
        // the new page.
        pageIndex = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        // The increment happens before the request, and onErrorResponse undoes it if the request
        // fails.
        pageIndex++;
        loadData();
    }

    /**
     * The order of the arguments differs from the field names: the title parameter goes to
     * ARG_TEXT_TITLE, which fills textTitle, and typeTitle goes to ARG_TITLE, which fills title.
     * loadData calls title.contains, so the fragment needs these arguments.
     */
    public static KechengTypeFragment newInstance(ArrayList<QuestionConditionListBean> conditionList, String title, String typeTitle) {
        KechengTypeFragment fragment = new KechengTypeFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_LIST, conditionList);
        args.putSerializable(ARG_TEXT_TITLE, title);
        args.putSerializable(ARG_TITLE, typeTitle);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Filters kept as "&key=value&key2=value2" go to the request as a parameter map.
     */
    private static HashMap<String, String> queryToMap(String query) {
        // Splitting "&a=1&b=x%20y" gives a leading empty piece, which is skipped because it has no
        // "=", and yields {a=1, b=x y}. The key ends at the first "=". An empty query gives an
        // empty map, and a key that appears again later overwrites the earlier value.
        HashMap<String, String> map = new HashMap<>();
        for (String pair : query.split("&")) {
            if (pair.contains("=")) {
                map.put(pair.substring(0, pair.indexOf("=")), Uri.decode(pair.substring(pair.indexOf("=") + 1)));
            }
        }
        return map;
    }

    /**
     * 加载数据
     */
    protected void loadData() {
        // When title contains "免费", the fixed zero price pair is placed before extraQuery, so an
        // extraQuery pair with the same key overrides it in queryToMap. The page size is 10.
        ApiRequest.getOfflineCourses(pageIndex, textTitle, queryParam, selectedParams, queryToMap((title.contains("免费") ? "&startPrice=0&endPrice=0" : "") + extraQuery),
                10, new ResponseListener<KechengHomeBean>() {
                    @Override
                    public void onResponse(KechengHomeBean response) {
                        currentTime = -DateUtil.elapsedSince(response.getCurrentTime());
                        // Page 1 replaces the list; later pages append to it.
                        if (pageIndex == 1) {
                            skillCourseList.clear();
                        }
                        mRefreshLoadMoreLayout.stopRefresh();
                        mRefreshLoadMoreLayout.stopLoadMore();
                        skillCourseList.addAll(response.getSkillCourseList().getRecords());
                        // A page shorter than 10 items, including an empty page, triggers
                        // stopRefresh(true, true). A full page does not.
                        if (response.getSkillCourseList().getRecords().size() < 10) {
                            mRefreshLoadMoreLayout.stopRefresh(true, true);
                        }
                        // The empty view depends on the whole list, not only on the page just
                        // loaded.
                        if (skillCourseList.isEmpty()) {
                            mClNotContent.setVisibility(View.VISIBLE);
                        } else {
                            mClNotContent.setVisibility(View.GONE);
                        }
                        skillAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        mRefreshLoadMoreLayout.stopRefresh();
                        mRefreshLoadMoreLayout.stopLoadMore();
                        // Undoes onLoadMore's increment so the next load-more asks for the same
                        // page again; page 1 is never decremented.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                    }
                });
    }

}
