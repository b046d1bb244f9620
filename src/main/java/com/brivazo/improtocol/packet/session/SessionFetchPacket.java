/*
 * Fetches recent-session entries for a map of session ids to integer values. Request writes the
 * whole map with writeMap and nothing else. Response reads an int count followed by that many
 * PERecent entries. Unlike session creation, no result code comes before them.
 */
package com.brivazo.improtocol.packet.session;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.improtocol.base.IMRequest;
import com.brivazo.improtocol.base.IMResponse;
import com.brivazo.improtocol.codec.IMByteRecStream;
import com.brivazo.improtocol.codec.IMByteSendStream;
import com.brivazo.improtocol.entity.PERecent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SessionFetchPacket {

    public SessionFetchPacket() {
        // references the hotpatch marker class
        try {
            Class<BreakPreverified> preverified = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }

    public static class Request extends IMRequest {

        private Map<String, Integer> sessionMap;

        public Request(Map<String, Integer> sessionids) {
            // references the hotpatch marker class
            try {
                Class<BreakPreverified> preverified = BreakPreverified.class;
            } catch (Throwable ignored) {
            }
            this.sessionMap = new HashMap<String, Integer>();
            // Keeps the caller's map object itself, so later changes to that map appear in what
            // encode writes.
            this.sessionMap = sessionids;
        }

        @Override
        public IMByteSendStream encode() {
            IMByteSendStream sendbuf = new IMByteSendStream();
            // The map's layout on the wire is decided entirely by writeMap.
            sendbuf.writeMap(this.sessionMap);
            return sendbuf;
        }

        public Map<String, Integer> getSessionMap() {
            return sessionMap;
        }
    }

    public static class Response extends IMResponse {

        private int recentCnt;

        private List<PERecent> recentList;

        public Response() {
            // references the hotpatch marker class
            try {
                Class<BreakPreverified> preverified = BreakPreverified.class;
            } catch (Throwable ignored) {
            }
            // Starts empty so getRecentList is never null, even when decode sees a count of zero.
            recentList = new ArrayList<PERecent>();
        }

        @Override
        public void decode(IMByteRecStream recbuf) {
            recentCnt = recbuf.readInt();
            // Example: a count of 3 decodes three entries in order, while zero or negative skips
            // the loop. Entries are appended to the existing list.
            for (int i = 0; i < recentCnt; i++) {
                PERecent peRecent = PERecent.decode(recbuf);
                recentList.add(peRecent);
            }
        }

        public int getRecentCnt() {
            return recentCnt;
        }

        public List<PERecent> getRecentList() {
            return recentList;
        }
    }


}
