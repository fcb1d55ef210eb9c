/*
 * Wraps a single YixunNewTop reference, newsTopList, behind a getter and a setter. It starts as
 * null until the setter runs, so code must check it before reaching the records inside it.
 */
package education.comzechengeducation.bean.home.searchData.yixun;

import java.io.Serializable;

public class YixunBean implements Serializable {
    private static final long serialVersionUID = -6787449995309158635L;
    private   YixunNewTop  newsTopList;

    public YixunNewTop getNewsTopList() {
        return newsTopList;
    }

    public void setNewsTopList(YixunNewTop newsTopList) {
        this.newsTopList = newsTopList;
    }
}
