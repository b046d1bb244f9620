/*
 * Part of the server stand-in (see ShopServer): a buyer shop's dynamics tab (the shared orders that
 * show the shop's stocks, from SocialRoutes' shares and stocks.json) and the community points a
 * logged-in user earns with the first visit of the day to the share tab and with the shares the app
 * reports after WeChat, Weibo or QQ sent them (kept in this instance).
 */
package shopserver;

import com.google.gson.reflect.TypeToken;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import shopserver.ShoppingRoutes.Buyer;
import shopserver.ShoppingRoutes.Stock;

public final class TagRoutes {

    /** Community points for the first visit of a day. */
    private static final int GRACE_POINTS = 5;
    /** Community points for the first share of a page to a platform. */
    private static final int SHARE_POINTS = 2;
    /** The page the share reward's dialog opens: how the points make the levels. */
    private static final String LEVEL_PAGE = "http://www.shop.example/pages/app/customer/member-level.html";
    /** Points from one community level to the next; level 1 starts at 0 points. */
    private static final int LEVEL_POINTS = 100;
    /** The day the app's users live in. */
    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");

    private final SocialRoutes social;
    private final List<Stock> stocks = Store.seed("stocks", new TypeToken<List<Stock>>() { }.getType());
    private final List<Buyer> buyers = Store.seed("buyers", new TypeToken<List<Buyer>>() { }.getType());
    /** user id -> community points */
    private final Map<String, Integer> points = new HashMap<>();
    /** user id -> the last day the user was given the visit's points */
    private final Map<String, LocalDate> lastGrace = new HashMap<>();
    /** user id -> the shares the user reported, each "platform page" */
    private final Map<String, Set<String>> shared = new HashMap<>();

    private TagRoutes(SocialRoutes social) {
        this.social = social;
    }

    static void register(ShopServer server) {
        TagRoutes r = server.keep(new TagRoutes(SocialRoutes.of(server)));
        // BuyerShopDynaFrag -> BuyerShareListResp: the shop's dynamics tab
        server.route("/user/shopOrderShare/list", r::shopShares);
        // ShareOrderTabFragment.loadGracePoint -> CommunityResp: the share tab's daily points
        server.route("/user/pointGrace/GracePoint", r::gracePoint);
        // BaseSnsActivity(Old).onShareSuccess -> RespShareResult: the reward of a share the platform sent
        server.route("/v5/shareReward/add", r::shareReward);
    }

    /** The shares the user reported, each "platform page", in their order. */
    public static Set<String> shares(ShopServer server, String userId) {
        synchronized (server.store) {
            return new LinkedHashSet<>(server.group(TagRoutes.class).shared.getOrDefault(userId, new HashSet<>()));
        }
    }

    /** One page (pageId) of the shares showing a stock of the buyer (buyerId), newest first. */
    private Object shopShares(ShopServer.Call call) throws ShopServer.ApiError {
        String buyerId = call.need("buyerId");
        if (buyers.stream().noneMatch(b -> b.id.equals(buyerId))) {
            throw new ShopServer.ApiError(1, "买手不存在");
        }
        Set<String> shopStocks = new HashSet<>();
        for (Stock s : stocks) {
            if (buyerId.equals(s.buyer_id)) {
                shopStocks.add(s.id);
            }
        }
        List<SocialRoutes.Share> list = new ArrayList<>();
        for (SocialRoutes.Share s : social.newestShares()) {
            if (s.stock_ids != null && s.stock_ids.stream().anyMatch(shopStocks::contains)) {
                list.add(s);
            }
        }
        return social.feedPage(call, list);
    }

    /**
     * The first call of a day gives the user GRACE_POINTS; the community node tells the points
     * given (0 on later calls), the level after them and whether they raised it.
     */
    private Object gracePoint(ShopServer.Call call) throws ShopServer.ApiError {
        Store.User u = call.user();
        LocalDate today = LocalDate.now(ZONE);
        int given = today.equals(lastGrace.get(u.id)) ? 0 : GRACE_POINTS;
        lastGrace.put(u.id, today);
        return award(u, given);
    }

    /**
     * A share (to: the platform, info: the page shared, when it has an address) is kept for the user;
     * the first share of a page to a platform gives SHARE_POINTS, a repeat none. The answer is the
     * reward dialog (title, message, the level page its button opens) and the community node.
     */
    private Object shareReward(ShopServer.Call call) throws ShopServer.ApiError {
        Store.User u = call.user();
        String share = call.need("to") + " " + call.param("info");
        boolean first = shared.computeIfAbsent(u.id, id -> new LinkedHashSet<>()).add(share);
        Map<String, Object> m = award(u, first ? SHARE_POINTS : 0);
        m.put("title", "分享成功");
        m.put("message", first ? "获得" + SHARE_POINTS + "社区积分" : "这次分享已得过积分");
        m.put("url", LEVEL_PAGE);
        return m;
    }

    /** Gives the user the points; the community node tells them, the level after them and whether they raised it. */
    private Map<String, Object> award(Store.User u, int given) {
        int before = points.getOrDefault(u.id, 0);
        points.put(u.id, before + given);
        int level = level(before + given);
        Map<String, Object> community = new LinkedHashMap<>();
        community.put("level", level);
        community.put("upgrade", level > level(before) ? 1 : 0);
        community.put("point", given);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("community", community);
        return m;
    }

    private static int level(int points) {
        return 1 + points / LEVEL_POINTS;
    }
}
