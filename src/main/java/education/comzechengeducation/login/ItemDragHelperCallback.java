/*
 * Configures an ItemTouchHelper for reordering by drag only. Swipe and long-press drag are off, so
 * a drag starts only when code calls startDrag on the helper. The allowed directions depend on the
 * layout manager, and each accepted move goes to the adapter if it implements ItemMoveListener.
 * The last target position is tracked during a drag so that, on release, an ItemDragHolder can
 * also get a drop callback.
 */
package education.comzechengeducation.login;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class ItemDragHelperCallback extends ItemTouchHelper.Callback {

    /**
     * Adapter position of the last target passed to onMove. It is reset to 0 when a drag begins
     * and read in clearView.
     */
    private int targetPosition;

    private LearningObjectivesAdapter adapter;

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Grids allow dragging in all four directions, linear lists only up and down; the swipe
        // flags are always 0.
        if (layoutManager instanceof GridLayoutManager || layoutManager instanceof StaggeredGridLayoutManager) {
            dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        targetPosition = target.getAdapterPosition();
        // Moves across view types are rejected, so an item only swaps with another of its own
        // type. The target position is recorded even when the move is refused.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        if (recyclerView.getAdapter() instanceof ItemMoveListener) {
            ItemMoveListener itemMoveListener = (ItemMoveListener) recyclerView.getAdapter();
            itemMoveListener.moveItem(source.getAdapterPosition(), target.getAdapterPosition());
        }
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            // Any non-idle state starts a new drag, so the position left over from the previous
            // drag is discarded.
            targetPosition = 0;
            if (viewHolder instanceof ItemDragHolder) {
                ItemDragHolder itemViewHolder = (ItemDragHolder) viewHolder;
                itemViewHolder.onDragStart();
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof ItemDragHolder) {
            ItemDragHolder itemViewHolder = (ItemDragHolder) viewHolder;
            // Example: with 3 entries in myLabels, the drop callback fires only if the last target
            // position was 5 or higher. A drag with no move leaves it at 0, and onDragEnd runs in
            // every case.
            if (targetPosition >= LearningObjectivesAdapter.myLabels.size()+2) {
                itemViewHolder.onDragDropped(viewHolder.getAdapterPosition());
            }
            itemViewHolder.onDragEnd();
        }
        super.clearView(recyclerView, viewHolder);
    }

    public interface ItemMoveListener {

        /**
         * 用于拖动时的交换的计算
         */
        void moveItem(int fromPosition, int toPosition);
    }

    public interface ItemDragHolder {
        void onDragStart();

        void onDragEnd();

        void onDragDropped(int position);
    }
}
