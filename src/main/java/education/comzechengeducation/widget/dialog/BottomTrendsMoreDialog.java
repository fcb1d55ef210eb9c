/*
 * A bottom sheet of "more" actions for a dynamic, a comment or a reply, whose two action rows are
 * relabelled for the current user. setData reads the stored user id and compares it with the
 * dynamic author and the comment author to choose which rows show and what they say. The click
 * handler reads the same ids and labels back to pick an action. It either opens ReportActivity, or
 * shows a CentreDialog confirm that sends a delete request and posts a CommentCountEvent. Views
 * are bound in onCreateView, so setData has to run after that and before any click.
 */
package education.comzechengeducation.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.flyco.dialog.widget.base.BottomBaseDialog;

import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.circle.TrendsCircleBean;
import education.comzechengeducation.circle.ReportActivity;
import education.comzechengeducation.event.CommentCountEvent;
import education.comzechengeducation.util.StringUtil;
import education.comzechengeducation.util.ToastUtil;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.EventBus;

//动态
public class BottomTrendsMoreDialog extends BottomBaseDialog<BottomTrendsMoreDialog> {

    @BindView(R.id.tv_action_1)
    TextView mTvAction1;
    @BindView(R.id.tv_action_2)
    TextView mTvAction2;
    /**
     * Its visibility is copied from action 1 at the end of setData, so it shows and hides together
     * with that row.
     */
    @BindView(R.id.mView)
    View mView;

    /**
     * Assigned only in setData from the AnyPref store, and read by the click handler, so a click
     * before setData has no user id to compare.
     */
    private String selfUserId;

    /**
     * Besides the report and delete target, it picks the id sent. 1 sends dynamicId, 2 sends
     * commentId, and any other value, not only 3, sends replyId.
     */
    private int type;//1 动态 2 评论 3 回复

    private int dynamicId;

    private int commentId;

    private int replyId;

    private String trendsUserId;

    private String commentUserId;

    /**
     * Not used for any decision here; it is passed on unchanged in the CommentCountEvent posted
     * after a delete.
     */
    private int replies;

    public BottomTrendsMoreDialog(Context context) {
        super(context);
    }


    /**
     * Handles all three rows. Cancel always closes. Action 1 reports or does nothing, and action 2
     * reports or asks to delete, depending on the state setData left.
     */
    @OnClick({R.id.tv_action_1, R.id.tv_action_2, R.id.tv_cancel})
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel://取消
                dismiss();
                break;
            case R.id.tv_action_1:
                // An empty commentUserId means the target is the dynamic itself; action 1 then
                // does nothing and the sheet stays open.
                if (!StringUtil.isNullOrEmpty(commentUserId)) {
                    // Reporting from action 1 happens only when the user wrote the dynamic but not
                    // the comment. That is the one case where setData labels action 1 "举报".
                    // Otherwise the early return skips the dismiss below.
                    if (selfUserId.equals(trendsUserId) && !selfUserId.equals(commentUserId)) {
                        // Target id by type. For example, type 2 with commentId 57 reports 57, and
                        // type 3 reports replyId.
                        ReportActivity.start((Activity) mContext,type, type == 1 ? dynamicId : type == 2 ? commentId : replyId);
                    } else {
                        return;
                    }
                    dismiss();
                }
                break;
            case R.id.tv_action_2:
                // The sheet closes before branching, so the confirm dialog opened below stands
                // alone on screen.
                dismiss();
                // Chooses between report and delete by the exact label setData wrote on this row.
                if (mTvAction2.getText().toString().equals("举报")) {//举报
                    ReportActivity.start((Activity) mContext, type,type == 1 ? dynamicId : type == 2 ? commentId : replyId);
                } else {//删除
                    CentreDialog centreDialog = new CentreDialog((Activity)mContext);
                    centreDialog.show();
                    // The prompt ends with the item kind. For example, type 2 gives "确定要删除本条评论？".
                    centreDialog.setData("删除", "取消", "确定要删除本条"+(type == 1 ? "动态？" : type == 2 ? "评论？" : "回复？"), "");
                    centreDialog.setColor(R.color.colorFF5040, R.color.color333333, 0, 0);
                    centreDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
                        @Override
                        public void onCancelClick() {
                            // The delete request is sent from onCancelClick, using the same
                            // type-to-id mapping as reporting. A failed request is ignored, with
                            // no toast and no event.
                            ApiRequest.deleteComment(type, type == 1 ? dynamicId : type == 2 ? commentId : replyId, new ResponseCallback<TrendsCircleBean>() {
                                @Override
                                public void onResponse(TrendsCircleBean bean) {
                                    ToastUtil.showToast("删除成功");
                                    // Posted only after the server answers. All three ids, the
                                    // type and replies go out so that listeners can find and
                                    // update the deleted item.
                                    EventBus.getDefault().post(new CommentCountEvent(dynamicId, commentId, replyId, type, false,replies));
                                }

                                @Override
                                public void onErrorResponse(VolleyError error) {

                                }
                            });
                        }

                        @Override
                        public void onConfirmClick() {}
                    });

                }
                dismiss();
                break;
        }
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.dialog_bottom_trends_more, null);
        getWindow().setDimAmount(0.8f);// 控制透明度(淡化的黑色)
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // The bound fields are filled here, and setData writes to them. So setData only works once
        // this method has run.
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    /**
     * Stores the target ids and lays out the rows from three facts: whether the user wrote the
     * dynamic, whether commentUserId is empty, and whether the user wrote the comment. The user's
     * own items get only a red delete row. For another user's comment on the user's dynamic, the
     * rows are report plus delete. For other users' items, the rows are the caller's action_1 text
     * plus report.
     */
    public void setData(int type, int dynamicId, int commentId, int replyId, String trendsUserId, String commentUserId, String action_1, int replies) {
        this.type = type;
        this.dynamicId = dynamicId;
        this.commentId = commentId;
        this.replyId = replyId;
        this.trendsUserId = trendsUserId;
        this.commentUserId = commentUserId;
        this.replies = replies;
        // The default "" is returned when no id is stored, and every later equals check runs
        // against that value.
        selfUserId = AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mUserId, "");
        if (selfUserId.equals(trendsUserId)) {//作者自己，回复 or 评论
            if (StringUtil.isNullOrEmpty(commentUserId)) {//动态
                mTvAction1.setText(action_1);
                mTvAction1.setTextSize(13f);
                mTvAction1.setVisibility(View.GONE);
                mTvAction2.setText("删除本条动态");
                mTvAction2.setBackgroundResource(R.drawable.bg_white_short_top_18);
                mTvAction2.setTextColor(getContext().getResources().getColor(R.color.colorFF3C1A));
            } else {//动态下的，回复或者评论
                if (selfUserId.equals(commentUserId)) {//动态作者自己的回复
                    mTvAction1.setText(action_1);
                    mTvAction1.setTextSize(13f);
                    mTvAction1.setVisibility(View.GONE);
                    mTvAction2.setText("删除本条评论");
                    mTvAction2.setTextColor(getContext().getResources().getColor(R.color.colorFF3C1A));
                    mTvAction2.setBackgroundResource(R.drawable.bg_white_short_top_18);
                } else {//别人的回复
                    // Action 1 is visible as a report row only in this branch, which is the same
                    // case that the click handler's reporting condition accepts.
                    mTvAction1.setText("举报");
                    mTvAction1.setTextSize(16f);
                    mTvAction1.setVisibility(View.VISIBLE);
                    mTvAction1.setBackgroundResource(R.drawable.bg_white_short_top_18);
                    mTvAction1.setTextColor(getContext().getResources().getColor(R.color.color333333));
                    mTvAction2.setText("删除本条评论");
                    mTvAction2.setTextColor(getContext().getResources().getColor(R.color.colorFF3C1A));
                }
            }
        } else {
            if (StringUtil.isNullOrEmpty(commentUserId)) {//动态
                mTvAction1.setText(action_1);
                mTvAction1.setBackgroundResource(R.color.black00);
                mTvAction1.setTextSize(13f);
                mTvAction1.setVisibility(View.VISIBLE);
                mTvAction2.setText("举报");
                mTvAction2.setTextColor(getContext().getResources().getColor(R.color.color333333));
            } else {//动态下的，回复或者评论
                if (selfUserId.equals(commentUserId)) {//自己的回复
                    mTvAction1.setText(action_1);
                    mTvAction1.setTextSize(13f);
                    mTvAction1.setVisibility(View.GONE);
                    mTvAction2.setText("删除本条评论");
                    mTvAction2.setTextColor(getContext().getResources().getColor(R.color.colorFF3C1A));
                    mTvAction2.setBackgroundResource(R.drawable.bg_white_short_top_18);
                } else {
                    // Action 1 shows the caller's text here, but a tap in this case does nothing,
                    // because the click handler requires the user to be the dynamic author.
                    mTvAction1.setText(action_1);
                    mTvAction1.setTextSize(13f);
                    mTvAction1.setVisibility(View.VISIBLE);
                    mTvAction1.setBackgroundResource(R.color.black00);
                    mTvAction2.setText("举报");
                    mTvAction2.setTextColor(getContext().getResources().getColor(R.color.color333333));
                }
            }
        }
        // Runs after every branch, so mView always ends up matching action 1's final visibility.
        mView.setVisibility(mTvAction1.getVisibility());
    }

    @Override
    public void setUiBeforShow() {

    }
}
