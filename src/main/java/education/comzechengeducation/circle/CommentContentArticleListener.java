/*
 * Sends the text typed into a reply row's bottom dialog through StudyCircleFun.sendReply.
 * CommentContentClickListener shows that dialog and installs this listener when the row's content
 * text is tapped.
 */
package education.comzechengeducation.circle;

import education.comzechengeducation.widget.dialog.BottomArticleDialog;

class CommentContentArticleListener implements BottomArticleDialog.OnArticleClickListener {
    final CommentContentClickListener listener;

    CommentContentArticleListener(CommentContentClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onArticleClick(String content) {
        // Row data is read from the captured position at send time. It passes dynamicId (0 if the
        // extra is absent), the comment id, and that row's reply id and user id, with type code 3.
        // The header listeners pass 2, reply id 0 and a null user id instead.
        StudyCircleFun.sendReply(listener.dialog,
                listener.adapter.outer.getIntent().getIntExtra("dynamicId", 0),
                listener.adapter.outer.trendsItem.getAppCommunityCommentData().getCommentId(),
                listener.adapter.outer.replies.get(listener.position).getAppCommunityCommentReplyData().getReplyId(), 3, content,
                listener.adapter.outer.replies.get(listener.position).getAppCommunityUserData().getUserId());
    }
}
