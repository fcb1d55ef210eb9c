/*
 * Serializable pair of an option's text and an int selection marker; the marker starts at 0 and
 * only setIsSelect changes it.
 */
package education.comzechengeducation.bean;

import java.io.Serializable;

public class QuestionOptionBean implements Serializable {

    private String OptionContent;
    private int isSelect = 0;

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    public String getOptionContent() {
        return OptionContent;
    }

    public void setOptionContent(String optionContent) {
        OptionContent = optionContent;
    }
}
