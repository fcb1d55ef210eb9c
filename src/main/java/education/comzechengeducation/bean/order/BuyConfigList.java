/*
 * Serializable configuration entry for one purchasable option. It carries prices as strings, a
 * duration, a points count, a product id, recommendation text and audit fields such as creator,
 * creation and modification times and a version number. Accessors only copy values in and out;
 * nothing is computed or checked.
 */
package education.comzechengeducation.bean.order;

import java.io.Serializable;

public class BuyConfigList implements Serializable {

	private static final long serialVersionUID = 7077220863706672564L;
	/**
	 * Held as a String, so any arithmetic on it needs parsing first, and a null or non-numeric
	 * value is not rejected here; oldMoney follows the same rule.
	 */
	private String buyMoney;
	private long createTime;
	private String creator;
	/**
	 * Exposed as isDelete and setDelete, so the bean property name is delete; it is false until
	 * set.
	 */
	private boolean delete;
	private int duration;
	private int id;
	private String lastModify;
	/**
	 * A long, unlike lastModify, which is a String; the two are set independently and nothing
	 * keeps them consistent.
	 */
	private long lastModifyTime;
	private String name;
	private String oldMoney;
	private int points;
	private String productId;
	private String recommend;
	private String recommendString;
	/**
	 * Plain int with no range check; any value passed to setVersion is stored as is.
	 */
	private int version;
	public String getBuyMoney() {
		return buyMoney;
	}
	public long getCreateTime() {
		return createTime;
	}
	public String getCreator() {
		return creator;
	}
	public int getDuration() {
		return duration;
	}
	public int getId() {
		return id;
	}
	public String getLastModify() {
		return lastModify;
	}
	public long getLastModifyTime() {
		return lastModifyTime;
	}
	public String getName() {
		return name;
	}
	public String getOldMoney() {
		return oldMoney;
	}
	public int getPoints() {
		return points;
	}
	public String getProductId() {
		return productId;
	}
	public String getRecommend() {
		return recommend;
	}
	public String getRecommendString() {
		return recommendString;
	}
	public int getVersion() {
		return version;
	}
	public boolean isDelete() {
		return delete;
	}
	public void setBuyMoney(String buyMoney) {
		this.buyMoney = buyMoney;
	}
	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}
	public void setCreator(String creator) {
		this.creator = creator;
	}
	public void setDelete(boolean delete) {
		this.delete = delete;
	}
	public void setDuration(int duration) {
		this.duration = duration;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setLastModify(String lastModify) {
		this.lastModify = lastModify;
	}
	public void setLastModifyTime(long lastModifyTime) {
		this.lastModifyTime = lastModifyTime;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setOldMoney(String oldMoney) {
		this.oldMoney = oldMoney;
	}
	public void setPoints(int points) {
		this.points = points;
	}
	public void setProductId(String productId) {
		this.productId = productId;
	}
	public void setRecommend(String recommend) {
		this.recommend = recommend;
	}
	public void setRecommendString(String recommendString) {
		this.recommendString = recommendString;
	}
	public void setVersion(int version) {
		this.version = version;
	}





}
