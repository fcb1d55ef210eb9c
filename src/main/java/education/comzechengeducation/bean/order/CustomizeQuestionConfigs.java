/*
 * Serializable configuration entry with the same price, duration, points, product, recommendation
 * and audit fields as BuyConfigList. It lacks the last-modified pair and adds a startTime.
 * Accessors only store and return values; nothing is computed or validated.
 */
package education.comzechengeducation.bean.order;

import java.io.Serializable;

/**
 * Not a subclass of BuyConfigList, so the two types cannot stand in for each other, and a field
 * added to one is not added to the other.
 */
public class CustomizeQuestionConfigs implements Serializable {

	private static final long serialVersionUID = -874783333108994062L;
	/**
	 * An amount held as a String, like oldMoney, so it must be parsed before any arithmetic and
	 * may be null or non-numeric.
	 */
	private String buyMoney;
	private long createTime;
	private String creator;
	/**
	 * Its accessors are isDelete and setDelete, giving the bean property delete, which is false
	 * until set.
	 */
	private boolean delete;
	private int duration;
	private int id;
	private String name;
	private String oldMoney;
	private int points;
	private String productId;
	private String recommend;
	private String recommendString;
	/**
	 * A long that is 0 until set; no relation to createTime or duration is enforced here.
	 */
	private long startTime;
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
	public long getStartTime() {
		return startTime;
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
	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}
	public void setVersion(int version) {
		this.version = version;
	}





}
