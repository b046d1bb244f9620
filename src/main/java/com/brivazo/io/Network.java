package com.brivazo.io;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The IM long connection: opens TCP links by handle, writes packets, and reads the server's
 * packets, each framed by its leading 4-byte total length (header included), handing every whole
 * packet to the listener.
 *
 * Status codes (getStatus): 0 connected, 1 closed, 2 connecting, 3 invalid handle.
 * Close codes (onClose): 1 connect timeout, 2 read timeout, 3 connect failed, 4 bad packet,
 * 5 closed by the server, 6 closed.
 */
public class Network {

    public static final int STATUS_CONNECTED = 0;
    public static final int STATUS_CLOSED = 1;
    public static final int STATUS_CONNECTING = 2;
    public static final int STATUS_INVALID_HANDLE = 3;

    static final int CLOSE_CONN_TIMEOUT = 1;
    static final int CLOSE_TIMEOUT = 2;
    static final int CLOSE_CONN_FAIL = 3;
    static final int CLOSE_PARSE_PDU = 4;
    static final int CLOSE_REMOTE = 5;
    static final int CLOSE_LOCAL = 6;

    static final int CONNECT_TIMEOUT_MS = 10 * 1000;
    /** a packet longer than this is taken as a broken stream */
    static final int MAX_PACKET = 8 * 1024 * 1024;
    /** the fixed header every packet starts with */
    static final int HEADER_LENGTH = 36;

    private static volatile Network mInstance;

    private final AtomicInteger nextHandle = new AtomicInteger(1);
    private final Map<Integer, Link> links = new ConcurrentHashMap<Integer, Link>();
    private volatile SocketEventListener listener;

    public static Network getInstance() {
        if (mInstance == null) {
            synchronized (Network.class) {
                if (mInstance == null) {
                    mInstance = new Network();
                }
            }
        }
        return mInstance;
    }

    /**
     * Sets (or, with null, removes) the listener that receives every link's events.
     */
    public void initSetup(SocketEventListener listener) {
        this.listener = listener;
    }

    /**
     * Starts connecting to ip:port and returns the link's handle at once, or -1 when the address
     * is unusable. The result arrives later through onConnect or onClose.
     */
    public int doconnect(String ip, int port, int isEncrypt) {
        if (ip == null || ip.length() == 0 || port <= 0 || port > 65535) {
            return -1;
        }
        int handle = nextHandle.getAndIncrement();
        Link link = new Link(handle, ip, port);
        links.put(handle, link);
        Thread thread = new Thread(link, "IM-Network-" + handle);
        thread.setDaemon(true);
        thread.start();
        return handle;
    }

    /**
     * Writes the bytes to the link; returns the count written, or -1 when the link is not
     * connected or the write fails.
     */
    public int write(int handle, byte[] data, int length) {
        Link link = links.get(handle);
        if (link == null || link.status != STATUS_CONNECTED || data == null || length < 0) {
            return -1;
        }
        try {
            synchronized (link) {
                OutputStream out = link.out;
                if (out == null) {
                    return -1;
                }
                out.write(data, 0, length);
                out.flush();
            }
            return length;
        } catch (IOException e) {
            link.fail(CLOSE_REMOTE);
            return -1;
        }
    }

    /**
     * Closes the link at the caller's wish; no onClose follows for it.
     */
    public void close(int handle) {
        Link link = links.remove(handle);
        if (link != null) {
            link.closedByUser = true;
            link.shut();
        }
    }

    public int getStatus(int handle) {
        Link link = links.get(handle);
        return link == null ? STATUS_INVALID_HANDLE : link.status;
    }

    private final class Link implements Runnable {
        final int handle;
        final String ip;
        final int port;
        volatile int status = STATUS_CONNECTING;
        volatile boolean closedByUser;
        volatile Socket socket;
        volatile OutputStream out;

        Link(int handle, String ip, int port) {
            this.handle = handle;
            this.ip = ip;
            this.port = port;
        }

        @Override
        public void run() {
            Socket s = new Socket();
            socket = s;
            try {
                s.connect(new InetSocketAddress(ip, port), CONNECT_TIMEOUT_MS);
                s.setTcpNoDelay(true);
                out = s.getOutputStream();
            } catch (SocketTimeoutException e) {
                fail(CLOSE_CONN_TIMEOUT);
                return;
            } catch (IOException e) {
                fail(CLOSE_CONN_FAIL);
                return;
            }
            if (closedByUser) {
                shut();
                return;
            }
            status = STATUS_CONNECTED;
            SocketEventListener l = listener;
            if (l != null) {
                l.onConnect(handle);
            }
            readLoop(s);
        }

        private void readLoop(Socket s) {
            try {
                DataInputStream in = new DataInputStream(s.getInputStream());
                while (!closedByUser) {
                    int length = in.readInt();
                    if (length < HEADER_LENGTH || length > MAX_PACKET) {
                        fail(CLOSE_PARSE_PDU);
                        return;
                    }
                    byte[] packet = new byte[length];
                    packet[0] = (byte) (length >>> 24);
                    packet[1] = (byte) (length >>> 16);
                    packet[2] = (byte) (length >>> 8);
                    packet[3] = (byte) length;
                    in.readFully(packet, 4, length - 4);
                    SocketEventListener l = listener;
                    if (l != null) {
                        l.onRead(handle, packet, length);
                    }
                }
            } catch (SocketTimeoutException e) {
                fail(CLOSE_TIMEOUT);
            } catch (EOFException e) {
                fail(CLOSE_REMOTE);
            } catch (IOException e) {
                fail(closedByUser ? CLOSE_LOCAL : CLOSE_REMOTE);
            }
        }

        void fail(int code) {
            boolean wasOpen = status != STATUS_CLOSED;
            shut();
            links.remove(handle);
            SocketEventListener l = listener;
            if (wasOpen && !closedByUser && l != null) {
                l.onClose(handle, code);
            }
        }

        void shut() {
            status = STATUS_CLOSED;
            Socket s = socket;
            if (s != null) {
                try {
                    s.close();
                } catch (IOException ignored) {
                }
            }
            out = null;
        }
    }
}
