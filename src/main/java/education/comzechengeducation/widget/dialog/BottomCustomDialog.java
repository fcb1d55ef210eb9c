/*
 * Shows a bottom sheet where the user reorders, adds and removes function entries, then saves the
 * new order. The list passed in is edited in place. Entries with id 0 are full-width headers,
 * indexes 1 to mCurrentKingkongCount hold the chosen entries, and later indexes hold candidates.
 * Adapter clicks and ItemTouchHelper drags both change that list and the count. The close icon
 * compares the chosen ids with a snapshot taken in the constructor and sends the new order to the
 * server only when it differs.
 */
package education.comzechengeducation.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;

import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.bean.home.FeaturedKingkongAreaList;
import education.comzechengeducation.bean.home.TargetSelectBean;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 底部弹出框
 */
public class BottomCustomDialog extends com.flyco.dialog.widget.base.BottomBaseDialog<BottomCustomDialog> {
    /**
     * The click handler on this icon is where the dialog calls dismiss, directly or after a
     * successful save.
     */
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private String mKingkongId;//首金刚位id
    private MyAdapter adapter;
    /**
     * Comma-joined ids of the chosen entries, captured at construction; for example, ids 5 and 8
     * give "5,8,". The close handler compares a fresh string against it to detect any change.
     */
    private String featureSort1="";

    /**
     * Number of chosen entries, which sit at indexes 1 through this value. Clicks raise or lower
     * it, and drag and bind rules use it as the edge between chosen entries and candidates.
     */
    private int mCurrentKingkongCount;
    /**
     * This is the caller's list object itself, so drags and clicks here reorder and edit it for
     * the caller as well.
     */
    private ArrayList<FeaturedKingkongAreaList> mQueryUserCurrentFunctionDataList;

    public BottomCustomDialog(Context context,String Id,int current,ArrayList<FeaturedKingkongAreaList> queryUserCurrentFunctionDataList) {
        super(context);
        mCurrentKingkongCount = current;
        mKingkongId = Id;
        this.mQueryUserCurrentFunctionDataList = queryUserCurrentFunctionDataList;

        // Reads indexes 1 through the count, so the list must hold at least count+1 entries when
        // the dialog is built.
        for (int i = 1;i<mCurrentKingkongCount+1;i++){
            featureSort1 = featureSort1+mQueryUserCurrentFunctionDataList.get(i).getId()+",";
        }
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.dialog_bottom_custom, null);
        // Dims the content behind the sheet to 0.8 and sets the inner animation duration to 200
        // before the views are bound.
        getWindow().setDimAmount(0.8f);
        mInnerAnimDuration = 200;
        ButterKnife.bind(this, inflate);
        // Back press and outside taps are both disabled, so the close icon's handler is what
        // closes the sheet.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();
        // Fixes the list height to the screen's long side minus 224dp, so the grid scrolls inside
        // that fixed area.
        layoutParams.height = DeviceUtil.getScreenLongSide() - DeviceUtil.dpToPxRoundedApp(224f);
        // Five columns. Entries with id 0 take all five spans, so each one sits alone on its row
        // as a section header.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 5);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return mQueryUserCurrentFunctionDataList.get(position).getId() == 0 ? 5 : 1;
            }
        });

        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new MyAdapter(getContext());
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(false);


        // Drag-to-reorder handler. Only chosen entries with a nonzero move flag can be dragged,
        // and swiping is never enabled.
        new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // Clears the drag background and rebinds every row, so each click listener, which
                // captures its row's position at bind time, gets the position left by the drag.
                viewHolder.itemView.setBackgroundResource(R.color.black00);
                adapter.notifyDataSetChanged();
            }

            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                int position = viewHolder.getAdapterPosition();
                // Entries with move 0, and anything past index count+1, get no flags and cannot be
                // picked up.
                if (mQueryUserCurrentFunctionDataList.get(position).getMove() == 0 || position > mCurrentKingkongCount+1) {
                    return makeMovementFlags(0, 0);
                } else {
                    int dragFlags, swipeFlags;
                    // In a grid, an entry can be dragged in all four directions. The swipe flags
                    // are 0 in both branches.
                    if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                        dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                        swipeFlags = 0;
                    } else {
                        //默认LinearLayout方向都是上下的
                        dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                        swipeFlags = 0;
                    }
                    return makeMovementFlags(dragFlags, swipeFlags);
                }

            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                //得到当拖拽的viewHolder的Position
                int fromPosition = viewHolder.getAdapterPosition();
                //拿到当前拖拽到的item的viewHolder
                int toPosition = target.getAdapterPosition();

                // Rejects a drop on index 0, a drop past the chosen range, or a drop onto a locked
                // entry.
                if (toPosition == 0 || toPosition > mCurrentKingkongCount || mQueryUserCurrentFunctionDataList.get(toPosition).getMove() == 0)
                    return false;
                // Refuses the move if any entry from the start to the end, both included, is
                // locked, so a drag never carries an entry over a locked one.
                for (int i = Math.min(fromPosition, toPosition); i <= Math.max(fromPosition, toPosition); i++) {
                    if (mQueryUserCurrentFunctionDataList.get(i).getMove() == 0)
                        return false;
                }


                // Adjacent swaps walk the dragged entry one slot at a time. For example, moving
                // from 1 to 3 swaps (1,2) and then (2,3), leaving the entry at 3 and shifting the
                // former entries 2 and 3 to indexes 1 and 2.
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(mQueryUserCurrentFunctionDataList, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(mQueryUserCurrentFunctionDataList, i, i - 1);
                    }
                }
                // Only animates the move here. The full rebind that refreshes positions happens in
                // clearView when the drag ends.
                adapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

            }


            @Override
            public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
            }
        }).attachToRecyclerView(mRecyclerView);




        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            // Builds the current order in the same "id," format as featureSort1, so the two
            // strings can be compared directly.
            String featureSort2 = "";
                for (int i = 1;i<mCurrentKingkongCount+1;i++){
                    featureSort2 = featureSort2+mQueryUserCurrentFunctionDataList.get(i).getId()+",";
                }
                // An unchanged order closes the sheet without a request.
                if (featureSort2.equals(featureSort1)){
                    dismiss();
                }else {
                    // Strips the trailing comma, so "5,8," becomes "5,8". The string is empty when
                    // no entries are chosen, and then it is sent as an empty string.
                    if (!featureSort2.isEmpty())
                        featureSort2 = featureSort2.substring(0,featureSort2.length()-1);
                    // Only onSuccess is overridden here, and it is where the listener fires and
                    // the dialog closes after the save.
                    ApiRequest.updateFeatureSort(mKingkongId,featureSort2, new ApiRequestListener<TargetSelectBean>() {
                        @Override
                        public void onSuccess(@NonNull TargetSelectBean targetSelectBean) {
                            super.onSuccess(targetSelectBean);
                            // The listener is optional. It is only called once the server has
                            // accepted the new order.
                            if (listener != null)
                                listener.onKingKongClick();
                            dismiss();
                        }
                    });
                }

            }
        });



        return inflate;
    }


    @Override
    public void setUiBeforShow() {

    }

    /**
     * Set by the caller and called after a changed order has been saved.
     */
    private OnKingKongClickListener listener;

    public void setOnKingKongClickListener(OnKingKongClickListener listener) {
        this.listener = listener;
    }

    public interface OnKingKongClickListener {
        void onKingKongClick();
    }


    /**
     * Renders the shared list as header rows and function rows. Its click handlers add and remove
     * chosen entries by editing the list and the count directly.
     */
    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context mContent;

        MyAdapter(Context context) {
            mContent = context;
        }

        @Override
        public int getItemViewType(int position) {
            // Type 0 is a header for id 0 entries, which matches the five-span rule in the span
            // lookup. All other entries use type 1.
            return (mQueryUserCurrentFunctionDataList.get(position).getId()) == 0 ? 0 : 1;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            RecyclerView.ViewHolder holder;
            if (viewType == 0) {
                View rootView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_kingkong_title, viewGroup, false);
                holder = new MyHolder(rootView);
            } else {
                View rootView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_func, viewGroup, false);
                holder = new MyKingkongHolder(rootView);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            if (viewHolder instanceof MyHolder) {
                final MyHolder myHolder = (MyHolder) viewHolder;
                // The header at index 0 gets 16dp of top padding, and later headers get 24dp to
                // separate the sections.
                myHolder.itemView.setPadding(DeviceUtil.dpToPxRoundedApp(16f), DeviceUtil.dpToPxRoundedApp(position == 0 ? 16f : 24f), DeviceUtil.dpToPxRoundedApp(16f), DeviceUtil.dpToPxRoundedApp(8f));
                myHolder.mTextTitle.setText(mQueryUserCurrentFunctionDataList.get(position).getName());
                // The detail text appears only under the first header.
                myHolder.mTextDetail.setVisibility(position == 0 ? View.VISIBLE : View.GONE);


            } else {
                final MyKingkongHolder myKingkongHolder = (MyKingkongHolder) viewHolder;

                GlideUtils.loadUrl(mQueryUserCurrentFunctionDataList.get(position).getPicUrl(),
                        myKingkongHolder.iv_func);

                myKingkongHolder.iv_func.setVisibility(View.VISIBLE);
                myKingkongHolder.mAnimationView.setVisibility(View.GONE);
                // The tip badge shows only when extra exists and its tip is non-empty. The next
                // check relies on this visibility, so getExtra() is never read when it is null.
                myKingkongHolder.mConstraintLayout1.setVisibility(
                        mQueryUserCurrentFunctionDataList.get(position).getExtra() == null||
                        StringUtil.isNullOrEmpty(mQueryUserCurrentFunctionDataList.get(position).getExtra().getTip())? View.GONE:View.VISIBLE);

                if (myKingkongHolder.mConstraintLayout1.getVisibility() == View.VISIBLE){
                    myKingkongHolder.mTvNotSign.setText(mQueryUserCurrentFunctionDataList.get(position).getExtra().getTip());
                }
                myKingkongHolder.tv_func.setText(mQueryUserCurrentFunctionDataList.get(position).getName());

                //移除元素的
                if (position <= mCurrentKingkongCount) {
                    myKingkongHolder.mImageAddAndDelect
                            .setVisibility(mQueryUserCurrentFunctionDataList.get(position).getMove() == 1 ?
                                    View.VISIBLE :
                                    View.GONE);
                    myKingkongHolder.mImageAddAndDelect.setImageResource(R.mipmap.kingkong_delete);
                } else {//添加元素
                    myKingkongHolder.mImageAddAndDelect
                            .setVisibility(mQueryUserCurrentFunctionDataList.get(position).getIsAlreadyAdded() == 1 ?
                                    View.GONE :
                                    View.VISIBLE);
                    myKingkongHolder.mImageAddAndDelect.setImageResource(R.mipmap.kingkong_add);
                }


                // Day text shows whenever extra exists and falls back to an empty string when
                // remain is null or empty.
                if (mQueryUserCurrentFunctionDataList.get(position).getExtra()!=null){
                    myKingkongHolder.text_day.setVisibility(View.VISIBLE);
                    myKingkongHolder.text_day.setText(
                            StringUtil.isNullOrEmpty(mQueryUserCurrentFunctionDataList.get(position).getExtra().getRemain())?"":
                                    mQueryUserCurrentFunctionDataList.get(position).getExtra().getRemain()
                    );
                }else{
                    myKingkongHolder.text_day.setVisibility(View.GONE);
                }

                //点击事件
                myKingkongHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A hidden icon means the row is locked or already added, so the tap does
                        // nothing.
                        if (myKingkongHolder.mImageAddAndDelect.getVisibility() == View.GONE)
                            return;
                        // Removing an entry first clears isAlreadyAdded on every row from the old
                        // count to the end that has the same id, so the matching candidate shows
                        // its add icon again.
                        if (position <= mCurrentKingkongCount) {
                            int mCurrentId = mQueryUserCurrentFunctionDataList.get(position).getId();
                            for (int j = mCurrentKingkongCount; j < mQueryUserCurrentFunctionDataList.size(); j++) {
                                if (mCurrentId == mQueryUserCurrentFunctionDataList.get(j).getId()) {
                                    mQueryUserCurrentFunctionDataList.get(j).setIsAlreadyAdded(0);
                                }
                            }
                            mCurrentKingkongCount--;
                            mQueryUserCurrentFunctionDataList.remove(position);
                        } else {
                            // The count goes up first, so the entry is inserted at the new last
                            // chosen index; for example, with 3 chosen the count becomes 4 and the
                            // entry lands at index 4. The same object is inserted, so the
                            // candidate row and the chosen row share it, and setMove(1) makes it
                            // draggable and deletable.
                            mCurrentKingkongCount++;
                            mQueryUserCurrentFunctionDataList.get(position).setIsAlreadyAdded(1);
                            FeaturedKingkongAreaList featuredKingkongAreaList = mQueryUserCurrentFunctionDataList.get(position);
                            featuredKingkongAreaList.setMove(1);
                            mQueryUserCurrentFunctionDataList.add(mCurrentKingkongCount, featuredKingkongAreaList);
                        }

                        // A full refresh is needed because the insert or remove shifts the indexes
                        // after it, which changes the positions the click listeners captured.
                        MyAdapter.this.notifyDataSetChanged();
                    }
                });
            }

        }

        @Override
        public int getItemCount() {
            return mQueryUserCurrentFunctionDataList.size();
        }
    }

    /**
     * Holder for a function row. ButterKnife fills its fields from the row view in the
     * constructor.
     */
    class MyKingkongHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mConstraintLayout)
        ConstraintLayout mConstraintLayout;
        @BindView(R.id.iv_func)
        ImageView iv_func;
        @BindView(R.id.tv_func)
        TextView tv_func;
        @BindView(R.id.tv_not_sign)
        TextView mTvNotSign;
        @BindView(R.id.animation_view)
        LottieAnimationView mAnimationView;
        @BindView(R.id.image_add_and_delect)
        ImageView mImageAddAndDelect;

        @BindView(R.id.text_day)
        TextView text_day;
        @BindView(R.id.mConstraintLayout1)
        ConstraintLayout mConstraintLayout1;
        MyKingkongHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Holder for a header row, holding the title text and the detail text shown only under the
     * first header.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_title)
        TextView mTextTitle;
        @BindView(R.id.text_detail)
        TextView mTextDetail;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
