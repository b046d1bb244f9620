/*
 * Ping result record sent with the Ping type; unlike the IM records it extends PEBaseMonitor
 * directly and has no transaction id. The body writes five identity strings, the timestamp
 * unchanged, the ping type, then min, avg, max, stddev and loss as ints.
 */
package com.brivazo.improtocol.entity.monitor;

import com.brivazo.improtocol.codec.IMByteSendStream;
import com.brivazo.improtocol.entity.support.MonitorUploadSubType;

public class PEPingData extends PEBaseMonitor {
    public String device_id;
    public String product;
    public String system_version;
    public String app_version;
    public String ping_uuid;
    /**
     * Unlike PEMonitorIMBase.timestamp, this int field is written as is with no division by 1000,
     * so callers set it in the unit the reader expects.
     */
    public int timestamp;
    /**
     * Starts as "webping"; if set to null it is written as an empty string.
     */
    public String ping_type = "webping";
    public int min;
    public int avg;
    public int max;
    public int stddev;
    public int loss;

    @Override
    public MonitorUploadSubType getUploadType() {
        return MonitorUploadSubType.kUploadClientType_Ping;
    }

    @Override
    public IMByteSendStream encodeBody() {

        IMByteSendStream sendStream = new IMByteSendStream();
        sendStream.writeString(device_id != null ? device_id : "");
        sendStream.writeString(product != null ? product : "");
        sendStream.writeString(system_version != null ? system_version : "");
        sendStream.writeString(app_version != null ? app_version : "");
        sendStream.writeString(ping_uuid != null ? ping_uuid : "");
        sendStream.writeInt(timestamp);
        sendStream.writeString(ping_type != null ? ping_type : "");
        sendStream.writeInt(min);
        sendStream.writeInt(avg);
        sendStream.writeInt(max);
        sendStream.writeInt(stddev);
        sendStream.writeInt(loss);

        return sendStream;
    }
}
