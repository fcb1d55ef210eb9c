/*
 * Serializable row for one course note: its ids, title, content, thumbnail, time, size, source,
 * status and selection flag. All accessors are plain reads and writes, so nothing keeps
 * isEffective and status in step or validates any value.
 */
package education.comzechengeducation.bean.study;

import java.io.Serializable;

public class MyCourseNoteList implements Serializable {
    private static final long serialVersionUID = -2192611291115305792L;

    private int courseId;// 视频ID
    private String id;// 笔记主键ID
    /**
     * An int rather than a boolean, so any int value is stored without complaint; unset, it reads
     * 0.
     */
    private int isEffective;// 是否是有效笔记
    private String noteContent;// 笔记内容
    private String noteImg;// 笔记缩略图
    /**
     * Time is kept as text and never parsed here, so its format is whatever the setter received.
     */
    private String noteTime;// 笔记时间
    private String noteTitle;// 笔记标题
    private boolean select;// 是否选中
    /**
     * Stored as a float, so fractional sizes such as 0.3 are held only approximately; an unset
     * note reads 0.0.
     */
    private float size;// 容量(M)
    private String source;// 来源
    private int status;// 状态 0:完整 1失效

    public int getCourseId() {
        return courseId;
    }

    public String getId() {
        return id;
    }

    public int getIsEffective() {
        return isEffective;
    }

    public String getNoteContent() {
        return noteContent;
    }

    public String getNoteImg() {
        return noteImg;
    }

    public String getNoteTime() {
        return noteTime;
    }

    public String getNoteTitle() {
        return noteTitle;
    }

    public float getSize() {
        return size;
    }

    public String getSource() {
        return source;
    }

    public int getStatus() {
        return status;
    }

    public boolean isSelect() {
        return select;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsEffective(int isEffective) {
        this.isEffective = isEffective;
    }

    public void setNoteContent(String noteContent) {
        this.noteContent = noteContent;
    }

    public void setNoteImg(String noteImg) {
        this.noteImg = noteImg;
    }

    public void setNoteTime(String noteTime) {
        this.noteTime = noteTime;
    }

    public void setNoteTitle(String noteTitle) {
        this.noteTitle = noteTitle;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Accepts any int. The 0 and 1 meanings given in the field comment are not enforced, so other
     * values are stored as they are.
     */
    public void setStatus(int status) {

        this.status = status;
    }

}
