/*
 * Part of the server stand-in (see ShopServer): the server's state, in memory. Users come from
 * users.json beside it; each group of routes keeps its own records.
 */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.ToIntFunction;

public final class Store {

    /** A user as the app's AMUserInfo reads it; password is the MD5 the app sends. */
    public static final class User {
        public String id;
        public String phone;
        public String password;
        public String nick;
        public String avatar_url;
        public String gender;
        public String email;
        public int hasPwd = 1;
        /** when it registered (seconds; 0 for the seeds, older than the app) */
        public long create_time;
        /** A pay account's id and sign (users.json), or none. */
        public String mgj_uid;
        public String mgj_sign;
        /** the IM user id (the app's urlId) and the chat account of LoginAct's chat login */
        public String urlId;
        public String easemob_username;
        public String easemob_password;
    }

    public final List<User> users = seed("users", new TypeToken<List<User>>() { }.getType());
    final Map<String, User> sessions = new HashMap<>();
    /**
     * Counts of a user's records kept by the groups of routes (cart lines, orders waiting for
     * payment, follows ...), under the MineStatisticResp field that answers them; each group puts
     * its own. UserRoutes' statisticNew answers them for the Mine tab.
     */
    public final Map<String, ToIntFunction<User>> counts = new HashMap<>();

    /** Reads NAME.json beside this class into the given type. */
    public static <T> T seed(String name, Type type) {
        return new Gson().fromJson(new InputStreamReader(Store.class.getResourceAsStream(name + ".json"), StandardCharsets.UTF_8), type);
    }

    public User userByPhone(String phone) {
        for (User u : users) {
            if (phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    String openSession(User u) {
        String id = UUID.randomUUID().toString().replace("-", "");
        sessions.put(id, u);
        return id;
    }

    void closeSession(String id) {
        sessions.remove(id);
    }
}
