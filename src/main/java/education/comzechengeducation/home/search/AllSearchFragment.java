/*
 * Shows one combined search result list covering courses, topics, question bank, drug encyclopedia
 * and articles, all fetched for the keyword held in AllSearchResultFragment.searchKeyword.
 * loadDataIfReady flattens each non-empty category into a header row followed by its item rows in
 * searchItems, and the inner SearchAdapter turns every row into a view through the row's type. A
 * footer row is always appended after the data rows. Header taps switch the parent fragment's
 * ViewPager to a tab, and item taps open detail screens. The server time and the question and
 * medicine row indices are captured while loading and read again during binding.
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
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;

import education.comzechengeducation.BaseFragment;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.download.CheckOutBean;
import education.comzechengeducation.bean.home.searchData.AllSearchBean;
import education.comzechengeducation.bean.home.searchData.AllSearchDataBean;
import education.comzechengeducation.circle.ArticleActivity;
import education.comzechengeducation.home.ClassRoomActivity;
import education.comzechengeducation.home.CourseDetailActivity;
import education.comzechengeducation.home.HomeAlbumDetailActivity;
import education.comzechengeducation.home.MyTeamAdapter;
import education.comzechengeducation.home.SystemClassActivity;
import education.comzechengeducation.question.open.OpenQuestionActivity;
import education.comzechengeducation.question.question.AskQuestionActivity;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.DigitalUtlis;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.PriceUtil;
import education.comzechengeducation.util.StringUtil;
import education.comzechengeducation.view.MyFootviewHolder;
import education.comzechengeducation.web.MedicalScienceWebActivity;
import education.comzechengeducation.web.OfflineWebActivity;
import education.comzechengeducation.widget.CountDownView;
import education.comzechengeducation.widget.RoundRelativeLayout;
import education.comzechengeducation.widget.RoundView;
import education.comzechengeducation.widget.dialog.CentreDialog;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.nashlegend.anypref.AnyPref;

/**
 * Needs a parent fragment whose view holds an R.id.viewpager, because onViewCreated looks the
 * pager up there.
 */
public class AllSearchFragment extends BaseFragment {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Created in onViewCreated. The response callbacks call notifyDataSetChanged on it, so a
     * response must not arrive before the view exists.
     */
    private SearchAdapter adapter;
    /**
     * Passed as the page argument of every request. No shown code changes it from 1.
     */
    private int pageNum = 1;
    /**
     * Holds header and item rows in display order. A row whose getItemSize() is positive counts as
     * a section header; any other row is an item whose getType() picks its view holder.
     */
    private ArrayList<AllSearchBean> searchItems = new ArrayList<>();
    /**
     * Server time from the latest response, in milliseconds judging by the 5-day constant and the
     * /1000 conversions below. Price windows and countdowns compare against it instead of the
     * device clock.
     */
    private long currentTime;
    /**
     * Looked up once in onViewCreated. Section headers call setCurrentItem on it to jump to a
     * category tab.
     */
    private ViewPager viewPager;
    /**
     * These are positions in searchItems, not record indices. questionStartIndex is the first
     * question row, and the medicine pair marks the first and last medicine rows, all set during
     * loading.
     */
    private int medicineStartIndex, medicineEndIndex, questionStartIndex;

    @BindView(R.id.iv_not_quiz_icon)
    ImageView mIvNotQuizIcon;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.cl_not_content)
    ConstraintLayout mClNotContent;


    /**
     * Each load request goes through loadDataIfReady.
     */
    @Override
    protected void loadData() {
        loadDataIfReady();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated layout must contain the RecyclerView and the empty-state views that
        // ButterKnife binds in onViewCreated.
        return inflater.inflate(R.layout.fragment_recyclerview_not_update, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, because every @BindView field used below is null until this
        // call.
        ButterKnife.bind(this, view);
        mIvNotQuizIcon.setImageResource(R.mipmap.seek_nor);

        // Sets the empty-state text: no search results, try another keyword.
        mTvContent.setText("暂无搜索结果\n换个关键词再试试吧");
        // Throws a NullPointerException if the fragment has no parent or the parent has no view
        // yet, so this fragment only works nested inside a parent fragment that holds the pager.
        viewPager = getParentFragment().getView().findViewById(R.id.viewpager);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter reads the fragment's searchItems directly rather than taking its own copy,
        // so any change to that list needs a notify call afterwards.
        adapter = new SearchAdapter(activity);
        mRecyclerView.setAdapter(adapter);

    }

    /**
     * Sections are always added in this order: courses, topics, questions, drugs, articles. Header
     * tap targets and the question and medicine indices depend on that order. A section appears
     * only when its group is non-null and has at least one record.
     */
    private void loadDataIfReady() {
        // Always asks for page 1 with the current keyword. The rows of each answer replace the
        // earlier ones in searchItems.
        ApiRequest.searchAll(pageNum, "", "", "", AllSearchResultFragment.searchKeyword, "", new ResponseCallback<AllSearchDataBean>() {
            @Override
            public void onResponse(AllSearchDataBean result) {
                // Stored before any rows are built, so the rebind triggered below compares dates
                // against this response's time.
                currentTime = result.getCurrentTime();
                searchItems.clear();
                // A header is added only together with at least one record. The total shown on the
                // header can be larger than the number of records on this page.
                if (result.getCourses() != null && !result.getCourses().getRecords().isEmpty()) {
                    // The two-argument constructor with a count makes this a header row of section
                    // 1, which getItemViewType maps to view type 0.
                    searchItems.add(new AllSearchBean(1, result.getCourses().getTotal()));
                    for (int i = 0; i < result.getCourses().getRecords().size(); i++) {
                        // Maps record type to row type: 1 gives a type 1 row, 2 gives type 2, 3
                        // gives type 3, and 4 (offline) also gives type 2 so it shares the course
                        // layout. Any other record type is dropped. For example, records with
                        // types 2, 4 and 5 produce the header plus two type 2 rows.
                        if (result.getCourses().getRecords().get(i).getType() == 1) {
                            searchItems.add(new AllSearchBean(1, result.getCourses().getRecords().get(i).getTrain()));
                        } else if (result.getCourses().getRecords().get(i).getType() == 2) {
                            searchItems.add(new AllSearchBean(2, result.getCourses().getRecords().get(i).getCourse()));
                        } else if (result.getCourses().getRecords().get(i).getType() == 3) {
                            searchItems.add(new AllSearchBean(3, result.getCourses().getRecords().get(i).getTask()));
                        } else if (result.getCourses().getRecords().get(i).getType() == 4) {
                            searchItems.add(new AllSearchBean(2, result.getCourses().getRecords().get(i).getOffline()));
                        }
                    }
                }
                if (result.getSpecials() != null && !result.getSpecials().getRecords().isEmpty()) {
                    // Topic rows use type 5 for both the header and the items. The same pattern
                    // follows for questions (6), drugs (7) and articles (8).
                    searchItems.add(new AllSearchBean(5, result.getSpecials().getTotal()));
                    for (int i = 0; i < result.getSpecials().getRecords().size(); i++) {
                        searchItems.add(new AllSearchBean(5, result.getSpecials().getRecords().get(i)));
                    }
                }
                if (result.getQuestions() != null && !result.getQuestions().getRecords().isEmpty()) {
                    searchItems.add(new AllSearchBean(6, result.getQuestions().getTotal()));
                    // Read after the header is added, so it is the position of the first question
                    // row. Example: a course header and two courses fill positions 0 to 2, the
                    // question header sits at 3, and questionStartIndex becomes 4.
                    questionStartIndex = searchItems.size();
                    for (int i = 0; i < result.getQuestions().getRecords().size(); i++) {
                        searchItems.add(new AllSearchBean(6, result.getQuestions().getRecords().get(i)));
                    }
                }
                if (result.getMedicals() != null && !result.getMedicals().getRecords().isEmpty()) {
                    searchItems.add(new AllSearchBean(7, result.getMedicals().getTotal()));
                    medicineStartIndex = searchItems.size();
                    // This is the position of the last drug row. Example: if medicineStartIndex is
                    // 8 and there are 3 records, the rows fill 8 to 10 and medicineEndIndex is 10.
                    medicineEndIndex = medicineStartIndex + result.getMedicals().getRecords().size() - 1;
                    for (int i = 0; i < result.getMedicals().getRecords().size(); i++) {
                        searchItems.add(new AllSearchBean(7, result.getMedicals().getRecords().get(i)));
                    }
                }
                if (result.getArticles() != null && !result.getArticles().getRecords().isEmpty()) {
                    searchItems.add(new AllSearchBean(8, result.getArticles().getTotal()));
                    for (int i = 0; i < result.getArticles().getRecords().size(); i++) {
                        searchItems.add(new AllSearchBean(8, result.getArticles().getRecords().get(i)));
                    }
                }
                // The empty-state view shows only when no section added anything. The adapter
                // still reports the footer row in that case.
                mClNotContent.setVisibility(searchItems.isEmpty() ? View.VISIBLE : View.GONE);
                // A full rebind is used because the list was cleared and rebuilt, so no
                // finer-grained change events apply.
                adapter.notifyDataSetChanged();

            }

            // On error the earlier rows are cleared and the empty-state view is shown.
            @Override
            public void onErrorResponse(VolleyError error) {
                searchItems.clear();
                mClNotContent.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Position n in the adapter is searchItems.get(n) for every n below searchItems.size(). The
     * one extra position at the end is the footer.
     */
    class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context context;

        SearchAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemViewType(int position) {
            // The position just past the data is the footer, type 9. getItemCount guarantees it
            // always exists.
            if (searchItems.size() == position) {
                return 9;
            } else {
                // Headers of every section collapse to type 0. Item rows keep their row type: 1,
                // 2, 3, 5, 6, 7 or 8. Type 4 never reaches here, because offline records were
                // already converted to type 2.
                return searchItems.get(position).getItemSize() > 0 ? 0 : searchItems.get(position).getType();
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            // Each view type inflates its own layout. Type 9 and any unknown type fall through to
            // the footer layout.
            if (viewType == 0) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_home_subject, parent, false);
                holder = new MySubjectHolder(view);
            } else if (viewType == 1) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_home_zhishou, parent, false);
                holder = new MyZhiShouHolder(view);
            } else if (viewType == 2) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_home_item_subject, parent, false);
                holder = new MyItemSubjectHolder(view);
            } else if (viewType == 3) {    //直播预告
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_home_live_trailer, parent, false);
                holder = new MyLiveTrailerHolder(view);
            } else if (viewType == 5) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_new_album_list, parent, false);
                holder = new MyNewHomeAlbumHolder(view);
            } else if (viewType == 6) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_search_question, parent, false);
                holder = new MyQuestionHolder(view);
            } else if (viewType == 7) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_search_medicine, parent, false);
                holder = new MyMedicineHolder(view);
            } else if (viewType == 8) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_home_yixun, parent, false);
                holder = new MyArticlesHolder(view);
            } else {

                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_footview, parent, false);
                holder = new MyFootviewHolder(view);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            // Binding picks its branch from the holder's class, not from the view type, so each
            // holder class must match exactly one view type set in onCreateViewHolder.
            if (viewHolder instanceof MySubjectHolder) {
                MySubjectHolder holder = (MySubjectHolder) viewHolder;
                // Headers are built only with types 1, 5, 6, 7 and 8, so the default title "课程"
                // (courses) covers type 1 and any other value.
                int type = searchItems.get(position).getType();
                String title = "课程";
                if (type == 1) {
                    title = "课程";
                } else if (type == 5) {
                    title = "专题";
                } else if (type == 6) {
                    title = "题库";
                } else if (type == 7) {
                    title = "医药百科";
                } else if (type == 8) {
                    title = "学习圈";
                }
                holder.mTextSubjectName.setText(title);
                // Builds the text "查看全部N条" (view all N) and colours the digits of N by passing N
                // itself as the pattern. Example: a total of 25 gives "查看全部25条", with "25"
                // coloured. The fixed Chinese part has no digits, so only the count matches.
                holder.mTextSubjectMore.setText(highlightKeyword("查看全部"
                                + searchItems.get(position).getItemSize() + "条"
                        , String.valueOf(searchItems.get(position).getItemSize()), R.color.color4070FF));
                // The listener captures this row's type, so a recycled header gets a new listener
                // on every bind.
                holder.mLinearGoodCourseMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Reads the identity value under one of two keys, chosen by the login
                        // flag. It defaults to 0 when the value is absent.
                        int identity = AnyPref.getPrefs(AnyPrefConfig.sample).
                                getInt(AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false) ?
                                        AnyPrefConfig.identity : AnyPrefConfig.notLoginIdentity, 0);
                        // Tab index by section: 5 goes to 2, 6 to 4, 7 to 6, 8 to 5, and anything
                        // else (type 1) to 1. When identity is 2, types 7 and 8 move one tab
                        // lower, to 5 and 4. These indices follow the parent pager's tab order and
                        // must change with it.
                        viewPager.setCurrentItem(type == 5 ? 2 :
                                (type == 6 ? 4 :
                                        (type == 7 ? 6 - ((identity == 2) ? 1 : 0) :
                                                (type == 8 ? (5 - ((identity == 2) ? 1 : 0)) : 1))));
                    }
                });
            } else {
                // Type 1 rows, the training courses taken from record type 1.
                if (viewHolder instanceof MyZhiShouHolder) { //执兽
                    MyZhiShouHolder holder = (MyZhiShouHolder) viewHolder;
                    holder.itemView.setPadding(DeviceUtil.dpToPxRoundedApp(16), 0, DeviceUtil.dpToPxRoundedApp(16), 0);
                    // Local copy of the server time, used for every window check in this branch.
                    long currentTYpe = currentTime;
                    GlideUtils.loadRoundedUrl(searchItems.get(position).getCourse().getImgUrl(), holder.mIvHomeTop, 5);
                    holder.mTvTitle.setText(Html.fromHtml(searchItems.get(position).getCourse().getName(), null, null));
                    holder.mTextCourseClassHour.setText("含" + searchItems.get(position).getCourse().getSubjectCount() + "门科目｜共"
                            + searchItems.get(position).getCourse().getTaskCount() + "课时");
                    // For parentTypeId 3, studyCount is shown as seats left, or as full when it is
                    // 0 or less. Otherwise it is shown as the number of people signed up.
                    holder.mTvNumber.setText((searchItems.get(position).getCourse().getParentTypeId() == 3
                            ? (searchItems.get(position).getCourse().getStudyCount() > 0 ?
                            "还剩" + searchItems.get(position).getCourse().getStudyCount() + "席位" : "已报满") :
                            ("已有" + searchItems.get(position).getCourse().getStudyCount() + "人报名")));
                    long liveNotEndTime = searchItems.get(position).getCourse().getEarlyEndTime();
                    long getStartTime = searchItems.get(position).getCourse().getEarlyStartTime();
                    long concernTime = searchItems.get(position).getCourse().getBuyEndTime();
                    // activeNoEnd needs a non-zero buy end time that is not yet past and is less
                    // than 5 days (432,000,000 ms) away. activeEnd needs the server time strictly
                    // between the early start and early end. Example: now 1,000,000,000 and buy
                    // end 1,200,000,000 give a gap of 200,000,000, so activeNoEnd is true.
                    Boolean activeNoEnd = (concernTime >= currentTYpe || concernTime == 0) && (concernTime - currentTYpe < (5 * 24 * 3600000) && concernTime != 0), activeEnd =
                            liveNotEndTime > currentTYpe && getStartTime < currentTYpe;
                    // When both windows hold, activeNoEnd wins and the normal price is used. The
                    // early price applies only in the early window alone.
                    float price = activeNoEnd ? searchItems.get(position).getCourse().getPriceCash() : (activeEnd ? searchItems.get(position).getCourse().getEarlyCash() : searchItems.get(position).getCourse().getPriceCash());
                    // Color.parseColor throws IllegalArgumentException for a malformed colour
                    // string, so only non-empty listing colours reach it.
                    if (!StringUtil.isNullOrEmpty(searchItems.get(position).getCourse().getEarlyCourseListingColor()) && (activeEnd || activeNoEnd)) {
                        holder.mRelativeEarly.setBackgroundColor(Color.parseColor(searchItems.get(position).getCourse().getEarlyCourseListingColor()));
                        holder.mViewEarly.setBackgroundColor(Color.parseColor(searchItems.get(position).getCourse().getEarlyCourseListingColor()));
                        GlideUtils.loadUrl(searchItems.get(position).getCourse().getEarlyCourseListingImg(), holder.mIvEarlyBirdSpecial);
                        // Counts down to the early end when activeEnd holds, otherwise to the buy
                        // end, converting milliseconds to seconds. Example: 200,000,000 ms left
                        // becomes 200,000 s. Here activeEnd takes priority, while the price above
                        // prefers activeNoEnd.
                        holder.mCountDownView.setStopTime(((activeEnd ? liveNotEndTime : concernTime) - currentTYpe) / 1000);
                        holder.mTvCourseTypa.setText(activeEnd ? "距活动结束仅剩" : "距停售仅剩");
                        if (!StringUtil.isNullOrEmpty(searchItems.get(position).getCourse().getEarlyBackgroundColor())) {
                            holder.mCountDownView.setTextViewBgColor(searchItems.get(position).getCourse().getEarlyBackgroundColor());
                        }
                        holder.mCountDownView.setTextViewMargin(DeviceUtil.dpToPxRoundedApp(2), 0, DeviceUtil.dpToPxRoundedApp(2), 0);
                        holder.mCountDownView.setfixed_w(true);
                        holder.mCountDownView.setDuration(true);
                        // The countdown reports whole days through this callback, and the callback
                        // writes them into the separate day label.
                        holder.mCountDownView.setOnDayClickListener(new CountDownView.setOnDayClickListener() {
                            @Override
                            public void onDayClick(long days) {
                                holder.mTvDay.setText(String.valueOf(days));
                            }
                        });

                    }
                    holder.roundView.setRectAdius(2);
                    // The banner shows for unbought courses in either window. Its colours and
                    // countdown are set above for either window with a listing colour.
                    holder.mRelativeEarlyLayout.setVisibility(!searchItems.get(position).getCourse().isBought() && (activeNoEnd || activeEnd) ? View.VISIBLE : View.GONE);
                    // The larger size applies only to a positive price on an unbought course.
                    // Bought or free rows use 19.
                    holder.mTvMoney.setTextSize(price > 0 && !searchItems.get(position).getCourse().isBought() ? 22 : 19);
                    PriceUtil.setPriceTextWithStatus(holder.mTvMoney, price, searchItems.get(position).getCourse().isBought(), price > 0);
                    // The offline tag shows only for parentTypeId 3, the same test that routes the
                    // tap to the offline web page.
                    holder.mTvOfflineCourse.setVisibility(searchItems.get(position).getCourse().getParentTypeId() == 3 ? View.VISIBLE : View.GONE);

                    // Routes parentTypeId 3 to the offline web page, goodsType 1 to course detail,
                    // and every other goodsType to the system class screen.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Sets a pending tracking page label before the next screen opens.
                            BuriedPointUtil.setPendingPage("", "发现【精选】的执兽培训展示位");
                            if (searchItems.get(position).getCourse().getParentTypeId() == 3) {
                                OfflineWebActivity.start(activity, searchItems.get(position).getCourse().getGoodsId(), 0);
                            } else {
                                if (searchItems.get(position).getCourse().getGoodsType() == 1) {
                                    CourseDetailActivity.start(activity, searchItems.get(position).getCourse().getGoodsId());
                                } else {
                                    SystemClassActivity.start(activity, searchItems.get(position).getCourse().getGoodsId());
                                }
                            }
                        }
                    });


                } else if (viewHolder instanceof MyItemSubjectHolder) {
                    // Type 2 rows, covering both course records and offline records.
                    MyItemSubjectHolder holder = (MyItemSubjectHolder) viewHolder;
                    holder.itemView.setPadding(DeviceUtil.dpToPxRoundedApp(16), 0, DeviceUtil.dpToPxRoundedApp(16), 0);
                    holder.mTextCourseName.setText(Html.fromHtml(searchItems.get(position).getCourse().getName(), null, null));
                    holder.mTextSourceSubject.setText(searchItems.get(position).getCourse().getSource());
                    // Visibility is chosen from the text just set, so an empty or null source
                    // hides the line.
                    holder.mTextSourceSubject.setVisibility(StringUtil.isNullOrEmpty(holder.mTextSourceSubject.getText().toString()) ? View.GONE : View.VISIBLE);
                    // For parentTypeId 3 only the show time appears. Otherwise the lesson count is
                    // followed by " | showTime" when one exists. Example: taskCount 12 with a show
                    // time gives "共12课时 | " plus that time.
                    holder.mTextCourseClassHour.setText(searchItems.get(position).getCourse().getParentTypeId() == 3 ?
                            searchItems.get(position).getCourse().getShowTime() :
                            "共" + searchItems.get(position).getCourse().getTaskCount() + "课时" +
                                    (StringUtil.isNullOrEmpty(searchItems.get(position).getCourse().getShowTime()) ? "" : " | " + searchItems.get(position).getCourse().getShowTime()));
                    // A new layout manager and a new teacher adapter are set on every bind, so a
                    // recycled row never shows the previous course's teachers.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    holder.mRecyclerView.setLayoutManager(linearLayoutManager);
                    holder.mRecyclerView.setAdapter(new MyTeamAdapter(context, searchItems.get(position).getCourse().getTeacherList(), true, 6));
                    holder.mRecyclerView.setNestedScrollingEnabled(false);
                    // Frozen and without nested scrolling, so the teacher strip does not scroll
                    // inside the outer list.
                    holder.mRecyclerView.setLayoutFrozen(true);
                    long currentTYpe = currentTime;
                    long liveNotEndTime = searchItems.get(position).getCourse().getEarlyEndTime();
                    long getStartTime = searchItems.get(position).getCourse().getEarlyStartTime();
                    long concernTime = searchItems.get(position).getCourse().getBuyEndTime();
                    Boolean activeNoEnd = (concernTime >= currentTYpe || concernTime == 0) && (concernTime - currentTYpe < (5 * 24 * 3600000) && concernTime != 0), activeEnd =
                            liveNotEndTime > currentTYpe && getStartTime < currentTYpe;

                    // In the buy-end window the end-sale price is used if positive. In the early
                    // window the early price is used if positive. Every other case falls back to
                    // priceCash. Example: priceCash 199 and earlyCash 99 during the early window
                    // give 99, and earlyCash 0 would give 199.
                    float price = activeNoEnd ? (searchItems.get(position).getCourse().getEndSalePrice() > 0 ? searchItems.get(position).getCourse().getEndSalePrice() : searchItems.get(position).getCourse().getPriceCash())
                            : (activeEnd ? (searchItems.get(position).getCourse().getEarlyCash() > 0 ? searchItems.get(position).getCourse().getEarlyCash()
                            : searchItems.get(position).getCourse().getPriceCash()) : searchItems.get(position).getCourse().getPriceCash());
                    // The struck-through original price appears only for unbought courses whose
                    // list price is above the effective price, that is, when a discount applies.
                    holder.mTvOriginalPrice.setVisibility(searchItems.get(position).getCourse().isBought() ? View.GONE :
                            (searchItems.get(position).getCourse().getPriceCash() > price ? View.VISIBLE : View.GONE));
                    holder.mTvOriginalPrice.setText(PriceUtil.formatDinPriceTrimmed(holder.mTvOriginalPrice, searchItems.get(position).getCourse().getPriceCash()));
                    // The strike flag is ORed into the existing paint flags, so the other paint
                    // settings are kept.
                    holder.mTvOriginalPrice.getPaint().setFlags(holder.mTvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.mTvMoney.setTextSize(price > 0 && !searchItems.get(position).getCourse().isBought() ? 22 : 19);
                    PriceUtil.setPriceTextWithStatus(holder.mTvMoney, price, searchItems.get(position).getCourse().isBought(), price > 0);
                    // For courses that are not parentTypeId 3, course type 1 reads as people
                    // studying and other types as people signed up.
                    holder.mTvNumber.setText(searchItems.get(position).getCourse().getParentTypeId() == 3 ?
                            (searchItems.get(position).getCourse().getStudyCount() <= 0 ? "已报满" : "还剩" +
                                    searchItems.get(position).getCourse().getStudyCount() + "席位")
                            : ("已有" + searchItems.get(position).getCourse().getStudyCount() +
                                    (searchItems.get(position).getCourse().getType() == 1 ? "人学习" : "人报名")));
                    // Uncharged courses read "免费课程" (free course). Charged courses get a
                    // membership label for videoVipType 1 or 2, and otherwise the text is empty
                    // and the label is hidden.
                    holder.mTvCourseVip.setText(!searchItems.get(position).getCourse().isCharge() ? "免费课程" :
                            (searchItems.get(position).getCourse().getVideoVipType() == 1 ? "畅学会员折扣" :
                                    (searchItems.get(position).getCourse().getVideoVipType() == 2 ? "畅学会员免费" : "")));
                    holder.mTvCourseVip.setVisibility(StringUtil.isNullOrEmpty(holder.mTvCourseVip.getText().toString()) ? View.GONE : View.VISIBLE);
                    holder.mTvCourseVip.setBackgroundResource(searchItems.get(position).getCourse().isCharge() ?
                            R.drawable.bg_home_recommend : R.drawable.bg_home_free);
                    holder.mTvCourseVip.setTextColor(searchItems.get(position).getCourse().isCharge() ?
                            getResources().getColor(R.color.color4D320C) : getResources().getColor(R.color.colorFF7040));
                    holder.mLinearVipDiscount.setVisibility(searchItems.get(position).getCourse().getVideoVipType() == 1 ? View.VISIBLE : View.GONE);
                    // Shows price minus vipPrice, computed from the effective price above. The
                    // strip holding it is visible only for videoVipType 1.
                    holder.mTextVipDiscountPrice.setText("会员折扣价" + PriceUtil.formatDinPriceTrimmed(holder.mTextVipDiscountPrice, price - searchItems.get(position).getCourse().getVipPrice()));
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) holder.mTextCourseName.getLayoutParams();
                    // Reserves room on the right of the title for the label: 96 dp for either
                    // membership label, 60 dp for the free label, and none when the label is
                    // empty.
                    params.rightMargin = DeviceUtil.dpToPxRoundedApp(holder.mTvCourseVip.getText().toString().startsWith("畅学会员") ? 96 : (holder.mTvCourseVip.getText().toString().equals("免费课程") ? 60 : 0));
                    holder.mTextCourseName.setLayoutParams(params);
                    // Holders are recycled, and the buy-end branch below hides this count, so it
                    // must be made visible again on every bind.
                    holder.mTvNumber.setVisibility(View.VISIBLE);
                    // The day strip and its countdown listener are reset for the same reason.
                    holder.mLinearLayout1.setVisibility(View.GONE);
                    holder.mCountDownView1.setOnDayClickListener(null);
                    // The banner and the day countdown are considered only for courses that are
                    // charged and not yet bought.
                    if (!searchItems.get(position).getCourse().isBought() && searchItems.get(position).getCourse().isCharge()) {
                        if (activeNoEnd) { //没有活动  五天内到期
                            // In the 5-day buy-end window with no visible discount, the banner and
                            // count are hidden and the second countdown runs from the absolute buy
                            // end time against the server time. When a discount is visible, the
                            // banner shows instead.
                            if (holder.mTvOriginalPrice.getVisibility() == View.GONE && searchItems.get(position).getCourse().isCharge()
                                    && !searchItems.get(position).getCourse().isBought()) {
                                holder.mRelativeEarlyLayout.setVisibility(View.GONE);
                                holder.mTvNumber.setVisibility(View.GONE);
                                holder.mCountDownView1.setStopTime(searchItems.get(position).getCourse().getBuyEndTime(), currentTYpe);
                                holder.mCountDownView1.setOnDayClickListener(new CountDownView.setOnDayClickListener() {
                                    @Override
                                    public void onDayClick(long days) {
                                        // Shows the day strip only for 0 to 4 days left. Example:
                                        // 3 days shows it and 7 days hides it.
                                        holder.mLinearLayout1.setVisibility(days < 5 && days >= 0 ? View.VISIBLE : View.GONE);
                                        holder.mTextDay.setText(String.valueOf(days));
                                    }
                                });
                            } else {
                                holder.mRelativeEarlyLayout.setVisibility(View.VISIBLE);
                            }
                        } else if (activeEnd) {  //有活动
                            holder.mRelativeEarlyLayout.setVisibility(View.VISIBLE);
                        } else {
                            holder.mRelativeEarlyLayout.setVisibility(View.GONE);
                        }
                    } else {
                        holder.mRelativeEarlyLayout.setVisibility(View.GONE);
                    }

                    // Unlike the type 1 rows, styling here also requires the banner to be visible,
                    // so a hidden banner never reaches Color.parseColor.
                    if (holder.mRelativeEarlyLayout.getVisibility() == View.VISIBLE && !StringUtil.isNullOrEmpty(searchItems.get(position).getCourse().getEarlyCourseListingColor())) {
                        holder.mRelativeEarly.setBackgroundColor(Color.parseColor(searchItems.get(position).getCourse().getEarlyCourseListingColor()));
                        holder.mViewEarly.setBackgroundColor(Color.parseColor(searchItems.get(position).getCourse().getEarlyCourseListingColor()));
                        GlideUtils.loadUrl(searchItems.get(position).getCourse().getEarlyCourseListingImg(), holder.mIvEarlyBirdSpecial);
                        // The same choice as the type 1 rows: the early end when activeEnd holds,
                        // otherwise the buy end, in seconds.
                        holder.mCountDownView.setStopTime(((activeEnd ? liveNotEndTime : concernTime) - currentTYpe) / 1000);
                        holder.mTvCourseTypa.setText(activeEnd ? "距活动结束仅剩" : "距停售仅剩");
                        if (!StringUtil.isNullOrEmpty(searchItems.get(position).getCourse().getEarlyBackgroundColor())) {
                            holder.mCountDownView.setTextViewBgColor(searchItems.get(position).getCourse().getEarlyBackgroundColor());
                        }
                        holder.mCountDownView.setTextViewMargin(DeviceUtil.dpToPxRoundedApp(2), 0, DeviceUtil.dpToPxRoundedApp(2), 0);
                        holder.mCountDownView.setfixed_w(true);
                        holder.mCountDownView.setDuration(true);
                        holder.mCountDownView.setOnDayClickListener(new CountDownView.setOnDayClickListener() {
                            @Override
                            public void onDayClick(long days) {
                                holder.mTvDay.setText(String.valueOf(days));
                            }
                        });

                    }
                    holder.roundView.setRectAdius(2);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The goodsType test is the reverse of the type 1 rows: goodsType 2
                            // opens the system class screen and every other value opens course
                            // detail.
                            if (searchItems.get(position).getCourse().getParentTypeId() == 3) {
                                OfflineWebActivity.start(activity, searchItems.get(position).getCourse().getGoodsId(), 0);
                            } else {
                                if (searchItems.get(position).getCourse().getGoodsType() == 2) {
                                    SystemClassActivity.start(activity, searchItems.get(position).getCourse().getGoodsId());
                                } else {
                                    CourseDetailActivity.start(activity, searchItems.get(position).getCourse().getGoodsId());
                                }
                            }
                        }
                    });

                } else if (viewHolder instanceof MyLiveTrailerHolder) {
                    // Type 3 rows, the live preview entries built from task records.
                    MyLiveTrailerHolder holder = (MyLiveTrailerHolder) viewHolder;
                    holder.itemView.setPadding(DeviceUtil.dpToPxRoundedApp(16), 0, DeviceUtil.dpToPxRoundedApp(16), 0);
                    // The live indicator shows only when taskStatus is 1.
                    holder.mLinearLive.setVisibility(searchItems.get(position).getLiveBroadcastListPreviewList().getTaskStatus() == 1 ? View.VISIBLE : View.GONE);
                    GlideUtils.loadRoundedUrl(searchItems.get(position).getLiveBroadcastListPreviewList().getTeacherIcon(), holder.mImageTeacherCover, 100);
                    holder.mTvTitle.setText(Html.fromHtml(searchItems.get(position).getLiveBroadcastListPreviewList().getName(), null, null));
                    holder.mTextSource.setVisibility(TextUtils.isEmpty(searchItems.get(position).getLiveBroadcastListPreviewList().getSource()) ? View.GONE : View.VISIBLE);
                    holder.mTextSource.setText(searchItems.get(position).getLiveBroadcastListPreviewList().getSource());
                    // A membership label applies only when the course is charged and attempt is
                    // not 1, and it is empty when videoVipType is neither 1 nor 2. All other
                    // courses read "免费学" (free to study).
                    holder.mTvCourseVip.setText(searchItems.get(position).getLiveBroadcastListPreviewList().isCharge() && searchItems.get(position).getLiveBroadcastListPreviewList().getAttempt() != 1 ?
                            (searchItems.get(position).getLiveBroadcastListPreviewList().getVideoVipType() == 1 ? "畅学会员折扣" :
                                    (searchItems.get(position).getLiveBroadcastListPreviewList().getVideoVipType() == 2 ? "畅学会员免费" : "")) : "免费学");
                    holder.mTvCourseVip.setVisibility(!StringUtil.isNullOrEmpty(holder.mTvCourseVip.getText().toString()) ? View.VISIBLE : View.GONE);
                    holder.mTvCourseVip.setBackgroundResource(searchItems.get(position).getLiveBroadcastListPreviewList().isCharge() && searchItems.get(position).getLiveBroadcastListPreviewList().getAttempt() != 1 ?
                            R.drawable.bg_home_recommend : R.drawable.bg_home_free);
                    holder.mTvCourseVip.setTextColor(searchItems.get(position).getLiveBroadcastListPreviewList().isCharge() && searchItems.get(position).getLiveBroadcastListPreviewList().getAttempt() != 1 ?
                            getResources().getColor(R.color.color4D320C) : getResources().getColor(R.color.colorFF7040));
                    // Uses the live phrase when present and falls back to the duration
                    // description.
                    holder.mTextLiveTime.setText(StringUtil.isNullOrEmpty(searchItems.get(position).getLiveBroadcastListPreviewList().getLivePhrase()) ?
                            searchItems.get(position).getLiveBroadcastListPreviewList().getDurationDescription() : searchItems.get(position).getLiveBroadcastListPreviewList().getLivePhrase());
                    holder.mTextLiveCourseDetail.setText(searchItems.get(position).getLiveBroadcastListPreviewList().getTeacherName() + " | " + searchItems.get(position).getLiveBroadcastListPreviewList().getGoodName());
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) holder.mTvTitle.getLayoutParams();
                    // Same margin rule as the course rows, except the "免费学" label also gets 60 dp.
                    params.rightMargin = DeviceUtil.dpToPxRoundedApp(holder.mTvCourseVip.getText().toString().startsWith("畅学会员") ? 96 : (holder.mTvCourseVip.getText().toString().equals("免费课程") || holder.mTvCourseVip.getText().toString().equals("免费学") ? 60 : 0));
                    holder.mTvTitle.setLayoutParams(params);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {//判断是否购买 没买直接去详情页   买了去聊天室
                            // Navigation waits for the access check. Users with access go to the
                            // classroom at this task, and others go to course detail for the same
                            // goods and task. Only the success callback is handled here.
                            ApiRequest.checkoutGoodsAccess(searchItems.get(position).getLiveBroadcastListPreviewList().getGoodsId(), 1, new ApiRequestListener<CheckOutBean>() {
                                @Override
                                public void onSuccess(@NonNull CheckOutBean res) {
                                    super.onSuccess(res);
                                    BuriedPointUtil.setPendingPage("", "精选-直播预告");
                                    if (res.isHasAccess()) {
                                        ClassRoomActivity.startWithTask(activity, searchItems.get(position).getLiveBroadcastListPreviewList().getGoodsId(), searchItems.get(position).getLiveBroadcastListPreviewList().getTaskId());
                                    } else {
                                        CourseDetailActivity.startAppoint(activity, searchItems.get(position).getLiveBroadcastListPreviewList().getGoodsId(), searchItems.get(position).getLiveBroadcastListPreviewList().getTaskId(), true);
                                    }
                                }
                            });
                        }
                    });

                } else if (viewHolder instanceof MyNewHomeAlbumHolder) {
                    // Type 5 rows, the topic entries.
                    MyNewHomeAlbumHolder holder = (MyNewHomeAlbumHolder) viewHolder;
                    holder.itemView.setPadding(DeviceUtil.dpToPxRoundedApp(16), DeviceUtil.dpToPxRoundedApp(6), DeviceUtil.dpToPxRoundedApp(16), DeviceUtil.dpToPxRoundedApp(6));
                    holder.mTextTitle.setText(Html.fromHtml(searchItems.get(position).getAdminSpecialTopicApplyData().getTitle(), null, null));
                    // DigitalUtlis.formatCountOrDefault formats the browse count and supplies "0"
                    // as the fallback.
                    holder.mTextDetail.setText("共" + searchItems.get(position).getAdminSpecialTopicApplyData().getTaskNumber() + "课时｜累计" + DigitalUtlis.formatCountOrDefault(searchItems.get(position).getAdminSpecialTopicApplyData().getBrowseCount(), "0") + "人学习");
                    GlideUtils.loadUrl(searchItems.get(position).getAdminSpecialTopicApplyData().getCoverUrl(), holder.mImageCover);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            HomeAlbumDetailActivity.launch(activity, searchItems.get(position).getAdminSpecialTopicApplyData().getManageId());

                        }
                    });

                } else if (viewHolder instanceof MyQuestionHolder) {
                    // Type 6 rows, the question bank entries.
                    MyQuestionHolder holder = (MyQuestionHolder) viewHolder;
                    holder.itemView.setPadding(DeviceUtil.dpToPxRoundedApp(16), DeviceUtil.dpToPxRoundedApp(6), DeviceUtil.dpToPxRoundedApp(16), DeviceUtil.dpToPxRoundedApp(6));
                    holder.mTvQuestionTitle.setText(Html.fromHtml(searchItems.get(position).getQuestion().getQuestionTitle(), null, null));
                    holder.mTvQuestionCatalog.setText("来源：" + searchItems.get(position).getQuestion().getSource());
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // When the stored question-buy flag is false, a non-cancellable dialog
                            // is shown and the return stops the question screen from opening.
                            // Confirm opens the purchase screen, and cancel only closes the
                            // dialog.
                            if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsQuestionBuy, false)) {
                                CentreDialog dialog = new CentreDialog(activity);
                                dialog.setCancelable(false);
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.show();
                                dialog.setData("我再想想", "立即开通", "未购买基础题库", "购买基础题库会员，解锁更多题库功能");
                                dialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
                                    @Override
                                    public void onCancelClick() {

                                    }

                                    @Override
                                    public void onConfirmClick() {
                                        OpenQuestionActivity.start(activity);
                                    }
                                });
                                return;
                            }
                            // The answer pattern preference is written before the question screen
                            // starts.
                            AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mQuestionAnswerPattern, "BEITI").apply();
                            // Turns the adapter position into a 0-based index among this page's
                            // questions. Example: with questionStartIndex 4, the row at position 5
                            // passes 1. The keyword is passed along too.
                            AskQuestionActivity.startFullText(activity, "搜索结果", "", position - questionStartIndex, "", AllSearchResultFragment.searchKeyword,true);

                        }
                    });

                } else if (viewHolder instanceof MyMedicineHolder) {
                    // Type 7 rows. The drug rows are drawn as one rounded card, and the bounds
                    // come from the indices recorded during loading.
                    MyMedicineHolder holder = (MyMedicineHolder) viewHolder;
                    // Only the first row gets 6 dp top padding and only the last gets 6 dp bottom
                    // padding. With a single record, start and end are equal, so it gets both
                    // paddings.
                    holder.itemView.setPadding(DeviceUtil.dpToPxRoundedApp(16), position == medicineStartIndex ? DeviceUtil.dpToPxRoundedApp(6) : 0, DeviceUtil.dpToPxRoundedApp(16), position == medicineEndIndex ? DeviceUtil.dpToPxRoundedApp(6) : 0);
                    // The divider is hidden on the last row only.
                    holder.mView.setVisibility(position == medicineEndIndex ? View.GONE : View.VISIBLE);
                    // The start test comes first, so a single-row section gets the top-rounded
                    // background.
                    holder.mLinearLayout.setBackgroundResource(position == medicineStartIndex ? R.drawable.bg_white_top_8 : (position == medicineEndIndex ? R.drawable.bg_white_bottom_8 : R.color.white));
                    holder.mTvMedicineTitle.setText(Html.fromHtml(searchItems.get(position).getPageDrugsGoodsDataBeanList().getChineseName(), null, null));
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The web page query carries the drug id and its medical type.
                            String url = "https://www.app-host.example/h5/tools-medicine-search.html?id=" + searchItems.get(position).getPageDrugsGoodsDataBeanList().getId()
                                    + "&type=" + searchItems.get(position).getPageDrugsGoodsDataBeanList().getMedicalType();
                            // The page title is taken from the displayed text, so the HTML tags
                            // from the name are already stripped.
                            MedicalScienceWebActivity.start(activity, holder.mTvMedicineTitle.getText().toString(), url, 0, true);
                        }
                    });
                } else if (viewHolder instanceof MyArticlesHolder) {
                    // Type 8 rows, the article entries.
                    MyArticlesHolder holder = (MyArticlesHolder) viewHolder;
                    holder.itemView.setPadding(DeviceUtil.dpToPxRoundedApp(16), 0, DeviceUtil.dpToPxRoundedApp(16), DeviceUtil.dpToPxRoundedApp(12));
                    holder.mConstraintLayout1.setPadding(DeviceUtil.dpToPxRoundedApp(16), DeviceUtil.dpToPxRoundedApp(16), DeviceUtil.dpToPxRoundedApp(16), DeviceUtil.dpToPxRoundedApp(16));
                    holder.mConstraintLayout1.setBackgroundResource(R.drawable.bg_white_8);
                    GlideUtils.loadRoundedUrl(searchItems.get(position).getCircleArticleRecords().getPicUrl(), holder.mRightCoverIcon, 5);
                    holder.mTvTitle.setText(Html.fromHtml(searchItems.get(position).getCircleArticleRecords().getTitle(), null, null));
                    holder.mTvSecondLabelName.setText(searchItems.get(position).getCircleArticleRecords().getSecondLabelName());
                    holder.mTvReadCount.setText(searchItems.get(position).getCircleArticleRecords().getReadCount());
                    holder.mTvCommentCount.setText(searchItems.get(position).getCircleArticleRecords().getCommentCount());
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Any open ArticleActivity instances are closed before the new one
                            // opens, so only the newly opened article stays.
                            if (ActivityManagerUtil.hasActivity(ArticleActivity.class)) {
                                ActivityManagerUtil.getInstance().finishAllOfClass(ArticleActivity.class);
                            }
                            ArticleActivity.open(activity, searchItems.get(position).getCircleArticleRecords().getArticleId());
                        }
                    });

                } else {
                    // The footer is the fallback holder. Its text points the user to the tabs
                    // above for more results.
                    MyFootviewHolder holder = (MyFootviewHolder) viewHolder;
                    holder.mTvButtom.setText("- 进入上方标签页可查看更多搜索结果 -");
                    holder.itemView.setBackgroundResource(R.color.black00);
                    holder.mConstraintLayout.setPadding(0, DeviceUtil.dpToPxRoundedApp(12), 0, DeviceUtil.dpToPxRoundedApp(48));
                }
            }
        }

        @Override
        public int getItemCount() {
            // Always one more than the data rows, for the footer. An empty result therefore still
            // has one row.
            return searchItems.size() + 1;
        }

    }

    /**
     * Holder for type 1 rows. ButterKnife binds each id from the inflated item_home_zhishou
     * layout, so every id listed must exist there.
     */
    class MyZhiShouHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_home_top)
        ImageView mIvHomeTop;
        @BindView(R.id.tv_course_type)
        TextView mTvCourseTypa;
        @BindView(R.id.tv_number)
        TextView mTvNumber;
        @BindView(R.id.tv_day)
        TextView mTvDay;
        @BindView(R.id.tv_money)
        TextView mTvMoney;
        @BindView(R.id.tv_offline_course)
        TextView mTvOfflineCourse;
        @BindView(R.id.view_early)
        View mViewEarly;
        @BindView(R.id.iv_early_bird_special)
        ImageView mIvEarlyBirdSpecial;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.text_course_class_hour)
        TextView mTextCourseClassHour;
        @BindView(R.id.roundView)
        RoundView roundView;
        @BindView(R.id.relative_early)
        RoundRelativeLayout mRelativeEarly;
        @BindView(R.id.relative_early_layout)
        RelativeLayout mRelativeEarlyLayout;
        @BindView(R.id.mCountDownView)
        CountDownView mCountDownView;

        MyZhiShouHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Holder for type 2 rows. It has two countdowns: mCountDownView for the banner and
     * mCountDownView1 for the buy-end day strip.
     */
    class MyItemSubjectHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mRecyclerView)
        RecyclerView mRecyclerView;
        @BindView(R.id.tv_course_vip)
        TextView mTvCourseVip;
        @BindView(R.id.tv_course_type)
        TextView mTvCourseTypa;
        @BindView(R.id.tv_number)
        TextView mTvNumber;
        @BindView(R.id.tv_money)
        TextView mTvMoney;
        @BindView(R.id.tv_day)
        TextView mTvDay;
        @BindView(R.id.tv_original_price)
        TextView mTvOriginalPrice;
        @BindView(R.id.roundView)
        RoundView roundView;
        @BindView(R.id.view_early)
        View mViewEarly;
        @BindView(R.id.iv_early_bird_special)
        ImageView mIvEarlyBirdSpecial;
        @BindView(R.id.relative_early)
        RoundRelativeLayout mRelativeEarly;
        @BindView(R.id.relative_early_layout)
        RelativeLayout mRelativeEarlyLayout;
        @BindView(R.id.mLinearLayout1)
        LinearLayout mLinearLayout1;
        @BindView(R.id.text_day)
        TextView mTextDay;
        @BindView(R.id.mCountDownView1)
        CountDownView mCountDownView1;
        @BindView(R.id.mCountDownView)
        CountDownView mCountDownView;
        @BindView(R.id.text_course_name)
        TextView mTextCourseName;
        @BindView(R.id.text_course_class_hour)
        TextView mTextCourseClassHour;
        @BindView(R.id.linear_vip_discount)
        LinearLayout mLinearVipDiscount;
        @BindView(R.id.text_vip_discount_price)
        TextView mTextVipDiscountPrice;
        @BindView(R.id.text_course_subject)
        TextView mTextSourceSubject;

        MyItemSubjectHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Holder for section header rows, view type 0.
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
     * Holder for topic rows, view type 5.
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
     * Holder for live preview rows, view type 3.
     */
    class MyLiveTrailerHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.text_live_course_detail)
        TextView mTextLiveCourseDetail;
        @BindView(R.id.text_source)
        TextView mTextSource;
        @BindView(R.id.image_teacher_cover)
        ImageView mImageTeacherCover;
        @BindView(R.id.linear_live)
        LinearLayout mLinearLive;
        @BindView(R.id.tv_course_vip)
        TextView mTvCourseVip;
        @BindView(R.id.text_live_time)
        TextView mTextLiveTime;

        MyLiveTrailerHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Holder for question rows, view type 6.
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
     * Holder for drug rows, view type 7. mView is the divider that is hidden on the last row.
     */
    class MyMedicineHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_medicine_title)
        TextView mTvMedicineTitle;
        @BindView(R.id.mLinearLayout)
        LinearLayout mLinearLayout;
        @BindView(R.id.mView)
        View mView;

        MyMedicineHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }


    /**
     * Holder for article rows, view type 8.
     */
    class MyArticlesHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mConstraintLayout1)
        ConstraintLayout mConstraintLayout1;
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

        MyArticlesHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }


    /**
     * The keyword is compiled as a regular expression, so regex metacharacters in it act as
     * pattern syntax. Every non-overlapping match gets a foreground span. The colour resource is
     * resolved through the fragment's activity, so this must run while the fragment is attached.
     */
    public SpannableString highlightKeyword(String content, String keyword, int color) {
        // 创建一个SpannableString对象
        SpannableString spannableString = new SpannableString(content);

        // 创建一个Pattern对象，用于查找关键字
        Pattern pattern = Pattern.compile(keyword);

        // 创建一个Matcher对象，用于在内容中查找关键字
        Matcher matcher = pattern.matcher(spannableString);

        // 循环遍历所有匹配项
        while (matcher.find()) {
            // 获取关键字的起始位置和结束位置
            int start = matcher.start();
            int end = matcher.end();

            // 设置关键字的颜色
            spannableString.setSpan(new ForegroundColorSpan(activity.getResources().getColor(color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }

        // The returned text keeps the original characters and only adds colour spans, so callers
        // can set it directly on a TextView.
        return spannableString;
    }


}
