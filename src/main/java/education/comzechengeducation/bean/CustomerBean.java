/*
 * Serializable holder pairing a title with an ArrayList of strings, set in the constructor and
 * replaceable through setters.
 */
package education.comzechengeducation.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A titled group of lines, such as a question and its answers.
 */
public class CustomerBean implements Serializable {
    private static final long serialVersionUID = -2283248177321575621L;

    private String title;
    /**
     * The only constructor overwrites this empty default, so getList returns whatever was passed,
     * null included.
     */
    private ArrayList<String> list = new ArrayList<>();

    public CustomerBean(String title, ArrayList<String> list) {
        this.title = title;
        this.list = list;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<String> getList() {
        return list;
    }

    public void setList(ArrayList<String> list) {
        this.list = list;
    }
}
