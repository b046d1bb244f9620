/*
 * Record closing an IM transaction, sent with the TransEnd type; the body holds only the
 * transaction id and the timestamp divided by 1000.
 */
package com.brivazo.improtocol.entity.monitor;

import com.brivazo.improtocol.codec.IMByteSendStream;
import com.brivazo.improtocol.entity.support.MonitorUploadSubType;

public class PEMonitorIMEnd extends PEMonitorIMBase {
    @Override
    public MonitorUploadSubType getUploadType() {
        return MonitorUploadSubType.kUploadClientType_TransEnd;
    }

    @Override
    public IMByteSendStream encodeBody() {

        IMByteSendStream sendStream = new IMByteSendStream();
        sendStream.writeInt(trans_id);
        sendStream.writeInt((int) (timestamp / 1000));
        return sendStream;
    }
}
