/*
 * Stand-in for the app's backend API (not the real service), used by the tests and the start command:
 * the community (posts, comments, replies, likes, stars, follows, topics, messages, reports) and the
 * learning circle (labels, albums, articles, article comments and stars).
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static apiserver.ApiServer.*;

final class CommunityApi {
    private CommunityApi() {
    }

    static void register(ApiServer s) {
        s.on("GET", "app-community/get-plaza-dynamic-data", r -> o("pageAppCommunityTduData", page(posts(s, r, p -> true), r)));
        s.on("GET", "app-community/get-attention-dynamic-data", r -> {
            int uid = r.uid();
            return o("pageAppCommunityTduData", page(posts(s, r, p -> follows(s, uid, num(p, "uid"))), r));
        });
        s.on("GET", "app-community/get-topic-detail-dynamic-data", r -> {
            String tid = r.need("topicId");
            return o("pageAppCommunityTduData", page(posts(s, r, p -> strs(p.get("topicIds")).contains(tid)), r));
        });
        s.on("GET", "app-community/query-personal-user-dynamic", r -> {
            int uid = r.needInt("userId");
            return o("pageAppCommunityTduData", page(posts(s, r, p -> num(p, "uid") == uid), r));
        });
        s.on("GET", "app-community/query-personal-user-likes", r -> {
            int uid = r.needInt("userId");
            return o("pageAppCommunityTduData", page(posts(s, r, p -> s.find("likes", x -> num(x, "uid") == uid && num(x, "type") == 1 && num(x, "typeId") == num(p, "id")) != null), r));
        });
        s.on("GET", "app-community/query-personal-user-star", r -> {
            int uid = r.needInt("userId");
            return o("pageAppCommunityTduData", page(posts(s, r, p -> s.find("pstars", x -> num(x, "uid") == uid && num(x, "dynamicId") == num(p, "id")) != null), r));
        });
        s.on("GET", "app-community/get-dynamic-detail", r -> {
            JsonObject p = s.must("posts", r.need("dynamicId"));
            p.addProperty("views", num(p, "views") + 1);
            return o("appCommunityTduData", post(s, p, r.userOrNull()));
        });
        s.on("GET", "app-community/get-dynamic-detail-comment-data", r -> {
            JsonObject me = r.userOrNull();
            int did = num(s.must("posts", r.need("dynamicId")), "id");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : s.where("comments", x -> num(x, "dynamicId") == did)) l.add(0, comment(s, c, me));
            return o("pageAppCommunityDynamicUcData", page(l, r), "count", l.size());
        });
        s.on("GET", "app-community/get-comment-detail-reply-data", r -> {
            JsonObject me = r.userOrNull(), c = s.must("comments", r.need("commentId"));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : s.where("replies", x -> num(x, "commentId") == num(c, "id"))) l.add(reply(s, x, me));
            return o("appCommunityTduData", comment(s, c, me), "pageAppCommunityCommentDetailUrData", page(l, r), "count", l.size());
        });
        s.on("GET", "app-community/get-topic-detail/*", r -> {
            JsonObject t = s.must("topics", r.id(0));
            t.addProperty("views", num(t, "views") + 1);
            JsonObject d = topic(s, t);
            d.addProperty("dynamicIdStr", String.join(",", s.where("posts", p -> strs(p.get("topicIds")).contains(str(t, "id"))).stream().map(p -> str(p, "id")).toList()));
            return o("appCommunityTopicData", d);
        });
        s.on("GET", "app-community/get-albums-topic-list", r -> {
            JsonArray first = a(), second = a(), all = a(), albums = a();
            for (JsonObject t : s.c("topics")) {
                (num(t, "type") == 1 ? first : second).add(topic(s, t));
                all.add(topic(s, t));
            }
            for (JsonObject f : s.c("firstLabels")) albums.add(f);
            return o("firstAppCommunityTopicDataList", first, "secondAppCommunityTopicDataList", second, "appCommunityTopicDataList", all, "appCommunityAlbumsDataList", albums);
        });
        s.on("GET", "app-community/get-all-official-topic", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject t : s.c("topics")) l.add(topic(s, t));
            return o("pageAppCommunityTopicData", page(l, r));
        });
        s.on("GET", "app-community/get-publish-topic-data", r -> {
            String name = r.p("topicName", "");
            JsonArray l = a();
            for (JsonObject t : s.c("topics")) if (str(t, "name").contains(name)) l.add(topic(s, t));
            return o("appCommunityTopicDataList", l, "count", l.size());
        });
        s.on("GET", "app-community/get-all-unread-message-count", r -> {
            JsonObject u = r.user();
            int like = unread(s, u, "likes"), comment = unread(s, u, "comment"), att = unread(s, u, "attention"), star = unread(s, u, "star");
            return o("attentionUnreadMessage", att, "commentUnreadMessage", comment, "starUnreadMessage", star, "likeTotalCount", String.valueOf(like),
                    "count", like + comment + att + star);
        });
        for (String kind : List.of("likes", "comment", "attention", "star")) {
            String key = "appCommunityMessage" + Character.toUpperCase(kind.charAt(0)) + kind.substring(1) + "DataPage";
            s.on("GET", "app-community/query-message-" + kind, r -> {
                JsonObject u = r.user();
                List<JsonObject> l = messages(s, u, kind);
                s.c("seen").removeIf(x -> num(x, "uid") == num(u, "id") && kind.equals(str(x, "kind")));
                s.add("seen", o("uid", num(u, "id"), "kind", kind, "at", ms()));
                JsonObject d = o(key, page(l, r));
                for (String k : List.of("star", "attention", "comment")) d.addProperty(k + "UnreadMessage", unread(s, u, k));
                return d;
            });
        }
        s.on("GET", "app-community/query-personal-user-attention", r -> {
            JsonObject me = r.userOrNull();
            int uid = r.needInt("userId");
            boolean fans = r.i("type", 1) == 1; // the list's tabs: 1 粉丝, 2 关注
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject f : s.where("follows", x -> num(x, fans ? "targetId" : "uid") == uid)) {
                JsonObject o = s.user(num(f, fans ? "uid" : "targetId"));
                if (o == null) continue;
                int oid = num(o, "id");
                l.add(o("appCommunityUserData", userData(s, o, me), "isAttention", me != null && follows(s, num(me, "id"), oid),
                        "appPersonalAttentionData", o("userId", oid, "dynamicNumber", s.mine("posts", oid).size(),
                                "vermicelliNumber", s.where("follows", x -> num(x, "targetId") == oid).size(), "status", status(s, me, oid))));
            }
            return o("appCommunityPersonalAttentionDataPage", page(l, r));
        });
        s.on("GET", "app-community/query-personal-user-information", r -> {
            JsonObject me = r.userOrNull(), u = s.user(r.needInt("userId"));
            if (u == null) throw fail("用户不存在");
            int id = num(u, "id");
            return o("appCommunityUserData", userData(s, u, me), "isAttention", me != null && follows(s, num(me, "id"), id), "ipInfo", ip(u),
                    "vermicelliNumber", String.valueOf(s.where("follows", x -> num(x, "targetId") == id).size()),
                    "attentionNumber", String.valueOf(s.mine("follows", id).size()),
                    "beLikesNumber", String.valueOf(likesReceived(s, id)));
        });

        s.on("POST", "app-community/publish-dynamic", r -> {
            JsonObject u = r.user();
            String content = r.p("content", "").trim();
            List<String> imgs = r.body != null && r.body.isJsonObject() ? strs(r.body.getAsJsonObject().get("imgUrlList")) : split(r.p("imgUrlList"));
            if (content.isEmpty() && imgs.isEmpty()) throw fail("请输入动态内容");
            JsonArray topics = a();
            Matcher m = Pattern.compile("#[^#\\s|]+").matcher(content);
            while (m.find()) {
                String name = m.group();
                JsonObject t = s.find("topics", x -> name.equals(str(x, "name")));
                if (t != null) topics.add(num(t, "id"));
            }
            JsonObject p = s.add("posts", o("uid", num(u, "id"), "content", content, "imgUrlList", a(imgs), "topicIds", topics));
            return o("appCommunityTduData", post(s, p, u));
        });
        s.on("POST", "app-community/publish-comment", r -> {
            JsonObject u = r.user(), p = s.must("posts", r.need("dynamicId"));
            String content = r.need("content").trim();
            if (content.isEmpty()) throw fail("请输入评论内容");
            JsonObject c = s.add("comments", o("dynamicId", num(p, "id"), "uid", num(u, "id"), "content", content));
            return o("appCommunityTduData", comment(s, c, u));
        });
        s.on("POST", "app-community/publish-comment-reply", r -> {
            JsonObject u = r.user(), c = s.must("comments", r.need("commentId"));
            String content = r.need("content").trim();
            if (content.isEmpty()) throw fail("请输入回复内容");
            JsonObject x = s.add("replies", o("commentId", num(c, "id"), "dynamicId", num(c, "dynamicId"), "uid", num(u, "id"), "content", content,
                    "toUserId", r.i("toUserId", num(c, "uid"))));
            return o("appCommunityTduData", reply(s, x, u));
        });
        s.on("POST", "app-community/report", r -> {
            int uid = r.uid();
            s.add("reports", o("uid", uid, "type", r.needInt("type"), "typeId", r.needInt("typeId"), "reason", r.need("reason")));
            return o("count", 1);
        });
        s.on("DELETE", "app-community/delete-dynamic/*", r -> {
            int uid = r.uid();
            JsonObject p = s.must("posts", r.id(0));
            if (num(p, "uid") != uid) throw fail("只能删除自己的动态");
            s.c("posts").remove(p);
            s.c("comments").removeIf(x -> num(x, "dynamicId") == num(p, "id"));
            s.c("replies").removeIf(x -> num(x, "dynamicId") == num(p, "id"));
            return o("count", 0);
        });
        s.on("DELETE", "app-community/delete-comment/*", r -> {
            int uid = r.uid();
            JsonObject c = s.must("comments", r.id(0));
            if (num(c, "uid") != uid && num(s.byId("posts", str(c, "dynamicId")), "uid") != uid) throw fail("只能删除自己的评论");
            s.c("comments").remove(c);
            s.c("replies").removeIf(x -> num(x, "commentId") == num(c, "id"));
            return o("count", 0);
        });
        s.on("DELETE", "app-community/delete-comment-reply/*", r -> {
            int uid = r.uid();
            JsonObject x = s.must("replies", r.id(0));
            if (num(x, "uid") != uid && num(s.byId("posts", str(x, "dynamicId")), "uid") != uid) throw fail("只能删除自己的回复");
            s.c("replies").remove(x);
            return o("count", 0);
        });
        s.on("POST", "community-likes/insert", r -> like(s, r, true));
        s.on("DELETE", "community-likes/delete-likes", r -> like(s, r, false));
        s.on("POST", "community-star/insert", r -> star(s, r, true));
        s.on("DELETE", "community-star/delete-star", r -> star(s, r, false));
        s.on("POST", "community-attention/insert", r -> follow(s, r));
        s.on("PUT", "community-attention/update", r -> follow(s, r));

        s.on("GET", "learning-circle/query-first-label", r -> {
            JsonArray rot = a();
            for (JsonObject x : s.where("articles", x -> bool(x, "banner"))) rot.add(o("articleId", num(x, "id"), "bannerUrl", str(x, "picUrl"), "title", str(x, "title")));
            return o("firstLabelDataList", a(s.c("firstLabels")), "learningCircleRotationDataList", rot, "learningCircleAlbumDataList", albums(s, null),
                    "learningCircleArticleDataList", page(articles(s, x -> true), r), "showKeyWord", "搜索文章");
        });
        s.on("GET", "learning-circle/query-content", r -> {
            String fid = r.p("firstLabelId");
            return o("learningCircleAlbumDataList", albums(s, fid), "firstLabelDataList", a(s.c("firstLabels")),
                    "learningCircleArticleDataList", page(articles(s, x -> fid == null || fid.equals(str(s.byId("albums", str(x, "albumId")), "firstLabelId"))), r));
        });
        s.on("GET", "learning-circle/query-all-Album/*", r -> o("learningCircleAlbumDataList", albums(s, r.id(0)), "firstLabelDataList", a(s.c("firstLabels"))));
        s.on("GET", "learning-circle/query-album-detail-data", r -> {
            JsonObject al = s.must("albums", r.need("secondLabelId")), me = r.userOrNull();
            JsonObject d = album(s, al);
            boolean star = me != null && s.find("astars", x -> num(x, "uid") == num(me, "id") && num(x, "type") == 0 && num(x, "targetId") == num(al, "id")) != null;
            put(d, "isStar", star, "star", star, "shareUrl", s.base + "h5/album-" + num(al, "id") + ".html",
                    "learningCircleArticleDataList", page(articles(s, x -> num(x, "albumId") == num(al, "id")), r));
            return d;
        });
        s.on("GET", "learning-circle/query-article-detail-data", r -> {
            JsonObject ar = s.must("articles", r.need("articleId")), me = r.userOrNull();
            ar.addProperty("readCount", num(ar, "readCount") + 1);
            JsonObject al = s.byId("albums", str(ar, "albumId"));
            boolean star = me != null && s.find("astars", x -> num(x, "uid") == num(me, "id") && num(x, "type") == 1 && num(x, "targetId") == num(ar, "id")) != null;
            JsonObject d = articleComments(s, r, ar);
            for (String k : List.of("title", "subtitle", "author", "picUrl")) d.addProperty(k, str(ar, k));
            put(d, "articleContent", str(ar, "content"), "createDate", day(ar.has("createTime") ? ar.get("createTime").getAsLong() : ms()),
                    "readCount", String.valueOf(num(ar, "readCount")), "album", num(al, "id"), "secondLabelId", num(al, "id"), "secondLabelName", str(al, "secondLabelName"),
                    "albumArticleReadCountComment", str(album(s, al), "articleReadCountComment"),
                    "albumArticleCountComment", str(album(s, al), "articleCountComment"),
                    "shareUrl", s.base + "h5/article-" + num(ar, "id") + ".html", "isStar", star, "star", star);
            return d;
        });
        s.on("GET", "learning-circle/query-article-detail-comment-data", r -> articleComments(s, r, s.must("articles", r.need("articleId"))));
        s.on("POST", "learning-circle/insert-article-comment", r -> {
            JsonObject u = r.user(), ar = s.must("articles", r.need("articleId"));
            String content = r.need("commentContent").trim();
            if (content.isEmpty()) throw fail("请输入评论内容");
            s.add("acomments", o("uid", num(u, "id"), "articleId", num(ar, "id"), "content", content));
            return fabulous(s, u, num(ar, "id"), 1, 0);
        });
        s.on("POST", "learning-circle/update-article-comment-like-data", r -> {
            int type = r.i("type", 1);
            JsonObject u = r.user(), c = s.must(type == 2 ? "areplies" : "acomments", r.need("commentId"));
            JsonObject ac = type == 2 ? s.must("acomments", str(c, "commentId")) : c;
            s.c("alikes").removeIf(x -> num(x, "uid") == num(u, "id") && num(x, "type") == type && num(x, "commentId") == num(c, "id"));
            if (yes(r.p("like", "1"))) s.add("alikes", o("uid", num(u, "id"), "type", type, "commentId", num(c, "id")));
            return fabulous(s, u, num(ac, "articleId"), type, num(c, "id"));
        });
        s.on("GET", "learning-circle/update-user-album-article-star", r -> {
            JsonObject u = r.user();
            int id = r.needInt("albumArticleId"), type = r.i("type", 1);
            s.must(type == 0 ? "albums" : "articles", String.valueOf(id));
            s.c("astars").removeIf(x -> num(x, "uid") == num(u, "id") && num(x, "type") == type && num(x, "targetId") == id);
            if (yes(r.p("status", "1"))) s.add("astars", o("uid", num(u, "id"), "type", type, "targetId", id));
            return fabulous(s, u, type == 1 ? id : 0, 1, 0);
        });
        s.on("GET", "learning-circle/query-user-album-article-star-list", r -> {
            JsonObject u = r.user();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject st : s.mine("astars", num(u, "id"))) {
                boolean art = num(st, "type") == 1;
                JsonObject t = s.byId(art ? "articles" : "albums", str(st, "targetId"));
                if (t == null) continue;
                JsonObject al = art ? s.byId("albums", str(t, "albumId")) : t, ad = album(s, al);
                l.add(0, o("starId", num(st, "id"), "albumArticleId", num(t, "id"), "albumArticleName", art ? str(t, "title") : str(t, "secondLabelName"),
                        "type", num(st, "type"), "imgUrl", art ? str(t, "picUrl") : str(t, "secondLabelPicUrl"), "labelId", num(al, "firstLabelId"),
                        "labelName", str(s.byId("firstLabels", str(al, "firstLabelId")), "firstLabelName"), "secondLabelId", num(al, "id"),
                        "secondLabelName", str(al, "secondLabelName"), "readCountDesc", art ? num(t, "readCount") + "次阅读" : str(ad, "articleReadCountComment"),
                        "commentCountDesc", (art ? s.where("acomments", x -> num(x, "articleId") == num(t, "id")).size() : 0) + "条评论",
                        "articleCount", s.where("articles", x -> num(x, "albumId") == num(al, "id")).size()));
            }
            return o("uerAlbumArticleStarList", page(l, r), "currentTime", ms());
        });
        s.on("PUT", "learning-circle/batch-delete-article-star", r -> {
            int uid = r.uid();
            List<String> ids = split(r.need("articleStarIds"));
            s.c("astars").removeIf(x -> num(x, "uid") == uid && ids.contains(str(x, "id")));
            return o("status", 1, "msg", "删除成功");
        });
    }

    static String time(JsonObject x) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(x.get("createTime").getAsLong()));
    }

    /** How the viewer and another user follow each other: 1 neither, 2 they follow me, 3 I follow them, 4 both. */
    static int status(ApiServer s, JsonObject me, int other) {
        boolean mine = me != null && follows(s, num(me, "id"), other), theirs = me != null && follows(s, other, num(me, "id"));
        return mine ? (theirs ? 4 : 3) : theirs ? 2 : 1;
    }

    static boolean follows(ApiServer s, int uid, int target) {
        return s.find("follows", x -> num(x, "uid") == uid && num(x, "targetId") == target) != null;
    }

    static int likes(ApiServer s, int type, int id) {
        return s.where("likes", x -> num(x, "type") == type && num(x, "typeId") == id).size();
    }

    static boolean liked(ApiServer s, JsonObject me, int type, int id) {
        return me != null && s.find("likes", x -> num(x, "uid") == num(me, "id") && num(x, "type") == type && num(x, "typeId") == id) != null;
    }

    static JsonObject owner(ApiServer s, int type, int id) {
        return s.byId(type == 1 ? "posts" : type == 2 ? "comments" : "replies", String.valueOf(id));
    }

    static int likesReceived(ApiServer s, int uid) {
        int n = 0;
        for (JsonObject l : s.c("likes")) {
            JsonObject t = owner(s, num(l, "type"), num(l, "typeId"));
            if (t != null && num(t, "uid") == uid) n++;
        }
        return n;
    }

    static JsonObject userData(ApiServer s, JsonObject u, JsonObject me) {
        return userData(s, u, me, 0);
    }

    /** A user as shown beside a post; author tells whether they wrote the post in view (authorId its writer). */
    static JsonObject userData(ApiServer s, JsonObject u, JsonObject me, int authorId) {
        int id = num(u, "id");
        JsonObject medal = s.find("medals", x -> str(x, "code").equals(str(u, "medalCode")));
        return o("userId", String.valueOf(id), "nickname", str(u, "nickname"), "icon", str(u, "icon"), "medalIcon", str(u, "medalIcon"),
                "medalCode", num(medal, "id"), "author", id == authorId,
                "beAttention", me != null && follows(s, num(me, "id"), id), "delete", false,
                "isVip", s.access(u, 9, 0));
    }

    /** Where the user is, as the circle shows it: the region of their profile. */
    static String ip(JsonObject u) {
        String region = str(u, "locationOne");
        return region == null || region.isEmpty() ? "未知" : region;
    }

    static JsonObject who(ApiServer s, JsonObject u, JsonObject me, int authorId) {
        return u == null ? o("userId", "0", "nickname", "已注销用户", "delete", true) : userData(s, u, me, authorId);
    }

    static JsonObject topic(ApiServer s, JsonObject t) {
        return o("topicId", num(t, "id"), "name", str(t, "name"), "remark", str(t, "remark"), "coverUrl", str(t, "coverUrl"), "type", num(t, "type"),
                "comments", s.where("posts", p -> strs(p.get("topicIds")).contains(str(t, "id"))).size(), "pageView", num(t, "views"));
    }

    static JsonObject post(ApiServer s, JsonObject p, JsonObject me) {
        int id = num(p, "id");
        JsonObject au = s.user(num(p, "uid"));
        JsonArray topics = a();
        for (String tid : strs(p.get("topicIds"))) {
            JsonObject t = s.byId("topics", tid);
            if (t != null) topics.add(topic(s, t));
        }
        boolean star = me != null && s.find("pstars", x -> num(x, "uid") == num(me, "id") && num(x, "dynamicId") == id) != null;
        int comments = s.where("comments", x -> num(x, "dynamicId") == id).size() + s.where("replies", x -> num(x, "dynamicId") == id).size();
        List<String> icons = new ArrayList<>();
        for (JsonObject x : s.where("likes", x -> num(x, "type") == 1 && num(x, "typeId") == id)) icons.add(0, sz(s.user(num(x, "uid")), "icon"));
        return o("appCommunityDynamicData", o("dynamicId", id, "content", str(p, "content"), "imgUrlList", p.get("imgUrlList"), "iconList", a(icons),
                        "comments", comments, "likes", likes(s, 1, id), "stars", s.where("pstars", x -> num(x, "dynamicId") == id).size(), "shares", String.valueOf(num(p, "shares")),
                        "showLikes", liked(s, me, 1, id), "showStar", star, "showTime", time(p), "sticky", bool(p, "sticky"),
                        "shareUrl", s.base + "h5/dynamic-" + id + ".html", "ipInfo", ip(au), "videoUrls", "", "videoImgUrls", ""),
                "appCommunityUserData", who(s, au, me, num(p, "uid")), "topicDataList", topics,
                "ipInfo", ip(au), "isAttention", au != null && me != null && follows(s, num(me, "id"), num(au, "id")));
    }

    static List<JsonObject> posts(ApiServer s, Req r, Predicate<JsonObject> p) {
        JsonObject me = r.userOrNull();
        List<JsonObject> l = new ArrayList<>(s.where("posts", p));
        l.sort(Comparator.comparing((JsonObject x) -> !bool(x, "sticky")).thenComparing(x -> -x.get("createTime").getAsLong()));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : l) out.add(post(s, x, me));
        return out;
    }

    static JsonObject comment(ApiServer s, JsonObject c, JsonObject me) {
        int id = num(c, "id");
        JsonObject au = s.user(num(c, "uid"));
        int writer = num(s.byId("posts", str(c, "dynamicId")), "uid");
        return o("appCommunityCommentData", o("commentId", id, "content", str(c, "content"), "likes", likes(s, 2, id), "showLikes", liked(s, me, 2, id),
                        "replies", s.where("replies", x -> num(x, "commentId") == id).size(), "showTime", time(c), "toUserId", "",
                        "toUserAccount", "", "ipInfo", ip(au)),
                "appCommunityUserData", who(s, au, me, writer), "ipInfo", ip(au));
    }

    static JsonObject reply(ApiServer s, JsonObject x, JsonObject me) {
        int id = num(x, "id");
        JsonObject au = s.user(num(x, "uid")), to = s.user(num(x, "toUserId"));
        return o("appCommunityCommentReplyData", o("replyId", id, "commentId", num(x, "commentId"), "content", str(x, "content"), "likes", likes(s, 3, id),
                        "showLikes", liked(s, me, 3, id), "showTime", time(x), "toUserId", str(x, "toUserId"),
                        "toUserAccount", sz(to, "nickname"), "ipInfo", ip(au)),
                "appCommunityUserData", who(s, au, me, num(s.byId("posts", str(x, "dynamicId")), "uid")), "ipInfo", ip(au));
    }

    static JsonObject like(ApiServer s, Req r, boolean add) {
        int uid = r.uid(), type = r.needInt("type"), id = r.needInt("typeId");
        if (owner(s, type, id) == null) throw fail("内容不存在或已删除");
        s.c("likes").removeIf(x -> num(x, "uid") == uid && num(x, "type") == type && num(x, "typeId") == id);
        if (add) s.add("likes", o("uid", uid, "type", type, "typeId", id));
        return o("count", likes(s, type, id));
    }

    static JsonObject star(ApiServer s, Req r, boolean add) {
        int uid = r.uid();
        JsonObject p = s.must("posts", r.need("dynamicId"));
        s.c("pstars").removeIf(x -> num(x, "uid") == uid && num(x, "dynamicId") == num(p, "id"));
        if (add) s.add("pstars", o("uid", uid, "dynamicId", num(p, "id")));
        return o("count", s.where("pstars", x -> num(x, "dynamicId") == num(p, "id")).size());
    }

    static JsonObject follow(ApiServer s, Req r) {
        JsonObject me = r.user();
        int uid = num(me, "id"), target = r.needInt("beAttentionId");
        if (target == uid) throw fail("不能关注自己");
        if (s.user(target) == null) throw fail("用户不存在");
        boolean now = !follows(s, uid, target);
        if (now) s.add("follows", o("uid", uid, "targetId", target));
        else s.c("follows").removeIf(x -> num(x, "uid") == uid && num(x, "targetId") == target);
        return o("appCommunityTduData", o("isAttention", now, "appCommunityUserData", userData(s, s.user(target), me)), "count", now ? 1 : 0);
    }

    static List<JsonObject> messages(ApiServer s, JsonObject u, String kind) {
        int uid = num(u, "id");
        List<JsonObject> l = new ArrayList<>();
        switch (kind) {
            case "likes" -> {
                for (JsonObject x : s.c("likes")) {
                    JsonObject t = owner(s, num(x, "type"), num(x, "typeId"));
                    if (t == null || num(t, "uid") != uid || num(x, "uid") == uid) continue;
                    l.add(message(s, u, x, "appLikesMessageData", num(x, "type"), num(x, "typeId"), t));
                }
            }
            case "comment" -> {
                for (JsonObject c : s.c("comments")) {
                    JsonObject p = s.byId("posts", str(c, "dynamicId"));
                    if (p != null && num(p, "uid") == uid && num(c, "uid") != uid) l.add(message(s, u, c, "appCommentMessageData", 1, num(c, "id"), c));
                }
                for (JsonObject x : s.c("replies")) {
                    if (num(x, "toUserId") == uid && num(x, "uid") != uid) l.add(message(s, u, x, "appCommentMessageData", 3, num(x, "id"), x));
                }
            }
            case "star" -> {
                for (JsonObject x : s.c("pstars")) {
                    JsonObject p = s.byId("posts", str(x, "dynamicId"));
                    if (p != null && num(p, "uid") == uid && num(x, "uid") != uid) l.add(message(s, u, x, "appStarMessageData", 1, num(p, "id"), p));
                }
            }
            default -> {
                for (JsonObject x : s.where("follows", x -> num(x, "targetId") == uid)) {
                    JsonObject m = message(s, u, x, "appAttentionMessageData", 4, num(x, "uid"), null);
                    m.addProperty("isAttention", follows(s, uid, num(x, "uid")));
                    m.getAsJsonObject("appAttentionMessageData").addProperty("status", status(s, u, num(x, "uid")));
                    l.add(m);
                }
            }
        }
        l.sort(Comparator.comparingLong((JsonObject x) -> x.get("at").getAsLong()).reversed());
        return l;
    }

    static JsonObject message(ApiServer s, JsonObject me, JsonObject event, String key, int type, int typeId, JsonObject target) {
        JsonObject from = s.user(num(event, "uid"));
        JsonObject p = target == null ? null : target.has("dynamicId") ? s.byId("posts", str(target, "dynamicId")) : target;
        List<String> imgs = p == null ? List.of() : strs(p.get("imgUrlList"));
        JsonObject m = o(key, o("type", type, "typeId", String.valueOf(typeId), "dynamicId", num(p, "id"), "content", sz(p, "content"),
                        "comment", target != null && target.has("dynamicId") ? str(target, "content") : "", "imgUrls", imgs.isEmpty() ? "" : imgs.get(0),
                        "pictureType", imgs.isEmpty() ? 0 : 1, "showTime", time(event), "status", 1),
                "appCommunityUserData", who(s, from, me, num(p, "uid")), "at", event.get("createTime").getAsLong());
        if (target != null && target.has("commentId")) m.add("appCommunityCommentReplyData", reply(s, target, me).get("appCommunityCommentReplyData"));
        else if (target != null && target.has("dynamicId")) m.add("appCommunityCommentData", comment(s, target, me).get("appCommunityCommentData"));
        return m;
    }

    static int unread(ApiServer s, JsonObject u, String kind) {
        JsonObject seen = s.find("seen", x -> num(x, "uid") == num(u, "id") && kind.equals(str(x, "kind")));
        long since = seen == null ? 0 : seen.get("at").getAsLong();
        return (int) messages(s, u, kind).stream().filter(m -> m.get("at").getAsLong() > since).count();
    }

    // ---- learning circle ----

    static JsonObject album(ApiServer s, JsonObject al) {
        List<JsonObject> arts = s.where("articles", x -> num(x, "albumId") == num(al, "id"));
        return o("secondLabelId", num(al, "id"), "secondLabelName", str(al, "secondLabelName"), "albumDescribe", str(al, "albumDescribe"),
                "secondLabelPicUrl", str(al, "secondLabelPicUrl"), "articleCountComment", arts.size() + "篇文章",
                "articleReadCountComment", arts.stream().mapToInt(x -> num(x, "readCount")).sum() + "次阅读");
    }

    static JsonArray albums(ApiServer s, String firstLabelId) {
        JsonArray l = a();
        for (JsonObject al : s.c("albums")) if (firstLabelId == null || firstLabelId.equals(str(al, "firstLabelId"))) l.add(album(s, al));
        return l;
    }

    static List<JsonObject> articles(ApiServer s, Predicate<JsonObject> p) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : s.c("articles")) {
            if (!p.test(x)) continue;
            JsonObject al = s.byId("albums", str(x, "albumId"));
            l.add(o("articleId", num(x, "id"), "title", str(x, "title"), "subtitle", str(x, "subtitle"), "picUrl", str(x, "picUrl"),
                    "readCount", String.valueOf(num(x, "readCount")), "commentCount", String.valueOf(s.where("acomments", c -> num(c, "articleId") == num(x, "id")).size()),
                    "secondLabelId", num(al, "id"), "secondLabelName", str(al, "secondLabelName")));
        }
        return l;
    }

    static JsonObject articleComments(ApiServer s, Req r, JsonObject ar) {
        JsonObject me = r.userOrNull();
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : s.where("acomments", x -> num(x, "articleId") == num(ar, "id"))) {
            JsonObject u = s.user(num(c, "uid"));
            JsonObject re = s.find("areplies", x -> num(x, "commentId") == num(c, "id"));
            boolean like = alike(s, me, 1, num(c, "id")), replyLike = re != null && alike(s, me, 2, num(re, "id"));
            l.add(0, o("commentId", num(c, "id"), "commentContent", str(c, "content"), "userId", num(c, "uid"), "userName", CourseApi.nick(u),
                    "userIcon", str(u, "icon"), "medalIcon", str(u, "medalIcon"), "vip", s.access(u, 9, 0), "createTime", time(c),
                    "commentLikeCount", alikes(s, 1, num(c, "id")), "like", like, "isLike", like,
                    "replyCommentId", num(re, "id"), "replyContent", sz(re, "content"), "replyLikeCount", re == null ? 0 : alikes(s, 2, num(re, "id")),
                    "replyLike", replyLike, "isReplyLike", replyLike));
        }
        return o("learningCircleArticleCommentDataList", page(l, r), "commentCount", String.valueOf(l.size()));
    }

    static JsonObject fabulous(ApiServer s, JsonObject u, int articleId, int type, int commentId) {
        return o("commentCount", String.valueOf(s.where("acomments", x -> num(x, "articleId") == articleId).size()),
                "likeTotalCount", String.valueOf(commentId == 0 ? 0 : alikes(s, type, commentId)));
    }

    /** Likes of an article comment (type 1) or of the author's reply under it (type 2). */
    static int alikes(ApiServer s, int type, int id) {
        return s.where("alikes", x -> num(x, "type") == type && num(x, "commentId") == id).size();
    }

    static boolean alike(ApiServer s, JsonObject me, int type, int id) {
        return me != null && s.find("alikes", x -> num(x, "uid") == num(me, "id") && num(x, "type") == type && num(x, "commentId") == id) != null;
    }
}
