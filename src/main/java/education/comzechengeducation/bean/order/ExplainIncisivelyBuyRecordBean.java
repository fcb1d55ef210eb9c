/*
 * Serializable holder for a TradeListBean list that starts empty. getTradeList returns that same
 * list, and setTradeList may replace it, including with null.
 */
package education.comzechengeducation.bean.order;

import java.io.Serializable;
import java.util.ArrayList;

public class ExplainIncisivelyBuyRecordBean implements Serializable{

	private static final long serialVersionUID = -651042677521156302L;

	private ArrayList<TradeListBean> tradeList = new ArrayList<TradeListBean>();

	public ArrayList<TradeListBean> getTradeList() {
		return tradeList;
	}

	public void setTradeList(ArrayList<TradeListBean> tradeList) {
		this.tradeList = tradeList;
	}






}
