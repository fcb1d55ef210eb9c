/*
 * Shows a course catalog: a list of subjects fetched from the server, a row of sort chips for the
 * selected subject, and a paged list of that subject's courses. Selection drives loading: when a
 * subject row is marked selected and rebound, its binding sets selectedSubject, rebuilds the chips
 * and calls loadCourses for page 1. Scrolling near the end requests the next page, pulling at
 * either edge clicks the previous or next subject, and the filter dialog writes a parameter map
 * onto the subject before reloading. These paths share subjects, selectedIndex, selectedSubject,
 * pageNum and the courses list.
 */
package education.comzechengeducation.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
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
import butterknife.OnClick;

import com.android.volley.VolleyError;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.home.AllCourseBean;
import education.comzechengeducation.bean.home.AppFindClassLabelDataList;
import education.comzechengeducation.bean.home.Courses;
import education.comzechengeducation.bean.home.FindClassOrderList;
import education.comzechengeducation.bean.home.SaveHasMap;
import education.comzechengeducation.event.IndexFlagEvent;
import education.comzechengeducation.home.search.AllSearchActivity;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.PriceUtil;
import education.comzechengeducation.util.StringUtil;
import education.comzechengeducation.web.OfflineWebActivity;
import education.comzechengeducation.widget.CountDownView;
import education.comzechengeducation.widget.RoundRelativeLayout;
import education.comzechengeducation.widget.RoundView;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.dialog.BottomAllCourseDialog;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered as the RefreshLoadMoreLayout callback in onCreate. A pull down at the top of the
 * course list calls onRefresh, and a pull up at the bottom calls onLoadMore.
 */
public class AllCourseActivity extends BaseActivity implements RefreshLoadMoreLayout.CallBack {

    @BindView(R.id.recycler_subject)
    RecyclerView mRecyclerSubject;
    /**
     * Adapter for the subject list. Binding its selected row is what triggers course loading.
     */
    private SubjectAdapter subjectAdapter;
    @BindView(R.id.recycler_item_subject)
    RecyclerView mRecyclerItemSubject;
    /**
     * Adapter for the course list. It reads courses, currentTime and selectedSubject directly from
     * the activity.
     */
    private CourseListAdapter courseAdapter;
    @BindView(R.id.text_subject_content)
    TextView mTextSubjectContent;
    @BindView(R.id.mRefreshLoadMoreLayout)
    RefreshLoadMoreLayout mRefreshLoadMoreLayout;
    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.linear_not_content)
    LinearLayout mLinearNotContent;

    /**
     * Subject labels from the last getAllCourseLabels response. Each bean carries its own
     * selection flag, filter map and sort options, which loadCourses reads through
     * selectedSubject.
     */
    private ArrayList<AppFindClassLabelDataList> subjects = new ArrayList<>();
    /**
     * Page most recently requested. Together with loadedPageNum, which is set when a response is
     * applied, it gates paging: the scroll listener asks for page N+1 only while both are N, so at
     * most one next-page request is pending.
     */
    private int pageNum = 1;
    private int loadedPageNum = pageNum;//初始为1
    /**
     * Bumped on every course request; only the response of the latest request is applied.
     */
    private int courseRequestSerial;
    /**
     * Index into subjects of the selected row, or -1 before one is chosen. The pull handlers use
     * it to find the neighbouring subject, and loadCourses uses it to detect the last subject.
     */
    private int selectedIndex = -1;
    /**
     * Subject whose courses are shown. It is set when its row binds as selected or when a filter
     * is applied. onRefresh, onLoadMore and the filter click return early while it is null.
     */
    private AppFindClassLabelDataList selectedSubject;
    /**
     * Courses of the selected subject, accumulated page after page. The list is cleared only when
     * a page-1 response is applied, so the older list stays on screen until then.
     */
    private ArrayList<Courses> courses = new ArrayList<>();
    /**
     * Total reported by the last applied response. The scroll listener stops requesting pages once
     * courses.size() equals it.
     */
    private int totalCount;
    @BindView(R.id.image_condition)
    ImageView mImageCondition;
    @BindView(R.id.text_condition)
    TextView mTextCondition;
    @BindView(R.id.recycler_screen)
    RecyclerView mRecyclerScreen;
    private ScreenAdapter screenAdapter;
    /**
     * Server time from the last course response. Row binding compares sale and early-bird times
     * with this value instead of the device clock.
     */
    private long currentTime;

    /**
     * Delivered on the main thread by EventBus. Every course whose goodsId equals event.index
     * takes event.flag as its bought state. The whole list is then rebound so that prices and
     * banners follow the new state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventRefreshBuyStatus(IndexFlagEvent event) {
        for (int i = 0; i < courses.size(); i++) {
            if (courses.get(i).getGoodsId() == event.index) {
                courses.get(i).setBought(event.flag);
            }
        }
        courseAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_course);
        // Fills the @BindView fields; it must come before any of them is used below.
        ButterKnife.bind(this);
        // Both gestures are enabled and reach onRefresh and onLoadMore through the callback this
        // activity implements.
        mRefreshLoadMoreLayout.init(new RefreshLoadMoreLayout.Config(this)
                .canRefresh(true)
                .canLoadMore(true));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerSubject.setLayoutManager(linearLayoutManager);
        subjectAdapter = new SubjectAdapter(this);
        mRecyclerSubject.setAdapter(subjectAdapter);
        // No item animator is set, so the full notifyDataSetChanged after a subject click redraws
        // the rows without change animations.
        mRecyclerSubject.setItemAnimator(null);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        mRecyclerItemSubject.setLayoutManager(linearLayoutManager2);
        courseAdapter = new CourseListAdapter(this);
        mRecyclerItemSubject.setAdapter(courseAdapter);
        // On every scroll of the course list, this listener tells the refresh layout where the
        // list stands. It also requests the next page when the end of the list is near.
        mRecyclerItemSubject.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastCompletelyVisiblePosition = layoutManager.findLastVisibleItemPosition();
                int itemCount = layoutManager.getItemCount();
                // scrollOffset is the sum of the reported dy values since a page-1 response last
                // reset it. It stands for distance from the top without querying the layout.
                scrollOffset = scrollOffset + dy;
                int scrolledLength = mRecyclerItemSubject.computeVerticalScrollExtent() + mRecyclerItemSubject.computeVerticalScrollOffset();
                int maxScrollOffset = mRecyclerItemSubject.computeVerticalScrollRange();
                // The list counts as at the bottom when the visible extent plus the offset reaches
                // the full range, with 3 px of slack. For example, extent 1000, offset 1998 and
                // range 3000 count as the bottom.
                boolean scrollToBottom = scrolledLength >= maxScrollOffset - 3;
                // The type follows from three facts: whether the list is at the bottom, whether
                // scrollOffset is above 0, and whether courses is empty. Not at the bottom,
                // unscrolled, with courses present gives 0. Not at the bottom after scrolling, for
                // example to offset 300, gives 2. At the bottom after scrolling gives 3. At the
                // bottom with offset 0 or less, as for a list shorter than the screen, or an empty
                // unscrolled list, gives 4.
                int type = 3;
                if (!scrollToBottom && !courses.isEmpty() || scrollOffset > 0) {
                    if (!scrollToBottom) {
                        type = scrollOffset <= 0 ? 0 : 2;
                    }
                } else {
                    type = 4;
                }
                mRefreshLoadMoreLayout.setType(type);
                // Prefetch. With 25 loaded rows, the next page is requested once row 15 is
                // visible, provided some courses are still unloaded and no next-page request is
                // pending.
                if (lastCompletelyVisiblePosition >= (itemCount - 10)) {
                    if (totalCount != courses.size() && pageNum == loadedPageNum) {
                        // pageNum runs ahead of loadedPageNum until the response is applied, which
                        // blocks further increments in the meantime.
                        pageNum = pageNum + 1;
                        loadCourses();
                    }
                }
            }
        });
        // The title's right action opens the search screen with a null argument.
        mTitleView.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AllSearchActivity.start(AllCourseActivity.this, null);
            }
        });
        // Loading the subjects leads, through the selected row's binding, to the first course
        // request.
        loadSubjects();
    }

    /**
     * Accumulated vertical scroll of the course list. It is reset to 0 whenever a page-1 response
     * is applied.
     */
    private int scrollOffset;

    /**
     * 上拉加载
     */

    @Override
    public void onLoadMore() {
        // A pull up at the end of the list moves on to the next subject. Without a selected
        // subject there is nothing to move from, so the spinner stops at once.
        if (selectedSubject == null) {
            mRefreshLoadMoreLayout.stopLoadMore();
            return;
        }
        pageNum = 1;
        // The next row, selectedIndex + 1, needs a view holder before it can be clicked, so the
        // subject list is scrolled first. It scrolls to selectedIndex + 1 if the last visible row
        // is not past it, and to selectedIndex - 1 if the first fully visible row is at or after
        // that position.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerSubject.getLayoutManager();
        int lastCompletelyVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
        if (lastCompletelyVisibleItemPosition <= selectedIndex + 1) {
            mRecyclerSubject.scrollToPosition(selectedIndex + 1);
        }
        int firstCompletelyVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
        if (firstCompletelyVisibleItemPosition >= selectedIndex - 1) {
            mRecyclerSubject.scrollToPosition(selectedIndex - 1);
        }
        // The click is posted so it runs in a later main-thread message, after this callback and
        // the scroll requests above. The click selects the next subject, and that row's binding
        // loads page 1.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                mRecyclerSubject.findViewHolderForLayoutPosition(selectedIndex + 1).itemView.performClick();
            }
        });
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // A pull down at the top moves back to the previous subject, or reloads the first subject
        // when that is the selected one.
        if (selectedSubject == null) {
            mRefreshLoadMoreLayout.stopRefresh();
            return;
        }
        // Every path from here ends in a page-1 load: directly for the first subject, or through
        // the previous subject's click and bind.
        pageNum = 1;
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerSubject.getLayoutManager();
        if (selectedIndex == 0) {
            loadCourses();
        } else {
            // Same scrolling as in onLoadMore, here bringing selectedIndex - 1 into layout before
            // its posted click.
            int lastCompletelyVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
            if (lastCompletelyVisibleItemPosition <= selectedIndex + 1) {
                mRecyclerSubject.scrollToPosition(selectedIndex + 1);
            }
            int firstCompletelyVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            if (firstCompletelyVisibleItemPosition >= selectedIndex - 1) {
                mRecyclerSubject.scrollToPosition(selectedIndex - 1);
            }
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    mRecyclerSubject.findViewHolderForAdapterPosition(selectedIndex - 1).itemView.performClick();
                }
            });
        }

    }

    /**
     * Opens the filter sheet for the selected subject. The callback turns the user's choices into
     * a key-value map on that subject and reloads page 1. Nothing happens until a subject is
     * selected.
     */
    @OnClick(R.id.linear_condition)
    public void onclick(View view) {
        if (selectedSubject == null) {
            return;
        }
        BottomAllCourseDialog dialog = new BottomAllCourseDialog(AllCourseActivity.this, subjects, selectedIndex);
        dialog.show();
        dialog.OnGeneralFilterSelect(
                new BottomAllCourseDialog.OnGeneralFilterSelect() {
                    @Override
                    public void OnGeneralFilterSelect(ArrayList<AppFindClassLabelDataList> data, ArrayList<SaveHasMap> saveHasMaps, String keyword, boolean showPaid, String category, String price, int selectedIndex) {
                        HashMap<String, String> selectMap = new HashMap<>();
                        if (!saveHasMaps.isEmpty()) {
                            String cateGame = "";
                            for (int i = 0; i < saveHasMaps.size(); i++) {
                                cateGame = (saveHasMaps.get(i).getTextValue().endsWith("、") ? saveHasMaps.get(i).getTextValue() : saveHasMaps.get(i).getTextValue() + "、") + cateGame;
                            }

                            if(!saveHasMaps.isEmpty()){
                                for (int i =0;i<saveHasMaps.size();i++){
                                    // Each saved choice becomes one map entry under its select
                                    // key, with a single trailing comma removed: a value of a,b,
                                    // is sent as a,b.
                                    String value = saveHasMaps.get(i).getSelectValue().endsWith(",") ? saveHasMaps.get(i).getSelectValue().substring(0, saveHasMaps.get(i).getSelectValue().length() - 1) : saveHasMaps.get(i).getSelectValue();
                                    selectMap.put(saveHasMaps.get(i).getSelectKey(), value);
                                }
                            }
                        }


                        String writeKeyword = "";
                        String keyKey = "";
                        if (!TextUtils.isEmpty(keyword)) {
                            keyKey = keyword;
                            writeKeyword = writeKeyword + "关键词：" + keyKey + "、";
                        }

                        if (showPaid) {
                            writeKeyword = writeKeyword + category + "、";
                        }

                        String priceValueMax = "";
                        String priceValueMin = "";
                        // The price is "min-max". "-" means no price filter. "0-100" gives min 0
                        // and max 100. "-100" gives min 0 and max 100; "100-" gives min 100 and
                        // no max. Both halves of a closed range must parse as integers or
                        // Integer.valueOf throws.
                        if (!price.equals("-")) {
                            if (!price.startsWith("-") && !price.endsWith("-")) {
                                int minPrice = Integer.valueOf(price.split("-")[0]);
                                int maxPrice = Integer.valueOf(price.split("-")[1]);
                                priceValueMin = price.split("-")[0];
                                priceValueMax = price.split("-")[1];
                                if (minPrice == maxPrice) {
                                    writeKeyword = writeKeyword + (Integer.valueOf(price.split("-")[0]) == 0 ? "免费" : "¥" + price.split("-")[0]) + "、";
                                } else {
                                    writeKeyword = writeKeyword + "¥" + price + "、";
                                }

                            } else if (price.startsWith("-")) {
                                writeKeyword = writeKeyword + "¥0-" + price.replace("-", "") + "、";

                                priceValueMax = price.replace("-", "");
                                priceValueMin = "0";
                            } else {
                                writeKeyword = writeKeyword + "¥" + price + "、";
                                priceValueMin = price.replace("-", "");
                            }

                        }
                        if(!selectMap.isEmpty()){
                            String cates = "";
                            for (int i = 0; i < saveHasMaps.size(); i++) {
                                cates = (saveHasMaps.get(i).getTextValue().endsWith("、") ? saveHasMaps.get(i).getTextValue() : saveHasMaps.get(i).getTextValue() + "、") + cates;
                            }
                            writeKeyword += cates;
                        }

                        String key1 = "";
                        String keyType = "";
                        String keyStart = "";
                        String keyEnd ="";
                        // Finds the request keys in the dialog subject's query parameter list.
                        // Type 1 gives the keyword key, type 4 the key for the paid flag, and type
                        // 5 the start and end keys of the price range. A later entry of the same
                        // type replaces an earlier one, and a type that is absent leaves its key
                        // empty.
                        for (int i = 0; i <data.get(selectedIndex).getQueryParamDataList().size() ; i++) {
                            if (data.get(selectedIndex).getQueryParamDataList().get(i).getType() == 1) {
                                key1 = data.get(selectedIndex).getQueryParamDataList().get(i).getKeyId();
                            } else if (data.get(selectedIndex).getQueryParamDataList().get(i).getType() == 4) {
                                keyType = data.get(selectedIndex).getQueryParamDataList().get(i).getKeyId();
                            } else if (data.get(selectedIndex).getQueryParamDataList().get(i).getType() == 5) {
                                keyStart = data.get(selectedIndex).getQueryParamDataList().get(i).getStartKey();
                                keyEnd = data.get(selectedIndex).getQueryParamDataList().get(i).getEndKey();
                            }
                        }
                        // The keyword and each price bound are added only when non-empty. The paid
                        // flag is added whenever the subject has a type-4 key, as the text true or
                        // false. These puts come after the saved choices, so they win on a shared
                        // key.
                        if (!TextUtils.isEmpty(keyKey)) {
                            selectMap.put(key1, keyKey);
                        }
                        if (!TextUtils.isEmpty(keyType)) {
                            selectMap.put(keyType, String.valueOf(showPaid));
                        }
                        if (!TextUtils.isEmpty(priceValueMin)) {
                            selectMap.put(keyStart, priceValueMin);
                        }

                        if (!TextUtils.isEmpty(priceValueMax)) {
                            selectMap.put(keyEnd, priceValueMax);
                        }

                        // The map is stored on the subject bean, where loadCourses reads it. That
                        // subject becomes selectedSubject before page 1 is reloaded.
                        data.get(selectedIndex).setmSelectValueMap(selectMap);
                        selectedSubject = data.get(selectedIndex);
                        pageNum = 1;
                        loadCourses();

                    }


                    @Override
                    public void OnGeneralFilterSortSelect(int selectedSortIndex) {

                    }

                    @Override
                    public void OnGeneralDismissSelect() {

                    }
                }
        );
    }

    /**
     * Requests page pageNum for selectedSubject and applies the response to the course list.
     * Callers set pageNum first: 1 to start over, or one past loadedPageNum from the scroll
     * listener. selectedSubject must not be null.
     */
    private void loadCourses() {
        String needFilterSelectedValue = "";
        // The filter label, its colour and its icon show whether the subject's filter map has
        // entries.
        mTextCondition.setText(selectedSubject.getmSelectValueMap().isEmpty() ? "筛选" : "已筛选");
        mTextCondition.setTextColor(getResources().getColor(selectedSubject.getmSelectValueMap().isEmpty() ? R.color.color3D414D : R.color.color4070FF));
        mImageCondition.setImageResource(selectedSubject.getmSelectValueMap().isEmpty() ? R.drawable.ic_screen_black : R.drawable.ic_screen_blue);
        // The sort code sent is the paramCode of the selected sort option. If several are marked,
        // the last one wins; if none is, the code is empty.
        for (int i = 0; i < selectedSubject.getFindClassOrderList().size(); i++) {
            if (selectedSubject.getFindClassOrderList().get(i).isSelect()) {
                needFilterSelectedValue = selectedSubject.getFindClassOrderList().get(i).getParamCode();
            }
        }
        // Each call takes a new serial and keeps it in the callback, so any later call makes this
        // one stale.
        final int requestSerial = ++courseRequestSerial;
        ApiRequest.getFindClassData(pageNum, needFilterSelectedValue, selectedSubject.getFindClassLabelCode(), selectedSubject.getmSelectValueMap(), selectedSubject.getParentTypeId(), selectedSubject.getPersonTypeId(), new ResponseCallback<AllCourseBean>() {

            @Override
            public void onResponse(AllCourseBean response) {
                // A stale response is dropped whole, so a quick switch of subject or sort cannot
                // mix an older list into the newer one.
                if (requestSerial != courseRequestSerial) {
                    return;
                }
                mRefreshLoadMoreLayout.stopRefresh();
                mRefreshLoadMoreLayout.stopLoadMore();
                // Marks pageNum as arrived, which reopens paging in the scroll listener.
                loadedPageNum = pageNum;
                currentTime = response.getCurrentTime();
                totalCount = response.getPageFindClassCourseDataResponse().getTotal();
                // A first page replaces the list and resets the tracked scroll to the top; later
                // pages append.
                if (pageNum == 1) {
                    courses.clear();
                    scrollOffset = 0;
                    mRecyclerItemSubject.scrollToPosition(0);
                }
                // Called with (true, true) when the selected subject is the last one, which is
                // also the case where the pull-up title was set empty.
                if (selectedIndex + 1 == subjects.size()) {
                    mRefreshLoadMoreLayout.stopRefresh(true, true);
                }

                courses.addAll(response.getPageFindClassCourseDataResponse().getRecords());
                // With no courses, the empty panel shows. Its text tells an unfiltered subject
                // apart from one whose filter matched nothing.
                mLinearNotContent.setVisibility(courses.isEmpty() ? View.VISIBLE : View.GONE);
                mTextSubjectContent.setText(selectedSubject.getmSelectValueMap().isEmpty() ? "暂无相关科目的课程" : "暂无符合筛选条件的课程");
                courseAdapter.notifyDataSetChanged();

                if (courses.isEmpty()) {
                    // 4 is the same type the scroll listener sets at the bottom of an unscrolled
                    // list.
                    mRefreshLoadMoreLayout.setType(4);
                }

            }

            @Override
            public void onErrorResponse(VolleyError error) {
                mRefreshLoadMoreLayout.stopRefresh();
                mRefreshLoadMoreLayout.stopLoadMore();
            }
        });
    }

    /**
     * Fetches the subject labels and starts icon downloads in the background. It then marks the
     * subject asked for by the launching intent, preselects each subject's first sort option and
     * rebinds the list, which loads that subject's courses.
     */
    private void loadSubjects() {
        ApiRequest.getAllCourseLabels(new ResponseCallback<AllCourseBean>() {
            @Override
            public void onResponse(AllCourseBean response) {
                subjects = response.getAppFindClassLabelDataList();
                // A plain thread prefetches both icons of every subject that has two URLs. Until a
                // drawable is set, the subject adapter falls back to Glide, and nothing rebinds
                // the list when the downloads finish.
                Thread downLoadImage = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < subjects.size(); i++) {
                            if (!StringUtil.isNullOrEmpty(subjects.get(i).getClickPicUrl()) && !StringUtil.isNullOrEmpty(subjects.get(i).getNormalPicUrl())) {
                                subjects.get(i).setClickPicDrawable(loadDrawable(subjects.get(i).getClickPicUrl()));
                                subjects.get(i).setNormalPicDrawable(loadDrawable(subjects.get(i).getNormalPicUrl()));
                            }
                        }
                    }
                });
                downLoadImage.start();
                // Intent extras choose the starting subject. Label code 4 with a subject name
                // selects by name and may add a VIP filter. Any other case selects by label code,
                // which reads as 0 when the extra is absent. If nothing matches, selectedIndex
                // stays -1 and no course request is made.
                for (int i = 0; i < subjects.size(); i++) {
                    if (!StringUtil.isNullOrEmpty(getIntent().getStringExtra("subjectName")) && getIntent().getIntExtra("findClassLabelCode", 0) == 4) {
                        if (getIntent().getStringExtra("subjectName").equals(subjects.get(i).getFindClassLabelName())) {
                            subjects.get(i).setSelect(true);
                            selectedIndex = i;
                            // When both VIP extras are present, the subject's filter map becomes a
                            // single entry, with the course-bool extra as key and the checkbox
                            // extra as value.
                            if (!StringUtil.isNullOrEmpty(getIntent().getStringExtra("videoVipFrancoCourseBoolParamName")) && !StringUtil.isNullOrEmpty(getIntent().getStringExtra("videoVipFrancoCheckBoxParamName"))) {
                                HashMap<String, String> data = new HashMap<>();
                                data.put(getIntent().getStringExtra("videoVipFrancoCourseBoolParamName"), getIntent().getStringExtra("videoVipFrancoCheckBoxParamName"));
                                subjects.get(i).setmSelectValueMap(data);
                            }
                        }
                    } else {
                        if (subjects.get(i).getFindClassLabelCode() == getIntent().getIntExtra("findClassLabelCode", 0)) {
                            subjects.get(i).setSelect(true);
                            selectedIndex = i;
                        }
                    }

                    // For label code 2 with a subject name, the subject whose code is 2 gets a
                    // filter keyed by the response's free-class checkbox parameter, with the name
                    // as its value.
                    if (!StringUtil.isNullOrEmpty(getIntent().getStringExtra("subjectName")) && getIntent().getIntExtra("findClassLabelCode", 0) == 2) {
                        if (subjects.get(i).getFindClassLabelCode() == 2) {
                            HashMap<String, String> data = new HashMap<>();
                            data.put(response.getFreeClassCheckBoxParamName(), getIntent().getStringExtra("subjectName"));
                            subjects.get(i).setmSelectValueMap(data);
                        }
                    }
                    // The first sort option of every subject starts selected, so loadCourses has a
                    // sort code for any subject that has options.
                    if (!subjects.get(i).getFindClassOrderList().isEmpty()) {
                        subjects.get(i).getFindClassOrderList().get(0).setSelect(true);
                    }
                }
                // This rebind starts the first course load: the selected row's onBindViewHolder
                // sets selectedSubject and calls loadCourses.
                subjectAdapter.notifyDataSetChanged();
                // After 100 ms, the list scrolls to the selected subject if that subject lies
                // below the last visible row. A row out of view is not bound, so in that case the
                // courses load only once this scroll brings the row into view.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerSubject.getLayoutManager();
                        layoutManager.findFirstCompletelyVisibleItemPosition();
                        if (layoutManager.findLastVisibleItemPosition() < selectedIndex) {
                            mRecyclerSubject.scrollToPosition(selectedIndex);
                        }
                    }
                }, 100);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // ErrorHandler has shown the failure (the no-network page or a toast). No subject
                // is shown, so selectedSubject stays null and the pulls and the filter do nothing.
            }
        });
    }

    /**
     * Downloads and decodes an image synchronously, so it must run off the main thread; both
     * callers run it in a worker. Any IOException, including a malformed URL, yields null, which
     * the subject adapter treats as not yet downloaded.
     */
    private Drawable loadDrawable(String url) {
        try {
            URL urlResult = new URL(url);
            // try-with-resources closes the stream whether decoding succeeds or fails.
            try (InputStream in = urlResult.openStream()) {
                return Drawable.createFromStream(in, "netUrl.jpg");
            }
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Adapter for the subject list. Besides drawing rows, binding the selected row updates the
     * chip row, the pull titles and selectedSubject and loads page 1, so each rebind of that row
     * also reloads its courses.
     */
    class SubjectAdapter extends RecyclerView.Adapter<MySubjectHolder> {
        private Context context;
        private View view;

        SubjectAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return subjects.size();
        }

        @NonNull
        @Override
        public MySubjectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_course_subject, parent, false);
            return new MySubjectHolder(view);
        }

        private ImageView icon;

        /**
         * The selected flag drives both the row's selected styling and which icon is shown. The
         * prefetched drawable is used once the background thread has set it; otherwise Glide loads
         * the URL. With no URL the icon is hidden.
         */
        @Override
        public void onBindViewHolder(@NonNull MySubjectHolder holder, int position) {
            holder.mTextSubjectName.setText(subjects.get(position).getFindClassLabelName());
            holder.itemView.setSelected(subjects.get(position).isSelect());
            if (subjects.get(position).isSelect()) {
                if (!StringUtil.isNullOrEmpty(subjects.get(position).getClickPicUrl())) {
                    if (subjects.get(position).getClickPicDrawable() == null) {
                        GlideUtils.loadUrl(subjects.get(position).getClickPicUrl(), holder.mImageIcon);
                    } else {
                        holder.mImageIcon.setImageDrawable(subjects.get(position).getClickPicDrawable());
                    }
                }
                holder.mImageIcon.setVisibility(StringUtil.isNullOrEmpty(subjects.get(position).getClickPicUrl()) ? View.GONE : View.VISIBLE);
                setScreenItems(subjects.get(position).getFindClassOrderList());
                // The pull titles name the neighbouring subjects. With the third of five subjects
                // selected (position 2), pull down names subject 1 and pull up names subject 3.
                // The first subject gets a plain refresh title and the last one an empty pull-up
                // title.
                mRefreshLoadMoreLayout.setRefreshAndLoadMoreTitle(position == 0 ? "下拉刷新数据" : "向下拉继续浏览 " + subjects.get(position - 1).getFindClassLabelName(), position + 1 == subjects.size() ? "" : "向上拉继续浏览 " + subjects.get(position + 1).getFindClassLabelName());
                selectedSubject = subjects.get(position);
                pageNum = 1;
                loadCourses();

            } else {
                if (!StringUtil.isNullOrEmpty(subjects.get(position).getNormalPicUrl())) {
                    if (subjects.get(position).getNormalPicDrawable() == null) {
                        GlideUtils.loadUrl(subjects.get(position).getNormalPicUrl(), holder.mImageIcon);
                    } else {
                        holder.mImageIcon.setImageDrawable(subjects.get(position).getNormalPicDrawable());
                    }
                }
                holder.mImageIcon.setVisibility(StringUtil.isNullOrEmpty(subjects.get(position).getNormalPicUrl()) ? View.GONE : View.VISIBLE);
            }

            // Clicks use the position captured at bind time. An already selected row ignores the
            // click. Otherwise the flag moves from the old row to this one, and the full rebind
            // that notifyDataSetChanged schedules binds this row as selected, which loads its
            // courses.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.itemView.isSelected()) {
                        return;
                    }
                    subjects.get(position).setSelect(true);
                    if (selectedIndex >= 0) {
                        subjects.get(selectedIndex).setSelect(false);
                    }
                    notifyDataSetChanged();
                    // Set after notifyDataSetChanged but before the rebind, which runs in a later
                    // layout pass, so loadCourses already sees the new index.
                    selectedIndex = position;

                }
            });
        }

    }

    /**
     * ButterKnife.bind fills both fields through AllCourseActivity$MySubjectHolder_ViewBinding.
     */
    class MySubjectHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_subject_name)
        TextView mTextSubjectName;
        @BindView(R.id.image_icon)
        ImageView mImageIcon;

        MySubjectHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Starts with no extras. findClassLabelCode then reads as 0, so the subject whose label code
     * is 0, if any, starts selected.
     */
    public static void start2(Activity activity) {
        activity.startActivity(new Intent(activity, AllCourseActivity.class));
    }

    /**
     * Selects the subject whose label code matches.
     */
    public static void startWithLabelCode(Activity activity, int findClassLabelCode) {
        Intent intent = new Intent(activity, AllCourseActivity.class);
        intent.putExtra("findClassLabelCode", findClassLabelCode);
        activity.startActivity(intent);
    }

    /**
     * With code 4 the subject is picked by name. With code 2 the subject is picked by code and the
     * name becomes the free-class filter value.
     */
    public static void startWithSubject(Activity activity, int findClassLabelCode, String subjectName) {
        Intent intent = new Intent(activity, AllCourseActivity.class);
        intent.putExtra("findClassLabelCode", findClassLabelCode);
        intent.putExtra("subjectName", subjectName);
        activity.startActivity(intent);
    }

    /**
     * Like startWithSubject, plus the two extras that loadSubjects turns into a one-entry filter
     * map when the code is 4 and the name matches.
     */
    public static void startWithVipFilter(Activity activity, int findClassLabelCode, String subjectName, String videoVipFrancoCourseBoolParamName, String videoVipFrancoCheckBoxParamName) {

        Intent intent = new Intent(activity, AllCourseActivity.class);
        intent.putExtra("findClassLabelCode", findClassLabelCode);
        intent.putExtra("subjectName", subjectName);
        intent.putExtra("videoVipFrancoCourseBoolParamName", videoVipFrancoCourseBoolParamName);
        intent.putExtra("videoVipFrancoCheckBoxParamName", videoVipFrancoCheckBoxParamName);
        activity.startActivity(intent);
    }


    /**
     * Course list adapter with two row types chosen by goodsType. A goodsType of 2 uses the card
     * layout held by MyZhiShouHolder; any other value uses the row layout held by
     * MyItemSubjectHolder.
     */
    class CourseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context context;

        CourseListAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return courses.size();
        }

        @Override
        public int getItemViewType(int position) {
            return courses.get(position).getGoodsType();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder recyclerViewHolder = null;
            if (viewType == 2) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_course_zhishou, parent, false);
                recyclerViewHolder = new MyZhiShouHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_item_subject, parent, false);
                recyclerViewHolder = new MyItemSubjectHolder(view);
            }
            return recyclerViewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Row binding. Every visible property is set on each bind, because recycled holders
            // keep whatever the previous course left in them.
            if (holder instanceof MyItemSubjectHolder) {
                MyItemSubjectHolder itemSubjectHolder = (MyItemSubjectHolder) holder;
                itemSubjectHolder.mTvCourseType.setText("仅剩");
                itemSubjectHolder.itemView.setPadding(DeviceUtil.dpToPxRoundedApp(8), 0, DeviceUtil.dpToPxRoundedApp(16), 0);
                itemSubjectHolder.mTextCourseName.setText(courses.get(position).getName());
                itemSubjectHolder.mTextSourceSubject.setText(courses.get(position).getSource());
                itemSubjectHolder.mTextSourceSubject.setVisibility(StringUtil.isNullOrEmpty(itemSubjectHolder.mTextSourceSubject.getText().toString()) ? View.GONE : View.VISIBLE);
                // Courses with parentTypeId 3 show only their show time. Others show a lesson
                // count, with the time appended after a bar when present, for example 共12课时
                // followed by a bar and the time.
                itemSubjectHolder.mTextCourseClassHour.setText(courses.get(position).getParentTypeId() == 3 ? courses.get(position).getShowTime() : "共" + courses.get(position).getTaskCount() + "课时" + (StringUtil.isNullOrEmpty(courses.get(position).getShowTime()) ? "" : " | " + courses.get(position).getShowTime()));
                // Teachers appear in a horizontal nested list that gets a new adapter on each
                // bind. Nested scrolling is off and its layout is frozen.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                itemSubjectHolder.mRecyclerView.setLayoutManager(linearLayoutManager);
                MyTeamAdapter adapter = new MyTeamAdapter(context, courses.get(position).getTeacherList(), true, 3);
                itemSubjectHolder.mRecyclerView.setAdapter(adapter);
                itemSubjectHolder.mRecyclerView.setNestedScrollingEnabled(false);
                itemSubjectHolder.mRecyclerView.setLayoutFrozen(true);
                long currentTime = AllCourseActivity.this.currentTime;
                long earlyTime = courses.get(position).getEarlyEndTime();
                long earlyStartTime = courses.get(position).getEarlyStartTime();
                long dtTime = courses.get(position).getBuyEndTime();
                // A course is urgent when its buy deadline is set and falls within the next 120
                // hours (432,000,000 ms): not zero, not passed, and less than 120 h away. A
                // deadline 3 days ahead makes the course urgent; one 6 days ahead does not.
                boolean isUrgent = (dtTime < currentTime && dtTime != 0) || dtTime - currentTime >= 120 * 60 * 60 * 1000 || dtTime == 0 ? false : true;
                // Early-bird applies strictly between its start and end times.
                boolean isEarly = earlyTime > currentTime && earlyStartTime < currentTime;
                // Shown price: the end-sale price when urgent, otherwise the early price during
                // early-bird, otherwise the list price. A special price of 0 or less falls back to
                // the list price. For example, list price 199, urgent, with end-sale price 149
                // gives 149.
                float mMoney = isUrgent ? courses.get(position).getEndSalePrice() > 0 ? courses.get(position).getEndSalePrice() : courses.get(position).getPriceCash() : isEarly ? courses.get(position).getEarlyCash() > 0 ? courses.get(position).getEarlyCash() : courses.get(position).getPriceCash() : courses.get(position).getPriceCash();
                // The struck-through list price shows only for an unbought course whose list price
                // exceeds the shown price, as in 199 over 149.
                itemSubjectHolder.mTvOriginalPrice.setVisibility(!courses.get(position).isBought() && courses.get(position).getPriceCash() > mMoney ? View.VISIBLE : View.GONE);
                itemSubjectHolder.mTvOriginalPrice.setText(PriceUtil.formatDinPriceTrimmed(itemSubjectHolder.mTvOriginalPrice, courses.get(position).getPriceCash()));
                // The strike-through flag is ORed into the paint flags, so repeating it on later
                // binds changes nothing.
                itemSubjectHolder.mTvOriginalPrice.getPaint().setFlags(itemSubjectHolder.mTvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                PriceUtil.setPriceTextWithStatus(itemSubjectHolder.mTvMoney, mMoney, courses.get(position).isBought(), mMoney > 0);
                // For parentTypeId 3 this shows the remaining seats, or full when the count is 0.
                // Otherwise it shows a count of learners for type 1, or of sign-ups for other
                // types.
                itemSubjectHolder.mTvNumber.setText(courses.get(position).getParentTypeId() == 3 ? courses.get(position).getStudyCount() > 0 ? "还剩" + courses.get(position).getStudyCount() + "席位" : "已报满" : "已有" + courses.get(position).getStudyCount() + (courses.get(position).getType() == 1 ? "人学习" : "人报名"));
                // Tag text: free for uncharged courses, otherwise member discount for videoVipType
                // 1, member free for 2, and empty for anything else. The tag hides when empty or
                // when the selected subject's label code is 2.
                itemSubjectHolder.mTvCourseVip.setText(!courses.get(position).isCharge() ? "免费课程" : courses.get(position).getVideoVipType() == 1 ? "畅学会员折扣" : courses.get(position).getVideoVipType() == 2 ? "畅学会员免费" : "");
                itemSubjectHolder.mTvCourseVip.setVisibility((selectedSubject.getFindClassLabelCode() == 2 || StringUtil.isNullOrEmpty(itemSubjectHolder.mTvCourseVip.getText().toString())) ? View.GONE : View.VISIBLE);
                itemSubjectHolder.mTvCourseVip.setBackgroundResource(courses.get(position).isCharge() ? R.drawable.bg_home_recommend : R.drawable.bg_home_free);
                itemSubjectHolder.mTvCourseVip.setTextColor(courses.get(position).isCharge() ? AllCourseActivity.this.getResources().getColor(R.color.color4D320C) : getResources().getColor(R.color.colorFF7040));
                itemSubjectHolder.mLinearVipDiscount.setVisibility((courses.get(position).getVideoVipType() == 1) ? View.VISIBLE : View.GONE);
                // The member price is the shown price minus vipPrice, for example 149 - 20 = 129.
                // Its row shows only for videoVipType 1.
                itemSubjectHolder.mTextVipDiscountPrice.setText("会员折扣价" + PriceUtil.formatDinPriceTrimmed(itemSubjectHolder.mTextVipDiscountPrice, mMoney - courses.get(position).getVipPrice()));
                // Right padding on the name leaves room for the tag: 96 dp for the member tags, 60
                // dp for the free tag, none otherwise.
                itemSubjectHolder.mTextCourseName.setPadding(0, 0, DeviceUtil.dpToPxRoundedApp(itemSubjectHolder.mTvCourseVip.getText().toString().startsWith("畅学会员") ? 96 : (itemSubjectHolder.mTvCourseVip.getText().toString().equals("免费课程") ? 60 : 0)), 0);
                // Defaults are restored before the branches below, so a reused holder does not
                // keep a hidden count, a day badge or an old countdown listener.
                itemSubjectHolder.mTvNumber.setVisibility(View.VISIBLE);
                itemSubjectHolder.mLinearLayout1.setVisibility(View.GONE);
                itemSubjectHolder.mCountDownView1.setOnDayClickListener(null);

                // Only an unbought paid course can show a banner. An urgent one shows the deadline
                // countdown in place of the seat text when no struck price shows; otherwise it
                // shows the early banner layout. A non-urgent one shows the early banner only
                // inside its window.
                if (!courses.get(position).isBought() && courses.get(position).isCharge()) {
                    if (isUrgent) {
                        if (itemSubjectHolder.mTvOriginalPrice.getVisibility() == View.GONE && courses.get(position).isCharge() && !courses.get(position).isBought()) {
                            itemSubjectHolder.mRelativeEarlyLayout.setVisibility(View.GONE);
                            itemSubjectHolder.mTvNumber.setVisibility(View.GONE);
                            // The second countdown runs to the buy deadline, measured from server
                            // time. Its day callback shows the day badge only when 0 to 4 days are
                            // left.
                            itemSubjectHolder.mCountDownView1.setStopTime(courses.get(position).getBuyEndTime(), currentTime);
                            itemSubjectHolder.mCountDownView1.setOnDayClickListener(new CountDownView.setOnDayClickListener() {
                                @Override
                                public void onDayClick(long day) {
                                    itemSubjectHolder.mLinearLayout1.setVisibility(day < 5 && day >= 0 ? View.VISIBLE : View.GONE);
                                    itemSubjectHolder.mTextDay.setText(String.valueOf(day));
                                }
                            });
                        } else {
                            itemSubjectHolder.mRelativeEarlyLayout.setVisibility(View.VISIBLE);

                        }
                    } else {
                        if (isEarly) {
                            itemSubjectHolder.mRelativeEarlyLayout.setVisibility(View.VISIBLE);
                        } else {
                            itemSubjectHolder.mRelativeEarlyLayout.setVisibility(View.GONE);
                        }
                    }
                } else {
                    itemSubjectHolder.mRelativeEarlyLayout.setVisibility(View.GONE);
                }

                // A visible banner is filled only when the course has a listing colour.
                // Color.parseColor throws IllegalArgumentException for text it cannot parse.
                if (itemSubjectHolder.mRelativeEarlyLayout.getVisibility() == View.VISIBLE) {
                    if (!StringUtil.isNullOrEmpty(courses.get(position).getEarlyCourseListingColor())) {
                        itemSubjectHolder.mRelativeEarly.setBackgroundColor(Color.parseColor(courses.get(position).getEarlyCourseListingColor()));
                        itemSubjectHolder.mViewEarly.setBackgroundColor(Color.parseColor(courses.get(position).getEarlyCourseListingColor()));
                        GlideUtils.loadUrl(courses.get(position).getEarlyCourseListingImg(), itemSubjectHolder.mIvEarlyBirdSpecial);
                        // Seconds left until the early-bird end, or until the buy deadline outside
                        // early-bird. For example, 90,000 ms ahead gives 90.
                        itemSubjectHolder.mCountDownView.setStopTime(((isEarly ? earlyTime : dtTime) - currentTime) / 1000);
                        if (!StringUtil.isNullOrEmpty(courses.get(position).getEarlyBackgroundColor())) {
                            itemSubjectHolder.mCountDownView.setTextViewBgColor(courses.get(position).getEarlyBackgroundColor());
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
                }


                itemSubjectHolder.roundView.setRectAdius(2);
                // Click routing: parentTypeId 3 opens the offline web page, goodsType 2 opens the
                // system class screen, and anything else opens course detail.
                itemSubjectHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (courses.get(position).getParentTypeId() == 3) {
                            OfflineWebActivity.start(AllCourseActivity.this, 0, courses.get(position).getGoodsId());
                        } else {
                            if (courses.get(position).getGoodsType() == 2) {
                                SystemClassActivity.start(AllCourseActivity.this, courses.get(position).getGoodsId());
                            } else {
                                CourseDetailActivity.start(AllCourseActivity.this, courses.get(position).getGoodsId());
                            }
                        }
                    }
                });

            } else {
                // Card binding for goodsType 2.
                MyZhiShouHolder itemZhishouHolder = (MyZhiShouHolder) holder;
                long currentTime = AllCourseActivity.this.currentTime;
                GlideUtils.loadTopRoundedUrl(courses.get(position).getImgUrl(), itemZhishouHolder.mIvHomeTop, 8);
                itemZhishouHolder.mConstraintLayout.setPadding(DeviceUtil.dpToPxRoundedApp(4), 0, 0, DeviceUtil.dpToPxRoundedApp(16));
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) itemZhishouHolder.mIvHomeTop.getLayoutParams();
                // The cover keeps a 263:149 ratio on the screen's short side minus 112 dp. For
                // example, a 1080 px short side at 3 px per dp gives (1080 - 336) * 149 / 263 =
                // 421 px, using integer division.
                params.height = ((DeviceUtil.getScreenShortSide() - DeviceUtil.dpToPxRoundedApp(112)) * 149) / 263;
                itemZhishouHolder.mIvHomeTop.setLayoutParams(params);
                itemZhishouHolder.mTvCourseType.setText("仅剩");
                itemZhishouHolder.mTvTitle.setText(courses.get(position).getName());
                itemZhishouHolder.mTextCourseClassHour.setText("含" + courses.get(position).getSubjectCount() + "门科目｜共" + courses.get(position).getTaskCount() + "课时");
                itemZhishouHolder.mTvNumber.setText(courses.get(position).getParentTypeId() == 3 ? courses.get(position).getStudyCount() > 0 ? "还剩" + courses.get(position).getStudyCount() + "席位" : "已报满" : "已有" + courses.get(position).getStudyCount() + "人报名");
                long endTime = courses.get(position).getEarlyEndTime();
                long earlyStartTime = courses.get(position).getEarlyStartTime();
                long dtTime = courses.get(position).getBuyEndTime();
                // Same urgency and early-bird tests as in the row binding above.
                boolean isUrgent = (dtTime < currentTime && dtTime != 0) || dtTime - currentTime >= 120 * 60 * 60 * 1000 || dtTime == 0 ? false : true;
                boolean isEarly = endTime > currentTime && earlyStartTime < currentTime;
                // Outside the urgent case, the card shows the early price during early-bird, with
                // no fallback for a zero early price. Otherwise it shows the list price.
                float mMoney = !isUrgent ? isEarly ? courses.get(position).getEarlyCash() : courses.get(position).getPriceCash() : courses.get(position).getPriceCash();

                // The banner is filled only during early-bird and only when a listing colour is
                // set. In the urgent case the banner layout can still show, but it is not filled
                // here.
                if (!StringUtil.isNullOrEmpty(courses.get(position).getEarlyCourseListingColor())) {
                    if (isEarly) {
                        itemZhishouHolder.mRelativeEarly.setBackgroundColor(Color.parseColor(courses.get(position).getEarlyCourseListingColor()));
                        itemZhishouHolder.mViewEarly.setBackgroundColor(Color.parseColor(courses.get(position).getEarlyCourseListingColor()));
                        GlideUtils.loadUrl(courses.get(position).getEarlyCourseListingImg(), itemZhishouHolder.mIvEarlyBirdSpecial);
                        itemZhishouHolder.mCountDownView.setStopTime(((isEarly ? endTime : dtTime) - currentTime) / 1000);
                        if (!StringUtil.isNullOrEmpty(courses.get(position).getEarlyBackgroundColor())) {
                            itemZhishouHolder.mCountDownView.setTextViewBgColor(courses.get(position).getEarlyBackgroundColor());
                        }
                        itemZhishouHolder.mCountDownView.setTextViewMargin(DeviceUtil.dpToPxRoundedApp(2), 0, DeviceUtil.dpToPxRoundedApp(2), 0);
                        itemZhishouHolder.mCountDownView.setfixed_w(true);
                        itemZhishouHolder.mCountDownView.setDuration(true);
                        itemZhishouHolder.mCountDownView.setOnDayClickListener(new CountDownView.setOnDayClickListener() {
                            @Override
                            public void onDayClick(long day) {
                                itemZhishouHolder.mTvDay.setText(String.valueOf(day));
                            }
                        });
                    }
                }

                itemZhishouHolder.roundView.setRectAdius(2);
                itemZhishouHolder.mRelativeEarlyLayout.setPadding(DeviceUtil.dpToPxRoundedApp(12), 0, DeviceUtil.dpToPxRoundedApp(16), 0);
                // The banner shows for an unbought course that is urgent or in early-bird.
                itemZhishouHolder.mRelativeEarlyLayout.setVisibility((isUrgent || isEarly) && !courses.get(position).isBought() ? View.VISIBLE : View.GONE);
                PriceUtil.setPriceTextWithStatus(itemZhishouHolder.mTvMoney, mMoney, courses.get(position).isBought(), mMoney > 0);

                itemZhishouHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes a page label to BuriedPointUtil.setPendingPage before routing.
                        // Routing: parentTypeId 3 opens the offline web page, goodsType 1 opens
                        // course detail, and anything else opens the system class screen.
                        BuriedPointUtil.setPendingPage("", "发现【精选】的执兽培训展示位");
                        if (courses.get(position).getParentTypeId() == 3) {
                            OfflineWebActivity.start(AllCourseActivity.this, 0, courses.get(position).getGoodsId());
                        } else {
                            if (courses.get(position).getGoodsType() == 1) {
                                CourseDetailActivity.start(AllCourseActivity.this, courses.get(position).getGoodsId());
                            } else {
                                SystemClassActivity.start(AllCourseActivity.this, courses.get(position).getGoodsId());
                            }
                        }
                    }
                });
            }
        }

    }

    /**
     * Holder for the row layout. Its twenty-one fields are filled by
     * AllCourseActivity$MyItemSubjectHolder_ViewBinding when ButterKnife.bind runs in the
     * constructor.
     */
    class MyItemSubjectHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_course_type)
        TextView mTvCourseType;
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

        MyItemSubjectHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the card layout used by goodsType 2, filled the same way through its own
     * _ViewBinding class.
     */
    class MyZhiShouHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_home_top)
        ImageView mIvHomeTop;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_number)
        TextView mTvNumber;
        @BindView(R.id.tv_money)
        TextView mTvMoney;

        @BindView(R.id.text_course_class_hour)
        TextView mTextCourseClassHour;
        @BindView(R.id.tv_course_type)
        TextView mTvCourseType;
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
        @BindView(R.id.mConstraintLayout)
        ConstraintLayout mConstraintLayout;

        MyZhiShouHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Adapter for the sort chips of one subject. The list is that subject's own
     * FindClassOrderList, so a chip click changes the same selection flags that loadCourses reads
     * through selectedSubject.
     */
    class ScreenAdapter extends RecyclerView.Adapter<MyScreenHolder> {
        private Context context;
        private ArrayList<FindClassOrderList> orderList = new ArrayList<>();

        ScreenAdapter(Context context, ArrayList<FindClassOrderList> list) {
            this.context = context;
            orderList = list;
        }

        @Override
        public int getItemCount() {
            return orderList.size();
        }

        @NonNull
        @Override
        public MyScreenHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_course_screen, parent, false);
            return new MyScreenHolder(view);
        }


        @Override
        public void onBindViewHolder(@NonNull MyScreenHolder holder, int position) {
            // The first chip and the last chip get 8 dp on their outer side; all others get
            // 4 dp.
            holder.itemView.setPadding(position == 0 ? DeviceUtil.dpToPxRoundedApp(8) : DeviceUtil.dpToPxRoundedApp(4), 0, position == getItemCount() - 1 ? DeviceUtil.dpToPxRoundedApp(8) : DeviceUtil.dpToPxRoundedApp(4), 0);
            holder.mTextAllCourseScreenTitle.setText(orderList.get(position).getParamName());
            holder.itemView.setSelected(orderList.get(position).isSelect());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click on the already chosen chip does nothing. Otherwise exactly one chip
                    // ends up selected, and page 1 reloads with its sort code.
                    if (holder.itemView.isSelected()) {
                        return;
                    }
                    for (int i = 0; i < orderList.size(); i++) {
                        orderList.get(i).setSelect(false);
                    }
                    orderList.get(position).setSelect(true);
                    notifyDataSetChanged();
                    pageNum = 1;
                    loadCourses();
                }
            });
        }

    }

    /**
     * Holder for a sort chip; ButterKnife.bind fills its title field.
     */
    class MyScreenHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_all_course_screen_title)
        TextView mTextAllCourseScreenTitle;

        MyScreenHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Called when the selected subject row binds. Each call installs a new horizontal layout
     * manager and a new adapter over the given list.
     */
    public void setScreenItems(ArrayList<FindClassOrderList> list) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerScreen.setLayoutManager(linearLayoutManager);
        screenAdapter = new ScreenAdapter(this, list);
        mRecyclerScreen.setAdapter(screenAdapter);
    }

    /**
     * Builds a two-state background for view: url2 when selected, url1 otherwise. Both downloads
     * run in doInBackground, off the main thread, and the drawable is applied in onPostExecute on
     * the main thread. A failed download leaves its state with a null drawable.
     */
    public void setStateBackground(String url1, String url2, ImageView view) {
        new AsyncTask<Void, Void, Drawable>() {
            @Override
            protected Drawable doInBackground(Void... voids) {
                StateListDrawable stateListDrawable = new StateListDrawable();
                Drawable drawableA = loadDrawable(url1);
                Drawable drawableB = loadDrawable(url2);
                stateListDrawable.addState(new int[]{android.R.attr.state_selected}, drawableB);
                stateListDrawable.addState(new int[]{-android.R.attr.state_selected}, drawableA);
                return stateListDrawable;
            }

            @Override
            protected void onPostExecute(Drawable drawable) {
                super.onPostExecute(drawable);
                view.setBackgroundDrawable(drawable);
            }
        }.execute();
    }


}
