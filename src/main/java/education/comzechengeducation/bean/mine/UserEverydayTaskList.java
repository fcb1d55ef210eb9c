/*
 * Holds one daily task: its text, a link and an integer state, each with a plain getter and
 * setter. No method checks or moves the state; callers set it directly.
 */
package education.comzechengeducation.bean.mine;

import java.io.Serializable;

/**
 * A daily task; state 0 to do, 1 done and to claim, 2 claimed.
 */
public class UserEverydayTaskList implements Serializable {
    private static final long serialVersionUID = 4958383043335307517L;

    private int id;
    private String title;
    private String content;
    private String url;
    /**
     * Left unset, this reads 0, the same value as the to-do state. An absent state therefore looks
     * like an open task, and any value outside 0 to 2 is stored as given.
     */
    private int state;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
