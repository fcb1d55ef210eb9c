/*
 * Constants naming the preference files and the keys stored in them, used with AnyPref. The string
 * values, not the field names, are what gets persisted, so changing a value leaves data saved
 * under the old value unreachable. The fields are public static but not final, so assigning one
 * changes the key for every later reader and writer. Two constants with the same value address the
 * same file or key.
 */
package education.comzechengeducation.bean;

/**
 * Describe:  AnyPref保存数据
 */

public class AnyPrefConfig {

    // 设置Pref名字
    public static String sample = "sample";
    /**
     * ErrorHandler reads the login token from the preference file with this name.
     */
    public static String sampleclean = "sampleclean";
    /**
     * A separate file from sampleclean, so keys written here cannot be seen through sampleclean.
     */
    public static String sampleclean_temp = "sampleclean_temp";

    // Pref各个数据对应的key
    public static String isLabel = "isLabel";
    public static String isPrivacy = "isPrivacy";
    public static String isAnswerWrong = "isAnswerWrong";

    public static String updateTime = "updateTime";

    // 答题速度
    public static String questionSpeed = "questionSpeed";

    public static String firstGuidance = "firstGuidance";
    /**
     * The field name and the stored key differ: the data lives under isGuideIn.
     */
    public static String isGuideInHome = "isGuideIn";
    /**
     * Stored under isNewFirstIn, not isFirstIn, so a lookup by the field name's text finds
     * nothing.
     */
    public static String isFirstIn = "isNewFirstIn";
    public static String identity = "identity";
    public static String notLoginIdentity = "notLoginIdentity";
    // 登录
    public static String mIsInitPassWord = "isInitPassWord";
    public static String mIsLogin = "mIsLogin";
    /**
     * ErrorHandler treats a non-empty value for this key in sampleclean as a signed-in user and
     * sends any 401 to login.
     */
    public static String mIsLoginToken = "mIsLoginToken";
    /**
     * Stored as selectTab, without the m prefix of the field name.
     */
    public static String mSelectTab = "selectTab";
    public static String firstSkillId = "firstSkillId";
    public static String mIdentification = "mIdentification";
    public static String isQuestionLock = "isQuestionLock";
    public static String francoRefreshTime = "francoRefreshTime";
    public static String mStudyPlan = "mStudyPlan";
    public static String mMetalTip = "mMetalTip";
    // 手机信息
    public static String mPhoneInfo = "mPhoneInfo";

    // 接口存值
    public static String mUserAccount = "mUserAccount";
    public static String mUserId = "mUserId";
    public static String mReallyName = "mReallyName";
    public static String mUserIcon = "mUserIcon";
    public static String mUsername = "mUsername";
    /**
     * Key for the refresh token string; the value is stored exactly as written, with no encoding
     * by this class.
     */
    public static String mRefresh_token = "mRefresh_token";

    /**
     * A key separate from mQuestionJsonTime, so each holds its own time value.
     */
    public static String mHomeJsonTime = "mHomeJsonTime";

    /**
     * 课程信息
     */
    // 课程是否购买
    public static String mIsKechengBuy = "mIsKechengBuy";
    // 课程是否已经收藏
    public static String mIsKechengCollect = "mIsKechengCollect";
    // 课程ID
    public static String mKechengId = "mKechengId";
    // 课程标题
    public static String mKechengTitle = "mKechengTitle";
    // 课程内容
    public static String mKechengContent = "mKechengContent";
    // 课程是否停购
    public static String mIsKechengStopBuy = "mIsKechengStopBuy";
    // 是否下载
    public static String mIsKechengDownload = "mIsKechengDownload";
    // 课程评论
    public static String mIsKechengPinglun = "mIsKechengPinglun";
    public static String mKechengUrl = "mKechengUrl";
    public static String mKechengAnswerUrl = "mKechengAnswerUrl";
    public static String mKechengAnswerContent = "mKechengAnswerContent";
    // 笔记
    public static String mKechengNoteUrl = "mKechengNoteUrl";
    public static String mKechengNoteTitle = "mKechengNoteTitle";
    public static String mKechengNoteContent = "mKechengNoteContent";
    // 课程直播
    public static String mIsLive = "mIsLive";
    public static String mIsReal = "mIsReal";
    public static String mIsKechengQuestionTemp = "mIsKechengQuestionTemp";
    // 自定义提问
    public static String mIsCustomizedQuestionBuy = "mIsCustomizedQuestionBuy";
    public static String mIsQuestionBuy = "mIsQuestionBuy";
    // 视频Vip
    public static String mIsVideoVipBuy = "mIsVideoVipBuy";

    /**
     * 播放设置
     */
    // 自动播放
    public static String mQuestionAutomaticPlay = "mQuestionAutomaticPlay";
    public static String mAutomaticPlayLayout = "mAutomaticPlayLayout";
    public static String mQuestionAnswerPattern = "mQuestionAnswerPattern";
    public static String mQuestionAnswerType = "mQuestionAnswerType";
    public static String mQuestionAnswerAcoustics = "mQuestionAnswerAcoustics";
    public static String mQuestionAnswerAnimation = "mQuestionAnswerAnimation";
    public static String mKechengNoteGuide = "mKechengNoteGuide";
    public static String mKechengNoteGuideLand = "mKechengNoteGuideLand";
    public static String mKechengChatPlaybackGuideLand = "mKechengChatPlaybackGuideLand";

    // 问题设置主题
    public static String mQuestionTheme = "mQuestionTheme";
    // 问题设置字体大小
    public static String mQuestionTextSize = "mQuestionTextSize";
    // 问题设置考试模式
    public static String mQuestionExam = "mQuestionExam";
    public static String mQuestionJsonTime = "mQuestionJsonTime";
    public static String mQuestionKaoshi = "mQuestionKaoshi";


    public static String mVoiceMode = "mVoiceMode";

    public static String previousPageLocation = "previousPageLocation";
    public static String previousPageName = "previousPageName";

    public static String uncoilingType = "uncoilingType";


    /**
     * 全选
     */
    public static String mSelectAll = "selectAll";


    public static String mVideoWifiPlay = "mVideoWifiPlay";
    public static String mVideoWifiDownload = "mVideoWifiDownload";
    public static String mVideoWifiAutomaticPlay = "mVideoWifiAutomaticPlay";

    public static String mSingNotice = "mSingNotice";

    // 首页请求的数据
    public static String mHomeRefreshData = "mHomeRefreshData";


    /**
     * Stored as isBackgroundPlay, without the m prefix.
     */
    public static String mIsBackgroundPlay = "isBackgroundPlay";

    public static String mPlayMode = "mPlayMode";

    /**
     * Stored as mHomePoint, which differs from the field name.
     */
    public static String mIsHomePoint = "mHomePoint";

}
