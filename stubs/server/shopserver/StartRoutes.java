/*
 * Part of the server stand-in (see ShopServer): what the app asks when it starts (InitAPI, called by
 * InitService from the main screen) and the shopping tab's pop-up (ShoppingAPI.pop), from start.json:
 * the app's settings, the welcome pictures with their time windows, the newest and the oldest
 * allowed version, the chat's sensitive words and the pop-ups. Each answer is built from them (and
 * the request's params and the time now) in the shape of the response class the app parses. The
 * newest version's package is served at its address: the file beside this one of that name.
 */
package shopserver;

import static shopserver.ShopServer.path;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class StartRoutes {

    /** A welcome picture, shown from start to end (epoch seconds); a tap opens url. */
    static final class Welcome {
        String image;
        String url;
        long start;
        long end;
    }

    /** The newest version, the oldest one that may still run, where the newest is and what it brings. */
    static final class Versions {
        String newest;
        String oldest_allowed;
        String url;
        String notes;
    }

    /** A word the chat warns about, with the warning. */
    static final class Word {
        String text;
        String rule;
    }

    /** A pop-up of the shopping tab: its picture (pixels), the share of the screen's width it takes, where a tap goes. */
    static final class Pop {
        String id;
        String image;
        int width;
        int height;
        double screen_share;
        String url;
        long end;
    }

    static final class Seed {
        /** the settings as the app's ConfigResp names them; selectTab: the tab the app opens on */
        JsonObject config;
        List<Welcome> welcome;
        Versions versions;
        List<Word> words;
        List<Pop> pops;
    }

    private final Seed seed = Store.seed("start", Seed.class);

    private StartRoutes() {
    }

    static void register(ShopServer server) {
        StartRoutes r = new StartRoutes();
        // InitAPI.system_config -> ConfigResp (InitService$3 stores it; the main screen opens the tab it names)
        server.route("/index/config", call -> r.config());
        // InitAPI.index_startUpImage -> StartUpImageResp (InitService$1; InitAct shows it next time)
        server.route("/index/startUpImage", call -> r.welcome());
        // InitAPI.update -> UpdateResp (InitService$2; the main screen offers the update)
        server.route("/user/version/updateApp", r::update);
        // the package that update names (Utils.downLoadApk hands its address to the DownloadManager)
        String apk = path(r.seed.versions.url);
        try (InputStream in = StartRoutes.class.getResourceAsStream(apk.substring(apk.lastIndexOf('/') + 1))) {
            server.publish(apk, in.readAllBytes());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // InitAPI.reqSensitiveWord -> SensitiveWordResp (InitService$4; the chat checks text against it)
        server.route("/v5/im/keywordConfig", call -> r.words());
        // ShoppingAPI.pop -> PopResp: the shopping tab's pop-up, when the settings say there is one
        server.route("/index/pop", r::pop);
    }

    // ---- routes

    /** The settings; isPop says whether the pop-up they name is still on, tabIconList which tab opens (no icons of its own). */
    private Object config() {
        JsonObject rst = seed.config.deepCopy();
        int selectTab = rst.remove("selectTab").getAsInt();
        Pop pop = livePop(rst.get("popId").getAsString());
        rst.addProperty("isPop", pop != null ? "yes" : "no");
        Map<String, Object> tabs = new LinkedHashMap<>();
        tabs.put("selectIndex", selectTab);
        tabs.put("iconList", new ArrayList<>());
        rst.add("tabIconList", new Gson().toJsonTree(tabs));
        return rst;
    }

    /** The welcome picture whose window holds now; none: an empty list (the app keeps what it had). */
    private Object welcome() {
        long now = now();
        Map<String, Object> rst = new LinkedHashMap<>();
        List<String> pics = new ArrayList<>();
        for (Welcome w : seed.welcome) {
            if (pics.isEmpty() && w.start <= now && now < w.end) {
                pics.add(path(w.image));
                rst.put("activityJumpUrl", w.url);
                rst.put("activityEndTime", w.end);
                rst.put("activityShow", 1);
            }
        }
        rst.put("activityPicUrl", pics);
        return rst;
    }

    /** updateStatus 2: older than the oldest allowed (must update); 1: older than the newest; 0: up to date. */
    private Object update(ShopServer.Call call) throws ShopServer.ApiError {
        String version = call.need("version_id");
        Versions v = seed.versions;
        String status = compare(version, v.oldest_allowed) < 0 ? "2" : compare(version, v.newest) < 0 ? "1" : "0";
        Map<String, Object> rst = new LinkedHashMap<>();
        rst.put("updateStatus", status);
        rst.put("newest_vid", v.newest);
        if (!"0".equals(status)) {
            rst.put("appUrl", v.url);
            rst.put("content", v.notes);
        }
        return rst;
    }

    private Object words() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Word w : seed.words) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("text", w.text);
            m.put("keyRule", w.rule);
            list.add(m);
        }
        Map<String, Object> rst = new LinkedHashMap<>();
        rst.put("keyList", list);
        return rst;
    }

    private Object pop(ShopServer.Call call) throws ShopServer.ApiError {
        Pop p = livePop(call.need("popId"));
        if (p == null) {
            throw new ShopServer.ApiError(3001, "活动已结束");
        }
        Map<String, Object> rst = new LinkedHashMap<>();
        rst.put("imageUrl", path(p.image));
        rst.put("jumpUrl", p.url);
        rst.put("width", String.valueOf(p.width));
        rst.put("height", String.valueOf(p.height));
        rst.put("widthScale", String.valueOf(p.screen_share));
        return rst;
    }

    // ---- helpers

    private Pop livePop(String id) {
        for (Pop p : seed.pops) {
            if (p.id.equals(id) && now() < p.end) {
                return p;
            }
        }
        return null;
    }

    /** Compares dotted version names number by number ("1.10" after "1.9"; a missing part counts 0). */
    private static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
