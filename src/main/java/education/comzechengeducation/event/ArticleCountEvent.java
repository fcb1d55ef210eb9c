package education.comzechengeducation.event;

/**
 * Comment and read counts of one article, as shown in the lists.
 */
public class ArticleCountEvent {
    public int articleId;
    public String commentCount;
    public String readCount;
}
