/*
 * Wraps one list of top-level OneLevel entries; it starts empty, the setter replaces it wholesale
 * and the getter returns the live list.
 */
package education.comzechengeducation.bean.home;

import com.easefun.polyvsdk.bean.OneLevel;

import java.io.Serializable;
import java.util.ArrayList;

public class CourseKownledgeBean implements Serializable {
    private static final long serialVersionUID = 1422940365065442547L;
    private ArrayList<OneLevel> oneLevel=new ArrayList<>();

    public ArrayList<OneLevel> getOneLevel() {
        return oneLevel;
    }

    public void setOneLevel(ArrayList<OneLevel> oneLevel) {
        this.oneLevel = oneLevel;
    }

}
