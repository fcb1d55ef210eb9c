/*
 * Serializable wrapper for a list of BuyOrderListBran records.
 */
package education.comzechengeducation.bean.order;

import java.io.Serializable;
import java.util.ArrayList;

public class BuyOrderBran implements Serializable{

	/**
	 * 解析类型总的Bran
	 */
	private static final long serialVersionUID = 3642694605842164899L;
	private ArrayList<BuyOrderListBran> tradeList;

	public ArrayList<BuyOrderListBran> getTradeList() {
		return tradeList;
	}

	public void setTradeList(ArrayList<BuyOrderListBran> tradeList) {
		this.tradeList = tradeList;
	}

	/**
	 * Starts with an empty list, so getTradeList is non-null until setTradeList replaces it,
	 * possibly with null.
	 */
	public BuyOrderBran() {
		 tradeList = new ArrayList<BuyOrderListBran>();
	}

}
