/*
 * Part of the server stand-in (see ShopServer): the web pages the app opens in its web view
 * (WebViewAct: settings' feedback row, the mine tab's service and level rows, the stock page's
 * guarantees, the refund, refund detail and complaint pages, the register agreement, the coupon
 * rules, the share rules, the quick-payment agreement). Each page of web_pages.json is served at its path,
 * on every host, as a plain HTML page of its title and text; a query or fragment after the path
 * reaches the same page.
 */
package shopserver;

import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.util.List;

final class WebRoutes {

    /** A page: its path, title and text. */
    static final class Page {
        String path;
        String title;
        String text;
    }

    private WebRoutes() {
    }

    static void register(ShopServer server) {
        List<Page> pages = Store.seed("web_pages", new TypeToken<List<Page>>() { }.getType());
        for (Page p : pages) {
            server.publish(p.path, html(p));
        }
    }

    private static byte[] html(Page p) {
        return ("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + p.title + "</title></head>\n<body><h1>"
                + p.title + "</h1><p>" + p.text + "</p></body></html>\n").getBytes(StandardCharsets.UTF_8);
    }
}
