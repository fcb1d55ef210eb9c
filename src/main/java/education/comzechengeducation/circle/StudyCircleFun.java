/*
 * Static helpers shared by the study-circle screens: some update a view right away and then send
 * the matching API request, others bind user rows. Like, reply, comment, favorite and the medal
 * click first read the stored login flag; when it is false they open the login screen through
 * LoginActivity.logoutAndOpen instead. Like and favorite flip the clicked view's selected state
 * and adjust the model's count before their request is sent. Successful likes, replies and
 * comments are reported to other screens by posting an EventBus event. The follow and badge
 * helpers only restyle views from the values passed in.
 */
package education.comzechengeducation.circle;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.volley.VolleyError;

import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.circle.AppCommunityCommentData;
import education.comzechengeducation.bean.circle.AppCommunityDynamicData;
import education.comzechengeducation.bean.circle.AppCommunityUserData;
import education.comzechengeducation.bean.circle.TrendsCircleBean;
import education.comzechengeducation.event.CommentCountEvent;
import education.comzechengeducation.event.TimeStampEvent;
import education.comzechengeducation.login.LoginActivity;
import education.comzechengeducation.login.RefreshToken;
import education.comzechengeducation.util.DigitalUtlis;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.StringUtil;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.view.LoopScrollAvatar;
import education.comzechengeducation.widget.dialog.BottomArticleDialog;

import java.util.ArrayList;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.EventBus;

public class StudyCircleFun{
    //防止多次点赞问题
    public static boolean likeInProgress = false;

    //动态/评论的点赞。1:动态点赞、2:评论点赞、其他:回复点赞
    public static void toggleLike(RelativeLayout clickView, TextView textView, int type, AppCommunityDynamicData dynamicData, AppCommunityCommentData commentData, LoopScrollAvatar likeIcons, TextView likeNum, RelativeLayout likeView, ArrayList<String> likeIconData){
        // type picks the target: 1 likes the post in dynamicData, 2 likes the comment in
        // commentData, and any other value likes the reply in commentData. The model for the
        // chosen type must be non-null. likeView, likeNum and likeIconData are used only when
        // likeIcons is non-null.
        if (likeInProgress) return;
        // Checked before the flag is set, so sending the user to log in leaves likeInProgress
        // false.
        if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin,false)) {
            LoginActivity.logoutAndOpen((Activity) clickView.getContext());
            return;
        }
        likeInProgress = true;//点赞进行中
        // The state is flipped first, and the new state decides the action: selected now means a
        // like is sent, unselected means an unlike is sent.
        clickView.setSelected(!clickView.isSelected());//点赞心
        int id = type == 1 ? dynamicData.getDynamicId() : type == 2 ? commentData.getCommentId() :
                commentData.getReplyId();//点赞对象的id
        if (clickView.isSelected()) {
            // The count shown and stored is one more than the model's. A post with 5 likes becomes
            // 6, and the text is formatted from 6 with the label.
            int likesCount = dynamicData != null ? dynamicData.getLikes() + 1 : commentData.getLikes() + 1;
            textView.setText(DigitalUtlis.formatCountPlus(likesCount, "点赞"));//点赞数量
            if (type == 1) {
                dynamicData.setLikes(likesCount);
                dynamicData.setShowLikes(clickView.isSelected());
            } else {
                commentData.setLikes(likesCount);
                commentData.setShowLikes(clickView.isSelected());
            }
            // On success the event carries the target's id, type, new count and liked state so
            // other screens showing it can sync. On error only the flag is cleared.
            ApiRequest.insertLikes(type, id, new ApiRequestListener<TrendsCircleBean>() {
                @Override
                public void onSuccess(@NonNull education.comzechengeducation.bean.circle.TrendsCircleBean trendsCircleBean) {
                    super.onSuccess(trendsCircleBean);
                    likeInProgress = false;//点赞结束
                    if (type == 1)
                        EventBus.getDefault().post(new TimeStampEvent(dynamicData.getDynamicId(), type, dynamicData.getLikes(), dynamicData.isShowLikes()));
                    else
                        EventBus.getDefault().post(new TimeStampEvent(type == 2 ? commentData.getCommentId() : commentData.getReplyId(), type, commentData.getLikes(), commentData.isShowLikes()));
                }

                @Override
                public void onError() {
                    super.onError();
                    likeInProgress = false;//点赞结束
                }
            });
        } else {
            // Unlike subtracts one from the model's count, so 6 becomes 5.
            int likesCount = (dynamicData != null ? dynamicData.getLikes() : commentData.getLikes()) - 1;
            textView.setText(DigitalUtlis.formatCountPlus(likesCount, "点赞"));//点赞数量
            if (type == 1) {
                dynamicData.setLikes(likesCount);
                dynamicData.setShowLikes(clickView.isSelected());
            } else {
                commentData.setLikes(likesCount);
                commentData.setShowLikes(clickView.isSelected());
            }
            // Unlike goes through a plain ResponseCallback, so both outcomes are handled here
            // directly; the event posted is the same as for a like.
            ApiRequest.deleteLikes(type, id, new ResponseCallback<TrendsCircleBean>() {
                @Override
                public void onResponse(TrendsCircleBean response) {
                    likeInProgress = false;//点赞结束
                    if (type == 1)
                        EventBus.getDefault().post(new TimeStampEvent(dynamicData.getDynamicId(), type, dynamicData.getLikes(), dynamicData.isShowLikes()));
                    else
                        EventBus.getDefault().post(new TimeStampEvent(type == 2 ? commentData.getCommentId() : commentData.getReplyId(), type, commentData.getLikes(), commentData.isShowLikes()));
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    likeInProgress = false;//点赞结束
                }
            });
        }
        // Optional second like display for the same item. Its selected state and count text are
        // copied from the clicked view, and the avatar strip is reset from likeIconData on a like
        // or replaced from it on an unlike.
        if(likeIcons != null){
            likeView.setSelected(clickView.isSelected());
            likeNum.setText(textView.getText().toString());
            if (clickView.isSelected()){
                likeIcons.resetIcons(likeIconData);
            }else {
                likeIcons.replaceIcons(likeIconData);
            }
        }

    }

    //回复
    public static void sendReply(BottomArticleDialog dialog,int dynamicId,int commentId,
                                 int pageSource,int position, String commentContent, String replyUserId) {
        if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin,false)) {
            LoginActivity.logoutAndOpen((Activity) dialog.getContext());
            return;
        }
        // On success the dialog is closed and its data reset, a CommentCountEvent for this post,
        // comment and list position is posted, and a toast is shown. On error the dialog stays
        // open and only its data is reset.
        ApiRequest.publishCommentReply(dynamicId, commentId, replyUserId, commentContent, new ApiRequestListener<TrendsCircleBean>() {
            @Override
            public void onSuccess(@NonNull TrendsCircleBean trendsCircleBean) {
                super.onSuccess(trendsCircleBean);
                dialog.dismiss();
                dialog.setData("发送","");
                EventBus.getDefault().post(new CommentCountEvent(dynamicId,commentId,pageSource,position,true));
                ToastUtil.showToast("回复成功");
            }

            @Override
            public void onError() {
                super.onError();
                dialog.setData("发送","");
            }
        });
    }
    //评论
    public static void sendComment(BottomArticleDialog dialog, int dynamicId, int commentId, int pageSource, int position, String commentContent, String replyUserId) {
        if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin,false)) {
            LoginActivity.logoutAndOpen((Activity) dialog.getContext());
            return;
        }
        // Only the post id and the text go to the server. commentId, pageSource and position are
        // used only in the CommentCountEvent posted on success, which otherwise matches sendReply.
        ApiRequest.publishComment(dynamicId, commentContent, new ApiRequestListener<TrendsCircleBean>() {
            @Override
            public void onSuccess(@NonNull TrendsCircleBean trendsCircleBean) {
                super.onSuccess(trendsCircleBean);
                dialog.dismiss();
                dialog.setData("发送","");
                EventBus.getDefault().post(new CommentCountEvent(dynamicId,commentId,pageSource,position,true));
                ToastUtil.showToast("评论成功");
            }

            @Override
            public void onError() {
                super.onError();
                dialog.setData("发送","");
            }
        });
    }
    //公共背景部分
    public static void updateFollowState(LinearLayout
                                                 ll, ImageView imageView, TextView textView, boolean isfollow) {
        // The container is made visible in both branches, so this call also undoes any earlier
        // hiding.
        ll.setVisibility(View.VISIBLE);
        // The followed state uses the gray background and gray text and hides the icon; the
        // not-followed state uses the blue background and white text and shows the icon.
        if (isfollow) {
            ll.setBackgroundResource(R.drawable.bg_gray);
            imageView.setVisibility(View.GONE);
            textView.setText("已关注");
            textView.setTextColor(BaseApplication.getAppInstance().getResources().getColor(R.color.color9BA0A5));
        } else {
            ll.setBackgroundResource(R.drawable.bg_blue);
            imageView.setVisibility(View.VISIBLE);
            textView.setText("关注");
            textView.setTextColor(BaseApplication.getAppInstance().getResources().getColor(R.color.white));
        }
    }

    //公共背景部分
    public static void updateFollowButtons(TextView btn_follow1,TextView btn_follow2, boolean isFollowed) {
        // Both buttons always get the same style, so they stay in step. Unlike updateFollowState,
        // this changes no icon or visibility.
        if (isFollowed) {
            btn_follow1.setBackgroundResource(R.drawable.bg_gray);
            btn_follow1.setText("已关注");
            btn_follow1.setTextColor(BaseApplication.getAppInstance().getResources().getColor(R.color.color9BA0A5));
            btn_follow2.setBackgroundResource(R.drawable.bg_gray);
            btn_follow2.setText("已关注");
            btn_follow2.setTextColor(BaseApplication.getAppInstance().getResources().getColor(R.color.color9BA0A5));
        } else {
            btn_follow1.setBackgroundResource(R.drawable.bg_blue);
            btn_follow1.setText("关注");
            btn_follow1.setTextColor(BaseApplication.getAppInstance().getResources().getColor(R.color.white));
            btn_follow2.setBackgroundResource(R.drawable.bg_blue);
            btn_follow2.setText("关注");
            btn_follow2.setTextColor(BaseApplication.getAppInstance().getResources().getColor(R.color.white));
        }
    }

    //收藏/取消收藏
    public static void toggleFavorite(RelativeLayout clickView, TextView textView, int dynamicId, AppCommunityDynamicData dynamicData) {
        if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin,false)) {
            LoginActivity.logoutAndOpen((Activity) clickView.getContext());
            return;
        }
        // Uses the same flip-then-act order as toggleLike but has no in-progress flag, so each tap
        // sends its own request.
        clickView.setSelected(!clickView.isSelected());
        // Unselected after the flip means removing the favorite: stars go from, say, 3 to 2 and
        // the text is redrawn, while selected adds one. The request uses dynamicId, and neither
        // callback touches the view or the model.
        if (!clickView.isSelected()) {
            dynamicData.setStars(dynamicData.getStars() - 1);
            textView.setText(DigitalUtlis.formatCountPlus(dynamicData.getStars(), "收藏"));//收藏数量
            ApiRequest.deleteStar(dynamicId, new ResponseCallback<TrendsCircleBean>() {
                @Override
                public void onResponse(TrendsCircleBean response) {}

                @Override
                public void onErrorResponse(VolleyError error) {}
            });
        } else {
            dynamicData.setStars(dynamicData.getStars() + 1);
            textView.setText(DigitalUtlis.formatCountPlus(dynamicData.getStars(), "收藏"));//收藏数量
            ApiRequest.starDynamic(dynamicId, new ApiRequestListener<TrendsCircleBean>() {
                @Override
                public void onSuccess(@NonNull TrendsCircleBean trendsCircleBean) {
                    super.onSuccess(trendsCircleBean);
                }
            });
        }
    }

    //设置vip
    public static void setVipBadge(ImageView convertView, AppCommunityUserData appCommunityUserData) {
        // Checks run in priority order. A deleted account shows no badge even if it is VIP, the
        // official mark wins over the VIP mark, and a plain user gets none.
        if (appCommunityUserData.isDelete()) {
            convertView.setVisibility(View.GONE);
        } else if (appCommunityUserData.isShowOfficialVip()) {
            convertView.setVisibility(View.VISIBLE);
            convertView.setImageResource(R.mipmap.official_account);
        } else if (appCommunityUserData.isVip()) {
            convertView.setVisibility(View.VISIBLE);
            convertView.setImageResource(R.mipmap.course_vip_angle_mark);
        } else {
            convertView.setVisibility(View.GONE);
        }
    }
    //设置徽章
    public static void bindMedalIcon(Activity activity,ImageView imageView,AppCommunityUserData userData){
        // The badge is shown only for a user who is not deleted and has a non-empty medal icon.
        // The image is loaded and the click listener set even when it is hidden.
        imageView.setVisibility(userData.isDelete()||StringUtil.isNullOrEmpty(userData.getMedalIcon())?View.GONE:View.VISIBLE);
        GlideUtils.loadUrl(userData.getMedalIcon(), imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin,false)) {
                    LoginActivity.logoutAndOpen(activity);
                    return;
                }
                // The user id is parsed with Integer.valueOf, so it must be a decimal integer
                // string or the click throws NumberFormatException.
                RefreshToken.showMedal(activity,Integer.valueOf(userData.getUserId()));
            }
        });
    }
    //绑定用户头像和昵称
    public static void bindUserAvatar(Activity activity,ImageView avatarView, TextView nameView,AppCommunityUserData userData) {
        // For a deleted user the icon URL is not passed to the loader; 100 is the rounding value
        // given to GlideUtils.
        GlideUtils.loadRoundedUrl(userData.isDelete()?"": userData.getIcon(), avatarView,100);
        // Avatar and name clicks behave the same, with no login check: a deleted user gets a
        // toast, and any other user opens PersonalHomepageActivity for their user id.
        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userData.isDelete()) {
                    ToastUtil.showToast("该用户已注销");
                } else {
                    PersonalHomepageActivity.launch(activity,userData.getUserId());
                }
            }
        });
        // Nicknames longer than 10 characters are cut to their first 10 plus "...", so a
        // 12-character name shows 10 characters and the ellipsis while a 10-character one stays
        // whole. getNickname must not return null, even for deleted users, since it is read first.
        String nickName = userData.getNickname().length() > 10
                ? (userData.getNickname().substring(0, 10) + "...")
                : userData.getNickname();
        nameView.setText(userData.isDelete()?"该用户已注销":nickName);
        // Selected marks the name for VIP styling only under the conditions setVipBadge uses to
        // show the VIP mark: not deleted, not official, and VIP.
        nameView.setSelected(!userData.isDelete() && !userData.isShowOfficialVip() && userData.isVip());
        nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userData.isDelete()) {
                    ToastUtil.showToast("该用户已注销");
                } else {
                    PersonalHomepageActivity.launch(activity,userData.getUserId());
                }
            }
        });
    }
}
