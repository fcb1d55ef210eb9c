/*
 * Carries the details of one featured album: title, description, two counts and a list of avatar
 * strings. It also holds two page objects, one of AdminSpecialTopicApplyData records and one of
 * LiveBroadcastListPreviewList records. Each page keeps its own paging figures, so the two lists
 * can be paged separately.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;
import java.util.ArrayList;

//精选专辑详情
public class AlbumListBean implements Serializable {
    private static final long serialVersionUID = 3882054132485612816L;

    private String title;//专辑名称
    private String description;//详情
    private int taskAmount;//内容数量
    private int userAmount;//浏览数量
    /**
     * Starts as an empty list, so reads need no null check unless setSystemUserList is given null.
     */
    private ArrayList<String> systemUserList = new ArrayList<>();//头像列表
    /**
     * Both page fields start null and stay null unless set, so callers must check each one before
     * reading its records.
     */
    private AdminSpecialTopicApplyDataPage adminSpecialTopicApplyDataPage;
    private AppSpecialTopicDetailsDataPage appSpecialTopicDetailsDataPage;

    public AdminSpecialTopicApplyDataPage getAdminSpecialTopicApplyDataPage() {
        return adminSpecialTopicApplyDataPage;
    }

    public AppSpecialTopicDetailsDataPage getAppSpecialTopicDetailsDataPage() {
        return appSpecialTopicDetailsDataPage;
    }

    public String getDescription() {
        return description;
    }

    public ArrayList<String> getSystemUserList() {
        return systemUserList;
    }

    public int getTaskAmount() {
        return taskAmount;
    }

    public String getTitle() {
        return title;
    }

    public int getUserAmount() {
        return userAmount;
    }

    public void setAdminSpecialTopicApplyDataPage(AdminSpecialTopicApplyDataPage adminSpecialTopicApplyDataPage) {
        this.adminSpecialTopicApplyDataPage = adminSpecialTopicApplyDataPage;
    }

    public void setAppSpecialTopicDetailsDataPage(AppSpecialTopicDetailsDataPage appSpecialTopicDetailsDataPage) {
        this.appSpecialTopicDetailsDataPage = appSpecialTopicDetailsDataPage;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSystemUserList(ArrayList<String> systemUserList) {
        this.systemUserList = systemUserList;
    }

    public void setTaskAmount(int taskAmount) {
        this.taskAmount = taskAmount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserAmount(int userAmount) {
        this.userAmount = userAmount;
    }
}
