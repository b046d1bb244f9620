/*
 * Part of the server stand-in (see ShopServer): accounts. Login checks the phone and the MD5 of
 * the password against the users and opens a session; update changes the session's user.
 */
package shopserver;

import java.util.LinkedHashMap;
import java.util.Map;

final class UserRoutes {

    private UserRoutes() {
    }

    static void register(ShopServer server) {
        server.route("/user/register/login", call -> {
            Store.User u = server.store.userByPhone(call.need("phone"));
            if (u == null || !u.password.equalsIgnoreCase(call.need("password"))) {
                throw new ShopServer.ApiError(1001, "用户名或密码错误");
            }
            call.login(u);
            return info(u);
        });
        server.route("/user/user/logout", call -> {
            call.user();
            server.store.closeSession(call.session);
            return null;
        });
        server.route("/user/user/update", call -> {
            Store.User u = call.user();
            if (call.param("nick") != null) {
                u.nick = call.param("nick");
            }
            if (call.param("avatar_url") != null) {
                u.avatar_url = call.param("avatar_url");
            }
            return info(u);
        });
    }

    /** The fields of the app's AMUserInfo; the password stays on the server. */
    static Map<String, Object> info(Store.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("phone", u.phone);
        m.put("nick", u.nick);
        m.put("avatar_url", u.avatar_url);
        m.put("hasPwd", u.hasPwd);
        return m;
    }
}
