/*
 * Shows a paged, filterable list of offline courses that ends with a footer row. onCreate sets up
 * the list and fires two requests. One fetches the filter tabs and builds them as views in
 * mLinearLayout; a click on a tab opens one of three popups that are created once and then reused.
 * The other loads the first page of courses. Choices made in a popup rewrite order, condition or
 * conditionTwo and reload from page 1, while scrolling near the end fetches the next page. Each
 * list request carries a sequence number so that only the newest response is applied. Each row
 * gets an ImageCycleTimer that registers itself in adapter.timers; when a course has more than one
 * teacher, that timer drives a fade loop through the teacher images. Those timers are stopped
 * whenever a response is applied and when the activity is destroyed.
 */
package education.comzechengeducation.home.course;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.home.ChildHomeBean;
import education.comzechengeducation.bean.home.OfflineList;
import education.comzechengeducation.bean.home.SaveHasMap;
import education.comzechengeducation.bean.question.QuestionConditionBean;
import education.comzechengeducation.bean.question.QuestionConditionListBean;
import education.comzechengeducation.home.MyOfflineSubphaseAdapter;
import education.comzechengeducation.question.question.AskQuestionActivity;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.TextUtil;
import education.comzechengeducation.view.MyFootviewHolder;
import education.comzechengeducation.widget.RoundRelativeLayout;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.dialog.CentreDialog;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class OfflineTypeActivity extends BaseActivity implements RefreshLoadMoreLayout.CallBack{
    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.recycler_live_trailer)
    RecyclerView mRecyclerLiveTrailer;
    @BindView(R.id.cl_not_content)
    ConstraintLayout mClNotContent;
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.mRefreshLoadMoreLayout)
    RefreshLoadMoreLayout mRefreshLoadMoreLayout;
    private OfflineCourseAdapter adapter;

    /**
     * The page to request. Page 1 means the response replaces the list instead of appending to it.
     */
    private int pageNum = 1;
    /**
     * The page of the last applied successful response. Scroll paging fires only while pageNum
     * equals this, which means no page request is waiting.
     */
    private int num = 0;
    /**
     * The total record count reported by the server. While it is 0, scroll paging stays off.
     */
    private int total = 0;
    /**
     * Incremented by each getOfflineList call. A callback whose captured value differs from this
     * one is ignored.
     */
    private int requestSeq = 0;
    private String keyword = "";
    /**
     * The sort fragment that selectFilterItem builds in the form "&key=value". An empty string
     * means no sort is chosen.
     */
    private String order = "";
    private ArrayList<QuestionConditionListBean> mQueryParamDataList = new ArrayList<>();
    /**
     * Parameters from the category popup (typ 1). conditionTwo holds those from the "more" popup
     * (typ 2). Both maps go into every list request.
     */
    private HashMap<String, String> condition = new HashMap<>();
    private HashMap<String, String> conditionTwo = new HashMap<>();
    private  ArrayList<SaveHasMap> mTitles = new ArrayList<>();
    /**
     * Each popup is built on its first open and reused after that, so its listener keeps the tab
     * view and index captured at that first open.
     */
    private GeneralFilterPopupWindow defaultFilterPopup;
    private GeneralFilterPopupWindow categoryFilterPopup;
    private GeneralFilterPopupWindow moreFilterPopup;
    /**
     * Backing data for the adapter, which shows one row more than this list holds (the footer).
     */
    ArrayList<OfflineList> offlineList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_type);
        ButterKnife.bind(this);
        // Only pull-to-refresh is enabled. Paging comes from the scroll listener further down.
        mRefreshLoadMoreLayout.init(new RefreshLoadMoreLayout.Config(this)
                .canRefresh(true)
                .canLoadMore(false));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerLiveTrailer.setLayoutManager(linearLayoutManager);
        adapter = new OfflineCourseAdapter(this);
        mRecyclerLiveTrailer.setAdapter(adapter);
        mRecyclerLiveTrailer.setNestedScrollingEnabled(false);
        mRecyclerLiveTrailer.setPadding(0, 0, 0, 0);
        // A static flag raised before the first load. It is cleared when a list response is
        // applied and in onDestroy.
        AskQuestionActivity.loading=true;
        // The two requests run independently. The tabs and the list do not wait for each other.
        getQueryGeneralFilterConditions();
        getOfflineList();

        mTitleView.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CentreDialog centreDialog = new CentreDialog(OfflineTypeActivity.this);
                centreDialog.show();
                centreDialog.setData("","知道了","直播课程排课有可能发生变动\n为此给您带来不便敬请谅解","");
                centreDialog.setColor(R.color.color333333,R.color.color333333,8,0);
            }
        });

        mRecyclerLiveTrailer.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // The item count includes the footer. Example: 20 records give 21 items, so once
                // position 16 is visible (16 >= 21 - 5) and 20 < total, page 2 is requested.
                // pageNum then differs from num until that response arrives, which blocks
                // duplicate requests.
                if (layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 5 && offlineList.size() < total
                        && total != 0 && OfflineTypeActivity.this.pageNum == num) {
                    // The increment comes first so that getOfflineList sends the next page number.
                    OfflineTypeActivity.this.pageNum++;
                    getOfflineList();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AskQuestionActivity.loading=false;
        // Stops the image timers so none of them animates views after the screen is gone.
        cancelCycleTimers();
    }

    /**
     * Each timer is flagged as stopped before it is cancelled, so an onFinish that still runs
     * returns early. The list is then emptied so that the next binds register fresh timers.
     */
    private void cancelCycleTimers() {
        for (ImageCycleTimer timer : adapter.timers) {
            timer.stopped = true;
            timer.cancel();
        }
        adapter.timers.clear();
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, OfflineTypeActivity.class));
    }

    @Override
    protected void onPause() {
        super.onPause();
        BuriedPointUtil.savePreviousPage("直播课列表页","","列表页");
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the response clear the list before adding records.
        pageNum=1;
        getOfflineList();
    }

    /**
     * Load-more is disabled in the config above, so this callback has nothing to do here.
     */
    @Override
    public void onLoadMore() {

    }

    //获取列表
    private void getOfflineList() {
        // The sequence number is captured here. Example: a filter change while page 2 is loading
        // sends request 3; when request 2's reply arrives, requestSeq is already 3, so that reply
        // is dropped.
        final int seq = ++requestSeq;
        // The keyword field stays empty in this class. A keyword typed in a popup reaches the
        // request through the condition maps instead.
        ApiRequest.getAppOfflineCourses(pageNum, keyword, order, condition, conditionTwo, new ResponseCallback<ChildHomeBean>() {
            @Override
            public void onResponse(ChildHomeBean model) {
                if (seq != requestSeq) {
                    return;
                }
                // Records the applied page, which lets scroll paging fire again.
                num=pageNum;
                AskQuestionActivity.loading=false;
                total=model.getQueryAppOfflineCourseListDataPage().getTotal();
                // For each record, this finds the tallest wrapped height among its sub-item names
                // and stores it as the record's max height, which the horizontal sub-adapter
                // receives. The wrap width is the screen's short side minus 64 dp for a single
                // sub-item, or minus 100 dp for several. A record with no sub-items gets 0.
                for (int i=0;i<model.getQueryAppOfflineCourseListDataPage().getRecords().size();i++){
                    int lines = 0;
                    for (int j = 0; j < model.getQueryAppOfflineCourseListDataPage().getRecords().get(i).getSubList().size(); j++) {
                        int line = 0;
                        if (model.getQueryAppOfflineCourseListDataPage().getRecords().get(i).getSubList().size()==1){
                             line = TextUtil.getWrappedTextHeight(OfflineTypeActivity.this, model.getQueryAppOfflineCourseListDataPage().getRecords().get(i).getSubList().get(j).getName(),  DeviceUtil.getShortSidePixels(OfflineTypeActivity.this)-DeviceUtil.dpToPxRoundedApp(64) );
                        }else {
                             line = TextUtil.getWrappedTextHeight(OfflineTypeActivity.this, model.getQueryAppOfflineCourseListDataPage().getRecords().get(i).getSubList().get(j).getName(), DeviceUtil.getShortSidePixels(OfflineTypeActivity.this)-DeviceUtil.dpToPxRoundedApp(100) );

                        }
                        if (lines < line) {
                            lines = line;
                        }
                    }
                    model.getQueryAppOfflineCourseListDataPage().getRecords().get(i).setMaxHeight(lines);
                }
                // Page 1 replaces the list; any later page is appended to it.
                if (pageNum==1){
                    offlineList.clear();
                }
                offlineList.addAll(model.getQueryAppOfflineCourseListDataPage().getRecords());
                mRefreshLoadMoreLayout.stopRefresh();
                // The empty view appears only when the first page is empty. An empty later page
                // keeps the rows already shown.
                if (pageNum==1&&model.getQueryAppOfflineCourseListDataPage().getRecords().isEmpty()){
                    mClNotContent.setVisibility(View.VISIBLE);
                }else {
                    mClNotContent.setVisibility(View.GONE);
                }
                // Rebinding creates a new timer for each row, so the old timers are stopped before
                // the data change is announced.
                cancelCycleTimers();
                adapter.notifyDataSetChanged();
                //做延时处理
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        BaseActivity.dismissLoading();
                    }
                }, 300);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (seq != requestSeq) {
                    return;
                }
                // After a failed later page, pageNum falls back to the last applied page, so
                // pageNum equals num again and scrolling can retry. A failed first page leaves the
                // current list unchanged.
                if (pageNum > 1) {
                    pageNum = num;
                }
                mRefreshLoadMoreLayout.stopRefresh();
                BaseActivity.dismissLoading();
            }
        });
    }

    //获取筛选条件
    private  void getQueryGeneralFilterConditions(){
        // Only the children of the first returned group become tabs. If this request fails, no
        // tabs are built.
        ApiRequest.getQuestionModeData("全部线下课", new ResponseCallback<QuestionConditionBean>() {
            @Override
            public void onResponse(QuestionConditionBean questionConditionBean) {
                mQueryParamDataList = questionConditionBean.getQueryParamDataList().get(0).getQueryParamDataList();
                for (int i = 0; i < mQueryParamDataList.size(); i++) {
                    RelativeLayout relativeLayout = new RelativeLayout(OfflineTypeActivity.this);
                    // Each tab gets an equal share of the screen's short side. Example: 1080 px
                    // with 3 tabs gives 360 px per tab.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DeviceUtil.getScreenShortSide() / mQueryParamDataList.size(), ViewGroup.LayoutParams.MATCH_PARENT);

                    relativeLayout.setGravity(Gravity.CENTER);
                    TextView textView = new TextView(OfflineTypeActivity.this);
                    textView.setText(mQueryParamDataList.get(i).getContent());
                    textView.setMaxLines(1);
                    // 设置最大宽度为7个字的宽度
                    textView.setMaxEms(7);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    // A tab flagged as default starts highlighted, with the selected arrow.
                    if (mQueryParamDataList.get(i).isDefault()) {
                        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_down_select_sel), null);
                        textView.setTextColor(getResources().getColor(R.color.color4070FF));

                    } else {
                        textView.setTextColor(getResources().getColor(R.color.color3D414D));
                        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_down_select_nor), null);

                    }
                    textView.setCompoundDrawablePadding(DeviceUtil.dpToPxRoundedApp(2));
                    relativeLayout.addView(textView);
                    // A 1 x 16 dp divider goes in front of every tab except the first, so n tabs
                    // get n - 1 dividers.
                    if (i != 0) {
                        View view = new View(OfflineTypeActivity.this);
                        view.setBackgroundResource(R.color.coloreeeeee);
                        RelativeLayout.LayoutParams layoutParamsTitle = new RelativeLayout.LayoutParams(DeviceUtil.dpToPxRoundedApp(1), DeviceUtil.dpToPxRoundedApp(16));
                        mLinearLayout.addView(view, layoutParamsTitle);
                    }
                    mLinearLayout.addView(relativeLayout, layoutParams);

                    // A final copy of the index, so the click listener can capture it.
                    int finalI1 = i;
                    relativeLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The popup is chosen by the tab's default flag or by a word in its
                            // content. The default check comes first. A tab that matches none of
                            // the three does nothing when clicked.
                            if (mQueryParamDataList.get(finalI1).getContent().contains("默认")||mQueryParamDataList.get(finalI1).isDefault()) {
                                showDefaultFilter(view,textView,finalI1);
                            }else if (mQueryParamDataList.get(finalI1).getContent().contains("分类")){
                                showCategoryFilter(view,textView,finalI1);

                            } else if (mQueryParamDataList.get(finalI1).getContent().contains("更多")){
                                showMoreFilter(view,textView,finalI1);
                            }

                        }
                    });
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    private void showDefaultFilter(View view, TextView text, int finalI1) {
        // The tab is marked selected before its arrow is chosen, so this popup always shows the
        // blue up arrow. The other two popups go by the current selected state.
        text.setSelected(true);
        text.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(text.isSelected() ? R.drawable.ic_arrow_up_blue : R.drawable.ic_arrow_up_black), null);
        if (defaultFilterPopup==null){
            defaultFilterPopup = new GeneralFilterPopupWindow(OfflineTypeActivity.this, mQueryParamDataList.get(finalI1).getQueryParamDataList(), new GeneralFilterPopupWindow.FilterListener() {
                @Override
                public void OnGeneralDismissSelect() {
                    if (!text.isSelected()) {
                        text.setTextColor(OfflineTypeActivity.this.getResources().getColor(R.color.color3D414D));
                        text.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down_black), null);
                    } else {
                        text.setTextColor(OfflineTypeActivity.this.getResources().getColor(R.color.color4070FF));
                        text.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down_blue), null);

                    }
                }

                @Override
                public void OnGeneralFilterSortSelect(int path) {
                    // A sort choice from the popup, given as an index into the tab's first option
                    // list.
                    selectFilterItem(text,finalI1,path);
                }

                @Override
                public void onFilterSubmit(ArrayList<SaveHasMap> titles, String matchText, boolean isAnsweredCallback, String price, String time) {
                    // typ 0 makes applyFilter update the label and reload, but it leaves both
                    // condition maps unchanged.
                    applyFilter(mQueryParamDataList.get(finalI1).getQueryParamDataList(),view,text, titles, matchText, isAnsweredCallback, price, time,finalI1,0);

                }
            });

        }
        int[] location = new int[2];
        mLinearLayout.getLocationOnScreen(location);
        // Opens the popup just below the tab strip, at the strip's screen y plus its height.
        defaultFilterPopup.showAtLocation(mLinearLayout, Gravity.NO_GRAVITY, 0, location[1] + mLinearLayout.getHeight());

    }

    private void showCategoryFilter(View view, TextView text, int finalI1) {
        // The up arrow is blue or black depending on whether this tab already has an active
        // filter.
        text.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                getResources().getDrawable(text.isSelected() ? R.drawable.ic_arrow_up_blue : R.drawable.ic_arrow_up_black),
                null
        );
        if (categoryFilterPopup==null){
            categoryFilterPopup = new GeneralFilterPopupWindow(OfflineTypeActivity.this, mQueryParamDataList.get(finalI1).getQueryParamDataList(), new GeneralFilterPopupWindow.FilterListener() {

                @Override
                public void OnGeneralDismissSelect() {
                    if (!text.isSelected()) {
                        text.setTextColor(OfflineTypeActivity.this.getResources().getColor(R.color.color3D414D));
                        text.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down_black), null);
                    } else {
                        text.setTextColor(OfflineTypeActivity.this.getResources().getColor(R.color.color4070FF));
                        text.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down_blue), null);

                    }
                }

                @Override
                public void OnGeneralFilterSortSelect(int path) {
                    selectFilterItem(text,finalI1,path);
                }

                @Override
                public void onFilterSubmit(ArrayList<SaveHasMap> titles, String matchText, boolean isAnsweredCallback, String price, String time) {
                    // typ 1 makes applyFilter replace the condition map.
                    applyFilter(mQueryParamDataList.get(finalI1).getQueryParamDataList(),view,text, titles, matchText, isAnsweredCallback, price, time,finalI1,1);

                }
            });



        }
        int[] location = new int[2];
        mLinearLayout.getLocationOnScreen(location);
        categoryFilterPopup.showAtLocation(mLinearLayout, Gravity.NO_GRAVITY, 0, location[1] + mLinearLayout.getHeight());

    }

    private void showMoreFilter(View view, TextView text, int finalI1) {
        text.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                getResources().getDrawable(text.isSelected() ? R.drawable.ic_arrow_up_blue : R.drawable.ic_arrow_up_black),
                null
        );
        if (moreFilterPopup==null){
            moreFilterPopup = new GeneralFilterPopupWindow(OfflineTypeActivity.this, mQueryParamDataList.get(finalI1).getQueryParamDataList(), new GeneralFilterPopupWindow.FilterListener() {

                @Override
                public void OnGeneralDismissSelect() {
                    if (!text.isSelected()) {
                        text.setTextColor(OfflineTypeActivity.this.getResources().getColor(R.color.color3D414D));
                        text.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down_black), null);
                    } else {
                        text.setTextColor(OfflineTypeActivity.this.getResources().getColor(R.color.color4070FF));
                        text.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down_blue), null);

                    }
                }

                @Override
                public void OnGeneralFilterSortSelect(int path) {
                    selectFilterItem(text,finalI1,path);
                }

                @Override
                public void onFilterSubmit(ArrayList<SaveHasMap> titles, String matchText, boolean isAnsweredCallback, String price, String time) {
                    // typ 2 makes applyFilter replace the conditionTwo map.
                    applyFilter(mQueryParamDataList.get(finalI1).getQueryParamDataList(),view,text, titles, matchText, isAnsweredCallback, price, time,finalI1,2);

                }
            });



        }

        Rect bound = new Rect();
        mLinearLayout.getGlobalVisibleRect(bound);
        // Here the popup is placed at the bottom of the strip's visible rectangle.
        moreFilterPopup.showAtLocation(mLinearLayout, Gravity.NO_GRAVITY, 0, bound.bottom);


    }

    private void selectFilterItem(TextView text, int finalI, int path) {
        // path indexes the parameter data of the tab's first child. Its name becomes the tab
        // label.
        text.setText(mQueryParamDataList.get(finalI).getQueryParamDataList().get(0).getParamData().get(path).getName());
        text.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down_blue), null);
        text.setTextColor(getResources().getColor(R.color.color4070FF));

        // Replaces any earlier sort. Example: key "sort" with value "2" gives "&sort=2". The list
        // then reloads from page 1.
        order="&"+mQueryParamDataList.get(finalI).getQueryParamDataList().get(0).getKeyId()+"="+mQueryParamDataList.get(finalI).getQueryParamDataList().get(0).getParamData().get(path).getValue();
        pageNum=1;
        getOfflineList();
    }

    /**
     * The parameter mQueryParamDataList shadows the field; the tab content and the keys are read
     * through this.mQueryParamDataList. The method builds the request map config and the tab label
     * nav, whose parts each end with "、".
     */
    private void applyFilter(ArrayList<QuestionConditionListBean> mQueryParamDataList, View view, TextView text, ArrayList<SaveHasMap> titles, String matchText, boolean isAnsweredCallback, String price, String time, int finalI1, int typ) {
        HashMap<String, String> config = new HashMap<>();
        if (!titles.isEmpty()) {
            String  title = "";
            for (int j=0;j< titles.size();j++){
                title=(titles.get(j).getTextValue().endsWith("、")?(titles.get(j).getTextValue()):titles.get(j).getTextValue()+"、")+title;
            }
            if (!titles.isEmpty()) {
                // Each selection is stored under its selectKey, with one trailing comma removed
                // from the value. Example: "3,5," becomes "3,5".
                for (int i = 0; i< titles.size(); i++) {
                    String value = (titles.get(i).getSelectValue().endsWith(",")? titles.get(i).getSelectValue().substring(0, titles.get(i).getSelectValue().length() - 1) : titles.get(i).getSelectValue());
                    config.put(titles.get(i).getSelectKey(), value);
                }
            }


        }

        String keyword="";
        String nav = "";
        if (!TextUtils.isEmpty(matchText)) {
            keyword = matchText;
            nav = "关键词：" + matchText + "、";
        }
        // The price text joins the label only when the flag is set.
        if (isAnsweredCallback) {
            nav = nav + price + "、";
        }
        String startPrice = "";
        String endPrice = "";

        // time is a price range "a-b", and "-" alone means no range. A leading dash is read as an
        // upper bound from 0: "-200" gives start "0", end "200" and label "¥0-200". A trailing
        // dash is a lower bound only: "200-" gives start "200", an empty end and label "¥200-".
        if (!time.equals("-")) {
            if (time.startsWith("-")){
                nav = nav + "¥";
                nav = nav + "0" + "-" + time.replace("-","") + "、";
                endPrice = time.replace("-","");
                startPrice = "0";
            }else if (time.endsWith("-")){
                nav = nav + "¥" + time + "、";
                startPrice = time.replace("-","");
            }else {
                // Example: "100-300" gives start 100, end 300 and the label "¥100-300、". Equal
                // bounds collapse into one value: "0-0" takes the free-of-charge wording, and
                // "50-50" gives "¥50、".
                int firstTime = Integer.valueOf(time.split("-")[0]);
                int secondTime = Integer.valueOf(time.split("-")[1]);
                startPrice = time.split("-")[0];
                endPrice = time.split("-")[1];
                if (firstTime == secondTime) {
                    nav = nav + (Integer.valueOf(time.split("-")[0]) == 0 ? "免费" : "¥" + time.split("-")[0]) + "、";
                } else {
                    nav = nav + "¥" + time + "、";
                }
            }
        }

        // The loop prepends each part, so the selection labels come out in reverse order. Example:
        // titles A then B give "B、A、".
        if (!config.isEmpty()) {
            String config1 = "";
            for (int i=0;i < titles.size();i++){
                config1=(titles.get(i).getTextValue().endsWith("、")?(titles.get(i).getTextValue()):titles.get(i).getTextValue()+"、")+config1;
            }
            nav = nav + config1;
        }
        // With no active filter, the tab goes back to its original content and loses its selected
        // state. Otherwise the label is nav without its trailing "、".
        if (TextUtils.isEmpty(nav)) {
            text.setText(this.mQueryParamDataList.get(finalI1).getContent());
            text.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down_black), null);
            text.setTextColor(getResources().getColor(R.color.color3D414D));
            text.setSelected(false);
        } else {
            text.setText(nav.substring(0,nav.length()-1));
            text.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down_blue), null);
            text.setTextColor(getResources().getColor(R.color.color4070FF));
            text.setSelected(true);

        }
        String startPriceKey="";
        String endPriceKey ="";
        String isPaidKey="";
        String title="";
        // Keys are taken from the tab's children by type: 1 for the keyword, 4 for the paid flag,
        // and 5 for the start and end price. A later child of the same type overrides an earlier
        // one.
        for (int i=0;i<this.mQueryParamDataList.get(finalI1).getQueryParamDataList().size();i++){
            if (this.mQueryParamDataList.get(finalI1).getQueryParamDataList().get(i).getType()==1){
                title = this.mQueryParamDataList.get(finalI1).getQueryParamDataList().get(i).getKeyId();
            }else if (this.mQueryParamDataList.get(finalI1).getQueryParamDataList().get(i).getType()==4){
                isPaidKey = this.mQueryParamDataList.get(finalI1).getQueryParamDataList().get(i).getKeyId();
            }else if (this.mQueryParamDataList.get(finalI1).getQueryParamDataList().get(i).getType()==5){
                startPriceKey = this.mQueryParamDataList.get(finalI1).getQueryParamDataList().get(i).getStartKey();
                endPriceKey = this.mQueryParamDataList.get(finalI1).getQueryParamDataList().get(i).getEndKey();
            }
        }
        // The keyword and paid keys are added only when their key was found. The price keys are
        // added whenever a type-5 child exists, even when the values are empty.
        if (!TextUtils.isEmpty(keyword)){
            config.put(title,keyword);
        }
        if (!TextUtils.isEmpty(isPaidKey)){
            config.put(isPaidKey,String.valueOf(isAnsweredCallback));
        }
        if (!TextUtils.isEmpty(startPriceKey)){
            config.put(startPriceKey,startPrice);
        }
        if (!TextUtils.isEmpty(endPriceKey)){
            config.put(endPriceKey,endPrice);
        }
        // typ 1 replaces condition and typ 2 replaces conditionTwo. In both cases the map is also
        // handed to the first child of the passed list.
        if (typ ==1){
            condition.clear();
            condition.putAll(config);
            mQueryParamDataList.get(0).setmSelectValueMap(condition);

        }else if (typ==2){
            conditionTwo.clear();
            conditionTwo.putAll(config);
            mQueryParamDataList.get(0).setmSelectValueMap(conditionTwo);
        }

        // Every apply, including typ 0, reloads from page 1.
        pageNum = 1;
        getOfflineList();
    }


    //列表实现层
    class OfflineCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context context;
        /**
         * Holds every ImageCycleTimer built during binding. cancelCycleTimers stops them all and
         * empties the list.
         */
        final ArrayList<ImageCycleTimer> timers = new ArrayList<>();

        public OfflineCourseAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemCount() {
        // The extra item is the footer row.
        return offlineList.size()+1;
    }


    @Override
    public int getItemViewType(int position) {
        // The last position is the footer (type 0); every other position is a course row (type 1),
        // matching onCreateViewHolder.
        return offlineList.size() == position ? 0 : 1;
    }

    //        绑定数据
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // RecyclerView will not reuse this holder for another position, so a holder and its timer
        // stay with one row.
        holder.setIsRecyclable(false);
        if (holder instanceof MyOfflineHolder) {
            MyOfflineHolder holders = (MyOfflineHolder) holder;
            holders.itemView.setPadding(0, DeviceUtil.dpToPxRoundedApp(12), 0, 0);
            holders.mRelativeOffline.setVisibility(View.GONE);
            // The topic color is used as an HSV hue. The background uses saturation 0.2 and a
            // value of 0.9 for hues from 45 to 190, or 1 otherwise. Example: h = 120 gives value
            // 0.9.
            float h = offlineList.get(position).getTopicColor();

            if (!offlineList.get(position).getTeacherList().isEmpty()){
                GlideUtils.loadUrl(offlineList.get(position).getTeacherList().get(0).getPosterAuxIcon(),holders.mImageTeacherCover);
            }
            holders.mRoundRelativeLayout.setRectAdius(DeviceUtil.dpToPxApp(8));
            holders.mRoundRelativeLayout.setBackgroundColor(Color.HSVToColor(255, new float[]{h, 0.2f, h >= 45 && h <= 190 ? 0.9f : 1f}));
            Shader shader1;
            // A vertical gradient over the top 12 dp, running from transparent to the background
            // color.
            shader1 = new LinearGradient(
                    0.0f, 0.0f,
                    0.0f, DeviceUtil.dpToPxRoundedApp(12.0f),
                    new int[]{0,  Color.HSVToColor(255, new float[]{h, 0.2f, h >= 45 && h <= 190 ? 0.9f : 1f})},
                    new float[]{0.0f, 1.0f},
                    Shader.TileMode.REPEAT);
            ShapeDrawable shapeDrawable = new ShapeDrawable(new RectShape());
            shapeDrawable.getPaint().setShader(shader1);
            holders.mViewGradient.setBackgroundDrawable(shapeDrawable);
            // Any earlier timer on this holder is cancelled before a new one replaces it.
            if (holders.countDownTimer != null) {
                holders.countDownTimer.cancel();
            }
            // A timer is created for every row and registers itself in timers, but it starts only
            // when the course has more than one teacher. After 5000 ms it fires the fade-out.
            holders.countDownTimer = new ImageCycleTimer(this, 5000, 1000, position, holders);
            if (offlineList.get(position).getTeacherList().size() >1 ){
                holders.countDownTimer.start();

            }
            holders.mTextDay.setText(offlineList.get(position).getDays());
            // The text uses the same hue with saturation 0.8 and value 0.3.
            holders.mTextDay.setTextColor(Color.HSVToColor(255, new float[]{h, 0.8f, 0.3f}));
            // The font is loaded from assets again on every bind.
            holders.mTextDay.setTypeface(Typeface.createFromAsset(BaseApplication.getAppInstance().getAssets(), "fonts/D-DINExp-Bold.otf"));
            holders.mTextSubtitle1.setText("天" + offlineList.get(position).getAuxTextOne());
            holders.mTextSubtitle1.setTextColor(Color.HSVToColor(255, new float[]{h, 0.8f, 0.3f}));
            holders.mTextSubtitle2.setText(offlineList.get(position).getAuxTextTwo());
            holders.mTextSubtitle2.setTextColor(Color.HSVToColor(255, new float[]{h, 0.8f, 0.3f}));
            LinearLayoutManager linearLayoutManagers = new LinearLayoutManager(OfflineTypeActivity.this);
            linearLayoutManagers.setOrientation(LinearLayoutManager.HORIZONTAL);
            holders.mRecyclerOffline.setLayoutManager(linearLayoutManagers);
            // A new horizontal adapter is made per bind. It gets the sub-items, the hue and the
            // max height computed when the page loaded.
            MyOfflineSubphaseAdapter mBannerOfflineAdapter = new MyOfflineSubphaseAdapter(OfflineTypeActivity.this,  offlineList.get(position).getSubList(),h,offlineList.get(position).getMaxHeight());

            holders.mRecyclerOffline.setAdapter(mBannerOfflineAdapter);
            holders.mRecyclerOffline.setNestedScrollingEnabled(false);

        } else {
            // The footer row: text plus top and bottom padding.
            MyFootviewHolder holders = (MyFootviewHolder) holder;
            holders.mTvButtom.setText("- 示例平台是有底线的 -");
            holders.itemView.setBackgroundResource(R.color.black00);
            holders.mConstraintLayout.setPadding(0, DeviceUtil.dpToPxRoundedApp(24), 0, DeviceUtil.dpToPxRoundedApp(48));

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // viewType 1 inflates a course row; any other value inflates the footer.
        if (viewType == 1) {
            //item布局文件
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_offline, parent, false);
            holder = new MyOfflineHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footview, parent, false);
            holder = new MyFootviewHolder(view);
        }
        return holder;
    }


}

    class MyOfflineHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_teacher_cover)
        ImageView mImageTeacherCover;
        @BindView(R.id.view_gradient)
        View mViewGradient;
        @BindView(R.id.mRoundRelativeLayout)
        RoundRelativeLayout mRoundRelativeLayout;
        @BindView(R.id.text_day)
        TextView mTextDay;
        @BindView(R.id.text_subtitle1)
        TextView mTextSubtitle1;
        @BindView(R.id.text_subtitle2)
        TextView mTextSubtitle2;
        @BindView(R.id.recycler_offline)
        RecyclerView mRecyclerOffline;
        @BindView(R.id.relative_offline)
        RelativeLayout mRelativeOffline;
        /**
         * Set by onBindViewHolder. ImageFadeInListener restarts it to continue the image loop.
         */
        CountDownTimer countDownTimer = null;
        MyOfflineHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * A one-shot countdown that starts the fade-out when it finishes. The loop runs timer, then
     * fade-out (which swaps the image), then fade-in (which restarts the timer), so onTick has no
     * work to do.
     */
    class ImageCycleTimer extends CountDownTimer {
        final OfflineCourseAdapter adapter;
        final int position;
        final MyOfflineHolder holder;
        /**
         * Incremented on each swap and taken modulo the teacher count. Example: with 3 teachers,
         * the images run 1, 2, 0, 1, and so on, after image 0 is shown at bind.
         */
        int imageIndex = 0;
        /**
         * Set by cancelCycleTimers. onFinish returns at once once this is set.
         */
        boolean stopped = false;

        ImageCycleTimer(OfflineCourseAdapter adapter, long millisInFuture, long countDownInterval, int position, MyOfflineHolder holders) {
            super(millisInFuture, countDownInterval);
            this.adapter = adapter;
            this.position = position;
            this.holder = holders;
            // Registration makes the timer reachable by cancelCycleTimers.
            adapter.timers.add(this);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            if (stopped) {
                return;
            }
            Animation animOut = AnimationUtils.loadAnimation(adapter.context, R.anim.dd_mask_out_500);
            animOut.setAnimationListener(new ImageFadeOutListener(this));
            holder.mImageTeacherCover.startAnimation(animOut);
        }
    }

    class ImageFadeOutListener implements Animation.AnimationListener {
        final ImageCycleTimer timer;

        ImageFadeOutListener(ImageCycleTimer timer) {
            this.timer = timer;
        }

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // The image changes while the cover is faded out. Example: imageIndex 4 with 3
            // teachers loads image 1.
            timer.imageIndex += 1;

            // This empty check also keeps the modulo below from dividing by zero.
            if (!offlineList.get(timer.position).getTeacherList().isEmpty()){
                GlideUtils.loadUrl(offlineList.get(timer.position).getTeacherList().get(timer.imageIndex%offlineList.get(timer.position).getTeacherList().size()).getPosterAuxIcon(),timer.holder.mImageTeacherCover);
            }
            Animation animIn = AnimationUtils.loadAnimation(timer.adapter.context, R.anim.dd_mask_in_500);
            animIn.setAnimationListener(new ImageFadeInListener(this));
            timer.holder.mImageTeacherCover.startAnimation(animIn);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }


    }

    class ImageFadeInListener implements Animation.AnimationListener {
        final ImageFadeOutListener fadeOutListener;

        ImageFadeInListener(ImageFadeOutListener fadeOutListener) {
            this.fadeOutListener = fadeOutListener;
        }

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // The holder's current timer is restarted, but only while the course still has more
            // than one teacher. This closes the loop.
            if (offlineList.get(fadeOutListener.timer.position).getTeacherList().size()>1) {
                fadeOutListener.timer.holder.countDownTimer.start();
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }
    }
