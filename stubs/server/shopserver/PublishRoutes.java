/*
 * Part of the server stand-in (see ShopServer): evaluating a received order and publishing shares
 * from the user's own goods. An order's evaluation (OrderCommentAct: ratings, good/neutral/bad,
 * text, pictures) is kept here, once per order, and may be appended to once; the pictures of an
 * evaluation or of its append are published as a share (SocialRoutes), which then leads the feed.
 * The share editor's goods picker lists the stocks of the user's paid orders and of the user's
 * cart (TradeRoutes keeps both), as the app's StockListSimpleResp reads them.
 */
package shopserver;

import static shopserver.ShopServer.path;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import shopserver.ShoppingRoutes.Buyer;
import shopserver.ShoppingRoutes.Stock;

final class PublishRoutes {

    private static final Gson GSON = new Gson();
    private static final int PAGE = 10;

    /** An order's evaluation; shareId is the share its pictures were published as ("0" while none). */
    static final class Evaluation {
        int ratingDesc;
        int ratingShipped;
        int ratingAttitude;
        /** 1 good, 2 neutral, 3 bad */
        int stockEvaluate;
        long time;
        String text;
        List<String> imgs;
        String shareId = "0";
        String appendText;
        List<String> appendImgs;
    }

    private final TradeRoutes trade;
    private final SocialRoutes social;
    private final Map<String, Buyer> buyers = new HashMap<>();
    private final Map<TradeRoutes.Order, Evaluation> evaluations = new HashMap<>();

    private PublishRoutes(TradeRoutes trade, SocialRoutes social) {
        this.trade = trade;
        this.social = social;
        List<Buyer> list = Store.seed("buyers", new TypeToken<List<Buyer>>() { }.getType());
        for (Buyer b : list) {
            buyers.put(b.id, b);
        }
    }

    static void register(ShopServer server) {
        PublishRoutes p = new PublishRoutes(TradeRoutes.of(server), SocialRoutes.of(server));
        // the evaluation screen (OrderCommentAct)
        server.route("/user/orderShare/get", p::evaluationOf);
        server.route("/user/orderShare/save", p::evaluate);
        server.route("/user/OrderShare/addEvaluate", p::append);
        // the share editor's goods picker (ShareAddStockSelectAct): bought and in the cart
        server.route("/user/order/buyIndex", p::bought);
        server.route("/user/tradeCart", p::inCart);
    }

    // ---- evaluation

    /** order_id: one SKU of the order (the list row's first); the stock, and the evaluation so far. */
    private Object evaluationOf(ShopServer.Call call) throws ShopServer.ApiError {
        String skuOrderId = call.need("order_id");
        TradeRoutes.Order o = trade.order(trade.account(call), skuOrderId);
        TradeRoutes.OrderSku bought = o.skus.get(0);
        for (TradeRoutes.OrderSku s : o.skus) {
            if (s.id.equals(skuOrderId)) {
                bought = s;
            }
        }
        Evaluation e = evaluations.get(o);
        Map<String, Object> shareInfo = new LinkedHashMap<>();
        shareInfo.put("id", e == null ? 0 : Integer.parseInt(e.shareId));
        shareInfo.put("rating_desc", e == null ? 0 : e.ratingDesc);
        shareInfo.put("rating_shipped", e == null ? 0 : e.ratingShipped);
        shareInfo.put("rating_attitude", e == null ? 0 : e.ratingAttitude);
        shareInfo.put("create_time", e == null ? 0 : e.time);
        shareInfo.put("stock_evaluate", e == null ? 0 : e.stockEvaluate);

        Map<String, Object> stockInfo = new LinkedHashMap<>();
        stockInfo.put("id", bought.stock.id);
        stockInfo.put("name", bought.stock.title);
        stockInfo.put("img", path(bought.stock.image));
        stockInfo.put("priceout", String.format(Locale.ROOT, "%.2f", bought.price));

        // the labels the picture picker starts with: the stock's category and price
        Map<String, Object> category = new LinkedHashMap<>();
        category.put("name", bought.stock.category);
        Map<String, Object> tagInfo = new LinkedHashMap<>();
        tagInfo.put("category", category);
        tagInfo.put("price", String.format(Locale.ROOT, "%.2f", bought.price));

        Map<String, Object> rst = new LinkedHashMap<>();
        rst.put("shareInfo", shareInfo);
        rst.put("stockInfo", stockInfo);
        rst.put("tagInfo", tagInfo);
        return rst;
    }

    /**
     * The first evaluation of a received order: rating_desc, rating_shipped, rating_attitude (1 to 5
     * stars), order_evaluate (1 good, 2 neutral, 3 bad), review_detail, imgs (a JSON list of uploads,
     * or empty) and tag_info (the labels per picture).
     */
    private Object evaluate(ShopServer.Call call) throws ShopServer.ApiError {
        Store.User u = call.user();
        TradeRoutes.Order o = trade.order(trade.account(call), call.need("order_id"));
        if (!"success".equals(o.status(System.currentTimeMillis() / 1000))) {
            throw new ShopServer.ApiError(2301, "确认收货后才能评价哦");
        }
        if (evaluations.containsKey(o)) {
            throw new ShopServer.ApiError(2302, "该订单已评价过了");
        }
        Evaluation e = new Evaluation();
        e.ratingDesc = stars(call, "rating_desc");
        e.ratingShipped = stars(call, "rating_shipped");
        e.ratingAttitude = stars(call, "rating_attitude");
        e.stockEvaluate = call.number("order_evaluate", 0);
        if (e.stockEvaluate < 1 || e.stockEvaluate > 3) {
            throw new ShopServer.ApiError(2303, "请选择好评、中评或差评");
        }
        e.time = System.currentTimeMillis() / 1000;
        e.text = text(call);
        e.imgs = pictures(call);
        if (!e.imgs.isEmpty()) {
            e.shareId = social.publish(u.id, e.imgs, e.text, o.skus.get(0).stock.id, labels(call));
        }
        evaluations.put(o, e);
        o.evaluations = 1;
        return saved(e.shareId);
    }

    /** The one append to an evaluation (share_id: the evaluation's share): more text and pictures. */
    private Object append(ShopServer.Call call) throws ShopServer.ApiError {
        Store.User u = call.user();
        TradeRoutes.Order o = trade.order(trade.account(call), call.need("order_id"));
        Evaluation e = evaluations.get(o);
        if (e == null) {
            throw new ShopServer.ApiError(2304, "请先评价该订单");
        }
        if (o.evaluations >= 2) {
            throw new ShopServer.ApiError(2305, "已经追加过评价了");
        }
        if (!e.shareId.equals(call.need("share_id"))) {
            throw new ShopServer.ApiError(2306, "晒单不存在");
        }
        String text = text(call);
        List<String> imgs = pictures(call);
        if (text.trim().isEmpty() && imgs.isEmpty()) {
            throw new ShopServer.ApiError(2307, "请至少填写评价内容或上传一张图片哦");
        }
        e.appendText = text;
        e.appendImgs = imgs;
        String shareId = e.shareId;
        if (!imgs.isEmpty()) {
            shareId = social.publish(u.id, imgs, text, o.skus.get(0).stock.id, labels(call));
            if ("0".equals(e.shareId)) {
                e.shareId = shareId;
            }
        }
        o.evaluations = 2;
        return saved(shareId);
    }

    private static Map<String, Object> saved(String shareId) {
        Map<String, Object> rst = new LinkedHashMap<>();
        rst.put("id", Integer.parseInt(shareId));
        return rst;
    }

    private static int stars(ShopServer.Call call, String name) throws ShopServer.ApiError {
        int n = call.number(name, 0);
        if (n < 1 || n > 5) {
            throw new ShopServer.ApiError(2303, "买手评价还没评哦");
        }
        return n;
    }

    private static String text(ShopServer.Call call) {
        String text = call.param("review_detail");
        return text == null ? "" : text;
    }

    /** imgs: the uploaded pictures as a JSON list; empty when none were sent. */
    private static List<String> pictures(ShopServer.Call call) throws ShopServer.ApiError {
        String sent = call.param("imgs");
        if (sent == null || sent.trim().isEmpty()) {
            return new ArrayList<>();
        }
        try {
            List<String> imgs = GSON.fromJson(sent, new TypeToken<List<String>>() { }.getType());
            return imgs == null ? new ArrayList<>() : imgs;
        } catch (RuntimeException e) {
            throw new ShopServer.ApiError(1, "图片格式不对");
        }
    }

    /** tag_info: per picture key, the labels the app put on it. */
    private static Map<String, Object> labels(ShopServer.Call call) throws ShopServer.ApiError {
        String sent = call.param("tag_info");
        if (sent == null || sent.trim().isEmpty()) {
            return new LinkedHashMap<>();
        }
        try {
            Map<String, Object> info = GSON.fromJson(sent, new TypeToken<LinkedHashMap<String, Object>>() { }.getType());
            return info == null ? new LinkedHashMap<>() : info;
        } catch (RuntimeException e) {
            throw new ShopServer.ApiError(1, "标签信息格式不对");
        }
    }

    // ---- the goods picker

    /** The stocks of the user's paid orders, the latest bought first; keyword (optional) in the title. */
    private Object bought(ShopServer.Call call) throws ShopServer.ApiError {
        List<TradeRoutes.Order> orders = new ArrayList<>(trade.account(call).orders);
        orders.sort(Comparator.comparingLong((TradeRoutes.Order o) -> o.createTime).reversed());
        List<Stock> stocks = new ArrayList<>();
        for (TradeRoutes.Order o : orders) {
            if (!o.deleted && o.stage != null) {
                for (TradeRoutes.OrderSku s : o.skus) {
                    stocks.add(s.stock);
                }
            }
        }
        return stockPage(call, stocks);
    }

    /** The stocks of the user's cart lines, in the cart's order; keyword (optional) in the title. */
    private Object inCart(ShopServer.Call call) throws ShopServer.ApiError {
        List<Stock> stocks = new ArrayList<>();
        for (TradeRoutes.Line l : trade.account(call).cart) {
            stocks.add(l.stock);
        }
        return stockPage(call, stocks);
    }

    /** One page (pageId) of the stocks, each once, as StockModelSimple rows (stockList, pageInfo). */
    private Map<String, Object> stockPage(ShopServer.Call call, List<Stock> stocks) {
        String keyword = call.param("keyword") == null ? "" : call.param("keyword").trim().toLowerCase(Locale.ROOT);
        Map<String, Stock> distinct = new LinkedHashMap<>();
        for (Stock s : stocks) {
            if (keyword.isEmpty() || s.title.toLowerCase(Locale.ROOT).contains(keyword)) {
                distinct.putIfAbsent(s.id, s);
            }
        }
        List<Stock> found = new ArrayList<>(distinct.values());
        int page = Math.max(1, call.number("pageId", 1));
        List<Object> list = new ArrayList<>();
        for (Stock s : ShopServer.page(found, page, PAGE)) {
            Buyer b = buyers.get(s.buyer_id);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", s.id);
            m.put("name", s.title);
            m.put("priceout", s.price);
            List<String> imgs = new ArrayList<>();
            imgs.add(path(s.image));
            m.put("imgs", imgs);
            if (b != null) {
                m.put("buyerName", b.name);
                m.put("buyerHead", path(b.avatar));
            }
            list.add(m);
        }
        Map<String, Object> rst = new LinkedHashMap<>();
        rst.put("stockList", list);
        rst.put("pageInfo", ShopServer.pageInfo(found.size(), page, PAGE));
        return rst;
    }
}
