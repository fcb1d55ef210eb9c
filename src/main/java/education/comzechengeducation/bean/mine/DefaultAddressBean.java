/*
 * Holds a list of UserAddressesList entries, shaped like AddressListBean but without its selection
 * flag.
 */
package education.comzechengeducation.bean.mine;

import java.io.Serializable;
import java.util.ArrayList;

public class DefaultAddressBean implements Serializable {
    private static final long serialVersionUID = 2756029955146354813L;
    /**
     * Initialized empty. The setter swaps in the caller's list by reference.
     */
    private ArrayList<UserAddressesList> userAddressesList =new ArrayList<>();

    public ArrayList<UserAddressesList> getUserAddressesList() {
        return userAddressesList;
    }

    public void setUserAddressesList(ArrayList<UserAddressesList> userAddressesList) {
        this.userAddressesList = userAddressesList;
    }
}
