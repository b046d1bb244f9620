/*
 * Part of the server stand-in (see ShopServer): accounts. Login checks the phone and the MD5 of
 * the password against the users and opens a session; update changes the session's user.
 * Registration: sendCode keeps the SMS code it "sends" here (a test reads it with sentCode, as
 * the phone would receive it); regStepOne takes a code, logs in the number's account if it has
 * one, else opens a session for the new number; regStepTwo gives that number a nick and a
 * password and adds the account. The Mine tab reads the user (personalCenter) and the counts
 * other groups keep of the user (Store.counts) through statisticNew.
 * Forgotten password: forgetPassword sends a code to a registered number (kept like the
 * registration codes), confirmForgetPasswordCode checks it and lets that number set a new
 * password once with resetPassword. uploadHead keeps the uploaded picture as the user's avatar
 * and serves it at the path it answers (the app puts its image host before it). token keeps the
 * push client id the app reports, with the session's user if there is one.
 * Third-party sign-in (thirdLogin): one user per platform and identity, registered at its first
 * sign-in (no phone, no password, its nick from the platform's name and the identity). WeChat's
 * identity is the openid the WeChat stand-in puts before the dot of each code it makes; a code is
 * taken once. Weibo's is the uid in the token the app sends (its JSON of uid and access_token).
 * thirdBindPhone takes a code sent to a number (as regStepOne does) and gives the number to the
 * session's user; a number that has an account takes that user's sign-in over (merge 1: the
 * platform identity and the session now go to the account, the user made for it is dropped).
 */
package shopserver;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.ToIntFunction;

public final class UserRoutes {

    /** Seconds before the app may ask for another code. */
    private static final int CODE_WAIT = 60;

    private final Store store;
    private final SecureRandom random = new SecureRandom();
    /** phone -> the last SMS code sent to it, until it is used */
    private final Map<String, String> codes = new HashMap<>();
    /** numbers whose code was confirmed and that have no account yet (their session's user) */
    private final Set<Store.User> verified = new HashSet<>();
    /** numbers whose forgotten-password code was confirmed: each may set a new password once */
    private final Set<String> resettable = new HashSet<>();
    /** push client id -> the id of the user logged in when it was reported (null: none) */
    private final Map<String, String> deviceTokens = new HashMap<>();
    /** platform + ":" + the platform's id of its user -> the user it signs in */
    private final Map<String, Store.User> thirdUsers = new HashMap<>();
    /** WeChat codes already exchanged */
    private final Set<String> usedCodes = new HashSet<>();
    private int uploads;

    private UserRoutes(Store store) {
        this.store = store;
    }

    static void register(ShopServer server) {
        UserRoutes r = new UserRoutes(server.store);
        server.keep(r);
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
        // profile: MineNickAct (nick), MinePersonalInfoAct (gender, email; avatar_url)
        server.route("/user/user/update", call -> {
            Store.User u = call.user();
            if (call.param("nick") != null) {
                u.nick = call.param("nick");
            }
            if (call.param("avatar_url") != null) {
                u.avatar_url = call.param("avatar_url");
            }
            if (call.param("gender") != null) {
                u.gender = call.param("gender");
            }
            if (call.param("email") != null) {
                u.email = call.param("email");
            }
            return info(u);
        });
        // registration: biz.sdk RegisterAct -> RegisterSetInfoAct (UserApi, biz.sdk LoginResp)
        server.route("/user/register/sendCode", r::sendCode);
        server.route("/user/register/regStepOne", r::regStepOne);
        server.route("/user/register/regStepTwo", r::regStepTwo);
        // LoginAct's WeChat and Weibo sign-in (TSAPI.third_login: LoginResp, the user as rst), then
        // biz.sdk ThirdBindPhoneAct (UserApi, biz.sdk LoginResp {user, merge})
        server.route("/user/register/thirdLogin", r::thirdLogin);
        server.route("/user/register/thirdBindPhone", r::thirdBindPhone);
        // ThirdSetPasswordAct, after a new number was bound (merge 0): the password as typed
        server.route("/user/register/thirdUpdatePwd", call -> {
            Store.User u = call.user();
            u.password = md5(call.need("password"));
            u.hasPwd = 1;
            return userRst(u, null);
        });
        // ChangePasswordAct: both passwords as typed
        server.route("/user/user/updatePassword", r::updatePassword);
        // MineFragment and MinePersonalInfoAct: UserInfoResp {user}
        server.route("/user/user/personalCenter", call -> userRst(call.user(), null));
        // forgotten password: biz.sdk ForgetPasswordAct -> ResetPasswordAct (UserApi, BaseResp)
        server.route("/user/user/forgetPassword", r::forgetPassword);
        server.route("/user/user/confirmForgetPasswordCode", r::confirmForgetPasswordCode);
        server.route("/user/user/resetPassword", r::resetPassword);
        // MinePersonalInfoAct: the cropped avatar as a multipart file part "avatar" (UploadPicResp {pic})
        server.route("/user/user/uploadHead", call -> r.uploadHead(server, call));
        // GePushReceiver: the push client id (dt)
        server.route("/user/user/token", r::token);
        // MineFragment: MineStatisticResp, the counts the groups keep of the user
        server.route("/user/order/statisticNew", r::statistic);
        // MineFragment: FamilyResp; no user here belongs to a family, so familyApp is absent
        server.route("/user/opPosition/family", call -> new LinkedHashMap<String, Object>());
    }

    /** The code last sent to the phone and not used yet, or null: what the phone would have received. */
    public static String sentCode(ShopServer server, String phone) {
        UserRoutes r = server.group(UserRoutes.class);
        synchronized (server.store) {
            return r.codes.get(phone);
        }
    }

    private Object sendCode(ShopServer.Call call) throws ShopServer.ApiError {
        String phone = call.need("phone");
        String code;
        do {
            code = String.format("%06d", random.nextInt(1000000));
        } while (codes.containsValue(code));
        codes.put(phone, code);
        Map<String, Object> rst = new LinkedHashMap<>();
        rst.put("success", true);
        rst.put("wait_time", CODE_WAIT);
        return rst;
    }

    private Object forgetPassword(ShopServer.Call call) throws ShopServer.ApiError {
        String phone = call.need("phone");
        if (store.userByPhone(phone) == null) {
            throw new ShopServer.ApiError(1006, "该手机号未注册");
        }
        return sendCode(call);
    }

    private Object confirmForgetPasswordCode(ShopServer.Call call) throws ShopServer.ApiError {
        String phone = call.need("phone");
        String code = call.need("verify_code");
        if (!code.equals(codes.get(phone))) {
            throw new ShopServer.ApiError(1002, "验证码错误");
        }
        codes.remove(phone);
        resettable.add(phone);
        return null;
    }

    private Object resetPassword(ShopServer.Call call) throws ShopServer.ApiError {
        String phone = call.need("phone");
        String password = call.need("password");
        Store.User u = store.userByPhone(phone);
        if (u == null || !resettable.contains(phone)) {
            throw new ShopServer.ApiError(1003, "请先验证手机号");
        }
        if (!password.equals(call.param("repeatPassword"))) {
            throw new ShopServer.ApiError(1007, "两次输入密码不一致");
        }
        resettable.remove(phone);
        u.password = md5(password);
        u.hasPwd = 1;
        return null;
    }

    private Object uploadHead(ShopServer server, ShopServer.Call call) throws ShopServer.ApiError {
        Store.User u = call.user();
        byte[] picture = call.files.get("avatar");
        if (picture == null || picture.length == 0) {
            throw new ShopServer.ApiError(1008, "请选择头像");
        }
        String pic = "/avatar/" + u.id + "/" + (++uploads);
        server.publish(pic, picture);
        u.avatar_url = pic;
        Map<String, Object> rst = new LinkedHashMap<>();
        rst.put("pic", pic);
        return rst;
    }

    private Object token(ShopServer.Call call) throws ShopServer.ApiError {
        String dt = call.need("dt");
        Store.User u = call.session == null ? null : store.sessions.get(call.session);
        deviceTokens.put(dt, u == null ? null : u.id);
        return null;
    }

    /** The app sends only the code: the number is the one the code was sent to (the code is used up). */
    private String phoneOfCode(ShopServer.Call call) throws ShopServer.ApiError {
        String code = call.need("verify_code");
        String phone = null;
        for (Map.Entry<String, String> e : codes.entrySet()) {
            if (e.getValue().equals(code)) {
                phone = e.getKey();
            }
        }
        if (phone == null) {
            throw new ShopServer.ApiError(1002, "验证码错误");
        }
        codes.remove(phone);
        return phone;
    }

    private Object regStepOne(ShopServer.Call call) throws ShopServer.ApiError {
        String phone = phoneOfCode(call);
        Store.User u = store.userByPhone(phone);
        int registered = 1;
        if (u == null) {
            u = new Store.User();
            u.phone = phone;
            u.hasPwd = 0;
            verified.add(u);
            registered = 0;
        }
        call.login(u);
        return userRst(u, registered);
    }

    private Object regStepTwo(ShopServer.Call call) throws ShopServer.ApiError {
        Store.User u = call.user();
        if (!verified.contains(u)) {
            throw new ShopServer.ApiError(1003, "请先验证手机号");
        }
        String name = call.need("name");
        String password = call.need("password");
        if (store.userByPhone(u.phone) != null) {
            throw new ShopServer.ApiError(1004, "该手机号已注册，请直接登录");
        }
        u.id = nextId();
        u.nick = name;
        u.password = md5(password);
        u.hasPwd = 1;
        verified.remove(u);
        store.users.add(u);
        return userRst(u, 0);
    }

    private Object thirdLogin(ShopServer.Call call) throws ShopServer.ApiError {
        String platform = call.need("third_platform_type");
        String id;
        if ("weibo".equals(platform)) {
            try {
                Object uid = new Gson().fromJson(call.need("token"), Map.class).get("uid");
                id = uid == null ? "" : uid.toString();
            } catch (RuntimeException e) {
                id = "";
            }
        } else {
            String code = call.need("code");
            id = code.lastIndexOf('.') > 0 && usedCodes.add(code) ? code.substring(0, code.lastIndexOf('.')) : "";
        }
        if (id.isEmpty()) {
            throw new ShopServer.ApiError(1009, "授权已失效，请重新授权");
        }
        Store.User u = thirdUsers.get(platform + ":" + id);
        if (u == null) {
            u = new Store.User();
            u.id = nextId();
            u.nick = ("weibo".equals(platform) ? "微博用户" : "微信用户") + id.substring(Math.max(0, id.length() - 4));
            u.hasPwd = 0;
            u.create_time = System.currentTimeMillis() / 1000;
            store.users.add(u);
            thirdUsers.put(platform + ":" + id, u);
        }
        if (call.param("cid") != null) {
            deviceTokens.put(call.param("cid"), u.id);
        }
        call.login(u);
        return info(u);
    }

    private Object thirdBindPhone(ShopServer.Call call) throws ShopServer.ApiError {
        Store.User u = call.user();
        String phone = phoneOfCode(call);
        Store.User owner = store.userByPhone(phone);
        int merge = owner != null && owner != u ? 1 : 0;
        if (merge == 1) {
            thirdUsers.replaceAll((k, v) -> v == u ? owner : v);
            store.users.remove(u);
            store.sessions.put(call.session, owner);
        } else {
            u.phone = phone;
        }
        Map<String, Object> rst = userRst(merge == 1 ? owner : u, null);
        rst.put("merge", merge);
        return rst;
    }

    private String nextId() {
        int max = 0;
        for (Store.User o : store.users) {
            max = Math.max(max, Integer.parseInt(o.id));
        }
        return String.valueOf(max + 1);
    }

    private Object updatePassword(ShopServer.Call call) throws ShopServer.ApiError {
        Store.User u = call.user();
        if (u.password == null || !u.password.equalsIgnoreCase(md5(call.need("password")))) {
            throw new ShopServer.ApiError(1005, "原密码错误");
        }
        u.password = md5(call.need("new_password"));
        u.hasPwd = 1;
        return null;
    }

    private Object statistic(ShopServer.Call call) throws ShopServer.ApiError {
        Store.User u = call.user();
        Map<String, Object> rst = new LinkedHashMap<>();
        for (Map.Entry<String, ToIntFunction<Store.User>> e : store.counts.entrySet()) {
            rst.put(e.getKey(), e.getValue().applyAsInt(u));
        }
        return rst;
    }

    /** The biz.sdk responses' rst: {user, register} (register only where the app reads it). */
    private static Map<String, Object> userRst(Store.User u, Integer register) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user", info(u));
        if (register != null) {
            m.put("register", register);
        }
        return m;
    }

    /** The fields of the app's AMUserInfo; the password stays on the server. */
    static Map<String, Object> info(Store.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("phone", u.phone);
        m.put("nick", u.nick);
        m.put("avatar_url", u.avatar_url);
        m.put("gender", u.gender);
        m.put("email", u.email);
        m.put("hasPwd", u.hasPwd);
        m.put("create_time", String.valueOf(u.create_time));
        if (u.mgj_uid != null) {
            m.put("mgj_uid", u.mgj_uid);
            m.put("mgj_sign", u.mgj_sign);
        }
        m.put("urlId", u.urlId);
        m.put("easemob_username", u.easemob_username);
        m.put("easemob_password", u.easemob_password);
        return m;
    }

    /** The MD5 the app sends at login (EncryptMD5Tools: lower-case hex of the UTF-8 bytes). */
    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
