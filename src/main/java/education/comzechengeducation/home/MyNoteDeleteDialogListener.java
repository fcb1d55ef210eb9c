/*
 * Handles the delete confirmation started from the my-note more button. Confirm sends a delete for
 * the note id found at the stored position, with the reply going to MyNoteDeleteRequestListener,
 * and cancel does nothing.
 */
package education.comzechengeducation.home;

import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.widget.dialog.CentreDialog;

/**
 * 删除笔记回调监听
 */
class MyNoteDeleteDialogListener implements CentreDialog.OnButtonClickListener {

    final MyNoteMoreDialogListener dialogListener;

    MyNoteDeleteDialogListener(MyNoteMoreDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void onConfirmClick() {
        // The id is looked up in noteList when confirm is pressed.
        ApiRequest.deleteCourseNotes(String.valueOf(dialogListener.moreClickListener.adapter.fragment.noteList.get(dialogListener.moreClickListener.position).getId()), new MyNoteDeleteRequestListener(this));
    }

    @Override
    public void onCancelClick() {

    }


}
