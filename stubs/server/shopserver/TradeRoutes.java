/*
 * Part of the server stand-in (see ShopServer): cart, addresses and orders of the session's user.
 * The catalog is read from stocks.json and buyers.json into ShoppingRoutes' record types; every
 * answer is built from the user's records kept here, in the field names the app's response
 * classes read (CartListResp, UserAddrListResp, AddrAddResp, OrderPreAddResp, OrderAddResp,
 * ShowOrderListResp, ShowOrderResp). Payment is not answered here: orders placed here wait for
 * payment until closed; the users' earlier, paid orders come from orders.json. CouponRoutes keeps
 * the coupons an order may use, OrderAfterRoutes what happens to an order after it was paid,
 * IdCardRoutes the ID cards an order goes through customs with.
 */
package shopserver;

import static shopserver.ShopServer.path;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import shopserver.ShoppingRoutes.Buyer;
import shopserver.ShoppingRoutes.Sku;
import shopserver.ShoppingRoutes.Stock;

final class TradeRoutes {

    /** Seconds an unpaid order waits for payment before it is closed. */
    private static final long PAY_SECONDS = 30 * 60;
    private static final int PAGE_SIZE = 10;

    /** One cart line: a SKU and how many of it. */
    static final class Line {
        String id;
        Stock stock;
        Sku sku;
        int number;
        int skuSource;
        String skuSourceArg;
    }

    static final class Address {
        String id;
        String country;
        String province;
        String city;
        String district;
        String addr;
        String postcode;
        String name;
        String phone;
        String cellphone;
        String email;
        boolean firstChoice;
    }

    /** One SKU of an order, with the price it was bought at. */
    static final class OrderSku {
        String id;
        Stock stock;
        Sku sku;
        int num;
        String note;
        double price;
    }

    /** A line of an order's log: what happened, when. */
    static final class Log {
        final long time;
        final String text;

        Log(long time, String text) {
            this.time = time;
            this.text = text;
        }
    }

    /** A refund the user asked for and has not withdrawn. */
    static final class Refund {
        String reason;
        String note;
        long time;
    }

    /** A shipment's carrier, number and tracking lines (time, text), oldest first. */
    static final class Shipment {
        String provider;
        String number;
        List<Log> tracks = new ArrayList<>();
    }

    static final class Order {
        String payOrderId;
        List<OrderSku> skus = new ArrayList<>();
        Address address;
        long createTime;
        boolean closed;
        /**
         * Where a paid order is: wait2deliver, wait2receive or success; null while it waits for
         * payment or after it was closed unpaid.
         */
        String stage;
        /** While wait2receive: when it counts as received without the user. */
        long receiveBy;
        boolean delayed;
        boolean deleted;
        Refund refund;
        Shipment shipment;
        List<String> receipts = Collections.emptyList();
        List<Log> logs = new ArrayList<>();
        CouponRoutes.Coupon coupon;
        /** PublishRoutes: 0 not evaluated, 1 evaluated, 2 its evaluation appended to. */
        int evaluations;

        double total() {
            double sum = 0;
            for (OrderSku s : skus) {
                sum += s.price * s.num;
            }
            return sum;
        }

        double cut() {
            return coupon == null ? 0 : Math.min(coupon.kind.value, total());
        }

        /** What the user pays: the goods less the coupon. */
        double pay() {
            return total() - cut();
        }

        long leftTime(long now) {
            return Math.max(0, createTime + PAY_SECONDS - now);
        }

        boolean waitsForPay(long now) {
            return stage == null && !closed && leftTime(now) > 0;
        }

        /** wait2pay, closed, wait2deliver, wait2receive or success, as the order list's tabs name them. */
        String status(long now) {
            if (stage != null) {
                return stage;
            }
            return waitsForPay(now) ? "wait2pay" : "closed";
        }
    }

    /** One user's records. */
    static final class Account {
        final List<Line> cart = new ArrayList<>();
        final List<Address> addrs = new ArrayList<>();
        final List<Order> orders = new ArrayList<>();
        /** The cart lines the last pre-order was made from; placing the order takes them out. */
        List<String> preAddCartIds = Collections.emptyList();
    }

    private final List<Stock> stocks = Store.seed("stocks", new TypeToken<List<Stock>>() { }.getType());
    private final Map<String, Buyer> buyers = new HashMap<>();
    private final Map<String, Account> accounts = new HashMap<>();
    private int nextId = 1;
    private CouponRoutes coupons;
    private IdCardRoutes idCards;
    PayGateRoutes pay;

    /** An orders.json record: an earlier order of a user, paid, of one SKU. */
    private static final class SeedOrder {
        String user_id;
        String sku_id;
        int num;
        String stage;
        int hours_ago;
        Address address;
        SeedShipment logistics;
        List<String> receipts;
    }

    private static final class SeedShipment {
        String provider;
        String number;
        List<SeedTrack> tracks;
    }

    private static final class SeedTrack {
        int hours_ago;
        String context;
    }

    private TradeRoutes() {
        List<Buyer> list = Store.seed("buyers", new TypeToken<List<Buyer>>() { }.getType());
        for (Buyer b : list) {
            buyers.put(b.id, b);
        }
        List<SeedOrder> earlier = Store.seed("orders", new TypeToken<List<SeedOrder>>() { }.getType());
        long now = System.currentTimeMillis() / 1000;
        for (SeedOrder e : earlier) {
            Order o = new Order();
            o.payOrderId = newId();
            o.createTime = now - e.hours_ago * 3600L;
            o.address = e.address;
            o.address.id = newId();
            OrderSku s = new OrderSku();
            s.id = newId();
            s.stock = stockOfSku(e.sku_id);
            s.sku = sku(s.stock, e.sku_id);
            s.num = e.num;
            s.price = Double.parseDouble(s.sku.price);
            o.skus.add(s);
            o.stage = e.stage;
            o.logs.add(new Log(o.createTime, "订单已提交"));
            o.logs.add(new Log(o.createTime + 600, "已付款，等待买手发货"));
            if (e.logistics != null) {
                o.shipment = new Shipment();
                o.shipment.provider = e.logistics.provider;
                o.shipment.number = e.logistics.number;
                for (SeedTrack t : e.logistics.tracks) {
                    o.shipment.tracks.add(new Log(now - t.hours_ago * 3600L, t.context));
                }
                long shipped = o.shipment.tracks.get(0).time;
                o.logs.add(new Log(shipped, "买手已发货：" + o.shipment.provider + " " + o.shipment.number));
                o.receiveBy = shipped + RECEIVE_SECONDS;
            }
            if (e.receipts != null) {
                o.receipts = e.receipts;
            }
            accounts.computeIfAbsent(e.user_id, id -> new Account()).orders.add(o);
        }
    }

    /** Seconds from shipping until an order counts as received. */
    static final long RECEIVE_SECONDS = 10 * 86400L;

    /** The running server's trade routes (PublishRoutes evaluates their orders). */
    static TradeRoutes of(ShopServer server) {
        return server.group(TradeRoutes.class);
    }

    static void register(ShopServer server) {
        TradeRoutes t = new TradeRoutes();
        server.keep(t);
        t.coupons = CouponRoutes.register(server);
        t.idCards = IdCardRoutes.register(server, t);
        OrderAfterRoutes.register(server, t);
        t.pay = PayGateRoutes.register(server);
        // cart
        server.route("/user/TradeCart/add", t::cartAdd);
        server.route("/user/TradeCart/listNew", t::cartList);
        server.route("/user/TradeCart/synchronous", t::cartSync);
        server.route("/user/TradeCart/del", t::cartDel);
        server.route("/user/custom/cart", t::cartRecommend);
        // addresses
        server.route("/user/userAddr/list", t::addrList);
        server.route("/user/userAddr/add", t::addrAdd);
        server.route("/user/userAddr/update", t::addrUpdate);
        server.route("/user/userAddr/del", t::addrDel);
        server.route("/user/userAddr/listForOrder", t::addrListForOrder);
        // orders
        server.route("/user/order/preAdd", call -> t.orderPreAdd(call, false));
        server.route("/user/order/refreshTotalPrice", call -> t.orderPreAdd(call, true));
        server.route("/user/order/addNew", t::orderAdd);
        server.route("/user/order/listNew", call -> t.orderList(call, null));
        server.route("/user/order/orderSearch", call -> t.orderList(call, call.need("kw")));
        server.route("/user/order/detailNew", t::orderDetail);
        server.route("/user/order/cancelNew", t::orderCancel);
        // the Mine tab's counts (UserRoutes answers them)
        server.store.counts.put("tradeCartNum", u -> t.accountOf(u).cart.size());
        server.store.counts.put("totalOrderNum", u -> t.countOrders(u, null));
        server.store.counts.put("waitToPay", u -> t.countOrders(u, "wait2pay"));
        server.store.counts.put("waitToDeliver", u -> t.countOrders(u, "wait2deliver"));
        server.store.counts.put("waitToReceive", u -> t.countOrders(u, "wait2receive"));
    }

    /** The user's orders (not deleted) in this status, or all of them for null. */
    private int countOrders(Store.User u, String status) {
        long now = System.currentTimeMillis() / 1000;
        int n = 0;
        for (Order o : accountOf(u).orders) {
            n += !o.deleted && (status == null || status.equals(o.status(now))) ? 1 : 0;
        }
        return n;
    }

    Account accountOf(Store.User u) {
        return accounts.computeIfAbsent(u.id, id -> new Account());
    }

    Account account(ShopServer.Call call) throws ShopServer.ApiError {
        return accountOf(call.user());
    }

    String newId() {
        return String.valueOf(nextId++);
    }

    // ---- catalog ----

    private Stock stockOfSku(String skuId) {
        for (Stock s : stocks) {
            for (Sku k : s.skus) {
                if (k.sku_id.equals(skuId)) {
                    return s;
                }
            }
        }
        return null;
    }

    private static Sku sku(Stock s, String skuId) {
        for (Sku k : s.skus) {
            if (k.sku_id.equals(skuId)) {
                return k;
            }
        }
        return null;
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    private static String skuValue(Sku k) {
        return k.style + " " + k.size;
    }

    private Map<String, Object> buyerInfo(String buyerId) {
        Buyer b = buyers.get(buyerId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", buyerId);
        if (b != null) {
            m.put("name", b.name);
            m.put("head", path(b.avatar));
        }
        return m;
    }

    /** Fields of the app's MyOrderStockInfoModel / StockModel for one SKU of a stock. */
    private static Map<String, Object> stockInfo(Stock s, Sku k) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", s.id);
        m.put("name", s.title);
        m.put("priceout", k.price);
        m.put("imgs", Collections.singletonList(path(s.image)));
        return m;
    }

    // ---- cart ----

    private Object cartAdd(ShopServer.Call call) throws ShopServer.ApiError {
        Account a = account(call);
        String skuId = call.need("stock_amount_id");
        int num = call.number("num", 0);
        Stock s = stockOfSku(skuId);
        if (s == null) {
            throw new ShopServer.ApiError(2001, "商品不存在");
        }
        if (num <= 0) {
            throw new ShopServer.ApiError(2002, "数量不正确");
        }
        Sku k = sku(s, skuId);
        Line line = null;
        for (Line l : a.cart) {
            if (l.sku == k) {
                line = l;
            }
        }
        int wanted = num + (line == null ? 0 : line.number);
        if (wanted > k.stock) {
            throw new ShopServer.ApiError(2003, "库存不足");
        }
        if (line == null) {
            line = new Line();
            line.id = newId();
            line.stock = s;
            line.sku = k;
            a.cart.add(line);
        }
        line.number = wanted;
        line.skuSource = call.number("sku_source", 0);
        line.skuSourceArg = call.param("sku_source_arg");
        return null;
    }

    /** The cart grouped by buyer, in the order the buyers were first added. */
    private Object cartList(ShopServer.Call call) throws ShopServer.ApiError {
        Account a = account(call);
        Map<String, List<Map<String, Object>>> byBuyer = new LinkedHashMap<>();
        for (Line l : a.cart) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", l.id);
            m.put("stock_id", l.stock.id);
            m.put("stock_amount_id", l.sku.sku_id);
            m.put("number", l.number);
            m.put("amount", l.sku.stock);
            m.put("sku_value", skuValue(l.sku));
            m.put("sku_source", l.skuSource);
            m.put("sku_source_arg", l.skuSourceArg);
            // a SKU sold out since it was added stays in the cart, closed
            m.put("is_closed", l.sku.stock <= 0 ? 1 : 0);
            if (l.sku.stock <= 0) {
                m.put("close_reason", "已售罄");
            }
            m.put("stock_info", stockInfo(l.stock, l.sku));
            byBuyer.computeIfAbsent(l.stock.buyer_id, id -> new ArrayList<>()).add(m);
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> e : byBuyer.entrySet()) {
            Map<String, Object> activityInfo = new LinkedHashMap<>();
            activityInfo.put("campaign_id", 0);
            activityInfo.put("campaign_type", 0);
            activityInfo.put("buyer_id", Integer.parseInt(e.getKey()));
            Map<String, Object> activity = new LinkedHashMap<>();
            activity.put("activity_info", activityInfo);
            activity.put("sku_info", e.getValue());
            Map<String, Object> buyer = new LinkedHashMap<>();
            buyer.put("buyer_info", buyerInfo(e.getKey()));
            buyer.put("activity_sku_list", Collections.singletonList(activity));
            list.add(buyer);
        }
        Map<String, Object> rst = new LinkedHashMap<>();
        rst.put("list", list);
        return rst;
    }

    /** data: [{stock_amount_id, number}], the counts the cart screen changed. */
    private Object cartSync(ShopServer.Call call) throws ShopServer.ApiError {
        Account a = account(call);
        JsonArray items = JsonParser.parseString(call.need("data")).getAsJsonArray();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            String skuId = item.get("stock_amount_id").getAsString();
            int number = item.get("number").getAsInt();
            for (Line l : a.cart) {
                if (l.sku.sku_id.equals(skuId) && number > 0) {
                    l.number = Math.min(number, l.sku.stock);
                }
            }
        }
        return null;
    }

    /** tradeCartId: one cart line id, or several joined by commas. */
    private Object cartDel(ShopServer.Call call) throws ShopServer.ApiError {
        Account a = account(call);
        List<String> ids = Arrays.asList(call.need("tradeCartId").split(","));
        a.cart.removeIf(l -> ids.contains(l.id));
        return null;
    }

    /**
     * Stocks to recommend under the cart: cart_ids (the stocks in the cart) or browse_ids (the stocks
     * the user looked at), comma-separated, or cart_browse "*" for any. Those named are left out;
     * stocks of their categories come first. pageId from 1; StockSearchResp's fields.
     */
    private Object cartRecommend(ShopServer.Call call) {
        String named = call.param("cart_ids");
        if (named == null || named.isEmpty() || "null".equals(named)) {
            named = call.param("browse_ids");
        }
        List<String> ids = named == null || named.isEmpty() || "null".equals(named)
                ? Collections.emptyList() : Arrays.asList(named.split(","));
        List<String> categories = new ArrayList<>();
        for (Stock s : stocks) {
            if (ids.contains(s.id)) {
                categories.add(s.category);
            }
        }
        List<Stock> near = new ArrayList<>();
        List<Stock> other = new ArrayList<>();
        for (Stock s : stocks) {
            if (!ids.contains(s.id)) {
                (categories.contains(s.category) ? near : other).add(s);
            }
        }
        near.addAll(other);
        int page = Math.max(1, call.number("pageId", 1));
        List<Object> list = new ArrayList<>();
        for (Stock s : ShopServer.page(near, page, PAGE_SIZE)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", s.id);
            m.put("buyer_id", s.buyer_id);
            m.put("name", s.title);
            m.put("priceout", s.price);
            m.put("imgs", Collections.singletonList(path(s.image)));
            list.add(m);
        }
        Map<String, Object> pageInfo = ShopServer.pageInfo(near.size(), page, PAGE_SIZE);
        Map<String, Object> rst = new LinkedHashMap<>();
        rst.put("stockList", list);
        rst.put("pageInfo", pageInfo);
        return rst;
    }

    // ---- addresses ----

    private static Map<String, Object> addrModel(Address d) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", d.id);
        m.put("country", d.country);
        m.put("province", d.province);
        m.put("city", d.city);
        m.put("district", d.district);
        m.put("addr", d.addr);
        m.put("postcode", d.postcode);
        m.put("name", d.name);
        m.put("phone", d.phone);
        m.put("cellphone", d.cellphone);
        m.put("email", d.email);
        m.put("first_choice", d.firstChoice ? "1" : "0");
        return m;
    }

    private static List<Object> addrModels(Account a) {
        List<Object> list = new ArrayList<>();
        for (Address d : a.addrs) {
            list.add(addrModel(d));
        }
        return list;
    }

    private Object addrList(ShopServer.Call call) throws ShopServer.ApiError {
        Map<String, Object> rst = new LinkedHashMap<>();
        rst.put("addrs", addrModels(account(call)));
        return rst;
    }

    private static void fill(Address d, ShopServer.Call call) throws ShopServer.ApiError {
        d.name = call.need("name");
        d.country = call.param("country");
        d.province = call.param("province");
        d.city = call.param("city");
        d.district = call.param("district");
        d.addr = call.need("addr");
        d.postcode = call.param("postcode");
        d.cellphone = call.need("cellphone");
        d.phone = call.param("phone");
        d.email = call.param("email");
    }

    private Object addrAdd(ShopServer.Call call) throws ShopServer.ApiError {
        Account a = account(call);
        Address d = new Address();
        fill(d, call);
        d.id = newId();
        // the first address is the default one
        d.firstChoice = a.addrs.isEmpty();
        a.addrs.add(d);
        Map<String, Object> rst = new LinkedHashMap<>();
        rst.put("id", d.id);
        return rst;
    }

    private Address addr(Account a, String id) throws ShopServer.ApiError {
        for (Address d : a.addrs) {
            if (d.id.equals(id)) {
                return d;
            }
        }
        throw new ShopServer.ApiError(2101, "地址不存在");
    }

    private Object addrUpdate(ShopServer.Call call) throws ShopServer.ApiError {
        Account a = account(call);
        Address d = addr(a, call.need("id"));
        fill(d, call);
        if ("1".equals(call.param("first_choice"))) {
            for (Address other : a.addrs) {
                other.firstChoice = other == d;
            }
        }
        return null;
    }

    private Object addrDel(ShopServer.Call call) throws ShopServer.ApiError {
        Account a = account(call);
        a.addrs.remove(addr(a, call.need("id")));
        return null;
    }

    private Object addrListForOrder(ShopServer.Call call) throws ShopServer.ApiError {
        Map<String, Object> rst = new LinkedHashMap<>();
        rst.put("address", addrModels(account(call)));
        return rst;
    }

    // ---- orders ----

    /** One SKU the order asks for: stock_amount_id, num and note of the app's StockParam. */
    private static final class Wanted {
        Stock stock;
        Sku sku;
        int num;
        String note;
        int skuSource;
        String skuSourceArg;
    }

    /** Reads sku_info (the app's OrderPreAddParams as JSON) into the SKUs and counts it asks for. */
    private List<Wanted> wanted(ShopServer.Call call) throws ShopServer.ApiError {
        JsonObject params = JsonParser.parseString(call.need("sku_info")).getAsJsonObject();
        List<Wanted> list = new ArrayList<>();
        JsonArray items = params.has("sku_info") ? params.getAsJsonArray("sku_info") : new JsonArray();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            Wanted w = new Wanted();
            String skuId = item.get("stock_amount_id").getAsString();
            w.stock = stockOfSku(skuId);
            if (w.stock == null) {
                throw new ShopServer.ApiError(2001, "商品不存在");
            }
            w.sku = sku(w.stock, skuId);
            w.num = item.get("num").getAsInt();
            w.note = item.has("note") ? item.get("note").getAsString() : null;
            w.skuSource = item.has("sku_source") ? item.get("sku_source").getAsInt() : 0;
            w.skuSourceArg = item.has("sku_source_arg") ? item.get("sku_source_arg").getAsString() : null;
            if (w.num <= 0) {
                throw new ShopServer.ApiError(2002, "数量不正确");
            }
            if (w.num > w.sku.stock) {
                throw new ShopServer.ApiError(2003, w.stock.title + " 库存不足");
            }
            list.add(w);
        }
        if (list.isEmpty()) {
            throw new ShopServer.ApiError(2004, "请选择商品");
        }
        return list;
    }

    /**
     * The confirmation page: the SKUs by buyer, the addresses, the user's coupons and the total less
     * the chosen coupon (coupon_id). refresh: the page's recount after a coupon was chosen, which
     * names no cart lines (the ones of the first pre-order stay those the order takes out).
     */
    private Object orderPreAdd(ShopServer.Call call, boolean refresh) throws ShopServer.ApiError {
        Account a = account(call);
        List<Wanted> wanted = wanted(call);
        if (!refresh) {
            JsonObject params = JsonParser.parseString(call.need("sku_info")).getAsJsonObject();
            String cartIds = params.has("trade_cart_ids") ? params.get("trade_cart_ids").getAsString() : "";
            a.preAddCartIds = cartIds.isEmpty() ? Collections.emptyList() : Arrays.asList(cartIds.split(","));
        }

        Map<String, List<Wanted>> byBuyer = new LinkedHashMap<>();
        for (Wanted w : wanted) {
            byBuyer.computeIfAbsent(w.stock.buyer_id, id -> new ArrayList<>()).add(w);
        }
        double total = 0;
        List<Object> tradeCart = new ArrayList<>();
        for (Map.Entry<String, List<Wanted>> e : byBuyer.entrySet()) {
            double buyerTotal = 0;
            List<Object> skus = new ArrayList<>();
            for (Wanted w : e.getValue()) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("stock_amount_id", w.sku.sku_id);
                m.put("num", String.valueOf(w.num));
                m.put("sku_source", w.skuSource);
                m.put("sku_source_arg", w.skuSourceArg);
                m.put("sku_value", skuValue(w.sku));
                m.put("note", w.note);
                m.put("stock_info", stockInfo(w.stock, w.sku));
                skus.add(m);
                buyerTotal += Double.parseDouble(w.sku.price) * w.num;
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("buyer_info", buyerInfo(e.getKey()));
            item.put("sku_info", skus);
            item.put("total_price", money(buyerTotal));
            tradeCart.add(item);
            total += buyerTotal;
        }
        Store.User u = call.user();
        String couponId = call.param("coupon_id");
        CouponRoutes.Coupon coupon = couponId == null || couponId.isEmpty() ? null : coupons.usable(u, couponId, total);
        double cut = coupon == null ? 0 : Math.min(coupon.kind.value, total);
        List<Object> couponModels = coupons.forOrder(u, total);
        int available = 0;
        for (Object m : couponModels) {
            available += (Integer) ((Map<?, ?>) m).get("available");
        }
        Map<String, Object> rst = new LinkedHashMap<>();
        rst.put("address", addrModels(a));
        rst.put("trade_cart", tradeCart);
        rst.put("coupons", couponModels);
        rst.put("coupons_total", couponModels.size());
        rst.put("coupons_available", available);
        rst.put("defalut_coupon_id", coupon == null ? null : coupon.id);
        rst.put("origin_price", money(total));
        rst.put("total_price", "总价:¥" + money(total - cut));
        rst.put("price_detail", "商品 ¥" + money(total) + " + 运费 ¥0.00" + (coupon == null ? "" : " - 优惠券 ¥" + money(cut)));
        rst.put("tax", "¥0.00");
        return rst;
    }

    private Object orderAdd(ShopServer.Call call) throws ShopServer.ApiError {
        Account a = account(call);
        List<Wanted> wanted = wanted(call);
        String addrId = call.param("user_addr_id");
        Address address = null;
        for (Address d : a.addrs) {
            if (d.id.equals(addrId)) {
                address = d;
            }
        }
        if (address == null) {
            throw new ShopServer.ApiError(2102, "请填写收货地址");
        }
        double goods = 0;
        for (Wanted w : wanted) {
            goods += Double.parseDouble(w.sku.price) * w.num;
        }
        String couponId = call.param("coupon_id");
        CouponRoutes.Coupon coupon = couponId == null || couponId.isEmpty() ? null : coupons.usable(call.user(), couponId, goods);
        Order o = new Order();
        o.payOrderId = newId();
        o.address = address;
        o.createTime = System.currentTimeMillis() / 1000;
        o.logs.add(new Log(o.createTime, "订单已提交"));
        if (coupon != null) {
            o.coupon = coupon;
            coupon.usedBy = o.payOrderId;
            coupon.useTime = o.createTime;
        }
        for (Wanted w : wanted) {
            OrderSku s = new OrderSku();
            s.id = newId();
            s.stock = w.stock;
            s.sku = w.sku;
            s.num = w.num;
            s.note = w.note;
            s.price = Double.parseDouble(w.sku.price);
            w.sku.stock -= w.num;
            o.skus.add(s);
        }
        a.orders.add(0, o);
        // the cart lines the order was made from leave the cart
        a.cart.removeIf(l -> {
            if (!a.preAddCartIds.contains(l.id)) {
                return false;
            }
            for (Wanted w : wanted) {
                if (w.sku == l.sku) {
                    return true;
                }
            }
            return false;
        });
        a.preAddCartIds = Collections.emptyList();

        Map<String, Object> rst = new LinkedHashMap<>();
        rst.put("order", cashier(call.user(), o));
        return rst;
    }

    /** The fields of the app's CashierModel; a pay account's orders carry the pay SDK's (PayGateRoutes). */
    private Map<String, Object> cashier(Store.User u, Order o) {
        Map<String, Object> cashier = new LinkedHashMap<>();
        cashier.put("id", o.payOrderId);
        cashier.put("detailOrderId", o.skus.get(0).id);
        cashier.put("pay", money(o.pay()));
        cashier.put("end_time", PAY_SECONDS);
        cashier.put("expire_time_show", "请在30分钟内完成支付");
        pay.payFields(u, o, cashier);
        return cashier;
    }

    /** The app's ShowOrderItem for one order; detail pages and list rows know other button types. */
    private Map<String, Object> showOrderItem(Store.User u, Order o, boolean forDetail) {
        long now = System.currentTimeMillis() / 1000;
        String status = o.status(now);
        boolean waits = "wait2pay".equals(status);
        List<Object> skus = new ArrayList<>();
        for (OrderSku s : o.skus) {
            Map<String, Object> stockInfo = stockInfo(s.stock, s.sku);
            stockInfo.put("priceout", money(s.price));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", s.id);
            m.put("itemId", s.stock.id);
            m.put("realPrice", money(s.price));
            m.put("stockRealPrice", money(s.price));
            m.put("stockTotalPrice", money(s.price * s.num));
            m.put("shipPrice", "0.00");
            m.put("note", s.note);
            m.put("num", s.num);
            m.put("stockInfo", stockInfo);
            m.put("buyerInfo", buyerInfo(s.stock.buyer_id));
            skus.add(m);
        }
        Map<String, Object> payment = new LinkedHashMap<>();
        payment.put("total", o.total());
        payment.put("totalCut", o.cut());
        payment.put("pay", o.total());
        payment.put("realpay", o.pay());
        payment.put("shipPrice", 0);

        Map<String, Object> recipient = new LinkedHashMap<>();
        recipient.put("name", o.address.name);
        recipient.put("realName", o.address.name);
        recipient.put("phone", o.address.cellphone);
        recipient.put("address", o.address.country + " " + o.address.province + " " + o.address.city + " "
                + (o.address.district == null || o.address.district.isEmpty() ? "" : o.address.district + " ")
                + o.address.addr);
        recipient.put("orderId", o.skus.get(0).id);
        IdCardRoutes.Card card = idCards.forOrder(u, o);
        recipient.put("hasAddrIdInfo", card == null ? 0 : 1);
        if (card != null) {
            recipient.put("realName", card.name);
            recipient.put("idNum", card.number);
            recipient.put("status", card.status());
        }

        Map<String, Object> desc = new LinkedHashMap<>();
        desc.put("createTime", String.valueOf(o.createTime));
        desc.put("status", status);
        desc.put("desc", STATUS_TEXT.get(status));
        desc.put("sub_status", SUB_STATUS.get(status));
        desc.put("leftTime", waits ? o.leftTime(now) : 0);
        desc.put("finishLeftTime", "wait2receive".equals(status) ? Math.max(0, o.receiveBy - now) : 0);
        desc.put("ref_status", o.refund != null ? 1 : 0);
        desc.put("ref_show_count", o.refund != null ? 5 : 0);

        Map<String, Object> item = new LinkedHashMap<>();
        item.put("payOrderId", o.payOrderId);
        item.put("skuOrderList", skus);
        item.put("paymentInfo", payment);
        item.put("recipientInfo", recipient);
        item.put("orderDesc", desc);
        item.put("buttonList", forDetail ? detailButtons(o, status) : rowButtons(o, status));
        item.put("orderPiao", !o.receipts.isEmpty());

        if (o.refund != null) {
            Map<String, Object> refund = new LinkedHashMap<>();
            refund.put("show", true);
            refund.put("desc", "退款申请中，等待买手处理");
            refund.put("refundReason", o.refund.reason);
            refund.put("refundNote", o.refund.note);
            refund.put("refundTime", String.valueOf(o.refund.time));
            // the refund's detail page (WebRoutes), for the order as the refund pages name it
            refund.put("jumpUrl", "http://www.shop.example/pages/app/customer/refund-detail.html?orderId=" + o.skus.get(0).id);
            item.put("refundInfo", refund);
        }
        if (o.shipment != null) {
            Log last = o.shipment.tracks.get(o.shipment.tracks.size() - 1);
            Map<String, Object> logistics = new LinkedHashMap<>();
            logistics.put("show", true);
            logistics.put("desc", last.text);
            logistics.put("updateTime", String.valueOf(last.time));
            item.put("logisticsInfo", logistics);
        }
        if (o.coupon != null) {
            Map<String, Object> coupon = new LinkedHashMap<>();
            coupon.put("show", true);
            coupon.put("couponId", o.coupon.id);
            coupon.put("detail", o.coupon.kind.name);
            coupon.put("desc", o.coupon.kind.desc);
            coupon.put("cut", money(o.cut()));
            item.put("couponInfo", coupon);
        }

        Log latest = o.logs.get(o.logs.size() - 1);
        Map<String, Object> logInfo = new LinkedHashMap<>();
        logInfo.put("desc", latest.text);
        logInfo.put("updateTime", String.valueOf(latest.time));
        item.put("orderLogInfo", logInfo);
        List<Object> statusLog = new ArrayList<>();
        for (Log l : o.logs) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("order_id", o.skus.get(0).id);
            m.put("log", l.text);
            m.put("create_time", l.time);
            statusLog.add(m);
        }
        item.put("orderStatusLog", statusLog);
        return item;
    }

    private static final Map<String, String> STATUS_TEXT = new HashMap<>();
    private static final Map<String, Integer> SUB_STATUS = new HashMap<>();

    static {
        STATUS_TEXT.put("wait2pay", "等待付款");
        STATUS_TEXT.put("closed", "交易关闭");
        STATUS_TEXT.put("wait2deliver", "等待买手发货");
        STATUS_TEXT.put("wait2receive", "买手已发货");
        STATUS_TEXT.put("success", "交易成功");
        // the order detail page's stages (OrderStdStatusUtils): 0 waits for payment ... 7 received, 8 closed
        SUB_STATUS.put("wait2pay", 0);
        SUB_STATUS.put("closed", 8);
        SUB_STATUS.put("wait2deliver", 2);
        SUB_STATUS.put("wait2receive", 5);
        SUB_STATUS.put("success", 7);
    }

    /** The detail page's buttons (OrderDetailAct.createButton's types). */
    private static List<Object> detailButtons(Order o, String status) {
        List<Object> buttons = new ArrayList<>();
        switch (status) {
            case "wait2pay":
                buttons.add(button(1, "取消订单"));
                buttons.add(button(11, "去支付"));
                break;
            case "wait2deliver":
                buttons.add(o.refund == null ? button(15, "申请退款") : button(6, "取消退款申请"));
                break;
            case "wait2receive":
                buttons.add(button(16, "查看物流"));
                if (!o.delayed) {
                    buttons.add(button(12, "延长收货"));
                }
                buttons.add(o.refund == null ? button(15, "申请退款") : button(6, "取消退款申请"));
                if (o.refund == null) {
                    buttons.add(button(5, "确认收货"));
                }
                break;
            default:
                buttons.add(button(4, "删除订单"));
                break;
        }
        return buttons;
    }

    /** A list row's buttons (ShowOrderAdapter's types; 31 opens its url). */
    private static List<Object> rowButtons(Order o, String status) {
        List<Object> buttons = new ArrayList<>();
        switch (status) {
            case "wait2pay":
                buttons.add(button(12, "取消订单"));
                buttons.add(button(17, "去支付"));
                break;
            case "wait2deliver":
                if (o.refund == null) {
                    Map<String, Object> refund = button(31, "申请退款");
                    refund.put("url", "amcustomerurl://orderrefund?id=" + o.skus.get(0).id);
                    buttons.add(refund);
                }
                break;
            case "wait2receive":
                if (!o.delayed) {
                    buttons.add(button(13, "延长收货"));
                }
                if (o.refund == null) {
                    buttons.add(button(18, "确认收货"));
                }
                break;
            default:
                buttons.add(button(11, "删除订单"));
                // a received order is evaluated once, then the evaluation appended to once (PublishRoutes)
                if ("success".equals(status) && o.evaluations < 2) {
                    buttons.add(o.evaluations == 0 ? button(15, "评价") : button(16, "追加评价"));
                }
                break;
        }
        return buttons;
    }

    private static Map<String, Object> button(int type, String text) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", type);
        m.put("text", text);
        return m;
    }

    /**
     * status: all, wait2pay, wait2deliver, wait2receive, success or refund (a refund asked for);
     * pageId from 1. kw (the order search): orders whose goods' title holds it, or of that order
     * number.
     */
    private Object orderList(ShopServer.Call call, String kw) throws ShopServer.ApiError {
        Account a = account(call);
        String status = call.param("status");
        boolean any = status == null || status.isEmpty() || "all".equals(status) || "null".equals(status);
        long now = System.currentTimeMillis() / 1000;
        List<Order> matching = new ArrayList<>();
        for (Order o : a.orders) {
            boolean inStatus = any || ("refund".equals(status) ? o.refund != null : status.equals(o.status(now)));
            if (!o.deleted && inStatus && (kw == null || mentions(o, kw))) {
                matching.add(o);
            }
        }
        int page = Math.max(1, call.number("pageId", 1));
        List<Object> list = new ArrayList<>();
        for (Order o : ShopServer.page(matching, page, PAGE_SIZE)) {
            list.add(showOrderItem(call.user(), o, false));
        }
        Map<String, Object> pageInfo = ShopServer.pageInfo(matching.size(), page, PAGE_SIZE);
        Map<String, Object> rst = new LinkedHashMap<>();
        rst.put("orderList", list);
        rst.put("pageInfo", pageInfo);
        return rst;
    }

    private static boolean mentions(Order o, String kw) {
        if (o.payOrderId.equals(kw)) {
            return true;
        }
        for (OrderSku s : o.skus) {
            if (s.id.equals(kw) || s.stock.title.contains(kw)) {
                return true;
            }
        }
        return false;
    }

    /** order_id: the id of one of the order's SKUs, as the list rows open it. */
    Order order(Account a, String skuOrderId) throws ShopServer.ApiError {
        for (Order o : a.orders) {
            for (OrderSku s : o.skus) {
                if (s.id.equals(skuOrderId) && !o.deleted) {
                    return o;
                }
            }
        }
        throw new ShopServer.ApiError(2201, "订单不存在");
    }

    private Object orderDetail(ShopServer.Call call) throws ShopServer.ApiError {
        Account a = account(call);
        Map<String, Object> rst = new LinkedHashMap<>();
        rst.put("orderDetail", showOrderItem(call.user(), order(a, call.need("order_id")), true));
        return rst;
    }

    /** payorder_id: the order to close before it is paid; its SKUs go back to stock, its coupon to the user. */
    private Object orderCancel(ShopServer.Call call) throws ShopServer.ApiError {
        Account a = account(call);
        String id = call.need("payorder_id");
        for (Order o : a.orders) {
            if (o.payOrderId.equals(id) && !o.deleted) {
                if (!o.waitsForPay(System.currentTimeMillis() / 1000)) {
                    throw new ShopServer.ApiError(2202, "订单已关闭");
                }
                o.closed = true;
                o.logs.add(new Log(System.currentTimeMillis() / 1000, "订单已取消"));
                for (OrderSku s : o.skus) {
                    s.sku.stock += s.num;
                }
                if (o.coupon != null) {
                    o.coupon.usedBy = null;
                }
                return null;
            }
        }
        throw new ShopServer.ApiError(2201, "订单不存在");
    }
}
