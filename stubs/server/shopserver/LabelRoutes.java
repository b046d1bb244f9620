/*
 * Part of the server stand-in (see ShopServer): the photo label search (transformer's LabelSearcherAct,
 * opened from the label dialog): the brand words offered on open, a chosen brand's categories and the
 * places matching a keyword, from labels.json (brands with the ids of their categories, categories,
 * places). Each answer is built from them and the request's params in the shape of the response class
 * the app parses (BrandNameResp, LabelResp).
 */
package shopserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class LabelRoutes {

    /** A brand: its names and the ids of the categories it has. */
    static final class Brand {
        String id;
        String ename;
        String cname;
        List<String> categories;
    }

    /** A category or a place: id and name. */
    static final class Named {
        String id;
        String name;
    }

    static final class Seed {
        List<Brand> brands;
        List<Named> categories;
        List<Named> locations;
    }

    /** brand words a page of recommendList holds */
    private static final int PAGE = 10;

    private final Seed seed = Store.seed("labels", Seed.class);

    private LabelRoutes() {
    }

    static void register(ShopServer server) {
        LabelRoutes r = new LabelRoutes();
        // PublishOrderAPI.brandName -> BrandNameResp (LabelSearcherAct's brand list on open, paged by pageId)
        server.route("/user/recommendBrandTag/recommendList", r::brandWords);
        // LabelSearcherAct.reqCate -> LabelResp.cateList (the chosen brand's categories)
        server.route("/user/OrderShare/searchCategory", r::categories);
        // LabelSearcherAct.reqLocation -> LabelResp.locationList (places whose name holds kw)
        server.route("/user/OrderShare/searchLocation", r::locations);
    }

    // ---- routes

    /** type 1 (brand words the app hands out): the brands as tags, a page of them, with the page info. */
    private Object brandWords(ShopServer.Call call) {
        int page = Math.max(1, call.number("pageId", 1));
        List<Map<String, Object>> tags = new ArrayList<>();
        for (Brand b : ShopServer.page(seed.brands, page, PAGE)) {
            Map<String, Object> tag = new LinkedHashMap<>();
            tag.put("tagId", b.id);
            tag.put("tagName", b.ename);
            tags.add(tag);
        }
        Map<String, Object> pageInfo = ShopServer.pageInfo(seed.brands.size(), page, PAGE);
        Map<String, Object> rst = new LinkedHashMap<>();
        rst.put("type", 1);
        rst.put("tagList", tags);
        rst.put("pageInfo", pageInfo);
        return rst;
    }

    /** The categories of brand_id; an unknown brand has none. */
    private Object categories(ShopServer.Call call) {
        String brandId = call.param("brand_id");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Brand b : seed.brands) {
            if (b.id.equals(brandId)) {
                for (Named c : seed.categories) {
                    if (b.categories.contains(c.id)) {
                        Map<String, Object> cate = new LinkedHashMap<>();
                        cate.put("cate_id", c.id);
                        cate.put("cate_name", c.name);
                        list.add(cate);
                    }
                }
            }
        }
        Map<String, Object> rst = new LinkedHashMap<>();
        rst.put("cateList", list);
        return rst;
    }

    /** The places whose name holds kw. */
    private Object locations(ShopServer.Call call) throws ShopServer.ApiError {
        String kw = call.need("kw");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Named l : seed.locations) {
            if (l.name.contains(kw)) {
                Map<String, Object> place = new LinkedHashMap<>();
                place.put("id", l.id);
                place.put("name", l.name);
                list.add(place);
            }
        }
        Map<String, Object> rst = new LinkedHashMap<>();
        rst.put("locationList", list);
        return rst;
    }
}
