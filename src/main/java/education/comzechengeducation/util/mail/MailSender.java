/*
 * Builds email messages from a MailInfo and sends them through JavaMail's Transport in three
 * forms: an HTML body, a plain-text body, or an HTML body plus one file attachment. Each path
 * creates a Session from MailInfo's properties and credentials. It then fills in the sender, a
 * single TO recipient and the subject before calling Transport.send. The HTML and text paths
 * report failure only through a false result and a printed stack trace. The attachment path builds
 * the message in a separate step and also shows a toast on success or failure.
 */
package education.comzechengeducation.util.mail;

import education.comzechengeducation.bean.MailInfo;
import education.comzechengeducation.util.ToastUtil;

import java.io.File;
import java.util.Date;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.internet.MimeUtility;

public class MailSender {

    /**
     * 发送HTML格式邮件
     */
    public static boolean sendHtmlMail(MailInfo mailInfo) {   // 判断是否需要身份认证
        // Stays null when MailInfo says no authentication is needed, so the session is then
        // created without credentials.
        MyAuthenticator authenticator = null;
        Properties pro = mailInfo.getProperties();                // 如果需要身份认证，则创建一个密码验证器
        if (mailInfo.isValidate()) {
            authenticator = new MyAuthenticator(mailInfo.getUserName(), mailInfo.getPassword());
        }                // 根据邮件会话属性和密码验证器构造一个发送邮件的session
        // getDefaultInstance returns the JVM-wide default session, which is created on the first
        // call. Later calls get that same session back, so the properties and authenticator passed
        // by a later call do not replace the first ones; sendTextMail shares this session too.
        Session sendMailSession = Session.getDefaultInstance(pro, authenticator);
        try {
            // 根据session创建一个邮件消息
            MimeMessage mailMessage = new MimeMessage(sendMailSession);
            // 创建邮件发送者地址
            InternetAddress from = new InternetAddress(mailInfo.getFromAddress());
            // 设置邮件消息的发送者
            mailMessage.setFrom(from);
            // 创建邮件的接收者地址，并设置到邮件消息中
            InternetAddress to = new InternetAddress(mailInfo.getToAddress());      // Message.RecipientType.TO属性表示接收者的类型为TO
            // Only one TO address is set; setRecipient replaces any earlier TO list. A malformed
            // address string makes the InternetAddress constructor above throw AddressException,
            // which the catch below handles.
            mailMessage.setRecipient(Message.RecipientType.TO, to);// 设置邮件消息的主题
            mailMessage.setSubject(mailInfo.getSubject());          // 设置邮件消息发送的时间
            // The sent date comes from the device clock.
            mailMessage.setSentDate(new Date());                     // MimeMultipart类是一个容器类，包含MimeBodyPart类型的对象
            // The body is a multipart holding exactly one HTML part.
            MimeMultipart mainPart = new MimeMultipart();                 // 创建一个包含HTML内容的MimeBodyPart
            MimeBodyPart html = new MimeBodyPart();// 设置HTML内容
            // The UTF-8 charset lets non-ASCII content, such as the Chinese text used by callers,
            // travel intact.
            html.setContent(mailInfo.getContent(), "text/html; charset=utf-8");
            mainPart.addBodyPart(html);                // 将MimeMultipart对象设置为邮件内容
            mailMessage.setContent(mainPart);
            // 发送邮件
            Transport.send(mailMessage);
            // Reached only when Transport.send returns without throwing.
            return true;
        } catch (MessagingException ex) {
            // Address, build and SMTP errors all land here and are reported only by the false
            // result below; no toast is shown on this path.
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * 以文本格式发送邮件
     *
     * @param mailInfo 待发送的邮件的信息
     */
    public boolean sendTextMail(MailInfo mailInfo) {// 判断是否需要身份认证
        // Same authentication rule as sendHtmlMail: the authenticator stays null unless MailInfo
        // asks for validation.
        MyAuthenticator authenticator = null;
        Properties pro = mailInfo.getProperties();        //如果需要身份认证，则创建一个密码验证器
        if (mailInfo.isValidate()) {
            authenticator = new MyAuthenticator(mailInfo.getUserName(), mailInfo.getPassword());
        }        // 根据邮件会话属性和密码验证器构造一个发送邮件的session
        // Uses the same shared default session as sendHtmlMail, so whichever of the two runs first
        // fixes its properties.
        Session sendMailSession = Session.getDefaultInstance(pro, authenticator);
        try {
            // 根据session创建一个邮件消息
            MimeMessage mailMessage = new MimeMessage(sendMailSession);
            // 创建邮件发送者地址
            InternetAddress from = new InternetAddress(mailInfo.getFromAddress());
            // 设置邮件消息的发送者
            mailMessage.setFrom(from);
            // 创建邮件的接收者地址，并设置到邮件消息中
            InternetAddress to = new InternetAddress(mailInfo.getToAddress());
            // Message.RecipientType.TO属性表示接收者的类型为TO
            mailMessage.setRecipient(Message.RecipientType.TO, to);
            // 设置邮件消息的主题
            mailMessage.setSubject(mailInfo.getSubject());
            // 设置邮件消息发送的时间
            mailMessage.setSentDate(new Date());
            // 设置邮件消息的主要内容
            String mailContent = mailInfo.getContent();
            // setText gives a single text/plain body with no multipart, so any HTML in the content
            // is sent as literal text.
            mailMessage.setText(mailContent);
            // 发送邮件
            Transport.send(mailMessage);
            // True means the SMTP transport accepted the message, not that it was delivered.
            return true;
        } catch (MessagingException ex) {
            // Failures print a stack trace and fall through to return false.
            ex.printStackTrace();        }
        return false;
    }

    /**
     * 发送带有附件的邮件
     */
    public boolean sendMailWithAttachment(MailInfo mailInfo, File file) {
        // A null result means building failed; that step has already shown a toast and printed the
        // error.
        Message mailMessage = buildMessageWithAttachment(mailInfo, file);
        if (mailMessage == null) {
            return false;
        }
        //Transport.send()是一个静态方法，用于发送消息。
        try {
            // A fresh session built per message carries the credentials, so sending does not
            // depend on the shared default session.
            Transport.send(mailMessage);
            // The toast is called from whatever thread runs this method; SendMailUtil runs it on a
            // new background thread.
            ToastUtil.showToast("发送成功");
            return true;
        } catch (MessagingException e) {
            e.printStackTrace();
            // The toast text is the failure prefix followed by the exception's toString, e.g. its
            // class name and message.
            ToastUtil.showToast("发送失败" + e.toString());
            return false;
        }
    }

    /**
     * Returns a fully built message ready to send, or null after any exception while building it.
     */
    private Message buildMessageWithAttachment(final MailInfo mailInfo, File file) {
        final Properties pro = mailInfo.getProperties();
        MimeMessage mailMessage = null;
        try {
            // 根据邮件会话属性和密码验证器构造一个发送邮件的session
            Session sendMailSession = Session.getInstance(pro, new Authenticator() {
                @Override
                protected PasswordAuthentication getPasswordAuthentication() {
                    return new PasswordAuthentication(mailInfo.getUserName(), mailInfo.getPassword());
                }
            });
            mailMessage = new MimeMessage(sendMailSession);
            // 创建邮件发送者地址
            InternetAddress from = new InternetAddress(mailInfo.getFromAddress());
            // 设置邮件消息的发送者
            mailMessage.setFrom(from);
            // 创建邮件的接收者地址，并设置到邮件消息中
            InternetAddress to = new InternetAddress(mailInfo.getToAddress());
            // Message.RecipientType.TO属性表示接收者的类型为TO
            mailMessage.setRecipient(Message.RecipientType.TO, to);
            // 设置邮件消息的主题
            mailMessage.setSubject(mailInfo.getSubject());
            // 设置邮件消息的正文内容
            // 第一个bodypart添加正文
            MimeBodyPart txtBodyPart = new MimeBodyPart();
            // The content is sent as HTML with UTF-8, matching sendHtmlMail's body part.
            txtBodyPart.setContent(mailInfo.getContent(), "text/html;charset=UTF-8");
            MimeMultipart multipart = new MimeMultipart();
            multipart.addBodyPart(txtBodyPart);

            // 添加附件的内容
            MimeBodyPart attachmentBodyPart = new MimeBodyPart();
            // The file's bytes are read through this data source when the message content is
            // written out, and its MIME type is derived from the file name.
            FileDataSource source = new FileDataSource(file);
            DataHandler handler = new DataHandler(source);
            attachmentBodyPart.setDataHandler(handler);

            // handler.getName() is the file's name. encodeText leaves an ASCII name unchanged and
            // turns a non-ASCII name into an encoded word, so mail clients can show it.
            attachmentBodyPart.setFileName(MimeUtility.encodeText(handler.getName()));
            multipart.addBodyPart(attachmentBodyPart);
            // The "mixed" subtype marks the body and the attachment as independent parts; it is
            // also MimeMultipart's default.
            multipart.setSubType("mixed");

            // 将multipart对象放到message中
            mailMessage.setContent(multipart);
            // 保存邮件
            mailMessage.saveChanges();
        } catch (Exception e) {
            // Catches every Exception, including an encoding failure from encodeText, shows the
            // failure toast and then returns null.
            ToastUtil.showToast("发送失败" + e.toString());
            e.printStackTrace();
            return null;
        }
        return mailMessage;
    }

}
