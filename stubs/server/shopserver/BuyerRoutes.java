/*
 * Part of the server stand-in (see ShopServer): the buyers (shops) and what users do with them.
 * The buyers and their stocks come from buyers.json and stocks.json, their dynamics (posts) and
 * the topics those belong to from dynamics.json. Kept here: which buyers each user follows (the
 * buyers' fan counts follow from it), who likes each dynamic, and the comments on dynamics.
 * The answers are the shapes the app's buyer screens read: the shop page (BuyerShopHomeAct,
 * RespBuyerHome), its categories (BuyerCategoryAct), the follow list of the collection screen
 * (BuyerFollowListResp), a dynamic's page with its likes and comments (BuyerDynamicDetailAct),
 * a topic's dynamics (TopicAct, TopicResp) and the list of topics the shopping tab recommends
 * (ActivityRecommendGoods, RespRecommond), each opening its topic page.
 */
package shopserver;

import static shopserver.ShopServer.path;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import shopserver.ShoppingRoutes.Buyer;
import shopserver.ShoppingRoutes.Stock;

final class BuyerRoutes {

    /** The shop's categories as home.json holds them (id, name, sub-categories). */
    static final class Category {
        String id;
        String name;
        List<Category> subs;
    }

    static final class Home {
        List<Category> categories;
    }

    /** A topic dynamics belong to. */
    static final class Topic {
        String id;
        String name;
        String describe;
        String image;
    }

    /** A buyer's post: text, pictures, the stocks it shows and its topics. */
    static final class Dynamic {
        String id;
        String buyer_id;
        String name;
        String address;
        List<String> imgs;
        List<String> stock_ids;
        List<String> topic_ids;
        long create_time;
    }

    static final class Dynamics {
        List<Topic> topics;
        List<Dynamic> dynamics;
    }

    /** A user's comment on a dynamic; a reply names the user it answers. */
    static final class DynamicComment {
        String id;
        String dynamicId;
        Store.User user;
        Store.User replyTo;
        String message;
        long time;
    }

    /** The errno the app's follow button takes as "already so" (FollowClickListener). */
    private static final int ALREADY = 1002;

    private final List<Buyer> buyers = Store.seed("buyers", new TypeToken<List<Buyer>>() { }.getType());
    private final List<Stock> stocks = Store.seed("stocks", new TypeToken<List<Stock>>() { }.getType());
    private final Dynamics seed = Store.seed("dynamics", Dynamics.class);
    private final List<Category> categories = Store.<Home>seed("home", Home.class).categories;
    /** user id -> the ids of the buyers the user follows, in the order followed */
    private final Map<String, LinkedHashSet<String>> follows = new HashMap<>();
    /** dynamic id -> the users who like it, in the order they liked it */
    private final Map<String, LinkedHashSet<Store.User>> likes = new HashMap<>();
    private final List<DynamicComment> comments = new ArrayList<>();
    private int lastCommentId;

    static void register(ShopServer server) {
        BuyerRoutes r = server.keep(new BuyerRoutes());
        // FollowClickListener (FollowApi), MyCollectionAdapter: buyer_id
        server.route("/user/buyer/follow", call -> r.follow(call, true));
        server.route("/user/buyer/unfollow", call -> r.follow(call, false));
        // CollectionFragment (BuyerFollowListDL): BuyerFollowListResp
        server.route("/user/buyer/followList", r::followList);
        // BuyerShopHomeAct: RespBuyerHome
        server.route("/user/buyerChannel/indexNew", r::home);
        // BuyerCategoryAct: BuyerCategoryResp
        server.route("/user/buyerChannel/category", r::categories);
        // BuyerDynamicDetailAct: BuyerDynamicDetailResp; CommentDL: CommentResp; AddCommentResp
        server.route("/user/Dynamic/dynamicDetail", r::dynamicDetail);
        server.route("/user/DynamicComment/list", r::commentList);
        server.route("/user/DynamicComment/add", r::addComment);
        server.route("/user/DynamicComment/del", r::deleteComment);
        // BuerDynamicAdapter: dynamic_id
        server.route("/user/dynamicLike/like", call -> r.like(call, true));
        server.route("/user/dynamicLike/unlike", call -> r.like(call, false));
        // TopicAct (TopicDataDL): TopicResp
        server.route("/user/dynamicTopic/getTopicDynamicList", r::topicDynamics);
        // ActivityRecommendGoods (the shopping tab's recommend button): RespRecommond
        server.route("/user/topic/topicList", r::topicList);
    }

    // ---- routes

    private Object follow(ShopServer.Call call, boolean follow) throws ShopServer.ApiError {
        Store.User u = call.user();
        Buyer b = buyer(call.need("buyer_id"));
        Set<String> mine = follows.computeIfAbsent(u.id, k -> new LinkedHashSet<>());
        if (follow ? !mine.add(b.id) : !mine.remove(b.id)) {
            throw new ShopServer.ApiError(ALREADY, follow ? "已经关注过了" : "还没有关注");
        }
        return null;
    }

    /** The buyers the user follows, the latest first, each with its three latest stocks. */
    private Object followList(ShopServer.Call call) throws ShopServer.ApiError {
        Store.User u = call.user();
        List<String> ids = new ArrayList<>(follows.getOrDefault(u.id, new LinkedHashSet<>()));
        Collections.reverse(ids);
        int page = call.number("pageId", 1);
        List<Map<String, Object>> list = new ArrayList<>();
        for (String id : ShoppingRoutes.page(ids, page)) {
            Buyer b = buyer(id);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("buyerInfo", buyerInfo(b, u));
            item.put("stateList", ShoppingRoutes.latestStocks(stocks, b));
            list.add(item);
        }
        Map<String, Object> rst = new LinkedHashMap<>();
        rst.put("buyerList", list);
        rst.put("pageInfo", ShoppingRoutes.pageInfo(ids.size(), page));
        return rst;
    }

    /** The shop page: the buyer, and its stocks in the shop window (the recommend tab shows when there are some). */
    private Object home(ShopServer.Call call) throws ShopServer.ApiError {
        Buyer b = buyer(call.need("buyer_id"));
        List<Map<String, Object>> window = new ArrayList<>();
        for (Stock s : stocksOf(b)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", s.id);
            m.put("name", s.title);
            m.put("img", path(s.image));
            m.put("priceout", s.price);
            m.put("original_price", s.orig_price);
            m.put("amounts", String.valueOf(s.sold));
            window.add(m);
        }
        Map<String, Object> rst = new LinkedHashMap<>();
        rst.put("buyerInfo", buyerInfo(b, sessionUser(call)));
        rst.put("windowStock", window);
        rst.put("showHomePage", window.isEmpty() ? 0 : 1);
        return rst;
    }

    /** The shop's categories (home.json's ids) that the buyer's stocks are in, each with the buyer's sub-categories of it. */
    private Object categories(ShopServer.Call call) throws ShopServer.ApiError {
        Buyer b = buyer(call.need("buyer_id"));
        List<Map<String, Object>> rst = new ArrayList<>();
        for (Category c : categories) {
            List<Map<String, Object>> subs = new ArrayList<>();
            boolean has = false;
            for (Stock s : stocksOf(b)) {
                has |= c.name.equals(s.category);
            }
            for (Category sub : c.subs) {
                for (Stock s : stocksOf(b)) {
                    if (c.name.equals(s.category) && sub.name.equals(s.sub_category)) {
                        Map<String, Object> m = new LinkedHashMap<>();
                        m.put("id", sub.id);
                        m.put("title", sub.name);
                        subs.add(m);
                        break;
                    }
                }
            }
            if (has) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", c.id);
                m.put("title", c.name);
                m.put("sub", subs);
                rst.add(m);
            }
        }
        return rst;
    }

    private Object dynamicDetail(ShopServer.Call call) throws ShopServer.ApiError {
        Dynamic d = dynamic(call.need("live_id"));
        Store.User u = sessionUser(call);
        List<DynamicComment> on = commentsOn(d);
        Map<String, Object> info = dynamicModel(d, u);
        info.put("liked", likers(d).size());
        info.put("has_liked", u != null && likers(d).contains(u) ? 1 : 0);
        info.put("commentList", commentModels(ShoppingRoutes.page(on, 1)));
        info.put("comment_count", on.size());
        List<Map<String, Object>> stockList = new ArrayList<>();
        for (String id : d.stock_ids) {
            stockList.add(ShoppingRoutes.stockModel(stock(id)));
        }
        Map<String, Object> rst = new LinkedHashMap<>();
        rst.put("buyerInfo", buyerInfo(buyer(d.buyer_id), u));
        rst.put("dynamicInfo", info);
        rst.put("stockList", stockList);
        rst.put("pageInfo", ShoppingRoutes.pageInfo(on.size(), 1));
        return rst;
    }

    private Object commentList(ShopServer.Call call) throws ShopServer.ApiError {
        List<DynamicComment> on = commentsOn(dynamic(call.need("live_id")));
        int page = call.number("pageId", 1);
        Map<String, Object> rst = new LinkedHashMap<>();
        rst.put("list", commentModels(ShoppingRoutes.page(on, page)));
        rst.put("pageInfo", ShoppingRoutes.pageInfo(on.size(), page));
        return rst;
    }

    /** A comment, or with authorid a reply to that user, who must have commented on the dynamic. */
    private Object addComment(ShopServer.Call call) throws ShopServer.ApiError {
        Store.User u = call.user();
        Dynamic d = dynamic(call.need("live_id"));
        String message = call.need("message").trim();
        if (message.isEmpty()) {
            throw new ShopServer.ApiError(3004, "评论内容不能为空");
        }
        DynamicComment c = new DynamicComment();
        String to = call.param("authorid");
        if (to != null && !to.isEmpty()) {
            for (DynamicComment o : commentsOn(d)) {
                if (o.user.id.equals(to)) {
                    c.replyTo = o.user;
                }
            }
            if (c.replyTo == null) {
                throw new ShopServer.ApiError(3005, "回复的评论不存在");
            }
        }
        c.id = String.valueOf(++lastCommentId);
        c.dynamicId = d.id;
        c.user = u;
        c.message = message;
        c.time = System.currentTimeMillis() / 1000;
        comments.add(c);
        Map<String, Object> rst = new LinkedHashMap<>();
        rst.put("id", c.id);
        rst.put("user_id", u.id);
        rst.put("authorid", c.replyTo == null ? null : c.replyTo.id);
        rst.put("cid", d.id);
        rst.put("message", c.message);
        rst.put("type", 0);
        rst.put("time", c.time);
        rst.put("support", 0);
        return rst;
    }

    /** Users delete only their own comments. */
    private Object deleteComment(ShopServer.Call call) throws ShopServer.ApiError {
        Store.User u = call.user();
        String id = call.need("id");
        for (Iterator<DynamicComment> it = comments.iterator(); it.hasNext(); ) {
            DynamicComment c = it.next();
            if (c.id.equals(id)) {
                if (c.user != u) {
                    throw new ShopServer.ApiError(3006, "只能删除自己的评论");
                }
                it.remove();
                return null;
            }
        }
        throw new ShopServer.ApiError(3007, "评论不存在");
    }

    private Object like(ShopServer.Call call, boolean like) throws ShopServer.ApiError {
        Store.User u = call.user();
        Dynamic d = dynamic(call.need("dynamic_id"));
        if (like) {
            likers(d).add(u);
        } else {
            likers(d).remove(u);
        }
        return null;
    }

    /** The dynamics of a topic, the latest first. */
    private Object topicDynamics(ShopServer.Call call) throws ShopServer.ApiError {
        String topicId = call.need("topicId");
        Topic t = null;
        for (Topic o : seed.topics) {
            if (o.id.equals(topicId)) {
                t = o;
            }
        }
        if (t == null) {
            throw new ShopServer.ApiError(3008, "话题不存在");
        }
        List<Dynamic> list = new ArrayList<>();
        for (Dynamic d : seed.dynamics) {
            if (d.topic_ids.contains(t.id)) {
                list.add(d);
            }
        }
        list.sort((a, b) -> Long.compare(b.create_time, a.create_time));
        Store.User u = sessionUser(call);
        int page = call.number("pageId", 1);
        List<Map<String, Object>> items = new ArrayList<>();
        for (Dynamic d : ShoppingRoutes.page(list, page)) {
            Map<String, Object> m = dynamicModel(d, u);
            Buyer b = buyer(d.buyer_id);
            Map<String, Object> buyer = new LinkedHashMap<>();
            buyer.put("id", b.id);
            buyer.put("name", b.name);
            buyer.put("head", path(b.avatar));
            buyer.put("fans", fans(b));
            buyer.put("followed", u != null && follows.getOrDefault(u.id, new LinkedHashSet<>()).contains(b.id));
            buyer.put("country", b.country);
            m.put("buyerInfo", buyer);
            m.put("likeNum", likers(d).size());
            m.put("liked", u != null && likers(d).contains(u));
            m.put("stockNum", d.stock_ids.size());
            m.put("comment_count", commentsOn(d).size());
            items.add(m);
        }
        // the header's "N 位买手参加": the buyers who posted in the topic
        Set<String> takingPart = new LinkedHashSet<>();
        for (Dynamic d : list) {
            takingPart.add(d.buyer_id);
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", Integer.parseInt(t.id));
        info.put("name", t.name);
        info.put("count", String.valueOf(takingPart.size()));
        info.put("describe", t.describe);
        info.put("image", path(t.image));
        Map<String, Object> rst = new LinkedHashMap<>();
        rst.put("list", items);
        rst.put("pageInfo", ShoppingRoutes.pageInfo(list.size(), page));
        rst.put("topicInfo", info);
        return rst;
    }

    /** The topics, the one with the latest dynamic first; each links to its topic page. */
    private Object topicList(ShopServer.Call call) {
        Map<Topic, Long> latest = new LinkedHashMap<>();
        for (Topic t : seed.topics) {
            for (Dynamic d : seed.dynamics) {
                if (d.topic_ids.contains(t.id)) {
                    latest.merge(t, d.create_time, Math::max);
                }
            }
        }
        List<Topic> topics = new ArrayList<>(latest.keySet());
        topics.sort((a, b) -> Long.compare(latest.get(b), latest.get(a)));
        int page = call.number("pageId", 1);
        List<Map<String, Object>> items = new ArrayList<>();
        for (Topic t : ShoppingRoutes.page(topics, page)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", t.id);
            m.put("title", t.name);
            m.put("img", path(t.image));
            m.put("url", "amcustomerurl://buyertopic?id=" + t.id);
            m.put("create_time", String.valueOf(latest.get(t)));
            items.add(m);
        }
        Map<String, Object> rst = new LinkedHashMap<>();
        rst.put("topicList", items);
        rst.put("pageInfo", ShoppingRoutes.pageInfo(topics.size(), page));
        return rst;
    }

    // ---- records into the app's shapes

    /** BuyerInfoModel for the session's user, if any (ShoppingRoutes' buyer search rows). */
    Map<String, Object> buyerInfo(Buyer b, ShopServer.Call call) {
        return buyerInfo(b, sessionUser(call));
    }

    /** BuyerInfoModel: the buyer, its fans and whether this user follows it. */
    private Map<String, Object> buyerInfo(Buyer b, Store.User u) {
        Map<String, Object> m = ShoppingRoutes.buyerInfo(b);
        m.put("fans", fans(b));
        m.put("followed", u != null && follows.getOrDefault(u.id, new LinkedHashSet<>()).contains(b.id));
        int sold = 0;
        for (Stock s : stocksOf(b)) {
            sold += s.sold;
        }
        m.put("stockNum", stocksOf(b).size());
        m.put("sales", sold);
        return m;
    }

    /** The fields the dynamic and topic pages share: text, pictures, place, time, topics and likers. */
    private Map<String, Object> dynamicModel(Dynamic d, Store.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", d.id);
        m.put("buyer_id", d.buyer_id);
        m.put("name", d.name);
        m.put("address", d.address);
        List<String> imgs = new ArrayList<>();
        for (String img : d.imgs) {
            imgs.add(path(img));
        }
        m.put("imgs", imgs);
        m.put("create_time", d.create_time);
        List<Map<String, Object>> topics = new ArrayList<>();
        for (Topic t : seed.topics) {
            if (d.topic_ids.contains(t.id)) {
                Map<String, Object> tm = new LinkedHashMap<>();
                tm.put("id", Integer.parseInt(t.id));
                tm.put("name", t.name);
                tm.put("describe", t.describe);
                tm.put("img", path(t.image));
                topics.add(tm);
            }
        }
        m.put("topic", topics);
        List<Map<String, Object>> likeList = new ArrayList<>();
        for (Store.User liker : likers(d)) {
            Map<String, Object> lm = new LinkedHashMap<>();
            lm.put("user_id", Integer.parseInt(liker.id));
            lm.put("user_head", liker.avatar_url);
            lm.put("user_name", liker.nick);
            likeList.add(lm);
        }
        m.put("likeList", likeList);
        return m;
    }

    /** Comment: who wrote it and, for a reply, whom it answers (authorid, authorName). */
    private static List<Map<String, Object>> commentModels(List<DynamicComment> list) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (DynamicComment c : list) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", c.id);
            m.put("cid", c.dynamicId);
            m.put("message", c.message);
            m.put("user_id", c.user.id);
            m.put("user_type", 1);
            m.put("userName", c.user.nick);
            m.put("userHead", c.user.avatar_url);
            if (c.replyTo != null) {
                m.put("authorid", c.replyTo.id);
                m.put("authorName", c.replyTo.nick);
                m.put("author_type", 1);
            }
            m.put("create_time", c.time);
            m.put("update_time", c.time);
            m.put("time", c.time);
            out.add(m);
        }
        return out;
    }

    // ---- helpers

    /** The session's user, or null: these pages show to visitors too. */
    private Store.User sessionUser(ShopServer.Call call) {
        try {
            return call.user();
        } catch (ShopServer.ApiError e) {
            return null;
        }
    }

    private int fans(Buyer b) {
        int n = 0;
        for (Set<String> f : follows.values()) {
            if (f.contains(b.id)) {
                n++;
            }
        }
        return n;
    }

    private List<Stock> stocksOf(Buyer b) {
        List<Stock> out = new ArrayList<>();
        for (Stock s : stocks) {
            if (s.buyer_id.equals(b.id)) {
                out.add(s);
            }
        }
        return out;
    }

    /** The comments on a dynamic, the oldest first. */
    private List<DynamicComment> commentsOn(Dynamic d) {
        List<DynamicComment> out = new ArrayList<>();
        for (DynamicComment c : comments) {
            if (c.dynamicId.equals(d.id)) {
                out.add(c);
            }
        }
        return out;
    }

    private Set<Store.User> likers(Dynamic d) {
        return likes.computeIfAbsent(d.id, k -> new LinkedHashSet<>());
    }

    private Buyer buyer(String id) throws ShopServer.ApiError {
        for (Buyer b : buyers) {
            if (b.id.equals(id)) {
                return b;
            }
        }
        throw new ShopServer.ApiError(3001, "买手不存在");
    }

    private Stock stock(String id) {
        for (Stock s : stocks) {
            if (s.id.equals(id)) {
                return s;
            }
        }
        throw new IllegalStateException("dynamics.json names stock " + id + ", which stocks.json lacks");
    }

    private Dynamic dynamic(String id) throws ShopServer.ApiError {
        for (Dynamic d : seed.dynamics) {
            if (d.id.equals(id)) {
                return d;
            }
        }
        throw new ShopServer.ApiError(3002, "动态不存在");
    }
}
