/*
 * Serializable aggregate of goods data: two TradeList values, an IntegralGoodsList, a list of
 * GoodsTypes code/value pairs, an icon string and a points count. Every field is set and read
 * through plain accessors with no validation.
 */
package education.comzechengeducation.bean.mine;

import java.io.Serializable;
import java.util.ArrayList;

public class goodsBean implements Serializable{

	/**
	 * 商品
	 */
	private static final long serialVersionUID = -14847499344125515L;

	private TradeList exchangeCodeList;

	/**
	 * Starts as an empty list rather than null, but setGoodsTypes can replace it with any list,
	 * including null.
	 */
	private ArrayList<GoodsTypes> goodsTypes = new ArrayList<GoodsTypes>();

	private String icon;

	private IntegralGoodsList integralGoodsList;

	private int points;
	private TradeList tradeList;


	public TradeList getExchangeCodeList() {
		return exchangeCodeList;
	}

	public ArrayList<GoodsTypes> getGoodsTypes() {
		return goodsTypes;
	}


	public String getIcon() {
		return icon;
	}

	public IntegralGoodsList getIntegralGoodsList() {
		return integralGoodsList;
	}

	public int getPoints() {
		return points;
	}

	public TradeList getTradeList() {
		return tradeList;
	}

	public void setExchangeCodeList(TradeList exchangeCodeList) {
		this.exchangeCodeList = exchangeCodeList;
	}

	public void setGoodsTypes(ArrayList<GoodsTypes> goodsTypes) {
		this.goodsTypes = goodsTypes;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setIntegralGoodsList(IntegralGoodsList integralGoodsList) {
		this.integralGoodsList = integralGoodsList;
	}

	public void setPoints(int points) {
		this.points = points;
	}

	public void setTradeList(TradeList tradeList) {
		this.tradeList = tradeList;
	}

	/**
	 * Inner (non-static) class, so each instance keeps a hidden reference to its enclosing
	 * goodsBean. Creating one needs an outer instance, and serializing one also writes that outer
	 * bean.
	 */
	public class GoodsTypes implements Serializable{

		/**
		 * 商品种类
		 */
		private static final long serialVersionUID = 30282052894255570L;

		private String code;
		private String value;


		public String getCode() {
			return code;
		}

		public String getValue() {
			return value;
		}

		public void setCode(String code) {
			this.code = code;
		}

		public void setValue(String value) {
			this.value = value;
		}






	}



}
