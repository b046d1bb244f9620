/*
 * Part of the server stand-in (see ShopServer): the stickers the photo editor offers
 * (EditImplActivity -> StickerUtil.requestStickerData -> StickerShowPopup), from stickers.json:
 * each sticker's list (activity, topic or privilege), name, picture path on the image host and the
 * member level a privilege sticker needs; the members' levels; the lists' tab names. The answer has
 * the shape of StickerResp.Rst (stickerName, sticker: list name -> StickerModel rows), each sticker
 * available when the asking member's level (0 when not logged in) reaches the sticker's. Every
 * sticker's picture is served as a small PNG of one solid colour (the sticker's colour).
 */
package shopserver;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

final class StickerRoutes {

    /** A sticker: the list it is offered in, its name, picture path and colour, and the level it needs. */
    static final class Sticker {
        int id;
        String list;
        String name;
        String picture;
        String color;
        String tag_id;
        int level;
    }

    static final class Seed {
        Map<String, String> names;
        Map<String, Integer> member_levels;
        List<Sticker> stickers;
    }

    /** side of the placeholder pictures, in pixels */
    private static final int SIDE = 64;

    private final Seed seed = Store.seed("stickers", Seed.class);

    private StickerRoutes() {
    }

    static void register(ShopServer server) {
        StickerRoutes r = new StickerRoutes();
        for (Sticker s : r.seed.stickers) {
            server.publish(s.picture, png(Color.decode(s.color)));
        }
        // StickerUtil.requestStickerData -> StickerResp (no params; the session's member)
        server.route("/user/sticker/list", r::stickers);
    }

    /** The lists in seed order, each sticker with whether the asking member may use it. */
    private Object stickers(ShopServer.Call call) {
        int memberLevel = 0;
        try {
            memberLevel = seed.member_levels.getOrDefault(call.user().id, 0);
        } catch (ShopServer.ApiError notLoggedIn) {
            // a visitor has level 0
        }
        Map<String, List<Object>> lists = new LinkedHashMap<>();
        for (String list : seed.names.keySet()) {
            lists.put(list, new ArrayList<>());
        }
        for (Sticker s : seed.stickers) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", s.id);
            row.put("picture", s.picture);
            row.put("name", s.name);
            row.put("available", memberLevel >= s.level ? 1 : 0);
            row.put("tagId", s.tag_id);
            row.put("level", s.level);
            lists.computeIfAbsent(s.list, k -> new ArrayList<>()).add(row);
        }
        Map<String, Object> rst = new LinkedHashMap<>();
        rst.put("stickerName", seed.names);
        rst.put("sticker", lists);
        return rst;
    }

    /** A square PNG of one colour. */
    static byte[] png(Color color) {
        BufferedImage image = new BufferedImage(SIDE, SIDE, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < SIDE; y++) {
            for (int x = 0; x < SIDE; x++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
