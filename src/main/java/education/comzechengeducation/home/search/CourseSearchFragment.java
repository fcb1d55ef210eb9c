/*
 * Shows the course results of a search as a filterable, paged list. A horizontal row of four
 * filter tabs sets modeType. Each tab change, and each scroll near the end of the list, calls
 * loadDataIfReady, which requests page pageIndex for the keyword held in
 * AllSearchResultFragment.searchKeyword and appends the mapped records to searchResults.
 * CourseListAdapter draws searchResults plus one trailing footer, and computes prices and
 * countdowns against the server time saved in currentTime. Together, pageIndex, loadedPage and
 * totalPages keep scrolling from requesting a page twice and discard replies meant for an older
 * page or filter.
 */
package education.comzechengeducation.home.search;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import education.comzechengeducation.BaseFragment;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.download.CheckOutBean;
import education.comzechengeducation.bean.home.searchData.AllSearchBean;
import education.comzechengeducation.bean.home.searchData.AllSearchDataBean;
import education.comzechengeducation.bean.question.QueryModeIdDataList;
import education.comzechengeducation.home.ClassRoomActivity;
import education.comzechengeducation.home.CourseDetailActivity;
import education.comzechengeducation.home.MyTeamAdapter;
import education.comzechengeducation.home.SystemClassActivity;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.PriceUtil;
import education.comzechengeducation.util.StringUtil;
import education.comzechengeducation.view.MyFootviewHolder;
import education.comzechengeducation.web.OfflineWebActivity;
import education.comzechengeducation.widget.CountDownView;
import education.comzechengeducation.widget.RoundRelativeLayout;
import education.comzechengeducation.widget.RoundView;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 描述：课程搜索界面
 */
public class CourseSearchFragment extends BaseFragment {

    /**
     * Empty-state panel. The reply handler shows it whenever searchResults is empty after a page
     * is accepted.
     */
    @BindView(R.id.cl_not_content)
    ConstraintLayout mClNotContent;
    @BindView(R.id.iv_not_quiz_icon)
    ImageView mIvNotQuizIcon;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.recycler_module)
    RecyclerView mRecyclerModule;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Both adapters are created in onViewCreated. They read this fragment's lists directly rather
     * than holding copies.
     */
    private CourseListAdapter courseAdapter;
    private SearchModeAdapter modeAdapter;
    /**
     * The page being requested, or last requested. It starts at 1 and is reset to 1 on every
     * filter change.
     */
    private int pageIndex = 1; //分页加载(页数)
    /**
     * Page count taken from the last accepted reply. If a reply has no courses block, this is set
     * to the current page, which stops further paging.
     */
    private int totalPages;
    /**
     * Filter type sent with the request. It is null until a tab is tapped; the first tab sets it
     * to an empty type.
     */
    private String modeType;
    /**
     * The last page whose reply was accepted. The scroll listener only advances pageIndex when it
     * equals this value, so scrolling never starts a new page while one is still pending.
     */
    private int loadedPage = 1; // 已加载的页数
    /**
     * The list's rows in display order. The adapter shows one extra footer row after them.
     */
    private ArrayList<AllSearchBean> searchResults = new ArrayList<>();
    private ArrayList<QueryModeIdDataList> modeList = new ArrayList<>();
    /**
     * Server time from the last accepted reply, in the same units as the course time fields. Every
     * sale-window and countdown check compares against this value, not the device clock.
     */
    private long currentTime;

    /**
     * 请求当前页的课程搜索结果
     */
    private void loadDataIfReady() {
        // The page and filter are captured when the request is sent, so the reply can be matched
        // against whatever is current when it arrives.
        final int requestPage = pageIndex;
        final String requestMode = modeType;
        // The arguments, in order: page, filter type, an empty string, "1", the keyword shared
        // with AllSearchResultFragment, and "10".
        ApiRequest.searchAll(pageIndex, modeType, "",
                "1", AllSearchResultFragment.searchKeyword, "10", new ResponseCallback<AllSearchDataBean>() {
                    @Override
                    public void onResponse(AllSearchDataBean response) {
                        // Example: the user switches tab while page 1 is loading. modeType has
                        // changed, so the stale reply is dropped here rather than mixing old
                        // results into the new list. A reply for a page that pageIndex has already
                        // moved past is dropped the same way.
                        if (requestPage != pageIndex || !TextUtils.equals(requestMode, modeType)) {
                            return;
                        }
                        currentTime = response.getCurrentTime();
                        // Marks this page as accepted, which lets the scroll listener ask for the
                        // next one.
                        loadedPage = pageIndex;
                        // With no courses block, totalPages equals pageIndex. The footer then
                        // shows its end text and no further pages are requested.
                        totalPages = response.getCourses() != null ? response.getCourses().getPages() : pageIndex;
                        // Page 1 replaces the list (a new search or a new filter); later pages
                        // append to it.
                        if (pageIndex == 1) {
                            searchResults.clear();
                        }
                        // A null or empty courses block adds nothing. On page 1 the list is then
                        // left empty and the empty panel appears.
                        if (response.getCourses() != null && !response.getCourses().getRecords().isEmpty()) {
                            for (int i = 0; i < response.getCourses().getRecords().size(); i++) {
                                // The record type chooses the row type: 1 is drawn by
                                // MyZhiShouHolder, 2 by MyItemSubjectHolder and 3 by
                                // MyLiveTrailerHolder. Type 4 records become row type 2 built from
                                // getOffline(), and records of any other type are skipped.
                                if (response.getCourses().getRecords().get(i).getType() == 1) {
                                    searchResults.add(new AllSearchBean(1, response.getCourses().getRecords().get(i).getTrain()));
                                } else if (response.getCourses().getRecords().get(i).getType() == 2) {
                                    searchResults.add(new AllSearchBean(2, response.getCourses().getRecords().get(i).getCourse()));
                                } else if (response.getCourses().getRecords().get(i).getType() == 3) {
                                    searchResults.add(new AllSearchBean(3, response.getCourses().getRecords().get(i).getTask()));
                                } else if (response.getCourses().getRecords().get(i).getType() == 4) {
                                    searchResults.add(new AllSearchBean(2, response.getCourses().getRecords().get(i).getOffline()));
                                }
                            }
                        }
                        // Checked after each accepted page, so the panel shows only while the
                        // accumulated list is empty.
                        mClNotContent.setVisibility(searchResults.isEmpty() ? View.VISIBLE : View.GONE);
                        // A full refresh also rebinds the footer, whose content depends on
                        // totalPages and pageIndex.
                        courseAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Only a failed later page of the current search is rolled back. Example:
                        // page 3 fails while loadedPage is 2, so pageIndex returns to 2 and the
                        // next scroll near the end retries page 3. A failed page 1 leaves
                        // pageIndex at 1.
                        if (requestPage > 1 && requestPage == pageIndex && TextUtils.equals(requestMode, modeType)) {
                            pageIndex = loadedPage;
                        }
                    }
                });
    }

    @Override
    protected void loadData() {
        loadDataIfReady();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recyclerview_and_recyclerview, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This bind must come before any @BindView field below is used.
        ButterKnife.bind(this, view);
        mIvNotQuizIcon.setImageResource(R.mipmap.seek_nor);
        mTvContent.setText("暂无搜索结果\n换个关键词再试试吧");

        // Cleared first, so a recreated view does not add the four tabs twice. The first tab
        // starts selected and carries an empty type.
        modeList.clear();
        modeList.add(new QueryModeIdDataList("全部课程", "", true));
        modeList.add(new QueryModeIdDataList("执兽培训", "1", false));
        modeList.add(new QueryModeIdDataList("职业提升", "2", false));
        modeList.add(new QueryModeIdDataList("线下课", "3", false));
        // 模块列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        // Horizontal, so the filter tabs sit in one row.
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRecyclerModule.setLayoutManager(layoutManager);
        modeAdapter = new SearchModeAdapter(activity);
        mRecyclerModule.setAdapter(modeAdapter);
        // 课程列表
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(layoutManager1);
        courseAdapter = new CourseListAdapter(activity);
        mRecyclerView.setAdapter(courseAdapter);
        // 分页加载
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // RecyclerView also calls onScrolled with zero deltas after a layout pass, for
                // example after notifyDataSetChanged. Returning here keeps a data refresh from
                // triggering the next page.
                if (dx == 0 && dy == 0) {
                    return; // 不是用户滑动引起的刷新
                }
                LinearLayoutManager layoutManager2 = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Holds the adapter position of the last visible row, not a count of rows.
                int visibleItemCount = layoutManager2.findLastVisibleItemPosition();
                // Example: 10 results plus the footer make 11 items, so paging starts once
                // position 6 or later is visible.
                if (visibleItemCount >= layoutManager2.getItemCount() - 5) {
                    // Stops at the last page. The inner check blocks a second request while the
                    // previous one is pending, because pageIndex runs one ahead of loadedPage
                    // until its reply is accepted.
                    if (pageIndex != totalPages) {
                        if (pageIndex == loadedPage) {
                            pageIndex++;
                            loadDataIfReady();
                        }
                    }
                }
            }
        });
    }

    /**
     * 将搜索关键字高亮显示-返回一个Spannable对象
     *
     * @param text    text字符串内容
     * @param keyword 要搜索的关键字
     */
    public SpannableString highlightKeyword(String text, String keyword, int color) {
        // The span is applied to a copy of text, and the copy is what gets returned.
        SpannableString result = new SpannableString(text);

        // Pattern.quote makes the keyword match literally, so characters such as . or ( in a
        // search term are not treated as regex syntax.
        Pattern pattern = Pattern.compile(Pattern.quote(keyword));
        Matcher matcher = pattern.matcher(result);
        // Each non-overlapping match gets its own span. Example: text "abab" with keyword "ab"
        // colours ranges 0–2 and 2–4.
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            // color is a colour resource id, resolved through the activity for each match.
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge uncoloured.
            result.setSpan(new ForegroundColorSpan(activity.getResources().getColor(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return result;
    }

    /**
     * Adapter for the filter tabs. It reads modeList directly and reloads the course list when an
     * unselected tab is tapped.
     */
    class SearchModeAdapter extends RecyclerView.Adapter<MyModuleHolder> {
        private Context context;

        SearchModeAdapter(Context context) {
            this.context = context;
        }

        @Override
        public void onBindViewHolder(@NonNull MyModuleHolder holder, int position) {
            // The first tab gets 16dp on the left and the others 8dp. The last tab gets 16dp on
            // the right, all others 8dp.
            holder.mLinearLayout.setPadding(DeviceUtil.dpToPxRoundedApp(position == 0 ? 16 : 8), DeviceUtil.dpToPxRoundedApp(16), DeviceUtil.dpToPxRoundedApp(position + 1 == modeList.size() ? 16 : 8),
                    DeviceUtil.dpToPxRoundedApp(8));
            holder.mTvSearchType.setText(modeList.get(position).getModeName());
            // Selection is stored in modeList, so rebinding a recycled tab restores the correct
            // state.
            holder.itemView.setSelected(modeList.get(position).isSelect());
            holder.mTvSearchType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the active tab does nothing, so it cannot restart paging from page
                    // 1.
                    if (holder.itemView.isSelected()) {
                        return;
                    }
                    // modeType must change before the request below. The captured requestMode then
                    // matches, and replies for the old filter are dropped.
                    modeType = modeList.get(position).getType();
                    for (int i = 0; i < modeList.size(); i++) {
                        modeList.get(i).setSelect(i == position);
                    }
                    // Rebinds every tab to move the highlight. The course list then restarts at
                    // page 1.
                    notifyDataSetChanged();
                    // Going back to page 1 makes the reply clear searchResults before adding
                    // records. loadedPage keeps its old value until that reply arrives.
                    pageIndex = 1;
                    loadDataIfReady();
                }
            });
        }

        @Override
        public int getItemCount() {
            return modeList.size();
        }

        @NonNull
        @Override
        public MyModuleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_mode, parent, false);
            return new MyModuleHolder(view);
        }
    }

    /**
     * Adapter for the results: one row per searchResults entry, followed by a footer row at
     * position searchResults.size().
     */
    class CourseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context context;

        CourseListAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemCount() {
            // The +1 is the footer, so even an empty result list has one item.
            return searchResults.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // The footer gets view type 0; every other row uses the type stored by the reply
            // handler. Example: with 3 results, positions 0–2 use their stored types and position
            // 3 is the footer.
            return searchResults.size() == position ? 0 : searchResults.get(position).getType();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Log.e("111111111111", position + "+++++++++++++");
            // The branch is chosen by holder class, which onCreateViewHolder picked from the view
            // type. Anything that is not a result row is the footer.
            if (holder instanceof MyZhiShouHolder) {
                MyZhiShouHolder holder1 = (MyZhiShouHolder) holder;
                // 16dp on both sides. Only position 0 gets top padding, so the 16dp gap appears
                // once at the top of the list.
                holder1.itemView.setPadding(DeviceUtil.dpToPxRoundedApp(16), position == 0 ? DeviceUtil.dpToPxRoundedApp(16) : 0, DeviceUtil.dpToPxRoundedApp(16), 0);
                // Uses the server time from the reply, so countdowns do not depend on the device
                // clock.
                long now = currentTime;
                GlideUtils.loadRoundedUrl(searchResults.get(position).getCourse().getImgUrl(), holder1.mIvHomeTop, 5);
                holder1.mTvTitle.setText(Html.fromHtml(searchResults.get(position).getCourse().getName(), null, null)); // 课程名称
                holder1.mTextCourseClassHour.setText("含" + searchResults.get(position).getCourse().getSubjectCount() + "门科目｜共" + searchResults.get(position).getCourse().getTaskCount() + "课时");//名师课程/知兽课程
                // Parent type 3 rows show the remaining seats, or a full notice when the count is
                // 0 or less. Other rows show the sign-up count.
                holder1.mTvNumber.setText(searchResults.get(position).getCourse().getParentTypeId() == 3 ? (searchResults.get(position).getCourse().getStudyCount() > 0 ? ("还剩" + searchResults.get(position).getCourse().getStudyCount() + "席位") : "已报满") : ("已有" + searchResults.get(position).getCourse().getStudyCount() + "人报名"));
                long earlyEndTime = searchResults.get(position).getCourse().getEarlyEndTime();
                long earlyStartTime = searchResults.get(position).getCourse().getEarlyStartTime();
                long buyEndTime = searchResults.get(position).getCourse().getBuyEndTime();
                // number1 is 1 when buyEndTime is set, not yet past, and less than 432000000 away.
                // Example: now 100 and buyEndTime 300 give a difference of 200, so 1. buyEndTime
                // 50 is already past and gives 0, and a buyEndTime of 0 means no end time and also
                // gives 0.
                int number1 = (buyEndTime < now && buyEndTime != 0) ? 0 : ((buyEndTime - now < 432000000L && buyEndTime != 0) ? 1 : 0);//是否是停售时间
                // number2 is 1 only while now lies strictly between the early-bird start and end
                // times.
                int number2 = (earlyEndTime > now && earlyStartTime < now) ? 1 : 0;//是否是早鸟活动
                // Price choice: inside the stop-sale window, the cash price; otherwise, inside the
                // early-bird window, the early price; otherwise, the cash price. The stop-sale
                // window wins when both apply.
                float priceCash = number1 != 0 ? searchResults.get(position).getCourse().getPriceCash() : (number2 != 0 ? searchResults.get(position).getCourse().getEarlyCash() : searchResults.get(position).getCourse().getPriceCash());
                //如果是早鸟价格状态或停售倒计时
                if (!StringUtil.isNullOrEmpty(searchResults.get(position).getCourse().getEarlyCourseListingColor()) && (number1 != 0 || number2 != 0)) {
                    holder1.mRelativeEarly.setBackgroundColor(Color.parseColor(searchResults.get(position).getCourse().getEarlyCourseListingColor()));
                    holder1.mViewEarly.setBackgroundColor(Color.parseColor(searchResults.get(position).getCourse().getEarlyCourseListingColor()));
                    //早鸟进行中
                    GlideUtils.loadUrl(searchResults.get(position).getCourse().getEarlyCourseListingImg(), holder1.mIvEarlyBirdSpecial);
                    // The countdown runs to the early-bird end while that window is open,
                    // otherwise to buyEndTime. The difference is divided by 1000 before it is
                    // passed on. Example: end 90000 and now 30000 give 60.
                    holder1.mCountDownView.setStopTime(((number2 != 0 ? earlyEndTime : buyEndTime) - now) / 1000);//设置倒计时剩余时长
                    //早鸟结束标题
                    holder1.mTvCourseTypa.setText(number2 != 0 ? "距活动结束仅剩" : "距停售仅剩");
                    //倒计时背景颜色
                    if (!StringUtil.isNullOrEmpty(searchResults.get(position).getCourse().getEarlyBackgroundColor())) {
                        holder1.mCountDownView.setTextViewBgColor(searchResults.get(position).getCourse().getEarlyBackgroundColor());
                    }
                    holder1.mCountDownView.setTextViewMargin(DeviceUtil.dpToPxRoundedApp(2), 0, DeviceUtil.dpToPxRoundedApp(2), 0);
                    holder1.mCountDownView.setfixed_w(true);
                    holder1.mCountDownView.setDuration(true);
                    // Writes each value the countdown reports into mTvDay. The listener is
                    // replaced on every bind, so a recycled holder reports into its current row
                    // only.
                    holder1.mCountDownView.setOnDayClickListener(new CountDownView.setOnDayClickListener() {
                        @Override
                        public void onDayClick(long time) {
                            holder1.mTvDay.setText(String.valueOf(time));
                        }
                    });
                }
                holder1.roundView.setRectAdius(2);
                // The strip is hidden for bought courses and when neither window is open.
                holder1.mRelativeEarlyLayout.setVisibility(searchResults.get(position).getCourse().isBought() || (number1 == 0 && number2 == 0) ? View.GONE : View.VISIBLE);
                // Larger text (22) for a positive price on an unbought course, 19 otherwise.
                // PriceUtil then formats the text from the same inputs.
                holder1.mTvMoney.setTextSize((priceCash > 0 && !searchResults.get(position).getCourse().isBought()) ? 22 : 19);
                PriceUtil.setPriceTextWithStatus(holder1.mTvMoney, priceCash, searchResults.get(position).getCourse().isBought(), priceCash > 0);
                //线下课
                holder1.mTvOfflineCourse.setVisibility(searchResults.get(position).getCourse().getParentTypeId() == 3 ? View.VISIBLE : View.GONE);
                holder1.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Parent type 3 opens the offline web page. Otherwise goods type 1 opens
                        // course detail, and any other goods type opens the system-class page.
                        if (searchResults.get(position).getCourse().getParentTypeId() == 3) {
                            OfflineWebActivity.start(activity, searchResults.get(position).getCourse().getGoodsId(), 0);
                        } else {
                            if (searchResults.get(position).getCourse().getGoodsType() == 1) {
                                CourseDetailActivity.start(activity, searchResults.get(position).getCourse().getGoodsId());
                            } else {
                                SystemClassActivity.start(activity, searchResults.get(position).getCourse().getGoodsId());
                            }
                        }
                    }
                });
            } else if (holder instanceof MyItemSubjectHolder) {
                MyItemSubjectHolder holder1 = (MyItemSubjectHolder) holder;
                holder1.itemView.setPadding(DeviceUtil.dpToPxRoundedApp(16), position == 0 ? DeviceUtil.dpToPxRoundedApp(16) : 0, DeviceUtil.dpToPxRoundedApp(16), 0);
                // Html.fromHtml renders any markup in the name instead of showing it as raw text.
                holder1.mTextCourseName.setText(Html.fromHtml(searchResults.get(position).getCourse().getName(), null, null));
                holder1.mTextSourceSubject.setText(searchResults.get(position).getCourse().getSource());//来源标签
                holder1.mTextSourceSubject.setVisibility(StringUtil.isNullOrEmpty(searchResults.get(position).getCourse().getSource())
                        ? View.GONE : View.VISIBLE);
                // Parent type 3 shows only the show-time text. Other rows show the lesson count,
                // followed by " | " and the show time when one exists.
                holder1.mTextCourseClassHour.setText(searchResults.get(position).getCourse().getParentTypeId() == 3 ?
                        searchResults.get(position).getCourse().getShowTime()
                        : "共" + searchResults.get(position).getCourse().getTaskCount() +
                        "课时" + (StringUtil.isNullOrEmpty(searchResults.get(position).getCourse().getShowTime()) ? ""
                        : (" | " + searchResults.get(position).getCourse().getShowTime())));
                // A new horizontal layout manager and MyTeamAdapter are set on every bind, so a
                // recycled row never keeps the previous course's teachers.
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                holder1.mRecyclerView.setLayoutManager(layoutManager);
                holder1.mRecyclerView.setAdapter(new MyTeamAdapter(context, searchResults.get(position).getCourse().getTeacherList(), true, 6));
                holder1.mRecyclerView.setNestedScrollingEnabled(false);
                // Frozen layout and disabled nested scrolling keep the teacher strip from
                // scrolling inside the course list.
                holder1.mRecyclerView.setLayoutFrozen(true);
                long now = currentTime;
                long earlyEndTime = searchResults.get(position).getCourse().getEarlyEndTime();
                long earlyStartTime = searchResults.get(position).getCourse().getEarlyStartTime();
                long buyEndTime = searchResults.get(position).getCourse().getBuyEndTime();
                // The same window tests as the row type 1 branch above.
                int number1 = (buyEndTime < now && buyEndTime != 0) ? 0 : ((buyEndTime - now < 432000000L && buyEndTime != 0) ? 1 : 0);//是否是停售时间
                int number2 = (earlyEndTime > now && earlyStartTime < now) ? 1 : 0;//是否是早鸟活动
                //到手价
                float money = 0;
                if (number1 != 0) {
                    money = searchResults.get(position).getCourse().getEndSalePrice() > 0 ?
                            searchResults.get(position).getCourse().getEndSalePrice() : searchResults.get(position).getCourse().getPriceCash();
                } else {
                    if (number2 != 0) {
                        money = searchResults.get(position).getCourse().getEarlyCash() > 0 ?
                                searchResults.get(position).getCourse().getEarlyCash() : searchResults.get(position).getCourse().getPriceCash();
                    } else {
                        money = searchResults.get(position).getCourse().getPriceCash();
                    }
                }
                // The struck-through original price appears only for unbought courses whose cash
                // price exceeds the payable price. In the example above, 100 > 80, so it shows.
                holder1.mTvOriginalPrice.setVisibility(searchResults.get(position).getCourse().isBought() || searchResults.get(position).getCourse().getPriceCash() <= money ?
                        View.GONE : View.VISIBLE);
                holder1.mTvOriginalPrice.setText(PriceUtil.formatDinPriceTrimmed(holder1.mTvOriginalPrice, searchResults.get(position).getCourse().getPriceCash()));
                // OR-ing keeps the paint's other flags. Setting the same bit again on a rebind has
                // no further effect.
                holder1.mTvOriginalPrice.getPaint().setFlags(holder1.mTvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder1.mTvMoney.setTextSize((money > 0 && !searchResults.get(position).getCourse().isBought()) ? 22 : 19);
                PriceUtil.setPriceTextWithStatus(holder1.mTvMoney, money, searchResults.get(position).getCourse().isBought(), money > 0);

                // Parent type 3 shows seats left or a full notice. Other rows say learners for
                // course type 1 and sign-ups for any other type.
                holder1.mTvNumber.setText(searchResults.get(position).getCourse().getParentTypeId() == 3 ? (searchResults.get(position).getCourse().getStudyCount() > 0 ?
                        ("还剩" + searchResults.get(position).getCourse().getStudyCount() + "席位") : "已报满")
                        : ("已有" + searchResults.get(position).getCourse().getStudyCount() + (searchResults.get(position).getCourse().getType() == 1 ? "人学习" : "人报名")));
                // Charged courses get a member label for video VIP type 1 or 2, and no text for
                // any other type. Free courses get the free label.
                holder1.mTvCourseVip.setText(searchResults.get(position).getCourse().isCharge() ? (
                        searchResults.get(position).getCourse().getVideoVipType() == 1 ? "畅学会员折扣" :
                                (searchResults.get(position).getCourse().getVideoVipType() == 2 ? "畅学会员免费" : "")) : "免费课程");
                // Visibility follows the text just set, so an empty label hides the badge.
                holder1.mTvCourseVip.setVisibility(StringUtil.isNullOrEmpty(holder1.mTvCourseVip.getText().toString()) ? View.GONE : View.VISIBLE);
                holder1.mTvCourseVip.setBackgroundResource(searchResults.get(position).getCourse().isCharge() ? R.drawable.bg_home_recommend : R.drawable.bg_home_free);
                holder1.mTvCourseVip.setTextColor(getResources().getColor(searchResults.get(position).getCourse().isCharge() ? R.color.color4D320C : R.color.colorFF7040));
                //会员折扣
                holder1.mLinearVipDiscount.setVisibility(searchResults.get(position).getCourse().getVideoVipType() == 1 ? View.VISIBLE : View.GONE);
                // The member price is the payable price minus getVipPrice. Example: 80 minus 20
                // shows 60.
                holder1.mTextVipDiscountPrice.setText("会员折扣价" + PriceUtil.formatDinPriceTrimmed(holder1.mTextVipDiscountPrice, money - searchResults.get(position).getCourse().getVipPrice()));
                ConstraintLayout.LayoutParams layout = (ConstraintLayout.LayoutParams) holder1.mTextCourseName.getLayoutParams();
                // The title's right margin leaves room for the badge: 96dp for member labels, 60dp
                // for the free label, and 0 when there is no badge.
                layout.rightMargin = DeviceUtil.dpToPxRoundedApp(holder1.mTvCourseVip.getText().toString().startsWith("畅学会员") ? 96 : (holder1.mTvCourseVip.getText().toString().equals("免费课程") ? 60 : 0));
                holder1.mTextCourseName.setLayoutParams(layout);

                // The seat count and day strip return to their defaults before the branches below,
                // because a recycled holder may still carry the state a stop-sale row set.
                holder1.mTvNumber.setVisibility(View.VISIBLE);
                // The day strip and its countdown listener are reset for the same reason.
                holder1.mLinearLayout1.setVisibility(View.GONE);
                holder1.mCountDownView1.setOnDayClickListener(null);
                // Free, unbought courses never show the strip, and bought courses (next branch)
                // never show it either.
                if (!searchResults.get(position).getCourse().isBought() && !searchResults.get(position).getCourse().isCharge()) {
                    holder1.mRelativeEarlyLayout.setVisibility(View.GONE);
                } else {
                    if (searchResults.get(position).getCourse().isBought()) {
                        holder1.mRelativeEarlyLayout.setVisibility(View.GONE);
                    } else {
                        // The stop-sale window takes precedence over the early-bird window.
                        if (number1 != 0) {
                            // When no original price is shown, the small day counter replaces the
                            // strip. The seat count is hidden, and mCountDownView1 counts from now
                            // to buyEndTime.
                            if (holder1.mTvOriginalPrice.getVisibility() == View.GONE && searchResults.get(position).getCourse().isCharge() && !searchResults.get(position).getCourse().isBought()) {//停售但未购买
                                holder1.mRelativeEarlyLayout.setVisibility(View.GONE);
                                holder1.mTvNumber.setVisibility(View.GONE);
                                holder1.mCountDownView1.setStopTime(searchResults.get(position).getCourse().getBuyEndTime(), now);
                                holder1.mCountDownView1.setOnDayClickListener(new CountDownView.setOnDayClickListener() {
                                    @Override
                                    public void onDayClick(long time) {
                                        // The day box appears only while the reported value is
                                        // between 0 and 4 inclusive.
                                        holder1.mLinearLayout1.setVisibility(time < 5 && time >= 0 ? View.VISIBLE : View.GONE);
                                        holder1.mTextDay.setText(String.valueOf(time));
                                    }
                                });
                            } else {
                                // When an original price is shown, the regular strip carries the
                                // stop-sale countdown instead.
                                holder1.mRelativeEarlyLayout.setVisibility(View.VISIBLE);
                            }
                        } else if (number2 != 0) {
                            holder1.mRelativeEarlyLayout.setVisibility(View.VISIBLE);
                        } else {
                            holder1.mRelativeEarlyLayout.setVisibility(View.GONE);
                        }
                    }
                }
                //早鸟
                if (holder1.mRelativeEarlyLayout.getVisibility() == View.VISIBLE && !StringUtil.isNullOrEmpty(searchResults.get(position).getCourse().getEarlyCourseListingColor())) {
                    holder1.mRelativeEarly.setBackgroundColor(Color.parseColor(searchResults.get(position).getCourse().getEarlyCourseListingColor()));
                    holder1.mViewEarly.setBackgroundColor(Color.parseColor(searchResults.get(position).getCourse().getEarlyCourseListingColor()));
                    //早鸟进行中
                    GlideUtils.loadUrl(searchResults.get(position).getCourse().getEarlyCourseListingImg(), holder1.mIvEarlyBirdSpecial);
                    // The same remaining-time rule as the row type 1 branch above.
                    holder1.mCountDownView.setStopTime(((number2 != 0 ? earlyEndTime : buyEndTime) - now) / 1000);//设置倒计时剩余时长
                    //早鸟结束标题
                    holder1.mTvCourseTypa.setText(number2 != 0 ? "距活动结束仅剩" : "距停售仅剩");
                    //倒计时背景颜色
                    if (!StringUtil.isNullOrEmpty(searchResults.get(position).getCourse().getEarlyBackgroundColor())) {
                        holder1.mCountDownView.setTextViewBgColor(searchResults.get(position).getCourse().getEarlyBackgroundColor());
                    }
                    holder1.mCountDownView.setTextViewMargin(DeviceUtil.dpToPxRoundedApp(2), 0, DeviceUtil.dpToPxRoundedApp(2), 0);
                    holder1.mCountDownView.setfixed_w(true);
                    holder1.mCountDownView.setDuration(true);
                    holder1.mCountDownView.setOnDayClickListener(new CountDownView.setOnDayClickListener() {
                        @Override
                        public void onDayClick(long time) {
                            holder1.mTvDay.setText(String.valueOf(time));
                        }
                    });
                }
                holder1.roundView.setRectAdius(2);
                holder1.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Here goods type 2 opens the system-class page and any other goods type
                        // opens course detail.
                        if (searchResults.get(position).getCourse().getParentTypeId() == 3) {
                            OfflineWebActivity.start(activity, searchResults.get(position).getCourse().getGoodsId(), 0);
                        } else {
                            if (searchResults.get(position).getCourse().getGoodsType() == 2) {
                                SystemClassActivity.start(activity, searchResults.get(position).getCourse().getGoodsId());
                            } else {
                                //课程详情
                                CourseDetailActivity.start(activity, searchResults.get(position).getCourse().getGoodsId());
                            }
                        }
                    }
                });
            } else if (holder instanceof MyLiveTrailerHolder) {
                MyLiveTrailerHolder holder1 = (MyLiveTrailerHolder) holder;
                holder1.itemView.setPadding(DeviceUtil.dpToPxRoundedApp(16), position == 0 ? DeviceUtil.dpToPxRoundedApp(16) : 0, DeviceUtil.dpToPxRoundedApp(16), 0);
                // The live marker shows only when the task status is 1.
                holder1.mLinearLive.setVisibility(searchResults.get(position).getLiveBroadcastListPreviewList().getTaskStatus() == 1 ? View.VISIBLE : View.GONE);
                GlideUtils.loadRoundedUrl(searchResults.get(position).getLiveBroadcastListPreviewList().getTeacherIcon(), holder1.mImageTeacherCover, 100);
                holder1.mTvTitle.setText(Html.fromHtml(searchResults.get(position).getLiveBroadcastListPreviewList().getName(), null, null));//课程名字
                holder1.mTextSource.setVisibility(TextUtils.isEmpty(searchResults.get(position).getLiveBroadcastListPreviewList().getSource())
                        ? View.GONE : View.VISIBLE);
                holder1.mTextSource.setText(searchResults.get(
                        position).getLiveBroadcastListPreviewList().getSource());//来源标签
                // Charged items whose attempt is not 1 get a member label chosen by VIP type.
                // Everything else, including attempt 1, gets the free-to-learn label.
                holder1.mTvCourseVip.setText((searchResults.get(position).getLiveBroadcastListPreviewList().isCharge()
                        && searchResults.get(position).getLiveBroadcastListPreviewList().getAttempt() != 1) ?
                        (searchResults.get(position).getLiveBroadcastListPreviewList().getVideoVipType() == 1 ? "畅学会员折扣" : (searchResults.get(position).getLiveBroadcastListPreviewList().getVideoVipType() == 2 ? "畅学会员免费" : "")) : "免费学");
                holder1.mTvCourseVip.setVisibility(StringUtil.isNullOrEmpty(holder1.mTvCourseVip.getText().toString()) ? View.GONE : View.VISIBLE);
                holder1.mTvCourseVip.setBackgroundResource(
                        searchResults.get(position).getLiveBroadcastListPreviewList().isCharge()
                                && searchResults.get(position).getLiveBroadcastListPreviewList().getAttempt() != 1 ? R.drawable.bg_home_recommend : R.drawable.bg_home_free);
                holder1.mTvCourseVip.setTextColor(getResources().
                        getColor(searchResults.get(position).getLiveBroadcastListPreviewList().isCharge() &&
                                searchResults.get(position).getLiveBroadcastListPreviewList().getAttempt() != 1 ? R.color.color4D320C : R.color.colorFF7040));
                // Falls back to the duration description when the live phrase is empty.
                holder1.mTextLiveTime.setText(StringUtil.isNullOrEmpty(searchResults.get(position).getLiveBroadcastListPreviewList().getLivePhrase()) ? searchResults.get(position).getLiveBroadcastListPreviewList().getDurationDescription() : searchResults.get(position).getLiveBroadcastListPreviewList().getLivePhrase());//直播时间信息
                holder1.mTextLiveCourseDetail.setText(searchResults.get(position).getLiveBroadcastListPreviewList().getTeacherName() + " | " + searchResults.get(position).getLiveBroadcastListPreviewList().getGoodName());//讲师 | 课程名称
                ConstraintLayout.LayoutParams mLayout = (ConstraintLayout.LayoutParams) holder1.mTvTitle.getLayoutParams();
                // The same margin rule as the subject row, except that either free label reserves
                // 60dp.
                mLayout.rightMargin = DeviceUtil.dpToPxRoundedApp(holder1.mTvCourseVip.getText().toString().startsWith("畅学会员") ? 96 : (holder1.mTvCourseVip.getText().toString().equals("免费课程")
                        || holder1.mTvCourseVip.getText().toString().equals("免费学") ? 60 : 0));
                holder1.mTvTitle.setLayoutParams(mLayout);
                holder1.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Checks access before navigating. With access it opens the classroom at
                        // this task; without it, the course detail page for the task.
                        ApiRequest.checkoutGoodsAccess(searchResults.get(position).getLiveBroadcastListPreviewList().getGoodsId(), 1, new ApiRequestListener<CheckOutBean>() {
                            @Override
                            public void onSuccess(@NonNull CheckOutBean response) {
                                super.onSuccess(response);
                                if (response.isHasAccess()) {
                                    ClassRoomActivity.startWithTask(activity, searchResults.get(position).getLiveBroadcastListPreviewList().getGoodsId(), searchResults.get(position).getLiveBroadcastListPreviewList().getTaskId());
                                } else {
                                    CourseDetailActivity.startAppoint(activity, searchResults.get(position).getLiveBroadcastListPreviewList().getGoodsId(), searchResults.get(position).getLiveBroadcastListPreviewList().getTaskId(), true);
                                }
                            }
                        });
                    }
                });
            } else {
                MyFootviewHolder holder1 = (MyFootviewHolder) holder;
                // The footer's mLinearLayout stays visible while more pages remain, and the end
                // text replaces it once pageIndex equals totalPages. Because a reply without
                // courses sets totalPages to pageIndex, an empty search also shows the end text.
                holder1.mLinearLayout.setVisibility(totalPages == pageIndex ? View.GONE : View.VISIBLE);
                holder1.mTvButtom.setText(totalPages == pageIndex ? "暂无更多搜索结果" : "");

                holder1.itemView.setBackgroundResource(R.color.black00);
                // 12dp above and 48dp below the footer content.
                holder1.mConstraintLayout.setPadding(0, DeviceUtil.dpToPxRoundedApp(12), 0, DeviceUtil.dpToPxRoundedApp(48));
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            // View types follow getItemViewType: 1, 2 and 3 are result rows, and 0 or any other
            // value gives the footer.
            if (viewType == 1) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_zhishou, parent, false);
                holder = new MyZhiShouHolder(view);
            } else if (viewType == 2) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_item_subject, parent, false);
                holder = new MyItemSubjectHolder(view);
            } else if (viewType == 3) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_live_trailer, parent, false);
                holder = new MyLiveTrailerHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footview, parent, false);
                holder = new MyFootviewHolder(view);
            }
            return holder;
        }
    }

    //知兽
    class MyZhiShouHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_course_type)
        TextView mTvCourseTypa;
        @BindView(R.id.iv_home_top)
        ImageView mIvHomeTop;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_offline_course)
        TextView mTvOfflineCourse;
        @BindView(R.id.tv_number)
        TextView mTvNumber;
        @BindView(R.id.tv_money)
        TextView mTvMoney;
        @BindView(R.id.text_course_class_hour)
        TextView mTextCourseClassHour;
        @BindView(R.id.tv_day)
        TextView mTvDay;
        @BindView(R.id.relative_early_layout)
        RelativeLayout mRelativeEarlyLayout;
        @BindView(R.id.relative_early)
        RoundRelativeLayout mRelativeEarly;
        @BindView(R.id.iv_early_bird_special)
        ImageView mIvEarlyBirdSpecial;
        @BindView(R.id.view_early)
        View mViewEarly;
        @BindView(R.id.mCountDownView)
        CountDownView mCountDownView;
        @BindView(R.id.roundView)
        RoundView roundView;

        MyZhiShouHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields below through the matching _ViewBinding class. The fields
            // are null before this call.
            ButterKnife.bind(this, itemView);
        }
    }

    //课程
    class MyItemSubjectHolder extends RecyclerView.ViewHolder {
        /**
         * Shares the strip ids with MyZhiShouHolder, and adds the nested teacher list and the
         * stop-sale day counter (mLinearLayout1, mTextDay, mCountDownView1).
         */
        @BindView(R.id.tv_course_type)
        TextView mTvCourseTypa;
        @BindView(R.id.text_course_name)
        TextView mTextCourseName;
        @BindView(R.id.text_course_subject)
        TextView mTextSourceSubject;
        @BindView(R.id.text_course_class_hour)
        TextView mTextCourseClassHour;
        @BindView(R.id.mRecyclerView)
        RecyclerView mRecyclerView;
        @BindView(R.id.tv_original_price)
        TextView mTvOriginalPrice;
        @BindView(R.id.tv_money)
        TextView mTvMoney;
        @BindView(R.id.tv_number)
        TextView mTvNumber;
        @BindView(R.id.tv_course_vip)
        TextView mTvCourseVip;
        @BindView(R.id.linear_vip_discount)
        LinearLayout mLinearVipDiscount;
        @BindView(R.id.text_vip_discount_price)
        TextView mTextVipDiscountPrice;
        @BindView(R.id.relative_early_layout)
        RelativeLayout mRelativeEarlyLayout;
        @BindView(R.id.relative_early)
        RoundRelativeLayout mRelativeEarly;
        @BindView(R.id.iv_early_bird_special)
        ImageView mIvEarlyBirdSpecial;
        @BindView(R.id.view_early)
        View mViewEarly;
        @BindView(R.id.mCountDownView)
        CountDownView mCountDownView;
        @BindView(R.id.roundView)
        RoundView roundView;
        @BindView(R.id.mLinearLayout1)
        LinearLayout mLinearLayout1;
        @BindView(R.id.tv_day)
        TextView mTvDay;
        @BindView(R.id.text_day)
        TextView mTextDay;
        @BindView(R.id.mCountDownView1)
        CountDownView mCountDownView1;

        MyItemSubjectHolder(@NonNull View itemView) {
            super(itemView);
            // After this call, every field above refers to a view inside itemView.
            ButterKnife.bind(this, itemView);
        }
    }

    //直播预告
    class MyLiveTrailerHolder extends RecyclerView.ViewHolder {
        /**
         * Fields of the live-preview row, filled by the constructor below.
         */
        @BindView(R.id.image_teacher_cover)
        ImageView mImageTeacherCover;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_course_vip)
        TextView mTvCourseVip;
        @BindView(R.id.text_source)
        TextView mTextSource;
        @BindView(R.id.text_live_time)
        TextView mTextLiveTime;
        @BindView(R.id.text_live_course_detail)
        TextView mTextLiveCourseDetail;
        @BindView(R.id.linear_live)
        LinearLayout mLinearLive;

        MyLiveTrailerHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class MyModuleHolder extends RecyclerView.ViewHolder {
        /**
         * The tap listener sits on this label rather than on the whole tab row.
         */
        @BindView(R.id.tv_search_type)
        TextView mTvSearchType;

        /**
         * SearchModeAdapter pads this container according to the tab's position in the row.
         */
        @BindView(R.id.mLinearLayout)
        LinearLayout mLinearLayout;

        MyModuleHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
