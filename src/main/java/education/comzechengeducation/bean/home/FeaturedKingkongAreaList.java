/*
 * Holds one grid entry as plain data: id, name, two image addresses, a link, a forward type,
 * status codes and an optional Extra with two strings. The only constructor takes the name, so
 * every instance starts with a name and no other field set; Extra is an inner class tied to an
 * outer instance.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;

/**
 * 首页自定义视图中"金刚区" -子项
 *
 */
public class FeaturedKingkongAreaList implements Serializable {
    private static final long serialVersionUID = 8498889294997581009L;

    /**
     * Starts at 0, because every instance is built by the name-only constructor.
     */
    private int move;//0是编辑，1是移动，2是成功
    private Extra extra;//子项
    private int forwardType;
    private int id;//设置ID
    private String jsonUrl;
    private String name;// item名字
    private String picUrl;// item一级页面图片
    private String picUrlTwo;// item二级页面图片
    private int isAlreadyAdded;//已添加页面显示(0:表示显示；1：表示隐藏)
    /**
     * An int flag with no meaning defined here; unset reads as 0.
     */
    private int isLogIn;

    //    移动的item
    public FeaturedKingkongAreaList(String name) {
        this.name = name;
    }

    public Extra getExtra() {
        return extra;
    }

    public int getForwardType() {
        return forwardType;
    }

    public int getId() {
        return id;
    }

    public int getIsAlreadyAdded() {
        return isAlreadyAdded;
    }

    public int getIsLogIn() {
        return isLogIn;
    }

    public String getJsonUrl() {
        return jsonUrl;
    }

    public int getMove() {
        return move;
    }

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getPicUrlTwo() {
        return picUrlTwo;
    }

    public void setExtra(Extra extra) {
        this.extra = extra;
    }

    public void setForwardType(int forwardType) {
        this.forwardType = forwardType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsAlreadyAdded(int isAlreadyAdded) {
        this.isAlreadyAdded = isAlreadyAdded;
    }

    public void setIsLogIn(int isLogIn) {
        this.isLogIn = isLogIn;
    }

    public void setJsonUrl(String jsonUrl) {
        this.jsonUrl = jsonUrl;
    }

    public void setMove(int move) {
        this.move = move;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setPicUrlTwo(String picUrlTwo) {
        this.picUrlTwo = picUrlTwo;
    }

    /**
     * Non-static, so each Extra keeps a hidden reference to the outer entry that made it and must
     * be created as outer.new Extra(); serializing an Extra also serializes that outer entry.
     */
    public class Extra implements Serializable {
        private static final long serialVersionUID = -5357884676747754035L;

        private String tip;
        private String remain;

        public String getRemain() {
            return remain;
        }

        public String getTip() {
            return tip;
        }

        public void setRemain(String remain) {
            this.remain = remain;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }
    }


}
