/*
 * Record for an IM long-connection attempt, sent with the Conn type; the body writes, in order,
 * the transaction id, network, server address and port, time in seconds, duration, status, error
 * code and diagnostic text.
 */
package com.brivazo.improtocol.entity.monitor;

import com.brivazo.improtocol.codec.IMByteSendStream;
import com.brivazo.improtocol.entity.support.MonitorUploadSubType;

public class PEMonitorIMConn extends PEMonitorIMBase {
    public String network;
    public String im_server_ip;
    /**
     * The port is kept as text and written with writeString, not as a number.
     */
    public String im_server_port;
    public int duration;
    public int conn_status;
    public int error_code;
    public String diagnose_info;

    @Override
    public MonitorUploadSubType getUploadType() {
        return MonitorUploadSubType.kUploadClientType_Conn;
    }

    @Override
    public IMByteSendStream encodeBody() {
        IMByteSendStream sendStream = new IMByteSendStream();
        sendStream.writeInt(trans_id);
        // Each string falls back to empty when null, so a missing value never shifts later fields.
        sendStream.writeString(network != null ? network : "");
        sendStream.writeString(im_server_ip != null ? im_server_ip : "");
        sendStream.writeString(im_server_port != null ? im_server_port : "");
        sendStream.writeInt((int) (timestamp / 1000));
        sendStream.writeInt(duration);
        sendStream.writeInt(conn_status);
        sendStream.writeInt(error_code);
        sendStream.writeString(diagnose_info != null ? diagnose_info : "");
        return sendStream;
    }
}
