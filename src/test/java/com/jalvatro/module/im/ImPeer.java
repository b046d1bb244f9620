package com.jalvatro.module.im;

import static org.junit.Assert.assertEquals;

import com.brivazo.improtocol.base.IMHeader;
import com.brivazo.improtocol.codec.IMByteRecStream;
import com.brivazo.improtocol.codec.IMByteSendStream;
import com.brivazo.improtocol.entity.PEMessage;
import com.brivazo.improtocol.packet.login.IMLoginPacket;
import com.brivazo.improtocol.packet.session.SessionCreatePacket;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import shopserver.ImServer;

/**
 * Test helper: the other side of a chat (a buyer), on a second link to the IM stand-in, framed and
 * encoded by the app's own protocol classes.
 */
public final class ImPeer implements Closeable {

    private final String imUid;
    private final Socket socket;
    private final OutputStream out;
    private final DataInputStream in;
    private int seq;
    private int lastSeq;
    private final List<PEMessage> pushed = new ArrayList<>();

    /** Connects and logs in as that IM user, with a token the stand-in issues. */
    public ImPeer(String imUid) throws IOException {
        this.imUid = imUid;
        socket = new Socket(InetAddress.getByName("api.shop.example"), ImServer.PORT);
        out = socket.getOutputStream();
        in = new DataInputStream(socket.getInputStream());
        IMLoginPacket.IMLoginRequest login = new IMLoginPacket.IMLoginRequest();
        login.setUserId(imUid);
        login.setUserToken(ImServer.tokenFor(imUid));
        IMLoginPacket.IMLoginResponse answer = new IMLoginPacket.IMLoginResponse();
        answer.decode(request(2, 3, login.encode()));
        assertEquals(0, answer.getResult());
    }

    /** The session with that user (made if need be). */
    public String session(String target) throws IOException {
        SessionCreatePacket.Response answer = new SessionCreatePacket.Response();
        answer.decode(request(12, 1, new SessionCreatePacket.Request(target, 1).encode()));
        return answer.getRecentList().get(0).session.sessionId;
    }

    /** Sends a text message in the session, and waits for the server's ack. */
    public void say(String sessionId, String text) throws IOException {
        say(sessionId, 1, text);
    }

    /** Sends a message of that type (1 text, 3 JSON) in the session, and waits for the server's ack. */
    public void say(String sessionId, int msgType, String text) throws IOException {
        PEMessage m = new PEMessage();
        m.sessionId = sessionId;
        m.fromId = imUid;
        m.msgType = msgType;
        m.byteContent = text.getBytes(StandardCharsets.UTF_8);
        request(4, 27, PEMessage.encode(m));
    }

    /** The messages pushed to this user so far (what the link holds is read, without waiting for more). */
    public List<PEMessage> pushed() {
        try {
            while (in.available() > 0) {
                next();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return pushed;
    }

    /** Sends the packet and returns the body of the answer with its seq (pushes on the way are kept). */
    private IMByteRecStream request(int sid, int cid, IMByteSendStream body) throws IOException {
        int mine = ++seq;
        out.write(IMHeader.encode(IMHeader.buildHeader(sid, cid, mine, body.size())).toByteArray());
        out.write(body.toByteArray());
        out.flush();
        while (true) {
            IMByteRecStream stream = next();
            if (lastSeq == mine) {
                return stream;
            }
        }
    }

    /** Reads one packet, keeps it if it is a message pushed to this user, and returns its body. */
    private IMByteRecStream next() throws IOException {
        byte[] packet = new byte[in.readInt()];
        in.readFully(packet, 4, packet.length - 4);
        IMByteRecStream stream = new IMByteRecStream(packet);
        IMHeader header = IMHeader.decode(stream);
        lastSeq = header.getSeqNO();
        if (header.getServiceId() == 4 && header.getCommandId() == 27) {
            pushed.add(PEMessage.decode(stream));
        }
        return stream;
    }

    @Override
    public void close() throws IOException {
        socket.close();
    }
}
