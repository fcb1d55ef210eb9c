/*
 * Holds online customer service settings: a push message, a QR code string, a number, a secret key
 * and an assistant URL, all set through one constructor and replaceable by setters.
 */
package education.comzechengeducation.bean.home;

/**
 * 在线客服数据
 */
public class ServiceData {
    /**
     * Unlike most beans in this package, this class does not implement Serializable, so instances
     * cannot be passed where Java serialization is required.
     */
    private String pushMessage;

    private String qrCode;

    private String number;

    private String secretKey;

    private String assistantUrl;

    /**
     * All five values must be supplied at construction because there is no default constructor;
     * each argument is stored as given, null included.
     */
    public ServiceData(String pushMessage, String qrCode, String number, String secretKey, String assistantUrl) {
        this.pushMessage = pushMessage;
        this.qrCode = qrCode;
        this.number = number;
        this.secretKey = secretKey;
        this.assistantUrl = assistantUrl;
    }

    public String getAssistantUrl() {
        return assistantUrl;
    }

    public String getNumber() {
        return number;
    }

    public String getPushMessage() {
        return pushMessage;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setAssistantUrl(String assistantUrl) {
        this.assistantUrl = assistantUrl;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPushMessage(String pushMessage) {
        this.pushMessage = pushMessage;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }
}
