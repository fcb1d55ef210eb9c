/*
 * Shows a bottom sheet listing course chapters, each of which expands into its data files. setData
 * copies the chapters and refreshes MyAdapter, and each chapter row builds a MyAdapterC over that
 * chapter's task list. Tapping a file records the download for courseId and opens the file in the
 * PDF screen. When the record call succeeds, that file's new marker is hidden and the listener
 * gets the file's position. The expanded state is stored per chapter position so it survives row
 * recycling.
 */
package education.comzechengeducation.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.easefun.polyvsdk.bean.ChapterTaskList;
import com.easefun.polyvsdk.bean.TaskDataList;
import com.flyco.dialog.widget.base.BottomBaseDialog;

import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.bean.question.AnswerBean;
import education.comzechengeducation.home.PdfActicity;
import education.comzechengeducation.util.DeviceUtil;

import java.util.ArrayList;

public class SeeDataDialog extends BottomBaseDialog<SeeDataDialog> {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private setOnRemoveNewClickListener listener;
    private MyAdapter adapter;
    private int courseId;
    private ArrayList<ChapterTaskList> mChapterTaskList = new ArrayList<>();

    public SeeDataDialog(Context context) {
        super(context);
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public View onCreateView() {
        // Asks the base dialog to size the sheet at a 0.75 height scale before the content is
        // built.
        heightScale(0.75f);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_special_exercises, null);
        ButterKnife.bind(this, inflate);
        getWindow().setDimAmount(0.8f);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter exists only from this point, so setData must follow onCreateView.
        adapter = new MyAdapter(mContext);
        mRecyclerView.setAdapter(adapter);
        // Nested scrolling is turned off so this list does not pass its scroll gestures up to a
        // parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        // A 30 dp top padding, converted to pixels, leaves space above the first chapter.
        mRecyclerView.setPadding(0, DeviceUtil.dpToPxRoundedApp(30.0f), 0, 0);
        return inflate;
    }

    @OnClick({R.id.iv_close})
    public void onclick(View view) {
        dismiss();
    }

    /**
     * The chapters are copied into mChapterTaskList, so later edits to the caller's list do not
     * appear until setData runs again. An empty list simply shows no chapters.
     */
    public void setData(ArrayList<ChapterTaskList> chapterTaskList, int courseId) {
        this.courseId = courseId;
        mChapterTaskList.clear();
        mChapterTaskList.addAll(chapterTaskList);
        adapter.notifyDataSetChanged();
    }


    class MyAdapter extends RecyclerView.Adapter<MyHolder> {
        private int mPosition = -1;
        /**
         * Maps a chapter position to its nested list's visibility. Positions never toggled fall
         * back to mDefaultVisibility.
         */
        private SparseIntArray mVisibility = new SparseIntArray();
        private int mDefaultVisibility = View.GONE;
        private Context mContent;
        private MyAdapterC adapterc;


        MyAdapter(Context content) {
            this.mContent = content;
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_course_chapter_group, viewGroup, false);
            MyHolder holder = new MyHolder(view);
            // The default comes from the nested list's visibility in the inflated layout, so the
            // layout decides whether chapters start expanded.
            mDefaultVisibility = holder.mRecyclerViewC.getVisibility();
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, int position) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContent);
            holder.mRecyclerViewC.setLayoutManager(linearLayoutManager);
            // A new MyAdapterC is created on every bind, copying that chapter's tasks.
            adapterc = new MyAdapterC(mContent, mChapterTaskList.get(position).getTaskDataList());
            holder.mRecyclerViewC.setAdapter(adapterc);
            holder.mRecyclerViewC.setBackgroundResource(R.color.black00);
            holder.mTvTitle.setText(mChapterTaskList.get(position).getChapterName());
            // Example: with nothing stored for position 2 and a layout default of GONE, the
            // chapter is collapsed and shows the push arrow. After one tap, 2 maps to VISIBLE, and
            // the next bind restores it expanded with the enter arrow.
            int visibility = mVisibility.get(position, mDefaultVisibility);
            holder.mRecyclerViewC.setVisibility(visibility);
            holder.mIvRight.setImageResource(visibility == View.VISIBLE ? R.mipmap.set_btn_enter : R.mipmap.set_btn_push);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The visibility is toggled first and the new state is then stored under this
                    // position, so a rebind reproduces it.
                    holder.mRecyclerViewC.setVisibility(holder.mRecyclerViewC.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    mVisibility.put(position, holder.mRecyclerViewC.getVisibility());
                    if (holder.mRecyclerViewC.getVisibility() == View.VISIBLE) {
                        holder.mIvRight.setImageResource(R.mipmap.set_btn_enter);
                    } else {
                        holder.mIvRight.setImageResource(R.mipmap.set_btn_push);
                    }

                }
            });
        }

        @Override
        public int getItemCount() {
            return mChapterTaskList.size();
        }
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.mRecyclerViewC)
        RecyclerView mRecyclerViewC;
        @BindView(R.id.iv_right)
        ImageView mIvRight;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class MyAdapterC extends RecyclerView.Adapter<MyHolderC> {
        private Context mContent;
        /**
         * This adapter's own copy of one chapter's tasks, filled in the constructor.
         */
        private ArrayList<TaskDataList> mTaskDataList = new ArrayList<>();


        MyAdapterC(Context content, ArrayList<TaskDataList> taskDataList) {
            mTaskDataList.clear();
            this.mContent = content;
            mTaskDataList.addAll(taskDataList);
        }

        @NonNull
        @Override
        public MyHolderC onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_course_see_data, viewGroup, false);
            return new MyHolderC(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolderC holder, int position) {
            // Each title gets a fixed prefix before the task name, and the marker shows only for
            // tasks flagged new.
            holder.mTvChapterTitle.setText("[资料]" + mTaskDataList.get(position).getTaskName());
            holder.mTvChapterTime.setText(mTaskDataList.get(position).getShowTime());
            holder.mIvNew.setVisibility(mTaskDataList.get(position).isNew() ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position captured at bind time is used in the callback and is also
                    // what the listener receives.
                    ApiRequest.insertFileDown(courseId, mTaskDataList.get(position).getTaskId(), new ApiRequestListener<AnswerBean>() {
                        @Override
                        public void onSuccess(@NonNull AnswerBean responseBean) {
                            // Only a successful response notifies the listener and hides the
                            // marker; on failure the marker stays.
                            super.onSuccess(responseBean);
                            if (listener != null)
                                listener.onRemoveNewClick(position);
                            holder.mIvNew.setVisibility(View.GONE);
                        }
                    });
                    // Opening the file does not wait for the request, so the viewer starts even if
                    // recording the download fails. The cast requires mContent to be an Activity.
                    PdfActicity.start5((Activity) mContent, mTaskDataList.get(position).getTaskName(), mTaskDataList.get(position).getTaskFileUrl());
                }
            });
        }

        @Override
        public int getItemCount() {
            return mTaskDataList.size();
        }
    }

    class MyHolderC extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_chapter_title)
        TextView mTvChapterTitle;
        @BindView(R.id.tv_chapter_time)
        TextView mTvChapterTime;
        @BindView(R.id.iv_new)
        ImageView mIvNew;

        MyHolderC(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The value passed is the file's position inside its own chapter, not a chapter index, so
     * equal values can come from different chapters.
     */
    public interface setOnRemoveNewClickListener {
        void onRemoveNewClick(int i);
    }

    public void setOnRemoveNewClickListener(setOnRemoveNewClickListener listener) {
        this.listener = listener;
    }
}
