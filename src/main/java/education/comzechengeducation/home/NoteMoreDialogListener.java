/*
 * Handles the buttons of the more dialog opened from a public note's author header. Edit starts
 * CreateCourseNoteActivity for the note and position with request code 1000, whose result the
 * fragment's onActivityResult handles. Delete opens a confirm dialog answered by
 * NoteDeleteDialogListener, and the plan button does nothing.
 */
package education.comzechengeducation.home;

import education.comzechengeducation.widget.dialog.CentreDialog;
import education.comzechengeducation.widget.dialog.CourseNoteDialog;

/**
 * 笔记更多按钮对话框
 * CourseNoteDialog中的回调监听
 */
class NoteMoreDialogListener implements CourseNoteDialog.OnButtonClickListener {

    final NoteMoreClickListener moreClickListener;

    NoteMoreDialogListener(NoteMoreClickListener moreClickListener) {
        this.moreClickListener = moreClickListener;
    }

    /**
     * 加入学习计划按钮
     */
    @Override
    public void onPlanClick() {

    }

    /**
     * 修改笔记内容按钮
     */
    @Override
    public void onModifyClick() {
        // The static currentFragment, not the adapter's fragment, is passed to the editor as the
        // caller.
        CreateCourseNoteActivity.startForEdit(CourseNoteFragment.currentFragment, moreClickListener.adapter.fragment.noteList.get(moreClickListener.position), moreClickListener.position, 1000);
    }


    /**
     * 删除按钮，弹出确认对话框
     */
    @Override
    public void onDelectClick() {
        CentreDialog CentreDialog = new CentreDialog(moreClickListener.adapter.fragment.getActivity());
        CentreDialog.show();
        CentreDialog.setData("取消", "确认", "确认删除所选的笔记", "");
        CentreDialog.setOnButtonClickListener(new NoteDeleteDialogListener(this));
    }

}
