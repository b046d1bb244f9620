/*
 * Creates sessions. Request encodes one or more pairs of target id and target type. Response
 * decodes a result code and, on success, the recent-session entries that follow it. A count is
 * written before the pairs and read before the entries, so each side depends on that count
 * matching the items that come after it.
 */
package com.brivazo.improtocol.packet.session;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.improtocol.base.IMRequest;
import com.brivazo.improtocol.base.IMResponse;
import com.brivazo.improtocol.codec.IMByteRecStream;
import com.brivazo.improtocol.codec.IMByteSendStream;
import com.brivazo.improtocol.entity.PERecent;
import com.brivazo.improtocol.entity.PESessionCreate;

import java.util.ArrayList;
import java.util.List;

public class SessionCreatePacket {

    public SessionCreatePacket() {
        // references the hotpatch marker class
        try {
            Class<BreakPreverified> preverified = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }

    public static class Request extends IMRequest {

        /**
         * Holds either a one-element list built from a single target or the caller's list as
         * given. Encode calls size() on it, so it must not be null.
         */
        private List<PESessionCreate> createList;

        public Request(String targetId, int targetType) {
            // references the hotpatch marker class
            try {
                Class<BreakPreverified> preverified = BreakPreverified.class;
            } catch (Throwable ignored) {
            }
            // The list has capacity 1 because exactly one pair is added.
            createList = new ArrayList<PESessionCreate>(1);
            createList.add(new PESessionCreate(targetId, targetType));
        }

        public Request(List<PESessionCreate> createList) {
            this.createList = createList;
        }

        public List<PESessionCreate> getCreateList() {
            return createList;
        }

        @Override
        public IMByteSendStream encode() {
            IMByteSendStream sendbuf = null;
            final int createSize = this.createList.size();
            // An empty list writes nothing: the stream comes from the int constructor with 0 and
            // no count is written, unlike the count-first layout below.
            if (createSize <= 0) {
                sendbuf = new IMByteSendStream(0);
            } else {
                sendbuf = new IMByteSendStream();

                // Each pair is written as the string target id, then the int target type. Two
                // targets give int 2, id1, type1, id2, type2.
                sendbuf.writeInt(createSize);
                for (int i = 0; i < createSize; i++) {
                    PESessionCreate peSessionCreate = this.createList.get(i);
                    sendbuf.writeString(peSessionCreate.getTargetId());
                    sendbuf.writeInt(peSessionCreate.getTargetType());
                }
            }
            return sendbuf;
        }
    }

    public static class Response extends IMResponse {

        /**
         * A result of 0 means success, and decode reads the count and entries only in that case.
         */
        private int result;
        private int sessionCnt;
        private List<PERecent> recentList;

        public Response() {
            // references the hotpatch marker class
            try {
                Class<BreakPreverified> preverified = BreakPreverified.class;
            } catch (Throwable ignored) {
            }
            // The list is created up front so getRecentList returns an empty list, never null,
            // when the result is nonzero or the count is zero.
            recentList = new ArrayList<PERecent>();
        }

        @Override
        public void decode(IMByteRecStream recbuf) {
            this.result = recbuf.readInt();
            // A nonzero result ends decoding after the first int, leaving sessionCnt at 0 and
            // recentList empty.
            if (this.result == 0) {
                this.sessionCnt = recbuf.readInt();
                // Example: result 0 and count 2 decode two PERecent entries in wire order. A zero
                // or negative count reads nothing more.
                if (this.sessionCnt > 0) {
                    for (int i = 0; i < this.sessionCnt; i++) {
                        PERecent peRecent = PERecent.decode(recbuf);
                        // Entries are appended, so decoding twice into one Response keeps the
                        // earlier entries as well.
                        this.recentList.add(peRecent);
                    }
                }
            }
        }

        public int getResult() {
            return result;
        }

        public int getSessionCnt() {
            return sessionCnt;
        }

        public List<PERecent> getRecentList() {
            return recentList;
        }
    }
}
