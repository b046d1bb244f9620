/*
 * Part of the server stand-in (see ShopServer): the ID cards a user keeps for customs. The two
 * photos are uploaded first (multipart, served back from the stand-in), then the card is saved
 * with its name and number; a card with both photos waits for review (status 0), one missing a
 * photo asks for it (status 3). A card may belong to an address or to an order (then the order's
 * detail shows it). Answers in the fields of the app's UploadPicResp, UpdateIDResp, IDListResp and
 * IDCardResp (IDCardItem): front_img/back_img the photos' paths, front_img_url/back_img_url their
 * whole URLs.
 */
package shopserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class IdCardRoutes {

    private static final int PAGE_SIZE = 10;

    /** One card a user keeps. */
    static final class Card {
        String id;
        String name;
        String number;
        String front;
        String back;
        /** The address or the order (one of its SKU ids) it was given for, or null. */
        String addrId;
        String orderId;

        int status() {
            return front == null || back == null ? 3 : 0;
        }
    }

    private final ShopServer server;
    private final TradeRoutes trade;
    private final Map<String, List<Card>> cards = new HashMap<>();
    private int nextId = 1;
    private int uploads;

    private IdCardRoutes(ShopServer server, TradeRoutes trade) {
        this.server = server;
        this.trade = trade;
    }

    static IdCardRoutes register(ShopServer server, TradeRoutes trade) {
        IdCardRoutes r = new IdCardRoutes(server, trade);
        server.route("/user/idCard/uploadIdCard", r::upload);
        server.route("/user/idCard/addCertify", r::save);
        server.route("/user/idCard/list", r::list);
        server.route("/user/idCard/certifyInfo", r::certifyInfo);
        return r;
    }

    private List<Card> of(Store.User u) {
        return cards.computeIfAbsent(u.id, id -> new ArrayList<>());
    }

    /** The user's card for this order: the one given for it, else the one of its address. */
    Card forOrder(Store.User u, TradeRoutes.Order o) {
        Card byAddress = null;
        for (Card c : of(u)) {
            for (TradeRoutes.OrderSku s : o.skus) {
                if (s.id.equals(c.orderId)) {
                    return c;
                }
            }
            if (o.address.id != null && o.address.id.equals(c.addrId)) {
                byAddress = c;
            }
        }
        return byAddress;
    }

    /** id_card_file: one photo (a file part); answers its path, which the card is saved with. */
    private Object upload(ShopServer.Call call) throws ShopServer.ApiError {
        Store.User u = call.user();
        byte[] picture = call.files.get("id_card_file");
        if (picture == null || picture.length == 0) {
            throw new ShopServer.ApiError(2501, "请选择证件照片");
        }
        String pic = "/idcard/" + u.id + "/" + (++uploads);
        server.publish(pic, picture);
        Map<String, Object> rst = new LinkedHashMap<>();
        rst.put("pic", pic);
        return rst;
    }

    /** Whether the number is a well-formed 18-digit ID number (its last character the check of the others). */
    static boolean validNumber(String n) {
        if (n == null || !n.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (n.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(n.charAt(17));
    }

    private static String picture(String value) {
        return value == null || value.isEmpty() || "null".equals(value) ? null : value;
    }

    /**
     * id_name, id_num, url_front, url_back (paths the upload answered); id: the card to change, else a
     * new one; user_addr_id or order_id: what it is given for.
     */
    private Object save(ShopServer.Call call) throws ShopServer.ApiError {
        Store.User u = call.user();
        String name = call.need("id_name");
        String number = call.need("id_num");
        if (!validNumber(number)) {
            throw new ShopServer.ApiError(2502, "身份证号码不正确");
        }
        Card card = null;
        String id = call.param("id");
        if (id != null && !id.isEmpty()) {
            for (Card c : of(u)) {
                if (c.id.equals(id)) {
                    card = c;
                }
            }
            if (card == null) {
                throw new ShopServer.ApiError(2503, "证件不存在");
            }
        } else {
            card = new Card();
            card.id = String.valueOf(nextId++);
            of(u).add(0, card);
        }
        card.name = name;
        card.number = number.toUpperCase();
        card.front = picture(call.param("url_front"));
        card.back = picture(call.param("url_back"));
        if (call.param("user_addr_id") != null) {
            card.addrId = call.param("user_addr_id");
        }
        if (call.param("order_id") != null) {
            card.orderId = call.param("order_id");
        }
        Map<String, Object> rst = new LinkedHashMap<>();
        rst.put("msg", "ok");
        return rst;
    }

    /** The fields of the app's IDCardItem. */
    static Map<String, Object> item(Card c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.id);
        m.put("id_name", c.name);
        m.put("id_num", c.number);
        m.put("status", c.status());
        m.put("front_img", c.front);
        m.put("back_img", c.back);
        m.put("front_img_url", whole(c.front));
        m.put("back_img_url", whole(c.back));
        m.put("addr_id", c.addrId);
        m.put("order_id", c.orderId);
        return m;
    }

    /** A photo's whole URL on the picture host (the app's IMG_HOST), which serves it; null for none. */
    private static String whole(String pic) {
        return pic == null ? null : "http://img.example" + pic;
    }

    /** pageId from 1: the user's cards, newest first. */
    private Object list(ShopServer.Call call) throws ShopServer.ApiError {
        List<Card> all = of(call.user());
        int page = Math.max(1, call.number("pageId", 1));
        List<Object> list = new ArrayList<>();
        for (Card c : ShopServer.page(all, page, PAGE_SIZE)) {
            list.add(item(c));
        }
        Map<String, Object> pageInfo = ShopServer.pageInfo(all.size(), page, PAGE_SIZE);
        Map<String, Object> rst = new LinkedHashMap<>();
        rst.put("list", list);
        rst.put("pageInfo", pageInfo);
        return rst;
    }

    /** order_id (one of its SKU ids): the card the order goes through customs with. */
    private Object certifyInfo(ShopServer.Call call) throws ShopServer.ApiError {
        Store.User u = call.user();
        Card c = forOrder(u, trade.order(trade.accountOf(u), call.need("order_id")));
        if (c == null) {
            throw new ShopServer.ApiError(2504, "该订单还没有证件信息");
        }
        Map<String, Object> rst = new LinkedHashMap<>();
        rst.put("info", item(c));
        return rst;
    }
}
