/*
 * Mock-exam menu screen with three entries: chapter practice, random question drawing and an
 * online machine drill. Random drawing requires login and a purchased question bank. Without the
 * purchase, a dialog offers membership, and confirming it opens OpenQuestionActivity. The dialog
 * is built once in onCreate and reused on each tap.
 */
package education.comzechengeducation.question.analog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.login.LoginActivity;
import education.comzechengeducation.question.chapter.ChapterActivity;
import education.comzechengeducation.question.open.OpenQuestionActivity;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.web.WebActivity;
import education.comzechengeducation.widget.dialog.CentreDialog;

import net.nashlegend.anypref.AnyPref;

/**
 * @ Note -> 模拟考试
 */
public class AnalogActivity extends BaseActivity {

    private CentreDialog dialog;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, AnalogActivity.class));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // After the default back handling, this activity is also passed to
        // ActivityManagerUtil.finishActivity.
        ActivityManagerUtil.getInstance().finishActivity(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_analog);
        ButterKnife.bind(this);
        // Resets the mQuestionExam preference to false each time this screen is created; apply
        // writes it without blocking.
        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mQuestionExam, false).apply();

        dialog = new CentreDialog(this);
        dialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {

            @Override
            public void onCancelClick() {
            }

            @Override
            public void onConfirmClick() {
                OpenQuestionActivity.start(AnalogActivity.this);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Logs this screen as the previous page whenever it leaves the foreground.
        BuriedPointUtil.savePreviousPage("模拟考试","","三级页");
    }

    @OnClick({R.id.mConstraintLayout1, R.id.mConstraintLayout2, R.id.mConstraintLayout3})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.mConstraintLayout1:
				// Opens ChapterActivity with the argument 2; this entry makes no login or purchase
				// check.
				ChapterActivity.launch(this, 2);
                break;
            case R.id.mConstraintLayout2:
                //随机抽题
                if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false)) {
                    LoginActivity.logoutAndOpen(AnalogActivity.this);
                    return;
                }

                // The purchase flag defaults to false, so a user whose purchase state was never
                // stored sees the membership dialog.
                if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsQuestionBuy, false)) {
                    dialog.show();
                    // Sets the dialog texts after showing it: cancel, open membership, a title
                    // saying the user is on a trial, and a message about unlocking all questions
                    // and member features.
                    dialog.setData("取消", "开通会员", "您当前为体验用户", "开通题库会员，解锁2w+题目及全部会员特权功能");
                    dialog.setIcon(R.mipmap.dialog_enroll);
                    return;
                }

                // Reached only when the user is both logged in and has purchased.
                SetQuestionActivity.start(this);


                break;
            case R.id.mConstraintLayout3:
                //上机演练
                WebActivity.start(this, "上机演练", "https://www.exam-portal.example/exam-free.html#/");
                break;
        }
    }

}
