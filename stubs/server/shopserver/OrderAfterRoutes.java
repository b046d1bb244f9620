/*
 * Part of the server stand-in (see ShopServer): what happens to an order after it was paid, on the
 * orders TradeRoutes keeps. Confirming receipt moves a shipped order to success; a refund asked for
 * stays on the order (the refund list shows it) until the user withdraws it; receiving may be
 * delayed once; closed and finished orders may be deleted. Also the order's log, its tracking and
 * its receipt pictures. Every order is named by the id of one of its SKUs, as the app sends it.
 * Answers in the fields of the app's BaseResp, OrderDelayResp, TrackOrderResp, TrackLogsResp,
 * ShowOrderReceiptResp, OrderRefundAskResp and OrderRefundInfoResp.
 */
package shopserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class OrderAfterRoutes {

    /** Seconds a delay adds to the time left for receiving. */
    private static final long DELAY_SECONDS = 3 * 86400L;
    /** The reasons the refund page offers. */
    private static final List<String> REFUND_REASONS = Collections.unmodifiableList(Arrays.asList(
            "不想要了", "拍错了/多拍了", "买手缺货", "未按约定时间发货", "其他"));

    private final TradeRoutes trade;

    private OrderAfterRoutes(TradeRoutes trade) {
        this.trade = trade;
    }

    static void register(ShopServer server, TradeRoutes trade) {
        OrderAfterRoutes r = new OrderAfterRoutes(trade);
        server.route("/user/order/success", r::confirmReceipt);
        server.route("/user/order/del", r::delete);
        server.route("/user/order/candelay", r::canDelay);
        server.route("/user/order/delay", r::delay);
        server.route("/user/order/showOrderLog", r::log);
        server.route("/user/order/getOrderLogisticTracking", r::tracking);
        server.route("/user/order/receipt", r::receipt);
        server.route("/user/newOrder/canRefund", r::canRefund);
        server.route("/v5/Order/applyRefund", r::refundInfo);
        server.route("/v5/Order/saveRefund", r::saveRefund);
        server.route("/v5/Order/cancelRefund", r::cancelRefund);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private TradeRoutes.Order order(ShopServer.Call call, String key) throws ShopServer.ApiError {
        return trade.order(trade.account(call), call.need(key));
    }

    /** id: confirms that a shipped order arrived; not while a refund is asked for. */
    private Object confirmReceipt(ShopServer.Call call) throws ShopServer.ApiError {
        TradeRoutes.Order o = order(call, "id");
        if (!"wait2receive".equals(o.status(now()))) {
            throw new ShopServer.ApiError(2401, "订单当前不能确认收货");
        }
        if (o.refund != null) {
            throw new ShopServer.ApiError(2402, "退款处理中，不能确认收货");
        }
        o.stage = "success";
        o.logs.add(new TradeRoutes.Log(now(), "已确认收货，交易成功"));
        return null;
    }

    /** id: removes a closed or finished order from the user's lists. */
    private Object delete(ShopServer.Call call) throws ShopServer.ApiError {
        TradeRoutes.Order o = order(call, "id");
        String status = o.status(now());
        if (!"closed".equals(status) && !"success".equals(status)) {
            throw new ShopServer.ApiError(2403, "订单进行中，不能删除");
        }
        o.deleted = true;
        return null;
    }

    /** A shipped order whose receiving was not delayed yet; refused otherwise. */
    private TradeRoutes.Order delayable(ShopServer.Call call) throws ShopServer.ApiError {
        TradeRoutes.Order o = order(call, "id");
        if (!"wait2receive".equals(o.status(now()))) {
            throw new ShopServer.ApiError(2404, "订单当前不能延长收货");
        }
        if (o.delayed) {
            throw new ShopServer.ApiError(2405, "每笔订单只能延长收货一次");
        }
        return o;
    }

    private Object canDelay(ShopServer.Call call) throws ShopServer.ApiError {
        delayable(call);
        return null;
    }

    private Object delay(ShopServer.Call call) throws ShopServer.ApiError {
        TradeRoutes.Order o = delayable(call);
        o.delayed = true;
        o.receiveBy += DELAY_SECONDS;
        o.logs.add(new TradeRoutes.Log(now(), "已延长收货时间"));
        Map<String, Object> rst = new LinkedHashMap<>();
        rst.put("lefttime", Math.max(0, o.receiveBy - now()));
        return rst;
    }

    /** id: the order's log, newest first. */
    private Object log(ShopServer.Call call) throws ShopServer.ApiError {
        TradeRoutes.Order o = order(call, "id");
        List<Object> logs = new ArrayList<>();
        for (TradeRoutes.Log l : o.logs) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("log", l.text);
            m.put("create_time", String.valueOf(l.time));
            logs.add(0, m);
        }
        Map<String, Object> rst = new LinkedHashMap<>();
        rst.put("logs", logs);
        return rst;
    }

    /** orderId: the shipment's tracking, newest line first; an order not shipped has none. */
    private Object tracking(ShopServer.Call call) throws ShopServer.ApiError {
        TradeRoutes.Order o = order(call, "orderId");
        Map<String, Object> rst = new LinkedHashMap<>();
        if (o.shipment == null) {
            return rst;
        }
        List<Object> lines = new ArrayList<>();
        int n = 0;
        for (TradeRoutes.Log l : o.shipment.tracks) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", o.payOrderId + "-" + ++n);
            m.put("logistic_no", o.shipment.number);
            m.put("logistic_provider", o.shipment.provider);
            m.put("context", l.text);
            m.put("show_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(l.time * 1000)));
            m.put("ftime", l.time * 1000);
            m.put("create_time", l.time * 1000);
            lines.add(0, m);
        }
        Map<String, Object> home = new LinkedHashMap<>();
        home.put("logistic_provider", o.shipment.provider);
        home.put("logistic_no", o.shipment.number);
        home.put("trackings", lines);
        rst.put("Home", home);
        return rst;
    }

    /** order_id: the pictures of the order's receipt (paths; the app puts its image host before them). */
    private Object receipt(ShopServer.Call call) throws ShopServer.ApiError {
        TradeRoutes.Order o = order(call, "order_id");
        Map<String, Object> rst = new LinkedHashMap<>();
        rst.put("orderPiao", o.receipts);
        return rst;
    }

    /** Why a refund cannot be asked for this order now, or null when it can. */
    private static String noRefund(TradeRoutes.Order o) {
        String status = o.status(now());
        if (o.refund != null) {
            return "退款申请已提交，请等待买手处理";
        }
        if (!"wait2deliver".equals(status) && !"wait2receive".equals(status)) {
            return "该订单不能申请退款";
        }
        return null;
    }

    private Object canRefund(ShopServer.Call call) throws ShopServer.ApiError {
        String why = noRefund(order(call, "id"));
        Map<String, Object> rst = new LinkedHashMap<>();
        rst.put("is_canRefund", why == null ? 1 : 0);
        rst.put("is_canService", 0);
        rst.put("is_canAppeal", 0);
        rst.put("error_msg", why);
        return rst;
    }

    /** id: what the refund page shows: the sum paid and the reasons to choose from. */
    private Object refundInfo(ShopServer.Call call) throws ShopServer.ApiError {
        TradeRoutes.Order o = order(call, "id");
        String why = noRefund(o);
        if (why != null) {
            throw new ShopServer.ApiError(2406, why);
        }
        Map<String, Object> rst = new LinkedHashMap<>();
        rst.put("refundPrice", TradeRoutes.money(o.pay()));
        rst.put("refundReason", REFUND_REASONS);
        return rst;
    }

    /** id, reason (one of the offered ones), note: asks for the refund. */
    private Object saveRefund(ShopServer.Call call) throws ShopServer.ApiError {
        TradeRoutes.Order o = order(call, "id");
        String why = noRefund(o);
        if (why != null) {
            throw new ShopServer.ApiError(2406, why);
        }
        String reason = call.need("reason");
        if (!REFUND_REASONS.contains(reason)) {
            throw new ShopServer.ApiError(2407, "请选择退款原因");
        }
        TradeRoutes.Refund refund = new TradeRoutes.Refund();
        refund.reason = reason;
        String note = call.param("note");
        refund.note = note == null || note.isEmpty() || "null".equals(note) ? null : note;
        refund.time = now();
        o.refund = refund;
        o.logs.add(new TradeRoutes.Log(refund.time, "买家申请退款：" + reason));
        return null;
    }

    /** id: withdraws the refund asked for; the order goes on where it was. */
    private Object cancelRefund(ShopServer.Call call) throws ShopServer.ApiError {
        TradeRoutes.Order o = order(call, "id");
        if (o.refund == null) {
            throw new ShopServer.ApiError(2408, "该订单没有退款申请");
        }
        o.refund = null;
        o.logs.add(new TradeRoutes.Log(now(), "买家取消了退款申请"));
        return null;
    }
}
