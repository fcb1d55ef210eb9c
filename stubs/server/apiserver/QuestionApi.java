/*
 * Stand-in for the app's backend API (not the real service), used by the tests and the start command:
 * question bank (chapters, exams, free bank, course exercises, exam points, packs, random papers),
 * answers and results, wrong book, favourites, notes, end-of-course tests and homework.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static apiserver.ApiServer.*;

final class QuestionApi {
    /** The exam's question types by number, as the random paper set-up names them. */
    private static final String[] TYPE_NAMES = {"", "A1", "A2", "A3/A4", "B1"};

    private QuestionApi() {
    }

    static void register(ApiServer s) {
        for (String p : List.of("mobile-question-query/query-question-house-details", "special-answer/query-question-house-details",
                "mobile-question-query/query-franco-details-list")) {
            s.on("GET", p, r -> ask(s, r, byHouse(s, r.needInt("houseId")), r.needInt("houseId"), kindOf(p)));
        }
        s.on("GET", "mobile-question-query/query-customize-exam-details", r -> ask(s, r, byHouse(s, r.needInt("examId")), r.needInt("examId"), "house"));
        s.on("GET", "exam-point-answer/query-question-house-details", r -> ask(s, r, byPoint(s, r.needInt("examPointId")), r.needInt("examPointId"), "point"));
        s.on("GET", "mobile-question-query/query-question-card", r -> card(s, r, r.needInt("houseId"), "house"));
        s.on("GET", "mobile-question-query/query-exam-card", r -> card(s, r, r.needInt("examId"), "house"));
        s.on("GET", "special-answer/query-question-card", r -> card(s, r, r.needInt("houseId"), "special"));
        s.on("GET", "mobile-question-query/query-franco-card", r -> card(s, r, r.needInt("houseId"), "free"));
        s.on("GET", "exam-point-answer/query-question-card", r -> card(s, r, r.needInt("examPointId"), "point"));
        s.on("GET", "mobile-question-query/query-question-achievement", r -> achievement(s, r, r.needInt("houseId"), "house"));
        s.on("GET", "mobile-question-query/query-exam-achievement", r -> achievement(s, r, r.needInt("examId"), "house"));
        s.on("GET", "special-answer/query-question-achievement", r -> achievement(s, r, r.needInt("houseId"), "special"));
        s.on("POST", "mobile-question-operation/batch", r -> submit(s, r, "house"));
        s.on("POST", "mobile-question-operation/batch4Free", r -> submit(s, r, "free"));
        s.on("POST", "special-answer/batch", r -> submit(s, r, "special"));
        s.on("POST", "exam-point-answer/batch", r -> submit(s, r, "point"));
        s.on("POST", "mobile-study/batch", r -> {
            submit(s, r, "random");
            s.add("studies", o("uid", r.uid(), "duration", Math.max(0, r.i("duration", 0)), "type", "1", "time", ms()));
            return o("tradeList", a());
        });
        s.on("PUT", "mobile-question-operation/again-answer-question", r -> redo(s, r, "house"));
        s.on("PUT", "mobile-question-operation/again-answer-exam", r -> redo(s, r, "house"));
        s.on("PUT", "special-answer/again-answer-question", r -> redo(s, r, "special"));
        s.on("PUT", "exam-point-answer/again-answer-question", r -> {
            int uid = r.uid(), pid = r.needInt("examPointId");
            s.c("answers").removeIf(x -> num(x, "uid") == uid && "point".equals(str(x, "kind")) && num(x, "houseId") == pid);
            return o("status", true, "questionHouseId", pid);
        });
        s.on("PUT", "mobile-question-operation/reset-franco-answer", r -> {
            int uid = r.uid();
            s.c("answers").removeIf(x -> num(x, "uid") == uid && "free".equals(str(x, "kind")));
            return o("status", true);
        });
        s.on("PUT", "mobile-question-operation/reset-mode-answer/*", r -> {
            int uid = r.uid(), mode = r.idInt(0);
            s.c("answers").removeIf(x -> num(x, "uid") == uid && "house".equals(str(x, "kind")) && modeOf(s, num(x, "houseId")) == mode);
            return o("status", true);
        });
        s.on("GET", "mobile-question-query/checkout-access", r -> {
            JsonObject u = r.userOrNull(), h = s.must("houses", r.need("id"));
            boolean has = bool(h, "free") || s.access(u, 3, 0) || r.i("type", 1) == 2 && s.access(u, 5, 0);
            return o("hasAccess", has, "modeId", modeOf(s, num(h, "id")), "expiredTime", s.access(u, 3, 0) ? CourseApi.term(s, u, 3, 0) : has ? CourseApi.term(s, u, 5, 0) : 0);
        });

        s.on("GET", "mobile-question-query/query-qeustion-class/*", r -> {
            JsonObject u = r.userOrNull();
            int mode = r.idInt(0);
            JsonArray l = a();
            int[] tot = new int[3];
            for (JsonObject c : s.where("questionClasses", x -> num(x, "modeId") == mode)) {
                List<JsonObject> hs = s.where("houses", h -> num(h, "classId") == num(c, "id"));
                int[] st = new int[4];
                for (JsonObject h : hs) {
                    JsonObject hst = houseStat(s, u, num(h, "id"), "house");
                    st[0] += num(hst, "answerCount");
                    st[1] += num(hst, "rightCount");
                    st[2] += num(hst, "wrongCount");
                    st[3] += num(hst, "totalCount");
                }
                tot[0] += st[0];
                tot[1] += st[1];
                tot[2] += st[3];
                l.add(o("classId", str(c, "id"), "className", str(c, "name"), "modeId", String.valueOf(mode), "houseId", hs.isEmpty() ? 0 : num(hs.get(0), "id"),
                        "houseName", hs.isEmpty() ? "" : str(hs.get(0), "name"), "answerCount", st[0], "rightCount", st[1], "wrongCount", st[2], "totalCount", st[3], "lastNum", 0));
            }
            return o("queryQuestionClassList", l, "totalAnswerCount", tot[0], "totalRightCount", tot[1], "totalCount", tot[2], "francoRefreshTime", refresh());
        });
        s.on("GET", "mobile-question-query/query-franco-house-list", r -> {
            JsonObject u = r.userOrNull();
            JsonArray l = a();
            int[] tot = new int[3];
            for (JsonObject h : s.c("houses")) {
                if (modeOf(s, num(h, "id")) != 4) continue;
                JsonObject st = houseStat(s, u, num(h, "id"), "free");
                tot[0] += num(st, "answerCount");
                tot[1] += num(st, "rightCount");
                tot[2] += num(st, "totalCount");
                put(st, "classId", str(h, "classId"), "className", str(s.byId("questionClasses", str(h, "classId")), "name"), "modeId", "4");
                l.add(st);
            }
            return o("queryQuestionClassList", l, "totalAnswerCount", tot[0], "totalRightCount", tot[1], "totalCount", tot[2], "francoRefreshTime", refresh());
        });
        s.on("GET", "mobile-question-query/query-question-house", r -> {
            JsonObject u = r.userOrNull();
            int cls = r.needInt("classId"), mode = r.i("modeId", 0);
            // The picture and video entries send the mode number as classId too: then every house of the mode.
            boolean inMode = mode == 0 || num(s.byId("questionClasses", String.valueOf(cls)), "modeId") == mode;
            return houses(s, u, s.where("houses", h -> inMode ? num(h, "classId") == cls : modeOf(s, num(h, "id")) == mode && !h.has("courseId")), "house");
        });
        s.on("GET", "special-answer/query-question-house", r -> {
            int cid = r.needInt("courseId");
            return houses(s, r.userOrNull(), s.where("houses", h -> num(h, "courseId") == cid && modeOf(s, num(h, "id")) == 8), "special");
        });
        s.on("GET", "special-answer/query-last-answer-position", r -> o("number", num(houseStat(s, r.user(), r.needInt("houseId"), "special"), "lastNum"),
                "queryQuestionClassList", a()));
        s.on("GET", "mobile-question-query/query-question-submit", r -> {
            JsonObject u = r.user();
            int hid = r.needInt("houseId");
            JsonArray cards = card(s, r, hid, "house").getAsJsonArray("questionCardList");
            JsonArray l = a();
            cards.forEach(c -> l.add(o("questionCardType", num(c.getAsJsonObject(), "questionCardType"), "rownum", num(c.getAsJsonObject(), "index") + 1)));
            JsonObject st = houseStat(s, u, hid, "house");
            return o("questionCardDataList", a(o("questionCardTitle", "选择题", "questionCardList", l)),
                    "questionMarkingData", o("answerCount", num(st, "answerCount"), "rightCount", num(st, "rightCount"), "totalCount", num(st, "totalCount")));
        });

        s.on("GET", "mobile-question-query/query-user-question-house", r -> lastAnswer(s, r.userOrNull(), null));
        s.on("GET", "mobile-question-query/query-question-location-data", r -> lastAnswer(s, r.userOrNull(), r.p("id")));
        s.on("GET", "mobile-question-query/query-user-question-answer-list", r -> {
            JsonObject u = r.user();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject a : lastPerHouse(s, num(u, "id"))) {
                JsonObject h = s.byId("houses", str(a, "houseId"));
                if (h == null) continue;
                JsonObject q = s.byId("questions", str(a, "questionId"));
                l.add(o("houseId", num(h, "id"), "questionHouseId", num(h, "id"), "houseName", str(h, "name"), "examId", modeOf(s, num(h, "id")) == 2 ? num(h, "id") : 0,
                        "modelId", modeOf(s, num(h, "id")), "answerCount", num(houseStat(s, u, num(h, "id"), str(a, "kind")), "answerCount"),
                        "lastNum", byHouse(s, num(h, "id")).indexOf(q) + 1, "subject", str(s.byId("questionClasses", str(h, "classId")), "name"),
                        "source", str(h, "name"), "questionTitle", str(q, "title")));
            }
            return o("questionAnswerList", page(l, r));
        });

        for (String scope : List.of("house", "special", "exam")) {
            String base = scope.equals("special") ? "special-answer/" : "mobile-question-query/";
            String mid = scope.equals("exam") ? "query-question-exam-type-" : "query-question-house-type-";
            s.on("GET", base + mid + "list", r -> gatherList(s, r, inHouse(s, r, gather(s, r.uid(), r.p("type", "1"), scope))));
            s.on("GET", base + mid + "details", r -> gatherDetails(s, r, inHouse(s, r, gather(s, r.uid(), r.p("type", "1"), scope))));
        }
        s.on("GET", "mobile-question-query/query-user-all-question-list", r -> gatherList(s, r, userAll(s, r)));
        s.on("GET", "mobile-question-query/query-user-all-question-details", r -> gatherDetails(s, r, userAll(s, r)));
        s.on("PUT", "mobile-question-operation/match-delete-question-data", r -> deleteGather(s, r));
        s.on("POST", "special-answer/batch-delete-answer", r -> deleteGather(s, r));
        s.on("PUT", "mobile-question-operation/update-user-question-star", r -> {
            int uid = r.uid();
            JsonObject q = s.must("questions", r.need("questionId"));
            s.c("qstars").removeIf(x -> num(x, "uid") == uid && str(q, "id").equals(str(x, "questionId")));
            if (yes(r.need("isStar"))) {
                s.add("qstars", o("uid", uid, "questionId", str(q, "id"), "houseId", r.i("questionHouseId", houseOf(q)), "qtype", r.p("questionType", "")));
            }
            return o("userId", String.valueOf(uid));
        });
        s.on("PUT", "mobile-question-operation/update-user-question-note", r -> {
            int uid = r.uid();
            JsonObject q = s.must("questions", r.need("questionId"));
            String note = r.p("answerNote");
            s.c("qnotes").removeIf(x -> num(x, "uid") == uid && str(q, "id").equals(str(x, "questionId")));
            if (note != null && !note.trim().isEmpty()) {
                s.add("qnotes", o("uid", uid, "questionId", str(q, "id"), "houseId", r.i("houseId", houseOf(q)), "note", note, "date", now()));
            }
            return o("questionNote", o("questionId", str(q, "id"), "answerNote", note == null ? "" : note, "noteEndDate", now(), "correct", true, "answerType", 1));
        });

        s.on("GET", "mobile-question-query/query-wrong-subject", r -> {
            int uid = r.uid();
            List<JsonObject> all = s.mine("wrongs", uid);
            String today = today();
            JsonArray subjects = a();
            for (JsonObject c : s.c("questionClasses")) {
                long n = all.stream().filter(x -> num(x, "classId") == num(c, "id")).count();
                if (n > 0) subjects.add(o("subjectId", num(c, "id"), "name", str(c, "name"), "count", String.valueOf(n), "lastNum", lastNum(s, uid, num(c, "id"))));
            }
            return o("todayWrongData", o("subjectId", -1, "name", "今日错题", "count", String.valueOf(all.stream().filter(x -> today.equals(str(x, "day"))).count()),
                            "lastNum", lastNum(s, uid, -1)),
                    "totalWrongData", o("subjectId", 0, "name", "全部错题", "count", String.valueOf(all.size()), "lastNum", lastNum(s, uid, 0)),
                    "questionWrongSubjectList", subjects);
        });
        s.on("GET", "mobile-question-query/query-wrong-subject-details", r -> {
            JsonObject u = r.user();
            List<JsonObject> qs = new ArrayList<>();
            for (JsonObject w : wrongs(s, num(u, "id"), r.i("subjectId", 0))) qs.add(record(s, u, s.byId("questions", str(w, "questionId")), num(w, "houseId"), "house"));
            return wrap(page(qs, r));
        });
        s.on("PUT", "mobile-question-operation/delete-wrong-answer", r -> {
            int uid = r.uid(), sub = r.i("subjectId", 0);
            List<JsonObject> l = wrongs(s, uid, sub);
            s.c("wrongs").removeAll(l);
            return o("status", true, "answerCount", l.size());
        });
        s.on("PUT", "mobile-question-operation/update-wrong-points", r -> {
            int uid = r.uid(), sub = r.i("subjectId", 0);
            List<String> ids = r.body != null && r.body.isJsonObject() ? strs(r.body.getAsJsonObject().get("questionIds")) : split(r.p("questionIds"));
            s.c("wrongs").removeIf(x -> num(x, "uid") == uid && ids.contains(str(x, "questionId")));
            s.c("wrongPos").removeIf(x -> num(x, "uid") == uid && num(x, "subjectId") == sub);
            s.add("wrongPos", o("uid", uid, "subjectId", sub, "lastNum", r.i("lastNum", 0)));
            return o("tradeList", a());
        });

        s.on("GET", "mobile-question-query/query-customize-house-list/*", r -> {
            JsonObject u = r.userOrNull(), pack = s.must("packs", r.id(0));
            JsonArray classes = a();
            for (String cid : strs(pack.get("classIds"))) {
                JsonObject c = s.must("questionClasses", cid);
                JsonArray hs = a();
                int[] t = new int[4];
                for (JsonObject h : s.where("houses", x -> str(x, "classId").equals(cid))) {
                    JsonObject st = houseStat(s, u, num(h, "id"), "house");
                    t[0] += num(st, "answerCount");
                    t[1] += num(st, "rightCount");
                    t[2] += num(st, "wrongCount");
                    t[3] += num(st, "totalCount");
                    put(st, "examId", num(h, "id"), "examName", str(h, "name"), "classId", num(c, "id"), "audioNotesId", 0, "isLastNode", false,
                            "lastAnswerTime", "");
                    hs.add(st);
                }
                classes.add(o("classId", num(c, "id"), "className", str(c, "name"), "answerCount", t[0], "rightCount", t[1], "wrongCount", t[2],
                        "totalCount", t[3], "houseList", hs));
            }
            return o("classShowList", classes, "showType", num(pack, "showType"));
        });
        s.on("GET", "mobile-question-query/query-question-details-list", r -> {
            String title = r.p("questionTitle"), pack = r.p("customizeId");
            List<JsonObject> qs = new ArrayList<>();
            for (JsonObject q : s.c("questions")) {
                if (title != null && !str(q, "title").contains(title)) continue;
                if (pack != null && strs(s.must("packs", pack).get("classIds")).stream().noneMatch(cid -> classOf(s, houseOf(q)) == Integer.parseInt(cid))) continue;
                qs.add(q);
            }
            return ask(s, r, qs, 0, "house");
        });
        // A pack's purchase page: its picture and the buy link the app's web view catches.
        s.on("GET", "custom-question/*", r -> {
            JsonObject p = s.must("packs", r.id(0));
            String html = "<html><head><title>" + str(p, "name") + "</title></head><body><img src=\"" + str(p, "coverUrl") + "\"><p>" + str(p, "content")
                    + "</p><a href=\"" + s.base + "buy-custom-question/?id=" + num(p, "id") + "\">立即购买 ¥" + str(p, "buyMoney") + "</a></body></html>";
            return new Bytes("text/html; charset=utf-8", html.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        });
        s.on("GET", "mobile-question-query/query-customize-notes-details", r -> {
            JsonObject u = r.userOrNull();
            int hid = r.needInt("houseId");
            JsonArray notes = a();
            for (JsonObject n : s.where("cheatNotes", x -> num(x, "houseId") == hid)) {
                JsonObject rec = u == null ? null : s.find("noteRecords", x -> num(x, "uid") == num(u, "id") && num(x, "notesId") == num(n, "id"));
                notes.add(o("id", num(n, "id"), "houseId", hid, "name", str(n, "name"), "content", str(n, "content"), "sort", num(n, "sort"),
                        "state", num(rec, "state"), "isRecord", rec != null, "lastNum", 0, "audioNotesId", num(n, "id"), "delete", false,
                        "version", 1, "audioContentDataMap", audio(s, n)));
            }
            JsonObject h = s.must("houses", String.valueOf(hid));
            return o("notesDetailsList", notes, "level", 1, "questionList", pageOf(byHouse(s, hid).stream().map(q -> record(s, u, q, hid, "house")).toList(), 1, 10),
                    "cheatSheetPreviewData", o("anticipateHouseId", hid, "anticipateHouseName", str(h, "name"), "anticipateAnswerCount", byHouse(s, hid).size(),
                            "notesDetailsData", notes.size() > 0 ? notes.get(0) : null), "endCourseExamQuestionList", a());
        });
        s.on("PUT", "mobile-question-operation/insert-or-update-notes-record", r -> {
            int uid = r.uid(), nid = r.needInt("notesId");
            s.c("noteRecords").removeIf(x -> num(x, "uid") == uid && num(x, "notesId") == nid);
            s.add("noteRecords", o("uid", uid, "notesId", nid, "houseId", r.i("houseId", 0), "state", r.i("state", 1)));
            return o("status", true);
        });
        s.on("PUT", "mobile-question-operation/insert-or-update-notes-node", r -> {
            int uid = r.uid(), hid = r.needInt("houseId");
            s.c("notesNodes").removeIf(x -> num(x, "uid") == uid && num(x, "houseId") == hid);
            s.add("notesNodes", o("uid", uid, "houseId", hid, "notesId", r.i("notesId", 0), "sort", r.i("sort", 0)));
            return o("status", true);
        });

        s.on("GET", "mobile-question-query/query-mode-list-response", r -> {
            JsonArray l = a(o("modeId", "1", "modeName", "章节练习", "customizeId", "", "type", "1", "isSelect", true),
                    o("modeId", "3", "modeName", "历年真题", "customizeId", "", "type", "1"),
                    o("modeId", "2", "modeName", "模拟考试", "customizeId", "", "type", "1"));
            for (JsonObject p : s.c("packs")) l.add(o("modeId", "", "modeName", str(p, "name"), "customizeId", str(p, "id"), "type", "2"));
            return o("queryModeIdDataList", l);
        });
        s.on("GET", "mobile-question-query/query-param-mode-data", r -> {
            int t = r.i("templateId", 0);
            return o("queryParamDataList", t >= 1 && t <= 8 ? conditions(s, r, t) : t == 17 ? CourseApi.offlineConditions(s) : t == 15 ? circleConditions() : CourseApi.conditions(s),
                    "templateId", r.p("templateId", ""));
        });
        s.on("GET", "mobile-question-query/query-question-hot-search-list", r -> o("questionHotSearchList", s.seed.get("hotSearch")));
        s.on("GET", "mobile-question-query/query-question-list", r -> {
            String title = r.p("questionTitle", "");
            int mode = r.i("modeId", 0);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject q : s.c("questions")) {
                // A question stands in several houses: the mode's tab finds it in its house of that mode.
                int house = houseOf(q);
                for (String h : strs(q.get("houseIds"))) {
                    if (mode > 0 && modeOf(s, house) != mode) house = Integer.parseInt(h);
                }
                if (!str(q, "title").contains(title) || mode > 0 && modeOf(s, house) != mode) continue;
                l.add(o("id", str(q, "id"), "questionHouseId", house, "questionTitle", str(q, "title"), "questionPower", 1,
                        "source", str(s.byId("houses", String.valueOf(house)), "name")));
            }
            JsonObject p = page(l, r);
            return o("questionList", p, "totalQuestionDataList", p);
        });
        s.on("GET", "mobile-question-query/query-question-random-set", r -> {
            JsonArray l = a();
            for (JsonObject c : s.c("questionClasses")) {
                int[] n = new int[5];
                for (JsonObject q : s.c("questions")) if (classOf(s, houseOf(q)) == num(c, "id")) n[typeOf(q)]++;
                if (n[1] + n[2] + n[3] + n[4] > 0) l.add(o("classId", str(c, "id"), "className", str(c, "name"), "oneCount", n[1], "twoCount", n[2],
                        "threeCount", n[3], "fourCount", n[4]));
            }
            return o("initCount", String.valueOf(s.c("questions").size()), "questionTypeCountList", l);
        });
        s.on("GET", "mobile-question-query/query-question-type-random-list", r -> {
            member(s, r);
            List<String> cls = split(r.need("classIds"));
            List<JsonObject> l = new ArrayList<>();
            String[] keys = {"questionTypeOne", "questionTypeTwo", "questionTypeThree", "questionTypeFour"};
            for (int t = 1; t <= 4; t++) {
                int want = r.i(keys[t - 1], 0), tt = t;
                s.c("questions").stream().filter(q -> cls.contains(String.valueOf(classOf(s, houseOf(q)))) && Math.min(4, num(q, "type")) == tt).limit(want).forEach(l::add);
            }
            return ask(s, r, l, 0, "random");
        });
        s.on("GET", "mobile-question-query/query-system-random-question-list", r -> {
            member(s, r);
            return ask(s, r, s.c("questions").stream().filter(q -> num(q, "type") < 5).limit(r.i("randomType", 1) == 2 ? 100 : 50).toList(), 0, "random");
        });
        s.on("GET", "mobile-question-query/query-question-random-practice-list", r -> {
            member(s, r);
            return ask(s, r, s.c("questions").stream().filter(q -> num(q, "type") < 5).toList(), 0, "random");
        });
        s.on("GET", "question-outline-type/query-question-outline-type", r -> {
            JsonArray types = a();
            for (JsonObject t : s.c("outlineTypes")) {
                types.add(o("id", str(t, "id"), "name", str(t, "name"), "parentId", "0", "sort", str(t, "id"), "childrenlist", t.get("outlines")));
            }
            return o("queryOutlineTypeDataList", a(o("name", "考试大纲", "questionOutlineTypes", types)), "sort", 1, "menuList", a());
        });
        s.on("GET", "question-outline/query-question-outline-list", r -> {
            JsonObject t = s.must("outlineTypes", r.need("typeId"));
            JsonArray l = t.getAsJsonArray("outlines");
            return o("queryOutlineDataPage", o("records", l, "total", l.size(), "size", l.size(), "searchCount", true));
        });
        s.on("GET", "question-buy-config/query-buy-config-list", r -> {
            JsonObject u = r.userOrNull();
            JsonArray packs = a();
            for (JsonObject p : s.c("packs")) packs.add(o("id", num(p, "id"), "name", str(p, "name"), "buyMoney", str(p, "buyMoney"), "oldMoney", str(p, "buyMoney"), "duration", num(p, "duration")));
            JsonArray buys = UserApi.systemUserBuys(s, u);
            return o("buyConfigList", a(s.c("buyConfigs")), "customizeQuestionConfigs", packs, "questionBuyData",
                    o("expiredTime", s.access(u, 3, 0) ? CourseApi.term(s, u, 3, 0) : 0, "userIcon", sz(u, "icon"), "userName", sz(u, "nickname"), "userBuyQuestionList", buys));
        });

        s.on("GET", "course-query/query-end-course-exam-house-data/*", r -> {
            JsonObject u = r.user(), c = CourseApi.course(s, r.id(0));
            JsonObject exam = c.getAsJsonObject("exam");
            if (exam == null) throw fail("该课程没有结课测试");
            int hid = num(exam, "houseId"), n = byHouse(s, hid).size();
            List<JsonObject> tries = s.where("certTries", x -> num(x, "uid") == num(u, "id") && num(x, "houseId") == hid);
            return o("courseName", str(c, "name"), "eachQuestionScore", num(exam, "questionScore"), "examCount", tries.size(), "examTime", num(exam, "examTime"),
                    "passCount", tries.stream().filter(x -> bool(x, "pass")).count(), "passLine", num(exam, "passLine"), "questionCount", n,
                    "questionHouseId", hid, "status", tries.stream().anyMatch(x -> bool(x, "pass")));
        });
        s.on("GET", "course-query/query-end-course-exam-question-list/*", r -> {
            // The app sends the test's questionHouseId here.
            JsonObject u = r.user(), c = s.find("courses", x -> x.has("exam") && num(x.getAsJsonObject("exam"), "houseId") == r.idInt(0));
            if (c == null || !CourseApi.owns(s, u, c)) throw fail("请先购买课程");
            int hid = num(c.getAsJsonObject("exam"), "houseId");
            JsonObject res = ask(s, r, byHouse(s, hid), hid, "cert");
            res.add("endCourseExamQuestionList", res.getAsJsonObject("questionList").get("records"));
            return res;
        });
        s.on("POST", "course-query/batch-add-question-answer", r -> {
            JsonObject u = r.user(), res = submit(s, r, "cert");
            int hid = num(res, "questionHouseId");
            JsonObject c = s.find("courses", x -> x.has("exam") && num(x.getAsJsonObject("exam"), "houseId") == hid);
            if (c == null) throw fail("测试不存在");
            res.addProperty("score", num(res, "rightQuestionCount") * num(c.getAsJsonObject("exam"), "questionScore"));
            boolean pass = num(res, "score") >= num(c.getAsJsonObject("exam"), "passLine");
            s.add("certTries", o("uid", num(u, "id"), "houseId", hid, "score", num(res, "score"), "pass", pass));
            if (pass && s.find("certs", x -> num(x, "userId") == num(u, "id") && num(x, "courseId") == num(c, "id")) == null) {
                JsonObject cert = s.add("certs", o("userId", num(u, "id"), "courseId", num(c, "id"), "courseName", str(c, "name"), "userName", str(u, "nickname"),
                        "issueDate", ms(), "status", true, "sort", 1, "qrUrl", s.base + "img/qr.png", "signUrl", s.base + "img/sign.png"));
                cert.addProperty("certificateNumber", "VET" + num(cert, "id"));
            }
            put(res, "courseId", num(c, "id"), "status", pass, "receiveCertificateStatus", pass, "examTime", num(c.getAsJsonObject("exam"), "examTime"));
            return res;
        });

        s.on("GET", "app-course-homework/get-homework-question-detail/*", r -> {
            JsonObject u = r.user(), hw = s.must("homeworks", r.id(0));
            JsonArray l = a();
            int i = 0;
            for (JsonObject q : byHouse(s, num(hw, "houseId"))) {
                JsonObject ans = s.find("hwAnswers", x -> num(x, "uid") == num(u, "id") && num(x, "homeworkId") == num(hw, "id") && str(q, "id").equals(str(x, "questionId")));
                l.add(o("id", str(q, "id"), "questionTitle", str(q, "title"), "questionType", num(q, "type") == 5 ? 3 : num(q, "type"), "questionHouseId", num(hw, "houseId"), "sort", ++i,
                        "questionAnswerList", options(q), "answer", str(q, "answer"), "analysis", str(q, "analysis"), "questionScore", num(hw, "questionScore"),
                        "userAnswer", sz(ans, "userAnswer"), "userScore", num(ans, "userScore"),
                        "isCorrect", ans != null && bool(ans, "right"), "comment", sz(ans, "comment"),
                        "questionTitleMediaUrlList", a(), "questionAnswerMediaUrlList", ans == null ? a() : ans.get("media"),
                        "answerVideoIdList", a(), "analysisVideoIdList", a()));
            }
            return o("appHomeworkQuestionDetailDataList", l);
        });
        s.on("POST", "app-course-homework/add-normal-question-answer", r -> {
            JsonObject u = r.user();
            hwAnswer(s, u, r.body == null || !r.body.isJsonObject() ? null : r.body.getAsJsonObject());
            return o("homeworkBreakRecordData", o("improveDuration", ""));
        });
        s.on("POST", "app-course-homework/add-brush-question-answer", r -> {
            JsonObject u = r.user();
            if (r.body == null || !r.body.isJsonObject()) throw fail("参数 appHomeworkQuestionAnswerDataList 不能为空");
            JsonObject b = r.body.getAsJsonObject();
            List<JsonObject> l = objs(b.get("appHomeworkQuestionAnswerDataList"));
            if (l.isEmpty()) throw fail("请先作答");
            int score = 0, hwId = 0;
            for (JsonObject x : l) {
                JsonObject a = hwAnswer(s, u, x);
                score += num(a, "userScore");
                hwId = num(a, "homeworkId");
            }
            int hid = hwId;
            // the record: the best score, then the shortest time (milliseconds) at it
            JsonObject best = s.where("brush", x -> num(x, "uid") == num(u, "id") && num(x, "homeworkId") == hid).stream()
                    .max(Comparator.comparingInt((JsonObject x) -> num(x, "score")).thenComparingInt(x -> -num(x, "duration"))).orElse(null);
            long dur = b.has("duration") ? b.get("duration").getAsLong() : 0;
            s.add("brush", o("uid", num(u, "id"), "homeworkId", hid, "score", score, "duration", dur));
            // seconds taken off the record at no lower score; empty when none (the app shows the record dialog unless it is empty)
            long shorter = best == null || score < num(best, "score") ? 0 : (num(best, "duration") - dur) / 1000;
            return o("homeworkBreakRecordData", o("improveDuration", shorter > 0 ? String.valueOf(shorter) : "",
                    "improveScore", best == null ? score : Math.max(0, score - num(best, "score"))));
        });
        s.on("GET", "app-course-homework/query-brush-rank/*", r -> {
            JsonObject u = r.user();
            int hid = r.idInt(0);
            List<JsonObject> best = new ArrayList<>();
            for (JsonObject b : s.where("brush", x -> num(x, "homeworkId") == hid)) {
                JsonObject cur = best.stream().filter(x -> num(x, "uid") == num(b, "uid")).findFirst().orElse(null);
                if (cur == null || num(b, "score") > num(cur, "score")) {
                    best.remove(cur);
                    best.add(b);
                }
            }
            best.sort(Comparator.comparingInt((JsonObject x) -> num(x, "score")).reversed());
            JsonArray l = a();
            JsonObject mine = null;
            for (int i = 0; i < best.size(); i++) {
                JsonObject bu = s.user(num(best.get(i), "uid"));
                JsonObject v = o("rankNo", i + 1, "icon", str(bu, "icon"), "nickName", CourseApi.nick(bu), "score", num(best.get(i), "score"),
                        "duration", String.valueOf(num(best.get(i), "duration")));
                l.add(v);
                if (num(best.get(i), "uid") == num(u, "id")) mine = v;
            }
            return o("homeworkRankDataList", l, "userHomeworkRankData", mine);
        });
        s.on("GET", "app-course-homework/query-new-offline-course-homework-list", r -> {
            JsonObject u = r.user();
            int cid = r.needInt("courseId");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject hw : s.where("homeworks", x -> num(x, "courseId") == cid)) {
                List<JsonObject> ans = s.where("hwAnswers", x -> num(x, "uid") == num(u, "id") && num(x, "homeworkId") == num(hw, "id"));
                l.add(o("id", num(hw, "id"), "name", str(hw, "name"), "houseId", num(hw, "houseId"), "type", num(hw, "type"), "endTime", hw.get("endTime").getAsLong(),
                        "questionCount", byHouse(s, num(hw, "houseId")).size(), "answerCount", ans.size(), "score", ans.stream().mapToInt(x -> num(x, "userScore")).sum(),
                        "status", hw.get("endTime").getAsLong() < ms() ? 2 : ans.isEmpty() ? 0 : 1, "userCompletedCount", ans.size(), "newNode", ans.size(),
                        "answerDuration", 0));
            }
            return o("appCourseHomeworkDataPage", page(l, r));
        });
    }

    // ---- questions and houses ----

    static String kindOf(String path) {
        return path.startsWith("special") ? "special" : path.contains("franco") ? "free" : "house";
    }

    static int houseOf(JsonObject q) {
        List<String> h = strs(q.get("houseIds"));
        return h.isEmpty() ? 0 : Integer.parseInt(h.get(0));
    }

    static List<JsonObject> byHouse(ApiServer s, int houseId) {
        return s.where("questions", q -> strs(q.get("houseIds")).contains(String.valueOf(houseId)));
    }

    static List<JsonObject> byPoint(ApiServer s, int pointId) {
        return s.where("questions", q -> num(q, "examPointId") == pointId);
    }

    static int classOf(ApiServer s, int houseId) {
        return num(s.byId("houses", String.valueOf(houseId)), "classId");
    }

    static int modeOf(ApiServer s, int houseId) {
        return num(s.byId("questionClasses", String.valueOf(classOf(s, houseId))), "modeId");
    }

    /** The free bank's next weekly refresh (the start of next week, Monday first), as the app reads it. */
    static String refresh() {
        return day(refreshAt()) + " 00:00:00";
    }

    static long refreshAt() {
        return UserApi.startOf(UserApi.span(java.time.LocalDate.now(), "5")[1].plusDays(1));
    }

    static void member(ApiServer s, Req r) {
        if (!s.access(r.user(), 3, 0)) throw fail("开通题库会员后可使用该功能");
    }

    static JsonArray options(JsonObject q) {
        JsonArray l = a();
        List<String> opts = strs(q.get("options"));
        for (int i = 0; i < opts.size(); i++) {
            l.add(o("optionItem", String.valueOf((char) ('A' + i)), "optionDetail", opts.get(i), "answerImg", "", "optionMedia", ""));
        }
        return l;
    }

    static JsonObject lastAnswer(ApiServer s, int uid, String kind, int houseId, String qid) {
        return s.find("answers", x -> num(x, "uid") == uid && kind.equals(str(x, "kind")) && num(x, "houseId") == houseId && qid.equals(str(x, "questionId")));
    }

    static int answered(ApiServer s, int uid, String kind, List<JsonObject> qs) {
        int n = 0;
        for (JsonObject q : qs) if (s.find("answers", x -> num(x, "uid") == uid && kind.equals(str(x, "kind")) && str(q, "id").equals(str(x, "questionId"))) != null) n++;
        return n;
    }

    /** One question as the app's AskRecords, with this user's last answer, star and note. */
    static JsonObject record(ApiServer s, JsonObject u, JsonObject q, int houseId, String kind) {
        int uid = u == null ? -1 : num(u, "id");
        JsonObject a = lastAnswer(s, uid, kind, houseId, str(q, "id"));
        JsonObject note = s.find("qnotes", x -> num(x, "uid") == uid && str(q, "id").equals(str(x, "questionId")));
        JsonObject h = s.byId("houses", String.valueOf(houseId == 0 || kind.equals("point") ? houseOf(q) : houseId));
        JsonObject p = s.byId("examPoints", str(q, "examPointId"));
        boolean access = h != null && bool(h, "free") || s.access(u, 3, 0) || kind.equals("point") && (p != null && bool(p, "attempt") || s.access(u, 8, 0));
        return o("id", str(q, "id"), "questionHouseId", houseId == 0 ? houseOf(q) : houseId, "questionTitle", str(q, "title"), "questionType", TYPE_NAMES[typeOf(q)],
                "questionAnswerList", options(q), "answer", str(q, "answer"), "analysis", str(q, "analysis"), "analysisRichText", str(q, "analysis"),
                "analysisAuxiliary", "", "analysisImgUrl", "", "imageUrl", sz(q, "image"), "examPointId", num(q, "examPointId"), "examinationPoint", sz(p, "name"),
                "fallibilityAnswer", "", "hasAccess", access, "userAnswer", sz(a, "userAnswer"), "historyAnswer", sz(a, "userAnswer"),
                "answerTime", sz(a, "time"), "count", num(a, "count"), "rightCount", num(a, "rightCount"),
                "totalCount", num(a, "count"), "status", a != null && bool(a, "right"),
                "isStar", s.find("qstars", x -> num(x, "uid") == uid && str(q, "id").equals(str(x, "questionId"))) != null,
                "answerNote", sz(note, "note"), "noteEndDate", sz(note, "date"),
                "source", sz(h, "name"), "subject", h == null ? "" : str(s.byId("questionClasses", str(h, "classId")), "name"),
                "videoAnalysisChannelId", sz(q, "analysisVid"), "videoQuestionChannelId", sz(q, "questionVid"));
    }

    /** A cheat note read aloud in each voice the player offers, keyed by the voice mode (0 boy, 1 girl, 2 dialect), each as long as the seed says. */
    static JsonObject audio(ApiServer s, JsonObject n) {
        JsonObject m = new JsonObject();
        List<String> lengths = strs(n.get("audioLengths"));
        for (int v = 0; v < lengths.size(); v++) {
            m.add(String.valueOf(v), o("audioLength", Integer.parseInt(lengths.get(v)), "audioUrl", s.base + "h5/audio-" + num(n, "id") + "-" + v + ".mp3", "name", str(n, "name"), "voice", v));
        }
        return m;
    }

    static JsonObject wrap(JsonObject page) {
        return o("questionList", page, "level", 1, "notesDetailsList", a(), "cheatSheetPreviewData", null, "endCourseExamQuestionList", a());
    }

    static JsonObject ask(ApiServer s, Req r, List<JsonObject> qs, int houseId, String kind) {
        JsonObject u = r.userOrNull();
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject q : qs) l.add(record(s, u, q, houseId, kind));
        return wrap(page(l, r));
    }

    /** Answer card: questionCardType 0 not answered, 1 right, 2 wrong. */
    static JsonObject card(ApiServer s, Req r, int houseId, String kind) {
        JsonObject u = r.userOrNull();
        List<JsonObject> qs = kind.equals("point") ? byPoint(s, houseId) : byHouse(s, houseId);
        JsonArray l = a();
        for (int i = 0; i < qs.size(); i++) {
            JsonObject a = u == null ? null : lastAnswer(s, num(u, "id"), kind, houseId, str(qs.get(i), "id"));
            l.add(o("index", i, "questionCardType", a == null ? 0 : bool(a, "right") ? 1 : 2));
        }
        return o("questionCardList", l);
    }

    static JsonObject houseStat(ApiServer s, JsonObject u, int houseId, String kind) {
        int uid = u == null ? -1 : num(u, "id");
        List<JsonObject> qs = byHouse(s, houseId);
        List<JsonObject> ans = s.where("answers", x -> num(x, "uid") == uid && kind.equals(str(x, "kind")) && num(x, "houseId") == houseId);
        int right = (int) ans.stream().filter(x -> bool(x, "right")).count();
        JsonObject h = s.byId("houses", String.valueOf(houseId));
        return o("houseId", houseId, "houseName", sz(h, "name"), "totalCount", qs.size(), "answerCount", ans.size(), "rightCount", right,
                "wrongCount", ans.size() - right, "lastNum", lastPosition(s, ans, qs),
                "noteCount", (int) s.c("qnotes").stream().filter(x -> num(x, "uid") == uid && num(x, "houseId") == houseId).count(),
                "questionStarCount", (int) s.c("qstars").stream().filter(x -> num(x, "uid") == uid && num(x, "houseId") == houseId).count());
    }

    /** Where the latest of these answers stands among the questions, counted from 1; 0 with no answer. */
    static int lastPosition(ApiServer s, List<JsonObject> answers, List<JsonObject> qs) {
        JsonObject last = answers.stream().max(Comparator.comparingLong(x -> x.get("at").getAsLong())).orElse(null);
        return last == null ? 0 : qs.indexOf(s.byId("questions", str(last, "questionId"))) + 1;
    }

    static JsonObject houses(ApiServer s, JsonObject u, List<JsonObject> hs, String kind) {
        JsonArray l = a();
        for (JsonObject h : hs) l.add(houseStat(s, u, num(h, "id"), kind));
        return o("queryQuestionClassList", l, "number", l.size());
    }

    static JsonObject achievement(ApiServer s, Req r, int houseId, String kind) {
        JsonObject u = r.user();
        JsonObject st = houseStat(s, u, houseId, kind);
        JsonObject d = o("answerCount", num(st, "answerCount"), "rightCount", num(st, "rightCount"), "wrongCount", num(st, "wrongCount"),
                "totalCount", num(st, "totalCount"), "noteCount", num(st, "noteCount"), "starCount", num(st, "questionStarCount"));
        JsonObject h = s.byId("houses", String.valueOf(houseId));
        return o("isPower", h != null && bool(h, "free") || s.access(u, 3, 0), "questionAchievementData", d, "questionMarkingData", d);
    }

    static boolean right(JsonObject q, String userAnswer) {
        if (num(q, "type") >= 5 || userAnswer == null) return false;
        char[] a = str(q, "answer").toUpperCase().replaceAll("[^A-Z]", "").toCharArray(), b = userAnswer.toUpperCase().replaceAll("[^A-Z]", "").toCharArray();
        java.util.Arrays.sort(a);
        java.util.Arrays.sort(b);
        return java.util.Arrays.equals(a, b);
    }

    /** Stores a batch of answers (right/wrong decided here from the seed's answer) and returns AnswerBean fields. */
    static JsonObject submit(ApiServer s, Req r, String kind) {
        JsonObject u = r.user();
        if (r.body == null || !r.body.isJsonObject()) throw fail("参数 questionAnswerList 不能为空");
        JsonObject b = r.body.getAsJsonObject();
        List<JsonObject> list = objs(b.get("questionAnswerList"));
        if (list.isEmpty()) throw fail("参数 questionAnswerList 不能为空");
        int right = 0, house = num(b, "questionHouseId");
        for (JsonObject x : list) {
            JsonObject q = s.must("questions", str(x, "questionId"));
            int hid = kind.equals("point") ? num(x, "examPointId") : num(x, "houseId") > 0 ? num(x, "houseId") : house > 0 ? house : houseOf(q);
            house = house == 0 ? hid : house;
            String ua = str(x, "userAnswer");
            boolean ok = right(q, ua);
            right += ok ? 1 : 0;
            JsonObject a = lastAnswer(s, num(u, "id"), kind, hid, str(q, "id"));
            if (a == null) a = s.add("answers", o("uid", num(u, "id"), "kind", kind, "houseId", hid, "questionId", str(q, "id"), "count", 0, "rightCount", 0));
            put(a, "userAnswer", ua == null ? "" : ua, "right", ok, "time", now(), "at", ms() * 1000 + num(a, "id") % 1000,
                    "count", num(a, "count") + 1, "rightCount", num(a, "rightCount") + (ok ? 1 : 0));
            if (!ok && num(q, "type") < 5 && !kind.equals("cert")
                    && s.find("wrongs", w -> num(w, "uid") == num(u, "id") && str(q, "id").equals(str(w, "questionId"))) == null) {
                s.add("wrongs", o("uid", num(u, "id"), "questionId", str(q, "id"), "houseId", houseOf(q), "classId", classOf(s, houseOf(q)), "day", today()));
            }
        }
        int total = kind.equals("point") ? byPoint(s, house).size() : byHouse(s, house).size();
        return o("answerCount", list.size(), "questionCount", Math.max(total, list.size()), "rightQuestionCount", right, "questionHouseId", house,
                "score", right * 100 / Math.max(1, Math.max(total, list.size())), "status", true, "courseId", 0);
    }

    static JsonObject redo(ApiServer s, Req r, String kind) {
        int uid = r.uid();
        String p = r.p("houseId", r.p("examId", r.p("id")));
        int hid;
        if (p != null) {
            hid = Integer.parseInt(p);
        } else {
            JsonObject last = s.where("answers", x -> num(x, "uid") == uid && kind.equals(str(x, "kind"))).stream()
                    .max(Comparator.comparingLong(x -> x.get("at").getAsLong())).orElse(null);
            hid = num(last, "houseId");
        }
        s.c("answers").removeIf(x -> num(x, "uid") == uid && kind.equals(str(x, "kind")) && num(x, "houseId") == hid);
        return o("status", true, "questionHouseId", hid, "answerCount", 0);
    }

    static List<JsonObject> lastPerHouse(ApiServer s, int uid) {
        List<JsonObject> all = s.where("answers", x -> num(x, "uid") == uid && !"random".equals(str(x, "kind")) && !"point".equals(str(x, "kind")));
        all.sort(Comparator.comparingLong((JsonObject x) -> x.get("at").getAsLong()).reversed());
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : all) if (l.stream().noneMatch(x -> num(x, "houseId") == num(a, "houseId"))) l.add(a);
        return l;
    }

    static JsonObject lastAnswer(ApiServer s, JsonObject u, String questionId) {
        JsonObject data = null;
        List<JsonObject> last = u == null ? List.of() : lastPerHouse(s, num(u, "id"));
        JsonObject q = questionId == null ? null : s.byId("questions", questionId);
        int hid = q != null ? houseOf(q) : last.isEmpty() ? 0 : num(last.get(0), "houseId");
        JsonObject h = s.byId("houses", String.valueOf(hid));
        if (h != null) {
            JsonObject st = houseStat(s, u, hid, last.isEmpty() ? "house" : str(last.get(0), "kind"));
            JsonObject lq = q != null ? q : s.byId("questions", str(last.get(0), "questionId"));
            data = o("subject", str(s.byId("questionClasses", str(h, "classId")), "name"), "houseName", str(h, "name"), "houseId", hid,
                    "examId", modeOf(s, hid) == 2 ? hid : 0, "showType", modeOf(s, hid), "answerCount", num(st, "answerCount"),
                    "questionTitle", str(lq, "title"), "content", str(h, "name"), "lastNum", q != null ? byHouse(s, hid).indexOf(q) + 1 : num(st, "lastNum"));
        }
        int uid = u == null ? -1 : num(u, "id");
        boolean member = s.access(u, 3, 0);
        JsonArray packs = a();
        for (JsonObject p : s.c("packs")) {
            packs.add(o("id", num(p, "id"), "name", str(p, "name"), "showType", num(p, "showType"), "isOpen", s.access(u, 5, num(p, "id")), "open", s.access(u, 5, num(p, "id")),
                    "buyMoney", str(p, "buyMoney"), "coverUrl", s.base + "custom-question/" + num(p, "id"), "imgUrl", str(p, "imgUrl"), "mailPrice", str(p, "mailPrice"),
                    "isMail", bool(p, "isMail"), "content", str(p, "content"), "studyCount", num(p, "studyCount"),
                    "expiredTime", s.access(u, 5, num(p, "id")) ? CourseApi.term(s, u, 5, num(p, "id")) : 0));
        }
        List<JsonObject> stars = new ArrayList<>(), wrongs = new ArrayList<>();
        for (JsonObject x : s.mine("qstars", uid)) stars.add(record(s, u, s.byId("questions", str(x, "questionId")), num(x, "houseId"), "house"));
        for (JsonObject x : wrongs(s, uid, 0)) wrongs.add(record(s, u, s.byId("questions", str(x, "questionId")), num(x, "houseId"), "house"));
        JsonArray imgs = a();
        for (JsonObject b : s.c("banners")) imgs.add(b);
        return o("lastAnswerData", data, "breakpointData", data, "hasAccess", member, "customizePower", s.access(u, 5, 0),
                "expiredTime", member ? CourseApi.term(s, u, 3, 0) : 0, "surplusTime", refreshAt() - ms(), "imgList", imgs,
                "customizeHouseList", packs, "popWindow", null, "floatWindow", null, "queryKeyWord", "搜索题目",
                "questionStarCount", stars.size(), "questionWrongCount", wrongs.size(), "questionNoteCount", s.mine("qnotes", uid).size(),
                "userStarQuestionHouseDataList", a(stars), "userWrongQuestionHouseDataList", a(wrongs), "francoRefreshTime", refresh());
    }

    static List<JsonObject> wrongs(ApiServer s, int uid, int subjectId) {
        String today = today();
        return s.where("wrongs", x -> num(x, "uid") == uid && (subjectId == 0 || subjectId == -1 && today.equals(str(x, "day")) || num(x, "classId") == subjectId));
    }

    static int lastNum(ApiServer s, int uid, int subjectId) {
        JsonObject p = s.find("wrongPos", x -> num(x, "uid") == uid && num(x, "subjectId") == subjectId);
        return num(p, "lastNum");
    }

    /** The collection a list type reads: 3 and 6 notes, 2 and 5 wrong ones, anything else favourites. */
    static String collection(String type) {
        return "3".equals(type) || "6".equals(type) ? "qnotes" : "2".equals(type) || "5".equals(type) ? "wrongs" : "qstars";
    }

    /** A user's gathered questions of a list type; scope limits to course-exercise or exam houses. */
    static List<JsonObject> gather(ApiServer s, int uid, String type, String scope) {
        String coll = collection(type);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : s.where(coll, x -> num(x, "uid") == uid)) {
            int mode = modeOf(s, num(x, "houseId"));
            if (scope.equals("special") != (mode == 8) || scope.equals("exam") && mode != 2) continue;
            l.add(x);
        }
        return l;
    }

    static List<JsonObject> userAll(ApiServer s, Req r) {
        int uid = r.uid();
        String kw = r.p("keyword"), type = r.p("type", "1");
        if (kw == null && ("7".equals(type) || "8".equals(type))) return userAll(s, Integer.parseInt(type));
        if (kw == null) return gather(s, uid, type, "house");
        int mode = r.i("modeId", 0);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : gather(s, uid, type, "house")) {
            JsonObject q = s.byId("questions", str(x, "questionId"));
            if (!str(q, "title").contains(kw) || mode > 0 && strs(q.get("houseIds")).stream().noneMatch(h -> modeOf(s, Integer.parseInt(h)) == mode)) continue;
            l.add(x);
        }
        return l;
    }

    /** 7 hot questions (collected by the most users), 8 easy-wrong ones (answered wrong by the most users), over every user. */
    static List<JsonObject> userAll(ApiServer s, int template) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject q : s.c("questions")) {
            long n = (template == 7 ? s.c("qstars").stream() : s.c("answers").stream().filter(a -> !bool(a, "right")))
                    .filter(a -> str(q, "id").equals(str(a, "questionId"))).map(a -> num(a, "uid")).distinct().count();
            if (n > 0) l.add(o("questionId", str(q, "id"), "houseId", houseOf(q), "n", (int) n));
        }
        l.sort(Comparator.comparingInt((JsonObject x) -> num(x, "n")).reversed());
        return l;
    }

    /** A question's exam type number (1 A1 ... 4 B1), as TYPE_NAMES names it. */
    static int typeOf(JsonObject q) {
        return Math.min(4, Math.max(1, num(q, "type")));
    }

    /** A chapter's own list (本章收藏/错题/笔记): the items whose question stands in the requested house. */
    static List<JsonObject> inHouse(ApiServer s, Req r, List<JsonObject> items) {
        String hid = r.p("houseId", r.p("examId"));
        if (hid == null || Integer.parseInt(hid) <= 0) return items;
        return items.stream().filter(x -> strs(s.byId("questions", str(x, "questionId")).get("houseIds")).contains(hid)).toList();
    }

    /** The items of the subjects (classId) and question types (questionType) the user picked in the list's filters. */
    static List<JsonObject> picked(ApiServer s, Req r, List<JsonObject> items) {
        List<String> cls = split(r.p("classId")), types = split(r.p("questionType"));
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : items) {
            JsonObject q = s.byId("questions", str(x, "questionId"));
            if (!cls.isEmpty() && !cls.contains(String.valueOf(classOf(s, num(x, "houseId"))))) continue;
            if (!types.isEmpty() && !types.contains(String.valueOf(typeOf(q)))) continue;
            l.add(x);
        }
        return l;
    }

    /** The tabs of the collected study-circle list (template 15, 学习圈): one sort tab. */
    static JsonArray circleConditions() {
        JsonArray sorts = a(o("name", "默认排序", "value", "1"), o("name", "最新收藏", "value", "2"));
        return a(o("title", "学习圈", "queryParamDataList", a(o("content", "默认排序", "isDefault", true,
                "queryParamDataList", a(o("title", "排序", "keyId", "sortType", "type", 6, "paramData", sorts))))));
    }

    /** A question list's filter tabs (as the list screens read them): the subjects and question types found in this user's list of that template. */
    static JsonArray conditions(ApiServer s, Req r, int template) {
        String[] names = {"", "本章收藏", "本章错题", "本章笔记", "我的收藏", "我的错题", "我的笔记", "热点试题", "易错试题"};
        JsonObject u = r.userOrNull();
        List<JsonObject> items = template >= 7 ? userAll(s, template) : u == null ? List.of() : gather(s, num(u, "id"), String.valueOf(template), "house");
        JsonArray subjects = a(), types = a();
        List<Integer> classIds = new ArrayList<>(), typeIds = new ArrayList<>();
        for (JsonObject x : items) {
            int c = classOf(s, num(x, "houseId")), t = typeOf(s.byId("questions", str(x, "questionId")));
            if (!classIds.contains(c)) {
                classIds.add(c);
                subjects.add(o("name", str(s.byId("questionClasses", String.valueOf(c)), "name"), "value", String.valueOf(c)));
            }
            if (!typeIds.contains(t)) {
                typeIds.add(t);
                types.add(o("name", TYPE_NAMES[t] + "题型", "value", String.valueOf(t)));
            }
        }
        return a(o("title", names[template], "queryParamDataList", a(
                o("content", "全部科目", "isDefault", false, "queryParamDataList", a(o("title", "科目", "keyId", "classId", "type", 3, "paramData", subjects))),
                o("content", "更多筛选", "isDefault", false, "queryParamDataList", a(o("title", "题型", "keyId", "questionType", "type", 3, "paramData", types))))));
    }

    static JsonObject gatherList(ApiServer s, Req r, List<JsonObject> items) {
        JsonObject u = r.user();
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : picked(s, r, items)) {
            JsonObject rec = record(s, u, s.byId("questions", str(x, "questionId")), num(x, "houseId"), "house");
            l.add(o("id", str(rec, "id"), "questionTitle", str(rec, "questionTitle"), "questionHouseId", num(rec, "questionHouseId"), "answer", str(rec, "answer"),
                    "answerNote", str(rec, "answerNote"), "noteEndDate", str(rec, "noteEndDate"), "questionPower", 1, "source", str(rec, "source"),
                    "count", x.has("n") ? num(x, "n") : num(rec, "count"), "questionAnswerList", rec.get("questionAnswerList")));
        }
        return o("questionMenuList", page(l, r));
    }

    static JsonObject gatherDetails(ApiServer s, Req r, List<JsonObject> items) {
        JsonObject u = r.user();
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : picked(s, r, items)) l.add(record(s, u, s.byId("questions", str(x, "questionId")), num(x, "houseId"), "house"));
        return wrap(page(l, r));
    }

    static JsonObject deleteGather(ApiServer s, Req r) {
        int uid = r.uid();
        List<String> ids = r.body != null && r.body.isJsonObject() && r.body.getAsJsonObject().get("questionIds") != null
                && r.body.getAsJsonObject().get("questionIds").isJsonArray() ? strs(r.body.getAsJsonObject().get("questionIds")) : split(r.need("questionIds"));
        String coll = collection(r.p("type", "1"));
        s.c(coll).removeIf(x -> num(x, "uid") == uid && ids.contains(str(x, "questionId")));
        return o("status", true, "answerCount", ids.size());
    }

    static JsonObject hwAnswer(ApiServer s, JsonObject u, JsonObject x) {
        if (x == null) throw fail("请先作答");
        JsonObject hw = s.must("homeworks", str(x, "homeworkId"));
        if (hw.get("endTime").getAsLong() < ms()) throw fail("配套作业已截止");
        JsonObject q = s.must("questions", str(x, "questionId"));
        String ua = str(x, "userAnswer");
        boolean ok = right(q, ua);
        s.c("hwAnswers").removeIf(y -> num(y, "uid") == num(u, "id") && num(y, "homeworkId") == num(hw, "id") && str(q, "id").equals(str(y, "questionId")));
        return s.add("hwAnswers", o("uid", num(u, "id"), "homeworkId", num(hw, "id"), "questionId", str(q, "id"), "userAnswer", ua == null ? "" : ua,
                "right", ok, "userScore", ok ? num(hw, "questionScore") : 0, "comment", num(q, "type") >= 5 ? "待老师批改" : "",
                "media", x.has("questionAnswerMediaUrlList") && x.get("questionAnswerMediaUrlList").isJsonArray() ? x.get("questionAnswerMediaUrlList") : a()));
    }
}
