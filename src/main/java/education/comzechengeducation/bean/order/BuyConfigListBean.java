/*
 * Serializable container grouping two lists of BuyConfigList entries with one QuestionBuyData
 * value. The lists start empty, while questionBuyData stays null until set.
 */
package education.comzechengeducation.bean.order;

import java.io.Serializable;
import java.util.ArrayList;

public class BuyConfigListBean implements Serializable {

	private static final long serialVersionUID = -7092652975124471361L;
	//1.在线讲题
	private ArrayList<BuyConfigList> buyConfigList = new ArrayList<>();
	//2.定制讲题
	private ArrayList<BuyConfigList> customizeQuestionConfigs= new ArrayList<>();
	//3.定制讲题开通状态
	private QuestionBuyData questionBuyData;


	public ArrayList<BuyConfigList> getBuyConfigList() {
		return buyConfigList;
	}
	/**
	 * Returns the stored list itself, so adding to or removing from it changes this bean's
	 * contents directly.
	 */
	public ArrayList<BuyConfigList> getCustomizeQuestionConfigs() {
		return customizeQuestionConfigs;
	}
	public QuestionBuyData getQuestionBuyData() {
		return questionBuyData;
	}
	/**
	 * Replaces the list wholesale; passing null makes the getter return null instead of an empty
	 * list.
	 */
	public void setBuyConfigList(ArrayList<BuyConfigList> buyConfigList) {
		this.buyConfigList = buyConfigList;
	}
	public void setCustomizeQuestionConfigs(
			ArrayList<BuyConfigList> customizeQuestionConfigs) {
		this.customizeQuestionConfigs = customizeQuestionConfigs;
	}
	public void setQuestionBuyData(QuestionBuyData questionBuyData) {
		this.questionBuyData = questionBuyData;
	}



}
