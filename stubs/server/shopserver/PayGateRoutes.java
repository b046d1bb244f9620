/*
 * Part of the server stand-in (see ShopServer): a plain stand-in for the payment gateway the pay
 * SDK (com.brivazo.mgjpaysdk / mgjpfbasesdk) calls on its REST paths (the hosts f.paysdk.example,
 * f.brivazo.com, pay.example, f.wallet.example point here), not a billing service: it answers in
 * the SDK's envelope {status: {code, msg}, result} (1001 success) from the request and its own
 * state, and nothing is ever paid. A pay account is a user with mgj_uid / mgj_sign (users.json);
 * each request carries them as _uid / sign. TradeRoutes hands each order of such a user a pay id
 * and token here (payFields); the desk shows that order's price and the channels (balance, the
 * account's bound cards, a new card, Alipay, WeChat). State: whether a payment password is set,
 * bound cards, the random number of the last getSrandNum, and the card trades under way
 * (outPayId, tradeMark); a new card is bound once its SMS code came with a payment. A payment
 * password reaches here empty (the SDK has no RSA key to encrypt it with), so setting one is
 * refused; checking one and balance payment are refused whatever arrives; a card
 * payment is taken and its result stays "processing" (status 0) until the SDK stops asking;
 * Alipay and WeChat get an order string / prepay fields for their SDKs (no signature: no key).
 */
package shopserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class PayGateRoutes {

    /** A gateway path's result; an ApiError is its refusal (status code and message). */
    interface Handler {
        Object answer(ShopServer.Call call) throws ShopServer.ApiError;
    }

    static final class Card {
        String bindId;
        String bankId;
        String bankName;
        int cardType;
        String cardNo;
    }

    static final class Account {
        final Store.User user;
        boolean pwdSet;
        String randNum;
        final List<Card> cards = new ArrayList<>();

        Account(Store.User user) {
            this.user = user;
        }
    }

    /** An order handed to the desk: whose, which, and the token the app sends with it. */
    static final class Payment {
        Account account;
        TradeRoutes.Order order;
        String token;
    }

    /** A card trade under way (preShortcutPay .. shortcutPay). */
    static final class Trade {
        Payment payment;
        Card card;
        String passwordToken;
        String tradeMark;
    }

    /** The status code of a success. */
    static final int OK = 1001;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Payment> payments = new HashMap<>();
    private final Map<String, Trade> trades = new HashMap<>();
    private int nextId = 1;

    static PayGateRoutes register(ShopServer server) {
        PayGateRoutes g = new PayGateRoutes();
        for (Store.User u : server.store.users) {
            if (u.mgj_uid != null) {
                g.accounts.put(u.mgj_uid, new Account(u));
            }
        }
        String cashier = "/pay/api/cashier/";
        server.route(cashier + "cashier/v1", rest(g::render));
        server.route(cashier + "balancePay/v1", rest(g::directPay));
        server.route(cashier + "fundBalancePay/v1", rest(g::directPay));
        server.route(cashier + "aliPay/v1", rest(g::aliPay));
        server.route(cashier + "weChatPay/v1", rest(g::weChatPay));
        server.route(cashier + "preShortcutPay/v1", rest(g::preShortcutPay));
        server.route(cashier + "sendMsg/v1", rest(g::sendMsg));
        server.route(cashier + "shortcutPay/v1", rest(g::shortcutPay));
        server.route(cashier + "resultQuery/v1", rest(g::resultQuery));
        server.route("/pay/api/pwd/checkPasswordSet", rest(g::passwordSet));
        server.route("/wallet/pwd/checkPasswordSet/v1", rest(g::passwordSet));
        server.route("/wallet/pwd/getSrandNum/v1", rest(g::randNum));
        server.route("/wallet/pwd/checkPasswordCorrect/v1", rest(g::passwordCheck));
        server.route("/wallet/pwd/addPassword/v1", rest(g::addPassword));
        server.route("/wallet/pwd/checkRealNameIndex/v1", rest(g::realName));
        return g;
    }

    /** The SDK's envelope. */
    static ShopServer.Whole envelope(int code, String msg, Object result) {
        Map<String, Object> status = new LinkedHashMap<>();
        status.put("code", code);
        status.put("msg", msg);
        Map<String, Object> whole = new LinkedHashMap<>();
        whole.put("status", status);
        whole.put("result", result);
        return new ShopServer.Whole(whole);
    }

    /** A gateway path: its result as success, a refusal (ApiError) as its status. */
    static ShopServer.Route rest(Handler handler) {
        return call -> {
            try {
                return envelope(OK, "", handler.answer(call));
            } catch (ShopServer.ApiError e) {
                return envelope(e.errno, e.getMessage(), null);
            }
        };
    }

    /**
     * The pay fields of the app's CashierModel for an order of u: a pay account's orders go to
     * the SDK's desk (isMoGuPay 1) with a pay id and token; other users' orders keep the app's own.
     */
    void payFields(Store.User u, TradeRoutes.Order o, Map<String, Object> cashier) {
        Account a = u.mgj_uid == null ? null : accounts.get(u.mgj_uid);
        if (a == null) {
            return;
        }
        Payment p = null;
        String payId = null;
        for (Map.Entry<String, Payment> e : payments.entrySet()) {
            if (e.getValue().order == o) {
                p = e.getValue();
                payId = e.getKey();
            }
        }
        if (p == null) {
            p = new Payment();
            p.account = a;
            p.order = o;
            p.token = token();
            payId = "P" + o.payOrderId;
            payments.put(payId, p);
        }
        cashier.put("isMoGuPay", 1);
        cashier.put("mgj_pay_id", payId);
        cashier.put("mgj_token", p.token);
    }

    private String token() {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            s.append(Integer.toHexString(random.nextInt(16)));
        }
        return s.toString();
    }

    /** The pay account of the request (_uid with its sign). */
    private Account account(ShopServer.Call call) throws ShopServer.ApiError {
        Account a = accounts.get(call.param("_uid"));
        if (a == null || !a.user.mgj_sign.equals(call.param("sign"))) {
            throw new ShopServer.ApiError(4001, "登录已失效，请重新登录");
        }
        return a;
    }

    /** The request's order (payId) of its account, still waiting for payment. */
    private Payment payment(ShopServer.Call call) throws ShopServer.ApiError {
        Account a = account(call);
        Payment p = payments.get(call.need("payId"));
        if (p == null || p.account != a) {
            throw new ShopServer.ApiError(4101, "支付单不存在");
        }
        if (!p.order.waitsForPay(System.currentTimeMillis() / 1000)) {
            throw new ShopServer.ApiError(4102, "订单已关闭");
        }
        return p;
    }

    private static Map<String, Object> item(String type, Map<String, Object> data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", type);
        m.put("data", data);
        return m;
    }

    private static Map<String, Object> data(String title, String price) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("title", title);
        m.put("price", price);
        return m;
    }

    private Object render(ShopServer.Call call) throws ShopServer.ApiError {
        Payment p = payment(call);
        String price = TradeRoutes.money(p.order.pay());
        List<Object> own = new ArrayList<>();
        Map<String, Object> balance = data("余额支付", price);
        balance.put("desc", "可用余额 ¥0.00");
        balance.put("isChecked", true);
        own.add(item("overagePay", balance));
        for (Card c : p.account.cards) {
            Map<String, Object> card = data(c.bankName, price);
            card.put("bankName", c.bankName);
            card.put("cardNo", c.cardNo);
            card.put("bindId", c.bindId);
            own.add(item("shortCutPayBank", card));
        }
        own.add(item("shortCutPayAddMore", data("添加银行卡支付", price)));
        List<Object> others = new ArrayList<>();
        Map<String, Object> ali = data("支付宝", price);
        ali.put("outPayType", "170000");
        others.add(item("otherPayment", ali));
        Map<String, Object> wechat = data("微信支付", price);
        wechat.put("outPayType", "50000");
        others.add(item("otherPayment", wechat));
        List<Object> lists = new ArrayList<>();
        lists.add(own);
        lists.add(others);
        Map<String, Object> priceMap = new LinkedHashMap<>();
        priceMap.put("finalPrice", price);
        Map<String, Object> rst = new LinkedHashMap<>();
        rst.put("price", priceMap);
        rst.put("payTimeCountdown", p.order.leftTime(System.currentTimeMillis() / 1000));
        rst.put("itemList", lists);
        return rst;
    }

    /** Balance / fund: needs the payment password, which reaches here empty. */
    private Object directPay(ShopServer.Call call) throws ShopServer.ApiError {
        needPassword(payment(call).account, call);
        throw new ShopServer.ApiError(4203, "余额不足");
    }

    /** A payment password set on the account, and one sent (it reaches here empty: no RSA key). */
    private static void needPassword(Account a, ShopServer.Call call) throws ShopServer.ApiError {
        if (!a.pwdSet) {
            throw new ShopServer.ApiError(4201, "请先设置支付密码");
        }
        if (call.param("pwd") == null || call.param("pwd").isEmpty()) {
            throw new ShopServer.ApiError(4202, "支付密码不能为空");
        }
    }

    /** Alipay: the order string for its SDK (unsigned: the gateway's key is not here). */
    private Object aliPay(ShopServer.Call call) throws ShopServer.ApiError {
        Payment p = payment(call);
        Map<String, Object> rst = new LinkedHashMap<>();
        rst.put("aliPayToken", "out_trade_no=\"" + call.param("payId") + "\"&subject=\"订单" + p.order.payOrderId
                + "\"&total_fee=\"" + TradeRoutes.money(p.order.pay()) + "\"");
        return rst;
    }

    /** WeChat: the prepay fields at once (type false: no polling), unsigned. */
    private Object weChatPay(ShopServer.Call call) throws ShopServer.ApiError {
        payment(call);
        Map<String, Object> wx = new LinkedHashMap<>();
        wx.put("partnerid", call.param("partnerId"));
        wx.put("prepayid", "wx" + token());
        wx.put("noncestr", token());
        wx.put("timestamp", System.currentTimeMillis() / 1000);
        wx.put("packageValue", "Sign=WXPay");
        Map<String, Object> rst = new LinkedHashMap<>();
        rst.put("type", false);
        rst.put("weChatToken", wx);
        return rst;
    }

    /** A card payment starts: a bound card (bindId) or a new card number (bankNum). */
    private Object preShortcutPay(ShopServer.Call call) throws ShopServer.ApiError {
        Payment p = payment(call);
        Card card = null;
        String bindId = call.param("bindId");
        if (bindId != null) {
            for (Card c : p.account.cards) {
                if (c.bindId.equals(bindId)) {
                    card = c;
                }
            }
            if (card == null) {
                throw new ShopServer.ApiError(4301, "银行卡不存在");
            }
        } else {
            String number = call.need("bankNum").replace(" ", "");
            if (!number.matches("\\d{12,19}")) {
                throw new ShopServer.ApiError(4302, "请输入正确的银行卡号");
            }
            card = new Card();
            card.bankId = number.startsWith("62") ? "ICBC" : "CMB";
            card.bankName = number.startsWith("62") ? "工商银行" : "招商银行";
            card.cardType = 1;
            card.cardNo = number.substring(number.length() - 4);
        }
        Trade t = new Trade();
        t.payment = p;
        t.card = card;
        if ("1".equals(call.param("freePwdEnable"))) {
            t.passwordToken = token();
        }
        String outPayId = String.format("%028d", nextId++);
        trades.put(outPayId, t);
        Map<String, Object> rst = new LinkedHashMap<>();
        rst.put("bankId", card.bankId);
        rst.put("bankName", card.bankName);
        rst.put("cardType", card.cardType);
        rst.put("cardNo", card.cardNo);
        rst.put("mobile", p.account.user.phone.substring(0, 3) + "****" + p.account.user.phone.substring(7));
        rst.put("outPayId", outPayId);
        rst.put("passwordToken", t.passwordToken);
        rst.put("isFreeSmscode", false);
        return rst;
    }

    private Trade trade(ShopServer.Call call) throws ShopServer.ApiError {
        Payment p = payment(call);
        Trade t = trades.get(call.need("outPayId"));
        if (t == null || t.payment != p) {
            throw new ShopServer.ApiError(4303, "交易不存在");
        }
        return t;
    }

    /** The SMS code: for a new card, the card holder's fields must come (AES with the randNum key). */
    private Object sendMsg(ShopServer.Call call) throws ShopServer.ApiError {
        Trade t = trade(call);
        if (call.param("bindId") == null) {
            for (String field : new String[]{"certNo", "cardNo", "cardHolderName"}) {
                call.need(field);
            }
            String mobile = decrypt(t.payment.account, call.need("mobile"));
            if (!mobile.matches("1\\d{10}")) {
                throw new ShopServer.ApiError(4307, "请输入银行预留手机号");
            }
        }
        if (call.param("tradeMark") != null && !call.param("tradeMark").equals(t.tradeMark)) {
            throw new ShopServer.ApiError(4305, "交易标识不符");
        }
        t.tradeMark = token();
        return delays(1, 5);
    }

    /** A field the SDK encrypted with the last randNum's key (AES/ECB, md5(randNum)[0:16], Base64). */
    private static String decrypt(Account a, String value) throws ShopServer.ApiError {
        try {
            String key = md5(a.randNum).substring(0, 16);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(cipher.doFinal(Base64.getDecoder().decode(value)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new ShopServer.ApiError(4304, "请求已过期");
        }
    }

    private static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    private static Map<String, Object> delays(int queryDelay, int maxQueryDelay) {
        Map<String, Object> rst = new LinkedHashMap<>();
        rst.put("queryDelay", queryDelay);
        rst.put("maxQueryDelay", maxQueryDelay);
        return rst;
    }

    /** The card payment is taken; its result never comes (see resultQuery). */
    private Object shortcutPay(ShopServer.Call call) throws ShopServer.ApiError {
        Trade t = trade(call);
        if (t.tradeMark == null || !t.tradeMark.equals(call.param("tradeMark"))) {
            throw new ShopServer.ApiError(4306, "请先获取验证码");
        }
        call.need("verifyCode");
        String token = call.param("passwordToken");
        String pwd = call.param("pwd");
        if ((token == null || !token.equals(t.passwordToken)) && (pwd == null || pwd.isEmpty())) {
            throw new ShopServer.ApiError(4202, "支付密码不能为空");
        }
        // the card passed its SMS check: it stays bound to the account (the desk lists it)
        if (t.card.bindId == null) {
            t.card.bindId = "B" + nextId++;
            t.payment.account.cards.add(t.card);
        }
        return delays(1, 3);
    }

    /** sms: done once sent (status 1, its tradeMark); pay: always processing (status 0). */
    private Object resultQuery(ShopServer.Call call) throws ShopServer.ApiError {
        Account a = account(call);
        Trade t = trades.get(call.need("outPayId"));
        if (t == null || t.payment.account != a) {
            throw new ShopServer.ApiError(4303, "交易不存在");
        }
        Map<String, Object> rst = new LinkedHashMap<>();
        if ("sms".equals(call.param("type")) && t.tradeMark != null) {
            Map<String, Object> mark = new LinkedHashMap<>();
            mark.put("tradeMark", t.tradeMark);
            mark.put("smsChannel", "短信已发送至银行预留手机");
            rst.put("status", 1);
            rst.put("result", mark);
        } else {
            rst.put("status", 0);
        }
        return rst;
    }

    private Object passwordSet(ShopServer.Call call) throws ShopServer.ApiError {
        Map<String, Object> rst = new LinkedHashMap<>();
        rst.put("isSet", account(call).pwdSet);
        return rst;
    }

    private Object randNum(ShopServer.Call call) throws ShopServer.ApiError {
        Account a = account(call);
        a.randNum = String.valueOf(100000 + random.nextInt(900000));
        Map<String, Object> rst = new LinkedHashMap<>();
        rst.put("randNum", a.randNum);
        return rst;
    }

    private Object passwordCheck(ShopServer.Call call) throws ShopServer.ApiError {
        needPassword(account(call), call);
        throw new ShopServer.ApiError(4204, "支付密码错误");
    }

    private Object addPassword(ShopServer.Call call) throws ShopServer.ApiError {
        Account a = account(call);
        if (a.randNum == null) {
            throw new ShopServer.ApiError(4304, "请求已过期");
        }
        String pwd = call.param("pwd");
        if (pwd == null || pwd.isEmpty() || !pwd.equals(call.param("pwdConfirm"))) {
            throw new ShopServer.ApiError(4202, "支付密码不能为空");
        }
        a.pwdSet = true;
        return null;
    }

    /** No account has a verified real name here. */
    private Object realName(ShopServer.Call call) throws ShopServer.ApiError {
        account(call);
        Map<String, Object> rst = new LinkedHashMap<>();
        rst.put("isRealName", false);
        rst.put("content", "尚未实名认证，请绑定本人银行卡完成认证");
        return rst;
    }
}
