/*
 * A full-width popup that shows a ListAdapter over the given conditions, reaching from a given y
 * position to the bottom of the screen, with a background mask and slide-in animations. Picking a
 * row forwards the index to the caller's listener and closes the popup. A touch that reaches the
 * content view's listener, or the back key, also closes it.
 */
package education.comzechengeducation.home.course;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import education.comzechengeducation.R;
import education.comzechengeducation.bean.question.QuestionConditionListBean;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.StatusBarUtils;

import java.util.ArrayList;

/**
 * 列表单选弹窗，点击或返回键关闭
 */
public class ListPopupWindow extends PopupWindow {
  @BindView(R.id.background)
  View mBackgroundView;
  @BindView(R.id.mLinearLayout)
  LinearLayout mLinearLayout;
  @BindView(R.id.recyclerview)
  RecyclerView mRecyclerView;

  private final Context context;

  public ListPopupWindow(Context context, @NonNull String selectedName, @NonNull ArrayList<QuestionConditionListBean> conditions, @NonNull ListAdapter.OnItemSelectedListener listener) {
    this.context = context;
    View view = LayoutInflater.from(context).inflate(R.layout.pop_sort, null);
    ButterKnife.bind(this, view);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
    // ListAdapter reads conditions.get(0), so an empty list leaves the list without an adapter
    // instead of failing.
    if (!conditions.isEmpty()) {
      mRecyclerView.setAdapter(new ListAdapter(conditions, selectedName, new ListAdapter.OnItemSelectedListener() {
        @Override
        public void onItemSelected(int index) {
          // The caller's listener runs first, then the popup dismisses itself.
          listener.onItemSelected(index);
          dismiss();
        }
      }));
    }
    this.setFocusable(true);
    // Colour 0 is fully transparent, so only the inflated content and its mask are drawn.
    this.setBackgroundDrawable(new ColorDrawable(0));
    this.setContentView(view);
    this.setOutsideTouchable(true);
    view.setFocusable(true);
    view.setFocusableInTouchMode(true);
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // Any touch reaching this listener closes the popup; returning false leaves the event
        // unconsumed.
        dismiss();
        return false;
      }
    });
    view.setOnKeyListener(new View.OnKeyListener() {
      @Override
      public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Back is consumed after dismissing; every other key passes on unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
          dismiss();
          return true;
        }
        return false;
      }
    });
  }

  @Override
  public void showAtLocation(View parent, int gravity, int x, int y) {
    setWidth(WindowManager.LayoutParams.MATCH_PARENT);
    //弹窗高度为从y到屏幕底部，有导航栏时补上状态栏高度
    if (DeviceUtil.hasNavigationBar((Activity) context)) {
      // For example, a screen height of 1920, y of 300 and a status bar of 72 give a height of
      // 1692 px.
      setHeight(DeviceUtil.getScreenHeight((Activity) context) - y + StatusBarUtils.getStatusBarHeight());
    } else {
      setHeight(DeviceUtil.getRealScreenHeight((Activity) context) - y);
    }
    super.showAtLocation(parent, gravity, x, y);
    // The animations are attached after the window is shown, so the panel and mask animate in each
    // time the popup appears.
    mLinearLayout.setAnimation(AnimationUtils.loadAnimation(context, R.anim.dd_menu_in));
    mBackgroundView.setAnimation(AnimationUtils.loadAnimation(context, R.anim.dd_mask_in));
  }
}
