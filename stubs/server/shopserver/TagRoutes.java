/*
 * Part of the server stand-in (see ShopServer): a buyer shop's dynamics tab (the shared orders that
 * show the shop's stocks, from SocialRoutes' shares and stocks.json) and the community points a
 * logged-in user earns with the first visit of the day to the share tab (kept in this instance).
 */
package shopserver;

import com.google.gson.reflect.TypeToken;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import shopserver.ShoppingRoutes.Buyer;
import shopserver.ShoppingRoutes.Stock;

final class TagRoutes {

    /** Community points for the first visit of a day. */
    private static final int GRACE_POINTS = 5;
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

    private TagRoutes(SocialRoutes social) {
        this.social = social;
    }

    static void register(ShopServer server) {
        TagRoutes r = new TagRoutes(SocialRoutes.of(server));
        // BuyerShopDynaFrag -> BuyerShareListResp: the shop's dynamics tab
        server.route("/user/shopOrderShare/list", r::shopShares);
        // ShareOrderTabFragment.loadGracePoint -> CommunityResp: the share tab's daily points
        server.route("/user/pointGrace/GracePoint", r::gracePoint);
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
        int before = points.getOrDefault(u.id, 0);
        int given = today.equals(lastGrace.get(u.id)) ? 0 : GRACE_POINTS;
        lastGrace.put(u.id, today);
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
