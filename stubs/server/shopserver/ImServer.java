/*
 * Stand-in for the IM server the chat logs in to (com.jalvatro.module.im over com.brivazo.imsdk /
 * imbase / improtocol, connected by com.brivazo.io.Network), for the tests and the start on this
 * machine; not the real server. It answers TCP on the address the hosts file gives the API host
 * (the address /v5/im/metaData hands the app), with the packets as the app frames them: a 4-byte
 * total length, the rest of the 36-byte IMHeader (version, flag, sid, cid, ..., seq, reserved),
 * then the body; a reply carries the request's seq and the protocol's reply cid. It keeps the IM
 * users (users.json's urlId, buyers.json's imUid), the app tokens /v5/Im/imToken issues, the
 * sessions and their messages in memory, and computes every answer from them and the packet.
 * The HTTP side (ShopServer's routes): /v5/Im/imToken, /v5/im/metaData, /v5/im/uploadImage.
 */
package shopserver;

import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class ImServer {

    /** the port the IM stand-in listens on, on the API host's address */
    public static final int PORT = 8093;
    private static ImServer running;

    /** An IM user: a shop user (by urlId) or a buyer (by imUid), who also stands for the buyer's shop. */
    static final class Contact {
        String imUid;
        String name;
        String avatar;
    }

    /** A kept message, as PEMessage carries it, with the id and time the server gave it. */
    static final class Msg {
        int id;
        int time;
        String from;
        String pushName;
        int type;
        byte render;
        byte[] content;
        int timeTick;
        int version;
    }

    /** A chat between a (who opened it) and b, of the target type a asked for (1 user, 2 shop). */
    static final class Session {
        String id;
        String a;
        String b;
        int type;
        int version = 1;
        int updateTime;
        final List<Msg> msgs = new ArrayList<>();
        /** member -> the last message id that member has read */
        final Map<String, Integer> read = new HashMap<>();
    }

    /** One client link; user is set once its login is taken. */
    private final class Conn {
        final Socket socket;
        final OutputStream out;
        String user;

        Conn(Socket socket) throws IOException {
            this.socket = socket;
            this.out = socket.getOutputStream();
        }

        void send(int sid, int cid, int seq, byte[] body) {
            ByteBuffer b = ByteBuffer.allocate(36 + body.length);
            b.putInt(36 + body.length).putShort((short) 200).putShort((short) 0).putShort((short) sid)
                    .putShort((short) cid).putShort((short) 0).putShort((short) 0).putInt(0).putInt(0)
                    .putInt((int) (System.currentTimeMillis() / 1000)).putInt(seq).putInt(0).put(body);
            try {
                synchronized (this) {
                    out.write(b.array());
                    out.flush();
                }
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private final Map<String, Contact> contacts = new LinkedHashMap<>();
    /** app token -> IM user id */
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Session> sessions = new LinkedHashMap<>();
    private final List<Conn> conns = new ArrayList<>();
    private final ServerSocket listener;
    private int lastMsgId;
    private int uploads;

    private ImServer(ShopServer server) throws IOException {
        for (Store.User u : server.store.users) {
            Contact c = new Contact();
            c.imUid = u.urlId;
            c.name = u.nick;
            c.avatar = u.avatar_url;
            contacts.put(c.imUid, c);
        }
        List<Contact> buyers = Store.seed("buyers", new TypeToken<List<Contact>>() { }.getType());
        for (Contact c : buyers) {
            contacts.put(c.imUid, c);
        }
        listener = new ServerSocket();
        listener.setReuseAddress(true);
        listener.bind(new InetSocketAddress(InetAddress.getByName("api.shop.example"), PORT));
        Thread t = new Thread(this::accept, "ImServer");
        t.setDaemon(true);
        t.start();
    }

    /** Starts the IM stand-in beside the server and registers its HTTP routes. */
    static void register(ShopServer server) {
        ImServer im;
        try {
            im = new ImServer(server);
        } catch (IOException e) {
            throw new IllegalStateException("IM stand-in did not start", e);
        }
        running = server.keep(im);
        server.route("/v5/Im/imToken", call -> {
            Map<String, Object> rst = new LinkedHashMap<>();
            rst.put("token", im.token(call.user().urlId));
            return rst;
        });
        server.route("/v5/im/metaData", call -> {
            call.user();
            Map<String, Object> rst = new LinkedHashMap<>();
            rst.put("ip", im.listener.getInetAddress().getHostAddress());
            rst.put("port", String.valueOf(im.listener.getLocalPort()));
            return rst;
        });
        server.route("/v5/im/uploadImage", call -> {
            Store.User u = call.user();
            String file = call.need("im_file");
            byte[] picture = Base64.getMimeDecoder().decode(file.substring(file.indexOf(',') + 1));
            String pic = "/im/" + u.urlId + "/" + (++im.uploads);
            server.publish(pic, picture);
            Map<String, Object> rst = new LinkedHashMap<>();
            rst.put("msg", "");
            rst.put("pic", "http://img.shop.example" + pic);
            return rst;
        });
    }

    /** A new app token for the IM user (what /v5/Im/imToken hands out; the IM login takes it). */
    public static String tokenFor(String imUid) {
        return running.token(imUid);
    }

    private synchronized String token(String imUid) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, imUid);
        return token;
    }

    /** Closes the listener and every link (ShopServer's stop). */
    void stop() {
        try {
            listener.close();
        } catch (IOException ignored) {
        }
        synchronized (this) {
            for (Conn c : conns) {
                c.close();
            }
            conns.clear();
        }
        if (running == this) {
            running = null;
        }
    }

    private void accept() {
        while (!listener.isClosed()) {
            try {
                Socket s = listener.accept();
                s.setTcpNoDelay(true);
                Conn c = new Conn(s);
                synchronized (this) {
                    conns.add(c);
                }
                Thread t = new Thread(() -> read(c), "ImServer-link");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void read(Conn c) {
        try {
            DataInputStream in = new DataInputStream(c.socket.getInputStream());
            while (true) {
                int length = in.readInt();
                if (length < 36) {
                    break;
                }
                byte[] rest = new byte[length - 4];
                in.readFully(rest);
                ByteBuffer b = ByteBuffer.wrap(rest);
                b.getShort(); // version
                b.getShort(); // flag
                int sid = b.getShort();
                int cid = b.getShort();
                b.position(b.position() + 16); // server numbers, client handle, user id, server time
                int seq = b.getInt();
                b.getInt(); // reserved
                synchronized (this) {
                    answer(c, sid, cid, seq, b);
                }
            }
        } catch (IOException | RuntimeException e) {
            // the link is gone or sent what is no packet
        }
        c.close();
        synchronized (this) {
            conns.remove(c);
        }
    }

    /** Handles one packet: its answer goes back on the link; sends are pushed to the other side. */
    private void answer(Conn c, int sid, int cid, int seq, ByteBuffer in) {
        if (sid == 2 && cid == 3) {
            String userId = str(in);
            String token = str(in);
            Contact me = contacts.get(userId);
            boolean ok = me != null && userId.equals(tokens.get(token));
            if (ok) {
                c.user = userId;
            }
            Out out = new Out();
            out.i(ok ? 0 : 6).l(System.currentTimeMillis()).s(ok ? me.name : null).s(ok ? me.avatar : null).i(0);
            c.send(2, 4, seq, out.toByteArray());
            return;
        }
        if (sid == 7 && cid == 1) {
            c.send(7, 1, seq, new byte[0]);
            return;
        }
        if (c.user == null) {
            return; // nothing but login and heartbeat before the login
        }
        String me = c.user;
        if (sid == 12 && cid == 3) { // session list: those the client does not hold at their version
            Map<String, Integer> known = map(in);
            List<Session> list = new ArrayList<>();
            for (Session s : sessions.values()) {
                if ((me.equals(s.a) || me.equals(s.b)) && !Integer.valueOf(s.version).equals(known.get(s.id))) {
                    list.add(s);
                }
            }
            Out out = new Out().i(list.size());
            for (Session s : list) {
                recent(out, s, me);
            }
            c.send(12, 4, seq, out.toByteArray());
        } else if (sid == 3 && (cid == 118 || cid == 128)) { // user or shop info
            List<Contact> found = new ArrayList<>();
            for (String id : map(in).keySet()) {
                if (contacts.containsKey(id)) {
                    found.add(contacts.get(id));
                }
            }
            Out out = new Out().i(0).i(found.size());
            for (Contact k : found) {
                if (cid == 118) {
                    user(out, k);
                } else {
                    shop(out, k);
                }
            }
            c.send(3, cid + 1, seq, out.toByteArray());
        } else if (sid == 12 && cid == 1) { // create (or find) the sessions with these targets
            int n = in.getInt();
            List<Session> list = new ArrayList<>();
            for (int i = 0; i < n; i++) {
                String target = str(in);
                int type = in.getInt();
                if (contacts.containsKey(target) && !target.equals(me)) {
                    list.add(session(me, target, type));
                }
            }
            Out out = new Out().i(list.size() == n && n > 0 ? 0 : 1);
            if (list.size() == n && n > 0) {
                out.i(n);
                for (Session s : list) {
                    recent(out, s, me);
                }
            }
            c.send(12, 2, seq, out.toByteArray());
        } else if (sid == 12 && cid == 7) { // one session
            Session s = sessions.get(str(in));
            if (s != null && (me.equals(s.a) || me.equals(s.b))) {
                Out out = new Out();
                recent(out, s, me);
                c.send(12, 8, seq, out.toByteArray());
            }
        } else if (sid == 4 && cid == 27) { // a message sent
            Msg m = new Msg();
            String sessionId = str(in);
            in.getInt(); // the client's time
            in.getInt(); // the client's id
            str(in); // fromId: the link's user sends
            m.from = me;
            m.pushName = str(in);
            in.getShort(); // client type
            m.type = in.get() & 0xff;
            m.render = in.get();
            m.content = new byte[in.getInt()];
            in.get(m.content);
            m.timeTick = in.getInt();
            m.version = in.getInt();
            Session s = sessions.get(sessionId);
            boolean ok = s != null && (me.equals(s.a) || me.equals(s.b));
            if (ok) {
                m.id = ++lastMsgId;
                m.time = (int) (System.currentTimeMillis() / 1000);
                s.msgs.add(m);
                s.read.put(me, m.id);
                s.version++;
                s.updateTime = m.time;
            }
            Out ack = new Out().s(sessionId).i(ok ? m.id : 0).i(ok ? m.time : 0).i(ok ? 0 : 2).i(m.timeTick).i(m.version);
            c.send(4, 28, seq, ack.toByteArray());
            if (ok) {
                String other = me.equals(s.a) ? s.b : s.a;
                Out push = new Out().s(s.id).i(m.time).i(m.id).s(m.from).s(m.pushName).sh(4).b(m.type).b(m.render)
                        .i(m.content.length).bytes(m.content).i(m.timeTick).i(m.version);
                for (Conn to : conns) {
                    if (other.equals(to.user)) {
                        to.send(4, 27, 0, push.toByteArray());
                    }
                }
            }
        } else if (sid == 4 && cid == 30) { // history: before (1) or after (2) the offset id
            String sessionId = str(in);
            int offset = in.getInt();
            int size = in.getInt();
            int direction = in.getInt();
            Session s = sessions.get(sessionId);
            List<Msg> page = new ArrayList<>();
            if (s != null && (me.equals(s.a) || me.equals(s.b))) {
                for (Msg m : s.msgs) {
                    if (direction == 2 ? m.id > offset : m.id < offset) {
                        page.add(m);
                    }
                }
                page = direction == 2 ? page.subList(0, Math.min(size, page.size()))
                        : page.subList(Math.max(0, page.size() - size), page.size());
            }
            Out out = new Out().s(sessionId).i(page.size());
            for (int i = page.size() - 1; i >= 0; i--) { // newest first, as the client reads its own store
                Msg m = page.get(i);
                out.s(m.from).i(m.time).b(m.type).i(m.id).i(m.content.length).bytes(m.content);
            }
            c.send(4, 31, seq, out.toByteArray());
        } else if (sid == 4 && cid == 29) { // read: the session's messages so far are read by me
            Session s = sessions.get(str(in));
            if (s != null && !s.msgs.isEmpty() && (me.equals(s.a) || me.equals(s.b))) {
                s.read.put(me, s.msgs.get(s.msgs.size() - 1).id);
                s.version++;
            }
        }
        // (4,28) a push received, (9,*) monitor reports: taken, nothing to answer
    }

    /** The session of me with the target (one per pair and type), made at the first ask. */
    private Session session(String me, String target, int type) {
        for (Session s : sessions.values()) {
            if (s.type == type && ((s.a.equals(me) && s.b.equals(target)) || (type == 1 && s.a.equals(target) && s.b.equals(me)))) {
                return s;
            }
        }
        Session s = new Session();
        s.id = type + "_" + me + "_" + target;
        s.a = me;
        s.b = target;
        s.type = type;
        s.updateTime = (int) (System.currentTimeMillis() / 1000);
        sessions.put(s.id, s);
        return s;
    }

    /** A PERecent: the session as the viewer sees it, then the other side (user, or the shop a asked for). */
    private void recent(Out out, Session s, String viewer) {
        String other = viewer.equals(s.a) ? s.b : s.a;
        int type = viewer.equals(s.a) ? s.type : 1;
        Msg last = s.msgs.isEmpty() ? null : s.msgs.get(s.msgs.size() - 1);
        int read = s.read.getOrDefault(viewer, 0);
        int unread = 0;
        for (Msg m : s.msgs) {
            if (m.id > read && !m.from.equals(viewer)) {
                unread++;
            }
        }
        out.s(s.id).i(s.version).s(other).i(type).i(0);
        out.i(last == null ? 0 : last.id)
                .s(last == null || last.type != 1 ? null : new String(last.content, StandardCharsets.UTF_8))
                .i(last == null ? 0 : last.type)
                .s(last == null ? null : contacts.get(last.from).name)
                .i(unread).i(s.updateTime).i(0);
        out.i(type);
        if (type == 2) {
            shop(out, contacts.get(other));
        } else {
            user(out, contacts.get(other));
        }
    }

    private static void user(Out out, Contact k) {
        out.s(k.imUid).i(0).i(0).s(k.name).s(k.avatar).s(null);
    }

    /** A buyer's shop: the buyer owns it and it bears the buyer's name. */
    private static void shop(Out out, Contact k) {
        out.s(k.imUid).i(0).s(k.imUid).s(k.name).s(k.name).i(0).s(k.avatar).s(null);
    }

    private static String str(ByteBuffer in) {
        int n = in.getInt();
        if (n <= 0) {
            return "";
        }
        byte[] b = new byte[n];
        in.get(b);
        return new String(b, StandardCharsets.UTF_8);
    }

    private static Map<String, Integer> map(ByteBuffer in) {
        Map<String, Integer> m = new LinkedHashMap<>();
        int n = in.getInt();
        for (int i = 0; i < n; i++) {
            String k = str(in);
            m.put(k, in.getInt());
        }
        return m;
    }

    /** A body as IMByteSendStream writes it: big-endian numbers, strings as length and UTF-8. */
    private static final class Out extends ByteArrayOutputStream {
        Out i(int v) {
            write(v >>> 24);
            write(v >>> 16);
            write(v >>> 8);
            write(v);
            return this;
        }

        Out l(long v) {
            return i((int) (v >>> 32)).i((int) v);
        }

        Out sh(int v) {
            write(v >>> 8);
            write(v);
            return this;
        }

        Out b(int v) {
            write(v);
            return this;
        }

        Out bytes(byte[] v) {
            write(v, 0, v.length);
            return this;
        }

        Out s(String v) {
            byte[] b = v == null ? new byte[0] : v.getBytes(StandardCharsets.UTF_8);
            return i(b.length).bytes(b);
        }
    }
}
