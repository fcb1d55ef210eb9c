/*
 * Full-width popup that lists the given categories through ChoiceListAdapter; picking one forwards
 * its position to the caller's listener and then closes the popup. Touches that reach the root
 * content view, and the back key, also close it. showAtLocation sizes the window to run from the
 * requested y down to the screen's long side before showing it, then sets enter animations on the
 * list and the background mask.
 */
package education.comzechengeducation.study.collect;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import education.comzechengeducation.R;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.util.SystemUtil;
import education.comzechengeducation.widget.ListItemDecoration;

class ChoicePopupWindow extends PopupWindow {

    /**
     * Kept as fields so showAtLocation can attach enter animations after construction.
     */
    private final RecyclerView recyclerView;
    private final View background;
    private final Context context;

    ChoicePopupWindow(Context context, @NonNull String[] categories,
                      @NonNull final ChoiceListAdapter.OnItemSelectListener listener) {
        this.context=context;
        final View view = LayoutInflater.from(context).inflate(R.layout.pop_list, null);
        background = view.findViewById(R.id.background);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new ListItemDecoration(0));
        // Wraps the caller's listener so each selection is followed by dismiss, and the caller
        // never has to close the popup.
        recyclerView.setAdapter(new ChoiceListAdapter(categories, new ChoiceListAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                listener.onItemSelected(position);
                dismiss();
            }
        }));
        //设置可以获取焦点
        this.setFocusable(true);
        //设置透明背景和弹窗内容view
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setContentView(view);
        //设置弹窗外点击消失
        this.setOutsideTouchable(true);
        //设置焦点可以获取焦点
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        // Returns false so the touch is not consumed; the popup is already dismissing at that
        // point.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return false;
            }
        });
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override

            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Consuming the back key here closes only the popup instead of letting the event
                // pass on.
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
        // On the device model reported as "MI 9" the status bar height is added; otherwise, for
        // example, a long side of 2340 and y of 300 give a height of 2040.
        if(SystemUtil.getDeviceModel().equals("MI 9")){
            setHeight(DeviceUtil.getScreenLongSide() - y +StatusBarUtils.getStatusBarHeight());
        }else{
            setHeight(DeviceUtil.getScreenLongSide() - y);
        }

        super.showAtLocation(parent, gravity, x, y);
        // Animations are attached only after super.showAtLocation has put the content on screen.
        recyclerView.setAnimation(AnimationUtils.loadAnimation(context,R.anim.dd_menu_in));
        background.setAnimation(AnimationUtils.loadAnimation(context,R.anim.dd_mask_in));
    }
}
