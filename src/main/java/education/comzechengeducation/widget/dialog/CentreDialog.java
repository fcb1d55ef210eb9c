/*
 * Centered confirmation dialog that shows a title, a message and up to two buttons, and can turn
 * agreement titles inside the message into tappable links. onCreateView inflates the layout and
 * binds the view fields, so setData, setColor and the other setters can only run after the view
 * exists. setData chooses between plain text and one of the three matcherSearchText overloads.
 * Each overload tags keyword matches with a ClickableSpan that opens WebActivity, then appends the
 * result to the content view. Button taps arrive in onClickListener, which dismisses or keeps the
 * dialog and then forwards the tap to the optional OnButtonClickListener.
 */
package education.comzechengeducation.widget.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.base.BaseDialog;

import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.R;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.web.WebActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 居中的弹框
 */
public class CentreDialog extends BaseDialog<CentreDialog> {

    /**
     * These fields are filled by the binding made in onCreateView and stay null until it runs.
     * mView sits between the two buttons and shares the cancel button's visibility, and
     * mLinearLayout is the row that holds both buttons, which setColor may reorder.
     */
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.mView)
    View mView;
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;

    // 提示题库使用协议
    private void matcherSearchText(String text, String keyword) {
        // Single-keyword variant used for the question-bank agreement: every match of keyword in
        // text gets a link to that agreement page. The keyword is compiled as a regex, and its
        // bracket characters have no regex meaning, so it matches literally.
        SpannableString ss = new SpannableString(text);
        ClickableSpan span;
        Matcher m = Pattern.compile(keyword).matcher(ss);
        // find() walks the matches left to right, so repeated occurrences each get their own span.
        while (m.find()) {
            int start = m.start();
            int end = m.end();
            // A new span object is created for each match; every one of them opens the same page.
            span = new ClickableSpan() {

                @Override
                public void onClick(View arg0) {
                    WebActivity.start(getContext(),"题库使用协议", "https://www.site.example/question-aggrement.html");
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // The link color comes from color4070FF and the underline is switched off,
                    // overriding the default link style that super applied.
                    ds.setColor(BaseApplication.getAppInstance().getResources().getColor(R.color.color4070FF));
                    ds.setUnderlineText(false);
                }

            };
            ss.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // append keeps any text already in mTvContent and adds the linked text after it.
        // setMovementMethod is what lets the TextView pass taps to the ClickableSpans; without it
        // the links would show but not respond.
        mTvContent.append(ss);
        mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public CentreDialog(Context context) {
        super(context);
    }

    /**
     * The binding class wires both buttons to this method through a debouncing click listener.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_submit})
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                // Cancel leaves the dialog open when the title is exactly the service-and-privacy
                // heading, or when the whole content text equals the question-bank agreement
                // title; the listener is notified either way. Because mTvContent holds the full
                // message, a longer message that only contains that title does not match, so
                // cancel still closes it.
                if ("服务协议和隐私政策".equals(mTvTitle.getText().toString()) || "《题库使用协议》".equals(mTvContent.getText().toString())) {
                    //不能关闭
                } else {
                    dismiss();
                }
                if (listener != null) {
                    listener.onCancelClick();
                }
                break;
            case R.id.tv_submit:
                // Confirm always dismisses before notifying, so the listener runs while the dialog
                // is already closing.
                dismiss();
                if (listener != null) {
                    listener.onConfirmClick();
                }
                break;
        }
    }

    @Override
    public View onCreateView() {
        // The layout is inflated without a parent. Binding here fills the annotated fields and
        // click handlers, and a dim amount of 0.8 darkens the screen behind the dialog.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_centre, null);
        ButterKnife.bind(this, inflate);
        getWindow().setDimAmount(0.8f);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
    }

    /**
     * 设置取消按钮的字体样式
     */
    public void setCancelTypa(Typeface typeface) {
        // setColor sets both buttons to bold, so calling it afterwards overrides this typeface.
        mTvCancel.setTypeface(typeface);
    }

    /**
     * 设置字体颜色
     *
     * @param cancel
     * @param submit
     */
    public void setColor(int cancel, int submit, int cancelVisibility, int submitVisibility) {
        // The cancel color id is remapped: color333333 becomes color242833, colorFF5040 becomes
        // colorFF4050, color5B91FF becomes color4050FF, and any other id is used as given.
        int i = 0;
        if (cancel == R.color.color333333) {
            i = R.color.color242833;
        } else if (cancel == R.color.colorFF5040) {
            i = R.color.colorFF4050;
        } else if (cancel == R.color.color5B91FF) {
            i = R.color.color4050FF;
        } else {
            i = cancel;
        }
        // The submit color goes through the same three replacements, in place.
        if (submit == R.color.color333333) {
            submit = R.color.color242833;
        } else if (submit == R.color.colorFF5040) {
            submit = R.color.colorFF4050;
        } else if (submit == R.color.color5B91FF) {
            submit = R.color.color4050FF;
        }
        // Any mapped cancel color other than color242833 reorders the row to submit, spacer,
        // cancel. For example, cancel = color333333 maps to color242833 and keeps the inflated
        // order, while cancel = colorFF5040 maps to colorFF4050 and swaps the buttons.
        if (i != R.color.color242833) {
            // removeAllViews detaches every child so the three views can be re-added in the new
            // order.
            mLinearLayout.removeAllViews();
            mLinearLayout.addView(mTvSubmit);
            mLinearLayout.addView(mView);
            mLinearLayout.addView(mTvCancel);
        }
        // The arguments are color resource ids, which are resolved here. The spacer follows
        // cancelVisibility so that it hides together with the cancel button.
        mTvCancel.setTextColor(getContext().getResources().getColor(i));
        mTvCancel.setVisibility(cancelVisibility);
        mView.setVisibility(cancelVisibility);
        mTvSubmit.setTextColor(getContext().getResources().getColor(submit));
        mTvSubmit.setVisibility(submitVisibility);
        mTvCancel.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mTvSubmit.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    /**
     * 设置数据
     *
     * @param cancel
     * @param submit
     * @param title
     * @param content
     */
    public void setData(String cancel, String submit, String title, String content) {
        // Each view is hidden when its text is null or empty.
        if (TextUtils.isEmpty(title)) {
            mTvTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(content)) {
            mTvContent.setVisibility(View.GONE);
        } else {
            mTvContent.setVisibility(View.VISIBLE);
        }
        // An empty cancel label hides both the cancel button and the spacer. Labels are only set
        // when present, so a hidden button keeps whatever text it had before.
        if (TextUtils.isEmpty(cancel)) {
            mTvCancel.setVisibility(View.GONE);
            mView.setVisibility(View.GONE);
        } else {
            mTvCancel.setVisibility(View.VISIBLE);
            mView.setVisibility(View.VISIBLE);
            mTvCancel.setText(cancel);
        }
        if (TextUtils.isEmpty(submit)) {
            mTvSubmit.setVisibility(View.GONE);
        } else {
            mTvSubmit.setVisibility(View.VISIBLE);
            mTvSubmit.setText(submit);
        }


        mTvTitle.setText(title);
        // Text that contains the privacy-policy title gets privacy and service links. If it also
        // contains 以及, a third linked target is taken from the text after it. Text that contains
        // the question-bank title gets that single link, and anything else is set as plain text.
        if (content.contains("《隐私政策》")) {
            //处理隐私授权
            if (content.contains("以及")) {
                // split returns the segment after the first 以及 (up to any later one). For example,
                // content '…《隐私政策》以及《X》' gives s = '《X》', which becomes customText.
                String s = content.split("以及")[1];
                matcherSearchText(content, "《隐私政策》", "《用户服务协议》", s);
            } else {
                matcherSearchText(content, "《隐私政策》", "《用户服务协议》");
            }
        } else if (content.contains("《题库使用协议》")) {
            //处理题库的隐私协议
            String s = "《题库使用协议》";
            matcherSearchText(content, s);
        } else {
            // Only this branch uses setText; the linked branches append, so their text follows any
            // earlier content.
            mTvContent.setText(content);
        }
    }

    /**
     * 设置数据
     *
     * @param cancel
     * @param submit
     * @param title
     * @param type
     */
    public void setData(String cancel, String submit, String title, int type) {
        // In this variant the message view starts hidden, and the title text may be extended with
        // an agreement title chosen by type.
        if (TextUtils.isEmpty(title)) {
            mTvTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setVisibility(View.VISIBLE);
        }
        mTvContent.setVisibility(View.GONE);
        if (TextUtils.isEmpty(cancel)) {
            mTvCancel.setVisibility(View.GONE);
            mView.setVisibility(View.GONE);
        } else {
            mTvCancel.setVisibility(View.VISIBLE);
            mView.setVisibility(View.VISIBLE);
            mTvCancel.setText(cancel);
        }
        if (TextUtils.isEmpty(submit)) {
            mTvSubmit.setVisibility(View.GONE);
        } else {
            mTvSubmit.setVisibility(View.VISIBLE);
            mTvSubmit.setText(submit);
        }

        String keywords="";
        // Type 1, 2 or 3 picks one of three bracketed authentication agreement titles; any other
        // type appends nothing.
        if (type==1){
            keywords="《天翼账号服务协议与隐私政策》";
        }else if (type==2){
            keywords="《中国移动认证服务协议》";
        }else if(type==3){
            keywords="《中国联通认证服务协议》";
        }


        // When the title contains the privacy-policy title, the title plus the chosen agreement
        // moves into the content view as linked text, with that agreement as the third link, and
        // the title view is hidden. Otherwise the combined string is shown as the plain title.
        if (title.contains("《隐私政策》")) {
            //处理隐私授权
            mTvTitle.setVisibility(View.GONE);
            mTvContent.setVisibility(View.VISIBLE);
            matcherSearchText(title+keywords, "《隐私政策》", "《用户服务协议》", keywords);
        } else {
            mTvTitle.setText(title+keywords);
        }
    }

    /**
     * 提示用户服务协议和隐私政策
     *
     * @param text     原始文本
     * @param keyword  隐私政策
     * @param keyword2 用户服务协议
     */
    private void matcherSearchText(String text, String keyword, String keyword2) {
        // Two passes run over the same SpannableString: the first links every keyword match to the
        // privacy page, and the second links every keyword2 match to the service-agreement page.
        // setSpan adds spans rather than replacing them, so the links from both passes coexist.
        SpannableString ss = new SpannableString(text);
        ClickableSpan span;

        Matcher m = Pattern.compile(keyword).matcher(ss);
        while (m.find()) {
            int start = m.start();
            int end = m.end();
            span = new ClickableSpan() {

                @Override
                public void onClick(View arg0) {
                    WebActivity.start(getContext(),"隐私政策", "https://www.site.example/privacy-aggrement.html");
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(BaseApplication.getAppInstance().getResources().getColor(R.color.color4070FF));
                    ds.setUnderlineText(false);
                }

            };
            ss.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // The matcher is rebuilt over ss. setSpan does not change the characters, so the offsets
        // from both passes refer to the same text.
        m = Pattern.compile(keyword2).matcher(ss);
        while (m.find()) {
            int start = m.start();
            int end = m.end();
            span = new ClickableSpan() {

                @Override
                public void onClick(View arg0) {
                    WebActivity.start(getContext(),"用户服务协议", "https://www.site.example/service-aggrement.html");
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(BaseApplication.getAppInstance().getResources().getColor(R.color.color4070FF));
                    ds.setUnderlineText(false);
                }

            };
            ss.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        mTvContent.append(ss);
        mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 提示用户服务协议和隐私政策 包括个人隐私政策、渠道隐私政策
     *
     * @param text       原始文本
     * @param keyword    隐私政策
     * @param keyword2   用户服务协议
     * @param customText 渠道隐私政策
     */
    private void matcherSearchText(String text, String keyword, String keyword2, String customText) {
        // Runs the same two passes as the two-keyword variant, plus a third for customText.
        // customText is also compiled as a regex, so any regex characters in it change what
        // matches.
        SpannableString ss = new SpannableString(text);
        ClickableSpan span;

        Matcher m = Pattern.compile(keyword).matcher(ss);
        while (m.find()) {
            int start = m.start();
            int end = m.end();
            span = new ClickableSpan() {

                @Override
                public void onClick(View arg0) {
                    WebActivity.start(getContext(),"隐私政策", "https://www.site.example/privacy-aggrement.html");
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(BaseApplication.getAppInstance().getResources().getColor(R.color.color4070FF));
                    ds.setUnderlineText(false);
                }

            };
            ss.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        m = Pattern.compile(keyword2).matcher(ss);
        while (m.find()) {
            int start = m.start();
            int end = m.end();
            span = new ClickableSpan() {

                @Override
                public void onClick(View arg0) {
                    WebActivity.start(getContext(),"用户服务协议", "https://www.site.example/service-aggrement.html");
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(BaseApplication.getAppInstance().getResources().getColor(R.color.color4070FF));
                    ds.setUnderlineText(false);
                }

            };
            ss.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        m = Pattern.compile(customText).matcher(ss);
        while (m.find()) {
            int start = m.start();
            int end = m.end();
            span = new ClickableSpan() {

                @Override
                public void onClick(View arg0) {
                    // The address is chosen when the link is tapped, based on which fixed keyword
                    // customText contains, with a third address as the fallback.
                    String url = "";
                    if (customText.contains("天翼")) {
                        url = "https://e.189.cn/sdk/agreement/content.do?type=main&appKey=&hidetop=true";
                    } else if (customText.contains("移动")) {
                        url = "https://wap.cmpassport.com/resources/html/contract.html";
                    } else {
                        url = "https://ms.zzx9.cn/html/oauth/protocol2.html";
                    }
                    // substring(1, length - 1) drops the first and last characters, so '《X》' opens
                    // with the page title 'X'. customText must be at least two characters long, or
                    // substring throws.
                    WebActivity.start(getContext(), customText.substring(1, customText.length() - 1), url);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(BaseApplication.getAppInstance().getResources().getColor(R.color.color4070FF));
                    ds.setUnderlineText(false);
                }

            };
            ss.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        mTvContent.append(ss);
        mTvContent.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * 设置文字大小
     *
     * @param textSize
     */
    public void setTextSize(int textSize) {
        // Applies only to the two buttons. TextView.setTextSize(float) reads the value as scaled
        // pixels.
        mTvCancel.setTextSize(textSize);
        mTvSubmit.setTextSize(textSize);
    }

    /**
     * 设置文字对齐方式
     *
     * @param gravity
     */
    public void setGravity(int gravity) {
        // Affects only the message view.
        mTvContent.setGravity(gravity);
    }


    /**
     * 设置图标
     *
     * @param drawableId
     */
    public void setIcon(int drawableId) {
        // Makes the icon visible and loads the drawable id into it through GlideUtils.
        mIvIcon.setVisibility(View.VISIBLE);
        GlideUtils.loadResource(drawableId, mIvIcon);
    }


    /**
     * When this is null, taps still follow the dismiss rules in onClickListener, but nothing else
     * is notified.
     */
    public CentreDialog.OnButtonClickListener listener;

    public void setOnButtonClickListener(CentreDialog.OnButtonClickListener listener) {
        this.listener = listener;
    }

    /**
     * onCancelClick also fires when the cancel tap leaves the dialog open.
     */
    public interface OnButtonClickListener {
        void onCancelClick();

        void onConfirmClick();
    }


}
