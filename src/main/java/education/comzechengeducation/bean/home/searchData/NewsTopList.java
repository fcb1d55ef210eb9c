/*
 * Declares no instance fields, so a serialized instance carries no data beyond its class.
 */
package education.comzechengeducation.bean.home.searchData;

import java.io.Serializable;

public class NewsTopList implements Serializable {

	private static final long serialVersionUID = -5926224775147508953L;
}
