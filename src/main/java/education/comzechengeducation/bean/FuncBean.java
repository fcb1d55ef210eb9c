/*
 * Holder for a title, an int icon, a JSON string and a sign flag; the two-argument constructor
 * leaves json null and isSign false.
 */
package education.comzechengeducation.bean;

public class FuncBean {
    public String title;
    public int icon;
    public String json;
    public boolean isSign;

    public FuncBean(String title, int icon ,String json,boolean isSign) {
        this.title = title;
        this.icon = icon;
        this.json = json;
        this.isSign = isSign;
    }
    public FuncBean(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

}
