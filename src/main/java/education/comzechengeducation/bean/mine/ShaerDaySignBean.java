/*
 * Describes the result of a day's sign-in: seven string fields for text, icon, type and several
 * URLs, plus a list of ShowDataList entries that each pair a shown value with its title.
 * setShowDataList keeps the caller's list object itself, and getShowDataList hands back that same
 * object, so changes made through either reference are seen by both.
 */
package education.comzechengeducation.bean.mine;

import java.io.Serializable;
import java.util.ArrayList;

public class ShaerDaySignBean implements Serializable {
    private static final long serialVersionUID = -5904248891696340264L;
    /**
     * codeUrl : hjahfdl
     * content : 今天签到成功，明天签到得10分哦
     * icon : 1
     * showDataList : [{"showData":"30","showTitle":"已连续签到"}]
     * title : 签到成功
     * titleUrl : 3333
     * type : 1
     * url : waslad
     */


    private String codeUrl;
    private String content;
    private String icon;
    private String title;
    private String titleUrl;
    private String type;
    private String url;
    /**
     * Created empty, so the getter returns an empty list rather than null until the setter or a
     * deserializer replaces it. Passing null to the setter makes the getter return null.
     */
    private ArrayList<ShowDataList> showDataList = new ArrayList<>();

    public String getCodeUrl() {
        return codeUrl;
    }

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }

    public ArrayList<ShowDataList> getShowDataList() {
        return showDataList;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleUrl() {
        return titleUrl;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setCodeUrl(String codeUrl) {
        this.codeUrl = codeUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setShowDataList(ArrayList<ShowDataList> showDataList) {
        this.showDataList = showDataList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * ShowDataList is a non-static inner class, so each instance holds a reference to an enclosing
     * ShaerDaySignBean and must be created through one, as in bean.new ShowDataList(). Serializing
     * an entry also writes that enclosing bean.
     */
    public class ShowDataList implements Serializable {
        /**
         * showData : 30
         * showTitle : 已连续签到
         */



        private String showData;
        private String showTitle;

        public String getShowData() {
            return showData;
        }

        public String getShowTitle() {
            return showTitle;
        }

        public void setShowData(String showData) {
            this.showData = showData;
        }

        public void setShowTitle(String showTitle) {
            this.showTitle = showTitle;
        }
    }
}
