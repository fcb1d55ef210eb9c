/*
 * Lists one filter group per condition, each with a title and a flow layout of selectable chips
 * built from that condition's parameters. Chosen chips are kept in two maps: display names by row
 * position, and comma-joined values by the condition's keyId. Binding reads the value map to
 * restore which chips are highlighted. Each chip click rewrites both maps for that group and
 * reports every group that still has a choice to the listener as SaveHasMap entries, highest
 * position first.
 */
package education.comzechengeducation.home.course;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.R;
import education.comzechengeducation.bean.home.SaveHasMap;
import education.comzechengeducation.bean.question.QuestionConditionListBean;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.widget.AutoFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 通用筛选CheckBox对应的Adapter
 */
public class GeneralFilterCheckBoxAdapter extends RecyclerView.Adapter<GeneralFilterCheckBoxAdapter.MyHolder> {
  /**
   * Row position to its chosen names joined with '、', each name followed by the separator, e.g.
   * "b、a、".
   */
  private HashMap<Integer, String> selectedNames = new HashMap<>();
  /**
   * Condition keyId to its chosen values, each followed by a comma, e.g. "b,a,".
   */
  private HashMap<String, String> selectedValues = new HashMap<>();
  private ArrayList<QuestionConditionListBean> conditions;
  private OnFilterChangedListener listener;

  public interface OnFilterChangedListener {
    void onFilterChanged(ArrayList<SaveHasMap> checkBoxNames);
  }

  GeneralFilterCheckBoxAdapter(@NonNull ArrayList<QuestionConditionListBean> conditions, @NonNull OnFilterChangedListener listener) {
    this.conditions = conditions;
    this.listener = listener;
  }

  @Override
  public int getItemCount() {
    return conditions.size();
  }

  @Override
  public void onBindViewHolder(@NonNull final MyHolder holder, final int position) {
    // Rebuilds this row's chosen values: the stored string loses its trailing comma and is split,
    // so "b,a," becomes [b, a].
    Object[] os = selectedValues.keySet().toArray();
    ArrayList list = new ArrayList();
    for (int i = 0; i < os.length; i++) {
      if (os[i].toString().equals(conditions.get(position).getKeyId())) {
        String s = selectedValues.get(os[i]).substring(0, selectedValues.get(os[i]).length() - 1);
        for (int i1 = 0; i1 < s.split(",").length; i1++) {
          list.add(s.split(",")[i1]);
        }
      }
    }
    // The recycled layout is emptied and its chips are recreated from the parameters on every
    // bind, so chips from another row never remain.
    holder.autoFlowLayout.removeAllViews();
    for (int i = 0; i < conditions.get(position).getParamData().size(); i++) {
      RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(holder.itemView.getContext()).inflate(R.layout.item_subject_shaixuan, null, false);
      TextView mTextView = relativeLayout.findViewById(R.id.mTextView);
      RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTextView.getLayoutParams();
      layoutParams.height = DeviceUtil.dpToPxRoundedApp(44);
      // Four chips share the screen's short side less 52 dp; with a 1080 px short side and 52 dp
      // coming to 156 px, each is (1080 - 156) / 4 = 231 px wide.
      layoutParams.width = (DeviceUtil.getShortSidePixels(BaseApplication.getAppInstance()) - DeviceUtil.dpToPxRoundedApp(52)) / 4;
      mTextView.setLayoutParams(layoutParams);
      mTextView.setText(conditions.get(position).getParamData().get(i).getName());
      // The value is stored under the layout's own id, so the click handler can read it back with
      // getTag(view.getId()).
      relativeLayout.setTag(relativeLayout.getId(), conditions.get(position).getParamData().get(i).getValue());
      // Reset first, because a chip ends up selected only when its value equals one of the
      // restored values.
      relativeLayout.setSelected(false);
      for (int j = 0; j < list.size(); j++) {
        if (conditions.get(position).getParamData().get(i).getValue().equals(list.get(j))) {
          relativeLayout.setSelected(true);
        }
      }
      holder.autoFlowLayout.addView(relativeLayout);
    }
    holder.autoFlowLayout.mIsMany(true, false);
    holder.mTvTitle.setText(conditions.get(position).getTitle());
    holder.autoFlowLayout.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
      @Override
      public void onItemClick(int pos, View view, List<View> views) {
        String selectedName = "";
        String selectedValue = "";
        // Each chip is prepended, so chosen chips [a, b] give names "b、a、" and values "b,a,"; that
        // trailing comma is what binding strips. Child 0 of each chip must be its TextView.
        for (int i = 0; i < views.size(); i++) {
          selectedName = ((TextView) ((ViewGroup) views.get(i)).getChildAt(0)).getText().toString() + "、" + selectedName;
          selectedValue = views.get(i).getTag(views.get(i).getId()).toString() + "," + selectedValue;
        }
        // With no chip chosen in this group, the group is dropped from both maps, so it is neither
        // reported nor restored.
        if (TextUtils.isEmpty(selectedName)) {
          selectedNames.remove(position);
          selectedValues.remove(conditions.get(position).getKeyId());
        } else {
          selectedNames.put(position, selectedName);
          selectedValues.put(conditions.get(position).getKeyId(), selectedValue);
        }
        if (listener != null) {
          Object[] keys = selectedNames.keySet().toArray();
          //将数据逆序排序
          Arrays.sort(keys, Collections.reverseOrder());
          Object[] key = selectedValues.keySet().toArray();
          ArrayList<SaveHasMap> arrayList = new ArrayList<>();
          // With groups 0 and 2 chosen, group 2 comes first. Each entry pairs the position and its
          // names with the keyId taken from conditions and that keyId's values.
          for (int i = 0; i < keys.length; i++) {
            String keyId = conditions.get((Integer) keys[i]).getKeyId();
            arrayList.add(new SaveHasMap(Integer.valueOf(keys[i].toString()), selectedNames.get(keys[i]), keyId, selectedValues.get(keyId)));
          }
          listener.onFilterChanged(arrayList);
        }
      }
    });
  }

  @NonNull
  @Override
  public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_subject_shaixuan, parent, false);
    return new MyHolder(itemView);
  }

  class MyHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.auto_flow_layout_shouke)
    AutoFlowLayout autoFlowLayout;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    MyHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
