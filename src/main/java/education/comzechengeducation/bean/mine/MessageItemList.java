/*
 * One message entry: text, summary, title, id, read status, message type, creation time and an
 * extra data string. It is the element type of the list held by NoticeListBen. The status and
 * messageType codes are not validated, and the setters store any int.
 */
package education.comzechengeducation.bean.mine;

import java.io.Serializable;

public class MessageItemList implements Serializable {

    private static final long serialVersionUID = -9182676165836102656L;

    /**
     * 消息内容
     */
    private String messageText;

    /**
     * 消息选状态 1未读 2已读
     */
    private int status;

    /**
     * 消息摘要
     */
    private String messageTicker;

    /**
     * 消息ID
     */
    private int id;

    /**
     * 消息类型 1：全部推送 2:生日祝福 3:单独推送 4:提醒学习 5:商品营销
     */
    private int messageType;

    /**
     * Kept as a raw string; nothing in this class parses or interprets it.
     */
    private String messageData;

    /**
     * A plain long whose unit is not defined here; it reads 0 until set.
     */
    private long createTime;

    private String messageTitle;

    public long getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public String getMessageData() {
        return messageData;
    }

    public String getMessageText() {
        return messageText;
    }

    public String getMessageTicker() {
        return messageTicker;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    /**
     * Returns the type code exactly as stored; callers compare it against the codes noted on the
     * field.
     */
    public int getMessageType() {
        return messageType;
    }

    public int getStatus() {
        return status;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMessageData(String messageData) {
        this.messageData = messageData;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public void setMessageTicker(String messageTicker) {
        this.messageTicker = messageTicker;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
