/*
 * Single-choice list over the first condition's parameter names, used by ListPopupWindow. The row
 * whose name equals the name passed in starts selected. A click reports the index and moves the
 * highlight, leaving the parameters' select flags untouched.
 */
package education.comzechengeducation.home.course;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import education.comzechengeducation.R;
import education.comzechengeducation.bean.question.QuestionConditionListBean;

import java.util.ArrayList;

/**
 * 筛选排序
 */
public class ListAdapter extends RecyclerView.Adapter<ListAdapter.ItemViewHolder> {
  public interface OnItemSelectedListener {
    void onItemSelected(int index);
  }

  private ArrayList<QuestionConditionListBean> conditions;
  private OnItemSelectedListener listener;
  private int selectedPosition = -1;
  /**
   * Name of the row to preselect, matched against parameter names as rows are bound.
   */
  private String selectedName;

  ListAdapter(@NonNull ArrayList<QuestionConditionListBean> conditions, @NonNull String selecteName, @NonNull OnItemSelectedListener listener) {
    this.conditions = conditions;
    this.listener = listener;
    this.selectedName = selecteName;
  }

  @Override
  public int getItemCount() {
    return conditions.get(0).getParamData().size();
  }

  @NonNull
  @Override
  public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fenlei, parent, false);
    return new ItemViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(@NonNull ItemViewHolder holder, @SuppressLint("RecyclerView") final int position) {
    // Only the first matching row bound while nothing is selected is taken, so duplicate names
    // select one row. If no name matches, no row is highlighted until a click.
    if (selectedPosition == -1 && selectedName.equals(conditions.get(0).getParamData().get(position).getName())) {
      selectedPosition = position;
    }
    ((TextView) holder.itemView).setText(conditions.get(0).getParamData().get(position).getName());
    holder.itemView.setSelected(position == selectedPosition);
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Reported before the local selection moves; in ListPopupWindow this callback also
        // dismisses the popup.
        listener.onItemSelected(position);
        int lastSelectedPosition = selectedPosition;
        selectedPosition = position;
        // Rebinding both rows moves the highlight and the check icon drawn at the row's end.
        notifyItemChanged(lastSelectedPosition);
        notifyItemChanged(selectedPosition);
      }
    });
    ((TextView) holder.itemView).setCompoundDrawablesWithIntrinsicBounds(0, 0, position == selectedPosition ? R.drawable.ic_curriculum_btn_opt : 0, 0);
  }

  static class ItemViewHolder extends RecyclerView.ViewHolder {

    ItemViewHolder(@NonNull View itemView) {
      super(itemView);
    }
  }
}
