/*
 * Shows a course's notes in a paged list, reloads it on events, and reports the settled height of
 * its layout to the host. loadNotes fetches one page, and its callbacks append the records, update
 * the empty view and start the height poll in heightHandler, which calls the host's
 * HeightChangeListener once the height holds still. Scroll events from the activity's scroll view
 * request the next page near the bottom. page, loadedPage and requestSeq together keep one page
 * request live and drop stale replies. Each row can be viewed, edited or deleted, and a delete
 * removes the row locally and polls the height again.
 */
package education.comzechengeducation.home;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.BaseFragment;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.api.volley.ResponseListener;
import education.comzechengeducation.bean.home.CourseNoteBean;
import com.easefun.polyvsdk.bean.CourseNoteList;
import education.comzechengeducation.bean.order.OrderDetailBean;
import education.comzechengeducation.event.NewsReleaseEvent;
import education.comzechengeducation.event.ScrollEvent2;
import education.comzechengeducation.question.question.AskQuestionActivity;
import education.comzechengeducation.util.DateUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.widget.MyCustomNestedScrollView;
import education.comzechengeducation.widget.RoundImageView;
import education.comzechengeducation.widget.dialog.CentreDialog;
import education.comzechengeducation.widget.dialog.CoureNoteDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CoureNoteFragment extends BaseFragment {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.mLinearLayout1)
    LinearLayout mLinearLayout1;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    private NoteAdapter adapter;
    /**
     * Loaded rows in server order. The adapter reads this list directly, so every change to it is
     * followed by notifyDataSetChanged.
     */
    private List<CourseNoteList> notes = new ArrayList<>();
    /**
     * The page being requested, or the one last requested, counting from 1.
     */
    private int page = 1;
    /**
     * The record count the server reported on the last reply. Paging stops once notes holds that
     * many.
     */
    private int total;
    /**
     * The message what used for every height check. The posts and handleMessage must use the same
     * value.
     */
    private int scrollCheckWhat = -1;
    /**
     * The height seen at the previous check. The starting -1 forces at least one repost. The value
     * is kept between polls, so a height equal to the last reported one is reported on the first
     * check.
     */
    private int lastHeight = -1;
    /**
     * The last page applied from a successful reply, where 0 means none yet. page equals it only
     * while no request is in flight.
     */
    private int loadedPage = 0;
    // Only the response of the latest request is applied.
    private int requestSeq;
    /**
     * The host activity. It is set in onAttach only when the host implements HeightChangeListener
     * and is cleared in onDetach, and every use checks it for null.
     */
    private HeightChangeListener listener;

    public CoureNoteFragment() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventNewsRelease(NewsReleaseEvent event) {
        // Type 3 restarts from page 1. The host gets type 1 with height 0 before the reload. The
        // list is emptied at once and refilled when the response arrives.
        if (event.type == 3) {
            if (listener != null) {
                listener.onHeightChanged(1, 0);
            }
            notes.clear();
            adapter.notifyDataSetChanged();
            page = 1;
            // Setting loadedPage to 0 keeps it apart from page until page 1 arrives, so scroll
            // events cannot request page 2 during the reload.
            loadedPage = 0;
            loadNotes();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventScrollView(ScrollEvent2 event) {
        if (event.type == 3) {
            // The scroll container belongs to the activity, so this lookup and cast expect the
            // host layout to hold a MyCustomNestedScrollView with this id.
            MyCustomNestedScrollView scrollView = (MyCustomNestedScrollView) getActivity().findViewById(R.id.scrollView);
            // No further pages are requested once the list already holds the server's total.
            if (total != notes.size()) {
                // Loads early, once the bottom of the viewport comes within 500 dp of the end of
                // the content. Example: with content 4000 px, 500 dp as 1500 px and a 2000 px
                // viewport, the test is 2500 <= scrollY + 2000, which holds from scrollY 500.
                if (
                        (scrollView.getChildAt(0).getHeight() - DeviceUtil.dpToPxRoundedApp(500)) <=
                                event.scrollY + scrollView.getHeight()) {
                    // Allows one page at a time. page runs ahead of loadedPage while a request is
                    // out and falls one below it after an empty page, and both cases block another
                    // request.
                    if (page == loadedPage) {
                        page++;
                        loadNotes();
                    }
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CoureNoteFragment.HeightChangeListener) {
            this.listener = (CoureNoteFragment.HeightChangeListener) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recyclerview, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before the text and adapter setup below, because that setup uses the
        // bound views.
        ButterKnife.bind(this, view);
        // The guard prevents a double registration when the view is created again, because the
        // fragment stays registered until onDestroy.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        mTvContent.setText("笔记是你的第二个大脑，你即将拥有～");
        mTvSubmit.setText("创建笔记");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Scrolling is left to the enclosing scroll view, whose position reaches this fragment as
        // ScrollEvent2.
        mRecyclerView.setNestedScrollingEnabled(false);
        adapter = new CoureNoteFragment.NoteAdapter(mContext);
        mRecyclerView.setAdapter(adapter);

        loadNotes();
    }

    @OnClick({R.id.tv_submit})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // courseId is read back from the arguments that newInstance set, so this needs a
                // fragment built through newInstance.
                CoureNewsReleaseActivity.startForCourse(activity, "创建笔记", (Integer) getArguments().get("courseId"));
                break;
            default:
                break;
        }
    }

    /**
     * Stores courseId in the arguments, which loadNotes and the create button read later. A
     * fragment made any other way has no arguments for them to read.
     */
    public static CoureNoteFragment newInstance(int courseId) {
        CoureNoteFragment coureNoteFragment = new CoureNoteFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("courseId", courseId);
        coureNoteFragment.setArguments(bundle);
        return coureNoteFragment;
    }

    private void loadNotes() {
        final int seq = ++requestSeq;
        ApiRequest.getCourseNotes((Integer) getArguments().get("courseId"), page, "", 0, "", 10, new ResponseListener<CourseNoteBean>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (seq != requestSeq) {
                    return;
                }
                // On failure, page rolls back to the last good page. That makes page equal
                // loadedPage again, so the next scroll near the bottom retries the same page.
                page = loadedPage;
            }

            @Override
            public void onResponse(CourseNoteBean response) {
                if (seq != requestSeq) {
                    return;
                }
                // Marks the page as loaded before the empty-page check below adjusts page.
                loadedPage = page;
                total = response.getCourseNote().getTotal();
                notes.addAll(response.getCourseNote().getRecords());
                // The empty view follows the whole list, not this reply, so an empty later page
                // leaves it hidden.
                mLinearLayout1.setVisibility(notes.isEmpty() ? View.VISIBLE : View.GONE);
                if (response.getCourseNote().getRecords().isEmpty()) {
                    // An empty page puts page one below loadedPage. Example: if page 3 returns
                    // nothing, loadedPage becomes 3 and page becomes 2, so the scroll check stops
                    // requesting until a type 3 event resets both.
                    page--;
                }
                adapter.notifyDataSetChanged();
                // Starts the height poll 100 ms after the list change, and heightHandler then
                // waits for the layout height to settle.
                heightHandler.sendMessageDelayed(heightHandler.obtainMessage(scrollCheckWhat), 100);
            }
        });
    }

    /**
     * Holds the views of one note row. Its fields are filled by the binding class when the
     * constructor binds itemView.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_more)
        ImageView mIvMore;
        @BindView(R.id.tv_note_name)
        TextView mTvNoteName;
        @BindView(R.id.tv_note_content)
        TextView mTvNoteContent;
        @BindView(R.id.tv_note_time)
        TextView mTvNoteTime;
        @BindView(R.id.iv_note_icon)
        RoundImageView mIvNoteIcon;
        @BindView(R.id.mView)
        View mView;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Renders straight from the fragment's notes list, so its item count and rows follow that
     * list.
     */
    class NoteAdapter extends RecyclerView.Adapter<CoureNoteFragment.MyHolder> {

        private Context context;

        NoteAdapter(Context context) {
            this.context = context;
        }

        @Override
        public void onBindViewHolder(@NonNull CoureNoteFragment.MyHolder holder, final int position) {
            // Without a title, the note text becomes the heading and the content line is hidden,
            // so the text is not shown twice.
            holder.mTvNoteName.setText(TextUtils.isEmpty(notes.get(position).getTitle()) ? notes.get(position).getInfo() : notes.get(position).getTitle());
            holder.mTvNoteContent.setText(notes.get(position).getInfo());
            holder.mTvNoteContent.setVisibility(TextUtils.isEmpty(notes.get(position).getTitle()) ? View.GONE : View.VISIBLE);
            // A positive last-modify time takes precedence over the create time, and the prefix
            // shows which of the two is displayed.
            long time = notes.get(position).getLastModifyTime() > 0 ? notes.get(position).getLastModifyTime() : notes.get(position).getCreateTime();
            String top = notes.get(position).getLastModifyTime() > 0 ? "修改于 " : "创建于 ";
            // A time on the same calendar day as now shows only the hour and minute, and any other
            // day shows only the date. Example: a note edited today at 09:05 shows 09:05, and one
            // from an earlier day shows its yyyy-MM-dd date.
            String format = (DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd")).equals(DateUtil.formatTime(time, "yyyy-MM-dd")) ? "HH:mm" : "yyyy-MM-dd";
            holder.mTvNoteTime.setText(top + DateUtil.formatTime(time, format));
            // The image loads with the note's size for aspect fit, and the view is hidden when the
            // note has no image URL.
            GlideUtils.loadUrlAspectFit(notes.get(position).getImg(), holder.mIvNoteIcon, notes.get(position).getSize());
            holder.mIvNoteIcon.setVisibility(TextUtils.isEmpty(notes.get(position).getImg()) ? View.GONE : View.VISIBLE);
            holder.mIvNoteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SeePictureActivity.start(activity, notes.get(position).getImg());
                }
            });
            holder.mIvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int[] location = new int[2];
                    holder.mView.getLocationOnScreen(location);
                    // Places the menu dialog 117 dp above the marker view's top on screen,
                    // measured below the status bar, with a fixed 14 dp horizontal offset.
                    int y = location[1] - StatusBarUtils.getStatusBarHeight() - DeviceUtil.dpToPxRoundedApp(117);
                    final CoureNoteDialog coureNoteDialog = new CoureNoteDialog(mContext, DeviceUtil.dpToPxRoundedApp(14), y);
                    coureNoteDialog.show();
                    coureNoteDialog.setOnButtonClickListener(new CoureNoteDialog.OnButtonClickListener() {
                        @Override
                        public void onDelectClick() {
                            CentreDialog centreDialog = new CentreDialog(mContext);
                            centreDialog.show();
                            centreDialog.setData("取消", "确认", "确认删除所选的笔记", "");
                            centreDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
                                @Override
                                public void onConfirmClick() {
                                    // The server deletes first, and the row is removed locally
                                    // only after a successful reply.
                                    ApiRequest.deleteCourseNotes(String.valueOf(notes.get(position).getId()), new ApiRequestListener<OrderDetailBean>() {
                                        @Override
                                        public void onSuccess(@NonNull OrderDetailBean orderDetailBean) {
                                            super.onSuccess(orderDetailBean);
                                            notes.remove(position);
                                            mLinearLayout1.setVisibility(notes.isEmpty() ? View.VISIBLE : View.GONE);
                                            adapter.notifyDataSetChanged();
                                            // Removing a row changes the layout height, so the
                                            // height is polled again and reported to the host.
                                            heightHandler.sendMessageDelayed(heightHandler.obtainMessage(scrollCheckWhat), 100);
                                        }
                                    });
                                }

                                @Override
                                public void onCancelClick() {

                                }
                            });
                        }

                        @Override
                        public void onModifyClick() {
                            // Sends a null title or image as an empty string, and passes the
                            // note's id and course so the editor can save the changes.
                            CoureNewsReleaseActivity.startEditWithUrl(activity, "修改笔记",
                                    notes.get(position).getTitle() == null ? "" : notes.get(position).getTitle(),
                                    notes.get(position).getInfo(),
                                    notes.get(position).getImg() == null ? "" : notes.get(position).getImg(),
                                    notes.get(position).getId(),
                                    notes.get(position).getCourseId());
                        }
                    });
                }
            });
            // Tapping the row opens the same editor as the menu's modify action.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CoureNewsReleaseActivity.startEditWithUrl(activity, "修改笔记",
                            notes.get(position).getTitle() == null ? "" : notes.get(position).getTitle(),
                            notes.get(position).getInfo(),
                            notes.get(position).getImg() == null ? "" : notes.get(position).getImg(),
                            notes.get(position).getId(),
                            notes.get(position).getCourseId());
                }
            });
        }

        @Override
        public int getItemCount() {
            return notes.size();
        }

        @NonNull
        @Override
        public CoureNoteFragment.MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coure_note, parent, false);
            return new CoureNoteFragment.MyHolder(view);
        }
    }

    // Polls the layout height every 100 ms until it stops changing, then reports it.
    Handler heightHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only height-check messages are handled here.
            if (msg.what == scrollCheckWhat) {
                // Two equal readings 100 ms apart count as settled. Example: readings of 800, 1200
                // and 1200 report 1200 on the third check.
                if (lastHeight == mLinearLayout.getHeight()) {
                    // Clears the shared loading flag once the height is final, even when no host
                    // listener is set.
                    AskQuestionActivity.loading = false;
                    if (listener != null) {
                        listener.onHeightChanged(2, mLinearLayout.getHeight());
                        // notifyHeightReported runs only when a host has actually received the
                        // height.
                        BaseActivity.notifyHeightReported();
                    }
                } else {
                    // Reposts the check and then stores this reading, which the next check
                    // compares against.
                    heightHandler.sendMessageDelayed(heightHandler.obtainMessage(scrollCheckWhat, this), 100);
                    lastHeight = mLinearLayout.getHeight();
                }
            }
        }
    };


    /**
     * Implemented by the host activity. type 1 with height 0 announces a reload, and type 2
     * carries the settled height of the fragment's layout.
     */
    public interface HeightChangeListener {

        void onHeightChanged(int type, int height);

    }
}
