/*
 * Supplies a fixed user name and password to JavaMail whenever a session asks for credentials.
 */
package education.comzechengeducation.util.mail;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;

public class MyAuthenticator extends Authenticator {
    String userName = null;
    String password = null;

    /**
     * Leaves both fields null, so the credentials this returns would be null.
     */
    public MyAuthenticator() {
    }

    @Override
    protected PasswordAuthentication getPasswordAuthentication() {
        // A new PasswordAuthentication is built on each request from the current field values.
        return new PasswordAuthentication(userName, password);
    }
    public MyAuthenticator(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }
}
