/*
 * Serializable holder for a help entry whose helpVoList holds further entries of the same class,
 * so a category and its items share one shape.
 */
package education.comzechengeducation.bean.mine;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A help category, or one of its items in helpVoList.
 */
public class HelpCategoryVoList implements Serializable {
    private static final long serialVersionUID = 2158992324672763705L;

    private int id;
    private String name;
    private String url;
    /**
     * Starts empty, so getHelpVoList is not null until setHelpVoList replaces it, and that setter
     * accepts null. Items can nest to any depth.
     */
    private ArrayList<HelpCategoryVoList> helpVoList = new ArrayList<>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public ArrayList<HelpCategoryVoList> getHelpVoList() {
        return helpVoList;
    }

    public void setHelpVoList(ArrayList<HelpCategoryVoList> helpVoList) {
        this.helpVoList = helpVoList;
    }
}
