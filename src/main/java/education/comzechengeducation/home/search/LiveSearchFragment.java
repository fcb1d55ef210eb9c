/*
 * Shows a paged list of search results for the keyword held in AllSearchResultFragment, built from
 * train, course, task and offline records, followed by one footer row. loadDataIfReady requests
 * the page in currentPage, turns each record into an AllSearchBean appended to searchItems, and
 * refreshes the adapter and the empty-state view. The scroll listener asks for the next page near
 * the end of the list, using currentPage and loadedPage so only one request runs at a time.
 * SearchResultAdapter reads searchItems and the server time in currentTime to pick each row's
 * prices, labels and countdowns. The response handler uses the views bound in onViewCreated, so
 * that must have run before the first load.
 */
package education.comzechengeducation.home.search;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import education.comzechengeducation.home.ClassRoomActivity;
import education.comzechengeducation.home.CourseDetailActivity;
import education.comzechengeducation.home.MyTeamAdapter;
import education.comzechengeducation.home.SystemClassActivity;
import education.comzechengeducation.util.BuriedPointUtil;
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
 * 直播
 */
public class LiveSearchFragment extends BaseFragment {
    /**
     * Bound by ButterKnife.bind in onViewCreated together with the three fields below; all are
     * null before that call.
     */
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.cl_not_content)
    ConstraintLayout mClNotContent;
    @BindView(R.id.iv_not_quiz_icon)
    ImageView mIvNotQuizIcon;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    /**
     * Page number of the latest request, starting at 1; raised by the scroll listener before it
     * calls loadDataIfReady.
     */
    private int currentPage = 1;
    /**
     * Page whose response last arrived; while it differs from currentPage a request is in flight
     * and the scroll listener starts no other.
     */
    private int loadedPage = 1;
    /**
     * Page count from the latest response that had records; stays 0 until such a response arrives.
     */
    private int totalPages;
    /**
     * Rows from every loaded page in arrival order; pages are appended, never replaced, and the
     * adapter puts the footer after them.
     */
    private ArrayList<AllSearchBean> searchItems = new ArrayList<>();
    /**
     * Created in onViewCreated; the response handler calls notifyDataSetChanged on it.
     */
    private SearchResultAdapter resultAdapter;
    /**
     * Server time from the latest response, in milliseconds, used in place of the device clock for
     * every sale and early-bird comparison in the rows.
     */
    private long currentTime;
    @Override
    protected void loadData() {
        // Delegates straight to the request for currentPage.
        loadDataIfReady();
    }

    private void loadDataIfReady() {
        // Requests currentPage with the shared keyword; the other arguments are fixed for this tab
        // and passed as they stand.
        ApiRequest.searchAll(currentPage, "", "", "2", AllSearchResultFragment.searchKeyword,"10" ,new ResponseCallback<AllSearchDataBean>() {
            @Override
            public void onResponse(AllSearchDataBean response) {
                // Taken before the records check, so even an empty page updates the time the rows
                // compare against.
                currentTime = response.getCurrentTime();
                // Marks this page done, which lets the scroll listener ask for the next one.
                loadedPage = currentPage;
                // A null course block or an empty record list leaves searchItems and totalPages as
                // they are; the empty state and adapter are still refreshed below.
                if (response.getCourses() != null && !response.getCourses().getRecords().isEmpty()) {
                    totalPages = response.getCourses().getPages();
                    for (int i = 0; i < response.getCourses().getRecords().size(); i++) {
                        // Record types map to row types 1 to 1, 2 to 2, 3 to 3, and 4 to 2 with
                        // the offline object, so offline records use the course row; any other
                        // record type is skipped.
                        if (response.getCourses().getRecords().get(i).getType() == 1) {
                            searchItems.add(new AllSearchBean(1, response.getCourses().getRecords().get(i).getTrain()));
                        } else if (response.getCourses().getRecords().get(i).getType() == 2) {
                            searchItems.add(new AllSearchBean(2, response.getCourses().getRecords().get(i).getCourse()));
                        } else if (response.getCourses().getRecords().get(i).getType() == 3) {
                            searchItems.add(new AllSearchBean(3, response.getCourses().getRecords().get(i).getTask()));
                        }else if (response.getCourses().getRecords().get(i).getType() == 4) {
                            searchItems.add(new AllSearchBean(2, response.getCourses().getRecords().get(i).getOffline()));
                        }
                    }
                }

                // The empty state shows only while no page so far has given rows, so a later empty
                // page does not hide earlier results.
                mClNotContent.setVisibility(searchItems.isEmpty() ? View.VISIBLE : View.GONE);
                // A full refresh also redraws the footer, which reads currentPage and totalPages.
                resultAdapter.notifyDataSetChanged();
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // Rolls back the page raised by the scroll listener, so both counters match again
                // and the next scroll near the end retries the same page.
                currentPage = loadedPage;
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to container; the view is bound and filled in onViewCreated.
        View view = inflater.inflate(R.layout.fragment_recyclerview_not_update, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before the lines below, which all use the bound fields.
        ButterKnife.bind(this, view);
        // This icon and text appear only when the response handler makes mClNotContent visible.
        mIvNotQuizIcon.setImageResource(R.mipmap.seek_nor);
        mTvContent.setText("暂无搜索结果\n换个关键词再试试吧");
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(layoutManager);

        // The adapter is set before any response can arrive, so the callback's
        // notifyDataSetChanged has a target.
        resultAdapter = new SearchResultAdapter(activity);
        mRecyclerView.setAdapter(resultAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // RecyclerView reports a zero scroll after a layout pass; skipping it keeps a
                // relayout from fetching pages.
                if (dx == 0 && dy == 0) return;
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Fetches once the last visible position is within five of the item count, which
                // includes the footer; with 20 rows plus a footer (21 items) the fetch starts when
                // position 16 is visible.
                if (linearLayoutManager.findLastVisibleItemPosition() >= linearLayoutManager.getItemCount() - 5) {
                    // Needs pages left and no request in flight: with currentPage 2, loadedPage 2
                    // and totalPages 3, page 3 is requested, and nothing more happens until its
                    // response sets loadedPage to 3, after which currentPage equals totalPages and
                    // fetching stops.
                    if (currentPage != totalPages && currentPage == loadedPage) {
                        currentPage++;
                        loadDataIfReady();
                    }
                }
            }
        });
    }

    /**
     * Builds rows from searchItems plus one trailing footer; view types 1, 2 and 3 come from each
     * AllSearchBean and 0 marks the footer.
     */
    class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context context;

        SearchResultAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemCount() {
            // The extra item is the footer, so even an empty list has one row.
            return searchItems.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // The position equal to the list size is the footer: with 3 rows, positions 0 to 2
            // return their bean types and position 3 returns 0.
            return searchItems.size() == position ? 0 : searchItems.get(position).getType();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof MyItemSubjectHolder) {
                MyItemSubjectHolder itemSubjectHolder = (MyItemSubjectHolder) holder;
                // Only the first row gets 16dp of top padding; every row gets 16dp on both sides.
                itemSubjectHolder.itemView.setPadding(DeviceUtil.dpToPxRoundedApp(16), position == 0 ? DeviceUtil.dpToPxRoundedApp(16) : 0, DeviceUtil.dpToPxRoundedApp(16), 0);
                // The name passes through Html.fromHtml, so markup in it is rendered rather than
                // shown as text.
                itemSubjectHolder.mTextCourseName.setText(Html.fromHtml(searchItems.get(position).getCourse().getName(), null, null));
                itemSubjectHolder.mTextSourceSubject.setText(searchItems.get(position).getCourse().getSource());
                // The source line hides when the text just set is null or empty.
                itemSubjectHolder.mTextSourceSubject.setVisibility(StringUtil.isNullOrEmpty(itemSubjectHolder.mTextSourceSubject.getText().toString()) ? View.GONE : View.VISIBLE);
                // Rows with parent type 3 show only the show time; others show the task count and,
                // when present, the show time, e.g. 12 tasks and show time X give "共12课时 | X", and
                // 12 tasks with no show time give "共12课时".
                itemSubjectHolder.mTextCourseClassHour.setText(searchItems.get(position).getCourse().getParentTypeId() == 3 ? searchItems.get(position).getCourse().getShowTime() : "共" + searchItems.get(position).getCourse().getTaskCount() + "课时" + (StringUtil.isNullOrEmpty(searchItems.get(position).getCourse().getShowTime()) ? "" : " | " + searchItems.get(position).getCourse().getShowTime()));

                // A new horizontal layout manager and MyTeamAdapter are set on every bind, since a
                // reused holder still carries the previous row's teachers; the trailing true and 6
                // are passed as they stand.
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                itemSubjectHolder.mRecyclerView.setLayoutManager(layoutManager);
                itemSubjectHolder.mRecyclerView.setAdapter(new MyTeamAdapter(context, searchItems.get(position).getCourse().getTeacherList(), true, 6));
                // Nested scrolling off and the layout frozen keep the teacher strip from scrolling
                // on its own inside the result list.
                itemSubjectHolder.mRecyclerView.setNestedScrollingEnabled(false);
                itemSubjectHolder.mRecyclerView.setLayoutFrozen(true);

                // Every time check in this row compares against the server time from the latest
                // response.
                long currentTimeMillis = currentTime;
                long earlyEndTime = searchItems.get(position).getCourse().getEarlyEndTime();
                long earlyStartTime = searchItems.get(position).getCourse().getEarlyStartTime();
                long buyEndTime = searchItems.get(position).getCourse().getBuyEndTime();

                // Ending soon means buyEndTime is set, not past, and less than 5 days (432,000,000
                // ms) ahead: with currentTime 1,000,000,000 and buyEndTime 1,200,000,000 the gap
                // is 200,000,000 ms, so it is true; buyEndTime 0 makes it false.
                boolean isBuyEndingSoon = (buyEndTime >= currentTimeMillis) && (buyEndTime != 0) && ((buyEndTime - currentTimeMillis) < 5 * 24 * 60 * 60 * 1000L) && (buyEndTime != 0);
                // Early bird counts as active only strictly between its start and end; a bound
                // equal to currentTime counts as inactive.
                boolean isEarlyBirdActive = earlyEndTime > currentTimeMillis && earlyStartTime < currentTimeMillis;
                float displayPrice;
                // Ending soon takes priority over early bird, and in both cases a special price of
                // 0 or less falls back to priceCash. Example: priceCash 199, early bird active
                // with earlyCash 99, not ending soon, gives 99.
                if (isBuyEndingSoon) {
                    if (searchItems.get(position).getCourse().getEndSalePrice() > 0) {
                        displayPrice = searchItems.get(position).getCourse().getEndSalePrice();
                    } else {
                        displayPrice = searchItems.get(position).getCourse().getPriceCash();
                    }
                } else if (isEarlyBirdActive) {
                     if (searchItems.get(position).getCourse().getEarlyCash() > 0) {
                        displayPrice = searchItems.get(position).getCourse().getEarlyCash();
                    } else {
                        displayPrice = searchItems.get(position).getCourse().getPriceCash();
                    }
                } else {
                    displayPrice = searchItems.get(position).getCourse().getPriceCash();
                }
                // The struck original price shows only for unbought rows whose priceCash is above
                // the shown price, as 199 over 99 above; with no special price the two match and
                // it hides.
                itemSubjectHolder.mTvOriginalPrice.setVisibility((searchItems.get(position).getCourse().isBought() || searchItems.get(position).getCourse().getPriceCash() <= displayPrice) ? View.GONE : View.VISIBLE);
                itemSubjectHolder.mTvOriginalPrice.setText(PriceUtil.formatDinPriceTrimmed(itemSubjectHolder.mTvOriginalPrice,searchItems.get(position).getCourse().getPriceCash()));
                // The strike flag is ORed into the paint's existing flags on each bind and never
                // removed, so this view keeps it across reuse.
                itemSubjectHolder.mTvOriginalPrice.getPaint().setFlags(itemSubjectHolder.mTvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // Paid, unbought prices use size 22; free or bought rows use 19 (setTextSize
                // without a unit is in sp).
                itemSubjectHolder.mTvMoney.setTextSize(displayPrice > 0 && !searchItems.get(position).getCourse().isBought() ? 22 : 19);
                PriceUtil.setPriceTextWithStatus(itemSubjectHolder.mTvMoney,displayPrice,searchItems.get(position).getCourse().isBought(),displayPrice > 0);
                // Parent type 3 shows the remaining seats, or the full text at 0 or below; other
                // rows show the study count with one wording for course type 1 and another for
                // other types.
                itemSubjectHolder.mTvNumber.setText(searchItems.get(position).getCourse().getParentTypeId() == 3 ? (searchItems.get(position).getCourse().getStudyCount() <= 0 ? "已报满" : "还剩" + searchItems.get(position).getCourse().getStudyCount() + "席位") : "已有" + searchItems.get(position).getCourse().getStudyCount() + (searchItems.get(position).getCourse().getType() == 1 ? "人学习" : "人报名"));


                // Free rows get the free label; paid rows get a member label for VIP types 1 and
                // 2, or empty text, which hides the tag on the next line.
                itemSubjectHolder.mTvCourseVip.setText(!searchItems.get(position).getCourse().isCharge() ? "免费课程" : (searchItems.get(position).getCourse().getVideoVipType() == 1 ? "畅学会员折扣" : (searchItems.get(position).getCourse().getVideoVipType() == 2 ? "畅学会员免费" : "")));
                itemSubjectHolder.mTvCourseVip.setVisibility(StringUtil.isNullOrEmpty(itemSubjectHolder.mTvCourseVip.getText().toString()) ? View.GONE : View.VISIBLE);
                // Background and text colour follow the charge flag alone, whatever the label text
                // is.
                itemSubjectHolder.mTvCourseVip.setBackgroundResource(searchItems.get(position).getCourse().isCharge() ? R.drawable.bg_home_recommend : R.drawable.bg_home_free);
                itemSubjectHolder.mTvCourseVip.setTextColor(searchItems.get(position).getCourse().isCharge() ? getResources().getColor(R.color.color4D320C) : getResources().getColor(R.color.colorFF7040));
                // The member discount line appears only for VIP type 1.
                itemSubjectHolder.mLinearVipDiscount.setVisibility(searchItems.get(position).getCourse().getVideoVipType() == 1 ? View.VISIBLE : View.GONE);
                // Shows displayPrice minus the course's VIP price, e.g. 99 and 20 give 79.
                itemSubjectHolder.mTextVipDiscountPrice.setText("会员折扣价" + PriceUtil.formatDinPriceTrimmed(itemSubjectHolder.mTextVipDiscountPrice,displayPrice - searchItems.get(position).getCourse().getVipPrice() ));

                ConstraintLayout.LayoutParams layoutParams = ((ConstraintLayout.LayoutParams) itemSubjectHolder.mTextCourseName.getLayoutParams());
                // Reads back the label text set above, so it must run after it: member labels
                // reserve 96dp right of the name, the free label 60dp, and no label 0.
                layoutParams.rightMargin = DeviceUtil.dpToPxRoundedApp(itemSubjectHolder.mTvCourseVip.getText().toString().startsWith("畅学会员") ? 96 : (itemSubjectHolder.mTvCourseVip.getText().toString().equals("免费课程") ? 60 : 0));
                itemSubjectHolder.mTextCourseName.setLayoutParams(layoutParams);

                // The ending-soon branch below can hide mTvNumber, and a reused holder would keep
                // it hidden without this reset.
                itemSubjectHolder.mTvNumber.setVisibility(View.VISIBLE);
                // The day strip and its countdown listener are reset for the same reason.
                itemSubjectHolder.mLinearLayout1.setVisibility(View.GONE);
                itemSubjectHolder.mCountDownView1.setOnDayClickListener(null);
                // Bought or free rows never show the early strip.
                if (!searchItems.get(position).getCourse().isBought() && searchItems.get(position).getCourse().isCharge()) {
                    if (isBuyEndingSoon) {
                        // The charge and bought checks already hold here, so this turns on whether
                        // the original price is hidden; if so, the day countdown replaces both the
                        // early strip and the study count.
                        if (itemSubjectHolder.mTvOriginalPrice.getVisibility() == View.GONE && searchItems.get(position).getCourse().isCharge() && !searchItems.get(position).getCourse().isBought()) {
                            itemSubjectHolder.mRelativeEarlyLayout.setVisibility(View.GONE);
                            itemSubjectHolder.mTvNumber.setVisibility(View.GONE);
                            // This countdown gets the absolute stop time and the server time,
                            // unlike the seconds-left form given to mCountDownView below.
                            itemSubjectHolder.mCountDownView1.setStopTime(searchItems.get(position).getCourse().getBuyEndTime(), currentTimeMillis);
                            itemSubjectHolder.mCountDownView1.setOnDayClickListener(new CountDownView.setOnDayClickListener() {
                                @Override
                                public void onDayClick(long day) {
                                    // The day strip shows only for a day count from 0 to 4, e.g. 3
                                    // shows "3"; 5 or a negative count hides it.
                                    itemSubjectHolder.mLinearLayout1.setVisibility(day < 5 && day >= 0 ? View.VISIBLE : View.GONE);
                                    itemSubjectHolder.mTextDay.setText(String.valueOf(day));
                                }
                            });
                        } else {
                            // With a visible original price, an ending-soon row uses the early
                            // strip instead, counting to buyEndTime.
                            itemSubjectHolder.mRelativeEarlyLayout.setVisibility(View.VISIBLE);
                        }
                    } else if (isEarlyBirdActive) {
                        itemSubjectHolder.mRelativeEarlyLayout.setVisibility(View.VISIBLE);
                    } else {
                        itemSubjectHolder.mRelativeEarlyLayout.setVisibility(View.GONE);
                    }
                } else {
                    itemSubjectHolder.mRelativeEarlyLayout.setVisibility(View.GONE);
                }

                // The strip is styled only when visible and a listing colour is set;
                // Color.parseColor throws IllegalArgumentException for a colour string it cannot
                // parse.
                if (itemSubjectHolder.mRelativeEarlyLayout.getVisibility() == View.VISIBLE && !StringUtil.isNullOrEmpty(searchItems.get(position).getCourse().getEarlyCourseListingColor())) {
                    itemSubjectHolder.mRelativeEarly.setBackgroundColor(Color.parseColor(searchItems.get(position).getCourse().getEarlyCourseListingColor()));
                    itemSubjectHolder.mViewEarly.setBackgroundColor(Color.parseColor(searchItems.get(position).getCourse().getEarlyCourseListingColor()));
                    GlideUtils.loadUrl(searchItems.get(position).getCourse().getEarlyCourseListingImg(), itemSubjectHolder.mIvEarlyBirdSpecial);
                    // Seconds left: early bird counts to earlyEndTime, otherwise to buyEndTime;
                    // e.g. 7,200,000 ms left gives 7200.
                    itemSubjectHolder.mCountDownView.setStopTime(((isEarlyBirdActive ? earlyEndTime : buyEndTime) - currentTimeMillis) / 1000);
                    // The caption matches the countdown target chosen just above.
                    itemSubjectHolder.mTvCourseTypa.setText(isEarlyBirdActive ? "距活动结束仅剩" : "距停售仅剩");
                    if (!StringUtil.isNullOrEmpty(searchItems.get(position).getCourse().getEarlyBackgroundColor())) {
                        itemSubjectHolder.mCountDownView.setTextViewBgColor(searchItems.get(position).getCourse().getEarlyBackgroundColor());
                    }

                    itemSubjectHolder.mCountDownView.setTextViewMargin(DeviceUtil.dpToPxRoundedApp(2), 0, DeviceUtil.dpToPxRoundedApp(2), 0);
                    itemSubjectHolder.mCountDownView.setfixed_w(true);
                    itemSubjectHolder.mCountDownView.setDuration(true);
                    itemSubjectHolder.mCountDownView.setOnDayClickListener(new CountDownView.setOnDayClickListener() {
                        @Override
                        public void onDayClick(long day) {
                            itemSubjectHolder.mTvDay.setText(String.valueOf(day));
                        }
                    });
                }
                itemSubjectHolder.roundView.setRectAdius(2);
                // Rows with parent type 3 open the offline web page, goods type 2 opens the system
                // class screen, and every other row opens course detail, all with the row's goods
                // id.
                itemSubjectHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (searchItems.get(position).getCourse().getParentTypeId() == 3) {
                            OfflineWebActivity.start(activity, searchItems.get(position).getCourse().getGoodsId(), 0);
                        } else if (searchItems.get(position).getCourse().getGoodsType() == 2){
                            SystemClassActivity.start(activity, searchItems.get(position).getCourse().getGoodsId());

                        }else {
                            CourseDetailActivity.start(activity,searchItems.get(position).getCourse().getGoodsId());
                        }

                    }
                });
            } else if (holder instanceof MyZhiShouHolder) {
                MyZhiShouHolder zhiShouHolder = (MyZhiShouHolder) holder;
                // Same padding rule as the course row: top padding only at position 0.
                zhiShouHolder.itemView.setPadding(DeviceUtil.dpToPxRoundedApp(16), position == 0 ? DeviceUtil.dpToPxRoundedApp(16) : 0, DeviceUtil.dpToPxRoundedApp(16), 0);
                long currentTimeMillis = currentTime;
                GlideUtils.loadRoundedUrl(searchItems.get(position).getCourse().getImgUrl(),zhiShouHolder.mIvHomeTop,5);
                zhiShouHolder.mTvTitle.setText(Html.fromHtml(searchItems.get(position).getCourse().getName(), null, null));
                // Shows the subject and task counts, e.g. 3 subjects and 40 tasks give
                // "含3门科目｜共40课时".
                zhiShouHolder.mTextCourseClassHour.setText("含" + searchItems.get(position).getCourse().getSubjectCount() + "门科目｜共" + searchItems.get(position).getCourse().getTaskCount() + "课时");
                // Same seat wording as the course row for parent type 3, but other rows always use
                // the sign-up wording.
                zhiShouHolder.mTvNumber.setText(searchItems.get(position).getCourse().getParentTypeId() == 3 ? (searchItems.get(position).getCourse().getStudyCount() <= 0 ? "已报满" : "还剩" + searchItems.get(position).getCourse().getStudyCount() + "席位") : "已有" + searchItems.get(position).getCourse().getStudyCount() + "人报名");

                long earlyEndTime = searchItems.get(position).getCourse().getEarlyEndTime();
                long earlyStartTime = searchItems.get(position).getCourse().getEarlyStartTime();
                long buyEndTime = searchItems.get(position).getCourse().getBuyEndTime();
                // Same ending-soon and early-bird tests as the course row, against the same server
                // time.
                boolean isBuyEndingSoon = (buyEndTime >= currentTimeMillis) && (buyEndTime != 0) && ((buyEndTime - currentTimeMillis) < 5 * 24 * 60 * 60 * 1000L) && (buyEndTime != 0);
                boolean isEarlyBirdActive = earlyEndTime > currentTimeMillis && earlyStartTime < currentTimeMillis;
                float displayPrice;
                // Here ending soon keeps priceCash, and early bird uses earlyCash with no
                // fallback, so an earlyCash of 0 shows as 0.
                if (isBuyEndingSoon) {
                    displayPrice = searchItems.get(position).getCourse().getPriceCash();
                } else if(isEarlyBirdActive){
                    displayPrice = searchItems.get(position).getCourse().getEarlyCash();
                }else {
                    displayPrice = searchItems.get(position).getCourse().getPriceCash();
                }
                // This block runs while early bird is active or the sale ends soon. The countdown
                // targets earlyEndTime during early bird and buyEndTime otherwise.
                if (!StringUtil.isNullOrEmpty(searchItems.get(position).getCourse().getEarlyCourseListingColor()) && (isEarlyBirdActive || isBuyEndingSoon)) {
                    zhiShouHolder.mRelativeEarly.setBackgroundColor(Color.parseColor(searchItems.get(position).getCourse().getEarlyCourseListingColor()));
                    zhiShouHolder.mViewEarly.setBackgroundColor(Color.parseColor(searchItems.get(position).getCourse().getEarlyCourseListingColor()));
                    GlideUtils.loadUrl(searchItems.get(position).getCourse().getEarlyCourseListingImg(), zhiShouHolder.mIvEarlyBirdSpecial);
                    zhiShouHolder.mCountDownView.setStopTime(((isEarlyBirdActive ? earlyEndTime : buyEndTime) - currentTimeMillis) / 1000);
                    zhiShouHolder.mTvCourseTypa.setText(isEarlyBirdActive ? "距活动结束仅剩" : "距停售仅剩");
                    if (!StringUtil.isNullOrEmpty(searchItems.get(position).getCourse().getEarlyBackgroundColor())) {
                        zhiShouHolder.mCountDownView.setTextViewBgColor(searchItems.get(position).getCourse().getEarlyBackgroundColor());
                    }

                    zhiShouHolder.mCountDownView.setTextViewMargin(DeviceUtil.dpToPxRoundedApp(2), 0, DeviceUtil.dpToPxRoundedApp(2), 0);
                    zhiShouHolder.mCountDownView.setfixed_w(true);
                    zhiShouHolder.mCountDownView.setDuration(true);
                    zhiShouHolder.mCountDownView.setOnDayClickListener(new CountDownView.setOnDayClickListener() {
                        @Override
                        public void onDayClick(long day) {
                            zhiShouHolder.mTvDay.setText(String.valueOf(day));
                        }
                    });
                }
                zhiShouHolder.roundView.setRectAdius(2);
                // Set after the styling block: bought rows hide the strip even when it was styled,
                // and rows in neither time window hide it too.
                zhiShouHolder.mRelativeEarlyLayout.setVisibility(searchItems.get(position).getCourse().isBought() ? View.GONE : (isBuyEndingSoon || isEarlyBirdActive ? View.VISIBLE : View.GONE));
                zhiShouHolder.mTvMoney.setTextSize(displayPrice > 0 && !searchItems.get(position).getCourse().isBought() ? 22 : 19);

                PriceUtil.setPriceTextWithStatus(zhiShouHolder.mTvMoney,displayPrice,searchItems.get(position).getCourse().isBought(),displayPrice > 0);
                // The offline tag shows only for parent type 3.
                zhiShouHolder.mTvOfflineCourse.setVisibility(searchItems.get(position).getCourse().getParentTypeId() == 3 ? View.VISIBLE : View.GONE);
                zhiShouHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Records a pending page label through BuriedPointUtil before any screen
                        // opens.
                        BuriedPointUtil.setPendingPage("", "发现【精选】的执兽培训展示位");
                        if (searchItems.get(position).getCourse().getParentTypeId() == 3) {
                            OfflineWebActivity.start(activity, searchItems.get(position).getCourse().getGoodsId(), 0);
                        } else if (searchItems.get(position).getCourse().getGoodsType() == 1){
                            CourseDetailActivity.start(activity,searchItems.get(position).getCourse().getGoodsId());

                        }else {
                            SystemClassActivity.start(activity, searchItems.get(position).getCourse().getGoodsId());
                        }
                    }
                });

            } else if (holder instanceof MyLiveTrailerHolder) {
                MyLiveTrailerHolder trailerHolder = (MyLiveTrailerHolder) holder;
                trailerHolder.itemView.setPadding(DeviceUtil.dpToPxRoundedApp(16), position == 0 ? DeviceUtil.dpToPxRoundedApp(16) : 0, DeviceUtil.dpToPxRoundedApp(16), 0);
                // The live group shows only for task status 1.
                trailerHolder.mLinearLive.setVisibility(searchItems.get(position).getLiveBroadcastListPreviewList().getTaskStatus() == 1 ? View.VISIBLE : View.GONE);
                GlideUtils.loadRoundedUrl(searchItems.get(position).getLiveBroadcastListPreviewList().getTeacherIcon(), trailerHolder.mImageTeacherCover,100);
                trailerHolder.mTvTitle.setText(Html.fromHtml(searchItems.get(position).getLiveBroadcastListPreviewList().getName(), null, null));
                trailerHolder.mTextSource.setVisibility(TextUtils.isEmpty(searchItems.get(position).getLiveBroadcastListPreviewList().getSource()) ? View.GONE : View.VISIBLE);
                trailerHolder.mTextSource.setText(searchItems.get(position).getLiveBroadcastListPreviewList().getSource());
                // The free-study label shows when the preview is not charged or its attempt value
                // is 1; otherwise member labels follow VIP type 1 or 2, or the text is empty,
                // which hides the tag.
                trailerHolder.mTvCourseVip.setText((searchItems.get(position).getLiveBroadcastListPreviewList().isCharge() && searchItems.get(position).getLiveBroadcastListPreviewList().getAttempt() != 1) ? (searchItems.get(position).getLiveBroadcastListPreviewList().getVideoVipType() == 1 ? "畅学会员折扣" : (searchItems.get(position).getLiveBroadcastListPreviewList().getVideoVipType() == 2 ? "畅学会员免费" : "")) : ("免费学"));
                trailerHolder.mTvCourseVip.setVisibility(StringUtil.isNullOrEmpty(trailerHolder.mTvCourseVip.getText().toString()) ? View.GONE : View.VISIBLE);
                // Background and text colour use the same charged-and-not-attempt test as the
                // label.
                trailerHolder.mTvCourseVip.setBackgroundResource((searchItems.get(position).getLiveBroadcastListPreviewList().isCharge() && searchItems.get(position).getLiveBroadcastListPreviewList().getAttempt() != 1) ? R.drawable.bg_home_recommend : R.drawable.bg_home_free);
                trailerHolder.mTvCourseVip.setTextColor((searchItems.get(position).getLiveBroadcastListPreviewList().isCharge() && searchItems.get(position).getLiveBroadcastListPreviewList().getAttempt() != 1) ? getResources().getColor(R.color.color4D320C) : getResources().getColor(R.color.colorFF7040));
                trailerHolder.mTextLiveTime.setText(searchItems.get(position).getLiveBroadcastListPreviewList().getLivePhrase());
                // Teacher name and goods name joined by " | ".
                trailerHolder.mTextLiveCourseDetail.setText(searchItems.get(position).getLiveBroadcastListPreviewList().getTeacherName() + " | "
                        + searchItems.get(position).getLiveBroadcastListPreviewList().getGoodName());
                ConstraintLayout.LayoutParams layoutParams = ((ConstraintLayout.LayoutParams) trailerHolder.mTvTitle.getLayoutParams());
                // Besides the course row's labels, the free-study label also reserves 60dp.
                layoutParams.rightMargin = DeviceUtil.dpToPxRoundedApp(trailerHolder.mTvCourseVip.getText().toString().startsWith("畅学会员") ? 96 : (trailerHolder.mTvCourseVip.getText().toString().equals("免费课程") || trailerHolder.mTvCourseVip.getText().toString().equals("免费学") ? 60 : 0));
                trailerHolder.mTvTitle.setLayoutParams(layoutParams);

                trailerHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The access check runs on every tap; only its success path is handled
                        // here.
                        ApiRequest.checkoutGoodsAccess(searchItems.get(position).getLiveBroadcastListPreviewList().getGoodsId(), 1, new ApiRequestListener<CheckOutBean>() {
                            @Override
                            public void onSuccess(@NonNull CheckOutBean response) {
                                super.onSuccess(response);
                                BuriedPointUtil.setPendingPage("", "精选-直播预告");
                                // With access, the classroom opens at this task; without it,
                                // course detail opens for the same goods and task with the final
                                // flag true.
                                if (response.isHasAccess()) {
                                    ClassRoomActivity.startWithTask(activity,searchItems.get(position).getLiveBroadcastListPreviewList().getGoodsId(),searchItems.get(position).getLiveBroadcastListPreviewList().getTaskId());
                                } else {
                                    CourseDetailActivity.startAppoint(activity, searchItems.get(position).getLiveBroadcastListPreviewList().getGoodsId(), searchItems.get(position).getLiveBroadcastListPreviewList().getTaskId(),true);
                                }
                            }
                        });
                    }
                });
            } else {
                // onCreateViewHolder gives any view type other than 1 to 3 a MyFootviewHolder, so
                // this cast holds for the footer.
                final MyFootviewHolder footer = (MyFootviewHolder) holder;
                // The footer treats currentPage reaching or passing totalPages as the end of
                // results and swaps the loading row for the end text.
                footer.mLinearLayout.setVisibility(totalPages <= currentPage ? View.GONE : View.VISIBLE);
                // Empty text while pages remain, so only the loading row shows.
                footer.mTvButtom.setText(totalPages <= currentPage ? "暂无更多搜索结果" : "");
                footer.itemView.setBackgroundResource(R.color.black00);
                // The footer gets 12dp of top and 48dp of bottom padding.
                footer.mConstraintLayout.setPadding(0, DeviceUtil.dpToPxRoundedApp(12), 0, DeviceUtil.dpToPxRoundedApp(48));
            }
        }


        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder myholder;
            // Types 1, 2 and 3 inflate their own row layouts; 0 and any other value fall to the
            // footer layout, so an unknown bean type would show as a footer row.
            if (viewType == 1) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_zhishou, parent, false);
                myholder = new MyZhiShouHolder(view);
            } else if (viewType == 2) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_item_subject, parent, false);
                myholder = new MyItemSubjectHolder(view);
            } else if (viewType == 3) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_live_trailer, parent, false);
                myholder = new MyLiveTrailerHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footview, parent, false);
                myholder = new MyFootviewHolder(view);
            }
            return myholder;
        }


    }

    /**
     * Bound through its matching binding class; all three ids must be present in the row view or
     * the constructor throws.
     */
    class MySubjectHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_subject_name)
        TextView mTextSubjectName;
        @BindView(R.id.text_subject_more)
        TextView mTextSubjectMore;
        @BindView(R.id.linear_good_course_more)
        LinearLayout mLinearGoodCourseMore;

        MySubjectHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Fields come from ButterKnife.bind with the matching binding class; every id must exist in
     * item_home_item_subject or the constructor throws.
     */
    class MyItemSubjectHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.tv_day)
        TextView mTvDay;
        @BindView(R.id.text_day)
        TextView mTextDay;
        @BindView(R.id.mCountDownView1)
        CountDownView mCountDownView1;
        @BindView(R.id.mLinearLayout1)
        LinearLayout mLinearLayout1;
        @BindView(R.id.tv_course_type)
        TextView mTvCourseTypa;
        MyItemSubjectHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Same binding pattern for item_home_zhishou; every id must be present in that layout.
     */
    class MyZhiShouHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_course_type)
        TextView mTvCourseTypa;
        @BindView(R.id.iv_home_top)
        ImageView mIvHomeTop;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_offline_course)
        TextView mTvOfflineCourse;
        @BindView(R.id.tv_money)
        TextView mTvMoney;
        @BindView(R.id.tv_number)
        TextView mTvNumber;
        @BindView(R.id.text_course_class_hour)
        TextView mTextCourseClassHour;
        @BindView(R.id.tv_day)
        TextView mTvDay;
        @BindView(R.id.relative_early_layout)
        RelativeLayout mRelativeEarlyLayout;
        @BindView(R.id.iv_early_bird_special)
        ImageView mIvEarlyBirdSpecial;
        @BindView(R.id.view_early)
        View mViewEarly;
        @BindView(R.id.mCountDownView)
        CountDownView mCountDownView;
        @BindView(R.id.relative_early)
        RoundRelativeLayout mRelativeEarly;
        @BindView(R.id.roundView)
        RoundView roundView;

        MyZhiShouHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Bound from item_home_live_trailer in the same way; a missing id makes the constructor throw.
     */
    class MyLiveTrailerHolder extends RecyclerView.ViewHolder {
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

    /**
     * Bound through its matching binding class; title, detail and cover ids are all required.
     */
    class MyNewHomeAlbumHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_title)
        TextView mTextTitle;
        @BindView(R.id.text_detail)
        TextView mTextDetail;
        @BindView(R.id.image_cover)
        ImageView mImageCover;

        MyNewHomeAlbumHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Bound through its matching binding class; both text ids are required.
     */
    class MyQuestionHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_question_title)
        TextView mTvQuestionTitle;
        @BindView(R.id.tv_question_catalog)
        TextView mTvQuestionCatalog;

        MyQuestionHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Bound through its matching binding class; mView is taken as a plain View without a class
     * check.
     */
    class MyMedicineHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_medicine_title)
        TextView mTvMedicineTitle;
        @BindView(R.id.mView)
        View mView;
        @BindView(R.id.mLinearLayout)
        LinearLayout mLinearLayout;

        MyMedicineHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Bound through its matching binding class; all six ids are required in the row view.
     */
    class MyArticlesHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.right_cover_icon)
        ImageView mRightCoverIcon;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_second_label_name)
        TextView mTvSecondLabelName;
        @BindView(R.id.tv_read_count)
        TextView mTvReadCount;
        @BindView(R.id.tv_comment_count)
        TextView mTvCommentCount;
        @BindView(R.id.mConstraintLayout1)
        ConstraintLayout mConstraintLayout1;

        MyArticlesHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Colours every match of keyword in text with the colour resource colorId and returns the
     * spannable. keyword is compiled as a regular expression, so characters such as "." or "+" act
     * as pattern syntax, and matches never overlap: text "aaa" with keyword "aa" colours only 0 to
     * 2. It reads colours through activity, so the fragment must be attached.
     */
    public SpannableString highlightKeyword(String text, String keyword, int colorId) {
        SpannableString spannableString = new SpannableString(text);
        Pattern pattern = Pattern.compile(keyword);
        Matcher matcher = pattern.matcher(spannableString);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            // Each match gets its own span; exclusive at both ends, so text inserted at either
            // edge of a match is not coloured.
            spannableString.setSpan(new ForegroundColorSpan(activity.getResources().getColor(colorId)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}
