/*
 * Part of the server stand-in (see ShopServer): shared orders (feed, detail, publishing, a user's own
 * share page), comments, follows, fans, tags, share collections and the discovery tab.
 * Shares come from shares.json (authors are users of users.json or buyers of buyers.json, linked
 * stocks from stocks.json, tags from tags.json), the first follows from follows.json; the shares
 * users publish (their pictures uploaded and served back), likes, comments, follows and followed
 * collections are kept in this instance and every list is computed from them.
 */
package shopserver;

import static shopserver.ShopServer.path;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;

import shopserver.ShoppingRoutes.Buyer;
import shopserver.ShoppingRoutes.Stock;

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
        /** the uploads as sent (published shares; the seeds have none) */
        List<String> original_imgs;
        /** ids of the share's tags */
        List<Integer> tag_ids;
        /** per image key, the labels the app sent (tag_info) */
        Map<String, Object> tag_info;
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

    /**
     * A follow of follows.json: the user follows the user or buyer id since time, or the share
     * collection (a stock category) named collection.
     */
    static final class Follow {
        String user_id;
        String id;
        long time;
        String collection;
    }

    /** A tag of tags.json (shares carry their ids). */
    static final class Tag {
        int id;
        String tag_name;
        String content;
    }

    private static final Gson GSON = new Gson();
    private static final int PAGE = 10;
    /** Comments carried with each feed item; the feed row links to the rest. */
    private static final int FEED_COMMENTS = 5;

    private final Store store;
    private final ShopServer server;
    private final Map<String, Share> shares = new LinkedHashMap<>();
    private final Map<String, Stock> stocks = new LinkedHashMap<>();
    private final Map<String, Buyer> buyers = new LinkedHashMap<>();
    private final Map<Integer, Tag> tags = new LinkedHashMap<>();
    /** user id -> ids of the users and buyers that user follows */
    private final Map<String, Set<String>> follows = new HashMap<>();
    /** user id -> the share collections (stock categories of the discovery tab) the user follows */
    private final Map<String, Set<String>> collections = new HashMap<>();
    /** "user id>followed id" -> when the follow began (seconds) */
    private final Map<String, Long> followTimes = new HashMap<>();
    private int lastRemark;
    private int lastShare;
    private int lastUpload;

    private SocialRoutes(ShopServer server) {
        this.server = server;
        this.store = server.store;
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
            lastShare = Math.max(lastShare, Integer.parseInt(s.id));
        }
        List<Stock> stockList = Store.seed("stocks", new TypeToken<List<Stock>>() { }.getType());
        for (Stock s : stockList) {
            stocks.put(s.id, s);
        }
        List<Buyer> buyerList = Store.seed("buyers", new TypeToken<List<Buyer>>() { }.getType());
        for (Buyer b : buyerList) {
            buyers.put(b.id, b);
        }
        List<Follow> followList = Store.seed("follows", new TypeToken<List<Follow>>() { }.getType());
        for (Follow f : followList) {
            if (f.collection != null) {
                collectionsOf(f.user_id).add(f.collection);
            } else {
                followsOf(f.user_id).add(f.id);
                followTimes.put(f.user_id + ">" + f.id, f.time);
            }
        }
        List<Tag> tagList = Store.seed("tags", new TypeToken<List<Tag>>() { }.getType());
        for (Tag t : tagList) {
            tags.put(t.id, t);
        }
    }

    static void register(ShopServer server) {
        SocialRoutes r = new SocialRoutes(server);
        server.keep(r);
        // the Mine tab's counts (statisticNew): the user's shares, fans and follows
        server.store.counts.put("orderShareNum", u -> r.sharesBy(u.id).size());
        server.store.counts.put("myFans", u -> r.fansOf(u.id));
        server.store.counts.put("myFollowUser", u -> r.followsOf(u.id).size());
        server.store.counts.put("followTags", u -> r.collectionsOf(u.id).size());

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
            return r.sharePage(others, page, count, me);
        });
        server.route("/user/OrderShareComment/list", call -> {
            Share s = r.share(call.need("ordershareid"));
            List<Remark> all = new ArrayList<>(s.comments);
            all.sort(Comparator.comparingLong((Remark c) -> c.time).thenComparing(c -> Integer.parseInt(c.id)).reversed());
            String me = r.viewer(call);
            int count = call.number("count", PAGE);
            int page = Math.max(1, call.number("pageId", 1));
            List<Object> data = new ArrayList<>();
            for (Remark c : ShopServer.page(all, page, count)) {
                data.add(r.comment(s, c, me));
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("count", all.size());
            m.put("pageInfo", ShopServer.pageInfo(all.size(), page, count));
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
            if (r.followsOf(u.id).add(id)) {
                r.followTimes.put(u.id + ">" + id, System.currentTimeMillis() / 1000);
            }
            return new LinkedHashMap<>();
        });
        server.route("/user/follow/cancelFollow", call -> {
            String me = call.user().id;
            r.followsOf(me).remove(call.need("id"));
            r.followTimes.remove(me + ">" + call.need("id"));
            return new LinkedHashMap<>();
        });

        // tab 2 (discovery): most-liked shares as banners, stock categories, buyers with their fans
        server.route("/v5/find/index", call -> r.findTop());
        server.route("/user/hotShare/list", call -> {
            List<Share> hot = r.hottest();
            String me = r.viewer(call);
            int page = Math.max(1, call.number("pageId", 1));
            return r.sharePage(hot, page, PAGE, me);
        });

        // publishing a share (ShareAddAct): each picture is uploaded, then the share is created
        // from the uploads; with share_id set, the user's own share is replaced
        server.route("/user/orderShare/uploadPic", call -> {
            Store.User u = call.user();
            byte[] picture = call.files.get("share_file");
            if (picture == null || picture.length == 0) {
                throw new ShopServer.ApiError(1, "图片不能为空");
            }
            String path = "/sh/u" + u.id + "-" + (++r.lastUpload) + ".jpg";
            r.server.publish(path, picture);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("pic", path);
            return m;
        });
        server.route("/user/orderShare/create", call -> r.create(call));
        // goods to link to a share: stocks whose title, category or buyer holds the keyword
        server.route("/user/stock/searchstock", call -> {
            String keyword = call.need("keyword").trim().toLowerCase();
            List<Stock> found = new ArrayList<>();
            for (Stock st : r.stocks.values()) {
                String buyer = r.name(st.buyer_id);
                if (st.title.toLowerCase().contains(keyword) || st.category.toLowerCase().contains(keyword)
                        || buyer != null && buyer.toLowerCase().contains(keyword)) {
                    found.add(st);
                }
            }
            int page = Math.max(1, call.number("pageId", 1));
            List<Object> list = new ArrayList<>();
            for (Stock st : ShopServer.page(found, page, PAGE)) {
                list.add(r.stockSimple(st.id));
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("stockList", list);
            m.put("pageInfo", ShopServer.pageInfo(found.size(), page, PAGE));
            return m;
        });
        server.route("/user/orderShareNew/getEditShareDetail", call -> {
            Share s = r.share(call.need("id"));
            Map<String, Object> m = new LinkedHashMap<>();
            Map<String, Object> info = r.wholeItem(s, r.viewer(call));
            m.put("shareInfo", info);
            m.put("tagList", info.get("tagList"));
            m.put("shareStockList", info.get("shareStockList"));
            return m;
        });
        server.route("/user/delShare/delShare", call -> {
            Store.User u = call.user();
            Share s = r.share(call.need("shareId"));
            if (!s.user_id.equals(u.id)) {
                throw new ShopServer.ApiError(1, "只能删除自己的晒单");
            }
            r.shares.remove(s.id);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("status", 1);
            return m;
        });

        // a user's share page (MineShareOrderAct): the head, the counts, their shares and the
        // shares they liked
        server.route("/user/orderShare/profile", call -> {
            String id = call.need("user_id");
            if (r.name(id) == null) {
                throw new ShopServer.ApiError(1, "用户不存在");
            }
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("uid", id);
            user.put("name", r.name(id));
            user.put("avatar_url", r.head(id));
            Map<String, Object> counts = new LinkedHashMap<>();
            counts.put("orderShareCount", String.valueOf(r.sharesBy(id).size()));
            counts.put("likeCount", String.valueOf(r.likedBy(id).size()));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("userInfo", user);
            m.put("countInfo", counts);
            return m;
        });
        server.route("/user/follow/followCount", call -> {
            String id = call.need("id");
            String me = r.viewer(call);
            int fans = r.fansOf(id);
            int likes = 0;
            for (Share s : r.sharesBy(id)) {
                likes += s.likes.size();
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("follow", me != null && r.followsOf(me).contains(id) ? 1 : 0);
            m.put("follower", fans);
            m.put("following", r.followsOf(id).size());
            m.put("likeCount", likes);
            return m;
        });
        server.route("/user/orderShare/shares", call -> r.page(call, r.sharesBy(call.need("user_id"))));
        server.route("/user/orderShare/likes", call -> r.page(call, r.likedBy(call.need("user_id"))));

        // a user's fans and follows (the Mine tab's rows; the follows also answer the @ choice):
        // newest first, each marked when the viewer follows them
        server.route("/user/orderShareNew/getFansList", call -> {
            String id = call.need("user_id");
            List<String> fans = new ArrayList<>();
            for (Map.Entry<String, Set<String>> e : r.follows.entrySet()) {
                if (e.getValue().contains(id)) {
                    fans.add(e.getKey());
                }
            }
            return r.people(call, fans, fan -> r.followTimes.getOrDefault(fan + ">" + id, 0L));
        });
        server.route("/user/orderShareNew/getFollowList", call -> {
            String id = call.need("user_id");
            return r.people(call, new ArrayList<>(r.followsOf(id)), f -> r.followTimes.getOrDefault(id + ">" + f, 0L));
        });

        // a share collection (the discovery tab's categories link there): the category, its
        // stocks, the shares showing them, and following the collection
        server.route("/user/UserShareTag/tagsInfo", call -> {
            String category = call.need("id");
            List<Stock> inCategory = new ArrayList<>();
            for (Stock st : r.stocks.values()) {
                if (st.category.equals(category)) {
                    inCategory.add(st);
                }
            }
            if (inCategory.isEmpty()) {
                throw new ShopServer.ApiError(1, "分类不存在");
            }
            List<Share> showing = new ArrayList<>();
            for (Share s : r.newest()) {
                for (Stock st : inCategory) {
                    if (s.stock_ids.contains(st.id)) {
                        showing.add(s);
                        break;
                    }
                }
            }
            String me = r.viewer(call);
            int page = Math.max(1, call.number("pageId", 1));
            Map<String, Object> m = r.sharePage(showing, page, PAGE, me);
            if (page == 1) {
                Map<String, Object> tag = new LinkedHashMap<>();
                tag.put("id", category);
                tag.put("name", category);
                tag.put("content", showing.size() + "篇晒单");
                tag.put("follow", me != null && r.collectionsOf(me).contains(category) ? 1 : 0);
                tag.put("type", 0);
                m.put("tagInfo", tag);
                List<Object> stockList = new ArrayList<>();
                for (Stock st : inCategory) {
                    Map<String, Object> sm = new LinkedHashMap<>();
                    sm.put("id", st.id);
                    sm.put("name", st.title);
                    sm.put("priceout", st.price);
                    sm.put("imgs", java.util.Collections.singletonList(path(st.image)));
                    stockList.add(sm);
                }
                m.put("stockList", stockList);
            }
            return m;
        });
        ShopServer.Route followCollection = call -> {
            Store.User u = call.user();
            String category = call.need("id");
            boolean known = false;
            for (Stock st : r.stocks.values()) {
                known |= st.category.equals(category);
            }
            if (!known) {
                throw new ShopServer.ApiError(1, "分类不存在");
            }
            r.collectionsOf(u.id).add(category);
            return new LinkedHashMap<>();
        };
        ShopServer.Route leaveCollection = call -> {
            r.collectionsOf(call.user().id).remove(call.need("id"));
            return new LinkedHashMap<>();
        };
        server.route("/user/userTagFollow/setFollow", followCollection);
        server.route("/user/userTagFollow/cancelFollow", leaveCollection);
        // the Mine tab's followed collections (MineFollowTagAct), unfollowed and followed again there
        server.route("/user/tagFollow/add", followCollection);
        server.route("/user/tagFollow/cancel", leaveCollection);
        server.route("/user/tagFollow/list", call -> {
            List<String> followed = new ArrayList<>(r.collectionsOf(call.user().id));
            int page = Math.max(1, call.number("pageId", 1));
            List<Object> list = new ArrayList<>();
            for (String category : ShopServer.page(followed, page, PAGE)) {
                Map<String, Object> t = new LinkedHashMap<>();
                t.put("id", category);
                t.put("name", category);
                t.put("follow", 1);
                list.add(t);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("list", list);
            m.put("pageInfo", ShopServer.pageInfo(followed.size(), page, PAGE));
            return m;
        });

        // a tag's page (ShareOrderByTagAct, a share's label links there): the tag, then its shares
        server.route("/user/tags/tagInfo", call -> {
            Tag t = r.tag(call.need("id"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", String.valueOf(t.id));
            m.put("tag_name", t.tag_name);
            m.put("content", t.content);
            m.put("shareNumber", r.taggedWith(t.id).size());
            m.put("shareTitle", t.tag_name);
            m.put("shareContent", t.content);
            return m;
        });
        server.route("/user/orderShare/getInfoByTag", call -> {
            List<Share> tagged = r.taggedWith(r.tag(call.need("id")).id);
            int page = Math.max(1, call.number("pageId", 1));
            List<Object> list = new ArrayList<>();
            for (Share s : ShopServer.page(tagged, page, PAGE)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", Integer.parseInt(s.id));
                item.put("imgs", s.imgs);
                item.put("detail", s.review_detail);
                item.put("likeCount", s.likes.size());
                item.put("count", s.comments.size());
                list.add(item);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("shareList", list);
            m.put("pageInfo", ShopServer.pageInfo(tagged.size(), page, PAGE));
            return m;
        });
    }

    /** The running server's social routes (TagRoutes answers from their shares). */
    static SocialRoutes of(ShopServer server) {
        return server.group(SocialRoutes.class);
    }

    /** For PublishRoutes: publishes the user's share of pictures about one stock (an order's evaluation); its id. */
    String publish(String userId, List<String> imgs, String text, String stockId, Map<String, Object> tagInfo) {
        Share s = new Share();
        s.id = String.valueOf(++lastShare);
        s.user_id = userId;
        s.create_time = System.currentTimeMillis() / 1000;
        s.redact_comment = "";
        s.tips = "";
        s.position = "";
        s.likes = new LinkedHashSet<>();
        s.comments = new ArrayList<>();
        s.imgs = imgs;
        s.original_imgs = new ArrayList<>(imgs);
        s.review_detail = text;
        s.stock_ids = new ArrayList<>(java.util.Collections.singletonList(stockId));
        s.tag_ids = new ArrayList<>();
        s.tag_info = tagInfo;
        shares.put(s.id, s);
        return s.id;
    }

    /** For TagRoutes: the shares, newest first. */
    List<Share> newestShares() {
        return newest();
    }

    /** For TagRoutes: one page (pageId) of the shares as the feed gives them (shareList, pageInfo, shareIds). */
    Map<String, Object> feedPage(ShopServer.Call call, List<Share> list) {
        return feed(call, list, PAGE);
    }

    // ---- answers

    private Map<String, Object> feed(ShopServer.Call call, List<Share> list, int count) {
        String me = viewer(call);
        int page = Math.max(1, call.number("pageId", 1));
        Map<String, Object> m = sharePage(list, page, count, me, this::wholeItem);
        StringBuilder ids = new StringBuilder();
        for (Share s : ShopServer.page(list, page, count)) {
            ids.append(ids.length() == 0 ? "" : ",").append(s.id);
        }
        m.put("shareIds", ids.toString());
        return m;
    }

    /**
     * A new share of the user from its uploads (imgs: a JSON array of the upload paths), text,
     * stocks (stock_id: ids joined by commas), tags (tagIds) and the labels per image (tag_info);
     * with share_id, the user's share of that id takes the new content.
     */
    private Map<String, Object> create(ShopServer.Call call) throws ShopServer.ApiError {
        Store.User u = call.user();
        List<String> imgs;
        try {
            imgs = GSON.fromJson(call.need("imgs"), new TypeToken<List<String>>() { }.getType());
        } catch (RuntimeException e) {
            throw new ShopServer.ApiError(1, "图片格式不对");
        }
        if (imgs == null || imgs.isEmpty()) {
            throw new ShopServer.ApiError(1, "请上传至少一张图片");
        }
        List<String> stockIds = new ArrayList<>();
        for (String id : ids(call.param("stock_id"))) {
            if (!stocks.containsKey(id)) {
                throw new ShopServer.ApiError(1, "商品不存在");
            }
            stockIds.add(id);
        }
        List<Integer> tagIds = new ArrayList<>();
        for (String id : ids(call.param("tagIds"))) {
            Tag t = tag(id);
            if (!tagIds.contains(t.id)) {
                tagIds.add(t.id);
            }
        }
        Map<String, Object> tagInfo = new LinkedHashMap<>();
        String sentInfo = call.param("tag_info");
        if (sentInfo != null && !sentInfo.isEmpty()) {
            try {
                tagInfo = GSON.fromJson(sentInfo, new TypeToken<LinkedHashMap<String, Object>>() { }.getType());
            } catch (RuntimeException e) {
                throw new ShopServer.ApiError(1, "标签信息格式不对");
            }
        }
        Share s;
        String editing = call.param("share_id");
        if (editing != null && !editing.isEmpty()) {
            s = share(editing);
            if (!s.user_id.equals(u.id)) {
                throw new ShopServer.ApiError(1, "只能编辑自己的晒单");
            }
        } else {
            s = new Share();
            s.id = String.valueOf(++lastShare);
            s.user_id = u.id;
            s.create_time = System.currentTimeMillis() / 1000;
            s.redact_comment = "";
            s.tips = "";
            s.likes = new LinkedHashSet<>();
            s.comments = new ArrayList<>();
        }
        s.imgs = imgs;
        s.original_imgs = new ArrayList<>(imgs);
        s.review_detail = call.param("review_detail") == null ? "" : call.param("review_detail");
        s.position = call.param("position") == null ? "" : call.param("position");
        s.stock_ids = stockIds;
        s.tag_ids = tagIds;
        s.tag_info = tagInfo;
        shares.put(s.id, s);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", Integer.parseInt(s.id));
        return m;
    }

    /** One page of users and buyers (FansListResp), newest follow first, each with its follow time. */
    private Map<String, Object> people(ShopServer.Call call, List<String> ids, java.util.function.ToLongFunction<String> since) {
        String me = viewer(call);
        ids.sort(Comparator.comparingLong(since).reversed());
        int page = Math.max(1, call.number("pageId", 1));
        List<Object> list = new ArrayList<>();
        for (String id : ShopServer.page(ids, page, PAGE)) {
            Map<String, Object> u = new LinkedHashMap<>();
            u.put("user_id", id);
            u.put("user_name", name(id));
            u.put("user_head", head(id));
            u.put("timeStamp", since.applyAsLong(id));
            u.put("is_follow", me != null && followsOf(me).contains(id) ? 1 : 0);
            list.add(u);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", list);
        m.put("pageInfo", ShopServer.pageInfo(ids.size(), page, PAGE));
        return m;
    }

    /** One page (pageId, count) of shares as ShareOrderWholeItem rows, with pageInfo. */
    private Map<String, Object> page(ShopServer.Call call, List<Share> list) {
        String me = viewer(call);
        int count = Math.max(1, call.number("count", PAGE));
        int page = Math.max(1, call.number("pageId", 1));
        return sharePage(list, page, count, me, this::wholeItem);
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

    /** A page of shares as the feeds read it: their items and the page info. */
    private Map<String, Object> sharePage(List<Share> shares, int page, int count, String me) {
        return sharePage(shares, page, count, me, this::shareItem);
    }

    /** A page of shares, each made a row by the given builder, with the page info. */
    private Map<String, Object> sharePage(List<Share> shares, int page, int count, String me,
                                          BiFunction<Share, String, Map<String, Object>> row) {
        List<Object> list = new ArrayList<>();
        for (Share s : ShopServer.page(shares, page, count)) {
            list.add(row.apply(s, me));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("shareList", list);
        m.put("pageInfo", ShopServer.pageInfo(shares.size(), page, count));
        return m;
    }

    private Map<String, Object> findTop() {
        List<Object> banners = new ArrayList<>();
        for (Share s : ShopServer.page(hottest(), 1, 3)) {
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
        for (Remark c : ShopServer.page(latest, 1, FEED_COMMENTS)) {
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
        List<Object> tagList = new ArrayList<>();
        if (s.tag_ids != null) {
            for (int id : s.tag_ids) {
                Tag t = tags.get(id);
                if (t != null) {
                    Map<String, Object> label = new LinkedHashMap<>();
                    label.put("id", t.id);
                    label.put("tag_name", t.tag_name);
                    label.put("url", "amcustomerurl://shareorderlist?id=" + t.id);
                    tagList.add(label);
                }
            }
        }
        m.put("tagList", tagList);
        if (s.original_imgs != null) {
            m.put("original_imgs", s.original_imgs);
        }
        if (s.tag_info != null) {
            // only the images whose labels were sent as a list (the app sends "" for none)
            Map<String, Object> info = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : s.tag_info.entrySet()) {
                if (e.getValue() instanceof List) {
                    info.put(e.getKey(), e.getValue());
                }
            }
            m.put("tag_info", info);
        }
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

    /** The user's shares, newest first. */
    private List<Share> sharesBy(String userId) {
        List<Share> list = new ArrayList<>();
        for (Share s : newest()) {
            if (s.user_id.equals(userId)) {
                list.add(s);
            }
        }
        return list;
    }

    private Tag tag(String id) throws ShopServer.ApiError {
        Tag t = null;
        try {
            t = tags.get(Integer.parseInt(id));
        } catch (NumberFormatException e) {
            // not a tag id
        }
        if (t == null) {
            throw new ShopServer.ApiError(1, "标签不存在");
        }
        return t;
    }

    /** The shares carrying the tag, newest first. */
    private List<Share> taggedWith(int tagId) {
        List<Share> list = new ArrayList<>();
        for (Share s : newest()) {
            if (s.tag_ids != null && s.tag_ids.contains(tagId)) {
                list.add(s);
            }
        }
        return list;
    }

    /** The shares the user liked, newest first. */
    private List<Share> likedBy(String userId) {
        List<Share> list = new ArrayList<>();
        for (Share s : newest()) {
            if (s.likes.contains(userId)) {
                list.add(s);
            }
        }
        return list;
    }

    /** How many users follow the user or buyer. */
    private int fansOf(String id) {
        int fans = 0;
        for (Set<String> f : follows.values()) {
            if (f.contains(id)) {
                fans++;
            }
        }
        return fans;
    }

    /** The ids of a comma-separated list, without blanks. */
    private static List<String> ids(String joined) {
        List<String> list = new ArrayList<>();
        if (joined != null) {
            for (String id : joined.split(",")) {
                if (!id.trim().isEmpty()) {
                    list.add(id.trim());
                }
            }
        }
        return list;
    }

    private Set<String> collectionsOf(String userId) {
        return collections.computeIfAbsent(userId, k -> new LinkedHashSet<>());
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

}
