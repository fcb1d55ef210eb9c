/*
 * Sends a one-off email carrying a download link, using a fixed MailInfo. It runs on a newly
 * started thread, either with a file attached or as plain text. Both entry points return at once,
 * and the boolean result of the send is discarded.
 */
package education.comzechengeducation.util.mail;

import androidx.annotation.NonNull;

import education.comzechengeducation.bean.MailInfo;

import java.io.File;

public class SendMailUtil {
    /**
     * The parameter named fromAddress is used as the recipient.
     */
    public static void sendMailWithFile(final File file, String fromAddress, String url){
        final MailInfo mailInfo = createMailInfo(fromAddress,url);
        final MailSender sms = new MailSender();
        new Thread(new Runnable() {//开启线程发送
            @Override
            public void run() {
                // The returned boolean is ignored; the user learns the outcome only through the
                // toasts inside sendMailWithAttachment.
                sms.sendMailWithAttachment(mailInfo, file);
            }
        }).start();
    }
    public static void sendLinkMail(String fromAddress, String url){
        final MailInfo mailInfo = createMailInfo(fromAddress,url);
        final MailSender sms = new MailSender();
        new Thread(new Runnable() {//开启线程发送
            @Override
            public void run() {
               // This path shows no toast, and its result is ignored, so a failure is visible only
               // in the printed stack trace.
               sms.sendTextMail(mailInfo);
            }
        }).start();
    }

    @NonNull
    private static MailInfo createMailInfo(String fromAddress, String url) {
        MailInfo mailInfo = new MailInfo();//创建邮件信息
        mailInfo.setMailServerHost("smtp.mail.example");//设置邮件服务器
        mailInfo.setMailServerPort("465");//设置邮件服务器端口
        mailInfo.setValidate(true);//是否验证
        mailInfo.setUserName("sender@mail.example");//邮箱用户名
        mailInfo.setPassword("YOUR_MAIL_PASSWORD");//邮箱密码
        mailInfo.setFromAddress("sender@mail.example");//邮件发送的地址
        // The caller's address becomes the To address; the sender is always the fixed account
        // above.
        mailInfo.setToAddress(fromAddress );     //收件人的邮箱
        mailInfo.setSubject("【示例平台】我的证件照");         //邮件的标题
        // The url is appended after the prefix text. The attachment path sends this text as HTML
        // and the text path sends it as plain text.
        mailInfo.setContent("您的证件照下载地址为：" +url );   //邮件发送的内容
        return mailInfo;
    }
}
