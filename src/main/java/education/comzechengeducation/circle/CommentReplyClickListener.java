/*
 * Handles a tap on a reply row's reply button. Logged-out users are sent to login, and a row whose
 * user is deleted only shows a toast. Otherwise the row's BottomArticleDialog opens, and a
 * CommentReplyArticleListener is installed to send the typed text. A new instance is made on each
 * bind, holding that bind's position.
 */
package education.comzechengeducation.circle;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.login.LoginActivity;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.widget.dialog.BottomArticleDialog;

import net.nashlegend.anypref.AnyPref;

class CommentReplyClickListener implements View.OnClickListener {
    /**
     * The row is adapter.outer.replies at position. holder is cast to MyHolder in onClick, so only
     * reply rows may be passed.
     */
    final TrendsCommentDetailActivity.CommentAdapter adapter;
    final int position;
    final BottomArticleDialog dialog;
    final RecyclerView.ViewHolder holder;

    CommentReplyClickListener(TrendsCommentDetailActivity.CommentAdapter adapter, int position, BottomArticleDialog dialog, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.dialog = dialog;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        boolean isLogin = AnyPref.getPrefs(AnyPrefConfig.sampleclean)
                .getBoolean(AnyPrefConfig.mIsLogin, false);
        if (!isLogin) {
            // The cast requires adapter.context to be an Activity; the activity passes itself when
            // creating CommentAdapter.
            LoginActivity.logoutAndOpen((Activity) adapter.context);
            return;
        }
        // Deleted users cannot be replied to; the toast replaces the dialog.
        if (adapter.outer.replies.get(position).getAppCommunityUserData().isDelete()) {
            ToastUtil.showToast("该用户已注销");
            return;
        }

        dialog.show();
        // The hint is "回复：" plus the name currently shown in this row.
        dialog.setData("发送", "回复：" + ((TrendsCommentDetailActivity.MyHolder) holder).mTvUserName.getText().toString());
        // Content taps on the same row share this dialog and install their own listener on it.
        dialog.setOnArticleClickListener(new CommentReplyArticleListener(CommentReplyClickListener.this));
    }
}
