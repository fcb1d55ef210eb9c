/*
 * Carries a list of UserAddressesList entries together with one selection flag, and each is read
 * and replaced through plain accessors.
 */
package education.comzechengeducation.bean.mine;

import java.io.Serializable;
import java.util.ArrayList;

public class AddressListBean implements Serializable {
    private static final long serialVersionUID = 6574450957794390054L;
    /**
     * Empty at construction. The setter replaces the reference instead of copying it, so after a
     * set the bean shares the caller's list.
     */
    private ArrayList<UserAddressesList> userAddressesList =new ArrayList<>();
    /**
     * Defaults to false and is exposed as isSelect() and setSelect().
     */
    private boolean isSelect;

    public ArrayList<UserAddressesList> getUserAddressesList() {
        return userAddressesList;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setUserAddressesList(ArrayList<UserAddressesList> userAddressesList) {
        this.userAddressesList = userAddressesList;
    }
}
