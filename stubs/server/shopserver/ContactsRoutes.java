/*
 * Part of the server stand-in (see ShopServer): the subject (special event) banners the message tab
 * shows under its threads (PEContactsPresenterImpl.loadSubjects, also AdminMsgActivity's event thread
 * when it is empty). The banners and their section title come from msg_banners.json; each answer
 * gives them in their sort order in the shape of SubjectResp.Rst (title, bannerList of BannerItem).
 */
package shopserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ContactsRoutes {

    /** A banner: its picture (a path on the image host), text, where a tap leads, and its place. */
    static final class Banner {
        String id;
        String image;
        String text;
        String url;
        int sort;
    }

    static final class Seed {
        String title;
        List<Banner> banners;
    }

    private final Seed seed = Store.seed("msg_banners", Seed.class);

    private ContactsRoutes() {
    }

    static void register(ShopServer server) {
        ContactsRoutes r = new ContactsRoutes();
        // TsImApi.requestMsgBanner -> SubjectResp (no params)
        server.route("/user/opPosition/msgBanner", call -> r.banners());
    }

    /** The banners in sort order, each as the BannerItem the app reads. */
    private Object banners() {
        List<Banner> sorted = new ArrayList<>(seed.banners);
        sorted.sort(Comparator.comparingInt(b -> b.sort));
        List<Object> list = new ArrayList<>();
        for (Banner b : sorted) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", b.id);
            item.put("image_path", b.image);
            item.put("text_content", b.text);
            item.put("sort", b.sort);
            item.put("url", b.url);
            list.add(item);
        }
        Map<String, Object> rst = new LinkedHashMap<>();
        rst.put("title", seed.title);
        rst.put("bannerList", list);
        return rst;
    }
}
