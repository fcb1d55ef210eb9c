/*
 * Wraps a list of MessageItemList entries. The list starts empty, and the getter returns it
 * directly, so edits made through it change this object.
 */
package education.comzechengeducation.bean.mine;

import java.io.Serializable;
import java.util.ArrayList;

public class NoticeListBen implements Serializable {

    private static final long serialVersionUID = -8893115674016324761L;

    private ArrayList<MessageItemList> messageItemList=new ArrayList<>();

    public ArrayList<MessageItemList> getMessageItemList() {
        return messageItemList;
    }

    public void setMessageItemList(ArrayList<MessageItemList> messageItemList) {
        this.messageItemList = messageItemList;
    }

}
