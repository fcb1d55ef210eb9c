/*
 * Holds one answer option: its item label, detail text, image and media strings. The class
 * declares no constructor, so Java supplies a no-arg one and every field starts null until a
 * setter runs.
 */
package education.comzechengeducation.bean.question;

import java.io.Serializable;

public class QuestionAnswerList implements Serializable {

    private static final long serialVersionUID = -286544029526110286L;
    /**
     * All four strings are set independently, and none depends on another.
     */
    private String answerImg;
    private String optionDetail;
    private String optionItem;
    private String optionMedia;

    public String getAnswerImg() {
        return answerImg;
    }

    public String getOptionDetail() {
        return optionDetail;
    }

    public String getOptionItem() {
        return optionItem;
    }

    public String getOptionMedia() {
        return optionMedia;
    }

    public void setAnswerImg(String answerImg) {
        this.answerImg = answerImg;
    }

    public void setOptionDetail(String optionDetail) {
        this.optionDetail = optionDetail;
    }

    public void setOptionItem(String optionItem) {
        this.optionItem = optionItem;
    }

    public void setOptionMedia(String optionMedia) {
        this.optionMedia = optionMedia;
    }
}
