/*
 * Serializable flat record of one trade. It holds the buyer (customer id, name, phone, address),
 * the item (goods id, subject id, parent type id and name, icon, teacher names) and the payment
 * details (trade numbers, amount, amount type, status, message). It also holds long timestamps for
 * creation, payment, end, expiry and item expiry. Each field is only stored and returned by its
 * accessor; no method derives one value from another or validates it.
 */
package education.comzechengeducation.bean.order;

import java.io.Serializable;

public class BuyOrderListBran implements Serializable{

	/**
	 * 购买意思
	 */
	private static final long serialVersionUID = 3679699506218895189L;

	private long createTime;
	private String creator;
	/**
	 * This class does no comparison between this value and expireTime or endTime; callers receive
	 * each raw value.
	 */
	private long currentTime;
	private String customerAddress;
	private String customerId;
	private String customerName;
	private String customerPhone;
	/**
	 * Exposed as isDelete and setDelete, and false when never set.
	 */
	private boolean delete;
	private long endTime;
	private long expireTime;
	private String goodsId;
	private String icon;
	private int id;
	/**
	 * The field is isEternal, but the accessors are isEternal and setEternal, so bean tools see
	 * the property name eternal; isExcess follows the same pattern with the property excess.
	 */
	private boolean isEternal;
	private boolean isExcess;
	private long itemExpiredTime;
	private String lastModify;
	private long lastModifyTime;
	/**
	 * A free String like customerAddress and sendingUrl; no format is enforced on any of them.
	 */
	private String mailCode;
	private String msg;
	/**
	 * Kept separate from tradeNo; both are free strings, and nothing links or checks them against
	 * each other.
	 */
	private String outTradeNo;
	private int parentTypeId;
	private String parentTypeName;
	/**
	 * Like every long timestamp here, it reads 0 on a new object until its setter is called.
	 */
	private long payTime;
	private String sendingUrl;
	/**
	 * Plain int with no range check; any value given to setStatus is kept unchanged.
	 */
	private int status;
	private String subjectId;
	private String teacherNames;
	private String tradeMessage;
	/**
	 * Stored as a float, which keeps about seven significant digits, so a value like 0.1 is held
	 * only as its nearest binary approximation; tradeMoneyType is a separate int set
	 * independently.
	 */
	private float tradeMoney;
	private int tradeMoneyType;
	private String tradeNo;
	private int type;
	/**
	 * A String here, whereas the version field of BuyConfigList and CustomizeQuestionConfigs in
	 * this package is an int.
	 */
	private String version;


	public long getCreateTime() {
		return createTime;
	}
	public String getCreator() {
		return creator;
	}
	public long getCurrentTime() {
		return currentTime;
	}
	public String getCustomerAddress() {
		return customerAddress;
	}
	public String getCustomerId() {
		return customerId;
	}
	public String getCustomerName() {
		return customerName;
	}
	public String getCustomerPhone() {
		return customerPhone;
	}
	public long getEndTime() {
		return endTime;
	}
	public long getExpireTime() {
		return expireTime;
	}
	public String getGoodsId() {
		return goodsId;
	}
	public String getIcon() {
		return icon;
	}
	public int getId() {
		return id;
	}
	public long getItemExpiredTime() {
		return itemExpiredTime;
	}
	public String getLastModify() {
		return lastModify;
	}
	public long getLastModifyTime() {
		return lastModifyTime;
	}
	public String getMailCode() {
		return mailCode;
	}
	public String getMsg() {
		return msg;
	}
	public String getOutTradeNo() {
		return outTradeNo;
	}
	public int getParentTypeId() {
		return parentTypeId;
	}
	public String getParentTypeName() {
		return parentTypeName;
	}
	public long getPayTime() {
		return payTime;
	}
	public String getSendingUrl() {
		return sendingUrl;
	}
	public int getStatus() {
		return status;
	}
	public String getSubjectId() {
		return subjectId;
	}
	public String getTeacherNames() {
		return teacherNames;
	}
	public String getTradeMessage() {
		return tradeMessage;
	}
	public float getTradeMoney() {
		return tradeMoney;
	}
	public int getTradeMoneyType() {
		return tradeMoneyType;
	}
	public String getTradeNo() {
		return tradeNo;
	}
	public int getType() {
		return type;
	}
	public String getVersion() {
		return version;
	}
	public boolean isDelete() {
		return delete;
	}
	/**
	 * Returns the field isEternal; the matching setter is setEternal, not setIsEternal.
	 */
	public boolean isEternal() {
		return isEternal;
	}
	public boolean isExcess() {
		return isExcess;
	}
	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}
	public void setCreator(String creator) {
		this.creator = creator;
	}
	public void setCurrentTime(long currentTime) {
		this.currentTime = currentTime;
	}
	public void setCustomerAddress(String customerAddress) {
		this.customerAddress = customerAddress;
	}
	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}
	public void setCustomerPhone(String customerPhone) {
		this.customerPhone = customerPhone;
	}
	public void setDelete(boolean delete) {
		this.delete = delete;
	}
	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}
	public void setEternal(boolean isEternal) {
		this.isEternal = isEternal;
	}
	public void setExcess(boolean isExcess) {
		this.isExcess = isExcess;
	}
	public void setExpireTime(long expireTime) {
		this.expireTime = expireTime;
	}
	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setItemExpiredTime(long itemExpiredTime) {
		this.itemExpiredTime = itemExpiredTime;
	}
	public void setLastModify(String lastModify) {
		this.lastModify = lastModify;
	}
	public void setLastModifyTime(long lastModifyTime) {
		this.lastModifyTime = lastModifyTime;
	}
	public void setMailCode(String mailCode) {
		this.mailCode = mailCode;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setOutTradeNo(String outTradeNo) {
		this.outTradeNo = outTradeNo;
	}
	public void setParentTypeId(int parentTypeId) {
		this.parentTypeId = parentTypeId;
	}
	public void setParentTypeName(String parentTypeName) {
		this.parentTypeName = parentTypeName;
	}
	public void setPayTime(long payTime) {
		this.payTime = payTime;
	}
	public void setSendingUrl(String sendingUrl) {
		this.sendingUrl = sendingUrl;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setSubjectId(String subjectId) {
		this.subjectId = subjectId;
	}
	public void setTeacherNames(String teacherNames) {
		this.teacherNames = teacherNames;
	}
	public void setTradeMessage(String tradeMessage) {
		this.tradeMessage = tradeMessage;
	}
	public void setTradeMoney(float tradeMoney) {
		this.tradeMoney = tradeMoney;
	}
	public void setTradeMoneyType(int tradeMoneyType) {
		this.tradeMoneyType = tradeMoneyType;
	}
	public void setTradeNo(String tradeNo) {
		this.tradeNo = tradeNo;
	}
	public void setType(int type) {
		this.type = type;
	}
	public void setVersion(String version) {
		this.version = version;
	}



}
