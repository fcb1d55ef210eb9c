/*
 * Shows the notes of one course in a paged list that switches between the user's own notes and
 * public notes. The course id comes from the arguments set by newInstance. loadDataIfReady fetches
 * one page of 20 using the current sortKey, page number and order, and its reply replaces or
 * extends noteList, which the inner adapter renders row by row. Tabs, the public-note switch and
 * the sort buttons reset pageNum to 1 and reload, while reaching the bottom of the scroll view
 * asks for the next page. Row buttons hand off to separate listener classes that read noteList and
 * the holder, and EventBus carries refresh, scroll-position and navigation events.
 */
package education.comzechengeducation.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.VolleyError;
import com.easefun.polyvsdk.bean.CourseNoteList;
import com.easefun.polyvsdk.bean.EventIerformClick;
import com.easefun.polyvsdk.util.PolyvTimeUtils;

import education.comzechengeducation.BaseFragment;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.home.CourseNoteBean;
import education.comzechengeducation.event.EventGoToNote;
import education.comzechengeducation.event.EventRefreshNote;
import education.comzechengeducation.event.SizeEvent;
import education.comzechengeducation.login.RefreshToken;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.DateUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.view.SlideSwitch;

import java.util.ArrayList;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseNoteFragment extends BaseFragment {
    private CourseNoteAdapter adapter;
    /**
     * Total note count from the last accepted reply. The scroll listener compares it with
     * noteList.size() to decide whether another page exists.
     */
    private int totalCount;
    /**
     * Static, so the note dialogs can start the editor from it. onDestroyView clears it only while
     * it still points to this instance.
     */
    public static Fragment currentFragment;
    /**
     * Analytics name of the page currently being timed. It starts empty; in that case the switch
     * listener and filterByType close the page under ClassRoomActivity.classRoomPageName instead.
     */
    public static String currentPageName = "";
    /**
     * Rows shown by the adapter. A page-1 reply replaces this list object, and later pages append
     * to it. Row listeners read it by position, so it must match what the adapter last displayed.
     */
    public ArrayList<CourseNoteList> noteList = new ArrayList<>();
    /**
     * 1-based page to request. Every filter, sort or refresh change sets it back to 1.
     */
    private int pageNum = 1;
    /**
     * True while a next-page request started by the scroll listener is pending. This keeps
     * repeated bottom-scroll events from asking for more pages.
     */
    private boolean loadingMore;
    /**
     * "1" selects public notes and empty selects the user's own notes. The value is sent as-is to
     * the server and also decides which row sections the adapter shows.
     */
    private String sortKey = "";
    private long loadStartTime;

    @BindView(R.id.scrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.tv_my_note)
    TextView mTvMyNote;
    @BindView(R.id.tv_open_note)
    TextView mTvOpenNote;
    @BindView(R.id.tv_newest)
    TextView mTvNewest;
    @BindView(R.id.tv_default)
    TextView mTvDefault;
    @BindView(R.id.ll_sort)
    LinearLayout mLlSort;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.tv_note_count)
    TextView mTvNoteCount;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_not_content)
    LinearLayout mLlNotContent;
    @BindView(R.id.ll_yes_content)
    LinearLayout mLlYesContent;
    @BindView(R.id.tv_create_note)
    TextView mTvCreateNote;
    @BindView(R.id.mSlideSwitch)
    SlideSwitch mSlideSwitch;

    /**
     * The course id goes into the arguments, and loadDataIfReady reads it back from there by key
     * and casts it to int.
     */
    public static CourseNoteFragment newInstance(int courseId) {
        CourseNoteFragment courseNoteFragment = new CourseNoteFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("courseId", courseId);
        courseNoteFragment.setArguments(bundle);
        return courseNoteFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_course_note, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //注销事件注册
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        // Only clears the static reference when another instance has not already replaced it.
        if (currentFragment == this) currentFragment = null;
    }

    /**
     * Requires API 23 because View.setOnScrollChangeListener, used below, exists only from that
     * level.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The @BindView fields are filled here, so no view may be touched before this call. The
        // isRegistered check then keeps EventBus from registering this fragment twice; it is
        // paired with the unregister in onDestroyView.
        ButterKnife.bind(this, view);
        //注册事件
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);

        // Marks this instance as the one the note dialogs use to start the editor.
        currentFragment = this;
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        // The list sits inside mScrollView with nested scrolling off. The outer scroll view
        // therefore does all the scrolling, and its bottom position drives paging.
        mRecyclerView.setLayoutManager(layoutManager);
        //禁止mRecyclerView滑动
        mRecyclerView.setNestedScrollingEnabled(false);
        // The adapter reads noteList directly, so any change to that list must be followed by a
        // notify call.
        adapter = new CourseNoteAdapter(activity);
        mRecyclerView.setAdapter(adapter);
        // Default order starts selected. Together with sortKey, it picks the order that
        // loadDataIfReady sends.
        mTvDefault.setSelected(true);

        //公开笔记开关
        mSlideSwitch.setOnSlideListener(new SlideSwitch.OnSlideListener() {
            @Override
            public void onStateChanged(SlideSwitch slideSwitch, boolean isOpen) {
                // Ignores a switch state that already matches sortKey (open maps to "1", closed to
                // empty). A repeated callback with the same state therefore neither reloads nor
                // logs a page change.
                if (sortKey.equals(isOpen ? "1" : "")) {
                    return;
                }
                // The sort bar only applies to public notes, so it is shown only while the switch
                // is open.
                mLlSort.setVisibility(isOpen ? View.VISIBLE : View.GONE);
                sortKey = isOpen ? "1" : "";
                pageNum = 1;

                // Reloads from page 1 with the new filter before the page name is updated.
                loadDataIfReady();

                // The previous page view is closed under its old name before currentPageName
                // changes. The new name follows the selected public sort button, or falls back to
                // the classroom page name when the switch closes.
                String pageName;

                //结束上一个pageview
                BuriedPointUtil.savePreviousPage(TextUtils.isEmpty(currentPageName) ? ClassRoomActivity.classRoomPageName : currentPageName,"","教室页");

                if (isOpen) {
                    pageName = mTvNewest.isSelected() ? "公开笔记最新排序页" : "教室页的公开笔记";
                } else {
                    pageName = ClassRoomActivity.classRoomPageName;
                }

                // The name is written to both this fragment's and ClassRoomActivity's static
                // field, and then timing of the new page starts.
                currentPageName = pageName;
                ClassRoomActivity.currentPageName = pageName;
                BuriedPointUtil.markPageStart();
            }
        });
        // Classifies the scroll position after each change and posts SizeEvent 0 for top, 1 for
        // bottom and 2 for anywhere in between.
        mScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Bottom means the child's height minus the viewport height equals scrollY
                // exactly. For example, a 2000px child in an 800px view is at the bottom only at
                // scrollY 1200.
                if (mScrollView.getScrollY() == 0) {
                    //滑动到了顶部
                    EventBus.getDefault().post(new SizeEvent(0));
                } else if (mScrollView.getChildAt(0).getHeight() - mScrollView.getHeight() == mScrollView.getScrollY()) {
                    //滑动到了底部
                    EventBus.getDefault().post(new SizeEvent(1));
                    //加载更多数据的时机
                    if (!loadingMore && totalCount > noteList.size()) {
                        // With 45 notes in total and 20 per page, pages 2 and 3 are fetched as
                        // noteList grows to 40 and then 45. After that, 45 > 45 fails and no more
                        // requests go out. loadingMore is set before the increment, so bottom
                        // events during the request are ignored.
                        loadingMore = true;
                        pageNum++;
                        loadDataIfReady();
                    }
                } else {
                    //滑动到中间
                    EventBus.getDefault().post(new SizeEvent(2));
                }
            }
        });
        // "My notes" starts selected, matching the empty sortKey used by the first load.
        mTvMyNote.setSelected(true);
        loadDataIfReady();
    }

    /**
     * Left empty; all loading here goes through loadDataIfReady.
     */
    @Override
    protected void loadData() {
    }

    /**
     * Each tab and sort button returns early when it is already selected, so a repeat tap neither
     * reloads nor logs a page change.
     */
    @OnClick({R.id.tv_my_note, R.id.tv_open_note, R.id.tv_newest, R.id.tv_default, R.id.tv_create_note})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_my_note:
                if (mTvMyNote.isSelected()) {
                    return;
                }
                mTvMyNote.setSelected(true);
                mTvOpenNote.setSelected(false);
                // An empty type selects the user's own notes.
                filterByType("");
                break;
            case R.id.tv_open_note:
                if (mTvOpenNote.isSelected()) {
                    return;
                }
                mTvOpenNote.setSelected(true);
                mTvMyNote.setSelected(false);
                // "1" selects public notes.
                filterByType("1");
                break;
            case R.id.tv_newest:
                if (mTvNewest.isSelected()) {
                    return;
                }
                //结束上一个pageview
                BuriedPointUtil.savePreviousPage(currentPageName,"","教室页");
                // Switching to newest order is logged as its own page. The old name was closed
                // just above, without the empty-name fallback that filterByType uses, and then
                // both static names are set.
                currentPageName = "公开笔记最新排序页";
                ClassRoomActivity.currentPageName = "公开笔记最新排序页";
                BuriedPointUtil.markPageStart();

                mTvDefault.setSelected(false);
                mTvNewest.setSelected(true);
                // Sort changes reload from page 1. With mTvNewest selected, loadDataIfReady sends
                // TIME_ORDER_DESC.
                pageNum = 1;
                loadDataIfReady();
                break;
            case R.id.tv_default:
                if (mTvDefault.isSelected()) {
                    return;
                }

                //结束上一个pageview
                BuriedPointUtil.savePreviousPage(currentPageName,"","教室页");
                currentPageName = "教室页的公开笔记";
                ClassRoomActivity.currentPageName = "教室页的公开笔记";
                BuriedPointUtil.markPageStart();

                mTvDefault.setSelected(true);
                mTvNewest.setSelected(false);
                // Returns public notes to DEFAULT_ORDER, again starting from page 1.
                pageNum = 1;
                loadDataIfReady();
                break;
            case R.id.tv_create_note:

                // Opening the note editor is left to whatever subscribes to EventGoToNote; this
                // fragment only posts the event.
                EventBus.getDefault().post(new EventGoToNote());

                break;
            default:
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the fragment becomes visible, reports its scroll position as a SizeEvent using the
        // same top/bottom/middle test as the scroll listener, but it never loads more pages.
        // mScrollView is null until the view is bound, and in that case nothing is posted.
        if (getUserVisibleHint()) {
            if (mScrollView != null) {
                if (mScrollView.getScrollY() == 0) {
                    //滑动到了顶部
                    EventBus.getDefault().post(new SizeEvent(0));
                } else if (mScrollView.getChildAt(0).getHeight() - mScrollView.getHeight() == mScrollView.getScrollY()) {
                    //滑动到了底部
                    EventBus.getDefault().post(new SizeEvent(1));
                } else {
                    //滑动到中间
                    EventBus.getDefault().post(new SizeEvent(2));
                }
            }

        }
    }

    /**
     * Applies the my/public filter. It sets sortKey and page 1, shows the sort bar only for "1"
     * and reloads. It then closes the previous analytics page and starts a new one named after the
     * filter and the selected sort.
     */
    private void filterByType(String type) {
        sortKey = type;
        pageNum = 1;
        mLlSort.setVisibility(sortKey.equals("1") ? View.VISIBLE : View.GONE);
        loadDataIfReady();

        String pageName;

        //结束上一个pageview
        BuriedPointUtil.savePreviousPage(TextUtils.isEmpty(currentPageName) ? ClassRoomActivity.classRoomPageName : currentPageName,"","教室页");

        // For public notes the page name follows the sort button; for the user's own notes it is
        // the classroom page name.
        if (sortKey.equals("1")) {
            pageName = mTvNewest.isSelected() ? "公开笔记最新排序页" : "教室页的公开笔记";
        } else {
            pageName = ClassRoomActivity.classRoomPageName;
        }
        currentPageName = pageName;
        ClassRoomActivity.currentPageName = pageName;
        BuriedPointUtil.markPageStart();
    }

    /**
     * Requests page pageNum of the course's notes and applies the reply when it returns. It checks
     * no readiness state, so callers must set pageNum and sortKey before calling it.
     */
    private void loadDataIfReady() {

        // Reads the id stored by newInstance. The unboxing cast needs that argument to be present.
        int courseId = (int) getArguments().get("courseId");
        // The page is captured so the reply can be matched against pageNum when it arrives. The
        // order sent is TIME_ORDER_DESC for the user's own notes or when newest is selected, and
        // DEFAULT_ORDER otherwise; the page size is 20.
        final int requestedPage = pageNum;
        /*sortKey    1 公开笔记  / 空 全部笔记
         * order   DEFAULT_ORDER 默认   TIME_ORDER_DESC 最新
         * */
        ApiRequest.getCourseNotes(courseId, pageNum, (TextUtils.isEmpty(sortKey) || mTvNewest.isSelected()) ? "TIME_ORDER_DESC" : "DEFAULT_ORDER", 0, sortKey, 20, new ResponseCallback<CourseNoteBean>() {
            @Override
            public void onResponse(CourseNoteBean response) {
                // A reply to a page asked for before a reset to page 1 is dropped.
                if (requestedPage != pageNum) return;
                // Cleared only by a reply that is not dropped, or by any error, so the scroll
                // listener can page again afterwards.
                loadingMore = false;

                // The total drives both the count label and the paging check in the scroll
                // listener.
                totalCount = response.getCourseNoteDataPage().getTotal();
                mTvNoteCount.setText("全部笔记（" + totalCount + "） ");

                // Page 1 replaces the list object itself, while later pages append. For example,
                // page 1 brings 20 rows and page 2 adds 20 more, giving 40.
                if (pageNum == 1) {
                    noteList = response.getCourseNoteDataPage().getRecords();
                } else {
                    noteList.addAll(response.getCourseNoteDataPage().getRecords());
                }

                // An empty result hides the list block and the end marker and shows the
                // empty-state block instead.
                mTvEndTime.setVisibility(noteList.isEmpty() ? View.GONE : View.VISIBLE);

                mLlNotContent.setVisibility(noteList.isEmpty() ? View.VISIBLE : View.GONE);
                mLlYesContent.setVisibility(noteList.isEmpty() ? View.GONE : View.VISIBLE);
                //刷新数据
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed next page is undone so the next bottom scroll asks for it again. For
                // example, a failed page 3 sets pageNum back to 2, and the next scroll raises it
                // to 3. Page 1 failures and errors for pages already superseded leave pageNum
                // alone.
                if (requestedPage == pageNum && pageNum > 1) pageNum--;
                loadingMore = false;
            }
        });
    }

    /**
     * Reloads page 1 whenever EventRefreshNote is posted, including the events this fragment posts
     * itself, unless refreshOnEvent is off.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventRefreshNote(EventRefreshNote eventRefreshNote) {
        if (!refreshOnEvent) {
            return;
        }
        pageNum = 1;
        loadDataIfReady();
    }

    /**
     * 是否接收  EventRefreshNote
     */
    boolean refreshOnEvent = true;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1000 is the one the note dialogs pass to
        // CreateCourseNoteActivity.startForEdit.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            // A returned position means one note was edited in place. refreshOnEvent is then
            // turned off so the event posted below does not reload the list. It stays off until a
            // later result without a position, or a successful delete, turns it back on.
            int position = data.getIntExtra("position", -1);
            if (position >= 0) {
                //修改笔记内容，无需刷新列表
                refreshOnEvent = false;
                CourseNoteList courseNoteList = (CourseNoteList) data.getSerializableExtra("courseNoteList");
                // The edited note from the result replaces the entry at the returned position, and
                // the list is redrawn without a server call.
                noteList.set(data.getIntExtra("position", -1), courseNoteList);
                adapter.notifyDataSetChanged();
            } else {
                refreshOnEvent = true;
            }

            // Posted in both cases. This fragment reacts only when refreshOnEvent is true.
            EventBus.getDefault().post(new EventRefreshNote());
        }
    }

    /**
     * Renders noteList rows and keeps no data of its own, so the item count and contents always
     * come from the fragment's current list.
     */
    class CourseNoteAdapter extends RecyclerView.Adapter<MyHolder> {
        /** 外部的笔记页，供条目点击监听使用 */
        final CourseNoteFragment fragment = CourseNoteFragment.this;
        private Context mContext;

        CourseNoteAdapter(Context context) {
            mContext = context;
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_note_list, parent, false);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, int position) {


            long time;
            // The time shown is the last-modify time when it is positive, and the creation time
            // otherwise.
            long time1 = noteList.get(position).getLastModifyTime();
            if (time1 > 0) {
                time = noteList.get(position).getLastModifyTime();
            } else {
                time = noteList.get(position).getCreateTime();
            }

            //判断是否是今天日期
            String format = "HH:mm";
            // Both timestamps are formatted as yyyy-MM-dd and compared as strings. A note from
            // today shows only HH:mm, while any other day shows yyyy-MM-dd HH:mm.
            String today = DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd");
            if (!today.equals(DateUtil.formatTime(time, "yyyy-MM-dd"))) {
                format = "yyyy-MM-dd HH:mm";
            }
            // Edited notes get the edit prefix before the time; unedited ones get a single space.
            String title = noteList.get(position).getLastModifyTime() > 0 ? "编辑于 " : " ";

            /*我的笔记*/
            holder.mLlMyNote.setVisibility(TextUtils.isEmpty(sortKey) ? View.VISIBLE : View.GONE);
            // In my-notes mode the header row is shown, and its state block follows the note's
            // isType flag.
            holder.mLlNoteStatesInfo.setVisibility(noteList.get(position).isType() ? View.VISIBLE : View.GONE);
            holder.mTvNoteTime.setText(title + DateUtil.formatTime(time, format));

            // A new listener is created for each bind and captures this holder and position; it
            // later reads noteList at that position.
            holder.mIvMyNoteMore.setOnClickListener(new MyNoteMoreClickListener(this, holder, position));

            /*头像和名字区*/
            holder.mConstraintLayout.setVisibility(TextUtils.isEmpty(sortKey) ? View.GONE : View.VISIBLE);
            // The author header is the opposite of the my-note header: it is visible only when
            // sortKey is set.
            GlideUtils.loadRoundedUrl(noteList.get(position).getIcon(), holder.mIvUserIcon, 100);
            // Authors with isVideoVip get a different name colour and the corner mark.
            holder.mTvUserName.setTextColor(getResources().getColor(noteList.get(position).isVideoVip() ? R.color.colorD98836 : R.color.color333333));
            holder.mTvUserName.setText(noteList.get(position).getName());
            holder.mIvCourseVipAngleMark.setVisibility(noteList.get(position).isVideoVip() ? View.VISIBLE : View.GONE);
            // The medal image shows only when the note has a medal icon url.
            holder.mIvMedalIcon.setVisibility(TextUtils.isEmpty(noteList.get(position).getMedalIcon()) ? View.GONE : View.VISIBLE);
            GlideUtils.loadUrl(noteList.get(position).getMedalIcon(), holder.mIvMedalIcon);
            holder.mTvUserTime.setText(title + DateUtil.formatTime(time, format));
            holder.mTvTopping.setVisibility(noteList.get(position).isTopping() ? View.VISIBLE : View.GONE);
            // On public notes, the more button appears only on the signed-in user's own notes. The
            // note's userId as a string must equal the stored user id, which defaults to empty
            // when none is saved.
            holder.mIvNoteMore.setVisibility(String.valueOf(noteList.get(position).getUserId()).equals(AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mUserId, "")) ? View.VISIBLE : View.GONE);

            holder.mIvNoteMore.setOnClickListener(new NoteMoreClickListener(this, holder, position));

            /*笔记标题和内容 插图*/
            holder.mTvNoteTitle.setVisibility(TextUtils.isEmpty(noteList.get(position).getTitle()) ? View.GONE : View.VISIBLE);
            holder.mTvNoteTitle.getVisibility();
            holder.mTvNoteTitle.setText(noteList.get(position).getTitle());
            // An empty title or empty content hides that text view instead of leaving a blank
            // line.
            holder.mTvNoteContent.setVisibility(TextUtils.isEmpty(noteList.get(position).getInfo()) ? View.GONE : View.VISIBLE);
            holder.mTvNoteContent.setText(noteList.get(position).getInfo());
            GlideUtils.loadUrlAspectFit(noteList.get(position).getImg(), holder.mIvNotePicture, noteList.get(position).getSize());

            /*笔记疑问 和 重点标签*/
            if (noteList.get(position).getLabel() != null) {
                // A label containing "0" shows the doubt tag, and one containing "1" shows the
                // important tag. The tag row is visible if either is present, and a null label
                // hides the whole row.
                holder.mLlLabel.setVisibility((noteList.get(position).getLabel().contains("0") || noteList.get(position).getLabel().contains("1")) ? View.VISIBLE : View.GONE);
                holder.mLlDoubtInfo.setVisibility(noteList.get(position).getLabel().contains("0") ? View.VISIBLE : View.GONE);
                holder.mLlImportantInfo.setVisibility(noteList.get(position).getLabel().contains("1") ? View.VISIBLE : View.GONE);
            } else {
                holder.mLlLabel.setVisibility(View.GONE);
            }

            // The row holding the tags and the like button shows when the tag row is visible or
            // the note's isType flag is set, which is the same flag that shows the like button.
            holder.mLinearLayout1.setVisibility((holder.mLlLabel.getVisibility() != View.GONE || (noteList.get(position).isType())) ? View.VISIBLE : View.GONE);

            /*笔记点赞*/

            holder.mLlUserFabulous.setVisibility(noteList.get(position).isType() ? View.VISIBLE : View.GONE);
            /*已点赞的条件*/
            holder.mLlUserFabulous.setSelected(noteList.get(position).isLike());
            // The selected state marks an already-liked note, and LikeClickListener checks it
            // before sending a like. The count is hidden when it is zero.
            holder.mTvUserFabulousCount.setText(String.valueOf(noteList.get(position).getLikeCount()));
            holder.mTvUserFabulousCount.setVisibility(noteList.get(position).getLikeCount() > 0 ? View.VISIBLE : View.GONE);

            /*课程视频提示和跳转视频*/

            holder.mTvCourseName.setVisibility(TextUtils.isEmpty(noteList.get(position).getTaskName()) ? View.GONE : View.VISIBLE);
            holder.mTvCourseName.setText(noteList.get(position).getTaskName());

            /*播放按钮 和 时间*/
            holder.mLlPlay.setVisibility(noteList.get(position).isShowNode() ? View.VISIBLE : View.GONE);
            // The play block shows when isShowNode is set. The outer task row shows when either
            // the play block or the course name is visible.
            holder.mTvCoursePlayTime.setText(PolyvTimeUtils.setTimeStyle(noteList.get(position).getNode()));
            holder.mLlPlayTask.setVisibility((holder.mLlPlay.getVisibility() != View.GONE || holder.mTvCourseName.getVisibility() != View.GONE) ? View.VISIBLE : View.GONE);

            // Like taps go to LikeClickListener, together with this holder and position.
            holder.mLlUserFabulous.setOnClickListener(new LikeClickListener(this, holder, position));
            holder.mLlPlayTask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //播放按钮 是可见的，在点击时候，跳转对应播放器，和时间轴
                    if (holder.mLlPlay.getVisibility() == View.VISIBLE) {
                        // Acts only while the play block is visible. The event carries the task id
                        // and the note's node, or -1 when the node is not shown.
                        EventBus.getDefault().post(new EventIerformClick(0, noteList.get(position).getTaskId(), noteList.get(position).isShowNode() ? noteList.get(position).getNode() : -1));
                    }
                }
            });
            holder.mIvMedalIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A medal tap passes the note author's user id to RefreshToken.showMedal.
                    RefreshToken.showMedal(activity,noteList.get(position).getUserId());
                }
            });
            holder.mIvNotePicture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the note's picture url to SeePictureActivity.
                    SeePictureActivity.start(activity,noteList.get(position).getImg());
                }
            });
        }

        @Override
        public int getItemCount() {
            // The row count follows noteList, so replacing the list on page 1 takes effect at the
            // next notify.
            return noteList.size();
        }

    }

    /**
     * Views of one note row. ButterKnife.bind in the constructor fills these fields, and the
     * adapter and the row listener classes read them.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_my_note)
        LinearLayout mLlMyNote;
        @BindView(R.id.ll_note_states_info)
        LinearLayout mLlNoteStatesInfo;

        @BindView(R.id.tv_note_time)
        TextView mTvNoteTime;
        @BindView(R.id.iv_my_note_more)
        ImageView mIvMyNoteMore;
        @BindView(R.id.mConstraintLayout)
        ConstraintLayout mConstraintLayout;
        @BindView(R.id.iv_user_icon)
        ImageView mIvUserIcon;
        @BindView(R.id.iv_medal_icon)
        ImageView mIvMedalIcon;
        @BindView(R.id.tv_user_time)
        TextView mTvUserTime;
        @BindView(R.id.tv_user_name)
        TextView mTvUserName;
        @BindView(R.id.iv_course_vip_angle_mark)
        ImageView mIvCourseVipAngleMark;
        @BindView(R.id.tv_topping)
        TextView mTvTopping;
        @BindView(R.id.iv_note_more)
        ImageView mIvNoteMore;
        @BindView(R.id.tv_note_title)
        TextView mTvNoteTitle;
        @BindView(R.id.tv_note_content)
        TextView mTvNoteContent;
        @BindView(R.id.iv_note_picture)
        ImageView mIvNotePicture;
        @BindView(R.id.mLinearLayout1)
        LinearLayout mLinearLayout1;
        @BindView(R.id.ll_label)
        LinearLayout mLlLabel;
        @BindView(R.id.ll_doubt_info)
        LinearLayout mLlDoubtInfo;
        @BindView(R.id.ll_important_info)
        LinearLayout mLlImportantInfo;
        @BindView(R.id.ll_user_fabulous)
        LinearLayout mLlUserFabulous;
        @BindView(R.id.iv_user_fabulous_icon)
        ImageView mIvUserFabulousIcon;
        @BindView(R.id.tv_user_fabulous_count)
        TextView mTvUserFabulousCount;
        @BindView(R.id.tv_course_name)
        TextView mTvCourseName;
        @BindView(R.id.tv_course_play_time)
        TextView mTvCoursePlayTime;
        @BindView(R.id.ll_play_task)
        LinearLayout mLlPlayTask;
        @BindView(R.id.ll_play)
        LinearLayout mLlPlay;

        /**
         * LikeRequestListener shows this view and plays it after a successful like.
         */
        @BindView(R.id.animation_like)
        LottieAnimationView mAnimationLike;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
