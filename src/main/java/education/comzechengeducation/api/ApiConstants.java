/*
 * Holds the request paths the app's server calls use, as string constants: one base address plus a
 * nested group of endpoint paths. No request is built here; the values turn into URLs only where
 * other code joins them to the base or uses them as they stand. Every relative path is written
 * without a leading slash, and the base ends with one, so placing the base in front of a path
 * gives exactly one separator between them. Paths that end in a slash work as prefixes, so text
 * appended to them becomes a new final segment; the rest are already whole. The last few entries
 * are absolute URLs and need no base at all.
 */
package education.comzechengeducation.api;

/**
 * Only static members are declared, so no instance is ever needed to read a value. Every field is
 * a static final String set from a literal, which makes each one a compile-time constant that the
 * compiler copies into the class files of the code that reads it. A changed value therefore
 * reaches callers only when they are recompiled as well. The fields can also appear wherever a
 * constant expression is required, such as annotation attributes or switch case labels.
 */
public class ApiConstants {

    /**
     * The trailing slash lets a relative path be joined by plain concatenation: this value
     * followed by "oauth/token" puts oauth/token right after the host with a single slash between
     * them. Removing the slash here, or adding a leading slash to the paths below, would join the
     * two parts with no separator or with two of them. Under standard relative URL resolution the
     * final slash matters as well, because resolving against a base without it replaces the base's
     * last segment instead of extending it.
     */
    public final static String baseUrl = "https://api.bestvetschool.com/";

    /**
     * This class is declared without the static modifier, yet its members are still reached as
     * ApiConstants.ApiEndpoints.name with no enclosing instance, because constant variables are
     * allowed as static members of an inner class. On older language levels a static field set
     * from a non-constant expression, or a static method, can fail to compile here unless the
     * class is made static. No value below contains a query string, so any parameters must be
     * added outside these constants.
     */
    public class ApiEndpoints {

        //登录
        public final static String wechatLoginAppOnekey = "authentication/wechat/login/app/onekey";
        /**
         * This path and the one-key login path on the line above share one prefix, and
         * wechatLoginApp further down holds that prefix on its own. Only the final segment tells
         * the two login methods apart.
         */
        public final static String wechatLoginAppSms = "authentication/wechat/login/app/sms";
        public final static String authenticationOnekey = "authentication/onekey";
        public final static String authenticationForm = "authentication/form";
        public final static String authenticationMobile = "authentication/mobile";
        /**
         * Unlike the other login entries in this group, this path does not sit under the
         * authentication prefix.
         */
        public final static String oauthToken = "oauth/token";

        public final static String videoVipBasicInfo = "video-vip-index/query-basic-info";
        public final static String goodsTeacherList = "goods-teacher/list";

        /**
         * The final segment 2 is fixed inside the constant. This differs from the slash-terminated
         * entries, where a segment is appended after the constant and so can vary from call to
         * call.
         */
        public final static String courseTypeTwo = "course-type/query-course-type/2";

        public final static String goodsEvaluateInsert = "goods-evaluate/insert";

        /**
         * The underscore in king_kong is part of the path, while the other separators are hyphens.
         * A URL path keeps both characters exactly as written, so neither may be swapped for the
         * other. optionalKingKongAreaAddOrUpdate further down uses the same prefix with its own
         * final segment.
         */
        public final static String optionalKingKongAreaList = "optional-king_kong-area/app-list";

        public final static String indexLives = "index/lives";

        //微信绑定相关
        public final static String userWxBindInfo = "user/get-WX-bind-info/";
        /**
         * This path ends in a slash, as does userWxBindInfo above it, so the last segment is
         * appended to the constant. For an appended value 42 it becomes
         * user/app-delete-WX-binding/42. URL paths are case-sensitive, so the capital WX letters
         * must stay exactly as they are.
         */
        public final static String userWxBindingDelete = "user/app-delete-WX-binding/";
        public final static String userWxBindingInsert = "user/app-insert-WX-binding";
        /**
         * The insert and conflict-check paths have no trailing slash. Appending a value to either
         * of them directly would fuse it onto the last segment instead of starting a new one.
         */
        public final static String userWxConflictCheck = "user/app-check-WX-conflict";



        /**
         * indexRoot and index differ only by the trailing slash. indexRoot followed by "tip" gives
         * index/tip, the same string as indexTip below, while index names the bare resource with
         * nothing after it.
         */
        public final static String indexRoot = "index/";
        public final static String index = "index";
        public final static String courseQueryGoodsEvaluateList = "course-query/query-goods-evaluate-list";
        public final static String courseQueryAppHomePage = "course-query/query-app-home-page";
        public final static String courseQueryRecommendCourseData = "course-query/query-recommend-course-data";
        public final static String indexTip = "index/tip";
        public final static String courseQueryAppFindClassLabel = "course-query/query-app-find-class-label";
        public final static String coursePageAppFindClassData = "course-query/page-app-find-class-data";
        public final static String mobileStudyCourseTable = "mobile-study/query-my-course-table";
        public final static String mobileStudyCourseTableDetails = "mobile-study/query-my-course-table-details";
        public final static String specialAnswerHouseTypeList = "special-answer/query-question-house-type-list";
        public final static String optionalKingKongAreaAddOrUpdate = "optional-king_kong-area/app-add-or-update-feature";
        public final static String indexCloseOffExam = "index/close-off-exam";
        public final static String courseQueryAppLabelData = "course-query/query-app-label-data";
        public final static String userIntroductionLabelSort = "user-introduction-label/query-label-sort";
        public final static String userIntroductionLabelAddOrUpdate = "user-introduction-label/add-or-update-label-sort";
        public final static String courseQueryUserLabel = "course-query/query-user-label";
        public final static String courseQueryDownloadList = "course-query/query-download-list";

        public final static String feedbackInsert = "feedback/insert";
        /**
         * The mobile-question-query prefix recurs through much of this group. Entries under it,
         * under special-answer and under exam-point-answer often end in the same final segment,
         * such as query-question-card or query-question-house-details. Picking the wrong constant
         * therefore still yields a well-formed path, only on a different prefix.
         */
        public final static String questionHouseTypeList = "mobile-question-query/query-question-house-type-list";
        public final static String questionExamTypeList = "mobile-question-query/query-question-exam-type-list";
        public final static String questionHouseTypeDetails = "mobile-question-query/query-question-house-type-details";
        public final static String specialAnswerHouseTypeDetails = "special-answer/query-question-house-type-details";
        public final static String examPointMenu = "exam-point/query-exam-point-menu";
        public final static String examPointInsertRecord = "exam-point/insert-point-record";
        public final static String questionExamTypeDetails = "mobile-question-query/query-question-exam-type-details";
        public final static String specialAnswerLastPosition = "special-answer/query-last-answer-position";
        public final static String francoHouseList = "mobile-question-query/query-franco-house-list";
        /**
         * This path ends in a slash, so one segment is appended to it: appending 7 gives
         * exam-point/query-exam-point-detail/7. The exam-point entries around it are whole paths
         * as written.
         */
        public final static String examPointDetail = "exam-point/query-exam-point-detail/";
        public final static String specialAnswerBatch = "special-answer/batch";
        public final static String examPointAnswerBatch = "exam-point-answer/batch";
        public final static String specialAnswerCard = "special-answer/query-question-card";
        public final static String examPointAnswerCard = "exam-point-answer/query-question-card";
        public final static String questionCard = "mobile-question-query/query-question-card";
        public final static String examCard = "mobile-question-query/query-exam-card";
        public final static String specialAnswerHouseDetails = "special-answer/query-question-house-details";
        public final static String examPointAnswerHouseDetails = "exam-point-answer/query-question-house-details";
        public final static String questionHouse = "mobile-question-query/query-question-house";
        public final static String userQuestionStar = "mobile-question-operation/update-user-question-star";
        /**
         * This path ends in a slash, so the segment appended to it becomes the last part of the
         * path. The neighbouring francoCard and francoDetailsList are whole paths.
         */
        public final static String customizeHouseList = "mobile-question-query/query-customize-house-list/";
        public final static String francoCard = "mobile-question-query/query-franco-card";
        public final static String francoDetailsList = "mobile-question-query/query-franco-details-list";
        public final static String userFileDownInsert = "user-file-down/insert";
        /**
         * This path ends in a slash, so a segment is appended after query/ to complete it.
         */
        public final static String knowledgeLevelDirectory = "knowledge-level-directory/query/";
        public final static String courseQuestionTradePointsList = "course-question-trade/points/list";
        /**
         * resetModeAnswer takes an appended segment after its trailing slash, but
         * resetFrancoAnswer on the next line is already a whole path. The two are completed
         * differently even though both sit under mobile-question-operation.
         */
        public final static String resetModeAnswer = "mobile-question-operation/reset-mode-answer/";
        public final static String resetFrancoAnswer = "mobile-question-operation/reset-franco-answer";
        public final static String modeListResponse = "mobile-question-query/query-mode-list-response";
        public final static String questionList = "mobile-question-query/query-question-list";
        public final static String questionSubmit = "mobile-question-query/query-question-submit";
        public final static String questionRandomSet = "mobile-question-query/query-question-random-set";
        public final static String questionTypeRandomList = "mobile-question-query/query-question-type-random-list";
        public final static String questionOutlineType = "question-outline-type/query-question-outline-type";
        public final static String questionOutlineList = "question-outline/query-question-outline-list";

        public final static String paramModeData = "mobile-question-query/query-param-mode-data";
        public final static String questionCheckoutAccess = "mobile-question-query/checkout-access";
        /**
         * This path ends in a slash, so one segment is appended after it. The spelling of the last
         * fixed segment is part of the path and has to stay as written for the string to stay the
         * same.
         */
        public final static String questionClass = "mobile-question-query/query-qeustion-class/";
        public final static String questionRandomPracticeList = "mobile-question-query/query-question-random-practice-list";
        public final static String questionDetailsList = "mobile-question-query/query-question-details-list";
        public final static String questionHotSearchList = "mobile-question-query/query-question-hot-search-list";
        public final static String questionLocationData = "mobile-question-query/query-question-location-data";
        public final static String customizeNotesDetails = "mobile-question-query/query-customize-notes-details";
        public final static String systemRandomQuestionList = "mobile-question-query/query-system-random-question-list";
        public final static String questionOperationBatch = "mobile-question-operation/batch";
        public final static String userQuestionNote = "mobile-question-operation/update-user-question-note";
        public final static String userAllQuestionList = "mobile-question-query/query-user-all-question-list";
        public final static String userAllQuestionDetails = "mobile-question-query/query-user-all-question-details";
        public final static String courseQuestionCheckoutAccess = "course-question-trade/checkout-access";

        public final static String questionHouseDetails = "mobile-question-query/query-question-house-details";
        public final static String questionAchievement = "mobile-question-query/query-question-achievement";
        public final static String examAchievement = "mobile-question-query/query-exam-achievement";
        public final static String questionAgainAnswer = "mobile-question-operation/again-answer-question";
        public final static String questionUpdateWrongPoints = "mobile-question-operation/update-wrong-points";
        public final static String questionDeleteWrongAnswer = "mobile-question-operation/delete-wrong-answer";
        /**
         * Unlike the wrong-answer operations just above, which sit under
         * mobile-question-operation, this insert path has its own question-wrong prefix.
         */
        public final static String questionWrongInsert = "question-wrong/insert-question-wrong";

        public final static String userQuestionHouse = "mobile-question-query/query-user-question-house";
        public final static String customizeExamDetails = "mobile-question-query/query-customize-exam-details";
        public final static String userQuestionAnswerList = "mobile-question-query/query-user-question-answer-list";

        public final static String courseQuestionTradeDetailCourse = "course-question-trade/trade-detail-course";
        public final static String courseQuestionTradeDetailByType = "course-question-trade/trade-detail-by-type";
        public final static String courseQuestionTradeTakeOrder = "course-question-trade/take-order";
        /**
         * courseQuestionTradeConfirmMail and courseQuestionTradeCancel end in a slash, so each one
         * is completed by appending one segment. The take-order path just above is whole as it
         * stands.
         */
        public final static String courseQuestionTradeConfirmMail = "course-question-trade/confirm-mail/";
        public final static String courseQuestionTradeCancel = "course-question-trade/cancel/";
        /**
         * Of the address paths, only this delete path ends in a slash and takes an appended
         * segment. The list, insert, update and get-default entries further down are whole paths.
         */
        public final static String userAddressDelete = "system-user-address/delete/";
        /**
         * courseFullText and courseQueryFullText hold the same literal. Equal string literals are
         * interned, so the two fields refer to one String object and == between them is true.
         * Editing only one of them would leave the other on the old path.
         */
        public final static String courseFullText = "course-query/full-text";
        public final static String courseQueryFullText = "course-query/full-text";
        /**
         * This path ends in a slash: appending 42 gives user/query-one-user/42. The other user
         * entries that follow, such as the password and telephone updates, have no trailing slash.
         */
        public final static String userQueryOne = "user/query-one-user/";
        public final static String userUpdateTelephoneNew = "user/update-telephone-new";
        public final static String userMobileUpdateUser = "user/mobile-update-user";
        public final static String courseQuestionAnswerMatchDelete = "course-question-answer/match-delete-question-answer";
        public final static String userUpdatePwd = "user/update-pwd";
        public final static String userDeleteAccount = "user/delete-account";
        public final static String userInitPwdNew = "user/init-pwd-new";
        public final static String userLearningLabel = "user-learning-label/query-label";
        public final static String userLearningLabelUpdate = "user-learning-label/update-label";
        public final static String mobileStudyProjectBatchInsert = "mobile-study-project/batch-insert-study-project";
        public final static String indexMore = "index/more";
        public final static String questionMatchDeleteData = "mobile-question-operation/match-delete-question-data";

        public final static String courseHomeworkNewOfflineList = "app-course-homework/query-new-offline-course-homework-list";
        /**
         * Only the question-detail path in the homework group ends in a slash, so only it takes an
         * appended segment. The list and answer-submission paths beside it are whole as written.
         */
        public final static String courseHomeworkQuestionDetail = "app-course-homework/get-homework-question-detail/";
        public final static String courseHomeworkAddNormalAnswer = "app-course-homework/add-normal-question-answer";

        /**
         * The last segment is in camel case rather than hyphenated like most paths here. URL paths
         * are case-sensitive, so the capital C must be kept.
         */
        public final static String captchaGenerate = "captcha/generateCaptcha";

        public final static String courseQueryCourseDataList = "course-query/query-course-data-list";
        public final static String courseQueryCourseRecordData = "course-query/query-course-record-data";
        public final static String courseQueryTrainDetails = "course-query/query-train-details";
        public final static String courseQueryTrainIntroduce = "course-query/query-train-introduce";
        public final static String courseQueryTrainSubject = "course-query/query-train-subject";
        public final static String courseQueryCourseServiceData = "course-query/query-course-service-data";
        public final static String courseQueryCourseIntroduce = "course-query/query-course-introduce";
        public final static String courseQueryMultiGoodsDetails = "course-query/query-multi-goods-details";
        public final static String courseQueryOfflineCourseList = "course-query/query-offline-course-list";
        public final static String courseQueryCourseRecordList = "course-query/query-course-record-list";

        public final static String courseQueryTotalSystemData = "course-query/query-total-system-data";

        public final static String courseQueryExamTimeSet = "course-query/query-exam-time-set";

        public final static String courseRecordInsert = "course-record/insert-course-record";
        public final static String courseQuestionInsert = "course-question/insert-course-question";
        public final static String courseQuestionList = "course-question/query-course-question-list";
        public final static String courseQuestionMatchDelete = "course-question/match-delete-course-question";
        /**
         * Of the course-question entries, only the single-question path ends in a slash and takes
         * an appended segment. The insert, list and match-delete entries above it are whole.
         */
        public final static String courseQuestionSingle = "course-question/query-single-course-question/";

        /**
         * The again-answer-question segment appears under three prefixes, special-answer,
         * exam-point-answer and mobile-question-operation. The last of these also has a separate
         * again-answer-exam path. The prefix alone picks which one is called.
         */
        public final static String specialAnswerAgainAnswer = "special-answer/again-answer-question";
        public final static String examPointAnswerAgainAnswer = "exam-point-answer/again-answer-question";
        public final static String specialAnswerBatchDelete = "special-answer/batch-delete-answer";
        public final static String questionAgainAnswerExam = "mobile-question-operation/again-answer-exam";

        public final static String learningCircleContent = "learning-circle/query-content";
        public final static String learningCircleFirstLabel = "learning-circle/query-first-label";
        /**
         * This path ends in a slash, so a segment is appended to it. The capital A in Album is
         * significant, because a lower-case letter would give a different path.
         */
        public final static String learningCircleAllAlbum = "learning-circle/query-all-Album/";
        public final static String learningCircleArticleDetailData = "learning-circle/query-article-detail-data";
        public final static String learningCircleArticleCommentData = "learning-circle/query-article-detail-comment-data";

        public final static String learningCircleInsertArticleComment = "learning-circle/insert-article-comment";
        public final static String learningCircleArticleCommentLikeData = "learning-circle/update-article-comment-like-data";
        public final static String learningCircleAlbumDetailData = "learning-circle/query-album-detail-data";
        public final static String learningCircleAlbumArticleStar = "learning-circle/update-user-album-article-star";
        public final static String learningCircleBatchDeleteArticleStar = "learning-circle/batch-delete-article-star";
        public final static String learningCircleUserAlbumStarList = "learning-circle/query-user-album-article-star-list";

        public final static String specialTopicLearningLabel = "app-special-topic/query-learning-label";
        public final static String specialTopicApply = "app-special-topic/query-apply";
        public final static String specialTopicDetails = "app-special-topic/query-details";

        public final static String indexSwitch = "index/switch";
        public final static String pushGet = "push/get";
        public final static String mobileStudyBatch = "mobile-study/batch";
        /**
         * The last segment is written in camel case, so the capital letters must be kept exactly.
         * Its pushGet partner on a nearby line is a plain lower-case segment.
         */
        public final static String pushInsertOrUpdate = "push/insertOrUpdate";
        public final static String courseQueryHotSearchList = "course-query/query-all-sys-hot-search-list";

        public final static String courseQuestionTradeTipsSend = "course-question-trade/tips-send";
        public final static String courseQuestionTradeMultiGoodsCheckout = "course-question-trade/multi-goods-checkout";
        /**
         * This checkout path ends in a slash and so takes an appended segment, while the
         * multi-goods checkout on the line above does not.
         */
        public final static String offlineCourseSubTakeOrderCheck = "course-question-trade/offline-course-sub-take-order-check/";
        public final static String courseQuestionTradeFrancoRegister = "course-question-trade/franco-course-register";
        public final static String courseQuestionTradeChangeAddress = "course-question-trade/change-address";
        /**
         * The trade-extend path ends in a slash and is completed with an appended segment. The
         * change-address and take-multi-goods-order paths around it are whole.
         */
        public final static String courseQuestionTradeExtend = "course-question-trade/trade-extend/";
        public final static String courseQuestionTradeMultiGoodsOrder = "course-question-trade/take-multi-goods-order";
        public final static String courseQuestionTradeOnlineList = "course-question-trade/online/list";
        /**
         * The two client payment paths differ in shape. courseQuestionTradeClientAlipay ends in a
         * slash and needs an appended segment, while courseQuestionTradeClientWxPay on the next
         * line is already a whole path.
         */
        public final static String courseQuestionTradeClientAlipay = "course-question-trade/client-alipay/";
        public final static String courseQuestionTradeClientWxPay = "course-question-trade/client-wx-pay";
        public final static String courseNoteInsert = "course-note/insert";
        public final static String courseQuestionAnswerInsert = "course-question-answer/insert-question-answer";
        /**
         * The adopt path ends in a slash and takes an appended segment, while the insert path
         * above it is whole.
         */
        public final static String courseQuestionAnswerAdopted = "course-question-answer/adopted-question-answer/";
        public final static String courseQueryCourseChapterTaskNew = "course-query/query-course-chapter-task-new";
        public final static String courseQueryCourseBuyStar = "course-query/query-course-buy-star";
        public final static String courseNoteUpdate = "course-note/update";
        public final static String courseNoteDelete = "course-note/delete";

        /**
         * The path prefix uses a different word from the one in both constant names. The string
         * value, not the name, is what ends up in a URL, so searching by path text and searching
         * by constant name find different places. The player path ends in a slash and takes an
         * appended segment.
         */
        public final static String polyvVideoPlayer = "torlevo-video/player/";
        public final static String polyvVideoPlaySafe = "torlevo-video/query-play-safe";

        public final static String studyStatsAdd = "study-stats/add";
        public final static String studyStatsUserTime = "study-stats/user-study-time";

        public final static String integralGoodsList = "integral-goods/get-goods-list";
        /**
         * Only the details path in this group ends in a slash and takes an appended segment. The
         * goods-type path on the next line has a capital T that must be kept, because URL paths
         * are case-sensitive.
         */
        public final static String integralGoodsDetails = "integral-goods/get-goods-details/";
        public final static String integralGoodsType = "integral-goods/get-goods-Type";
        public final static String tradeDiscountList = "trade-discount/get-list";

        public final static String toolkitList = "medical-toolkit/get-toolkit-list";
        /**
         * The detail path ends in a slash, so a segment is appended after toolkit/. The list path
         * above it is whole.
         */
        public final static String toolkitDetail = "medical-toolkit/toolkit/";

        public final static String offlineCourseListQuery = "app-offline-course-list/query";
        /**
         * The v2 segment sits in the middle of the path. These five entries and the
         * courseNoteInsert, courseNoteUpdate and courseNoteDelete entries further up are therefore
         * separate paths under the same course-note prefix.
         */
        public final static String courseNoteV2List = "course-note/v2/query-course-note-list";
        public final static String courseNoteV2MyList = "course-note/v2/query-my-course-note-list";
        public final static String courseNoteV2Insert = "course-note/v2/insert";
        public final static String courseNoteV2Update = "course-note/v2/update";
        public final static String courseNoteV2Like = "course-note/v2/like";

        //打卡
        public final static String signReceivePoints = "sign/receive-points";
        public final static String signTodaySign = "sign/today-sign";
        public final static String signUpdatePushState = "sign/update-push-state";
        public final static String signQuerySignCard = "sign/query-sign-card";

        public final static String exchangeCodeUserActivateList = "exchange-code/get-user-activate-list";
        public final static String messageReceive = "message/receive";
        public final static String messageRead = "message/read";

        public final static String mobileStudyCourseAnswer = "mobile-study/query-my-course-answer";
        public final static String mobileStudyCourseQuestion = "mobile-study/query-my-course-question";

        public final static String tradeExchange = "trade-exchange/exchange";

        public final static String questionBuyConfigList = "question-buy-config/query-buy-config-list";
        /**
         * Both end-of-course exam paths end in a slash, so each takes one appended segment.
         */
        public final static String courseQueryEndCourseExamQuestionList = "course-query/query-end-course-exam-question-list/";
        public final static String courseQueryEndCourseExamHouseData = "course-query/query-end-course-exam-house-data/";

        public final static String feedbackIndex = "feedback/query-index";
        public final static String feedbackMyList = "feedback/query-my-feedback-list";
        /**
         * Only the help path in the feedback group ends in a slash and takes an appended segment.
         * The feedback list, detail and reply paths are whole.
         */
        public final static String feedbackHelp = "feedback/query-help/";
        public final static String feedbackDetail = "feedback/query-feedback-detail";
        public final static String feedbackInsertReply = "feedback/insert-reply";

        public final static String communityDynamicCommentData = "app-community/get-dynamic-detail-comment-data";
        public final static String communityDynamicDetail = "app-community/get-dynamic-detail";
        public final static String communityCommentReplyData = "app-community/get-comment-detail-reply-data";
        public final static String communityPublishCommentReply = "app-community/publish-comment-reply";
        public final static String communityPublishComment = "app-community/publish-comment";
        /**
         * The three community delete paths end in a slash and take one appended segment each.
         * Deleting stars and likes goes through community-star and community-likes paths without a
         * trailing slash, so those are whole.
         */
        public final static String communityDeleteDynamic = "app-community/delete-dynamic/";
        public final static String communityDeleteComment = "app-community/delete-comment/";
        public final static String communityDeleteCommentReply = "app-community/delete-comment-reply/";
        public final static String communityReport = "app-community/report";
        public final static String communityStarInsert = "community-star/insert";
        public final static String communityStarDelete = "community-star/delete-star";
        public final static String communityPersonalUserInformation = "app-community/query-personal-user-information";
        public final static String communityPersonalUserDynamic = "app-community/query-personal-user-dynamic";
        public final static String communityPersonalUserStar = "app-community/query-personal-user-star";
        public final static String communityPersonalUserLikes = "app-community/query-personal-user-likes";
        public final static String communityPersonalUserAttention = "app-community/query-personal-user-attention";
        public final static String communityMessageAttention = "app-community/query-message-attention";
        public final static String communityMessageComment = "app-community/query-message-comment";
        public final static String communityMessageLikes = "app-community/query-message-likes";
        public final static String communityMessageStar = "app-community/query-message-star";
        public final static String communityLikesInsert = "community-likes/insert";
        public final static String communityLikesDelete = "community-likes/delete-likes";
        public final static String communityPublishTopicData = "app-community/get-publish-topic-data";
        public final static String communityPublishDynamic = "app-community/publish-dynamic";
        public final static String communityOfficialTopic = "app-community/get-all-official-topic";
        public final static String communityAttentionDynamicData = "app-community/get-attention-dynamic-data";
        public final static String communityPlazaDynamicData = "app-community/get-plaza-dynamic-data";
        public final static String communityAlbumsTopicList = "app-community/get-albums-topic-list";
        public final static String communityTopicDynamicData = "app-community/get-topic-detail-dynamic-data";
        /**
         * The topic-detail path ends in a slash and takes an appended segment, while the topic
         * dynamic data path above it is whole.
         */
        public final static String communityTopicDetail = "app-community/get-topic-detail/";
        public final static String communityAttentionInsert = "community-attention/insert";
        public final static String communityAttentionUpdate = "community-attention/update";
        public final static String communityUnreadMessageCount = "app-community/get-all-unread-message-count";

        public final static String courseQueryBatchAddAnswer = "course-query/batch-add-question-answer";

        public final static String certificateMyCertificate = "certificate-of-course-completion/query-my-certificate";
        public final static String certificateDetails = "certificate-of-course-completion/query-certificate-details";

        public final static String specialAnswerHouse = "special-answer/query-question-house";

        public final static String uploadMobileImg = "upload/new-mobile-upload-img";

        public final static String indexLabels = "index/labels";

        public final static String questionNotesRecord = "mobile-question-operation/insert-or-update-notes-record";
        public final static String questionNotesNode = "mobile-question-operation/insert-or-update-notes-node";

        public final static String questionWrongSubject = "mobile-question-query/query-wrong-subject";
        public final static String questionWrongSubjectDetails = "mobile-question-query/query-wrong-subject-details";

        /**
         * The platform name is fixed as the last segment inside the constant, so no segment is
         * appended to this path.
         */
        public final static String dictAppVersionAndroid = "dict/query-app-version/android";

        public final static String examPointConfigList = "exam-point/query-exam-point-config-list";

        public final static String examPointTradeList = "course-question-trade/get-exam-point-trade-list";

        public final static String guideTypeList = "guide/query-guide-type-list";
        /**
         * The title-list path ends in a slash and takes an appended segment, while the type-list
         * path above it is whole.
         */
        public final static String guideTitleList = "guide/query-guide-title-list/";

        /**
         * This value is the shared prefix of wechatLoginAppOnekey and wechatLoginAppSms with
         * nothing after it. It has no trailing slash, so it names the prefix itself rather than
         * acting as a base for those two.
         */
        public final static String wechatLoginApp = "authentication/wechat/login/app";

        public final static String guideStarUpdate = "guide-star/update";
        public final static String userMobileCertification = "user/mobile-certification";

        public final static String userQueryIntegralDetailedList = "integral/query-integral-detailed-list";
        public final static String userIntegralMedalWall = "integral/query-medal-wall";
        public final static String userIntegralAllGotMedals = "integral/query-all-got-medals";
        /**
         * The other-medal-info, medal-detail and receive-medal paths end in a slash and take one
         * appended segment each. The receive path has a capital R in its last fixed segment, which
         * must be kept because URL paths are case-sensitive.
         */
        public final static String userIntegralOtherMedalInfo = "integral/query-other-medal-info/";
        public final static String userIntegralMedalDetail = "integral/query-medal-detail/";
        public final static String userIntegralReceiveMedal = "integral/receive-medal-and-Reword/";
        public final static String userIntegralWearMedal = "integral/wear-medal";
        public final static String userAddressList = "system-user-address/query-user-address-list";
        public final static String userAddressInsert = "system-user-address/insert";
        public final static String userAddressUpdate = "system-user-address/update";
        public final static String userAddressDefault = "system-user-address/get-default";

        public final static String videoVipFrancoCourseList = "video-vip-index/query-video-vip-franco-course-list";
        public final static String videoVipTradeList = "video-vip-index/query-video-vip-trade-list";
        public final static String videoVipRecentList = "video-vip-index/query-video-vip-recent-list";

        public final static String mobileStudyProject = "mobile-study-project/query-my-study-project";
        public final static String mobileStudyProjectDelete = "mobile-study-project/delete-study-project";

        /**
         * The brush-rank path ends in a slash and takes an appended segment, while the
         * add-brush-answer path below it is whole.
         */
        public final static String courseHomeworkBrushRank = "app-course-homework/query-brush-rank/";
        public final static String courseHomeworkAddBrushAnswer = "app-course-homework/add-brush-question-answer";

        public final static String classCourseStarBatchDelete = "class-course-star/batch-delete-class-course-star";
        public final static String classCourseStarUpdate = "class-course-star/update";
        public final static String classCourseStarList = "class-course-star/query-course-star-list";

        public final static String searchCorrelationList = "app-search-correlation/query-list";

        public final static String userUmengDeviceToken = "user/umeng-device-token";


        public final static String specialAnswerAchievement = "special-answer/query-question-achievement";
        public final static String dictGeneralConfiguration = "dict/query-general-configuration";
        /**
         * This shares the mobile-question-operation/batch stem with questionOperationBatch but is
         * a separate path. batch4Free forms one segment, not batch followed by a further segment.
         */
        public final static String questionOperationBatchFree = "mobile-question-operation/batch4Free";

        public final static String dictDetailPhotoSet = "dict-detail/query-photo-set";
        public final static String photoMappingInsert = "photo-mapping/insert-photo-mapping";
        public final static String photoMappingEmail = "photo-mapping/email";

        // ID photo service, outside the app's own API host
        public final static String idPhotoCutPic = "https://apicall.id-photo-verify.com/api/cut_pic";
        /**
         * This URL ends in a slash, so one segment is appended to it like the relative prefixes
         * above. All three of these values already carry a scheme and host, so writing baseUrl in
         * front of them by concatenation gives a malformed address. Standard relative resolution
         * against the base leaves them as they are, because an absolute reference replaces the
         * base entirely.
         */
        public final static String idPhotoTakePicWm = "https://apicall.id-photo-verify.com/api/take_pic_wm/";
        /**
         * Here v2 is joined to the last segment with an underscore rather than being a segment of
         * its own, unlike the course-note v2 paths, and there is no trailing slash to append to.
         */
        public final static String idPhotoTakeCutPicV2 = "https://apicall.id-photo-verify.com/api/take_cut_pic_v2";

    }

}
