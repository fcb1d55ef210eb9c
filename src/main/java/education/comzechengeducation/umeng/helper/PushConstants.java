/*
 * Holds the keys shared by PushHelper. The Umeng app key, message secret and channel go to
 * PushAgent.setup and UMConfigure.preInit and init. The Xiaomi, Meizu and OPPO ids and keys are
 * handed to those vendors' registrars in registerVendorChannels.
 */
package education.comzechengeducation.umeng.helper;

public class PushConstants {
    public static final String umengAppKey = "YOUR_UMENG_APP_KEY";

    public static final String umengMessageSecret = "YOUR_UMENG_MESSAGE_SECRET";

    public static final String umengSecretKey = "YOUR_UMENG_SECRET_KEY";

    public static final String umengChannel = "Umeng"; // 渠道名称

    public static final String xiaomiAppId = "YOUR_XIAOMI_APP_ID"; // 小米的 AppId

    public static final String xiaomiAppKey = "YOUR_XIAOMI_APP_KEY"; // 小米的 AppKey

    public static final String meizuAppId = "YOUR_MEIZU_APP_ID"; // 魅族的 AppId

    public static final String meizuAppKey = "YOUR_MEIZU_APP_KEY"; // 魅族的 AppKey

    public static final String oppoAppKey = "YOUR_OPPO_APP_KEY"; // OPPO 的 AppKey

    public static final String oppoAppSecret = "YOUR_OPPO_APP_SECRET"; // OPPO 的 AppSecret

}
