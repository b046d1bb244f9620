/*
 * Record for the start of an IM transaction, sent with the TransBegin type; the body carries the
 * transaction id, four device and app strings, and the timestamp in seconds.
 */
package com.brivazo.improtocol.entity.monitor;

import com.brivazo.improtocol.codec.IMByteSendStream;
import com.brivazo.improtocol.entity.support.MonitorUploadSubType;

public class PEMonitorIMBegin extends PEMonitorIMBase {
    public String device_id;
    public String product;
    public String system_version;
    public String app_version;

    @Override
    public MonitorUploadSubType getUploadType() {
        return MonitorUploadSubType.kUploadClientType_TransBegin;
    }

    @Override
    public IMByteSendStream encodeBody() {

        IMByteSendStream sendStream = new IMByteSendStream();
        sendStream.writeInt(trans_id);
        // A null string is written as an empty one, so the following fields keep their positions.
        sendStream.writeString(device_id != null ? device_id : "");
        sendStream.writeString(product != null ? product : "");
        sendStream.writeString(system_version != null ? system_version : "");
        sendStream.writeString(app_version != null ? app_version : "");
        // Integer division truncates, so a timestamp of 5999 is written as 5.
        sendStream.writeInt((int) (timestamp / 1000));

        return sendStream;
    }
}
