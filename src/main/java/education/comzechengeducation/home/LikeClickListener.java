/*
 * Handles a tap on a note's like button. A row already marked selected only gets a toast.
 * Otherwise a like is sent for the note at the captured position, and the reply goes to a
 * LikeRequestListener holding this listener.
 */
package education.comzechengeducation.home;

import android.view.View;

import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.util.ToastUtil;

/**
 * 笔记点赞按钮点击
 */
class LikeClickListener implements View.OnClickListener{

    final CourseNoteFragment.CourseNoteAdapter adapter;
    final CourseNoteFragment.MyHolder holder;
    final int position;

    LikeClickListener(CourseNoteFragment.CourseNoteAdapter adapter, CourseNoteFragment.MyHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        //已被点赞的笔记，不能再点赞
        if (holder.mLlUserFabulous.isSelected()) {
            ToastUtil.showToast("您已经点赞过了～");
            return;
        }

        // The note id is read from the fragment's current noteList at the bound position when the
        // tap happens.
        ApiRequest.likeCourseNote(adapter.fragment.noteList.get(position).getId(), new LikeRequestListener(this));
    }

}
