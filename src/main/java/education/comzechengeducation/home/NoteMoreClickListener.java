/*
 * Opens the more-actions dialog for a note's author-header button, which the adapter shows only on
 * the signed-in user's own notes. The dialog is placed beside the button, and its buttons go to a
 * NoteMoreDialogListener that keeps this listener's adapter and position.
 */
package education.comzechengeducation.home;

import android.view.View;

import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.widget.dialog.CourseNoteDialog;

/**
 * 笔记更多按钮点击
 */
class NoteMoreClickListener implements View.OnClickListener {

    final CourseNoteFragment.CourseNoteAdapter adapter;
    final CourseNoteFragment.MyHolder holder;
    final int position;

    NoteMoreClickListener(CourseNoteFragment.CourseNoteAdapter adapter, CourseNoteFragment.MyHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    /**
     * 笔记更多按钮弹窗
     */
    @Override
    public void onClick(View view) {
        /*获取dialog的位置*/
        int[] location = new int[2];
        // x is a fixed 30dp. y is the button's top on screen minus the status bar height and 50dp,
        // so a button at 900px with a 60px bar and 150px for 50dp gives 690px.
        holder.mIvNoteMore.getLocationOnScreen(location);
        //弹出dialog
        CourseNoteDialog courseNoteDialog = new CourseNoteDialog(adapter.fragment.getActivity(),
                DeviceUtil.dpToPxRoundedApp(30),
                location[1] - StatusBarUtils.getStatusBarHeight() - DeviceUtil.dpToPxRoundedApp(50));
        courseNoteDialog.show();
        courseNoteDialog.setOnButtonClickListener(new NoteMoreDialogListener(this));
    }


}
