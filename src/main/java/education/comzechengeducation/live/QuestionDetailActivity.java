/*
 * Declares the view fields and the click method that QuestionDetailActivity_ViewBinding fills in
 * and calls, on top of BaseActivity. The fields have package access so that a binder in the same
 * package can assign them directly; making them private would stop that.
 */
package education.comzechengeducation.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.widget.MyNestedScrollView;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;

/**
 * The screen QuestionDetailActivity_ViewBinding binds: the fields and click method it names.
 */
public class QuestionDetailActivity extends BaseActivity {

    TitleView mTitleView;
    RefreshLoadMoreLayout mRefreshLoadMoreLayout;
    MyNestedScrollView scrollView;
    RecyclerView mRecyclerView;
    ConstraintLayout mConstraintLayout;
    LinearLayout mLinearLayoutTemp;
    TextView mTvUserTitle;
    TextView mTvUserName;
    TextView mTvUserTime;
    TextView mTvUserProblem;
    ImageView mIvUserIcon;
    ImageView mIvCourseVipAngleMark;
    ImageView mIvUserProblemIcon;
    TextView mTvContentTitle2;
    TextView mTvAnswerName;
    TextView mTvAnswerTime;
    TextView mTvAnswerProblem;
    ImageView mIvAnswerIcon;
    ImageView mIvAnswerCourseVipAngleMark;
    ImageView mTvAnswerProblemIcon;
    ImageView mIvXunZhangIcon;
    ImageView mIvAnswerXunZhangIcon;
    RelativeLayout mRelativeLayout;
    LinearLayout mLinearLayout;
    LinearLayout mLinearLayout1;
    ImageView mIvBigPhono;

    /**
     * The binding refers to this method by its name and View parameter, so renaming it or changing
     * its signature breaks the click wiring.
     */
    public void onclick(View view) {
    }
}
