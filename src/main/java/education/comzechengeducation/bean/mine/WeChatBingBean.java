/*
 * Serializable record of a bind flag, a tip message and a union id, each set and read on its own
 * with no checks.
 */
package education.comzechengeducation.bean.mine;

import java.io.Serializable;

public class WeChatBingBean implements Serializable{

	/**
	 * 微信绑定
	 */
	private static final long serialVersionUID = -8128590784845885190L;

	/**
	 * Defaults to false, and its accessors are isBind and setBind, so the bean property name is
	 * bind.
	 */
	private boolean bind;

	private String tipMessage;

	private String unionId;

	public String getTipMessage() {
		return tipMessage;
	}

	public String getUnionId() {
		return unionId;
	}

	public boolean isBind() {
		return bind;
	}

	public void setBind(boolean bind) {
		this.bind = bind;
	}

	public void setTipMessage(String tipMessage) {
		this.tipMessage = tipMessage;
	}

	public void setUnionId(String unionId) {
		this.unionId = unionId;
	}
	
}
