/*
 * Gathers one feedback view: a name, nickname, icon and content, one FeedbackVoList item, two
 * paged FeedbackVoPageBean results and a list of HelpCategoryVoList entries. The two page fields
 * share one page type, so the same paging code can read both.
 */
package education.comzechengeducation.bean.mine;

import java.io.Serializable;
import java.util.ArrayList;

public class FeedbackQueryIndexBean implements Serializable {
    private static final long serialVersionUID = -870623399194546247L;
    private String content;
    /**
     * A single FeedbackVoList item, separate from the pages below that hold lists of the same
     * type. It stays null until set.
     */
    private FeedbackVoList feedBackVo;
    /**
     * Kept apart from feedbackVoPage even though both have the same type. Both start as null, so
     * code that calls getRecords() on either must check the page first.
     */
    private FeedbackVoPageBean feedbackReplyVoPage;
    private FeedbackVoPageBean feedbackVoPage;
    private String name;
    private String nickName;
    private String userIcon;
    /**
     * The only collection field initialized here. Every other object field begins as null.
     */
    private ArrayList<HelpCategoryVoList> helpCategoryVoList =new ArrayList<>();

    public String getContent() {
        return content;
    }

    public FeedbackVoList getFeedBackVo() {
        return feedBackVo;
    }

    public FeedbackVoPageBean getFeedbackReplyVoPage() {
        return feedbackReplyVoPage;
    }

    public FeedbackVoPageBean getFeedbackVoPage() {
        return feedbackVoPage;
    }

    public ArrayList<HelpCategoryVoList> getHelpCategoryVoList() {
        return helpCategoryVoList;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFeedBackVo(FeedbackVoList feedBackVo) {
        this.feedBackVo = feedBackVo;
    }

    public void setFeedbackReplyVoPage(FeedbackVoPageBean feedbackReplyVoPage) {
        this.feedbackReplyVoPage = feedbackReplyVoPage;
    }

    public void setFeedbackVoPage(FeedbackVoPageBean feedbackVoPage) {
        this.feedbackVoPage = feedbackVoPage;
    }

    public void setHelpCategoryVoList(ArrayList<HelpCategoryVoList> helpCategoryVoList) {
        this.helpCategoryVoList = helpCategoryVoList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

}
