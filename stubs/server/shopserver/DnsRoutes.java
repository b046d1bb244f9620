/*
 * Part of the server stand-in (see ShopServer): the HTTP DNS ip service the app asks at its start
 * (com.bellano.dns.DnsFetchService, FeedbackUtils), on the ip service's host, and the file the
 * network probe (com.bellano.api.ConnectTest) fetches after a failed request, on every host.
 * func=dns_resolver answers each asked domain with the addresses the hosts file gives it (the JVM's
 * resolver reads that file) and the ip service's own addresses, as IpServiceData reads them;
 * func=feedback keeps what the app reports of its speed tests.
 */
package shopserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DnsRoutes {

    /** The ip service's host (DnsFetchService.IP_SERVICE_AUTHORITY). */
    private static final String HOST = "ipservice.app.example";
    /** The status code DnsFetchService takes as an answer. */
    private static final int OK = 1001;
    /** Seconds the app keeps an address before it asks again. */
    private static final int TIMEOUT = 3600;
    /** At most this many addresses of a domain are kept (the app's own figure for the ip service). */
    private static final int MAX_ITEMS = 6;

    private final Gson gson = new Gson();
    /** The speed test reports the app sent (its JSON body, with the query's did and version), oldest first. */
    private final List<Map<String, Object>> feedback = new ArrayList<>();

    private DnsRoutes() {
    }

    static void register(ShopServer server) {
        DnsRoutes r = new DnsRoutes();
        // DnsFetchService.fetchIpService (dns_resolver), FeedbackUtils.postIpSpeedFeedback (feedback)
        server.handle("/ipservice", r::ipservice);
        // ConnectTest reads up to four bytes and looks only at the status
        server.publish("/app/network/1.txt", "1".getBytes(StandardCharsets.UTF_8));
    }

    private void ipservice(HttpExchange ex) throws IOException {
        String host = ex.getRequestHeaders().getFirst("Host");
        Map<String, String> params = new HashMap<>();
        ShopServer.parse(ex.getRequestURI().getRawQuery(), params);
        Object answer;
        if (host == null || !host.split(":")[0].equalsIgnoreCase(HOST)) {
            answer = null;
        } else if ("dns_resolver".equals(params.get("func"))) {
            answer = resolve(params.get("domains"));
        } else if ("feedback".equals(params.get("func"))) {
            answer = report(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        } else {
            answer = null;
        }
        if (answer == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Each asked domain (comma-separated) that the hosts file names, with its addresses; the ip service's addresses and port. */
    private Map<String, Object> resolve(String domains) {
        List<Object> dns = new ArrayList<>();
        for (String domain : domains == null ? new String[0] : domains.split(",")) {
            List<String> ips = domain.trim().isEmpty() ? new ArrayList<>() : addresses(domain.trim());
            if (!ips.isEmpty()) {
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("domain", domain.trim());
                d.put("ips", ips);
                d.put("timeout", TIMEOUT);
                d.put("maxItems", MAX_ITEMS);
                dns.add(d);
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("dns", dns);
        result.put("ipservice", addresses(HOST));
        result.put("ipservice_port", 80);
        return answer(result);
    }

    /** The report (a JSON object) with the query's params beside it. */
    private Map<String, Object> report(String body, Map<String, String> params) {
        Map<String, Object> report = new LinkedHashMap<>();
        try {
            Map<?, ?> sent = gson.fromJson(body, Map.class);
            if (sent != null) {
                sent.forEach((k, v) -> report.put(String.valueOf(k), v));
            }
        } catch (RuntimeException e) {
            report.put("body", body);
        }
        report.put("did", params.get("did"));
        report.put("version", params.get("version"));
        synchronized (feedback) {
            feedback.add(report);
        }
        return answer(null);
    }

    private static List<String> addresses(String domain) {
        List<String> ips = new ArrayList<>();
        try {
            for (InetAddress a : InetAddress.getAllByName(domain)) {
                ips.add(a.getHostAddress());
            }
        } catch (UnknownHostException e) {
            // not in the hosts file: the domain is left out
        }
        return ips;
    }

    private static Map<String, Object> answer(Object result) {
        Map<String, Object> status = new LinkedHashMap<>();
        status.put("code", OK);
        status.put("msg", "ok");
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", status);
        if (result != null) {
            answer.put("result", result);
        }
        return answer;
    }
}
