/*
 * Shows the exam-point menu as a two-level expandable list. Each onResume fetches the menu, taking
 * a snapshot of the current entries first. When the response arrives, the list is replaced and the
 * expanded first-level entries and selected second-level entries are restored from that snapshot,
 * matched by id. The outer adapter reads the shared menus list and builds a nested list for each
 * entry's second-level items. Tapping a row flips its select flag and redraws everything.
 */
package education.comzechengeducation.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.home.ExplainIncisivelyBean;
import education.comzechengeducation.bean.question.ExaminationListBean;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.DeviceUtil;

import java.util.ArrayList;

public class ExplainIncisivelyActivity extends BaseActivity {

  @BindView(R.id.mRecyclerView)
  RecyclerView mRecyclerView;

  /**
   * The list the adapter reads. Each response refills it in place, so the adapter keeps the same
   * reference.
   */
  private ArrayList<ExplainIncisivelyBean> menus = new ArrayList<>();
  /**
   * A snapshot of the entries shown before a reload. It holds the old bean objects, whose select
   * flags are copied onto the new ones.
   */
  private ArrayList<ExplainIncisivelyBean> selectedMenus = new ArrayList<>();
  private ExplainIncisivelyAdapter adapter;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_explain_incisively);
    ButterKnife.bind(this);

    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    mRecyclerView.setLayoutManager(layoutManager);
    adapter = new ExplainIncisivelyAdapter(this);
    mRecyclerView.setAdapter(adapter);
    mRecyclerView.setNestedScrollingEnabled(false);
  }

  @Override
  protected void onPause() {
    super.onPause();
    BuriedPointUtil.savePreviousPage("考点精讲", "", "二级页");
  }

  @Override
  public void onResume() {
    super.onResume();
    // The first resume has no data, so it loads at once. Later resumes wait 1000 ms on this
    // thread's looper before reloading, and the posted task is not cancelled if the screen leaves
    // meanwhile.
    if (menus.isEmpty()) {
      loadMenus();
    } else {
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          loadMenus();
        }
      }, 1000);
    }
  }

  private void loadMenus() {

    // Copies references, not contents. After menus.clear() in the response, the old beans stay
    // reachable only through this list, so their select flags survive the reload.
    selectedMenus.clear();
    selectedMenus.addAll(menus);

    ApiRequest.getExamPointMenu(new ResponseCallback<ExaminationListBean>() {
      @Override
      public void onResponse(ExaminationListBean data) {
        menus.clear();
        // Any entry missing from the new response simply loses its state, because only ids in the
        // new list are looked up.
        menus.addAll(data.getMenuList());

        // Example: the snapshot has entry id 5 expanded and its child id 9 selected, and the
        // server returns a fresh id 5 with both flags false. This loop sets id 5 to selected, and
        // the inner loops set child 9 to selected. Flags are only ever set to true here, never
        // cleared.
        for (int i = 0; i < menus.size(); i++) {
          for (int j = 0; j < selectedMenus.size(); j++) {
            if (selectedMenus.get(j).isSelect() && menus.get(i).getId() == selectedMenus.get(j).getId()) {
              //恢复一级目录的展开状态
              menus.get(i).setSelect(true);
              for (int k = 0; k < menus.get(i).getTwoMenus().size(); k++) {
                for (int l = 0; l < selectedMenus.get(j).getTwoMenus().size(); l++) {
                  if (selectedMenus.get(j).getTwoMenus().get(l).isSelect() && menus.get(i).getTwoMenus().get(k).getId() == selectedMenus.get(j).getTwoMenus().get(l).getId())
                    //恢复二级目录的选中状态
                    menus.get(i).getTwoMenus().get(k).setSelect(true);
                }
              }
            }
          }
        }

        // Redraws every row, which also rebuilds each nested list from the restored flags.
        adapter.notifyDataSetChanged();

      }

      @Override
      public void onErrorResponse(VolleyError volleyError) {

      }
    });
  }

  class ExplainIncisivelyAdapter extends RecyclerView.Adapter<MyHolder> {
    private Context context;
    /**
     * Overwritten on every bind, so it only refers to the nested adapter of the last row bound.
     */
    private ExplainIncisivelyGroupAdapter groupAdapter;

    ExplainIncisivelyAdapter(Context context) {
      this.context = context;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_explain_incisively, parent, false);
      return new MyHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
      // Rows are not returned to the recycled pool, so settings made here, such as the extra
      // bottom padding on the last row, stay with this holder only.
      holder.setIsRecyclable(false);

      holder.mTvTitle.setText(menus.get(position).getName());
      holder.mIvIcon.setImageResource(menus.get(position).isSelect() ? R.mipmap.set_btn_enter : R.mipmap.set_btn_push);
      holder.mRecyclerView.setVisibility(menus.get(position).isSelect() ? View.VISIBLE : View.GONE);
      // 14 dp on every side, but the bottom padding drops to 0 while the entry is expanded so the
      // nested list sits directly under the header.
      holder.mRelativeLayout1.setPadding(DeviceUtil.dpToPxRoundedApp(14.0F), DeviceUtil.dpToPxRoundedApp(14.0F), DeviceUtil.dpToPxRoundedApp(14.0F), menus.get(position).isSelect() ? 0 : DeviceUtil.dpToPxRoundedApp(14.0F));

      holder.mTvLastRecord.setVisibility(menus.get(position).isStudy() ? View.VISIBLE : View.GONE);

      LinearLayoutManager layoutManager = new LinearLayoutManager(context);
      holder.mRecyclerView.setLayoutManager(layoutManager);
      // A new nested adapter is made on each bind over the entry's own second-level list, so
      // selection flags changed there live in the shared beans.
      groupAdapter = new ExplainIncisivelyGroupAdapter(context, menus.get(position).getTwoMenus());
      holder.mRecyclerView.setAdapter(groupAdapter);
      holder.mRecyclerView.setNestedScrollingEnabled(false);

      // Only the last row gets 80 dp of bottom padding.
      if (position == menus.size() - 1) {
        holder.itemView.setPadding(0, 0, 0, DeviceUtil.dpToPxRoundedApp(80.0F));
      }

      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // position is the value captured at bind time. Because the change is followed by a full
          // redraw, every row is rebound with its new flag, icon, visibility and padding.
          menus.get(position).setSelect(!menus.get(position).isSelect());
          notifyDataSetChanged();
        }
      });
    }

    @Override
    public int getItemCount() {
      return menus.size();
    }
  }


  class MyHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_last_record)
    TextView mTvLastRecord;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRelativeLayout1)
    RelativeLayout mRelativeLayout1;

    MyHolder(@NonNull View itemView) {
      super(itemView);
      // Fills the annotated fields from this row's view through the MyHolder binding class.
      ButterKnife.bind(this, itemView);
    }
  }

  public static void start(Activity context) {
    Intent intent = new Intent(context, ExplainIncisivelyActivity.class);
    context.startActivity(intent);
  }


}
