/*
 * Drives a RecyclerView for editing the user's chosen learning-goal labels. It shows a header, the
 * chosen labels and a second header, then two subtitled sections of candidate labels taken from a
 * recommended list and an other list. The three lists are kept in static fields set by the
 * constructor, and position arithmetic derives every section boundary from their current sizes, so
 * each list change is followed by a notify call. Tapping a candidate flags it and appends it to
 * the chosen list, while closing or dropping a chosen item removes it and unflags matching
 * candidates. Dragging reorders chosen items through moveItem, and the header's close button saves
 * edits to AnyPref preferences before finishing the top activity.
 */
package education.comzechengeducation.login;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import education.comzechengeducation.R;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.UserLabelList;
import education.comzechengeducation.main.MainActivity;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.ToastUtil;

import java.util.ArrayList;

import net.nashlegend.anypref.AnyPref;

//学习目标适配器
public class LearningObjectivesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ItemDragHelperCallback.ItemMoveListener {

    /**
     * View types returned by getItemViewType and switched on in onCreateViewHolder; the subtitle
     * and other-item types each serve both candidate sections.
     */
    public static final int TYPE_MY_CHANNEL_HEADER = 0;//我的学习目标
    public static final int TYPE_MY_ITEM = 1;//我的学习目标
    public static final int TYPE_OTHER_CHANNEL_HEADER = 2;
    public static final int TYPE_SUBTITLE = 3;//副标题
    public static final int TYPE_OTHER_ITEM = 4;

    private static final int MY_ITEM_VIEW_TYPE = 1;
    private static final int OTHER_CHANNEL_HEADER_VIEW_TYPE = 2;
    private static final int SUBTITLE_VIEW_TYPE = 3;
    private static final int OTHER_ITEM_VIEW_TYPE = 4;

    private LayoutInflater inflater;
    private OnItemClickListener listener;
    /**
     * Static, so constructing a new adapter replaces these lists for every instance; they refer to
     * the caller's list objects, which this adapter then adds to and removes from directly.
     */
    public static ArrayList<UserLabelList> myLabels;
    public static ArrayList<UserLabelList> recommendedLabels, otherLabels;
    /**
     * Copy of the chosen labels taken at construction and filled nowhere else; the header close
     * handler compares against it to detect edits.
     */
    private ArrayList<UserLabelList> displayedLabels = new ArrayList<>();//已经展示出来的 我的学习目标

    private ItemTouchHelper itemTouchHelper;
    /**
     * Minimum time in milliseconds between ACTION_DOWN and an ACTION_MOVE before a touch on a
     * chosen title starts a drag.
     */
    private static final long DRAG_DELAY_MS = 100;
    private long touchDownTime;

    /**
     * Select-all state at entry; the close handler compares it with the first other label's flag
     * to decide whether anything changed.
     */
    private boolean selectAllInitially;

    public LearningObjectivesAdapter(Context context,
                                     ItemTouchHelper itemTouchHelper,
                                     ArrayList<UserLabelList> mChannels,
                                     ArrayList<UserLabelList> rChannels,
                                     ArrayList<UserLabelList> oChannels,
                                     boolean selectAll) {
        inflater = LayoutInflater.from(context);
        this.itemTouchHelper = itemTouchHelper;
        myLabels = mChannels;//我的学习目标
        recommendedLabels = rChannels;//推荐的学习目标
        otherLabels = oChannels;//更多学习目标
        selectAllInitially = selectAll;

        //进入时的 我的学习目标
        displayedLabels.clear();
        displayedLabels.addAll(mChannels);
    }

    @Override
    public int getItemCount() {
        // Four fixed rows: two headers and two subtitles. For example, 2 chosen, 3 recommended and
        // 4 other labels give 13 rows.
        return myLabels.size() + recommendedLabels.size() + otherLabels.size() + 4;
    }

    /**
     * With m chosen and r recommended labels, the rows are: 0 header, 1..m chosen, m+1 second
     * header, m+2 first subtitle, m+3..m+r+2 recommended, m+r+3 second subtitle, and the rest
     * other labels. Position m+r+2 misses the recommended range test but reaches the final return,
     * which also gives TYPE_OTHER_ITEM.
     */
    @Override
    public int getItemViewType(int position) {

        //"我的学习目标" header
        if (position == 0)
            return TYPE_MY_CHANNEL_HEADER;
            //"我的学习目标"内容
        else if (position > 0 && position < myLabels.size() + 1)
            return TYPE_MY_ITEM;
            //+ "更多学习目标" header
        else if (position == myLabels.size() + 1)
            return TYPE_OTHER_CHANNEL_HEADER;
            //"执兽培训" subtitle
        else if (position == (myLabels.size() + 2))
            return TYPE_SUBTITLE;
            //"执兽培训"下面的条目的布局类型
        else if (position > (myLabels.size() + 2) && position < (myLabels.size() + recommendedLabels.size() + 2))
            return TYPE_OTHER_ITEM;
            //"职业提升" subtitle
        else if (position == myLabels.size() + recommendedLabels.size() + 3)
            return TYPE_SUBTITLE;
        return TYPE_OTHER_ITEM;//职业提升下面的条目的布局类型
    }

    //数据绑定
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Each index subtracts the rows above its section: 1 for chosen labels, m+3 for
        // recommended and m+r+4 for other labels. For example, with m=2 and r=3, position 9 reads
        // otherLabels index 0.
        if (holder instanceof MyItemViewHolder) {
            ((MyItemViewHolder) holder).titleView.setText(myLabels.get(position - 1).getKey());

        } else if (holder instanceof OtherItemViewHolder) {
            // The upper bound also admits m+r+3, but that row is a subtitle holder, so only rows
            // m+3..m+r+2 read recommendedLabels here.
            if (position > myLabels.size() + 2 && position < myLabels.size() + recommendedLabels.size() + 4) {

                ((OtherItemViewHolder) holder).titleView.setText(recommendedLabels.get(position - myLabels.size() - 3).getKey());
                ((OtherItemViewHolder) holder).itemView.setEnabled(!recommendedLabels.get(position - myLabels.size() - 3).isSelect());
            } else {

                ((OtherItemViewHolder) holder).titleView.setText(otherLabels.get(position - myLabels.size() - recommendedLabels.size() - 4).getKey());
                ((OtherItemViewHolder) holder).itemView.setEnabled(!otherLabels.get(position - myLabels.size() - recommendedLabels.size() - 4).isSelect());
            }
            ((OtherItemViewHolder) holder).itemView.setAlpha(((OtherItemViewHolder) holder).itemView.isEnabled() ? 1.0F : 0.4F);
        } else if (holder instanceof MyChannelHeaderViewHolder) {
        } else if (holder instanceof SubtitleViewHolder) {

            // Only the first subtitle sits at m+2; any other subtitle row gets the second title.
            if (position == (myLabels.size() + 2))
                ((SubtitleViewHolder) holder).titleView.setText("执兽培训");
            else
                ((SubtitleViewHolder) holder).titleView.setText("职业提升");
        }
    }

    // 申请ViewHolder实际上就是调用onCreateViewHolder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_MY_CHANNEL_HEADER:
                final View view = inflater.inflate(R.layout.item_my_channel_header, parent, false);
                final MyChannelHeaderViewHolder myChannelHeaderHolder = new MyChannelHeaderViewHolder(view);

                myChannelHeaderHolder.closeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        //将此时的 我的编辑 与 转入时的我的编辑做比较 , 如果一样，则不变化
                        //如果不一样，存入SharedPreferences
                        StringBuffer mChIdStr = new StringBuffer(), memChIdStr = new StringBuffer();

                        String mVal = "", memVal = "";
                        // Joins each value with a trailing comma, so values a and b give "a,b,".
                        // The snapshot is joined the same way, so a reorder also counts as an
                        // edit.
                        for (int i = 0; i < myLabels.size(); i++) {
                            mChIdStr.append(myLabels.get(i).getValue() + ",");
                        }

                        mVal = mChIdStr.toString();

                        for (int i = 0; i < displayedLabels.size(); i++) {
                            memChIdStr.append(displayedLabels.get(i).getValue() + ",");
                        }

                        memVal = memChIdStr.toString();

                        //保存 [全部] 的选择状态
                        if (!otherLabels.isEmpty()){
                            // Saved on every close, changed or not; the emptiness check is needed
                            // because get(0) would throw on an empty list.
                            AnyPref.getPrefs(AnyPrefConfig.sample)
                                    .putBoolean(AnyPrefConfig.mSelectAll ,otherLabels.get(0).isSelect())
                                    .apply();

                        }

                         // Unchanged means the same values in the same order and, when other
                         // labels exist, the same select-all flag. In that case only
                         // MainActivity.firstRunFlag is cleared and no tab string is written.
                         if (mVal.equals(memVal) && (otherLabels.isEmpty() || selectAllInitially == otherLabels.get(0).isSelect())) {
                             MainActivity.firstRunFlag = false;
                         } else {
                            // Drops the trailing comma, so "a,b," is stored as "a,b"; an empty
                            // string is stored as is, because substring(0, -1) would throw.
                            AnyPref.getPrefs(AnyPrefConfig.sample)
                                    .putString(AnyPrefConfig.mSelectTab ,TextUtils.isEmpty(mVal)?mVal : mVal.substring(0,mVal.length() - 1))
                                    .apply();

                        }

                        // Runs after either branch, closing the screen once preferences are
                        // written.
                        ActivityManagerUtil.getInstance().finishTopActivity();

                    }
                });
                return myChannelHeaderHolder;

            case TYPE_MY_ITEM:
                final View itemView = inflater.inflate(R.layout.item_my, parent, false);
                final MyItemViewHolder myItemHolder = new MyItemViewHolder(itemView);

                //关闭：移出 我的学习目标
                myItemHolder.closeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        removeItem(myItemHolder);

                    }
                });
                // A long press on the title also starts dragging this same holder.
                myItemHolder.titleView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        itemTouchHelper.startDrag(myItemHolder);
                        return true;
                    }
                });

                // Starts a drag when a move arrives more than DRAG_DELAY_MS after the press.
                // Returning true consumes every touch event on the title.
                myItemHolder.titleView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (MotionEventCompat.getActionMasked(event)) {
                            case MotionEvent.ACTION_DOWN:
                                touchDownTime = System.currentTimeMillis();
                                break;
                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_CANCEL:
                                touchDownTime = 0;
                                break;
                            case MotionEvent.ACTION_MOVE:
                                if (System.currentTimeMillis() - touchDownTime > DRAG_DELAY_MS) {
                                    itemTouchHelper.startDrag(myItemHolder);
                                }
                                break;
                             default:
                                break;
                        }
                        return true;
                    }
                });

                return myItemHolder;

            case TYPE_OTHER_CHANNEL_HEADER:
                final View otherChannelHeaderView = inflater.inflate(R.layout.item_other_channel_header, parent, false);
                // The second header binds nothing, but RecyclerView.ViewHolder is abstract, so an
                // empty anonymous subclass is created.
                return new RecyclerView.ViewHolder(otherChannelHeaderView) {
                };
            case TYPE_SUBTITLE:
                final View subtitleView = inflater.inflate(R.layout.item_subtitle, parent, false);
                final SubtitleViewHolder viewHolder = new SubtitleViewHolder(subtitleView);
                return viewHolder;

            case TYPE_OTHER_ITEM:
                final View otherItemView = inflater.inflate(R.layout.item_other, parent, false);//点击之后 展示在 我的学习目标
                final OtherItemViewHolder otherItemHolder = new OtherItemViewHolder(otherItemView);
                otherItemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Read at click time because rows shift as labels are added or removed;
                        // NO_POSITION means the holder has no current adapter position.
                        final int position = otherItemHolder.getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION)
                            return;

                        if (position > myLabels.size() + 2 && position < myLabels.size() + recommendedLabels.size() + 4) {

                            // The flag is set before selectOtherItem runs, so when the tapped
                            // entry is "全部" its own flag is already true and the select-all loop
                            // skips it.
                            recommendedLabels.get(position - myLabels.size() - 3).setSelect(true);
                        } else {

                            otherLabels.get(position - myLabels.size() - recommendedLabels.size() - 4).setSelect(true);
                        }
                        selectOtherItem(otherItemHolder);
                        notifyItemChanged(position + 1);
                    }
                });
                return otherItemHolder;
            default:
                // getItemViewType only yields the five types above, so this branch is reached only
                // for other values.
                return null;
        }
    }

    //点击 我的编辑 里面的关闭，添加到 更多学习目标
    public void removeItem(MyItemViewHolder holder) {

        // Keeps at least one chosen label: when only one is left, it shows a toast and leaves the
        // list as it is.
        if (myLabels.size() <= 1) {
            ToastUtil.showToast("请至少选择一项学习目标");
            return;
        }
        // Subtracts one for the header row; adapter positions outside the chosen section are
        // ignored.
        int position = holder.getAdapterPosition() - 1;
        if (position < 0 || position > myLabels.size() - 1)
            return;

        //此时的项目
        UserLabelList curLabel = myLabels.get(position);

        //将刚才关闭的项  取消选择
        for (int i = 0; i < recommendedLabels.size(); i++){
            // Matching is by key, so every candidate with the removed label's key is unflagged and
            // becomes enabled again on the next bind.
            if (recommendedLabels.get(i).getKey().equals(curLabel.getKey())){
                recommendedLabels.get(i).setSelect(false);
            }
        }

        //将刚才关闭的项  取消选择
        for (int i = 0; i < otherLabels.size(); i++){
            if (otherLabels.get(i).getKey().equals(curLabel.getKey())){
                otherLabels.get(i).setSelect(false);

                //刚才关闭的项目 是学习目标下面的 更多学习目标项 那么第一项  [全部]  也要取消选择
                otherLabels.get(0).setSelect(false);
            }
        }

        myLabels.remove(position);
        // Full refresh, because removing a chosen row shifts every row below it and re-enables
        // candidates.
        notifyDataSetChanged();
    }

    /**
     * Appends the tapped candidate to the chosen list. For the entry keyed "全部", it instead flags
     * and appends every other label not yet flagged. Example: other labels [全部, x, y] with y
     * already chosen; the click handler flags 全部 first, so only x is added.
     */
    private void selectOtherItem(OtherItemViewHolder holder) {
        int position = holder.getAdapterPosition();
        if (position == -1)
            return;
        UserLabelList curLabel;
        // The bound m+r+3 matches the recommended rows m+3..m+r+2 exactly; anything else is read
        // from the other list.
        if (position > myLabels.size() + 2 && position < myLabels.size() + recommendedLabels.size() + 3) {
            curLabel = recommendedLabels.get(position - myLabels.size() - 3);
        } else {
            curLabel = otherLabels.get(position - myLabels.size() - recommendedLabels.size() - 4);
        }

        if (curLabel.getKey().equals("全部")){

            for (int i = 0;  i < otherLabels.size(); i++){
                if (!otherLabels.get(i).isSelect()){

                    otherLabels.get(i).setSelect(true);
                    // Inserting at index size appends to the end, so chosen labels keep the order
                    // in which they were picked.
                    myLabels.add(myLabels.size(), otherLabels.get(i));
                }


            }

        }else {
            myLabels.add(myLabels.size(), curLabel);
        }

        // Full refresh, because appending a chosen row shifts every candidate row and changes
        // their enabled state.
        notifyDataSetChanged();
    }

    //交换
    @Override
    public void moveItem(int fromPosition, int toPosition) {
        // Shifts both positions by one for the header row and removes before inserting. Example:
        // chosen [a,b,c] moved from position 1 to 3 becomes [b,c,a].
        UserLabelList channel = myLabels.get(fromPosition - 1);
        myLabels.remove(fromPosition - 1);
        myLabels.add(toPosition - 1, channel);
        // Reports a move rather than a full refresh, so RecyclerView can animate the drag while it
        // is in progress.
        notifyItemMoved(fromPosition, toPosition);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    //我的 标题
    class MyChannelHeaderViewHolder extends RecyclerView.ViewHolder {
        private ImageView closeView;

        public MyChannelHeaderViewHolder(View itemView) {
            super(itemView);
            closeView = (ImageView) itemView.findViewById(R.id.iv_close);
        }
    }

    //item view
    class MyItemViewHolder extends RecyclerView.ViewHolder implements ItemDragHelperCallback.ItemDragHolder {

        private TextView titleView;
        private ImageView dragHandle, closeView;

        public MyItemViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_my_study_title);
            dragHandle = (ImageView) itemView.findViewById(R.id.iv_drag_and_drop);
            closeView = (ImageView) itemView.findViewById(R.id.iv_close);
        }

        /**
         * Hides the drag handle once a drag ends; onDragStart shows it again.
         */
        @Override
        public void onDragEnd() {
            dragHandle.setVisibility(View.GONE);
        }

        @Override
        public void onDragStart() {
            dragHandle.setVisibility(View.VISIBLE);
        }

        @Override
        public void onDragDropped(int position) {

            // Removes the chosen label at the dropped adapter position and keeps at least one.
            // Unlike removeItem, it leaves the first other label's flag untouched.
            if (myLabels.size() <= 1) {
                ToastUtil.showToast("请至少选择一项学习目标");
                return;
            }
            // Subtracts one for the header row; positions past the chosen section return without
            // changes.
            int position_i = position - 1;
            if (position_i > myLabels.size() - 1) {
                return;
            }
            //此时的项目
            UserLabelList curLabel = myLabels.get(position_i);

            //将刚才关闭的项  取消选择
            for (int i = 0; i < recommendedLabels.size(); i++) {
                if (recommendedLabels.get(i).getKey().equals(curLabel.getKey())) {
                    recommendedLabels.get(i).setSelect(false);
                }
            }

            //将刚才关闭的项  取消选择
            for (int i = 0; i < otherLabels.size(); i++) {
                if (otherLabels.get(i).getKey().equals(curLabel.getKey())) {
                    otherLabels.get(i).setSelect(false);
                }
            }

            // Removal follows the unflag loops so curLabel's key is still read from the list; a
            // full refresh then re-enables the matching candidates.
            myLabels.remove(position_i);
            notifyDataSetChanged();
        }
    }

    //其他项目
    class OtherItemViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private View maskView;

        public OtherItemViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv);
            maskView = itemView.findViewById(R.id.mView);
        }
    }

    class SubtitleViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;

        public SubtitleViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }
}
