/*
 * Wraps one QueryOutlineDataPageBean in a serializable holder; the field starts null, so
 * getQueryOutlineDataPage returns null until the setter is called.
 */
package education.comzechengeducation.bean.question;

import java.io.Serializable;

public class ExaminationDetailBean implements Serializable {

    private static final long serialVersionUID = -5146691252010831648L;


    private QueryOutlineDataPageBean queryOutlineDataPage;

    public QueryOutlineDataPageBean getQueryOutlineDataPage() {
        return queryOutlineDataPage;
    }

    public void setQueryOutlineDataPage(QueryOutlineDataPageBean queryOutlineDataPage) {
        this.queryOutlineDataPage = queryOutlineDataPage;
    }
}
