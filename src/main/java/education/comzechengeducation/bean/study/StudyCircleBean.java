/*
 * Groups the content for a learning-circle screen: label, album and rotation lists, one article
 * data object and a keyword string. The three ArrayList fields start empty so callers can iterate
 * them straight after construction, while the article object and the keyword stay null until set.
 * Setters replace references without copying, so a list passed in stays shared with the caller.
 */
package education.comzechengeducation.bean.study;

import java.io.Serializable;
import java.util.ArrayList;

public class StudyCircleBean implements Serializable {

    private static final long serialVersionUID = -4106853041074917593L;

    private ArrayList<FirstLabelDataList> firstLabelDataList = new ArrayList<>();
    private ArrayList<LearningCircleAlbumDataList> learningCircleAlbumDataList = new ArrayList<>();
    private ArrayList<LearningCircleRotationDataList> learningCircleRotationDataList = new ArrayList<>();
    /**
     * Unlike its siblings this is a single object rather than a list, and it has no default, so
     * callers must check it for null.
     */
    private LearningCircleArticleDataList learningCircleArticleDataList;
    /**
     * Plain string with no default, so it is null on a new instance.
     */
    private String showKeyWord;

    public ArrayList<FirstLabelDataList> getFirstLabelDataList() {
        return firstLabelDataList;
    }

    public ArrayList<LearningCircleAlbumDataList> getLearningCircleAlbumDataList() {
        return learningCircleAlbumDataList;
    }

    public LearningCircleArticleDataList getLearningCircleArticleDataList() {
        return learningCircleArticleDataList;
    }

    public ArrayList<LearningCircleRotationDataList> getLearningCircleRotationDataList() {
        return learningCircleRotationDataList;
    }

    public String getShowKeyWord() {
        return showKeyWord;
    }

    public void setFirstLabelDataList(ArrayList<FirstLabelDataList> firstLabelDataList) {
        this.firstLabelDataList = firstLabelDataList;
    }

    public void setLearningCircleAlbumDataList(ArrayList<LearningCircleAlbumDataList> learningCircleAlbumDataList) {
        this.learningCircleAlbumDataList = learningCircleAlbumDataList;
    }

    public void setLearningCircleArticleDataList(LearningCircleArticleDataList learningCircleArticleDataList) {
        this.learningCircleArticleDataList = learningCircleArticleDataList;
    }

    public void setLearningCircleRotationDataList(ArrayList<LearningCircleRotationDataList> learningCircleRotationDataList) {
        this.learningCircleRotationDataList = learningCircleRotationDataList;
    }

    public void setShowKeyWord(String showKeyWord) {
        this.showKeyWord = showKeyWord;
    }
}
