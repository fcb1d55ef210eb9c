/*
 * Builds tappable rich text for community posts and comments. Matched topic names, or a reply
 * target's "@account", get ClickableSpans drawn in a fixed blue with no underline. The view gets
 * the LocalLinkMovementMethod so taps reach those spans. A tap casts the passed Context to
 * Activity to open the topic detail or personal homepage screen, so callers must pass an Activity.
 */
package education.comzechengeducation.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import education.comzechengeducation.bean.circle.AppCommunityCommentData;
import education.comzechengeducation.bean.circle.AppCommunityDynamicData;
import education.comzechengeducation.bean.circle.TopicDataList;
import education.comzechengeducation.circle.PersonalHomepageActivity;
import education.comzechengeducation.circle.TopicDetailActivity;
import education.comzechengeducation.view.TextViewFixTouchConsume;
import education.comzechengeducation.widget.RoundBackgroundColorSpan;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RichTextUtil {

    /**
     * 设置动态内容
     */
    public static void setDynamicContent(Context context, TextView flContent, TextViewFixTouchConsume expand, ArrayList<TopicDataList> topicDataList, AppCommunityDynamicData topData) {
        // A sticky post is prefixed with the two-character label, so the rounded background span
        // at 0–2 covers exactly that prefix.
        String text = topData.isSticky() ? "置顶" : "";
        String content = StringUtil.isNullOrEmpty(topData.getContent()) ? "" : topData.getContent();
        text += content;
        // The post is neither sticky nor has content: the view is hidden and keeps whatever text
        // it had before.
        if (StringUtil.isNullOrEmpty(text)) {
            expand.setVisibility(View.GONE);
            return;
        }
        expand.setVisibility(StringUtil.isNullOrEmpty(topData.getContent()) && !topData.isSticky() ? View.GONE : View.VISIBLE);
        SpannableString spanContent = new SpannableString(text);
        if (topData.isSticky()) {
            RoundBackgroundColorSpan roundBgColorSpan = new RoundBackgroundColorSpan(Color.parseColor("#5B91FF"), Color.parseColor("#FFFFFF"));
            spanContent.setSpan(
                    roundBgColorSpan,
                    0,
                    2,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Each topic name is matched as a literal across the whole text, prefix included, and
        // every occurrence gets its own span; topicIndex is a per-iteration copy, so each span
        // opens its own topic's id.
        for (int i = 0; i < topicDataList.size(); i++) {
            int topicIndex = i;
            Matcher matcher = Pattern.compile(Pattern.quote(topicDataList.get(i).getName())).matcher(spanContent);
            while (matcher.find()) {
                int s = matcher.start();
                int e = matcher.end();
                final ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        TopicDetailActivity.start((Activity) context, topicDataList.get(topicIndex).getTopicId());
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#5B91FF"));  // 设置字体颜色
                        ds.setUnderlineText(false);
                        ds.clearShadowLayer();
                    }
                };
                //设置颜色
                spanContent.setSpan(clickableSpan, s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        expand.setText(spanContent);
        // Without this movement method the ClickableSpans would not receive taps.
        expand.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
        if (flContent != null) {
            // The line count is only known after layout, so the check is posted; flContent is
            // shown when the text runs past 6 lines.
            expand.post(new Runnable() {
                @Override
                public void run() {
                    flContent.setVisibility(expand.getLineCount() > 6 ? View.VISIBLE : View.GONE);
                }
            });
        }
    }

    /**
     * 设置评论
     */
    public static void setCommentContent(Context context, TextView contentTv, AppCommunityCommentData comment) {
        if (StringUtil.isNullOrEmpty(comment.getToUserAccount())) {
            contentTv.setText(comment.getContent());
        } else {
            // The reply text is "回复@" plus the account, ":" and the content; for account "abc",
            // the "@abc" match spans 2–6, after the two-character prefix.
            SpannableString spannableString = new SpannableString("回复@" + comment.getToUserAccount() + ":" + comment.getContent());
            int s = 0;
            int e = 0;
            final Matcher matcher = Pattern.compile(Pattern.quote("@" + comment.getToUserAccount())).matcher(spannableString);
            // The pattern also finds "@account" inside the comment body, and each such match links
            // to the same user.
            while (matcher.find()) {
                s = matcher.start();
                e = matcher.end();
                final ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        PersonalHomepageActivity.launch((Activity) context, comment.getToUserId());
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#5B91FF"));  // 设置字体颜色
                        ds.setUnderlineText(false);
                        ds.clearShadowLayer();
                    }
                };
                //设置颜色
                spannableString.setSpan(clickableSpan, s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            contentTv.setText(spannableString);
            contentTv.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
        }
    }
}
