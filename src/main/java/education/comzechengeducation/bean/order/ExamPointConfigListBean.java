/*
 * Serializable holder for a list of ExamPointConfigDataBean entries that starts empty. The setter
 * can swap in another list or null, and the getter returns the stored list itself.
 */
package education.comzechengeducation.bean.order;

import java.io.Serializable;
import java.util.ArrayList;

public class ExamPointConfigListBean implements Serializable{

	private static final long serialVersionUID = 6501960253965473670L;
	
	private ArrayList<ExamPointConfigDataBean> examPointConfigList = new ArrayList<ExamPointConfigDataBean>();

	public ArrayList<ExamPointConfigDataBean> getExamPointConfigList() {
		return examPointConfigList;
	}

	public void setExamPointConfigList(
			ArrayList<ExamPointConfigDataBean> examPointConfigList) {
		this.examPointConfigList = examPointConfigList;
	}

}
