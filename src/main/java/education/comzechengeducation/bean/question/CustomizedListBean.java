/*
 * Holds a list of ClassShowList entries together with an int showType as a serializable value,
 * with getters and setters and no logic of its own.
 */
package education.comzechengeducation.bean.question;

import java.io.Serializable;
import java.util.ArrayList;

public class CustomizedListBean implements Serializable {

    private static final long serialVersionUID = -958788233813653485L;

    /**
     * Starts as an empty list, so the getter returns non-null until setClassShowList passes null;
     * the getter hands out this same list, so callers that add to it change the bean.
     */
    private ArrayList<ClassShowList> classShowList = new ArrayList<ClassShowList>();
    private int showType;

    public ArrayList<ClassShowList> getClassShowList() {
        return classShowList;
    }

    public int getShowType() {
        return showType;
    }

    public void setClassShowList(ArrayList<ClassShowList> classShowList) {
        this.classShowList = classShowList;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }
}
