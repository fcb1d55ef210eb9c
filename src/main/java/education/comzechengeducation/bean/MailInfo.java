/*
 * Carries SMTP connection settings, login, sender, recipient, subject and body for one mail.
 * getProperties turns the connection part into mail session properties.
 */
package education.comzechengeducation.bean;

import java.io.Serializable;
import java.util.Properties;

/**
 * What MailSender needs to send one mail.
 */
public class MailInfo implements Serializable {
    private static final long serialVersionUID = -6414973056180618403L;

    private String mailServerHost;
    /**
     * Kept as text; it goes into the properties unchanged and is compared with "465" as exact
     * text.
     */
    private String mailServerPort;
    /**
     * Decides mail.smtp.auth: true gives "true", false gives "false".
     */
    private boolean validate;
    private String userName;
    private String password;
    private String fromAddress;
    private String toAddress;
    private String subject;
    private String content;

    public String getMailServerHost() {
        return mailServerHost;
    }

    public void setMailServerHost(String mailServerHost) {
        this.mailServerHost = mailServerHost;
    }

    public String getMailServerPort() {
        return mailServerPort;
    }

    public void setMailServerPort(String mailServerPort) {
        this.mailServerPort = mailServerPort;
    }

    public boolean isValidate() {
        return validate;
    }

    public void setValidate(boolean validate) {
        this.validate = validate;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }

    public String getToAddress() {
        return toAddress;
    }

    public void setToAddress(String toAddress) {
        this.toAddress = toAddress;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Session properties: server, port and whether to authenticate. Port 465 uses SSL.
     */
    public Properties getProperties() {
        // A new Properties object is built on each call, so setter changes show up only in later
        // calls.
        Properties p = new Properties();
        // Properties is a Hashtable, which rejects null values, so host and port must both be set
        // before this call.
        p.put("mail.smtp.host", mailServerHost);
        p.put("mail.smtp.port", mailServerPort);
        p.put("mail.smtp.auth", validate ? "true" : "false");
        // SSL is on only for the exact text "465". For example "465" gives "true", while "587" or
        // "0465" gives "false".
        p.put("mail.smtp.ssl.enable", "465".equals(mailServerPort) ? "true" : "false");
        return p;
    }
}
