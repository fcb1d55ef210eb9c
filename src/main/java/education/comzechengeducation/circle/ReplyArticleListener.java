/*
 * Sends text from the header reply dialog as a reply to the comment, not to a reply. It passes
 * type 2, reply id 0 and a null user id, and reads dynamicId with a default of 0.
 */
package education.comzechengeducation.circle;

import education.comzechengeducation.widget.dialog.BottomArticleDialog;

class ReplyArticleListener implements BottomArticleDialog.OnArticleClickListener {
    final ReplyClickListener listener;

    ReplyArticleListener(ReplyClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onArticleClick(String content) {
        StudyCircleFun.sendReply(listener.dialog,
                listener.activity.getIntent().getIntExtra("dynamicId", 0),
                listener.activity.trendsItem.getAppCommunityCommentData().getCommentId(),
                0, 2,
                content, null);
    }
}
