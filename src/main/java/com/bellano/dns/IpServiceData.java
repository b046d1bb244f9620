/*
 * Models an IP-service response: a status code and message, plus a result with a port, a list of
 * per-domain DNS entries and a list of IP-service addresses. Nested objects and lists start null
 * and are created on first get, so these getters never return null and callers can chain
 * getResult().getDns() without checks. Fields read directly can still be null.
 */
package com.bellano.dns;

import java.util.ArrayList;
import java.util.List;

class IpServiceData {
    Status status;
    Result result;

    IpServiceData() {
        status = null;
        result = null;
    }

    public Status getStatus() {
        if (null == status) {
            status = new Status();
        }
        return status;
    }

    public Result getResult() {
        if (null == result) {
            result = new Result();
        }
        return result;
    }

    static class Status {
        public int code;
        public String msg;

        Status() {
            code = 0;
            msg = "";
        }
    }

    static class Result {
        public int ipservice_port;
        List<DnsData> dns;
        List<String> ipservice;

        Result() {
            ipservice_port = 0;
            dns = null;
            ipservice = null;
        }

        public List<DnsData> getDns() {
            if (null == dns) {
                dns = new ArrayList<DnsData>(0);
            }
            return dns;
        }

        public List<String> getIpService() {
            if (null == ipservice) {
                ipservice = new ArrayList<String>(0);
            }
            return ipservice;
        }
    }

    static class DnsData {
        public String domain;
        public int timeout;
        public int maxItems;
        /**
         * Addresses for the domain; getIps returns an empty list, not null, when none were set.
         */
        List<String> ips;

        DnsData() {
            domain = null;
            timeout = 0;
            maxItems = 0;
            ips = null;
        }

        public List<String> getIps() {
            if (null == ips) {
                ips = new ArrayList<String>(0);
            }
            return ips;
        }
    }
}
