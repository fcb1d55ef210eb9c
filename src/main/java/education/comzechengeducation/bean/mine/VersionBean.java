/*
 * Serializable holder for one AppVersionData value, which stays null until setAppVersionData is
 * called.
 */
package education.comzechengeducation.bean.mine;

import java.io.Serializable;

public class VersionBean implements Serializable{

	/**
	 * A fixed stream id lets serialized forms still load after edits that keep the fields
	 * compatible.
	 */
	private static final long serialVersionUID = 4136991327422818853L;
	private AppVersionData appVersionData;

	public AppVersionData getAppVersionData() {
		return appVersionData;
	}

	public void setAppVersionData(AppVersionData appVersionData) {
		this.appVersionData = appVersionData;
	}
	
}
