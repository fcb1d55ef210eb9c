/*
 * Shows a three-column grid of fixed report reasons, lets the user pick one, and submits it with
 * the content type and id that start passed in. The adapter's click handler records the selected
 * row in shared activity fields and sets the submit button's alpha. The submit handler uses that
 * alpha as its gate before calling ApiRequest.reportContent. On success it shows a toast and
 * finishes the top activity tracked by ActivityManagerUtil.
 */
package education.comzechengeducation.circle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.bean.circle.TrendsCircleBean;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.widget.ListItemDecoration;

public class ReportActivity extends BaseActivity {
  @BindView(R.id.mRecyclerView)
  RecyclerView mRecyclerView;
  @BindView(R.id.tv_submit)
  TextView mTvSubmit;

  /**
   * Each entry becomes one grid cell, in this order. The adapter's item count and the submitted
   * reason text both come directly from this array, so 15 entries fill five rows of three.
   */
  private String[] reasons={
      "违法违规",
      "色情低俗",
      "广告骚扰",
      "引人不适",
      "诈骗信息",
      "虚假不实",
      "售卖假货",
      "谩骂攻击",
      "危险行为",
      "暴力血腥",
      "时政不实信息",
      "诱导关注点赞",
      "疑似自残自杀",
      "侵权投诉",
      "其他",};
  private ReasonAdapter adapter;
  /**
   * selectedView and selectedReason are written only by the row click handler, and are read by the
   * next click and by submit; selectedReason stays null until the first tap.
   */
  private View selectedView;
  private String selectedReason;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_report);
    // Binding must come after setContentView so the RecyclerView and submit view exist when the
    // fields are injected.
    ButterKnife.bind(this);
    GridLayoutManager manager=new GridLayoutManager(this, 3);
    mRecyclerView.setLayoutManager(manager);
    adapter=new ReasonAdapter(this);
    mRecyclerView.setAdapter(adapter);
    mRecyclerView.setNestedScrollingEnabled(false);
    // The spacing argument is 8dp converted to pixels for the current device.
    mRecyclerView.addItemDecoration(new ListItemDecoration(-1, 4, DeviceUtil.dpToPxRoundedApp(8f), R.color.white));
  }

  @OnClick(R.id.tv_submit)
  public void onclick() {
    // submit is only enabled (full alpha) once a reason is selected
    if (mTvSubmit.getAlpha()!=1) return;
    // Missing extras default to 0; start always supplies both, but any launch that omits them
    // sends 0.
    ApiRequest.reportContent(getIntent().getIntExtra("typeId", 0), getIntent().getIntExtra("type", 0), selectedReason
        , new ApiRequestListener<TrendsCircleBean>() {
          @Override
          public void onSuccess(@NonNull TrendsCircleBean bean) {
            super.onSuccess(bean);
            ToastUtil.showToast("您的举报已提交成功～");
            ActivityManagerUtil.getInstance().finishTopActivity();
          }
        });
  }
  public static void start(Activity activity,int type,int typeId){
    Intent intent=new Intent(activity,ReportActivity.class);
    intent.putExtra("type",type);
    intent.putExtra("typeId",typeId);
    activity.startActivity(intent);
  }

  class ReasonAdapter extends RecyclerView.Adapter<MyHolder> {
    private Context context;

    ReasonAdapter(Context context) {
      this.context=context;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyHolder holder, final int position) {
      holder.mTextView.setText(reasons[position]);
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Clearing the previous selection first keeps at most one row selected. For example,
          // tapping row A while it is already selected clears it here, then the toggle below sets
          // it back to selected, so repeated taps on the same row leave it chosen and the button
          // at full alpha.
          if (selectedView!=null) {selectedView.setSelected(false);}
          holder.itemView.setSelected(!holder.itemView.isSelected());
          if (holder.itemView.isSelected()) {
            selectedView=holder.itemView;
            selectedReason=reasons[position];
          }
          // The button's alpha follows whether the tapped row ends up selected; onclick requires
          // exactly 1, so 0.6 blocks submission.
          mTvSubmit.setAlpha(holder.itemView.isSelected()?1:0.6f);
        }
      });
    }

    @Override
    public int getItemCount() {
      return reasons.length;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report, parent, false);

      return new MyHolder(view);
    }
  }

  class MyHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.mTextView)
    TextView mTextView;

    MyHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

}
