/*
 * Opens the more-actions dialog for a note in my-notes mode, positioned beside the tapped button,
 * and hands the dialog's buttons to a MyNoteMoreDialogListener that keeps this listener's adapter
 * and position.
 */
package education.comzechengeducation.home;

import android.view.View;

import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.widget.dialog.CourseNoteDialog;

class MyNoteMoreClickListener implements View.OnClickListener{

    final CourseNoteFragment.CourseNoteAdapter adapter;
    final CourseNoteFragment.MyHolder holder;
    final int position;

    MyNoteMoreClickListener(CourseNoteFragment.CourseNoteAdapter adapter, CourseNoteFragment.MyHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    /**
     * 笔记更多按钮点击
     */
    @Override
    public void onClick(View view) {
        /*获取dialog的位置*/
        int[] location = new int[2];
        // The dialog's x is a fixed 30dp, and its y is the button's top on screen minus the status
        // bar height and 50dp. For example, a button at 900px with a 60px status bar at 3x density
        // (50dp is 150px) gives 690px.
        holder.mIvMyNoteMore.getLocationOnScreen(location);

        CourseNoteDialog courseNoteDialog = new CourseNoteDialog( adapter.fragment.getActivity(),
                DeviceUtil.dpToPxRoundedApp(30),
                location[1] - StatusBarUtils.getStatusBarHeight() - DeviceUtil.dpToPxRoundedApp(50));
        courseNoteDialog.show();
        courseNoteDialog.setOnButtonClickListener(new MyNoteMoreDialogListener(this));

    }

}
