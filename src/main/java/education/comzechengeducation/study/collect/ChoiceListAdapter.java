/*
 * Shows an array of strings as a single-choice list of TextViews, marking the picked row as
 * selected and giving it a trailing check drawable. A click first reports the position to the
 * listener, then moves the selection and rebinds the old and new rows so at most one row carries
 * the mark.
 */
package education.comzechengeducation.study.collect;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import education.comzechengeducation.R;

class ChoiceListAdapter extends RecyclerView.Adapter<ChoiceListAdapter.ChoiceViewHolder> {

    private String[] items;
    private OnItemSelectListener listener;
    /**
     * Starts with no row chosen, so nothing is marked until the first click.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    ChoiceListAdapter(@NonNull String[] items, @NonNull OnItemSelectListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    @NonNull
    @Override
    public ChoiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout root must itself be a TextView, because onBindViewHolder casts itemView
        // straight to TextView.
        return new ChoiceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fenlei,
                parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChoiceViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        ((TextView)holder.itemView).setText(items[position]);
        // Selected state and the end drawable are both recomputed from selectedPosition on every
        // bind, so a recycled view never keeps another row's mark.
        holder.itemView.setSelected(position == selectedPosition);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener hears the position captured at bind time, before the adapter's own
                // selection state changes.
                listener.onItemSelected(position);
                // Keeping the old index lets both rows rebind: clicking row 3 while row 1 is
                // chosen refreshes row 1 (unmarked) and row 3 (marked).
                int previousPosition = selectedPosition;
                selectedPosition = position;
                notifyItemChanged(previousPosition);
                notifyItemChanged(selectedPosition);
            }
        });
        ((TextView)holder.itemView).setCompoundDrawablesWithIntrinsicBounds(0, 0,
                position == selectedPosition ? R.drawable.ic_curriculum_btn_opt : 0, 0);
    }

    static class ChoiceViewHolder extends RecyclerView.ViewHolder {
        ChoiceViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public interface OnItemSelectListener {
        void onItemSelected(int position);
    }
}
