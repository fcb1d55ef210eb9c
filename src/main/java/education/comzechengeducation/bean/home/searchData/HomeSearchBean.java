/*
 * Wraps a single AllQueryData under one property, which is null until setAllQueryData is called
 * and is then returned as the same reference.
 */
package education.comzechengeducation.bean.home.searchData;

import java.io.Serializable;

public class HomeSearchBean implements Serializable {

	private static final long serialVersionUID = -5103469191299927472L;
	private AllQueryData allQueryData;


	public AllQueryData getAllQueryData() {
		return allQueryData;
	}

	public void setAllQueryData(AllQueryData allQueryData) {
		this.allQueryData = allQueryData;
	}
}
