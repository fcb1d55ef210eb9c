/*
 * Stand-in for the app's backend API (not the real service), used by the tests and the start command:
 * home feed, courses, classes, chapters, video tokens, notes, course Q&A, favourites, study plan,
 * watch records, certificates, exam-point lessons, albums and search.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static apiserver.ApiServer.*;

/**
 * Serves the app's course side from the server's in-memory seed collections, with zero-filled
 * video files and fixed tokens in place of a real video host. register first stamps each live
 * task's liveDay and startTime from its dayOffset relative to now, and sets an exam date 120 days
 * ahead; it then binds each method and path to a handler. Handlers must therefore be called only
 * after that, since taskStatus, lives and courseTable read the stamped times. Handlers look data
 * up with s.c, where, find and byId, change shared collections such as records, notes, cstars,
 * plans, cquestions and canswers, and build JSON with o, a and page. Whether a user may watch or
 * see a course is decided by owns and bought, and term, expires and granted work out when access
 * ends from paid trades, grants, activations and plans.
 */
final class CourseApi {
    private CourseApi() {
    }

    static void register(ApiServer s) {
        long now = ms();
        for (JsonObject c : s.c("courses")) {
            for (JsonObject t : tasks(s, c)) {
                if (t.has("dayOffset")) {
                    t.addProperty("liveDay", day(now + num(t, "dayOffset") * 86400000L));
                    t.addProperty("startTime", str(t, "liveDay") + " " + str(t, "time"));
                }
            }
        }
        s.seed.addProperty("examDate", day(now + 120 * 86400000L));

        s.on("GET", "index", r -> home(s, r, null));
        s.on("GET", "index/more", r -> home(s, r, null));
        s.on("GET", "index/*", r -> home(s, r, r.id(0)));
        s.on("GET", "index/*/more", r -> home(s, r, r.id(0)));
        s.on("GET", "index/lives", r -> page(lives(s, null), r));
        s.on("GET", "app-offline-course-list/query", r -> {
            String type = r.p("parentTypeId", "");
            return o("queryAppOfflineCourseListDataPage", page(cards(s, r, x -> bool(x, "offline") && (type.isEmpty() || type.equals(str(x, "parentTypeId")))), r), "currentTime", ms());
        });
        s.on("GET", "course-type/query-course-type/*", r -> o("courseTypeList", a(s.c("courseTypes"))));
        s.on("GET", "course-query/query-app-find-class-label", r -> {
            JsonArray l = a();
            List<JsonObject> types = new ArrayList<>(s.c("courseTypes"));
            // Code 3 is the whole catalogue (the 全部课程 shortcut asks it).
            types.add(o("id", 3, "typeName", "全部课程", "parentId", ""));
            for (JsonObject t : types) {
                l.add(o("findClassLabelCode", num(t, "id"), "findClassLabelName", str(t, "typeName"), "parentTypeId", num(t, "id") == 3 ? "" : str(t, "id"), "personTypeId", "",
                        "normalPicUrl", s.base + "img/label.png", "clickPicUrl", s.base + "img/label-on.png",
                        "findClassOrderList", a(o("paramCode", "1", "paramName", "综合排序"), o("paramCode", "2", "paramName", "最新"), o("paramCode", "3", "paramName", "最热")),
                        "queryParamDataList", a(o("title", "关键词", "keyId", "keyword", "type", 1, "content", "", "isDefault", false, "value", "",
                                "paramData", a(), "queryParamDataList", a()))));
            }
            return o("appFindClassLabelDataList", l, "freeClassCheckBoxParamName", "只看免费", "currentTime", ms());
        });
        s.on("GET", "course-query/page-app-find-class-data", r -> {
            String code = r.p("parentTypeId", "3".equals(r.p("findClassLabelCode")) ? null : r.p("findClassLabelCode")), order = r.p("orderParam", "1"), kw = r.p("keyword");
            List<JsonObject> l = cards(s, r, x -> (code == null || code.equals(str(x, "parentTypeId"))) && (kw == null || str(x, "name").contains(kw)));
            if (r.p("personTypeId") != null) l.removeIf(x -> !r.p("personTypeId").equals(str(x, "personTypeId")));
            if ("3".equals(order)) l.sort(Comparator.comparingInt((JsonObject x) -> num(x, "studyCount")).reversed());
            if ("2".equals(order)) l.sort(Comparator.comparingInt((JsonObject x) -> num(x, "goodsId")).reversed());
            return o("pageFindClassCourseDataResponse", page(l, r), "currentTime", ms());
        });
        s.on("GET", "course-query/query-recommend-course-data", r -> kechengHome(s, r, r.p("labelType")));
        s.on("GET", "course-query/query-app-label-data", r -> kechengHome(s, r, r.p("labelType")));
        s.on("GET", "course-query/query-course-data-list", r -> kechengHome(s, r, null));
        s.on("GET", "course-query/query-offline-course-list", r -> {
            JsonObject p = page(cards(s, r, x -> bool(x, "offline")), r);
            return o("courseList", p, "skillCourseList", p, "currentTime", ms());
        });
        s.on("GET", "course-query/query-exam-time-set", r -> o("examTimeSet", examTimeSet(s), "currentTime", ms()));
        s.on("GET", "course-query/query-course-buy-star", r -> courseDetail(s, r.userOrNull(), course(s, r.need("courseId"))));
        s.on("GET", "course-query/query-course-chapter-task-new", r -> chapters(s, r.userOrNull(), course(s, r.need("courseId")), 0));
        s.on("GET", "course-query/query-download-list", r -> chapters(s, r.userOrNull(), course(s, r.need("courseId")), 2));
        s.on("GET", "course-query/query-course-service-data", r -> {
            JsonObject c = course(s, r.need("courseId"));
            JsonObject sv = s.seed.getAsJsonObject("service");
            return o("chapterTaskList", chapters(s, r.userOrNull(), c, 3).get("chapterTaskList"),
                    "showHomework", s.where("homeworks", h -> num(h, "courseId") == num(c, "id")).isEmpty() ? 0 : 1,
                    "officialData", sv, "qqData", sv, "weChatData", sv);
        });
        s.on("GET", "course-query/query-course-introduce", r -> {
            JsonObject u = r.userOrNull(), c = course(s, r.need("courseId"));
            boolean own = owns(s, u, c);
            return o("courseShow", str(c, "name"), "duration", num(c, "duration"), "endTime", expires(s, u, c),
                    "courseShowData", o("name", str(c, "name"), "isBuy", own, "isCharge", bool(c, "isCharge"), "priceCash", str(c, "priceCash"),
                            "oldCash", String.valueOf(num(c, "priceCash") * 2), "taskCount", String.valueOf(tasks(s, c).size())),
                    "courseTeacherList", teachers(s, c), "courseInfoHtml", str(c, "intro"));
        });
        s.on("GET", "course-query/query-train-details", r -> {
            JsonObject u = r.userOrNull(), c = course(s, r.need("trainId"));
            JsonArray subs = a();
            for (JsonObject x : subCourses(s, c)) subs.add(trainData(s, u, x));
            // 1 the whole class is bought, 2 some of its subjects, 0 nothing yet
            int buyType = owns(s, u, c) ? 1 : subCourses(s, c).stream().anyMatch(x -> owns(s, u, x)) ? 2 : 0;
            return o("buyType", buyType, "trainDetailsData", trainData(s, u, c), "subjectList", subs, "subjectDiscountDataList", a(objs(c.get("subjectDiscounts"))),
                    "goodsLabelJoinList", a(o("name", bool(c, "offline") ? "线下面授" : "系统班")), "shareUrl", s.base + "h5/course-" + num(c, "id") + ".html",
                    "isBuy", owns(s, u, c), "isStar", starred(s, u, c));
        });
        s.on("GET", "course-query/query-train-introduce", r -> {
            JsonObject u = r.userOrNull(), c = course(s, r.need("trainId"));
            JsonArray classes = a();
            for (JsonObject x : subCourses(s, c)) {
                JsonObject p = period(c, x);
                String from = p == null ? today() : str(p, "startDate"), to = p == null ? day(owns(s, u, x) ? expires(s, u, x) : ms() + num(x, "duration") * 86400000L) : str(p, "endDate");
                classes.add(o("courseId", num(x, "id"), "courseName", str(x, "name"), "courseImg", img(s, x), "courseCount", String.valueOf(tasks(s, x).size()),
                        "beginTime", from, "endTime", to, "startDate", from,
                        "endCourseDate", to, "days", String.valueOf(days(p, x)), "attempt", "1"));
            }
            // The team is the class's teachers (seed "team" their name and words): the courses they teach and those courses' learners.
            List<String> tids = strs(c.get("teacherIds"));
            List<JsonObject> taught = s.where("courses", x -> strs(x.get("teacherIds")).stream().anyMatch(tids::contains));
            JsonObject team = c.getAsJsonObject("team");
            return o("teamData", o("name", sz(team, "name"), "icon", sz(team, "icon"), "remarks", sz(team, "remarks"), "courseCount", taught.size(),
                            "studentCount", taught.stream().mapToInt(x -> num(x, "studyCount")).sum()),
                    "trainTeacherList", teachers(s, c), "trainClassList", classes, "trainHtmlContent", str(c, "intro"));
        });
        s.on("GET", "course-query/query-train-subject", r -> {
            JsonObject u = r.userOrNull(), c = course(s, r.need("trainId"));
            JsonArray subjects = a(), all = a();
            for (JsonObject sub : objs(c.get("subjects"))) {
                JsonArray l = a();
                for (String id : strs(sub.get("courseIds"))) {
                    JsonObject x = course(s, id);
                    JsonObject d = o("courseId", num(x, "id"), "courseName", str(x, "name"), "courseImg", img(s, x), "courseTime", tasks(s, x).size() + "课时",
                            "courseUserCount", num(x, "studyCount"), "isOpen", owns(s, u, c) ? 1 : 0, "subjectName", str(sub, "title"), "teacherName", teacherNames(s, x));
                    l.add(d);
                    all.add(d);
                }
                subjects.add(o("subjectTitle", str(sub, "title"), "courseDataList", l));
            }
            return o("endTime", expires(s, u, c), "courseDataList", all, "trainSubjectList", subjects);
        });
        s.on("GET", "course-query/query-multi-goods-details", r -> {
            JsonObject u = r.userOrNull();
            int gt = r.i("goodsType", 1);
            List<String> ids = split(r.need("ids"));
            // An offline class is taught in its period (seed "subjects" with dates): those are its start and end.
            JsonObject p = gt <= 2 || gt >= 10 ? period(s.byId("courses", ids.get(0)), null) : null, plan = OrderApi.plan(s, gt, Integer.parseInt(ids.get(0)));
            float price = 0;
            boolean mail = false;
            List<String> names = new ArrayList<>(), teachers = new ArrayList<>();
            JsonObject first = null;
            for (String id : ids) {
                JsonObject g = OrderApi.goods(s, gt, Integer.parseInt(id));
                first = first == null ? g : first;
                price += Float.parseFloat(str(g, "price"));
                mail |= bool(g, "isMail");
                names.add(str(g, "name"));
                for (String t : str(g, "teacherNames").split(",")) if (!t.isEmpty() && !teachers.contains(t)) teachers.add(t);
            }
            JsonObject c = first;
            return o("courseTrainDetails", o("name", String.join("+", names), "priceCash", price, "goodsId", r.p("ids"), "teacherNames", String.join(",", teachers),
                            "isMail", mail, "mailPrice", 0, "mailCode", "", "parentTypeName", "执业兽医", "parentTypeId", (gt <= 2 || gt >= 10) && bool(s.byId("courses", ids.get(0)), "offline") ? 3 : 1, "duration", days(p, plan) + "天", "endTime", p != null ? str(p, "endDate") : new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(ms() + num(plan, "duration") * 86400000L)),
                            "startTime", p != null ? str(p, "startDate") : today(), "validityPeriod", days(p, plan) + "天", "currentTime", ms(),
                            "activityPriceType", 0, "pricePoints", "0", "earlyName", "", "priceCoin", 0,
                            "teachingAddress", str(c, "teachingAddress")),
                    "subjectDiscountData", subjectDiscount(s, gt, ids),
                    "tradeDiscountList", OrderApi.coupons(s, u, gt, Integer.parseInt(ids.get(0))),
                    "courseUserSignUpData", o("customerName", sz(u, "nickname"), "customerPhone", sz(u, "phone")));
        });
        s.on("GET", "course-query/query-goods-evaluate-list", r -> evaluates(s, r));
        s.on("POST", "goods-evaluate/insert", r -> {
            int uid = r.uid();
            if (r.need("content").trim().isEmpty()) throw fail("请填写评价内容");
            s.add("evaluates", o("uid", uid, "goodsId", r.needInt("goodsId"), "goodsType", r.i("goodsType", 1), "content", r.p("content"), "level", 5, "date", now()));
            return evaluates(s, r);
        });
        s.on("GET", "goods-teacher/list", r -> {
            JsonObject c = course(s, r.need("goodsId"));
            JsonObject card = card(s, c, r.userOrNull());
            card.add("teacherList", teachers(s, c));
            return card;
        });

        s.on("GET", "torlevo-video/player/*", r -> {
            JsonObject u = r.userOrNull();
            JsonObject[] ct = taskById(s, r.id(0));
            if (ct == null) throw fail("视频不存在");
            if (num(ct[1], "attempt") != 1 && !owns(s, u, ct[0])) throw fail("请先购买课程");
            return playToken(u, str(ct[1], "vid"));
        });
        s.on("GET", "torlevo-video/query-play-safe", r -> {
            JsonObject u = r.userOrNull();
            String vid = r.need("vid");
            // A video can sit in several courses (a package lists its courses' tasks): any free or owned one will do.
            boolean found = false, open = false;
            for (JsonObject c : s.c("courses")) {
                for (JsonObject t : tasks(s, c)) {
                    if (vid.equals(str(t, "vid"))) {
                        found = true;
                        open |= num(t, "attempt") == 1 || owns(s, u, c);
                    }
                }
            }
            if (found && !open) throw fail("请先购买课程");
            JsonObject p = s.find("examPoints", x -> vid.equals(str(x, "vid")));
            if (p != null && !bool(p, "attempt") && !s.access(u, 8, 0)) throw fail("请先开通考点精讲");
            return playToken(u, vid);
        });
        // The video service (the SDK stand-in asks here): video info, the file of a bitrate, chat replay.
        s.on("GET", "vod/video-json/*", r -> {
            JsonObject v = video(s, r.id(0));
            int d = Math.max(1, num(v, "duration"));
            return new Raw(o("vid", r.id(0), "duration", String.valueOf(d), "firstImage", s.base + "img/video.png",
                    "fileSize", a(d * 8L, d * 16L, d * 32L), "sourceFileSize", d * 32L, "mp3Source", false));
        });
        s.on("GET", "vod/file/*", r -> {
            int d = Math.max(1, num(video(s, r.id(0)), "duration"));
            // Answers with a zero-filled body whose length is duration × 8 bytes, shifted left by
            // the bitrate minus one and capped at a factor of four. For example, a 100-second
            // video at bitrate 3 gives 800 << 2 = 3200 bytes. A real video host would serve
            // encoded media here instead.
            return new Bytes("video/mp4", new byte[d * 8 << Math.max(0, Math.min(2, r.i("bitrate", 1) - 1))]);
        });
        // The animations the classroom's certificate ring and the medal popups play (an empty composition of that name).
        s.on("GET", "lottie/*", r -> new Raw(o("v", "5.5.2", "fr", 30, "ip", 0, "op", 30, "w", 96, "h", 96, "nm", r.id(0).replace(".json", ""),
                "ddd", 0, "assets", a(), "layers", a())));
        s.on("GET", "vod/chat-back/get-by-vid", r -> s.chatBackCode != 200 ? new Raw(o("code", s.chatBackCode, "message", "查询失败"))
                : new Raw(o("code", 200, "data", o("channelSessionId", "", "fileId", "", "chatPlaybackEnabled", "N"))));
        s.on("GET", "knowledge-level-directory/query/*", r -> {
            JsonObject[] ct = taskById(s, r.id(0));
            if (ct == null) throw fail("课程内容不存在");
            // The lesson's seed "knowledge": its parts, their sections and each point's time (seconds into the video).
            JsonArray one = a();
            int id = 0, twoId = 0;
            for (JsonObject part : objs(ct[1].get("knowledge"))) {
                JsonArray two = a(), all = a();
                for (JsonObject sec : objs(part.get("sections"))) {
                    JsonArray items = a();
                    twoId++;
                    for (JsonObject pt : objs(sec.get("points"))) {
                        items.add(o("id", ++id, "twoLevelDirectoryId", twoId, "title", str(pt, "title"), "pointInDate", num(pt, "at"), "oneLevelDirectory", str(part, "name")));
                    }
                    all.addAll(items);
                    two.add(o("twoLevelDirectory", str(sec, "name"), "knowledgeOfListing", items));
                }
                one.add(o("oneLevelDirectory", str(part, "name"), "knowledgeOfListing", all, "twoLevel", two));
            }
            return o("oneLevel", one);
        });

        s.on("POST", "course-record/insert-course-record", r -> {
            int uid = r.uid();
            JsonObject c = course(s, r.need("courseId"));
            int taskId = r.needInt("taskId");
            JsonObject rec = s.find("records", x -> num(x, "uid") == uid && num(x, "courseId") == num(c, "id") && num(x, "taskId") == taskId);
            if (rec == null) rec = s.add("records", o("uid", uid, "courseId", num(c, "id"), "taskId", taskId));
            for (String k : List.of("duration", "lastNode", "newNode", "totalDuration")) rec.addProperty(k, r.i(k, 0));
            // the app sends the time watching began, as yyyy-MM-dd HH:mm:ss ("" for a live lesson)
            rec.addProperty("watchTime", r.p("watchTime", ""));
            rec.addProperty("time", ms());
            s.add("studies", o("uid", uid, "duration", Math.max(0, r.i("duration", 0)), "type", "2", "time", ms()));
            return UserApi.addressList(s, uid);
        });
        s.on("GET", "course-query/query-course-record-data", r -> {
            JsonObject u = r.user();
            List<JsonObject> recs = history(s, u);
            return o("courseRecordData", recs.isEmpty() ? null : recs.get(0), "currentTime", ms(), "isSign", signed(s, u));
        });
        s.on("GET", "course-query/query-course-record-list", r -> o("courseRecordList", page(history(s, r.user()), r)));

        s.on("PUT", "class-course-star/update", r -> {
            int uid = r.uid();
            JsonObject c = course(s, r.need("classCourseId"));
            s.c("cstars").removeIf(x -> num(x, "uid") == uid && num(x, "goodsId") == num(c, "id"));
            if (yes(r.need("isStar"))) s.add("cstars", o("uid", uid, "goodsId", num(c, "id"), "goodsType", r.i("type", num(c, "goodsType"))));
            return o("status", yes(r.p("isStar")), "courseId", num(c, "id"));
        });
        s.on("GET", "class-course-star/query-course-star-list", r -> {
            JsonObject u = r.user();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject st : s.mine("cstars", num(u, "id"))) {
                JsonObject card = card(s, course(s, str(st, "goodsId")), u);
                card.addProperty("starId", num(st, "id"));
                l.add(0, card);
            }
            return o("classCourseStarListData", page(l, r), "currentTime", ms());
        });
        s.on("PUT", "class-course-star/batch-delete-class-course-star", r -> {
            int uid = r.uid();
            List<String> ids = split(r.need("classCourseStarIds"));
            s.c("cstars").removeIf(x -> num(x, "uid") == uid && ids.contains(str(x, "id")));
            return o("status", 1, "msg", "删除成功");
        });

        s.on("POST", "course-note/insert", r -> saveNote(s, r, null));
        s.on("POST", "course-note/v2/insert", r -> saveNote(s, r, null));
        s.on("PUT", "course-note/update", r -> saveNote(s, r, s.must("notes", r.need("id"))));
        s.on("PUT", "course-note/v2/update", r -> saveNote(s, r, s.must("notes", r.need("id"))));
        s.on("PUT", "course-note/delete", r -> {
            int uid = r.uid();
            List<String> ids = split(r.need("ids"));
            s.c("notes").removeIf(x -> num(x, "uid") == uid && ids.contains(str(x, "id")));
            return o("status", 1, "msg", "删除成功");
        });
        s.on("POST", "course-note/v2/like", r -> {
            int uid = r.uid();
            JsonObject n = s.must("notes", r.need("noteId"));
            s.c("noteLikes").removeIf(x -> num(x, "uid") == uid && num(x, "noteId") == num(n, "id"));
            if (yes(r.p("like", "1"))) s.add("noteLikes", o("uid", uid, "noteId", num(n, "id")));
            return o("tradeList", a());
        });
        s.on("GET", "course-note/v2/query-course-note-list", r -> {
            JsonObject u = r.userOrNull();
            int cid = r.needInt("courseId"), me = u == null ? -1 : num(u, "id");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject n : s.c("notes")) {
                if (num(n, "courseId") != cid) continue;
                if (r.p("taskId") != null && r.i("taskId", 0) > 0 && num(n, "taskId") != r.i("taskId", 0)) continue;
                // type 1 is the public notes tab (everyone's public notes); without it, my own notes.
                if ("1".equals(r.p("type")) ? num(n, "uid") != me && num(n, "ntype") == 2 : num(n, "uid") != me) continue;
                l.add(0, noteView(s, n, u));
            }
            if ("2".equals(r.p("order"))) l.sort(Comparator.comparingInt((JsonObject x) -> num(x, "likeCount")).reversed());
            JsonObject p = page(l, r);
            return o("courseNote", p, "courseNoteDataPage", p);
        });
        s.on("GET", "course-note/v2/query-my-course-note-list", r -> {
            JsonObject u = r.user();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject n : s.mine("notes", num(u, "id"))) l.add(0, noteView(s, n, u));
            return o("pageMyCourseNoteVo", page(l, r));
        });

        s.on("POST", "course-question/insert-course-question", r -> {
            int uid = r.uid();
            JsonObject c = course(s, r.need("courseId"));
            String title = r.p("questionTitle", r.p("questionInfo"));
            if (title == null || title.trim().isEmpty()) throw fail("请输入问题内容");
            s.add("cquestions", o("uid", uid, "courseId", num(c, "id"), "title", title, "info", r.p("questionInfo", ""), "img", r.p("questionImg", ""),
                    "size", r.p("size", "0"), "date", now()));
            return o("tradeList", a());
        });
        s.on("GET", "course-question/query-course-question-list", r -> {
            int cid = r.needInt("courseId");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject q : s.where("cquestions", x -> num(x, "courseId") == cid)) l.add(0, quizItem(s, q));
            return o("queryQuestionByCourseIdDataPage", page(l, r));
        });
        s.on("GET", "course-question/query-single-course-question/*", r -> {
            JsonObject q = s.must("cquestions", r.id(0));
            JsonObject qu = s.user(num(q, "uid"));
            JsonArray answers = a();
            JsonObject adopted = null;
            for (JsonObject an : s.where("canswers", x -> num(x, "questionId") == num(q, "id"))) {
                JsonObject au = s.user(num(an, "uid"));
                JsonObject v = o("id", num(an, "id"), "answerInfo", str(an, "info"), "answerImg", str(an, "img"), "answerDate", str(an, "date"),
                        "userName", nick(au), "iconUrl", str(au, "icon"), "userId", num(an, "uid"), "status", bool(an, "adopted") ? 1 : 0,
                        "size", fl(an, "size"), "roleIds", role(au), "answerMedalIcon", str(au, "medalIcon"));
                answers.add(v);
                if (bool(an, "adopted")) adopted = v;
            }
            return o("courseQuestionData", o("questionTitle", str(q, "title"), "questionInfo", str(q, "info"), "questionImg", str(q, "img"),
                            "createDate", str(q, "date"), "userName", nick(qu), "iconUrl", str(qu, "icon"), "userId", num(q, "uid"),
                            "courseName", str(course(s, str(q, "courseId")), "name"), "size", fl(q, "size"),
                            "questionUserIsVip", false, "questionMedalIcon", str(qu, "medalIcon")),
                    "courseQuestionAnswerDataList", answers, "courseAdoptedAnswer", adopted);
        });
        s.on("POST", "course-question-answer/insert-question-answer", r -> {
            int uid = r.uid();
            JsonObject q = s.must("cquestions", r.need("questionId"));
            if (r.need("answerInfo").trim().isEmpty()) throw fail("请输入回答内容");
            s.add("canswers", o("uid", uid, "questionId", num(q, "id"), "info", r.p("answerInfo"), "img", r.p("answerImg", ""), "size", r.p("size", "0"), "date", now()));
            return o("tradeList", a());
        });
        s.on("PUT", "course-question-answer/adopted-question-answer/*", r -> {
            int uid = r.uid();
            JsonObject an = s.must("canswers", r.id(0));
            JsonObject q = s.must("cquestions", str(an, "questionId"));
            if (num(q, "uid") != uid) throw fail("只有提问者可以采纳回答");
            s.where("canswers", x -> num(x, "questionId") == num(q, "id")).forEach(x -> x.addProperty("adopted", false));
            an.addProperty("adopted", true);
            return o("status", true);
        });
        s.on("PUT", "course-question-answer/match-delete-question-answer", r -> {
            int uid = r.uid();
            List<String> ids = split(r.need("answerIds"));
            s.c("canswers").removeIf(x -> num(x, "uid") == uid && ids.contains(str(x, "id")));
            return o("status", 1, "msg", "删除成功");
        });
        s.on("PUT", "course-question/match-delete-course-question", r -> {
            int uid = r.uid();
            List<String> ids = split(r.need("questionIds"));
            s.c("cquestions").removeIf(x -> num(x, "uid") == uid && ids.contains(str(x, "id")));
            s.c("canswers").removeIf(x -> ids.contains(str(x, "questionId")));
            return o("status", 1, "msg", "删除成功");
        });
        s.on("GET", "mobile-study/query-my-course-question", r -> {
            JsonObject u = r.user();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject q : s.mine("cquestions", num(u, "id"))) {
                JsonObject qi = quizItem(s, q);
                l.add(0, o("id", num(q, "id"), "questionTitle", str(q, "title"), "questionTime", str(q, "date"), "questionStatus", num(qi, "answerTotal") > 0 ? 1 : 0,
                        "answerInfo", str(qi, "answerInfo"), "answerTime", str(qi, "answerDate"), "answerUserName", str(qi, "answerUserName"), "answerId", "",
                        "answerStatus", num(qi, "answerStatus"), "answerRoleId", num(qi, "answerRoleId"), "courseId", num(q, "courseId"), "source", str(qi, "courseName")));
            }
            return o("myCourseQuestionList", page(l, r));
        });
        s.on("GET", "mobile-study/query-my-course-answer", r -> {
            JsonObject u = r.user();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject an : s.mine("canswers", num(u, "id"))) {
                JsonObject q = s.byId("cquestions", str(an, "questionId"));
                if (q == null) continue;
                l.add(0, o("id", num(q, "id"), "questionTitle", str(q, "title"), "questionTime", str(q, "date"), "questionStatus", 1,
                        "answerInfo", str(an, "info"), "answerTime", str(an, "date"), "answerUserName", nick(u), "answerId", str(an, "id"),
                        "answerStatus", bool(an, "adopted") ? 1 : 0, "answerRoleId", role(u), "courseId", num(q, "courseId"),
                        "source", str(course(s, str(q, "courseId")), "name")));
            }
            return o("myCourseQuestionList", page(l, r));
        });

        s.on("PUT", "mobile-study-project/delete-study-project", r -> {
            JsonObject u = r.user();
            JsonObject c = course(s, r.need("courseId"));
            if (!owns(s, u, c)) throw fail("请先购买课程");
            addPlan(s, num(u, "id"), num(c, "id"), r.i("goodsType", num(c, "goodsType")));
            return UserApi.sign(s, u);
        });
        s.on("POST", "mobile-study-project/batch-insert-study-project", r -> {
            int uid = r.uid();
            if (r.body == null || !r.body.isJsonObject()) throw fail("参数 studyProjectList 不能为空");
            for (JsonObject x : objs(r.body.getAsJsonObject().get("studyProjectList"))) {
                s.c("plans").removeIf(p -> num(p, "uid") == uid && num(p, "courseId") == num(x, "courseId"));
            }
            return o("homeworkBreakRecordData", o("improveDuration", "0"));
        });
        s.on("GET", "mobile-study-project/query-my-study-project", r -> {
            JsonObject u = r.user();
            JsonArray l = a();
            for (JsonObject p : s.mine("plans", num(u, "id"))) {
                JsonObject c = course(s, str(p, "courseId")), card = card(s, c, u);
                put(card, "subject", str(s.byId("courseTypes", str(c, "parentTypeId")), "typeName"), "isUnOverdueCourse", true, "charge", bool(c, "isCharge"),
                        "unOverdueCourse", true, "startTime", p.get("createTime").getAsLong(), "endTime", expires(s, u, c), "totalTaskPercentage", progress(s, u, c),
                        "finished", progress(s, u, c) >= 100, "isFinished", progress(s, u, c) >= 100,
                        "showHomework", s.where("homeworks", h -> num(h, "courseId") == num(c, "id")).isEmpty() ? 0 : 1,
                        "teachingAddress", str(c, "teachingAddress"), "select", false);
                l.add(card);
            }
            return o("myStudyProjectCourseDataList", l);
        });
        s.on("GET", "mobile-study/query-my-course-table", r -> courseTable(s, r.user(), r.need("queryDate")));
        s.on("GET", "mobile-study/query-my-course-table-details", r -> courseTable(s, r.user(), r.need("queryDate")));

        s.on("GET", "certificate-of-course-completion/query-my-certificate", r -> {
            JsonObject u = r.user();
            JsonArray progress = a();
            for (JsonObject p : s.mine("plans", num(u, "id"))) {
                JsonObject c = course(s, str(p, "courseId"));
                if (c.has("exam")) progress.add(o("courseId", num(c, "id"), "courseName", str(c, "name"), "totalTaskPercentage", progress(s, u, c)));
            }
            List<JsonObject> certs = s.where("certs", x -> num(x, "userId") == num(u, "id"));
            return o("certificateOfCourseCompletionList", a(certs), "certificateCourseProgressList", progress, "haveObtainedTheCertificate", certs.size(),
                    "isEvaluation", !certs.isEmpty() && certs.stream().allMatch(x -> evaluated(s, u, num(x, "courseId"))), "qrUrl", s.base + "img/qr.png",
                    "endCourseExamCertificateSetData", certSet(s));
        });
        s.on("GET", "certificate-of-course-completion/query-certificate-details", r -> {
            JsonObject u = r.user();
            int cid = r.needInt("courseId");
            JsonObject cert = s.find("certs", x -> num(x, "userId") == num(u, "id") && num(x, "courseId") == cid);
            if (cert == null) throw fail("尚未获得该课程证书");
            return o("certificateOfCourseCompletion", cert, "isEvaluation", evaluated(s, u, cid),
                    "qrUrl", str(cert, "qrUrl"), "endCourseExamCertificateSetData", certSet(s));
        });

        s.on("GET", "exam-point/query-exam-point-menu", r -> {
            JsonObject u = r.userOrNull();
            JsonArray menus = a();
            for (JsonObject m1 : s.where("examPoints", x -> num(x, "parentId") == 0)) {
                JsonArray two = a();
                for (JsonObject m2 : children(s, m1)) {
                    JsonArray pts = a();
                    for (JsonObject p : children(s, m2)) pts.add(point(s, u, p));
                    two.add(o("id", num(m2, "id"), "name", str(m2, "name"), "attempt", false, "pointData", pts, "twoMenus", a()));
                }
                menus.add(o("id", num(m1, "id"), "name", str(m1, "name"), "attempt", false, "pointData", a(), "twoMenus", two));
            }
            JsonArray types = a();
            for (JsonObject t : s.c("outlineTypes")) {
                types.add(o("id", str(t, "id"), "name", str(t, "name"), "parentId", "0", "sort", str(t, "id"), "childrenlist", t.get("outlines")));
            }
            return o("menuList", menus, "queryOutlineTypeDataList", a(o("name", "考试大纲", "questionOutlineTypes", types)));
        });
        s.on("GET", "exam-point/query-exam-point-detail/*", r -> {
            JsonObject u = r.userOrNull(), p = s.must("examPoints", r.id(0));
            JsonObject m2 = s.byId("examPoints", str(p, "parentId")), m1 = m2 == null ? null : s.byId("examPoints", str(m2, "parentId"));
            boolean has = s.access(u, 8, 0), open = has || bool(p, "attempt");
            JsonObject rec = u == null ? null : s.find("pointRecords", x -> num(x, "uid") == num(u, "id") && num(x, "examPointId") == num(p, "id"));
            List<JsonObject> qs = QuestionApi.byPoint(s, num(p, "id"));
            JsonArray three = a();
            if (m2 != null) for (JsonObject x : children(s, m2)) three.add(point(s, u, x));
            JsonObject t = pointTeachers(s, p).get(0).getAsJsonObject();
            List<JsonObject> answers = u == null ? List.of() : s.where("answers", x -> num(x, "uid") == num(u, "id") && "point".equals(str(x, "kind")) && num(x, "houseId") == num(p, "id"));
            return o("id", num(p, "id"), "name", str(p, "name"), "vid", open ? str(p, "vid") : "", "attempt", bool(p, "attempt"), "hasAccess", has,
                    "content", open ? str(p, "content") : "", "conditions", 1, "firstParentId", num(m1, "id"), "secondParentId", num(m2, "id"),
                    "firstExamPointName", sz(m1, "name"), "secondExamPointName", sz(m2, "name"),
                    "teacherName", str(t, "nickname"), "icon", str(t, "icon"), "career", str(t, "career"), "remark", str(t, "remark"),
                    "totalCount", qs.size(), "answerCount", u == null ? 0 : QuestionApi.answered(s, num(u, "id"), "point", qs),
                    "lastQuestionNum", QuestionApi.lastPosition(s, answers, qs), "newNode", num(rec, "newNode"), "shareTitle", str(p, "name"),
                    "shareUrl", s.base + "h5/exam-point-" + num(p, "id") + ".html", "threeMenuList", three);
        });
        s.on("POST", "exam-point/insert-point-record", r -> {
            int uid = r.uid();
            JsonObject p = s.must("examPoints", r.need("examPointId"));
            JsonObject rec = s.find("pointRecords", x -> num(x, "uid") == uid && num(x, "examPointId") == num(p, "id"));
            if (rec == null) rec = s.add("pointRecords", o("uid", uid, "examPointId", num(p, "id")));
            for (String k : List.of("lastNode", "newNode", "totalDuration")) rec.addProperty(k, r.i(k, 0));
            // the app sends the time watching began, as yyyy-MM-dd HH:mm:ss
            rec.addProperty("watchTime", r.p("watchTime", ""));
            return UserApi.addressList(s, uid);
        });
        s.on("GET", "exam-point/query-exam-point-config-list", r -> {
            JsonArray l = a();
            for (JsonObject x : s.c("examPointConfigs")) l.add(x);
            return o("examPointConfigList", l);
        });

        s.on("GET", "app-special-topic/query-apply", r -> o("adminSpecialTopicApplyDataPage", page(specials(s, null), r)));
        s.on("GET", "app-special-topic/query-details", r -> {
            JsonObject sp = s.must("specials", r.need("manageId"));
            List<JsonObject> l = new ArrayList<>();
            for (String id : strs(sp.get("courseIds"))) {
                JsonObject c = course(s, id);
                for (JsonObject t : tasks(s, c)) l.add(liveItem(s, c, t));
            }
            // the avatars of the users who have studied the album's lessons
            JsonArray users = a();
            for (JsonObject u : s.c("users")) {
                if (s.find("records", x -> num(x, "uid") == num(u, "id") && strs(sp.get("courseIds")).contains(str(x, "courseId"))) != null) users.add(sz(u, "icon"));
            }
            return o("title", str(sp, "title"), "description", str(sp, "title"), "taskAmount", l.size(), "userAmount", num(sp, "browseCount"),
                    "systemUserList", users, "appSpecialTopicDetailsDataPage", page(l, r));
        });

        s.on("GET", "course-query/full-text", r -> search(s, r));
        s.on("GET", "course-query/query-total-system-data", r -> search(s, r));
        s.on("GET", "app-search-correlation/query-list", r -> hot(s, r));
        s.on("GET", "course-query/query-all-sys-hot-search-list", r -> hot(s, r));

        s.on("GET", "video-vip-index/query-basic-info", r -> {
            JsonObject u = r.userOrNull();
            boolean vip = s.access(u, 9, 0);
            JsonArray sets = a();
            for (JsonObject x : s.c("vipSets")) sets.add(x);
            return o("icon", sz(u, "icon"), "userName", sz(u, "nickname"), "videoVip", vip, "power", vip,
                    "videoVipExpireTime", vip ? new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(vipEnd(s, u))) : null,
                    "economicalMoney", String.valueOf(s.c("courses").stream().filter(c -> num(c, "videoVipType") == 2 && !owns(s, u, c)).mapToInt(c -> num(c, "priceCash")).sum()),
                    "videoVipCourseTime", vipCourses(s, r.userOrNull(), null).size(),
                    "videoVipRightsList", a(o("name", "会员课程免费学"), o("name", "专属学习资料")), "videoVipSetList", sets);
        });
        s.on("GET", "video-vip-index/query-video-vip-franco-course-list", r -> {
            List<JsonObject> l = vipCourses(s, r.userOrNull(), r.p("personTypeId"));
            JsonObject p = page(l, r);
            return o("videoVipCourseDataPage", o("records", p.get("records"), "total", l.size()), "courseTypeList", a(s.c("courseTypes")));
        });
        s.on("GET", "video-vip-index/query-video-vip-recent-list", r -> {
            JsonObject u = r.user();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject h : history(s, u)) {
                JsonObject c = course(s, str(h, "courseId"));
                if (num(c, "videoVipType") == 2) l.add(card(s, c, u));
            }
            JsonObject p = page(l, r);
            return o("videoVipCourseDataPage", o("records", p.get("records"), "total", l.size()), "courseTypeList", a(s.c("courseTypes")));
        });
    }

    // ---- courses ----

    /** The class's discount for this many of its subjects (goods type 10: subjects picked from a class), or null. */
    static JsonObject subjectDiscount(ApiServer s, int gt, List<String> ids) {
        if (gt != 10) return null;
        for (JsonObject k : s.c("courses")) {
            if (!strs(k.get("courseIds")).containsAll(ids)) continue;
            for (JsonObject d : objs(k.get("subjectDiscounts"))) if (num(d, "subjectCount") == ids.size()) return d;
        }
        return null;
    }

    static JsonObject course(ApiServer s, String id) {
        JsonObject c = s.byId("courses", id);
        if (c == null) throw fail("课程不存在");
        return c;
    }

    static List<JsonObject> subCourses(ApiServer s, JsonObject c) {
        List<JsonObject> l = new ArrayList<>();
        for (String id : strs(c.get("courseIds"))) l.add(course(s, id));
        return l;
    }

    static List<JsonObject> tasks(ApiServer s, JsonObject c) {
        List<JsonObject> l = new ArrayList<>();
        if (c.has("courseIds")) for (JsonObject x : subCourses(s, c)) l.addAll(tasks(s, x));
        for (JsonObject ch : objs(c.get("chapters"))) l.addAll(objs(ch.get("tasks")));
        return l;
    }

    /** Returns {course, task, chapter} for a task id or video id, or null. */
    /** The task, exam point or question showing this video; 404 when none does. */
    static JsonObject video(ApiServer s, String vid) {
        for (JsonObject c : s.c("courses")) {
            for (JsonObject t : tasks(s, c)) {
                if (vid.equals(str(t, "vid"))) return t;
            }
        }
        JsonObject p = s.find("examPoints", x -> vid.equals(str(x, "vid")));
        if (p == null) p = s.find("questions", x -> vid.equals(str(x, "questionVid")) || vid.equals(str(x, "analysisVid")));
        if (p == null) throw new ApiError(404, "视频不存在");
        return o("vid", vid, "duration", 600);
    }

    static JsonObject[] taskById(ApiServer s, String id) {
        for (JsonObject c : s.c("courses")) {
            for (JsonObject ch : objs(c.get("chapters"))) {
                for (JsonObject t : objs(ch.get("tasks"))) if (id.equals(str(t, "id")) || id.equals(str(t, "vid"))) return new JsonObject[]{c, t, ch};
            }
        }
        return null;
    }

    /** Free, bought (by the test hook), covered by a bought class, or a VIP course with VIP granted. */
    static boolean owns(ApiServer s, JsonObject u, JsonObject c) {
        return bought(s, u, c) || u != null && bool(c, "isCharge") && num(c, "videoVipType") == 2 && s.access(u, 9, 0);
    }

    /** Owned other than through the video VIP: free and enrolled, bought, or covered by a bought class. */
    static boolean bought(ApiServer s, JsonObject u, JsonObject c) {
        if (u == null) return false;
        int id = num(c, "id");
        // A free course is the user's once enrolled (franco-course-register puts it in the study plan).
        if (!bool(c, "isCharge")) return s.find("plans", x -> num(x, "uid") == num(u, "id") && num(x, "courseId") == id) != null;
        if (s.access(u, num(c, "goodsType"), id)) return true;
        for (JsonObject t : s.c("courses")) {
            if (strs(t.get("courseIds")).contains(String.valueOf(id)) && s.access(u, num(t, "goodsType"), num(t, "id"))) return true;
        }
        return false;
    }

    static String img(ApiServer s, JsonObject c) {
        return s.base + "img/course-" + num(c, "id") + ".png";
    }

    static JsonArray teachers(ApiServer s, JsonObject c) {
        JsonArray l = a();
        for (String id : strs(c.get("teacherIds"))) l.add(s.byId("teachers", id));
        return l;
    }

    static String teacherNames(ApiServer s, JsonObject c) {
        List<String> n = new ArrayList<>();
        for (JsonElement t : teachers(s, c)) n.add(str(t.getAsJsonObject(), "nickname"));
        return String.join(",", n);
    }

    static String nick(JsonObject u) {
        return u == null ? "已注销用户" : str(u, "nickname");
    }

    static JsonObject card(ApiServer s, JsonObject c, JsonObject u) {
        int id = num(c, "id"), gt = num(c, "goodsType");
        List<JsonObject> ts = tasks(s, c);
        JsonObject live = ts.stream().filter(t -> t.has("startTime")).findFirst().orElse(null);
        JsonArray teachers = teachers(s, c), subs = a();
        for (JsonObject sub : objs(c.get("subjects"))) {
            subs.add(o("id", num(sub, "id"), "name", str(sub, "title"), "subject", str(sub, "title"), "showTime", day(ms() + 30 * 86400000L),
                    "teachingAddress", str(c, "teachingAddress")));
        }
        String name = str(c, "name"), img = img(s, c), tn = teacherNames(s, c);
        boolean own = owns(s, u, c);
        return o("id", id, "goodsId", id, "courseId", id, "trainId", gt == 2 ? String.valueOf(id) : "", "goodsType", gt, "type", gt,
                "name", name, "courseName", name, "classCourseName", name, "imgUrl", img, "courseImg", img, "trainImg", img, "classCourseImg", img,
                "priceCash", num(c, "priceCash"), "endSalePrice", num(c, "priceCash"), "vipPrice", num(c, "priceCash"), "priceCoin", 0,
                "isCharge", bool(c, "isCharge"), "bought", own, "isBuy", own, "studyCount", num(c, "studyCount"), "taskCount", ts.size(),
                "count", ts.size(), "subjectCount", Math.max(1, subs.size()), "parentTypeId", bool(c, "offline") ? 3 : num(c, "parentTypeId"), "personTypeId", num(c, "personTypeId"),
                "teacherList", teachers, "teacherName", tn, "teacherNames", tn, "teacherId", teachers.size() > 0 ? num(teachers.get(0).getAsJsonObject(), "id") : 0,
                "showTime", "共" + ts.size() + "节", "startTime", sz(live, "startTime"), "liveDay", sz(live, "liveDay"),
                "source", bool(c, "offline") ? "线下课" : gt == 2 ? "系统班" : "课程", "videoVipType", num(c, "videoVipType"),
                "goodsShow", "", "courseShow", "", "trainShow", "", "earlyName", "",
                "isEarly", false, "buyEndTime", FAR, "currentTime", ms(), "status", 1,
                "days", sz(c, "days"), "auxTextOne", sz(c, "auxTextOne"), "auxTextTwo", sz(c, "auxTextTwo"), "subList", subs);
    }

    static List<JsonObject> cards(ApiServer s, Req r, java.util.function.Predicate<JsonObject> p) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : s.c("courses")) if (p.test(c)) l.add(card(s, c, r.userOrNull()));
        return l;
    }

    static JsonObject liveItem(ApiServer s, JsonObject c, JsonObject t) {
        JsonObject teacher = teachers(s, c).size() > 0 ? teachers(s, c).get(0).getAsJsonObject() : new JsonObject();
        return o("taskId", num(t, "id"), "courseId", num(c, "id"), "goodsId", num(c, "id"), "goodsType", num(c, "goodsType"), "name", str(t, "name"),
                "goodName", str(c, "name"), "courseName", str(c, "name"), "courseImg", img(s, c), "imgUrl", img(s, c), "startTime", str(t, "startTime"),
                "liveDay", str(t, "liveDay"), "taskStatus", taskStatus(t), "teacherName", str(teacher, "nickname"), "teacherIcon", str(teacher, "icon"),
                "teacherId", num(teacher, "id"), "isCharge", bool(c, "isCharge"), "courseType", 1, "attempt", num(t, "attempt"), "videoVipType", num(c, "videoVipType"),
                "source", "直播", "durationDescription", num(t, "duration") / 60 + "分钟", "type", "1", "priceCash", num(c, "priceCash"),
                "livePhrase", t.has("time") ? str(t, "time") + "-" + java.time.LocalTime.parse(str(t, "time")).plusSeconds(num(t, "duration")) : "");
    }

    /** Live tasks: 0 not started, 1 on air, 2 ended. */
    static int taskStatus(JsonObject t) {
        if (!t.has("startTime")) return 2;
        long start;
        try {
            start = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").parse(str(t, "startTime")).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
        long now = ms();
        return now < start ? 0 : now < start + num(t, "duration") * 1000L ? 1 : 2;
    }

    static List<JsonObject> lives(ApiServer s, String label) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : s.c("courses")) {
            if (label != null && !strs(c.get("labels")).contains(label)) continue;
            for (JsonObject t : tasks(s, c)) if (t.has("startTime") && !c.has("courseIds")) l.add(liveItem(s, c, t));
        }
        l.sort(Comparator.comparing(x -> str(x, "startTime")));
        return l;
    }

    static JsonObject examTimeSet(ApiServer s) {
        String date = str(s.seed, "examDate");
        int days = (int) ((java.time.LocalDate.parse(date).toEpochDay() - java.time.LocalDate.now().toEpochDay()));
        return o("title", "距离执业兽医资格考试", "content", "考试时间：" + date, "surplusDay", Math.max(0, days), "isTitle", days <= 0, "isShow", true,
                "articleSetData", o("contentUrl", s.base + "h5/exam-news.html", "showContent", "报名与考试动态", "showImgUrl", s.base + "img/exam-news.png", "showTitle", "考情资讯"),
                "provinceSetData", o("contentUrl", s.base + "h5/exam-places.html", "showContent", "各省考点与报名地点", "showImgUrl", s.base + "img/exam-places.png", "showTitle", "省份地点"),
                "examTimeSetData", o("contentUrl", s.base + "h5/exam-calendar.html", "showContent", "考试时间：" + date, "showImgUrl", s.base + "img/exam.png", "showTitle", "考期设置"));
    }

    static boolean signed(ApiServer s, JsonObject u) {
        String today = today();
        return u != null && s.find("signs", x -> num(x, "uid") == num(u, "id") && today.equals(str(x, "day"))) != null;
    }

    static JsonArray banners(ApiServer s) {
        return a(s.c("banners"));
    }

    static List<JsonObject> specials(ApiServer s, String label) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : s.c("specials")) {
            if (label != null && !label.equals(str(x, "learningLabel"))) continue;
            JsonObject c = x.deepCopy();
            put(c, "taskNumber", strs(x.get("courseIds")).stream().mapToInt(id -> tasks(s, course(s, id)).size()).sum(),
                    "userNumber", num(x, "browseCount"), "courseIds", String.join(",", strs(x.get("courseIds"))));
            l.add(c);
        }
        return l;
    }

    static JsonObject home(ApiServer s, Req r, String label) {
        JsonObject u = r.userOrNull();
        List<JsonObject> all = cards(s, r, c -> label == null || strs(c.get("labels")).contains(label));
        List<JsonObject> courses = new ArrayList<>(), trains = new ArrayList<>(), offline = new ArrayList<>(), open = new ArrayList<>();
        for (JsonObject c : all) {
            JsonObject src = s.byId("courses", str(c, "id"));
            (bool(src, "offline") ? offline : bool(src, "open") ? open : num(src, "goodsType") == 2 ? trains : courses).add(c);
        }
        JsonArray subjects = a();
        for (JsonObject t : s.c("courseTypes")) {
            List<JsonObject> l = courses.stream().filter(c -> num(c, "parentTypeId") == num(t, "id")).toList();
            if (!l.isEmpty()) subjects.add(o("subjectType", num(t, "id"), "courseType", o("key", str(t, "typeName"), "value", str(t, "id")),
                    "courses", a(l), "Course", l.get(0)));
        }
        List<JsonObject> lives = lives(s, label);
        return o("rotationList", banners(s), "kingkongs", a(UserApi.kingkongs(s, u)), "lives", a(lives), "living", lives.stream().anyMatch(x -> num(x, "taskStatus") == 1),
                "coursePage", page(courses, r), "specialList", a(specials(s, label)), "subjects", subjects, "trainList", a(trains), "openCourseList", a(open),
                "offlineList", a(offline), "queryAppOfflineCourseListDataPage", pageOf(offline, 1, 10), "examTimeSet", examTimeSet(s),
                "currentTime", ms(), "isSign", signed(s, u), "ad", null, "fullScreens", a(),
                "offExam", null, "previewSize", lives.size());
    }

    static JsonObject kechengHome(ApiServer s, Req r, String label) {
        JsonObject u = r.userOrNull();
        List<JsonObject> l = cards(s, r, c -> (label == null || strs(c.get("labels")).contains(label)) && !bool(c, "offline")
                && (r.p("parentType") == null || r.p("parentType").equals(str(c, "parentTypeId"))));
        JsonObject p = page(l, r);
        JsonObject pg = o("records", p.get("records"), "total", l.size());
        List<JsonObject> lives = lives(s, label);
        JsonArray points = a();
        for (JsonObject m1 : s.where("examPoints", x -> num(x, "parentId") == 0)) {
            points.add(o("id", num(m1, "id"), "examPointId", num(m1, "id"), "name", str(m1, "name"), "examPointCount", children(s, m1).size(),
                    "learningCount", s.where("pointRecords", x -> under(s, s.byId("examPoints", str(x, "examPointId")), m1)).stream().map(x -> num(x, "uid")).distinct().count(), "sort", num(m1, "id"),
                    "firstExamPointId", num(m1, "id"), "teacherDataList", pointTeachers(s, m1)));
        }
        List<JsonObject> recs = u == null ? List.of() : history(s, u);
        return o("courseList", pg, "skillCourseList", pg, "openCourseList", a(l.stream().filter(c -> !bool(c, "isCharge")).toList()),
                "liveBroadcastListPreviewList", a(lives), "rotationList", banners(s), "trainList", a(l.stream().filter(c -> num(c, "goodsType") == 2).toList()),
                "examTimeSet", examTimeSet(s), "featuredKingkongAreaList", a(UserApi.kingkongs(s, u)), "currentTime", ms(),
                "isSign", signed(s, u), "unreadCount", u == null ? 0 : s.c("notices").stream().filter(n -> !UserApi.read(s, u, num(n, "id"))).count(),
                "labelType", label == null ? 0 : Integer.parseInt(label), "examPointPageConfigDataList", points,
                "learningCircleArticleDataPage", pageOf(CommunityApi.articles(s, x -> true), 1, 10), "courseRecordData", recs.isEmpty() ? null : recs.get(0));
    }

    static JsonArray conditions(ApiServer s) {
        JsonArray params = a(o("name", "全部", "value", "", "select", true));
        for (JsonObject t : s.c("courseTypes")) params.add(o("name", str(t, "typeName"), "value", str(t, "id")));
        return a(o("title", "科目", "keyId", "parentTypeId", "type", 1, "content", "", "isDefault", true, "value", "", "paramData", params,
                "queryParamDataList", a()));
    }

    /** The tabs of the offline course list (template 17, 全部线下课): one "全部分类" tab choosing a subject. */
    static JsonArray offlineConditions(ApiServer s) {
        JsonArray params = a();
        for (JsonObject t : s.c("courseTypes")) params.add(o("name", str(t, "typeName"), "value", str(t, "id")));
        JsonObject subject = o("title", "科目", "keyId", "parentTypeId", "type", 2, "paramData", params, "queryParamDataList", a());
        return a(o("title", "线下课", "queryParamDataList", a(o("content", "全部分类", "isDefault", false, "queryParamDataList", a(subject)))));
    }

    static JsonObject trainData(ApiServer s, JsonObject u, JsonObject c) {
        boolean own = owns(s, u, c);
        List<JsonObject> ts = tasks(s, c);
        JsonObject first = ts.stream().filter(t -> num(t, "attempt") == 1).findFirst().orElse(null);
        JsonObject[] ft = first == null ? null : taskById(s, str(first, "id"));
        JsonObject sv = s.seed.getAsJsonObject("service");
        return o("id", num(c, "id"), "name", str(c, "name"), "isBuy", own, "isCharge", bool(c, "isCharge"), "priceCash", num(c, "priceCash"),
                "oldCash", String.valueOf(num(c, "priceCash") * 2), "priceCoin", 0, "pricePoints", 0, "trainImg", img(s, c),
                "trainContent", str(c, "intro"), "trainBackground", img(s, c), "trainEvaluate", "", "studyCount", num(c, "studyCount"),
                "courseCount", ts.size(), "currentTime", ms(), "buyEndDate", FAR,
                "endTime", own ? expires(s, u, c) : ms() + num(c, "duration") * 86400000L, "expiredTime", expires(s, u, c), "duration", num(c, "duration"),
                "classHouseTotal", ts.size(), "classHouseProcess", (int) ts.stream().filter(t -> taskStatus(t) != 0).count(),
                "discountMoney", num(c, "videoVipType") == 2 ? num(c, "priceCash") : 0,
                "isEternal", false, "mailPrice", "0", "earlyName", "",
                "parentTypeId", num(c, "parentTypeId"), "parentTypeName", str(s.byId("courseTypes", str(c, "parentTypeId")), "typeName"),
                "personTypeId", str(c, "personTypeId"), "personTypeName", "", "status", 1, "evaluateCount", s.where("evaluates", x -> num(x, "goodsId") == num(c, "id")).size(),
                "activityPriceType", 0,
                "qrCode", str(sv, "qrCode"), "pushMessage", str(sv, "pushMessage"), "pushType", 1, "number", str(sv, "number"), "secretKey", "",
                "assistantUrl", str(sv, "assistantUrl"), "url", str(c, "url") == null ? s.base + "h5/course-" + num(c, "id") + ".html" : str(c, "url"),
                "newNodeCourseId", 0, "nextClassDesc", "", "isBuyVideoVip", s.access(u, 9, 0),
                "videoVipType", num(c, "videoVipType"), "attempt", ft != null, "attemptCourseId", ft == null ? 0 : num(ft[0], "id"),
                "attemptTaskId", ft == null ? 0 : num(ft[1], "id"));
    }

    /** The end of the user's video VIP. */
    static long vipEnd(ApiServer s, JsonObject u) {
        return term(s, u, 9, 0);
    }

    /** The end of the user's term of goods type gt (3 question membership, 5 a pack, 8 exam points, 9 video VIP) for goods id
     *  (0: any of the type), 0 without one: each paid order adds its plan's seed duration from the later of its payment and
     *  the end so far; the latest grant or redeem code opens the plan asked (goods id 0: the type's first) from its time. */
    static long term(ApiServer s, JsonObject u, int gt, int id) {
        long end = 0;
        for (JsonObject t : s.where("trades", x -> num(x, "uid") == num(u, "id") && num(x, "goodsType") == gt && num(x, "status") == OrderApi.PAID
                && (id == 0 || split(str(x, "goodsId")).contains(String.valueOf(id))))) {
            end = Math.max(end, t.get("payTime").getAsLong()) + num(OrderApi.plan(s, gt, Integer.parseInt(split(str(t, "goodsId")).get(0))), "duration") * 86400000L;
        }
        long at = granted(s, u, g -> num(g, "goodsType") == gt && (id == 0 || num(g, "goodsId") == 0 || num(g, "goodsId") == id));
        return Math.max(end, at == 0 ? 0 : at + num(OrderApi.plan(s, gt, id), "duration") * 86400000L);
    }

    /** The days of a class's period p (seed startDate to endDate, both taught), without one of course or plan x (its seed duration). */
    static long days(JsonObject p, JsonObject x) {
        return p == null ? num(x, "duration") : java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(str(p, "startDate")), java.time.LocalDate.parse(str(p, "endDate"))) + 1;
    }

    /** When the user's access to a course ends: 0 without it, with the video VIP for a course open only through it, else its
     *  duration days after it was opened: a free course by its enrolment, a paid one by the latest grant or redeem code of it,
     *  of its whole goods type or of a class holding it (a grant pays the user's order of it at that moment). */
    static long expires(ApiServer s, JsonObject u, JsonObject c) {
        if (!bought(s, u, c)) return owns(s, u, c) ? vipEnd(s, u) : 0;
        long at = bool(c, "isCharge") ? granted(s, u, g -> {
            JsonObject t = s.byId("courses", str(g, "goodsId"));
            return num(g, "goodsType") == num(c, "goodsType") && (t == c || num(g, "goodsId") == 0)
                    || t != null && num(g, "goodsType") == num(t, "goodsType") && strs(t.get("courseIds")).contains(str(c, "id"));
        }) : s.find("plans", x -> num(x, "uid") == num(u, "id") && num(x, "courseId") == num(c, "id")).get("createTime").getAsLong();
        return at + num(c, "duration") * 86400000L;
    }

    /** The time of the user's latest grant (ApiServer.grantAccess) or redeem code whose goods pass p; 0 when none does. */
    static long granted(ApiServer s, JsonObject u, java.util.function.Predicate<JsonObject> p) {
        long at = 0;
        for (String k : List.of("grants", "activations")) {
            for (JsonObject g : s.mine(k, num(u, "id"))) if (p.test(g)) at = Math.max(at, g.get("createTime").getAsLong());
        }
        return at;
    }

    /** The period of class c (seed "subjects" with a startDate and endDate) holding course x (x null: its first), or null. */
    static JsonObject period(JsonObject c, JsonObject x) {
        for (JsonObject p : objs(c == null ? null : c.get("subjects"))) {
            if (p.has("startDate") && (x == null || strs(p.get("courseIds")).contains(str(x, "id")))) return p;
        }
        return null;
    }

    static boolean starred(ApiServer s, JsonObject u, JsonObject c) {
        return u != null && s.find("cstars", x -> num(x, "uid") == num(u, "id") && num(x, "goodsId") == num(c, "id")) != null;
    }

    static JsonObject courseDetail(ApiServer s, JsonObject u, JsonObject c) {
        JsonArray subs = a();
        for (JsonObject x : subCourses(s, c)) subs.add(trainData(s, u, x));
        List<JsonObject> recs = u == null ? List.of() : history(s, u).stream().filter(h -> num(h, "courseId") == num(c, "id")).toList();
        List<JsonObject> ts = tasks(s, c);
        int gt = num(c, "goodsType");
        // A course sold only within a class (its seed "trainId") names that class; the app then buys the class.
        JsonObject train = c.has("trainId") ? course(s, str(c, "trainId")) : null;
        return put(trainData(s, u, c), "trainId", train == null ? num(c, "id") : num(train, "id"), "taskId", recs.isEmpty() ? ts.isEmpty() ? 0 : num(ts.get(0), "id") : num(recs.get(0), "taskId"),
                "courseName", str(c, "name"), "trainName", train == null ? "" : str(train, "name"), "courseImg", img(s, c), "type", gt, "status", "1",
                "courseType", bool(c, "offline") ? "3" : String.valueOf(gt), "duration", str(c, "duration"), "startTime", ms(), "buyEndTime", FAR,
                "isStar", starred(s, u, c), "isStudyProject", u != null && s.find("plans", x -> num(x, "uid") == num(u, "id") && num(x, "courseId") == num(c, "id")) != null,
                "shareUrl", s.base + "h5/course-" + num(c, "id") + ".html", "buyType", 1, "browseCount", num(c, "studyCount"),
                "newNode", recs.isEmpty() ? 0 : num(recs.get(0), "newNode"), "allDays", num(c, "duration"), "teacherNames", teacherNames(s, c),
                "teachingAddress", str(c, "teachingAddress"), "subjectList", subs, "subjectDiscountDataList", a(objs(c.get("subjectDiscounts"))),
                "goodsLabelJoinList", a(o("name", bool(c, "offline") ? "线下面授" : gt == 2 ? "系统班" : "精品课")));
    }

    static JsonObject chapters(ApiServer s, JsonObject u, JsonObject c, int only) {
        boolean own = owns(s, u, c);
        int uid = u == null ? -1 : num(u, "id");
        List<JsonObject> recs = s.mine("records", uid);
        JsonObject last = recs.stream().filter(x -> num(x, "courseId") == num(c, "id")).max(Comparator.comparingLong(x -> x.get("time").getAsLong())).orElse(null);
        JsonArray chapters = a();
        int live = 0, rec = 0, mat = 0, sort = 0;
        long allDur = 0, done = 0;
        List<JsonObject> courses = c.has("courseIds") ? subCourses(s, c) : List.of(c);
        for (JsonObject cc : courses) {
            for (JsonObject ch : objs(cc.get("chapters"))) {
                JsonArray ts = a();
                for (JsonObject t : objs(ch.get("tasks"))) {
                    int type = num(t, "taskType");
                    if (only == 3 && type != 3 || only == 2 && type != 2) continue;
                    if (type == 1) live++;
                    else if (type == 2) rec++;
                    else mat++;
                    allDur += num(t, "duration");
                    JsonObject tr = recs.stream().filter(x -> num(x, "taskId") == num(t, "id")).findFirst().orElse(null);
                    int watched = num(tr, "newNode");
                    done += Math.min(watched, num(t, "duration"));
                    // The app's chapter status: live 0 not started, 1 on air, 2 over; 3 a recording to play.
                    int status = type == 1 ? taskStatus(t) : 3;
                    JsonObject teacher = teachers(s, cc).get(0).getAsJsonObject();
                    String dur = String.format("%02d:%02d", num(t, "duration") / 60, num(t, "duration") % 60);
                    ts.add(o("taskId", num(t, "id"), "chapterId", num(ch, "id"), "taskName", str(t, "name"), "taskType", type, "attempt", num(t, "attempt"),
                            "showTime", type == 1 ? str(t, "startTime") : dur, "status", status, "taskFileUrl", type == 3 ? str(t, "file") : str(t, "vid"),
                            "isLast", last != null && num(last, "taskId") == num(t, "id"), "channelId", type == 1 ? "ch" + num(t, "id") : "",
                            "newStartTime", str(t, "startTime"), "isOpen", own || num(t, "attempt") == 1, "downloadSort", ++sort,
                            "teacherName", str(teacher, "nickname"), "teacherIcon", str(teacher, "icon"),
                            "fileSize", num(t, "duration") * 1000L, "shareUrl", s.base + "h5/task-" + num(t, "id") + ".html",
                            "torlevoDownloadInfo", type == 3 ? null : o("vid", str(t, "vid"), "duration", dur, "filesize", num(t, "duration") * 1000L, "bitrate", 1,
                                    "title", str(t, "name"), "status", 0, "total", 0, "kechengImage", img(s, c),
                                    "firstImage", img(s, c), "kechengtitle", str(c, "name"), "kechengid", num(c, "id"), "isInvalid", own ? 0 : 1,
                                    "endTime", own ? day(expires(s, u, c)) : "")));
                }
                if (ts.size() > 0) chapters.add(o("chapterId", num(ch, "id"), "chapterName", str(ch, "name"), "attempt", 0, "taskDataList", ts));
            }
        }
        JsonObject exam = c.getAsJsonObject("exam");
        boolean cert = u != null && s.find("certs", x -> num(x, "userId") == uid && num(x, "courseId") == num(c, "id")) != null;
        // No certificate: no URL (progress ring); earned: its picture; else the animation the classroom plays.
        return o("chapterTaskList", chapters, "certificateStatus", cert,
                "certificateUrl", exam == null ? "" : cert ? s.base + "img/cert-" + num(c, "id") + ".png" : s.base + "lottie/certificate.json",
                "expiredTime", expires(s, u, c), "endTime", expires(s, u, c), "duration", num(c, "duration"),
                "liveAppId", "", "liveAppSecret", "", "isCharge", bool(c, "isCharge"), "torlevoUserId", u == null ? "" : "u" + uid,
                "showEndCourseExam", exam != null && own, "currentTaskId", num(last, "taskId"), "courseImg", img(s, c),
                "courseStatisticData", o("liveCount", live, "recordCount", rec, "materialCount", mat, "allTaskCount", live + rec + mat,
                        "totalTaskPercentage", allDur == 0 ? 0 : (int) (done * 100 / allDur), "courseName", str(c, "name"),
                        "allTaskDuration", allDur, "alreadyStudyDuration", done));
    }

    static int progress(ApiServer s, JsonObject u, JsonObject c) {
        return num(chapters(s, u, c, 0).getAsJsonObject("courseStatisticData"), "totalTaskPercentage");
    }

    static JsonObject playToken(JsonObject u, String vid) {
        String t = "playsafe-" + vid + "-" + ms();
        return o("playsafe", t, "playSafe", t, "apiToken", t, "sign", "stand-in", "vid", vid, "viewerId", u == null ? "guest" : str(u, "id"));
    }

    static List<JsonObject> history(ApiServer s, JsonObject u) {
        List<JsonObject> recs = s.mine("records", num(u, "id"));
        recs.sort(Comparator.comparingLong((JsonObject x) -> x.get("time").getAsLong()).reversed());
        List<JsonObject> l = new ArrayList<>();
        List<Integer> seen = new ArrayList<>();
        for (JsonObject x : recs) {
            if (seen.contains(num(x, "courseId"))) continue;
            seen.add(num(x, "courseId"));
            JsonObject c = course(s, str(x, "courseId"));
            l.add(o("courseId", num(c, "id"), "taskId", num(x, "taskId"), "name", str(c, "name"), "imgUrl", img(s, c), "isBuy", owns(s, u, c),
                    "newNode", num(x, "newNode"), "totalTime", num(x, "totalDuration"), "surplusTime", Math.max(0, num(x, "totalDuration") - num(x, "newNode")),
                    "source", "课程", "id", num(x, "id")));
        }
        return l;
    }

    static void addPlan(ApiServer s, int uid, int courseId, int goodsType) {
        if (s.find("plans", x -> num(x, "uid") == uid && num(x, "courseId") == courseId) == null) {
            s.add("plans", o("uid", uid, "courseId", courseId, "goodsType", goodsType));
        }
    }

    static JsonObject courseTable(ApiServer s, JsonObject u, String date) {
        JsonArray l = a();
        for (JsonObject p : s.mine("plans", num(u, "id"))) {
            JsonObject c = course(s, str(p, "courseId"));
            for (JsonObject t : tasks(s, c)) {
                if (!t.has("startTime") || !str(t, "liveDay").startsWith(date)) continue;
                l.add(o("courseId", num(c, "id"), "courseName", str(c, "name"), "taskId", num(t, "id"), "taskName", str(t, "name"), "trainName", str(c, "name"),
                        "startTime", str(t, "startTime"), "liveDay", str(t, "liveDay"), "status", taskStatus(t)));
            }
        }
        return o("courseTimeList", l);
    }

    static JsonObject saveNote(ApiServer s, Req r, JsonObject n) {
        int uid = r.uid();
        if (n != null && num(n, "uid") != uid) throw fail("只能修改自己的笔记");
        String info = r.p("info");
        if ((info == null || info.trim().isEmpty()) && r.p("img") == null) throw fail("请输入笔记内容");
        JsonObject c = course(s, r.need("courseId"));
        if (n == null) n = s.add("notes", o("uid", uid, "courseId", num(c, "id")));
        put(n, "info", info == null ? "" : info, "title", r.p("title", ""), "img", r.p("img", ""), "size", r.p("size", "0"),
                "taskId", r.i("taskId", 0), "trainId", r.i("trainId", 0), "label", r.p("label", ""), "node", r.i("node", 0),
                "showNode", yes(r.p("showNode")), "ntype", noteType(r), "modified", ms());
        return o("tradeList", a(), "id", num(n, "id"));
    }

    /** Public (1) or private (2): the app sends "true"/"false", older screens the number. */
    static int noteType(Req r) {
        String t = r.p("type", "1");
        return yes(t) ? 1 : "false".equals(t) ? 2 : r.i("type", 1);
    }

    static JsonObject noteView(ApiServer s, JsonObject n, JsonObject me) {
        JsonObject u = s.user(num(n, "uid"));
        JsonObject[] ct = taskById(s, str(n, "taskId"));
        int likes = s.where("noteLikes", x -> num(x, "noteId") == num(n, "id")).size();
        boolean liked = me != null && s.find("noteLikes", x -> num(x, "noteId") == num(n, "id") && num(x, "uid") == num(me, "id")) != null;
        return o("id", num(n, "id"), "name", nick(u), "icon", str(u, "icon"), "medalIcon", str(u, "medalIcon"), "title", str(n, "title"),
                "info", str(n, "info"), "img", str(n, "img"), "creator", num(n, "uid"), "userId", num(n, "uid"), "courseId", num(n, "courseId"),
                "trainId", num(n, "trainId"), "taskId", num(n, "taskId"), "taskName", ct == null ? "" : str(ct[1], "name"),
                "createTime", n.get("createTime").getAsLong(), "lastModifyTime", n.get("modified").getAsLong(), "status", 1,
                "source", str(course(s, str(n, "courseId")), "name"), "label", str(n, "label"), "isEffective", 1, "likeCount", likes, "isLike", liked,
                "select", false, "size", fl(n, "size"), "delete", me != null && num(me, "id") == num(n, "uid"),
                "node", num(n, "node"), "showNode", bool(n, "showNode"), "version", 1, "type", num(n, "ntype") == 1);
    }

    /** A user's role (seed "roleIds"; the lecturer's is 2, a teacher's answer), 5 for a learner. */
    static int role(JsonObject u) {
        return str(u, "roleIds") != null ? num(u, "roleIds") : 5;
    }

    static JsonObject quizItem(ApiServer s, JsonObject q) {
        JsonObject u = s.user(num(q, "uid"));
        List<JsonObject> ans = s.where("canswers", x -> num(x, "questionId") == num(q, "id"));
        JsonObject best = ans.stream().filter(x -> bool(x, "adopted")).findFirst().orElse(ans.isEmpty() ? null : ans.get(ans.size() - 1));
        JsonObject au = best == null ? null : s.user(num(best, "uid"));
        return o("id", num(q, "id"), "questionTitle", str(q, "title"), "questionImg", str(q, "img"), "questionDate", str(q, "date"),
                "questionUserName", nick(u), "questionIconUrl", str(u, "icon"), "questionUserId", num(q, "uid"), "questionMedalIcon", str(u, "medalIcon"),
                "questionUserIsVip", false, "questionStatus", best == null ? "0" : "1", "answerTotal", ans.size(),
                "answerInfo", sz(best, "info"), "answerImg", sz(best, "img"),
                "answerDate", sz(best, "date"), "answerUserName", best == null ? "" : nick(au), "answerUserId", num(best, "uid"),
                "answerIconUrl", best == null ? "" : str(au, "icon"), "answerMedalIcon", "", "answerRoleId", best == null ? 5 : role(au),
                "answerStatus", best != null && bool(best, "adopted") ? 1 : 0, "courseName", str(course(s, str(q, "courseId")), "name"),
                "courseTypeName", "", "size", fl(q, "size"), "userName", nick(u));
    }

    static JsonObject evaluates(ApiServer s, Req r) {
        JsonObject me = r.userOrNull();
        int gid = r.i("goodsId", 0);
        List<JsonObject> l = new ArrayList<>();
        JsonObject mine = null;
        for (JsonObject e : s.where("evaluates", x -> num(x, "goodsId") == gid)) {
            JsonObject u = s.user(num(e, "uid"));
            JsonObject v = o("id", num(e, "id"), "userId", num(e, "uid"), "evaluateContent", str(e, "content"), "evaluateLevel", num(e, "level"),
                    "evaluateDate", str(e, "date"), "userIcon", str(u, "icon"), "userName", nick(u), "medalIcon", str(u, "medalIcon"));
            l.add(0, v);
            if (me != null && num(e, "uid") == num(me, "id")) mine = v;
        }
        return o("trainEvaluateList", page(l, r), "userTrainEvaluate", mine);
    }

    static JsonObject certSet(ApiServer s) {
        return o("backgroundUrl", s.base + "img/cert-bg.png", "certificateIcon", s.base + "img/cert.png", "certificateJson", "{}",
                "certificateTitleUrl", s.base + "img/cert-title.png", "vetMarkUrl", s.base + "img/cert-mark.png");
    }

    static List<JsonObject> children(ApiServer s, JsonObject p) {
        return s.where("examPoints", x -> num(x, "parentId") == num(p, "id"));
    }

    /** Whether exam point p is m or lies under it. */
    static boolean under(ApiServer s, JsonObject p, JsonObject m) {
        return p != null && (num(p, "id") == num(m, "id") || under(s, s.byId("examPoints", str(p, "parentId")), m));
    }

    /** The teachers of an exam point: the seed's "teacherIds" of its subject (the top of its menu). */
    static JsonArray pointTeachers(ApiServer s, JsonObject p) {
        while (num(p, "parentId") != 0) p = s.byId("examPoints", str(p, "parentId"));
        return teachers(s, p);
    }

    static boolean evaluated(ApiServer s, JsonObject u, int courseId) {
        return s.find("evaluates", x -> num(x, "uid") == num(u, "id") && num(x, "goodsId") == courseId) != null;
    }

    static JsonObject point(ApiServer s, JsonObject u, JsonObject p) {
        JsonObject m2 = s.byId("examPoints", str(p, "parentId"));
        JsonObject rec = u == null ? null : s.find("pointRecords", x -> num(x, "uid") == num(u, "id") && num(x, "examPointId") == num(p, "id"));
        // degree: how much of the lesson's video this user has watched, in percent
        return o("id", num(p, "id"), "name", str(p, "name"), "vid", str(p, "vid"), "attempt", bool(p, "attempt"), "study", rec != null,
                "degree", num(rec, "totalDuration") == 0 ? 0 : Math.min(100, num(rec, "newNode") * 100 / num(rec, "totalDuration")),
                "conditions", 1, "firstParentId", num(m2, "parentId"), "secondParentId", num(p, "parentId"));
    }

    static List<JsonObject> vipCourses(ApiServer s, JsonObject u, String personTypeId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : s.c("courses")) {
            if (num(c, "videoVipType") != 2 || personTypeId != null && !personTypeId.equals(str(c, "personTypeId"))) continue;
            JsonObject card = card(s, c, u);
            card.addProperty("priceCash", str(c, "priceCash"));
            l.add(card);
        }
        return l;
    }

    static JsonObject hot(ApiServer s, Req r) {
        JsonArray ads = a();
        for (String h : strs(s.seed.get("hotSearch"))) ads.add(o("title", h, "searchText", h, "picUrl", "", "url", "", "goodsId", 0, "goodsType", 0));
        return o("questionHotSearchList", s.seed.get("hotSearch"), "allSysHotSearchList", s.seed.get("hotSearch"), "hotSearchData", ads,
                "searchPromptText", ads.get(0), "advertisementData", null, "courseList", page(cards(s, r, c -> true), r), "currentTime", ms());
    }

    static JsonObject search(ApiServer s, Req r) {
        JsonObject u = r.userOrNull();
        String text = r.p("text", r.p("queryParam", r.p("keyword", "")));
        List<JsonObject> hits = cards(s, r, c -> str(c, "name").contains(text));
        List<JsonObject> items = new ArrayList<>(), courses = new ArrayList<>(), trains = new ArrayList<>(), offline = new ArrayList<>(), free = new ArrayList<>();
        for (JsonObject c : hits) {
            JsonObject src = s.byId("courses", str(c, "id"));
            // The app's kinds of result: 1 class, 2 course, 3 live lesson, 4 offline course.
            int type = bool(src, "offline") ? 4 : num(src, "goodsType") == 2 ? 1 : 2;
            items.add(o("type", type, type == 4 ? "offline" : type == 1 ? "train" : "course", c));
            (type == 4 ? offline : type == 1 ? trains : bool(src, "isCharge") ? courses : free).add(c);
        }
        List<JsonObject> lives = lives(s, null).stream().filter(x -> str(x, "name").contains(text) || str(x, "courseName").contains(text)).toList();
        for (JsonObject l : lives) items.add(o("type", 3, "task", l));
        List<JsonObject> qs = new ArrayList<>();
        for (JsonObject q : s.c("questions")) {
            if (str(q, "title").contains(text)) {
                qs.add(o("id", str(q, "id"), "questionHouseId", QuestionApi.houseOf(q), "questionTitle", str(q, "title"), "questionPower", 1, "source", "题库"));
            }
        }
        List<JsonObject> drugs = s.where("drugs", x -> str(x, "chineseName").contains(text) || str(x, "chineseCharacter").contains(text));
        List<JsonObject> arts = CommunityApi.articles(s, x -> str(x, "title").contains(text));
        List<JsonObject> sps = specials(s, null).stream().filter(x -> str(x, "title").contains(text)).toList();
        JsonObject all = o("courseLiveData", o("currentTime", ms(), "trainClassList", a(trains), "skillTrainList", a(courses),
                        "offlineCourseList", a(offline), "francoCourseList", a(free)), "newsTopList", a(),
                "pageDrugsGoodsData", page(drugs, r), "questionList", a(qs), "learningCircleList", page(arts, r));
        JsonObject res = all.deepCopy();
        put(res, "allQueryData", all, "courses", page(items, r), "medicals", page(drugs, r), "articles", page(arts, r), "lives", page(lives, r),
                "questions", page(qs, r), "specials", page(sps, r), "currentTime", ms());
        if (u != null && !text.isEmpty()) s.add("searches", o("uid", num(u, "id"), "text", text));
        return res;
    }
}
