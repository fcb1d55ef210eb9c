/*
 * Opens the shared BottomArticleDialog when the header comment's text is tapped, for logged-in
 * users only. It then installs a ContentArticleListener that sends the typed text as a reply to
 * that comment.
 */
package education.comzechengeducation.circle;

import android.view.View;

import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.login.LoginActivity;
import education.comzechengeducation.widget.dialog.BottomArticleDialog;

import net.nashlegend.anypref.AnyPref;

class ContentClickListener implements View.OnClickListener {
    final TrendsCommentDetailActivity activity;
    final BottomArticleDialog dialog;

    ContentClickListener(TrendsCommentDetailActivity activity, BottomArticleDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The login flag comes from AnyPref; when false the user goes to
        // LoginActivity.logoutAndOpen and no dialog is shown.
        boolean isLogin = AnyPref.getPrefs(AnyPrefConfig.sampleclean)
                .getBoolean(AnyPrefConfig.mIsLogin, false);
        if (!isLogin) {
            LoginActivity.logoutAndOpen(activity);
            return;
        }
        dialog.show();
        // activity.mTvUserName was filled in onCreate, so the hint names the comment's author.
        dialog.setData("发送", "回复：" + activity.mTvUserName.getText().toString());
        dialog.setOnArticleClickListener(new ContentArticleListener(ContentClickListener.this));
    }
}
