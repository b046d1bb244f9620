/*
 * Trace record sent with the Trace type; the body writes the transaction id, the two pdu type
 * ints, two shorts, the server time tick, the timestamp in seconds and the duration.
 */
package com.brivazo.improtocol.entity.monitor;

import com.brivazo.improtocol.codec.IMByteSendStream;
import com.brivazo.improtocol.entity.support.MonitorUploadSubType;

public class PEMonitorIMMessage extends PEMonitorIMBase {

    public int from_pdu_type;
    public int to_pdu_type;
    /**
     * These two are written with writeShort rather than writeInt, so a reader must use the same
     * widths.
     */
    public short srv_number;
    public short inner_srv_number;
    /**
     * Written unchanged, unlike timestamp, which is divided by 1000.
     */
    public int srv_timetick;
    public int duration;

    @Override
    public MonitorUploadSubType getUploadType() {
        return MonitorUploadSubType.kUploadClientType_Trace;
    }

    @Override
    public IMByteSendStream encodeBody() {

        IMByteSendStream sendStream = new IMByteSendStream();
        sendStream.writeInt(trans_id);
        sendStream.writeInt(from_pdu_type);
        sendStream.writeInt(to_pdu_type);
        sendStream.writeShort(srv_number);
        sendStream.writeShort(inner_srv_number);
        sendStream.writeInt(srv_timetick);
        sendStream.writeInt((int) (timestamp / 1000));
        sendStream.writeInt(duration);
        return sendStream;
    }
}
