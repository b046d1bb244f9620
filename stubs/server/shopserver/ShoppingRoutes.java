/*
 * Part of the server stand-in (see ShopServer): the shopping tab's feed, stock detail and search (stocks.json, buyers.json),
 * and its home: banners, categories and flash sales (home.json), and the category pages; the shop
 * coupons a buyer offers (buyer_coupons.json) and which of them each user has taken.
 * The stocks and buyers come from the seeds; likes are kept here per stock (a user's liked stocks are
 * the user's favourites), what is left of each
 * flash sale's stocks per sale. A banner or category answers the app's own route for what it shows.
 * Each answer is built from them in the shape of the response class the app parses for that path.
 */
package shopserver;

import static shopserver.ShopServer.path;

import com.google.gson.reflect.TypeToken;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.ZoneId;
import java.time.ZonedDateTime;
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

public final class ShoppingRoutes {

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
        /** the name of its sub-category (home.json's categories' subs) */
        String sub_category;
        String desc;
        List<Sku> skus;
        /** how many were sold (a shop window's count) */
        int sold;
    }

    /** A buyer (shop) as buyers.json holds it. */
    static final class Buyer {
        String id;
        String name;
        String avatar;
        String country;
        String city;
        String desc;
        /** the buyer's IM user id; the chat account StockDetailAct opens the chat with */
        String imUid;
        String easemob_username;
    }

    /** A banner of the shopping tab: a stock (target "stock") or a category ("category") it opens. */
    static final class Banner {
        String id;
        String title;
        String image;
        String target;
        String target_id;
        int sort;
    }

    /** A category with its sub-categories; stocks name them in category / sub_category. */
    static final class Category {
        String id;
        String name;
        String sub_title;
        String image;
        int sort;
        List<Category> subs;
    }

    /** A daily flash sale from hour:00 for hours, of some stocks at a price, total pieces each. */
    static final class Sale {
        String id;
        int hour;
        int hours;
        List<SaleStock> stocks;
    }

    static final class SaleStock {
        String stock_id;
        String price;
        int total;
        String label;
    }

    /** A buyer's shop coupon: off yuan off an order of at least limit, from start to end (epoch seconds). */
    static final class ShopCoupon {
        String id;
        String buyer_id;
        String off;
        String limit;
        String desc;
        long start;
        long end;
    }

    static final class Home {
        List<Banner> banners;
        List<Category> categories;
        List<Sale> seckill;
    }

    /** Items per page of the feed and of the searches. */
    private static final int PAGE = 10;

    private final List<Stock> stocks = Store.seed("stocks", new TypeToken<List<Stock>>() { }.getType());
    private final List<Buyer> buyers = Store.seed("buyers", new TypeToken<List<Buyer>>() { }.getType());
    private final Home home = Store.seed("home", Home.class);
    private final List<ShopCoupon> shopCoupons = Store.seed("buyer_coupons", new TypeToken<List<ShopCoupon>>() { }.getType());
    /** user id -> the ids of the shop coupons the user has taken */
    private final Map<String, Set<String>> taken = new HashMap<>();
    /** sale id -> stock id -> pieces left */
    private final Map<String, Map<String, Integer>> saleLeft = new HashMap<>();
    /** stock id -> the ids of the users who like it */
    private final Map<String, Set<String>> likes = new HashMap<>();

    private ShoppingRoutes() {
        for (Sale sale : home.seckill) {
            Map<String, Integer> left = new LinkedHashMap<>();
            for (SaleStock st : sale.stocks) {
                left.put(st.stock_id, st.total);
            }
            saleLeft.put(sale.id, left);
        }
    }

    static void register(ShopServer server) {
        ShoppingRoutes r = new ShoppingRoutes();
        server.keep(r);
        // ShoppingAPI.getHomeTopicList -> HomeTopicList: the feed of the shopping tab, "new" or "hot"
        server.route("/v5/index/hotBuy_v2", r::feed);
        // TSAPI.stock_detail -> api.resp.StockDetailResp: ui.StockDetailAct
        server.route("/user/stock/detailNew", r::detail);
        server.route("/user/stock/like", call -> r.like(call, true));
        server.route("/user/stock/unlike", call -> r.like(call, false));
        // MyFavorStockDL -> biz.social.mine.api.resp.StockListResp: the collection screen's stocks tab;
        // PublishOrderAPI.shareadd_stock_search -> StockListSimpleResp: the share stock picker's favourites tab
        server.route("/user/favor/list", r::favorites);
        server.route("/user/favor", r::favorites);
        // StockSearchOnInputAct: hot words (StockKeywordResp) and suggestions (StockSuggestionResp)
        server.route("/user/stock/keywords", r::keywords);
        server.route("/user/suggestion/stock", r::suggestions);
        // NewStockSearchDL -> StockSearchResp: StockSearchResultAct
        server.route("/user/stock/search", r::search);
        // BuyerSearchDL -> biz.business.search.api.model.BuyerSearchResp: BuyerSearchResultAct
        server.route("/user/buyerChannel/search", call -> r.buyerSearch(call, server.group(BuyerRoutes.class)));
        // ShoppingAPI.getHomeInit -> RespHome: the banners and the flash sale of the shopping tab
        server.route("/v5/index/indexNew", call -> r.home());
        // ShoppingAPI.getHomeCategoryList -> HomeCategoryResp: the category grid; a tap opens CategoryOneAct
        server.route("/v5/index/category_v1", call -> r.categories());
        // HomeSecondKill (getHomeSeckillStock -> RefreshAmountResp) and PanicAmountRefreshDL
        // (PanicBuyingAmountRefreshResp): what is left of a sale's stocks
        server.route("/v5/index/refreshAmount", r::saleLeft);
        // PanicBuyingDL -> PanicBuyingResp: the sale page (PanicBuyingAct), all sales, then one
        server.route("/v5/index/secKillList", call -> r.saleList());
        server.route("/v5/index/secKill", r::sale);
        // CategoryOneHeaderDL -> Cateleve1DetailResp: the sub-categories of CategoryOneAct
        server.route("/v5/stock/parentCategory", r::parentCategory);
        // TsStockAPI.buyerCoupons -> BuyerCouponResp: a buyer's shop coupons (the cart's StockCouponPopWindow)
        server.route("/user/BuyerCoupon/couponList", r::shopCouponList);
    }

    /** The running server's shopping routes (for the groups that take or count shop coupons). */
    static ShoppingRoutes of(ShopServer server) {
        return server.group(ShoppingRoutes.class);
    }

    /** Whether the buyer offers a shop coupon now (the cart's and the stock page's has_coupon). */
    boolean hasShopCoupon(String buyerId) {
        return !liveShopCoupons(buyerId).isEmpty();
    }

    /** The user takes one of the buyer's shop coupons (once; only while it runs). */
    void takeShopCoupon(Store.User u, String buyerId, String couponId) throws ShopServer.ApiError {
        for (ShopCoupon c : liveShopCoupons(buyerId)) {
            if (c.id.equals(couponId)) {
                if (!taken.computeIfAbsent(u.id, k -> new HashSet<>()).add(c.id)) {
                    throw new ShopServer.ApiError(3201, "亲，您已经领过了～");
                }
                return;
            }
        }
        throw new ShopServer.ApiError(3202, "优惠券不存在或已过期");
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

    /** The stocks the session's user likes, a page (pageId) at a time. */
    private Object favorites(ShopServer.Call call) throws ShopServer.ApiError {
        List<Stock> list = new ArrayList<>();
        for (String id : likedBy(call.user().id)) {
            list.add(stock(id));
        }
        int page = call.number("pageId", 1);
        List<Map<String, Object>> items = new ArrayList<>();
        for (Stock s : page(list, page)) {
            Map<String, Object> m = stockModel(s);
            Buyer b = buyer(s.buyer_id);
            m.put("buyerName", b.name);
            m.put("buyerHead", path(b.avatar));
            items.add(m);
        }
        Map<String, Object> rst = new LinkedHashMap<>();
        rst.put("stockList", items);
        rst.put("pageInfo", pageInfo(list.size(), page));
        return rst;
    }

    /** The hot words: the stocks' categories, the one with the most stocks first. */
    private List<String> hotWords() {
        Map<String, Integer> count = new LinkedHashMap<>();
        for (Stock s : stocks) {
            count.merge(s.category, 1, Integer::sum);
        }
        List<String> words = new ArrayList<>(count.keySet());
        words.sort(Comparator.comparing((String w) -> count.get(w)).reversed());
        return words;
    }

    /** The categories that hold the most stocks, most first; the first is marked hot (flag 1). */
    private Object keywords(ShopServer.Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String w : hotWords()) {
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
        List<Stock> list = kw == null || kw.isEmpty() ? new ArrayList<>(stocks) : matching(kw);
        // the category pages: a category (filter_cat_p) and a sub-category of it (filter_cat)
        Category parent = category(call.param("filter_cat_p"));
        Category sub = parent == null ? null : sub(parent, call.param("filter_cat"));
        if (parent != null) {
            list.removeIf(s -> !parent.name.equals(s.category) || sub != null && !sub.name.equals(s.sub_category));
        }
        // a shop's own stocks (the buyer shop page's all-stocks tab)
        String buyerId = call.param("buyer_id");
        if (buyerId != null && !buyerId.isEmpty()) {
            list.removeIf(s -> !buyerId.equals(s.buyer_id));
        }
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

    /**
     * search_type 1: the buyers of one country (cc); otherwise buyers whose name or place holds the keyword. Each row's
     * buyer as BuyerRoutes gives it: with its fans and whether the session's user follows it.
     */
    private Object buyerSearch(ShopServer.Call call, BuyerRoutes follows) {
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
            item.put("buyerInfo", follows.buyerInfo(b, call));
            item.put("stateList", latestStocks(stocks, b));
            items.add(item);
        }
        Map<String, Object> rst = new LinkedHashMap<>();
        rst.put("list", items);
        rst.put("pageInfo", pageInfo(list.size(), page));
        return rst;
    }

    /** The banners (by sort) and the flash sale on now, else the next to start (RespHome.RespHomeData). */
    private Object home() throws ShopServer.ApiError {
        List<Banner> banners = new ArrayList<>(home.banners);
        banners.sort(Comparator.comparingInt(b -> b.sort));
        List<Map<String, Object>> bannerList = new ArrayList<>();
        for (Banner b : banners) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", b.id);
            m.put("text_content", b.title);
            m.put("image_path", path(b.image));
            m.put("sort", b.sort);
            m.put("url", route(b));
            bannerList.add(m);
        }
        Map<String, Object> rst = new LinkedHashMap<>();
        rst.put("bannerList", bannerList);
        // the search box's SearchInfo: the first hot word, searched when the box is left empty, as its hint
        Map<String, Object> searchInput = new LinkedHashMap<>();
        searchInput.put("tip", hotWords().get(0));
        searchInput.put("keyword", hotWords().get(0));
        rst.put("searchInput", searchInput);
        Sale shown = null;
        long shownStart = 0;
        long now = System.currentTimeMillis() / 1000;
        for (Sale sale : home.seckill) {
            long start = nextStart(sale, now);
            // one on now comes first, then the one that starts soonest
            boolean on = start <= now;
            boolean shownOn = shown != null && shownStart <= now;
            if (shown == null || on && !shownOn || on == shownOn && start < shownStart) {
                shown = sale;
                shownStart = start;
            }
        }
        if (shown != null) {
            rst.put("seckKill", saleModel(shown, shownStart, now));
        }
        return rst;
    }

    /** The categories by sort, each opening its own page (HomeCategoryModel as AdapterHomeCates shows it). */
    private Object categories() {
        List<Category> list = new ArrayList<>(home.categories);
        list.sort(Comparator.comparingInt(c -> c.sort));
        List<Map<String, Object>> rst = new ArrayList<>();
        for (Category c : list) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("oneTitle", c.name);
            m.put("twoTitle", c.sub_title);
            m.put("category", c.name);
            m.put("categoryId", Integer.parseInt(c.id));
            m.put("image_path", path(c.image));
            m.put("sort", c.sort);
            m.put("url", categoryRoute(c));
            rst.add(m);
        }
        return rst;
    }

    /**
     * The sale page: the sales not over yet, soonest first (each today's run, else tomorrow's),
     * and the one that ended last today (overSeckill); the page shows no banner and no share.
     */
    private Object saleList() throws ShopServer.ApiError {
        long now = System.currentTimeMillis() / 1000;
        List<Sale> coming = new ArrayList<>(home.seckill);
        coming.sort(Comparator.comparingLong(sale -> nextStart(sale, now)));
        List<Map<String, Object>> seckilling = new ArrayList<>();
        for (Sale sale : coming) {
            seckilling.add(saleModel(sale, nextStart(sale, now), now));
        }
        Sale over = null;
        long overEnd = 0;
        for (Sale sale : home.seckill) {
            long start = todayStart(sale);
            long end = start + sale.hours * 3600L;
            if (end <= now && (over == null || end > overEnd)) {
                over = sale;
                overEnd = end;
            }
        }
        Map<String, Object> rst = new LinkedHashMap<>();
        rst.put("seckilling", seckilling);
        if (over != null) {
            rst.put("overSeckill", saleModel(over, todayStart(over), now));
        }
        rst.put("bannerList", new ArrayList<>());
        rst.put("shareSwitch", "0");
        return rst;
    }

    /** One sale of the sale page (a tab tapped): its current or next run. */
    private Object sale(ShopServer.Call call) throws ShopServer.ApiError {
        String id = call.need("activityId");
        long now = System.currentTimeMillis() / 1000;
        for (Sale sale : home.seckill) {
            if (sale.id.equals(id)) {
                Map<String, Object> rst = new LinkedHashMap<>();
                rst.put("info", saleModel(sale, nextStart(sale, now), now));
                return rst;
            }
        }
        throw new ShopServer.ApiError(3101, "活动不存在");
    }

    /** The buyer's shop coupons running now, is_get 1 for those the session's user has taken. */
    private Object shopCouponList(ShopServer.Call call) throws ShopServer.ApiError {
        String user = userId(call);
        Set<String> mine = user == null ? new HashSet<>() : taken.getOrDefault(user, new HashSet<>());
        List<ShopCoupon> live = liveShopCoupons(call.need("buyer_id"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (ShopCoupon c : live) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", c.id);
            m.put("desc", c.desc);
            m.put("discount_off", c.off);
            m.put("discount_limit", c.limit);
            m.put("start_time", c.start);
            m.put("end_time", c.end);
            m.put("is_get", mine.contains(c.id) ? 1 : 0);
            list.add(m);
        }
        Map<String, Object> rst = new LinkedHashMap<>();
        rst.put("shopCouponList", list);
        return rst;
    }

    /** The pieces left of each stock of a sale (RefreshAmountResp.AmountInfo). */
    private Object saleLeft(ShopServer.Call call) throws ShopServer.ApiError {
        Map<String, Integer> left = saleLeft.get(call.need("activityId"));
        if (left == null) {
            throw new ShopServer.ApiError(3101, "活动不存在");
        }
        List<Map<String, Object>> info = new ArrayList<>();
        for (Map.Entry<String, Integer> e : left.entrySet()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("stockId", e.getKey());
            m.put("total", e.getValue());
            info.add(m);
        }
        Map<String, Object> rst = new LinkedHashMap<>();
        rst.put("info", info);
        return rst;
    }

    /**
     * A category's page: its sub-categories, each opening the sub-category page (CategoryTwoAct);
     * recommand_new holds no brands, items or banner of its own (the page reads it always).
     */
    private Object parentCategory(ShopServer.Call call) throws ShopServer.ApiError {
        Category c = category(call.need("categoryId"));
        if (c == null) {
            throw new ShopServer.ApiError(3102, "分类不存在");
        }
        List<Map<String, Object>> subs = new ArrayList<>();
        for (Category sub : c.subs) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("category", sub.name);
            m.put("categoryId", sub.id);
            m.put("img", sub.image); // AdapterLeve2 loads it as it is
            m.put("url", "amcustomerurl://categorysub?category_id=" + sub.id + "&title=" + encode(sub.name)
                    + "&super_category_id=" + c.id + "&super_title=" + encode(c.name));
            subs.add(m);
        }
        Map<String, Object> recommend = new LinkedHashMap<>();
        recommend.put("banner", new ArrayList<>());
        recommend.put("brandList", new ArrayList<>());
        recommend.put("itemList", new ArrayList<>());
        Map<String, Object> rst = new LinkedHashMap<>();
        rst.put("categoryList", subs);
        rst.put("recommand_new", recommend);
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
    static Map<String, Object> stockModel(Stock s) {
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

    /** The buyer's latest stocks (type 1), for the three pictures of a buyer's row. */
    static List<Map<String, Object>> latestStocks(List<Stock> stocks, Buyer b) {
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
        return states;
    }

    /** The fields of BuyerInfoModel the rows and the detail page show. */
    static Map<String, Object> buyerInfo(Buyer b) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", b.id);
        m.put("name", b.name);
        m.put("head", path(b.avatar));
        m.put("country", b.country);
        m.put("city", b.city);
        m.put("signature", b.desc);
        m.put("imUid", b.imUid);
        m.put("easemob_username", b.easemob_username);
        return m;
    }

    /** The PageInfo the app's lists read, for pages of PAGE rows (BuyerRoutes pages with it too). */
    static Map<String, Object> pageInfo(int total, int page) {
        return ShopServer.pageInfo(total, page, PAGE);
    }

    // ---- helpers
    /**
     * A run of a sale as RespHome.SecKillV5 and PanicBuyingModel read it: status 0 over, 1 on now,
     * 2 not yet begun; times in seconds; more: other sales wait on the sale page.
     */
    private Map<String, Object> saleModel(Sale sale, long start, long now) throws ShopServer.ApiError {
        long end = start + sale.hours * 3600L;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("activityId", sale.id);
        m.put("hour", sale.hour);
        m.put("status", end <= now ? 0 : start <= now ? 1 : 2);
        m.put("leftTimeForStart", Math.max(start - now, 0));
        m.put("leftTimeForEnd", Math.max(end - now, 0));
        m.put("startTime", start);
        m.put("endTime", end);
        m.put("more", home.seckill.size() > 1 ? 1 : 0);
        List<Map<String, Object>> list = new ArrayList<>();
        for (SaleStock st : sale.stocks) {
            Stock s = stock(st.stock_id);
            Buyer b = buyer(s.buyer_id);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("activityId", sale.id);
            item.put("stockId", s.id);
            item.put("name", s.title);
            item.put("img", path(s.image));
            item.put("priceOut", st.price);
            item.put("originPrice", s.price);
            item.put("title", st.label);
            item.put("total", saleLeft.get(sale.id).get(s.id));
            item.put("buyerId", b.id);
            item.put("buyerName", b.name);
            item.put("buyerHead", path(b.avatar));
            item.put("country", b.country);
            list.add(item);
        }
        m.put("stockInfo", list);
        return m;
    }

    /** When the sale's current or next run starts (epoch seconds): today's unless it is over, else tomorrow's. */
    private static long nextStart(Sale sale, long now) {
        long start = todayStart(sale);
        return now < start + sale.hours * 3600L ? start : start + 24 * 3600L;
    }

    /** When the sale's run of today starts (epoch seconds, the server's time zone). */
    private static long todayStart(Sale sale) {
        return ZonedDateTime.now(ZoneId.systemDefault()).withHour(sale.hour).withMinute(0).withSecond(0).withNano(0).toEpochSecond();
    }

    /** The app's route for what a banner shows. */
    private String route(Banner b) throws ShopServer.ApiError {
        if ("stock".equals(b.target)) {
            return "amcustomerurl://stockdetail?id=" + stock(b.target_id).id;
        }
        Category c = category(b.target_id);
        if (c == null) {
            throw new IllegalStateException("home.json: banner " + b.id + " names category " + b.target_id + ", which it lacks");
        }
        return categoryRoute(c);
    }

    /** CategoryOneAct's route (amcustomerurl://categorystocklist) for a category. */
    static String categoryRoute(Category c) {
        return "amcustomerurl://categorystocklist?category_id=" + c.id + "&title=" + encode(c.name);
    }

    private Category category(String id) {
        for (Category c : home.categories) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        return null;
    }

    private static Category sub(Category parent, String id) {
        for (Category c : parent.subs) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        return null;
    }

    private static String encode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20");
    }

    static <T> List<T> page(List<T> list, int page) {
        return ShopServer.page(list, page, PAGE);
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

    Stock stock(String id) throws ShopServer.ApiError {
        for (Stock s : stocks) {
            if (s.id.equals(id)) {
                return s;
            }
        }
        throw new ShopServer.ApiError(2001, "商品不存在");
    }

    Buyer buyer(String id) {
        for (Buyer b : buyers) {
            if (b.id.equals(id)) {
                return b;
            }
        }
        throw new IllegalStateException("stocks.json names buyer " + id + ", which buyers.json lacks");
    }

    private List<ShopCoupon> liveShopCoupons(String buyerId) {
        long now = System.currentTimeMillis() / 1000;
        List<ShopCoupon> out = new ArrayList<>();
        for (ShopCoupon c : shopCoupons) {
            if (c.buyer_id.equals(buyerId) && c.start <= now && now < c.end) {
                out.add(c);
            }
        }
        return out;
    }

    Set<String> likers(String stockId) {
        return likes.computeIfAbsent(stockId, k -> new HashSet<>());
    }

    /** The ids of the stocks the user likes (the user's favourites), as likedBy gives them. */
    public static List<String> liked(ShopServer server, String userId) {
        synchronized (server.store) {
            return server.group(ShoppingRoutes.class).likedBy(userId);
        }
    }

    /** The ids of the stocks a user likes, in the seeds' order (when each like was made is not kept). */
    List<String> likedBy(String userId) {
        List<String> out = new ArrayList<>();
        for (Stock s : stocks) {
            if (likers(s.id).contains(userId)) {
                out.add(s.id);
            }
        }
        return out;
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
}
