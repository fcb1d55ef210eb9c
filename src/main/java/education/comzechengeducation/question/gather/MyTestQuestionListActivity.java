/*
 * Shows two pages of test questions, for error-prone and hot questions, each with its own strip of
 * filter conditions loaded from the server. onCreate builds the pager, starts both condition
 * requests and picks the first page from the launch title. addConditionTabs turns each condition
 * into a clickable label that opens one of three lazily built popups. Popup callbacks update the
 * label text and the shared filter fields, then postFilterEvent broadcasts them on EventBus along
 * with the current page title. The filter fields are single instances, so both pages read and
 * write the same values.
 */
package education.comzechengeducation.question.gather;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.home.SaveHasMap;
import education.comzechengeducation.bean.question.QuestionConditionBean;
import education.comzechengeducation.bean.question.QuestionConditionListBean;
import education.comzechengeducation.event.MapPairEvent;
import education.comzechengeducation.home.course.GeneralFilterPopupWindow;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.widget.viewpagerindicator.NewTabPageIndicator;
import education.comzechengeducation.widget.viewpagerindicator.TabPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.EventBus;

public class MyTestQuestionListActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.indicator)
    NewTabPageIndicator mIndicator;
    @BindView(R.id.cl_titleView)
    ConstraintLayout mClTitleView;
    @BindView(R.id.mLinearLayoutWrong)
    LinearLayout mLinearLayoutWrong;
    @BindView(R.id.mLinearLayoutHot)
    LinearLayout mLinearLayoutHot;
    @BindView(R.id.mRelativeLayout)
    RelativeLayout mRelativeLayout;
    private QuestionTabAdapter pagerAdapter;
    /**
     * Index order is the page order, so index 0 is the error-prone page and index 1 the hot page;
     * the same strings go to the fragments and to postFilterEvent.
     */
    public static String[] tabTitles = new String[]{"易错试题", "热点试题"};
    private String title;
    /**
     * Six cached popups, one per filter kind (default, all, more) for each page; each is built on
     * first click and reused afterwards.
     */
    private GeneralFilterPopupWindow defaultFilterWrong;
    private GeneralFilterPopupWindow allFilterWrong;
    private GeneralFilterPopupWindow moreFilterWrong;
    private GeneralFilterPopupWindow defaultFilterHot;
    private GeneralFilterPopupWindow allFilterHot;
    private GeneralFilterPopupWindow moreFilterHot;
    /**
     * Condition lists for page 0 and page 1, each replaced whole when its request returns.
     */
    private ArrayList<QuestionConditionListBean> wrongConditions = new ArrayList<>();
    private ArrayList<QuestionConditionListBean> hotConditions = new ArrayList<>();
    private ArrayList<SaveHasMap> saveHasMapList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_test_question_list);
        ButterKnife.bind(this);
        // Pads the title bar by the status bar height so its content sits below the status bar.
        mClTitleView.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);
        // Both preferences are written before setupViewPager creates the fragments, so pages that
        // read them see answer mode and a cleared exam flag.
        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mQuestionAnswerPattern, "DATI").apply();
        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mQuestionKaoshi, false).apply();
        // The title comes from the extra set in start; a value other than "易错试题" selects the hot
        // page below.
        title = getIntent().getStringExtra("title");
        // The pager and indicator must exist before setCurrentItem, and before the condition
        // responses call addConditionTabs, which reads the current item.
        setupViewPager();
        findViewById(R.id.iv_title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManagerUtil.getInstance().finishTopActivity();
            }
        });
        // Both requests are asynchronous, so the filter strips fill in after onCreate returns.
        loadConditions();
        // Any title except "易错试题" opens page 1. Setting the item here may not fire onPageSelected,
        // so the two strips' visibility is set directly on the next lines.
        mViewPager.setCurrentItem(title.equals("易错试题") ? 0 : 1);
        mLinearLayoutWrong.setVisibility(title.equals("易错试题") ? View.VISIBLE : View.GONE);
        mLinearLayoutHot.setVisibility(title.equals("易错试题") ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Records this page as the previous page, named from the title plus "页".
        BuriedPointUtil.savePreviousPage(title+"页", "", "三级页");
    }

    /**
     * Result of the last "更多" popup submit, written only by applyFilterSelection with type 2.
     */
    private HashMap<String, String> moreSelectValueMap = new HashMap<>();//更多选中的结果
    /**
     * Query fragment from the last single-choice pick, in the form "&key=value", built by
     * applySelectedItem.
     */
    private String selectedQuery = "";//排序选中的结果
    /**
     * Result of the last "全部" popup submit, written only by applyFilterSelection with type 1.
     */
    private HashMap<String, String> allSelectValueMap = new HashMap<>();//全部选中的结果

    /**
     * 更新选中结果
     */
    private void postFilterEvent() {
        // The event names the page visible at posting time and carries all three filter values
        // together, so listeners get the full filter state, not just the change.
        MapPairEvent event = new MapPairEvent(tabTitles[mViewPager.getCurrentItem()], moreSelectValueMap, selectedQuery, allSelectValueMap);
        EventBus.getDefault().post(event);
    }

    /**
     * 请求筛选条件数据
     */
    private void loadConditions() {
        // The response's first group supplies the strip. An empty group list returns early and
        // leaves the strip empty. Errors are ignored, so a failed request also leaves no filter
        // tabs.
        ApiRequest.getQuestionModeData("易错试题", new ResponseCallback<QuestionConditionBean>() {
            @Override
            public void onResponse(QuestionConditionBean result) {
                if (result.getQueryParamDataList().isEmpty()) return;
                // Cleared before refilling, so a repeated response replaces the stored conditions
                // instead of appending to them.
                wrongConditions.clear();
                wrongConditions.addAll(result.getQueryParamDataList().get(0).getQueryParamDataList());
                // Index 0 ties this list to the error-prone page; addConditionTabs appends views
                // to the layout without removing any existing ones.
                addConditionTabs(0, wrongConditions, mLinearLayoutWrong);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        // Same flow as the request above, but for the hot page (index 1) and its own list and
        // layout.
        ApiRequest.getQuestionModeData("热点试题", new ResponseCallback<QuestionConditionBean>() {
            @Override
            public void onResponse(QuestionConditionBean result) {
                if (result.getQueryParamDataList().isEmpty()) return;
                hotConditions.clear();
                hotConditions.addAll(result.getQueryParamDataList().get(0).getQueryParamDataList());
                addConditionTabs(1, hotConditions, mLinearLayoutHot);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
    }


    private void setupViewPager() {
        pagerAdapter = new QuestionTabAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        //ViewPager缓存的页面数
        mViewPager.setOffscreenPageLimit(4);
        mIndicator.setViewPager(mViewPager);
        mIndicator.notifyDataSetChanged();
        // The listener is set on the indicator, not the pager, which suggests the indicator
        // forwards page events. Whatever the route, onPageSelected keeps the visible strip in step
        // with the page.
        mIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 shows the error-prone strip; any other position shows the hot strip.
                mLinearLayoutWrong.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                mLinearLayoutHot.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Supplies both the fragment for each page and the custom tab views that the indicator draws.
     */
    private class QuestionTabAdapter extends FragmentPagerAdapter implements TabPagerAdapter {

        QuestionTabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets a new fragment keyed by its title; FragmentPagerAdapter calls this
            // only when it holds no fragment for that position.
            return MyTestQuestionListFragment.newInstance(tabTitles[position]);
        }

        @Override
        public void setTabSelected(View tab, boolean isLastSelected, int position) {
            TextView tv = tab.findViewById(R.id.label_tab);
            tv.setSelected(isLastSelected);
            tv.setTypeface(Typeface.defaultFromStyle(isLastSelected ? Typeface.BOLD : Typeface.NORMAL));
        }

        @Override
        public void setTextColor(View tab, boolean isSelected, int width) {

        }

        @Override
        public View getTabView(View tab, int position) {
            // Inflates a new tab only when no view is passed in for reuse; the application context
            // is used for inflating.
            if (tab == null) {
                tab = LayoutInflater.from(BaseApplication.getAppInstance()).inflate(R.layout.search_tab_view, null);
            }
            // Positions past the title array get the view back with no text set.
            if (position < tabTitles.length) {
                TextView title = tab.findViewById(R.id.label_tab);
                // 21dp horizontal padding on each side keeps the two tab labels apart.
                title.setPadding(DeviceUtil.dpToPxRoundedApp(21.0F), 0, DeviceUtil.dpToPxRoundedApp(21.0F), 0);
                title.setTextSize(18);
                title.setText(tabTitles[position]);
            }
            return tab;
        }

        @Override
        public void onTabReselected(View tab, int position) {

        }
    }

    /**
     * The title extra chooses the opening page and the page name used in onPause.
     */
    public static void start(Activity activity, String title) {
        Intent intent = new Intent(activity, MyTestQuestionListActivity.class);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    /**
     * Builds one clickable label per condition in viewTab; viewPosition is not read in the body.
     * Each cell is as wide as the screen's short side divided by the condition count, e.g. 1080 px
     * over 3 conditions gives 360 px each. The divider widths are added on top of that.
     */
    private void addConditionTabs(int viewPosition, ArrayList<QuestionConditionListBean> tabList, LinearLayout viewTab) {
        for (int i = 0; i < tabList.size(); i++) {
            final RelativeLayout layout = new RelativeLayout(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((DeviceUtil.getScreenShortSide() / tabList.size()), ViewGroup.LayoutParams.MATCH_PARENT);
            layout.setGravity(Gravity.CENTER);
            final TextView label = new TextView(this);
            label.setText(tabList.get(i).getContent());//内容
            label.setMaxLines(1);
            label.setMaxEms(7);
            label.setEllipsize(TextUtils.TruncateAt.END);
            // Conditions flagged as default start in the highlight color with the selected down
            // arrow; the rest start dark with the normal arrow.
            if (tabList.get(i).isDefault()) {//默认选中的
                label.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_down_select_sel), null);
                label.setTextColor(getResources().getColor(R.color.color5B91FF));
            } else {
                label.setTextColor(getResources().getColor(R.color.color333333));
                label.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_down_select_nor), null);
            }
            label.setCompoundDrawablePadding(DeviceUtil.dpToPxRoundedApp(2.0F));
            layout.addView(label);
            // A 1dp by 16dp divider goes before every cell but the first, so three conditions give
            // the order cell, line, cell, line, cell.
            if (i != 0) {
                View view = new View(this);
                view.setBackgroundResource(R.color.coloreeeeee);
                RelativeLayout.LayoutParams paramsLine = new RelativeLayout.LayoutParams(DeviceUtil.dpToPxRoundedApp(1.0F), DeviceUtil.dpToPxRoundedApp(16.0F));
                viewTab.addView(view,paramsLine);
            }
            viewTab.addView(layout, params);
            // Copies the loop index into a final local for the click listener.
            final int position = i;
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The order of checks matters. A label with "默认", or one flagged default,
                    // always opens the default popup, even if it also contains "全部" or "更多". A
                    // label that matches none of the three words does nothing on click.
                    if (tabList.get(position).getContent().contains("默认") || tabList.get(position).isDefault()) {
                        showDefaultFilterPopup(v, tabList, label, position);
                    } else if (tabList.get(position).getContent().contains("全部"))
                    {
                        showAllFilterPopup(v, tabList, label, position);
                    } else if (tabList.get(position).getContent().contains("更多")) {
                        showMoreFilterPopup(v, tabList, label, position);
                    }
                }
            });
            // Runs inside the loop, after each cell. It re-syncs both strips with the current
            // page, since the response may arrive after the user has switched pages.
            mLinearLayoutWrong.setVisibility(mViewPager.getCurrentItem() == 0 ? View.VISIBLE : View.GONE);
            mLinearLayoutHot.setVisibility(mViewPager.getCurrentItem() == 0 ?  View.GONE: View.VISIBLE);
        }
    }

    /**
     * 默认弹出框
     */
    private void showDefaultFilterPopup(final View v, final ArrayList<QuestionConditionListBean> tabList, final TextView label, final int position) {
        // The label is marked selected before the arrow is chosen, so the next line always shows
        // the blue up arrow here.
        label.setSelected(true);
        label.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(label.isSelected() ? R.drawable.ic_arrow_up_blue : R.drawable.ic_arrow_up_black), null);
        if (mViewPager.getCurrentItem() == 0) {
            // Built once per page. The listener keeps the label, list and position from the first
            // click, and later clicks only reopen the same popup. Unlike the other two popups, no
            // saved selection is restored on reopen.
            if (defaultFilterWrong == null) {
                defaultFilterWrong = new GeneralFilterPopupWindow(this, tabList.get(position).getQueryParamDataList(), new GeneralFilterPopupWindow.FilterListener() {
                    @Override
                    public void OnGeneralDismissSelect() {
                        // On dismiss the arrow flips back down. The color shows whether a
                        // selection is active, based on the label's selected state, which
                        // applyFilterSelection sets.
                        if (!label.isSelected()) {
                            label.setTextColor(getResources().getColor(R.color.color3D414D));
                            label.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down_black), null);
                        } else {
                            label.setTextColor(getResources().getColor(R.color.color4070FF));
                            label.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down_blue), null);
                        }
                    }

                    @Override
                    public void OnGeneralFilterSortSelect(int position2) {//普通选择器内选中的
                        // A single-choice pick renames the label and rebuilds selectedQuery from
                        // this condition's first child.
                        applySelectedItem(label, tabList, position, position2);
                    }

                    @Override
                    public void onFilterSubmit(ArrayList<SaveHasMap> balance, String keyword, boolean ifosmary, String a, String b) {//选中的汇总
                        // Type 0 changes only the label; neither stored map is touched, but the
                        // current filter state is still broadcast.
                        applyFilterSelection(tabList.get(position).getQueryParamDataList(), label, tabList, balance, keyword, ifosmary, a, b, position, 0);
                    }
                });
            }
            int[] location = new int[2];
            // Places the popup's top edge at the bottom of mRelativeLayout: its on-screen y plus
            // its height.
            mRelativeLayout.getLocationOnScreen(location);
            defaultFilterWrong.showAtLocation(mRelativeLayout, Gravity.NO_GRAVITY, 0, location[1] + mRelativeLayout.getHeight());
        } else {
            if (defaultFilterHot == null) {
                defaultFilterHot = new GeneralFilterPopupWindow(this, tabList.get(position).getQueryParamDataList(), new GeneralFilterPopupWindow.FilterListener() {
                    @Override
                    public void OnGeneralDismissSelect() {
                        if (!label.isSelected()) {
                            label.setTextColor(getResources().getColor(R.color.color3D414D));
                            label.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down_black), null);
                        } else {
                            label.setTextColor(getResources().getColor(R.color.color4070FF));
                            label.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down_blue), null);
                        }
                    }

                    @Override
                    public void OnGeneralFilterSortSelect(int position2) {//普通选择器内选中的
                        applySelectedItem(label, tabList, position, position2);
                    }

                    @Override
                    public void onFilterSubmit(ArrayList<SaveHasMap> balance, String keyword, boolean ifosmary, String a, String b) {//选中的汇总
                        applyFilterSelection(tabList.get(position).getQueryParamDataList(), label, tabList, balance, keyword, ifosmary, a, b, position, 0);
                    }
                });
            }
            int[] location = new int[2];
            mRelativeLayout.getLocationOnScreen(location);
            defaultFilterHot.showAtLocation(mRelativeLayout, Gravity.NO_GRAVITY, 0, location[1] + mRelativeLayout.getHeight());
        }
    }

    /**
     * 更多弹出框
     */
    private void showMoreFilterPopup(final View v, final ArrayList<QuestionConditionListBean> tabList, final TextView label, final int position) {
        // The arrow is set from the label's current selected state, which stays as the last submit
        // left it; this method does not change it.
        label.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(label.isSelected() ? R.drawable.ic_arrow_up_blue : R.drawable.ic_arrow_up_black), null);
        if (mViewPager.getCurrentItem() == 0) {
            // On a reopen, updateSelectedParams gets the map saved on the first child at the last
            // "更多" submit, so the popup can show the earlier choices.
            if (moreFilterWrong == null) {
                moreFilterWrong = new GeneralFilterPopupWindow(this, tabList.get(position).getQueryParamDataList(), new GeneralFilterPopupWindow.FilterListener() {
                    @Override
                    public void OnGeneralDismissSelect() {
                        if (!label.isSelected()) {
                            label.setTextColor(getResources().getColor(R.color.color3D414D));
                            label.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down_black), null);
                        } else {
                            label.setTextColor(getResources().getColor(R.color.color4070FF));
                            label.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down_blue), null);
                        }
                    }

                    @Override
                    public void OnGeneralFilterSortSelect(int position2) {//普通选择器内选中的
                        applySelectedItem(label, tabList, position, position2);
                    }

                    @Override
                    public void onFilterSubmit(ArrayList<SaveHasMap> balance, String keyword, boolean ifosmary, String a, String b) {//选中的汇总
                        // Type 2 stores the result in moreSelectValueMap.
                        applyFilterSelection(tabList.get(position).getQueryParamDataList(), label, tabList, balance, keyword, ifosmary, a, b, position, 2);
                    }
                });
            } else {
                moreFilterWrong.updateSelectedParams(tabList.get(position).getQueryParamDataList().get(0).getmSelectValueMap());
            }
            Rect mRect = new Rect();
            // This popup is placed from the global visible rectangle's bottom, not from screen
            // location plus height as the other two are.
            mRelativeLayout.getGlobalVisibleRect(mRect);
            moreFilterWrong.showAtLocation(mRelativeLayout, Gravity.NO_GRAVITY, 0, mRect.bottom);
        } else {
            if (moreFilterHot == null) {
                // Same as the page-0 branch, but built and cached for the hot page.
                moreFilterHot = new GeneralFilterPopupWindow(this, tabList.get(position).getQueryParamDataList(), new GeneralFilterPopupWindow.FilterListener() {
                    @Override
                    public void OnGeneralDismissSelect() {
                        if (!label.isSelected()) {
                            label.setTextColor(getResources().getColor(R.color.color3D414D));
                            label.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down_black), null);
                        } else {
                            label.setTextColor(getResources().getColor(R.color.color4070FF));
                            label.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down_blue), null);
                        }
                    }

                    @Override
                    public void OnGeneralFilterSortSelect(int position2) {//普通选择器内选中的
                        applySelectedItem(label, tabList, position, position2);
                    }

                    @Override
                    public void onFilterSubmit(ArrayList<SaveHasMap> balance, String keyword, boolean ifosmary, String a, String b) {//选中的汇总
                        applyFilterSelection(tabList.get(position).getQueryParamDataList(), label, tabList, balance, keyword, ifosmary, a, b, position, 2);
                    }
                });
            } else {
                moreFilterHot.updateSelectedParams(tabList.get(position).getQueryParamDataList().get(0).getmSelectValueMap());
            }
            Rect mRect = new Rect();
            mRelativeLayout.getGlobalVisibleRect(mRect);
            moreFilterHot.showAtLocation(mRelativeLayout, Gravity.NO_GRAVITY, 0, mRect.bottom);
        }
    }

    /**
     * 全部弹出框
     */
    private void showAllFilterPopup(final View v, final ArrayList<QuestionConditionListBean> tabList, final TextView label, final int position) {
        // Same arrow logic as the "更多" popup: the direction turns up and the color follows the
        // label's current selected state.
        label.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(label.isSelected() ? R.drawable.ic_arrow_up_blue : R.drawable.ic_arrow_up_black), null);
        if (mViewPager.getCurrentItem() == 0) {
            // Built on first use for page 0. On later opens, the map saved on the first child at
            // the last "全部" submit is passed back in.
            if (allFilterWrong == null) {
                allFilterWrong = new GeneralFilterPopupWindow(this, tabList.get(position).getQueryParamDataList(), new GeneralFilterPopupWindow.FilterListener() {
                    @Override
                    public void OnGeneralDismissSelect() {//消失
                        if (!label.isSelected()) {
                            label.setTextColor(getResources().getColor(R.color.color3D414D));
                            label.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down_black), null);
                        } else {
                            label.setTextColor(getResources().getColor(R.color.color4070FF));
                            label.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down_blue), null);
                        }
                    }

                    @Override
                    public void OnGeneralFilterSortSelect(int position2) {//普通选择器内选中的
                        applySelectedItem(label, tabList, position, position2);
                    }

                    @Override
                    public void onFilterSubmit(ArrayList<SaveHasMap> balance, String keyword, boolean ifosmary, String a, String b) {//选中的汇总
                        // Type 1 stores the result in allSelectValueMap.
                        applyFilterSelection(tabList.get(position).getQueryParamDataList(), label, tabList, balance, keyword, ifosmary, a, b, position, 1);
                    }

                });
            } else {
                allFilterWrong.updateSelectedParams(tabList.get(position).getQueryParamDataList().get(0).getmSelectValueMap());
            }
            int[] location = new int[2];
            // Same placement as the default popup: directly below mRelativeLayout.
            mRelativeLayout.getLocationOnScreen(location);
            allFilterWrong.showAtLocation(mRelativeLayout, Gravity.NO_GRAVITY, 0, location[1] + mRelativeLayout.getHeight());
        } else {
            if (allFilterHot == null) {
                // Same as the page-0 branch, but built and cached for the hot page.
                allFilterHot = new GeneralFilterPopupWindow(this, tabList.get(position).getQueryParamDataList(), new GeneralFilterPopupWindow.FilterListener() {
                    @Override
                    public void OnGeneralDismissSelect() {//消失
                        if (!label.isSelected()) {
                            label.setTextColor(getResources().getColor(R.color.color3D414D));
                            label.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down_black), null);
                        } else {
                            label.setTextColor(getResources().getColor(R.color.color4070FF));
                            label.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down_blue), null);
                        }
                    }

                    @Override
                    public void OnGeneralFilterSortSelect(int position2) {//普通选择器内选中的
                        applySelectedItem(label, tabList, position, position2);
                    }

                    @Override
                    public void onFilterSubmit(ArrayList<SaveHasMap> balance, String keyword, boolean ifosmary, String a, String b) {//选中的汇总
                        applyFilterSelection(tabList.get(position).getQueryParamDataList(), label, tabList, balance, keyword, ifosmary, a, b, position, 1);
                    }
                });
            } else {
                allFilterHot.updateSelectedParams(tabList.get(position).getQueryParamDataList().get(0).getmSelectValueMap());
            }
            int[] location = new int[2];
            mRelativeLayout.getLocationOnScreen(location);
            allFilterHot.showAtLocation(mRelativeLayout, Gravity.NO_GRAVITY, 0, location[1] + mRelativeLayout.getHeight());
        }
    }

    /**
     * 设置选中的结果
     */
    private void applySelectedItem(TextView label, ArrayList<QuestionConditionListBean> tabList, int position, int clickPosition) {
        // clickPosition indexes the first child's options; the picked option's name becomes the
        // label text.
        label.setText(tabList.get(position).getQueryParamDataList().get(0).getParamData().get(clickPosition).getName());
        label.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down_blue), null);
        label.setTextColor(getResources().getColor(R.color.color5B91FF));
        // For example, a child keyId "sort" and a picked value "2" give "&sort=2". Each pick
        // replaces the previous value.
        selectedQuery = "&" + tabList.get(position).getQueryParamDataList().get(0).getKeyId() + "=" + tabList.get(position).getQueryParamDataList().get(0).getParamData().get(clickPosition).getValue();
        postFilterEvent();
    }

    private void applyFilterSelection(ArrayList<QuestionConditionListBean> children, TextView label, ArrayList<QuestionConditionListBean> tabList, ArrayList<SaveHasMap> balance, String keyword, boolean ifosmary, String a, String b, int position, int type) {//type为1时是全部，为2时是更多，为0时是默认
        // The label text is built in keyword and the request values in mSelectValueMap. The text
        // pieces all end in "、", and the final one is cut before display.
        String minumNumber = "";
        String maximumNumber = "";
        HashMap<String, String> mSelectValueMap = new HashMap<>();
        String tkeyword = "";
        //单选、多选，节点下的筛选
        if (!balance.isEmpty()) {
            String text = "";
            for (int i = 0; i < balance.size(); i++) {
                text = balance.get(i).getTextValue() + (balance.get(i).getTextValue().endsWith("、") ? "" : "、") + text;
            }
            if (!balance.isEmpty()) {
                // Each selected node puts its own key, and a duplicate key keeps the last value.
                // One trailing comma is stripped, so "3,7," is stored as "3,7".
                for (int j = 0; j < balance.size(); j++) {
                    String id = balance.get(j).getSelectValue().endsWith(",") ? balance.get(j).getSelectValue().substring(0, balance.get(j).getSelectValue().length() - 1) : balance.get(j).getSelectValue();
                    mSelectValueMap.put(balance.get(j).getSelectKey(), id);
                }
            }
        }
        //关键字筛选
        if (!TextUtils.isEmpty(keyword)) {
            tkeyword = keyword;
            keyword = "关键词：" + tkeyword + "、";
        } else {
            tkeyword = "";
            keyword = "";
        }
        //布尔类型筛选
        if (ifosmary) {
            // The text a labels the boolean option and shows only when the option is on.
            keyword = keyword + a + "、";
        }
        //开始结束价格筛选
        if (!b.equals("-")) {
            if (b.startsWith("-")) {
                keyword = keyword + "¥" + "0-" + b.replace("-", "") + "、";
                minumNumber = "0";
                maximumNumber = b.replace("-", "");
            } else if (b.endsWith("-")) {
                keyword = keyword + "¥" + b + "、";
                minumNumber = b.replace("-", "");
            } else {
                // The two ends are parsed as integers only to compare them; the stored min and max
                // stay as the original strings.
                int mMinPrice = Integer.valueOf(b.split("-")[0]);
                int mMaxPrice = Integer.valueOf(b.split("-")[1]);
                minumNumber = b.split("-")[0];
                maximumNumber = b.split("-")[1];
                if (mMinPrice == mMaxPrice) {
                    keyword = keyword + (Integer.valueOf(b.split("-")[0]) == 0 ? "免费" : "¥" + b.split("-")[0]) + "、";
                } else {
                    keyword = keyword + "¥" + b + "、";
                }
            }
        } else {
            minumNumber = "";
            maximumNumber = "";
        }
        //筛选属性的汇总
        if (!mSelectValueMap.isEmpty()) {
            String text = "";
            // Each label is put in front of the text built so far, so the order is reversed:
            // balance entries A then B give "B、A、", and a label that already ends in "、" gets no
            // second one.
            for (int i = 0; i < balance.size(); i++) {
                text = balance.get(i).getTextValue() + (balance.get(i).getTextValue().endsWith("、") ? "" : "、") + text;
            }
            keyword = keyword + text;
        }
        // With nothing chosen, the label returns to the condition's own name, dark color and down
        // arrow, and is marked unselected, which OnGeneralDismissSelect reads later.
        if (TextUtils.isEmpty(keyword)) {
            label.setText(tabList.get(position).getContent());
            label.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down_black), null);
            label.setTextColor(getResources().getColor(R.color.color333333));
            label.setSelected(false);
        } else {
            // Drops the trailing "、", e.g. "关键词：abc、¥0-200、" is shown as "关键词：abc、¥0-200".
            label.setText(keyword.substring(0, keyword.length() - 1));
            label.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down_blue), null);
            label.setTextColor(getResources().getColor(R.color.color5B91FF));
            label.setSelected(true);
        }
        String tartkey = "";
        String tendKey = "";
        String tboolean = "";
        String tKeywords = "";
        //遍历查找关键字、布尔、价格对应的键
        //1关键字，4布尔，5价格
        for (int i = 0; i < tabList.get(position).getQueryParamDataList().size(); i++) {
            if (tabList.get(position).getQueryParamDataList().get(i).getType() == 1) {//关键字
                tKeywords = tabList.get(position).getQueryParamDataList().get(i).getKeyId();
            } else if (tabList.get(position).getQueryParamDataList().get(i).getType() == 4) {
                tboolean = tabList.get(position).getQueryParamDataList().get(i).getKeyId();
            } else if (tabList.get(position).getQueryParamDataList().get(i).getType() == 5) {
                tartkey = tabList.get(position).getQueryParamDataList().get(i).getStartKey();
                tendKey = tabList.get(position).getQueryParamDataList().get(i).getEndKey();
            }
        }
        if (!TextUtils.isEmpty(tkeyword)) {
            mSelectValueMap.put(tKeywords, tkeyword);
        }
        // The boolean is written as "true" or "false" whenever a type 4 key exists, so an off
        // switch is still sent.
        if (!TextUtils.isEmpty(tboolean)) {
            mSelectValueMap.put(tboolean, String.valueOf(ifosmary));
        }
        // The range keys are written even when their values are empty strings, e.g. an open-ended
        // "100-" sends the end key with "".
        if (!TextUtils.isEmpty(tartkey)) {
            mSelectValueMap.put(tartkey, minumNumber);
        }
        if (!TextUtils.isEmpty(tendKey)) {
            mSelectValueMap.put(tendKey, maximumNumber);
        }
        // The result is kept in the map for its popup type. Type 0 leaves both maps as they were,
        // so the event carries the earlier values.
        if (type == 1)//全部
        {
            allSelectValueMap.clear();
            allSelectValueMap.putAll(mSelectValueMap);
            // A copy of the map is handed to the first child so that updateSelectedParams can
            // restore it when the popup reopens.
            children.get(0).setmSelectValueMap(new HashMap<>(allSelectValueMap));
        } else if (type == 2)//更多
        {
            moreSelectValueMap.clear();
            moreSelectValueMap.putAll(mSelectValueMap);
            // The first child gets its own copy, so the clear and refill on the next submit do not
            // change the saved state used by updateSelectedParams.
            children.get(0).setmSelectValueMap(new HashMap<>(moreSelectValueMap));
        }
        // Broadcasts on every submit, including an empty one, so listeners also get a cleared
        // filter.
        postFilterEvent();
    }
}
