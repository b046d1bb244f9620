/*
 * Stand-in for the shop's servers (the *.example hosts the code names), for the tests and the
 * start on this machine; not the real server. The hosts file beside it (the surefire setting
 * jdk.net.hosts.file) points those hosts at 127.0.0.1; this answers there on 443 (TLS, with a
 * certificate made here by keytool, which the JVM is told to trust) and on 80. Each path is a
 * Route that reads the request's params and the session's user from the Store and answers
 * {errno, err, timestamp, rst} as the app's BaseResp reads it. Paths it does not know answer 404.
 */
package shopserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class ShopServer {

    /** One server path: reads the call and returns the rst object, or throws ApiError. */
    public interface Route {
        Object answer(Call call) throws ApiError;
    }

    /** An answer with errno other than 0; 90001 makes the app ask for login. */
    public static final class ApiError extends Exception {
        final int errno;

        public ApiError(int errno, String err) {
            super(err);
            this.errno = errno;
        }
    }

    /** A whole answer in another service's envelope (the pay SDK's {status, result}), sent as it is. */
    public static final class Whole {
        final Object body;

        public Whole(Object body) {
            this.body = body;
        }
    }

    /**
     * One request: its params (query and form body; a multipart/form-data body's text parts) and its
     * session; a multipart body's file parts are in files, by part name.
     */
    public static final class Call {
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        final Store store;
        final String session;
        String newSession;

        Call(String path, Store store, String session) {
            this.path = path;
            this.store = store;
            this.session = session;
        }

        public String param(String key) {
            return params.get(key);
        }

        public String need(String key) throws ApiError {
            String v = params.get(key);
            if (v == null || v.isEmpty()) {
                throw new ApiError(1, "缺少参数" + key);
            }
            return v;
        }

        public int number(String key, int otherwise) {
            try {
                return Integer.parseInt(params.get(key));
            } catch (RuntimeException e) {
                return otherwise;
            }
        }

        /** Opens a session for the user: the answer sets its cookie. */
        public void login(Store.User u) {
            newSession = store.openSession(u);
        }

        /** The logged-in user of this session; errno 90001 when there is none. */
        public Store.User user() throws ApiError {
            Store.User u = session == null ? null : store.sessions.get(session);
            if (u == null) {
                throw new ApiError(90001, "请登录");
            }
            return u;
        }
    }

    private static final String PASSWORD = "standin";
    private static final String STOP_KEY = "shopserver.stop";
    private static ShopServer running;

    public final Store store = new Store();
    private final Map<String, Route> routes = new HashMap<>();
    /** path -> handler that answers in its own form (not {errno, ...}), see handle */
    private final Map<String, HttpHandler> handlers = new HashMap<>();
    /** path -> bytes served as they are (pictures the app uploaded), see publish */
    private final Map<String, byte[]> published = new HashMap<>();
    /** The route groups that others read (by their class), kept as each registers. */
    private final Map<Class<?>, Object> groups = new HashMap<>();
    private final Gson gson = new Gson();
    private HttpServer http;
    private HttpsServer https;
    private Runnable stopper;

    private ShopServer() throws Exception {
        // a plain picture at each picture address the seeds name; the groups below publish their own over theirs
        for (File seed : new File(ShopServer.class.getResource("hosts").toURI()).getParentFile().listFiles((dir, name) -> name.endsWith(".json"))) {
            Matcher picture = Pattern.compile("\"([^\"]+\\.(png|jpg))\"").matcher(Files.readString(seed.toPath()));
            while (picture.find()) {
                publish(path(picture.group(1)), StickerRoutes.png(Color.LIGHT_GRAY));
            }
        }
        UserRoutes.register(this);
        ShoppingRoutes.register(this);
        TradeRoutes.register(this);
        SocialRoutes.register(this);
        MessageRoutes.register(this);
        BuyerRoutes.register(this);
        StartRoutes.register(this);
        LabelRoutes.register(this);
        TagRoutes.register(this);
        ContactsRoutes.register(this);
        StickerRoutes.register(this);
        PublishRoutes.register(this);
        WebRoutes.register(this);
        PayRoutes.register(this);
        LiveRoutes.register(this);
        ConfigRoutes.register(this);
        DnsRoutes.register(this);
        ImServer.register(this);
    }

    /** The PageInfo the app's paged lists read: page (from 1) of count rows out of total. */
    static Map<String, Object> pageInfo(int total, int page, int count) {
        int maxPage = (total + count - 1) / count;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("num", count);
        m.put("page", page);
        m.put("totalNum", total);
        m.put("maxPage", maxPage);
        m.put("hasPrev", page > 1);
        m.put("hasNext", page < maxPage);
        return m;
    }

    /** Page (from 1; a lower one is the first) of count rows of the list; empty past its end. */
    static <T> List<T> page(List<T> list, int page, int count) {
        int from = Math.min(list.size(), Math.max(page - 1, 0) * count);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + count)));
    }

    /** A seed picture's address as the app asks for it: the path on the image host ("" for none). */
    static String path(String url) {
        if (url == null || url.isEmpty()) {
            return "";
        }
        return url.startsWith("http") ? URI.create(url).getRawPath() : url;
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** A path whose answer the handler writes itself, in a form other than {errno, err, timestamp, rst}. */
    public void handle(String path, HttpHandler handler) {
        handlers.put(path, handler);
    }

    /** Keeps a route group, so that the groups registered after it find it. */
    <T> T keep(T group) {
        synchronized (groups) {
            groups.put(group.getClass(), group);
        }
        return group;
    }

    /** This server's route group of that class, or null if it has not registered. */
    <T> T group(Class<T> type) {
        synchronized (groups) {
            return type.cast(groups.get(type));
        }
    }

    /** Serves the bytes at the path, on every host of the hosts file, from now on. */
    public void publish(String path, byte[] bytes) {
        synchronized (published) {
            published.put(path, bytes);
        }
    }

    /**
     * Starts the stand-in (once per class loader; a server another Robolectric sandbox started is
     * stopped first, through the Runnable it left in the system properties) and returns it.
     */
    public static synchronized ShopServer start() {
        Object stop = System.getProperties().get(STOP_KEY);
        if (running != null && stop == running.stopper) {
            return running;
        }
        if (stop instanceof Runnable) {
            ((Runnable) stop).run();
        }
        try {
            ShopServer s = new ShopServer();
            SSLContext tls = tls();
            // the address the hosts file gives the API host (127.0.0.1 here)
            InetAddress here = InetAddress.getByName("api.shop.example");
            s.https = HttpsServer.create(new InetSocketAddress(here, 443), 0);
            s.https.setHttpsConfigurator(new HttpsConfigurator(tls));
            s.http = HttpServer.create(new InetSocketAddress(here, 80), 0);
            for (HttpServer server : new HttpServer[]{s.https, s.http}) {
                server.createContext("/", s::serve);
                server.setExecutor(Executors.newCachedThreadPool());
                server.start();
            }
            s.stopper = () -> {
                s.https.stop(0);
                s.http.stop(0);
                s.group(ImServer.class).stop();
            };
            System.getProperties().put(STOP_KEY, s.stopper);
            running = s;
            return s;
        } catch (Exception e) {
            throw new IllegalStateException("server stand-in did not start", e);
        }
    }

    /** Stops the running stand-in, so that later tests meet unreachable hosts again. */
    public static synchronized void stop() {
        Object stop = System.getProperties().remove(STOP_KEY);
        if (stop instanceof Runnable) {
            ((Runnable) stop).run();
        }
        running = null;
    }

    /**
     * keytool makes a key for the hosts' names (once per JVM) and the JVM's default trust store
     * becomes it. TrustFirst calls this before any test, as TLS clients that keep the default trust
     * they first saw (OkHttp's) may be made before a test starts the stand-in.
     */
    public static synchronized File trust() throws Exception {
        File store = new File(System.getProperty("java.io.tmpdir"), "shopserver-" + ProcessHandle.current().pid() + ".p12");
        if (!store.exists()) {
            StringBuilder san = new StringBuilder("SAN=dns:localhost");
            for (String line : new String(ShopServer.class.getResourceAsStream("hosts").readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
                String[] words = line.trim().split("\\s+");
                for (int i = 1; i < words.length && !line.startsWith("#"); i++) {
                    san.append(",dns:").append(words[i]);
                }
            }
            Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-keystore", store.getPath(), "-storetype", "PKCS12", "-storepass", PASSWORD,
                    "-alias", "shop", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=shop.example", "-ext", san.toString()).inheritIO().start();
            if (p.waitFor() != 0) {
                throw new IOException("keytool failed");
            }
            store.deleteOnExit();
        }
        System.setProperty("javax.net.ssl.trustStore", store.getPath());
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
        return store;
    }

    private static SSLContext tls() throws Exception {
        File store = trust();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keys.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, PASSWORD.toCharArray());
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keys);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        SSLContext.setDefault(ctx);
        HttpsURLConnection.setDefaultSSLSocketFactory(ctx.getSocketFactory());
        return ctx;
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] file;
        synchronized (published) {
            file = published.get(path);
        }
        if (file != null) {
            String type = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(file));
            ex.getResponseHeaders().add("Content-Type", type == null ? "application/octet-stream" : type);
            ex.sendResponseHeaders(200, file.length == 0 ? -1 : file.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(file);
            }
            return;
        }
        if (handlers.containsKey(path)) {
            handlers.get(path).handle(ex);
            return;
        }
        Route route = routes.get(path);
        if (route == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        String session = null;
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        if (cookie != null) {
            for (String part : cookie.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals("PHPSESSID")) {
                    session = kv[1];
                }
            }
        }
        Call call = new Call(path, store, session);
        parse(ex.getRequestURI().getRawQuery(), call.params);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        ex.getRequestBody().transferTo(body);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
            multipart(body.toByteArray(), type, call);
        } else {
            parse(body.toString(StandardCharsets.UTF_8), call.params);
        }

        Map<String, Object> answer = new LinkedHashMap<>();
        Object whole = null;
        synchronized (store) {
            try {
                Object rst = route.answer(call);
                whole = rst instanceof Whole ? ((Whole) rst).body : null;
                answer.put("errno", 0);
                answer.put("err", "");
                answer.put("rst", rst);
            } catch (ApiError e) {
                answer.put("errno", e.errno);
                answer.put("err", e.getMessage());
            }
        }
        answer.put("timestamp", System.currentTimeMillis() / 1000);
        if (call.newSession != null) {
            ex.getResponseHeaders().add("Set-Cookie", "PHPSESSID=" + call.newSession + "; path=/");
        }
        byte[] bytes = gson.toJson(whole != null ? whole : answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A multipart/form-data body: parts with a filename go to call.files, the others to call.params. */
    private static void multipart(byte[] body, String type, Call call) {
        String boundary = null;
        for (String part : type.split(";")) {
            String[] kv = part.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equalsIgnoreCase("boundary")) {
                boundary = kv[1].replace("\"", "");
            }
        }
        if (boundary == null) {
            return;
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd < 0 || headersEnd > next) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, next - 2));
            String name = null;
            boolean isFile = false;
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-disposition")) {
                    for (String attr : line.split(";")) {
                        String[] kv = attr.trim().split("=", 2);
                        if (kv.length == 2 && kv[0].equalsIgnoreCase("name")) {
                            name = kv[1].replace("\"", "");
                        } else if (kv.length == 2 && kv[0].equalsIgnoreCase("filename")) {
                            isFile = true;
                        }
                    }
                }
            }
            if (name != null) {
                if (isFile) {
                    call.files.put(name, content);
                } else {
                    call.params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            at = next;
        }
    }

    private static int indexOf(byte[] in, byte[] what, int from) {
        outer:
        for (int i = from; i <= in.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (in[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static void parse(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            String[] kv = pair.split("=", 2);
            into.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
    }
}
