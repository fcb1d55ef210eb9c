/*
 * Plain mutable holder for seven values: timestamp, path, a friendly message, error messages, two
 * boolean flags and an int return code. Each value has one getter and one setter that read and
 * replace the field directly, with no checks or conversion. Nothing is set at construction.
 */
package education.comzechengeducation.bean;

public class MetaBean {

    private String timestamp;
    private String path;
    private String friendlyMsg;
    private String errorMessages;
    private boolean encrypt;
    private boolean filterExcluded;
    /**
     * Stays 0, and both booleans stay false, until their setters run; the strings stay null.
     */
    private int retCode;

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFriendlyMsg() {
        return friendlyMsg;
    }

    public void setFriendlyMsg(String friendlyMsg) {
        this.friendlyMsg = friendlyMsg;
    }

    public String getErrorMessages() {
        return errorMessages;
    }

    public void setErrorMessages(String errorMessages) {
        this.errorMessages = errorMessages;
    }

    public boolean isEncrypt() {
        return encrypt;
    }

    public void setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
    }

    public boolean isFilterExcluded() {
        return filterExcluded;
    }

    public void setFilterExcluded(boolean filterExcluded) {
        this.filterExcluded = filterExcluded;
    }

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }
}
