/*
 * Part of the server stand-in (see ShopServer): buyers' lives, seeded from lives.json (each a
 * buyer's live with its place, brands, picture and the stocks it sells, starting start_hours from
 * the stand-in's start and lasting hours). A live is on between its start and end, a preview
 * before, ended after. flow_new (LiveDatailDL: LiveDetailAct, amcustomerurl://statedetail?id=)
 * answers a live's buyer (with whether the user follows it), the live (LiveItem) and its stocks as
 * stock rows (LiveDetailItem, type 1: pieces left, likes and whether the user likes it), paged by
 * page from 1 like the other lists (PageInfo); list_new (LiveFragment: LiveFirstPageResp) the lives
 * on now with a banner each, the previews and the home's categories (each opening its page); wall/list (WallDL: LiveWallAct) the stocks of one
 * live, or of the lives on now in one of the home's categories (WallDL sends the category there),
 * from the cursor page (0 first, FlowInfo's lastId after).
 */
package shopserver;

import static shopserver.ShopServer.path;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import shopserver.ShoppingRoutes.Stock;

final class LiveRoutes {

    private static final int PAGE = 10;

    /** A lives.json record. */
    static final class Live {
        String id;
        String buyer_id;
        String name;
        String intro;
        String country;
        String province;
        String city;
        String address;
        List<String> brands;
        int start_hours;
        int hours;
        String titbit_img;
        List<String> stocks;
        long start;

        long end() {
            return start + hours * 3600L;
        }
    }

    private final ShopServer server;
    private final List<Live> lives = Store.seed("lives", new TypeToken<List<Live>>() { }.getType());
    private final List<ShoppingRoutes.Category> categories = Store.<ShoppingRoutes.Home>seed("home", ShoppingRoutes.Home.class).categories;

    private LiveRoutes(ShopServer server) {
        this.server = server;
        long now = System.currentTimeMillis() / 1000;
        for (Live l : lives) {
            l.start = now + l.start_hours * 3600L;
        }
    }

    static void register(ShopServer server) {
        LiveRoutes r = new LiveRoutes(server);
        server.route("/user/live/flow_new", r::flow);
        server.route("/user/live/list_new", call -> r.firstPage());
        server.route("/user/wall/list", r::wall);
    }

    private Live live(String id) throws ShopServer.ApiError {
        for (Live l : lives) {
            if (l.id.equals(id)) {
                return l;
            }
        }
        throw new ShopServer.ApiError(4001, "直播不存在");
    }

    /** The fields of the app's LiveItem. */
    private Map<String, Object> liveItem(Live l, long now) throws ShopServer.ApiError {
        ShoppingRoutes.Buyer b = ShoppingRoutes.of(server).buyer(l.buyer_id);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", l.id);
        m.put("name", l.name);
        m.put("intro", l.intro);
        m.put("buyer_id", l.buyer_id);
        m.put("country", l.country);
        m.put("province", l.province);
        m.put("city", l.city);
        m.put("address", l.address);
        m.put("brands", l.brands);
        m.put("start_time", l.start);
        m.put("end_time", l.end());
        m.put("is_open", l.start <= now ? 1 : 0);
        m.put("is_close", l.end() <= now ? 1 : 0);
        m.put("left_time", Math.max(0, (l.start <= now ? l.end() : l.start) - now));
        List<String> imgs = new ArrayList<>();
        imgs.add(path(l.titbit_img));
        m.put("imgs", imgs);
        m.put("titbit_imgs", imgs);
        List<String> stockImgs = new ArrayList<>();
        for (Stock s : stocksOf(l)) {
            stockImgs.add(path(s.image));
        }
        m.put("stock_imgs", stockImgs);
        m.put("buyer_name", b.name);
        m.put("buyer_head", path(b.avatar));
        m.put("buyer_country", b.country);
        return m;
    }

    private List<Stock> stocksOf(Live l) throws ShopServer.ApiError {
        List<Stock> out = new ArrayList<>();
        for (String id : l.stocks) {
            out.add(ShoppingRoutes.of(server).stock(id));
        }
        return out;
    }

    /** live_id, page (from 1): the live, its buyer and a page of its stocks. */
    private Object flow(ShopServer.Call call) throws ShopServer.ApiError {
        Live l = live(call.need("live_id"));
        String me = viewer(call);
        ShoppingRoutes shop = ShoppingRoutes.of(server);
        List<Stock> all = stocksOf(l);
        int page = Math.max(1, call.number("page", 1));
        List<Object> rows = new ArrayList<>();
        for (Stock s : ShopServer.page(all, page, PAGE)) {
            int left = 0;
            for (ShoppingRoutes.Sku k : s.skus) {
                left += k.stock;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("type", 1);
            m.put("id", s.id);
            m.put("name", s.title);
            m.put("note", s.desc);
            m.put("priceout", s.price);
            m.put("amount", left);
            m.put("liked", shop.likers(s.id).size());
            m.put("followed", me != null && shop.likers(s.id).contains(me));
            List<String> imgs = new ArrayList<>();
            imgs.add(path(s.image));
            m.put("imgs", imgs);
            rows.add(m);
        }
        Map<String, Object> rst = new LinkedHashMap<>();
        rst.put("buyerInfo", server.group(BuyerRoutes.class).buyerInfo(shop.buyer(l.buyer_id), call));
        rst.put("liveInfo", liveItem(l, System.currentTimeMillis() / 1000));
        rst.put("pageInfo", ShopServer.pageInfo(all.size(), page, PAGE));
        rst.put("stateDetail", rows);
        return rst;
    }

    /** The lives on now (each with a banner to it) and the previews, soonest first. */
    private Object firstPage() throws ShopServer.ApiError {
        long now = System.currentTimeMillis() / 1000;
        List<Live> sorted = new ArrayList<>(lives);
        sorted.sort(Comparator.comparingLong(l -> l.start));
        List<Object> banners = new ArrayList<>();
        List<Object> on = new ArrayList<>();
        List<Object> previews = new ArrayList<>();
        for (Live l : sorted) {
            if (l.start <= now && now < l.end()) {
                on.add(liveItem(l, now));
                Map<String, Object> banner = new LinkedHashMap<>();
                banner.put("url", "amcustomerurl://statedetail?id=" + l.id);
                banner.put("imgs6", List.of(path(l.titbit_img)));
                banners.add(banner);
            } else if (now < l.start) {
                previews.add(liveItem(l, now));
            }
        }
        List<Object> cats = new ArrayList<>();
        for (ShoppingRoutes.Category c : categories) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("category", c.name);
            m.put("categoryId", c.id);
            m.put("img", path(c.image));
            m.put("url", ShoppingRoutes.categoryRoute(c));
            cats.add(m);
        }
        Map<String, Object> rst = new LinkedHashMap<>();
        rst.put("bannerList", banners);
        rst.put("categoryList", cats);
        rst.put("livingList", on);
        rst.put("noticeLiveList", previews);
        rst.put("sellingUrl", new ArrayList<>());
        return rst;
    }

    /** live_id (a live, or a home category), page: the cursor (0 first); the stocks from there. */
    private Object wall(ShopServer.Call call) throws ShopServer.ApiError {
        String id = call.need("live_id");
        long now = System.currentTimeMillis() / 1000;
        List<Stock> all = new ArrayList<>();
        String category = null;
        for (ShoppingRoutes.Category c : categories) {
            category = c.id.equals(id) ? c.name : category;
        }
        if (category == null) {
            all.addAll(stocksOf(live(id)));
        } else {
            for (Live l : lives) {
                for (Stock s : l.start <= now && now < l.end() ? stocksOf(l) : new ArrayList<Stock>()) {
                    if (s.category.equals(category)) {
                        all.add(s);
                    }
                }
            }
        }
        String me = viewer(call);
        ShoppingRoutes shop = ShoppingRoutes.of(server);
        int from = Math.min(all.size(), Math.max(0, call.number("page", 0)));
        List<Object> rows = new ArrayList<>();
        for (Stock s : all.subList(from, Math.min(all.size(), from + PAGE))) {
            Map<String, Object> m = ShoppingRoutes.stockModel(s);
            m.put("liked", shop.likers(s.id).size());
            m.put("followed", me != null && shop.likers(s.id).contains(me));
            rows.add(m);
        }
        Map<String, Object> flowInfo = new LinkedHashMap<>();
        flowInfo.put("lastId", from + rows.size());
        flowInfo.put("hasNext", from + rows.size() < all.size());
        Map<String, Object> rst = new LinkedHashMap<>();
        rst.put("stockList", rows);
        rst.put("flowInfo", flowInfo);
        return rst;
    }

    /** The session's user id, or null: anyone may see the lives. */
    private static String viewer(ShopServer.Call call) {
        try {
            return call.user().id;
        } catch (ShopServer.ApiError e) {
            return null;
        }
    }
}
