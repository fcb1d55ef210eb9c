/*
 * Models a menu entry that holds child entries of the same type in medicalTwoMenu, which gives a
 * tree. Each node has a name, an image, a parent id, its own id, a sort order, a page URL and the
 * vip, specialMenu, status and showBar values. parentId is a plain number, and nothing here ties
 * it to where the node sits in a parent's list. The showBar field is declared after the accessors,
 * which Java allows.
 */
package education.comzechengeducation.bean.mine;

import java.io.Serializable;
import java.util.ArrayList;

public class MedicalOneMenuList implements Serializable {
    private static final long serialVersionUID = -7091396909598709632L;
    /**
     * 名称
     */
    private String name;

    /**
     * 图片
     */
    private String imgUrl;

    /**
     * 所属父级菜单ID
     */
    private Long parentId;

    /**
     * Id
     */
    private Long id;


    /**
     * VIP 是否收费 1:收费
     */
    private Integer vip;

    /**
     * Boxed Integer and Long fields default to null. Unboxing a getter's result into an int or
     * long therefore throws NullPointerException when the value was never set.
     */
    private Integer specialMenu;

    private Integer status;

    /**
     *排序
     */
    private Long orders;

    /**
     * 跳转路径
     */
    private String htmlUrl;

    /**
     * Children reuse this class, so nesting goes as deep as the data does. The list starts empty
     * rather than null.
     */
    private ArrayList<MedicalOneMenuList> medicalTwoMenu = new ArrayList<>();

    public String getHtmlUrl() {
        return htmlUrl;
    }

    public Long getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public ArrayList<MedicalOneMenuList> getMedicalTwoMenu() {
        return medicalTwoMenu;
    }

    public String getName() {
        return name;
    }

    public Long getOrders() {
        return orders;
    }

    public Long getParentId() {
        return parentId;
    }

    public Integer getSpecialMenu() {
        return specialMenu;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getVip() {
        return vip;
    }

    /**
     * Reads the showBar field declared at the end of the class; being a primitive boolean, it is
     * false until set.
     */
    public boolean isShowBar() {
        return showBar;
    }

    public void setHtmlUrl(String htmlUrl) {
        this.htmlUrl = htmlUrl;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setMedicalTwoMenu(ArrayList<MedicalOneMenuList> medicalTwoMenu) {
        this.medicalTwoMenu = medicalTwoMenu;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrders(Long orders) {
        this.orders = orders;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public void setShowBar(boolean showBar) {
        this.showBar = showBar;
    }

    public void setSpecialMenu(Integer specialMenu) {
        this.specialMenu = specialMenu;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setVip(Integer vip) {
        this.vip = vip;
    }

    /**
     * 是否有二级菜单
     */
    private boolean showBar;
}
