/*
 * Part of the server stand-in (see ShopServer): the config centre the app's start asks
 * (MGInitConfig.reqInitConfig -> MGInitApi, ConfigCenterHelper), answered in the envelope those
 * callers read, {status: {code, msg}, result} (PayGateRoutes.rest). Its settings, config_center.json
 * beside it, hold each child config's version and data; the pay SDK's child (mgjpf) maps the SDK's MWP apis to
 * the REST paths this server answers them on. MWP cannot sign here (no app secret), so the answer
 * switches each api that has a REST path to it (MWPConfig: api -> "true", the SDK's degrade flag).
 * init/config names the children with an empty version (the app then fetches each one), the
 * status table gives their versions, route/get a child's data. init/config's extra names the
 * publish page's tip pictures, which the start preloads; each a one-colour picture served here.
 */
package shopserver;

import com.google.gson.reflect.TypeToken;

import java.awt.Color;
import java.util.LinkedHashMap;
import java.util.Map;

final class ConfigRoutes {

    /** A child config of the settings: its version and data (MWPConfig: api -> REST path). */
    static final class Child {
        String ver;
        Map<String, Map<String, String>> data;
    }

    private final Map<String, Child> children = Store.seed("config_center", new TypeToken<Map<String, Child>>() { }.getType());

    /** The publish page's tip pictures (MGWelcomeData.Extra) and their colours. */
    private static final String[][] PUBLISH_TIPS = {
            {"publishPageUrlGoods", "/config/publish_goods.png", "#E0F0FF"},
            {"publishPageUrlLifeStyle", "/config/publish_lifestyle.png", "#FFF0E0"},
            {"publishPageTopUrl", "/config/publish_top.png", "#F0FFE0"}};

    static void register(ShopServer server) {
        ConfigRoutes c = new ConfigRoutes();
        for (String[] tip : PUBLISH_TIPS) {
            server.publish(tip[1], StickerRoutes.png(Color.decode(tip[2])));
        }
        server.route("/nmapi/system/v5/init/config", PayGateRoutes.rest(c::init));
        server.route("/nmapi/config/v1/config/status", PayGateRoutes.rest(call -> c.versions(false)));
        server.route("/nmapi/config/v1/route/get", PayGateRoutes.rest(c::child));
    }

    private Object init(ShopServer.Call call) throws ShopServer.ApiError {
        call.need("signature");
        Map<String, Object> rst = versions(true);
        rst.put("ts", System.currentTimeMillis() / 1000);
        Map<String, Object> extra = new LinkedHashMap<>();
        for (String[] tip : PUBLISH_TIPS) {
            extra.put(tip[0], "http://img.example" + tip[1]);
        }
        rst.put("extra", extra);
        return rst;
    }

    /** second_req: each child by key, with its version (or "" from init/config). */
    private Map<String, Object> versions(boolean unversioned) {
        Map<String, Object> second = new LinkedHashMap<>();
        for (Map.Entry<String, Child> e : children.entrySet()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("ver", unversioned ? "" : e.getValue().ver);
            second.put(e.getKey(), m);
        }
        Map<String, Object> rst = new LinkedHashMap<>();
        rst.put("second_req", second);
        return rst;
    }

    private Object child(ShopServer.Call call) throws ShopServer.ApiError {
        Child child = children.get(call.need("key"));
        if (child == null) {
            throw new ShopServer.ApiError(4004, "配置不存在");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        for (Map.Entry<String, Map<String, String>> e : child.data.entrySet()) {
            Map<String, String> flags = new LinkedHashMap<>();
            // the SDK reads "true" as: this api goes its REST way
            for (Map.Entry<String, String> api : e.getValue().entrySet()) {
                flags.put(api.getKey(), String.valueOf(!api.getValue().isEmpty()));
            }
            data.put(e.getKey(), flags);
        }
        Map<String, Object> rst = new LinkedHashMap<>();
        rst.put("ver", child.ver);
        rst.put("data", data);
        return rst;
    }
}
