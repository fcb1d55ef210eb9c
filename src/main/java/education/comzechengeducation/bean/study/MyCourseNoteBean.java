/*
 * Serializable wrapper holding one MyCourseNote page, stored by reference and null until
 * setPageMyCourseNoteVo is called. The getter returns that same object.
 */
package education.comzechengeducation.bean.study;

import java.io.Serializable;

public class MyCourseNoteBean implements Serializable {
    private static final long serialVersionUID = 436584028005915470L;
    private MyCourseNote pageMyCourseNoteVo;

    public MyCourseNote getPageMyCourseNoteVo() {
        return pageMyCourseNoteVo;
    }

    public void setPageMyCourseNoteVo(MyCourseNote pageMyCourseNoteVo) {
        this.pageMyCourseNoteVo = pageMyCourseNoteVo;
    }
}
