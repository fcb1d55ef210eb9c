/*
 * Holds one record of a PageDrugsGoodsDataBean page as an id, two string fields and an int type
 * code, each settable on its own with no validation.
 */
package education.comzechengeducation.bean.home.searchData;

import java.io.Serializable;

public class PageDrugsGoodsDataBeanList implements Serializable {

	private static final long serialVersionUID = -6450157535452906706L;
	/**
	 * Int fields default to 0 and strings to null until set, so an unset record reads as id 0.
	 */
	private int id;
	private String chineseName;
	private String chineseCharacter;
	private int medicalType;


	public String getChineseCharacter() {
		return chineseCharacter;
	}

	public String getChineseName() {
		return chineseName;
	}

	public int getId() {
		return id;
	}

	public int getMedicalType() {
		return medicalType;
	}

	public void setChineseCharacter(String chineseCharacter) {
		this.chineseCharacter = chineseCharacter;
	}

	public void setChineseName(String chineseName) {
		this.chineseName = chineseName;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setMedicalType(int medicalType) {
		this.medicalType = medicalType;
	}
}
