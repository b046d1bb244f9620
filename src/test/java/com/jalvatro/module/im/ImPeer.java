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
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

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
        PEMessage m = new PEMessage();
        m.sessionId = sessionId;
        m.fromId = imUid;
        m.msgType = 1;
        m.byteContent = text.getBytes(StandardCharsets.UTF_8);
        request(4, 27, PEMessage.encode(m));
    }

    /** Sends the packet and returns the body of the answer with its seq (pushes on the way are passed over). */
    private IMByteRecStream request(int sid, int cid, IMByteSendStream body) throws IOException {
        int mine = ++seq;
        out.write(IMHeader.encode(IMHeader.buildHeader(sid, cid, mine, body.size())).toByteArray());
        out.write(body.toByteArray());
        out.flush();
        while (true) {
            byte[] packet = new byte[in.readInt()];
            in.readFully(packet, 4, packet.length - 4);
            IMByteRecStream stream = new IMByteRecStream(packet);
            if (IMHeader.decode(stream).getSeqNO() == mine) {
                return stream;
            }
        }
    }

    @Override
    public void close() throws IOException {
        socket.close();
    }
}
