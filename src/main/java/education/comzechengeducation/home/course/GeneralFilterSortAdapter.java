/*
 * Shows the first condition's parameters as a single-choice sort list. The chosen row is tracked
 * both in selectedPosition and in each parameter's select flag, so a new adapter over the same
 * beans starts on the previously chosen row. Clicking a row tells the listener, moves the flag,
 * and redraws the old and new rows.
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
public class GeneralFilterSortAdapter extends RecyclerView.Adapter<GeneralFilterSortAdapter.SortViewHolder> {
  public interface OnSortSelectedListener {
    void onSortSelected(int index);
  }

  private ArrayList<QuestionConditionListBean> conditions;
  private OnSortSelectedListener listener;
  /**
   * Is -1 only until the first bind; from then on it holds a row index.
   */
  private int selectedPosition = -1;

  GeneralFilterSortAdapter(@NonNull ArrayList<QuestionConditionListBean> conditions, @NonNull OnSortSelectedListener listener) {
    this.conditions = conditions;
    this.listener = listener;
  }

  @Override
  public int getItemCount() {
    return conditions.get(0).getParamData().size();
  }

  @NonNull
  @Override
  public SortViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fenlei, parent, false);
    return new SortViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(@NonNull SortViewHolder holder, @SuppressLint("RecyclerView") final int position) {
    // Before any row has been picked (-1), the flagged row, or else the first row bound, becomes the selected one.
    if (selectedPosition == -1) {
      selectedPosition = flaggedPosition(position);
    } else if (Boolean.TRUE.equals(conditions.get(0).getParamData().get(position).isSelect())) {
      selectedPosition = position;
    }
    ((TextView) holder.itemView).setText(conditions.get(0).getParamData().get(position).getName());
    holder.itemView.setSelected(position == selectedPosition);
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The listener hears about the click before the flags and highlights change.
        listener.onSortSelected(position);
        int lastSelectedPosition = selectedPosition;
        selectedPosition = position;
        // Clearing the old flag before setting the new one makes the flags follow the current
        // choice, so flaggedPosition finds it next time.
        if (lastSelectedPosition != -1) {
          conditions.get(0).getParamData().get(lastSelectedPosition).setSelect(false);
        }
        conditions.get(0).getParamData().get(position).setSelect(true);
        // Both rows are rebound: the old one loses its highlight and check icon, and the new one
        // gains them.
        notifyItemChanged(lastSelectedPosition);
        notifyItemChanged(selectedPosition);
      }
    });
    ((TextView) holder.itemView).setCompoundDrawablesWithIntrinsicBounds(0, 0, position == selectedPosition ? R.drawable.ic_curriculum_btn_opt : 0, 0);
  }

  /**
   * Returns the index of the first parameter whose flag is TRUE, otherwise fallback. Flags [false,
   * null, true] give 2; with no flags set, the result is the row being bound.
   */
  private int flaggedPosition(int fallback) {
    for (int i = 0; i < conditions.get(0).getParamData().size(); i++) {
      if (Boolean.TRUE.equals(conditions.get(0).getParamData().get(i).isSelect())) {
        return i;
      }
    }
    return fallback;
  }

  class SortViewHolder extends RecyclerView.ViewHolder {

    SortViewHolder(@NonNull View itemView) {
      super(itemView);
    }
  }
}
