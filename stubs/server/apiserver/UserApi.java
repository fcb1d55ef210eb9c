/*
 * Stand-in for the app's backend API (not the real service), used by the tests and the start command:
 * login, account, profile, addresses, sign-in, points, medals, messages, feedback, labels, settings.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

import static apiserver.ApiServer.*;

/**
 * Registers handlers on an ApiServer for account and profile routes; each lambda reads parameters
 * through Req, reads and changes JSON records in the server's named collections, and returns a
 * JsonObject or throws fail(...). Login routes check either a phone's one-time code from captchas,
 * which is removed once used, or a password decrypted by password(). token() then issues an access
 * token and builds the shared response fields. Sign-ins, task rewards and medal claims add points
 * through points(), which also writes a pointLog entry. stat(), medalState() and gotAt() derive
 * progress from the signs, studies, answers and posts records, which medals() and studyData() turn
 * into screens.
 */
final class UserApi {
    private UserApi() {
    }

    static void register(ApiServer s) {
        s.on("GET", "captcha/generateCaptcha", r -> {
            String phone = phone(r.p("mobile"));
            s.newCode(phone);
            return o("courseTimeList", a(), "mobile", phone);
        });
        s.on("GET", "authentication/mobile", r -> smsLogin(s, r, null));
        s.on("GET", "authentication/wechat/login/app/sms", r -> smsLogin(s, r, unionid(r.need("code"))));
        s.on("POST", "authentication/form", r -> {
            JsonObject u = s.userByPhone(r.need("username"), false);
            if (u == null) throw fail("用户不存在");
            if (str(u, "password") == null || !str(u, "password").equals(password(r.need("password")))) throw fail("密码错误");
            return token(s, u);
        });
        s.on("POST", "authentication/onekey", r -> {
            throw fail("一键登录不可用，请使用验证码登录");
        });
        s.on("POST", "authentication/wechat/login/app", r -> {
            // No account holds this WeChat account yet: an empty token, and the app asks for a phone to bind
            JsonObject u = weChatUser(s, r.need("code"));
            return u == null ? o("access_token", "") : token(s, u);
        });
        s.on("POST", "authentication/wechat/login/app/onekey", r -> {
            JsonObject u = weChatUser(s, r.need("code"));
            if (u == null) {
                u = s.userByPhone(phone(r.p("phone")), true);
                u.addProperty("unionid", unionid(r.p("code")));
            }
            return token(s, u);
        });
        s.on("GET", "user/init-pwd-new", r -> {
            String phone = checkCode(s, r);
            JsonObject u = s.userByPhone(phone, true);
            u.addProperty("password", password(r.need("userPassword")));
            return token(s, u);
        });
        s.on("PUT", "user/update-pwd", r -> {
            JsonObject u = r.user();
            String old = r.p("oldUserPassword") == null ? null : password(r.p("oldUserPassword")), pw = password(r.need("userPassword"));
            if (str(u, "password") != null && !str(u, "password").equals(old)) throw fail("原密码错误");
            u.addProperty("password", pw);
            return tokenFields(s, u);
        });
        s.on("GET", "user/update-telephone-new", r -> {
            JsonObject u = r.user();
            String phone = checkCode(s, r);
            if (yes(r.p("isChange")) || !phone.equals(str(u, "phone"))) {
                JsonObject other = s.userByPhone(phone, false);
                if (other != null && other != u) throw fail("该手机号已被注册");
                u.addProperty("phone", phone);
            }
            return tokenFields(s, u);
        });
        s.on("PUT", "oauth/token", r -> {
            JsonObject u = r.user();
            s.tokens.remove(r.token);
            return o("userId", str(u, "id"), "access_token", "");
        });
        s.on("PUT", "user/delete-account", r -> {
            JsonObject u = r.user();
            s.c("users").remove(u);
            s.tokens.values().removeIf(id -> id == num(u, "id"));
            return o("userId", str(u, "id"));
        });
        s.on("GET", "user/query-one-user/*", r -> systemUser(s, r.user()));
        s.on("PUT", "user/mobile-update-user", r -> {
            JsonObject u = r.user();
            if (r.p.containsKey("nickname") && r.p.get("nickname").trim().isEmpty()) throw fail("昵称不能为空");
            for (String k : List.of("career", "icon", "locationOne", "locationTwo", "locationThree", "nickname", "sex")) {
                if (r.p(k) != null) u.addProperty(k, r.p(k));
            }
            return addressList(s, num(u, "id"));
        });
        s.on("POST", "user/mobile-certification", r -> {
            JsonObject u = r.user();
            String name = r.need("name"), card = r.need("idCardNum");
            if (!card.matches("\\d{17}[\\dXx]")) return o("status", false, "message", "身份证号格式错误");
            put(u, "reallyName", name, "identification", card, "isRealName", true);
            return o("status", true, "message", "认证成功");
        });
        s.on("PUT", "user/umeng-device-token", r -> {
            JsonObject u = r.user();
            u.addProperty("deviceToken", r.p("deviceToken", ""));
            return o("userId", str(u, "id"));
        });
        s.on("GET", "user/get-WX-bind-info/*", r -> wx(r.user()));
        s.on("PUT", "user/app-check-WX-conflict", r -> {
            JsonObject u = r.user();
            String unionid = unionid(r.need("code"));
            JsonObject other = s.find("users", x -> unionid.equals(str(x, "unionid")) && x != u);
            return o("conflictId", sz(other, "id"), "whether", other != null, "userId", str(u, "id"), "unionid", unionid,
                    "weChatBindPhone", sz(other, "phone"));
        });
        s.on("PUT", "user/app-insert-WX-binding", r -> {
            JsonObject u = r.user();
            String unionid = r.need("unionid");
            s.c("users").stream().filter(x -> x != u && unionid.equals(str(x, "unionid"))).forEach(x -> x.remove("unionid"));
            u.addProperty("unionid", unionid);
            return wx(u);
        });
        s.on("PUT", "user/app-delete-WX-binding/*", r -> {
            JsonObject u = r.user();
            u.remove("unionid");
            return wx(u);
        });

        s.on("GET", "push/get", r -> pushSet(r.user()));
        s.on("PUT", "push/insertOrUpdate", r -> {
            JsonObject u = r.user();
            for (String k : List.of("commentLikePush", "commentReplyPush", "signPush")) {
                if (r.p(k) != null) u.addProperty(k, yes(r.p(k)));
            }
            return pushSet(u);
        });

        s.on("POST", "sign/today-sign", r -> {
            JsonObject u = r.user();
            String today = today();
            if (s.find("signs", x -> num(x, "uid") == num(u, "id") && today.equals(str(x, "day"))) != null) return sign(s, u, 0);
            s.add("signs", o("uid", num(u, "id"), "day", today));
            points(s, u, 5, "每日签到");
            return sign(s, u, 5);
        });
        s.on("GET", "sign/query-sign-card", r -> {
            JsonObject u = r.user();
            int days = (int) s.c("signs").stream().filter(x -> num(x, "uid") == num(u, "id")).count();
            return o("title", "每日一签", "content", "坚持学习的第" + days + "天", "icon", str(u, "icon"), "codeUrl", s.base + "img/qr.png",
                    "titleUrl", s.base + "img/sign.png", "type", "1", "url", s.base + "img/sign-card.png",
                    "showDataList", a(o("showTitle", "累计签到", "showData", days + "天"), o("showTitle", "积分", "showData", str(u, "points"))));
        });
        s.on("POST", "sign/receive-points", r -> {
            JsonObject u = r.user();
            JsonObject t = s.must("dailyTasks", r.need("taskData"));
            if (taskState(s, u, t) != 1) throw fail(taskState(s, u, t) == 2 ? "今日已领取" : "任务未完成");
            s.add("taskDone", o("uid", num(u, "id"), "taskId", num(t, "id"), "day", today()));
            points(s, u, num(t, "points"), str(t, "title"));
            return o("msg", "领取成功，积分+" + num(t, "points"));
        });
        s.on("PUT", "sign/update-push-state", r -> {
            JsonObject u = r.user();
            u.addProperty("signPush", yes(r.need("isPush")));
            return sign(s, u);
        });

        s.on("GET", "system-user-address/query-user-address-list", r -> addressList(s, r.uid()));
        s.on("GET", "system-user-address/get-default", r -> {
            List<JsonObject> l = addresses(s, r.uid());
            return o("userAddressesList", a(l.stream().filter(x -> bool(x, "isDefault")).findFirst().map(List::of).orElse(l.isEmpty() ? List.of() : List.of(l.get(0)))));
        });
        s.on("POST", "system-user-address/insert", r -> {
            int uid = r.uid();
            saveAddress(s, r, o("uid", uid), uid);
            return addressList(s, uid);
        });
        s.on("PUT", "system-user-address/update", r -> {
            int uid = r.uid();
            JsonObject x = s.must("addresses", r.need("id"));
            if (num(x, "uid") != uid) throw fail("地址不存在");
            saveAddress(s, r, x, uid);
            return addressList(s, uid);
        });
        s.on("DELETE", "system-user-address/delete/*", r -> {
            int uid = r.uid();
            if (!s.c("addresses").removeIf(x -> num(x, "uid") == uid && str(x, "id").equals(r.id(0)))) throw fail("地址不存在");
            return addressList(s, uid);
        });

        s.on("POST", "feedback/insert", r -> {
            int uid = r.uid();
            if (r.need("content").trim().isEmpty()) throw fail("请填写反馈内容");
            s.add("feedback", o("uid", uid, "content", r.p("content"), "imgUrl", r.p("imgUrl", ""), "status", 0, "time", now()));
            return addressList(s, uid);
        });
        s.on("POST", "feedback/insert-reply", r -> {
            int uid = r.uid();
            JsonObject f = s.must("feedback", r.need("id"));
            s.add("feedbackReplies", o("uid", uid, "feedbackId", num(f, "id"), "content", r.need("content"), "imgUrl", r.p("imgUrl", ""), "time", now()));
            return addressList(s, uid);
        });
        s.on("GET", "feedback/query-index", r -> {
            JsonObject u = r.userOrNull();
            return o("content", "常见问题", "name", "客服小助手", "nickName", sz(u, "nickname"), "userIcon", sz(u, "icon"),
                    "helpCategoryVoList", helps(s), "feedbackVoPage", pageOf(u == null ? List.of() : feedback(s, num(u, "id")), 1, 10));
        });
        s.on("GET", "feedback/query-help/*", r -> {
            JsonObject h = s.c("helps").stream().filter(x -> String.valueOf(num(x, "id") * 10).equals(r.id(0))).findFirst().orElse(null);
            return o("name", h == null ? "" : str(h, "name") + "常见问题", "content", h == null ? "常见问题" : str(h, "answer"), "helpCategoryVoList", helps(s));
        });
        s.on("GET", "feedback/query-my-feedback-list", r -> o("feedbackVoPage", page(feedback(s, r.uid()), r)));
        s.on("GET", "feedback/query-feedback-detail", r -> {
            int uid = r.uid();
            JsonObject f = feedback(s, uid).stream().filter(x -> str(x, "id").equals(r.p("id"))).findFirst().orElseThrow(() -> fail("反馈不存在"));
            List<JsonObject> replies = s.where("feedbackReplies", x -> num(x, "feedbackId") == num(f, "id"));
            return o("feedBackVo", f, "feedbackReplyVoPage", page(replies, r));
        });

        s.on("GET", "message/receive", r -> {
            JsonObject u = r.user();
            List<String> types = split(r.p("messageTypeList"));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject n : s.c("notices")) {
                if (!types.isEmpty() && !types.contains(str(n, "messageType"))) continue;
                JsonObject m = n.deepCopy();
                m.addProperty("status", read(s, u, num(n, "id")) ? 2 : 1);
                m.addProperty("createTime", ms() - 3600_000L * num(n, "id"));
                l.add(m);
            }
            return o("messageItemList", page(l, r).get("records"));
        });
        s.on("PUT", "message/read", r -> {
            JsonObject u = r.user();
            for (JsonObject n : s.c("notices")) {
                if ((r.p("messageId") == null || "0".equals(r.p("messageId")) || str(n, "id").equals(r.p("messageId"))) && !read(s, u, num(n, "id"))) {
                    s.add("reads", o("uid", num(u, "id"), "noticeId", num(n, "id")));
                }
            }
            return addressList(s, num(u, "id"));
        });

        s.on("GET", "index/labels", r -> labels(s, r));
        s.on("PUT", "index/switch", r -> {
            JsonObject u = r.user();
            int t = r.needInt("userType");
            if (t != 1 && t != 2) throw fail("身份类型错误");
            u.addProperty("userType", t);
            return labels(s, r);
        });
        s.on("GET", "app-special-topic/query-learning-label", r -> labels(s, r));
        s.on("GET", "user-introduction-label/query-label-sort", r -> labels(s, r));
        s.on("POST", "user-introduction-label/add-or-update-label-sort", r -> {
            r.user().addProperty("labelSort", r.need("learningLabel"));
            return labels(s, r);
        });
        s.on("GET", "user-learning-label/query-label", r -> learningLabels(s, r.userOrNull()));
        s.on("GET", "course-query/query-user-label", r -> learningLabels(s, r.userOrNull()));
        s.on("POST", "user-learning-label/update-label", r -> {
            JsonObject u = r.user();
            u.addProperty("learningLabels", r.p("userLabelParam", ""));
            u.addProperty("labelAll", yes(r.p("isAll")));
            return tokenFields(s, u);
        });

        s.on("GET", "optional-king_kong-area/app-list", r -> {
            List<JsonObject> all = s.c("kingkongs"), mine = kingkongs(s, r.userOrNull());
            // Chosen tiles can be moved or removed; in the full list they are marked as added.
            List<JsonObject> chosen = new ArrayList<>(), offered = new ArrayList<>();
            for (JsonObject k : mine) {
                JsonObject c = k.deepCopy();
                c.addProperty("move", 1);
                chosen.add(c);
            }
            for (JsonObject k : all) {
                JsonObject c = k.deepCopy();
                c.addProperty("isAlreadyAdded", mine.contains(k) ? 1 : 0);
                offered.add(c);
            }
            return o("id", "1", "queryUserCurrentFunctionDataList", a(chosen),
                    "queryOptionalKingKongAreaDataList", a(o("moduleId", 1, "moduleName", "学习工具", "optionalKingKongAreaList", a(offered))));
        });
        s.on("PUT", "optional-king_kong-area/app-add-or-update-feature", r -> {
            r.user().addProperty("featureSort", r.need("featureSort"));
            return labels(s, r);
        });

        s.on("GET", "integral/query-integral-detailed-list", r -> {
            JsonObject u = r.user();
            List<JsonObject> l = s.mine("pointLog", num(u, "id"));
            l.sort(Comparator.comparingLong((JsonObject x) -> x.get("operTime").getAsLong()).reversed());
            return o("integralDetailedList", page(l, r), "message", "当前积分" + num(u, "points"));
        });
        s.on("GET", "integral/query-medal-wall", r -> medals(s, r.user(), null));
        s.on("GET", "integral/query-all-got-medals", r -> medals(s, r.user(), null));
        s.on("GET", "integral/query-medal-detail/*", r -> medals(s, r.user(), r.id(0)));
        s.on("GET", "integral/receive-medal-and-Reword/*", r -> {
            JsonObject u = r.user();
            JsonObject m = s.find("medals", x -> r.id(0).equals(str(x, "code")) || r.id(0).equals(str(x, "id")));
            if (m == null) throw fail("勋章不存在");
            if (medalState(s, u, m) == 0) throw fail("勋章尚未获得");
            if (medalState(s, u, m) == 1) {
                s.add("medalGot", o("uid", num(u, "id"), "code", str(m, "code")));
                points(s, u, 10, "领取勋章：" + str(m, "name"));
            }
            return medals(s, u, str(m, "code"));
        });
        s.on("PUT", "integral/wear-medal", r -> {
            JsonObject u = r.user();
            JsonObject m = s.find("medals", x -> r.need("medalCode").equals(str(x, "code")));
            if (m == null || medalState(s, u, m) != 3) throw fail("请先领取该勋章");
            u.addProperty("medalCode", str(m, "code"));
            u.addProperty("medalIcon", r.p("medalIcon", s.base + "img/medal-" + str(m, "code") + ".png"));
            return medals(s, u, null);
        });
        s.on("GET", "integral/query-other-medal-info/*", r -> {
            JsonObject u = s.user(r.idInt(0));
            if (u == null) throw fail("用户不存在");
            JsonObject m = s.find("medals", x -> str(x, "code").equals(str(u, "medalCode")));
            List<JsonObject> unclaimed = new ArrayList<>();
            for (JsonObject x : s.c("medals")) {
                if (medalState(s, u, x) == 1) unclaimed.add(o("code", str(x, "code"), "initMedalPicUrl", s.base + "img/medal.png"));
            }
            return o("code", sz(m, "code"), "name", sz(m, "name"), "medalIcon", str(u, "medalIcon"),
                    "condition", sz(m, "condition"), "objectiveComment", "", "unclaimedMedals", a(unclaimed));
        });

        s.on("POST", "study-stats/add", r -> {
            JsonObject u = r.user();
            int d = r.needInt("duration");
            if (d < 0) throw fail("参数 duration 格式错误");
            s.add("studies", o("uid", num(u, "id"), "duration", d, "type", r.p("studyTypeEnums", "4"), "time", ms()));
            return medals(s, u, null);
        });
        s.on("POST", "study-stats/user-study-time", r -> studyData(s, r.user(), r));

        s.on("POST", "upload/new-mobile-upload-img", r -> {
            r.user();
            String b64 = r.need("base64");
            JsonObject up = s.add("uploads", o("size", b64.length()));
            String ext = r.p("imgFormat", "png").replace(".", "");
            up.addProperty("imgUrl", s.base + "img/upload-" + str(up, "id") + "." + ext);
            return o("imgUrl", str(up, "imgUrl"));
        });
        s.on("GET", "guide/query-guide-type-list", r -> o("guideTypeList", a(s.c("guideTypes"))));
        s.on("GET", "guide/query-guide-title-list/*", r -> {
            JsonObject u = r.userOrNull();
            JsonArray l = a();
            for (JsonObject g : s.where("guides", x -> r.id(0).equals(str(x, "typeId")))) {
                boolean star = u != null && s.find("guideStars", x -> num(x, "uid") == num(u, "id") && num(x, "guideId") == num(g, "guideId")) != null;
                JsonObject v = g.deepCopy();
                v.addProperty("isStar", star);
                v.addProperty("star", star);
                l.add(v);
            }
            return o("guideTitleList", l);
        });
        s.on("PUT", "guide-star/update", r -> {
            int uid = r.uid(), gid = r.needInt("guideId");
            if (s.find("guides", x -> num(x, "guideId") == gid) == null) throw fail("内容不存在或已删除");
            s.c("guideStars").removeIf(x -> num(x, "uid") == uid && num(x, "guideId") == gid);
            if (yes(r.need("isStar"))) s.add("guideStars", o("uid", uid, "guideId", gid, "type", r.p("type", "")));
            return o("status", yes(r.p("isStar")));
        });
        s.on("GET", "dict/query-app-version/android", r -> o("appVersionData", s.seed.get("version")));
        s.on("GET", "dict/query-general-configuration", r -> o("dictDetailsMap", o("answerBatchInterval", 60, "answerBatchsize", 30)));
        s.on("GET", "dict-detail/query-photo-set", r -> o("photoSetList", a(s.c("photoColors"))));
        s.on("GET", "medical-toolkit/get-toolkit-list", r -> put(toolkits(s, r, null), "hasAccess", s.access(r.userOrNull(), 9, 0)));
        s.on("GET", "medical-toolkit/toolkit/*", r -> toolkits(s, r, s.must("toolkits", r.id(0))));
        s.on("POST", "index/tip", r -> {
            s.add("tips", o("uid", r.uid(), "tipId", r.need("id"), "name", r.p("name", "")));
            return o("homeworkBreakRecordData", o("improveDuration", "0"));
        });
        s.on("POST", "index/close-off-exam", r -> {
            r.user().addProperty("offExamClosed", true);
            return o("homeworkBreakRecordData", o("improveDuration", "0"));
        });
        s.on("POST", "user-file-down/insert", r -> {
            s.add("fileDowns", o("uid", r.uid(), "courseId", r.needInt("courseId"), "taskId", r.needInt("taskId")));
            return o("courseId", r.i("courseId", 0), "status", true);
        });
        s.on("POST", "question-wrong/insert-question-wrong", r -> {
            int uid = r.uid();
            s.must("questions", r.need("questionId"));
            if (r.p("info") == null && r.p("optionItem") == null) throw fail("请填写纠错内容");
            s.add("questionReports", o("uid", uid, "questionId", r.p("questionId"), "info", r.p("info", ""), "optionItem", r.p("optionItem", ""), "type", r.p("type", "")));
            return o("userId", String.valueOf(uid));
        });
    }

    static String phone(String p) {
        if (p == null || !p.matches("1\\d{10}")) throw fail("请输入正确的手机号");
        return p;
    }

    /** The password the app sent: AES (its shared key) of a 13-digit timestamp and the password, in Base64. */
    static String password(String sent) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec("zc9jbc5j70tW1r55".getBytes(StandardCharsets.UTF_8), "AES"));
            String text = new String(cipher.doFinal(Base64.getDecoder().decode(sent.replace(' ', '+'))), StandardCharsets.UTF_8);
            return text.substring(13);
        } catch (Exception e) {
            throw fail("密码格式错误");
        }
    }

    /** The stand-in's WeChat account of an auth code: the code's text stands for the unionid. */
    static String unionid(String code) {
        return "union-" + code;
    }

    static JsonObject weChatUser(ApiServer s, String code) {
        String unionid = unionid(code);
        return s.find("users", x -> unionid.equals(str(x, "unionid")));
    }

    static String checkCode(ApiServer s, Req r) {
        String phone = phone(r.p("mobile"));
        String code = r.need("smsCode");
        if (!code.equals(s.captchas.get(phone))) throw fail("验证码错误");
        s.captchas.remove(phone);
        return phone;
    }

    static JsonObject smsLogin(ApiServer s, Req r, String unionid) {
        String phone = checkCode(s, r);
        JsonObject u = s.userByPhone(phone, true);
        if (unionid != null) u.addProperty("unionid", unionid);
        return token(s, u);
    }

    static JsonObject token(ApiServer s, JsonObject u) {
        JsonObject t = tokenFields(s, u);
        t.addProperty("access_token", s.issueToken(u));
        u.addProperty("isNew", false);
        return t;
    }

    static JsonObject tokenFields(ApiServer s, JsonObject u) {
        return o("refresh_token", UUID.randomUUID().toString(), "token_type", "bearer", "expires_in", "43199",
                "jti", UUID.randomUUID().toString(), "scope", "all", "userId", str(u, "id"), "username", str(u, "phone"),
                "phone", str(u, "phone"), "nickname", str(u, "nickname"), "name", str(u, "nickname"), "icon", str(u, "icon"),
                "reallyName", str(u, "reallyName"), "identification", str(u, "identification"), "emailAddress", "",
                "unionid", str(u, "unionid"), "readyChooseRole", num(u, "userType"), "isNew", bool(u, "isNew"),
                "isInitPassWord", str(u, "password") == null, "isAuthentication", bool(u, "isRealName"),
                "vetCoin", String.valueOf(num(u, "points")), "questionPower", s.access(u, 3, 0), "videoVipPower", s.access(u, 9, 0),
                "customizePower", s.access(u, 5, 0), "weChatBindPhone", str(u, "phone"), "weChatBindNickname", str(u, "nickname"));
    }

    static JsonObject systemUser(ApiServer s, JsonObject u) {
        int id = num(u, "id");
        JsonObject su = o("id", id, "account", str(u, "phone"), "telephone", str(u, "phone"), "nickname", str(u, "nickname"),
                "icon", str(u, "icon"), "sex", num(u, "sex"), "career", str(u, "career"), "locationOne", str(u, "locationOne"),
                "locationTwo", str(u, "locationTwo"), "locationThree", str(u, "locationThree"), "reallyName", str(u, "reallyName"),
                "identification", str(u, "identification"), "isRealName", bool(u, "isRealName"), "medalIcon", str(u, "medalIcon"),
                "vetCoin", num(u, "points"), "createTime", u.has("createTime") ? u.get("createTime").getAsLong() : 0, "delete", false, "version", 1);
        List<JsonObject> trades = s.mine("trades", id);
        int got = 0, unclaimed = 0;
        for (JsonObject m : s.c("medals")) {
            int st = medalState(s, u, m);
            if (st == 3) got++;
            if (st == 1) unclaimed++;
        }
        long studied = stat(s, u, "study");
        JsonArray buys = systemUserBuys(s, u);
        return o("systemUser", su, "attentionNumber", s.mine("follows", id).size(), "vermicelliNumber", s.where("follows", x -> num(x, "targetId") == id).size(),
                "beLikesNumber", CommunityApi.likesReceived(s, id),
                "completedOrderCount", trades.stream().filter(x -> num(x, "status") == 2 || num(x, "status") == 5).count(),
                "pendingOrderCount", trades.stream().filter(x -> num(x, "status") == 1).count(),
                "discountCount", OrderApi.unusedCoupons(s, id).size(), "pointsCount", num(u, "points"), "gotMedalCount", got, "gotUnclaimedMedalCount", unclaimed,
                "haveObtainedTheCertificate", s.where("certs", x -> num(x, "userId") == id).size(),
                "hasAccess", s.access(u, 3, 0), "isInitPassWord", str(u, "password") == null,
                "examPointExpiredTime", s.access(u, 8, 0) ? CourseApi.term(s, u, 8, 0) : 0,
                "videoVipExpiredTime", s.access(u, 9, 0) ? CourseApi.vipEnd(s, u) : 0,
                "totalStudyTime", String.format("%.1f", studied / 3600.0), "examinationRegistrationUrl", s.base + "h5/exam-registration.html",
                "preQualificationInquiryUrl", s.base + "h5/pre-qualification.html", "userAddressList", a(addresses(s, id)),
                "userBuyQuestionList", buys, "medicalOneMenuList", toolkits(s, null, null).get("medicalOneMenuList"));
    }

    static JsonArray systemUserBuys(ApiServer s, JsonObject u) {
        JsonArray buys = a();
        if (s.access(u, 3, 0)) {
            // the membership is the plan of its latest paid order, else the first one (as a grant or redeem code opens it)
            JsonObject t = s.where("trades", x -> num(x, "uid") == num(u, "id") && num(x, "goodsType") == 3 && num(x, "status") == OrderApi.PAID).stream().reduce((x, y) -> y).orElse(null);
            JsonObject plan = OrderApi.plan(s, 3, t == null ? 0 : Integer.parseInt(str(t, "goodsId")));
            buys.add(o("id", num(plan, "id"), "buyTypeName", str(plan, "name"), "buyTypeTime", CourseApi.term(s, u, 3, 0), "powerType", 1));
        }
        for (JsonObject p : s.c("packs")) {
            if (s.access(u, 5, num(p, "id"))) buys.add(o("id", num(p, "id") + 1, "buyTypeName", str(p, "name"), "buyTypeTime", CourseApi.term(s, u, 5, num(p, "id")), "powerType", 2));
        }
        return buys;
    }

    /** The shortcut tiles the user keeps, in the order saved by app-add-or-update-feature; all tiles when none is saved. */
    static List<JsonObject> kingkongs(ApiServer s, JsonObject u) {
        List<JsonObject> all = s.c("kingkongs"), mine = new ArrayList<>();
        for (String id : split(str(u, "featureSort"))) {
            all.stream().filter(k -> str(k, "id").equals(id)).findFirst().ifPresent(mine::add);
        }
        if (mine.isEmpty()) mine.addAll(all);
        return mine;
    }

    static JsonObject wx(JsonObject u) {
        return o("bind", str(u, "unionid") != null, "unionId", str(u, "unionid"), "tipMessage", str(u, "unionid") != null ? "已绑定微信" : "未绑定微信");
    }

    static JsonObject pushSet(JsonObject u) {
        return o("push", o("commentLikePush", bool(u, "commentLikePush"), "commentReplyPush", bool(u, "commentReplyPush"),
                "signPush", bool(u, "signPush"), "systemPush", true), "showSet", o("show", true));
    }

    static void points(ApiServer s, JsonObject u, int pts, String msg) {
        u.addProperty("points", num(u, "points") + pts);
        s.add("pointLog", o("uid", num(u, "id"), "detailType", pts >= 0 ? 1 : 2, "message", msg, "operTime", ms(),
                "points", pts, "totalEntry", Math.max(pts, 0), "totalOut", Math.max(-pts, 0)));
    }

    /** A user's progress in one kind: sign (days), study (seconds), answer (questions answered), post (posts). */
    static long stat(ApiServer s, JsonObject u, String kind) {
        int id = num(u, "id");
        return switch (kind) {
            case "sign" -> s.mine("signs", id).size();
            case "study" -> s.mine("studies", id).stream().mapToLong(x -> num(x, "duration")).sum();
            case "answer" -> s.mine("answers", id).size();
            case "post" -> s.mine("posts", id).size();
            default -> 0;
        };
    }

    static int taskState(ApiServer s, JsonObject u, JsonObject t) {
        String today = today();
        if (s.find("taskDone", x -> num(x, "uid") == num(u, "id") && num(x, "taskId") == num(t, "id") && today.equals(str(x, "day"))) != null) return 2;
        if ("sign".equals(str(t, "kind"))) {
            return s.find("signs", x -> num(x, "uid") == num(u, "id") && today.equals(str(x, "day"))) != null ? 2 : 0;
        }
        return stat(s, u, str(t, "kind")) >= num(t, "goal") ? 1 : 0;
    }

    static JsonObject sign(ApiServer s, JsonObject u) {
        return sign(s, u, 0);
    }

    /** The sign-in state; todayPoints is what this call earned (a second sign-in the same day earns nothing). */
    static JsonObject sign(ApiServer s, JsonObject u, int earned) {
        List<String> days = s.mine("signs", num(u, "id")).stream().map(x -> str(x, "day")).toList();
        int run = 0;
        for (long t = ms(); days.contains(day(t)); t -= 86400000L) run++;
        JsonArray tasks = a();
        for (JsonObject t : s.c("dailyTasks")) {
            tasks.add(o("id", num(t, "id"), "title", str(t, "title"), "content", str(t, "content"), "url", str(t, "url"), "state", taskState(s, u, t)));
        }
        return o("continuityCount", run, "isPush", bool(u, "signPush"), "todayPoints", earned,
                "tomorrowPoints", 5, "totalCount", days.size(), "totalPoints", num(u, "points"), "userEverydayTaskList", tasks);
    }

    static List<JsonObject> addresses(ApiServer s, int uid) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : s.mine("addresses", uid)) {
            l.add(o("id", num(x, "id"), "name", str(x, "name"), "telephone", str(x, "telephone"), "region", str(x, "region"),
                    "address", str(x, "address"), "isDefault", bool(x, "isDefault")));
        }
        return l;
    }

    static JsonObject addressList(ApiServer s, int uid) {
        return o("userAddressesList", a(addresses(s, uid)));
    }

    static void saveAddress(ApiServer s, Req r, JsonObject x, int uid) {
        for (String k : List.of("name", "telephone", "region", "address")) {
            if (r.p(k) == null) throw fail("请填写完整的收货信息");
        }
        if (!r.p("telephone").matches("1\\d{10}")) throw fail("请输入正确的手机号");
        for (String k : List.of("name", "telephone", "region", "address")) x.addProperty(k, r.p(k));
        if (!x.has("id")) s.add("addresses", x);
        boolean def = yes(r.p("isDefault")) || addresses(s, uid).size() <= 1;
        if (def) s.mine("addresses", uid).forEach(y -> y.addProperty("isDefault", false));
        x.addProperty("isDefault", def);
    }

    static JsonArray helps(ApiServer s) {
        JsonArray l = a();
        for (JsonObject h : s.c("helps")) {
            l.add(o("id", num(h, "id"), "name", str(h, "name"), "url", str(h, "url"),
                    "helpVoList", a(o("id", num(h, "id") * 10, "name", str(h, "name") + "常见问题", "url", str(h, "url")))));
        }
        return l;
    }

    static List<JsonObject> feedback(ApiServer s, int uid) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject f : s.mine("feedback", uid)) {
            JsonObject c = f.deepCopy();
            c.addProperty("replyCount", s.where("feedbackReplies", x -> num(x, "feedbackId") == num(f, "id")).size());
            l.add(0, c);
        }
        return l;
    }

    static boolean read(ApiServer s, JsonObject u, int noticeId) {
        return s.find("reads", x -> num(x, "uid") == num(u, "id") && num(x, "noticeId") == noticeId) != null;
    }

    static JsonObject labels(ApiServer s, Req r) {
        JsonObject u = r.userOrNull();
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : s.c("labels")) l.add(o("key", str(x, "key"), "value", str(x, "value")));
        // key is the name shown, value the code; labelSort holds the chosen codes in the user's order
        List<String> order = split(u == null ? null : str(u, "labelSort"));
        List<JsonObject> mine = new ArrayList<>(l);
        if (!order.isEmpty()) {
            mine.removeIf(x -> !order.contains(str(x, "value")));
            mine.sort(Comparator.comparingInt(x -> order.indexOf(str(x, "value"))));
        }
        JsonArray search = a();
        for (String h : strs(s.seed.get("hotSearch"))) search.add(o("title", h, "searchText", h, "picUrl", "", "url", ""));
        return o("labels", a(mine), "queryIntroductionLabelSortDataList", a(l), "searchInfoList", search, "showKeyWord", "搜索课程、题目", "userType", num(u, "userType"));
    }

    static JsonObject learningLabels(ApiServer s, JsonObject u) {
        List<String> sel = split(u == null ? null : str(u, "learningLabels"));
        JsonArray l = a();
        for (JsonObject x : s.c("labels")) l.add(o("key", str(x, "key"), "value", str(x, "value"), "select", sel.contains(str(x, "value"))));
        JsonArray types = a();
        for (JsonObject x : s.c("courseTypes")) types.add(o("key", str(x, "id"), "value", str(x, "typeName"), "select", sel.contains(str(x, "id"))));
        return o("isShow", true, "showKeyWord", "选择学习目标", "userLabelList", l, "trainLabelList", types, "majorLabelList", l,
                "isAll", u != null && bool(u, "labelAll"));
    }

    static JsonObject toolkits(ApiServer s, Req r, JsonObject one) {
        JsonArray l = a();
        for (JsonObject t : s.c("toolkits")) {
            JsonArray two = a();
            for (JsonObject m : objs(t.get("menus"))) {
                two.add(o("id", num(m, "id"), "name", str(m, "name"), "imgUrl", str(m, "imgUrl"), "htmlUrl", str(m, "htmlUrl"), "vip", num(m, "vip"),
                        "parentId", num(t, "id"), "specialMenu", 0, "status", 1, "orders", num(m, "id"), "showBar", true, "medicalTwoMenu", a()));
            }
            l.add(o("id", num(t, "id"), "name", str(t, "name"), "imgUrl", str(t, "imgUrl"), "htmlUrl", str(t, "htmlUrl"), "vip", num(t, "vip"),
                    "parentId", 0, "specialMenu", num(t, "specialMenu"), "status", 1, "orders", num(t, "id"), "showBar", true, "medicalTwoMenu", two));
        }
        JsonObject res = o("medicalOneMenuList", l);
        if (one != null) {
            JsonObject u = r.userOrNull();
            JsonObject m = l.get(s.c("toolkits").indexOf(one)).getAsJsonObject();
            if (num(one, "vip") == 1 && !s.access(u, 9, 0)) m.addProperty("htmlUrl", s.base + "h5/vip.html");
            res.add("medicalOneMenu", m);
            res.addProperty("hasAccess", num(one, "vip") == 0 || s.access(u, 9, 0));
        }
        return res;
    }

    /** 0 not reached, 1 reached and not yet received, 3 received (the app marks a received medal 3). */
    static int medalState(ApiServer s, JsonObject u, JsonObject m) {
        if (s.find("medalGot", x -> num(x, "uid") == num(u, "id") && str(m, "code").equals(str(x, "code"))) != null) return 3;
        return stat(s, u, str(m, "kind")) >= num(m, "goal") ? 1 : 0;
    }

    /** When the user got the medal: the sign, study report, answer or post that met its goal; else (that undone) when received; 0 if not got. */
    static long gotAt(ApiServer s, JsonObject u, JsonObject m) {
        int id = num(u, "id");
        String kind = str(m, "kind");
        List<JsonObject> l = switch (kind) {
            case "sign" -> s.mine("signs", id);
            case "study" -> s.mine("studies", id);
            case "answer" -> s.mine("answers", id);
            case "post" -> s.mine("posts", id);
            default -> List.of();
        };
        long done = 0;
        for (JsonObject x : l) {
            done += "study".equals(kind) ? num(x, "duration") : 1;
            if (done >= num(m, "goal")) return x.get("createTime").getAsLong();
        }
        JsonObject got = s.find("medalGot", x -> num(x, "uid") == id && str(m, "code").equals(str(x, "code")));
        return got == null ? 0 : got.get("createTime").getAsLong();
    }

    static JsonObject medals(ApiServer s, JsonObject u, String code) {
        JsonArray walls = a(), details = a();
        int got = 0, unclaimed = 0, location = 0, i = 0;
        for (JsonObject m : s.c("medals")) {
            int st = medalState(s, u, m);
            got += st == 3 ? 1 : 0;
            unclaimed += st == 1 ? 1 : 0;
            String pic = s.base + "img/medal-" + str(m, "code") + ".png";
            JsonObject set = o("code", str(m, "code"), "name", str(m, "name"), "state", st, "achieveMedalTime", st > 0 ? gotAt(s, u, m) : 0,
                    "initMedalPicUrl", pic, "updateMedalPicUrl", pic, "isWear", str(m, "code").equals(str(u, "medalCode")) ? 1 : 0,
                    "animationEffect", s.base + "lottie/medal-" + str(m, "code") + ".json", "gotMedalCommentInAnimation", "恭喜获得" + str(m, "name"));
            walls.add(o("medalTypeName", str(m, "typeName"), "totalMedalCount", 1, "gotMedalCount", st == 3 ? 1 : 0, "medalSetResponseDataList", a(set)));
            if (code == null || code.equals(str(m, "code")) || code.equals(str(m, "id"))) {
                if (code != null) location = i;
                long p = stat(s, u, str(m, "kind"));
                details.add(o("medalName", str(m, "name"), "backgroundColor", "#FFF5E6", "limitComment", str(m, "condition"), "medalImgUrl", pic,
                        "userIcon", str(u, "icon"), "nickName", str(u, "nickname"), "gotMedalDate", st == 3 ? day(gotAt(s, u, m)) : "",
                        "qrCodeAddress", s.base + "img/qr.png", "taskProcess", Math.min(p, num(m, "goal")) + "/" + num(m, "goal"),
                        "taskProgressPercent", Math.min(1.0, p / (double) Math.max(1, num(m, "goal"))), "medalState", st,
                        "rewardDataList", a(o("reward", "10积分", "rewardComment", "领取勋章奖励", "rewardImgUrl", s.base + "img/reward.png"))));
            }
            i++;
        }
        return o("userName", str(u, "nickname"), "userIcon", str(u, "icon"), "medalIcon", str(u, "medalIcon"), "gotMedalCount", got,
                "totalMedalCount", s.c("medals").size(), "gotUnclaimedMedalCount", unclaimed, "location", location,
                "medalWallDataList", walls, "medalDetailDataList", details);
    }

    /** The day the study data screen asks about: its endTime (ms), else today. */
    static String askedDay(Req r) {
        String t = r.p("endTime");
        return t == null ? today() : day(Long.parseLong(t));
    }

    static LocalDate date(JsonObject x) {
        return Instant.ofEpochMilli(x.get("time").getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** The first and last day of the period of this type that holds d: 2 the day, 5 its week (Monday first), 3 its month, else all time. */
    static LocalDate[] span(LocalDate d, String type) {
        return switch (type) {
            case "2" -> new LocalDate[]{d, d};
            case "5" -> new LocalDate[]{d.minusDays(d.getDayOfWeek().getValue() - 1), d.plusDays(7 - d.getDayOfWeek().getValue())};
            case "3" -> new LocalDate[]{d.withDayOfMonth(1), d.withDayOfMonth(d.lengthOfMonth())};
            default -> new LocalDate[]{LocalDate.MIN, LocalDate.MAX};
        };
    }

    /** The period of this type n periods before the one that holds d. */
    static LocalDate[] before(LocalDate d, String type, int n) {
        return span("5".equals(type) ? d.minusWeeks(n) : "3".equals(type) ? d.minusMonths(n) : d.minusDays(n), type);
    }

    static List<JsonObject> within(List<JsonObject> l, LocalDate[] p) {
        return l.stream().filter(x -> !date(x).isBefore(p[0]) && !date(x).isAfter(p[1])).toList();
    }

    static long minutes(List<JsonObject> l) {
        return l.stream().mapToLong(x -> num(x, "duration")).sum() / 60;
    }

    static long startOf(LocalDate d) {
        return d.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** Time by kind of study as the app reports it (studyTypeEnums 1 questions, 2 courses, 3 articles, else other), in percent. */
    static JsonArray pie(List<JsonObject> l) {
        String[] names = {"做题目", "看课程", "读文章", "其他"};
        long[] t = new long[4];
        for (JsonObject x : l) t[Math.min(4, Math.max(1, num(x, "type"))) - 1] += num(x, "duration");
        long all = t[0] + t[1] + t[2] + t[3];
        JsonArray pie = a();
        for (int i = 0; i < 4; i++) {
            if (t[i] > 0) pie.add(o("icon", 0, "name", names[i], "ratio", Math.round(t[i] * 1000.0 / all) / 10.0, "studyTime", t[i] / 60 + "分钟", "type", String.valueOf(i + 1)));
        }
        return pie;
    }

    /** Minutes studied in each hour of the day (a report counts in the hour it came in). */
    static JsonArray hours(List<JsonObject> l) {
        long[] m = new long[24];
        for (JsonObject x : l) m[Instant.ofEpochMilli(x.get("time").getAsLong()).atZone(ZoneId.systemDefault()).getHour()] += num(x, "duration");
        JsonArray bars = a();
        for (int h = 0; h < 24; h++) bars.add(o("hour", String.valueOf(h), "studyMinutes", (int) Math.min(60, m[h] / 60)));
        return bars;
    }

    /** The study data of the asked period (type 2 a day, 5 a week, 3 a month, 0 all time) up to its endTime. */
    static JsonObject studyData(ApiServer s, JsonObject u, Req r) {
        List<JsonObject> l = s.mine("studies", num(u, "id"));
        String type = r.p("type", "0"), unit = "2".equals(type) ? "天" : "5".equals(type) ? "周" : "月";
        LocalDate asked = LocalDate.parse(askedDay(r)), today = LocalDate.now();
        LocalDate[] span = span(asked, type);
        List<JsonObject> in = within(l, span);
        // One bar a period, the asked one last (the app selects the last bar); the bar scale fits the tallest.
        JsonArray bars = a(), records = a();
        long scale = 30, week = 0;
        for (int n = 6; n >= 0 && !"0".equals(type); n--) {
            LocalDate[] p = before(asked, type, n);
            long t = minutes(within(l, p)), prev = minutes(within(l, before(asked, type, n + 1)));
            scale = Math.max(scale, t);
            week += t;
            String name = "2".equals(type) ? p[0].format(DateTimeFormatter.ofPattern("M月d日"))
                    : "5".equals(type) ? p[0].format(DateTimeFormatter.ofPattern("M月d日")) + "-" + p[1].format(DateTimeFormatter.ofPattern("M月d日"))
                    : p[0].format(DateTimeFormatter.ofPattern("yyyy年M月"));
            bars.add(o("endTime", String.valueOf(startOf(p[1])), "studyTime", t, "studyTimeFormatOne", name + " 学习时长",
                    "studyTimeFormatTwo", p[0].format(DateTimeFormatter.ofPattern("3".equals(type) ? "M月" : "MM-dd")),
                    "growthRate", prev == 0 ? 0 : (t - prev) * 100 / prev, "select", n == 0));
        }
        // The track of a week or a month: a cell a day
        if ("5".equals(type) || "3".equals(type)) {
            for (LocalDate d = span[0]; !d.isAfter(span[1]); d = d.plusDays(1)) {
                records.add(o("date", startOf(d), "studyTime", minutes(within(l, new LocalDate[]{d, d})), "position", d.toEpochDay() - span[0].toEpochDay()));
            }
        }
        Map<LocalDate, Long> days = new TreeMap<>();
        for (JsonObject x : in) days.merge(date(x), (long) num(x, "duration"), Long::sum);
        LocalDate best = days.entrySet().stream().max(Map.Entry.comparingByValue()).map(Map.Entry::getKey).orElse(asked.isAfter(today) ? today : asked);
        Set<LocalDate> studied = new HashSet<>();
        for (JsonObject x : l) if (num(x, "duration") > 0) studied.add(date(x));
        int run = 0;
        for (LocalDate d = today; studied.contains(d); d = d.minusDays(1)) run++;
        LocalDate joined = Instant.ofEpochMilli(u.get("createTime").getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate();
        long now = minutes(in), last = "0".equals(type) ? now : minutes(within(l, before(asked, type, 1)));
        JsonArray sets = a();
        medals(s, u, null).getAsJsonArray("medalWallDataList").forEach(w -> w.getAsJsonObject().getAsJsonArray("medalSetResponseDataList").forEach(m -> {
            if (num(m.getAsJsonObject(), "state") > 0) sets.add(m);
        }));
        // The total page's tiles read days: since joining, with study, in a row up to today; its headline reads hours.
        return o("id", str(u, "id"), "nickname", str(u, "nickname"), "icon", str(u, "icon"), "studyDayTime", String.valueOf(studied.size()),
                "maxStudyTime", String.valueOf(days.getOrDefault(best, 0L) / 60), "defaultStudyTime", scale,
                "totalStudyTime", String.format("%.1f", stat(s, u, "study") / 3600.0), "maxStudyTimeDay", best.toString(),
                "recent7AverageStudyTime", "2".equals(type) ? (int) (week / 7) : 0,
                "startAndEndDay", String.valueOf(today.toEpochDay() - joined.toEpochDay() + 1), "totalCount", String.valueOf(run), "shareUrl", s.base + "h5/study-data.html",
                "studyTimeBarDataList", bars, "studyTimeRecordList", records,
                "queryStudyTimeStatisticsDataList", a(o("name", "学习时长", "secondName", "累计", "total", String.valueOf(now), "unit", "分钟", "action", "")),
                "studyTimeDistributionPieDataList", pie(in), "studyTimeIntervalDistributionBarDataList", "2".equals(type) ? hours(in) : a(),
                "queryStudyTimeDecrResponses", a(o("type", "1", "time", String.valueOf(now),
                        "timePercent", last == 0 ? (now > 0 ? "100" : "0") : String.valueOf(Math.abs(now - last) * 100 / last),
                        "otherTimeDateChange", "0".equals(type) ? "" : (now > last ? "比前一" + unit + "长" : now < last ? "比前一" + unit + "短" : "与前一" + unit + "持平"))),
                "medalSetResponseDataList", sets);
    }
}
