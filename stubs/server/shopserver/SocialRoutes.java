/*
 * Part of the server stand-in (see ShopServer): shared orders, comments, follows and the discovery tab.
 * Shares come from shares.json (authors are users of users.json or buyers of buyers.json, linked
 * stocks from stocks.json); likes, comments and follows are kept in this instance and every list
 * is computed from them.
 */
package shopserver;

import com.google.gson.reflect.TypeToken;

import java.net.URI;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class SocialRoutes {

    /** A shared order as shares.json holds it, with its likes (user ids) and comments. */
    static final class Share {
        String id;
        String user_id;
        List<String> imgs;
        long create_time;
        String review_detail;
        String redact_comment;
        String position;
        String tips;
        List<String> stock_ids;
        LinkedHashSet<String> likes;
        List<Remark> comments;
    }

    /** A comment (type 1) or a reply to a user (type 2) on a share; likes are user ids. */
    static final class Remark {
        String id;
        String user_id;
        String message;
        long time;
        int type = 1;
        String authorid;
        LinkedHashSet<String> likes;
    }

    /** The parts of a stocks.json / buyers.json record that the social answers use. */
    static final class Stock {
        String id;
        String buyer_id;
        String title;
        String price;
        String image;
        String category;
    }

    static final class Buyer {
        String id;
        String name;
        String avatar;
    }

    private static final int PAGE = 10;
    /** Comments carried with each feed item; the feed row links to the rest. */
    private static final int FEED_COMMENTS = 5;

    private final Store store;
    private final Map<String, Share> shares = new LinkedHashMap<>();
    private final Map<String, Stock> stocks = new LinkedHashMap<>();
    private final Map<String, Buyer> buyers = new LinkedHashMap<>();
    /** user id -> ids of the users and buyers that user follows */
    private final Map<String, Set<String>> follows = new HashMap<>();
    private int lastRemark;

    private SocialRoutes(Store store) {
        this.store = store;
        List<Share> seeded = Store.seed("shares", new TypeToken<List<Share>>() { }.getType());
        for (Share s : seeded) {
            if (s.likes == null) {
                s.likes = new LinkedHashSet<>();
            }
            if (s.comments == null) {
                s.comments = new ArrayList<>();
            }
            for (Remark r : s.comments) {
                r.id = String.valueOf(++lastRemark);
                if (r.likes == null) {
                    r.likes = new LinkedHashSet<>();
                }
            }
            shares.put(s.id, s);
        }
        List<Stock> stockList = Store.seed("stocks", new TypeToken<List<Stock>>() { }.getType());
        for (Stock s : stockList) {
            stocks.put(s.id, s);
        }
        List<Buyer> buyerList = Store.seed("buyers", new TypeToken<List<Buyer>>() { }.getType());
        for (Buyer b : buyerList) {
            buyers.put(b.id, b);
        }
    }

    static void register(ShopServer server) {
        SocialRoutes r = new SocialRoutes(server.store);

        // tab 1: all shares, newest first
        server.route("/user/orderShareNew/index", call -> r.feed(call, r.newest(), PAGE));
        // tab 1, follow option: shares of the people the user follows
        server.route("/user/orderShareNew/getFollow", call -> {
            Set<String> followed = r.followsOf(call.user().id);
            List<Share> list = new ArrayList<>();
            for (Share s : r.newest()) {
                if (followed.contains(s.user_id)) {
                    list.add(s);
                }
            }
            return r.feed(call, list, call.number("count", PAGE));
        });
        // tab 1: how many shares came after the time the feed last saw
        server.route("/user/orderShareNew/getHomePageUpdateNum", call -> {
            long since = call.number("timesTamp", 0);
            int n = 0;
            for (Share s : r.shares.values()) {
                if (s.create_time > since) {
                    n++;
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("recommentNum", n);
            return m;
        });
        // likes of one share or of a comma-separated list of shares
        server.route("/user/orderShare/like", call -> {
            String me = r.viewer(call);
            List<Object> list = new ArrayList<>();
            for (String id : call.need("id").split(",")) {
                list.add(r.likeItem(r.share(id.trim()), me));
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("likeList", list);
            return m;
        });
        server.route("/user/orderShare/dolike", call -> {
            r.share(call.need("share_id")).likes.add(call.user().id);
            return new LinkedHashMap<>();
        });
        server.route("/user/orderShare/dislike", call -> {
            r.share(call.need("share_id")).likes.remove(call.user().id);
            return new LinkedHashMap<>();
        });

        // the shared-order detail
        server.route("/user/orderShare/shareDetail", call -> {
            Share s = r.share(call.need("id"));
            List<Object> stockInfo = new ArrayList<>();
            for (String id : s.stock_ids) {
                stockInfo.add(r.stockSimple(id));
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("shareInfo", r.shareItem(s, r.viewer(call)));
            m.put("stockInfo", stockInfo);
            return m;
        });
        server.route("/user/shareDetailRecommendShare/list", call -> {
            Share s = r.share(call.need("shareId"));
            List<Share> others = new ArrayList<>();
            for (Share o : r.hottest()) {
                if (o != s) {
                    others.add(o);
                }
            }
            String me = r.viewer(call);
            int count = call.number("count", PAGE);
            int page = Math.max(1, call.number("pageId", 1));
            List<Object> list = new ArrayList<>();
            for (Share o : slice(others, page, count)) {
                list.add(r.shareItem(o, me));
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("shareList", list);
            m.put("pageInfo", pageInfo(others.size(), page, count));
            return m;
        });
        server.route("/user/OrderShareComment/list", call -> {
            Share s = r.share(call.need("ordershareid"));
            List<Remark> all = new ArrayList<>(s.comments);
            all.sort(Comparator.comparingLong((Remark c) -> c.time).thenComparing(c -> Integer.parseInt(c.id)).reversed());
            String me = r.viewer(call);
            int count = call.number("count", PAGE);
            int page = Math.max(1, call.number("pageId", 1));
            List<Object> data = new ArrayList<>();
            for (Remark c : slice(all, page, count)) {
                data.add(r.comment(s, c, me));
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("count", all.size());
            m.put("pageInfo", pageInfo(all.size(), page, count));
            m.put("data", data);
            return m;
        });
        server.route("/user/OrderShareComment/add", call -> r.addRemark(call, null));
        server.route("/user/OrderShareComment/reply", call -> {
            String to = call.need("authorid");
            if (r.name(to) == null) {
                throw new ShopServer.ApiError(1, "回复的用户不存在");
            }
            return r.addRemark(call, to);
        });
        server.route("/user/shareCommentLike/add", call -> {
            r.remark(call.need("id")).likes.add(call.user().id);
            return null;
        });
        server.route("/user/shareCommentLike/cancel", call -> {
            r.remark(call.need("id")).likes.remove(call.user().id);
            return null;
        });

        // following an author (a user or a buyer)
        server.route("/user/follow/followStatus", call -> {
            String me = r.viewer(call);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("follow", me != null && r.followsOf(me).contains(call.need("id")) ? 1 : 0);
            return m;
        });
        server.route("/user/follow/setFollow", call -> {
            Store.User u = call.user();
            String id = call.need("id");
            if (r.name(id) == null) {
                throw new ShopServer.ApiError(1, "用户不存在");
            }
            if (id.equals(u.id)) {
                throw new ShopServer.ApiError(1, "不能关注自己");
            }
            r.followsOf(u.id).add(id);
            return new LinkedHashMap<>();
        });
        server.route("/user/follow/cancelFollow", call -> {
            r.followsOf(call.user().id).remove(call.need("id"));
            return new LinkedHashMap<>();
        });

        // tab 2 (discovery): most-liked shares as banners, stock categories, buyers with their fans
        server.route("/v5/find/index", call -> r.findTop());
        server.route("/user/hotShare/list", call -> {
            List<Share> hot = r.hottest();
            String me = r.viewer(call);
            int page = Math.max(1, call.number("pageId", 1));
            List<Object> list = new ArrayList<>();
            for (Share s : slice(hot, page, PAGE)) {
                list.add(r.shareItem(s, me));
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("shareList", list);
            m.put("pageInfo", pageInfo(hot.size(), page, PAGE));
            return m;
        });
    }

    // ---- answers

    private Map<String, Object> feed(ShopServer.Call call, List<Share> list, int count) {
        String me = viewer(call);
        int page = Math.max(1, call.number("pageId", 1));
        List<Object> items = new ArrayList<>();
        StringBuilder ids = new StringBuilder();
        for (Share s : slice(list, page, count)) {
            items.add(wholeItem(s, me));
            ids.append(ids.length() == 0 ? "" : ",").append(s.id);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("shareList", items);
        m.put("pageInfo", pageInfo(list.size(), page, count));
        m.put("shareIds", ids.toString());
        return m;
    }

    private Object addRemark(ShopServer.Call call, String replyTo) throws ShopServer.ApiError {
        Store.User u = call.user();
        Share s = share(call.need("cid"));
        String message = call.need("message").trim();
        if (message.isEmpty()) {
            throw new ShopServer.ApiError(1, "评论不能为空");
        }
        Remark c = new Remark();
        c.id = String.valueOf(++lastRemark);
        c.user_id = u.id;
        c.message = message;
        c.time = System.currentTimeMillis() / 1000;
        c.type = replyTo == null ? 1 : 2;
        c.authorid = replyTo;
        c.likes = new LinkedHashSet<>();
        s.comments.add(c);
        return new LinkedHashMap<>();
    }

    private Map<String, Object> findTop() {
        List<Object> banners = new ArrayList<>();
        for (Share s : slice(hottest(), 1, 3)) {
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("id", s.id);
            b.put("image_path", s.imgs.isEmpty() ? "" : s.imgs.get(0));
            b.put("text_content", s.review_detail);
            b.put("url", "amcustomerurl://shareorderdetail?id=" + s.id);
            banners.add(b);
        }
        // each stock category with the number of shares showing its stocks
        Map<String, Map<String, Object>> categories = new LinkedHashMap<>();
        Map<String, Integer> sharesIn = new HashMap<>();
        for (Share s : shares.values()) {
            Set<String> seen = new LinkedHashSet<>();
            for (String id : s.stock_ids) {
                Stock st = stocks.get(id);
                if (st != null && seen.add(st.category)) {
                    sharesIn.merge(st.category, 1, Integer::sum);
                }
            }
        }
        for (Stock st : stocks.values()) {
            if (!categories.containsKey(st.category)) {
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("image_path", path(st.image));
                c.put("oneTitle", st.category);
                c.put("url", "amcustomerurl://sharelistcollection?id=" + st.category + "&title=" + st.category);
                categories.put(st.category, c);
            }
        }
        for (Map<String, Object> c : categories.values()) {
            c.put("twoTitle", sharesIn.getOrDefault((String) c.get("oneTitle"), 0) + "篇晒单");
        }
        List<Object> brands = new ArrayList<>();
        for (Buyer b : buyers.values()) {
            int fans = 0;
            for (Set<String> f : follows.values()) {
                if (f.contains(b.id)) {
                    fans++;
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("image_path", path(b.avatar));
            m.put("oneTitle", b.name);
            m.put("followCount", String.valueOf(fans));
            m.put("url", "amcustomerurl://personalshareorder?id=" + b.id);
            brands.add(m);
        }
        Map<String, Object> titles = new LinkedHashMap<>();
        titles.put("hotCategory", "热门品类");
        titles.put("hotBrand", "热门买手");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("banners", banners);
        m.put("hotFourCategory", new ArrayList<>(categories.values()));
        m.put("hotBrand", brands);
        m.put("titles", titles);
        return m;
    }

    /** A share as the app's ShareOrderWholeItem reads it (tab 1's rows). */
    private Map<String, Object> wholeItem(Share s, String me) {
        Map<String, Object> m = shareItem(s, me);
        m.put("position", s.position);
        m.put("tips", s.tips);
        m.put("follow", me != null && followsOf(me).contains(s.user_id) ? 1 : 0);
        List<Remark> latest = new ArrayList<>(s.comments);
        latest.sort(Comparator.comparingLong((Remark c) -> c.time).reversed());
        List<Object> comments = new ArrayList<>();
        for (Remark c : slice(latest, 1, FEED_COMMENTS)) {
            comments.add(comment(s, c, me));
        }
        m.put("comment", comments);
        m.put("commentCount", s.comments.size());
        List<Object> stockList = new ArrayList<>();
        for (String id : s.stock_ids) {
            Map<String, Object> st = new LinkedHashMap<>();
            st.put("id", Integer.parseInt(id));
            st.put("stock_id", Integer.parseInt(id));
            st.put("share_id", Integer.parseInt(s.id));
            st.put("stockInfo", stockSimple(id));
            stockList.add(st);
        }
        m.put("shareStockList", stockList);
        return m;
    }

    /** A share as the app's ShareOrderItem reads it (detail, recommendations, hot list). */
    private Map<String, Object> shareItem(Share s, String me) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", s.id);
        m.put("user_id", s.user_id);
        m.put("user_name", name(s.user_id));
        m.put("user_head", head(s.user_id));
        m.put("imgs", s.imgs);
        m.put("create_time", s.create_time);
        m.put("review_detail", s.review_detail);
        m.put("redact_comment", s.redact_comment);
        m.put("like_count", s.likes.size());
        m.put("has_liked", me != null && s.likes.contains(me) ? 1 : 0);
        return m;
    }

    /** The app's LikeItem: count, whether the viewer liked it, and the likers (newest first). */
    private Map<String, Object> likeItem(Share s, String me) {
        List<String> likers = new ArrayList<>(s.likes);
        List<Object> units = new ArrayList<>();
        for (int i = likers.size() - 1; i >= 0; i--) {
            String id = likers.get(i);
            Map<String, Object> u = new LinkedHashMap<>();
            u.put("user_id", Integer.parseInt(id));
            u.put("user_head", head(id));
            u.put("user_name", name(id));
            units.add(u);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", s.id);
        m.put("like_count", likers.size());
        m.put("has_liked", me != null && s.likes.contains(me) ? 1 : 0);
        m.put("likes", units);
        return m;
    }

    /** The app's Comment; a reply names the user it answers (authorid, authorName). */
    private Map<String, Object> comment(Share s, Remark c, String me) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.id);
        m.put("cid", s.id);
        m.put("user_id", c.user_id);
        m.put("userName", name(c.user_id));
        m.put("userHead", head(c.user_id));
        m.put("message", c.message);
        m.put("type", c.type);
        m.put("time", c.time);
        m.put("create_time", c.time);
        m.put("like", me != null && c.likes.contains(me) ? 1 : 0);
        if (c.authorid != null) {
            m.put("authorid", c.authorid);
            m.put("authorName", name(c.authorid));
            m.put("authorHead", head(c.authorid));
        }
        return m;
    }

    /** The app's StockModelSimple for a stocks.json record. */
    private Map<String, Object> stockSimple(String id) {
        Stock st = stocks.get(id);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        if (st != null) {
            m.put("name", st.title);
            m.put("img", path(st.image));
            m.put("priceout", st.price);
            m.put("buyer_name", name(st.buyer_id));
            m.put("buyer_head", head(st.buyer_id));
        }
        return m;
    }

    // ---- state

    private Share share(String id) throws ShopServer.ApiError {
        Share s = shares.get(id);
        if (s == null) {
            throw new ShopServer.ApiError(1, "晒单不存在");
        }
        return s;
    }

    private Remark remark(String id) throws ShopServer.ApiError {
        for (Share s : shares.values()) {
            for (Remark c : s.comments) {
                if (c.id.equals(id)) {
                    return c;
                }
            }
        }
        throw new ShopServer.ApiError(1, "评论不存在");
    }

    private Set<String> followsOf(String userId) {
        return follows.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    /** The session's user id, or null when nobody is logged in (lists are open to everyone). */
    private static String viewer(ShopServer.Call call) {
        try {
            return call.user().id;
        } catch (ShopServer.ApiError e) {
            return null;
        }
    }

    private List<Share> newest() {
        List<Share> list = new ArrayList<>(shares.values());
        list.sort(Comparator.comparingLong((Share s) -> s.create_time).reversed());
        return list;
    }

    /** Most liked first, then most commented, then newest. */
    private List<Share> hottest() {
        List<Share> list = newest();
        list.sort(Comparator.comparingInt((Share s) -> s.likes.size())
                .thenComparingInt(s -> s.comments.size()).reversed());
        return list;
    }

    /** A user's nick or a buyer's name; null for an unknown id. */
    private String name(String id) {
        for (Store.User u : store.users) {
            if (u.id.equals(id)) {
                return u.nick;
            }
        }
        Buyer b = buyers.get(id);
        return b == null ? null : b.name;
    }

    /** The avatar as a path on the image host (the app puts its IMG_HOST in front). */
    private String head(String id) {
        for (Store.User u : store.users) {
            if (u.id.equals(id)) {
                return path(u.avatar_url);
            }
        }
        Buyer b = buyers.get(id);
        return b == null ? "" : path(b.avatar);
    }

    private static String path(String url) {
        if (url == null || url.isEmpty()) {
            return "";
        }
        return url.startsWith("http") ? URI.create(url).getRawPath() : url;
    }

    private static <T> List<T> slice(List<T> list, int page, int count) {
        int from = Math.min(list.size(), (page - 1) * count);
        return list.subList(from, Math.min(list.size(), from + count));
    }

    private static Map<String, Object> pageInfo(int total, int page, int count) {
        int maxPage = (total + count - 1) / count;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("num", count);
        m.put("page", page);
        m.put("totalNum", total);
        m.put("maxPage", maxPage);
        m.put("hasPrev", page > 1);
        m.put("hasNext", page < maxPage);
        return m;
    }
}
