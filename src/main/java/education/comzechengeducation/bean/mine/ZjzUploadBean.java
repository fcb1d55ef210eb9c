/*
 * Serializable wrapper around one PhotoMapPing value, exposed as the property photoMapping and
 * null until its setter runs.
 */
package education.comzechengeducation.bean.mine;

import java.io.Serializable;

public class ZjzUploadBean implements Serializable{

	/**
	 * 职教之路上传
	 */
	private static final long serialVersionUID = -6199102361124031940L;
	
	private PhotoMapPing photoMapping;

	public PhotoMapPing getPhotoMapping() {
		return photoMapping;
	}

	public void setPhotoMapping(PhotoMapPing photoMapping) {
		this.photoMapping = photoMapping;
	}

	

}
