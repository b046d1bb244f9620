/*
 * Part of the server stand-in (see ShopServer): the shopping tab's feed, stock detail and search (stocks.json, buyers.json).
 * The stocks and buyers come from the seeds; likes are kept here per stock. Each answer is built
 * from them in the shape of the response class the app parses for that path.
 */
package shopserver;

import com.google.gson.reflect.TypeToken;

import java.net.URI;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class ShoppingRoutes {

    /** One size/style of a stock, with how many are left. */
    static final class Sku {
        String sku_id;
        String style;
        String size;
        String price;
        int stock;
    }

    /** A stock as stocks.json holds it. */
    static final class Stock {
        String id;
        String buyer_id;
        String title;
        String price;
        String orig_price;
        String image;
        String category;
        String desc;
        List<Sku> skus;
    }

    /** A buyer (shop) as buyers.json holds it. */
    static final class Buyer {
        String id;
        String name;
        String avatar;
        String country;
        String city;
        String desc;
    }

    /** Items per page of the feed and of the searches. */
    private static final int PAGE = 10;

    private final List<Stock> stocks = Store.seed("stocks", new TypeToken<List<Stock>>() { }.getType());
    private final List<Buyer> buyers = Store.seed("buyers", new TypeToken<List<Buyer>>() { }.getType());
    /** stock id -> the ids of the users who like it */
    private final Map<String, Set<String>> likes = new HashMap<>();

    private ShoppingRoutes() {
    }

    static void register(ShopServer server) {
        ShoppingRoutes r = new ShoppingRoutes();
        // ShoppingAPI.getHomeTopicList -> HomeTopicList: the feed of the shopping tab, "new" or "hot"
        server.route("/v5/index/hotBuy_v2", r::feed);
        // TSAPI.stock_detail -> api.resp.StockDetailResp: ui.StockDetailAct
        server.route("/user/stock/detailNew", r::detail);
        server.route("/user/stock/like", call -> r.like(call, true));
        server.route("/user/stock/unlike", call -> r.like(call, false));
        // StockSearchOnInputAct: hot words (StockKeywordResp) and suggestions (StockSuggestionResp)
        server.route("/user/stock/keywords", r::keywords);
        server.route("/user/suggestion/stock", r::suggestions);
        // NewStockSearchDL -> StockSearchResp: StockSearchResultAct
        server.route("/user/stock/search", r::search);
        // BuyerSearchDL -> biz.business.search.api.model.BuyerSearchResp: BuyerSearchResultAct
        server.route("/user/buyerChannel/search", r::buyerSearch);
    }

    // ---- routes

    private Object feed(ShopServer.Call call) {
        List<Stock> list = new ArrayList<>(stocks);
        if ("hot".equals(call.param("type"))) {
            list.sort(Comparator.comparingInt(this::likeCount).reversed());
        } else {
            list.sort(Comparator.comparing((Stock s) -> Long.parseLong(s.id)).reversed());
        }
        Map<String, Object> rst = new LinkedHashMap<>();
        rst.put("stockList", items(page(list, call.number("pageId", 1))));
        rst.put("pageInfo", pageInfo(list.size(), call.number("pageId", 1)));
        return rst;
    }

    private Object detail(ShopServer.Call call) throws ShopServer.ApiError {
        Stock s = stock(call.need("stock_id"));
        String user = userId(call);
        Map<String, Object> rst = new LinkedHashMap<>();
        Map<String, Object> model = stockModel(s);
        model.put("note", s.desc);
        model.put("big_imgs", model.get("imgs"));
        model.put("sku_meta", skuMeta(s));
        List<Map<String, Object>> skus = new ArrayList<>();
        int left = 0;
        for (Sku k : s.skus) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", k.sku_id);
            m.put("amount", k.stock);
            // SKUPopWindow matches the chosen values joined by tabs, in sku_meta's order
            m.put("value", k.style + "\t" + k.size);
            skus.add(m);
            left += k.stock;
        }
        model.put("sku", skus);
        model.put("onshelf", 1);
        model.put("sold_out", left == 0 ? 1 : 0);
        rst.put("stockDetail", model);
        Map<String, Object> like = new LinkedHashMap<>();
        like.put("liked", likeCount(s));
        rst.put("like", like);
        rst.put("liked", user != null && likers(s.id).contains(user));
        rst.put("buyerInfo", buyerInfo(buyer(s.buyer_id)));
        List<Map<String, Object>> others = new ArrayList<>();
        for (Stock o : stocks) {
            if (o.buyer_id.equals(s.buyer_id) && !o.id.equals(s.id)) {
                others.add(stockModel(o));
            }
        }
        rst.put("recommendStockList", others);
        return rst;
    }

    private Object like(ShopServer.Call call, boolean like) throws ShopServer.ApiError {
        Store.User u = call.user();
        Stock s = stock(call.need("stock_id"));
        if (like) {
            likers(s.id).add(u.id);
        } else {
            likers(s.id).remove(u.id);
        }
        return null;
    }

    /** The categories that hold the most stocks, most first; the first is marked hot (flag 1). */
    private Object keywords(ShopServer.Call call) {
        Map<String, Integer> count = new LinkedHashMap<>();
        for (Stock s : stocks) {
            count.merge(s.category, 1, Integer::sum);
        }
        List<String> words = new ArrayList<>(count.keySet());
        words.sort(Comparator.comparing((String w) -> count.get(w)).reversed());
        List<Map<String, Object>> list = new ArrayList<>();
        for (String w : words) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("kw", w);
            m.put("flag", list.isEmpty() ? 1 : 0);
            list.add(m);
        }
        Map<String, Object> rst = new LinkedHashMap<>();
        rst.put("list", list);
        return rst;
    }

    private Object suggestions(ShopServer.Call call) throws ShopServer.ApiError {
        String kw = call.need("keyword");
        int count = call.number("count", PAGE);
        List<Map<String, Object>> stockList = new ArrayList<>();
        for (Stock s : matching(kw)) {
            if (stockList.size() < count) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("text", s.title);
                stockList.add(m);
            }
        }
        List<Map<String, Object>> buyerList = new ArrayList<>();
        for (Buyer b : buyers) {
            if (contains(b.name, kw)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("buyer_id", b.id);
                m.put("buyer_name", b.name);
                buyerList.add(m);
            }
        }
        Map<String, Object> rst = new LinkedHashMap<>();
        rst.put("stockList", stockList);
        rst.put("buyerList", buyerList);
        return rst;
    }

    /**
     * Stocks whose title, note, category or buyer holds the keyword, in the order asked for (price, time, hot);
     * sales are not kept here (orders are TradeRoutes'), so "sold" and "relative" keep the seeds' order.
     */
    private Object search(ShopServer.Call call) {
        String kw = call.param("keyword");
        List<Stock> list = kw == null ? new ArrayList<>(stocks) : matching(kw);
        String orderBy = call.param("order_by");
        boolean asc = "asc".equals(call.param("sort_type"));
        Comparator<Stock> order = null;
        if ("price".equals(orderBy)) {
            order = Comparator.comparingDouble(s -> Double.parseDouble(s.price));
        } else if ("time".equals(orderBy)) {
            order = Comparator.comparingLong(s -> Long.parseLong(s.id));
        } else if ("hot".equals(orderBy)) {
            order = Comparator.comparingInt(this::likeCount);
        }
        if (order != null) {
            list.sort(asc ? order : order.reversed());
        }
        int page = call.number("pageId", 1);
        Map<String, Object> rst = new LinkedHashMap<>();
        rst.put("stockList", items(page(list, page)));
        rst.put("pageInfo", pageInfo(list.size(), page));
        return rst;
    }

    /** search_type 1: the buyers of one country (cc); otherwise buyers whose name or place holds the keyword. */
    private Object buyerSearch(ShopServer.Call call) {
        List<Buyer> list = new ArrayList<>();
        for (Buyer b : buyers) {
            boolean match = "1".equals(call.param("search_type"))
                    ? b.country.equals(call.param("cc"))
                    : call.param("keyword") == null || contains(b.name, call.param("keyword"))
                    || contains(b.country, call.param("keyword")) || contains(b.city, call.param("keyword"));
            if (match) {
                list.add(b);
            }
        }
        int page = call.number("pageId", 1);
        List<Map<String, Object>> items = new ArrayList<>();
        for (Buyer b : page(list, page)) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("buyerInfo", buyerInfo(b));
            // the buyer's latest stocks (type 1), for the three pictures of the row
            List<Map<String, Object>> states = new ArrayList<>();
            for (int i = stocks.size() - 1; i >= 0 && states.size() < 3; i--) {
                Stock s = stocks.get(i);
                if (s.buyer_id.equals(b.id)) {
                    Map<String, Object> st = new LinkedHashMap<>();
                    st.put("id", s.id);
                    st.put("name", s.title);
                    st.put("img", path(s.image));
                    st.put("price", s.price);
                    st.put("type", 1);
                    states.add(st);
                }
            }
            item.put("stateList", states);
            items.add(item);
        }
        Map<String, Object> rst = new LinkedHashMap<>();
        rst.put("list", items);
        rst.put("pageInfo", pageInfo(list.size(), page));
        return rst;
    }

    // ---- records into the app's shapes

    /** The fields of StockSearchModel the feed and the search results show. */
    private List<Map<String, Object>> items(List<Stock> list) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Stock s : list) {
            Map<String, Object> m = stockModel(s);
            Buyer b = buyer(s.buyer_id);
            m.put("liked", likeCount(s));
            m.put("country", b.country);
            m.put("country_name", b.country);
            m.put("buyer_name", b.name);
            m.put("buyer_img_url", path(b.avatar));
            int left = 0;
            for (Sku k : s.skus) {
                left += k.stock;
            }
            m.put("left_amount", left);
            out.add(m);
        }
        return out;
    }

    /** The common fields of the app's StockModel classes; image paths are relative to the app's image host. */
    private static Map<String, Object> stockModel(Stock s) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", s.id);
        m.put("buyer_id", s.buyer_id);
        m.put("name", s.title);
        m.put("priceout", s.price);
        m.put("original_price", s.orig_price);
        List<String> imgs = new ArrayList<>();
        imgs.add(path(s.image));
        m.put("imgs", imgs);
        return m;
    }

    /** The two choices of a stock (SKUMeta): its styles and its sizes, each value once. */
    private static List<Map<String, Object>> skuMeta(Stock s) {
        Set<String> styles = new LinkedHashSet<>();
        Set<String> sizes = new LinkedHashSet<>();
        for (Sku k : s.skus) {
            styles.add(k.style);
            sizes.add(k.size);
        }
        List<Map<String, Object>> metas = new ArrayList<>();
        Map<String, Object> style = new LinkedHashMap<>();
        style.put("meta", "款式");
        style.put("value", new ArrayList<>(styles));
        metas.add(style);
        Map<String, Object> size = new LinkedHashMap<>();
        size.put("meta", "尺码");
        size.put("value", new ArrayList<>(sizes));
        metas.add(size);
        return metas;
    }

    /** The fields of BuyerInfoModel the rows and the detail page show. */
    private static Map<String, Object> buyerInfo(Buyer b) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", b.id);
        m.put("name", b.name);
        m.put("head", path(b.avatar));
        m.put("country", b.country);
        m.put("city", b.city);
        m.put("signature", b.desc);
        return m;
    }

    private static Map<String, Object> pageInfo(int total, int page) {
        int maxPage = (total + PAGE - 1) / PAGE;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("num", PAGE);
        m.put("page", page);
        m.put("totalNum", total);
        m.put("maxPage", maxPage);
        m.put("hasPrev", page > 1);
        m.put("hasNext", page < maxPage);
        return m;
    }

    // ---- helpers

    private static <T> List<T> page(List<T> list, int page) {
        int from = Math.max(page - 1, 0) * PAGE;
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(from + PAGE, list.size())));
    }

    private List<Stock> matching(String kw) {
        List<Stock> out = new ArrayList<>();
        for (Stock s : stocks) {
            if (contains(s.title, kw) || contains(s.desc, kw) || contains(s.category, kw) || contains(buyer(s.buyer_id).name, kw)) {
                out.add(s);
            }
        }
        return out;
    }

    private static boolean contains(String text, String kw) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(kw.trim().toLowerCase(Locale.ROOT));
    }

    private Stock stock(String id) throws ShopServer.ApiError {
        for (Stock s : stocks) {
            if (s.id.equals(id)) {
                return s;
            }
        }
        throw new ShopServer.ApiError(2001, "商品不存在");
    }

    private Buyer buyer(String id) {
        for (Buyer b : buyers) {
            if (b.id.equals(id)) {
                return b;
            }
        }
        throw new IllegalStateException("stocks.json names buyer " + id + ", which buyers.json lacks");
    }

    private Set<String> likers(String stockId) {
        return likes.computeIfAbsent(stockId, k -> new HashSet<>());
    }

    private int likeCount(Stock s) {
        return likers(s.id).size();
    }

    /** The session's user id, or null when no one is logged in (the pages that anyone may see). */
    private static String userId(ShopServer.Call call) {
        try {
            return call.user().id;
        } catch (ShopServer.ApiError e) {
            return null;
        }
    }

    /** The path of an image URL of the seeds; the app puts its image host before it. */
    private static String path(String url) {
        return URI.create(url).getPath();
    }
}
