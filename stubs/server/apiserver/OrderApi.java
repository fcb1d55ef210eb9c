/*
 * Stand-in for the app's backend API (not the real service), used by the tests and the start command:
 * orders (always created unpaid), access checks, payment requests (never paid), coupons, redeem codes,
 * the points mall, ID-photo orders and the ID-photo vendor's own API.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static apiserver.ApiServer.*;

final class OrderApi {
    /** Order status: 1 unpaid, 2 paid, 3 cancelled, 4 shipped, 5 received / done. */
    static final int UNPAID = 1, PAID = 2, CANCELLED = 3, SHIPPED = 4, RECEIVED = 5;

    private OrderApi() {
    }

    static void register(ApiServer s) {
        s.on("POST", "course-question-trade/take-order", r -> takeOrder(s, r, false));
        s.on("POST", "course-question-trade/take-multi-goods-order", r -> takeOrder(s, r, true));
        s.on("POST", "course-question-trade/multi-goods-checkout", r -> {
            JsonObject u = r.user();
            int gt = r.needInt("goodsType");
            List<String> ids = split(r.need("goodsIds"));
            if (ids.stream().allMatch(id -> access(s, u, gt, Integer.parseInt(id)))) throw fail("您已购买过该商品");
            JsonObject rep = repeated(s, u, gt, String.join(",", ids));
            return rep != null ? rep : o("tradeId", 0, "repeatedId", -1, "code", "OK", "message", "", "discountId", "", "productId", "");
        });
        s.on("POST", "course-question-trade/checkout-access", r -> {
            JsonObject u = r.userOrNull();
            int gt = r.needInt("goodsType"), id = r.i("goodsId", 0);
            boolean has = access(s, u, gt, id);
            return o("hasAccess", has, "modeId", 0, "expiredTime", !has ? 0 : gt <= 2 || gt >= 10 ? CourseApi.expires(s, u, CourseApi.course(s, String.valueOf(id))) : CourseApi.term(s, u, gt, id));
        });
        s.on("GET", "course-question-trade/offline-course-sub-take-order-check/*", r -> {
            JsonObject c = CourseApi.course(s, r.id(0));
            boolean open = !CourseApi.owns(s, r.userOrNull(), c);
            return o("hasAccess", open, "isAdopt", open, "modeId", 0, "expiredTime", 0);
        });
        s.on("POST", "course-question-trade/franco-course-register", r -> {
            JsonObject u = r.user(), c = CourseApi.course(s, r.need("id"));
            if (bool(c, "isCharge") && !(num(c, "videoVipType") == 2 && s.access(u, 9, 0))) throw fail("该课程需购买后学习");
            CourseApi.addPlan(s, num(u, "id"), num(c, "id"), num(c, "goodsType"));
            return o("tradeList", a(), "msg", "报名成功");
        });
        s.on("GET", "course-question-trade/client-alipay/*", r -> {
            JsonObject t = unpaid(s, r, r.id(0));
            // The order string here carries no sign, sign_type, timestamp or version, and puts
            // out_trade_no and total_amount at the top level. A real alipay.trade.app.pay order
            // string is signed and carries those two inside biz_content, so the Alipay SDK cannot
            // open a payment from this one.
            return o("body", "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + str(t, "tradeNo") + "&total_amount=" + str(t, "price"));
        });
        s.on("GET", "course-question-trade/client-wx-pay", r -> {
            JsonObject t = unpaid(s, r, r.need("tradeId"));
            return o("appid", "wx-stand-in", "partnerid", "0000000000", "prepayid", "wx-prepay-" + str(t, "tradeNo"), "noncestr", UUID.randomUUID().toString().replace("-", ""),
                    "timestamp", String.valueOf(ms() / 1000), "sign", "stand-in", "body", "");
        });
        s.on("DELETE", "course-question-trade/cancel/*", r -> {
            JsonObject t = unpaid(s, r, r.id(0));
            t.addProperty("status", CANCELLED);
            return view(s, t);
        });
        s.on("PUT", "course-question-trade/change-address", r -> {
            JsonObject t = mine(s, r, r.need("tradeId"));
            if (num(t, "status") != UNPAID && num(t, "status") != PAID) throw fail("订单已发货，无法修改地址");
            for (String k : List.of("customerAddress", "customerName", "customerPhone")) if (r.p(k) != null) t.addProperty(k, r.p(k));
            if (r.p("discountId") != null) applyCoupon(s, t, r.p("discountId"));
            return o("tradeList", a(view(s, t)));
        });
        s.on("POST", "course-question-trade/confirm-mail/*", r -> {
            JsonObject t = mine(s, r, r.id(0));
            if (num(t, "status") != PAID && num(t, "status") != 4) throw fail("订单状态异常");
            t.addProperty("status", RECEIVED);
            return view(s, t);
        });
        s.on("POST", "course-question-trade/tips-send", r -> {
            JsonObject t = mine(s, r, r.need("tradeId"));
            if (num(t, "status") != PAID) throw fail("订单未支付");
            t.addProperty("reminded", true);
            JsonObject v = view(s, t);
            v.addProperty("msg", "已提醒发货");
            return v;
        });
        s.on("POST", "course-question-trade/trade-extend/*", r -> {
            JsonObject t = mine(s, r, r.id(0));
            if (bool(t, "isExtend")) throw fail("只能延长一次收货时间");
            t.addProperty("isExtend", true);
            return view(s, t);
        });
        s.on("POST", "course-question-trade/online/list", r -> {
            int uid = r.uid();
            List<String> types = split(r.p("goodsTypeList"));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject t : s.where("trades", x -> num(x, "uid") == uid && (types.isEmpty() || types.contains(str(x, "goodsType"))))) l.add(0, view(s, t));
            return o("tradeList", a(l));
        });
        s.on("GET", "course-question-trade/trade-detail-by-type", r -> view(s, mine(s, r, r.need("tradeId"))));
        s.on("GET", "course-question-trade/trade-detail-course", r -> {
            int uid = r.uid(), gt = r.needInt("goodsType");
            String gid = r.need("goodsId");
            JsonObject t = s.where("trades", x -> num(x, "uid") == uid && num(x, "goodsType") == gt && str(x, "goodsId").equals(gid)).stream()
                    .reduce((x, y) -> y).orElseThrow(() -> fail("订单不存在"));
            return view(s, t);
        });
        s.on("GET", "course-question-trade/points/list", r -> {
            int uid = r.uid();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject t : s.where("trades", x -> num(x, "uid") == uid && num(x, "priceType") == 3)) l.add(0, view(s, t));
            return o("tradeList", page(l, r));
        });
        s.on("GET", "course-question-trade/get-exam-point-trade-list", r -> paidList(s, r.user(), 8));
        s.on("GET", "video-vip-index/query-video-vip-trade-list", r -> paidList(s, r.user(), 9));
        s.on("GET", "trade-discount/get-list", r -> o("tradeDiscountList", coupons(s, r.userOrNull(), r.i("goodsType", 0), r.i("goodsId", 0))));

        s.on("POST", "trade-exchange/exchange", r -> {
            JsonObject u = r.user();
            String code = r.need("code").trim();
            JsonObject c = s.find("redeemCodes", x -> code.equalsIgnoreCase(str(x, "code")));
            // The activation screen reads code "200" as activated and shows any other code's message under the field.
            if (c == null) return o("tradeId", 0, "code", "400", "message", "兑换码无效，请检查后重新输入");
            if (s.find("activations", x -> code.equalsIgnoreCase(str(x, "code"))) != null) return o("tradeId", 0, "code", "400", "message", "兑换码已被使用");
            JsonObject act = s.add("activations", o("uid", num(u, "id"), "code", str(c, "code"), "name", str(c, "name"), "goodsType", num(c, "goodsType"),
                    "goodsId", num(c, "goodsId"), "activateTime", ms()));
            u.getAsJsonArray("grants").add(num(c, "goodsType") + ":" + num(c, "goodsId"));
            if ((num(c, "goodsType") == 1 || num(c, "goodsType") == 2) && num(c, "goodsId") > 0) CourseApi.addPlan(s, num(u, "id"), num(c, "goodsId"), num(c, "goodsType"));
            return o("tradeId", num(act, "id"), "code", "200", "message", "兑换码激活成功", "discountId", "", "productId", str(c, "code"));
        });
        s.on("GET", "exchange-code/get-user-activate-list", r -> {
            int uid = r.uid();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : s.mine("activations", uid)) {
                long t = x.get("activateTime").getAsLong();
                l.add(0, o("id", num(x, "id"), "code", str(x, "code"), "goodsContent", str(x, "name"), "tradeMessage", str(x, "name"), "activateTime", t,
                        "payTime", t, "status", 1, "goodsState", 1, "type", num(x, "goodsType"), "tradeNo", str(x, "code"), "tradeMoney", "0", "ingUrls", "", "mailCode", ""));
            }
            return o("exchangeCodeList", page(l, r));
        });

        s.on("GET", "integral-goods/get-goods-Type", r -> {
            JsonObject u = r.userOrNull();
            return o("goodsTypes", a(s.c("goodsTypes")), "points", num(u, "points"), "icon", sz(u, "icon"));
        });
        s.on("GET", "integral-goods/get-goods-list", r -> {
            JsonObject u = r.userOrNull();
            String type = r.p("goodsType");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject g : s.c("goods")) {
                if (type == null || type.equals("0") || type.equals(str(g, "type"))) {
                    l.add(o("id", num(g, "id"), "title", str(g, "title"), "integral", str(g, "integral"), "discount", str(g, "discount"), "ingUrls", str(g, "ingUrls")));
                }
            }
            return o("integralGoodsList", page(l, r), "points", num(u, "points"), "icon", sz(u, "icon"));
        });
        s.on("GET", "integral-goods/get-goods-details/*", r -> {
            JsonObject u = r.userOrNull(), g = s.must("goods", r.id(0));
            JsonObject addr = u == null ? null : UserApi.addresses(s, num(u, "id")).stream().filter(x -> bool(x, "isDefault")).findFirst().orElse(null);
            return o("id", num(g, "id"), "title", str(g, "title"), "integral", num(g, "integral"), "currentIntegral", num(u, "points"),
                    "details", str(g, "details"), "discount", str(g, "discount"), "durationInfo", str(g, "durationInfo"), "ingUrls", str(g, "ingUrls"), "type", num(g, "type"),
                    "addressId", num(addr, "id"), "customerName", sz(addr, "name"),
                    "customerPhone", sz(addr, "telephone"), "customerAddress", sz(addr, "address"),
                    "region", sz(addr, "region"));
        });

        s.on("POST", "photo-mapping/insert-photo-mapping", r -> {
            // trade id 0: the watermarked photo, uploaded before its order is taken; else the clean one of a paid order
            JsonObject t = "0".equals(r.need("tradeId")) ? null : mine(s, r, r.need("tradeId"));
            r.need("base64");
            if (t != null && num(t, "status") != PAID) throw fail("订单未支付");
            JsonObject m = s.add("photoMappings", o("uid", r.uid(), "tradeId", num(t, "id"), "version", 1, "delete", false));
            m.addProperty("oldUrl", s.base + "img/photo-" + num(m, "id") + ".png");
            m.addProperty("newUrl", s.base + "img/photo-" + num(m, "id") + "-hd.png");
            return o("photoMapping", photo(m));
        });
        s.on("POST", "photo-mapping/email", r -> {
            int uid = r.uid();
            String email = r.need("email");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw fail("请输入正确的邮箱地址");
            JsonObject m = s.find("photoMappings", x -> num(x, "uid") == uid && (str(x, "id").equals(r.p("key")) || str(x, "newUrl").equals(r.p("key"))));
            if (m == null) throw fail("照片不存在");
            s.add("emails", o("uid", uid, "email", email, "photoId", num(m, "id")));
            return o("photoMapping", photo(m));
        });

        s.on("POST", "api/cut_pic", r -> {
            if (r.p("file") == null) return new Raw(o("code", 400, "result", "缺少图片", "data", null));
            String id = String.valueOf(s.id());
            JsonArray colors = a();
            for (JsonObject c : s.c("photoColors")) colors.add(o("colorName", str(c, "colorName"), "label", str(c, "label"), "startColor", num(c, "startColor"),
                    "encColor", num(c, "encColor")));
            // One photo per background colour; the app finds each by the colour's name in the file name.
            JsonArray names = a(), wm = a(), print = a(), printWm = a();
            for (JsonObject c : s.c("photoColors")) {
                String stem = s.base + "img/idphoto-" + id + "-" + str(c, "colorName");
                names.add(stem + ".png");
                wm.add(stem + "-wm.png");
                print.add(stem + "-print.png");
                printWm.add(stem + "-print-wm.png");
            }
            JsonObject res = o("file_name", names, "file_name_wm", wm, "file_name_print", print, "file_name_print_wm", printWm,
                    "size", a("295", "413"), "size_print", a("1205", "1795"), "backgoundColorBeans", colors);
            return new Raw(o("code", 200, "result", res, "data", res));
        });
        s.on("POST", "api/take_cut_pic_v2", r -> {
            String name = r.p("file_name");
            if (name == null) return new Raw(o("code", 400, "result", "缺少文件名", "data", null));
            String clean = name.replace("-wm", "");
            JsonObject res = o("code", 200, "file_name", clean, "file_name_list", clean);
            return new Raw(o("code", 200, "result", res, "data", res));
        });
    }

    /** The seed item of any goods the app can order (id 0: the type's first plan), or null. */
    static JsonObject plan(ApiServer s, int gt, int id) {
        return switch (gt) {
            case 1, 2, 10, 11 -> s.byId("courses", id);
            case 3 -> s.byId("buyConfigs", id == 0 ? 1 : id);
            case 5 -> s.byId("packs", id);
            case 6 -> o("name", "电子证件照", "priceCash", 19.9);
            case 7 -> s.byId("goods", id);
            case 8 -> s.byId("examPointConfigs", id == 0 ? 1 : id);
            case 9 -> s.byId("vipSets", id == 0 ? 1 : id);
            default -> null;
        };
    }

    /** The name, price and picture of any goods the app can order. */
    static JsonObject goods(ApiServer s, int gt, int id) {
        JsonObject g = plan(s, gt, id);
        if (g == null) throw fail("商品不存在");
        String name = str(g, "name") != null ? str(g, "name") : str(g, "title");
        String price = str(g, "priceCash") != null ? str(g, "priceCash") : str(g, "buyMoney") != null ? str(g, "buyMoney") : str(g, "integral");
        return o("name", name, "price", price, "img", gt <= 2 || gt >= 10 ? CourseApi.img(s, g) : s.base + "img/goods-" + gt + ".png",
                "isMail", bool(g, "isMail"), "teacherNames", gt <= 2 || gt >= 10 ? CourseApi.teacherNames(s, g) : "", "teachingAddress", str(g, "teachingAddress"));
    }

    static boolean access(ApiServer s, JsonObject u, int gt, int id) {
        return switch (gt) {
            case 1, 2, 10, 11 -> CourseApi.owns(s, u, CourseApi.course(s, String.valueOf(id)));
            case 3, 9 -> s.access(u, gt, 0);
            case 7 -> false;
            default -> s.access(u, gt, id);
        };
    }

    /** The user's coupons not yet used: each coupon the school issues, less those on the user's orders (a cancelled order gives its coupon back). */
    static List<JsonObject> unusedCoupons(ApiServer s, int uid) {
        return s.where("coupons", c -> s.find("trades", t -> num(t, "uid") == uid && num(t, "discountId") == num(c, "id") && num(t, "status") != CANCELLED) == null);
    }

    /** The user's unused coupons for these goods (goods type 0: all of them, as the cards page asks). */
    static JsonArray coupons(ApiServer s, JsonObject u, int gt, int gid) {
        JsonArray l = a();
        for (JsonObject c : u == null ? List.<JsonObject>of() : unusedCoupons(s, num(u, "id"))) {
            if (gt == 0 || num(c, "goodsType") == gt && (bool(c, "isCurrency") || num(c, "goodsId") == gid || gid == 0)) {
                JsonObject x = c.deepCopy();
                x.addProperty("goodsState", 1);
                x.addProperty("parentTypeId", 0);
                l.add(x);
            }
        }
        return l;
    }

    static JsonObject repeated(ApiServer s, JsonObject u, int gt, String goodsId) {
        JsonObject t = s.find("trades", x -> num(x, "uid") == num(u, "id") && num(x, "status") == UNPAID && num(x, "goodsType") == gt && goodsId.equals(str(x, "goodsId")));
        return t == null ? null : o("tradeId", -1, "repeatedId", num(t, "id"), "repeatedTradeType", 1, "code", "REPEAT", "message", "您有该商品的未支付订单",
                "discountId", str(t, "discountId"), "productId", "");
    }

    static JsonObject takeOrder(ApiServer s, Req r, boolean multi) {
        JsonObject u = r.user();
        int gt = r.needInt("goodsType");
        List<String> ids = multi || gt == 10 ? split(r.need("goodsIds")) : List.of(gt == 6 ? r.p("goodsId", "0") : r.need("goodsId"));
        if (ids.isEmpty()) throw fail("参数 goodsIds 不能为空");
        boolean points = "3".equals(r.p("priceType"));
        List<String> names = new ArrayList<>();
        float price = 0;
        boolean mail = false;
        String img = null;
        for (String id : ids) {
            JsonObject g = goods(s, gt, Integer.parseInt(id));
            if (gt != 6 && gt != 7 && access(s, u, gt, Integer.parseInt(id))) throw fail("您已购买过该商品");
            names.add(str(g, "name"));
            price += Float.parseFloat(str(g, "price"));
            mail |= bool(g, "isMail");
            img = img == null ? str(g, "img") : img;
        }
        JsonObject discount = CourseApi.subjectDiscount(s, gt, ids);
        if (discount != null) price -= fl(discount, "subjectDiscountMoney");
        String goodsId = String.join(",", ids);
        JsonObject rep = gt == 6 || points ? null : repeated(s, u, gt, goodsId);
        if (rep != null) return rep;
        if (mail && (r.p("customerName") == null || r.p("customerPhone") == null || r.p("customerAddress") == null)) throw fail("请选择收货地址");
        if (points && num(u, "points") < price) throw fail("积分不足");
        JsonObject t = s.add("trades", o("uid", num(u, "id"), "goodsType", gt, "goodsId", goodsId, "name", String.join("+", names), "price", price,
                "oldMoney", price, "priceType", points ? 3 : 1, "status", UNPAID, "img", img, "isMail", mail,
                "customerName", r.p("customerName", ""), "customerPhone", r.p("customerPhone", ""), "customerAddress", r.p("customerAddress", ""),
                "tradeType", r.p("tradeType", "1"), "payTime", 0));
        t.addProperty("tradeNo", "T" + ms() + num(t, "id"));
        if (points) {
            UserApi.points(s, u, (int) -price, "兑换" + String.join("+", names));
            t.addProperty("status", PAID);
            t.addProperty("payTime", ms());
        } else if (r.p("discountId") != null) {
            applyCoupon(s, t, r.p("discountId"));
        }
        return o("tradeId", num(t, "id"), "code", "OK", "message", "下单成功", "discountId", r.p("discountId", ""), "productId", str(t, "tradeNo"));
    }

    static void applyCoupon(ApiServer s, JsonObject t, String couponId) {
        JsonObject c = s.byId("coupons", couponId);
        if (c == null || num(c, "goodsType") != num(t, "goodsType")
                || num(t, "discountId") != num(c, "id") && !unusedCoupons(s, num(t, "uid")).contains(c)) throw fail("优惠券不可用");
        float old = fl(t, "oldMoney"), off = Math.min(old, fl(c, "preferentialAmount"));
        put(t, "discountId", num(c, "id"), "discountMoney", off, "price", old - off);
    }

    static JsonObject mine(ApiServer s, Req r, String tradeId) {
        int uid = r.uid();
        JsonObject t = s.byId("trades", tradeId);
        if (t == null || num(t, "uid") != uid) throw fail("订单不存在");
        return t;
    }

    static JsonObject unpaid(ApiServer s, Req r, String tradeId) {
        JsonObject t = mine(s, r, tradeId);
        if (num(t, "status") != UNPAID) throw fail(num(t, "status") == CANCELLED ? "订单已取消" : "订单已支付");
        return t;
    }

    static JsonObject view(ApiServer s, JsonObject t) {
        long created = t.get("createTime").getAsLong(), paid = t.get("payTime").getAsLong();
        int st = num(t, "status"), gt = num(t, "goodsType");
        // the app's codes: 1 unpaid, 2 waiting for shipping, 3 shipped, 4 done (a paid trade with nothing to mail), -2 cancelled
        int shown = st == CANCELLED ? -2 : st == SHIPPED ? 3 : st == RECEIVED || st == PAID && !bool(t, "isMail") ? 4 : st;
        String first = split(str(t, "goodsId")).isEmpty() ? "0" : split(str(t, "goodsId")).get(0);
        JsonArray subs = a();
        for (String id : split(str(t, "goodsId"))) subs.add(o("subGoodsId", id, "subGoodsTypeEnums", gt));
        // the days its goods run (seed duration, or a class's period); once paid, it ends when the user's access to them ends
        // (a pack's own, the whole membership, exam points or VIP)
        JsonObject g = plan(s, gt, Integer.parseInt(first)), u = s.user(num(t, "uid"));
        long days = CourseApi.days(CourseApi.period(g, null), g);
        long end = paid == 0 ? created + days * 86400000L : gt <= 2 || gt >= 10 ? CourseApi.expires(s, u, g) : CourseApi.term(s, u, gt, gt == 5 ? num(g, "id") : 0);
        return o("id", num(t, "id"), "tradeId", num(t, "id"), "tradeNo", str(t, "tradeNo"), "outTradeNo", str(t, "tradeNo"), "goodsId", Integer.parseInt(first),
                "goodsType", gt, "type", gt, "showType", gt, "tradeMessage", str(t, "name"), "goodsContent", str(t, "name"), "msg", str(t, "name"),
                "tradeMoney", fl(t, "price"), "tradeMoneyType", num(t, "priceType"), "oldMoney", fl(t, "oldMoney"),
                // the app reads discountMoney as the member discount (what the price lost besides the coupon), preferentialAmount as the coupon's
                "discountMoney", fl(t, "oldMoney") - fl(t, "discountMoney") - fl(t, "price"), "preferentialAmount", fl(t, "discountMoney"), "discountId", num(t, "discountId"),
                "discountName", sz(s.byId("coupons", num(t, "discountId")), "name"), "status", shown, "goodsState", shown, "createTime", created, "payTime", paid, "expireTime", created + 30 * 60000L,
                "endTime", end, "itemStartTime", paid, "itemExpiredTime", paid == 0 ? 0 : end,
                "receiveEndTime", Math.max(0, created + (bool(t, "isExtend") ? 10 : 7) * 86400000L - ms()) / 1000, "currentTime", ms(),
                "customerName", str(t, "customerName"), "customerPhone", str(t, "customerPhone"), "customerAddress", str(t, "customerAddress"),
                "customerId", str(t, "uid"), "mailCode", st >= SHIPPED ? (str(t, "mailCode") != null ? str(t, "mailCode") : "SF" + num(t, "id")) : "", "mailPrice", 0, "deliveryTime", "", "sendingUrl", sending(s, t),
                "icon", str(t, "img"), "goodsImg", str(t, "img"), "coverUrl", str(t, "img"), "ingUrls", str(t, "img"),
                "isExcess", false, "isExtend", bool(t, "isExtend"), "isOpen", st == PAID || st == RECEIVED,
                "duration", days + "天", "validityPeriod", days + "天", "earlyName", "", "jointRegistration", "",
                "parentTypeId", 1, "parentTypeName", "执业兽医", "teacherNames", "", "subjectId", first, "delete", false, "version", "1",
                "creator", str(t, "uid"), "lastModify", "", "lastModifyTime", created, "subGoodsDataList", subs);
    }

    /** The key of the clean ID photo uploaded for this order once paid (the save and email options send it), else "". */
    static String sending(ApiServer s, JsonObject t) {
        JsonObject m = s.c("photoMappings").stream().filter(x -> num(x, "tradeId") == num(t, "id")).reduce((x, y) -> y).orElse(null);
        return m == null ? "" : str(m, "id");
    }

    static JsonObject paidList(ApiServer s, JsonObject u, int gt) {
        JsonArray l = a();
        for (JsonObject t : s.where("trades", x -> num(x, "uid") == num(u, "id") && num(x, "goodsType") == gt && num(x, "status") == PAID)) l.add(view(s, t));
        return o("tradeList", l);
    }

    static JsonObject photo(JsonObject m) {
        return o("id", num(m, "id"), "oldUrl", str(m, "oldUrl"), "newUrl", str(m, "newUrl"), "createTime", m.get("createTime").getAsLong(),
                "creator", num(m, "uid"), "delete", false, "version", 1);
    }
}
