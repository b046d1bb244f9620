/*
 * Builds the outgoing monitor upload payload from one of two sources. One source is a list of
 * monitor entries, each encoded by the entry itself. The other is bytes that are already encoded,
 * passed with their entry count. The constructor used sets isByteSource, and encode reads that
 * flag to choose the layout. Both layouts begin with an int count.
 */
package com.brivazo.improtocol.packet.monitor;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.improtocol.base.IMRequest;
import com.brivazo.improtocol.codec.IMByteSendStream;
import com.brivazo.improtocol.entity.monitor.PEBaseMonitor;

import java.util.List;

public class MonitorUploadPacket {

    public MonitorUploadPacket() {
        // references the hotpatch marker class
        try {
            Class<BreakPreverified> preverified = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }

    public static class Request extends IMRequest {

        private List<PEBaseMonitor> dataList;
        private byte[] dataBytes;
        /**
         * Fixed by the constructor: true makes encode write monitorDateSize and dataBytes, false
         * makes it write dataList.
         */
        private boolean isByteSource;
        /**
         * Read only in byte mode, and written exactly as given without being compared with the
         * length of dataBytes.
         */
        private int monitorDateSize;

        public Request(List<PEBaseMonitor> dataList) {
            // references the hotpatch marker class
            try {
                Class<BreakPreverified> preverified = BreakPreverified.class;
            } catch (Throwable ignored) {
            }
            this.dataList = dataList;
            this.isByteSource = false;
        }

        public Request(byte[] dataBytes, int monitorDataSize) {
            this.dataBytes = dataBytes;
            this.isByteSource = true;
            this.monitorDateSize = monitorDataSize;
        }

        @Override
        public IMByteSendStream encode() {
            IMByteSendStream sendbuf = new IMByteSendStream();
            // In list mode a null list makes encode return null instead of a stream, so callers
            // must handle a null result.
            if (!this.isByteSource) {
                if (dataList == null) {
                    sendbuf = null;
                } else {
                    // Example: three entries produce int 3 followed by the three entries' own
                    // streams, appended in list order.
                    sendbuf.writeInt(dataList.size());
                    for (int i = 0; i < dataList.size(); i++) {
                        PEBaseMonitor peBase = dataList.get(i);
                        IMByteSendStream sendbufTemp = peBase.encode();
                        sendbuf.writeSendStream(sendbufTemp);
                    }
                }
            } else {
                // Byte mode writes the caller's count and then the raw bytes unchanged, giving the
                // same count-first shape as list mode.
                sendbuf.writeInt(this.monitorDateSize);
                sendbuf.writeBytes(this.dataBytes);
            }
            return sendbuf;
        }
    }


}
