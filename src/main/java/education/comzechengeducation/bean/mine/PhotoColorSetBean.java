/*
 * Wraps a list of BackgoundColorBean entries. The list starts empty, and the setter stores the
 * caller's list reference as is.
 */
package education.comzechengeducation.bean.mine;

import java.io.Serializable;
import java.util.ArrayList;

public class PhotoColorSetBean implements Serializable{

    private static final long serialVersionUID = -8743855748665151786L;

    private ArrayList<BackgoundColorBean> photoSetList=new ArrayList<>();

    public ArrayList<BackgoundColorBean> getPhotoSetList() {
        return photoSetList;
    }

    public void setPhotoSetList(
            ArrayList<BackgoundColorBean> photoSetList) {
        this.photoSetList = photoSetList;
    }

}
