/*
 * Shows the user's course history as a paged list inside a pull-to-refresh scroll view, with a
 * floating "shown/total" counter and a select mode. onViewCreated binds views, registers on
 * EventBus and asks for page 1. Each response appends to records, which the inner adapter reads
 * directly, and scrolling near the bottom asks for the next page. page, loadedPage and
 * refreshCount together keep one page request in flight and let responses from before a refresh be
 * dropped. A ScreenModeEvent with mode 0 switches selectMode, which changes what a row tap does
 * and shows the bar holding the select-all button.
 */
package education.comzechengeducation.study.history;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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

import education.comzechengeducation.BaseFragment;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.download.CheckOutBean;
import education.comzechengeducation.bean.study.MyCourseHistory;
import education.comzechengeducation.bean.study.MyCourseHistoryBean;
import education.comzechengeducation.event.ScreenModeEvent;
import education.comzechengeducation.home.ClassRoomActivity;
import education.comzechengeducation.home.CourseDetailActivity;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.view.MyFootviewHolder;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;
import education.comzechengeducation.widget.loadrecyclerview.RlmScrollView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KechengHistoryFragment extends BaseFragment implements RefreshLoadMoreLayout.CallBack {
    @BindView(R.id.mRefreshLoadMoreLayout)
    RefreshLoadMoreLayout mRefreshLoadMoreLayout;
    @BindView(R.id.mScrollView)
    RlmScrollView mScrollView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.tv_all)
    TextView mTvAll;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.cl_not_content)
    ConstraintLayout mClNotContent;
    private KechengHistoryAdapter adapter;
    /**
     * Rows of every page accepted so far, in arrival order; shared with the adapter, which shows
     * one row per entry plus a footer.
     */
    private ArrayList<MyCourseHistory> records = new ArrayList<>();
    /**
     * The page most recently asked for, starting at 1; it moves one ahead of loadedPage while a
     * request is out.
     */
    private int page = 1;
    private int totalPages;
    /**
     * Follows fullScreen of mode-0 screen events; while true, row taps toggle selection instead of
     * opening the course.
     */
    private boolean selectMode = false;
    /**
     * Record count reported by the server, used as the denominator of the counter text and as the
     * cap on its numerator.
     */
    private int total;


    /**
     * Recounts the counter 200 ms after a response: always on page 1, and on later pages only when
     * the shown number is a multiple of ten. For example "20/35" splits to "20", 20 % 10 is 0, so
     * it is recounted, while "17/35" is left alone. updateCount(0, 0) has equal y values, so it
     * takes the branch that ends with a zero right margin, leaving the counter at the right edge.
     */
    private void loadDataIfReady() {
        int num = 0;
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).isSelect()) {
                num++;
            }
        }
        if (page == 1) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateCount(0, 0);
                }
            }, 200);
        } else if (!TextUtils.isEmpty(mTvCount.getText().toString()) && Integer.valueOf(mTvCount.getText().toString().split("/")[0]) % 10 == 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateCount(0, 0);
                }
            }, 200);
        }
    }

    /**
     * Last page whose response was accepted; the scroll listener advances page only while it
     * equals page, so no second request goes out while one is pending.
     */
    private int loadedPage = 0;
    /**
     * Raised by each refresh; a response whose captured value differs was requested before that
     * refresh and is ignored.
     */
    private int refreshCount = 0;

    /**
     * Requests the current page and appends its records; with only one request out at a time,
     * pages are appended in order.
     */
    private void requestHistory() {
        final int requestRefresh = refreshCount;
        ApiRequest.getCourseRecordList(page, new ResponseCallback<MyCourseHistoryBean>() {
            @Override
            public void onResponse(MyCourseHistoryBean response) {
                // Dropping the stale response keeps records cleared by onRefresh from being
                // refilled with rows from before the refresh.
                if (requestRefresh != refreshCount) {
                    return;
                }
                // Marking the page as loaded re-enables scroll paging and, with totalPages, tells
                // the footer whether to show its end text.
                loadedPage = page;
                totalPages = response.getCourseRecordList().getPages();
                total = response.getCourseRecordList().getTotal();
                records.addAll(response.getCourseRecordList().getRecords());
                mRefreshLoadMoreLayout.stopRefresh();
                adapter.notifyDataSetChanged();
                // The empty-state view is shown only when no records exist after appending, e.g. a
                // first page with zero records.
                if (records.isEmpty()) {
                    mClNotContent.setVisibility(View.VISIBLE);
                } else {
                    mClNotContent.setVisibility(View.GONE);
                }
                loadDataIfReady();
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // Only the indicators stop here; records and the paging fields keep their values.
                mRefreshLoadMoreLayout.stopRefresh();
                mRefreshLoadMoreLayout.stopLoadMore();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kecheng_history_list, container, false);
        return view;
    }

    /**
     * Runs on the main thread for each ScreenModeEvent. Only mode 0 changes state: fullScreen true
     * enters select mode and animates the bar in, false leaves it and animates the bar out. Every
     * event, whatever its mode, ends with a full adapter refresh so rows redraw for the current
     * mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventStudyHistory(ScreenModeEvent screenModeEvent) {
        if (screenModeEvent.mode == 0) {
            selectMode = screenModeEvent.fullScreen;
            if (screenModeEvent.fullScreen) {
                mLinearLayout.setOnClickListener(null);
                Animation mAnimation = AnimationUtils.loadAnimation(activity, R.anim.dialog_enter_anim);
                mAnimation.setStartTime(300);
                mAnimation.setDuration(300);
                mLinearLayout.setAnimation(mAnimation);
                mAnimation.start();
                mLinearLayout.setVisibility(View.VISIBLE);
            } else {
                Animation mAnimation = AnimationUtils.loadAnimation(activity, R.anim.dialog_exit_anim);
                mAnimation.setStartTime(300);
                mAnimation.setDuration(300);
                mLinearLayout.setAnimation(mAnimation);
                mAnimation.start();
                mLinearLayout.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The isRegistered checks here and in onViewCreated keep registration paired across view
        // re-creation, since EventBus rejects registering the same object twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first; every field used below is null until it runs.
        ButterKnife.bind(this, view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Pull-to-refresh only; loading more is turned off in the layout config, so further pages
        // are requested from the scroll listener below.
        mRefreshLoadMoreLayout.init(new RefreshLoadMoreLayout.Config(KechengHistoryFragment.this).canRefresh(true).canLoadMore(false));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        adapter = new KechengHistoryAdapter(activity);
        mRecyclerView.setAdapter(adapter);
        // With nested scrolling off, the list moves with the outer RlmScrollView, whose offsets
        // drive both paging and the counter.
        mRecyclerView.setNestedScrollingEnabled(false);
        mScrollView.addOnScrollListener(new RlmScrollView.OnScrollListener() {
            @Override
            public void onScrollChanged(ScrollView scrollview, int x, int y, int oldx, int oldy) {
                // Paging stops once page reaches totalPages. A request fires 500 dp before the end:
                // with 6000 px of content, an 1800 px viewport and 500 dp = 1500 px, it fires at y
                // >= 2700 out of a possible 4200.
                if (page < totalPages) {
                    // 触底
                    if (scrollview.getChildAt(0).getHeight() - DeviceUtil.dpToPxRoundedApp(500) <= scrollview.getHeight() + y) {
                        // Advance only once the previous page has arrived; without this every
                        // scroll event past the threshold would send another request.
                        if (page == loadedPage) {
                            page++;
                            requestHistory();
                        }
                    }
                }
                // A negative offset skips the counter update.
                if (y < 0) return;
                updateCount(y, oldy);

            }
        });

        // First page request; page is 1 here.
        requestHistory();

    }

    /**
     * Starts over from page 1; bumping refreshCount before requesting makes any response still in
     * flight be ignored, and clearing records before notifying empties the list at once.
     */
    @Override
    public void onRefresh() {
        page = 1;
        refreshCount++;
        records.clear();
        adapter.notifyDataSetChanged();
        requestHistory();
    }

    @Override
    public void onLoadMore() {
        page++;
        requestHistory();
    }

    @OnClick({R.id.tv_all, R.id.tv_delect})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                if (mTvAll.getText().toString().equals("全选")) {
                    for (int i = 0; i < records.size(); i++) {
                        records.get(i).setSelect(true);
                    }
                    mTvAll.setText("清除");
                } else {
                    for (int i = 0; i < records.size(); i++) {
                        records.get(i).setSelect(false);
                    }
                    mTvAll.setText("全选");
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }


    /**
     * Counts rows whose top lies above the bottom of the screen and shows it as "count/total",
     * then slides the counter sideways. create is the index of the last such child plus one: with
     * children 0 to 4 and child 4's top still on screen it is 5, capped at total, so with total 3
     * it shows "3/3". When currentY < oldy the counter moves until its left edge reaches the
     * screen's short side; otherwise until its right edge does.
     */
    private void updateCount(int currentY, int oldy) {
        int create = 0;
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            for (int i = 0; i <= records.size(); i++) {
                if (mRecyclerView.getLayoutManager().getChildAt(i) != null) {
                    View view = mRecyclerView.getLayoutManager().getChildAt(i);
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    // Threshold is the status bar height plus the screen's long side, compared
                    // with the child's top in screen coordinates from getLocationOnScreen.
                    if (location[1] < StatusBarUtils.getStatusBarHeight() + DeviceUtil.getScreenLongSide()) {
                        //顶部在屏幕内的最后一个条目
                        create = i + 1;
                    }
                }
            }
            mTvCount.setText((create > total ? total : create) + "/" + total);
            TranslateAnimation mShowAction;
            if (currentY < oldy) {
                mShowAction = new TranslateAnimation(0, DeviceUtil.getScreenShortSide() - mTvCount.getLeft(), 0.0f, 0);
            } else {
                mShowAction = new TranslateAnimation(0, DeviceUtil.getScreenShortSide() - mTvCount.getLeft() - mTvCount.getWidth(), 0.0f, 0);
            }
            mShowAction.setDuration(500);
            mShowAction.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(mTvCount.getLayoutParams());
                    layoutParams.setMargins(0, mTvCount.getTop(), currentY < oldy ? -mTvCount.getWidth() - DeviceUtil.dpToPxRoundedApp(14) : 0, 0);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    mTvCount.setLayoutParams(layoutParams);
                    mTvCount.clearAnimation();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            mTvCount.startAnimation(mShowAction);
        }
    }


    //课程 纪录
    class KechengHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context context;


        KechengHistoryAdapter(Context context) {
            this.context = context;
        }

        @Override
        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            if (viewType == 1) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kecheng_history, parent, false);
                holder = new MyHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footview, parent, false);
                holder = new MyFootviewHolder(view);
            }
            return holder;
        }

        @Override
        public int getItemCount() {
            // One row per record plus a trailing footer, so an empty list still has one item.
            return records.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // The footer sits at position records.size() with type 0; every other position is a
            // record row with type 1, matching the layouts chosen in onCreateViewHolder.
            return records.size() == position ? 0 : 1;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, int position) {
            if (holder1 instanceof MyHolder) {
                MyHolder holder = (MyHolder) holder1;
                holder.mTvKechengTitle.setText(records.get(position).getName());
                holder.mTvKechengCatalog.setText("来自：" + records.get(position).getSource());
                int complete = 0;
                // Progress is newNode * 100 / totalTime in integer math, e.g. 45 of 180 gives 4500
                // / 180 = 25, shown as 25%; when newNode is 0 the division is skipped and 0%
                // shows.
                if (records.get(position).getNewNode() != 0) {
                    complete = (int) records.get(position).getNewNode() * 100 / (int) records.get(position).getTotalTime();
                }
                holder.mTvKechengSubject.setText("课程进度" + complete + "%");
                holder.mProgressBar.setProgress(complete);
                // Tapping this button and tapping the whole row run the same logic.
                holder.mTvGoToAnswer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!selectMode) {
                            // Outside select mode the tap asks the server whether the course may
                            // be accessed (type argument 1) and opens the classroom if so,
                            // otherwise the course detail page, both at the record's newNode.
                            ApiRequest.checkoutGoodsAccess(records.get(position).getCourseId(), 1, new ApiRequestListener<CheckOutBean>() {
                                @Override
                                public void onSuccess(@NonNull CheckOutBean checkOutBean) {
                                    super.onSuccess(checkOutBean);
                                    if (checkOutBean.isHasAccess()){
                                        ClassRoomActivity.startWithNode(activity,records.get(position).getCourseId(),records.get(position).getTaskId(),true, (int)records.get(position).getNewNode());
                                    }else {
                                        CourseDetailActivity.startWithNode(activity,records.get(position).getCourseId(),records.get(position).getTaskId(),true, (int)records.get(position).getNewNode());
                                    }
                                }
                            });

                        } else {
                            // In select mode the tap flips this record and sets the label to "清除"
                            // only if every record is now selected, otherwise back to "全选".
                            records.get(position).setSelect(!records.get(position).isSelect());
                            boolean allSelect = true;
                            for (int i = 0; i < records.size(); i++) {
                                if (!records.get(i).isSelect()) {
                                    allSelect = false;
                                }
                            }
                            if (allSelect) {
                                mTvAll.setText("清除");
                            } else {
                                mTvAll.setText("全选");
                            }
                        }
                        // Redraws all rows; in normal mode this runs before the access check
                        // answers.
                        notifyDataSetChanged();
                    }
                });
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!selectMode) {
                            ApiRequest.checkoutGoodsAccess(records.get(position).getCourseId(), 1, new ApiRequestListener<CheckOutBean>() {
                                @Override
                                public void onSuccess(@NonNull CheckOutBean checkOutBean) {
                                    super.onSuccess(checkOutBean);
                                    if (checkOutBean.isHasAccess()){
                                        ClassRoomActivity.startWithNode(activity,records.get(position).getCourseId(),records.get(position).getTaskId(),true, (int)records.get(position).getNewNode());
                                    }else {
                                        CourseDetailActivity.startWithNode(activity,records.get(position).getCourseId(),records.get(position).getTaskId(),true, (int)records.get(position).getNewNode());
                                    }
                                }
                            });

                        } else {
                            records.get(position).setSelect(!records.get(position).isSelect());
                            boolean allSelect = true;
                            for (int i = 0; i < records.size(); i++) {
                                if (!records.get(i).isSelect()) {
                                    allSelect = false;
                                }
                            }
                            if (allSelect) {
                                mTvAll.setText("清除");
                            } else {
                                mTvAll.setText("全选");
                            }
                        }
                        notifyDataSetChanged();
                    }
                });
            } else {
                MyFootviewHolder holder = (MyFootviewHolder) holder1;
                // The footer hides mLinearLayout and shows its end text only once the last
                // requested page has loaded and no pages remain; e.g. page 3 of 3 loaded hides it,
                // while page 3 still pending keeps it visible with empty text.
                holder.mLinearLayout.setVisibility(loadedPage == page && page >= totalPages ? View.GONE : View.VISIBLE);
                holder.mTvButtom.setText(loadedPage == page && page >= totalPages ? "暂无更多内容" : "");
                holder.itemView.setBackgroundResource(R.color.black00);
                holder.mConstraintLayout.setPadding(0, DeviceUtil.dpToPxRoundedApp(24), 0, DeviceUtil.dpToPxRoundedApp(48));
            }
        }

    }

    /**
     * Holds one record row's views; the constructor's ButterKnife.bind fills the five fields by
     * id.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_kecheng_title)
        TextView mTvKechengTitle;
        @BindView(R.id.tv_kecheng_catalog)
        TextView mTvKechengCatalog;
        @BindView(R.id.tv_go_to_answer)
        TextView mTvGoToAnswer;
        @BindView(R.id.tv_kecheng_subject)
        TextView mTvKechengSubject;
        @BindView(R.id.mProgressBar)
        ProgressBar mProgressBar;


        MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
