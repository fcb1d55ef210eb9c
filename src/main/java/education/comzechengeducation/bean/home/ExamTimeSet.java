/*
 * Holds one exam-date settings block as plain data: a title and content, a day count, two display
 * flags, and three ExamTimeSetData sub-entries that share one type.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;

/**
 * 备战地图 -考期设置
 *
 */
public class ExamTimeSet implements Serializable {
    private static final long serialVersionUID = 5620134320637039652L;

    private String title;//标题
    private String content;//内容
    /**
     * Stored as given; nothing here counts down or recomputes it from a date.
     */
    private int surplusDay;//距离考试天数
    private boolean isTitle;//标题设置
    private boolean isShow;//是否显示
    /**
     * The three sub-entries start null, unlike the list fields elsewhere, so callers must check
     * each one before reading from it.
     */
    private ExamTimeSetData articleSetData;//考情资讯
    private ExamTimeSetData provinceSetData;//省份地点
    private ExamTimeSetData examTimeSetData;//考期设置

    public ExamTimeSetData getArticleSetData() {
        return articleSetData;
    }

    public String getContent() {
        return content;
    }

    public ExamTimeSetData getExamTimeSetData() {
        return examTimeSetData;
    }

    public ExamTimeSetData getProvinceSetData() {
        return provinceSetData;
    }

    public int getSurplusDay() {
        return surplusDay;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShow() {
        return isShow;
    }

    public boolean isTitle() {
        return isTitle;
    }

    public void setArticleSetData(ExamTimeSetData articleSetData) {
        this.articleSetData = articleSetData;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExamTimeSetData(ExamTimeSetData examTimeSetData) {
        this.examTimeSetData = examTimeSetData;
    }

    public void setProvinceSetData(ExamTimeSetData provinceSetData) {
        this.provinceSetData = provinceSetData;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public void setSurplusDay(int surplusDay) {
        this.surplusDay = surplusDay;
    }

    /**
     * Overloaded with setTitle(String): a boolean argument sets the isTitle flag and a String sets
     * the title text, chosen by the argument's static type.
     */
    public void setTitle(boolean title) {
        isTitle = title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
