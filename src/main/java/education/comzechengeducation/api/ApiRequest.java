/*
 * Sends the app's server requests through static methods. Each method turns its arguments into a
 * request path and, where needed, a String-keyed parameter map or a Gson JSON body, then hands
 * these to MyVolley, which reports back later through a ResponseCallback (parsed into the given
 * bean class) or an ApiRequestListener. Nothing is returned and no state is kept between calls.
 * Several methods read shared preferences under AnyPrefConfig.sampleclean: the stored user id
 * fills user paths and fields, and the mQuestionExam flag switches question requests between exam
 * and question-house endpoints and between the examId and houseId keys. Paged lists share one
 * recipe: a current page, a default size, an optional "&key=value" filter string and up to two
 * caller maps merged last.
 */
package education.comzechengeducation.api;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.nanchen.compresshelper.CompressHelper;

import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.R;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.api.volley.MyVolley;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.GetTokenBean;
import education.comzechengeducation.bean.LabelListBean;
import education.comzechengeducation.bean.PlaySafeInfoBean;
import education.comzechengeducation.bean.SystemCourseDetailBean;
import education.comzechengeducation.bean.circle.TrendsCircleBean;
import education.comzechengeducation.bean.circle.TrendsItemDataBean;
import education.comzechengeducation.bean.download.CheckOutBean;
import education.comzechengeducation.bean.home.AlbumListBean;
import education.comzechengeducation.bean.home.AllCourseBean;
import education.comzechengeducation.bean.home.ChildHomeBean;
import education.comzechengeducation.bean.home.CourseChapterBean;
import education.comzechengeducation.bean.home.CourseDataBean;
import education.comzechengeducation.bean.home.CourseDetailBean;
import education.comzechengeducation.bean.home.CourseKownledgeBean;
import education.comzechengeducation.bean.home.CourseNoteBean;
import education.comzechengeducation.bean.home.CourseOrderDetailBean;
import education.comzechengeducation.bean.home.CourseQuizBean;
import education.comzechengeducation.bean.home.CourseTypeListBean;
import education.comzechengeducation.bean.home.CourseVipBean;
import education.comzechengeducation.bean.home.CustomKingkongBean;
import education.comzechengeducation.bean.home.ExplainIncisivelyDetailBean;
import education.comzechengeducation.bean.home.KechengDetailBean;
import education.comzechengeducation.bean.home.KechengHomeBean;
import education.comzechengeducation.bean.home.LiveCourseBean;
import education.comzechengeducation.bean.home.MedalInfoBean;
import education.comzechengeducation.bean.home.PeixunbanCatalogBean;
import education.comzechengeducation.bean.home.PeixunbanDetailBean;
import education.comzechengeducation.bean.home.PeixunbanEvaluateBean;
import education.comzechengeducation.bean.home.PeixunbanIntroduceBean;
import education.comzechengeducation.bean.home.PolyvPlayInfoBean;
import education.comzechengeducation.bean.home.SkillCourseList;
import education.comzechengeducation.bean.home.TargetSelectBean;
import education.comzechengeducation.bean.home.UploadImg;
import education.comzechengeducation.bean.home.searchData.AllQueryData;
import education.comzechengeducation.bean.home.searchData.AllSearchDataBean;
import education.comzechengeducation.bean.home.searchData.HomeSearchBean;
import education.comzechengeducation.bean.mine.AddressListBean;
import education.comzechengeducation.bean.mine.CouponBean;
import education.comzechengeducation.bean.mine.DefaultAddressBean;
import education.comzechengeducation.bean.mine.FeedbackQueryIndexBean;
import education.comzechengeducation.bean.mine.GoodsDetailBean;
import education.comzechengeducation.bean.mine.IntegralListBean;
import education.comzechengeducation.bean.mine.MainSetBean;
import education.comzechengeducation.bean.mine.MakePhoneBean;
import education.comzechengeducation.bean.mine.MedalBean;
import education.comzechengeducation.bean.mine.MineStudyDataBean;
import education.comzechengeducation.bean.mine.MsgToastBean;
import education.comzechengeducation.bean.mine.MyCertificateBean;
import education.comzechengeducation.bean.mine.NotWatermarkBean;
import education.comzechengeducation.bean.mine.NoticeListBen;
import education.comzechengeducation.bean.mine.PhotoColorSetBean;
import education.comzechengeducation.bean.mine.ShaerDaySignBean;
import education.comzechengeducation.bean.mine.SignBean;
import education.comzechengeducation.bean.mine.SystemUserBean;
import education.comzechengeducation.bean.mine.UserIdentificationData;
import education.comzechengeducation.bean.mine.VersionBean;
import education.comzechengeducation.bean.mine.WeChatBingBean;
import education.comzechengeducation.bean.mine.ZjzUploadBean;
import education.comzechengeducation.bean.mine.goodsBean;
import education.comzechengeducation.bean.order.BuyConfigListBean;
import education.comzechengeducation.bean.order.BuyOrderBran;
import education.comzechengeducation.bean.order.ExamPointConfigListBean;
import education.comzechengeducation.bean.order.ExplainIncisivelyBuyRecordBean;
import education.comzechengeducation.bean.order.OrderDetailBean;
import education.comzechengeducation.bean.order.OrderTradeId;
import education.comzechengeducation.bean.order.TackOrderBean;
import education.comzechengeducation.bean.question.AchievementBean;
import education.comzechengeducation.bean.question.AnswerBean;
import education.comzechengeducation.bean.question.AskQuestionBean;
import education.comzechengeducation.bean.question.CertificateTestBean;
import education.comzechengeducation.bean.question.ConfigurationBean;
import education.comzechengeducation.bean.question.CustomizedListBean;
import education.comzechengeducation.bean.question.ExaminationDetailBean;
import education.comzechengeducation.bean.question.ExaminationListBean;
import education.comzechengeducation.bean.question.HomeWorkBean;
import education.comzechengeducation.bean.question.HouseBean;
import education.comzechengeducation.bean.question.LastAnswerBean;
import education.comzechengeducation.bean.question.MyWrongQuestionBean;
import education.comzechengeducation.bean.question.NoteBean;
import education.comzechengeducation.bean.question.QuestionAnswerBean;
import education.comzechengeducation.bean.question.QuestionAnswerListBean;
import education.comzechengeducation.bean.question.QuestionCardBean;
import education.comzechengeducation.bean.question.QuestionCertificateBean;
import education.comzechengeducation.bean.question.QuestionConditionBean;
import education.comzechengeducation.bean.question.QuestionGatherBean;
import education.comzechengeducation.bean.question.QuestionHomeWorkBrushRecordList;
import education.comzechengeducation.bean.question.QuestionHomeWorkRecord;
import education.comzechengeducation.bean.question.QuestionHotSearchBean;
import education.comzechengeducation.bean.question.QuestionRandomRecord;
import education.comzechengeducation.bean.question.QuestionSearchListBean;
import education.comzechengeducation.bean.question.QuestionSearchModeListBean;
import education.comzechengeducation.bean.question.QuestionSetBean;
import education.comzechengeducation.bean.question.SubjectBean;
import education.comzechengeducation.bean.question.SubmitVolumeBean;
import education.comzechengeducation.bean.study.AlbumDetailBean;
import education.comzechengeducation.bean.study.ArticleDetailBean;
import education.comzechengeducation.bean.study.ArticleFabulousBean;
import education.comzechengeducation.bean.study.BuyCourseListBean;
import education.comzechengeducation.bean.study.MyCourseCollectBean;
import education.comzechengeducation.bean.study.MyCourseHistoryBean;
import education.comzechengeducation.bean.study.MyCourseList;
import education.comzechengeducation.bean.study.MyCourseNoteBean;
import education.comzechengeducation.bean.study.MyQuestionHistoryBean;
import education.comzechengeducation.bean.study.StudyCircleBean;
import education.comzechengeducation.bean.study.StudyMyQuestionBean;
import education.comzechengeducation.bean.study.StudyProjectBean;
import education.comzechengeducation.bean.study.TestGuideAllBean;
import education.comzechengeducation.util.AesUtils;
import education.comzechengeducation.util.AppUtil;
import education.comzechengeducation.util.BitmapUtil;
import education.comzechengeducation.util.GetIPAddress;
import education.comzechengeducation.util.SavePhoto;
import education.comzechengeducation.util.SignUtil;
import education.comzechengeducation.util.StringUtil;
import education.comzechengeducation.util.SystemUtil;
import education.comzechengeducation.widget.dialog.CentreDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import net.nashlegend.anypref.AnyPref;

/**
 * Has no fields; each static method returns as soon as the request is queued, and the outcome
 * reaches the caller only through the listener or callback it passed in.
 */
public class ApiRequest {
    /**
     * 提交刷题
     */
    public static void batchSubmitAnswers(@Nullable ArrayList<QuestionAnswerListBean> cardAnswers, @Nullable ApiRequestListener<AnswerBean> listener) {
        // A fresh Gson serializes the answer list wrapped in QuestionAnswerBean; with Gson's
        // default settings null fields are left out of the JSON, so a null list produces an object
        // without that field.
        Gson gson = new Gson();
        String json = gson.toJson(new QuestionAnswerBean(cardAnswers));
        // The answers travel as the raw request body, so the parameter map is null; the three
        // batch submitters below build the same body and differ only in the endpoint, so a change
        // to the answer format must be made in all four.
        MyVolley.requestWithBody(1, "mobile-question-operation/batch", null, json, listener);
    }

    /**
     * 独立刷题
     */
    public static void batchSubmitSpecial(@Nullable ArrayList<QuestionAnswerListBean> cardAnswers, @Nullable ApiRequestListener<AnswerBean> listener) {
        // Same QuestionAnswerBean body as batchSubmitAnswers, posted to the special-answer batch
        // endpoint instead of the question-operation one.
        Gson gson = new Gson();
        String json = gson.toJson(new QuestionAnswerBean(cardAnswers));
        MyVolley.requestWithBody(1, "special-answer/batch", null, json, listener);
    }

    /**
     * Posts the shared answer body to the exam-point answer batch path; no Javadoc names its
     * purpose, but the body format is identical to the other batch submitters.
     */
    public static void batchSubmitExamAnswers(@Nullable ArrayList<QuestionAnswerListBean> cardAnswers, @Nullable ApiRequestListener<AnswerBean> listener) {
        Gson gson = new Gson();
        String json = gson.toJson(new QuestionAnswerBean(cardAnswers));
        MyVolley.requestWithBody(1, "exam-point-answer/batch", null, json, listener);
    }

    /**
     * Posts the shared answer body to the batch4Free path of the question-operation service.
     */
    public static void batchSubmitFree(@Nullable ArrayList<QuestionAnswerListBean> cardAnswers, @Nullable ApiRequestListener<AnswerBean> listener) {
        Gson gson = new Gson();
        String json = gson.toJson(new QuestionAnswerBean(cardAnswers));
        MyVolley.requestWithBody(1, "mobile-question-operation/batch4Free", null, json, listener);
    }

    /**
     * 插入课程笔记
     */
    public static void insertCourseNote(int trainId, int courseId, int taskId, String title, String info, String img, String label, String node, float size, String type, boolean showNode, ApiRequestListener<BuyOrderBran> listener) {
        // The map holds only Strings, so every number is converted first; a float size prints
        // through String.valueOf, so 12.5f is sent as "12.5" and 3f as "3.0".
        HashMap<String, String> params = new HashMap<>();
        params.put("trainId", String.valueOf(trainId));
        params.put("courseId", String.valueOf(courseId));
        // A taskId of zero or below is left out entirely, so a note tied only to a course carries
        // no taskId key; updateCourseNote, by contrast, always sends one.
        if (taskId > 0)
            params.put("taskId", String.valueOf(taskId));
        params.put("size", String.valueOf(size));
        params.put("img", img);
        params.put("info", info);
        params.put("title", title);
        params.put("label", label);
        params.put("node", node);
        params.put("type", type);
        // Booleans go out as the literals "true" or "false".
        params.put("showNode", String.valueOf(showNode));
        // Method code 1 against the v2 insert path; updateCourseNote sends the same fields plus id
        // with code 2 to the v2 update path.
        MyVolley.requestWithListener(1, "course-note/v2/insert", params, listener);
    }

    /**
     * 修改课程笔记
     */
    public static void updateCourseNote(int id, boolean showNode, int trainId, int courseId, int taskId, String title, String info, String img, String label, String node, float size,
                                        String type, ApiRequestListener<BuyOrderBran> listener) {
        // Unlike insertCourseNote, taskId is sent unconditionally here, so a taskId of 0 reaches
        // the server as "0".
        HashMap<String, String> params = new HashMap<>();
        params.put("trainId", String.valueOf(trainId));
        params.put("courseId", String.valueOf(courseId));
        params.put("taskId", String.valueOf(taskId));
        params.put("size", String.valueOf(size));
        params.put("img", img);
        params.put("info", info);
        params.put("title", title);
        params.put("label", label);
        params.put("node", node);
        params.put("type", type);
        params.put("showNode", String.valueOf(showNode));
        // The id picks the note to change; it is the only key this method adds beyond what
        // insertCourseNote sends.
        params.put("id", String.valueOf(id));
        MyVolley.requestWithListener(2, "course-note/v2/update", params, listener);
    }

    /**
     * 查询课程笔记
     */
    public static void getCourseNotes(int courseId, int current, String order, int taskId, String type, int size, ResponseCallback<CourseNoteBean> callback) {
        // current and size are always sent; type, order and taskId are optional filters added
        // below only when they carry a value.
        HashMap<String, String> params = new HashMap<>();
        params.put("courseId", String.valueOf(courseId));
        params.put("current", String.valueOf(current));
        params.put("size", String.valueOf(size));
        // TextUtils.isEmpty is true for both null and "", so an unset type or order adds no key
        // rather than an empty value.
        if (!TextUtils.isEmpty(type))
            params.put("type", type);
        if (!TextUtils.isEmpty(order))
            params.put("order", order);
        // As in insertCourseNote, a taskId of 0 or below means no task filter.
        if (taskId > 0)
            params.put("taskId", String.valueOf(taskId));
        // Method code 0 with the parameter map; the reply is parsed into CourseNoteBean before the
        // callback sees it.
        MyVolley.request(0, "course-note/v2/query-course-note-list", params, CourseNoteBean.class, callback);
    }

    public static void chechOfflineCourseOrfer(int arrId, ResponseCallback<CheckOutBean> callback) {
        // The id is appended to the path with no query parameters, so arrId 42 checks
        // ".../offline-course-sub-take-order-check/42".
        MyVolley.request(0, "course-question-trade/offline-course-sub-take-order-check/" + arrId, null, CheckOutBean.class, callback);
    }


    /**
     * 获取下载列表
     */
    public static void getDownloadList(int courseId, ResponseCallback<CourseChapterBean> callback) {
        // One required key; the reply uses CourseChapterBean, the same bean getCourseChapterTasks
        // returns.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("courseId", String.valueOf(courseId));
        MyVolley.request(0, "course-query/query-download-list", params, CourseChapterBean.class, callback);
    }

    /**
     * Sends goodsId and goodsType with method code 1 and answers through an ApiRequestListener;
     * checkoutAccess does a similar check on the question-query service with the keys id and type
     * and a ResponseCallback.
     */
    public static void checkoutGoodsAccess(int id, int type, ApiRequestListener<CheckOutBean> callback) {

        HashMap<String, String> params = new HashMap<>();
        params.put("goodsId", String.valueOf(id));
        params.put("goodsType", String.valueOf(type));
        MyVolley.requestWithListener(1, "course-question-trade/checkout-access", params, callback);
    }

    /**
     * 获取考点详情
     */
    public static void getExamPointDetail(int id, ResponseCallback<ExplainIncisivelyDetailBean> listener) {
        // Id lookup in the path with no map; id 7 requests "exam-point/query-exam-point-detail/7".
        MyVolley.request(0, "exam-point/query-exam-point-detail/" + id, null, ExplainIncisivelyDetailBean.class, listener);
    }

    public static void getGeneralConfiguration(ResponseCallback<ConfigurationBean> listener) {
        // No parameters; the reply is parsed as ConfigurationBean.
        MyVolley.request(0, "dict/query-general-configuration", null, ConfigurationBean.class, listener);
    }

    /**
     * 获取排行榜
     */
    public static void getBrushRank(int current, ResponseCallback<HomeWorkBean> listener) {
        // current here is the page number placed in the path, so page 2 requests
        // ".../query-brush-rank/2".
        MyVolley.request(0, "app-course-homework/query-brush-rank/" + current, null, HomeWorkBean.class, listener);
    }

    public static void checkoutAccess(int id, int type, ResponseCallback<CheckOutBean> callback) {

        // Sends the keys id and type with method code 0, unlike checkoutGoodsAccess, which names
        // them goodsId and goodsType and uses code 1.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        params.put("type", String.valueOf(type));
        MyVolley.request(0, "mobile-question-query/checkout-access", params, CheckOutBean.class, callback);

    }

    /**
     * Older note insert carrying only course, size, image, text and title, without the train,
     * task, label, node, type and showNode fields that insertCourseNote sends to the v2 path.
     */
    public static void insertNote(int courseId, String img, String info, String title, float size, ApiRequestListener<BuyOrderBran> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("courseId", String.valueOf(courseId));
        params.put("size", String.valueOf(size));
        params.put("img", img);
        params.put("info", info);
        params.put("title", title);
        MyVolley.requestWithListener(1, "course-note/insert", params, callback);
    }

    public static void getAchievement(int id, ResponseCallback<AchievementBean> callback) {
        // The mQuestionExam preference, read with a default of false, picks the endpoint: true
        // sends the id as examId to the exam-achievement path, false as houseId to the
        // question-achievement path. The id is concatenated into the query string, so id 15 in
        // house mode gives "...query-question-achievement?houseId=15".
        boolean toBoolean = AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mQuestionExam, false);
        MyVolley.request(0, toBoolean ? "mobile-question-query/query-exam-achievement?examId=" + id : "mobile-question-query/query-question-achievement?houseId=" + id, null, AchievementBean.class, callback);
    }

    public static void getGoodsTeachers(int goodsId, int goodsType, ResponseCallback<SkillCourseList> callback) {

        // Teachers are looked up by the pair goodsId and goodsType, both sent as strings.
        HashMap<String, String> params = new HashMap<>();
        params.put("goodsId", String.valueOf(goodsId));
        params.put("goodsType", String.valueOf(goodsType));
        MyVolley.request(0, "goods-teacher/list", params, SkillCourseList.class, callback);

    }

    public static void getAllCourseLabels(ResponseCallback<AllCourseBean> callback) {
        // Sends an empty map; the reply is parsed as AllCourseBean, the same type getFindClassData
        // pages through.
        MyVolley.request(0, "course-query/query-app-find-class-label", new HashMap<>(), AllCourseBean.class, callback);
    }

    public static void getExamPointConfigList(ResponseCallback<ExamPointConfigListBean> callback) {
        // Unparameterized lookup of the exam-point configuration list.
        MyVolley.request(0, "exam-point/query-exam-point-config-list", null, ExamPointConfigListBean.class, callback);
    }

    public static void getQuestionCard(@Nullable int houseId, @Nullable ResponseCallback<QuestionCardBean> callback) {
        // Same mQuestionExam switch as getAchievement: exam mode requests the exam card with
        // examId, house mode requests the special-answer question card with houseId, both ids
        // appended to the query string.
        boolean toBoolean = AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mQuestionExam, false);
        MyVolley.request(0, toBoolean ? "mobile-question-query/query-exam-card?examId=" + houseId : "special-answer/query-question-card?houseId=" + houseId, null, QuestionCardBean.class, callback);
    }

    public static void getQuestionCardByMode(@Nullable int houseId, @Nullable ResponseCallback<QuestionCardBean> callback) {
        // Differs from getQuestionCard only in house mode, where the card comes from the
        // mobile-question-query service instead of the special-answer one.
        boolean toBoolean = AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mQuestionExam, false);
        MyVolley.request(0, toBoolean ? "mobile-question-query/query-exam-card?examId=" + houseId : "mobile-question-query/query-question-card?houseId=" + houseId, null, QuestionCardBean.class, callback);
    }

    public static void getSingleCourseQuestion(int id, ResponseCallback<CourseDetailBean> listener) {
        // Loads one course question by the id in the path and parses it as CourseDetailBean.
        MyVolley.request(0, "course-question/query-single-course-question/" + id, null, CourseDetailBean.class, listener);
    }

    /**
     * 确认邮寄地址
     */
    public static void confirmMail(int tradeId, ApiRequestListener<OrderDetailBean> callback) {

        // The map stays empty; the trade id travels in the path, so tradeId 9 posts to
        // ".../confirm-mail/9".
        HashMap<String, String> params = new HashMap<>();

        MyVolley.requestWithListener(1, "course-question-trade/confirm-mail/" + tradeId, params, callback);
    }

    public static void getAppVersion(ResponseCallback<VersionBean> listener) {
        // The platform segment is fixed in the path, so only the Android version record is
        // requested.
        MyVolley.request(0, "dict/query-app-version/android", null, VersionBean.class, listener);
    }

    public static void getCourseTradeDetail(int id, int type, ResponseCallback<OrderDetailBean> callback) {
        // Order details are found here by goods id and goods type; getTradeDetailByType finds them
        // by trade id and trade type instead.
        HashMap<String, String> params = new HashMap<>();
        params.put("goodsId", String.valueOf(id));
        params.put("goodsType", String.valueOf(type));
        MyVolley.request(0, "course-question-trade/trade-detail-course", params, OrderDetailBean.class, callback);
    }

    /**
     * 获取错题章节
     */
    public static void getWrongSubjects(ResponseCallback<MyWrongQuestionBean> callback) {
        // Lists the subjects holding wrong answers; getWrongSubjectDetails then pages through one
        // subject by its id.
        MyVolley.request(0, "mobile-question-query/query-wrong-subject", null, MyWrongQuestionBean.class, callback);
    }

    /**
     * 获取所有购买的课程
     */
    public static void getMyStudyProjects(ResponseCallback<BuyCourseListBean> callback) {
        HashMap<String, String> params = new HashMap<String, String>();
        // Requested with null parameters; the user's study projects come back as
        // BuyCourseListBean.
        MyVolley.request(0, "mobile-study-project/query-my-study-project", null, BuyCourseListBean.class, callback);
    }

    public static void getWrongSubjectDetails(int current, int subjectId, int size, ResponseCallback<AskQuestionBean> callback) {
        // The caller sets both the page and the page size, together with the subject whose wrong
        // answers are listed.
        HashMap<String, String> params = new HashMap<>();
        params.put("current", String.valueOf(current));
        params.put("subjectId", String.valueOf(subjectId));
        params.put("size", String.valueOf(size));
        MyVolley.request(0, "mobile-question-query/query-wrong-subject-details", params, AskQuestionBean.class, callback);
    }

    public static void getUserInfo(ResponseCallback<SystemUserBean> callback) {
        // The user id comes from the stored preferences, falling back to an empty string when none
        // is stored, and is appended to the path.
        MyVolley.request(0, "user/query-one-user/" + AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mUserId, ""), null, SystemUserBean.class, callback);
    }

    public static void getOnlineTradeList(String courseType, String s, ApiRequestListener<BuyOrderBran> callback) {
        // Both strings pass through unchanged, courseType under goodsTypeList and s under
        // tradeType, with method code 1.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("goodsTypeList", courseType);
        params.put("tradeType", s);
        MyVolley.requestWithListener(1, "course-question-trade/online/list", params, callback);
    }

    public static void updateWrongPoints(int lastNum, ArrayList<String> questionIds, int subjectId, ApiRequestListener<BuyOrderBran> callback) {
        // The map is Object-valued because questionIds is a list; the ints and the list go in
        // unconverted and the body string is empty, so how they are encoded is left to
        // MyVolley.requestWithBody, as in publishDynamic.
        HashMap<String, Object> params = new HashMap<>();
        params.put("lastNum", lastNum);
        params.put("questionIds", questionIds);
        params.put("subjectId", subjectId);
        MyVolley.requestWithBody(2, "mobile-question-operation/update-wrong-points", params, "", callback);
    }

    public static void getMessages(int current, String messageTypeList, ResponseCallback<NoticeListBen> callback) {
        // Page size is fixed at 10; messageTypeList is a caller-built string passed through as is.
        HashMap<String, String> params = new HashMap<>();
        params.put("current", String.valueOf(current));
        params.put("messageTypeList", messageTypeList);
        params.put("size", "10");
        MyVolley.request(0, "message/receive", params, NoticeListBen.class, callback);
    }

    public static void getCertificateDetails(int courseId, ResponseCallback<MyCertificateBean> callback) {

        // Certificate details for one course; getMyCertificates lists all of the user's
        // certificates without a key.
        HashMap<String, String> params = new HashMap<>();
        params.put("courseId", String.valueOf(courseId));
        MyVolley.request(0, "certificate-of-course-completion/query-certificate-details", params, MyCertificateBean.class, callback);
    }

    public static void cancelOrder(int orderTradeId, ResponseCallback<OrderDetailBean> listener) {
        // Method code 3 with the trade id in the path and no map; the reply is parsed as
        // OrderDetailBean.
        MyVolley.request(3, "course-question-trade/cancel/" + orderTradeId, null, OrderDetailBean.class, listener);
    }

    public static void getRandomPracticeList(int current, ResponseCallback<AskQuestionBean> callback) {
        // Only the page number is sent; no size key is added.
        HashMap<String, String> params = new HashMap<>();
        params.put("current", String.valueOf(current));
        MyVolley.request(0, "mobile-question-query/query-question-random-practice-list", params, AskQuestionBean.class, callback);
    }

    public static void getRandomQuestionSet(ResponseCallback<QuestionSetBean> callback) {
        // Fetches the random-practice question set with no parameters.
        MyVolley.request(0, "mobile-question-query/query-question-random-set", null, QuestionSetBean.class, callback);
    }

    public static void insertWrongQuestion(String info, String optionItem, String questionId, String type, ApiRequestListener<GetTokenBean> listener) {
        // info and questionId are always sent; optionItem and type only when they hold text.
        HashMap<String, String> params = new HashMap<>();
        params.put("info", info);
        // A non-empty optionItem loses its last character before sending, so "A,B," becomes "A,B"
        // and a one-character value becomes "".
        if (optionItem != null && !TextUtils.isEmpty(optionItem))
            params.put("optionItem", optionItem.substring(0, optionItem.length() - 1));
        params.put("questionId", questionId);
        // type is trimmed the same way, so "1,2," is sent as "1,2".
        if (type != null && !TextUtils.isEmpty(type))
            params.put("type", type.substring(0, type.length() - 1));
        MyVolley.requestWithListener(1, "question-wrong/insert-question-wrong", params, listener);
    }

    /**
     * 独立刷题历史
     */
    public static void getMyQuestionHistory(int current, ResponseCallback<MyQuestionHistoryBean> callback) {
        // Answer history pages are fixed at 10 entries.
        HashMap<String, String> params = new HashMap<>();
        params.put("current", String.valueOf(current));
        params.put("size", "10");
        MyVolley.request(0, "mobile-question-query/query-user-question-answer-list", params, MyQuestionHistoryBean.class, callback);
    }

    public static void checkoutMultiGoods(String courseId, String classID, ApiRequestListener<OrderTradeId> callback) {
        // courseId carries the id list under goodsIds and classID carries goodsType; both strings
        // pass through unchanged.
        HashMap<String, String> params = new HashMap<>();
        params.put("goodsIds", courseId);
        params.put("goodsType", classID);
        MyVolley.requestWithListener(1, "course-question-trade/multi-goods-checkout", params, callback);
    }

    public static void getQuestionHotSearchList(ResponseCallback<QuestionHotSearchBean> callback) {
        // No parameters; the reply shares QuestionHotSearchBean with getAllHotSearch and
        // getSearchCorrelationList.
        MyVolley.request(0, "mobile-question-query/query-question-hot-search-list", null, QuestionHotSearchBean.class, callback);
    }

    public static void getFrancoDetails(int current, int houseId, ResponseCallback<AskQuestionBean> callback) {
        // Page size is fixed at 10 while current and houseId vary per call.
        HashMap<String, String> params = new HashMap<>();
        params.put("current", String.valueOf(current));
        params.put("houseId", String.valueOf(houseId));
        params.put("size", "10");

        MyVolley.request(0, "mobile-question-query/query-franco-details-list", params, AskQuestionBean.class, callback);
    }

    public static void getFrancoCard(int houseId, ResponseCallback<QuestionCardBean> callback) {
        // Requests the answer card of one free question house, keyed by houseId.
        HashMap<String, String> params = new HashMap<>();
        params.put("houseId", String.valueOf(houseId));
        MyVolley.request(0, "mobile-question-query/query-franco-card", params, QuestionCardBean.class, callback);
    }

    public static void getQuestionHouse(int courseId, ResponseCallback<HouseBean> callback) {
        // Looks up the special-answer question house of a course by courseId.
        HashMap<String, String> params = new HashMap<>();
        params.put("courseId", String.valueOf(courseId));

        MyVolley.request(0, "special-answer/query-question-house", params, HouseBean.class, callback);
    }

    public static void getFrancoHouseList(ResponseCallback<SubjectBean> callback) {
        // Lists free question houses with no parameters.
        MyVolley.request(0, "mobile-question-query/query-franco-house-list", null, SubjectBean.class, callback);
    }

    public static void getQuestionClass(int comment, ResponseCallback<SubjectBean> callback) {

        // The int named comment is appended to the path, so 4 requests
        // ".../query-qeustion-class/4"; the path text is sent exactly as written.
        MyVolley.request(0, "mobile-question-query/query-qeustion-class/" + comment, null, SubjectBean.class, callback);
    }

    public static void getQuestionHouseDetails(int current, int houseId, ResponseCallback<AskQuestionBean> callback) {
        // Sends page and house but no size key, unlike getFrancoDetails, which fixes size at 10.
        HashMap<String, String> params = new HashMap<>();
        params.put("current", String.valueOf(current));
        params.put("houseId", String.valueOf(houseId));
        MyVolley.request(0, "mobile-question-query/query-question-house-details", params, AskQuestionBean.class, callback);
    }

    public static void getUserQuestionHouse(ResponseCallback<LastAnswerBean> callback) {
        // No parameters; the user's question house state is parsed as LastAnswerBean.
        MyVolley.request(0, "mobile-question-query/query-user-question-house", null, LastAnswerBean.class, callback);
    }

    public static void getQuestionLocation(String id, ResponseCallback<LastAnswerBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        // The id string is sent unchanged and the reply shares LastAnswerBean with
        // getUserQuestionHouse.
        params.put("id", id);
        MyVolley.request(0, "mobile-question-query/query-question-location-data", params, LastAnswerBean.class, callback);
    }

    /**
     * 一键登录
     */
    public static void loginWithOneKey(String phoneLoginToken, String obtainPhoneToken, ApiRequestListener<GetTokenBean> callback) {
        // The two tokens go under different keys: phoneLoginToken as token, obtainPhoneToken as
        // accessToken.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", phoneLoginToken);
        params.put("accessToken", obtainPhoneToken);
        MyVolley.requestWithListener(1, "authentication/onekey", params, callback);
    }

    public static void deleteQuestionAnswers(String answerIds, ApiRequestListener<OrderDetailBean> callback) {
        // answerIds is one caller-built string; the deletion is sent with method code 2.
        HashMap<String, String> params = new HashMap<>();
        params.put("answerIds", answerIds);

        MyVolley.requestWithListener(2, "course-question-answer/match-delete-question-answer", params, callback);
    }

    public static void closeOffExam(ApiRequestListener<HomeWorkBean> callback) {

        // An empty map is passed so the listener-based call still receives a parameter map.
        HashMap<String, String> params = new HashMap<>();

        MyVolley.requestWithListener(1, "index/close-off-exam", params, callback);
    }

    public static void getQuestionModeList(ResponseCallback<QuestionSearchModeListBean> callback) {
        // No parameters; the mode list is parsed as QuestionSearchModeListBean.
        MyVolley.request(0, "mobile-question-query/query-mode-list-response", null, QuestionSearchModeListBean.class, callback);
    }

    public static void getLearningCircleContent(int current, int type, int firstLabelId, ResponseCallback<StudyCircleBean> callback) {
        // All four values are always sent, including a firstLabelId of 0; size is fixed at 10.
        HashMap<String, String> params = new HashMap<>();
        params.put("current", String.valueOf(current));
        params.put("type", String.valueOf(type));
        params.put("firstLabelId", String.valueOf(firstLabelId));
        params.put("size", "10");
        MyVolley.request(0, "learning-circle/query-content", params, StudyCircleBean.class, callback);
    }

    public static void getAlbumTopicList(ResponseCallback<TrendsCircleBean> callback) {
        // Community albums and topics, no parameters.
        MyVolley.request(0, "app-community/get-albums-topic-list", null, TrendsCircleBean.class, callback);
    }

    public static void getOfflineCourseList(int current, String parentType, String filter, HashMap<String, String> hashMap, HashMap<String, String> map2, int type, ResponseCallback<KechengHomeBean> callback) {
        // Keys are written in the order current, parentType, filter key, size, hashMap, map2, and
        // each later put replaces an earlier one, so an extra map holding size "20" wins over the
        // default "10".
        HashMap<String, String> params = new HashMap<>();
        params.put("current", String.valueOf(current));
        params.put("parentType", parentType);
        // a filter given as "&key=value" becomes one extra parameter
        if (filter != null && filter.contains("=")) {
            // split("=") runs twice: "&level=3" becomes the key "level" with value "3". For
            // "a=b=c" only "b" is kept, and "a=" splits into a single element, so indexing [1]
            // throws ArrayIndexOutOfBoundsException.
            params.put(filter.split("=")[0].replace("&", ""), filter.split("=")[1]);
        }
        // Put after the filter, so a filter of "&size=5" is overwritten with "10"; only the two
        // extra maps can still change it.
        params.put("size", "10");
        if (hashMap != null)
            params.putAll(hashMap);
        if (map2 != null)
            params.putAll(map2);
        // Writes the merged parameter map to the log under a fixed tag before sending.
        Log.e("111111111", params.toString());
        MyVolley.request(0, "course-query/query-offline-course-list", params, KechengHomeBean.class, callback);
    }

    public static void getAlbumDetailData(int current, int secondLabelId, ResponseCallback<AlbumDetailBean> callback) {
        // Album detail pages use a size of 30, larger than the 10 used by most lists in this
        // class.
        HashMap<String, String> params = new HashMap<>();
        params.put("current", String.valueOf(current));
        params.put("secondLabelId", String.valueOf(secondLabelId));
        params.put("size", "30");
        MyVolley.request(0, "learning-circle/query-album-detail-data", params, AlbumDetailBean.class, callback);
    }

    public static void getArticleDetail(int current, int articleId, ResponseCallback<ArticleDetailBean> callback) {
        // Article detail is requested with the paging keys current and size 10, the same keys its
        // comment list uses below.
        HashMap<String, String> params = new HashMap<>();
        params.put("current", String.valueOf(current));
        params.put("articleId", String.valueOf(articleId));
        params.put("size", "10");
        MyVolley.request(0, "learning-circle/query-article-detail-data", params, ArticleDetailBean.class, callback);
    }

    public static void getArticleComments(int current, int articleId, ResponseCallback<ArticleDetailBean> callback) {
        // Same keys as getArticleDetail, sent to the comment endpoint.
        HashMap<String, String> params = new HashMap<>();
        params.put("current", String.valueOf(current));
        params.put("articleId", String.valueOf(articleId));
        params.put("size", "10");
        MyVolley.request(0, "learning-circle/query-article-detail-comment-data", params, ArticleDetailBean.class, callback);
    }

    public static void getExamPointTradeList(ResponseCallback<ExplainIncisivelyBuyRecordBean> callback) {
        // Exam-point purchase records, no parameters; getVipTradeList returns the same bean type
        // for its own records.
        MyVolley.request(0, "course-question-trade/get-exam-point-trade-list", null, ExplainIncisivelyBuyRecordBean.class, callback);
    }

    public static void getLabelSortList(ResponseCallback<TargetSelectBean> callback) {
        // Reads the label order that updateLabelSort writes.
        MyVolley.request(0, "user-introduction-label/query-label-sort", null, TargetSelectBean.class, callback);
    }

    public static void getAllAlbums(int currentId, ResponseCallback<StudyCircleBean> callback) {
        // currentId is placed in the path with no map.
        MyVolley.request(0, "learning-circle/query-all-Album/" + currentId, null, StudyCircleBean.class, callback);
    }

    public static void updateLabelSort(String learningLabel, ApiRequestListener<TargetSelectBean> callback) {
        // learningLabel is one caller-built string; the reply reuses TargetSelectBean.
        HashMap<String, String> params = new HashMap<>();
        params.put("learningLabel", learningLabel);
        MyVolley.requestWithListener(1, "user-introduction-label/add-or-update-label-sort", params, callback);
    }

    public static void getTargetLabels(ResponseCallback<TargetSelectBean> callback) {
        // No parameters; labels come back as TargetSelectBean.
        MyVolley.request(0, "index/labels", null, TargetSelectBean.class, callback);
    }

    public static void getLearningLabelTargets(ResponseCallback<TargetSelectBean> callback) {
        // No parameters; shares TargetSelectBean with the other label lookups.
        MyVolley.request(0, "app-special-topic/query-learning-label", null, TargetSelectBean.class, callback);
    }

    public static void getAppOfflineCourses(int current, String parentType, String filter, HashMap<String, String> hashMap, HashMap<String, String> hashMap1, ResponseCallback<ChildHomeBean> callback) {
        // Same key order and filter parsing as getOfflineCourseList, with a different endpoint and
        // ChildHomeBean as the result.
        HashMap<String, String> params = new HashMap<>();
        params.put("current", String.valueOf(current));
        params.put("parentType", parentType);
        if (filter != null && filter.contains("=")) {
            params.put(filter.split("=")[0].replace("&", ""), filter.split("=")[1]);
        }
        params.put("size", "10");
        if (hashMap != null)
            params.putAll(hashMap);
        if (hashMap1 != null)
            params.putAll(hashMap1);
        MyVolley.request(0, "app-offline-course-list/query", params, ChildHomeBean.class, callback);
    }

    public static void getDynamicDetail(int dynamicId, ResponseCallback<TrendsCircleBean> callback) {
        // first is always "true" here; the comments under a dynamic are paged separately by
        // getDynamicComments.
        HashMap<String, String> params = new HashMap<>();
        params.put("dynamicId", String.valueOf(dynamicId));
        params.put("first", "true");
        MyVolley.request(0, "app-community/get-dynamic-detail", params, TrendsCircleBean.class, callback);
    }

    public static void getDynamicComments(int current, int dynamicId, ResponseCallback<TrendsCircleBean> callback) {
        // Comment pages hold 30 entries.
        HashMap<String, String> params = new HashMap<>();
        params.put("current", String.valueOf(current));
        params.put("dynamicId", String.valueOf(dynamicId));
        params.put("size", "30");
        // Page 1 carries no timestamp; every later page adds the current time in milliseconds, so
        // two requests for page 2 never share identical parameters.
        if (current != 1) {
            params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        }
        MyVolley.request(0, "app-community/get-dynamic-detail-comment-data", params, TrendsCircleBean.class, callback);
    }

    public static void getCommentReplies(int current, int commentId, ResponseCallback<TrendsCircleBean> callback) {
        // Replies under one comment, size 30, with the same timestamp rule as getDynamicComments.
        HashMap<String, String> params = new HashMap<>();
        params.put("current", String.valueOf(current));
        params.put("commentId", String.valueOf(commentId));
        params.put("size", "30");
        if (current != 1) {
            params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        }
        MyVolley.request(0, "app-community/get-comment-detail-reply-data", params, TrendsCircleBean.class, callback);
    }

    public static void getTopicDynamics(int current, int topicId, ResponseCallback<TrendsCircleBean> callback) {
        // Topic dynamics follow the same size-30 paging and timestamp rule.
        HashMap<String, String> params = new HashMap<>();
        params.put("current", String.valueOf(current));
        params.put("topicId", String.valueOf(topicId));
        params.put("size", "30");
        if (current != 1) {
            params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        }
        MyVolley.request(0, "app-community/get-topic-detail-dynamic-data", params, TrendsCircleBean.class, callback);
    }

    public static void getPersonalDynamics(int current, String beAttentionId, ResponseCallback<TrendsCircleBean> callback) {
        // beAttentionId is sent under the key userId.
        HashMap<String, String> params = new HashMap<>();
        params.put("current", String.valueOf(current));
        params.put("userId", beAttentionId);
        params.put("size", "10");
        MyVolley.request(0, "app-community/query-personal-user-dynamic", params, TrendsCircleBean.class, callback);
    }

    public static void getPersonalLikes(int current, String userId, ResponseCallback<TrendsCircleBean> callback) {
        // Same keys and size 10 as getPersonalDynamics, sent to the likes endpoint.
        HashMap<String, String> params = new HashMap<>();
        params.put("current", String.valueOf(current));
        params.put("userId", userId);
        params.put("size", "10");
        MyVolley.request(0, "app-community/query-personal-user-likes", params, TrendsCircleBean.class, callback);
    }

    public static void getPersonalStars(int current, String userId, ResponseCallback<TrendsCircleBean> callback) {
        // Same keys as getPersonalLikes, sent to the star endpoint.
        HashMap<String, String> params = new HashMap<>();
        params.put("current", String.valueOf(current));
        params.put("userId", userId);
        params.put("size", "10");
        MyVolley.request(0, "app-community/query-personal-user-star", params, TrendsCircleBean.class, callback);
    }

    public static void getPersonalAttention(int current, int type, String userId, ResponseCallback<TrendsCircleBean> callback) {
        // Adds type and uses size 30, unlike the size-10 personal lists above.
        HashMap<String, String> params = new HashMap<>();
        params.put("current", String.valueOf(current));
        params.put("userId", userId);
        params.put("size", "30");
        params.put("type", String.valueOf(type));
        MyVolley.request(0, "app-community/query-personal-user-attention", params, TrendsCircleBean.class, callback);
    }

    public static void getAttentionDynamics(int current, ResponseCallback<TrendsCircleBean> callback) {
        // Attention feed: size 10, with a timestamp on every page after the first.
        HashMap<String, String> params = new HashMap<>();
        params.put("current", String.valueOf(current));
        params.put("size", "10");
        if (current != 1) {
            params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        }
        MyVolley.request(0, "app-community/get-attention-dynamic-data", params, TrendsCircleBean.class, callback);
    }

    public static void getAlbumArticleStarList(int current, String keyword, HashMap<String, String> hashMap, HashMap<String, String> map2, ResponseCallback<MyCourseCollectBean> callback) {
        // The argument named keyword is parsed like the filter strings elsewhere: "&status=1"
        // becomes the key status with value "1", and a value with nothing after "=" throws
        // ArrayIndexOutOfBoundsException.
        HashMap<String, String> params = new HashMap<>();
        params.put("current", String.valueOf(current));
        if (keyword != null && keyword.contains("=")) {
            params.put(keyword.split("=")[0].replace("&", ""), keyword.split("=")[1]);
        }
        params.put("size", "10");
        if (hashMap != null)
            params.putAll(hashMap);
        if (map2 != null)
            params.putAll(map2);
        MyVolley.request(0, "learning-circle/query-user-album-article-star-list", params, MyCourseCollectBean.class, callback);
    }

    public static void getCourseStarList(int current, String keyword, HashMap<String, String> hashMap, HashMap<String, String> map2, ResponseCallback<MyCourseCollectBean> callback) {
        // Same merge order as getAlbumArticleStarList, sent to the course star list.
        HashMap<String, String> params = new HashMap<>();
        params.put("current", String.valueOf(current));
        if (keyword != null && keyword.contains("=")) {
            params.put(keyword.split("=")[0].replace("&", ""), keyword.split("=")[1]);
        }
        params.put("size", "10");
        if (hashMap != null)
            params.putAll(hashMap);
        if (map2 != null)
            params.putAll(map2);
        MyVolley.request(0, "class-course-star/query-course-star-list", params, MyCourseCollectBean.class, callback);
    }

    public static void getAllHotSearch(ResponseCallback<QuestionHotSearchBean> callback) {
        // Site-wide hot searches with no parameters.
        MyVolley.request(0, "course-query/query-all-sys-hot-search-list", null, QuestionHotSearchBean.class, callback);
    }

    public static void getOfflineCourses(int current, String parentType, String filter, HashMap<String, String> hashMap, HashMap<String, String> hashMap1, int type, ResponseCallback<KechengHomeBean> callback) {
        // The offline-list merge order again (current, parentType, filter, size 10, then two
        // maps), sent to the course data list endpoint.
        HashMap<String, String> params = new HashMap<>();
        params.put("current", String.valueOf(current));
        params.put("parentType", parentType);
        if (filter != null && filter.contains("=")) {
            params.put(filter.split("=")[0].replace("&", ""), filter.split("=")[1]);
        }
        params.put("size", "10");
        if (hashMap != null)
            params.putAll(hashMap);
        if (hashMap1 != null)
            params.putAll(hashMap1);
        MyVolley.request(0, "course-query/query-course-data-list", params, KechengHomeBean.class, callback);
    }

    /**
     * 获取直播课程
     */
    public static void getLiveCourses(int current, String parentType, String filter, HashMap<String, String> hashMap, HashMap<String, String> hashMap1, int type, ResponseCallback<LiveCourseBean> callback) {
        // Same merge order as getOfflineCourses; the live course list is parsed as LiveCourseBean.
        HashMap<String, String> params = new HashMap<>();
        params.put("current", String.valueOf(current));
        params.put("parentType", parentType);
        if (filter != null && filter.contains("=")) {
            params.put(filter.split("=")[0].replace("&", ""), filter.split("=")[1]);
        }
        params.put("size", "10");
        if (hashMap != null)
            params.putAll(hashMap);
        if (hashMap1 != null)
            params.putAll(hashMap1);

        MyVolley.request(0, "index/lives", params, LiveCourseBean.class, callback);
    }

    public static void getUserStudyTime(String endTime, int type, ApiRequestListener<MineStudyDataBean> callback) {
        // endTime is sent as given, in whatever format the caller built; method code 1.
        HashMap<String, String> params = new HashMap<>();
        params.put("endTime", endTime);
        params.put("type", String.valueOf(type));
        MyVolley.requestWithListener(1, "study-stats/user-study-time", params, callback);
    }

    public static void getVipFrancoCourseList(int current, String personTypeId, ResponseCallback<CourseTypeListBean> callback) {
        // personTypeId passes through unchanged; page size 10.
        HashMap<String, String> params = new HashMap<>();
        params.put("current", String.valueOf(current));
        params.put("personTypeId", personTypeId);
        params.put("size", "10");
        MyVolley.request(0, "video-vip-index/query-video-vip-franco-course-list", params, CourseTypeListBean.class, callback);
    }

    public static void getTotalSystemData(String queryParam, int current, String allQueryType, String courseType, String questionMode, ResponseCallback<AllQueryData> callback) {
        // Every key is put even when its value is null, whereas searchAll leaves out empty
        // optional values.
        HashMap<String, String> params = new HashMap<>();
        params.put("current", String.valueOf(current));
        params.put("queryParam", queryParam);
        params.put("allQueryType", allQueryType);
        params.put("courseType", courseType);
        params.put("questionMode", questionMode);
        params.put("size", "10");
        MyVolley.request(0, "course-query/query-total-system-data", params, AllQueryData.class, callback);
    }

    public static void getMyFeedbackList(int current, ResponseCallback<FeedbackQueryIndexBean> callback) {
        // Feedback pages hold 30 entries.
        HashMap<String, String> params = new HashMap<>();
        params.put("size", "30");
        params.put("current", String.valueOf(current));
        MyVolley.request(0, "feedback/query-my-feedback-list", params, FeedbackQueryIndexBean.class, callback);
    }

    public static void getLastAnswerPosition(int houseId, ResponseCallback<HouseBean> callback) {
        // One key, houseId; the reply is parsed as HouseBean like getQuestionHouse.
        HashMap<String, String> params = new HashMap<>();
        params.put("houseId", String.valueOf(houseId));

        MyVolley.request(0, "special-answer/query-last-answer-position", params, HouseBean.class, callback);
    }

    public static void getMyCourseTable(String queryDate, ResponseCallback<MyCourseList> callback) {
        // queryDate passes through unchanged; getMyCourseTableDetails takes the same kind of
        // value.
        HashMap<String, String> params = new HashMap<>();
        params.put("queryDate", queryDate);

        MyVolley.request(0, "mobile-study/query-my-course-table", params, MyCourseList.class, callback);
    }

    public static void insertGoodsEvaluate(String content, int goodsId, int goodsType, ApiRequestListener<PeixunbanEvaluateBean> callback) {
        // The evaluated item is identified by goodsId and goodsType; the reply type matches
        // getGoodsEvaluateList.
        HashMap<String, String> params = new HashMap<>();
        params.put("content", content);
        params.put("goodsId", String.valueOf(goodsId));
        params.put("goodsType", String.valueOf(goodsType));
        MyVolley.requestWithListener(1, "goods-evaluate/insert", params, callback);
    }

    public static void submitStudyBatch(int currentPosition, String courseType, ArrayList<QuestionAnswerListBean> cardList, int totalTestNum, ApiRequestListener<BuyOrderBran> callback) {
        // Position, course type, answers and total count are wrapped in one QuestionRandomRecord
        // and sent as the JSON body with a null parameter map.
        Gson gson = new Gson();
        String json = gson.toJson(new QuestionRandomRecord(currentPosition, courseType, cardList, totalTestNum));
        MyVolley.requestWithBody(1, "mobile-study/batch", null, json, callback);
    }

    public static void getFindClassData(int current, String orderParam, int labelCode, HashMap<String, String> map, String parentTypeId, String personTypeId, ResponseCallback<AllCourseBean> callback) {
        // The optional strings are skipped when StringUtil.isNullOrEmpty is true; labelCode is
        // always sent, size is 20, and map is merged last so it can replace any key, size
        // included.
        HashMap<String, String> params = new HashMap<>();
        params.put("current", String.valueOf(current));
        if (!StringUtil.isNullOrEmpty(orderParam)) {
            params.put("orderParam", orderParam);

        }
        params.put("findClassLabelCode", String.valueOf(labelCode));
        if (!StringUtil.isNullOrEmpty(parentTypeId)) {
            params.put("parentTypeId", parentTypeId);
        }
        if (!StringUtil.isNullOrEmpty(personTypeId)) {
            params.put("personTypeId", personTypeId);
        }
        params.put("size", "20");
        if (map != null)
            params.putAll(map);
        MyVolley.request(0, "course-query/page-app-find-class-data", params, AllCourseBean.class, callback);
    }

    public static void updateNotesRecord(int houseId, int notesId, int state, ApiRequestListener<AnswerBean> callback) {
        // state passes through as a number string; the record is sent with method code 2.
        HashMap<String, String> params = new HashMap<>();
        params.put("houseId", String.valueOf(houseId));
        params.put("notesId", String.valueOf(notesId));
        params.put("state", String.valueOf(state));

        MyVolley.requestWithListener(2, "mobile-question-operation/insert-or-update-notes-record", params, callback);
    }

    public static void getAllQueryData(String queryParam, int current, String allQueryType, String courseType, String questionMode, int i, ResponseCallback<AllQueryData> callback) {
        // Builds exactly the parameters of getTotalSystemData and calls the same endpoint.
        HashMap<String, String> params = new HashMap<>();
        params.put("current", String.valueOf(current));
        params.put("queryParam", queryParam);
        params.put("allQueryType", allQueryType);
        params.put("courseType", courseType);
        params.put("questionMode", questionMode);
        params.put("size", "10");
        MyVolley.request(0, "course-query/query-total-system-data", params, AllQueryData.class, callback);
    }

    public static void getFeedbackIndex(ResponseCallback<FeedbackQueryIndexBean> callback) {
        // Feedback index with no parameters.
        MyVolley.request(0, "feedback/query-index", null, FeedbackQueryIndexBean.class, callback);
    }

    public static void getKnowledgeDirectory(int arrId, ResponseCallback<CourseKownledgeBean> callback) {
        // arrId is placed in the path.
        MyVolley.request(0, "knowledge-level-directory/query/" + arrId, null, CourseKownledgeBean.class, callback);
    }

    public static void makePhone(String base64, String is_fair, ApiRequestListener<MakePhoneBean> callback) {
        // Targets an external service by full URL instead of a relative path, with a form built
        // from the fields below.
        HashMap<String, String> params = new HashMap<>();
        params.put("spec_id", "280");
        // is_fair must be non-null, since equals is called on it; only "1" adds is_fair together
        // with fair_level.
        if (is_fair.equals("1")) {
            params.put("is_fair", is_fair);
            params.put("fair_level", "5");
        }
        // The argument named base64 is a file path: the file is compressed with CompressHelper's
        // default settings and the compressed file is encoded to base64.
        params.put("file", BitmapUtil.fileToBase64(CompressHelper.getDefault(BaseApplication.getAppInstance()).compressToFile(new File(base64)).getPath()));
        params.put("app_key", "YOUR_APP_KEY");
        MyVolley.requestWithListener(1, "https://apicall.id-photo-verify.com/api/cut_pic", params, callback);
    }

    /**
     * 查询用户所有学习标签
     */
    public static void getLearningLabels(ResponseCallback<LabelListBean> callback) {
        // No parameters; labels come back as LabelListBean.
        MyVolley.request(0, "user-learning-label/query-label", null, LabelListBean.class, callback);
    }


    /**
     * 查询学习圈首列标签
     */
    public static void getFirstLearningLabel(ResponseCallback<StudyCircleBean> callback) {
        // No parameters; the first-column labels are parsed as StudyCircleBean.
        MyVolley.request(0, "learning-circle/query-first-label", null, StudyCircleBean.class, callback);
    }


    public static void getChildHome(ResponseCallback<ChildHomeBean> callback) {
        // The home page root path, with no parameters.
        MyVolley.request(0, "index", null, ChildHomeBean.class, callback);
    }

    public static void getChildHomeMore(int pageCurrent, String categoryCode, ResponseCallback<ChildHomeBean> callback) {
        // Page 1 requests "index/{categoryCode}", higher pages add "/more", so category "hot" at
        // page 2 requests "index/hot/more" with current=2.
        HashMap<String, String> map = new HashMap<>();
        map.put("current", String.valueOf(pageCurrent));
        MyVolley.request(0, "index/" + categoryCode + (pageCurrent > 1 ? "/more" : ""), map, ChildHomeBean.class, callback);
    }

    /**
     * 修改用户身份
     */
    public static void switchUserType(int userType, ApiRequestListener<TargetSelectBean> callback) {
        // userType is sent as a string with method code 2.
        HashMap<String, String> map = new HashMap<>();
        map.put("userType", String.valueOf(userType));
        MyVolley.requestWithListener(2, "index/switch", map, callback);
    }


    public static void updateFeatureSort(String id, String featureSort, ApiRequestListener<TargetSelectBean> callback) {
        // id and featureSort pass through unchanged with method code 2.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("featureSort", featureSort);
        MyVolley.requestWithListener(2, "optional-king_kong-area/app-add-or-update-feature", params, callback);
    }

    public static void getTopicDetail(int packageId, ResponseCallback<TrendsCircleBean> callback) {
        // packageId goes in the path; no map.
        MyVolley.request(0, "app-community/get-topic-detail/" + packageId, null, TrendsCircleBean.class, callback);
    }

    public static void getToolkit(int packageId, ResponseCallback<SystemUserBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        // The app's version name from AppUtil is sent as a query key next to the id in the path.
        params.put("version", AppUtil.getVersionName());
        MyVolley.request(0, "medical-toolkit/toolkit/" + packageId, params, SystemUserBean.class, callback);
    }

    public static void getToolkitList(ResponseCallback<SystemUserBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        // Sends the same version key as getToolkit, without an id.
        params.put("version", AppUtil.getVersionName());
        MyVolley.request(0, "medical-toolkit/get-toolkit-list", params, SystemUserBean.class, callback);
    }

    /**
     * 获取个人基本信息
     */
    public static void getPersonalUserInfo(String userId, ResponseCallback<TrendsItemDataBean> callback) {
        // userId passes through unchanged.
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        MyVolley.request(0, "app-community/query-personal-user-information", params, TrendsItemDataBean.class, callback);
    }

    public static void getVipRecentList(int current, ResponseCallback<CourseTypeListBean> callback) {
        // Page size 10.
        HashMap<String, String> params = new HashMap<>();
        params.put("current", String.valueOf(current));
        params.put("size", "10");
        MyVolley.request(0, "video-vip-index/query-video-vip-recent-list", params, CourseTypeListBean.class, callback);
    }

    /**
     * 获取vip基本信息
     */
    public static void getVipBasicInfo(ResponseCallback<CourseVipBean> callback) {
        // No parameters; the reply is parsed as CourseVipBean.
        MyVolley.request(0, "video-vip-index/query-basic-info", null, CourseVipBean.class, callback);
    }


    public static void insertPhotoMapping(String path, int tag, ApiRequestListener<ZjzUploadBean> callback) {
        // The image is compressed to at most 1080 wide and 19200 high at quality 80, and the
        // resulting file is base64-encoded.
        HashMap<String, String> params = new HashMap<>();
        try {
            params.put("base64", BitmapUtil.fileToBase64(
                    new CompressHelper.Builder(BaseApplication.getAppInstance())
                            .setMaxWidth(1080.0F)
                            .setMaxHeight(19200.0F)
                            .setQuality(80)
                            .build()
                            .compressToFile(new File(path))
                            .getPath()));
            // Put after the image, so tradeId is present only when encoding succeeded.
            params.put("tradeId", String.valueOf(tag));
        } catch (NullPointerException e) {
            // A NullPointerException anywhere in the chain is printed and swallowed; the request
            // below still goes out, then with an empty map.
            e.printStackTrace();
        }
        MyVolley.requestWithListener(1, "photo-mapping/insert-photo-mapping", params, callback);
    }

    public static void uploadEmailPhotoMapping(String path, String tag, ApiRequestListener<ZjzUploadBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        // The arguments are renamed on the wire: path is sent as email and tag as key.
        params.put("email", path);
        params.put("key", tag);
        MyVolley.requestWithListener(1, "photo-mapping/email", params, callback);
    }

    public static void uploadBitmap(Bitmap bitmap, final ApiRequestListener<UploadImg> callback) {
        HashMap<String, String> params = new HashMap<>();
        // The bitmap is first written to a file by SavePhoto, then compressed with the same limits
        // as insertPhotoMapping and encoded.
        try {
            // the bitmap is saved to a file, compressed and sent as base64
            params.put("base64", BitmapUtil.fileToBase64(
                    new CompressHelper.Builder(BaseApplication.getAppInstance())
                            .setMaxWidth(1080.0F)
                            .setMaxHeight(19200.0F)
                            .setQuality(80)
                            .build()
                            .compressToFile(SavePhoto.saveBitmapToFile(bitmap))
                            .getPath()));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // Sent even when saving or compressing failed, in which case the map is empty.
        MyVolley.requestWithListener(1, "upload/new-mobile-upload-img", params, callback);
    }

    /**
     * 上传图片或者gif
     */
    public static void uploadImage(String path, final ApiRequestListener<UploadImg> callback) {
        HashMap<String, String> params = new HashMap<>();
        try {
            // A path ending in "gif" skips the compressor and is encoded unchanged, tagged
            // imgFormat "gif"; the check is case-sensitive, so ".GIF" goes through compression.
            if (path.endsWith("gif")) {
                params.put("base64", BitmapUtil.fileToBase64(path));
                params.put("imgFormat", "gif");
            } else {
                params.put("base64", BitmapUtil.fileToBase64(
                        new CompressHelper.Builder(BaseApplication.getAppInstance())
                                .setMaxWidth(1080.0F)
                                .setMaxHeight(19200.0F)
                                .setQuality(80)
                                .build()
                                .compressToFile(new File(path))
                                .getPath()));
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // As in uploadBitmap, the request is still sent after a caught NullPointerException.
        MyVolley.requestWithListener(1, "upload/new-mobile-upload-img", params, callback);
    }

    public static void loginWithMobileCode(String mobile, String msg, int type, ResponseCallback<GetTokenBean> callback) {
        // Mobile, send type and code are concatenated into the query string as given, with no
        // encoding step in this method.
        MyVolley.request(0, "authentication/mobile?mobile=" + mobile + "&sendType=" + type + "&smsCode=" + msg, null, GetTokenBean.class, callback);
    }

    public static void getIndexMore(int pageCurrent, ResponseCallback<ChildHomeBean> callback) {
        // Only the page number is sent; compare getChildHomeMore, which puts the category in the
        // path.
        HashMap<String, String> map = new HashMap<>();
        map.put("current", String.valueOf(pageCurrent));
        MyVolley.request(0, "index/more", map, ChildHomeBean.class, callback);
    }

    public static void insertFileDown(int courseId, int taskId, ApiRequestListener<AnswerBean> callback) {
        // Both ids are always sent, including a taskId of 0.
        HashMap<String, String> map = new HashMap<>();
        map.put("courseId", String.valueOf(courseId));
        map.put("taskId", String.valueOf(taskId));
        MyVolley.requestWithListener(1, "user-file-down/insert", map, callback);
    }

    public static void sendTradeTips(int pageCurrent, ApiRequestListener<OrderDetailBean> callback) {
        // The argument named pageCurrent is sent as tradeId.
        HashMap<String, String> map = new HashMap<>();
        map.put("tradeId", String.valueOf(pageCurrent));
        MyVolley.requestWithListener(1, "course-question-trade/tips-send", map, callback);
    }

    public static void insertNotesNode(int houseId, int notesId, int audioNotesId, int sort, ApiRequestListener<AnswerBean> callback) {
        // houseId, notesId and sort are always sent; audioNotesId only when set.
        HashMap<String, String> map = new HashMap<>();
        map.put("houseId", String.valueOf(houseId));
        map.put("notesId", String.valueOf(notesId));
        // An audioNotesId of 0 means none and adds no key.
        if (audioNotesId != 0) {
            map.put("audioNotesId", String.valueOf(audioNotesId));
        }
        map.put("sort", String.valueOf(sort));
        MyVolley.requestWithListener(2, "mobile-question-operation/insert-or-update-notes-node", map, callback);
    }

    public static void exchangeCode(String first, ApiRequestListener<OrderTradeId> callback) {
        // The code is sent unchanged; the reply carries an OrderTradeId.
        HashMap<String, String> map = new HashMap<>();
        map.put("code", first);
        MyVolley.requestWithListener(1, "trade-exchange/exchange", map, callback);
    }

    public static void getKingkongAppList(ResponseCallback<CustomKingkongBean> callback) {
        // No parameters; the reply is parsed as CustomKingkongBean.
        MyVolley.request(0, "optional-king_kong-area/app-list", null, CustomKingkongBean.class, callback);
    }

    public static void insertPointRecord(int examPointId, int node, int totalDuration, String watchTime, ApiRequestListener<AddressListBean> callback) {
        // lastNode and newNode both receive node, so a record at node 120 sends lastNode=120 and
        // newNode=120; insertCourseRecord does the same.
        HashMap<String, String> map = new HashMap<>();
        map.put("examPointId", String.valueOf(examPointId));
        map.put("lastNode", String.valueOf(node));
        map.put("newNode", String.valueOf(node));
        map.put("totalDuration", String.valueOf(totalDuration));
        map.put("watchTime", watchTime);
        MyVolley.requestWithListener(1, "exam-point/insert-point-record", map, callback);
    }

    public static void getPointsList(int pageCurrent, ResponseCallback<goodsBean> callback) {
        // Page size 10; reply parsed as goodsBean.
        HashMap<String, String> map = new HashMap<>();
        map.put("current", String.valueOf(pageCurrent));
        map.put("size", "10");
        MyVolley.request(0, "course-question-trade/points/list", map, goodsBean.class, callback);
    }

    public static void getOutlineTypes(ResponseCallback<ExaminationListBean> callback) {
        // Outline types with no parameters; getOutlineList takes one of their ids as typeId.
        MyVolley.request(0, "question-outline-type/query-question-outline-type", null, ExaminationListBean.class, callback);
    }

    /**
     * 查询获得勋章
     */
    public static void getAllGotMedals(ResponseCallback<MedalBean> callback) {
        // No parameters; medals come back as MedalBean.
        MyVolley.request(0, "integral/query-all-got-medals", null, MedalBean.class, callback);
    }

    /**
     * 查勋章详情
     */
    public static void getMedalDetail(String about, ResponseCallback<MedalBean> callback) {
        // The about string is appended to the path unchanged.
        MyVolley.request(0, "integral/query-medal-detail/" + about, null, MedalBean.class, callback);
    }

    public static void getOutlineList(String typeId, ResponseCallback<ExaminationDetailBean> callback) {
        // typeId passes through as given.
        HashMap<String, String> map = new HashMap<>();
        map.put("typeId", typeId);
        MyVolley.request(0, "question-outline/query-question-outline-list", map, ExaminationDetailBean.class, callback);
    }

    public static void insertArticleComment(int articleId, String commentContent, ApiRequestListener<ArticleFabulousBean> callback) {
        // articleId as a string and the comment text unchanged, method code 1.
        HashMap<String, String> map = new HashMap<>();
        map.put("articleId", String.valueOf(articleId));
        map.put("commentContent", commentContent);
        MyVolley.requestWithListener(1, "learning-circle/insert-article-comment", map, callback);
    }

    public static void getPlaySafeInfo(String pageCurrent, String max, ResponseCallback<PolyvPlayInfoBean> callback) {
        // This overload sends pageCurrent as vid and max as userId and parses the reply as
        // PolyvPlayInfoBean; Java chooses it when the last argument is a ResponseCallback.
        HashMap<String, String> map = new HashMap<>();
        map.put("vid", pageCurrent);
        map.put("userId", max);
        MyVolley.request(0, "torlevo-video/query-play-safe", map, PolyvPlayInfoBean.class, callback);
    }

    public static void getPlaySafeInfo(String vid, String userId, ApiRequestListener<PlaySafeInfoBean> listener) {
        // Chosen when the last argument is an ApiRequestListener; sends the same two values as the
        // overload above, with the query string built by SignUtil.appendSortedParams.
        HashMap<String, String> map = new HashMap<>();
        map.put("vid", vid);
        map.put("userId", userId);
        // A GET carries no body: the parameters go in the query string.
        MyVolley.requestWithListener(0, SignUtil.appendSortedParams("torlevo-video/query-play-safe", map), new HashMap<>(), listener);
    }

    public static void getPolyvPlayerInfo(String taskId, ResponseCallback<PolyvPlayInfoBean> callback) {
        // taskId goes into the path as given.
        MyVolley.request(0, "torlevo-video/player/" + taskId, null, PolyvPlayInfoBean.class, callback);
    }

    public static void updateNote(int id, int courseId, String img, String info, String title, float size, ApiRequestListener<AnswerBean> callback) {
        // Older note update mirroring insertNote, with id added and method code 2.
        HashMap<String, String> map = new HashMap<>();
        map.put("courseId", String.valueOf(courseId));
        map.put("id", String.valueOf(id));
        map.put("size", String.valueOf(size));
        map.put("img", img);
        map.put("info", info);
        map.put("title", title);


        MyVolley.requestWithListener(2, "course-note/update", map, callback);
    }

    /**
     * 修改密码
     */
    public static void updatePassword(String oldPassword, String newPassword, ApiRequestListener<GetTokenBean> callback) {
        // Timestamp and key are taken once, so both passwords below are encrypted with the same
        // pair.
        String timestamp = System.currentTimeMillis() + "";
        String encryptKey = SystemUtil.getEncryptKey();
        HashMap<String, String> map = new HashMap<>();
        // The stored user id names the account; "" is used when none is stored.
        map.put("id", AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mUserId, ""));

        try {
            // A null or empty old password is replaced by a fixed marker string, so
            // oldUserPassword always receives an encrypted value.
            if (TextUtils.isEmpty(oldPassword)) {
                oldPassword = "{MD5}ZCWT";
            }
            map.put("oldUserPassword", AesUtils.encryptJoinedToBase64(timestamp, encryptKey, oldPassword));
            map.put("userPassword", AesUtils.encryptJoinedToBase64(timestamp, encryptKey, newPassword));
        } catch (Exception e) {
            // If encryption throws, the exception is printed and the request below is still sent,
            // with only id or, when the second call failed, id and oldUserPassword.
            e.printStackTrace();
        }
        MyVolley.requestWithListener(2, "user/update-pwd", map, callback);
    }
    /**
     * 重置密码
     */
    public static void resetPassword(String mobile, int sendType, String smsCode, String userPassword, ResponseCallback<GetTokenBean> callback) {
        // Uses the same timestamp-and-key encryption inputs as updatePassword.
        String timestamp = System.currentTimeMillis() + "";
        String encryptKey = SystemUtil.getEncryptKey();
        try {
            // The encrypted password is placed in the query string of a method-0 request; if
            // anything in this try throws, nothing is sent and the callback is never called.
            MyVolley.request(0, "user/init-pwd-new?mobile=" + mobile + "&sendType=" + sendType + "&smsCode=" + smsCode + "&userPassword=" + AesUtils.encryptJoinedToBase64(timestamp, encryptKey, userPassword), null, GetTokenBean.class, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void insertQuestionAnswer(int questionId, String answerImg, String answerInfo, final double size, ApiRequestListener<BuyOrderBran> callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("questionId", String.valueOf(questionId));
        // size is formatted to two decimals in the default locale, so 1.5 becomes "1.50" where the
        // locale uses a dot.
        map.put("size", String.format("%.2f", size));
        map.put("answerImg", answerImg);
        map.put("answerInfo", answerInfo);
        MyVolley.requestWithListener(1, "course-question-answer/insert-question-answer", map, callback);
    }

    /**
     * 新增收货地址
     */
    public static void insertAddress(String address, boolean isDefault, String name, String region, String telephone, ApiRequestListener<AddressListBean> callback) {
        // isDefault is sent as "true" or "false"; all other values pass through unchanged.
        HashMap<String, String> params = new HashMap<>();
        params.put("address", address);
        params.put("isDefault", String.valueOf(isDefault));
        params.put("name", name);
        params.put("region", region);
        params.put("telephone", telephone);
        MyVolley.requestWithListener(1, "system-user-address/insert", params, callback);
    }

    /**
     * 获取默认地址
     */
    public static void getDefaultAddress(ResponseCallback<DefaultAddressBean> callback) {
        // No parameters; the reply is parsed as DefaultAddressBean.
        MyVolley.request(0, "system-user-address/get-default", null, DefaultAddressBean.class, callback);
    }


    /**
     * 获取所有地址
     */
    public static void getAddressList(ResponseCallback<AddressListBean> callback) {
        // No parameters; the reply is parsed as AddressListBean.
        MyVolley.request(0, "system-user-address/query-user-address-list", null, AddressListBean.class, callback);
    }

    /**
     * 删除地址
     */
    public static void deleteAddress(int addressId, ResponseCallback<AddressListBean> callback) {
        // Method code 3 with the address id in the path, so addressId 12 targets ".../delete/12".
        MyVolley.request(3, "system-user-address/delete/" + addressId, null, AddressListBean.class, callback);
    }

    /**
     * 修改地址
     */
    public static void updateAddress(String name, int id, boolean isDefault, String address, String region, String telephone, ApiRequestListener<AddressListBean> listener) {
        // Sends the same fields as insertAddress plus id, with method code 2.
        HashMap<String, String> params = new HashMap<>();

        params.put("address", address);

        params.put("id", String.valueOf(id));
        params.put("isDefault", String.valueOf(isDefault));
        params.put("name", name);
        params.put("region", region);
        params.put("telephone", telephone);
        MyVolley.requestWithListener(2, "system-user-address/update", params, listener);
    }

    /**
     * 绑定微信
     */
    public static void bindWeChat(String unionid, String conflictId, ApiRequestListener<WeChatBingBean> callback) {
        // The stored user id is added as id next to unionid and conflictId, with method code 2.
        HashMap<String, String> map = new HashMap<>();
        map.put("unionid", unionid);
        map.put("conflictId", conflictId);
        map.put("id", AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mUserId, ""));
        MyVolley.requestWithListener(2, "user/app-insert-WX-binding", map, callback);
    }

    /**
     * 获取微信绑定信息
     */
    public static void getWeChatBindInfo(ResponseCallback<WeChatBingBean> callback) {
        // The stored user id is appended to the path, as in getUserInfo.
        MyVolley.request(0, "user/get-WX-bind-info/" + AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mUserId, ""), null, WeChatBingBean.class, callback);
    }

    /**
     * 检查微信绑定冲突
     */

    public static void checkWeChatConflict(String code, ApiRequestListener<GetTokenBean> listener) {
        // code plus the stored user id, sent with method code 2.
        HashMap<String, String> map = new HashMap<>();
        map.put("code", code);
        map.put("id", AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mUserId, ""));
        MyVolley.requestWithListener(2, "user/app-check-WX-conflict", map, listener);
    }


    /**
     * 获取意见反馈帮助
     */
    public static void getFeedbackHelp(int max, ResponseCallback<FeedbackQueryIndexBean> callback) {
        // max is placed in the path.
        MyVolley.request(0, "feedback/query-help/" + max, null, FeedbackQueryIndexBean.class, callback);
    }

    public static void getCourseServiceData(int courseId, ResponseCallback<CourseDataBean> listener) {
        // courseId is the only key.
        HashMap<String, String> params = new HashMap<>();
        params.put("courseId", String.valueOf(courseId));

        MyVolley.request(0, "course-query/query-course-service-data", params, CourseDataBean.class, listener);
    }

    /**
     * 插入课程提问
     */
    public static void insertCourseQuestion(int courseId, String questionImg, String questionInfo, String questionTitle, float size, ApiRequestListener<BuyOrderBran> callback) {
        // size goes out as a float string; image, text and title pass through unchanged.
        HashMap<String, String> params = new HashMap<>();
        params.put("courseId", String.valueOf(courseId));
        params.put("size", String.valueOf(size));

        params.put("questionImg", questionImg);
        params.put("questionInfo", questionInfo);
        params.put("questionTitle", questionTitle);
        MyVolley.requestWithListener(1, "course-question/insert-course-question", params, callback);
    }

    /**
     * 插入反馈
     */
    public static void insertFeedback(String content, String imgUrl, float size, ApiRequestListener<AddressListBean> listener) {
        // content and imgUrl pass through; size is a float string.
        HashMap<String, String> params = new HashMap<>();
        params.put("content", content);
        params.put("imgUrl", imgUrl);
        params.put("size", String.valueOf(size));
        MyVolley.requestWithListener(1, "feedback/insert", params, listener);
    }

    /**
     * 回复反馈
     */
    public static void insertFeedbackReply(String content, String imgUrl, int id, float size, ApiRequestListener<AddressListBean> listener) {
        // Same fields as insertFeedback plus the id of the feedback being answered.
        HashMap<String, String> params = new HashMap<>();
        params.put("content", content);
        params.put("imgUrl", imgUrl);
        params.put("id", String.valueOf(id));
        params.put("size", String.valueOf(size));
        MyVolley.requestWithListener(1, "feedback/insert-reply", params, listener);
    }

    /**
     * Page size 10 within one feedback thread.
     */
    public static void getFeedbackDetail(int id, int current, ResponseCallback<FeedbackQueryIndexBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        params.put("size", "10");
        params.put("current", String.valueOf(current));
        MyVolley.request(0, "feedback/query-feedback-detail", params, FeedbackQueryIndexBean.class, callback);
    }

    public static void getMyCourseQuestions(int pageCurrent, String filter, HashMap<String, String> moreParams, HashMap<String, String> params, ResponseCallback<StudyMyQuestionBean> callback) {
        // Same merge order as the other paged lists: current, filter key, size 10, then moreParams
        // and params, each later put able to replace earlier keys.
        HashMap<String, String> map = new HashMap<>();
        map.put("current", String.valueOf(pageCurrent));
        if (filter != null && filter.contains("=")) {
            map.put(filter.split("=")[0].replace("&", ""), filter.split("=")[1]);
        }
        map.put("size", "10");
        if (moreParams != null)
            map.putAll(moreParams);
        if (params != null)
            map.putAll(params);
        MyVolley.request(0, "mobile-study/query-my-course-question", map, StudyMyQuestionBean.class, callback);
    }

    public static void getMyCourseAnswers(int pageCurrent, String filter, HashMap<String, String> moreParams, HashMap<String, String> params, ResponseCallback<StudyMyQuestionBean> callback) {
        // Same keys and merge order as getMyCourseQuestions, sent to the answer endpoint.
        HashMap<String, String> map = new HashMap<>();
        map.put("current", String.valueOf(pageCurrent));
        if (filter != null && filter.contains("=")) {
            map.put(filter.split("=")[0].replace("&", ""), filter.split("=")[1]);
        }
        map.put("size", "10");
        if (moreParams != null)
            map.putAll(moreParams);
        if (params != null)
            map.putAll(params);
        MyVolley.request(0, "mobile-study/query-my-course-answer", map, StudyMyQuestionBean.class, callback);
    }

    /**
     * 按页面标题查询筛选模板
     */
    public static void getQuestionModeData(String modeName, ResponseCallback<QuestionConditionBean> callback) {
        // templateId starts at 1, so a title matching none of the branches falls back to 1, the
        // same id as the first title; modeName must be non-null because equals is called on it.
        int templateId = 1;
        if (modeName.equals("本章收藏")) {
            templateId = 1;
        } else if (modeName.equals("本章错题")) {
            templateId = 2;
        } else if (modeName.equals("本章笔记")) {
            templateId = 3;
        } else if (modeName.equals("我的收藏")) {
            templateId = 4;
        } else if (modeName.equals("我的错题")) {
            templateId = 5;
        } else if (modeName.equals("我的笔记")) {
            templateId = 6;
        } else if (modeName.equals("热点试题")) {
            templateId = 7;
        } else if (modeName.equals("易错试题")) {
            templateId = 8;
        } else if (modeName.equals("课程收藏")) {
            templateId = 9;
        } else if (modeName.equals("考试指南")) {
            templateId = 10;
        } else if (modeName.equals("免费课程")) {
            templateId = 11;
        } else if (modeName.equals("技能培训")) {
            templateId = 12;
        } else if (modeName.equals("我的问答")) {
            templateId = 13;
        } else if (modeName.equals("课程笔记")) {
            templateId = 14;
        } else if (modeName.equals("学习圈")) {
            templateId = 15;
        } else if (modeName.equals("全部直播")) {
            templateId = 16;
        } else if (modeName.equals("全部线下课")) {
            templateId = 17;
        }else if (modeName.equals("线下课")) {
            // The known titles map to 1 through 17 in the order listed, except this last one,
            // which maps to -3.
            templateId = -3;
        }

        HashMap<String, String> params = new HashMap<>();
        // Only templateId is sent.
        params.put("templateId", String.valueOf(templateId));
        MyVolley.request(0, "mobile-question-query/query-param-mode-data", params, QuestionConditionBean.class, callback);
    }

    public static void updateUserInfo(String career, String icon, String locationOne, String locationTwo, String locationThree, String nickname, String sex, ApiRequestListener<AddressListBean> callback) {
        // All values except sex pass through unchanged.
        HashMap<String, String> params = new HashMap<>();
        params.put("career", career);
        params.put("icon", icon);
        params.put("locationOne", locationOne);
        params.put("locationTwo", locationTwo);
        params.put("locationThree", locationThree);
        params.put("nickname", nickname);
        // sex must be non-null; exactly "男" sends "1" and any other value "0".
        params.put("sex", sex.equals("男") ? "1" : "0");
        MyVolley.requestWithListener(2, "user/mobile-update-user", params, callback);
    }

    public static void getGoodsDetails(int arrId, ResponseCallback<GoodsDetailBean> flag) {
        // arrId goes into the path; flag is the callback.
        MyVolley.request(0, "integral-goods/get-goods-details/" + arrId, null, GoodsDetailBean.class, flag);
    }

    public static void getGoodsList(int arrId, String pageSize, ResponseCallback<goodsBean> flag) {
        // The arguments are renamed on the wire: arrId is sent as current and pageSize as
        // goodsType; the real page size is fixed at 30.
        HashMap<String, String> params = new HashMap<>();
        params.put("current", String.valueOf(arrId));
        params.put("goodsType", pageSize);
        params.put("size", "30");
        MyVolley.request(0, "integral-goods/get-goods-list", params, goodsBean.class, flag);
    }

    public static void geGoodsgTypes(ResponseCallback<goodsBean> flag) {
        // No parameters; goods types come back as goodsBean.
        MyVolley.request(0, "integral-goods/get-goods-Type", null, goodsBean.class, flag);
    }

    public static void wearMedal(String medalCode, String medalIcon, ApiRequestListener<MedalBean> callback) {
        // Code and icon pass through unchanged with method code 2.
        HashMap<String, String> params = new HashMap<>();
        params.put("medalCode", medalCode);
        params.put("medalIcon", medalIcon);
        MyVolley.requestWithListener(2, "integral/wear-medal", params, callback);
    }


    public static void getIntegralDetails(int current, ResponseCallback<IntegralListBean> callback) {
        // Page size 20.
        HashMap<String, String> params = new HashMap<>();
        params.put("current", String.valueOf(current));
        params.put("size", "20");
        MyVolley.request(0, "integral/query-integral-detailed-list", params, IntegralListBean.class, callback);
    }

    public static void getMedalWall(ResponseCallback<MedalBean> callback) {
        // No parameters; the wall comes back as MedalBean.
        MyVolley.request(0, "integral/query-medal-wall", null, MedalBean.class, callback);
    }

    public static void getOtherMedalInfo(int uid, ResponseCallback<MedalInfoBean> callback) {
        // uid is placed in the path.
        MyVolley.request(0, "integral/query-other-medal-info/" + uid, null, MedalInfoBean.class, callback);
    }

    public static void getSignCard(ResponseCallback<ShaerDaySignBean> callback) {
        // No parameters; the reply is parsed as ShaerDaySignBean.
        MyVolley.request(0, "sign/query-sign-card", null, ShaerDaySignBean.class, callback);
    }

    public static void receiveMedalReward(String medalCode, ResponseCallback<MedalBean> callback) {
        // medalCode goes in the path with method code 0.
        MyVolley.request(0, "integral/receive-medal-and-Reword/" + medalCode, null, MedalBean.class, callback);
    }


    public static void receivePoints(int taskData, ApiRequestListener<MsgToastBean> callback) {
        // taskData is sent as a string with method code 1.
        HashMap<String, String> params = new HashMap<>();
        params.put("taskData", String.valueOf(taskData));
        MyVolley.requestWithListener(1, "sign/receive-points", params, callback);
    }

    public static void updateQuestionNote(int houseId, String questionId, String answerNote, String questionType, ApiRequestListener<NoteBean> listener) {
        // The note text and type pass through unchanged; method code 2.
        HashMap<String, String> params = new HashMap<>();
        params.put("houseId", String.valueOf(houseId));
        params.put("questionId", questionId);
        params.put("answerNote", answerNote);
        params.put("questionType", questionType);
        MyVolley.requestWithListener(2, "mobile-question-operation/update-user-question-note", params, listener);
    }

    public static void updateQuestionStar(boolean isStar, int questionHouseId, String questionId, String questionType, ApiRequestListener<GetTokenBean> listener) {
        // isStar is sent as "true" or "false"; method code 2.
        HashMap<String, String> params = new HashMap<>();
        params.put("isStar", String.valueOf(isStar));
        params.put("questionHouseId", String.valueOf(questionHouseId));
        params.put("questionId", questionId);
        params.put("questionType", questionType);
        MyVolley.requestWithListener(2, "mobile-question-operation/update-user-question-star", params, listener);
    }

    public static void submitMobileCertification(String name, String idCardNum, String phoneNum, ApiRequestListener<UserIdentificationData> callback) {
        // Name, ID number and phone number pass through unchanged with method code 1.
        HashMap<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("idCardNum", idCardNum);
        map.put("phoneNum", phoneNum);

        MyVolley.requestWithListener(1, "user/mobile-certification", map, callback);
    }

    public static void getQuestionGatherList(int current, int houseOrExamId, String filter, HashMap<String, String> params, HashMap<String, String> moreParams, int type, int size, ResponseCallback<QuestionGatherBean> callback) {
        // Same merge order as the other lists, but with the caller's size and an always-present
        // type key.
        HashMap<String, String> map = new HashMap<>();
        map.put("current", String.valueOf(current));
        map.put("type", String.valueOf(type));
        if (filter != null && filter.contains("=")) {
            map.put(filter.split("=")[0].replace("&", ""), filter.split("=")[1]);
        }
        map.put("size", String.valueOf(size));
        if (params != null)
            map.putAll(params);
        if (moreParams != null)
            map.putAll(moreParams);
        // exam mode queries by exam id, otherwise by question house id
        boolean toBoolean = AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mQuestionExam, false);
        // Put after the merges, so this id cannot be replaced by the extra maps; in exam mode a
        // houseId supplied in an extra map is still sent alongside examId.
        map.put(toBoolean ? "examId" : "houseId", String.valueOf(houseOrExamId));
        MyVolley.request(0, toBoolean ? "mobile-question-query/query-question-exam-type-list" : "mobile-question-query/query-question-house-type-list", map, QuestionGatherBean.class, callback);
    }

    public static void getQuestionDetailsByType(int current, int houseOrExamId, String filter, HashMap<String, String> params, HashMap<String, String> moreParams, int type, ResponseCallback<AskQuestionBean> callback) {
        // Same key order and mode switch as getQuestionGatherList, with size fixed at 10 and the
        // details endpoints.
        HashMap<String, String> map = new HashMap<>();
        map.put("current", String.valueOf(current));
        map.put("type", String.valueOf(type));
        if (filter != null && filter.contains("=")) {
            map.put(filter.split("=")[0].replace("&", ""), filter.split("=")[1]);
        }
        map.put("size", "10");
        if (params != null)
            map.putAll(params);
        if (moreParams != null)
            map.putAll(moreParams);
        boolean toBoolean = AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mQuestionExam, false);
        map.put(toBoolean ? "examId" : "houseId", String.valueOf(houseOrExamId));
        MyVolley.request(0, toBoolean ? "mobile-question-query/query-question-exam-type-details" : "mobile-question-query/query-question-house-type-details", map, AskQuestionBean.class, callback);
    }

    public static void getUserAllQuestions(int current, String filter, HashMap<String, String> params, HashMap<String, String> moreParams, int type, int size, ResponseCallback<QuestionGatherBean> callback) {
        // Same merge order as getQuestionGatherList but without the mode switch or an id key.
        HashMap<String, String> map = new HashMap<>();
        map.put("current", String.valueOf(current));
        map.put("type", String.valueOf(type));
        if (filter != null && filter.contains("=")) {
            map.put(filter.split("=")[0].replace("&", ""), filter.split("=")[1]);
        }
        map.put("size", String.valueOf(size));
        if (params != null)
            map.putAll(params);
        if (moreParams != null)
            map.putAll(moreParams);
        MyVolley.request(0, "mobile-question-query/query-user-all-question-list", map, QuestionGatherBean.class, callback);
    }

    public static void getUserAllQuestionsByKeyword(int current, String keyword, int type, String modeId, int size, ResponseCallback<QuestionGatherBean> callback) {
        // Keyword search against the same list endpoint as getUserAllQuestions, with every key
        // always sent.
        HashMap<String, String> map = new HashMap<>();
        map.put("current", String.valueOf(current));
        map.put("type", String.valueOf(type));
        map.put("size", String.valueOf(size));
        map.put("keyword", keyword);
        map.put("modeId", modeId);
        MyVolley.request(0, "mobile-question-query/query-user-all-question-list", map, QuestionGatherBean.class, callback);
    }

    public static void getUserAllQuestionDetailsPage(int current, String filter, HashMap<String, String> params, HashMap<String, String> moreParams, int type, ResponseCallback<AskQuestionBean> callback) {
        // Size fixed at 10 and no mode switch; otherwise the getUserAllQuestions merge order.
        HashMap<String, String> map = new HashMap<>();
        map.put("current", String.valueOf(current));
        map.put("type", String.valueOf(type));
        if (filter != null && filter.contains("=")) {
            map.put(filter.split("=")[0].replace("&", ""), filter.split("=")[1]);
        }
        map.put("size", "10");
        if (params != null)
            map.putAll(params);
        if (moreParams != null)
            map.putAll(moreParams);
        MyVolley.request(0, "mobile-question-query/query-user-all-question-details", map, AskQuestionBean.class, callback);
    }

    public static void getUserAllQuestionDetails(int current, String keyword, int type, String modeId, ResponseCallback<AskQuestionBean> callback) {
        // Keyword variant of getUserAllQuestionDetailsPage, every key always sent.
        HashMap<String, String> map = new HashMap<>();
        map.put("current", String.valueOf(current));
        map.put("type", String.valueOf(type));
        map.put("size", "10");
        map.put("keyword", keyword);
        map.put("modeId", modeId);
        MyVolley.request(0, "mobile-question-query/query-user-all-question-details", map, AskQuestionBean.class, callback);
    }

    public static void addNormalHomeworkAnswer(QuestionHomeWorkRecord record, ApiRequestListener<HomeWorkBean> callback) {
        // The whole record is serialized by Gson and sent as the body, with a null parameter map.
        Gson gson = new Gson();
        String json = gson.toJson(record);
        MyVolley.requestWithBody(1, "app-course-homework/add-normal-question-answer", null, json, callback);

    }

    public static void addBrushHomeworkAnswer(QuestionHomeWorkBrushRecordList records, ApiRequestListener<HomeWorkBean> callback) {
        // Same body handling as addNormalHomeworkAnswer, posted to the brush-answer path.
        Gson gson = new Gson();
        String json = gson.toJson(records);
        MyVolley.requestWithBody(1, "app-course-homework/add-brush-question-answer", null, json, callback);

    }

    public static void getQuestionSubmitVolume(int houseId, ResponseCallback<SubmitVolumeBean> callback) {
        // houseId is the only key.
        HashMap<String, String> params = new HashMap<>();
        params.put("houseId", String.valueOf(houseId));
        MyVolley.request(0, "mobile-question-query/query-question-submit", params, SubmitVolumeBean.class, callback);
    }

    public static void getPhotoColorSet(ResponseCallback<PhotoColorSetBean> callback) {
        // No parameters; the reply is parsed as PhotoColorSetBean.
        MyVolley.request(0, "dict-detail/query-photo-set", null, PhotoColorSetBean.class, callback);
    }


    public static void getQuestionHouseByMode(String classId, String modeId, ResponseCallback<HouseBean> callback) {

        // classId and modeId pass through unchanged, even when null.
        HashMap<String, String> map = new HashMap<>();
        map.put("classId", classId);
        map.put("modeId", modeId);
        MyVolley.request(0, "mobile-question-query/query-question-house", map, HouseBean.class, callback);


    }

    public static void getRandomQuestionByType(String classIds, String questionTypeOne, String questionTypeTwo, String questionTypeThree, String questionTypeFour, ResponseCallback<AskQuestionBean> callback) {
        // Each of the five values is sent only when non-empty, so with all empty the request
        // carries no parameters.
        HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(classIds))
            params.put("classIds", classIds);
        if (!TextUtils.isEmpty(questionTypeOne))
            params.put("questionTypeOne", questionTypeOne);
        if (!TextUtils.isEmpty(questionTypeTwo))
            params.put("questionTypeTwo", questionTypeTwo);
        if (!TextUtils.isEmpty(questionTypeThree))
            params.put("questionTypeThree", questionTypeThree);
        if (!TextUtils.isEmpty(questionTypeFour))
            params.put("questionTypeFour", questionTypeFour);
        MyVolley.request(0, "mobile-question-query/query-question-type-random-list", params, AskQuestionBean.class, callback);
    }


    /**
     * 下单，goodsType 为 10 时为多商品订单
     */
    public static void submitOrder(String name, String name1, String telephone, int subjectId, String amount, int type1, String priceType, ApiRequestListener<OrderTradeId> listener) {
        // Names differ on the wire: name is sent as customerAddress, name1 as customerName,
        // subjectId as discountId and amount as the goods id or ids.
        HashMap<String, String> params = new HashMap<>();
        params.put("customerAddress", name);
        params.put("customerName", name1);
        params.put("customerPhone", telephone);
        // A subjectId of 0 is sent as an empty discountId instead of "0".
        params.put("discountId", subjectId == 0 ? "" : String.valueOf(subjectId));
        // goodsType 10 puts amount under goodsIds and picks the multi-goods endpoint; any other
        // type puts it under goodsId and uses the single take-order path.
        if (type1 != 10)
            params.put("goodsId", amount);
        if (type1 == 10)
            params.put("goodsIds", amount);
        params.put("goodsType", String.valueOf(type1));
        params.put("priceType", priceType);
        // tradeType is always "1".
        params.put("tradeType", "1");
        MyVolley.requestWithListener(1, type1 == 10 ? "course-question-trade/take-multi-goods-order" : "course-question-trade/take-order", params, listener);
    }

    public static void updateArticleCommentLike(int articleId, int commentId, int type, ApiRequestListener<ArticleFabulousBean> callback) {
        // like is always "1"; type and the ids are sent as strings.
        HashMap<String, String> params = new HashMap<>();
        params.put("articleId", String.valueOf(articleId));
        params.put("commentId", String.valueOf(commentId));
        params.put("like", "1");
        params.put("type", String.valueOf(type));
        MyVolley.requestWithListener(1, "learning-circle/update-article-comment-like-data", params, callback);
    }

    public static void getExamTimeSet(ResponseCallback<KechengHomeBean> callback) {
        // No parameters; the reply is parsed as KechengHomeBean.
        MyVolley.request(0, "course-query/query-exam-time-set", null, KechengHomeBean.class, callback);
    }

    public static void getUserLabels(boolean isAll, String userLabelParam, ResponseCallback<LabelListBean> callback) {
        // isAll goes out as "true" or "false" with the caller's label string.
        HashMap<String, String> params = new HashMap<>();
        params.put("isAll", String.valueOf(isAll));
        params.put("userLabelParam", userLabelParam);
        MyVolley.request(0, "course-query/query-user-label", params, LabelListBean.class, callback);
    }

    public static void updateSignPush(boolean isPush, ApiRequestListener<SignBean> callback) {
        // isPush as "true" or "false", method code 2.
        HashMap<String, String> map = new HashMap<>();
        map.put("isPush", String.valueOf(isPush));
        MyVolley.requestWithListener(2, "sign/update-push-state", map, callback);
    }

    /**
     * 签到
     */
    public static void signToday(ApiRequestListener<SignBean> callback) {
        // An empty map is sent with method code 1.
        HashMap<String, String> map = new HashMap<>();
        MyVolley.requestWithListener(1, "sign/today-sign", map, callback);
    }

    public static void deleteStudyProject(int courseId, ApiRequestListener<SignBean> callback) {
        // goodsType is always "1" here.
        HashMap<String, String> map = new HashMap<>();
        map.put("courseId", String.valueOf(courseId));
        map.put("goodsType", "1");
        MyVolley.requestWithListener(2, "mobile-study-project/delete-study-project", map, callback);
    }

    /**
     * 删除课程笔记
     */
    public static void deleteCourseNotes(String ids, ApiRequestListener<OrderDetailBean> callback) {
        // ids is one caller-built string; method code 2.
        HashMap<String, String> params = new HashMap<>();
        params.put("ids", ids);
        MyVolley.requestWithListener(2, "course-note/delete", params, callback);
    }

    public static void deleteQuestionData(String questionIds, int type, ApiRequestListener<AnswerBean> callback) {
        // questionIds and type are sent with method code 2.
        HashMap<String, String> params = new HashMap<>();
        params.put("questionIds", questionIds);
        params.put("type", String.valueOf(type));
        MyVolley.requestWithListener(2, "mobile-question-operation/match-delete-question-data", params, callback);
    }

    public static void getSignPush(ResponseCallback<MainSetBean> callback) {
        // No parameters; push settings come back as MainSetBean.
        MyVolley.request(0, "push/get", null, MainSetBean.class, callback);
    }

    /**
     * 修改推送设置
     */
    public static void updatePushSettings(boolean signPush, boolean commentLikePush, boolean commentReplyPush, ApiRequestListener<MainSetBean> callback) {
        // All three flags are always sent, as "true" or "false".
        HashMap<String, String> map = new HashMap<>();
        map.put("signPush", String.valueOf(signPush));
        map.put("commentLikePush", String.valueOf(commentLikePush));
        map.put("commentReplyPush", String.valueOf(commentReplyPush));
        MyVolley.requestWithListener(2, "push/insertOrUpdate", map, callback);
    }

    /**
     * 批量删除文章收藏，ids 末尾带一个分隔符
     */
    public static void batchDeleteArticleStar(String articleStarIds, ApiRequestListener<OrderDetailBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        // articleStarIds must be non-null and non-empty: its last character is dropped, so "5,8,"
        // becomes "5,8", while "" throws StringIndexOutOfBoundsException.
        params.put("articleStarIds", articleStarIds.substring(0, articleStarIds.length() - 1));
        MyVolley.requestWithListener(2, "learning-circle/batch-delete-article-star", params, callback);
    }

    public static void batchDeleteClassCourseStar(String classCourseStarIds, ApiRequestListener<OrderDetailBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        // Same trimming rule as batchDeleteArticleStar, so an empty string also throws here.
        params.put("classCourseStarIds", classCourseStarIds.substring(0, classCourseStarIds.length() - 1));
        MyVolley.requestWithListener(2, "class-course-star/batch-delete-class-course-star", params, callback);
    }

    public static void updateClassCourseStar(boolean isStar, int classCourseId, int type, ApiRequestListener<AnswerBean> callback) {
        // classCourseId, isStar and type are sent as strings with method code 2.
        HashMap<String, String> params = new HashMap<>();
        params.put("classCourseId", String.valueOf(classCourseId));
        params.put("isStar", String.valueOf(isStar));
        params.put("type", String.valueOf(type));
        MyVolley.requestWithListener(2, "class-course-star/update", params, callback);
    }

    public static void updateGuideStar(int guideId, boolean isStar, int type, ApiRequestListener<AnswerBean> callback) {
        // Same shape as updateClassCourseStar, keyed by guideId.
        HashMap<String, String> params = new HashMap<>();
        params.put("guideId", String.valueOf(guideId));
        params.put("isStar", String.valueOf(isStar));
        params.put("type", String.valueOf(type));
        MyVolley.requestWithListener(2, "guide-star/update", params, callback);
    }

    /**
     * 标记消息已读
     */
    public static void messageStatus(int messageId, ApiRequestListener<AddressListBean> callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("messageId", String.valueOf(messageId));
        // The message type list is fixed to the types 1 through 9.
        map.put("messageTypeList", "1,2,3,4,5,6,7,8,9");
        MyVolley.requestWithListener(2, "message/read", map, callback);
    }

    public static void getExamPointMenu(ResponseCallback<ExaminationListBean> callback) {
        // No parameters; the menu is parsed as ExaminationListBean.
        MyVolley.request(0, "exam-point/query-exam-point-menu", null, ExaminationListBean.class, callback);
    }

    public static void getQuestionDetailsList(int current, String customizeId, String modeId, String questionTitle,boolean isFullText, ResponseCallback<AskQuestionBean> callback) {
        // customizeId and modeId are skipped when empty; questionTitle and fullText are always
        // sent.
        HashMap<String, String> map = new HashMap<>();
        map.put("current", String.valueOf(current));
        if (!StringUtil.isNullOrEmpty(customizeId))
            map.put("customizeId", String.valueOf(customizeId));
        if (!StringUtil.isNullOrEmpty(modeId))

            map.put("modeId", String.valueOf(modeId));
        map.put("questionTitle", questionTitle);
        map.put("fullText", String.valueOf(isFullText));//是否全文搜索
        MyVolley.request(0, "mobile-question-query/query-question-details-list", map, AskQuestionBean.class, callback);
    }

    public static void getQuestionList(int current, String customizeId, String modeId, String questionTitle, ResponseCallback<QuestionSearchListBean> callback) {
        // Unlike getQuestionDetailsList, every key is put unconditionally.
        HashMap<String, String> params = new HashMap<>();
        params.put("current", String.valueOf(current));
        params.put("customizeId", customizeId);
        params.put("modeId", modeId);
        params.put("questionTitle", questionTitle);
        MyVolley.request(0, "mobile-question-query/query-question-list", params, QuestionSearchListBean.class, callback);
    }

    public static void getCourseTypeList(ResponseCallback<CourseTypeListBean> callback) {
        // The course-type id 2 is fixed in the path.
        MyVolley.request(0, "course-type/query-course-type/" + 2, null, CourseTypeListBean.class, callback);
    }

    public static void getAttentionMessages(int current, ResponseCallback<TrendsCircleBean> callback) {
        // Page size 10.
        HashMap<String, String> params = new HashMap<>();
        params.put("current", String.valueOf(current));
        params.put("size", "10");
        MyVolley.request(0, "app-community/query-message-attention", params, TrendsCircleBean.class, callback);
    }

    public static void getCommentMessages(int current, ResponseCallback<TrendsCircleBean> callback) {
        // Page size 30, the same as the like and star message lists.
        HashMap<String, String> params = new HashMap<>();
        params.put("current", String.valueOf(current));
        params.put("size", "30");
        MyVolley.request(0, "app-community/query-message-comment", params, TrendsCircleBean.class, callback);
    }

    public static void getLikeMessages(int current, ResponseCallback<TrendsCircleBean> callback) {
        // Page size 30.
        HashMap<String, String> params = new HashMap<>();
        params.put("current", String.valueOf(current));
        params.put("size", "30");
        MyVolley.request(0, "app-community/query-message-likes", params, TrendsCircleBean.class, callback);
    }

    public static void getStarMessages(int current, ResponseCallback<TrendsCircleBean> callback) {
        // Page size 30.
        HashMap<String, String> params = new HashMap<>();
        params.put("current", String.valueOf(current));
        params.put("size", "30");
        MyVolley.request(0, "app-community/query-message-star", params, TrendsCircleBean.class, callback);
    }

    public static void getOfficialTopics(int current, ResponseCallback<TrendsCircleBean> callback) {
        // Size 30 with a timestamp on pages after the first.
        HashMap<String, String> params = new HashMap<>();
        params.put("current", String.valueOf(current));
        params.put("size", "30");
        if (current != 1) {
            params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        }
        MyVolley.request(0, "app-community/get-all-official-topic", params, TrendsCircleBean.class, callback);
    }

    public static void getPlazaDynamics(int current, ResponseCallback<TrendsCircleBean> callback) {
        // Size 10 with a timestamp on pages after the first.
        HashMap<String, String> params = new HashMap<>();
        params.put("current", String.valueOf(current));
        params.put("size", "10");
        if (current != 1) {
            params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        }
        MyVolley.request(0, "app-community/get-plaza-dynamic-data", params, TrendsCircleBean.class, callback);
    }

    public static void getUnreadMessageCount(ResponseCallback<TrendsCircleBean> callback) {
        // No parameters; counts come back as TrendsCircleBean.
        MyVolley.request(0, "app-community/get-all-unread-message-count", null, TrendsCircleBean.class, callback);
    }

    public static void getPublishTopicData(String topicName, ResponseCallback<TrendsCircleBean> callback) {
        // topicName passes through unchanged.
        HashMap<String, String> params = new HashMap<>();
        params.put("topicName", topicName);
        MyVolley.request(0, "app-community/get-publish-topic-data", params, TrendsCircleBean.class, callback);
    }

    public static void deleteStar(int dynamicId, ResponseCallback<TrendsCircleBean> callback) {
        // Method code 3 with the dynamic id as a parameter rather than in the path.
        HashMap<String, String> params = new HashMap<>();
        params.put("dynamicId", String.valueOf(dynamicId));
        MyVolley.request(3, "community-star/delete-star", params, TrendsCircleBean.class, callback);
    }

    public static void deleteLikes(int type, int typeId, ResponseCallback<TrendsCircleBean> callback) {
        // Method code 3 with type and typeId as parameters.
        HashMap<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        params.put("typeId", String.valueOf(typeId));
        MyVolley.request(3, "community-likes/delete-likes", params, TrendsCircleBean.class, callback);
    }

    public static void insertLikes(int type, int typeId, ApiRequestListener<TrendsCircleBean> callback) {
        // Same keys as deleteLikes, sent with method code 1 to the insert path.
        HashMap<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        params.put("typeId", String.valueOf(typeId));
        MyVolley.requestWithListener(1, "community-likes/insert", params, callback);
    }

    public static void starDynamic(int dynamicId, ApiRequestListener<TrendsCircleBean> callback) {
        // dynamicId is the only key.
        HashMap<String, String> params = new HashMap<>();
        params.put("dynamicId", String.valueOf(dynamicId));
        MyVolley.requestWithListener(1, "community-star/insert", params, callback);
    }

    /**
     * 关注直接提交；取消关注先弹窗确认
     */
    public static void toggleAttention(Activity activity, boolean isAttention, String beAttentionId, ApiRequestListener<TrendsCircleBean> callback) {
        // beAttentionId is the only key for both branches.
        HashMap<String, String> params = new HashMap<>();
        params.put("beAttentionId", beAttentionId);
        // true posts the insert at once; false opens a dialog and sends nothing until a dialog
        // callback runs.
        if (isAttention) {
            MyVolley.requestWithListener(1, "community-attention/insert", params, callback);
        } else {
            // The dialog needs a live Activity; it is shown first and then given its texts and
            // colors.
            CentreDialog dialog = new CentreDialog(activity);
            dialog.show();
            dialog.setData("取消关注", "取消", "确认取消关注？", "");
            dialog.setColor(R.color.colorFF5040, R.color.color333333, 0, 0);
            // The anonymous listener captures params and callback, so the later request uses the
            // same beAttentionId map.
            dialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {

                // Has an empty body, so this callback sends no request.
                @Override
                public void onConfirmClick() {

                }

                @Override
                public void onCancelClick() {
                    // Only this callback sends the update, with method code 2.
                    MyVolley.requestWithListener(2, "community-attention/update", params, callback);
                }
            });
        }
    }

    public static void deleteComment(int type, int position, ResponseCallback<TrendsCircleBean> callback) {
        // type 1 deletes a dynamic, 2 a comment and any other value a comment reply; the id named
        // position is appended to the chosen path.
        MyVolley.request(3, type == 1 ? "app-community/delete-dynamic/" + position : type == 2 ? "app-community/delete-comment/" + position : "app-community/delete-comment-reply/" + position, null, TrendsCircleBean.class, callback);
    }

    public static void reportContent(int typeId, int type, String reason, ApiRequestListener<TrendsCircleBean> callback) {
        // typeId and type as strings, reason unchanged.
        HashMap<String, String> params = new HashMap<>();
        params.put("typeId", String.valueOf(typeId));
        params.put("type", String.valueOf(type));
        params.put("reason", reason);
        MyVolley.requestWithListener(1, "app-community/report", params, callback);
    }

    public static void publishComment(int dynamicId, String content, ApiRequestListener<TrendsCircleBean> callback) {
        // dynamicId and content, method code 1.
        HashMap<String, String> params = new HashMap<>();
        params.put("dynamicId", String.valueOf(dynamicId));
        params.put("content", content);
        MyVolley.requestWithListener(1, "app-community/publish-comment", params, callback);
    }

    public static void publishCommentReply(int dynamicId, int commentId, String toUserId, String content, ApiRequestListener<TrendsCircleBean> callback) {
        // commentId is always sent; toUserId only when present.
        HashMap<String, String> params = new HashMap<>();
        params.put("dynamicId", String.valueOf(dynamicId));
        params.put("content", content);
        params.put("commentId", String.valueOf(commentId));
        if (!StringUtil.isNullOrEmpty(toUserId)) {
            params.put("toUserId", toUserId);
        }
        MyVolley.requestWithListener(1, "app-community/publish-comment-reply", params, callback);
    }

    public static void publishDynamic(String content, ArrayList<String> imgUrlList, ApiRequestListener<TrendsCircleBean> callback) {
        // An Object-valued map holds the image list directly and the body string is empty, as in
        // updateWrongPoints.
        HashMap<String, Object> params = new HashMap<>();
        params.put("content", content);
        params.put("imgUrlList", imgUrlList);
        MyVolley.requestWithBody(1, "app-community/publish-dynamic", params, "", callback);
    }

    public static void toggleArticleStar(int articleId, int status, int type, ResponseCallback<ArticleFabulousBean> callback) {
        // articleId is sent as albumArticleId, with method code 0.
        HashMap<String, String> params = new HashMap<>();
        params.put("albumArticleId", String.valueOf(articleId));
        params.put("status", String.valueOf(status));
        params.put("type", String.valueOf(type));
        MyVolley.request(0, "learning-circle/update-user-album-article-star", params, ArticleFabulousBean.class, callback);
    }

    public static void getAlbumDetails(int current, int manageId, ResponseCallback<AlbumListBean> callback) {
        // Page size 30.
        HashMap<String, String> params = new HashMap<>();
        params.put("current", String.valueOf(current));
        params.put("manageId", String.valueOf(manageId));
        params.put("size", "30");
        MyVolley.request(0, "app-special-topic/query-details", params, AlbumListBean.class, callback);
    }

    public static void getAlbumApply(int current, String operationSetType, ResponseCallback<AlbumListBean> callback) {
        // Page size 10.
        HashMap<String, String> params = new HashMap<>();
        params.put("current", String.valueOf(current));
        params.put("operationSetType", operationSetType);
        params.put("size", "10");
        MyVolley.request(0, "app-special-topic/query-apply", params, AlbumListBean.class, callback);
    }

    public static void getSystemRandomQuestions(int randomType, ResponseCallback<AskQuestionBean> callback) {
        // randomType is the only key.
        HashMap<String, String> params = new HashMap<>();
        params.put("randomType", String.valueOf(randomType));
        MyVolley.request(0, "mobile-question-query/query-system-random-question-list", params, AskQuestionBean.class, callback);
    }

    public static void getVipTradeList(ResponseCallback<ExplainIncisivelyBuyRecordBean> callback) {
        // No parameters; the reply shares ExplainIncisivelyBuyRecordBean with
        // getExamPointTradeList.
        MyVolley.request(0, "video-vip-index/query-video-vip-trade-list", null, ExplainIncisivelyBuyRecordBean.class, callback);
    }

    public static void getMyCertificates(ResponseCallback<MyCertificateBean> callback) {
        // No parameters; the reply is parsed as MyCertificateBean.
        MyVolley.request(0, "certificate-of-course-completion/query-my-certificate", null, MyCertificateBean.class, callback);
    }

    /**
     * 解除微信绑定
     */
    public static void unbindWeChat(ResponseCallback<WeChatBingBean> callback) {
        // Method code 2 with the stored user id in the path.
        MyVolley.request(2, "user/app-delete-WX-binding/" + AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mUserId, ""), null, WeChatBingBean.class, callback);
    }

    public static void getEndCourseExamQuestions(int courseId, ResponseCallback<AskQuestionBean> callback) {
        // courseId goes in the path.
        MyVolley.request(0, "course-query/query-end-course-exam-question-list/" + courseId, null, AskQuestionBean.class, callback);
    }

    public static void getEndCourseExamHouse(int courseId, ResponseCallback<CertificateTestBean> callback) {
        // courseId goes in the path; the reply is parsed as CertificateTestBean.
        MyVolley.request(0, "course-query/query-end-course-exam-house-data/" + courseId, null, CertificateTestBean.class, callback);
    }

    public static void generateCaptcha(String mobile, int sendType, int smsType, ResponseCallback<MyCourseList> callback) {
        // Mobile, send type and SMS type are concatenated into the query string as given.
        MyVolley.request(0, "captcha/generateCaptcha?mobile=" + mobile + "&sendType=" + sendType + "&smsType=" + smsType, null, MyCourseList.class, callback);
    }

    public static void deleteAccount(ApiRequestListener<GetTokenBean> callback) {
        // isRevokeToken is always "true" and the stored user id is sent as userId.
        HashMap<String, String> params = new HashMap<>();
        params.put("isRevokeToken", "true");
        params.put("userId", AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mUserId, ""));
        MyVolley.requestWithListener(2, "user/delete-account", params, callback);
    }

    public static void revokeToken(ApiRequestListener<GetTokenBean> callback) {
        // Same two keys as deleteAccount, sent to the token path with method code 2.
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mUserId, ""));
        params.put("isRevokeToken", "true");
        MyVolley.requestWithListener(2, "oauth/token", params, callback);
    }

    /**
     * 账号密码登录，密码加密后提交
     */
    public static void loginWithPassword(String username, String password, ApiRequestListener<GetTokenBean> callback) {
        // A millisecond timestamp and the key from SystemUtil are passed to AesUtils together with
        // the password.
        String current = "" + System.currentTimeMillis();
        String endata = SystemUtil.getEncryptKey();
        HashMap<String, String> params = new HashMap<>();
        params.put("username", username);
        try {
            params.put("password", AesUtils.encryptJoinedToBase64(current, endata, password));
        } catch (Exception e) {
            // If encryption throws, the request below still goes out, without a password key.
            e.printStackTrace();
        }
        MyVolley.requestWithListener(1, "authentication/form", params, callback);
    }

    public static void updateDeviceToken(String deviceToken, ApiRequestListener<GetTokenBean> callback) {
        // deviceEnums is always "1"; deviceToken passes through.
        HashMap<String, String> params = new HashMap<>();
        params.put("deviceToken", deviceToken);
        params.put("deviceEnums", "1");
        MyVolley.requestWithListener(2, "user/umeng-device-token", params, callback);
    }

    public static void weChatOneKeyLogin(String code, String phone, ApiRequestListener<GetTokenBean> callback) {
        // code and phone pass through unchanged.
        HashMap<String, String> params = new HashMap<>();
        params.put("code", code);
        params.put("phone", phone);
        MyVolley.requestWithListener(1, "authentication/wechat/login/app/onekey", params, callback);
    }

    public static void likeCourseNote(int noteId, ApiRequestListener<BuyOrderBran> callback) {
        // like is always "1".
        HashMap<String, String> params = new HashMap<>();
        params.put("like", "1");
        params.put("noteId", String.valueOf(noteId));
        MyVolley.requestWithListener(1, "course-note/v2/like", params, callback);
    }

    public static void againAnswerExamPoint(int examPointId, ApiRequestListener<AnswerBean> callback) {
        // examPointId is the only key; method code 2.
        HashMap<String, String> params = new HashMap<>();
        params.put("examPointId", String.valueOf(examPointId));
        MyVolley.requestWithListener(2, "exam-point-answer/again-answer-question", params, callback);
    }

    public static void getExamPointQuestionCard(int examPointId, ResponseCallback<QuestionCardBean> callback) {
        // examPointId is the only key.
        HashMap<String, String> params = new HashMap<>();
        params.put("examPointId", String.valueOf(examPointId));
        MyVolley.request(0, "exam-point-answer/query-question-card", params, QuestionCardBean.class, callback);
    }

    public static void getCourseRecordList(int current, ResponseCallback<MyCourseHistoryBean> callback) {
        // Page size 10.
        HashMap<String, String> params = new HashMap<>();
        params.put("current", String.valueOf(current));
        params.put("size", "10");
        MyVolley.request(0, "course-query/query-course-record-list", params, MyCourseHistoryBean.class, callback);
    }

    public static void getSearchCorrelationList(int current, ResponseCallback<QuestionHotSearchBean> callback) {
        // Page size 8.
        HashMap<String, String> params = new HashMap<>();
        params.put("current", String.valueOf(current));
        params.put("size", "8");
        MyVolley.request(0, "app-search-correlation/query-list", params, QuestionHotSearchBean.class, callback);
    }

    public static void getHomeworkQuestionDetail(int id, ResponseCallback<HomeWorkBean> callback) {
        // id goes in the path.
        MyVolley.request(0, "app-course-homework/get-homework-question-detail/" + id, null, HomeWorkBean.class, callback);
    }

    public static void getBuyConfigList(ResponseCallback<BuyConfigListBean> callback) {
        // No parameters; the reply is parsed as BuyConfigListBean.
        MyVolley.request(0, "question-buy-config/query-buy-config-list", null, BuyConfigListBean.class, callback);
    }

    public static void againAnswerQuestion(int id, ApiRequestListener<AnswerBean> callback) {
        // mQuestionExam picks both the key (examId or houseId) and the path (again-answer-exam or
        // again-answer-question).
        boolean toBoolean = AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mQuestionExam, false);
        HashMap<String, String> params = new HashMap<>();
        params.put(toBoolean ? "examId" : "houseId", String.valueOf(id));
        MyVolley.requestWithListener(2, toBoolean ? "mobile-question-operation/again-answer-exam" : "mobile-question-operation/again-answer-question", params, callback);
    }

    public static void getSpecialQuestionHouseDetails(int current, int houseId, ResponseCallback<AskQuestionBean> callback) {
        // Special-answer variant of getQuestionHouseDetails; no size key.
        HashMap<String, String> params = new HashMap<>();
        params.put("current", String.valueOf(current));
        params.put("houseId", String.valueOf(houseId));
        MyVolley.request(0, "special-answer/query-question-house-details", params, AskQuestionBean.class, callback);
    }

    public static void extendTrade(int tradeId, ApiRequestListener<OrderDetailBean> callback) {
        // The map stays empty; the trade id travels in the path.
        HashMap<String, String> params = new HashMap<>();
        MyVolley.requestWithListener(1, "course-question-trade/trade-extend/" + tradeId, params, callback);
    }

    public static void deleteWrongAnswer(int subjectId, ApiRequestListener<AnswerBean> callback) {
        // subjectId is the only key.
        HashMap<String, String> params = new HashMap<>();
        params.put("subjectId", String.valueOf(subjectId));
        MyVolley.requestWithListener(2, "mobile-question-operation/delete-wrong-answer", params, callback);
    }

    public static void resetModeAnswer(int modeId, ApiRequestListener<AnswerBean> callback) {
        // The map stays empty; modeId travels in the path.
        HashMap<String, String> params = new HashMap<>();
        MyVolley.requestWithListener(2, "mobile-question-operation/reset-mode-answer/" + modeId, params, callback);
    }

    public static void getOfflineCourseHomeworkList(int current, int courseId, ResponseCallback<HomeWorkBean> callback) {
        // Page size 100.
        HashMap<String, String> params = new HashMap<>();
        params.put("current", String.valueOf(current));
        params.put("courseId", String.valueOf(courseId));
        params.put("size", "100");
        MyVolley.request(0, "app-course-homework/query-new-offline-course-homework-list", params, HomeWorkBean.class, callback);
    }

    public static void getExamPointQuestionDetails(int current, int examPointId, ResponseCallback<AskQuestionBean> callback) {
        // Page size 10.
        HashMap<String, String> params = new HashMap<>();
        params.put("current", String.valueOf(current));
        params.put("examPointId", String.valueOf(examPointId));
        params.put("size", "10");
        MyVolley.request(0, "exam-point-answer/query-question-house-details", params, AskQuestionBean.class, callback);
    }

    public static void updateLearningLabel(boolean isAll, String userLabelParam, ApiRequestListener<GetTokenBean> callback) {
        // isAll as "true" or "false" with the caller's label string, method code 1.
        HashMap<String, String> params = new HashMap<>();
        params.put("isAll", String.valueOf(isAll));
        params.put("userLabelParam", userLabelParam);
        MyVolley.requestWithListener(1, "user-learning-label/update-label", params, callback);
    }

    public static void deleteCourseQuestions(String questionIds, ApiRequestListener<OrderDetailBean> callback) {
        // questionIds is one caller-built string; method code 2.
        HashMap<String, String> params = new HashMap<>();
        params.put("questionIds", questionIds);
        MyVolley.requestWithListener(2, "course-question/match-delete-course-question", params, callback);
    }

    public static void getGuideTypeList(ResponseCallback<TestGuideAllBean> callback) {
        // No parameters; types come back as TestGuideAllBean.
        MyVolley.request(0, "guide/query-guide-type-list", null, TestGuideAllBean.class, callback);
    }

    public static void getCustomizeExamDetails(int current, int examId, ResponseCallback<AskQuestionBean> callback) {
        // No size key is sent.
        HashMap<String, String> params = new HashMap<>();
        params.put("current", String.valueOf(current));
        params.put("examId", String.valueOf(examId));
        MyVolley.request(0, "mobile-question-query/query-customize-exam-details", params, AskQuestionBean.class, callback);
    }

    public static void getCustomizeHouseList(int id, ResponseCallback<CustomizedListBean> callback) {
        // id goes in the path.
        MyVolley.request(0, "mobile-question-query/query-customize-house-list/" + id, null, CustomizedListBean.class, callback);
    }

    public static void getSpecialAchievement(int id, ResponseCallback<AchievementBean> callback) {
        // Exam mode is handled like getAchievement; house mode uses the special-answer achievement
        // path.
        boolean toBoolean = AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mQuestionExam, false);
        MyVolley.request(0, toBoolean ? "mobile-question-query/query-exam-achievement?examId=" + id : "special-answer/query-question-achievement?houseId=" + id, null, AchievementBean.class, callback);
    }

    public static void getUserActivateList(int current, ResponseCallback<goodsBean> callback) {
        // Page size 20.
        HashMap<String, String> params = new HashMap<>();
        params.put("current", String.valueOf(current));
        params.put("size", "20");
        MyVolley.request(0, "exchange-code/get-user-activate-list", params, goodsBean.class, callback);
    }

    public static void againAnswerSpecialQuestion(int id, ApiRequestListener<AnswerBean> callback) {
        // Exam mode shares the again-answer-exam path with againAnswerQuestion; house mode uses
        // the special-answer path.
        boolean toBoolean = AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mQuestionExam, false);
        HashMap<String, String> params = new HashMap<>();
        params.put(toBoolean ? "examId" : "houseId", String.valueOf(id));
        MyVolley.requestWithListener(2, toBoolean ? "mobile-question-operation/again-answer-exam" : "special-answer/again-answer-question", params, callback);
    }

    public static void registerFrancoCourse(int id, int type, ApiRequestListener<BuyOrderBran> callback) {
        // id and type as strings, method code 1.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        params.put("type", String.valueOf(type));
        MyVolley.requestWithListener(1, "course-question-trade/franco-course-register", params, callback);
    }

    public static void getGuideTitleList(String typeId, ResponseCallback<TestGuideAllBean> callback) {
        // typeId goes in the path unchanged.
        MyVolley.request(0, "guide/query-guide-title-list/" + typeId, null, TestGuideAllBean.class, callback);
    }

    public static void getCustomizeNotesDetails(int houseId, int configId, ResponseCallback<AskQuestionBean> callback) {
        // houseId and configId as strings.
        HashMap<String, String> params = new HashMap<>();
        params.put("houseId", String.valueOf(houseId));
        params.put("configId", String.valueOf(configId));
        MyVolley.request(0, "mobile-question-query/query-customize-notes-details", params, AskQuestionBean.class, callback);
    }

    public static void adoptQuestionAnswer(int answerId, ApiRequestListener<AnswerBean> callback) {
        // The map stays empty; answerId travels in the path.
        HashMap<String, String> params = new HashMap<>();
        MyVolley.requestWithListener(2, "course-question-answer/adopted-question-answer/" + answerId, params, callback);
    }

    public static void getCourseQuestionList(int courseId, int current, ResponseCallback<CourseQuizBean> callback) {
        // Page size 10.
        HashMap<String, String> params = new HashMap<>();
        params.put("courseId", String.valueOf(courseId));
        params.put("current", String.valueOf(current));
        params.put("size", "10");
        MyVolley.request(0, "course-question/query-course-question-list", params, CourseQuizBean.class, callback);
    }

    public static void getMyCourseTableDetails(String queryDate, ResponseCallback<MyCourseList> callback) {
        // Same queryDate handling as getMyCourseTable.
        HashMap<String, String> params = new HashMap<>();
        params.put("queryDate", queryDate);
        MyVolley.request(0, "mobile-study/query-my-course-table-details", params, MyCourseList.class, callback);
    }

    public static void resetFrancoAnswer(ApiRequestListener<AnswerBean> callback) {
        // An empty map is sent with method code 2.
        MyVolley.requestWithListener(2, "mobile-question-operation/reset-franco-answer", new HashMap<>(), callback);
    }

    public static void getCourseChapterTasks(int courseId, ResponseCallback<CourseChapterBean> callback) {
        // courseId is the only key.
        HashMap<String, String> params = new HashMap<>();
        params.put("courseId", String.valueOf(courseId));
        MyVolley.request(0, "course-query/query-course-chapter-task-new", params, CourseChapterBean.class, callback);
    }

    public static void getCourseRecordData(ResponseCallback<KechengHomeBean> callback) {
        // No parameters; the reply is parsed as KechengHomeBean.
        MyVolley.request(0, "course-query/query-course-record-data", null, KechengHomeBean.class, callback);
    }

    public static void getMyCourseNotes(int current, String filter, HashMap<String, String> hashMap, HashMap<String, String> hashMap1, ResponseCallback<MyCourseNoteBean> callback) {
        // Same merge order as the other list methods: current, filter key, size 10, then the two
        // maps.
        HashMap<String, String> params = new HashMap<>();
        params.put("current", String.valueOf(current));
        if (filter != null && filter.contains("=")) {
            params.put(filter.split("=")[0].replace("&", ""), filter.split("=")[1]);
        }
        params.put("size", "10");
        if (hashMap != null)
            params.putAll(hashMap);
        if (hashMap1 != null)
            params.putAll(hashMap1);
        // Writes the merged parameter map to the log under a fixed tag before sending.
        Log.e("1111111111", params.toString());
        MyVolley.request(0, "course-note/v2/query-my-course-note-list", params, MyCourseNoteBean.class, callback);
    }

    public static void submitIndexTip(int id, String name, ApiRequestListener<HomeWorkBean> callback) {
        // id as a string and name unchanged, method code 1.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        params.put("name", name);
        MyVolley.requestWithListener(1, "index/tip", params, callback);
    }

    /**
     * subjectId 为 0 或与 trainId 相同时不传
     */
    public static void getTrainSubject(int trainId, int subjectId, ResponseCallback<PeixunbanCatalogBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("trainId", String.valueOf(trainId));
        // With trainId 5, a subjectId of 5 sends only trainId, while a subjectId of 9 sends both
        // keys.
        if (subjectId != 0 && subjectId != trainId) {
            params.put("subjectId", String.valueOf(subjectId));
        }
        MyVolley.request(0, "course-query/query-train-subject", params, PeixunbanCatalogBean.class, callback);
    }

    public static void weChatLogin(String code, String token, String accessToken, ApiRequestListener<GetTokenBean> callback) {
        // The three values pass through under their own names.
        HashMap<String, String> params = new HashMap<>();
        params.put("code", code);
        params.put("token", token);
        params.put("accessToken", accessToken);
        MyVolley.requestWithListener(1, "authentication/wechat/login/app", params, callback);
    }

    public static void getWxPayOrder(int tradeId, ResponseCallback<TackOrderBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("tradeId", String.valueOf(tradeId));
        // The device's IP address from GetIPAddress is sent next to the trade id.
        params.put("ip", GetIPAddress.getIpAddress(BaseApplication.getAppInstance()));
        MyVolley.request(0, "course-question-trade/client-wx-pay", params, TackOrderBean.class, callback);
    }

    public static void getFullTextSearch(String queryParam, int current, String allQueryType, String courseType, String questionMode, ResponseCallback<HomeSearchBean> callback) {
        // Every key is always sent; the reply is parsed as HomeSearchBean.
        HashMap<String, String> params = new HashMap<>();
        params.put("current", String.valueOf(current));
        params.put("queryParam", queryParam);
        params.put("allQueryType", allQueryType);
        params.put("courseType", courseType);
        params.put("questionMode", questionMode);
        params.put("size", "10");
        MyVolley.request(0, "course-query/full-text", params, HomeSearchBean.class, callback);
    }

    public static void changeOrderAddress(int tradeId, String customerName, String customerAddress, String customerPhone, int discountId, ApiRequestListener<BuyOrderBran> callback) {
        // discountId is always sent, so 0 goes out as "0", unlike submitOrder, which sends "" for
        // 0.
        HashMap<String, String> params = new HashMap<>();
        params.put("tradeId", String.valueOf(tradeId));
        params.put("customerName", customerName);
        params.put("customerAddress", customerAddress);
        params.put("customerPhone", customerPhone);
        params.put("discountId", String.valueOf(discountId));
        MyVolley.requestWithListener(2, "course-question-trade/change-address", params, callback);
    }

    public static void getTrainIntroduce(int trainId, int subjectId, ResponseCallback<PeixunbanIntroduceBean> callback) {
        // Same subjectId rule as getTrainSubject.
        HashMap<String, String> params = new HashMap<>();
        params.put("trainId", String.valueOf(trainId));
        if (subjectId != 0 && subjectId != trainId) {
            params.put("subjectId", String.valueOf(subjectId));
        }
        MyVolley.request(0, "course-query/query-train-introduce", params, PeixunbanIntroduceBean.class, callback);
    }

    public static void getMultiGoodsDetails(int goodsType, String ids, ResponseCallback<CourseOrderDetailBean> callback) {
        // goodsType and the ids string pass through.
        HashMap<String, String> params = new HashMap<>();
        params.put("goodsType", String.valueOf(goodsType));
        params.put("ids", ids);
        MyVolley.request(0, "course-query/query-multi-goods-details", params, CourseOrderDetailBean.class, callback);
    }

    public static void getCourseBuyStar(int courseId, String type, ResponseCallback<SystemCourseDetailBean> callback) {
        // courseId as a string and type unchanged.
        HashMap<String, String> params = new HashMap<>();
        params.put("courseId", String.valueOf(courseId));
        params.put("type", type);
        MyVolley.request(0, "course-query/query-course-buy-star", params, SystemCourseDetailBean.class, callback);
    }

    public static void getAlipayOrder(int tradeId, ResponseCallback<TackOrderBean> callback) {
        // tradeId goes in the path.
        MyVolley.request(0, "course-question-trade/client-alipay/" + tradeId, null, TackOrderBean.class, callback);
    }

    public static void getSystemQueryData(String queryParam, int current, String allQueryType, String courseType, String questionMode, ResponseCallback<AllQueryData> callback) {
        // Same keys and endpoint as getTotalSystemData.
        HashMap<String, String> params = new HashMap<>();
        params.put("current", String.valueOf(current));
        params.put("queryParam", queryParam);
        params.put("allQueryType", allQueryType);
        params.put("courseType", courseType);
        params.put("questionMode", questionMode);
        params.put("size", "10");
        MyVolley.request(0, "course-query/query-total-system-data", params, AllQueryData.class, callback);
    }

    public static void addStudyStats(String duration, int studyType, ApiRequestListener<MedalBean> callback) {
        // duration passes through as given; studyType is sent as studyTypeEnums.
        HashMap<String, String> params = new HashMap<>();
        params.put("duration", duration);
        params.put("studyTypeEnums", String.valueOf(studyType));
        MyVolley.requestWithListener(1, "study-stats/add", params, callback);
    }

    public static void getTrainDetails(int trainId, int subjectId, ResponseCallback<PeixunbanDetailBean> callback) {
        // Same subjectId rule as getTrainSubject.
        HashMap<String, String> params = new HashMap<>();
        params.put("trainId", String.valueOf(trainId));
        if (subjectId != 0 && subjectId != trainId) {
            params.put("subjectId", String.valueOf(subjectId));
        }
        MyVolley.request(0, "course-query/query-train-details", params, PeixunbanDetailBean.class, callback);
    }

    public static void getCourseIntroduce(int courseId, int subjectId, ResponseCallback<KechengDetailBean> callback) {
        // Here subjectId is compared with courseId: courseId 8 with subjectId 8 sends only
        // courseId.
        HashMap<String, String> params = new HashMap<>();
        params.put("courseId", String.valueOf(courseId));
        if (subjectId != 0 && subjectId != courseId) {
            params.put("subjectId", String.valueOf(subjectId));
        }
        MyVolley.request(0, "course-query/query-course-introduce", params, KechengDetailBean.class, callback);
    }

    public static void getSpecialQuestionGatherList(int current, int houseId, String filter, HashMap<String, String> hashMap, HashMap<String, String> hashMap1, int type, int size, ResponseCallback<QuestionGatherBean> callback) {
        // Same merge order and id placement as getQuestionGatherList; in house mode it uses the
        // special-answer list path.
        HashMap<String, String> map = new HashMap<>();
        map.put("current", String.valueOf(current));
        map.put("type", String.valueOf(type));
        if (filter != null && filter.contains("=")) {
            map.put(filter.split("=")[0].replace("&", ""), filter.split("=")[1]);
        }
        map.put("size", String.valueOf(size));
        if (hashMap != null)
            map.putAll(hashMap);
        if (hashMap1 != null)
            map.putAll(hashMap1);
        boolean toBoolean = AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mQuestionExam, false);
        map.put(toBoolean ? "examId" : "houseId", String.valueOf(houseId));
        MyVolley.request(0, toBoolean ? "mobile-question-query/query-question-exam-type-list" : "special-answer/query-question-house-type-list", map, QuestionGatherBean.class, callback);
    }

    public static void getSpecialQuestionDetailsByType(int current, int houseId, String filter, HashMap<String, String> hashMap, HashMap<String, String> hashMap1, int type, ResponseCallback<AskQuestionBean> callback) {
        // Special-answer counterpart of getQuestionDetailsByType, size 10.
        HashMap<String, String> map = new HashMap<>();
        map.put("current", String.valueOf(current));
        map.put("type", String.valueOf(type));
        if (filter != null && filter.contains("=")) {
            map.put(filter.split("=")[0].replace("&", ""), filter.split("=")[1]);
        }
        map.put("size", "10");
        if (hashMap != null)
            map.putAll(hashMap);
        if (hashMap1 != null)
            map.putAll(hashMap1);
        boolean toBoolean = AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mQuestionExam, false);
        map.put(toBoolean ? "examId" : "houseId", String.valueOf(houseId));
        MyVolley.request(0, toBoolean ? "mobile-question-query/query-question-exam-type-details" : "special-answer/query-question-house-type-details", map, AskQuestionBean.class, callback);
    }

    public static void takeCutPic(String fileName, ApiRequestListener<NotWatermarkBean> callback) {
        // Targets the same external service as makePhone by full URL.
        HashMap<String, String> params = new HashMap<>();
        params.put("file_name", fileName);
        params.put("app_key", "YOUR_APP_KEY");
        MyVolley.requestWithListener(1, "https://apicall.id-photo-verify.com/api/take_cut_pic_v2", params, callback);
    }

    public static void batchAddCertificateAnswers(ArrayList<QuestionAnswerListBean> cardList, int id, ApiRequestListener<AnswerBean> callback) {
        // cardList and id are wrapped in QuestionCertificateBean and sent as the JSON body.
        Gson gson = new Gson();
        String json = gson.toJson(new QuestionCertificateBean(cardList, id));
        MyVolley.requestWithBody(1, "course-query/batch-add-question-answer", null, json, callback);
    }

    public static void insertCourseRecord(int courseId, int node, int taskId, int totalDuration, long duration, String watchTime, ApiRequestListener<AddressListBean> callback) {
        // lastNode and newNode both get node; duration is a long sent as its decimal string.
        HashMap<String, String> params = new HashMap<>();
        params.put("courseId", String.valueOf(courseId));
        params.put("lastNode", String.valueOf(node));
        params.put("newNode", String.valueOf(node));
        params.put("taskId", String.valueOf(taskId));
        params.put("totalDuration", String.valueOf(totalDuration));
        params.put("duration", String.valueOf(duration));
        params.put("watchTime", watchTime);
        MyVolley.requestWithListener(1, "course-record/insert-course-record", params, callback);
    }

    public static void weChatSmsLogin(String code, String mobile, String smsCode, ResponseCallback<GetTokenBean> callback) {
        // sendType is always "6".
        HashMap<String, String> params = new HashMap<>();
        params.put("code", code);
        params.put("mobile", mobile);
        params.put("smsCode", smsCode);
        params.put("sendType", "6");
        MyVolley.request(0, "authentication/wechat/login/app/sms", params, GetTokenBean.class, callback);
    }

    public static void batchDeleteSpecialAnswers(String questionIds, int type, ApiRequestListener<AnswerBean> callback) {
        // questionIds and type, method code 1.
        HashMap<String, String> params = new HashMap<>();
        params.put("questionIds", questionIds);
        params.put("type", String.valueOf(type));
        MyVolley.requestWithListener(1, "special-answer/batch-delete-answer", params, callback);
    }

    public static void updateTelephone(String isChange, String mobile, int sendType, String smsCode, ResponseCallback<GetTokenBean> callback) {
        // All four values are sent with method code 0.
        HashMap<String, String> params = new HashMap<>();
        params.put("isChange", isChange);
        params.put("mobile", mobile);
        params.put("sendType", String.valueOf(sendType));
        params.put("smsCode", smsCode);
        MyVolley.request(0, "user/update-telephone-new", params, GetTokenBean.class, callback);
    }

    public static void batchInsertStudyProject(StudyProjectBean bean, ApiRequestListener<HomeWorkBean> callback) {
        // The bean is serialized with a fresh Gson and sent as the body.
        MyVolley.requestWithBody(1, "mobile-study-project/batch-insert-study-project", null, new Gson().toJson(bean), callback);
    }

    public static void getAppLabelData(String labelType, ResponseCallback<KechengHomeBean> callback) {
        // labelType is the only key.
        HashMap<String, String> params = new HashMap<>();
        params.put("labelType", labelType);
        MyVolley.request(0, "course-query/query-app-label-data", params, KechengHomeBean.class, callback);
    }

    public static void getRecommendCourseData(String labelType, int current, ResponseCallback<KechengHomeBean> callback) {
        // Page size 10.
        HashMap<String, String> params = new HashMap<>();
        params.put("current", String.valueOf(current));
        params.put("labelType", labelType);
        params.put("size", "10");
        MyVolley.request(0, "course-query/query-recommend-course-data", params, KechengHomeBean.class, callback);
    }

    public static void getHomeSearchData(String queryParam, int current, String allQueryType, String courseType, String questionMode, ResponseCallback<HomeSearchBean> callback) {
        // Same keys and endpoint as getTotalSystemData, but the reply is parsed as HomeSearchBean.
        HashMap<String, String> params = new HashMap<>();
        params.put("current", String.valueOf(current));
        params.put("queryParam", queryParam);
        params.put("allQueryType", allQueryType);
        params.put("courseType", courseType);
        params.put("questionMode", questionMode);
        params.put("size", "10");
        MyVolley.request(0, "course-query/query-total-system-data", params, HomeSearchBean.class, callback);
    }

    public static void searchAll(int current, String courseType, String questionMode, String searchType, String text, String size, ResponseCallback<AllSearchDataBean> callback) {
        // questionMode, courseType, searchType and size are added only when non-empty; current and
        // text are always sent.
        HashMap<String, String> params = new HashMap<>();
        params.put("current", String.valueOf(current));
        if (!StringUtil.isNullOrEmpty(questionMode)) {
            params.put("questionMode", questionMode);
        }
        if (!StringUtil.isNullOrEmpty(courseType)) {
            params.put("courseType", courseType);
        }
        if (!StringUtil.isNullOrEmpty(searchType)) {
            params.put("searchType", searchType);
        }
        if (!StringUtil.isNullOrEmpty(size)) {
            params.put("size", size);
        }
        params.put("text", text);
        MyVolley.request(0, "course-query/full-text", params, AllSearchDataBean.class, callback);
    }

    public static void getGoodsEvaluateList(int goodsId, int goodsType, int current, ResponseCallback<PeixunbanEvaluateBean> callback) {
        // Page size 10.
        HashMap<String, String> params = new HashMap<>();
        params.put("goodsId", String.valueOf(goodsId));
        params.put("goodsType", String.valueOf(goodsType));
        params.put("current", String.valueOf(current));
        params.put("size", "10");
        MyVolley.request(0, "course-query/query-goods-evaluate-list", params, PeixunbanEvaluateBean.class, callback);
    }

    public static void getTradeDetailByType(int tradeId, int tradeType, ResponseCallback<OrderDetailBean> callback) {
        // tradeId and tradeType as strings.
        HashMap<String, String> params = new HashMap<>();
        params.put("tradeId", String.valueOf(tradeId));
        params.put("tradeType", String.valueOf(tradeType));
        MyVolley.request(0, "course-question-trade/trade-detail-by-type", params, OrderDetailBean.class, callback);
    }

    public static void getCouponList(String goodsId, String goodsType, ResponseCallback<CouponBean> callback) {
        // goodsId and goodsType are already strings and pass through.
        HashMap<String, String> params = new HashMap<>();
        params.put("goodsId", goodsId);
        params.put("goodsType", goodsType);
        MyVolley.request(0, "trade-discount/get-list", params, CouponBean.class, callback);
    }

    /**
     * 只处理成功结果的回调
     */
    public abstract static class BasicCallback<T> implements ResponseCallback<T> {
        /**
         * Hands every parsed response straight to success.
         */
        @Override
        public void onResponse(T response) {
            success(response);
        }

        /**
         * An error calls nothing, so a failed request produces no callback; subclasses that must
         * react to failures override this method.
         */
        @Override
        public void onErrorResponse(VolleyError error) {
        }

        /**
         * The one method a subclass must supply.
         */
        protected abstract void success(T response);
    }
}
