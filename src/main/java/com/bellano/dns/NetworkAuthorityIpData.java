/*
 * Stores address records in three levels: network type, then authority, then a list of IpRecord.
 * Every access goes through records(), which lowercases the authority (null becomes "") and
 * creates missing levels only for insertIpAddress. Readers turn each record's startTime plus
 * timeout into seconds left against the current clock. Inserts keep one record per address and,
 * when capped, drop from the front of the list. No method is synchronized.
 */
package com.bellano.dns;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The addresses known for each authority, per network type ("wifi" or "cellular"), with each
 * address's measured speed and its lifetime. Kept on disk by LocalCacheUtils (Gson).
 */
class NetworkAuthorityIpData {
    /** network type -> authority -> addresses */
    Map<String, Map<String, List<IpRecord>>> networks = new HashMap<String, Map<String, List<IpRecord>>>();

    /**
     * Only insertIpAddress creates records; updateIpSpeed later changes speed in place.
     */
    static class IpRecord {
        String ipAddress;
        int port;
        /** Connect time in ms; 0 when not measured yet. */
        int speed;
        /** Lifetime in seconds from startTime. */
        int timeout;
        /**
         * Milliseconds since the epoch. secondsLeft compares it with System.currentTimeMillis().
         */
        long startTime;
    }

    /** An address and the seconds it stays valid (0 once expired). */
    static class TimeoutIpData {
        String ipAddress;
        int timeout;
    }

    /** All addresses of an authority, the port of the first and the seconds they stay valid. */
    static class TimeoutIpListData {
        /**
         * Stays 80 when the authority has no records.
         */
        int port = 80;
        List<String> ipAddressList = new ArrayList<String>();
        /**
         * Largest seconds-left of any record, 0 when there are none or all have expired.
         */
        int timeout;
    }

    /**
     * Authorities whose lists are null or empty, including ones emptied by clearIpAddresses, count
     * as empty.
     */
    boolean isEmpty() {
        if (networks == null) {
            return true;
        }
        for (Map<String, List<IpRecord>> authorities : networks.values()) {
            for (List<IpRecord> records : authorities.values()) {
                if (records != null && !records.isEmpty()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * networks can be null after Gson reads stored JSON without that field, so it is recreated.
     * With create false a missing level returns null and nothing is added. Only the authority is
     * lowercased, so "Api.Host" and "api.host" share one list, but network types must match
     * exactly.
     */
    private List<IpRecord> records(String networkType, String authority, boolean create) {
        if (networks == null) {
            networks = new HashMap<String, Map<String, List<IpRecord>>>();
        }
        Map<String, List<IpRecord>> authorities = networks.get(networkType);
        if (authorities == null) {
            if (!create) {
                return null;
            }
            authorities = new HashMap<String, List<IpRecord>>();
            networks.put(networkType, authorities);
        }
        String key = authority == null ? "" : authority.toLowerCase();
        List<IpRecord> list = authorities.get(key);
        if (list == null && create) {
            list = new ArrayList<IpRecord>();
            authorities.put(key, list);
        }
        return list;
    }

    private static int secondsLeft(IpRecord record, long now) {
        // The multiply happens in long, so a large timeout does not overflow int. Example:
        // startTime 1000000, timeout 60, now 1030500 gives 29500 / 1000 = 29 seconds, truncated; a
        // negative result is returned as 0.
        long left = (record.startTime + record.timeout * 1000L - now) / 1000L;
        return left > 0 ? (int) left : 0;
    }

    /**
     * The fastest measured address (an unmeasured one when none is measured), or null when the
     * authority has none.
     */
    TimeoutIpData getAvailableIpAddress(String networkType, String authority) {
        List<IpRecord> list = records(networkType, authority, false);
        if (list == null || list.isEmpty()) {
            return null;
        }
        IpRecord best = null;
        for (IpRecord record : list) {
            // The first record seeds the choice. A later one replaces it only if it is measured
            // and the current best is unmeasured or slower. Speeds [0, 120, 80] pick 80; ties keep
            // the earlier record. Expiry is not checked here.
            if (best == null) {
                best = record;
            } else if (record.speed > 0 && (best.speed <= 0 || record.speed < best.speed)) {
                best = record;
            }
        }
        TimeoutIpData data = new TimeoutIpData();
        data.ipAddress = best.ipAddress;
        // 0 when the chosen record has expired, so callers must check timeout themselves.
        data.timeout = secondsLeft(best, System.currentTimeMillis());
        return data;
    }

    TimeoutIpListData getIpList(String networkType, String authority) {
        TimeoutIpListData data = new TimeoutIpListData();
        List<IpRecord> list = records(networkType, authority, false);
        if (list == null || list.isEmpty()) {
            return data;
        }
        long now = System.currentTimeMillis();
        // Only the first record's port is reported, even if later records differ.
        data.port = list.get(0).port;
        for (IpRecord record : list) {
            data.ipAddressList.add(record.ipAddress);
            data.timeout = Math.max(data.timeout, secondsLeft(record, now));
        }
        return data;
    }

    void clearIpAddresses(String networkType, String authority) {
        List<IpRecord> list = records(networkType, authority, false);
        if (list != null) {
            // The emptied list stays in the map.
            list.clear();
        }
    }

    /** Adds or replaces the address; beyond maxItems (when positive) the oldest are dropped. */
    void insertIpAddress(String networkType, String authority, String address, int port, int speed,
            int timeout, long startTime, int maxItems) {
        List<IpRecord> list = records(networkType, authority, true);
        // Removing first keeps one record per address. A replaced address moves to the end with
        // its new speed and times.
        removeAddress(list, address);
        IpRecord record = new IpRecord();
        record.ipAddress = address;
        record.port = port;
        record.speed = speed;
        record.timeout = timeout;
        record.startTime = startTime;
        list.add(record);
        // maxItems 0 or negative means no cap. Example: with maxItems 3 and three records, a
        // fourth insert makes four and index 0, the earliest inserted, is dropped.
        while (maxItems > 0 && list.size() > maxItems) {
            list.remove(0);
        }
    }

    void evictIp(String networkType, String authority, String address) {
        List<IpRecord> list = records(networkType, authority, false);
        if (list != null) {
            removeAddress(list, address);
        }
    }

    /**
     * Does nothing when the type, authority or address is unknown.
     */
    void updateIpSpeed(String networkType, String authority, String address, int speed) {
        List<IpRecord> list = records(networkType, authority, false);
        if (list == null) {
            return;
        }
        for (IpRecord record : list) {
            if (record.ipAddress != null && record.ipAddress.equals(address)) {
                record.speed = speed;
            }
        }
    }

    private static void removeAddress(List<IpRecord> list, String address) {
        // The iterator's remove avoids ConcurrentModificationException. A null address matches
        // nothing, because equals(null) is false.
        Iterator<IpRecord> it = list.iterator();
        while (it.hasNext()) {
            IpRecord record = it.next();
            if (record.ipAddress != null && record.ipAddress.equals(address)) {
                it.remove();
            }
        }
    }
}
