/*
 * Wires a MineFragment to its inflated view tree. The constructor looks up each required view by
 * resource id inside source, stores most of them in the fragment's fields, and attaches debounced
 * click listeners that forward to the fragment's onclick or onclick1 handlers. Views that only
 * carry a click handler are kept in this object's private fields rather than on the fragment, so
 * unbind can later detach their listeners. The constructor runs on the UI thread with a source
 * that contains every id below; unbind runs at most once afterward and nulls every bound fragment
 * field. A missing id or a view of the wrong type throws during construction rather than leaving a
 * null field.
 */
package education.comzechengeducation.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.RoundImageView;
import education.comzechengeducation.widget.RoundRelativeLayout;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;
import education.comzechengeducation.widget.loadrecyclerview.RlmScrollView;

/**
 * Holds the fragment it wired plus one reference per clickable view, which is all the state unbind
 * needs; target also serves as the bound or unbound flag.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means the bindings were already
   * released, which unbind uses to reject a second call.
   */
  private MineFragment target;

  /**
   * Each view* field keeps the clickable view found for one id so unbind can remove its listener;
   * several of these views have no fragment field, so this is the only reference to them kept
   * here.
   */
  private View viewClYesLogin;

  private View viewTextSkillOpen;

  private View viewLinearMedal;

  private View viewLinearCertificate;

  private View viewIvUserIcon;

  private View viewConstraintReal;

  private View viewLoginPhone;

  private View viewTvMineLogin;

  private View viewLoginWechat;

  private View viewLoginSms;

  private View viewLoginPass;

  private View viewIvMineKefu;

  private View viewLinearIdentitySelect;

  private View viewRelativeLayout2;

  private View viewIvMineScan;

  private View viewClProblem;

  private View viewClMyOrder;

  private View viewClMyReal;

  private View viewClMyNotice;

  private View viewClMineSet;

  private View viewClZhengshu;

  private View viewClXunzhang;

  private View viewClJifen;

  private View viewClKaquan;

  private View viewClStudyDate;

  private View viewRelativeLayout1;

  /**
   * The lookups stop at the first missing or mistyped view with an exception, and fields assigned
   * before that point stay set on the fragment.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused scratch reference for each view that gets a click listener. The same found view is
    // cast into a fragment field, saved for unbind and given a listener without being looked up
    // twice.
    View view;
    // findRequiredViewAsType finds the id under source and casts it to the given class; the quoted
    // text only feeds the message thrown when the view is absent or of another type.
    target.mRefreshLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLoadMoreLayout, "field 'mRefreshLoadMoreLayout'", RefreshLoadMoreLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", RlmScrollView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mConstraintLayoutTop = Utils.findRequiredViewAsType(source, R.id.mConstraintLayoutTop, "field 'mConstraintLayoutTop'", ConstraintLayout.class);
    // The not-logged-in and logged-in headers are both bound unconditionally, so both ids must
    // exist in the layout regardless of which one the fragment shows.
    target.mClNotLogin = Utils.findRequiredViewAsType(source, R.id.cl_not_login, "field 'mClNotLogin'", ConstraintLayout.class);
    // Views that need both a field and a handler are found untyped first, because the listener
    // goes on the plain View while the field needs the cast type.
    view = Utils.findRequiredView(source, R.id.cl_yes_login, "field 'mClYesLogin' and method 'onclick1'");
    // castView does the type check separately, so a wrong class here throws with the field
    // description rather than the method one.
    target.mClYesLogin = Utils.castView(view, R.id.cl_yes_login, "field 'mClYesLogin'", ConstraintLayout.class);
    viewClYesLogin = view;
    // DebouncingOnClickListener ignores further clicks, on this or any other debounced view, until
    // the main looper has moved past the current one, so a fast double tap triggers the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so onclick1 has to tell the many views routed to it
        // apart by their id.
        target.onclick1(p0);
      }
    });
    target.mClUserSet = Utils.findRequiredViewAsType(source, R.id.cl_user_set, "field 'mClUserSet'", ConstraintLayout.class);
    target.mLinearVip = Utils.findRequiredViewAsType(source, R.id.linear_vip, "field 'mLinearVip'", LinearLayout.class);
    target.mSkillChanxueVip = Utils.findRequiredViewAsType(source, R.id.skill_chanxue_vip, "field 'mSkillChanxueVip'", RoundRelativeLayout.class);
    target.mTextSkillChanxueContent = Utils.findRequiredViewAsType(source, R.id.text_skill_chanxue_content, "field 'mTextSkillChanxueContent'", TextView.class);
    // This view is routed to onclick, not onclick1; which handler a view uses is fixed only by
    // this listener.
    view = Utils.findRequiredView(source, R.id.text_skill_open, "field 'mTextSkillOpen' and method 'onclick'");
    target.mTextSkillOpen = Utils.castView(view, R.id.text_skill_open, "field 'mTextSkillOpen'", TextView.class);
    viewTextSkillOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mLinearStudyCircleData = Utils.findRequiredViewAsType(source, R.id.linear_study_circle_data, "field 'mLinearStudyCircleData'", LinearLayout.class);
    target.mTextLikeCount = Utils.findRequiredViewAsType(source, R.id.text_like_count, "field 'mTextLikeCount'", TextView.class);
    target.mTextFansCount = Utils.findRequiredViewAsType(source, R.id.text_fans_count, "field 'mTextFansCount'", TextView.class);
    target.mTextFollowCount = Utils.findRequiredViewAsType(source, R.id.text_follow_count, "field 'mTextFollowCount'", TextView.class);
    target.mLinearOrderData = Utils.findRequiredViewAsType(source, R.id.linear_order_data, "field 'mLinearOrderData'", LinearLayout.class);
    target.mTextOrderCount = Utils.findRequiredViewAsType(source, R.id.text_order_count, "field 'mTextOrderCount'", TextView.class);
    target.mTextOrderContent = Utils.findRequiredViewAsType(source, R.id.text_order_content, "field 'mTextOrderContent'", TextView.class);
    target.mTextJifenCount = Utils.findRequiredViewAsType(source, R.id.text_jifen_count, "field 'mTextJifenCount'", TextView.class);
    target.mTextJifenContent = Utils.findRequiredViewAsType(source, R.id.text_jifen_content, "field 'mTextJifenContent'", TextView.class);
    target.mTextKaquanCount = Utils.findRequiredViewAsType(source, R.id.text_kaquan_count, "field 'mTextKaquanCount'", TextView.class);
    target.mTextKaquanContent = Utils.findRequiredViewAsType(source, R.id.text_kaquan_content, "field 'mTextKaquanContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_medal, "field 'mLinearMedal' and method 'onclick1'");
    target.mLinearMedal = Utils.castView(view, R.id.linear_medal, "field 'mLinearMedal'", LinearLayout.class);
    viewLinearMedal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick1(p0);
      }
    });
    target.mTextGetMedal = Utils.findRequiredViewAsType(source, R.id.text_get_medal, "field 'mTextGetMedal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_certificate, "field 'mLinearCertificate' and method 'onclick1'");
    target.mLinearCertificate = Utils.castView(view, R.id.linear_certificate, "field 'mLinearCertificate'", LinearLayout.class);
    viewLinearCertificate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick1(p0);
      }
    });
    target.mTextCertificate = Utils.findRequiredViewAsType(source, R.id.text_certificate, "field 'mTextCertificate'", TextView.class);
    target.mTextRole = Utils.findRequiredViewAsType(source, R.id.text_role, "field 'mTextRole'", TextView.class);
    target.mTvTopUserName = Utils.findRequiredViewAsType(source, R.id.tv_top_user_name, "field 'mTvTopUserName'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvXunzhangContent = Utils.findRequiredViewAsType(source, R.id.tv_xunzhang_content, "field 'mTvXunzhangContent'", TextView.class);
    // The avatar field is typed as RoundImageView, so the layout must declare that class or a
    // subclass under this id for the cast to pass.
    view = Utils.findRequiredView(source, R.id.iv_user_icon, "field 'mIvUserIcon' and method 'onclick1'");
    target.mIvUserIcon = Utils.castView(view, R.id.iv_user_icon, "field 'mIvUserIcon'", RoundImageView.class);
    viewIvUserIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.constraint_real, "field 'mConstraintReal' and method 'onclick1'");
    target.mConstraintReal = Utils.castView(view, R.id.constraint_real, "field 'mConstraintReal'", ConstraintLayout.class);
    viewConstraintReal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick1(p0);
      }
    });
    // mView and mView1 use the untyped lookup, so any view class under these ids is accepted and
    // only absence fails.
    target.mView = Utils.findRequiredView(source, R.id.mView, "field 'mView'");
    target.mTvZhengshuCount = Utils.findRequiredViewAsType(source, R.id.tv_zhengshu_count, "field 'mTvZhengshuCount'", TextView.class);
    target.mView1 = Utils.findRequiredView(source, R.id.mView1, "field 'mView1'");
    target.mTvCourseContent = Utils.findRequiredViewAsType(source, R.id.tv_course_content, "field 'mTvCourseContent'", TextView.class);
    target.mTvQuestionContent = Utils.findRequiredViewAsType(source, R.id.tv_question_content, "field 'mTvQuestionContent'", TextView.class);
    target.mTvTotalStudyTime = Utils.findRequiredViewAsType(source, R.id.tv_total_study_time, "field 'mTvTotalStudyTime'", TextView.class);
    target.mIvCourseVipAngleMark = Utils.findRequiredViewAsType(source, R.id.iv_course_vip_angle_mark, "field 'mIvCourseVipAngleMark'", ImageView.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
    // From here on the ids are bound for their click only: the description names just the method,
    // the fragment gets no field, and the private view* field is the sole reference kept.
    view = Utils.findRequiredView(source, R.id.login_phone, "method 'onclick'");
    viewLoginPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // This login button is the only view wired to both handlers, which is why the description
    // names two methods.
    view = Utils.findRequiredView(source, R.id.tv_mine_login, "method 'onclick' and method 'onclick1'");
    viewTvMineLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onclick always runs before onclick1 with the same view, so any state onclick changes is
        // already visible to onclick1.
        target.onclick(p0);
        target.onclick1(p0);
      }
    });
    // The WeChat, SMS and password entries share onclick with the phone entry, so that handler
    // receives four login views and has to distinguish them by the passed view.
    view = Utils.findRequiredView(source, R.id.login_wechat, "method 'onclick'");
    viewLoginWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_sms, "method 'onclick'");
    viewLoginSms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_pass, "method 'onclick'");
    viewLoginPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The kefu icon, identity selector and mRelativeLayout2 below also go to onclick rather than
    // onclick1.
    view = Utils.findRequiredView(source, R.id.iv_mine_kefu, "method 'onclick'");
    viewIvMineKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_identity_select, "method 'onclick'");
    viewLinearIdentitySelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRelativeLayout2, "method 'onclick'");
    viewRelativeLayout2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The scan icon and every row below feed onclick1, the same handler as the logged-in header,
    // medal, certificate, avatar and real-name block above.
    view = Utils.findRequiredView(source, R.id.iv_mine_scan, "method 'onclick1'");
    viewIvMineScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick1(p0);
      }
    });
    // Each cl_* row follows the same pattern: required lookup, reference saved for unbind,
    // debounced listener forwarding to onclick1.
    view = Utils.findRequiredView(source, R.id.cl_problem, "method 'onclick1'");
    viewClProblem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_my_order, "method 'onclick1'");
    viewClMyOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_my_real, "method 'onclick1'");
    viewClMyReal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_my_notice, "method 'onclick1'");
    viewClMyNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_mine_set, "method 'onclick1'");
    viewClMineSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_zhengshu, "method 'onclick1'");
    viewClZhengshu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_xunzhang, "method 'onclick1'");
    viewClXunzhang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_jifen, "method 'onclick1'");
    viewClJifen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_kaquan, "method 'onclick1'");
    viewClKaquan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_study_date, "method 'onclick1'");
    viewClStudyDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick1(p0);
      }
    });
    // mRelativeLayout1 gets only a listener, unlike mRelativeLayout, which is bound as a field
    // with no listener, and mRelativeLayout2, which goes to onclick.
    view = Utils.findRequiredView(source, R.id.mRelativeLayout1, "method 'onclick1'");
    viewRelativeLayout1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick1(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local so the fragment's fields can still be nulled below after this
    // binding already counts as cleared.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing before the remaining steps means a repeated unbind hits the check above even if a
    // later step throws.
    this.target = null;

    // Nulls every fragment field the constructor assigned, so the fragment no longer holds the old
    // view tree; fragment code that reads these fields afterward sees null.
    target.mRefreshLoadMoreLayout = null;
    target.scrollView = null;
    target.mRecyclerView = null;
    target.mConstraintLayoutTop = null;
    target.mClNotLogin = null;
    target.mClYesLogin = null;
    target.mClUserSet = null;
    target.mLinearVip = null;
    target.mSkillChanxueVip = null;
    target.mTextSkillChanxueContent = null;
    target.mTextSkillOpen = null;
    target.mLinearStudyCircleData = null;
    target.mTextLikeCount = null;
    target.mTextFansCount = null;
    target.mTextFollowCount = null;
    target.mLinearOrderData = null;
    target.mTextOrderCount = null;
    target.mTextOrderContent = null;
    target.mTextJifenCount = null;
    target.mTextJifenContent = null;
    target.mTextKaquanCount = null;
    target.mTextKaquanContent = null;
    target.mLinearMedal = null;
    target.mTextGetMedal = null;
    target.mLinearCertificate = null;
    target.mTextCertificate = null;
    target.mTextRole = null;
    target.mTvTopUserName = null;
    target.mTvUserName = null;
    target.mTvXunzhangContent = null;
    target.mIvUserIcon = null;
    target.mConstraintReal = null;
    target.mView = null;
    target.mTvZhengshuCount = null;
    target.mView1 = null;
    target.mTvCourseContent = null;
    target.mTvQuestionContent = null;
    target.mTvTotalStudyTime = null;
    target.mIvCourseVipAngleMark = null;
    target.mRelativeLayout = null;

    // Each listener is removed before its reference is dropped, because the listener's anonymous
    // class holds the fragment and would otherwise keep it reachable from the view for as long as
    // the view lives.
    viewClYesLogin.setOnClickListener(null);
    viewClYesLogin = null;
    viewTextSkillOpen.setOnClickListener(null);
    viewTextSkillOpen = null;
    viewLinearMedal.setOnClickListener(null);
    viewLinearMedal = null;
    viewLinearCertificate.setOnClickListener(null);
    viewLinearCertificate = null;
    viewIvUserIcon.setOnClickListener(null);
    viewIvUserIcon = null;
    viewConstraintReal.setOnClickListener(null);
    viewConstraintReal = null;
    viewLoginPhone.setOnClickListener(null);
    viewLoginPhone = null;
    // The dual-handler login button has a single listener like the others, so one removal covers
    // both handlers.
    viewTvMineLogin.setOnClickListener(null);
    viewTvMineLogin = null;
    viewLoginWechat.setOnClickListener(null);
    viewLoginWechat = null;
    viewLoginSms.setOnClickListener(null);
    viewLoginSms = null;
    viewLoginPass.setOnClickListener(null);
    viewLoginPass = null;
    viewIvMineKefu.setOnClickListener(null);
    viewIvMineKefu = null;
    viewLinearIdentitySelect.setOnClickListener(null);
    viewLinearIdentitySelect = null;
    viewRelativeLayout2.setOnClickListener(null);
    viewRelativeLayout2 = null;
    viewIvMineScan.setOnClickListener(null);
    viewIvMineScan = null;
    viewClProblem.setOnClickListener(null);
    viewClProblem = null;
    viewClMyOrder.setOnClickListener(null);
    viewClMyOrder = null;
    viewClMyReal.setOnClickListener(null);
    viewClMyReal = null;
    viewClMyNotice.setOnClickListener(null);
    viewClMyNotice = null;
    viewClMineSet.setOnClickListener(null);
    viewClMineSet = null;
    viewClZhengshu.setOnClickListener(null);
    viewClZhengshu = null;
    viewClXunzhang.setOnClickListener(null);
    viewClXunzhang = null;
    viewClJifen.setOnClickListener(null);
    viewClJifen = null;
    viewClKaquan.setOnClickListener(null);
    viewClKaquan = null;
    viewClStudyDate.setOnClickListener(null);
    viewClStudyDate = null;
    // Last of the listener views. Every view* field set in the constructor is cleared here, so
    // adding a clickable id means adding a field, a constructor block and a matching pair of lines
    // here.
    viewRelativeLayout1.setOnClickListener(null);
    viewRelativeLayout1 = null;
  }
}
