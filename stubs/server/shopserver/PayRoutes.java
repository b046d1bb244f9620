/*
 * Part of the server stand-in (see ShopServer): the shop's own side of paying an order (the
 * payment services are not here). getPayOrderInfo answers an order waiting for payment as the
 * cashier's CashierModel (PayOrderInfoResp: the order list's and the order detail's pay buttons;
 * a pay account's orders with the pay SDK's fields, PayGateRoutes.payFields);
 * payNew (CashierAct) opens a payment of that order by the chosen channel (alipay or wx) and
 * answers its OrderPaymentModel (payment_id, trade_no, price, num); then the channel asks for what
 * its SDK takes: alipayInfo the order string for PayTask (AliClientPayFirstResp), wxNewPay the
 * fields of WeChat's PayReq (WxPayResp). No app id, partner or key of the payment services is
 * known here: the WeChat app id is the one the app registers, partner and signature stay empty.
 * Nothing here marks an order paid: the SDKs' stand-ins answer each payment as cancelled.
 */
package shopserver;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

final class PayRoutes {

    /** A payment opened for an order: its user, order and channel. */
    static final class Payment {
        String id;
        Store.User user;
        TradeRoutes.Order order;
        String channel;
    }

    private final TradeRoutes trade;
    private final Map<String, Payment> payments = new HashMap<>();
    private int nextId = 1;

    private PayRoutes(TradeRoutes trade) {
        this.trade = trade;
    }

    static void register(ShopServer server) {
        PayRoutes r = new PayRoutes(TradeRoutes.of(server));
        server.route("/user/order/getPayOrderInfo", r::payOrderInfo);
        server.route("/user/order/payNew", r::payNew);
        server.route("/user/order/alipayInfo", r::alipayInfo);
        server.route("/user/order/wxNewPay", r::wxPay);
    }

    /** The user's order of this pay order id, while it waits for payment. */
    private TradeRoutes.Order waiting(Store.User u, String payOrderId) throws ShopServer.ApiError {
        for (TradeRoutes.Order o : trade.accountOf(u).orders) {
            if (o.payOrderId.equals(payOrderId) && !o.deleted) {
                if (!o.waitsForPay(System.currentTimeMillis() / 1000)) {
                    throw new ShopServer.ApiError(2301, o.stage == null ? "订单已关闭" : "订单已支付");
                }
                return o;
            }
        }
        throw new ShopServer.ApiError(2201, "订单不存在");
    }

    /** pay_order_id: the order as the cashier shows it (coupons switched off). */
    private Object payOrderInfo(ShopServer.Call call) throws ShopServer.ApiError {
        TradeRoutes.Order o = waiting(call.user(), call.need("pay_order_id"));
        long left = o.leftTime(System.currentTimeMillis() / 1000);
        Map<String, Object> cashier = new LinkedHashMap<>();
        cashier.put("id", o.payOrderId);
        cashier.put("detailOrderId", o.skus.get(0).id);
        cashier.put("pay", TradeRoutes.money(o.pay()));
        cashier.put("end_time", left);
        cashier.put("expire_time_show", "请在" + (left + 59) / 60 + "分钟内完成支付");
        trade.pay.payFields(call.user(), o, cashier);
        Map<String, Object> rst = new LinkedHashMap<>();
        rst.put("payOrderInfo", cashier);
        rst.put("coupon_sw", 0);
        return rst;
    }

    /** id: the pay order; type: the channel (alipay or wx). */
    private Object payNew(ShopServer.Call call) throws ShopServer.ApiError {
        Store.User u = call.user();
        TradeRoutes.Order o = waiting(u, call.need("id"));
        String type = call.need("type");
        if (!type.equals("alipay") && !type.equals("wx")) {
            throw new ShopServer.ApiError(2302, "暂不支持该支付方式");
        }
        Payment p = new Payment();
        p.id = String.valueOf(nextId++);
        p.user = u;
        p.order = o;
        p.channel = type;
        payments.put(p.id, p);
        int num = 0;
        for (TradeRoutes.OrderSku s : o.skus) {
            num += s.num;
        }
        Map<String, Object> rst = new LinkedHashMap<>();
        rst.put("payment_id", p.id);
        rst.put("trade_no", tradeNo(p));
        rst.put("price", TradeRoutes.money(o.pay()));
        rst.put("num", String.valueOf(num));
        return rst;
    }

    private static String tradeNo(Payment p) {
        return "P" + p.order.payOrderId + "-" + p.id;
    }

    /** payment_id of the session's user, opened for this channel. */
    private Payment payment(ShopServer.Call call, String channel) throws ShopServer.ApiError {
        Payment p = payments.get(call.need("payment_id"));
        if (p == null || p.user != call.user() || !p.channel.equals(channel)) {
            throw new ShopServer.ApiError(2303, "支付单不存在");
        }
        waiting(p.user, p.order.payOrderId);
        return p;
    }

    /** The order string the Alipay SDK pays: the trade, its goods and amount, 30 minutes to pay. */
    private Object alipayInfo(ShopServer.Call call) throws ShopServer.ApiError {
        Payment p = payment(call, "alipay");
        String subject = p.order.skus.get(0).stock.title + (p.order.skus.size() > 1 ? "等" : "");
        Map<String, Object> rst = new LinkedHashMap<>();
        rst.put("value", "out_trade_no=\"" + tradeNo(p) + "\"&subject=\"" + subject + "\"&body=\"" + subject
                + "\"&total_fee=\"" + TradeRoutes.money(p.order.pay()) + "\"&service=\"mobile.securitypay.pay\""
                + "&payment_type=\"1\"&_input_charset=\"utf-8\"&it_b_pay=\"30m\"");
        return rst;
    }

    /** The fields of WeChat's PayReq for this payment. */
    private Object wxPay(ShopServer.Call call) throws ShopServer.ApiError {
        Payment p = payment(call, "wx");
        Map<String, Object> rst = new LinkedHashMap<>();
        rst.put("appid", "YOUR_WX_APP_ID");
        rst.put("partnerid", "");
        rst.put("prepayid", "wx" + tradeNo(p));
        rst.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        rst.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        rst.put("package", "Sign=WXPay");
        rst.put("sign", "");
        rst.put("retcode", 0);
        rst.put("retmsg", "ok");
        return rst;
    }
}
