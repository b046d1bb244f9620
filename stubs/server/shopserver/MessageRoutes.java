/*
 * Part of the server stand-in (see ShopServer): the system messages the push service delivers and
 * keeps (the message tab's system threads and each thread's history). The messages come from
 * messages.json and go to every user; what each user has read (the newest send time a thread's
 * history has handed out) is kept here, and the threads' unread counts follow from it.
 */
package shopserver;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MessageRoutes {

    /** A system message: its thread (type), the thread's title, when it was sent and its fields. */
    static final class Message {
        String type;
        String title;
        long send_time;
        Map<String, String> msg_text;
    }

    private static final int PAGE = 20;

    private final List<Message> messages;
    /** "user id>thread type" -> send time of the newest message that user has been handed */
    private final Map<String, Long> read = new HashMap<>();

    private MessageRoutes() {
        messages = Store.seed("messages", new TypeToken<List<Message>>() { }.getType());
        messages.sort(Comparator.comparingLong((Message m) -> m.send_time).reversed());
    }

    static void register(ShopServer server) {
        MessageRoutes r = new MessageRoutes();

        // the message tab's system threads: each with its newest message and unread count
        server.route("/v5/GeTui/friends", call -> {
            Store.User u = call.user();
            Map<String, Map<String, Object>> threads = new LinkedHashMap<>();
            for (Message m : r.messages) {
                Map<String, Object> c = threads.get(m.type);
                if (c == null) {
                    c = new LinkedHashMap<>();
                    c.put("name", m.type);
                    c.put("type", m.type);
                    c.put("nick", m.title);
                    c.put("head", "");
                    c.put("lastMsgContent", m.msg_text.getOrDefault("title", m.msg_text.get("content")));
                    c.put("lastMsgTime", String.valueOf(m.send_time));
                    c.put("unReadCount", 0);
                    threads.put(m.type, c);
                }
                if (m.send_time > r.read.getOrDefault(u.id + ">" + m.type, 0L)) {
                    c.put("unReadCount", (Integer) c.get("unReadCount") + 1);
                }
            }
            Map<String, Object> rst = new LinkedHashMap<>();
            rst.put("contacts", new ArrayList<>(threads.values()));
            return rst;
        });
        // a thread's history: op down = the messages after t (the thread is then read), op up =
        // one page of those before t
        server.route("/v5/GeTui/historyList", call -> {
            Store.User u = call.user();
            String type = call.need("fid");
            boolean newer = "down".equals(call.param("op"));
            long t;
            try {
                t = Long.parseLong(call.need("t"));
            } catch (NumberFormatException e) {
                throw new ShopServer.ApiError(1, "时间格式不对");
            }
            List<Message> found = new ArrayList<>();
            for (Message m : r.messages) {
                if (m.type.equals(type) && (newer ? m.send_time > t : m.send_time < t)) {
                    found.add(m);
                }
            }
            List<Message> page = newer ? found : found.subList(0, Math.min(PAGE, found.size()));
            List<Object> list = new ArrayList<>();
            for (Message m : page) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("from", "system");
                item.put("to", u.id);
                item.put("msg_id", type + "-" + m.send_time);
                item.put("msg_type", m.type);
                item.put("send_time", m.send_time);
                item.put("msg_text", m.msg_text);
                list.add(item);
            }
            if (newer && !found.isEmpty()) {
                r.read.merge(u.id + ">" + type, found.get(0).send_time, Math::max);
            }
            Map<String, Object> pageInfo = new LinkedHashMap<>();
            pageInfo.put("num", PAGE);
            pageInfo.put("page", 1);
            pageInfo.put("totalNum", found.size());
            pageInfo.put("hasNext", page.size() < found.size());
            Map<String, Object> rst = new LinkedHashMap<>();
            rst.put("list", list);
            rst.put("pageInfo", pageInfo);
            return rst;
        });
    }
}
