/*
 * Part of the server stand-in (see ShopServer): the platform coupons of the session's user. A
 * coupon is added by its code (the kinds are read from coupons.json beside it); it is then unused
 * until an order takes it or it expires, and an order closed before payment gives it back.
 * Answers /user/coupon/list and /user/coupon/add in the fields of the app's CouponListResp and
 * CouponModel; TradeRoutes asks it for the coupons an order may use. The buyers' shop coupons are
 * ShoppingRoutes' (it lists them): the cart asks here which buyers offer one, and taking one goes
 * to ShoppingRoutes.
 */
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class CouponRoutes {

    private static final int PAGE_SIZE = 10;

    /** A coupons.json record: a kind of coupon and the code that adds it. */
    static final class Kind {
        String code;
        String name;
        String desc;
        double value;
        /** The goods total from which it may be used; 0 for any total. */
        double low_price;
        int days;
    }

    /** One coupon a user holds. */
    static final class Coupon {
        String id;
        Kind kind;
        long createTime;
        long expireTime;
        /** The pay order that used it, or null while unused. */
        String usedBy;
        long useTime;

        String status(long now) {
            if (usedBy != null) {
                return "used";
            }
            return now >= expireTime ? "expire" : "nouse";
        }

        boolean usableFor(double total, long now) {
            return "nouse".equals(status(now)) && total >= kind.low_price;
        }
    }

    private final Map<String, Kind> kinds = new HashMap<>();
    private final Map<String, List<Coupon>> held = new HashMap<>();
    private int nextId = 1;

    private CouponRoutes() {
        List<Kind> list = Store.seed("coupons", new TypeToken<List<Kind>>() { }.getType());
        for (Kind k : list) {
            kinds.put(k.code, k);
        }
    }

    static CouponRoutes register(ShopServer server) {
        CouponRoutes c = new CouponRoutes();
        server.route("/user/coupon/list", c::list);
        server.route("/user/coupon/add", c::add);
        // buyer_ids: a JSON array of buyer ids -> HasCouponResp
        server.route("/user/BuyerCoupon/hasCoupon", call -> {
            List<Object> buyerList = new ArrayList<>();
            for (JsonElement e : JsonParser.parseString(call.need("buyer_ids")).getAsJsonArray()) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("buyerId", e.getAsString());
                m.put("hasCoupon", ShoppingRoutes.of(server).hasShopCoupon(e.getAsString()) ? 1 : 0);
                buyerList.add(m);
            }
            Map<String, Object> rst = new LinkedHashMap<>();
            rst.put("buyerList", buyerList);
            return rst;
        });
        // buyer_id, id: the user takes one of the buyer's shop coupons
        server.route("/user/BuyerCoupon/getCoupon", call -> {
            ShoppingRoutes.of(server).takeShopCoupon(call.user(), call.need("buyer_id"), call.need("id"));
            return null;
        });
        server.store.counts.put("nouseCouponNum", u -> {
            long now = now();
            int n = 0;
            for (Coupon k : c.of(u)) {
                n += "nouse".equals(k.status(now)) ? 1 : 0;
            }
            return n;
        });
        return c;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    List<Coupon> of(Store.User u) {
        return held.computeIfAbsent(u.id, id -> new ArrayList<>());
    }

    /** The user's unused coupon of this id that a goods total of this much may use; refused otherwise. */
    Coupon usable(Store.User u, String id, double total) throws ShopServer.ApiError {
        for (Coupon k : of(u)) {
            if (k.id.equals(id)) {
                if (!k.usableFor(total, now())) {
                    throw new ShopServer.ApiError(2301, "该优惠券不可用");
                }
                return k;
            }
        }
        throw new ShopServer.ApiError(2302, "优惠券不存在");
    }

    /** The user's unused coupons, in CouponModel fields, each marked usable or not for this goods total. */
    List<Object> forOrder(Store.User u, double total) {
        long now = now();
        List<Object> list = new ArrayList<>();
        for (Coupon k : of(u)) {
            if ("nouse".equals(k.status(now))) {
                list.add(model(k, now, k.usableFor(total, now)));
            }
        }
        return list;
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    private static Map<String, Object> model(Coupon k, long now, boolean available) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("coupon_id", k.id);
        m.put("name", k.kind.name);
        m.put("desc", k.kind.desc);
        m.put("value", money(k.kind.value));
        m.put("low_price", money(k.kind.low_price));
        m.put("status", k.status(now));
        m.put("create_time", String.valueOf(k.createTime));
        m.put("update_time", String.valueOf(k.usedBy != null ? k.useTime : k.createTime));
        m.put("expire_time", String.valueOf(k.expireTime));
        m.put("available", available ? 1 : 0);
        m.put("scope", 0);
        return m;
    }

    /** status: nouse, used or expire; the page number comes as pageId, from 1. */
    private Object list(ShopServer.Call call) throws ShopServer.ApiError {
        Store.User u = call.user();
        String status = call.need("status");
        long now = now();
        List<Coupon> matching = new ArrayList<>();
        for (Coupon k : of(u)) {
            if (status.equals(k.status(now))) {
                matching.add(k);
            }
        }
        int page = Math.max(1, call.number("pageId", 1));
        List<Object> coupons = new ArrayList<>();
        for (Coupon k : ShopServer.page(matching, page, PAGE_SIZE)) {
            coupons.add(model(k, now, "nouse".equals(status)));
        }
        Map<String, Object> pageInfo = ShopServer.pageInfo(matching.size(), page, PAGE_SIZE);
        Map<String, Object> rst = new LinkedHashMap<>();
        rst.put("coupons", coupons);
        rst.put("pageInfo", pageInfo);
        return rst;
    }

    /** coupon_id: the code the user typed; each code adds one coupon per user. */
    private Object add(ShopServer.Call call) throws ShopServer.ApiError {
        Store.User u = call.user();
        String code = call.need("coupon_id").toUpperCase(Locale.ROOT);
        Kind kind = kinds.get(code);
        if (kind == null) {
            throw new ShopServer.ApiError(2303, "优惠码无效");
        }
        for (Coupon k : of(u)) {
            if (k.kind == kind) {
                throw new ShopServer.ApiError(2304, "您已添加过该优惠券");
            }
        }
        Coupon k = new Coupon();
        k.id = String.valueOf(nextId++);
        k.kind = kind;
        k.createTime = now();
        k.expireTime = k.createTime + kind.days * 86400L;
        of(u).add(0, k);
        return null;
    }
}
